/*
 * Gives typed access to the two image views of the logo_welsabex_orizontal layout. inflate creates
 * the tree from that layout and passes its root to bind. bind requires both IDs to be present,
 * builds the binding with the root cast to LinearLayout, and otherwise throws a
 * NullPointerException naming the missing ID.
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
 * Holds the views of R.layout.logo_welsabex_orizontal. It uses the same IDs as the white variant
 * but is bound to its own layout.
 */
public final class LogoWelsabexOrizontalBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot hands it back as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bulina;

  @NonNull
  public final ImageView numeWelsabex;

  /**
   * Private, so callers go through bind, which has already found both views.
   */
  private LogoWelsabexOrizontalBinding(@NonNull LinearLayout rootView, @NonNull ImageView bulina,
      @NonNull ImageView numeWelsabex) {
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
  public static LogoWelsabexOrizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoWelsabexOrizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root that bind expects; a given parent
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.logo_welsabex_orizontal, parent, false);
    // Requires a non-null parent when the flag is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoWelsabexOrizontalBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it still holds the ID that failed.
    int id;
    // bulina is looked up before nume_welsabex, so if both are missing the error names bulina.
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

      // The cast happens only after both lookups pass, so a root of another type fails with a
      // ClassCastException, not with the missing-ID message.
      return new LogoWelsabexOrizontalBinding((LinearLayout) rootView, bulina, numeWelsabex);
    }
    // Resolves the ID to its package:id/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
