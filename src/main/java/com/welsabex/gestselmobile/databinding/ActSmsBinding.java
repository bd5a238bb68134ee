/*
 * Binds the act_sms layout, a cmdTrimite image button and a list under a FrameLayout root, to
 * typed final fields. inflate builds the tree and hands it to bind. bind looks up cmdTrimite and
 * then lstDate, returning an instance that holds both, or throwing a NullPointerException with the
 * resource name of the first id it could not find.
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

public final class ActSmsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cmdTrimite;

  @NonNull
  public final ListView lstDate;

  private ActSmsBinding(@NonNull FrameLayout rootView, @NonNull ImageButton cmdTrimite,
      @NonNull ListView lstDate) {
    this.rootView = rootView;
    this.cmdTrimite = cmdTrimite;
    this.lstDate = lstDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.act_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cmdTrimite;
      ImageButton cmdTrimite = ViewBindings.findChildViewById(rootView, id);
      if (cmdTrimite == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other type throws a ClassCastException at this cast.
      return new ActSmsBinding((FrameLayout) rootView, cmdTrimite, lstDate);
    }
    // A layout missing both views names cmdTrimite, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
