/*
 * Robolectric tests for label-list documents. They cover both the Liste etichete menu screen and
 * the product price updater that feeds labels into an open list. Each test starts a BazaDeDate in
 * try-with-resources and seeds it with the DATE rows and user 7. deschide then logs in with a
 * configuration string, builds meniu and selects a drawer item. The tests drive screens through
 * clicks, scanner key events and hand-built activity results. They check outcomes by querying the
 * database through Biblio.getpSQLConn. The meniu field holds the activity from the latest deschide
 * call, so helpers that read started activities or send key events must run after it.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Listele de etichete: documentele ETI din meniul Liste etichete (creare, pozitii scanate, tiparire,
 * finalizare, stergere) si actualizatorul de produse cu liste de etichete.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeEticheteTest {

    /**
     * Fixed seed rows. The ETI type has ultim_nr 6, so the tests expect the first new ETI list to
     * get number 7, with the gestiune 0001 from codgestint. The NIR type and the products with
     * external codes P001 to P003 (internal 00001 to 00003) are what the scans and queries refer
     * to.
     */
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('MAGAZIN TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (cu_stand) VALUES (0);\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, ultim_nr, codgestint) VALUES "
            + "('ETI', 'LISTA ETICHETE', 1, 6, '0001'), ('NIR', 'NOTA RECEPTIE', 1, 0, '0001');\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest) VALUES ('0001', 'MAGAZIN');\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, um, k_tva, pret_van, tip) VALUES "
            + "('00001', 'P001', 'LAPTE 1L', 'BUC', 9, 6.5, 'P'), "
            + "('00002', 'P002', 'PAINE ALBA', 'BUC', 9, 4, 'P'), "
            + "('00003', 'P003', 'CAFEA', 'KG', 19, 52, 'P')";

    /**
     * One KEY=VALUE setting per line, passed to logheaza. The full ETI test depends on ETI
     * appearing in each of these keys.
     */
    private static final String CONFIG = "LISTE ETICHETE MOBIL=ON\nTIPURI DOCUMENTE LISTA ETICHETE=ETI\n"
            + "DOCUMENTE CU SCANARE AUTOMATA MOBIL=ETI\nDOCUMENTE CU TIPARIRE ETICHETE MOBIL=ETI\n"
            + "DOCUMENTE BLOCATE LA FINALIZAREA INSERARII MOBIL=ETI\n";

    /**
     * Set by each deschide call. A test that opens several screens keeps only the last meniu here.
     */
    private meniu meniu;

    /**
     * The returned instance must be closed by the caller, which each test does with
     * try-with-resources.
     */
    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    /** Logare in spatele verificarii licentei, meniul si optiunea data. */
    private Fragment deschide(BazaDeDate baza, String config, int optiune) {
        baza.logheaza(7, "ION", "ADM", "1", config);
        // unitatea si firma, citite la logare de SelUser.setVariabileGlobaleApp
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
        // setup() runs the activity through create, start and resume before the drawer item is
        // chosen.
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        // The MenuItem is passed straight to onNavigationItemSelected, bypassing the drawer's own
        // click handling.
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(optiune));
        // Running the main looper lets the fragment transaction commit. Without it,
        // findFragmentById could still see the previous content.
        shadowOf(Looper.getMainLooper()).idle();
        return meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /**
     * Returns the first column of the first row, trimmed, or null when the query yields no rows.
     * The tests use null to assert a document or position was deleted.
     */
    private static String valoare(String sql) throws Exception {
        try (Statement s = Biblio.getpSQLConn().createStatement(); ResultSet r = s.executeQuery(sql)) {
            return r.next() ? r.getString(1).trim() : null;
        }
    }

    /** Alege din lista dialogului cu optiuni (AlertDialog.setItems) elementul cu textul dat. */
    private static void alegeOptiunea(String text) {
        // Reads the items given through setItems on the most recent AlertDialog.
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        for (int i = 0; i < d.getItems().length; i++)
            if (d.getItems()[i].toString().equals(text)) {
                // The looper is idled after the click so work posted by the item handler has run
                // before the test continues. A missing text fails the test with an AssertionError
                // naming it.
                d.clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError(text + " nu e printre optiuni");
    }

    /**
     * Item texts in display order, so a test can assert the exact option list for each state.
     */
    private static List<String> optiuni() {
        List<String> l = new ArrayList<>();
        for (CharSequence c : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems())
            l.add(c.toString());
        return l;
    }

    /** Apasarea lunga pe randul listei (randul intr-un parinte, cum il pune ListView). */
    private static void apasaLung(ListView l, int poz) {
        // Passing a null convertView creates a fresh row view. The long click then goes to the row
        // view's own listener, not through any ListView item listener.
        View r = l.getAdapter().getView(poz, null, l);
        new FrameLayout(l.getContext()).addView(r);
        r.performLongClick();
    }

    /** Codul citit de camera (barcode) pentru butonul de scanare automata al documentului. */
    private static void scaneaza(InsertIntrari doc, String cod) {
        // The click must start the barcode activity for a result, which the assertion checks
        // before the fake result is built.
        doc.findViewById(R.id.cmdAddCameraAuto).performClick();
        Intent cerere = shadowOf(doc).getNextStartedActivityForResult().intent;
        assertEquals(barcode.class.getName(), cerere.getComponent().getClassName());
        // The scanned code is set as both displayValue and rawValue. It is delivered under the
        // "barcode" extra with result code 0, as a reply to the started intent.
        Barcode b = new Barcode();
        b.displayValue = cod;
        b.rawValue = cod;
        shadowOf(doc).receiveResult(cerere, 0, new Intent().putExtra("barcode", b));
    }

    @Test
    public void listaSeCreeazaSeCompleteazaSeTiparesteSiSeSterge() throws Exception {
        // Closing baza at the end of the block ends the test's database.
        try (BazaDeDate baza = baza()) {
            // o receptie NIR din aceeasi zi nu apare printre listele de etichete
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, suma_doc, obiect, id_aplicat) "
                    + "VALUES ('0000000050', 'NIR', '9', CAST(GETDATE() AS DATE), 10, 'receptie', 'GS')");
            // The screen opens a filter dialog on start, and Accept loads the list. The NIR
            // receipt must not be listed, hence the empty count.
            ListeEtichete ecran = (ListeEtichete) deschide(baza, CONFIG, R.id.nav_etichete);
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.cmdAccept).performClick();
            Ecran.asteaptaIncarcarea();
            ListView lista = ecran.getView().findViewById(R.id.lstDate);
            assertEquals(0, lista.getAdapter().getCount());

            // lista noua: InsertIntrari cu tipul ETI, scanare si insert automat
            ecran.getView().findViewById(R.id.cmdAdaug).performClick();
            // The new list opens InsertIntrari with tipDocument ETI and docEtichete true. setup()
            // on the activity built from that intent is expected to create the ETI header row,
            // numbered 6 + 1 = 7.
            Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
            assertEquals(InsertIntrari.class.getName(), i.getComponent().getClassName());
            assertEquals("ETI", i.getStringExtra("tipDocument"));
            assertTrue(i.getBooleanExtra("docEtichete", false));
            InsertIntrari doc = Robolectric.buildActivity(InsertIntrari.class, i).setup().get();
            String nrIntern = valoare("SELECT nr_intern FROM gest_docum WHERE tip_docum = 'ETI'");
            assertEquals("7", valoare("SELECT numar FROM gest_docum WHERE nr_intern = '" + nrIntern + "'"));

            // The first wait also checks that the adapter exists, because the list is filled in
            // the background. Each scan adds one position at quantity 1.000 in gestiune 0001.
            scaneaza(doc, "P001");
            Ecran.asteapta(() -> ((ListView) doc.findViewById(R.id.lstDate)).getAdapter() != null
                    && ((ListView) doc.findViewById(R.id.lstDate)).getAdapter().getCount() == 1);
            scaneaza(doc, "P003");
            Ecran.asteapta(() -> ((ListView) doc.findViewById(R.id.lstDate)).getAdapter().getCount() == 2);
            // The expected rows join the selected columns with '|'.
            assertEquals(List.of("00001|1.000|0001", "00003|1.000|0001"), randuri("SELECT cod, cantitate, cod_gest FROM gest_docuacti "
                    + "WHERE nr_intern = '" + nrIntern + "' ORDER BY cod"));
            String text = Ecran.text(doc);
            assertTrue(text, text.contains("LAPTE 1L") && text.contains("CAFEA"));

            // tiparire: apasare lunga pe pozitie > Tiparire etichete > listare_etichete, cererea in gest_lstetich
            ListView pozitii = doc.findViewById(R.id.lstDate);
            // Position 1 is the second scanned product, CAFEA, code 00003. The gest_lstetich row
            // must therefore point at that position's nr_intpoz.
            apasaLung(pozitii, 1);
            alegeOptiunea("Tiparire etichete");
            Intent t = shadowOf(doc).getNextStartedActivity();
            assertEquals(listare_etichete.class.getName(), t.getComponent().getClassName());
            // The label screen is built from the started intent. A quantity of 3 and cmdListez
            // must queue one DE TIPARIT request and finish the activity.
            listare_etichete le = Robolectric.buildActivity(listare_etichete.class, t).setup().get();
            ((EditText) le.findViewById(R.id.inputCantitateText)).setText("3");
            le.findViewById(R.id.cmdListez).performClick();
            Ecran.asteapta(le::isFinishing);
            String nrIntpoz = valoare("SELECT nr_intpoz FROM gest_docuacti WHERE cod = '00003'");
            assertEquals(List.of("00003|DE TIPARIT|3|" + nrIntern + "|" + nrIntpoz),
                    randuri("SELECT cod, stare, cantitate, nr_intern, nr_intpoz FROM gest_lstetich"));

            // finalizare: Accept calculeaza totalurile, blocheaza (tiparit) si inchide
            doc.findViewById(R.id.cmdAccept).performClick();
            assertTrue(doc.isFinishing());
            assertEquals("1", valoare("SELECT CAST(tiparit AS INT) FROM gest_docum WHERE nr_intern = '" + nrIntern + "'"));
            // The InsertIntrari built here does not report back to meniu, so the list screen
            // receives request code 2 by hand to reload.
            ecran.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            assertEquals(1, lista.getAdapter().getCount());
            assertTrue(Ecran.text(lista).contains("ETI | 7"));

            // deschidere: aceeasi lista in InsertIntrari, cu pozitiile ei
            lista.getAdapter().getView(0, null, lista).performClick();
            i = shadowOf(meniu).getNextStartedActivityForResult().intent;
            assertEquals(nrIntern, i.getStringExtra("nrIntern"));
            InsertIntrari doc2 = Robolectric.buildActivity(InsertIntrari.class, i).setup().get();
            Ecran.asteaptaIncarcarea();
            assertEquals(2, ((ListView) doc2.findViewById(R.id.lstDate)).getAdapter().getCount());

            // stergere: apasare lunga > Stergere > Da
            apasaLung(lista, 0);
            alegeOptiunea("Ștergere");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Ecran.asteaptaIncarcarea();
            assertEquals(0, lista.getAdapter().getCount());
            // Both the ETI header and its positions are gone, while the NIR receipt 0000000050 is
            // untouched.
            assertNull(valoare("SELECT nr_intern FROM gest_docum WHERE nr_intern = '" + nrIntern + "'"));
            assertNull(valoare("SELECT nr_intpoz FROM gest_docuacti WHERE nr_intern = '" + nrIntern + "'"));
            assertEquals("0000000050", valoare("SELECT nr_intern FROM gest_docum"));
        }
    }

    /** Codul citit de scanerul hardware, trimis meniului; asteapta produsul sau mesajul. */
    private void scaneaza(actualizor_produse ecran, String cod) {
        ShadowToast.reset();
        meniu.onKeyMultiple(KeyEvent.KEYCODE_UNKNOWN, 0, new KeyEvent(SystemClock.uptimeMillis(), cod, 0, 0));
        Ecran.asteapta(() -> !((TextView) ecran.getView().findViewById(R.id.txtPretVechi)).getText().toString().isEmpty()
                || ShadowToast.getTextOfLatestToast() != null);
    }

    /** Pret nou de la tastatura ecranului, Actualizare, si asteptarea pozitiei adaugate in lista. */
    private static void actualizeaza(actualizor_produse ecran, int... taste) {
        // Keys are pressed in order to type the new price. For example, key4, keyDot and key5 give
        // 4.5, stored as pu_doc 4.50.
        for (int t : taste)
            ecran.getView().findViewById(t).performClick();
        ShadowToast.reset();
        ecran.getView().findViewById(R.id.cmdActualizare).performClick();
        // Only the label-prepared toast ends the wait. An update that adds no label keeps waiting.
        Ecran.asteapta(() -> "Etichetă pregătită pentru tipărire".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** "Selectare lista etichete": popup-ul cu listele oferite, dupa ce s-au incarcat. */
    private static Dialog listeleDeEtichete() {
        // Several dialogs may be showing, so the last one that holds lstRezCautare is taken. The
        // search also waits until it lists at least one document.
        alegeOptiunea("Selectare lista etichete");
        Ecran.asteaptaIncarcarea();
        Dialog d = ShadowDialog.getShownDialogs().stream().filter(x -> x.findViewById(R.id.lstRezCautare) != null)
                .reduce((a, b) -> b).get();
        ListView l = d.findViewById(R.id.lstRezCautare);
        Ecran.asteapta(() -> l.getAdapter().getCount() > 0);
        return d;
    }

    private static void butonTiparire(actualizor_produse ecran) {
        // The print button is only visible after a product has been scanned.
        ecran.getView().findViewById(R.id.cmdListEticheta).performClick();
    }

    @Test
    public void actualizorulAdaugaProduseleActualizateInListaDeschisa() throws Exception {
        try (BazaDeDate baza = baza()) {
            // The updater only offers label lists when ACTUALIZATOR PRODUSE CU LISTA ETICHETE is
            // on.
            actualizor_produse ecran = (actualizor_produse) deschide(baza, "INVENTAR AVANSAT MOBIL=ON\n"
                    + "ACTUALIZATOR PRODUSE CU LISTA ETICHETE=ON\n", R.id.nav_act_prod);
            View tiparire = ecran.getView().findViewById(R.id.cmdListEticheta);
            assertEquals(View.GONE, tiparire.getVisibility());
            scaneaza(ecran, "P001");
            assertEquals(View.VISIBLE, tiparire.getVisibility());

            // lista noua (CreareETI): documentul ETI cu numarul urmator si gestiunea tipului
            butonTiparire(ecran);
            // With no list open, the print button offers selecting or creating a list.
            assertEquals(List.of("Selectare lista etichete", "Lista etichete noua", "Renunt"), optiuni());
            alegeOptiunea("Lista etichete noua");
            Ecran.asteaptaIncarcarea();
            // CreareETI writes number 7, gestiune 0001, a fixed obiect text and id_aplicat GS.
            assertEquals(List.of("7|0001|Generat in modulul de actualizare produse|GS"),
                    randuri("SELECT numar, cod_gesta, obiect, id_aplicat FROM gest_docum WHERE tip_docum = 'ETI'"));
            String nrIntern = valoare("SELECT nr_intern FROM gest_docum WHERE tip_docum = 'ETI'");

            // fiecare pret actualizat pune o eticheta (o pozitie) la pretul nou
            actualizeaza(ecran, R.id.key7);
            scaneaza(ecran, "P002");
            actualizeaza(ecran, R.id.key4, R.id.keyDot, R.id.key5);
            assertEquals(List.of("00001|1.000|7.00|9|0001", "00002|1.000|4.50|9|0001"),
                    randuri("SELECT cod, cantitate, CAST(pu_doc AS DECIMAL(10,2)), k_tva_poz, cod_gest FROM gest_docuacti "
                            + "WHERE nr_intern = '" + nrIntern + "' ORDER BY cod"));

            // lista deschisa: vizualizare (InsertIntrari doar citire) si finalizare (fara imprimanta ZEBRA, fara tiparire)
            butonTiparire(ecran);
            // Once a list is open, the options switch to viewing or finalizing it.
            assertEquals(List.of("Vizualizare lista etichete curenta", "Finalizare lista etichete", "Renunt"), optiuni());
            alegeOptiunea("Vizualizare lista etichete curenta");
            Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
            assertEquals(InsertIntrari.class.getName(), i.getComponent().getClassName());
            assertEquals(nrIntern, i.getStringExtra("nrIntern"));
            // Viewing opens InsertIntrari for the open list with readonly set.
            assertTrue(i.getBooleanExtra("readonly", false));
            butonTiparire(ecran);
            alegeOptiunea("Finalizare lista etichete");

            // dupa finalizare pretul nu mai adauga etichete
            scaneaza(ecran, "P003");
            ecran.getView().findViewById(R.id.key9).performClick();
            ShadowToast.reset();
            ecran.getView().findViewById(R.id.cmdActualizare).performClick();
            Ecran.asteapta(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Preț actualizat!", ShadowToast.getTextOfLatestToast());
            assertEquals("2", valoare("SELECT COUNT(*) FROM gest_docuacti"));

            // selectare lista (SelectETI): listele ETI netiparite; cea aleasa primeste pozitiile urmatoare
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, tiparit) VALUES ('0000000060', 'ETI', '2', GETDATE(), 1)");
            scaneaza(ecran, "P003");
            butonTiparire(ecran);
            Dialog d = listeleDeEtichete();
            ListView l = d.findViewById(R.id.lstRezCautare);
            assertEquals(1, l.getAdapter().getCount());
            View rand = l.getAdapter().getView(0, null, l);
            // The row shows the type, number and today's date in dd.MM.yyyy.
            assertTrue(Ecran.text(rand), Ecran.text(rand).contains("ETI nr. 7 / " + new SimpleDateFormat("dd.MM.yyyy").format(new Date())));
            // Choosing the row closes the popup and makes list 7 the open list again.
            rand.performClick();
            assertFalse(d.isShowing());
            // key5 twice gives 55, so CAFEA enters list 7 at 55.00 with VAT 19.
            actualizeaza(ecran, R.id.key5, R.id.key5);
            assertEquals(List.of("00003|55.00|19"), randuri("SELECT cod, CAST(pu_doc AS DECIMAL(10,2)), k_tva_poz FROM gest_docuacti "
                    + "WHERE nr_intern = '" + nrIntern + "' AND cod = '00003'"));
        }
    }

    @Test
    public void selectareaListeiOferaTipulDinConfigurare() throws Exception {
        try (BazaDeDate baza = baza()) {
            // o lista ETI si una LET, netiparite; cu TIP DOCUMENT LISTA ETICHETE=LET se ofera doar cea LET
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, tiparit) VALUES "
                    + "('0000000060', 'ETI', '2', GETDATE(), 0), ('0000000061', 'LET', '5', GETDATE(), 0)");
            // This config uses the singular key TIP DOCUMENT LISTA ETICHETE, which is separate
            // from the plural key the Liste etichete screen reads.
            actualizor_produse ecran = (actualizor_produse) deschide(baza, "INVENTAR AVANSAT MOBIL=ON\n"
                    + "ACTUALIZATOR PRODUSE CU LISTA ETICHETE=ON\nTIP DOCUMENT LISTA ETICHETE=LET\n", R.id.nav_act_prod);
            scaneaza(ecran, "P001");
            butonTiparire(ecran);
            Dialog d = listeleDeEtichete();
            ListView l = d.findViewById(R.id.lstRezCautare);
            assertEquals(1, l.getAdapter().getCount());
            String rand = Ecran.text(l.getAdapter().getView(0, null, l));
            assertTrue(rand, rand.contains("LET nr. 5"));
        }
    }

    @Test
    public void configurareLipsaRenuntareSiProdusNecunoscutInLista() throws Exception {
        try (BazaDeDate baza = baza()) {
            // An existing ETI list number 3 that both screens below must respect.
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, suma_doc, obiect, id_aplicat) "
                    + "VALUES ('0000000050', 'ETI', '3', CAST(GETDATE() AS DATE), 0, '', 'GS')");

            // fara TIPURI DOCUMENTE LISTA ETICHETE: nicio lista afisata, adaugarea refuzata
            ListeEtichete ecran = (ListeEtichete) deschide(baza, "LISTE ETICHETE MOBIL=ON\n", R.id.nav_etichete);
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.cmdAccept).performClick();
            Ecran.asteaptaIncarcarea();
            ListView lista = ecran.getView().findViewById(R.id.lstDate);
            assertEquals(0, lista.getAdapter().getCount());
            ecran.getView().findViewById(R.id.cmdAdaug).performClick();
            assertEquals("Lipsă configurare (TIPURI DOCUMENTE LISTA ETICHETE=<lista>)", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(meniu).getNextStartedActivity());

            // doua tipuri: tipul se alege in document; stergerea refuzata (Nu) pastreaza lista
            ecran = (ListeEtichete) deschide(baza, "LISTE ETICHETE MOBIL=ON\nTIPURI DOCUMENTE LISTA ETICHETE=ETI,NIR\n", R.id.nav_etichete);
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.cmdAccept).performClick();
            Ecran.asteaptaIncarcarea();
            ecran.getView().findViewById(R.id.cmdAdaug).performClick();
            Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
            assertEquals(InsertIntrari.class.getName(), i.getComponent().getClassName());
            assertFalse(i.hasExtra("tipDocument"));
            lista = ecran.getView().findViewById(R.id.lstDate);
            assertEquals(1, lista.getAdapter().getCount());
            apasaLung(lista, 0);
            alegeOptiunea("Ștergere");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals("0000000050", valoare("SELECT nr_intern FROM gest_docum"));

            // actualizor cu lista deschisa: produsul necunoscut trimite la produs nou, lista ramane deschisa
            // si produsul creat intra in ea la pretul lui din nomenclator
            actualizor_produse act = (actualizor_produse) deschide(baza, "INVENTAR AVANSAT MOBIL=ON\n"
                    + "ACTUALIZATOR PRODUSE CU LISTA ETICHETE=ON\n", R.id.nav_act_prod);
            scaneaza(act, "P001");
            butonTiparire(act);
            alegeOptiunea("Lista etichete noua");
            Ecran.asteaptaIncarcarea();
            // The new list is the only document other than the seeded 0000000050.
            String nrIntern = valoare("SELECT nr_intern FROM gest_docum WHERE nr_intern <> '0000000050'");
            // Reset clears the scanned product, so the unknown code starts from an empty screen.
            act.getView().findViewById(R.id.cmdReset).performClick();
            scaneaza(act, "X999");
            assertEquals("Produsul scanat nu există!", ShadowToast.getTextOfLatestToast());
            // An unknown code opens snomen for a result to create the product.
            Intent n = shadowOf(meniu).getNextStartedActivityForResult().intent;
            assertEquals(snomen.class.getName(), n.getComponent().getClassName());
            // The product is inserted directly, standing in for what snomen would save. Request
            // code 2, RESULT_OK and cod 00004 are then delivered by hand.
            baza.sql("INSERT INTO gest_nomencla (cod, cod_produs, denumire, um, k_tva, pret_van, tip) VALUES ('00004', 'X999', 'SUC', 'BUC', 19, 8.2, 'P')");
            ShadowToast.reset();
            act.onActivityResult(2, android.app.Activity.RESULT_OK, new Intent().putExtra("cod", "00004"));
            Ecran.asteapta(() -> "Etichetă pregătită pentru tipărire".equals(ShadowToast.getTextOfLatestToast()));
            // The new product goes into the still-open list at its catalogue price 8.2, shown as
            // 8.20, with VAT 19.
            assertEquals(List.of("00004|8.20|19"), randuri("SELECT cod, CAST(pu_doc AS DECIMAL(10,2)), k_tva_poz FROM gest_docuacti "
                    + "WHERE nr_intern = '" + nrIntern + "'"));
        }
    }
}
