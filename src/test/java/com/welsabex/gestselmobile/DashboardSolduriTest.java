/*
 * Checks the cash and bank balance (FSOLD), overdue client and supplier balances (TSCSU) and stock
 * value (FSTOC) charts of the dashboard against figures worked out by hand from the documents and
 * stock rows in DATE. Each test starts a BazaDeDate and loads DATE. It then logs in an ADM user
 * with a given configuration and opens the Dashboard entry of the meniu activity through deschide,
 * which waits for the charts. asteapta returns the chart views in display order, and cifre reads
 * the two figures of a text chart. Period and subunit changes go through dialogs found with
 * ShadowDialog, and the reloaded charts are awaited again before anything is asserted.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Dashboard-ul, graficele de solduri, stoc si scadente: FSOLD (soldul casei si al bancii, cu perioada lui),
 * TSCSU (restantele scadente ale clientilor si furnizorilor, INDICATORI RESTANTE DOAR POZITIVE) si FSTOC (valoarea
 * stocului gestiunilor din LIST_GEST), alese in gest_dboard, cu cifrele calculate din documentele si stocul facute aici.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardSolduriTest {

    /**
     * Instance field, so each test computes its own today; every date in DATE and in the expected
     * labels is relative to it.
     */
    private final LocalDate AZI = LocalDate.now();
    /**
     * Format the screen uses in titles and period labels: two-digit day and month and a four-digit
     * year, separated by dots.
     */
    private static final DateTimeFormatter AFISARE = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    /**
     * Renders a date as an SQL literal: null gives the bare NULL keyword for a document with no
     * due date, otherwise the quoted yyyyMMdd form of BASIC_ISO_DATE.
     */
    private static String d(LocalDate z) {
        return z == null ? "NULL" : "'" + z.format(DateTimeFormatter.BASIC_ISO_DATE) + "'";
    }

    /**
     * Builds one INSERT for a document in tabela (gest_docum for live documents, gest_adocum for
     * the archive); part_crean holds the client, part_dator the supplier, and anulat 1 marks a
     * cancelled document.
     */
    private static String doc(String tabela, int nr, String tip, LocalDate zi, LocalDate scadent, String crean, String dator,
                              double suma, String org, int anulat) {
        // nr_intern is the number zero-padded to ten digits (7 becomes 0000000007) while numar
        // keeps it bare; the amount is concatenated as a Java double, so 1000 is written 1000.0.
        return "INSERT INTO " + tabela + " (nr_intern, tip_docum, numar, data, scadent, part_crean, part_dator, suma_doc, id_organiz, anulat) "
                + "VALUES ('" + String.format("%010d", nr) + "', '" + tip + "', '" + nr + "', " + d(zi) + ", " + d(scadent) + ", '"
                + crean + "', '" + dator + "', " + suma + ", '" + org + "', " + anulat + ");\n";
    }

    // casa: CHI incasare (2), DPL plata (3), DEP depunere (plata din casa, incasare in banca); banca: EXB (2), OPB (3)
    private final String DATE = "INSERT INTO gest_tipdocu (tip_docum, den_docum, caserie, cubanca, achit_cre, achit_dat, inreg_cre, inreg_dat) VALUES "
            + "('CHI', 'CHITANTA', 2, 0, 1, 0, 0, 0), ('DPL', 'DISPOZITIE PLATA', 3, 0, 0, 1, 0, 0), ('DEP', 'DEPUNERE', 3, 2, 0, 0, 0, 0), "
            + "('EXB', 'EXTRAS INCASARE', 0, 2, 1, 0, 0, 0), ('OPB', 'ORDIN DE PLATA', 0, 3, 0, 1, 0, 0), "
            + "('FAC', 'FACTURA', 0, 0, 0, 0, 1, 0), ('NIR', 'RECEPTIE', 0, 0, 0, 0, 0, 1);\n"
            + "INSERT INTO gene_organiz (id_organiz, den_organi, inactiv) VALUES ('001', 'Sediu central', 0), ('002', 'Punct de lucru', 0);\n"
            // casa azi: 1000 + 300 + 150 (arhiva) - 200 - 500 = 750; la AZI+10 si chitanta de 70 (cea anulata nu)
            + doc("gest_docum", 1, "CHI", AZI.minusDays(5), null, "C0001", "", 1000, "001", 0)
            + doc("gest_docum", 2, "CHI", AZI, null, "C0002", "", 300, "002", 0)
            + doc("gest_docum", 3, "DPL", AZI.minusDays(3), null, "", "F0001", 200, "001", 0)
            + doc("gest_docum", 4, "DEP", AZI.minusDays(2), null, "", "", 500, "001", 0)
            + doc("gest_docum", 5, "CHI", AZI.plusDays(5), null, "C0009", "", 999, "001", 1)
            + doc("gest_docum", 6, "CHI", AZI.plusDays(10), null, "C0009", "", 70, "001", 0)
            + doc("gest_adocum", 7, "CHI", AZI.minusDays(40), null, "C0008", "", 150, "001", 0)
            // banca: 2000 + 500 - 800 - 100 = 1600
            + doc("gest_docum", 8, "EXB", AZI.minusDays(4), null, "C0001", "", 2000, "001", 0)
            + doc("gest_docum", 9, "OPB", AZI.minusDays(1), null, "", "F0001", 800, "001", 0)
            + doc("gest_docum", 15, "OPB", AZI.minusDays(1), null, "", "F0003", 100, "001", 0)
            // clienti scadenti azi: C0001 3500 - 3000 = 500, C0002 -300 (factura nescadenta), C0003 400; C0008 -150
            + doc("gest_docum", 10, "FAC", AZI.minusDays(30), AZI.minusDays(1), "C0001", "", 3500, "001", 0)
            + doc("gest_docum", 11, "FAC", AZI.minusDays(20), AZI.plusDays(15), "C0002", "", 1000, "002", 0)
            + doc("gest_docum", 12, "FAC", AZI.minusDays(20), AZI.minusDays(5), "C0003", "", 400, "002", 0)
            // furnizori: F0001 1500 - 1000 = 500, F0002 250 (scadent azi), F0003 -100
            + doc("gest_docum", 13, "NIR", AZI.minusDays(10), AZI.minusDays(2), "", "F0001", 1500, "001", 0)
            + doc("gest_docum", 14, "NIR", AZI.minusDays(10), AZI, "", "F0002", 250, "001", 0)
            // stocul gestiunilor 0001 si 0002: 100 x 2.5 + 30 x 10 + 1000 x 2.5 = 3050 (0003 ramane deoparte)
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, stoc_fina) VALUES ('00001', '0001', 2.5, 100), ('00002', '0001', 10, 30), "
            + "('00001', '0002', 2.5, 1000), ('00003', '0003', 4, 50);\n"
            + "INSERT INTO gest_dboard (cod_db, poz, selectat, obs) VALUES ('TSCSU', 2, 1, ''), ('FSOLD', 1, 1, ''), "
            + "('FSTOC', 3, 1, 'LIST_GEST: 0001,0002'), ('GRFVA', 4, 0, '')";

    /**
     * Set by deschide and kept so tests can send options-menu items to the same activity that
     * hosts the dashboard fragment.
     */
    private meniu meniu;

    /** Logare (ADM) in spatele verificarii licentei, meniul, optiunea Dashboard; asteapta graficele. */
    private act_dashboard deschide(BazaDeDate baza, String config) throws Exception {
        // The data must be in place before login and before the activity is built, since the
        // charts query it as soon as the fragment opens.
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        Menu m = ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu();
        meniu.onNavigationItemSelected(m.findItem(R.id.nav_dashboard));
        // Runs the pending main-looper work so the fragment transaction started by the menu
        // selection completes before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        act_dashboard f = (act_dashboard) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        asteapta(f, null);
        return f;
    }

    /** Asteapta graficele noi (altele decat primul de dinainte) si incarcarea fiecaruia. */
    private static List<View> asteapta(act_dashboard f, View primulVechi) {
        LinearLayout lst = f.getView().findViewById(R.id.lstGrafice);
        Ecran.asteapta(() -> {
            // With null this check only needs a child to exist; with an old view it keeps waiting
            // until the list has been rebuilt with new chart views, so stale charts are never
            // read.
            if (lst.getChildCount() == 0 || lst.getChildAt(0) == primulVechi)
                return false;
            // A chart whose progress spinner is still visible has not finished loading its
            // figures.
            for (int i = 0; i < lst.getChildCount(); i++)
                if (lst.getChildAt(i).findViewById(R.id.progress_circular).getVisibility() == View.VISIBLE)
                    return false;
            return true;
        });
        // Snapshot of the children in display order, which follows the poz column of gest_dboard.
        List<View> g = new ArrayList<>();
        for (int i = 0; i < lst.getChildCount(); i++)
            g.add(lst.getChildAt(i));
        return g;
    }

    private static String text(View grafic, int id) {
        return ((TextView) grafic.findViewById(id)).getText().toString();
    }

    /** Cele doua cifre ale unui grafic textual. */
    private static List<String> cifre(View grafic) {
        // text2_1 and text2_2 hold the two numbers of a text chart: cash and bank for FSOLD,
        // clients and suppliers for TSCSU, and for FSTOC the value with an empty second field.
        return List.of(text(grafic, R.id.text2_1), text(grafic, R.id.text2_2));
    }

    @Test
    public void meniulDeschideSoldulScadenteleSiStocul() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            List<View> g = asteapta(deschide(baza, "DASHBOARD=ON\n"), null);
            // GRFVA is not selected, so only three charts appear, ordered by poz: FSOLD 1, TSCSU
            // 2, FSTOC 3.
            assertEquals(3, g.size());
            assertEquals("Sold", text(g.get(0), R.id.graphTitle));
            assertEquals("Scadente la " + AZI.format(AFISARE), text(g.get(1), R.id.graphTitle));
            assertEquals("Valoare stoc la data curenta", text(g.get(2), R.id.graphTitle));

            // Cash is 1000 + 300 + 150 archived - 200 - 500 = 750, with the cancelled 999 and the
            // future 70 left out; bank is 2000 + 500 deposit - 800 - 100 = 1600, shown with a
            // space as thousands separator.
            assertEquals(List.of("750", "1 600"), cifre(g.get(0)));
            assertEquals("Până la: " + AZI.format(AFISARE), text(g.get(0), R.id.lblIntervalDate));
            // fara DOAR POZITIVE restantele negative scad totalul: clienti 500 - 300 + 400 - 150, furnizori 500 + 250 - 100
            assertEquals(List.of("450", "650"), cifre(g.get(1)));
            // Only stores 0001 and 0002 count, as LIST_GEST in obs limits them: 250 + 300 + 2500 =
            // 3050; the 50 units of 0003 at 4 are not included.
            assertEquals(List.of("3 050", ""), cifre(g.get(2)));

            // perioada graficului FSOLD: doar "Alta perioada", cu data de sfarsit; intra si chitanta de la AZI+10
            g.get(0).findViewById(R.id.cmdSetari).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog perioada = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, perioada.findViewById(R.id.radio_lc).getVisibility());
            // Choosing radio_ap is what enables the end-date button checked next.
            perioada.findViewById(R.id.radio_ap).performClick();
            assertTrue(perioada.findViewById(R.id.cmdLa_data).isEnabled());
            alegeData(perioada.findViewById(R.id.cmdLa_data), AZI.plusDays(10));
            perioada.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // FSOLD reloads in place rather than being replaced, so the wait watches this same
            // view for the new label and a hidden spinner instead of calling asteapta.
            View sold = g.get(0);
            Ecran.asteapta(() -> text(sold, R.id.lblIntervalDate).equals("Până la: " + AZI.plusDays(10).format(AFISARE))
                    && sold.findViewById(R.id.progress_circular).getVisibility() == View.GONE);
            // Up to ten days ahead the chitanta of 70 counts as well: 750 + 70 = 820; the
            // cancelled 999 still does not, and the bank figure is unchanged.
            assertEquals(List.of("820", "1 600"), cifre(sold));
        }
    }

    @Test
    public void scadenteleDoarPozitivePerioadaSiSubunitatea() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // SUBUNITATI=ON makes the subunit option usable, and DOAR POZITIVE drops each negative
            // balance from the overdue totals.
            act_dashboard f = deschide(baza, "DASHBOARD=ON\nSUBUNITATI=ON\nINDICATORI RESTANTE DOAR POZITIVE=ON\n");
            List<View> g = asteapta(f, null);
            // doar restantele pozitive: clienti 500 + 400, furnizori 500 + 250
            assertEquals(List.of("900", "750"), cifre(g.get(1)));

            // Ieri: TSCSU la data de sfarsit a perioadei (receptia F0002 scadenta azi si chitanta C0002 de azi raman deoparte);
            // FSOLD fara perioada proprie ramane la azi
            assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.dateRange_opt)));
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
            dlg.findViewById(R.id.radio_i).performClick();
            dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Passing the old first chart makes the wait ignore the list until the period change
            // has replaced the views.
            g = asteapta(f, g.get(0));
            assertEquals("Scadente la " + AZI.minusDays(1).format(AFISARE), text(g.get(1), R.id.graphTitle));
            // Clients stay at 500 + 400 = 900; suppliers lose F0002, which falls due only today,
            // leaving F0001's 500.
            assertEquals(List.of("900", "500"), cifre(g.get(1)));
            assertEquals(List.of("750", "1 600"), cifre(g.get(0)));

            // subunitatea 002: casa doar chitanta ei, banca nimic; scadente doar C0003
            View primul = g.get(0);
            assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.subunitate)));
            // The subunit list loads asynchronously, so the wait lasts until the dialog shows and
            // its adapter holds both subunits.
            Ecran.asteapta(() -> dialogSubunitati() != null
                    && ((ListView) dialogSubunitati().findViewById(R.id.lstRezCautare)).getAdapter().getCount() == 2);
            ListView lista = dialogSubunitati().findViewById(R.id.lstRezCautare);
            // Builds the row view for the second entry and clicks it, which selects subunit 002
            // judging by the totals asserted after.
            lista.getAdapter().getView(1, null, lista).performClick();
            g = asteapta(f, primul);
            // Subunit 002 has only the 300 chitanta for cash and no bank document; of the overdue
            // invoices only C0003's 400 belongs to it, and no supplier document does.
            assertEquals(List.of("300", "0"), cifre(g.get(0)));
            assertEquals(List.of("400", "0"), cifre(g.get(1)));
        }
    }

    /**
     * Opens the date picker from the given button, sets z on it and confirms.
     */
    private static void alegeData(View buton, LocalDate z) {
        buton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, hence the minus one.
        d.updateDate(z.getYear(), z.getMonthValue() - 1, z.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so the chosen date reaches the button text before the caller reads it or
        // confirms the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialogSubunitati() {
        // Searches every dialog shown so far for one still on screen that holds the lstRezCautare
        // list; returns null while it has not appeared yet.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.lstRezCautare) != null)
                return d;
        return null;
    }
}
