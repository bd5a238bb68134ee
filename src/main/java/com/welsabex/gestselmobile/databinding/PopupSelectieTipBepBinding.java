/*
 * Wraps the views of the popup_selectie_tip_bep layout in one object with typed fields. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each required child
 * by ID and either builds the binding or throws a NullPointerException naming the first view it
 * could not find. Callers show getRoot() and reach the radio group, both radio buttons and the two
 * inner LinearLayouts through the public final fields.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSelectieTipBepBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout WrapperLayout;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioReal;

    @NonNull
    public final RadioButton radioTarget;

    @NonNull
    public final LinearLayout textBoxesLayout;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after all five
     * child views were found.
     */
    private PopupSelectieTipBepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout WrapperLayout,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton radioReal, @NonNull RadioButton radioTarget,
            @NonNull LinearLayout textBoxesLayout) {
        this.rootView = rootView;
        this.WrapperLayout = WrapperLayout;
        this.radioGroup = radioGroup;
        this.radioReal = radioReal;
        this.radioTarget = radioTarget;
        this.textBoxesLayout = textBoxesLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSelectieTipBepBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back with no parent and no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSelectieTipBepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, not the parent, and bind
        // needs that root; a non-null parent still supplies layout params, and attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.popup_selectie_tip_bep, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with null, this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSelectieTipBepBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the ID of the first view not
        // found, in field order; with both radio buttons absent, the message names radio_real.
        missingId: {
            id = R.id.WrapperLayout;
            LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
            if (WrapperLayout == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radio_real;
            RadioButton radioReal = ViewBindings.findChildViewById(rootView, id);
            if (radioReal == null) {
                break missingId;
            }

            id = R.id.radio_target;
            RadioButton radioTarget = ViewBindings.findChildViewById(rootView, id);
            if (radioTarget == null) {
                break missingId;
            }

            id = R.id.textBoxesLayout;
            LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
            if (textBoxesLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the bound tree is not a LinearLayout.
            return new PopupSelectieTipBepBinding((LinearLayout) rootView, WrapperLayout, radioGroup, radioReal,
                    radioTarget, textBoxesLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
