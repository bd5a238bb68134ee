/*
 * Tests the dashboard's profit and expense tiles against a fixed data set dated 2024. deschide
 * stores the chosen tiles in gest_dboard together with their store lists (obs), logs in, opens the
 * dashboard and applies a screen-wide period of 05.03.2024 - 20.03.2024 through the date filter.
 * Each tile is found by its title and read through text, obiectiv and valori. accepta and
 * asteaptaTilele wait until a rebuilt list has finished loading. One test holds the profit
 * procedure on latches to check that a late result does not mix with a newer period.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dashboard, tilele de profit si cheltuieli: PROFG, PROFI, OBTAP, OBTLP, OBTTP (GetProfitDashboard_luni/_perioada)
 * si TOTCH, CLTGR, INBEP, OBACH, OBLCH, OBTCH (GetCheltuieliDashboard_luni/_perioada/_Grupate), alese in gest_dboard,
 * cu listele de gestiuni din gest_dboard.obs, perioada 05.03.2024 - 20.03.2024 din filtrul dashboard-ului si filtrul TVA.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardProfitTest {

    // vanzari (FAC en-gros fara TVA in pret, BON en-detail cu TVA inclus; suma_rece = costul) in 0001/0002, plus una in
    // 0003 (in afara listei), un bon de consum, o factura anulata si un BON in arhiva; cheltuieli: receptii (NIR) in CH01,
    // plus una in CH02 (in afara listei) si un transfer (BT) cu intrare in CH01, care nu se numara
    private static final String DATE = "INSERT INTO gene_genunit (unitatea) VALUES ('FIRMA TEST SRL');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, intra_mate, de_vanzare, tvainclus) VALUES "
            + "('FAC', 'FACTURA', 1, 0, 1, 0), ('BON', 'BON FISCAL', 1, 0, 1, 1), ('BC', 'BON CONSUM', 1, 0, 0, 0), "
            + "('NIR', 'RECEPTIE', 0, 1, 0, 0), ('BT', 'TRANSFER', 1, 1, 0, 0);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest) VALUES ('0001', 'MAGAZIN', 1), ('0002', 'DEPOZIT', 2), "
            + "('0003', 'MAGAZIN 2', 1), ('CH01', 'CHELTUIELI', 4), ('CH02', 'ALTE CHELTUIELI', 4);\n"
            + "INSERT INTO gest_nomencla (cod, denumire, tip, cod_grupa) VALUES ('00001', 'PAINE', '', ''), "
            + "('00002', 'CHIRIE', 'S', 'G0001'), ('00003', 'CURENT', 'S', 'G0002'), ('G0001', 'CHIRII', 'G', ''), "
            + "('G0002', 'UTILITATI', 'G', '');\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, id_organiz, anulat) VALUES "
            + "('0000000001', 'FAC', '1', '20240310', '001', 0), ('0000000002', 'BON', '2', '20240303', '001', 0), "
            + "('0000000003', 'FAC', '3', '20240312', '001', 0), ('0000000004', 'BC', '4', '20240311', '001', 0), "
            + "('0000000005', 'FAC', '5', '20240315', '001', 1), ('0000000006', 'FAC', '6', '20240120', '001', 0), "
            + "('0000000007', 'FAC', '7', '20240325', '001', 0), ('0000000008', 'FAC', '8', '20240410', '001', 0), "
            + "('0000000011', 'NIR', '11', '20240115', '001', 0), ('0000000012', 'NIR', '12', '20240304', '001', 0), "
            + "('0000000013', 'NIR', '13', '20240308', '001', 0), ('0000000014', 'NIR', '14', '20240315', '001', 0), "
            + "('0000000015', 'NIR', '15', '20240328', '001', 0), ('0000000016', 'NIR', '16', '20240410', '001', 0), "
            + "('0000000017', 'NIR', '17', '20240309', '001', 0), ('0000000018', 'BT', '18', '20240310', '001', 0);\n"
            + "INSERT INTO gest_docuacti (nr_intern, cod, cod_gest, cantitate, suma_activ, tva_activ, suma_rece, receptie) VALUES "
            + "('0000000001', '00001', '0002', 1, 600, 114, 400, 0), ('0000000002', '00001', '0001', 1, 119, 19, 70, 0), "
            + "('0000000003', '00001', '0003', 1, 500, 95, 100, 0), ('0000000004', '00001', '0001', 1, 50, 9.5, 40, 0), "
            + "('0000000005', '00001', '0002', 1, 900, 171, 100, 0), ('0000000006', '00001', '0002', 1, 400, 76, 300, 0), "
            + "('0000000007', '00001', '0002', 1, 80, 15.2, 60, 0), ('0000000008', '00001', '0002', 1, 1000, 190, 800, 0), "
            + "('0000000011', '00002', 'CH01', 1, 10, 1.9, 10, 1), ('0000000012', '00002', 'CH01', 1, 10, 1.9, 10, 1), "
            + "('0000000013', '00003', 'CH01', 1, 20, 3.8, 20, 1), ('0000000014', '00002', 'CH01', 1, 50, 9.5, 50, 1), "
            + "('0000000015', '00003', 'CH01', 1, 40, 7.6, 40, 1), ('0000000016', '00003', 'CH01', 1, 100, 19, 100, 1), "
            + "('0000000017', '00002', 'CH02', 1, 1000, 190, 1000, 1), ('0000000018', '00002', '0001', 1, 300, 57, 300, 0), "
            + "('0000000018', '00002', 'CH01', 1, 300, 57, 300, 1);\n"
            + "INSERT INTO gest_adocum (nr_intern, tip_docum, numar, data, id_organiz, anulat) VALUES "
            + "('0000000009', 'BON', '9', '20240205', '001', 0);\n"
            + "INSERT INTO gest_adocuact (nr_intern, cod, cod_gest, cantitate, suma_activ, tva_activ, suma_rece, receptie) VALUES "
            + "('0000000009', '00001', '0001', 1, 59.5, 9.5, 20, 0)";

    /**
     * An SQL literal for gest_dboard.obs with two lines. LIST_GEST names the sales stores (0001,
     * 0002) and LIST_GEST2 the expense store (CH01), so store 0003 and CH02 fall outside.
     */
    private static final String LISTE = "'LIST_GEST: 0001,0002\nLIST_GEST2: CH01'";

    /**
     * Set by deschide; the helpers that open menu items use it.
     */
    private meniu meniu;

    /** Datele, tilele alese (cod, obs, poz, val_target; plus GRFVL neales), logarea, meniul Dashboard. */
    private act_dashboard deschide(BazaDeDate baza, String tile) throws Exception {
        // GRFVL is stored with selectat 0, so it must not appear among the tiles.
        baza.sql(DATE + ";\nINSERT INTO gest_dboard (cod_db, obs, poz, selectat, val_target) VALUES "
                + tile + ", ('GRFVL', '', 0, 0, 0)");
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", "DASHBOARD=ON\n");
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        NavigationView nav = meniu.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_dashboard).isVisible());
        meniu.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_dashboard));
        shadowOf(Looper.getMainLooper()).idle();
        act_dashboard d = (act_dashboard) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // The first load must finish before the period filter is applied, so accepta has an old
        // first tile to compare against.
        asteaptaTilele(d, null);
        // filtrul de perioada al dashboard-ului: Alta perioada, 05.03.2024 - 20.03.2024
        assertTrue(shadowOf(meniu).clickMenuItem(R.id.dateRange_opt));
        AlertDialog filtru = (AlertDialog) ShadowDialog.getLatestDialog();
        // radio_ap selects a custom period. Months passed to alegeData are zero-based, so 2 means
        // March.
        filtru.findViewById(R.id.radio_ap).performClick();
        alegeData(filtru.findViewById(R.id.cmdDin_data), 2024, 2, 5);
        alegeData(filtru.findViewById(R.id.cmdLa_data), 2024, 2, 20);
        accepta(d, filtru);
        return d;
    }

    private static void alegeData(View buton, int an, int luna, int zi) {
        buton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, as DatePickerDialog does.
        d.updateDate(an, luna, zi);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date pick reach the filter dialog before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Accept in dialogul unui filtru al dashboard-ului: tilele se refac si se incarca din nou. */
    private static void accepta(act_dashboard d, AlertDialog filtru) {
        // Captures the current first tile before Accept. The rebuilt list has a different first
        // View, and asteaptaTilele waits for it.
        View vechi = lista(d).getChildAt(0);
        filtru.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        asteaptaTilele(d, vechi);
    }

    private static LinearLayout lista(act_dashboard d) {
        return d.getView().findViewById(R.id.lstGrafice);
    }

    /**
     * Done once the list has children, its first child is not the old one (compared by identity),
     * and no tile's spinner is visible.
     */
    private static void asteaptaTilele(act_dashboard d, View vechi) {
        Ecran.asteapta(() -> {
            LinearLayout l = lista(d);
            if (l.getChildCount() == 0 || l.getChildAt(0) == vechi)
                return false;
            for (int i = 0; i < l.getChildCount(); i++)
                if (l.getChildAt(i).findViewById(R.id.progress_circular).getVisibility() == View.VISIBLE)
                    return false;
            return true;
        });
    }

    private static List<String> titluri(act_dashboard d) {
        List<String> t = new ArrayList<>();
        for (int i = 0; i < lista(d).getChildCount(); i++)
            t.add(text(lista(d).getChildAt(i), R.id.graphTitle));
        return t;
    }

    private static View tila(act_dashboard d, String titlu) {
        // Picks the tile at the position where its title occurs.
        return lista(d).getChildAt(titluri(d).indexOf(titlu));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Tilele cu obiectiv: valoare, obiectiv, procent, perioada. */
    private static String obiectiv(act_dashboard d, String titlu) {
        View t = tila(d, titlu);
        // Produces "value / target percent period", for example "150 / 300 50% Martie 2024".
        return text(t, R.id.text1_1) + " / " + text(t, R.id.text1_2) + " " + text(t, R.id.progresObiectiv_procent)
                + " " + text(t, R.id.lblIntervalDate);
    }

    /** Valorile (y) primite de un set al graficului. */
    private static List<Float> valori(View tila, int grafic, int set) {
        // Returns only the Y values of the chosen data set, in entry order.
        IDataSet s = ((Chart) tila.findViewById(grafic)).getData().getDataSetByIndex(set);
        List<Float> v = new ArrayList<>();
        for (int i = 0; i < s.getEntryCount(); i++)
            v.add(s.getEntryForIndex(i).getY());
        return v;
    }

    @Test
    public void tileleDeProfitArataProfitulDinVanzariSiCheltuieli() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // The poz column (1 to 5) sets the tile order checked below, not the order of the
            // VALUES list.
            act_dashboard d = deschide(baza, "('OBTTP', " + LISTE + ", 5, 1, 1000), ('PROFG', " + LISTE + ", 1, 1, 0), "
                    + "('PROFI', " + LISTE + ", 2, 1, 0), ('OBTAP', " + LISTE + ", 3, 1, 700), ('OBTLP', " + LISTE + ", 4, 1, 300)");
            assertEquals(Arrays.asList("Grafic profit pe luni", "Marja de profit", "Profit - obiectiv anual",
                    "Profit - obiectiv lunar", "Profit - obiectiv trimestrial"), titluri(d));

            // profit = vanzari fara TVA din 0001/0002 - costul lor - receptiile din CH01; pe lunile lui 2024:
            // ian 100 - 10, feb 30 (arhiva), mar 250 - 120, apr 200 - 100, apoi lunile fara profit pana la 12
            assertEquals(Arrays.asList(90f, 30f, 130f, 100f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f),
                    valori(tila(d, "Grafic profit pe luni"), R.id.barchart, 0));
            // 01.03 - 20.03: brut 200 + 30, net 230 - 80
            View marja = tila(d, "Marja de profit");
            // Margin for 01.03 - 20.03: gross 200 (invoice 1) + 30 (receipt 2) = 230; net 230
            // minus receipts 12, 13 and 14 (80) = 150. Invoice 7 on 25.03 is outside.
            assertEquals("230 150 01.03.2024 - 20.03.2024", text(marja, R.id.text2_1) + " " + text(marja, R.id.text2_2)
                    + " " + text(marja, R.id.lblIntervalDate));
            // Year: 90 + 30 + 130 + 100 = 350 (50% of 700). Month: 150, through 20.03 as in the
            // margin tile (50% of 300). Quarter: 90 + 30 + 130 = 250 (25% of 1000).
            assertEquals("350 / 700 50% 2024", obiectiv(d, "Profit - obiectiv anual"));
            assertEquals("150 / 300 50% Martie 2024", obiectiv(d, "Profit - obiectiv lunar"));
            assertEquals("250 / 1000 25% Trimestrul 1", obiectiv(d, "Profit - obiectiv trimestrial"));

            // listele PROFG fara gestiuni cu miscari: niciun rand, graficul gol cu mesajul lui
            baza.sql("UPDATE gest_dboard SET obs = 'LIST_GEST: XXXX\nLIST_GEST2: XXXX' WHERE cod_db = 'PROFG'");
            assertTrue(shadowOf(meniu).clickMenuItem(R.id.tva));
            accepta(d, (AlertDialog) ShadowDialog.getLatestDialog());
            View profg = tila(d, "Grafic profit pe luni");
            assertEquals(View.VISIBLE, profg.findViewById(R.id.noDataMSG).getVisibility());
            assertEquals(0, valori(profg, R.id.barchart, 0).size());
        }
    }

    @Test
    public void oIncarcareVecheATileiNuAmestecaPerioadaNoua() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // A single margin tile, so the two counters below refer only to its loads.
            act_dashboard d = deschide(baza, "('PROFI', " + LISTE + ", 1, 1, 0)");
            View marja = tila(d, "Marja de profit");
            // profitul pe martie (01.03 - 20.03) si pe ianuarie raspunde doar cand il lasa testul
            CountDownLatch martieCerut = new CountDownLatch(1), martie = new CountDownLatch(1), ianuarie = new CountDownLatch(1);
            // The procedure blocks on a latch per call. a[2] is data_inceput in the parameter list
            // given at the end, and it is "2024/03/01" for the March call. martieCerut reports
            // that the March call has reached the server.
            baza.server.addProcedure("GetProfitDashboard_perioada", (con, a) -> {
                boolean eMartie = "2024/03/01".equals(a[2]);
                if (eMartie)
                    martieCerut.countDown();
                try {
                    (eMartie ? martie : ianuarie).await();
                } catch (InterruptedException e) {
                    throw new SQLException(e);
                }
                // Fixed rows: March returns profit 150 and gross 230, January profit 90 and gross
                // 100.
                return con.createStatement().executeQuery(eMartie ? "SELECT 150 AS profit, 230 AS val_bruta" : "SELECT 90 AS profit, 100 AS val_bruta");
            }, "lst_gest", "lst_gest2", "data_inceput", "data_sfarsit", "id_organiz");
            AtomicInteger terminate = new AtomicInteger();
            // Each AsyncTask runs on its own thread instead of Robolectric's paused executor, so
            // both loads run at once. terminate counts loads that have returned.
            ShadowPausedAsyncTask.overrideExecutor(r -> new Thread(() -> {
                r.run();
                terminate.incrementAndGet();
            }).start());

            // reimprospatare (martie), apoi, cat ea inca se incarca, perioada ianuarie 2024 din setarile tilei
            marja.findViewById(R.id.cmdRefresh).performClick();
            // The period is changed only once the March load is already blocked inside the server.
            assertTrue(martieCerut.await(30, TimeUnit.SECONDS));
            marja.findViewById(R.id.cmdSetari).performClick();
            AlertDialog perioada = (AlertDialog) ShadowDialog.getLatestDialog();
            perioada.findViewById(R.id.radio_ap).performClick();
            // Zero-based months: 0 is January, so the new period is 01.01.2024 - 31.01.2024.
            alegeData(perioada.findViewById(R.id.cmdDin_data), 2024, 0, 1);
            alegeData(perioada.findViewById(R.id.cmdLa_data), 2024, 0, 31);
            perioada.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // martie se termina primul: tila nu arata perioada ianuarie cu valorile din martie
            martie.countDown();
            // After the March load returns, idling the looper delivers its result to the tile
            // before the snapshot is taken.
            Ecran.asteapta(() -> terminate.get() == 1);
            shadowOf(Looper.getMainLooper()).idle();
            // The snapshot must show the March values with the March interval, not the January
            // interval beside the March figures.
            String intreIncarcari = text(marja, R.id.text2_1) + " " + text(marja, R.id.text2_2) + " " + text(marja, R.id.lblIntervalDate);
            ianuarie.countDown();
            // The January load must also finish and the spinner be hidden before the final values
            // are read.
            Ecran.asteapta(() -> terminate.get() == 2 && marja.findViewById(R.id.progress_circular).getVisibility() != View.VISIBLE);
            assertEquals("230 150 01.03.2024 - 20.03.2024", intreIncarcari);
            assertEquals("100 90 01.01.2024 - 31.01.2024", text(marja, R.id.text2_1) + " " + text(marja, R.id.text2_2)
                    + " " + text(marja, R.id.lblIntervalDate));
        }
    }

    @Test
    public void tileleDeCheltuieliCuSiFaraTva() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // The first three tiles read CH01 only. The objective tiles use both lists, and their
            // targets are 460, 160 and 260.
            act_dashboard d = deschide(baza, "('TOTCH', 'LIST_GEST: CH01', 1, 1, 0), ('CLTGR', 'LIST_GEST: CH01', 2, 1, 0), "
                    + "('INBEP', 'LIST_GEST: CH01', 3, 1, 0), ('OBACH', " + LISTE + ", 4, 1, 460), "
                    + "('OBLCH', " + LISTE + ", 5, 1, 160), ('OBTCH', " + LISTE + ", 6, 1, 260)");

            // fara TVA: receptiile din CH01 (suma_activ)
            View total = tila(d, "Valoare totala cheltuieli");
            // Receipts 12, 13 and 14 in CH01 give 10 + 20 + 50 = 80, with the interval shown from
            // 01.03. Receipt 17 (CH02) and transfer 18 are left out.
            assertEquals("80 01.03.2024 - 20.03.2024", text(total, R.id.text2_1) + " " + text(total, R.id.lblIntervalDate));
            View grupe = tila(d, "Repartizare cheltuieli");
            // Groups cover the filter's own 05.03 - 20.03: CHIRII is receipt 14 (50) and UTILITATI
            // is receipt 13 (20), which leaves out receipt 12 from 04.03.
            assertEquals("[CHIRII - 50 Lei, UTILITATI - 20 Lei] Total: 70 Lei", grupe(grupe) + " " + text(grupe, R.id.totalTxt));
            // Year: every CH01 receipt of 2024, 10 + 10 + 20 + 50 + 40 + 100 = 230. Quarter: the
            // same without April, 130.
            assertEquals("230 / 460 50% 2024", obiectiv(d, "Cheltuieli - obiectiv anual"));
            assertEquals("80 / 160 50% Martie 2024", obiectiv(d, "Cheltuieli - obiectiv lunar"));
            assertEquals("130 / 260 50% Trimestrul 1", obiectiv(d, "Cheltuieli - obiectiv trimestrial"));

            // BEP cu valoarea reala a cheltuielilor din martie (120) fata de vanzarile cumulate ale lunii, fara TVA
            // (600 + 100 + 405 + 80, toate gestiunile)
            View bep = tila(d, "BEP - punctul 0");
            // The type dialog switches the BEP chart to actual expenses. The tile reloads, so its
            // spinner is waited on.
            bep.findViewById(R.id.cmdTip).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
            tip.findViewById(R.id.radio_real).performClick();
            tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteapta(() -> bep.findViewById(R.id.progress_circular).getVisibility() != View.VISIBLE);
            List<Float> cheltuieli = valori(bep, R.id.linechart, 1);
            // Set 1 carries March's CH01 expenses, 10 + 20 + 50 + 40 = 120, as a flat line over
            // all 31 days.
            assertEquals(31, cheltuieli.size());
            assertTrue(cheltuieli.stream().allMatch(v -> v == 120f));
            // Set 0 is the running sales total, so its last point (day 31) holds the whole month's
            // 1185.
            assertEquals(1185f, valori(bep, R.id.linechart, 0).get(30), 0.001f);

            // cu TVA (filtrul TVA al dashboard-ului); OBLCH fara lista de gestiuni trimite "XXXX": nicio cheltuiala
            baza.sql("UPDATE gest_dboard SET obs = '' WHERE cod_db = 'OBLCH'");
            assertTrue(shadowOf(meniu).clickMenuItem(R.id.tva));
            AlertDialog tva = (AlertDialog) ShadowDialog.getLatestDialog();
            tva.findViewById(R.id.cuTVA).performClick();
            accepta(d, tva);
            // With VAT: 80 + 1.9 + 3.8 + 9.5 = 95.2, shown as 95.
            assertEquals("95", text(tila(d, "Valoare totala cheltuieli"), R.id.text2_1));
            grupe = tila(d, "Repartizare cheltuieli");
            // CHIRII 50 + 9.5 = 59.5 shows as 60 and UTILITATI 20 + 3.8 = 23.8 as 24, while the
            // total 83.3 shows as 83.
            assertEquals("[CHIRII - 60 Lei, UTILITATI - 24 Lei] Total: 83 Lei", grupe(grupe) + " " + text(grupe, R.id.totalTxt));
            // Year 230 + 43.7 VAT = 273.7 shows as 274, 59.5% of 460 truncated to 59%. Quarter 130
            // + 24.7 = 154.7 shows as 155, also 59%.
            assertEquals("274 / 460 59% 2024", obiectiv(d, "Cheltuieli - obiectiv anual"));
            assertEquals("0 / 160 0% Martie 2024", obiectiv(d, "Cheltuieli - obiectiv lunar"));
            assertEquals("155 / 260 59% Trimestrul 1", obiectiv(d, "Cheltuieli - obiectiv trimestrial"));
        }
    }

    /**
     * Returns the pie slice labels in entry order. Each label carries its group and amount, for
     * example "CHIRII - 50 Lei".
     */
    private static List<String> grupe(View tila) {
        IDataSet s = ((Chart) tila.findViewById(R.id.piechart)).getData().getDataSetByIndex(0);
        List<String> g = new ArrayList<>();
        for (int i = 0; i < s.getEntryCount(); i++)
            g.add(((PieEntry) s.getEntryForIndex(i)).getLabel());
        return g;
    }
}
