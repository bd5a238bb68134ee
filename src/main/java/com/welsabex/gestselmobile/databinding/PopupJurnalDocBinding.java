/*
 * Binds the six required views of the popup_jurnal_doc layout to final public fields, with a
 * ConstraintLayout as the root. Both inflate overloads end in bind, which can also be called on an
 * already inflated tree. bind resolves the ids one after another and builds the binding only when
 * every lookup succeeds. Otherwise it throws NullPointerException carrying the resource name of
 * the first absent view.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupJurnalDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText insertJurnalTxt;

  @NonNull
  public final EditText jurnalTxt;

  @NonNull
  public final ConstraintLayout layoutInsertObservatii;

  @NonNull
  public final TextView lblInsertJurnal;

  @NonNull
  public final TextView lblJurnal;

  @NonNull
  public final ScrollView scrollView;

  private PopupJurnalDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText insertJurnalTxt, @NonNull EditText jurnalTxt,
      @NonNull ConstraintLayout layoutInsertObservatii, @NonNull TextView lblInsertJurnal,
      @NonNull TextView lblJurnal, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.insertJurnalTxt = insertJurnalTxt;
    this.jurnalTxt = jurnalTxt;
    this.layoutInsertObservatii = layoutInsertObservatii;
    this.lblInsertJurnal = lblInsertJurnal;
    this.lblJurnal = lblJurnal;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupJurnalDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is not attached anywhere and its root takes no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupJurnalDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so inflate returns the
    // layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.popup_jurnal_doc, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupJurnalDocBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.insertJurnalTxt;
      EditText insertJurnalTxt = ViewBindings.findChildViewById(rootView, id);
      if (insertJurnalTxt == null) {
        break missingId;
      }

      id = R.id.jurnalTxt;
      EditText jurnalTxt = ViewBindings.findChildViewById(rootView, id);
      if (jurnalTxt == null) {
        break missingId;
      }

      id = R.id.layoutInsertObservatii;
      // This nested ConstraintLayout is found by id like the leaf views; it is separate from
      // rootView, which is the outer layout.
      ConstraintLayout layoutInsertObservatii = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsertObservatii == null) {
        break missingId;
      }

      id = R.id.lblInsertJurnal;
      TextView lblInsertJurnal = ViewBindings.findChildViewById(rootView, id);
      if (lblInsertJurnal == null) {
        break missingId;
      }

      id = R.id.lblJurnal;
      TextView lblJurnal = ViewBindings.findChildViewById(rootView, id);
      if (lblJurnal == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new PopupJurnalDocBinding((ConstraintLayout) rootView, insertJurnalTxt, jurnalTxt,
          layoutInsertObservatii, lblInsertJurnal, lblJurnal, scrollView);
    }
    // getResourceName gives the full name of the id, so the message names the layout entry instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
