/*
 * Gives typed access to the views of the popup_date_memo_imobiliare layout: two check boxes, the
 * cmdAccept and cmdRenunt buttons, five label/EditText pairs and the LinearLayouts that contain
 * them. Callers either inflate the layout through one of the inflate overloads or pass an existing
 * view to bind. Both paths end in bind, which looks up every child ID and builds the object only
 * when all eighteen are present. Otherwise it throws, naming the first ID it could not find. Every
 * view field is final and set once, so an instance always points at one fixed view tree.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupDateMemoImobiliareBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * view of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks each public view for null before construction. Each is assigned only in the
   * constructor, so a caller can use any of them without a null check.
   */
  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final CheckBox chkTipImoComercial;

  @NonNull
  public final CheckBox chkTipImoRezidential;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final LinearLayout dateComercial;

  @NonNull
  public final LinearLayout dateRezidential;

  @NonNull
  public final TextView lblApartament;

  @NonNull
  public final TextView lblBloc;

  @NonNull
  public final TextView lblEtaj;

  @NonNull
  public final TextView lblLocatie;

  @NonNull
  public final TextView lblScara;

  @NonNull
  public final LinearLayout textBoxesLayout;

  @NonNull
  public final EditText txtApartament;

  @NonNull
  public final EditText txtBloc;

  @NonNull
  public final EditText txtEtaj;

  @NonNull
  public final EditText txtLocatie;

  @NonNull
  public final EditText txtScara;

  /**
   * Private, so bind is the only way to create an instance. It receives the root plus all eighteen
   * child views already resolved.
   */
  private PopupDateMemoImobiliareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull CheckBox chkTipImoComercial,
      @NonNull CheckBox chkTipImoRezidential, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
      @NonNull LinearLayout dateComercial, @NonNull LinearLayout dateRezidential,
      @NonNull TextView lblApartament, @NonNull TextView lblBloc, @NonNull TextView lblEtaj,
      @NonNull TextView lblLocatie, @NonNull TextView lblScara,
      @NonNull LinearLayout textBoxesLayout, @NonNull EditText txtApartament,
      @NonNull EditText txtBloc, @NonNull EditText txtEtaj, @NonNull EditText txtLocatie,
      @NonNull EditText txtScara) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.chkTipImoComercial = chkTipImoComercial;
    this.chkTipImoRezidential = chkTipImoRezidential;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.dateComercial = dateComercial;
    this.dateRezidential = dateRezidential;
    this.lblApartament = lblApartament;
    this.lblBloc = lblBloc;
    this.lblEtaj = lblEtaj;
    this.lblLocatie = lblLocatie;
    this.lblScara = lblScara;
    this.textBoxesLayout = textBoxesLayout;
    this.txtApartament = txtApartament;
    this.txtBloc = txtBloc;
    this.txtEtaj = txtEtaj;
    this.txtLocatie = txtLocatie;
    this.txtScara = txtScara;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDateMemoImobiliareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and nothing is
    // attached. The caller must place getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDateMemoImobiliareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent. The parent, when given, still supplies the root's layout params. Attaching is then
    // done by hand, so attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.popup_date_memo_imobiliare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDateMemoImobiliareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID in id before searching. A break therefore leaves id holding the
    // first missing view. When several are missing, this check order decides which one is
    // reported.
    missingId: {
      id = R.id.WrapperLayout;
      // findChildViewById is generic, so the assignment casts the found view. A view with this ID
      // but a different class throws ClassCastException instead of breaking out.
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.chkTipImoComercial;
      CheckBox chkTipImoComercial = ViewBindings.findChildViewById(rootView, id);
      if (chkTipImoComercial == null) {
        break missingId;
      }

      id = R.id.chkTipImoRezidential;
      CheckBox chkTipImoRezidential = ViewBindings.findChildViewById(rootView, id);
      if (chkTipImoRezidential == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.dateComercial;
      LinearLayout dateComercial = ViewBindings.findChildViewById(rootView, id);
      if (dateComercial == null) {
        break missingId;
      }

      id = R.id.dateRezidential;
      LinearLayout dateRezidential = ViewBindings.findChildViewById(rootView, id);
      if (dateRezidential == null) {
        break missingId;
      }

      id = R.id.lblApartament;
      TextView lblApartament = ViewBindings.findChildViewById(rootView, id);
      if (lblApartament == null) {
        break missingId;
      }

      id = R.id.lblBloc;
      TextView lblBloc = ViewBindings.findChildViewById(rootView, id);
      if (lblBloc == null) {
        break missingId;
      }

      id = R.id.lblEtaj;
      TextView lblEtaj = ViewBindings.findChildViewById(rootView, id);
      if (lblEtaj == null) {
        break missingId;
      }

      id = R.id.lblLocatie;
      TextView lblLocatie = ViewBindings.findChildViewById(rootView, id);
      if (lblLocatie == null) {
        break missingId;
      }

      id = R.id.lblScara;
      TextView lblScara = ViewBindings.findChildViewById(rootView, id);
      if (lblScara == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      id = R.id.txtApartament;
      EditText txtApartament = ViewBindings.findChildViewById(rootView, id);
      if (txtApartament == null) {
        break missingId;
      }

      id = R.id.txtBloc;
      EditText txtBloc = ViewBindings.findChildViewById(rootView, id);
      if (txtBloc == null) {
        break missingId;
      }

      id = R.id.txtEtaj;
      EditText txtEtaj = ViewBindings.findChildViewById(rootView, id);
      if (txtEtaj == null) {
        break missingId;
      }

      id = R.id.txtLocatie;
      EditText txtLocatie = ViewBindings.findChildViewById(rootView, id);
      if (txtLocatie == null) {
        break missingId;
      }

      id = R.id.txtScara;
      EditText txtScara = ViewBindings.findChildViewById(rootView, id);
      if (txtScara == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root is cast here rather than looked
      // up, because the root view itself is the binding's root.
      return new PopupDateMemoImobiliareBinding((LinearLayout) rootView, WrapperLayout,
          chkTipImoComercial, chkTipImoRezidential, cmdAccept, cmdRenunt, dateComercial,
          dateRezidential, lblApartament, lblBloc, lblEtaj, lblLocatie, lblScara, textBoxesLayout,
          txtApartament, txtBloc, txtEtaj, txtLocatie, txtScara);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a layout without
    // txtScara yields a message ending in ":id/txtScara".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
