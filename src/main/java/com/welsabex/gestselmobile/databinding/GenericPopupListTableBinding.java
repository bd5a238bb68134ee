/*
 * Holds typed references to the views of the generic_popup_list_table layout, whose LinearLayout
 * root contains a ListView, a header LinearLayout and two TextViews. Both inflate overloads
 * inflate the layout and pass its root to bind, which resolves each child by ID in a fixed order
 * and builds the object only when all are found. The first missing view stops the sequence with a
 * NullPointerException naming its resource.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class GenericPopupListTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lstDate;

  /**
   * Same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout parentLayoutPopup;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView titluHeader;

  @NonNull
  public final TextView txtGreutate;

  private GenericPopupListTableBinding(@NonNull LinearLayout rootView, @NonNull ListView lstDate,
      @NonNull LinearLayout parentLayoutPopup, @NonNull LinearLayout tableHeader,
      @NonNull TextView titluHeader, @NonNull TextView txtGreutate) {
    this.rootView = rootView;
    this.lstDate = lstDate;
    this.parentLayoutPopup = parentLayoutPopup;
    this.tableHeader = tableHeader;
    this.titluHeader = titluHeader;
    this.txtGreutate = txtGreutate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericPopupListTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericPopupListTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout's root. It is added to
    // parent only afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.generic_popup_list_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericPopupListTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, since findChildViewById searches only below
      // rootView. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout parentLayoutPopup = (LinearLayout) rootView;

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

      id = R.id.txtGreutate;
      TextView txtGreutate = ViewBindings.findChildViewById(rootView, id);
      if (txtGreutate == null) {
        break missingId;
      }

      return new GenericPopupListTableBinding((LinearLayout) rootView, lstDate, parentLayoutPopup,
          tableHeader, titluHeader, txtGreutate);
    }
    // id holds the ID of the lookup that broke out, for example tableHeader when only lstDate was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
