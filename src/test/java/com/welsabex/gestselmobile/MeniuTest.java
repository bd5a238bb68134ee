/*
 * Exercises the post-login drawer activity `meniu` under Robolectric, against a test database from
 * BazaDeDate.porneste that each test closes through try-with-resources. Each test first logs user
 * 7 in with a role and a KEY=VALUE configuration text, then builds the activity, and only then
 * inspects or selects drawer items. Login state lives in static Biblio globals, so it is set
 * before every activity is built, and the options shown follow that role and configuration.
 * deschideMeniul chains logheaza and meniuNou. alege selects an item through
 * onNavigationItemSelected, drains the main looper and returns whatever fragment then occupies
 * flContent.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ModulColectare.meniu_evidenta_persoane;
import com.welsabex.gestselmobile.ModulColectare.viz_recoltari;
import com.welsabex.gestselmobile.ModulFiseAuto.act_fiseaut;
import com.welsabex.gestselmobile.ModulHotel.act_cazari_rezervari;
import com.welsabex.gestselmobile.ModulSarcini.act_sarcini;
import com.welsabex.gestselmobile.ModulServiceAuto.act_servauto;
import com.welsabex.gestselmobile.ModulTransport.viz_come;
import com.welsabex.gestselmobile.Rapoarte.IncasariPlati.act_rap_incaspl;
import com.welsabex.gestselmobile.Rapoarte.Vanzari.act_rap_vanzari;
import com.welsabex.gestselmobile.Tiparibile.act_procese_verbale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.sql.Connection;

/** Meniul cu sertar `meniu`, deschis dupa logare: optiunile, vizibilitatea lor, accesul, iesirea. */
@RunWith(RobolectricTestRunner.class)
public class MeniuTest {

    // toate modulele pornite; DASHBOARD si rapoartele raman vizibile pentru rolul ADM
    private static final String TOATE = "RECOLTARE=ON\nRAFTURI PRODUSE MOBIL=ON\nLISTE ETICHETE MOBIL=ON\n"
            + "FACTURARE MOBIL=ON\nEVIDENTA PERSOANE PONTAJ=ON\nADAUGARE CLIENT NOU=ON\nINVENTAR AVANSAT MOBIL=ON\n"
            + "TRANSPORT MARFA=ON\nPROCESE VERBALE MOBIL=ON\nPOS=ON\nRECEPTII SIMPLIFICATE MOBILE=ON\n"
            + "ALIMENTATIE PUBLICA=ON\nEVIDENTA CATERING=ON\nBONURI DE TRANSFER MOBIL=ON\n"
            + "BONURI DE COMANDA MOBIL OLD=ON\nBONURI DE COMANDA MOBIL=ON\nBONURI DE CONSUM MOBIL=ON\n"
            + "ADAUGARE PIESE RDZ=ON\nPICKER COMENZI DEPOZIT=ON\nCONTRACTE=ON\nSARCINI=ON\nSERVICE AUTO=ON\n"
            + "RECEPTIE HOTEL=ON\n";

    /** Starea de dupa logare (ca SelUser.verificari si setVariabileGlobaleApp), apoi meniul. */
    private static meniu deschideMeniul(BazaDeDate baza, String rol, String config) throws Exception {
        // Login comes first so that the activity, built afterwards, sees the role and
        // configuration passed here.
        logheaza(baza, rol, config);
        return meniuNou();
    }

    private static meniu meniuNou() {
        // setup() drives the activity through create, start and resume, so the drawer and the
        // initial fragment exist before any assertion.
        return Robolectric.buildActivity(meniu.class).setup().get();
    }

    private static void logheaza(BazaDeDate baza, String rol, String config) throws Exception {
        // User 7 "ION" is added with the given role and then marked as logged in with the same
        // role and the configuration text, which holds one KEY=VALUE per line.
        baza.adaugaUtilizator(7, "ION", "parola", rol);
        baza.logheaza(7, "ION", rol, "1", config);
        // The flag is true only when the value equals "ON" exactly: TOATE yields true, while a
        // lowercase "on" would yield false.
        Biblio.p_receptii_simplificate = Biblio.daconfig("RECEPTII SIMPLIFICATE MOBILE").contentEquals("ON");
    }

    private static Menu optiuni(meniu ecran) {
        // Every visibility check reads this Menu from the NavigationView with id nav_view.
        return ((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu();
    }

    /** Alege optiunea din sertar si intoarce ecranul pus in flContent. */
    private static Fragment alege(meniu ecran, int id) {
        // The listener is called directly rather than through a click, so items can be selected
        // whatever their visibility.
        ecran.onNavigationItemSelected(optiuni(ecran).findItem(id));
        // Idling the main looper runs the posted work, including the fragment transaction, before
        // flContent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // When the selection opens nothing, this is still the previous fragment, which is what the
        // no-access test relies on.
        return ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    @Test
    public void fiecareOptiuneDeschideEcranulEi() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // The single gene_genunit row supplies the firm name that must appear in the drawer
            // header's txtUnitatea.
            baza.sql("INSERT INTO gene_genunit (unitatea) VALUES ('FIRMA TEST SRL')");
            meniu ecran = deschideMeniul(baza, "ADM", TOATE);
            assertEquals("FIRMA TEST SRL", ((TextView) ((NavigationView) ecran.findViewById(R.id.nav_view))
                    .getHeaderView(0).findViewById(R.id.txtUnitatea)).getText().toString());
            // Before any selection, the content area holds the despre fragment.
            assertEquals(despre.class, ecran.getSupportFragmentManager().findFragmentById(R.id.flContent).getClass());

            // nav_actualizare cere parola de actualizare la o adresa fixa din cod: nu se apeleaza aici
            Object[][] harta = {
                    {R.id.nav_sumar, home_fragment.class}, {R.id.nav_dashboard, act_dashboard.class},
                    {R.id.nav_nomencla, act_nomencla.class}, {R.id.nav_parteneri, act_parten.class},
                    {R.id.nav_nouclient, client_nou.class}, {R.id.nav_intrari, act_intrari_new.class},
                    {R.id.nav_rece_simp, act_intrari_new.class}, {R.id.nav_iesiri, act_iesiri_new.class},
                    {R.id.nav_facturare, act_facturare.class}, {R.id.nav_bpo, act_iesiri_new.class},
                    {R.id.nav_bpo_old, act_bpo.class}, {R.id.nav_bt, act_transferuri.class},
                    {R.id.nav_bc, act_bc.class}, {R.id.nav_documente, act_docum.class},
                    {R.id.nav_stoc, viz_stoc.class}, {R.id.nav_inventar, act_inventar.class},
                    {R.id.nav_act_prod, actualizor_produse.class}, {R.id.nav_rafturi, sRafturiProduse.class},
                    {R.id.nav_etichete, ListeEtichete.class}, {R.id.nav_picker, act_prel_depozit.class},
                    {R.id.nav_restclienti, lrestante.class}, {R.id.nav_restfurniz, lrestante.class},
                    {R.id.nav_rap_vanzari, act_rap_vanzari.class}, {R.id.nav_rap_incpl, act_rap_incaspl.class},
                    {R.id.nav_comanda, act_comanda.class}, {R.id.nav_realiz_alip, rlz_alip.class},
                    {R.id.nav_realiz_pos, rlz_pos.class}, {R.id.nav_livrari, act_comenzi_livrator.class},
                    {R.id.nav_contracte, act_contract.class}, {R.id.nav_sarcini, act_sarcini.class},
                    {R.id.nav_proiecte, act_sarcini.class}, {R.id.nav_sms, act_sms.class},
                    {R.id.nav_servauto, act_servauto.class}, {R.id.nav_fiseauto, act_fiseaut.class},
                    {R.id.nav_addPieseRDZ, viz_rdz.class}, {R.id.nav_modul_colectare, viz_recoltari.class},
                    {R.id.nav_evidenta_persoane, meniu_evidenta_persoane.class},
                    {R.id.nav_cazari_rezervari, act_cazari_rezervari.class}, {R.id.nav_transport, viz_come.class},
                    {R.id.nav_proc_verb, act_procese_verbale.class}, {R.id.nav_despre, despre.class}};
            // Each row pairs a drawer id with the fragment class expected in flContent; ids
            // sharing a class, such as nav_iesiri and nav_bpo, are told apart by the arguments
            // checked below.
            for (Object[] o : harta) {
                int id = (Integer) o[0];
                // meniu nou pentru fiecare optiune: ecranul lasat in urma (firul lui de incarcare) nu o poate strica
                ecran = meniuNou();
                // The resource entry name, for example "nav_bpo", is the assertion message, so a
                // failure names the item that broke.
                String nume = ecran.getResources().getResourceEntryName(id);
                // SUMAR nu se arata niciodata; restul, cu toate modulele pornite, da
                assertEquals(nume, id != R.id.nav_sumar, optiuni(ecran).findItem(id).isVisible());
                Fragment f = alege(ecran, id);
                assertEquals(nume, o[1], f.getClass());
                // Selecting an item must also set the activity title to that item's title.
                assertEquals(nume, optiuni(ecran).findItem(id).getTitle(), ecran.getTitle());
                Bundle a = f.getArguments();
                // nav_bpo opens the same act_iesiri_new as nav_iesiri, distinguished only by
                // tip_docum "BPO".
                if (id == R.id.nav_bpo)
                    assertEquals("BPO", a.getString("tip_docum"));
                // nav_intrari and nav_rece_simp both open act_intrari_new, and
                // receptii_simplificate is true only for nav_rece_simp.
                if (id == R.id.nav_rece_simp || id == R.id.nav_intrari)
                    assertEquals(id == R.id.nav_rece_simp, a.getBoolean("receptii_simplificate"));
                // Both debt items open lrestante: e_furnizor is "da" for nav_restfurniz and "nu"
                // for nav_restclienti; tasks and projects share act_sarcini the same way through
                // e_proiect.
                if (f instanceof lrestante)
                    assertEquals(id == R.id.nav_restfurniz ? "da" : "nu", a.getString("e_furnizor"));
                if (f instanceof act_sarcini)
                    assertEquals(id == R.id.nav_proiecte ? "da" : "nu", a.getString("e_proiect"));
            }

            // ecranele vechi de intrari/iesiri doar cu ON exact
            Biblio.setpConfig(TOATE + "ECRAN INTRARI VECHI=ON\nECRAN IESIRI VECHI=on\n");
            // ECRAN INTRARI VECHI=ON switches intrari to act_intrari, while ECRAN IESIRI VECHI=on
            // in lowercase fails the exact match, so iesiri still opens act_iesiri_new.
            assertEquals(act_intrari.class, alege(meniuNou(), R.id.nav_intrari).getClass());
            assertEquals(act_iesiri_new.class, alege(meniuNou(), R.id.nav_iesiri).getClass());
        }
    }

    @Test
    public void optiunileUrmeazaConfigurareaSiRolul() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // Role VZ has a mixed-case configuration; keys missing from it, such as LISTE ETICHETE
            // MOBIL, leave their items hidden.
            meniu ecran = deschideMeniul(baza, "VZ",
                    "RAFTURI PRODUSE MOBIL=on\nRAPOARTE VANZARI MOBIL=ON\nTRANSPORT MARFA=on\nTRIMITE SMS=OFF\n");
            Menu m = optiuni(ecran);
            // RAFTURI PRODUSE MOBIL=on still shows its item, unlike TRANSPORT MARFA=on below, so
            // these two keys are matched differently.
            assertTrue(m.findItem(R.id.nav_rafturi).isVisible());
            assertFalse(m.findItem(R.id.nav_etichete).isVisible());
            // TRANSPORT MARFA se compara exact cu "ON"
            assertFalse(m.findItem(R.id.nav_transport).isVisible());
            // TRIMITE SMS=OFF hides the SMS item, while stock has no key here and stays visible.
            assertFalse(m.findItem(R.id.nav_sms).isVisible());
            assertTrue(m.findItem(R.id.nav_stoc).isVisible());
            // rol in afara de ADM/MAN (idrol 7 din gene_user): dashboard ascuns, raportul doar cu ON
            assertFalse(m.findItem(R.id.nav_dashboard).isVisible());
            assertTrue(m.findItem(R.id.nav_rap_vanzari).isVisible());
            // Only the sales report has an ON entry, so the income/payments report stays hidden.
            assertFalse(m.findItem(R.id.nav_rap_incpl).isVisible());
        }
    }

    @Test
    public void optiuneaFaraAccesAnuntaSiNuDeschideNimic() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // Even an ADM user loses the nomenclature option when its ACCES key is off.
            meniu ecran = deschideMeniul(baza, "ADM", "ACCES ACT_NOME=off\n");
            Fragment inainte = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);

            // The content fragment must be the same one as before, with only a toast shown, no
            // activity started and the menu left open.
            assertEquals(inainte, alege(ecran, R.id.nav_nomencla));
            assertEquals("Nu aveti acces la aceasta optiune!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(ecran).getNextStartedActivity());
            assertFalse(ecran.isFinishing());
        }
    }

    @Test
    public void actualizareaLasaEcranulDeschisCuArgumenteleLui() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // serverul de parole pe un port inchis: actualizarea se opreste la mesaj
            int inchis;
            // Port 0 binds a free loopback port; closing the socket right away leaves a port
            // nothing listens on, so the password request is refused.
            try (ServerSocket liber = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                inchis = liber.getLocalPort();
            }
            // The update password server is pointed at that refused port.
            meniu ecran = deschideMeniul(baza, "ADM", "SERVER PAROLA ACTUALIZARE=http://127.0.0.1:" + inchis + "\n");
            Fragment restante = alege(ecran, R.id.nav_restclienti);

            // ecranul restantelor ramane, cu argumentele lui (nu se reface cu un Bundle gol)
            assertSame(restante, alege(ecran, R.id.nav_actualizare));
            // The condition given to Ecran.asteapta is that some toast exists, meaning the failed
            // update attempt has reported back.
            Ecran.asteapta(() -> ShadowToast.getTextOfLatestToast() != null);
        }
    }

    @Test
    public void iesireaDeconecteazaSiInchide() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            meniu ecran = deschideMeniul(baza, "ADM", "");
            // The reference is kept because after exit Biblio no longer holds the connection.
            Connection con = Biblio.getpSQLConn();
            assertFalse(con.isClosed());

            // Exit must close this connection, clear Biblio's connection and finish the activity.
            ecran.onNavigationItemSelected(optiuni(ecran).findItem(R.id.nav_drwexit));
            assertTrue(con.isClosed());
            assertNull(Biblio.getpSQLConn());
            assertTrue(ecran.isFinishing());
        }
    }
}
