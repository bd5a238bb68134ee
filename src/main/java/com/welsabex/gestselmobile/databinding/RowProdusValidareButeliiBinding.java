/*
 * Binds the row_produs_validare_butelii layout to typed fields, so callers can reach its buttons,
 * texts and sub-layouts without repeated findViewById calls. Either inflate overload creates the
 * view tree and hands it to bind. bind looks up each of the thirteen required children by id in a
 * fixed order and builds the instance only when all of them are present. The first missing child
 * stops the lookups and raises a NullPointerException naming that id. Once built, the final fields
 * point into the tree held by rootView, so the instance stays tied to that one row view.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowProdusValidareButeliiBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and exposed through getRoot, so callers add or recycle
   * this view rather than one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final Button cmdMinus;

  @NonNull
  public final Button cmdPlus;

  @NonNull
  public final Button cmdValidarePozitie;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView denumireProdusTxt;

  @NonNull
  public final TextView descriereTxt;

  @NonNull
  public final ConstraintLayout detaliiPozitie;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout rightSideControls;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtStare;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree and is non-null.
   */
  private RowProdusValidareButeliiBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull Button cmdMinus, @NonNull Button cmdPlus,
      @NonNull Button cmdValidarePozitie, @NonNull View delimiter,
      @NonNull TextView denumireProdusTxt, @NonNull TextView descriereTxt,
      @NonNull ConstraintLayout detaliiPozitie, @NonNull ImageView iconMessage,
      @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout rightSideControls,
      @NonNull TextView txtNumber, @NonNull TextView txtStare) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cmdMinus = cmdMinus;
    this.cmdPlus = cmdPlus;
    this.cmdValidarePozitie = cmdValidarePozitie;
    this.delimiter = delimiter;
    this.denumireProdusTxt = denumireProdusTxt;
    this.descriereTxt = descriereTxt;
    this.detaliiPozitie = detaliiPozitie;
    this.iconMessage = iconMessage;
    this.mainLayout = mainLayout;
    this.rightSideControls = rightSideControls;
    this.txtNumber = txtNumber;
    this.txtStare = txtStare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProdusValidareButeliiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, so those are left for the caller to set or for a later attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProdusValidareButeliiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the row root instead of parent, which is what bind
    // needs, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.row_produs_validare_butelii, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProdusValidareButeliiBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the constructor and falling
    // through to the exception below. Because the checks run in a fixed order, if cmdMinus and
    // txtStare are both missing, only cmdMinus is reported.
    missingId: {
      id = R.id.buttonsLayout;
      // findChildViewById searches the children of rootView, so an id carried by the root itself
      // would not be matched here.
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cmdMinus;
      Button cmdMinus = ViewBindings.findChildViewById(rootView, id);
      if (cmdMinus == null) {
        break missingId;
      }

      id = R.id.cmdPlus;
      Button cmdPlus = ViewBindings.findChildViewById(rootView, id);
      if (cmdPlus == null) {
        break missingId;
      }

      id = R.id.cmdValidarePozitie;
      Button cmdValidarePozitie = ViewBindings.findChildViewById(rootView, id);
      if (cmdValidarePozitie == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.denumireProdusTxt;
      TextView denumireProdusTxt = ViewBindings.findChildViewById(rootView, id);
      if (denumireProdusTxt == null) {
        break missingId;
      }

      id = R.id.descriereTxt;
      TextView descriereTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriereTxt == null) {
        break missingId;
      }

      id = R.id.detaliiPozitie;
      ConstraintLayout detaliiPozitie = ViewBindings.findChildViewById(rootView, id);
      if (detaliiPozitie == null) {
        break missingId;
      }

      id = R.id.iconMessage;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rightSideControls;
      ConstraintLayout rightSideControls = ViewBindings.findChildViewById(rootView, id);
      if (rightSideControls == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtStare;
      TextView txtStare = ViewBindings.findChildViewById(rootView, id);
      if (txtStare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when
      // every child was found.
      return new RowProdusValidareButeliiBinding((LinearLayout) rootView, buttonsLayout, cmdMinus,
          cmdPlus, cmdValidarePozitie, delimiter, denumireProdusTxt, descriereTxt, detaliiPozitie,
          iconMessage, mainLayout, rightSideControls, txtNumber, txtStare);
    }
    // Turns the id into its full resource name, e.g. "com.welsabex.gestselmobile:id/cmdPlus", so
    // the failure names the view instead of surfacing later as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
