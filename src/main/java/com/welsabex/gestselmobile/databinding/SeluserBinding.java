/*
 * Exposes the views of the seluser layout as final fields: a Spinner, an EditText, a CheckBox, two
 * Buttons and two TextViews under a ConstraintLayout root. inflate creates the layout detached and
 * optionally adds it to a parent, then bind finds each child by id in declaration order. bind
 * returns an instance only when all seven children are present; otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class SeluserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkRemember;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final TextView lblUseri;

  /**
   * line is typed as TextView, so the view under R.id.line must be a TextView or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final Spinner spnUseri;

  @NonNull
  public final EditText txtParola;

  private SeluserBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkRemember,
      @NonNull Button cmdAccept, @NonNull Button cmdRenunt, @NonNull TextView lblUseri,
      @NonNull TextView line, @NonNull Spinner spnUseri, @NonNull EditText txtParola) {
    this.rootView = rootView;
    this.chkRemember = chkRemember;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.lblUseri = lblUseri;
    this.line = line;
    this.spnUseri = spnUseri;
    this.txtParola = txtParola;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeluserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeluserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout parameters from it
    // without attaching; attachToParent then decides whether addView is called.
    View root = inflater.inflate(R.layout.seluser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeluserBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error after the block reports the one that failed.
    // For example, if spnUseri is absent, id still equals R.id.spnUseri when the block exits, and
    // txtParola is never searched.
    int id;
    missingId: {
      id = R.id.chkRemember;
      CheckBox chkRemember = ViewBindings.findChildViewById(rootView, id);
      if (chkRemember == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.lblUseri;
      TextView lblUseri = ViewBindings.findChildViewById(rootView, id);
      if (lblUseri == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.spnUseri;
      Spinner spnUseri = ViewBindings.findChildViewById(rootView, id);
      if (spnUseri == null) {
        break missingId;
      }

      id = R.id.txtParola;
      EditText txtParola = ViewBindings.findChildViewById(rootView, id);
      if (txtParola == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all seven lookups succeed.
      return new SeluserBinding((ConstraintLayout) rootView, chkRemember, cmdAccept, cmdRenunt,
          lblUseri, line, spnUseri, txtParola);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
