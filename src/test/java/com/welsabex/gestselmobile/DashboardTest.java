/*
 * Checks the sales and expense charts of the dashboard and their filters against values derived in
 * the test from VANZARI and CHELTUIELI, which mirror the documents inserted in DATE. deschide
 * loads DATE, logs in an ADM user with a configuration and opens the Dashboard entry; asteapta
 * waits for the chart views, and filtru drives an options-menu dialog and waits for the rebuilt
 * charts. suma and pe turn the expected positions into totals and into per-day or per-month
 * series, so the assertions hold whatever today is. Further tests cover week boundaries under a
 * Romanian locale, charts not yet released, and which users see the menu entry.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Dashboard-ul: meniul Dashboard, graficele alese in gest_dboard in ordinea lor, filtrele de perioada (cu
 * DatePickerFragment), TVA si subunitate, GRAFICE NELANSATE DASHBOARD, vizibilitatea optiunii; cifrele graficelor de
 * vanzari (GRFVA, GRFVL, FACRV, VALCL) si de cheltuieli pe luni (GRCLT) calculate din documentele facute aici.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private final LocalDate AZI = LocalDate.now();
    /**
     * First day of the current month, the start of the month-to-date totals and of the GRFVA day
     * range.
     */
    private final LocalDate INCEPUT_LUNA = AZI.withDayOfMonth(1);
    /**
     * Middle of the previous month, outside the current month; when today is in January it falls
     * in the previous year, and pe's year range then drops it.
     */
    private final LocalDate LUNA_TRECUTA = AZI.minusMonths(1).withDayOfMonth(15);

    /** O pozitie vanduta (zi, client, subunitate, produs, valoare cu si fara TVA) sau o receptie (client ""). */
    private record Poz(LocalDate zi, String client, String org, String cod, double cu, double fara) {}

    // vanzarile numarate: FAC 1 (en-gros, fara TVA in pret; produsul 00002 lasat deoparte de VALCL), BON 2 (TVA
    // inclus, subunitatea 002), FAC 4 luna trecuta, FAC 3 in arhiva la inceputul lunii
    private final List<Poz> VANZARI = List.of(new Poz(AZI, "C0001", "001", "00001", 119, 100),
            new Poz(AZI, "C0001", "001", "00002", 59.5, 50), new Poz(AZI, "C0002", "002", "00001", 59.5, 50),
            new Poz(LUNA_TRECUTA, "C0003", "001", "00001", 357, 300), new Poz(INCEPUT_LUNA, "C0004", "001", "00001", 238, 200));
    // receptiile NIR 7 si 8 (cheltuielile GRCLT)
    private final List<Poz> CHELTUIELI = List.of(new Poz(AZI, "", "001", "00001", 476, 400),
            new Poz(LUNA_TRECUTA, "", "001", "00001", 119, 100));

    /**
     * Quoted yyyyMMdd SQL date literal; there is no null case because every document here has a
     * date.
     */
    private static String d(LocalDate z) {
        return "'" + z.format(DateTimeFormatter.BASIC_ISO_DATE) + "'";
    }

    // in afara: receptia din FAC 1, FAC 5 anulata, BT 6 (nu e de vanzare)
    private final String DATE = "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, de_vanzare, tvainclus, intra_mate) VALUES "
            + "('FAC', 'FACTURA', 1, 1, 0, 0), ('BON', 'BON FISCAL', 1, 1, 1, 0), ('BT', 'TRANSFER', 1, 0, 1, 0), ('NIR', 'RECEPTIE', 0, 0, 0, 1);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest) VALUES ('0001', 'MAGAZIN', 1), ('0002', 'DEPOZIT', 2);\n"
            + "INSERT INTO gest_nomencla (cod, denumire, cod_grupa) VALUES ('00001', 'PAINE', 'G0001'), ('00002', 'LAPTE', ''), ('G0001', 'PANIFICATIE', '');\n"
            + "INSERT INTO gene_organiz (id_organiz, den_organi, inactiv) VALUES ('001', 'Sediu central', 0), ('002', 'Punct de lucru', 0);\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean, id_organiz, anulat) VALUES "
            + "('0000000001', 'FAC', '1', " + d(AZI) + ", 'C0001', '001', 0), ('0000000002', 'BON', '2', " + d(AZI) + ", 'C0002', '002', 0), "
            + "('0000000004', 'FAC', '4', " + d(LUNA_TRECUTA) + ", 'C0003', '001', 0), ('0000000005', 'FAC', '5', " + d(AZI) + ", 'C0001', '001', 1), "
            + "('0000000006', 'BT', '6', " + d(AZI) + ", 'C0001', '001', 0), ('0000000007', 'NIR', '7', " + d(AZI) + ", 'F0001', '001', 0), "
            + "('0000000008', 'NIR', '8', " + d(LUNA_TRECUTA) + ", 'F0001', '001', 0);\n"
            + "INSERT INTO gest_adocum (nr_intern, tip_docum, numar, data, part_crean, id_organiz, anulat) VALUES "
            + "('0000000003', 'FAC', '3', " + d(INCEPUT_LUNA) + ", 'C0004', '001', 0);\n"
            + "INSERT INTO gest_docuacti (nr_intern, cod, cod_gest, suma_activ, tva_activ, receptie) VALUES "
            + "('0000000001', '00001', '0002', 100, 19, 0), ('0000000001', '00002', '0002', 50, 9.5, 0), ('0000000001', '00001', '0002', 999, 0, 1), "
            + "('0000000002', '00001', '0001', 59.5, 9.5, 0), ('0000000004', '00001', '0002', 300, 57, 0), "
            + "('0000000005', '00001', '0001', 1000, 160, 0), ('0000000006', '00001', '0001', 500, 80, 0), "
            + "('0000000007', '00001', '0001', 400, 76, 1), ('0000000008', '00001', '0001', 100, 19, 1);\n"
            + "INSERT INTO gest_adocuact (nr_intern, cod, cod_gest, suma_activ, tva_activ, receptie) VALUES ('0000000003', '00001', '0001', 238, 38, 0);\n"
            // graficele alese si ordinea lor; PROFG neales, ZZZZZ necunoscut, 99999 in teste
            + "INSERT INTO gest_dboard (cod_db, poz, selectat, obs) VALUES ('GRFVA', 3, 1, ''), ('FACRV', 1, 1, ''), ('GRFVL', 2, 1, ''), "
            + "('VALCL', 4, 1, 'LIST_NOME: 00002'), ('GRCLT', 5, 1, ''), ('CLTGR', 6, 1, ''), ('PROFG', 0, 0, ''), ('ZZZZZ', 7, 1, ''), ('99999', 8, 1, '')";

    /**
     * Set by deschide and replaced by alegeDashboard; filtru and the tests send options-menu items
     * to it.
     */
    private meniu meniu;

    /** Logare (ADM) in spatele verificarii licentei, meniul, optiunea Dashboard; asteapta graficele. */
    private act_dashboard deschide(BazaDeDate baza, String config) throws Exception {
        // The data goes in before login and before the activity is built, since the charts query
        // it as soon as the fragment opens.
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        Menu m = ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu();
        // The Dashboard entry must be visible for ADM with DASHBOARD=ON before it is selected.
        assertTrue(m.findItem(R.id.nav_dashboard).isVisible());
        meniu.onNavigationItemSelected(m.findItem(R.id.nav_dashboard));
        shadowOf(Looper.getMainLooper()).idle();
        act_dashboard f = (act_dashboard) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        asteapta(f, null);
        return f;
    }

    /** Asteapta graficele noi (altele decat primul de dinainte) si incarcarea fiecaruia. */
    private static List<View> asteapta(act_dashboard f, View primulVechi) {
        LinearLayout lst = f.getView().findViewById(R.id.lstGrafice);
        Ecran.asteapta(() -> {
            // With null this check only needs a child to exist; with an old view it waits until
            // the list holds new chart views, so stale ones are never read.
            if (lst.getChildCount() == 0 || lst.getChildAt(0) == primulVechi)
                return false;
            // A chart whose progress spinner is still visible has not finished loading.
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

    /** Alege o optiune din bara ecranului, bifeaza in dialogul ei si apasa Accept; intoarce graficele reincarcate. */
    private List<View> filtru(act_dashboard f, int optiune, int... bife) {
        // Remembers the current first chart so the wait below only returns once the accepted
        // dialog has rebuilt the list.
        View primul = ((LinearLayout) f.getView().findViewById(R.id.lstGrafice)).getChildAt(0);
        assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(optiune)));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each id in bife is clicked in order, typically a radio button such as cuTVA or radio_lt.
        for (int b : bife)
            dlg.findViewById(b).performClick();
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return asteapta(f, primul);
    }

    private static String text(View grafic, int id) {
        return ((TextView) grafic.findViewById(id)).getText().toString();
    }

    /** Valorile primului set de date al graficului. */
    private static List<Float> valori(View grafic, int id) {
        // Reads only the first data set, taking each entry's Y value in index order, which is the
        // x order the chart received.
        IDataSet ds = ((Chart) grafic.findViewById(id)).getData().getDataSetByIndex(0);
        List<Float> v = new ArrayList<>();
        for (int i = 0; i < ds.getEntryCount(); i++)
            v.add(ds.getEntryForIndex(i).getY());
        return v;
    }

    private static double suma(List<Poz> p, Predicate<Poz> filtru, boolean cuTva) {
        // cuTva picks the value with VAT, otherwise the one without; for example, today without
        // VAT is 100 + 50 + 50 = 200.
        return p.stream().filter(filtru).mapToDouble(x -> cuTva ? x.cu() : x.fara()).sum();
    }

    /** Sumele pe zile sau pe luni (cheia) ale pozitiilor din interval, in ordinea cheii. */
    private static List<Float> pe(List<Poz> p, LocalDate din, LocalDate la, boolean peLuni, List<String> chei) {
        // TreeMap keeps the keys sorted, so the result comes back in calendar order regardless of
        // the order of p.
        TreeMap<LocalDate, Double> s = new TreeMap<>();
        for (Poz x : p)
            if (!x.zi().isBefore(din) && !x.zi().isAfter(la))
                s.merge(peLuni ? x.zi().withDayOfMonth(1) : x.zi(), x.fara(), Double::sum);
        List<Float> v = new ArrayList<>();
        s.forEach((z, val) -> {
            v.add(val.floatValue());
            // Adds the x label expected for each key to chei: the month number without a leading
            // zero, or the day of month minus one, so day 1 is labelled 0.
            chei.add(peLuni ? z.format(DateTimeFormatter.ofPattern("M")) : String.valueOf(z.getDayOfMonth() - 1));
        });
        return v;
    }

    /**
     * Format the screen uses in period labels: two-digit day and month and a four-digit year,
     * separated by dots.
     */
    private static final DateTimeFormatter AFISARE = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    @Test
    public void meniulDeschideGraficeleAleseInOrdineCuVanzarileCalculate() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_dashboard f = deschide(baza, "DASHBOARD=ON\n");
            List<View> g = asteapta(f, null);
            List<String> titluri = new ArrayList<>();
            for (View v : g)
                titluri.add(text(v, R.id.graphTitle));
            // Eight selected codes give six titles: ZZZZZ is unknown and 99999 needs GRAFICE
            // NELANSATE DASHBOARD, so neither gets a chart; PROFG is unselected, and the order
            // follows poz.
            assertEquals(List.of("Vanzari", "Grafic vanzari pe luni", "Grafic vanzari pe zile", "Valoarea medie a cosului",
                    "Grafic cheltuieli pe luni", "Repartizare cheltuieli"), titluri);

            // FACRV (fara TVA la inceput): azi si luna curenta pana azi
            assertEquals("" + Math.round(suma(VANZARI, x -> x.zi().equals(AZI), false)), text(g.get(0), R.id.text2_1));
            // Month to date includes the archived FAC 3 on the first of the month, normally 200 +
            // 200 = 400.
            assertEquals("" + Math.round(suma(VANZARI, x -> !x.zi().isBefore(INCEPUT_LUNA), false)), text(g.get(0), R.id.text2_2));

            // GRFVL: lunile anului curent cu vanzari, apoi luni cu 0 pana la 12
            List<String> luni = new ArrayList<>();
            // Only months of the current year are requested, so LUNA_TRECUTA drops out in January;
            // ultima is the label of the last month with sales.
            List<Float> asteptat = pe(VANZARI, AZI.withDayOfYear(1), AZI, true, luni);
            String ultima = luni.get(luni.size() - 1);
            // The chart always has twelve bars, and the months after the last one with sales are
            // zero.
            while (asteptat.size() < 12)
                asteptat.add(0f);
            assertEquals(asteptat, valori(g.get(1), R.id.barchart));
            Chart bare = g.get(1).findViewById(R.id.barchart);
            // The x formatter maps bar index to month, so the last bar with sales shows the first
            // three letters of its month name.
            assertEquals(com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.DashboardBiblio.getLuna(Integer.parseInt(ultima)).substring(0, 3),
                    bare.getXAxis().getValueFormatter().getFormattedValue(luni.size() - 1));

            // GRFVA: zilele lunii curente cu vanzari, eticheta ziua de la 0
            List<String> zile = new ArrayList<>();
            // Each day of the current month with sales becomes one point, summed without VAT.
            assertEquals(pe(VANZARI, INCEPUT_LUNA, AZI, false, zile), valori(g.get(2), R.id.linechart));
            Chart linie = g.get(2).findViewById(R.id.linechart);
            assertEquals(zile.get(0), linie.getXAxis().getValueFormatter().getFormattedValue(0));
            assertEquals(INCEPUT_LUNA.format(AFISARE) + " - " + AZI.format(AFISARE), text(g.get(2), R.id.lblIntervalDate));

            // VALCL: azi doi clienti; media fara produsul 00002 (LIST_NOME)
            assertEquals("2", text(g.get(3), R.id.text2_1));
            // Two distinct clients bought today; the average leaves out product 00002 named in
            // LIST_NOME, normally (100 + 50) / 2 = 75.
            assertEquals("" + Math.round(suma(VANZARI, x -> x.zi().equals(AZI) && !x.cod().equals("00002"), false) / 2),
                    text(g.get(3), R.id.text2_2));

            // GRCLT: receptiile anului curent pe luni
            luni.clear();
            // Receptions NIR 7 and 8 in the current year, grouped by month and padded to twelve
            // like the sales chart.
            asteptat = pe(CHELTUIELI, AZI.withDayOfYear(1), AZI, true, luni);
            while (asteptat.size() < 12)
                asteptat.add(0f);
            assertEquals(asteptat, valori(g.get(4), R.id.barchart));

            // CustomMarkerView: atingerea feliei arata eticheta ei
            Chart pie = g.get(5).findViewById(R.id.piechart);
            // The chart has no size in the test until it is measured and laid out; 400 by 400
            // gives the touch point a place on the pie.
            pie.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            pie.layout(0, 0, 400, 400);
            long t = SystemClock.uptimeMillis();
            // A single ACTION_UP right of the centre taps the slice there, which is what shows the
            // marker.
            pie.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 210, 200, 0));
            // The label is the group name of product 00001 followed by this month's expense
            // without VAT, normally NIR 7's 400.
            assertEquals("PANIFICATIE - " + Math.round(suma(CHELTUIELI, x -> !x.zi().isBefore(INCEPUT_LUNA), false)) + " Lei",
                    ((TextView) pie.getMarkerView().findViewById(R.id.tvContent)).getText().toString());
        }
    }

    @Test
    public void filtrelePerioadaTvaSiSubunitate() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_dashboard f = deschide(baza, "DASHBOARD=ON\nSUBUNITATI=ON\n");
            // Inflates the fragment's options into a RoboMenu so the visibility of its items can
            // be checked directly.
            RoboMenu bara = new RoboMenu(meniu);
            f.onCreateOptionsMenu(bara, meniu.getMenuInflater());
            assertTrue(bara.findItem(R.id.dateRange_opt).isVisible() && bara.findItem(R.id.tva).isVisible());
            // The subunit option shows here because SUBUNITATI=ON is in the configuration.
            assertTrue(bara.findItem(R.id.subunitate).isVisible());

            // Cu TVA: toate graficele se refac cu valorile cu TVA
            List<View> g = filtru(f, R.id.tva, R.id.cuTVA);
            // With VAT, today gives 119 + 59.5 + 59.5 = 238.
            assertEquals("" + Math.round(suma(VANZARI, x -> x.zi().equals(AZI), true)), text(g.get(0), R.id.text2_1));
            // With VAT the basket average is (119 + 59.5) / 2 = 89.25, rounded to 89.
            assertEquals("" + Math.round(suma(VANZARI, x -> x.zi().equals(AZI) && !x.cod().equals("00002"), true) / 2),
                    text(g.get(3), R.id.text2_2));

            // Luna trecuta: GRFVA arata luna trecuta (FACRV ramane pe azi); inapoi fara TVA
            filtru(f, R.id.tva, R.id.faraTVA);
            g = filtru(f, R.id.dateRange_opt, R.id.radio_lt);
            // Last month runs from its first day to the day before the first of the next month.
            LocalDate primaZi = LUNA_TRECUTA.withDayOfMonth(1), ultimaZi = primaZi.plusMonths(1).minusDays(1);
            assertEquals(primaZi.format(AFISARE) + " - " + ultimaZi.format(AFISARE), text(g.get(2), R.id.lblIntervalDate));
            // Only FAC 4 falls in last month, giving one point of 300.
            assertEquals(List.of(300f), valori(g.get(2), R.id.linechart));
            assertEquals("" + Math.round(suma(VANZARI, x -> x.zi().equals(AZI), false)), text(g.get(0), R.id.text2_1));

            // Alta perioada: datele din DatePickerFragment; "la" inaintea lui "din" se aduce la "din"
            assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.dateRange_opt)));
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog perioada = (AlertDialog) ShadowDialog.getLatestDialog();
            // The date buttons stay disabled until radio_ap is chosen.
            assertFalse(perioada.findViewById(R.id.cmdDin_data).isEnabled());
            perioada.findViewById(R.id.radio_ap).performClick();
            alegeData(perioada.findViewById(R.id.cmdDin_data), LUNA_TRECUTA);
            alegeData(perioada.findViewById(R.id.cmdLa_data), LUNA_TRECUTA.minusDays(3));
            // Picking an end date three days before the start leaves the end button showing the
            // start date.
            assertEquals(LUNA_TRECUTA.format(AFISARE), ((TextView) perioada.findViewById(R.id.cmdLa_data)).getText().toString());
            View primul = g.get(0);
            perioada.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            g = asteapta(f, primul);
            // The period collapses to a single day, so both ends of the label show the same date.
            assertEquals(LUNA_TRECUTA.format(AFISARE) + " - " + LUNA_TRECUTA.format(AFISARE), text(g.get(2), R.id.lblIntervalDate));
            assertEquals(List.of(300f), valori(g.get(2), R.id.linechart));

            // subunitatea 002: doar bonul ei; Resetare: toate subunitatile
            primul = g.get(0);
            assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.subunitate)));
            ListView lista = subunitati();
            // Clicks the second entry, subunit 002 judging by the figures asserted after.
            lista.getAdapter().getView(1, null, lista).performClick();
            g = asteapta(f, primul);
            // Only BON 2 belongs to 002, worth 50 without VAT, so VALCL counts one client.
            assertEquals("" + Math.round(suma(VANZARI, x -> x.zi().equals(AZI) && x.org().equals("002"), false)), text(g.get(0), R.id.text2_1));
            assertEquals("1", text(g.get(3), R.id.text2_1));
            primul = g.get(0);
            assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.subunitate)));
            // Called only to wait until the dialog and its two entries have loaded; the returned
            // list is not needed.
            subunitati();
            ((AlertDialog) dialogSubunitati()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            // The neutral button resets the filter to all subunits, so both of today's clients
            // count again.
            g = asteapta(f, primul);
            assertEquals("2", text(g.get(3), R.id.text2_1));
        }
    }

    @Test
    public void saptamanaCurentaSiTrecutaIncepLuniInLocalaRomana() throws Exception {
        // Saved so the finally block can restore the default locale for other tests.
        Locale inainte = Locale.getDefault();
        // pe telefonul romanesc saptamana incepe lunea (in en_US duminica)
        Locale.setDefault(new Locale("ro", "RO"));
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            deschide(baza, "DASHBOARD=ON\n");
            assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.dateRange_opt)));
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog perioada = (AlertDialog) ShadowDialog.getLatestDialog();
            // Monday of the ISO week containing today; on a Sunday this goes back six days.
            LocalDate luni = AZI.with(DayOfWeek.MONDAY);
            perioada.findViewById(R.id.radio_sc).performClick();
            // radio_sc fills the start of the period with this week's Monday.
            assertEquals(luni.format(AFISARE), ((TextView) perioada.findViewById(R.id.cmdDin_data)).getText().toString());
            perioada.findViewById(R.id.radio_st).performClick();
            // Last week runs from the previous Monday to the Sunday just before this week's
            // Monday.
            assertEquals(luni.minusWeeks(1).format(AFISARE), ((TextView) perioada.findViewById(R.id.cmdDin_data)).getText().toString());
            assertEquals(luni.minusDays(1).format(AFISARE), ((TextView) perioada.findViewById(R.id.cmdLa_data)).getText().toString());
        } finally {
            Locale.setDefault(inainte);
        }
    }

    private static void alegeData(View buton, LocalDate z) {
        buton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, hence the minus one.
        d.updateDate(z.getYear(), z.getMonthValue() - 1, z.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so the chosen date reaches the button text before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialogSubunitati() {
        // Searches every dialog shown so far for one still on screen that holds the lstRezCautare
        // list; returns null until it appears.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.lstRezCautare) != null)
                return d;
        return null;
    }

    /** Lista dialogului de subunitati, dupa incarcare (doua subunitati active). */
    private static ListView subunitati() {
        // The subunit list loads asynchronously, so this waits until the dialog shows and its
        // adapter holds both active subunits.
        Ecran.asteapta(() -> dialogSubunitati() != null
                && ((ListView) dialogSubunitati().findViewById(R.id.lstRezCautare)).getAdapter().getCount() == 2);
        return dialogSubunitati().findViewById(R.id.lstRezCautare);
    }

    @Test
    public void graficeleNelansateSiOptiuneaDinMeniu() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // GRAFICE NELANSATE DASHBOARD=ON: codul in teste (99999) intra in ordine, dar nu are grafic
            act_dashboard f = deschide(baza, "DASHBOARD=ON\nGRAFICE NELANSATE DASHBOARD=ON\n");
            // Reads the private field by reflection to see which codes the fragment kept,
            // including those without a chart.
            Field ordine = act_dashboard.class.getDeclaredField("ordineGraficeAndroid");
            ordine.setAccessible(true);
            // 99999 is kept because of GRAFICE NELANSATE DASHBOARD, while ZZZZZ still is not.
            assertEquals(List.of("FACRV", "GRFVL", "GRFVA", "VALCL", "GRCLT", "CLTGR", "99999"), ordine.get(f));
            // Seven codes give six views, because 99999 has no chart.
            assertEquals(6, ((LinearLayout) f.getView().findViewById(R.id.lstGrafice)).getChildCount());
            RoboMenu bara = new RoboMenu(meniu);
            f.onCreateOptionsMenu(bara, meniu.getMenuInflater());
            // Without SUBUNITATI=ON the subunit option is hidden.
            assertFalse(bara.findItem(R.id.subunitate).isVisible());

            // fara configurare codul in teste nu intra
            Biblio.setpConfig("DASHBOARD=ON\n");
            // A fresh activity and fragment pick up the configuration just set.
            f = (act_dashboard) alegeDashboard();
            asteapta(f, null);
            assertEquals(List.of("FACRV", "GRFVL", "GRFVA", "VALCL", "GRCLT", "CLTGR"), ordine.get(f));

            // DASHBOARD=OFF ascunde optiunea si pentru ADM; un rol oarecare o vede doar cu idrol 0 (RolConfig "0")
            Biblio.setpConfig("DASHBOARD=OFF\n");
            // Each check builds a new activity through optiune, so the menu reflects the current
            // configuration and login.
            assertFalse(optiune().isVisible());
            Biblio.setpConfig("DASHBOARD=ON\n");
            baza.logheaza(7, "ION", "VZ", "1", "DASHBOARD=ON\n");
            // Role VZ does not see the entry with the user's current idrol.
            assertFalse(optiune().isVisible());
            // Sets the user's idrol to 0 directly on the server database; the next login picks it
            // up.
            baza.server.runScript("adminsl", "UPDATE gene_user SET idrol = 0 WHERE iduser = 7");
            baza.logheaza(7, "ION", "VZ", "1", "DASHBOARD=ON\n");
            assertTrue(optiune().isVisible());
            baza.logheaza(7, "ION", "MAN", "1", "DASHBOARD=ON\n");
            // With idrol still 0, role MAN sees the entry too.
            assertTrue(optiune().isVisible());
        }
    }

    private Object alegeDashboard() {
        // Replaces the stored activity so later menu calls go to the one now showing the
        // dashboard.
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_dashboard));
        shadowOf(Looper.getMainLooper()).idle();
        return meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private android.view.MenuItem optiune() {
        // Built locally and not stored, so meniu keeps pointing at the earlier activity.
        meniu m = Robolectric.buildActivity(meniu.class).setup().get();
        return ((NavigationView) m.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_dashboard);
    }
}
