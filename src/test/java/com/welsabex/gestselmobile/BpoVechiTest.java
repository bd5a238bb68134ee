/*
 * Exercises the older order-ticket (BPO) screens end to end: the act_bpo list fragment, the
 * act_pozi document screen, the single-line poziiesi screen and the multi-line poziiesi_multi
 * screen. Every test goes through deschide, which seeds the data, logs in, picks the menu item and
 * accepts the period screen. Screens started for result are built by urmatorul from the last
 * started intent, and their results are passed back to the caller by inapoi through the shadow's
 * receiveResult. Assertions read gest_docuacti rows through pozitii and list-row text through
 * Ecran.text. Tests switch screens and search modes by replacing the config with Biblio.setpConfig
 * between steps.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Bonurile de comanda pe ecranul vechi: meniul nav_bpo_old (act_bpo, perioada din aleg_peri), antetul nou in
 * gest_docum cu catalogul de pret prestabilit, pozitiile in act_pozi: din stoc (simulare) si din nomenclator
 * (poziiesi, pretul din catalog), mai multe deodata (poziiesi_multi).
 */
@RunWith(RobolectricTestRunner.class)
public class BpoVechiTest {

    // BPO: bon de comanda (iesire, fara stoc), contorul 40; unitatea lucreaza cu cataloage de pret
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv, nr_catalog) VALUES (1, 1);\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, ultim_nr) VALUES ('BPO', 'BON DE COMANDA', 1, 0, 40);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0001', 'DEPOZIT CENTRAL', 2, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, pret_van2, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2.5, 3, 0), ('00002', 'P8', 'PIULITA M8', 'P', 'BUC', 9, 1, 1.2, 0), "
            + "('00003', 'W8', 'SAIBA M8', 'P', 'BUC', 19, 0.4, 0.5, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00001', '0001', 2, '', 10, 20), ('00002', '0001', 0.5, '', 100, 50)";

    /**
     * Turns on the old BPO screen, default price catalogue 2, and stock simulation. With
     * simulation, poziiesi searches the stock but the ticket does not move stock.
     */
    private static final String CONFIG = "BONURI DE COMANDA MOBIL OLD=ON\nCATALOG PRET PRESTABILIT COMENZI=2\n"
            + "BONURI DE COMANDA SIMULARE DIN STOC=ON\n";

    /**
     * Kept so tests can pick up the activities started from the menu after deschide returns.
     */
    private meniu meniu;

    /** Logare in spatele verificarii licentei, meniul, Bonuri de comanda (vechi), perioada acceptata, lista incarcata. */
    private act_bpo deschide(BazaDeDate baza, String config) throws Exception {
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_bpo_old));
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is taken before the period screen is handled, because it is the one that
        // will load the list.
        Fragment f = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // act_bpo starts aleg_peri for result. Its Accept result is delivered to meniu, which
        // hosts the fragment, and then the list load is awaited.
        aleg_peri peri = urmatorul(meniu, aleg_peri.class);
        peri.findViewById(R.id.cmdAccept).performClick();
        shadowOf(meniu).receiveResult(peri.getIntent(), shadowOf(peri).getResultCode(), shadowOf(peri).getResultIntent());
        Ecran.asteaptaIncarcarea();
        return (act_bpo) f;
    }

    /** Porneste ecranul cerut (pentru rezultat) de ultimul startActivityForResult al activitatii. */
    private static <T extends Activity> T urmatorul(Activity din, Class<T> clasa) {
        Intent i = shadowOf(din).getNextStartedActivityForResult().intent;
        // Fails at once if the started screen is not the expected class.
        assertEquals(clasa.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(clasa, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Ecran.asteaptaIncarcarea();
        return a;
    }

    /** Intoarce rezultatul ecranului inchis activitatii care l-a pornit. */
    private static void inapoi(Activity din, Activity ecran) {
        // Passes the closed screen's result code and intent back to the caller as its activity
        // result.
        shadowOf(din).receiveResult(ecran.getIntent(), shadowOf(ecran).getResultCode(), shadowOf(ecran).getResultIntent());
        Ecran.asteaptaIncarcarea();
    }

    private static void cauta(poziiesi p, String text) {
        ((EditText) p.findViewById(R.id.txtCautare)).setText(text);
        p.findViewById(R.id.cmdCautare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void accepta(poziiesi p, String cantitate, int buton) {
        ((EditText) p.findViewById(R.id.txtCod_produs_nou)).setText(cantitate);
        p.findViewById(buton).performClick();
        // Accept or Continuare saves and then finishes the screen, so the test waits for
        // isFinishing.
        Ecran.asteapta(p::isFinishing);
    }

    /** Pozitiile documentului, in ordine: poz|cod|cantitate|pu_doc|suma_activ|tva_activ|pu_ref. */
    private static List<String> pozitii() throws Exception {
        return randuri("SELECT poz, cod, cantitate, pu_doc, suma_activ, tva_activ, pu_ref FROM gest_docuacti ORDER BY poz");
    }

    /** Butonul + al bonului (act_pozi): ecranul de pozitii ales dupa POZITII MULTIPLE BPO. */
    private static <T extends Activity> T pozitieNoua(act_pozi pozi, Class<T> clasa) {
        pozi.findViewById(R.id.cmdAdaug).performClick();
        return urmatorul(pozi, clasa);
    }

    /** poziiesi_multi: Afisare (toate liniile de stoc), lista incarcata. */
    private static ListView afisare(poziiesi_multi m) {
        m.findViewById(R.id.cmdAfisare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Ecran.asteaptaIncarcarea();
        return m.findViewById(R.id.lstDate);
    }

    /**
     * Each press asks the adapter for the row view at position rand and clicks its cmdPlus; ori is
     * the number of presses.
     */
    private static void plus(ListView l, int rand, int ori) {
        for (int i = 0; i < ori; i++)
            l.getAdapter().getView(rand, null, l).findViewById(R.id.cmdPlus).performClick();
    }

    @Test
    public void bonNouCuPozitiiDinStocDinCatalogSiMaiMulteDeodata() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_bpo lista = deschide(baza, CONFIG);
            ListView documente = lista.getView().findViewById(R.id.lstDate);
            // No BPO document exists yet, so the list starts empty.
            assertEquals(0, documente.getAdapter().getCount());

            // antetul: numarul din contorul tipului, asociat la POS, catalogul prestabilit 2
            lista.getView().findViewById(R.id.cmdAdaug).performClick();
            Ecran.asteapta(() -> shadowOf(meniu).peekNextStartedActivityForResult() != null);
            act_pozi pozi = urmatorul(meniu, act_pozi.class);
            // nr_intern 0000000101 follows ultim_nri 100 and numar 41 follows ultim_nr 40. The
            // header is saved with id_aplicat PO, user 7 and catalogue 2.
            assertEquals(List.of("BPO|0000000101|41|41|PO|7|2"), randuri("SELECT tip_docum, nr_intern, numar, nr_inreg, id_aplicat, user_valid, nr_catalog FROM gest_docum"));
            assertEquals("Pret 2", ((TextView) pozi.findViewById(R.id.cmdCatalog)).getText().toString());

            // din stoc (simulare): SURUB cu stocul 10 si pretul de stoc 2, la pretul catalogului 2; Continuare
            poziiesi p = pozitieNoua(pozi, poziiesi.class);
            cauta(p, "SURUB");
            // 3.0000 is pret_van2, the catalogue 2 price for SURUB, not its stock price 2, and 10
            // is its stock.
            assertEquals("3.0000|10.000", ((TextView) p.findViewById(R.id.txtPret_van)).getText() + "|" + ((TextView) p.findViewById(R.id.txtStoc)).getText());
            // Continuare saves the line and makes act_pozi open a new line screen at once, so the
            // next screen is taken without clicking +.
            accepta(p, "4", R.id.cmdContinuare);
            inapoi(pozi, p);

            // Continuare redeschide pozitia noua; din nomenclator (comutatorul) SAIBA, fara stoc
            p = urmatorul(pozi, poziiesi.class);
            assertEquals("Poz.: 2", ((TextView) p.findViewById(R.id.lblPoz)).getText().toString());
            ((Switch) p.findViewById(R.id.swDin_nome)).setChecked(true);
            cauta(p, "SAIBA");
            accepta(p, "10", R.id.cmdAccept);
            inapoi(pozi, p);
            assertEquals(List.of("1|00001|4.000|3.0000|12.00|2.2800|2.0000", "2|00003|10.000|0.5000|5.00|0.9500|0.0000"), pozitii());

            // mai multe deodata: o PIULITA si doua SURUBURI din lista stocului
            Biblio.setpConfig(CONFIG + "POZITII MULTIPLE BPO=ON\n");
            poziiesi_multi m = pozitieNoua(pozi, poziiesi_multi.class);
            ListView l = afisare(m);
            // The stock rows list PIULITA first, with its catalogue 2 price 1.20.
            assertTrue(Ecran.text(l), Ecran.text(l).startsWith("TextView: PIULITA M8\nP8\n100 BUC  Pret Vanz.: 1.20\n"));
            // One press on row 0 (PIULITA) and two on row 1 (SURUB).
            plus(l, 0, 1);
            plus(l, 1, 2);
            m.findViewById(R.id.cmdAccept).performClick();
            assertTrue(m.isFinishing());
            inapoi(pozi, m);
            assertEquals(List.of("1|00001|4.000|3.0000|12.00|2.2800|2.0000", "2|00003|10.000|0.5000|5.00|0.9500|0.0000",
                    "3|00002|1.000|1.2000|1.20|0.1100|0.5000", "4|00001|2.000|3.0000|6.00|1.1400|2.0000"), pozitii());
            // Total 12 + 5 + 1.20 + 6 = 24.20; VAT 2.28 + 0.95 + 0.11 + 1.14 = 4.48.
            assertTrue(((TextView) pozi.findViewById(R.id.txtInfo2)).getText().toString().contains("Total: 24.20\ntva: 4.48"));
            // bonul nu misca stocul
            assertEquals(List.of("00001|10.000", "00002|100.000"), randuri("SELECT cod, stoc_fina FROM gest_stoc ORDER BY cod"));

            // inapoi in lista: bonul cu totalul cu TVA
            pozi.finish();
            inapoi(meniu, pozi);
            // The list shows the ticket total with VAT: 24.20 + 4.48 = 28.68.
            assertTrue(Ecran.text(documente), Ecran.text(documente).contains("BPO | 41\n") && Ecran.text(documente).contains("28.68 Lei"));
        }
    }

    /** poziiesi_multi: un produs fara unitate de masura, pret in catalog si TVA se arata si se salveaza cu pretul si TVA 0. */
    @Test
    public void pozitiiMultipleCuUnitateSiPretLipsa() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_bpo lista = deschide(baza, CONFIG + "POZITII MULTIPLE BPO=ON\n");
            // Runs after deschide and before the multi screen loads, so the screen reads the
            // emptied unit, catalogue price and VAT rate.
            baza.sql("UPDATE gest_nomencla SET um = NULL, pret_van2 = NULL, k_tva = NULL WHERE cod = '00002'");
            lista.getView().findViewById(R.id.cmdAdaug).performClick();
            Ecran.asteapta(() -> shadowOf(meniu).peekNextStartedActivityForResult() != null);
            act_pozi pozi = urmatorul(meniu, act_pozi.class);
            poziiesi_multi m = pozitieNoua(pozi, poziiesi_multi.class);
            ListView l = afisare(m);
            // The empty unit leaves a wider gap after the quantity, and the missing price shows as
            // 0.00.
            assertTrue(Ecran.text(l), Ecran.text(l).startsWith("TextView: PIULITA M8\nP8\n100   Pret Vanz.: 0.00\n")
                    && Ecran.text(l).contains("TextView: SURUB M8\nS8\n10 BUC  Pret Vanz.: 3.00\n"));
            plus(l, 0, 2);
            m.findViewById(R.id.cmdAccept).performClick();
            assertTrue(m.isFinishing());
            // Price, value, VAT and rate are saved as 0. pu_ref still takes 0.5 from the stock
            // row.
            assertEquals(List.of("1|00002|2.000|0.0000|0.00|0.0000|0.5000|0"), randuri("SELECT poz, cod, cantitate, pu_doc, suma_activ, tva_activ, pu_ref, k_tva_poz FROM gest_docuacti"));
        }
    }

    /** poziiesi_multi: o pozitie care nu se poate scrie (suma de stoc prea mare) tine ecranul deschis; cea scrisa nu se dubleaza. */
    @Test
    public void pozitiiMultipleCuOPozitieNescrisa() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_bpo lista = deschide(baza, CONFIG + "POZITII MULTIPLE BPO=ON\n");
            // This huge stock price is what keeps the SURUB line from being written.
            baza.sql("UPDATE gest_stoc SET pu = 1000000000 WHERE cod = '00001'");
            lista.getView().findViewById(R.id.cmdAdaug).performClick();
            Ecran.asteapta(() -> shadowOf(meniu).peekNextStartedActivityForResult() != null);
            poziiesi_multi m = pozitieNoua(urmatorul(meniu, act_pozi.class), poziiesi_multi.class);
            ListView l = afisare(m);
            // PIULITA (row 0) twice and SURUB (row 1) once.
            plus(l, 0, 2);
            plus(l, 1, 1);
            // Pressing Accept twice shows that a retry writes only what is still pending. PIULITA
            // stays a single row.
            for (int i = 0; i < 2; i++) {
                m.findViewById(R.id.cmdAccept).performClick();
                assertFalse(m.isFinishing());
                assertEquals("Salvarea pozițiilor a eșuat. Reîncercați!", ShadowToast.getTextOfLatestToast());
                // After the failure the written row's quantity is reset to 0, and the unwritten
                // one keeps its 1.
                assertEquals(List.of(0, 1), m.arCantitate);
                assertEquals(List.of("00002|2.000"), randuri("SELECT cod, cantitate FROM gest_docuacti"));
            }
        }
    }

    @Test
    public void erorileBonuluiSiPozitiilor() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // A blocked ticket dated today, so it falls inside the accepted period and is the only
            // row in the list.
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, doc_blocat) VALUES ('0000000050', 'BPO', '7', CAST(GETDATE() AS DATE), 1)");
            act_bpo lista = deschide(baza, CONFIG);

            // bonul blocat se deschide doar pentru vizualizare
            ListView documente = lista.getView().findViewById(R.id.lstDate);
            documente.getAdapter().getView(0, null, documente).performClick();
            act_pozi blocat = Robolectric.buildActivity(act_pozi.class, shadowOf(meniu).getNextStartedActivityForResult().intent).setup().get();
            assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                    .contains("nu pot fi modificate deoarece: documentul este blocat"));
            // The blocked ticket opens with the + button hidden.
            assertEquals(android.view.View.INVISIBLE, blocat.findViewById(R.id.cmdAdaug).getVisibility());
            // nici discountul din meniu nu se acorda pe bonul blocat
            shadowOf(blocat).clickMenuItem(R.id.optDiscount);
            assertEquals("Nu se permite acordarea de discount pentru acest document !", ShadowToast.getTextOfLatestToast());

            lista.getView().findViewById(R.id.cmdAdaug).performClick();
            Ecran.asteapta(() -> shadowOf(meniu).peekNextStartedActivityForResult() != null);
            act_pozi pozi = urmatorul(meniu, act_pozi.class);

            // poziiesi: fara produs, cautare goala, produs fara stoc, cantitate 0, peste stoc; Renunt nu scrie nimic
            poziiesi p = pozitieNoua(pozi, poziiesi.class);
            p.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Introduceti produsul !", ShadowToast.getTextOfLatestToast());
            // A search text of just a space counts as empty.
            cauta(p, " ");
            assertEquals("Introduceti codul sau denumirea cautata!", ShadowToast.getTextOfLatestToast());
            cauta(p, "SAIBA");
            // SAIBA has no stock, and with the switch off only stock is searched.
            assertEquals("Produsul / codul cautat nu se afla in stoc!", ShadowToast.getTextOfLatestToast());
            cauta(p, "SURUB");
            // Quantity 0 is refused as missing; 11 is refused as more than the stock of 10.
            for (String[] c : new String[][]{{"0", "Introduceti cantitatea !"}, {"11", "Stoc insuficient !"}}) {
                ((EditText) p.findViewById(R.id.txtCod_produs_nou)).setText(c[0]);
                p.findViewById(R.id.cmdAccept).performClick();
                assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            }
            // "+" porneste de la cantitatea scrisa
            ((EditText) p.findViewById(R.id.txtCod_produs_nou)).setText("3");
            p.findViewById(R.id.cmdCantPlus).performClick();
            assertEquals("4", ((EditText) p.findViewById(R.id.txtCod_produs_nou)).getText().toString());
            // cu CAUTARE POZITIE IESIRE SI DUPA LOT EXACT, din nomenclator (comutatorul) SAIBA se gaseste
            Biblio.setpConfig(CONFIG + "CAUTARE POZITIE IESIRE SI DUPA LOT EXACT=ON\n");
            ((Switch) p.findViewById(R.id.swDin_nome)).setChecked(true);
            cauta(p, "SAIBA");
            assertEquals("SAIBA M8", ((TextView) p.findViewById(R.id.txtDenumire)).getText().toString());
            p.findViewById(R.id.cmdRenunt).performClick();
            // Renunt closes the screen with result code 16 and writes nothing.
            assertEquals(16, shadowOf(p).getResultCode());
            inapoi(pozi, p);
            assertEquals(List.of(), pozitii());

            // BONURI DE COMANDA DIN STOC: fara comutator, doar produsele cu stoc in gestiune
            Biblio.setpConfig("BONURI DE COMANDA MOBIL OLD=ON\nCATALOG PRET PRESTABILIT COMENZI=2\nBONURI DE COMANDA DIN STOC=ON\n");
            p = pozitieNoua(pozi, poziiesi.class);
            assertEquals(android.view.View.INVISIBLE, p.findViewById(R.id.swDin_nome).getVisibility());
            cauta(p, "SAIBA");
            assertEquals("Produsul / codul cautat nu se afla in stoc sau in nomenclator!", ShadowToast.getTextOfLatestToast());
            p.findViewById(R.id.cmdRenunt).performClick();
            inapoi(pozi, p);

            // poziiesi_multi: + peste stoc refuzat; stocul scade intre timp: popup-ul, Diferente scrie cat a ramas
            Biblio.setpConfig(CONFIG + "POZITII MULTIPLE BPO=ON\n");
            poziiesi_multi m = pozitieNoua(pozi, poziiesi_multi.class);
            ListView l = afisare(m);
            // Eleven presses on SURUB with stock 10: the eleventh is refused, so 10 stays
            // requested.
            plus(l, 1, 11);
            assertEquals("Stoc insuficient!", ShadowToast.getTextOfLatestToast());
            // Stock drops to 3 after the quantities were chosen, which makes Accept show the
            // changed-stock popup.
            baza.sql("UPDATE gest_stoc SET stoc_fina = 3 WHERE cod = '00001'");
            m.findViewById(R.id.cmdAccept).performClick();
            android.app.Dialog popup = ShadowDialog.getLatestDialog();
            assertEquals("Există produse pentru care stocul s-a modificat între timp",
                    ((TextView) popup.findViewById(R.id.titluHeader)).getText().toString());
            ListView lipsa = popup.findViewById(R.id.lstDate);
            assertTrue(Ecran.text(lipsa), Ecran.text(lipsa).contains("Stoc real: 3.000\nStoc solicitat: 10"));
            // Diferente writes the 3 still available: 3 * 3 = 9.00 with VAT 1.71.
            popup.findViewById(R.id.cmdDiferente).performClick();
            assertTrue(m.isFinishing());
            assertEquals(List.of("1|00001|3.000|3.0000|9.00|1.7100|2.0000"), pozitii());

            // stergerea singurei pozitii: totalurile bonului revin la zero
            inapoi(pozi, m);
            ListView rand = pozi.findViewById(R.id.lstDate);
            // A long press on row 0, then the first item of the list that opens, then the positive
            // button of the confirmation.
            rand.getOnItemLongClickListener().onItemLongClick(rand, null, 0, 0);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteaptaIncarcarea();
            assertEquals(List.of(), pozitii());
            String antet = ((TextView) pozi.findViewById(R.id.txtInfo2)).getText().toString();
            assertTrue(antet, antet.contains("Total: 0.00\ntva: 0.00"));
        }
    }
}
