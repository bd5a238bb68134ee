/*
 * Binds 21 views of the ssqlservers layout, whose root is a RelativeLayout, to final fields, by
 * the same inflate-then-bind path as SsarcinidBinding. inflate builds the view tree and passes it
 * to bind, which looks up each id in a fixed order and either calls the private constructor with
 * all 21 views or throws, naming the first id it could not find. Callers reach the widgets through
 * the public fields and use getRoot for the tree as a whole.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Holds references only, with no state beyond the views found when bind ran, so each new inflate
 * gives an independent set of widgets.
 */
public final class SsqlserversBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that type; a root that is another
   * ViewGroup fails that cast with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final TextView lblAdminsl;

  /**
   * lblAdminsli and lblDbnamei have no EditText counterpart among the fields, unlike lblAdminsl
   * and lblDbname, yet their ids are still required by bind.
   */
  @NonNull
  public final TextView lblAdminsli;

  @NonNull
  public final TextView lblDbname;

  @NonNull
  public final TextView lblDbnamei;

  @NonNull
  public final TextView lblInstance;

  @NonNull
  public final TextView lblNume;

  @NonNull
  public final TextView lblPass;

  @NonNull
  public final TextView lblSqlserver;

  @NonNull
  public final TextView lblUser;

  /**
   * mainLayout and scrollview are looked up like any other widget, so both ids must be present
   * even if callers never touch these fields.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final EditText txtAdminsl;

  @NonNull
  public final EditText txtDbname;

  @NonNull
  public final EditText txtInstance;

  @NonNull
  public final EditText txtNume;

  /**
   * An EditText like the other txt fields; the binding hands out the widget itself and does no
   * filtering or conversion of its text.
   */
  @NonNull
  public final EditText txtPass;

  @NonNull
  public final EditText txtSqlserver;

  @NonNull
  public final EditText txtUser;

  /**
   * Assigns each argument to its field with no checks; only bind calls it, so the non-null
   * annotations hold only because bind's lookups succeeded first.
   */
  private SsqlserversBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
      @NonNull TextView lblAdminsl, @NonNull TextView lblAdminsli, @NonNull TextView lblDbname,
      @NonNull TextView lblDbnamei, @NonNull TextView lblInstance, @NonNull TextView lblNume,
      @NonNull TextView lblPass, @NonNull TextView lblSqlserver, @NonNull TextView lblUser,
      @NonNull LinearLayout mainLayout, @NonNull ScrollView scrollview,
      @NonNull EditText txtAdminsl, @NonNull EditText txtDbname, @NonNull EditText txtInstance,
      @NonNull EditText txtNume, @NonNull EditText txtPass, @NonNull EditText txtSqlserver,
      @NonNull EditText txtUser) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.lblAdminsl = lblAdminsl;
    this.lblAdminsli = lblAdminsli;
    this.lblDbname = lblDbname;
    this.lblDbnamei = lblDbnamei;
    this.lblInstance = lblInstance;
    this.lblNume = lblNume;
    this.lblPass = lblPass;
    this.lblSqlserver = lblSqlserver;
    this.lblUser = lblUser;
    this.mainLayout = mainLayout;
    this.scrollview = scrollview;
    this.txtAdminsl = txtAdminsl;
    this.txtDbname = txtDbname;
    this.txtInstance = txtInstance;
    this.txtNume = txtNume;
    this.txtPass = txtPass;
    this.txtSqlserver = txtSqlserver;
    this.txtUser = txtUser;
  }

  /**
   * Returns the root bind received, typed RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static SsqlserversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsqlserversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; parent only shapes the root's layout params,
    // and attaching happens in the next step if requested.
    View root = inflater.inflate(R.layout.ssqlservers, parent, false);
    // Needs a non-null parent when attachToParent is true; the view is added before bind runs, so
    // a failed bind still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on an already-inflated root holding these ids; if several are absent, only the
   * first in lookup order (buttonLayout, cmdAccept, cmdRenunt, then the lbl, layout, scroll and
   * txt views) is reported.
   */
  @NonNull
  public static SsqlserversBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each failed lookup breaks out with id already set, so id always names the view that was just
    // searched for.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.lblAdminsl;
      TextView lblAdminsl = ViewBindings.findChildViewById(rootView, id);
      if (lblAdminsl == null) {
        break missingId;
      }

      id = R.id.lblAdminsli;
      TextView lblAdminsli = ViewBindings.findChildViewById(rootView, id);
      if (lblAdminsli == null) {
        break missingId;
      }

      id = R.id.lblDbname;
      TextView lblDbname = ViewBindings.findChildViewById(rootView, id);
      if (lblDbname == null) {
        break missingId;
      }

      id = R.id.lblDbnamei;
      TextView lblDbnamei = ViewBindings.findChildViewById(rootView, id);
      if (lblDbnamei == null) {
        break missingId;
      }

      id = R.id.lblInstance;
      TextView lblInstance = ViewBindings.findChildViewById(rootView, id);
      if (lblInstance == null) {
        break missingId;
      }

      id = R.id.lblNume;
      TextView lblNume = ViewBindings.findChildViewById(rootView, id);
      if (lblNume == null) {
        break missingId;
      }

      id = R.id.lblPass;
      TextView lblPass = ViewBindings.findChildViewById(rootView, id);
      if (lblPass == null) {
        break missingId;
      }

      id = R.id.lblSqlserver;
      TextView lblSqlserver = ViewBindings.findChildViewById(rootView, id);
      if (lblSqlserver == null) {
        break missingId;
      }

      id = R.id.lblUser;
      TextView lblUser = ViewBindings.findChildViewById(rootView, id);
      if (lblUser == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.txtAdminsl;
      EditText txtAdminsl = ViewBindings.findChildViewById(rootView, id);
      if (txtAdminsl == null) {
        break missingId;
      }

      id = R.id.txtDbname;
      EditText txtDbname = ViewBindings.findChildViewById(rootView, id);
      if (txtDbname == null) {
        break missingId;
      }

      id = R.id.txtInstance;
      EditText txtInstance = ViewBindings.findChildViewById(rootView, id);
      if (txtInstance == null) {
        break missingId;
      }

      id = R.id.txtNume;
      EditText txtNume = ViewBindings.findChildViewById(rootView, id);
      if (txtNume == null) {
        break missingId;
      }

      id = R.id.txtPass;
      EditText txtPass = ViewBindings.findChildViewById(rootView, id);
      if (txtPass == null) {
        break missingId;
      }

      id = R.id.txtSqlserver;
      EditText txtSqlserver = ViewBindings.findChildViewById(rootView, id);
      if (txtSqlserver == null) {
        break missingId;
      }

      // txtUser is the last lookup, so reaching the return below means all 21 views were found.
      id = R.id.txtUser;
      EditText txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      return new SsqlserversBinding((RelativeLayout) rootView, buttonLayout, cmdAccept, cmdRenunt,
          lblAdminsl, lblAdminsli, lblDbname, lblDbnamei, lblInstance, lblNume, lblPass,
          lblSqlserver, lblUser, mainLayout, scrollview, txtAdminsl, txtDbname, txtInstance,
          txtNume, txtPass, txtSqlserver, txtUser);
    }
    // Turns the numeric id into its resource name, such as one ending in :id/txtPass, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
