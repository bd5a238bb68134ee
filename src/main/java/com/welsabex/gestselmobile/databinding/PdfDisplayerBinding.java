/*
 * Binds the pdf_displayer layout, turning its ConstraintLayout root and seven child views into
 * public final fields reachable through one object. The children are a RelativeLayout, four
 * Buttons, an ImageView and a TextView. Both inflate overloads produce the view tree and route it
 * through bind, the single place where ids are resolved and checked. Instances do not change after
 * construction, and getRoot returns the root that contains every bound view.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PdfDisplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdSemnez;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lblPagini;

  @NonNull
  public final Button next;

  @NonNull
  public final Button previous;

  /**
   * The constructor is private, so each instance comes from bind, which has already checked that
   * no argument is null.
   */
  private PdfDisplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdRenunt, @NonNull Button cmdSemnez,
      @NonNull ImageView image, @NonNull TextView lblPagini, @NonNull Button next,
      @NonNull Button previous) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdRenunt = cmdRenunt;
    this.cmdSemnez = cmdSemnez;
    this.image = image;
    this.lblPagini = lblPagini;
    this.next = next;
    this.previous = previous;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfDisplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfDisplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root instead of parent; the
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.pdf_displayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfDisplayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If cmdRenunt and image are both absent, only cmdRenunt is
      // reported, because the break leaves before image is tried.
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdSemnez;
      Button cmdSemnez = ViewBindings.findChildViewById(rootView, id);
      if (cmdSemnez == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lblPagini;
      TextView lblPagini = ViewBindings.findChildViewById(rootView, id);
      if (lblPagini == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root of any class other than ConstraintLayout ends
      // in ClassCastException, not the missing-id message.
      return new PdfDisplayerBinding((ConstraintLayout) rootView, buttonLayout, cmdRenunt,
          cmdSemnez, image, lblPagini, next, previous);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
