/*
 * Binds the act_fiseaut layout: a FrameLayout root with a single required ListView, lstDate.
 * inflate hands the new root to bind, which searches below it for lstDate. If lstDate is not
 * there, bind throws a NullPointerException naming that id; otherwise getRoot later returns the
 * same root.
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

public final class ActFiseautBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lstDate;

  private ActFiseautBinding(@NonNull FrameLayout rootView, @NonNull ListView lstDate) {
    this.rootView = rootView;
    this.lstDate = lstDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFiseautBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFiseautBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_fiseaut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFiseautBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if does the job of the labeled block that bindings with
    // several lookups use.
    int id = R.id.lstDate;
    ListView lstDate = ViewBindings.findChildViewById(rootView, id);
    if (lstDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a FrameLayout, or this cast throws a ClassCastException.
    return new ActFiseautBinding((FrameLayout) rootView, lstDate);
  }
}
