/*
 * Wraps the nav_header_meniu layout so callers get its LinearLayout root, an ImageView and a
 * TextView as typed fields. Both inflate overloads create the views and pass the root to bind,
 * which resolves the two children once and builds the instance. A layout missing either id fails
 * in bind rather than at later use.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class NavHeaderMeniuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtUnitatea;

  private NavHeaderMeniuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView txtUnitatea) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtUnitatea = txtUnitatea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMeniuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMeniuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without attaching
    // the view. Attaching by hand afterwards means bind always gets the layout's own root and not
    // the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_meniu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMeniuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtUnitatea;
      TextView txtUnitatea = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitatea == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new NavHeaderMeniuBinding((LinearLayout) rootView, imageView, txtUnitatea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
