/*
 * Binds the row_sarcini layout to typed fields for its texts and nested LinearLayouts. Both
 * inflate overloads create the row and pass it to bind. bind looks up nine required children by id
 * and throws a NullPointerException naming the first one missing. mainLayout differs from the
 * rest: it is the root view itself, so mainLayout and getRoot return the same object, and changing
 * one changes the whole row.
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

public final class RowSarciniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colorLayout;

  /**
   * Refers to the same LinearLayout as rootView, not to a child.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final LinearLayout mainTopLayout;

  @NonNull
  public final TextView rightText3;

  @NonNull
  public final LinearLayout subLayout3;

  @NonNull
  public final TextView subText1;

  @NonNull
  public final TextView subText2;

  @NonNull
  public final TextView subText3;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so bind is the only path that creates instances, and it does so only after every
   * lookup has succeeded.
   */
  private RowSarciniBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout colorLayout,
      @NonNull LinearLayout mainLayout, @NonNull TextView mainText,
      @NonNull LinearLayout mainTopLayout, @NonNull TextView rightText3,
      @NonNull LinearLayout subLayout3, @NonNull TextView subText1, @NonNull TextView subText2,
      @NonNull TextView subText3, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.colorLayout = colorLayout;
    this.mainLayout = mainLayout;
    this.mainText = mainText;
    this.mainTopLayout = mainTopLayout;
    this.rightText3 = rightText3;
    this.subLayout3 = subLayout3;
    this.subText1 = subText1;
    this.subText2 = subText2;
    this.subText3 = subText3;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSarciniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSarciniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The row is attached by the addView below when
    // attachToParent is true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.row_sarcini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSarciniBinding bind(@NonNull View rootView) {
    // Always holds the last id searched for. Since mainLayout involves no lookup, a failure
    // message never names it.
    int id;
    missingId: {
      id = R.id.colorLayout;
      LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      // No lookup is done, because findChildViewById searches only the children of rootView and
      // would miss an id on the root itself. This cast throws ClassCastException if the root is
      // not a LinearLayout, before any later child is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.mainTopLayout;
      LinearLayout mainTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTopLayout == null) {
        break missingId;
      }

      id = R.id.rightText3;
      TextView rightText3 = ViewBindings.findChildViewById(rootView, id);
      if (rightText3 == null) {
        break missingId;
      }

      id = R.id.subLayout3;
      LinearLayout subLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (subLayout3 == null) {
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

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // mainLayout and the rootView argument are the same object here.
      return new RowSarciniBinding((LinearLayout) rootView, colorLayout, mainLayout, mainText,
          mainTopLayout, rightText3, subLayout3, subText1, subText2, subText3, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
