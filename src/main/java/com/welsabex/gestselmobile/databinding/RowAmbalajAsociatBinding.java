/*
 * Binds the row_ambalaj_asociat layout. inflate builds the tree, bind finds five required children
 * by id, and the private constructor stores them together with the LinearLayout root. Lookups stop
 * at the first missing child, which is reported by name in a NullPointerException.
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

public final class RowAmbalajAsociatBinding implements ViewBinding {
  /**
   * The root, typed as LinearLayout, which is the type getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ambalajTxt;

  @NonNull
  public final TextView cantitateTxt;

  @NonNull
  public final TextView codAmbalaj;

  /**
   * mainLayout is a ConstraintLayout child found by id, not the root; the root is a LinearLayout,
   * so the two are different objects.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView pretTxt;

  private RowAmbalajAsociatBinding(@NonNull LinearLayout rootView, @NonNull TextView ambalajTxt,
      @NonNull TextView cantitateTxt, @NonNull TextView codAmbalaj,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView pretTxt) {
    this.rootView = rootView;
    this.ambalajTxt = ambalajTxt;
    this.cantitateTxt = cantitateTxt;
    this.codAmbalaj = codAmbalaj;
    this.mainLayout = mainLayout;
    this.pretTxt = pretTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is unattached and has no container layout params.
   */
  @NonNull
  public static RowAmbalajAsociatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout params during inflation. The root is attached by
   * the explicit addView, and only when attachToParent is true, so parent must be non-null in that
   * case.
   */
  @NonNull
  public static RowAmbalajAsociatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_ambalaj_asociat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order ambalajTxt, cantitateTxt, codAmbalaj, mainLayout, pretTxt. If both
   * codAmbalaj and pretTxt are absent, only codAmbalaj is reported, because the block is left at
   * the first failure.
   */
  @NonNull
  public static RowAmbalajAsociatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ambalajTxt;
      TextView ambalajTxt = ViewBindings.findChildViewById(rootView, id);
      if (ambalajTxt == null) {
        break missingId;
      }

      id = R.id.cantitateTxt;
      TextView cantitateTxt = ViewBindings.findChildViewById(rootView, id);
      if (cantitateTxt == null) {
        break missingId;
      }

      id = R.id.codAmbalaj;
      TextView codAmbalaj = ViewBindings.findChildViewById(rootView, id);
      if (codAmbalaj == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pretTxt;
      TextView pretTxt = ViewBindings.findChildViewById(rootView, id);
      if (pretTxt == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout passes every lookup and
      // then throws ClassCastException here.
      return new RowAmbalajAsociatBinding((LinearLayout) rootView, ambalajTxt, cantitateTxt,
          codAmbalaj, mainLayout, pretTxt);
    }
    // The id left in id is the one that failed; its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
