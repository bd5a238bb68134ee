/*
 * Binds the select_produs_gest_butelii layout, exposing its guidelines, buttons, a RelativeLayout,
 * an ImageView and a nested binding for an included view as final fields. inflate creates the view
 * tree and passes the root to bind; bind can also be called on an existing root. bind searches for
 * each of the twelve IDs in turn, delegates the included view to
 * LogoWelsabexOrizontalBinding.bind, and builds the binding only if nothing is missing, otherwise
 * throwing NullPointerException with the missing ID's name.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class SelectProdusGestButeliiBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five Guidelines only position other views, but a missing one still makes bind throw.
   */
  @NonNull
  public final Guideline buttonsDelimiter;

  @NonNull
  public final Guideline centerBottomHorizontal;

  @NonNull
  public final Guideline centerEndHorizontal;

  @NonNull
  public final Guideline centerStartHorizontal;

  @NonNull
  public final Guideline centerTopHorizontal;

  @NonNull
  public final ImageButton cmdBack;

  /**
   * cmdSelectGaz and cmdTipTubSelectat are plain Buttons, unlike the ImageButton fields; the typed
   * assignment in bind throws ClassCastException if the layout uses a different class.
   */
  @NonNull
  public final Button cmdSelectGaz;

  @NonNull
  public final Button cmdTipTubSelectat;

  @NonNull
  public final ImageButton cmdVizDoc;

  @NonNull
  public final RelativeLayout coordonateLayout;

  /**
   * Built by LogoWelsabexOrizontalBinding.bind from the included container view, so the included
   * layout's views are reached through this object.
   */
  @NonNull
  public final LogoWelsabexOrizontalBinding id;

  @NonNull
  public final ImageView imgLogin;

  /**
   * Private, so instances exist only after bind has found every argument.
   */
  private SelectProdusGestButeliiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonsDelimiter, @NonNull Guideline centerBottomHorizontal,
      @NonNull Guideline centerEndHorizontal, @NonNull Guideline centerStartHorizontal,
      @NonNull Guideline centerTopHorizontal, @NonNull ImageButton cmdBack,
      @NonNull Button cmdSelectGaz, @NonNull Button cmdTipTubSelectat,
      @NonNull ImageButton cmdVizDoc, @NonNull RelativeLayout coordonateLayout,
      @NonNull LogoWelsabexOrizontalBinding id, @NonNull ImageView imgLogin) {
    this.rootView = rootView;
    this.buttonsDelimiter = buttonsDelimiter;
    this.centerBottomHorizontal = centerBottomHorizontal;
    this.centerEndHorizontal = centerEndHorizontal;
    this.centerStartHorizontal = centerStartHorizontal;
    this.centerTopHorizontal = centerTopHorizontal;
    this.cmdBack = cmdBack;
    this.cmdSelectGaz = cmdSelectGaz;
    this.cmdTipTubSelectat = cmdTipTubSelectat;
    this.cmdVizDoc = cmdVizDoc;
    this.coordonateLayout = coordonateLayout;
    this.id = id;
    this.imgLogin = imgLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectProdusGestButeliiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectProdusGestButeliiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while keeping the layout root as the
    // returned view.
    View root = inflater.inflate(R.layout.select_produs_gest_butelii, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectProdusGestButeliiBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the missing view's ID.
      id = R.id.buttonsDelimiter;
      Guideline buttonsDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (buttonsDelimiter == null) {
        break missingId;
      }

      id = R.id.centerBottomHorizontal;
      Guideline centerBottomHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (centerBottomHorizontal == null) {
        break missingId;
      }

      id = R.id.centerEndHorizontal;
      Guideline centerEndHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (centerEndHorizontal == null) {
        break missingId;
      }

      id = R.id.centerStartHorizontal;
      Guideline centerStartHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (centerStartHorizontal == null) {
        break missingId;
      }

      id = R.id.centerTopHorizontal;
      Guideline centerTopHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (centerTopHorizontal == null) {
        break missingId;
      }

      id = R.id.cmdBack;
      ImageButton cmdBack = ViewBindings.findChildViewById(rootView, id);
      if (cmdBack == null) {
        break missingId;
      }

      id = R.id.cmdSelectGaz;
      Button cmdSelectGaz = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectGaz == null) {
        break missingId;
      }

      id = R.id.cmdTipTubSelectat;
      Button cmdTipTubSelectat = ViewBindings.findChildViewById(rootView, id);
      if (cmdTipTubSelectat == null) {
        break missingId;
      }

      id = R.id.cmdVizDoc;
      ImageButton cmdVizDoc = ViewBindings.findChildViewById(rootView, id);
      if (cmdVizDoc == null) {
        break missingId;
      }

      id = R.id.coordonateLayout;
      RelativeLayout coordonateLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordonateLayout == null) {
        break missingId;
      }

      id = R.id.id;
      // Found as a plain View and named id_ so it does not clash with the int id used for error
      // reporting.
      View id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }
      // Called before imgLogin is looked up, so any failure it raises comes before a missing
      // imgLogin would be reported.
      LogoWelsabexOrizontalBinding binding_id = LogoWelsabexOrizontalBinding.bind(id_);

      id = R.id.imgLogin;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout fails the
      // cast here.
      return new SelectProdusGestButeliiBinding((ConstraintLayout) rootView, buttonsDelimiter,
          centerBottomHorizontal, centerEndHorizontal, centerStartHorizontal, centerTopHorizontal,
          cmdBack, cmdSelectGaz, cmdTipTubSelectat, cmdVizDoc, coordonateLayout, binding_id,
          imgLogin);
    }
    // For example, if cmdSelectGaz is absent, id stays R.id.cmdSelectGaz and its resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
