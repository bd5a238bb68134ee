/*
 * Binds the popup_impartire_serie_lot layout to typed final fields: two command buttons, the
 * TextView txtCantitate, a ConstraintLayout named keyboard, Button fields key0 to key9 and keyDot,
 * the ImageButton keyBackspace, five Guideline views and two LinearLayout containers. inflate
 * builds the layout and forwards its root to bind. bind checks all twenty-three required
 * descendants one after another and constructs the binding only when each one is found. Fields are
 * set once in the private constructor and never change, so one binding always refers to a single
 * view tree.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupImpartireSerieLotBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  /**
   * Guideline is a View subclass, so the five Guideline fields are located and checked like any
   * widget, and a layout without them fails bind.
   */
  @NonNull
  public final Guideline firstColumnKeyboard;

  @NonNull
  public final Guideline firstRowKeyboard;

  /**
   * The ten fields key0 to key9 share the Button type, but each is looked up separately, so any
   * single one missing stops the whole bind.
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
   * Unlike the other key fields this one is an ImageButton, so the layout element with this ID
   * must be an ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton keyBackspace;

  @NonNull
  public final Button keyDot;

  @NonNull
  public final ConstraintLayout keyboard;

  @NonNull
  public final Guideline secondColumnKeyboard;

  @NonNull
  public final Guideline secondRowKeyboard;

  @NonNull
  public final LinearLayout textBoxesLayout;

  @NonNull
  public final Guideline thirdRowKeyboard;

  @NonNull
  public final TextView txtCantitate;

  private PopupImpartireSerieLotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
      @NonNull Guideline firstColumnKeyboard, @NonNull Guideline firstRowKeyboard,
      @NonNull Button key0, @NonNull Button key1, @NonNull Button key2, @NonNull Button key3,
      @NonNull Button key4, @NonNull Button key5, @NonNull Button key6, @NonNull Button key7,
      @NonNull Button key8, @NonNull Button key9, @NonNull ImageButton keyBackspace,
      @NonNull Button keyDot, @NonNull ConstraintLayout keyboard,
      @NonNull Guideline secondColumnKeyboard, @NonNull Guideline secondRowKeyboard,
      @NonNull LinearLayout textBoxesLayout, @NonNull Guideline thirdRowKeyboard,
      @NonNull TextView txtCantitate) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.firstColumnKeyboard = firstColumnKeyboard;
    this.firstRowKeyboard = firstRowKeyboard;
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
    this.secondColumnKeyboard = secondColumnKeyboard;
    this.secondRowKeyboard = secondRowKeyboard;
    this.textBoxesLayout = textBoxesLayout;
    this.thirdRowKeyboard = thirdRowKeyboard;
    this.txtCantitate = txtCantitate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImpartireSerieLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImpartireSerieLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the root is added by hand
    // afterwards, which needs a non-null parent, while the parent still supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.popup_impartire_serie_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImpartireSerieLotBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives twenty-three lookups one shared exit: each failed lookup breaks out
    // with id still set to the ID just tried, and the code after the block turns that into a
    // single error.
    missingId: {
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      // findChildViewById is generic, so assigning its result to Button adds a cast; a view with
      // this ID but of another type throws ClassCastException here instead of breaking out.
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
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

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      id = R.id.thirdRowKeyboard;
      Guideline thirdRowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowKeyboard == null) {
        break missingId;
      }

      id = R.id.txtCantitate;
      // This is the last lookup, so the error can name txtCantitate only when all twenty-two
      // earlier views were found.
      TextView txtCantitate = ViewBindings.findChildViewById(rootView, id);
      if (txtCantitate == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the arguments follow the constructor order,
      // which is the same order as the lookups above.
      return new PopupImpartireSerieLotBinding((LinearLayout) rootView, WrapperLayout, cmdAccept,
          cmdRenunt, firstColumnKeyboard, firstRowKeyboard, key0, key1, key2, key3, key4, key5, key6,
          key7, key8, key9, keyBackspace, keyDot, keyboard, secondColumnKeyboard, secondRowKeyboard,
          textBoxesLayout, thirdRowKeyboard, txtCantitate);
    }
    // getResourceName gives the full package:type/entry name, so a missing keyDot, for example, is
    // reported by its resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
