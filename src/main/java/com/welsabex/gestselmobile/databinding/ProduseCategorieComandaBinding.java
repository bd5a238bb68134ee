/*
 * Gives typed access to the views of the produse_categorie_comanda layout: a ConstraintLayout root
 * that holds guidelines, a header, command buttons, a ListView, a title TextView and a nested
 * ConstraintLayout with buttons named key0 through key9, keyDot and keyBackspace. Either inflate
 * overload inflates that layout, can add it to a parent, and then hands the root to bind. bind
 * looks up all 32 views by id in a fixed order and either builds the object or throws on the first
 * id it cannot find. Instances come only from bind, so every public field refers to a view that
 * was found.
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

public final class ProduseCategorieComandaBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object bind received, cast to ConstraintLayout, and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are zero-size ConstraintLayout anchors that draw nothing; they are bound as
   * Guideline so callers can reach the Guideline API directly.
   */
  @NonNull
  public final Guideline buttonsDelimiter;

  @NonNull
  public final Guideline centerEndHorizontal;

  @NonNull
  public final Guideline centerStartHorizontal;

  @NonNull
  public final ImageButton cmdBack;

  @NonNull
  public final Button cmdContinuare;

  @NonNull
  public final Button cmdFinalizare;

  @NonNull
  public final Guideline firstColumnKeyboard;

  @NonNull
  public final Guideline firstRowKeyboard;

  @NonNull
  public final ConstraintLayout header;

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

  /**
   * Typed ImageButton, unlike the Button-typed keys around it; ImageButton does not extend Button,
   * so code handling all keys together must use View or cast separately.
   */
  @NonNull
  public final ImageButton keyBackspace;

  @NonNull
  public final Button keyDot;

  /**
   * A ConstraintLayout of its own, separate from the root, found through the same descendant
   * search as the other views.
   */
  @NonNull
  public final ConstraintLayout keyboard;

  @NonNull
  public final Guideline keyboardBottom;

  /**
   * Bound as found; nothing here sets an adapter or items on it.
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
   * Private, so bind is the only caller, and it calls this only after all 32 lookups have returned
   * a view.
   */
  private ProduseCategorieComandaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonsDelimiter, @NonNull Guideline centerEndHorizontal,
      @NonNull Guideline centerStartHorizontal, @NonNull ImageButton cmdBack,
      @NonNull Button cmdContinuare, @NonNull Button cmdFinalizare,
      @NonNull Guideline firstColumnKeyboard, @NonNull Guideline firstRowKeyboard,
      @NonNull ConstraintLayout header, @NonNull Button key0, @NonNull Button key1,
      @NonNull Button key2, @NonNull Button key3, @NonNull Button key4, @NonNull Button key5,
      @NonNull Button key6, @NonNull Button key7, @NonNull Button key8, @NonNull Button key9,
      @NonNull ImageButton keyBackspace, @NonNull Button keyDot, @NonNull ConstraintLayout keyboard,
      @NonNull Guideline keyboardBottom, @NonNull ListView listaProduse,
      @NonNull Guideline secondColumnKeyboard, @NonNull Guideline secondRowKeyboard,
      @NonNull Guideline tableBottom, @NonNull Guideline tableEnd, @NonNull Guideline tableStart,
      @NonNull Guideline tableTop, @NonNull Guideline thirdRowKeyboard,
      @NonNull TextView txtTitluEcran) {
    // Plain assignments with no checks; @NonNull is an annotation and is not enforced at run time,
    // so the guarantee comes from bind alone.
    this.rootView = rootView;
    this.buttonsDelimiter = buttonsDelimiter;
    this.centerEndHorizontal = centerEndHorizontal;
    this.centerStartHorizontal = centerStartHorizontal;
    this.cmdBack = cmdBack;
    this.cmdContinuare = cmdContinuare;
    this.cmdFinalizare = cmdFinalizare;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProduseCategorieComandaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProduseCategorieComandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself and not the
    // parent, which bind needs; attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.produse_categorie_comanda, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Runs after attaching, so when a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ProduseCategorieComandaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in the written order and stop at the first null; for example, if key3 is
      // missing, id holds R.id.key3, the nine earlier lookups have succeeded and the later ones
      // are never made.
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

      id = R.id.cmdBack;
      ImageButton cmdBack = ViewBindings.findChildViewById(rootView, id);
      if (cmdBack == null) {
        break missingId;
      }

      id = R.id.cmdContinuare;
      Button cmdContinuare = ViewBindings.findChildViewById(rootView, id);
      if (cmdContinuare == null) {
        break missingId;
      }

      id = R.id.cmdFinalizare;
      Button cmdFinalizare = ViewBindings.findChildViewById(rootView, id);
      if (cmdFinalizare == null) {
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

      id = R.id.txtTitluEcran;
      TextView txtTitluEcran = ViewBindings.findChildViewById(rootView, id);
      if (txtTitluEcran == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // only after every lookup has succeeded.
      return new ProduseCategorieComandaBinding((ConstraintLayout) rootView, buttonsDelimiter,
          centerEndHorizontal, centerStartHorizontal, cmdBack, cmdContinuare, cmdFinalizare,
          firstColumnKeyboard, firstRowKeyboard, header, key0, key1, key2, key3, key4, key5, key6,
          key7, key8, key9, keyBackspace, keyDot, keyboard, keyboardBottom, listaProduse,
          secondColumnKeyboard, secondRowKeyboard, tableBottom, tableEnd, tableStart, tableTop,
          thirdRowKeyboard, txtTitluEcran);
    }
    // getResourceName turns the int id into its package:type/entry name for the message and throws
    // Resources.NotFoundException if the id is unknown; the local variable may share the label's
    // name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
