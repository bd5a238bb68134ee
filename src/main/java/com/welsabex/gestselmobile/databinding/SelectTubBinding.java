/*
 * Holds typed references to the views of the select_tub layout, so callers reach them as fields
 * instead of looking them up by id. A caller gets an instance in one of two ways: inflate builds
 * the layout and hands its root to bind, or bind is called directly on a root that is already
 * inflated. bind looks up each required child in a fixed order and passes them to the private
 * constructor only if every one is found. Every field is final, so a binding keeps pointing at the
 * views it was built from for as long as it lives.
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

/**
 * None of the public fields can be null, because bind throws instead of building an instance when
 * any lookup fails.
 */
public final class SelectTubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final Button cmdSelectGaz;

  @NonNull
  public final ImageButton cmdVizDoc;

  @NonNull
  public final RelativeLayout coordonateLayout;

  /**
   * Wraps the view found under R.id.id in its own binding, so the views inside it are reached
   * through this field rather than as direct fields here.
   */
  @NonNull
  public final LogoWelsabexOrizontalBinding id;

  @NonNull
  public final ImageView imgLogin;

  /**
   * The constructor is private, so bind is the only way to get an instance, and its argument order
   * must match the call at the end of bind.
   */
  private SelectTubBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline buttonsDelimiter,
      @NonNull Guideline centerBottomHorizontal, @NonNull Guideline centerEndHorizontal,
      @NonNull Guideline centerStartHorizontal, @NonNull Guideline centerTopHorizontal,
      @NonNull ImageButton cmdBack, @NonNull Button cmdSelectGaz, @NonNull ImageButton cmdVizDoc,
      @NonNull RelativeLayout coordonateLayout, @NonNull LogoWelsabexOrizontalBinding id,
      @NonNull ImageView imgLogin) {
    this.rootView = rootView;
    this.buttonsDelimiter = buttonsDelimiter;
    this.centerBottomHorizontal = centerBottomHorizontal;
    this.centerEndHorizontal = centerEndHorizontal;
    this.centerStartHorizontal = centerStartHorizontal;
    this.centerTopHorizontal = centerTopHorizontal;
    this.cmdBack = cmdBack;
    this.cmdSelectGaz = cmdSelectGaz;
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
  public static SelectTubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters and attaching happens afterwards through addView. When attachToParent is true,
   * parent must be non-null or parent.addView throws NullPointerException.
   */
  @NonNull
  public static SelectTubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_tub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTubBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a failure the code below
    // the block can name exactly that view.
    int id;
    // Each failed lookup breaks out of this labelled block. The block ends in a return, so the
    // code after it runs only after a break. Lookups go top to bottom, so if both cmdBack and
    // imgLogin are absent, only cmdBack is reported.
    missingId: {
      id = R.id.buttonsDelimiter;
      // findChildViewById searches below rootView, not rootView itself. If the view with this id
      // is not a Guideline, the assignment throws ClassCastException rather than yielding null.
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
      // The local int already uses the name id, so the found view and its binding are called id_
      // and binding_id; the field named id receives binding_id through the constructor.
      View id_;
      id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }
      LogoWelsabexOrizontalBinding binding_id = LogoWelsabexOrizontalBinding.bind(id_);

      id = R.id.imgLogin;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new SelectTubBinding((ConstraintLayout) rootView, buttonsDelimiter,
          centerBottomHorizontal, centerEndHorizontal, centerStartHorizontal, centerTopHorizontal,
          cmdBack, cmdSelectGaz, cmdVizDoc, coordonateLayout, binding_id, imgLogin);
    }
    // getResourceName gives a name of the form package:id/cmdBack, which points the message at the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
