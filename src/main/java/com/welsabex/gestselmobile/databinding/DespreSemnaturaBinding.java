/*
 * Binds the despre_semnatura layout, a FrameLayout root, to eight fields. Seven are plain views
 * and one is a LogoWelsabexOrizontalWhiteBinding wrapped around the view with id
 * logoWelsabexWhite. Both inflate overloads end in bind, which looks up each id in order and
 * throws a NullPointerException naming the first absent one. When it reaches logoWelsabexWhite,
 * bind hands that view to the nested binding's own bind before continuing with the remaining ids.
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

public final class DespreSemnaturaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCustom;

  @NonNull
  public final ImageView imgFundal;

  @NonNull
  public final ImageView imgFundal2;

  @NonNull
  public final TextView lblInventory;

  @NonNull
  public final TextView lblVersiunea;

  /**
   * Holds a nested binding rather than a view. The logo's root view is reached through its
   * getRoot, and its children through that binding's own fields.
   */
  @NonNull
  public final LogoWelsabexOrizontalWhiteBinding logoWelsabexWhite;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final FrameLayout tranzition;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private DespreSemnaturaBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCustom,
      @NonNull ImageView imgFundal, @NonNull ImageView imgFundal2,
      @NonNull TextView lblInventory, @NonNull TextView lblVersiunea,
      @NonNull LogoWelsabexOrizontalWhiteBinding logoWelsabexWhite,
      @NonNull TextView textView3, @NonNull FrameLayout tranzition) {
    this.rootView = rootView;
    this.imgCustom = imgCustom;
    this.imgFundal = imgFundal;
    this.imgFundal2 = imgFundal2;
    this.lblInventory = lblInventory;
    this.lblVersiunea = lblVersiunea;
    this.logoWelsabexWhite = logoWelsabexWhite;
    this.textView3 = textView3;
    this.tranzition = tranzition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DespreSemnaturaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DespreSemnaturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, since attach is false. Attaching happens through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.despre_semnatura, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DespreSemnaturaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break reports the first missing id in this order. For
    // example, without imgFundal2 and textView3 the message names imgFundal2.
    missingId: {
      id = R.id.imgCustom;
      ImageView imgCustom = ViewBindings.findChildViewById(rootView, id);
      if (imgCustom == null) {
        break missingId;
      }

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

      id = R.id.logoWelsabexWhite;
      // Typed as plain View because it is not stored directly. It is passed to the nested
      // binding's bind, which decides what it requires of that view.
      View logoWelsabexWhite = ViewBindings.findChildViewById(rootView, id);
      if (logoWelsabexWhite == null) {
        break missingId;
      }
      // Runs as soon as the logo view is found, before textView3 and tranzition are checked. Its
      // result, not the raw view, goes to the constructor.
      LogoWelsabexOrizontalWhiteBinding binding_logoWelsabexWhite = LogoWelsabexOrizontalWhiteBinding.bind(logoWelsabexWhite);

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

      // The unchecked cast requires a FrameLayout root. Any other root type throws
      // ClassCastException.
      return new DespreSemnaturaBinding((FrameLayout) rootView, imgCustom, imgFundal, imgFundal2,
          lblInventory, lblVersiunea, binding_logoWelsabexWhite, textView3, tranzition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
