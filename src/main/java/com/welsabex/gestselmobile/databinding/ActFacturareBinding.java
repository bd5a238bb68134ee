/*
 * Binds the act_facturare layout, whose root is a FrameLayout, to the cmdAdaug ImageButton and the
 * lstDate ListView found beneath it. Each inflate overload passes the freshly inflated root to
 * bind. bind returns a new instance only when both lookups succeed, and otherwise throws a
 * NullPointerException with the resource name of the view that was not found.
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

public final class ActFacturareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cmdAdaug;

  @NonNull
  public final ListView lstDate;

  private ActFacturareBinding(@NonNull FrameLayout rootView, @NonNull ImageButton cmdAdaug,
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
  public static ActFacturareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFacturareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, while the parent still
    // sets its LayoutParams; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.act_facturare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFacturareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and leaves id holding the lookup that failed, so if lstDate alone
    // is absent the message names lstDate.
    missingId: {
      id = R.id.cmdAdaug;
      ImageButton cmdAdaug = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaug == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      // The cast requires rootView to be the FrameLayout at the top of act_facturare.
      return new ActFacturareBinding((FrameLayout) rootView, cmdAdaug, lstDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
