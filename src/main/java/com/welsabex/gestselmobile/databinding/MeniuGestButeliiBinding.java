/*
 * Maps the meniu_gest_butelii layout onto final fields: a ConstraintLayout root with five
 * guidelines, four buttons, a back image button, an image and an included logo layout. The inflate
 * overloads only create the view tree; bind does the work. It looks up the twelve children one at
 * a time and builds the included logo's own binding through LogoWelsabexOrizontalBinding.bind. It
 * returns only after every lookup succeeds and otherwise throws, naming the first absent view.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class MeniuGestButeliiBinding implements ViewBinding {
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
  public final Button cmdAddImbuteliere;

  @NonNull
  public final ImageButton cmdBack;

  @NonNull
  public final Button cmdIntrariIesiri;

  @NonNull
  public final Button cmdPlasareComanda;

  @NonNull
  public final Button cmdStoc;

  /**
   * Holds the nested binding built from the child with R.id.id, not that View itself, so the
   * logo's inner views are reached through this object.
   */
  @NonNull
  public final LogoWelsabexOrizontalBinding id;

  @NonNull
  public final ImageView imgLogin;

  /**
   * Private and called only at the end of bind, so every field is filled and none is null.
   */
  private MeniuGestButeliiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonsDelimiter, @NonNull Guideline centerBottomHorizontal,
      @NonNull Guideline centerEndHorizontal, @NonNull Guideline centerStartHorizontal,
      @NonNull Guideline centerTopHorizontal, @NonNull Button cmdAddImbuteliere,
      @NonNull ImageButton cmdBack, @NonNull Button cmdIntrariIesiri,
      @NonNull Button cmdPlasareComanda, @NonNull Button cmdStoc,
      @NonNull LogoWelsabexOrizontalBinding id, @NonNull ImageView imgLogin) {
    this.rootView = rootView;
    this.buttonsDelimiter = buttonsDelimiter;
    this.centerBottomHorizontal = centerBottomHorizontal;
    this.centerEndHorizontal = centerEndHorizontal;
    this.centerStartHorizontal = centerStartHorizontal;
    this.centerTopHorizontal = centerTopHorizontal;
    this.cmdAddImbuteliere = cmdAddImbuteliere;
    this.cmdBack = cmdBack;
    this.cmdIntrariIesiri = cmdIntrariIesiri;
    this.cmdPlasareComanda = cmdPlasareComanda;
    this.cmdStoc = cmdStoc;
    this.id = id;
    this.imgLogin = imgLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeniuGestButeliiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeniuGestButeliiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters while false defers attachment; the view is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.meniu_gest_butelii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeniuGestButeliiBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Lookups run in this fixed order, so when several views are absent the exception names the
    // earliest in the sequence, for example buttonsDelimiter rather than cmdStoc.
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

      id = R.id.cmdAddImbuteliere;
      Button cmdAddImbuteliere = ViewBindings.findChildViewById(rootView, id);
      if (cmdAddImbuteliere == null) {
        break missingId;
      }

      id = R.id.cmdBack;
      ImageButton cmdBack = ViewBindings.findChildViewById(rootView, id);
      if (cmdBack == null) {
        break missingId;
      }

      id = R.id.cmdIntrariIesiri;
      Button cmdIntrariIesiri = ViewBindings.findChildViewById(rootView, id);
      if (cmdIntrariIesiri == null) {
        break missingId;
      }

      id = R.id.cmdPlasareComanda;
      Button cmdPlasareComanda = ViewBindings.findChildViewById(rootView, id);
      if (cmdPlasareComanda == null) {
        break missingId;
      }

      id = R.id.cmdStoc;
      Button cmdStoc = ViewBindings.findChildViewById(rootView, id);
      if (cmdStoc == null) {
        break missingId;
      }

      id = R.id.id;
      // The included layout is found first as a plain View, so its absence can take the same break
      // path as the other children before it is wrapped.
      View id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }
      // Failures inside the included layout's own children come from this call, not from the
      // missingId path below.
      LogoWelsabexOrizontalBinding id__ = LogoWelsabexOrizontalBinding.bind(id_);

      id = R.id.imgLogin;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a root of another
      // type fails with ClassCastException here.
      return new MeniuGestButeliiBinding((ConstraintLayout) rootView, buttonsDelimiter,
          centerBottomHorizontal, centerEndHorizontal, centerStartHorizontal, centerTopHorizontal,
          cmdAddImbuteliere, cmdBack, cmdIntrariIesiri, cmdPlasareComanda, cmdStoc, id__, imgLogin);
    }
    // id keeps the value from the step that broke out, for example R.id.imgLogin if only that view
    // were absent, and it is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
