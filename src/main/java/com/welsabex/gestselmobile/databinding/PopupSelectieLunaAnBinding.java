/*
 * Binds the widgets of the popup_selectie_luna_an layout: twelve RadioButton fields, a RadioGroup,
 * a NumberPicker named yearPicker and two LinearLayout containers. inflate turns the layout into
 * views and passes the root to bind. bind looks up fifteen views by id, one after another, and
 * constructs the binding only when every lookup returns a view. The first lookup that returns null
 * stops the sequence and turns into a NullPointerException carrying that view's resource name, so
 * callers never receive a partly filled binding.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSelectieLunaAnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id R.id.WrapperLayout. The field keeps the capitalised spelling of the id as it
   * stands.
   */
  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final RadioButton radioApr;

  @NonNull
  public final RadioButton radioAug;

  @NonNull
  public final RadioButton radioDec;

  @NonNull
  public final RadioButton radioFeb;

  /**
   * Held as a RadioGroup rather than a plain view, so callers can read or set the checked button
   * through the RadioGroup methods directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioIan;

  @NonNull
  public final RadioButton radioIul;

  @NonNull
  public final RadioButton radioIun;

  @NonNull
  public final RadioButton radioMai;

  @NonNull
  public final RadioButton radioMar;

  @NonNull
  public final RadioButton radioNoi;

  @NonNull
  public final RadioButton radioOct;

  @NonNull
  public final RadioButton radioSep;

  @NonNull
  public final LinearLayout textBoxesLayout;

  /**
   * Required like the other views, so a layout without the yearPicker id makes bind throw.
   */
  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Private, so every instance comes from bind with all sixteen arguments already non-null. The
   * null checks live in bind, not here.
   */
  private PopupSelectieLunaAnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull RadioButton radioApr,
      @NonNull RadioButton radioAug, @NonNull RadioButton radioDec, @NonNull RadioButton radioFeb,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioIan, @NonNull RadioButton radioIul,
      @NonNull RadioButton radioIun, @NonNull RadioButton radioMai, @NonNull RadioButton radioMar,
      @NonNull RadioButton radioNoi, @NonNull RadioButton radioOct, @NonNull RadioButton radioSep,
      @NonNull LinearLayout textBoxesLayout, @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.radioApr = radioApr;
    this.radioAug = radioAug;
    this.radioDec = radioDec;
    this.radioFeb = radioFeb;
    this.radioGroup = radioGroup;
    this.radioIan = radioIan;
    this.radioIul = radioIul;
    this.radioIun = radioIun;
    this.radioMai = radioMai;
    this.radioMar = radioMar;
    this.radioNoi = radioNoi;
    this.radioOct = radioOct;
    this.radioSep = radioSep;
    this.textBoxesLayout = textBoxesLayout;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectieLunaAnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectieLunaAnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView below rather than by the inflater. A true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.popup_selectie_luna_an, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectieLunaAnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, so radioGroup is checked between radio_feb
    // and radio_ian. That order decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      // The ids use underscores while the fields use camel case, for example radio_apr becomes
      // radioApr. Renaming one does not rename the other.
      id = R.id.radio_apr;
      RadioButton radioApr = ViewBindings.findChildViewById(rootView, id);
      if (radioApr == null) {
        break missingId;
      }

      id = R.id.radio_aug;
      RadioButton radioAug = ViewBindings.findChildViewById(rootView, id);
      if (radioAug == null) {
        break missingId;
      }

      id = R.id.radio_dec;
      RadioButton radioDec = ViewBindings.findChildViewById(rootView, id);
      if (radioDec == null) {
        break missingId;
      }

      id = R.id.radio_feb;
      RadioButton radioFeb = ViewBindings.findChildViewById(rootView, id);
      if (radioFeb == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_ian;
      RadioButton radioIan = ViewBindings.findChildViewById(rootView, id);
      if (radioIan == null) {
        break missingId;
      }

      id = R.id.radio_iul;
      RadioButton radioIul = ViewBindings.findChildViewById(rootView, id);
      if (radioIul == null) {
        break missingId;
      }

      id = R.id.radio_iun;
      RadioButton radioIun = ViewBindings.findChildViewById(rootView, id);
      if (radioIun == null) {
        break missingId;
      }

      id = R.id.radio_mai;
      RadioButton radioMai = ViewBindings.findChildViewById(rootView, id);
      if (radioMai == null) {
        break missingId;
      }

      id = R.id.radio_mar;
      RadioButton radioMar = ViewBindings.findChildViewById(rootView, id);
      if (radioMar == null) {
        break missingId;
      }

      id = R.id.radio_noi;
      RadioButton radioNoi = ViewBindings.findChildViewById(rootView, id);
      if (radioNoi == null) {
        break missingId;
      }

      id = R.id.radio_oct;
      RadioButton radioOct = ViewBindings.findChildViewById(rootView, id);
      if (radioOct == null) {
        break missingId;
      }

      id = R.id.radio_sep;
      RadioButton radioSep = ViewBindings.findChildViewById(rootView, id);
      if (radioSep == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      // This is the last lookup, so reaching the constructor means all fifteen views were found.
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A missing view is therefore reported before
      // a wrong root type, which throws ClassCastException.
      return new PopupSelectieLunaAnBinding((LinearLayout) rootView, WrapperLayout, radioApr,
          radioAug, radioDec, radioFeb, radioGroup, radioIan, radioIul, radioIun, radioMai,
          radioMar, radioNoi, radioOct, radioSep, textBoxesLayout, yearPicker);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.welsabex.gestselmobile:id/radio_apr", so the message identifies the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate ends in bind, so a caller of inflate gets this same exception when the layout lacks
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
