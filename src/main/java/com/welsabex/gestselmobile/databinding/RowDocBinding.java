/*
 * Binds a row_doc view tree, whose root LinearLayout also serves as mainLayout, to four TextView
 * fields. The inflate methods create the tree and pass it to bind. bind looks the ids up in a
 * fixed order and throws a NullPointerException naming the first one that is absent, so a returned
 * binding always has every field set.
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

public final class RowDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns it from the root itself rather than by
   * id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView rightText1;

  @NonNull
  public final TextView subText1;

  @NonNull
  public final TextView subText2;

  private RowDocBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView mainText, @NonNull TextView rightText1, @NonNull TextView subText1,
      @NonNull TextView subText2) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mainText = mainText;
    this.rightText1 = rightText1;
    this.subText1 = subText1;
    this.subText2 = subText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root without any lookup, so if the root is another view type the cast
      // throws ClassCastException before any id is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.rightText1;
      TextView rightText1 = ViewBindings.findChildViewById(rootView, id);
      if (rightText1 == null) {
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

      return new RowDocBinding((LinearLayout) rootView, mainLayout, mainText, rightText1, subText1,
          subText2);
    }
    // Reached only through a break, so id holds the first missing view. Later ids are never
    // checked, so a layout lacking both subText1 and subText2 reports only subText1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
