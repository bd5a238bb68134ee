/*
 * Binds R.layout.simplerow, whose root is itself a TextView, so there is no child lookup and
 * rowTextView is the same object as the root. inflate builds the view and hands it to bind, which
 * only checks for null and casts.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsabex.gestselmobile.R;

public final class SimplerowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rowTextView;

  private SimplerowBinding(@NonNull TextView rootView, @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplerowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplerowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simplerow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplerowBinding bind(@NonNull View rootView) {
    // A null root fails here with a named message rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // A layout whose root is not a TextView throws ClassCastException here.
      TextView rowTextView = (TextView) rootView;

    return new SimplerowBinding((TextView) rootView, rowTextView);
  }
}
