/*
 * Binds the views of the add_piesa_rdz layout to typed fields. The inflate overloads build the
 * view tree and pass its root to bind, which looks up eighteen child views by id in a fixed order.
 * The binding is built only when all eighteen are present; otherwise bind throws a
 * NullPointerException naming the first missing id. Every field is final and set once in the
 * private constructor, so a binding never holds a null view.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Built only through bind; both inflate overloads delegate to it.
 */
public final class AddPiesaRdzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdAddPoze;

  @NonNull
  public final Button cmdCantMinus;

  @NonNull
  public final Button cmdCantPlus;

  @NonNull
  public final Button cmdCautare;

  @NonNull
  public final Button cmdDenGest;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final TextView lblCodProdus;

  @NonNull
  public final TextView lblCodProdusNou;

  @NonNull
  public final TextView lblDenGest;

  @NonNull
  public final TextView lblDenumire;

  /**
   * linie1 and linie2 are bound as Buttons, so the layout views with these ids must be Buttons or
   * a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button linie1;

  @NonNull
  public final Button linie2;

  @NonNull
  public final EditText txtCautare;

  /**
   * txtCodProd and txtDenumire are plain TextViews, while txtCautare and txtCodProdusNou are
   * EditText. Changing a view's class in the layout requires changing its type here, in the
   * constructor and in bind.
   */
  @NonNull
  public final TextView txtCodProd;

  @NonNull
  public final EditText txtCodProdusNou;

  @NonNull
  public final TextView txtDenumire;

  @NonNull
  public final TextView txtInfoSup;

  /**
   * Stores the arguments as given, without checks. The positional call in bind must keep this
   * parameter order, since the seven Button parameters at the start could be swapped without a
   * compile error.
   */
  private AddPiesaRdzBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdAccept,
      @NonNull Button cmdAddPoze, @NonNull Button cmdCantMinus, @NonNull Button cmdCantPlus,
      @NonNull Button cmdCautare, @NonNull Button cmdDenGest, @NonNull Button cmdRenunt,
      @NonNull TextView lblCodProdus, @NonNull TextView lblCodProdusNou,
      @NonNull TextView lblDenGest, @NonNull TextView lblDenumire, @NonNull Button linie1,
      @NonNull Button linie2, @NonNull EditText txtCautare, @NonNull TextView txtCodProd,
      @NonNull EditText txtCodProdusNou, @NonNull TextView txtDenumire,
      @NonNull TextView txtInfoSup) {
    this.rootView = rootView;
    this.cmdAccept = cmdAccept;
    this.cmdAddPoze = cmdAddPoze;
    this.cmdCantMinus = cmdCantMinus;
    this.cmdCantPlus = cmdCantPlus;
    this.cmdCautare = cmdCautare;
    this.cmdDenGest = cmdDenGest;
    this.cmdRenunt = cmdRenunt;
    this.lblCodProdus = lblCodProdus;
    this.lblCodProdusNou = lblCodProdusNou;
    this.lblDenGest = lblDenGest;
    this.lblDenumire = lblDenumire;
    this.linie1 = linie1;
    this.linie2 = linie2;
    this.txtCautare = txtCautare;
    this.txtCodProd = txtCodProd;
    this.txtCodProdusNou = txtCodProdusNou;
    this.txtDenumire = txtDenumire;
    this.txtInfoSup = txtInfoSup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPiesaRdzBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPiesaRdzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root rather than
    // parent. Attaching, if requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.add_piesa_rdz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPiesaRdzBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup. If cmdAccept and cmdAddPoze are found but cmdCantMinus
      // is not, the block exits holding R.id.cmdCantMinus and skips the remaining lookups.
      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdAddPoze;
      Button cmdAddPoze = ViewBindings.findChildViewById(rootView, id);
      if (cmdAddPoze == null) {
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

      // The field cmdDenGest is filled from the id cmdDen_gest. Several ids in this layout contain
      // underscores that the field names drop, so search the layout by the id, not by the field
      // name.
      id = R.id.cmdDen_gest;
      Button cmdDenGest = ViewBindings.findChildViewById(rootView, id);
      if (cmdDenGest == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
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

      id = R.id.txtCautare;
      EditText txtCautare = ViewBindings.findChildViewById(rootView, id);
      if (txtCautare == null) {
        break missingId;
      }

      id = R.id.txtCod_prod;
      TextView txtCodProd = ViewBindings.findChildViewById(rootView, id);
      if (txtCodProd == null) {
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

      // Casting the root means bind rejects any view that is not a ConstraintLayout, with a
      // ClassCastException.
      return new AddPiesaRdzBinding((ConstraintLayout) rootView, cmdAccept, cmdAddPoze,
          cmdCantMinus, cmdCantPlus, cmdCautare, cmdDenGest, cmdRenunt, lblCodProdus,
          lblCodProdusNou, lblDenGest, lblDenumire, linie1, linie2, txtCautare, txtCodProd,
          txtCodProdusNou, txtDenumire, txtInfoSup);
    }
    // The message carries the full resource name, e.g. "com.welsabex.gestselmobile:id/cmdAccept"
    // if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names an actual missing view; the message is the prefix
    // plus that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
