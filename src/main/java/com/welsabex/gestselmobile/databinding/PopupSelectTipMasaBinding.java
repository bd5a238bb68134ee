/*
 * Binds the popup_select_tip_masa layout, whose root is a ConstraintLayout holding three
 * CheckBoxes and three TextViews. Either inflate overload builds the tree and passes the root to
 * bind, which resolves the six children in a fixed order. bind stops at the first missing child,
 * and creates the binding only when all six were found, so every public field is usable at once.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSelectTipMasaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkCina;

  @NonNull
  public final CheckBox chkMicDejun;

  @NonNull
  public final CheckBox chkPranz;

  @NonNull
  public final TextView lblCina;

  @NonNull
  public final TextView lblMicDejun;

  @NonNull
  public final TextView lblPranz;

  /**
   * Private, so bind is the only way to get an instance; bind calls this only after all six
   * lookups have returned non-null views.
   */
  private PopupSelectTipMasaBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkCina,
      @NonNull CheckBox chkMicDejun, @NonNull CheckBox chkPranz, @NonNull TextView lblCina,
      @NonNull TextView lblMicDejun, @NonNull TextView lblPranz) {
    this.rootView = rootView;
    this.chkCina = chkCina;
    this.chkMicDejun = chkMicDejun;
    this.chkPranz = chkPranz;
    this.lblCina = lblCina;
    this.lblMicDejun = lblMicDejun;
    this.lblPranz = lblPranz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectTipMasaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectTipMasaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // parent; the binding must wrap that root, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.popup_select_tip_masa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectTipMasaBinding bind(@NonNull View rootView) {
    int id;
    // Checks run chkCina, chkMicDejun, chkPranz, then the three labels. If chkPranz is missing,
    // the block is left with id equal to R.id.chkPranz, and the three labels are never searched.
    missingId: {
      id = R.id.chkCina;
      CheckBox chkCina = ViewBindings.findChildViewById(rootView, id);
      if (chkCina == null) {
        break missingId;
      }

      id = R.id.chkMicDejun;
      CheckBox chkMicDejun = ViewBindings.findChildViewById(rootView, id);
      if (chkMicDejun == null) {
        break missingId;
      }

      id = R.id.chkPranz;
      CheckBox chkPranz = ViewBindings.findChildViewById(rootView, id);
      if (chkPranz == null) {
        break missingId;
      }

      id = R.id.lblCina;
      TextView lblCina = ViewBindings.findChildViewById(rootView, id);
      if (lblCina == null) {
        break missingId;
      }

      id = R.id.lblMicDejun;
      TextView lblMicDejun = ViewBindings.findChildViewById(rootView, id);
      if (lblMicDejun == null) {
        break missingId;
      }

      id = R.id.lblPranz;
      TextView lblPranz = ViewBindings.findChildViewById(rootView, id);
      if (lblPranz == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now. A root of another class throws
      // ClassCastException even though all children were found.
      return new PopupSelectTipMasaBinding((ConstraintLayout) rootView, chkCina, chkMicDejun,
          chkPranz, lblCina, lblMicDejun, lblPranz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
