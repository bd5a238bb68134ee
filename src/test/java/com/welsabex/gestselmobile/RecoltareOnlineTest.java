/*
 * Tests the online harvesting flow end to end under Robolectric: picking a parcel, identifying a
 * picker by NFC card, camera or typed code, adding containers with weight and grade, and checking
 * the rows written to gest_recoltari. Each test seeds the database with porneste, which also
 * starts the API and logs in with a config string. The test then drives the screens meniu,
 * meniu_recoltare and colect_date through the helpers below, in the same order a user would. The
 * helpers share no state between tests. Each test stops its API in a finally block and closes its
 * BazaDeDate through try-with-resources.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.nfc.NfcAdapter;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ModulColectare.colect_date;
import com.welsabex.gestselmobile.ModulColectare.meniu_recoltare;
import com.welsabex.gestselmobile.ModulColectare.viz_date_colectate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.apiwelsabex.ApiWelsabexStandIn;

/** Recoltarea online, recoltarile unei parcele, parcela salvata offline si upload-ul recoltarilor offline. */
@RunWith(RobolectricTestRunner.class)
public class RecoltareOnlineTest {

    /**
     * Dates are formatted as yyyyMMdd, the form stored in gest_parcele.data, so the seeded parcels
     * count as created today or yesterday whenever the test runs.
     */
    private final String AZI = new SimpleDateFormat("yyyyMMdd").format(new Date());
    /**
     * 86400000 ms is one day, so this is the same wall-clock time yesterday, formatted the same
     * way.
     */
    private final String IERI = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 86400000L));
    // id-ul tag-ului NFC al cardului lui Popescu Ion: octetii intorsi, in zecimal pe 10 cifre = 0472594948
    private static final byte[] TAG = {0x04, 0x3A, 0x2B, 0x1C};

    /** Parcelele (in lista de azi: Livada Nord, Vie Sud; Livada Veche e de ieri), produsele, culegatorii; apoi logarea. */
    private ApiWelsabexStandIn porneste(BazaDeDate baza, String config) throws Exception {
        // The API runs against the same database server as the test, and its address is passed
        // into the login config further down.
        ApiWelsabexStandIn api = ApiWelsabexStandIn.start(0, baza.server, "FIRMA1");
        // un telefon cu cititor NFC
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // The seed data sets ultim_nri to 0000000100, so the first harvest saved gets code
        // 0000000101. Livada Nord has scan_cod_r=1 and cant_fixa=0, so it needs a container code
        // and a weight. Vie Sud has scan_cod_r=0, cant_fixa=1 and quantity 12.5. Livada Veche is
        // dated yesterday.
        baza.sql("INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('SC Livada SRL', '0000000100', '');\n"
                + "INSERT INTO gest_nomencla (cod, denumire, um) VALUES ('00001', 'Mere Golden', 'kg'), ('00002', 'Struguri', 'lada');\n"
                + "INSERT INTO gest_parcele (cod_parcel, den_parcel, data, cantitate, scan_cod_r, cant_fixa, cod, id_organiz, tarif_um)"
                + " VALUES ('0000000001', 'Livada Nord', '" + AZI + "', 0, 1, 0, '00001', '001', 1.5),"
                + " ('0000000002', 'Vie Sud', '" + AZI + "', 12.5, 0, 1, '00002', '001', 2),"
                + " ('0000000003', 'Livada Veche', '" + IERI + "', 0, 1, 0, '00001', '001', 1.5);\n"
                + "INSERT INTO gene_angajati (cod_angaj, nume, cnp, cod_card, data_nast, nr_card) VALUES"
                + " ('A0001', 'Popescu Ion', '1850312123456', '0472594948', '19850312', 'C-101'),"
                + " ('A0002', 'Ionescu Maria', '2900101123456', '12345678', '19900101', 'C-102')");
        // The config is a newline-separated list of KEY=VALUE lines. RECOLTARE=ON is always set,
        // and the caller's extra lines must each end in a newline so the server address stays on
        // its own line.
        baza.logheaza(1, "ana", "ADM", "", "RECOLTARE=ON\n" + config + "SERVER SPRINGBOOT WELSABEX MOBILE=" + api.getAdresa());
        return api;
    }

    /** M> Recoltare, randul parcelei din lista: meniul ei, dupa ce parcela s-a incarcat. */
    private static meniu_recoltare meniuParcela(int rand) {
        // A fresh meniu activity is built each call, so a test can reopen the parcel list, as the
        // offline test does after saving.
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        Ecran.asteaptaIncarcarea();
        // Choosing the harvesting entry in the drawer first shows a filter dialog. It must be
        // confirmed before the list appears.
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_modul_colectare));
        // filtrul de la deschidere: parcelele de azi
        Ecran.asteapta(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list loads only after the filter is accepted, so the fragment and its lstDate are
        // looked up after this wait.
        Ecran.asteaptaIncarcarea();
        Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
        ListView lista = f.getView().findViewById(R.id.lstDate);
        // Clicking row rand starts meniu_recoltare through an intent. Row 0 is Livada Nord and row
        // 1 is Vie Sud in today's list.
        lista.performItemClick(lista.getAdapter().getView(rand, null, lista), rand, 0);
        // The activity is built from the intent the click actually started, so it receives the
        // extras the list put there.
        meniu_recoltare m = Robolectric.buildActivity(meniu_recoltare.class, shadowOf(ecran).getNextStartedActivity()).setup().get();
        Ecran.asteaptaIncarcarea();
        return m;
    }

    /**
     * The controller is returned rather than the activity so tests can deliver NFC tag intents
     * through newIntent.
     */
    private static ActivityController<colect_date> colectare(meniu_recoltare m) {
        m.findViewById(R.id.cmdAddDate).performClick();
        // cmdAddDate must have started colect_date. Otherwise getNextStartedActivity returns null,
        // which the tests use to check refusals.
        return Robolectric.buildActivity(colect_date.class, shadowOf(m).getNextStartedActivity()).setup();
    }

    private static void enter(View v) {
        // Only ACTION_DOWN is sent. The screen validates the typed code on this key, then pending
        // UI work is allowed to run.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Ecran.asteapta(() -> true);
    }

    /**
     * Builds the result the barcode activity would return: a Barcode in the "barcode" extra, whose
     * displayValue is the scanned text.
     */
    private static Intent codCamera(String cod) {
        Barcode b = new Barcode();
        b.displayValue = cod;
        return new Intent().putExtra("barcode", b);
    }

    private static String text(colect_date ecran, int id) {
        return ((EditText) ecran.findViewById(id)).getText().toString();
    }

    /**
     * The popup is taken as the latest dialog after the click. If the click is refused with a
     * toast, the caller must not use this result.
     */
    private static AlertDialog popupRecipient(colect_date ecran) {
        ecran.findViewById(R.id.cmdAdaugRecipient).performClick();
        Ecran.asteapta(() -> true);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Atinge randul calificativului din lista popup-ului. */
    private static void calificativ(AlertDialog p, int pozitie) {
        ListView l = p.findViewById(R.id.lstCalificative);
        // The row view is created from the adapter because the popup's list is not laid out.
        // pozitie indexes the grade list in its shown order.
        l.performItemClick(l.getAdapter().getView(pozitie, null, l), pozitie, 0);
    }

    private static void toast(String inceput) {
        // Used where the message comes after a background lookup, so the toast cannot be read
        // right after the action.
        Ecran.asteapta(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(inceput));
    }

    /**
     * Queries the database over the app's own SQL connection. Each row becomes its columns joined
     * by "|", with nulls as empty strings and values trimmed.
     */
    private static List<String> randuri(String sql) {
        List<String> l = new ArrayList<>();
        try (Statement s = Biblio.getpSQLConn().createStatement(); ResultSet r = s.executeQuery(sql)) {
            while (r.next()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
                    sb.append(i > 1 ? "|" : "").append(r.getString(i) == null ? "" : r.getString(i).trim());
                l.add(sb.toString());
            }
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked so this helper can run inside the wait
            // lambdas.
            throw new RuntimeException(e);
        }
        return l;
    }

    /**
     * Rows are ordered by cod_recolt so the expected strings are stable, since codes grow from
     * ultim_nri.
     */
    private static final String RECOLTARI = "SELECT cod_recolt, cod_angaj, cod_parcel, cod, id_recip, cantitate, calitate FROM gest_recoltari ORDER BY cod_recolt";

    /** O recoltare facuta acum cateva minute (pentru pauzele culegatorilor si ale cosurilor). */
    private static String recoltare(String cod, String angaj, String recip, double cant, String calit, int minuteInUrma) {
        // Every seeded harvest is on parcel 0000000001 with product 00001. minuteInUrma * 60000L
        // is computed in long, so data_ora lies that many minutes in the past; for example, 3
        // gives three minutes ago.
        return "INSERT INTO gest_recoltari (cod_recolt, cod_angaj, cod_parcel, cod, id_recip, cantitate, calitate, data_ora) VALUES ('"
                + cod + "', '" + angaj + "', '0000000001', '00001', '" + recip + "', " + cant + ", '" + calit + "', '"
                + new Timestamp(System.currentTimeMillis() - minuteInUrma * 60000L) + "');\n";
    }

    @Test
    public void recoltareOnlineCuCardNfcDouaRecipienteSiCalificative() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // These flags enable grades A, B and C, camera scanning, and masking of the typed card
            // code.
            ApiWelsabexStandIn api = porneste(baza, "CALIFICATIVE RECOLTARE=A,B,C\nSCANARE CAMERA RECOLTARE=ON\nCODURI CARD SECRETE=ON\n");
            try {
                meniu_recoltare m = meniuParcela(0);
                String arata = Ecran.text(m);
                assertTrue(arata, arata.contains("Parcela: Livada Nord") && arata.contains("Produs recoltat: Mere Golden"));
                ActivityController<colect_date> ctl = colectare(m);
                colect_date ecran = ctl.get();
                assertTrue(Ecran.text(ecran).contains("Livada Nord"));
                // With CODURI CARD SECRETE=ON, the card code field hides its text as a password
                // field does.
                assertTrue(((EditText) ecran.findViewById(R.id.txtCodCard)).getTransformationMethod() instanceof PasswordTransformationMethod);

                // cardul culegatorului apropiat de cititorul NFC
                ctl.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, TAG));
                // The tag id is looked up against gene_angajati.cod_card, which happens after the
                // intent. The test waits until the name appears.
                Ecran.asteapta(() -> "Popescu Ion".equals(text(ecran, R.id.txtPersoana)));
                // Card number and birth date come from the matched employee. data_nast 19850312 is
                // shown as 12.03.1985.
                assertEquals("0472594948|C-101|12.03.1985", text(ecran, R.id.txtCodCard) + "|" + text(ecran, R.id.txtNumarCard)
                        + "|" + text(ecran, R.id.txtAnNastere));

                // recipientul 1: cod tastat, 10 kg, calificativul B
                AlertDialog p = popupRecipient(ecran);
                EditText cod = p.findViewById(R.id.txtCodRecipient);
                cod.setText("R1");
                // ENTER validates the container code before the weight is filled in. Grade
                // position 1 in A,B,C is B.
                enter(cod);
                ((EditText) p.findViewById(R.id.txtGreutateRecipient)).setText("10");
                calificativ(p, 1);
                p.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // The popup closes only when code, weight and grade are all present.
                assertTrue(!p.isShowing());

                // recipientul 2: codul citit cu camera, 7.5 kg, calificativul C
                p = popupRecipient(ecran);
                p.findViewById(R.id.btnScanCameraPopup).performClick();
                // The camera button starts the barcode activity for a result. The test checks its
                // target class before answering.
                Intent cerere = shadowOf(ecran).getNextStartedActivityForResult().intent;
                assertEquals(barcode.class.getName(), cerere.getComponent().getClassName());
                // The scanned value " R2 " arrives with spaces and must be stored trimmed as R2.
                shadowOf(ecran).receiveResult(cerere, 0, codCamera(" R2 "));
                assertEquals("R2", ((EditText) p.findViewById(R.id.txtCodRecipient)).getText().toString());
                ((EditText) p.findViewById(R.id.txtGreutateRecipient)).setText("7.5");
                calificativ(p, 2);
                p.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                arata = Ecran.text(ecran);
                // Each added container is listed with its weight, in the product unit, and its
                // grade.
                assertTrue(arata, arata.contains("Cantitate: 10.0(kg)\nCalificativ: B") && arata.contains("Cantitate: 7.5(kg)\nCalificativ: C"));

                // Accept writes one row per container: 101 for R1 and 102 for R2, numbered on from
                // ultim_nri 100. The quantity reads back with three decimals.
                ecran.findViewById(R.id.cmdAccept).performClick();
                Ecran.asteapta(() -> randuri(RECOLTARI).size() == 2);
                assertEquals("[0000000101|A0001|0000000001|00001|R1|10.000|B, 0000000102|A0001|0000000001|00001|R2|7.500|C]",
                        randuri(RECOLTARI).toString());
                // After saving, colect_date is started again, ready for the next picker.
                assertEquals(colect_date.class.getName(), shadowOf(ecran).getNextStartedActivity().getComponent().getClassName());
            } finally {
                api.stop();
            }
        }
    }

    @Test
    public void recoltarileParceleiSiTotalul() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // No extra config, so the list and total use defaults.
            ApiWelsabexStandIn api = porneste(baza, "");
            try {
                // Three harvests go on Livada Nord, 50, 40 and 30 minutes ago, and one on Vie Sud
                // with quantity 12.5, which must not show in Livada Nord's list.
                baza.sql(recoltare("0000000001", "A0001", "R1", 10, "B", 50) + recoltare("0000000002", "A0002", "R2", 7.5, "C", 40)
                        + recoltare("0000000003", "A0001", "R3", 5, "A", 30)
                        + "INSERT INTO gest_recoltari (cod_recolt, cod_angaj, cod_parcel, cod, id_recip, cantitate, calitate, data_ora)"
                        + " VALUES ('0000000004', 'A0002', '0000000002', '00002', '', 12.5, 'A', GETDATE())");
                meniu_recoltare m = meniuParcela(0);
                m.findViewById(R.id.cmdVizDate).performClick();
                viz_date_colectate viz = Robolectric.buildActivity(viz_date_colectate.class, shadowOf(m).getNextStartedActivity()).setup().get();
                Ecran.asteaptaIncarcarea();
                String arata = Ecran.text(viz.findViewById(R.id.lstDate));
                // Only Livada Nord's three rows are listed. The first row shown is the oldest, R1
                // from 50 minutes ago.
                assertEquals(arata, 3, ((ListView) viz.findViewById(R.id.lstDate)).getAdapter().getCount());
                assertTrue(arata, arata.startsWith("AppCompatTextView: Popescu Ion (12.03.1985)\nAppCompatTextView: Parcela: Livada Nord\n"
                        + "Mere Golden(kg)\nCalificativ: B\nCantitate: 10.0\nData: "));
                assertTrue(arata, arata.contains("Ionescu Maria (01.01.1990)") && arata.contains("Calificativ: C\nCantitate: 7.5")
                        && !arata.contains("12.5"));
                // The total menu item sums the parcel's quantities: 10 + 7.5 + 5 = 22.5.
                viz.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.total));
                Ecran.asteapta(() -> true);
                assertTrue(Ecran.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Total cantitate: 22.5"));
            } finally {
                api.stop();
            }
        }
    }

    @Test
    public void parcelaSalvataOfflineSiUploadulRecoltarilor() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // RECOLTARE OFFLINE=ON adds the save-offline and upload buttons to the parcel menu.
            ApiWelsabexStandIn api = porneste(baza, "RECOLTARE OFFLINE=ON\n");
            try {
                meniu_recoltare m = meniuParcela(0);
                // Upload stays hidden until the parcel has been saved locally.
                assertEquals(View.GONE, m.findViewById(R.id.cmdUploadDate).getVisibility());
                m.findViewById(R.id.cmdSaveOffline).performClick();
                assertEquals("Salvat", ShadowToast.getTextOfLatestToast());
                // Once saved, the save button hides, so a parcel is stored locally at most once
                // per menu.
                assertEquals(View.GONE, m.findViewById(R.id.cmdSaveOffline).getVisibility());
                DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
                db.open();
                Cursor c = db.getParcelaByCod("0000000001");
                assertTrue(c.moveToNext());
                // The local row keeps the name, product, cant_fixa 0 and scan_cod_r 1 from the
                // seeded Livada Nord.
                assertEquals("Livada Nord|00001|0|1", c.getString(3) + "|" + c.getString(2) + "|" + c.getInt(7) + "|" + c.getInt(6));
                // recoltari facute offline pe parcela (cum le scrie colect_date_offline): un card cunoscut, unul nu
                db.insertRecoltare("", "0472594948", "0000000001", "00001", "R5", 4.5f, "A", new Date());
                // This card code matches no employee, so it exercises the unknown-card path of the
                // upload.
                db.insertRecoltare("", "99999999", "0000000001", "00001", "R6", 6f, "B", new Date());
                db.close();

                // Reopening the menu after the local save must keep the save button hidden and
                // show upload.
                m = meniuParcela(0);
                assertEquals(View.GONE, m.findViewById(R.id.cmdSaveOffline).getVisibility());
                m.findViewById(R.id.cmdUploadDate).performClick();
                Ecran.asteapta(() -> true);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // uploadul merge pe un fir de lucru: se asteapta si popup-ul de la sfarsit (cardurile necunoscute)
                Ecran.asteapta(() -> randuri(RECOLTARI).size() == 2 && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
                // The known card resolves to A0001, and the unknown one is written as NECUN. Codes
                // again continue from 100.
                assertEquals("[0000000101|A0001|0000000001|00001|R5|4.500|A, 0000000102|NECUN|0000000001|00001|R6|6.000|B]",
                        randuri(RECOLTARI).toString());
                Dialog d = ShadowDialog.getLatestDialog();
                // The final popup lists the card code that matched no employee.
                assertTrue(Ecran.text(d.getWindow().getDecorView()).contains("Cod card: 99999999"));
                // After a successful upload the button hides again.
                assertEquals(View.GONE, m.findViewById(R.id.cmdUploadDate).getVisibility());
                db.open();
                c = db.getRecoltari("0000000001");
                while (c.moveToNext())
                    assertEquals(1, c.getInt(9));
                db.close();
            } finally {
                api.stop();
            }
        }
    }

    @Test
    public void calificativulScanatPeParcelaFaraCodDeRecipient() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // With SCANARE CODURI CALIFICATIVE=ON, a code read in the popup fills the grade field.
            ApiWelsabexStandIn api = porneste(baza, "SCANARE CODURI CALIFICATIVE=ON\nSCANARE CAMERA RECOLTARE=ON\n");
            try {
                // Vie Sud nu cere codul recipientului: codul citit in popup e calificativul
                ActivityController<colect_date> ctl = colectare(meniuParcela(1));
                colect_date ecran = ctl.get();
                ctl.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, TAG));
                Ecran.asteapta(() -> "Popescu Ion".equals(text(ecran, R.id.txtPersoana)));
                AlertDialog p = popupRecipient(ecran);
                p.findViewById(R.id.btnScanCameraPopup).performClick();
                shadowOf(ecran).receiveResult(shadowOf(ecran).getNextStartedActivityForResult().intent, 0, codCamera("B"));
                // The scanned B goes into txtCodCalificativ, not the container field, and is
                // enough for the popup to accept.
                assertEquals("B", ((EditText) p.findViewById(R.id.txtCodCalificativ)).getText().toString());
                p.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                assertTrue(!p.isShowing());
                ecran.findViewById(R.id.cmdAccept).performClick();
                Ecran.asteapta(() -> randuri(RECOLTARI).size() == 1);
                // The row takes Vie Sud's fixed 12.5 and product 00002, with an empty id_recip.
                assertEquals("[0000000101|A0001|0000000002|00002||12.500|B]", randuri(RECOLTARI).toString());
            } finally {
                api.stop();
            }
        }
    }

    @Test
    public void erorileRecoltariiOnline() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // These flags allow harvesting only on parcels dated today, make a picker wait 10
            // minutes between deliveries, and allow at most 2 containers per picker.
            ApiWelsabexStandIn api = porneste(baza, "RECOLTARI PARCELA DATA CURENTA=ON\nINTERVAL CULEGATORI=10\n"
                    + "NUMAR MAXIM RECIPIENTE RECOLTARE=2\nSCANARE CAMERA RECOLTARE=ON\n");
            try {
                // Ionescu Maria a predat acum 3, 2 si 1 minut (INTERVAL CULEGATORI=10); cosul R9 a fost folosit acum un minut
                baza.sql(recoltare("0000000001", "A0002", "R8", 5, "1", 3) + recoltare("0000000002", "A0002", "R9", 5, "1", 2)
                        + recoltare("0000000003", "A0002", "R9", 5, "1", 1));

                // parcela de ieri: recoltare interzisa
                meniu_recoltare m = Robolectric.buildActivity(meniu_recoltare.class, new Intent(RuntimeEnvironment.getApplication(),
                        meniu_recoltare.class).putExtra("cod_parcel", "0000000003").putExtra("nume_produs", "Mere Golden")).setup().get();
                // Yesterday's parcel is opened directly by intent, because the list filter shows
                // only today's parcels.
                Ecran.asteaptaIncarcarea();
                m.findViewById(R.id.cmdAddDate).performClick();
                assertEquals("Parcela nu a fost creata azi - recoltare interzisa!", ShadowToast.getTextOfLatestToast());
                // No activity starts, so the refusal stops the flow before colect_date.
                assertNull(shadowOf(m).getNextStartedActivity());

                ActivityController<colect_date> ctl = colectare(meniuParcela(0));
                colect_date ecran = ctl.get();
                // With no picker and no containers, Accept is refused, and adding a container
                // before scanning a person is also refused.
                ecran.findViewById(R.id.cmdAccept).performClick();
                assertEquals("Nu ați introdus recipiente pentru acest culegător!", ShadowToast.getTextOfLatestToast());
                ecran.findViewById(R.id.cmdAdaugRecipient).performClick();
                assertEquals("Scanați mai întâi o persoană!", ShadowToast.getTextOfLatestToast());

                // card necunoscut, tastat
                EditText card = ecran.findViewById(R.id.txtCodCard);
                card.setText("55555");
                enter(card);
                toast("Persoana nu exista in baza de date!");
                // An unknown typed card is cleared so the next scan starts empty.
                assertEquals("", text(ecran, R.id.txtCodCard));
                // culegatorul in pauza (camera): refuzat
                ecran.findViewById(R.id.btnScanCamera).performClick();
                // 12345678 is Ionescu Maria's card. Her three seeded deliveries fall within the
                // 10-minute window, so she is refused and no name is filled.
                shadowOf(ecran).receiveResult(shadowOf(ecran).getNextStartedActivityForResult().intent, 0, codCamera("12345678"));
                toast("Culegătorul nu mai poate preda recipiente în următoarele");
                assertEquals("", text(ecran, R.id.txtPersoana));

                ctl.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, TAG));
                Ecran.asteapta(() -> "Popescu Ion".equals(text(ecran, R.id.txtPersoana)));
                AlertDialog p = popupRecipient(ecran);
                EditText cod = p.findViewById(R.id.txtCodRecipient);
                cod.setText("R9");
                enter(cod);
                // R9 was seeded a minute ago, so it is still inside the waiting period, and the
                // code field is cleared.
                assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Recipientul nu mai poate fi folosit în următoarele"));
                assertEquals("", cod.getText().toString());
                cod.setText("R1");
                enter(cod);
                p.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // R1 is accepted, but weight and grade are still empty, so OK is refused and the
                // popup stays open.
                assertEquals("Nu au fost introduse toate datele necesare!", ShadowToast.getTextOfLatestToast());
                ((EditText) p.findViewById(R.id.txtGreutateRecipient)).setText("3");
                calificativ(p, 0);
                p.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // With weight 3 and grade position 0 filled in, the popup closes.
                assertTrue(!p.isShowing());

                // alt culegator cu recipiente nesalvate: refuzat
                ecran.findViewById(R.id.btnScanCamera).performClick();
                // Scanning another picker while this one has unsaved containers is refused, and
                // Popescu Ion stays selected.
                shadowOf(ecran).receiveResult(shadowOf(ecran).getNextStartedActivityForResult().intent, 0, codCamera("12345678"));
                toast("Pentru a scana alt culegător");
                assertEquals("Popescu Ion", text(ecran, R.id.txtPersoana));

                // acelasi recipient de doua ori; maxim 2 recipiente
                p = popupRecipient(ecran);
                cod = p.findViewById(R.id.txtCodRecipient);
                cod.setText("R1");
                enter(cod);
                // R1 is already in this picker's list, so it is refused, and R2 is then used.
                assertEquals("Recipientul nu poate fi introdus de mai multe ori", ShadowToast.getTextOfLatestToast());
                cod.setText("R2");
                enter(cod);
                ((EditText) p.findViewById(R.id.txtGreutateRecipient)).setText("4");
                calificativ(p, 4);
                p.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                ecran.findViewById(R.id.cmdAdaugRecipient).performClick();
                // R1 and R2 reach the limit of 2, so a third popup is refused.
                assertEquals("Pot fi adăugate maxim 2 recipiente", ShadowToast.getTextOfLatestToast());

                // renuntare cu recipiente nesalvate: confirmare, nimic scris
                ecran.findViewById(R.id.cmdRenunt).performClick();
                // Cancelling with unsaved containers asks for confirmation first.
                Ecran.asteapta(() -> true);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                Ecran.asteapta(ecran::isFinishing);
                // Only the three seeded rows remain, so cancelling writes nothing.
                assertEquals(3, randuri(RECOLTARI).size());
            } finally {
                api.stop();
            }
        }
    }
}
