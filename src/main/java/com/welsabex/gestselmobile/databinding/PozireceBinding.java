/*
 * Holds direct references to the views of the pozirece layout that appear as fields here, so a
 * screen can reach them without searching the view tree each time. Callers get an instance from
 * inflate, which builds the layout and then calls bind, or call bind on a tree they already
 * inflated. bind looks up each child ID in a fixed order and stops at the first one that is
 * absent, throwing with that ID's resource name. As a result, a constructed binding never holds a
 * null reference. The root ConstraintLayout is exposed both through getRoot and through the public
 * mainConstraintLayout field.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Instances are immutable: every field is final and is set only by the private constructor, which
 * bind calls after all lookups have succeeded.
 */
public final class PozireceBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object as mainConstraintLayout, because bind passes
   * the one root view, cast, for both arguments.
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

  /**
   * The only ImageButton in this binding. ImageButton is not a Button subclass, so a plain Button
   * under this ID fails the cast in bind, and the reverse holds for the Button fields.
   */
  @NonNull
  public final ImageButton cmdListare;

  @NonNull
  public final Button cmdModiProd;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdScan;

  @NonNull
  public final LinearLayout layoutDenumire;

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
  public final TextView lblLocatieProdus;

  @NonNull
  public final TextView lblPoz;

  @NonNull
  public final TextView lblPretUnitar;

  @NonNull
  public final TextView lblUM;

  @NonNull
  public final Button linie1;

  @NonNull
  public final Button linie2;

  /**
   * Not found by ID lookup: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final RelativeLayout printWrapper;

  @NonNull
  public final ConstraintLayout puContainer;

  @NonNull
  public final EditText txtCantitateRece;

  @NonNull
  public final EditText txtCautare;

  @NonNull
  public final TextView txtCodProdus;

  @NonNull
  public final TextView txtDenumire;

  @NonNull
  public final TextView txtKTva;

  @NonNull
  public final TextView txtLocatieProdus;

  @NonNull
  public final EditText txtPretUnitar;

  @NonNull
  public final TextView txtStandard;

  @NonNull
  public final TextView txtUm;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * The constructor itself only stores the references and validates nothing.
   */
  private PozireceBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdAccept,
      @NonNull Button cmdCantMinus, @NonNull Button cmdCantPlus, @NonNull Button cmdCautare,
      @NonNull Button cmdContinuare, @NonNull Button cmdDenGest, @NonNull ImageButton cmdListare,
      @NonNull Button cmdModiProd, @NonNull Button cmdRenunt, @NonNull Button cmdScan,
      @NonNull LinearLayout layoutDenumire, @NonNull TextView lblCodProdus,
      @NonNull TextView lblCodProdusNou, @NonNull TextView lblDenGest, @NonNull TextView lblDenumire,
      @NonNull TextView lblKTva, @NonNull TextView lblLocatieProdus, @NonNull TextView lblPoz,
      @NonNull TextView lblPretUnitar, @NonNull TextView lblUM, @NonNull Button linie1,
      @NonNull Button linie2, @NonNull ConstraintLayout mainConstraintLayout,
      @NonNull RelativeLayout printWrapper, @NonNull ConstraintLayout puContainer,
      @NonNull EditText txtCantitateRece, @NonNull EditText txtCautare,
      @NonNull TextView txtCodProdus, @NonNull TextView txtDenumire, @NonNull TextView txtKTva,
      @NonNull TextView txtLocatieProdus, @NonNull EditText txtPretUnitar,
      @NonNull TextView txtStandard, @NonNull TextView txtUm) {
    this.rootView = rootView;
    this.cmdAccept = cmdAccept;
    this.cmdCantMinus = cmdCantMinus;
    this.cmdCantPlus = cmdCantPlus;
    this.cmdCautare = cmdCautare;
    this.cmdContinuare = cmdContinuare;
    this.cmdDenGest = cmdDenGest;
    this.cmdListare = cmdListare;
    this.cmdModiProd = cmdModiProd;
    this.cmdRenunt = cmdRenunt;
    this.cmdScan = cmdScan;
    this.layoutDenumire = layoutDenumire;
    this.lblCodProdus = lblCodProdus;
    this.lblCodProdusNou = lblCodProdusNou;
    this.lblDenGest = lblDenGest;
    this.lblDenumire = lblDenumire;
    this.lblKTva = lblKTva;
    this.lblLocatieProdus = lblLocatieProdus;
    this.lblPoz = lblPoz;
    this.lblPretUnitar = lblPretUnitar;
    this.lblUM = lblUM;
    this.linie1 = linie1;
    this.linie2 = linie2;
    this.mainConstraintLayout = mainConstraintLayout;
    this.printWrapper = printWrapper;
    this.puContainer = puContainer;
    this.txtCantitateRece = txtCantitateRece;
    this.txtCautare = txtCautare;
    this.txtCodProdus = txtCodProdus;
    this.txtDenumire = txtDenumire;
    this.txtKTva = txtKTva;
    this.txtLocatieProdus = txtLocatieProdus;
    this.txtPretUnitar = txtPretUnitar;
    this.txtStandard = txtStandard;
    this.txtUm = txtUm;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed as ConstraintLayout rather than as a
   * plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied. Use the three-argument form when the target container is
   * known.
   */
  @NonNull
  public static PozireceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but always passes false to the inflater, so parent only supplies
   * layout params for the root. Attaching, when requested, is done separately by addView.
   */
  @NonNull
  public static PozireceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pozirece, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child ID is missing, bind throws after any addView has already run, so the half-bound
    // root stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from pozirece, and both inflate overloads end here. Lookups run in
   * field order, and only the first missing ID is reported, even if later ones are missing too.
   */
  @NonNull
  public static PozireceBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so that after a break it still names the view that could
    // not be found.
    int id;
    // Labeled block: every break jumps past the return straight to the throw. The block finishes
    // normally only through its final return.
    missingId: {
      id = R.id.cmdAccept;
      // findChildViewById returns a generic type, so the assignment performs a cast. A view that
      // has this ID but is of another class throws ClassCastException here, not the missing-ID
      // error.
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

      // The resource ID is spelled cmdDen_gest while the field is cmdDenGest. The lookup must use
      // the R.id name exactly as declared in the layout; the same applies to the other underscored
      // IDs below.
      id = R.id.cmdDen_gest;
      Button cmdDenGest = ViewBindings.findChildViewById(rootView, id);
      if (cmdDenGest == null) {
        break missingId;
      }

      id = R.id.cmdListare;
      ImageButton cmdListare = ViewBindings.findChildViewById(rootView, id);
      if (cmdListare == null) {
        break missingId;
      }

      id = R.id.cmdModiProd;
      Button cmdModiProd = ViewBindings.findChildViewById(rootView, id);
      if (cmdModiProd == null) {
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

      id = R.id.layoutDenumire;
      LinearLayout layoutDenumire = ViewBindings.findChildViewById(rootView, id);
      if (layoutDenumire == null) {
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

      id = R.id.lblLocatie_produs;
      TextView lblLocatieProdus = ViewBindings.findChildViewById(rootView, id);
      if (lblLocatieProdus == null) {
        break missingId;
      }

      id = R.id.lblPoz;
      TextView lblPoz = ViewBindings.findChildViewById(rootView, id);
      if (lblPoz == null) {
        break missingId;
      }

      id = R.id.lblPretUnitar;
      TextView lblPretUnitar = ViewBindings.findChildViewById(rootView, id);
      if (lblPretUnitar == null) {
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

      // The root is used as this view instead of being looked up. The cast runs only after the 22
      // lookups above have succeeded, and it throws ClassCastException if bind was given a view
      // that is not a ConstraintLayout.
      ConstraintLayout mainConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.printWrapper;
      RelativeLayout printWrapper = ViewBindings.findChildViewById(rootView, id);
      if (printWrapper == null) {
        break missingId;
      }

      id = R.id.puContainer;
      ConstraintLayout puContainer = ViewBindings.findChildViewById(rootView, id);
      if (puContainer == null) {
        break missingId;
      }

      // Only three lookups in this binding yield EditText (this one, txtCautare and
      // txtPretUnitar); the other txt fields are plain TextViews.
      id = R.id.txtCantitate_rece;
      EditText txtCantitateRece = ViewBindings.findChildViewById(rootView, id);
      if (txtCantitateRece == null) {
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

      id = R.id.txtDenumire;
      TextView txtDenumire = ViewBindings.findChildViewById(rootView, id);
      if (txtDenumire == null) {
        break missingId;
      }

      id = R.id.txtK_tva;
      TextView txtKTva = ViewBindings.findChildViewById(rootView, id);
      if (txtKTva == null) {
        break missingId;
      }

      id = R.id.txtLocatie_produs;
      TextView txtLocatieProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtLocatieProdus == null) {
        break missingId;
      }

      id = R.id.txtPretUnitar;
      EditText txtPretUnitar = ViewBindings.findChildViewById(rootView, id);
      if (txtPretUnitar == null) {
        break missingId;
      }

      id = R.id.txtStandard;
      TextView txtStandard = ViewBindings.findChildViewById(rootView, id);
      if (txtStandard == null) {
        break missingId;
      }

      id = R.id.txtUm;
      TextView txtUm = ViewBindings.findChildViewById(rootView, id);
      if (txtUm == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // argument, so rootView and mainConstraintLayout refer to one view.
      return new PozireceBinding((ConstraintLayout) rootView, cmdAccept, cmdCantMinus, cmdCantPlus,
          cmdCautare, cmdContinuare, cmdDenGest, cmdListare, cmdModiProd, cmdRenunt, cmdScan,
          layoutDenumire, lblCodProdus, lblCodProdusNou, lblDenGest, lblDenumire, lblKTva,
          lblLocatieProdus, lblPoz, lblPretUnitar, lblUM, linie1, linie2, mainConstraintLayout,
          printWrapper, puContainer, txtCantitateRece, txtCautare, txtCodProdus, txtDenumire,
          txtKTva, txtLocatieProdus, txtPretUnitar, txtStandard, txtUm);
    }
    // getResourceName gives the package-qualified name, e.g. com.welsabex.gestselmobile:id/txtUm
    // for the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException rather than a dedicated type, so callers that want to
    // catch a layout mismatch must catch that class. The message carries only one ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
