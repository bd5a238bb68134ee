/*
 * Gives typed access to the views of the ssarcini layout. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order,
 * stops at the first one it cannot find, and throws a NullPointerException naming that id. When
 * every lookup succeeds, bind builds the binding through the private constructor, which stores the
 * root and each child in final fields. So one binding always refers to the same view objects for
 * its whole life, and getRoot returns the root that bind received.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

/**
 * The class is final and its only constructor is private, so every instance is created by bind,
 * either directly or through one of the inflate overloads.
 */
public final class SsarciniBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed through getRoot. bind fills it by casting the view it
     * receives to FrameLayout, so a layout whose root is another view class fails there with a
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below holds the child view that bind found under the id of the same name.
     * Ids written with underscores become camel case, so cmdDin_data becomes cmdDinData. Every
     * field is final and NonNull because bind throws before construction if any of them is absent.
     */
    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final CheckBox chkInchis;

    @NonNull
    public final Button cmdAccept;

    @NonNull
    public final Button cmdContact;

    @NonNull
    public final Button cmdDinData;

    @NonNull
    public final Button cmdLaData;

    @NonNull
    public final Button cmdPrioritate;

    @NonNull
    public final Button cmdPunctLucru;

    @NonNull
    public final Button cmdRenunt;

    @NonNull
    public final Button cmdSolicitant;

    @NonNull
    public final Button cmdStare;

    @NonNull
    public final Button cmdUserAsig;

    @NonNull
    public final LinearLayout datePickingLayout;

    @NonNull
    public final LinearLayout labelsContainer;

    @NonNull
    public final LinearLayout labelsContainer1;

    @NonNull
    public final LinearLayout labelsContainer2;

    @NonNull
    public final LinearLayout layContact;

    @NonNull
    public final LinearLayout layPrioritate;

    @NonNull
    public final LinearLayout layPunctLucru;

    @NonNull
    public final LinearLayout laySolicitant;

    @NonNull
    public final LinearLayout layStare;

    @NonNull
    public final LinearLayout layUserAsig;

    @NonNull
    public final TextView lblContact;

    @NonNull
    public final TextView lblData;

    @NonNull
    public final TextView lblInfoSolicitant;

    @NonNull
    public final TextView lblNumar;

    @NonNull
    public final TextView lblPrioritate;

    @NonNull
    public final TextView lblPunctLucru;

    @NonNull
    public final TextView lblSolicitant;

    @NonNull
    public final TextView lblStare;

    @NonNull
    public final TextView lblUserAsig;

    @NonNull
    public final TextView lblWorkLog;

    /**
     * mainLayout, nrdataLayout, oreLayout and spinnerLayout are separate required ids. Removing
     * any one of them from the layout makes bind throw, even if no code reads that field.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final LinearLayout nrdataLayout;

    @NonNull
    public final LinearLayout oreLayout;

    /**
     * A lookup in bind is assigned straight to the field's declared type through a generic method.
     * So if the layout holds a view with this id but of another class, the failure is a
     * ClassCastException at that assignment in bind, not later when the field is used.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final LinearLayout spinnerLayout;

    @NonNull
    public final Spinner spinnerTimpSolutionare;

    @NonNull
    public final EditText timpEstimat;

    @NonNull
    public final EditText timpLucrat;

    @NonNull
    public final EditText txtContact;

    @NonNull
    public final EditText txtDescriere;

    @NonNull
    public final EditText txtJurnal;

    @NonNull
    public final EditText txtMinutIncepere;

    @NonNull
    public final EditText txtNivelImportanta;

    @NonNull
    public final EditText txtOraIncepere;

    /**
     * Takes the root followed by one view for each of the 47 child fields, in the same
     * alphabetical order as the field declarations. Many parameters share a type, with ten
     * Buttons, ten TextViews, eight EditTexts and fifteen LinearLayouts. Swapping two same-typed
     * arguments in the call from bind therefore still compiles but wires a field to the wrong
     * view.
     */
    private SsarciniBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout buttonLayout,
            @NonNull CheckBox chkInchis, @NonNull Button cmdAccept, @NonNull Button cmdContact,
            @NonNull Button cmdDinData, @NonNull Button cmdLaData, @NonNull Button cmdPrioritate,
            @NonNull Button cmdPunctLucru, @NonNull Button cmdRenunt, @NonNull Button cmdSolicitant,
            @NonNull Button cmdStare, @NonNull Button cmdUserAsig,
            @NonNull LinearLayout datePickingLayout, @NonNull LinearLayout labelsContainer,
            @NonNull LinearLayout labelsContainer1, @NonNull LinearLayout labelsContainer2,
            @NonNull LinearLayout layContact, @NonNull LinearLayout layPrioritate,
            @NonNull LinearLayout layPunctLucru, @NonNull LinearLayout laySolicitant,
            @NonNull LinearLayout layStare, @NonNull LinearLayout layUserAsig,
            @NonNull TextView lblContact, @NonNull TextView lblData,
            @NonNull TextView lblInfoSolicitant, @NonNull TextView lblNumar,
            @NonNull TextView lblPrioritate, @NonNull TextView lblPunctLucru,
            @NonNull TextView lblSolicitant, @NonNull TextView lblStare,
            @NonNull TextView lblUserAsig, @NonNull TextView lblWorkLog,
            @NonNull LinearLayout mainLayout, @NonNull LinearLayout nrdataLayout,
            @NonNull LinearLayout oreLayout, @NonNull RelativeLayout parentLayout,
            @NonNull ScrollView scrollview, @NonNull LinearLayout spinnerLayout,
            @NonNull Spinner spinnerTimpSolutionare, @NonNull EditText timpEstimat,
            @NonNull EditText timpLucrat, @NonNull EditText txtContact,
            @NonNull EditText txtDescriere, @NonNull EditText txtJurnal,
            @NonNull EditText txtMinutIncepere, @NonNull EditText txtNivelImportanta,
            @NonNull EditText txtOraIncepere) {
        // Nothing is checked here. The NonNull annotations hold because bind only reaches this
        // constructor after every lookup has returned a view.
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.chkInchis = chkInchis;
        this.cmdAccept = cmdAccept;
        this.cmdContact = cmdContact;
        this.cmdDinData = cmdDinData;
        this.cmdLaData = cmdLaData;
        this.cmdPrioritate = cmdPrioritate;
        this.cmdPunctLucru = cmdPunctLucru;
        this.cmdRenunt = cmdRenunt;
        this.cmdSolicitant = cmdSolicitant;
        this.cmdStare = cmdStare;
        this.cmdUserAsig = cmdUserAsig;
        this.datePickingLayout = datePickingLayout;
        this.labelsContainer = labelsContainer;
        this.labelsContainer1 = labelsContainer1;
        this.labelsContainer2 = labelsContainer2;
        this.layContact = layContact;
        this.layPrioritate = layPrioritate;
        this.layPunctLucru = layPunctLucru;
        this.laySolicitant = laySolicitant;
        this.layStare = layStare;
        this.layUserAsig = layUserAsig;
        this.lblContact = lblContact;
        this.lblData = lblData;
        this.lblInfoSolicitant = lblInfoSolicitant;
        this.lblNumar = lblNumar;
        this.lblPrioritate = lblPrioritate;
        this.lblPunctLucru = lblPunctLucru;
        this.lblSolicitant = lblSolicitant;
        this.lblStare = lblStare;
        this.lblUserAsig = lblUserAsig;
        this.lblWorkLog = lblWorkLog;
        this.mainLayout = mainLayout;
        this.nrdataLayout = nrdataLayout;
        this.oreLayout = oreLayout;
        this.parentLayout = parentLayout;
        this.scrollview = scrollview;
        this.spinnerLayout = spinnerLayout;
        this.spinnerTimpSolutionare = spinnerTimpSolutionare;
        this.timpEstimat = timpEstimat;
        this.timpLucrat = timpLucrat;
        this.txtContact = txtContact;
        this.txtDescriere = txtDescriere;
        this.txtJurnal = txtJurnal;
        this.txtMinutIncepere = txtMinutIncepere;
        this.txtNivelImportanta = txtNivelImportanta;
        this.txtOraIncepere = txtOraIncepere;
    }

    /**
     * Returns the same FrameLayout that bind was given. All child fields were found among its
     * descendants, so this is the view to display or add to a hierarchy.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The layout root then gets no layout
     * parameters from a container, and the caller must place getRoot() into a view hierarchy
     * itself.
     */
    @NonNull
    public static SsarciniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SsarciniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes attachToRoot false, even when attaching. LayoutInflater.inflate returns
        // the parent rather than the layout root when it attaches, and bind needs the layout root.
        // The parent is still passed so that the root receives layout parameters generated for
        // that container.
        View root = inflater.inflate(R.layout.ssarcini, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. With a null parent this step throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required view is missing, bind throws after inflation. With attachToParent true,
        // the root has by then already been added to the parent.
        return bind(root);
    }

    /**
     * Searches rootView for all 47 required children, each under its R.id, in alphabetical order
     * of field name. rootView must be a FrameLayout, because the constructor call casts it.
     */
    @NonNull
    public static SsarciniBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in 'id'.
        int id;
        missingId: {
            // Each step sets id before its lookup, so a break leaves the id of exactly the view
            // that was not found. For example, if both chkInchis and txtJurnal are absent, the
            // block stops at the second step and the message names chkInchis. The lookup for
            // txtJurnal is never reached.
            id = R.id.buttonLayout;
            // findChildViewById returns null when rootView has no descendant with this id, and
            // null is the only condition tested. Its generic return type lets the result be
            // assigned to LinearLayout without a written cast.
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.chkInchis;
            CheckBox chkInchis = ViewBindings.findChildViewById(rootView, id);
            if (chkInchis == null) {
                break missingId;
            }

            id = R.id.cmdAccept;
            Button cmdAccept = ViewBindings.findChildViewById(rootView, id);
            if (cmdAccept == null) {
                break missingId;
            }

            id = R.id.cmdContact;
            Button cmdContact = ViewBindings.findChildViewById(rootView, id);
            if (cmdContact == null) {
                break missingId;
            }

            // This id contains an underscore, as do cmdLa_data, cmdUser_asig, layUser_asig,
            // lblUser_asig and lblWork_log. Only the field names are camel case, so searching the
            // layout for a field name such as cmdDinData will not find these.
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

            id = R.id.cmdPrioritate;
            Button cmdPrioritate = ViewBindings.findChildViewById(rootView, id);
            if (cmdPrioritate == null) {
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

            id = R.id.cmdSolicitant;
            Button cmdSolicitant = ViewBindings.findChildViewById(rootView, id);
            if (cmdSolicitant == null) {
                break missingId;
            }

            id = R.id.cmdStare;
            Button cmdStare = ViewBindings.findChildViewById(rootView, id);
            if (cmdStare == null) {
                break missingId;
            }

            id = R.id.cmdUser_asig;
            Button cmdUserAsig = ViewBindings.findChildViewById(rootView, id);
            if (cmdUserAsig == null) {
                break missingId;
            }

            id = R.id.datePickingLayout;
            LinearLayout datePickingLayout = ViewBindings.findChildViewById(rootView, id);
            if (datePickingLayout == null) {
                break missingId;
            }

            id = R.id.labelsContainer;
            LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
            if (labelsContainer == null) {
                break missingId;
            }

            id = R.id.labelsContainer1;
            LinearLayout labelsContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (labelsContainer1 == null) {
                break missingId;
            }

            id = R.id.labelsContainer2;
            LinearLayout labelsContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (labelsContainer2 == null) {
                break missingId;
            }

            id = R.id.layContact;
            LinearLayout layContact = ViewBindings.findChildViewById(rootView, id);
            if (layContact == null) {
                break missingId;
            }

            id = R.id.layPrioritate;
            LinearLayout layPrioritate = ViewBindings.findChildViewById(rootView, id);
            if (layPrioritate == null) {
                break missingId;
            }

            id = R.id.layPunctLucru;
            LinearLayout layPunctLucru = ViewBindings.findChildViewById(rootView, id);
            if (layPunctLucru == null) {
                break missingId;
            }

            id = R.id.laySolicitant;
            LinearLayout laySolicitant = ViewBindings.findChildViewById(rootView, id);
            if (laySolicitant == null) {
                break missingId;
            }

            id = R.id.layStare;
            LinearLayout layStare = ViewBindings.findChildViewById(rootView, id);
            if (layStare == null) {
                break missingId;
            }

            id = R.id.layUser_asig;
            LinearLayout layUserAsig = ViewBindings.findChildViewById(rootView, id);
            if (layUserAsig == null) {
                break missingId;
            }

            id = R.id.lblContact;
            TextView lblContact = ViewBindings.findChildViewById(rootView, id);
            if (lblContact == null) {
                break missingId;
            }

            id = R.id.lblData;
            TextView lblData = ViewBindings.findChildViewById(rootView, id);
            if (lblData == null) {
                break missingId;
            }

            id = R.id.lblInfoSolicitant;
            TextView lblInfoSolicitant = ViewBindings.findChildViewById(rootView, id);
            if (lblInfoSolicitant == null) {
                break missingId;
            }

            id = R.id.lblNumar;
            TextView lblNumar = ViewBindings.findChildViewById(rootView, id);
            if (lblNumar == null) {
                break missingId;
            }

            id = R.id.lblPrioritate;
            TextView lblPrioritate = ViewBindings.findChildViewById(rootView, id);
            if (lblPrioritate == null) {
                break missingId;
            }

            id = R.id.lblPunctLucru;
            TextView lblPunctLucru = ViewBindings.findChildViewById(rootView, id);
            if (lblPunctLucru == null) {
                break missingId;
            }

            id = R.id.lblSolicitant;
            TextView lblSolicitant = ViewBindings.findChildViewById(rootView, id);
            if (lblSolicitant == null) {
                break missingId;
            }

            id = R.id.lblStare;
            TextView lblStare = ViewBindings.findChildViewById(rootView, id);
            if (lblStare == null) {
                break missingId;
            }

            id = R.id.lblUser_asig;
            TextView lblUserAsig = ViewBindings.findChildViewById(rootView, id);
            if (lblUserAsig == null) {
                break missingId;
            }

            id = R.id.lblWork_log;
            TextView lblWorkLog = ViewBindings.findChildViewById(rootView, id);
            if (lblWorkLog == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.nrdataLayout;
            LinearLayout nrdataLayout = ViewBindings.findChildViewById(rootView, id);
            if (nrdataLayout == null) {
                break missingId;
            }

            id = R.id.oreLayout;
            LinearLayout oreLayout = ViewBindings.findChildViewById(rootView, id);
            if (oreLayout == null) {
                break missingId;
            }

            // parentLayout is the only RelativeLayout lookup, and scrollview below is the only
            // ScrollView lookup. Like all the others, they are checked only for null, not for
            // their class.
            id = R.id.parentLayout;
            RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.spinnerLayout;
            LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLayout == null) {
                break missingId;
            }

            id = R.id.spinnerTimpSolutionare;
            Spinner spinnerTimpSolutionare = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTimpSolutionare == null) {
                break missingId;
            }

            id = R.id.timpEstimat;
            EditText timpEstimat = ViewBindings.findChildViewById(rootView, id);
            if (timpEstimat == null) {
                break missingId;
            }

            id = R.id.timpLucrat;
            EditText timpLucrat = ViewBindings.findChildViewById(rootView, id);
            if (timpLucrat == null) {
                break missingId;
            }

            id = R.id.txtContact;
            EditText txtContact = ViewBindings.findChildViewById(rootView, id);
            if (txtContact == null) {
                break missingId;
            }

            id = R.id.txtDescriere;
            EditText txtDescriere = ViewBindings.findChildViewById(rootView, id);
            if (txtDescriere == null) {
                break missingId;
            }

            id = R.id.txtJurnal;
            EditText txtJurnal = ViewBindings.findChildViewById(rootView, id);
            if (txtJurnal == null) {
                break missingId;
            }

            id = R.id.txtMinutIncepere;
            EditText txtMinutIncepere = ViewBindings.findChildViewById(rootView, id);
            if (txtMinutIncepere == null) {
                break missingId;
            }

            id = R.id.txtNivelImportanta;
            EditText txtNivelImportanta = ViewBindings.findChildViewById(rootView, id);
            if (txtNivelImportanta == null) {
                break missingId;
            }

            // This is the last lookup. If it fails after the other 46 have succeeded, the
            // exception names txtOraIncepere.
            id = R.id.txtOraIncepere;
            EditText txtOraIncepere = ViewBindings.findChildViewById(rootView, id);
            if (txtOraIncepere == null) {
                break missingId;
            }

            // Reached only when all 47 lookups succeeded, so every argument is non-null. The cast
            // of rootView is the one type check on the root, and it throws a ClassCastException if
            // the layout's root is not a FrameLayout.
            return new SsarciniBinding((FrameLayout) rootView, buttonLayout, chkInchis, cmdAccept,
                    cmdContact, cmdDinData, cmdLaData, cmdPrioritate, cmdPunctLucru, cmdRenunt,
                    cmdSolicitant, cmdStare, cmdUserAsig, datePickingLayout, labelsContainer,
                    labelsContainer1, labelsContainer2, layContact, layPrioritate, layPunctLucru,
                    laySolicitant, layStare, layUserAsig, lblContact, lblData, lblInfoSolicitant,
                    lblNumar, lblPrioritate, lblPunctLucru, lblSolicitant, lblStare, lblUserAsig,
                    lblWorkLog, mainLayout, nrdataLayout, oreLayout, parentLayout, scrollview,
                    spinnerLayout, spinnerTimpSolutionare, timpEstimat, timpLucrat, txtContact,
                    txtDescriere, txtJurnal, txtMinutIncepere, txtNivelImportanta,
                    txtOraIncepere);
        }

        // This is reached only through a break. The id always comes from R.id, so getResourceName
        // finds it and returns the package:type/entry form, for example
        // "com.welsabex.gestselmobile:id/chkInchis".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException, which is unchecked, so callers of bind and of
        // both inflate overloads need no throws clause. The message names a single id: the first
        // one missing in lookup order, not every absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
