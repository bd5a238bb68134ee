/*
 * Wraps the act_piese_servauto layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up seven ids in a fixed order and then either returns a filled instance or
 * throws, naming the first id it could not find. Fields are set once in the private constructor
 * and never reassigned, so each keeps pointing at the view found under the root when bind ran.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ActPieseServautoBinding implements ViewBinding {
  /**
   * Top of the view tree. bind casts the given root to ConstraintLayout only after all lookups
   * succeed, so a root of another type fails there with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cmdAdaug;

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

  private ActPieseServautoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton cmdAdaug,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull ListView lstDate, @NonNull LinearLayout mainLayout, @NonNull TextView txtInfo1,
      @NonNull TextView txtInfo2) {
    this.rootView = rootView;
    this.cmdAdaug = cmdAdaug;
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
  public static ActPieseServautoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to build for the root and nothing is
    // attached; the caller must place the root itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPieseServautoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards, so here the parent only supplies
    // layout params. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_piese_servauto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActPieseServautoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cmdAdaug;
      ImageButton cmdAdaug = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaug == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups returned a view.
      return new ActPieseServautoBinding((ConstraintLayout) rootView, cmdAdaug, linearLayout,
          linearLayout2, lstDate, mainLayout, txtInfo1, txtInfo2);
    }
    // getResourceName yields the full package:type/entry name of the id that broke out. Because
    // lookups stop at the first miss, a layout lacking both txtInfo1 and txtInfo2 reports only
    // txtInfo1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
