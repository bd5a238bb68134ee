/*
 * Binds the print_etichete layout, whose root is a RelativeLayout, to seven final fields: two
 * LinearLayouts, two buttons, two text views and one EditText. Callers either use inflate to build
 * and bind in one step, or call bind on a tree they already inflated. bind resolves the IDs in
 * field order and throws a NullPointerException naming the first one it cannot find. The private
 * constructor therefore never receives null.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PrintEticheteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capitalised field name matches the resource ID R.id.WrapperLayout exactly.
   */
  @NonNull
  public final LinearLayout WrapperLayout;

  /**
   * Here buttonLayout is cast to LinearLayout, while the prel_produse_come binding casts its own
   * buttonLayout ID to RelativeLayout. Each binding casts to the type its own layout uses.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button cmdListez;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final TextView codProdusLabel;

  /**
   * The only editable view in this binding. This class only exposes the view; it does not parse or
   * validate the text.
   */
  @NonNull
  public final EditText inputCantitateText;

  @NonNull
  public final TextView numeProdusLabel;

  private PrintEticheteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull LinearLayout buttonLayout,
      @NonNull Button cmdListez, @NonNull Button cmdRenunt, @NonNull TextView codProdusLabel,
      @NonNull EditText inputCantitateText, @NonNull TextView numeProdusLabel) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.buttonLayout = buttonLayout;
    this.cmdListez = cmdListez;
    this.cmdRenunt = cmdRenunt;
    this.codProdusLabel = codProdusLabel;
    this.inputCantitateText = inputCantitateText;
    this.numeProdusLabel = numeProdusLabel;
  }

  /**
   * Returns the root typed as RelativeLayout, the same view that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintEticheteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintEticheteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.print_etichete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintEticheteBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdListez;
      Button cmdListez = ViewBindings.findChildViewById(rootView, id);
      if (cmdListez == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.codProdusLabel;
      TextView codProdusLabel = ViewBindings.findChildViewById(rootView, id);
      if (codProdusLabel == null) {
        break missingId;
      }

      id = R.id.inputCantitateText;
      EditText inputCantitateText = ViewBindings.findChildViewById(rootView, id);
      if (inputCantitateText == null) {
        break missingId;
      }

      id = R.id.numeProdusLabel;
      TextView numeProdusLabel = ViewBindings.findChildViewById(rootView, id);
      if (numeProdusLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed; a root of any
      // other type throws ClassCastException here.
      return new PrintEticheteBinding((RelativeLayout) rootView, WrapperLayout, buttonLayout,
          cmdListez, cmdRenunt, codProdusLabel, inputCantitateText, numeProdusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is named, even if later lookups would also have failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
