/*
 * Binds a row_docum_modern view tree to fifteen views under a LinearLayout root: nine TextViews,
 * three ConstraintLayouts, an ImageView and two plain Views. The inflate methods build the tree
 * and hand it to bind. bind looks up each id in a fixed order, stops at the first one not found
 * and throws a NullPointerException naming it. The private constructor stores the found views as
 * they are, and getRoot gives back the root passed to bind.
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

public final class RowDocumModernBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areJurnal;

  @NonNull
  public final ConstraintLayout bottomDetailsWrapper;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers reach only
   * View methods through it without a cast.
   */
  @NonNull
  public final View culoareStare;

  @NonNull
  public final TextView dataDocum;

  /**
   * Like culoareStare, this is typed as plain View, so its id may name a view of any class.
   */
  @NonNull
  public final View delimiter;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * A ConstraintLayout found by id below the root, not the root itself, so it differs from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView obiectTxt;

  @NonNull
  public final TextView partenerTxt;

  @NonNull
  public final TextView sumaDocTxt;

  @NonNull
  public final TextView tipDocum;

  @NonNull
  public final TextView tipDocumentIesire;

  @NonNull
  public final TextView tipDocumentIntrare;

  @NonNull
  public final TextView tipDocumentTransfer;

  private RowDocumModernBinding(@NonNull LinearLayout rootView, @NonNull TextView areJurnal,
      @NonNull ConstraintLayout bottomDetailsWrapper, @NonNull View culoareStare,
      @NonNull TextView dataDocum, @NonNull View delimiter, @NonNull ImageView iconMessage,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView obiectTxt, @NonNull TextView partenerTxt, @NonNull TextView sumaDocTxt,
      @NonNull TextView tipDocum, @NonNull TextView tipDocumentIesire,
      @NonNull TextView tipDocumentIntrare, @NonNull TextView tipDocumentTransfer) {
    this.rootView = rootView;
    this.areJurnal = areJurnal;
    this.bottomDetailsWrapper = bottomDetailsWrapper;
    this.culoareStare = culoareStare;
    this.dataDocum = dataDocum;
    this.delimiter = delimiter;
    this.iconMessage = iconMessage;
    this.infoLayout = infoLayout;
    this.mainLayout = mainLayout;
    this.obiectTxt = obiectTxt;
    this.partenerTxt = partenerTxt;
    this.sumaDocTxt = sumaDocTxt;
    this.tipDocum = tipDocum;
    this.tipDocumentIesire = tipDocumentIesire;
    this.tipDocumentIntrare = tipDocumentIntrare;
    this.tipDocumentTransfer = tipDocumentTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDocumModernBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDocumModernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the boolean only decides whether the next step adds
    // the view. Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_docum_modern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDocumModernBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.areJurnal;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but another class throws ClassCastException instead of reaching the
      // missing-id path.
      TextView areJurnal = ViewBindings.findChildViewById(rootView, id);
      if (areJurnal == null) {
        break missingId;
      }

      id = R.id.bottomDetailsWrapper;
      ConstraintLayout bottomDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.culoareStare;
      // Any view class passes here because the variable is a plain View, so only an absent id
      // fails.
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

      id = R.id.iconMessage;
      // If this lookup fails after the first five passed, the message names iconMessage, and views
      // checked later are not reported even when they are also missing.
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.obiectTxt;
      TextView obiectTxt = ViewBindings.findChildViewById(rootView, id);
      if (obiectTxt == null) {
        break missingId;
      }

      id = R.id.partenerTxt;
      TextView partenerTxt = ViewBindings.findChildViewById(rootView, id);
      if (partenerTxt == null) {
        break missingId;
      }

      id = R.id.sumaDocTxt;
      TextView sumaDocTxt = ViewBindings.findChildViewById(rootView, id);
      if (sumaDocTxt == null) {
        break missingId;
      }

      id = R.id.tipDocum;
      TextView tipDocum = ViewBindings.findChildViewById(rootView, id);
      if (tipDocum == null) {
        break missingId;
      }

      id = R.id.tipDocumentIesire;
      TextView tipDocumentIesire = ViewBindings.findChildViewById(rootView, id);
      if (tipDocumentIesire == null) {
        break missingId;
      }

      id = R.id.tipDocumentIntrare;
      TextView tipDocumentIntrare = ViewBindings.findChildViewById(rootView, id);
      if (tipDocumentIntrare == null) {
        break missingId;
      }

      id = R.id.tipDocumentTransfer;
      TextView tipDocumentTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tipDocumentTransfer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so each field of the new binding
      // is set. The root cast throws ClassCastException if the root is not a LinearLayout.
      return new RowDocumModernBinding((LinearLayout) rootView, areJurnal, bottomDetailsWrapper,
          culoareStare, dataDocum, delimiter, iconMessage, infoLayout, mainLayout, obiectTxt,
          partenerTxt, sumaDocTxt, tipDocum, tipDocumentIesire, tipDocumentIntrare,
          tipDocumentTransfer);
    }
    // id still holds the last value assigned before the break, which is the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name reads like "com.welsabex.gestselmobile:id/sumaDocTxt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
