/*
 * Binds the cant_selector layout to typed fields under a ConstraintLayout root: two buttons, a
 * checkbox, an EditText, three TextViews and a nested ConstraintLayout. Callers go through inflate
 * or bind. bind looks up each child by id in a fixed order and constructs the object only once all
 * eight are found; otherwise it throws a NullPointerException with the missing view's resource
 * name. Every field is final, so the references never change after construction.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class CantSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMinusCant;

  @NonNull
  public final Button btnPlusCant;

  @NonNull
  public final CheckBox chkSelectat;

  @NonNull
  public final TextView closeParanteza;

  /**
   * A nested ConstraintLayout looked up by R.id.counterUM; the root is held separately in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout counterUM;

  @NonNull
  public final TextView lblCantitate;

  @NonNull
  public final EditText numberDisplayerCant;

  @NonNull
  public final TextView txtUm;

  private CantSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMinusCant,
      @NonNull Button btnPlusCant, @NonNull CheckBox chkSelectat,
      @NonNull TextView closeParanteza, @NonNull ConstraintLayout counterUM,
      @NonNull TextView lblCantitate, @NonNull EditText numberDisplayerCant,
      @NonNull TextView txtUm) {
    this.rootView = rootView;
    this.btnMinusCant = btnMinusCant;
    this.btnPlusCant = btnPlusCant;
    this.chkSelectat = chkSelectat;
    this.closeParanteza = closeParanteza;
    this.counterUM = counterUM;
    this.lblCantitate = lblCantitate;
    this.numberDisplayerCant = numberDisplayerCant;
    this.txtUm = txtUm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CantSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CantSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent; the addView
    // below performs attachment instead.
    View root = inflater.inflate(R.layout.cant_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CantSelectorBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control jumps past the return to the throw, with id still set to that
    // view's id. For example, with both buttons present and chkSelectat absent, the message
    // reports chkSelectat.
    missingId: {
      id = R.id.btnMinusCant;
      Button btnMinusCant = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusCant == null) {
        break missingId;
      }

      id = R.id.btnPlusCant;
      Button btnPlusCant = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusCant == null) {
        break missingId;
      }

      id = R.id.chkSelectat;
      CheckBox chkSelectat = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectat == null) {
        break missingId;
      }

      id = R.id.closeParanteza;
      TextView closeParanteza = ViewBindings.findChildViewById(rootView, id);
      if (closeParanteza == null) {
        break missingId;
      }

      id = R.id.counterUM;
      ConstraintLayout counterUM = ViewBindings.findChildViewById(rootView, id);
      if (counterUM == null) {
        break missingId;
      }

      id = R.id.lblCantitate;
      TextView lblCantitate = ViewBindings.findChildViewById(rootView, id);
      if (lblCantitate == null) {
        break missingId;
      }

      id = R.id.numberDisplayerCant;
      EditText numberDisplayerCant = ViewBindings.findChildViewById(rootView, id);
      if (numberDisplayerCant == null) {
        break missingId;
      }

      id = R.id.txtUm;
      TextView txtUm = ViewBindings.findChildViewById(rootView, id);
      if (txtUm == null) {
        break missingId;
      }

      // All eight children were found; the root is cast to ConstraintLayout, so binding a view of
      // another type throws ClassCastException.
      return new CantSelectorBinding((ConstraintLayout) rootView, btnMinusCant, btnPlusCant,
          chkSelectat, closeParanteza, counterUM, lblCantitate, numberDisplayerCant, txtUm);
    }
    // getResourceName resolves the id through the root's Resources, giving a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
