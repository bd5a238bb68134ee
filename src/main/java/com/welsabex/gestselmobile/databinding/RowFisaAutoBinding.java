/*
 * Binds a row_fisa_auto view tree whose root LinearLayout also serves as mainLayout, plus nine
 * TextViews found by id beneath it. The inflate methods build the tree and pass it to bind. bind
 * checks the ids in a fixed order and throws a NullPointerException naming the first absent one,
 * so a returned binding never holds a null field.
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

public final class RowFisaAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mainTextLeft;

  @NonNull
  public final TextView mainTextRight;

  @NonNull
  public final TextView subText1;

  @NonNull
  public final TextView subText1Tag;

  @NonNull
  public final TextView subText2;

  @NonNull
  public final TextView subText3;

  @NonNull
  public final TextView subText3Tag;

  @NonNull
  public final TextView subText4;

  @NonNull
  public final TextView subText5;

  private RowFisaAutoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView mainTextLeft, @NonNull TextView mainTextRight, @NonNull TextView subText1,
      @NonNull TextView subText1Tag, @NonNull TextView subText2, @NonNull TextView subText3,
      @NonNull TextView subText3Tag, @NonNull TextView subText4, @NonNull TextView subText5) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mainTextLeft = mainTextLeft;
    this.mainTextRight = mainTextRight;
    this.subText1 = subText1;
    this.subText1Tag = subText1Tag;
    this.subText2 = subText2;
    this.subText3 = subText3;
    this.subText3Tag = subText3Tag;
    this.subText4 = subText4;
    this.subText5 = subText5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFisaAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFisaAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the check that follows adds the view only when
    // attachToParent is true. A null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_fisa_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFisaAutoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path
    // below, with id set to the lookup that failed.
    missingId: {
      // Taken from the root with no lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.mainTextLeft;
      // The generic lookup casts on assignment, so a view with this id that is not a TextView
      // throws ClassCastException rather than breaking out.
      TextView mainTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (mainTextLeft == null) {
        break missingId;
      }

      id = R.id.mainTextRight;
      TextView mainTextRight = ViewBindings.findChildViewById(rootView, id);
      if (mainTextRight == null) {
        break missingId;
      }

      id = R.id.subText1;
      TextView subText1 = ViewBindings.findChildViewById(rootView, id);
      if (subText1 == null) {
        break missingId;
      }

      id = R.id.subText1Tag;
      TextView subText1Tag = ViewBindings.findChildViewById(rootView, id);
      if (subText1Tag == null) {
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

      id = R.id.subText3Tag;
      TextView subText3Tag = ViewBindings.findChildViewById(rootView, id);
      if (subText3Tag == null) {
        break missingId;
      }

      id = R.id.subText4;
      TextView subText4 = ViewBindings.findChildViewById(rootView, id);
      if (subText4 == null) {
        break missingId;
      }

      id = R.id.subText5;
      TextView subText5 = ViewBindings.findChildViewById(rootView, id);
      if (subText5 == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point, so every TextView field is non-null.
      return new RowFisaAutoBinding((LinearLayout) rootView, mainLayout, mainTextLeft, mainTextRight,
          subText1, subText1Tag, subText2, subText3, subText3Tag, subText4, subText5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking subText4 yields "Missing required view with ID:
    // com.welsabex.gestselmobile:id/subText4".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
