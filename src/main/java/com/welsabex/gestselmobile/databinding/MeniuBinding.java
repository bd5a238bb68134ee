/*
 * Binds the meniu layout, a DrawerLayout root with a NavigationView inside it. inflate builds the
 * tree and passes its root to bind. bind takes the root itself as the drawer and looks up only the
 * navigation view by ID, throwing a NullPointerException if it is missing.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.R;

public final class MeniuBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it as a DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private MeniuBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeniuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeniuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the returned view is the drawer root, which bind casts.
    View root = inflater.inflate(R.layout.meniu, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeniuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a DrawerLayout fails with a
      // ClassCastException before the nav_view check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // nav_view is the only ID looked up, so it is the only name the error message can report.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new MeniuBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
    // Resolves the ID to package:id/nav_view form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
