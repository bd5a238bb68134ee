/*
 * Robolectric tests for the advanced inventory screens. meniul seeds DATE, logs in with INVENTAR
 * AVANSAT MOBIL=ON plus any extra options and builds meniu, and inventare picks nav_inventar to
 * reach act_inventar with the open IVD documents. cautare taps one inventory row and answers the
 * method dialog of the scaut_inventar it opens. caut fills code, name and model and searches: one
 * match starts sinventar, several start sel_pozinv. accept types the counted quantity. Effects are
 * checked on screen and in gest_docuacti through pozitie, and Biblio.setpConfig switches options
 * mid-test without rebuilding screens.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;

/** Inventarul avansat: inventarele deschise, cautarea sau scanarea pozitiei, cantitatea faptica, seria. */
@RunWith(RobolectricTestRunner.class)
public class InventarTest {

    // doua inventare deschise (IVD neemis si blocat); unul emis, unul neblocat si un NIR nu se arata
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri) VALUES ('FIRMA TEST', 100);\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum) VALUES ('IVD', 'Inventar'), ('NIR', 'Receptie');\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('G001', 'Magazin', 1, 0), ('G002', 'Depozit', 2, 5);\n"
            + "INSERT INTO gest_docum (tip_docum, numar, data, cod_gesta, suma_doc, obiect, nr_intern, doc_emis, doc_blocat) VALUES "
            + "('IVD', 'INV1', '2024-03-01', 'G001', 150.5, 'Inventar anual', '0000000001', 0, 1), "
            + "('IVD', 'INV2', '2024-04-01', 'G002', 20, 'Inventar depozit', '0000000002', 0, 1), "
            + "('IVD', 'INV3', '2024-05-01', 'G001', 0, 'Inventar emis', '0000000003', 1, 1), "
            + "('IVD', 'INV4', '2024-05-01', 'G001', 0, 'Inventar neblocat', '0000000004', 0, 0), "
            + "('NIR', 'N1', '2024-05-01', 'G001', 0, 'Receptie', '0000000005', 0, 1);\n"
            + "INSERT INTO gest_nomencla (cod, denumire, tip, cod_produs, standard, um, cuexpirare) VALUES "
            + "('P0001', 'Apa plata', 'P', 'APA1', 'M-APA', 'BUC', 0), ('P0002', 'Paine', 'P', 'PAI1', 'M-PAI', 'BUC', 1), "
            + "('GR001', 'Grupa paine', 'G', 'PAI9', '', '', 0);\n"
            + "INSERT INTO gest_codechi (cod_produs, cod_echi) VALUES ('EAN-APA', 'APA1');\n"
            + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, cod, cod_gest, cantitate, cantitate2, pu_doc, seriaprod, datap, lansat, poz) VALUES "
            + "('0000000001', '0000000011', 'P0001', 'G001', 0, 10, 2.5, '', '1900-01-01', 0, 1), "
            + "('0000000001', '0000000012', 'P0002', 'G001', 0, 5, 4, 'L100', '2024-06-30', 0, 2), "
            + "('0000000001', '0000000013', 'P0002', 'G001', 4, 3, 4, 'L200', '1900-01-01', 0, 3), "
            + "('0000000001', '0000000014', 'GR001', 'G001', 0, 0, 0, '', '1900-01-01', 0, 4), "
            + "('0000000002', '0000000021', 'P0001', 'G002', 0, 8, 0, 'S1', '1900-01-01', 0, 1)";

    /** Dupa logare (ca SelUser.verificari), meniul si optiunea Inventar din sertar. */
    private static meniu meniul(BazaDeDate baza, String config) throws Exception {
        // Seeds the database, so it must run once per fresh database; inventare runs it through
        // this method.
        baza.sql(DATE);
        // The configuration always starts with INVENTAR AVANSAT MOBIL=ON, so callers pass only
        // extra options, each ending in a newline.
        baza.logheaza(1, "ana", "ADM", "", "INVENTAR AVANSAT MOBIL=ON\n" + config);
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        Ecran.asteaptaIncarcarea();
        return ecran;
    }

    /**
     * Returns whatever fragment sits in flContent after the selection. That is still the previous
     * fragment when the option is refused, as the access test checks.
     */
    private static Fragment alege(meniu ecran, int id) {
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(id));
        Ecran.asteapta(() -> true);
        return ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /**
     * The cast holds only when the inventory option was accepted.
     */
    private static act_inventar inventare(BazaDeDate baza, String config) throws Exception {
        Fragment f = alege(meniul(baza, config), R.id.nav_inventar);
        Ecran.asteaptaIncarcarea();
        return (act_inventar) f;
    }

    /** Ecranul pornit de `din` (cu extras-urile lui), creat si afisat. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T urmatorul(Activity din, Class<T> clasa) {
        // Inventory screens are started with plain startActivity, so the intent is taken from the
        // plain started-activity queue, which this call consumes.
        Intent i = shadowOf(din).getNextStartedActivity();
        assertEquals(clasa.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(clasa, i).setup().get();
        // scaut_inventar nu incarca nimic: ramane deschis dialogul metodei
        Ecran.asteapta(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /** Inventarul de pe randul dat si metoda aleasa in dialogul de la deschidere (Modificare / Adaugare). */
    private static scaut_inventar cautare(act_inventar f, int rand, int buton) {
        ListView l = f.getView().findViewById(R.id.lstDate);
        // Row 0 is INV2 (Depozit) and row 1 is INV1 (Magazin), in the order the list assertion
        // shows.
        l.performItemClick(l.getAdapter().getView(rand, null, l), rand, 0);
        scaut_inventar s = urmatorul(f.getActivity(), scaut_inventar.class);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(buton).performClick();
        Ecran.asteapta(() -> true);
        return s;
    }

    /**
     * All three fields are overwritten, so passing "" clears what an earlier search left.
     */
    private static void caut(scaut_inventar s, String cod, String denumire, String model) {
        ((TextView) s.findViewById(R.id.txtCod_produs)).setText(cod);
        ((TextView) s.findViewById(R.id.txtDenumire)).setText(denumire);
        ((TextView) s.findViewById(R.id.txtModel_produs)).setText(model);
        // When nothing matches, no activity starts and a warning dialog opens instead.
        s.findViewById(R.id.cmdCautare).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Scrie cantitatea si apasa Accept. */
    private static void accept(sinventar s, String cantitate) {
        ((TextView) s.findViewById(R.id.txtCantitate)).setText(cantitate);
        s.findViewById(R.id.cmdAccept).performClick();
    }

    /**
     * Returns cantitate|suma_activ|pu_doc|lansat|seriaprod. Quantity and price drop trailing zeros
     * (7.000 becomes 7, 2.50 becomes 2.5), suma_activ keeps its scale (17.50), and a blank lot
     * trims to "".
     */
    private static String pozitie(String nrIntpoz) throws Exception {
        try (Statement st = Biblio.getpSQLConn().createStatement();
             ResultSet rs = st.executeQuery("SELECT cantitate, suma_activ, pu_doc, lansat, seriaprod FROM gest_docuacti WHERE nr_intpoz = '" + nrIntpoz + "'")) {
            assertTrue(rs.next());
            return rs.getBigDecimal(1).stripTrailingZeros().toPlainString() + "|" + rs.getBigDecimal(2) + "|"
                    + rs.getBigDecimal(3).stripTrailingZeros().toPlainString() + "|" + rs.getBoolean(4) + "|" + rs.getString(5).trim();
        }
    }

    /**
     * INV1 is counted once by unique code (APA1) and once by name, where two lots of Paine force a
     * choice.
     */
    @Test
    public void inventarulDeschisSeNumaraDupaCodSiDupaDenumire() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_inventar f = inventare(baza, "");
            assertEquals("Selectati inventarul dorit:", f.getActivity().getTitle().toString());
            // Only INV2 and INV1 are listed: INV3 is emitted, INV4 is not blocked and N1 is a NIR.
            // Dates appear as dd.MM.yyyy and sums with two decimals.
            assertEquals("AppCompatTextView: Gestiunea: Depozit\nAppCompatTextView: IVD   INV2 / 01.04.2024\n"
                    + "AppCompatTextView: Inventar depozit\nAppCompatTextView: 20.00 Lei\n"
                    + "AppCompatTextView: Gestiunea: Magazin\nAppCompatTextView: IVD   INV1 / 01.03.2024\n"
                    + "AppCompatTextView: Inventar anual\nAppCompatTextView: 150.50 Lei\n",
                    Ecran.text(f.getView().findViewById(R.id.lstDate)));

            // INV1, metoda Modificare; codul unic deschide direct pozitia
            scaut_inventar s = cautare(f, 1, DialogInterface.BUTTON_POSITIVE);
            caut(s, "APA1", "", "");
            sinventar p = urmatorul(s, sinventar.class);
            // txtCantitate2 shows the book quantity from cantitate2 (10), and txtStocFapticAnte
            // shows the counted cantitate (0).
            assertEquals("Apa plata|APA1|M-APA|BUC|10.000|0.000|Stoc faptic:|2.50",
                    text(p, R.id.txtDenumire) + "|" + text(p, R.id.txtCod_produs) + "|" + text(p, R.id.txtStandard) + "|"
                            + text(p, R.id.txtUm) + "|" + text(p, R.id.txtCantitate2) + "|" + text(p, R.id.txtStocFapticAnte) + "|"
                            + text(p, R.id.lblCantitate) + "|" + text(p, R.id.txtPu_doc));
            accept(p, "7");
            assertTrue(p.isFinishing());
            // In Modificare the count 7 replaces the old value: 7 x 2.5 = 17.50, and lansat
            // becomes true.
            assertEquals("7|17.50|2.5|true|", pozitie("0000000011"));

            // dupa denumire: doua loturi (grupa nu se numara), se alege al doilea din lista
            caut(s, "", "pain", "");
            sel_pozinv l = urmatorul(s, sel_pozinv.class);
            ListView lista = l.findViewById(R.id.lstDate);
            assertEquals("TextView: Paine\nTextView: PAI1  (L100)\nTextView: Pret stoc: 4.00\n"
                    + "TextView: Model: M-PAI\nTextView: Scriptic: 5.000 BUC\nTextView: Faptic: 0.000 BUC\n"
                    + "TextView: Paine\nTextView: PAI1  (L200)\nTextView: Pret stoc: 4.00\n"
                    + "TextView: Model: M-PAI\nTextView: Scriptic: 3.000 BUC\nTextView: Faptic: 4.000 BUC\n",
                    Ecran.text(lista));
            lista.performItemClick(lista.getAdapter().getView(1, null, lista), 1, 0);
            // Picking a row closes sel_pozinv, and sinventar is started from it.
            assertTrue(l.isFinishing());
            p = urmatorul(l, sinventar.class);
            assertEquals("L200|4.000", text(p, R.id.txtSeriaprod) + "|" + text(p, R.id.txtStocFapticAnte));
            accept(p, "2.5");
            // 2.5 replaces the 4 already counted for L200: 2.5 x 4 = 10.00.
            assertEquals("2.5|10.00|4|true|L200", pozitie("0000000013"));
        }
    }

    /** Cautarea din meniu: textul scris filtreaza lista dupa denumirea gestiunii sau numarul documentului. */
    @Test
    public void cautareaFiltreazaInventareleDupaGestiuneSauNumar() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_inventar f = inventare(baza, "");
            // "depozit" matches the Depozit gestiune, so only INV2 remains; "INV1" matches a
            // document number.
            for (String[] caz : new String[][] {{"depozit", "INV2"}, {"INV1", "INV1"}}) {
                f.cautare();
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                ((TextView) shadowOf(d).getView()).setText(caz[0]);
                d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                ListView lista = f.getView().findViewById(R.id.lstDate);
                // Waits until the adapter is set after the list reloads.
                Ecran.asteapta(() -> lista.getAdapter() != null);
                assertEquals(1, lista.getAdapter().getCount());
                assertTrue(Ecran.text(lista).contains("IVD   " + caz[1] + " / "));
            }
        }
    }

    @Test
    public void meniulFaraInventarSauFaraAccesSiListaGoala() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // With ACCES INV_AVANSAT=off the fragment stays unchanged and a toast refuses access.
            meniu ecran = meniul(baza, "ACCES INV_AVANSAT=off\n");
            Fragment inainte = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
            assertEquals(inainte, alege(ecran, R.id.nav_inventar));
            assertEquals("Nu aveti acces la aceasta optiune!", ShadowToast.getTextOfLatestToast());

            // With an empty configuration, a newly built meniu hides the inventory item in the
            // drawer.
            Biblio.setpConfig("");
            ecran = Robolectric.buildActivity(meniu.class).setup().get();
            assertFalse(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_inventar).isVisible());

            // niciun inventar deschis: mesajul care trimite la aplicatia de pe calculator
            Biblio.setpConfig("INVENTAR AVANSAT MOBIL=ON\n");
            // Once every document is emitted, no inventory is open: the list stays empty and a
            // message dialog explains why.
            baza.sql("UPDATE gest_docum SET doc_emis = 1");
            ListView lista = alege(ecran, R.id.nav_inventar).getView().findViewById(R.id.lstDate);
            Ecran.asteapta(() -> lista.getAdapter() != null);
            assertEquals(0, lista.getAdapter().getCount());
            assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                    .startsWith("Nu exista inventare avansate deschise."));

            // alta optiune aleasa dupa ce lista s-a incarcat: ecranul ales il inlocuieste pe cel al inventarului
            ecran = Robolectric.buildActivity(meniu.class).setup().get();
            // dupa incarcare ramane deschis mesajul de mai sus, deci se asteapta lista, nu inchiderea dialogului
            ListView incarcata = alege(ecran, R.id.nav_inventar).getView().findViewById(R.id.lstDate);
            Ecran.asteapta(() -> incarcata.getAdapter() != null);
            ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_despre));
            Ecran.asteapta(() -> true);
            assertEquals(despre.class, ecran.getSupportFragmentManager().findFragmentById(R.id.flContent).getClass());
        }
    }

    @Test
    public void cautareDupaCodEchivalentLotSiModelulScanat() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // This option picks the field that scanned values fill.
            act_inventar f = inventare(baza, "CAMP CAUTARE AUTOMATA INVENTAR MOBIL=Standard\n");
            // semnalul sonor al codului negasit
            ShadowMediaPlayer.setMediaInfoProvider(sursa -> new ShadowMediaPlayer.MediaInfo());
            scaut_inventar s = cautare(f, 1, DialogInterface.BUTTON_POSITIVE);
            ShadowActivity a = shadowOf(s);

            // lotul nu e cod de produs fara INVENTARIERE PRODUSE DUPA LOT
            caut(s, "L200", "", "");
            assertNull(a.getNextStartedActivity());
            assertEquals("Produsul / codul căutat nu există în inventar!",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgWarning)).getText().toString());
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // setpConfig replaces the whole configuration, so INVENTAR AVANSAT MOBIL=ON must be
            // repeated.
            Biblio.setpConfig("INVENTAR AVANSAT MOBIL=ON\nINVENTARIERE PRODUSE DUPA LOT=ON\n");
            caut(s, "L200", "", "");
            // With lot search on, L200 leads to position 0000000013.
            assertEquals("0000000013", a.getNextStartedActivity().getStringExtra("nr_intpoz"));
            // codul echivalent al produsului
            caut(s, "EAN-APA", "", "");
            Intent i = a.getNextStartedActivity();
            // EAN-APA maps to APA1 through gest_codechi and reaches position 11. The extras carry
            // cu_adaugare "nu" for Modificare, plus G001 with tip_gest 1 and tip_stoc 0 from
            // gest_gestiuni.
            assertEquals("0000000011|nu|G001|1|0", i.getStringExtra("nr_intpoz") + "|" + i.getStringExtra("cu_adaugare") + "|"
                    + i.getStringExtra("cod_gest") + "|" + i.getIntExtra("tip_gest", -1) + "|" + i.getIntExtra("tip_stoc", -1));

            // scanarea cauta in campul ales (model); o scanare intrerupta nu cauta nimic
            caut(s, "", "", "");
            // The empty search's started activity, if any, is discarded so the next assertions see
            // only what the scan starts.
            a.getNextStartedActivity();
            s.findViewById(R.id.cmdScan).performClick();
            ShadowActivity.IntentForResult r = a.getNextStartedActivityForResult();
            // Robolectric records a startActivityForResult in the plain started queue as well, so
            // barcode can be read from there.
            assertEquals(barcode.class, shadowOf(a.getNextStartedActivity()).getIntentClass());
            Barcode b = new Barcode();
            b.displayValue = "M-PAI";
            a.receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("barcode", b));
            assertNull(a.getNextStartedActivity());
            a.receiveResult(r.intent, 0, new Intent().putExtra("barcode", b));
            i = a.getNextStartedActivity();
            // M-PAI matches both Paine lots, so sel_pozinv opens for INV1 (nr_intern 0000000001).
            assertEquals(sel_pozinv.class.getName(), i.getComponent().getClassName());
            assertEquals("0000000001", i.getStringExtra("nr_intern"));
        }
    }

    @Test
    public void cantitateaGoalaAdaugareaSiStoculFapticAnterior() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_inventar f = inventare(baza, "");
            // Position 11 gets a count of 6 in the database while its lansat stays 0, so the row
            // counts as unsaved.
            baza.sql("UPDATE gest_docuacti SET cantitate = 6 WHERE nr_intpoz = '0000000011'");
            scaut_inventar s = cautare(f, 1, DialogInterface.BUTTON_NEGATIVE);

            // Adaugare pe o pozitie nesalvata: stocul faptic anterior e 0, nu cel din baza
            caut(s, "APA1", "", "");
            sinventar p = urmatorul(s, sinventar.class);
            // In Adaugare, the previous count on an unsaved position shows 0 rather than the 6
            // stored in the database.
            assertEquals("Dif.de adaugat:|0", text(p, R.id.lblCantitate) + "|" + text(p, R.id.txtStocFapticAnte));
            accept(p, "");
            assertEquals("Introduceti cantitatea faptica !", ShadowToast.getTextOfLatestToast());
            assertFalse(p.isFinishing());
            accept(p, "3");
            // Adaugare on an unsaved position stores 3, not 6 + 3: 3 x 2.5 = 7.50.
            assertEquals("3|7.50|2.5|true|", pozitie("0000000011"));

            // salvata, cantitatea se aduna la ce s-a numarat
            caut(s, "APA1", "", "");
            p = urmatorul(s, sinventar.class);
            assertEquals("3.000", text(p, R.id.txtStocFapticAnte));
            accept(p, "2");
            // Once saved, the shown previous count is 3 and the added 2 gives 5: 5 x 2.5 = 12.50.
            assertEquals("5|12.50|2.5|true|", pozitie("0000000011"));

            // STOC FAPTIC ANTERIOR = MODEL VECHI: se porneste din cantitatea din baza
            Biblio.setpConfig("INVENTAR AVANSAT MOBIL=ON\nSTOC FAPTIC ANTERIOR=model vechi\n");
            baza.sql("UPDATE gest_docuacti SET cantitate = 6, lansat = 0 WHERE nr_intpoz = '0000000011'");
            caut(s, "APA1", "", "");
            p = urmatorul(s, sinventar.class);
            accept(p, "1");
            // With model vechi the stored 6 is the starting point even with lansat 0: 6 + 1 = 7,
            // and 7 x 2.5 = 17.50.
            assertEquals("7|17.50|2.5|true|", pozitie("0000000011"));
        }
    }

    @Test
    public void pretulZeroDataExpirariiStoculScripticAscunsSiCantitateaAutomata() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // Runs with the book quantity hidden on every screen.
            act_inventar f = inventare(baza, "FARA AFISARE STOC SCRIPTIC MOBILE=ON\n");
            // INV2: pozitia fara pret cere intai pretul
            scaut_inventar s = cautare(f, 0, DialogInterface.BUTTON_POSITIVE);
            caut(s, "APA1", "", "");
            sinventar p = urmatorul(s, sinventar.class);
            assertEquals(View.INVISIBLE, p.findViewById(R.id.txtCantitate2).getVisibility());
            assertEquals(View.INVISIBLE, p.findViewById(R.id.lblStocScriptic).getVisibility());
            // APA1 has cuexpirare 0, so the expiry button stays hidden.
            assertEquals(View.INVISIBLE, p.findViewById(R.id.cmdDatap).getVisibility());
            assertTrue(p.findViewById(R.id.txtPu_doc).isEnabled());
            accept(p, "8");
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Nu ati introdus pretul unitar!\nContinuati fara introducerea pretului?",
                    ((TextView) d.findViewById(android.R.id.message)).getText().toString());
            assertFalse(p.isFinishing());
            // Refusing to go on without a price keeps sinventar open and moves focus to the price
            // field.
            d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Ecran.asteapta(() -> true);
            assertTrue(p.findViewById(R.id.txtPu_doc).hasFocus());
            ((TextView) p.findViewById(R.id.txtPu_doc)).setText("1.25");
            accept(p, "8");
            // 8 x 1.25 = 10.00, and the lot S1 is kept.
            assertEquals("8|10.00|1.25|true|S1", pozitie("0000000021"));

            // INV1: produs cu expirare, data aleasa in aleg_peri; lista fara stocul scriptic
            s = cautare(f, 1, DialogInterface.BUTTON_POSITIVE);
            caut(s, "", "", "M-PAI");
            sel_pozinv l = urmatorul(s, sel_pozinv.class);
            ListView lista = l.findViewById(R.id.lstDate);
            // The book-quantity column of sel_pozinv stays empty while the option hides it.
            assertEquals("", ((TextView) lista.getAdapter().getView(0, null, lista).findViewById(R.id.rightText1)).getText().toString());
            lista.performItemClick(lista.getAdapter().getView(0, null, lista), 0, 0);
            p = urmatorul(l, sinventar.class);
            // Row 0 is lot L100, whose stored datap of 2024-06-30 is shown as 30.06.2024.
            assertEquals("30.06.2024", text(p, R.id.cmdDatap));
            p.findViewById(R.id.cmdDatap).performClick();
            ShadowActivity.IntentForResult r = shadowOf(p).getNextStartedActivityForResult();
            assertEquals(aleg_peri.class.getName(), r.intent.getComponent().getClassName());
            shadowOf(p).receiveResult(r.intent, Activity.RESULT_CANCELED, new Intent().putExtra("la_data", "20241231"));
            // la_data arrives as yyyyMMdd and is shown as dd.MM.yyyy.
            assertEquals("31.12.2024", text(p, R.id.cmdDatap));
            accept(p, "4");
            try (Statement st = Biblio.getpSQLConn().createStatement();
                 ResultSet rs = st.executeQuery("SELECT cantitate, datap FROM gest_docuacti WHERE nr_intpoz = '0000000012'")) {
                assertTrue(rs.next());
                // The saved count is 4 and the expiry date is the one chosen, 2024-12-31.
                assertEquals("4.000|2024-12-31", rs.getBigDecimal(1) + "|" + rs.getDate(2));
            }

            // INVENTAR AVANSAT CU COMPLETARE CANTITATE AUTOMATA: fiecare cautare numara 1 si inchide
            Biblio.setpConfig("INVENTAR AVANSAT MOBIL=ON\nINVENTAR AVANSAT CU COMPLETARE CANTITATE AUTOMATA=ON\n");
            caut(s, "APA1", "", "");
            p = urmatorul(s, sinventar.class);
            assertTrue(p.isFinishing());
            // Position 11 is still uncounted in this test, so the automatic count gives 1 x 2.5 =
            // 2.50.
            assertEquals("1|2.50|2.5|true|", pozitie("0000000011"));
        }
    }

    @Test
    public void pretulStersSauCantitateaCuVirgulaNuInchidEcranul() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // INV2: pozitia fara pret, deci pretul se poate scrie
            scaut_inventar s = cautare(inventare(baza, ""), 0, DialogInterface.BUTTON_POSITIVE);
            caut(s, "APA1", "", "");
            sinventar p = urmatorul(s, sinventar.class);
            ((TextView) p.findViewById(R.id.txtPu_doc)).setText("");
            accept(p, "8");
            // A cleared price is rejected with a toast before the quantity is read.
            assertEquals("Introduceti pretul unitar !", ShadowToast.getTextOfLatestToast());
            // cantitatea care nu e numar nu se salveaza, iar ecranul ramane deschis
            ((TextView) p.findViewById(R.id.txtPu_doc)).setText("1.25");
            accept(p, "1,5");
            // "1,5" is not read as a number, so the toast begins with "Eroare: ".
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Eroare: "));
            assertFalse(p.isFinishing());
            // Position 21 keeps its seeded values: count 0, price 0, lansat false, lot S1.
            assertEquals("0|0.00|0|false|S1", pozitie("0000000021"));
        }
    }

    @Test
    public void schimbareaLotuluiAdaugaPozitiaCuLotulNou() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // INV2 e pe gestiunea cu tip_stoc 5
            act_inventar f = inventare(baza, "MODIFICARE CARACTERISTICI INVENTAR AVANSAT MOBIL=ON\n");
            // in modul Adaugare lotul nu se poate schimba
            scaut_inventar s = cautare(f, 0, DialogInterface.BUTTON_NEGATIVE);
            caut(s, "APA1", "", "");
            // In Adaugare the new-lot field is hidden.
            assertEquals(View.GONE, urmatorul(s, sinventar.class).findViewById(R.id.txtSeriaprodNou).getVisibility());

            s = cautare(f, 0, DialogInterface.BUTTON_POSITIVE);
            caut(s, "APA1", "", "");
            sinventar p = urmatorul(s, sinventar.class);
            TextView lot = p.findViewById(R.id.txtSeriaprodNou);
            assertEquals(View.VISIBLE, lot.getVisibility());
            assertEquals("S1", lot.getText().toString());
            lot.performClick();
            // Confirming the lot change forces the quantity to 0 and locks the field.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteapta(() -> true);
            assertEquals("0", text(p, R.id.txtCantitate));
            assertFalse(p.findViewById(R.id.txtCantitate).isEnabled());
            AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
            ((TextView) popup.findViewById(R.id.infoTxt)).setText(" S2 ");
            popup.findViewById(R.id.cmdAccept).performClick();
            // The value typed as " S2 " is trimmed to S2.
            assertEquals("S2", lot.getText().toString());
            ((TextView) p.findViewById(R.id.txtPu_doc)).setText("3");
            p.findViewById(R.id.cmdAccept).performClick();
            assertTrue(p.isFinishing());

            // The original row keeps lot S1 and count 0 but takes the price 3 and is marked
            // counted.
            assertEquals("0|0.00|3|true|S1", pozitie("0000000021"));
            try (Statement st = Biblio.getpSQLConn().createStatement();
                 ResultSet rs = st.executeQuery("SELECT nr_intpoz, poz, seriaprod, lansat, obspoz FROM gest_docuacti "
                         + "WHERE nr_intern = '0000000002' AND nr_intpoz <> '0000000021'")) {
                assertTrue(rs.next());
                // Exactly one new row is added on INV2, with poz 1, lot S2, lansat true and
                // MODI_CARACT in obspoz.
                assertEquals("1|S2|true", rs.getInt(2) + "|" + rs.getString(3).trim() + "|" + rs.getBoolean(4));
                assertTrue(rs.getString(5).contains("MODI_CARACT"));
                assertFalse(rs.next());
            }

        }
    }
}
