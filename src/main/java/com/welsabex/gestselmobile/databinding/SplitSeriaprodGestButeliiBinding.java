/*
 * Holds typed references to the views of the split_seriaprod_gest_butelii layout: a header with
 * two text labels, a list, and a row of three buttons. Both inflate overloads build the view tree
 * from that layout and pass it to bind. bind looks up each required child by id and either returns
 * a filled binding or throws, naming the first id it could not find. getRoot returns the top
 * ConstraintLayout for the caller to attach or display.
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

public final class SplitSeriaprodGestButeliiBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the given view to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdAdaug;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so only bind creates instances, and it does so after every lookup has returned a
   * non-null view.
   */
  private SplitSeriaprodGestButeliiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdAdaug,
      @NonNull Button cmdRenunt, @NonNull RelativeLayout headerLayout, @NonNull ListView lstDate,
      @NonNull TextView titleLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdAdaug = cmdAdaug;
    this.cmdRenunt = cmdRenunt;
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
  public static SplitSeriaprodGestButeliiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitSeriaprodGestButeliiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the root by hand afterwards; passing parent still lets the
    // inflater build LayoutParams that suit that parent.
    View root = inflater.inflate(R.layout.split_seriaprod_gest_butelii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitSeriaprodGestButeliiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and the first failure wins: if cmdAdaug and lstDate are both
    // absent, id still holds R.id.cmdAdaug when the break leaves the block.
    missingId: {
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdAdaug;
      Button cmdAdaug = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaug == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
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

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SplitSeriaprodGestButeliiBinding((ConstraintLayout) rootView, buttonLayout,
          cmdAccept, cmdAdaug, cmdRenunt, headerLayout, lstDate, titleLabel, titleText);
    }
    // getResourceName returns the full package:type/entry name, such as
    // com.welsabex.gestselmobile:id/lstDate, which reads better in the error than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
