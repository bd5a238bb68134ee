/*
 * Holds typed references to the views of the cod_validare layout so callers can reach them without
 * looking each one up again. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated tree straight to bind. bind looks
 * up thirteen required child views by id and builds an instance only if every one is found;
 * otherwise it throws, naming the first missing id. All references are final and set once in the
 * private constructor, so an instance always describes one inflated tree.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class CodValidareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts the given view to
   * ConstraintLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFundal2;

  @NonNull
  public final LinearLayout layoutDateContact;

  @NonNull
  public final TextView lblCodVerificare;

  @NonNull
  public final TextView lblInfoContact;

  /**
   * literaCod1 to literaCod4 are four separate EditText children, each found by its own id; none
   * is derived from another.
   */
  @NonNull
  public final EditText literaCod1;

  @NonNull
  public final EditText literaCod2;

  @NonNull
  public final EditText literaCod3;

  @NonNull
  public final EditText literaCod4;

  @NonNull
  public final LinearLayout litereCod;

  @NonNull
  public final TextView mailsTxt;

  @NonNull
  public final TextView telefoaneTxt;

  @NonNull
  public final FrameLayout tranzition;

  @NonNull
  public final Button validateButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CodValidareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFundal2,
      @NonNull LinearLayout layoutDateContact, @NonNull TextView lblCodVerificare,
      @NonNull TextView lblInfoContact, @NonNull EditText literaCod1, @NonNull EditText literaCod2,
      @NonNull EditText literaCod3, @NonNull EditText literaCod4, @NonNull LinearLayout litereCod,
      @NonNull TextView mailsTxt, @NonNull TextView telefoaneTxt, @NonNull FrameLayout tranzition,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.imgFundal2 = imgFundal2;
    this.layoutDateContact = layoutDateContact;
    this.lblCodVerificare = lblCodVerificare;
    this.lblInfoContact = lblInfoContact;
    this.literaCod1 = literaCod1;
    this.literaCod2 = literaCod2;
    this.literaCod3 = literaCod3;
    this.literaCod4 = literaCod4;
    this.litereCod = litereCod;
    this.mailsTxt = mailsTxt;
    this.telefoaneTxt = telefoaneTxt;
    this.tranzition = tranzition;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodValidareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodValidareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root
    // instead of the parent, which bind needs; attaching is done by hand below, while a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.cod_validare, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodValidareBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when the block is left early it names the view
    // that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, so reaching the end means all thirteen
    // views exist; because the order is fixed, if both literaCod2 and mailsTxt are absent only
    // literaCod2 is reported.
    missingId: {
      id = R.id.imgFundal2;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the declared type, so a view with the right id but another class throws ClassCastException
      // instead of the missing-view error.
      ImageView imgFundal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFundal2 == null) {
        break missingId;
      }

      id = R.id.layoutDateContact;
      LinearLayout layoutDateContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateContact == null) {
        break missingId;
      }

      id = R.id.lblCodVerificare;
      TextView lblCodVerificare = ViewBindings.findChildViewById(rootView, id);
      if (lblCodVerificare == null) {
        break missingId;
      }

      id = R.id.lblInfoContact;
      TextView lblInfoContact = ViewBindings.findChildViewById(rootView, id);
      if (lblInfoContact == null) {
        break missingId;
      }

      id = R.id.literaCod1;
      EditText literaCod1 = ViewBindings.findChildViewById(rootView, id);
      if (literaCod1 == null) {
        break missingId;
      }

      id = R.id.literaCod2;
      EditText literaCod2 = ViewBindings.findChildViewById(rootView, id);
      if (literaCod2 == null) {
        break missingId;
      }

      id = R.id.literaCod3;
      EditText literaCod3 = ViewBindings.findChildViewById(rootView, id);
      if (literaCod3 == null) {
        break missingId;
      }

      id = R.id.literaCod4;
      EditText literaCod4 = ViewBindings.findChildViewById(rootView, id);
      if (literaCod4 == null) {
        break missingId;
      }

      id = R.id.litere_cod;
      LinearLayout litereCod = ViewBindings.findChildViewById(rootView, id);
      if (litereCod == null) {
        break missingId;
      }

      id = R.id.mailsTxt;
      TextView mailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (mailsTxt == null) {
        break missingId;
      }

      id = R.id.telefoaneTxt;
      TextView telefoaneTxt = ViewBindings.findChildViewById(rootView, id);
      if (telefoaneTxt == null) {
        break missingId;
      }

      id = R.id.tranzition;
      FrameLayout tranzition = ViewBindings.findChildViewById(rootView, id);
      if (tranzition == null) {
        break missingId;
      }

      id = R.id.validate_button;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast must match the root class of the layout; all other arguments are known to be
      // non-null here.
      return new CodValidareBinding((ConstraintLayout) rootView, imgFundal2, layoutDateContact,
          lblCodVerificare, lblInfoContact, literaCod1, literaCod2, literaCod3, literaCod4,
          litereCod, mailsTxt, telefoaneTxt, tranzition, validateButton);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.welsabex.gestselmobile:id/literaCod3", which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
