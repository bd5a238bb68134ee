/*
 * Binds the row_achitare_restante layout: a LinearLayout root holding two Buttons and two
 * TextViews. The inflate overloads inflate the layout, add it to a parent if asked, and pass the
 * root to bind. bind checks the four ids in a fixed order, throws for the first one it cannot
 * find, and otherwise builds the object, so every field refers to a view that exists.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowAchitareRestanteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are separate views found by their own ids, so each can have its own listener.
   */
  @NonNull
  public final Button cmdAchitIntegral;

  @NonNull
  public final Button cmdAchitPartial;

  @NonNull
  public final TextView detaliiLinie;

  @NonNull
  public final TextView titluLinie;

  /**
   * Private, so bind is its only caller; the arguments are stored unchecked.
   */
  private RowAchitareRestanteBinding(@NonNull LinearLayout rootView,
      @NonNull Button cmdAchitIntegral, @NonNull Button cmdAchitPartial,
      @NonNull TextView detaliiLinie, @NonNull TextView titluLinie) {
    this.rootView = rootView;
    this.cmdAchitIntegral = cmdAchitIntegral;
    this.cmdAchitPartial = cmdAchitPartial;
    this.detaliiLinie = detaliiLinie;
    this.titluLinie = titluLinie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAchitareRestanteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAchitareRestanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the row root; addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_achitare_restante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAchitareRestanteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.cmdAchitIntegral;
      Button cmdAchitIntegral = ViewBindings.findChildViewById(rootView, id);
      if (cmdAchitIntegral == null) {
        break missingId;
      }

      id = R.id.cmdAchitPartial;
      Button cmdAchitPartial = ViewBindings.findChildViewById(rootView, id);
      if (cmdAchitPartial == null) {
        break missingId;
      }

      id = R.id.detaliiLinie;
      TextView detaliiLinie = ViewBindings.findChildViewById(rootView, id);
      if (detaliiLinie == null) {
        break missingId;
      }

      id = R.id.titluLinie;
      TextView titluLinie = ViewBindings.findChildViewById(rootView, id);
      if (titluLinie == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type,
      // and does so only after all four lookups succeed.
      return new RowAchitareRestanteBinding((LinearLayout) rootView, cmdAchitIntegral,
          cmdAchitPartial, detaliiLinie, titluLinie);
    }
    // Converts the failing id into its package:type/entry name; an id unknown to the resources
    // throws Resources.NotFoundException before the exception below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
