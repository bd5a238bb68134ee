/*
 * Drives the gas-cylinder module of the app end to end under Robolectric: each test seeds the
 * database opened by BazaDeDate, logs a user in with a config text that turns the module on, and
 * clicks through the real activities. Every activity is started through porneste, which records
 * its controller so the @After method can tear down whatever a test left open, while urmator takes
 * the intent the previous screen fired and starts that screen. Results are checked on screen, by
 * reading list rows, button texts and toasts, and in the database, by flattening SQL results with
 * interogare. Each step waits with Ecran.asteapta or Ecran.asteaptaIncarcarea before asserting on
 * loaded data.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuPlasareComanda;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuPrincipal;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.PlasareComanda;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.VizStocGestButelii;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Modulul de butelii: plasarea unei comenzi din MeniuPrincipal > Plasare comanda > categoria > PlasareComanda, pentru
 * clientul ales, cu cantitatile din +/- si din tastatura, salvata in curs (Continuare) si reluata, apoi finalizata; stocul
 * buteliilor din MeniuPrincipal > Stoc, cu filtrele gestiune, tip tub, denumire, apartinator si custodie; cazurile
 * fara categorii, fara client, tastatura fara produs ales si stocul fara randuri.
 */
@RunWith(RobolectricTestRunner.class)
// ecran inalt: lista comenzii arata toate produsele categoriei (randurile au stocul si minimul)
@Config(qualifiers = "w411dp-h1200dp")
public class ButeliiComandaStocTest {

    // comanda CMC; categoriile (cod_grupa2 al produselor): ACCESORII (poz_afis 1), BUTELII ARAGAZ (2), REGULATOARE (3);
    // produsele NEGRU nu dau categorie; stocul gestiunii de materii prime 0030 (BUTELIE 26L sub stocul minim), al
    // depozitului 0031 nu se numara
    private static final String DATE_COMANDA = "INSERT INTO gene_genunit (unitatea, id_sesiune) VALUES ('FIRMA GAZE SRL', '');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, iesir_mate, cu_stoc, ultim_nr) VALUES "
            + "('CMC', 'COMANDA CLIENT', 0, 0, 0, 700);\n"
            + "INSERT INTO gest_starecom (cod_stare, stare) VALUES ('GBNO', 'NOU'), ('GBCU', 'IN CURS'), ('GBFI', 'FINALIZAT');\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0030', 'MATERII PRIME', 2, 1), ('0031', 'DEPOZIT', 2, 1);\n"
            + "INSERT INTO gest_nomencla (cod, denumire, tip, um, k_tva, inactiv, cod_grupa2, poz_afis, stoc_min) VALUES "
            + "('C0001', 'BUTELII ARAGAZ', 'G', '', 0, 0, '', 2, 0), "
            + "('C0002', 'ACCESORII', 'G', '', 0, 0, '', 1, 0), "
            + "('C0003', 'REGULATOARE', 'G', '', 0, 0, '', 3, 0), "
            + "('NEGRU', 'NEGRU', 'G', '', 0, 0, '', 0, 0), "
            + "('P0001', 'BUTELIE 26L', 'P', 'BUC', 19, 0, 'C0001', 0, 10), "
            + "('P0002', 'BUTELIE 12L', 'P', 'BUC', 19, 0, 'C0001', 0, 0), "
            + "('P0003', 'FURTUN GAZ', 'P', 'M', 19, 0, 'C0002', 0, 0), "
            + "('P0004', 'REGULATOR', 'P', 'BUC', 19, 0, 'C0003', 0, 0), "
            + "('P0005', 'DIVERSE', 'P', 'BUC', 19, 0, 'NEGRU', 0, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina) VALUES "
            + "('P0001', '0030', 100, '', 4), ('P0001', '0031', 100, '', 100), ('P0002', '0030', 60, '', 3);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, localitate) VALUES "
            + "('00010', 'CLIENT UNU SRL', 'RO123', 'SIBIU'), ('00011', 'CLIENT DOI SRL', 'RO456', 'ARAD')";

    // gestiunile de tuburi pline/goale si custodia clientului unu; tipurile de tub (Y) si produsele (tip '') asociate lor;
    // tuburile cu serie "serie|apartinator"; un rand cu stoc 0 nu se arata
    private static final String DATE_STOC = "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc, cod_parten) VALUES "
            + "('0011', 'TUBURI PLINE', 2, 1, ''), ('0012', 'TUBURI GOALE', 2, 1, ''), ('0020', 'CUSTODIE CLIENT UNU', 2, 1, '00010');\n"
            + "INSERT INTO gest_nomencla (cod, denumire, tip, um, k_tva, inactiv) VALUES "
            + "('00200', 'TUB 40L', 'Y', '', 0, 0), ('00201', 'TUB 10L', 'Y', '', 0, 0), ('00202', 'TUB CLIENT', 'Y', '', 0, 0), "
            + "('00300', 'OXIGEN 40L', '', 'BUC', 19, 0), ('00301', 'OXIGEN 10L', '', 'BUC', 19, 0), ('00302', 'ARGON 40L', '', 'BUC', 19, 0);\n"
            + "INSERT INTO gest_nome_aso (cod, cod_asoc) VALUES ('00300', '00200'), ('00300', '00202'), ('00301', '00201'), ('00302', '00200');\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina) VALUES "
            + "('00300', '0011', 100, 'T100|00010', 1), ('00300', '0011', 100, 'T101|00010', 1), ('00301', '0012', 50, '', 5), "
            + "('00302', '0020', 150, 'T200|00011', 2), ('00302', '0011', 150, '', 0);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, localitate) VALUES "
            + "('00010', 'CLIENT UNU SRL', 'RO123', 'SIBIU'), ('00011', 'CLIENT DOI SRL', 'RO456', 'ARAD')";

    /**
     * Key=value lines passed to the login. The GESTIUNE BUTELII=ON entry is what logare turns into
     * the module flag, and the tube gestiuni 0011 and 0012 match the ones DATE_STOC seeds. The
     * raw-materials list names only 0030, which is why the first test expects stock from 0030
     * alone and ignores the 100 units in depot 0031.
     */
    private static final String CONFIG = "GESTIUNE BUTELII=ON\nTIP DOCUMENT CUSTODIE CLIENT=CUS\nTIP DOCUMENT SCADERE CUSTODIE CLIENT=SCU\n"
            + "COD GESTIUNE DOCUMENTE IMBUTELIERE GAZE=0010\nCOD GESTIUNE TUBURI PLINE=0011\nCOD GESTIUNE TUBURI GOALE=0012\n"
            + "NIVEL SCADERE RETETE=1\nLISTA CODURI GESTIUNE MATERII PRIME BUTELII MOBIL=0030\n";

    /**
     * Controllers of every activity a test started, in start order, kept so inchide can close each
     * one even when an assertion fails midway.
     */
    private final List<ActivityController<? extends Activity>> ecrane = new ArrayList<>();

    @After
    public void inchide() {
        // Activities the app already destroyed are skipped; the rest go through pause, stop and
        // destroy in lifecycle order.
        for (ActivityController<? extends Activity> c : ecrane)
            if (!c.get().isDestroyed())
                c.pause().stop().destroy();
    }

    /** Logarea in spatele verificarii licentei, cum o face SelUser (subunitatea 1), apoi MeniuPrincipal (butelii). */
    private MeniuPrincipal logare(BazaDeDate baza) throws Exception {
        // User id 7 and subunit "1" are what the first test later finds as user_valid and
        // id_organiz on the created document.
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", CONFIG);
        // The flag is set from the config read back through Biblio, so CONFIG must hold GESTIUNE
        // BUTELII=ON or the next assertion fails before any screen opens.
        Biblio.setOapplic_p_app_imbuteliere(Biblio.daconfig("GESTIUNE BUTELII").contentEquals("ON"));
        assertTrue(Biblio.p_app_imbuteliere);
        return porneste(MeniuPrincipal.class, null);
    }

    private <T extends Activity> T porneste(Class<T> cls, Intent i) {
        // setup() runs create, start and resume, so the returned activity is already showing and
        // its views can be queried.
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        ecrane.add(c);
        return c.get();
    }

    /** Ecranul pornit de ultimul clic (intentul trimis de aplicatie). */
    private <T extends Activity> T urmator(Activity din, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so each started screen is taken up once; the
        // class check fails the test if the click opened a different screen.
        Intent i = shadowOf(din).getNextStartedActivity();
        assertNotNull("niciun ecran pornit din " + din.getClass().getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return porneste(cls, i);
    }

    private static void clic(View v) {
        v.performClick();
        // Idling the main looper runs what the click posted, such as a started activity or a shown
        // dialog, before the caller inspects the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Butoanele categoriilor, rand cu rand ("A+B" pe un rand). */
    private static List<String> categorii(MeniuPlasareComanda ecran) {
        // Each child of layoutGrupe is one row of buttons; a row with two categories reads as
        // "A+B", so the list shows both the names and how they were paired, e.g. ACCESORII+BUTELII
        // ARAGAZ, then REGULATOARE.
        ViewGroup grupe = ecran.findViewById(R.id.layoutGrupe);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < grupe.getChildCount(); i++) {
            ViewGroup rand = (ViewGroup) grupe.getChildAt(i);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < rand.getChildCount(); j++)
                sb.append(j > 0 ? "+" : "").append(((Button) rand.getChildAt(j)).getText());
            l.add(sb.toString());
        }
        return l;
    }

    private static void categoria(MeniuPlasareComanda ecran, String nume) {
        ViewGroup grupe = ecran.findViewById(R.id.layoutGrupe);
        for (int i = 0; i < grupe.getChildCount(); i++) {
            ViewGroup rand = (ViewGroup) grupe.getChildAt(i);
            for (int j = 0; j < rand.getChildCount(); j++)
                if (((Button) rand.getChildAt(j)).getText().toString().equals(nume)) {
                    clic(rand.getChildAt(j));
                    return;
                }
        }
        // Reached only when no button text equals nume exactly; the message lists the rows found,
        // to show what the screen offered instead.
        throw new AssertionError(nume + " lipseste: " + categorii(ecran));
    }

    /** Ultimul dialog deschis care contine view-ul dat. */
    private static Dialog dialogCu(int id) {
        // Dialogs are walked in the order Robolectric recorded them and later matches overwrite
        // earlier ones, so the newest showing dialog holding the view wins; null when none does.
        Dialog gasit = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null)
                gasit = d;
        return gasit;
    }

    /** Alege randul care contine textul in popup-ul de selectie deschis (dupa Cauta, daca lista nu s-a incarcat singura). */
    private static void alegeDinPopup(String text, boolean cauta) {
        Dialog d = dialogCu(R.id.lstRezCautare);
        assertNotNull("niciun popup de selectie", d);
        // The client, apartinator and custodie popups are searched first with their button; the
        // gestiune and tube-type popups are passed false because their lists fill on opening.
        if (cauta)
            clic(d.findViewById(R.id.cmdCautCriteriu));
        ListView l = d.findViewById(R.id.lstRezCautare);
        // Waits for at least one row, so a list still loading does not end the scan early with a
        // false "not in list".
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter rather than read from the ListView
            // children, so every position is checked even if not laid out; the match is a
            // substring of the row's whole text.
            View v = l.getAdapter().getView(i, null, l);
            if (Ecran.text(v).contains(text)) {
                clic(v);
                return;
            }
        }
        throw new AssertionError(text + " nu e in lista: " + Ecran.text(l));
    }

    /** Meniul comenzii, din MeniuPrincipal, cu categoriile incarcate. */
    private MeniuPlasareComanda meniuComanda(MeniuPrincipal meniu, int randuri) {
        clic(meniu.findViewById(R.id.cmdPlasareComanda));
        MeniuPlasareComanda ecran = urmator(meniu, MeniuPlasareComanda.class);
        // The expected row count doubles as the load signal: with two categories per row, three
        // categories give 2 rows.
        Ecran.asteapta(() -> ((ViewGroup) ecran.findViewById(R.id.layoutGrupe)).getChildCount() == randuri);
        Ecran.asteaptaIncarcarea();
        return ecran;
    }

    /** Clientul ales in meniul comenzii, apoi categoria: PlasareComanda cu produsele incarcate. */
    private PlasareComanda comanda(MeniuPlasareComanda ecran, String client, String categorie, int produse) {
        // The client must be chosen before the category; a category picked without one only raises
        // the "Alegeti partenerul!" toast, as the third test checks.
        clic(ecran.findViewById(R.id.cmdSelectClient));
        alegeDinPopup(client, true);
        assertEquals(client, ((Button) ecran.findViewById(R.id.cmdSelectClient)).getText().toString());
        categoria(ecran, categorie);
        PlasareComanda pc = urmator(ecran, PlasareComanda.class);
        // produse is the expected product count of the category, e.g. 2 for BUTELII ARAGAZ (P0001
        // and P0002).
        Ecran.asteapta(() -> lista(pc).getAdapter().getCount() == produse);
        Ecran.asteaptaIncarcarea();
        return pc;
    }

    private static ListView lista(Activity a) {
        return a.findViewById(R.id.listaProduse);
    }

    /** Randul afisat al produsului (randurile se refac la fiecare schimbare). */
    private static View rand(PlasareComanda pc, int i) {
        // Pending work on the main looper runs first so a freshly built row is read, not a stale
        // one; only laid-out children exist here.
        shadowOf(Looper.getMainLooper()).idle();
        return lista(pc).getChildAt(i);
    }

    /** Produsele cu cantitatile afisate, "denumire=cantitate". */
    private static List<String> randuri(PlasareComanda pc) {
        // Reads the displayed children, not the adapter, so each "denumire=cantitate" is exactly
        // what the user sees.
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lista(pc).getChildCount(); i++) {
            View r = rand(pc, i);
            l.add(((TextView) r.findViewById(R.id.denumireProdusTxt)).getText() + "="
                    + ((TextView) r.findViewById(R.id.txtNumber)).getText());
        }
        return l;
    }

    private static String interogare(String sql) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Each row becomes its columns joined with "|" and ended by a newline; values are trimmed
        // and a SQL NULL becomes the text "null" through String.valueOf, so a whole result is
        // compared as one string such as "CMC|701|00011|7|1\n".
        try (Statement st = Biblio.getpSQLConn().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                for (int c = 1; c <= n; c++)
                    sb.append(c > 1 ? "|" : "").append(String.valueOf(rs.getString(c)).trim());
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * Follows one order from creation through a saved in-progress state to finalization, then
     * opens a second order, checking each step on screen and in gest_docum, gest_docuacti and
     * gest_stari_d.
     */
    @Test
    public void comandaPeCategoriePentruClientInCursReluataSiFinalizata() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE_COMANDA);
            MeniuPrincipal meniu = logare(baza);

            // categoriile in ordinea POZ_AFIS, cate doua pe rand, fara NEGRU
            MeniuPlasareComanda ecran = meniuComanda(meniu, 2);
            assertEquals(List.of("ACCESORII+BUTELII ARAGAZ", "REGULATOARE"), categorii(ecran));
            PlasareComanda pc = comanda(ecran, "CLIENT DOI SRL", "BUTELII ARAGAZ", 2);
            assertEquals("BUTELII ARAGAZ", ((TextView) pc.findViewById(R.id.txtTitluEcran)).getText().toString());
            // BUTELIE 26L are 4 in materii prime (depozitul nu se numara), sub minimul 10: se propun 6
            assertEquals(List.of("BUTELIE 26L=6", "BUTELIE 12L=0"), randuri(pc));
            // The proposed 6 above is the minimum minus current stock, 10 - 4 = 6; BUTELIE 12L has
            // minimum 0, and its extra text below has only the stock line.
            assertEquals("• Stoc curent: 4.00\n• Stoc minim: 10.00",
                    ((TextView) rand(pc, 0).findViewById(R.id.dateExtra)).getText().toString());
            assertEquals("• Stoc curent: 3.00", ((TextView) rand(pc, 1).findViewById(R.id.dateExtra)).getText().toString());

            // documentul de comanda (tipul implicit CMC) e creat la deschidere, pe clientul ales
            assertEquals("CMC|701|00011|7|1\n", interogare("SELECT tip_docum, numar, part_crean, user_valid, id_organiz FROM gest_docum"));
            // The internal number links positions and states to the document, so later queries are
            // scoped to it.
            String nrIntern = interogare("SELECT nr_intern FROM gest_docum").trim();

            // primul produs ales: sterge cifra propusa, apoi 8; al doilea: + + + -
            clic(rand(pc, 0));
            // The selected row holds the proposed 6, so backspace clears it first; pressing 8 then
            // gives 8, not 68.
            clic(pc.findViewById(R.id.keyBackspace));
            clic(pc.findViewById(R.id.key8));
            for (int i = 0; i < 3; i++)
                clic(rand(pc, 1).findViewById(R.id.cmdPlus));
            // Three pluses from 0 and one minus leave 2.
            clic(rand(pc, 1).findViewById(R.id.cmdMinus));
            assertEquals(List.of("BUTELIE 26L=8", "BUTELIE 12L=2"), randuri(pc));

            // Continuare: pozitiile si starea GBCU, ecranul se inchide (inapoi la categorii)
            clic(pc.findViewById(R.id.cmdContinuare));
            Ecran.asteapta(pc::isFinishing);
            // Null proves Continuare only closes the screen and starts none, unlike Finalizare
            // below.
            assertNull(shadowOf(pc).getNextStartedActivity());
            // Positions are numbered in list order from 1.
            assertEquals("P0001|8.000|1\nP0002|2.000|2\n", interogare(
                    "SELECT cod, cantitate, poz FROM gest_docuacti WHERE nr_intern = '" + nrIntern + "' ORDER BY poz"));
            assertEquals("GBCU|IN CURS|7\n", interogare("SELECT cod_stare, stare, id_user FROM gest_stari_d WHERE nr_intern = '" + nrIntern + "'"));

            // aceeasi categorie si acelasi client reiau comanda in curs, cu cantitatile ei
            PlasareComanda reluata = comanda(meniuComanda(meniu, 2), "CLIENT DOI SRL", "BUTELII ARAGAZ", 2);
            assertEquals(List.of("BUTELIE 26L=8", "BUTELIE 12L=2"), randuri(reluata));
            // Still one document: the same client and category resumed the GBCU order instead of
            // creating number 702.
            assertEquals("1\n", interogare("SELECT COUNT(*) FROM gest_docum"));
            // First row 8 + 1 = 9; on the second, 2 - 3 stops at 0.
            clic(rand(reluata, 0).findViewById(R.id.cmdPlus));
            // minus sub 0 lasa 0
            for (int i = 0; i < 3; i++)
                clic(rand(reluata, 1).findViewById(R.id.cmdMinus));
            assertEquals(List.of("BUTELIE 26L=9", "BUTELIE 12L=0"), randuri(reluata));

            // Finalizare: cantitatea 0 sterge pozitia, starea GBFI, inapoi in MeniuPrincipal
            clic(reluata.findViewById(R.id.cmdFinalizare));
            // peek waits without consuming, so the intent is still there for
            // getNextStartedActivity.
            Ecran.asteapta(() -> shadowOf(reluata).peekNextStartedActivity() != null);
            Intent i = shadowOf(reluata).getNextStartedActivity();
            assertEquals(MeniuPrincipal.class.getName(), i.getComponent().getClassName());
            // Masking tests the CLEAR_TOP flag alone, whatever other flags the intent carries.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
            assertEquals("P0001|9.000\n", interogare("SELECT cod, cantitate FROM gest_docuacti WHERE nr_intern = '" + nrIntern + "'"));
            // nr_stare orders the history: GBCU stays and GBFI follows it.
            assertEquals("GBCU\nGBFI\n", interogare("SELECT cod_stare FROM gest_stari_d WHERE nr_intern = '" + nrIntern + "' ORDER BY nr_stare"));

            // dupa finalizare, alta categorie pentru alt client: un document nou
            PlasareComanda alta = comanda(meniuComanda(meniu, 2), "CLIENT UNU SRL", "ACCESORII", 1);
            assertEquals(List.of("FURTUN GAZ=0"), randuri(alta));
            clic(rand(alta, 0).findViewById(R.id.cmdPlus));
            clic(alta.findViewById(R.id.cmdFinalizare));
            Ecran.asteapta(() -> shadowOf(alta).peekNextStartedActivity() != null);
            // The finalized order keeps 701 for CLIENT DOI (00011), and the new one takes 702 for
            // CLIENT UNU (00010) with one FURTUN GAZ.
            assertEquals("701|00011|P0001|9.000\n702|00010|P0003|1.000\n", interogare(
                    "SELECT d.numar, d.part_crean, a.cod, a.cantitate FROM gest_docum d "
                            + "JOIN gest_docuacti a ON a.nr_intern = d.nr_intern ORDER BY d.numar"));
        }
    }

    /** Randurile listei de stoc: "denumire|gestiune|cantitate|tipuri|serie tub|apartinator|custodie" (campurile goale se ascund). */
    private static List<String> stoc(VizStocGestButelii ecran) {
        ListView l = ecran.findViewById(R.id.listaStoc);
        List<String> randuri = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Rows come from the adapter so every position counts, including ones the ListView has
            // not laid out.
            View r = l.getAdapter().getView(i, null, l);
            StringBuilder sb = new StringBuilder();
            for (int id : new int[]{R.id.txtDenumire, R.id.txtGestiune, R.id.cantitate1Txt, R.id.txtTipuri, R.id.txtSerieTub,
                    R.id.txtApartinator, R.id.txtCustodie}) {
                TextView t = r.findViewById(id);
                // A field hidden by itself or a container reads as empty, e.g. OXIGEN 10L has no
                // series, apartinator or custodie and ends in "|||".
                sb.append(sb.length() > 0 ? "|" : "").append(vizibil(t, r) ? t.getText() : "");
            }
            randuri.add(sb.toString());
        }
        // Sorting makes the comparison independent of the order the rows were loaded in.
        randuri.sort(null);
        return randuri;
    }

    /** Campul si containerele lui pana la rand sunt vizibile (randul nu e atasat unei ferestre). */
    private static boolean vizibil(View v, View rand) {
        // Walks from the field up to the row, since a row not attached to a window makes
        // View.isShown report false; v must lie inside rand, or the walk runs past the root.
        for (View p = v; p != rand; p = (View) p.getParent())
            if (p.getVisibility() != View.VISIBLE)
                return false;
        return true;
    }

    private static void afiseaza(VizStocGestButelii ecran, int randuri) {
        // Clicks Afisare with the filters as they are set, then waits for loading and for the list
        // to hold randuri rows.
        clic(ecran.findViewById(R.id.cmdAfisare));
        Ecran.asteaptaIncarcarea();
        Ecran.asteapta(() -> ((ListView) ecran.findViewById(R.id.listaStoc)).getAdapter().getCount() == randuri);
    }

    @Test
    public void stoculButeliilorSeFiltreazaDupaGestiuneTipTubDenumireApartinatorSiCustodie() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE_STOC);
            MeniuPrincipal meniu = logare(baza);
            clic(meniu.findViewById(R.id.cmdStoc));
            VizStocGestButelii ecran = urmator(meniu, VizStocGestButelii.class);
            Ecran.asteaptaIncarcarea();
            // Five stock rows are seeded but the ARGON 40L row in 0011 has stock 0, so four show.
            Ecran.asteapta(() -> ((ListView) ecran.findViewById(R.id.listaStoc)).getAdapter().getCount() == 4);
            assertEquals(List.of(
                    "ARGON 40L|CUSTODIE CLIENT UNU|2.000 BUC|•TUB 40L|T200|CLIENT DOI SRL|CLIENT UNU SRL",
                    "OXIGEN 10L|TUBURI GOALE|5.000 BUC|•TUB 10L|||",
                    "OXIGEN 40L|TUBURI PLINE|1.000 BUC|•TUB 40L\n• TUB CLIENT|T100|CLIENT UNU SRL|",
                    "OXIGEN 40L|TUBURI PLINE|1.000 BUC|•TUB 40L\n• TUB CLIENT|T101|CLIENT UNU SRL|"), stoc(ecran));
            assertEquals(View.GONE, ecran.findViewById(R.id.layoutMesajLipsaDate).getVisibility());

            // gestiunea TUBURI PLINE
            clic(ecran.findViewById(R.id.cmdSelectGestiune));
            alegeDinPopup("TUBURI PLINE", false);
            assertEquals("TUBURI PLINE", ((Button) ecran.findViewById(R.id.cmdSelectGestiune)).getText().toString());
            // Only the two OXIGEN 40L tubes, T100 and T101, sit in TUBURI PLINE.
            afiseaza(ecran, 2);

            // fara gestiune, tipul de tub TUB 40L (lista tipurilor produselor)
            clic(ecran.findViewById(R.id.cmdResetGestiune));
            clic(ecran.findViewById(R.id.cmdSelectTipTub));
            alegeDinPopup("TUB 40L", false);
            assertEquals("TUB 40L", ((Button) ecran.findViewById(R.id.cmdSelectTipTub)).getText().toString());
            // TUB 40L is tied to OXIGEN 40L and ARGON 40L in gest_nome_aso: two OXIGEN 40L tubes
            // plus the ARGON 40L custody row make 3; OXIGEN 10L uses TUB 10L.
            afiseaza(ecran, 3);
            assertTrue(stoc(ecran).get(0).startsWith("ARGON 40L|"));

            // si denumirea
            ((EditText) ecran.findViewById(R.id.txtCautProdus)).setText("oxigen");
            // Lowercase "oxigen" with TUB 40L still set keeps the two OXIGEN 40L rows, so the name
            // is matched regardless of case.
            afiseaza(ecran, 2);
            clic(ecran.findViewById(R.id.cmdResetDenumireProdus));
            clic(ecran.findViewById(R.id.cmdResetTipTub));
            // With both filters cleared all 4 rows return.
            afiseaza(ecran, 4);

            // apartinatorul tubului (partea de dupa "|" din serie)
            clic(ecran.findViewById(R.id.cmdSelectApartinator));
            alegeDinPopup("CLIENT UNU SRL", true);
            // Series T100|00010 and T101|00010 name client 00010 as owner; T200|00011 names the
            // other client.
            afiseaza(ecran, 2);
            clic(ecran.findViewById(R.id.cmdResetApartinator));

            // partenerul gestiunii de custodie
            clic(ecran.findViewById(R.id.cmdSelectCustodie));
            alegeDinPopup("CLIENT UNU SRL", true);
            assertEquals("CLIENT UNU SRL", ((Button) ecran.findViewById(R.id.cmdSelectCustodie)).getText().toString());
            // Custody goes by the partner of the gestiune: 0020 belongs to 00010, and only ARGON
            // 40L is stocked there.
            afiseaza(ecran, 1);
            assertEquals(List.of("ARGON 40L|CUSTODIE CLIENT UNU|2.000 BUC|•TUB 40L|T200|CLIENT DOI SRL|CLIENT UNU SRL"), stoc(ecran));

            // resetarea filtrelor reincarca tot stocul
            clic(ecran.findViewById(R.id.cmdResetareFiltre));
            Ecran.asteaptaIncarcarea();
            Ecran.asteapta(() -> ((ListView) ecran.findViewById(R.id.listaStoc)).getAdapter().getCount() == 4);
            // Resetting the filters also empties the custody button text.
            assertEquals("", ((Button) ecran.findViewById(R.id.cmdSelectCustodie)).getText().toString());
        }
    }

    /**
     * Starts with no seeded data, then seeds DATE_COMANDA midway into the same database for the
     * checks that need categories.
     */
    @Test
    public void faraCategoriiFaraClientTastaturaFaraProdusSiStocGol() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            MeniuPrincipal meniu = logare(baza);

            // nicio categorie in nomenclator
            clic(meniu.findViewById(R.id.cmdPlasareComanda));
            MeniuPlasareComanda gol = urmator(meniu, MeniuPlasareComanda.class);
            Ecran.asteapta(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Nu s-a reușit preluarea elementelor pentru popularea ecranului!", ShadowToast.getTextOfLatestToast());
            assertTrue(categorii(gol).isEmpty());
            // Cleared so later toast assertions cannot read this old message.
            ShadowToast.reset();

            // stocul gol: mesajul lipsei datelor
            clic(meniu.findViewById(R.id.cmdStoc));
            VizStocGestButelii stocGol = urmator(meniu, VizStocGestButelii.class);
            Ecran.asteaptaIncarcarea();
            Ecran.asteapta(() -> stocGol.findViewById(R.id.layoutMesajLipsaDate).getVisibility() == View.VISIBLE);
            assertEquals(0, ((ListView) stocGol.findViewById(R.id.listaStoc)).getAdapter().getCount());
            assertTrue(Ecran.text(stocGol).contains("Nu exista date conform criteriilor selectate!"));

            // categoria aleasa fara client: se cere partenerul, nu se deschide comanda
            baza.sql(DATE_COMANDA);
            // The database is filled only now, after the empty screens were checked, so the
            // reopened menu reads the new categories.
            MeniuPlasareComanda ecran = meniuComanda(meniu, 2);
            categoria(ecran, "REGULATOARE");
            assertEquals("Alegeti partenerul!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(ecran).getNextStartedActivity());
            // No document was created for the refused category.
            assertEquals("0\n", interogare("SELECT COUNT(*) FROM gest_docum"));

            // tastatura fara produs ales; punctul zecimal refuzat
            PlasareComanda pc = comanda(ecran, "CLIENT UNU SRL", "REGULATOARE", 1);
            // No row is selected yet in the new screen, so the keypad refuses the digit.
            clic(pc.findViewById(R.id.key7));
            assertEquals("Selectați un produs", ShadowToast.getTextOfLatestToast());
            // Cleared so the next assertion proves backspace raised the same toast itself.
            ShadowToast.reset();
            clic(pc.findViewById(R.id.keyBackspace));
            assertEquals("Selectați un produs", ShadowToast.getTextOfLatestToast());
            clic(rand(pc, 0));
            // REGULATOR has no stock and minimum 0, so the selected row starts at 0 and key 3
            // makes it 3.
            clic(pc.findViewById(R.id.key3));
            clic(pc.findViewById(R.id.keyDot));
            assertEquals("Nu sunt permise cantități fracționare", ShadowToast.getTextOfLatestToast());
            // The refused dot leaves the quantity at 3.
            assertEquals(List.of("REGULATOR=3"), randuri(pc));
        }
    }
}
