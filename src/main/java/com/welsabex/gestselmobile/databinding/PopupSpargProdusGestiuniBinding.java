/*
 * Binds the popup_sparg_produs_gestiuni layout, rooted at a ConstraintLayout, to typed fields: two
 * RelativeLayouts, two buttons, a ListView and three TextViews. The inflate overloads create the
 * tree and delegate to bind, which resolves the eight children by ID in a fixed order. One absent
 * child stops the lookup and raises a NullPointerException with its resource name, so any binding
 * returned has every field set.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupSpargProdusGestiuniBinding implements ViewBinding {
    /**
     * Private because callers reach the root only through getRoot(), which the covariant override
     * below types as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final Button cmdAccept;

    @NonNull
    public final Button cmdRenunt;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ListView lstDate;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleText2;

    /**
     * Only bind calls this, after checking each view for null.
     */
    private PopupSpargProdusGestiuniBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
            @NonNull RelativeLayout headerLayout, @NonNull ListView lstDate, @NonNull TextView titleLabel,
            @NonNull TextView titleText, @NonNull TextView titleText2) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.cmdAccept = cmdAccept;
        this.cmdRenunt = cmdRenunt;
        this.headerLayout = headerLayout;
        this.lstDate = lstDate;
        this.titleLabel = titleLabel;
        this.titleText = titleText;
        this.titleText2 = titleText2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSpargProdusGestiuniBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent and no container layout params until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSpargProdusGestiuniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from returning the parent, so root is the ConstraintLayout that bind
        // expects.
        View root = inflater.inflate(R.layout.popup_sparg_produs_gestiuni, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSpargProdusGestiuniBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first. If, for example, cmdRenunt and lstDate are both
        // absent, the break happens at cmdRenunt and the message names it, not lstDate.
        missingId: {
            id = R.id.buttonLayout;
            RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.lstDate;
            // If two views share this ID, the one bound is the first match found while walking the
            // root's children in order.
            ListView lstDate = ViewBindings.findChildViewById(rootView, id);
            if (lstDate == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.titleText2;
            TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
            if (titleText2 == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException unless the tree passed to bind has a
            // ConstraintLayout root.
            return new PopupSpargProdusGestiuniBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept,
                    cmdRenunt, headerLayout, lstDate, titleLabel, titleText, titleText2);
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
