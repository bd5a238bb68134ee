/*
 * Holds typed references to the views of popup_text under its LinearLayout root: a title TextView,
 * two EditTexts, two buttons and two inner LinearLayouts. The inflate overloads build the tree and
 * pass it to bind, which looks up all seven by ID. bind then returns a binding or throws a
 * NullPointerException naming the first view that is absent. The fields are public and final, so
 * callers use them directly but cannot swap a view after bind.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout WrapperLayout;

    @NonNull
    public final Button cmdAccept;

    @NonNull
    public final Button cmdRenunt;

    @NonNull
    public final EditText infoTxt;

    @NonNull
    public final EditText infoTxtMultiline;

    @NonNull
    public final LinearLayout textBoxesLayout;

    @NonNull
    public final TextView titlu;

    /**
     * Private; every instance comes from bind with all seven views already confirmed non-null.
     */
    private PopupTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout WrapperLayout,
            @NonNull Button cmdAccept, @NonNull Button cmdRenunt, @NonNull EditText infoTxt,
            @NonNull EditText infoTxtMultiline, @NonNull LinearLayout textBoxesLayout, @NonNull TextView titlu) {
        this.rootView = rootView;
        this.WrapperLayout = WrapperLayout;
        this.cmdAccept = cmdAccept;
        this.cmdRenunt = cmdRenunt;
        this.infoTxt = infoTxt;
        this.infoTxtMultiline = infoTxtMultiline;
        this.textBoxesLayout = textBoxesLayout;
        this.titlu = titlu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the popup_text root instead of parent; parent
        // only supplies layout params when it is non-null.
        View root = inflater.inflate(R.layout.popup_text, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this line throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupTextBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below, with id still set to the view that was not found.
        missingId: {
            id = R.id.WrapperLayout;
            LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
            if (WrapperLayout == null) {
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

            id = R.id.infoTxt;
            EditText infoTxt = ViewBindings.findChildViewById(rootView, id);
            if (infoTxt == null) {
                break missingId;
            }

            id = R.id.infoTxtMultiline;
            // Both EditTexts are required, so a layout that keeps only one of them makes bind
            // throw either here or at infoTxt.
            EditText infoTxtMultiline = ViewBindings.findChildViewById(rootView, id);
            if (infoTxtMultiline == null) {
                break missingId;
            }

            id = R.id.textBoxesLayout;
            LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
            if (textBoxesLayout == null) {
                break missingId;
            }

            id = R.id.titlu;
            TextView titlu = ViewBindings.findChildViewById(rootView, id);
            if (titlu == null) {
                break missingId;
            }

            // Also throws ClassCastException when the root is not a LinearLayout.
            return new PopupTextBinding((LinearLayout) rootView, WrapperLayout, cmdAccept, cmdRenunt, infoTxt,
                    infoTxtMultiline, textBoxesLayout, titlu);
        }
        // Only reached after a break, so id names a view that the lookup did not find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
