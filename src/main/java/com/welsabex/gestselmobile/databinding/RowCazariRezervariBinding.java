/*
 * Binds the row_cazari_rezervari layout to fourteen typed fields under a LinearLayout root.
 * inflate builds the tree and hands it to bind. bind looks up thirteen children by id and takes
 * parentLayoutPopup from the root itself, stopping with a NullPointerException at the first absent
 * child. The constructor only stores what bind already checked, so every public field is non-null
 * once an instance exists.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowCazariRezervariBinding implements ViewBinding {
  /**
   * The root, typed as LinearLayout; getRoot returns it and parentLayoutPopup refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The only ImageView here. Its id must resolve to an ImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView imgStatusCamera;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout parentLayoutPopup;

  /**
   * The TextView fields from here down are each found by their own id in bind, in the order they
   * are declared.
   */
  @NonNull
  public final TextView txtCheltuieli;

  @NonNull
  public final TextView txtDateRezervare;

  @NonNull
  public final TextView txtNoptiCazare;

  @NonNull
  public final TextView txtNumarAdulti;

  @NonNull
  public final TextView txtNumarCamera;

  @NonNull
  public final TextView txtNumarCopii;

  @NonNull
  public final TextView txtTarifNoapte;

  @NonNull
  public final TextView txtTipCamera;

  @NonNull
  public final TextView txtTipTarif;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTurist;

  /**
   * Private, so instances come only from bind; the constructor assigns fields and does no
   * checking.
   */
  private RowCazariRezervariBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgStatusCamera,
      @NonNull LinearLayout parentLayoutPopup, @NonNull TextView txtCheltuieli,
      @NonNull TextView txtDateRezervare, @NonNull TextView txtNoptiCazare,
      @NonNull TextView txtNumarAdulti, @NonNull TextView txtNumarCamera,
      @NonNull TextView txtNumarCopii, @NonNull TextView txtTarifNoapte,
      @NonNull TextView txtTipCamera, @NonNull TextView txtTipTarif, @NonNull TextView txtTotal,
      @NonNull TextView txtTurist) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgStatusCamera = imgStatusCamera;
    this.parentLayoutPopup = parentLayoutPopup;
    this.txtCheltuieli = txtCheltuieli;
    this.txtDateRezervare = txtDateRezervare;
    this.txtNoptiCazare = txtNoptiCazare;
    this.txtNumarAdulti = txtNumarAdulti;
    this.txtNumarCamera = txtNumarCamera;
    this.txtNumarCopii = txtNumarCopii;
    this.txtTarifNoapte = txtTarifNoapte;
    this.txtTipCamera = txtTipCamera;
    this.txtTipTarif = txtTipTarif;
    this.txtTotal = txtTotal;
    this.txtTurist = txtTurist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the inflated root is unattached and carries no container layout params.
   */
  @NonNull
  public static RowCazariRezervariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs layout params during inflation. The explicit addView attaches the root
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static RowCazariRezervariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cazari_rezervari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if txtNumarCamera is missing, id equals
   * R.id.txtNumarCamera at the break, so the error names it, and txtNumarCopii through txtTurist
   * are never searched.
   */
  @NonNull
  public static RowCazariRezervariBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imgStatusCamera;
      ImageView imgStatusCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusCamera == null) {
        break missingId;
      }

      // The root is cast only after constraintLayout and imgStatusCamera are found. With a root
      // that is not a LinearLayout, a missing one of those two gives a NullPointerException first;
      // otherwise this cast throws ClassCastException before the text views are searched.
      LinearLayout parentLayoutPopup = (LinearLayout) rootView;

      id = R.id.txtCheltuieli;
      TextView txtCheltuieli = ViewBindings.findChildViewById(rootView, id);
      if (txtCheltuieli == null) {
        break missingId;
      }

      id = R.id.txtDateRezervare;
      TextView txtDateRezervare = ViewBindings.findChildViewById(rootView, id);
      if (txtDateRezervare == null) {
        break missingId;
      }

      id = R.id.txtNoptiCazare;
      TextView txtNoptiCazare = ViewBindings.findChildViewById(rootView, id);
      if (txtNoptiCazare == null) {
        break missingId;
      }

      id = R.id.txtNumarAdulti;
      TextView txtNumarAdulti = ViewBindings.findChildViewById(rootView, id);
      if (txtNumarAdulti == null) {
        break missingId;
      }

      id = R.id.txtNumarCamera;
      TextView txtNumarCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtNumarCamera == null) {
        break missingId;
      }

      id = R.id.txtNumarCopii;
      TextView txtNumarCopii = ViewBindings.findChildViewById(rootView, id);
      if (txtNumarCopii == null) {
        break missingId;
      }

      id = R.id.txtTarifNoapte;
      TextView txtTarifNoapte = ViewBindings.findChildViewById(rootView, id);
      if (txtTarifNoapte == null) {
        break missingId;
      }

      id = R.id.txtTipCamera;
      TextView txtTipCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtTipCamera == null) {
        break missingId;
      }

      id = R.id.txtTipTarif;
      TextView txtTipTarif = ViewBindings.findChildViewById(rootView, id);
      if (txtTipTarif == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTurist;
      TextView txtTurist = ViewBindings.findChildViewById(rootView, id);
      if (txtTurist == null) {
        break missingId;
      }

      // rootView passes the same cast a second time here, and it cannot fail because
      // parentLayoutPopup already holds the result of that cast.
      return new RowCazariRezervariBinding((LinearLayout) rootView, constraintLayout,
          imgStatusCamera, parentLayoutPopup, txtCheltuieli, txtDateRezervare, txtNoptiCazare,
          txtNumarAdulti, txtNumarCamera, txtNumarCopii, txtTarifNoapte, txtTipCamera, txtTipTarif,
          txtTotal, txtTurist);
    }
    // Reached only after a break, with id holding the first child that was not found; its resource
    // name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
