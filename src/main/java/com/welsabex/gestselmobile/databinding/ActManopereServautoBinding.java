/*
 * Wraps the act_manopere_servauto layout, whose root is a ConstraintLayout, and exposes two nested
 * linear layouts, a list, a main layout and two text views. Inflation always happens detached, and
 * bind then looks up each view in field order, from linearLayout first to txtInfo2 last. The first
 * view not found stops the search and is reported by its resource name in a NullPointerException.
 * An instance holds only the root and these references, with no other state.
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

public final class ActManopereServautoBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast to reach it.
   */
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

  private ActManopereServautoBinding(@NonNull ConstraintLayout rootView,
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
  public static ActManopereServautoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent, and the caller must
    // place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActManopereServautoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached here so the returned view is the layout's own root; parent, when present,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.act_manopere_servauto, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActManopereServautoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If both txtInfo1 and txtInfo2 are absent, only txtInfo1 is reported, because its lookup
    // comes first and breaks out.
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

      // The cast throws ClassCastException if the supplied view is not a ConstraintLayout, and
      // that happens only after all lookups have succeeded.
      return new ActManopereServautoBinding((ConstraintLayout) rootView, linearLayout,
          linearLayout2, lstDate, mainLayout, txtInfo1, txtInfo2);
    }
    // id still holds the id whose lookup returned null, which is why each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
