/*
 * Tests the actualizor_produse screen, opened from the navigation menu, which finds a product by a
 * scanner KeyEvent, by a typed code or by a choice in a grid, takes a new price from an on-screen
 * keypad and writes it to gest_nomencla.pret_van. Config keys change the search mode, the option's
 * visibility and the price prefill, and bad input gets a toast instead of a write. deschide sets
 * the shared fields meniu and ecran; the view helpers read from ecran, so they need deschide
 * first. Searches and updates finish asynchronously, so the helpers poll with Ecran.asteapta and
 * read prices straight from the SQL connection.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Statement;

/** Actualizatorul de preturi: produs cautat sau scanat, pret nou, scris in gest_nomencla. */
@RunWith(RobolectricTestRunner.class)
public class ActualizorPreturiTest {

    /**
     * P0021 starts with P002, all three Q codes share the prefix Q00 and each product has its own
     * standard code, so the modes and the included-code search each match a different set of rows.
     */
    private static final String PRODUSE = "INSERT INTO gest_nomencla (cod, cod_produs, cod_prod2, standard, denumire, um, k_tva, pret_van) VALUES "
            + "('00001', 'P001', 'Q001', '5940001', 'LAPTE 1L', 'BUC', 9, 6.5), "
            + "('00002', 'P002', 'Q002', '5940002', 'PAINE ALBA', 'BUC', 9, 4), "
            + "('00003', 'P0021', 'Q003', '5940003', 'PAINE NEAGRA', 'BUC', 19, 5.2)";

    private meniu meniu;
    /**
     * deschide replaces both fields with a new activity and fragment on each call.
     */
    private actualizor_produse ecran;

    /** Logare in spatele verificarii licentei, meniul, optiunea nav_act_prod (cu INVENTAR AVANSAT MOBIL). */
    private void deschide(BazaDeDate baza, String config) throws Exception {
        // INVENTAR AVANSAT MOBIL=ON makes the nav_act_prod option visible; the caller's keys are
        // appended after it.
        baza.logheaza(7, "ION", "ADM", "1", "INVENTAR AVANSAT MOBIL=ON\n" + config);
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        MenuItem opt = ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_act_prod);
        assertTrue(opt.isVisible());
        meniu.onNavigationItemSelected(opt);
        // Idling the main looper lets the fragment transaction commit before findFragmentById.
        shadowOf(Looper.getMainLooper()).idle();
        ecran = (actualizor_produse) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(PRODUSE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    private View v(int id) {
        return ecran.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    /** Codul citit de scanerul hardware: un singur KeyEvent cu tot textul, trimis meniului. */
    private void scaneaza(String cod) {
        ShadowToast.reset();
        // The code arrives as the characters of one ACTION_MULTIPLE KeyEvent sent to the activity,
        // as a hardware scanner delivers it.
        meniu.onKeyMultiple(KeyEvent.KEYCODE_UNKNOWN, 0, new KeyEvent(SystemClock.uptimeMillis(), cod, 0, 0));
        asteaptaCautarea();
    }

    private void asteaptaCautarea() {
        // The search is done when the old price is filled (one product), a toast shows (error) or
        // the choice grid dialog is open; && binds tighter than ||, so the three dialog checks
        // form one case.
        Ecran.asteapta(() -> !text(R.id.txtPretVechi).isEmpty() || ShadowToast.getTextOfLatestToast() != null
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lstDate) != null);
    }

    private void tasteaza(int... taste) {
        for (int t : taste)
            v(t).performClick();
    }

    /** Apasa Actualizare si asteapta mesajul. */
    private String actualizeaza() {
        // The reset makes the wait see only the toast raised by this click.
        ShadowToast.reset();
        v(R.id.cmdActualizare).performClick();
        Ecran.asteapta(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * stripTrailingZeros makes a stored 25.50 equal new BigDecimal("25.5") under the
     * scale-sensitive equals.
     */
    private static BigDecimal pret(String cod) throws Exception {
        try (Statement s = Biblio.getpSQLConn().createStatement();
             ResultSet r = s.executeQuery("SELECT pret_van FROM gest_nomencla WHERE cod = '" + cod + "'")) {
            r.next();
            return r.getBigDecimal(1).stripTrailingZeros();
        }
    }

    /** Randurile grilei de alegere deschise cand codul da mai multe produse. */
    private static ListView grila() {
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstDate);
    }

    /**
     * Keys 2, 5, dot, 5 build 25.5 for PAINE ALBA; key 7 then sets LAPTE 1L to 7, and PAINE NEAGRA
     * keeps 5.2, so only the chosen row changes.
     */
    @Test
    public void pretulProdusuluiScanatSauCautatSeSalveaza() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza, "");

            // scanare: produsul, pretul vechi; pret nou de la tastatura ecranului
            scaneaza("P002");
            assertTrue(text(R.id.txtDetaliiProdus).contains("Denumire: PAINE ALBA"));
            assertTrue(text(R.id.txtDetaliiProdus).contains("Cod produs: P002"));
            assertEquals(0, new BigDecimal(text(R.id.txtPretVechi)).compareTo(new BigDecimal("4")));
            tasteaza(R.id.key2, R.id.key5, R.id.keyDot, R.id.key5);
            assertEquals("25.5", text(R.id.txtPretNou));
            assertEquals("Preț actualizat!", actualizeaza());
            assertEquals(new BigDecimal("25.5"), pret("00002"));
            // After a successful update the old price, new price and search fields are all empty.
            assertEquals("", text(R.id.txtPretVechi) + text(R.id.txtPretNou) + text(R.id.txtCautProdus));

            // cautare: codul scris in fereastra "Editare cod" (PopupGetText)
            ShadowToast.reset();
            v(R.id.cmdEditCod).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.infoTxt)).setText("P001");
            d.findViewById(R.id.cmdAccept).performClick();
            asteaptaCautarea();
            assertTrue(text(R.id.txtDetaliiProdus).contains("LAPTE 1L"));
            tasteaza(R.id.key7);
            assertEquals("Preț actualizat!", actualizeaza());
            assertEquals(new BigDecimal("7"), pret("00001"));
            assertEquals(new BigDecimal("5.2"), pret("00003"));
        }
    }

    /** Randul grilei care arata textul dat. */
    private static View rand(String text) {
        // Each row is built through the adapter with no recycled view; a missing text fails with
        // an AssertionError naming it.
        ListView l = grila();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View r = l.getAdapter().getView(i, null, l);
            if (Ecran.text(r).contains(text))
                return r;
        }
        throw new AssertionError(text + " nu e in grila");
    }

    /**
     * Covers the option in meniu_custom, the default search with equivalents, the included-code
     * search and the prefilled price.
     */
    @Test
    public void cautareaUrmeazaModulEchivalenteleSiSetarilePretului() throws Exception {
        try (BazaDeDate baza = baza()) {
            baza.sql("INSERT INTO gest_codechi (cod_echi, cod_produs) VALUES ('P0021', 'P002');\n"
                    + "INSERT INTO gest_unitati (cu_stand) VALUES (1)");
            // optiunea: in meniu doar cu INVENTAR AVANSAT MOBIL, in meniu_custom dupa eticheta ei
            baza.logheaza(7, "ION", "ADM", "1", "MENIU OPTIUNE3=ACTUALIZATOR PRODUSE MOBIL\n");
            meniu = Robolectric.buildActivity(meniu.class).setup().get();
            // Without INVENTAR AVANSAT MOBIL the option is hidden in meniu, while meniu_custom
            // shows it through the MENIU OPTIUNE3 label.
            assertFalse(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_act_prod).isVisible());
            meniu_custom mc = Robolectric.buildActivity(meniu_custom.class).setup().get();
            Menu m = ((NavigationView) mc.findViewById(R.id.nav_view)).getMenu();
            assertTrue(m.findItem(R.id.nav_act_prod).isVisible());
            assertTrue(m.performIdentifierAction(R.id.nav_act_prod, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(mc.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof actualizor_produse);

            deschide(baza, "");

            // modul 2 (implicit): codul produsului si echivalentele lui, de ales din grila
            scaneaza("P002");
            // P002 and its equivalent P0021 give two rows; choosing PAINE NEAGRA closes the grid
            // and loads product 00003.
            assertEquals(2, grila().getAdapter().getCount());
            rand("PAINE NEAGRA").performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(text(R.id.txtDetaliiProdus).contains("Cotă TVA: 19%"));
            assertTrue(text(R.id.txtDetaliiProdus).contains("Standard: 5940003"));
            tasteaza(R.id.key6);
            assertEquals("Preț actualizat!", actualizeaza());
            assertEquals(new BigDecimal("6"), pret("00003"));
            assertEquals(new BigDecimal("4"), pret("00002"));

            // modul 4 (cod produs 2) cu cautare dupa cod inclus: toate cele trei produse
            deschide(baza, "TIP CAUTARE ACTUALIZATOR PRETURI=4\nCAUTARE DUPA COD INCLUS=ON\n");
            scaneaza("Q00");
            // Q00 is included in all three second codes, so the grid lists every product.
            assertEquals(3, grila().getAdapter().getCount());
            assertTrue(Ecran.text(rand("LAPTE 1L")).contains("Q001"));

            // modul 3 (standard); pret nou precompletat, fara modificarea lui: se scrie pretul vechi
            deschide(baza, "TIP CAUTARE ACTUALIZATOR PRETURI=3\nMODIFICARE PRETURI PRODUSE MOBIL=OFF\n"
                    + "PRECOMPLETARE PRET VANZARE NOU ACTUALIZATOR PRODUSE MOBILE=ON\n");
            // The price changes after the screen opens and before the scan, so the scan must read
            // the current row.
            baza.sql("UPDATE gest_nomencla SET pret_van = 9 WHERE cod = '00001'");
            scaneaza("5940001");
            assertTrue(text(R.id.txtDetaliiProdus).contains("LAPTE 1L"));
            // With price changes off, key 1, backspace and the clear button leave the prefilled 9,
            // and the update writes that value.
            tasteaza(R.id.key1, R.id.keyBackspace, R.id.cmdClearPretNou);
            assertEquals(0, new BigDecimal(text(R.id.txtPretNou)).compareTo(new BigDecimal("9")));
            assertEquals("Preț actualizat!", actualizeaza());
            assertEquals(new BigDecimal("9"), pret("00001"));
        }
    }

    @Test
    public void actualizareaRefuzaProdusulSauPretulLipsaSauGresit() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza, "");

            assertEquals("Scanați un produs!", actualizeaza());

            // cod necunoscut: mesaj si ecranul de produs nou, cu codul scanat
            scaneaza("X999");
            assertEquals("Produsul scanat nu există!", ShadowToast.getTextOfLatestToast());
            Intent i = shadowOf(meniu).getNextStartedActivity();
            assertEquals(snomen.class.getName(), i.getComponent().getClassName());
            // The default true makes a missing extra fail the check.
            assertFalse(i.getBooleanExtra("isUpdate", true));
            assertEquals("X999", i.getStringExtra("cod_produs"));

            scaneaza("P001");
            assertEquals("Setați un preț nou pentru produs!", actualizeaza());

            // separatorul zecimal de la tastatura ecranului
            tasteaza(R.id.keyDot);
            assertEquals("Introduceți partea întreagă a numărului", ShadowToast.getTextOfLatestToast());
            tasteaza(R.id.key1, R.id.keyDot, R.id.keyDot);
            assertEquals("Nu pot să existe despărțitoare multiple", ShadowToast.getTextOfLatestToast());
            // The second dot was rejected, so the field keeps 1.
            assertEquals("1.", text(R.id.txtPretNou));
            assertEquals("Introduceți partea fracțională pentru prețul nou!", actualizeaza());
            ((EditText) v(R.id.txtPretNou)).setText("1.2.3");
            assertEquals("Nu sunt permiși mai mulți separatori zecimali pentru prețul nou!", actualizeaza());

            // None of the refused updates changed the stored price.
            assertEquals(new BigDecimal("6.5"), pret("00001"));
        }
    }
}
