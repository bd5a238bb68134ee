/*
 * Gives typed access to the act_sarcini layout: an image button and a list inside a FrameLayout
 * root. inflate builds the tree and passes the root to bind. bind looks up cmdAdaug and then
 * lstDate, and either returns an instance with both views or throws a NullPointerException naming
 * the first id not found.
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

public final class ActSarciniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cmdAdaug;

  @NonNull
  public final ListView lstDate;

  private ActSarciniBinding(@NonNull FrameLayout rootView, @NonNull ImageButton cmdAdaug,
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
  public static ActSarciniBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSarciniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.act_sarcini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSarciniBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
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

      // The cast requires a FrameLayout root; another root type throws a ClassCastException here
      // after both lookups succeed.
      return new ActSarciniBinding((FrameLayout) rootView, cmdAdaug, lstDate);
    }
    // Because cmdAdaug is checked first, a layout missing both views reports cmdAdaug.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
