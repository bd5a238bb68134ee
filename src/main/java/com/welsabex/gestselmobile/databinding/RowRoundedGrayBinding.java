/*
 * Binds the row_rounded_gray layout to a LinearLayout root plus two required texts, mainText and
 * subText1. Both inflate overloads end in bind, which looks these up in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowRoundedGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subText1;

  private RowRoundedGrayBinding(@NonNull LinearLayout rootView, @NonNull TextView mainText,
      @NonNull TextView subText1) {
    this.rootView = rootView;
    this.mainText = mainText;
    this.subText1 = subText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRoundedGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRoundedGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the inflater is told not to attach and
    // addView is called on parent directly.
    View root = inflater.inflate(R.layout.row_rounded_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRoundedGrayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the children of rootView are searched, so a root carrying this id would not count as
      // found.
      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.subText1;
      TextView subText1 = ViewBindings.findChildViewById(rootView, id);
      if (subText1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after both children were
      // found.
      return new RowRoundedGrayBinding((LinearLayout) rootView, mainText, subText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
