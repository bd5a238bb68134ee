/*
 * Robolectric tests for product label printing, started from the product list through the
 * "Tiparire coduri" option. produse logs in, opens Products and accepts the filter dialog;
 * tiparireCoduri returns the intent of the label screen; listez enters a quantity and presses
 * Listez. With IMPRIMANTA ETICHETE=ZEBRA the label goes out over a Bluetooth RFCOMM socket, which
 * trimis reads back; with another value a row is queued in gest_lstetich, which etichete reads.
 * The Bluetooth permission and the adapter state must be set before listez, because they decide
 * which message appears.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/** Tiparirea etichetelor de produs si de raft: Produse > Tiparire coduri > listare_etichete. */
@RunWith(RobolectricTestRunner.class)
public class EticheteTest {

    /**
     * One group and three products, shown in name order: index 0 is the 2L water, index 1 the
     * coffee sold by KG at 1234.5, and index 2 a product with an empty cod_produs for the
     * missing-code case.
     */
    private static final String DATE = "INSERT INTO gene_genunit (unitatea) VALUES ('MAGAZIN TEST SRL');\n"
            + "INSERT INTO gest_unitati (nom_furniz, nom_grup2, cu_stand) VALUES (0, 0, 0);\n"
            + "INSERT INTO gest_nomencla (cod, denumire, tip, inactiv) VALUES ('G0001', 'Alimentare', 'G', 0);\n"
            + "INSERT INTO gest_nomencla (cod, denumire, tip, cod_produs, um, pret_van, volum, greutate, tip_returo, cod_grupa, cod_grupa2, inactiv) VALUES "
            + "('00001', 'Apa plata 2L', 'P', '5941000000017', 'BUC', 4.5, 2, 0, 2, 'G0001', 'G0001', 0), "
            + "('00002', 'Cafea boabe', 'P', '5941000000024', 'KG', 1234.5, 0, 1, 0, 'G0001', 'G0001', 0), "
            + "('00003', 'Paine vrac', 'P', '', 'BUC', 3, 0, 0, 0, 'G0001', 'G0001', 0)";

    /** Logare, meniul > Produse, filtrele acceptate: lista produselor. */
    private static Fragment produse(BazaDeDate baza, String config) throws Exception {
        baza.sql(DATE);
        baza.logheaza(7, "ION", "ADM", "1", config);
        // unitatea de pe eticheta, citita la logare de SelUser
        Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_nomencla));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ecran.asteaptaIncarcarea();
        return f;
    }

    /** Apasarea pe produsul dat si optiunea "Tiparire coduri": ecranul de etichete pe care il porneste. */
    private static Intent tiparireCoduri(Fragment f, int pozitie) {
        ListView l = f.getView().findViewById(R.id.lstDate);
        // Clicking a row opens an alert dialog of options for that product.
        l.performItemClick(l.getAdapter().getView(pozitie, null, l), pozitie, 0);
        ShadowAlertDialog optiuni = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The loop does not stop at the first match, so every item with that text is clicked.
        for (int i = 0; i < optiuni.getItems().length; i++)
            if (optiuni.getItems()[i].toString().equals("Tiparire coduri"))
                optiuni.clickOnItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the label screen's intent; the intent can be reused to build several label
        // screens, as the validation test does.
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    /** Ecranul de etichete cu cantitatea data; "Listez" si asteptarea tiparirii (ecranul se inchide). */
    private static listare_etichete listez(Intent intent, String cantitate, boolean seInchide) {
        // Each call builds a new label screen, so no state carries over from an earlier attempt.
        listare_etichete ecran = Robolectric.buildActivity(listare_etichete.class, intent).setup().get();
        ((EditText) ecran.findViewById(R.id.inputCantitateText)).setText(cantitate);
        ecran.findViewById(R.id.cmdListez).performClick();
        // Only successful paths close the screen. Validation cases pass false, because waiting
        // would fail after 60 s.
        if (seInchide)
            Ecran.asteapta(ecran::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        return ecran;
    }

    /** Imprimanta (clasa IMAGING) si o casca, asociate prin Bluetooth; adaptorul pornit. */
    private static void bluetooth(boolean pornit, boolean cuImprimanta) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(pornit);
        Set<BluetoothDevice> asociate = new LinkedHashSet<>();
        // A headset is always paired, so the printer must be chosen by its device class; with the
        // headset alone, the "no printer" message appears.
        asociate.add(dispozitiv("00:11:22:33:44:01", BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES));
        if (cuImprimanta)
            asociate.add(dispozitiv("00:11:22:33:44:02", BluetoothClass.Device.Major.IMAGING | 0x80));
        shadowOf(adapter).setBondedDevices(asociate);
    }

    private static BluetoothDevice dispozitiv(String adresa, int clasa) {
        BluetoothDevice d = ShadowBluetoothDevice.newInstance(adresa);
        // BluetoothClass offers no public int constructor, so ReflectionHelpers builds it from the
        // raw class value.
        shadowOf(d).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, clasa)));
        return d;
    }

    /** Ce a ajuns la imprimanta prin socket-ul RFCOMM. */
    private static String trimis() throws Exception {
        // Reads every byte written to the RFCOMM socket of the printer's address; if nothing was
        // sent, the stream is empty and the result is "".
        InputStream in = shadowOf(ShadowBluetoothDevice.newInstance("00:11:22:33:44:02")
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getOutputStreamSink();
        // The buffer is sized by available(), so one read takes everything written so far.
        byte[] b = new byte[in.available()];
        in.read(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private static String etichete() throws Exception {
        StringBuilder sb = new StringBuilder();
        // Rows are sorted by cod, and each of the 7 columns is trimmed and joined with |, one row
        // per line; an empty table gives "".
        try (Statement st = Biblio.getpSQLConn().createStatement();
             ResultSet rs = st.executeQuery("SELECT cod, stare, cantitate, seriaprod, part_crean, nr_intern, nr_intpoz FROM gest_lstetich ORDER BY cod")) {
            while (rs.next())
                for (int i = 1; i <= 7; i++)
                    sb.append(rs.getString(i).trim()).append(i < 7 ? "|" : "\n");
        }
        return sb.toString();
    }

    @Test
    public void zebraPrimesteEtichetaDeRaftInCpclPrinBluetooth() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
            bluetooth(true, true);
            // lista e in ordinea denumirii: Apa plata 2L, Cafea boabe, Paine vrac
            Intent intent = tiparireCoduri(produse(baza, "IMPRIMANTA ETICHETE=ZEBRA\n"), 1);
            // Index 1 is the coffee, and the quantity is 2.
            listare_etichete ecran = listez(intent, "2", true);
            // Compares the screen text only up to the first EditText: the code and the name.
            assertEquals("AppCompatTextView: Cod: 5941000000024\nAppCompatTextView: Denumire: Cafea boabe\n",
                    Ecran.text(ecran).substring(0, Ecran.text(ecran).indexOf("AppCompatEditText")));
            // The price of 1234.5 is split into an integer part "1234" and a cents part "50".
            // Because the unit is KG, the label also shows "lei/kg" and a per-kilogram line with
            // two decimals.
            assertEquals("! 0 200 250 320 2\r\nON-FEED IGNORE\r\nT 0 2 1 5 MAGAZIN TEST SRL\r\n"
                    + "T 4 1 340 0 1234\r\nT 0 4 435 15 50\r\nT 0 3 450 60 lei/kg\r\nT 0 5 1 115 Cafea boabe\r\n"
                    + "B 128 1 1 60 330 170 5941000000024\r\nT 0 1 350 240 5941000000024\r\n"
                    + "T 0 2 345 85 Pret 1Kg = 1234.50 lei\r\n\r\nPRINT\r\n", trimis());
            // Direct printing leaves gest_lstetich empty.
            assertEquals("", etichete());
        }
    }

    @Test
    public void pretulCuBaniSubZeceSeTiparesteCuZeroInFata() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
            bluetooth(true, true);
            Fragment f = produse(baza, "IMPRIMANTA ETICHETE=ZEBRA\n");
            // 12,05 lei: 05 bani, nu 5 (citit 12,50)
            baza.sql("UPDATE gest_nomencla SET pret_van = 12.05 WHERE cod = '00002'");
            listez(tiparireCoduri(f, 1), "1", true);
            // 12.05 becomes "12" and "05", keeping the leading zero of the cents.
            assertTrue(trimis().contains("T 4 1 390 0 12\r\nT 0 4 435 15 05\r\n"));
        }
    }

    @Test
    public void faraZebraCerereaDeTiparireIntraInGestLstetich() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            Fragment f = produse(baza, "IMPRIMANTA ETICHETE=ALTA\n");
            // Index 0 is the water with quantity 3, and index 1 is the coffee with quantity 12;
            // the rows come back ordered by cod.
            listez(tiparireCoduri(f, 0), "3", true);
            listez(tiparireCoduri(f, 1), "12", true);
            assertEquals("00001|DE TIPARIT|3||||\n00002|DE TIPARIT|12||||\n", etichete());
        }
    }

    @Test
    public void cantitateaInvalidaSauProdusulFaraCodNuTiparesc() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            Fragment f = produse(baza, "");
            Intent intent = tiparireCoduri(f, 0);
            // Each pair is an input and the field error it must raise: empty, zero, just above
            // 999, a value too large to parse, and a comma decimal.
            for (String[] caz : new String[][]{{"", "Camp obligatoriu"}, {"0", "Cantitate invalida"}, {"1000", "Valoare maxima: 999"},
                    {"99999999999", "Valoare maxima: 999"}, {"1,5", "Cantitate invalida"}}) {
                listare_etichete ecran = listez(intent, caz[0], false);
                assertEquals(caz[1], ((EditText) ecran.findViewById(R.id.inputCantitateText)).getError().toString());
                assertFalse(ecran.isFinishing());
            }
            // produsul fara cod de bare (si fara serie): avertisment, iar YES inchide ecranul
            listare_etichete ecran = listez(tiparireCoduri(f, 2), "1", false);
            androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("Acest produs nu are un cod atasat. Prin urmare, este imposibila tiparirea de coduri!",
                    ((TextView) d.findViewById(android.R.id.message)).getText().toString());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The positive button of the warning only closes the screen and queues nothing.
            assertTrue(ecran.isFinishing());
            assertEquals("", etichete());
        }
    }

    @Test
    public void faraPermisiuneBluetoothOpritSauImprimantaNeasociataNuSeTrimiteNimic() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            bluetooth(true, true);
            Intent intent = tiparireCoduri(produse(baza, "IMPRIMANTA ETICHETE=ZEBRA\n"), 0);
            listez(intent, "1", true);
            // Permission is not granted yet, although the adapter is on and a printer is paired.
            assertEquals("Aplicația nu are permisiunea de a folosi Bluetooth", ShadowToast.getTextOfLatestToast());

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
            bluetooth(false, true);
            listez(intent, "1", true);
            assertEquals("Bluetooth nu este pornit", ShadowToast.getTextOfLatestToast());

            bluetooth(true, false);
            listez(intent, "1", true);
            assertEquals("Nu există o imprimantă de etichete asociată prin Bluetooth", ShadowToast.getTextOfLatestToast());
            // None of the three attempts wrote to the socket or queued a row.
            assertEquals("", trimis());
            assertEquals("", etichete());
        }
    }
}
