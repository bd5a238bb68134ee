/*
 * Binds the popup_impartire_serii_loturi layout, whose root is a ConstraintLayout, to typed final
 * fields for a ListView, a title TextView, two command buttons and two RelativeLayout containers.
 * inflate creates the layout and forwards the root to bind, which checks six required descendants
 * before building the object through the private constructor. A caller may also call bind on a
 * view it has already inflated.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupImpartireSeriiLoturiBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type rather than a plain View.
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
  public final RelativeLayout headerLayout;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final TextView titleLabel;

  private PopupImpartireSeriiLoturiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
      @NonNull RelativeLayout headerLayout, @NonNull ListView lstDate,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.headerLayout = headerLayout;
    this.lstDate = lstDate;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImpartireSeriiLoturiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImpartireSeriiLoturiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this overload lets the inflater see a parent for layout params; the single-argument
    // overload passes null, so its root gets no params from a parent and is not attached.
    View root = inflater.inflate(R.layout.popup_impartire_serii_loturi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImpartireSeriiLoturiBinding bind(@NonNull View rootView) {
    int id;
    // If lstDate is absent, the block breaks with id set to R.id.lstDate and the code after it
    // reports that resource; views already found by earlier lookups are discarded.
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

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout, even if all six children exist.
      return new PopupImpartireSeriiLoturiBinding((ConstraintLayout) rootView, buttonLayout,
          cmdAccept, cmdRenunt, headerLayout, lstDate, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
