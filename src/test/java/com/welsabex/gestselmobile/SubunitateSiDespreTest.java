/*
 * Robolectric tests of the main menu activity after login: picking a subunit from gene_organiz
 * when SUBUNITATI is on, the start and summary screens, and the new-client form. Each test opens a
 * test database through BazaDeDate in try-with-resources, logs a user in with a configuration
 * string, then builds meniu and drives its views. It checks dialog contents, toasts, the session
 * values Biblio shares across screens, and rows read back through Biblio's connection. The helpers
 * build the activity and wait for its background loading before any assertion reads the views.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MenuItem;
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

import java.sql.ResultSet;
import java.sql.Statement;

/** Alegerea subunitatii la intrarea in meniu; ecranele despre, start si client nou. */
@RunWith(RobolectricTestRunner.class)
public class SubunitateSiDespreTest {

    /** Starea de dupa logare, cum o pune SelUser.verificari (in spatele verificarii licentei). */
    private static BazaDeDate logare(String config) throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        // The single gene_genunit row supplies the unit name that the drawer header later shows.
        baza.sql("INSERT INTO gene_genunit (unitatea) VALUES ('SC Test Magazin SRL')");
        baza.logheaza(1, "ana", "ADM", "", config);
        // An empty stored subunit name means no subunit is chosen yet, so with SUBUNITATI=ON the
        // menu asks for one as it starts.
        Biblio.setOapplic_denOrganiz("");
        return baza;
    }

    private static meniu porneste() {
        // setup() takes the activity through create, start and resume. asteaptaIncarcarea then
        // waits for the load this starts, so the views are filled before any test reads them.
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        Ecran.asteaptaIncarcarea();
        return ecran;
    }

    /** Ultimul dialog cu lista de subunitati (peste el s-a deschis si inchis dialogul de asteptare). */
    private static Dialog popupSubunitati() {
        // Keeps the last shown dialog that holds the result list, which skips the waiting dialog
        // opened over it. Returns null when no such dialog was shown.
        Dialog popup = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.findViewById(R.id.lstRezCautare) != null)
                popup = d;
        return popup;
    }

    private static String alege(meniu ecran, int idOptiune) {
        MenuItem optiune = ((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(idOptiune);
        // Calls the navigation handler directly instead of tapping the drawer. It then waits on a
        // condition that holds at once and returns the content frame rendered as text.
        ecran.onNavigationItemSelected(optiune);
        Ecran.asteapta(() -> true);
        return Ecran.text(ecran.findViewById(R.id.flContent));
    }

    @Test
    public void faraSubunitateMeniulCereAlegereaEiDinGeneOrganiz() throws Exception {
        try (BazaDeDate baza = logare("SUBUNITATI=ON")) {
            // The third row has inactiv 1, so only two organizations may be offered.
            baza.sql("INSERT INTO gene_organiz (id_organiz, den_organi, inactiv) VALUES ('001', 'Sediu central', 0), "
                    + "('002', 'Punct de lucru Iasi', 0), ('003', 'Depozit inchis', 1)");
            meniu ecran = porneste();

            Dialog popup = popupSubunitati();
            assertTrue(popup.isShowing());
            ListView lista = popup.findViewById(R.id.lstRezCautare);
            // Ecran.text writes each child as its class name and text, one per line. The inactive
            // depot is absent.
            assertEquals("AppCompatTextView: Sediu central\nAppCompatTextView: Punct de lucru Iasi\n", Ecran.text(lista));

            // Position 1 is the second entry. Clicking it must close the popup and store that
            // row's id and name in Biblio.
            lista.getAdapter().getView(1, null, lista).performClick();
            assertFalse(popup.isShowing());
            assertEquals("002", Biblio.getOapplic_idOrganiz());
            assertEquals("Punct de lucru Iasi", Biblio.getOapplic_denOrganiz());
            // The drawer header still shows the unit name from gene_genunit, not the chosen
            // subunit.
            assertEquals("SC Test Magazin SRL", ((TextView) ((NavigationView) ecran.findViewById(R.id.nav_view))
                    .getHeaderView(0).findViewById(R.id.txtUnitatea)).getText().toString());

            // cu subunitatea aleasa, meniul nu mai intreaba
            porneste();
            // The second menu opened no new list dialog, so the latest one found is still the
            // first popup.
            assertEquals(popup, popupSubunitati());
        }
    }

    @Test
    public void despreSiEcranulDeStartArataVersiuneaUnitateaSiUtilizatorul() throws Exception {
        try (BazaDeDate baza = logare("")) {
            meniu ecran = porneste();
            // "despre" e ecranul de la pornire
            assertEquals("AppCompatTextView: Versiunea 1.0\nAppCompatTextView: SC Test Magazin SRL\nAppCompatTextView: ana\n"
                    + "AppCompatImageView: GestSel Mobile\n",
                    Ecran.text(ecran.findViewById(R.id.flContent)));

            // The summary screen repeats the version and unit lines but has no user line, and
            // selecting it also sets the activity title.
            assertEquals("AppCompatTextView: Versiunea 1.0\nAppCompatTextView: SC Test Magazin SRL\n"
                    + "AppCompatImageView: GestSel Mobile\n",
                    alege(ecran, R.id.nav_sumar));
            assertEquals("SUMAR", ecran.getTitle().toString());
        }
    }

    @Test
    public void clientNouAdaugaPartenerulSiRefuzaCodulDeCardFolosit() throws Exception {
        try (BazaDeDate baza = logare("ADAUGARE CLIENT NOU=ON")) {
            // The existing partner already owns card C100, which the duplicate check must reject.
            // Its code 00007 is why the new partner is expected to get 00008.
            baza.sql("INSERT INTO gene_partener (cod_parten, den_parten, cod_card) VALUES ('00007', 'Client vechi', 'C100')");
            meniu ecran = porneste();
            alege(ecran, R.id.nav_nouclient);
            EditText nume = ecran.findViewById(R.id.txtDen_parten);
            EditText card = ecran.findViewById(R.id.txtCod_card);

            // Accept with an empty name is refused with the name message before any card check.
            ecran.findViewById(R.id.cmdAccept).performClick();
            assertEquals(ecran.getString(R.string.introduceti_nume_partener), ShadowToast.getTextOfLatestToast());

            nume.setText("Popescu Ion");
            card.setText("C100");
            ecran.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Codul de card C100 este deja folosit!", ShadowToast.getTextOfLatestToast());

            card.setText("C200");
            ecran.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Clientul a fost adaugat (cod 00008)", ShadowToast.getTextOfLatestToast());
            // After a successful save the name field is cleared for the next client.
            assertEquals("", nume.getText().toString());

            try (Statement st = Biblio.getpSQLConn().createStatement();
                 ResultSet rs = st.executeQuery("SELECT cod_parten, den_parten, cod_card, e_pf, gru_binar FROM gene_partener ORDER BY cod_parten")) {
                // Rows come in code order, so the first is the old partner, the second must be the
                // new one, and no third may exist.
                assertTrue(rs.next());
                assertTrue(rs.next());
                // The padded text columns are trimmed. gru_binar has only trailing whitespace
                // removed, so its leading space is part of the expected value.
                assertEquals("00008|Popescu Ion|C200|true| 1",
                        rs.getString(1).trim() + "|" + rs.getString(2).trim() + "|" + rs.getString(3).trim() + "|"
                                + rs.getBoolean(4) + "|" + rs.getString(5).replaceAll("\\s+$", ""));
                assertFalse(rs.next());
            }
        }
    }
}
