/*
 * Binds the prel_produse_come layout, whose root is a ConstraintLayout, to final fields: a
 * ListView, two buttons, a RelativeLayout and a TextView. inflate builds the view tree and hands
 * it to bind. bind looks up the five child IDs in order and throws a NullPointerException naming
 * the first one that is absent, so a binding is built only when all references are set.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PrelProduseComeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final ListView lstDate;

  /**
   * Looked up as a TextView; a view of any other class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView space;

  private PrelProduseComeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
      @NonNull ListView lstDate, @NonNull TextView space) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.lstDate = lstDate;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrelProduseComeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrelProduseComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. Attaching is done by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.prel_produse_come, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrelProduseComeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that failed, and the code after the block turns it
    // into a resource name.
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

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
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

      // The root is cast to ConstraintLayout only here, after all five lookups, so a root of
      // another type throws ClassCastException rather than the missing-ID error.
      return new PrelProduseComeBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept,
          cmdRenunt, lstDate, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
