/*
 * Holds typed references to the views of the act_intrare_persoane layout, so callers can reach its
 * buttons, labels, text fields and nested layouts without looking each one up by id. Callers
 * either use one of the inflate methods or call bind on an existing view. inflate builds the view
 * tree and passes it to bind, which finds every required child and throws a NullPointerException
 * naming the first one that is absent. Otherwise bind returns an instance whose fields are final
 * and never change. The root must be a LinearLayout, because bind casts it to one.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ActIntrarePersoaneBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; mainLinearLayout holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnScanCamera;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdSelectSectie;

  @NonNull
  public final ConstraintLayout fieldsConstraintLayout;

  @NonNull
  public final LinearLayout layoutAnNastere;

  @NonNull
  public final LinearLayout layoutCod;

  @NonNull
  public final LinearLayout layoutNumarCard;

  @NonNull
  public final LinearLayout layoutPersoana;

  @NonNull
  public final TextView lblAnNastere;

  @NonNull
  public final TextView lblCodCard;

  @NonNull
  public final TextView lblNumarCard;

  @NonNull
  public final TextView lblPersoana;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field is the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final EditText txtAnNastere;

  @NonNull
  public final EditText txtCodCard;

  @NonNull
  public final EditText txtNumarCard;

  @NonNull
  public final EditText txtPersoana;

  /**
   * Private, so an instance can only come from bind, after every view has been found and none is
   * null.
   */
  private ActIntrarePersoaneBinding(@NonNull LinearLayout rootView, @NonNull Button btnScanCamera,
      @NonNull LinearLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
      @NonNull Button cmdSelectSectie, @NonNull ConstraintLayout fieldsConstraintLayout,
      @NonNull LinearLayout layoutAnNastere, @NonNull LinearLayout layoutCod,
      @NonNull LinearLayout layoutNumarCard, @NonNull LinearLayout layoutPersoana,
      @NonNull TextView lblAnNastere, @NonNull TextView lblCodCard, @NonNull TextView lblNumarCard,
      @NonNull TextView lblPersoana, @NonNull LinearLayout mainLinearLayout,
      @NonNull ConstraintLayout parentLayout, @NonNull EditText txtAnNastere,
      @NonNull EditText txtCodCard, @NonNull EditText txtNumarCard, @NonNull EditText txtPersoana) {
    this.rootView = rootView;
    this.btnScanCamera = btnScanCamera;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.cmdSelectSectie = cmdSelectSectie;
    this.fieldsConstraintLayout = fieldsConstraintLayout;
    this.layoutAnNastere = layoutAnNastere;
    this.layoutCod = layoutCod;
    this.layoutNumarCard = layoutNumarCard;
    this.layoutPersoana = layoutPersoana;
    this.lblAnNastere = lblAnNastere;
    this.lblCodCard = lblCodCard;
    this.lblNumarCard = lblNumarCard;
    this.lblPersoana = lblPersoana;
    this.mainLinearLayout = mainLinearLayout;
    this.parentLayout = parentLayout;
    this.txtAnNastere = txtAnNastere;
    this.txtCodCard = txtCodCard;
    this.txtNumarCard = txtNumarCard;
    this.txtPersoana = txtPersoana;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIntrarePersoaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent, and the
    // caller must put getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIntrarePersoaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of parent;
    // parent still supplies layout params for that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_intrare_persoane, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children of rootView in a fixed order and stops at the first miss; it
   * works on any tree carrying these ids, not only one built by inflate.
   */
  @NonNull
  public static ActIntrarePersoaneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every path through this block either returns or breaks, so the code after it runs only when
    // some view was missing.
    missingId: {
      id = R.id.btnScanCamera;
      // The result is cast to the variable's type on assignment, so a view with this id but of
      // another class throws ClassCastException here rather than being reported as missing.
      Button btnScanCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCamera == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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

      id = R.id.cmdSelectSectie;
      Button cmdSelectSectie = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectSectie == null) {
        break missingId;
      }

      id = R.id.fieldsConstraintLayout;
      ConstraintLayout fieldsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.layoutAnNastere;
      LinearLayout layoutAnNastere = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnNastere == null) {
        break missingId;
      }

      id = R.id.layoutCod;
      LinearLayout layoutCod = ViewBindings.findChildViewById(rootView, id);
      if (layoutCod == null) {
        break missingId;
      }

      id = R.id.layoutNumarCard;
      LinearLayout layoutNumarCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumarCard == null) {
        break missingId;
      }

      id = R.id.layoutPersoana;
      LinearLayout layoutPersoana = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersoana == null) {
        break missingId;
      }

      id = R.id.lblAnNastere;
      TextView lblAnNastere = ViewBindings.findChildViewById(rootView, id);
      if (lblAnNastere == null) {
        break missingId;
      }

      id = R.id.lblCodCard;
      TextView lblCodCard = ViewBindings.findChildViewById(rootView, id);
      if (lblCodCard == null) {
        break missingId;
      }

      id = R.id.lblNumarCard;
      TextView lblNumarCard = ViewBindings.findChildViewById(rootView, id);
      if (lblNumarCard == null) {
        break missingId;
      }

      id = R.id.lblPersoana;
      TextView lblPersoana = ViewBindings.findChildViewById(rootView, id);
      if (lblPersoana == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView; a root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups.
      LinearLayout mainLinearLayout = (LinearLayout) rootView;

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.txtAnNastere;
      EditText txtAnNastere = ViewBindings.findChildViewById(rootView, id);
      if (txtAnNastere == null) {
        break missingId;
      }

      id = R.id.txtCodCard;
      EditText txtCodCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCodCard == null) {
        break missingId;
      }

      id = R.id.txtNumarCard;
      EditText txtNumarCard = ViewBindings.findChildViewById(rootView, id);
      if (txtNumarCard == null) {
        break missingId;
      }

      id = R.id.txtPersoana;
      EditText txtPersoana = ViewBindings.findChildViewById(rootView, id);
      if (txtPersoana == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and mainLinearLayout refer to the same object.
      return new ActIntrarePersoaneBinding((LinearLayout) rootView, btnScanCamera, buttonLayout,
          cmdAccept, cmdRenunt, cmdSelectSectie, fieldsConstraintLayout, layoutAnNastere, layoutCod,
          layoutNumarCard, layoutPersoana, lblAnNastere, lblCodCard, lblNumarCard, lblPersoana,
          mainLinearLayout, parentLayout, txtAnNastere, txtCodCard, txtNumarCard, txtPersoana);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // package:type/entry name; for example, a missing txtPersoana gives a name ending in
    // id/txtPersoana.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required view fails as soon as it is bound,
    // not later when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
