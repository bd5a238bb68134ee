/*
 * Binds the poziiesi_multi layout's eleven child views, among them a ListView, an EditText and
 * three buttons, to public final fields. Both inflate methods inflate the layout and pass the tree
 * to bind. bind looks up each view by id in field order and calls the private constructor only
 * once all are found, so no field of a returned binding is null. A missing view ends bind with a
 * NullPointerException naming the first id not found, and the root must be a ConstraintLayout for
 * the cast in bind to succeed.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PoziiesiMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdAfisare;

  @NonNull
  public final Button cmdRenunt;

  /**
   * Bound as a plain View, so any widget type under the id delimiter1 passes the lookup.
   */
  @NonNull
  public final View delimiter1;

  /**
   * Typed as ConstraintLayout, unlike linearLayout2 and mainLayout. The typed local in bind makes
   * any other element type under this id fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView space;

  @NonNull
  public final EditText txtProdus;

  /**
   * Private, so only bind creates instances, after checking every argument for null.
   */
  private PoziiesiMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdAfisare,
      @NonNull Button cmdRenunt, @NonNull View delimiter1, @NonNull ConstraintLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull ListView lstDate,
      @NonNull LinearLayout mainLayout, @NonNull TextView space, @NonNull EditText txtProdus) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdAfisare = cmdAfisare;
    this.cmdRenunt = cmdRenunt;
    this.delimiter1 = delimiter1;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.lstDate = lstDate;
    this.mainLayout = mainLayout;
    this.space = space;
    this.txtProdus = txtProdus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoziiesiMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoziiesiMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params. Attachment is done by addView below, so bind
    // always sees this layout's own root.
    View root = inflater.inflate(R.layout.poziiesi_multi, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoziiesiMultiBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // Lookups stop at the first null, so with several views missing only the earliest in this
      // order is reported.
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdAfisare;
      Button cmdAfisare = ViewBindings.findChildViewById(rootView, id);
      if (cmdAfisare == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.delimiter1;
      View delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txtProdus;
      EditText txtProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtProdus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind needs
      // the layout's root itself.
      return new PoziiesiMultiBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept,
          cmdAfisare, cmdRenunt, delimiter1, linearLayout, linearLayout2, lstDate, mainLayout,
          space, txtProdus);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
