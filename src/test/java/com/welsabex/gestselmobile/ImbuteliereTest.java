/*
 * Drives the bottling flow under Robolectric against a seeded database. Each test loads fixture
 * SQL and logs in through logare. It then walks the screens by restarting, through urmator,
 * exactly the intent the app just started, and checks both the widgets and the rows the app wrote,
 * read back as flat text by interogare. Activities are built only through porneste, which records
 * each controller in ecrane so inchide can tear them down after every test. Helpers that click
 * also idle the main looper, and product rows are fetched again after every change because the
 * list rebuilds them.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.Imbuteliere;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuPrincipal;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.SelectGaz;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.SelectTipTub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Imbutelierea: MeniuPrincipal > Imbuteliere > gazul (doar gazele de imbuteliere) > clasa de tub > Imbuteliere cu
 * produsele gazului din clasa aleasa; cantitatile din tastatura si din +/-, Continuare (starea GBCU, documentul ramane
 * deschis si se reia), Finalizare (starea GBFI, documentul de productie RP validat si emis); tastatura fara produs
 * ales, zecimalele si listele goale de gaze si de clase de tub.
 */
@RunWith(RobolectricTestRunner.class)
public class ImbuteliereTest {

    // gazele de imbuteliere OXIGEN si ARGON (divers = 1), AZOT fara imbuteliere; tipurile de tub 40L/10L si clasele lor;
    // produsele fiecarui gaz (OXIGEN: doua in clasa 40L, unul in clasa 10L), asocierile produs -> tip -> clasa
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, id_sesiune) VALUES ('FIRMA GAZE SRL', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, cu_stoc, cu_valid, ultim_nr) VALUES "
            + "('RP', 'RAPORT PRODUCTIE', 1, 1, 1, 500);\n"
            + "INSERT INTO gest_starecom (cod_stare, stare) VALUES ('GBNO', 'NOU'), ('GBCU', 'IN CURS'), ('GBFI', 'FINALIZAT');\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0010', 'IMBUTELIERE', 2, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, inactiv, divers, cod_grupa, coordx, coordy, culoare) VALUES "
            + "('00100', 'GAZ', 'OXIGEN', 'G', '', 0, 0, 1, '', 10, 20, 255), "
            + "('00101', 'GAZ', 'ARGON', 'G', '', 0, 0, 1, '', 40, 20, 65280), "
            + "('00102', 'GAZ', 'AZOT', 'G', '', 0, 0, 0, '', 70, 20, 255), "
            + "('00200', '', 'TUB 40L', 'Y', '', 0, 0, 0, '', 0, 0, 255), "
            + "('00201', '', 'TUB 10L', 'Y', '', 0, 0, 0, '', 0, 0, 255), "
            + "('00210', '', 'CLASA 40L', 'Y', '', 0, 0, 0, '', 10, 10, 255), "
            + "('00211', '', 'CLASA 10L', 'Y', '', 0, 0, 0, '', 40, 10, 255), "
            + "('00300', '', 'OXIGEN 40L', 'P', 'BUC', 19, 0, 0, '00100', 0, 0, 0), "
            + "('00301', '', 'OXIGEN 40L TEHNIC', 'P', 'BUC', 19, 0, 0, '00100', 0, 0, 0), "
            + "('00302', '', 'OXIGEN 10L', 'P', 'BUC', 19, 0, 0, '00100', 0, 0, 0), "
            + "('00303', '', 'ARGON 40L', 'P', 'BUC', 19, 0, 0, '00101', 0, 0, 0), "
            + "('00304', '', 'AZOT 40L', 'P', 'BUC', 19, 0, 0, '00102', 0, 0, 0);\n"
            + "INSERT INTO gest_nome_aso (cod, cod_asoc) VALUES ('00300', '00200'), ('00301', '00200'), ('00302', '00201'), "
            + "('00303', '00200'), ('00304', '00200'), ('00200', '00210'), ('00201', '00211')";

    /**
     * Settings handed to logheaza. GESTIUNE BUTELII=ON is what logare turns into
     * Biblio.p_app_imbuteliere. Store 0010 matches the seeded store and the cod_gest expected on
     * saved lines. User 8 is the recipient the stock test expects in gest_c_notif and gene_mesaje.
     * Only store 0020 is listed for raw materials, which is why the 500 kg of OXIGEN LICHID held
     * in 0030 are ignored.
     */
    private static final String CONFIG = "GESTIUNE BUTELII=ON\nTIP DOCUMENT CUSTODIE CLIENT=CUS\nTIP DOCUMENT SCADERE CUSTODIE CLIENT=SCU\n"
            + "COD GESTIUNE DOCUMENTE IMBUTELIERE GAZE=0010\nCOD GESTIUNE TUBURI PLINE=0011\nCOD GESTIUNE TUBURI GOALE=0012\n"
            + "NIVEL SCADERE RETETE=1\nID UTILIZATOR NOTIFICARE DEPASIRI IMBUTELIERE=8\n"
            + "LISTA CODURI GESTIUNE MATERII PRIME BUTELII MOBIL=0020\n";

    /**
     * Controllers of every activity started through porneste, kept so inchide can close them after
     * the test even when an assertion failed midway.
     */
    private final List<ActivityController<? extends Activity>> ecrane = new ArrayList<>();

    @After
    public void inchide() {
        // Activities the app already finished and destroyed are skipped; the rest go through
        // pause, stop and destroy in lifecycle order.
        for (ActivityController<? extends Activity> c : ecrane)
            if (!c.get().isDestroyed())
                c.pause().stop().destroy();
    }

    /** Logarea in spatele verificarii licentei, cum o face SelUser (subunitatea 1), apoi MeniuPrincipal (butelii). */
    private MeniuPrincipal logare(BazaDeDate baza) throws Exception {
        // User 7 is the one logged in and appears as user_valid, id_user and ufrom in the checks;
        // user 8 exists only as the notification recipient named in CONFIG.
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.adaugaUtilizator(8, "ANA", "parola", "GES");
        baza.logheaza(7, "ION", "ADM", "1", CONFIG);
        // The flag is derived from the configuration just stored by logheaza, so the assertion
        // below fails early if CONFIG did not reach Biblio.
        Biblio.setOapplic_p_app_imbuteliere(Biblio.daconfig("GESTIUNE BUTELII").contentEquals("ON"));
        // Unit and generic unit data are read from the current database contents before any screen
        // starts; the first three tests load DATE before calling logare.
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
        assertTrue(Biblio.p_app_imbuteliere);
        return porneste(MeniuPrincipal.class, null);
    }

    /**
     * setup drives the activity through create, start and resume. When an intent is given it is
     * the one the previous screen started, so its extras reach the new activity.
     */
    private <T extends Activity> T porneste(Class<T> cls, Intent i) {
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        ecrane.add(c);
        return c.get();
    }

    /** Ecranul pornit de ultimul clic (intentul trimis de aplicatie). */
    private <T extends Activity> T urmator(Activity din, Class<T> cls) {
        // Fails if din started nothing or started a different class, then builds the target with
        // that very intent instead of a fresh one.
        Intent i = shadowOf(din).getNextStartedActivity();
        assertNotNull("niciun ecran pornit din " + din.getClass().getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return porneste(cls, i);
    }

    /** Butoanele vizibile puse de ecran pe coordonate (gaze, clase de tub). */
    private static List<String> butoane(Activity ecran) {
        // Keeps only visible Button children of coordonateLayout, in child order; hidden buttons
        // and other views are left out, so an empty list means the screen placed no usable button.
        ViewGroup g = ecran.findViewById(R.id.coordonateLayout);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof Button && g.getChildAt(i).getVisibility() == View.VISIBLE)
                l.add(((Button) g.getChildAt(i)).getText().toString());
        return l;
    }

    /**
     * Clicks the first Button with exactly this text. Unlike butoane, it does not check
     * visibility; when nothing matches, the error lists the visible buttons.
     */
    private static void apasa(Activity ecran, String text) {
        ViewGroup g = ecran.findViewById(R.id.coordonateLayout);
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof Button && ((Button) g.getChildAt(i)).getText().toString().equals(text)) {
                g.getChildAt(i).performClick();
                // Idling runs work the click posted to the main looper, such as starting the next
                // screen, before the caller reads getNextStartedActivity.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError(text + " lipseste: " + butoane(ecran));
    }

    /** Imbuteliere > gaz > clasa de tub, din meniul modulului, cu produsele incarcate. */
    private Imbuteliere imbuteliere(MeniuPrincipal meniu, String gaz, String clasa, int produse) {
        // Same navigation as the start of the first test. Each wait makes sure the buttons or rows
        // exist before the next click, and produse is the row count the product list must reach
        // before the screen is handed back.
        meniu.findViewById(R.id.cmdAddImbuteliere).performClick();
        SelectGaz selectGaz = urmator(meniu, SelectGaz.class);
        Ecran.asteapta(() -> !butoane(selectGaz).isEmpty());
        apasa(selectGaz, gaz);
        SelectTipTub selectTub = urmator(selectGaz, SelectTipTub.class);
        Ecran.asteapta(() -> !butoane(selectTub).isEmpty());
        apasa(selectTub, clasa);
        Imbuteliere imb = urmator(selectTub, Imbuteliere.class);
        Ecran.asteapta(() -> lista(imb).getChildCount() == produse);
        Ecran.asteaptaIncarcarea();
        return imb;
    }

    private static ListView lista(Imbuteliere imb) {
        return imb.findViewById(R.id.listaProduse);
    }

    /** Randul afisat al produsului (randurile se refac la fiecare schimbare). */
    private static View rand(Imbuteliere imb, int i) {
        // Idling first lets the rows rebuilt after the last change settle; a row view held across
        // a click may already have been replaced.
        shadowOf(Looper.getMainLooper()).idle();
        return lista(imb).getChildAt(i);
    }

    /** Produsele cu cantitatile afisate, "denumire=cantitate". */
    private static List<String> randuri(Imbuteliere imb) {
        // Each row is fetched again through rand, giving entries such as "OXIGEN 40L=12", so a
        // whole list is compared in one assertion.
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lista(imb).getChildCount(); i++) {
            View r = rand(imb, i);
            l.add(((TextView) r.findViewById(R.id.denumireProdusTxt)).getText() + "="
                    + ((TextView) r.findViewById(R.id.txtNumber)).getText());
        }
        return l;
    }

    private static void clic(Activity ecran, View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Salvarea (Continuare / Finalizare) se intoarce in MeniuPrincipal si inchide ecranul. */
    private static void salveaza(Imbuteliere imb, int buton) {
        // The button click saves the document; the waits and checks below confirm the screen
        // closed and returned to the menu.
        clic(imb, imb.findViewById(buton));
        Ecran.asteapta(imb::isFinishing);
        Intent i = shadowOf(imb).getNextStartedActivity();
        assertEquals(MeniuPrincipal.class.getName(), i.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks only that bit, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Runs the query on the app's own connection and flattens it: columns are joined by "|", every
     * row ends with "\n" and values are trimmed. SQL NULL becomes the text "null" through
     * String.valueOf, and no rows give "". For example, two lines of cod and cantitate read
     * "00300|15.000\n00301|2.000\n".
     */
    private static String interogare(String sql) throws Exception {
        Connection con = Biblio.getpSQLConn();
        StringBuilder sb = new StringBuilder();
        try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                for (int c = 1; c <= n; c++)
                    sb.append(c > 1 ? "|" : "").append(String.valueOf(rs.getString(c)).trim());
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void imbutelierePeGazSiClasaDeTubContinuareSiFinalizare() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            MeniuPrincipal meniu = logare(baza);

            // doar gazele de imbuteliere; in acest mod fara client si fara documentul temporar
            meniu.findViewById(R.id.cmdAddImbuteliere).performClick();
            SelectGaz selectGaz = urmator(meniu, SelectGaz.class);
            Ecran.asteapta(() -> !butoane(selectGaz).isEmpty());
            // Only OXIGEN and ARGON have divers = 1; AZOT, seeded with divers 0, gets no button.
            assertEquals(List.of("ARGON", "OXIGEN"), butoane(selectGaz));
            assertEquals(View.GONE, selectGaz.findViewById(R.id.cmdSelectClient).getVisibility());
            assertEquals(View.GONE, selectGaz.findViewById(R.id.cmdDocumentFinal).getVisibility());
            apasa(selectGaz, "OXIGEN");
            SelectTipTub selectTub = urmator(selectGaz, SelectTipTub.class);
            Ecran.asteapta(() -> !butoane(selectTub).isEmpty());
            // Both classes come from OXIGEN's products: 00300 and 00301 link to TUB 40L, which
            // links to CLASA 40L, and 00302 links to TUB 10L and then CLASA 10L.
            assertEquals(List.of("CLASA 40L", "CLASA 10L"), butoane(selectTub));
            assertEquals("OXIGEN", ((Button) selectTub.findViewById(R.id.cmdSelectGaz)).getText().toString());
            apasa(selectTub, "CLASA 40L");
            Imbuteliere imb = urmator(selectTub, Imbuteliere.class);
            // Two rows, because only 00300 and 00301 reach CLASA 40L; 00302 belongs to the 10L
            // class.
            Ecran.asteapta(() -> lista(imb).getChildCount() == 2);
            Ecran.asteaptaIncarcarea();
            assertEquals("OXIGEN - CLASA 40L", ((TextView) imb.findViewById(R.id.txtTitluEcran)).getText().toString());
            assertEquals(List.of("OXIGEN 40L=0", "OXIGEN 40L TEHNIC=0"), randuri(imb));

            // documentul de productie (tipul implicit RP) e creat la deschidere, in starea GBNO
            assertEquals("RP|501|Imbutelieri CLASA 40L (OXIGEN)|7|1|1|0\n", interogare(
                    "SELECT tip_docum, numar, obiect, user_valid, id_organiz, nevalidat, doc_emis FROM gest_docum"));
            // The internal number is kept to filter this document's lines and states later.
            String nrIntern = interogare("SELECT nr_intern FROM gest_docum").trim();
            // The chosen gas and class are stored as TIP_GAZ: and TIP_TUB: entries in comentarii
            // and are read back with dbo.prelmemo.
            assertEquals("OXIGEN|CLASA 40L\n", interogare("SELECT dbo.prelmemo(comentarii, 'TIP_GAZ:', 255), "
                    + "dbo.prelmemo(comentarii, 'TIP_TUB:', 255) FROM gest_docum"));

            // primul produs ales, 1 si 2 din tastatura, sterge ultima cifra, apoi 5; al doilea: + + + -
            clic(imb, rand(imb, 0));
            clic(imb, imb.findViewById(R.id.key1));
            clic(imb, imb.findViewById(R.id.key2));
            assertEquals(List.of("OXIGEN 40L=12", "OXIGEN 40L TEHNIC=0"), randuri(imb));
            clic(imb, imb.findViewById(R.id.keyBackspace));
            clic(imb, imb.findViewById(R.id.key5));
            // Row 1 goes from 0 to 3 with three pluses, then to 2 with the minus.
            for (int i = 0; i < 3; i++)
                clic(imb, rand(imb, 1).findViewById(R.id.cmdPlus));
            clic(imb, rand(imb, 1).findViewById(R.id.cmdMinus));
            assertEquals(List.of("OXIGEN 40L=15", "OXIGEN 40L TEHNIC=2"), randuri(imb));

            // Continuare: pozitiile in gestiunea de imbuteliere, starea GBCU cu diferentele; documentul ramane nevalidat
            salveaza(imb, R.id.cmdContinuare);
            // Each non-zero quantity becomes a line in store 0010 with receptie 1, ordered by poz
            // in the order of the rows.
            assertEquals("00300|15.000|0010|1\n00301|2.000|0010|1\n", interogare(
                    "SELECT cod, cantitate, cod_gest, receptie FROM gest_docuacti WHERE nr_intern = '" + nrIntern + "' ORDER BY poz"));
            assertEquals("1|0\n", interogare("SELECT nevalidat, doc_emis FROM gest_docum"));

            // a doua deschidere a aceluiasi gaz si clase reia documentul cu cantitatile lui
            Imbuteliere reluat = imbuteliere(meniu, "OXIGEN", "CLASA 40L", 2);
            assertEquals(List.of("OXIGEN 40L=15", "OXIGEN 40L TEHNIC=2"), randuri(reluat));
            assertEquals("1\n", interogare("SELECT COUNT(*) FROM gest_docum"));
            clic(reluat, rand(reluat, 0).findViewById(R.id.cmdPlus));
            // minus sub 0 lasa 0
            for (int i = 0; i < 3; i++)
                clic(reluat, rand(reluat, 1).findViewById(R.id.cmdMinus));
            assertEquals(List.of("OXIGEN 40L=16", "OXIGEN 40L TEHNIC=0"), randuri(reluat));

            // Finalizare: cantitatea 0 sterge pozitia, starea GBFI, documentul validat si emis
            salveaza(reluat, R.id.cmdFinalizare);
            // Only 00300 remains, now at 16; 00301 was brought to 0, so its line was deleted
            // instead of being kept at zero.
            assertEquals("00300|16.000\n", interogare(
                    "SELECT cod, cantitate FROM gest_docuacti WHERE nr_intern = '" + nrIntern + "'"));
            assertEquals("0|1\n", interogare("SELECT nevalidat, doc_emis FROM gest_docum"));
            // Each state row lists, per product, the quantity before and after that save: GBNO has
            // empty details, GBCU goes from 0 to 15 and 2, and GBFI goes from 15 and 2 to 16 and
            // 0.
            assertEquals("GBNO|NOU|7|\n"
                    + "GBCU|IN CURS|7|Produs: OXIGEN 40L\n Cantitate veche: 0\n Cantitate noua: 15\n"
                    + "Produs: OXIGEN 40L TEHNIC\n Cantitate veche: 0\n Cantitate noua: 2\n"
                    + "GBFI|FINALIZAT|7|Produs: OXIGEN 40L\n Cantitate veche: 15\n Cantitate noua: 16\n"
                    + "Produs: OXIGEN 40L TEHNIC\n Cantitate veche: 2\n Cantitate noua: 0\n",
                    interogare("SELECT cod_stare, stare, id_user, detalii FROM gest_stari_d WHERE nr_intern = '" + nrIntern + "' ORDER BY nr_stare"));
            // verificarea stocului materiilor prime nu gaseste depasiri: nicio notificare
            assertEquals("0\n", interogare("SELECT COUNT(*) FROM gest_c_notif"));

            // dupa finalizare acelasi gaz si clasa incep un document nou; alt gaz, alta clasa, alt document
            Imbuteliere nou = imbuteliere(meniu, "OXIGEN", "CLASA 40L", 2);
            assertEquals(List.of("OXIGEN 40L=0", "OXIGEN 40L TEHNIC=0"), randuri(nou));
            Imbuteliere argon = imbuteliere(meniu, "ARGON", "CLASA 40L", 1);
            assertEquals(List.of("ARGON 40L=0"), randuri(argon));
            clic(argon, rand(argon, 0).findViewById(R.id.cmdPlus));
            salveaza(argon, R.id.cmdFinalizare);
            // Expected rows: 501 validated and issued with its single line; 502 left open, with no
            // lines, so COALESCE turns the missing cod from the LEFT JOIN into an empty value; 503
            // for ARGON finalized with one line. The obiect text names both the class and the gas.
            assertEquals("RP|501|Imbutelieri CLASA 40L (OXIGEN)|0|1|00300\n"
                    + "RP|502|Imbutelieri CLASA 40L (OXIGEN)|1|0|\n"
                    + "RP|503|Imbutelieri CLASA 40L (ARGON)|0|1|00303\n", interogare(
                    "SELECT d.tip_docum, d.numar, d.obiect, d.nevalidat, d.doc_emis, COALESCE(a.cod, '') FROM gest_docum d "
                            + "LEFT JOIN gest_docuacti a ON a.nr_intern = d.nr_intern ORDER BY d.numar"));
            // A different internal number proves 502 is a new row and not 501 renumbered.
            assertNotEquals(nrIntern, interogare("SELECT nr_intern FROM gest_docum WHERE numar = '502'").trim());
        }
    }

    // materiile prime (OXIGEN LICHID cu stoc minim 20, VALVA, ETICHETA cu stoc minim 10), retetele produselor OXIGEN 40L
    // (nivelul 1, plus un rand de nivel 2 care nu se scade) si stocul lor: in gestiunea de materii prime 0020 si in 0030
    private static final String RETETE = "INSERT INTO gest_nomencla (cod, denumire, tip, um, stoc_min) VALUES "
            + "('00400', 'OXIGEN LICHID', 'P', 'KG', 20), ('00401', 'VALVA', 'P', 'BUC', 0), ('00402', 'ETICHETA', 'P', 'BUC', 10);\n"
            + "INSERT INTO gest_retete (cod, cod_mp, cantitate, nivel) VALUES ('00300', '00400', 6.5, 1), ('00301', '00400', 6.5, 1), "
            + "('00301', '00401', 1, 1), ('00300', '00402', 1, 1), ('00300', '00401', 100, 2);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, stoc_fina) VALUES ('00400', '0020', 60), ('00400', '0020', 40), "
            + "('00400', '0030', 500), ('00401', '0020', 1), ('00402', '0020', 30)";

    @Test
    public void depasireaStoculuiMateriilorPrimeOpresteSalvareaSiNotifica() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // DATE ends without a semicolon, so ";\n" separates it from RETETE.
            baza.sql(DATE + ";\n" + RETETE);
            MeniuPrincipal meniu = logare(baza);
            Imbuteliere imb = imbuteliere(meniu, "OXIGEN", "CLASA 40L", 2);
            clic(imb, rand(imb, 0));
            clic(imb, imb.findViewById(R.id.key1));
            clic(imb, imb.findViewById(R.id.key2));
            for (int i = 0; i < 2; i++)
                clic(imb, rand(imb, 1).findViewById(R.id.cmdPlus));
            // Fourteen bottles in all: 12 of 00300 and 2 of 00301.
            assertEquals(List.of("OXIGEN 40L=12", "OXIGEN 40L TEHNIC=2"), randuri(imb));

            // necesar OXIGEN LICHID 14 x 6.5 = 91 din stocul 100 (fara gestiunea 0030): raman 9, sub stocul minim 20;
            // VALVA 2 din stocul 1; ETICHETA 12 din 30 ramane peste minim
            clic(imb, imb.findViewById(R.id.cmdContinuare));
            // Waits until the latest alert dialog exists and carries the title "Atenție".
            Ecran.asteapta(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "Atenție".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
            // One bullet per material that is short. OXIGEN LICHID breaks its minimum: 91 − 20 =
            // 71. VALVA breaks the stock itself: 2 − 1 = 1. ETICHETA is absent because 30 − 12 =
            // 18 stays at or above 10.
            String mesaj = "\n\u2022 Depășire a stocului minim pentru OXIGEN LICHID\nNecesar: 91.00\nStoc minim: 20.00\nDepășire: 71.00\n"
                    + "\n\u2022 Depasire a stocului pentru VALVA\nNecesar: 2.00\nStoc: 1.00\nDepasire: 1.00";
            assertEquals(mesaj, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

            // nimic salvat, ecranul ramane; notificarea pentru utilizatorul 8, cu mesajul intreg in gene_mesaje
            assertFalse(imb.isFinishing());
            assertEquals("0\n", interogare("SELECT COUNT(*) FROM gest_docuacti"));
            // The notification is unread (afisat 0) and addressed to user 8 from CONFIG; its text
            // names the class and the gas.
            assertEquals("0|8|Exista depasiri de stoc la imbuteliere.\nCLASA 40L - OXIGEN\n(click pentru detalii)|Depasiri stocuri imbuteliere\n",
                    interogare("SELECT afisat, id_user, mesaj, titlu FROM gest_c_notif"));
            // The message goes from the logged-in user 7 to user 8.
            assertEquals("8|7|Depasiri stocuri imbuteliere\n", interogare("SELECT uto, ufrom, subiect FROM gene_mesaje"));
            // gene_mesaje keeps the full alert text; the final "\n" is the row terminator added by
            // interogare.
            assertTrue(interogare("SELECT mesaj FROM gene_mesaje").endsWith("\u2022 Depasire a stocului pentru VALVA\nNecesar: 2.00\nStoc: 1.00\nDepasire: 1.00\n"));
            // The ecran column points at the gene_mesaje row through its slid, which ties the
            // notification to its message.
            assertEquals("''smesaje'', .F., " + interogare("SELECT slid FROM gene_mesaje").trim() + "\n",
                    interogare("SELECT ecran FROM gest_c_notif"));

            // cantitati in limita stocurilor (9 x 6.5 = 58.5, o valva): documentul se salveaza
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            // Four minuses take row 0 from 12 to 8 and one takes row 1 from 2 to 1. Nine bottles ×
            // 6.5 = 58.5 leaves 41.5 of 100, above the minimum 20, and one valve uses the single
            // one in stock.
            for (int i = 0; i < 4; i++)
                clic(imb, rand(imb, 0).findViewById(R.id.cmdMinus));
            clic(imb, rand(imb, 1).findViewById(R.id.cmdMinus));
            assertEquals(List.of("OXIGEN 40L=8", "OXIGEN 40L TEHNIC=1"), randuri(imb));
            salveaza(imb, R.id.cmdContinuare);
            // Saved lines hold the reduced quantities.
            assertEquals("00300|8.000\n00301|1.000\n", interogare("SELECT cod, cantitate FROM gest_docuacti ORDER BY poz"));
            // Still one notification: the successful save added none.
            assertEquals("1\n", interogare("SELECT COUNT(*) FROM gest_c_notif"));
        }
    }

    @Test
    public void tastaturaFaraProdusAlesSiZecimaleleSuntRefuzate() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            MeniuPrincipal meniu = logare(baza);
            // CLASA 10L holds only 00302, so one row is expected.
            Imbuteliere imb = imbuteliere(meniu, "OXIGEN", "CLASA 10L", 1);
            assertEquals(List.of("OXIGEN 10L=0"), randuri(imb));

            // nicio cifra si nicio stergere fara produs ales
            clic(imb, imb.findViewById(R.id.key7));
            assertEquals("Selectați un produs", ShadowToast.getTextOfLatestToast());
            // The toast is reset so that the next assertion sees the toast raised by backspace and
            // not the one left by the digit.
            ShadowToast.reset();
            clic(imb, imb.findViewById(R.id.keyBackspace));
            assertEquals("Selectați un produs", ShadowToast.getTextOfLatestToast());
            // cu produs ales: punctul zecimal e refuzat, cantitatea ramane intreaga
            clic(imb, rand(imb, 0));
            clic(imb, imb.findViewById(R.id.key3));
            // After 3, the decimal point is rejected and the quantity stays 3.
            clic(imb, imb.findViewById(R.id.keyDot));
            assertEquals("Nu sunt permise cantități fracționare", ShadowToast.getTextOfLatestToast());
            assertEquals(List.of("OXIGEN 10L=3"), randuri(imb));
        }
    }

    @Test
    public void faraGazeDeImbuteliereSauFaraClaseDeTubEcraneleAnunta() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // Login runs on empty tables, so the gas screen below finds no bottling gas.
            MeniuPrincipal meniu = logare(baza);

            // niciun gaz de imbuteliere in nomenclator
            meniu.findViewById(R.id.cmdAddImbuteliere).performClick();
            SelectGaz faraGaze = urmator(meniu, SelectGaz.class);
            Ecran.asteapta(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Nu s-a reușit preluarea elementelor pentru popularea ecranului!", ShadowToast.getTextOfLatestToast());
            // The screen reports the failure and places no button.
            assertTrue(butoane(faraGaze).isEmpty());
            ShadowToast.reset();

            // HELIU e gaz de imbuteliere, dar produsul lui nu are tip de tub intr-o clasa
            baza.sql(DATE + ";\nINSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, inactiv, divers, cod_grupa, coordx, coordy, culoare) VALUES "
                    + "('00103', 'GAZ', 'HELIU', 'G', 0, 1, '', 70, 20, 255), ('00305', '', 'HELIU 40L', 'P', 0, 0, '00103', 0, 0, 0)");
            meniu.findViewById(R.id.cmdAddImbuteliere).performClick();
            SelectGaz selectGaz = urmator(meniu, SelectGaz.class);
            Ecran.asteapta(() -> !butoane(selectGaz).isEmpty());
            // HELIU now appears among the bottling gases, which shows the gas list is read again
            // on each opening.
            assertEquals(List.of("ARGON", "HELIU", "OXIGEN"), butoane(selectGaz));
            apasa(selectGaz, "HELIU");
            SelectTipTub selectTub = urmator(selectGaz, SelectTipTub.class);
            Ecran.asteapta(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Nu s-a reușit preluarea elementelor pentru popularea ecranului!", ShadowToast.getTextOfLatestToast());
            assertTrue(butoane(selectTub).isEmpty());
            // With no class to choose, no production document is created.
            assertEquals("0\n", interogare("SELECT COUNT(*) FROM gest_docum"));
        }
    }
}
