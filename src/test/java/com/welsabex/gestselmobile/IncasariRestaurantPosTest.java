package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Realizarile (incasarile) pe perioada: restaurant pe ospatar si mod de plata (rlz_alip, perioada din aleg_peri)
 * si POS pe utilizator sau subunitate si tip de document, cu numarul de bonuri (rlz_pos, dialogul de filtre),
 * deschise din meniu dupa logare, pe date facute de test (perioada 01.03.2024 - 31.03.2024).
 */
@RunWith(RobolectricTestRunner.class)
public class IncasariRestaurantPosTest {

    // ospatarii / utilizatorii sunt ION (7, cel logat) si MARIA (8); 0 = NUMERAR, 1 = CARD, 2 = TICHETE
    private static final String RESTAURANT = "INSERT INTO gest_modplata (idplata, denplata) VALUES (0, 'NUMERAR'), (1, 'CARD'), (2, 'TICHETE');\n"
            + "INSERT INTO gest_comanda (nr_intern, tip_docum, data, cod_ospata, idplata, suma_doc, inchis) VALUES "
            + "('C1', 'COM', '20240305', 7, 0, 0, 1), ('C2', 'COM', '20240310', 7, 1, 40, 1), "
            + "('C3', 'COM', '20240301', 8, 0, 0, 1), ('C4', 'COM', '20240331', 8, 1, 12.5, 1), "
            + "('C5', 'COM', '20240315', 8, 1, 7.5, 1), ('C6', 'COM', '20240401', 7, 1, 100, 1), "
            + "('C7', 'COM', '20240320', 7, 1, 60, 0), ('C8', 'LIV', '20240321', 8, 0, 5, 1);\n"
            + "INSERT INTO gest_esalon (nr_intern, suma) VALUES ('C1', 10), ('C1', 15), ('C3', 30);\n"
            // plata multipla: comenzile arhivate si cele curente, cu platile lor
            + "INSERT INTO gest_acomanda (nr_intern, tip_docum, data, cod_ospata, suma_doc, inchis) VALUES "
            + "('A1', 'COM', '20240302', 7, 15, 1), ('A2', 'COM', '20240228', 7, 50, 1);\n"
            + "INSERT INTO gest_acomplat (nr_intern, idplata, suma_plata) VALUES ('A1', 2, 10), ('A1', 2, 5), ('A2', 0, 50);\n"
            + "INSERT INTO gest_complata (nr_intern, idplata, suma_plata) VALUES ('C1', 0, 25), ('C2', 1, 40), ('C3', 0, 30), "
            + "('C4', 1, 12.5), ('C5', 1, 7.5), ('C6', 1, 100), ('C8', 0, 5)";

    // tipurile: bon fiscal, factura (inregistrata la credit), chitanta (casa), card (banca), aviz, receptie
    private static final String POS = "INSERT INTO gene_organiz (id_organiz, den_organi) VALUES ('1', 'MAGAZIN 1'), ('2', 'MAGAZIN 2');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, intra_mate, bon_fiscal, inreg_cre, caserie, cubanca) VALUES "
            + "('BF', 'BON FISCAL', 1, 0, 1, 0, 0, 0), ('FAC', 'FACTURA', 1, 0, 0, 1, 0, 0), ('NUM', 'CHITANTA', 0, 0, 0, 0, 2, 0), "
            + "('CRD', 'PLATA CARD', 0, 0, 0, 0, 0, 2), ('AVZ', 'AVIZ', 1, 0, 0, 0, 0, 0), ('NIR', 'RECEPTIE', 0, 1, 0, 0, 0, 0);\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, data, user_valid, id_organiz, suma_doc) VALUES "
            + "('D1', 'BF', '20240304', '7', '1', 10), ('D2', 'BF', '20240331', '7', '1', 15.5), "
            + "('D3', 'NUM', '20240310', '7', '1', 40), ('D4', 'BF', '20240301', '8', '1', 20), "
            + "('D5', 'CRD', '20240312', '8', '1', 30), ('D6', 'AVZ', '20240313', '8', '1', 50), "
            + "('D7', 'NIR', '20240314', '8', '1', 99), ('D8', 'BF', '20240401', '7', '1', 100), "
            + "('D9', 'BF', '20240315', '7', '2', 7), ('D10', 'FAC', '20240316', '8', '2', 60)";

    private AppCompatActivity meniu;

    /** Logare in spatele verificarii licentei (ION, subunitatea 1), meniul si optiunea aleasa din sertar. */
    private Fragment deschide(BazaDeDate baza, String date, String config, boolean custom, int optiune) throws Exception {
        baza.sql(date);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.adaugaUtilizator(8, "MARIA", "parola", "OSP");
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu = custom ? Robolectric.buildActivity(meniu_custom.class).setup().get()
                : Robolectric.buildActivity(meniu.class).setup().get();
        Menu m = ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu();
        assertTrue(m.findItem(optiune).isVisible());
        assertTrue(m.performIdentifierAction(optiune, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Butonul de data deschide DatePickerFragment; alege ziua si apasa OK. */
    private static void alegeData(View buton, int an, int luna, int zi) {
        buton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(an, luna - 1, zi);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** rlz_alip: perioada martie 2024 in aleg_peri (pornit de ecran), Accept, rezultatul intors ecranului. */
    private void perioadaRestaurant() {
        Intent cerere = shadowOf(meniu).getNextStartedActivityForResult().intent;
        assertEquals(aleg_peri.class.getName(), cerere.getComponent().getClassName());
        aleg_peri peri = Robolectric.buildActivity(aleg_peri.class, cerere).setup().get();
        alegeData(peri.findViewById(R.id.cmdDin_data), 2024, 3, 1);
        alegeData(peri.findViewById(R.id.cmdLa_data), 2024, 3, 31);
        peri.findViewById(R.id.cmdAccept).performClick();
        shadowOf(meniu).receiveResult(cerere, shadowOf(peri).getResultCode(), shadowOf(peri).getResultIntent());
        Ecran.asteaptaIncarcarea();
    }

    /** rlz_pos: in dialogul de filtre (deschis de ecran) perioada martie 2024, bifele date, apoi butonul dat. */
    private static void filtreaza(int buton, int... bife) {
        AlertDialog filtre = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Filtrare rezultate", shadowOf(filtre).getTitle().toString());
        alegeData(filtre.findViewById(R.id.cmdDin_data), 2024, 3, 1);
        alegeData(filtre.findViewById(R.id.cmdLa_data), 2024, 3, 31);
        for (int b : bife)
            filtre.findViewById(b).performClick();
        filtre.getButton(buton).performClick();
        Ecran.asteaptaIncarcarea();
    }

    /** Butonul de cautare din bara ecranului (rlz_pos il foloseste pentru dialogul de filtre). */
    private void cautare() {
        assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.search_opt)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void realizariRestaurantPeOspatarSiModDePlata() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            Fragment f = deschide(baza, RESTAURANT, "ALIMENTATIE PUBLICA=ON\n", false, R.id.nav_realiz_alip);
            assertTrue(f instanceof rlz_alip);
            perioadaRestaurant();
            // NUMERAR din liniile gest_esalon, CARD din suma_doc; C6 (aprilie) si C7 (deschisa) nu intra
            assertEquals("AppCompatTextView: ION\nAppCompatTextView: NUMERAR\nAppCompatTextView: 25.00 Lei\n"
                    + "AppCompatTextView: ION\nAppCompatTextView: CARD\nAppCompatTextView: 40.00 Lei\n"
                    + "AppCompatTextView: MARIA\nAppCompatTextView: NUMERAR\nAppCompatTextView: 30.00 Lei\n"
                    + "AppCompatTextView: MARIA\nAppCompatTextView: CARD\nAppCompatTextView: 20.00 Lei\n"
                    + "AppCompatTextView: Realizari in perioada 01.03.2024 - 31.03.2024\n  Total: 115.00 lei\n"
                    + "   din care numerar: 55.00 lei\n", Ecran.text(f.getView()));
        }
    }

    @Test
    public void restaurantPlataMultiplaAccesulSiConexiunea() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // plata multipla, din meniu_custom: platile comenzilor arhivate si curente (tip COM, inchise, in perioada)
            Fragment f = deschide(baza, RESTAURANT, "PLATA RESTAURANT MULTIPLA=on\nMENIU CUSTOM=ON\n"
                    + "MENIU OPTIUNE3=REALIZARI RESTAURANT\n", true, R.id.nav_realiz_alip);
            perioadaRestaurant();
            assertEquals("AppCompatTextView: ION\nAppCompatTextView: NUMERAR\nAppCompatTextView: 25.00 Lei\n"
                    + "AppCompatTextView: ION\nAppCompatTextView: CARD\nAppCompatTextView: 40.00 Lei\n"
                    + "AppCompatTextView: ION\nAppCompatTextView: TICHETE\nAppCompatTextView: 15.00 Lei\n"
                    + "AppCompatTextView: MARIA\nAppCompatTextView: NUMERAR\nAppCompatTextView: 30.00 Lei\n"
                    + "AppCompatTextView: MARIA\nAppCompatTextView: CARD\nAppCompatTextView: 20.00 Lei\n"
                    + "AppCompatTextView: Realizari in perioada 01.03.2024 - 31.03.2024\n  Total: 130.00 lei\n"
                    + "   din care numerar: 55.00 lei\n", Ecran.text(f.getView()));

            // in meniu optiunea se arata doar cu ALIMENTATIE PUBLICA sau ADAUGARE PRODUS POS=AUTOMAT
            assertFalse(optiuneaRestaurant("").isVisible());
            MenuItem optiune = optiuneaRestaurant("ADAUGARE PRODUS POS=AUTOMAT\nVIZUALIZARE REALIZARI=OFF\n");
            assertTrue(optiune.isVisible());
            // VIZUALIZARE REALIZARI=OFF: anunta si nu deschide nimic (nici aleg_peri)
            Fragment inainte = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
            ((NavigationView.OnNavigationItemSelectedListener) meniu).onNavigationItemSelected(optiune);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Nu aveti acces la aceasta optiune!", ShadowToast.getTextOfLatestToast());
            assertEquals(inainte, meniu.getSupportFragmentManager().findFragmentById(R.id.flContent));
            assertNull(shadowOf(meniu).getNextStartedActivityForResult());

            // serverul cazut: mesajul de conexiune, lista goala
            optiune = optiuneaRestaurant("ALIMENTATIE PUBLICA=ON\n");
            ((NavigationView.OnNavigationItemSelectedListener) meniu).onNavigationItemSelected(optiune);
            shadowOf(Looper.getMainLooper()).idle();
            f = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
            baza.server.stop();
            perioadaRestaurant();
            assertEquals("Nu se poate efectua conexiunea la server!", ShadowToast.getTextOfLatestToast());
            assertEquals("", Ecran.text(f.getView()));
        }
    }

    @Test
    public void plataMultiplaComandaInchisaFaraPlati() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // C9: comanda inchisa in perioada, fara randuri in gest_complata (suma platilor NULL)
            Fragment f = deschide(baza, RESTAURANT + ";\nINSERT INTO gest_comanda (nr_intern, tip_docum, data, cod_ospata, idplata, suma_doc, inchis) "
                    + "VALUES ('C9', 'COM', '20240318', 8, 1, 20, 1)", "ALIMENTATIE PUBLICA=ON\nPLATA RESTAURANT MULTIPLA=ON\n", false,
                    R.id.nav_realiz_alip);
            perioadaRestaurant();
            String text = Ecran.text(f.getView());
            assertTrue(text, text.contains("AppCompatTextView: MARIA\nAppCompatTextView: 0.00 Lei\n")
                    && text.contains("Total: 130.00 lei"));
        }
    }

    /** Meniul nou cu configurarea data si optiunea Realizari restaurant din el. */
    private MenuItem optiuneaRestaurant(String config) {
        Biblio.setpConfig(config);
        meniu meniuNou = Robolectric.buildActivity(meniu.class).setup().get();
        meniu = meniuNou;
        return ((NavigationView) meniuNou.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_realiz_alip);
    }

    @Test
    public void realizariPosPeUtilizatorSiTipDocument() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            Fragment f = deschide(baza, POS, "POS=ON\n", false, R.id.nav_realiz_pos);
            assertTrue(f instanceof rlz_pos);
            filtreaza(DialogInterface.BUTTON_POSITIVE);
            // subunitatea utilizatorului (1); NIR, D8 (aprilie) si subunitatea 2 nu intra; AVZ e aratat, dar nu
            // intra in total (nici bon fiscal, nici casa/banca, nici inregistrat la credit); bonuri: cele 3 BF
            assertEquals("AppCompatTextView: ION\nAppCompatTextView: BF - BON FISCAL\nAppCompatTextView: 25.50 Lei\n"
                    + "AppCompatTextView: ION\nAppCompatTextView: NUM - CHITANTA\nAppCompatTextView: 40.00 Lei\n"
                    + "AppCompatTextView: MARIA\nAppCompatTextView: AVZ - AVIZ\nAppCompatTextView: 50.00 Lei\n"
                    + "AppCompatTextView: MARIA\nAppCompatTextView: BF - BON FISCAL\nAppCompatTextView: 20.00 Lei\n"
                    + "AppCompatTextView: MARIA\nAppCompatTextView: CRD - PLATA CARD\nAppCompatTextView: 30.00 Lei\n"
                    + "AppCompatTextView: Realizari in perioada 01.03.2024 - 31.03.2024\n  Total: 115.50 lei\n"
                    + "  Numar bonuri emise: 3\n", Ecran.text(f.getView()));
        }
    }

    @Test
    public void filtreleRealizarilorPos() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            Fragment f = deschide(baza, POS, "GESTIUNE POS=0001\nSUBUNITATI=ON\nTIPURI BONURI REALIZARI POS=NUM\n",
                    false, R.id.nav_realiz_pos);
            // numerar sau card: doar chitanta si plata cu cardul; bonurile numara si tipurile din configurare
            filtreaza(DialogInterface.BUTTON_POSITIVE, R.id.chkNumerar, R.id.chkCard);
            assertEquals("AppCompatTextView: ION\nAppCompatTextView: NUM - CHITANTA\nAppCompatTextView: 40.00 Lei\n"
                    + "AppCompatTextView: MARIA\nAppCompatTextView: CRD - PLATA CARD\nAppCompatTextView: 30.00 Lei\n"
                    + "AppCompatTextView: Realizari in perioada 01.03.2024 - 31.03.2024\n  Total: 70.00 lei\n"
                    + "  Numar bonuri emise: 4\n", Ecran.text(f.getView()));

            // bifele raman din filtrul anterior (clicul le scoate); pe subunitati, fara subunitatea aleasa (stearsa
            // din dialog), doar tipurile din DOCUMENTE REALIZARI POS; Resetare filtre repune perioada (azi)
            Biblio.setpConfig("SUBUNITATI=ON\nAFISARE REALIZARI POS PE SUBUNITATI=ON\nDOCUMENTE REALIZARI POS=BF,FAC\n");
            cautare();
            filtreaza(DialogInterface.BUTTON_POSITIVE, R.id.chkNumerar, R.id.chkCard, R.id.cmdStergSelSubunitate);
            assertEquals("AppCompatTextView: MAGAZIN 1\nAppCompatTextView: BF - BON FISCAL\nAppCompatTextView: 45.50 Lei\n"
                    + "AppCompatTextView: MAGAZIN 2\nAppCompatTextView: BF - BON FISCAL\nAppCompatTextView: 7.00 Lei\n"
                    + "AppCompatTextView: MAGAZIN 2\nAppCompatTextView: FAC - FACTURA\nAppCompatTextView: 60.00 Lei\n"
                    + "AppCompatTextView: Realizari in perioada 01.03.2024 - 31.03.2024\n  Total: 112.50 lei\n"
                    + "  Numar bonuri emise: 4\n", Ecran.text(f.getView()));
            cautare();
            filtreaza(DialogInterface.BUTTON_NEUTRAL);
            assertTrue(Ecran.text(f.getView()).endsWith("  Total: 0.00 lei\n  Numar bonuri emise: 0\n"));

            // fara SUBUNITATI=ON alegerea subunitatii nu se arata
            Biblio.setpConfig("POS=ON\n");
            cautare();
            assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.txtSubunitate).isShown());
        }
    }
}
