/*
 * Turns the popup_filtre_stoc layout into one object with a typed field for each of its views.
 * inflate builds the view tree from that layout resource and hands the root to bind. bind looks up
 * 25 child views by resource id in a fixed order and calls the private constructor only after
 * every lookup has found a view. If a view is absent, bind ends with a NullPointerException naming
 * the first missing id, and no binding is made. Instances share no state; each one only holds
 * references into its own inflated tree.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * The constructor is private and the class is final, so bind is the only way to get an instance,
 * and getRoot lets callers use it through the ViewBinding interface.
 */
public final class PopupFiltreStocBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts the view it receives to LinearLayout, so the layout's
   * root element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields below are final and set once by the constructor, and bind passes only
   * lookups that returned a view, so callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final Button btnAscundeGestiuni;

  @NonNull
  public final EditText codProdusText;

  @NonNull
  public final EditText denumireProdusText;

  @NonNull
  public final LinearLayout furnizorProdusLayout;

  @NonNull
  public final EditText furnizorText;

  @NonNull
  public final LinearLayout grupa2Layout;

  @NonNull
  public final LinearLayout grupeLayout;

  @NonNull
  public final ConstraintLayout layoutAscundGestiuni;

  @NonNull
  public final TextView lblAscundGestiuni;

  /**
   * Filled from R.id.radio_doar_stoc rather than an id spelled like the field, as are the other
   * two radio buttons, so an error message for any of them shows the underscored resource name.
   */
  @NonNull
  public final RadioButton radioDoarStoc;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioStocSiNome;

  @NonNull
  public final RadioButton radioSubStocMinim;

  @NonNull
  public final LinearLayout radiosLayout;

  @NonNull
  public final LinearLayout serieProdusLayout;

  @NonNull
  public final EditText serieProdusText;

  @NonNull
  public final Spinner spinnerGestiuni;

  @NonNull
  public final Spinner spinnerGrupa1;

  @NonNull
  public final Spinner spinnerGrupa2;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final TextView standardLbl;

  @NonNull
  public final LinearLayout standardProdusLayout;

  @NonNull
  public final EditText standardText;

  @NonNull
  public final LinearLayout textBoxesLayout;

  /**
   * Stores each argument as given with no checks of its own, relying on bind having found all 25
   * views first.
   */
  private PopupFiltreStocBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull Button btnAscundeGestiuni,
      @NonNull EditText codProdusText, @NonNull EditText denumireProdusText,
      @NonNull LinearLayout furnizorProdusLayout, @NonNull EditText furnizorText,
      @NonNull LinearLayout grupa2Layout, @NonNull LinearLayout grupeLayout,
      @NonNull ConstraintLayout layoutAscundGestiuni, @NonNull TextView lblAscundGestiuni,
      @NonNull RadioButton radioDoarStoc, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioStocSiNome, @NonNull RadioButton radioSubStocMinim,
      @NonNull LinearLayout radiosLayout, @NonNull LinearLayout serieProdusLayout,
      @NonNull EditText serieProdusText, @NonNull Spinner spinnerGestiuni,
      @NonNull Spinner spinnerGrupa1, @NonNull Spinner spinnerGrupa2,
      @NonNull LinearLayout spinnerLayout, @NonNull TextView standardLbl,
      @NonNull LinearLayout standardProdusLayout, @NonNull EditText standardText,
      @NonNull LinearLayout textBoxesLayout) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.btnAscundeGestiuni = btnAscundeGestiuni;
    this.codProdusText = codProdusText;
    this.denumireProdusText = denumireProdusText;
    this.furnizorProdusLayout = furnizorProdusLayout;
    this.furnizorText = furnizorText;
    this.grupa2Layout = grupa2Layout;
    this.grupeLayout = grupeLayout;
    this.layoutAscundGestiuni = layoutAscundGestiuni;
    this.lblAscundGestiuni = lblAscundGestiuni;
    this.radioDoarStoc = radioDoarStoc;
    this.radioGroup = radioGroup;
    this.radioStocSiNome = radioStocSiNome;
    this.radioSubStocMinim = radioSubStocMinim;
    this.radiosLayout = radiosLayout;
    this.serieProdusLayout = serieProdusLayout;
    this.serieProdusText = serieProdusText;
    this.spinnerGestiuni = spinnerGestiuni;
    this.spinnerGrupa1 = spinnerGrupa1;
    this.spinnerGrupa2 = spinnerGrupa2;
    this.spinnerLayout = spinnerLayout;
    this.standardLbl = standardLbl;
    this.standardProdusLayout = standardProdusLayout;
    this.standardText = standardText;
    this.textBoxesLayout = textBoxesLayout;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; every public view field was found
   * beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must place getRoot itself.
   */
  @NonNull
  public static PopupFiltreStocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static PopupFiltreStocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can build layout params for the root. attachToRoot is
    // false so that inflate returns the layout's own root instead of parent; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.popup_filtre_stoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout holding all 25
   * ids.
   */
  @NonNull
  public static PopupFiltreStocBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the first is
      // reported: with both radioGroup and spinnerGestiuni absent, the message names radioGroup.
      id = R.id.WrapperLayout;
      // ViewBindings.findChildViewById returns null when no view under rootView has the id. The
      // result is cast to the type of the variable it is assigned to, so a view with the right id
      // but another class fails here with ClassCastException instead of the message below.
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.btnAscundeGestiuni;
      Button btnAscundeGestiuni = ViewBindings.findChildViewById(rootView, id);
      if (btnAscundeGestiuni == null) {
        break missingId;
      }

      id = R.id.codProdusText;
      EditText codProdusText = ViewBindings.findChildViewById(rootView, id);
      if (codProdusText == null) {
        break missingId;
      }

      id = R.id.denumireProdusText;
      EditText denumireProdusText = ViewBindings.findChildViewById(rootView, id);
      if (denumireProdusText == null) {
        break missingId;
      }

      id = R.id.furnizorProdusLayout;
      LinearLayout furnizorProdusLayout = ViewBindings.findChildViewById(rootView, id);
      if (furnizorProdusLayout == null) {
        break missingId;
      }

      id = R.id.furnizorText;
      EditText furnizorText = ViewBindings.findChildViewById(rootView, id);
      if (furnizorText == null) {
        break missingId;
      }

      id = R.id.grupa2Layout;
      LinearLayout grupa2Layout = ViewBindings.findChildViewById(rootView, id);
      if (grupa2Layout == null) {
        break missingId;
      }

      id = R.id.grupeLayout;
      LinearLayout grupeLayout = ViewBindings.findChildViewById(rootView, id);
      if (grupeLayout == null) {
        break missingId;
      }

      id = R.id.layoutAscundGestiuni;
      ConstraintLayout layoutAscundGestiuni = ViewBindings.findChildViewById(rootView, id);
      if (layoutAscundGestiuni == null) {
        break missingId;
      }

      id = R.id.lblAscundGestiuni;
      TextView lblAscundGestiuni = ViewBindings.findChildViewById(rootView, id);
      if (lblAscundGestiuni == null) {
        break missingId;
      }

      id = R.id.radio_doar_stoc;
      RadioButton radioDoarStoc = ViewBindings.findChildViewById(rootView, id);
      if (radioDoarStoc == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_stoc_si_nome;
      RadioButton radioStocSiNome = ViewBindings.findChildViewById(rootView, id);
      if (radioStocSiNome == null) {
        break missingId;
      }

      id = R.id.radio_sub_stoc_minim;
      RadioButton radioSubStocMinim = ViewBindings.findChildViewById(rootView, id);
      if (radioSubStocMinim == null) {
        break missingId;
      }

      id = R.id.radiosLayout;
      LinearLayout radiosLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiosLayout == null) {
        break missingId;
      }

      id = R.id.serieProdusLayout;
      LinearLayout serieProdusLayout = ViewBindings.findChildViewById(rootView, id);
      if (serieProdusLayout == null) {
        break missingId;
      }

      id = R.id.serieProdusText;
      EditText serieProdusText = ViewBindings.findChildViewById(rootView, id);
      if (serieProdusText == null) {
        break missingId;
      }

      id = R.id.spinnerGestiuni;
      Spinner spinnerGestiuni = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGestiuni == null) {
        break missingId;
      }

      id = R.id.spinnerGrupa1;
      Spinner spinnerGrupa1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGrupa1 == null) {
        break missingId;
      }

      id = R.id.spinnerGrupa2;
      Spinner spinnerGrupa2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGrupa2 == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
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

      // Reached only when all 25 lookups returned views. The root is cast only here, so a wrong
      // root type surfaces as a ClassCastException and only when nothing is missing.
      return new PopupFiltreStocBinding((LinearLayout) rootView, WrapperLayout, btnAscundeGestiuni,
          codProdusText, denumireProdusText, furnizorProdusLayout, furnizorText, grupa2Layout,
          grupeLayout, layoutAscundGestiuni, lblAscundGestiuni, radioDoarStoc, radioGroup,
          radioStocSiNome, radioSubStocMinim, radiosLayout, serieProdusLayout, serieProdusText,
          spinnerGestiuni, spinnerGrupa1, spinnerGrupa2, spinnerLayout, standardLbl,
          standardProdusLayout, standardText, textBoxesLayout);
    }
    // getResourceName gives the full name, e.g. com.welsabex.gestselmobile:id/radioGroup, so the
    // message names the exact view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare nothing, and a mismatch
    // between the layout and this class shows up at the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
