/*
 * Binds the row_rounded layout: a LinearLayout root with seven required children, namely the texts
 * mainText, rightText1, rightText2 and subText1 to subText3, plus a LinearLayout named
 * rightLayout. inflate builds the row and hands it to bind. bind checks the seven children in the
 * order they are declared and constructs the instance only if every one is found. A missing child
 * ends the search at once, and the exception names that child's resource id.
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

public final class RowRoundedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainText;

  /**
   * Typed as LinearLayout, so the assignment in bind throws ClassCastException if the layout gives
   * this id a different view class.
   */
  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView rightText1;

  @NonNull
  public final TextView rightText2;

  @NonNull
  public final TextView subText1;

  @NonNull
  public final TextView subText2;

  @NonNull
  public final TextView subText3;

  private RowRoundedBinding(@NonNull LinearLayout rootView, @NonNull TextView mainText,
      @NonNull LinearLayout rightLayout, @NonNull TextView rightText1, @NonNull TextView rightText2,
      @NonNull TextView subText1, @NonNull TextView subText2, @NonNull TextView subText3) {
    this.rootView = rootView;
    this.mainText = mainText;
    this.rightLayout = rightLayout;
    this.rightText1 = rightText1;
    this.rightText2 = rightText2;
    this.subText1 = subText1;
    this.subText2 = subText2;
    this.subText3 = subText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root instead of parent and lets the inflater take layout
    // parameters from parent. The explicit addView below then attaches the row only when asked.
    View root = inflater.inflate(R.layout.row_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRoundedBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path reports the id that actually came back null.
    // For example, if subText2 is absent, mainText through subText1 pass and the message names
    // subText2.
    int id;
    missingId: {
      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rightText1;
      TextView rightText1 = ViewBindings.findChildViewById(rootView, id);
      if (rightText1 == null) {
        break missingId;
      }

      id = R.id.rightText2;
      TextView rightText2 = ViewBindings.findChildViewById(rootView, id);
      if (rightText2 == null) {
        break missingId;
      }

      id = R.id.subText1;
      TextView subText1 = ViewBindings.findChildViewById(rootView, id);
      if (subText1 == null) {
        break missingId;
      }

      id = R.id.subText2;
      TextView subText2 = ViewBindings.findChildViewById(rootView, id);
      if (subText2 == null) {
        break missingId;
      }

      id = R.id.subText3;
      TextView subText3 = ViewBindings.findChildViewById(rootView, id);
      if (subText3 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new RowRoundedBinding((LinearLayout) rootView, mainText, rightLayout, rightText1,
          rightText2, subText1, subText2, subText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
