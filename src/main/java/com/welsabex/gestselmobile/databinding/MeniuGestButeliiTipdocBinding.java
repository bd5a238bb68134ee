/*
 * Binds the meniu_gest_butelii_tipdoc layout to typed fields: a ConstraintLayout root with five
 * guidelines, a back image button, seven command buttons, an image and an included logo layout.
 * Each inflate overload creates the views and returns through bind. bind looks up all fifteen
 * children in declaration order and wraps the logo include, found by R.id.logo_orizontal, in its
 * own LogoWelsabexOrizontalBinding. A binding is returned only when every child exists; otherwise
 * a NullPointerException names the first absent view.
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

public final class MeniuGestButeliiTipdocBinding implements ViewBinding {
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
  public final Button cmdCustodie;

  @NonNull
  public final Button cmdDocNefinalizate;

  @NonNull
  public final Button cmdFisaClient;

  @NonNull
  public final Button cmdReceptie;

  @NonNull
  public final Button cmdSelectClient;

  @NonNull
  public final Button cmdValidareReceptieSofer;

  @NonNull
  public final Button cmdVanzare;

  @NonNull
  public final ImageView imgLogin;

  /**
   * Holds the nested binding for the included view with R.id.logo_orizontal, not the View itself;
   * the field name drops the underscore form of the resource id.
   */
  @NonNull
  public final LogoWelsabexOrizontalBinding logoOrizontal;

  /**
   * Private, used only by bind once all fifteen lookups have succeeded, so every field is
   * guaranteed non-null.
   */
  private MeniuGestButeliiTipdocBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonsDelimiter, @NonNull Guideline centerBottomHorizontal,
      @NonNull Guideline centerEndHorizontal, @NonNull Guideline centerStartHorizontal,
      @NonNull Guideline centerTopHorizontal, @NonNull ImageButton cmdBack,
      @NonNull Button cmdCustodie, @NonNull Button cmdDocNefinalizate, @NonNull Button cmdFisaClient,
      @NonNull Button cmdReceptie, @NonNull Button cmdSelectClient,
      @NonNull Button cmdValidareReceptieSofer, @NonNull Button cmdVanzare,
      @NonNull ImageView imgLogin, @NonNull LogoWelsabexOrizontalBinding logoOrizontal) {
    this.rootView = rootView;
    this.buttonsDelimiter = buttonsDelimiter;
    this.centerBottomHorizontal = centerBottomHorizontal;
    this.centerEndHorizontal = centerEndHorizontal;
    this.centerStartHorizontal = centerStartHorizontal;
    this.centerTopHorizontal = centerTopHorizontal;
    this.cmdBack = cmdBack;
    this.cmdCustodie = cmdCustodie;
    this.cmdDocNefinalizate = cmdDocNefinalizate;
    this.cmdFisaClient = cmdFisaClient;
    this.cmdReceptie = cmdReceptie;
    this.cmdSelectClient = cmdSelectClient;
    this.cmdValidareReceptieSofer = cmdValidareReceptieSofer;
    this.cmdVanzare = cmdVanzare;
    this.imgLogin = imgLogin;
    this.logoOrizontal = logoOrizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeniuGestButeliiTipdocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeniuGestButeliiTipdocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters while false defers attachment, so the root is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.meniu_gest_butelii_tipdoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeniuGestButeliiTipdocBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // The order of these checks decides which view the error names; with cmdReceptie and
    // cmdVanzare both absent, the message reports cmdReceptie because it is checked first.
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

      id = R.id.cmdCustodie;
      Button cmdCustodie = ViewBindings.findChildViewById(rootView, id);
      if (cmdCustodie == null) {
        break missingId;
      }

      id = R.id.cmdDocNefinalizate;
      Button cmdDocNefinalizate = ViewBindings.findChildViewById(rootView, id);
      if (cmdDocNefinalizate == null) {
        break missingId;
      }

      id = R.id.cmdFisaClient;
      Button cmdFisaClient = ViewBindings.findChildViewById(rootView, id);
      if (cmdFisaClient == null) {
        break missingId;
      }

      id = R.id.cmdReceptie;
      Button cmdReceptie = ViewBindings.findChildViewById(rootView, id);
      if (cmdReceptie == null) {
        break missingId;
      }

      // The select button shares its resource id name with the same button in other layouts, but
      // here it is looked up only within this root's descendants.
      id = R.id.cmdSelectClient;
      Button cmdSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectClient == null) {
        break missingId;
      }

      id = R.id.cmdValidareReceptieSofer;
      Button cmdValidareReceptieSofer = ViewBindings.findChildViewById(rootView, id);
      if (cmdValidareReceptieSofer == null) {
        break missingId;
      }

      id = R.id.cmdVanzare;
      Button cmdVanzare = ViewBindings.findChildViewById(rootView, id);
      if (cmdVanzare == null) {
        break missingId;
      }

      id = R.id.imgLogin;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.logo_orizontal;
      // The include is checked as a plain View first, so its absence uses the same break and error
      // path as the buttons above.
      View logoOrizontal = ViewBindings.findChildViewById(rootView, id);
      if (logoOrizontal == null) {
        break missingId;
      }
      // Any failure among the logo layout's own required children is thrown from this call and
      // bypasses the missingId message below.
      LogoWelsabexOrizontalBinding logoOrizontal_ = LogoWelsabexOrizontalBinding.bind(logoOrizontal);

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after all children were found.
      return new MeniuGestButeliiTipdocBinding((ConstraintLayout) rootView, buttonsDelimiter,
          centerBottomHorizontal, centerEndHorizontal, centerStartHorizontal, centerTopHorizontal,
          cmdBack, cmdCustodie, cmdDocNefinalizate, cmdFisaClient, cmdReceptie, cmdSelectClient,
          cmdValidareReceptieSofer, cmdVanzare, imgLogin, logoOrizontal_);
    }
    // id still holds the value set just before the failed lookup, for example R.id.logo_orizontal
    // when the include is the only absent view, and getResourceName turns it into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
