/*
 * Binds the aleg_peri layout, rooted in a ConstraintLayout, to typed fields for its three buttons
 * and three labels. Both inflate methods inflate the layout and delegate to bind, which resolves
 * every child by id before constructing the object. A missing child aborts with a
 * NullPointerException carrying its resource name.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class AlegPeriBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final TextView lblDinData;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblLaData;

  private AlegPeriBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdAccept,
      @NonNull Button cmdDinData, @NonNull Button cmdLaData, @NonNull TextView lblDinData,
      @NonNull TextView lblInfo, @NonNull TextView lblLaData) {
    this.rootView = rootView;
    this.cmdAccept = cmdAccept;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.lblDinData = lblDinData;
    this.lblInfo = lblInfo;
    this.lblLaData = lblLaData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlegPeriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlegPeriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag fixed at false lets the parent contribute layout params while
    // the call still returns the layout's own root; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.aleg_peri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlegPeriBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and id is assigned before each lookup, so on break it names the
    // first absent view.
    missingId: {
      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      // Resource names use underscores while fields use camel case: R.id.cmdDin_data binds to
      // cmdDinData, and a failure here would report "cmdDin_data", not the field name.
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

      id = R.id.lblDin_data;
      TextView lblDinData = ViewBindings.findChildViewById(rootView, id);
      if (lblDinData == null) {
        break missingId;
      }

      id = R.id.lblInfo;
      TextView lblInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo == null) {
        break missingId;
      }

      id = R.id.lblLa_data;
      TextView lblLaData = ViewBindings.findChildViewById(rootView, id);
      if (lblLaData == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new AlegPeriBinding((ConstraintLayout) rootView, cmdAccept, cmdDinData, cmdLaData,
          lblDinData, lblInfo, lblLaData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
