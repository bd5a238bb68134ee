/*
 * Holds typed references to the views of the fisa_partener layout: a ConstraintLayout root with
 * two RelativeLayouts, a Button, a ListView and two TextViews. Both inflate overloads inflate the
 * layout and hand its root to bind, which may also be called directly on a view inflated
 * elsewhere. bind resolves every child by ID before the private constructor runs, so a built
 * instance has no null field, and the first missing ID aborts with a NullPointerException.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class FisaPartenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdOk;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private FisaPartenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdOk,
      @NonNull RelativeLayout headerLayout, @NonNull ListView lstDate,
      @NonNull TextView titleLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdOk = cmdOk;
    this.headerLayout = headerLayout;
    this.lstDate = lstDate;
    this.titleLabel = titleLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FisaPartenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards, so the parent can still
   * supply layout parameters while bind receives the layout's own root rather than the parent.
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static FisaPartenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fisa_partener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FisaPartenerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set. For example, if headerLayout is absent,
    // buttonLayout and cmdOk resolve, lstDate onward is never searched, and the message names
    // headerLayout.
    missingId: {
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdOk;
      Button cmdOk = ViewBindings.findChildViewById(rootView, id);
      if (cmdOk == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after every
      // child was found.
      return new FisaPartenerBinding((ConstraintLayout) rootView, buttonLayout, cmdOk,
          headerLayout, lstDate, titleLabel, titleText);
    }
    // Turns the numeric ID into its resource name for the message, e.g.
    // "com.welsabex.gestselmobile:id/cmdOk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
