/*
 * Binds the views of the actualizator_preturi layout to typed fields so callers can reach them
 * without calling findViewById. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by resource id and stops at the first
 * one that is absent; if all are found, it passes them to the private constructor. The resulting
 * object holds the root ConstraintLayout plus one final field per child view, each set once and
 * never null. A missing view ends in a NullPointerException naming its id, so a half-filled
 * binding is never returned.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Instances can only come from bind, since the constructor is private. Both inflate overloads end
 * in bind, so every binding has passed the full set of view checks.
 */
public final class ActualizatorPreturiBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is assigned exactly once in the constructor and is non-null,
   * because bind refuses to build the binding if any lookup returns null.
   */
  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdActualizare;

  @NonNull
  public final Button cmdCameraCodProdus;

  @NonNull
  public final Button cmdClearCod;

  @NonNull
  public final Button cmdClearPretNou;

  @NonNull
  public final Button cmdEditCod;

  @NonNull
  public final LinearLayout cmdEditProdus;

  @NonNull
  public final Button cmdListEticheta;

  @NonNull
  public final Button cmdReset;

  @NonNull
  public final Button cmdTiparireEticheta;

  @NonNull
  public final ConstraintLayout containerCodProdus;

  @NonNull
  public final ConstraintLayout containerDetaliiProdus;

  @NonNull
  public final ConstraintLayout containerPreturi;

  @NonNull
  public final LinearLayout containerTxtBoxes;

  /**
   * The two Guideline fields are required like every other view, so removing either guideline's id
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgFundal2;

  /**
   * key0 through key9, keyBackspace and keyDot are bound as Buttons. A view carrying one of these
   * ids but of a non-Button class fails with a ClassCastException during the lookup in bind, not
   * with the missing-view error.
   */
  @NonNull
  public final Button key0;

  @NonNull
  public final Button key1;

  @NonNull
  public final Button key2;

  @NonNull
  public final Button key3;

  @NonNull
  public final Button key4;

  @NonNull
  public final Button key5;

  @NonNull
  public final Button key6;

  @NonNull
  public final Button key7;

  @NonNull
  public final Button key8;

  @NonNull
  public final Button key9;

  @NonNull
  public final Button keyBackspace;

  @NonNull
  public final Button keyDot;

  @NonNull
  public final TextView lblCodProdus;

  @NonNull
  public final TextView lblDetaliiProdus;

  @NonNull
  public final TextView lblPretNou;

  @NonNull
  public final TextView lblPretVechi;

  /**
   * txtCautProdus, txtPretNou and txtPretVechi are EditText, while txtDetaliiProdus is a plain
   * TextView, matching the types checked in bind.
   */
  @NonNull
  public final EditText txtCautProdus;

  @NonNull
  public final TextView txtDetaliiProdus;

  @NonNull
  public final EditText txtPretNou;

  @NonNull
  public final EditText txtPretVechi;

  /**
   * Only stores its arguments; it performs no checks of its own and relies on bind having rejected
   * nulls. Arguments are positional and many share the Button type, so the order here must match
   * the call in bind exactly, or views would land in the wrong fields without any compile error.
   */
  private ActualizatorPreturiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdActualizare,
      @NonNull Button cmdCameraCodProdus, @NonNull Button cmdClearCod,
      @NonNull Button cmdClearPretNou, @NonNull Button cmdEditCod,
      @NonNull LinearLayout cmdEditProdus, @NonNull Button cmdListEticheta,
      @NonNull Button cmdReset, @NonNull Button cmdTiparireEticheta,
      @NonNull ConstraintLayout containerCodProdus,
      @NonNull ConstraintLayout containerDetaliiProdus,
      @NonNull ConstraintLayout containerPreturi, @NonNull LinearLayout containerTxtBoxes,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView imgFundal2,
      @NonNull Button key0, @NonNull Button key1, @NonNull Button key2, @NonNull Button key3,
      @NonNull Button key4, @NonNull Button key5, @NonNull Button key6, @NonNull Button key7,
      @NonNull Button key8, @NonNull Button key9, @NonNull Button keyBackspace,
      @NonNull Button keyDot, @NonNull TextView lblCodProdus, @NonNull TextView lblDetaliiProdus,
      @NonNull TextView lblPretNou, @NonNull TextView lblPretVechi,
      @NonNull EditText txtCautProdus, @NonNull TextView txtDetaliiProdus,
      @NonNull EditText txtPretNou, @NonNull EditText txtPretVechi) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdActualizare = cmdActualizare;
    this.cmdCameraCodProdus = cmdCameraCodProdus;
    this.cmdClearCod = cmdClearCod;
    this.cmdClearPretNou = cmdClearPretNou;
    this.cmdEditCod = cmdEditCod;
    this.cmdEditProdus = cmdEditProdus;
    this.cmdListEticheta = cmdListEticheta;
    this.cmdReset = cmdReset;
    this.cmdTiparireEticheta = cmdTiparireEticheta;
    this.containerCodProdus = containerCodProdus;
    this.containerDetaliiProdus = containerDetaliiProdus;
    this.containerPreturi = containerPreturi;
    this.containerTxtBoxes = containerTxtBoxes;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgFundal2 = imgFundal2;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBackspace = keyBackspace;
    this.keyDot = keyDot;
    this.lblCodProdus = lblCodProdus;
    this.lblDetaliiProdus = lblDetaliiProdus;
    this.lblPretNou = lblPretNou;
    this.lblPretVechi = lblPretVechi;
    this.txtCautProdus = txtCautProdus;
    this.txtDetaliiProdus = txtDetaliiProdus;
    this.txtPretNou = txtPretNou;
    this.txtPretVechi = txtPretVechi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was inflated or passed to bind, not any parent it was later added to.
    return rootView;
  }

  @NonNull
  public static ActualizatorPreturiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a view
    // hierarchy itself. With a null parent the inflater has no parent from which to create layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActualizatorPreturiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose: with true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search from the parent. Passing parent
    // still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.actualizator_preturi, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation. parent must be non-null when attachToParent is
      // true, or this call throws a NullPointerException.
      parent.addView(root);
    }
    // Any absent view makes bind throw here, so inflate never returns a partly bound object.
    return bind(root);
  }

  @NonNull
  public static ActualizatorPreturiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still names the view that failed.
      // For example, if buttonLayout is found but cmdActualizare is not, the block exits with id
      // equal to R.id.cmdActualizare and no later lookup runs.
      id = R.id.buttonLayout;
      // findChildViewById searches the views under rootView and yields null when none has the id.
      // The generic result is cast on assignment, so a view of another class with this id throws
      // ClassCastException instead.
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

      id = R.id.cmdClearCod;
      Button cmdClearCod = ViewBindings.findChildViewById(rootView, id);
      if (cmdClearCod == null) {
        break missingId;
      }

      id = R.id.cmdClearPretNou;
      Button cmdClearPretNou = ViewBindings.findChildViewById(rootView, id);
      if (cmdClearPretNou == null) {
        break missingId;
      }

      id = R.id.cmdEditCod;
      Button cmdEditCod = ViewBindings.findChildViewById(rootView, id);
      if (cmdEditCod == null) {
        break missingId;
      }

      id = R.id.cmdEditProdus;
      LinearLayout cmdEditProdus = ViewBindings.findChildViewById(rootView, id);
      if (cmdEditProdus == null) {
        break missingId;
      }

      id = R.id.cmdListEticheta;
      Button cmdListEticheta = ViewBindings.findChildViewById(rootView, id);
      if (cmdListEticheta == null) {
        break missingId;
      }

      id = R.id.cmdReset;
      Button cmdReset = ViewBindings.findChildViewById(rootView, id);
      if (cmdReset == null) {
        break missingId;
      }

      id = R.id.cmdTiparireEticheta;
      Button cmdTiparireEticheta = ViewBindings.findChildViewById(rootView, id);
      if (cmdTiparireEticheta == null) {
        break missingId;
      }

      id = R.id.containerCodProdus;
      ConstraintLayout containerCodProdus = ViewBindings.findChildViewById(rootView, id);
      if (containerCodProdus == null) {
        break missingId;
      }

      id = R.id.containerDetaliiProdus;
      ConstraintLayout containerDetaliiProdus = ViewBindings.findChildViewById(rootView, id);
      if (containerDetaliiProdus == null) {
        break missingId;
      }

      id = R.id.containerPreturi;
      ConstraintLayout containerPreturi = ViewBindings.findChildViewById(rootView, id);
      if (containerPreturi == null) {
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

      id = R.id.imgFundal2;
      ImageView imgFundal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFundal2 == null) {
        break missingId;
      }

      // The keypad buttons are checked in the order key0 to key9, then keyBackspace and keyDot.
      // Only the first absent one is reported, so adding it back may reveal the next.
      id = R.id.key0;
      Button key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      Button key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      Button key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      Button key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      Button key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      Button key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      Button key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      Button key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      Button key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      Button key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyBackspace;
      Button keyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (keyBackspace == null) {
        break missingId;
      }

      id = R.id.keyDot;
      Button keyDot = ViewBindings.findChildViewById(rootView, id);
      if (keyDot == null) {
        break missingId;
      }

      id = R.id.lblCodProdus;
      TextView lblCodProdus = ViewBindings.findChildViewById(rootView, id);
      if (lblCodProdus == null) {
        break missingId;
      }

      id = R.id.lblDetaliiProdus;
      TextView lblDetaliiProdus = ViewBindings.findChildViewById(rootView, id);
      if (lblDetaliiProdus == null) {
        break missingId;
      }

      id = R.id.lblPretNou;
      TextView lblPretNou = ViewBindings.findChildViewById(rootView, id);
      if (lblPretNou == null) {
        break missingId;
      }

      id = R.id.lblPretVechi;
      TextView lblPretVechi = ViewBindings.findChildViewById(rootView, id);
      if (lblPretVechi == null) {
        break missingId;
      }

      id = R.id.txtCautProdus;
      EditText txtCautProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtCautProdus == null) {
        break missingId;
      }

      id = R.id.txtDetaliiProdus;
      TextView txtDetaliiProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtDetaliiProdus == null) {
        break missingId;
      }

      id = R.id.txtPretNou;
      EditText txtPretNou = ViewBindings.findChildViewById(rootView, id);
      if (txtPretNou == null) {
        break missingId;
      }

      // Last lookup: reaching the return means all required views were found.
      id = R.id.txtPretVechi;
      EditText txtPretVechi = ViewBindings.findChildViewById(rootView, id);
      if (txtPretVechi == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException if given a view that is not a
      // ConstraintLayout, such as one of this layout's children.
      return new ActualizatorPreturiBinding((ConstraintLayout) rootView, buttonLayout,
          cmdActualizare, cmdCameraCodProdus, cmdClearCod, cmdClearPretNou, cmdEditCod,
          cmdEditProdus, cmdListEticheta, cmdReset, cmdTiparireEticheta, containerCodProdus,
          containerDetaliiProdus, containerPreturi, containerTxtBoxes, guideline1, guideline2,
          imgFundal2, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyBackspace,
          keyDot, lblCodProdus, lblDetaliiProdus, lblPretNou, lblPretVechi, txtCautProdus,
          txtDetaliiProdus, txtPretNou, txtPretVechi);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "com.welsabex.gestselmobile:id/key0" if key0 were the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Execution reaches here only through a break, so id always holds a real resource id. The
    // exception message is the fixed prefix followed by that full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
