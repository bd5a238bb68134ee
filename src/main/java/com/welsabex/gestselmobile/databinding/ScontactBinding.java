/*
 * Wraps the scontact layout so callers reach its twelve named child views through final fields
 * instead of repeated findViewById calls. The inflate methods build the view tree from
 * R.layout.scontact and pass its root to bind; a caller can also pass an already inflated root to
 * bind directly. bind resolves every child by resource ID and constructs the object only once all
 * twelve are found, so no public field is ever null. The root view is kept private and exposed
 * through getRoot.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ScontactBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout there; bind fails with
   * ClassCastException if the layout's root is another view type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ConstraintLayout containers are looked up by their own IDs like any other child, so
   * removing or renaming one in the layout makes bind throw even if nothing reads this field.
   */
  @NonNull
  public final ConstraintLayout layEmail;

  @NonNull
  public final ConstraintLayout laySolicitant;

  @NonNull
  public final ConstraintLayout layTelefon;

  @NonNull
  public final ConstraintLayout layTitlu;

  /**
   * Label TextViews, named to pair with the EditText fields below; bind checks all four labels
   * before any EditText.
   */
  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblFunctie;

  @NonNull
  public final TextView lblNume;

  @NonNull
  public final TextView lblTelefon;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtFunctie;

  @NonNull
  public final EditText txtNume;

  @NonNull
  public final EditText txtTelefon;

  /**
   * Private so instances only come from bind, which has already confirmed every argument was
   * found.
   */
  private ScontactBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layEmail,
      @NonNull ConstraintLayout laySolicitant, @NonNull ConstraintLayout layTelefon,
      @NonNull ConstraintLayout layTitlu, @NonNull TextView lblEmail, @NonNull TextView lblFunctie,
      @NonNull TextView lblNume, @NonNull TextView lblTelefon, @NonNull EditText txtEmail,
      @NonNull EditText txtFunctie, @NonNull EditText txtNume, @NonNull EditText txtTelefon) {
    this.rootView = rootView;
    this.layEmail = layEmail;
    this.laySolicitant = laySolicitant;
    this.layTelefon = layTelefon;
    this.layTitlu = layTitlu;
    this.lblEmail = lblEmail;
    this.lblFunctie = lblFunctie;
    this.lblNume = lblNume;
    this.lblTelefon = lblTelefon;
    this.txtEmail = txtEmail;
    this.txtFunctie = txtFunctie;
    this.txtNume = txtNume;
    this.txtTelefon = txtTelefon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScontactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // returned view is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.scontact, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScontactBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the ID being searched, so a break leaves
      // it naming the view that was not found.
      id = R.id.layEmail;
      ConstraintLayout layEmail = ViewBindings.findChildViewById(rootView, id);
      if (layEmail == null) {
        break missingId;
      }

      id = R.id.laySolicitant;
      ConstraintLayout laySolicitant = ViewBindings.findChildViewById(rootView, id);
      if (laySolicitant == null) {
        break missingId;
      }

      id = R.id.layTelefon;
      ConstraintLayout layTelefon = ViewBindings.findChildViewById(rootView, id);
      if (layTelefon == null) {
        break missingId;
      }

      id = R.id.layTitlu;
      ConstraintLayout layTitlu = ViewBindings.findChildViewById(rootView, id);
      if (layTitlu == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblFunctie;
      TextView lblFunctie = ViewBindings.findChildViewById(rootView, id);
      if (lblFunctie == null) {
        break missingId;
      }

      id = R.id.lblNume;
      TextView lblNume = ViewBindings.findChildViewById(rootView, id);
      if (lblNume == null) {
        break missingId;
      }

      id = R.id.lblTelefon;
      TextView lblTelefon = ViewBindings.findChildViewById(rootView, id);
      if (lblTelefon == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFunctie;
      EditText txtFunctie = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctie == null) {
        break missingId;
      }

      id = R.id.txtNume;
      EditText txtNume = ViewBindings.findChildViewById(rootView, id);
      if (txtNume == null) {
        break missingId;
      }

      id = R.id.txtTelefon;
      EditText txtTelefon = ViewBindings.findChildViewById(rootView, id);
      if (txtTelefon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ScontactBinding((ConstraintLayout) rootView, layEmail, laySolicitant, layTelefon,
          layTitlu, lblEmail, lblFunctie, lblNume, lblTelefon, txtEmail, txtFunctie, txtNume,
          txtTelefon);
    }
    // getResourceName turns the numeric ID into its name in package:type/entry form, so a missing
    // txtNume gives a message ending in id/txtNume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
