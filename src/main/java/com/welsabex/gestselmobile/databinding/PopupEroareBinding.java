/*
 * Gives typed access to the popup_eroare layout: the title and message TextViews, a separator View
 * and the cmdOk button. inflate inflates the layout and hands it to bind. bind checks each of the
 * four IDs and throws, naming the first missing one, before it creates the binding.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupEroareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cmdOk;

  @NonNull
  public final TextView mesajEroare;

  @NonNull
  public final View separatorTitlu;

  @NonNull
  public final TextView titluEroare;

  /**
   * Private, so bind is the only place that builds an instance, and only once all four child views
   * exist.
   */
  private PopupEroareBinding(@NonNull LinearLayout rootView, @NonNull Button cmdOk,
      @NonNull TextView mesajEroare, @NonNull View separatorTitlu, @NonNull TextView titluEroare) {
    this.rootView = rootView;
    this.cmdOk = cmdOk;
    this.mesajEroare = mesajEroare;
    this.separatorTitlu = separatorTitlu;
    this.titluEroare = titluEroare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEroareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEroareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout's own LinearLayout, then adds it to parent
    // only when asked. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_eroare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEroareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before every lookup, so a break leaves the missing view's ID in id for the message
    // built below.
    missingId: {
      id = R.id.cmdOk;
      Button cmdOk = ViewBindings.findChildViewById(rootView, id);
      if (cmdOk == null) {
        break missingId;
      }

      id = R.id.mesajEroare;
      TextView mesajEroare = ViewBindings.findChildViewById(rootView, id);
      if (mesajEroare == null) {
        break missingId;
      }

      id = R.id.separatorTitlu;
      View separatorTitlu = ViewBindings.findChildViewById(rootView, id);
      if (separatorTitlu == null) {
        break missingId;
      }

      id = R.id.titluEroare;
      TextView titluEroare = ViewBindings.findChildViewById(rootView, id);
      if (titluEroare == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for any other root type.
      return new PopupEroareBinding((LinearLayout) rootView, cmdOk, mesajEroare, separatorTitlu,
          titluEroare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
