/*
 * Binds the sconfig layout to typed fields: four buttons, a frame layout and one text input.
 * inflate builds the view tree and passes its root to bind. bind checks six ids in order and
 * builds the instance only when every view is found; otherwise it throws a NullPointerException
 * naming the first missing id. getRoot returns the ConstraintLayout root for use by the caller.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class SconfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdActivare;

  @NonNull
  public final Button cmdImplicite;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EditText txtConfig;

  /**
   * Private, so instances exist only through bind, with all six views present.
   */
  private SconfigBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdAccept,
      @NonNull Button cmdActivare, @NonNull Button cmdImplicite, @NonNull Button cmdRenunt,
      @NonNull FrameLayout frameLayout, @NonNull EditText txtConfig) {
    this.rootView = rootView;
    this.cmdAccept = cmdAccept;
    this.cmdActivare = cmdActivare;
    this.cmdImplicite = cmdImplicite;
    this.cmdRenunt = cmdRenunt;
    this.frameLayout = frameLayout;
    this.txtConfig = txtConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, so bind gets the right view;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.sconfig, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SconfigBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups go from cmdAccept to txtConfig; if both cmdRenunt and txtConfig were absent, only
    // cmdRenunt would be reported.
    missingId: {
      id = R.id.cmdAccept;
      // The target type is inferred from the assignment, so a view of another class under this id
      // throws ClassCastException rather than giving null.
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdActivare;
      Button cmdActivare = ViewBindings.findChildViewById(rootView, id);
      if (cmdActivare == null) {
        break missingId;
      }

      id = R.id.cmdImplicite;
      Button cmdImplicite = ViewBindings.findChildViewById(rootView, id);
      if (cmdImplicite == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.txtConfig;
      EditText txtConfig = ViewBindings.findChildViewById(rootView, id);
      if (txtConfig == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new SconfigBinding((ConstraintLayout) rootView, cmdAccept, cmdActivare, cmdImplicite,
          cmdRenunt, frameLayout, txtConfig);
    }
    // getResourceName turns the failed id into its full resource name, so the message shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
