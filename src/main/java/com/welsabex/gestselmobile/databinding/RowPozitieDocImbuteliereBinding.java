/*
 * Binds the row_pozitie_doc_imbuteliere layout, holding its LinearLayout root and eight descendant
 * views as non-null fields. The inflate methods inflate the layout and hand the row to bind. bind
 * looks up each child in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names it. Only when all are found does it cast the root and build the
 * binding. Here mainLayout is a ConstraintLayout found among the children, not the root.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowPozitieDocImbuteliereBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View delimitator;

  @NonNull
  public final TextView denumireProdusTxt;

  @NonNull
  public final ImageView imgCopil;

  /**
   * Declared as a plain View, not an ImageView, so only View methods are available on it without a
   * cast; bind looks it up with the same View type.
   */
  @NonNull
  public final View imgParinte;

  @NonNull
  public final ConstraintLayout layoutDetalii;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView msgWarning;

  @NonNull
  public final TextView txtDetaliiPozitie;

  private RowPozitieDocImbuteliereBinding(@NonNull LinearLayout rootView,
      @NonNull View delimitator, @NonNull TextView denumireProdusTxt, @NonNull ImageView imgCopil,
      @NonNull View imgParinte, @NonNull ConstraintLayout layoutDetalii,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView msgWarning,
      @NonNull TextView txtDetaliiPozitie) {
    this.rootView = rootView;
    this.delimitator = delimitator;
    this.denumireProdusTxt = denumireProdusTxt;
    this.imgCopil = imgCopil;
    this.imgParinte = imgParinte;
    this.layoutDetalii = layoutDetalii;
    this.mainLayout = mainLayout;
    this.msgWarning = msgWarning;
    this.txtDetaliiPozitie = txtDetaliiPozitie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPozitieDocImbuteliereBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row inflated without a parent, so no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPozitieDocImbuteliereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attachToRoot false so that the inflater
    // returns the row; attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_pozitie_doc_imbuteliere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, delimitator first and txtDetaliiPozitie last; with several views
   * absent, only the earliest in this order is named.
   */
  @NonNull
  public static RowPozitieDocImbuteliereBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delimitator;
      View delimitator = ViewBindings.findChildViewById(rootView, id);
      if (delimitator == null) {
        break missingId;
      }

      id = R.id.denumireProdusTxt;
      TextView denumireProdusTxt = ViewBindings.findChildViewById(rootView, id);
      if (denumireProdusTxt == null) {
        break missingId;
      }

      id = R.id.imgCopil;
      ImageView imgCopil = ViewBindings.findChildViewById(rootView, id);
      if (imgCopil == null) {
        break missingId;
      }

      id = R.id.imgParinte;
      View imgParinte = ViewBindings.findChildViewById(rootView, id);
      if (imgParinte == null) {
        break missingId;
      }

      id = R.id.layoutDetalii;
      ConstraintLayout layoutDetalii = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetalii == null) {
        break missingId;
      }

      // Searched like the other children: findChildViewById does not test rootView itself, so a
      // root carrying the mainLayout id without such a descendant still fails here.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.msgWarning;
      TextView msgWarning = ViewBindings.findChildViewById(rootView, id);
      if (msgWarning == null) {
        break missingId;
      }

      id = R.id.txtDetaliiPozitie;
      TextView txtDetaliiPozitie = ViewBindings.findChildViewById(rootView, id);
      if (txtDetaliiPozitie == null) {
        break missingId;
      }

      // The root cast comes last, after all eight lookups, so a ViewGroup root of another type
      // passes every check and fails here with ClassCastException.
      return new RowPozitieDocImbuteliereBinding((LinearLayout) rootView, delimitator,
          denumireProdusTxt, imgCopil, imgParinte, layoutDetalii, mainLayout, msgWarning,
          txtDetaliiPozitie);
    }
    // Reached only by a break; for example, a missing msgWarning leaves id at R.id.msgWarning and
    // the message ends in :id/msgWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
