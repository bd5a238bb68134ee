/*
 * Drives the sales report screen end to end under Robolectric, against one fixed March 2024 data
 * set loaded through BazaDeDate. Each database test logs a user in, opens the report from the
 * navigation menu and sets the period to 01-31.03.2024 through the date pickers before changing
 * filters or groupings. The grid dialog that appears after loading is read back into
 * label-to-value maps, and rezumat flattens those rows into compact strings so that one assertion
 * covers a whole report. Waiting goes through Ecran.asteapta, because the result dialog appears
 * only after a loading dialog. The last test builds a Makegrid directly from a map, with no
 * database.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.Makegrid;
import com.welsabex.gestselmobile.Rapoarte.Vanzari.act_rap_vanzari;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Raportul de vanzari: meniul Rapoarte vanzari, perioada din DatePickerFragment, filtrele, centralizarile
 * si grila (Makegrid) peste gest_docum/gest_docuacti si arhiva gest_adocum/gest_adocuact.
 */
@RunWith(RobolectricTestRunner.class)
public class RaportVanzariTest {

    // martie 2024: FAC 101 (en-gros, fara TVA in pret) cu doua pozitii si o receptie, BON 102 (en-detail), BON 90 in
    // arhiva (en-gros, TVA inclus); in afara raportului: FAC din aprilie, FAC anulata, BT (nu e de vanzare)
    private static final String DATE = "INSERT INTO gene_genunit (unitatea) VALUES ('FIRMA TEST SRL');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, de_vanzare, tvainclus) VALUES "
            + "('FAC', 'FACTURA', 1, 1, 0), ('BON', 'BON FISCAL', 1, 1, 1), ('BT', 'TRANSFER', 1, 0, 1);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest) VALUES ('0001', 'MAGAZIN', 1), ('0002', 'DEPOZIT', 2);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, cod_grupa, cod_furniz, cod_vamal) VALUES "
            + "('00001', 'P1', 'PAINE', '', 'BUC', 9, 'G0001', 'F0001', '19059080'), "
            + "('00002', 'L1', 'LAPTE', 'S', 'L', 19, 'G0002', '', ''), "
            + "('G0001', '', 'PANIFICATIE', 'G', '', 0, '', '', ''), ('G0002', '', 'LACTATE', 'G', '', 0, '', '', '');\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, gru_binar) VALUES "
            + "('C0001', 'CLIENT ALFA', 'RO111', '01'), ('C0002', 'CLIENT BETA', 'RO222', '01'), "
            + "('A0001', 'AGENT ION', '', '00'), ('F0001', 'FURNIZOR PAINE', '', '10');\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, slstamp, part_crean, part_dator, part_alt, id_organiz, user_valid, anulat) VALUES "
            + "('0000000001', 'FAC', '101', '20240305', '20240305 09:15:00', 'C0001', 'A0001', '', '001', '7', 0), "
            + "('0000000002', 'BON', '102', '20240310', '20240310 17:40:00', 'C0002', '', 'C0001', '002', '8', 0), "
            + "('0000000004', 'FAC', '103', '20240402', '20240402 10:00:00', 'C0001', '', '', '001', '7', 0), "
            + "('0000000005', 'FAC', '104', '20240306', '20240306 10:00:00', 'C0001', '', '', '001', '7', 1), "
            + "('0000000006', 'BT', '105', '20240307', '20240307 10:00:00', 'C0001', '', '', '001', '7', 0);\n"
            + "INSERT INTO gest_adocum (nr_intern, tip_docum, numar, data, slstamp, part_crean, id_organiz, user_valid, anulat) VALUES "
            + "('0000000003', 'BON', '90', '20240302', '20240302 09:05:00', 'C0002', '001', '7', 0);\n"
            + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, pu_doc, suma_activ, tva_activ, k_tva_poz, seriaprod, receptie) VALUES "
            + "('0000000001', '0000000011', 1, '00001', '0002', 10, 5, 50, 4.5, 9, 'L1', 0), "
            + "('0000000001', '0000000012', 2, '00002', '0002', 2, 100, 200, 38, 19, '', 0), "
            + "('0000000001', '0000000013', 3, '00001', '0002', 99, 5, 495, 44.55, 9, '', 1), "
            + "('0000000002', '0000000021', 1, '00001', '0001', 4, 10.9, 43.6, 3.6, 0, 'L2', 0), "
            + "('0000000004', '0000000041', 1, '00001', '0001', 100, 10.9, 1090, 90, 9, '', 0), "
            + "('0000000005', '0000000051', 1, '00001', '0001', 50, 10.9, 545, 45, 9, '', 0), "
            + "('0000000006', '0000000061', 1, '00001', '0001', 3, 10.9, 32.7, 2.7, 9, '', 0);\n"
            + "INSERT INTO gest_adocuact (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, pu_doc, suma_activ, tva_activ, k_tva_poz, seriaprod, receptie) VALUES "
            + "('0000000003', '0000000031', 1, '00002', '0002', 1, 119, 119, 19, 19, '', 0)";

    /**
     * Activity opened by the latest deschide call; a later assertion reads string resources from
     * it.
     */
    private meniu meniu;

    /** Logare in spatele verificarii licentei, meniul, optiunea Rapoarte vanzari, perioada 01-31.03.2024. */
    private View deschide(BazaDeDate baza, String config) throws Exception {
        // The data is inserted before login and before the activity starts, so the menu and the
        // report see it from the start.
        baza.sql(DATE);
        // Ids 7 and 8 match the user_valid values in the documents, so the user column and the
        // user filter resolve to these names; only BON 102 is validated by user 8.
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.adaugaUtilizator(8, "ANA", "parola", "VZ");
        // The config text is passed to the login; the configured-fields test uses it to choose the
        // report columns.
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        NavigationView nav = meniu.findViewById(R.id.nav_view);
        // Checks that the entry is visible for this role, so a hidden entry fails here rather than
        // at the fragment lookup.
        assertTrue(nav.getMenu().findItem(R.id.nav_rap_vanzari).isVisible());
        meniu.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_rap_vanzari));
        // Idling lets the fragment transaction commit before flContent is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        act_rap_vanzari raport = (act_rap_vanzari) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        View v = raport.getView();
        // Months are zero-based as in DatePickerDialog.updateDate, so 2 is March; the first test
        // checks that the button then reads 01.03.2024.
        alegeData(v, R.id.cmdDin_data, 2024, 2, 1);
        alegeData(v, R.id.cmdLa_data, 2024, 2, 31);
        return v;
    }

    /** Butonul datei deschide DatePickerFragment; se alege ziua si se apasa OK. */
    private static void alegeData(View v, int buton, int an, int luna, int zi) {
        v.findViewById(buton).performClick();
        // Idling shows the picker before getLatestDialog picks it up.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(an, luna, zi);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again lets the OK handler update the button text before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Apasa butonul si intoarce dialogul care ramane deschis dupa incarcare (grila sau mesajul). */
    private static Dialog dupa(View buton) {
        // Counting the dialogs first means only dialogs opened by this click are searched, even
        // though earlier grids stay in ShadowDialog's list.
        int inainte = ShadowDialog.getShownDialogs().size();
        buton.performClick();
        Dialog[] gasit = new Dialog[1];
        // Waits for a newly opened dialog that is still showing and has no mesajLoading view; the
        // loop keeps the last match, so the most recent dialog wins.
        Ecran.asteapta(() -> {
            List<Dialog> d = ShadowDialog.getShownDialogs();
            for (int i = inainte; i < d.size(); i++)
                if (d.get(i).isShowing() && d.get(i).findViewById(R.id.mesajLoading) == null)
                    gasit[0] = d.get(i);
            return gasit[0] != null;
        });
        // This can be either the grid or a message dialog; callers decide which one they expect.
        return gasit[0];
    }

    /** Vizualizare: randurile grilei, fiecare ca eticheta (fara ": ", cu litere mici) -> valoare. */
    private static List<Map<String, String>> grila(View v) {
        Dialog d = dupa(v.findViewById(R.id.cmdVizualizare));
        List<Map<String, String>> r = randuri(d);
        // Dismissing brings the report screen back to the front before the next filter change.
        d.dismiss();
        return r;
    }

    private static List<Map<String, String>> randuri(Dialog d) {
        ListView l = d.findViewById(R.id.lstDate);
        // With no lstDate, the failure message carries the dialog's visible text, for example the
        // no-data message.
        assertNotNull("nu s-a deschis grila: " + Ecran.text(d.getWindow().getDecorView()), l);
        List<Map<String, String>> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Rows are built through the adapter, not taken from the ListView's children, so rows
            // that would be off-screen are read too and no layout pass is needed.
            ViewGroup c = l.getAdapter().getView(i, null, l).findViewById(R.id.containerCampuri);
            Map<String, String> m = new LinkedHashMap<>();
            for (int j = 0; j < c.getChildCount(); j++) {
                ViewGroup camp = (ViewGroup) c.getChildAt(j);
                // Each field is a pair of TextViews, label then value; "Cantitate: " becomes the
                // key "cantitate", and the LinkedHashMap keeps the grid's column order, which
                // keySet assertions rely on.
                m.put(((TextView) camp.getChildAt(0)).getText().toString().replace(": ", "").toLowerCase(),
                        ((TextView) camp.getChildAt(1)).getText().toString());
            }
            r.add(m);
        }
        return r;
    }

    /** Suma cu doua zecimale, fara zerourile de la coada ("98.10000001" -> "98.1"). */
    private static String suma(String s) {
        // Example: "455.10" stays 455.10 after setScale, strips to 455.1; "50.00" strips to 5E+1
        // and toPlainString gives "50". An empty string makes BigDecimal throw, so the last column
        // passed to rezumat must have a value.
        return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Randurile ca "cheie=valoare" pentru coloanele date, separate prin ';' (sumele rotunjite). */
    private static String rezumat(List<Map<String, String>> r, String... coloane) {
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> m : r) {
            if (sb.length() > 0)
                sb.append(';');
            // The first column gets no prefix, middle columns get '/', and the last gets '=' and
            // is rounded, e.g. numar, denumire, valoare cu tva gives "101/PAINE=54.5"; with a
            // single column that column is both first and last, so it is rounded.
            for (int i = 0; i < coloane.length; i++) {
                // A missing key reads as "", which is how groups with an empty key show up as
                // "=357".
                String val = m.getOrDefault(coloane[i], "");
                sb.append(i == 0 ? "" : i == coloane.length - 1 ? "=" : "/")
                        .append(i == coloane.length - 1 ? suma(val) : val);
            }
        }
        return sb.toString();
    }

    private static String detaliu(View v) {
        // Document number, product name and gross value, enough to tell which positions survived a
        // filter.
        return rezumat(grila(v), "numar", "denumire", "valoare cu tva");
    }

    @Test
    public void raportulVanzarilorSiCentralizarile() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            View v = deschide(baza, "");
            assertEquals("01.03.2024", ((Button) v.findViewById(R.id.cmdDin_data)).getText().toString());
            assertEquals("31.03.2024", ((Button) v.findViewById(R.id.cmdLa_data)).getText().toString());

            // fara centralizare: pozitiile de vanzare din perioada (si din arhiva), dupa data; en-gros fara TVA
            // inclus primeste TVA-ul, restul isi scade TVA-ul pentru valoarea fara TVA
            Dialog d = dupa(v.findViewById(R.id.cmdVizualizare));
            List<Map<String, String>> r = randuri(d);
            // FAC 101 has tvainclus 0, so 10 x 5 = 50 net gains its 4.5 TVA to reach 54.5; BON 102
            // includes TVA, so 43.6 minus 3.6 gives 40 net. FAC 103 (April), FAC 104 (cancelled),
            // BT 105 and the receipt position 13 are absent, and the rows follow the dates 02, 05
            // and 10 March.
            assertEquals("90/LAPTE/1/119=100;101/PAINE/10/54.5=50;101/LAPTE/2/238=200;102/PAINE/4/43.6=40",
                    rezumat(r, "numar", "denumire", "cantitate", "valoare cu tva", "valoare fara tva"));
            assertEquals("1", r.get(0).get("nr. crt."));
            assertEquals("02.03.2024", r.get(0).get("data"));
            assertEquals("CLIENT BETA", r.get(0).get("client"));
            assertEquals("DEPOZIT", r.get(0).get("gestiunea"));
            // Net unit price 5 plus 9% TVA: 5 x 1.09 = 5.45.
            assertEquals("5.45", suma(r.get(1).get("pret vanzare cu tva")));
            assertEquals("5", suma(r.get(1).get("pret vanzare fara tva")));
            // 43.6 over 4 pieces is 10.9 with TVA; without TVA it is 40 / 4 = 10.
            assertEquals("10", suma(r.get(3).get("pret vanzare fara tva")));
            // cota 0 pe pozitie ia cota produsului
            assertEquals("9", r.get(3).get("cota tva vanzare"));
            assertEquals("ION", r.get(1).get("utilizator"));
            // ora de dupa-amiaza (17:40), in format de 24 de ore
            assertEquals("17:40:00", r.get(3).get("ora"));

            // Totaluri: sumele coloanelor numerice
            Dialog t = dupa(((AlertDialog) d).getButton(DialogInterface.BUTTON_NEUTRAL));
            Map<String, String> total = randuri(t).get(0);
            assertEquals("17", suma(total.get("cantitate")));
            assertEquals("390", suma(total.get("valoare fara tva")));
            assertEquals("455.1", suma(total.get("valoare cu tva")));
            assertEquals("65.1", suma(total.get("tva")));
            t.dismiss();
            d.dismiss();

            // fiecare centralizare: coloana ei si valoarea cu TVA a grupului
            Object[][] centralizari = {
                    {R.id.centrProd, "denumire", "LAPTE=357;PAINE=98.1"},
                    {R.id.centrGrupa, "grupa", "LACTATE=357;PANIFICATIE=98.1"},
                    {R.id.centrTipStocabile, "den_tip", "Produs stocabil=98.1;Servicii=357"},
                    {R.id.centrGestiuni, "den_gest", "DEPOZIT=411.5;MAGAZIN=43.6"},
                    {R.id.centrTipDocumente, "tip_docum", "BON=162.6;FAC=292.5"},
                    {R.id.centrDocumente, "numar", "101=292.5;102=43.6;90=119"},
                    {R.id.centrSeriaprod, "seriaprod", "=357;L1=54.5;L2=43.6"},
                    {R.id.centrUtilizatori, "utilizator", "ANA=43.6;ION=411.5"},
                    {R.id.centrClienti, "client", "CLIENT ALFA=292.5;CLIENT BETA=162.6"},
                    {R.id.centrFurnizori, "furnizor", "=357;F0001=98.1"},
                    {R.id.centrSubunitati, "subunitate", "001=411.5;002=43.6"},
                    {R.id.centrAgenti, "agent", "=162.6;AGENT ION=292.5"},
                    {R.id.centrAltPartener, "alt_parten", "=411.5;CLIENT ALFA=43.6"},
                    {R.id.centrLuna, "nrluna", "3=455.1"},
                    {R.id.centrOre, "ora_vanz", "9=411.5;17=43.6"},
                    {R.id.centrCodVamal, "cod_vamal", "=357;19059080=98.1"}};
            // Each checkbox is checked alone and unchecked right after, so groupings never combine
            // here; the checkbox text labels a failed assertion.
            for (Object[] c : centralizari) {
                CheckBox cb = v.findViewById((Integer) c[0]);
                cb.setChecked(true);
                assertEquals(cb.getText().toString(), c[2], rezumat(grila(v), (String) c[1], "val_cu_tva"));
                cb.setChecked(false);
            }

            // doua centralizari odata: ordinea o dau blocurile din cod (produsul inaintea clientului)
            ((CheckBox) v.findViewById(R.id.centrClienti)).setChecked(true);
            ((CheckBox) v.findViewById(R.id.centrProd)).setChecked(true);
            r = grila(v);
            // Rows are keyed by product and client together, and the quantity is summed per pair,
            // e.g. PAINE for CLIENT ALFA is the 10 pieces of position 11 only.
            assertEquals("LAPTE/CLIENT ALFA/2=238;LAPTE/CLIENT BETA/1=119;PAINE/CLIENT ALFA/10=54.5;PAINE/CLIENT BETA/4=43.6",
                    rezumat(r, "denumire", "client", "cantitate", "val_cu_tva"));
            // Client grouping also brings in the fiscal code, RO111 for CLIENT ALFA.
            assertEquals("RO111", r.get(0).get("cod_fiscal"));
        }
    }

    /** Alege randul cautat din popup-ul deschis de buton (parteneri, produse, utilizatori...). */
    private static void alege(View v, int buton, String cautare) {
        v.findViewById(buton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtSearch)).setText(cautare);
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        ListView l = d.findViewById(R.id.lstRezCautare);
        View[] rand = new View[1];
        Ecran.asteapta(() -> {
            // The adapter is checked for null because the list may not have one until the search
            // result arrives.
            for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
                rand[0] = l.getAdapter().getView(i, null, l);
                if (Ecran.text(rand[0]).contains(cautare))
                    return true;
            }
            return false;
        });
        // Clicking the row view triggers the selection handler set on it; the callers then read
        // the chosen name from the button or the filtered grid.
        rand[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cautareaFaraRezultatGolesteListaPopupului() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            View v = deschide(baza, "");
            // The same check runs on the gestiune and client popups.
            for (int buton : new int[]{R.id.txtGestiune, R.id.txtClient}) {
                v.findViewById(buton).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
                ListView l = d.findViewById(R.id.lstRezCautare);
                // o cautare cu randuri, apoi una fara: lista redesenata nu mai are randuri
                for (String cautare : new String[]{"", "XYZ"}) {
                    // Resetting the toasts means the count below reflects only this search.
                    ShadowToast.reset();
                    ((EditText) d.findViewById(R.id.txtSearch)).setText(cautare);
                    d.findViewById(R.id.cmdCautCriteriu).performClick();
                    // The empty search waits for rows; "XYZ" matches nothing, so it waits for a
                    // toast instead.
                    Ecran.asteapta(() -> cautare.isEmpty() ? l.getAdapter().getCount() > 0 : ShadowToast.shownToastCount() > 0);
                    // Measuring and laying out makes the ListView create child views from its
                    // current adapter, so getChildCount reflects the second search.
                    l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                    l.layout(0, 0, 480, 800);
                }
                // No children after the "XYZ" search shows that the earlier rows were replaced,
                // not kept.
                assertEquals(0, l.getChildCount());
                d.dismiss();
            }
        }
    }

    @Test
    public void filtrele() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            View v = deschide(baza, "");
            // "Toate": si documentele care nu sunt de vanzare (BT)
            v.findViewById(R.id.radio_nu_doar_vanzari).performClick();
            // BT 105, dated 07.03, now sits between 101 and 102, with gross 32.7 since BT includes
            // TVA.
            assertEquals("90/LAPTE=119;101/PAINE=54.5;101/LAPTE=238;105/PAINE=32.7;102/PAINE=43.6", detaliu(v));
            v.findViewById(R.id.radio_doar_vanzari).performClick();

            // tipuri de documente scrise cu spatii; seria/lotul
            ((EditText) v.findViewById(R.id.txtTipdocu)).setText("BON, BT");
            // With "only sales" selected again, BT is still left out even though it is listed, so
            // only the two BON documents remain.
            assertEquals("90/LAPTE=119;102/PAINE=43.6", detaliu(v));
            v.findViewById(R.id.cmdStergSelTipdocu).performClick();
            ((EditText) v.findViewById(R.id.txtSeriaprod)).setText("L1");
            // Series L1 appears only on position 11 of FAC 101.
            assertEquals("101/PAINE=54.5", detaliu(v));
            v.findViewById(R.id.cmdStergSelSeriaprod).performClick();

            // din popup-uri: clientul, apoi produsul impreuna cu gestiunea
            alege(v, R.id.txtClient, "BETA");
            assertEquals("CLIENT BETA", ((Button) v.findViewById(R.id.txtClient)).getText().toString());
            // CLIENT BETA is the creditor partner of BON 102 and of the archived BON 90.
            assertEquals("90/LAPTE=119;102/PAINE=43.6", detaliu(v));
            v.findViewById(R.id.cmdStergSelClient).performClick();
            alege(v, R.id.txtProdus, "PAI");
            // PAI matches PAINE (00001), sold on 101 position 11 and on 102.
            assertEquals("101/PAINE=54.5;102/PAINE=43.6", detaliu(v));
            // fara tip de document popup-ul gestiunilor le da doar pe cele en-gros (tip_gest 2, 3)
            alege(v, R.id.txtGestiune, "DEP");
            // The gestiune filter combines with the product filter, leaving only the PAINE
            // position sold from DEPOZIT.
            assertEquals("101/PAINE=54.5", detaliu(v));
            v.findViewById(R.id.cmdStergSelProdus).performClick();
            v.findViewById(R.id.cmdStergSelGestiune).performClick();

            // utilizatorul (baza admin), agentul, partenerul atasat, furnizorul, grupa, subunitatea
            alege(v, R.id.txtUtilizator, "ANA");
            // User 8 validated only BON 102.
            assertEquals("102/PAINE=43.6", detaliu(v));
            v.findViewById(R.id.cmdStergSelUtilizator).performClick();
            alege(v, R.id.txtAgent, "AGENT");
            // Agent A0001 is the debtor partner on FAC 101, so both of its sale positions match.
            assertEquals("101/PAINE=54.5;101/LAPTE=238", detaliu(v));
            v.findViewById(R.id.cmdStergSelAgent).performClick();
            alege(v, R.id.txtFurnizAsoc, "FURNIZOR");
            // F0001 is the supplier of PAINE, so only PAINE positions remain.
            assertEquals("101/PAINE=54.5;102/PAINE=43.6", detaliu(v));
            v.findViewById(R.id.cmdStergSelFurnizAsoc).performClick();
            alege(v, R.id.txtGrupa, "LACT");
            // LACT picks the LACTATE group, which holds only LAPTE.
            assertEquals("90/LAPTE=119;101/LAPTE=238", detaliu(v));
            v.findViewById(R.id.cmdStergSelGrupa).performClick();
            // With every filter cleared, all four sale rows come back.
            assertEquals(4, grila(v).size());
        }
    }

    @Test
    public void faraDatePerioadaSiCampurileConfigurate() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // The config asks for cantitate, data and an unknown name; the unknown name shows up
            // in neither view.
            View v = deschide(baza, "CAMPURI RAPORT VANZARI MOBILE=cantitate,data,necunoscut\n");
            // in vizualizarea pe pozitii, campurile configurate in ordinea grilei, cu etichetele ei
            assertEquals("[data, cantitate]", grila(v).get(0).keySet().toString());
            // centralizat: campurile configurate, asa cum sunt scrise
            ((CheckBox) v.findViewById(R.id.centrProd)).setChecked(true);
            // In the product grouping only cantitate remains; data and the unknown name are
            // absent.
            assertEquals("[cantitate]", grila(v).get(0).keySet().toString());
            ((CheckBox) v.findViewById(R.id.centrProd)).setChecked(false);

            // sfarsitul inaintea inceputului se ridica la inceput; fara vanzari in perioada: mesajul
            alegeData(v, R.id.cmdDin_data, 2024, 2, 20);
            alegeData(v, R.id.cmdLa_data, 2024, 2, 15);
            // Picking 15.03 after a 20.03 start leaves the end at 20.03.
            assertEquals("20.03.2024", ((Button) v.findViewById(R.id.cmdLa_data)).getText().toString());
            // No sale falls on 20.03 (the latest is on 10.03), so dupa returns the message dialog
            // instead of a grid.
            Dialog d = dupa(v.findViewById(R.id.cmdVizualizare));
            assertEquals(meniu.getString(R.string.nu_exista_date_dupa_criterii),
                    shadowOf((AlertDialog) d).getMessage().toString());
        }
    }

    @Test
    public void grilaDinHartaArataTotalurileColoanelorNumerice() {
        // A plain Activity is enough, since the grid is fed straight from the map below.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A LinkedHashMap keeps the column order, and the variable is typed as HashMap for the
        // Makegrid constructor.
        HashMap<String, ArrayList<String>> date = new LinkedHashMap<>();
        date.put("denumire", new ArrayList<>(Arrays.asList("PAINE", "LAPTE")));
        date.put("cantitate", new ArrayList<>(Arrays.asList("2", "1.5")));
        new Makegrid(a, "Produse", date, "", true).showPopup();
        // The neutral button on the shown grid opens the totals dialog.
        Dialog t = dupa(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        // Only the numeric column is totalled, 2 + 1.5 = 3.5; the text column denumire does not
        // appear.
        assertEquals("[{cantitate=3.5}]", randuri(t).toString());
    }
}
