/*
 * Wraps the popup_filtre_poz_picking layout, which has a LinearLayout root, and exposes its
 * wrapper and text box layouts, one CheckBox and three Buttons as final fields. Both inflate
 * overloads end in bind. bind builds the instance only when all six children are found under the
 * root, and otherwise throws naming the first missing id.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupFiltrePozPickingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WrapperLayout;

  /**
   * Bound as CheckBox, so the layout's chkAfisPozPrel must be a CheckBox or subclass.
   */
  @NonNull
  public final CheckBox chkAfisPozPrel;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdReset;

  @NonNull
  public final LinearLayout textBoxesLayout;

  private PopupFiltrePozPickingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull CheckBox chkAfisPozPrel,
      @NonNull Button cmdAccept, @NonNull Button cmdRenunt, @NonNull Button cmdReset,
      @NonNull LinearLayout textBoxesLayout) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.chkAfisPozPrel = chkAfisPozPrel;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.cmdReset = cmdReset;
    this.textBoxesLayout = textBoxesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltrePozPickingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltrePozPickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as this layout's root; the flag
    // passed by the caller is applied separately below.
    View root = inflater.inflate(R.layout.popup_filtre_poz_picking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltrePozPickingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are resolved in this order: WrapperLayout, chkAfisPozPrel, cmdAccept, cmdRenunt,
    // cmdReset, textBoxesLayout. The first null stops the search and leaves its id in id.
    missingId: {
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.chkAfisPozPrel;
      CheckBox chkAfisPozPrel = ViewBindings.findChildViewById(rootView, id);
      if (chkAfisPozPrel == null) {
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

      id = R.id.cmdReset;
      Button cmdReset = ViewBindings.findChildViewById(rootView, id);
      if (cmdReset == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of any other class throws a
      // ClassCastException even when all children are present.
      return new PopupFiltrePozPickingBinding((LinearLayout) rootView, WrapperLayout,
          chkAfisPozPrel, cmdAccept, cmdRenunt, cmdReset, textBoxesLayout);
    }
    // If both cmdRenunt and cmdReset were absent, only R.id.cmdRenunt would be named, since it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
