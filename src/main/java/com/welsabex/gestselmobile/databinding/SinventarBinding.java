/*
 * Binds the views of the sinventar layout to typed, final fields so callers can reach each one
 * without their own lookups. Callers either inflate the layout through one of the inflate methods
 * or wrap an already inflated view with bind, and both paths end in bind. Bind finds every
 * required child by its ID in a fixed order and builds the instance only when all of them exist.
 * If any is absent it throws an exception that names that ID instead of returning a partly filled
 * binding.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Instances exist only through bind, so every public field always refers to a live view from one
 * inflated tree.
 */
public final class SinventarBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to a ConstraintLayout, and it is handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdDatap;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final FrameLayout frmBara;

  @NonNull
  public final TextView lblCantitate;

  @NonNull
  public final TextView lblCodProdus;

  @NonNull
  public final TextView lblDatap;

  @NonNull
  public final TextView lblDenumire;

  @NonNull
  public final TextView lblPretVan;

  @NonNull
  public final TextView lblPuDoc;

  @NonNull
  public final TextView lblSeriaprod;

  @NonNull
  public final TextView lblSeriaprodNou;

  @NonNull
  public final TextView lblStocFapticAnte;

  @NonNull
  public final TextView lblStocScriptic;

  @NonNull
  public final TextView lblUM;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * This is the editable quantity field, while txtCantitate2 below with a similar name is a plain
   * TextView, so the two can't be swapped without changing what the user can type into.
   */
  @NonNull
  public final EditText txtCantitate;

  @NonNull
  public final TextView txtCantitate2;

  @NonNull
  public final TextView txtCodProdus;

  @NonNull
  public final TextView txtDenumire;

  @NonNull
  public final TextView txtPretVan;

  @NonNull
  public final EditText txtPuDoc;

  @NonNull
  public final TextView txtSeriaprod;

  /**
   * This is bound as a Button even though it carries the txt prefix used by the text views, so
   * click listeners rather than text input apply to it.
   */
  @NonNull
  public final Button txtSeriaprodNou;

  @NonNull
  public final TextView txtStandard;

  @NonNull
  public final TextView txtStocFapticAnte;

  @NonNull
  public final TextView txtUm;

  /**
   * This is private and only bind calls it, after each argument has been checked for null.
   */
  private SinventarBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdAccept,
      @NonNull Button cmdDatap, @NonNull Button cmdRenunt, @NonNull FrameLayout frmBara,
      @NonNull TextView lblCantitate, @NonNull TextView lblCodProdus, @NonNull TextView lblDatap,
      @NonNull TextView lblDenumire, @NonNull TextView lblPretVan, @NonNull TextView lblPuDoc,
      @NonNull TextView lblSeriaprod, @NonNull TextView lblSeriaprodNou,
      @NonNull TextView lblStocFapticAnte, @NonNull TextView lblStocScriptic, @NonNull TextView lblUM,
      @NonNull LinearLayout mainLayout, @NonNull EditText txtCantitate, @NonNull TextView txtCantitate2,
      @NonNull TextView txtCodProdus, @NonNull TextView txtDenumire, @NonNull TextView txtPretVan,
      @NonNull EditText txtPuDoc, @NonNull TextView txtSeriaprod, @NonNull Button txtSeriaprodNou,
      @NonNull TextView txtStandard, @NonNull TextView txtStocFapticAnte, @NonNull TextView txtUm) {
    this.rootView = rootView;
    this.cmdAccept = cmdAccept;
    this.cmdDatap = cmdDatap;
    this.cmdRenunt = cmdRenunt;
    this.frmBara = frmBara;
    this.lblCantitate = lblCantitate;
    this.lblCodProdus = lblCodProdus;
    this.lblDatap = lblDatap;
    this.lblDenumire = lblDenumire;
    this.lblPretVan = lblPretVan;
    this.lblPuDoc = lblPuDoc;
    this.lblSeriaprod = lblSeriaprod;
    this.lblSeriaprodNou = lblSeriaprodNou;
    this.lblStocFapticAnte = lblStocFapticAnte;
    this.lblStocScriptic = lblStocScriptic;
    this.lblUM = lblUM;
    this.mainLayout = mainLayout;
    this.txtCantitate = txtCantitate;
    this.txtCantitate2 = txtCantitate2;
    this.txtCodProdus = txtCodProdus;
    this.txtDenumire = txtDenumire;
    this.txtPretVan = txtPretVan;
    this.txtPuDoc = txtPuDoc;
    this.txtSeriaprod = txtSeriaprod;
    this.txtSeriaprodNou = txtSeriaprodNou;
    this.txtStandard = txtStandard;
    this.txtStocFapticAnte = txtStocFapticAnte;
    this.txtUm = txtUm;
  }

  /**
   * Returns the same view that was passed to bind, which callers use as the content view or list
   * item.
   */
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
  public static SinventarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static SinventarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's own size attributes are resolved against it, but
    // attaching is left to the step below so that bind runs on the layout's root in both cases.
    View root = inflater.inflate(R.layout.sinventar, parent, false);
    // When attaching, the whole inflated root is added to the parent, and the binding still wraps
    // that root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so they fail the same way as a direct bind when a view is
    // missing.
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere, as long as it holds every listed ID
   * with the expected view type.
   */
  @NonNull
  public static SinventarBinding bind(@NonNull View rootView) {
    // This is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any missing view breaks out of this block and skips the constructor; only the final return
    // leaves it normally.
    missingId: {
      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdDatap;
      Button cmdDatap = ViewBindings.findChildViewById(rootView, id);
      if (cmdDatap == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.frmBara;
      FrameLayout frmBara = ViewBindings.findChildViewById(rootView, id);
      if (frmBara == null) {
        break missingId;
      }

      id = R.id.lblCantitate;
      TextView lblCantitate = ViewBindings.findChildViewById(rootView, id);
      if (lblCantitate == null) {
        break missingId;
      }

      // The layout ID uses an underscore while the field is camel case, so renaming the ID in the
      // layout means updating this constant, not just the field.
      id = R.id.lblCod_produs;
      TextView lblCodProdus = ViewBindings.findChildViewById(rootView, id);
      if (lblCodProdus == null) {
        break missingId;
      }

      id = R.id.lblDatap;
      TextView lblDatap = ViewBindings.findChildViewById(rootView, id);
      if (lblDatap == null) {
        break missingId;
      }

      id = R.id.lblDenumire;
      TextView lblDenumire = ViewBindings.findChildViewById(rootView, id);
      if (lblDenumire == null) {
        break missingId;
      }

      id = R.id.lblPret_van;
      TextView lblPretVan = ViewBindings.findChildViewById(rootView, id);
      if (lblPretVan == null) {
        break missingId;
      }

      id = R.id.lblPu_doc;
      TextView lblPuDoc = ViewBindings.findChildViewById(rootView, id);
      if (lblPuDoc == null) {
        break missingId;
      }

      id = R.id.lblSeriaprod;
      TextView lblSeriaprod = ViewBindings.findChildViewById(rootView, id);
      if (lblSeriaprod == null) {
        break missingId;
      }

      id = R.id.lblSeriaprodNou;
      TextView lblSeriaprodNou = ViewBindings.findChildViewById(rootView, id);
      if (lblSeriaprodNou == null) {
        break missingId;
      }

      id = R.id.lblStocFapticAnte;
      TextView lblStocFapticAnte = ViewBindings.findChildViewById(rootView, id);
      if (lblStocFapticAnte == null) {
        break missingId;
      }

      id = R.id.lblStocScriptic;
      TextView lblStocScriptic = ViewBindings.findChildViewById(rootView, id);
      if (lblStocScriptic == null) {
        break missingId;
      }

      id = R.id.lblUM;
      TextView lblUM = ViewBindings.findChildViewById(rootView, id);
      if (lblUM == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txtCantitate;
      EditText txtCantitate = ViewBindings.findChildViewById(rootView, id);
      if (txtCantitate == null) {
        break missingId;
      }

      id = R.id.txtCantitate2;
      TextView txtCantitate2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCantitate2 == null) {
        break missingId;
      }

      id = R.id.txtCod_produs;
      TextView txtCodProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtCodProdus == null) {
        break missingId;
      }

      id = R.id.txtDenumire;
      TextView txtDenumire = ViewBindings.findChildViewById(rootView, id);
      if (txtDenumire == null) {
        break missingId;
      }

      id = R.id.txtPret_van;
      TextView txtPretVan = ViewBindings.findChildViewById(rootView, id);
      if (txtPretVan == null) {
        break missingId;
      }

      id = R.id.txtPu_doc;
      EditText txtPuDoc = ViewBindings.findChildViewById(rootView, id);
      if (txtPuDoc == null) {
        break missingId;
      }

      id = R.id.txtSeriaprod;
      TextView txtSeriaprod = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriaprod == null) {
        break missingId;
      }

      id = R.id.txtSeriaprodNou;
      Button txtSeriaprodNou = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriaprodNou == null) {
        break missingId;
      }

      id = R.id.txtStandard;
      TextView txtStandard = ViewBindings.findChildViewById(rootView, id);
      if (txtStandard == null) {
        break missingId;
      }

      id = R.id.txtStocFapticAnte;
      TextView txtStocFapticAnte = ViewBindings.findChildViewById(rootView, id);
      if (txtStocFapticAnte == null) {
        break missingId;
      }

      id = R.id.txtUm;
      TextView txtUm = ViewBindings.findChildViewById(rootView, id);
      if (txtUm == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a ConstraintLayout fails with
      // a ClassCastException even when all children are found.
      return new SinventarBinding((ConstraintLayout) rootView, cmdAccept, cmdDatap, cmdRenunt,
          frmBara, lblCantitate, lblCodProdus, lblDatap, lblDenumire, lblPretVan, lblPuDoc,
          lblSeriaprod, lblSeriaprodNou, lblStocFapticAnte, lblStocScriptic, lblUM, mainLayout,
          txtCantitate, txtCantitate2, txtCodProdus, txtDenumire, txtPretVan, txtPuDoc,
          txtSeriaprod, txtSeriaprodNou, txtStandard, txtStocFapticAnte, txtUm);
    }
    // For example, if lblPret_van is missing, the lookups for cmdAccept through lblDenumire
    // succeed, id is left at R.id.lblPret_van, and the message ends with that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the ID's name is thrown in place of a null field that would only
    // fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
