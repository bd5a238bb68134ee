/*
 * Holds typed references to the views of the popup_adaug_recipient layout, so callers can reach
 * its edit fields, buttons and list without repeated id lookups. A caller either inflates the
 * layout through one of the two inflate methods, which both end in bind, or calls bind directly on
 * a root that is already inflated. bind resolves every required child id in a fixed order and only
 * then builds the instance, so a binding that gets constructed never holds a null field. All
 * fields are final and set once in the private constructor, and getRoot returns the LinearLayout
 * the lookups ran against.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupAdaugRecipientBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised name follows the layout id exactly, since bind fills it from
   * R.id.WrapperLayout.
   */
  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final ImageButton btnDeleteCodRecipientPopup;

  @NonNull
  public final ImageButton btnScanCameraPopup;

  /**
   * Typed as plain View, so callers get only the View methods for the two delimiters.
   */
  @NonNull
  public final View delimiterPopup1;

  @NonNull
  public final View delimiterPopup2;

  @NonNull
  public final LinearLayout layoutCodRecipient;

  @NonNull
  public final TextView lblCalificativ;

  @NonNull
  public final TextView lblCodRecipient;

  @NonNull
  public final TextView lblGreutate;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final ListView lstCalificative;

  @NonNull
  public final LinearLayout textBoxesLayout;

  @NonNull
  public final EditText txtCodCalificativ;

  @NonNull
  public final EditText txtCodRecipient;

  @NonNull
  public final EditText txtGreutateRecipient;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null.
   */
  private PopupAdaugRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull ImageButton btnDeleteCodRecipientPopup,
      @NonNull ImageButton btnScanCameraPopup, @NonNull View delimiterPopup1,
      @NonNull View delimiterPopup2, @NonNull LinearLayout layoutCodRecipient,
      @NonNull TextView lblCalificativ, @NonNull TextView lblCodRecipient,
      @NonNull TextView lblGreutate, @NonNull LinearLayout listHeader,
      @NonNull ListView lstCalificative, @NonNull LinearLayout textBoxesLayout,
      @NonNull EditText txtCodCalificativ, @NonNull EditText txtCodRecipient,
      @NonNull EditText txtGreutateRecipient) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.btnDeleteCodRecipientPopup = btnDeleteCodRecipientPopup;
    this.btnScanCameraPopup = btnScanCameraPopup;
    this.delimiterPopup1 = delimiterPopup1;
    this.delimiterPopup2 = delimiterPopup2;
    this.layoutCodRecipient = layoutCodRecipient;
    this.lblCalificativ = lblCalificativ;
    this.lblCodRecipient = lblCodRecipient;
    this.lblGreutate = lblGreutate;
    this.listHeader = listHeader;
    this.lstCalificative = lstCalificative;
    this.textBoxesLayout = textBoxesLayout;
    this.txtCodCalificativ = txtCodCalificativ;
    this.txtCodRecipient = txtCodRecipient;
    this.txtGreutateRecipient = txtGreutateRecipient;
  }

  /**
   * Returns the same view object that was handed to bind, whether it came from inflate or from the
   * caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the inflater has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static PopupAdaugRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdaugRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always left to the next step, so that bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.popup_adaug_recipient, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdaugRecipientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so on any break it still holds the id that failed. For
    // example, if txtCodRecipient is absent, the block exits there and txtGreutateRecipient is
    // never searched.
    missingId: {
      id = R.id.WrapperLayout;
      // A null result means the view passed to bind has no child with this id.
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.btnDeleteCodRecipientPopup;
      ImageButton btnDeleteCodRecipientPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCodRecipientPopup == null) {
        break missingId;
      }

      id = R.id.btnScanCameraPopup;
      ImageButton btnScanCameraPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCameraPopup == null) {
        break missingId;
      }

      id = R.id.delimiterPopup1;
      View delimiterPopup1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiterPopup1 == null) {
        break missingId;
      }

      id = R.id.delimiterPopup2;
      View delimiterPopup2 = ViewBindings.findChildViewById(rootView, id);
      if (delimiterPopup2 == null) {
        break missingId;
      }

      id = R.id.layoutCodRecipient;
      LinearLayout layoutCodRecipient = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodRecipient == null) {
        break missingId;
      }

      id = R.id.lblCalificativ;
      TextView lblCalificativ = ViewBindings.findChildViewById(rootView, id);
      if (lblCalificativ == null) {
        break missingId;
      }

      id = R.id.lblCodRecipient;
      TextView lblCodRecipient = ViewBindings.findChildViewById(rootView, id);
      if (lblCodRecipient == null) {
        break missingId;
      }

      id = R.id.lblGreutate;
      TextView lblGreutate = ViewBindings.findChildViewById(rootView, id);
      if (lblGreutate == null) {
        break missingId;
      }

      id = R.id.listHeader;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.lstCalificative;
      ListView lstCalificative = ViewBindings.findChildViewById(rootView, id);
      if (lstCalificative == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      id = R.id.txtCodCalificativ;
      EditText txtCodCalificativ = ViewBindings.findChildViewById(rootView, id);
      if (txtCodCalificativ == null) {
        break missingId;
      }

      id = R.id.txtCodRecipient;
      EditText txtCodRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtCodRecipient == null) {
        break missingId;
      }

      id = R.id.txtGreutateRecipient;
      EditText txtGreutateRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtGreutateRecipient == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast throws ClassCastException if
      // the view given to bind is not a LinearLayout, and that check comes after the child checks.
      return new PopupAdaugRecipientBinding((LinearLayout) rootView, WrapperLayout,
          btnDeleteCodRecipientPopup, btnScanCameraPopup, delimiterPopup1, delimiterPopup2,
          layoutCodRecipient, lblCalificativ, lblCodRecipient, lblGreutate, listHeader,
          lstCalificative, textBoxesLayout, txtCodCalificativ, txtCodRecipient, txtGreutateRecipient);
    }
    // Turns the numeric id into its package:type/entry resource name for the message, for example
    // one ending in id/lblGreutate when that label is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a mismatch between the layout and this class when bind runs, rather than leaving a
    // null for callers to dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
