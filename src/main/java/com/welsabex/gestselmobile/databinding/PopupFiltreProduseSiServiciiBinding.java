/*
 * Binds the popup_filtre_produse_si_servicii layout to one object whose final fields hold its
 * thirteen child views: four EditText fields, two Spinners, a TextView label and six
 * LinearLayouts. A caller gets an instance in one of two ways: inflate builds the layout from
 * resources and passes its root to bind, or bind is called directly on a view tree that already
 * exists. bind finds every view before it builds the object, so no instance ever holds a null
 * field. The first absent id stops the lookup with an exception instead. getRoot returns the top
 * LinearLayout so the caller can place it on screen.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupFiltreProduseSiServiciiBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its type is LinearLayout because bind casts the
   * layout root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final EditText codProdusText;

  @NonNull
  public final EditText denumireProdusText;

  @NonNull
  public final LinearLayout furnizorProdusLayout;

  @NonNull
  public final EditText furnizorText;

  @NonNull
  public final LinearLayout grupa2Layout;

  @NonNull
  public final LinearLayout grupeLayout;

  @NonNull
  public final Spinner spinnerGrupa1;

  @NonNull
  public final Spinner spinnerGrupa2;

  @NonNull
  public final TextView standardLbl;

  @NonNull
  public final LinearLayout standardProdusLayout;

  @NonNull
  public final EditText standardText;

  @NonNull
  public final LinearLayout textBoxesLayout;

  private PopupFiltreProduseSiServiciiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull EditText codProdusText,
      @NonNull EditText denumireProdusText, @NonNull LinearLayout furnizorProdusLayout,
      @NonNull EditText furnizorText, @NonNull LinearLayout grupa2Layout,
      @NonNull LinearLayout grupeLayout, @NonNull Spinner spinnerGrupa1,
      @NonNull Spinner spinnerGrupa2, @NonNull TextView standardLbl,
      @NonNull LinearLayout standardProdusLayout, @NonNull EditText standardText,
      @NonNull LinearLayout textBoxesLayout) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.codProdusText = codProdusText;
    this.denumireProdusText = denumireProdusText;
    this.furnizorProdusLayout = furnizorProdusLayout;
    this.furnizorText = furnizorText;
    this.grupa2Layout = grupa2Layout;
    this.grupeLayout = grupeLayout;
    this.spinnerGrupa1 = spinnerGrupa1;
    this.spinnerGrupa2 = spinnerGrupa2;
    this.standardLbl = standardLbl;
    this.standardProdusLayout = standardProdusLayout;
    this.standardText = standardText;
    this.textBoxesLayout = textBoxesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltreProduseSiServiciiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is left detached and it is up to the caller to add
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltreProduseSiServiciiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // while still returning the layout's own root. With true, the inflater would return parent,
    // and bind would then search the wrong tree. If attachToParent is true, parent must be
    // non-null, because the next step calls addView on it.
    View root = inflater.inflate(R.layout.popup_filtre_produse_si_servicii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltreProduseSiServiciiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Views are looked up in this fixed order, and the search stops at the first one missing.
      // For example, if codProdusText is absent, id still holds R.id.codProdusText when the block
      // is left, and none of the later views are searched.
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.codProdusText;
      EditText codProdusText = ViewBindings.findChildViewById(rootView, id);
      if (codProdusText == null) {
        break missingId;
      }

      id = R.id.denumireProdusText;
      EditText denumireProdusText = ViewBindings.findChildViewById(rootView, id);
      if (denumireProdusText == null) {
        break missingId;
      }

      id = R.id.furnizorProdusLayout;
      LinearLayout furnizorProdusLayout = ViewBindings.findChildViewById(rootView, id);
      if (furnizorProdusLayout == null) {
        break missingId;
      }

      id = R.id.furnizorText;
      EditText furnizorText = ViewBindings.findChildViewById(rootView, id);
      if (furnizorText == null) {
        break missingId;
      }

      id = R.id.grupa2Layout;
      LinearLayout grupa2Layout = ViewBindings.findChildViewById(rootView, id);
      if (grupa2Layout == null) {
        break missingId;
      }

      id = R.id.grupeLayout;
      LinearLayout grupeLayout = ViewBindings.findChildViewById(rootView, id);
      if (grupeLayout == null) {
        break missingId;
      }

      id = R.id.spinnerGrupa1;
      Spinner spinnerGrupa1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGrupa1 == null) {
        break missingId;
      }

      id = R.id.spinnerGrupa2;
      Spinner spinnerGrupa2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGrupa2 == null) {
        break missingId;
      }

      id = R.id.standardLbl;
      TextView standardLbl = ViewBindings.findChildViewById(rootView, id);
      if (standardLbl == null) {
        break missingId;
      }

      id = R.id.standardProdusLayout;
      LinearLayout standardProdusLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardProdusLayout == null) {
        break missingId;
      }

      id = R.id.standardText;
      EditText standardText = ViewBindings.findChildViewById(rootView, id);
      if (standardText == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, even when every child view was found.
      return new PopupFiltreProduseSiServiciiBinding((LinearLayout) rootView, WrapperLayout,
          codProdusText, denumireProdusText, furnizorProdusLayout, furnizorText, grupa2Layout,
          grupeLayout, spinnerGrupa1, spinnerGrupa2, standardLbl, standardProdusLayout,
          standardText, textBoxesLayout);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // missing view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a null return, so a caller has to catch that type
    // if it wants to survive a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
