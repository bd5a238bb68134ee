/*
 * Robolectric tests for the start screen's connect button, run against a test database started by
 * BazaDeDate. With one stored profile the button connects and opens SelUser. With two profiles it
 * first shows a choice list. With nothing listening it shows an error toast and a message in
 * lblInfo. asteaptaEcranulUrmator ends each wait when either an activity has been started or a
 * toast has appeared.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Conectarea la baza de date a firmei din ecranul de pornire. */
@RunWith(RobolectricTestRunner.class)
public class ConectareTest {

    /**
     * Returns the next intent the screen started, or null when a toast came first. The one-element
     * array lets the lambda store the intent it read.
     */
    private static Intent asteaptaEcranulUrmator(MainActivity ecran) {
        Intent[] urmator = new Intent[1];
        // The intent is checked before the toast and stored on every attempt, because
        // getNextStartedActivity removes the intent from Robolectric's queue as it returns it.
        Ecran.asteapta(() -> (urmator[0] = shadowOf(ecran).getNextStartedActivity()) != null
                || ShadowToast.getLatestToast() != null);
        return urmator[0];
    }

    @Test
    public void cuUnProfilSeConecteazaSiDeschideSelUser() throws Exception {
        // try-with-resources shuts the test database down after the test, even when an assertion
        // fails.
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();
            ecran.findViewById(R.id.cmdSelUser).performClick();

            Intent deschis = asteaptaEcranulUrmator(ecran);
            assertEquals(SelUser.class.getName(), deschis.getComponent().getClassName());
            // Opening SelUser is not enough: the connection must also leave the static Biblio
            // state set, with the admin database name and a live connection whose catalog is
            // FIRMA1.
            assertEquals("adminsl", Biblio.adminslDB);
            assertEquals("FIRMA1", Biblio.getpSQLConn().getCatalog());
        }
    }

    @Test
    public void cuDouaProfiluriIntreabaLaCareSeConecteaza() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // The second profile points at the same server port, so either choice can connect. It
            // is expected at index 1 of the list.
            baza.adaugaProfil("Alta firma", "127.0.0.1:" + baza.server.getPort());
            MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();
            ecran.findViewById(R.id.cmdSelUser).performClick();

            AlertDialog alegere = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView lista = alegere.getListView();
            assertEquals(2, lista.getAdapter().getCount());
            assertEquals("Alta firma", lista.getAdapter().getItem(1));
            // While the choice dialog is open, no activity may start yet.
            assertNull(shadowOf(ecran).getNextStartedActivity());

            shadowOf(lista).performItemClick(1);
            assertEquals(SelUser.class.getName(), asteaptaEcranulUrmator(ecran).getComponent().getClassName());
            // Picking row 1 is expected to record the second profile's id, 2, as the active
            // connection.
            assertEquals(2, (int) Biblio.id_conexiune_sql);
        }
    }

    @Test
    public void faraServerArataEroareaDeConectare() {
        // nimic nu asculta pe 127.0.0.1 (nici serverul, nici serviciul Browser pentru instanta)
        DBAdapter db = new DBAdapter(org.robolectric.RuntimeEnvironment.getApplication());
        // The profile is written straight through DBAdapter with port 1, without BazaDeDate, so
        // the connection attempt must fail.
        db.open();
        db.add_server("Firma oprita", "127.0.0.1:1", "sa", "parola", "FIRMA1", "OPRIT", "adminsl");
        db.close();
        MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();
        ecran.findViewById(R.id.cmdSelUser).performClick();

        // null means the wait ended on a toast, with no SelUser started.
        assertNull(asteaptaEcranulUrmator(ecran));
        assertEquals(ecran.getString(R.string.err_conexiune_sql), ShadowToast.getTextOfLatestToast());
        assertEquals(ecran.getString(R.string.msg_eroare_conectare_main_activity),
                ((TextView) ecran.findViewById(R.id.lblInfo)).getText().toString());
    }
}
