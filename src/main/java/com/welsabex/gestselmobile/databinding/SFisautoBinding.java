/*
 * Wraps one inflated copy of the s_fisauto layout and holds typed references to the views in it,
 * so callers reach each widget through a field instead of looking it up by id. A caller gets an
 * instance from one of the inflate overloads, which build the view tree and pass it to bind, or
 * calls bind directly on a tree that already exists. bind looks up every view in a fixed order and
 * calls the private constructor only when all of them are found. Once built, the instance does not
 * change: every field is final and set once.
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
 * Implements ViewBinding, so getRoot returns the top of the tree that the fields below were found
 * in. The fields hold only references to live views; changing a widget through a field changes
 * what the screen shows.
 */
public final class SFisautoBinding implements ViewBinding {
  /**
   * The top view of the layout. It is private and exposed only through getRoot, because bind casts
   * it to ConstraintLayout and the two must stay consistent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * The Button fields are only references; no click handlers are attached here, so the code that
   * uses this binding must wire them up.
   */
  @NonNull
  public final Button cmdAccept;

  @NonNull
  public final Button cmdClient;

  @NonNull
  public final Button cmdClientPlus;

  @NonNull
  public final Button cmdCombustibil;

  @NonNull
  public final Button cmdData;

  @NonNull
  public final Button cmdMarca;

  @NonNull
  public final Button cmdMarcaPlus;

  @NonNull
  public final Button cmdModel;

  @NonNull
  public final Button cmdModelPlus;

  @NonNull
  public final Button cmdPunctLucru;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdTip;

  @NonNull
  public final Button cmdTipPlus;

  /**
   * A LinearLayout, unlike the labels and inputs around it. Code that adds or removes children
   * through this field edits the live view tree directly.
   */
  @NonNull
  public final LinearLayout containerTxtBoxes;

  @NonNull
  public final TextView lblAnFabricatie;

  @NonNull
  public final TextView lblCP;

  @NonNull
  public final TextView lblCapCil;

  @NonNull
  public final TextView lblCaracteristica;

  @NonNull
  public final TextView lblClient;

  @NonNull
  public final TextView lblCm;

  @NonNull
  public final TextView lblCombustibil;

  @NonNull
  public final TextView lblCuloare;

  @NonNull
  public final TextView lblData;

  @NonNull
  public final TextView lblKW;

  @NonNull
  public final TextView lblMarca;

  @NonNull
  public final TextView lblModel;

  @NonNull
  public final TextView lblNrInmatric;

  @NonNull
  public final TextView lblNumar;

  @NonNull
  public final TextView lblPunctLucru;

  @NonNull
  public final TextView lblPutere;

  @NonNull
  public final TextView lblSerieMotor;

  @NonNull
  public final TextView lblSerieSasiu;

  @NonNull
  public final TextView lblSeriemotor2;

  @NonNull
  public final TextView lblTip;

  /**
   * The ScrollView found by id inside the layout. It is a separate view from rootView, which bind
   * casts to ConstraintLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as TextView despite its name, because bind looks it up as a TextView. Changing its type
   * in the layout means changing both this field and the matching lookup.
   */
  @NonNull
  public final TextView space;

  /**
   * The EditText fields expose whatever the user has typed. Nothing here reads, checks or converts
   * their text, so any parsing of numeric input happens in the caller.
   */
  @NonNull
  public final EditText txtAnFabricatie;

  @NonNull
  public final EditText txtCapCil;

  @NonNull
  public final EditText txtCaracteristica;

  @NonNull
  public final EditText txtCuloare;

  @NonNull
  public final EditText txtLunaFabricatie;

  @NonNull
  public final EditText txtNrInmatric;

  @NonNull
  public final EditText txtNumar;

  @NonNull
  public final EditText txtPutereCP;

  @NonNull
  public final EditText txtPutereKW;

  @NonNull
  public final EditText txtSerieMotor;

  @NonNull
  public final EditText txtSerieMotor2;

  @NonNull
  public final EditText txtSerieSasiu;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded. The arguments arrive in the same order as the field list; a reordered
   * call would still compile whenever two neighbouring parameters share a type.
   */
  private SFisautoBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout buttonLayout,
      @NonNull Button cmdAccept, @NonNull Button cmdClient, @NonNull Button cmdClientPlus,
      @NonNull Button cmdCombustibil, @NonNull Button cmdData, @NonNull Button cmdMarca,
      @NonNull Button cmdMarcaPlus, @NonNull Button cmdModel, @NonNull Button cmdModelPlus,
      @NonNull Button cmdPunctLucru, @NonNull Button cmdRenunt, @NonNull Button cmdTip,
      @NonNull Button cmdTipPlus, @NonNull LinearLayout containerTxtBoxes,
      @NonNull TextView lblAnFabricatie, @NonNull TextView lblCP, @NonNull TextView lblCapCil,
      @NonNull TextView lblCaracteristica, @NonNull TextView lblClient, @NonNull TextView lblCm,
      @NonNull TextView lblCombustibil, @NonNull TextView lblCuloare, @NonNull TextView lblData,
      @NonNull TextView lblKW, @NonNull TextView lblMarca, @NonNull TextView lblModel,
      @NonNull TextView lblNrInmatric, @NonNull TextView lblNumar, @NonNull TextView lblPunctLucru,
      @NonNull TextView lblPutere, @NonNull TextView lblSerieMotor, @NonNull TextView lblSerieSasiu,
      @NonNull TextView lblSeriemotor2, @NonNull TextView lblTip, @NonNull ScrollView scrollView,
      @NonNull TextView space, @NonNull EditText txtAnFabricatie, @NonNull EditText txtCapCil,
      @NonNull EditText txtCaracteristica, @NonNull EditText txtCuloare,
      @NonNull EditText txtLunaFabricatie, @NonNull EditText txtNrInmatric,
      @NonNull EditText txtNumar, @NonNull EditText txtPutereCP, @NonNull EditText txtPutereKW,
      @NonNull EditText txtSerieMotor, @NonNull EditText txtSerieMotor2,
      @NonNull EditText txtSerieSasiu) {
    // Plain assignments with no checks. Any non-null guarantee comes from bind.
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdClient = cmdClient;
    this.cmdClientPlus = cmdClientPlus;
    this.cmdCombustibil = cmdCombustibil;
    this.cmdData = cmdData;
    this.cmdMarca = cmdMarca;
    this.cmdMarcaPlus = cmdMarcaPlus;
    this.cmdModel = cmdModel;
    this.cmdModelPlus = cmdModelPlus;
    this.cmdPunctLucru = cmdPunctLucru;
    this.cmdRenunt = cmdRenunt;
    this.cmdTip = cmdTip;
    this.cmdTipPlus = cmdTipPlus;
    this.containerTxtBoxes = containerTxtBoxes;
    this.lblAnFabricatie = lblAnFabricatie;
    this.lblCP = lblCP;
    this.lblCapCil = lblCapCil;
    this.lblCaracteristica = lblCaracteristica;
    this.lblClient = lblClient;
    this.lblCm = lblCm;
    this.lblCombustibil = lblCombustibil;
    this.lblCuloare = lblCuloare;
    this.lblData = lblData;
    this.lblKW = lblKW;
    this.lblMarca = lblMarca;
    this.lblModel = lblModel;
    this.lblNrInmatric = lblNrInmatric;
    this.lblNumar = lblNumar;
    this.lblPunctLucru = lblPunctLucru;
    this.lblPutere = lblPutere;
    this.lblSerieMotor = lblSerieMotor;
    this.lblSerieSasiu = lblSerieSasiu;
    this.lblSeriemotor2 = lblSeriemotor2;
    this.lblTip = lblTip;
    this.scrollView = scrollView;
    this.space = space;
    this.txtAnFabricatie = txtAnFabricatie;
    this.txtCapCil = txtCapCil;
    this.txtCaracteristica = txtCaracteristica;
    this.txtCuloare = txtCuloare;
    this.txtLunaFabricatie = txtLunaFabricatie;
    this.txtNrInmatric = txtNrInmatric;
    this.txtNumar = txtNumar;
    this.txtPutereCP = txtPutereCP;
    this.txtPutereKW = txtPutereKW;
    this.txtSerieMotor = txtSerieMotor;
    this.txtSerieMotor2 = txtSerieMotor2;
    this.txtSerieSasiu = txtSerieSasiu;
  }

  /**
   * Returns the same ConstraintLayout instance on every call. It is the view a screen would pass
   * to setContentView or return from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored reference itself, so no new view is created or detached here.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With no parent, layout params declared
   * on the root of the layout are not applied until the view is added somewhere.
   */
  @NonNull
  public static SFisautoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. The three-argument overload then skips
    // addView, so the null parent is never used.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null. Otherwise the addView call below
   * throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static SFisautoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. Given a non-null
    // parent, the inflater can still use it to build layout params for the root while leaving the
    // attach step to the branch below.
    View root = inflater.inflate(R.layout.s_fisauto, parent, false);
    // Attaching happens here instead of in the inflater. Because the inflater was told not to
    // attach, root is always the inflated layout root and never the parent, so bind receives the
    // view it expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw. For example, if the layout has no cmdAccept, this call
    // fails and the root view that was just added to parent in the line above stays attached.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, such as by a fragment or an adapter. The root must
   * be a ConstraintLayout that contains every id below as a descendant, or this method throws.
   */
  @NonNull
  public static SFisautoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A labelled block used as an early exit. Each failed lookup breaks straight to the code after
    // the block, skipping every later lookup and the constructor call, while id still holds the id
    // that failed.
    missingId: {
      // Assigning id before each lookup is what lets the throw below report the right view. If a
      // new lookup skipped this assignment, a failure would be blamed on the previous id.
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        // Breaking out leaves all views found so far unused. Nothing is partly built, so no
        // half-filled binding can escape.
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdClient;
      Button cmdClient = ViewBindings.findChildViewById(rootView, id);
      if (cmdClient == null) {
        break missingId;
      }

      id = R.id.cmdClientPlus;
      Button cmdClientPlus = ViewBindings.findChildViewById(rootView, id);
      if (cmdClientPlus == null) {
        break missingId;
      }

      id = R.id.cmdCombustibil;
      Button cmdCombustibil = ViewBindings.findChildViewById(rootView, id);
      if (cmdCombustibil == null) {
        break missingId;
      }

      id = R.id.cmdData;
      Button cmdData = ViewBindings.findChildViewById(rootView, id);
      if (cmdData == null) {
        break missingId;
      }

      id = R.id.cmdMarca;
      Button cmdMarca = ViewBindings.findChildViewById(rootView, id);
      if (cmdMarca == null) {
        break missingId;
      }

      id = R.id.cmdMarcaPlus;
      Button cmdMarcaPlus = ViewBindings.findChildViewById(rootView, id);
      if (cmdMarcaPlus == null) {
        break missingId;
      }

      id = R.id.cmdModel;
      Button cmdModel = ViewBindings.findChildViewById(rootView, id);
      if (cmdModel == null) {
        break missingId;
      }

      id = R.id.cmdModelPlus;
      Button cmdModelPlus = ViewBindings.findChildViewById(rootView, id);
      if (cmdModelPlus == null) {
        break missingId;
      }

      id = R.id.cmdPunctLucru;
      Button cmdPunctLucru = ViewBindings.findChildViewById(rootView, id);
      if (cmdPunctLucru == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdTip;
      Button cmdTip = ViewBindings.findChildViewById(rootView, id);
      if (cmdTip == null) {
        break missingId;
      }

      id = R.id.cmdTipPlus;
      Button cmdTipPlus = ViewBindings.findChildViewById(rootView, id);
      if (cmdTipPlus == null) {
        break missingId;
      }

      // The container lookup sits among the others in alphabetical order. Order matters only for
      // which missing id gets reported first, not for the binding that results.
      id = R.id.containerTxtBoxes;
      LinearLayout containerTxtBoxes = ViewBindings.findChildViewById(rootView, id);
      if (containerTxtBoxes == null) {
        break missingId;
      }

      id = R.id.lblAnFabricatie;
      TextView lblAnFabricatie = ViewBindings.findChildViewById(rootView, id);
      if (lblAnFabricatie == null) {
        break missingId;
      }

      id = R.id.lblCP;
      TextView lblCP = ViewBindings.findChildViewById(rootView, id);
      if (lblCP == null) {
        break missingId;
      }

      id = R.id.lblCapCil;
      TextView lblCapCil = ViewBindings.findChildViewById(rootView, id);
      if (lblCapCil == null) {
        break missingId;
      }

      id = R.id.lblCaracteristica;
      TextView lblCaracteristica = ViewBindings.findChildViewById(rootView, id);
      if (lblCaracteristica == null) {
        break missingId;
      }

      id = R.id.lblClient;
      TextView lblClient = ViewBindings.findChildViewById(rootView, id);
      if (lblClient == null) {
        break missingId;
      }

      id = R.id.lblCm;
      TextView lblCm = ViewBindings.findChildViewById(rootView, id);
      if (lblCm == null) {
        break missingId;
      }

      id = R.id.lblCombustibil;
      TextView lblCombustibil = ViewBindings.findChildViewById(rootView, id);
      if (lblCombustibil == null) {
        break missingId;
      }

      id = R.id.lblCuloare;
      TextView lblCuloare = ViewBindings.findChildViewById(rootView, id);
      if (lblCuloare == null) {
        break missingId;
      }

      id = R.id.lblData;
      TextView lblData = ViewBindings.findChildViewById(rootView, id);
      if (lblData == null) {
        break missingId;
      }

      id = R.id.lblKW;
      TextView lblKW = ViewBindings.findChildViewById(rootView, id);
      if (lblKW == null) {
        break missingId;
      }

      id = R.id.lblMarca;
      TextView lblMarca = ViewBindings.findChildViewById(rootView, id);
      if (lblMarca == null) {
        break missingId;
      }

      id = R.id.lblModel;
      TextView lblModel = ViewBindings.findChildViewById(rootView, id);
      if (lblModel == null) {
        break missingId;
      }

      id = R.id.lblNrInmatric;
      TextView lblNrInmatric = ViewBindings.findChildViewById(rootView, id);
      if (lblNrInmatric == null) {
        break missingId;
      }

      id = R.id.lblNumar;
      TextView lblNumar = ViewBindings.findChildViewById(rootView, id);
      if (lblNumar == null) {
        break missingId;
      }

      id = R.id.lblPunctLucru;
      TextView lblPunctLucru = ViewBindings.findChildViewById(rootView, id);
      if (lblPunctLucru == null) {
        break missingId;
      }

      id = R.id.lblPutere;
      TextView lblPutere = ViewBindings.findChildViewById(rootView, id);
      if (lblPutere == null) {
        break missingId;
      }

      id = R.id.lblSerieMotor;
      TextView lblSerieMotor = ViewBindings.findChildViewById(rootView, id);
      if (lblSerieMotor == null) {
        break missingId;
      }

      id = R.id.lblSerieSasiu;
      TextView lblSerieSasiu = ViewBindings.findChildViewById(rootView, id);
      if (lblSerieSasiu == null) {
        break missingId;
      }

      id = R.id.lblSeriemotor2;
      TextView lblSeriemotor2 = ViewBindings.findChildViewById(rootView, id);
      if (lblSeriemotor2 == null) {
        break missingId;
      }

      id = R.id.lblTip;
      TextView lblTip = ViewBindings.findChildViewById(rootView, id);
      if (lblTip == null) {
        break missingId;
      }

      // The scroll view is searched for inside rootView like any other view. A nested view is
      // found as long as it is a descendant.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Looked up and cast as a TextView. If the layout declares a different view class under this
      // id, the failure is a ClassCastException at this assignment, not the missing-view error
      // below.
      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txtAnFabricatie;
      EditText txtAnFabricatie = ViewBindings.findChildViewById(rootView, id);
      if (txtAnFabricatie == null) {
        break missingId;
      }

      id = R.id.txtCapCil;
      EditText txtCapCil = ViewBindings.findChildViewById(rootView, id);
      if (txtCapCil == null) {
        break missingId;
      }

      id = R.id.txtCaracteristica;
      EditText txtCaracteristica = ViewBindings.findChildViewById(rootView, id);
      if (txtCaracteristica == null) {
        break missingId;
      }

      id = R.id.txtCuloare;
      EditText txtCuloare = ViewBindings.findChildViewById(rootView, id);
      if (txtCuloare == null) {
        break missingId;
      }

      id = R.id.txtLunaFabricatie;
      EditText txtLunaFabricatie = ViewBindings.findChildViewById(rootView, id);
      if (txtLunaFabricatie == null) {
        break missingId;
      }

      id = R.id.txtNrInmatric;
      EditText txtNrInmatric = ViewBindings.findChildViewById(rootView, id);
      if (txtNrInmatric == null) {
        break missingId;
      }

      id = R.id.txtNumar;
      EditText txtNumar = ViewBindings.findChildViewById(rootView, id);
      if (txtNumar == null) {
        break missingId;
      }

      id = R.id.txtPutereCP;
      EditText txtPutereCP = ViewBindings.findChildViewById(rootView, id);
      if (txtPutereCP == null) {
        break missingId;
      }

      id = R.id.txtPutereKW;
      EditText txtPutereKW = ViewBindings.findChildViewById(rootView, id);
      if (txtPutereKW == null) {
        break missingId;
      }

      id = R.id.txtSerieMotor;
      EditText txtSerieMotor = ViewBindings.findChildViewById(rootView, id);
      if (txtSerieMotor == null) {
        break missingId;
      }

      id = R.id.txtSerieMotor2;
      EditText txtSerieMotor2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSerieMotor2 == null) {
        break missingId;
      }

      // The last lookup. Falling past it means every required view was found, so control reaches
      // the constructor call.
      id = R.id.txtSerieSasiu;
      EditText txtSerieSasiu = ViewBindings.findChildViewById(rootView, id);
      if (txtSerieSasiu == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of the missing-view message.
      return new SFisautoBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept, cmdClient,
          cmdClientPlus, cmdCombustibil, cmdData, cmdMarca, cmdMarcaPlus, cmdModel, cmdModelPlus,
          cmdPunctLucru, cmdRenunt, cmdTip, cmdTipPlus, containerTxtBoxes, lblAnFabricatie, lblCP,
          lblCapCil, lblCaracteristica, lblClient, lblCm, lblCombustibil, lblCuloare, lblData, lblKW,
          lblMarca, lblModel, lblNrInmatric, lblNumar, lblPunctLucru, lblPutere, lblSerieMotor,
          lblSerieSasiu, lblSeriemotor2, lblTip, scrollView, space, txtAnFabricatie, txtCapCil,
          txtCaracteristica, txtCuloare, txtLunaFabricatie, txtNrInmatric, txtNumar, txtPutereCP,
          txtPutereKW, txtSerieMotor, txtSerieMotor2, txtSerieSasiu);
    }
    // Reached only through a break, so id is the first view that was not found. getResourceName
    // turns it into a full resource name for the message, such as one ending in id/cmdTip.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the non-null contract of the fields. Callers that
    // catch a narrower type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
