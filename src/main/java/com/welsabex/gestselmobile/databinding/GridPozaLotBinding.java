/*
 * Holds typed references to the grid_poza_lot layout: a LinearLayout root and one ImageView inside
 * it. inflate produces the root and hands it to bind. bind reuses the root as gridGrupaLayout,
 * looks up only imgProdus by ID, and throws a NullPointerException with its resource name when
 * that view is absent.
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

public final class GridPozaLotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout gridGrupaLayout;

  @NonNull
  public final ImageView imgProdus;

  private GridPozaLotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gridGrupaLayout,
      @NonNull ImageView imgProdus) {
    this.rootView = rootView;
    this.gridGrupaLayout = gridGrupaLayout;
    this.imgProdus = imgProdus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPozaLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPozaLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the result is the layout's own root. A true flag then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.grid_poza_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPozaLotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout gridGrupaLayout = (LinearLayout) rootView;

      id = R.id.imgProdus;
      // A view with this ID that is not an ImageView throws ClassCastException on assignment
      // instead of reaching the missing-view message.
      ImageView imgProdus = ViewBindings.findChildViewById(rootView, id);
      if (imgProdus == null) {
        break missingId;
      }

      return new GridPozaLotBinding((LinearLayout) rootView, gridGrupaLayout, imgProdus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
