/*
 * Binds the popup_filtre_sarcini layout to one object whose final fields hold eight child views:
 * three EditTexts, two Spinners, two LinearLayouts and one CheckBox. The object is made either by
 * inflate, which builds the view tree from resources and hands its root to bind, or by calling
 * bind directly on an existing tree. bind looks up every view before construction, so the fields
 * are never null. A missing id raises an exception that names that id. getRoot returns the top
 * LinearLayout.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupFiltreSarciniBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot. bind casts the root to LinearLayout before storing
   * it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText asignateLaText;

  @NonNull
  public final EditText nrSarcinaText;

  @NonNull
  public final Spinner prioritateSpinner;

  @NonNull
  public final EditText solicitantText;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final Spinner stareSpinner;

  @NonNull
  public final LinearLayout textBoxesLayout;

  @NonNull
  public final CheckBox vizibileCheck;

  /**
   * Only bind calls this constructor, after all eight lookups have returned views.
   */
  private PopupFiltreSarciniBinding(@NonNull LinearLayout rootView, @NonNull EditText asignateLaText,
      @NonNull EditText nrSarcinaText, @NonNull Spinner prioritateSpinner,
      @NonNull EditText solicitantText, @NonNull LinearLayout spinnerLayout,
      @NonNull Spinner stareSpinner, @NonNull LinearLayout textBoxesLayout,
      @NonNull CheckBox vizibileCheck) {
    this.rootView = rootView;
    this.asignateLaText = asignateLaText;
    this.nrSarcinaText = nrSarcinaText;
    this.prioritateSpinner = prioritateSpinner;
    this.solicitantText = solicitantText;
    this.spinnerLayout = spinnerLayout;
    this.stareSpinner = stareSpinner;
    this.textBoxesLayout = textBoxesLayout;
    this.vizibileCheck = vizibileCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltreSarciniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltreSarciniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned root as the layout's own top view while parent
    // shapes its layout params. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.popup_filtre_sarcini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltreSarciniBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the first missing view. If
      // nrSarcinaText is absent, the error names nrSarcinaText, and the remaining six views are
      // not searched.
      id = R.id.asignateLaText;
      EditText asignateLaText = ViewBindings.findChildViewById(rootView, id);
      if (asignateLaText == null) {
        break missingId;
      }

      id = R.id.nrSarcinaText;
      EditText nrSarcinaText = ViewBindings.findChildViewById(rootView, id);
      if (nrSarcinaText == null) {
        break missingId;
      }

      id = R.id.prioritateSpinner;
      Spinner prioritateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (prioritateSpinner == null) {
        break missingId;
      }

      id = R.id.solicitantText;
      EditText solicitantText = ViewBindings.findChildViewById(rootView, id);
      if (solicitantText == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.stareSpinner;
      Spinner stareSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stareSpinner == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      id = R.id.vizibileCheck;
      CheckBox vizibileCheck = ViewBindings.findChildViewById(rootView, id);
      if (vizibileCheck == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown
      // after every child was found.
      return new PopupFiltreSarciniBinding((LinearLayout) rootView, asignateLaText, nrSarcinaText,
          prioritateSpinner, solicitantText, spinnerLayout, stareSpinner, textBoxesLayout,
          vizibileCheck);
    }
    // The id is turned into its package:id/name form, and the result is thrown as a
    // NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
