/*
 * Robolectric tests that drive the bottle module's start-up and its unfinished local documents
 * against a seeded test database. Each test inserts rows and a config text through BazaDeDate and
 * logs in. It then launches MeniuPrincipal and follows each click by taking the intent that the
 * screen recorded and starting the next screen from it. Every started controller is kept in a
 * list, so the @After method can stop and destroy the screens. Dialogs are found by scanning
 * ShadowDialog's shown-dialogs list, and the tests then check both the visible text and the
 * Globals values set during start-up.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Globals;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Tipdocs;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.SQLite_GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.DocumentInserter;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuPrincipal;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuSelectTipdoc;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.SelectGaz;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Builders.GazBuilder;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Builders.TipTubBuilder;
import com.welsabex.gestselmobile.ModulGestButelii.Models.PozitieDocument;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Pornirea modulului de butelii: MeniuPrincipal cere subunitatea si verifica setarile obligatorii (custodie,
 * gestiunile de imbuteliere si de tuburi, tipul iesirilor, nivelul de scadere a retetelor); documentele locale
 * nefinalizate: Intrari/Iesiri > "Documente nefinalizate (n)" le arata din tabelele temporare SQLite, iar
 * clientul ales le reia (SelectGaz > Document final > DocumentInserter cu pozitiile lui).
 */
@RunWith(RobolectricTestRunner.class)
public class ButeliiPornireTest {

    // subunitatile (una inactiva), clientii, gazul si tubul din nomenclator
    private static final String DATE = "INSERT INTO gene_organiz (id_organiz, den_organi, inactiv) VALUES "
            + "('001', 'Sediu Brasov', 0), ('002', 'Depozit Sibiu', 0), ('003', 'Depozit inchis', 1);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, gru_binar) VALUES "
            + "('00010', 'CLIENT UNU SRL', 'RO123', '1'), ('00011', 'CLIENT DOI SRL', 'RO456', '1'), "
            + "('00012', 'CLIENT TREI SRL', 'RO789', '1');\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv, cod_grupa, coordx, coordy, culoare, chk_e1, chk_e2, chk_e3, afis_mon) VALUES "
            + "('00100', 'GAZ', 'OXIGEN', 'G', '', 0, 0, 0, '', 10, 20, 255, 0, 0, 0, 0), "
            + "('00200', '', 'TUB 40L', 'Y', '', 0, 0, 0, '', 10, 10, 255, 1, 0, 1, 0)";

    /**
     * Gives every setting the start-up check requires, one KEY=VALUE per line, but no output
     * document type, so Globals keeps its default; tests append lines such as SUBUNITATI=ON or
     * pass a shorter text instead.
     */
    private static final String CONFIG = "GESTIUNE BUTELII=ON\nTIP DOCUMENT CUSTODIE CLIENT=CUS\nTIP DOCUMENT SCADERE CUSTODIE CLIENT=SCU\n"
            + "COD GESTIUNE DOCUMENTE IMBUTELIERE GAZE=0010\nCOD GESTIUNE TUBURI PLINE=0011\nCOD GESTIUNE TUBURI GOALE=0012\n"
            + "NIVEL SCADERE RETETE=1\n";

    /**
     * Holds each controller built by porneste, in start order, so inchide can tear down every
     * screen a test opened.
     */
    private final List<ActivityController<? extends Activity>> ecrane = new ArrayList<>();

    /**
     * Screens already destroyed are skipped so their lifecycle is not driven a second time.
     */
    @After
    public void inchide() {
        // DocumentInserter e abonat la EventBus pana la onStop
        for (ActivityController<? extends Activity> c : ecrane)
            if (!c.get().isDestroyed())
                c.pause().stop().destroy();
    }

    /** Logarea in spatele verificarii licentei, cum o face SelUser, cu subunitatea data; apoi MeniuPrincipal. */
    private MeniuPrincipal logare(BazaDeDate baza, String idOrganiz, String config) throws Exception {
        // The seed rows must be in place before login, because the subunit list and the partner
        // lookups read them.
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        // An empty subunit id leaves the subunit unchosen, which is what makes MeniuPrincipal show
        // the subunit popup in the first test.
        baza.logheaza(7, "ION", "ADM", idOrganiz, config);
        // The assert right after this stops the test early if the GESTIUNE BUTELII line was not
        // read back as ON.
        Biblio.setOapplic_p_app_imbuteliere(Biblio.daconfig("GESTIUNE BUTELII").contentEquals("ON"));
        assertTrue(Biblio.p_app_imbuteliere);
        return porneste(MeniuPrincipal.class, null);
    }

    /**
     * setup() runs create, start, resume and makes the activity visible, so the returned screen is
     * fully started.
     */
    private <T extends Activity> T porneste(Class<T> cls, Intent i) {
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        ecrane.add(c);
        return c.get();
    }

    /** Ecranul pornit de ultimul clic (intentul trimis de aplicatie). */
    private <T extends Activity> T urmator(Activity din, Class<T> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each click can be
        // followed only once; a second call for the same click gives null.
        Intent i = shadowOf(din).getNextStartedActivity();
        assertNotNull("niciun ecran pornit din " + din.getClass().getSimpleName(), i);
        // Comparing class names makes the test fail with both names if the click opened some other
        // screen.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return porneste(cls, i);
    }

    /** Dialogul "Verificări" cu setarile care lipsesc, daca s-a aratat. */
    private static AlertDialog verificari() {
        // Matches on the title only and returns the first match in shown order, whether or not it
        // is still showing; null means the dialog never appeared.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && "Verificări".contentEquals(shadowOf((AlertDialog) d).getTitle()))
                return (AlertDialog) d;
        return null;
    }

    /**
     * Only dialogs still showing count, so once a subunit is chosen and the popup closes this
     * returns null.
     */
    private static Dialog popupSubunitati() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.lstRezCautare) != null)
                return d;
        return null;
    }

    private static void alegeDinLista(Dialog d, String nume) {
        ListView l = d.findViewById(R.id.lstRezCautare);
        // The list can fill after the dialog appears, so rows are read only once the adapter has
        // at least one.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter rather than taken from the ListView's
            // children, so they exist even though the list was never laid out.
            View v = l.getAdapter().getView(i, null, l);
            if (Ecran.text(v).contains(nume)) {
                v.performClick();
                // Running the main looper lets the work posted by the click, such as closing the
                // popup, finish before the caller asserts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure message carries the text of every row, so a misspelled or filtered-out name
        // shows what was there instead.
        throw new AssertionError(nume + " nu e in lista: " + Ecran.text(l));
    }

    /** Clientul din lista partenerilor (butonul clientului, Cauta, randul cu numele). */
    private static void alegeClient(MeniuSelectTipdoc ecran, String nume) {
        // The newest dialog is the partner picker just opened; pressing Cauta runs the search that
        // fills its list.
        ecran.findViewById(R.id.cmdSelectClient).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        alegeDinLista(d, nume);
    }

    /** O pozitie a documentului temporar al clientului, scrisa cum o scrie SelectProdus (SQLite_GenericDA). */
    private static void pozitieTemporara(SQLite_GenericDA da, Tipdocs tipdoc, String codParten, String denParten,
                                         String cod, String denumire, int cantitate) {
        // The temporary table for tipdoc must already exist (creareTabelDocumetTemporar); the gas
        // and tube codes match the seeded nomenclature rows, and the partner code on the row ties
        // it to that client's document.
        PozitieDocument p = new PozitieDocument();
        p.setCOD(cod);
        p.setDENUMIRE(denumire);
        p.setTIP("P");
        p.setCantitate(cantitate);
        p.setCod_parten_doc(codParten);
        p.setDen_parten_doc(denParten);
        p.setCuSeriaprod(false);
        p.setGaz(new GazBuilder().setCod("00100").setDenumire("OXIGEN").createGaz());
        p.setTipTub(new TipTubBuilder().setCod("00200").setDenumire("TUB 40L").createTipTub());
        da.insertPozitieDocumentTemporar(p, tipdoc);
    }

    /**
     * Each row's text loses the widget-class prefixes and joins its lines with "|", for example
     * "OXIGEN 10L|Cantitate: 1". The adapter is checked on every pass, so a list without one gives
     * an empty result that asteapta can keep polling.
     */
    private static List<String> pozitii(DocumentInserter doc) {
        ListView l = doc.findViewById(R.id.listaProduseDocument);
        List<String> r = new ArrayList<>();
        for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++)
            r.add(Ecran.text(l.getAdapter().getView(i, null, l)).replace("AppCompatTextView: ", "").replace("TextView: ", "").trim().replace('\n', '|'));
        return r;
    }

    @Test
    public void pornireaCereSubunitateaSiCitesteSetarileModulului() throws Exception {
        // try-with-resources closes the test database even when an assert fails.
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // An empty subunit together with SUBUNITATI=ON makes the module ask for a subunit.
            logare(baza, "", CONFIG + "SUBUNITATI=ON\n");
            // toate setarile obligatorii sunt date: fara "Verificări"; tipul iesirilor ramane cel implicit (IEG)
            assertNull(verificari());
            // Joining the values lets a single assert show every value that differs.
            assertEquals("CUS|SCU|0010|0011|0012|IEG", Globals.tipDocumentCustodieClient + "|" + Globals.tipDocumentScadereCustodieClient
                    + "|" + Globals.codGestiuneDocumenteImbuteliere + "|" + Globals.codGestiuneTuburiPline + "|"
                    + Globals.codGestiuneTuburiGoale + "|" + Globals.tipDocumInsertIesiriDefault);

            // fara subunitate: lista subunitatilor active din gene_organiz
            Dialog popup = popupSubunitati();
            assertNotNull(popup);
            ListView lista = popup.findViewById(R.id.lstRezCautare);
            // Three subunits are seeded, but the one with inactiv = 1 must not appear, so the wait
            // is for exactly two rows.
            Ecran.asteapta(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 2);
            assertEquals("AppCompatTextView: Sediu Brasov\nAppCompatTextView: Depozit Sibiu\n", Ecran.text(lista));
            alegeDinLista(popup, "Depozit Sibiu");
            assertFalse(popup.isShowing());
            // Choosing a row stores both the id and the name of the subunit.
            assertEquals("002", Biblio.getOapplic_idOrganiz());
            assertEquals("Depozit Sibiu", Biblio.getOapplic_denOrganiz());

            // cu subunitatea aleasa, modulul nu mai intreaba
            porneste(MeniuPrincipal.class, null);
            assertNull(popupSubunitati());
        }
    }

    @Test
    public void setarileLipsaSuntListateLaPornire() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // Only the custody type and the full-tubes store are given, plus an explicit output
            // type IEM; the subunit is set, so only the missing-settings dialog appears.
            logare(baza, "1", "GESTIUNE BUTELII=ON\nTIP DOCUMENT CUSTODIE CLIENT=CUS\nCOD GESTIUNE TUBURI PLINE=0011\n"
                    + "TIP DOCUMENT IESIRI GESTIUNE BUTELII MOBIL=IEM\n");
            AlertDialog d = verificari();
            assertNotNull(d);
            assertTrue(d.isShowing());
            // One bullet per missing setting, in the order the check lists them; the settings that
            // are given do not appear.
            assertEquals("Aplicația nu are toate configurările necesare:"
                    + "\n• Tipul documentelor de scădere pentru gestiunile de custodie aferente chiriilor clienților"
                    + "\n• Codul de gestiune pentru produsele finite rezultate prin îmbuteliere"
                    + "\n• Codul de gestiune pentru tuburi goale"
                    + "\n• Nivelul de scadere pentru retete", shadowOf(d).getMessage().toString());
            // An explicit output type replaces the default IEG seen in the first test.
            assertEquals("IEM", Globals.tipDocumInsertIesiriDefault);
            // subunitatea e data: fara lista de subunitati; OK inchide mesajul, meniul ramane
            assertNull(popupSubunitati());
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void documenteleNefinalizateSeListeazaSiSeReiau() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // documente ramase in SQLite: vanzare la UNU (2 pozitii) si DOI, receptie la UNU
            SQLite_GenericDA da = new SQLite_GenericDA(RuntimeEnvironment.getApplication());
            // Both temporary tables must exist before pozitieTemporara can write into them.
            da.creareTabelDocumetTemporar(Tipdocs.IESIRE);
            da.creareTabelDocumetTemporar(Tipdocs.INTRARE);
            // Four rows make three documents: output for 00010 (two rows), output for 00011, and
            // input for 00010.
            pozitieTemporara(da, Tipdocs.IESIRE, "00010", "CLIENT UNU SRL", "00300", "OXIGEN 40L", 2);
            pozitieTemporara(da, Tipdocs.IESIRE, "00010", "CLIENT UNU SRL", "00301", "OXIGEN 10L", 1);
            pozitieTemporara(da, Tipdocs.IESIRE, "00011", "CLIENT DOI SRL", "00300", "OXIGEN 40L", 3);
            pozitieTemporara(da, Tipdocs.INTRARE, "00010", "CLIENT UNU SRL", "00300", "OXIGEN 40L", 4);

            MeniuPrincipal meniu = logare(baza, "1", CONFIG);
            meniu.findViewById(R.id.cmdIntrariIesiri).performClick();
            MeniuSelectTipdoc tipdoc = urmator(meniu, MeniuSelectTipdoc.class);
            Button nefinalizate = tipdoc.findViewById(R.id.cmdDocNefinalizate);
            assertEquals(View.VISIBLE, nefinalizate.getVisibility());
            // The count is of documents, not rows: 3, not 4.
            assertEquals("Documente nefinalizate (3)", nefinalizate.getText().toString());

            nefinalizate.performClick();
            // The grid dialog is recognised by its lstDate list, since other dialogs may have been
            // shown before it.
            Ecran.asteapta(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.lstDate) != null);
            Dialog grid = ShadowDialog.getLatestDialog();
            assertEquals("Documente nefinalizate", ((TextView) grid.findViewById(R.id.titluHeader)).getText().toString());
            // Input documents are listed before output ones, and output ones follow insertion
            // order; the replaces flatten the "Label: \nvalue" layout into single lines.
            assertEquals("Partener: CLIENT UNU SRL|Tip document: intrare|Partener: CLIENT UNU SRL|Tip document: iesire|"
                    + "Partener: CLIENT DOI SRL|Tip document: iesire|",
                    Ecran.text(grid.findViewById(R.id.lstDate)).replace("TextView: ", "").replace(": \n", ": ").replace('\n', '|'));
            // The grid is closed so that the newest dialog is the partner picker opened next.
            grid.dismiss();

            // reluarea vanzarii clientului UNU: Vanzare > Document final > documentul cu cele doua pozitii
            alegeClient(tipdoc, "CLIENT UNU SRL");
            tipdoc.findViewById(R.id.cmdVanzare).performClick();
            SelectGaz selectGaz = urmator(tipdoc, SelectGaz.class);
            Ecran.asteaptaIncarcarea();
            selectGaz.findViewById(R.id.cmdDocumentFinal).performClick();
            // peek leaves the intent in the queue, so urmator can still take it and start
            // DocumentInserter.
            Intent i = shadowOf(selectGaz).peekNextStartedActivity();
            assertEquals(Tipdocs.IESIRE, i.getSerializableExtra("tipdoc"));
            assertEquals("00010", ((Partener) i.getSerializableExtra("partener")).getCOD_PARTEN().trim());
            DocumentInserter doc = urmator(selectGaz, DocumentInserter.class);
            Ecran.asteapta(() -> pozitii(doc).size() == 2);
            // cea mai noua pozitie sus
            assertEquals(List.of("OXIGEN 10L|Cantitate: 1", "OXIGEN 40L|Cantitate: 2"), pozitii(doc));
            // Three tubes is the sum of the two quantities, 2 + 1.
            assertEquals("COMANDĂ (3 Tuburi)", ((TextView) doc.findViewById(R.id.titluTabelComanda)).getText().toString());
        }
    }

    @Test
    public void faraDocumenteNefinalizateButonulLipsesteIarReluareaAnunta() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            MeniuPrincipal meniu = logare(baza, "1", CONFIG);
            meniu.findViewById(R.id.cmdIntrariIesiri).performClick();
            MeniuSelectTipdoc tipdoc = urmator(meniu, MeniuSelectTipdoc.class);
            // nicio tabela temporara inca: butonul e ascuns
            assertEquals(View.GONE, tipdoc.findViewById(R.id.cmdDocNefinalizate).getVisibility());

            // clientul fara document inceput: Receptie > Document final anunta ca nu e nimic de reluat
            alegeClient(tipdoc, "CLIENT TREI SRL");
            tipdoc.findViewById(R.id.cmdReceptie).performClick();
            SelectGaz selectGaz = urmator(tipdoc, SelectGaz.class);
            Ecran.asteaptaIncarcarea();
            selectGaz.findViewById(R.id.cmdDocumentFinal).performClick();
            // No intent means no screen was started; the warning dialog is shown instead.
            assertNull(shadowOf(selectGaz).getNextStartedActivity());
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Atenție!", shadowOf(d).getTitle().toString());
            assertEquals("Nu există un document început pentru partenerul curent", shadowOf(d).getMessage().toString());
        }
    }
}
