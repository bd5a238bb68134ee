/*
 * Robolectric tests that drive the service-order screens against a seeded database and check both
 * the screens and the stored rows. Each test seeds and logs in through logare and closes the
 * database with try-with-resources. It then opens the order list from the navigation menu with
 * listaComenzi and opens one of the order's options with deschide. Robolectric does not start
 * activities by itself, so each follow-up screen is built by hand from the intent the previous
 * screen started, and results are fed back with receiveResult. Loading runs behind a loader
 * dialog, so most steps poll through asteaptaLoader or Ecran.asteaptaIncarcarea before asserting.
 * Several helpers act on whatever dialog or toast is the latest one, so calls must stay in the
 * order shown.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ModulServiceAuto.act_servauto;
import com.welsabex.gestselmobile.ModulServiceAuto.viz_poze_servauto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Piesele unei comenzi service, din optiunile comenzii (act_servauto): documente BTC si pozitiile lor
 * (act_piese_servauto -> act_pozi/poziiesi), vizualizarea pieselor, picking-ul lor prin scanare si
 * pozele comenzii (viz_poze_servauto).
 */
@RunWith(RobolectricTestRunner.class)
public class PieseServiceAutoTest {

    /**
     * Returns the ISO date of the day that many days before today, so seeded dates stay relative
     * to when the test runs; zi(0) is today.
     */
    private static String zi(int inUrma) {
        return LocalDate.now().minusDays(inUrma).toString();
    }

    /**
     * Comenzile deschise 301 (0000000011) si 302 (0000000012), inchisa 303; BTC 7 si 9 ale comenzii 301 (cu o
     * pozitie de receptie in COME), BTC 8 al comenzii 302; trei piese cu stoc in 0001 (una cu pretul de stoc 0);
     * logare cu config-ul dat.
     */
    private static BazaDeDate logare(String config) throws Exception {
        // Each call starts its own database; the caller owns it and closes it through
        // try-with-resources.
        BazaDeDate baza = BazaDeDate.porneste();
        baza.adaugaUtilizator(1, "ana", "parola", "ADM");
        // The counters drive the later asserts: ultim_nri '0000000100' makes the next internal
        // number 0000000101, and BTC ultim_nr 50 makes the next BTC number 51. BTC 7 has an exit
        // line (120 + 22.8 = 142.80) and a matching reception line into COME. BTC 9 totals 450 +
        // 85.5 = 535.50. ULEI MOTOR has stock price pu 0, which the BTC screen must refuse.
        baza.sql("INSERT INTO gene_genunit (unitatea, ultim_nri) VALUES ('SC Service Test SRL', '0000000100');\n"
                + "INSERT INTO gest_unitati (tip_puv, cu_stand) VALUES (1, 1);\n"
                + "INSERT INTO gene_partener (cod_parten, den_parten) VALUES ('00001', 'Alfa Transport SRL');\n"
                + "INSERT INTO gest_marcaaut (cod_marca, den_marca) VALUES ('00001', 'Dacia');\n"
                + "INSERT INTO gest_modelaut (cod_marca, cod_model, den_model) VALUES ('00001', '00001', 'Logan');\n"
                + "INSERT INTO gest_fiseaut (cod_fisa, nr_fisa, nr_inmatri, cod_parten, cod_model) VALUES ('00001', 1, 'BV01ABC', '00001', '00001');\n"
                + "INSERT INTO gest_comanda (tip_docum, numar, nr_intern, data, part_crean, cod_fisa, comentarii, inchis, facturat) VALUES "
                + "('PGR', '301', '0000000011', '" + zi(5) + "', '00001', '00001', 'KM: 1000', 0, 0),"
                + "('PGR', '302', '0000000012', '" + zi(3) + "', '00001', '00001', 'KM: 2000', 0, 0),"
                + "('PGR', '303', '0000000013', '" + zi(2) + "', '00001', '00001', 'KM: 3000', 1, 0);\n"
                + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, ultim_nr) VALUES ('BTC', 'BON TRANSFER COMANDA', 1, 1, 50);\n"
                + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0001', 'DEPOZIT PIESE', 2, 1), ('COME', 'COMENZI SERVICE', 2, 1);\n"
                + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, standard, locatie) VALUES "
                + "('00001', 'FU-01', 'FILTRU ULEI', 'P', 'BUC', 19, 80, 'STD-FU', 'R1'), ('00002', 'PF-02', 'PLACUTE FRANA', 'P', 'SET', 19, 200, '', 'R2'),"
                + "('00003', 'UM-03', 'ULEI MOTOR', 'P', 'L', 19, 0, '', 'R3');\n"
                + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES ('00001', '0001', 50, '', 10, 500), ('00002', '0001', 120, '', 4, 480),"
                + " ('00003', '0001', 0, '', 5, 0);\n"
                + "INSERT INTO gest_docum (tip_docum, nr_intern, numar, data, nri_comand, cod_gestb, obiect) VALUES "
                + "('BTC', '0000000021', '7', '" + zi(4) + "', '0000000011', 'COME', 'Revizie'), ('BTC', '0000000022', '8', '" + zi(3) + "', '0000000012', 'COME', ''),"
                + "('BTC', '0000000023', '9', '" + zi(2) + "', '0000000011', 'COME', '');\n"
                + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, pu_doc, suma_activ, tva_activ, receptie, status_doc) VALUES "
                + "('0000000021', '0000000031', 1, '00001', '0001', 2, 60, 120, 22.8, 0, 'T'), ('0000000021', '0000000032', 1, '00001', 'COME', 2, 60, 120, 22.8, 1, ''),"
                + "('0000000023', '0000000033', 2, '00002', '0001', 3, 150, 450, 85.5, 0, 'T'), ('0000000022', '0000000034', 1, '00002', '0001', 1, 150, 150, 28.5, 0, 'T')");
        // The config text is a newline-separated list of KEY=ON or KEY=value switches; each test
        // passes only the switches it needs.
        baza.logheaza(1, "ana", "ADM", "1", config);
        return baza;
    }

    /** Service auto din meniu, filtrul implicit (comenzile deschise) acceptat: lista comenzilor. */
    private static ListView listaComenzi(meniu ecran) {
        // Selects the service item straight on the activity's listener, without clicking through
        // the drawer.
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_servauto));
        // The fragment swap is not immediate, so this polls until flContent holds act_servauto
        // before reading it.
        Ecran.asteapta(() -> ecran.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof act_servauto);
        Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Opening the list shows a filter dialog first; accepting its defaults loads the open
        // orders. This relies on that filter being the latest AlertDialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ecran.asteaptaIncarcarea();
        return f.getView().findViewById(R.id.lstDate);
    }

    /** Optiunile comenzii cu numarul dat (randul apasat). */
    private static ListView optiuni(ListView lista, String numar) {
        // Rows are built through the adapter, not taken from the screen, so rows that are
        // off-screen are searched too.
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            View r = lista.getAdapter().getView(i, null, lista);
            // The three leading spaces and the trailing " / " anchor the match, so "301" does not
            // also match a number such as "1301" or "3010".
            if (((TextView) r.findViewById(R.id.mainText)).getText().toString().contains("   " + numar + " / ")) {
                // The click opens the order's options dialog; its ListView is returned so callers
                // can pick an option by its text.
                lista.performItemClick(r, i, 0);
                return ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            }
        }
        // Fails the test with the missing number instead of returning null.
        throw new AssertionError("comanda lipsa: " + numar);
    }

    /** Alege optiunea data a comenzii si porneste ecranul deschis de ea. */
    private static <T extends Activity> T deschide(meniu ecran, ListView lista, String numar, String optiune, Class<T> clasa) {
        // Scans the options for the exact text; it assumes the option is present.
        ListView o = optiuni(lista, numar);
        int j = 0;
        while (!o.getAdapter().getItem(j).toString().equals(optiune))
            j++;
        o.performItemClick(o.getAdapter().getView(j, null, o), j, j);
        // The option starts the next screen through an intent, which is checked here and then used
        // to build that screen.
        Intent i = shadowOf(ecran).getNextStartedActivity();
        assertEquals(clasa.getName(), i.getComponent().getClassName());
        // The internal number is fixed to 0000000011, so deschide fits only order 301.
        assertEquals("0000000011", i.getStringExtra("nr_intern"));
        // setup() runs the create, start and resume steps with the captured intent, so the screen
        // sees the same extras the app sent.
        T a = Robolectric.buildActivity(clasa, i).setup().get();
        // The screen opens with a loader dialog; asserting before it closes would read an empty
        // list.
        asteaptaLoader();
        return a;
    }

    /** Porneste ecranul cerut (pentru rezultat) de activitatea data. */
    private static <T extends Activity> T urmatorul(Activity din, Class<T> clasa) {
        // Takes the intent the given activity started for a result; results must later be
        // delivered by hand with receiveResult.
        Intent i = shadowOf(din).getNextStartedActivityForResult().intent;
        assertEquals(clasa.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(clasa, i).setup().get();
        asteaptaLoader();
        // Waits for both the loader dialog and the list loading, since the new screen may use
        // either.
        Ecran.asteaptaIncarcarea();
        return a;
    }

    /** Asteapta inchiderea dialogului WelsabexLoader. */
    private static void asteaptaLoader() {
        // Done only once no dialog that is showing contains the mesajLoading view; dialogs that
        // are already closed are ignored.
        Ecran.asteapta(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.mesajLoading) != null)
                    return false;
            return true;
        });
    }

    /**
     * Reads the text of a TextView, given its id, on the given screen.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void adaugarePieseDocumentBtcNouCuPozitie() throws Exception {
        // Switches on stock-price exits on BTC with a 20 percent default markup, and marks BTC
        // lines as already picked on mobile. The asserted prices and statuses below depend on
        // these switches.
        try (BazaDeDate baza = logare("SERVICE AUTO=ON\nPRET STOC IESIRI BTC=ON\nVALOARE IMPLICITA PROCENT BTC=20\n"
                + "PICKER COMENZI DEPOZIT=ON\nPOZITII BTC PRELUATE PICKING MOBIL=ON\n")) {
            meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
            ListView lista = listaComenzi(ecran);
            act_piese_servauto piese = deschide(ecran, lista, "301", "Adaugare piese", act_piese_servauto.class);
            assertEquals("PGR  301/" + Biblio.format_dateTime(zi(5)), text(piese, R.id.txtInfo1));
            assertEquals("Alfa Transport SRL/BV01ABC", text(piese, R.id.txtInfo2));
            // BTC-urile comenzii 301 (nu si BTC 8 al comenzii 302), cele mai noi intai, totalul fara receptie
            ListView docs = piese.findViewById(R.id.lstDate);
            // The totals leave out reception lines: BTC 7 shows 142.80, not twice that.
            String tot = Ecran.text(docs);
            assertEquals(2, docs.getAdapter().getCount());
            // indexOf on the joined text checks the order: BTC 9 (two days ago) comes before BTC 7
            // (four days ago).
            assertTrue(tot, tot.indexOf("BTC   9 / ") < tot.indexOf("BTC   7 / ") && tot.contains("COMENZI SERVICE")
                    && tot.contains("Revizie") && tot.contains("142.80 Lei") && tot.contains("535.50 Lei"));

            // "+": BTC nou (contorul 50 -> 51) legat de comanda, spre COME; se deschid pozitiile lui
            piese.findViewById(R.id.cmdAdaug).performClick();
            act_pozi pozi = urmatorul(piese, act_pozi.class);
            // Internal number 0000000101 and number 51 come from the seeded counters plus one;
            // nr_inreg holds the order number 301 and nri_comand links back to the order.
            assertEquals(List.of("BTC|0000000101|51|301|0000000011|COME|PO|1"),
                    randuri("SELECT tip_docum, nr_intern, numar, nr_inreg, nri_comand, cod_gestb, id_aplicat, user_valid FROM gest_docum WHERE nr_intern = '0000000101'"));
            assertEquals("Comenzi Service", ((TextView) pozi.findViewById(R.id.cmdParten)).getText().toString());
            assertTrue(text(pozi, R.id.txtInfo2).contains("BV01ABC"));

            // poziiesi: pretul de stoc 0 (ULEI MOTOR) nu se primeste pe un BTC
            pozi.findViewById(R.id.cmdAdaug).performClick();
            // The line-entry screen is started for a result from the positions screen.
            poziiesi p = urmatorul(pozi, poziiesi.class);
            ((EditText) p.findViewById(R.id.txtCautare)).setText("MOTOR");
            p.findViewById(R.id.cmdCautare).performClick();
            ((EditText) p.findViewById(R.id.txtCod_produs_nou)).setText("1");
            // Quantity 1 with ULEI MOTOR's stock price of 0 must be refused with a toast, and the
            // screen must stay open.
            p.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Introduceti pretul de vanzare !", ShadowToast.getTextOfLatestToast());
            assertFalse(p.isFinishing());
            // pretul de stoc 50 cu adaosul de 20% -> 60; 2 bucati
            ((EditText) p.findViewById(R.id.txtCautare)).setText("FILTRU");
            p.findViewById(R.id.cmdCautare).performClick();
            // Stock price 50 plus the configured 20 percent markup: 50 × 1.20 = 60.00.
            assertEquals("60.00", text(p, R.id.txtPret_van));
            ((EditText) p.findViewById(R.id.txtCod_produs_nou)).setText("2");
            p.findViewById(R.id.cmdAccept).performClick();
            // A valid line closes the screen; this polls until the finish call is seen.
            Ecran.asteapta(p::isFinishing);
            // iesirea din 0001 (preluata deja la picking) si receptia ei in COME; materialele comenzii recalculate
            assertEquals(List.of("00001|0001|2.000|60.0000|120.00|60.0000|0|P|2.000", "00001|COME|2.000|60.0000|120.00|0.0000|1||0.000"),
                    randuri("SELECT cod, cod_gest, cantitate, pu_doc, suma_activ, pu_refi, receptie, status_doc, cant_pick FROM gest_docuacti "
                            + "WHERE nr_intern = '0000000101' ORDER BY receptie"));
            // The order's material total now adds the new BTC: 142.80 + 535.50 + 142.80 = 821.10.
            // Reception lines are again not counted.
            assertEquals(List.of("821.10"), randuri("SELECT suma_docv FROM gest_comanda WHERE nr_intern = '0000000011'"));

            // inapoi la lista BTC: reincarcata, trei documente
            shadowOf(pozi).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
            asteaptaLoader();
            pozi.finish();
            // Even a cancel code (0) with no data makes the BTC list reload, which the count of 3
            // below confirms.
            shadowOf(piese).receiveResult(pozi.getIntent(), 0, null);
            asteaptaLoader();
            assertEquals(3, docs.getAdapter().getCount());
            assertTrue(Ecran.text(docs).contains("BTC   51 / "));
            // randul apasat (BTC 7, ultimul) deschide pozitiile lui
            docs.performItemClick(docs.getAdapter().getView(2, null, docs), 2, 0);
            assertEquals("0000000021", shadowOf(piese).getNextStartedActivityForResult().intent.getStringExtra("nr_intern"));
        }
    }

    @Test
    public void vizualizarePieseComanda() throws Exception {
        // Only the service switch is on here, so no picking or markup settings apply.
        try (BazaDeDate baza = logare("SERVICE AUTO=ON\n")) {
            meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
            ListView lista = listaComenzi(ecran);
            viz_piese_comanda_servauto v = deschide(ecran, lista, "301", "Vizualizare piese", viz_piese_comanda_servauto.class);
            // This screen loads its list without a loader dialog, so the list loading is awaited
            // as well.
            Ecran.asteaptaIncarcarea();
            assertEquals("PGR  301/" + Biblio.format_dateTime(zi(5)), text(v, R.id.txtInfo1));
            ListView l = v.findViewById(R.id.lstDate);
            // pozitiile de iesire ale ambelor BTC-uri ale comenzii, fara receptie si fara comanda 302
            assertEquals(2, l.getAdapter().getCount());
            // The exact text of the first row: 2 × 60.00 = 120.00, with tva 22.80 and the source
            // store's name.
            assertEquals("TextView: FILTRU ULEI\nTextView: FU-01\nTextView: Cant. 2.000 BUC  X  60.00 Lei\nGestiunea: DEPOZIT PIESE\n"
                    + "TextView: Val: 120.00\nTextView: tva: 22.80\n", Ecran.text(l.getAdapter().getView(0, null, l)));
            assertTrue(Ecran.text(l), Ecran.text(l).contains("PLACUTE FRANA") && Ecran.text(l).contains("Cant. 3.000 SET  X  150.00 Lei")
                    && Ecran.text(l).contains("Val: 450.00"));
        }
    }

    private static void scaneaza(Activity a, String cod) {
        // Clicking the camera starts the barcode screen for a result. No camera runs; the scan is
        // faked below.
        a.findViewById(R.id.cmdCamera).performClick();
        Intent cerere = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(barcode.class.getName(), cerere.getComponent().getClassName());
        Barcode b = new Barcode();
        b.displayValue = cod;
        // A Barcode carrying only displayValue, under the "barcode" extra with SUCCESS, stands for
        // a real scan.
        shadowOf(a).receiveResult(cerere, CommonStatusCodes.SUCCESS, new Intent().putExtra("barcode", b));
        asteaptaLoader();
    }

    /** Dialogul "Selectie cantitate": cantitatea scrisa, Accept. */
    private static void cantitate(String c) {
        // Asserts on the latest AlertDialog's title, so it must be called right after the action
        // that opens the quantity dialog.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Selectie cantitate", shadowOf(d).getTitle().toString());
        ((EditText) d.findViewById(R.id.txtCantitateDorita)).setText(c);
        // Accepting saves the picked quantity and reloads the list, hence the loader wait.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        asteaptaLoader();
    }

    @Test
    public void pickingPieseComandaPrinScanare() throws Exception {
        try (BazaDeDate baza = logare("SERVICE AUTO=ON\n")) {
            meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
            ListView lista = listaComenzi(ecran);
            piese_comanda_servauto_picking pk = deschide(ecran, lista, "301", "Vizualizare piese picking", piese_comanda_servauto_picking.class);
            ListView l = pk.findViewById(R.id.lstDate);
            assertEquals(2, l.getAdapter().getCount());
            // Each row shows the code, the standard, the location, and picked/required counts,
            // starting at 0/2 and 0/3.
            assertTrue(Ecran.text(l), Ecran.text(l).contains("Cod: FU-01\nSTD-FU\nTextView: Locatie: R1") && Ecran.text(l).contains("0/2 BUC")
                    && Ecran.text(l).contains("0/3 SET"));

            // camera: codul produsului, 2 bucati -> preluata (P)
            scaneaza(pk, "FU-01");
            // The toast echoes the scanned code before the quantity dialog opens.
            assertEquals("cod: FU-01", ShadowToast.getTextOfLatestToast());
            // Picking 2 of 2 completes the line, so its status turns from T to P.
            cantitate("2");
            // cautare scrisa: 1 din 3 -> T
            ((EditText) pk.findViewById(R.id.txtCautare)).setText("PF-02 ");
            pk.findViewById(R.id.cmdSearch).performClick();
            // Picking 1 of 3 leaves the line open, so it stays T with cant_pick 1.
            cantitate("1");
            assertEquals(List.of("0000000031|2.000|P", "0000000033|1.000|T", "0000000034|0.000|T"),
                    randuri("SELECT nr_intpoz, cant_pick, status_doc FROM gest_docuacti WHERE receptie = 0 ORDER BY nr_intpoz"));
            // The list refreshes in place, and the same ListView shows the new counts.
            assertTrue(Ecran.text(l), Ecran.text(l).contains("2/2 BUC") && Ecran.text(l).contains("1/3 SET"));
        }
    }

    /**
     * Cautare goala, cod strain comenzii, pozitie preluata deja, cantitate peste rest (se preia restul); poza fara
     * continut; comanda inchisa nu primeste piese.
     */
    @Test
    public void pickingSiOptiuniRefuzate() throws Exception {
        try (BazaDeDate baza = logare("SERVICE AUTO=ON\n")) {
            // Marks the FILTRU ULEI line as fully picked before the screen opens, so later scans
            // hit a finished line.
            baza.sql("UPDATE gest_docuacti SET cant_pick = 2, status_doc = 'P' WHERE nr_intpoz = '0000000031'");
            meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
            ListView lista = listaComenzi(ecran);
            piese_comanda_servauto_picking pk = deschide(ecran, lista, "301", "Vizualizare piese picking", piese_comanda_servauto_picking.class);
            // Search with an empty field must only show a toast.
            pk.findViewById(R.id.cmdSearch).performClick();
            assertEquals("Introduceti un cod pentru cautare!", ShadowToast.getTextOfLatestToast());
            // A code that is on none of the order's lines is refused.
            scaneaza(pk, "X-99");
            assertEquals("Acest produs nu se afla pe lista!", ShadowToast.getTextOfLatestToast());
            // standardul (gest_unitati.cu_stand) gaseste FILTRU ULEI, preluat complet
            scaneaza(pk, "STD-FU");
            assertEquals("Acest produs nu se mai afla in lista sau cantitatea necesara a fost deja preluata!", ShadowToast.getTextOfLatestToast());
            scaneaza(pk, "PF-02");
            // Asking for 5 when 3 remain shows the toast. Yet cant_pick becomes 3: the remainder
            // is taken instead of nothing.
            cantitate("5");
            assertEquals("Numarul introdus este prea mare!", ShadowToast.getTextOfLatestToast());
            assertEquals(List.of("3.000"), randuri("SELECT cant_pick FROM gest_docuacti WHERE nr_intpoz = '0000000033'"));

            // o poza a comenzii fara continut nu se mareste
            baza.sql("INSERT INTO gest_docufis (nr_intern, cod_fisier, nume, e_base64, continut) VALUES ('0000000011', '0000000001', 'goala.jpg', 1, '')");
            viz_poze_servauto poze = deschide(ecran, lista, "301", "Actualizare poze", viz_poze_servauto.class);
            GridView grila = poze.findViewById(R.id.grdPoze);
            assertEquals(1, grila.getAdapter().getCount());
            // A null view is enough because the grid's item handler works from the position.
            grila.performItemClick(null, 0, 0);
            assertEquals("Pozitia selectata nu are poza!", ShadowToast.getTextOfLatestToast());
            // No enlarged view opens, so the delete layout stays hidden.
            assertEquals(View.INVISIBLE, poze.findViewById(R.id.eliminLayout).getVisibility());

            // comanda inchisa (303): fara "Adaugare piese" si fara picking
            Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
            f.onOptionsItemSelected(new RoboMenuItem(R.id.search_opt));
            AlertDialog filtru = ShadowAlertDialog.getLatestAlertDialog();
            ((android.widget.Spinner) filtru.findViewById(R.id.stareComandaSpinner)).setSelection(0);
            filtru.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteaptaIncarcarea();
            ListView o = optiuni(lista, "303");
            List<String> texte = new ArrayList<>();
            for (int i = 0; i < o.getAdapter().getCount(); i++)
                texte.add(o.getAdapter().getItem(i).toString());
            // A closed order lacks "Adaugare piese" and "Vizualizare piese picking" but keeps the
            // view and photo options.
            assertEquals(List.of("Manopere", "Vizualizare piese", "Vizualizare comanda", "Actualizare poze", "Renunt"), texte);
        }
    }

    /** Un rest sub o unitate se preia intreg la scanare; cantitatea stearsa din dialog nu preia nimic. */
    @Test
    public void pickingRestFractionarSiCantitateGoala() throws Exception {
        try (BazaDeDate baza = logare("SERVICE AUTO=ON\n")) {
            // A required quantity of 0.5 is below one unit.
            baza.sql("UPDATE gest_docuacti SET cantitate = 0.5 WHERE nr_intpoz = '0000000031'");
            meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
            piese_comanda_servauto_picking pk = deschide(ecran, listaComenzi(ecran), "301", "Vizualizare piese picking", piese_comanda_servauto_picking.class);
            // No quantity dialog is answered for this scan. The 0.5 remainder is taken whole,
            // shown as cant_pick 0.500 and status P below.
            scaneaza(pk, "FU-01");
            scaneaza(pk, "PF-02");
            // Clearing the quantity and accepting takes nothing: PF-02 keeps 0 picked and status
            // T.
            cantitate("");
            assertEquals(List.of("0000000031|0.500|P", "0000000033|0.000|T"),
                    randuri("SELECT nr_intpoz, cant_pick, status_doc FROM gest_docuacti WHERE nr_intpoz IN ('0000000031', '0000000033') ORDER BY nr_intpoz"));
        }
    }

    /** Piesele unei comenzi care nu mai exista: "+" deschide tot pozitiile BTC-ului nou, fara numar de inmatriculare. */
    @Test
    public void adaugarePieseComandaFaraAntet() throws Exception {
        try (BazaDeDate baza = logare("SERVICE AUTO=ON\n")) {
            // No gest_comanda row has internal number 0000000099, so the screen has no order
            // header to show.
            act_piese_servauto piese = Robolectric.buildActivity(act_piese_servauto.class, new Intent().putExtra("nr_intern", "0000000099")).setup().get();
            asteaptaLoader();
            piese.findViewById(R.id.cmdAdaug).performClick();
            Intent i = shadowOf(piese).getNextStartedActivityForResult().intent;
            assertEquals(act_pozi.class.getName(), i.getComponent().getClassName());
            // Without a header the plate extra is the empty string, not absent.
            assertEquals("", i.getStringExtra("numar_inmatriculare"));
        }
    }

    /** Un PNG adevarat (latime x 1), cum il da galeria sau camera. */
    private static byte[] png(int latime) throws Exception {
        // A real PNG made with ImageIO, so code that decodes images gets valid data. Each width
        // gives different bytes, which keeps pictures apart.
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(latime, 1, BufferedImage.TYPE_INT_RGB), "png", o);
        return o.toByteArray();
    }

    private static List<String> poze() throws Exception {
        // Lists only .jpg rows of every order as "nr_intern|e_base64", ordered by file code, so
        // rows of order 302 show up too.
        return randuri("SELECT nr_intern, e_base64 FROM gest_docufis WHERE nume LIKE '%.jpg' ORDER BY cod_fisier");
    }

    @Test
    public void pozeComandaGalerieCameraSiStergere() throws Exception {
        try (BazaDeDate baza = logare("SERVICE AUTO=ON\n")) {
            // The database is seeded with a valid picture for 301, a pdf for 301 and an empty jpg
            // for 302. Only the first of these belongs in 301's grid.
            baza.sql("INSERT INTO gest_docufis (nr_intern, cod_fisier, nume, e_base64, continut) VALUES "
                    + "('0000000011', '0000000001', 'bord.jpg', 1, '" + Base64.getEncoder().encodeToString(png(3)) + "'),"
                    + "('0000000011', '0000000002', 'deviz.pdf', 1, 'JVBERi0='), ('0000000012', '0000000003', 'alta.jpg', 1, '')");
            // Registers PozeSiRafturiTest's MediaCamera provider under the "media" authority
            // before the screen is built.
            Robolectric.setupContentProvider(PozeSiRafturiTest.MediaCamera.class, "media");
            meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
            ListView lista = listaComenzi(ecran);
            viz_poze_servauto poze = deschide(ecran, lista, "301", "Actualizare poze", viz_poze_servauto.class);
            GridView grila = poze.findViewById(R.id.grdPoze);
            // doar poza jpg a comenzii 301; butonul datelor de lot nu apare
            assertEquals(1, grila.getAdapter().getCount());
            // The lot-data button is hidden on the service photo screen.
            assertEquals(View.GONE, poze.findViewById(R.id.cmdDate).getVisibility());

            // doua poze din galerie
            ContentResolver cr = poze.getContentResolver();
            Uri u1 = Uri.parse("content://media/external/images/media/11"), u2 = Uri.parse("content://media/external/images/media/12");
            // Each gallery Uri gets a stream so the screen can read a picture from it; a Uri with
            // no stream registered gives no picture.
            shadowOf(cr).registerInputStream(u1, new ByteArrayInputStream(png(5)));
            shadowOf(cr).registerInputStream(u2, new ByteArrayInputStream(png(6)));
            poze.findViewById(R.id.cmdLoadimg).performClick();
            Intent galerie = shadowOf(poze).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, galerie.getAction());
            // Two items in ClipData stand for a multiple selection from the gallery.
            ClipData clip = ClipData.newRawUri("poze", u1);
            clip.addItem(new ClipData.Item(u2));
            Intent alese = new Intent();
            alese.setClipData(clip);
            shadowOf(poze).receiveResult(galerie, Activity.RESULT_OK, alese);
            // Waits twice so that a loader shown after the first one closes is waited out as well.
            asteaptaLoader();
            asteaptaLoader();
            // One seeded picture plus two from the gallery: 3 cells.
            assertEquals(3, grila.getAdapter().getCount());

            // o poza cu camera, scrisa la Uri-ul dat camerei
            poze.findViewById(R.id.cmdFoto).performClick();
            Intent camera = shadowOf(poze).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // The camera result carries no data; the screen reads the photo from the EXTRA_OUTPUT
            // Uri it gave the camera, so the picture is registered there first.
            shadowOf(cr).registerInputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(png(7)));
            shadowOf(poze).receiveResult(camera, Activity.RESULT_OK, null);
            asteaptaLoader();
            assertEquals(4, grila.getAdapter().getCount());
            // Rows: bord.jpg (301), alta.jpg (302), then the three new pictures of 301 in
            // file-code order.
            assertEquals(List.of("0000000011|1", "0000000012|1", "0000000011|1", "0000000011|1", "0000000011|1"), poze());

            // prima poza, marita, se sterge
            grila.performItemClick(null, 0, 0);
            assertEquals(View.VISIBLE, poze.findViewById(R.id.eliminLayout).getVisibility());
            poze.findViewById(R.id.cmdEliminPoza).performClick();
            // Deletion waits for the confirm dialog; only its positive button removes the row.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            asteaptaLoader();
            assertEquals(3, grila.getAdapter().getCount());
            // bord.jpg is gone and alta.jpg of 302 remains: four rows and three cells.
            assertEquals(List.of("0000000012|1", "0000000011|1", "0000000011|1", "0000000011|1"), poze());

            // INSERARE POZE MULTIPLA SERVICE AUTO: camera se redeschide; iesirea din ea le salveaza pe toate
            Biblio.setpConfig("SERVICE AUTO=ON\nINSERARE POZE MULTIPLA SERVICE AUTO=ON\n");
            poze = Robolectric.buildActivity(viz_poze_servauto.class, poze.getIntent()).setup().get();
            asteaptaLoader();
            cr = poze.getContentResolver();
            poze.findViewById(R.id.cmdFoto).performClick();
            // In multiple mode each OK result restarts the camera, so every round takes the newest
            // camera intent and its own output Uri.
            for (int i = 0; i < 2; i++) {
                camera = shadowOf(poze).getNextStartedActivityForResult().intent;
                shadowOf(cr).registerInputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(png(2 + i)));
                shadowOf(poze).receiveResult(camera, Activity.RESULT_OK, null);
            }
            // Still 4 rows: photos taken in this mode are not saved while the camera keeps
            // reopening.
            assertEquals(4, poze().size());
            // Cancelling the reopened camera ends the round and saves both photos: 3 + 2 = 5
            // cells.
            shadowOf(poze).receiveResult(shadowOf(poze).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            asteaptaLoader();
            assertEquals(5, ((GridView) poze.findViewById(R.id.grdPoze)).getAdapter().getCount());

            // camera a raspuns OK dar n-a scris poza: la iesire se intreaba de reincercare
            poze.findViewById(R.id.cmdFoto).performClick();
            // OK with nothing registered at the output Uri counts as one failed picture; the
            // cancel that follows ends the round.
            shadowOf(poze).receiveResult(shadowOf(poze).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            shadowOf(poze).receiveResult(shadowOf(poze).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            asteaptaLoader();
            AlertDialog reincercare = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Incarcarea imaginilor a esuat pentru 1 imagini. Reincercați încărcarea imaginilor eșuate?",
                    shadowOf(reincercare).getMessage().toString());
            // Accepting the retry leaves 6 rows (alta.jpg plus five pictures of 301), so the
            // failed picture adds no row.
            reincercare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(6, poze().size());

            // poza din galerie care nu se poate salva: mesajul, iar incarcarea se incheie
            baza.sql("ALTER TABLE gest_docufis ADD CONSTRAINT fara_poze_noi CHECK (cod_fisier <= '0000000008')");
            Uri u3 = Uri.parse("content://media/external/images/media/13");
            shadowOf(cr).registerInputStream(u3, new ByteArrayInputStream(png(4)));
            poze.findViewById(R.id.cmdLoadimg).performClick();
            galerie = shadowOf(poze).getNextStartedActivityForResult().intent;
            // A single pick arrives in the intent's data, not in ClipData.
            shadowOf(poze).receiveResult(galerie, Activity.RESULT_OK, new Intent().setData(u3));
            asteaptaLoader();
            asteaptaLoader();
            // The failed save shows the toast and loading still ends; the grid keeps its 5 cells.
            assertEquals("Salvarea imaginii a esuat!", ShadowToast.getTextOfLatestToast());
            assertEquals(5, ((GridView) poze.findViewById(R.id.grdPoze)).getAdapter().getCount());
        }
    }
}
