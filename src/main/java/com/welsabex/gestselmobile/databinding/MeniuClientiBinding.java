/*
 * Turns the meniu_clienti layout, a DrawerLayout root holding a NavigationView, into an object
 * with typed fields. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds the navigation child and returns a binding only when it is present; otherwise it
 * throws with the missing view's resource name.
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

public final class MeniuClientiBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayoutClienti;

  @NonNull
  public final NavigationView navViewClienti;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private MeniuClientiBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutClienti, @NonNull NavigationView navViewClienti) {
    this.rootView = rootView;
    this.drawerLayoutClienti = drawerLayoutClienti;
    this.navViewClienti = navViewClienti;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeniuClientiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeniuClientiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false holds back
    // attachment so the view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.meniu_clienti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeniuClientiBinding bind(@NonNull View rootView) {
    // The root itself becomes drawerLayoutClienti, so that field and getRoot return the same
    // object; a root that is not a DrawerLayout fails here with ClassCastException.
    DrawerLayout drawerLayoutClienti = (DrawerLayout) rootView;

    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.nav_view_clienti;
      NavigationView navViewClienti = ViewBindings.findChildViewById(rootView, id);
      if (navViewClienti == null) {
        break missingId;
      }

      return new MeniuClientiBinding((DrawerLayout) rootView, drawerLayoutClienti, navViewClienti);
    }
    // id still holds the lookup that failed, here R.id.nav_view_clienti, so the message names the
    // absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
