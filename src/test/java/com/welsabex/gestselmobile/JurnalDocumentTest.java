package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Jurnalul documentului: apasarea lunga pe un document din lista > "Jurnal document" arata jurnalul din
 * gest_docum.jurnal si adauga o nota noua la inceputul lui ("[data ora utilizator] text~~"); o nota goala nu scrie
 * nimic. Prin lista noua de iesiri (act_iesiri_new) si prin cea veche (act_iesiri, ECRAN IESIRI VECHI=ON).
 */
@RunWith(RobolectricTestRunner.class)
public class JurnalDocumentTest {

    private final String AZI = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    // doua facturi de azi: 101 cu doua note in jurnal, 102 fara jurnal; validate de utilizatorul logat (7), deci
    // nu e nimeni altcineva de anuntat
    private final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, de_vanzare) VALUES ('FAC', 'FACTURA', 1, 1, 1);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten) VALUES ('00010', 'CLIENT UNU SRL');\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean, suma_doc, user_valid, user_final, jurnal) VALUES "
            + "('0000000001', 'FAC', '101', '" + AZI + "', '00010', 10, '7', '7', "
            + "'[02.02.2024 09:15:00 ANA] livrat partial~~[01.02.2024 10:00:00 ANA] comanda confirmata~~'), "
            + "('0000000002', 'FAC', '102', '" + AZI + "', '00010', 20, '7', '7', '')";

    private static final String ANTET_NOU = "\\[\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d:\\d\\d ION\\] ";

    private meniu meniu;

    /** Logare in spatele verificarii licentei si meniul Iesiri; lista deschisa (noua sau veche, dupa config). */
    private Fragment deschideIesiri(BazaDeDate baza, String config) {
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_iesiri));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment lista = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        if (lista instanceof act_iesiri) {
            // lista veche cere intai perioada (aleg_peri: azi)
            Intent cerere = shadowOf(meniu).getNextStartedActivityForResult().intent;
            aleg_peri perioada = Robolectric.buildActivity(aleg_peri.class, cerere).setup().get();
            perioada.findViewById(R.id.cmdAccept).performClick();
            shadowOf(meniu).receiveResult(cerere, shadowOf(perioada).getResultCode(), shadowOf(perioada).getResultIntent());
        }
        ListView l = lista.getView().findViewById(R.id.lstDate);
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() == 2);
        return lista;
    }

    /** Randul documentului cu numarul dat, asa cum il face adaptorul listei. */
    private static View rand(Fragment lista, String numar) {
        ListView l = lista.getView().findViewById(R.id.lstDate);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            if (Ecran.text(v).contains("FAC | " + numar + "\n")) {
                // un parinte, cum il are randul in lista (apasarea lunga neconsumata cere meniul contextual)
                new FrameLayout(l.getContext()).addView(v);
                return v;
            }
        }
        throw new AssertionError("FAC " + numar + " lipseste din lista");
    }

    /** Apasarea lunga pe document > "Jurnal document": dialogul jurnalului, dupa ce se inchide "Afisare jurnal...". */
    private static AlertDialog jurnal(Fragment lista, String numar) {
        rand(lista, numar).performLongClick();
        ShadowAlertDialog optiuni = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Jurnal document", optiuni.getItems()[0].toString());
        optiuni.clickOnItem(0);
        Ecran.asteapta(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && d.findViewById(R.id.jurnalTxt) != null;
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String textJurnal(AlertDialog d) {
        return ((EditText) d.findViewById(R.id.jurnalTxt)).getText().toString();
    }

    /** Nota tastata si Accept. */
    private static void adauga(AlertDialog d, String nota) {
        ((EditText) d.findViewById(R.id.insertJurnalTxt)).setText(nota);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String jurnalSalvat(String nrIntern) throws Exception {
        try (Statement s = Biblio.getpSQLConn().createStatement();
             ResultSet r = s.executeQuery("SELECT jurnal FROM gest_docum WHERE nr_intern = '" + nrIntern + "'")) {
            r.next();
            return r.getString(1);
        }
    }

    private static boolean areJurnal(Fragment lista, String numar) {
        return rand(lista, numar).findViewById(R.id.areJurnal).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listaNouaArataJurnalulSiAdaugaNotaLaInceput() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            baza.adaugaUtilizator(7, "ION", "parola", "ADM");
            Fragment lista = deschideIesiri(baza, "IESIRI FARA FILTRU MOBIL=ON\nTIPURI DOCUMENTE IESIRI MOBIL=FAC\n");
            assertTrue(lista instanceof act_iesiri_new);
            assertTrue(areJurnal(lista, "101"));
            assertTrue(!areJurnal(lista, "102"));

            AlertDialog d = jurnal(lista, "101");
            assertEquals("[02.02.2024 09:15:00 ANA] livrat partial\n\n[01.02.2024 10:00:00 ANA] comanda confirmata", textJurnal(d));
            adauga(d, "factura trimisa");
            String salvat = jurnalSalvat("0000000001");
            assertTrue(salvat, salvat.matches(ANTET_NOU + "factura trimisa~~\\[02\\.02\\.2024 09:15:00 ANA\\] livrat partial~~"
                    + "\\[01\\.02\\.2024 10:00:00 ANA\\] comanda confirmata~~"));

            // nota goala: nimic scris, documentul ramane fara jurnal; Renunt nu scrie nici el
            d = jurnal(lista, "102");
            assertEquals("", textJurnal(d));
            adauga(d, "");
            assertEquals("", jurnalSalvat("0000000002"));
            d = jurnal(lista, "102");
            ((EditText) d.findViewById(R.id.insertJurnalTxt)).setText("nu se salveaza");
            d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", jurnalSalvat("0000000002"));

            // prima nota a documentului fara jurnal; lista reincarcata il marcheaza
            adauga(jurnal(lista, "102"), "prima nota");
            assertTrue(jurnalSalvat("0000000002").matches(ANTET_NOU + "prima nota~~"));
            Ecran.asteapta(() -> areJurnal(lista, "102"));
        }
    }

    @Test
    public void documentulNouCuJurnalNulAreJurnalulGol() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // 102 cu jurnal NULL, cum il are un document nou
            baza.sql(DATE + ";\nUPDATE gest_docum SET jurnal = NULL WHERE nr_intern = '0000000002'");
            baza.adaugaUtilizator(7, "ION", "parola", "ADM");
            Fragment lista = deschideIesiri(baza, "IESIRI FARA FILTRU MOBIL=ON\nTIPURI DOCUMENTE IESIRI MOBIL=FAC\n");
            assertTrue(!areJurnal(lista, "102"));
            assertEquals("", textJurnal(jurnal(lista, "102")));
        }
    }

    @Test
    public void listaVecheArataNotaAdaugata() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            baza.adaugaUtilizator(7, "ION", "parola", "ADM");
            Fragment lista = deschideIesiri(baza, "ECRAN IESIRI VECHI=ON\n");
            assertTrue(lista instanceof act_iesiri);

            adauga(jurnal(lista, "102"), "marfa returnata");
            assertTrue(jurnalSalvat("0000000002").matches(ANTET_NOU + "marfa returnata~~"));
            String text = textJurnal(jurnal(lista, "102"));
            assertTrue(text, text.matches(ANTET_NOU + "marfa returnata"));
        }
    }
}
