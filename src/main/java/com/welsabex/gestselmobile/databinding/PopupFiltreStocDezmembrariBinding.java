/*
 * Turns the popup_filtre_stoc_dezmembrari layout into one object holding nine typed views: seven
 * EditText fields and two inner LinearLayouts. inflate creates the tree from that resource and
 * passes its root to bind. bind looks the views up by id in a fixed order and builds the binding
 * only when all nine are present. Otherwise it throws a NullPointerException naming the first
 * absent id, and no instance is created.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Final with a private constructor, so every instance comes from bind with all nine view fields
 * non-null.
 */
public final class PopupFiltreStocDezmembrariBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final EditText codOEMAutoText;

  @NonNull
  public final EditText locatieAutoText;

  @NonNull
  public final EditText lotAutoText;

  @NonNull
  public final EditText marcaAutoText;

  @NonNull
  public final EditText modelAutoText;

  @NonNull
  public final EditText motorAutoText;

  @NonNull
  public final EditText sasiuAutoText;

  @NonNull
  public final LinearLayout textBoxesLayout;

  /**
   * Stores the references as given; bind calls it only after all nine lookups succeed.
   */
  private PopupFiltreStocDezmembrariBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull EditText codOEMAutoText,
      @NonNull EditText locatieAutoText, @NonNull EditText lotAutoText,
      @NonNull EditText marcaAutoText, @NonNull EditText modelAutoText,
      @NonNull EditText motorAutoText, @NonNull EditText sasiuAutoText,
      @NonNull LinearLayout textBoxesLayout) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.codOEMAutoText = codOEMAutoText;
    this.locatieAutoText = locatieAutoText;
    this.lotAutoText = lotAutoText;
    this.marcaAutoText = marcaAutoText;
    this.modelAutoText = modelAutoText;
    this.motorAutoText = motorAutoText;
    this.sasiuAutoText = sasiuAutoText;
    this.textBoxesLayout = textBoxesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltreStocDezmembrariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltreStocDezmembrariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching stays manual so that inflate returns the
    // layout root and not parent.
    View root = inflater.inflate(R.layout.popup_filtre_stoc_dezmembrari, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltreStocDezmembrariBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The order decides which id is reported: if both lotAutoText and sasiuAutoText are absent,
      // the lookup for lotAutoText fails first and is the one named.
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.codOEMAutoText;
      EditText codOEMAutoText = ViewBindings.findChildViewById(rootView, id);
      if (codOEMAutoText == null) {
        break missingId;
      }

      id = R.id.locatieAutoText;
      EditText locatieAutoText = ViewBindings.findChildViewById(rootView, id);
      if (locatieAutoText == null) {
        break missingId;
      }

      id = R.id.lotAutoText;
      EditText lotAutoText = ViewBindings.findChildViewById(rootView, id);
      if (lotAutoText == null) {
        break missingId;
      }

      id = R.id.marcaAutoText;
      EditText marcaAutoText = ViewBindings.findChildViewById(rootView, id);
      if (marcaAutoText == null) {
        break missingId;
      }

      id = R.id.modelAutoText;
      EditText modelAutoText = ViewBindings.findChildViewById(rootView, id);
      if (modelAutoText == null) {
        break missingId;
      }

      id = R.id.motorAutoText;
      EditText motorAutoText = ViewBindings.findChildViewById(rootView, id);
      if (motorAutoText == null) {
        break missingId;
      }

      id = R.id.sasiuAutoText;
      EditText sasiuAutoText = ViewBindings.findChildViewById(rootView, id);
      if (sasiuAutoText == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a non-LinearLayout root
      // fails with ClassCastException.
      return new PopupFiltreStocDezmembrariBinding((LinearLayout) rootView, WrapperLayout,
          codOEMAutoText, locatieAutoText, lotAutoText, marcaAutoText, modelAutoText, motorAutoText,
          sasiuAutoText, textBoxesLayout);
    }
    // The name has the form package:id/entry, e.g. com.welsabex.gestselmobile:id/lotAutoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
