/*
 * Exercises both ways of updating the application under Robolectric against an ActualizareStandIn
 * server: from the menu, where the company's CUI is sent to the password server and the answer
 * picks the APK, and from the start screen, where the password is typed. Each test starts a server
 * that maps two CUIs to passwords and each password to APK bytes, then drives the dialogs. It
 * checks the ACTION_VIEW intent and reads the downloaded file back from Downloads. The download
 * runs off the main thread, so the helpers poll with Ecran.asteapta, and each test stops the
 * server in finally even when an assertion fails.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.actualizare.ActualizareStandIn;

/**
 * Actualizarea aplicatiei: din meniu (nav_actualizare), cu parola ceruta serverului de actualizari dupa CUI-ul
 * firmei, si din dialogul ⚙ al ecranului de pornire, cu parola tastata; APK-ul se descarca de la stand-in-ul
 * ActualizareStandIn in Download si se porneste instalatorul (ACTION_VIEW).
 */
@RunWith(RobolectricTestRunner.class)
public class ActualizareAplicatieTest {

    /**
     * The two payloads differ only in their version text, so comparing the installed file with
     * assertArrayEquals shows which password's APK was fetched.
     */
    private static final byte[] APK_NOU = "PK\3\4 GestSelMobile 2.0".getBytes(StandardCharsets.UTF_8);
    private static final byte[] APK_VECHI = "PK\3\4 GestSelMobile 1.9".getBytes(StandardCharsets.UTF_8);

    /**
     * Ca pe telefon: folderele publice (Download) sunt in memoria externa, unde le cauta FileProvider. Robolectric da
     * fiecarui test alte foldere, iar FileProvider tine radacinile intr-un camp static: le uita inaintea testului.
     */
    @Before
    public void memoriaExterna() throws Exception {
        // Runs before each test: the public directory root becomes the external storage directory,
        // so DIRECTORY_DOWNLOADS resolves under the path FileProvider maps to content URIs.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps resolved roots in its private static map sCache, reached here by
        // reflection; without clearing it a test would reuse roots pointing into an earlier test's
        // folders. If the library renames the field, getDeclaredField throws and every test fails.
        Field radacini = FileProvider.class.getDeclaredField("sCache");
        radacini.setAccessible(true);
        ((Map<?, ?>) radacini.get(null)).clear();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Two config lines, the password server address then the update server address; the menu tests
     * pass the same server for both, and the third test later swaps only the password address.
     */
    private static String config(String serverParola, ActualizareStandIn server) {
        return "SERVER PAROLA ACTUALIZARE=" + serverParola + "\nSERVER ACTUALIZARE APLICATIE=" + server.getAdresa() + "\n";
    }

    /** Serverul de actualizari: doua firme cu contract, cate un APK pentru fiecare parola. */
    private static ActualizareStandIn serverActualizari() throws Exception {
        // CUI 12345678 gets password v20a, served as APK_NOU, and 87654321 gets v19b, served as
        // APK_VECHI; any other CUI, such as 11112222, has no contract.
        ActualizareStandIn server = ActualizareStandIn.start(0);
        server.adaugaParola("12345678", "v20a");
        server.adaugaParola("87654321", "v19b");
        server.adaugaApk("v20a", APK_NOU);
        server.adaugaApk("v19b", APK_VECHI);
        return server;
    }

    /**
     * The login state goes into Biblio before the activity is built; the fiscal code is inserted
     * exactly as given, so a caller can pass it with the RO prefix to check that the request drops
     * it.
     */
    private static meniu meniulFirmei(BazaDeDate baza, String codFiscal, String config) throws Exception {
        baza.sql("INSERT INTO gene_genunit (unitatea, cod_fiscal) VALUES ('FIRMA TEST SRL', '" + codFiscal + "')");
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        return Robolectric.buildActivity(meniu.class).setup().get();
    }

    private static void alegeActualizare(meniu ecran) {
        Menu m = ((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu();
        ecran.onNavigationItemSelected(m.findItem(R.id.nav_actualizare));
    }

    /** Dialogul "Actualizare aplicatie" (da/nu) deschis dupa ce parola e cunoscuta. */
    private static androidx.appcompat.app.AlertDialog asteaptaIntrebarea() {
        // The instanceof test skips other dialog types such as the password dialog; the cast on
        // return relies on that condition having held.
        Ecran.asteapta(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Dialogul de parola tastata (popup_password). */
    private static Dialog asteaptaDialogulDeParola() {
        // The password dialog is told apart from other dialogs by its parolaTxt field.
        Ecran.asteapta(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.parolaTxt) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void tasteaza(Dialog dialog, String parola) {
        ((EditText) dialog.findViewById(R.id.parolaTxt)).setText(parola);
        dialog.findViewById(R.id.cmdAccept).performClick();
    }

    private static void raspundeDa(androidx.appcompat.app.AlertDialog intrebare) {
        intrebare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * peekNextStartedActivity leaves the intent queued while waiting; getNextStartedActivity then
     * removes it, so a later check sees an empty queue.
     */
    private static Intent asteaptaInstalatorul(Activity ecran) {
        Ecran.asteapta(() -> shadowOf(ecran).peekNextStartedActivity() != null);
        return shadowOf(ecran).getNextStartedActivity();
    }

    /** Instalatorul primeste APK-ul descarcat in Download (prin FileProvider): intoarce octetii lui. */
    private static byte[] apkDeInstalat(Intent instalare) throws Exception {
        // The intent must install an APK, grant the receiver read access and use the app's
        // provider authority with the path /descarcari/<name>; reading that name from Downloads
        // proves the URI points at the file written there.
        assertEquals(Intent.ACTION_VIEW, instalare.getAction());
        assertEquals("application/vnd.android.package-archive", instalare.getType());
        assertTrue((instalare.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = instalare.getData();
        assertEquals("content://com.welsabex.gestselmobile.provider", uri.getScheme() + "://" + uri.getAuthority());
        assertEquals("/descarcari/" + uri.getLastPathSegment(), uri.getPath());
        return Files.readAllBytes(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                uri.getLastPathSegment()).toPath());
    }

    private static List<String> descarcate() {
        // list returns null when the Downloads folder was never created; sorting gives a stable
        // order.
        String[] nume = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list();
        if (nume == null)
            return Arrays.asList();
        Arrays.sort(nume);
        return Arrays.asList(nume);
    }

    /**
     * A registered CUI: the password comes from the server, so no password dialog opens; after yes
     * APK_NOU is installed from one file named GestSelMobilev20a_, fourteen digits and .apk.
     */
    @Test
    public void dinMeniuParolaFirmeiDescarcaSiInstaleazaApkul() throws Exception {
        ActualizareStandIn server = serverActualizari();
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // CUI-ul cu atribut fiscal: se trimite fara "RO"
            meniu ecran = meniulFirmei(baza, "RO12345678", config(server.getAdresa(), server));
            alegeActualizare(ecran);

            androidx.appcompat.app.AlertDialog intrebare = asteaptaIntrebarea();
            assertEquals(Arrays.asList("12345678"), server.getCuiCerute());
            assertEquals(ecran.getString(R.string.actualizati_la_ultima_versiune),
                    ((android.widget.TextView) intrebare.findViewById(android.R.id.message)).getText().toString());
            raspundeDa(intrebare);

            assertArrayEquals(APK_NOU, apkDeInstalat(asteaptaInstalatorul(ecran)));
            List<String> fisiere = descarcate();
            assertEquals(fisiere.toString(), 1, fisiere.size());
            assertTrue(fisiere.get(0), fisiere.get(0).matches("GestSelMobilev20a_\\d{14}\\.apk"));
        } finally {
            server.stop();
        }
    }

    /**
     * The private config file holds only the update server address and is written before
     * MainActivity starts; the path runs through the settings dialog (cmdConfigurari, then
     * cmdUpdApp) to the typed password dialog.
     */
    @Test
    public void dePeEcranulDePornireCuParolaTastata() throws Exception {
        ActualizareStandIn server = serverActualizari();
        try (FileOutputStream fos = app().openFileOutput("config", Context.MODE_PRIVATE)) {
            fos.write(("SERVER ACTUALIZARE APLICATIE=" + server.getAdresa() + "\n").getBytes(StandardCharsets.UTF_8));
        }
        try {
            MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();
            ecran.findViewById(R.id.cmdConfigurari).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.cmdUpdApp).performClick();
            Dialog parola = asteaptaDialogulDeParola();

            // parola gresita: serverul nu are fisierul (404), mesajul codului; nu se instaleaza nimic
            tasteaza(parola, "v18x");
            // Even a wrong password reaches the yes/no question; the failure shows only after yes.
            raspundeDa(asteaptaIntrebarea());
            Ecran.asteapta(() -> "Parola incorecta!".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(ecran).getNextStartedActivity());
            assertEquals(Arrays.asList(), descarcate());

            // parola buna, tastata cu majuscule (codul o trece in litere mici)
            assertTrue(parola.isShowing());
            tasteaza(parola, " V19B ");
            raspundeDa(asteaptaIntrebarea());
            assertArrayEquals(APK_VECHI, apkDeInstalat(asteaptaInstalatorul(ecran)));
            assertTrue(descarcate().get(0), descarcate().get(0).startsWith("GestSelMobilev19b_"));
        } finally {
            server.stop();
        }
    }

    /**
     * Three fallbacks of the menu path: an unknown CUI, a refused connection and a connection
     * closed without an answer; only the refused connection ends without a password dialog.
     */
    @Test
    public void dinMeniuFaraContractFaraServerSauCuRaspunsStricatSeCereParola() throws Exception {
        ActualizareStandIn server = serverActualizari();
        try (BazaDeDate baza = BazaDeDate.porneste();
             ServerSocket stricat = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // firma fara contract de actualizari: mesajul si dialogul de parola tastata
            meniu ecran = meniulFirmei(baza, "11112222", config(server.getAdresa(), server));
            alegeActualizare(ecran);
            Dialog parola = asteaptaDialogulDeParola();
            assertEquals(ecran.getString(R.string.nu_aveti_contract_pentru_actualizari), ShadowToast.getTextOfLatestToast());
            assertEquals(Arrays.asList("11112222"), server.getCuiCerute());
            // Closing the dialog lets the next case check that no password dialog reopens.
            parola.findViewById(R.id.cmdRenunt).performClick();
            assertFalse(parola.isShowing());

            // serverul de parole nu raspunde (portul inchis): doar mesajul, fara dialogul de parola
            ShadowToast.reset();
            // A port taken from a listener bound to 0 and closed at once gives an address where
            // nothing is listening.
            int inchis;
            try (ServerSocket liber = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                inchis = liber.getLocalPort();
            }
            Biblio.setpConfig(config("http://127.0.0.1:" + inchis, server));
            alegeActualizare(ecran);
            Ecran.asteapta(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(ecran.getString(R.string.conexiunea_nu_s_a_putut), ShadowToast.getTextOfLatestToast());
            // The latest dialog is still the cancelled password dialog, so not showing means no
            // new dialog opened.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // raspuns stricat (conexiunea inchisa fara raspuns): fara mesaj, dialogul de parola tastata
            ShadowToast.reset();
            // Accepts each connection, reads one byte and closes it without a reply; accept throws
            // once stricat is closed at the end of the try, which ends the thread.
            Thread inchide = new Thread(() -> {
                while (true)
                    try (Socket s = stricat.accept()) {
                        s.getInputStream().read();
                    } catch (Exception e) {
                        return;
                    }
            });
            inchide.start();
            Biblio.setpConfig(config("http://127.0.0.1:" + stricat.getLocalPort(), server));
            alegeActualizare(ecran);
            asteaptaDialogulDeParola();
            assertNull(ShadowToast.getTextOfLatestToast());
            // Still one CUI: the requests of the last two cases went to the other addresses, not
            // to this server.
            assertEquals(Arrays.asList("11112222"), server.getCuiCerute());
        } finally {
            server.stop();
        }
    }
}
