/*
 * Gives typed access to the views of the popup_discount layout: two radio buttons in a radio
 * group, two EditTexts, several display TextViews, two ImageViews, the cmdAccept and cmdRenunt
 * buttons and the ConstraintLayouts that group them. The inflate overloads inflate the layout and
 * hand it to bind. bind resolves twenty-eight child IDs, takes the root itself as
 * parentLayoutPopup, and only then calls the private constructor. If any lookup returns null, bind
 * throws a NullPointerException naming that ID. All fields are final, so each instance is tied to
 * one inflated tree.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupDiscountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to ConstraintLayout twice, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final LinearLayout controls;

  /**
   * delimiter1 and delimiter2 are typed as plain View, so a view of any class with these IDs
   * satisfies bind.
   */
  @NonNull
  public final View delimiter1;

  @NonNull
  public final View delimiter2;

  @NonNull
  public final TextView descCalc;

  @NonNull
  public final ImageView imgCalculator;

  @NonNull
  public final ImageView imgCalculator1;

  @NonNull
  public final ConstraintLayout layProcent;

  @NonNull
  public final ConstraintLayout layRadio;

  @NonNull
  public final ConstraintLayout layValoareDiscount;

  @NonNull
  public final ConstraintLayout layValori;

  @NonNull
  public final ConstraintLayout layValori1;

  @NonNull
  public final TextView lblProcentDiscount;

  @NonNull
  public final TextView lblValFin;

  @NonNull
  public final TextView lblValInit;

  @NonNull
  public final TextView lblValoareDiscount;

  /**
   * Holds the same object as rootView. bind takes it from the root directly and never searches for
   * it, so it can never be the ID reported as missing.
   */
  @NonNull
  public final ConstraintLayout parentLayoutPopup;

  /**
   * Bound from the resource ID radio_FTVA. The field name drops the underscore, as radioTVA does
   * for radio_TVA.
   */
  @NonNull
  public final RadioButton radioFTVA;

  @NonNull
  public final RadioGroup radioGroupDisc;

  @NonNull
  public final RadioButton radioTVA;

  /**
   * Typed as TextView, so the layout element with ID space must be a TextView or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final TextView space;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView titluHeader;

  /**
   * Only txtProcentDiscount and txtValoareDiscount are EditText. txtValInit and txtValFin below
   * are plain TextViews, so code using this binding cannot treat those two as editable fields.
   */
  @NonNull
  public final EditText txtProcentDiscount;

  @NonNull
  public final TextView txtValFin;

  @NonNull
  public final TextView txtValInit;

  @NonNull
  public final EditText txtValoareDiscount;

  /**
   * Private and called only from bind, after all twenty-nine views are resolved. The argument
   * order must match the field list, or views end up under the wrong names.
   */
  private PopupDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
      @NonNull LinearLayout controls, @NonNull View delimiter1, @NonNull View delimiter2,
      @NonNull TextView descCalc, @NonNull ImageView imgCalculator,
      @NonNull ImageView imgCalculator1, @NonNull ConstraintLayout layProcent,
      @NonNull ConstraintLayout layRadio, @NonNull ConstraintLayout layValoareDiscount,
      @NonNull ConstraintLayout layValori, @NonNull ConstraintLayout layValori1,
      @NonNull TextView lblProcentDiscount, @NonNull TextView lblValFin,
      @NonNull TextView lblValInit, @NonNull TextView lblValoareDiscount,
      @NonNull ConstraintLayout parentLayoutPopup, @NonNull RadioButton radioFTVA,
      @NonNull RadioGroup radioGroupDisc, @NonNull RadioButton radioTVA, @NonNull TextView space,
      @NonNull LinearLayout tableHeader, @NonNull TextView titluHeader,
      @NonNull EditText txtProcentDiscount, @NonNull TextView txtValFin,
      @NonNull TextView txtValInit, @NonNull EditText txtValoareDiscount) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.controls = controls;
    this.delimiter1 = delimiter1;
    this.delimiter2 = delimiter2;
    this.descCalc = descCalc;
    this.imgCalculator = imgCalculator;
    this.imgCalculator1 = imgCalculator1;
    this.layProcent = layProcent;
    this.layRadio = layRadio;
    this.layValoareDiscount = layValoareDiscount;
    this.layValori = layValori;
    this.layValori1 = layValori1;
    this.lblProcentDiscount = lblProcentDiscount;
    this.lblValFin = lblValFin;
    this.lblValInit = lblValInit;
    this.lblValoareDiscount = lblValoareDiscount;
    this.parentLayoutPopup = parentLayoutPopup;
    this.radioFTVA = radioFTVA;
    this.radioGroupDisc = radioGroupDisc;
    this.radioTVA = radioTVA;
    this.space = space;
    this.tableHeader = tableHeader;
    this.titluHeader = titluHeader;
    this.txtProcentDiscount = txtProcentDiscount;
    this.txtValFin = txtValFin;
    this.txtValInit = txtValInit;
    this.txtValoareDiscount = txtValoareDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the root carries no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that root is the layout's own ConstraintLayout. It is
    // attached afterwards only on request, and attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.popup_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDiscountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that was not found.
    // The first missing view in this order is the one reported.
    missingId: {
      id = R.id.buttonLayout;
      // The generic lookup result is cast to the declared type at this assignment. An element with
      // a matching ID but an incompatible class throws ClassCastException rather than taking the
      // missing-view path.
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.delimiter1;
      View delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.delimiter2;
      View delimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.descCalc;
      TextView descCalc = ViewBindings.findChildViewById(rootView, id);
      if (descCalc == null) {
        break missingId;
      }

      id = R.id.imgCalculator;
      ImageView imgCalculator = ViewBindings.findChildViewById(rootView, id);
      if (imgCalculator == null) {
        break missingId;
      }

      id = R.id.imgCalculator1;
      ImageView imgCalculator1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCalculator1 == null) {
        break missingId;
      }

      id = R.id.layProcent;
      ConstraintLayout layProcent = ViewBindings.findChildViewById(rootView, id);
      if (layProcent == null) {
        break missingId;
      }

      id = R.id.layRadio;
      ConstraintLayout layRadio = ViewBindings.findChildViewById(rootView, id);
      if (layRadio == null) {
        break missingId;
      }

      id = R.id.layValoareDiscount;
      ConstraintLayout layValoareDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layValoareDiscount == null) {
        break missingId;
      }

      id = R.id.layValori;
      ConstraintLayout layValori = ViewBindings.findChildViewById(rootView, id);
      if (layValori == null) {
        break missingId;
      }

      id = R.id.layValori1;
      ConstraintLayout layValori1 = ViewBindings.findChildViewById(rootView, id);
      if (layValori1 == null) {
        break missingId;
      }

      id = R.id.lblProcentDiscount;
      TextView lblProcentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblProcentDiscount == null) {
        break missingId;
      }

      id = R.id.lblValFin;
      TextView lblValFin = ViewBindings.findChildViewById(rootView, id);
      if (lblValFin == null) {
        break missingId;
      }

      id = R.id.lblValInit;
      TextView lblValInit = ViewBindings.findChildViewById(rootView, id);
      if (lblValInit == null) {
        break missingId;
      }

      id = R.id.lblValoareDiscount;
      TextView lblValoareDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblValoareDiscount == null) {
        break missingId;
      }

      // The root view is used directly rather than looked up, which makes parentLayoutPopup and
      // getRoot() the same object.
      ConstraintLayout parentLayoutPopup = (ConstraintLayout) rootView;

      id = R.id.radio_FTVA;
      RadioButton radioFTVA = ViewBindings.findChildViewById(rootView, id);
      if (radioFTVA == null) {
        break missingId;
      }

      id = R.id.radioGroupDisc;
      RadioGroup radioGroupDisc = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDisc == null) {
        break missingId;
      }

      id = R.id.radio_TVA;
      RadioButton radioTVA = ViewBindings.findChildViewById(rootView, id);
      if (radioTVA == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tableHeader;
      LinearLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.titluHeader;
      TextView titluHeader = ViewBindings.findChildViewById(rootView, id);
      if (titluHeader == null) {
        break missingId;
      }

      id = R.id.txtProcentDiscount;
      EditText txtProcentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtProcentDiscount == null) {
        break missingId;
      }

      id = R.id.txtValFin;
      TextView txtValFin = ViewBindings.findChildViewById(rootView, id);
      if (txtValFin == null) {
        break missingId;
      }

      id = R.id.txtValInit;
      TextView txtValInit = ViewBindings.findChildViewById(rootView, id);
      if (txtValInit == null) {
        break missingId;
      }

      id = R.id.txtValoareDiscount;
      EditText txtValoareDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtValoareDiscount == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed.
      return new PopupDiscountBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept,
          cmdRenunt, controls, delimiter1, delimiter2, descCalc, imgCalculator, imgCalculator1,
          layProcent, layRadio, layValoareDiscount, layValori, layValori1, lblProcentDiscount,
          lblValFin, lblValInit, lblValoareDiscount, parentLayoutPopup, radioFTVA, radioGroupDisc,
          radioTVA, space, tableHeader, titluHeader, txtProcentDiscount, txtValFin, txtValInit,
          txtValoareDiscount);
    }
    // The message carries the full resource name. For example, a layout lacking radioGroupDisc
    // produces one ending in ":id/radioGroupDisc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
