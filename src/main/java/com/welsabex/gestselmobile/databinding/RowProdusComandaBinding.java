/*
 * Binds one inflated row_produs_comanda layout. It holds a LinearLayout root and seven children:
 * two ConstraintLayouts, minus and plus Buttons, and three TextViews. inflate creates the tree
 * from the layout and always routes it through bind. bind resolves the children by id in a fixed
 * order and constructs the binding only when all of them exist. Otherwise it reports the first
 * absent id by throwing.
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

public final class RowProdusComandaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a ConstraintLayout in this row. Code that treats buttonsLayout as a LinearLayout,
   * as the row_prel_come binding does, will not carry over to this one.
   */
  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final Button cmdMinus;

  @NonNull
  public final Button cmdPlus;

  @NonNull
  public final TextView dateExtra;

  @NonNull
  public final TextView denumireProdusTxt;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView txtNumber;

  /**
   * Called solely from bind once every child reference is non-null; the private access keeps other
   * code from building a binding with null fields.
   */
  private RowProdusComandaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull Button cmdMinus, @NonNull Button cmdPlus,
      @NonNull TextView dateExtra, @NonNull TextView denumireProdusTxt,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cmdMinus = cmdMinus;
    this.cmdPlus = cmdPlus;
    this.dateExtra = dateExtra;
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
  public static RowProdusComandaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The root's XML layout params are
    // therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProdusComandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so that the inflater returns the row root. attachToParent is
    // honoured separately with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_produs_comanda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProdusComandaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the target id is stored in id. A break therefore leaves the first
    // unresolved id there for the exception message, and later lookups are skipped.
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

      id = R.id.dateExtra;
      TextView dateExtra = ViewBindings.findChildViewById(rootView, id);
      if (dateExtra == null) {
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

      // Requires the root to be a LinearLayout; a tree rooted in any other view type fails this
      // cast with ClassCastException.
      return new RowProdusComandaBinding((LinearLayout) rootView, buttonsLayout, cmdMinus, cmdPlus,
          dateExtra, denumireProdusTxt, mainLayout, txtNumber);
    }
    // The id resolves to a full resource name such as "com.welsabex.gestselmobile:id/cmdPlus" when
    // cmdPlus is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
