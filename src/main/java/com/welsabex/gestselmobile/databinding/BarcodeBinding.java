/*
 * Binds the barcode layout, a ConstraintLayout root with a SurfaceView, a LinearLayout and a
 * TextView, to typed fields. Inflation and binding of an existing view both end in bind. bind
 * resolves the three children by id in order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class BarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Surface found under R.id.camera; the binding only holds the reference.
   */
  @NonNull
  public final SurfaceView camera;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtContent;

  private BarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull SurfaceView camera,
      @NonNull LinearLayout mainLayout, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.camera = camera;
    this.mainLayout = mainLayout;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only sets layout params. With false here the returned view is the
    // layout's root, which is attached manually when attachToParent is true and then passed to
    // bind.
    View root = inflater.inflate(R.layout.barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera;
      SurfaceView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Cast assumes the root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new BarcodeBinding((ConstraintLayout) rootView, camera, mainLayout, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
