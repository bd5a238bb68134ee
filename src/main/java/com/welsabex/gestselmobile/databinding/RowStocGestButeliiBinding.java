/*
 * Binds the largest of these rows: a LinearLayout root with twenty-six required children, each
 * looked up by id and kept in a final field. inflate loads the layout and calls bind. bind either
 * returns an object with every field set or throws, naming the first child it could not find. Most
 * fields come in groups that share a suffix: a LinearLayout container, a label TextView and a
 * value TextView.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowStocGestButeliiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * alteDateTxt, cantitate1Txt and cantitatiLayout stand outside the grouped sets below and are
   * bound like the rest.
   */
  @NonNull
  public final TextView alteDateTxt;

  @NonNull
  public final TextView cantitate1Txt;

  @NonNull
  public final LinearLayout cantitatiLayout;

  /**
   * There are eight layout* containers, one for each suffix: Apartinator, Custodie, Denumire,
   * Gestiune, PU, Seriaprod, SerieTub and Tipuri.
   */
  @NonNull
  public final LinearLayout layoutApartinator;

  @NonNull
  public final LinearLayout layoutCustodie;

  @NonNull
  public final LinearLayout layoutDenumire;

  @NonNull
  public final LinearLayout layoutGestiune;

  @NonNull
  public final LinearLayout layoutPU;

  @NonNull
  public final LinearLayout layoutSeriaprod;

  @NonNull
  public final LinearLayout layoutSerieTub;

  @NonNull
  public final LinearLayout layoutTipuri;

  /**
   * There are seven lbl* TextViews. Denumire has a container and a txt field but no label, so code
   * that loops over the groups cannot assume a label for every suffix.
   */
  @NonNull
  public final TextView lblApartinator;

  @NonNull
  public final TextView lblCustodie;

  @NonNull
  public final TextView lblGestiune;

  @NonNull
  public final TextView lblPU;

  @NonNull
  public final TextView lblSeriaprod;

  @NonNull
  public final TextView lblSerieTub;

  @NonNull
  public final TextView lblTipuri;

  /**
   * There are eight txt* TextViews, one per layout* suffix, including txtDenumire.
   */
  @NonNull
  public final TextView txtApartinator;

  @NonNull
  public final TextView txtCustodie;

  @NonNull
  public final TextView txtDenumire;

  @NonNull
  public final TextView txtGestiune;

  @NonNull
  public final TextView txtPU;

  @NonNull
  public final TextView txtSeriaprod;

  @NonNull
  public final TextView txtSerieTub;

  @NonNull
  public final TextView txtTipuri;

  /**
   * Private and reached only from bind. The argument order must match the call at the end of bind,
   * because most arguments share a type and a swap would still compile.
   */
  private RowStocGestButeliiBinding(@NonNull LinearLayout rootView, @NonNull TextView alteDateTxt,
      @NonNull TextView cantitate1Txt, @NonNull LinearLayout cantitatiLayout,
      @NonNull LinearLayout layoutApartinator, @NonNull LinearLayout layoutCustodie,
      @NonNull LinearLayout layoutDenumire, @NonNull LinearLayout layoutGestiune,
      @NonNull LinearLayout layoutPU, @NonNull LinearLayout layoutSeriaprod,
      @NonNull LinearLayout layoutSerieTub, @NonNull LinearLayout layoutTipuri,
      @NonNull TextView lblApartinator, @NonNull TextView lblCustodie, @NonNull TextView lblGestiune,
      @NonNull TextView lblPU, @NonNull TextView lblSeriaprod, @NonNull TextView lblSerieTub,
      @NonNull TextView lblTipuri, @NonNull TextView txtApartinator,
      @NonNull TextView txtCustodie, @NonNull TextView txtDenumire, @NonNull TextView txtGestiune,
      @NonNull TextView txtPU, @NonNull TextView txtSeriaprod, @NonNull TextView txtSerieTub,
      @NonNull TextView txtTipuri) {
    this.rootView = rootView;
    this.alteDateTxt = alteDateTxt;
    this.cantitate1Txt = cantitate1Txt;
    this.cantitatiLayout = cantitatiLayout;
    this.layoutApartinator = layoutApartinator;
    this.layoutCustodie = layoutCustodie;
    this.layoutDenumire = layoutDenumire;
    this.layoutGestiune = layoutGestiune;
    this.layoutPU = layoutPU;
    this.layoutSeriaprod = layoutSeriaprod;
    this.layoutSerieTub = layoutSerieTub;
    this.layoutTipuri = layoutTipuri;
    this.lblApartinator = lblApartinator;
    this.lblCustodie = lblCustodie;
    this.lblGestiune = lblGestiune;
    this.lblPU = lblPU;
    this.lblSeriaprod = lblSeriaprod;
    this.lblSerieTub = lblSerieTub;
    this.lblTipuri = lblTipuri;
    this.txtApartinator = txtApartinator;
    this.txtCustodie = txtCustodie;
    this.txtDenumire = txtDenumire;
    this.txtGestiune = txtGestiune;
    this.txtPU = txtPU;
    this.txtSeriaprod = txtSeriaprod;
    this.txtSerieTub = txtSerieTub;
    this.txtTipuri = txtTipuri;
  }

  /**
   * The root is typed as LinearLayout, so callers can use its LinearLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root then gets no layout params from a
   * container.
   */
  @NonNull
  public static RowStocGestButeliiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; parent only supplies layout params. When attachToParent
   * is true, parent must be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static RowStocGestButeliiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_stoc_gest_butelii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first missing child and does not report the others. A layout missing both lblPU
   * and txtTipuri reports only lblPU, because lblPU is checked earlier.
   */
  @NonNull
  public static RowStocGestButeliiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    // Each step first writes the id it is about to search, then breaks out if the lookup fails.
    // That order is what lets the code after the block name the view that was not found.
    missingId: {
      id = R.id.alteDateTxt;
      TextView alteDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (alteDateTxt == null) {
        break missingId;
      }

      id = R.id.cantitate1Txt;
      TextView cantitate1Txt = ViewBindings.findChildViewById(rootView, id);
      if (cantitate1Txt == null) {
        break missingId;
      }

      id = R.id.cantitatiLayout;
      LinearLayout cantitatiLayout = ViewBindings.findChildViewById(rootView, id);
      if (cantitatiLayout == null) {
        break missingId;
      }

      // From here the eight layout* containers are checked in alphabetical order, from Apartinator
      // to Tipuri.
      id = R.id.layoutApartinator;
      LinearLayout layoutApartinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutApartinator == null) {
        break missingId;
      }

      id = R.id.layoutCustodie;
      LinearLayout layoutCustodie = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustodie == null) {
        break missingId;
      }

      id = R.id.layoutDenumire;
      LinearLayout layoutDenumire = ViewBindings.findChildViewById(rootView, id);
      if (layoutDenumire == null) {
        break missingId;
      }

      id = R.id.layoutGestiune;
      LinearLayout layoutGestiune = ViewBindings.findChildViewById(rootView, id);
      if (layoutGestiune == null) {
        break missingId;
      }

      id = R.id.layoutPU;
      LinearLayout layoutPU = ViewBindings.findChildViewById(rootView, id);
      if (layoutPU == null) {
        break missingId;
      }

      id = R.id.layoutSeriaprod;
      LinearLayout layoutSeriaprod = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeriaprod == null) {
        break missingId;
      }

      id = R.id.layoutSerieTub;
      LinearLayout layoutSerieTub = ViewBindings.findChildViewById(rootView, id);
      if (layoutSerieTub == null) {
        break missingId;
      }

      id = R.id.layoutTipuri;
      LinearLayout layoutTipuri = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipuri == null) {
        break missingId;
      }

      // The seven labels follow; reaching this point means all eleven views above were found.
      id = R.id.lblApartinator;
      TextView lblApartinator = ViewBindings.findChildViewById(rootView, id);
      if (lblApartinator == null) {
        break missingId;
      }

      id = R.id.lblCustodie;
      TextView lblCustodie = ViewBindings.findChildViewById(rootView, id);
      if (lblCustodie == null) {
        break missingId;
      }

      id = R.id.lblGestiune;
      TextView lblGestiune = ViewBindings.findChildViewById(rootView, id);
      if (lblGestiune == null) {
        break missingId;
      }

      id = R.id.lblPU;
      TextView lblPU = ViewBindings.findChildViewById(rootView, id);
      if (lblPU == null) {
        break missingId;
      }

      id = R.id.lblSeriaprod;
      TextView lblSeriaprod = ViewBindings.findChildViewById(rootView, id);
      if (lblSeriaprod == null) {
        break missingId;
      }

      id = R.id.lblSerieTub;
      TextView lblSerieTub = ViewBindings.findChildViewById(rootView, id);
      if (lblSerieTub == null) {
        break missingId;
      }

      id = R.id.lblTipuri;
      TextView lblTipuri = ViewBindings.findChildViewById(rootView, id);
      if (lblTipuri == null) {
        break missingId;
      }

      // The eight value TextViews are checked last, so a missing one is reported only once every
      // container and label has been found.
      id = R.id.txtApartinator;
      TextView txtApartinator = ViewBindings.findChildViewById(rootView, id);
      if (txtApartinator == null) {
        break missingId;
      }

      id = R.id.txtCustodie;
      TextView txtCustodie = ViewBindings.findChildViewById(rootView, id);
      if (txtCustodie == null) {
        break missingId;
      }

      id = R.id.txtDenumire;
      TextView txtDenumire = ViewBindings.findChildViewById(rootView, id);
      if (txtDenumire == null) {
        break missingId;
      }

      id = R.id.txtGestiune;
      TextView txtGestiune = ViewBindings.findChildViewById(rootView, id);
      if (txtGestiune == null) {
        break missingId;
      }

      id = R.id.txtPU;
      TextView txtPU = ViewBindings.findChildViewById(rootView, id);
      if (txtPU == null) {
        break missingId;
      }

      id = R.id.txtSeriaprod;
      TextView txtSeriaprod = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriaprod == null) {
        break missingId;
      }

      id = R.id.txtSerieTub;
      TextView txtSerieTub = ViewBindings.findChildViewById(rootView, id);
      if (txtSerieTub == null) {
        break missingId;
      }

      id = R.id.txtTipuri;
      TextView txtTipuri = ViewBindings.findChildViewById(rootView, id);
      if (txtTipuri == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty-six lookups succeed, so a root of
      // another class fails here with ClassCastException rather than with the missing-view error.
      return new RowStocGestButeliiBinding((LinearLayout) rootView, alteDateTxt, cantitate1Txt,
          cantitatiLayout, layoutApartinator, layoutCustodie, layoutDenumire, layoutGestiune,
          layoutPU, layoutSeriaprod, layoutSerieTub, layoutTipuri, lblApartinator, lblCustodie,
          lblGestiune, lblPU, lblSeriaprod, lblSerieTub, lblTipuri, txtApartinator, txtCustodie,
          txtDenumire, txtGestiune, txtPU, txtSeriaprod, txtSerieTub, txtTipuri);
    }
    // The numeric id is turned into its resource name for the message, and the error is thrown as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
