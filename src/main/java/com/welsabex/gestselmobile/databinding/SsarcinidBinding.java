/*
 * Gives typed access to 27 views of the ssarcinid layout, found once and kept in final fields so
 * callers skip their own view lookups. Both inflate overloads inflate that layout and pass its
 * root to bind, and bind can also be called alone on a root inflated elsewhere. bind looks up each
 * of the 27 child views by id in a fixed order and calls the private constructor only when every
 * one is found, so a returned binding never holds a null field. The root must be a
 * ConstraintLayout, because bind casts it to that type and getRoot returns it as one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Instances come only from bind, since the constructor is private, and each one holds references
 * into a single inflated view tree that it never reassigns.
 */
public final class SsarcinidBinding implements ViewBinding {
  /**
   * The view bind was given, exposed only through getRoot; it is the top of the tree the other
   * fields were found in, not one of them.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed RelativeLayout here, while the view with the same id name in SsqlserversBinding is a
   * LinearLayout, so each binding's field type follows its own layout.
   */
  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdCaracteristica;

  @NonNull
  public final Button cmdDataInregistrare;

  @NonNull
  public final Button cmdDepartament;

  @NonNull
  public final Button cmdImportanta;

  @NonNull
  public final Button cmdModSolutionare;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final LinearLayout containerData;

  @NonNull
  public final LinearLayout containerOra;

  @NonNull
  public final LinearLayout containerTotal;

  /**
   * A ConstraintLayout found below the root, separate from rootView even though both share that
   * type.
   */
  @NonNull
  public final ConstraintLayout containerTotal1;

  @NonNull
  public final LinearLayout filler;

  @NonNull
  public final LinearLayout filler1;

  @NonNull
  public final TextView lblCaracteristica;

  @NonNull
  public final TextView lblDataInregistrare;

  @NonNull
  public final TextView lblDepartament;

  @NonNull
  public final TextView lblDescriere;

  @NonNull
  public final TextView lblImportanta;

  @NonNull
  public final TextView lblModSolutionare;

  @NonNull
  public final TextView lblOreLucrate;

  @NonNull
  public final TextView lblTotalPlata;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed TextView, so the view with id space must be a TextView or a subclass of it for bind to
   * succeed.
   */
  @NonNull
  public final TextView space;

  @NonNull
  public final EditText txtDescriere;

  /**
   * Typed TextView, unlike txtDescriere and txtOreLucrate, which are EditText, so callers get only
   * the TextView API for it.
   */
  @NonNull
  public final TextView txtNumarSarcina;

  @NonNull
  public final EditText txtOreLucrate;

  /**
   * Stores the views bind already found and does no lookups or checks of its own; its parameter
   * order must match the argument list at the end of bind, since many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private SsarcinidBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept,
      @NonNull Button cmdCaracteristica, @NonNull Button cmdDataInregistrare,
      @NonNull Button cmdDepartament, @NonNull Button cmdImportanta,
      @NonNull Button cmdModSolutionare, @NonNull Button cmdRenunt,
      @NonNull LinearLayout containerData, @NonNull LinearLayout containerOra,
      @NonNull LinearLayout containerTotal, @NonNull ConstraintLayout containerTotal1,
      @NonNull LinearLayout filler, @NonNull LinearLayout filler1,
      @NonNull TextView lblCaracteristica, @NonNull TextView lblDataInregistrare,
      @NonNull TextView lblDepartament, @NonNull TextView lblDescriere,
      @NonNull TextView lblImportanta, @NonNull TextView lblModSolutionare,
      @NonNull TextView lblOreLucrate, @NonNull TextView lblTotalPlata,
      @NonNull ScrollView scrollView, @NonNull TextView space, @NonNull EditText txtDescriere,
      @NonNull TextView txtNumarSarcina, @NonNull EditText txtOreLucrate) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdCaracteristica = cmdCaracteristica;
    this.cmdDataInregistrare = cmdDataInregistrare;
    this.cmdDepartament = cmdDepartament;
    this.cmdImportanta = cmdImportanta;
    this.cmdModSolutionare = cmdModSolutionare;
    this.cmdRenunt = cmdRenunt;
    this.containerData = containerData;
    this.containerOra = containerOra;
    this.containerTotal = containerTotal;
    this.containerTotal1 = containerTotal1;
    this.filler = filler;
    this.filler1 = filler1;
    this.lblCaracteristica = lblCaracteristica;
    this.lblDataInregistrare = lblDataInregistrare;
    this.lblDepartament = lblDepartament;
    this.lblDescriere = lblDescriere;
    this.lblImportanta = lblImportanta;
    this.lblModSolutionare = lblModSolutionare;
    this.lblOreLucrate = lblOreLucrate;
    this.lblTotalPlata = lblTotalPlata;
    this.scrollView = scrollView;
    this.space = space;
    this.txtDescriere = txtDescriere;
    this.txtNumarSarcina = txtNumarSarcina;
    this.txtOreLucrate = txtOreLucrate;
  }

  /**
   * Returns the same root passed to bind, typed as ConstraintLayout to match the cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout attributes on the layout's root produce no layout
   * params and the view is not attached; the caller must add getRoot to a window or container
   * itself.
   */
  @NonNull
  public static SsarcinidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; because attaching comes first, a failure in bind
   * can surface after the view has already been added to parent.
   */
  @NonNull
  public static SsarcinidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent from the root's layout attributes, while attaching stays under this method's control
    // below.
    View root = inflater.inflate(R.layout.ssarcinid, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere if it holds all 27 ids; a ViewGroup of another type that
   * holds them passes every lookup and then fails the cast with ClassCastException.
   */
  @NonNull
  public static SsarcinidBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // break missingId leaves this block and skips the return, landing on the throw with id still
    // holding the last id tried; for example, if cmdCaracteristica and lblDescriere are both
    // absent, the walk halts at cmdCaracteristica and reports only that one.
    missingId: {
      id = R.id.buttonLayout;
      // findChildViewById searches the descendants of rootView, skipping rootView itself; its
      // generic return makes each assignment a cast, so a view found under the id but of another
      // class throws ClassCastException here instead of reaching the throw below.
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdCaracteristica;
      Button cmdCaracteristica = ViewBindings.findChildViewById(rootView, id);
      if (cmdCaracteristica == null) {
        break missingId;
      }

      id = R.id.cmdDataInregistrare;
      Button cmdDataInregistrare = ViewBindings.findChildViewById(rootView, id);
      if (cmdDataInregistrare == null) {
        break missingId;
      }

      id = R.id.cmdDepartament;
      Button cmdDepartament = ViewBindings.findChildViewById(rootView, id);
      if (cmdDepartament == null) {
        break missingId;
      }

      id = R.id.cmdImportanta;
      Button cmdImportanta = ViewBindings.findChildViewById(rootView, id);
      if (cmdImportanta == null) {
        break missingId;
      }

      id = R.id.cmdModSolutionare;
      Button cmdModSolutionare = ViewBindings.findChildViewById(rootView, id);
      if (cmdModSolutionare == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.containerData;
      LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerOra;
      LinearLayout containerOra = ViewBindings.findChildViewById(rootView, id);
      if (containerOra == null) {
        break missingId;
      }

      id = R.id.containerTotal;
      LinearLayout containerTotal = ViewBindings.findChildViewById(rootView, id);
      if (containerTotal == null) {
        break missingId;
      }

      id = R.id.containerTotal1;
      ConstraintLayout containerTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (containerTotal1 == null) {
        break missingId;
      }

      id = R.id.filler;
      LinearLayout filler = ViewBindings.findChildViewById(rootView, id);
      if (filler == null) {
        break missingId;
      }

      id = R.id.filler1;
      LinearLayout filler1 = ViewBindings.findChildViewById(rootView, id);
      if (filler1 == null) {
        break missingId;
      }

      id = R.id.lblCaracteristica;
      TextView lblCaracteristica = ViewBindings.findChildViewById(rootView, id);
      if (lblCaracteristica == null) {
        break missingId;
      }

      id = R.id.lblDataInregistrare;
      TextView lblDataInregistrare = ViewBindings.findChildViewById(rootView, id);
      if (lblDataInregistrare == null) {
        break missingId;
      }

      id = R.id.lblDepartament;
      TextView lblDepartament = ViewBindings.findChildViewById(rootView, id);
      if (lblDepartament == null) {
        break missingId;
      }

      id = R.id.lblDescriere;
      TextView lblDescriere = ViewBindings.findChildViewById(rootView, id);
      if (lblDescriere == null) {
        break missingId;
      }

      id = R.id.lblImportanta;
      TextView lblImportanta = ViewBindings.findChildViewById(rootView, id);
      if (lblImportanta == null) {
        break missingId;
      }

      id = R.id.lblModSolutionare;
      TextView lblModSolutionare = ViewBindings.findChildViewById(rootView, id);
      if (lblModSolutionare == null) {
        break missingId;
      }

      id = R.id.lblOreLucrate;
      TextView lblOreLucrate = ViewBindings.findChildViewById(rootView, id);
      if (lblOreLucrate == null) {
        break missingId;
      }

      id = R.id.lblTotalPlata;
      TextView lblTotalPlata = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalPlata == null) {
        break missingId;
      }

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

      id = R.id.txtDescriere;
      EditText txtDescriere = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriere == null) {
        break missingId;
      }

      id = R.id.txtNumarSarcina;
      TextView txtNumarSarcina = ViewBindings.findChildViewById(rootView, id);
      if (txtNumarSarcina == null) {
        break missingId;
      }

      id = R.id.txtOreLucrate;
      EditText txtOreLucrate = ViewBindings.findChildViewById(rootView, id);
      if (txtOreLucrate == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null; this cast is the one place where the
      // root's own type is checked.
      return new SsarcinidBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept,
          cmdCaracteristica, cmdDataInregistrare, cmdDepartament, cmdImportanta,
          cmdModSolutionare, cmdRenunt, containerData, containerOra, containerTotal,
          containerTotal1, filler, filler1, lblCaracteristica, lblDataInregistrare,
          lblDepartament, lblDescriere, lblImportanta, lblModSolutionare, lblOreLucrate,
          lblTotalPlata, scrollView, space, txtDescriere, txtNumarSarcina, txtOreLucrate);
    }
    // getResourceName gives the full name in the form package:id/entry, e.g. one ending in
    // :id/txtOreLucrate when that view is absent; it throws Resources.NotFoundException instead if
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
