/*
 * Binds the popup_selectare_produs_colectat layout, whose root is a LinearLayout holding a search
 * bar with a text field, a button and a delimiter view, plus a label and a product list. inflate
 * builds the tree and passes it to bind. bind resolves seven children in a fixed order and reuses
 * the root as parentLayoutPopup. The private constructor is reached only when every lookup
 * succeeded, so the fields are never null once a binding exists.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSelectareProdusColectatBinding implements ViewBinding {
  /**
   * Here the root is a LinearLayout, so getRoot() returns that type, and parentLayoutPopup refers
   * to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cmdCautProdus;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as plain View, so any view class carrying this id is accepted, and the lookup for it can
   * fail only by returning null.
   */
  @NonNull
  public final View denumireProdusDelimiter;

  @NonNull
  public final LinearLayout layoutSearchBar;

  @NonNull
  public final TextView lblProduse;

  @NonNull
  public final ListView lstProduse;

  @NonNull
  public final LinearLayout parentLayoutPopup;

  @NonNull
  public final EditText txtDenumireProdus;

  private PopupSelectareProdusColectatBinding(@NonNull LinearLayout rootView,
      @NonNull Button cmdCautProdus, @NonNull ConstraintLayout constraintLayout,
      @NonNull View denumireProdusDelimiter, @NonNull LinearLayout layoutSearchBar,
      @NonNull TextView lblProduse, @NonNull ListView lstProduse,
      @NonNull LinearLayout parentLayoutPopup, @NonNull EditText txtDenumireProdus) {
    this.rootView = rootView;
    this.cmdCautProdus = cmdCautProdus;
    this.constraintLayout = constraintLayout;
    this.denumireProdusDelimiter = denumireProdusDelimiter;
    this.layoutSearchBar = layoutSearchBar;
    this.lblProduse = lblProduse;
    this.lstProduse = lstProduse;
    this.parentLayoutPopup = parentLayoutPopup;
    this.txtDenumireProdus = txtDenumireProdus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectareProdusColectatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectareProdusColectatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root; attachToParent alone decides
    // whether the root is added to it, and a true value with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.popup_selectare_produs_colectat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectareProdusColectatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: cmdCautProdus, constraintLayout, denumireProdusDelimiter,
    // layoutSearchBar, lblProduse, lstProduse, then txtDenumireProdus. The first null ends the
    // search, so later views are not checked.
    missingId: {
      id = R.id.cmdCautProdus;
      Button cmdCautProdus = ViewBindings.findChildViewById(rootView, id);
      if (cmdCautProdus == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.denumireProdusDelimiter;
      View denumireProdusDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (denumireProdusDelimiter == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      LinearLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.lblProduse;
      TextView lblProduse = ViewBindings.findChildViewById(rootView, id);
      if (lblProduse == null) {
        break missingId;
      }

      id = R.id.lstProduse;
      ListView lstProduse = ViewBindings.findChildViewById(rootView, id);
      if (lstProduse == null) {
        break missingId;
      }

      // The root is cast here between two lookups and does not change id. A root that is not a
      // LinearLayout throws ClassCastException at this point, before txtDenumireProdus is
      // searched.
      LinearLayout parentLayoutPopup = (LinearLayout) rootView;

      id = R.id.txtDenumireProdus;
      EditText txtDenumireProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtDenumireProdus == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as parentLayoutPopup.
      return new PopupSelectareProdusColectatBinding((LinearLayout) rootView, cmdCautProdus,
          constraintLayout, denumireProdusDelimiter, layoutSearchBar, lblProduse, lstProduse,
          parentLayoutPopup, txtDenumireProdus);
    }
    // The message carries the full resource name, for example
    // "com.welsabex.gestselmobile:id/lstProduse".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
