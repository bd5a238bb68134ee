/*
 * Binds one inflated row_produs_istoric_salesforce layout. Unlike the other row bindings here, its
 * root is a ConstraintLayout. It holds eight children: two TextViews, a nested ConstraintLayout, a
 * CheckBox and three Buttons. inflate builds the tree and routes it through bind, which looks each
 * child up by id in a fixed order and calls the private constructor only when all eight were
 * found. A missing id makes bind throw with that id's resource name, and the result is always
 * either complete or not created.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowProdusIstoricSalesforceBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot here returns a ConstraintLayout rather than the
   * LinearLayout used by the other row bindings.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alteDetaliiTxt;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final CheckBox chkSelectat;

  @NonNull
  public final Button cmdMinus;

  @NonNull
  public final Button cmdPlus;

  @NonNull
  public final TextView denumireProdusTxt;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Declared as a Button although its name suggests a display. Code setting its text or click
   * handling works on a Button.
   */
  @NonNull
  public final Button numberDisplayerCant;

  private RowProdusIstoricSalesforceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alteDetaliiTxt, @NonNull ConstraintLayout buttonsLayout,
      @NonNull CheckBox chkSelectat, @NonNull Button cmdMinus, @NonNull Button cmdPlus,
      @NonNull TextView denumireProdusTxt, @NonNull ConstraintLayout mainLayout,
      @NonNull Button numberDisplayerCant) {
    this.rootView = rootView;
    this.alteDetaliiTxt = alteDetaliiTxt;
    this.buttonsLayout = buttonsLayout;
    this.chkSelectat = chkSelectat;
    this.cmdMinus = cmdMinus;
    this.cmdPlus = cmdPlus;
    this.denumireProdusTxt = denumireProdusTxt;
    this.mainLayout = mainLayout;
    this.numberDisplayerCant = numberDisplayerCant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind was given, the same instance every time.
    return rootView;
  }

  @NonNull
  public static RowProdusIstoricSalesforceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are discarded and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProdusIstoricSalesforceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the row's own root. The optional attach
    // happens afterwards through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_produs_istoric_salesforce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProdusIstoricSalesforceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a null result breaks out with id naming the first
    // absent child; the searches after it are skipped.
    missingId: {
      id = R.id.alteDetaliiTxt;
      TextView alteDetaliiTxt = ViewBindings.findChildViewById(rootView, id);
      if (alteDetaliiTxt == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.chkSelectat;
      CheckBox chkSelectat = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectat == null) {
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

      id = R.id.numberDisplayerCant;
      Button numberDisplayerCant = ViewBindings.findChildViewById(rootView, id);
      if (numberDisplayerCant == null) {
        break missingId;
      }

      // bind therefore needs a ConstraintLayout root; passing a tree with a LinearLayout or other
      // root throws ClassCastException at this cast.
      return new RowProdusIstoricSalesforceBinding((ConstraintLayout) rootView, alteDetaliiTxt,
          buttonsLayout, chkSelectat, cmdMinus, cmdPlus, denumireProdusTxt, mainLayout,
          numberDisplayerCant);
    }
    // Resolves id to package:id/name for the message, e.g.
    // "com.welsabex.gestselmobile:id/chkSelectat".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resolved name, so bind never returns null for
    // a bad layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
