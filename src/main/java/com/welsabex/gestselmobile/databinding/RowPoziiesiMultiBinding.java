/*
 * Binds the row_poziiesi_multi layout: its LinearLayout root, also held as mainLayout, plus two
 * buttons, an editable text field and a text view. Callers reach bind through the inflate methods
 * or with an existing view. bind throws a NullPointerException naming the first absent child id;
 * otherwise it returns a binding whose fields are all non-null.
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

public final class RowPoziiesiMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cmdMinus;

  @NonNull
  public final Button cmdPlus;

  /**
   * Same view as getRoot(): bind casts the root into it, so it is never searched for and cannot be
   * reported missing.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final EditText txtCantitate;

  @NonNull
  public final TextView txtDenumire;

  private RowPoziiesiMultiBinding(@NonNull LinearLayout rootView, @NonNull Button cmdMinus,
      @NonNull Button cmdPlus, @NonNull LinearLayout mainLayout,
      @NonNull EditText txtCantitate, @NonNull TextView txtDenumire) {
    this.rootView = rootView;
    this.cmdMinus = cmdMinus;
    this.cmdPlus = cmdPlus;
    this.mainLayout = mainLayout;
    this.txtCantitate = txtCantitate;
    this.txtDenumire = txtDenumire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPoziiesiMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row comes back detached, without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPoziiesiMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the row itself; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.row_poziiesi_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPoziiesiMultiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cmdMinus;
      Button cmdMinus = ViewBindings.findChildViewById(rootView, id);
      if (cmdMinus == null) {
        break missingId;
      }

      id = R.id.cmdPlus;
      Button cmdPlus = ViewBindings.findChildViewById(rootView, id);
      if (cmdPlus == null) {
        break missingId;
      }

      // Placed between the cmdPlus and txtCantitate lookups, so a ViewGroup root that is not a
      // LinearLayout throws ClassCastException before those last two ids are checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.txtCantitate;
      EditText txtCantitate = ViewBindings.findChildViewById(rootView, id);
      if (txtCantitate == null) {
        break missingId;
      }

      id = R.id.txtDenumire;
      TextView txtDenumire = ViewBindings.findChildViewById(rootView, id);
      if (txtDenumire == null) {
        break missingId;
      }

      return new RowPoziiesiMultiBinding((LinearLayout) rootView, cmdMinus, cmdPlus, mainLayout,
          txtCantitate, txtDenumire);
    }
    // id is left at the value of the lookup that broke out, for example R.id.txtDenumire when only
    // that view is absent, and getResourceName turns it into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
