/*
 * Shows the order groups as buttons, two per row, and opens PlasareComanda for the tapped group
 * together with the chosen partner. onCreate reads the "partener" extra into partenerSelectat,
 * then initializeUI wires the buttons and starts ElementsLoaderGUI. ElementsLoaderGUI queries the
 * groups in the background and hands them to grupeComanda on the UI thread, after which
 * populareLayoutCoordonate builds the rows. A group tap proceeds only when partenerSelectat is
 * set, either from the intent or through the SelectPartener popup, which updates it via
 * setPartenerSelectat.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Ecrane;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectiePartener;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Enumeratii.TipuriParteneri;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA;
import com.welsabex.gestselmobile.R;

import java.util.List;

public class MeniuPlasareComanda extends WelsabexActivity {
    ImageButton cmdBack;
    LinearLayout layoutGrupe;
    Button cmdSelectClient;
    /**
     * Null until it arrives through the intent or the popup; while null, group buttons only warn.
     * Its value is forwarded under the "partener" key.
     */
    Partener partenerSelectat=null;

    //DA
    GenericDA gda_gest_butelii = new GenericDA(this);
    NomenclaDA nomenclaDA = new NomenclaDA(this);
    ImageButton cmdVizDoc;

    // Dataset-uri
    List<Nomencla> grupeComanda =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.meniu_gest_butelii_comanda);

        //initializarii
        partenerSelectat = (Partener) getIntent().getExtras().getSerializable("partener");
        initializeUI();

    }

    private void initializeUI() {
        cmdBack = (ImageButton) findViewById(R.id.cmdBack);
        layoutGrupe = findViewById(R.id.layoutGrupe);
        cmdSelectClient = findViewById(R.id.cmdSelectClient);

        cmdSelectClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);

                SelectPartener selectPartener = new SelectPartener();
                selectPartener.showPopup();
            }
        });

        if (partenerSelectat != null)
            cmdSelectClient.setText(partenerSelectat.getDEN_PARTEN().trim());


        cmdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                finish();
            }
        });


        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queuing on the default serial executor.
        ElementsLoaderGUI loader = new ElementsLoaderGUI();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Pairs consecutive groups into rows using cmp as the pending first element. For 5 groups A to
     * E: at i=0 cmp=A; at i=1 it adds row (A,B); at i=2 cmp=C; at i=3 it adds row (C,D); at i=4
     * the list size is odd and i is last, so it adds row (E,null), giving 3 rows.
     */
    public void populareLayoutCoordonate(){
        // A null or empty result only shows a toast and adds no rows.
        if(grupeComanda==null || grupeComanda.isEmpty()) {
            Toast.makeText(MeniuPlasareComanda.this, "Nu s-a reușit preluarea elementelor pentru popularea ecranului!", Toast.LENGTH_SHORT).show();
            return;
        }


        // 1. Iterăm prin grupele returnate
        Nomencla cmp = null;

        for(int i=0;i<grupeComanda.size();i++){
            Nomencla n = grupeComanda.get(i);

            // 2. Conventia e ca la fiecare 2 iteratii generam un constraint layout
            //      pe pozitiile impare (i+1) se retine primul element <cmp>
            // => daca nr de elem e impar, ultimul element este singur pe rand

            if( grupeComanda.size()%2!=0 && i==grupeComanda.size()-1){ // impar ^ i=lastPoz
                cmp=n; // ConstrangatorA
                layoutGrupe.addView(createConstraintLayout(cmp,null));
            }
            else if( (i+1)%2==0 ){ // n2
                layoutGrupe.addView(createConstraintLayout(cmp,n));
            }
            else  // daca e impar, e pe pozitie tot mai constraingator
                cmp=n;
        }
    }


    /// Construieste un rand cu unul sau doua butoane de grupa
    private ConstraintLayout createConstraintLayout(Nomencla n1, Nomencla n2){
        // 1. Properties
        int btnHeight = Biblio.tryCastInt(Biblio.getScreenHeight()*0.15f)   ;
        int btnWidth = Biblio.tryCastInt(Biblio.getScreenWidth()*0.3f)    ;

        // 2. Constraint layout construction
        ConstraintLayout constraintLayout = new ConstraintLayout(this);
        ConstraintLayout.LayoutParams layoutParams =new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,15,0,0); // Add margin top
        constraintLayout.setLayoutParams(layoutParams);

        // 3.Build buttons
        // 3.1 Button A
        final Button b1 = daButonSelectieGrupa(n1);
        // Generated ids are needed because ConstraintSet addresses views by id.
        b1.setId(View.generateViewId());
        LinearLayout.LayoutParams b1LayoutParams = new LinearLayout.LayoutParams(btnWidth,btnHeight);
        b1.setLayoutParams(b1LayoutParams);

        // 3.2 Button B
        final Button b2;
        if(n2!=null){
            b2 = daButonSelectieGrupa(n2);
            b2.setId(View.generateViewId());
            LinearLayout.LayoutParams b2LayoutParams = new LinearLayout.LayoutParams(btnWidth,btnHeight);
            b2.setLayoutParams(b2LayoutParams);
        }
        else
            b2 =null;

        // 4. Binding elements to layout
        constraintLayout.addView(b1);
        if(n2!=null)
            constraintLayout.addView(b2);

        // 4. Layout constraints
        ConstraintSet set = new ConstraintSet();
        // Cloning has to happen after both buttons are added, so the set covers them before
        // applyTo writes the constraints back.
        set.clone(constraintLayout);

        // 4.1 Setuim lejaturi pentru primul buton
        set.connect(b1.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(b1.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.setHorizontalBias(b1.getId(),0.5f);

        // 4.2 Setuim constrangerile pentru cel de-al 2-lea buton, daca exista
        if(b2!=null){
            set.connect(b2.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(b2.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.setHorizontalBias(b2.getId(),0.5f);
        }


        // Apply constraints
        set.applyTo(constraintLayout);
        return constraintLayout;
    }

    /**
     * Builds one styled group button whose click vibrates, requires a partner and then opens the
     * order screen for n.
     */
    private Button daButonSelectieGrupa(Nomencla n){
        // 3.1 Button1
        Button b = new Button(this);
        b.setBackground(getResources().getDrawable(R.drawable.rounded_button));
        b.setTextColor(   Biblio.getCuloare(R.color.simpleWhite,this));
        b.setBackgroundTintList(ColorStateList.valueOf( Biblio.getCuloare(R.color.colorPrimaryLight,this)));
        b.setCompoundDrawableTintList(ColorStateList.valueOf(Biblio.getCuloare(R.color.colorPrimaryLight,this)));

        b.setText(n.getDENUMIRE().trim());


        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);

                // Have valid partener?
                if(!existaPartener()) return;

                selectGrupaComandaAction(n);
            }
        });


        return b;
    }





    // 3. BUSINESS LOGIC
    private void selectGrupaComandaAction(Nomencla grupaSelectata){
        vib.vibrate(150L);


        // Go to the next form that has to display all articles to order
        Intent intent = new Intent(MeniuPlasareComanda.this,PlasareComanda.class);

        Bundle b = new Bundle();
        b.putSerializable("categorie",grupaSelectata);
        b.putSerializable("partener",partenerSelectat);
        intent.putExtras(b);

        startActivity(intent);
    }

    // SELECTIE DIN POPUP
    private void setPartenerSelectat(Partener p){
        // Clearing the tint list removes the accent color that existaPartener sets when no partner
        // was chosen.
        partenerSelectat=p;
        cmdSelectClient.setText(p.getDEN_PARTEN().trim());
        cmdSelectClient.setBackgroundTintList(null);
    }

    /**
     * When no partner is set, shows a toast, recolors the client button with colorAccent and
     * returns false.
     */
    private boolean existaPartener(){
        if(partenerSelectat==null){
            Toast.makeText(MeniuPlasareComanda.this, Biblio.exclamatie(getResources().getString(R.string.alegeti_partenerul)), Toast.LENGTH_SHORT).show();
            Biblio.setCuloareButon(cmdSelectClient,R.color.colorAccent,MeniuPlasareComanda.this);
            return false;
        }
        return true;
    }



    // 4. ASYNCTASKS##############################################################################
    /**
     *  Preia elementele care trebuie afisate
     */
    private class ElementsLoaderGUI extends AsyncTask<Void,Void, Void> {
        /**
         * Written on the background thread and read only in onPostExecute, which copies it to
         * grupeComanda on the UI thread.
         */
        List<Nomencla> date_local=null;


        @Override
        protected void onPreExecute() {
            // The loader opened here is closed in onPostExecute before the rows are built.
            sl.startLoader(   getResources().getString(R.string.asteptati),
                                       getResources().getString(R.string.afisare_date)+"...");


        }



        @Override
        protected Void doInBackground(Void... voids) {
            // Passed as a condition to getNomenclaByCondition. It keeps items whose cod appears as
            // the cod_grupa2 of some item, excludes the 'NEGRU' group, and sorts by POZ_AFIS,
            // which sets the button order.
            String conditie = "" +
                    "   cod IN (" +
                    "    SELECT DISTINCT cod_grupa2" +
                    "    FROM gest_nomencla" +
                    "    WHERE cod_grupa2 != 'NEGRU' " +
                    ")" +
                    "  ORDER BY POZ_AFIS ASC "
            ;

            date_local = nomenclaDA.getNomenclaByCondition(conditie);

            return null;
        }



        // 3.Afisare
        @Override
        protected void onPostExecute(Void value) {
            grupeComanda = date_local;

            sl.endLoader();

            populareLayoutCoordonate();
        }
    }

    // Selectie
    private class SelectPartener extends PopupSelectiePartener{

        public SelectPartener() {
            // TipuriParteneri.TOTI is passed to the popup as its partner type.
            super(MeniuPlasareComanda.this, TipuriParteneri.TOTI);
        }
        // 1. Selectie partener

        @Override
        public void selectPartener(Partener p) {
            // Stores the chosen partner, which also resets the button's tint, then closes the
            // popup.
            setPartenerSelectat(p);
            closeDialog();
        }
    }

}
