/*
 * Robolectric tests for catering deliveries shown on the map and for the optimized stop order.
 * Each test starts a BazaDeDate database and a GoogleMapsStandIn object that google() preloads
 * with address coordinates, and that object's address goes into the SERVER GOOGLE MAPS API
 * setting. deschide then seeds the orders, logs in with the given settings, opens the deliveries
 * entry from the drawer and returns the fragment shown in flContent. Menu options are fired
 * through optiuneMeniu, and results are read back three ways: numere gives the list order, harta
 * builds the started MapsActivity and returns the markers ModulHarta recorded, and coordonate
 * reads the lat/long written back to the database. g.stop() runs in finally, so it is stopped even
 * when an assertion fails.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import standin.google.GoogleMapsStandIn;
import standin.google.ModulHarta;
import standin.google.ShadowLocatieFused;
import standin.google.ShadowServiciiGoogle;

/**
 * Livrarile catering pe harta si traseul optimizat (act_comenzi_livrator -> MapsUtils, MapsActivity): coordonatele
 * adreselor de la stand-in-ul Google (geocodare), un marcaj pe comanda, ordinea opririlor dupa distantele lui, de la
 * adresa firmei sau de la locatia telefonului.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowServiciiGoogle.class, ShadowLocatieFused.class})
public class HartaLivrariTest {

    // comenzile de azi (perioada implicita a filtrelor); 103 la adresa de livrare A01; 104 fara adresa
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune, localitate, adresa) VALUES ('FIRMA TEST SRL', '0000000100', '', 'Brasov', 'Str. Depozit 1');\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, gru_binar, adresa, localitate, cod_judet, telefon, telefconta) VALUES "
            + "('S01', 'SOFER ANDREI', '00100000', '', '', '', '0700000001', ''), "
            + "('C01', 'CLIENT ALFA', '10000000', 'Str. Florilor 1', 'Brasov', '', '0722111222', ''), "
            + "('C02', 'CLIENT BETA', '10000000', 'Str. Lunga 5', 'Brasov', 'BV', '0733222333', '0744333444'), "
            + "('C03', 'CLIENT GAMA', '10000000', 'Bd. Vechi 9', 'Ghimbav', '', '', ''), "
            + "('C04', 'CLIENT DELTA', '10000000', '', '', '', '', '');\n"
            + "INSERT INTO gene_adrese (cod_adresa, cod_parten, adresa, localitate) VALUES ('A01', 'C03', 'Str. Noua 7', 'Ghimbav');\n"
            + "INSERT INTO gest_comanda (nr_intern, numar, tip_docum, data, ora, oraf, part_crean, part_dator, cod_adresa, trimis, livrat, ora_livrat, suma_docv, idplata, inchis) VALUES "
            + "('L1', '000101', 'COM', CURRENT_DATE, '10:00:00', '11:00:00', 'C01', 'S01', '', 1, 0, '', 45.5, 0, 0), "
            + "('L2', '000102', 'COM', CURRENT_DATE, '12:00:00', '13:30:00', 'C02', 'S01', '', 1, 0, '', 30, 0, 0), "
            + "('L3', '000103', 'COM', CURRENT_DATE, '09:00:00', '09:30:00', 'C03', 'S01', 'A01', 1, 0, '', 20, 0, 0)";
    // Kept apart from DATE and inserted only by the map test, while the filter dialog is still
    // open, so the first load already sees it; partner C04 has an empty address and locality,
    // which is what leaves order 104 with nothing to place on the map.
    private static final String COMANDA_FARA_ADRESA = "INSERT INTO gest_comanda (nr_intern, numar, tip_docum, data, ora, oraf, part_crean, part_dator, cod_adresa, trimis, livrat, ora_livrat, suma_docv, idplata, inchis) VALUES "
            + "('L4', '000104', 'COM', CURRENT_DATE, '14:00:00', '15:00:00', 'C04', 'S01', '', 1, 0, '', 10, 0, 0)";

    // Set by deschide; optiuneMeniu, harta and lansata all use it, so deschide must run first in
    // every test.
    private meniu meniu;

    /** Adresele pe care le stie Google: depozitul (adresa firmei), clientii, o strada langa clientul BETA. */
    private static GoogleMapsStandIn google() throws Exception {
        GoogleMapsStandIn g = GoogleMapsStandIn.start(0);
        // Keys are "street, locality" strings. Latitudes are spaced so distances are easy to
        // trace: 0.01 degrees of latitude is about 1.1 km, so from the depot at 45.65, Str. Noua 7
        // (45.66) is about 1.1 km away, Florilor (45.70) about 5.6 km and Lunga (45.75) about 11
        // km.
        g.adaugaAdresa("Str. Depozit 1, Brasov", 45.6500, 25.6000);
        g.adaugaAdresa("Str. Florilor 1, Brasov", 45.7000, 25.6000);
        g.adaugaAdresa("Str. Lunga 5, Brasov", 45.7500, 25.6000);
        g.adaugaAdresa("Str. Noua 7, Ghimbav", 45.6600, 25.6000);
        // Partner C03's own address; order 103 is delivered to address A01 (Str. Noua 7) instead,
        // and the marker test expects 45.66, not this point.
        g.adaugaAdresa("Bd. Vechi 9, Ghimbav", 45.6610, 25.5900);
        // No order uses this address; it is the registered address nearest the simulated phone
        // position 45.7601,25.6002 and becomes the route origin in the second test.
        g.adaugaAdresa("Str. Garii 2, Brasov", 45.7600, 25.6000);
        return g;
    }

    /** Logare, M> Livrari din sertar; filtrele implicite (azi, nelivrate) cu Accept, sau lista goala. */
    private Fragment deschide(BazaDeDate baza, GoogleMapsStandIn g, String config, boolean accepta) throws Exception {
        // Called here and again in harta before each map is built, so getMarcaje and getCamera
        // reflect only the map that follows.
        ModulHarta.sterge();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        // Settings are newline-separated lines; config is concatenated directly before the SERVER
        // GOOGLE MAPS API line, so a non-empty config must end with a newline.
        baza.logheaza(7, "ION", "ADM", "1", "ALIMENTATIE PUBLICA=ON\nEVIDENTA CATERING=ON\n" + config
                + "SERVER GOOGLE MAPS API=" + g.getAdresa() + "\n");
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        Menu m = ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu();
        // performIdentifierAction returns true only when the drawer item was handled, so a hidden
        // or missing deliveries entry fails here.
        assertTrue(m.performIdentifierAction(R.id.nav_livrari, 0));
        // Lets the fragment transaction started by the drawer item run; otherwise flContent may
        // not hold the deliveries fragment yet.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // The filter dialog opens together with the list. With accepta false it stays open, so the
        // caller can insert extra rows first or try options on an empty list, and must accept it
        // later with apasa.
        if (accepta)
            apasa((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        return f;
    }

    private static void apasa(AlertDialog d, int buton) {
        // Each click is followed by asteaptaIncarcarea so the assertions that follow see the list
        // after the load the click triggers.
        d.getButton(buton).performClick();
        Ecran.asteaptaIncarcarea();
    }

    private void optiuneMeniu(int id) {
        // A RoboMenuItem that carries only the id is enough to reach the screen's option handler;
        // idling the main looper lets the dialogs and toasts it posts appear before the caller
        // inspects them.
        meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Harta deschisa de ecran (asteapta intentia spre MapsActivity) si marcajele puse pe ea. */
    private List<MarkerOptions> harta() {
        // Waits past permission requests for the real launch. getNextStartedActivity then consumes
        // the intent so a later lansata does not see it again, and MapsActivity is built from it
        // because Robolectric only records started activities.
        Ecran.asteapta(() -> lansata() != null);
        Intent i = shadowOf(meniu).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), i.getComponent().getClassName());
        ModulHarta.sterge();
        Robolectric.buildActivity(MapsActivity.class, i).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return ModulHarta.getMarcaje();
    }

    /** Urmatorul ecran pornit, fara cererile de permisiune (ecranul cere locatia la deschidere). */
    private Intent lansata() {
        // Peeks without consuming. Permission requests show up as started activities with the
        // REQUEST_PERMISSIONS action, so each one is consumed and skipped; null means no other
        // activity was started, which the failed-geocoding case asserts.
        Intent i = shadowOf(meniu).peekNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
            shadowOf(meniu).getNextStartedActivity();
            i = shadowOf(meniu).peekNextStartedActivity();
        }
        return i;
    }

    private static String marcaj(MarkerOptions m) {
        // Produces for example "45.7,25.6 Numar comanda: 101 | Nume: ..."; converting a double to
        // a string drops trailing zeros, so the registered 45.7000 prints as 45.7.
        return m.getPosition().latitude + "," + m.getPosition().longitude + " " + m.getTitle() + " | " + m.getSnippet();
    }

    private static String numere(Fragment f) {
        ListView l = f.getView().findViewById(R.id.lstDate);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            String t = ((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.mainText)).getText().toString();
            // Keeps the digits after "Nr.: " in each rendered row and joins them with spaces,
            // giving for example "101 102 103", so the string records the current row order after
            // a sort.
            sb.append(sb.length() > 0 ? " " : "").append(t.replaceAll(".*Nr\\.: (\\d+).*", "$1"));
        }
        return sb.toString();
    }

    private static String coordonate(String tabel, String cheie, String cod) throws Exception {
        // Table, column and code are concatenated into the query; the only values passed in are
        // fixed constants from these tests.
        try (Statement s = Biblio.getpSQLConn().createStatement();
             ResultSet r = s.executeQuery("SELECT lat, long FROM " + tabel + " WHERE " + cheie + " = '" + cod + "'")) {
            // Expects one matching row; with none, getString fails and the test errors. Trimming
            // removes padding, and an empty lat and long give ",".
            r.next();
            return r.getString(1).trim() + "," + r.getString(2).trim();
        }
    }

    @Test
    public void comenzilePeHartaLaCoordonateleGeocodate() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            GoogleMapsStandIn g = google();
            try {
                // Map display is enabled; the filter stays open so order 104 can be inserted
                // before the first load.
                Fragment f = deschide(baza, g, "AFISARE COMENZI PE HARTA MOBIL=ON\n", false);
                baza.sql(COMANDA_FARA_ADRESA);
                apasa((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
                assertEquals("101 102 103 104", numere(f));

                // 104 fara adresa: intai lista comenzilor care lipsesc de pe harta, apoi Continua
                optiuneMeniu(R.id.showmarkers);
                // Order 104 has no address, so before the map opens a dialog lists it as missing
                // information; its positive button continues with the remaining orders.
                AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
                assertEquals("Comenzi cu informații lipsă", shadowOf(d).getTitle().toString());
                assertTrue(shadowOf(d).getMessage().toString().contains("Numărul: 104"));
                d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                List<MarkerOptions> m = harta();
                // Three markers in list order, only for the orders that have coordinates.
                assertEquals(3, m.size());
                assertEquals("45.7,25.6 Numar comanda: 101 | Nume: CLIENT ALFA\nAdresa: Str. Florilor 1, Brasov\nTelefon 1: 0722111222", marcaj(m.get(0)));
                // Telefon 2 appears only for BETA, the one partner with telefconta filled.
                assertEquals("45.75,25.6 Numar comanda: 102 | Nume: CLIENT BETA\nAdresa: Str. Lunga 5, Brasov\nTelefon 1: 0733222333\nTelefon 2: 0744333444", marcaj(m.get(1)));
                // Order 103 is placed at its delivery address A01 (45.66), not at partner C03's
                // Bd. Vechi 9.
                assertEquals("45.66,25.6 Numar comanda: 103 | Nume: CLIENT GAMA\nAdresa: Str. Noua 7, Ghimbav", marcaj(m.get(2)));
                // The third recorded camera move centers on order 103's position at zoom 10.
                assertEquals("newLatLngZoom[lat/lng: (45.66,25.6), 10.0]", ModulHarta.getCamera().get(2));
                // coordonatele scrise inapoi: adresa de livrare si partenerii (judetul in cerere: "Brașov, Brasov, Str. Lunga 5")
                assertEquals("45.66,25.6", coordonate("gene_adrese", "cod_adresa", "A01"));
                assertEquals("45.75,25.6", coordonate("gene_partener", "cod_parten", "C02"));
                // C02 is the only partner with cod_judet 'BV', and its request carries the county
                // name Brașov before locality and street.
                assertTrue(g.getCereri().toString().contains("address=Brașov, Brasov, Str. Lunga 5"));

                // o adresa pe care Google n-o gaseste (ZERO_RESULTS): comanda nu are coordonate, harta nu se deschide
                baza.sql("UPDATE gene_partener SET adresa = 'Str. Necunoscuta 3', lat = '', long = '' WHERE cod_parten = 'C01'");
                ListView l = f.getView().findViewById(R.id.lstDate);
                // ALFA's lat and long were just cleared, which forces a new lookup of an address
                // the service has no entry for. A long click on row 0 (order 101) opens its
                // options, where index 4 is the map entry.
                l.getOnItemLongClickListener().onItemLongClick(l, null, 0, 0);
                shadowOf(Looper.getMainLooper()).idle();
                ListView optiuni = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
                assertEquals("Afisare pe harta", optiuni.getAdapter().getItem(4));
                optiuni.performItemClick(null, 4, 0);
                Ecran.asteapta(() -> "Informații insuficiente pentru afișarea pe hartă (adresă/localitate)".equals(ShadowToast.getTextOfLatestToast()));
                assertNull(lansata());
                // The failed lookup writes nothing back, so lat and long are still empty.
                assertEquals(",", coordonate("gene_partener", "cod_parten", "C01"));

                // toate comenzile pe harta: adresa negasita a lui ALFA nu opreste geocodarea lui BETA
                baza.sql("UPDATE gene_partener SET lat = '', long = '' WHERE cod_parten = 'C02'");
                // BETA is cleared too, so opening all orders must look up both; ALFA's failure
                // must not stop BETA's lookup, and its coordinates come back as before.
                optiuneMeniu(R.id.showmarkers);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                harta();
                assertEquals("45.75,25.6", coordonate("gene_partener", "cod_parten", "C02"));
            } finally {
                g.stop();
            }
        }
    }

    @Test
    public void traseulOptimizatDeLaFirmaSauDeLaLocatiaTelefonului() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            GoogleMapsStandIn g = google();
            try {
                // Route optimization is enabled; the filter dialog is left open, so the list is
                // still empty.
                Fragment f = deschide(baza, g, "OPTIMIZARE TRASEU LIVRARI MOBIL=ON\n", false);
                // lista inca goala: nu are ce ordona
                optiuneMeniu(R.id.mapsort);
                // The filter dialog opened with the list is still the latest dialog after the
                // toast, so the next line accepts it and loads the three orders.
                assertEquals("Nu exista comenzi.\nOrdonarea comenzilor nu se va face!", ShadowToast.getTextOfLatestToast());
                apasa((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
                assertEquals("101 102 103", numere(f));

                // fara permisiunea de locatie pleaca de la adresa firmei: 103 (1,1 km), 101, 102
                optiuneMeniu(R.id.mapsort);
                // Without the permission the origin is the company address from gene_genunit, sent
                // as "locality, address", while client addresses are sent as "address, locality".
                // By distance from the depot (45.65): 103 at 45.66, 101 at 45.70, 102 at 45.75.
                Dialog da = ShadowDialog.getLatestDialog();
                ((AlertDialog) da).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("103 101 102", numere(f));
                List<String> cereri = g.getCereri();
                assertTrue(cereri.get(cereri.size() - 1), cereri.get(cereri.size() - 1).startsWith("/maps/api/distancematrix/json "
                        + "{origins=|Brasov, Str. Depozit 1|Str. Florilor 1, Brasov|Str. Lunga 5, Brasov|Str. Noua 7, Ghimbav|"));
                // o singura ordonare pana la reincarcare
                optiuneMeniu(R.id.mapsort);
                // The latest dialog is still da: a second sort before reloading opens no new
                // confirmation.
                assertTrue(ShadowDialog.getLatestDialog() == da);

                // cu permisiune: locatia telefonului (langa BETA), adresa ei de la Google, de acolo 102, 101, 103
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
                LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
                Location loc = new Location(LocationManager.GPS_PROVIDER);
                loc.setLatitude(45.7601);
                loc.setLongitude(25.6002);
                loc.setTime(System.currentTimeMillis());
                shadowOf(lm).simulateLocation(loc);
                // The filter is reopened with the permission granted and a GPS location set. The
                // reload it triggers sends a reverse lookup for the phone position, which the wait
                // below checks.
                optiuneMeniu(R.id.search_opt);
                apasa((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
                Ecran.asteapta(() -> g.getCereri().toString().contains("latlng=45.7601,25.6002"));
                shadowOf(Looper.getMainLooper()).idle();
                // The reload puts the list back in its loaded order and allows another sort.
                assertEquals("101 102 103", numere(f));
                optiuneMeniu(R.id.mapsort);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // From Str. Garii 2 (45.76): 102 at 45.75, 101 at 45.70, 103 at 45.66.
                assertEquals("102 101 103", numere(f));
                cereri = g.getCereri();
                // The origin of the distance request is now the address found for the phone
                // position.
                assertTrue(cereri.get(cereri.size() - 1), cereri.get(cereri.size() - 1).contains("{origins=|Str. Garii 2, Brasov|"));
            } finally {
                g.stop();
            }
        }
    }
}
