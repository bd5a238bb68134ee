/*
 * Binds the views of the R.layout.srezervari layout to typed, final fields so callers can reach
 * them without their own lookups. The two inflate overloads turn the layout into a view tree and
 * pass its root to bind. bind looks up each expected child by id in a fixed order, then either
 * builds one instance holding all of them or throws naming the first id it could not find. A
 * caller may also skip inflation and call bind on a tree that already exists. Once built, an
 * instance only hands out references; it holds no other state and never looks views up again.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the full set of lookups and none of its fields is null.
 */
public final class SrezervariBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout, so this is that same object and not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a reference into the bound tree, set once in the constructor; changing a
   * view's state through it changes what is on screen, but the field itself cannot be reassigned.
   */
  @NonNull
  public final Button btnMinusAdulti;

  @NonNull
  public final Button btnMinusCopii;

  @NonNull
  public final Button btnMinusNopti;

  @NonNull
  public final Button btnPlusAdulti;

  @NonNull
  public final Button btnPlusCopii;

  @NonNull
  public final Button btnPlusNopti;

  /**
   * Typed as RelativeLayout because bind assigns the lookup result to that type; if the layout
   * gives this id a view of another class, that assignment in bind fails with a ClassCastException
   * rather than reaching the null check.
   */
  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final CheckBox chkCina;

  @NonNull
  public final CheckBox chkMicDejun;

  @NonNull
  public final CheckBox chkPranz;

  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdAddTurist;

  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdSelectCamera;

  @NonNull
  public final Button cmdSelectScop;

  @NonNull
  public final Button cmdSelectTipTarif;

  @NonNull
  public final Button cmdSelectTurist;

  @NonNull
  public final Button cmdTipCamera;

  @NonNull
  public final ConstraintLayout counterAdulti;

  @NonNull
  public final ConstraintLayout counterCopii;

  @NonNull
  public final ConstraintLayout counterZile;

  /**
   * Bound from its own id, separately from observatiiEditText further down, so the two are
   * distinct views and text in one does not appear in the other.
   */
  @NonNull
  public final EditText insertObservatiiEditText;

  @NonNull
  public final ConstraintLayout layoutInsertObservatii;

  @NonNull
  public final TextView lblCina;

  @NonNull
  public final TextView lblDataPlecare;

  @NonNull
  public final TextView lblDataSosire;

  @NonNull
  public final TextView lblInsertObservatii;

  @NonNull
  public final TextView lblMicDejun;

  @NonNull
  public final TextView lblNoptiCazare;

  @NonNull
  public final TextView lblNumarAdulti;

  @NonNull
  public final TextView lblNumarCopii;

  @NonNull
  public final TextView lblObservatii;

  @NonNull
  public final TextView lblPranz;

  @NonNull
  public final TextView lblSelectCamera;

  @NonNull
  public final TextView lblSelectOptiuniMasa;

  @NonNull
  public final TextView lblSelectScop;

  @NonNull
  public final TextView lblSelectTipTarif;

  @NonNull
  public final TextView lblSelectTurist;

  @NonNull
  public final TextView lblTarif;

  @NonNull
  public final TextView lblTipCamera;

  @NonNull
  public final TextView numberDisplayerAdulti;

  @NonNull
  public final TextView numberDisplayerCopii;

  @NonNull
  public final TextView numberDisplayerNumarNopti;

  @NonNull
  public final EditText observatiiEditText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Although named space, this is bound as a TextView, so the view with this id in the layout must
   * be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView space;

  @NonNull
  public final EditText tarifEditText;

  /**
   * Declared as plain View, so bind accepts any view class under this id and callers get only the
   * View API without a cast.
   */
  @NonNull
  public final View verticalDelimiter;

  /**
   * Stores the references exactly as given and checks nothing itself; it relies on bind having
   * rejected any null before calling it.
   */
  private SrezervariBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMinusAdulti,
      @NonNull Button btnMinusCopii, @NonNull Button btnMinusNopti, @NonNull Button btnPlusAdulti,
      @NonNull Button btnPlusCopii, @NonNull Button btnPlusNopti,
      @NonNull RelativeLayout buttonLayout, @NonNull CheckBox chkCina, @NonNull CheckBox chkMicDejun,
      @NonNull CheckBox chkPranz, @NonNull Button cmdAccept, @NonNull Button cmdAddTurist,
      @NonNull Button cmdDinData, @NonNull Button cmdLaData, @NonNull Button cmdRenunt,
      @NonNull Button cmdSelectCamera, @NonNull Button cmdSelectScop,
      @NonNull Button cmdSelectTipTarif, @NonNull Button cmdSelectTurist,
      @NonNull Button cmdTipCamera, @NonNull ConstraintLayout counterAdulti,
      @NonNull ConstraintLayout counterCopii, @NonNull ConstraintLayout counterZile,
      @NonNull EditText insertObservatiiEditText,
      @NonNull ConstraintLayout layoutInsertObservatii, @NonNull TextView lblCina,
      @NonNull TextView lblDataPlecare, @NonNull TextView lblDataSosire,
      @NonNull TextView lblInsertObservatii, @NonNull TextView lblMicDejun,
      @NonNull TextView lblNoptiCazare, @NonNull TextView lblNumarAdulti,
      @NonNull TextView lblNumarCopii, @NonNull TextView lblObservatii, @NonNull TextView lblPranz,
      @NonNull TextView lblSelectCamera, @NonNull TextView lblSelectOptiuniMasa,
      @NonNull TextView lblSelectScop, @NonNull TextView lblSelectTipTarif,
      @NonNull TextView lblSelectTurist, @NonNull TextView lblTarif, @NonNull TextView lblTipCamera,
      @NonNull TextView numberDisplayerAdulti, @NonNull TextView numberDisplayerCopii,
      @NonNull TextView numberDisplayerNumarNopti, @NonNull EditText observatiiEditText,
      @NonNull ScrollView scrollView, @NonNull TextView space, @NonNull EditText tarifEditText,
      @NonNull View verticalDelimiter) {
    // The parameters and the positional argument list in bind must stay in the same order; many
    // neighbours share a type, as in the Button and TextView runs, so a swap would still compile
    // but would wire fields to the wrong views.
    this.rootView = rootView;
    this.btnMinusAdulti = btnMinusAdulti;
    this.btnMinusCopii = btnMinusCopii;
    this.btnMinusNopti = btnMinusNopti;
    this.btnPlusAdulti = btnPlusAdulti;
    this.btnPlusCopii = btnPlusCopii;
    this.btnPlusNopti = btnPlusNopti;
    this.buttonLayout = buttonLayout;
    this.chkCina = chkCina;
    this.chkMicDejun = chkMicDejun;
    this.chkPranz = chkPranz;
    this.cmdAccept = cmdAccept;
    this.cmdAddTurist = cmdAddTurist;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.cmdRenunt = cmdRenunt;
    this.cmdSelectCamera = cmdSelectCamera;
    this.cmdSelectScop = cmdSelectScop;
    this.cmdSelectTipTarif = cmdSelectTipTarif;
    this.cmdSelectTurist = cmdSelectTurist;
    this.cmdTipCamera = cmdTipCamera;
    this.counterAdulti = counterAdulti;
    this.counterCopii = counterCopii;
    this.counterZile = counterZile;
    this.insertObservatiiEditText = insertObservatiiEditText;
    this.layoutInsertObservatii = layoutInsertObservatii;
    this.lblCina = lblCina;
    this.lblDataPlecare = lblDataPlecare;
    this.lblDataSosire = lblDataSosire;
    this.lblInsertObservatii = lblInsertObservatii;
    this.lblMicDejun = lblMicDejun;
    this.lblNoptiCazare = lblNoptiCazare;
    this.lblNumarAdulti = lblNumarAdulti;
    this.lblNumarCopii = lblNumarCopii;
    this.lblObservatii = lblObservatii;
    this.lblPranz = lblPranz;
    this.lblSelectCamera = lblSelectCamera;
    this.lblSelectOptiuniMasa = lblSelectOptiuniMasa;
    this.lblSelectScop = lblSelectScop;
    this.lblSelectTipTarif = lblSelectTipTarif;
    this.lblSelectTurist = lblSelectTurist;
    this.lblTarif = lblTarif;
    this.lblTipCamera = lblTipCamera;
    this.numberDisplayerAdulti = numberDisplayerAdulti;
    this.numberDisplayerCopii = numberDisplayerCopii;
    this.numberDisplayerNumarNopti = numberDisplayerNumarNopti;
    this.observatiiEditText = observatiiEditText;
    this.scrollView = scrollView;
    this.space = space;
    this.tarifEditText = tarifEditText;
    this.verticalDelimiter = verticalDelimiter;
  }

  /**
   * Returns the same root object on every call, which is what the ViewBinding interface asks for.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the root's layout
   * params are not resolved against a container, as is usual for LayoutInflater.
   */
  @NonNull
  public static SrezervariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; when it is false, parent may be null and is used only to resolve layout params during
   * inflation.
   */
  @NonNull
  public static SrezervariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so the returned View is the layout's own root; with true,
    // LayoutInflater would return the parent instead, and bind would search and cast the wrong
    // object.
    View root = inflater.inflate(R.layout.srezervari, parent, false);
    // The attach happens here, after inflation, so the root joins the parent only when the caller
    // asks, and bind still receives the inflated root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so an inflate call either returns a fully populated
    // binding or propagates that NullPointerException.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants include every id listed below. The
   * lookups run in declaration order and stop at the first failure. For example, if chkCina and
   * cmdAccept were both absent, chkCina is checked first, so the exception names chkCina and
   * cmdAccept is never looked up.
   */
  @NonNull
  public static SrezervariBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed; the code after the block reads it to build the message.
    int id;
    // The labeled block gives one exit for every failed lookup: success returns from inside the
    // block, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.btnMinusAdulti;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id; the check below turns that null into a break.
      Button btnMinusAdulti = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusAdulti == null) {
        break missingId;
      }

      id = R.id.btnMinusCopii;
      Button btnMinusCopii = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusCopii == null) {
        break missingId;
      }

      id = R.id.btnMinusNopti;
      Button btnMinusNopti = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusNopti == null) {
        break missingId;
      }

      id = R.id.btnPlusAdulti;
      Button btnPlusAdulti = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusAdulti == null) {
        break missingId;
      }

      id = R.id.btnPlusCopii;
      Button btnPlusCopii = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusCopii == null) {
        break missingId;
      }

      id = R.id.btnPlusNopti;
      Button btnPlusNopti = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusNopti == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.chkCina;
      CheckBox chkCina = ViewBindings.findChildViewById(rootView, id);
      if (chkCina == null) {
        break missingId;
      }

      id = R.id.chkMicDejun;
      CheckBox chkMicDejun = ViewBindings.findChildViewById(rootView, id);
      if (chkMicDejun == null) {
        break missingId;
      }

      id = R.id.chkPranz;
      CheckBox chkPranz = ViewBindings.findChildViewById(rootView, id);
      if (chkPranz == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdAddTurist;
      Button cmdAddTurist = ViewBindings.findChildViewById(rootView, id);
      if (cmdAddTurist == null) {
        break missingId;
      }

      // The resource ids keep the underscore form used in the layout, here cmdDin_data and below
      // cmdLa_data, while the fields use camelCase; renaming the id in the layout means changing
      // this R.id reference as well.
      id = R.id.cmdDin_data;
      Button cmdDinData = ViewBindings.findChildViewById(rootView, id);
      if (cmdDinData == null) {
        break missingId;
      }

      id = R.id.cmdLa_data;
      Button cmdLaData = ViewBindings.findChildViewById(rootView, id);
      if (cmdLaData == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdSelectCamera;
      Button cmdSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectCamera == null) {
        break missingId;
      }

      id = R.id.cmdSelectScop;
      Button cmdSelectScop = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectScop == null) {
        break missingId;
      }

      id = R.id.cmdSelectTipTarif;
      Button cmdSelectTipTarif = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectTipTarif == null) {
        break missingId;
      }

      id = R.id.cmdSelectTurist;
      Button cmdSelectTurist = ViewBindings.findChildViewById(rootView, id);
      if (cmdSelectTurist == null) {
        break missingId;
      }

      id = R.id.cmdTipCamera;
      Button cmdTipCamera = ViewBindings.findChildViewById(rootView, id);
      if (cmdTipCamera == null) {
        break missingId;
      }

      id = R.id.counterAdulti;
      ConstraintLayout counterAdulti = ViewBindings.findChildViewById(rootView, id);
      if (counterAdulti == null) {
        break missingId;
      }

      id = R.id.counterCopii;
      ConstraintLayout counterCopii = ViewBindings.findChildViewById(rootView, id);
      if (counterCopii == null) {
        break missingId;
      }

      id = R.id.counterZile;
      ConstraintLayout counterZile = ViewBindings.findChildViewById(rootView, id);
      if (counterZile == null) {
        break missingId;
      }

      id = R.id.insertObservatiiEditText;
      EditText insertObservatiiEditText = ViewBindings.findChildViewById(rootView, id);
      if (insertObservatiiEditText == null) {
        break missingId;
      }

      id = R.id.layoutInsertObservatii;
      ConstraintLayout layoutInsertObservatii = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsertObservatii == null) {
        break missingId;
      }

      id = R.id.lblCina;
      TextView lblCina = ViewBindings.findChildViewById(rootView, id);
      if (lblCina == null) {
        break missingId;
      }

      id = R.id.lblDataPlecare;
      TextView lblDataPlecare = ViewBindings.findChildViewById(rootView, id);
      if (lblDataPlecare == null) {
        break missingId;
      }

      id = R.id.lblDataSosire;
      TextView lblDataSosire = ViewBindings.findChildViewById(rootView, id);
      if (lblDataSosire == null) {
        break missingId;
      }

      id = R.id.lblInsertObservatii;
      TextView lblInsertObservatii = ViewBindings.findChildViewById(rootView, id);
      if (lblInsertObservatii == null) {
        break missingId;
      }

      id = R.id.lblMicDejun;
      TextView lblMicDejun = ViewBindings.findChildViewById(rootView, id);
      if (lblMicDejun == null) {
        break missingId;
      }

      id = R.id.lblNoptiCazare;
      TextView lblNoptiCazare = ViewBindings.findChildViewById(rootView, id);
      if (lblNoptiCazare == null) {
        break missingId;
      }

      id = R.id.lblNumarAdulti;
      TextView lblNumarAdulti = ViewBindings.findChildViewById(rootView, id);
      if (lblNumarAdulti == null) {
        break missingId;
      }

      id = R.id.lblNumarCopii;
      TextView lblNumarCopii = ViewBindings.findChildViewById(rootView, id);
      if (lblNumarCopii == null) {
        break missingId;
      }

      id = R.id.lblObservatii;
      TextView lblObservatii = ViewBindings.findChildViewById(rootView, id);
      if (lblObservatii == null) {
        break missingId;
      }

      id = R.id.lblPranz;
      TextView lblPranz = ViewBindings.findChildViewById(rootView, id);
      if (lblPranz == null) {
        break missingId;
      }

      id = R.id.lblSelectCamera;
      TextView lblSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectCamera == null) {
        break missingId;
      }

      id = R.id.lblSelectOptiuniMasa;
      TextView lblSelectOptiuniMasa = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectOptiuniMasa == null) {
        break missingId;
      }

      id = R.id.lblSelectScop;
      TextView lblSelectScop = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectScop == null) {
        break missingId;
      }

      id = R.id.lblSelectTipTarif;
      TextView lblSelectTipTarif = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectTipTarif == null) {
        break missingId;
      }

      id = R.id.lblSelectTurist;
      TextView lblSelectTurist = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectTurist == null) {
        break missingId;
      }

      id = R.id.lblTarif;
      TextView lblTarif = ViewBindings.findChildViewById(rootView, id);
      if (lblTarif == null) {
        break missingId;
      }

      id = R.id.lblTipCamera;
      TextView lblTipCamera = ViewBindings.findChildViewById(rootView, id);
      if (lblTipCamera == null) {
        break missingId;
      }

      id = R.id.numberDisplayerAdulti;
      TextView numberDisplayerAdulti = ViewBindings.findChildViewById(rootView, id);
      if (numberDisplayerAdulti == null) {
        break missingId;
      }

      id = R.id.numberDisplayerCopii;
      TextView numberDisplayerCopii = ViewBindings.findChildViewById(rootView, id);
      if (numberDisplayerCopii == null) {
        break missingId;
      }

      id = R.id.numberDisplayerNumarNopti;
      TextView numberDisplayerNumarNopti = ViewBindings.findChildViewById(rootView, id);
      if (numberDisplayerNumarNopti == null) {
        break missingId;
      }

      id = R.id.observatiiEditText;
      EditText observatiiEditText = ViewBindings.findChildViewById(rootView, id);
      if (observatiiEditText == null) {
        break missingId;
      }

      // Found like every other lookup by searching the descendants of rootView, so views nested at
      // any depth, including inside this ScrollView, are reachable.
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

      id = R.id.tarifEditText;
      EditText tarifEditText = ViewBindings.findChildViewById(rootView, id);
      if (tarifEditText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id in this block was found.
      id = R.id.verticalDelimiter;
      View verticalDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (verticalDelimiter == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root class
      // fails here with a ClassCastException, and only after all child lookups have succeeded.
      return new SrezervariBinding((ConstraintLayout) rootView, btnMinusAdulti, btnMinusCopii,
          btnMinusNopti, btnPlusAdulti, btnPlusCopii, btnPlusNopti, buttonLayout, chkCina,
          chkMicDejun, chkPranz, cmdAccept, cmdAddTurist, cmdDinData, cmdLaData, cmdRenunt,
          cmdSelectCamera, cmdSelectScop, cmdSelectTipTarif, cmdSelectTurist, cmdTipCamera,
          counterAdulti, counterCopii, counterZile, insertObservatiiEditText,
          layoutInsertObservatii, lblCina, lblDataPlecare, lblDataSosire, lblInsertObservatii,
          lblMicDejun, lblNoptiCazare, lblNumarAdulti, lblNumarCopii, lblObservatii, lblPranz,
          lblSelectCamera, lblSelectOptiuniMasa, lblSelectScop, lblSelectTipTarif, lblSelectTurist,
          lblTarif, lblTipCamera, numberDisplayerAdulti, numberDisplayerCopii,
          numberDisplayerNumarNopti, observatiiEditText, scrollView, space, tarifEditText,
          verticalDelimiter);
    }
    // The numeric id is turned into its resource name so the error says which view is missing. For
    // example, if cmdAccept is absent, the message ends with
    // "com.welsabex.gestselmobile:id/cmdAccept".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull return true, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
