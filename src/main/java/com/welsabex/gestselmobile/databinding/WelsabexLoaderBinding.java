/*
 * Binds the four child views of the welsabex_loader layout, an ImageView, a plain View and two
 * TextViews, into an instance rooted at a ConstraintLayout. inflate creates the layout without
 * attaching it and then optionally adds it to parent. bind looks up each child in order and stops
 * at the first one that is absent.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Views of R.layout.welsabex_loader; fields are final and set only from a successful bind, so
 * none is null.
 */
public final class WelsabexLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bulinaLoading;

  /**
   * delimiter is typed as plain View, so any kind of view with this id satisfies bind without a
   * ClassCastException.
   */
  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView mesajLoading;

  @NonNull
  public final TextView title;

  private WelsabexLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bulinaLoading, @NonNull View delimiter, @NonNull TextView mesajLoading,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bulinaLoading = bulinaLoading;
    this.delimiter = delimiter;
    this.mesajLoading = mesajLoading;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsabexLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsabexLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says; attaching with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.welsabex_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsabexLoaderBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup so the message after the block names the one that
    // failed. For example, if only mesajLoading is absent, bulinaLoading and delimiter are found
    // and the exception names mesajLoading.
    int id;
    missingId: {
      id = R.id.bulinaLoading;
      ImageView bulinaLoading = ViewBindings.findChildViewById(rootView, id);
      if (bulinaLoading == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.mesajLoading;
      TextView mesajLoading = ViewBindings.findChildViewById(rootView, id);
      if (mesajLoading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-view message.
      return new WelsabexLoaderBinding((ConstraintLayout) rootView, bulinaLoading, delimiter,
          mesajLoading, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
