/*
 * Binds the popup_select_restante_client_incpl layout: three buttons, the row holding them, a
 * ConstraintLayout container, two labels, a list, a scroll view and the TextViews space and
 * space2. inflate builds the view tree and hands it to bind. bind looks up the eleven children in
 * a fixed order and throws on the first one missing. The private constructor runs only after every
 * lookup has succeeded, so all public fields stay non-null for the life of the binding, which
 * holds view references and no other state.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSelectRestanteClientIncplBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot(), which returns it typed as
   * ConstraintLayout, so callers can use its layout API without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdAchitareMultipla;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final ConstraintLayout containerSume;

  @NonNull
  public final TextView lblPlatitAcum;

  @NonNull
  public final TextView lblTotalRestantDePlatit;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final ScrollView scrollView;

  /**
   * space and space2 are bound as TextView. If the layout puts another view class under either id,
   * the assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final TextView space;

  @NonNull
  public final TextView space2;

  private PopupSelectRestanteClientIncplBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept,
      @NonNull Button cmdAchitareMultipla, @NonNull Button cmdRenunt,
      @NonNull ConstraintLayout containerSume, @NonNull TextView lblPlatitAcum,
      @NonNull TextView lblTotalRestantDePlatit, @NonNull ListView lstDate,
      @NonNull ScrollView scrollView, @NonNull TextView space, @NonNull TextView space2) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdAchitareMultipla = cmdAchitareMultipla;
    this.cmdRenunt = cmdRenunt;
    this.containerSume = containerSume;
    this.lblPlatitAcum = lblPlatitAcum;
    this.lblTotalRestantDePlatit = lblTotalRestantDePlatit;
    this.lstDate = lstDate;
    this.scrollView = scrollView;
    this.space = space;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached
   * until the caller adds it, for example as a dialog's content view.
   */
  @NonNull
  public static PopupSelectRestanteClientIncplBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectRestanteClientIncplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted here for layout params; attachment happens once, in the addView
    // call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_select_restante_client_incpl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectRestanteClientIncplBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress. When a null result breaks out of
    // the block, id still names that view, which is what the exception message reports.
    int id;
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

      id = R.id.cmdAchitareMultipla;
      Button cmdAchitareMultipla = ViewBindings.findChildViewById(rootView, id);
      if (cmdAchitareMultipla == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.containerSume;
      ConstraintLayout containerSume = ViewBindings.findChildViewById(rootView, id);
      if (containerSume == null) {
        break missingId;
      }

      id = R.id.lblPlatitAcum;
      TextView lblPlatitAcum = ViewBindings.findChildViewById(rootView, id);
      if (lblPlatitAcum == null) {
        break missingId;
      }

      id = R.id.lblTotalRestantDePlatit;
      TextView lblTotalRestantDePlatit = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalRestantDePlatit == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      TextView space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      // bind accepts any View, so this cast is where a root that is not a ConstraintLayout fails
      // with ClassCastException, after all eleven lookups have passed.
      return new PopupSelectRestanteClientIncplBinding((ConstraintLayout) rootView, buttonLayout,
          cmdAccept, cmdAchitareMultipla, cmdRenunt, containerSume, lblPlatitAcum,
          lblTotalRestantDePlatit, lstDate, scrollView, space, space2);
    }
    // getResourceName gives "package:type/entry", e.g.
    // "com.welsabex.gestselmobile:id/cmdRenunt", which becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
