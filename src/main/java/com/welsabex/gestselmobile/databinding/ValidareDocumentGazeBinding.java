/*
 * Binds the views of the validare_document_gaze layout to typed fields, so screen code can reach
 * the header, the product ListView, the numeric keypad and the action buttons without repeated
 * lookups. A caller either calls inflate, which builds the layout and passes its root to bind, or
 * calls bind on a view it already inflated. bind looks up each child by ID in a fixed order and
 * stops at the first one not found, throwing with that ID's resource name. Otherwise it casts the
 * root to ConstraintLayout and hands every view to the private constructor, so an instance
 * reflects exactly one inflated tree.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Holds one final reference per ID-bearing view of the layout. Every field is non-null once an
 * instance exists, because bind refuses to construct one when any lookup fails.
 */
public final class ValidareDocumentGazeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines draw nothing. Holding them lets code change a guide's position at run time, which
   * moves every view constrained to it.
   */
  @NonNull
  public final Guideline buttonsDelimiter;

  @NonNull
  public final Guideline centerEndHorizontal;

  @NonNull
  public final Guideline centerStartHorizontal;

  @NonNull
  public final Button cmdAdaugProdus;

  @NonNull
  public final ImageButton cmdBack;

  @NonNull
  public final Button cmdSalvareProgres;

  @NonNull
  public final Button cmdValidare;

  @NonNull
  public final Guideline firstColumnKeyboard;

  @NonNull
  public final Guideline firstRowKeyboard;

  /**
   * header and keyboard are nested ConstraintLayout containers. Their children are bound here as
   * separate fields rather than reached through these containers.
   */
  @NonNull
  public final ConstraintLayout header;

  /**
   * key0 through key9, keyDot and keyBackspace together form an on-screen keypad. Each is its own
   * field, so click handling has to be wired to each one separately.
   */
  @NonNull
  public final Button key0;

  @NonNull
  public final Button key1;

  @NonNull
  public final Button key2;

  @NonNull
  public final Button key3;

  @NonNull
  public final Button key4;

  @NonNull
  public final Button key5;

  @NonNull
  public final Button key6;

  @NonNull
  public final Button key7;

  @NonNull
  public final Button key8;

  @NonNull
  public final Button key9;

  @NonNull
  public final ImageButton keyBackspace;

  @NonNull
  public final Button keyDot;

  @NonNull
  public final ConstraintLayout keyboard;

  @NonNull
  public final Guideline keyboardBottom;

  /**
   * The list shows rows only after an adapter is set on it; neither bind nor the constructor sets
   * one.
   */
  @NonNull
  public final ListView listaProduse;

  @NonNull
  public final Guideline secondColumnKeyboard;

  @NonNull
  public final Guideline secondRowKeyboard;

  @NonNull
  public final Guideline tableBottom;

  @NonNull
  public final Guideline tableEnd;

  @NonNull
  public final Guideline tableStart;

  @NonNull
  public final Guideline tableTop;

  @NonNull
  public final Guideline thirdRowKeyboard;

  @NonNull
  public final TextView txtTitluEcran;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found. The constructor only stores references and performs no checks of its own.
   */
  private ValidareDocumentGazeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonsDelimiter, @NonNull Guideline centerEndHorizontal,
      @NonNull Guideline centerStartHorizontal, @NonNull Button cmdAdaugProdus,
      @NonNull ImageButton cmdBack, @NonNull Button cmdSalvareProgres,
      @NonNull Button cmdValidare, @NonNull Guideline firstColumnKeyboard,
      @NonNull Guideline firstRowKeyboard, @NonNull ConstraintLayout header, @NonNull Button key0,
      @NonNull Button key1, @NonNull Button key2, @NonNull Button key3, @NonNull Button key4,
      @NonNull Button key5, @NonNull Button key6, @NonNull Button key7, @NonNull Button key8,
      @NonNull Button key9, @NonNull ImageButton keyBackspace, @NonNull Button keyDot,
      @NonNull ConstraintLayout keyboard, @NonNull Guideline keyboardBottom,
      @NonNull ListView listaProduse, @NonNull Guideline secondColumnKeyboard,
      @NonNull Guideline secondRowKeyboard, @NonNull Guideline tableBottom,
      @NonNull Guideline tableEnd, @NonNull Guideline tableStart, @NonNull Guideline tableTop,
      @NonNull Guideline thirdRowKeyboard, @NonNull TextView txtTitluEcran) {
    this.rootView = rootView;
    this.buttonsDelimiter = buttonsDelimiter;
    this.centerEndHorizontal = centerEndHorizontal;
    this.centerStartHorizontal = centerStartHorizontal;
    this.cmdAdaugProdus = cmdAdaugProdus;
    this.cmdBack = cmdBack;
    this.cmdSalvareProgres = cmdSalvareProgres;
    this.cmdValidare = cmdValidare;
    this.firstColumnKeyboard = firstColumnKeyboard;
    this.firstRowKeyboard = firstRowKeyboard;
    this.header = header;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBackspace = keyBackspace;
    this.keyDot = keyDot;
    this.keyboard = keyboard;
    this.keyboardBottom = keyboardBottom;
    this.listaProduse = listaProduse;
    this.secondColumnKeyboard = secondColumnKeyboard;
    this.secondRowKeyboard = secondRowKeyboard;
    this.tableBottom = tableBottom;
    this.tableEnd = tableEnd;
    this.tableStart = tableStart;
    this.tableTop = tableTop;
    this.thirdRowKeyboard = thirdRowKeyboard;
    this.txtTitluEcran = txtTitluEcran;
  }

  /**
   * Returns the narrowed ConstraintLayout type through a covariant override of
   * ViewBinding.getRoot, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidareDocumentGazeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, so the root tag's
    // layout_width and layout_height have no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidareDocumentGazeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout's own root
    // rather than the parent. The parent is still passed so that matching layout params are
    // generated for the root.
    View root = inflater.inflate(R.layout.validare_document_gaze, parent, false);
    // Attaching is done by hand afterwards. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView with ViewBindings.findChildViewById. Each result is
   * assigned to a variable of the declared type, so the layout XML must use matching view types,
   * or a ClassCastException follows.
   */
  @NonNull
  public static ValidareDocumentGazeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the ID whose
    // lookup failed, and the error message names that ID.
    missingId: {
      // The order of the lookups only affects which error is reported. The first missing view in
      // this sequence is the one named: if both key3 and tableTop are absent, the message names
      // key3.
      id = R.id.buttonsDelimiter;
      Guideline buttonsDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (buttonsDelimiter == null) {
        break missingId;
      }

      id = R.id.centerEndHorizontal;
      Guideline centerEndHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (centerEndHorizontal == null) {
        break missingId;
      }

      id = R.id.centerStartHorizontal;
      Guideline centerStartHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (centerStartHorizontal == null) {
        break missingId;
      }

      id = R.id.cmdAdaugProdus;
      Button cmdAdaugProdus = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaugProdus == null) {
        break missingId;
      }

      id = R.id.cmdBack;
      ImageButton cmdBack = ViewBindings.findChildViewById(rootView, id);
      if (cmdBack == null) {
        break missingId;
      }

      id = R.id.cmdSalvareProgres;
      Button cmdSalvareProgres = ViewBindings.findChildViewById(rootView, id);
      if (cmdSalvareProgres == null) {
        break missingId;
      }

      id = R.id.cmdValidare;
      Button cmdValidare = ViewBindings.findChildViewById(rootView, id);
      if (cmdValidare == null) {
        break missingId;
      }

      id = R.id.firstColumnKeyboard;
      Guideline firstColumnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (firstColumnKeyboard == null) {
        break missingId;
      }

      id = R.id.firstRowKeyboard;
      Guideline firstRowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (firstRowKeyboard == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.key0;
      Button key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      Button key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      Button key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      Button key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      Button key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      Button key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      Button key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      Button key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      Button key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      Button key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyBackspace;
      ImageButton keyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (keyBackspace == null) {
        break missingId;
      }

      id = R.id.keyDot;
      Button keyDot = ViewBindings.findChildViewById(rootView, id);
      if (keyDot == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ConstraintLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboardBottom;
      Guideline keyboardBottom = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottom == null) {
        break missingId;
      }

      id = R.id.listaProduse;
      ListView listaProduse = ViewBindings.findChildViewById(rootView, id);
      if (listaProduse == null) {
        break missingId;
      }

      id = R.id.secondColumnKeyboard;
      Guideline secondColumnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (secondColumnKeyboard == null) {
        break missingId;
      }

      id = R.id.secondRowKeyboard;
      Guideline secondRowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (secondRowKeyboard == null) {
        break missingId;
      }

      id = R.id.tableBottom;
      Guideline tableBottom = ViewBindings.findChildViewById(rootView, id);
      if (tableBottom == null) {
        break missingId;
      }

      id = R.id.tableEnd;
      Guideline tableEnd = ViewBindings.findChildViewById(rootView, id);
      if (tableEnd == null) {
        break missingId;
      }

      id = R.id.tableStart;
      Guideline tableStart = ViewBindings.findChildViewById(rootView, id);
      if (tableStart == null) {
        break missingId;
      }

      id = R.id.tableTop;
      Guideline tableTop = ViewBindings.findChildViewById(rootView, id);
      if (tableTop == null) {
        break missingId;
      }

      id = R.id.thirdRowKeyboard;
      Guideline thirdRowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowKeyboard == null) {
        break missingId;
      }

      // This is the last lookup. Control falls through to construction only when it succeeds as
      // well.
      id = R.id.txtTitluEcran;
      TextView txtTitluEcran = ViewBindings.findChildViewById(rootView, id);
      if (txtTitluEcran == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's root element is a ConstraintLayout. Calling bind
      // on a view of any other type throws a ClassCastException here, after every child lookup has
      // passed.
      return new ValidareDocumentGazeBinding((ConstraintLayout) rootView, buttonsDelimiter,
          centerEndHorizontal, centerStartHorizontal, cmdAdaugProdus, cmdBack, cmdSalvareProgres,
          cmdValidare, firstColumnKeyboard, firstRowKeyboard, header, key0, key1, key2, key3, key4,
          key5, key6, key7, key8, key9, keyBackspace, keyDot, keyboard, keyboardBottom, listaProduse,
          secondColumnKeyboard, secondRowKeyboard, tableBottom, tableEnd, tableStart, tableTop,
          thirdRowKeyboard, txtTitluEcran);
    }
    // Reached only through a break. getResourceName turns the int ID into its full
    // package:type/entry form, for example com.welsabex.gestselmobile:id/key3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that lost a view fail at binding
    // time instead of later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
