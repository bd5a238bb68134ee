/*
 * Wraps the view tree of the s_servauto layout so callers reach each required widget through a
 * typed, final field instead of repeated id lookups. Callers either hand an existing view to bind
 * or call one of the inflate methods, which inflate the layout, optionally attach it to a parent,
 * and then call bind. bind looks up every required child by its resource id in a fixed order and
 * passes all of them to the private constructor at once. As a result, a binding object exists only
 * when every view was found with the expected type. If any view is missing, no object is returned
 * and an exception names the first missing id. The fields never change after construction, so one
 * binding can be shared by all the code that works with the same inflated screen.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class SServautoBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot. Its type is ConstraintLayout
   * because bind casts the view it receives to that class before building the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the row of command buttons. Like every public field here, it is set once in the
   * constructor and is never null, because bind refuses to build a binding when a lookup fails.
   */
  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * The cmd-prefixed fields are the Button widgets of the screen. Click listeners are attached by
   * the code that owns this binding, since none are set here.
   */
  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdData;

  @NonNull
  public final Button cmdDataDosar;

  @NonNull
  public final Button cmdDataRealiz;

  @NonNull
  public final Button cmdFisaAuto;

  @NonNull
  public final Button cmdFisaAutoPlus;

  @NonNull
  public final Button cmdPrioritate;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdResponsabil;

  @NonNull
  public final Button cmdSelectTip;

  @NonNull
  public final Button cmdSocietate;

  @NonNull
  public final Button cmdStare;

  /**
   * LinearLayout holding the text boxes. Its children are reached through the individual txt and
   * lbl fields rather than through this container.
   */
  @NonNull
  public final LinearLayout containerTxtBoxes;

  /**
   * The grp-prefixed fields are ConstraintLayout Group helpers. Setting the visibility of a Group
   * applies it to all the views the group references in the layout, so one call can show or hide a
   * label together with its input.
   */
  @NonNull
  public final Group grpAgent;

  @NonNull
  public final Group grpDataDosar;

  @NonNull
  public final Group grpNumarDosar;

  @NonNull
  public final Group grpOreFunct;

  @NonNull
  public final Group grpPrioritate;

  @NonNull
  public final Group grpSocietate;

  /**
   * The lbl-prefixed fields are TextView labels, mostly paired by suffix with a txt input or a cmd
   * button, for example lblKM with txtKM and lblStare with cmdStare.
   */
  @NonNull
  public final TextView lblAgent;

  @NonNull
  public final TextView lblCostEstim;

  @NonNull
  public final TextView lblData;

  @NonNull
  public final TextView lblDataDosar;

  @NonNull
  public final TextView lblDataRealiz;

  @NonNull
  public final TextView lblDelegat;

  @NonNull
  public final TextView lblDiscManopera;

  @NonNull
  public final TextView lblDiscMate;

  @NonNull
  public final TextView lblDiscVal;

  @NonNull
  public final TextView lblFisAutoData;

  @NonNull
  public final TextView lblFisaAuto;

  @NonNull
  public final TextView lblKM;

  @NonNull
  public final TextView lblLucrari;

  @NonNull
  public final TextView lblNumar;

  @NonNull
  public final TextView lblNumarDosar;

  @NonNull
  public final TextView lblObs;

  @NonNull
  public final TextView lblOra;

  @NonNull
  public final TextView lblOreFunct;

  @NonNull
  public final TextView lblPrioritate;

  @NonNull
  public final TextView lblRecomandari;

  @NonNull
  public final TextView lblResponsabil;

  @NonNull
  public final TextView lblSocietate;

  @NonNull
  public final TextView lblStare;

  @NonNull
  public final TextView lblTarifManopera;

  @NonNull
  public final TextView lblTelDeleg;

  @NonNull
  public final TextView lblTip;

  /**
   * ScrollView that lets the form scroll when its content is taller than the screen.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Despite its name, this field is typed TextView, so the view with id space in the layout must
   * be a TextView or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView space;

  /**
   * The txt-prefixed fields are the EditText inputs whose text the owning code reads and writes.
   */
  @NonNull
  public final EditText txtAgent;

  @NonNull
  public final EditText txtCostEstim;

  @NonNull
  public final EditText txtDelegat;

  @NonNull
  public final EditText txtDiscManopera;

  @NonNull
  public final EditText txtDiscMate;

  @NonNull
  public final EditText txtDiscVal;

  @NonNull
  public final EditText txtKM;

  @NonNull
  public final EditText txtLucrari;

  @NonNull
  public final EditText txtNumar;

  @NonNull
  public final EditText txtNumarDosar;

  @NonNull
  public final EditText txtObs;

  @NonNull
  public final EditText txtOra;

  @NonNull
  public final EditText txtOreFunct;

  @NonNull
  public final EditText txtRecomandari;

  @NonNull
  public final EditText txtTarifManopera;

  @NonNull
  public final EditText txtTelDeleg;

  private SServautoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdData,
      @NonNull Button cmdDataDosar, @NonNull Button cmdDataRealiz, @NonNull Button cmdFisaAuto,
      @NonNull Button cmdFisaAutoPlus, @NonNull Button cmdPrioritate, @NonNull Button cmdRenunt,
      @NonNull Button cmdResponsabil, @NonNull Button cmdSelectTip, @NonNull Button cmdSocietate,
      @NonNull Button cmdStare, @NonNull LinearLayout containerTxtBoxes, @NonNull Group grpAgent,
      @NonNull Group grpDataDosar, @NonNull Group grpNumarDosar, @NonNull Group grpOreFunct,
      @NonNull Group grpPrioritate, @NonNull Group grpSocietate, @NonNull TextView lblAgent,
      @NonNull TextView lblCostEstim, @NonNull TextView lblData, @NonNull TextView lblDataDosar,
      @NonNull TextView lblDataRealiz, @NonNull TextView lblDelegat,
      @NonNull TextView lblDiscManopera, @NonNull TextView lblDiscMate,
      @NonNull TextView lblDiscVal, @NonNull TextView lblFisAutoData,
      @NonNull TextView lblFisaAuto, @NonNull TextView lblKM, @NonNull TextView lblLucrari,
      @NonNull TextView lblNumar, @NonNull TextView lblNumarDosar, @NonNull TextView lblObs,
      @NonNull TextView lblOra, @NonNull TextView lblOreFunct, @NonNull TextView lblPrioritate,
      @NonNull TextView lblRecomandari, @NonNull TextView lblResponsabil,
      @NonNull TextView lblSocietate, @NonNull TextView lblStare,
      @NonNull TextView lblTarifManopera, @NonNull TextView lblTelDeleg, @NonNull TextView lblTip,
      @NonNull ScrollView scrollView, @NonNull TextView space, @NonNull EditText txtAgent,
      @NonNull EditText txtCostEstim, @NonNull EditText txtDelegat,
      @NonNull EditText txtDiscManopera, @NonNull EditText txtDiscMate,
      @NonNull EditText txtDiscVal, @NonNull EditText txtKM, @NonNull EditText txtLucrari,
      @NonNull EditText txtNumar, @NonNull EditText txtNumarDosar, @NonNull EditText txtObs,
      @NonNull EditText txtOra, @NonNull EditText txtOreFunct, @NonNull EditText txtRecomandari,
      @NonNull EditText txtTarifManopera, @NonNull EditText txtTelDeleg) {
    // Plain field assignments with no logic. Their order does not matter, but each parameter must
    // go to the field of the same name.
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdData = cmdData;
    this.cmdDataDosar = cmdDataDosar;
    this.cmdDataRealiz = cmdDataRealiz;
    this.cmdFisaAuto = cmdFisaAuto;
    this.cmdFisaAutoPlus = cmdFisaAutoPlus;
    this.cmdPrioritate = cmdPrioritate;
    this.cmdRenunt = cmdRenunt;
    this.cmdResponsabil = cmdResponsabil;
    this.cmdSelectTip = cmdSelectTip;
    this.cmdSocietate = cmdSocietate;
    this.cmdStare = cmdStare;
    this.containerTxtBoxes = containerTxtBoxes;
    this.grpAgent = grpAgent;
    this.grpDataDosar = grpDataDosar;
    this.grpNumarDosar = grpNumarDosar;
    this.grpOreFunct = grpOreFunct;
    this.grpPrioritate = grpPrioritate;
    this.grpSocietate = grpSocietate;
    this.lblAgent = lblAgent;
    this.lblCostEstim = lblCostEstim;
    this.lblData = lblData;
    this.lblDataDosar = lblDataDosar;
    this.lblDataRealiz = lblDataRealiz;
    this.lblDelegat = lblDelegat;
    this.lblDiscManopera = lblDiscManopera;
    this.lblDiscMate = lblDiscMate;
    this.lblDiscVal = lblDiscVal;
    this.lblFisAutoData = lblFisAutoData;
    this.lblFisaAuto = lblFisaAuto;
    this.lblKM = lblKM;
    this.lblLucrari = lblLucrari;
    this.lblNumar = lblNumar;
    this.lblNumarDosar = lblNumarDosar;
    this.lblObs = lblObs;
    this.lblOra = lblOra;
    this.lblOreFunct = lblOreFunct;
    this.lblPrioritate = lblPrioritate;
    this.lblRecomandari = lblRecomandari;
    this.lblResponsabil = lblResponsabil;
    this.lblSocietate = lblSocietate;
    this.lblStare = lblStare;
    this.lblTarifManopera = lblTarifManopera;
    this.lblTelDeleg = lblTelDeleg;
    this.lblTip = lblTip;
    this.scrollView = scrollView;
    this.space = space;
    this.txtAgent = txtAgent;
    this.txtCostEstim = txtCostEstim;
    this.txtDelegat = txtDelegat;
    this.txtDiscManopera = txtDiscManopera;
    this.txtDiscMate = txtDiscMate;
    this.txtDiscVal = txtDiscVal;
    this.txtKM = txtKM;
    this.txtLucrari = txtLucrari;
    this.txtNumar = txtNumar;
    this.txtNumarDosar = txtNumarDosar;
    this.txtObs = txtObs;
    this.txtOra = txtOra;
    this.txtOreFunct = txtOreFunct;
    this.txtRecomandari = txtRecomandari;
    this.txtTarifManopera = txtTarifManopera;
    this.txtTelDeleg = txtTelDeleg;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is what an activity passes to
   * setContentView or a fragment returns from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SServautoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. Because no parent is given, the inflater cannot build
    // LayoutParams for the root, so layout_* attributes on the root element of s_servauto are not
    // applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with an optional parent. The parent is used to create proper LayoutParams for the
   * root, and attachToParent decides whether the view is also added to it.
   */
  @NonNull
  public static SServautoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag. With true, LayoutInflater.inflate would return the
    // parent instead of the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.s_servauto, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent, since addView is
    // called on it directly. With attachToParent false, the parent may be null.
    if (attachToParent) {
      // The view is attached before bind runs. So if bind then throws for a missing view, the
      // partly usable view stays attached to the parent.
      parent.addView(root);
    }
    // Delegates the lookups to bind, so the inflate paths and direct binding of an existing view
    // behave the same way.
    return bind(root);
  }

  /**
   * Accepts any view whose tree was built from s_servauto, whether it was inflated here or
   * elsewhere. It returns a fully populated binding or throws, and never returns null.
   */
  @NonNull
  public static SServautoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set, for the error below.
    int id;
    // The labeled block lets each failed lookup jump to the shared error code after it. Code after
    // the block is reached only through a break, because the last statement inside the block is a
    // return.
    missingId: {
      // Each step first stores the id in the outer variable and then looks it up. That way, if the
      // lookup returns null, id already holds the value the error message needs.
      id = R.id.buttonLayout;
      // findChildViewById searches the descendants of rootView by id, and the result is cast to
      // the declared variable type. A view with the right id but an unrelated class therefore
      // raises ClassCastException here instead of a NullPointerException.
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Lookups run in field order. For example, if cmdAccept is found but cmdData is absent, the
      // break at the cmdData check leaves id equal to R.id.cmdData, and any later views are never
      // looked up.
      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdData;
      Button cmdData = ViewBindings.findChildViewById(rootView, id);
      if (cmdData == null) {
        break missingId;
      }

      id = R.id.cmdDataDosar;
      Button cmdDataDosar = ViewBindings.findChildViewById(rootView, id);
      if (cmdDataDosar == null) {
        break missingId;
      }

      id = R.id.cmdDataRealiz;
      Button cmdDataRealiz = ViewBindings.findChildViewById(rootView, id);
      if (cmdDataRealiz == null) {
        break missingId;
      }

      id = R.id.cmdFisaAuto;
      Button cmdFisaAuto = ViewBindings.findChildViewById(rootView, id);
      if (cmdFisaAuto == null) {
        break missingId;
      }

      id = R.id.cmdFisaAutoPlus;
      Button cmdFisaAutoPlus = ViewBindings.findChildViewById(rootView, id);
      if (cmdFisaAutoPlus == null) {
        break missingId;
      }

      id = R.id.cmdPrioritate;
      Button cmdPrioritate = ViewBindings.findChildViewById(rootView, id);
      if (cmdPrioritate == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdResponsabil;
      Button cmdResponsabil = ViewBindings.findChildViewById(rootView, id);
      if (cmdResponsabil == null) {
        break missingId;
      }

      id = R.id.cmdSelectTip;
      Button cmdSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectTip == null) {
        break missingId;
      }

      id = R.id.cmdSocietate;
      Button cmdSocietate = ViewBindings.findChildViewById(rootView, id);
      if (cmdSocietate == null) {
        break missingId;
      }

      id = R.id.cmdStare;
      Button cmdStare = ViewBindings.findChildViewById(rootView, id);
      if (cmdStare == null) {
        break missingId;
      }

      // From here the lookups move from the buttons to the text box container and then to the
      // Group helpers.
      id = R.id.containerTxtBoxes;
      LinearLayout containerTxtBoxes = ViewBindings.findChildViewById(rootView, id);
      if (containerTxtBoxes == null) {
        break missingId;
      }

      // Group views are found like normal children because a Group is itself a View in the
      // hierarchy, even though it draws nothing.
      id = R.id.grpAgent;
      Group grpAgent = ViewBindings.findChildViewById(rootView, id);
      if (grpAgent == null) {
        break missingId;
      }

      id = R.id.grpDataDosar;
      Group grpDataDosar = ViewBindings.findChildViewById(rootView, id);
      if (grpDataDosar == null) {
        break missingId;
      }

      id = R.id.grpNumarDosar;
      Group grpNumarDosar = ViewBindings.findChildViewById(rootView, id);
      if (grpNumarDosar == null) {
        break missingId;
      }

      id = R.id.grpOreFunct;
      Group grpOreFunct = ViewBindings.findChildViewById(rootView, id);
      if (grpOreFunct == null) {
        break missingId;
      }

      id = R.id.grpPrioritate;
      Group grpPrioritate = ViewBindings.findChildViewById(rootView, id);
      if (grpPrioritate == null) {
        break missingId;
      }

      id = R.id.grpSocietate;
      Group grpSocietate = ViewBindings.findChildViewById(rootView, id);
      if (grpSocietate == null) {
        break missingId;
      }

      // The label lookups follow. Each one has the same null check and break as the steps before.
      id = R.id.lblAgent;
      TextView lblAgent = ViewBindings.findChildViewById(rootView, id);
      if (lblAgent == null) {
        break missingId;
      }

      id = R.id.lblCostEstim;
      TextView lblCostEstim = ViewBindings.findChildViewById(rootView, id);
      if (lblCostEstim == null) {
        break missingId;
      }

      id = R.id.lblData;
      TextView lblData = ViewBindings.findChildViewById(rootView, id);
      if (lblData == null) {
        break missingId;
      }

      id = R.id.lblDataDosar;
      TextView lblDataDosar = ViewBindings.findChildViewById(rootView, id);
      if (lblDataDosar == null) {
        break missingId;
      }

      id = R.id.lblDataRealiz;
      TextView lblDataRealiz = ViewBindings.findChildViewById(rootView, id);
      if (lblDataRealiz == null) {
        break missingId;
      }

      id = R.id.lblDelegat;
      TextView lblDelegat = ViewBindings.findChildViewById(rootView, id);
      if (lblDelegat == null) {
        break missingId;
      }

      id = R.id.lblDiscManopera;
      TextView lblDiscManopera = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscManopera == null) {
        break missingId;
      }

      id = R.id.lblDiscMate;
      TextView lblDiscMate = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscMate == null) {
        break missingId;
      }

      id = R.id.lblDiscVal;
      TextView lblDiscVal = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscVal == null) {
        break missingId;
      }

      id = R.id.lblFisAutoData;
      TextView lblFisAutoData = ViewBindings.findChildViewById(rootView, id);
      if (lblFisAutoData == null) {
        break missingId;
      }

      id = R.id.lblFisaAuto;
      TextView lblFisaAuto = ViewBindings.findChildViewById(rootView, id);
      if (lblFisaAuto == null) {
        break missingId;
      }

      id = R.id.lblKM;
      TextView lblKM = ViewBindings.findChildViewById(rootView, id);
      if (lblKM == null) {
        break missingId;
      }

      id = R.id.lblLucrari;
      TextView lblLucrari = ViewBindings.findChildViewById(rootView, id);
      if (lblLucrari == null) {
        break missingId;
      }

      id = R.id.lblNumar;
      TextView lblNumar = ViewBindings.findChildViewById(rootView, id);
      if (lblNumar == null) {
        break missingId;
      }

      id = R.id.lblNumarDosar;
      TextView lblNumarDosar = ViewBindings.findChildViewById(rootView, id);
      if (lblNumarDosar == null) {
        break missingId;
      }

      id = R.id.lblObs;
      TextView lblObs = ViewBindings.findChildViewById(rootView, id);
      if (lblObs == null) {
        break missingId;
      }

      id = R.id.lblOra;
      TextView lblOra = ViewBindings.findChildViewById(rootView, id);
      if (lblOra == null) {
        break missingId;
      }

      id = R.id.lblOreFunct;
      TextView lblOreFunct = ViewBindings.findChildViewById(rootView, id);
      if (lblOreFunct == null) {
        break missingId;
      }

      id = R.id.lblPrioritate;
      TextView lblPrioritate = ViewBindings.findChildViewById(rootView, id);
      if (lblPrioritate == null) {
        break missingId;
      }

      id = R.id.lblRecomandari;
      TextView lblRecomandari = ViewBindings.findChildViewById(rootView, id);
      if (lblRecomandari == null) {
        break missingId;
      }

      id = R.id.lblResponsabil;
      TextView lblResponsabil = ViewBindings.findChildViewById(rootView, id);
      if (lblResponsabil == null) {
        break missingId;
      }

      id = R.id.lblSocietate;
      TextView lblSocietate = ViewBindings.findChildViewById(rootView, id);
      if (lblSocietate == null) {
        break missingId;
      }

      id = R.id.lblStare;
      TextView lblStare = ViewBindings.findChildViewById(rootView, id);
      if (lblStare == null) {
        break missingId;
      }

      id = R.id.lblTarifManopera;
      TextView lblTarifManopera = ViewBindings.findChildViewById(rootView, id);
      if (lblTarifManopera == null) {
        break missingId;
      }

      id = R.id.lblTelDeleg;
      TextView lblTelDeleg = ViewBindings.findChildViewById(rootView, id);
      if (lblTelDeleg == null) {
        break missingId;
      }

      id = R.id.lblTip;
      TextView lblTip = ViewBindings.findChildViewById(rootView, id);
      if (lblTip == null) {
        break missingId;
      }

      // ScrollView and the view named space are checked with the same pattern. Dropping either
      // from the layout makes bind throw with that id.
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

      // The EditText inputs are looked up last. A missing txtTelDeleg is only detected after all
      // earlier views were found.
      id = R.id.txtAgent;
      EditText txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txtCostEstim;
      EditText txtCostEstim = ViewBindings.findChildViewById(rootView, id);
      if (txtCostEstim == null) {
        break missingId;
      }

      id = R.id.txtDelegat;
      EditText txtDelegat = ViewBindings.findChildViewById(rootView, id);
      if (txtDelegat == null) {
        break missingId;
      }

      id = R.id.txtDiscManopera;
      EditText txtDiscManopera = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscManopera == null) {
        break missingId;
      }

      id = R.id.txtDiscMate;
      EditText txtDiscMate = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscMate == null) {
        break missingId;
      }

      id = R.id.txtDiscVal;
      EditText txtDiscVal = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscVal == null) {
        break missingId;
      }

      id = R.id.txtKM;
      EditText txtKM = ViewBindings.findChildViewById(rootView, id);
      if (txtKM == null) {
        break missingId;
      }

      id = R.id.txtLucrari;
      EditText txtLucrari = ViewBindings.findChildViewById(rootView, id);
      if (txtLucrari == null) {
        break missingId;
      }

      id = R.id.txtNumar;
      EditText txtNumar = ViewBindings.findChildViewById(rootView, id);
      if (txtNumar == null) {
        break missingId;
      }

      id = R.id.txtNumarDosar;
      EditText txtNumarDosar = ViewBindings.findChildViewById(rootView, id);
      if (txtNumarDosar == null) {
        break missingId;
      }

      id = R.id.txtObs;
      EditText txtObs = ViewBindings.findChildViewById(rootView, id);
      if (txtObs == null) {
        break missingId;
      }

      id = R.id.txtOra;
      EditText txtOra = ViewBindings.findChildViewById(rootView, id);
      if (txtOra == null) {
        break missingId;
      }

      id = R.id.txtOreFunct;
      EditText txtOreFunct = ViewBindings.findChildViewById(rootView, id);
      if (txtOreFunct == null) {
        break missingId;
      }

      id = R.id.txtRecomandari;
      EditText txtRecomandari = ViewBindings.findChildViewById(rootView, id);
      if (txtRecomandari == null) {
        break missingId;
      }

      id = R.id.txtTarifManopera;
      EditText txtTarifManopera = ViewBindings.findChildViewById(rootView, id);
      if (txtTarifManopera == null) {
        break missingId;
      }

      id = R.id.txtTelDeleg;
      EditText txtTelDeleg = ViewBindings.findChildViewById(rootView, id);
      if (txtTelDeleg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root element of the layout
      // to be a ConstraintLayout, otherwise a ClassCastException is thrown even though all
      // children exist.
      return new SServautoBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept, cmdData,
          cmdDataDosar, cmdDataRealiz, cmdFisaAuto, cmdFisaAutoPlus, cmdPrioritate, cmdRenunt,
          cmdResponsabil, cmdSelectTip, cmdSocietate, cmdStare, containerTxtBoxes, grpAgent,
          grpDataDosar, grpNumarDosar, grpOreFunct, grpPrioritate, grpSocietate, lblAgent,
          lblCostEstim, lblData, lblDataDosar, lblDataRealiz, lblDelegat, lblDiscManopera,
          lblDiscMate, lblDiscVal, lblFisAutoData, lblFisaAuto, lblKM, lblLucrari, lblNumar,
          lblNumarDosar, lblObs, lblOra, lblOreFunct, lblPrioritate, lblRecomandari, lblResponsabil,
          lblSocietate, lblStare, lblTarifManopera, lblTelDeleg, lblTip, scrollView, space,
          txtAgent, txtCostEstim, txtDelegat, txtDiscManopera, txtDiscMate, txtDiscVal, txtKM,
          txtLucrari, txtNumar, txtNumarDosar, txtObs, txtOra, txtOreFunct, txtRecomandari,
          txtTarifManopera, txtTelDeleg);
    }
    // Converts the numeric id that caused the break into its resource name, which has the form
    // package:id/entry, so the message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the readable name is thrown to every caller, including both
    // inflate methods. No binding object is created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
