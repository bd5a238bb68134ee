/*
 * Gives typed access to the views of the act_iesire_persoane layout, whose root is a LinearLayout.
 * inflate produces that root and passes it to bind. bind resolves nineteen views by id below the
 * root and takes the twentieth, mainLinearLayout, from the root itself. If any lookup fails, bind
 * stops at the first missing id and throws a NullPointerException with its resource name.
 * Otherwise it builds the instance through the private constructor, and getRoot and
 * mainLinearLayout both return the root.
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

public final class ActIesirePersoaneBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; returned unchanged by getRoot.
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
   * Always the same object as rootView, because bind fills both from the root; changes made
   * through either field affect one view.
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
   * Private, so bind is the only way in, and it passes a non-null value for every parameter.
   */
  private ActIesirePersoaneBinding(@NonNull LinearLayout rootView, @NonNull Button btnScanCamera,
      @NonNull LinearLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
      @NonNull Button cmdSelectSectie, @NonNull ConstraintLayout fieldsConstraintLayout,
      @NonNull LinearLayout layoutAnNastere, @NonNull LinearLayout layoutCod,
      @NonNull LinearLayout layoutNumarCard, @NonNull LinearLayout layoutPersoana,
      @NonNull TextView lblAnNastere, @NonNull TextView lblCodCard, @NonNull TextView lblNumarCard,
      @NonNull TextView lblPersoana, @NonNull LinearLayout mainLinearLayout,
      @NonNull ConstraintLayout parentLayout, @NonNull EditText txtAnNastere,
      @NonNull EditText txtCodCard, @NonNull EditText txtNumarCard,
      @NonNull EditText txtPersoana) {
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
  public static ActIesirePersoaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIesirePersoaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root that bind needs, while a non-null
    // parent still decides which LayoutParams the root gets.
    View root = inflater.inflate(R.layout.act_iesire_persoane, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIesirePersoaneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so after a break id names the view that was
    // missing. Only the first miss is reported. Example: if btnScanCamera and txtPersoana were
    // both missing, the message would name btnScanCamera, which is looked up first.
    missingId: {
      id = R.id.btnScanCamera;
      // findChildViewById returns null when no view below rootView has this id; a found view of
      // another class fails the assignment with a ClassCastException.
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

      // findChildViewById searches only below rootView, so the id carried by the root itself would
      // never be found; the field is filled by casting rootView instead, which means this step
      // cannot fail and never changes id.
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

      // Reached only after all nineteen searches succeed; rootView is cast twice, once for the
      // root and once for mainLinearLayout, both to LinearLayout.
      return new ActIesirePersoaneBinding((LinearLayout) rootView, btnScanCamera, buttonLayout,
          cmdAccept, cmdRenunt, cmdSelectSectie, fieldsConstraintLayout, layoutAnNastere, layoutCod,
          layoutNumarCard, layoutPersoana, lblAnNastere, lblCodCard, lblNumarCard, lblPersoana,
          mainLinearLayout, parentLayout, txtAnNastere, txtCodCard, txtNumarCard, txtPersoana);
    }
    // The message holds the full resource name in the form package:id/name, for example
    // com.welsabex.gestselmobile:id/txtCodCard.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the id of the failed lookup, never one of the
    // views already found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
