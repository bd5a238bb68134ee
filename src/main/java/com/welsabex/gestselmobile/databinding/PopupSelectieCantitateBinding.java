/*
 * Binds the popup_selectie_cantitate layout: a ConstraintLayout root containing a nested
 * ConstraintLayout, a LinearLayout, two labels and an EditText. Both inflate overloads route
 * through bind. bind searches the five children in a fixed order and constructs the binding only
 * after all of them are found, so callers can read or set the text field and labels without null
 * checks.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSelectieCantitateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layCantitate;

  @NonNull
  public final LinearLayout layoutlbls;

  @NonNull
  public final TextView lblCantitate;

  @NonNull
  public final TextView lblMaxim;

  @NonNull
  public final EditText txtCantitate;

  private PopupSelectieCantitateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layCantitate, @NonNull LinearLayout layoutlbls,
      @NonNull TextView lblCantitate, @NonNull TextView lblMaxim, @NonNull EditText txtCantitate) {
    this.rootView = rootView;
    this.layCantitate = layCantitate;
    this.layoutlbls = layoutlbls;
    this.lblCantitate = lblCantitate;
    this.lblMaxim = lblMaxim;
    this.txtCantitate = txtCantitate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectieCantitateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectieCantitateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; with attachToParent false, the caller must add
    // getRoot() to a container or dialog itself.
    View root = inflater.inflate(R.layout.popup_selectie_cantitate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectieCantitateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go layCantitate, layoutlbls, lblCantitate, lblMaxim, txtCantitate. id is overwritten
    // before each one, so after a break it identifies exactly the view that was not found.
    missingId: {
      id = R.id.layCantitate;
      ConstraintLayout layCantitate = ViewBindings.findChildViewById(rootView, id);
      if (layCantitate == null) {
        break missingId;
      }

      id = R.id.layoutlbls;
      LinearLayout layoutlbls = ViewBindings.findChildViewById(rootView, id);
      if (layoutlbls == null) {
        break missingId;
      }

      id = R.id.lblCantitate;
      TextView lblCantitate = ViewBindings.findChildViewById(rootView, id);
      if (lblCantitate == null) {
        break missingId;
      }

      id = R.id.lblMaxim;
      TextView lblMaxim = ViewBindings.findChildViewById(rootView, id);
      if (lblMaxim == null) {
        break missingId;
      }

      id = R.id.txtCantitate;
      // txtCantitate must be an EditText; a different view class with this id makes the assignment
      // throw ClassCastException rather than break out of the block.
      EditText txtCantitate = ViewBindings.findChildViewById(rootView, id);
      if (txtCantitate == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a ConstraintLayout fails here
      // after all five children were found.
      return new PopupSelectieCantitateBinding((ConstraintLayout) rootView, layCantitate, layoutlbls,
          lblCantitate, lblMaxim, txtCantitate);
    }
    // For example, "com.welsabex.gestselmobile:id/lblMaxim" ends up in the message if that label
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
