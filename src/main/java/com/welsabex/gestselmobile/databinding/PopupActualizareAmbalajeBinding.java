/*
 * Gives typed, null-checked access to the popup_actualizare_ambalaje layout: a ConstraintLayout
 * root, two RelativeLayouts, two Buttons, a ListView and two TextViews. Inflation and binding are
 * split, so a view tree from either inflate overload, or from elsewhere, passes through bind. bind
 * resolves the seven ids in order and refuses to build a partial object. getRoot exposes the root
 * that contains every bound view.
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

public final class PopupActualizareAmbalajeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAdaug;

  @NonNull
  public final Button cmdOk;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Only the ListView reference is held; no adapter is attached here, so the list is returned
   * exactly as inflated.
   */
  @NonNull
  public final ListView lstDate;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances exist only after bind has found all seven views; it stores its arguments
   * and nothing else.
   */
  private PopupActualizareAmbalajeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAdaug, @NonNull Button cmdOk,
      @NonNull RelativeLayout headerLayout, @NonNull ListView lstDate,
      @NonNull TextView titleLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAdaug = cmdAdaug;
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
  public static PopupActualizareAmbalajeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the layout file have no container to
    // apply to, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActualizareAmbalajeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build matching layout parameters
    // but return the layout root, which bind needs; addView then attaches it if asked, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_actualizare_ambalaje, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActualizareAmbalajeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if buttonLayout exists but cmdOk and lstDate are missing, id ends as R.id.cmdOk
      // and the message names it; lstDate is never looked up.
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdAdaug;
      Button cmdAdaug = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaug == null) {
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

      // The root is cast unchecked, so a root class other than ConstraintLayout throws
      // ClassCastException here.
      return new PopupActualizareAmbalajeBinding((ConstraintLayout) rootView, buttonLayout,
          cmdAdaug, cmdOk, headerLayout, lstDate, titleLabel, titleText);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
