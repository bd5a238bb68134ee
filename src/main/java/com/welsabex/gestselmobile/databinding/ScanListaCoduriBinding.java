/*
 * Gives typed access to the scan_lista_coduri layout: three buttons, a ListView, a table header, a
 * title and two spacer text views. inflate builds the tree and hands its root to bind. bind checks
 * the ten child ids in turn and creates the binding only when every one is found; otherwise it
 * throws, naming the first id that is missing. Callers keep the instance and reach the root
 * through getRoot.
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

public final class ScanListaCoduriBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdAdaugPoz;

  @NonNull
  public final Button cmdScanCamera;

  @NonNull
  public final LinearLayout linLayout2;

  /**
   * bind only locates this list; it sets no adapter or listener on it, so those are left to
   * whoever holds the binding.
   */
  @NonNull
  public final ListView lstDate;

  @NonNull
  public final TextView space1;

  @NonNull
  public final TextView space2;

  @NonNull
  public final ConstraintLayout tableHeader;

  @NonNull
  public final TextView titlu;

  /**
   * Private, so every instance comes from bind with all ten views present.
   */
  private ScanListaCoduriBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept,
      @NonNull Button cmdAdaugPoz, @NonNull Button cmdScanCamera, @NonNull LinearLayout linLayout2,
      @NonNull ListView lstDate, @NonNull TextView space1, @NonNull TextView space2,
      @NonNull ConstraintLayout tableHeader, @NonNull TextView titlu) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdAdaugPoz = cmdAdaugPoz;
    this.cmdScanCamera = cmdScanCamera;
    this.linLayout2 = linLayout2;
    this.lstDate = lstDate;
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
  public static ScanListaCoduriBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanListaCoduriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root instead of parent, so bind sees the right
    // view; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.scan_lista_coduri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanListaCoduriBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // The checks follow field order, so if both lstDate and titlu were absent, only lstDate would
    // be reported.
    missingId: {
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

      id = R.id.cmdAdaugPoz;
      Button cmdAdaugPoz = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaugPoz == null) {
        break missingId;
      }

      id = R.id.cmdScanCamera;
      Button cmdScanCamera = ViewBindings.findChildViewById(rootView, id);
      if (cmdScanCamera == null) {
        break missingId;
      }

      id = R.id.linLayout2;
      LinearLayout linLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout2 == null) {
        break missingId;
      }

      id = R.id.lstDate;
      // The target type is inferred from the assignment, so a view of another class under this id
      // raises ClassCastException instead of giving null.
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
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

      // The cast to ConstraintLayout throws if the root passed to bind has a different class.
      return new ScanListaCoduriBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept,
          cmdAdaugPoz, cmdScanCamera, linLayout2, lstDate, space1, space2, tableHeader, titlu);
    }
    // getResourceName turns the failed id into its package:type/entry name so the exception shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
