/*
 * Binds the popup_filtre_rlz_pos layout to one object that exposes nineteen child views as final
 * fields. These are three CheckBoxes, four Buttons, seven TextViews, two LinearLayouts, a nested
 * ConstraintLayout and two plain Views. inflate builds the view tree from resources and passes its
 * root to bind, and bind can also be called alone on a tree that already exists. bind resolves
 * each view before the private constructor runs, so an instance has either every view or none at
 * all. getRoot returns the top ConstraintLayout.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupFiltreRlzPosBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, unlike the LinearLayout roots of the sibling popups, so
   * getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkCard;

  @NonNull
  public final CheckBox chkNumerar;

  @NonNull
  public final CheckBox chkTichete;

  /**
   * Filled from the layout id cmdDin_data, not from an id spelled like the field. The same holds
   * for cmdLaData and cmdLa_data, so a search for the field name in the layout will not find
   * either one.
   */
  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final Button cmdStergSelSubunitate;

  @NonNull
  public final LinearLayout containerAfisDoar;

  @NonNull
  public final LinearLayout containerSubunitate;

  @NonNull
  public final ConstraintLayout datePickingLayout;

  /**
   * Typed as a plain View, so only the View API is available on it. The same holds for delimiter3.
   */
  @NonNull
  public final View delimiter2;

  @NonNull
  public final View delimiter3;

  @NonNull
  public final TextView lblAfisDoar;

  @NonNull
  public final TextView lblCard;

  @NonNull
  public final TextView lblDinData;

  @NonNull
  public final TextView lblLaData;

  @NonNull
  public final TextView lblNumerar;

  @NonNull
  public final TextView lblSubunitate;

  @NonNull
  public final TextView lblTichete;

  /**
   * Although the name starts with txt, the field is typed as Button, so code must treat it as a
   * Button and not as an EditText.
   */
  @NonNull
  public final Button txtSubunitate;

  /**
   * Private, and reached only from bind once all nineteen lookups have succeeded, so every
   * assigned field is non-null.
   */
  private PopupFiltreRlzPosBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkCard,
      @NonNull CheckBox chkNumerar, @NonNull CheckBox chkTichete, @NonNull Button cmdDinData,
      @NonNull Button cmdLaData, @NonNull Button cmdStergSelSubunitate,
      @NonNull LinearLayout containerAfisDoar, @NonNull LinearLayout containerSubunitate,
      @NonNull ConstraintLayout datePickingLayout, @NonNull View delimiter2,
      @NonNull View delimiter3, @NonNull TextView lblAfisDoar, @NonNull TextView lblCard,
      @NonNull TextView lblDinData, @NonNull TextView lblLaData, @NonNull TextView lblNumerar,
      @NonNull TextView lblSubunitate, @NonNull TextView lblTichete,
      @NonNull Button txtSubunitate) {
    this.rootView = rootView;
    this.chkCard = chkCard;
    this.chkNumerar = chkNumerar;
    this.chkTichete = chkTichete;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.cmdStergSelSubunitate = cmdStergSelSubunitate;
    this.containerAfisDoar = containerAfisDoar;
    this.containerSubunitate = containerSubunitate;
    this.datePickingLayout = datePickingLayout;
    this.delimiter2 = delimiter2;
    this.delimiter3 = delimiter3;
    this.lblAfisDoar = lblAfisDoar;
    this.lblCard = lblCard;
    this.lblDinData = lblDinData;
    this.lblLaData = lblLaData;
    this.lblNumerar = lblNumerar;
    this.lblSubunitate = lblSubunitate;
    this.lblTichete = lblTichete;
    this.txtSubunitate = txtSubunitate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltreRlzPosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached, and no parent is used to resolve its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltreRlzPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root, which bind needs, while
    // parent still supplies layout params. The manual addView that follows attaches the root only
    // when asked, and it requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.popup_filtre_rlz_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltreRlzPosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups go in this fixed order, and the first null ends the block with id still naming
      // that view. If chkCard is present but chkNumerar is missing, the error names chkNumerar,
      // and cmdDin_data and every view after it are never looked up.
      id = R.id.chkCard;
      CheckBox chkCard = ViewBindings.findChildViewById(rootView, id);
      if (chkCard == null) {
        break missingId;
      }

      id = R.id.chkNumerar;
      CheckBox chkNumerar = ViewBindings.findChildViewById(rootView, id);
      if (chkNumerar == null) {
        break missingId;
      }

      id = R.id.chkTichete;
      CheckBox chkTichete = ViewBindings.findChildViewById(rootView, id);
      if (chkTichete == null) {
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

      id = R.id.cmdStergSelSubunitate;
      Button cmdStergSelSubunitate = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelSubunitate == null) {
        break missingId;
      }

      id = R.id.containerAfisDoar;
      LinearLayout containerAfisDoar = ViewBindings.findChildViewById(rootView, id);
      if (containerAfisDoar == null) {
        break missingId;
      }

      id = R.id.containerSubunitate;
      LinearLayout containerSubunitate = ViewBindings.findChildViewById(rootView, id);
      if (containerSubunitate == null) {
        break missingId;
      }

      id = R.id.datePickingLayout;
      // The lookup searches below rootView, so a ConstraintLayout nested inside the root
      // ConstraintLayout is found the same way as any leaf widget.
      ConstraintLayout datePickingLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickingLayout == null) {
        break missingId;
      }

      id = R.id.delimiter2;
      View delimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.delimiter3;
      View delimiter3 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter3 == null) {
        break missingId;
      }

      id = R.id.lblAfisDoar;
      TextView lblAfisDoar = ViewBindings.findChildViewById(rootView, id);
      if (lblAfisDoar == null) {
        break missingId;
      }

      id = R.id.lblCard;
      TextView lblCard = ViewBindings.findChildViewById(rootView, id);
      if (lblCard == null) {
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

      id = R.id.lblNumerar;
      TextView lblNumerar = ViewBindings.findChildViewById(rootView, id);
      if (lblNumerar == null) {
        break missingId;
      }

      id = R.id.lblSubunitate;
      TextView lblSubunitate = ViewBindings.findChildViewById(rootView, id);
      if (lblSubunitate == null) {
        break missingId;
      }

      id = R.id.lblTichete;
      TextView lblTichete = ViewBindings.findChildViewById(rootView, id);
      if (lblTichete == null) {
        break missingId;
      }

      id = R.id.txtSubunitate;
      Button txtSubunitate = ViewBindings.findChildViewById(rootView, id);
      if (txtSubunitate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of any other type
      // throws ClassCastException after all the children were found.
      return new PopupFiltreRlzPosBinding((ConstraintLayout) rootView, chkCard, chkNumerar,
          chkTichete, cmdDinData, cmdLaData, cmdStergSelSubunitate, containerAfisDoar,
          containerSubunitate, datePickingLayout, delimiter2, delimiter3, lblAfisDoar, lblCard,
          lblDinData, lblLaData, lblNumerar, lblSubunitate, lblTichete, txtSubunitate);
    }
    // The resource name of the failed id goes into the message. The id is kept in the same
    // variable the lookups used, so it points at the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
