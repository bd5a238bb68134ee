/*
 * Gives typed access to the two image views of the logo_welsabex_orizontal_white layout. inflate
 * builds the tree from that layout and hands its root to bind. bind needs both IDs present, casts
 * the root to LinearLayout, and otherwise throws a NullPointerException naming the absent ID.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Holds the views of R.layout.logo_welsabex_orizontal_white. Its IDs match the non-white
 * variant, so either layout binds with the same field names.
 */
public final class LogoWelsabexOrizontalWhiteBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bulina;

  @NonNull
  public final ImageView numeWelsabex;

  /**
   * Only bind calls this, after both views have been found.
   */
  private LogoWelsabexOrizontalWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bulina, @NonNull ImageView numeWelsabex) {
    this.rootView = rootView;
    this.bulina = bulina;
    this.numeWelsabex = numeWelsabex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoWelsabexOrizontalWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root's XML are not applied until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoWelsabexOrizontalWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.logo_welsabex_orizontal_white, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoWelsabexOrizontalWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view and leave its ID in id; bulina is checked before
    // nume_welsabex.
    missingId: {
      id = R.id.bulina;
      ImageView bulina = ViewBindings.findChildViewById(rootView, id);
      if (bulina == null) {
        break missingId;
      }

      id = R.id.nume_welsabex;
      ImageView numeWelsabex = ViewBindings.findChildViewById(rootView, id);
      if (numeWelsabex == null) {
        break missingId;
      }

      // The cast follows both lookups, so a root that is not a LinearLayout throws a
      // ClassCastException.
      return new LogoWelsabexOrizontalWhiteBinding((LinearLayout) rootView, bulina,
          numeWelsabex);
    }
    // Converts the ID to package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
