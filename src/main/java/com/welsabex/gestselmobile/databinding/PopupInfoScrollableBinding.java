/*
 * Binds the popup_info_scrollable layout, a RelativeLayout root with one required TextView named
 * textmsg, so callers reach that text view without a lookup of their own; inflate creates the
 * layout and bind checks that textmsg is present.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupInfoScrollableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textmsg;

  private PopupInfoScrollableBinding(@NonNull RelativeLayout rootView, @NonNull TextView textmsg) {
    this.rootView = rootView;
    this.textmsg = textmsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInfoScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInfoScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_info_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInfoScrollableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup the block has one exit: a missing textmsg leaves id at R.id.textmsg for
      // the exception below.
      id = R.id.textmsg;
      TextView textmsg = ViewBindings.findChildViewById(rootView, id);
      if (textmsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new PopupInfoScrollableBinding((RelativeLayout) rootView, textmsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
