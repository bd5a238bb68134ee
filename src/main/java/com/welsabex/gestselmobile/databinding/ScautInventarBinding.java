/*
 * Binds the scaut_inventar layout to typed fields: three buttons, a frame, a main linear layout
 * and three text inputs. inflate creates the tree and passes its root to bind. bind looks up eight
 * child ids in order and builds the instance only when all exist; the first missing one is named
 * in a NullPointerException. Two fields are named differently from their resource ids.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ScautInventarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdCautare;

  @NonNull
  public final Button cmdReset;

  @NonNull
  public final Button cmdScan;

  @NonNull
  public final FrameLayout frmBara;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final EditText txtCodProdus;

  @NonNull
  public final EditText txtDenumire;

  @NonNull
  public final EditText txtModelProdus;

  private ScautInventarBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdCautare,
      @NonNull Button cmdReset, @NonNull Button cmdScan, @NonNull FrameLayout frmBara,
      @NonNull LinearLayout mainLayout, @NonNull EditText txtCodProdus,
      @NonNull EditText txtDenumire, @NonNull EditText txtModelProdus) {
    this.rootView = rootView;
    this.cmdCautare = cmdCautare;
    this.cmdReset = cmdReset;
    this.cmdScan = cmdScan;
    this.frmBara = frmBara;
    this.mainLayout = mainLayout;
    this.txtCodProdus = txtCodProdus;
    this.txtDenumire = txtDenumire;
    this.txtModelProdus = txtModelProdus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScautInventarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScautInventarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root rather than parent; parent, when given,
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.scaut_inventar, parent, false);
    // Attaching is done by hand here, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScautInventarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Checks run from cmdCautare to txtModelProdus, and only the first id that fails is reported.
    missingId: {
      id = R.id.cmdCautare;
      Button cmdCautare = ViewBindings.findChildViewById(rootView, id);
      if (cmdCautare == null) {
        break missingId;
      }

      id = R.id.cmdReset;
      Button cmdReset = ViewBindings.findChildViewById(rootView, id);
      if (cmdReset == null) {
        break missingId;
      }

      id = R.id.cmdScan;
      Button cmdScan = ViewBindings.findChildViewById(rootView, id);
      if (cmdScan == null) {
        break missingId;
      }

      id = R.id.frmBara;
      FrameLayout frmBara = ViewBindings.findChildViewById(rootView, id);
      if (frmBara == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The resource id is txtCod_produs but the field is txtCodProdus; renaming the id in the
      // layout breaks this lookup.
      id = R.id.txtCod_produs;
      EditText txtCodProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtCodProdus == null) {
        break missingId;
      }

      id = R.id.txtDenumire;
      EditText txtDenumire = ViewBindings.findChildViewById(rootView, id);
      if (txtDenumire == null) {
        break missingId;
      }

      // Same mapping as above: id txtModel_produs feeds the field txtModelProdus.
      id = R.id.txtModel_produs;
      EditText txtModelProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtModelProdus == null) {
        break missingId;
      }

      // Runs only after all eight views were found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ScautInventarBinding((ConstraintLayout) rootView, cmdCautare, cmdReset, cmdScan,
          frmBara, mainLayout, txtCodProdus, txtDenumire, txtModelProdus);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
