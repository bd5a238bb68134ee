/*
 * Binds the act_docum layout, whose root is a FrameLayout, to an ImageButton cmdAdaug and a
 * ListView lstDate found below that root. inflate creates the root and passes it to bind. bind
 * builds an instance only when both ids are found. Otherwise it throws a NullPointerException
 * naming the first missing one, and cmdAdaug is checked before lstDate.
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

public final class ActDocumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cmdAdaug;

  @NonNull
  public final ListView lstDate;

  private ActDocumBinding(@NonNull FrameLayout rootView, @NonNull ImageButton cmdAdaug,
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
  public static ActDocumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDocumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root rather than the parent; with
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.act_docum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDocumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // Fails with a ClassCastException if rootView is not the FrameLayout root of act_docum.
      return new ActDocumBinding((FrameLayout) rootView, cmdAdaug, lstDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
