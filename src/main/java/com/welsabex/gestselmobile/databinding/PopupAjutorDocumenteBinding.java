/*
 * Wraps the popup_ajutor_documente layout in typed, non-null references to four ImageViews, four
 * plain Views and one TextView, rooted in a ConstraintLayout. Both inflate methods end in bind,
 * which looks up each child id in turn and throws as soon as one is missing, naming that id. Only
 * a complete set of lookups reaches the private constructor, which stores the views once in final
 * fields.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupAjutorDocumenteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final View culoare1;

  @NonNull
  public final View culoare2;

  @NonNull
  public final View culoare3;

  @NonNull
  public final View culoare4;

  @NonNull
  public final TextView legTiparit;

  /**
   * Argument order must match the call at the end of bind. The four culoare views share the View
   * type, so swapping two of them would still compile but would bind the wrong views.
   */
  private PopupAjutorDocumenteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow1, @NonNull ImageView arrow2, @NonNull ImageView arrow3,
      @NonNull ImageView arrow4, @NonNull View culoare1, @NonNull View culoare2,
      @NonNull View culoare3, @NonNull View culoare4, @NonNull TextView legTiparit) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.culoare1 = culoare1;
    this.culoare2 = culoare2;
    this.culoare3 = culoare3;
    this.culoare4 = culoare4;
    this.legTiparit = legTiparit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAjutorDocumenteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAjutorDocumenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so root is always the layout's
    // ConstraintLayout, which the cast in bind expects.
    View root = inflater.inflate(R.layout.popup_ajutor_documente, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAjutorDocumenteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break reports exactly the id whose lookup returned null.
    missingId: {
      id = R.id.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.arrow4;
      ImageView arrow4 = ViewBindings.findChildViewById(rootView, id);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.culoare1;
      View culoare1 = ViewBindings.findChildViewById(rootView, id);
      if (culoare1 == null) {
        break missingId;
      }

      id = R.id.culoare2;
      View culoare2 = ViewBindings.findChildViewById(rootView, id);
      if (culoare2 == null) {
        break missingId;
      }

      id = R.id.culoare3;
      View culoare3 = ViewBindings.findChildViewById(rootView, id);
      if (culoare3 == null) {
        break missingId;
      }

      id = R.id.culoare4;
      View culoare4 = ViewBindings.findChildViewById(rootView, id);
      if (culoare4 == null) {
        break missingId;
      }

      // The id is written with an underscore while the field is legTiparit, so a search for the
      // field name will not find this id.
      id = R.id.leg_tiparit;
      TextView legTiparit = ViewBindings.findChildViewById(rootView, id);
      if (legTiparit == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast fails with ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new PopupAjutorDocumenteBinding((ConstraintLayout) rootView, arrow1, arrow2, arrow3,
          arrow4, culoare1, culoare2, culoare3, culoare4, legTiparit);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
