/*
 * Binds the centered_row layout, whose LinearLayout root is also exposed as mainLayout, together
 * with one TextView child, mainText. bind casts the root, finds mainText by id and throws a
 * NullPointerException naming it if it is absent.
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

public final class CenteredRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mainText;

  private CenteredRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView mainText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenteredRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenteredRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.centered_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenteredRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id lookup here: the root view itself is mainLayout, so only a cast is needed, and a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // The only lookup, so this is the only id the method can ever report as missing.
      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      return new CenteredRowBinding((LinearLayout) rootView, mainLayout, mainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
