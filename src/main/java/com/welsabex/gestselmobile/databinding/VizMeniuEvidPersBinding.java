/*
 * Binds the viz_meniu_evid_pers layout: three buttons, cmdIesiri, cmdIntrari and cmdVizDate,
 * inside a ConstraintLayout root that also carries the ID parentLayout. inflate creates the tree
 * and passes its root to bind. bind looks up the buttons in that order, throwing a
 * NullPointerException with the resource name of the first one missing. Otherwise it reuses the
 * root as parentLayout and constructs the instance.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class VizMeniuEvidPersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdIesiri;

  @NonNull
  public final Button cmdIntrari;

  @NonNull
  public final Button cmdVizDate;

  @NonNull
  public final ConstraintLayout parentLayout;

  private VizMeniuEvidPersBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdIesiri,
      @NonNull Button cmdIntrari, @NonNull Button cmdVizDate,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.cmdIesiri = cmdIesiri;
    this.cmdIntrari = cmdIntrari;
    this.cmdVizDate = cmdVizDate;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VizMeniuEvidPersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VizMeniuEvidPersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView runs afterwards only when attachToParent is true, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.viz_meniu_evid_pers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VizMeniuEvidPersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first failure. If cmdIesiri and cmdVizDate are both absent, the message
    // names cmdIesiri, and cmdIntrari and cmdVizDate are never searched for.
    missingId: {
      id = R.id.cmdIesiri;
      Button cmdIesiri = ViewBindings.findChildViewById(rootView, id);
      if (cmdIesiri == null) {
        break missingId;
      }

      id = R.id.cmdIntrari;
      Button cmdIntrari = ViewBindings.findChildViewById(rootView, id);
      if (cmdIntrari == null) {
        break missingId;
      }

      id = R.id.cmdVizDate;
      Button cmdVizDate = ViewBindings.findChildViewById(rootView, id);
      if (cmdVizDate == null) {
        break missingId;
      }

      // The root element itself has the parentLayout ID, so it is cast and reused rather than
      // looked up. parentLayout and getRoot therefore return the same object.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new VizMeniuEvidPersBinding((ConstraintLayout) rootView, cmdIesiri, cmdIntrari,
          cmdVizDate, parentLayout);
    }
    // id still holds the ID of the button whose lookup failed, so the message names that button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
