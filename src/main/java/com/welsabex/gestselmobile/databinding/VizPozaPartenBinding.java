/*
 * Binds layout viz_poza_parten, whose ConstraintLayout root holds an image view and a linear
 * layout, to typed fields. inflate delegates to bind, which requires both children and throws a
 * NullPointerException naming the first one absent.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class VizPozaPartenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagebox;

  @NonNull
  public final LinearLayout mainLayout;

  private VizPozaPartenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imagebox,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.imagebox = imagebox;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VizPozaPartenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VizPozaPartenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.viz_poza_parten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VizPozaPartenBinding bind(@NonNull View rootView) {
    // The lookup order is imagebox, then mainLayout. If both are missing, the message names
    // imagebox.
    int id;
    missingId: {
      id = R.id.imagebox;
      ImageView imagebox = ViewBindings.findChildViewById(rootView, id);
      if (imagebox == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Reached only when both children were found. The root must be a ConstraintLayout or this
      // cast throws.
      return new VizPozaPartenBinding((ConstraintLayout) rootView, imagebox, mainLayout);
    }
    // getResourceName turns the failing integer ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
