/*
 * Gives typed access to the widgets of the popup_selectie_lista_partener layout: an add button
 * cmdAdaugPartener, a search button, a search EditText, a result ListView, a TextView and their
 * containers. Both inflate methods end in bind, which resolves every required view by id and calls
 * the private constructor only when all of them were found. A caller therefore either gets an
 * object whose fields are all non-null or gets a NullPointerException naming the first missing
 * view. getRoot and parentLayoutPopup both return the LinearLayout root.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSelectieListaPartenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the partener layout's binding has this button, and bind requires it, so a layout without
   * the id cmdAdaugPartener cannot be bound here.
   */
  @NonNull
  public final Button cmdAdaugPartener;

  @NonNull
  public final Button cmdCautCriteriu;

  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final TextView freeTxt;

  @NonNull
  public final ConstraintLayout layoutSearchBar;

  @NonNull
  public final ListView lstRezCautare;

  @NonNull
  public final LinearLayout parentLayoutPopup;

  @NonNull
  public final EditText txtSearch;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   * The constructor itself does not check for nulls.
   */
  private PopupSelectieListaPartenerBinding(@NonNull LinearLayout rootView,
      @NonNull Button cmdAdaugPartener, @NonNull Button cmdCautCriteriu,
      @NonNull RelativeLayout constraintLayout, @NonNull TextView freeTxt,
      @NonNull ConstraintLayout layoutSearchBar, @NonNull ListView lstRezCautare,
      @NonNull LinearLayout parentLayoutPopup, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.cmdAdaugPartener = cmdAdaugPartener;
    this.cmdCautCriteriu = cmdCautCriteriu;
    this.constraintLayout = constraintLayout;
    this.freeTxt = freeTxt;
    this.layoutSearchBar = layoutSearchBar;
    this.lstRezCautare = lstRezCautare;
    this.parentLayoutPopup = parentLayoutPopup;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectieListaPartenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not built for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectieListaPartenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false, then calling addView, still attaches the
    // root when requested. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.popup_selectie_lista_partener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectieListaPartenerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // cmdAdaugPartener is checked first, so when it is missing it is the view reported, even if
    // later views are missing too.
    missingId: {
      id = R.id.cmdAdaugPartener;
      Button cmdAdaugPartener = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaugPartener == null) {
        break missingId;
      }

      id = R.id.cmdCautCriteriu;
      Button cmdCautCriteriu = ViewBindings.findChildViewById(rootView, id);
      if (cmdCautCriteriu == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      RelativeLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.freeTxt;
      TextView freeTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeTxt == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      ConstraintLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.lstRezCautare;
      ListView lstRezCautare = ViewBindings.findChildViewById(rootView, id);
      if (lstRezCautare == null) {
        break missingId;
      }

      // The root itself is taken, with no lookup, so this field can never be the missing view. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout parentLayoutPopup = (LinearLayout) rootView;

      id = R.id.txtSearch;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new PopupSelectieListaPartenerBinding((LinearLayout) rootView, cmdAdaugPartener,
          cmdCautCriteriu, constraintLayout, freeTxt, layoutSearchBar, lstRezCautare,
          parentLayoutPopup, txtSearch);
    }
    // id still holds the value written just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
