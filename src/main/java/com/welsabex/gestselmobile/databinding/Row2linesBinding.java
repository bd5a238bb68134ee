/*
 * Binds the row_2lines layout, a LinearLayout root with two TextViews. The root fills both
 * rootView and mainLayout, so bind looks up only the two text views.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class Row2linesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot and mainLayout are interchangeable.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subText1;

  private Row2linesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView mainText, @NonNull TextView subText1) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mainText = mainText;
    this.subText1 = subText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Row2linesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Row2linesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind always receives the LinearLayout root and not
    // the parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_2lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Row2linesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Taken straight from the root instead of searched for, because findChildViewById looks only
      // at descendants and would not match the root itself; a root of any other type throws
      // ClassCastException here, before any lookup.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // Reached only when mainText was found, so a row missing both views reports mainText.
      id = R.id.subText1;
      TextView subText1 = ViewBindings.findChildViewById(rootView, id);
      if (subText1 == null) {
        break missingId;
      }

      return new Row2linesBinding((LinearLayout) rootView, mainLayout, mainText, subText1);
    }
    // Only the lookups can reach this line; a failed cast throws above instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
