/*
 * Gives typed access to the popup_ascundere_gestiuni layout: a TextView label, a ListView and the
 * ConstraintLayout root, exposed both as getRoot and as parentLayoutPopup. bind looks up the two
 * child ids in order and throws with the first missing id's name. The root needs no lookup and is
 * cast directly. inflate always hands the detached layout root to bind.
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

public final class PopupAscundereGestiuniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblAscundereGestiuni;

  @NonNull
  public final ListView lstGestiuniAscunse;

  /**
   * Holds the very same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout parentLayoutPopup;

  /**
   * Private; bind supplies rootView twice, once per parameter.
   */
  private PopupAscundereGestiuniBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblAscundereGestiuni, @NonNull ListView lstGestiuniAscunse,
      @NonNull ConstraintLayout parentLayoutPopup) {
    this.rootView = rootView;
    this.lblAscundereGestiuni = lblAscundereGestiuni;
    this.lstGestiuniAscunse = lstGestiuniAscunse;
    this.parentLayoutPopup = parentLayoutPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAscundereGestiuniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAscundereGestiuniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is never attached by the inflater, so bind receives the ConstraintLayout
    // itself.
    View root = inflater.inflate(R.layout.popup_ascundere_gestiuni, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAscundereGestiuniBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lblAscundereGestiuni;
      TextView lblAscundereGestiuni = ViewBindings.findChildViewById(rootView, id);
      if (lblAscundereGestiuni == null) {
        break missingId;
      }

      id = R.id.lstGestiuniAscunse;
      ListView lstGestiuniAscunse = ViewBindings.findChildViewById(rootView, id);
      if (lstGestiuniAscunse == null) {
        break missingId;
      }

      // No lookup is done for this view: the root itself is used. A failed cast here throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout parentLayoutPopup = (ConstraintLayout) rootView;

      return new PopupAscundereGestiuniBinding((ConstraintLayout) rootView, lblAscundereGestiuni,
          lstGestiuniAscunse, parentLayoutPopup);
    }
    // Reached only when the label or the list is absent, and id names whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
