/*
 * Robolectric tests that drive outbound documents end to end against a database seeded with DATE,
 * checking toasts, screen text and table rows read through randuri. Each test opens its own
 * BazaDeDate, logs in user 7 with a config string and selects Iesiri in the meniu drawer. It then
 * works InsertIesiri through its buttons and dialogs. The helpers share the meniu and lista fields
 * that meniuIesiri and deschide set, so documentNou works only after deschide. Most helpers act on
 * the latest shown dialog and idle the main looper after a click, so posted work has run before
 * the next assertion.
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
 * Documentele de iesire: din meniul Iesiri (act_iesiri_new) un document nou in InsertIesiri, antet, partener,
 * pozitii prin cautare si scanare, stocul, finalizarea (calc_docum), stergerea unei pozitii, centrul de cost.
 */
@RunWith(RobolectricTestRunner.class)
public class IesiriTest {

    // FAC: factura din stoc, cu partener (gru_part_c), numerotata de la contorul 20; stocul in gestiunea en-gros 0001,
    // care factureaza la pretul din nomenclator (pretfact 3)
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, de_vanzare, doc_cu_tva, gru_part_c, ultim_nr) VALUES "
            + "('FAC', 'FACTURA', 1, 1, 1, 1, 1, 20);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc, pretfact) VALUES ('0001', 'DEPOZIT', 2, 1, 3);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2.5, 0), ('00002', 'P8', 'PIULITA M8', 'P', 'BUC', 9, 1, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00001', '0001', 2, '', 10, 20), ('00002', '0001', 0.5, '', 100, 50);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, gru_binar) VALUES ('00010', 'CLIENT UNU SRL', 'RO123', '1')";

    /**
     * Key=value options passed to logheaza: adding allowed, list loaded unfiltered, FAC as both
     * the insert type and the listed type, positions editable, and FAC validated by printing; the
     * filter test passes only the TIPURI line to show what the missing keys change.
     */
    private static final String CONFIG = "ADAUGARE IESIRI MOBIL=ON\nIESIRI FARA FILTRU MOBIL=ON\nDOCUMENTE INSERT IESIRI MOBIL=FAC\n"
            + "TIPURI DOCUMENTE IESIRI MOBIL=FAC\nMODIFICARE POZITII DOCUMENTE MOBIL=ON\nDOCUMENTE VALIDATE PRIN TIPARIRE MOBIL=FAC\n";

    /**
     * Set by meniuIesiri on each login; documentNou reads the started intent from this activity's
     * shadow.
     */
    private meniu meniu;
    private act_iesiri_new lista;

    /**
     * Each test gets its own database with DATE and the ADM user 7 that meniuIesiri logs in as;
     * callers close it through try-with-resources.
     */
    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    /** Logare in spatele verificarii licentei, meniul, optiunea Iesiri: ecranul pus in flContent. */
    private Fragment meniuIesiri(BazaDeDate baza, String config) {
        // The config is given per login, so one database can be reopened with different options in
        // the same test.
        baza.logheaza(7, "ION", "ADM", "1", config);
        // unitatea (gest_unitati), cum o pune SelUser dupa logare
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        // Calls the drawer listener directly with the Iesiri item instead of opening the drawer.
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_iesiri));
        // Runs the pending fragment transaction, so flContent holds the new screen before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // When access is refused this is not an act_iesiri_new, which the access check relies on.
        return meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Lista de iesiri (act_iesiri_new) incarcata fara filtru. */
    private void deschide(BazaDeDate baza, String config) {
        lista = (act_iesiri_new) meniuIesiri(baza, config);
        // The list loads in the background; the adapter count is only meaningful after this wait.
        Ecran.asteaptaIncarcarea();
    }

    /** Butonul + al listei: InsertIesiri cu tipul din DOCUMENTE INSERT IESIRI MOBIL. */
    private InsertIesiri documentNou() {
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        // The + starts InsertIesiri for a result through the host activity, so the intent is read
        // from meniu's shadow, not from the fragment.
        Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
        assertEquals(InsertIesiri.class.getName(), i.getComponent().getClassName());
        assertEquals("FAC", i.getStringExtra("tipDocument"));
        // Building with the captured intent hands the tipDocument extra to the new activity.
        return Robolectric.buildActivity(InsertIesiri.class, i).setup().get();
    }

    private static ListView pozitii(InsertIesiri doc) {
        return doc.findViewById(R.id.lstDate);
    }

    private static int nrPozitii(InsertIesiri doc) {
        // Returns -1 while no adapter is set, so waits that expect an exact count, including 0,
        // are not met before the list exists.
        return pozitii(doc).getAdapter() == null ? -1 : pozitii(doc).getAdapter().getCount();
    }

    /** Butonul partenerului: cautare dupa nume, primul rezultat. */
    private static void alegePartener(InsertIesiri doc, String nume) {
        doc.findViewById(R.id.cmdSelectParten).performClick();
        // The partner search is taken as the latest dialog, the one the button just opened.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtSearch)).setText(nume);
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        ListView l = d.findViewById(R.id.lstRezCautare);
        // Results arrive asynchronously; the wait ends as soon as one row exists.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        // Clicking the first row picks it; in DATE only CLIENT UNU SRL matches CLIENT.
        l.getAdapter().getView(0, null, l).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Butonul + al documentului: dialogul pozitiei (pozi_inserter). */
    private static AlertDialog pozitieNoua(InsertIesiri doc) {
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Positions are added through this dialog, which the later helpers receive as poz.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void cauta(AlertDialog poz, String text) {
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText(text);
        poz.findViewById(R.id.cmdCaut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Butonul de scanare al pozitiei: camera (barcode) intoarce codul. */
    private static void scaneaza(InsertIesiri doc, AlertDialog poz, String cod) {
        poz.findViewById(R.id.cmdScan).performClick();
        // The scan button starts the barcode screen for a result from the document activity.
        Intent cerere = shadowOf(doc).getNextStartedActivityForResult().intent;
        assertEquals(barcode.class.getName(), cerere.getComponent().getClassName());
        Barcode b = new Barcode();
        b.displayValue = cod;
        b.rawValue = cod;
        // The result carries a Barcode with both values set to the code under the extra key
        // barcode; receiveResult matches it to the pending request by its intent.
        shadowOf(doc).receiveResult(cerere, 0, new Intent().putExtra("barcode", b));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Cantitatea si Accept (butonul negativ al dialogului pozitiei). */
    private static void accepta(AlertDialog poz, String cantitate) {
        ((EditText) poz.findViewById(R.id.numberDisplayerCant)).setText(cantitate);
        // Accept is the negative button, so validation toasts come from this click.
        poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> optiuni() {
        List<String> l = new ArrayList<>();
        // Labels of the latest list dialog, in order, so a whole option menu can be compared at
        // once.
        for (CharSequence c : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems())
            l.add(c.toString());
        return l;
    }

    private static void alegeOptiunea(String text) {
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Picks by label rather than index, so the test does not depend on where an option sits.
        for (int i = 0; i < d.getItems().length; i++)
            if (d.getItems()[i].toString().equals(text)) {
                d.clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        // A missing option fails the test instead of passing silently.
        throw new AssertionError(text + " nu e printre optiuni");
    }

    @Test
    public void facturaNouaCuPozitiiCautateSiScanateSeFinalizeaza() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza, CONFIG);
            ListView documente = lista.getView().findViewById(R.id.lstDate);
            assertEquals(0, documente.getAdapter().getCount());

            InsertIesiri doc = documentNou();
            String nrIntern = randuri("SELECT nr_intern FROM gest_docum").get(0);
            // The document row exists as soon as InsertIesiri opens: counter 20 gives number 21,
            // and the partner stays empty until one is chosen.
            assertEquals(List.of("FAC|21|"), randuri("SELECT tip_docum, numar, part_crean FROM gest_docum"));
            alegePartener(doc, "CLIENT");

            AlertDialog poz = pozitieNoua(doc);
            cauta(poz, "SURUB");
            accepta(poz, "3");
            Ecran.asteapta(() -> nrPozitii(doc) == 1);

            poz = pozitieNoua(doc);
            // P8 is the cod_produs of PIULITA M8, so the scan finds it by product code.
            scaneaza(doc, poz, "P8");
            accepta(poz, "10");
            // totalul vine cu inchiderea ferestrei de asteptare (fir de lucru)
            Ecran.asteapta(() -> nrPozitii(doc) == 2 && !ShadowDialog.getLatestDialog().isShowing());
            String text = Ecran.text(doc);
            // SURUB is 3 x 2.5 = 7.50 with 19% VAT 1.425, shown as 1.43; PIULITA is 10 x 1 = 10.00
            // with 9% VAT 0.90; VAT 2.33 and total 17.50 + 2.33 = 19.83.
            assertTrue(text, text.contains("SURUB M8") && text.contains("PIULITA M8") && text.contains("Total: 19.83 Lei | TVA: 2.33 Lei"));

            // pu_doc holds the nomenclator prices 2.5 and 1, not the stock prices 2 and 0.5, as
            // pretfact 3 on gestiune 0001 sets out.
            assertEquals(List.of("00001|3.000|2.5000|7.50|1.4300", "00002|10.000|1.0000|10.00|0.9000"),
                    randuri("SELECT cod, cantitate, pu_doc, suma_activ, tva_activ FROM gest_docuacti ORDER BY cod"));
            // Stock drops when a position is saved, before the document is finished: 10 - 3 = 7
            // and 100 - 10 = 90.
            assertEquals(List.of("00001|7.000", "00002|90.000"), randuri("SELECT cod, stoc_fina FROM gest_stoc ORDER BY cod"));

            // optiunile documentului de iesire: fara modificarea numarului (doar la intrari)
            doc.findViewById(R.id.cmdOthers).performClick();
            assertEquals(List.of("Trimite prin e-mail", "Validare", "Renunt"), optiuni());
            // Validare has to come before Accept for tiparit to be 1 in the row read below.
            alegeOptiunea("Validare");
            doc.findViewById(R.id.cmdAccept).performClick();
            assertTrue(doc.isFinishing());
            // The header then holds the partner and the same totals as the screen.
            assertEquals(List.of(nrIntern + "|FAC|21|00010|19.83|2.33|1"),
                    randuri("SELECT nr_intern, tip_docum, numar, part_crean, suma_doc, suma_tva, CAST(tiparit AS INT) FROM gest_docum"));

            // Stands in for the return from InsertIesiri with request code 2, which makes the list
            // reload.
            lista.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            assertEquals(1, documente.getAdapter().getCount());
            assertTrue(Ecran.text(documente), Ecran.text(documente).contains("FAC | 21") && Ecran.text(documente).contains("19.83 Lei"));

            // modificare: documentul din lista se deschide cu antetul si pozitiile lui
            documente.getAdapter().getView(0, null, documente).performClick();
            Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
            // Tapping a row opens InsertIesiri for that nr_intern, not for a new document.
            assertEquals(nrIntern, i.getStringExtra("nrIntern"));
            InsertIesiri doc2 = Robolectric.buildActivity(InsertIesiri.class, i).setup().get();
            Ecran.asteapta(() -> nrPozitii(doc2) == 2);
            text = Ecran.text(doc2);
            // The reopened document shows its partner, its number and the Inchidere label.
            assertTrue(text, text.contains("CLIENT UNU SRL") && text.contains("21") && text.contains("Inchidere"));
        }
    }

    @Test
    public void verificarileDocumentuluiSiAlePozitiei() throws Exception {
        try (BazaDeDate baza = baza()) {
            // fara acces nu se deschide lista; fara ADAUGARE IESIRI MOBIL lipseste butonul +, fara IESIRI FARA FILTRU MOBIL
            // lista se incarca prin filtre
            assertFalse(meniuIesiri(baza, "ACCES ACT_IESIRI=OFF\n") instanceof act_iesiri_new);
            // The refusal is reported only by a toast.
            assertEquals("Nu aveti acces la aceasta optiune!", ShadowToast.getTextOfLatestToast());
            act_iesiri_new filtrata = (act_iesiri_new) meniuIesiri(baza, "TIPURI DOCUMENTE IESIRI MOBIL=FAC\n");
            assertFalse(filtrata.getView().findViewById(R.id.cmdAdaug).isShown());
            // Without the unfiltered option the latest dialog is the filter dialog, with its
            // document number field.
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.txtNumarDocument).isShown());

            // A new login on the same database; meniu and lista are replaced.
            deschide(baza, CONFIG);
            InsertIesiri doc = documentNou();
            // fara pozitii nu se finalizeaza; fara partener nu se adauga pozitii
            doc.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Documentul nu are pozitii!", ShadowToast.getTextOfLatestToast());
            doc.findViewById(R.id.cmdAdaugPoz).performClick();
            assertEquals("Nu ati selectat partenerul documentului!", ShadowToast.getTextOfLatestToast());
            // These refusals leave the document open and adding still enabled.
            assertTrue(doc.findViewById(R.id.cmdAdaugPoz).isEnabled() && !doc.isFinishing());

            alegePartener(doc, "CLIENT");
            AlertDialog poz = pozitieNoua(doc);
            // Accepting before any search is refused because no product is chosen.
            accepta(poz, "1");
            assertEquals("Nu ati selectat un produs!", ShadowToast.getTextOfLatestToast());
            // CUI matches nothing in gest_stoc.
            cauta(poz, "CUI");
            assertEquals("Produsul nu exista in stoc!", ShadowToast.getTextOfLatestToast());
            cauta(poz, "SURUB");
            accepta(poz, "");
            assertEquals("Nu ati introdus cantitatea!", ShadowToast.getTextOfLatestToast());
            // 11 is above the stoc_fina of 10 for SURUB.
            accepta(poz, "11");
            assertEquals("Cantitatea este mai mare decat stocul!", ShadowToast.getTextOfLatestToast());
            assertTrue(poz.isShowing());
            // Refused accepts keep the dialog open and write no position.
            assertEquals(List.of(), randuri("SELECT nr_intpoz FROM gest_docuacti"));

            // Renunt > Da: documentul ramas fara pozitii se sterge
            poz.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            doc.findViewById(R.id.cmdRenunt).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(doc.isFinishing());
            // A document without positions is deleted on leaving, not kept empty.
            assertEquals(List.of(), randuri("SELECT nr_intern FROM gest_docum"));
        }
    }

    @Test
    public void centrulDeCostSiStergereaPozitiei() throws Exception {
        try (BazaDeDate baza = baza()) {
            // unitatea cu centre de cost, FAC cu centru de cost; gestiunea 0001 are doua centre
            baza.sql("UPDATE gest_unitati SET centrecost = 1;\nUPDATE gest_tipdocu SET cu_cen_cos = 1;\n"
                    + "INSERT INTO gest_centre_c (cod_cc, den_cc) VALUES ('CC1', 'ATELIER'), ('CC2', 'SANTIER');\n"
                    + "INSERT INTO gest_gest_cc (cod_cc, cod_gest) VALUES ('CC1', '0001'), ('CC2', '0001')");
            deschide(baza, CONFIG);
            InsertIesiri doc = documentNou();
            alegePartener(doc, "CLIENT");
            AlertDialog poz = pozitieNoua(doc);
            // With the flags set, the position dialog shows the centre field before any product is
            // chosen.
            assertTrue(poz.findViewById(R.id.layoutCentruCost).isShown());
            cauta(poz, "SURUB");
            accepta(poz, "4");
            assertEquals("Nu ati selectat centrul de cost!", ShadowToast.getTextOfLatestToast());

            poz.findViewById(R.id.cmdSelectCentruCost).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog centre = (AlertDialog) ShadowDialog.getLatestDialog();
            // An empty search lists every centre linked to gestiune 0001, here two.
            centre.findViewById(R.id.cmdCautCriteriu).performClick();
            ListView l = centre.findViewById(R.id.lstRezCautare);
            Ecran.asteapta(() -> l.getAdapter().getCount() == 2);
            // Row 1 is SANTIER (CC2), which the button text below confirms.
            l.getAdapter().getView(1, null, l).performClick();
            assertEquals("SANTIER", ((android.widget.Button) poz.findViewById(R.id.cmdSelectCentruCost)).getText().toString());
            accepta(poz, "4");
            Ecran.asteapta(() -> nrPozitii(doc) == 1);
            assertTrue(Ecran.text(doc), Ecran.text(doc).contains("Centru de cost: SANTIER"));
            // The position stores the centre code CC2, while the screen shows its name.
            assertEquals(List.of("00001|4.000|CC2"), randuri("SELECT cod, cantitate, cod_cc FROM gest_docuacti"));
            // 10 - 4 = 6 once the position is saved.
            assertEquals(List.of("6.000"), randuri("SELECT stoc_fina FROM gest_stoc WHERE cod = '00001'"));

            // stergerea pozitiei: apasare lunga > Sterge pozitia > Da; stocul revine
            // ascultatorul intoarce false: randul are nevoie de un parinte pentru meniul contextual care urmeaza
            View rand = pozitii(doc).getAdapter().getView(0, null, pozitii(doc));
            // Gives the detached row a parent so the long press can open its context menu.
            new FrameLayout(doc).addView(rand);
            rand.performLongClick();
            alegeOptiunea("Sterge pozitia");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Ecran.asteapta(() -> nrPozitii(doc) == 0);
            assertEquals(List.of(), randuri("SELECT nr_intpoz FROM gest_docuacti"));
            // Deleting the position returns its 4 units: 6 + 4 = 10.
            assertEquals(List.of("10.000"), randuri("SELECT stoc_fina FROM gest_stoc WHERE cod = '00001'"));
        }
    }
}
