/*
 * Gives typed access to the views of the snomen layout so callers can use them without looking
 * each one up again. An instance comes from inflate, which builds the layout and passes its root
 * to bind, or from calling bind directly on a view that is already inflated. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent. It reports that
 * view by resource name in a NullPointerException, and only when every view is present does it
 * call the private constructor. The root must be a LinearLayout, and getRoot hands it back.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class SnomenBinding implements ViewBinding {
  /**
   * The top view of the layout is not looked up by id; it is the view given to bind, cast to
   * LinearLayout, and only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor from a lookup that bind has
   * already checked for null, so holders can use the fields without null checks. They refer to
   * views inside rootView's tree, so changing one changes what that tree shows.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final CheckBox checkCantaribil;

  @NonNull
  public final CheckBox checkData;

  @NonNull
  public final CheckBox checkNefractional;

  @NonNull
  public final Button clearCod;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdScan;

  @NonNull
  public final LinearLayout codLayout;

  @NonNull
  public final LinearLayout denLayout;

  @NonNull
  public final LinearLayout expLayout;

  @NonNull
  public final LinearLayout grupaLayout;

  @NonNull
  public final LinearLayout kgLayout;

  @NonNull
  public final LinearLayout locatieLayout;

  @NonNull
  public final TextView locatieLbl;

  @NonNull
  public final Button myDenGrupa;

  @NonNull
  public final LinearLayout pretVanLayout;

  @NonNull
  public final LinearLayout prodServLayout;

  @NonNull
  public final RadioButton rbtnProdus;

  @NonNull
  public final RadioButton rbtnServiciu;

  @NonNull
  public final LinearLayout standardLayout;

  @NonNull
  public final TextView standardLbl;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final EditText txtCod;

  @NonNull
  public final EditText txtDenumire;

  @NonNull
  public final EditText txtLocatie;

  @NonNull
  public final EditText txtPret;

  @NonNull
  public final EditText txtStandard;

  @NonNull
  public final EditText txtTva;

  @NonNull
  public final EditText txtUm;

  @NonNull
  public final LinearLayout umLayout;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has passed its null check before it arrives here.
   */
  private SnomenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull CheckBox checkCantaribil, @NonNull CheckBox checkData,
      @NonNull CheckBox checkNefractional, @NonNull Button clearCod, @NonNull Button cmdAccept,
      @NonNull Button cmdRenunt, @NonNull Button cmdScan, @NonNull LinearLayout codLayout,
      @NonNull LinearLayout denLayout, @NonNull LinearLayout expLayout,
      @NonNull LinearLayout grupaLayout, @NonNull LinearLayout kgLayout,
      @NonNull LinearLayout locatieLayout, @NonNull TextView locatieLbl,
      @NonNull Button myDenGrupa, @NonNull LinearLayout pretVanLayout,
      @NonNull LinearLayout prodServLayout, @NonNull RadioButton rbtnProdus,
      @NonNull RadioButton rbtnServiciu, @NonNull LinearLayout standardLayout,
      @NonNull TextView standardLbl, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull EditText txtCod, @NonNull EditText txtDenumire, @NonNull EditText txtLocatie,
      @NonNull EditText txtPret, @NonNull EditText txtStandard, @NonNull EditText txtTva,
      @NonNull EditText txtUm, @NonNull LinearLayout umLayout) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.checkCantaribil = checkCantaribil;
    this.checkData = checkData;
    this.checkNefractional = checkNefractional;
    this.clearCod = clearCod;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.cmdScan = cmdScan;
    this.codLayout = codLayout;
    this.denLayout = denLayout;
    this.expLayout = expLayout;
    this.grupaLayout = grupaLayout;
    this.kgLayout = kgLayout;
    this.locatieLayout = locatieLayout;
    this.locatieLbl = locatieLbl;
    this.myDenGrupa = myDenGrupa;
    this.pretVanLayout = pretVanLayout;
    this.prodServLayout = prodServLayout;
    this.rbtnProdus = rbtnProdus;
    this.rbtnServiciu = rbtnServiciu;
    this.standardLayout = standardLayout;
    this.standardLbl = standardLbl;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtCod = txtCod;
    this.txtDenumire = txtDenumire;
    this.txtLocatie = txtLocatie;
    this.txtPret = txtPret;
    this.txtStandard = txtStandard;
    this.txtTva = txtTva;
    this.txtUm = txtUm;
    this.umLayout = umLayout;
  }

  /**
   * The same LinearLayout is returned for the whole life of the binding; this is the view a caller
   * adds to the screen when it inflated with no parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout parameters from, so the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static SnomenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the addView call below would
   * then throw a NullPointerException.
   */
  @NonNull
  public static SnomenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from the container
    // without attaching. With true, LayoutInflater would return the parent instead of the layout
    // root, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.snomen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so a missing view still throws even though the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout that contains every id below, each with the
   * declared widget type. A missing id gives a NullPointerException, and a view of a different
   * type under a matching id gives a ClassCastException at its assignment.
   */
  @NonNull
  public static SnomenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this labeled block and skips the return, which makes the code after the block
    // run only when a lookup failed.
    missingId: {
      // Lookups run in this order and the first absent view ends the search. If both btnLayout and
      // txtUm are missing, only btnLayout is reported.
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.checkCantaribil;
      CheckBox checkCantaribil = ViewBindings.findChildViewById(rootView, id);
      if (checkCantaribil == null) {
        break missingId;
      }

      id = R.id.checkData;
      CheckBox checkData = ViewBindings.findChildViewById(rootView, id);
      if (checkData == null) {
        break missingId;
      }

      id = R.id.checkNefractional;
      CheckBox checkNefractional = ViewBindings.findChildViewById(rootView, id);
      if (checkNefractional == null) {
        break missingId;
      }

      id = R.id.clearCod;
      Button clearCod = ViewBindings.findChildViewById(rootView, id);
      if (clearCod == null) {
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

      id = R.id.cmdScan;
      Button cmdScan = ViewBindings.findChildViewById(rootView, id);
      if (cmdScan == null) {
        break missingId;
      }

      id = R.id.codLayout;
      LinearLayout codLayout = ViewBindings.findChildViewById(rootView, id);
      if (codLayout == null) {
        break missingId;
      }

      id = R.id.denLayout;
      LinearLayout denLayout = ViewBindings.findChildViewById(rootView, id);
      if (denLayout == null) {
        break missingId;
      }

      id = R.id.expLayout;
      LinearLayout expLayout = ViewBindings.findChildViewById(rootView, id);
      if (expLayout == null) {
        break missingId;
      }

      id = R.id.grupaLayout;
      LinearLayout grupaLayout = ViewBindings.findChildViewById(rootView, id);
      if (grupaLayout == null) {
        break missingId;
      }

      id = R.id.kgLayout;
      LinearLayout kgLayout = ViewBindings.findChildViewById(rootView, id);
      if (kgLayout == null) {
        break missingId;
      }

      id = R.id.locatieLayout;
      LinearLayout locatieLayout = ViewBindings.findChildViewById(rootView, id);
      if (locatieLayout == null) {
        break missingId;
      }

      id = R.id.locatieLbl;
      TextView locatieLbl = ViewBindings.findChildViewById(rootView, id);
      if (locatieLbl == null) {
        break missingId;
      }

      // The XML id myDen_grupa becomes the field myDenGrupa, so a search of the layout for the
      // field name will not find the id.
      id = R.id.myDen_grupa;
      Button myDenGrupa = ViewBindings.findChildViewById(rootView, id);
      if (myDenGrupa == null) {
        break missingId;
      }

      // The XML id pret_vanLayout becomes the field pretVanLayout.
      id = R.id.pret_vanLayout;
      LinearLayout pretVanLayout = ViewBindings.findChildViewById(rootView, id);
      if (pretVanLayout == null) {
        break missingId;
      }

      // The XML id prod_servLayout becomes the field prodServLayout.
      id = R.id.prod_servLayout;
      LinearLayout prodServLayout = ViewBindings.findChildViewById(rootView, id);
      if (prodServLayout == null) {
        break missingId;
      }

      id = R.id.rbtnProdus;
      RadioButton rbtnProdus = ViewBindings.findChildViewById(rootView, id);
      if (rbtnProdus == null) {
        break missingId;
      }

      id = R.id.rbtnServiciu;
      RadioButton rbtnServiciu = ViewBindings.findChildViewById(rootView, id);
      if (rbtnServiciu == null) {
        break missingId;
      }

      id = R.id.standardLayout;
      LinearLayout standardLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardLayout == null) {
        break missingId;
      }

      id = R.id.standardLbl;
      TextView standardLbl = ViewBindings.findChildViewById(rootView, id);
      if (standardLbl == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txtCod;
      EditText txtCod = ViewBindings.findChildViewById(rootView, id);
      if (txtCod == null) {
        break missingId;
      }

      id = R.id.txtDenumire;
      EditText txtDenumire = ViewBindings.findChildViewById(rootView, id);
      if (txtDenumire == null) {
        break missingId;
      }

      id = R.id.txtLocatie;
      EditText txtLocatie = ViewBindings.findChildViewById(rootView, id);
      if (txtLocatie == null) {
        break missingId;
      }

      id = R.id.txtPret;
      EditText txtPret = ViewBindings.findChildViewById(rootView, id);
      if (txtPret == null) {
        break missingId;
      }

      id = R.id.txtStandard;
      EditText txtStandard = ViewBindings.findChildViewById(rootView, id);
      if (txtStandard == null) {
        break missingId;
      }

      id = R.id.txtTva;
      EditText txtTva = ViewBindings.findChildViewById(rootView, id);
      if (txtTva == null) {
        break missingId;
      }

      id = R.id.txtUm;
      EditText txtUm = ViewBindings.findChildViewById(rootView, id);
      if (txtUm == null) {
        break missingId;
      }

      id = R.id.umLayout;
      LinearLayout umLayout = ViewBindings.findChildViewById(rootView, id);
      if (umLayout == null) {
        break missingId;
      }

      // This line is reached only when all thirty-five lookups succeed. The cast throws a
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new SnomenBinding((LinearLayout) rootView, btnLayout, checkCantaribil, checkData,
          checkNefractional, clearCod, cmdAccept, cmdRenunt, cmdScan, codLayout, denLayout,
          expLayout, grupaLayout, kgLayout, locatieLayout, locatieLbl, myDenGrupa, pretVanLayout,
          prodServLayout, rbtnProdus, rbtnServiciu, standardLayout, standardLbl, textView,
          textView10, textView11, textView7, textView8, txtCod, txtDenumire, txtLocatie, txtPret,
          txtStandard, txtTva, txtUm, umLayout);
    }
    // getResourceName turns the numeric id into its full resource name. For a missing txtTva this
    // gives com.welsabex.gestselmobile:id/txtTva.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full name, so the log shows which view the
    // layout lacks, not a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
