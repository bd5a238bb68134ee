/*
 * Maps the popup_livrari layout, whose root is a LinearLayout, onto fourteen final public fields
 * typed as the matching widgets. The inflate overloads create the tree and pass its root to bind.
 * bind may also be given a tree that was inflated elsewhere. bind checks the required ids in turn
 * and creates the binding only after all fourteen are found. A missing view makes it throw
 * NullPointerException naming that view's id, so a layout edit that removes or renames an id fails
 * at binding time, not later at first use.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupLivrariBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Keeps the capital letter of its layout id, unlike the other fields.
   */
  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final EditText adresaText;

  @NonNull
  public final LinearLayout checkBoxesLayout;

  /**
   * Bound from the id cmdDin_data, so a text search for cmdDinData will not find it in the layout
   * file; cmdLaData likewise comes from cmdLa_data.
   */
  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final LinearLayout datePickingLayout;

  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final CheckBox livrate;

  @NonNull
  public final CheckBox nelivrate;

  @NonNull
  public final EditText numeClientText;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final EditText telefonText;

  @NonNull
  public final LinearLayout textBoxesLayout;

  private PopupLivrariBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout WrapperLayout,
      @NonNull EditText adresaText, @NonNull LinearLayout checkBoxesLayout,
      @NonNull Button cmdDinData, @NonNull Button cmdLaData,
      @NonNull LinearLayout datePickingLayout, @NonNull LinearLayout labelsContainer,
      @NonNull CheckBox livrate, @NonNull CheckBox nelivrate, @NonNull EditText numeClientText,
      @NonNull Spinner spinner, @NonNull LinearLayout spinnerLayout, @NonNull EditText telefonText,
      @NonNull LinearLayout textBoxesLayout) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.adresaText = adresaText;
    this.checkBoxesLayout = checkBoxesLayout;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.datePickingLayout = datePickingLayout;
    this.labelsContainer = labelsContainer;
    this.livrate = livrate;
    this.nelivrate = nelivrate;
    this.numeClientText = numeClientText;
    this.spinner = spinner;
    this.spinnerLayout = spinnerLayout;
    this.telefonText = telefonText;
    this.textBoxesLayout = textBoxesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLivrariBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLivrariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that inflate returns the layout root, not the parent, and
    // bind always sees the root.
    View root = inflater.inflate(R.layout.popup_livrari, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLivrariBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.adresaText;
      EditText adresaText = ViewBindings.findChildViewById(rootView, id);
      if (adresaText == null) {
        break missingId;
      }

      id = R.id.checkBoxesLayout;
      LinearLayout checkBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxesLayout == null) {
        break missingId;
      }

      // The id differs from the field name, so when this lookup fails the message shows
      // cmdDin_data, not cmdDinData.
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

      id = R.id.livrate;
      CheckBox livrate = ViewBindings.findChildViewById(rootView, id);
      if (livrate == null) {
        break missingId;
      }

      id = R.id.nelivrate;
      CheckBox nelivrate = ViewBindings.findChildViewById(rootView, id);
      if (nelivrate == null) {
        break missingId;
      }

      id = R.id.numeClientText;
      EditText numeClientText = ViewBindings.findChildViewById(rootView, id);
      if (numeClientText == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.telefonText;
      EditText telefonText = ViewBindings.findChildViewById(rootView, id);
      if (telefonText == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type passed to bind
      // throws ClassCastException.
      return new PopupLivrariBinding((LinearLayout) rootView, WrapperLayout, adresaText,
          checkBoxesLayout, cmdDinData, cmdLaData, datePickingLayout, labelsContainer, livrate,
          nelivrate, numeClientText, spinner, spinnerLayout, telefonText, textBoxesLayout);
    }
    // id holds whichever lookup failed first. For example, if spinner and telefonText are both
    // absent, spinner is checked first, so the message names only spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
