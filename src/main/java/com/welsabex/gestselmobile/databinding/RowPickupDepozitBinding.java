/*
 * Binds the row_pickup_depozit layout, whose root LinearLayout doubles as the mainLayout field,
 * and exposes its other eight views as typed fields. Both inflate methods end in bind. bind checks
 * each child id in order and throws a NullPointerException naming the first absent one, so a
 * returned binding never carries a null field.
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

public final class RowPickupDepozitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLinie;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up, so it
   * cannot be reported missing.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mainText;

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

  @NonNull
  public final ImageView warning;

  private RowPickupDepozitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLinie, @NonNull LinearLayout mainLayout,
      @NonNull TextView mainText, @NonNull TextView rightText1, @NonNull TextView rightText2,
      @NonNull TextView subText1, @NonNull TextView subText2, @NonNull TextView subText3,
      @NonNull ImageView warning) {
    this.rootView = rootView;
    this.backgroundLinie = backgroundLinie;
    this.mainLayout = mainLayout;
    this.mainText = mainText;
    this.rightText1 = rightText1;
    this.rightText2 = rightText2;
    this.subText1 = subText1;
    this.subText2 = subText2;
    this.subText3 = subText3;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPickupDepozitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the row's root are not applied as layout params,
    // and the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPickupDepozitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params while the
    // inflater still returns the row; addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_pickup_depozit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPickupDepozitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field and id differ in spelling: the field is backgroundLinie, while the lookup key is
      // R.id.background_linie.
      id = R.id.background_linie;
      LinearLayout backgroundLinie = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLinie == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a ViewGroup root that is not a
      // LinearLayout throws ClassCastException even if later children are also missing; a
      // non-ViewGroup root has already failed at background_linie.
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

      id = R.id.warning;
      ImageView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // rootView is cast a second time here and is passed as both rootView and mainLayout, so
      // getRoot() and mainLayout are the same view.
      return new RowPickupDepozitBinding((LinearLayout) rootView, backgroundLinie, mainLayout,
          mainText, rightText1, rightText2, subText1, subText2, subText3, warning);
    }
    // id still holds the value set just before the failing lookup; for a missing warning view the
    // message ends in :id/warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
