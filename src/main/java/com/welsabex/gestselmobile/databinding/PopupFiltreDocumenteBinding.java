/*
 * Inflates or wraps the popup_filtre_documente layout and exposes 24 of its child views as typed
 * final fields, plus its ConstraintLayout root through getRoot. Both inflate methods end in bind,
 * and bind is the only path to the private constructor. bind looks up every required child by id:
 * when all are found it builds an instance, and otherwise it throws naming the first missing id.
 * An instance only holds references to views that already exist, so the views keep whatever state
 * the user gives them.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupFiltreDocumenteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the view it was given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout WrapperLayout;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  /**
   * Bound from the layout id cmdDin_data, and cmdLaData likewise comes from cmdLa_data. The field
   * names drop the underscore, so searching the layout for cmdDinData finds nothing.
   */
  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdReset;

  @NonNull
  public final ConstraintLayout datePickingLayout;

  /**
   * Typed as plain View, so the layout may declare any view class under delimiter1 and delimiter4.
   */
  @NonNull
  public final View delimiter1;

  @NonNull
  public final View delimiter4;

  @NonNull
  public final ConstraintLayout layoutNumarDocument;

  @NonNull
  public final ConstraintLayout layoutPartener;

  @NonNull
  public final ConstraintLayout layoutTipDocument;

  @NonNull
  public final TextView lblDenParten;

  @NonNull
  public final TextView lblDinData;

  @NonNull
  public final TextView lblLaData;

  @NonNull
  public final TextView lblNumarDocument;

  @NonNull
  public final TextView lblTipDocument;

  @NonNull
  public final ScrollView scrollFiltre;

  /**
   * Bound as TextView, so whatever the layout puts under space and space0 must be a TextView or
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView space;

  @NonNull
  public final TextView space0;

  @NonNull
  public final EditText txtNumarDocument;

  @NonNull
  public final EditText txtPartCrean;

  @NonNull
  public final EditText txtTipDocument;

  /**
   * Private, so instances come only from bind after every view has been found non-null; the
   * constructor only stores the references and checks nothing itself.
   */
  private PopupFiltreDocumenteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout WrapperLayout, @NonNull RelativeLayout buttonLayout,
      @NonNull Button cmdAccept, @NonNull Button cmdDinData, @NonNull Button cmdLaData,
      @NonNull Button cmdRenunt, @NonNull Button cmdReset,
      @NonNull ConstraintLayout datePickingLayout, @NonNull View delimiter1,
      @NonNull View delimiter4, @NonNull ConstraintLayout layoutNumarDocument,
      @NonNull ConstraintLayout layoutPartener, @NonNull ConstraintLayout layoutTipDocument,
      @NonNull TextView lblDenParten, @NonNull TextView lblDinData, @NonNull TextView lblLaData,
      @NonNull TextView lblNumarDocument, @NonNull TextView lblTipDocument,
      @NonNull ScrollView scrollFiltre, @NonNull TextView space, @NonNull TextView space0,
      @NonNull EditText txtNumarDocument, @NonNull EditText txtPartCrean,
      @NonNull EditText txtTipDocument) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.cmdRenunt = cmdRenunt;
    this.cmdReset = cmdReset;
    this.datePickingLayout = datePickingLayout;
    this.delimiter1 = delimiter1;
    this.delimiter4 = delimiter4;
    this.layoutNumarDocument = layoutNumarDocument;
    this.layoutPartener = layoutPartener;
    this.layoutTipDocument = layoutTipDocument;
    this.lblDenParten = lblDenParten;
    this.lblDinData = lblDinData;
    this.lblLaData = lblLaData;
    this.lblNumarDocument = lblNumarDocument;
    this.lblTipDocument = lblTipDocument;
    this.scrollFiltre = scrollFiltre;
    this.space = space;
    this.space0 = space0;
    this.txtNumarDocument = txtNumarDocument;
    this.txtPartCrean = txtPartCrean;
    this.txtTipDocument = txtTipDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which for the inflate methods is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static PopupFiltreDocumenteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no parent to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltreDocumenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the returned view is the layout root
    // itself rather than the parent. A non-null parent still supplies layout parameters, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.popup_filtre_documente, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltreDocumenteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that failed, and
    // only falling out of the block reaches the throw.
    missingId: {
      id = R.id.WrapperLayout;
      // findChildViewById searches below rootView and returns null when the id is absent; the
      // result is cast to the declared type at this assignment.
      ConstraintLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdDin_data;
      Button cmdDinData = ViewBindings.findChildViewById(rootView, id);
      if (cmdDinData == null) {
        break missingId;
      }

      id = R.id.cmdLa_data;
      Button cmdLaData = ViewBindings.findChildViewById(rootView, id);
      if (cmdLaData == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdReset;
      Button cmdReset = ViewBindings.findChildViewById(rootView, id);
      if (cmdReset == null) {
        break missingId;
      }

      id = R.id.datePickingLayout;
      ConstraintLayout datePickingLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickingLayout == null) {
        break missingId;
      }

      id = R.id.delimiter1;
      View delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.delimiter4;
      View delimiter4 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter4 == null) {
        break missingId;
      }

      id = R.id.layoutNumarDocument;
      ConstraintLayout layoutNumarDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumarDocument == null) {
        break missingId;
      }

      id = R.id.layoutPartener;
      ConstraintLayout layoutPartener = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartener == null) {
        break missingId;
      }

      id = R.id.layoutTipDocument;
      ConstraintLayout layoutTipDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipDocument == null) {
        break missingId;
      }

      id = R.id.lblDenParten;
      TextView lblDenParten = ViewBindings.findChildViewById(rootView, id);
      if (lblDenParten == null) {
        break missingId;
      }

      id = R.id.lblDinData;
      TextView lblDinData = ViewBindings.findChildViewById(rootView, id);
      if (lblDinData == null) {
        break missingId;
      }

      id = R.id.lblLaData;
      TextView lblLaData = ViewBindings.findChildViewById(rootView, id);
      if (lblLaData == null) {
        break missingId;
      }

      id = R.id.lblNumarDocument;
      TextView lblNumarDocument = ViewBindings.findChildViewById(rootView, id);
      if (lblNumarDocument == null) {
        break missingId;
      }

      id = R.id.lblTipDocument;
      TextView lblTipDocument = ViewBindings.findChildViewById(rootView, id);
      if (lblTipDocument == null) {
        break missingId;
      }

      id = R.id.scrollFiltre;
      ScrollView scrollFiltre = ViewBindings.findChildViewById(rootView, id);
      if (scrollFiltre == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space0;
      TextView space0 = ViewBindings.findChildViewById(rootView, id);
      if (space0 == null) {
        break missingId;
      }

      id = R.id.txtNumarDocument;
      EditText txtNumarDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtNumarDocument == null) {
        break missingId;
      }

      id = R.id.txtPartCrean;
      EditText txtPartCrean = ViewBindings.findChildViewById(rootView, id);
      if (txtPartCrean == null) {
        break missingId;
      }

      id = R.id.txtTipDocument;
      EditText txtTipDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtTipDocument == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. rootView must itself be a ConstraintLayout, or
      // this cast throws a ClassCastException.
      return new PopupFiltreDocumenteBinding((ConstraintLayout) rootView, WrapperLayout,
          buttonLayout, cmdAccept, cmdDinData, cmdLaData, cmdRenunt, cmdReset, datePickingLayout,
          delimiter1, delimiter4, layoutNumarDocument, layoutPartener, layoutTipDocument,
          lblDenParten, lblDinData, lblLaData, lblNumarDocument, lblTipDocument, scrollFiltre,
          space, space0, txtNumarDocument, txtPartCrean, txtTipDocument);
    }
    // Lookups run in declaration order, so only the first absent view is reported. For example, if
    // txtPartCrean were the only one missing, id would be R.id.txtPartCrean and the message would
    // end with its full resource name, of the form package:id/txtPartCrean.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a more specific exception, so
    // callers that want to catch the failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
