/*
 * Binds the widgets of the popup_selectie_perioada_grafic layout: two buttons cmdDinData and
 * cmdLaData, twelve RadioButton fields, a RadioGroup, a ConstraintLayout named labelsContainer and
 * three LinearLayout containers. Callers inflate through one of the two inflate methods, which
 * pass the new root to bind, or call bind on an existing root. bind checks eighteen ids in a fixed
 * sequence and builds the binding only when every lookup returns a view. Otherwise it throws a
 * NullPointerException with the first missing view's resource name, so every public field of a
 * returned object is non-null.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSelectiePerioadaGraficBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id R.id.WrapperLayout, kept with the capital first letter of that id.
   */
  @NonNull
  public final LinearLayout WrapperLayout;

  /**
   * Comes from the id cmdDin_data, and cmdLaData comes from cmdLa_data. Changing either id in the
   * layout makes bind throw until the lookup matches.
   */
  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final LinearLayout datePickingLayout;

  /**
   * Typed as the androidx ConstraintLayout, so the layout must use that class for this id, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout labelsContainer;

  @NonNull
  public final RadioButton radioA;

  @NonNull
  public final RadioButton radioAc;

  @NonNull
  public final RadioButton radioAp;

  @NonNull
  public final RadioButton radioAt;

  /**
   * Held as a RadioGroup, so callers can query or change the checked button through it.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioI;

  @NonNull
  public final RadioButton radioLc;

  @NonNull
  public final RadioButton radioLt;

  @NonNull
  public final RadioButton radioSc;

  @NonNull
  public final RadioButton radioSt;

  @NonNull
  public final RadioButton radioU12l;

  @NonNull
  public final RadioButton radioU30z;

  @NonNull
  public final RadioButton radioU7z;

  /**
   * Declared last and looked up last, so it is the final check before the constructor runs.
   */
  @NonNull
  public final LinearLayout textBoxesLayout;

  /**
   * Private, with twenty parameters filled only by bind once every lookup has succeeded. The
   * constructor does no checking of its own.
   */
  private PopupSelectiePerioadaGraficBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull Button cmdDinData, @NonNull Button cmdLaData,
      @NonNull LinearLayout datePickingLayout, @NonNull ConstraintLayout labelsContainer,
      @NonNull RadioButton radioA, @NonNull RadioButton radioAc, @NonNull RadioButton radioAp,
      @NonNull RadioButton radioAt, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioI,
      @NonNull RadioButton radioLc, @NonNull RadioButton radioLt, @NonNull RadioButton radioSc,
      @NonNull RadioButton radioSt, @NonNull RadioButton radioU12l, @NonNull RadioButton radioU30z,
      @NonNull RadioButton radioU7z, @NonNull LinearLayout textBoxesLayout) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.datePickingLayout = datePickingLayout;
    this.labelsContainer = labelsContainer;
    this.radioA = radioA;
    this.radioAc = radioAc;
    this.radioAp = radioAp;
    this.radioAt = radioAt;
    this.radioGroup = radioGroup;
    this.radioI = radioI;
    this.radioLc = radioLc;
    this.radioLt = radioLt;
    this.radioSc = radioSc;
    this.radioSt = radioSt;
    this.radioU12l = radioU12l;
    this.radioU30z = radioU30z;
    this.radioU7z = radioU7z;
    this.textBoxesLayout = textBoxesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectiePerioadaGraficBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent is used for layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectiePerioadaGraficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building layout parameters, and attaching waits for addView.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_selectie_perioada_grafic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectiePerioadaGraficBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup. A null result breaks out of the block with id
    // still naming that view, and later lookups are skipped.
    missingId: {
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      // The id spelling, with its underscore, differs from the field name cmdDinData. The message
      // on failure shows the id spelling.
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
      ConstraintLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.radio_a;
      RadioButton radioA = ViewBindings.findChildViewById(rootView, id);
      if (radioA == null) {
        break missingId;
      }

      id = R.id.radio_ac;
      RadioButton radioAc = ViewBindings.findChildViewById(rootView, id);
      if (radioAc == null) {
        break missingId;
      }

      id = R.id.radio_ap;
      RadioButton radioAp = ViewBindings.findChildViewById(rootView, id);
      if (radioAp == null) {
        break missingId;
      }

      id = R.id.radio_at;
      RadioButton radioAt = ViewBindings.findChildViewById(rootView, id);
      if (radioAt == null) {
        break missingId;
      }

      // radioGroup is checked between radio_at and radio_i, in field declaration order. So if both
      // radioGroup and radio_i are missing, radioGroup is the one reported.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_i;
      RadioButton radioI = ViewBindings.findChildViewById(rootView, id);
      if (radioI == null) {
        break missingId;
      }

      id = R.id.radio_lc;
      RadioButton radioLc = ViewBindings.findChildViewById(rootView, id);
      if (radioLc == null) {
        break missingId;
      }

      id = R.id.radio_lt;
      RadioButton radioLt = ViewBindings.findChildViewById(rootView, id);
      if (radioLt == null) {
        break missingId;
      }

      id = R.id.radio_sc;
      RadioButton radioSc = ViewBindings.findChildViewById(rootView, id);
      if (radioSc == null) {
        break missingId;
      }

      id = R.id.radio_st;
      RadioButton radioSt = ViewBindings.findChildViewById(rootView, id);
      if (radioSt == null) {
        break missingId;
      }

      // radio_u12l, radio_u30z and radio_u7z are looked up in this sequence, matching the field
      // order, not the order the buttons appear on screen.
      id = R.id.radio_u12l;
      RadioButton radioU12l = ViewBindings.findChildViewById(rootView, id);
      if (radioU12l == null) {
        break missingId;
      }

      id = R.id.radio_u30z;
      RadioButton radioU30z = ViewBindings.findChildViewById(rootView, id);
      if (radioU30z == null) {
        break missingId;
      }

      id = R.id.radio_u7z;
      RadioButton radioU7z = ViewBindings.findChildViewById(rootView, id);
      if (radioU7z == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here, and a missing view is reported before that.
      return new PopupSelectiePerioadaGraficBinding((LinearLayout) rootView, WrapperLayout,
          cmdDinData, cmdLaData, datePickingLayout, labelsContainer, radioA, radioAc, radioAp,
          radioAt, radioGroup, radioI, radioLc, radioLt, radioSc, radioSt, radioU12l, radioU30z,
          radioU7z, textBoxesLayout);
    }
    // The message carries the full resource name, for example
    // "com.welsabex.gestselmobile:id/radio_u7z", and the exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate method get this exception from inside inflate, since inflate
    // returns bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
