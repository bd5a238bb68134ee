/*
 * Binds the two required children of the popup_numar_docum layout, a label and a text field, under
 * a ConstraintLayout root. The inflate overloads build the tree and call bind. bind returns the
 * binding when both ids are present and otherwise throws NullPointerException naming the missing
 * one.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupNumarDocumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblNumar;

  @NonNull
  public final EditText txtNumarDocum;

  private PopupNumarDocumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lblNumar,
      @NonNull EditText txtNumarDocum) {
    this.rootView = rootView;
    this.lblNumar = lblNumar;
    this.txtNumarDocum = txtNumarDocum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNumarDocumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNumarDocumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.popup_numar_docum, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNumarDocumBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.lblNumar;
      TextView lblNumar = ViewBindings.findChildViewById(rootView, id);
      if (lblNumar == null) {
        break missingId;
      }

      id = R.id.txtNumarDocum;
      EditText txtNumarDocum = ViewBindings.findChildViewById(rootView, id);
      if (txtNumarDocum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new PopupNumarDocumBinding((ConstraintLayout) rootView, lblNumar, txtNumarDocum);
    }
    // If both views are missing, lblNumar is checked first, so only its name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
