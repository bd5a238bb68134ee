/*
 * Binds the activity_main layout to typed, non-null view references. The inflate overloads build
 * the view tree from R.layout.activity_main and hand its root to bind. bind looks up each required
 * child by ID and returns a holder of final fields. Callers use getRoot as the content view and
 * the public fields to reach individual widgets. A layout that lacks any expected ID, or whose
 * root is not a ConstraintLayout, fails at bind time instead of leaving a null field.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Only bind calls the private constructor, which assigns every field once, so an instance exists
 * only after all eight child views were found.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cmdConfigurari;

  @NonNull
  public final ImageButton cmdExit;

  @NonNull
  public final Button cmdOfflineRecoltare;

  @NonNull
  public final Button cmdSelUser;

  @NonNull
  public final ImageView imgFundal;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblVersiunea;

  @NonNull
  public final ProgressBar progressBar2;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cmdConfigurari, @NonNull ImageButton cmdExit,
      @NonNull Button cmdOfflineRecoltare, @NonNull Button cmdSelUser,
      @NonNull ImageView imgFundal, @NonNull TextView lblInfo, @NonNull TextView lblVersiunea,
      @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.cmdConfigurari = cmdConfigurari;
    this.cmdExit = cmdExit;
    this.cmdOfflineRecoltare = cmdOfflineRecoltare;
    this.cmdSelUser = cmdSelUser;
    this.imgFundal = imgFundal;
    this.lblInfo = lblInfo;
    this.lblVersiunea = lblVersiunea;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Because attachToRoot is false, the
    // inflater returns the layout's own root rather than the parent, and bind depends on that.
    // Attaching is done by hand below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out on the first null leaves
    // id naming the view that was missing. Lookups run in field order, so only the first absent
    // view is reported and later ones are never searched.
    missingId: {
      id = R.id.cmdConfigurari;
      ImageButton cmdConfigurari = ViewBindings.findChildViewById(rootView, id);
      if (cmdConfigurari == null) {
        break missingId;
      }

      id = R.id.cmdExit;
      ImageButton cmdExit = ViewBindings.findChildViewById(rootView, id);
      if (cmdExit == null) {
        break missingId;
      }

      id = R.id.cmdOfflineRecoltare;
      Button cmdOfflineRecoltare = ViewBindings.findChildViewById(rootView, id);
      if (cmdOfflineRecoltare == null) {
        break missingId;
      }

      id = R.id.cmdSelUser;
      Button cmdSelUser = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelUser == null) {
        break missingId;
      }

      id = R.id.imgFundal;
      ImageView imgFundal = ViewBindings.findChildViewById(rootView, id);
      if (imgFundal == null) {
        break missingId;
      }

      id = R.id.lblInfo;
      TextView lblInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo == null) {
        break missingId;
      }

      id = R.id.lblVersiunea;
      TextView lblVersiunea = ViewBindings.findChildViewById(rootView, id);
      if (lblVersiunea == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, cmdConfigurari, cmdExit,
          cmdOfflineRecoltare, cmdSelUser, imgFundal, lblInfo, lblVersiunea, progressBar2);
    }
    // Gives a name such as "com.welsabex.gestselmobile:id/cmdExit" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The statement label and this local share the name missingId legally, because Java keeps
    // labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
