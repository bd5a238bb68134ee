/*
 * Binds the popup_select_id_organiz layout to typed fields, so callers reach its label and list
 * without their own id lookups. Both inflate overloads end in bind. bind finds each required
 * child, takes the root itself as the popup's parent layout, and only then calls the private
 * constructor, so an instance never holds a null view.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSelectIdOrganizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblSubunit;

  @NonNull
  public final ListView lstOrganiz;

  @NonNull
  public final ConstraintLayout parentLayoutPopup;

  private PopupSelectIdOrganizBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblSubunit, @NonNull ListView lstOrganiz,
      @NonNull ConstraintLayout parentLayoutPopup) {
    this.rootView = rootView;
    this.lblSubunit = lblSubunit;
    this.lstOrganiz = lstOrganiz;
    this.parentLayoutPopup = parentLayoutPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectIdOrganizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectIdOrganizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for the root's layout
    // params, while the addView below decides attachment; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_select_id_organiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectIdOrganizBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so leaving the block reports the first view not found, e.g.
    // "com.welsabex.gestselmobile:id/lblSubunit".
    missingId: {
      id = R.id.lblSubunit;
      TextView lblSubunit = ViewBindings.findChildViewById(rootView, id);
      if (lblSubunit == null) {
        break missingId;
      }

      id = R.id.lstOrganiz;
      ListView lstOrganiz = ViewBindings.findChildViewById(rootView, id);
      if (lstOrganiz == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for, so parentLayoutPopup and getRoot()
      // return the same ConstraintLayout. A root of another class fails at this cast with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout parentLayoutPopup = (ConstraintLayout) rootView;

      return new PopupSelectIdOrganizBinding((ConstraintLayout) rootView, lblSubunit, lstOrganiz,
          parentLayoutPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
