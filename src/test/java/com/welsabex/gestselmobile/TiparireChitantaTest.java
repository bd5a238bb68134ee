/*
 * Robolectric tests of printing a receipt from the Documente list: a long press on a receipt row
 * offers Tiparire, which sends an HTML receipt to the Android print service and sets tiparit on
 * that document. The print manager and WebView are replaced by shadows registered through @Config,
 * so the recorded job, its name and its HTML bytes can be read back. Each test loads the fixed
 * data through baza(), logs user 7 in with a configuration, and opens the screen with deschide. It
 * then drives the dialogs with apasaLung and alege and checks the print jobs and the rows marked
 * printed.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import standin.imprimanta.ShadowPrintManagerImprimanta;
import standin.imprimanta.ShadowWebViewTiparire;

/**
 * Tiparirea chitantei: din meniul Documente (act_docum), apasarea lunga pe o chitanta de pe contorul CHI, optiunea Tiparire:
 * chitanta HTML (ChitantaHTML) trimisa prin Imprimanta.tiparire serviciului de tiparire, documentul marcat tiparit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPrintManagerImprimanta.class, ShadowWebViewTiparire.class})
public class TiparireChitantaTest {

    // Every document in DATE is dated today through this value, and the printed dates are compared
    // against today as well.
    private final String AZI = LocalDate.now().toString();

    /**
     * Firma cu antet; chitantele CHI in doua exemplare; chitantele CHL pe contorul CHI, cele in valuta CHV pe contorul lor;
     * dispozitia de plata DPL; doua facturi FAC, fiecare incasata azi cu o chitanta (numar = factura aferenta), o chitanta
     * CHL si una CHV, si o plata catre furnizor.
     */
    private final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune, antet1, cod_fiscal, reg_comert, adresa, localitate, banca, nr_cont) VALUES "
            + "('FIRMA TEST SRL', '0000000100', '', 'FIRMA TEST SRL', 'RO999', 'J40/1/2020', 'STR. FABRICII 1', 'BUCURESTI', 'BANCA UNU', 'RO11BANK0001');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, inreg_cre, achit_cre, achit_dat, caserie, nr_exempl1, nrcontor) VALUES "
            + "('FAC', 'Factura', 1, 0, 0, 0, 1, 'FAC'), ('CHI', 'Chitanta', 0, 1, 0, 2, 2, 'CHI'), ('CHL', 'Chitanta lei', 0, 1, 0, 2, 1, 'CHI'), "
            + "('CHV', 'Chitanta valuta', 0, 1, 0, 2, 1, 'CHV'), ('DPL', 'Dispozitie de plata', 0, 0, 1, 2, 1, 'DPL');\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, nr_reg, adresa, localitate, gru_binar) VALUES "
            + "('00001', 'CLIENT UNU SRL', 'RO123', 'J12/34/2019', 'STR. MORII 5', 'CLUJ', '01'), "
            + "('00002', 'CLIENT DOI SRL', 'RO456', 'J12/56/2020', 'STR. LUNGA 9', 'TURDA', '01'), "
            + "('00003', 'FURNIZOR SRL', 'RO789', '', '', '', '10');\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, nr_inreg, data, data_emit, part_crean, part_dator, suma_doc, obiect, tiparit) VALUES "
            + "('0000000001', 'FAC', 'F1', 'F1', '" + AZI + "', '" + AZI + "', '00001', '', 100, 'Marfa', 0), "
            + "('0000000002', 'FAC', 'F2', 'F2', '" + AZI + "', '" + AZI + "', '00002', '', 80, 'Marfa', 0), "
            + "('0000000003', 'CHI', 'F1', '0000000101', '" + AZI + "', '" + AZI + "', '00001', '', 100, 'Incasare F1', 0), "
            + "('0000000004', 'CHI', 'F2', '0000000102', '" + AZI + "', '" + AZI + "', '00002', '', 30.5, 'Avans F2', 0), "
            + "('0000000005', 'DPL', 'FF7', '0000000007', '" + AZI + "', '" + AZI + "', '', '00003', 45, 'Plata FF7', 0), "
            + "('0000000006', 'CHL', 'F1', '0000000103', '" + AZI + "', '" + AZI + "', '00001', '', 10, 'Incasare CHL', 0), "
            + "('0000000007', 'CHV', 'F1', '0000000001', '" + AZI + "', '" + AZI + "', '00001', '', 10, 'Incasare CHV', 0)";

    // Both switches are on here. The test that needs printing off replaces the second one's ON
    // with OFF in this text.
    private static final String CONFIG = "ADAUGARE INCASARI PLATI MOBIL=ON\nTIPARIRE DOCUMENTE MOBIL=ON\n";

    // The documents fragment found in the content frame by the latest deschide call; the row and
    // print helpers read its list and context from here.
    private act_docum lista;

    /** Logare in spatele verificarii licentei, meniul, optiunea Documente; filtrul cerut la deschidere, acceptat. */
    private void deschide(BazaDeDate baza, String config) {
        // Each call logs in again with the given config and builds a new menu, so one test can
        // reopen the screen with other settings on the same database.
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu meniu = Robolectric.buildActivity(meniu.class).setup().get();
        Ecran.asteaptaIncarcarea();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_documente));
        // Idling the main looper runs the pending fragment transaction, so the fragment can be
        // found in flContent.
        shadowOf(Looper.getMainLooper()).idle();
        lista = (act_docum) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Opening Documente shows a filter dialog. Emptying the partner field and accepting lists
        // the documents of every partner.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtPartCrean)).setText("");
        d.findViewById(R.id.cmdAccept).performClick();
        Ecran.asteaptaIncarcarea();
    }

    /** Apasarea lunga pe randul documentului cu numarul de inregistrare dat: optiunile din dialog. */
    private List<String> apasaLung(String nrInreg) {
        // randurile asezate in lista, cum le apasa utilizatorul
        ListView l = lista.getView().findViewById(R.id.lstDate);
        // A ListView creates no child rows before layout. Measuring and laying it out at a fixed
        // 1080 by 1920 makes it build the rows, and the loop sees only rows that fit in that area.
        l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 1080, 1920);
        for (int i = 0; i < l.getChildCount(); i++) {
            View v = l.getChildAt(i);
            // Rows are matched when the text in subText1 contains the registration number, so the
            // first row whose text includes it is the one long-pressed.
            if (((TextView) v.findViewById(R.id.subText1)).getText().toString().contains(nrInreg)) {
                v.performLongClick();
                shadowOf(Looper.getMainLooper()).idle();
                List<String> r = new ArrayList<>();
                // The long press opens an item-list dialog, and its labels are returned in display
                // order for an exact comparison.
                for (CharSequence c : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems())
                    r.add(c.toString());
                return r;
            }
        }
        throw new AssertionError(nrInreg + " nu e in lista");
    }

    private static void alege(String text) {
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Clicks the first item whose label matches exactly, then idles the looper so the work
        // posted by the click handler runs. Throws when no label matches.
        for (int i = 0; i < d.getItems().length; i++)
            if (d.getItems()[i].toString().equals(text)) {
                d.clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError(text + " nu e printre optiuni");
    }

    private static List<String> tiparite() throws Exception {
        List<String> l = new ArrayList<>();
        try (Statement s = Biblio.getpSQLConn().createStatement();
             ResultSet r = s.executeQuery("SELECT nr_intern FROM gest_docum WHERE tiparit = 1 ORDER BY nr_intern")) {
            while (r.next())
                l.add(r.getString(1).trim());
        }
        return l;
    }

    private ShadowPrintManagerImprimanta imprimanta() {
        // Shadow.extract gives the registered shadow of the print manager, which records each job
        // sent to it.
        return Shadow.extract(lista.getContext().getSystemService(Context.PRINT_SERVICE));
    }

    private BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        // Id 7 is the same user that deschide logs in.
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    @Test
    public void chitantaSeTiparesteSiSeMarcheazaTiparita() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza, CONFIG);
            // Registration number 0000000102 belongs to the CHI receipt for invoice F2, whose
            // internal number is 0000000004.
            assertEquals(List.of("Tiparire", "Renunt"), apasaLung("0000000102"));
            alege("Tiparire");
            ShadowPrintManagerImprimanta imprimanta = imprimanta();
            // The print job is produced asynchronously, so the test waits until exactly one job is
            // recorded before checking which rows are marked printed.
            Ecran.asteapta(() -> imprimanta.getLucrari().size() == 1);
            assertEquals(List.of("0000000004"), tiparite());

            ShadowPrintManagerImprimanta.Lucrare lucrare = imprimanta.getLucrari().get(0);
            assertNull(lucrare.eroare);
            // The job carries the receipt report name, not the document number.
            assertEquals("ChitantaA6", lucrare.nume);
            String html = new String(lucrare.continut, StandardCharsets.UTF_8);
            // doua exemplare (nr_exempl1 al tipului CHI)
            assertEquals(3, html.split("Chitanță").length);
            // Dates print as dd.MM.yyyy. Both the receipt and its invoice F2 are dated today, so
            // one string covers both.
            String data = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
            for (String s : new String[]{"Numar: 0000000102", "Data: " + data, "Denumire: <i>FIRMA TEST SRL</i>", "CUI: <i>RO999</i>",
                    "RC: <i>J40/1/2020</i>", "Banca: <i>BANCA UNU</i>", "Cont: <i>RO11BANK0001</i>",
                    "<strong>Am primit de la:</strong>", "<i>CLIENT DOI SRL</i>", "CUI: <i>RO456</i>", "Adresa: <i>STR. LUNGA 9</i>",
                    "Localitate: <i>TURDA</i>", "RC: <i>J12/56/2020</i>",
                    // suma cu 2 zecimale si factura aferenta (numar), cu data documentului
                    "<strong>Suma de 30.50 Lei</strong><br/>reprezentând contravaloarea facturii F2 din data " + data})
                assertTrue(s, html.contains(s));
            // The data of the other client, who has receipts of their own, must not appear on this
            // receipt.
            assertFalse(html.contains("CLIENT UNU SRL"));
        }
    }

    @Test
    public void tiparireaDoarPentruChitanteCandEPornita() throws Exception {
        try (BazaDeDate baza = baza()) {
            // chitanta CHL pe contorul CHI: Tiparire; chitanta CHV pe alt contor si dispozitia de plata (nu e chitanta):
            // doar Renunt; Renunt pe chitanta: nimic tiparit
            deschide(baza, CONFIG);
            // Registration 0000000103 is the CHL receipt.
            assertEquals(List.of("Tiparire", "Renunt"), apasaLung("0000000103"));
            assertEquals(List.of("Renunt"), apasaLung("0000000001"));
            assertEquals(List.of("Renunt"), apasaLung("0000000007"));
            // The row is long-pressed only to open the dialog. Choosing Renunt on a printable
            // receipt must lead to no job, which the checks at the end confirm.
            apasaLung("0000000101");
            alege("Renunt");
            // TIPARIRE DOCUMENTE MOBIL oprita: chitanta fara optiunea Tiparire
            deschide(baza, CONFIG.replace("TIPARIRE DOCUMENTE MOBIL=ON", "TIPARIRE DOCUMENTE MOBIL=OFF"));
            assertEquals(List.of("Renunt"), apasaLung("0000000101"));
            // No job and no printed rows: neither the cancelled dialog nor the screen without the
            // option sent anything to the printer.
            assertEquals(0, imprimanta().getLucrari().size());
            assertEquals(List.of(), tiparite());
        }
    }
}
