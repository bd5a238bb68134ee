/*
 * Wraps the meniu_custom layout, whose root DrawerLayout contains a NavigationView, in an object
 * with typed fields. inflate creates the views and always finishes through bind. bind searches
 * below the root for the navigation view and throws, naming its resource, if the view is not
 * there.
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

public final class MeniuCustomBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * Only bind calls this constructor, after the lookup has succeeded, so neither view field can be
   * null.
   */
  private MeniuCustomBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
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
  public static MeniuCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeniuCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even when attachToParent is false; attaching is done
    // by hand just below, so the view is added once at most.
    View root = inflater.inflate(R.layout.meniu_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeniuCustomBinding bind(@NonNull View rootView) {
    // The root doubles as the drawerLayout field, so drawerLayout and getRoot refer to one object;
    // any other root type fails with ClassCastException before the search.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new MeniuCustomBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
    // getResourceName turns the failed numeric id, R.id.nav_view, back into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
