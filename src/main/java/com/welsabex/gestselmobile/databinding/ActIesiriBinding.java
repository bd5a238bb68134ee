/*
 * Binds the act_iesiri layout, a FrameLayout root that holds one required ListView, lstDate.
 * inflate turns the layout into a root view and passes it to bind. bind throws a
 * NullPointerException naming lstDate when it is absent, and otherwise wraps that root, which
 * getRoot then returns.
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

public final class ActIesiriBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lstDate;

  private ActIesiriBinding(@NonNull FrameLayout rootView, @NonNull ListView lstDate) {
    this.rootView = rootView;
    this.lstDate = lstDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIesiriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIesiriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_iesiri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIesiriBinding bind(@NonNull View rootView) {
    // The search covers only views below rootView, so a root that carries this id itself does not
    // count.
    int id = R.id.lstDate;
    ListView lstDate = ViewBindings.findChildViewById(rootView, id);
    if (lstDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a FrameLayout, or this cast throws a ClassCastException.
    return new ActIesiriBinding((FrameLayout) rootView, lstDate);
  }
}
