/*
 * Gives typed access to the act_dashboard layout's scroll view and the LinearLayout named
 * lstGrafice. inflate builds the tree and delegates to bind. bind finds both children by id
 * beneath the FrameLayout root and returns a holder only when both exist.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ActDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lstGrafice;

  @NonNull
  public final ScrollView scrollView;

  private ActDashboardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lstGrafice,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.lstGrafice = lstGrafice;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root whose own layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Adding is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDashboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with its id left in `id`.
    int id;
    missingId: {
      // lstGrafice is looked up first, so if both views are absent the error names lstGrafice.
      id = R.id.lstGrafice;
      LinearLayout lstGrafice = ViewBindings.findChildViewById(rootView, id);
      if (lstGrafice == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActDashboardBinding((FrameLayout) rootView, lstGrafice, scrollView);
    }
    // For example, with lstGrafice present and scrollView absent, id holds R.id.scrollView when
    // its name is fetched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
