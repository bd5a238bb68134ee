/*
 * Robolectric tests for the driver's catering delivery screen reached through the nav_livrari
 * drawer item. deschide seeds DATE, logs in with a config, checks the item is visible and opens
 * it. It then confirms the fragment type and sets the period in the filter dialog the screen shows
 * on its own to March 2024. The tests read row numbers from the list, long-press rows to pick call
 * or delivery options, and reopen the filter dialog from the search action. They check livrat and
 * ora_livrat in gest_comanda after each action.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Livrarile catering ale soferului (act_comenzi_livrator, M> LIVRARI CATERING): lista comenzilor trimise pe
 * perioada si filtrele ei, apelul clientului (ACTION_DIAL), marcarea livrat / nelivrat in gest_comanda.
 */
@RunWith(RobolectricTestRunner.class)
public class LivrariCateringTest {

    // soferii au '1' pe pozitia 3 din gru_binar; comanda 103 are adresa de livrare din gene_adrese;
    // 105 netrimisa, 106 fara sofer, 107 in aprilie: nu se arata niciodata
    private static final String DATE = "INSERT INTO gene_partener (cod_parten, den_parten, gru_binar, adresa, localitate, telefon, telefconta) VALUES "
            + "('S01', 'SOFER ANDREI', '00100000', '', '', '0700000001', ''), ('S02', 'SOFER BOGDAN', '00100000', '', '', '', ''), "
            + "('C01', 'CLIENT ALFA', '10000000', 'Str. Florilor 1', 'Brasov', '0722111222', ''), "
            + "('C02', 'CLIENT BETA', '10000000', 'Str. Lunga 5', 'Brasov', '0733222333', '0744333444'), "
            + "('C03', 'CLIENT GAMA', '10000000', 'Bd. Vechi 9', 'Sibiu', '0755444555', '');\n"
            + "INSERT INTO gene_adrese (cod_adresa, cod_parten, adresa, localitate) VALUES ('A01', 'C03', 'Str. Noua 7', 'Sibiu');\n"
            + "INSERT INTO gest_modplata (idplata, denplata) VALUES (0, 'NUMERAR'), (1, 'CARD');\n"
            + "INSERT INTO gest_comanda (nr_intern, numar, tip_docum, data, ora, oraf, part_crean, part_dator, cod_adresa, trimis, livrat, ora_livrat, suma_docv, idplata, inchis) VALUES "
            + "('L1', '000101', 'COM', '20240305', '10:00:00', '11:00:00', 'C01', 'S01', '', 1, 0, '', 45.5, 0, 1), "
            + "('L2', '000102', 'COM', '20240305', '12:00:00', '13:30:00', 'C02', 'S02', '', 1, 0, '', 30, 1, 0), "
            + "('L3', '000103', 'COM', '20240306', '09:00:00', '09:30:00', 'C03', 'S01', 'A01', 1, 0, '', 20, 0, 1), "
            + "('L4', '000104', 'COM', '20240304', '08:00:00', '09:00:00', 'C02', 'S02', '', 1, 1, '08:45:10', 15, 1, 1), "
            + "('L5', '000105', 'COM', '20240307', '08:00:00', '09:00:00', 'C01', 'S01', '', 0, 0, '', 10, 0, 1), "
            + "('L6', '000106', 'COM', '20240307', '08:00:00', '09:00:00', 'C01', '', '', 1, 0, '', 10, 0, 1), "
            + "('L7', '000107', 'COM', '20240402', '08:00:00', '09:00:00', 'C01', 'S01', '', 1, 0, '', 10, 0, 1)";

    /**
     * Holds the meniu built by deschide. Menus built later in a test are local and do not replace
     * it, so filtreaza always acts on this one.
     */
    private AppCompatActivity meniu;

    /** Logare in spatele verificarii licentei, meniul cu configurarea data si optiunea Livrari din sertar. */
    private Fragment deschide(BazaDeDate baza, String config) throws Exception {
        // deschide seeds DATE itself. clientCuTelefonNul therefore inserts its extra rows first,
        // against the same BazaDeDate.
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        Menu m = ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu();
        // The item must be visible before performIdentifierAction, which returns true only when
        // the item was handled.
        assertTrue(m.findItem(R.id.nav_livrari).isVisible());
        assertTrue(m.performIdentifierAction(R.id.nav_livrari, 0));
        // Idling commits the fragment transaction so flContent holds the delivery screen.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertTrue(f instanceof act_comenzi_livrator);
        // ecranul deschide singur dialogul de filtre: perioada martie 2024, Accept
        AlertDialog filtre = filtre();
        // Months are passed 1-based here, so 3 means March.
        alegeData(filtre.findViewById(R.id.cmdDin_data), 2024, 3, 1);
        alegeData(filtre.findViewById(R.id.cmdLa_data), 2024, 3, 31);
        assertEquals("01.03.2024", ((TextView) filtre.findViewById(R.id.cmdDin_data)).getText().toString());
        // apasa waits for the list load that Accept starts.
        apasa(filtre, DialogInterface.BUTTON_POSITIVE);
        return f;
    }

    private static AlertDialog filtre() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title check makes sure the latest dialog really is the filter dialog and not a
        // leftover one.
        assertEquals("Filtrare rezultate", shadowOf(d).getTitle().toString());
        return d;
    }

    private static void alegeData(View buton, int an, int luna, int zi) {
        buton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so March, passed as 3, becomes 2.
        d.updateDate(an, luna - 1, zi);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void apasa(AlertDialog d, int buton) {
        d.getButton(buton).performClick();
        Ecran.asteaptaIncarcarea();
    }

    /** Cautarea din bara ecranului redeschide filtrele; se completeaza si se apasa butonul dat. */
    private void filtreaza(String sofer, String adresa, String telefon, String client, boolean livrate, boolean nelivrate, int buton) {
        // RoboMenuItem supplies a fake item with the search_opt id, passed to the options panel as
        // a tap on the search action would be.
        assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.search_opt)));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = filtre();
        Spinner s = d.findViewById(R.id.spinner);
        // The spinner entry whose text equals sofer is selected, and no match leaves the current
        // selection. Idling lets the selection callback run before the text fields are set.
        for (int i = 0; i < s.getCount(); i++)
            if (s.getItemAtPosition(i).equals(sofer))
                s.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) d.findViewById(R.id.adresaText)).setText(adresa);
        ((EditText) d.findViewById(R.id.telefonText)).setText(telefon);
        ((EditText) d.findViewById(R.id.numeClientText)).setText(client);
        ((CheckBox) d.findViewById(R.id.livrate)).setChecked(livrate);
        ((CheckBox) d.findViewById(R.id.nelivrate)).setChecked(nelivrate);
        // In the tests, the positive button applies the filters, the negative one closes without
        // reloading, and the neutral one resets them.
        apasa(d, buton);
    }

    /** Numerele comenzilor din lista, in ordinea aratata. */
    private static String numere(Fragment f) {
        ListView l = f.getView().findViewById(R.id.lstDate);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            String t = ((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.mainText)).getText().toString();
            // Extracts the digits after "Nr.: " from each row's main text. For example,
            // "05.03.2024   Nr.: 101   Ora: 10:00 -> 11:00" gives 101, and the numbers are joined
            // by single spaces.
            sb.append(sb.length() > 0 ? " " : "").append(t.replaceAll(".*Nr\\.: (\\d+).*", "$1"));
        }
        return sb.toString();
    }

    /** Apasare lunga pe randul dat si optiunea aleasa din lista. */
    private static String[] optiune(Fragment f, int rand, String text) {
        ListView l = f.getView().findViewById(R.id.lstDate);
        // The ListView's item long-click listener is called directly with a null view, the given
        // position and id 0.
        l.getOnItemLongClickListener().onItemLongClick(l, null, rand, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The option list is an androidx AlertDialog, unlike the platform AlertDialog used for
        // filters.
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView optiuni = d.getListView();
        // All option texts are collected first and returned, so a caller can assert their order.
        // If no text matches, nothing is clicked.
        String[] texte = new String[optiuni.getAdapter().getCount()];
        for (int i = 0; i < texte.length; i++)
            texte[i] = optiuni.getAdapter().getItem(i).toString();
        for (int i = 0; i < texte.length; i++)
            if (texte[i].equals(text))
                optiuni.performItemClick(null, i, 0);
        Ecran.asteaptaIncarcarea();
        return texte;
    }

    /**
     * Returns livrat and the trimmed delivery time joined by a space. For example, it reads "true
     * 12:05:41" after marking and "false " once the time is cleared.
     */
    private static String stare(String nrIntern) throws Exception {
        try (Statement s = Biblio.getpSQLConn().createStatement();
             ResultSet r = s.executeQuery("SELECT livrat, ora_livrat FROM gest_comanda WHERE nr_intern = '" + nrIntern + "'")) {
            r.next();
            return r.getBoolean(1) + " " + r.getString(2).trim();
        }
    }

    @Test
    public void listaApelSiMarcareLivratNelivrat() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // Delivered order 104 is hidden by the default filter. 103 shows the gene_adrese
            // address Str. Noua 7 instead of the client's own, and 102, with inchis 0, has no
            // payment line.
            Fragment f = deschide(baza, "ALIMENTATIE PUBLICA=ON\nEVIDENTA CATERING=ON\n");
            // implicit doar nelivratele, dupa data si nr_intern; 103 cu adresa din gene_adrese; 102 deschisa (fara plata)
            assertEquals("AppCompatTextView: 05.03.2024   Nr.: 101   Ora: 10:00 -> 11:00\n"
                    + "AppCompatTextView: Sofer: SOFER ANDREI\nClient: CLIENT ALFA\n"
                    + "AppCompatTextView: Adresa: Str. Florilor 1\nTelefon(1): 0722111222\nTelefon(2): \n"
                    + "AppCompatTextView: 45.50 Lei\nAppCompatTextView: NUMERAR\n"
                    + "AppCompatTextView: 05.03.2024   Nr.: 102   Ora: 12:00 -> 13:30\n"
                    + "AppCompatTextView: Sofer: SOFER BOGDAN\nClient: CLIENT BETA\n"
                    + "AppCompatTextView: Adresa: Str. Lunga 5\nTelefon(1): 0733222333\nTelefon(2): 0744333444\n"
                    + "AppCompatTextView: 30.00 Lei\n"
                    + "AppCompatTextView: 06.03.2024   Nr.: 103   Ora: 09:00 -> 09:30\n"
                    + "AppCompatTextView: Sofer: SOFER ANDREI\nClient: CLIENT GAMA\n"
                    + "AppCompatTextView: Adresa: Str. Noua 7\nTelefon(1): 0755444555\nTelefon(2): \n"
                    + "AppCompatTextView: 20.00 Lei\nAppCompatTextView: NUMERAR\n", Ecran.text(f.getView()));

            // apelul: ACTION_DIAL cu telefonul clientului; al doilea telefon lipsa -> mesaj, nimic pornit
            shadowOf(meniu).clearNextStartedActivities();
            // The five options come in this fixed order for every row.
            String[] texte = optiune(f, 0, "Apeleaza telefon(1)");
            assertEquals("[Apeleaza telefon(1), Apeleaza telefon(2), Marcheaza livrat, Marcheaza nelivrat, Renunț]",
                    java.util.Arrays.toString(texte));
            Intent apel = shadowOf(meniu).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, apel.getAction());
            assertEquals("tel:0722111222", apel.getDataString());
            // Client C01 has an empty second phone, so only a toast appears and nothing is
            // started.
            optiune(f, 0, "Apeleaza telefon(2)");
            assertEquals("Numarul de telefon: 'Telefon(2)' nu exista!", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(meniu).getNextStartedActivity());
            // Row 1 is order 102, whose client C02 has the second number 0744333444.
            optiune(f, 1, "Apeleaza telefon(2)");
            assertEquals("tel:0744333444", shadowOf(meniu).getNextStartedActivity().getDataString());

            // livrat: livrat = 1 si ora livrarii; lista reincarcata fara ea
            optiune(f, 1, "Marcheaza livrat");
            assertTrue(stare("L2"), stare("L2").matches("true \\d\\d:\\d\\d:\\d\\d"));
            assertEquals(300, shadowOf((Vibrator) meniu.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
            assertEquals("101 103", numere(f));

            // livratele: randul arata ora livrarii; nelivrat: livrat = 0 si ora golita
            filtreaza("Toti soferii", "", "", "", true, false, DialogInterface.BUTTON_POSITIVE);
            assertEquals("104 102", numere(f));
            ListView l = f.getView().findViewById(R.id.lstDate);
            assertTrue(((TextView) l.getAdapter().getView(0, null, l).findViewById(R.id.mainText)).getText().toString()
                    .endsWith("Ora: 08:00 -> 09:00  Livrat: 08:45"));
            // Unmarking clears the time and drops 104 from the delivered-only list, leaving 102.
            optiune(f, 0, "Marcheaza nelivrat");
            assertEquals("false ", stare("L4"));
            assertEquals("102", numere(f));
            // Renunț nu schimba nimic
            optiune(f, 0, "Renunț");
            assertTrue(stare("L2").startsWith("true "));
        }
    }

    @Test
    public void clientCuTelefonNul() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // clientul C04 are telefoanele NULL; comanda lui, 108, e ultima din perioada
            baza.sql("INSERT INTO gene_partener (cod_parten, den_parten, gru_binar, adresa, localitate, telefon, telefconta) VALUES "
                    + "('C04', 'CLIENT DELTA', '10000000', 'Str. Mica 2', 'Brasov', NULL, NULL);\n"
                    + "INSERT INTO gest_comanda (nr_intern, numar, tip_docum, data, ora, oraf, part_crean, part_dator, cod_adresa, trimis, "
                    + "livrat, ora_livrat, suma_docv, idplata, inchis) VALUES "
                    + "('L8', '000108', 'COM', '20240308', '10:00:00', '11:00:00', 'C04', 'S01', '', 1, 0, '', 12, 0, 1)");
            Fragment f = deschide(baza, "ALIMENTATIE PUBLICA=ON\nEVIDENTA CATERING=ON\n");
            // Order 108 is the latest in the period, so it is row 3.
            assertEquals("101 102 103 108", numere(f));
            ListView l = f.getView().findViewById(R.id.lstDate);
            assertEquals("Adresa: Str. Mica 2\nTelefon(1): \nTelefon(2): ",
                    ((TextView) l.getAdapter().getView(3, null, l).findViewById(R.id.subText2)).getText().toString());
        }
    }

    @Test
    public void filtreleListeiSiOptiuneaDinMeniu() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // optiunea cere EVIDENTA CATERING si (ALIMENTATIE PUBLICA sau ADAUGARE PRODUS POS=AUTOMAT)
            Fragment f = deschide(baza, "ADAUGARE PRODUS POS=AUTOMAT\nEVIDENTA CATERING=ON\n");
            // Each key alone is set as the global config before a fresh meniu is built, and the
            // item must then be hidden. The test's meniu field keeps the first menu.
            for (String config : new String[]{"ALIMENTATIE PUBLICA=ON\n", "EVIDENTA CATERING=ON\n"}) {
                Biblio.setpConfig(config);
                meniu m = Robolectric.buildActivity(meniu.class).setup().get();
                assertFalse(config, ((NavigationView) m.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_livrari).isVisible());
            }
            assertEquals("101 102 103", numere(f));

            // soferul; adresa (a clientului, nu cea de livrare); telefonul (oricare din cele doua); clientul
            filtreaza("SOFER ANDREI", "", "", "", false, true, DialogInterface.BUTTON_POSITIVE);
            assertEquals("101 103", numere(f));
            // Vechi matches C03's own address Bd. Vechi 9, even though 103 is delivered to Str.
            // Noua 7.
            filtreaza("Toti soferii", "Vechi", "", "", false, true, DialogInterface.BUTTON_POSITIVE);
            assertEquals("103", numere(f));
            // 0744 only appears in C02's second phone. With both states checked, this gives 104
            // and 102.
            filtreaza("Toti soferii", "", "0744", "", true, true, DialogInterface.BUTTON_POSITIVE);
            assertEquals("104 102", numere(f));
            filtreaza("Toti soferii", "", "", "ALFA", true, true, DialogInterface.BUTTON_POSITIVE);
            assertEquals("101", numere(f));
            // livrate si nelivrate; niciuna bifata -> doar nelivratele
            filtreaza("Toti soferii", "", "", "", true, true, DialogInterface.BUTTON_POSITIVE);
            assertEquals("104 101 102 103", numere(f));
            filtreaza("Toti soferii", "", "", "", false, false, DialogInterface.BUTTON_POSITIVE);
            assertEquals("101 102 103", numere(f));
            // Renunt nu reincarca; Resetare filtre: toti soferii, nelivrate, fara texte (perioada ramane)
            filtreaza("SOFER BOGDAN", "", "", "", true, true, DialogInterface.BUTTON_NEGATIVE);
            assertEquals("101 102 103", numere(f));
            // BOGDAN with Lunga selects C02's orders, both delivered and not.
            filtreaza("SOFER BOGDAN", "Lunga", "", "", true, true, DialogInterface.BUTTON_POSITIVE);
            assertEquals("104 102", numere(f));
            // Neutral resets the driver, texts and states, and reloads the undelivered list.
            filtreaza("SOFER BOGDAN", "Lunga", "", "", true, false, DialogInterface.BUTTON_NEUTRAL);
            assertEquals("101 102 103", numere(f));
            assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.search_opt)));
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog d = filtre();
            // Reopening shows the reset values, while the period end chosen in deschide is kept.
            assertEquals("Toti soferii", ((Spinner) d.findViewById(R.id.spinner)).getSelectedItem());
            assertEquals("", ((EditText) d.findViewById(R.id.adresaText)).getText().toString());
            assertEquals("31.03.2024", ((TextView) d.findViewById(R.id.cmdLa_data)).getText().toString());
        }
    }
}
