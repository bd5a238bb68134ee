/*
 * Robolectric tests that drive login from the start screen (MainActivity) to SelUser against a
 * database started by BazaDeDate, and check the device code that startup writes to the config
 * file. The helpers chain together: deschideSelUser clicks the user-selection button and builds
 * SelUser from the intent that was started, utilizatori reads the spinner, and autentificare types
 * a password and presses accept. Results are read from the latest toast, from the next started
 * activity, from server tables through an admin connection, and from the local userlogin rows that
 * numarUserlogin counts.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Autentificarea cu verificarea licentei, si inregistrarea dispozitivului. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    // ecranul de pornire -> "Selectare utilizator" -> SelUser, cu intentia pe care o porneste MainActivity
    private static SelUser deschideSelUser() {
        // setup() brings the activity to the resumed state, so its click listeners exist before
        // the button is pressed.
        MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();
        ecran.findViewById(R.id.cmdSelUser).performClick();
        Intent[] urmator = new Intent[1];
        // The intent is caught in a one-element array because a lambda cannot assign a local
        // variable; the condition becomes true once getNextStartedActivity has returned an intent.
        Ecran.asteapta(() -> (urmator[0] = shadowOf(ecran).getNextStartedActivity()) != null);
        assertEquals(SelUser.class.getName(), urmator[0].getComponent().getClassName());
        // SelUser is built from the exact intent that MainActivity started, so any extras that
        // MainActivity put on it reach the screen.
        return Robolectric.buildActivity(SelUser.class, urmator[0]).setup().get();
    }

    /**
     * Returns the spinner entries in adapter order; each item is cast to String, so any other item
     * type throws ClassCastException.
     */
    private static List<String> utilizatori(Spinner spn) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < spn.getAdapter().getCount(); i++)
            l.add((String) spn.getAdapter().getItem(i));
        return l;
    }

    /**
     * The outcome is checked afterward by the caller, through the latest toast or the started
     * activity.
     */
    private static void autentificare(SelUser ecran, String parola) {
        ((EditText) ecran.findViewById(R.id.txtParola)).setText(parola);
        ecran.findViewById(R.id.cmdAccept).performClick();
    }

    /**
     * Opens and closes the adapter and the cursor on each call, so no cursor stays open between
     * asserts.
     */
    private static int numarUserlogin() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        Cursor c = db.getUserlogins();
        int n = c.getCount();
        c.close();
        db.close();
        return n;
    }

    @Test
    public void parolaGresitaSeRefuzaIarParolaCorectaSeOpresteLaLicenta() throws Exception {
        // try-with-resources closes the database even when an assert fails.
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.adaugaUtilizator(1, "ANA", "parola1", "OP");
            baza.adaugaUtilizator(2, "BOGDAN", "parola2", "OP");
            baza.adaugaUtilizator(3, "CORNEL", "parola3", "OP");
            baza.adaugaUtilizator(4, "DAN", "parola4", "OP");
            // User 3 is marked inactive through gene_accuser and user 4 is moved to application 1,
            // so the spinner must leave out both of them.
            baza.server.runScript("adminsl", "UPDATE gene_accuser SET inactiv = 1 WHERE idacc = 3;\n"
                    + "UPDATE gene_user SET idapplic = 1 WHERE iduser = 4");

            SelUser ecran = deschideSelUser();
            Spinner spn = ecran.findViewById(R.id.spnUseri);
            // utilizatorul inactiv si cel al altei aplicatii nu apar
            assertEquals(List.of("ANA", "BOGDAN"), utilizatori(spn));
            // Index 1 is BOGDAN. Idling the main looper lets the spinner's selection callback run
            // before the password is typed.
            spn.setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            ((CheckBox) ecran.findViewById(R.id.chkRemember)).setChecked(true);

            // The empty password is rejected first. "parola1" is ANA's password, so for BOGDAN it
            // gives the wrong-password toast.
            autentificare(ecran, "");
            assertEquals(ecran.getString(R.string.introduceti_parola), ShadowToast.getTextOfLatestToast());
            autentificare(ecran, "parola1");
            assertEquals(ecran.getString(R.string.parola_incorecta), ShadowToast.getTextOfLatestToast());
            // A rejected password must leave gene_sesiuni empty.
            try (Connection admin = baza.server.connection("adminsl");
                 ResultSet rs = admin.createStatement().executeQuery("SELECT COUNT(*) FROM gene_sesiuni")) {
                rs.next();
                assertEquals(0, rs.getInt(1));
            }

            // parola corecta, fara COD ACTIVARE: licenta refuza, utilizatorul ramane pe SelUser
            autentificare(ecran, "PAROLA2");
            // Upper-case "PAROLA2" is accepted for BOGDAN's "parola2", so the flow reaches the
            // licence step, and that step's refusal produces this toast.
            assertEquals(ecran.getString(R.string.msg_cumparati_aplciatia), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(ecran).getNextStartedActivity());
            assertFalse(ecran.isFinishing());
            // Although Remember is ticked, a refused licence stores no remembered login.
            assertEquals(0, numarUserlogin());

            // sesiunea conexiunii aplicatiei a fost scrisa inaintea verificarii licentei
            int spid;
            // @@SPID is the server session id of the app's own connection. The single gene_sesiuni
            // row must carry that id and iduser 2.
            try (ResultSet rs = Biblio.getpSQLConn().createStatement().executeQuery("SELECT @@SPID")) {
                rs.next();
                spid = rs.getInt(1);
            }
            try (Connection admin = baza.server.connection("adminsl");
                 ResultSet rs = admin.createStatement().executeQuery("SELECT id_sesi, iduser FROM gene_sesiuni")) {
                assertTrue(rs.next());
                assertEquals(spid, rs.getInt(1));
                assertEquals(2, rs.getInt(2));
                assertFalse(rs.next());
            }
        }
    }

    @Test
    public void autentificareaRetinutaPreselecteazaUtilizatorulSiParola() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.adaugaUtilizator(1, "ANA", "parola1", "OP");
            baza.adaugaUtilizator(2, "BOGDAN", "parola2", "OP");
            // randul pe care SelUser il scrie dupa o autentificare reusita cu "Tine minte"
            DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
            db.open();
            // The password is stored Base64-encoded, and SelUser must show it decoded, with BOGDAN
            // selected and Remember ticked.
            db.add_userlogin("2", "2", "BOGDAN", Base64.getEncoder().encodeToString("parola2".getBytes("UTF-8")));
            db.close();

            SelUser ecran = deschideSelUser();
            assertTrue(((CheckBox) ecran.findViewById(R.id.chkRemember)).isChecked());
            assertEquals("BOGDAN", ((Spinner) ecran.findViewById(R.id.spnUseri)).getSelectedItem());
            assertEquals("parola2", ((EditText) ecran.findViewById(R.id.txtParola)).getText().toString());
        }
    }

    @Test
    public void pornireaInregistreazaCodulDispozitivuluiInConfig() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The ANDROID_ID "a1b2c3d4e5f60718" ends in "f60718", the six characters that the test
        // expects startup to write under COD DEVICE.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The file is written in UTF-8 with three lines, an old code 000000 and no trailing
        // newline.
        try (FileOutputStream fos = app.openFileOutput("config", Context.MODE_PRIVATE)) {
            fos.write("RECOLTARE OFFLINE=ON\nANTET=Şoseaua Târgu Mureş\nCOD DEVICE=000000".getBytes("UTF-8"));
        }

        // Startup alone must rewrite the config; no button is pressed first.
        MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();

        // codul vechi se inlocuieste, celelalte chei raman (si diacriticele lor)
        String config = new String(java.nio.file.Files.readAllBytes(app.getFileStreamPath("config").toPath()), "UTF-8");
        // Only the COD DEVICE value changes. Line order, the other values and the missing final
        // newline stay as written.
        assertEquals("RECOLTARE OFFLINE=ON\nANTET=Şoseaua Târgu Mureş\nCOD DEVICE=f60718", config);
        assertEquals("Şoseaua Târgu Mureş", Biblio.daconfig("ANTET"));
        // With RECOLTARE OFFLINE=ON, the cmdOfflineRecoltare button is shown.
        assertEquals(View.VISIBLE, ecran.findViewById(R.id.cmdOfflineRecoltare).getVisibility());
        // acelasi cod pe care il arata dialogul de activare
        ecran.findViewById(R.id.cmdConfigurari).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.cmdActApp).performClick();
        // The activation dialog, opened from the configuration dialog, must read back the same
        // code.
        EditText cod = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.codDeviceText);
        assertEquals("f60718", cod.getText().toString());
    }
}
