/*
 * Main menu of the cylinder module, which routes to bottling (SelectGaz), document type selection,
 * order placement and stock screens. onCreate wires the buttons, then checks required global
 * settings and lists any missing ones in a single message. When the SUBUNITATI config is "ON" and
 * no organization id is stored, it also opens a subunit popup that saves the chosen id and name
 * through Biblio. Globals is reloaded during the check and again in onStart and onResume, so
 * settings are re-read whenever the screen becomes visible.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Ecrane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieSubunitate;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Globals;
import com.welsabex.gestselmobile.R;

public class MeniuPrincipal extends WelsabexActivity {
    // UI
    Button cmdAddImbuteliere;
    Button cmdIntrariIesiri;
    Button cmdPlasareComanda;
    Button cmdStoc;
    ImageButton cmdBack;

    // Business Logic
    Partener partenerSelectat=null;
    Gestiune gestiuneAtasataPartener=null;



    @Override()
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.meniu_gest_butelii);

        initializeUI();

        // Are setate toate configurarile?
        verificareConfigurariGlobale();

        // Are selectata subunitatea
        if(Biblio.daconfig("SUBUNITATI").contentEquals("ON"))
            if(Biblio.getOapplic_idOrganiz().trim().isEmpty()){
                SelectSubunitatePopup ssp = new SelectSubunitatePopup();
                ssp.showPopup();
            }
    }



    // initializari componente grafice
    private  void initializeUI(){
        cmdPlasareComanda = findViewById(R.id.cmdPlasareComanda);
        cmdAddImbuteliere = findViewById(R.id.cmdAddImbuteliere);
        cmdIntrariIesiri = findViewById(R.id.cmdIntrariIesiri);
        cmdStoc = findViewById(R.id.cmdStoc);
        cmdBack = findViewById(R.id.cmdBack);

        cmdAddImbuteliere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);

                // Go spre imbuteliere
                Intent intent = new Intent(MeniuPrincipal.this,SelectGaz.class);

                // Se trimite variabila de imbuteliere true
                Bundle b= new Bundle();
                // The "imbuteliere" flag set to true tells SelectGaz it was opened for bottling.
                b.putBoolean("imbuteliere",true);
                intent.putExtras(b);

                startActivity(intent);
            }
        });



        cmdIntrariIesiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);

                // Go to the next select
                Intent intent = new Intent(MeniuPrincipal.this,MeniuSelectTipdoc.class);

                Bundle b = new Bundle();
                // MeniuSelectTipdoc receives the partner and the attached management under the
                // keys "partener" and "gest_atas".
                b.putSerializable("partener",partenerSelectat);
                b.putSerializable("gest_atas",gestiuneAtasataPartener);

                intent.putExtras(b);
                startActivity(intent);
            }
        });

        cmdPlasareComanda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);

                // Go to the next select
                Intent intent = new Intent(MeniuPrincipal.this,MeniuPlasareComanda.class);


                // Se trimite partenerul
                Bundle b = new Bundle();
                // MeniuPlasareComanda reads this same "partener" key in its onCreate.
                b.putSerializable("partener",partenerSelectat);
                intent.putExtras(b);

                startActivity(intent);
            }
        });

        cmdStoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Se da intent la stoc gestiuni butelii
                Intent intent = new Intent(MeniuPrincipal.this,VizStocGestButelii.class);
                startActivity(intent);
            }
        });


        cmdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // FUNCTII OBLIGATORII
    private void verificareConfigurariGlobale(){
        // Se reiniitializeaza global uri
        Globals.reinitialize();

        String afis="Aplicația nu are toate configurările necesare:";

        if(Globals.tipDocumentCustodieClient.isEmpty())
            afis+="\n• Tipul documentelor de încărcare a gestiunilor de custodie pentru chiriile clienților";

        if(Globals.tipDocumentScadereCustodieClient.isEmpty())
            afis+="\n• Tipul documentelor de scădere pentru gestiunile de custodie aferente chiriilor clienților";


        if(Globals.codGestiuneDocumenteImbuteliere.isEmpty())
            afis+="\n• Codul de gestiune pentru produsele finite rezultate prin îmbuteliere";

        if(Globals.codGestiuneTuburiPline.isEmpty())
            afis+="\n• Codul de gestiune pentru tuburi pline";

        if(Globals.codGestiuneTuburiGoale.isEmpty())
            afis+="\n• Codul de gestiune pentru tuburi goale";

        if(Globals.tipDocumInsertIesiriDefault.isEmpty())
            afis+="\n• Tipul documentelor de iesire generate de aplicația mobilă";

        // Conf. sistem
        if(Biblio.daconfig("NIVEL SCADERE RETETE").isEmpty())
            afis+="\n• Nivelul de scadere pentru retete";


        // The message is shown only when at least one line was appended, which is detected by
        // comparing afis with the bare header text.
        if(!afis.contentEquals(      "Aplicația nu are toate configurările necesare:"     ))
            MessageDisplayer.displayMessage(this,"Verificări",afis,"OK");
    }

    // 3.Ciclu viata activitate
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes Globals reflect settings again after returning from
        // another screen.
        Globals.reinitialize();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads Globals on each start, in addition to the reload done in onCreate's
        // configuration check.
        Globals.reinitialize();
    }

    // CLASES###################################################
    private class SelectSubunitatePopup extends PopupSelectieSubunitate {
        /**
         * Saves the chosen subunit id and name through Biblio, which is what stops onCreate from
         * prompting again, then closes the dialog.
         */
        public SelectSubunitatePopup() {
            super(MeniuPrincipal.this);
        }


        @Override
        public void selectSubunitate(String id_organiz, String den_subuni) {
            Biblio.setOapplic_idOrganiz(id_organiz);
            Biblio.setOapplic_denOrganiz(den_subuni);

            closeDialog();
        }
    }

}
