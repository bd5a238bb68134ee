/*
 * Menu screen for one selected partner that starts the document flows for it. It reads an optional
 * partner and its attached Gestiune from the launching extras, or fills them later from a partner
 * popup. Reception and sale open SelectGaz with the partner, a Tipdocs value and the Gestiune. The
 * client sheet and custody buttons open popups for the current partner, and a validation popup
 * lists documents of one type and opens the chosen one in ValidareDocument. Each click handler
 * reads the two partner fields when it runs, so choosing a new partner changes what every later
 * action uses.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Ecrane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieDocument;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectiePartener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupFisaPartener;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Enumeratii.TipuriParteneri;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Globals;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Tipdocs;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Utils;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.SQLite_GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.Popups.PopupVizualizareCustodie;
import com.welsabex.gestselmobile.R;

public class MeniuSelectTipdoc extends WelsabexActivity
{
    /**
     * Current partner; null until it comes from the "partener" extra or the selection popup, and
     * most buttons refuse to act while it is null.
     */
    Partener partenerSelectat=null;
    /**
     * Gestiune linked to the partner, replaced on every popup selection; the custody button needs
     * it non-null with a non-blank COD_GEST.
     */
    Gestiune gestiuneAtasataPartener=null;

    ImageButton cmdBack;
    Button cmdSelectClient,cmdReceptie,cmdVanzare,cmdValidareReceptieSofer,cmdFisaClient,cmdDocNefinalizate,cmdCustodie;

    SQLite_GenericDA sqLiteGenericDA;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.meniu_gest_butelii_tipdoc);

        // Both keys are optional: a field is assigned only when its key is present, otherwise it
        // keeps its null default.
        Bundle extras=getIntent().getExtras();
        if(extras.containsKey("partener")) partenerSelectat=(Partener)extras.getSerializable("partener");
        if(extras.containsKey("gest_atas")) gestiuneAtasataPartener=(Gestiune)extras.getSerializable("gest_atas");

        // Created before initializeUI, which uses it to count unfinished documents.
        sqLiteGenericDA=new SQLite_GenericDA(this);

        initializeUI();
    }

    private void initializeUI()
    {
        cmdSelectClient=(Button)findViewById(R.id.cmdSelectClient);
        cmdReceptie=(Button)findViewById(R.id.cmdReceptie);
        cmdValidareReceptieSofer=(Button)findViewById(R.id.cmdValidareReceptieSofer);
        cmdFisaClient=(Button)findViewById(R.id.cmdFisaClient);
        cmdDocNefinalizate=(Button)findViewById(R.id.cmdDocNefinalizate);
        cmdVanzare=(Button)findViewById(R.id.cmdVanzare);
        cmdBack=(ImageButton)findViewById(R.id.cmdBack);
        cmdCustodie=(Button) findViewById(R.id.cmdCustodie);

        // When a partner arrived with the intent, its trimmed name replaces the button's default
        // label.
        if(partenerSelectat!=null) cmdSelectClient.setText(partenerSelectat.getDEN_PARTEN().trim());

        cmdSelectClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);

                SelectPartener selectPartener=new SelectPartener();
                selectPartener.showPopup();
            }
        });

        cmdReceptie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                // Without a partner the guard shows a toast, highlights the select button and
                // stops here.
                if(!existaPartener()) return;

                // Reception and sale build the same three extras and differ only in tipdoc
                // (INTRARE here, IESIRE for sale), using the keys this activity itself reads on
                // start.
                Intent intent=new Intent(MeniuSelectTipdoc.this,SelectGaz.class);
                Bundle extras=new Bundle();
                extras.putSerializable("partener",partenerSelectat);
                extras.putSerializable("tipdoc", Tipdocs.INTRARE);
                extras.putSerializable("gest_atas",gestiuneAtasataPartener);
                intent.putExtras(extras);
                startActivity(intent);
            }
        });

        cmdVanzare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if(!existaPartener()) return;

                Intent intent=new Intent(MeniuSelectTipdoc.this,SelectGaz.class);
                Bundle extras=new Bundle();
                extras.putSerializable("partener",partenerSelectat);
                extras.putSerializable("tipdoc",Tipdocs.IESIRE);
                extras.putSerializable("gest_atas",gestiuneAtasataPartener);
                intent.putExtras(extras);
                startActivity(intent);
            }
        });

        // When Globals.e_sofer is false the validation button is made visible; when true only the
        // sale button is hidden.
        if(!Globals.e_sofer) cmdValidareReceptieSofer.setVisibility(View.VISIBLE);
        else cmdVanzare.setVisibility(View.GONE);

        cmdValidareReceptieSofer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other actions, this one neither vibrates nor requires a selected
                // partner.
                SelectDocumValidare selectDocumValidare=new SelectDocumValidare();
                selectDocumValidare.showPopup();
            }
        });

        cmdFisaClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if(!existaPartener()) return;

                PopupFisaPartener popupFisaPartener=new PopupFisaPartener(MeniuSelectTipdoc.this,partenerSelectat.getCOD_PARTEN());
                popupFisaPartener.showPopup();
            }
        });

        int nr_doc_nefinaliz=0;
        // on failure the count stays 0 and the button is hidden
        try{nr_doc_nefinaliz=sqLiteGenericDA.daNumarDocumenteNefinalizate();}catch(Exception ex){;}
        // Evaluated once, when the screen is built; a count of 3, for example, gives the label
        // "Documente nefinalizate (3)".
        if(nr_doc_nefinaliz!=0)
            cmdDocNefinalizate.setText("Documente nefinalizate ("+nr_doc_nefinaliz+")");
        else cmdDocNefinalizate.setVisibility(View.GONE);

        cmdDocNefinalizate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                Utils.showDocumenteNefinalizate(MeniuSelectTipdoc.this);
            }
        });

        cmdCustodie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if(!existaPartener()) return;

                // A missing Gestiune and a blank code both produce the same warning instead of
                // opening the custody view.
                if(gestiuneAtasataPartener==null || gestiuneAtasataPartener.getCOD_GEST().trim().isEmpty()){
                    MessageDisplayer.displayMessage(MeniuSelectTipdoc.this,"Atenție","Nu s-a creat o gestiune de custodie pentru clientul selectat!","OK");
                }else{
                    PopupVizualizareCustodie popupVizualizareCustodie=new PopupVizualizareCustodie(MeniuSelectTipdoc.this,gestiuneAtasataPartener.getCOD_GEST());
                    popupVizualizareCustodie.showPopup();
                }
            }
        });

        cmdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Stores the chosen partner, shows its name and looks up its Gestiune, so later button clicks
     * see the new pair together.
     */
    private void setPartenerSelectat(Partener parten){
        partenerSelectat=parten;
        cmdSelectClient.setText(parten.getDEN_PARTEN().trim());
        // Removes the accent tint that existaPartener applies when an action was tried with no
        // partner.
        cmdSelectClient.setBackgroundTintList(null);

        if(parten!=null){
            GestiuneDA gestiuneDA=new GestiuneDA(MeniuSelectTipdoc.this);
            // The fragment starts with AND and quotes the partner code through Biblio.sqlval; only
            // the first matching Gestiune is kept, and null is stored if the lookup returns none.
            String where=" AND cod_parten = "+ Biblio.sqlval(parten.getCOD_PARTEN());
            gestiuneAtasataPartener=gestiuneDA.getFirstGestiuneByCondition(where);
        }else{
            gestiuneAtasataPartener=null;
        }
    }

    /**
     * Returns true when a partner is set; otherwise it warns the user and colours the select
     * button so they know where to pick one.
     */
    private boolean existaPartener(){
        if(partenerSelectat==null){
            Toast.makeText(MeniuSelectTipdoc.this, Biblio.exclamatie(getResources().getString(R.string.alegeti_partenerul)),Toast.LENGTH_SHORT).show();
            Biblio.setCuloareButon(cmdSelectClient,R.color.colorAccent,MeniuSelectTipdoc.this);
            return false;
        }else return true;
    }

    /**
     * Partner popup over all partner types (TipuriParteneri.TOTI); a choice is stored through
     * setPartenerSelectat and then the dialog closes.
     */
    private class SelectPartener extends PopupSelectiePartener{
        public SelectPartener() {
            super(MeniuSelectTipdoc.this, TipuriParteneri.TOTI);
        }

        @Override
        public void selectPartener(Partener parten){
            setPartenerSelectat(parten);
            closeDialog();
        }
    }

    /**
     * Popup that is fully configured and filled in its constructor, so the caller only has to show
     * it.
     */
    private class SelectDocumValidare extends PopupSelectieDocument{
        public SelectDocumValidare() {
            super(MeniuSelectTipdoc.this);
            showCreatorDocument(true);
            showSearch(false);
            // Limits the list to documents whose d.tip_docum equals
            // Globals.tipDocumInsertIntrariSoferiDefault; it is set before showDocumente so the
            // first load already uses the filter.
            String where=" AND d.tip_docum = "+ Biblio.sqlval(Globals.tipDocumInsertIntrariSoferiDefault);
            setCdWhere(where);
            showDocumente();
        }

        @Override
        public void selectDocum(Docum docum) {
            // The chosen document is passed whole under the "document" key.
            Intent intent=new Intent(MeniuSelectTipdoc.this,ValidareDocument.class);
            Bundle extras=new Bundle();
            extras.putSerializable("document",docum);
            intent.putExtras(extras);
            startActivity(intent);
            // The dialog is closed after the next activity is started, so returning leaves this
            // menu without the popup.
            closeDialog();
        }
    }
}
