/*
 * Turns the popup_filtru_intrari_iesiri_persoane layout into one object with 16 typed views: two
 * buttons, a radio group with two radio buttons, three EditText fields, a TextView, a NumberPicker
 * and six LinearLayouts. inflate builds the tree and passes its root to bind. bind finds each view
 * by id in a fixed order and calls the private constructor only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id. The class sets no values, ranges or
 * listeners on these views, so callers configure them through the public fields.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Final with a private constructor, so bind is the only way to get an instance, and every instance
 * has all 16 views.
 */
public final class PopupFiltruIntrariIesiriPersoaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final LinearLayout datePickingLayout;

  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioIesiri;

  @NonNull
  public final RadioButton radioIntrari;

  @NonNull
  public final LinearLayout radiosLayout;

  @NonNull
  public final TextView standardLbl;

  @NonNull
  public final LinearLayout standardProdusLayout;

  @NonNull
  public final EditText standardText;

  @NonNull
  public final LinearLayout textBoxesLayout;

  @NonNull
  public final EditText txtNumePersoana;

  @NonNull
  public final EditText txtNumeSectie;

  /**
   * bind only locates this picker; its range and value are whatever the layout or a caller sets,
   * because this class never touches them.
   */
  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Stores each reference as given; it is reached only from bind after all 16 lookups succeed.
   */
  private PopupFiltruIntrariIesiriPersoaneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull Button cmdDinData, @NonNull Button cmdLaData,
      @NonNull LinearLayout datePickingLayout, @NonNull LinearLayout labelsContainer,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioIesiri,
      @NonNull RadioButton radioIntrari, @NonNull LinearLayout radiosLayout,
      @NonNull TextView standardLbl, @NonNull LinearLayout standardProdusLayout,
      @NonNull EditText standardText, @NonNull LinearLayout textBoxesLayout,
      @NonNull EditText txtNumePersoana, @NonNull EditText txtNumeSectie,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.datePickingLayout = datePickingLayout;
    this.labelsContainer = labelsContainer;
    this.radioGroup = radioGroup;
    this.radioIesiri = radioIesiri;
    this.radioIntrari = radioIntrari;
    this.radiosLayout = radiosLayout;
    this.standardLbl = standardLbl;
    this.standardProdusLayout = standardProdusLayout;
    this.standardText = standardText;
    this.textBoxesLayout = textBoxesLayout;
    this.txtNumePersoana = txtNumePersoana;
    this.txtNumeSectie = txtNumeSectie;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltruIntrariIesiriPersoaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltruIntrariIesiriPersoaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets LayoutInflater build layout params; attachToRoot stays false so the layout's own
    // root comes back instead of parent.
    View root = inflater.inflate(R.layout.popup_filtru_intrari_iesiri_persoane, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so if a view is missing, root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static PopupFiltruIntrariIesiriPersoaneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this order, and only the first failure is reported: with radio_iesiri and
      // yearPicker both absent, the message names radio_iesiri.
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      // The field names cmdDinData and cmdLaData differ from their ids cmdDin_data and cmdLa_data,
      // and the error message uses the resource entry name, so search the layout for the
      // underscored form.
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

      id = R.id.datePickingLayout;
      LinearLayout datePickingLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickingLayout == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // As with the buttons, radioIesiri and radioIntrari come from the underscored ids
      // radio_iesiri and radio_intrari.
      id = R.id.radio_iesiri;
      RadioButton radioIesiri = ViewBindings.findChildViewById(rootView, id);
      if (radioIesiri == null) {
        break missingId;
      }

      id = R.id.radio_intrari;
      RadioButton radioIntrari = ViewBindings.findChildViewById(rootView, id);
      if (radioIntrari == null) {
        break missingId;
      }

      id = R.id.radiosLayout;
      LinearLayout radiosLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiosLayout == null) {
        break missingId;
      }

      id = R.id.standardLbl;
      TextView standardLbl = ViewBindings.findChildViewById(rootView, id);
      if (standardLbl == null) {
        break missingId;
      }

      id = R.id.standardProdusLayout;
      LinearLayout standardProdusLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardProdusLayout == null) {
        break missingId;
      }

      id = R.id.standardText;
      EditText standardText = ViewBindings.findChildViewById(rootView, id);
      if (standardText == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      id = R.id.txtNumePersoana;
      EditText txtNumePersoana = ViewBindings.findChildViewById(rootView, id);
      if (txtNumePersoana == null) {
        break missingId;
      }

      id = R.id.txtNumeSectie;
      EditText txtNumeSectie = ViewBindings.findChildViewById(rootView, id);
      if (txtNumeSectie == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      // findChildViewById's result is cast to the variable's type, so a view with this id that is
      // not a NumberPicker fails here with ClassCastException, not with the message below.
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The root is cast only after all 16 lookups succeed, so a wrong root type never hides a
      // missing view.
      return new PopupFiltruIntrariIesiriPersoaneBinding((LinearLayout) rootView, WrapperLayout,
          cmdDinData, cmdLaData, datePickingLayout, labelsContainer, radioGroup, radioIesiri,
          radioIntrari, radiosLayout, standardLbl, standardProdusLayout, standardText,
          textBoxesLayout, txtNumePersoana, txtNumeSectie, yearPicker);
    }
    // getResourceName gives the full name, e.g. com.welsabex.gestselmobile:id/yearPicker, so the
    // message names the exact view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing, and a layout that lacks a
    // view fails where the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
