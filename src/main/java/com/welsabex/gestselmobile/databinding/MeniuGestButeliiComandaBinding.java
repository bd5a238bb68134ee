/*
 * Gives typed access to the meniu_gest_butelii_comanda layout: a ConstraintLayout root with five
 * guidelines, a back image button, a select button, a header TextView, an image, a LinearLayout
 * container and an included logo layout. inflate builds the tree and defers to bind. bind resolves
 * the eleven children in a fixed order and wraps the included logo in its own
 * LogoWelsabexOrizontalBinding. It returns only when every child is found and otherwise throws,
 * naming the first view that is missing.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class MeniuGestButeliiComandaBinding implements ViewBinding {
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
  public final Button cmdSelectClient;

  @NonNull
  public final TextView header;

  /**
   * Holds the binding built for the child with R.id.id rather than the raw View, so the included
   * layout's inner views are reached through it.
   */
  @NonNull
  public final LogoWelsabexOrizontalBinding id;

  @NonNull
  public final ImageView imgLogin;

  /**
   * The LinearLayout found by R.id.layoutGrupe, exposed like every other field and checked
   * non-null by bind.
   */
  @NonNull
  public final LinearLayout layoutGrupe;

  /**
   * Reachable only from bind, after all eleven lookups have passed, so callers never see a partly
   * filled binding.
   */
  private MeniuGestButeliiComandaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonsDelimiter, @NonNull Guideline centerBottomHorizontal,
      @NonNull Guideline centerEndHorizontal, @NonNull Guideline centerStartHorizontal,
      @NonNull Guideline centerTopHorizontal, @NonNull ImageButton cmdBack,
      @NonNull Button cmdSelectClient, @NonNull TextView header,
      @NonNull LogoWelsabexOrizontalBinding id, @NonNull ImageView imgLogin,
      @NonNull LinearLayout layoutGrupe) {
    this.rootView = rootView;
    this.buttonsDelimiter = buttonsDelimiter;
    this.centerBottomHorizontal = centerBottomHorizontal;
    this.centerEndHorizontal = centerEndHorizontal;
    this.centerStartHorizontal = centerStartHorizontal;
    this.centerTopHorizontal = centerTopHorizontal;
    this.cmdBack = cmdBack;
    this.cmdSelectClient = cmdSelectClient;
    this.header = header;
    this.id = id;
    this.imgLogin = imgLogin;
    this.layoutGrupe = layoutGrupe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeniuGestButeliiComandaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeniuGestButeliiComandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout parameters from parent without
    // attaching it; attachment happens below only on request.
    View root = inflater.inflate(R.layout.meniu_gest_butelii_comanda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeniuGestButeliiComandaBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Because the checks are sequential, the reported id is the first absent one in this order; if
    // both header and layoutGrupe were missing, header would be named.
    missingId: {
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

      id = R.id.cmdSelectClient;
      Button cmdSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectClient == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.id;
      // The included layout is looked up as a generic View so a missing include breaks out like
      // any other child.
      View id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }
      // Errors from the included layout's own required children are raised inside this call rather
      // than through the missingId path.
      LogoWelsabexOrizontalBinding id__ = LogoWelsabexOrizontalBinding.bind(id_);

      id = R.id.imgLogin;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.layoutGrupe;
      LinearLayout layoutGrupe = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrupe == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of the wrong type throws
      // ClassCastException only after every child was found.
      return new MeniuGestButeliiComandaBinding((ConstraintLayout) rootView, buttonsDelimiter,
          centerBottomHorizontal, centerEndHorizontal, centerStartHorizontal, centerTopHorizontal,
          cmdBack, cmdSelectClient, header, id__, imgLogin, layoutGrupe);
    }
    // The numeric id left by the failing step is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
