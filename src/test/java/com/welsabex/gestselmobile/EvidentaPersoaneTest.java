/*
 * Robolectric tests for the person entry, exit and movement-view screens opened from the meniu
 * option nav_evidenta_persoane. Each test starts a BazaDeDate database and inserts one unit, two
 * employees with cards and two sections. It starts the API server on FIRMA1, logs in with a config
 * text and opens the option. It then drives act_intrare_persoane, act_iesire_persoane or
 * viz_date_intrari_iesiri through their buttons, dialogs, key events and intents. Results are read
 * on screen through campuri and text, and in gest_intrari_iesiri through miscari. porneste must
 * run before deschide, because it sets the meniu field that deschide reads. The returned API is
 * stopped in each finally block, and the database is closed by try-with-resources.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ModulColectare.act_iesire_persoane;
import com.welsabex.gestselmobile.ModulColectare.act_intrare_persoane;
import com.welsabex.gestselmobile.ModulColectare.viz_date_intrari_iesiri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.apiwelsabex.ApiWelsabexStandIn;

/**
 * Evidenta persoanelor (pontaj, M> Evidenta persoane): intrarea intr-o sectie, iesirea si vizualizarea
 * intrarilor/iesirilor cu filtre, prin stand-in-ul API-ului Welsabex peste baza firmei.
 */
@RunWith(RobolectricTestRunner.class)
public class EvidentaPersoaneTest {

    /**
     * Set by porneste and read by deschide: the meniu activity whose flContent fragment holds the
     * Intrari, Iesiri and VizDate buttons.
     */
    private meniu meniu;

    /** Datele, API-ul si logarea (in spatele verificarii licentei), apoi meniul si optiunea Evidenta persoane. */
    private ApiWelsabexStandIn porneste(BazaDeDate baza, String config) throws Exception {
        // Started before the login, because its address from getAdresa goes into the config text
        // passed to logheaza.
        ApiWelsabexStandIn api = ApiWelsabexStandIn.start(0, baza.server, "FIRMA1");
        // The entry tests expect the first written row to get cod_aio 0000000008 and the next one
        // 0000000009, one past the ultim_nri counter set here.
        baza.sql("INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('SC Livada SRL', '0000000007', '');\n"
                + "INSERT INTO gene_angajati (cod_angaj, nume, cnp, cod_card, data_nast, nr_card) VALUES"
                + " ('00001', 'POP ION', '1800101123456', '1234567890', '19800101', 'C1'),"
                + " ('00002', 'ANA MARIA', '2920202123456', '0016909060', '19920202', 'C2');\n"
                + "INSERT INTO gest_sectii (cod_sectie, sectie) VALUES ('0001', 'RECEPTIE'), ('0002', 'DEPOZIT')");
        // Same user id, name and role as the logheaza call below.
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        // telefonul are NFC
        ShadowNfcAdapter.setNfcHardwareExists(true);
        // Sets both the shadow NFC hardware flag and the package manager feature. The exit test
        // later turns only the hardware flag off.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // The caller's config lines come first, then the two fixed keys, so each caller's text
        // must end with a newline or its last line merges with EVIDENTA PERSOANE PONTAJ.
        baza.logheaza(7, "ION", "ADM", "1", config + "EVIDENTA PERSOANE PONTAJ=ON\nSERVER SPRINGBOOT WELSABEX MOBILE="
                + api.getAdresa() + "\n");
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        NavigationView nav = meniu.findViewById(R.id.nav_view);
        // With this login the option must be shown before it can be selected.
        assertTrue(nav.getMenu().findItem(R.id.nav_evidenta_persoane).isVisible());
        meniu.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_evidenta_persoane));
        Ecran.asteapta(() -> true);
        return api;
    }

    /** Butonul dat al meniului de evidenta si ecranul pe care il porneste. */
    private <T extends Activity> ActivityController<T> deschide(int buton, Class<T> clasa) {
        // The fragment that onNavigationItemSelected placed in flContent in porneste. It is null
        // if porneste has not run.
        Fragment f = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        f.getView().findViewById(buton).performClick();
        // The click only records the intent in the meniu shadow; the screen is built from that
        // intent.
        return porneste(shadowOf(meniu).getNextStartedActivity(), clasa);
    }

    private static <T extends Activity> ActivityController<T> porneste(Intent intent, Class<T> clasa) {
        // A click that opens another screen fails here, before any field of the wrong class is
        // read.
        assertEquals(clasa.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, then the helper waits for
        // its loading to finish.
        ActivityController<T> c = Robolectric.buildActivity(clasa, intent).setup();
        Ecran.asteaptaIncarcarea();
        return c;
    }

    /** Codul cardului citit de cititorul-tastatura: textul, apoi Enter. */
    private static void tasteazaCard(Activity a, String cod) {
        EditText txt = a.findViewById(R.id.txtCodCard);
        txt.setText(cod);
        // Only the ACTION_DOWN Enter is sent; that is what starts the card lookup in these tests.
        txt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Ecran.asteaptaIncarcarea();
    }

    private static String campuri(Activity a) {
        // Fields in a fixed order joined by "|": name|birth date|card code|card number|section. An
        // empty form with the default section gives "||||RECEPTIE". Card 1234567890 gives its
        // holder's name, 01.01.1980, 1234567890, C1 and RECEPTIE.
        return text(a, R.id.txtPersoana) + "|" + text(a, R.id.txtAnNastere) + "|" + text(a, R.id.txtCodCard) + "|"
                + text(a, R.id.txtNumarCard) + "|" + text(a, R.id.cmdSelectSectie);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String miscari(BazaDeDate baza) throws Exception {
        // Reads FIRMA1 directly, ordered by slid, which is the order the expected strings list the
        // rows in.
        try (Connection con = baza.server.connection("FIRMA1"); Statement st = con.createStatement();
             ResultSet rs = st.executeQuery("SELECT cod_aio, cod_angaj, cod_sectie, tip FROM gest_intrari_iesiri ORDER BY slid")) {
            StringBuilder sb = new StringBuilder();
            // Only cod_aio and cod_angaj are trimmed. Each row ends with "\n", so an empty table
            // gives "".
            while (rs.next())
                sb.append(rs.getString(1).trim()).append('|').append(rs.getString(2).trim()).append('|')
                        .append(rs.getString(3)).append('|').append(rs.getString(4)).append('\n');
            return sb.toString();
        }
    }

    private static void asteaptaMiscari(BazaDeDate baza, int n) {
        Ecran.asteapta(() -> {
            try {
                // The limit -1 keeps the trailing empty piece, so the row count is pieces minus
                // one: "a\nb\n" splits into 3 pieces, so 2 rows, and "" into 1 piece, so 0 rows.
                return miscari(baza).split("\n", -1).length - 1 == n;
            } catch (Exception e) {
                // The polling lambda cannot throw checked exceptions, so an SQL error fails the
                // test as an AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    private static String acum(int minute) {
        // Offset from now in the yyyy-MM-dd HH:mm:ss text used for data_ora, in the JVM's local
        // zone. 60000L keeps the product a long. acum(-20) is twenty minutes ago.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minute * 60000L));
    }

    @Test
    public void intrareaPeCardTastatSiPeNfc() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            ApiWelsabexStandIn api = porneste(baza, "");
            try {
                // Opened from the Intrari button of the evidence fragment.
                ActivityController<act_intrare_persoane> c = deschide(R.id.cmdIntrari, act_intrare_persoane.class);
                act_intrare_persoane a = c.get();
                // sectia 0001 e aleasa implicit
                assertEquals("||||RECEPTIE", campuri(a));

                tasteazaCard(a, "1234567890");
                assertEquals("POP ION|01.01.1980|1234567890|C1|RECEPTIE", campuri(a));
                a.findViewById(R.id.cmdSelectSectie).performClick();
                // The section picker is an androidx AlertDialog, not android.app.AlertDialog, so
                // the latest dialog is cast to that class.
                androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
                // Position 1 is the second section, 0002 DEPOZIT.
                d.getListView().performItemClick(null, 1, 1);
                assertEquals("DEPOZIT", text(a, R.id.cmdSelectSectie));
                a.findViewById(R.id.cmdAccept).performClick();
                // The row is written off the test thread, so the test polls until it appears.
                asteaptaMiscari(baza, 1);
                // Number 8 comes from ultim_nri 7. Section 0002 is the one picked, not the default
                // 0001.
                assertEquals("0000000008|00001|0002|in\n", miscari(baza));
                // After Accept the screen finishes and starts a fresh copy of itself, which is
                // taken from the shadow next.
                assertTrue(a.isFinishing());

                // ecranul repornit, gol; cardul NFC al Anei (UID 04 03 02 01 -> 0016909060), cum il da sistemul
                c = porneste(shadowOf(a).getNextStartedActivity(), act_intrare_persoane.class);
                a = c.get();
                assertEquals("||||RECEPTIE", campuri(a));
                // The tag is delivered with newIntent to the running screen, the way a foreground
                // activity receives it.
                c.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, new byte[]{4, 3, 2, 1}));
                Ecran.asteaptaIncarcarea();
                assertEquals("ANA MARIA|02.02.1992|0016909060|C2|RECEPTIE", campuri(a));
                a.findViewById(R.id.cmdAccept).performClick();
                asteaptaMiscari(baza, 2);
                // The second entry uses the restarted screen's default section 0001 and the next
                // number, 9.
                assertEquals("0000000008|00001|0002|in\n0000000009|00002|0001|in\n", miscari(baza));
            } finally {
                // Stopped in finally so a failed assertion does not leave the API server running
                // for later tests.
                api.stop();
            }
        }
    }

    @Test
    public void iesireaPeCameraCuPontajAutomat() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // Adds automatic pontaj and camera scanning to the fixed config keys.
            ApiWelsabexStandIn api = porneste(baza, "PONTAJ AUTOMAT=ON\nSCANARE CAMERA RECOLTARE=ON\n");
            try {
                // un telefon fara NFC: cardul se citeste cu camera
                ShadowNfcAdapter.setNfcHardwareExists(false);
                act_iesire_persoane a = deschide(R.id.cmdIesiri, act_iesire_persoane.class).get();
                // With PONTAJ AUTOMAT on, the Accept button is hidden.
                assertEquals(View.GONE, a.findViewById(R.id.cmdAccept).getVisibility());
                a.findViewById(R.id.btnScanCamera).performClick();
                // The camera button starts the barcode screen for a result. Its intent is checked,
                // then answered directly.
                Intent scanare = shadowOf(a).getNextStartedActivityForResult().intent;
                assertEquals(barcode.class.getName(), scanare.getComponent().getClassName());
                Barcode cod = new Barcode();
                // Spaces around the code: the screen must trim them to match card 1234567890.
                cod.displayValue = " 1234567890 ";
                // The Barcode goes back in the "barcode" extra of the result intent.
                shadowOf(a).receiveResult(scanare, 0, new Intent().putExtra("barcode", cod));
                // fara Accept: iesirea se scrie si ecranul se reporneste
                asteaptaMiscari(baza, 1);
                // Default section 0001, type out, next number 8.
                assertEquals("0000000008|00001|0001|out\n", miscari(baza));
                assertTrue(a.isFinishing());
            } finally {
                api.stop();
            }
        }
    }

    @Test
    public void vizualizareaIntrarilorSiIesirilorCuFiltre() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            ApiWelsabexStandIn api = porneste(baza, "");
            try {
                // Storage format for data_ora. ieri is exactly 24 hours before now.
                String azi = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                String ieri = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
                // Display format used in the list rows.
                String afisAzi = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
                String afisIeri = new SimpleDateFormat("dd.MM.yyyy").format(new Date(System.currentTimeMillis() - 86400000L));
                // Four rows written straight to the table, with cod_aio 1 to 4. Employee 00001 has
                // one exit yesterday and an entry and exit today; employee 00002 has one entry
                // today.
                baza.sql("INSERT INTO gest_intrari_iesiri (cod_aio, cod_angaj, cod_sectie, tip, data_ora) VALUES"
                        + " ('0000000001', '00001', '0002', 'out', '" + ieri + " 16:00:00'),"
                        + " ('0000000002', '00001', '0001', 'in', '" + azi + " 08:00:00'),"
                        + " ('0000000003', '00002', '0002', 'in', '" + azi + " 08:30:00'),"
                        + " ('0000000004', '00001', '0001', 'out', '" + azi + " 16:00:00')");
                // Opened from the VizDate button, with no filter applied yet.
                viz_date_intrari_iesiri a = deschide(R.id.cmdVizDate, viz_date_intrari_iesiri.class).get();
                ListView lista = a.findViewById(R.id.lstDate);
                // Rows are listed newest first by date and time, with yesterday's 16:00 exit last.
                // Each item shows two text views: person and section, then type, date and time.
                assertEquals("AppCompatTextView: POP ION (01.01.1980)\nRECEPTIE\nAppCompatTextView: Tip: IESIRE\nData: " + afisAzi + "\nOra: 16:00\n"
                        + "AppCompatTextView: ANA MARIA (02.02.1992)\nDEPOZIT\nAppCompatTextView: Tip: INTRARE\nData: " + afisAzi + "\nOra: 08:30\n"
                        + "AppCompatTextView: POP ION (01.01.1980)\nRECEPTIE\nAppCompatTextView: Tip: INTRARE\nData: " + afisAzi + "\nOra: 08:00\n"
                        + "AppCompatTextView: POP ION (01.01.1980)\nDEPOZIT\nAppCompatTextView: Tip: IESIRE\nData: " + afisIeri + "\nOra: 16:00\n",
                        Ecran.text(lista));

                // filtrul: persoana "pop", iesirile, perioada implicita (azi)
                shadowOf(a).clickMenuItem(R.id.search_opt);
                // The search menu item opens an android.app.AlertDialog, read through
                // ShadowAlertDialog.
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                ((EditText) d.findViewById(R.id.txtNumePersoana)).setText("pop");
                ((RadioButton) d.findViewById(R.id.radio_iesiri)).setChecked(true);
                // The positive button applies the filter and reloads the list.
                d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                Ecran.asteaptaIncarcarea();
                // Of the four rows, "pop" keeps the three of employee 00001. The exit type drops
                // today's 08:00 entry, and the default period of today drops yesterday's exit,
                // leaving only today's 16:00 exit.
                assertEquals("AppCompatTextView: POP ION (01.01.1980)\nRECEPTIE\nAppCompatTextView: Tip: IESIRE\nData: " + afisAzi + "\nOra: 16:00\n",
                        Ecran.text(lista));
            } finally {
                api.stop();
            }
        }
    }

    @Test
    public void cardulNecunoscutSiIntervalulPontajului() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // A 10-minute interval between two movements of the same kind in the same section.
            ApiWelsabexStandIn api = porneste(baza, "INTERVAL PONTAJ=10\n");
            try {
                // Pop a intrat in RECEPTIE acum 3 minute si in DEPOZIT acum 20; a iesit din RECEPTIE acum 4 minute
                baza.sql("INSERT INTO gest_intrari_iesiri (cod_aio, cod_angaj, cod_sectie, tip, data_ora) VALUES"
                        + " ('0000000001', '00001', '0002', 'in', '" + acum(-20) + "'),"
                        + " ('0000000002', '00001', '0001', 'in', '" + acum(-3) + "'),"
                        + " ('0000000003', '00001', '0001', 'out', '" + acum(-4) + "')");
                // Snapshot of the three inserted rows, used to show that refused actions write
                // nothing.
                String inainte = miscari(baza);
                act_intrare_persoane a = deschide(R.id.cmdIntrari, act_intrare_persoane.class).get();

                // card necunoscut: anunt, campurile golite, Accept nu scrie nimic
                tasteazaCard(a, "1234567890");
                // A known card is read first, so the check below shows that the unknown card 5555
                // also clears the fields the first card filled.
                tasteazaCard(a, "5555");
                assertEquals("Persoana nu exista in baza de date!", ShadowToast.getTextOfLatestToast());
                assertEquals("||||RECEPTIE", campuri(a));
                a.findViewById(R.id.cmdAccept).performClick();
                // Accept with no person found leaves the table as it was.
                assertEquals(inainte, miscari(baza));

                // a doua intrare in aceeasi sectie inainte de 10 minute: refuzata
                tasteazaCard(a, "1234567890");
                // The last entry into RECEPTIE was 3 minutes ago, so with an interval of 10, 7
                // minutes remain.
                a.findViewById(R.id.cmdAccept).performClick();
                // 7 (6 daca minutul s-a schimbat intre timp)
                assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
                        .matches("Persoana nu mai poate să intre în următoarele [67] minute"));
                // The refused entry writes nothing.
                assertEquals(inainte, miscari(baza));
                // in DEPOZIT (ultima intrare acum 20 de minute) merge
                a.findViewById(R.id.cmdSelectSectie).performClick();
                ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
                // The last entry into DEPOZIT was 20 minutes ago, more than the 10-minute
                // interval, so it is accepted.
                a.findViewById(R.id.cmdAccept).performClick();
                // The three inserted rows plus the new entry.
                asteaptaMiscari(baza, 4);

                // iesirea din RECEPTIE la 4 minute dupa cea de dinainte: refuzata
                act_iesire_persoane b = deschide(R.id.cmdIesiri, act_iesire_persoane.class).get();
                // The last exit from RECEPTIE was 4 minutes ago, so 10 - 4 = 6 minutes remain, or
                // 5 if the minute changed meanwhile.
                tasteazaCard(b, "1234567890");
                b.findViewById(R.id.cmdAccept).performClick();
                assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
                        .matches("Persoana nu mai poate să iasa în următoarele [56] minute"));
                // split without -1 drops the trailing empty piece, so the length is the row count.
                // Still 4 means the refused exit wrote nothing.
                assertEquals(4, miscari(baza).split("\n").length);
            } finally {
                api.stop();
            }
        }
    }
}
