/*
 * Connects the views of the pos_plata layout to typed fields, so that calling code can reach each
 * view without looking it up by id itself. Either inflate overload builds the view tree and passes
 * its root to bind. bind searches that tree for all fifty required ids, one after another, and
 * builds the object only when every view is present. If any id is absent, bind throws instead of
 * returning a partly filled binding. Once built, all fields are final, so the references stay
 * fixed to the views of that one inflated tree.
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
 * Holds one reference to each required view of the pos_plata layout. Instances can be created only
 * through the static factories below, because the constructor is private. That forces every
 * instance through the null checks in bind.
 */
public final class PosPlataBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is kept private and is reachable only through getRoot, which
   * is typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Parent of the accept and cancel buttons. Other code can use it to show, hide or lay out both
   * buttons together.
   */
  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * Each public view field below is final and is set once, from the constructor. Each holds the
   * view that bind found under the id with the same name.
   */
  @NonNull
  public final Button cmdAccept;

  /**
   * The six Diferenta buttons form one group, one per payment row: AltTichet, CEC, Card, Numerar,
   * Tichet and Virament. The Sterg and Total groups further down use the same six rows, so a new
   * payment row needs a field in each of the three groups.
   */
  @NonNull
  public final Button cmdDiferentaAltTichet;

  @NonNull
  public final Button cmdDiferentaCEC;

  @NonNull
  public final Button cmdDiferentaCard;

  @NonNull
  public final Button cmdDiferentaNumerar;

  @NonNull
  public final Button cmdDiferentaTichet;

  @NonNull
  public final Button cmdDiferentaVirament;

  @NonNull
  public final Button cmdRenunt;

  /**
   * The Sterg buttons, one for each of the same six payment rows as the Diferenta group above.
   */
  @NonNull
  public final Button cmdStergAltTichet;

  @NonNull
  public final Button cmdStergCEC;

  @NonNull
  public final Button cmdStergCard;

  @NonNull
  public final Button cmdStergNumerar;

  @NonNull
  public final Button cmdStergTichet;

  @NonNull
  public final Button cmdStergVirament;

  /**
   * The Total buttons, completing the three buttons that each of the six payment rows carries.
   */
  @NonNull
  public final Button cmdTotalAltTichet;

  @NonNull
  public final Button cmdTotalCEC;

  @NonNull
  public final Button cmdTotalCard;

  @NonNull
  public final Button cmdTotalNumerar;

  @NonNull
  public final Button cmdTotalTichet;

  @NonNull
  public final Button cmdTotalVirament;

  /**
   * The row containers are LinearLayouts, except containerTotal1. Hiding a container lets calling
   * code hide a whole payment row at once.
   */
  @NonNull
  public final LinearLayout containerAltTichet;

  @NonNull
  public final LinearLayout containerCEC;

  @NonNull
  public final LinearLayout containerCard;

  @NonNull
  public final LinearLayout containerDiferenta;

  @NonNull
  public final LinearLayout containerNumerar;

  @NonNull
  public final LinearLayout containerTichet;

  @NonNull
  public final LinearLayout containerTotal;

  /**
   * Typed as ConstraintLayout, unlike containerTotal. Treating it as a LinearLayout would give a
   * ClassCastException at lookup time in bind.
   */
  @NonNull
  public final ConstraintLayout containerTotal1;

  @NonNull
  public final LinearLayout containerVirament;

  /**
   * filler and filler1 take no part in any logic in this class. They are bound only because their
   * ids exist in the layout.
   */
  @NonNull
  public final LinearLayout filler;

  @NonNull
  public final LinearLayout filler1;

  /**
   * Row captions for the payment rows, plus captions for the total and the difference. The amounts
   * themselves are held in the txtVal and txt fields further down.
   */
  @NonNull
  public final TextView lblAltTichet;

  @NonNull
  public final TextView lblCEC;

  @NonNull
  public final TextView lblCard;

  @NonNull
  public final TextView lblDiferenta;

  @NonNull
  public final TextView lblNumerar;

  @NonNull
  public final TextView lblTichet;

  @NonNull
  public final TextView lblTotalPlata;

  @NonNull
  public final TextView lblVirament;

  /**
   * The ScrollView of the layout. Calling code can use it to scroll a focused amount field into
   * view.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Despite its name, this is bound as a TextView. Code that changes the type in the layout must
   * change this field and its lookup in bind together.
   */
  @NonNull
  public final TextView space;

  /**
   * txtDiferenta and txtTotalPlata are plain TextViews, not EditTexts, so the user cannot type
   * into them; calling code has to set their text.
   */
  @NonNull
  public final TextView txtDiferenta;

  @NonNull
  public final TextView txtTotalPlata;

  /**
   * The six EditText fields where the user types the amount for each payment row. Each pairs with
   * a caption field and the three buttons of the same row.
   */
  @NonNull
  public final EditText txtValAltTichet;

  @NonNull
  public final EditText txtValCEC;

  @NonNull
  public final EditText txtValCard;

  @NonNull
  public final EditText txtValNumerar;

  @NonNull
  public final EditText txtValTichet;

  @NonNull
  public final EditText txtValVirament;

  /**
   * Only bind calls this constructor, and only after it has checked every argument for null. The
   * order of the parameters must match the order of the arguments at the call in bind exactly.
   * Parameters of the same type can be swapped by mistake without any compile error.
   */
  private PosPlataBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout buttonLayout,
      @NonNull Button cmdAccept, @NonNull Button cmdDiferentaAltTichet,
      @NonNull Button cmdDiferentaCEC, @NonNull Button cmdDiferentaCard,
      @NonNull Button cmdDiferentaNumerar, @NonNull Button cmdDiferentaTichet,
      @NonNull Button cmdDiferentaVirament, @NonNull Button cmdRenunt,
      @NonNull Button cmdStergAltTichet, @NonNull Button cmdStergCEC, @NonNull Button cmdStergCard,
      @NonNull Button cmdStergNumerar, @NonNull Button cmdStergTichet,
      @NonNull Button cmdStergVirament, @NonNull Button cmdTotalAltTichet,
      @NonNull Button cmdTotalCEC, @NonNull Button cmdTotalCard, @NonNull Button cmdTotalNumerar,
      @NonNull Button cmdTotalTichet, @NonNull Button cmdTotalVirament,
      @NonNull LinearLayout containerAltTichet, @NonNull LinearLayout containerCEC,
      @NonNull LinearLayout containerCard, @NonNull LinearLayout containerDiferenta,
      @NonNull LinearLayout containerNumerar, @NonNull LinearLayout containerTichet,
      @NonNull LinearLayout containerTotal, @NonNull ConstraintLayout containerTotal1,
      @NonNull LinearLayout containerVirament, @NonNull LinearLayout filler,
      @NonNull LinearLayout filler1, @NonNull TextView lblAltTichet, @NonNull TextView lblCEC,
      @NonNull TextView lblCard, @NonNull TextView lblDiferenta, @NonNull TextView lblNumerar,
      @NonNull TextView lblTichet, @NonNull TextView lblTotalPlata, @NonNull TextView lblVirament,
      @NonNull ScrollView scrollView, @NonNull TextView space, @NonNull TextView txtDiferenta,
      @NonNull TextView txtTotalPlata, @NonNull EditText txtValAltTichet,
      @NonNull EditText txtValCEC, @NonNull EditText txtValCard, @NonNull EditText txtValNumerar,
      @NonNull EditText txtValTichet, @NonNull EditText txtValVirament) {
    // These assignments are pure field copies. No view is changed, inflated or attached here.
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cmdAccept = cmdAccept;
    this.cmdDiferentaAltTichet = cmdDiferentaAltTichet;
    this.cmdDiferentaCEC = cmdDiferentaCEC;
    this.cmdDiferentaCard = cmdDiferentaCard;
    this.cmdDiferentaNumerar = cmdDiferentaNumerar;
    this.cmdDiferentaTichet = cmdDiferentaTichet;
    this.cmdDiferentaVirament = cmdDiferentaVirament;
    this.cmdRenunt = cmdRenunt;
    this.cmdStergAltTichet = cmdStergAltTichet;
    this.cmdStergCEC = cmdStergCEC;
    this.cmdStergCard = cmdStergCard;
    this.cmdStergNumerar = cmdStergNumerar;
    this.cmdStergTichet = cmdStergTichet;
    this.cmdStergVirament = cmdStergVirament;
    this.cmdTotalAltTichet = cmdTotalAltTichet;
    this.cmdTotalCEC = cmdTotalCEC;
    this.cmdTotalCard = cmdTotalCard;
    this.cmdTotalNumerar = cmdTotalNumerar;
    this.cmdTotalTichet = cmdTotalTichet;
    this.cmdTotalVirament = cmdTotalVirament;
    this.containerAltTichet = containerAltTichet;
    this.containerCEC = containerCEC;
    this.containerCard = containerCard;
    this.containerDiferenta = containerDiferenta;
    this.containerNumerar = containerNumerar;
    this.containerTichet = containerTichet;
    this.containerTotal = containerTotal;
    this.containerTotal1 = containerTotal1;
    this.containerVirament = containerVirament;
    this.filler = filler;
    this.filler1 = filler1;
    this.lblAltTichet = lblAltTichet;
    this.lblCEC = lblCEC;
    this.lblCard = lblCard;
    this.lblDiferenta = lblDiferenta;
    this.lblNumerar = lblNumerar;
    this.lblTichet = lblTichet;
    this.lblTotalPlata = lblTotalPlata;
    this.lblVirament = lblVirament;
    this.scrollView = scrollView;
    this.space = space;
    this.txtDiferenta = txtDiferenta;
    this.txtTotalPlata = txtTotalPlata;
    this.txtValAltTichet = txtValAltTichet;
    this.txtValCEC = txtValCEC;
    this.txtValCard = txtValCard;
    this.txtValNumerar = txtValNumerar;
    this.txtValTichet = txtValTichet;
    this.txtValVirament = txtValVirament;
  }

  /**
   * Returns the same root that bind received. For a binding built by inflate, this is the view to
   * pass to setContentView or to return from a fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout parameters from a parent and is not
   * attached to anything. The caller must attach it, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static PosPlataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters and, when attachToParent is true, as the view the
   * root is added to. If attachToParent is true and the parent is null, parent.addView throws a
   * NullPointerException before bind runs.
   */
  @NonNull
  public static PosPlataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater only gives the root the layout parameters of the
    // parent and does not add it. This keeps the returned root equal to the layout's own top view,
    // which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.pos_plata, parent, false);
    // Attaching happens here, by hand, after inflation. This is why the flag above is always
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct call to bind, so an inflated layout that is missing any id
    // fails in the same way.
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated, for example a view passed to onViewCreated. rootView
   * must itself be a ConstraintLayout and must contain all fifty required ids among its
   * descendants.
   */
  @NonNull
  public static PosPlataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id that was not found.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after the block,
    // skipping the lookups that remain and the constructor call.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed,
      // and the error message can name it.
      id = R.id.buttonLayout;
      // findChildViewById returns a generic type, which is cast to the declared local type on
      // assignment. A view with the right id but a different class throws a ClassCastException
      // here rather than reaching the missing-view error.
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cmdAccept;
      Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
      if (cmdAccept == null) {
        break missingId;
      }

      id = R.id.cmdDiferentaAltTichet;
      Button cmdDiferentaAltTichet = ViewBindings.findChildViewById(rootView, id);
      if (cmdDiferentaAltTichet == null) {
        break missingId;
      }

      id = R.id.cmdDiferentaCEC;
      Button cmdDiferentaCEC = ViewBindings.findChildViewById(rootView, id);
      if (cmdDiferentaCEC == null) {
        break missingId;
      }

      id = R.id.cmdDiferentaCard;
      Button cmdDiferentaCard = ViewBindings.findChildViewById(rootView, id);
      if (cmdDiferentaCard == null) {
        break missingId;
      }

      id = R.id.cmdDiferentaNumerar;
      Button cmdDiferentaNumerar = ViewBindings.findChildViewById(rootView, id);
      if (cmdDiferentaNumerar == null) {
        break missingId;
      }

      id = R.id.cmdDiferentaTichet;
      Button cmdDiferentaTichet = ViewBindings.findChildViewById(rootView, id);
      if (cmdDiferentaTichet == null) {
        break missingId;
      }

      id = R.id.cmdDiferentaVirament;
      Button cmdDiferentaVirament = ViewBindings.findChildViewById(rootView, id);
      if (cmdDiferentaVirament == null) {
        break missingId;
      }

      // The lookups run in a fixed order, ordered by id name. If several views are missing, only
      // the first one in this order is reported.
      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdStergAltTichet;
      Button cmdStergAltTichet = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergAltTichet == null) {
        break missingId;
      }

      id = R.id.cmdStergCEC;
      Button cmdStergCEC = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergCEC == null) {
        break missingId;
      }

      id = R.id.cmdStergCard;
      Button cmdStergCard = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergCard == null) {
        break missingId;
      }

      id = R.id.cmdStergNumerar;
      Button cmdStergNumerar = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergNumerar == null) {
        break missingId;
      }

      id = R.id.cmdStergTichet;
      Button cmdStergTichet = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergTichet == null) {
        break missingId;
      }

      id = R.id.cmdStergVirament;
      Button cmdStergVirament = ViewBindings.findChildViewById(rootView, id);
      if (cmdStergVirament == null) {
        break missingId;
      }

      id = R.id.cmdTotalAltTichet;
      Button cmdTotalAltTichet = ViewBindings.findChildViewById(rootView, id);
      if (cmdTotalAltTichet == null) {
        break missingId;
      }

      id = R.id.cmdTotalCEC;
      Button cmdTotalCEC = ViewBindings.findChildViewById(rootView, id);
      if (cmdTotalCEC == null) {
        break missingId;
      }

      id = R.id.cmdTotalCard;
      Button cmdTotalCard = ViewBindings.findChildViewById(rootView, id);
      if (cmdTotalCard == null) {
        break missingId;
      }

      id = R.id.cmdTotalNumerar;
      Button cmdTotalNumerar = ViewBindings.findChildViewById(rootView, id);
      if (cmdTotalNumerar == null) {
        break missingId;
      }

      id = R.id.cmdTotalTichet;
      Button cmdTotalTichet = ViewBindings.findChildViewById(rootView, id);
      if (cmdTotalTichet == null) {
        break missingId;
      }

      id = R.id.cmdTotalVirament;
      Button cmdTotalVirament = ViewBindings.findChildViewById(rootView, id);
      if (cmdTotalVirament == null) {
        break missingId;
      }

      // From here on, the lookups return layouts and text views instead of buttons, but the check
      // and break pattern is the same.
      id = R.id.containerAltTichet;
      LinearLayout containerAltTichet = ViewBindings.findChildViewById(rootView, id);
      if (containerAltTichet == null) {
        break missingId;
      }

      id = R.id.containerCEC;
      LinearLayout containerCEC = ViewBindings.findChildViewById(rootView, id);
      if (containerCEC == null) {
        break missingId;
      }

      id = R.id.containerCard;
      LinearLayout containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.containerDiferenta;
      LinearLayout containerDiferenta = ViewBindings.findChildViewById(rootView, id);
      if (containerDiferenta == null) {
        break missingId;
      }

      id = R.id.containerNumerar;
      LinearLayout containerNumerar = ViewBindings.findChildViewById(rootView, id);
      if (containerNumerar == null) {
        break missingId;
      }

      id = R.id.containerTichet;
      LinearLayout containerTichet = ViewBindings.findChildViewById(rootView, id);
      if (containerTichet == null) {
        break missingId;
      }

      id = R.id.containerTotal;
      LinearLayout containerTotal = ViewBindings.findChildViewById(rootView, id);
      if (containerTotal == null) {
        break missingId;
      }

      id = R.id.containerTotal1;
      // Looks up the ConstraintLayout total container, whose id differs from the
      // LinearLayout one just above.
      ConstraintLayout containerTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (containerTotal1 == null) {
        break missingId;
      }

      id = R.id.containerVirament;
      LinearLayout containerVirament = ViewBindings.findChildViewById(rootView, id);
      if (containerVirament == null) {
        break missingId;
      }

      id = R.id.filler;
      LinearLayout filler = ViewBindings.findChildViewById(rootView, id);
      if (filler == null) {
        break missingId;
      }

      id = R.id.filler1;
      LinearLayout filler1 = ViewBindings.findChildViewById(rootView, id);
      if (filler1 == null) {
        break missingId;
      }

      id = R.id.lblAltTichet;
      TextView lblAltTichet = ViewBindings.findChildViewById(rootView, id);
      if (lblAltTichet == null) {
        break missingId;
      }

      id = R.id.lblCEC;
      TextView lblCEC = ViewBindings.findChildViewById(rootView, id);
      if (lblCEC == null) {
        break missingId;
      }

      id = R.id.lblCard;
      TextView lblCard = ViewBindings.findChildViewById(rootView, id);
      if (lblCard == null) {
        break missingId;
      }

      id = R.id.lblDiferenta;
      TextView lblDiferenta = ViewBindings.findChildViewById(rootView, id);
      if (lblDiferenta == null) {
        break missingId;
      }

      id = R.id.lblNumerar;
      TextView lblNumerar = ViewBindings.findChildViewById(rootView, id);
      if (lblNumerar == null) {
        break missingId;
      }

      id = R.id.lblTichet;
      TextView lblTichet = ViewBindings.findChildViewById(rootView, id);
      if (lblTichet == null) {
        break missingId;
      }

      id = R.id.lblTotalPlata;
      TextView lblTotalPlata = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalPlata == null) {
        break missingId;
      }

      id = R.id.lblVirament;
      TextView lblVirament = ViewBindings.findChildViewById(rootView, id);
      if (lblVirament == null) {
        break missingId;
      }

      // If the payment rows sit inside this ScrollView, this lookup still finds them all, because
      // the search covers every descendant of rootView, not just its direct children.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This lookup expects a TextView, which matches the declared type of the space field.
      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txtDiferenta;
      TextView txtDiferenta = ViewBindings.findChildViewById(rootView, id);
      if (txtDiferenta == null) {
        break missingId;
      }

      id = R.id.txtTotalPlata;
      TextView txtTotalPlata = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPlata == null) {
        break missingId;
      }

      // Lookups for the six amount fields. Missing any of these fails the whole bind, even if all
      // of the buttons above were found.
      id = R.id.txtValAltTichet;
      EditText txtValAltTichet = ViewBindings.findChildViewById(rootView, id);
      if (txtValAltTichet == null) {
        break missingId;
      }

      id = R.id.txtValCEC;
      EditText txtValCEC = ViewBindings.findChildViewById(rootView, id);
      if (txtValCEC == null) {
        break missingId;
      }

      id = R.id.txtValCard;
      EditText txtValCard = ViewBindings.findChildViewById(rootView, id);
      if (txtValCard == null) {
        break missingId;
      }

      id = R.id.txtValNumerar;
      EditText txtValNumerar = ViewBindings.findChildViewById(rootView, id);
      if (txtValNumerar == null) {
        break missingId;
      }

      id = R.id.txtValTichet;
      EditText txtValTichet = ViewBindings.findChildViewById(rootView, id);
      if (txtValTichet == null) {
        break missingId;
      }

      id = R.id.txtValVirament;
      EditText txtValVirament = ViewBindings.findChildViewById(rootView, id);
      if (txtValVirament == null) {
        break missingId;
      }

      // Reached only when all fifty lookups succeed. The cast throws a ClassCastException if the
      // root passed in is not a ConstraintLayout, even when every child view exists.
      return new PosPlataBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept,
          cmdDiferentaAltTichet, cmdDiferentaCEC, cmdDiferentaCard, cmdDiferentaNumerar,
          cmdDiferentaTichet, cmdDiferentaVirament, cmdRenunt, cmdStergAltTichet, cmdStergCEC,
          cmdStergCard, cmdStergNumerar, cmdStergTichet, cmdStergVirament, cmdTotalAltTichet,
          cmdTotalCEC, cmdTotalCard, cmdTotalNumerar, cmdTotalTichet, cmdTotalVirament,
          containerAltTichet, containerCEC, containerCard, containerDiferenta, containerNumerar,
          containerTichet, containerTotal, containerTotal1, containerVirament, filler, filler1,
          lblAltTichet, lblCEC, lblCard, lblDiferenta, lblNumerar, lblTichet, lblTotalPlata,
          lblVirament, scrollView, space, txtDiferenta, txtTotalPlata, txtValAltTichet, txtValCEC,
          txtValCard, txtValNumerar, txtValTichet, txtValVirament);
    }
    // Turns the numeric id left by the failed lookup into its resource name. For example, a
    // missing cmdAccept gives com.welsabex.gestselmobile:id/cmdAccept, so the log names the view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with unset fields. Each caller either handles this exception or fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
