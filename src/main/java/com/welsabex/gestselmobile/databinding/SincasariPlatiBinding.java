/*
 * Wraps the view tree of R.layout.sincasari_plati, a ConstraintLayout root whose descendants
 * include a ScrollView, a RelativeLayout, Buttons, LinearLayouts, TextViews and EditTexts, and
 * publishes each as a final public field. Both inflate overloads build the tree and pass its root
 * to bind. bind resolves every id in a fixed order and calls the private constructor only when all
 * are found, so no field is ever null. A missing view ends with a NullPointerException naming its
 * id, and a view or root of the wrong class ends with ClassCastException. Callers read the fields
 * directly and use getRoot to place the tree on screen.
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

public final class SincasariPlatiBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never changes; holding a binding
   * keeps every referenced view, and so the whole tree, reachable.
   */
  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * Each Button field gets its value from a cast of the found view in bind, so the layout must
   * declare a Button or a subclass under the matching id.
   */
  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdDataDoc;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdSelectClient;

  @NonNull
  public final Button cmdSelectFactRest;

  @NonNull
  public final Button cmdSelectFurnizor;

  @NonNull
  public final Button cmdSelectParten;

  @NonNull
  public final Button cmdSelectTipDocum;

  /**
   * Setting the visibility of one of these LinearLayouts applies to everything nested inside it,
   * because Android draws a child only while its parent is visible.
   */
  @NonNull
  public final LinearLayout containerClient;

  @NonNull
  public final LinearLayout containerData;

  @NonNull
  public final LinearLayout containerExplicatie;

  @NonNull
  public final LinearLayout containerFurnizor;

  @NonNull
  public final LinearLayout containerNumerar;

  @NonNull
  public final LinearLayout containerPartener;

  @NonNull
  public final LinearLayout containerRefFactura;

  @NonNull
  public final LinearLayout containerSelectieFactRestante;

  @NonNull
  public final LinearLayout containerSuma;

  @NonNull
  public final LinearLayout containerTVA;

  @NonNull
  public final LinearLayout containerTipDoc;

  /**
   * The lbl fields are plain TextViews; nothing here ties a label to a container or an input, so
   * such pairing lives only in the layout and in the code that uses these fields.
   */
  @NonNull
  public final TextView lblClient;

  @NonNull
  public final TextView lblData;

  @NonNull
  public final TextView lblExplicatii;

  @NonNull
  public final TextView lblFurnizor;

  @NonNull
  public final TextView lblNumar;

  @NonNull
  public final TextView lblPartener;

  @NonNull
  public final TextView lblRefFactura;

  @NonNull
  public final TextView lblSuma;

  @NonNull
  public final TextView lblTVA;

  @NonNull
  public final TextView lblTipDoc;

  /**
   * Views nested inside this ScrollView are still found by bind, because each lookup searches the
   * whole tree below the root.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as a TextView, so the layout element with this id must be a TextView or a subclass; any
   * other widget there fails the cast in bind.
   */
  @NonNull
  public final TextView space;

  /**
   * The EditText fields are references to live widgets; the binding stores no copy of their text,
   * so every read reflects what the user has typed so far.
   */
  @NonNull
  public final EditText txtAferentFact;

  @NonNull
  public final EditText txtExplicatii;

  @NonNull
  public final EditText txtSumaDoc;

  @NonNull
  public final EditText txtTVA;

  @NonNull
  public final EditText txtValNumar;

  /**
   * Argument order matches the single call in bind. Many neighbouring parameters share a type, so
   * swapping two of them would still compile but wire fields to the wrong views.
   */
  private SincasariPlatiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdDataDoc,
      @NonNull Button cmdRenunt, @NonNull Button cmdSelectClient,
      @NonNull Button cmdSelectFactRest, @NonNull Button cmdSelectFurnizor,
      @NonNull Button cmdSelectParten, @NonNull Button cmdSelectTipDocum,
      @NonNull LinearLayout containerClient, @NonNull LinearLayout containerData,
      @NonNull LinearLayout containerExplicatie, @NonNull LinearLayout containerFurnizor,
      @NonNull LinearLayout containerNumerar, @NonNull LinearLayout containerPartener,
      @NonNull LinearLayout containerRefFactura,
      @NonNull LinearLayout containerSelectieFactRestante, @NonNull LinearLayout containerSuma,
      @NonNull LinearLayout containerTVA, @NonNull LinearLayout containerTipDoc,
      @NonNull TextView lblClient, @NonNull TextView lblData, @NonNull TextView lblExplicatii,
      @NonNull TextView lblFurnizor, @NonNull TextView lblNumar, @NonNull TextView lblPartener,
      @NonNull TextView lblRefFactura, @NonNull TextView lblSuma, @NonNull TextView lblTVA,
      @NonNull TextView lblTipDoc, @NonNull ScrollView scrollView, @NonNull TextView space,
      @NonNull EditText txtAferentFact, @NonNull EditText txtExplicatii, @NonNull EditText txtSumaDoc,
      @NonNull EditText txtTVA, @NonNull EditText txtValNumar) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdDataDoc = cmdDataDoc;
    this.cmdRenunt = cmdRenunt;
    this.cmdSelectClient = cmdSelectClient;
    this.cmdSelectFactRest = cmdSelectFactRest;
    this.cmdSelectFurnizor = cmdSelectFurnizor;
    this.cmdSelectParten = cmdSelectParten;
    this.cmdSelectTipDocum = cmdSelectTipDocum;
    this.containerClient = containerClient;
    this.containerData = containerData;
    this.containerExplicatie = containerExplicatie;
    this.containerFurnizor = containerFurnizor;
    this.containerNumerar = containerNumerar;
    this.containerPartener = containerPartener;
    this.containerRefFactura = containerRefFactura;
    this.containerSelectieFactRestante = containerSelectieFactRestante;
    this.containerSuma = containerSuma;
    this.containerTVA = containerTVA;
    this.containerTipDoc = containerTipDoc;
    this.lblClient = lblClient;
    this.lblData = lblData;
    this.lblExplicatii = lblExplicatii;
    this.lblFurnizor = lblFurnizor;
    this.lblNumar = lblNumar;
    this.lblPartener = lblPartener;
    this.lblRefFactura = lblRefFactura;
    this.lblSuma = lblSuma;
    this.lblTVA = lblTVA;
    this.lblTipDoc = lblTipDoc;
    this.scrollView = scrollView;
    this.space = space;
    this.txtAferentFact = txtAferentFact;
    this.txtExplicatii = txtExplicatii;
    this.txtSumaDoc = txtSumaDoc;
    this.txtTVA = txtTVA;
    this.txtValNumar = txtValNumar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, whether it came from inflate or from the
    // caller.
    return rootView;
  }

  @NonNull
  public static SincasariPlatiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached; the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SincasariPlatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a parent given here only supplies layout params; the tree is
    // added once, below, through addView.
    View root = inflater.inflate(R.layout.sincasari_plati, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException before any
      // lookup is done.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SincasariPlatiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The labelled block can only be left early by break, so any code after it runs only for a
    // failed lookup, and the normal path leaves through the return inside.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, so
      // a view nested inside a LinearLayout or the ScrollView is found, but an id placed on the
      // root would never match.
      id = R.id.buttonLayout;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdDataDoc;
      Button cmdDataDoc = ViewBindings.findChildViewById(rootView, id);
      if (cmdDataDoc == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdSelectClient;
      Button cmdSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectClient == null) {
        break missingId;
      }

      id = R.id.cmdSelectFactRest;
      Button cmdSelectFactRest = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectFactRest == null) {
        break missingId;
      }

      id = R.id.cmdSelectFurnizor;
      Button cmdSelectFurnizor = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectFurnizor == null) {
        break missingId;
      }

      id = R.id.cmdSelectParten;
      Button cmdSelectParten = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectParten == null) {
        break missingId;
      }

      id = R.id.cmdSelectTipDocum;
      Button cmdSelectTipDocum = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectTipDocum == null) {
        break missingId;
      }

      // Order matters only for the report: if containerClient and lblTVA are both absent, the
      // block exits at containerClient and lblTVA is never looked up.
      id = R.id.containerClient;
      LinearLayout containerClient = ViewBindings.findChildViewById(rootView, id);
      if (containerClient == null) {
        break missingId;
      }

      id = R.id.containerData;
      LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerExplicatie;
      LinearLayout containerExplicatie = ViewBindings.findChildViewById(rootView, id);
      if (containerExplicatie == null) {
        break missingId;
      }

      id = R.id.containerFurnizor;
      LinearLayout containerFurnizor = ViewBindings.findChildViewById(rootView, id);
      if (containerFurnizor == null) {
        break missingId;
      }

      id = R.id.containerNumerar;
      LinearLayout containerNumerar = ViewBindings.findChildViewById(rootView, id);
      if (containerNumerar == null) {
        break missingId;
      }

      id = R.id.containerPartener;
      LinearLayout containerPartener = ViewBindings.findChildViewById(rootView, id);
      if (containerPartener == null) {
        break missingId;
      }

      id = R.id.containerRefFactura;
      LinearLayout containerRefFactura = ViewBindings.findChildViewById(rootView, id);
      if (containerRefFactura == null) {
        break missingId;
      }

      id = R.id.containerSelectieFactRestante;
      LinearLayout containerSelectieFactRestante = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectieFactRestante == null) {
        break missingId;
      }

      id = R.id.containerSuma;
      LinearLayout containerSuma = ViewBindings.findChildViewById(rootView, id);
      if (containerSuma == null) {
        break missingId;
      }

      id = R.id.containerTVA;
      LinearLayout containerTVA = ViewBindings.findChildViewById(rootView, id);
      if (containerTVA == null) {
        break missingId;
      }

      id = R.id.containerTipDoc;
      LinearLayout containerTipDoc = ViewBindings.findChildViewById(rootView, id);
      if (containerTipDoc == null) {
        break missingId;
      }

      id = R.id.lblClient;
      TextView lblClient = ViewBindings.findChildViewById(rootView, id);
      if (lblClient == null) {
        break missingId;
      }

      id = R.id.lblData;
      TextView lblData = ViewBindings.findChildViewById(rootView, id);
      if (lblData == null) {
        break missingId;
      }

      id = R.id.lblExplicatii;
      TextView lblExplicatii = ViewBindings.findChildViewById(rootView, id);
      if (lblExplicatii == null) {
        break missingId;
      }

      id = R.id.lblFurnizor;
      TextView lblFurnizor = ViewBindings.findChildViewById(rootView, id);
      if (lblFurnizor == null) {
        break missingId;
      }

      id = R.id.lblNumar;
      TextView lblNumar = ViewBindings.findChildViewById(rootView, id);
      if (lblNumar == null) {
        break missingId;
      }

      id = R.id.lblPartener;
      TextView lblPartener = ViewBindings.findChildViewById(rootView, id);
      if (lblPartener == null) {
        break missingId;
      }

      id = R.id.lblRefFactura;
      TextView lblRefFactura = ViewBindings.findChildViewById(rootView, id);
      if (lblRefFactura == null) {
        break missingId;
      }

      id = R.id.lblSuma;
      TextView lblSuma = ViewBindings.findChildViewById(rootView, id);
      if (lblSuma == null) {
        break missingId;
      }

      id = R.id.lblTVA;
      TextView lblTVA = ViewBindings.findChildViewById(rootView, id);
      if (lblTVA == null) {
        break missingId;
      }

      id = R.id.lblTipDoc;
      TextView lblTipDoc = ViewBindings.findChildViewById(rootView, id);
      if (lblTipDoc == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast to TextView here is what enforces the type that the space field declares.
      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txtAferentFact;
      EditText txtAferentFact = ViewBindings.findChildViewById(rootView, id);
      if (txtAferentFact == null) {
        break missingId;
      }

      id = R.id.txtExplicatii;
      EditText txtExplicatii = ViewBindings.findChildViewById(rootView, id);
      if (txtExplicatii == null) {
        break missingId;
      }

      id = R.id.txtSumaDoc;
      EditText txtSumaDoc = ViewBindings.findChildViewById(rootView, id);
      if (txtSumaDoc == null) {
        break missingId;
      }

      id = R.id.txtTVA;
      EditText txtTVA = ViewBindings.findChildViewById(rootView, id);
      if (txtTVA == null) {
        break missingId;
      }

      id = R.id.txtValNumar;
      EditText txtValNumar = ViewBindings.findChildViewById(rootView, id);
      if (txtValNumar == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeded, so a tree with a missing child
      // reports that id even when its root is also the wrong class.
      return new SincasariPlatiBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept,
          cmdDataDoc, cmdRenunt, cmdSelectClient, cmdSelectFactRest, cmdSelectFurnizor,
          cmdSelectParten, cmdSelectTipDocum, containerClient, containerData, containerExplicatie,
          containerFurnizor, containerNumerar, containerPartener, containerRefFactura,
          containerSelectieFactRestante, containerSuma, containerTVA, containerTipDoc, lblClient,
          lblData, lblExplicatii, lblFurnizor, lblNumar, lblPartener, lblRefFactura, lblSuma,
          lblTVA, lblTipDoc, scrollView, space, txtAferentFact, txtExplicatii, txtSumaDoc, txtTVA,
          txtValNumar);
    }
    // id holds the value from the last assignment before the break; if only txtTVA is missing, id
    // equals R.id.txtTVA and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it also leaves both inflate overloads; a layout that
    // drops or renames one of these ids fails on the first inflation rather than when the field is
    // later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
