/*
 * Binds the act_come_pozi layout, whose root is a ConstraintLayout, to typed fields for three
 * linear layouts, a list view and two text views. inflate creates the tree and hands its root to
 * bind. bind resolves the six children by id one after another and constructs the holder only once
 * all six are found, so a partial binding never exists.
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

/**
 * Each public field references a view inside rootView; the holder keeps no other state.
 */
public final class ActComePoziBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtInfo1;

  @NonNull
  public final TextView txtInfo2;

  /**
   * Parameter order matches the order in which bind looks up the views; the constructor only
   * stores them.
   */
  private ActComePoziBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull ListView lstDate, @NonNull LinearLayout mainLayout, @NonNull TextView txtInfo1,
      @NonNull TextView txtInfo2) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.lstDate = lstDate;
    this.mainLayout = mainLayout;
    this.txtInfo1 = txtInfo1;
    this.txtInfo2 = txtInfo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActComePoziBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached and its own layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActComePoziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the branch below does. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.act_come_pozi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActComePoziBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with its id left in `id`.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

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

      id = R.id.txtInfo1;
      TextView txtInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo1 == null) {
        break missingId;
      }

      id = R.id.txtInfo2;
      TextView txtInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo2 == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; a tree with another root type
      // fails here even when all six ids resolve.
      return new ActComePoziBinding((ConstraintLayout) rootView, linearLayout, linearLayout2,
          lstDate, mainLayout, txtInfo1, txtInfo2);
    }
    // Lookups stop at the first gap. If linearLayout and linearLayout2 resolve but lstDate does
    // not, id holds R.id.lstDate, and mainLayout and the text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
