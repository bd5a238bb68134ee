/*
 * Robolectric tests for the restaurant-orders screen, run against a database and server started by
 * BazaDeDate and filled with the DATE fixture. Each scenario logs in ION, builds a menu activity
 * and picks the orders option. It then answers the period request with March 2024 and reads the
 * rendered list as text. The first test checks the list and the lines of one order. The second
 * checks search, when the option is shown or refused, and the connection message after the server
 * stops. The shared meniu field means perioada only works right after a menu has started
 * aleg_peri.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Comenzile restaurant (notele de plata) pe perioada, cu liniile lor (act_comanda, perioada din aleg_peri,
 * liniile in act_come_pozi), deschise din meniu dupa logare, pe date facute de test (perioada 01.03.2024 - 31.03.2024).
 */
@RunWith(RobolectricTestRunner.class)
public class ComenziRestaurantTest {

    // ospatarii: ION (7, cel logat) si MARIA (8); C3 e in aprilie, C4 are un ospatar necunoscut (9)
    private static final String DATE = "INSERT INTO gest_modplata (idplata, denplata) VALUES (0, 'NUMERAR'), (1, 'CARD');\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten) VALUES ('00001', 'CLIENT ALFA');\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest) VALUES ('0001', 'BAR'), ('0002', 'BUCATARIE');\n"
            + "INSERT INTO gest_nomencla (cod, denumire, um) VALUES ('00001', 'CAFEA', 'BUC'), ('00002', 'PIZZA', 'BUC'), "
            + "('00003', 'APA', 'L');\n"
            + "INSERT INTO gest_comanda (nr_intern, numar, tip_docum, data, ora, oraf, nr_masa, cod_ospata, part_crean, idplata, "
            + "suma_doc, suma_docv, inchis) VALUES "
            + "('C1', '000120', 'COM', '20240305', '12:30:00', '13:15:00', '5', 7, '00001', 1, 37.5, 37.5, 1), "
            + "('C2', '000121', 'COM', '20240310', '19:00:00', '19:40:00', '2', 8, '', 0, 20, 20, 0), "
            + "('C3', '000122', 'COM', '20240401', '10:00:00', '10:30:00', '1', 7, '', 0, 99, 99, 1), "
            + "('C4', '000123', 'COM', '20240312', '11:00:00', '11:30:00', '3', 9, '', 0, 15, 15, 1);\n"
            + "INSERT INTO gest_esalon (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, suma) VALUES "
            + "('C1', 'P1', 2, '00002', '0002', 1, 27.5), ('C1', 'P2', 1, '00001', '0001', 3, 10), "
            + "('C1', 'P3', 3, '00003', '', 0, 0), ('C2', 'P4', 1, '00001', '0001', 2, 20)";

    /**
     * The menu activity built most recently, replaced by deschide and optiunea; perioada and the
     * assertions read started intents and the current fragment from whichever instance it holds.
     */
    private AppCompatActivity meniu;

    /** Logare in spatele verificarii licentei (ION, subunitatea 1), meniul si optiunea Comenzi restaurant. */
    private Fragment deschide(BazaDeDate baza, String config, boolean custom) throws Exception {
        // The fixture rows and both users are written before the menu is built, so the first load
        // already finds ION, MARIA and the orders.
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.adaugaUtilizator(8, "MARIA", "parola", "OSP");
        // The config text passed here decides whether the orders option is visible at all; with an
        // empty config it stays hidden, as the second test shows.
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu = custom ? Robolectric.buildActivity(meniu_custom.class).setup().get()
                : Robolectric.buildActivity(meniu.class).setup().get();
        Menu m = ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu();
        // Visibility is checked first, since performIdentifierAction on a hidden item would not
        // prove the config enabled the option.
        assertTrue(m.findItem(R.id.nav_comanda).isVisible());
        assertTrue(m.performIdentifierAction(R.id.nav_comanda, 0));
        // Running the main looper lets the fragment transaction commit before flContent is
        // queried.
        shadowOf(Looper.getMainLooper()).idle();
        return meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Butonul de data deschide DatePickerFragment; alege ziua si apasa OK. */
    private static void alegeData(View buton, int an, int luna, int zi) {
        buton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so March (3) is passed as 2.
        d.updateDate(an, luna - 1, zi);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** aleg_peri pornit de ecran: perioada martie 2024, Accept, rezultatul intors ecranului. */
    private void perioada() {
        // Robolectric records the started activity instead of running it, so the test takes the
        // request off the queue, builds aleg_peri from it and hands its result back with
        // receiveResult. A second call therefore needs a new request from the screen.
        Intent cerere = shadowOf(meniu).getNextStartedActivityForResult().intent;
        assertEquals(aleg_peri.class.getName(), cerere.getComponent().getClassName());
        aleg_peri peri = Robolectric.buildActivity(aleg_peri.class, cerere).setup().get();
        alegeData(peri.findViewById(R.id.cmdDin_data), 2024, 3, 1);
        alegeData(peri.findViewById(R.id.cmdLa_data), 2024, 3, 31);
        peri.findViewById(R.id.cmdAccept).performClick();
        shadowOf(meniu).receiveResult(cerere, shadowOf(peri).getResultCode(), shadowOf(peri).getResultIntent());
        // The orders load after the result arrives, so the text is read only after Ecran has
        // waited for the load.
        Ecran.asteaptaIncarcarea();
    }

    @Test
    public void comenziPePerioadaCuLiniile() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // ALIMENTATIE PUBLICA=ON is one of the two settings that make the option visible in
            // the standard menu.
            Fragment f = deschide(baza, "ALIMENTATIE PUBLICA=ON\n", false);
            assertTrue(f instanceof act_comanda);
            perioada();
            // cea mai noua intai; C3 (aprilie) si C4 (ospatar necunoscut) nu intra; C2 e deschisa: fara mod de plata
            assertEquals("AppCompatTextView: 10.03.2024   Nr.: 121   Ora: 19:00 -> 19:40\n"
                    + "AppCompatTextView: Masa: 2, MARIA\nAppCompatTextView: 20.00 Lei\n"
                    + "AppCompatTextView: 05.03.2024   Nr.: 120   Ora: 12:30 -> 13:15\n"
                    + "AppCompatTextView: Masa: 5, ION\nAppCompatTextView: CLIENT ALFA\nAppCompatTextView: 37.50 Lei\n"
                    + "AppCompatTextView: CARD\n", Ecran.text(f.getView()));

            // liniile comenzii C1, in ordinea pozitiei, cu pretul unitar (cantitate 0: pret 0) si gestiunea
            ListView lista = f.getView().findViewById(R.id.lstDate);
            // The list is newest first, so position 0 is C2 (10.03) and position 1 is C1 (05.03).
            lista.performItemClick(null, 1, 0);
            Intent linii = shadowOf(meniu).getNextStartedActivity();
            assertEquals("C1", linii.getStringExtra("nr_intern"));
            act_come_pozi pozi = Robolectric.buildActivity(act_come_pozi.class, linii).setup().get();
            Ecran.asteaptaIncarcarea();
            // Lines follow poz, not nr_intpoz: P2 (poz 1) comes before P1 (poz 2). The unit price
            // is suma / cantitate: 10 / 3 = 3.33 and 27.5 / 1 = 27.50. The empty cod_gest of APA
            // leaves the warehouse name blank. The footer total 37.50 comes from suma_doc of C1.
            assertEquals("TextView: CAFEA\nTextView: Cant. 3.000 BUC  X  3.33 Lei\nGestiunea: BAR\n"
                    + "TextView: Val: 10.00\n"
                    + "TextView: PIZZA\nTextView: Cant. 1.000 BUC  X  27.50 Lei\nGestiunea: BUCATARIE\n"
                    + "TextView: Val: 27.50\n"
                    + "TextView: APA\nTextView: Cant. 0.000 L  X  0.00 Lei\nGestiunea: \n"
                    + "TextView: Val: 0.00\n"
                    + "AppCompatTextView: Data: 05.03.2024   Ora: 12:30 -> 13:15   Total: 37.50 Lei\n"
                    + "AppCompatTextView: Masa: 5, ION, CLIENT ALFA\n",
                    Ecran.text(pozi.findViewById(android.R.id.content)));
        }
    }

    @Test
    public void cautareAccesulSiConexiunea() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // din meniu_custom; cautarea dupa ospatar (sau client) ramane pentru reincarcarile urmatoare
            Fragment f = deschide(baza, "MENIU CUSTOM=ON\nMENIU OPTIUNE3=COMENZI RESTAURANT\n", true);
            perioada();
            // Search is started through the options-menu item search_opt, which opens an
            // AlertDialog with a single EditText.
            assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.search_opt)));
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog cautare = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) shadowOf(cautare).getView()).setText(" alfa ");
            cautare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteaptaIncarcarea();
            assertEquals("AppCompatTextView: 05.03.2024   Nr.: 120   Ora: 12:30 -> 13:15\n"
                    + "AppCompatTextView: Masa: 5, ION\nAppCompatTextView: CLIENT ALFA\nAppCompatTextView: 37.50 Lei\n"
                    + "AppCompatTextView: CARD\n", Ecran.text(f.getView()));

            // in meniu optiunea se arata doar cu ALIMENTATIE PUBLICA sau ADAUGARE PRODUS POS=AUTOMAT
            assertFalse(optiunea("").isVisible());
            // ADAUGARE PRODUS POS=AUTOMAT shows the option, while BUTON NOTE PLATA=OFF then
            // refuses it when it is selected.
            MenuItem optiune = optiunea("ADAUGARE PRODUS POS=AUTOMAT\nBUTON NOTE PLATA=OFF\n");
            assertTrue(optiune.isVisible());
            // BUTON NOTE PLATA=OFF: anunta si nu deschide nimic (nici aleg_peri)
            Fragment inainte = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
            ((NavigationView.OnNavigationItemSelectedListener) meniu).onNavigationItemSelected(optiune);
            shadowOf(Looper.getMainLooper()).idle();
            // A refused selection only shows the toast: the fragment in flContent stays the same
            // object and no aleg_peri request is queued.
            assertEquals("Nu aveti acces la aceasta optiune!", ShadowToast.getTextOfLatestToast());
            assertEquals(inainte, meniu.getSupportFragmentManager().findFragmentById(R.id.flContent));
            assertNull(shadowOf(meniu).getNextStartedActivityForResult());

            // serverul cazut: mesajul de conexiune, lista goala; la fel liniile unei comenzi
            optiune = optiunea("ALIMENTATIE PUBLICA=ON\n");
            ((NavigationView.OnNavigationItemSelectedListener) meniu).onNavigationItemSelected(optiune);
            shadowOf(Looper.getMainLooper()).idle();
            f = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
            // The server is stopped after the request is queued but before the period is accepted,
            // so only the order load meets the failure.
            baza.server.stop();
            perioada();
            assertEquals("Nu se poate efectua conexiunea la server!", ShadowToast.getTextOfLatestToast());
            // After the failed load the fragment shows no rows at all.
            assertEquals("", Ecran.text(f.getView()));
            // Clearing toasts makes the next assertion prove that act_come_pozi raised its own
            // connection message.
            ShadowToast.reset();
            // act_come_pozi needs only the nr_intern extra to load lines, so it can be started
            // directly without the list.
            Robolectric.buildActivity(act_come_pozi.class, new Intent().putExtra("nr_intern", "C1")).setup();
            Ecran.asteaptaIncarcarea();
            assertEquals("Nu se poate efectua conexiunea la server!", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Meniul nou cu configurarea data si optiunea Comenzi restaurant din el. */
    private MenuItem optiunea(String config) {
        // The config is set before the activity is built, so the new menu's option visibility
        // reflects this text.
        Biblio.setpConfig(config);
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        return ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_comanda);
    }
}
