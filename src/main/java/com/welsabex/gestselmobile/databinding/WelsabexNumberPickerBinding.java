/*
 * Binds the welsabex_number_picker layout: three Buttons, a TextView, an EditText, two
 * LinearLayouts and a RelativeLayout under a ConstraintLayout root. Callers get an instance from
 * inflate, which creates the view tree and forwards its root to bind, or by calling bind on an
 * existing root. bind searches the children in a fixed order and throws NullPointerException
 * naming the first id it cannot find. Because of this, a returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Views of R.layout.welsabex_number_picker; bind creates it only once all eight child views are
 * found.
 */
public final class WelsabexNumberPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdCantMinus;

  @NonNull
  public final Button cmdCantPlus;

  /**
   * This field is bound from R.id.lblDen_gest, and its name drops the underscore, so search the
   * layout for lblDen_gest, not lblDenGest.
   */
  @NonNull
  public final TextView lblDenGest;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Unlike in SelectionRowBinding, mainLayout here is a child found by id, not the root, so it and
   * rootView are different objects.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final EditText txtCantitateDorita;

  private WelsabexNumberPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cmdAccept, @NonNull Button cmdCantMinus, @NonNull Button cmdCantPlus,
      @NonNull TextView lblDenGest, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout relLayout,
      @NonNull EditText txtCantitateDorita) {
    this.rootView = rootView;
    this.cmdAccept = cmdAccept;
    this.cmdCantMinus = cmdCantMinus;
    this.cmdCantPlus = cmdCantPlus;
    this.lblDenGest = lblDenGest;
    this.linearLayout3 = linearLayout3;
    this.mainLayout = mainLayout;
    this.relLayout = relLayout;
    this.txtCantitateDorita = txtCantitateDorita;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsabexNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsabexNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, and attaching happens
    // through addView. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.welsabex_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsabexNumberPickerBinding bind(@NonNull View rootView) {
    // id records each lookup before it runs. For example, if only lblDen_gest is missing, the
    // three Buttons are found first, id is left at R.id.lblDen_gest, and the message names
    // lblDen_gest.
    int id;
    missingId: {
      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdCantMinus;
      Button cmdCantMinus = ViewBindings.findChildViewById(rootView, id);
      if (cmdCantMinus == null) {
        break missingId;
      }

      id = R.id.cmdCantPlus;
      Button cmdCantPlus = ViewBindings.findChildViewById(rootView, id);
      if (cmdCantPlus == null) {
        break missingId;
      }

      // A missing view here is reported under the resource name lblDen_gest, since the message
      // comes from the id, not from the local variable.
      id = R.id.lblDen_gest;
      TextView lblDenGest = ViewBindings.findChildViewById(rootView, id);
      if (lblDenGest == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.relLayout;
      RelativeLayout relLayout = ViewBindings.findChildViewById(rootView, id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.txtCantitateDorita;
      EditText txtCantitateDorita = ViewBindings.findChildViewById(rootView, id);
      if (txtCantitateDorita == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new WelsabexNumberPickerBinding((ConstraintLayout) rootView, cmdAccept, cmdCantMinus,
          cmdCantPlus, lblDenGest, linearLayout3, mainLayout, relLayout, txtCantitateDorita);
    }
    // getResourceName turns the stored id into a readable name of the form package:id/name, so the
    // message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
