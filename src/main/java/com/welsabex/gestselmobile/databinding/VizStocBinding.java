/*
 * Binds the viz_stoc layout to a typed holder: inflate builds the view tree and then bind looks up
 * its single ListView, so callers reach lstDate without their own findViewById calls.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class VizStocBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lstDate;

  private VizStocBinding(@NonNull FrameLayout rootView, @NonNull ListView lstDate) {
    this.rootView = rootView;
    this.lstDate = lstDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VizStocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VizStocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's own FrameLayout rather
    // than the parent; the parent is still passed so its layout params apply, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.viz_stoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VizStocBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing child breaks out to the error path below instead of returning a
    // binding.
    missingId: {
      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      // The cast holds only while viz_stoc keeps a FrameLayout as its root.
      return new VizStocBinding((FrameLayout) rootView, lstDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
