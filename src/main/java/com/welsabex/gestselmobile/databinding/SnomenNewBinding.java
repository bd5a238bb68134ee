/*
 * Gives typed, final references to the views of the snomen_new layout, so callers need no
 * findViewById calls or casts. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and then pass the root to bind. bind looks up each required
 * view under that root in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that view's resource. Only when every lookup succeeds does it
 * call the private constructor, which stores the root and all child views once. The binding keeps
 * no other state and does nothing with the views beyond holding them.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * Each instance belongs to one inflated or existing view tree. The fields point straight at the
 * views in that tree, so they stay valid for as long as that tree is in use.
 */
public final class SnomenNewBinding implements ViewBinding {
    /**
     * This is the root view that bind received, cast to ConstraintLayout. getRoot exposes it and
     * it is kept private. A layout whose root is some other class fails with ClassCastException
     * inside bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is final and set once by the constructor, from a lookup that bind
     * has already checked for null. After construction, therefore, none of these fields is null.
     */
    @NonNull
    public final ConstraintLayout ambalajeLayout;

    @NonNull
    public final ConstraintLayout btnLayout;

    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final CheckBox checkCantaribil;

    @NonNull
    public final CheckBox checkData;

    @NonNull
    public final CheckBox checkNefractional;

    @NonNull
    public final Button clearCod;

    @NonNull
    public final Button cmdAccept;

    @NonNull
    public final Button cmdAmbalaje;

    @NonNull
    public final Button cmdGenEAN13;

    @NonNull
    public final Button cmdRenunt;

    @NonNull
    public final Button cmdScan;

    @NonNull
    public final ConstraintLayout codLayout;

    @NonNull
    public final LinearLayout containerTitle;

    @NonNull
    public final ConstraintLayout denLayout;

    /**
     * The field is typed as plain View, so a view with this id passes the lookup whatever its
     * class.
     */
    @NonNull
    public final View filler;

    @NonNull
    public final ConstraintLayout grupaLayout;

    /**
     * Guideline comes from ConstraintLayout and serves as an anchor for constraints. It is bound
     * here like any other view.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ConstraintLayout kgLayout;

    @NonNull
    public final TextView lblAmbalaje;

    @NonNull
    public final TextView lblCodProdus;

    @NonNull
    public final TextView lblDenProdus;

    @NonNull
    public final TextView lblGrupa;

    @NonNull
    public final TextView lblPoza;

    @NonNull
    public final TextView lblPret;

    @NonNull
    public final TextView lblTipAmbalaje;

    @NonNull
    public final TextView lblTitlu;

    @NonNull
    public final TextView lblTva;

    @NonNull
    public final TextView lblUm;

    @NonNull
    public final ConstraintLayout locatieLayout;

    @NonNull
    public final TextView locatieLbl;

    @NonNull
    public final Button myDenGrupa;

    @NonNull
    public final ConstraintLayout pretVanLayout;

    @NonNull
    public final ConstraintLayout prodServLayout;

    @NonNull
    public final RadioButton rbExclusivReturo;

    @NonNull
    public final RadioButton rbNuEsteReturo;

    @NonNull
    public final RadioButton rbReturoSiAltele;

    @NonNull
    public final RadioButton rbtnProdus;

    @NonNull
    public final RadioButton rbtnServiciu;

    /**
     * The type is TextView even though the name reads like a spacer. Code that uses this field
     * must treat it as a TextView.
     */
    @NonNull
    public final TextView space;

    @NonNull
    public final ConstraintLayout standardLayout;

    @NonNull
    public final TextView standardLbl;

    @NonNull
    public final ConstraintLayout tipReturoLayout;

    @NonNull
    public final ConstraintLayout tvaLayout;

    @NonNull
    public final EditText txtCod;

    @NonNull
    public final EditText txtDenumire;

    @NonNull
    public final EditText txtLocatie;

    @NonNull
    public final EditText txtPret;

    @NonNull
    public final EditText txtStandard;

    @NonNull
    public final EditText txtTva;

    @NonNull
    public final EditText txtUm;

    @NonNull
    public final ConstraintLayout umLayout;

    /**
     * The constructor is private, so bind is the only way in. Its arguments are positional and
     * most share a type, such as ConstraintLayout, TextView or EditText. A call that swapped two
     * of them would still compile, and the fields would silently point at the wrong views.
     */
    private SnomenNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ambalajeLayout,
            @NonNull ConstraintLayout btnLayout,
            @NonNull RelativeLayout buttonLayout,
            @NonNull CheckBox checkCantaribil,
            @NonNull CheckBox checkData,
            @NonNull CheckBox checkNefractional,
            @NonNull Button clearCod,
            @NonNull Button cmdAccept,
            @NonNull Button cmdAmbalaje,
            @NonNull Button cmdGenEAN13,
            @NonNull Button cmdRenunt,
            @NonNull Button cmdScan,
            @NonNull ConstraintLayout codLayout,
            @NonNull LinearLayout containerTitle,
            @NonNull ConstraintLayout denLayout,
            @NonNull View filler,
            @NonNull ConstraintLayout grupaLayout,
            @NonNull Guideline guideline1,
            @NonNull Guideline guideline2,
            @NonNull ConstraintLayout kgLayout,
            @NonNull TextView lblAmbalaje,
            @NonNull TextView lblCodProdus,
            @NonNull TextView lblDenProdus,
            @NonNull TextView lblGrupa,
            @NonNull TextView lblPoza,
            @NonNull TextView lblPret,
            @NonNull TextView lblTipAmbalaje,
            @NonNull TextView lblTitlu,
            @NonNull TextView lblTva,
            @NonNull TextView lblUm,
            @NonNull ConstraintLayout locatieLayout,
            @NonNull TextView locatieLbl,
            @NonNull Button myDenGrupa,
            @NonNull ConstraintLayout pretVanLayout,
            @NonNull ConstraintLayout prodServLayout,
            @NonNull RadioButton rbExclusivReturo,
            @NonNull RadioButton rbNuEsteReturo,
            @NonNull RadioButton rbReturoSiAltele,
            @NonNull RadioButton rbtnProdus,
            @NonNull RadioButton rbtnServiciu,
            @NonNull TextView space,
            @NonNull ConstraintLayout standardLayout,
            @NonNull TextView standardLbl,
            @NonNull ConstraintLayout tipReturoLayout,
            @NonNull ConstraintLayout tvaLayout,
            @NonNull EditText txtCod,
            @NonNull EditText txtDenumire,
            @NonNull EditText txtLocatie,
            @NonNull EditText txtPret,
            @NonNull EditText txtStandard,
            @NonNull EditText txtTva,
            @NonNull EditText txtUm,
            @NonNull ConstraintLayout umLayout) {
        // The constructor checks nothing itself. It relies on bind having rejected a null for
        // every argument before it was called.
        this.rootView = rootView;
        this.ambalajeLayout = ambalajeLayout;
        this.btnLayout = btnLayout;
        this.buttonLayout = buttonLayout;
        this.checkCantaribil = checkCantaribil;
        this.checkData = checkData;
        this.checkNefractional = checkNefractional;
        this.clearCod = clearCod;
        this.cmdAccept = cmdAccept;
        this.cmdAmbalaje = cmdAmbalaje;
        this.cmdGenEAN13 = cmdGenEAN13;
        this.cmdRenunt = cmdRenunt;
        this.cmdScan = cmdScan;
        this.codLayout = codLayout;
        this.containerTitle = containerTitle;
        this.denLayout = denLayout;
        this.filler = filler;
        this.grupaLayout = grupaLayout;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.kgLayout = kgLayout;
        this.lblAmbalaje = lblAmbalaje;
        this.lblCodProdus = lblCodProdus;
        this.lblDenProdus = lblDenProdus;
        this.lblGrupa = lblGrupa;
        this.lblPoza = lblPoza;
        this.lblPret = lblPret;
        this.lblTipAmbalaje = lblTipAmbalaje;
        this.lblTitlu = lblTitlu;
        this.lblTva = lblTva;
        this.lblUm = lblUm;
        this.locatieLayout = locatieLayout;
        this.locatieLbl = locatieLbl;
        this.myDenGrupa = myDenGrupa;
        this.pretVanLayout = pretVanLayout;
        this.prodServLayout = prodServLayout;
        this.rbExclusivReturo = rbExclusivReturo;
        this.rbNuEsteReturo = rbNuEsteReturo;
        this.rbReturoSiAltele = rbReturoSiAltele;
        this.rbtnProdus = rbtnProdus;
        this.rbtnServiciu = rbtnServiciu;
        this.space = space;
        this.standardLayout = standardLayout;
        this.standardLbl = standardLbl;
        this.tipReturoLayout = tipReturoLayout;
        this.tvaLayout = tvaLayout;
        this.txtCod = txtCod;
        this.txtDenumire = txtDenumire;
        this.txtLocatie = txtLocatie;
        this.txtPret = txtPret;
        this.txtStandard = txtStandard;
        this.txtTva = txtTva;
        this.txtUm = txtUm;
        this.umLayout = umLayout;
    }

    /**
     * This returns the same root object that was passed to bind, whether it came from inflate or
     * from the caller.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root element's layout_ attributes have no parent from which to build
     * LayoutParams. The caller must attach the returned root to a container itself, for example
     * through setContentView.
     */
    @NonNull
    public static SnomenNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false. If it is null and attachToParent
     * is true, the addView call below throws.
     */
    @NonNull
    public static SnomenNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This always inflates with attach set to false, even when the caller asks to attach. With
        // attach set to true, LayoutInflater.inflate returns the parent instead of the layout's
        // own root, and bind would then look for the views and cast the root in the wrong place.
        View root = inflater.inflate(R.layout.snomen_new, parent, false);
        // When attaching, the view is added after inflation, so the root still gets LayoutParams
        // built from the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads end here, so a layout that lacks a required view fails during inflate
        // with the same exception that bind throws.
        return bind(root);
    }

    /**
     * This can also bind a view tree that is already inflated, for example one a framework
     * created, provided it contains every id looked up below. On success the result is non-null.
     * Failure is always reported by an exception, never by a null return.
     */
    @NonNull
    public static SnomenNewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported below.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path after it. The
        // return inside the block is reached only when all lookups succeed.
        missingId: {
            id = R.id.ambalajeLayout;
            // findChildViewById is generic, and the view class is inferred from the local
            // variable. A view with this id but of another class therefore throws
            // ClassCastException, not the missing-view exception.
            ConstraintLayout ambalajeLayout = ViewBindings.findChildViewById(rootView, id);
            if (ambalajeLayout == null) {
                break missingId;
            }

            id = R.id.btnLayout;
            ConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.checkCantaribil;
            CheckBox checkCantaribil = ViewBindings.findChildViewById(rootView, id);
            if (checkCantaribil == null) {
                break missingId;
            }

            id = R.id.checkData;
            CheckBox checkData = ViewBindings.findChildViewById(rootView, id);
            if (checkData == null) {
                break missingId;
            }

            id = R.id.checkNefractional;
            CheckBox checkNefractional = ViewBindings.findChildViewById(rootView, id);
            if (checkNefractional == null) {
                break missingId;
            }

            id = R.id.clearCod;
            Button clearCod = ViewBindings.findChildViewById(rootView, id);
            if (clearCod == null) {
                break missingId;
            }

            id = R.id.cmdAccept;
            Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
            if (cmdAccept == null) {
                break missingId;
            }

            id = R.id.cmdAmbalaje;
            Button cmdAmbalaje = ViewBindings.findChildViewById(rootView, id);
            if (cmdAmbalaje == null) {
                break missingId;
            }

            // The resource id is cmdGen_EAN13, while the field is cmdGenEAN13. Renaming the id in
            // the layout means changing this reference, not the field name.
            id = R.id.cmdGen_EAN13;
            Button cmdGenEAN13 = ViewBindings.findChildViewById(rootView, id);
            if (cmdGenEAN13 == null) {
                break missingId;
            }

            id = R.id.cmdRenunt;
            Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
            if (cmdRenunt == null) {
                break missingId;
            }

            id = R.id.cmdScan;
            Button cmdScan = ViewBindings.findChildViewById(rootView, id);
            if (cmdScan == null) {
                break missingId;
            }

            id = R.id.codLayout;
            ConstraintLayout codLayout = ViewBindings.findChildViewById(rootView, id);
            if (codLayout == null) {
                break missingId;
            }

            id = R.id.containerTitle;
            LinearLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
            if (containerTitle == null) {
                break missingId;
            }

            id = R.id.denLayout;
            ConstraintLayout denLayout = ViewBindings.findChildViewById(rootView, id);
            if (denLayout == null) {
                break missingId;
            }

            // Because the local is a plain View, this lookup can fail only when the id is absent,
            // never because of the view's class.
            id = R.id.filler;
            View filler = ViewBindings.findChildViewById(rootView, id);
            if (filler == null) {
                break missingId;
            }

            id = R.id.grupaLayout;
            ConstraintLayout grupaLayout = ViewBindings.findChildViewById(rootView, id);
            if (grupaLayout == null) {
                break missingId;
            }

            // Guidelines are matched by id like any other view, so they must keep their ids in the
            // layout for binding to succeed.
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.kgLayout;
            ConstraintLayout kgLayout = ViewBindings.findChildViewById(rootView, id);
            if (kgLayout == null) {
                break missingId;
            }

            id = R.id.lblAmbalaje;
            TextView lblAmbalaje = ViewBindings.findChildViewById(rootView, id);
            if (lblAmbalaje == null) {
                break missingId;
            }

            id = R.id.lblCodProdus;
            TextView lblCodProdus = ViewBindings.findChildViewById(rootView, id);
            if (lblCodProdus == null) {
                break missingId;
            }

            id = R.id.lblDenProdus;
            TextView lblDenProdus = ViewBindings.findChildViewById(rootView, id);
            if (lblDenProdus == null) {
                break missingId;
            }

            id = R.id.lblGrupa;
            TextView lblGrupa = ViewBindings.findChildViewById(rootView, id);
            if (lblGrupa == null) {
                break missingId;
            }

            id = R.id.lblPoza;
            TextView lblPoza = ViewBindings.findChildViewById(rootView, id);
            if (lblPoza == null) {
                break missingId;
            }

            id = R.id.lblPret;
            TextView lblPret = ViewBindings.findChildViewById(rootView, id);
            if (lblPret == null) {
                break missingId;
            }

            id = R.id.lblTipAmbalaje;
            TextView lblTipAmbalaje = ViewBindings.findChildViewById(rootView, id);
            if (lblTipAmbalaje == null) {
                break missingId;
            }

            id = R.id.lblTitlu;
            TextView lblTitlu = ViewBindings.findChildViewById(rootView, id);
            if (lblTitlu == null) {
                break missingId;
            }

            id = R.id.lblTva;
            TextView lblTva = ViewBindings.findChildViewById(rootView, id);
            if (lblTva == null) {
                break missingId;
            }

            id = R.id.lblUm;
            TextView lblUm = ViewBindings.findChildViewById(rootView, id);
            if (lblUm == null) {
                break missingId;
            }

            id = R.id.locatieLayout;
            ConstraintLayout locatieLayout = ViewBindings.findChildViewById(rootView, id);
            if (locatieLayout == null) {
                break missingId;
            }

            id = R.id.locatieLbl;
            TextView locatieLbl = ViewBindings.findChildViewById(rootView, id);
            if (locatieLbl == null) {
                break missingId;
            }

            // The resource id is myDen_grupa, while the field is myDenGrupa. Search the layout for
            // the underscored form.
            id = R.id.myDen_grupa;
            Button myDenGrupa = ViewBindings.findChildViewById(rootView, id);
            if (myDenGrupa == null) {
                break missingId;
            }

            // The resource id is pret_vanLayout, while the field is pretVanLayout.
            id = R.id.pret_vanLayout;
            ConstraintLayout pretVanLayout = ViewBindings.findChildViewById(rootView, id);
            if (pretVanLayout == null) {
                break missingId;
            }

            // The resource id is prod_servLayout, while the field is prodServLayout.
            id = R.id.prod_servLayout;
            ConstraintLayout prodServLayout = ViewBindings.findChildViewById(rootView, id);
            if (prodServLayout == null) {
                break missingId;
            }

            id = R.id.rbExclusivReturo;
            RadioButton rbExclusivReturo = ViewBindings.findChildViewById(rootView, id);
            if (rbExclusivReturo == null) {
                break missingId;
            }

            id = R.id.rbNuEsteReturo;
            RadioButton rbNuEsteReturo = ViewBindings.findChildViewById(rootView, id);
            if (rbNuEsteReturo == null) {
                break missingId;
            }

            id = R.id.rbReturoSiAltele;
            RadioButton rbReturoSiAltele = ViewBindings.findChildViewById(rootView, id);
            if (rbReturoSiAltele == null) {
                break missingId;
            }

            id = R.id.rbtnProdus;
            RadioButton rbtnProdus = ViewBindings.findChildViewById(rootView, id);
            if (rbtnProdus == null) {
                break missingId;
            }

            id = R.id.rbtnServiciu;
            RadioButton rbtnServiciu = ViewBindings.findChildViewById(rootView, id);
            if (rbtnServiciu == null) {
                break missingId;
            }

            // A view with id space that is not a TextView, such as a Space widget, would fail the
            // cast here.
            id = R.id.space;
            TextView space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.standardLayout;
            ConstraintLayout standardLayout = ViewBindings.findChildViewById(rootView, id);
            if (standardLayout == null) {
                break missingId;
            }

            id = R.id.standardLbl;
            TextView standardLbl = ViewBindings.findChildViewById(rootView, id);
            if (standardLbl == null) {
                break missingId;
            }

            id = R.id.tipReturoLayout;
            ConstraintLayout tipReturoLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipReturoLayout == null) {
                break missingId;
            }

            id = R.id.tvaLayout;
            ConstraintLayout tvaLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvaLayout == null) {
                break missingId;
            }

            id = R.id.txtCod;
            EditText txtCod = ViewBindings.findChildViewById(rootView, id);
            if (txtCod == null) {
                break missingId;
            }

            id = R.id.txtDenumire;
            EditText txtDenumire = ViewBindings.findChildViewById(rootView, id);
            if (txtDenumire == null) {
                break missingId;
            }

            id = R.id.txtLocatie;
            EditText txtLocatie = ViewBindings.findChildViewById(rootView, id);
            if (txtLocatie == null) {
                break missingId;
            }

            id = R.id.txtPret;
            EditText txtPret = ViewBindings.findChildViewById(rootView, id);
            if (txtPret == null) {
                break missingId;
            }

            id = R.id.txtStandard;
            EditText txtStandard = ViewBindings.findChildViewById(rootView, id);
            if (txtStandard == null) {
                break missingId;
            }

            id = R.id.txtTva;
            EditText txtTva = ViewBindings.findChildViewById(rootView, id);
            if (txtTva == null) {
                break missingId;
            }

            id = R.id.txtUm;
            EditText txtUm = ViewBindings.findChildViewById(rootView, id);
            if (txtUm == null) {
                break missingId;
            }

            // This is the last required lookup. Once it succeeds, every local passed to the
            // constructor below is non-null.
            id = R.id.umLayout;
            ConstraintLayout umLayout = ViewBindings.findChildViewById(rootView, id);
            if (umLayout == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. The cast of
            // rootView is the only check of the root's class, and it happens only after every
            // child has been found.
            return new SnomenNewBinding((ConstraintLayout) rootView, ambalajeLayout, btnLayout,
                    buttonLayout, checkCantaribil, checkData, checkNefractional, clearCod,
                    cmdAccept, cmdAmbalaje, cmdGenEAN13, cmdRenunt, cmdScan, codLayout,
                    containerTitle, denLayout, filler, grupaLayout, guideline1, guideline2,
                    kgLayout, lblAmbalaje, lblCodProdus, lblDenProdus, lblGrupa, lblPoza, lblPret,
                    lblTipAmbalaje, lblTitlu, lblTva, lblUm, locatieLayout, locatieLbl, myDenGrupa,
                    pretVanLayout, prodServLayout, rbExclusivReturo, rbNuEsteReturo,
                    rbReturoSiAltele, rbtnProdus, rbtnServiciu, space, standardLayout, standardLbl,
                    tipReturoLayout, tvaLayout, txtCod, txtDenumire, txtLocatie, txtPret,
                    txtStandard, txtTva, txtUm, umLayout);
        }
        // This is reached only through a break, so id still holds the first lookup that returned
        // null. Suppose txtPret is missing but every earlier view exists: id is then R.id.txtPret,
        // and getResourceName returns it in the package:id/txtPret form.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view becomes an exception here, never a null binding or a null field.
        // Any caller of inflate or bind that wants to tolerate an incomplete layout must catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
