/*
 * Binds the activity_main_new layout to typed, non-null references for its buttons, images,
 * labels, guidelines and the FrameLayout tranzition. It follows the same inflate-then-bind path as
 * the activity_main binding, but over seventeen child views. inflate builds the tree from
 * R.layout.activity_main_new and passes its root to bind, which resolves every ID in turn and
 * builds the holder only when all of them resolve. getRoot exposes the ConstraintLayout root for
 * use as a content view. Every field is required, so removing or renaming any of these IDs in the
 * layout makes bind throw rather than return a partial binding.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Holds seventeen child views plus the root. The seven Guideline fields are required views like
 * the rest, so each must carry an ID in the layout for bind to succeed.
 */
public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cmdConfigurari;

  @NonNull
  public final ImageButton cmdExit;

  @NonNull
  public final Button cmdOfflineRecoltare;

  @NonNull
  public final Button cmdSelUser;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guidelineLogoBottom;

  @NonNull
  public final Guideline guidelineLogoTop;

  @NonNull
  public final ImageView imgFundal;

  @NonNull
  public final ImageView imgFundal2;

  @NonNull
  public final ImageView imgNumeFirma;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblVersiunea;

  @NonNull
  public final Guideline middleLogoGuideline;

  @NonNull
  public final Guideline topLogoGuideline;

  @NonNull
  public final FrameLayout tranzition;

  /**
   * The argument order must match the order used in bind. Several arguments share a type (seven
   * Guidelines, three ImageViews), so a swap would still compile but bind views to the wrong
   * fields.
   */
  private ActivityMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cmdConfigurari, @NonNull ImageButton cmdExit,
      @NonNull Button cmdOfflineRecoltare, @NonNull Button cmdSelUser,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guidelineLogoBottom, @NonNull Guideline guidelineLogoTop,
      @NonNull ImageView imgFundal, @NonNull ImageView imgFundal2,
      @NonNull ImageView imgNumeFirma, @NonNull TextView lblInfo, @NonNull TextView lblVersiunea,
      @NonNull Guideline middleLogoGuideline, @NonNull Guideline topLogoGuideline,
      @NonNull FrameLayout tranzition) {
    this.rootView = rootView;
    this.cmdConfigurari = cmdConfigurari;
    this.cmdExit = cmdExit;
    this.cmdOfflineRecoltare = cmdOfflineRecoltare;
    this.cmdSelUser = cmdSelUser;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guidelineLogoBottom = guidelineLogoBottom;
    this.guidelineLogoTop = guidelineLogoTop;
    this.imgFundal = imgFundal;
    this.imgFundal2 = imgFundal2;
    this.imgNumeFirma = imgNumeFirma;
    this.lblInfo = lblInfo;
    this.lblVersiunea = lblVersiunea;
    this.middleLogoGuideline = middleLogoGuideline;
    this.topLogoGuideline = topLogoGuideline;
    this.tranzition = tranzition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // then casts to ConstraintLayout. Attaching happens by hand afterwards, so a true
    // attachToParent with a null parent fails at addView; callers must supply both together.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so on a break it holds the ID of the first view not
    // found. For example, if imgFundal2 is absent, id equals R.id.imgFundal2 and the lookups after
    // it never run.
    missingId: {
      id = R.id.cmdConfigurari;
      ImageButton cmdConfigurari = ViewBindings.findChildViewById(rootView, id);
      if (cmdConfigurari == null) {
        break missingId;
      }

      id = R.id.cmdExit;
      ImageButton cmdExit = ViewBindings.findChildViewById(rootView, id);
      if (cmdExit == null) {
        break missingId;
      }

      id = R.id.cmdOfflineRecoltare;
      Button cmdOfflineRecoltare = ViewBindings.findChildViewById(rootView, id);
      if (cmdOfflineRecoltare == null) {
        break missingId;
      }

      id = R.id.cmdSelUser;
      Button cmdSelUser = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelUser == null) {
        break missingId;
      }

      // Guidelines are looked up the same way as visible views, so they need IDs and must sit
      // under rootView.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guidelineLogoBottom;
      Guideline guidelineLogoBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoBottom == null) {
        break missingId;
      }

      id = R.id.guidelineLogoTop;
      Guideline guidelineLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoTop == null) {
        break missingId;
      }

      id = R.id.imgFundal;
      ImageView imgFundal = ViewBindings.findChildViewById(rootView, id);
      if (imgFundal == null) {
        break missingId;
      }

      id = R.id.imgFundal2;
      ImageView imgFundal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFundal2 == null) {
        break missingId;
      }

      id = R.id.imgNumeFirma;
      ImageView imgNumeFirma = ViewBindings.findChildViewById(rootView, id);
      if (imgNumeFirma == null) {
        break missingId;
      }

      id = R.id.lblInfo;
      TextView lblInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo == null) {
        break missingId;
      }

      id = R.id.lblVersiunea;
      TextView lblVersiunea = ViewBindings.findChildViewById(rootView, id);
      if (lblVersiunea == null) {
        break missingId;
      }

      id = R.id.middleLogoGuideline;
      Guideline middleLogoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleLogoGuideline == null) {
        break missingId;
      }

      id = R.id.topLogoGuideline;
      Guideline topLogoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topLogoGuideline == null) {
        break missingId;
      }

      id = R.id.tranzition;
      FrameLayout tranzition = ViewBindings.findChildViewById(rootView, id);
      if (tranzition == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMainNewBinding((ConstraintLayout) rootView, cmdConfigurari, cmdExit,
          cmdOfflineRecoltare, cmdSelUser, guideline1, guideline2, guideline3, guidelineLogoBottom,
          guidelineLogoTop, imgFundal, imgFundal2, imgNumeFirma, lblInfo, lblVersiunea,
          middleLogoGuideline, topLogoGuideline, tranzition);
    }
    // A missing view surfaces as a NullPointerException whose message carries the full resource
    // name, e.g. "com.welsabex.gestselmobile:id/tranzition".
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId does not clash with the block label of the same name, because Java keeps
    // labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
