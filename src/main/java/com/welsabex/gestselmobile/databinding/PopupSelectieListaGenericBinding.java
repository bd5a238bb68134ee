/*
 * Wraps an inflated popup_selectie_lista_generic layout in an object whose public final fields
 * point at its widgets: a search EditText, a search Button, a result ListView, a TextView and the
 * containers around them. Either inflate method inflates the layout and hands the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up every required view
 * before it runs the private constructor, so a returned object never holds null fields. When a
 * view is absent, bind throws instead of returning.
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

public final class PopupSelectieListaGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Points at the same object as rootView, because bind fills it from the cast root and not from
   * an id lookup.
   */
  @NonNull
  public final LinearLayout parentLayoutPopup;

  @NonNull
  public final EditText txtSearch;

  private PopupSelectieListaGenericBinding(@NonNull LinearLayout rootView,
      @NonNull Button cmdCautCriteriu, @NonNull RelativeLayout constraintLayout,
      @NonNull TextView freeTxt, @NonNull ConstraintLayout layoutSearchBar,
      @NonNull ListView lstRezCautare, @NonNull LinearLayout parentLayoutPopup,
      @NonNull EditText txtSearch) {
    this.rootView = rootView;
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
  public static PopupSelectieListaGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectieListaGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so the root's layout parameters can be built for it, but
    // attaching is left to the next step. If attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.popup_selectie_lista_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectieListaGenericBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the view that
    // was not found. Lookups stop at the first miss, so when several views are missing only the
    // earliest in this order is reported.
    missingId: {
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

      // There is no lookup here, so id keeps its last value. The cast throws ClassCastException
      // when bind is given a root that is not a LinearLayout.
      LinearLayout parentLayoutPopup = (LinearLayout) rootView;

      id = R.id.txtSearch;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new PopupSelectieListaGenericBinding((LinearLayout) rootView, cmdCautCriteriu,
          constraintLayout, freeTxt, layoutSearchBar, lstRezCautare, parentLayoutPopup, txtSearch);
    }
    // Reached only through a break, with id holding the view that findChildViewById returned null
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
