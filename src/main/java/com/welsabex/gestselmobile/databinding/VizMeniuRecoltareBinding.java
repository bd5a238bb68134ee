/*
 * Gives typed, final-field access to the views of layout viz_meniu_recoltare: six buttons, two
 * text views and a ConstraintLayout. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks up each required child by ID in a fixed order and throws at the first one
 * that is absent. Otherwise it builds the single instance through the private constructor, with
 * the root cast to ConstraintLayout.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class VizMeniuRecoltareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdAddDate;

  @NonNull
  public final Button cmdDateParcela;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdSaveOffline;

  @NonNull
  public final Button cmdUploadDate;

  @NonNull
  public final Button cmdVizDate;

  @NonNull
  public final TextView denumireParcela;

  /**
   * Not looked up among the children: bind fills this with the root view cast to ConstraintLayout,
   * so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView produsParcela;

  private VizMeniuRecoltareBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdAddDate,
      @NonNull Button cmdDateParcela, @NonNull Button cmdRenunt, @NonNull Button cmdSaveOffline,
      @NonNull Button cmdUploadDate, @NonNull Button cmdVizDate,
      @NonNull TextView denumireParcela, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView produsParcela) {
    this.rootView = rootView;
    this.cmdAddDate = cmdAddDate;
    this.cmdDateParcela = cmdDateParcela;
    this.cmdRenunt = cmdRenunt;
    this.cmdSaveOffline = cmdSaveOffline;
    this.cmdUploadDate = cmdUploadDate;
    this.cmdVizDate = cmdVizDate;
    this.denumireParcela = denumireParcela;
    this.parentLayout = parentLayout;
    this.produsParcela = produsParcela;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VizMeniuRecoltareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VizMeniuRecoltareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root, and
    // attaching is left to the next step. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.viz_meniu_recoltare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VizMeniuRecoltareBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.cmdAddDate;
      Button cmdAddDate = ViewBindings.findChildViewById(rootView, id);
      if (cmdAddDate == null) {
        break missingId;
      }

      id = R.id.cmdDateParcela;
      Button cmdDateParcela = ViewBindings.findChildViewById(rootView, id);
      if (cmdDateParcela == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdSaveOffline;
      Button cmdSaveOffline = ViewBindings.findChildViewById(rootView, id);
      if (cmdSaveOffline == null) {
        break missingId;
      }

      id = R.id.cmdUploadDate;
      Button cmdUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (cmdUploadDate == null) {
        break missingId;
      }

      id = R.id.cmdVizDate;
      Button cmdVizDate = ViewBindings.findChildViewById(rootView, id);
      if (cmdVizDate == null) {
        break missingId;
      }

      id = R.id.denumireParcela;
      TextView denumireParcela = ViewBindings.findChildViewById(rootView, id);
      if (denumireParcela == null) {
        break missingId;
      }

      // The root serves as parentLayout instead of being searched for. A root of any other type
      // throws ClassCastException here, before produsParcela is checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.produsParcela;
      TextView produsParcela = ViewBindings.findChildViewById(rootView, id);
      if (produsParcela == null) {
        break missingId;
      }

      return new VizMeniuRecoltareBinding((ConstraintLayout) rootView, cmdAddDate, cmdDateParcela,
          cmdRenunt, cmdSaveOffline, cmdUploadDate, cmdVizDate, denumireParcela, parentLayout,
          produsParcela);
    }
    // Reached only through a break. getResourceName turns the integer ID into a package:type/entry
    // name. For example, if cmdAddDate and cmdDateParcela are found but cmdRenunt is not, the
    // message ends in id/cmdRenunt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
