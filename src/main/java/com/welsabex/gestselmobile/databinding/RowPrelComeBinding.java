/*
 * Holds typed references to the views of one inflated row_prel_come layout: a root LinearLayout
 * and sixteen child views, so callers need not look each one up again. Either inflate method
 * builds the view tree and passes it to bind. bind finds every child by id in a fixed order and
 * only then calls the private constructor, so a binding exists only when all sixteen were found.
 * All fields are final and set once, and every caller holding the binding shares the same view
 * objects. A tree that lacks any of the ids makes bind throw rather than return a partial binding.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowPrelComeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageButton cmdEdtJurnal;

  @NonNull
  public final ImageButton cmdLivrez;

  @NonNull
  public final ImageButton cmdPreiauProduse;

  @NonNull
  public final ImageButton cmdPreluare;

  @NonNull
  public final ImageButton cmdReceptie;

  @NonNull
  public final ImageButton cmdVizProduse;

  /**
   * Typed as plain View, so only View methods are reachable here; a caller wanting a subclass must
   * cast it.
   */
  @NonNull
  public final View culoareStare;

  @NonNull
  public final TextView dataDocum;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView responsabilTxt;

  @NonNull
  public final TextView solicitantTxt;

  @NonNull
  public final TextView stareTxt;

  @NonNull
  public final TextView tipDocum;

  @NonNull
  public final TextView txtGreutate;

  @NonNull
  public final TextView txtPregatita;

  private RowPrelComeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsLayout,
      @NonNull ImageButton cmdEdtJurnal, @NonNull ImageButton cmdLivrez,
      @NonNull ImageButton cmdPreiauProduse, @NonNull ImageButton cmdPreluare,
      @NonNull ImageButton cmdReceptie, @NonNull ImageButton cmdVizProduse,
      @NonNull View culoareStare, @NonNull TextView dataDocum,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView responsabilTxt,
      @NonNull TextView solicitantTxt, @NonNull TextView stareTxt, @NonNull TextView tipDocum,
      @NonNull TextView txtGreutate, @NonNull TextView txtPregatita) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cmdEdtJurnal = cmdEdtJurnal;
    this.cmdLivrez = cmdLivrez;
    this.cmdPreiauProduse = cmdPreiauProduse;
    this.cmdPreluare = cmdPreluare;
    this.cmdReceptie = cmdReceptie;
    this.cmdVizProduse = cmdVizProduse;
    this.culoareStare = culoareStare;
    this.dataDocum = dataDocum;
    this.mainLayout = mainLayout;
    this.responsabilTxt = responsabilTxt;
    this.solicitantTxt = solicitantTxt;
    this.stareTxt = stareTxt;
    this.tipDocum = tipDocum;
    this.txtGreutate = txtGreutate;
    this.txtPregatita = txtPregatita;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call. It is the view a caller adds to a list or container;
    // the public fields are its descendants.
    return rootView;
  }

  @NonNull
  public static RowPrelComeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater ignores the layout params declared on the XML root,
    // and the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPrelComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. Passing parent here still lets the root's XML
    // layout params be built for that parent type. With attach true, LayoutInflater would return
    // the parent rather than the row's root, and bind needs the root.
    View root = inflater.inflate(R.layout.row_prel_come, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since the next line
    // calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so a layout lacking any expected id fails here,
    // before the binding reaches the caller.
    return bind(root);
  }

  @NonNull
  public static RowPrelComeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so after a break id holds the first id not
    // found. Lookups run in field order and stop at the first miss; if both cmdLivrez and stareTxt
    // are absent, only cmdLivrez is reported.
    missingId: {
      id = R.id.buttonsLayout;
      // Looks among rootView's children and returns null when no view carries the id, which is
      // what triggers the break.
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cmdEdtJurnal;
      ImageButton cmdEdtJurnal = ViewBindings.findChildViewById(rootView, id);
      if (cmdEdtJurnal == null) {
        break missingId;
      }

      id = R.id.cmdLivrez;
      ImageButton cmdLivrez = ViewBindings.findChildViewById(rootView, id);
      if (cmdLivrez == null) {
        break missingId;
      }

      id = R.id.cmdPreiauProduse;
      ImageButton cmdPreiauProduse = ViewBindings.findChildViewById(rootView, id);
      if (cmdPreiauProduse == null) {
        break missingId;
      }

      id = R.id.cmdPreluare;
      ImageButton cmdPreluare = ViewBindings.findChildViewById(rootView, id);
      if (cmdPreluare == null) {
        break missingId;
      }

      id = R.id.cmdReceptie;
      ImageButton cmdReceptie = ViewBindings.findChildViewById(rootView, id);
      if (cmdReceptie == null) {
        break missingId;
      }

      id = R.id.cmdVizProduse;
      ImageButton cmdVizProduse = ViewBindings.findChildViewById(rootView, id);
      if (cmdVizProduse == null) {
        break missingId;
      }

      id = R.id.culoareStare;
      View culoareStare = ViewBindings.findChildViewById(rootView, id);
      if (culoareStare == null) {
        break missingId;
      }

      id = R.id.dataDocum;
      TextView dataDocum = ViewBindings.findChildViewById(rootView, id);
      if (dataDocum == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.responsabilTxt;
      TextView responsabilTxt = ViewBindings.findChildViewById(rootView, id);
      if (responsabilTxt == null) {
        break missingId;
      }

      id = R.id.solicitantTxt;
      TextView solicitantTxt = ViewBindings.findChildViewById(rootView, id);
      if (solicitantTxt == null) {
        break missingId;
      }

      id = R.id.stareTxt;
      TextView stareTxt = ViewBindings.findChildViewById(rootView, id);
      if (stareTxt == null) {
        break missingId;
      }

      id = R.id.tipDocum;
      TextView tipDocum = ViewBindings.findChildViewById(rootView, id);
      if (tipDocum == null) {
        break missingId;
      }

      id = R.id.txtGreutate;
      TextView txtGreutate = ViewBindings.findChildViewById(rootView, id);
      if (txtGreutate == null) {
        break missingId;
      }

      id = R.id.txtPregatita;
      TextView txtPregatita = ViewBindings.findChildViewById(rootView, id);
      if (txtPregatita == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind expects a tree whose root is a LinearLayout, such
      // as one inflated from row_prel_come. Any other root type throws ClassCastException.
      return new RowPrelComeBinding((LinearLayout) rootView, buttonsLayout, cmdEdtJurnal,
          cmdLivrez, cmdPreiauProduse, cmdPreluare, cmdReceptie, cmdVizProduse, culoareStare,
          dataDocum, mainLayout, responsabilTxt, solicitantTxt, stareTxt, tipDocum, txtGreutate,
          txtPregatita);
    }
    // getResourceName gives package:type/entry, e.g. "com.welsabex.gestselmobile:id/cmdLivrez"
    // when cmdLivrez is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller relying on the @NonNull return never receives
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
