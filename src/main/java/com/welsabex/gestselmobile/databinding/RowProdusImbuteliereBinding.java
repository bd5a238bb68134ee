/*
 * Gives typed access to the views of one inflated row_produs_imbuteliere layout: a LinearLayout
 * root holding two ConstraintLayouts, minus and plus Buttons, and two TextViews. inflate always
 * passes its new tree through bind. bind finds each child by id in a set order and builds the
 * binding through the private constructor only if all six exist; otherwise it throws. Callers then
 * use the final public fields and getRoot without further lookups.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowProdusImbuteliereBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final Button cmdMinus;

  @NonNull
  public final Button cmdPlus;

  @NonNull
  public final TextView denumireProdusTxt;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView txtNumber;

  private RowProdusImbuteliereBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull Button cmdMinus, @NonNull Button cmdPlus,
      @NonNull TextView denumireProdusTxt, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cmdMinus = cmdMinus;
    this.cmdPlus = cmdPlus;
    this.denumireProdusTxt = denumireProdusTxt;
    this.mainLayout = mainLayout;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProdusImbuteliereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProdusImbuteliereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the view handed to bind is the layout's own root;
    // with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_produs_imbuteliere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProdusImbuteliereBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id and breaks out on a null result. After the block, id
    // therefore names the first child not found, and the remaining lookups never run.
    missingId: {
      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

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

      id = R.id.denumireProdusTxt;
      TextView denumireProdusTxt = ViewBindings.findChildViewById(rootView, id);
      if (denumireProdusTxt == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, so bind only
      // accepts trees shaped like row_produs_imbuteliere.
      return new RowProdusImbuteliereBinding((LinearLayout) rootView, buttonsLayout, cmdMinus,
          cmdPlus, denumireProdusTxt, mainLayout, txtNumber);
    }
    // For example, "com.welsabex.gestselmobile:id/txtNumber" when only txtNumber is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract: bind either returns a fully filled binding
    // or fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
