/*
 * Robolectric tests for the hotel reception screens: the list of stays and reservations filtered
 * by period, and the srezervare screen that creates or edits a reservation. logare seeds one
 * BazaDeDate with guests, room types, rooms, tariffs, purposes and four stays, then logs in user
 * ana with RECEPTIE HOTEL on plus the given settings; the caller owns the returned database and
 * closes it. deschideLista opens the list fragment from the drawer, filtreaza drives its period
 * dialog through the date pickers, deschideRezervarea builds srezervare from the intent the list
 * starts, and intoarce hands the result back so the list reloads. Saved data is checked by reading
 * rows as "|"-joined strings with rand(sql) and asteaptaRand.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ModulHotel.act_cazari_rezervari;
import com.welsabex.gestselmobile.ModulHotel.srezervare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;

/** Receptie hotel: lista cazarilor/rezervarilor cu filtrul de perioada si rezervarea noua sau modificata. */
@RunWith(RobolectricTestRunner.class)
public class HotelTest {

    /**
     * Trei turisti, doua tipuri de camere, patru camere (una inactiva), patru tarife (unul inactiv), doua scopuri
     * si patru cazari: 101 (10-13.05, din mobil), 102 (14-16.05, din desktop), 201 (11-12.05, plecat), 102 (iunie).
     */
    private static BazaDeDate logare(String config) throws Exception {
        // Not closed here: each test's try-with-resources closes it, and
        // listaFaraServerAnuntaConexiunea stops its server field partway through.
        BazaDeDate baza = BazaDeDate.porneste();
        // ultim_nri is '0000000020', and the new reservation is later read back as '0000000021'.
        // Dates are 'yyyyMMdd' text. Stay 3 (room 201) has dataou equal to its end date and the
        // others have 19000101; the tests treat only 201 as checked out. Room 202 and tariff T4
        // have inactiv 1 and are never offered. Stay 1 comes from 'i_mobil' and stay 2 from
        // 'desktop', which decides whether each can be edited.
        baza.sql("INSERT INTO gene_genunit (unitatea, ultim_nri) VALUES ('Hotel Test SRL', '0000000020');\n"
                + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, localitate, idtara, gru_binar) VALUES "
                + "('00001', 'Popescu Ion', '1800101', 'Sibiu', 'RO', '01      '), ('00002', 'Ionescu Maria', '2850202', 'Cluj', 'RO', '01      '),"
                + " ('00003', 'Muller Hans', '', 'Berlin', 'DE', '01      ');\n"
                + "INSERT INTO gest_htipcam (cod_tipc, den_tipc, presc) VALUES ('DBL', 'Camera dubla', 'D'), ('SGL', 'Camera single', 'S');\n"
                + "INSERT INTO gest_hcamere (cod_cam, cod_stare, cod_tipc, den_cam, etaj, inactiv, pozitie) VALUES "
                + "('101', 'OCUP', 'DBL', 'Camera 101', '1', 0, 1), ('102', 'LIBC', 'DBL', 'Camera 102', '1', 0, 2),"
                + " ('201', 'LIBM', 'SGL', 'Camera 201', '2', 0, 1), ('202', 'DEFE', 'SGL', 'Camera 202', '2', 1, 2);\n"
                + "INSERT INTO gest_htarif (cod_tarif, cod_tipc, den_tarif, inactiv, pret) VALUES ('T1', 'DBL', 'Standard dubla', 0, 250),"
                + " ('T2', 'DBL', 'Weekend dubla', 0, 300), ('T3', 'SGL', 'Standard single', 0, 150), ('T4', 'DBL', 'Tarif vechi', 1, 100);\n"
                + "INSERT INTO gest_hscopcal (cod_scop, den_scop) VALUES ('TUR', 'Turism'), ('AFA', 'Afaceri');\n"
                + "INSERT INTO gest_hcazari (nr_intern, cod_cam, cod_cl, cod_tarif, cod_scop, adulti, copii, datain_rez, dataou_rez, dataou, "
                + "tarif_caz, suma_caz, suma_chelt, suma, micdejun, sursa_date, comentarii) VALUES "
                + "('0000000001', '101', '00001', 'T1', 'TUR', 2, 1, '20240510', '20240513', '19000101', 250, 750, 50, 800, 1, 'i_mobil', "
                + "'OBSREZERVARE:[01.05.2024 10:00:00 ana] Sosire tarzie~~'),"
                + "('0000000002', '102', '00002', 'T2', 'AFA', 2, 0, '20240514', '20240516', '19000101', 300, 600, 0, 600, 0, 'desktop', ''),"
                + "('0000000003', '201', '00003', 'T3', 'TUR', 1, 0, '20240511', '20240512', '20240512', 150, 150, 0, 150, 0, 'i_mobil', ''),"
                + "('0000000004', '102', '00001', 'T1', 'TUR', 2, 0, '20240601', '20240603', '19000101', 250, 500, 0, 500, 0, 'i_mobil', '')");
        // Settings follow RECEPTIE HOTEL=ON, one per line; tests log in again later with other
        // lines to change behaviour while the same list stays open.
        baza.logheaza(1, "ana", "ADM", "", "RECEPTIE HOTEL=ON\n" + config);
        return baza;
    }

    /** Meniul, optiunea "Cazari/rezervari" din sertar. */
    private static meniu deschideLista() {
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        // Waits for the menu's own load before the drawer is used.
        Ecran.asteaptaIncarcarea();
        // The reservations entry must be visible under these settings before it is selected.
        assertTrue(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_cazari_rezervari).isVisible());
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_cazari_rezervari));
        Ecran.asteapta(() -> true);
        // The entry must put act_cazari_rezervari into flContent, because lista and the other
        // helpers read that fragment.
        assertEquals(act_cazari_rezervari.class, ecran.getSupportFragmentManager().findFragmentById(R.id.flContent).getClass());
        return ecran;
    }

    private static ListView lista(meniu ecran) {
        // Valid only while the list fragment sits in flContent; the same ListView is kept across
        // reloads, which is why tests hold one reference through several filters and returns.
        return ecran.getSupportFragmentManager().findFragmentById(R.id.flContent).getView().findViewById(R.id.lstDate);
    }

    /** Ultimul dialog deschis care contine view-ul dat. */
    private static Dialog dialogCu(int id) {
        // Dismissed dialogs stay in getShownDialogs, hence the isShowing check. The last match
        // wins, and null means none is open, which filtreaza uses to decide whether to reopen the
        // filter.
        Dialog gasit = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null)
                gasit = d;
        return gasit;
    }

    /** Alege data in DatePickerFragment deschis de butonul dat (luna de la 1). */
    private static void alegeData(FragmentActivity a, View buton, int an, int luna, int zi) {
        // Months are 1-based here and DatePickerDialog's are 0-based, so luna 5 becomes 4, May.
        buton.performClick();
        // The picker fragment appears after the click and is removed once a date is chosen;
        // waiting on both sides keeps the next call from finding the old picker.
        Ecran.asteapta(() -> a.getSupportFragmentManager().findFragmentByTag("Date Picker") != null);
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Date Picker");
        DatePickerDialog d = (DatePickerDialog) f.getDialog();
        d.updateDate(an, luna - 1, zi);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ecran.asteapta(() -> a.getSupportFragmentManager().findFragmentByTag("Date Picker") == null);
    }

    /** Filtrul listei (deschis la pornire, apoi din optiunea de cautare): perioada, apoi Accept. */
    private static void filtreaza(meniu ecran, int an1, int luna1, int zi1, int an2, int luna2, int zi2) {
        // Right after deschideLista the filter is already showing; on later calls it is reopened
        // through the search option.
        if (dialogCu(R.id.cmdDin_data) == null)
            ecran.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.search_opt));
        Dialog d = dialogCu(R.id.cmdDin_data);
        // The start date is set before the end date. The screen moves a start that falls after the
        // current end, as the June case in the list test shows.
        alegeData(ecran, d.findViewById(R.id.cmdDin_data), an1, luna1, zi1);
        alegeData(ecran, d.findViewById(R.id.cmdLa_data), an2, luna2, zi2);
        ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ecran.asteaptaIncarcarea();
    }

    /** Randul listei care contine textul (pozitia lui). */
    private static int rand(ListView l, String text) {
        // Matches a substring of the whole rendered row and returns the first hit, so the text
        // must single out one row; a missing row fails the test instead of returning -1.
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (Ecran.text(l.getAdapter().getView(i, null, l)).contains(text))
                return i;
        throw new AssertionError("nu e in lista: " + text);
    }

    /** Alege, in ultimul dialog cu lista de optiuni (tip camera, camera, tarif, scop), randul cu textul dat. */
    private static void alegeDinLista(String text) {
        // Exact match on the item's toString, unlike rand; on failure the message lists the
        // available options.
        ListView l = listaDialog();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (l.getAdapter().getItem(i).toString().equals(text)) {
                l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
                Ecran.asteapta(() -> true);
                return;
            }
        throw new AssertionError("nu e in lista: " + text + " " + optiuni());
    }

    private static ListView listaDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog was already dismissed, so a stale list is never read.
        assertTrue(d.isShowing());
        return ((androidx.appcompat.app.AlertDialog) d).getListView();
    }

    /** Optiunile ultimului dialog cu lista, despartite prin "|". */
    private static String optiuni() {
        // For example "Camera 102|Camera 201" for the rooms free from 11 to 14.05.
        ListView l = listaDialog();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            sb.append(i > 0 ? "|" : "").append(l.getAdapter().getItem(i));
        return sb.toString();
    }

    /** Cauta turistul dupa nume in popup-ul "Selectare turist" si il alege. */
    private static void alegeTurist(srezervare r, String cautare, String nume) {
        // Opens the popup, fills in the search text and runs the search; an empty text still
        // returns guests, as the validation test shows with Ionescu Maria.
        r.findViewById(R.id.cmdSelectTurist).performClick();
        Dialog d = dialogCu(R.id.lstRezCautare);
        ((EditText) d.findViewById(R.id.txtSearch)).setText(cautare);
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        ListView l = d.findViewById(R.id.lstRezCautare);
        // Waits for a non-empty adapter and then for loading to finish, before matching the name
        // exactly against mainText.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        Ecran.asteaptaIncarcarea();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            if (((TextView) v.findViewById(R.id.mainText)).getText().toString().equals(nume)) {
                l.performItemClick(v, i, i);
                Ecran.asteapta(() -> true);
                return;
            }
        }
        throw new AssertionError("nu e in lista: " + nume);
    }

    /**
     * One overload reads from a list row, the other from the srezervare activity.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(srezervare r, int id) {
        return ((TextView) r.findViewById(id)).getText().toString();
    }

    /**
     * Reads only the first row. Each column is trimmed and joined with "|", SQL NULL prints as
     * "null" through String.valueOf, and no row gives null. Timestamps read back as for example
     * "2024-05-11 00:00:00.0".
     */
    private static String rand(String sql) throws Exception {
        try (Statement st = Biblio.getpSQLConn().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            if (!rs.next())
                return null;
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
                sb.append(i > 1 ? "|" : "").append(String.valueOf(rs.getString(i)).trim());
            return sb.toString();
        }
    }

    /**
     * Ends with "nr_intern = " so callers append a quoted number. The column order fixes the order
     * of the expected strings, for example "...|102|3|1|TUR|..." for room, adults, children and
     * purpose.
     */
    private static final String COLOANE = "SELECT datain_rez, dataou_rez, cod_cam, adulti, copii, "
            + "cod_scop, cod_cl, cod_tarif, micdejun, pranz, cina, tarif_caz, suma_caz, suma, sursa_date FROM gest_hcazari WHERE nr_intern = ";

    /** Deschide srezervare cum o deschide lista: "+" (rezervare noua) sau atingerea randului cu textul dat. */
    private static srezervare deschideRezervarea(meniu ecran, String textRand) {
        // null presses the list's add button for a new reservation; otherwise the first row
        // containing textRand is clicked.
        if (textRand == null) {
            ecran.getSupportFragmentManager().findFragmentById(R.id.flContent).getView().findViewById(R.id.cmdAdaug).performClick();
        } else {
            ListView l = lista(ecran);
            int i = rand(l, textRand);
            l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
        }
        // Robolectric only records the intent, so srezervare is built from it here.
        // peekNextStartedActivity leaves it queued, and intoarce later takes it with
        // getNextStartedActivity to deliver the result.
        Intent i = shadowOf(ecran).peekNextStartedActivity();
        assertEquals(srezervare.class.getName(), i.getComponent().getClassName());
        srezervare r = Robolectric.buildActivity(srezervare.class, i).setup().get();
        Ecran.asteaptaIncarcarea();
        return r;
    }

    /** Rezultatul srezervare ajunge la lista (codul 0 reincarca lista). */
    private static void intoarce(meniu ecran, srezervare r) {
        // Takes the intent that started srezervare and delivers srezervare's result code and data
        // to the menu activity as its activity result.
        Intent i = shadowOf(ecran).getNextStartedActivity();
        shadowOf(ecran).receiveResult(i, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        Ecran.asteaptaIncarcarea();
    }

    /**
     * Checks which stays each period shows, how a row is filled in, and how a start date after the
     * end date is handled.
     */
    @Test
    public void listaCazarilorPePerioadaAleasa() throws Exception {
        try (BazaDeDate baza = logare("")) {
            meniu ecran = deschideLista();
            ListView lista = lista(ecran);
            // la deschidere apare doar filtrul; nimic nu se incarca pana la Accept
            assertTrue(dialogCu(R.id.cmdDin_data).isShowing());
            // Only the filter shows on opening; the adapter stays null until Accept.
            assertEquals(null, lista.getAdapter());

            // 12-13.05: cazarea din 101 (se termina pe 13) si cea din 201 (plecat pe 12); 102 incepe pe 14
            filtreaza(ecran, 2024, 5, 12, 2024, 5, 13);
            // 12-13.05 overlaps stay 1 (10-13) and stay 3 (11-12, checked out); stay 2 starts on
            // 14.05 and the June stay lies outside, so there are two rows.
            assertEquals(2, lista.getAdapter().getCount());
            View r = lista.getAdapter().getView(0, null, lista);
            // "3 nopti" is 13 minus 10. Total shows the suma column, 800, which is 750 for the
            // stay plus 50 in expenses; amounts print as doubles with one decimal.
            assertEquals("Camera 101|D|10.05.2024 - 13.05.2024|3 nopti|Turist: Popescu Ion|Adulti: 2|Copii: 1|Tip tarif: Standard dubla"
                    + "|Tarif noapte: 250.0 Lei|Cheltuieli: 50.0 Lei|Total: 800.0 Lei",
                    String.join("|", text(r, R.id.txtNumarCamera), text(r, R.id.txtTipCamera), text(r, R.id.txtDateRezervare),
                            text(r, R.id.txtNoptiCazare), text(r, R.id.txtTurist), text(r, R.id.txtNumarAdulti), text(r, R.id.txtNumarCopii),
                            text(r, R.id.txtTipTarif), text(r, R.id.txtTarifNoapte), text(r, R.id.txtCheltuieli), text(r, R.id.txtTotal)));
            assertEquals(Color.rgb(224, 67, 67), ((ImageView) r.findViewById(R.id.imgStatusCamera)).getImageTintList().getDefaultColor());
            String tot = Ecran.text(lista);
            // Room 201 from the 11th to the 12th is one night.
            assertTrue(tot, tot.contains("Camera 201") && tot.contains("Turist: Muller Hans") && tot.contains("1 nopti"));

            // tot mai-ul, din optiunea de cautare: trei cazari in ordinea camerelor; iunie ramane afara
            filtreaza(ecran, 2024, 5, 1, 2024, 5, 31);
            // All of May gives three stays ordered by room, so Camera 102 is row 1; the June stay
            // stays out.
            assertEquals(3, lista.getAdapter().getCount());
            assertEquals(1, rand(lista, "Camera 102"));
            assertTrue(Ecran.text(lista).contains("14.05.2024 - 16.05.2024"));
            assertFalse(Ecran.text(lista).contains("01.06.2024"));

            // data de inceput aleasa dupa cea de final (31.05) se aduce la ea: 31.05-25.06 prinde cazarea din iunie
            filtreaza(ecran, 2024, 6, 20, 2024, 6, 25);
            // Start 20.06 is after the current end 31.05, so it is pulled back to 31.05. With end
            // 25.06 the period 31.05-25.06 catches only the June stay (01-03.06).
            assertEquals(1, lista.getAdapter().getCount());
            assertTrue(Ecran.text(lista).contains("01.06.2024 - 03.06.2024"));
        }
    }

    @Test
    public void listaFaraServerAnuntaConexiunea() throws Exception {
        try (BazaDeDate baza = logare("")) {
            meniu ecran = deschideLista();
            // Stopping the server after the list opened makes the load on Accept fail: a
            // connection toast and no adapter.
            baza.server.stop();
            filtreaza(ecran, 2024, 5, 1, 2024, 5, 31);
            assertEquals("Nu se poate efectua conexiunea la server!", ShadowToast.getTextOfLatestToast());
            assertEquals(null, lista(ecran).getAdapter());
        }
    }

    /** Asteapta ca interogarea sa intoarca valoarea data (salvarea ruleaza dupa finish, pe firul principal). */
    private static void asteaptaRand(String sql, String valoare) {
        // Saving runs after finish, so the query is polled until it returns the value; a query
        // exception is rethrown unchecked as AssertionError.
        Ecran.asteapta(() -> {
            try {
                return valoare.equals(rand(sql));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void rezervareNouaCuTuristNouApoiModificata() throws Exception {
        // The setting has no trailing newline because it is the last settings line.
        try (BazaDeDate baza = logare("ADAUGARE MICDEJUN AUTOMAT=ON")) {
            meniu ecran = deschideLista();
            filtreaza(ecran, 2024, 5, 1, 2024, 5, 31);
            srezervare r = deschideRezervarea(ecran, null);
            // valorile implicite: azi-maine, 2 adulti, micul dejun bifat de setare
            assertEquals("1|2|0", String.join("|", text(r, R.id.numberDisplayerNumarNopti), text(r, R.id.numberDisplayerAdulti),
                    text(r, R.id.numberDisplayerCopii)));
            // Breakfast starts checked only because of the setting; the validation test, which
            // lacks it, sees it unchecked.
            assertTrue(((CheckBox) r.findViewById(R.id.chkMicDejun)).isChecked());
            alegeData(r, r.findViewById(R.id.cmdDin_data), 2024, 5, 11);
            // Choosing 11.05 to 14.05 recomputes the nights to 3.
            alegeData(r, r.findViewById(R.id.cmdLa_data), 2024, 5, 14);
            assertEquals("11.05.2024|14.05.2024|3", String.join("|", text(r, R.id.cmdDin_data), text(r, R.id.cmdLa_data),
                    text(r, R.id.numberDisplayerNumarNopti)));

            // turistul nou se adauga in sparten, apoi se cauta
            r.findViewById(R.id.cmdAddTurist).performClick();
            // The add-guest button starts sparten; the test builds it from that intent and fills
            // in a new private client.
            Intent ip = shadowOf(r).getNextStartedActivity();
            assertEquals(sparten.class.getName(), ip.getComponent().getClassName());
            assertFalse(ip.getBooleanExtra("estenou", true));
            sparten p = Robolectric.buildActivity(sparten.class, ip).setup().get();
            ((android.widget.RadioButton) p.findViewById(R.id.rbtnFizica)).setChecked(true);
            ((EditText) p.findViewById(R.id.txtDenumire)).setText("Dumitru Elena");
            ((EditText) p.findViewById(R.id.txtCod)).setText("2900303123456");
            ((EditText) p.findViewById(R.id.txtLocalitate)).setText("Iasi");
            ((CheckBox) p.findViewById(R.id.rbtnClient)).setChecked(true);
            p.findViewById(R.id.cmdAccept).performClick();
            // Accept finishes sparten; the new guest is then found by searching for her name.
            assertTrue(p.isFinishing());
            alegeTurist(r, "Dumitru", "Dumitru Elena");
            assertEquals("Dumitru Elena", text(r, R.id.cmdSelectTurist));

            // camere libere 11-14.05: 101 e ocupata, 201 e eliberata (plecare facuta), 202 inactiva
            r.findViewById(R.id.cmdSelectCamera).performClick();
            // Free rooms for 11-14.05: 101 overlaps stay 1 (10-13); 102 is offered because stay 2
            // only begins on 14.05, the new departure day; 201's stay was checked out; 202 is
            // inactive.
            assertEquals("Camera 102|Camera 201", optiuni());
            ShadowDialog.getLatestDialog().dismiss();
            r.findViewById(R.id.cmdTipCamera).performClick();
            // Oricare covers every type; choosing Camera dubla narrows the rooms to DBL, leaving
            // only 102.
            assertEquals("Oricare|Camera dubla|Camera single", optiuni());
            alegeDinLista("Camera dubla");
            r.findViewById(R.id.cmdSelectCamera).performClick();
            assertEquals("Camera 102", optiuni());
            alegeDinLista("Camera 102");
            // tarifele active ale tipului; pretul se pune in tarif
            r.findViewById(R.id.cmdSelectTipTarif).performClick();
            // Only the active tariffs of the chosen type: T1 and T2, not the inactive T4 or the
            // single-room T3.
            assertEquals("Standard dubla|Weekend dubla", optiuni());
            alegeDinLista("Weekend dubla");
            // The chosen tariff's price fills the tariff field with two decimals.
            assertEquals("300.00", text(r, R.id.tarifEditText));
            r.findViewById(R.id.cmdSelectScop).performClick();
            assertEquals("Turism|Afaceri", optiuni());
            alegeDinLista("Turism");
            // Adults go from 2 to 3 and children from 0 to 1.
            r.findViewById(R.id.btnPlusAdulti).performClick();
            r.findViewById(R.id.btnPlusCopii).performClick();
            ((CheckBox) r.findViewById(R.id.chkPranz)).setChecked(true);
            ((EditText) r.findViewById(R.id.observatiiEditText)).setText("Etaj linistit");

            // tariful sters: refuzat cu mesaj, ecranul ramane
            ((EditText) r.findViewById(R.id.tarifEditText)).setText("");
            // An empty tariff is refused with a toast and the screen stays open.
            r.findViewById(R.id.cmdAccept).performClick();
            Ecran.asteapta(() -> true);
            assertEquals("Introduceți un tarif valid!", ShadowToast.getTextOfLatestToast());
            assertFalse(r.isFinishing());
            ((EditText) r.findViewById(R.id.tarifEditText)).setText("300.00");

            // rezervarea noua se inchide abia dupa ce s-a salvat
            r.findViewById(R.id.cmdAccept).performClick();
            // Finishing is awaited, then the row count is polled until the insert appears.
            Ecran.asteapta(r::isFinishing);
            // The code sparten gave the new guest is read back to build the expected row.
            String cod = rand("SELECT cod_parten FROM gene_partener WHERE den_parten = 'Dumitru Elena'");
            asteaptaRand("SELECT COUNT(*) FROM gest_hcazari", "5");
            // 3 nights x 300 = 900 for both suma_caz and suma, since there are no expenses;
            // micdejun and pranz are 1 and cina is 0; 'i_mobil' marks a row inserted from the
            // phone.
            assertEquals("2024-05-11 00:00:00.0|2024-05-14 00:00:00.0|102|3|1|TUR|" + cod + "|T2|1|1|0|300.00|900.00|900.00|i_mobil",
                    rand(COLOANE + "'0000000021'"));
            assertEquals("1|0|0|-", rand("SELECT factura_pe, inchis, caz_fact, tip_avans FROM gest_hcazari WHERE nr_intern = '0000000021'"));
            String obs = rand("SELECT comentarii FROM gest_hcazari WHERE nr_intern = '0000000021'");
            // The note is stored with a bracketed timestamp-and-user prefix, and the creator's
            // name is appended after it.
            assertTrue(obs, obs.startsWith("OBSREZERVARE:[") && obs.endsWith(" ana] Etaj linistit~~Introdus de: ana~~"));
            // lista se reincarca la intoarcere
            intoarce(ecran, r);
            ListView lista = lista(ecran);
            // After the return the list reloads: May now holds four stays, including Dumitru
            // Elena's.
            assertEquals(4, lista.getAdapter().getCount());
            assertTrue(Ecran.text(lista).contains("Turist: Dumitru Elena"));

            // atingerea rezervarii facute din mobil o deschide spre modificare
            r = deschideRezervarea(ecran, "Camera 101");
            // Stay 1 came from 'i_mobil', so it opens editable with its saved values.
            assertEquals("10.05.2024|13.05.2024|3|Camera 101|Popescu Ion|Standard dubla|Turism|250.00|2|1",
                    String.join("|", text(r, R.id.cmdDin_data), text(r, R.id.cmdLa_data), text(r, R.id.numberDisplayerNumarNopti),
                            text(r, R.id.cmdSelectCamera), text(r, R.id.cmdSelectTurist), text(r, R.id.cmdSelectTipTarif),
                            text(r, R.id.cmdSelectScop), text(r, R.id.tarifEditText), text(r, R.id.numberDisplayerAdulti),
                            text(r, R.id.numberDisplayerCopii)));
            assertTrue(text(r, R.id.observatiiEditText).contains("Sosire tarzie"));
            // Existing notes are read-only; new notes go in the separate field shown here.
            assertFalse(r.findViewById(R.id.observatiiEditText).isEnabled());
            assertEquals(View.VISIBLE, r.findViewById(R.id.layoutInsertObservatii).getVisibility());
            // camera proprie ramane libera pentru ea; 102 e luata de rezervarea noua
            r.findViewById(R.id.cmdSelectCamera).performClick();
            // For 10-13.05: 101 is the stay's own room and is still offered, 201 is free after
            // checkout, and 102 is now taken by the new 11-14 reservation.
            assertEquals("Camera 101|Camera 201", optiuni());
            alegeDinLista("Camera 201");
            // Choosing room 201 switches the type to single, so the single tariff is chosen next.
            assertEquals("Camera single", text(r, R.id.cmdTipCamera));
            r.findViewById(R.id.cmdSelectTipTarif).performClick();
            alegeDinLista("Standard single");
            // Adults go from 2 to 3.
            r.findViewById(R.id.btnPlusAdulti).performClick();
            ((EditText) r.findViewById(R.id.insertObservatiiEditText)).setText("Pat suplimentar");
            r.findViewById(R.id.cmdAccept).performClick();
            assertTrue(r.isFinishing());
            // Edits mark the row 'u_mobil', so polling for that value waits for the update; the
            // row then has suma_caz 450 and suma 500, with breakfast kept at 1.
            asteaptaRand("SELECT sursa_date FROM gest_hcazari WHERE nr_intern = '0000000001'", "u_mobil");
            // suma: 3 nopti x 150 plus cheltuielile de 50
            assertEquals("2024-05-10 00:00:00.0|2024-05-13 00:00:00.0|201|3|1|TUR|00001|T3|1|0|0|150.00|450.00|500.00|u_mobil", rand(COLOANE + "'0000000001'"));
            obs = rand("SELECT comentarii FROM gest_hcazari WHERE nr_intern = '0000000001'");
            // The new note is placed before the older one, each with its own prefix.
            assertTrue(obs, obs.startsWith("OBSREZERVARE:[") && obs.endsWith(" ana] Pat suplimentar~~OBSREZERVARE:[01.05.2024 10:00:00 ana] Sosire tarzie~~"));
            intoarce(ecran, r);
            // Still four stays in May, and the list shows the new 150 tariff.
            assertEquals(4, lista.getAdapter().getCount());
            assertTrue(Ecran.text(lista).contains("Tarif noapte: 150.0 Lei"));
        }
    }

    /**
     * Each required field gets its own refusal message, and Renunt needs a confirmation before the
     * screen closes.
     */
    @Test
    public void rezervareFaraDateleCeruteNuSeSalveaza() throws Exception {
        try (BazaDeDate baza = logare("")) {
            meniu ecran = deschideLista();
            filtreaza(ecran, 2024, 5, 1, 2024, 5, 31);
            srezervare r = deschideRezervarea(ecran, null);
            // Without the setting, breakfast starts unchecked.
            assertFalse(((CheckBox) r.findViewById(R.id.chkMicDejun)).isChecked());
            String[] mesaje = new String[6];
            // Two minus clicks take adults from 2 to 0, which gives the first refusal.
            r.findViewById(R.id.btnMinusAdulti).performClick();
            r.findViewById(R.id.btnMinusAdulti).performClick();
            r.findViewById(R.id.cmdAccept).performClick();
            mesaje[0] = ShadowToast.getTextOfLatestToast();
            // un adult; 0 nopti (se verifica la urma)
            r.findViewById(R.id.btnPlusAdulti).performClick();
            // Each later step fills one more field, so each Accept reports the next missing one in
            // the order asserted below; the 0 nights set here is reported last, once everything
            // else is filled.
            r.findViewById(R.id.btnMinusNopti).performClick();
            assertEquals("0", text(r, R.id.numberDisplayerNumarNopti));
            r.findViewById(R.id.cmdAccept).performClick();
            mesaje[1] = ShadowToast.getTextOfLatestToast();
            alegeTurist(r, "", "Ionescu Maria");
            r.findViewById(R.id.cmdAccept).performClick();
            mesaje[2] = ShadowToast.getTextOfLatestToast();
            r.findViewById(R.id.cmdSelectCamera).performClick();
            // No room type is chosen, so every active room is listed; 202 is inactive.
            assertEquals("Camera 101|Camera 102|Camera 201", optiuni());
            alegeDinLista("Camera 201");
            r.findViewById(R.id.cmdAccept).performClick();
            mesaje[3] = ShadowToast.getTextOfLatestToast();
            r.findViewById(R.id.cmdSelectTipTarif).performClick();
            alegeDinLista("Standard single");
            r.findViewById(R.id.cmdAccept).performClick();
            mesaje[4] = ShadowToast.getTextOfLatestToast();
            r.findViewById(R.id.cmdSelectScop).performClick();
            alegeDinLista("Afaceri");
            r.findViewById(R.id.cmdAccept).performClick();
            mesaje[5] = ShadowToast.getTextOfLatestToast();
            // Six Accepts give six different messages, and the screen never finishes.
            assertEquals("Introduceți numărul de adulți!|Selectați un turist!|Selectați o cameră!|Selectați un tip de tarif!|"
                    + "Selectați scopul călătoriei!|Număr de nopți invalid!", String.join("|", mesaje));
            assertFalse(r.isFinishing());

            // Renunt: intrebarea; "Renunt" o inchide, "Accept" inchide ecranul
            r.findViewById(R.id.cmdRenunt).performClick();
            // Renunt asks for confirmation: the negative button only closes the question, the
            // positive one finishes the screen.
            Ecran.asteapta(() -> true);
            android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Renunțați la introducerea datelor?", shadowOf(d).getMessage().toString());
            d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Ecran.asteapta(() -> true);
            assertFalse(d.isShowing());
            assertFalse(r.isFinishing());
            r.findViewById(R.id.cmdRenunt).performClick();
            Ecran.asteapta(() -> true);
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(r.isFinishing());
            // Nothing was inserted, so the four seeded stays remain.
            assertEquals("4", rand("SELECT COUNT(*) FROM gest_hcazari"));
        }
    }

    /**
     * Settings decide which reservations may be edited and whether a checked-out stay still blocks
     * its room.
     */
    @Test
    public void modificareaSiCamereleLibereDupaSetari() throws Exception {
        try (BazaDeDate baza = logare("")) {
            meniu ecran = deschideLista();
            filtreaza(ecran, 2024, 5, 1, 2024, 5, 31);
            // A snapshot that shows the refused edit leaves stay 2 untouched.
            String inainte = rand(COLOANE + "'0000000002'");
            // rezervarea facuta din desktop se vede doar
            srezervare r = deschideRezervarea(ecran, "Camera 102");
            // Stay 2 came from 'desktop': its fields are disabled and the new-note area is hidden.
            assertEquals("Ionescu Maria", text(r, R.id.cmdSelectTurist));
            assertFalse(r.findViewById(R.id.cmdSelectTurist).isEnabled());
            assertFalse(r.findViewById(R.id.btnPlusAdulti).isEnabled());
            assertEquals(View.GONE, r.findViewById(R.id.layoutInsertObservatii).getVisibility());
            r.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Rezervarea poate fi modificată doar din aplicația desktop!", ShadowToast.getTextOfLatestToast());
            assertFalse(r.isFinishing());
            assertEquals(inainte, rand(COLOANE + "'0000000002'"));

            // MODIFICARE ORICE REZERVARE MOBIL=ON: si ea se modifica
            baza.logheaza(1, "ana", "ADM", "", "RECEPTIE HOTEL=ON\nMODIFICARE ORICE REZERVARE MOBIL=ON\n");
            // The same list stays open after logging in again; the srezervare opened next follows
            // the new setting and is editable.
            r = deschideRezervarea(ecran, "Camera 102");
            assertTrue(r.findViewById(R.id.cmdSelectTurist).isEnabled());
            // Adults go from 2 to 1; the saved row below shows 1 and 'u_mobil', with the other
            // columns unchanged.
            r.findViewById(R.id.btnMinusAdulti).performClick();
            r.findViewById(R.id.cmdAccept).performClick();
            assertTrue(r.isFinishing());
            asteaptaRand("SELECT sursa_date FROM gest_hcazari WHERE nr_intern = '0000000002'", "u_mobil");
            assertEquals("2024-05-14 00:00:00.0|2024-05-16 00:00:00.0|102|1|0|AFA|00002|T2|0|0|0|300.00|600.00|600.00|u_mobil", rand(COLOANE + "'0000000002'"));

            // MODIFICARE REZERVARI MOBIL=OFF: nici cele din mobil nu se modifica
            baza.logheaza(1, "ana", "ADM", "", "RECEPTIE HOTEL=ON\nMODIFICARE REZERVARI MOBIL=OFF\n");
            // With this setting off, even stay 1, made from the phone, opens locked and Accept is
            // refused.
            r = deschideRezervarea(ecran, "Camera 101");
            assertFalse(r.findViewById(R.id.cmdSelectCamera).isEnabled());
            r.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Rezervarea poate fi modificată doar din aplicația desktop!", ShadowToast.getTextOfLatestToast());
            assertFalse(r.isFinishing());

            // REZERVARE CAMERE CU CHECKOUT=OFF: si cazarea cu plecarea facuta tine camera ocupata
            baza.logheaza(1, "ana", "ADM", "", "RECEPTIE HOTEL=ON\nREZERVARE CAMERE CU CHECKOUT=OFF\n");
            // With this setting off, a checked-out stay still holds its room: for 11-14.05, 101 is
            // taken by stay 1 and 201 by stay 3, leaving only 102.
            r = deschideRezervarea(ecran, null);
            alegeData(r, r.findViewById(R.id.cmdDin_data), 2024, 5, 11);
            alegeData(r, r.findViewById(R.id.cmdLa_data), 2024, 5, 14);
            r.findViewById(R.id.cmdSelectCamera).performClick();
            assertEquals("Camera 102", optiuni());
        }
    }
}
