/*
 * Binds the views of the seluser_new layout to final fields: a Spinner, an EditText, a CheckBox, a
 * Button, an ImageButton, two ImageViews, four Guidelines and a nested ConstraintLayout. inflate
 * creates the layout without attaching it, adds it to parent only when asked, and then delegates
 * to bind. bind resolves the twelve children in alphabetical order of their ids and calls the
 * private constructor only after the last one is found. If any lookup fails, it throws
 * NullPointerException naming that id instead of returning a partial binding.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class SeluserNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkRemember;

  @NonNull
  public final Button cmdAccept;

  /**
   * cmdRenunt is an ImageButton here, while SeluserBinding declares it as a Button. ImageButton is
   * not a Button subclass, so code that handles both bindings can only treat it as a View.
   */
  @NonNull
  public final ImageButton cmdRenunt;

  /**
   * The four Guideline fields are bound like any other child, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline headerWavesEnd;

  @NonNull
  public final Guideline headerWavesStart;

  @NonNull
  public final ImageView imgLogin;

  @NonNull
  public final Guideline marginLeft;

  @NonNull
  public final Guideline marginRight;

  @NonNull
  public final Spinner spnUseri;

  @NonNull
  public final ImageView tranzition;

  @NonNull
  public final EditText txtParola;

  /**
   * wavesLogin is a ConstraintLayout nested under the root, not the root itself. Its own children
   * are not exposed as fields here.
   */
  @NonNull
  public final ConstraintLayout wavesLogin;

  private SeluserNewBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkRemember,
      @NonNull Button cmdAccept, @NonNull ImageButton cmdRenunt,
      @NonNull Guideline headerWavesEnd, @NonNull Guideline headerWavesStart,
      @NonNull ImageView imgLogin, @NonNull Guideline marginLeft, @NonNull Guideline marginRight,
      @NonNull Spinner spnUseri, @NonNull ImageView tranzition, @NonNull EditText txtParola,
      @NonNull ConstraintLayout wavesLogin) {
    this.rootView = rootView;
    this.chkRemember = chkRemember;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.headerWavesEnd = headerWavesEnd;
    this.headerWavesStart = headerWavesStart;
    this.imgLogin = imgLogin;
    this.marginLeft = marginLeft;
    this.marginRight = marginRight;
    this.spnUseri = spnUseri;
    this.tranzition = tranzition;
    this.txtParola = txtParola;
    this.wavesLogin = wavesLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeluserNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeluserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.seluser_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeluserNewBinding bind(@NonNull View rootView) {
    // For example, with tranzition missing, the first nine lookups succeed, id is left at
    // R.id.tranzition, and txtParola and wavesLogin are never searched.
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
      ImageButton cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.headerWavesEnd;
      Guideline headerWavesEnd = ViewBindings.findChildViewById(rootView, id);
      if (headerWavesEnd == null) {
        break missingId;
      }

      id = R.id.headerWavesStart;
      Guideline headerWavesStart = ViewBindings.findChildViewById(rootView, id);
      if (headerWavesStart == null) {
        break missingId;
      }

      id = R.id.imgLogin;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.marginLeft;
      Guideline marginLeft = ViewBindings.findChildViewById(rootView, id);
      if (marginLeft == null) {
        break missingId;
      }

      id = R.id.marginRight;
      Guideline marginRight = ViewBindings.findChildViewById(rootView, id);
      if (marginRight == null) {
        break missingId;
      }

      id = R.id.spnUseri;
      Spinner spnUseri = ViewBindings.findChildViewById(rootView, id);
      if (spnUseri == null) {
        break missingId;
      }

      id = R.id.tranzition;
      ImageView tranzition = ViewBindings.findChildViewById(rootView, id);
      if (tranzition == null) {
        break missingId;
      }

      id = R.id.txtParola;
      EditText txtParola = ViewBindings.findChildViewById(rootView, id);
      if (txtParola == null) {
        break missingId;
      }

      id = R.id.wavesLogin;
      // findChildViewById searches only below rootView, so this finds the nested ConstraintLayout
      // even though the root is one too; wavesLogin and rootView are different objects.
      ConstraintLayout wavesLogin = ViewBindings.findChildViewById(rootView, id);
      if (wavesLogin == null) {
        break missingId;
      }

      return new SeluserNewBinding((ConstraintLayout) rootView, chkRemember, cmdAccept, cmdRenunt,
          headerWavesEnd, headerWavesStart, imgLogin, marginLeft, marginRight, spnUseri, tranzition,
          txtParola, wavesLogin);
    }
    // This line is reached only through a break. The name comes from the resources of rootView, so
    // a missing view is reported in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
