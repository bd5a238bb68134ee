/*
 * Robolectric tests for the invoice (FAV) and consumption voucher (BC) lists and for InsertIesiri.
 * baza() loads the DATE rows and user 7. deschide logs in with a config text and opens a menu
 * option, storing the meniu and lista fields that documente, documentNou and the tests read. A new
 * document comes from the list's + button. Its partner and lines are added through dialogs by
 * alegePartener and pozitie, and it is closed with Accept or renunta. Results are read back with
 * randuri from gest_docum, gest_docuacti, gest_stoc and gest_mail_doc. Calling
 * lista.onActivityResult(2, 0, null) reloads the list after a document closes.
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
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Facturarea mobila (meniul Facturare, act_facturare, InsertIesiri, e-mailul automat in gest_mail_doc) si
 * bonurile de consum (meniul Bonuri de consum, act_bc, InsertIesiri): lista cu filtrul ei, un document nou
 * cu doua pozitii, finalizarea (calc_docum) si ce se scrie.
 */
@RunWith(RobolectricTestRunner.class)
public class FacturareSiConsumTest {

    // FAV cu partener (gru_part_c) la pretul din nomenclator (pretfact 3), BC fara partener la pretul din stoc; stoc in gestiunea 0001; doua facturi mai vechi azi si un BC
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, de_vanzare, doc_cu_tva, gru_part_c, ie_pu_stoc, ultim_nr) VALUES "
            + "('FAV', 'FACTURA', 1, 1, 1, 1, 1, 0, 30), ('BC', 'BON CONSUM', 1, 1, 0, 0, 0, 1, 40);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc, pretfact) VALUES ('0001', 'DEPOZIT', 2, 1, 3);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2.5, 0), ('00002', 'P8', 'PIULITA M8', 'P', 'BUC', 9, 1, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00001', '0001', 2, '', 10, 20), ('00002', '0001', 0.5, '', 100, 50);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, gru_binar, email) VALUES "
            + "('00010', 'CLIENT UNU SRL', 'RO123', '1', 'factura@client.ro'), ('00011', 'ALT CLIENT SRL', 'RO456', '1', '');\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean, suma_doc, id_aplicat) VALUES "
            + "('0000000001', 'FAV', '5', CAST(GETDATE() AS DATE), '00010', 100, 'GS'), "
            + "('0000000002', 'FAV', '6', CAST(GETDATE() AS DATE), '00011', 200, 'GS'), "
            + "('0000000003', 'BC', '7', CAST(GETDATE() AS DATE), '', 50, 'GS')";

    /**
     * Set by deschide. A second deschide in the same test replaces it.
     */
    private meniu meniu;
    /**
     * The fragment deschide finds in flContent: act_facturare or act_bc, depending on the option.
     */
    private Fragment lista;

    /**
     * The caller owns the returned database and closes it with try-with-resources.
     */
    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    /** Logare in spatele verificarii licentei, meniul, optiunea data. */
    private void deschide(BazaDeDate baza, String config, int optiune) {
        // The login is written before the menu is built, since the menu's visible options are
        // checked right after.
        baza.logheaza(7, "ION", "ADM", "1", config);
        // Set before meniu is created, from the unit read through UnitateDA.
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        NavigationView nav = meniu.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(optiune).isVisible());
        meniu.onNavigationItemSelected(nav.getMenu().findItem(optiune));
        // Runs the pending fragment transaction, so findFragmentById below sees the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        lista = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private ListView documente() {
        return lista.getView().findViewById(R.id.lstDate);
    }

    /** Butonul + al listei: InsertIesiri cu tipul dat. */
    private InsertIesiri documentNou(String tip) {
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        // The list starts InsertIesiri for a result, so it is taken from the started-for-result
        // queue of meniu.
        Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
        assertEquals(InsertIesiri.class.getName(), i.getComponent().getClassName());
        // The tipDocument extra must match the document type the test expects, FAV or BC.
        assertEquals(tip, i.getStringExtra("tipDocument"));
        return Robolectric.buildActivity(InsertIesiri.class, i).setup().get();
    }

    private static int nrPozitii(InsertIesiri doc) {
        ListView l = doc.findViewById(R.id.lstDate);
        // -1 before any adapter is set, to tell "no list yet" from an empty list (0).
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    private static void alegePartener(InsertIesiri doc, String nume) {
        doc.findViewById(R.id.cmdSelectParten).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtSearch)).setText(nume);
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        ListView l = d.findViewById(R.id.lstRezCautare);
        // Results load asynchronously, so the test waits for at least one row before clicking.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        // Clicks the view of the first result row, which selects that partner and closes the
        // search.
        l.getAdapter().getView(0, null, l).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Butonul + al documentului, cautarea produsului, cantitatea si Accept. */
    private static void pozitie(InsertIesiri doc, String produs, String cantitate) {
        // inainte may be -1 if the document has no adapter yet.
        int inainte = nrPozitii(doc);
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog poz = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText(produs);
        // The product search runs, then the looper is idled so the found product fills the dialog
        // before the quantity is typed.
        poz.findViewById(R.id.cmdCaut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // cantitatea tastata in camp (cu focus, cum o scrie utilizatorul: se trece si in cantitatea a doua)
        EditText cant = poz.findViewById(R.id.numberDisplayerCant);
        cant.requestFocus();
        cant.setText(cantitate);
        // In this dialog the accept action is on the negative button.
        poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Math.max turns -1 into 0, so the first line waits for 1 row and the second, after 1,
        // waits for 2.
        Ecran.asteapta(() -> nrPozitii(doc) == Math.max(inainte, 0) + 1);
    }

    @Test
    public void facturaMobilaCuFiltruSiMailAutomat() throws Exception {
        try (BazaDeDate baza = baza()) {
            // Without FACTURARE FARA FILTRU MOBIL the list opens on its filter dialog.
            deschide(baza, "FACTURARE MOBIL=ON\nDOCUMENTE FACTURARE MOBIL=FAV\nMAIL AUTOMAT FACTURARE MOBIL=ON\n", R.id.nav_facturare);
            assertTrue(lista instanceof act_facturare);
            // fara FACTURARE FARA FILTRU MOBIL lista se deschide cu filtrul: partenerul "UNU"
            AlertDialog filtru = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) filtru.findViewById(R.id.txtPartCrean)).setText("UNU");
            // Accepting with partner text "UNU" keeps only invoice 5 of partner 00010.
            filtru.findViewById(R.id.cmdAccept).performClick();
            Ecran.asteaptaIncarcarea();
            // BC 7 is absent as well, because DOCUMENTE FACTURARE MOBIL allows only FAV.
            assertEquals(1, documente().getAdapter().getCount());
            assertTrue(Ecran.text(documente()), Ecran.text(documente()).contains("FAV | 5"));

            InsertIesiri doc = documentNou("FAV");
            // Number 31 comes from ultim_nr 30 of FAV. The gest_docum row already exists once the
            // screen opens, so its nr_intern can be read here.
            String nrIntern = randuri("SELECT nr_intern FROM gest_docum WHERE numar = '31'").get(0);
            alegePartener(doc, "CLIENT UNU");
            pozitie(doc, "SURUB", "4");
            pozitie(doc, "PIULITA", "10");
            // Each line is valued at the list price (pretfact 3): 4 × 2.5 = 10.00 and 10 × 1 =
            // 10.00.
            assertEquals(List.of("00001|4.000|10.00", "00002|10.000|10.00"),
                    randuri("SELECT cod, cantitate, suma_activ FROM gest_docuacti ORDER BY cod"));

            // finalizarea: calc_docum, apoi intrebarea pentru adresa luata de la partener; Accept scrie gest_mail_doc
            doc.findViewById(R.id.cmdAccept).performClick();
            // Lets the finalization run and its question dialog appear.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog intrebare = (AlertDialog) ShadowDialog.getLatestDialog();
            // The address comes from partner 00010's email column.
            assertTrue(shadowOf(intrebare).getMessage().toString().contains("factura@client.ro"));
            // The negative button is the accept of this question.
            intrebare.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertTrue(doc.isFinishing());
            // VAT is 10 × 19% = 1.90 plus 10 × 9% = 0.90, so 2.80, and the total is 20.00 + 2.80 =
            // 22.80.
            assertEquals(List.of(nrIntern + "|FAV|31|00010|22.80|2.80"),
                    randuri("SELECT nr_intern, tip_docum, numar, part_crean, suma_doc, suma_tva FROM gest_docum WHERE nr_intern = '" + nrIntern + "'"));
            // trimis is cast to INT so the row reads 0: written but not yet sent.
            assertEquals(List.of(nrIntern + "|factura@client.ro|0"),
                    randuri("SELECT nr_intern, emails, CAST(trimis AS INT) FROM gest_mail_doc"));

            ((act_facturare) lista).filtruDocumente.setDenParten("");
            // With the partner filter cleared, the reload shows invoices 5, 6 and 31.
            lista.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            assertEquals(3, documente().getAdapter().getCount());
        }
    }

    @Test
    public void bonDeConsumFaraPartenerSeFinalizeaza() throws Exception {
        try (BazaDeDate baza = baza()) {
            // BONURI CONSUM FARA FILTRU MOBIL skips the filter dialog, so the list loads at once.
            deschide(baza, "BONURI DE CONSUM MOBIL=ON\nBONURI CONSUM FARA FILTRU MOBIL=ON\n", R.id.nav_bc);
            assertTrue(lista instanceof act_bc);
            Ecran.asteaptaIncarcarea();
            // fara DOCUMENTE BONURI DE CONSUM MOBIL doar BC
            assertEquals(1, documente().getAdapter().getCount());
            // Only BC 7 is listed; the two FAV rows are not.
            assertTrue(Ecran.text(documente()), Ecran.text(documente()).contains("BC | 7"));

            // Number 41 comes from ultim_nr 40 of BC.
            InsertIesiri doc = documentNou("BC");
            String nrIntern = randuri("SELECT nr_intern FROM gest_docum WHERE numar = '41'").get(0);
            pozitie(doc, "SURUB", "3");
            pozitie(doc, "PIULITA", "20");
            // Stock drops as each line is added, before finalization: 10 - 3 = 7 and 100 - 20 =
            // 80.
            assertEquals(List.of("00001|7.000", "00002|80.000"), randuri("SELECT cod, stoc_fina FROM gest_stoc ORDER BY cod"));

            doc.findViewById(R.id.cmdAccept).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(doc.isFinishing());
            // The voucher has no partner and no VAT, and is valued at the stock price (ie_pu_stoc
            // 1): 3 × 2 + 20 × 0.5 = 16.00 over 2 lines.
            assertEquals(List.of("BC|41||16.00|2"),
                    randuri("SELECT d.tip_docum, d.numar, d.part_crean, d.suma_doc, COUNT(*) FROM gest_docum d JOIN gest_docuacti a ON a.nr_intern = d.nr_intern"
                            + " WHERE d.nr_intern = '" + nrIntern + "' GROUP BY d.tip_docum, d.numar, d.part_crean, d.suma_doc"));
            // A voucher writes no row in gest_mail_doc.
            assertEquals(List.of(), randuri("SELECT * FROM gest_mail_doc"));

            lista.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            // BC 7 and the new BC 41.
            assertEquals(2, documente().getAdapter().getCount());
        }
    }

    /** Butonul Renunt al documentului si "da" (butonul negativ) la intrebare. */
    private static void renunta(InsertIesiri doc) {
        doc.findViewById(R.id.cmdRenunt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the deletion or close that the answer queues, before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(doc.isFinishing());
    }

    @Test
    public void eroriFacturaSiBonDeConsum() throws Exception {
        // Both modules are on and without filter, so each list loads at once.
        String config = "FACTURARE MOBIL=ON\nFACTURARE FARA FILTRU MOBIL=ON\nMAIL AUTOMAT FACTURARE MOBIL=ON\n"
                + "BONURI DE CONSUM MOBIL=ON\nBONURI CONSUM FARA FILTRU MOBIL=ON\n";
        try (BazaDeDate baza = baza()) {
            deschide(baza, config, R.id.nav_facturare);
            Ecran.asteaptaIncarcarea();
            // The two FAV of the data; the BC is not listed.
            assertEquals(2, documente().getAdapter().getCount());

            // pozitie fara partener, finalizare fara pozitii: mesajele, nimic scris
            InsertIesiri doc = documentNou("FAV");
            // Adding a line before a partner is chosen only shows a toast.
            doc.findViewById(R.id.cmdAdaugPoz).performClick();
            assertEquals(doc.getString(R.string.nu_ati_selectat_partener_document), ShadowToast.getTextOfLatestToast());
            // Accept with no lines only shows a toast and keeps the screen open.
            doc.findViewById(R.id.cmdAccept).performClick();
            assertEquals(doc.getString(R.string.doc_nu_are_pozitii), ShadowToast.getTextOfLatestToast());
            assertFalse(doc.isFinishing());
            // renuntarea lasa factura goala (FAV nu e in TIPURI DOCUMENTE STERGERE FARA POZITII)
            renunta(doc);
            // Invoice 31 stays with no lines after cancelling.
            assertEquals(List.of("FAV|31"), randuri("SELECT tip_docum, numar FROM gest_docum WHERE numar = '31'"));

            // partenerul fara adresa de e-mail: intrebarea de continuare manuala, Accept inchide fara rand in gest_mail_doc
            doc = documentNou("FAV");
            // Partner 00011 has an empty email.
            alegePartener(doc, "ALT CLIENT");
            pozitie(doc, "SURUB", "1");
            doc.findViewById(R.id.cmdAccept).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog intrebare = (AlertDialog) ShadowDialog.getLatestDialog();
            // With no address to use, the question asks whether to continue manually.
            assertEquals(doc.getString(R.string.nu_prel_mail_auto_continuati_manual), shadowOf(intrebare).getMessage().toString());
            intrebare.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertTrue(doc.isFinishing());
            // No mail row is written for a partner without an address.
            assertEquals(List.of(), randuri("SELECT * FROM gest_mail_doc"));

            // bonul de consum gol se sterge la renuntare
            deschide(baza, config, R.id.nav_bc);
            // The second deschide replaces meniu and lista with the voucher list.
            Ecran.asteaptaIncarcarea();
            doc = documentNou("BC");
            // The BC row exists as soon as the screen opens.
            assertEquals(1, randuri("SELECT nr_intern FROM gest_docum WHERE numar = '41'").size());
            renunta(doc);
            // Unlike FAV, the empty BC row is removed on cancel.
            assertEquals(List.of(), randuri("SELECT nr_intern FROM gest_docum WHERE numar = '41'"));
        }
    }

    @Test
    public void facturaFaraSumaSiServerulCazut() throws Exception {
        try (BazaDeDate baza = baza()) {
            // An invoice whose suma_doc is NULL.
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean, suma_doc, id_aplicat) VALUES "
                    + "('0000000004', 'FAV', '8', CAST(GETDATE() AS DATE), '00010', NULL, 'GS')");
            deschide(baza, "FACTURARE MOBIL=ON\nFACTURARE FARA FILTRU MOBIL=ON\n", R.id.nav_facturare);
            Ecran.asteaptaIncarcarea();
            // factura fara suma se arata cu 0.00, celelalte raman in lista
            assertEquals(3, documente().getAdapter().getCount());
            assertTrue(Ecran.text(documente()), Ecran.text(documente()).contains("0.00 Lei"));
            // serverul cazut: mesajul de conexiune, lista de dinainte ramane
            baza.server.stop();
            // The reload runs against a stopped server.
            lista.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            assertEquals("Nu se poate efectua conexiunea la server!", ShadowToast.getTextOfLatestToast());
            // The failed reload keeps the adapter from before.
            assertEquals(3, documente().getAdapter().getCount());
        }
    }

    @Test
    public void ecranulParasitInTimpulIncarcariiJurnaluluiNuOpresteAplicatia() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza, "FACTURARE MOBIL=ON\nFACTURARE FARA FILTRU MOBIL=ON\n", R.id.nav_facturare);
            Ecran.asteaptaIncarcarea();
            // A long click on the first document opens its options dialog.
            documente().getAdapter().getView(0, null, documente()).performLongClick();
            ListView optiuni = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // "Jurnal document" porneste incarcarea jurnalului, ecranul e parasit inainte ca firul ei sa se termine
            assertEquals(List.of(), Ecran.eroriPeFirulDeLucru(() -> {
                // Position 0 is the journal option, which starts its load on a worker thread.
                optiuni.performItemClick(null, 0, 0);
                // commitNow removes the fragment synchronously, while that load may still be
                // running.
                meniu.getSupportFragmentManager().beginTransaction().remove(lista).commitNow();
            }));
        }
    }
}
