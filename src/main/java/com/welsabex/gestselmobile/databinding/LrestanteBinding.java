/*
 * Binds the views of the lrestante layout, a FrameLayout with a list and a total label, to typed
 * fields. inflate builds the tree from the layout and passes its root to bind. bind needs both IDs
 * and throws a NullPointerException naming the first one it cannot find.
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

public final class LrestanteBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout, and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final TextView txtTotal;

  private LrestanteBinding(@NonNull FrameLayout rootView, @NonNull ListView lstDate,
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
  public static LrestanteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LrestanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself for bind; any attaching is done below.
    View root = inflater.inflate(R.layout.lrestante, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LrestanteBinding bind(@NonNull View rootView) {
    int id;
    // lstDate is checked before txtTotal, so if both are missing the error names lstDate.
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

      // The root is cast only once both views are found; a root of another type fails with a
      // ClassCastException.
      return new LrestanteBinding((FrameLayout) rootView, lstDate, txtTotal);
    }
    // Produces a name such as package:id/txtTotal for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
