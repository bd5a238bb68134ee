/*
 * Wraps one inflated row_parten layout and holds non-null, typed references to nineteen of its
 * descendant views. Both inflate methods inflate the layout and hand it to bind, and a caller that
 * already has an inflated view can call bind directly. bind looks each id up in a fixed order and,
 * only when every lookup succeeds, casts the root to LinearLayout and calls the private
 * constructor. The first id not found aborts the binding with a NullPointerException naming it.
 * Each field is assigned once and the instance holds no other state.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowPartenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose LinearLayout return type narrows the View
   * type declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and marked non-null because bind builds the object only after each
   * view has been found, so a caller can read these fields without null checks.
   */
  @NonNull
  public final TextView aliasTxt;

  @NonNull
  public final ConstraintLayout bottomDetailsWrapper;

  @NonNull
  public final Button btnPctLucru;

  @NonNull
  public final TextView codCardTxt;

  @NonNull
  public final TextView codFiscalTxt;

  @NonNull
  public final ConstraintLayout contactDetailsWrapper;

  @NonNull
  public final TextView contactTxt;

  @NonNull
  public final View delimiter;

  @NonNull
  public final View delimiter2;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final TextView freeTxt;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final ConstraintLayout layoutSelPctLucru;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView nrTelefonTxt;

  @NonNull
  public final TextView partenerTxt;

  @NonNull
  public final LinearLayout selInfoPctLucru;

  @NonNull
  public final TextView stareContract;

  @NonNull
  public final TextView stareTxt;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the parameters run in the same alphabetical order as the fields and the lookups.
   */
  private RowPartenBinding(@NonNull LinearLayout rootView, @NonNull TextView aliasTxt,
      @NonNull ConstraintLayout bottomDetailsWrapper, @NonNull Button btnPctLucru,
      @NonNull TextView codCardTxt, @NonNull TextView codFiscalTxt,
      @NonNull ConstraintLayout contactDetailsWrapper, @NonNull TextView contactTxt,
      @NonNull View delimiter, @NonNull View delimiter2, @NonNull TextView emailTxt,
      @NonNull TextView freeTxt, @NonNull ImageView iconMessage,
      @NonNull ConstraintLayout layoutSelPctLucru, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView nrTelefonTxt, @NonNull TextView partenerTxt,
      @NonNull LinearLayout selInfoPctLucru, @NonNull TextView stareContract,
      @NonNull TextView stareTxt) {
    this.rootView = rootView;
    this.aliasTxt = aliasTxt;
    this.bottomDetailsWrapper = bottomDetailsWrapper;
    this.btnPctLucru = btnPctLucru;
    this.codCardTxt = codCardTxt;
    this.codFiscalTxt = codFiscalTxt;
    this.contactDetailsWrapper = contactDetailsWrapper;
    this.contactTxt = contactTxt;
    this.delimiter = delimiter;
    this.delimiter2 = delimiter2;
    this.emailTxt = emailTxt;
    this.freeTxt = freeTxt;
    this.iconMessage = iconMessage;
    this.layoutSelPctLucru = layoutSelPctLucru;
    this.mainLayout = mainLayout;
    this.nrTelefonTxt = nrTelefonTxt;
    this.partenerTxt = partenerTxt;
    this.selInfoPctLucru = selInfoPctLucru;
    this.stareContract = stareContract;
    this.stareTxt = stareTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the row's root are not turned into layout params,
   * and the row is returned unattached.
   */
  @NonNull
  public static RowPartenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used by the inflater only to build layout params for the row; with
   * attachToParent true and parent null, the addView call throws a NullPointerException.
   */
  @NonNull
  public static RowPartenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_parten, parent, false);
    // Attaching here rather than through the inflater's third argument keeps root pointing at the
    // row itself, since an inflater told to attach returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so a break out of the labelled block leaves
   * id holding exactly the id that was not found.
   */
  @NonNull
  public static RowPartenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aliasTxt;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when nothing matches or when rootView is not a ViewGroup; a non-ViewGroup root therefore
      // fails right here, reported as aliasTxt.
      TextView aliasTxt = ViewBindings.findChildViewById(rootView, id);
      if (aliasTxt == null) {
        break missingId;
      }

      // Lookup order decides only the message: with both aliasTxt and stareTxt absent, the
      // exception names aliasTxt because its check breaks first.
      id = R.id.bottomDetailsWrapper;
      ConstraintLayout bottomDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.btnPctLucru;
      Button btnPctLucru = ViewBindings.findChildViewById(rootView, id);
      if (btnPctLucru == null) {
        break missingId;
      }

      id = R.id.codCardTxt;
      TextView codCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (codCardTxt == null) {
        break missingId;
      }

      id = R.id.codFiscalTxt;
      TextView codFiscalTxt = ViewBindings.findChildViewById(rootView, id);
      if (codFiscalTxt == null) {
        break missingId;
      }

      id = R.id.contactDetailsWrapper;
      ConstraintLayout contactDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.contactTxt;
      TextView contactTxt = ViewBindings.findChildViewById(rootView, id);
      if (contactTxt == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.delimiter2;
      View delimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.emailTxt;
      TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.freeTxt;
      TextView freeTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeTxt == null) {
        break missingId;
      }

      id = R.id.iconMessage;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.layoutSelPctLucru;
      ConstraintLayout layoutSelPctLucru = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelPctLucru == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nrTelefonTxt;
      TextView nrTelefonTxt = ViewBindings.findChildViewById(rootView, id);
      if (nrTelefonTxt == null) {
        break missingId;
      }

      id = R.id.partenerTxt;
      TextView partenerTxt = ViewBindings.findChildViewById(rootView, id);
      if (partenerTxt == null) {
        break missingId;
      }

      id = R.id.selInfoPctLucru;
      LinearLayout selInfoPctLucru = ViewBindings.findChildViewById(rootView, id);
      if (selInfoPctLucru == null) {
        break missingId;
      }

      id = R.id.stareContract;
      TextView stareContract = ViewBindings.findChildViewById(rootView, id);
      if (stareContract == null) {
        break missingId;
      }

      id = R.id.stareTxt;
      TextView stareTxt = ViewBindings.findChildViewById(rootView, id);
      if (stareTxt == null) {
        break missingId;
      }

      // The cast comes only after all nineteen lookups succeed, so a ViewGroup root of another
      // type passes every check and then throws ClassCastException here instead of the
      // missing-view exception.
      return new RowPartenBinding((LinearLayout) rootView, aliasTxt, bottomDetailsWrapper,
          btnPctLucru, codCardTxt, codFiscalTxt, contactDetailsWrapper, contactTxt, delimiter,
          delimiter2, emailTxt, freeTxt, iconMessage, layoutSelPctLucru, mainLayout, nrTelefonTxt,
          partenerTxt, selInfoPctLucru, stareContract, stareTxt);
    }
    // getResourceName yields "package:type/entry", for example
    // "com.welsabex.gestselmobile:id/aliasTxt" for a missing aliasTxt.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix is joined to the resource name with concat; a missing stareTxt gives a
    // message ending in :id/stareTxt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
