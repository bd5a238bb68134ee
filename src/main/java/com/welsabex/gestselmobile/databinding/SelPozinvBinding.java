/*
 * Binds the sel_pozinv layout, giving callers typed access to a ListView, a LinearLayout and a
 * TextView under a ConstraintLayout root. inflate builds the tree and hands its root to bind,
 * which looks up the three children by ID and constructs the binding only if all are present;
 * otherwise it throws, naming the missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class SelPozinvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three views is required: bind throws rather than return a binding with any of them
   * null.
   */
  @NonNull
  public final ListView lstDate;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtInfo;

  private SelPozinvBinding(@NonNull ConstraintLayout rootView, @NonNull ListView lstDate,
      @NonNull LinearLayout mainLayout, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.lstDate = lstDate;
    this.mainLayout = mainLayout;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelPozinvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelPozinvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent contributes only layout params; the addView below attaches it
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sel_pozinv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelPozinvBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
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

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SelPozinvBinding((ConstraintLayout) rootView, lstDate, mainLayout, txtInfo);
    }
    // id still holds the ID of the failed lookup, e.g. R.id.mainLayout when lstDate was found but
    // mainLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
