/*
 * Wraps the views of the R.layout.ssarcini_new layout in one object of typed, final references, so
 * callers reach each widget through a field and never through repeated id lookups. Control runs
 * from either inflate overload into bind, which searches the inflated tree for every required id
 * in a fixed order and only then calls the private constructor with all the views found. If any id
 * is absent, bind builds no object and throws a NullPointerException that names the first missing
 * id. Once built, an instance never changes; getRoot hands back the layout root for use as the
 * content of a screen or a container.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Instances come only from bind, because the constructor is private; inflate just produces a view
 * tree and passes it on to bind. Each public field points into the same tree that getRoot returns,
 * so the fields stay valid only while that tree is the one shown. A fresh inflate builds new views
 * and a new binding.
 */
public final class SsarciniNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its static type is ConstraintLayout because bind
   * casts the passed root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final CheckBox chkInchis;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdContact;

  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final Button cmdPrioritate;

  @NonNull
  public final Button cmdPunctLucru;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdSolicitant;

  @NonNull
  public final Button cmdStare;

  @NonNull
  public final Button cmdUserAsig;

  @NonNull
  public final Button cmdVizOreLucrate;

  /**
   * Holds the layout found under R.id.datePickingLayout, the same lookup as the other fields; its
   * children cmdDinData and cmdLaData are each resolved separately by their own ids, not through
   * this field.
   */
  @NonNull
  public final ConstraintLayout datePickingLayout;

  @NonNull
  public final TextView introdusDeTxt;

  @NonNull
  public final ConstraintLayout layContact;

  @NonNull
  public final ConstraintLayout layPrioritate;

  @NonNull
  public final ConstraintLayout layPunctLucru;

  @NonNull
  public final ConstraintLayout laySolicitant;

  @NonNull
  public final ConstraintLayout layStare;

  @NonNull
  public final ConstraintLayout layUserAsig;

  @NonNull
  public final ConstraintLayout layVizOreLucrate;

  @NonNull
  public final TextView lblContact;

  @NonNull
  public final TextView lblContactTxt;

  @NonNull
  public final TextView lblData;

  @NonNull
  public final TextView lblDataFinalizare;

  @NonNull
  public final TextView lblDataIncepere;

  @NonNull
  public final TextView lblDescriere;

  @NonNull
  public final TextView lblInfoSolicitant;

  @NonNull
  public final TextView lblJurnal;

  @NonNull
  public final TextView lblNumar;

  @NonNull
  public final TextView lblOraIncepere;

  @NonNull
  public final TextView lblPrioritate;

  @NonNull
  public final TextView lblPunctLucru;

  @NonNull
  public final TextView lblSolicitant;

  @NonNull
  public final TextView lblStare;

  @NonNull
  public final TextView lblTimpEstimat;

  @NonNull
  public final TextView lblTimpLucrat;

  @NonNull
  public final TextView lblTimpSolutionare;

  @NonNull
  public final TextView lblTimpTotEstimat;

  @NonNull
  public final TextView lblUserAsig;

  @NonNull
  public final TextView lblVizOreLucrate;

  @NonNull
  public final TextView lblWorkLog;

  @NonNull
  public final LinearLayout nrdataLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as TextView because bind looks up R.id.space and stores the result in a TextView
   * variable; code that treats it as any other widget class would not compile.
   */
  @NonNull
  public final TextView space;

  @NonNull
  public final ConstraintLayout spinnerLayout;

  /**
   * The only Spinner in the binding; it is found like the others, and nothing here sets its
   * adapter or its selection.
   */
  @NonNull
  public final Spinner spinnerTimpSolutionare;

  @NonNull
  public final EditText timpEstimat;

  @NonNull
  public final EditText timpLucrat;

  @NonNull
  public final EditText timpTotEstimat;

  @NonNull
  public final EditText txtContact;

  @NonNull
  public final EditText txtDescriere;

  @NonNull
  public final EditText txtJurnal;

  @NonNull
  public final EditText txtMinutIncepere;

  @NonNull
  public final EditText txtOraIncepere;

  /**
   * Parameters are positional and many share a type (thirteen Buttons, a long run of TextViews and
   * EditTexts), so swapping two arguments of the same type in the call from bind still compiles
   * but silently wires the wrong widget to a field. The parameter order, the assignments below and
   * the argument list in bind must be kept in step whenever a view is added or removed.
   */
  private SsarciniNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull CheckBox chkInchis, @NonNull Button cmdAccept,
      @NonNull Button cmdContact, @NonNull Button cmdDinData, @NonNull Button cmdLaData,
      @NonNull Button cmdPrioritate, @NonNull Button cmdPunctLucru, @NonNull Button cmdRenunt,
      @NonNull Button cmdSolicitant, @NonNull Button cmdStare, @NonNull Button cmdUserAsig,
      @NonNull Button cmdVizOreLucrate, @NonNull ConstraintLayout datePickingLayout,
      @NonNull TextView introdusDeTxt, @NonNull ConstraintLayout layContact,
      @NonNull ConstraintLayout layPrioritate, @NonNull ConstraintLayout layPunctLucru,
      @NonNull ConstraintLayout laySolicitant, @NonNull ConstraintLayout layStare,
      @NonNull ConstraintLayout layUserAsig, @NonNull ConstraintLayout layVizOreLucrate,
      @NonNull TextView lblContact, @NonNull TextView lblContactTxt, @NonNull TextView lblData,
      @NonNull TextView lblDataFinalizare, @NonNull TextView lblDataIncepere,
      @NonNull TextView lblDescriere, @NonNull TextView lblInfoSolicitant,
      @NonNull TextView lblJurnal, @NonNull TextView lblNumar, @NonNull TextView lblOraIncepere,
      @NonNull TextView lblPrioritate, @NonNull TextView lblPunctLucru,
      @NonNull TextView lblSolicitant, @NonNull TextView lblStare, @NonNull TextView lblTimpEstimat,
      @NonNull TextView lblTimpLucrat, @NonNull TextView lblTimpSolutionare,
      @NonNull TextView lblTimpTotEstimat, @NonNull TextView lblUserAsig,
      @NonNull TextView lblVizOreLucrate, @NonNull TextView lblWorkLog,
      @NonNull LinearLayout nrdataLayout, @NonNull ScrollView scrollView,
      @NonNull TextView space, @NonNull ConstraintLayout spinnerLayout,
      @NonNull Spinner spinnerTimpSolutionare, @NonNull EditText timpEstimat,
      @NonNull EditText timpLucrat, @NonNull EditText timpTotEstimat, @NonNull EditText txtContact,
      @NonNull EditText txtDescriere, @NonNull EditText txtJurnal, @NonNull EditText txtMinutIncepere,
      @NonNull EditText txtOraIncepere) {
    // Plain one-to-one assignments; no view is checked, copied or changed here, because bind has
    // already ensured that all of them are present.
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.chkInchis = chkInchis;
    this.cmdAccept = cmdAccept;
    this.cmdContact = cmdContact;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.cmdPrioritate = cmdPrioritate;
    this.cmdPunctLucru = cmdPunctLucru;
    this.cmdRenunt = cmdRenunt;
    this.cmdSolicitant = cmdSolicitant;
    this.cmdStare = cmdStare;
    this.cmdUserAsig = cmdUserAsig;
    this.cmdVizOreLucrate = cmdVizOreLucrate;
    this.datePickingLayout = datePickingLayout;
    this.introdusDeTxt = introdusDeTxt;
    this.layContact = layContact;
    this.layPrioritate = layPrioritate;
    this.layPunctLucru = layPunctLucru;
    this.laySolicitant = laySolicitant;
    this.layStare = layStare;
    this.layUserAsig = layUserAsig;
    this.layVizOreLucrate = layVizOreLucrate;
    this.lblContact = lblContact;
    this.lblContactTxt = lblContactTxt;
    this.lblData = lblData;
    this.lblDataFinalizare = lblDataFinalizare;
    this.lblDataIncepere = lblDataIncepere;
    this.lblDescriere = lblDescriere;
    this.lblInfoSolicitant = lblInfoSolicitant;
    this.lblJurnal = lblJurnal;
    this.lblNumar = lblNumar;
    this.lblOraIncepere = lblOraIncepere;
    this.lblPrioritate = lblPrioritate;
    this.lblPunctLucru = lblPunctLucru;
    this.lblSolicitant = lblSolicitant;
    this.lblStare = lblStare;
    this.lblTimpEstimat = lblTimpEstimat;
    this.lblTimpLucrat = lblTimpLucrat;
    this.lblTimpSolutionare = lblTimpSolutionare;
    this.lblTimpTotEstimat = lblTimpTotEstimat;
    this.lblUserAsig = lblUserAsig;
    this.lblVizOreLucrate = lblVizOreLucrate;
    this.lblWorkLog = lblWorkLog;
    this.nrdataLayout = nrdataLayout;
    this.scrollView = scrollView;
    this.space = space;
    this.spinnerLayout = spinnerLayout;
    this.spinnerTimpSolutionare = spinnerTimpSolutionare;
    this.timpEstimat = timpEstimat;
    this.timpLucrat = timpLucrat;
    this.timpTotEstimat = timpTotEstimat;
    this.txtContact = txtContact;
    this.txtDescriere = txtDescriere;
    this.txtJurnal = txtJurnal;
    this.txtMinutIncepere = txtMinutIncepere;
    this.txtOraIncepere = txtOraIncepere;
  }

  /**
   * Covariant override: ViewBinding declares getRoot as returning View, and narrowing it to
   * ConstraintLayout lets callers use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For when no container is known yet, such as setting an activity's content view; passing null
   * as the parent means the root's layout parameters are not resolved against any parent.
   */
  @NonNull
  public static SsarciniNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination of the
    // three-argument form that is safe with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with false, and attachment, if requested, is done by hand
   * afterwards. With true, LayoutInflater.inflate returns the parent instead of the layout root,
   * and bind would then search the wrong view. A non-null parent with attachToParent false still
   * lends its layout parameters to the root without adding it.
   */
  @NonNull
  public static SsarciniNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating creates new view objects on every call, so two bindings made by inflate never
    // share widgets.
    View root = inflater.inflate(R.layout.ssarcini_new, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since the addView call
    // below would otherwise throw a NullPointerException after inflation has already been done.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the returned object refers to the very views now
    // shown in the parent.
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated, for example one that a fragment or an adapter
   * received from elsewhere. Lookups run in a fixed order, and the first id not found stops the
   * search. For example, if the layout lacked R.id.chkInchis, the check for buttonLayout passes,
   * the chkInchis lookup returns null, id still holds R.id.chkInchis, and the exception names that
   * id; the views after it are never looked up.
   */
  @NonNull
  public static SsarciniNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten before each lookup, so after a break it
    // always holds exactly the id whose lookup failed.
    int id;
    // Labeled block that serves as a single error exit: every null check breaks to the code after
    // the block, and only a full pass reaches the return inside it.
    missingId: {
      id = R.id.buttonLayout;
      // findChildViewById searches below rootView for this id and returns null when nothing
      // matches; the generic return type is cast to RelativeLayout by the assignment.
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.chkInchis;
      CheckBox chkInchis = ViewBindings.findChildViewById(rootView, id);
      if (chkInchis == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdContact;
      Button cmdContact = ViewBindings.findChildViewById(rootView, id);
      if (cmdContact == null) {
        break missingId;
      }

      // The resource id is spelled with an underscore while the field is camelCase (cmdDinData),
      // so searching the code for the field name alone will not find the id; cmdLa_data,
      // cmdUser_asig, layUser_asig, lblUser_asig and lblWork_log follow the same pattern.
      id = R.id.cmdDin_data;
      Button cmdDinData = ViewBindings.findChildViewById(rootView, id);
      if (cmdDinData == null) {
        break missingId;
      }

      id = R.id.cmdLa_data;
      Button cmdLaData = ViewBindings.findChildViewById(rootView, id);
      if (cmdLaData == null) {
        break missingId;
      }

      id = R.id.cmdPrioritate;
      Button cmdPrioritate = ViewBindings.findChildViewById(rootView, id);
      if (cmdPrioritate == null) {
        break missingId;
      }

      id = R.id.cmdPunctLucru;
      Button cmdPunctLucru = ViewBindings.findChildViewById(rootView, id);
      if (cmdPunctLucru == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdSolicitant;
      Button cmdSolicitant = ViewBindings.findChildViewById(rootView, id);
      if (cmdSolicitant == null) {
        break missingId;
      }

      id = R.id.cmdStare;
      Button cmdStare = ViewBindings.findChildViewById(rootView, id);
      if (cmdStare == null) {
        break missingId;
      }

      id = R.id.cmdUser_asig;
      Button cmdUserAsig = ViewBindings.findChildViewById(rootView, id);
      if (cmdUserAsig == null) {
        break missingId;
      }

      id = R.id.cmdVizOreLucrate;
      Button cmdVizOreLucrate = ViewBindings.findChildViewById(rootView, id);
      if (cmdVizOreLucrate == null) {
        break missingId;
      }

      id = R.id.datePickingLayout;
      ConstraintLayout datePickingLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickingLayout == null) {
        break missingId;
      }

      id = R.id.introdusDeTxt;
      TextView introdusDeTxt = ViewBindings.findChildViewById(rootView, id);
      if (introdusDeTxt == null) {
        break missingId;
      }

      id = R.id.layContact;
      ConstraintLayout layContact = ViewBindings.findChildViewById(rootView, id);
      if (layContact == null) {
        break missingId;
      }

      id = R.id.layPrioritate;
      ConstraintLayout layPrioritate = ViewBindings.findChildViewById(rootView, id);
      if (layPrioritate == null) {
        break missingId;
      }

      id = R.id.layPunctLucru;
      ConstraintLayout layPunctLucru = ViewBindings.findChildViewById(rootView, id);
      if (layPunctLucru == null) {
        break missingId;
      }

      id = R.id.laySolicitant;
      ConstraintLayout laySolicitant = ViewBindings.findChildViewById(rootView, id);
      if (laySolicitant == null) {
        break missingId;
      }

      id = R.id.layStare;
      ConstraintLayout layStare = ViewBindings.findChildViewById(rootView, id);
      if (layStare == null) {
        break missingId;
      }

      id = R.id.layUser_asig;
      ConstraintLayout layUserAsig = ViewBindings.findChildViewById(rootView, id);
      if (layUserAsig == null) {
        break missingId;
      }

      id = R.id.layVizOreLucrate;
      ConstraintLayout layVizOreLucrate = ViewBindings.findChildViewById(rootView, id);
      if (layVizOreLucrate == null) {
        break missingId;
      }

      id = R.id.lblContact;
      TextView lblContact = ViewBindings.findChildViewById(rootView, id);
      if (lblContact == null) {
        break missingId;
      }

      id = R.id.lblContactTxt;
      TextView lblContactTxt = ViewBindings.findChildViewById(rootView, id);
      if (lblContactTxt == null) {
        break missingId;
      }

      id = R.id.lblData;
      TextView lblData = ViewBindings.findChildViewById(rootView, id);
      if (lblData == null) {
        break missingId;
      }

      id = R.id.lblDataFinalizare;
      TextView lblDataFinalizare = ViewBindings.findChildViewById(rootView, id);
      if (lblDataFinalizare == null) {
        break missingId;
      }

      id = R.id.lblDataIncepere;
      TextView lblDataIncepere = ViewBindings.findChildViewById(rootView, id);
      if (lblDataIncepere == null) {
        break missingId;
      }

      id = R.id.lblDescriere;
      TextView lblDescriere = ViewBindings.findChildViewById(rootView, id);
      if (lblDescriere == null) {
        break missingId;
      }

      id = R.id.lblInfoSolicitant;
      TextView lblInfoSolicitant = ViewBindings.findChildViewById(rootView, id);
      if (lblInfoSolicitant == null) {
        break missingId;
      }

      id = R.id.lblJurnal;
      TextView lblJurnal = ViewBindings.findChildViewById(rootView, id);
      if (lblJurnal == null) {
        break missingId;
      }

      id = R.id.lblNumar;
      TextView lblNumar = ViewBindings.findChildViewById(rootView, id);
      if (lblNumar == null) {
        break missingId;
      }

      id = R.id.lblOraIncepere;
      TextView lblOraIncepere = ViewBindings.findChildViewById(rootView, id);
      if (lblOraIncepere == null) {
        break missingId;
      }

      id = R.id.lblPrioritate;
      TextView lblPrioritate = ViewBindings.findChildViewById(rootView, id);
      if (lblPrioritate == null) {
        break missingId;
      }

      id = R.id.lblPunctLucru;
      TextView lblPunctLucru = ViewBindings.findChildViewById(rootView, id);
      if (lblPunctLucru == null) {
        break missingId;
      }

      id = R.id.lblSolicitant;
      TextView lblSolicitant = ViewBindings.findChildViewById(rootView, id);
      if (lblSolicitant == null) {
        break missingId;
      }

      id = R.id.lblStare;
      TextView lblStare = ViewBindings.findChildViewById(rootView, id);
      if (lblStare == null) {
        break missingId;
      }

      id = R.id.lblTimpEstimat;
      TextView lblTimpEstimat = ViewBindings.findChildViewById(rootView, id);
      if (lblTimpEstimat == null) {
        break missingId;
      }

      id = R.id.lblTimpLucrat;
      TextView lblTimpLucrat = ViewBindings.findChildViewById(rootView, id);
      if (lblTimpLucrat == null) {
        break missingId;
      }

      id = R.id.lblTimpSolutionare;
      TextView lblTimpSolutionare = ViewBindings.findChildViewById(rootView, id);
      if (lblTimpSolutionare == null) {
        break missingId;
      }

      id = R.id.lblTimpTotEstimat;
      TextView lblTimpTotEstimat = ViewBindings.findChildViewById(rootView, id);
      if (lblTimpTotEstimat == null) {
        break missingId;
      }

      id = R.id.lblUser_asig;
      TextView lblUserAsig = ViewBindings.findChildViewById(rootView, id);
      if (lblUserAsig == null) {
        break missingId;
      }

      id = R.id.lblVizOreLucrate;
      TextView lblVizOreLucrate = ViewBindings.findChildViewById(rootView, id);
      if (lblVizOreLucrate == null) {
        break missingId;
      }

      id = R.id.lblWork_log;
      TextView lblWorkLog = ViewBindings.findChildViewById(rootView, id);
      if (lblWorkLog == null) {
        break missingId;
      }

      id = R.id.nrdataLayout;
      LinearLayout nrdataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nrdataLayout == null) {
        break missingId;
      }

      // The ScrollView is bound as a plain sibling lookup like every other view; whether the other
      // fields sit inside it depends on the layout file, not on this code.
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

      id = R.id.spinnerLayout;
      ConstraintLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      // Fails the same way as the other lookups if the layout holds this id on a view that is not
      // a Spinner, except that the failure is then a ClassCastException from the assignment rather
      // than a missing-view exception.
      id = R.id.spinnerTimpSolutionare;
      Spinner spinnerTimpSolutionare = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimpSolutionare == null) {
        break missingId;
      }

      id = R.id.timpEstimat;
      EditText timpEstimat = ViewBindings.findChildViewById(rootView, id);
      if (timpEstimat == null) {
        break missingId;
      }

      id = R.id.timpLucrat;
      EditText timpLucrat = ViewBindings.findChildViewById(rootView, id);
      if (timpLucrat == null) {
        break missingId;
      }

      id = R.id.timpTotEstimat;
      EditText timpTotEstimat = ViewBindings.findChildViewById(rootView, id);
      if (timpTotEstimat == null) {
        break missingId;
      }

      id = R.id.txtContact;
      EditText txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtDescriere;
      EditText txtDescriere = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriere == null) {
        break missingId;
      }

      id = R.id.txtJurnal;
      EditText txtJurnal = ViewBindings.findChildViewById(rootView, id);
      if (txtJurnal == null) {
        break missingId;
      }

      id = R.id.txtMinutIncepere;
      EditText txtMinutIncepere = ViewBindings.findChildViewById(rootView, id);
      if (txtMinutIncepere == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 56 child ids were found.
      id = R.id.txtOraIncepere;
      EditText txtOraIncepere = ViewBindings.findChildViewById(rootView, id);
      if (txtOraIncepere == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after every child lookup has succeeded,
      // so a root of another class fails with a ClassCastException here rather than with the
      // missing-view message.
      return new SsarciniNewBinding((ConstraintLayout) rootView, buttonLayout, chkInchis, cmdAccept,
          cmdContact, cmdDinData, cmdLaData, cmdPrioritate, cmdPunctLucru, cmdRenunt, cmdSolicitant,
          cmdStare, cmdUserAsig, cmdVizOreLucrate, datePickingLayout, introdusDeTxt, layContact,
          layPrioritate, layPunctLucru, laySolicitant, layStare, layUserAsig, layVizOreLucrate,
          lblContact, lblContactTxt, lblData, lblDataFinalizare, lblDataIncepere, lblDescriere,
          lblInfoSolicitant, lblJurnal, lblNumar, lblOraIncepere, lblPrioritate, lblPunctLucru,
          lblSolicitant, lblStare, lblTimpEstimat, lblTimpLucrat, lblTimpSolutionare,
          lblTimpTotEstimat, lblUserAsig, lblVizOreLucrate, lblWorkLog, nrdataLayout, scrollView,
          space, spinnerLayout, spinnerTimpSolutionare, timpEstimat, timpLucrat, timpTotEstimat,
          txtContact, txtDescriere, txtJurnal, txtMinutIncepere, txtOraIncepere);
    }
    // Runs only after a break; getResourceName turns the integer id held in id into its full
    // resource name, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so every caller either gets a fully populated binding or
    // no binding at all, and no partly filled object ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
