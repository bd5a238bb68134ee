/*
 * Wraps the view tree of R.layout.sign_view, whose root must be a ConstraintLayout, and exposes a
 * RelativeLayout, three Buttons and a nested ConstraintLayout as final fields. Callers either
 * inflate the layout with one of the inflate overloads or pass an already inflated tree to bind.
 * Both routes end in bind, which looks up every child by id and calls the private constructor only
 * after all are found, so an instance never holds a null view.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class SignViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdReset;

  @NonNull
  public final Button cmdSemnez;

  @NonNull
  public final ConstraintLayout containerSemnatura;

  /**
   * Only stores references; bind is the sole caller, and it calls this only after every lookup has
   * succeeded.
   */
  private SignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdRenunt, @NonNull Button cmdReset,
      @NonNull Button cmdSemnez, @NonNull ConstraintLayout containerSemnatura) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdRenunt = cmdRenunt;
    this.cmdReset = cmdReset;
    this.cmdSemnez = cmdSemnez;
    this.containerSemnatura = containerSemnatura;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so a given parent only supplies layout params for the
    // root; attaching happens once through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; with cmdReset and cmdSemnez both absent, the message names cmdReset.
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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

      id = R.id.cmdSemnez;
      Button cmdSemnez = ViewBindings.findChildViewById(rootView, id);
      if (cmdSemnez == null) {
        break missingId;
      }

      id = R.id.containerSemnatura;
      ConstraintLayout containerSemnatura = ViewBindings.findChildViewById(rootView, id);
      if (containerSemnatura == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SignViewBinding((ConstraintLayout) rootView, buttonLayout, cmdRenunt, cmdReset,
          cmdSemnez, containerSemnatura);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
