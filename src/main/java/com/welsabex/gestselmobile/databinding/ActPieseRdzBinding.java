/*
 * Exposes the views of the act_piese_rdz layout: a ConstraintLayout root holding an add button,
 * two linear layouts, a list, a relative main layout and two text views. inflate always inflates
 * detached, optionally adds the root to parent, and hands it to bind. bind searches the root's
 * descendants in field order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id. The references are final
 * and set once in the private constructor.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ActPieseRdzBinding implements ViewBinding {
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

  /**
   * A RelativeLayout, unlike the LinearLayout field of the same name in
   * ActManopereServautoBinding, so code handling both bindings cannot treat the two mainLayout
   * fields as one type.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView txtInfo1;

  @NonNull
  public final TextView txtInfo2;

  private ActPieseRdzBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton cmdAdaug,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull ListView lstDate, @NonNull RelativeLayout mainLayout, @NonNull TextView txtInfo1,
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
  public static ActPieseRdzBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params for the root, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPieseRdzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_piese_rdz, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPieseRdzBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // cmdAdaug is checked first, so a layout missing it is reported as missing cmdAdaug whatever
    // else is absent.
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
      // A view with this id that is not a RelativeLayout throws ClassCastException here, rather
      // than being reported as missing.
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all seven lookups succeed; the cast then throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActPieseRdzBinding((ConstraintLayout) rootView, cmdAdaug, linearLayout,
          linearLayout2, lstDate, mainLayout, txtInfo1, txtInfo2);
    }
    // id holds the id of the failed lookup, which getResourceName turns into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
