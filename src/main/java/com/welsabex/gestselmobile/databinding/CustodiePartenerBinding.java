/*
 * Exposes the six child views of the custodie_partener layout, under a ConstraintLayout root, as
 * final fields. Both inflate overloads inflate the resource without attaching, optionally add the
 * root to the parent, and pass it to bind. bind looks up each child by id in declaration order,
 * stopping at the first one absent, and builds the binding only when all six are present;
 * otherwise it throws with that id's resource name.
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

public final class CustodiePartenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this and headerLayout are RelativeLayout; a view under either id with another class fails
   * the cast in bind.
   */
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
   * Private so that every instance comes from bind, after all six lookups have succeeded.
   */
  private CustodiePartenerBinding(@NonNull ConstraintLayout rootView,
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
  public static CustodiePartenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustodiePartenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.custodie_partener, parent, false);
    // With attachToParent true, parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustodiePartenerBinding bind(@NonNull View rootView) {
    // id records the last id looked up so the exception after the block names the first view not
    // found.
    int id;
    missingId: {
      // findChildViewById searches below rootView only; a null result leaves the labeled block and
      // skips the later lookups.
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

      // The cast must match the layout's root class; a root of another class throws
      // ClassCastException here.
      return new CustodiePartenerBinding((ConstraintLayout) rootView, buttonLayout, cmdOk,
          headerLayout, lstDate, titleLabel, titleText);
    }
    // The message holds the full resource name, e.g. "com.welsabex.gestselmobile:id/cmdOk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
