/*
 * Maps the s_rafturi_produs layout onto typed public fields, so callers reach its buttons,
 * containers, guidelines, labels and two search boxes without looking them up by id. Both inflate
 * methods build the view tree and pass its root to bind. bind checks each required child by id and
 * calls the private constructor only after all of them are found, so every field of an instance
 * holds a view. The first id that cannot be found stops bind and is reported by resource name in a
 * NullPointerException. getRoot returns the ConstraintLayout that bind was given, ready to be used
 * as a content view or added to a container.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class SRafturiProdusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires; bind fills it by
   * casting the view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdActualizare;

  @NonNull
  public final Button cmdCameraCodProdus;

  @NonNull
  public final Button cmdCameraCodRaft;

  @NonNull
  public final Button cmdClearCod;

  @NonNull
  public final Button cmdClearRaft;

  @NonNull
  public final Button cmdEditCod;

  @NonNull
  public final Button cmdEditRaft;

  @NonNull
  public final Button cmdReset;

  @NonNull
  public final ConstraintLayout containerCodProdus;

  @NonNull
  public final ConstraintLayout containerRaft;

  @NonNull
  public final LinearLayout containerTxtBoxes;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView lblCodProdus;

  @NonNull
  public final TextView lblRaft;

  @NonNull
  public final TextView space;

  @NonNull
  public final EditText txtCautProdus;

  @NonNull
  public final EditText txtCautRaft;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded; the arguments are stored unchanged.
   */
  private SRafturiProdusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdActualizare,
      @NonNull Button cmdCameraCodProdus, @NonNull Button cmdCameraCodRaft,
      @NonNull Button cmdClearCod, @NonNull Button cmdClearRaft, @NonNull Button cmdEditCod,
      @NonNull Button cmdEditRaft, @NonNull Button cmdReset,
      @NonNull ConstraintLayout containerCodProdus, @NonNull ConstraintLayout containerRaft,
      @NonNull LinearLayout containerTxtBoxes, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull TextView lblCodProdus, @NonNull TextView lblRaft,
      @NonNull TextView space, @NonNull EditText txtCautProdus, @NonNull EditText txtCautRaft) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdActualizare = cmdActualizare;
    this.cmdCameraCodProdus = cmdCameraCodProdus;
    this.cmdCameraCodRaft = cmdCameraCodRaft;
    this.cmdClearCod = cmdClearCod;
    this.cmdClearRaft = cmdClearRaft;
    this.cmdEditCod = cmdEditCod;
    this.cmdEditRaft = cmdEditRaft;
    this.cmdReset = cmdReset;
    this.containerCodProdus = containerCodProdus;
    this.containerRaft = containerRaft;
    this.containerTxtBoxes = containerTxtBoxes;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.lblCodProdus = lblCodProdus;
    this.lblRaft = lblRaft;
    this.space = space;
    this.txtCautProdus = txtCautProdus;
    this.txtCautRaft = txtCautRaft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SRafturiProdusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SRafturiProdusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the last argument the inflater returns the layout's own root rather than
    // parent, and that root is what bind needs; parent still supplies layout parameters when it is
    // given.
    View root = inflater.inflate(R.layout.s_rafturi_produs, parent, false);
    // Attaching happens by hand after inflation, so a true flag needs a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any expected child, so a layout that no longer matches these
    // fields fails here at creation rather than on later use.
    return bind(root);
  }

  @NonNull
  public static SRafturiProdusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order and stop at the first failure, so only one missing view is ever
    // reported; if cmdEditCod and lblRaft were both absent, the message would name cmdEditCod.
    missingId: {
      id = R.id.buttonLayout;
      // The result type comes from the assignment, so a view of another class under this id throws
      // ClassCastException here rather than returning null.
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdActualizare;
      Button cmdActualizare = ViewBindings.findChildViewById(rootView, id);
      if (cmdActualizare == null) {
        break missingId;
      }

      id = R.id.cmdCameraCodProdus;
      Button cmdCameraCodProdus = ViewBindings.findChildViewById(rootView, id);
      if (cmdCameraCodProdus == null) {
        break missingId;
      }

      id = R.id.cmdCameraCodRaft;
      Button cmdCameraCodRaft = ViewBindings.findChildViewById(rootView, id);
      if (cmdCameraCodRaft == null) {
        break missingId;
      }

      id = R.id.cmdClearCod;
      Button cmdClearCod = ViewBindings.findChildViewById(rootView, id);
      if (cmdClearCod == null) {
        break missingId;
      }

      id = R.id.cmdClearRaft;
      Button cmdClearRaft = ViewBindings.findChildViewById(rootView, id);
      if (cmdClearRaft == null) {
        break missingId;
      }

      id = R.id.cmdEditCod;
      Button cmdEditCod = ViewBindings.findChildViewById(rootView, id);
      if (cmdEditCod == null) {
        break missingId;
      }

      id = R.id.cmdEditRaft;
      Button cmdEditRaft = ViewBindings.findChildViewById(rootView, id);
      if (cmdEditRaft == null) {
        break missingId;
      }

      id = R.id.cmdReset;
      Button cmdReset = ViewBindings.findChildViewById(rootView, id);
      if (cmdReset == null) {
        break missingId;
      }

      id = R.id.containerCodProdus;
      ConstraintLayout containerCodProdus = ViewBindings.findChildViewById(rootView, id);
      if (containerCodProdus == null) {
        break missingId;
      }

      id = R.id.containerRaft;
      ConstraintLayout containerRaft = ViewBindings.findChildViewById(rootView, id);
      if (containerRaft == null) {
        break missingId;
      }

      id = R.id.containerTxtBoxes;
      LinearLayout containerTxtBoxes = ViewBindings.findChildViewById(rootView, id);
      if (containerTxtBoxes == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.lblCodProdus;
      TextView lblCodProdus = ViewBindings.findChildViewById(rootView, id);
      if (lblCodProdus == null) {
        break missingId;
      }

      id = R.id.lblRaft;
      TextView lblRaft = ViewBindings.findChildViewById(rootView, id);
      if (lblRaft == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txtCautProdus;
      EditText txtCautProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtCautProdus == null) {
        break missingId;
      }

      id = R.id.txtCautRaft;
      EditText txtCautRaft = ViewBindings.findChildViewById(rootView, id);
      if (txtCautRaft == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new SRafturiProdusBinding((ConstraintLayout) rootView, buttonLayout, cmdActualizare,
          cmdCameraCodProdus, cmdCameraCodRaft, cmdClearCod, cmdClearRaft, cmdEditCod, cmdEditRaft,
          cmdReset, containerCodProdus, containerRaft, containerTxtBoxes, guideline1, guideline2,
          lblCodProdus, lblRaft, space, txtCautProdus, txtCautRaft);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
