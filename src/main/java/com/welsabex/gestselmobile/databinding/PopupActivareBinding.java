/*
 * Holds typed references to the views of the popup_activare layout under a LinearLayout root: two
 * more LinearLayouts, four Buttons, two EditTexts and four TextViews. Objects are built only
 * through inflate or bind, and both paths end in bind. bind fetches the twelve children by id in a
 * fixed order and stops at the first absent one. Once built, the object does no further lookups,
 * so reading a field just returns the stored reference.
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

public final class PopupActivareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final Button cmdActivare;

  @NonNull
  public final Button cmdActivareOnline;

  @NonNull
  public final Button cmdActivareTmp;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final EditText codActivareText;

  @NonNull
  public final EditText codDeviceText;

  /**
   * Typed as TextView, so bind accepts any TextView or subclass under this id. A view of another
   * class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView imgCod;

  /**
   * The same TextView typing and cast rule as imgCod applies here.
   */
  @NonNull
  public final TextView imgIdDevice;

  @NonNull
  public final TextView lblCodActivare;

  @NonNull
  public final TextView lblCodDevice;

  @NonNull
  public final LinearLayout textBoxesLayout;

  /**
   * Receives every view already resolved and non-null and only stores them. The parameter order
   * must stay in step with the call at the end of bind, since several parameters share a type and
   * a swap would still compile.
   */
  private PopupActivareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout WrapperLayout,
      @NonNull Button cmdActivare, @NonNull Button cmdActivareOnline,
      @NonNull Button cmdActivareTmp, @NonNull Button cmdRenunt,
      @NonNull EditText codActivareText, @NonNull EditText codDeviceText,
      @NonNull TextView imgCod, @NonNull TextView imgIdDevice, @NonNull TextView lblCodActivare,
      @NonNull TextView lblCodDevice, @NonNull LinearLayout textBoxesLayout) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.cmdActivare = cmdActivare;
    this.cmdActivareOnline = cmdActivareOnline;
    this.cmdActivareTmp = cmdActivareTmp;
    this.cmdRenunt = cmdRenunt;
    this.codActivareText = codActivareText;
    this.codDeviceText = codDeviceText;
    this.imgCod = imgCod;
    this.imgIdDevice = imgIdDevice;
    this.lblCodActivare = lblCodActivare;
    this.lblCodDevice = lblCodDevice;
    this.textBoxesLayout = textBoxesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActivareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActivareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout root rather than parent, which is
    // what bind must receive; attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.popup_activare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActivareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches every level below rootView, not only its direct children, so
      // nesting between WrapperLayout and textBoxesLayout does not affect binding. The root itself
      // is never matched.
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.cmdActivare;
      Button cmdActivare = ViewBindings.findChildViewById(rootView, id);
      if (cmdActivare == null) {
        break missingId;
      }

      id = R.id.cmdActivareOnline;
      Button cmdActivareOnline = ViewBindings.findChildViewById(rootView, id);
      if (cmdActivareOnline == null) {
        break missingId;
      }

      id = R.id.cmdActivareTmp;
      Button cmdActivareTmp = ViewBindings.findChildViewById(rootView, id);
      if (cmdActivareTmp == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      // The field type means this id must name an EditText or a subclass; a plain TextView under
      // codActivareText would fail the cast.
      id = R.id.codActivareText;
      EditText codActivareText = ViewBindings.findChildViewById(rootView, id);
      if (codActivareText == null) {
        break missingId;
      }

      id = R.id.codDeviceText;
      EditText codDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (codDeviceText == null) {
        break missingId;
      }

      id = R.id.imgCod;
      TextView imgCod = ViewBindings.findChildViewById(rootView, id);
      if (imgCod == null) {
        break missingId;
      }

      id = R.id.imgIdDevice;
      TextView imgIdDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgIdDevice == null) {
        break missingId;
      }

      id = R.id.lblCodActivare;
      TextView lblCodActivare = ViewBindings.findChildViewById(rootView, id);
      if (lblCodActivare == null) {
        break missingId;
      }

      id = R.id.lblCodDevice;
      TextView lblCodDevice = ViewBindings.findChildViewById(rootView, id);
      if (lblCodDevice == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout; any other class throws
      // ClassCastException here instead of the missing-id message.
      return new PopupActivareBinding((LinearLayout) rootView, WrapperLayout, cmdActivare,
          cmdActivareOnline, cmdActivareTmp, cmdRenunt, codActivareText, codDeviceText, imgCod,
          imgIdDevice, lblCodActivare, lblCodDevice, textBoxesLayout);
    }
    // Reached only through a break, so id holds the first missing view, and getResourceName
    // renders it as a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
