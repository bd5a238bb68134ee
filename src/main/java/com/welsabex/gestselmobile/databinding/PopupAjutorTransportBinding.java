/*
 * Binds the popup_ajutor_transport layout to typed fields: eight plain culoare Views, each paired
 * by name with a TextView label, plus four LinearLayouts and three ImageViews, under a
 * ConstraintLayout root. inflate always detaches the inflated root and passes it to bind. bind
 * checks all twenty-three child ids in a fixed order and throws with the first missing id's
 * resource name. Only after every lookup succeeds does the private constructor store the views in
 * final fields, so callers can use any field without a null check.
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

public final class PopupAjutorTransportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared alphabetically, and bind looks them up in the same order, so declaration
   * order also sets which missing id gets reported first.
   */
  @NonNull
  public final View culoareAcceptata;

  @NonNull
  public final View culoareLivrata;

  @NonNull
  public final View culoareNepreluata;

  @NonNull
  public final View culoarePlasata;

  @NonNull
  public final View culoarePreluata;

  @NonNull
  public final View culoarePreluataPartial;

  @NonNull
  public final View culoareReceptionata;

  @NonNull
  public final View culoareReceptionataPartial;

  /**
   * Each lbl field shares its suffix with one culoare field. Changing one member of a pair in the
   * layout means checking the other as well.
   */
  @NonNull
  public final TextView lblAcceptata;

  @NonNull
  public final TextView lblLivrata;

  @NonNull
  public final TextView lblNepreluata;

  @NonNull
  public final TextView lblPlasata;

  @NonNull
  public final TextView lblPreluata;

  @NonNull
  public final TextView lblPreluataPartial;

  @NonNull
  public final TextView lblReceptionata;

  @NonNull
  public final TextView lblReceptionataPartial;

  /**
   * Typed as LinearLayout, so bind fails only on a missing id, not on a different widget type,
   * unless the cast inside the lookup fails.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final ImageView sageata1;

  @NonNull
  public final ImageView sageata2;

  @NonNull
  public final ImageView sageata3;

  /**
   * Private, and called only from bind. Eight View and eight TextView parameters sit side by side,
   * so a reordered argument in that call would compile and silently bind the wrong views.
   */
  private PopupAjutorTransportBinding(@NonNull ConstraintLayout rootView,
      @NonNull View culoareAcceptata, @NonNull View culoareLivrata, @NonNull View culoareNepreluata,
      @NonNull View culoarePlasata, @NonNull View culoarePreluata,
      @NonNull View culoarePreluataPartial, @NonNull View culoareReceptionata,
      @NonNull View culoareReceptionataPartial, @NonNull TextView lblAcceptata,
      @NonNull TextView lblLivrata, @NonNull TextView lblNepreluata, @NonNull TextView lblPlasata,
      @NonNull TextView lblPreluata, @NonNull TextView lblPreluataPartial,
      @NonNull TextView lblReceptionata, @NonNull TextView lblReceptionataPartial,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull ImageView sageata1, @NonNull ImageView sageata2,
      @NonNull ImageView sageata3) {
    this.rootView = rootView;
    this.culoareAcceptata = culoareAcceptata;
    this.culoareLivrata = culoareLivrata;
    this.culoareNepreluata = culoareNepreluata;
    this.culoarePlasata = culoarePlasata;
    this.culoarePreluata = culoarePreluata;
    this.culoarePreluataPartial = culoarePreluataPartial;
    this.culoareReceptionata = culoareReceptionata;
    this.culoareReceptionataPartial = culoareReceptionataPartial;
    this.lblAcceptata = lblAcceptata;
    this.lblLivrata = lblLivrata;
    this.lblNepreluata = lblNepreluata;
    this.lblPlasata = lblPlasata;
    this.lblPreluata = lblPreluata;
    this.lblPreluataPartial = lblPreluataPartial;
    this.lblReceptionata = lblReceptionata;
    this.lblReceptionataPartial = lblReceptionataPartial;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.sageata1 = sageata1;
    this.sageata2 = sageata2;
    this.sageata3 = sageata3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that the lookups in bind searched.
    return rootView;
  }

  @NonNull
  public static PopupAjutorTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root stands alone until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAjutorTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root, not the parent; bind's
    // cast depends on that.
    View root = inflater.inflate(R.layout.popup_ajutor_transport, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAjutorTransportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On any break, id holds the lookup that just failed. For example, if ll3 is missing, ll4 and
    // the three sageata views are never searched, and the message names ll3.
    missingId: {
      // Colour views come first, then labels, the four LinearLayouts and the three ImageViews,
      // matching field order.
      id = R.id.culoareAcceptata;
      View culoareAcceptata = ViewBindings.findChildViewById(rootView, id);
      if (culoareAcceptata == null) {
        break missingId;
      }

      id = R.id.culoareLivrata;
      View culoareLivrata = ViewBindings.findChildViewById(rootView, id);
      if (culoareLivrata == null) {
        break missingId;
      }

      id = R.id.culoareNepreluata;
      View culoareNepreluata = ViewBindings.findChildViewById(rootView, id);
      if (culoareNepreluata == null) {
        break missingId;
      }

      id = R.id.culoarePlasata;
      View culoarePlasata = ViewBindings.findChildViewById(rootView, id);
      if (culoarePlasata == null) {
        break missingId;
      }

      id = R.id.culoarePreluata;
      View culoarePreluata = ViewBindings.findChildViewById(rootView, id);
      if (culoarePreluata == null) {
        break missingId;
      }

      id = R.id.culoarePreluataPartial;
      View culoarePreluataPartial = ViewBindings.findChildViewById(rootView, id);
      if (culoarePreluataPartial == null) {
        break missingId;
      }

      id = R.id.culoareReceptionata;
      View culoareReceptionata = ViewBindings.findChildViewById(rootView, id);
      if (culoareReceptionata == null) {
        break missingId;
      }

      id = R.id.culoareReceptionataPartial;
      View culoareReceptionataPartial = ViewBindings.findChildViewById(rootView, id);
      if (culoareReceptionataPartial == null) {
        break missingId;
      }

      id = R.id.lblAcceptata;
      TextView lblAcceptata = ViewBindings.findChildViewById(rootView, id);
      if (lblAcceptata == null) {
        break missingId;
      }

      id = R.id.lblLivrata;
      TextView lblLivrata = ViewBindings.findChildViewById(rootView, id);
      if (lblLivrata == null) {
        break missingId;
      }

      id = R.id.lblNepreluata;
      TextView lblNepreluata = ViewBindings.findChildViewById(rootView, id);
      if (lblNepreluata == null) {
        break missingId;
      }

      id = R.id.lblPlasata;
      TextView lblPlasata = ViewBindings.findChildViewById(rootView, id);
      if (lblPlasata == null) {
        break missingId;
      }

      id = R.id.lblPreluata;
      TextView lblPreluata = ViewBindings.findChildViewById(rootView, id);
      if (lblPreluata == null) {
        break missingId;
      }

      id = R.id.lblPreluataPartial;
      TextView lblPreluataPartial = ViewBindings.findChildViewById(rootView, id);
      if (lblPreluataPartial == null) {
        break missingId;
      }

      id = R.id.lblReceptionata;
      TextView lblReceptionata = ViewBindings.findChildViewById(rootView, id);
      if (lblReceptionata == null) {
        break missingId;
      }

      id = R.id.lblReceptionataPartial;
      TextView lblReceptionataPartial = ViewBindings.findChildViewById(rootView, id);
      if (lblReceptionataPartial == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.sageata1;
      ImageView sageata1 = ViewBindings.findChildViewById(rootView, id);
      if (sageata1 == null) {
        break missingId;
      }

      id = R.id.sageata2;
      ImageView sageata2 = ViewBindings.findChildViewById(rootView, id);
      if (sageata2 == null) {
        break missingId;
      }

      id = R.id.sageata3;
      ImageView sageata3 = ViewBindings.findChildViewById(rootView, id);
      if (sageata3 == null) {
        break missingId;
      }

      // Only reached with all twenty-three views found. The root cast throws ClassCastException if
      // bind was handed a view that is not a ConstraintLayout.
      return new PopupAjutorTransportBinding((ConstraintLayout) rootView, culoareAcceptata,
          culoareLivrata, culoareNepreluata, culoarePlasata, culoarePreluata,
          culoarePreluataPartial, culoareReceptionata, culoareReceptionataPartial, lblAcceptata,
          lblLivrata, lblNepreluata, lblPlasata, lblPreluata, lblPreluataPartial, lblReceptionata,
          lblReceptionataPartial, ll1, ll2, ll3, ll4, sageata1, sageata2, sageata3);
    }
    // Converts the failed id to its full resource name so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no binding object exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
