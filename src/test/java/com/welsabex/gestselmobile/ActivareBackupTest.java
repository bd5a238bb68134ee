/*
 * Robolectric tests that drive MainActivity's settings dialog through button clicks. They check
 * toasts, dialog texts, the private config file and the server profiles stored through DBAdapter.
 * Helpers write and read the config file, add and list profiles, open a dialog from the settings
 * button and fill the password or activation-code box. Activation tests expect every path to leave
 * COD ACTIVARE unset and login still refused. Backup tests expect a file in the public Documents
 * folder holding the profiles and then the config text, and a restore that brings both back.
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
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.welsabex.gestselmobile.ClaseGenerice.Models.SqlServerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Din dialogul ⚙ al ecranului de pornire: activarea aplicatiei, refuzata pe toate caile de serviciul de
 * licente, si backup-ul / restaurarea datelor locale, cu parola de suport.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivareBackupTest {

    /**
     * Config with three keys. RECOLTARE OFFLINE=ON is the key the restore test watches through the
     * visibility of the offline button.
     */
    private static final String CONFIG = "RECOLTARE OFFLINE=ON\nLIMBA APLICATIE=ro\nZECIMALE PRET=2";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The newest dialog shown, which after each click is the dialog that click opened.
     */
    private static AlertDialog dialogDeschis() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * Overwrites the whole private config file with the given text.
     */
    private static void scrieConfig(String continut) throws Exception {
        try (FileOutputStream fos = app().openFileOutput("config", Context.MODE_PRIVATE)) {
            fos.write(continut.getBytes());
        }
    }

    private static String citesteConfig() throws Exception {
        return new String(Files.readAllBytes(app().getFileStreamPath("config").toPath()));
    }

    /**
     * Adds a profile with fixed user, password, instance and admin values; only the name, server
     * and database change between calls.
     */
    private static void adaugaProfil(String nume, String server, String baza) {
        DBAdapter db = new DBAdapter(app());
        db.open();
        db.add_server(nume, server, "sa", "parola", baza, "SQLEXPRESS", "adminsl");
        db.close();
    }

    /** Profilurile din SQLite: "nume server baza", in ordine. */
    private static List<String> profiluri() {
        List<String> l = new ArrayList<>();
        DBAdapter db = new DBAdapter(app());
        db.open();
        Cursor c = db.getServers();
        while (c.moveToNext())
            l.add(c.getString(c.getColumnIndex("nume")) + " " + c.getString(c.getColumnIndex("sqlserver"))
                    + " " + c.getString(c.getColumnIndex("dbname")));
        c.close();
        db.close();
        return l;
    }

    private static File fisierBackup() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "backupWelsabexMobile.ser");
    }

    /** ⚙ > butonul dat: intoarce dialogul deschis de buton. */
    private static AlertDialog dinConfigurari(MainActivity ecran, int buton) {
        // Each dialogDeschis call reads the newest dialog, so the second call returns the dialog
        // the chosen button opened.
        ecran.findViewById(R.id.cmdConfigurari).performClick();
        dialogDeschis().findViewById(buton).performClick();
        return dialogDeschis();
    }

    /**
     * Types into the password box of the given dialog and presses its Accept button.
     */
    private static void parola(AlertDialog dialog, String parola) {
        ((EditText) dialog.findViewById(R.id.parolaTxt)).setText(parola);
        dialog.findViewById(R.id.cmdAccept).performClick();
    }

    /**
     * Activare and the temporary activation read the same box, so the button to press is passed
     * in.
     */
    private static void codActivare(AlertDialog dialog, String cod, int buton) {
        ((EditText) dialog.findViewById(R.id.codActivareText)).setText(cod);
        dialog.findViewById(buton).performClick();
    }

    // ---------------------------------------------------------------- activare

    @Test
    public void activareaCuCodOnlineSiTemporarEsteRefuzata() throws Exception {
        // Fixes ANDROID_ID so the device code shown in the dialog is known: it is the last six
        // characters, f60718.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        scrieConfig(CONFIG);
        // The database helper is opened in try-with-resources so it is closed when the test ends.
        // The two users give the later login a real account.
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.adaugaUtilizator(1, "ANA", "parola1", "OP");
            baza.adaugaUtilizator(2, "BOGDAN", "parola2", "OP");
            MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();

            AlertDialog activare = dinConfigurari(ecran, R.id.cmdActApp);
            assertEquals("f60718", ((EditText) activare.findViewById(R.id.codDeviceText)).getText().toString());

            // cod tastat (nu e un cod de activare: alta lungime decat a codurilor): refuzat, dialogul ramane
            codActivare(activare, "GRESIT-01", R.id.cmdActivare);
            assertEquals(ecran.getString(R.string.cod_activare_invalid), ShadowToast.getTextOfLatestToast());
            assertTrue(activare.isShowing());

            // activare online: serviciul de licente nu da niciun cod
            activare.findViewById(R.id.cmdActivareOnline).performClick();
            // The expected toast is the resource text followed by "!".
            assertEquals(ecran.getString(R.string.nu_reusit_preluare_cod_activ) + "!", ShadowToast.getTextOfLatestToast());
            assertTrue(activare.isShowing());

            // activare temporara cu cod: mesajul serviciului, dialogul de activare se inchide
            codActivare(activare, "TMP-77", R.id.cmdActivareTmp);
            // Unlike the failed online attempt, the temporary path closes the activation dialog
            // and opens a message dialog naming the device code.
            assertFalse(activare.isShowing());
            AlertDialog mesaj = dialogDeschis();
            assertEquals("Activare temporar", shadowOf(mesaj).getTitle().toString());
            assertEquals("Activarea temporara nu a putut fi obtinuta: serviciul de licente nu a confirmat cererea "
                    + "pentru dispozitivul f60718.", shadowOf(mesaj).getMessage().toString());

            // COD ACTIVARE ramane nesetat, celelalte chei raman
            assertEquals("", Biblio.daconfig("COD ACTIVARE"));
            // Both the value Biblio reports and the file on disk are checked.
            String config = citesteConfig();
            assertFalse(config, config.contains("COD ACTIVARE"));
            assertTrue(config, config.contains("RECOLTARE OFFLINE=ON") && config.contains("ZECIMALE PRET=2"));

            // verificarea licentei la autentificare refuza in continuare
            ecran.findViewById(R.id.cmdSelUser).performClick();
            Intent[] urmator = new Intent[1];
            // The next started activity is stored inside the wait condition, and SelUser is then
            // built from that intent.
            Ecran.asteapta(() -> (urmator[0] = shadowOf(ecran).getNextStartedActivity()) != null);
            SelUser login = Robolectric.buildActivity(SelUser.class, urmator[0]).setup().get();
            ((EditText) login.findViewById(R.id.txtParola)).setText("parola1");
            login.findViewById(R.id.cmdAccept).performClick();
            // A correct password still gets the msg_cumparati_aplciatia toast and starts no
            // further activity.
            assertEquals(login.getString(R.string.msg_cumparati_aplciatia), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }

    @Test
    public void activareFaraCodSauCuParolaTemporaraGresitaEsteRefuzata() throws Exception {
        // Only the config file is prepared here; there is no fixed device id and no database
        // helper.
        scrieConfig(CONFIG);
        MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();

        // fara cod: "Activare" refuza
        AlertDialog activare = dinConfigurari(ecran, R.id.cmdActApp);
        codActivare(activare, "", R.id.cmdActivare);
        assertEquals(ecran.getString(R.string.cod_activare_invalid), ShadowToast.getTextOfLatestToast());

        // fara cod: activarea temporara cere o parola; una gresita, si nici parola de suport, nu activeaza
        codActivare(activare, "", R.id.cmdActivareTmp);
        assertFalse(activare.isShowing());
        AlertDialog dialogParola = dialogDeschis();
        parola(dialogParola, "gresita");
        assertEquals(ecran.getString(R.string.parola_incorecta), ShadowToast.getTextOfLatestToast());
        // Clearing the toast means the next assertion cannot pass on the toast left by the wrong
        // password.
        ShadowToast.reset();
        parola(dialogParola, "sup0rt007");
        assertEquals(ecran.getString(R.string.parola_incorecta), ShadowToast.getTextOfLatestToast());
        // The password dialog stays open after both refusals.
        assertTrue(dialogParola.isShowing());

        assertEquals("", Biblio.daconfig("COD ACTIVARE"));
        assertFalse(citesteConfig().contains("COD ACTIVARE"));
    }

    // ---------------------------------------------------------------- backup, restaurare

    @Test
    @SuppressWarnings("unchecked")
    public void backupSalveazaProfilurileSiConfigurarea() throws Exception {
        // The profiles are created before MainActivity starts, so they exist when the backup reads
        // them.
        adaugaProfil("Magazin", "192.0.2.10", "FIRMA1");
        adaugaProfil("Depozit", "192.0.2.20", "FIRMA2");
        scrieConfig(CONFIG);
        MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();

        parola(dinConfigurari(ecran, R.id.cmdBackupDate), "sup0rt007");
        assertEquals("Back-up salvat", ShadowToast.getTextOfLatestToast());

        // Documents/backupWelsabexMobile.ser: profilurile (cu parolele) si la urma config-ul
        List<Object> salvat;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(fisierBackup()))) {
            salvat = (List<Object>) in.readObject();
        }
        assertEquals(3, salvat.size());
        SqlServerModel magazin = (SqlServerModel) salvat.get(0), depozit = (SqlServerModel) salvat.get(1);
        assertEquals("Magazin 192.0.2.10 FIRMA1 sa parola", magazin.nume + " " + magazin.sqlserver + " "
                + magazin.dbname + " " + magazin.user + " " + magazin.pass);
        assertEquals("Depozit 192.0.2.20 FIRMA2", depozit.nume + " " + depozit.sqlserver + " " + depozit.dbname);
        // The saved config equals the file as it is now and begins with the text the test wrote.
        // Any text after that comes from the app.
        assertEquals(citesteConfig(), salvat.get(2));
        assertTrue(((String) salvat.get(2)).startsWith(CONFIG));
    }

    @Test
    public void restaurareaRefaceProfilurileSiConfigurarea() throws Exception {
        adaugaProfil("Magazin", "192.0.2.10", "FIRMA1");
        adaugaProfil("Depozit", "192.0.2.20", "FIRMA2");
        scrieConfig(CONFIG);
        MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The config is read after MainActivity starts, so anything startup adds to the file is
        // part of the text the restore must bring back.
        String configSalvat = citesteConfig();
        parola(dinConfigurari(ecran, R.id.cmdBackupDate), "sup0rt007");
        assertEquals("Back-up salvat", ShadowToast.getTextOfLatestToast());

        // dupa backup: un profil sters, altul nou, config schimbat
        DBAdapter db = new DBAdapter(app());
        db.open();
        db.del_sqlserver(1);
        db.close();
        adaugaProfil("Sucursala", "192.0.2.30", "FIRMA3");
        scrieConfig("LIMBA APLICATIE=en");
        MainActivity dupa = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With only LIMBA APLICATIE=en the offline button is hidden, which gives a visible change
        // for the restore to undo.
        assertEquals(View.GONE, dupa.findViewById(R.id.cmdOfflineRecoltare).getVisibility());

        parola(dinConfigurari(dupa, R.id.cmdRestaurareDateLocal), "sup0rt007");
        assertEquals("Succes!", ShadowToast.getTextOfLatestToast());
        // The profile added after the backup is gone and the deleted one is back, in the original
        // order.
        assertEquals(List.of("Magazin 192.0.2.10 FIRMA1", "Depozit 192.0.2.20 FIRMA2"), profiluri());
        assertEquals(configSalvat, citesteConfig());
        assertEquals("ON", Biblio.daconfig("RECOLTARE OFFLINE"));
        MainActivity restaurat = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new MainActivity is built so that the button reflects the restored config.
        assertEquals(View.VISIBLE, restaurat.findViewById(R.id.cmdOfflineRecoltare).getVisibility());
    }

    @Test
    public void backupSiRestaurareCuParolaGresitaSauFaraFisierSuntRefuzate() throws Exception {
        adaugaProfil("Magazin", "192.0.2.10", "FIRMA1");
        adaugaProfil("Depozit", "192.0.2.20", "FIRMA2");
        scrieConfig(CONFIG);
        MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();

        // parola gresita: niciun backup, nicio restaurare
        AlertDialog dialogParola = dinConfigurari(ecran, R.id.cmdBackupDate);
        parola(dialogParola, "gresita");
        assertEquals(ecran.getString(R.string.parola_incorecta), ShadowToast.getTextOfLatestToast());
        assertTrue(dialogParola.isShowing());
        // A refused backup writes no file.
        assertFalse(fisierBackup().exists());
        // Resetting the toast makes the restore refusal get checked on its own toast.
        ShadowToast.reset();
        parola(dinConfigurari(ecran, R.id.cmdRestaurareDateLocal), "gresita");
        assertEquals(ecran.getString(R.string.parola_incorecta), ShadowToast.getTextOfLatestToast());
        // A refused restore leaves the profiles as they were.
        assertEquals(List.of("Magazin 192.0.2.10 FIRMA1", "Depozit 192.0.2.20 FIRMA2"), profiluri());

        // restaurare fara fisier de backup: esuat, config-ul si profilurile raman
        parola(dinConfigurari(ecran, R.id.cmdRestaurareDateLocal), "sup0rt007");
        // With no backup file yet, restore reports failure and changes neither the config nor the
        // profiles.
        assertEquals("Esuat!", ShadowToast.getTextOfLatestToast());
        assertTrue(citesteConfig().startsWith(CONFIG));
        assertEquals(List.of("Magazin 192.0.2.10 FIRMA1", "Depozit 192.0.2.20 FIRMA2"), profiluri());

        // backup care nu poate fi scris (in locul fisierului e un director): mesajul despre permisiuni
        assertTrue(fisierBackup().mkdirs());
        parola(dinConfigurari(ecran, R.id.cmdBackupDate), "sup0rt007");
        // Only the start of the message is fixed by the test.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Eroare backup"));
    }
}
