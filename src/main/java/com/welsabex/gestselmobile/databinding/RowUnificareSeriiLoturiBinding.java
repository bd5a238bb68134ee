/*
 * Binds a row layout whose root is a ConstraintLayout and holds twelve required children. Among
 * them are five Buttons, two TextViews, three inner ConstraintLayouts and two plain Views. inflate
 * loads the layout and passes it to bind. bind looks each child up by id and either returns an
 * object with every final field set or throws, naming the first child that is absent.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowUnificareSeriiLoturiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final Button cmdCantitateTotala;

  @NonNull
  public final Button cmdMinus;

  @NonNull
  public final Button cmdPlus;

  @NonNull
  public final Button cmdReset;

  @NonNull
  public final TextView denumireProdus;

  @NonNull
  public final TextView detaliiProdus;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * markerPozPrincipal and separatorTitlu are typed only as View, so the lookup accepts any view
   * class with that id and callers get only View methods.
   */
  @NonNull
  public final View markerPozPrincipal;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final View separatorTitlu;

  /**
   * Although its name starts with txt, this field is a Button. Text set on it and any click
   * listener attach to a Button view.
   */
  @NonNull
  public final Button txtCantitateUnificare;

  /**
   * Private, so only bind creates instances. The argument order must match the call in bind,
   * because several parameters share a type.
   */
  private RowUnificareSeriiLoturiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull Button cmdCantitateTotala,
      @NonNull Button cmdMinus, @NonNull Button cmdPlus, @NonNull Button cmdReset,
      @NonNull TextView denumireProdus, @NonNull TextView detaliiProdus,
      @NonNull ConstraintLayout mainLayout, @NonNull View markerPozPrincipal,
      @NonNull ConstraintLayout rightLayout, @NonNull View separatorTitlu,
      @NonNull Button txtCantitateUnificare) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cmdCantitateTotala = cmdCantitateTotala;
    this.cmdMinus = cmdMinus;
    this.cmdPlus = cmdPlus;
    this.cmdReset = cmdReset;
    this.denumireProdus = denumireProdus;
    this.detaliiProdus = detaliiProdus;
    this.mainLayout = mainLayout;
    this.markerPozPrincipal = markerPozPrincipal;
    this.rightLayout = rightLayout;
    this.separatorTitlu = separatorTitlu;
    this.txtCantitateUnificare = txtCantitateUnificare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root gets no layout params from a
   * container.
   */
  @NonNull
  public static RowUnificareSeriiLoturiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and parent is used only for layout params. A true
   * attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static RowUnificareSeriiLoturiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_unificare_serii_loturi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUnificareSeriiLoturiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    // Lookups follow field-name order. If buttonsLayout is present but cmdCantitateTotala is not,
    // id holds R.id.cmdCantitateTotala when the block is left, and the remaining ten views are not
    // searched.
    missingId: {
      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cmdCantitateTotala;
      Button cmdCantitateTotala = ViewBindings.findChildViewById(rootView, id);
      if (cmdCantitateTotala == null) {
        break missingId;
      }

      id = R.id.cmdMinus;
      Button cmdMinus = ViewBindings.findChildViewById(rootView, id);
      if (cmdMinus == null) {
        break missingId;
      }

      id = R.id.cmdPlus;
      Button cmdPlus = ViewBindings.findChildViewById(rootView, id);
      if (cmdPlus == null) {
        break missingId;
      }

      id = R.id.cmdReset;
      Button cmdReset = ViewBindings.findChildViewById(rootView, id);
      if (cmdReset == null) {
        break missingId;
      }

      id = R.id.denumireProdus;
      TextView denumireProdus = ViewBindings.findChildViewById(rootView, id);
      if (denumireProdus == null) {
        break missingId;
      }

      id = R.id.detaliiProdus;
      TextView detaliiProdus = ViewBindings.findChildViewById(rootView, id);
      if (detaliiProdus == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.markerPozPrincipal;
      View markerPozPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (markerPozPrincipal == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.separatorTitlu;
      View separatorTitlu = ViewBindings.findChildViewById(rootView, id);
      if (separatorTitlu == null) {
        break missingId;
      }

      // This is the last lookup. It is typed as Button, so a layout that gives this id to a plain
      // TextView would fail with a cast error instead of the missing-view message.
      id = R.id.txtCantitateUnificare;
      Button txtCantitateUnificare = ViewBindings.findChildViewById(rootView, id);
      if (txtCantitateUnificare == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all twelve children are found, so a root
      // of another class throws ClassCastException here.
      return new RowUnificareSeriiLoturiBinding((ConstraintLayout) rootView, buttonsLayout,
          cmdCantitateTotala, cmdMinus, cmdPlus, cmdReset, denumireProdus, detaliiProdus,
          mainLayout, markerPozPrincipal, rightLayout, separatorTitlu, txtCantitateUnificare);
    }
    // The resource name, not the raw number, goes into the NullPointerException, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
