/*
 * Gives typed fields for the views of layout viz_pozi_picker: two buttons, a guideline, three
 * linear layouts, a list view, a text input and three text views, under a ConstraintLayout root.
 * Both inflate overloads route through bind. bind resolves the twelve required children in a fixed
 * order, and if one is missing it throws a NullPointerException carrying that view's resource
 * name. When all are found, bind creates the single instance through the private constructor.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class VizPoziPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdCamera;

  @NonNull
  public final Button cmdSearch;

  /**
   * A Guideline is required like any other child, so a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed as EditText, unlike the TextView fields below, so callers get its editable text without
   * a cast.
   */
  @NonNull
  public final EditText txtCautare;

  @NonNull
  public final TextView txtInfo1;

  @NonNull
  public final TextView txtInfo2;

  @NonNull
  public final TextView txtInfo3;

  private VizPoziPickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdCamera,
      @NonNull Button cmdSearch, @NonNull Guideline guideline1,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull ListView lstDate,
      @NonNull LinearLayout mainLayout, @NonNull EditText txtCautare, @NonNull TextView txtInfo1,
      @NonNull TextView txtInfo2, @NonNull TextView txtInfo3) {
    this.rootView = rootView;
    this.cmdCamera = cmdCamera;
    this.cmdSearch = cmdSearch;
    this.guideline1 = guideline1;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.lstDate = lstDate;
    this.mainLayout = mainLayout;
    this.txtCautare = txtCautare;
    this.txtInfo1 = txtInfo1;
    this.txtInfo2 = txtInfo2;
    this.txtInfo3 = txtInfo3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VizPoziPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor laid out with parent-derived
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VizPoziPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens in the next step.
    // attachToParent set to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.viz_pozi_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VizPoziPickerBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that the shared error path after the block knows which view
    // failed.
    int id;
    missingId: {
      id = R.id.cmdCamera;
      Button cmdCamera = ViewBindings.findChildViewById(rootView, id);
      if (cmdCamera == null) {
        break missingId;
      }

      id = R.id.cmdSearch;
      Button cmdSearch = ViewBindings.findChildViewById(rootView, id);
      if (cmdSearch == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The variable's type must match the view class in the layout. A view with this ID but a
      // different class leads to ClassCastException rather than the missing-view error.
      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txtCautare;
      EditText txtCautare = ViewBindings.findChildViewById(rootView, id);
      if (txtCautare == null) {
        break missingId;
      }

      id = R.id.txtInfo1;
      TextView txtInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo1 == null) {
        break missingId;
      }

      id = R.id.txtInfo2;
      TextView txtInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo2 == null) {
        break missingId;
      }

      id = R.id.txtInfo3;
      TextView txtInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds.
      return new VizPoziPickerBinding((ConstraintLayout) rootView, cmdCamera, cmdSearch, guideline1,
          linearLayout, linearLayout2, linearLayout3, lstDate, mainLayout, txtCautare, txtInfo1,
          txtInfo2, txtInfo3);
    }
    // Example: if cmdCamera, cmdSearch and guideline1 are found but linearLayout is not, id still
    // holds R.id.linearLayout and the message ends in id/linearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
