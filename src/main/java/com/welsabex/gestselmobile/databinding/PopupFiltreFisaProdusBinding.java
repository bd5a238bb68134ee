/*
 * Wraps the popup_filtre_fisa_produs layout, whose root is a LinearLayout, and exposes eight of
 * its children as typed final fields. Either inflate method inflates the layout and hands the root
 * to bind. bind looks up each child by id in a fixed order and builds the instance only when all
 * are present; otherwise it throws with the name of the first missing id.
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

public final class PopupFiltreFisaProdusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final LinearLayout checkBoxesLayout;

  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final LinearLayout datePickingLayout;

  /**
   * iesiri and intrari must be CheckBox views in the layout; a different widget under either id
   * makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final CheckBox iesiri;

  @NonNull
  public final CheckBox intrari;

  @NonNull
  public final LinearLayout labelsContainer;

  private PopupFiltreFisaProdusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull LinearLayout checkBoxesLayout,
      @NonNull Button cmdDinData, @NonNull Button cmdLaData,
      @NonNull LinearLayout datePickingLayout, @NonNull CheckBox iesiri, @NonNull CheckBox intrari,
      @NonNull LinearLayout labelsContainer) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.checkBoxesLayout = checkBoxesLayout;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.datePickingLayout = datePickingLayout;
    this.iesiri = iesiri;
    this.intrari = intrari;
    this.labelsContainer = labelsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltreFisaProdusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltreFisaProdusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; adding to it happens in the next step,
    // and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.popup_filtre_fisa_produs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltreFisaProdusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxesLayout;
      LinearLayout checkBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxesLayout == null) {
        break missingId;
      }

      // These are the same id names as the date buttons in the documents popup, but the search is
      // limited to this binding's root, so it picks up no view from another popup.
      id = R.id.cmdDin_data;
      Button cmdDinData = ViewBindings.findChildViewById(rootView, id);
      if (cmdDinData == null) {
        break missingId;
      }

      id = R.id.cmdLa_data;
      Button cmdLaData = ViewBindings.findChildViewById(rootView, id);
      if (cmdLaData == null) {
        break missingId;
      }

      id = R.id.datePickingLayout;
      LinearLayout datePickingLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickingLayout == null) {
        break missingId;
      }

      id = R.id.iesiri;
      CheckBox iesiri = ViewBindings.findChildViewById(rootView, id);
      if (iesiri == null) {
        break missingId;
      }

      id = R.id.intrari;
      CheckBox intrari = ViewBindings.findChildViewById(rootView, id);
      if (intrari == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type throws a ClassCastException here
      // even after all children were found.
      return new PopupFiltreFisaProdusBinding((LinearLayout) rootView, WrapperLayout,
          checkBoxesLayout, cmdDinData, cmdLaData, datePickingLayout, iesiri, intrari,
          labelsContainer);
    }
    // id still holds the first id whose lookup returned null, for example R.id.intrari when
    // intrari is the first absent view, so the exception names that one view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
