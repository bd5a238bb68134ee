/*
 * Binds the row_pickup_depozit_poz layout, whose ConstraintLayout root is also exposed as
 * backgroundAvertizare, and holds fourteen non-null view references in total. A caller reaches
 * bind through one of the inflate methods or with an existing view. bind looks up each remaining
 * child in order and throws a NullPointerException naming the first id it cannot find; otherwise
 * it builds the binding. Here mainLayout is a LinearLayout found among the children, not the root.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowPickupDepozitPozBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind and the narrowed return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps the exact spelling of R.id.LeftSubtexts, the id that bind looks it up by.
   */
  @NonNull
  public final LinearLayout LeftSubtexts;

  /**
   * Holds the root itself, not a child: bind assigns the cast rootView here, so
   * backgroundAvertizare and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout backgroundAvertizare;

  @NonNull
  public final ConstraintLayout backgroundLinie;

  @NonNull
  public final ImageButton cmdOptLinie;

  @NonNull
  public final View delimiter;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView rightText1;

  @NonNull
  public final TextView rightText2;

  @NonNull
  public final LinearLayout rightTexts;

  @NonNull
  public final TextView subText1;

  @NonNull
  public final TextView subText2;

  @NonNull
  public final TextView subText3;

  @NonNull
  public final ImageView warning;

  private RowPickupDepozitPozBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LeftSubtexts, @NonNull ConstraintLayout backgroundAvertizare,
      @NonNull ConstraintLayout backgroundLinie, @NonNull ImageButton cmdOptLinie,
      @NonNull View delimiter, @NonNull LinearLayout mainLayout, @NonNull TextView mainText,
      @NonNull TextView rightText1, @NonNull TextView rightText2,
      @NonNull LinearLayout rightTexts, @NonNull TextView subText1, @NonNull TextView subText2,
      @NonNull TextView subText3, @NonNull ImageView warning) {
    this.rootView = rootView;
    this.LeftSubtexts = LeftSubtexts;
    this.backgroundAvertizare = backgroundAvertizare;
    this.backgroundLinie = backgroundLinie;
    this.cmdOptLinie = cmdOptLinie;
    this.delimiter = delimiter;
    this.mainLayout = mainLayout;
    this.mainText = mainText;
    this.rightText1 = rightText1;
    this.rightText2 = rightText2;
    this.rightTexts = rightTexts;
    this.subText1 = subText1;
    this.subText2 = subText2;
    this.subText3 = subText3;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPickupDepozitPozBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPickupDepozitPozBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the row; parent, if given, only
    // supplies layout params until addView attaches the row.
    View root = inflater.inflate(R.layout.row_pickup_depozit_poz, parent, false);
    // attachToParent true needs a non-null parent, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPickupDepozitPozBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.LeftSubtexts;
      LinearLayout LeftSubtexts = ViewBindings.findChildViewById(rootView, id);
      if (LeftSubtexts == null) {
        break missingId;
      }

      // Assigned before background_linie is searched, so a ViewGroup root that is not a
      // ConstraintLayout fails here with ClassCastException, ahead of any later missing-view
      // check.
      ConstraintLayout backgroundAvertizare = (ConstraintLayout) rootView;

      // The lookup key is R.id.background_linie while the field is backgroundLinie.
      id = R.id.background_linie;
      ConstraintLayout backgroundLinie = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLinie == null) {
        break missingId;
      }

      id = R.id.cmdOptLinie;
      ImageButton cmdOptLinie = ViewBindings.findChildViewById(rootView, id);
      if (cmdOptLinie == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      // Searched among the children like any other view, so this mainLayout can be missing and
      // then aborts the binding.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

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

      id = R.id.rightTexts;
      LinearLayout rightTexts = ViewBindings.findChildViewById(rootView, id);
      if (rightTexts == null) {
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

      // The root is cast again for the rootView field, so the constructor receives the same object
      // twice, as rootView and as backgroundAvertizare.
      return new RowPickupDepozitPozBinding((ConstraintLayout) rootView, LeftSubtexts,
          backgroundAvertizare, backgroundLinie, cmdOptLinie, delimiter, mainLayout, mainText,
          rightText1, rightText2, rightTexts, subText1, subText2, subText3, warning);
    }
    // Only the first missing id is reported, for example
    // "com.welsabex.gestselmobile:id/LeftSubtexts".
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing warning view the concatenated message ends in :id/warning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
