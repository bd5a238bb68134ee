/*
 * Wraps one inflated row_prel_produse layout, giving typed access to its root LinearLayout and
 * eight child views: text fields, a nested LinearLayout and a CheckBox. Both inflate variants
 * inflate the layout and hand the tree to bind. bind looks up each child by id in declaration
 * order and calls the private constructor only once all eight are found. If any is absent, bind
 * throws with the resource name of the first id not found, so no half-filled binding is ever
 * returned.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowPrelProduseBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cantPreluataTxt;

  @NonNull
  public final TextView cantitate1Txt;

  @NonNull
  public final TextView cantitate2Txt;

  @NonNull
  public final LinearLayout cantitatiLayout;

  /**
   * The only CheckBox in this row. Its checked state lives in the view itself, not in this
   * binding.
   */
  @NonNull
  public final CheckBox checkPreluare;

  @NonNull
  public final TextView codProdusTxt;

  @NonNull
  public final TextView denProdusTxt;

  @NonNull
  public final TextView standardProdusTxt;

  /**
   * Private, so a binding comes only from bind, and only after every lookup has succeeded.
   */
  private RowPrelProduseBinding(@NonNull LinearLayout rootView, @NonNull TextView cantPreluataTxt,
      @NonNull TextView cantitate1Txt, @NonNull TextView cantitate2Txt,
      @NonNull LinearLayout cantitatiLayout, @NonNull CheckBox checkPreluare,
      @NonNull TextView codProdusTxt, @NonNull TextView denProdusTxt,
      @NonNull TextView standardProdusTxt) {
    this.rootView = rootView;
    this.cantPreluataTxt = cantPreluataTxt;
    this.cantitate1Txt = cantitate1Txt;
    this.cantitate2Txt = cantitate2Txt;
    this.cantitatiLayout = cantitatiLayout;
    this.checkPreluare = checkPreluare;
    this.codProdusTxt = codProdusTxt;
    this.denProdusTxt = denProdusTxt;
    this.standardProdusTxt = standardProdusTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPrelProduseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach: the XML root's layout params are dropped, and the caller
    // positions the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPrelProduseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards with addView, so the value passed to bind is
    // always the row root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.row_prel_produse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPrelProduseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it names the view that
    // was not found. The first miss ends the search.
    missingId: {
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

      id = R.id.checkPreluare;
      CheckBox checkPreluare = ViewBindings.findChildViewById(rootView, id);
      if (checkPreluare == null) {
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

      id = R.id.standardProdusTxt;
      TextView standardProdusTxt = ViewBindings.findChildViewById(rootView, id);
      if (standardProdusTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree with another root type throws ClassCastException
      // here instead of binding.
      return new RowPrelProduseBinding((LinearLayout) rootView, cantPreluataTxt, cantitate1Txt,
          cantitate2Txt, cantitatiLayout, checkPreluare, codProdusTxt, denProdusTxt,
          standardProdusTxt);
    }
    // getResourceName turns the int id into a package:id/name string, for example
    // "com.welsabex.gestselmobile:id/checkPreluare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
