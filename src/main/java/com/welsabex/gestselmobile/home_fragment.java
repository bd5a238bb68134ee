/*
 * Fragment for the start screen that fills the despre_new layout with the installed version name,
 * formatted with pattern_versiune_app, and the unit from Biblio.p_unitate. It follows the same
 * steps as the about screen but uses different view ids.
 */
package com.welsabex.gestselmobile;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.MessageFormat;

/**
 * Ecranul de start al meniului (nav_sumar si optiunile necunoscute): sigla, versiunea si unitatea
 * (layout despre_new).
 */
public class home_fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Biblio.setLanguage(getContext());
        View layout = inflater.inflate(R.layout.despre_new, container, false);

        TextView lblVersiunea = layout.findViewById(R.id.lblVersiunea);
        TextView lblUnitate = layout.findViewById(R.id.textView3);

        // If the package lookup fails, the version label keeps its layout text.
        try {
            PackageInfo pInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            lblVersiunea.setText(MessageFormat.format(getResources().getString(R.string.pattern_versiune_app), pInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String unitate = Biblio.p_unitate;
        // A null unit shows as empty; any other value is trimmed.
        lblUnitate.setText(unitate == null ? "" : unitate.trim());

        return layout;
    }
}
