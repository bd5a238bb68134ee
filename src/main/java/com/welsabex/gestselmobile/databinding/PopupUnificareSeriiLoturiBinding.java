/*
 * Collects the views of popup_unificare_serii_loturi, rooted at a ConstraintLayout, into typed
 * public final fields: two buttons, a ListView, three TextViews, two RelativeLayouts and a nested
 * ConstraintLayout. Both inflate overloads create the tree from that layout and hand it to bind,
 * the sole caller of the private constructor. bind resolves the nine children by ID in declaration
 * order. It either returns a binding with all of them set or throws a NullPointerException naming
 * the first one it could not find.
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

public final class PopupUnificareSeriiLoturiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final Button cmdAccept;

    @NonNull
    public final Button cmdRenunt;

    @NonNull
    public final TextView denumireProdusPrincipal;

    @NonNull
    public final TextView detaliiProdusPrincipal;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ListView lstDate;

    /**
     * A separate ConstraintLayout inside the tree, distinct from rootView, which getRoot()
     * returns.
     */
    @NonNull
    public final ConstraintLayout produsPrincipalLayout;

    @NonNull
    public final TextView titleLabel;

    /**
     * Stores the references as given; bind passes them only after its null checks.
     */
    private PopupUnificareSeriiLoturiBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout buttonLayout, @NonNull Button cmdAccept, @NonNull Button cmdRenunt,
            @NonNull TextView denumireProdusPrincipal, @NonNull TextView detaliiProdusPrincipal,
            @NonNull RelativeLayout headerLayout, @NonNull ListView lstDate,
            @NonNull ConstraintLayout produsPrincipalLayout, @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.cmdAccept = cmdAccept;
        this.cmdRenunt = cmdRenunt;
        this.denumireProdusPrincipal = denumireProdusPrincipal;
        this.detaliiProdusPrincipal = detaliiProdusPrincipal;
        this.headerLayout = headerLayout;
        this.lstDate = lstDate;
        this.produsPrincipalLayout = produsPrincipalLayout;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupUnificareSeriiLoturiBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back with no parent, so the caller must add it to a container for it to
        // appear on screen.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupUnificareSeriiLoturiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns this layout's root, not parent; a non-null
        // parent still shapes its layout params.
        View root = inflater.inflate(R.layout.popup_unificare_serii_loturi, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupUnificareSeriiLoturiBinding bind(@NonNull View rootView) {
        int id;
        // findChildViewById looks only below rootView, so a root view carrying one of these IDs
        // would not count. When rootView has no children, the first lookup fails and the message
        // names buttonLayout.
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

            id = R.id.denumireProdusPrincipal;
            TextView denumireProdusPrincipal = ViewBindings.findChildViewById(rootView, id);
            if (denumireProdusPrincipal == null) {
                break missingId;
            }

            id = R.id.detaliiProdusPrincipal;
            TextView detaliiProdusPrincipal = ViewBindings.findChildViewById(rootView, id);
            if (detaliiProdusPrincipal == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.lstDate;
            ListView lstDate = ViewBindings.findChildViewById(rootView, id);
            if (lstDate == null) {
                break missingId;
            }

            id = R.id.produsPrincipalLayout;
            // A view with this ID but of another type makes the assignment throw
            // ClassCastException rather than break.
            ConstraintLayout produsPrincipalLayout = ViewBindings.findChildViewById(rootView, id);
            if (produsPrincipalLayout == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new PopupUnificareSeriiLoturiBinding((ConstraintLayout) rootView, buttonLayout, cmdAccept,
                    cmdRenunt, denumireProdusPrincipal, detaliiProdusPrincipal, headerLayout, lstDate,
                    produsPrincipalLayout, titleLabel);
        }
        // Resolves the ID to a full name such as "com.welsabex.gestselmobile:id/titleLabel" for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name rather than the bare integer ID, so the message
        // points straight at the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
