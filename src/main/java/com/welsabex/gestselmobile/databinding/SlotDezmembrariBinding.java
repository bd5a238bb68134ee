/*
 * Binds the views of the slot_dezmembrari layout, whose root is a LinearLayout, to typed fields.
 * Inflation and direct binding both pass through bind, which checks every required child by ID in
 * a set order. A binding is returned only when all nine children are found, and otherwise an
 * exception names the first missing ID.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Fields are final and set once in the private constructor, so a binding never points at views
 * from two different trees.
 */
public final class SlotDezmembrariBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final LinearLayout codLayout;

  @NonNull
  public final TextView codoemTextView;

  @NonNull
  public final LinearLayout locLayout;

  @NonNull
  public final TextView locatieTextView;

  @NonNull
  public final EditText txtCodOem;

  @NonNull
  public final EditText txtLocatie;

  /**
   * Only bind calls this, and by then every argument has been found and checked for null.
   */
  private SlotDezmembrariBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull Button cmdAccept, @NonNull Button cmdRenunt, @NonNull LinearLayout codLayout,
      @NonNull TextView codoemTextView, @NonNull LinearLayout locLayout,
      @NonNull TextView locatieTextView, @NonNull EditText txtCodOem, @NonNull EditText txtLocatie) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.codLayout = codLayout;
    this.codoemTextView = codoemTextView;
    this.locLayout = locLayout;
    this.locatieTextView = locatieTextView;
    this.txtCodOem = txtCodOem;
    this.txtLocatie = txtLocatie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotDezmembrariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it is used directly to add the
   * inflated root.
   */
  @NonNull
  public static SlotDezmembrariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout parameters from it, while
    // bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.slot_dezmembrari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree can be passed, but a root that is not a LinearLayout fails at the cast even if
   * every child is present.
   */
  @NonNull
  public static SlotDezmembrariBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out here, leaving id set to that view's ID for the
    // error message.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.codLayout;
      LinearLayout codLayout = ViewBindings.findChildViewById(rootView, id);
      if (codLayout == null) {
        break missingId;
      }

      id = R.id.codoemTextView;
      TextView codoemTextView = ViewBindings.findChildViewById(rootView, id);
      if (codoemTextView == null) {
        break missingId;
      }

      id = R.id.locLayout;
      LinearLayout locLayout = ViewBindings.findChildViewById(rootView, id);
      if (locLayout == null) {
        break missingId;
      }

      id = R.id.locatieTextView;
      TextView locatieTextView = ViewBindings.findChildViewById(rootView, id);
      if (locatieTextView == null) {
        break missingId;
      }

      // The ID has an underscore while the field is txtCodOem, so the two names must be kept in
      // step by hand.
      id = R.id.txtCod_oem;
      EditText txtCodOem = ViewBindings.findChildViewById(rootView, id);
      if (txtCodOem == null) {
        break missingId;
      }

      id = R.id.txtLocatie;
      EditText txtLocatie = ViewBindings.findChildViewById(rootView, id);
      if (txtLocatie == null) {
        break missingId;
      }

      // This is reached only when all nine lookups above returned views.
      return new SlotDezmembrariBinding((LinearLayout) rootView, btnLayout, cmdAccept, cmdRenunt,
          codLayout, codoemTextView, locLayout, locatieTextView, txtCodOem, txtLocatie);
    }
    // The ID is turned into its full resource name so the exception tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
