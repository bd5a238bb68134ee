/*
 * Binds the views of the lrestante_det layout, a list, an inner LinearLayout and an info label
 * under a ConstraintLayout root, to typed fields. inflate builds the tree and hands its root to
 * bind. bind resolves the three IDs in order and returns a binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class LrestanteDetBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private, so instances come only from bind, after all three lookups succeed.
   */
  private LrestanteDetBinding(@NonNull ConstraintLayout rootView, @NonNull ListView lstDate,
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
  public static LrestanteDetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LrestanteDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the layout root for bind; a given parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.lrestante_det, parent, false);
    // Requires a non-null parent when the flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LrestanteDetBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to that view's ID; when mainLayout and txtInfo are
    // both missing, the error names mainLayout, which comes first.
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

      // The cast follows all lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException.
      return new LrestanteDetBinding((ConstraintLayout) rootView, lstDate, mainLayout, txtInfo);
    }
    // Turns the ID into package:id/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
