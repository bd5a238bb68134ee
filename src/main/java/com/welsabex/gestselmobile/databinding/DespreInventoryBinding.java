/*
 * Binds the despre_inventory layout, whose root is a FrameLayout, to six final fields: two
 * ImageViews, three TextViews and a nested FrameLayout. Each inflate path inflates the layout and
 * ends in bind. bind checks the six ids one after another, stops at the first that cannot be
 * found, and reports its resource name in a NullPointerException. A successful bind therefore
 * returns an instance whose fields are all non-null.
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

public final class DespreInventoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFundal;

  @NonNull
  public final ImageView imgFundal2;

  @NonNull
  public final TextView lblInventory;

  @NonNull
  public final TextView lblVersiunea;

  @NonNull
  public final TextView textView3;

  /**
   * A FrameLayout nested inside the root, found by its own id. It is a different view from the
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout tranzition;

  /**
   * Reachable only from bind, which fills every argument from a successful lookup.
   */
  private DespreInventoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFundal,
      @NonNull ImageView imgFundal2, @NonNull TextView lblInventory,
      @NonNull TextView lblVersiunea, @NonNull TextView textView3,
      @NonNull FrameLayout tranzition) {
    this.rootView = rootView;
    this.imgFundal = imgFundal;
    this.imgFundal2 = imgFundal2;
    this.lblInventory = lblInventory;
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
  public static DespreInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the caller owns placing the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DespreInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach off. Attaching is done just after
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.despre_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DespreInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order written, and id always holds the one being tried. If lblInventory
    // and tranzition were both absent, the break at lblInventory leaves that id for the message.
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

      id = R.id.lblInventory;
      TextView lblInventory = ViewBindings.findChildViewById(rootView, id);
      if (lblInventory == null) {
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

      // The root is cast to FrameLayout unchecked, so a different root type surfaces as
      // ClassCastException.
      return new DespreInventoryBinding((FrameLayout) rootView, imgFundal, imgFundal2, lblInventory,
          lblVersiunea, textView3, tranzition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
