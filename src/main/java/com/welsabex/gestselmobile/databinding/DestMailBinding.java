/*
 * Binds the dest_mail layout, whose root is a ConstraintLayout, to twelve final fields. They
 * include four Buttons, a ListView, a LinearLayout, a RelativeLayout, a nested ConstraintLayout
 * and four TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the ids in order and throws a NullPointerException carrying the resource name of the
 * first one not found. Views named space, space1 and space2 are TextViews, and the binding types
 * them exactly as bind looks them up.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Instances exist only after every one of the twelve lookups in bind has found a view.
 */
public final class DestMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdAdaugPoz;

  @NonNull
  public final Button cmdParten;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final LinearLayout linLayout2;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView space1;

  @NonNull
  public final TextView space2;

  /**
   * A ConstraintLayout inside the root, distinct from the root ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout tableHeader;

  @NonNull
  public final TextView titlu;

  /**
   * Private, so the only route to an instance is bind with all its null checks passed.
   */
  private DestMailBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout buttonLayout,
      @NonNull Button cmdAccept, @NonNull Button cmdAdaugPoz, @NonNull Button cmdParten,
      @NonNull Button cmdRenunt, @NonNull LinearLayout linLayout2, @NonNull ListView lstDate,
      @NonNull TextView space, @NonNull TextView space1, @NonNull TextView space2,
      @NonNull ConstraintLayout tableHeader, @NonNull TextView titlu) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdAdaugPoz = cmdAdaugPoz;
    this.cmdParten = cmdParten;
    this.cmdRenunt = cmdRenunt;
    this.linLayout2 = linLayout2;
    this.lstDate = lstDate;
    this.space = space;
    this.space1 = space1;
    this.space2 = space2;
    this.tableHeader = tableHeader;
    this.titlu = titlu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller must add getRoot to a hierarchy and
    // accept that no parent-derived layout params were applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the parent contributes only layout params. The addView below
    // attaches the root and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dest_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root after any attach, so the result is the same whether or not the root
    // was added.
    return bind(root);
  }

  @NonNull
  public static DestMailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing view. If both
    // cmdParten and lstDate were absent, the error names cmdParten, because it is tried first.
    missingId: {
      id = R.id.buttonLayout;
      // findChildViewById looks only below the root and returns null on no match. The null check
      // then ends the block, and the exception names this view.
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdAdaugPoz;
      Button cmdAdaugPoz = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaugPoz == null) {
        break missingId;
      }

      id = R.id.cmdParten;
      Button cmdParten = ViewBindings.findChildViewById(rootView, id);
      if (cmdParten == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.linLayout2;
      LinearLayout linLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout2 == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space1;
      TextView space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      TextView space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tableHeader;
      ConstraintLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.titlu;
      TextView titlu = ViewBindings.findChildViewById(rootView, id);
      if (titlu == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so another root type fails with
      // ClassCastException, not the missing-view message.
      return new DestMailBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept, cmdAdaugPoz,
          cmdParten, cmdRenunt, linLayout2, lstDate, space, space1, space2, tableHeader, titlu);
    }
    // Reached only after a break. getResourceName gives the package:type/entry form of the missing
    // id, which is appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
