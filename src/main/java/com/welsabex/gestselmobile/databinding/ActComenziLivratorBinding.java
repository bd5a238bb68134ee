/*
 * Gives typed access to the act_comenzi_livrator layout's list view alongside its FrameLayout
 * root. inflate builds the tree and passes it to bind. bind looks the list up by id and either
 * returns a new holder or throws naming the missing id.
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

public final class ActComenziLivratorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lstDate;

  /**
   * Only bind calls this, after the list lookup has succeeded, so lstDate is never null.
   */
  private ActComenziLivratorBinding(@NonNull FrameLayout rootView, @NonNull ListView lstDate) {
    this.rootView = rootView;
    this.lstDate = lstDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActComenziLivratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActComenziLivratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, while the decision to attach is left to
    // the branch below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.act_comenzi_livrator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActComenziLivratorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with its id left in `id`.
    int id;
    missingId: {
      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      return new ActComenziLivratorBinding((FrameLayout) rootView, lstDate);
    }
    // Only one view is looked up, so id here is always R.id.lstDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
