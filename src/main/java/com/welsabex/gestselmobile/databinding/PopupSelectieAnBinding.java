/*
 * Binds the popup_selectie_an layout, whose root is a LinearLayout holding two nested
 * LinearLayouts and a NumberPicker. inflate passes the new tree to bind. bind looks up the three
 * children in order and builds the binding only if all are present, otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSelectieAnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the layout id's capitalised spelling WrapperLayout, so code using it must
   * match that case.
   */
  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final LinearLayout textBoxesLayout;

  @NonNull
  public final NumberPicker yearPicker;

  private PopupSelectieAnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull LinearLayout textBoxesLayout,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.textBoxesLayout = textBoxesLayout;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectieAnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectieAnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always yields the layout's root, which bind then wraps;
    // the later addView attaches it only on request.
    View root = inflater.inflate(R.layout.popup_selectie_an, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectieAnBinding bind(@NonNull View rootView) {
    int id;
    // Order is WrapperLayout, textBoxesLayout, yearPicker. If yearPicker is missing, the message
    // names R.id.yearPicker after the first two lookups succeeded.
    missingId: {
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class fails with
      // ClassCastException.
      return new PopupSelectieAnBinding((LinearLayout) rootView, WrapperLayout, textBoxesLayout,
          yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
