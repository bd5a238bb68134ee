/*
 * Binds a row_istoric_stare view tree to six views under a LinearLayout root: four TextViews, a
 * ConstraintLayout and a plain View. The inflate methods build the tree and pass it to bind. bind
 * looks up each id in order and throws a NullPointerException naming the first one missing.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowIstoricStareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View culoareStare;

  @NonNull
  public final TextView dataStare;

  /**
   * Found by id below the root, so this ConstraintLayout is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView oraStare;

  @NonNull
  public final TextView stareTxt;

  @NonNull
  public final TextView userTxt;

  private RowIstoricStareBinding(@NonNull LinearLayout rootView, @NonNull View culoareStare,
      @NonNull TextView dataStare, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView oraStare, @NonNull TextView stareTxt, @NonNull TextView userTxt) {
    this.rootView = rootView;
    this.culoareStare = culoareStare;
    this.dataStare = dataStare;
    this.mainLayout = mainLayout;
    this.oraStare = oraStare;
    this.stareTxt = stareTxt;
    this.userTxt = userTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIstoricStareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIstoricStareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the check below attaches instead. With a null parent
    // and attachToParent true, that check throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_istoric_stare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIstoricStareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, with id left on the
    // view that was not found.
    missingId: {
      id = R.id.culoareStare;
      View culoareStare = ViewBindings.findChildViewById(rootView, id);
      if (culoareStare == null) {
        break missingId;
      }

      id = R.id.dataStare;
      TextView dataStare = ViewBindings.findChildViewById(rootView, id);
      if (dataStare == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException instead of breaking out.
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.oraStare;
      TextView oraStare = ViewBindings.findChildViewById(rootView, id);
      if (oraStare == null) {
        break missingId;
      }

      id = R.id.stareTxt;
      TextView stareTxt = ViewBindings.findChildViewById(rootView, id);
      if (stareTxt == null) {
        break missingId;
      }

      id = R.id.userTxt;
      TextView userTxt = ViewBindings.findChildViewById(rootView, id);
      if (userTxt == null) {
        break missingId;
      }

      // Every child is non-null by this point, and the root cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new RowIstoricStareBinding((LinearLayout) rootView, culoareStare, dataStare,
          mainLayout, oraStare, stareTxt, userTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
