/*
 * Wraps the act_cazari_rezervari layout, exposing its add button and list view as typed fields
 * beside the FrameLayout root. inflate creates the tree and hands the root to bind. bind finds
 * each child by id in a fixed order and throws on the first one absent, so an instance only exists
 * with every view present.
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

public final class ActCazariRezervariBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cmdAdaug;

  @NonNull
  public final ListView lstDate;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check.
   */
  private ActCazariRezervariBinding(@NonNull FrameLayout rootView, @NonNull ImageButton cmdAdaug,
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
  public static ActCazariRezervariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCazariRezervariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but not attached, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_cazari_rezervari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCazariRezervariBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with its id left in `id`.
    int id;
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

      return new ActCazariRezervariBinding((FrameLayout) rootView, cmdAdaug, lstDate);
    }
    // The name is taken from whichever id the failed lookup left in id, for example R.id.lstDate
    // when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
