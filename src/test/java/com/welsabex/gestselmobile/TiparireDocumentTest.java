/*
 * Robolectric tests of printing an invoice from the document entry screen. A new FAC is created
 * from the Iesiri list, given a partner and two stock lines, and its options button offers
 * Tiparire, which sends an HTML invoice to the shadowed Android print service and sets tiparit on
 * the gest_docum row. The tests read the job's HTML and check header data, line values, VAT totals
 * and the due-date row. The helpers run in order: deschide opens the list, documentNou starts
 * InsertIesiri from the intent the list fired, alegePartener and pozitie fill the document, and
 * optiuni with alegeOptiunea pick from the options dialog.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.print.PrintDocumentInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.imprimanta.ShadowPrintManagerImprimanta;
import standin.imprimanta.ShadowWebViewTiparire;

/**
 * Tiparirea unui document: din meniul Iesiri un document nou in InsertIesiri, optiunea Tiparire a butonului
 * de optiuni (DocumentInserter): factura HTML (FacturaHTML) trimisa prin Imprimanta.tiparire serviciului de tiparire
 * al Android-ului (PrintManager), documentul marcat tiparit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPrintManagerImprimanta.class, ShadowWebViewTiparire.class})
public class TiparireDocumentTest {

    // FAC: factura din stoc cu partener, in doua exemplare, cu nota de factura; gestiunea 0001 factureaza la pretul din
    // nomenclator (pretfact 3); firma cu antet, CUI si banca; clientul cu CUI, adresa si cont
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune, antet1, cod_fiscal, reg_comert, adresa, localitate, banca, nr_cont) VALUES "
            + "('FIRMA TEST SRL', '0000000100', '', 'FIRMA TEST SRL', 'RO999', 'J40/1/2020', 'STR. FABRICII 1', 'BUCURESTI', 'BANCA UNU', 'RO11BANK0001');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, de_vanzare, doc_cu_tva, gru_part_c, ultim_nr, nr_exempl1, nota_fac) VALUES "
            + "('FAC', 'FACTURA', 1, 1, 1, 1, 1, 20, 2, 'Marfa circula pe raspunderea cumparatorului'), "
            + "('AVZ', 'AVIZ', 1, 1, 1, 1, 1, 50, 0, '');\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc, pretfact) VALUES ('0001', 'DEPOZIT', 2, 1, 3);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2.5, 0), ('00002', 'P8', 'PIULITA M8', 'P', 'BUC', 9, 1, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00001', '0001', 2, '', 10, 20), ('00002', '0001', 0.5, '', 100, 50);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, nr_reg, adresa, localitate, nr_cont, gru_binar) VALUES "
            + "('00010', 'CLIENT UNU SRL', 'RO123', 'J12/34/2019', 'STR. MORII 5', 'CLUJ', 'RO22BANK0002', '1')";

    // FAC is both the type created by the + button and the only type with printing. The second
    // test edits this text to turn printing off or to make AVZ the inserted type.
    private static final String CONFIG = "ADAUGARE IESIRI MOBIL=ON\nIESIRI FARA FILTRU MOBIL=ON\nDOCUMENTE INSERT IESIRI MOBIL=FAC\n"
            + "TIPURI DOCUMENTE IESIRI MOBIL=FAC,AVZ\nTIPARIRE DOCUMENTE MOBIL=ON\nTIPURI DOCUMENTE CU TIPARIRE MOBIL=FAC\n";

    // Set by deschide. documentNou reads from it the activity that the list's + button asked to
    // start.
    private meniu meniu;
    private act_iesiri_new lista;

    /** Logare in spatele verificarii licentei, meniul, optiunea Iesiri (lista fara filtru). */
    private void deschide(BazaDeDate baza, String config) {
        baza.logheaza(7, "ION", "ADM", "1", config);
        // The unit row is read through UnitateDA and stored in Biblio before the menu is built, so
        // it is in place when the screens start.
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_iesiri));
        // Idling runs the fragment transaction so the Iesiri fragment can be found in flContent.
        shadowOf(Looper.getMainLooper()).idle();
        lista = (act_iesiri_new) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        Ecran.asteaptaIncarcarea();
    }

    /** Butonul + al listei: InsertIesiri cu tipul din DOCUMENTE INSERT IESIRI MOBIL. */
    private InsertIesiri documentNou(String tip) {
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        // The + button starts InsertIesiri for a result without running it. The recorded intent is
        // checked for its document type and then used to build the real activity.
        Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
        assertEquals(tip, i.getStringExtra("tipDocument"));
        return Robolectric.buildActivity(InsertIesiri.class, i).setup().get();
    }

    private static int nrPozitii(InsertIesiri doc) {
        ListView l = doc.findViewById(R.id.lstDate);
        // Returns -1 when the list has no adapter yet, and pozitie counts that as zero lines.
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    private static void alegePartener(InsertIesiri doc, String nume) {
        doc.findViewById(R.id.cmdSelectParten).performClick();
        // The partner search dialog fills lstRezCautare in the background after the search button.
        // The helper waits for at least one result and clicks the first one.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtSearch)).setText(nume);
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        ListView l = d.findViewById(R.id.lstRezCautare);
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        l.getAdapter().getView(0, null, l).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Butonul + al documentului, cautarea produsului, cantitatea (cu focus) si Accept. */
    private static void pozitie(InsertIesiri doc, String produs, String cantitate) {
        // The count before adding. Math.max turns a -1 into 0, so the wait below expects exactly
        // one more line, for example from -1 to 1 on the first line.
        int inainte = nrPozitii(doc);
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog poz = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText(produs);
        poz.findViewById(R.id.cmdCaut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText cant = poz.findViewById(R.id.numberDisplayerCant);
        // Focus goes to the quantity field before its text is set, as with a user tapping it.
        cant.requestFocus();
        cant.setText(cantitate);
        // In this dialog the negative button is the one that accepts the line.
        poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The line appears in the document list only once the save has run, so this waits for the
        // new count.
        Ecran.asteapta(() -> nrPozitii(doc) == Math.max(inainte, 0) + 1);
    }

    private static List<String> optiuni(InsertIesiri doc) {
        // cmdOthers opens the options list, and its labels are returned in display order.
        doc.findViewById(R.id.cmdOthers).performClick();
        List<String> l = new ArrayList<>();
        for (CharSequence c : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems())
            l.add(c.toString());
        return l;
    }

    private static void alegeOptiunea(String text) {
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Clicks the first item with exactly this label and idles the looper so its posted work
        // runs. Throws when no label matches.
        for (int i = 0; i < d.getItems().length; i++)
            if (d.getItems()[i].toString().equals(text)) {
                d.clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError(text + " nu e printre optiuni");
    }

    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        // Id 7 is the user that deschide logs in.
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    @Test
    public void facturaSeTiparesteSiSeMarcheazaTiparita() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza, CONFIG);
            InsertIesiri doc = documentNou("FAC");
            alegePartener(doc, "CLIENT");
            // Both prices come from the catalog's pret_van, because management 0001 invoices at
            // the catalog price: 3 screws at 2.50 and 10 nuts at 1.00.
            pozitie(doc, "SURUB", "3");
            pozitie(doc, "PIULITA", "10");
            // Adding the lines already saved the document. Its number 21 is the type's ultim_nr of
            // 20 plus one, and it is not yet printed.
            assertEquals(List.of("FAC|21|0"), randuri("SELECT tip_docum, numar, CAST(tiparit AS INT) FROM gest_docum"));

            // fara scadenta: data goala a aplicatiei, cum o scrie DocumDA (InsertIesiri lasa NULL, citit tot ca 01.01.1900)
            baza.sql("UPDATE gest_docum SET scadent = '19000101'");
            // Tiparire is offered because printing is on and FAC is one of the types allowed to
            // print.
            assertEquals(List.of("Trimite prin e-mail", "Tiparire", "Renunt"), optiuni(doc));
            alegeOptiunea("Tiparire");
            // The shadow of the document activity's print manager records each job.
            ShadowPrintManagerImprimanta imprimanta = Shadow.extract(doc.getSystemService(Context.PRINT_SERVICE));
            Ecran.asteapta(() -> imprimanta.getLucrari().size() == 1);
            // The same single row now has tiparit set.
            assertEquals(List.of("FAC|21|1"), randuri("SELECT tip_docum, numar, CAST(tiparit AS INT) FROM gest_docum"));

            // lucrarea primita de imprimanta: numele raportului, documentul scris intreg, pagina facturii
            ShadowPrintManagerImprimanta.Lucrare lucrare = imprimanta.getLucrari().get(0);
            assertNull(lucrare.eroare);
            assertEquals("Factura", lucrare.nume);
            // The job is declared as a document, not as a photo.
            assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, lucrare.info.getContentType());
            String html = new String(lucrare.continut, StandardCharsets.UTF_8);
            // One page-break marker splits the HTML into two pieces, matching nr_exempl1 2 for
            // FAC, and the text after the marker is checked.
            String[] exemplare = html.split("page-break-before: always;");
            assertEquals(2, exemplare.length);
            String f = exemplare[1];
            // VAT is added on top of net values: 7.50 at 19% is 1.425, shown as 1.43, and 10.00 at
            // 9% is 0.90. That gives a net total of 17.50, VAT of 2.33, and 19.83 to pay.
            for (String s : new String[]{"FACTURĂ", "Nr.: <b>21</b>", "Denumire: <b>FIRMA TEST SRL</b>", "CUI: <b>RO999</b>",
                    "Banca: <b>BANCA UNU</b>", "Denumire: <b>CLIENT UNU SRL</b>", "CUI: <b>RO123</b>", "Adresa: <b>STR. MORII 5</b>",
                    "Cont: <b>RO22BANK0002</b>", "Marfa circula pe raspunderea cumparatorului", "Întocmit: <b>ION</b>",
                    // pozitiile: nr., denumire, um, cantitate, pret, valoare, cota, TVA
                    "<td class=\"nr\">1</td><td>SURUB M8</td><td>buc</td><td class=\"nr\">3</td><td class=\"nr\">2.50</td>"
                            + "<td class=\"nr\">7.50</td><td class=\"nr\">19%</td><td class=\"nr\">1.43</td>",
                    "<td class=\"nr\">2</td><td>PIULITA M8</td><td>buc</td><td class=\"nr\">10</td><td class=\"nr\">1.00</td>"
                            + "<td class=\"nr\">10.00</td><td class=\"nr\">9%</td><td class=\"nr\">0.90</td>",
                    // totalurile pe cote si totalul de plata
                    "Total cota TVA 9%</td><td class=\"nr\">10.00</td><td></td><td class=\"nr\">0.90</td>",
                    "Total cota TVA 19%</td><td class=\"nr\">7.50</td><td></td><td class=\"nr\">1.43</td>",
                    "<b>17.50</b></td><td></td><td class=\"nr\"><b>2.33</b>", "<b>19.83 Lei</b>"})
                assertTrue(s, f.contains(s));
            // fara scadenta randul Scadența lipseste; cu scadenta, la o noua tiparire, apare
            assertFalse(f.contains("Scadența"));
            // The due date is set straight in the table, and the second print must show it as
            // dd.MM.yyyy.
            baza.sql("UPDATE gest_docum SET scadent = '20240315'");
            optiuni(doc);
            alegeOptiunea("Tiparire");
            // Each print adds a job, so the second one is at index 1.
            Ecran.asteapta(() -> imprimanta.getLucrari().size() == 2);
            assertTrue(new String(imprimanta.getLucrari().get(1).continut, StandardCharsets.UTF_8).contains("Scadența: <b>15.03.2024</b>"));
        }
    }

    @Test
    public void optiuneaTiparireDupaConfigurareSiTip() throws Exception {
        try (BazaDeDate baza = baza()) {
            // TIPARIRE DOCUMENTE MOBIL oprita: fara optiune; tipul care nu e in TIPURI DOCUMENTE CU TIPARIRE MOBIL: fara optiune,
            // decat daca e pe contorul facturilor (nrcontor FAV)
            deschide(baza, CONFIG.replace("TIPARIRE DOCUMENTE MOBIL=ON", "TIPARIRE DOCUMENTE MOBIL=OFF"));
            // With printing off, the FAC options contain no Tiparire.
            assertFalse(optiuni(documentNou("FAC")).contains("Tiparire"));
            deschide(baza, CONFIG.replace("DOCUMENTE INSERT IESIRI MOBIL=FAC", "DOCUMENTE INSERT IESIRI MOBIL=AVZ"));
            // AVZ is not in the list of types with printing and has no counter set, so Tiparire is
            // missing.
            assertFalse(optiuni(documentNou("AVZ")).contains("Tiparire"));
            // Putting AVZ on the FAV counter makes it print like an invoice. deschide runs again
            // so the new screens read the changed type.
            baza.sql("UPDATE gest_tipdocu SET nrcontor = 'FAV' WHERE tip_docum = 'AVZ'");
            deschide(baza, CONFIG.replace("DOCUMENTE INSERT IESIRI MOBIL=FAC", "DOCUMENTE INSERT IESIRI MOBIL=AVZ"));
            assertTrue(optiuni(documentNou("AVZ")).contains("Tiparire"));
        }
    }
}
