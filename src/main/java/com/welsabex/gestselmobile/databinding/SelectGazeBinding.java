/*
 * Binds the select_gaze layout to typed fields: guidelines, image and text buttons, a
 * RelativeLayout, an ImageView and a nested binding for an included view. The inflate methods
 * build the layout and call bind on the new root, or a caller can call bind on a root it already
 * has. bind resolves twelve IDs in field order and builds the object only when every one is found.
 * For the included view it first finds the container by ID and then hands it to
 * LogoWelsabexOrizontalBinding.bind. getRoot returns the ConstraintLayout given to bind.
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

public final class SelectGazeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout positioning helpers with no visible content, yet bind treats
   * them as required like any other view.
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

  /**
   * cmdSelectClient is a plain Button while the other three cmd fields are ImageButtons; if the
   * layout changes a widget's class, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton cmdBack;

  @NonNull
  public final ImageButton cmdDocumentFinal;

  @NonNull
  public final Button cmdSelectClient;

  @NonNull
  public final ImageButton cmdVizDoc;

  @NonNull
  public final RelativeLayout coordonateLayout;

  /**
   * Created by LogoWelsabexOrizontalBinding.bind on the included view; its inner views are
   * reached through this object.
   */
  @NonNull
  public final LogoWelsabexOrizontalBinding id;

  @NonNull
  public final ImageView imgLogin;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private SelectGazeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline buttonsDelimiter,
      @NonNull Guideline centerBottomHorizontal, @NonNull Guideline centerEndHorizontal,
      @NonNull Guideline centerStartHorizontal, @NonNull Guideline centerTopHorizontal,
      @NonNull ImageButton cmdBack, @NonNull ImageButton cmdDocumentFinal,
      @NonNull Button cmdSelectClient, @NonNull ImageButton cmdVizDoc,
      @NonNull RelativeLayout coordonateLayout, @NonNull LogoWelsabexOrizontalBinding id,
      @NonNull ImageView imgLogin) {
    this.rootView = rootView;
    this.buttonsDelimiter = buttonsDelimiter;
    this.centerBottomHorizontal = centerBottomHorizontal;
    this.centerEndHorizontal = centerEndHorizontal;
    this.centerStartHorizontal = centerStartHorizontal;
    this.centerTopHorizontal = centerTopHorizontal;
    this.cmdBack = cmdBack;
    this.cmdDocumentFinal = cmdDocumentFinal;
    this.cmdSelectClient = cmdSelectClient;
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
  public static SelectGazeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root has no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGazeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is this layout's root,
    // which bind requires.
    View root = inflater.inflate(R.layout.select_gaze, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGazeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Each lookup assigns id first so that, after any break, id names the view that was not
      // found.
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

      id = R.id.cmdDocumentFinal;
      ImageButton cmdDocumentFinal = ViewBindings.findChildViewById(rootView, id);
      if (cmdDocumentFinal == null) {
        break missingId;
      }

      id = R.id.cmdSelectClient;
      Button cmdSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectClient == null) {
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
      // Named id_ so the found View does not clash with the int id used for error reporting.
      View id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }
      // The included container, not rootView, is passed here, and this runs before imgLogin is
      // looked up, so any failure it raises comes first.
      LogoWelsabexOrizontalBinding binding_id = LogoWelsabexOrizontalBinding.bind(id_);

      id = R.id.imgLogin;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new SelectGazeBinding((ConstraintLayout) rootView, buttonsDelimiter,
          centerBottomHorizontal, centerEndHorizontal, centerStartHorizontal, centerTopHorizontal,
          cmdBack, cmdDocumentFinal, cmdSelectClient, cmdVizDoc, coordonateLayout, binding_id,
          imgLogin);
    }
    // If, for example, cmdBack is absent, id still holds R.id.cmdBack because the later
    // assignments never ran, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
