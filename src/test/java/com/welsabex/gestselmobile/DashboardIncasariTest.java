/*
 * Tests the dashboard's payment, restaurant and sales-objective tiles against a test database
 * whose dates are built from today. The SQL in DATE and PLATI mirrors the Suma lists INCASARI,
 * RESTAURANT and VANZARI, so the expected figures are recomputed in Java from those lists instead
 * of being hard-coded where the date changes them. deschide loads the data, logs in, opens the
 * dashboard through the navigation menu and waits for every tile. filtru, setari and accepta drive
 * the screen-wide and per-tile dialogs. bare and pe turn the actual and expected chart data into
 * comparable "label=value" lists.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.DashboardBiblio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Dashboard-ul, graficele de incasari si de restaurant: INCAS (incasarile de azi si din luna curenta), INCBR
 * (incasarile restaurantului pe moduri de plata), GVZBR / GVLBR (vanzarile restaurantului pe zile / pe luni) si
 * obiectivele de vanzari VATRL / VATRA / VATRT, alese in gest_dboard, cu cifrele calculate din datele facute aici,
 * filtrele ecranului (TVA, subunitate), plata multipla si perioadele proprii ale graficelor.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardIncasariTest {

    /**
     * All data dates are relative to the day the test runs, so today's, this month's and last
     * month's rows always fall into those periods. LUNA_TRECUTA is the 15th of the previous month,
     * which is in the previous year when the test runs in January.
     */
    private final LocalDate AZI = LocalDate.now();
    private final LocalDate INCEPUT_LUNA = AZI.withDayOfMonth(1);
    private final LocalDate LUNA_TRECUTA = AZI.minusMonths(1).withDayOfMonth(15);
    /**
     * Format of the period labels the tiles show, for example "05.03.2024".
     */
    private static final DateTimeFormatter AFISARE = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    /** O suma numarata (zi, subunitate, cu si fara TVA). */
    private record Suma(LocalDate zi, String org, double cu, double fara) {}

    // incasarile: chitanta 1 (casa), plata cu cardul 2 (banca), 6 in arhiva la inceputul lunii; in afara: dispozitia
    // de plata 3, chitanta anulata 4, chitanta 5 din luna trecuta, facturile 11-13
    private final List<Suma> INCASARI = List.of(new Suma(AZI, "001", 100.4, 0), new Suma(AZI, "002", 250, 0),
            new Suma(INCEPUT_LUNA, "001", 40, 0));
    // pozitiile comenzilor inchise C1 (ciorba 9%, bere 19%), C2, C4; in afara: C3 deschisa
    private final List<Suma> RESTAURANT = List.of(new Suma(AZI, "001", 21.8, 20), new Suma(AZI, "001", 11.9, 10),
            new Suma(AZI, "002", 54.5, 50), new Suma(LUNA_TRECUTA, "001", 109, 100));
    // facturile 11-13 (obiectivele de vanzari)
    private final List<Suma> VANZARI = List.of(new Suma(AZI, "001", 119, 100), new Suma(AZI, "002", 238, 200),
            new Suma(LUNA_TRECUTA, "001", 595, 500));

    /**
     * Builds a quoted SQL date literal in yyyyMMdd form. For example, 2024-03-05 becomes
     * '20240305'.
     */
    private static String d(LocalDate z) {
        return "'" + z.format(DateTimeFormatter.BASIC_ISO_DATE) + "'";
    }

    /**
     * Documents 1-6 feed INCAS: document 3 has caserie 3 and document 4 has anulat 1, and both are
     * expected to be left out. Orders C1-C4 and their gest_esalon lines feed the restaurant tiles.
     * The gest_dboard rows are inserted out of order on purpose: the tile order asserted later
     * follows poz 1-7.
     */
    private final String DATE = "INSERT INTO gene_organiz (id_organiz, den_organi, inactiv) VALUES ('001', 'Sediu central', 0), ('002', 'Bar', 0);\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, caserie, cubanca, iesir_mate, de_vanzare, tvainclus) VALUES "
            + "('NUM', 'CHITANTA', 2, 0, 0, 0, 0), ('CRD', 'PLATA CARD', 0, 2, 0, 0, 0), ('DP', 'DISPOZITIE PLATA', 3, 0, 0, 0, 0), "
            + "('FAC', 'FACTURA', 0, 0, 1, 1, 1);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest) VALUES ('0001', 'MAGAZIN', 1);\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, data, id_organiz, suma_doc, anulat) VALUES "
            + "('0000000001', 'NUM', " + d(AZI) + ", '001', 100.4, 0), ('0000000002', 'CRD', " + d(AZI) + ", '002', 250, 0), "
            + "('0000000003', 'DP', " + d(AZI) + ", '001', 70, 0), ('0000000004', 'NUM', " + d(AZI) + ", '001', 500, 1), "
            + "('0000000005', 'NUM', " + d(LUNA_TRECUTA) + ", '001', 1000, 0), ('0000000011', 'FAC', " + d(AZI) + ", '001', 119, 0), "
            + "('0000000012', 'FAC', " + d(AZI) + ", '002', 238, 0), ('0000000013', 'FAC', " + d(LUNA_TRECUTA) + ", '001', 595, 0);\n"
            + "INSERT INTO gest_adocum (nr_intern, tip_docum, data, id_organiz, suma_doc, anulat) VALUES "
            + "('0000000006', 'CRD', " + d(INCEPUT_LUNA) + ", '001', 40, 0);\n"
            + "INSERT INTO gest_docuacti (nr_intern, cod, cod_gest, suma_activ, tva_activ, receptie) VALUES "
            + "('0000000011', '00001', '0001', 119, 19, 0), ('0000000012', '00001', '0001', 238, 38, 0), "
            + "('0000000013', '00001', '0001', 595, 95, 0);\n"
            + "INSERT INTO gest_nomencla (cod, denumire, k_tva) VALUES ('00001', 'CIORBA', 9), ('00002', 'BERE', 19);\n"
            + "INSERT INTO gest_modplata (idplata, denplata) VALUES (0, 'NUMERAR'), (1, 'CARD');\n"
            + "INSERT INTO gest_comanda (nr_intern, tip_docum, data, id_organiz, idplata, suma_doc, inchis) VALUES "
            + "('C1', 'COM', " + d(AZI) + ", '001', 0, 0, 1), ('C2', 'COM', " + d(AZI) + ", '002', 1, 54.5, 1), "
            + "('C3', 'COM', " + d(AZI) + ", '001', 1, 999, 0), ('C4', 'COM', " + d(LUNA_TRECUTA) + ", '001', 1, 109, 1);\n"
            + "INSERT INTO gest_esalon (nr_intern, cod, suma) VALUES ('C1', '00001', 21.8), ('C1', '00002', 11.9), "
            + "('C2', '00001', 54.5), ('C3', '00002', 999), ('C4', '00001', 109);\n"
            // graficele alese, in ordinea poz, cu obiectivele lor
            + "INSERT INTO gest_dboard (cod_db, poz, selectat, val_target, obs) VALUES ('VATRT', 7, 1, 4000, ''), ('INCAS', 1, 1, 0, ''), "
            + "('GVLBR', 4, 1, 0, ''), ('INCBR', 2, 1, 0, ''), ('GVZBR', 3, 1, 0, ''), ('VATRL', 5, 1, 1000, ''), ('VATRA', 6, 1, 10000, '')";

    // plata multipla: C2 platita in doua feluri; A1 arhivata (platita cu cardul); A2 arhivata, dar nu e comanda (LIV)
    private final String PLATI = "INSERT INTO gest_complata (nr_intern, idplata, suma_plata) VALUES ('C2', 1, 30), ('C2', 0, 24.5);\n"
            + "INSERT INTO gest_acomanda (nr_intern, tip_docum, data, id_organiz, inchis) VALUES ('A1', 'COM', " + d(AZI) + ", '001', 1), "
            + "('A2', 'LIV', " + d(AZI) + ", '001', 1);\n"
            + "INSERT INTO gest_acomplat (nr_intern, idplata, suma_plata) VALUES ('A1', 1, 15), ('A2', 1, 77)";

    /**
     * Set by deschide and used by every later helper. The field shares the activity's name, while
     * meniu.class still names the class.
     */
    private meniu meniu;

    /** Logare (ADM) in spatele verificarii licentei, meniul, optiunea Dashboard; intoarce graficele incarcate. */
    private List<View> deschide(BazaDeDate baza, String date, String config) throws Exception {
        // Runs the test's own rows before the user is added and logged in, so the dashboard finds
        // them on its first load.
        baza.sql(date);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        // The last argument is a block of KEY=ON lines that switches features on. DASHBOARD=ON is
        // needed for the menu item checked below.
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        Menu m = ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu();
        assertTrue(m.findItem(R.id.nav_dashboard).isVisible());
        meniu.onNavigationItemSelected(m.findItem(R.id.nav_dashboard));
        // Runs the queued fragment transaction so the dashboard fragment is in flContent before
        // grafice looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        // null means any non-empty tile list counts as new.
        return grafice(null);
    }

    /** Asteapta graficele noi (altele decat primul de dinainte) si incarcarea fiecaruia. */
    private List<View> grafice(View primulVechi) {
        // The tile list is found again through the fragment on each call, because the filters
        // rebuild the fragment's views.
        LinearLayout lst = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent).getView().findViewById(R.id.lstGrafice);
        Ecran.asteapta(() -> {
            // A first child that is the same View object as before means the list has not been
            // rebuilt yet. The comparison is by identity.
            if (lst.getChildCount() == 0 || lst.getChildAt(0) == primulVechi)
                return false;
            // The tiles load on their own, so the wait lasts until every tile's progress spinner
            // is hidden.
            for (int i = 0; i < lst.getChildCount(); i++)
                if (lst.getChildAt(i).findViewById(R.id.progress_circular).getVisibility() == View.VISIBLE)
                    return false;
            return true;
        });
        List<View> g = new ArrayList<>();
        for (int i = 0; i < lst.getChildCount(); i++)
            g.add(lst.getChildAt(i));
        return g;
    }

    /** Optiunea din bara ecranului, bifa din dialogul ei, Accept; intoarce graficele refacute. */
    private List<View> filtru(List<View> g, int optiune, int bifa) {
        // Sends the options-menu item through onMenuItemSelected, as a tap on the action bar
        // would. true means the screen handled it.
        assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(optiune)));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the option in the filter dialog. Accepting rebuilds every tile, so the old first
        // tile is passed on to detect the rebuild.
        dlg.findViewById(bifa).performClick();
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return grafice(g.get(0));
    }

    /** Dialogul de perioada al unui grafic (butonul lui de setari), cu bifele date. */
    private static AlertDialog setari(View grafic, int... bife) {
        // Opens the tile's own period dialog and clicks each given option. The dialog is returned
        // without being accepted, so callers can still set the year picker.
        grafic.findViewById(R.id.cmdSetari).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int b : bife)
            dlg.findViewById(b).performClick();
        return dlg;
    }

    /** Accept in dialogul graficului si asteptarea reincarcarii lui. */
    private static void accepta(View grafic, AlertDialog dlg) {
        // Only this tile reloads while the list itself stays, so only its own spinner is waited
        // on.
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ecran.asteapta(() -> grafic.findViewById(R.id.progress_circular).getVisibility() != View.VISIBLE);
    }

    private static String text(View grafic, int id) {
        return ((TextView) grafic.findViewById(id)).getText().toString();
    }

    /** Valorile graficului si etichetele axei X ale fiecareia. */
    private static List<String> bare(View grafic, int id) {
        // Reads the first data set. Each entry's X label is produced by the axis formatter for
        // index i, which treats entry i as sitting at x = i. The value is a float, for example
        // "NUMERAR=33.7".
        Chart c = grafic.findViewById(id);
        IDataSet ds = c.getData().getDataSetByIndex(0);
        List<String> v = new ArrayList<>();
        for (int i = 0; i < ds.getEntryCount(); i++)
            v.add(c.getXAxis().getValueFormatter().getFormattedValue(i) + "=" + ds.getEntryForIndex(i).getY());
        return v;
    }

    private static String rotunjit(List<Suma> s, Predicate<Suma> filtru) {
        // Sums the with-VAT amounts and rounds to a whole number, as the INCAS tile shows it.
        // Today 100.4 + 250 = 350.4 gives "350"; the whole month adds 40 for 390.4, giving "390".
        return "" + Math.round(s.stream().filter(filtru).mapToDouble(Suma::cu).sum());
    }

    private static double suma(List<Suma> s, Predicate<Suma> filtru, boolean cuTva) {
        // Sum of either the with-VAT or the without-VAT column of the matching rows, used for the
        // objective tiles.
        return s.stream().filter(filtru).mapToDouble(x -> cuTva ? x.cu() : x.fara()).sum();
    }

    /** "eticheta=valoare" pe zile (dd.MM) sau pe luni (Ian, Feb, ..., completate cu 0 pana la 12) din interval. */
    private static List<String> pe(List<Suma> s, LocalDate din, LocalDate la, boolean peLuni, boolean cuTva, String org) {
        // The TreeMap keeps dates sorted, so the labels come out in time order. merge adds rows
        // with the same key; by month the key is the 1st of that month. Values are rounded to two
        // decimals and cast to float to match the chart's Y values. For example, today's
        // restaurant rows without VAT give 20 + 10 + 50 = 80, shown as "dd.MM=80.0".
        TreeMap<LocalDate, Double> t = new TreeMap<>();
        for (Suma x : s)
            if (!x.zi().isBefore(din) && !x.zi().isAfter(la) && (org == null || x.org().equals(org)))
                t.merge(peLuni ? x.zi().withDayOfMonth(1) : x.zi(), cuTva ? x.cu() : x.fara(), Double::sum);
        List<String> v = new ArrayList<>();
        t.forEach((z, val) -> v.add((peLuni ? DashboardBiblio.getLuna(z.getMonthValue()).substring(0, 3) : z.format(DateTimeFormatter.ofPattern("dd.MM")))
                + "=" + (float) (Math.round(val * 100) / 100.0)));
        // GVLBR completeaza cu luni fara vanzari, dupa ultima, pana la 12 bare
        for (int luna = t.lastKey().getMonthValue(); peLuni && v.size() < 12; luna = luna % 12 + 1)
            v.add(DashboardBiblio.getLuna(luna % 12 + 1).substring(0, 3) + "=0.0");
        return v;
    }

    private static int trimestru(LocalDate z) {
        // Maps months 1-3 to 1, 4-6 to 2 and so on. August (8) gives 7 / 3 + 1 = 3.
        return (z.getMonthValue() - 1) / 3 + 1;
    }

    @Test
    public void meniulDeschideIncasarileSiRestaurantulCalculateDinDate() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            List<View> g = deschide(baza, DATE, "DASHBOARD=ON\n");
            List<String> titluri = new ArrayList<>();
            for (View v : g)
                titluri.add(text(v, R.id.graphTitle));
            // Titles follow gest_dboard.poz (1 to 7), not the insert order.
            assertEquals(List.of("Incasari", "Încasări Bar/Restaurant", "Vanzari pe zile Bar/Restaurant", "Vanzari pe luni Bar/Restaurant",
                    "Vanzari - obiectiv lunar", "Vanzari - obiectiv anual", "Vanzari - obiectiv trimestrial"), titluri);

            // INCAS: chitantele si platile cu cardul de azi / din luna curenta
            assertEquals(rotunjit(INCASARI, x -> x.zi().equals(AZI)), text(g.get(0), R.id.text2_1));
            assertEquals(rotunjit(INCASARI, x -> true), text(g.get(0), R.id.text2_2));

            // INCBR: comenzile inchise de azi pe moduri de plata (C1 numerar = pozitiile, C2 card = suma_doc)
            assertEquals(List.of("NUMERAR=33.7", "CARD=54.5"), bare(g.get(1), R.id.barchart));
            // By default the tile covers today only, so both ends of the interval are today.
            assertEquals(AZI.format(AFISARE) + " - " + AZI.format(AFISARE), text(g.get(1), R.id.lblIntervalDate));

            // GVZBR: luna curenta pe zile; GVLBR: anul curent pe luni; fara TVA dupa cota produsului
            assertEquals(pe(RESTAURANT, INCEPUT_LUNA, AZI, false, false, null), bare(g.get(2), R.id.linechart));
            assertEquals(pe(RESTAURANT, AZI.withDayOfYear(1), AZI, true, false, null), bare(g.get(3), R.id.barchart));

            // obiectivele: vanzarile lunii / anului / trimestrului fata de val_target
            assertEquals("" + Math.round(suma(VANZARI, x -> x.zi().getMonth() == AZI.getMonth(), false)), text(g.get(4), R.id.text1_1));
            assertEquals("1000", text(g.get(4), R.id.text1_2));
            assertEquals("30%", text(g.get(4), R.id.progresObiectiv_procent));
            assertEquals(DashboardBiblio.getLuna(AZI.getMonthValue()) + " " + AZI.getYear(), text(g.get(4), R.id.lblIntervalDate));
            double an = suma(VANZARI, x -> x.zi().getYear() == AZI.getYear(), false);
            assertEquals(Math.round(an) + "", text(g.get(5), R.id.text1_1));
            // The integer cast truncates the percentage. For example, 800 against 10000 gives 8%;
            // 300 alone gives 3%.
            assertEquals((int) (an / 10000 * 100) + "%", text(g.get(5), R.id.progresObiectiv_procent));
            double trim = suma(VANZARI, x -> x.zi().getYear() == AZI.getYear() && trimestru(x.zi()) == trimestru(AZI), false);
            assertEquals(Math.round(trim) + "", text(g.get(6), R.id.text1_1));
            assertEquals((int) (trim / 4000 * 100) + "%", text(g.get(6), R.id.progresObiectiv_procent));
            assertEquals("Trimestrul " + trimestru(AZI), text(g.get(6), R.id.lblIntervalDate));
        }
    }

    @Test
    public void tvaSubunitateaSiPlataMultipla() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            List<View> g = deschide(baza, DATE + ";\n" + PLATI, "DASHBOARD=ON\nSUBUNITATI=ON\nPLATA RESTAURANT MULTIPLA=ON\n");
            // platile comenzilor (C2, arhivata A1) si plata unica a lui C1
            assertEquals(List.of("NUMERAR=58.2", "CARD=45.0"), bare(g.get(1), R.id.barchart));

            // Switching to amounts with VAT rebuilds every tile.
            g = filtru(g, R.id.tva, R.id.cuTVA);
            assertEquals(pe(RESTAURANT, INCEPUT_LUNA, AZI, false, true, null), bare(g.get(2), R.id.linechart));
            // With VAT the month's invoices are 119 + 238 = 357. 357 / 1000 is 35.7%, shown
            // truncated as 35%.
            assertEquals("357", text(g.get(4), R.id.text1_1));
            assertEquals("35%", text(g.get(4), R.id.progresObiectiv_procent));

            // subunitatea 002 (a doua din lista): doar documentele si comenzile ei
            View primul = g.get(0);
            // The subunit dialog fills its list in the background. The wait lasts until it is
            // showing and holds both organisations.
            assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.subunitate)));
            Ecran.asteapta(() -> dialogSubunitati() != null
                    && ((ListView) dialogSubunitati().findViewById(R.id.lstRezCautare)).getAdapter().getCount() == 2);
            ListView lista = dialogSubunitati().findViewById(R.id.lstRezCautare);
            // The row view built for position 1 (002) is clicked itself, since the row carries its
            // own click handler.
            lista.getAdapter().getView(1, null, lista).performClick();
            g = grafice(primul);
            // Only document 2, card 250 today, belongs to 002, so today and the month both show
            // 250.
            assertEquals("250", text(g.get(0), R.id.text2_1));
            assertEquals("250", text(g.get(0), R.id.text2_2));
            assertEquals(List.of("NUMERAR=24.5", "CARD=30.0"), bare(g.get(1), R.id.barchart));
            assertEquals(pe(RESTAURANT, INCEPUT_LUNA, AZI, false, true, "002"), bare(g.get(2), R.id.linechart));
            // The VAT filter stays on across the subunit change: 002's invoice with VAT is 238.
            assertEquals("238", text(g.get(4), R.id.text1_1));
        }
    }

    /**
     * Looks through every dialog shown so far for the one that is still open and holds the result
     * list. Returns null while it is not shown yet.
     */
    private static Dialog dialogSubunitati() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.lstRezCautare) != null)
                return d;
        return null;
    }

    /**
     * Indexed by month - 1 and quarter - 1, so a date maps directly to its option.
     */
    private static final int[] LUNI = {R.id.radio_ian, R.id.radio_feb, R.id.radio_mar, R.id.radio_apr, R.id.radio_mai,
            R.id.radio_iun, R.id.radio_iul, R.id.radio_aug, R.id.radio_sep, R.id.radio_oct, R.id.radio_noi, R.id.radio_dec};
    private static final int[] TRIMESTRE = {R.id.radio_t1, R.id.radio_t2, R.id.radio_t3, R.id.radio_t4};

    @Test
    public void perioadelePropriiAleGraficelor() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            List<View> g = deschide(baza, DATE, "DASHBOARD=ON\n");

            // INCBR: luna trecuta (C4 platita cu cardul), apoi ieri, fara comenzi: mesajul "fara date"
            accepta(g.get(1), setari(g.get(1), R.id.radio_lt));
            assertEquals(List.of("CARD=109.0"), bare(g.get(1), R.id.barchart));
            LocalDate prima = LUNA_TRECUTA.withDayOfMonth(1);
            // The interval runs from the 1st to the last day of last month; adding one month and
            // taking one day off gives that last day.
            assertEquals(prima.format(AFISARE) + " - " + prima.plusMonths(1).minusDays(1).format(AFISARE), text(g.get(1), R.id.lblIntervalDate));
            accepta(g.get(1), setari(g.get(1), R.id.radio_i));
            // Yesterday has no closed orders, so the chart has no entries and its "no data"
            // message is shown.
            assertEquals(List.of(), bare(g.get(1), R.id.barchart));
            assertEquals(View.VISIBLE, g.get(1).findViewById(R.id.noDataMSG).getVisibility());

            // VATRL: luna aleasa (luna trecuta)
            AlertDialog dlg = setari(g.get(4), LUNI[LUNA_TRECUTA.getMonthValue() - 1]);
            ((NumberPicker) dlg.findViewById(R.id.yearPicker)).setValue(LUNA_TRECUTA.getYear());
            accepta(g.get(4), dlg);
            // Last month's invoice without VAT is 500, which is 50% of the monthly target of 1000.
            assertEquals("500", text(g.get(4), R.id.text1_1));
            assertEquals("50%", text(g.get(4), R.id.progresObiectiv_procent));
            assertEquals(DashboardBiblio.getLuna(LUNA_TRECUTA.getMonthValue()) + " " + LUNA_TRECUTA.getYear(), text(g.get(4), R.id.lblIntervalDate));

            // VATRT: fara trimestru ales doar mesajul; apoi trimestrul lunii trecute
            String inainte = text(g.get(6), R.id.text1_1);
            // No quarter is checked, so Accept only shows a toast. Nothing reloads, hence the
            // looper is idled instead of waiting for a spinner.
            setari(g.get(6)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Selectati trimestrul!", ShadowToast.getTextOfLatestToast());
            // The refused Accept leaves the tile's value unchanged.
            assertEquals(inainte, text(g.get(6), R.id.text1_1));
            dlg = setari(g.get(6), TRIMESTRE[trimestru(LUNA_TRECUTA) - 1]);
            ((NumberPicker) dlg.findViewById(R.id.yearPicker)).setValue(LUNA_TRECUTA.getYear());
            accepta(g.get(6), dlg);
            assertEquals(Math.round(suma(VANZARI, x -> x.zi().getYear() == LUNA_TRECUTA.getYear()
                    && trimestru(x.zi()) == trimestru(LUNA_TRECUTA), false)) + "", text(g.get(6), R.id.text1_1));
            assertEquals("Trimestrul " + trimestru(LUNA_TRECUTA), text(g.get(6), R.id.lblIntervalDate));
        }
    }
}
