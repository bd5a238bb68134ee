/*
 * Gives typed access to the views of the colect_date layout, whose root is a LinearLayout. inflate
 * turns the layout resource into a view tree and passes its root to bind; bind can also be called
 * on a tree inflated elsewhere. bind resolves twenty-four child views by id in a fixed order,
 * takes the root itself as mainLinearLayout, and hands everything to the private constructor. If
 * any lookup fails it throws a NullPointerException naming the first missing id, so a returned
 * binding never holds a null reference.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ColectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class declared under this id is accepted by bind without a
   * narrower cast.
   */
  @NonNull
  public final View bottomButtonsDelimiter;

  @NonNull
  public final Button btnScanCamera;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * cmdAccept, cmdAdaugRecipient and cmdRenunt must each be a Button; the cast in bind fails for
   * any other class under those ids.
   */
  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdAdaugRecipient;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final View datePersoanaDelimiter;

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

  @NonNull
  public final TextView lblRecipiente;

  @NonNull
  public final ListView lstDate;

  /**
   * Refers to the root view itself rather than a child; see bind.
   */
  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final TextView numeParcelaTxt;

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
   * Private; bind is its only caller and calls it only after every view has been found.
   */
  private ColectDateBinding(@NonNull LinearLayout rootView, @NonNull View bottomButtonsDelimiter,
      @NonNull Button btnScanCamera, @NonNull LinearLayout buttonLayout, @NonNull Button cmdAccept,
      @NonNull Button cmdAdaugRecipient, @NonNull Button cmdRenunt,
      @NonNull View datePersoanaDelimiter, @NonNull ConstraintLayout fieldsConstraintLayout,
      @NonNull LinearLayout layoutAnNastere, @NonNull LinearLayout layoutCod,
      @NonNull LinearLayout layoutNumarCard, @NonNull LinearLayout layoutPersoana,
      @NonNull TextView lblAnNastere, @NonNull TextView lblCodCard, @NonNull TextView lblNumarCard,
      @NonNull TextView lblPersoana, @NonNull TextView lblRecipiente, @NonNull ListView lstDate,
      @NonNull LinearLayout mainLinearLayout, @NonNull TextView numeParcelaTxt,
      @NonNull ConstraintLayout parentLayout, @NonNull EditText txtAnNastere,
      @NonNull EditText txtCodCard, @NonNull EditText txtNumarCard, @NonNull EditText txtPersoana) {
    this.rootView = rootView;
    this.bottomButtonsDelimiter = bottomButtonsDelimiter;
    this.btnScanCamera = btnScanCamera;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdAdaugRecipient = cmdAdaugRecipient;
    this.cmdRenunt = cmdRenunt;
    this.datePersoanaDelimiter = datePersoanaDelimiter;
    this.fieldsConstraintLayout = fieldsConstraintLayout;
    this.layoutAnNastere = layoutAnNastere;
    this.layoutCod = layoutCod;
    this.layoutNumarCard = layoutNumarCard;
    this.layoutPersoana = layoutPersoana;
    this.lblAnNastere = lblAnNastere;
    this.lblCodCard = lblCodCard;
    this.lblNumarCard = lblNumarCard;
    this.lblPersoana = lblPersoana;
    this.lblRecipiente = lblRecipiente;
    this.lstDate = lstDate;
    this.mainLinearLayout = mainLinearLayout;
    this.numeParcelaTxt = numeParcelaTxt;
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
  public static ColectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root rather than the parent, which bind
    // requires; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.colect_date, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColectDateBinding bind(@NonNull View rootView) {
    // id keeps the most recent lookup so the exception after the block can name the view that was
    // missing.
    int id;
    // Every failed lookup leaves this labeled block, skipping the constructor call; the first
    // failure in this order is the one reported, e.g. a missing cmdRenunt is named even if
    // txtPersoana is also absent.
    missingId: {
      id = R.id.bottomButtonsDelimiter;
      // findChildViewById searches only below the root, and its result is cast to the declared
      // field type, so a view with the right id but a different class throws ClassCastException
      // rather than the missing-view error.
      View bottomButtonsDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsDelimiter == null) {
        break missingId;
      }

      id = R.id.btnScanCamera;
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

      id = R.id.cmdAdaugRecipient;
      Button cmdAdaugRecipient = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaugRecipient == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.datePersoanaDelimiter;
      View datePersoanaDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (datePersoanaDelimiter == null) {
        break missingId;
      }

      id = R.id.fieldsConstraintLayout;
      // Two ConstraintLayout children are looked up, this one and parentLayout, each by its own
      // id.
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

      id = R.id.lblRecipiente;
      TextView lblRecipiente = ViewBindings.findChildViewById(rootView, id);
      if (lblRecipiente == null) {
        break missingId;
      }

      id = R.id.lstDate;
      // The same lstDate id is also looked up in the custodie_partener binding; each binding
      // searches only its own tree.
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      // mainLinearLayout is the root view itself, and findChildViewById never matches the root, so
      // it is cast directly instead of searched for; there is no null check and id is left
      // unchanged, and a root that is not a LinearLayout throws here before the remaining lookups.
      LinearLayout mainLinearLayout = (LinearLayout) rootView;

      id = R.id.numeParcelaTxt;
      TextView numeParcelaTxt = ViewBindings.findChildViewById(rootView, id);
      if (numeParcelaTxt == null) {
        break missingId;
      }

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

      // rootView is passed twice, once as the private root and once as mainLinearLayout, so
      // getRoot and mainLinearLayout return the same object.
      return new ColectDateBinding((LinearLayout) rootView, bottomButtonsDelimiter, btnScanCamera,
          buttonLayout, cmdAccept, cmdAdaugRecipient, cmdRenunt, datePersoanaDelimiter,
          fieldsConstraintLayout, layoutAnNastere, layoutCod, layoutNumarCard, layoutPersoana,
          lblAnNastere, lblCodCard, lblNumarCard, lblPersoana, lblRecipiente, lstDate,
          mainLinearLayout, numeParcelaTxt, parentLayout, txtAnNastere, txtCodCard, txtNumarCard,
          txtPersoana);
    }
    // The message carries the full resource name, e.g.
    // "com.welsabex.gestselmobile:id/txtCodCard" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
