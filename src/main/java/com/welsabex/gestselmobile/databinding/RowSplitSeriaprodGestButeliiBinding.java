/*
 * Wraps a row layout whose root is a LinearLayout and keeps final references to its six named
 * children: two ConstraintLayouts, two Buttons and two TextViews. inflate loads the layout and
 * hands it to bind. bind either fills every field or throws, so a returned object never holds a
 * missing view.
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

public final class RowSplitSeriaprodGestButeliiBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only path to an instance and the null checks always run first.
   */
  private RowSplitSeriaprodGestButeliiBinding(@NonNull LinearLayout rootView,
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

  /**
   * Shortcut with no parent and no attaching; the root then has no layout params from a container.
   */
  @NonNull
  public static RowSplitSeriaprodGestButeliiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflating. A true attachToParent requires a non-null parent,
   * since addView is called on it.
   */
  @NonNull
  public static RowSplitSeriaprodGestButeliiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_split_seriaprod_gest_butelii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSplitSeriaprodGestButeliiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    // Lookups run in field-name order. With buttonsLayout present and cmdMinus absent, the block
    // is left with id set to R.id.cmdMinus, and cmdPlus and the views after it are not searched.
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

      // The root is cast to LinearLayout; a layout whose root is another class fails here with
      // ClassCastException.
      return new RowSplitSeriaprodGestButeliiBinding((LinearLayout) rootView, buttonsLayout,
          cmdMinus, cmdPlus, denumireProdusTxt, mainLayout, txtNumber);
    }
    // The failure is reported as a NullPointerException carrying the resource name, so code that
    // catches it must expect that type and not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
