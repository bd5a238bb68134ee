/*
 * Gives typed access to the views of popup_selectie_trimestru: a radio group with four buttons, a
 * NumberPicker and two LinearLayouts under a LinearLayout root. Both inflate overloads build the
 * tree from that layout and pass it to bind, the only path to the private constructor. bind checks
 * the eight child views in declaration order. It either returns a binding holding all of them or
 * throws a NullPointerException naming the first one absent, so a returned binding never has a
 * null field.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSelectieTrimestruBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout WrapperLayout;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioT1;

    @NonNull
    public final RadioButton radioT2;

    @NonNull
    public final RadioButton radioT3;

    @NonNull
    public final RadioButton radioT4;

    @NonNull
    public final LinearLayout textBoxesLayout;

    @NonNull
    public final NumberPicker yearPicker;

    /**
     * Assigns without checks, because bind has already confirmed that each argument is non-null
     * before calling.
     */
    private PopupSelectieTrimestruBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout WrapperLayout,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton radioT1, @NonNull RadioButton radioT2,
            @NonNull RadioButton radioT3, @NonNull RadioButton radioT4, @NonNull LinearLayout textBoxesLayout,
            @NonNull NumberPicker yearPicker) {
        this.rootView = rootView;
        this.WrapperLayout = WrapperLayout;
        this.radioGroup = radioGroup;
        this.radioT1 = radioT1;
        this.radioT2 = radioT2;
        this.radioT3 = radioT3;
        this.radioT4 = radioT4;
        this.textBoxesLayout = textBoxesLayout;
        this.yearPicker = yearPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSelectieTrimestruBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the caller must attach getRoot() itself for
        // it to be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSelectieTrimestruBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false here, so inflate returns the layout root itself;
        // attachToParent is honoured by the addView below instead.
        View root = inflater.inflate(R.layout.popup_selectie_trimestru, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSelectieTrimestruBinding bind(@NonNull View rootView) {
        int id;
        // ViewBindings.findChildViewById searches the children of rootView and their descendants,
        // not rootView itself. It returns null when rootView is not a ViewGroup, so in that case
        // the first lookup already breaks out of this block.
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

            id = R.id.radio_t1;
            RadioButton radioT1 = ViewBindings.findChildViewById(rootView, id);
            if (radioT1 == null) {
                break missingId;
            }

            id = R.id.radio_t2;
            RadioButton radioT2 = ViewBindings.findChildViewById(rootView, id);
            if (radioT2 == null) {
                break missingId;
            }

            id = R.id.radio_t3;
            RadioButton radioT3 = ViewBindings.findChildViewById(rootView, id);
            if (radioT3 == null) {
                break missingId;
            }

            id = R.id.radio_t4;
            RadioButton radioT4 = ViewBindings.findChildViewById(rootView, id);
            if (radioT4 == null) {
                break missingId;
            }

            id = R.id.textBoxesLayout;
            LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
            if (textBoxesLayout == null) {
                break missingId;
            }

            id = R.id.yearPicker;
            // If a view with this ID exists but is not a NumberPicker, the assignment throws
            // ClassCastException instead of reaching the null check.
            NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; the root cast fails with
            // ClassCastException unless the layout root is a LinearLayout.
            return new PopupSelectieTrimestruBinding((LinearLayout) rootView, WrapperLayout, radioGroup, radioT1,
                    radioT2, radioT3, radioT4, textBoxesLayout, yearPicker);
        }
        // The name is the full resource name, for example
        // "com.welsabex.gestselmobile:id/yearPicker" if the picker is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The label above and the local just before this line share the name missingId; Java keeps
        // labels and variables in separate namespaces, so they do not clash.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
