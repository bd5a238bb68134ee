/*
 * Collects the fourteen named views of the popup_adaug_ambalaj layout under a LinearLayout root:
 * two ConstraintLayouts, two RelativeLayouts, five Buttons and five TextViews. Both inflate
 * overloads create the tree and pass it to bind. bind resolves the ids one at a time in the order
 * the constructor expects and builds the binding only when all fourteen are found. Every field is
 * final and public, so the object is a fixed record of which view sits under each id.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupAdaugAmbalajBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ambalajeLayout;

  @NonNull
  public final Button btnMinusCant;

  @NonNull
  public final Button btnPlusCant;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  /**
   * Typed as TextView, so bind's cast accepts any TextView subclass under this id, Button
   * included.
   */
  @NonNull
  public final TextView cmdAmbalaje;

  @NonNull
  public final Button cmdRenunt;

  /**
   * btnMinusCant, btnPlusCant and numberDisplayerCant are found from rootView, not from this
   * layout, so binding does not depend on whether they sit inside it.
   */
  @NonNull
  public final ConstraintLayout counterUM1;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView lblAmbalaje;

  @NonNull
  public final TextView lblCantitate;

  /**
   * Typed as Button, so the view under this id must be a Button or a subclass; a plain TextView
   * there fails the cast in bind.
   */
  @NonNull
  public final Button numberDisplayerCant;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Stores fourteen already-checked views. Many parameters share a type, so a reordering here or
   * in bind's call still compiles but binds fields to the wrong views.
   */
  private PopupAdaugAmbalajBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ambalajeLayout, @NonNull Button btnMinusCant,
      @NonNull Button btnPlusCant, @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept,
      @NonNull TextView cmdAmbalaje, @NonNull Button cmdRenunt,
      @NonNull ConstraintLayout counterUM1, @NonNull RelativeLayout headerLayout,
      @NonNull TextView lblAmbalaje, @NonNull TextView lblCantitate,
      @NonNull Button numberDisplayerCant, @NonNull TextView titleLabel,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ambalajeLayout = ambalajeLayout;
    this.btnMinusCant = btnMinusCant;
    this.btnPlusCant = btnPlusCant;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdAmbalaje = cmdAmbalaje;
    this.cmdRenunt = cmdRenunt;
    this.counterUM1 = counterUM1;
    this.headerLayout = headerLayout;
    this.lblAmbalaje = lblAmbalaje;
    this.lblCantitate = lblCantitate;
    this.numberDisplayerCant = numberDisplayerCant;
    this.titleLabel = titleLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdaugAmbalajBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdaugAmbalajBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater hands back the layout root, not parent; the explicit
    // addView below attaches it only when requested, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.popup_adaug_ambalaj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdaugAmbalajBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow field order. With btnPlusCant and titleText both absent, id holds
      // R.id.btnPlusCant at the break, so the exception names btnPlusCant and the remaining eleven
      // lookups are skipped.
      id = R.id.ambalajeLayout;
      ConstraintLayout ambalajeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ambalajeLayout == null) {
        break missingId;
      }

      id = R.id.btnMinusCant;
      Button btnMinusCant = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusCant == null) {
        break missingId;
      }

      id = R.id.btnPlusCant;
      Button btnPlusCant = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusCant == null) {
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

      id = R.id.cmdAmbalaje;
      TextView cmdAmbalaje = ViewBindings.findChildViewById(rootView, id);
      if (cmdAmbalaje == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.counterUM1;
      ConstraintLayout counterUM1 = ViewBindings.findChildViewById(rootView, id);
      if (counterUM1 == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lblAmbalaje;
      TextView lblAmbalaje = ViewBindings.findChildViewById(rootView, id);
      if (lblAmbalaje == null) {
        break missingId;
      }

      id = R.id.lblCantitate;
      TextView lblCantitate = ViewBindings.findChildViewById(rootView, id);
      if (lblCantitate == null) {
        break missingId;
      }

      id = R.id.numberDisplayerCant;
      Button numberDisplayerCant = ViewBindings.findChildViewById(rootView, id);
      if (numberDisplayerCant == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast is unchecked; a root that is not a LinearLayout throws ClassCastException here,
      // after all fourteen lookups have passed.
      return new PopupAdaugAmbalajBinding((LinearLayout) rootView, ambalajeLayout, btnMinusCant,
          btnPlusCant, buttonLayout, cmdAccept, cmdAmbalaje, cmdRenunt, counterUM1, headerLayout,
          lblAmbalaje, lblCantitate, numberDisplayerCant, titleLabel, titleText);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName turns it
    // into a readable name and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
