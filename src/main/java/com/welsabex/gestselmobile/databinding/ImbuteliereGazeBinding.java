/*
 * Holds typed references to every view of the imbuteliere_gaze layout. These are a
 * ConstraintLayout root with nested header and keyboard ConstraintLayouts, a ListView, a TextView,
 * buttons key0 to key9 and keyDot, ImageButtons cmdBack and keyBackspace, two further Buttons and
 * thirteen Guidelines. Both inflate overloads inflate the layout and pass its root to bind, which
 * resolves all 32 children by ID in one fixed sequence. Only a complete sequence reaches the
 * private constructor, so a built instance has no null field. The first ID that is not found ends
 * the sequence with a NullPointerException.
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

public final class ImbuteliereGazeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout positioning helpers. bind requires each one just like a
   * visible view, so removing one from the layout makes bind throw.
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

  /**
   * A nested ConstraintLayout, bound as a field of its own.
   */
  @NonNull
  public final ConstraintLayout header;

  /**
   * key0 through key9 are plain Buttons, resolved in digit order.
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

  /**
   * An ImageButton, unlike keyDot and key0 to key9, so the layout must declare this view with a
   * matching class.
   */
  @NonNull
  public final ImageButton keyBackspace;

  @NonNull
  public final Button keyDot;

  /**
   * Second nested ConstraintLayout. Its child buttons are still looked up from rootView, not from
   * this field.
   */
  @NonNull
  public final ConstraintLayout keyboard;

  @NonNull
  public final Guideline keyboardBottom;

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
   * Takes all 32 references in the order bind resolves them. Adding a view means changing the
   * field, this parameter list, its assignment and the lookup in bind together.
   */
  private ImbuteliereGazeBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the same object bind received and cast, so callers place this whole tree by adding
    // or setting the root.
    return rootView;
  }

  /**
   * Inflates with no parent, so no container is available to build layout parameters for the root
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ImbuteliereGazeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is always passed to the inflater as false so that the returned view is the
   * layout's root, not parent. The root is added afterwards when requested, which needs a non-null
   * parent or addView throws NullPointerException.
   */
  @NonNull
  public static ImbuteliereGazeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imbuteliere_gaze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImbuteliereGazeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 32 lookups stores its ID in id before searching and breaks out of this block on
    // null, so only a run in which every view is found reaches the return. Example: if tableEnd is
    // absent, the 27 lookups before it succeed, tableStart onward is skipped, and the message
    // names tableEnd.
    missingId: {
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

      // Each lookup searches every level below the root, not only its direct children, so a view's
      // depth in the nesting does not matter. The root itself is never matched.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // A view found with the right ID but a different class throws ClassCastException on this
      // assignment rather than producing the missing-view message. The same holds for every lookup
      // here.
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

      // Lookups follow the character-code order of the names, so keyDot, with its uppercase D,
      // comes before keyboard and keyboardBottom. When several views are missing, this order
      // decides which one is reported.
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

      // listaProduse is the only ListView bound here. Its adapter and contents are left entirely
      // to the caller.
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

      // The cast requires the layout's root to be a ConstraintLayout. Any other root class throws
      // ClassCastException here, after every child has already been found.
      return new ImbuteliereGazeBinding((ConstraintLayout) rootView, buttonsDelimiter,
          centerEndHorizontal, centerStartHorizontal, cmdBack, cmdContinuare, cmdFinalizare,
          firstColumnKeyboard, firstRowKeyboard, header, key0, key1, key2, key3, key4, key5, key6,
          key7, key8, key9, keyBackspace, keyDot, keyboard, keyboardBottom, listaProduse,
          secondColumnKeyboard, secondRowKeyboard, tableBottom, tableEnd, tableStart, tableTop,
          thirdRowKeyboard, txtTitluEcran);
    }
    // id still holds the ID set just before the failing lookup, so the message names that view,
    // e.g. "com.welsabex.gestselmobile:id/keyDot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
