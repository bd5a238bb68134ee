/*
 * Binds the document_inserter_gest_butelii layout to 24 typed child views and its ConstraintLayout
 * root. inflate builds the tree and passes the root to bind. bind resolves each child ID in a
 * fixed sequence and stops at the first one that is absent. Only when all are present does it call
 * the private constructor, which fills the final fields that callers then use as direct view
 * references. Guidelines and nested containers are required just like the interactive widgets, so
 * removing any of them from the layout makes bind throw.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Exposes the bound children as public final fields, so callers reach views by field name and the
 * references cannot be swapped after construction.
 */
public final class DocumentInserterGestButeliiBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot; holds the same view that bind cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMinusCant;

  @NonNull
  public final Button btnPlusCant;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing, yet bind still treats it as
   * required, like every other field.
   */
  @NonNull
  public final Guideline centerBottomHorizontal;

  @NonNull
  public final Guideline centerEndHorizontal;

  @NonNull
  public final Guideline centerStartHorizontal;

  @NonNull
  public final Button cmdAnulare;

  /**
   * Typed ImageButton, unlike the Button fields. In the framework ImageButton extends ImageView
   * rather than Button, so changing the widget kind in the layout also requires changing this
   * type.
   */
  @NonNull
  public final ImageButton cmdBack;

  @NonNull
  public final Button cmdFinalizare;

  @NonNull
  public final ImageButton cmdObservatii;

  @NonNull
  public final Button cmdPlus;

  @NonNull
  public final Button cmdProdusSelectat;

  @NonNull
  public final Button cmdSelectGaz;

  @NonNull
  public final Button cmdSplitSeriaprod;

  @NonNull
  public final Button cmdTipTubSelectat;

  /**
   * bind's search covers the whole subtree under the root, so views placed inside this container
   * are found by the same lookups as top-level ones.
   */
  @NonNull
  public final ConstraintLayout containerCantitate;

  @NonNull
  public final ConstraintLayout containerSeriaprod;

  @NonNull
  public final ImageView imgLogin;

  @NonNull
  public final TextView lblCantitate;

  @NonNull
  public final Guideline leftTableBottom;

  @NonNull
  public final Guideline leftTableTop;

  @NonNull
  public final ListView listaProduseDocument;

  /**
   * An EditText, so its content can change from user input as well as from code; the TextView
   * fields here are typed for display.
   */
  @NonNull
  public final EditText numberDisplayerCant;

  @NonNull
  public final TextView titluTabelComanda;

  @NonNull
  public final EditText txtSeriaprod;

  /**
   * Receives the root and 24 children in bind's lookup order. Because it is private, every
   * instance has passed bind's null checks, and each argument is a view found in the tree.
   */
  private DocumentInserterGestButeliiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMinusCant, @NonNull Button btnPlusCant,
      @NonNull Guideline centerBottomHorizontal, @NonNull Guideline centerEndHorizontal,
      @NonNull Guideline centerStartHorizontal, @NonNull Button cmdAnulare,
      @NonNull ImageButton cmdBack, @NonNull Button cmdFinalizare,
      @NonNull ImageButton cmdObservatii, @NonNull Button cmdPlus, @NonNull Button cmdProdusSelectat,
      @NonNull Button cmdSelectGaz, @NonNull Button cmdSplitSeriaprod,
      @NonNull Button cmdTipTubSelectat, @NonNull ConstraintLayout containerCantitate,
      @NonNull ConstraintLayout containerSeriaprod, @NonNull ImageView imgLogin,
      @NonNull TextView lblCantitate, @NonNull Guideline leftTableBottom,
      @NonNull Guideline leftTableTop, @NonNull ListView listaProduseDocument,
      @NonNull EditText numberDisplayerCant, @NonNull TextView titluTabelComanda,
      @NonNull EditText txtSeriaprod) {
    this.rootView = rootView;
    this.btnMinusCant = btnMinusCant;
    this.btnPlusCant = btnPlusCant;
    this.centerBottomHorizontal = centerBottomHorizontal;
    this.centerEndHorizontal = centerEndHorizontal;
    this.centerStartHorizontal = centerStartHorizontal;
    this.cmdAnulare = cmdAnulare;
    this.cmdBack = cmdBack;
    this.cmdFinalizare = cmdFinalizare;
    this.cmdObservatii = cmdObservatii;
    this.cmdPlus = cmdPlus;
    this.cmdProdusSelectat = cmdProdusSelectat;
    this.cmdSelectGaz = cmdSelectGaz;
    this.cmdSplitSeriaprod = cmdSplitSeriaprod;
    this.cmdTipTubSelectat = cmdTipTubSelectat;
    this.containerCantitate = containerCantitate;
    this.containerSeriaprod = containerSeriaprod;
    this.imgLogin = imgLogin;
    this.lblCantitate = lblCantitate;
    this.leftTableBottom = leftTableBottom;
    this.leftTableTop = leftTableTop;
    this.listaProduseDocument = listaProduseDocument;
    this.numberDisplayerCant = numberDisplayerCant;
    this.titluTabelComanda = titluTabelComanda;
    this.txtSeriaprod = txtSeriaprod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view itself. This is what a caller adds to a container or passes to
    // setContentView after inflate without attaching.
    return rootView;
  }

  @NonNull
  public static DocumentInserterGestButeliiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller places getRoot() in a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentInserterGestButeliiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach at inflation: LayoutInflater would then return the parent instead of the
    // layout's root, which bind requires. The parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.document_inserter_gest_butelii, parent, false);
    // When attachToParent is true, parent must not be null, or this branch throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentInserterGestButeliiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and each one stores its ID in id first. A null result breaks
    // straight to the code after the block with id still naming that view. For example, if cmdBack
    // is absent, the six earlier lookups succeed, the seventh breaks, and the exception names
    // cmdBack.
    missingId: {
      id = R.id.btnMinusCant;
      // The target type comes from this assignment. A view with this ID that is not a Button
      // throws ClassCastException here instead of taking the missing-ID path, and the same holds
      // for every lookup below.
      Button btnMinusCant = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusCant == null) {
        break missingId;
      }

      id = R.id.btnPlusCant;
      Button btnPlusCant = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusCant == null) {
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

      id = R.id.cmdAnulare;
      Button cmdAnulare = ViewBindings.findChildViewById(rootView, id);
      if (cmdAnulare == null) {
        break missingId;
      }

      id = R.id.cmdBack;
      // Must resolve to an ImageButton; a plain Button with this ID fails the implicit cast even
      // though it is not null.
      ImageButton cmdBack = ViewBindings.findChildViewById(rootView, id);
      if (cmdBack == null) {
        break missingId;
      }

      id = R.id.cmdFinalizare;
      Button cmdFinalizare = ViewBindings.findChildViewById(rootView, id);
      if (cmdFinalizare == null) {
        break missingId;
      }

      id = R.id.cmdObservatii;
      ImageButton cmdObservatii = ViewBindings.findChildViewById(rootView, id);
      if (cmdObservatii == null) {
        break missingId;
      }

      id = R.id.cmdPlus;
      Button cmdPlus = ViewBindings.findChildViewById(rootView, id);
      if (cmdPlus == null) {
        break missingId;
      }

      id = R.id.cmdProdusSelectat;
      Button cmdProdusSelectat = ViewBindings.findChildViewById(rootView, id);
      if (cmdProdusSelectat == null) {
        break missingId;
      }

      id = R.id.cmdSelectGaz;
      Button cmdSelectGaz = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectGaz == null) {
        break missingId;
      }

      id = R.id.cmdSplitSeriaprod;
      Button cmdSplitSeriaprod = ViewBindings.findChildViewById(rootView, id);
      if (cmdSplitSeriaprod == null) {
        break missingId;
      }

      id = R.id.cmdTipTubSelectat;
      Button cmdTipTubSelectat = ViewBindings.findChildViewById(rootView, id);
      if (cmdTipTubSelectat == null) {
        break missingId;
      }

      id = R.id.containerCantitate;
      ConstraintLayout containerCantitate = ViewBindings.findChildViewById(rootView, id);
      if (containerCantitate == null) {
        break missingId;
      }

      id = R.id.containerSeriaprod;
      ConstraintLayout containerSeriaprod = ViewBindings.findChildViewById(rootView, id);
      if (containerSeriaprod == null) {
        break missingId;
      }

      id = R.id.imgLogin;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.lblCantitate;
      TextView lblCantitate = ViewBindings.findChildViewById(rootView, id);
      if (lblCantitate == null) {
        break missingId;
      }

      id = R.id.leftTableBottom;
      Guideline leftTableBottom = ViewBindings.findChildViewById(rootView, id);
      if (leftTableBottom == null) {
        break missingId;
      }

      id = R.id.leftTableTop;
      Guideline leftTableTop = ViewBindings.findChildViewById(rootView, id);
      if (leftTableTop == null) {
        break missingId;
      }

      id = R.id.listaProduseDocument;
      ListView listaProduseDocument = ViewBindings.findChildViewById(rootView, id);
      if (listaProduseDocument == null) {
        break missingId;
      }

      id = R.id.numberDisplayerCant;
      EditText numberDisplayerCant = ViewBindings.findChildViewById(rootView, id);
      if (numberDisplayerCant == null) {
        break missingId;
      }

      id = R.id.titluTabelComanda;
      TextView titluTabelComanda = ViewBindings.findChildViewById(rootView, id);
      if (titluTabelComanda == null) {
        break missingId;
      }

      id = R.id.txtSeriaprod;
      EditText txtSeriaprod = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriaprod == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned a view. The root cast then requires a
      // ConstraintLayout and throws ClassCastException for any other root class.
      return new DocumentInserterGestButeliiBinding((ConstraintLayout) rootView, btnMinusCant,
          btnPlusCant, centerBottomHorizontal, centerEndHorizontal, centerStartHorizontal,
          cmdAnulare, cmdBack, cmdFinalizare, cmdObservatii, cmdPlus, cmdProdusSelectat,
          cmdSelectGaz, cmdSplitSeriaprod, cmdTipTubSelectat, containerCantitate,
          containerSeriaprod, imgLogin, lblCantitate, leftTableBottom, leftTableTop,
          listaProduseDocument, numberDisplayerCant, titluTabelComanda, txtSeriaprod);
    }
    // Runs only after a break. getResourceName converts the failing numeric ID into its
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
