/*
 * Tests the menus used after login other than `meniu`: meniu_custom, meniu_clienti and the butelii
 * MeniuPrincipal. logare adds user 7 as ADM with a configuration and sets the butelii flag from
 * GESTIUNE BUTELII. Each test then builds its activity with Robolectric. Drawer menus are driven
 * through alege, which fires the item through the menu, drains the main looper and returns the
 * fragment in flContent. The button screen is driven through clic, which reads the next started
 * Intent. optiuniVizibile turns a menu into an ordered list of visible leaf item names, so a whole
 * drawer can be compared against one expected list.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuPlasareComanda;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuPrincipal;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuSelectTipdoc;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.SelectGaz;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.VizStocGestButelii;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Meniurile alese de SelUser dupa logare: meniu_custom, meniu_clienti si MeniuPrincipal (butelii),
 * pornite in spatele verificarii licentei, cu starea de utilizator conectat pusa ca in SelUser.verificari.
 */
@RunWith(RobolectricTestRunner.class)
public class MeniuriTest {

    /** Ce face SelUser dupa o parola buna: utilizatorul, conexiunea, setConfigs si globalele folosite de meniuri. */
    private static void logare(BazaDeDate baza, String config) throws Exception {
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        // The flag is true only for an exact "ON"; the butelii test asserts it before building
        // MeniuPrincipal.
        Biblio.setOapplic_p_app_imbuteliere(Biblio.daconfig("GESTIUNE BUTELII").contentEquals("ON"));
    }

    /** Alege o optiune din sertar cum o face un clic pe ea (NavigationView -> listener-ul meniului). */
    private static Fragment alege(AppCompatActivity meniu, int idNav, int idOptiune) {
        Menu m = ((NavigationView) meniu.findViewById(idNav)).getMenu();
        // performIdentifierAction dispatches like a tap, through the menu callback to the
        // activity's listener; assertTrue fails when nothing handled the id.
        assertTrue(m.performIdentifierAction(idOptiune, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private static List<String> optiuniVizibile(Menu m) {
        List<String> vizibile = new ArrayList<>();
        for (int i = 0; i < m.size(); i++) {
            MenuItem it = m.getItem(i);
            // Submenus are descended without adding their own header item, so only leaf items
            // appear, in menu order.
            if (it.hasSubMenu())
                vizibile.addAll(optiuniVizibile(it.getSubMenu()));
            else if (it.isVisible())
                vizibile.add(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(it.getItemId()));
        }
        return vizibile;
    }

    @Test
    public void meniuCustomArataDoarOptiunileConfigurateSiLeDeschide() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // Only OPTIUNE0 and OPTIUNE7 name known options; OPTIUNE8=NECUNOSCUT adds no item.
            logare(baza, "MENIU CUSTOM=ON\nMENIU OPTIUNE0=PARTENERI\nMENIU OPTIUNE7=STOC\nMENIU OPTIUNE8=NECUNOSCUT\n");
            meniu_custom meniu = Robolectric.buildActivity(meniu_custom.class).setup().get();

            Menu m = ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu();
            // The two configured options come first, followed by the three fixed items:
            // actualizare, despre and drwexit.
            assertEquals(Arrays.asList("nav_parteneri", "nav_stoc", "nav_actualizare", "nav_despre", "nav_drwexit"),
                    optiuniVizibile(m));
            assertTrue(alege(meniu, R.id.nav_view, R.id.nav_parteneri) instanceof act_parten);
            assertTrue(alege(meniu, R.id.nav_view, R.id.nav_stoc) instanceof viz_stoc);
        }
    }

    @Test
    public void meniuClientiDeschideClientNouDespreSiIeseDeconectand() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            logare(baza, "ADAUGARE CLIENT NOU=ON\n");
            meniu_clienti meniu = Robolectric.buildActivity(meniu_clienti.class).setup().get();
            // The connection is captured before exit, since afterwards Biblio returns null.
            Connection con = Biblio.getpSQLConn();

            assertTrue(alege(meniu, R.id.nav_view_clienti, R.id.nav_nouclient) instanceof client_nou);
            assertTrue(alege(meniu, R.id.nav_view_clienti, R.id.nav_despre) instanceof despre);
            // The returned fragment is ignored because exit finishes the activity instead of
            // replacing content.
            alege(meniu, R.id.nav_view_clienti, R.id.nav_drwexit);
            assertTrue(meniu.isFinishing());
            assertTrue(con.isClosed());
            assertNull(Biblio.getpSQLConn());
        }
    }

    @Test
    public void meniuButeliiPornesteEcraneleModulului() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // Besides the module flag, this supplies the document types, warehouse codes and
            // recipe level used by the butelii screens.
            logare(baza, "GESTIUNE BUTELII=ON\nTIP DOCUMENT CUSTODIE CLIENT=CUS\nTIP DOCUMENT SCADERE CUSTODIE CLIENT=SCU\n"
                    + "COD GESTIUNE DOCUMENTE IMBUTELIERE GAZE=10\nCOD GESTIUNE TUBURI PLINE=11\n"
                    + "COD GESTIUNE TUBURI GOALE=12\nNIVEL SCADERE RETETE=1\n");
            assertTrue(Biblio.p_app_imbuteliere);
            MeniuPrincipal meniu = Robolectric.buildActivity(MeniuPrincipal.class).setup().get();
            // toate configurarile obligatorii sunt date: fara mesajul "Verificari"
            assertNull(ShadowDialog.getLatestDialog());

            // The add-bottling button starts SelectGaz with imbuteliere set to true.
            Intent i = clic(meniu, R.id.cmdAddImbuteliere, SelectGaz.class);
            assertTrue(i.getBooleanExtra("imbuteliere", false));
            // The documents and order buttons both pass a "partener" extra to their screens.
            assertTrue(clic(meniu, R.id.cmdIntrariIesiri, MeniuSelectTipdoc.class).hasExtra("partener"));
            assertTrue(clic(meniu, R.id.cmdPlasareComanda, MeniuPlasareComanda.class).hasExtra("partener"));
            clic(meniu, R.id.cmdStoc, VizStocGestButelii.class);
            // The back button finishes the menu itself rather than starting another screen.
            meniu.findViewById(R.id.cmdBack).performClick();
            assertTrue(meniu.isFinishing());
        }
    }

    private static Intent clic(Activity ecran, int idButon, Class<?> asteptat) {
        ecran.findViewById(idButon).performClick();
        // This returns the most recent Intent the activity started; if the click started nothing,
        // the component lookup below fails the test.
        Intent i = shadowOf(ecran).getNextStartedActivity();
        assertEquals(asteptat.getName(), i.getComponent().getClassName());
        return i;
    }
}
