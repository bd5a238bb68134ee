/*
 * Binds the document_inserter layout to 21 typed child views plus its ConstraintLayout root. A
 * caller enters through either inflate overload, which builds the view tree and forwards the root
 * to bind, or calls bind directly on an existing tree. bind searches the root for each child ID in
 * a fixed order and, when all are present, passes them to the private constructor. The resulting
 * fields are final and never reassigned, so one binding stays tied to the tree it was built from.
 * A missing ID or a root of the wrong class makes bind throw instead of returning.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class DocumentInserterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed ConstraintLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alteDateHeader;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final CheckBox chkDocumFaraTVA;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdAdaugPoz;

  @NonNull
  public final Button cmdAddCameraAuto;

  @NonNull
  public final Button cmdGenerare;

  @NonNull
  public final Button cmdOthers;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdSelectCentruCostBeneficiar;

  @NonNull
  public final Button cmdSelectDataScadenta;

  @NonNull
  public final Button cmdSelectFurnizor;

  @NonNull
  public final Button cmdSelectGestBeneficiara;

  @NonNull
  public final Button cmdSelectParten;

  @NonNull
  public final Button cmdSelectTipDocum;

  @NonNull
  public final LinearLayout linLayout2;

  @NonNull
  public final ListView lstDate;

  /**
   * A second ConstraintLayout, separate from rootView; bind must find it among the root's
   * descendants like every other child.
   */
  @NonNull
  public final ConstraintLayout tableHeader;

  @NonNull
  public final TextView totalDocumentHeader;

  @NonNull
  public final TextView txtDataDocum;

  @NonNull
  public final TextView txtNumarDocum;

  /**
   * Takes the root plus 21 children in the same order bind looks them up. It is private, so every
   * instance passes through bind's checks first.
   */
  private DocumentInserterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alteDateHeader, @NonNull RelativeLayout buttonLayout,
      @NonNull CheckBox chkDocumFaraTVA, @NonNull Button cmdAccept, @NonNull Button cmdAdaugPoz,
      @NonNull Button cmdAddCameraAuto, @NonNull Button cmdGenerare, @NonNull Button cmdOthers,
      @NonNull Button cmdRenunt, @NonNull Button cmdSelectCentruCostBeneficiar,
      @NonNull Button cmdSelectDataScadenta, @NonNull Button cmdSelectFurnizor,
      @NonNull Button cmdSelectGestBeneficiara, @NonNull Button cmdSelectParten,
      @NonNull Button cmdSelectTipDocum, @NonNull LinearLayout linLayout2,
      @NonNull ListView lstDate, @NonNull ConstraintLayout tableHeader,
      @NonNull TextView totalDocumentHeader, @NonNull TextView txtDataDocum,
      @NonNull TextView txtNumarDocum) {
    this.rootView = rootView;
    this.alteDateHeader = alteDateHeader;
    this.buttonLayout = buttonLayout;
    this.chkDocumFaraTVA = chkDocumFaraTVA;
    this.cmdAccept = cmdAccept;
    this.cmdAdaugPoz = cmdAdaugPoz;
    this.cmdAddCameraAuto = cmdAddCameraAuto;
    this.cmdGenerare = cmdGenerare;
    this.cmdOthers = cmdOthers;
    this.cmdRenunt = cmdRenunt;
    this.cmdSelectCentruCostBeneficiar = cmdSelectCentruCostBeneficiar;
    this.cmdSelectDataScadenta = cmdSelectDataScadenta;
    this.cmdSelectFurnizor = cmdSelectFurnizor;
    this.cmdSelectGestBeneficiara = cmdSelectGestBeneficiara;
    this.cmdSelectParten = cmdSelectParten;
    this.cmdSelectTipDocum = cmdSelectTipDocum;
    this.linLayout2 = linLayout2;
    this.lstDate = lstDate;
    this.tableHeader = tableHeader;
    this.totalDocumentHeader = totalDocumentHeader;
    this.txtDataDocum = txtDataDocum;
    this.txtNumarDocum = txtNumarDocum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view, not a copy of it; this is the view to add to a container or pass to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static DocumentInserterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root then gets no layout
    // parameters from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentInserterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred rather than passed through, because with true LayoutInflater would
    // return the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.document_inserter, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported even though the root has already
    // been attached to the parent.
    return bind(root);
  }

  @NonNull
  public static DocumentInserterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below. id always
    // holds the ID of the lookup that failed. For example, if cmdOthers is absent, the first seven
    // lookups succeed, the eighth breaks, and the message names cmdOthers; the later IDs are not
    // checked.
    missingId: {
      id = R.id.alteDateHeader;
      TextView alteDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (alteDateHeader == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.chkDocumFaraTVA;
      // findChildViewById returns whatever type the assignment asks for. If the view carrying this
      // ID is not a CheckBox, the implicit cast throws ClassCastException rather than breaking to
      // the missing-ID path. The same rule holds for every typed lookup in this block.
      CheckBox chkDocumFaraTVA = ViewBindings.findChildViewById(rootView, id);
      if (chkDocumFaraTVA == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdAdaugPoz;
      Button cmdAdaugPoz = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaugPoz == null) {
        break missingId;
      }

      id = R.id.cmdAddCameraAuto;
      Button cmdAddCameraAuto = ViewBindings.findChildViewById(rootView, id);
      if (cmdAddCameraAuto == null) {
        break missingId;
      }

      id = R.id.cmdGenerare;
      Button cmdGenerare = ViewBindings.findChildViewById(rootView, id);
      if (cmdGenerare == null) {
        break missingId;
      }

      id = R.id.cmdOthers;
      Button cmdOthers = ViewBindings.findChildViewById(rootView, id);
      if (cmdOthers == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdSelectCentruCostBeneficiar;
      Button cmdSelectCentruCostBeneficiar = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectCentruCostBeneficiar == null) {
        break missingId;
      }

      id = R.id.cmdSelectDataScadenta;
      Button cmdSelectDataScadenta = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectDataScadenta == null) {
        break missingId;
      }

      id = R.id.cmdSelectFurnizor;
      Button cmdSelectFurnizor = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectFurnizor == null) {
        break missingId;
      }

      id = R.id.cmdSelectGestBeneficiara;
      Button cmdSelectGestBeneficiara = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectGestBeneficiara == null) {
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

      id = R.id.linLayout2;
      LinearLayout linLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout2 == null) {
        break missingId;
      }

      id = R.id.lstDate;
      // lstDate must be a ListView or a subclass of it; the check is the implicit cast on this
      // assignment, not the null test.
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      id = R.id.tableHeader;
      ConstraintLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.totalDocumentHeader;
      TextView totalDocumentHeader = ViewBindings.findChildViewById(rootView, id);
      if (totalDocumentHeader == null) {
        break missingId;
      }

      id = R.id.txtDataDocum;
      TextView txtDataDocum = ViewBindings.findChildViewById(rootView, id);
      if (txtDataDocum == null) {
        break missingId;
      }

      id = R.id.txtNumarDocum;
      TextView txtNumarDocum = ViewBindings.findChildViewById(rootView, id);
      if (txtNumarDocum == null) {
        break missingId;
      }

      // Runs only when all 21 lookups found a view. The cast still demands a ConstraintLayout root
      // and throws ClassCastException otherwise.
      return new DocumentInserterBinding((ConstraintLayout) rootView, alteDateHeader, buttonLayout,
          chkDocumFaraTVA, cmdAccept, cmdAdaugPoz, cmdAddCameraAuto, cmdGenerare, cmdOthers,
          cmdRenunt, cmdSelectCentruCostBeneficiar, cmdSelectDataScadenta, cmdSelectFurnizor,
          cmdSelectGestBeneficiara, cmdSelectParten, cmdSelectTipDocum, linLayout2, lstDate,
          tableHeader, totalDocumentHeader, txtDataDocum, txtNumarDocum);
    }
    // getResourceName converts the numeric ID into a readable package:type/entry name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
