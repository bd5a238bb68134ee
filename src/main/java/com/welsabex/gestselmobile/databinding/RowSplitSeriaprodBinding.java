/*
 * Holds typed references to the seven child views of one row layout: two image buttons, three text
 * views, one inner ConstraintLayout and one plain View. Callers either call inflate, which loads
 * the layout and passes it to bind, or hand an already inflated view straight to bind. bind looks
 * up every child by id and builds the object only when all of them are found, so each public field
 * of a returned instance points at a real view in that row.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowSplitSeriaprodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cmdDelete;

  @NonNull
  public final ImageButton cmdSplit;

  @NonNull
  public final TextView denumireProdus;

  @NonNull
  public final TextView detaliiProdus;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final View markerPozPrincipal;

  @NonNull
  public final TextView semnMiscare;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RowSplitSeriaprodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cmdDelete, @NonNull ImageButton cmdSplit,
      @NonNull TextView denumireProdus, @NonNull TextView detaliiProdus,
      @NonNull ConstraintLayout mainLayout, @NonNull View markerPozPrincipal,
      @NonNull TextView semnMiscare) {
    this.rootView = rootView;
    this.cmdDelete = cmdDelete;
    this.cmdSplit = cmdSplit;
    this.denumireProdus = denumireProdus;
    this.detaliiProdus = detaliiProdus;
    this.mainLayout = mainLayout;
    this.markerPozPrincipal = markerPozPrincipal;
    this.semnMiscare = semnMiscare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static RowSplitSeriaprodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent is passed only so that its layout params are
   * applied to the root. When attachToParent is true, parent must be non-null, because addView is
   * then called on it.
   */
  @NonNull
  public static RowSplitSeriaprodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_split_seriaprod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSplitSeriaprodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    // Views are checked in field-name order, so the first absent one decides the message. For
    // example, if cmdDelete is found but cmdSplit is not, id still holds R.id.cmdSplit when the
    // block is left, and the later views are never searched.
    missingId: {
      id = R.id.cmdDelete;
      ImageButton cmdDelete = ViewBindings.findChildViewById(rootView, id);
      if (cmdDelete == null) {
        break missingId;
      }

      id = R.id.cmdSplit;
      ImageButton cmdSplit = ViewBindings.findChildViewById(rootView, id);
      if (cmdSplit == null) {
        break missingId;
      }

      id = R.id.denumireProdus;
      TextView denumireProdus = ViewBindings.findChildViewById(rootView, id);
      if (denumireProdus == null) {
        break missingId;
      }

      id = R.id.detaliiProdus;
      TextView detaliiProdus = ViewBindings.findChildViewById(rootView, id);
      if (detaliiProdus == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.markerPozPrincipal;
      View markerPozPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (markerPozPrincipal == null) {
        break missingId;
      }

      id = R.id.semnMiscare;
      TextView semnMiscare = ViewBindings.findChildViewById(rootView, id);
      if (semnMiscare == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException here, even when all seven children exist.
      return new RowSplitSeriaprodBinding((ConstraintLayout) rootView, cmdDelete, cmdSplit,
          denumireProdus, detaliiProdus, mainLayout, markerPozPrincipal, semnMiscare);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
