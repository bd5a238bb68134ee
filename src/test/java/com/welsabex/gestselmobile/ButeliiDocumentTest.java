/*
 * Drives the gas-cylinder document flow end to end under Robolectric and checks what it writes to
 * the local database, the PDF and the notification server. Each test seeds the database through
 * BazaDeDate and logs in user 7 with CONFIG plus its own extra lines. It then opens MeniuPrincipal
 * and walks the screens: it reads the intent the previous activity started and builds the next
 * activity from that intent with setup(). Every controller goes into the shared ecrane list, so
 * helpers can stop a screen that closed itself and inchide can tear down the rest after the test.
 * The helpers have an order: produs() closes SelectProdus and SelectTipTub so SelectGaz is in
 * front again, and inapoi() stops the document before the next product is chosen. Assertions then
 * read gest_docum, gest_docuacti, gest_stoc, the notification tables, the extracted PDF text and
 * the messages collected by FcmStandIn.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.PdfDisplayer;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.DocumentInserter;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuPrincipal;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuSelectTipdoc;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.SelectGaz;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.SelectProdus;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.SelectTipTub;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.fcm.FcmStandIn;
import standin.pdf.ShadowPdfProcessor;
import standin.pdf.ShadowWebViewPdf;

/**
 * Documentul de butelii al unui client: MeniuPrincipal > Intrari/Iesiri > client > Receptie / Vanzare, apoi
 * gazul, tipul de tub si produsul (fiecare produs intra ca pozitie in documentul temporar din SQLite), DocumentInserter
 * cu seriile tuburilor (PopupSplitSeriaprod), serviciul suplimentar, observatiile si finalizarea pe server
 * (gest_docum/gest_docuacti, cu documentul de custodie); vanzarea anunta prin FCM (stand-in) si notificarea desktop,
 * receptia soferului cere delegatul, face procesul verbal in PDF (ProcesReceptieSoferHTML) si il semneaza in PdfDisplayer.
 */
// acelasi runner ca FisaInstalareTest: Robolectric refoloseste sandbox-ul celor doua clase (aceleasi umbre), iar jakarta.*
// trebuie sa ramana in afara lui ca trimiterea e-mailului din FisaInstalareTest sa mearga si dupa acest test
@RunWith(RulareCuEmail.class)
@Config(shadows = {ShadowWebViewPdf.class, ShadowPdfProcessor.class})
public class ButeliiDocumentTest {

    // gazele OXIGEN si ARGON (grupe G cu cod_produs GAZ); tuburile (Y): 00200 inchiriat cu serie, 00201 vandut fara
    // serie, 00202 al clientului cu serie; produsele fiecarui gaz asociate tuburilor; serviciul TRANSPORT (afis_mon);
    // gestiunile de tuburi pline/goale si custodia clientului unu; clientul doi fara custodie
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune, antet1, localitate, judet, reg_comert, cod_fiscal, den_reprez, fun_reprez) VALUES "
            + "('FIRMA GAZE SRL', '0000000100', '', 'FIRMA GAZE SRL', 'BRASOV', 'BV', 'J08/1/2000', 'RO111', 'POP ANA', 'ADMINISTRATOR');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, iesir_mate, cu_stoc, gru_part_c, gru_part_d, de_vanzare, ultim_nr, nr_exempl1) VALUES "
            + "('IEG', 'IESIRE BUTELII', 0, 1, 1, 1, 0, 1, 100, 1), ('RCG', 'RECEPTIE BUTELII', 1, 0, 1, 0, 1, 0, 200, 1), "
            + "('RCF', 'RECEPTIE SOFER', 1, 0, 0, 0, 1, 0, 300, 1), ('CUS', 'CUSTODIE CLIENT', 1, 0, 1, 0, 0, 0, 400, 1), "
            + "('SCU', 'SCADERE CUSTODIE', 0, 1, 1, 0, 0, 0, 500, 1);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc, cod_parten) VALUES "
            + "('0011', 'TUBURI PLINE', 2, 1, ''), ('0012', 'TUBURI GOALE', 2, 1, ''), ('0020', 'CUSTODIE CLIENT UNU', 2, 1, '00010');\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv, cod_grupa, coordx, coordy, culoare, chk_e1, chk_e2, chk_e3, afis_mon) VALUES "
            + "('00100', 'GAZ', 'OXIGEN', 'G', '', 0, 0, 0, '', 10, 20, 255, 0, 0, 0, 0), "
            + "('00101', 'GAZ', 'ARGON', 'G', '', 0, 0, 0, '', 40, 20, 65280, 0, 0, 0, 0), "
            + "('00200', '', 'TUB 40L INCHIRIAT', 'Y', '', 0, 0, 0, '', 10, 10, 255, 1, 0, 1, 0), "
            + "('00201', '', 'TUB 10L VANDUT', 'Y', '', 0, 0, 0, '', 30, 10, 255, 0, 0, 0, 0), "
            + "('00202', '', 'TUB CLIENT', 'Y', '', 0, 0, 0, '', 50, 10, 255, 0, 1, 1, 0), "
            + "('00300', '', 'OXIGEN 40L', 'P', 'BUC', 19, 100, 0, '00100', 10, 30, 255, 0, 0, 0, 0), "
            + "('00301', '', 'OXIGEN 10L', 'P', 'BUC', 19, 50, 0, '00100', 30, 30, 255, 0, 0, 0, 0), "
            + "('00302', '', 'ARGON 40L', 'P', 'BUC', 19, 150, 0, '00101', 10, 30, 255, 0, 0, 0, 0), "
            + "('00400', '', 'TRANSPORT BUTELII', 'S', 'BUC', 19, 20, 0, '', 0, 0, 0, 0, 0, 0, 1), "
            + "('00401', '', 'PROBA PRESIUNE', 'S', 'BUC', 19, 30, 0, '', 0, 0, 0, 0, 0, 0, 0);\n"
            + "INSERT INTO gest_nome_aso (cod, cod_asoc) VALUES ('00300', '00200'), ('00300', '00202'), ('00301', '00201'), ('00302', '00200');\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, localitate, cod_judet, nr_reg, gru_binar) VALUES "
            + "('00010', 'CLIENT UNU SRL', 'RO123', 'SIBIU', 'SB', 'J32/10/2010', '1'), ('00011', 'CLIENT DOI SRL', 'RO456', 'ARAD', 'AR', 'J02/5/2015', '1')";

    // The same key goes to FcmStandIn.start and into the token line of the configuration in the
    // sale test, so the requests the app sends carry the key the test server was started with.
    private static final String CHEIE_API = "cheie-api-test";

    // Base configuration appended at every login. It turns cylinder management on, names CUS and
    // SCU as the custody types and maps full and empty cylinders to 0011 and 0012, as seeded in
    // DATE. It also excludes tube 00201 from receptions, so only two tubes show in the driver
    // test, and names user 8 as the target of exit notifications, which the sale test checks in
    // the FCM message.
    private static final String CONFIG = "GESTIUNE BUTELII=ON\nTIP DOCUMENT CUSTODIE CLIENT=CUS\nTIP DOCUMENT SCADERE CUSTODIE CLIENT=SCU\n"
            + "COD GESTIUNE DOCUMENTE IMBUTELIERE GAZE=0010\nCOD GESTIUNE TUBURI PLINE=0011\nCOD GESTIUNE TUBURI GOALE=0012\n"
            + "NIVEL SCADERE RETETE=1\nLISTA COD TIPURI TUBURI EXCLUSE RECEPTII=00201\nID UTILIZATOR NOTIFICARE IESIRI MOBIL=8\n";

    // Holds every controller started through porneste or afisorPornit, in start order;
    // controller() searches it by activity identity and inchide walks it to destroy whatever is
    // still alive.
    private final List<ActivityController<? extends Activity>> ecrane = new ArrayList<>();

    /**
     * Ecranele lasate pornite de clasele de test dinainte (InsertIntrari/InsertIesiri, acelasi sandbox) raman abonate la
     * EventBus.getDefault() si ar primi si ele rezultatul semnarii (EvenimentSemnareDocument), cu dialogurile lor.
     */
    @Before
    public void faraAbonatiRamasi() throws Exception {
        // typesBySubscriber is a private field of EventBus, read by reflection because its keys
        // are the objects currently registered.
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        // The keys are copied into a new list before unregistering, because unregister removes
        // entries from that same map and iterating it directly would fail.
        for (Object abonat : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet()))
            EventBus.getDefault().unregister(abonat);
        // Sticky events are cleared too, so a signing result left behind cannot be delivered to a
        // new DocumentInserter when it reaches onStart.
        EventBus.getDefault().removeAllStickyEvents();
    }

    // The isDestroyed check skips screens already closed by opreste or semneaza, so no controller
    // is driven through destroy twice.
    @After
    public void inchide() {
        // ecranele ramase (DocumentInserter e abonat la EventBus pana la onStop)
        for (ActivityController<? extends Activity> c : ecrane)
            if (!c.get().isDestroyed())
                c.pause().stop().destroy();
        // Clearing the sticky events again keeps the event posted by semneaza from carrying over
        // into the next test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Utilizatorii 7 (logat) si 8, logare in spatele verificarii licentei cum o face SelUser, MeniuPrincipal (butelii). */
    private MeniuPrincipal logare(BazaDeDate baza, String config) throws Exception {
        // The seed rows go in first because the UnitateDA and GenunitDA reads below take the
        // gest_unitati and gene_genunit rows from them.
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.adaugaUtilizator(8, "ANA", "parola", "GES");
        // User 7 logs in with role ADM and gets CONFIG followed by the test's extra lines, so a
        // key such as SOFER GESTIUNE BUTELII=ON is added on top of the base settings.
        baza.logheaza(7, "ION", "ADM", "1", CONFIG + config);
        // The flag is read back through Biblio.daconfig, so it follows GESTIUNE BUTELII=ON in
        // CONFIG rather than a fixed value.
        Biblio.setOapplic_p_app_imbuteliere(Biblio.daconfig("GESTIUNE BUTELII").contentEquals("ON"));
        // This value is the prefix of the FCM title checked in the sale test: "111__8_..." is this
        // code, then user 8, then the title.
        Biblio.setOapplic_cf("111");
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
        // The main menu starts with a null intent, like a screen opened straight after login.
        return porneste(MeniuPrincipal.class, null);
    }

    private <T extends Activity> T porneste(Class<T> cls, Intent i) {
        // setup() takes the activity through create, start and resume, and the controller is
        // recorded so teardown can reach it.
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        ecrane.add(c);
        return c.get();
    }

    // Matches by identity, not equality, and throws for any activity that was not started through
    // these helpers.
    private ActivityController<? extends Activity> controller(Activity a) {
        for (ActivityController<? extends Activity> c : ecrane)
            if (c.get() == a)
                return c;
        throw new AssertionError("ecran necunoscut " + a);
    }

    /** Ecranul pornit de ultimul clic (intentul trimis de aplicatie). */
    private <T extends Activity> T urmator(Activity din, Class<T> cls) {
        // getNextStartedActivity consumes the intent from the shadow's queue, so each started
        // screen can be picked up only once.
        Intent i = shadowOf(din).getNextStartedActivity();
        assertNotNull("niciun ecran pornit din " + din.getClass().getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // The new activity is built from the captured intent itself, so extras such as the chosen
        // gas or client reach it unchanged.
        return porneste(cls, i);
    }

    /** Un ecran care s-a inchis singur: il opresc (onStop scoate DocumentInserter din EventBus). */
    private void opreste(Activity a) {
        ActivityController<? extends Activity> c = controller(a);
        // A screen may already be destroyed, so the check avoids driving its lifecycle a second
        // time.
        if (!a.isDestroyed())
            c.pause().stop().destroy();
    }

    /** Clientul din lista partenerilor (butonul clientului, Cauta, randul cu numele). */
    private static void alegeClient(MeniuSelectTipdoc ecran, String nume) {
        ecran.findViewById(R.id.cmdSelectClient).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The search runs without typing any criteria, and the wanted row is then picked from the
        // results by its name.
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        alegeDinLista(d, nume);
    }

    private static void alegeDinLista(Dialog d, String nume) {
        ListView l = d.findViewById(R.id.lstRezCautare);
        // Waits until the results adapter has at least one row before scanning it.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh row view; clicking it fires the row's
            // listener, and idling the main looper runs the work that click posted.
            View v = l.getAdapter().getView(i, null, l);
            if (Ecran.text(v).contains(nume)) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure message includes the whole list text, so a missing partner or service shows
        // what was offered instead.
        throw new AssertionError(nume + " nu e in lista: " + Ecran.text(l));
    }

    /** Butoanele vizibile puse de ecran pe coordonate (gaze, tuburi, produse). */
    private static List<Button> butoane(Activity ecran) {
        // Only visible Button children count, so hidden buttons and other views on the coordinate
        // layout are ignored.
        ViewGroup g = ecran.findViewById(R.id.coordonateLayout);
        List<Button> l = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof Button && g.getChildAt(i).getVisibility() == View.VISIBLE)
                l.add((Button) g.getChildAt(i));
        return l;
    }

    private static List<String> texte(Activity ecran) {
        List<String> l = new ArrayList<>();
        for (Button b : butoane(ecran))
            l.add(b.getText().toString());
        return l;
    }

    private static void apasa(Activity ecran, String text) {
        // The prefix match lets a product be found when its label carries stock after the name,
        // e.g. "OXIGEN 40L" matches "OXIGEN 40L 4.00 BUC"; the first matching visible button wins.
        Ecran.asteapta(() -> !butoane(ecran).isEmpty());
        for (Button b : butoane(ecran))
            if (b.getText().toString().startsWith(text)) {
                b.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError(text + " lipseste: " + texte(ecran));
    }

    /** Gaz, tub si produs din SelectGaz; intoarce DocumentInserter-ul pornit de produs (cu pozitiile incarcate). */
    private DocumentInserter produs(SelectGaz selectGaz, String gaz, String tub, String produs, int pozitiiDupa) {
        apasa(selectGaz, gaz);
        SelectTipTub selectTub = urmator(selectGaz, SelectTipTub.class);
        apasa(selectTub, tub);
        SelectProdus selectProdus = urmator(selectTub, SelectProdus.class);
        apasa(selectProdus, produs);
        DocumentInserter doc = urmator(selectProdus, DocumentInserter.class);
        // pozitiiDupa is the total row count expected after the product is added, not the number
        // added: the second product of the sale passes 4 because three rows (two series rows and
        // TRANSPORT) were already there.
        Ecran.asteapta(() -> nrPozitii(doc) == pozitiiDupa);
        // inapoi la SelectGaz (FLAG_ACTIVITY_CLEAR_TOP): tubul si produsul se inchid
        opreste(selectProdus);
        opreste(selectTub);
        return doc;
    }

    /** Inapoi din document: pozitiile se salveaza in SQLite si SelectGaz revine in fata. */
    private void inapoi(DocumentInserter doc) {
        // Back saves the rows and shows a dialog; the wait on that dialog closing comes before
        // checking that SelectGaz was started.
        doc.findViewById(R.id.cmdBack).performClick();
        Ecran.asteapta(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(SelectGaz.class.getName(), shadowOf(doc).getNextStartedActivity().getComponent().getClassName());
        // The document is destroyed right away so it leaves EventBus before another
        // DocumentInserter is created.
        opreste(doc);
    }

    private static int nrPozitii(DocumentInserter doc) {
        ListView l = doc.findViewById(R.id.listaProduseDocument);
        // A null adapter counts as zero rows, so the wait in produs can poll before the list has
        // been filled.
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
    }

    private static List<String> pozitii(DocumentInserter doc) {
        ListView l = doc.findViewById(R.id.listaProduseDocument);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            r.add(Ecran.text(l.getAdapter().getView(i, null, l)).replaceAll("(?m)^\\w+: ", "").trim().replace('\n', '|'));
        return r;
    }

    private static void selecteaza(DocumentInserter doc, int pozitie) {
        ListView l = doc.findViewById(R.id.listaProduseDocument);
        // Clicking a freshly built row view fires the list's row click, which makes that row the
        // current position for cmdPlus and the series split.
        l.getAdapter().getView(pozitie, null, l).performClick();
    }

    /** Fereastra de text (PopupGetText): textul si butonul de acceptare. */
    private static void scrie(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Whichever of the single-line and multiline fields is visible gets the text, so one
        // helper covers series, observations and the delegate name.
        EditText t = d.findViewById(R.id.infoTxt).getVisibility() == View.VISIBLE ? d.findViewById(R.id.infoTxt) : d.findViewById(R.id.infoTxtMultiline);
        t.setText(text);
        d.findViewById(R.id.cmdAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Impartirea pozitiei curente pe serii: fiecare serie cu cantitatea ei (butonul + al randului). */
    private static void imparteSerii(DocumentInserter doc, String[] serii, int[] cantitati) {
        // Opens PopupSplitSeriaprod for the current position; the rows it creates replace that
        // position in the document.
        doc.findViewById(R.id.cmdSplitSeriaprod).performClick();
        AlertDialog split = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView l = split.findViewById(R.id.lstDate);
        for (int k = 0; k < serii.length; k++) {
            split.findViewById(R.id.cmdAdaug).performClick();
            scrie(serii[k]);
            // The k-th series is assumed to be the k-th adapter row, since series are added one
            // after another.
            View rand = l.getAdapter().getView(k, null, l);
            // A new series row starts at quantity 1, so plus is pressed cantitati[k]-1 times: {2,
            // 1} gives S001 with 2 and S002 with 1, which is the three tubes in the order title.
            for (int c = 1; c < cantitati[k]; c++)
                rand.findViewById(R.id.cmdPlus).performClick();
        }
        split.findViewById(R.id.cmdAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int pozitiiTemporare(String tabel) {
        // The count goes straight to the temporary SQLite table instead of the screen, so it still
        // works after the document has closed.
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        // The condition "1=1" counts every row; tryCastInt turns the returned text into the count.
        return Biblio.tryCastInt(db.dacSQL(tabel, "COUNT(*)", "1=1"));
    }

    private static String textPdf(File f) throws Exception {
        // iText numbers pages from 1, so the loop runs 1..getNumberOfPages inclusive.
        PdfReader r = new PdfReader(f.getPath());
        StringBuilder sb = new StringBuilder();
        for (int p = 1; p <= r.getNumberOfPages(); p++)
            sb.append(PdfTextExtractor.getTextFromPage(r, p)).append('\n');
        // The reader is closed once all pages are read, so the file stays free for the later
        // checks.
        r.close();
        return sb.toString();
    }

    @Test
    public void vanzareCuSeriiServiciuSiCustodieAnuntaPrinFcmApoiReceptiaTubului() throws Exception {
        // Started before the database and stopped in the finally block, so the server is shut down
        // even when an assertion fails.
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // The extra config points the token server and the FCM API at FcmStandIn's addresses,
            // with CHEIE_API as the token.
            MeniuPrincipal meniu = logare(baza, "SERVER SPRINGBOOT WELSABEX MOBILE=" + fcm.getAdresaToken()
                    + "\nTOKEN SPRINGBOOT WELSABEX MOBILE=" + CHEIE_API + "\nSERVER API FCM=" + fcm.getAdresa() + "\n");
            meniu.findViewById(R.id.cmdIntrariIesiri).performClick();
            MeniuSelectTipdoc tipdoc = urmator(meniu, MeniuSelectTipdoc.class);
            alegeClient(tipdoc, "CLIENT UNU SRL");
            assertEquals(View.VISIBLE, tipdoc.findViewById(R.id.cmdVanzare).getVisibility());
            tipdoc.findViewById(R.id.cmdVanzare).performClick();
            SelectGaz selectGaz = urmator(tipdoc, SelectGaz.class);
            Ecran.asteapta(() -> butoane(selectGaz).size() == 2);
            // Sorted before comparing, because only the set of gases is checked and not their
            // placement.
            assertEquals(List.of("ARGON", "OXIGEN"), texte(selectGaz).stream().sorted().toList());
            assertEquals("CLIENT UNU SRL", ((Button) selectGaz.findViewById(R.id.cmdSelectClient)).getText().toString());

            // OXIGEN > tubul inchiriat (cu serie) > OXIGEN 40L: pozitia cere seria, impartita pe doua serii
            DocumentInserter doc = produs(selectGaz, "OXIGEN", "TUB 40L INCHIRIAT", "OXIGEN 40L", 1);
            // The rented tube needs a series, so the new row carries the warning and an empty
            // series.
            assertEquals(List.of("OXIGEN 40L|• completați seria tubului!|Cantitate: 1|Serie tub:"), pozitii(doc));
            // S001 gets two cylinders and S002 one, which turns the single row into two and makes
            // three tubes in the title.
            imparteSerii(doc, new String[]{"S001", "S002"}, new int[]{2, 1});
            Ecran.asteapta(() -> nrPozitii(doc) == 2);
            assertEquals("COMANDĂ (3 Tuburi)", ((TextView) doc.findViewById(R.id.titluTabelComanda)).getText().toString());

            // serviciul suplimentar atasat pozitiei selectate (doar serviciile cu afis_mon sau asociate)
            selecteaza(doc, 0);
            // With row 0 selected, cmdPlus attaches a service to it; the row count goes from 2 to
            // 3.
            doc.findViewById(R.id.cmdPlus).performClick();
            alegeDinLista(ShadowDialog.getLatestDialog(), "TRANSPORT BUTELII");
            Ecran.asteapta(() -> nrPozitii(doc) == 3);
            inapoi(doc);

            // OXIGEN > tubul vandut (fara serie) > OXIGEN 10L, cantitatea 2 din butonul +
            DocumentInserter doc2 = produs(selectGaz, "OXIGEN", "TUB 10L VANDUT", "OXIGEN 10L", 4);
            doc2.findViewById(R.id.btnPlusCant).performClick();
            assertEquals("COMANDĂ (5 Tuburi)", ((TextView) doc2.findViewById(R.id.titluTabelComanda)).getText().toString());
            doc2.findViewById(R.id.cmdObservatii).performClick();
            scrie("livrare la poarta");

            doc2.findViewById(R.id.cmdFinalizare).performClick();
            // Finalizing talks to the server before leaving the screen, so the test waits until a
            // next activity has been queued.
            Ecran.asteapta(() -> shadowOf(doc2).peekNextStartedActivity() != null);
            MeniuPrincipal meniu2 = urmator(doc2, MeniuPrincipal.class);
            assertTrue(doc2.isFinishing());

            // IEG catre client (part_crean), din tuburi pline, emis; serviciul legat de pozitia parinte
            List<String> docs = randuri("SELECT tip_docum, part_crean, obiect, CAST(doc_emis AS INT), nr_intern FROM gest_docum ORDER BY nr_intern");
            assertEquals(2, docs.size());
            String[] ieg = docs.get(0).split("\\|");
            // The fields are type, creditor partner, the observation text and doc_emis; nr_intern
            // is the fifth field, used by the later queries.
            assertEquals("IEG|00010|livrare la poarta|1", String.join("|", ieg[0], ieg[1], ieg[2], ieg[3]));
            // For a service row, nri_refint points at its parent's nr_intpoz, and the subquery
            // turns that into the parent's product code.
            List<String> poz = randuri("SELECT d.poz, d.cod, CAST(d.cantitate AS INT), d.seriaprod, d.cod_gest, CAST(d.receptie AS INT), "
                    + "CASE WHEN d.nri_refint = '' THEN '' ELSE (SELECT p.cod FROM gest_docuacti p WHERE p.nr_intpoz = d.nri_refint) END "
                    + "FROM gest_docuacti d WHERE d.nr_intern = '" + ieg[4] + "' ORDER BY d.poz");
            // seriaprod holds the series and the owning client joined by '|', so "S002|" with an
            // empty owner shows up as an extra empty field, while 00301 has no series at all; row
            // 3 is TRANSPORT with parent 00300.
            assertEquals(List.of("1|00301|2||0011|0|", "2|00300|1|S002||0011|0|", "3|00400|1||0011|0|00300", "4|00300|2|S001||0011|0|"), poz);
            // pozitiile vanzarii au pret: calculatorul de preturi primeste documentul
            assertEquals(List.of(), randuri("SELECT cod FROM gest_docuacti WHERE nr_intern = '" + ieg[4] + "' AND COALESCE(pu_doc, 0) = 0"));
            // documentul de custodie (CUS) pentru tuburile inchiriate, in gestiunea clientului, legat de IEG
            String[] cus = docs.get(1).split("\\|");
            assertEquals("CUS", cus[0]);
            // The custody document's nri_comand holds the exit's nr_intern, which links CUS to
            // IEG.
            assertEquals(List.of(ieg[4]), randuri("SELECT nri_comand FROM gest_docum WHERE nr_intern = '" + cus[4] + "'"));
            // Only the rented cylinders (00300 with series) go into custody, in client 00010's
            // gestiune 0020 and marked as received.
            assertEquals(List.of("00300|1|S002||0020|1", "00300|2|S001||0020|1"),
                    randuri("SELECT cod, CAST(cantitate AS INT), seriaprod, cod_gest, CAST(receptie AS INT) FROM gest_docuacti WHERE nr_intern = '" + cus[4] + "' ORDER BY poz"));
            // stocul: iesirea din tuburi pline, intrarea in custodie
            assertEquals(List.of("0011|00300|-3", "0011|00301|-2", "0020|00300|3"),
                    randuri("SELECT cod_gest, cod, CAST(SUM(stoc_fina) AS INT) FROM gest_stoc GROUP BY cod_gest, cod ORDER BY cod_gest, cod"));
            // documentul temporar s-a golit
            assertEquals(0, pozitiiTemporare("t_doc_temp_iesir"));

            // FCM catre utilizatorul 8 si notificarea lui desktop, cu ecranul documentului
            Ecran.asteapta(() -> fcm.getMesaje().size() == 1);
            FcmStandIn.Mesaj m = fcm.getMesaje().get(0);
            // The title is the code set at login, "__", user 8 from CONFIG, "_" and the readable
            // title.
            assertEquals("111__8_Document iesire (CLIENT UNU SRL)", m.data.get("mytitle"));
            assertEquals("ION a finalizat un document de iesire pentru clientul CLIENT UNU SRL!\n(click pentru vizualizare)", m.data.get("mybody"));
            String slid = randuri("SELECT slid FROM gest_docum WHERE nr_intern = '" + ieg[4] + "'").get(0);
            // The desktop notification's screen field holds the document's slid and nr_intern,
            // read back from gest_docum for the comparison.
            assertEquals(List.of("8|Document iesire (CLIENT UNU SRL)|'sdocupoz',.F.," + slid + ",'" + ieg[4] + "'"),
                    randuri("SELECT id_user, titlu, ecran FROM gest_c_notif"));

            // clientul aduce inapoi tubul S002: receptia (RCG implicit) in tuburi goale scade custodia (SCU); fara anunt
            opreste(doc2);
            meniu2.findViewById(R.id.cmdIntrariIesiri).performClick();
            MeniuSelectTipdoc tipdoc2 = urmator(meniu2, MeniuSelectTipdoc.class);
            alegeClient(tipdoc2, "CLIENT UNU SRL");
            tipdoc2.findViewById(R.id.cmdReceptie).performClick();
            DocumentInserter retur = produs(urmator(tipdoc2, SelectGaz.class), "OXIGEN", "TUB 40L INCHIRIAT", "OXIGEN 40L", 1);
            ((EditText) retur.findViewById(R.id.txtSeriaprod)).setText("S002");
            retur.findViewById(R.id.cmdFinalizare).performClick();
            Ecran.asteapta(() -> shadowOf(retur).peekNextStartedActivity() != null);
            List<String> rcg = randuri("SELECT tip_docum, part_dator, CAST(doc_emis AS INT), nr_intern FROM gest_docum WHERE tip_docum IN ('RCG', 'SCU')");
            assertEquals(2, rcg.size());
            // Checked by prefix because the nr_intern at the end is generated.
            assertTrue(rcg.get(0), rcg.get(0).startsWith("RCG|00010|1|"));
            assertEquals(List.of("00300|1|S002||0012|1"), randuri("SELECT cod, CAST(cantitate AS INT), seriaprod, cod_gest, CAST(receptie AS INT) "
                    + "FROM gest_docuacti WHERE nr_intern = '" + rcg.get(0).split("\\|")[3] + "'"));
            // Worked out: 0012 now holds the returned cylinder and custody drops from 3 to 2.
            assertEquals(List.of("0012|00300|1", "0020|00300|2"), randuri("SELECT cod_gest, cod, CAST(SUM(stoc_fina) AS INT) FROM gest_stoc "
                    + "WHERE cod_gest IN ('0012', '0020') GROUP BY cod_gest, cod ORDER BY cod_gest"));
            // Still one message: the reception sends nothing through FCM.
            assertEquals(1, fcm.getMesaje().size());
        } finally {
            fcm.stop();
        }
    }

    @Test
    public void documentulCurentDinAlegereaTubului() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            MeniuPrincipal meniu = logare(baza, "");
            meniu.findViewById(R.id.cmdIntrariIesiri).performClick();
            MeniuSelectTipdoc tipdoc = urmator(meniu, MeniuSelectTipdoc.class);
            alegeClient(tipdoc, "CLIENT UNU SRL");
            tipdoc.findViewById(R.id.cmdVanzare).performClick();
            SelectGaz selectGaz = urmator(tipdoc, SelectGaz.class);
            // Adding one product and going back leaves a one-row temporary document for the
            // client.
            inapoi(produs(selectGaz, "OXIGEN", "TUB 10L VANDUT", "OXIGEN 10L", 1));

            // vanzarea inceputa: butonul arata pozitiile documentului temporar al clientului
            apasa(selectGaz, "OXIGEN");
            SelectTipTub selectTub = urmator(selectGaz, SelectTipTub.class);
            // cmdVizDoc is visible because the client already has a started temporary document.
            assertEquals(View.VISIBLE, selectTub.findViewById(R.id.cmdVizDoc).getVisibility());
            selectTub.findViewById(R.id.cmdVizDoc).performClick();
            Ecran.asteapta(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lstDate) != null);
            Dialog grid = ShadowDialog.getLatestDialog();
            assertEquals("Document curent", ((TextView) grid.findViewById(R.id.titluHeader)).getText().toString());
            assertTrue(Ecran.text(grid.findViewById(R.id.lstDate)).contains("OXIGEN 10L"));
            grid.dismiss();

            // tubul adaugat unui document existent (validarea receptiei trimite nr_intern): fara document temporar, fara buton
            SelectTipTub adaugare = porneste(SelectTipTub.class, new Intent(RuntimeEnvironment.getApplication(), SelectTipTub.class)
                    .putExtra("nr_intern", "0000000001").putExtra("gaz", selectTub.getIntent().getSerializableExtra("gaz")));
            assertEquals(View.GONE, adaugare.findViewById(R.id.cmdVizDoc).getVisibility());
        }
    }

    /** Mesajul ultimului dialog ("" pentru dialogul de asteptare, care nu are mesaj). */
    private static String mesaj() {
        // The waiting dialog has no message, so null is mapped to "" and the comparisons never
        // meet null.
        CharSequence m = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage();
        return m == null ? "" : m.toString();
    }

    /** Semnarea ceruta de document: intrebarea, delegatul; intoarce PdfDisplayer-ul pornit, iar documentul se opreste. */
    private ActivityController<PdfDisplayer> afisorPornit(DocumentInserter doc) {
        // The document opens the viewer only after its own server work, so the test waits for the
        // queued intent first.
        Ecran.asteapta(() -> shadowOf(doc).peekNextStartedActivity() != null);
        Intent i = shadowOf(doc).getNextStartedActivity();
        assertEquals(PdfDisplayer.class.getName(), i.getComponent().getClassName());
        // The document is only paused and stopped, not destroyed, so it can be restarted later and
        // receive the signing result.
        controller(doc).pause().stop();
        ActivityController<PdfDisplayer> afisor = Robolectric.buildActivity(PdfDisplayer.class, i).setup();
        ecrane.add(afisor);
        return afisor;
    }

    /** Semnatura trasa in chenar, Semnez; documentul revine in fata (evenimentul sticky ajunge la onStart). */
    private void semneaza(ActivityController<PdfDisplayer> afisor, DocumentInserter doc) {
        // The first cmdSemnez opens the signature dialog; the one inside the dialog confirms it.
        afisor.get().findViewById(R.id.cmdSemnez).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View semnatura = ((ViewGroup) d.findViewById(R.id.containerSemnatura)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A down, move and up sequence 10 ms apart draws a stroke on the dialog's first child
        // view, so the signature is not empty.
        semnatura.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        semnatura.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 30, 0));
        semnatura.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 20, 0));
        d.findViewById(R.id.cmdSemnez).performClick();
        // The viewer finishes itself once the signed file is handled, so the test waits for that
        // before destroying it.
        Ecran.asteapta(() -> afisor.get().isFinishing());
        afisor.pause().stop().destroy();
        // restart/resume brings the document back through onStart, where it picks up the sticky
        // signing event; idle runs what that event posts.
        controller(doc).restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receptieSoferCuDelegatProcesVerbalSemnat() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // The driver setting is added to the base config and changes which buttons and
            // document types apply.
            MeniuPrincipal meniu = logare(baza, "SOFER GESTIUNE BUTELII=ON\n");
            meniu.findViewById(R.id.cmdIntrariIesiri).performClick();
            MeniuSelectTipdoc tipdoc = urmator(meniu, MeniuSelectTipdoc.class);
            // soferul nu vinde si nu valideaza receptii
            assertEquals(View.GONE, tipdoc.findViewById(R.id.cmdVanzare).getVisibility());
            assertEquals(View.GONE, tipdoc.findViewById(R.id.cmdValidareReceptieSofer).getVisibility());
            alegeClient(tipdoc, "CLIENT UNU SRL");
            tipdoc.findViewById(R.id.cmdReceptie).performClick();
            SelectGaz selectGaz = urmator(tipdoc, SelectGaz.class);

            // la receptie tubul 00201 e exclus (LISTA COD TIPURI TUBURI EXCLUSE RECEPTII)
            apasa(selectGaz, "OXIGEN");
            SelectTipTub selectTub = urmator(selectGaz, SelectTipTub.class);
            // Tube 00201 is excluded by CONFIG, so two buttons are expected out of the three tubes
            // associated with 00300.
            Ecran.asteapta(() -> butoane(selectTub).size() == 2);
            assertEquals(List.of("TUB 40L INCHIRIAT", "TUB CLIENT"), texte(selectTub).stream().sorted().toList());
            opreste(selectTub);

            // tubul clientului: seria se scrie langa clientul apartinator ("C100|00010")
            DocumentInserter doc = produs(selectGaz, "OXIGEN", "TUB CLIENT", "OXIGEN 40L", 1);
            ((EditText) doc.findViewById(R.id.txtSeriaprod)).setText("C100");
            assertEquals(List.of("OXIGEN 40L|Cantitate: 1|Serie tub: C100"), pozitii(doc));
            inapoi(doc);
            // tubul inchiriat, seria S001
            DocumentInserter doc2 = produs(selectGaz, "OXIGEN", "TUB 40L INCHIRIAT", "OXIGEN 40L", 2);
            ((EditText) doc2.findViewById(R.id.txtSeriaprod)).setText("S001");
            doc2.findViewById(R.id.cmdFinalizare).performClick();
            // The documents are already written when the signing question appears, so the database
            // checks below run before any answer.
            Ecran.asteapta(() -> mesaj().equals("Continuați prin semnarea documentului curent?"));

            // RCF (receptie sofer) de la client (part_dator), in tuburi goale; scaderea custodiei (SCU) pentru tubul inchiriat
            List<String> docs = randuri("SELECT tip_docum, part_dator, nr_intern FROM gest_docum ORDER BY nr_intern");
            assertEquals(2, docs.size());
            String nrRcf = docs.get(0).split("\\|")[2];
            assertTrue(docs.get(0), docs.get(0).startsWith("RCF|00010|"));
            // The client's own tube keeps its owner in seriaprod ("C100|00010"), while the rented
            // one has an empty owner ("S001|").
            assertEquals(List.of("00300|1|S001||0012|1", "00300|1|C100|00010|0012|1"),
                    randuri("SELECT cod, CAST(cantitate AS INT), seriaprod, cod_gest, CAST(receptie AS INT) FROM gest_docuacti WHERE nr_intern = '" + nrRcf + "' ORDER BY poz"));
            // The custody decrease has no debtor partner, so its second field is empty.
            assertTrue(docs.get(1), docs.get(1).startsWith("SCU||"));
            assertEquals(List.of("00300|1|S001||0020|0"),
                    randuri("SELECT cod, CAST(cantitate AS INT), seriaprod, cod_gest, CAST(receptie AS INT) FROM gest_docuacti WHERE nr_intern = '" + docs.get(1).split("\\|")[2] + "'"));
            // The only stock row is the custody decrease; nothing appears for 0012, and RCF is
            // seeded with cu_stoc 0.
            assertEquals(List.of("0020|00300|-1"), randuri("SELECT cod_gest, cod, CAST(stoc_fina AS INT) FROM gest_stoc"));

            // Da: delegatul (fara renuntare), procesul verbal in PDF, afisorul cu locul semnaturii pe ultima pagina
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // cmdRenunt is hidden, so the delegate name cannot be skipped on this path.
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.cmdRenunt).getVisibility());
            scrie("POPESCU ION");
            ActivityController<PdfDisplayer> afisor = afisorPornit(doc2);
            Intent cerere = afisor.get().getIntent();
            assertEquals(nrRcf, cerere.getStringExtra("nr_intern"));
            assertTrue(cerere.getBooleanExtra("actiuneCustomSemnare", false));
            // The signature goes on page 1, the last page of a one-page protocol, at 90 percent
            // from the right.
            assertEquals(List.of(1), cerere.getIntegerArrayListExtra("nrPaginaSign"));
            assertArrayEquals(new float[]{90f}, cerere.getFloatArrayExtra("signPercentRight"), 0f);
            File pdf = new File(cerere.getStringExtra("pathPDF"));
            assertTrue(pdf.getName(), pdf.getName().startsWith("receptie_sofer_"));
            String text = textPdf(pdf);
            // The PDF must hold the header, the client, both positions, the agent and the delegate
            // typed just before.
            for (String s : new String[]{"PROCES - VERBAL", "FIRMA GAZE SRL", "Societatea CLIENT UNU SRL", "1 OXIGEN 40L 1 buc", "2 OXIGEN 40L 1 buc",
                    "Agent: ION", "Delegat: POPESCU ION"})
                assertTrue(s + " lipseste din:\n" + text, text.contains(s));
            // The delegate name is also saved in the document's comments.
            assertTrue(randuri("SELECT comentarii FROM gest_docum WHERE nr_intern = '" + nrRcf + "'").get(0).contains("POPESCU ION"));

            // Renunt in afisor: intrebarea de reluare; Da cere din nou delegatul si redeschide afisorul
            afisor.get().findViewById(R.id.cmdRenunt).performClick();
            afisor.pause().stop().destroy();
            controller(doc2).restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Reîncercați semnarea documentului curent?", mesaj());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            scrie("POPESCU ION");
            // The second try goes through the delegate prompt again before the viewer opens once
            // more.
            semneaza(afisorPornit(doc2), doc2);

            // semnat: copia e atasata documentului, documentul temporar se goleste, inapoi la meniul butelii
            assertEquals(List.of("1"), randuri("SELECT CAST(atasament AS INT) FROM gest_docum WHERE nr_intern = '" + nrRcf + "'"));
            assertEquals(1, randuri("SELECT cod_fisier FROM gest_docufis WHERE nr_intern = '" + nrRcf + "' AND semnat = 1").size());
            assertEquals(MeniuPrincipal.class.getName(), shadowOf(doc2).getNextStartedActivity().getComponent().getClassName());
            assertTrue(doc2.isFinishing());
            // The reception uses the t_doc_temp_intra table, which is empty once the signed
            // document is finished.
            assertEquals(0, pozitiiTemporare("t_doc_temp_intra"));
        }
    }

    @Test
    public void faraClientFaraCustodieFaraSerieSiAnulare() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            MeniuPrincipal meniu = logare(baza, "");
            // stocul clientului doi in tuburi pline (tubul lui), aratat pe butonul produsului la vanzare
            baza.sql("INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES ('00300', '0011', 0, 'X1|00011', 4, 0)");
            meniu.findViewById(R.id.cmdIntrariIesiri).performClick();
            MeniuSelectTipdoc tipdoc = urmator(meniu, MeniuSelectTipdoc.class);

            // fara client: Receptie si Vanzare nu pornesc nimic, butonul clientului se coloreaza
            tipdoc.findViewById(R.id.cmdReceptie).performClick();
            assertEquals("Alegeti partenerul!", ShadowToast.getTextOfLatestToast());
            tipdoc.findViewById(R.id.cmdVanzare).performClick();
            assertNull(shadowOf(tipdoc).getNextStartedActivity());
            assertNotNull(tipdoc.findViewById(R.id.cmdSelectClient).getBackgroundTintList());

            alegeClient(tipdoc, "CLIENT DOI SRL");
            tipdoc.findViewById(R.id.cmdVanzare).performClick();
            SelectGaz selectGaz = urmator(tipdoc, SelectGaz.class);
            // niciun document inceput pentru client
            Ecran.asteapta(() -> !butoane(selectGaz).isEmpty());
            // The client has no temporary document, so cmdDocumentFinal only shows a message and
            // starts no screen.
            selectGaz.findViewById(R.id.cmdDocumentFinal).performClick();
            assertEquals("Nu există un document început pentru partenerul curent", mesaj());
            assertNull(shadowOf(selectGaz).getNextStartedActivity());

            // tubul inchiriat cere gestiunea de custodie a clientului
            apasa(selectGaz, "OXIGEN");
            SelectTipTub selectTub = urmator(selectGaz, SelectTipTub.class);
            // The rented tube needs a custody gestiune, and only client 00010 has one (0020), so
            // nothing is started.
            apasa(selectTub, "TUB 40L INCHIRIAT");
            assertEquals("Nu s-a creat o gestiune de custodie pentru clientul selectat!", mesaj());
            assertNull(shadowOf(selectTub).getNextStartedActivity());
            apasa(selectTub, "TUB CLIENT");
            SelectProdus selectProdus = urmator(selectTub, SelectProdus.class);
            Ecran.asteapta(() -> !butoane(selectProdus).isEmpty());
            assertEquals(List.of("OXIGEN 40L 4.00 BUC"), texte(selectProdus));
            apasa(selectProdus, "OXIGEN 40L");
            DocumentInserter doc = urmator(selectProdus, DocumentInserter.class);
            Ecran.asteapta(() -> nrPozitii(doc) == 1);

            // seria goala nu se adauga; impartirea fara serii lasa pozitia neschimbata
            doc.findViewById(R.id.cmdSplitSeriaprod).performClick();
            AlertDialog split = (AlertDialog) ShadowDialog.getLatestDialog();
            split.findViewById(R.id.cmdAdaug).performClick();
            scrie("");
            assertEquals("Nu ați setat o valoare!", ShadowToast.getTextOfLatestToast());
            split.findViewById(R.id.cmdAccept).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("OXIGEN 40L|• completați seria tubului!|Cantitate: 1|Serie tub:"), pozitii(doc));

            // un serviciu nu primeste la randul lui servicii
            doc.findViewById(R.id.cmdPlus).performClick();
            alegeDinLista(ShadowDialog.getLatestDialog(), "TRANSPORT BUTELII");
            Ecran.asteapta(() -> nrPozitii(doc) == 2);
            // Row 1 is the attached TRANSPORT service; trying to attach to it is refused.
            selecteaza(doc, 1);
            doc.findViewById(R.id.cmdPlus).performClick();
            assertEquals("Nu este permisă atașarea de produse\n pentru produsele deja atașate", mesaj());

            // finalizarea cu seria lipsa: mesajul, nimic pe server
            doc.findViewById(R.id.cmdFinalizare).performClick();
            // The missing series stops finalization before anything is written, so gest_docum
            // stays empty.
            Ecran.asteapta(() -> mesaj().equals("\n• Verificați pozițiile documentelor!"));
            assertEquals(List.of("0"), randuri("SELECT COUNT(*) FROM gest_docum"));

            // stergerea pozitiilor pana la ultima: lista ramane goala
            for (int i = 1; i >= 0; i--) {
                ListView l = doc.findViewById(R.id.listaProduseDocument);
                // ListView creates child views only after measure and layout; 480 by 2000 is
                // enough room for both rows, so getChildAt(i) returns a real row.
                l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                l.layout(0, 0, 480, 2000);
                l.getChildAt(i).performLongClick();
                shadowOf(Looper.getMainLooper()).idle();
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                // Copied into an effectively final local so the lambda can capture it.
                int ramase = i;
                Ecran.asteapta(() -> nrPozitii(doc) == ramase);
            }

            // Anulare > Da: documentul temporar se sterge, inapoi la meniul butelii
            doc.findViewById(R.id.cmdAnulare).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Renunțați la documentul curent?", mesaj());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertEquals(MeniuPrincipal.class.getName(), shadowOf(doc).getNextStartedActivity().getComponent().getClassName());
            assertTrue(doc.isFinishing());
            assertEquals(0, pozitiiTemporare("t_doc_temp_iesir"));
        }
    }
}
