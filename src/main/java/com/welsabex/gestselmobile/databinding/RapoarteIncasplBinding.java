/*
 * Holds typed references to the views of the rapoarte_incaspl layout, so callers can use them
 * without their own lookups. The three-argument inflate inflates that layout and hands the root to
 * bind, and the short inflate delegates to it; a caller can also pass an already inflated root
 * straight to bind. bind looks up every required id below the root in a fixed order and constructs
 * the object only once all are found; the first missing one ends the lookup with a
 * NullPointerException naming it. The resulting instance is immutable: the private constructor
 * only copies its arguments into final fields, and getRoot returns the root the lookup started
 * from.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class RapoarteIncasplBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the view it
   * is given to ConstraintLayout, so the layout's top element must be of that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LblAferentFact;

  @NonNull
  public final TextView LblFaraTipdocu;

  @NonNull
  public final TextView LblNumarDoc;

  @NonNull
  public final TextView LblTipdocu;

  /**
   * The only RelativeLayout here; bind assigns the lookup result to a RelativeLayout variable, so
   * if the view with this id becomes another container type in the layout, bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final Button cmdStergNumarDoc;

  @NonNull
  public final Button cmdStergSelAferentFact;

  @NonNull
  public final Button cmdStergSelFaraTipdocu;

  @NonNull
  public final Button cmdStergSelPartAtasat;

  @NonNull
  public final Button cmdStergSelPartener;

  @NonNull
  public final Button cmdStergSelSubunitate;

  @NonNull
  public final Button cmdStergSelTipdocu;

  @NonNull
  public final Button cmdStergSelUtilizator;

  @NonNull
  public final Button cmdVizualizare;

  @NonNull
  public final LinearLayout containerAferentFact;

  @NonNull
  public final LinearLayout containerCuBonFiscal;

  @NonNull
  public final LinearLayout containerCuTvaIncas;

  @NonNull
  public final LinearLayout containerFaraTipdocu;

  @NonNull
  public final LinearLayout containerNumarDoc;

  @NonNull
  public final LinearLayout containerPartAtasat;

  @NonNull
  public final LinearLayout containerPartener;

  @NonNull
  public final LinearLayout containerRadioGroupDoarDocs;

  @NonNull
  public final LinearLayout containerSubunitate;

  @NonNull
  public final LinearLayout containerTipRaport;

  @NonNull
  public final LinearLayout containerTipdocu;

  @NonNull
  public final LinearLayout containerUtilizator;

  /**
   * A second ConstraintLayout, distinct from rootView; bind finds it by its own id among the views
   * below the root, so it cannot be the root itself.
   */
  @NonNull
  public final ConstraintLayout datePickingLayout;

  /**
   * Required like every other view here: bind throws if this id is missing from the layout, even
   * if no code reads this field.
   */
  @NonNull
  public final LinearLayout filler;

  @NonNull
  public final TextView lblBonFiscal;

  @NonNull
  public final TextView lblDinData;

  @NonNull
  public final TextView lblDoarDocumentele;

  @NonNull
  public final TextView lblLaData;

  @NonNull
  public final TextView lblPartAtasat;

  @NonNull
  public final TextView lblPartener;

  @NonNull
  public final TextView lblSubunitate;

  @NonNull
  public final TextView lblTvaIncas;

  @NonNull
  public final TextView lblUtilizator;

  @NonNull
  public final RadioButton radioBfCuBon;

  @NonNull
  public final RadioButton radioBfFBon;

  @NonNull
  public final RadioButton radioBfToate;

  @NonNull
  public final RadioButton radioDd2Altele;

  @NonNull
  public final RadioButton radioDd2Banca;

  @NonNull
  public final RadioButton radioDd2Casa;

  @NonNull
  public final RadioButton radioDd2Toate;

  @NonNull
  public final RadioButton radioDdAltele;

  @NonNull
  public final RadioButton radioDdIncasari;

  @NonNull
  public final RadioButton radioDdPlati;

  @NonNull
  public final RadioButton radioDdToate;

  /**
   * The five RadioGroup fields and the RadioButton fields are bound separately, so a caller can
   * check a button directly or compare a group's getCheckedRadioButtonId with ids such as
   * R.id.radio_bf_toate; which button sits in which group is set by the layout, not here.
   */
  @NonNull
  public final RadioGroup radioGroupBonFiscal;

  @NonNull
  public final RadioGroup radioGroupDoarDocs;

  /**
   * A separate group from radioGroupDoarDocs, so each keeps its own checked state and a selection
   * in one does not clear the other.
   */
  @NonNull
  public final RadioGroup radioGroupDoarDocs2;

  @NonNull
  public final RadioGroup radioGroupTipRaport;

  @NonNull
  public final RadioGroup radioGroupTvaIncas;

  @NonNull
  public final RadioButton radioGrupatTipdocu;

  @NonNull
  public final RadioButton radioGrupatTipdocuParten;

  @NonNull
  public final RadioButton radioGrupatZile;

  @NonNull
  public final RadioButton radioTvaIncasDa;

  @NonNull
  public final RadioButton radioTvaIncasNu;

  @NonNull
  public final RadioButton radioTvaIncasToate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText txtAferentFact;

  @NonNull
  public final EditText txtFaraTipdocu;

  @NonNull
  public final EditText txtNumarDoc;

  /**
   * Declared as Button, while txtAferentFact, txtFaraTipdocu, txtNumarDoc and txtTipdocu are
   * EditText; bind assigns the lookup result to a Button variable, so the view with this id must
   * be a Button or subclass, or bind fails with ClassCastException before any field is set. The
   * same holds for txtPartener, txtSubunitate and txtUtilizator.
   */
  @NonNull
  public final Button txtPartAtasat;

  @NonNull
  public final Button txtPartener;

  @NonNull
  public final Button txtSubunitate;

  @NonNull
  public final EditText txtTipdocu;

  @NonNull
  public final Button txtUtilizator;

  /**
   * Private, so instances come only from bind. It takes the root and then one argument per field,
   * in the same order bind passes them. Many neighbouring parameters share a type, so swapping two
   * of them would still compile but would bind views to the wrong fields.
   */
  private RapoarteIncasplBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LblAferentFact, @NonNull TextView LblFaraTipdocu,
      @NonNull TextView LblNumarDoc, @NonNull TextView LblTipdocu,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdDinData, @NonNull Button cmdLaData,
      @NonNull Button cmdStergNumarDoc, @NonNull Button cmdStergSelAferentFact,
      @NonNull Button cmdStergSelFaraTipdocu, @NonNull Button cmdStergSelPartAtasat,
      @NonNull Button cmdStergSelPartener, @NonNull Button cmdStergSelSubunitate,
      @NonNull Button cmdStergSelTipdocu, @NonNull Button cmdStergSelUtilizator,
      @NonNull Button cmdVizualizare, @NonNull LinearLayout containerAferentFact,
      @NonNull LinearLayout containerCuBonFiscal, @NonNull LinearLayout containerCuTvaIncas,
      @NonNull LinearLayout containerFaraTipdocu, @NonNull LinearLayout containerNumarDoc,
      @NonNull LinearLayout containerPartAtasat, @NonNull LinearLayout containerPartener,
      @NonNull LinearLayout containerRadioGroupDoarDocs, @NonNull LinearLayout containerSubunitate,
      @NonNull LinearLayout containerTipRaport, @NonNull LinearLayout containerTipdocu,
      @NonNull LinearLayout containerUtilizator, @NonNull ConstraintLayout datePickingLayout,
      @NonNull LinearLayout filler, @NonNull TextView lblBonFiscal, @NonNull TextView lblDinData,
      @NonNull TextView lblDoarDocumentele, @NonNull TextView lblLaData,
      @NonNull TextView lblPartAtasat, @NonNull TextView lblPartener,
      @NonNull TextView lblSubunitate, @NonNull TextView lblTvaIncas,
      @NonNull TextView lblUtilizator, @NonNull RadioButton radioBfCuBon,
      @NonNull RadioButton radioBfFBon, @NonNull RadioButton radioBfToate,
      @NonNull RadioButton radioDd2Altele, @NonNull RadioButton radioDd2Banca,
      @NonNull RadioButton radioDd2Casa, @NonNull RadioButton radioDd2Toate,
      @NonNull RadioButton radioDdAltele, @NonNull RadioButton radioDdIncasari,
      @NonNull RadioButton radioDdPlati, @NonNull RadioButton radioDdToate,
      @NonNull RadioGroup radioGroupBonFiscal, @NonNull RadioGroup radioGroupDoarDocs,
      @NonNull RadioGroup radioGroupDoarDocs2, @NonNull RadioGroup radioGroupTipRaport,
      @NonNull RadioGroup radioGroupTvaIncas, @NonNull RadioButton radioGrupatTipdocu,
      @NonNull RadioButton radioGrupatTipdocuParten, @NonNull RadioButton radioGrupatZile,
      @NonNull RadioButton radioTvaIncasDa, @NonNull RadioButton radioTvaIncasNu,
      @NonNull RadioButton radioTvaIncasToate, @NonNull ScrollView scrollView,
      @NonNull EditText txtAferentFact, @NonNull EditText txtFaraTipdocu,
      @NonNull EditText txtNumarDoc, @NonNull Button txtPartAtasat, @NonNull Button txtPartener,
      @NonNull Button txtSubunitate, @NonNull EditText txtTipdocu, @NonNull Button txtUtilizator) {
    // No checks are made here: the @NonNull annotations only document the contract, and the
    // non-null guarantee comes from bind having tested each view before this call.
    this.rootView = rootView;
    this.LblAferentFact = LblAferentFact;
    this.LblFaraTipdocu = LblFaraTipdocu;
    this.LblNumarDoc = LblNumarDoc;
    this.LblTipdocu = LblTipdocu;
    this.buttonLayout = buttonLayout;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.cmdStergNumarDoc = cmdStergNumarDoc;
    this.cmdStergSelAferentFact = cmdStergSelAferentFact;
    this.cmdStergSelFaraTipdocu = cmdStergSelFaraTipdocu;
    this.cmdStergSelPartAtasat = cmdStergSelPartAtasat;
    this.cmdStergSelPartener = cmdStergSelPartener;
    this.cmdStergSelSubunitate = cmdStergSelSubunitate;
    this.cmdStergSelTipdocu = cmdStergSelTipdocu;
    this.cmdStergSelUtilizator = cmdStergSelUtilizator;
    this.cmdVizualizare = cmdVizualizare;
    this.containerAferentFact = containerAferentFact;
    this.containerCuBonFiscal = containerCuBonFiscal;
    this.containerCuTvaIncas = containerCuTvaIncas;
    this.containerFaraTipdocu = containerFaraTipdocu;
    this.containerNumarDoc = containerNumarDoc;
    this.containerPartAtasat = containerPartAtasat;
    this.containerPartener = containerPartener;
    this.containerRadioGroupDoarDocs = containerRadioGroupDoarDocs;
    this.containerSubunitate = containerSubunitate;
    this.containerTipRaport = containerTipRaport;
    this.containerTipdocu = containerTipdocu;
    this.containerUtilizator = containerUtilizator;
    this.datePickingLayout = datePickingLayout;
    this.filler = filler;
    this.lblBonFiscal = lblBonFiscal;
    this.lblDinData = lblDinData;
    this.lblDoarDocumentele = lblDoarDocumentele;
    this.lblLaData = lblLaData;
    this.lblPartAtasat = lblPartAtasat;
    this.lblPartener = lblPartener;
    this.lblSubunitate = lblSubunitate;
    this.lblTvaIncas = lblTvaIncas;
    this.lblUtilizator = lblUtilizator;
    this.radioBfCuBon = radioBfCuBon;
    this.radioBfFBon = radioBfFBon;
    this.radioBfToate = radioBfToate;
    this.radioDd2Altele = radioDd2Altele;
    this.radioDd2Banca = radioDd2Banca;
    this.radioDd2Casa = radioDd2Casa;
    this.radioDd2Toate = radioDd2Toate;
    this.radioDdAltele = radioDdAltele;
    this.radioDdIncasari = radioDdIncasari;
    this.radioDdPlati = radioDdPlati;
    this.radioDdToate = radioDdToate;
    this.radioGroupBonFiscal = radioGroupBonFiscal;
    this.radioGroupDoarDocs = radioGroupDoarDocs;
    this.radioGroupDoarDocs2 = radioGroupDoarDocs2;
    this.radioGroupTipRaport = radioGroupTipRaport;
    this.radioGroupTvaIncas = radioGroupTvaIncas;
    this.radioGrupatTipdocu = radioGrupatTipdocu;
    this.radioGrupatTipdocuParten = radioGrupatTipdocuParten;
    this.radioGrupatZile = radioGrupatZile;
    this.radioTvaIncasDa = radioTvaIncasDa;
    this.radioTvaIncasNu = radioTvaIncasNu;
    this.radioTvaIncasToate = radioTvaIncasToate;
    this.scrollView = scrollView;
    this.txtAferentFact = txtAferentFact;
    this.txtFaraTipdocu = txtFaraTipdocu;
    this.txtNumarDoc = txtNumarDoc;
    this.txtPartAtasat = txtPartAtasat;
    this.txtPartener = txtPartener;
    this.txtSubunitate = txtSubunitate;
    this.txtTipdocu = txtTipdocu;
    this.txtUtilizator = txtUtilizator;
  }

  /**
   * Returns the ConstraintLayout bind was given, which is the view to place in a window or parent.
   * The return type is narrowed from the View declared by the interface, so callers get the
   * ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root is inflated without a parent to build
   * its layout parameters, and the caller must add it to a hierarchy itself, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static RapoarteIncasplBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Takes an optional parent. When attachToParent is true the parent must be non-null, because the
   * code calls parent.addView on it, and a null parent there throws NullPointerException.
   */
  @NonNull
  public static RapoarteIncasplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so that inflate returns the layout's own root; with
    // true it would return parent instead, and bind would then search and cast the wrong view. The
    // parent is still used to build the root's layout parameters, and the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.rapoarte_incaspl, parent, false);
    if (attachToParent) {
      // addView uses the layout parameters made during inflation against this parent, so the root
      // keeps its layout_width and layout_height in the parent.
      parent.addView(root);
    }
    // bind can throw here, so a layout whose required view is absent fails on the first inflate
    // rather than at compile time.
    return bind(root);
  }

  /**
   * The passed view must be the layout's ConstraintLayout root: the lookups search only below it,
   * and the final cast to ConstraintLayout throws ClassCastException for any other root type. No
   * view is stored until every lookup has succeeded, so a failure never leaves a half-filled
   * binding.
   */
  @NonNull
  public static RapoarteIncasplBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // The labeled block lets a single break from any check skip the constructor call and fall
    // through to the throw. The normal path leaves only through the return at its end, so code
    // after the block runs only on failure.
    missingId: {
      // id is set before each lookup rather than after, since the break reads it; if the
      // assignment came after the check, the message would name the previous view instead.
      id = R.id.LblAferentFact;
      // findChildViewById searches the views below rootView and returns null when nothing matches.
      // The generic result is cast to TextView on assignment, so a view of another class with this
      // id throws ClassCastException here instead of breaking.
      TextView LblAferentFact = ViewBindings.findChildViewById(rootView, id);
      if (LblAferentFact == null) {
        break missingId;
      }

      id = R.id.LblFaraTipdocu;
      TextView LblFaraTipdocu = ViewBindings.findChildViewById(rootView, id);
      if (LblFaraTipdocu == null) {
        break missingId;
      }

      id = R.id.LblNumarDoc;
      TextView LblNumarDoc = ViewBindings.findChildViewById(rootView, id);
      if (LblNumarDoc == null) {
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

      // The resource id is cmdDin_data while the field is cmdDinData, so a search of the layout
      // for this view must use the underscored id; cmdLa_data below is the same.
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

      id = R.id.cmdStergNumarDoc;
      Button cmdStergNumarDoc = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergNumarDoc == null) {
        break missingId;
      }

      id = R.id.cmdStergSelAferentFact;
      Button cmdStergSelAferentFact = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelAferentFact == null) {
        break missingId;
      }

      id = R.id.cmdStergSelFaraTipdocu;
      Button cmdStergSelFaraTipdocu = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelFaraTipdocu == null) {
        break missingId;
      }

      id = R.id.cmdStergSelPartAtasat;
      Button cmdStergSelPartAtasat = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelPartAtasat == null) {
        break missingId;
      }

      id = R.id.cmdStergSelPartener;
      Button cmdStergSelPartener = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergSelPartener == null) {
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

      id = R.id.containerAferentFact;
      LinearLayout containerAferentFact = ViewBindings.findChildViewById(rootView, id);
      if (containerAferentFact == null) {
        break missingId;
      }

      id = R.id.containerCuBonFiscal;
      LinearLayout containerCuBonFiscal = ViewBindings.findChildViewById(rootView, id);
      if (containerCuBonFiscal == null) {
        break missingId;
      }

      id = R.id.containerCuTvaIncas;
      LinearLayout containerCuTvaIncas = ViewBindings.findChildViewById(rootView, id);
      if (containerCuTvaIncas == null) {
        break missingId;
      }

      id = R.id.containerFaraTipdocu;
      LinearLayout containerFaraTipdocu = ViewBindings.findChildViewById(rootView, id);
      if (containerFaraTipdocu == null) {
        break missingId;
      }

      id = R.id.containerNumarDoc;
      LinearLayout containerNumarDoc = ViewBindings.findChildViewById(rootView, id);
      if (containerNumarDoc == null) {
        break missingId;
      }

      id = R.id.containerPartAtasat;
      LinearLayout containerPartAtasat = ViewBindings.findChildViewById(rootView, id);
      if (containerPartAtasat == null) {
        break missingId;
      }

      id = R.id.containerPartener;
      LinearLayout containerPartener = ViewBindings.findChildViewById(rootView, id);
      if (containerPartener == null) {
        break missingId;
      }

      id = R.id.containerRadioGroupDoarDocs;
      LinearLayout containerRadioGroupDoarDocs = ViewBindings.findChildViewById(rootView, id);
      if (containerRadioGroupDoarDocs == null) {
        break missingId;
      }

      id = R.id.containerSubunitate;
      LinearLayout containerSubunitate = ViewBindings.findChildViewById(rootView, id);
      if (containerSubunitate == null) {
        break missingId;
      }

      id = R.id.containerTipRaport;
      LinearLayout containerTipRaport = ViewBindings.findChildViewById(rootView, id);
      if (containerTipRaport == null) {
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

      // Checks run in this fixed sequence. If both lblBonFiscal and txtUtilizator were absent, the
      // lookup would stop at lblBonFiscal and the message would name only it; once that was fixed,
      // the next run would report txtUtilizator.
      id = R.id.lblBonFiscal;
      TextView lblBonFiscal = ViewBindings.findChildViewById(rootView, id);
      if (lblBonFiscal == null) {
        break missingId;
      }

      id = R.id.lblDinData;
      TextView lblDinData = ViewBindings.findChildViewById(rootView, id);
      if (lblDinData == null) {
        break missingId;
      }

      id = R.id.lblDoarDocumentele;
      TextView lblDoarDocumentele = ViewBindings.findChildViewById(rootView, id);
      if (lblDoarDocumentele == null) {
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

      id = R.id.lblPartener;
      TextView lblPartener = ViewBindings.findChildViewById(rootView, id);
      if (lblPartener == null) {
        break missingId;
      }

      id = R.id.lblSubunitate;
      TextView lblSubunitate = ViewBindings.findChildViewById(rootView, id);
      if (lblSubunitate == null) {
        break missingId;
      }

      id = R.id.lblTvaIncas;
      TextView lblTvaIncas = ViewBindings.findChildViewById(rootView, id);
      if (lblTvaIncas == null) {
        break missingId;
      }

      id = R.id.lblUtilizator;
      TextView lblUtilizator = ViewBindings.findChildViewById(rootView, id);
      if (lblUtilizator == null) {
        break missingId;
      }

      // From here through radio_dd_toate, the layout ids are lowercase with underscores while the
      // fields use camelCase, for example radio_bf_cu_bon for radioBfCuBon, and a layout search
      // must use the id form.
      id = R.id.radio_bf_cu_bon;
      RadioButton radioBfCuBon = ViewBindings.findChildViewById(rootView, id);
      if (radioBfCuBon == null) {
        break missingId;
      }

      id = R.id.radio_bf_f_bon;
      RadioButton radioBfFBon = ViewBindings.findChildViewById(rootView, id);
      if (radioBfFBon == null) {
        break missingId;
      }

      id = R.id.radio_bf_toate;
      RadioButton radioBfToate = ViewBindings.findChildViewById(rootView, id);
      if (radioBfToate == null) {
        break missingId;
      }

      id = R.id.radio_dd2_altele;
      RadioButton radioDd2Altele = ViewBindings.findChildViewById(rootView, id);
      if (radioDd2Altele == null) {
        break missingId;
      }

      id = R.id.radio_dd2_banca;
      RadioButton radioDd2Banca = ViewBindings.findChildViewById(rootView, id);
      if (radioDd2Banca == null) {
        break missingId;
      }

      id = R.id.radio_dd2_casa;
      RadioButton radioDd2Casa = ViewBindings.findChildViewById(rootView, id);
      if (radioDd2Casa == null) {
        break missingId;
      }

      id = R.id.radio_dd2_toate;
      RadioButton radioDd2Toate = ViewBindings.findChildViewById(rootView, id);
      if (radioDd2Toate == null) {
        break missingId;
      }

      id = R.id.radio_dd_altele;
      RadioButton radioDdAltele = ViewBindings.findChildViewById(rootView, id);
      if (radioDdAltele == null) {
        break missingId;
      }

      id = R.id.radio_dd_incasari;
      RadioButton radioDdIncasari = ViewBindings.findChildViewById(rootView, id);
      if (radioDdIncasari == null) {
        break missingId;
      }

      id = R.id.radio_dd_plati;
      RadioButton radioDdPlati = ViewBindings.findChildViewById(rootView, id);
      if (radioDdPlati == null) {
        break missingId;
      }

      id = R.id.radio_dd_toate;
      RadioButton radioDdToate = ViewBindings.findChildViewById(rootView, id);
      if (radioDdToate == null) {
        break missingId;
      }

      id = R.id.radioGroupBonFiscal;
      RadioGroup radioGroupBonFiscal = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBonFiscal == null) {
        break missingId;
      }

      id = R.id.radioGroupDoarDocs;
      RadioGroup radioGroupDoarDocs = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDoarDocs == null) {
        break missingId;
      }

      id = R.id.radioGroupDoarDocs2;
      RadioGroup radioGroupDoarDocs2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDoarDocs2 == null) {
        break missingId;
      }

      id = R.id.radioGroupTipRaport;
      RadioGroup radioGroupTipRaport = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTipRaport == null) {
        break missingId;
      }

      id = R.id.radioGroupTvaIncas;
      RadioGroup radioGroupTvaIncas = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTvaIncas == null) {
        break missingId;
      }

      id = R.id.radio_grupat_tipdocu;
      RadioButton radioGrupatTipdocu = ViewBindings.findChildViewById(rootView, id);
      if (radioGrupatTipdocu == null) {
        break missingId;
      }

      id = R.id.radio_grupat_tipdocu_parten;
      RadioButton radioGrupatTipdocuParten = ViewBindings.findChildViewById(rootView, id);
      if (radioGrupatTipdocuParten == null) {
        break missingId;
      }

      id = R.id.radio_grupat_zile;
      RadioButton radioGrupatZile = ViewBindings.findChildViewById(rootView, id);
      if (radioGrupatZile == null) {
        break missingId;
      }

      // These ids keep mixed case, as in radio_TvaIncas_da, so the field radioTvaIncasDa and the
      // id differ in more than underscores.
      id = R.id.radio_TvaIncas_da;
      RadioButton radioTvaIncasDa = ViewBindings.findChildViewById(rootView, id);
      if (radioTvaIncasDa == null) {
        break missingId;
      }

      id = R.id.radio_TvaIncas_nu;
      RadioButton radioTvaIncasNu = ViewBindings.findChildViewById(rootView, id);
      if (radioTvaIncasNu == null) {
        break missingId;
      }

      id = R.id.radio_TvaIncas_toate;
      RadioButton radioTvaIncasToate = ViewBindings.findChildViewById(rootView, id);
      if (radioTvaIncasToate == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtAferentFact;
      EditText txtAferentFact = ViewBindings.findChildViewById(rootView, id);
      if (txtAferentFact == null) {
        break missingId;
      }

      id = R.id.txtFaraTipdocu;
      EditText txtFaraTipdocu = ViewBindings.findChildViewById(rootView, id);
      if (txtFaraTipdocu == null) {
        break missingId;
      }

      id = R.id.txtNumarDoc;
      EditText txtNumarDoc = ViewBindings.findChildViewById(rootView, id);
      if (txtNumarDoc == null) {
        break missingId;
      }

      // Assigned to a Button variable, unlike the EditText lookups just above, so the layout view
      // with this id must be a Button or a subclass.
      id = R.id.txtPartAtasat;
      Button txtPartAtasat = ViewBindings.findChildViewById(rootView, id);
      if (txtPartAtasat == null) {
        break missingId;
      }

      id = R.id.txtPartener;
      Button txtPartener = ViewBindings.findChildViewById(rootView, id);
      if (txtPartener == null) {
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

      id = R.id.txtUtilizator;
      Button txtUtilizator = ViewBindings.findChildViewById(rootView, id);
      if (txtUtilizator == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded. rootView is cast here rather than at the
      // start, so a root of the wrong type is reported only once every id has been found, and as a
      // ClassCastException rather than as the missing-view error.
      return new RapoarteIncasplBinding((ConstraintLayout) rootView, LblAferentFact, LblFaraTipdocu,
          LblNumarDoc, LblTipdocu, buttonLayout, cmdDinData, cmdLaData, cmdStergNumarDoc,
          cmdStergSelAferentFact, cmdStergSelFaraTipdocu, cmdStergSelPartAtasat,
          cmdStergSelPartener, cmdStergSelSubunitate, cmdStergSelTipdocu, cmdStergSelUtilizator,
          cmdVizualizare, containerAferentFact, containerCuBonFiscal, containerCuTvaIncas,
          containerFaraTipdocu, containerNumarDoc, containerPartAtasat, containerPartener,
          containerRadioGroupDoarDocs, containerSubunitate, containerTipRaport, containerTipdocu,
          containerUtilizator, datePickingLayout, filler, lblBonFiscal, lblDinData,
          lblDoarDocumentele, lblLaData, lblPartAtasat, lblPartener, lblSubunitate, lblTvaIncas,
          lblUtilizator, radioBfCuBon, radioBfFBon, radioBfToate, radioDd2Altele, radioDd2Banca,
          radioDd2Casa, radioDd2Toate, radioDdAltele, radioDdIncasari, radioDdPlati, radioDdToate,
          radioGroupBonFiscal, radioGroupDoarDocs, radioGroupDoarDocs2, radioGroupTipRaport,
          radioGroupTvaIncas, radioGrupatTipdocu, radioGrupatTipdocuParten, radioGrupatZile,
          radioTvaIncasDa, radioTvaIncasNu, radioTvaIncasToate, scrollView, txtAferentFact,
          txtFaraTipdocu, txtNumarDoc, txtPartAtasat, txtPartener, txtSubunitate, txtTipdocu,
          txtUtilizator);
    }
    // Reached only through a break, with id holding the first id not found. getResourceName gives
    // the full form, for example "com.welsabex.gestselmobile:id/txtNumarDoc", so the message
    // names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The type thrown is NullPointerException, so a caller that wants to handle a missing view
    // must catch that class. concat joins the fixed prefix with the resource name obtained above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
