/*
 * Binds the views of the aleg_parten layout into one object whose public fields give typed access
 * to its eight required children under a LinearLayout root. Callers either inflate the layout
 * through an inflate overload or pass an already inflated root to bind. Both paths end in bind,
 * which looks up every child by id and builds the instance. An absent child stops construction
 * with a NullPointerException naming its id, so a returned instance has every field set.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class AlegPartenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cmdAdaug;

  @NonNull
  public final Button cmdAfisare;

  @NonNull
  public final TextView lblParten;

  /**
   * Holds a RelativeLayout despite its name; the field type follows the view found under
   * R.id.linearLayout.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final EditText txtPartener;

  private AlegPartenBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cmdAdaug,
      @NonNull Button cmdAfisare, @NonNull TextView lblParten,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull ListView lstDate, @NonNull LinearLayout mainLayout,
      @NonNull EditText txtPartener) {
    this.rootView = rootView;
    this.cmdAdaug = cmdAdaug;
    this.cmdAfisare = cmdAfisare;
    this.lblParten = lblParten;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.lstDate = lstDate;
    this.mainLayout = mainLayout;
    this.txtPartener = txtPartener;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlegPartenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlegPartenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than the parent. The parent only supplies layout params here, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.aleg_parten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlegPartenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labelled block leaves id
    // holding the first missing child in the order below. For example, if cmdAdaug exists but
    // cmdAfisare is absent, id is R.id.cmdAfisare when control reaches the throw.
    missingId: {
      id = R.id.cmdAdaug;
      ImageButton cmdAdaug = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaug == null) {
        break missingId;
      }

      id = R.id.cmdAfisare;
      Button cmdAfisare = ViewBindings.findChildViewById(rootView, id);
      if (cmdAfisare == null) {
        break missingId;
      }

      id = R.id.lblParten;
      TextView lblParten = ViewBindings.findChildViewById(rootView, id);
      if (lblParten == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txtPartener;
      EditText txtPartener = ViewBindings.findChildViewById(rootView, id);
      if (txtPartener == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new AlegPartenBinding((LinearLayout) rootView, cmdAdaug, cmdAfisare, lblParten,
          linearLayout, linearLayout2, lstDate, mainLayout, txtPartener);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
