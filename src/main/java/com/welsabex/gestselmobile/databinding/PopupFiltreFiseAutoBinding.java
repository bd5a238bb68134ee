/*
 * Wraps the popup_filtre_fise_auto layout, which has a LinearLayout root, and exposes its two
 * layouts and six EditText children as final fields. Inflation goes through bind, which resolves
 * each id under the root in a set order. The private constructor runs only once all eight are
 * found, and any gap ends in an exception naming the first missing id.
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

public final class PopupFiltreFiseAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WrapperLayout;

  /**
   * The six text fields are bound as EditText, so each id from clientAutoText to sasiuAutoText
   * must name an EditText or subclass in the layout. The binding holds the views, not their text,
   * so reading them later returns the current input.
   */
  @NonNull
  public final EditText clientAutoText;

  @NonNull
  public final EditText marcaAutoText;

  @NonNull
  public final EditText modelAutoText;

  @NonNull
  public final EditText nrFisaAutoText;

  @NonNull
  public final EditText nrInmatricAutoText;

  @NonNull
  public final EditText sasiuAutoText;

  @NonNull
  public final LinearLayout textBoxesLayout;

  /**
   * Stores the nine references as given; it is reachable only from bind, which has already
   * rejected nulls.
   */
  private PopupFiltreFiseAutoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull EditText clientAutoText,
      @NonNull EditText marcaAutoText, @NonNull EditText modelAutoText,
      @NonNull EditText nrFisaAutoText, @NonNull EditText nrInmatricAutoText,
      @NonNull EditText sasiuAutoText, @NonNull LinearLayout textBoxesLayout) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.clientAutoText = clientAutoText;
    this.marcaAutoText = marcaAutoText;
    this.modelAutoText = modelAutoText;
    this.nrFisaAutoText = nrFisaAutoText;
    this.nrInmatricAutoText = nrInmatricAutoText;
    this.sasiuAutoText = sasiuAutoText;
    this.textBoxesLayout = textBoxesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltreFiseAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltreFiseAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_filtre_fise_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltreFiseAutoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw below, and later ids are never looked up, so each
    // failure reports only one absent view.
    missingId: {
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.clientAutoText;
      EditText clientAutoText = ViewBindings.findChildViewById(rootView, id);
      if (clientAutoText == null) {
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

      id = R.id.nrFisaAutoText;
      EditText nrFisaAutoText = ViewBindings.findChildViewById(rootView, id);
      if (nrFisaAutoText == null) {
        break missingId;
      }

      id = R.id.nrInmatricAutoText;
      EditText nrInmatricAutoText = ViewBindings.findChildViewById(rootView, id);
      if (nrInmatricAutoText == null) {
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

      return new PopupFiltreFiseAutoBinding((LinearLayout) rootView, WrapperLayout, clientAutoText,
          marcaAutoText, modelAutoText, nrFisaAutoText, nrInmatricAutoText, sasiuAutoText,
          textBoxesLayout);
    }
    // getResourceName turns the numeric id into a readable name. For example, a layout that is
    // missing sasiuAutoText but has all earlier ids yields a message ending in the
    // id/sasiuAutoText entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
