/*
 * Binds the popup_warehouse_picker layout's eight required child views to public final fields:
 * three checkboxes, three edit boxes and two LinearLayouts. inflate builds the view tree and hands
 * it to bind. bind finds each id in a fixed order and either returns a complete instance or
 * throws, naming the first id it could not find. getRoot gives back the top LinearLayout that bind
 * cast the passed root to.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupWarehousePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkBoxesLayout;

  @NonNull
  public final EditText clientText;

  @NonNull
  public final CheckBox finalizate;

  @NonNull
  public final CheckBox inLucru;

  @NonNull
  public final CheckBox nepreluate;

  @NonNull
  public final EditText numarDocumentText;

  @NonNull
  public final LinearLayout textBoxesLayout;

  @NonNull
  public final EditText tipDocumentText;

  /**
   * Private, so every instance comes from bind with all eight views already found. No null checks
   * are repeated here.
   */
  private PopupWarehousePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkBoxesLayout, @NonNull EditText clientText,
      @NonNull CheckBox finalizate, @NonNull CheckBox inLucru, @NonNull CheckBox nepreluate,
      @NonNull EditText numarDocumentText, @NonNull LinearLayout textBoxesLayout,
      @NonNull EditText tipDocumentText) {
    this.rootView = rootView;
    this.checkBoxesLayout = checkBoxesLayout;
    this.clientText = clientText;
    this.finalizate = finalizate;
    this.inLucru = inLucru;
    this.nepreluate = nepreluate;
    this.numarDocumentText = numarDocumentText;
    this.textBoxesLayout = textBoxesLayout;
    this.tipDocumentText = tipDocumentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params, and the root
   * is left unattached for the caller to place.
   */
  @NonNull
  public static PopupWarehousePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWarehousePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, is used only to build layout params for the root. Attaching happens in
    // the explicit addView below.
    View root = inflater.inflate(R.layout.popup_warehouse_picker, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout, because the
   * constructor call casts it.
   */
  @NonNull
  public static PopupWarehousePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.checkBoxesLayout;
      LinearLayout checkBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxesLayout == null) {
        break missingId;
      }

      id = R.id.clientText;
      EditText clientText = ViewBindings.findChildViewById(rootView, id);
      if (clientText == null) {
        break missingId;
      }

      id = R.id.finalizate;
      CheckBox finalizate = ViewBindings.findChildViewById(rootView, id);
      if (finalizate == null) {
        break missingId;
      }

      id = R.id.inLucru;
      CheckBox inLucru = ViewBindings.findChildViewById(rootView, id);
      if (inLucru == null) {
        break missingId;
      }

      id = R.id.nepreluate;
      CheckBox nepreluate = ViewBindings.findChildViewById(rootView, id);
      if (nepreluate == null) {
        break missingId;
      }

      id = R.id.numarDocumentText;
      EditText numarDocumentText = ViewBindings.findChildViewById(rootView, id);
      if (numarDocumentText == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      id = R.id.tipDocumentText;
      EditText tipDocumentText = ViewBindings.findChildViewById(rootView, id);
      if (tipDocumentText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new PopupWarehousePickerBinding((LinearLayout) rootView, checkBoxesLayout, clientText,
          finalizate, inLucru, nepreluate, numarDocumentText, textBoxesLayout, tipDocumentText);
    }
    // The message names only the first absent id in lookup order. For example, if both inLucru and
    // tipDocumentText are missing, only inLucru is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
