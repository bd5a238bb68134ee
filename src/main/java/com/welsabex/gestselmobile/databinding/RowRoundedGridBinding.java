/*
 * Binds the row_rounded_grid layout, which exposes a single required child, the containerCampuri
 * LinearLayout inside a LinearLayout root. bind confirms that this child exists before building
 * the instance, and otherwise throws a NullPointerException naming its id.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowRoundedGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the layout must give containerCampuri that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout containerCampuri;

  private RowRoundedGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCampuri) {
    this.rootView = rootView;
    this.containerCampuri = containerCampuri;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRoundedGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRoundedGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_rounded_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRoundedGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerCampuri;
      LinearLayout containerCampuri = ViewBindings.findChildViewById(rootView, id);
      if (containerCampuri == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new RowRoundedGridBinding((LinearLayout) rootView, containerCampuri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
