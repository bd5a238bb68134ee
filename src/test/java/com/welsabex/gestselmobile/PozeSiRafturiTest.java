/*
 * Robolectric tests for lot photos and for mapping products to shelves, run against a database
 * started by BazaDeDate and closed by try-with-resources. The baza helper seeds two products with
 * stock on lots AUDI-A4-L01 and L02 and logs in a user with a per-test configuration string, which
 * turns screens and options on or off. Tests open screens through the meniu navigation (alege),
 * feed barcode results back as the barcode activity would (scaneaza), and wait for the loading
 * dialog (asteaptaLoader) before checking. They check results in the tables through obslot and
 * poze, which use Biblio's current connection.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.ResultSet;
import java.util.Base64;

import javax.imageio.ImageIO;

/** Pozele si datele unui lot si maparea produselor pe rafturi prin scanare. */
@RunWith(RobolectricTestRunner.class)
public class PozeSiRafturiTest {

    /** Doua produse cu stoc pe loturile AUDI-A4-L01 si L02; L02 are deja date de lot (fara locatie). */
    private static BazaDeDate baza(String config) throws Exception {
        // Started first because the later SQL and the login both go through this database; the
        // caller closes it.
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql("INSERT INTO gest_nomencla (cod, denumire, cod_produs) VALUES ('00001', 'Far stanga', 'P1'), ('00002', 'Oglinda', 'P2');\n"
                + "INSERT INTO gest_stoc (cod, cod_gest, seriaprod, stoc_fina) VALUES ('00001', '0001', 'AUDI-A4-L01', 1), ('00002', '0001', 'L02', 2);\n"
                + "INSERT INTO gest_loturi (seriaprod, obslot) VALUES ('L02', 'COD-OEM:OEM-22')");
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        // The last argument is the configuration text for the session, so each test picks its
        // options, e.g. "RAFTURI PRODUSE MOBIL=ON\n" or "" for none.
        baza.logheaza(7, "ION", "ADM", "1", config);
        return baza;
    }

    private static Fragment alege(meniu ecran, int id) {
        // Calls the navigation handler directly with the menu item, as a tap on the drawer would.
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(id));
        // Idling the main looper lets the fragment transaction finish; before it, flContent may
        // still hold the previous fragment or none.
        shadowOf(Looper.getMainLooper()).idle();
        return ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Codul citit de ecranul barcode, dat inapoi cererii facute de butonul apasat. */
    private static void scaneaza(Activity a, View buton, String cod) {
        // The click must start the barcode activity for a result; the returned Intent carries a
        // Barcode under "barcode" with displayValue set to the code.
        buton.performClick();
        Intent cerere = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(barcode.class.getName(), cerere.getComponent().getClassName());
        Barcode b = new Barcode();
        b.displayValue = cod;
        shadowOf(a).receiveResult(cerere, CommonStatusCodes.SUCCESS, new Intent().putExtra("barcode", b));
        // The screen looks the code up in the background behind the loading dialog, so checks made
        // before it closes would see old state.
        asteaptaLoader();
    }

    /** Asteapta inchiderea dialogului WelsabexLoader (dupa el pot ramane deschise mesajele ecranului). */
    private static void asteaptaLoader() {
        // The condition is true once no showing dialog contains the mesajLoading view; question
        // and message dialogs do not block it.
        Ecran.asteapta(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.mesajLoading) != null)
                    return false;
            return true;
        });
    }

    private static String obslot(String lot) throws Exception {
        try (ResultSet r = Biblio.getpSQLConn().createStatement().executeQuery(
                "SELECT obslot FROM gest_loturi WHERE seriaprod = '" + lot + "'")) {
            // Gives null when the lot has no row in gest_loturi, as for L03 in the last test.
            return r.next() ? r.getString(1) : null;
        }
    }

    /** Un PNG adevarat (latime x 1), cum il da galeria sau camera. */
    private static byte[] png(int latime) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // Width is the only thing that varies, so png(3) and png(4) give different bytes for
        // different rows.
        ImageIO.write(new BufferedImage(latime, 1, BufferedImage.TYPE_INT_RGB), "png", o);
        return o.toByteArray();
    }

    private static int poze(String nrIntern) throws Exception {
        // Counts only base64 rows named *.jpg, so the binary spate.png and the factura.pdf row are
        // never counted; pictures saved by the screen show up here, e.g. 1 at start, 3 after two
        // gallery picks.
        try (ResultSet r = Biblio.getpSQLConn().createStatement().executeQuery(
                "SELECT COUNT(*) FROM gest_docufis WHERE nr_intern = '" + nrIntern + "' AND e_base64 = 1 AND nume LIKE '%.jpg'")) {
            r.next();
            return r.getInt(1);
        }
    }

    /** MediaStore-ul dispozitivului pentru camera: da Uri-ul pozei noi (continutul ei il scrie testul, ca si camera). */
    public static class MediaCamera extends ContentProvider {
        /**
         * Last id handed out; insert returns ids 1, 2, ... for one provider instance.
         */
        private long ultim;

        @Override public boolean onCreate() { return true; }
        /**
         * The Uri returned here is the one the screen puts in the camera Intent as EXTRA_OUTPUT.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return ContentUris.withAppendedId(uri, ++ultim); }
        /**
         * Query, delete and update do nothing; the tests only need insert and getType.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return "image/jpeg"; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static AlertDialog ultimulDialog() {
        // Cast to android.app.AlertDialog; the stock options dialog further down is an androidx
        // one and is read separately.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void rafturiScanareRaftSiProdusSeteazaLocatiaLotului() throws Exception {
        // This key makes the shelves entry usable in the meniu drawer.
        try (BazaDeDate baza = baza("RAFTURI PRODUSE MOBIL=ON\n")) {
            meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
            Fragment f = alege(ecran, R.id.nav_rafturi);
            View v = f.getView();
            EditText raft = v.findViewById(R.id.txtCautRaft), produs = v.findViewById(R.id.txtCautProdus);

            // raftul, apoi produsul (lotul AUDI-A4-L01, fara date de lot); camera nu seteaza singura: Actualizare
            scaneaza(ecran, v.findViewById(R.id.cmdCameraCodRaft), "R-A1");
            // The product code must exist in stock, here the AUDI-A4-L01 lot; scanning sets the
            // field and shows a toast but does not save.
            scaneaza(ecran, v.findViewById(R.id.cmdCameraCodProdus), "AUDI-A4-L01");
            assertEquals("Cod: AUDI-A4-L01", ShadowToast.getTextOfLatestToast());
            assertEquals("R-A1", raft.getText().toString());
            assertEquals("AUDI-A4-L01", produs.getText().toString());
            // Actualizare writes the location; AUDI-A4-L01 has no gest_loturi row yet, so obslot
            // becomes just the LOCATIE line.
            v.findViewById(R.id.cmdActualizare).performClick();
            asteaptaLoader();
            assertEquals("LOCATIE:R-A1", obslot("AUDI-A4-L01"));
            // After a save the product field is cleared while the shelf field keeps R-A1 for the
            // next product.
            assertEquals("", produs.getText().toString());

            // L02 are date de lot fara locatie: locatia se adauga langa codul OEM
            scaneaza(ecran, v.findViewById(R.id.cmdCameraCodProdus), "L02");
            v.findViewById(R.id.cmdActualizare).performClick();
            asteaptaLoader();
            // The LOCATIE line is added after the existing OEM line with a CRLF separator.
            assertEquals("COD-OEM:OEM-22\r\nLOCATIE:R-A1", obslot("L02"));

            // alt raft pentru AUDI-A4-L01: intreaba inainte de mutare, Accept o scrie
            scaneaza(ecran, v.findViewById(R.id.cmdCameraCodRaft), "R-B2");
            // Same lot, now scanned with shelf R-B2 while obslot says R-A1.
            scaneaza(ecran, v.findViewById(R.id.cmdCameraCodProdus), "AUDI-A4-L01");
            v.findViewById(R.id.cmdActualizare).performClick();
            asteaptaLoader();
            // With the default warning on, a different existing shelf makes the screen ask instead
            // of writing.
            AlertDialog intrebare = ultimulDialog();
            assertTrue(intrebare.isShowing());
            assertEquals("Doriți modificarea raftului din R-A1 în R-B2?", shadowOf(intrebare).getMessage().toString());
            // The positive button writes the new shelf and dismisses the question.
            intrebare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals("LOCATIE:R-B2", obslot("AUDI-A4-L01"));
            assertFalse(intrebare.isShowing());
        }
    }

    /** Din stoc (DEZMEMBRARI AUTO) la pozele lotului AUDI-A4-L01: le arata, adauga din galerie si camera, sterge, datele lotului. */
    @Test
    public void pozeLotDinStocAdaugaStergeSiDateLot() throws Exception {
        // DEZMEMBRARI AUTO makes the stock options offer "Poze produs".
        try (BazaDeDate baza = baza("DEZMEMBRARI AUTO=ON\n")) {
            // The same picture stored two ways: base64 text of a 3-pixel PNG, and a 0x... hex
            // literal of a 4-pixel PNG for binary content.
            String b64 = Base64.getEncoder().encodeToString(png(3));
            StringBuilder hex = new StringBuilder("0x");
            for (byte o : png(4))
                hex.append(String.format("%02X", o));
            // A group and a gestiune are added so the two products appear in the stock list; the
            // docufis rows give the AUDI lot one base64 jpg, one binary png and a pdf, and L02 one
            // jpg.
            baza.sql("INSERT INTO gest_nomencla (cod, denumire, tip) VALUES ('G0001', 'Caroserie', 'G');\n"
                    + "UPDATE gest_nomencla SET cod_grupa = 'G0001' WHERE cod IN ('00001', '00002');\n"
                    + "INSERT INTO gest_gestiuni (cod_gest, den_gest) VALUES ('0001', 'Depozit');\n"
                    + "INSERT INTO gest_loturi (seriaprod, obslot) VALUES ('AUDI-A4-L01', 'COD-OEM:OEM-11\r\nLOCATIE:R-A1');\n"
                    + "INSERT INTO gest_docufis (nr_intern, cod_fisier, nume, e_base64, continut) VALUES "
                    + "('SERIAAUDI-A4-L01', '0000000001', 'fata.jpg', 1, '" + b64 + "'), ('SERIAAUDI-A4-L01', '0000000002', 'spate.png', 0, " + hex + "), "
                    + "('SERIAAUDI-A4-L01', '0000000003', 'factura.pdf', 1, 'JVBERi0='), ('SERIAL02', '0000000004', 'alt.jpg', 1, '" + b64 + "')");
            meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
            Fragment stoc = alege(ecran, R.id.nav_stoc);
            // filtrele stocului se deschid singure: Accept fara filtre
            ultimulDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteaptaIncarcarea();
            ListView lista = stoc.getView().findViewById(R.id.lstDate);
            int rand = -1;
            // Picks the row whose rendered text mentions "Far stanga", the product on lot
            // AUDI-A4-L01.
            for (int i = 0; i < lista.getAdapter().getCount(); i++)
                if (Ecran.text(lista.getAdapter().getView(i, null, lista)).contains("Far stanga"))
                    rand = i;
            lista.getAdapter().getView(rand, null, lista).performClick();
            // The options list is an androidx AlertDialog, so it is cast to that type, not to the
            // android.app one used by ultimulDialog.
            androidx.appcompat.app.AlertDialog optiuni = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            ListView l = optiuni.getListView();
            for (int i = 0; i < l.getAdapter().getCount(); i++)
                if ("Poze produs".equals(l.getAdapter().getItem(i).toString()))
                    l.performItemClick(null, i, i);
            // "Poze produs" starts viz_poze_lot for a result, passing the lot in mySeriaprod.
            Intent cerere = shadowOf(ecran).getNextStartedActivityForResult().intent;
            assertEquals("AUDI-A4-L01", cerere.getStringExtra("mySeriaprod"));

            viz_poze_lot poze = Robolectric.buildActivity(viz_poze_lot.class, cerere).setup().get();
            asteaptaLoader();
            GridView grila = poze.findViewById(R.id.grdPoze);
            // doar pozele jpg/png ale lotului AUDI-A4-L01: base64 si binara
            assertEquals(2, grila.getAdapter().getCount());

            // doua poze alese din galerie
            ContentResolver cr = poze.getContentResolver();
            Uri u1 = Uri.parse("content://media/external/images/media/11"), u2 = Uri.parse("content://media/external/images/media/12");
            // The shadow resolver serves these PNG bytes when the screen opens each gallery Uri.
            shadowOf(cr).registerInputStream(u1, new ByteArrayInputStream(png(5)));
            shadowOf(cr).registerInputStream(u2, new ByteArrayInputStream(png(6)));
            poze.findViewById(R.id.cmdLoadimg).performClick();
            Intent galerie = shadowOf(poze).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, galerie.getAction());
            Intent alese = new Intent();
            // Two pictures are returned as ClipData items, as a multi-select gallery does.
            ClipData clip = ClipData.newRawUri("poze", u1);
            clip.addItem(new ClipData.Item(u2));
            alese.setClipData(clip);
            shadowOf(poze).receiveResult(galerie, Activity.RESULT_OK, alese);
            asteaptaLoader();
            asteaptaLoader();
            // Grid 2 + 2 = 4; jpg rows 1 + 2 = 3, so gallery pictures are saved as base64 .jpg
            // rows.
            assertEquals(4, grila.getAdapter().getCount());
            assertEquals(3, poze("SERIAAUDI-A4-L01"));

            // o poza facuta cu camera, scrisa la Uri-ul dat camerei (MediaStore al dispozitivului: MediaCamera)
            Robolectric.setupContentProvider(MediaCamera.class, "media");
            poze.findViewById(R.id.cmdFoto).performClick();
            Intent camera = shadowOf(poze).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // The test writes the picture where the camera would, at the EXTRA_OUTPUT Uri, before
            // answering OK with no data.
            shadowOf(cr).registerInputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(png(7)));
            shadowOf(poze).receiveResult(camera, Activity.RESULT_OK, null);
            asteaptaLoader();
            // Grid 4 + 1 = 5, jpg rows 3 + 1 = 4.
            assertEquals(5, grila.getAdapter().getCount());
            assertEquals(4, poze("SERIAAUDI-A4-L01"));

            // prima poza, marita, se sterge
            grila.performItemClick(null, 0, 0);
            assertEquals(View.VISIBLE, poze.findViewById(R.id.eliminLayout).getVisibility());
            poze.findViewById(R.id.cmdEliminPoza).performClick();
            // Deleting asks first; after the positive button the grid goes 5 → 4 and jpg rows 4 →
            // 3, while L02 keeps its 1.
            ultimulDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            asteaptaLoader();
            assertEquals(4, grila.getAdapter().getCount());
            assertEquals(3, poze("SERIAAUDI-A4-L01"));
            assertEquals(1, poze("SERIAL02"));

            // datele lotului: cod OEM si locatia din obslot; locatia schimbata se scrie inapoi
            poze.findViewById(R.id.cmdDate).performClick();
            Intent date = shadowOf(poze).getNextStartedActivity();
            slot_dezmembrari lot = Robolectric.buildActivity(slot_dezmembrari.class, date).setup().get();
            Ecran.asteaptaIncarcarea();
            // The fields are filled from the obslot lines COD-OEM and LOCATIE.
            assertEquals("OEM-11", ((EditText) lot.findViewById(R.id.txtCod_oem)).getText().toString());
            assertEquals("R-A1", ((EditText) lot.findViewById(R.id.txtLocatie)).getText().toString());
            ((EditText) lot.findViewById(R.id.txtLocatie)).setText("R-C3");
            lot.findViewById(R.id.cmdAccept).performClick();
            // Accept rewrites only the LOCATIE value and keeps the OEM line and the CRLF order.
            assertEquals("COD-OEM:OEM-11\r\nLOCATIE:R-C3", obslot("AUDI-A4-L01"));
            assertTrue(lot.isFinishing());
        }
    }

    /** Poza goala, camera fara poza scrisa, iar cu INSERARE POZE MULTIPLA LOTURI pozele se salveaza la iesirea din camera. */
    @Test
    public void pozeLotPozaGoalaCameraEsuataSiCameraMultipla() throws Exception {
        // An empty configuration string turns no options on.
        try (BazaDeDate baza = baza("")) {
            // A jpg row with empty content, so the grid shows one item without a picture.
            baza.sql("INSERT INTO gest_docufis (nr_intern, cod_fisier, nume, e_base64, continut) VALUES ('SERIAAUDI-A4-L01', '0000000001', 'gol.jpg', 1, '')");
            Robolectric.setupContentProvider(MediaCamera.class, "media");
            // The screen is opened directly with mySeriaprod, without the stock list.
            Intent cerere = new Intent(RuntimeEnvironment.getApplication(), viz_poze_lot.class).putExtra("mySeriaprod", "AUDI-A4-L01");
            viz_poze_lot poze = Robolectric.buildActivity(viz_poze_lot.class, cerere).setup().get();
            asteaptaLoader();
            GridView grila = poze.findViewById(R.id.grdPoze);
            // Tapping an item with no picture gives a toast and leaves the delete layout
            // INVISIBLE.
            grila.performItemClick(null, 0, 0);
            assertEquals("Pozitia selectata nu are poza!", ShadowToast.getTextOfLatestToast());
            assertEquals(View.INVISIBLE, poze.findViewById(R.id.eliminLayout).getVisibility());

            // camera a raspuns OK dar n-a scris poza: nu se salveaza nimic
            poze.findViewById(R.id.cmdFoto).performClick();
            // No stream is registered for the camera's Uri, so the OK answer has nothing to read.
            shadowOf(poze).receiveResult(shadowOf(poze).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            assertEquals("Salvarea imaginii a esuat!", ShadowToast.getTextOfLatestToast());
            // Nothing saved: the count stays at the single empty jpg.
            assertEquals(1, poze("SERIAAUDI-A4-L01"));

            // mod multiplu: camera se redeschide dupa fiecare poza; iesirea din ea le salveaza pe toate
            Biblio.setpConfig("INSERARE POZE MULTIPLA LOTURI=ON\n");
            poze = Robolectric.buildActivity(viz_poze_lot.class, cerere).setup().get();
            asteaptaLoader();
            ContentResolver cr = poze.getContentResolver();
            poze.findViewById(R.id.cmdFoto).performClick();
            for (int i = 0; i < 2; i++) {
                // In this mode each OK answer reopens the camera, so a new for-result Intent is
                // waiting each time.
                Intent camera = shadowOf(poze).getNextStartedActivityForResult().intent;
                shadowOf(cr).registerInputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(png(2 + i)));
                shadowOf(poze).receiveResult(camera, Activity.RESULT_OK, null);
                // Pictures are held until the camera is left, so the count stays at 1 during
                // capture.
                assertEquals(1, poze("SERIAAUDI-A4-L01"));
            }
            // Leaving the camera with CANCELED saves both held pictures: 1 + 2 = 3 rows, and the
            // grid shows 3.
            shadowOf(poze).receiveResult(shadowOf(poze).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            asteaptaLoader();
            assertEquals(3, poze("SERIAAUDI-A4-L01"));
            assertEquals(3, ((GridView) poze.findViewById(R.id.grdPoze)).getAdapter().getCount());

            // mod multiplu, camera a raspuns OK dar n-a scris poza: la iesire se intreaba de reincercare
            poze.findViewById(R.id.cmdFoto).performClick();
            // OK without a written picture, then CANCELED: one capture failed.
            shadowOf(poze).receiveResult(shadowOf(poze).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            shadowOf(poze).receiveResult(shadowOf(poze).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            asteaptaLoader();
            // The exit reports the failed count, here 1, and asks whether to retry.
            assertEquals("Incarcarea imaginilor a esuat pentru 1 imagini. Reincercați încărcarea imaginilor eșuate?",
                    shadowOf(ultimulDialog()).getMessage().toString());
            ultimulDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Retrying has nothing readable, so the count stays 3.
            assertEquals(3, poze("SERIAAUDI-A4-L01"));

            // poza din galerie care nu se poate salva: mesajul, iar incarcarea se incheie
            baza.sql("ALTER TABLE gest_docufis ADD CONSTRAINT fara_poze_noi CHECK (cod_fisier <= '"
                    + BazaDeDate.randuri("SELECT MAX(cod_fisier) FROM gest_docufis").get(0) + "')");
            Uri u = Uri.parse("content://media/external/images/media/13");
            shadowOf(cr).registerInputStream(u, new ByteArrayInputStream(png(4)));
            poze.findViewById(R.id.cmdLoadimg).performClick();
            // A single pick is returned through setData instead of ClipData.
            shadowOf(poze).receiveResult(shadowOf(poze).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(u));
            asteaptaLoader();
            asteaptaLoader();
            // The failed insert ends in a toast, the loading finishes, and the grid stays at 3.
            assertEquals("Salvarea imaginii a esuat!", ShadowToast.getTextOfLatestToast());
            assertEquals(3, ((GridView) poze.findViewById(R.id.grdPoze)).getAdapter().getCount());
        }
    }

    /** Actualizare fara cod si raft, cod necunoscut, cod scanat gol; scanner hardware cu accept automat, fara atentionare, cu verificare stoc. */
    @Test
    public void rafturiVerificariSiScannerHardware() throws Exception {
        try (BazaDeDate baza = baza("RAFTURI PRODUSE MOBIL=ON\n")) {
            // L03 has zero stock, and L02 already sits on R-A1, for the later stock check and
            // silent shelf change.
            baza.sql("INSERT INTO gest_nomencla (cod, denumire) VALUES ('00003', 'Bara fata');\n"
                    + "INSERT INTO gest_stoc (cod, cod_gest, seriaprod, stoc_fina) VALUES ('00003', '0001', 'L03', 0);\n"
                    + "UPDATE gest_loturi SET obslot = 'COD-OEM:OEM-22\r\nLOCATIE:R-A1' WHERE seriaprod = 'L02'");
            meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
            View v = alege(ecran, R.id.nav_rafturi).getView();
            // Both fields empty: one dialog lists both reasons.
            v.findViewById(R.id.cmdActualizare).performClick();
            assertEquals("Setarea raftului nu s-a realizat deoarece: \n• Trebuie să introduceți un cod de produs\n"
                    + "• Trebuie să introduceți un raft\n", shadowOf(ultimulDialog()).getMessage().toString());
            scaneaza(ecran, v.findViewById(R.id.cmdCameraCodProdus), "X99");
            // An unknown code shows a dialog and clears the product field.
            assertEquals("Codul scanat nu corespunde pentru nici un produs din baza de date", shadowOf(ultimulDialog()).getMessage().toString());
            assertEquals("", ((EditText) v.findViewById(R.id.txtCautProdus)).getText().toString());
            scaneaza(ecran, v.findViewById(R.id.cmdCameraCodProdus), " ");
            // A blank product code and a blank shelf code each give their own toast.
            assertEquals("Codul scanat este gol!", ShadowToast.getTextOfLatestToast());
            scaneaza(ecran, v.findViewById(R.id.cmdCameraCodRaft), " ");
            assertEquals("Raftul scanat este gol!", ShadowToast.getTextOfLatestToast());

            // Warning on shelf change OFF and the stock check ON.
            Biblio.setpConfig("RAFTURI PRODUSE MOBIL=ON\nATENTIONARE MODIFICARE RAFT MOBIL=OFF\nVERIFICARE STOC PRODUSE MAPARE RAFTURI=ON\n");
            ecran = Robolectric.buildActivity(meniu.class).setup().get();
            v = alege(ecran, R.id.nav_rafturi).getView();
            // primul cod al scannerului e raftul, urmatoarele produse, puse pe raft fara Actualizare
            for (String cod : new String[]{"R-C3", "AUDI-A4-L01", "L02", "L03"}) {
                // onKeyMultiple with KEYCODE_UNKNOWN carries the whole text as a hardware scanner
                // sends it, ending in a newline; the first code fills the shelf and later codes
                // are saved at once, without Actualizare.
                ecran.onKeyMultiple(KeyEvent.KEYCODE_UNKNOWN, 1, new KeyEvent(0, cod + "\n", 0, 0));
                asteaptaLoader();
            }
            assertEquals("R-C3", ((EditText) v.findViewById(R.id.txtCautRaft)).getText().toString());
            // AUDI-A4-L01 now has its own gest_loturi row, so it gets just the LOCATIE line.
            assertEquals("LOCATIE:R-C3", obslot("AUDI-A4-L01"));
            // raftul vechi R-A1 se inlocuieste fara intrebare
            assertEquals("COD-OEM:OEM-22\r\nLOCATIE:R-C3", obslot("L02"));
            // L03 nu are stoc
            assertEquals("Codul scanat nu corespunde pentru nici un produs din baza de date sau produsul nu există în stoc",
                    shadowOf(ultimulDialog()).getMessage().toString());
            // The zero-stock lot L03 got no gest_loturi row.
            assertNull(obslot("L03"));
        }
    }
}
