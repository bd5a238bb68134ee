/*
 * Binds the views of the poziiesi layout to typed public fields so callers reach each widget
 * without repeated lookups by id. Callers either inflate the layout through one of the two inflate
 * methods, which hand the new tree to bind, or pass an already inflated tree straight to bind.
 * bind looks up thirty-three child views by id in a fixed order. Only when every one is found does
 * it pass them, with the root, to the private constructor, so a returned binding never holds a
 * null field. If any lookup fails, no binding is made and a NullPointerException names the first
 * missing id.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Every field is final and set once in the constructor, and the class has no setters, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class PoziiesiBinding implements ViewBinding {
  /**
   * The tree's root, exposed through getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdCantMinus;

  @NonNull
  public final Button cmdCantPlus;

  @NonNull
  public final Button cmdCautare;

  @NonNull
  public final Button cmdContinuare;

  @NonNull
  public final Button cmdDenGest;

  @NonNull
  public final Button cmdModiPU;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdScan;

  @NonNull
  public final TextView lblCodProdus;

  @NonNull
  public final TextView lblCodProdusNou;

  @NonNull
  public final TextView lblDenGest;

  @NonNull
  public final TextView lblDenumire;

  @NonNull
  public final TextView lblKTva;

  @NonNull
  public final TextView lblPoz;

  @NonNull
  public final TextView lblPretCtva;

  @NonNull
  public final TextView lblPretVan;

  @NonNull
  public final TextView lblStoc;

  @NonNull
  public final TextView lblUM;

  @NonNull
  public final Button linie1;

  @NonNull
  public final Button linie2;

  /**
   * bind assigns the looked-up view to a Switch variable, so the element with id swDin_nome must
   * be a Switch or subclass, or bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final Switch swDinNome;

  @NonNull
  public final EditText txtCautare;

  @NonNull
  public final TextView txtCodProdus;

  @NonNull
  public final EditText txtCodProdusNou;

  @NonNull
  public final TextView txtDenumire;

  @NonNull
  public final TextView txtInfoSup;

  @NonNull
  public final TextView txtKTva;

  @NonNull
  public final TextView txtPretCtva;

  @NonNull
  public final TextView txtPretVan;

  @NonNull
  public final TextView txtStandard;

  @NonNull
  public final TextView txtStoc;

  @NonNull
  public final TextView txtUm;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded. It
   * stores the arguments without checking them, so the non-null guarantee rests on bind alone.
   */
  private PoziiesiBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdAccept,
      @NonNull Button cmdCantMinus, @NonNull Button cmdCantPlus, @NonNull Button cmdCautare,
      @NonNull Button cmdContinuare, @NonNull Button cmdDenGest, @NonNull Button cmdModiPU,
      @NonNull Button cmdRenunt, @NonNull Button cmdScan, @NonNull TextView lblCodProdus,
      @NonNull TextView lblCodProdusNou, @NonNull TextView lblDenGest,
      @NonNull TextView lblDenumire, @NonNull TextView lblKTva, @NonNull TextView lblPoz,
      @NonNull TextView lblPretCtva, @NonNull TextView lblPretVan, @NonNull TextView lblStoc,
      @NonNull TextView lblUM, @NonNull Button linie1, @NonNull Button linie2,
      @NonNull Switch swDinNome, @NonNull EditText txtCautare, @NonNull TextView txtCodProdus,
      @NonNull EditText txtCodProdusNou, @NonNull TextView txtDenumire,
      @NonNull TextView txtInfoSup, @NonNull TextView txtKTva, @NonNull TextView txtPretCtva,
      @NonNull TextView txtPretVan, @NonNull TextView txtStandard, @NonNull TextView txtStoc,
      @NonNull TextView txtUm) {
    this.rootView = rootView;
    this.cmdAccept = cmdAccept;
    this.cmdCantMinus = cmdCantMinus;
    this.cmdCantPlus = cmdCantPlus;
    this.cmdCautare = cmdCautare;
    this.cmdContinuare = cmdContinuare;
    this.cmdDenGest = cmdDenGest;
    this.cmdModiPU = cmdModiPU;
    this.cmdRenunt = cmdRenunt;
    this.cmdScan = cmdScan;
    this.lblCodProdus = lblCodProdus;
    this.lblCodProdusNou = lblCodProdusNou;
    this.lblDenGest = lblDenGest;
    this.lblDenumire = lblDenumire;
    this.lblKTva = lblKTva;
    this.lblPoz = lblPoz;
    this.lblPretCtva = lblPretCtva;
    this.lblPretVan = lblPretVan;
    this.lblStoc = lblStoc;
    this.lblUM = lblUM;
    this.linie1 = linie1;
    this.linie2 = linie2;
    this.swDinNome = swDinNome;
    this.txtCautare = txtCautare;
    this.txtCodProdus = txtCodProdus;
    this.txtCodProdusNou = txtCodProdusNou;
    this.txtDenumire = txtDenumire;
    this.txtInfoSup = txtInfoSup;
    this.txtKTva = txtKTva;
    this.txtPretCtva = txtPretCtva;
    this.txtPretVan = txtPretVan;
    this.txtStandard = txtStandard;
    this.txtStoc = txtStoc;
    this.txtUm = txtUm;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a parent and the
   * caller must add or set the returned root itself.
   */
  @NonNull
  public static PoziiesiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoziiesiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attachment
    // stays false here and is done by addView below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.poziiesi, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoziiesiBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call straight to the
    // error code after the block. The return inside is the only normal way out.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. If both cmdScan and txtUm
      // are missing, for example, the error names cmdScan because it is checked earlier.
      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdCantMinus;
      Button cmdCantMinus = ViewBindings.findChildViewById(rootView, id);
      if (cmdCantMinus == null) {
        break missingId;
      }

      id = R.id.cmdCantPlus;
      Button cmdCantPlus = ViewBindings.findChildViewById(rootView, id);
      if (cmdCantPlus == null) {
        break missingId;
      }

      id = R.id.cmdCautare;
      Button cmdCautare = ViewBindings.findChildViewById(rootView, id);
      if (cmdCautare == null) {
        break missingId;
      }

      id = R.id.cmdContinuare;
      Button cmdContinuare = ViewBindings.findChildViewById(rootView, id);
      if (cmdContinuare == null) {
        break missingId;
      }

      // Resource ids keep their underscores while locals and fields drop them, so the view with id
      // cmdDen_gest ends up in cmdDenGest. Renaming an id in the layout means changing the R.id
      // reference here.
      id = R.id.cmdDen_gest;
      Button cmdDenGest = ViewBindings.findChildViewById(rootView, id);
      if (cmdDenGest == null) {
        break missingId;
      }

      id = R.id.cmdModiPU;
      Button cmdModiPU = ViewBindings.findChildViewById(rootView, id);
      if (cmdModiPU == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdScan;
      Button cmdScan = ViewBindings.findChildViewById(rootView, id);
      if (cmdScan == null) {
        break missingId;
      }

      id = R.id.lblCod_produs;
      TextView lblCodProdus = ViewBindings.findChildViewById(rootView, id);
      if (lblCodProdus == null) {
        break missingId;
      }

      id = R.id.lblCod_produs_nou;
      TextView lblCodProdusNou = ViewBindings.findChildViewById(rootView, id);
      if (lblCodProdusNou == null) {
        break missingId;
      }

      id = R.id.lblDen_gest;
      TextView lblDenGest = ViewBindings.findChildViewById(rootView, id);
      if (lblDenGest == null) {
        break missingId;
      }

      id = R.id.lblDenumire;
      TextView lblDenumire = ViewBindings.findChildViewById(rootView, id);
      if (lblDenumire == null) {
        break missingId;
      }

      id = R.id.lblK_tva;
      TextView lblKTva = ViewBindings.findChildViewById(rootView, id);
      if (lblKTva == null) {
        break missingId;
      }

      id = R.id.lblPoz;
      TextView lblPoz = ViewBindings.findChildViewById(rootView, id);
      if (lblPoz == null) {
        break missingId;
      }

      id = R.id.lblPret_ctva;
      TextView lblPretCtva = ViewBindings.findChildViewById(rootView, id);
      if (lblPretCtva == null) {
        break missingId;
      }

      id = R.id.lblPret_van;
      TextView lblPretVan = ViewBindings.findChildViewById(rootView, id);
      if (lblPretVan == null) {
        break missingId;
      }

      id = R.id.lblStoc;
      TextView lblStoc = ViewBindings.findChildViewById(rootView, id);
      if (lblStoc == null) {
        break missingId;
      }

      id = R.id.lblUM;
      TextView lblUM = ViewBindings.findChildViewById(rootView, id);
      if (lblUM == null) {
        break missingId;
      }

      id = R.id.linie1;
      Button linie1 = ViewBindings.findChildViewById(rootView, id);
      if (linie1 == null) {
        break missingId;
      }

      id = R.id.linie2;
      Button linie2 = ViewBindings.findChildViewById(rootView, id);
      if (linie2 == null) {
        break missingId;
      }

      id = R.id.swDin_nome;
      Switch swDinNome = ViewBindings.findChildViewById(rootView, id);
      if (swDinNome == null) {
        break missingId;
      }

      id = R.id.txtCautare;
      EditText txtCautare = ViewBindings.findChildViewById(rootView, id);
      if (txtCautare == null) {
        break missingId;
      }

      id = R.id.txtCod_produs;
      TextView txtCodProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtCodProdus == null) {
        break missingId;
      }

      id = R.id.txtCod_produs_nou;
      EditText txtCodProdusNou = ViewBindings.findChildViewById(rootView, id);
      if (txtCodProdusNou == null) {
        break missingId;
      }

      id = R.id.txtDenumire;
      TextView txtDenumire = ViewBindings.findChildViewById(rootView, id);
      if (txtDenumire == null) {
        break missingId;
      }

      id = R.id.txtInfoSup;
      TextView txtInfoSup = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoSup == null) {
        break missingId;
      }

      id = R.id.txtK_tva;
      TextView txtKTva = ViewBindings.findChildViewById(rootView, id);
      if (txtKTva == null) {
        break missingId;
      }

      id = R.id.txtPret_ctva;
      TextView txtPretCtva = ViewBindings.findChildViewById(rootView, id);
      if (txtPretCtva == null) {
        break missingId;
      }

      id = R.id.txtPret_van;
      TextView txtPretVan = ViewBindings.findChildViewById(rootView, id);
      if (txtPretVan == null) {
        break missingId;
      }

      id = R.id.txtStandard;
      TextView txtStandard = ViewBindings.findChildViewById(rootView, id);
      if (txtStandard == null) {
        break missingId;
      }

      id = R.id.txtStoc;
      TextView txtStoc = ViewBindings.findChildViewById(rootView, id);
      if (txtStoc == null) {
        break missingId;
      }

      id = R.id.txtUm;
      TextView txtUm = ViewBindings.findChildViewById(rootView, id);
      if (txtUm == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout, so bind must be given the root
      // of this layout, not one of its children.
      return new PoziiesiBinding((ConstraintLayout) rootView, cmdAccept, cmdCantMinus, cmdCantPlus,
          cmdCautare, cmdContinuare, cmdDenGest, cmdModiPU, cmdRenunt, cmdScan, lblCodProdus,
          lblCodProdusNou, lblDenGest, lblDenumire, lblKTva, lblPoz, lblPretCtva, lblPretVan,
          lblStoc, lblUM, linie1, linie2, swDinNome, txtCautare, txtCodProdus, txtCodProdusNou,
          txtDenumire, txtInfoSup, txtKTva, txtPretCtva, txtPretVan, txtStandard, txtStoc, txtUm);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the view's readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, a layout edited to drop or rename one of these ids fails at bind time
    // instead of later, when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
