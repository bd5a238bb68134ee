/*
 * Robolectric tests of the viz_stoc stock screen: splitting one lot into several, merging other
 * lots into one, and the INV document, stock rows and label rows (gest_lstetich) that each action
 * posts, plus GenericDA.calcDocum totals. baza() seeds the DATE rows and user 7. deschide then
 * logs in with CONFIG, opens the stock item from the menu, accepts the filter dialog and waits for
 * the list, and stores the fragment in the ecran field. The helpers lista, rand, optiuni and alege
 * all read ecran, so they work only after deschide. Results are checked through interogare on the
 * app's own connection, so they see exactly what the app wrote.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Impartirea si unificarea loturilor/seriilor din stoc: din viz_stoc, optiunile pozitiei; documentul INV
 * postat, stocul pe loturi, etichetele (gest_lstetich); calc_docum (totalurile documentului din pozitii).
 */
@RunWith(RobolectricTestRunner.class)
public class LoturiTest {

    // produsul SURUB pe loturile L100 (5 buc) si L200 (2 buc) in gestiunea pe serii 0001; PIULITA intr-o gestiune fara serii
    private static final String DATE = "INSERT INTO gene_genunit (ultim_nri, id_sesiune) VALUES ('0000000100', '');\n"
            + "INSERT INTO gest_nomencla (cod, denumire, tip, inactiv) VALUES ('G0001', 'Feronerie', 'G', 0);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, cod_grupa, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 'G0001', 0), ('00002', 'P8', 'PIULITA M8', 'P', 'BUC', 19, 'G0001', 0);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0001', 'DEPOZIT SERII', 2, 5), ('0002', 'MAGAZIN', 1, 1);\n"
            + "INSERT INTO gest_tipdocu (tip_docum, cu_stoc, ultim_nr) VALUES ('INV', 1, 40);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00001', '0001', 10, 'L100', 5, 50), ('00001', '0001', 10, 'L200', 2, 20), ('00002', '0002', 1.5, '', 8, 12)";

    /**
     * Config text handed to logheaza at login, one KEY=ON line per entry, each ending in a
     * newline.
     */
    private static final String CONFIG = "GESTIUNE SERII STOC MOBILE=ON\nGENERARE LOT-SERIE CU COD DE BARE=ON\n"
            + "TIPARIRE ETICHETE SPLIT SERII STOC=ON\n";

    /**
     * Null until deschide runs; every list helper reads the fragment's view from here.
     */
    private viz_stoc ecran;

    /**
     * The caller owns the returned database and closes it through try-with-resources.
     */
    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    /** Logare in spatele verificarii licentei, meniul, optiunea Stoc (nav_stoc), filtrele acceptate, lista incarcata. */
    private void deschide(BazaDeDate baza, int randuri) {
        // Logs in user 7 (ION, role ADM) with CONFIG before the menu is built.
        baza.logheaza(7, "ION", "ADM", "1", CONFIG);
        meniu m = Robolectric.buildActivity(meniu.class).setup().get();
        // The navigation handler is called directly with the nav_stoc item. Idling commits the
        // fragment transaction, so flContent holds viz_stoc on the next line.
        m.onNavigationItemSelected(((NavigationView) m.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_stoc));
        shadowOf(Looper.getMainLooper()).idle();
        ecran = (viz_stoc) m.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // filtrele se deschid singure: Accept, fara filtru
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With only the DATE rows the list has 3 rows: L100, L200 and the PIULITA row.
        Ecran.asteapta(() -> lista().getAdapter().getCount() == randuri);
    }

    private ListView lista() {
        return ecran.getView().findViewById(R.id.lstDate);
    }

    /** Randul listei de stoc care contine textul (lotul). */
    private int rand(String text) {
        // Renders each row with getView(i, null, l) and returns the first row whose text contains
        // the search text. It throws AssertionError when no row matches.
        ListView l = lista();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (Ecran.text(l.getAdapter().getView(i, null, l)).contains(text))
                return i;
        throw new AssertionError("lipseste " + text);
    }

    /** Apasa randul si intoarce optiunile oferite (dialogul de optiuni ramane deschis). */
    private List<String> optiuni(int rand) {
        // The freshly inflated row view is clicked, so its own click listener opens the options
        // dialog. The dialog is left open for alege.
        ListView l = lista();
        l.getAdapter().getView(rand, null, l).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView o = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> r = new ArrayList<>();
        for (int i = 0; i < o.getAdapter().getCount(); i++)
            r.add(o.getAdapter().getItem(i).toString());
        return r;
    }

    /**
     * optiuni opens the options dialog, and the chosen entry is clicked by its index. The dialog
     * returned is the one that option opened.
     */
    private Dialog alege(int rand, String optiune) {
        List<String> opt = optiuni(rand);
        ListView o = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        o.performItemClick(o.getChildAt(opt.indexOf(optiune)), opt.indexOf(optiune), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click lets any work posted to the main looper finish before the next
     * assert.
     */
    private static void apasa(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Randul i al listei unui popup (inflat din nou de adapter, cu ascultatorii lui). */
    private static View randPopup(Dialog d, int i) {
        ListView l = d.findViewById(R.id.lstDate);
        return l.getAdapter().getView(i, null, l);
    }

    /**
     * Rows come back as lines, columns are joined by '|', values are trimmed and nulls become
     * empty. A query with no rows returns "".
     */
    private static String interogare(String sql) throws Exception {
        StringBuilder sb = new StringBuilder();
        try (Statement s = Biblio.getpSQLConn().createStatement(); ResultSet rs = s.executeQuery(sql)) {
            while (rs.next()) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
                    sb.append(i > 1 ? "|" : "").append(rs.getString(i) == null ? "" : rs.getString(i).trim());
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    /** Dialogul deschis care arata textul (dupa el se pot deschide altele, ca loader-ul). */
    private static Dialog dialogCu(String text) {
        // Scans every dialog shown so far on each poll. Later matches overwrite earlier ones, so
        // the last showing dialog with the text is returned.
        Dialog[] d = new Dialog[1];
        Ecran.asteapta(() -> {
            for (Dialog x : ShadowDialog.getShownDialogs())
                if (x.isShowing() && Ecran.text(x.getWindow().getDecorView()).contains(text))
                    d[0] = x;
            return d[0] != null;
        });
        return d[0];
    }

    @Test
    public void impartireaLotuluiPosteazaInventarulSiEtichetele() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza, 3);
            // L100 lies in gestiune 0001, whose tip_stoc is 5, so both the split and the merge
            // options are offered.
            assertEquals(List.of("Fisa produsului", "Impartire serii/loturi", "Unificare serii/loturi", "Renunt"), optiuni(rand("L100")));
            ShadowDialog.getLatestDialog().dismiss();

            Dialog split = alege(rand("L100"), "Impartire serii/loturi");
            // The split popup starts with one row: the whole of L100, 5 pieces.
            assertTrue(Ecran.text(split.getWindow().getDecorView()).contains("Cantitate: 5.000 (BUC)"));
            // 2 bucati din L100 intr-un lot nou: L100 ramane cu 3
            randPopup(split, 0).findViewById(R.id.cmdSplit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The split button opens a keypad. Key 2 then accept enters 2, and a valid amount
            // closes the keypad.
            Dialog tastatura = ShadowDialog.getLatestDialog();
            apasa(tastatura, R.id.key2);
            apasa(tastatura, R.id.cmdAccept);
            assertFalse(tastatura.isShowing());
            // The two popup rows are now L100 with 3 and a new row with 2; 3 + 2 keeps the
            // original 5.
            String randuri = Ecran.text(randPopup(split, 0)) + Ecran.text(randPopup(split, 1));
            assertTrue(randuri, randuri.contains("Serie/Lot: L100") && randuri.contains("Cantitate: 3.000")
                    && randuri.contains("Cantitate: 2"));
            apasa(split, R.id.cmdAccept);

            // INV: iesirea lotului original, intrarile bucatilor (lotul nou din urm_seriaprod_6), totaluri calc_docum
            AlertDialog intrebare = (AlertDialog) dialogCu("Doriti tiparirea etichetelor pentru seriile generate?");
            intrebare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // Number 41 is INV's ultim_nr 40 + 1. The totals are zero because the exit of -50.00
            // equals the entries of 30.00 + 20.00.
            assertEquals("INV|41|Modificare caracteristici|0.00|0.00\n", interogare(
                    "SELECT tip_docum, numar, obiect, suma_doc, suma_tva FROM gest_docum"));
            // Each suma_activ is quantity × pu 10, for example 3 × 10 = 30.00. The new lot gets
            // code 000002.
            assertEquals("1|00001|0001|-5.000|L100|-50.00\n2|00001|0001|3.000|L100|30.00\n3|00001|0001|2.000|000002|20.00\n",
                    interogare("SELECT poz, cod, cod_gest, cantitate, seriaprod, suma_activ FROM gest_docuacti ORDER BY poz"));
            // Ordered by slid, so the new 000002 row comes after L100 (now 3) and the untouched
            // L200.
            assertEquals("L100|3.000\nL200|2.000\n000002|2.000\n", interogare(
                    "SELECT seriaprod, stoc_fina FROM gest_stoc WHERE cod = '00001' ORDER BY slid"));
            // Each entry position gets one label row with quantity 1; the exit position gets none.
            assertEquals("00001|1|L100\n00001|1|000002\n", interogare(
                    "SELECT e.cod, e.cantitate, e.seriaprod FROM gest_lstetich e JOIN gest_docuacti dc ON dc.nr_intpoz = e.nr_intpoz ORDER BY dc.poz"));
            // lista reincarcata arata lotul nou
            Ecran.asteapta(() -> lista().getAdapter().getCount() == 4);
            // After the reload the list has 4 rows, and the new lot shows its 2 pieces.
            assertTrue(Ecran.text(lista().getAdapter().getView(rand("000002"), null, lista())).contains("Stoc: 2.000"));
        }
    }

    @Test
    public void unificareaMutaLoturileInLotulOriginal() throws Exception {
        try (BazaDeDate baza = baza()) {
            // Adds L300 with 4 pieces, giving 4 list rows and two merge candidates, L200 and L300.
            baza.sql("INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES ('00001', '0001', 10, 'L300', 4, 40)");
            deschide(baza, 4);
            alege(rand("L100"), "Unificare serii/loturi");
            Dialog unif = dialogCu("Cantitate: 5.000");
            // celelalte loturi ale produsului, din aceeasi gestiune si la acelasi pret
            Ecran.asteapta(() -> ((ListView) unif.findViewById(R.id.lstDate)).getAdapter().getCount() == 2);
            // L200 intreg, din L300 o bucata
            randPopup(unif, 0).findViewById(R.id.cmdCantitateTotala).performClick();
            // Row 0 (L200) gives all of its 2 pieces, and plus on row 1 takes 1 from L300, so the
            // main lot shows 5 + 2 + 1 = 8.
            randPopup(unif, 1).findViewById(R.id.cmdPlus).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((TextView) unif.findViewById(R.id.detaliiProdusPrincipal)).getText().toString().contains("Cantitate: 8.000"));
            apasa(unif, R.id.cmdAccept);
            assertFalse(unif.isShowing());

            // L200 falls to 0 and the list drops to 3 rows, while gest_stoc still keeps the L200
            // row at 0.000.
            Ecran.asteapta(() -> lista().getAdapter().getCount() == 3 && Ecran.text(lista()).contains("Stoc: 8.000"));
            // Each source lot, L100 included, gets an exit position, and one entry of 8 goes back
            // into L100. With the same price on both sides, suma_doc is 0.00.
            assertEquals("1|-5.000|L100\n2|-2.000|L200\n3|-1.000|L300\n4|8.000|L100\n",
                    interogare("SELECT poz, cantitate, seriaprod FROM gest_docuacti ORDER BY poz"));
            assertEquals("L100|8.000\nL200|0.000\nL300|3.000\n", interogare(
                    "SELECT seriaprod, stoc_fina FROM gest_stoc WHERE cod = '00001' ORDER BY slid"));
            assertEquals("INV|0.00\n", interogare("SELECT tip_docum, suma_doc FROM gest_docum"));
        }
    }

    @Test
    public void unificareaInGestiuneCuAmanuntulRotunjesteTva() throws Exception {
        try (BazaDeDate baza = baza()) {
            // gestiunea pe serii cu amanuntul, pret 12.35: TVA-ul pozitiilor (cota 0.16) are mai multe zecimale
            baza.sql("UPDATE gest_gestiuni SET tip_gest = 1 WHERE cod_gest = '0001';\n"
                    + "UPDATE gest_stoc SET pu = 12.35 WHERE cod = '00001'");
            deschide(baza, 3);
            alege(rand("L100"), "Unificare serii/loturi");
            Dialog unif = dialogCu("Cantitate: 5.000");
            // Without L300, L200 is the only candidate.
            Ecran.asteapta(() -> ((ListView) unif.findViewById(R.id.lstDate)).getAdapter().getCount() == 1);
            randPopup(unif, 0).findViewById(R.id.cmdCantitateTotala).performClick();
            apasa(unif, R.id.cmdAccept);
            Ecran.asteapta(() -> Ecran.text(lista()).contains("Stoc: 7.000"));
            // Each value is quantity × 12.35 × 0.16, rounded to two decimals: 5 → 9.88, 2 → 3.952
            // → 3.95, 7 → 13.832 → 13.83. The rounded exits, -9.88 - 3.95, cancel the entry
            // exactly.
            assertEquals("1|-9.88\n2|-3.95\n3|13.83\n",
                    interogare("SELECT poz, CAST(tva_activ AS DECIMAL(10,2)) FROM gest_docuacti ORDER BY poz"));
        }
    }

    @Test
    public void cantitatileGresiteSiOptiunileLipsa() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza, 3);
            // gestiunea fara serii (tip_stoc 1): nici impartire, nici unificare
            assertEquals(List.of("Fisa produsului", "Renunt"), optiuni(rand("PIULITA")));
            ShadowDialog.getLatestDialog().dismiss();

            // PIULITA sits in gestiune 0002 with tip_stoc 1, which is why it got only two options.
            Dialog split = alege(rand("L100"), "Impartire serii/loturi");
            randPopup(split, 0).findViewById(R.id.cmdSplit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog tastatura = ShadowDialog.getLatestDialog();
            // fara text, cu punct zecimal, peste stoc
            apasa(tastatura, R.id.cmdAccept);
            // An empty amount is rejected with a toast, and the keypad stays open for another try.
            assertEquals("Cantitatea introdusă nu este un număr valid!", ShadowToast.getTextOfLatestToast());
            assertTrue(tastatura.isShowing());
            // The decimal point is refused as soon as it is pressed.
            apasa(tastatura, R.id.keyDot);
            assertEquals("Nu sunt permise cantități fracționare", ShadowToast.getTextOfLatestToast());
            // 7 is more than the 5 in L100, so the split is refused with a dialog and the popup
            // still has its single row.
            apasa(tastatura, R.id.key7);
            apasa(tastatura, R.id.cmdAccept);
            dialogCu("Cantitatea introdusă este mai mare decât cantitatea produsului împărțit").dismiss();
            assertEquals(1, ((ListView) split.findViewById(R.id.lstDate)).getAdapter().getCount());
            split.dismiss();

            alege(rand("L100"), "Unificare serii/loturi");
            Dialog unif = dialogCu("Cantitate: 5.000 (BUC)");
            Ecran.asteapta(() -> ((ListView) unif.findViewById(R.id.lstDate)).getAdapter().getCount() == 1);
            // nimic ales: ramane deschis, nu posteaza
            apasa(unif, R.id.cmdAccept);
            // With nothing chosen the merge dialog stays open and posts no document, so the
            // gest_docum query returns "".
            assertEquals("Nu ati selectat nici o cantitate pentru unificare", ShadowToast.getTextOfLatestToast());
            assertTrue(unif.isShowing());
            assertEquals("", interogare("SELECT nr_intern FROM gest_docum"));
        }
    }

    /** calc_docum: suma_doc si suma_tva din pozitiile de iesire (cote 19 si 9), TVA rotunjit la ZECIMALE TVA. */
    @Test
    public void calcDocumTotalizeazaPozitiile() throws Exception {
        try (BazaDeDate baza = baza()) {
            // The seeded 99 totals must be overwritten. In D2, position P5 is the receiving side
            // (receptie 1) of P4.
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, suma_doc, suma_tva) VALUES ('D1', 'FAC', 99, 99), ('D2', 'BT', 0, 0);\n"
                    + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, receptie, suma_activ, tva_activ, suma_rece, k_tva_poz) VALUES "
                    + "('D1', 'P1', 0, 100.00, 19.0000, 80, 19), ('D1', 'P2', 0, 44.95, 4.0455, 40, 9), ('D1', 'P3', 0, 10.00, 1.9000, 8, 19), "
                    // transferul: iesirea si intrarea au aceeasi valoare, se ia o singura parte
                    + "('D2', 'P4', 0, 30.00, 5.7000, 30, 19), ('D2', 'P5', 1, 30.00, 5.7000, 30, 19)");
            // Logs in with ZECIMALE TVA=1 as the config, before the interogare calls that use the
            // app's connection.
            baza.logheaza(7, "ION", "ADM", "1", "ZECIMALE TVA=1\n");
            GenericDA gda = new GenericDA(RuntimeEnvironment.getApplication());
            gda.calcDocum("D1");
            gda.calcDocum("D2");
            // D1: 100 + 44.95 + 10 = 154.95. TVA 19 + 4.0455 + 1.9 = 24.9455, rounded to one
            // decimal, gives 24.90. suma_ref 80 + 40 + 8 = 128. D2 counts only one 30.00 side.
            assertEquals("D1|154.95|24.90|128.00\nD2|30.00|5.70|30.00\n",
                    interogare("SELECT nr_intern, suma_doc, suma_tva, suma_ref FROM gest_docum ORDER BY nr_intern"));
        }
    }
}
