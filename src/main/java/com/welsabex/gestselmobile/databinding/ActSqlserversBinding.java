/*
 * Binds the act_sqlservers layout to typed final fields: a plain button, a list and two linear
 * layouts under a ConstraintLayout root. Either inflate overload builds the view tree and passes
 * its root to bind. bind resolves four ids in field order and either returns an instance or throws
 * a NullPointerException naming the first id missing from the tree. The returned object's fields
 * never change, so callers can hold it for as long as the views live.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ActSqlserversBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, unlike the ImageButton of the same name in act_pozi and act_sarcini; the
   * lookup's result is cast to this type, so a layout using a different widget for this id throws
   * a ClassCastException.
   */
  @NonNull
  public final Button cmdAdaug;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final LinearLayout mainLayout;

  private ActSqlserversBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdAdaug,
      @NonNull LinearLayout linearLayout2, @NonNull ListView lstDate,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.cmdAdaug = cmdAdaug;
    this.linearLayout2 = linearLayout2;
    this.lstDate = lstDate;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSqlserversBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSqlserversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it is added to below and
    // must be non-null.
    View root = inflater.inflate(R.layout.act_sqlservers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSqlserversBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cmdAdaug;
      Button cmdAdaug = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaug == null) {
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

      // Reached only after all four lookups found a view; a non-ConstraintLayout root fails this
      // cast with a ClassCastException.
      return new ActSqlserversBinding((ConstraintLayout) rootView, cmdAdaug, linearLayout2, lstDate,
          mainLayout);
    }
    // id still holds the id of the lookup that failed. For example, if both linearLayout2 and
    // mainLayout are missing, only linearLayout2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
