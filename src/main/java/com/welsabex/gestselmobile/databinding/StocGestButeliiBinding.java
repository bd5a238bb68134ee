/*
 * Gives typed access to the views of the stoc_gest_butelii layout. Either inflate method builds
 * the view tree and passes its root to bind, which looks up 29 required child views by id and
 * hands them to the private constructor. If any lookup fails, bind stops at the first missing id
 * and throws a NullPointerException naming that resource, so no instance is created. A successful
 * binding keeps final references to every view plus the root, which getRoot returns.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Instances come only from bind, so a caller must inflate or bind before reading any field, and
 * every field then refers to a view that was present in the tree.
 */
public final class StocGestButeliiBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, already cast to ConstraintLayout; getRoot exposes it to
     * satisfy the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline buttonsDelimiter;

    @NonNull
    public final Guideline centerEndHorizontal;

    @NonNull
    public final Guideline centerStartHorizontal;

    /**
     * Each public view field is final and set once by the constructor, so a binding keeps pointing
     * at the tree it was built from; inflating the layout again needs a new binding.
     */
    @NonNull
    public final Button cmdAfisare;

    @NonNull
    public final ImageButton cmdBack;

    @NonNull
    public final Button cmdResetApartinator;

    @NonNull
    public final Button cmdResetCustodie;

    @NonNull
    public final Button cmdResetDenumireProdus;

    @NonNull
    public final Button cmdResetGestiune;

    @NonNull
    public final Button cmdResetTipTub;

    @NonNull
    public final Button cmdResetareFiltre;

    @NonNull
    public final Button cmdSelectApartinator;

    @NonNull
    public final Button cmdSelectCustodie;

    @NonNull
    public final Button cmdSelectGestiune;

    @NonNull
    public final Button cmdSelectTipTub;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final TextView headerFiltre;

    @NonNull
    public final ImageView imagineLipsaDate;

    @NonNull
    public final Guideline keyboardBottom;

    @NonNull
    public final ConstraintLayout layoutLista;

    @NonNull
    public final ConstraintLayout layoutMesajLipsaDate;

    @NonNull
    public final ListView listaStoc;

    @NonNull
    public final Guideline tableBottom;

    @NonNull
    public final Guideline tableEnd;

    @NonNull
    public final Guideline tableStart;

    @NonNull
    public final Guideline tableTop;

    @NonNull
    public final EditText txtCautProdus;

    @NonNull
    public final TextView txtLipsaDate;

    @NonNull
    public final TextView txtTitluEcran;

    /**
     * Private so that the non-null promise on every parameter rests on the checks in bind, which
     * reach this call only after each lookup has returned a view.
     */
    private StocGestButeliiBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline buttonsDelimiter,
            @NonNull Guideline centerEndHorizontal, @NonNull Guideline centerStartHorizontal,
            @NonNull Button cmdAfisare, @NonNull ImageButton cmdBack, @NonNull Button cmdResetApartinator,
            @NonNull Button cmdResetCustodie, @NonNull Button cmdResetDenumireProdus,
            @NonNull Button cmdResetGestiune, @NonNull Button cmdResetTipTub, @NonNull Button cmdResetareFiltre,
            @NonNull Button cmdSelectApartinator, @NonNull Button cmdSelectCustodie,
            @NonNull Button cmdSelectGestiune, @NonNull Button cmdSelectTipTub,
            @NonNull ConstraintLayout header, @NonNull TextView headerFiltre, @NonNull ImageView imagineLipsaDate,
            @NonNull Guideline keyboardBottom, @NonNull ConstraintLayout layoutLista,
            @NonNull ConstraintLayout layoutMesajLipsaDate, @NonNull ListView listaStoc,
            @NonNull Guideline tableBottom, @NonNull Guideline tableEnd, @NonNull Guideline tableStart,
            @NonNull Guideline tableTop, @NonNull EditText txtCautProdus, @NonNull TextView txtLipsaDate,
            @NonNull TextView txtTitluEcran) {
        // Assignments only copy references, so the binding and the view hierarchy share the same
        // view objects and changes made through a field show on screen.
        this.rootView = rootView;
        this.buttonsDelimiter = buttonsDelimiter;
        this.centerEndHorizontal = centerEndHorizontal;
        this.centerStartHorizontal = centerStartHorizontal;
        this.cmdAfisare = cmdAfisare;
        this.cmdBack = cmdBack;
        this.cmdResetApartinator = cmdResetApartinator;
        this.cmdResetCustodie = cmdResetCustodie;
        this.cmdResetDenumireProdus = cmdResetDenumireProdus;
        this.cmdResetGestiune = cmdResetGestiune;
        this.cmdResetTipTub = cmdResetTipTub;
        this.cmdResetareFiltre = cmdResetareFiltre;
        this.cmdSelectApartinator = cmdSelectApartinator;
        this.cmdSelectCustodie = cmdSelectCustodie;
        this.cmdSelectGestiune = cmdSelectGestiune;
        this.cmdSelectTipTub = cmdSelectTipTub;
        this.header = header;
        this.headerFiltre = headerFiltre;
        this.imagineLipsaDate = imagineLipsaDate;
        this.keyboardBottom = keyboardBottom;
        this.layoutLista = layoutLista;
        this.layoutMesajLipsaDate = layoutMesajLipsaDate;
        this.listaStoc = listaStoc;
        this.tableBottom = tableBottom;
        this.tableEnd = tableEnd;
        this.tableStart = tableStart;
        this.tableTop = tableTop;
        this.txtCautProdus = txtCautProdus;
        this.txtLipsaDate = txtLipsaDate;
        this.txtTitluEcran = txtTitluEcran;
    }

    /**
     * Returns the same ConstraintLayout every time; it is the object to hand to setContentView or
     * to return from a fragment's view creation.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no container to build layout parameters from and
     * the root's layout_ attributes from the XML are not applied; use the three-argument form when
     * a container is known.
     */
    @NonNull
    public static StocGestButeliiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly to add the
     * inflated root.
     */
    @NonNull
    public static StocGestButeliiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so the inflater returns the layout's own root
        // rather than the parent; the parent is still passed so it can supply layout parameters.
        View root = inflater.inflate(R.layout.stoc_gest_butelii, parent, false);
        if (attachToParent) {
            // Attaches manually after inflation, which keeps the returned root the layout's root
            // whether or not it is added to the parent.
            parent.addView(root);
        }
        // Inflation and binding share one path, so a layout missing a required view fails here
        // exactly as it would in a direct bind call.
        return bind(root);
    }

    /**
     * rootView must be the root of a stoc_gest_butelii layout or an equivalent tree; lookups
     * search its descendants, so a view carrying a matching id on rootView itself is not found.
     */
    @NonNull
    public static StocGestButeliiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each lookup below writes its id into id before searching, so when a break leaves the
        // labelled block, id holds the resource that was not found.
        missingId: {
            id = R.id.buttonsDelimiter;
            // The generic return is cast to the declared variable type, so a view that exists
            // under this id but has a different class causes a ClassCastException rather than the
            // missing-view error.
            Guideline buttonsDelimiter = ViewBindings.findChildViewById(rootView, id);
            // Checks run in the order written, so with both cmdBack and header absent the
            // exception names cmdBack, since it is looked up first.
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

            id = R.id.cmdAfisare;
            Button cmdAfisare = ViewBindings.findChildViewById(rootView, id);
            if (cmdAfisare == null) {
                break missingId;
            }

            id = R.id.cmdBack;
            ImageButton cmdBack = ViewBindings.findChildViewById(rootView, id);
            if (cmdBack == null) {
                break missingId;
            }

            id = R.id.cmdResetApartinator;
            Button cmdResetApartinator = ViewBindings.findChildViewById(rootView, id);
            if (cmdResetApartinator == null) {
                break missingId;
            }

            id = R.id.cmdResetCustodie;
            Button cmdResetCustodie = ViewBindings.findChildViewById(rootView, id);
            if (cmdResetCustodie == null) {
                break missingId;
            }

            id = R.id.cmdResetDenumireProdus;
            Button cmdResetDenumireProdus = ViewBindings.findChildViewById(rootView, id);
            if (cmdResetDenumireProdus == null) {
                break missingId;
            }

            id = R.id.cmdResetGestiune;
            Button cmdResetGestiune = ViewBindings.findChildViewById(rootView, id);
            if (cmdResetGestiune == null) {
                break missingId;
            }

            id = R.id.cmdResetTipTub;
            Button cmdResetTipTub = ViewBindings.findChildViewById(rootView, id);
            if (cmdResetTipTub == null) {
                break missingId;
            }

            id = R.id.cmdResetareFiltre;
            Button cmdResetareFiltre = ViewBindings.findChildViewById(rootView, id);
            if (cmdResetareFiltre == null) {
                break missingId;
            }

            id = R.id.cmdSelectApartinator;
            Button cmdSelectApartinator = ViewBindings.findChildViewById(rootView, id);
            if (cmdSelectApartinator == null) {
                break missingId;
            }

            id = R.id.cmdSelectCustodie;
            Button cmdSelectCustodie = ViewBindings.findChildViewById(rootView, id);
            if (cmdSelectCustodie == null) {
                break missingId;
            }

            id = R.id.cmdSelectGestiune;
            Button cmdSelectGestiune = ViewBindings.findChildViewById(rootView, id);
            if (cmdSelectGestiune == null) {
                break missingId;
            }

            id = R.id.cmdSelectTipTub;
            Button cmdSelectTipTub = ViewBindings.findChildViewById(rootView, id);
            if (cmdSelectTipTub == null) {
                break missingId;
            }

            // header is looked up like any other child, so it must be a ConstraintLayout nested
            // inside the root rather than the root itself.
            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headerFiltre;
            TextView headerFiltre = ViewBindings.findChildViewById(rootView, id);
            if (headerFiltre == null) {
                break missingId;
            }

            id = R.id.imagineLipsaDate;
            ImageView imagineLipsaDate = ViewBindings.findChildViewById(rootView, id);
            if (imagineLipsaDate == null) {
                break missingId;
            }

            id = R.id.keyboardBottom;
            Guideline keyboardBottom = ViewBindings.findChildViewById(rootView, id);
            if (keyboardBottom == null) {
                break missingId;
            }

            id = R.id.layoutLista;
            ConstraintLayout layoutLista = ViewBindings.findChildViewById(rootView, id);
            if (layoutLista == null) {
                break missingId;
            }

            id = R.id.layoutMesajLipsaDate;
            ConstraintLayout layoutMesajLipsaDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutMesajLipsaDate == null) {
                break missingId;
            }

            // Only the ListView reference is captured here; the binding attaches no adapter or
            // listeners to it.
            id = R.id.listaStoc;
            ListView listaStoc = ViewBindings.findChildViewById(rootView, id);
            if (listaStoc == null) {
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

            // Must be an EditText in the layout; a plain TextView with this id would fail the cast
            // described above instead of reporting a missing view.
            id = R.id.txtCautProdus;
            EditText txtCautProdus = ViewBindings.findChildViewById(rootView, id);
            if (txtCautProdus == null) {
                break missingId;
            }

            id = R.id.txtLipsaDate;
            TextView txtLipsaDate = ViewBindings.findChildViewById(rootView, id);
            if (txtLipsaDate == null) {
                break missingId;
            }

            // Last of the 29 lookups; getting past this check means every required view was found.
            id = R.id.txtTitluEcran;
            TextView txtTitluEcran = ViewBindings.findChildViewById(rootView, id);
            if (txtTitluEcran == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeded, so a root that is not a
            // ConstraintLayout fails with a ClassCastException here, not with the missing-view
            // message.
            return new StocGestButeliiBinding((ConstraintLayout) rootView, buttonsDelimiter, centerEndHorizontal,
                    centerStartHorizontal, cmdAfisare, cmdBack, cmdResetApartinator, cmdResetCustodie,
                    cmdResetDenumireProdus, cmdResetGestiune, cmdResetTipTub, cmdResetareFiltre, cmdSelectApartinator,
                    cmdSelectCustodie, cmdSelectGestiune, cmdSelectTipTub, header, headerFiltre, imagineLipsaDate,
                    keyboardBottom, layoutLista, layoutMesajLipsaDate, listaStoc, tableBottom, tableEnd, tableStart,
                    tableTop, txtCautProdus, txtLipsaDate, txtTitluEcran);
        }
        // Reached only through a break; getResourceName turns the integer id into its
        // package:type/entry name, so a missing cmdAfisare is reported as something like
        // com.welsabex.gestselmobile:id/cmdAfisare.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws an unchecked exception, so callers do not have to declare it; a mismatch between
        // layout and binding therefore surfaces as a crash at inflate or bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
