/*
 * Holds typed references to the views of the popup_istoric_produse_document layout so callers can
 * reach them without looking each one up. Callers get an instance from one of the inflate methods,
 * which build the view tree and hand its root to bind, or they call bind on a tree that is already
 * inflated. bind looks up all eight required child ids in a fixed order. It either returns a
 * binding whose public fields point at those views, or throws NullPointerException naming the
 * first id it could not find. Once built, the fields are final, so a binding always refers to one
 * view tree.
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

public final class PopupIstoricProduseDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdOk;

  @NonNull
  public final Button cmdSelectAll;

  @NonNull
  public final Button cmdSelectNone;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleText;

  private PopupIstoricProduseDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdOk, @NonNull Button cmdSelectAll,
      @NonNull Button cmdSelectNone, @NonNull RelativeLayout headerLayout,
      @NonNull ListView lstDate, @NonNull TextView titleLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdOk = cmdOk;
    this.cmdSelectAll = cmdSelectAll;
    this.cmdSelectNone = cmdSelectNone;
    this.headerLayout = headerLayout;
    this.lstDate = lstDate;
    this.titleLabel = titleLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIstoricProduseDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stands alone and the caller must place it
    // in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIstoricProduseDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater, because with attachToRoot true it returns the
    // parent rather than the layout's root, and bind needs the root. The parent is still passed so
    // the root gets layout params from it.
    View root = inflater.inflate(R.layout.popup_istoric_produse_document, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIstoricProduseDocumentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdOk;
      Button cmdOk = ViewBindings.findChildViewById(rootView, id);
      if (cmdOk == null) {
        break missingId;
      }

      id = R.id.cmdSelectAll;
      Button cmdSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectAll == null) {
        break missingId;
      }

      id = R.id.cmdSelectNone;
      Button cmdSelectNone = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectNone == null) {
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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a view of another type passed to
      // bind throws ClassCastException here instead.
      return new PopupIstoricProduseDocumentBinding((ConstraintLayout) rootView, buttonLayout,
          cmdOk, cmdSelectAll, cmdSelectNone, headerLayout, lstDate, titleLabel, titleText);
    }
    // id still holds the value set just before the failed lookup. For example, if cmdOk and
    // lstDate are both absent, the break happens at cmdOk, so only cmdOk's resource name reaches
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
