/*
 * Fragment that fills three labels of the despre layout: the installed version name formatted with
 * pattern_versiune_app, the unit held in Biblio.p_unitate and the user name returned by
 * Biblio.getOapplic_username. It reads these values each time its view is created and keeps no
 * state of its own.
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
 * Ecranul "Despre": versiunea aplicatiei, unitatea si utilizatorul conectat (layout despre).
 * textView2 si textView6 raman cu textele din layout.
 */
public class despre extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Biblio.setLanguage(getContext());
        View layout = inflater.inflate(R.layout.despre, container, false);

        TextView lblVersiunea = layout.findViewById(R.id.textView3);
        TextView lblUnitate = layout.findViewById(R.id.textView4);
        TextView lblUtilizator = layout.findViewById(R.id.textView5);

        // The version is looked up for the app's own package. If that lookup fails, the label
        // keeps the text the layout gives it.
        try {
            PackageInfo pInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            lblVersiunea.setText(MessageFormat.format(getResources().getString(R.string.pattern_versiune_app), pInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String unitate = Biblio.p_unitate;
        String utilizator = Biblio.getOapplic_username();
        // Null values become empty strings and other values are trimmed, so values with padding
        // show without trailing blanks.
        lblUnitate.setText(unitate == null ? "" : unitate.trim());
        lblUtilizator.setText(utilizator == null ? "" : utilizator.trim());

        return layout;
    }
}
