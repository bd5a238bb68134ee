/*
 * Binds the despre_new layout, a FrameLayout root, to two ImageViews, two TextViews and a nested
 * FrameLayout. Its five ids match those of DespreInventoryBinding without lblInventory. Each class
 * still inflates its own layout and checks only its own list. Inflating and binding follow the
 * same path: inflate, then bind, which throws a NullPointerException naming the first absent id.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class DespreNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFundal;

  @NonNull
  public final ImageView imgFundal2;

  @NonNull
  public final TextView lblVersiunea;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final FrameLayout tranzition;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DespreNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFundal,
      @NonNull ImageView imgFundal2, @NonNull TextView lblVersiunea, @NonNull TextView textView3,
      @NonNull FrameLayout tranzition) {
    this.rootView = rootView;
    this.imgFundal = imgFundal;
    this.imgFundal2 = imgFundal2;
    this.lblVersiunea = lblVersiunea;
    this.textView3 = textView3;
    this.tranzition = tranzition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DespreNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DespreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params. The explicit addView after it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.despre_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DespreNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves it on the first missing view. For
    // example, a layout lacking both lblVersiunea and tranzition reports lblVersiunea.
    missingId: {
      id = R.id.imgFundal;
      ImageView imgFundal = ViewBindings.findChildViewById(rootView, id);
      if (imgFundal == null) {
        break missingId;
      }

      id = R.id.imgFundal2;
      ImageView imgFundal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFundal2 == null) {
        break missingId;
      }

      id = R.id.lblVersiunea;
      TextView lblVersiunea = ViewBindings.findChildViewById(rootView, id);
      if (lblVersiunea == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tranzition;
      FrameLayout tranzition = ViewBindings.findChildViewById(rootView, id);
      if (tranzition == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a FrameLayout fails here with
      // ClassCastException.
      return new DespreNewBinding((FrameLayout) rootView, imgFundal, imgFundal2, lblVersiunea,
          textView3, tranzition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
