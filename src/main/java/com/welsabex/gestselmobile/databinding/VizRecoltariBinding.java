/*
 * Binds layout viz_recoltari, a FrameLayout root holding an image button and a list view, to typed
 * fields. inflate hands the root to bind. bind finds both children in order and throws a
 * NullPointerException naming the first one absent, or otherwise builds the binding.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class VizRecoltariBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageButton, which is not a subclass of Button, so it cannot be treated as a Button.
   */
  @NonNull
  public final ImageButton cmdAdaug;

  @NonNull
  public final ListView lstDate;

  private VizRecoltariBinding(@NonNull FrameLayout rootView, @NonNull ImageButton cmdAdaug,
      @NonNull ListView lstDate) {
    this.rootView = rootView;
    this.cmdAdaug = cmdAdaug;
    this.lstDate = lstDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VizRecoltariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VizRecoltariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens next. attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.viz_recoltari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VizRecoltariBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cmdAdaug;
      ImageButton cmdAdaug = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaug == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a FrameLayout for this cast to
      // succeed.
      return new VizRecoltariBinding((FrameLayout) rootView, cmdAdaug, lstDate);
    }
    // Example: if cmdAdaug is found but lstDate is not, id still holds R.id.lstDate and the
    // message ends in id/lstDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
