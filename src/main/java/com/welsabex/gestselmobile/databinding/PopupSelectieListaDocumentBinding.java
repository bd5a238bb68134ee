/*
 * Binds the popup_selectie_lista_document layout, whose root is a LinearLayout holding a search
 * bar with a text field and a button, a free-text label and a result list. inflate builds the tree
 * and passes it to bind. bind finds six children in a fixed order, reuses the root as
 * parentLayoutPopup and only then constructs the binding. As a result, every public field refers
 * to a live view whenever an instance exists.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSelectieListaDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cmdCautCriteriu;

  /**
   * Despite its name, this field is bound as a RelativeLayout; the view under
   * R.id.constraintLayout must be of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final TextView freeTxt;

  /**
   * layoutSearchBar is bound as a ConstraintLayout, so changing its class in the layout requires
   * changing this field's type too.
   */
  @NonNull
  public final ConstraintLayout layoutSearchBar;

  @NonNull
  public final ListView lstRezCautare;

  @NonNull
  public final LinearLayout parentLayoutPopup;

  @NonNull
  public final EditText txtSearch;

  private PopupSelectieListaDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull Button cmdCautCriteriu, @NonNull RelativeLayout constraintLayout,
      @NonNull TextView freeTxt, @NonNull ConstraintLayout layoutSearchBar,
      @NonNull ListView lstRezCautare, @NonNull LinearLayout parentLayoutPopup,
      @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.cmdCautCriteriu = cmdCautCriteriu;
    this.constraintLayout = constraintLayout;
    this.freeTxt = freeTxt;
    this.layoutSearchBar = layoutSearchBar;
    this.lstRezCautare = lstRezCautare;
    this.parentLayoutPopup = parentLayoutPopup;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectieListaDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectieListaDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's own root; the root is attached to
    // parent only through the addView call below.
    View root = inflater.inflate(R.layout.popup_selectie_lista_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectieListaDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Order is cmdCautCriteriu, constraintLayout, freeTxt, layoutSearchBar, lstRezCautare, then
    // txtSearch. The first lookup returning null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.cmdCautCriteriu;
      Button cmdCautCriteriu = ViewBindings.findChildViewById(rootView, id);
      if (cmdCautCriteriu == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      RelativeLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.freeTxt;
      TextView freeTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeTxt == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      ConstraintLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.lstRezCautare;
      ListView lstRezCautare = ViewBindings.findChildViewById(rootView, id);
      if (lstRezCautare == null) {
        break missingId;
      }

      // The root is reused, not searched for, and id is left untouched. A root that is not a
      // LinearLayout throws ClassCastException here, before txtSearch is looked up.
      LinearLayout parentLayoutPopup = (LinearLayout) rootView;

      id = R.id.txtSearch;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new PopupSelectieListaDocumentBinding((LinearLayout) rootView, cmdCautCriteriu,
          constraintLayout, freeTxt, layoutSearchBar, lstRezCautare, parentLayoutPopup, txtSearch);
    }
    // For example, a layout without txtSearch yields "com.welsabex.gestselmobile:id/txtSearch",
    // which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
