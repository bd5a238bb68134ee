/*
 * Binds the row_cantitate_gestiune_spargere layout, whose root is a ConstraintLayout, to seven
 * typed child views. inflate builds the tree and calls bind. bind looks each child up by id in a
 * fixed order and either builds the binding or throws, naming the first child that is absent. The
 * three Button fields are plain view references; no listeners are set here.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowCantitateGestiuneSpargereBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  /**
   * cantitateGest, cmdMinus and cmdPlus are typed as Button. Their ids must resolve to Button
   * views, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final Button cantitateGest;

  @NonNull
  public final Button cmdMinus;

  @NonNull
  public final Button cmdPlus;

  @NonNull
  public final TextView denumireGestiune;

  @NonNull
  public final TextView detaliiGestiune;

  /**
   * Found by id as a child, so it is distinct from the root even though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Private, so only bind creates instances, each time with every field already checked non-null.
   */
  private RowCantitateGestiuneSpargereBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull Button cantitateGest,
      @NonNull Button cmdMinus, @NonNull Button cmdPlus, @NonNull TextView denumireGestiune,
      @NonNull TextView detaliiGestiune, @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cantitateGest = cantitateGest;
    this.cmdMinus = cmdMinus;
    this.cmdPlus = cmdPlus;
    this.denumireGestiune = denumireGestiune;
    this.detaliiGestiune = detaliiGestiune;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static RowCantitateGestiuneSpargereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. The root is added to it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static RowCantitateGestiuneSpargereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cantitate_gestiune_spargere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If cmdMinus is found but cmdPlus is not, id is R.id.cmdPlus at the break and the message names
   * it; denumireGestiune and the rest are never looked up.
   */
  @NonNull
  public static RowCantitateGestiuneSpargereBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cantitateGest;
      Button cantitateGest = ViewBindings.findChildViewById(rootView, id);
      if (cantitateGest == null) {
        break missingId;
      }

      id = R.id.cmdMinus;
      Button cmdMinus = ViewBindings.findChildViewById(rootView, id);
      if (cmdMinus == null) {
        break missingId;
      }

      id = R.id.cmdPlus;
      Button cmdPlus = ViewBindings.findChildViewById(rootView, id);
      if (cmdPlus == null) {
        break missingId;
      }

      id = R.id.denumireGestiune;
      TextView denumireGestiune = ViewBindings.findChildViewById(rootView, id);
      if (denumireGestiune == null) {
        break missingId;
      }

      id = R.id.detaliiGestiune;
      TextView detaliiGestiune = ViewBindings.findChildViewById(rootView, id);
      if (detaliiGestiune == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root of another type throws
      // ClassCastException here rather than an error about a missing child.
      return new RowCantitateGestiuneSpargereBinding((ConstraintLayout) rootView, buttonsLayout,
          cantitateGest, cmdMinus, cmdPlus, denumireGestiune, detaliiGestiune, mainLayout);
    }
    // Only a break reaches this point, so id always names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
