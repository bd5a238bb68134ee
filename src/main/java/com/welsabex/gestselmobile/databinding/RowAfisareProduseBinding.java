/*
 * Binds the views of the row_afisare_produse layout to typed fields, so callers can reach each
 * view without searching for it themselves. Both inflate overloads build the view tree and pass it
 * to bind. bind finds every required child by id, stops at the first one that is absent, and
 * otherwise hands them all to the private constructor. The resulting object holds the root plus
 * eighteen child views and keeps no other state.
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

public final class RowAfisareProduseBinding implements ViewBinding {
  /**
   * Root of the inflated row. It is private and reachable only through getRoot, and bind requires
   * it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a child of the root that bind found by its own id. None can be
   * null, because bind throws before the constructor runs if any lookup fails.
   */
  @NonNull
  public final TextView adaosTxt;

  @NonNull
  public final TextView alteDateTxt;

  @NonNull
  public final TextView cantPreluataTxt;

  @NonNull
  public final TextView cantitate1Txt;

  @NonNull
  public final TextView cantitate2Txt;

  /**
   * cantitatiLayout is the one child here typed as LinearLayout rather than TextView. Its id must
   * resolve to a LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cantitatiLayout;

  @NonNull
  public final TextView centruCostProdusTxt;

  @NonNull
  public final TextView codProdusTxt;

  @NonNull
  public final TextView denProdusTxt;

  @NonNull
  public final TextView gestiuneTxt;

  @NonNull
  public final TextView locatieProdusTxt;

  @NonNull
  public final TextView nrComponenteTxt;

  @NonNull
  public final TextView puRefTxt;

  @NonNull
  public final TextView puTxt;

  @NonNull
  public final TextView seriaprodTxt;

  @NonNull
  public final TextView standardProdusTxt;

  @NonNull
  public final TextView tvaTxt;

  @NonNull
  public final TextView valoareTxt;

  /**
   * Private, so instances come only from bind or the inflate methods that call it. It stores the
   * already-checked views without checking them again.
   */
  private RowAfisareProduseBinding(@NonNull LinearLayout rootView, @NonNull TextView adaosTxt,
      @NonNull TextView alteDateTxt, @NonNull TextView cantPreluataTxt,
      @NonNull TextView cantitate1Txt, @NonNull TextView cantitate2Txt,
      @NonNull LinearLayout cantitatiLayout, @NonNull TextView centruCostProdusTxt,
      @NonNull TextView codProdusTxt, @NonNull TextView denProdusTxt, @NonNull TextView gestiuneTxt,
      @NonNull TextView locatieProdusTxt, @NonNull TextView nrComponenteTxt,
      @NonNull TextView puRefTxt, @NonNull TextView puTxt, @NonNull TextView seriaprodTxt,
      @NonNull TextView standardProdusTxt, @NonNull TextView tvaTxt,
      @NonNull TextView valoareTxt) {
    this.rootView = rootView;
    this.adaosTxt = adaosTxt;
    this.alteDateTxt = alteDateTxt;
    this.cantPreluataTxt = cantPreluataTxt;
    this.cantitate1Txt = cantitate1Txt;
    this.cantitate2Txt = cantitate2Txt;
    this.cantitatiLayout = cantitatiLayout;
    this.centruCostProdusTxt = centruCostProdusTxt;
    this.codProdusTxt = codProdusTxt;
    this.denProdusTxt = denProdusTxt;
    this.gestiuneTxt = gestiuneTxt;
    this.locatieProdusTxt = locatieProdusTxt;
    this.nrComponenteTxt = nrComponenteTxt;
    this.puRefTxt = puRefTxt;
    this.puTxt = puTxt;
    this.seriaprodTxt = seriaprodTxt;
    this.standardProdusTxt = standardProdusTxt;
    this.tvaTxt = tvaTxt;
    this.valoareTxt = valoareTxt;
  }

  /**
   * Returns the same root object bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it.
   */
  @NonNull
  public static RowAfisareProduseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from that container.
   * Attaching happens only through the explicit addView when attachToParent is true, so parent
   * must be non-null in that case or addView throws NullPointerException.
   */
  @NonNull
  public static RowAfisareProduseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_afisare_produse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order, adaosTxt first and valoareTxt last. Example: if
   * cantitate1Txt is found but cantitate2Txt is not, id still holds R.id.cantitate2Txt at the
   * break, so the exception names that view and the later lookups never run.
   */
  @NonNull
  public static RowAfisareProduseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.adaosTxt;
      TextView adaosTxt = ViewBindings.findChildViewById(rootView, id);
      if (adaosTxt == null) {
        break missingId;
      }

      id = R.id.alteDateTxt;
      TextView alteDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (alteDateTxt == null) {
        break missingId;
      }

      id = R.id.cantPreluataTxt;
      TextView cantPreluataTxt = ViewBindings.findChildViewById(rootView, id);
      if (cantPreluataTxt == null) {
        break missingId;
      }

      id = R.id.cantitate1Txt;
      TextView cantitate1Txt = ViewBindings.findChildViewById(rootView, id);
      if (cantitate1Txt == null) {
        break missingId;
      }

      id = R.id.cantitate2Txt;
      TextView cantitate2Txt = ViewBindings.findChildViewById(rootView, id);
      if (cantitate2Txt == null) {
        break missingId;
      }

      id = R.id.cantitatiLayout;
      LinearLayout cantitatiLayout = ViewBindings.findChildViewById(rootView, id);
      if (cantitatiLayout == null) {
        break missingId;
      }

      id = R.id.centruCostProdusTxt;
      TextView centruCostProdusTxt = ViewBindings.findChildViewById(rootView, id);
      if (centruCostProdusTxt == null) {
        break missingId;
      }

      id = R.id.codProdusTxt;
      TextView codProdusTxt = ViewBindings.findChildViewById(rootView, id);
      if (codProdusTxt == null) {
        break missingId;
      }

      id = R.id.denProdusTxt;
      TextView denProdusTxt = ViewBindings.findChildViewById(rootView, id);
      if (denProdusTxt == null) {
        break missingId;
      }

      id = R.id.gestiuneTxt;
      TextView gestiuneTxt = ViewBindings.findChildViewById(rootView, id);
      if (gestiuneTxt == null) {
        break missingId;
      }

      id = R.id.locatieProdusTxt;
      TextView locatieProdusTxt = ViewBindings.findChildViewById(rootView, id);
      if (locatieProdusTxt == null) {
        break missingId;
      }

      id = R.id.nrComponenteTxt;
      TextView nrComponenteTxt = ViewBindings.findChildViewById(rootView, id);
      if (nrComponenteTxt == null) {
        break missingId;
      }

      id = R.id.puRefTxt;
      TextView puRefTxt = ViewBindings.findChildViewById(rootView, id);
      if (puRefTxt == null) {
        break missingId;
      }

      id = R.id.puTxt;
      TextView puTxt = ViewBindings.findChildViewById(rootView, id);
      if (puTxt == null) {
        break missingId;
      }

      id = R.id.seriaprodTxt;
      TextView seriaprodTxt = ViewBindings.findChildViewById(rootView, id);
      if (seriaprodTxt == null) {
        break missingId;
      }

      id = R.id.standardProdusTxt;
      TextView standardProdusTxt = ViewBindings.findChildViewById(rootView, id);
      if (standardProdusTxt == null) {
        break missingId;
      }

      id = R.id.tvaTxt;
      TextView tvaTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvaTxt == null) {
        break missingId;
      }

      id = R.id.valoareTxt;
      TextView valoareTxt = ViewBindings.findChildViewById(rootView, id);
      if (valoareTxt == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded at this point. The cast throws ClassCastException if
      // the root is not a LinearLayout, and that is checked only after every child was found.
      return new RowAfisareProduseBinding((LinearLayout) rootView, adaosTxt, alteDateTxt,
          cantPreluataTxt, cantitate1Txt, cantitate2Txt, cantitatiLayout, centruCostProdusTxt,
          codProdusTxt, denProdusTxt, gestiuneTxt, locatieProdusTxt, nrComponenteTxt, puRefTxt,
          puTxt, seriaprodTxt, standardProdusTxt, tvaTxt, valoareTxt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
