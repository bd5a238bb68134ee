/*
 * Binds the row_sarcini_new layout to eleven required views under a LinearLayout root: six
 * TextViews, two ImageViews, two plain Views and a ConstraintLayout named mainLayout. inflate
 * creates the row and passes it to bind, which checks the children in a fixed order and builds the
 * instance only when every one is found. Otherwise bind throws a NullPointerException naming the
 * first missing id. Here mainLayout is found among the root's children, so it is a different
 * object from getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowSarciniNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View culoareStare;

  @NonNull
  public final TextView dataDocum;

  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView descriereTxt;

  @NonNull
  public final ImageView iconMessage;

  /**
   * Found by a lookup among the root's children, so unlike mainLayout in the row_sarcini binding
   * it is not the root view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView responsabilTxt;

  @NonNull
  public final TextView solicitantTxt;

  @NonNull
  public final ImageView stareContract;

  @NonNull
  public final TextView tipDocum;

  /**
   * Private, so only bind creates instances, after confirming every argument is non-null.
   */
  private RowSarciniNewBinding(@NonNull LinearLayout rootView, @NonNull View culoareStare,
      @NonNull TextView dataDocum, @NonNull View delimiter, @NonNull TextView descriereTxt,
      @NonNull ImageView iconMessage, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView mainText, @NonNull TextView responsabilTxt, @NonNull TextView solicitantTxt,
      @NonNull ImageView stareContract, @NonNull TextView tipDocum) {
    this.rootView = rootView;
    this.culoareStare = culoareStare;
    this.dataDocum = dataDocum;
    this.delimiter = delimiter;
    this.descriereTxt = descriereTxt;
    this.iconMessage = iconMessage;
    this.mainLayout = mainLayout;
    this.mainText = mainText;
    this.responsabilTxt = responsabilTxt;
    this.solicitantTxt = solicitantTxt;
    this.stareContract = stareContract;
    this.tipDocum = tipDocum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSarciniNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSarciniNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row root rather than parent, which bind needs. Attaching is
    // then done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_sarcini_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSarciniNewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and skips the constructor. For example, if
    // descriereTxt and tipDocum are both absent, culoareStare through delimiter succeed, id is
    // then set to descriereTxt, and that is the name reported.
    missingId: {
      id = R.id.culoareStare;
      View culoareStare = ViewBindings.findChildViewById(rootView, id);
      if (culoareStare == null) {
        break missingId;
      }

      id = R.id.dataDocum;
      TextView dataDocum = ViewBindings.findChildViewById(rootView, id);
      if (dataDocum == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.descriereTxt;
      TextView descriereTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriereTxt == null) {
        break missingId;
      }

      id = R.id.iconMessage;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.responsabilTxt;
      TextView responsabilTxt = ViewBindings.findChildViewById(rootView, id);
      if (responsabilTxt == null) {
        break missingId;
      }

      id = R.id.solicitantTxt;
      TextView solicitantTxt = ViewBindings.findChildViewById(rootView, id);
      if (solicitantTxt == null) {
        break missingId;
      }

      id = R.id.stareContract;
      ImageView stareContract = ViewBindings.findChildViewById(rootView, id);
      if (stareContract == null) {
        break missingId;
      }

      id = R.id.tipDocum;
      TextView tipDocum = ViewBindings.findChildViewById(rootView, id);
      if (tipDocum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, which is raised only after
      // all eleven lookups have passed.
      return new RowSarciniNewBinding((LinearLayout) rootView, culoareStare, dataDocum, delimiter,
          descriereTxt, iconMessage, mainLayout, mainText, responsabilTxt, solicitantTxt,
          stareContract, tipDocum);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
