/*
 * Gives typed access to the fifteen views of the snomen_cod_produs layout, whose top view is a
 * ConstraintLayout. inflate builds that layout and passes its root to bind. bind looks up each
 * child by id in order and throws a NullPointerException naming the first one missing. It builds
 * an instance only when all the views are present. getRoot returns the ConstraintLayout that was
 * bound.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class SnomenCodProdusBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, so getRoot returns that type rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdScan;

  @NonNull
  public final FrameLayout frmBara;

  @NonNull
  public final TextView lblCodProdus;

  @NonNull
  public final TextView lblCodProdusNou;

  @NonNull
  public final TextView lblDenumire;

  @NonNull
  public final TextView lblStandard;

  @NonNull
  public final TextView lblUM;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * txtCodProdus, txtDenumire, txtStandard and txtUm are declared as TextView, and txtCodProdusNou
   * is the only EditText. If the layout changes a widget's type, the declared type here must match
   * it, or the assignment in bind fails.
   */
  @NonNull
  public final TextView txtCodProdus;

  @NonNull
  public final EditText txtCodProdusNou;

  @NonNull
  public final TextView txtDenumire;

  @NonNull
  public final TextView txtStandard;

  @NonNull
  public final TextView txtUm;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has already been checked for null.
   */
  private SnomenCodProdusBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdAccept,
      @NonNull Button cmdRenunt, @NonNull Button cmdScan, @NonNull FrameLayout frmBara,
      @NonNull TextView lblCodProdus, @NonNull TextView lblCodProdusNou,
      @NonNull TextView lblDenumire, @NonNull TextView lblStandard, @NonNull TextView lblUM,
      @NonNull LinearLayout mainLayout, @NonNull TextView txtCodProdus,
      @NonNull EditText txtCodProdusNou, @NonNull TextView txtDenumire,
      @NonNull TextView txtStandard, @NonNull TextView txtUm) {
    this.rootView = rootView;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.cmdScan = cmdScan;
    this.frmBara = frmBara;
    this.lblCodProdus = lblCodProdus;
    this.lblCodProdusNou = lblCodProdusNou;
    this.lblDenumire = lblDenumire;
    this.lblStandard = lblStandard;
    this.lblUM = lblUM;
    this.mainLayout = mainLayout;
    this.txtCodProdus = txtCodProdus;
    this.txtCodProdusNou = txtCodProdusNou;
    this.txtDenumire = txtDenumire;
    this.txtStandard = txtStandard;
    this.txtUm = txtUm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnomenCodProdusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static SnomenCodProdusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the layout take its parameters from parent while still
    // returning the layout root, which is what bind expects. Any attach is done separately on the
    // next lines.
    View root = inflater.inflate(R.layout.snomen_cod_produs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnomenCodProdusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the exception.
    missingId: {
      // Lookups stop at the first absent view, so when several are missing only the earliest one
      // in this order is reported.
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

      id = R.id.cmdScan;
      Button cmdScan = ViewBindings.findChildViewById(rootView, id);
      if (cmdScan == null) {
        break missingId;
      }

      id = R.id.frmBara;
      FrameLayout frmBara = ViewBindings.findChildViewById(rootView, id);
      if (frmBara == null) {
        break missingId;
      }

      // The XML ids use underscores, such as lblCod_produs, while the fields are camel-cased, such
      // as lblCodProdus.
      id = R.id.lblCod_produs;
      TextView lblCodProdus = ViewBindings.findChildViewById(rootView, id);
      if (lblCodProdus == null) {
        break missingId;
      }

      id = R.id.lblCod_produs_nou;
      TextView lblCodProdusNou = ViewBindings.findChildViewById(rootView, id);
      if (lblCodProdusNou == null) {
        break missingId;
      }

      id = R.id.lblDenumire;
      TextView lblDenumire = ViewBindings.findChildViewById(rootView, id);
      if (lblDenumire == null) {
        break missingId;
      }

      id = R.id.lblStandard;
      TextView lblStandard = ViewBindings.findChildViewById(rootView, id);
      if (lblStandard == null) {
        break missingId;
      }

      id = R.id.lblUM;
      TextView lblUM = ViewBindings.findChildViewById(rootView, id);
      if (lblUM == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txtCod_produs;
      TextView txtCodProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtCodProdus == null) {
        break missingId;
      }

      id = R.id.txtCod_produs_nou;
      EditText txtCodProdusNou = ViewBindings.findChildViewById(rootView, id);
      if (txtCodProdusNou == null) {
        break missingId;
      }

      id = R.id.txtDenumire;
      TextView txtDenumire = ViewBindings.findChildViewById(rootView, id);
      if (txtDenumire == null) {
        break missingId;
      }

      id = R.id.txtStandard;
      TextView txtStandard = ViewBindings.findChildViewById(rootView, id);
      if (txtStandard == null) {
        break missingId;
      }

      id = R.id.txtUm;
      TextView txtUm = ViewBindings.findChildViewById(rootView, id);
      if (txtUm == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups succeed. It throws a ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new SnomenCodProdusBinding((ConstraintLayout) rootView, cmdAccept, cmdRenunt, cmdScan,
          frmBara, lblCodProdus, lblCodProdusNou, lblDenumire, lblStandard, lblUM, mainLayout,
          txtCodProdus, txtCodProdusNou, txtDenumire, txtStandard, txtUm);
    }
    // getResourceName turns the numeric id into its full name. A missing frmBara gives
    // com.welsabex.gestselmobile:id/frmBara.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message joins the fixed prefix with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
