/*
 * Binds the client_nou layout, with a FrameLayout root, to typed fields for three LinearLayouts,
 * four buttons, an ImageView and two EditTexts. Both inflate overloads inflate the layout and pass
 * its root to bind, which also accepts a root inflated elsewhere. bind resolves all ten children
 * by id in a fixed order and builds the instance only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ClientNouBinding implements ViewBinding {
  /**
   * FrameLayout root, exposed through getRoot with its concrete type so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdFoto;

  @NonNull
  public final Button cmdLoadimg;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final LinearLayout fotoLayout;

  @NonNull
  public final ImageView imagebox;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final EditText txtCodCard;

  @NonNull
  public final EditText txtDenParten;

  private ClientNouBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull Button cmdAccept, @NonNull Button cmdFoto, @NonNull Button cmdLoadimg,
      @NonNull Button cmdRenunt, @NonNull LinearLayout fotoLayout, @NonNull ImageView imagebox,
      @NonNull LinearLayout mainLayout, @NonNull EditText txtCodCard,
      @NonNull EditText txtDenParten) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cmdAccept = cmdAccept;
    this.cmdFoto = cmdFoto;
    this.cmdLoadimg = cmdLoadimg;
    this.cmdRenunt = cmdRenunt;
    this.fotoLayout = fotoLayout;
    this.imagebox = imagebox;
    this.mainLayout = mainLayout;
    this.txtCodCard = txtCodCard;
    this.txtDenParten = txtDenParten;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientNouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientNouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root rather than the parent; the parent
    // only provides layout params, and addView below attaches when requested.
    View root = inflater.inflate(R.layout.client_nou, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientNouBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten right before every lookup, so after a break it still holds the id that
    // failed.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdFoto;
      Button cmdFoto = ViewBindings.findChildViewById(rootView, id);
      if (cmdFoto == null) {
        break missingId;
      }

      id = R.id.cmdLoadimg;
      Button cmdLoadimg = ViewBindings.findChildViewById(rootView, id);
      if (cmdLoadimg == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.fotoLayout;
      LinearLayout fotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fotoLayout == null) {
        break missingId;
      }

      id = R.id.imagebox;
      ImageView imagebox = ViewBindings.findChildViewById(rootView, id);
      if (imagebox == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Id and field names differ: R.id.txtCod_card fills txtCodCard, and a missing view here is
      // reported as txtCod_card.
      id = R.id.txtCod_card;
      EditText txtCodCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCodCard == null) {
        break missingId;
      }

      // Last check; reaching the return below means all ten views were found.
      id = R.id.txtDen_parten;
      EditText txtDenParten = ViewBindings.findChildViewById(rootView, id);
      if (txtDenParten == null) {
        break missingId;
      }

      // The cast ties this binding to a FrameLayout root; any other root class throws
      // ClassCastException.
      return new ClientNouBinding((FrameLayout) rootView, bottomLayout, cmdAccept, cmdFoto,
          cmdLoadimg, cmdRenunt, fotoLayout, imagebox, mainLayout, txtCodCard, txtDenParten);
    }
    // Resolves the failing id to its full resource name, so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
