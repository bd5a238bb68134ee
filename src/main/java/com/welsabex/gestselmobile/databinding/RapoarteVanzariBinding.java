/*
 * Looks up the views of one inflated screen layout by id and keeps each in a public final field,
 * so callers can reach any view without their own findViewById calls. Both inflate methods build
 * the view tree and hand its root to bind. bind searches for each id in a fixed order and stops at
 * the first one it cannot find; if every id is found it passes all the views to the private
 * constructor. An instance holds only these view references, which never change after
 * construction, and getRoot returns the same root that bind received. If the layout lacks any
 * expected id, bind throws rather than returning a partly filled object.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Final, and built only through the static methods, so each instance reflects one successful bind
 * over one view tree. The fields are plain references to live views, so changing a view through a
 * field changes what that view shows.
 */
public final class RapoarteVanzariBinding implements ViewBinding {
  /**
   * Kept private and typed ConstraintLayout, and exposed only through getRoot. bind casts its
   * argument to this type, which lets getRoot meet the ViewBinding contract while giving callers
   * the narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView and used under its name exactly as spelled. Like every field here it is
   * non-null once an instance exists, because bind refuses to build an instance when the matching
   * view is absent.
   */
  @NonNull
  public final TextView LblSeriaprod;

  @NonNull
  public final TextView LblTipdocu;

  /**
   * The only RelativeLayout field. Like the other group views it is held for access only; this
   * class sets no property on it.
   */
  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * The CheckBox fields from here on are only references. Their checked state lives in the views
   * and this class neither reads nor stores it, so any code that needs the state must query the
   * box when it matters.
   */
  @NonNull
  public final CheckBox centrAgenti;

  @NonNull
  public final CheckBox centrAltPartener;

  @NonNull
  public final CheckBox centrClienti;

  @NonNull
  public final CheckBox centrCodVamal;

  @NonNull
  public final CheckBox centrDocumente;

  @NonNull
  public final CheckBox centrFurnizori;

  @NonNull
  public final CheckBox centrGestBeneficiare;

  @NonNull
  public final CheckBox centrGestiuni;

  @NonNull
  public final CheckBox centrGrupa;

  @NonNull
  public final CheckBox centrLuna;

  @NonNull
  public final CheckBox centrOre;

  @NonNull
  public final CheckBox centrPctLucru;

  @NonNull
  public final CheckBox centrProd;

  @NonNull
  public final CheckBox centrSeriaprod;

  @NonNull
  public final CheckBox centrSubunitati;

  @NonNull
  public final CheckBox centrTipDocumente;

  @NonNull
  public final CheckBox centrTipStocabile;

  @NonNull
  public final CheckBox centrUtilizatori;

  @NonNull
  public final CheckBox centrZi;

  /**
   * Looked up under the id cmdDin_data, so the field name and the layout id differ in form.
   * Searching the layout for the field name will not find it; the id spelling appears in bind.
   */
  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  /**
   * This class attaches no listener to these buttons. Any click behaviour comes from the layout or
   * from code that uses this binding.
   */
  @NonNull
  public final Button cmdStergSelAgent;

  @NonNull
  public final Button cmdStergSelAltPartener;

  @NonNull
  public final Button cmdStergSelClient;

  @NonNull
  public final Button cmdStergSelFurnizAsoc;

  @NonNull
  public final Button cmdStergSelGestiune;

  @NonNull
  public final Button cmdStergSelGrupa;

  @NonNull
  public final Button cmdStergSelPartAtasat;

  @NonNull
  public final Button cmdStergSelProdus;

  @NonNull
  public final Button cmdStergSelProdusAsociat;

  @NonNull
  public final Button cmdStergSelSeriaprod;

  @NonNull
  public final Button cmdStergSelSubunitate;

  @NonNull
  public final Button cmdStergSelTipdocu;

  @NonNull
  public final Button cmdStergSelUtilizator;

  @NonNull
  public final Button cmdVizualizare;

  /**
   * LinearLayout references. Nothing here ties a container to a label or button with a similar
   * name; any such pairing is kept by the code that uses this binding.
   */
  @NonNull
  public final LinearLayout containerAgent;

  @NonNull
  public final LinearLayout containerAltPartener;

  @NonNull
  public final LinearLayout containerClient;

  @NonNull
  public final LinearLayout containerFurnizAsoc;

  @NonNull
  public final LinearLayout containerGestiune;

  @NonNull
  public final LinearLayout containerGrupa;

  @NonNull
  public final LinearLayout containerPartAtasat;

  @NonNull
  public final LinearLayout containerProdus;

  @NonNull
  public final LinearLayout containerProdusAsociat;

  @NonNull
  public final LinearLayout containerRadioGroupTipD;

  @NonNull
  public final LinearLayout containerSeriaprod;

  @NonNull
  public final LinearLayout containerSubunitate;

  @NonNull
  public final LinearLayout containerTipDocumenteAlteFiltre;

  @NonNull
  public final LinearLayout containerTipdocu;

  @NonNull
  public final LinearLayout containerUtilizator;

  /**
   * Typed ConstraintLayout but separate from the root that getRoot returns. bind searches below
   * rootView for this id, so this is a descendant view and never the root itself.
   */
  @NonNull
  public final ConstraintLayout datePickingLayout;

  @NonNull
  public final LinearLayout filler;

  /**
   * The labels are final references to mutable views. Setting their text through these fields is
   * allowed, but the references themselves cannot be replaced.
   */
  @NonNull
  public final TextView lblAgent;

  @NonNull
  public final TextView lblAltPartener;

  @NonNull
  public final TextView lblClient;

  @NonNull
  public final TextView lblDinData;

  @NonNull
  public final TextView lblFurnizAsoc;

  @NonNull
  public final TextView lblGestiune;

  @NonNull
  public final TextView lblGrupa;

  @NonNull
  public final TextView lblLaData;

  @NonNull
  public final TextView lblPartAtasat;

  @NonNull
  public final TextView lblProdus;

  @NonNull
  public final TextView lblProdusAsociat;

  @NonNull
  public final TextView lblSubunitate;

  @NonNull
  public final TextView lblTipDocumente;

  @NonNull
  public final TextView lblUtilizator;

  /**
   * The two radio buttons and radioGroupTipDocumente are bound independently. Whether the buttons
   * belong to that group is decided by the layout, and this class neither reads nor changes which
   * one is checked.
   */
  @NonNull
  public final RadioButton radioDoarVanzari;

  @NonNull
  public final RadioGroup radioGroupTipDocumente;

  @NonNull
  public final RadioButton radioNuDoarVanzari;

  /**
   * Bound like every other view, so a layout without this id fails in bind even if no caller ever
   * scrolls.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as Button, not EditText, so this field gives clicks but no editable text.
   * txtSeriaprod and txtTipdocu below are the only txt fields typed as EditText.
   */
  @NonNull
  public final Button txtAgent;

  @NonNull
  public final Button txtAltPartener;

  @NonNull
  public final Button txtClient;

  @NonNull
  public final Button txtFurnizAsoc;

  @NonNull
  public final Button txtGestiune;

  @NonNull
  public final Button txtGrupa;

  @NonNull
  public final Button txtPartAtasat;

  @NonNull
  public final Button txtProdus;

  @NonNull
  public final Button txtProdusAsociat;

  /**
   * One of the two EditText fields. The binding caches no value, so whatever the user typed must
   * be read from the view itself when it is needed.
   */
  @NonNull
  public final EditText txtSeriaprod;

  @NonNull
  public final Button txtSubunitate;

  @NonNull
  public final EditText txtTipdocu;

  @NonNull
  public final Button txtUtilizator;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null; that is what makes the NonNull annotations on the fields hold. The
   * parameter order must match bind's argument list exactly. Many parameters share a type, so a
   * swap would still compile but would put views in the wrong fields.
   */
  private RapoarteVanzariBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LblSeriaprod, @NonNull TextView LblTipdocu,
      @NonNull RelativeLayout buttonLayout, @NonNull CheckBox centrAgenti,
      @NonNull CheckBox centrAltPartener, @NonNull CheckBox centrClienti,
      @NonNull CheckBox centrCodVamal, @NonNull CheckBox centrDocumente,
      @NonNull CheckBox centrFurnizori, @NonNull CheckBox centrGestBeneficiare,
      @NonNull CheckBox centrGestiuni, @NonNull CheckBox centrGrupa, @NonNull CheckBox centrLuna,
      @NonNull CheckBox centrOre, @NonNull CheckBox centrPctLucru, @NonNull CheckBox centrProd,
      @NonNull CheckBox centrSeriaprod, @NonNull CheckBox centrSubunitati,
      @NonNull CheckBox centrTipDocumente, @NonNull CheckBox centrTipStocabile,
      @NonNull CheckBox centrUtilizatori, @NonNull CheckBox centrZi, @NonNull Button cmdDinData,
      @NonNull Button cmdLaData, @NonNull Button cmdStergSelAgent,
      @NonNull Button cmdStergSelAltPartener, @NonNull Button cmdStergSelClient,
      @NonNull Button cmdStergSelFurnizAsoc, @NonNull Button cmdStergSelGestiune,
      @NonNull Button cmdStergSelGrupa, @NonNull Button cmdStergSelPartAtasat,
      @NonNull Button cmdStergSelProdus, @NonNull Button cmdStergSelProdusAsociat,
      @NonNull Button cmdStergSelSeriaprod, @NonNull Button cmdStergSelSubunitate,
      @NonNull Button cmdStergSelTipdocu, @NonNull Button cmdStergSelUtilizator,
      @NonNull Button cmdVizualizare, @NonNull LinearLayout containerAgent,
      @NonNull LinearLayout containerAltPartener, @NonNull LinearLayout containerClient,
      @NonNull LinearLayout containerFurnizAsoc, @NonNull LinearLayout containerGestiune,
      @NonNull LinearLayout containerGrupa, @NonNull LinearLayout containerPartAtasat,
      @NonNull LinearLayout containerProdus, @NonNull LinearLayout containerProdusAsociat,
      @NonNull LinearLayout containerRadioGroupTipD,
      @NonNull LinearLayout containerSeriaprod, @NonNull LinearLayout containerSubunitate,
      @NonNull LinearLayout containerTipDocumenteAlteFiltre,
      @NonNull LinearLayout containerTipdocu, @NonNull LinearLayout containerUtilizator,
      @NonNull ConstraintLayout datePickingLayout, @NonNull LinearLayout filler,
      @NonNull TextView lblAgent, @NonNull TextView lblAltPartener, @NonNull TextView lblClient,
      @NonNull TextView lblDinData, @NonNull TextView lblFurnizAsoc,
      @NonNull TextView lblGestiune, @NonNull TextView lblGrupa, @NonNull TextView lblLaData,
      @NonNull TextView lblPartAtasat, @NonNull TextView lblProdus,
      @NonNull TextView lblProdusAsociat, @NonNull TextView lblSubunitate,
      @NonNull TextView lblTipDocumente, @NonNull TextView lblUtilizator,
      @NonNull RadioButton radioDoarVanzari, @NonNull RadioGroup radioGroupTipDocumente,
      @NonNull RadioButton radioNuDoarVanzari, @NonNull ScrollView scrollView,
      @NonNull Button txtAgent, @NonNull Button txtAltPartener, @NonNull Button txtClient,
      @NonNull Button txtFurnizAsoc, @NonNull Button txtGestiune, @NonNull Button txtGrupa,
      @NonNull Button txtPartAtasat, @NonNull Button txtProdus, @NonNull Button txtProdusAsociat,
      @NonNull EditText txtSeriaprod, @NonNull Button txtSubunitate, @NonNull EditText txtTipdocu,
      @NonNull Button txtUtilizator) {
    // Plain assignments in parameter order. No view is touched, copied or configured, so the
    // instance only mirrors what bind found.
    this.rootView = rootView;
    this.LblSeriaprod = LblSeriaprod;
    this.LblTipdocu = LblTipdocu;
    this.buttonLayout = buttonLayout;
    this.centrAgenti = centrAgenti;
    this.centrAltPartener = centrAltPartener;
    this.centrClienti = centrClienti;
    this.centrCodVamal = centrCodVamal;
    this.centrDocumente = centrDocumente;
    this.centrFurnizori = centrFurnizori;
    this.centrGestBeneficiare = centrGestBeneficiare;
    this.centrGestiuni = centrGestiuni;
    this.centrGrupa = centrGrupa;
    this.centrLuna = centrLuna;
    this.centrOre = centrOre;
    this.centrPctLucru = centrPctLucru;
    this.centrProd = centrProd;
    this.centrSeriaprod = centrSeriaprod;
    this.centrSubunitati = centrSubunitati;
    this.centrTipDocumente = centrTipDocumente;
    this.centrTipStocabile = centrTipStocabile;
    this.centrUtilizatori = centrUtilizatori;
    this.centrZi = centrZi;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.cmdStergSelAgent = cmdStergSelAgent;
    this.cmdStergSelAltPartener = cmdStergSelAltPartener;
    this.cmdStergSelClient = cmdStergSelClient;
    this.cmdStergSelFurnizAsoc = cmdStergSelFurnizAsoc;
    this.cmdStergSelGestiune = cmdStergSelGestiune;
    this.cmdStergSelGrupa = cmdStergSelGrupa;
    this.cmdStergSelPartAtasat = cmdStergSelPartAtasat;
    this.cmdStergSelProdus = cmdStergSelProdus;
    this.cmdStergSelProdusAsociat = cmdStergSelProdusAsociat;
    this.cmdStergSelSeriaprod = cmdStergSelSeriaprod;
    this.cmdStergSelSubunitate = cmdStergSelSubunitate;
    this.cmdStergSelTipdocu = cmdStergSelTipdocu;
    this.cmdStergSelUtilizator = cmdStergSelUtilizator;
    this.cmdVizualizare = cmdVizualizare;
    this.containerAgent = containerAgent;
    this.containerAltPartener = containerAltPartener;
    this.containerClient = containerClient;
    this.containerFurnizAsoc = containerFurnizAsoc;
    this.containerGestiune = containerGestiune;
    this.containerGrupa = containerGrupa;
    this.containerPartAtasat = containerPartAtasat;
    this.containerProdus = containerProdus;
    this.containerProdusAsociat = containerProdusAsociat;
    this.containerRadioGroupTipD = containerRadioGroupTipD;
    this.containerSeriaprod = containerSeriaprod;
    this.containerSubunitate = containerSubunitate;
    this.containerTipDocumenteAlteFiltre = containerTipDocumenteAlteFiltre;
    this.containerTipdocu = containerTipdocu;
    this.containerUtilizator = containerUtilizator;
    this.datePickingLayout = datePickingLayout;
    this.filler = filler;
    this.lblAgent = lblAgent;
    this.lblAltPartener = lblAltPartener;
    this.lblClient = lblClient;
    this.lblDinData = lblDinData;
    this.lblFurnizAsoc = lblFurnizAsoc;
    this.lblGestiune = lblGestiune;
    this.lblGrupa = lblGrupa;
    this.lblLaData = lblLaData;
    this.lblPartAtasat = lblPartAtasat;
    this.lblProdus = lblProdus;
    this.lblProdusAsociat = lblProdusAsociat;
    this.lblSubunitate = lblSubunitate;
    this.lblTipDocumente = lblTipDocumente;
    this.lblUtilizator = lblUtilizator;
    this.radioDoarVanzari = radioDoarVanzari;
    this.radioGroupTipDocumente = radioGroupTipDocumente;
    this.radioNuDoarVanzari = radioNuDoarVanzari;
    this.scrollView = scrollView;
    this.txtAgent = txtAgent;
    this.txtAltPartener = txtAltPartener;
    this.txtClient = txtClient;
    this.txtFurnizAsoc = txtFurnizAsoc;
    this.txtGestiune = txtGestiune;
    this.txtGrupa = txtGrupa;
    this.txtPartAtasat = txtPartAtasat;
    this.txtProdus = txtProdus;
    this.txtProdusAsociat = txtProdusAsociat;
    this.txtSeriaprod = txtSeriaprod;
    this.txtSubunitate = txtSubunitate;
    this.txtTipdocu = txtTipdocu;
    this.txtUtilizator = txtUtilizator;
  }

  /**
   * Returns the very root that bind received, narrowed to ConstraintLayout. Callers display this
   * view, and the fields refer to views inside this same tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout parameters
   * for any container. Use the three-argument form when a parent is known and its layout
   * parameters matter.
   */
  @NonNull
  public static RapoarteVanzariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so the inflater returns the layout's own root rather
   * than the parent; bind needs that root. When attachToParent is true the view is added by hand
   * afterwards, which ends in the same tree that attaching during inflation would give.
   */
  @NonNull
  public static RapoarteVanzariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even though the view is not attached here lets the inflater create layout
    // parameters that suit that parent.
    View root = inflater.inflate(R.layout.rapoarte_vanzari, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. A parent
    // is therefore required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added. If a lookup fails, the root is already in the parent when
    // the exception leaves this method.
    return bind(root);
  }

  /**
   * Works on any view tree that holds this layout, not only one produced by inflate. The root must
   * be a ConstraintLayout: once every lookup succeeds it is cast to that type, and any other root
   * class throws ClassCastException.
   */
  @NonNull
  public static RapoarteVanzariBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so it can be reported below.
    int id;
    // A break jumps past the return straight to the error code below, with id still holding the id
    // of the lookup that failed. Apart from that, the block's only exit is the return at its end.
    missingId: {
      // Each step stores the id before searching, so when a break happens id names the view that
      // was being searched for.
      id = R.id.LblSeriaprod;
      // findChildViewById searches among rootView's descendants, not rootView itself, and returns
      // null at once when rootView is not a ViewGroup. Only null is checked: if a view with this
      // id exists but is not a TextView, the assignment throws ClassCastException instead of
      // breaking out.
      TextView LblSeriaprod = ViewBindings.findChildViewById(rootView, id);
      // A null ends the search immediately and the lookups below never run. If several views are
      // missing, only the first in this order is reported.
      if (LblSeriaprod == null) {
        break missingId;
      }

      id = R.id.LblTipdocu;
      TextView LblTipdocu = ViewBindings.findChildViewById(rootView, id);
      if (LblTipdocu == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.centrAgenti;
      CheckBox centrAgenti = ViewBindings.findChildViewById(rootView, id);
      if (centrAgenti == null) {
        break missingId;
      }

      id = R.id.centrAltPartener;
      CheckBox centrAltPartener = ViewBindings.findChildViewById(rootView, id);
      if (centrAltPartener == null) {
        break missingId;
      }

      id = R.id.centrClienti;
      CheckBox centrClienti = ViewBindings.findChildViewById(rootView, id);
      if (centrClienti == null) {
        break missingId;
      }

      id = R.id.centrCodVamal;
      CheckBox centrCodVamal = ViewBindings.findChildViewById(rootView, id);
      if (centrCodVamal == null) {
        break missingId;
      }

      id = R.id.centrDocumente;
      CheckBox centrDocumente = ViewBindings.findChildViewById(rootView, id);
      if (centrDocumente == null) {
        break missingId;
      }

      id = R.id.centrFurnizori;
      CheckBox centrFurnizori = ViewBindings.findChildViewById(rootView, id);
      if (centrFurnizori == null) {
        break missingId;
      }

      id = R.id.centrGestBeneficiare;
      CheckBox centrGestBeneficiare = ViewBindings.findChildViewById(rootView, id);
      if (centrGestBeneficiare == null) {
        break missingId;
      }

      id = R.id.centrGestiuni;
      CheckBox centrGestiuni = ViewBindings.findChildViewById(rootView, id);
      if (centrGestiuni == null) {
        break missingId;
      }

      id = R.id.centrGrupa;
      CheckBox centrGrupa = ViewBindings.findChildViewById(rootView, id);
      if (centrGrupa == null) {
        break missingId;
      }

      id = R.id.centrLuna;
      CheckBox centrLuna = ViewBindings.findChildViewById(rootView, id);
      if (centrLuna == null) {
        break missingId;
      }

      id = R.id.centrOre;
      CheckBox centrOre = ViewBindings.findChildViewById(rootView, id);
      if (centrOre == null) {
        break missingId;
      }

      id = R.id.centrPctLucru;
      CheckBox centrPctLucru = ViewBindings.findChildViewById(rootView, id);
      if (centrPctLucru == null) {
        break missingId;
      }

      id = R.id.centrProd;
      CheckBox centrProd = ViewBindings.findChildViewById(rootView, id);
      if (centrProd == null) {
        break missingId;
      }

      id = R.id.centrSeriaprod;
      CheckBox centrSeriaprod = ViewBindings.findChildViewById(rootView, id);
      if (centrSeriaprod == null) {
        break missingId;
      }

      id = R.id.centrSubunitati;
      CheckBox centrSubunitati = ViewBindings.findChildViewById(rootView, id);
      if (centrSubunitati == null) {
        break missingId;
      }

      id = R.id.centrTipDocumente;
      CheckBox centrTipDocumente = ViewBindings.findChildViewById(rootView, id);
      if (centrTipDocumente == null) {
        break missingId;
      }

      id = R.id.centrTipStocabile;
      CheckBox centrTipStocabile = ViewBindings.findChildViewById(rootView, id);
      if (centrTipStocabile == null) {
        break missingId;
      }

      id = R.id.centrUtilizatori;
      CheckBox centrUtilizatori = ViewBindings.findChildViewById(rootView, id);
      if (centrUtilizatori == null) {
        break missingId;
      }

      id = R.id.centrZi;
      CheckBox centrZi = ViewBindings.findChildViewById(rootView, id);
      if (centrZi == null) {
        break missingId;
      }

      // The id is spelled cmdDin_data while the local is cmdDinData. For example, if this view is
      // absent the error message ends in id/cmdDin_data, the layout's spelling, not the field's.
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

      id = R.id.cmdStergSelAgent;
      Button cmdStergSelAgent = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelAgent == null) {
        break missingId;
      }

      id = R.id.cmdStergSelAltPartener;
      Button cmdStergSelAltPartener = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelAltPartener == null) {
        break missingId;
      }

      id = R.id.cmdStergSelClient;
      Button cmdStergSelClient = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelClient == null) {
        break missingId;
      }

      id = R.id.cmdStergSelFurnizAsoc;
      Button cmdStergSelFurnizAsoc = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelFurnizAsoc == null) {
        break missingId;
      }

      id = R.id.cmdStergSelGestiune;
      Button cmdStergSelGestiune = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelGestiune == null) {
        break missingId;
      }

      id = R.id.cmdStergSelGrupa;
      Button cmdStergSelGrupa = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelGrupa == null) {
        break missingId;
      }

      id = R.id.cmdStergSelPartAtasat;
      Button cmdStergSelPartAtasat = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelPartAtasat == null) {
        break missingId;
      }

      id = R.id.cmdStergSelProdus;
      Button cmdStergSelProdus = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelProdus == null) {
        break missingId;
      }

      id = R.id.cmdStergSelProdusAsociat;
      Button cmdStergSelProdusAsociat = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelProdusAsociat == null) {
        break missingId;
      }

      id = R.id.cmdStergSelSeriaprod;
      Button cmdStergSelSeriaprod = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelSeriaprod == null) {
        break missingId;
      }

      id = R.id.cmdStergSelSubunitate;
      Button cmdStergSelSubunitate = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelSubunitate == null) {
        break missingId;
      }

      id = R.id.cmdStergSelTipdocu;
      Button cmdStergSelTipdocu = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelTipdocu == null) {
        break missingId;
      }

      id = R.id.cmdStergSelUtilizator;
      Button cmdStergSelUtilizator = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelUtilizator == null) {
        break missingId;
      }

      id = R.id.cmdVizualizare;
      Button cmdVizualizare = ViewBindings.findChildViewById(rootView, id);
      if (cmdVizualizare == null) {
        break missingId;
      }

      id = R.id.containerAgent;
      LinearLayout containerAgent = ViewBindings.findChildViewById(rootView, id);
      if (containerAgent == null) {
        break missingId;
      }

      id = R.id.containerAltPartener;
      LinearLayout containerAltPartener = ViewBindings.findChildViewById(rootView, id);
      if (containerAltPartener == null) {
        break missingId;
      }

      id = R.id.containerClient;
      LinearLayout containerClient = ViewBindings.findChildViewById(rootView, id);
      if (containerClient == null) {
        break missingId;
      }

      id = R.id.containerFurnizAsoc;
      LinearLayout containerFurnizAsoc = ViewBindings.findChildViewById(rootView, id);
      if (containerFurnizAsoc == null) {
        break missingId;
      }

      id = R.id.containerGestiune;
      LinearLayout containerGestiune = ViewBindings.findChildViewById(rootView, id);
      if (containerGestiune == null) {
        break missingId;
      }

      id = R.id.containerGrupa;
      LinearLayout containerGrupa = ViewBindings.findChildViewById(rootView, id);
      if (containerGrupa == null) {
        break missingId;
      }

      id = R.id.containerPartAtasat;
      LinearLayout containerPartAtasat = ViewBindings.findChildViewById(rootView, id);
      if (containerPartAtasat == null) {
        break missingId;
      }

      id = R.id.containerProdus;
      LinearLayout containerProdus = ViewBindings.findChildViewById(rootView, id);
      if (containerProdus == null) {
        break missingId;
      }

      id = R.id.containerProdusAsociat;
      LinearLayout containerProdusAsociat = ViewBindings.findChildViewById(rootView, id);
      if (containerProdusAsociat == null) {
        break missingId;
      }

      id = R.id.containerRadioGroupTipD;
      LinearLayout containerRadioGroupTipD = ViewBindings.findChildViewById(rootView, id);
      if (containerRadioGroupTipD == null) {
        break missingId;
      }

      id = R.id.containerSeriaprod;
      LinearLayout containerSeriaprod = ViewBindings.findChildViewById(rootView, id);
      if (containerSeriaprod == null) {
        break missingId;
      }

      id = R.id.containerSubunitate;
      LinearLayout containerSubunitate = ViewBindings.findChildViewById(rootView, id);
      if (containerSubunitate == null) {
        break missingId;
      }

      id = R.id.containerTipDocumenteAlteFiltre;
      LinearLayout containerTipDocumenteAlteFiltre = ViewBindings.findChildViewById(rootView, id);
      if (containerTipDocumenteAlteFiltre == null) {
        break missingId;
      }

      id = R.id.containerTipdocu;
      LinearLayout containerTipdocu = ViewBindings.findChildViewById(rootView, id);
      if (containerTipdocu == null) {
        break missingId;
      }

      id = R.id.containerUtilizator;
      LinearLayout containerUtilizator = ViewBindings.findChildViewById(rootView, id);
      if (containerUtilizator == null) {
        break missingId;
      }

      // Looks for a nested ConstraintLayout. This is separate from the cast of rootView at the
      // end, which checks the root's own type.
      id = R.id.datePickingLayout;
      ConstraintLayout datePickingLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickingLayout == null) {
        break missingId;
      }

      id = R.id.filler;
      LinearLayout filler = ViewBindings.findChildViewById(rootView, id);
      if (filler == null) {
        break missingId;
      }

      id = R.id.lblAgent;
      TextView lblAgent = ViewBindings.findChildViewById(rootView, id);
      if (lblAgent == null) {
        break missingId;
      }

      id = R.id.lblAltPartener;
      TextView lblAltPartener = ViewBindings.findChildViewById(rootView, id);
      if (lblAltPartener == null) {
        break missingId;
      }

      id = R.id.lblClient;
      TextView lblClient = ViewBindings.findChildViewById(rootView, id);
      if (lblClient == null) {
        break missingId;
      }

      id = R.id.lblDinData;
      TextView lblDinData = ViewBindings.findChildViewById(rootView, id);
      if (lblDinData == null) {
        break missingId;
      }

      id = R.id.lblFurnizAsoc;
      TextView lblFurnizAsoc = ViewBindings.findChildViewById(rootView, id);
      if (lblFurnizAsoc == null) {
        break missingId;
      }

      id = R.id.lblGestiune;
      TextView lblGestiune = ViewBindings.findChildViewById(rootView, id);
      if (lblGestiune == null) {
        break missingId;
      }

      id = R.id.lblGrupa;
      TextView lblGrupa = ViewBindings.findChildViewById(rootView, id);
      if (lblGrupa == null) {
        break missingId;
      }

      id = R.id.lblLaData;
      TextView lblLaData = ViewBindings.findChildViewById(rootView, id);
      if (lblLaData == null) {
        break missingId;
      }

      id = R.id.lblPartAtasat;
      TextView lblPartAtasat = ViewBindings.findChildViewById(rootView, id);
      if (lblPartAtasat == null) {
        break missingId;
      }

      id = R.id.lblProdus;
      TextView lblProdus = ViewBindings.findChildViewById(rootView, id);
      if (lblProdus == null) {
        break missingId;
      }

      id = R.id.lblProdusAsociat;
      TextView lblProdusAsociat = ViewBindings.findChildViewById(rootView, id);
      if (lblProdusAsociat == null) {
        break missingId;
      }

      id = R.id.lblSubunitate;
      TextView lblSubunitate = ViewBindings.findChildViewById(rootView, id);
      if (lblSubunitate == null) {
        break missingId;
      }

      id = R.id.lblTipDocumente;
      TextView lblTipDocumente = ViewBindings.findChildViewById(rootView, id);
      if (lblTipDocumente == null) {
        break missingId;
      }

      id = R.id.lblUtilizator;
      TextView lblUtilizator = ViewBindings.findChildViewById(rootView, id);
      if (lblUtilizator == null) {
        break missingId;
      }

      // Same difference in form as above: the id uses radio_doar_vanzari, so an error for this
      // view shows that underscore spelling.
      id = R.id.radio_doar_vanzari;
      RadioButton radioDoarVanzari = ViewBindings.findChildViewById(rootView, id);
      if (radioDoarVanzari == null) {
        break missingId;
      }

      id = R.id.radioGroupTipDocumente;
      RadioGroup radioGroupTipDocumente = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTipDocumente == null) {
        break missingId;
      }

      id = R.id.radio_nu_doar_vanzari;
      RadioButton radioNuDoarVanzari = ViewBindings.findChildViewById(rootView, id);
      if (radioNuDoarVanzari == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtAgent;
      Button txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txtAltPartener;
      Button txtAltPartener = ViewBindings.findChildViewById(rootView, id);
      if (txtAltPartener == null) {
        break missingId;
      }

      id = R.id.txtClient;
      Button txtClient = ViewBindings.findChildViewById(rootView, id);
      if (txtClient == null) {
        break missingId;
      }

      id = R.id.txtFurnizAsoc;
      Button txtFurnizAsoc = ViewBindings.findChildViewById(rootView, id);
      if (txtFurnizAsoc == null) {
        break missingId;
      }

      id = R.id.txtGestiune;
      Button txtGestiune = ViewBindings.findChildViewById(rootView, id);
      if (txtGestiune == null) {
        break missingId;
      }

      id = R.id.txtGrupa;
      Button txtGrupa = ViewBindings.findChildViewById(rootView, id);
      if (txtGrupa == null) {
        break missingId;
      }

      id = R.id.txtPartAtasat;
      Button txtPartAtasat = ViewBindings.findChildViewById(rootView, id);
      if (txtPartAtasat == null) {
        break missingId;
      }

      id = R.id.txtProdus;
      Button txtProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtProdus == null) {
        break missingId;
      }

      id = R.id.txtProdusAsociat;
      Button txtProdusAsociat = ViewBindings.findChildViewById(rootView, id);
      if (txtProdusAsociat == null) {
        break missingId;
      }

      // An EditText is expected here. If the layout declares a plain Button under this id, it
      // fails with ClassCastException at this assignment, because a Button is not an EditText.
      id = R.id.txtSeriaprod;
      EditText txtSeriaprod = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriaprod == null) {
        break missingId;
      }

      id = R.id.txtSubunitate;
      Button txtSubunitate = ViewBindings.findChildViewById(rootView, id);
      if (txtSubunitate == null) {
        break missingId;
      }

      id = R.id.txtTipdocu;
      EditText txtTipdocu = ViewBindings.findChildViewById(rootView, id);
      if (txtTipdocu == null) {
        break missingId;
      }

      // The last lookup. Getting past it means every id resolved, and that is the only path to a
      // new instance.
      id = R.id.txtUtilizator;
      Button txtUtilizator = ViewBindings.findChildViewById(rootView, id);
      if (txtUtilizator == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter order. rootView is cast only
      // at this point, so a wrong root type is reported only after every child view has been
      // found.
      return new RapoarteVanzariBinding((ConstraintLayout) rootView, LblSeriaprod, LblTipdocu,
          buttonLayout, centrAgenti, centrAltPartener, centrClienti, centrCodVamal, centrDocumente,
          centrFurnizori, centrGestBeneficiare, centrGestiuni, centrGrupa, centrLuna, centrOre,
          centrPctLucru, centrProd, centrSeriaprod, centrSubunitati, centrTipDocumente,
          centrTipStocabile, centrUtilizatori, centrZi, cmdDinData, cmdLaData, cmdStergSelAgent,
          cmdStergSelAltPartener, cmdStergSelClient, cmdStergSelFurnizAsoc, cmdStergSelGestiune,
          cmdStergSelGrupa, cmdStergSelPartAtasat, cmdStergSelProdus, cmdStergSelProdusAsociat,
          cmdStergSelSeriaprod, cmdStergSelSubunitate, cmdStergSelTipdocu, cmdStergSelUtilizator,
          cmdVizualizare, containerAgent, containerAltPartener, containerClient,
          containerFurnizAsoc, containerGestiune, containerGrupa, containerPartAtasat,
          containerProdus, containerProdusAsociat, containerRadioGroupTipD, containerSeriaprod,
          containerSubunitate, containerTipDocumenteAlteFiltre, containerTipdocu, containerUtilizator,
          datePickingLayout, filler, lblAgent, lblAltPartener, lblClient, lblDinData,
          lblFurnizAsoc, lblGestiune, lblGrupa, lblLaData, lblPartAtasat, lblProdus,
          lblProdusAsociat, lblSubunitate, lblTipDocumente, lblUtilizator, radioDoarVanzari,
          radioGroupTipDocumente, radioNuDoarVanzari, scrollView, txtAgent, txtAltPartener,
          txtClient, txtFurnizAsoc, txtGestiune, txtGrupa, txtPartAtasat, txtProdus,
          txtProdusAsociat, txtSeriaprod, txtSubunitate, txtTipdocu, txtUtilizator);
    }
    // Turns the failing id into its full resource name in package:type/entry form. For example, a
    // missing lblAgent gives a name ending in :id/lblAgent, so the message names the view instead
    // of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a layout mismatch must catch
    // that type. No binding exists at this point, although with the attaching inflate the root is
    // already in its parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
