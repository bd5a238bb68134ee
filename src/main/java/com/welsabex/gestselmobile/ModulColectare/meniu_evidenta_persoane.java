/*
 * Menu fragment whose three buttons each vibrate briefly and open act_intrare_persoane,
 * act_iesire_persoane or viz_date_intrari_iesiri. Every onCreateView inflates the layout, wires
 * the buttons and reads "DARK MODE" again, so each new view picks up the current setting.
 */
package com.welsabex.gestselmobile.ModulColectare;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.R;

public class meniu_evidenta_persoane extends Fragment {

    Button cmdIntrari, cmdIesiri, cmdVizDate;
    Vibrator vib;
    ConstraintLayout parentLayout;

    private boolean darkMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View layout = inflater.inflate(R.layout.viz_meniu_evid_pers, container,false);

        // Views are found on the freshly inflated layout, because the fragment's view is not yet
        // attached when this runs.
        parentLayout = layout.findViewById(R.id.parentLayout);

        // The vibrator comes from the hosting activity, so this code needs the fragment to be
        // attached.
        vib = (Vibrator) getActivity().getSystemService(getContext().VIBRATOR_SERVICE);

        cmdIntrari = layout.findViewById(R.id.cmdIntrari);
        cmdIntrari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                Intent intent = new Intent(getContext(), act_intrare_persoane.class);
                startActivity(intent);
            }
        });

        cmdIesiri = layout.findViewById(R.id.cmdIesiri);
        cmdIesiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                Intent intent = new Intent(getContext(), act_iesire_persoane.class);
                startActivity(intent);
            }
        });

        cmdVizDate = layout.findViewById(R.id.cmdVizDate);
        cmdVizDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                Intent intent = new Intent(getContext(), viz_date_intrari_iesiri.class);
                startActivity(intent);
            }
        });


        // Dark colors are applied only after all three buttons are found, because setDarkMode
        // changes each of them.
        darkMode = Biblio.daconfig("DARK MODE").equals("ON");
        if (darkMode) {
            setDarkMode();
        }

        return layout;
    }

    /**
     * setBackgroundColor replaces each button's background drawable with a solid color, rather
     * than tinting it.
     */
    private void setDarkMode() {
        parentLayout.setBackgroundColor(Color.BLACK);

        cmdIesiri.setBackgroundColor(Color.DKGRAY);
        cmdIesiri.setTextColor(Color.WHITE);
        cmdVizDate.setBackgroundColor(Color.DKGRAY);
        cmdVizDate.setTextColor(Color.WHITE);
        cmdIntrari.setBackgroundColor(Color.DKGRAY);
        cmdIntrari.setTextColor(Color.WHITE);
    }
}
