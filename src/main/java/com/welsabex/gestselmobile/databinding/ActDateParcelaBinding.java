/*
 * Gives typed, ready-made references to the views of the act_date_parcela layout, whose root is a
 * FrameLayout, so callers use fields instead of repeated id lookups. Both inflate overloads end in
 * bind. bind looks up each of the nineteen child views below the root and calls the private
 * constructor only once all of them are found, so every instance has all of its fields filled. If
 * a view is missing, bind throws a NullPointerException that names it, and no instance is created.
 * getRoot returns the same root view that bind received.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * The public final view fields are set once, in the constructor, and cannot be reassigned
 * afterwards.
 */
public final class ActDateParcelaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it is given,
   * so a root of any type other than FrameLayout fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdSelectProdus;

  @NonNull
  public final CheckBox cuScanareLadita;

  @NonNull
  public final View delimiter1;

  @NonNull
  public final View delimiter2;

  @NonNull
  public final View delimiter3;

  @NonNull
  public final TextView lblParcela;

  @NonNull
  public final TextView lblPretUm;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RadioButton radioFixa;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioIntro;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final EditText textGreutate;

  @NonNull
  public final EditText txtParcela;

  @NonNull
  public final EditText txtPretUM;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null; the
   * constructor only stores them.
   */
  private ActDateParcelaBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull Button cmdAccept, @NonNull Button cmdRenunt, @NonNull Button cmdSelectProdus,
      @NonNull CheckBox cuScanareLadita, @NonNull View delimiter1, @NonNull View delimiter2,
      @NonNull View delimiter3, @NonNull TextView lblParcela, @NonNull TextView lblPretUm,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout parentLayout,
      @NonNull RadioButton radioFixa, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioIntro, @NonNull ScrollView scrollview,
      @NonNull EditText textGreutate, @NonNull EditText txtParcela, @NonNull EditText txtPretUM) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdRenunt = cmdRenunt;
    this.cmdSelectProdus = cmdSelectProdus;
    this.cuScanareLadita = cuScanareLadita;
    this.delimiter1 = delimiter1;
    this.delimiter2 = delimiter2;
    this.delimiter3 = delimiter3;
    this.lblParcela = lblParcela;
    this.lblPretUm = lblPretUm;
    this.mainLayout = mainLayout;
    this.parentLayout = parentLayout;
    this.radioFixa = radioFixa;
    this.radioGroup = radioGroup;
    this.radioIntro = radioIntro;
    this.scrollview = scrollview;
    this.textGreutate = textGreutate;
    this.txtParcela = txtParcela;
    this.txtPretUM = txtPretUM;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDateParcelaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDateParcelaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the layout root, and bind needs the root; passing parent still turns
    // the root's layout_ attributes into LayoutParams that suit that parent.
    View root = inflater.inflate(R.layout.act_date_parcela, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDateParcelaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id on the view that was
    // not found. Lookups stop at the first miss, and later views are not checked. Example: if both
    // cmdAccept and txtPretUM were absent, the error names cmdAccept, because cmdAccept is looked
    // up second and txtPretUM last.
    missingId: {
      id = R.id.buttonLayout;
      // findChildViewById searches only the views below rootView and returns null when none has
      // the id; a view that has the id but is not a LinearLayout fails here with a
      // ClassCastException instead.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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

      id = R.id.cmdSelectProdus;
      Button cmdSelectProdus = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectProdus == null) {
        break missingId;
      }

      id = R.id.cuScanareLadita;
      CheckBox cuScanareLadita = ViewBindings.findChildViewById(rootView, id);
      if (cuScanareLadita == null) {
        break missingId;
      }

      id = R.id.delimiter1;
      View delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.delimiter2;
      View delimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.delimiter3;
      View delimiter3 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter3 == null) {
        break missingId;
      }

      id = R.id.lblParcela;
      TextView lblParcela = ViewBindings.findChildViewById(rootView, id);
      if (lblParcela == null) {
        break missingId;
      }

      id = R.id.lblPretUm;
      TextView lblPretUm = ViewBindings.findChildViewById(rootView, id);
      if (lblPretUm == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The resource id radio_fixa becomes the field radioFixa, and radio_intro below becomes
      // radioIntro in the same way.
      id = R.id.radio_fixa;
      RadioButton radioFixa = ViewBindings.findChildViewById(rootView, id);
      if (radioFixa == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_intro;
      RadioButton radioIntro = ViewBindings.findChildViewById(rootView, id);
      if (radioIntro == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textGreutate;
      EditText textGreutate = ViewBindings.findChildViewById(rootView, id);
      if (textGreutate == null) {
        break missingId;
      }

      id = R.id.txtParcela;
      EditText txtParcela = ViewBindings.findChildViewById(rootView, id);
      if (txtParcela == null) {
        break missingId;
      }

      id = R.id.txtPretUM;
      EditText txtPretUM = ViewBindings.findChildViewById(rootView, id);
      if (txtPretUM == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast needs rootView to be the
      // FrameLayout at the top of this layout.
      return new ActDateParcelaBinding((FrameLayout) rootView, buttonLayout, cmdAccept, cmdRenunt,
          cmdSelectProdus, cuScanareLadita, delimiter1, delimiter2, delimiter3, lblParcela,
          lblPretUm, mainLayout, parentLayout, radioFixa, radioGroup, radioIntro, scrollview,
          textGreutate, txtParcela, txtPretUM);
    }
    // The message holds the full resource name in the form package:id/name, for example
    // com.welsabex.gestselmobile:id/cmdAccept.
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches this line only through a break, so id is the failed lookup's id; the label
    // and the local variable can share the name missingId because Java keeps labels and variables
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
