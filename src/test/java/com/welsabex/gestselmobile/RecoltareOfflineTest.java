/*
 * Tests offline harvest collection without logging in. Parcels are written to SQLite through
 * DBAdapter, and screens are chained by starting each next activity from the intent recorded on
 * the previous one's shadow. Config comes either from a "config" file in app private storage or
 * from Biblio.setpConfig. Containers are added in a popup, camera reads are injected with
 * receiveResult, and saved rows are read back through getRecoltari as pipe-joined strings.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.ModulColectare.Offline.colect_date_offline;
import com.welsabex.gestselmobile.ModulColectare.Offline.meniu_recoltare_offline;
import com.welsabex.gestselmobile.ModulColectare.Offline.viz_date_colectate_offline;
import com.welsabex.gestselmobile.ModulColectare.Offline.viz_recoltari_offline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Recoltarea offline: butonul ecranului de pornire, parcelele si recoltarile din SQLite, fara logare. */
@RunWith(RobolectricTestRunner.class)
public class RecoltareOfflineTest {

    /** Parcelele, scrise cum le scrie "Salvare offline" din meniu_recoltare (cmdSaveOffline). */
    private static void parcele(Date dataP2) {
        // P1 is dated today; P2 is dated by the argument and carries 12.5. On the list screen P1
        // shows container scanning and P2 a fixed quantity of 12.5; MAR and STRUG appear as the
        // product on each parcel's rows.
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        db.insertParcela("P1", "Livada Nord", new Date(), 0f, true, false, "MAR", "1", 1.5f);
        db.insertParcela("P2", "Vie Sud", dataP2, 12.5f, false, true, "STRUG", "1", 2f);
        db.close();
    }

    /** Randurile din recoltar_off ale parcelei: culegator|produs|recipient|cantitate|calitate|sincronizat. */
    private static List<String> recoltari(String codParcela) {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        List<String> r = new ArrayList<>();
        // The column indexes follow the order given in the method comment; each row becomes one
        // string.
        Cursor c = db.getRecoltari(codParcela);
        while (c.moveToNext())
            r.add(c.getString(3) + "|" + c.getString(4) + "|" + c.getString(8) + "|" + c.getFloat(5) + "|" + c.getString(6) + "|" + c.getInt(9));
        c.close();
        db.close();
        return r;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void enter(View v) {
        // Only the key-down Enter is sent; idling then runs whatever the handler posted.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private static Intent codCamera(String cod) {
        // Only displayValue is set, under the "barcode" extra, the shape the collection screen
        // reads back from the camera activity.
        Barcode b = new Barcode();
        b.displayValue = cod;
        return new Intent().putExtra("barcode", b);
    }

    private static String text(colect_date_offline ecran, int id) {
        return ((EditText) ecran.findViewById(id)).getText().toString();
    }

    private static AlertDialog popup() {
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Atinge randul calificativului din lista popup-ului. */
    private static void calificativ(AlertDialog p, int pozitie) {
        ListView l = p.findViewById(R.id.lstCalificative);
        // The item click gets the built row view and its position; with A,B,C position 1 is B and
        // 2 is C.
        l.performItemClick(l.getAdapter().getView(pozitie, null, l), pozitie, 0);
    }

    /** Ecranul de colectare al parcelei, pornit din meniul ei. */
    private static ActivityController<colect_date_offline> colectare(String codParcela) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), meniu_recoltare_offline.class).putExtra("cod_parcel", codParcela);
        meniu_recoltare_offline meniu = Robolectric.buildActivity(meniu_recoltare_offline.class, i).setup().get();
        meniu.findViewById(R.id.cmdAddDate).performClick();
        Intent deschis = shadowOf(meniu).getNextStartedActivity();
        // Returns the controller after setup, so callers take the activity with get().
        return Robolectric.buildActivity(colect_date_offline.class, deschis).setup();
    }

    @Test
    public void recoltareOfflineDePeCardNfcCuDouaRecipienteSiTotal() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The config file is written before any activity starts, so the screens read these keys.
        try (FileOutputStream fos = app.openFileOutput("config", Context.MODE_PRIVATE)) {
            fos.write("RECOLTARE OFFLINE=ON\nCALIFICATIVE RECOLTARE=A,B,C\nSCANARE CAMERA RECOLTARE=ON".getBytes());
        }
        // Both parcels are dated today, so the date rule cannot block this test.
        parcele(new Date());

        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.findViewById(R.id.cmdOfflineRecoltare).performClick();
        Intent i = shadowOf(start).getNextStartedActivity();
        assertEquals(viz_recoltari_offline.class.getName(), i.getComponent().getClassName());

        viz_recoltari_offline lista = Robolectric.buildActivity(viz_recoltari_offline.class, i).setup().get();
        Ecran.asteaptaIncarcarea();
        String arata = Ecran.text(lista);
        assertTrue(arata, arata.contains("Parcela: Livada Nord") && arata.contains("Scanare recipient: da")
                && arata.contains("Parcela: Vie Sud") && arata.contains("Cantitate fixă: da - 12.5"));
        // Row 0 is P1, checked through the cod_parcel extra.
        shadowOf((ListView) lista.findViewById(R.id.lstDate)).performItemClick(0);
        i = shadowOf(lista).getNextStartedActivity();
        assertEquals("P1", i.getStringExtra("cod_parcel"));

        meniu_recoltare_offline meniu = Robolectric.buildActivity(meniu_recoltare_offline.class, i).setup().get();
        assertTrue(Ecran.text(meniu).contains("Parcela: Livada Nord"));
        meniu.findViewById(R.id.cmdAddDate).performClick();
        ActivityController<colect_date_offline> ctl = Robolectric.buildActivity(colect_date_offline.class,
                shadowOf(meniu).getNextStartedActivity()).setup();
        colect_date_offline ecran = ctl.get();

        // cardul culegatorului apropiat de cititorul NFC: id-ul tag-ului, octetii intorsi, in zecimal pe 10 cifre
        ctl.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_ID, new byte[]{0x04, 0x3A, 0x2B, 0x1C}));
        // The card fields are filled once txtPersoana shows Offline, so the test waits for that
        // first.
        Ecran.asteapta(() -> "Offline".equals(text(ecran, R.id.txtPersoana)));
        assertEquals("0472594948", text(ecran, R.id.txtCodCard));

        // recipientul 1: cod tastat, greutate, calificativul B din lista; intai Accept fara greutate
        ecran.findViewById(R.id.cmdAdaugRecipient).performClick();
        AlertDialog p = popup();
        EditText cod = p.findViewById(R.id.txtCodRecipient);
        cod.setText("R1");
        // Enter confirms the typed code.
        enter(cod);
        calificativ(p, 1);
        p.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Without a weight the popup refuses and stays open; the weight is added and Accept is
        // pressed again.
        assertEquals("Nu au fost introduse toate datele necesare!", ShadowToast.getTextOfLatestToast());
        ((EditText) p.findViewById(R.id.txtGreutateRecipient)).setText("10");
        p.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(!p.isShowing());

        // recipientul 2: acelasi cod e refuzat, apoi codul citit cu camera, calificativul C
        ecran.findViewById(R.id.cmdAdaugRecipient).performClick();
        p = popup();
        cod = p.findViewById(R.id.txtCodRecipient);
        cod.setText("R1");
        enter(cod);
        // R1 was already added, so Enter on the same code is refused.
        assertEquals("Nu puteți scana același recipient de două ori!", ShadowToast.getTextOfLatestToast());
        p.findViewById(R.id.btnScanCameraPopup).performClick();
        // The camera button starts barcode for a result; the test answers it with result code 0
        // and the code " R2 ".
        Intent cerere = shadowOf(ecran).getNextStartedActivityForResult().intent;
        assertEquals(barcode.class.getName(), cerere.getComponent().getClassName());
        shadowOf(ecran).receiveResult(cerere, 0, codCamera(" R2 "));
        // The surrounding spaces are trimmed: " R2 " becomes R2.
        assertEquals("R2", cod.getText().toString());
        ((EditText) p.findViewById(R.id.txtGreutateRecipient)).setText("7.5");
        calificativ(p, 2);
        p.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The popup closed and the second container is listed with its weight and grade.
        assertTrue(Ecran.text(ecran).contains("Cantitate: 7.5\nCalificativ: C"));

        ecran.findViewById(R.id.cmdAccept).performClick();
        // Saving is asynchronous, so the row count is polled.
        Ecran.asteapta(() -> recoltari("P1").size() == 2);
        assertEquals("[0472594948|MAR|R1|10.0|B|0, 0472594948|MAR|R2|7.5|C|0]", recoltari("P1").toString());
        // After saving, the screen opens colect_date_offline again.
        assertEquals(colect_date_offline.class.getName(), shadowOf(ecran).getNextStartedActivity().getComponent().getClassName());

        // recoltarile salvate ale parcelei si totalul lor
        meniu.findViewById(R.id.cmdVizDate).performClick();
        viz_date_colectate_offline viz = Robolectric.buildActivity(viz_date_colectate_offline.class,
                shadowOf(meniu).getNextStartedActivity()).setup().get();
        Ecran.asteaptaIncarcarea();
        arata = Ecran.text(viz);
        assertTrue(arata, arata.contains("Cod card culegator: 0472594948") && arata.contains("Calificativ: C")
                && arata.split("Nesincronizat").length == 3);
        // Selects the total item of the options menu; 10 + 7.5 = 17.5.
        viz.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.total));
        assertEquals("Total cantitate: 17.5", shadowOf(popup()).getMessage().toString());
    }

    @Test
    public void erorileColectarii() throws Exception {
        // Config is set directly here, with no file.
        Biblio.setpConfig("RECOLTARE OFFLINE=ON\nDIMENSIUNE CODURI RFID=8\nCALIFICATIV IMPLICIT RECOLTARE=A\n"
                + "RECOLTARI PARCELA DATA CURENTA=ON");
        // 86400000 ms is 24 hours, so both parcels are dated yesterday.
        parcele(new Date(System.currentTimeMillis() - 86400000L));

        // parcela din alta zi: recoltarea e interzisa
        Intent i = new Intent(RuntimeEnvironment.getApplication(), meniu_recoltare_offline.class).putExtra("cod_parcel", "P2");
        meniu_recoltare_offline meniu = Robolectric.buildActivity(meniu_recoltare_offline.class, i).setup().get();
        meniu.findViewById(R.id.cmdAddDate).performClick();
        assertEquals("Parcela nu a fost creata azi - recoltare interzisa!", ShadowToast.getTextOfLatestToast());
        // Nothing is started when the date check fails.
        assertEquals(null, shadowOf(meniu).getNextStartedActivity());

        // Without RECOLTARI PARCELA DATA CURENTA the same parcel from yesterday is accepted, and
        // camera scanning is on.
        Biblio.setpConfig("RECOLTARE OFFLINE=ON\nDIMENSIUNE CODURI RFID=8\nCALIFICATIV IMPLICIT RECOLTARE=A\nSCANARE CAMERA RECOLTARE=ON");
        colect_date_offline ecran = colectare("P2").get();
        // nimic de salvat, niciun culegator
        ecran.findViewById(R.id.cmdAccept).performClick();
        // With no picker and no container, the container message comes first.
        assertEquals("Nu ați introdus recipiente pentru acest culegător!", ShadowToast.getTextOfLatestToast());
        ecran.findViewById(R.id.cmdAdaugRecipient).performClick();
        assertEquals("Scanați mai întâi o persoană!", ShadowToast.getTextOfLatestToast());

        // cod tastat: se pastreaza ultimele 8 cifre; greutate fixa + calificativ implicit: fara popup; maxim 2
        EditText card = ecran.findViewById(R.id.txtCodCard);
        // Ten digits typed; with DIMENSIUNE CODURI RFID=8 only the last eight, 12345678, are kept.
        card.setText("0012345678");
        enter(card);
        Ecran.asteapta(() -> "Offline".equals(text(ecran, R.id.txtPersoana)));
        assertEquals("12345678", text(ecran, R.id.txtCodCard));
        // P2 has a fixed quantity and A is the default grade, so each click adds a container
        // without a popup; the third is refused.
        for (int k = 0; k < 3; k++)
            ecran.findViewById(R.id.cmdAdaugRecipient).performClick();
        assertEquals("Pot fi adăugate maxim 2 recipiente", ShadowToast.getTextOfLatestToast());

        // alt culegator (camera) cu recipiente nesalvate: refuzat
        ecran.findViewById(R.id.btnScanCamera).performClick();
        // A camera read of another card while two containers are unsaved is refused, and the card
        // field is unchanged.
        shadowOf(ecran).receiveResult(shadowOf(ecran).getNextStartedActivityForResult().intent, 0, codCamera("99999999"));
        Ecran.asteapta(() -> ShadowToast.getTextOfLatestToast().startsWith("Pentru a scana alt culegător"));
        assertEquals("12345678", text(ecran, R.id.txtCodCard));
        // alt card tastat: refuzat, campul arata tot cardul sub care se salveaza recipientele
        card.setText("87654321");
        enter(card);
        // Waits for the typed card to be handled before checking that the field still holds the
        // first card.
        Ecran.asteaptaIncarcarea();
        assertEquals("12345678", text(ecran, R.id.txtCodCard));
        ecran.findViewById(R.id.cmdAccept).performClick();
        Ecran.asteapta(() -> recoltari("P2").size() == 2);
        // Both rows carry the fixed 12.5, grade A and an empty container code.
        assertEquals("[12345678|STRUG||12.5|A|0, 12345678|STRUG||12.5|A|0]", recoltari("P2").toString());

        // cod prea scurt: ecranul se reia de la capat
        colect_date_offline alt = colectare("P2").get();
        card = alt.findViewById(R.id.txtCodCard);
        // Four digits are fewer than the eight required.
        card.setText("1234");
        enter(card);
        assertEquals("Dimensiune invalida cod scanat!", ShadowToast.getTextOfLatestToast());
        // A code of the wrong length shows the message and finishes the screen.
        assertTrue(alt.isFinishing());
    }
}
