/*
 * Binds the views of the insert_numar_popup layout, which has two buttons, a text field and
 * several labels, to typed fields. inflate creates the tree and passes its root to bind. bind
 * finds each of eight child views by ID, in a fixed order, and builds the binding only when all
 * are present. A missing ID ends the lookup at once and is reported by name in a
 * NullPointerException.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class InsertNumarPopupBinding implements ViewBinding {
  /**
   * Same view as the one given to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final LinearLayout containerValoare;

  @NonNull
  public final TextView lblNumar;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView titluLinie;

  @NonNull
  public final EditText txtValoare;

  /**
   * Reachable only through bind, which has already resolved every view passed in.
   */
  private InsertNumarPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
      @NonNull LinearLayout containerValoare, @NonNull TextView lblNumar, @NonNull TextView space,
      @NonNull TextView titluLinie, @NonNull EditText txtValoare) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.containerValoare = containerValoare;
    this.lblNumar = lblNumar;
    this.space = space;
    this.titluLinie = titluLinie;
    this.txtValoare = txtValoare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsertNumarPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from its XML attributes until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsertNumarPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that the returned view is the layout's root, which is what bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.insert_numar_popup, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertNumarPopupBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Lookups stop at the first missing ID; with both cmdAccept and txtValoare absent, for
    // example, the error names cmdAccept because it is checked first.
    missingId: {
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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

      id = R.id.containerValoare;
      LinearLayout containerValoare = ViewBindings.findChildViewById(rootView, id);
      if (containerValoare == null) {
        break missingId;
      }

      id = R.id.lblNumar;
      TextView lblNumar = ViewBindings.findChildViewById(rootView, id);
      if (lblNumar == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.titluLinie;
      TextView titluLinie = ViewBindings.findChildViewById(rootView, id);
      if (titluLinie == null) {
        break missingId;
      }

      id = R.id.txtValoare;
      EditText txtValoare = ViewBindings.findChildViewById(rootView, id);
      if (txtValoare == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another type fails with a
      // ClassCastException.
      return new InsertNumarPopupBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept,
          cmdRenunt, containerValoare, lblNumar, space, titluLinie, txtValoare);
    }
    // Resolves the ID to a name of the form package:id/name, for example ending in id/txtValoare,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
