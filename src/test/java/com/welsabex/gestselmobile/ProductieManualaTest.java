/*
 * Robolectric tests for manual production inside the receipts list. DATE seeds document types, two
 * warehouses, three products and raw-material stock, and CONFIG switches on the needed flags.
 * deschide logs in, copies the production type and the unit into static Biblio settings, and opens
 * the Intrari list into the meniu and lista fields. documentNou starts InsertIntrari, pozitie adds
 * a line through the line dialog, and consum clicks the finished product's line to open its
 * consumption note in InsertIesiri. Every result is checked in the tables with randuri, and @After
 * resets the static production setting.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Productia manuala: o receptie de un tip din DOCUMENTE INTRARE CU PRODUCTIE MANUALA (din meniul Intrari),
 * produsul finit, apoi pe pozitia lui bonul de consum (manageDocumentConsumProductieManuala) cu materiile prime in
 * InsertIesiri, pretul produsului din consum, stocul materiilor scazut si finalizarea in GESTIUNE FINALA PRODUCTIE MANUALA.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductieManualaTest {

    // PRM: receptie din productie (fara partener), numerotata de la 50; BC: bon de consum din stoc. Materiile prime
    // (SCANDURA, CUIE) in depozitul 0001, produsele finite ajung in 0002
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, iesir_mate, cu_stoc, doc_cu_tva, ultim_nr) VALUES "
            + "('PRM', 'PRODUCTIE MANUALA', 1, 0, 1, 0, 50), ('BC', 'BON CONSUM', 0, 1, 1, 0, 60), "
            + "('NIR', 'NOTA RECEPTIE', 1, 0, 1, 0, 40);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0001', 'DEPOZIT', 2, 1), ('0002', 'PRODUSE FINITE', 2, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', 'M1', 'MASA LEMN', 'P', 'BUC', 19, 300, 0), ('00002', 'S1', 'SCANDURA', 'P', 'BUC', 19, 15, 0), "
            + "('00003', 'C1', 'CUIE', 'P', 'BUC', 19, 0.2, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00002', '0001', 10, '', 20, 200), ('00003', '0001', 0.1, '', 500, 50)";

    /**
     * The config names PRM as the manual-production receipt type. It also exempts PRM from a
     * mandatory line price, so the finished product can be entered at price 0.
     */
    private static final String CONFIG = "ADAUGARE RECEPTII MOBIL=ON\nINTRARI FARA FILTRU MOBIL=ON\nMODIFICARE POZITII DOCUMENTE MOBIL=ON\n"
            + "DOCUMENTE INTRARE CU PRODUCTIE MANUALA=PRM\nTIPURI DOCUMENTE FARA PRET OBLIGATORIU POZITII=PRM\n";

    /**
     * Set by deschide and used by documentNou and the list refreshes. Calling deschide again
     * replaces both fields.
     */
    private meniu meniu;
    private act_intrari_new lista;

    @After
    public void curata() {
        // The Biblio value is static and outlives the test. Resetting it to an empty string keeps
        // later tests from treating PRM as production.
        Biblio.set_p_doc_productie_manuala("");
    }

    /**
     * Login is left to deschide so each test can pass its own config on top of the same seeded
     * data.
     */
    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    /** Logare in spatele licentei (tipurile de productie manuala si unitatea puse cum le pune SelUser), meniul Intrari. */
    private void deschide(BazaDeDate baza, String config) {
        baza.logheaza(7, "ION", "ADM", "1", config);
        // Reads the production types from the config that was just loaded; trim drops any padding
        // around "PRM".
        Biblio.set_p_doc_productie_manuala(Biblio.daconfig("DOCUMENTE INTRARE CU PRODUCTIE MANUALA").trim());
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_intrari));
        shadowOf(Looper.getMainLooper()).idle();
        lista = (act_intrari_new) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Waits for the list to finish loading before a test presses its buttons.
        Ecran.asteaptaIncarcarea();
    }

    /** Butonul + al listei: InsertIntrari cu tipul din DOCUMENTE INSERT RECEPTII MOBIL. */
    private InsertIntrari documentNou() {
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        // The list starts InsertIntrari for a result. The recorded intent is replayed into a built
        // activity so its extras carry over.
        Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
        assertEquals(InsertIntrari.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(InsertIntrari.class, i).setup().get();
    }

    /**
     * Returns -1 while the adapter is not set yet, which is different from a loaded list that is
     * empty.
     */
    private static int nrPozitii(android.app.Activity doc) {
        ListView l = doc.findViewById(R.id.lstDate);
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    /**
     * Builds the row the way the list would and attaches it to a throwaway FrameLayout, so the
     * view has a parent before it is clicked.
     */
    private static View rand(android.app.Activity doc, int i) {
        ListView l = doc.findViewById(R.id.lstDate);
        View v = l.getAdapter().getView(i, null, l);
        new FrameLayout(doc).addView(v);
        return v;
    }

    /** Butonul + al documentului, cautarea produsului (fir de lucru), cantitatea (cu focus), pretul (daca e dat) si Accept. */
    private static void pozitie(android.app.Activity doc, String produs, String cantitate, String pu) {
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog poz = (AlertDialog) ShadowDialog.getLatestDialog();
        // The search runs on a worker thread. Counting toasts first lets the wait end either when
        // product details appear or when a new toast is shown.
        int mesaje = ShadowToast.shownToastCount();
        TextView detalii = poz.findViewById(R.id.lblDetaliiProdus);
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText(produs);
        poz.findViewById(R.id.cmdCaut).performClick();
        Ecran.asteapta(() -> detalii.length() > 0 || ShadowToast.shownToastCount() > mesaje);
        EditText cant = poz.findViewById(R.id.numberDisplayerCant);
        cant.requestFocus();
        cant.setText(cantitate);
        if (pu != null)
            ((EditText) poz.findViewById(R.id.txtPU)).setText(pu);
        // In this dialog the negative button is Accept.
        poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clic pe pozitia produsului finit: bonul de consum al ei se deschide in InsertIesiri. */
    private InsertIesiri consum(InsertIntrari doc, String nrIntPoz) {
        // The checks make sure the consumption note is tied to the product line through
        // nriComandPozitii and opened in production mode.
        rand(doc, 0).performClick();
        Intent i = shadowOf(doc).getNextStartedActivityForResult().intent;
        assertEquals(InsertIesiri.class.getName(), i.getComponent().getClassName());
        assertEquals(nrIntPoz, i.getStringExtra("nriComandPozitii"));
        assertTrue(i.getBooleanExtra("productieManuala", false));
        return Robolectric.buildActivity(InsertIesiri.class, i).setup().get();
    }

    /** Stocul nenul: produs, gestiune, pret, cantitate. */
    private static List<String> stoc() throws Exception {
        return randuri("SELECT cod, cod_gest, pu, stoc_fina FROM gest_stoc WHERE stoc_fina <> 0 ORDER BY cod, cod_gest");
    }

    /**
     * Picks a list option by its exact text and idles the looper so the choice takes effect. An
     * AssertionError is thrown if no item matches.
     */
    private static void alegeOptiunea(String text) {
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        for (int i = 0; i < d.getItems().length; i++)
            if (d.getItems()[i].toString().equals(text)) {
                d.clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError(text + " nu e printre optiuni");
    }

    @Test
    public void productiaManualaScrieConsumulSiSeFinalizeaza() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza, CONFIG + "DOCUMENTE INSERT RECEPTII MOBIL=PRM\nGESTIUNE FINALA PRODUCTIE MANUALA=0002\n");
            InsertIntrari doc = documentNou();
            assertEquals("Finalizare", ((TextView) doc.findViewById(R.id.cmdGenerare)).getText().toString());
            assertTrue(doc.findViewById(R.id.cmdGenerare).isShown());
            String nrIntern = randuri("SELECT nr_intern FROM gest_docum").get(0);
            pozitie(doc, "MASA", "2", "0");
            Ecran.asteapta(() -> nrPozitii(doc) == 1);
            String pozMasa = randuri("SELECT nr_intpoz FROM gest_docuacti").get(0);

            // bonul de consum al productiei: BC legat prin nri_comand, numerotat pe contorul tipului PRM, cu materiile prime legate de pozitia mesei
            InsertIesiri bc = consum(doc, pozMasa);
            // Exactly one header points back to the receipt through nri_comand.
            List<String> antet = randuri("SELECT nr_intern, tip_docum, numar, obiect FROM gest_docum WHERE nri_comand = '" + nrIntern + "'");
            assertEquals(1, antet.size());
            // The PRM counter is at 50, so the receipt gets 51 and the BC note gets 52 from the
            // same counter, not 61 from the BC counter.
            assertTrue(antet.get(0), antet.get(0).matches("\\d+\\|BC\\|52\\|Consum aferent PRM nr\\. 51 / \\d\\d\\.\\d\\d\\.\\d{4}"));
            String nrConsum = antet.get(0).split("\\|")[0];
            pozitie(bc, "SCANDURA", "4", null);
            Ecran.asteapta(() -> nrPozitii(bc) == 1);
            pozitie(bc, "CUIE", "50", null);
            Ecran.asteapta(() -> nrPozitii(bc) == 2);
            // Line values are quantity times stock price: 4 × 10 = 40.00 for SCANDURA and 50 × 0.1
            // = 5.00 for CUIE. Both lines point to the table's line through nri_comand.
            assertEquals(List.of(nrConsum + "|00002|4.000|40.00|" + pozMasa, nrConsum + "|00003|50.000|5.00|" + pozMasa),
                    randuri("SELECT nr_intern, cod, cantitate, suma_activ, nri_comand FROM gest_docuacti WHERE nr_intern <> '" + nrIntern + "' ORDER BY cod"));
            // The raw materials are taken out of stock right away (20 − 4 = 16, 500 − 50 = 450).
            // The two tables enter at 45.0000.
            assertEquals(List.of("00001|0001|45.0000|2.000", "00002|0001|10.0000|16.000", "00003|0001|0.1000|450.000"), stoc());
            // pretul produsului finit = valoarea consumului
            assertEquals(List.of("00001|2.000|45.0000|45.00"), randuri("SELECT cod, cantitate, pu_doc, suma_activ FROM gest_docuacti WHERE nr_intpoz = '" + pozMasa + "'"));

            // inapoi din consum (99): totalurile refacute, pozitia arata componentele; un al doilea clic refoloseste bonul
            bc.findViewById(R.id.cmdAccept).performClick();
            // 99 is the request code for coming back from consumption. It makes the receipt reload
            // its lines, so "2 comp." appears.
            doc.onActivityResult(99, 0, null);
            Ecran.asteapta(() -> Ecran.text(doc).contains("2 comp."));
            consum(doc, pozMasa);
            // The second click reopens the existing note, so there is still only one BC header.
            assertEquals(List.of("1"), randuri("SELECT COUNT(*) FROM gest_docum WHERE tip_docum = 'BC'"));

            // Finalizare > Da: pozitiile trec in gestiunea finala, PROD_M_FINALIZAT in memo, receptia iese din lista
            doc.findViewById(R.id.cmdGenerare).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(doc.isFinishing());
            assertEquals(List.of("0002"), randuri("SELECT cod_gest FROM gest_docuacti WHERE nr_intern = '" + nrIntern + "'"));
            // Only the finished product's stock moves from 0001 to 0002. The raw materials stay in
            // 0001.
            assertEquals(List.of("00001|0002|45.0000|2.000", "00002|0001|10.0000|16.000", "00003|0001|0.1000|450.000"), stoc());
            assertTrue(randuri("SELECT comentarii FROM gest_docum WHERE nr_intern = '" + nrIntern + "'").get(0).contains("PROD_M_FINALIZAT:1"));
            // Request code 2 makes the list reload. Finalized receipts are no longer listed, so
            // the count is 0.
            lista.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            ListView documente = lista.getView().findViewById(R.id.lstDate);
            assertEquals(0, documente.getAdapter().getCount());
        }
    }

    @Test
    public void ramurileProductieiManuale() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza, CONFIG + "DOCUMENTE INSERT RECEPTII MOBIL=PRM\n");
            InsertIntrari doc = documentNou();
            String nrIntern = randuri("SELECT nr_intern FROM gest_docum").get(0);
            pozitie(doc, "MASA", "1", "0");
            Ecran.asteapta(() -> nrPozitii(doc) == 1);
            String pozMasa = randuri("SELECT nr_intpoz FROM gest_docuacti").get(0);
            String masa = "SELECT pu_doc, suma_activ FROM gest_docuacti WHERE nr_intpoz = '" + pozMasa + "'";

            // consumul: adaugare, modificare (SCANDURA 3 -> 2) si stergere (CUIE): pretul mesei urmeaza la fiecare pas
            InsertIesiri bc = consum(doc, pozMasa);
            pozitie(bc, "SCANDURA", "3", null);
            pozitie(bc, "CUIE", "10", null);
            Ecran.asteapta(() -> nrPozitii(bc) == 2);
            assertEquals(List.of("31.0000|31.00"), randuri(masa));
            // Clicking an existing consumption line opens the same dialog for editing instead of
            // adding a new line.
            rand(bc, 0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog poz = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) poz.findViewById(R.id.numberDisplayerCant)).setText("2");
            poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Ecran.asteapta(() -> Ecran.text(bc).contains("20.00 Lei"));
            assertEquals(List.of("21.0000|21.00"), randuri(masa));
            rand(bc, 1).performLongClick();
            alegeOptiunea("Sterge pozitia");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Ecran.asteapta(() -> nrPozitii(bc) == 1);
            assertEquals(List.of("20.0000|20.00"), randuri(masa));
            // After the edit and the deletion, 2 planks are out of stock (20 − 2 = 18) and the
            // nails are back at 500.
            assertEquals(List.of("00001|0001|20.0000|1.000", "00002|0001|10.0000|18.000", "00003|0001|0.1000|500.000"), stoc());

            // Finalizare > Nu: ecranul se inchide, receptia ramane nefinalizata si in lista
            doc.onActivityResult(99, 0, null);
            Ecran.asteapta(() -> Ecran.text(doc).contains("1 comp."));
            doc.findViewById(R.id.cmdGenerare).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(doc.isFinishing());
            assertFalse(randuri("SELECT COALESCE(comentarii, '') FROM gest_docum WHERE nr_intern = '" + nrIntern + "'").get(0).contains("PROD_M_FINALIZAT"));
            lista.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            ListView documente = lista.getView().findViewById(R.id.lstDate);
            // An unfinished receipt stays in the list after the refresh.
            assertEquals(1, documente.getAdapter().getCount());

            // redeschisa din lista: Finalizare > Da fara GESTIUNE FINALA PRODUCTIE MANUALA: doar marcajul, gestiunea ramane
            documente.getAdapter().getView(0, null, documente).performClick();
            // Clicking the row in the list starts InsertIntrari for a result, so the recorded
            // intent reopens the same receipt.
            InsertIntrari doc2 = Robolectric.buildActivity(InsertIntrari.class, shadowOf(meniu).getNextStartedActivityForResult().intent).setup().get();
            Ecran.asteapta(() -> nrPozitii(doc2) == 1);
            doc2.findViewById(R.id.cmdGenerare).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(doc2.isFinishing());
            assertTrue(randuri("SELECT comentarii FROM gest_docum WHERE nr_intern = '" + nrIntern + "'").get(0).contains("PROD_M_FINALIZAT:1"));
            // With no final warehouse in this config, only the marker is written and the line
            // stays in 0001.
            assertEquals(List.of("0001"), randuri("SELECT cod_gest FROM gest_docuacti WHERE nr_intern = '" + nrIntern + "'"));
            lista.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            assertEquals(0, documente.getAdapter().getCount());

            // o receptie de alt tip (NIR) nu e productie: fara Finalizare, clicul pe pozitie o modifica, fara bon de consum
            deschide(baza, CONFIG + "DOCUMENTE INSERT RECEPTII MOBIL=NIR\n");
            InsertIntrari nir = documentNou();
            assertFalse(nir.findViewById(R.id.cmdGenerare).isShown());
            pozitie(nir, "SCANDURA", "5", "9");
            Ecran.asteapta(() -> nrPozitii(nir) == 1);
            rand(nir, 0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The NIR line opens the edit dialog with its own price. The BC count is still 1 from
            // the earlier production, so no new note was made.
            assertEquals("9.00", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txtPU)).getText().toString());
            assertEquals(List.of("1"), randuri("SELECT COUNT(*) FROM gest_docum WHERE tip_docum = 'BC'"));
        }
    }
}
