/*
 * Tests the "Preluare din istoric" option of an outgoing document against a seeded database: each
 * test logs in, opens the Iesiri list, creates a document for a client found by name and then
 * drives the history dialog through the UI. The DATE and ISTORIC scripts are shared by all tests,
 * and CONFIG and GEST_IMPLICITA are combined or edited per test to switch the option, the document
 * types read and the source warehouse. Results are read back with plain SQL over Biblio's
 * connection (randuri) and, for the dialog, from the adapter rows (randuriIstoric). Helpers must
 * run in order: deschide, documentNou, preluareDinIstoric, istoric, then ok.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Preluarea pozitiilor din istoricul vanzarilor: optiunea "Preluare din istoric" a documentului de iesire
 * (InsertIesiri.preluareDinIstoric) deschide PopupUltimeProduseSalesForce cu ultimele produse ale clientului din
 * gest_docuacti/gest_docum si stocul din gestiune; produsele bifate, cu cantitatile lor, devin pozitii descarcate din stoc.
 */
@RunWith(RobolectricTestRunner.class)
public class IstoricVanzariTest {

    // FAC din stoc; SURUB are doua loturi in DEPOZIT (0001, tip 2); MAGAZIN (0002, tip 3) are doar SURUB;
    // TRANSPORT e serviciu (tip S); DISCOUNT e articolul de discount al aplicatiei (Biblio.getCodDiscountByK_tva), tip ''
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, de_vanzare, doc_cu_tva, gru_part_c, ultim_nr) VALUES "
            + "('FAC', 'FACTURA', 1, 1, 1, 1, 1, 20);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0001', 'DEPOZIT', 2, 1), ('0002', 'MAGAZIN', 3, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', '', 'BUC', 19, 2.5, 0), ('00002', 'P8', 'PIULITA M8', '', 'BUC', 9, 1, 0), "
            + "('00003', 'BR', 'BERE 0.5L', '', 'BUC', 19, 4, 0), ('00004', 'AP', 'APA 2L', '', 'BUC', 9, 3, 0), "
            + "('00005', 'SB', 'SAIBA M8', '', 'BUC', 19, 0.2, 0), ('00006', 'TR', 'TRANSPORT', 'S', 'BUC', 19, 50, 0), "
            + "('00007', 'CU', 'CUI 100', '', 'BUC', 19, 0.1, 0), ('00008', 'DB', 'DIBLU 8', '', 'BUC', 19, 0.3, 0), "
            + "('" + Biblio.getCodDiscountByK_tva(19, false) + "', '', 'DISCOUNT', '', 'BUC', 19, -1, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00001', '0001', 2, 'L1', 3, 6), ('00001', '0001', 2.2, 'L2', 10, 22), ('00002', '0001', 0.5, '', 100, 50), "
            + "('00003', '0001', 3, '', 50, 150), ('00001', '0002', 2.1, '', 7, 14.7);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, gru_binar) VALUES "
            + "('00010', 'CLIENT UNU SRL', 'RO123', '1'), ('00011', 'CLIENT DOI SRL', 'RO456', '1'), ('00012', 'CLIENT NOU SRL', 'RO789', '1')";

    // vanzarile catre CLIENT UNU, de la cea mai veche: CUI (iese din ultimele 10 documente), SURUB de doua ori (ultima
    // cantitate 5), APA returnata, un aviz AVZ cu DIBLU, o factura a altui client, apoi 6 facturi fara pozitii
    private static final String ISTORIC = "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean) VALUES "
            + "('0000000001', 'FAC', '1', '2024-01-05', '00010'), ('0000000002', 'FAC', '2', '2024-01-10', '00010'), "
            + "('0000000003', 'FAC', '3', '2024-02-01', '00010'), ('0000000004', 'FAC', '4', '2024-02-15', '00010'), "
            + "('0000000005', 'AVZ', '5', '2024-02-20', '00010'), ('0000000006', 'FAC', '6', '2024-02-21', '00011'), "
            + "('0000000007', 'FAC', '7', '2024-03-01', '00010'), ('0000000008', 'FAC', '8', '2024-03-02', '00010'), "
            + "('0000000009', 'FAC', '9', '2024-03-03', '00010'), ('0000000010', 'FAC', '10', '2024-03-04', '00010'), "
            + "('0000000011', 'FAC', '11', '2024-03-05', '00010'), ('0000000012', 'FAC', '12', '2024-03-06', '00010');\n"
            + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, cod, cod_gest, cantitate, pu_doc, receptie) VALUES "
            + "('0000000001', '0000000031', '00007', '0001', 3, 0.1, 0), "
            + "('0000000002', '0000000032', '00001', '0001', 2, 2.5, 0), ('0000000002', '0000000033', '00002', '0001', 4, 1, 0), "
            + "('0000000002', '0000000034', '00004', '0001', 6, 3, 0), ('0000000002', '0000000035', '00003', '0001', 6, 4, 0), "
            + "('0000000003', '0000000036', '00001', '0001', 5, 2.5, 0), ('0000000003', '0000000037', '00006', '0001', 1, 50, 0), "
            + "('0000000003', '0000000038', '" + Biblio.getCodDiscountByK_tva(19, false) + "', '0001', 1, -1, 0), "
            + "('0000000004', '0000000039', '00004', '0001', -2, 3, 0), "
            + "('0000000005', '0000000040', '00008', '0001', 20, 0.3, 0), ('0000000006', '0000000041', '00005', '0001', 10, 0.2, 0)";

    /**
     * Turns on adding and unfiltered listing of exits, makes FAC the type that is created and
     * listed, and allows history take-over for FAC; the second test swaps the last value with
     * replace to hide the option.
     */
    private static final String CONFIG = "ADAUGARE IESIRI MOBIL=ON\nIESIRI FARA FILTRU MOBIL=ON\nDOCUMENTE INSERT IESIRI MOBIL=FAC\n"
            + "TIPURI DOCUMENTE IESIRI MOBIL=FAC\nTIPURI DOCUMENTE CU PRELUARE DIN ISTORIC=FAC\n";
    /**
     * Kept apart from CONFIG so the fourth test can leave it out and reach the warehouse picker;
     * with it, stock and lots come from DEPOZIT (0001).
     */
    private static final String GEST_IMPLICITA = "COD GESTIUNE IMPLICITA PRELUARE DIN ISTORIC FAC=0001\n";

    /**
     * Set by deschide; documentNou reads the next started activity for result from it.
     */
    private meniu meniu;
    /**
     * The list fragment in flContent after selecting Iesiri; its add button starts InsertIesiri.
     */
    private act_iesiri_new lista;

    /** Logare in spatele verificarii licentei, unitatea cum o pune SelUser, meniul Iesiri. */
    private void deschide(BazaDeDate baza, String config) throws Exception {
        // DATE does not end in a semicolon, so the ";\n" separator is needed to run both scripts
        // as one batch.
        baza.sql(DATE + ";\n" + ISTORIC);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        // The config string passed here decides which options and document types the screens see.
        baza.logheaza(7, "ION", "ADM", "1", config);
        // Unit and genunit are loaded into Biblio only after the seed rows exist, so they reflect
        // FIRMA TEST SRL.
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        // Selecting the menu item directly stands in for tapping the drawer; the looper idle below
        // lets the fragment transaction commit before it is looked up.
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_iesiri));
        shadowOf(Looper.getMainLooper()).idle();
        lista = (act_iesiri_new) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        Ecran.asteaptaIncarcarea();
    }

    @After
    public void inchide() {
        // Biblio.setpConfig is a static call and the second test changes the config mid-test, so
        // clearing it keeps the next test from inheriting those keys.
        Biblio.setpConfig("");
    }

    /** Butonul + al listei, apoi partenerul cautat dupa nume. */
    private InsertIesiri documentNou(String partener) {
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        // The add button starts InsertIesiri for result; the recorded intent is replayed to build
        // that activity.
        Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
        InsertIesiri doc = Robolectric.buildActivity(InsertIesiri.class, i).setup().get();
        doc.findViewById(R.id.cmdSelectParten).performClick();
        // The partner search is an AlertDialog; the newest dialog is assumed to be it.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtSearch)).setText(partener);
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        ListView l = d.findViewById(R.id.lstRezCautare);
        // The search fills the list asynchronously, so this waits for at least one result before
        // clicking the first row.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        l.getAdapter().getView(0, null, l).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return doc;
    }

    /** Optiunile butonului "..." al documentului. */
    private static List<String> optiuni(InsertIesiri doc) {
        // Leaves the options dialog open; preluareDinIstoric clicks an item on that same dialog.
        doc.findViewById(R.id.cmdOthers).performClick();
        List<String> l = new ArrayList<>();
        for (CharSequence s : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems())
            l.add(s.toString());
        return l;
    }

    /** Alege "Preluare din istoric" din optiunile documentului. */
    private static void preluareDinIstoric(InsertIesiri doc) {
        // The item is found by its label rather than a fixed index, since the option list depends
        // on config.
        int i = optiuni(doc).indexOf(doc.getString(R.string.preluare_din_istoric));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Dialogul istoricului deschis, dupa ce lista lui s-a incarcat. */
    private static Dialog istoric() {
        Ecran.asteaptaIncarcarea();
        // The history popup is told apart from other shown dialogs by its cmdSelectAll button;
        // null means it is not showing.
        for (Dialog x : ShadowDialog.getShownDialogs())
            if (x.isShowing() && x.findViewById(R.id.cmdSelectAll) != null)
                return x;
        return null;
    }

    private static View rand(Dialog istoric, int i) {
        ListView l = istoric.findViewById(R.id.lstDate);
        // A fresh row view is built each time with no convertView, so checks and clicks act
        // through the adapter and later calls see the changed values.
        return l.getAdapter().getView(i, null, l);
    }

    /** Randurile listei istoricului: denumire, cantitate, stocul curent. */
    private static List<String> randuriIstoric(Dialog istoric) {
        List<String> r = new ArrayList<>();
        ListView l = istoric.findViewById(R.id.lstDate);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = rand(istoric, i);
            // Each row becomes "name|quantity|details", for example "SURUB M8|5.000|• Stoc curent:
            // 13.000".
            r.add(((TextView) v.findViewById(R.id.denumireProdusTxt)).getText() + "|" + ((TextView) v.findViewById(R.id.numberDisplayerCant)).getText()
                    + "|" + ((TextView) v.findViewById(R.id.alteDetaliiTxt)).getText());
        }
        return r;
    }

    /** Butonul OK al istoricului; asteapta pozitiile noi ale documentului (numarul 21). */
    private static void ok(Dialog istoric, int pozitiiAsteptate) {
        istoric.findViewById(R.id.cmdOk).performClick();
        // Polls the count of the new document's positions; with 0 expected the condition holds at
        // once, so the asserts that follow carry the check.
        Ecran.asteapta(() -> randuri("SELECT nr_intpoz FROM gest_docuacti" + DOC_NOU).size() == pozitiiAsteptate);
        Ecran.asteaptaIncarcarea();
    }

    /**
     * FAC has ultim_nr 20 in gest_tipdocu, so the query expects the new invoice to carry number
     * 21.
     */
    private static final String DOC_NOU = " WHERE nr_intern IN (SELECT nr_intern FROM gest_docum WHERE numar = '21')";

    private static List<String> randuri(String sql) {
        List<String> l = new ArrayList<>();
        // Statement and ResultSet close through try-with-resources; the connection stays open
        // because Biblio owns it.
        try (Statement s = Biblio.getpSQLConn().createStatement(); ResultSet r = s.executeQuery(sql)) {
            while (r.next()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
                    sb.append(i > 1 ? "|" : "").append(r.getString(i) == null ? "" : r.getString(i).trim());
                l.add(sb.toString());
            }
        } catch (Exception e) {
            // Any SQL error fails the test with its cause instead of returning a partial list.
            throw new AssertionError(e);
        }
        return l;
    }

    @Test
    public void produseleDinIstoricDevinPozitiiDescarcateDinStoc() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            deschide(baza, CONFIG + GEST_IMPLICITA);
            InsertIesiri doc = documentNou("CLIENT UNU");
            preluareDinIstoric(doc);
            Dialog istoric = istoric();
            // ultimele 10 facturi ale clientului (documentul nou e una): fara CUI (a 11-a), fara serviciu, fara discount
            // (cantitate pozitiva, tip '': il scoate doar codul, care incepe cu DISC), APA returnata ultima data, avizul
            // si factura altui client; SURUB cu ultima cantitate; dupa denumire
            assertEquals(List.of("BERE 0.5L|6.000|• Stoc curent: 50.000", "PIULITA M8|4.000|• Stoc curent: 100.000",
                    "SURUB M8|5.000|• Stoc curent: 13.000"), randuriIstoric(istoric));

            // PIULITA: bifata, +1; SURUB: bifata, cantitatea scrisa in dialogul ei (8, peste primul lot)
            rand(istoric, 1).findViewById(R.id.chkSelectat).performClick();
            // PIULITA starts at its last quantity 4, so one plus gives 5, which later shows as a
            // position of 5 units.
            rand(istoric, 1).findViewById(R.id.cmdPlus).performClick();
            rand(istoric, 2).findViewById(R.id.chkSelectat).performClick();
            rand(istoric, 2).findViewById(R.id.numberDisplayerCant).performClick();
            AlertDialog cant = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) cant.findViewById(R.id.infoTxt)).setText("8");
            cant.findViewById(R.id.cmdAccept).performClick();
            // The typed value shows as "8" as entered, while untouched rows keep the three-decimal
            // format.
            assertEquals("SURUB M8|8|• Stoc curent: 13.000", randuriIstoric(istoric).get(2));
            // Three positions are expected: PIULITA as one, and SURUB split over two lots because
            // 8 exceeds the 3 units in L1.
            ok(istoric, 3);
            assertFalse(istoric.isShowing());

            // SURUB descarcat din loturi in ordine (3 din L1, 5 din L2), la pretul de vanzare al nomenclatorului
            assertEquals(List.of("00002||5.000|0.5000|1.0000|5.00", "00001|L1|3.000|2.0000|2.5000|7.50", "00001|L2|5.000|2.2000|2.5000|12.50"),
                    randuri("SELECT cod, seriaprod, cantitate, pu_ref, pu_doc, suma_activ FROM gest_docuacti" + DOC_NOU + " ORDER BY nr_intpoz"));
            // Stock after the exit: L1 3-3=0, L2 10-5=5, PIULITA 100-5=95; MAGAZIN's SURUB (7) and
            // BERE (50) are not touched.
            assertEquals(List.of("00001|0001|L1|0.000", "00001|0001|L2|5.000", "00001|0002||7.000", "00002|0001||95.000", "00003|0001||50.000"),
                    randuri("SELECT cod, cod_gest, seriaprod, stoc_fina FROM gest_stoc ORDER BY cod, cod_gest, seriaprod"));
            // The document's own list shows the three new positions once the dialog closes.
            assertEquals(3, ((ListView) doc.findViewById(R.id.lstDate)).getAdapter().getCount());
        }
    }

    @Test
    public void optiuneaSiTipurileDocumentelorDinIstoric() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // tipul documentului lipseste din TIPURI DOCUMENTE CU PRELUARE DIN ISTORIC: optiunea nu apare
            deschide(baza, CONFIG.replace("CU PRELUARE DIN ISTORIC=FAC", "CU PRELUARE DIN ISTORIC=BON"));
            InsertIesiri doc = documentNou("CLIENT UNU");
            // With only BON allowed for take-over, the FAC document's options do not include the
            // history entry.
            assertFalse(optiuni(doc).contains(doc.getString(R.string.preluare_din_istoric)));

            // TIPURI DOCUMENTE PRELUARE DIN ISTORIC MOBIL inlocuieste tipul documentului: doar avizul
            Biblio.setpConfig(CONFIG + GEST_IMPLICITA + "TIPURI DOCUMENTE PRELUARE DIN ISTORIC MOBIL=AVZ\n");
            preluareDinIstoric(doc);
            Dialog istoric = istoric();
            // Only document 5 (AVZ) is read, giving DIBLU with 20; DIBLU has no gest_stoc row, so
            // its stock shows 0.000.
            assertEquals(List.of("DIBLU 8|20.000|• Stoc curent: 0.000"), randuriIstoric(istoric));
            // Dismissed so the final loop does not find this popup still showing.
            istoric.dismiss();

            // un client fara vanzari: mesajul, fara lista
            Biblio.setpConfig(CONFIG + GEST_IMPLICITA);
            // CLIENT NOU (00012) has no gest_docum rows, so the search returns nothing.
            doc = documentNou("CLIENT NOU");
            preluareDinIstoric(doc);
            // cautarea e pe un fir de lucru: asteapta dialogul cu mesajul (nu unul dinainte, fara mesaj)
            Ecran.asteapta(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null
                    && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().length() > 0);
            AlertDialog mesaj = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(mesaj.isShowing());
            assertEquals("Nu există date pentru partenerul curent", shadowOf(mesaj).getMessage().toString());
            // Confirms that no history popup was opened alongside the message.
            for (Dialog x : ShadowDialog.getShownDialogs())
                assertFalse(x.isShowing() && x.findViewById(R.id.cmdSelectAll) != null);
        }
    }

    @Test
    public void nimicSelectatSauCantitateZeroNuAdaugaPozitii() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            deschide(baza, CONFIG + GEST_IMPLICITA);
            InsertIesiri doc = documentNou("CLIENT UNU");
            preluareDinIstoric(doc);
            Dialog istoric = istoric();
            // toate bifate, apoi niciuna; cantitatea nenumerica e ignorata
            istoric.findViewById(R.id.cmdSelectAll).performClick();
            istoric.findViewById(R.id.cmdSelectNone).performClick();
            rand(istoric, 0).findViewById(R.id.numberDisplayerCant).performClick();
            AlertDialog cant = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) cant.findViewById(R.id.infoTxt)).setText("x");
            cant.findViewById(R.id.cmdAccept).performClick();
            assertEquals("BERE 0.5L|6.000|• Stoc curent: 50.000", randuriIstoric(istoric).get(0));
            // Nothing is checked, so OK closes the dialog and adds no position.
            ok(istoric, 0);
            assertFalse(istoric.isShowing());
            assertEquals(List.of(), randuri("SELECT cod FROM gest_docuacti" + DOC_NOU));

            // PIULITA bifata si adusa la 0 cu -: nicio pozitie, stocul neatins; BERE bifata si debifata
            preluareDinIstoric(doc);
            istoric = istoric();
            // Two clicks on the same box check and then uncheck BERE.
            rand(istoric, 0).findViewById(R.id.chkSelectat).performClick();
            rand(istoric, 0).findViewById(R.id.chkSelectat).performClick();
            rand(istoric, 1).findViewById(R.id.chkSelectat).performClick();
            // Four minus clicks take PIULITA from 4 down to 0 while it stays checked.
            for (int i = 0; i < 4; i++)
                rand(istoric, 1).findViewById(R.id.cmdMinus).performClick();
            assertEquals("PIULITA M8|0.000|• Stoc curent: 100.000", randuriIstoric(istoric).get(1));
            ok(istoric, 0);
            assertEquals(List.of(), randuri("SELECT cod FROM gest_docuacti" + DOC_NOU));
            // A checked row with quantity 0 neither adds a position nor touches the stock.
            assertEquals(List.of("100.000"), randuri("SELECT stoc_fina FROM gest_stoc WHERE cod = '00002'"));
        }
    }

    @Test
    public void faraGestiuneImplicitaSeAlegeGestiuneaIarProdusulFaraStocIesePeMinus() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // Without the default warehouse key, the take-over first asks for a warehouse.
            deschide(baza, CONFIG);
            InsertIesiri doc = documentNou("CLIENT UNU");
            preluareDinIstoric(doc);
            // documentul fara pozitii: toate gestiunile active
            AlertDialog gest = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView lg = gest.findViewById(R.id.lstRezCautare);
            Ecran.asteapta(() -> lg.getAdapter().getCount() == 2);
            assertEquals("AppCompatTextView: DEPOZIT\nAppCompatTextView: MAGAZIN\n", Ecran.text(lg));
            // Row 1 is MAGAZIN (0002); choosing it closes the picker and opens the history for
            // that warehouse.
            lg.getAdapter().getView(1, null, lg).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(gest.isShowing());

            // stocul curent din MAGAZIN; PIULITA nu are stoc acolo: o pozitie fara lot si fara pret de stoc
            Dialog istoric = istoric();
            // Stock is read from MAGAZIN, where only SURUB has a row (7); the others show 0.000.
            assertEquals(Arrays.asList("BERE 0.5L|6.000|• Stoc curent: 0.000", "PIULITA M8|4.000|• Stoc curent: 0.000",
                    "SURUB M8|5.000|• Stoc curent: 7.000"), randuriIstoric(istoric));
            rand(istoric, 1).findViewById(R.id.chkSelectat).performClick();
            rand(istoric, 2).findViewById(R.id.chkSelectat).performClick();
            // Two positions: MAGAZIN's SURUB row has a single lot, so 5 units are not split.
            ok(istoric, 2);
            // PIULITA has no MAGAZIN stock row, so pu_ref is 0 with no lot, while pu_doc still
            // takes its list price 1; SURUB takes pu_ref 2.1 from its row.
            assertEquals(List.of("00002|0002||4.000|0.0000|1.0000", "00001|0002||5.000|2.1000|2.5000"),
                    randuri("SELECT cod, cod_gest, seriaprod, cantitate, pu_ref, pu_doc FROM gest_docuacti" + DOC_NOU + " ORDER BY nr_intpoz"));
            // SURUB drops 7-5=2 and PIULITA gets a MAGAZIN row at -4, going negative.
            assertEquals(List.of("00001|2.000", "00002|-4.000"),
                    randuri("SELECT cod, stoc_fina FROM gest_stoc WHERE cod_gest = '0002' ORDER BY cod"));

            // cu pozitii in MAGAZIN (tip 3) se ofera doar gestiunile de acelasi tip
            preluareDinIstoric(doc);
            AlertDialog gest2 = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView lg2 = gest2.findViewById(R.id.lstRezCautare);
            Ecran.asteapta(() -> lg2.getAdapter().getCount() > 0);
            assertEquals("AppCompatTextView: MAGAZIN\n", Ecran.text(lg2));
        }
    }
}
