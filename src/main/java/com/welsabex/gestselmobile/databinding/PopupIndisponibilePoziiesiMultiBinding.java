/*
 * Binds the popup_indisponibile_poziiesi_multi layout to typed final fields: two buttons, a
 * ListView, header and footer layouts and a title TextView. inflate creates the layout and passes
 * its root to bind. bind checks six required descendants, takes the root itself as
 * parentLayoutPopup, and then builds the object through the private constructor.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupIndisponibilePoziiesiMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cmdAbort;

  @NonNull
  public final Button cmdDiferente;

  @NonNull
  public final ListView lstDate;

  /**
   * Refers to the same object as rootView, so getRoot and this field give one and the same view.
   */
  @NonNull
  public final LinearLayout parentLayoutPopup;

  @NonNull
  public final LinearLayout tableFooter;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView titluHeader;

  private PopupIndisponibilePoziiesiMultiBinding(@NonNull LinearLayout rootView,
      @NonNull Button cmdAbort, @NonNull Button cmdDiferente, @NonNull ListView lstDate,
      @NonNull LinearLayout parentLayoutPopup, @NonNull LinearLayout tableFooter,
      @NonNull LinearLayout tableHeader, @NonNull TextView titluHeader) {
    this.rootView = rootView;
    this.cmdAbort = cmdAbort;
    this.cmdDiferente = cmdDiferente;
    this.lstDate = lstDate;
    this.parentLayoutPopup = parentLayoutPopup;
    this.tableFooter = tableFooter;
    this.tableHeader = tableHeader;
    this.titluHeader = titluHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIndisponibilePoziiesiMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIndisponibilePoziiesiMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the add is done below and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_indisponibile_poziiesi_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIndisponibilePoziiesiMultiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports exactly the view that failed; with cmdAbort
    // and cmdDiferente present but lstDate absent, the message names lstDate.
    missingId: {
      id = R.id.cmdAbort;
      Button cmdAbort = ViewBindings.findChildViewById(rootView, id);
      if (cmdAbort == null) {
        break missingId;
      }

      id = R.id.cmdDiferente;
      Button cmdDiferente = ViewBindings.findChildViewById(rootView, id);
      if (cmdDiferente == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      // No lookup or null check here: the root is taken as this field directly, and the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout parentLayoutPopup = (LinearLayout) rootView;

      id = R.id.tableFooter;
      LinearLayout tableFooter = ViewBindings.findChildViewById(rootView, id);
      if (tableFooter == null) {
        break missingId;
      }

      id = R.id.tableHeader;
      LinearLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.titluHeader;
      TextView titluHeader = ViewBindings.findChildViewById(rootView, id);
      if (titluHeader == null) {
        break missingId;
      }

      return new PopupIndisponibilePoziiesiMultiBinding((LinearLayout) rootView, cmdAbort,
          cmdDiferente, lstDate, parentLayoutPopup, tableFooter, tableHeader, titluHeader);
    }
    // Reached only through a break, so id always holds a required ID from this layout when its
    // name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
