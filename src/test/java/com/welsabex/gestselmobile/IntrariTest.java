/*
 * Drives the goods receipt (NIR) flow under Robolectric against a test database. Each test starts
 * BazaDeDate with the DATE rows and user ION, logs in with a configuration, opens Intrari from the
 * drawer and, through the + button, an InsertIntrari activity built by hand from the intent the
 * list started. The helpers then act as a user would: they pick the supplier from a search dialog,
 * add positions by text search or by a simulated barcode scan, type quantity and purchase price,
 * and choose items in option dialogs. Assertions read back toasts, rendered screen text and
 * database rows through randuri. documentNou must run before the helpers that use meniu and lista.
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

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Receptiile: din meniul Intrari (act_intrari_new) un document nou in InsertIntrari, antetul cu numarul
 * modificat, furnizorul, pozitii prin cautare si scanare cu pretul de achizitie, stocul crescut, finalizarea
 * (calc_docum) si verificarile documentului si ale pozitiei.
 */
@RunWith(RobolectricTestRunner.class)
public class IntrariTest {

    // NIR: receptie cu stoc si TVA, furnizorul (gru_part_d) in part_dator, numerotata de la contorul 40; gestiunea
    // en-gros 0001, unde SURUB are deja 10 buc. la 2 lei
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, iesir_mate, cu_stoc, doc_cu_tva, gru_part_d, ultim_nr) VALUES "
            + "('NIR', 'NOTA RECEPTIE', 1, 0, 1, 1, 1, 40);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0001', 'DEPOZIT', 2, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2.5, 0), ('00002', 'P8', 'PIULITA M8', 'P', 'BUC', 9, 1, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES ('00001', '0001', 2, '', 10, 20);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, atribfisc, gru_binar) VALUES "
            + "('00020', 'FURNIZOR UNU SRL', 'RO111', '1', '1')";

    /**
     * documentNou checks the "NIR" extra that comes from DOCUMENTE INSERT RECEPTII MOBIL, and the
     * edit part of the finalize test opens positions for change.
     */
    private static final String CONFIG = "ADAUGARE RECEPTII MOBIL=ON\nINTRARI FARA FILTRU MOBIL=ON\n"
            + "DOCUMENTE INSERT RECEPTII MOBIL=NIR\nMODIFICARE POZITII DOCUMENTE MOBIL=ON\n";

    /**
     * Replaced by every meniuIntrari call, so started-activity intents are always read from the
     * latest menu.
     */
    private meniu meniu;
    /**
     * Set only by documentNou; the finalize test later reloads this same list after the receipt is
     * accepted.
     */
    private act_intrari_new lista;

    /**
     * The caller owns the returned database and closes it through try-with-resources.
     */
    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    /** Logare in spatele verificarii licentei, meniul, optiunea Intrari: ecranul pus in flContent. */
    private Fragment meniuIntrari(BazaDeDate baza, String config) {
        // Login comes before the menu activity is built, so the drawer and the screens see this
        // configuration.
        baza.logheaza(7, "ION", "ADM", "1", config);
        // unitatea (gest_unitati), cum o pune SelUser dupa logare
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        // Built after login and unit are set, so that its setup sees both.
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_intrari));
        // Idling the main looper lets the fragment transaction commit before flContent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Butonul + al listei de intrari: InsertIntrari cu tipul din DOCUMENTE INSERT RECEPTII MOBIL. */
    private InsertIntrari documentNou(BazaDeDate baza) {
        lista = (act_intrari_new) meniuIntrari(baza, CONFIG);
        // The list loads in the background; waiting here keeps the + click from racing that load.
        Ecran.asteaptaIncarcarea();
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        // The + button starts InsertIntrari for a result from the menu activity, so the intent is
        // taken from meniu's shadow and the activity is built from it by hand.
        Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
        assertEquals(InsertIntrari.class.getName(), i.getComponent().getClassName());
        assertEquals("NIR", i.getStringExtra("tipDocument"));
        return Robolectric.buildActivity(InsertIntrari.class, i).setup().get();
    }

    /**
     * Returns -1 while no adapter is set, so a wait for 1 or 2 positions cannot pass on an unbound
     * list.
     */
    private static int nrPozitii(InsertIntrari doc) {
        ListView l = doc.findViewById(R.id.lstDate);
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    /** Butonul furnizorului: cautare dupa nume, primul rezultat. */
    private static void alegeFurnizor(InsertIntrari doc, String nume) {
        primulFurnizor(doc, nume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Butonul furnizorului: cautare dupa nume; randul primului rezultat. */
    private static View primulFurnizor(InsertIntrari doc, String nume) {
        doc.findViewById(R.id.cmdSelectFurnizor).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtSearch)).setText(nume);
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        ListView l = d.findViewById(R.id.lstRezCautare);
        // The search fills the list asynchronously; the condition holds once at least one result
        // row exists.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        // Row 0 is built straight from the adapter, so its own buttons (such as the work point
        // button) can be clicked.
        return l.getAdapter().getView(0, null, l);
    }

    /** Butonul + al documentului: dialogul pozitiei (pozi_inserter). */
    private static AlertDialog pozitieNoua(InsertIntrari doc) {
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Cautarea produsului (fir de lucru): asteapta detaliile produsului ales sau mesajul ca nu exista. */
    private static void cauta(AlertDialog poz, String text) {
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText(text);
        poz.findViewById(R.id.cmdCaut).performClick();
        // The toast count is taken before the wait, so only a new message, such as the
        // not-in-nomenclature one for "CUI", ends it.
        int mesaje = ShadowToast.shownToastCount();
        TextView detalii = poz.findViewById(R.id.lblDetaliiProdus);
        // Clearing the details first means old text from a previous search cannot end the wait.
        detalii.setText("");
        Ecran.asteapta(() -> detalii.length() > 0 || ShadowToast.shownToastCount() > mesaje);
    }

    /** Butonul de scanare al pozitiei: camera (barcode) intoarce codul. */
    private static void scaneaza(InsertIntrari doc, AlertDialog poz, String cod) {
        poz.findViewById(R.id.cmdScan).performClick();
        // Scanning starts the barcode activity for a result from InsertIntrari, not from the menu.
        Intent cerere = shadowOf(doc).getNextStartedActivityForResult().intent;
        assertEquals(barcode.class.getName(), cerere.getComponent().getClassName());
        Barcode b = new Barcode();
        b.displayValue = cod;
        b.rawValue = cod;
        TextView detalii = poz.findViewById(R.id.lblDetaliiProdus);
        // Delivered with result code 0 and both raw and display values set to the code; "P8" is
        // the cod_produs of PIULITA M8.
        shadowOf(doc).receiveResult(cerere, 0, new Intent().putExtra("barcode", b));
        Ecran.asteapta(() -> detalii.length() > 0);
    }

    /** Cantitatea, pretul de achizitie si Accept (butonul negativ al dialogului pozitiei). */
    private static void accepta(AlertDialog poz, String cantitate, String pu) {
        ((EditText) poz.findViewById(R.id.numberDisplayerCant)).setText(cantitate);
        ((EditText) poz.findViewById(R.id.txtPU)).setText(pu);
        // In this dialog Accept is the negative button; the positive one cancels it, as
        // verificarileReceptieiSiAlePozitiei uses.
        poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> optiuni() {
        List<String> l = new ArrayList<>();
        for (CharSequence c : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems())
            l.add(c.toString());
        return l;
    }

    /**
     * Matches the label exactly and fails with AssertionError if it is absent, so a renamed option
     * breaks the test openly.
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

    /** Optiuni > Modificare numar document: numarul scris si Accept (butonul negativ). */
    private static void modificaNumarul(InsertIntrari doc, String numar) {
        doc.findViewById(R.id.cmdOthers).performClick();
        alegeOptiunea("Modificare numar document");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtNumarDocum)).setText(numar);
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void punctulDeLucruAlesAlFurnizoruluiSeScriePeDocument() throws Exception {
        try (BazaDeDate baza = baza()) {
            // Supplier 00020 gets work point A07; picking its first entry in the result row's work
            // point list should write both codes on the document.
            baza.sql("INSERT INTO gene_adrese (cod_adresa, cod_parten, adresa, localitate, den_punct) VALUES "
                    + "('A07', '00020', 'Str. Fabricii 3', 'Brasov', 'DEPOZIT NORD')");
            InsertIntrari doc = documentNou(baza);
            View rand = primulFurnizor(doc, "FURNIZOR");
            rand.findViewById(R.id.btnPctLucru).performClick();
            ((android.view.ViewGroup) rand.findViewById(R.id.selInfoPctLucru)).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Only one document exists, holding the supplier and the chosen address code.
            assertEquals(List.of("00020|A07"), randuri("SELECT part_dator, cod_adresa FROM gest_docum"));
        }
    }

    @Test
    public void receptieNouaCuNumarFurnizorSiPozitiiSeFinalizeaza() throws Exception {
        try (BazaDeDate baza = baza()) {
            InsertIntrari doc = documentNou(baza);
            // The list stays empty while the receipt is open; it is reloaded only after the result
            // delivered below.
            ListView documente = lista.getView().findViewById(R.id.lstDate);
            assertEquals(0, documente.getAdapter().getCount());
            String nrIntern = randuri("SELECT nr_intern FROM gest_docum").get(0);
            // The number 41 follows the counter ultim_nr 40; part_dator stays empty until a
            // supplier is chosen.
            assertEquals(List.of("NIR|41|"), randuri("SELECT tip_docum, numar, part_dator FROM gest_docum"));
            alegeFurnizor(doc, "FURNIZOR");

            AlertDialog poz = pozitieNoua(doc);
            cauta(poz, "SURUB");
            accepta(poz, "4", "2.2");
            // The first position is saved before the second dialog opens.
            Ecran.asteapta(() -> nrPozitii(doc) == 1);

            poz = pozitieNoua(doc);
            scaneaza(doc, poz, "P8");
            accepta(poz, "10", "0.5");
            // adaptorul vechi citeste deja pozitiile noi; totalul vine cu inchiderea ferestrei de asteptare (fir de lucru)
            Ecran.asteapta(() -> nrPozitii(doc) == 2 && !ShadowDialog.getLatestDialog().isShowing());
            String text = Ecran.text(doc);
            // Net 4 x 2.20 = 8.80 plus 10 x 0.50 = 5.00 gives 13.80; TVA 8.80 x 19% = 1.67 plus
            // 5.00 x 9% = 0.45 gives 2.12.
            assertTrue(text, text.contains("SURUB M8") && text.contains("PIULITA M8") && text.contains("Total: 13.80 Lei | TVA: 2.12 Lei"));

            // pu_ref equals the typed price and each row is flagged as a receipt; tva_activ is the
            // per-line tax from the total above.
            assertEquals(List.of("00001|4.000|2.2000|2.2000|8.80|1.6700|1", "00002|10.000|0.5000|0.5000|5.00|0.4500|1"),
                    randuri("SELECT cod, cantitate, pu_doc, pu_ref, suma_activ, tva_activ, CAST(receptie AS INT) FROM gest_docuacti ORDER BY cod"));
            // A purchase at a new price opens its own stock row: SURUB keeps 10 at 2.00 and gains
            // 4 at 2.20.
            assertEquals(List.of("00001|2.0000|10.000", "00001|2.2000|4.000", "00002|0.5000|10.000"),
                    randuri("SELECT cod, pu, stoc_fina FROM gest_stoc ORDER BY cod, pu"));

            // optiunile receptiei: modificarea numarului si produsul nou (doar la intrari)
            doc.findViewById(R.id.cmdOthers).performClick();
            // The options list for a receipt includes the number change and the new product entry.
            assertEquals(List.of("Trimite prin e-mail", "Modificare numar document", "Produs nou in nomenclator", "Renunt"), optiuni());
            alegeOptiunea("Renunt");
            modificaNumarul(doc, "R-100");
            assertTrue(Ecran.text(doc), Ecran.text(doc).contains("R-100"));
            // la finalizare calc_docum pune totalul de plata (cu TVA) in suma_doc
            doc.findViewById(R.id.cmdAccept).performClick();
            assertTrue(doc.isFinishing());
            // suma_doc 15.92 is 13.80 net plus 2.12 TVA, and the number is now R-100 instead of
            // 41.
            assertEquals(List.of(nrIntern + "|NIR|R-100|00020|15.92|2.12"),
                    randuri("SELECT nr_intern, tip_docum, numar, part_dator, suma_doc, suma_tva FROM gest_docum"));

            // The result is delivered to the list by hand, since InsertIntrari was built outside
            // the started-activity flow; the reload then shows the document.
            lista.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            assertEquals(1, documente.getAdapter().getCount());
            text = Ecran.text(documente);
            assertTrue(text, text.contains("NIR | R-100") && text.contains("FURNIZOR UNU SRL") && text.contains("15.92 Lei"));

            // modificare: receptia din lista se deschide cu furnizorul si pozitiile ei; pozitia SURUB trece la 5 buc.,
            // pozitia PIULITA se sterge (apasare lunga > Sterge pozitia > Da); stocul urmeaza
            documente.getAdapter().getView(0, null, documente).performClick();
            // Tapping the row starts InsertIntrari with the document's nr_intern, so it opens the
            // existing receipt rather than a new one.
            Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
            assertEquals(nrIntern, i.getStringExtra("nrIntern"));
            InsertIntrari doc2 = Robolectric.buildActivity(InsertIntrari.class, i).setup().get();
            Ecran.asteapta(() -> nrPozitii(doc2) == 2);
            text = Ecran.text(doc2);
            // The reopened receipt shows its supplier, number and the Inchidere label.
            assertTrue(text, text.contains("FURNIZOR UNU SRL") && text.contains("R-100") && text.contains("Inchidere"));
            ListView pozitii = doc2.findViewById(R.id.lstDate);
            pozitii.getAdapter().getView(0, null, pozitii).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            poz = (AlertDialog) ShadowDialog.getLatestDialog();
            // The edit dialog is prefilled with the stored 2.2000 price shown with two decimals.
            assertEquals("2.20", ((EditText) poz.findViewById(R.id.txtPU)).getText().toString());
            accepta(poz, "5", "2.2");
            Ecran.asteapta(() -> !((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
            // Row 1 is PIULITA, since positions list in the order seen above.
            View rand = pozitii.getAdapter().getView(1, null, pozitii);
            // Giving the detached row a parent places it in a view tree before the long click.
            new FrameLayout(doc2).addView(rand);
            rand.performLongClick();
            alegeOptiunea("Sterge pozitia");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Ecran.asteapta(() -> nrPozitii(doc2) == 1);
            // The edited position is 5 x 2.20 = 11.00 and the PIULITA position is gone.
            assertEquals(List.of("00001|5.000|11.00"), randuri("SELECT cod, cantitate, suma_activ FROM gest_docuacti"));
            // Stock follows the edits: the 2.20 SURUB row rises from 4 to 5, and the PIULITA row
            // stays but drops to 0.
            assertEquals(List.of("00001|2.0000|10.000", "00001|2.2000|5.000", "00002|0.5000|0.000"),
                    randuri("SELECT cod, pu, stoc_fina FROM gest_stoc ORDER BY cod, pu"));
        }
    }

    @Test
    public void verificarileReceptieiSiAlePozitiei() throws Exception {
        try (BazaDeDate baza = baza()) {
            // fara acces nu se deschide lista; fara ADAUGARE RECEPTII MOBIL lipseste butonul +
            assertFalse(meniuIntrari(baza, "ACCES ACT_INTRARI=OFF\n") instanceof act_intrari_new);
            // With access off, a toast is shown and flContent does not hold the receipts list.
            assertEquals("Nu aveti acces la aceasta optiune!", ShadowToast.getTextOfLatestToast());
            // Without ADAUGARE RECEPTII MOBIL the list opens but its + button is hidden.
            assertFalse(((act_intrari_new) meniuIntrari(baza, "INTRARI FARA FILTRU MOBIL=ON\n")).getView().findViewById(R.id.cmdAdaug).isShown());

            // NIR fara numar automat (f_incr_nr): numarul se scrie din optiuni
            baza.sql("UPDATE gest_tipdocu SET f_incr_nr = 1");
            InsertIntrari doc = documentNou(baza);
            // With f_incr_nr = 1 the new NIR gets an empty number instead of 41 from the counter.
            assertEquals(List.of(""), randuri("SELECT numar FROM gest_docum"));
            doc.findViewById(R.id.cmdAdaugPoz).performClick();
            // A position cannot be added before a supplier is set.
            assertEquals("Nu ati selectat furnizorul documentului!", ShadowToast.getTextOfLatestToast());
            alegeFurnizor(doc, "FURNIZOR");
            doc.findViewById(R.id.cmdAccept).performClick();
            // Accepting a document with an empty number is refused.
            assertEquals("Introduceti numarul documentului!", ShadowToast.getTextOfLatestToast());
            // An empty number in the dialog is rejected with its own message.
            modificaNumarul(doc, "");
            assertEquals("Campul numar nu poate fi gol!", ShadowToast.getTextOfLatestToast());
            modificaNumarul(doc, "77");
            // The typed number is written to gest_docum at once, next to the chosen supplier; the
            // document stays open.
            assertEquals(List.of("77|00020"), randuri("SELECT numar, part_dator FROM gest_docum"));
            assertFalse(doc.isFinishing());

            AlertDialog poz = pozitieNoua(doc);
            // Accept before any product is chosen is refused.
            accepta(poz, "1", "1");
            assertEquals("Nu ati selectat un produs!", ShadowToast.getTextOfLatestToast());
            cauta(poz, "CUI");
            assertEquals("Produsul nu exista in nomenclator!", ShadowToast.getTextOfLatestToast());
            cauta(poz, "SURUB");
            // With a product chosen, an empty quantity and then an empty price are each refused in
            // turn.
            accepta(poz, "", "1");
            assertEquals("Nu ati introdus cantitatea!", ShadowToast.getTextOfLatestToast());
            accepta(poz, "3", "");
            assertEquals("Nu ati introdus pretul unitar!", ShadowToast.getTextOfLatestToast());
            // After the refused accepts the dialog is still open and no position row was written.
            assertTrue(poz.isShowing());
            assertEquals(List.of(), randuri("SELECT nr_intpoz FROM gest_docuacti"));

            // Renunt > Da: receptia ramasa fara pozitii se sterge
            poz.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Renunt asks for confirmation, and the negative button is the yes answer.
            doc.findViewById(R.id.cmdRenunt).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(doc.isFinishing());
            // Cancelling a receipt that has no positions deletes its document row.
            assertEquals(List.of(), randuri("SELECT nr_intern FROM gest_docum"));
        }
    }
}
