/*
 * Holds typed views for the act_parten layout, rooted at a FrameLayout, with an add image button,
 * a load button, an image view and a list. Instances are created through inflate, which inflates
 * detached, attaches on request and calls bind. bind resolves the four children in the order
 * cmdAdaug, cmdLoadimg, imagebox, lstDate. It throws a NullPointerException naming the first one
 * not found, and nothing beyond these final references is kept.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ActPartenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cmdAdaug;

  /**
   * A plain Button, while cmdAdaug is an ImageButton; each field type must match the widget in the
   * layout, or bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final Button cmdLoadimg;

  @NonNull
  public final ImageView imagebox;

  @NonNull
  public final ListView lstDate;

  private ActPartenBinding(@NonNull FrameLayout rootView, @NonNull ImageButton cmdAdaug,
      @NonNull Button cmdLoadimg, @NonNull ImageView imagebox, @NonNull ListView lstDate) {
    this.rootView = rootView;
    this.cmdAdaug = cmdAdaug;
    this.cmdLoadimg = cmdLoadimg;
    this.imagebox = imagebox;
    this.lstDate = lstDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPartenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPartenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root; parent only provides layout params here.
    View root = inflater.inflate(R.layout.act_parten, parent, false);
    // Manual attach; a null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPartenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order sets which view is reported: for example, if imagebox and lstDate are both
    // absent, the message names imagebox.
    missingId: {
      id = R.id.cmdAdaug;
      ImageButton cmdAdaug = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaug == null) {
        break missingId;
      }

      id = R.id.cmdLoadimg;
      Button cmdLoadimg = ViewBindings.findChildViewById(rootView, id);
      if (cmdLoadimg == null) {
        break missingId;
      }

      id = R.id.imagebox;
      ImageView imagebox = ViewBindings.findChildViewById(rootView, id);
      if (imagebox == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found, so a wrong root
      // type throws ClassCastException even when every view exists.
      return new ActPartenBinding((FrameLayout) rootView, cmdAdaug, cmdLoadimg, imagebox, lstDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
