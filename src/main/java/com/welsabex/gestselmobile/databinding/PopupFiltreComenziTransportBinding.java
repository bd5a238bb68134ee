/*
 * Wraps the views of the popup_filtre_comenzi_transport layout so callers reach each one through a
 * typed final field instead of looking it up by id. Both inflate overloads end in bind, which
 * finds every required child under the root by resource id, in a fixed order, and passes them all
 * to the private constructor. A binding exists only when every lookup succeeds. Otherwise bind
 * throws a NullPointerException naming the first missing id. After construction nothing is
 * reassigned, so a binding is tied to one inflated view tree.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Each field holds a view from one inflated tree. Keep this object only as long as that tree,
 * since a fresh inflate or bind yields new views and a new binding.
 */
public final class PopupFiltreComenziTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout WrapperLayout;

  @NonNull
  public final Button btnPartCrean;

  @NonNull
  public final CheckBox chkAVA;

  @NonNull
  public final CheckBox chkAcceptate;

  @NonNull
  public final CheckBox chkDate;

  @NonNull
  public final CheckBox chkLivrate;

  @NonNull
  public final CheckBox chkNepreluate;

  @NonNull
  public final CheckBox chkNoi;

  @NonNull
  public final CheckBox chkPregatite;

  @NonNull
  public final CheckBox chkPregatitePartial;

  @NonNull
  public final CheckBox chkPreluate;

  @NonNull
  public final CheckBox chkPreluatePartial;

  @NonNull
  public final CheckBox chkReceptionate;

  @NonNull
  public final CheckBox chkReceptionatePartial;

  /**
   * Bound from resource id cmdDin_data, not cmdDinData. Renaming the field does not change which
   * view is found.
   */
  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final ConstraintLayout datePickingLayout;

  /**
   * The four delimiter fields are typed as plain View, so any widget type under those ids
   * satisfies bind.
   */
  @NonNull
  public final View delimiter1;

  @NonNull
  public final View delimiter2;

  @NonNull
  public final View delimiter3;

  @NonNull
  public final View delimiter4;

  @NonNull
  public final ConstraintLayout layoutPartener;

  @NonNull
  public final TextView lblAcceptate;

  @NonNull
  public final TextView lblAfisDoar;

  @NonNull
  public final TextView lblDenParten;

  @NonNull
  public final TextView lblDinData;

  @NonNull
  public final TextView lblLaData;

  @NonNull
  public final TextView lblLivrate;

  @NonNull
  public final TextView lblNepreluate;

  @NonNull
  public final TextView lblNoi;

  @NonNull
  public final TextView lblPregatite;

  @NonNull
  public final TextView lblPregatitePartial;

  @NonNull
  public final TextView lblPreluate;

  @NonNull
  public final TextView lblPreluatePartial;

  @NonNull
  public final TextView lblReceptionate;

  @NonNull
  public final TextView lblReceptionatePartial;

  /**
   * Only bind calls this constructor. Many parameters share a type, such as 12 CheckBox and 14
   * TextView, so swapping two arguments of one type in the call from bind still compiles but wires
   * the wrong views to the fields.
   */
  private PopupFiltreComenziTransportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout WrapperLayout, @NonNull Button btnPartCrean, @NonNull CheckBox chkAVA,
      @NonNull CheckBox chkAcceptate, @NonNull CheckBox chkDate, @NonNull CheckBox chkLivrate,
      @NonNull CheckBox chkNepreluate, @NonNull CheckBox chkNoi, @NonNull CheckBox chkPregatite,
      @NonNull CheckBox chkPregatitePartial, @NonNull CheckBox chkPreluate,
      @NonNull CheckBox chkPreluatePartial, @NonNull CheckBox chkReceptionate,
      @NonNull CheckBox chkReceptionatePartial, @NonNull Button cmdDinData,
      @NonNull Button cmdLaData, @NonNull ConstraintLayout datePickingLayout,
      @NonNull View delimiter1, @NonNull View delimiter2, @NonNull View delimiter3,
      @NonNull View delimiter4, @NonNull ConstraintLayout layoutPartener,
      @NonNull TextView lblAcceptate, @NonNull TextView lblAfisDoar, @NonNull TextView lblDenParten,
      @NonNull TextView lblDinData, @NonNull TextView lblLaData, @NonNull TextView lblLivrate,
      @NonNull TextView lblNepreluate, @NonNull TextView lblNoi, @NonNull TextView lblPregatite,
      @NonNull TextView lblPregatitePartial, @NonNull TextView lblPreluate,
      @NonNull TextView lblPreluatePartial, @NonNull TextView lblReceptionate,
      @NonNull TextView lblReceptionatePartial) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.btnPartCrean = btnPartCrean;
    this.chkAVA = chkAVA;
    this.chkAcceptate = chkAcceptate;
    this.chkDate = chkDate;
    this.chkLivrate = chkLivrate;
    this.chkNepreluate = chkNepreluate;
    this.chkNoi = chkNoi;
    this.chkPregatite = chkPregatite;
    this.chkPregatitePartial = chkPregatitePartial;
    this.chkPreluate = chkPreluate;
    this.chkPreluatePartial = chkPreluatePartial;
    this.chkReceptionate = chkReceptionate;
    this.chkReceptionatePartial = chkReceptionatePartial;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.datePickingLayout = datePickingLayout;
    this.delimiter1 = delimiter1;
    this.delimiter2 = delimiter2;
    this.delimiter3 = delimiter3;
    this.delimiter4 = delimiter4;
    this.layoutPartener = layoutPartener;
    this.lblAcceptate = lblAcceptate;
    this.lblAfisDoar = lblAfisDoar;
    this.lblDenParten = lblDenParten;
    this.lblDinData = lblDinData;
    this.lblLaData = lblLaData;
    this.lblLivrate = lblLivrate;
    this.lblNepreluate = lblNepreluate;
    this.lblNoi = lblNoi;
    this.lblPregatite = lblPregatite;
    this.lblPregatitePartial = lblPregatitePartial;
    this.lblPreluate = lblPreluate;
    this.lblPreluatePartial = lblPreluatePartial;
    this.lblReceptionate = lblReceptionate;
    this.lblReceptionatePartial = lblReceptionatePartial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltreComenziTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltreComenziTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. LayoutInflater would otherwise return the parent instead
    // of the layout root, and bind needs the actual root so it can cast it and search under it.
    View root = inflater.inflate(R.layout.popup_filtre_comenzi_transport, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing view, the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltreComenziTransportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // The labelled block lets any failed check skip the constructor call and fall through to the
    // single error path after the block. This avoids repeating the throw about 36 times.
    missingId: {
      // Each step sets id before its lookup, never after. If lblNoi were absent, every lookup up
      // to lblNepreluate succeeds, id becomes R.id.lblNoi, the null check breaks out, and the
      // message names lblNoi.
      id = R.id.WrapperLayout;
      ConstraintLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.btnPartCrean;
      Button btnPartCrean = ViewBindings.findChildViewById(rootView, id);
      if (btnPartCrean == null) {
        break missingId;
      }

      id = R.id.chkAVA;
      CheckBox chkAVA = ViewBindings.findChildViewById(rootView, id);
      if (chkAVA == null) {
        break missingId;
      }

      id = R.id.chkAcceptate;
      CheckBox chkAcceptate = ViewBindings.findChildViewById(rootView, id);
      if (chkAcceptate == null) {
        break missingId;
      }

      id = R.id.chkDate;
      CheckBox chkDate = ViewBindings.findChildViewById(rootView, id);
      if (chkDate == null) {
        break missingId;
      }

      id = R.id.chkLivrate;
      CheckBox chkLivrate = ViewBindings.findChildViewById(rootView, id);
      if (chkLivrate == null) {
        break missingId;
      }

      id = R.id.chkNepreluate;
      CheckBox chkNepreluate = ViewBindings.findChildViewById(rootView, id);
      if (chkNepreluate == null) {
        break missingId;
      }

      id = R.id.chkNoi;
      CheckBox chkNoi = ViewBindings.findChildViewById(rootView, id);
      if (chkNoi == null) {
        break missingId;
      }

      id = R.id.chkPregatite;
      CheckBox chkPregatite = ViewBindings.findChildViewById(rootView, id);
      if (chkPregatite == null) {
        break missingId;
      }

      id = R.id.chkPregatitePartial;
      CheckBox chkPregatitePartial = ViewBindings.findChildViewById(rootView, id);
      if (chkPregatitePartial == null) {
        break missingId;
      }

      id = R.id.chkPreluate;
      CheckBox chkPreluate = ViewBindings.findChildViewById(rootView, id);
      if (chkPreluate == null) {
        break missingId;
      }

      id = R.id.chkPreluatePartial;
      CheckBox chkPreluatePartial = ViewBindings.findChildViewById(rootView, id);
      if (chkPreluatePartial == null) {
        break missingId;
      }

      id = R.id.chkReceptionate;
      CheckBox chkReceptionate = ViewBindings.findChildViewById(rootView, id);
      if (chkReceptionate == null) {
        break missingId;
      }

      id = R.id.chkReceptionatePartial;
      CheckBox chkReceptionatePartial = ViewBindings.findChildViewById(rootView, id);
      if (chkReceptionatePartial == null) {
        break missingId;
      }

      // The id here is cmdDin_data, with an underscore, while the local and field are cmdDinData.
      // Edits to the layout must keep that id name.
      id = R.id.cmdDin_data;
      Button cmdDinData = ViewBindings.findChildViewById(rootView, id);
      if (cmdDinData == null) {
        break missingId;
      }

      id = R.id.cmdLa_data;
      Button cmdLaData = ViewBindings.findChildViewById(rootView, id);
      if (cmdLaData == null) {
        break missingId;
      }

      id = R.id.datePickingLayout;
      ConstraintLayout datePickingLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickingLayout == null) {
        break missingId;
      }

      // Found as plain View, so only the presence of an element with this id is required, not its
      // type.
      id = R.id.delimiter1;
      View delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.delimiter2;
      View delimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.delimiter3;
      View delimiter3 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter3 == null) {
        break missingId;
      }

      id = R.id.delimiter4;
      View delimiter4 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter4 == null) {
        break missingId;
      }

      // layoutPartener is looked up from rootView itself, not from inside WrapperLayout or another
      // container. Children that sit inside it, such as btnPartCrean, are also found directly from
      // the root.
      id = R.id.layoutPartener;
      ConstraintLayout layoutPartener = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartener == null) {
        break missingId;
      }

      id = R.id.lblAcceptate;
      TextView lblAcceptate = ViewBindings.findChildViewById(rootView, id);
      if (lblAcceptate == null) {
        break missingId;
      }

      id = R.id.lblAfisDoar;
      TextView lblAfisDoar = ViewBindings.findChildViewById(rootView, id);
      if (lblAfisDoar == null) {
        break missingId;
      }

      id = R.id.lblDenParten;
      TextView lblDenParten = ViewBindings.findChildViewById(rootView, id);
      if (lblDenParten == null) {
        break missingId;
      }

      id = R.id.lblDinData;
      TextView lblDinData = ViewBindings.findChildViewById(rootView, id);
      if (lblDinData == null) {
        break missingId;
      }

      id = R.id.lblLaData;
      TextView lblLaData = ViewBindings.findChildViewById(rootView, id);
      if (lblLaData == null) {
        break missingId;
      }

      id = R.id.lblLivrate;
      TextView lblLivrate = ViewBindings.findChildViewById(rootView, id);
      if (lblLivrate == null) {
        break missingId;
      }

      id = R.id.lblNepreluate;
      TextView lblNepreluate = ViewBindings.findChildViewById(rootView, id);
      if (lblNepreluate == null) {
        break missingId;
      }

      id = R.id.lblNoi;
      TextView lblNoi = ViewBindings.findChildViewById(rootView, id);
      if (lblNoi == null) {
        break missingId;
      }

      id = R.id.lblPregatite;
      TextView lblPregatite = ViewBindings.findChildViewById(rootView, id);
      if (lblPregatite == null) {
        break missingId;
      }

      id = R.id.lblPregatitePartial;
      TextView lblPregatitePartial = ViewBindings.findChildViewById(rootView, id);
      if (lblPregatitePartial == null) {
        break missingId;
      }

      id = R.id.lblPreluate;
      TextView lblPreluate = ViewBindings.findChildViewById(rootView, id);
      if (lblPreluate == null) {
        break missingId;
      }

      id = R.id.lblPreluatePartial;
      TextView lblPreluatePartial = ViewBindings.findChildViewById(rootView, id);
      if (lblPreluatePartial == null) {
        break missingId;
      }

      id = R.id.lblReceptionate;
      TextView lblReceptionate = ViewBindings.findChildViewById(rootView, id);
      if (lblReceptionate == null) {
        break missingId;
      }

      id = R.id.lblReceptionatePartial;
      TextView lblReceptionatePartial = ViewBindings.findChildViewById(rootView, id);
      if (lblReceptionatePartial == null) {
        break missingId;
      }

      // Reached only when all 36 child lookups returned non-null. The cast assumes the layout's
      // root element is a LinearLayout and throws ClassCastException otherwise. Argument order
      // must match the constructor's parameter order exactly.
      return new PopupFiltreComenziTransportBinding((LinearLayout) rootView, WrapperLayout,
          btnPartCrean, chkAVA, chkAcceptate, chkDate, chkLivrate, chkNepreluate, chkNoi,
          chkPregatite, chkPregatitePartial, chkPreluate, chkPreluatePartial, chkReceptionate,
          chkReceptionatePartial, cmdDinData, cmdLaData, datePickingLayout, delimiter1, delimiter2,
          delimiter3, delimiter4, layoutPartener, lblAcceptate, lblAfisDoar, lblDenParten,
          lblDinData, lblLaData, lblLivrate, lblNepreluate, lblNoi, lblPregatite,
          lblPregatitePartial, lblPreluate, lblPreluatePartial, lblReceptionate,
          lblReceptionatePartial);
    }
    // Turns the numeric id into its full resource name, such as
    // com.welsabex.gestselmobile:id/lblNoi, so the failure shows which element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception instead of a null binding. Any code that inflates an
    // alternate version of this layout must keep every id listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
