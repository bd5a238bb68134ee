/*
 * Gives typed access to the act_procese_verbale layout: a scroll view, a container with a label, a
 * radio group holding two radio buttons, and a button area with cmdContinuare, all under a
 * ConstraintLayout root. Either inflate overload builds the tree and passes the root to bind. bind
 * looks up eight ids in field order; it returns an instance whose final fields never change, or
 * throws a NullPointerException naming the first id it could not find. Callers read the radio
 * buttons' state and attach listeners through the fields of the returned instance.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ActProceseVerbaleBinding implements ViewBinding {
  /**
   * Root handed to bind, cast to ConstraintLayout after every lookup succeeds; a different root
   * type throws a ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdContinuare;

  @NonNull
  public final LinearLayout containerTipDoc;

  @NonNull
  public final TextView lblTipDoc;

  @NonNull
  public final RadioGroup radioGroupTipProces;

  /**
   * radioPrimApartament and radioPrimCasa are found through ids spelled radio_prim_apartament and
   * radio_prim_casa, so the field names do not match the id names one to one.
   */
  @NonNull
  public final RadioButton radioPrimApartament;

  @NonNull
  public final RadioButton radioPrimCasa;

  @NonNull
  public final ScrollView scrollView;

  private ActProceseVerbaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdContinuare,
      @NonNull LinearLayout containerTipDoc, @NonNull TextView lblTipDoc,
      @NonNull RadioGroup radioGroupTipProces, @NonNull RadioButton radioPrimApartament,
      @NonNull RadioButton radioPrimCasa, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdContinuare = cmdContinuare;
    this.containerTipDoc = containerTipDoc;
    this.lblTipDoc = lblTipDoc;
    this.radioGroupTipProces = radioGroupTipProces;
    this.radioPrimApartament = radioPrimApartament;
    this.radioPrimCasa = radioPrimCasa;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProceseVerbaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProceseVerbaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.act_procese_verbale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProceseVerbaleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdContinuare;
      Button cmdContinuare = ViewBindings.findChildViewById(rootView, id);
      if (cmdContinuare == null) {
        break missingId;
      }

      id = R.id.containerTipDoc;
      LinearLayout containerTipDoc = ViewBindings.findChildViewById(rootView, id);
      if (containerTipDoc == null) {
        break missingId;
      }

      id = R.id.lblTipDoc;
      TextView lblTipDoc = ViewBindings.findChildViewById(rootView, id);
      if (lblTipDoc == null) {
        break missingId;
      }

      id = R.id.radioGroupTipProces;
      RadioGroup radioGroupTipProces = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTipProces == null) {
        break missingId;
      }

      // If this view is missing, the error message shows the underscored id name
      // radio_prim_apartament, not the field name.
      id = R.id.radio_prim_apartament;
      RadioButton radioPrimApartament = ViewBindings.findChildViewById(rootView, id);
      if (radioPrimApartament == null) {
        break missingId;
      }

      id = R.id.radio_prim_casa;
      RadioButton radioPrimCasa = ViewBindings.findChildViewById(rootView, id);
      if (radioPrimCasa == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ActProceseVerbaleBinding((ConstraintLayout) rootView, buttonLayout, cmdContinuare,
          containerTipDoc, lblTipDoc, radioGroupTipProces, radioPrimApartament, radioPrimCasa,
          scrollView);
    }
    // getResourceName gives the package:type/entry form of the id that broke out. Since lookups
    // stop at the first miss, a layout lacking both radio buttons reports only
    // radio_prim_apartament.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
