/*
 * Gives typed fields for the views of layout viz_poze_lot: five buttons, three linear layouts, a
 * grid view and an image view, under a ConstraintLayout root. Inflation passes through bind. bind
 * resolves the ten required children in declaration order and stops at the first one absent,
 * throwing a NullPointerException that carries that view's resource name. When all are present, it
 * builds the one instance through the private constructor.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * The constructor is private and called only from bind, so every public field is non-null once a
 * binding exists.
 */
public final class VizPozeLotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdDate;

  @NonNull
  public final Button cmdEliminPoza;

  @NonNull
  public final Button cmdFoto;

  @NonNull
  public final Button cmdInchidPoza;

  @NonNull
  public final Button cmdLoadimg;

  @NonNull
  public final LinearLayout eliminLayout;

  @NonNull
  public final LinearLayout fotoLayout;

  @NonNull
  public final GridView grdPoze;

  @NonNull
  public final ImageView imagebox;

  @NonNull
  public final LinearLayout mainLayout;

  private VizPozeLotBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdDate,
      @NonNull Button cmdEliminPoza, @NonNull Button cmdFoto, @NonNull Button cmdInchidPoza,
      @NonNull Button cmdLoadimg, @NonNull LinearLayout eliminLayout,
      @NonNull LinearLayout fotoLayout, @NonNull GridView grdPoze, @NonNull ImageView imagebox,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.cmdDate = cmdDate;
    this.cmdEliminPoza = cmdEliminPoza;
    this.cmdFoto = cmdFoto;
    this.cmdInchidPoza = cmdInchidPoza;
    this.cmdLoadimg = cmdLoadimg;
    this.eliminLayout = eliminLayout;
    this.fotoLayout = fotoLayout;
    this.grdPoze = grdPoze;
    this.imagebox = imagebox;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VizPozeLotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VizPozeLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deliberately left off in this call and done below, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viz_poze_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VizPozeLotBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cmdDate;
      Button cmdDate = ViewBindings.findChildViewById(rootView, id);
      if (cmdDate == null) {
        break missingId;
      }

      id = R.id.cmdEliminPoza;
      Button cmdEliminPoza = ViewBindings.findChildViewById(rootView, id);
      if (cmdEliminPoza == null) {
        break missingId;
      }

      id = R.id.cmdFoto;
      Button cmdFoto = ViewBindings.findChildViewById(rootView, id);
      if (cmdFoto == null) {
        break missingId;
      }

      id = R.id.cmdInchidPoza;
      Button cmdInchidPoza = ViewBindings.findChildViewById(rootView, id);
      if (cmdInchidPoza == null) {
        break missingId;
      }

      id = R.id.cmdLoadimg;
      Button cmdLoadimg = ViewBindings.findChildViewById(rootView, id);
      if (cmdLoadimg == null) {
        break missingId;
      }

      id = R.id.eliminLayout;
      LinearLayout eliminLayout = ViewBindings.findChildViewById(rootView, id);
      if (eliminLayout == null) {
        break missingId;
      }

      id = R.id.fotoLayout;
      LinearLayout fotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fotoLayout == null) {
        break missingId;
      }

      id = R.id.grdPoze;
      GridView grdPoze = ViewBindings.findChildViewById(rootView, id);
      if (grdPoze == null) {
        break missingId;
      }

      // R.id.imagebox and R.id.mainLayout are the same constants other layouts use. The search is
      // confined to this root's descendants, so only views inside this layout match.
      id = R.id.imagebox;
      ImageView imagebox = ViewBindings.findChildViewById(rootView, id);
      if (imagebox == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root of another type fails with
      // ClassCastException.
      return new VizPozeLotBinding((ConstraintLayout) rootView, cmdDate, cmdEliminPoza, cmdFoto,
          cmdInchidPoza, cmdLoadimg, eliminLayout, fotoLayout, grdPoze, imagebox, mainLayout);
    }
    // Example: with cmdDate through cmdLoadimg present but eliminLayout absent, id still holds
    // R.id.eliminLayout and the message ends in id/eliminLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
