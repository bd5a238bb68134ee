/*
 * Robolectric tests that walk the car-dismantling flow on an embedded database: the menu opens the
 * viz_rdz list of DEZ documents with a chassis-series search, a row opens act_piese_rdz with the
 * parts received on that car, add_piesa_rdz adds a part on a newly numbered lot, viz_poze_lot
 * shows that lot's photos and slot_dezmembrari edits its obslot data. Each test seeds DATE through
 * baza, drives screens through their views and reads the results back with raw SQL through rand.
 * The field cerere is shared state: adaugare sets it, and receiveResult later needs it to return
 * to the parts list.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;

/** Dezmembrari auto: documentele DEZ, piesele obtinute, o piesa noua pe lot nou, pozele ei. */
@RunWith(RobolectricTestRunner.class)
public class DezmembrariTest {

    /**
     * Doua masini dezmembrate: DEZ1 (Audi) cu receptia pieselor RDZ1 (doua piese deja obtinute, pe loturile lor),
     * DEZ2 (BMW) cu RDZ2 goala; doua gestiuni active si una inactiva.
     */
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, ultim_lot, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', 500, '');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, cu_stoc) VALUES ('DEZ', 'DEZMEMBRARE', 1), ('RDZ', 'RECEPTIE DEZMEMBRARE', 1);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, inactiv) VALUES ('0001', 'Depozit', 0), ('0002', 'Dezmembrari', 0), ('0003', 'Vechi', 1);\n"
            + "INSERT INTO gest_nomencla (cod, denumire, um, k_tva, tip) VALUES ('00001', 'Autoturism', 'BUC', 19, ''), ('00002', 'Far stanga', 'BUC', 19, ''), "
            + "('00003', 'Far dreapta', 'BUC', 19, ''), ('00004', 'Oglinda stanga', 'BUC', 9, ''), ('00005', 'Capota', 'BUC', 19, ''), ('G0001', 'Faruri', '', 0, 'G');\n"
            + "INSERT INTO gest_docum (nr_intern, nr_inreg, tip_docum, data, nri_comand) VALUES ('0000000001', 'DEZ1', 'DEZ', '2024-03-01', '0000000003'), "
            + "('0000000002', 'DEZ2', 'DEZ', '2024-03-05', '0000000004'), ('0000000003', 'RDZ1', 'RDZ', '2024-03-01', ''), ('0000000004', 'RDZ2', 'RDZ', '2024-03-05', '');\n"
            + "INSERT INTO gest_loturi (seriaprod, obslot) VALUES ('VIN-AUDI', 'SERIE SASIU:WAUZZZ8E\r\nMARCA:AUDI\r\nMODEL:A4\r\nAN:2006\r\nSERIE MOTOR:BPW'), "
            + "('VIN-BMW', 'SERIE SASIU:WBAXX3\r\nMARCA:BMW\r\nMODEL:320D\r\nAN:2010\r\nSERIE MOTOR:N47'), "
            + "('L101', 'SERIE SASIU:WAUZZZ8E\r\nMARCA:AUDI\r\nMODEL:A4\r\nAN:2006\r\nSERIE MOTOR:BPW\r\nLOCATIE:R-B2\r\nCOD-OEM:8E0941029'), "
            + "('L102', 'SERIE SASIU:WAUZZZ8E\r\nMARCA:AUDI\r\nMODEL:A4\r\nAN:2006\r\nSERIE MOTOR:BPW\r\nLOCATIE:R-C1');\n"
            + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, cod, cod_gest, cantitate, receptie, seriaprod, poz) VALUES "
            + "('0000000001', '0000000011', '00001', '0001', 1, 0, 'VIN-AUDI', 1), ('0000000003', '0000000031', '00002', '0002', 1, 1, 'L101', 1), "
            + "('0000000003', '0000000032', '00005', '0002', 1, 1, 'L102', 2), ('0000000002', '0000000021', '00001', '0001', 1, 0, 'VIN-BMW', 1)";

    /** Liniile masinii Audi din obslot-ul loturilor L101/L102, despartite cu CRLF ca in Biblio.actMemo. */
    private static final String MASINA = "SERIE SASIU:WAUZZZ8E\r\nMARCA:AUDI\r\nMODEL:A4\r\nAN:2006\r\nSERIE MOTOR:BPW\r\n";

    /**
     * Starts the database, loads DATE, then creates and logs in user 7 with role ADM, passing
     * config as the application configuration; every test here passes a config that contains
     * ADAUGARE PIESE RDZ=ON.
     */
    private static BazaDeDate baza(String config) throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        return baza;
    }

    /**
     * Runs the query on the app's shared connection and flattens every row and column into one
     * string, each value trimmed and joined with "|" with no row boundary; no rows give "", and a
     * NULL value becomes "null" through String.valueOf.
     */
    private static String rand(String sql) throws Exception {
        try (ResultSet r = Biblio.getpSQLConn().createStatement().executeQuery(sql)) {
            StringBuilder sb = new StringBuilder();
            while (r.next())
                for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
                    sb.append(sb.length() == 0 ? "" : "|").append(String.valueOf(r.getString(i)).trim());
            return sb.toString();
        }
    }

    /** Cauta seria de sasiu in dialogul deschis de viz_rdz (caseta lui e singurul EditText). */
    private static void serieSasiu(String serie) {
        // The dialog is the framework AlertDialog, not the appcompat one; the title check makes
        // sure the search dialog, not another, is the latest one shown.
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Introduceti seria sasiu:", shadowOf(d).getTitle().toString());
        editText(d.getWindow().getDecorView()).setText(serie);
        // Confirming runs the search, so the wait for loading must follow before the list is read.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ecran.asteaptaIncarcarea();
    }

    /**
     * Depth-first search in child order that returns the first EditText in the view tree, or null
     * when there is none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText)
            return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null)
                    return e;
            }
        return null;
    }

    /** Alege din lista dialogului appcompat deschis ultimul randul cu textul dat. */
    private static void alegeDinDialog(String text) {
        ListView l = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Linear match on each adapter item's toString, so the text must equal the item exactly.
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (text.equals(l.getAdapter().getItem(i).toString())) {
                // The row view is built fresh from the adapter, because performItemClick needs a
                // view and the list may not have laid out its children.
                l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
                // Idling the main looper runs the work posted by the click handler before the
                // caller checks the screen.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        // Fails the test when no row matches, instead of leaving the dialog open silently.
        throw new AssertionError("nu e in dialog: " + text);
    }

    /** Textele randului i al listei, cate unul pe linie. */
    private static String randLista(ListView l, int i) {
        // Judging by the text checked in the third test, Ecran.text puts a class-name prefix such
        // as "AppCompatTextView: " before each line; the multiline regex removes that prefix at
        // each line start, so "Far stanga" and "Sasiu: ..." come out as plain lines.
        return Ecran.text(l.getAdapter().getView(i, null, l)).replaceAll("(?m)^\\w*View: ", "");
    }

    private static void asteaptaLoader() {
        // Polls until no dialog that is still showing contains the mesajLoading view, which means
        // the photo loader has closed its progress dialog.
        Ecran.asteapta(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.mesajLoading) != null)
                    return false;
            return true;
        });
    }

    /** Din meniu pana la piesele obtinute din DEZ1 (masina cu seria cautata): pozitiile receptiei RDZ1. */
    private static act_piese_rdz pieseDez1() {
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        // Selecting the nav item puts the fragment in place; the idle lets the fragment
        // transaction commit before flContent is read.
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_addPieseRDZ));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertTrue(f instanceof viz_rdz);
        ListView docs = f.getView().findViewById(R.id.lstDate);
        // fara serie: ambele dezmembrari, cea mai noua intai
        serieSasiu("");
        assertEquals(2, docs.getAdapter().getCount());
        // A row holds "number / date", then MARCA, MODEL and SERIE SASIU, taken from the obslot
        // lines of the car's VIN lot (VIN-BMW for DEZ2).
        assertEquals("DEZ2 / 2024-03-05\nBMW\n320D\nWBAXX3\n", randLista(docs, 0));
        // The search option reopens the series dialog that serieSasiu fills in.
        assertTrue(ecran.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.search_opt)));
        // "ZZZ8" is part of WAUZZZ8E only, so only DEZ1 remains.
        serieSasiu("ZZZ8");
        assertEquals(1, docs.getAdapter().getCount());
        assertEquals("DEZ1 / 2024-03-01\nAUDI\nA4\nWAUZZZ8E\n", randLista(docs, 0));
        docs.performItemClick(null, 0, 0);
        // The parts screen is built from the intent that the row click started, because
        // Robolectric does not start it by itself.
        act_piese_rdz piese = Robolectric.buildActivity(act_piese_rdz.class, shadowOf(ecran).getNextStartedActivity()).setup().get();
        Ecran.asteaptaIncarcarea();
        assertEquals("DEZ1 / 2024-03-01", ((TextView) piese.findViewById(R.id.txtInfo1)).getText().toString());
        return piese;
    }

    /**
     * Intent of the latest add request, kept so that receiveResult can be matched to it when
     * returning to the parts list.
     */
    private Intent cerere;

    private add_piesa_rdz adaugare(act_piese_rdz piese) {
        // cmdAdaug opens add_piesa_rdz for a result; the request must carry DEZ1's nri_comand,
        // which is RDZ1's nr_intern, the reception the new part is written into.
        piese.findViewById(R.id.cmdAdaug).performClick();
        cerere = shadowOf(piese).getNextStartedActivityForResult().intent;
        assertEquals("0000000003", cerere.getStringExtra("nri_comand"));
        return Robolectric.buildActivity(add_piesa_rdz.class, cerere).setup().get();
    }

    /**
     * Sets the search text, presses search and idles so that the result or the choice dialog is
     * shown before the caller checks it.
     */
    private static void cauta(add_piesa_rdz a, String text) {
        ((EditText) a.findViewById(R.id.txtCautare)).setText(text);
        a.findViewById(R.id.cmdCautare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pieseDezmembrarePiesaNouaPeLotNouSiPozeleEi() throws Exception {
        // Try-with-resources closes the database when the test ends, even after a failed
        // assertion.
        try (BazaDeDate baza = baza("ADAUGARE PIESE RDZ=ON\n")) {
            act_piese_rdz piese = pieseDez1();
            ListView lista = piese.findViewById(R.id.lstDate);
            // The two rows are the seeded RDZ1 parts on lots L101 and L102.
            assertEquals(2, lista.getAdapter().getCount());
            assertEquals("Far stanga\nSasiu: WAUZZZ8E\nMarca: AUDI\nModel: A4\nAn: 2006\nSerie motor: BPW\nLotul-Seria: L101\n1.000 BUC\n",
                    randLista(lista, 0));

            // doua produse "Far": se alege unul; cantitatea 2 din +; gestiunea dintre cele active
            add_piesa_rdz add = adaugare(piese);
            // "Far" matches both Far stanga and Far dreapta, so a choice dialog opens instead of a
            // direct fill.
            cauta(add, "Far");
            alegeDinDialog("Far dreapta");
            assertEquals("Far dreapta", ((TextView) add.findViewById(R.id.txtDenumire)).getText().toString());
            assertEquals("00003", ((TextView) add.findViewById(R.id.txtCod_prod)).getText().toString());
            // Each "+" adds one to an empty quantity, so two presses give the 2.000 checked in the
            // database below.
            add.findViewById(R.id.cmdCantPlus).performClick();
            add.findViewById(R.id.cmdCantPlus).performClick();
            add.findViewById(R.id.cmdDen_gest).performClick();
            // Only two gestiuni are offered, because 0003 Vechi is inactive.
            assertEquals(2, ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
            alegeDinDialog("Dezmembrari");
            assertEquals("Dezmembrari", ((TextView) add.findViewById(R.id.cmdDen_gest)).getText().toString());
            add.findViewById(R.id.cmdAccept).performClick();
            assertTrue(add.isFinishing());

            // lotul 501 preia liniile masinii de pe primul lot al receptiei (L101), cu LOCATIE si COD-OEM golite
            assertEquals(MASINA + "LOCATIE:\r\nCOD-OEM:", rand("SELECT obslot FROM gest_loturi WHERE seriaprod = '501'"));
            // Expected values: nr_intpoz 0000000101 is one past the seeded ultim_nri of 100, lot
            // 501 is one past ultim_lot 500, poz 3 follows RDZ1's positions 1 and 2, and k_tva_poz
            // 19 comes from Far dreapta in the nomenclature.
            assertEquals("00003|0002|0000000101|2.000|1|501|3|19",
                    rand("SELECT cod, cod_gest, nr_intpoz, cantitate, receptie, seriaprod, poz, k_tva_poz FROM gest_docuacti WHERE nr_intern = '0000000003' AND cod = '00003'"));
            // piesa primita intra in stocul gestiunii alese, pe lotul ei
            assertEquals("0002|00003|501|2.000", rand("SELECT cod_gest, cod, seriaprod, stoc_fina FROM gest_stoc"));

            // inapoi la piese: lista se reincarca cu piesa noua; pozele ei se deschid pe lotul 501
            shadowOf(piese).receiveResult(cerere, Activity.RESULT_CANCELED, null);
            Ecran.asteaptaIncarcarea();
            assertEquals(3, lista.getAdapter().getCount());
            assertEquals("Far dreapta\nSasiu: WAUZZZ8E\nMarca: AUDI\nModel: A4\nAn: 2006\nSerie motor: BPW\nLotul-Seria: 501\n2.000 BUC\n",
                    randLista(lista, 2));
            // A click on the new row opens an action dialog in which "Poze produs" opens the
            // photos of that row's lot.
            lista.performItemClick(null, 2, 2);
            alegeDinDialog("Poze produs");
            Intent poze = shadowOf(piese).getNextStartedActivityForResult().intent;
            assertEquals("501", poze.getStringExtra("mySeriaprod"));
            viz_poze_lot ecranPoze = Robolectric.buildActivity(viz_poze_lot.class, poze).setup().get();
            asteaptaLoader();
            // The new lot has no photos yet, so the grid is empty once the loader has finished.
            assertEquals(0, ((GridView) ecranPoze.findViewById(R.id.grdPoze)).getAdapter().getCount());

            // datele lotului nou: locatia si codul OEM sunt goale; se scriu in obslot, langa datele masinii
            ecranPoze.findViewById(R.id.cmdDate).performClick();
            // The lot data screen is built from the intent that cmdDate started; its loading must
            // finish before the fields are read.
            slot_dezmembrari lot = Robolectric.buildActivity(slot_dezmembrari.class, shadowOf(ecranPoze).getNextStartedActivity()).setup().get();
            Ecran.asteaptaIncarcarea();
            assertEquals("", ((EditText) lot.findViewById(R.id.txtCod_oem)).getText().toString());
            assertEquals("", ((EditText) lot.findViewById(R.id.txtLocatie)).getText().toString());
            ((EditText) lot.findViewById(R.id.txtCod_oem)).setText("8E0941030");
            ((EditText) lot.findViewById(R.id.txtLocatie)).setText("R-B3");
            lot.findViewById(R.id.cmdAccept).performClick();
            assertTrue(lot.isFinishing());
            // The new values fill the existing LOCATIE and COD-OEM lines in place, and the car
            // lines before them stay unchanged.
            assertEquals(MASINA + "LOCATIE:R-B3\r\nCOD-OEM:8E0941030", rand("SELECT obslot FROM gest_loturi WHERE seriaprod = '501'"));

            // proba conexiunii esueaza (fara gene_apel_tel): mesajul, reconectarea, iar datele lotului se arata
            baza.sql("DROP TABLE gene_apel_tel");
            ecranPoze.findViewById(R.id.cmdDate).performClick();
            lot = Robolectric.buildActivity(slot_dezmembrari.class, shadowOf(ecranPoze).getNextStartedActivity()).setup().get();
            Ecran.asteaptaIncarcarea();
            // The connection probe fails once gene_apel_tel is dropped; the toast appears, and
            // after reconnecting the lot data still load, as the LOCATIE value shows.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Eroare de conectare SQL: "));
            assertEquals("R-B3", ((EditText) lot.findViewById(R.id.txtLocatie)).getText().toString());

            // o eroare la citirea datelor lotului (obslot NULL): mesajele se arata si asteptarea se inchide
            baza.sql("UPDATE gest_loturi SET obslot = NULL WHERE seriaprod = '501'");
            ecranPoze.findViewById(R.id.cmdDate).performClick();
            Robolectric.buildActivity(slot_dezmembrari.class, shadowOf(ecranPoze).getNextStartedActivity()).setup();
            Ecran.asteaptaIncarcarea();
            // Both the error message and the connection message are expected, and the latter must
            // be the last one shown.
            assertTrue(ShadowToast.shownToastCount() >= 2);
            assertEquals("Nu se poate efectua conexiunea la server!", ShadowToast.getTextOfLatestToast());

            // conexiunea inchisa si serverul oprit: reconectarea nu da conexiune; doar mesajul ei si al ecranului se arata
            Biblio.getpSQLConn().close();
            baza.server.stop();
            // The toast count is recorded beforehand, so that exactly two new messages can be
            // checked after the server is stopped.
            int toasturi = ShadowToast.shownToastCount();
            ecranPoze.findViewById(R.id.cmdDate).performClick();
            Robolectric.buildActivity(slot_dezmembrari.class, shadowOf(ecranPoze).getNextStartedActivity()).setup();
            Ecran.asteaptaIncarcarea();
            assertTrue(ShadowToast.showedToast("Nu se poate efectua conexiune la server!"));
            assertEquals(toasturi + 2, ShadowToast.shownToastCount());
        }
    }

    /** Cautare goala, produs inexistent, Accept fara produs sau gestiune; cu gestiunea implicita, piesa cu poze. */
    @Test
    public void piesaNouaVerificariSiGestiuneImplicitaCuPoze() throws Exception {
        // Second test, on a fresh database, so lot numbering starts again at 501.
        try (BazaDeDate baza = baza("ADAUGARE PIESE RDZ=ON\n")) {
            act_piese_rdz piese = pieseDez1();
            add_piesa_rdz add = adaugare(piese);
            // Accept with neither product nor gestiune only shows a message.
            add.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Nu ati completat toate datele necesare!", ShadowToast.getTextOfLatestToast());
            // A search of a single blank counts as an empty search.
            cauta(add, " ");
            assertEquals("Introduceti denumirea cautata!", ShadowToast.getTextOfLatestToast());
            // Bara is not in the nomenclature, so nothing is filled in.
            cauta(add, "Bara");
            assertEquals("Produsul / codul cautat nu exista in nomenclator de produse !", ShadowToast.getTextOfLatestToast());
            // un produs gasit, dar fara gestiune
            cauta(add, "Oglinda");
            assertEquals("Oglinda stanga", ((TextView) add.findViewById(R.id.txtDenumire)).getText().toString());
            add.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Nu ati completat toate datele necesare!", ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
            // The rejected Accept wrote no row for 00004.
            assertEquals("", rand("SELECT cod FROM gest_docuacti WHERE cod = '00004'"));

            // gestiunea implicita: alegerea ei nu se mai arata; "Add poze" scrie piesa si deschide pozele lotului nou
            Biblio.setpConfig("ADAUGARE PIESE RDZ=ON\nCOD IMPLICIT GESTIUNE RDZ=0001\n");
            add = adaugare(piese);
            assertEquals(View.GONE, add.findViewById(R.id.cmdDen_gest).getVisibility());
            cauta(add, "Oglinda");
            add.findViewById(R.id.cmdCantPlus).performClick();
            // cmdAddPoze saves the part like Accept does, then opens the photos for the new lot
            // and closes the add screen.
            add.findViewById(R.id.cmdAddPoze).performClick();
            Intent poze = shadowOf(add).getNextStartedActivityForResult().intent;
            assertEquals(viz_poze_lot.class.getName(), poze.getComponent().getClassName());
            assertEquals("501", poze.getStringExtra("mySeriaprod"));
            assertTrue(add.isFinishing());
            // Quantity 1 comes from one "+" press, poz 3 follows RDZ1's two seeded positions, and
            // k_tva_poz 9 is Oglinda stanga's rate from the nomenclature.
            assertEquals("0001|1.000|3|9", rand("SELECT cod_gest, cantitate, poz, k_tva_poz FROM gest_docuacti WHERE cod = '00004'"));
            assertEquals(MASINA + "LOCATIE:\r\nCOD-OEM:", rand("SELECT obslot FROM gest_loturi WHERE seriaprod = '501'"));
            assertEquals("0001|00004|501|1.000", rand("SELECT cod_gest, cod, seriaprod, stoc_fina FROM gest_stoc"));

            // o singura gestiune activa, fara implicita: apasarea alegerii o ia direct
            baza.sql("UPDATE gest_gestiuni SET inactiv = 1 WHERE cod_gest = '0002'");
            Biblio.setpConfig("ADAUGARE PIESE RDZ=ON\n");
            add = adaugare(piese);
            cauta(add, "Capota");
            add.findViewById(R.id.cmdCantPlus).performClick();
            // With a single choice, the press sets it directly and no dialog opens.
            add.findViewById(R.id.cmdDen_gest).performClick();
            assertEquals("Depozit", ((TextView) add.findViewById(R.id.cmdDen_gest)).getText().toString());
            add.findViewById(R.id.cmdAccept).performClick();
            assertTrue(add.isFinishing());
            // The next part takes lot 502 and position 4, after the 501 part at position 3.
            assertEquals("0001|1.000|4", rand("SELECT cod_gest, cantitate, poz FROM gest_docuacti WHERE seriaprod = '502'"));
        }
    }

    /** O piesa obtinuta fara lot nu opreste lista; cantitatea scrisa creste cu "+"; fara cantitate nu se scrie nimic. */
    @Test
    public void piesaFaraLotCantitateScrisaSiAcceptFaraCantitate() throws Exception {
        try (BazaDeDate baza = baza("ADAUGARE PIESE RDZ=ON\nCOD IMPLICIT GESTIUNE RDZ=0001\n")) {
            // Adds a fourth RDZ1 part with no seriaprod, so its row has no lot to read car data
            // from.
            baza.sql("INSERT INTO gest_docuacti (nr_intern, nr_intpoz, cod, cod_gest, cantitate, receptie, poz) VALUES ('0000000003', '0000000033', '00004', '0002', 1, 1, 3)");
            act_piese_rdz piese = pieseDez1();
            ListView lista = piese.findViewById(R.id.lstDate);
            assertEquals(3, lista.getAdapter().getCount());
            // The car fields show empty, not an error; the list text is passed as the failure
            // message so that a mismatch shows the real rows.
            assertTrue(Ecran.text(lista), Ecran.text(lista).contains("Oglinda stanga\nAppCompatTextView: Sasiu: \nMarca: \nModel: \nAn: \nSerie motor: \nLotul-Seria: \n"));

            add_piesa_rdz add = adaugare(piese);
            cauta(add, "Capota");
            // The quantity is edited through the field with id txtCod_produs_nou.
            EditText cantitate = add.findViewById(R.id.txtCod_produs_nou);
            cantitate.setText("3");
            // "+" adds one to the typed value, so 3 becomes 4.
            add.findViewById(R.id.cmdCantPlus).performClick();
            assertEquals("4", cantitate.getText().toString());
            // Accept cu cantitatea stearsa: eroarea serverului, ecranul ramane deschis, fara lot si fara stoc
            cantitate.setText("");
            add.findViewById(R.id.cmdAccept).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Eroare: "));
            assertFalse(add.isFinishing());
            // The failed save took no lot number, so lot 501 does not exist.
            assertEquals("", rand("SELECT seriaprod FROM gest_loturi WHERE seriaprod = '501'"));
            // Five rows are the four seeded parts plus the one inserted at the start of this test,
            // so no new row was written.
            assertEquals("5", rand("SELECT COUNT(*) FROM gest_docuacti"));
            assertEquals("", rand("SELECT cod FROM gest_stoc"));
        }
    }
}
