/*
 * Binds the app_bar_meniu layout, a CoordinatorLayout root holding a toolbar and an included
 * sub-layout. bind finds the include child, wraps it in its own ContentMeniuBinding, then finds
 * the toolbar. Either missing view ends in a NullPointerException naming its id.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class AppBarMeniuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding object for the included layout, so its children are reached through include's fields
   * rather than through a raw view.
   */
  @NonNull
  public final ContentMeniuBinding include;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMeniuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMeniuBinding include, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.include = include;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMeniuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMeniuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_meniu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMeniuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // Looked up as a plain View because its only use is as the root handed to
      // ContentMeniuBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is created before the toolbar lookup, so it runs even if the toolbar
      // turns out to be missing.
      ContentMeniuBinding binding_include = ContentMeniuBinding.bind(include);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarMeniuBinding((CoordinatorLayout) rootView, binding_include, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
