/*
 * Ties the popup_update_pret_nomencla layout to typed fields, so callers reach its buttons, labels
 * and edit boxes without looking up ids themselves. An instance comes from one of the inflate
 * methods or from bind on a view inflated elsewhere, and inflate always ends in bind. bind looks
 * up each required view by id in a fixed order and builds the object only when all fourteen are
 * found. Otherwise it throws, naming the first id it could not find. Once built, every field holds
 * a view from that one tree, and getRoot returns its top ConstraintLayout.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupUpdatePretNomenclaBinding implements ViewBinding {
  /**
   * Top of the view tree, kept private and reached only through getRoot. Its type is
   * ConstraintLayout because bind casts the passed root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final LinearLayout containerValoare;

  @NonNull
  public final TextView lblPretFurnizor;

  @NonNull
  public final TextView lblPretVanzareNou;

  @NonNull
  public final TextView lblPretVechi;

  @NonNull
  public final TextView lblProcentAdaos;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView titluLinie;

  @NonNull
  public final EditText txtProcentAdaos;

  @NonNull
  public final EditText txtValPretFurnizor;

  @NonNull
  public final EditText txtValPretNou;

  @NonNull
  public final EditText txtValPretVechi;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor stores them without further checks.
   */
  private PopupUpdatePretNomenclaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
      @NonNull LinearLayout containerValoare, @NonNull TextView lblPretFurnizor,
      @NonNull TextView lblPretVanzareNou, @NonNull TextView lblPretVechi,
      @NonNull TextView lblProcentAdaos, @NonNull TextView space, @NonNull TextView titluLinie,
      @NonNull EditText txtProcentAdaos, @NonNull EditText txtValPretFurnizor,
      @NonNull EditText txtValPretNou, @NonNull EditText txtValPretVechi) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.containerValoare = containerValoare;
    this.lblPretFurnizor = lblPretFurnizor;
    this.lblPretVanzareNou = lblPretVanzareNou;
    this.lblPretVechi = lblPretVechi;
    this.lblProcentAdaos = lblProcentAdaos;
    this.space = space;
    this.titluLinie = titluLinie;
    this.txtProcentAdaos = txtProcentAdaos;
    this.txtValPretFurnizor = txtValPretFurnizor;
    this.txtValPretNou = txtValPretNou;
    this.txtValPretVechi = txtValPretVechi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's own layout attributes then have no parent
   * to turn them into layout params, so the caller places the root itself.
   */
  @NonNull
  public static PopupUpdatePretNomenclaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdatePretNomenclaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving a parent lets the parent build layout params from the
    // root's layout attributes. Attaching is then done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.popup_update_pret_nomencla, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same checks as bind, so a layout without any one
    // required id fails here.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. The root must be a ConstraintLayout, because the
   * constructor call below casts it.
   */
  @NonNull
  public static PopupUpdatePretNomenclaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.containerValoare;
      LinearLayout containerValoare = ViewBindings.findChildViewById(rootView, id);
      if (containerValoare == null) {
        break missingId;
      }

      id = R.id.lblPretFurnizor;
      TextView lblPretFurnizor = ViewBindings.findChildViewById(rootView, id);
      if (lblPretFurnizor == null) {
        break missingId;
      }

      id = R.id.lblPretVanzareNou;
      TextView lblPretVanzareNou = ViewBindings.findChildViewById(rootView, id);
      if (lblPretVanzareNou == null) {
        break missingId;
      }

      // The lblPretVechi field is filled from the id lblPret_vechi, so any change to that id in
      // the layout has to be matched here.
      id = R.id.lblPret_vechi;
      TextView lblPretVechi = ViewBindings.findChildViewById(rootView, id);
      if (lblPretVechi == null) {
        break missingId;
      }

      id = R.id.lblProcentAdaos;
      TextView lblProcentAdaos = ViewBindings.findChildViewById(rootView, id);
      if (lblProcentAdaos == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.titluLinie;
      TextView titluLinie = ViewBindings.findChildViewById(rootView, id);
      if (titluLinie == null) {
        break missingId;
      }

      id = R.id.txtProcentAdaos;
      EditText txtProcentAdaos = ViewBindings.findChildViewById(rootView, id);
      if (txtProcentAdaos == null) {
        break missingId;
      }

      id = R.id.txtValPretFurnizor;
      EditText txtValPretFurnizor = ViewBindings.findChildViewById(rootView, id);
      if (txtValPretFurnizor == null) {
        break missingId;
      }

      id = R.id.txtValPretNou;
      EditText txtValPretNou = ViewBindings.findChildViewById(rootView, id);
      if (txtValPretNou == null) {
        break missingId;
      }

      id = R.id.txtValPretVechi;
      EditText txtValPretVechi = ViewBindings.findChildViewById(rootView, id);
      if (txtValPretVechi == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups above returned a view. The cast throws
      // ClassCastException if the root is of another type.
      return new PopupUpdatePretNomenclaBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept,
          cmdRenunt, containerValoare, lblPretFurnizor, lblPretVanzareNou, lblPretVechi,
          lblProcentAdaos, space, titluLinie, txtProcentAdaos, txtValPretFurnizor, txtValPretNou,
          txtValPretVechi);
    }
    // id still holds the id of the lookup that failed. For example, if cmdAccept is absent, the
    // block was left just after id was set to R.id.cmdAccept, so its resource name goes into the
    // message. Only the first absent view is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
