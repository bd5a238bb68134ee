/*
 * Binds the act_nomencla layout: a FrameLayout root with an ImageButton, cmdAdaug, and a ListView,
 * lstDate. inflate creates the views unattached, adds them to parent if asked, and passes the root
 * to bind. bind looks up cmdAdaug and then lstDate, and throws a NullPointerException naming the
 * first one missing.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ActNomenclaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cmdAdaug;

  @NonNull
  public final ListView lstDate;

  /**
   * Private; bind is the only code that creates an instance, and it does so only when both views
   * exist.
   */
  private ActNomenclaBinding(@NonNull FrameLayout rootView, @NonNull ImageButton cmdAdaug,
      @NonNull ListView lstDate) {
    this.rootView = rootView;
    this.cmdAdaug = cmdAdaug;
    this.lstDate = lstDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNomenclaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNomenclaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_nomencla, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNomenclaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cmdAdaug;
      ImageButton cmdAdaug = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaug == null) {
        break missingId;
      }

      // Checked only after cmdAdaug was found, so a layout that lacks both views reports cmdAdaug.
      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new ActNomenclaBinding((FrameLayout) rootView, cmdAdaug, lstDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
