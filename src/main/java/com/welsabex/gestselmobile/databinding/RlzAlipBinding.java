/*
 * Binds the rlz_alip layout: a FrameLayout root with a ListView and a TextView, looked up in that
 * order by bind, which the inflate overloads call after inflating the layout.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RlzAlipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final TextView txtTotal;

  private RlzAlipBinding(@NonNull FrameLayout rootView, @NonNull ListView lstDate,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.lstDate = lstDate;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlzAlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlzAlipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind gets the layout root; attaching is done
    // by hand, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rlz_alip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlzAlipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException after both
      // lookups have succeeded.
      return new RlzAlipBinding((FrameLayout) rootView, lstDate, txtTotal);
    }
    // Reports the missing view as a package:type/entry resource name, for example when txtTotal is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
