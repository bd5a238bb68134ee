/*
 * Binds the row layout to typed fields through the same inflate-then-bind path as the other
 * bindings, with one difference: mainLayout is not searched for but is the root view itself. bind
 * casts the root first, then finds seven children by id in order. A missing child ends the method
 * with a NullPointerException naming it.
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

public final class RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot, so changes made through either name affect one view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mainText;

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

  /**
   * Private, so only bind creates instances, and it passes the root twice, once as rootView and
   * once as mainLayout.
   */
  private RowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView mainText, @NonNull LinearLayout rightLayout, @NonNull TextView rightText1,
      @NonNull TextView rightText2, @NonNull TextView subText1, @NonNull TextView subText2,
      @NonNull TextView subText3) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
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

  /**
   * Shortcut for inflating without a parent; the root is left unattached.
   */
  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets inflation use that container's layout params without attaching.
   * attachToParent true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is mainText, rightLayout, rightText1, rightText2, subText1, subText2,
   * subText3. For example, a layout lacking rightText2 fails with that name even if the subText
   * views are also absent.
   */
  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any missing child can be reported. No break can happen before the first lookup sets
      // id, so id is always assigned when the error path reads it.
      LinearLayout mainLayout = (LinearLayout) rootView;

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

      // rootView already passed this same cast above, so the cast cannot fail here.
      return new RowBinding((LinearLayout) rootView, mainLayout, mainText, rightLayout, rightText1,
          rightText2, subText1, subText2, subText3);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
