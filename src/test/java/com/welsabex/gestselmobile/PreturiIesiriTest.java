/*
 * Drives the exit-document flow end to end under Robolectric against a database seeded from DATE,
 * then checks the prices, stock and totals the app writes. Each test opens a database with baza(),
 * logs in and opens the exits list with deschide(), and creates a document for the client with
 * documentNou(). Positions go through pozitieNoua(), pret() and adauga(), or through
 * preluareDinIstoric(). Price rules come from static Biblio flags that configurare() sets, and
 * inchide() clears them after each test so they do not leak into the next one.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Preturile si stocul documentelor de iesire (act_iesiri_new → InsertIesiri): pretul pozitiei din regulile
 * documentului (ultima vanzare, contract, plaje, discount de contract, adaos), ambalajele SGR adaugate pozitiei,
 * verificarea stocului, totalurile documentului (calc_docum) si preturile CalculatorPreturi la preluarea din istoric.
 */
@RunWith(RobolectricTestRunner.class)
public class PreturiIesiriTest {

    // FAC din stoc en-gros (gestiunea 0001); BERE are ambalaj asociat (SGR), APA doar tip_returo (AMBRT);
    // clientul 00010 are tipul de partener 1 (EN) si contractul 0000000001
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, de_vanzare, doc_cu_tva, gru_part_c, ultim_nr) VALUES "
            + "('FAC', 'FACTURA', 1, 1, 1, 1, 1, 20);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0001', 'DEPOZIT', 2, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, cod_grupa, tip_returo, nr_returo, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', '', 'BUC', 19, 2.5, 'G1', 0, 0, 0), ('00002', 'P8', 'PIULITA M8', '', 'BUC', 9, 1, 'G2', 0, 0, 0), "
            + "('00003', 'BR', 'BERE 0.5L', '', 'BUC', 19, 4, 'G3', 2, 0, 0), ('00004', 'AP', 'APA 2L', '', 'BUC', 9, 0, 'G3', 2, 4, 0), "
            + "('00009', 'SG', 'STICLA SGR', 'A', 'BUC', 0, 0.5, '', 0, 0, 0), ('AMBRT', 'AMBRT', 'AMBALAJ RETUR', 'A', 'BUC', 0, 0.5, '', 0, 0, 0);\n"
            + "INSERT INTO gest_amb_asoc (cod, cod_ambal, cantitate) VALUES ('00003', '00009', 1);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00001', '0001', 2, '', 10, 20), ('00002', '0001', 0.5, '', 100, 50), ('00003', '0001', 3, '', 50, 150), ('00004', '0001', 1.5, '', 20, 30);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, gru_binar, tip_parten) VALUES ('00010', 'CLIENT UNU SRL', 'RO123', '1', 1);\n"
            + "INSERT INTO gene_tippart (cod_tip_p, den_tip_p, tip_parten) VALUES ('EN', 'ENGROSIST', 1);\n"
            + "INSERT INTO gene_contract (nri_contr, cod_parten, numar, data, inactiv) VALUES ('0000000001', '00010', 'C1', '2024-01-10', 0);\n"
            + "INSERT INTO gene_contrpoz (nri_contr, cod, pu) VALUES ('0000000001', '00003', 3.2), ('0000000001', 'G1', 10);\n"
            + "INSERT INTO gest_plaja_pu (nri_contr, val_ini, val_fin, val_plaja) VALUES ('0000000001', 2, 3, 2.2);\n"
            + "INSERT INTO gest_pr_tipp (cod_grupa, cod_tip_p, procent, tip_pr) VALUES ('G1', 'EN', 30, 'ADAOS');\n"
            + "INSERT INTO gest_pr_adaos (cod_grupa, pr_adaos, tip_adaos) VALUES ('G2', 50, 2)";

    // o vanzare mai veche catre client: PIULITA la 1.20 (ultimul pret vandut)
    private static final String VANZARE = "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean) VALUES "
            + "('0000000050', 'FAC', '5', '2024-02-01', '00010');\n"
            + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, cod, cod_gest, cantitate, pu_doc, receptie) VALUES "
            + "('0000000050', '0000000051', '00002', '0001', 4, 1.2, 0), ('0000000050', '0000000052', '00001', '0001', 2, 2.7, 0)";

    /**
     * Baseline options for every test, which enable adding FAC exits on mobile without a list
     * filter; tests add price rules by appending "KEY=ON" lines.
     */
    private static final String CONFIG = "ADAUGARE IESIRI MOBIL=ON\nIESIRI FARA FILTRU MOBIL=ON\nDOCUMENTE INSERT IESIRI MOBIL=FAC\n"
            + "TIPURI DOCUMENTE IESIRI MOBIL=FAC\n";

    /**
     * Set by deschide() and used by documentNou() to catch the activity the + button starts.
     */
    private meniu meniu;
    /**
     * The exits list fragment shown in flContent, whose + button starts InsertIesiri.
     */
    private act_iesiri_new lista;

    /**
     * Each test owns the returned database and closes it through try-with-resources.
     */
    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        // User 7 with the ADM role, the same values deschide() logs in with.
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    /** Logare in spatele verificarii licentei, unitatea si indicatorii pe care SelUser ii pune, meniul Iesiri. */
    private void deschide(BazaDeDate baza, String config) {
        baza.logheaza(7, "ION", "ADM", "1", config);
        // The unit and genunit records are loaded from the seeded tables into Biblio statics,
        // since the screens read them from there and not from the database.
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
        // Must run before the menu is built so the screens see the price flags derived from this
        // config.
        configurare(config);
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_iesiri));
        // Drains the main looper so the fragment transaction commits before findFragmentById.
        shadowOf(Looper.getMainLooper()).idle();
        lista = (act_iesiri_new) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        Ecran.asteaptaIncarcarea();
    }

    /** Config-ul si indicatorii de preturi citite din el, cum le pune SelUser dupa logare. */
    private static void configurare(String config) {
        // The flags below are read back from this config through daconfig, so it has to be stored
        // first.
        Biblio.setpConfig(config);
        // A flag is set only when its value is exactly ON; a missing key leaves it false.
        Biblio.setOapplic_p_contract(Biblio.daconfig("CONTRACTE").contentEquals("ON"));
        Biblio.setOapplic_p_contract_proc(Biblio.daconfig("CONTRACTE CU PROCENTE PE GRUPE").contentEquals("ON"));
        Biblio.setOapplic_p_cu_plaje_pu(Biblio.daconfig("PLAJE DE PRETURI PRODUSE").contentEquals("ON"));
        Biblio.p_pv_adaos = Biblio.daconfig("PRET VANZARE CALCULAT DIN ADAOS").contentEquals("ON");
        // Forced off so positions are priced in one unit of measure only.
        Biblio.p_um_multi = false;
    }

    /** Indicatorii statici de preturi nu trec la testele urmatoare. */
    @After
    public void inchide() {
        // An empty config turns every flag read from it off again.
        configurare("");
    }

    /** Butonul + al listei, apoi partenerul CLIENT (cautare dupa nume). */
    private InsertIesiri documentNou() {
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        // The + button starts InsertIesiri for a result; its intent is replayed to build the
        // activity by hand.
        Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
        InsertIesiri doc = Robolectric.buildActivity(InsertIesiri.class, i).setup().get();
        doc.findViewById(R.id.cmdSelectParten).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtSearch)).setText("CLIENT");
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        ListView l = d.findViewById(R.id.lstRezCautare);
        // The partner search runs asynchronously, so the test waits until the adapter has at least
        // one row.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        // Clicking the first result's view picks the only partner whose name contains CLIENT.
        l.getAdapter().getView(0, null, l).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return doc;
    }

    private static AlertDialog pozitieNoua(InsertIesiri doc) {
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The position dialog is the latest one shown after cmdAdaugPoz.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Cauta produsul in dialogul pozitiei si intoarce pretul propus (txtPU). */
    private static String pret(AlertDialog poz, String text) {
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText(text);
        poz.findViewById(R.id.cmdCaut).performClick();
        // The product lookup sets txtPU after the looper runs, so the value is read only after
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) poz.findViewById(R.id.txtPU)).getText().toString();
    }

    /** O pozitie noua: cautare, cantitate, Accept; asteapta reincarcarea listei. */
    private static void adauga(InsertIesiri doc, String text, String cantitate) {
        AlertDialog poz = pozitieNoua(doc);
        pret(poz, text);
        ((EditText) poz.findViewById(R.id.numberDisplayerCant)).setText(cantitate);
        // The negative button is the dialog's Accept, which saves the position.
        poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits for the document's list to reload, so the inserted rows exist before the next
        // step.
        Ecran.asteaptaIncarcarea();
    }

    @Test
    public void pozitiaIaPretulDeContractSiAmbalajulSgr() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza, CONFIG + "CONTRACTE=ON\n");
            InsertIesiri doc = documentNou();
            // Six beers at the contract price of 3.20, not the catalogue's 4.
            adauga(doc, "BERE", "6");
            // APA has no associated packaging, so AMBRT is added with 2 × nr_returo 4 = 8 units.
            adauga(doc, "APA", "2");

            // BERE: pretul din contract (3.20, nu 4 din nomenclator) si STICLA SGR legata de ea (6 x 0.50);
            // APA fara ambalaj asociat: AMBRT, cantitatea x nr_returo (2 x 4)
            String bere = randuri("SELECT nr_intpoz FROM gest_docuacti WHERE cod = '00003'").get(0);
            // The packaging rows point to their product through nri_refint, so the expected
            // strings need each product's nr_intpoz.
            String apa = randuri("SELECT nr_intpoz FROM gest_docuacti WHERE cod = '00004'").get(0);
            // Rows ordered by nr_intpoz show that each packaging row directly follows its product:
            // BERE 6 × 3.20 = 19.20 and the bottle 6 × 0.50 = 3.00; APA 2 × stock price 1.50 =
            // 3.00, since its pret_van is 0; AMBRT 8 × 0.50 = 4.00.
            assertEquals(List.of("00003|6.000|3.2000|19.20|", "00009|6.000|0.5000|3.00|" + bere,
                            "00004|2.000|1.5000|3.00|", "AMBRT|8.000|0.5000|4.00|" + apa),
                    randuri("SELECT cod, cantitate, pu_doc, suma_activ, nri_refint FROM gest_docuacti ORDER BY nr_intpoz"));
            // ambalajele ies din stocul gestiunii, si AMBRT ca si STICLA SGR
            assertEquals(List.of("00009|0001|-6.000", "AMBRT|0001|-8.000"),
                    randuri("SELECT cod, cod_gest, stoc_fina FROM gest_stoc WHERE cod IN ('00009', 'AMBRT') ORDER BY cod"));
        }
    }

    @Test
    public void pretulPozitieiDupaRegulileDocumentului() throws Exception {
        try (BazaDeDate baza = baza()) {
            baza.sql(VANZARE);
            // VANZARE is seeded so that the last-sale rule finds PIULITA at 1.20.
            deschide(baza, CONFIG);
            InsertIesiri doc = documentNou();
            // One dialog is reused for every search; each configurare() call changes the rule the
            // next lookup applies.
            AlertDialog poz = pozitieNoua(doc);
            // fara reguli: pretul de stoc (gestiunea nu defineste pretul de facturare)
            assertEquals("2.00", pret(poz, "SURUB"));
            configurare(CONFIG + "PRELUARE PRET DIN ULTIMA VANZARE=ON\n");
            assertEquals("1.20", pret(poz, "PIULITA"));
            configurare(CONFIG + "CONTRACTE=ON\n");
            assertEquals("3.20", pret(poz, "BERE"));
            configurare(CONFIG + "CONTRACTE=ON\nPLAJE DE PRETURI PRODUSE=ON\n");
            // Contract price ranges: SURUB matches the contract's only range row (2 to 3, value
            // 2.2).
            assertEquals("2.20", pret(poz, "SURUB"));
            // discountul de contract al grupei G1 (10%) din pretul de stoc
            configurare(CONFIG + "CONTRACTE=ON\nCONTRACTE CU PROCENTE PE GRUPE=ON\n");
            // The 10% group discount on stock price 2 gives 2 × 0.90 = 1.80.
            assertEquals("1.80", pret(poz, "SURUB"));
            // adaos: al tipului de partener pe grupa (30%), altfel al grupei (50%)
            configurare(CONFIG + "PRET VANZARE CALCULAT DIN ADAOS=ON\n");
            // SURUB's group G1 has a 30% markup for partner type EN: 2 × 1.30 = 2.60.
            assertEquals("2.60", pret(poz, "SURUB"));
            // PIULITA's group G2 has no partner-type markup, so the group markup of 50% applies:
            // 0.50 × 1.50 = 0.75.
            assertEquals("0.75", pret(poz, "PIULITA"));
        }
    }

    @Test
    public void stoculInsuficientRefuzatSauPermisDeTipulDocumentului() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza, CONFIG);
            InsertIesiri doc = documentNou();
            AlertDialog poz = pozitieNoua(doc);
            pret(poz, "SURUB");
            ((EditText) poz.findViewById(R.id.numberDisplayerCant)).setText("11");
            poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Refused with a toast, and nothing is inserted.
            assertEquals(doc.getString(R.string.cantitate_mai_mare_ca_stoc), ShadowToast.getTextOfLatestToast());
            assertEquals(List.of(), randuri("SELECT cod FROM gest_docuacti"));
            ((EditText) poz.findViewById(R.id.numberDisplayerCant)).setText("4");
            poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Ecran.asteaptaIncarcarea();
            // 10 − 4 = 6 left after the accepted quantity.
            assertEquals(List.of("6.000"), randuri("SELECT stoc_fina FROM gest_stoc WHERE cod = '00001'"));

            // DOCUMENTE CU STOC NEGATIV MOBIL: acelasi tip primeste mai mult decat stocul
            configurare(CONFIG + "DOCUMENTE CU STOC NEGATIV MOBIL=FAC\n");
            // With FAC allowed negative stock, 8 more goes through even though only 6 is left.
            adauga(documentNou(), "SURUB", "8");
            assertEquals(List.of("4.000", "8.000"), randuri("SELECT cantitate FROM gest_docuacti WHERE cod = '00001' ORDER BY nr_intpoz"));
            // 6 − 8 = −2; stock is allowed to go below zero.
            assertEquals(List.of("-2.000"), randuri("SELECT stoc_fina FROM gest_stoc WHERE cod = '00001'"));
        }
    }

    @Test
    public void totalurileDocumentuluiCuMaiMulteCoteTva() throws Exception {
        try (BazaDeDate baza = baza()) {
            // CONTRACTE is on so BERE is priced at 3.20, as in the SGR test.
            deschide(baza, CONFIG + "CONTRACTE=ON\n");
            InsertIesiri doc = documentNou();
            adauga(doc, "SURUB", "3");
            adauga(doc, "PIULITA", "10");
            adauga(doc, "BERE", "6");
            // 19%: 6.00 + 19.20, 9%: 5.00, ambalajul SGR 3.00 fara TVA; en-gros TVA-ul se adauga la total
            assertEquals(List.of("00001|6.00|1.1400", "00002|5.00|0.4500", "00003|19.20|3.6500", "00009|3.00|0.0000"),
                    randuri("SELECT cod, suma_activ, tva_activ FROM gest_docuacti ORDER BY nr_intpoz"));
            String text = Ecran.text(doc);
            // Total 6.00 + 5.00 + 19.20 + 3.00 = 33.20 net, plus VAT 1.14 + 0.45 + 3.65 = 5.24,
            // gives 38.44.
            assertTrue(text, text.contains("38.44") && text.contains("5.24"));

            doc.findViewById(R.id.cmdAccept).performClick();
            assertTrue(doc.isFinishing());
            // The document is found by number 21, the FAC counter ultim_nr 20 plus one.
            assertEquals(List.of("38.44|5.24|32.00"), randuri("SELECT suma_doc, suma_tva, suma_ref FROM gest_docum WHERE numar = '21'"));
        }
    }

    @Test
    public void preturileCalculatoruluiLaPreluareaDinIstoric() throws Exception {
        try (BazaDeDate baza = baza()) {
            baza.sql(VANZARE);
            // Enables history import for FAC and names gestiunea 0001 as its default source.
            String config = CONFIG + "TIPURI DOCUMENTE CU PRELUARE DIN ISTORIC=FAC\nCOD GESTIUNE IMPLICITA PRELUARE DIN ISTORIC FAC=0001\n";
            deschide(baza, config + "PRELUARE PRET DIN ULTIMA VANZARE=ON\n");
            InsertIesiri doc = documentNou();
            // ultimul pret vandut clientului, apoi pretul nomenclatorului dupa tip_puv (1: ca atare, 2: cu TVA inclus,
            // scos pe documentul fara TVA inclus, 3: fara TVA), la tip_puv 1 pretul zero lasa pretul de stoc
            assertEquals(List.of("00001|2.7000|5.40|1.0300", "00002|1.2000|4.80|0.4300"), preluareDinIstoric(doc));
            // Without the last-sale rule, tip_puv 1 takes pret_van as it is: 2 × 2.50 = 5.00 and 4
            // × 1.00 = 4.00.
            configurare(config);
            assertEquals(List.of("00001|2.5000|5.00|0.9500", "00002|1.0000|4.00|0.3600"), preluareDinIstoric(doc));
            // tip_puv 2 treats pret_van as VAT-inclusive and strips the VAT: 2.50 / 1.19 ≈ 2.10
            // and 1.00 / 1.09 ≈ 0.92.
            Biblio.oappunit.setTIP_PUV(BigDecimal.valueOf(2));
            assertEquals(List.of("00001|2.1000|4.20|0.8000", "00002|0.9200|3.68|0.3300"), preluareDinIstoric(doc));
            Biblio.oappunit.setTIP_PUV(BigDecimal.valueOf(3));
            // tip_puv 3 treats pret_van as VAT-exclusive, which on this document gives the same as
            // tip_puv 1.
            assertEquals(List.of("00001|2.5000|5.00|0.9500", "00002|1.0000|4.00|0.3600"), preluareDinIstoric(doc));
            // tip_puv is reset to 1 before the zero-price case, since that fallback is checked
            // under tip_puv 1.
            Biblio.oappunit.setTIP_PUV(BigDecimal.ONE);
            baza.sql("UPDATE gest_nomencla SET pret_van = 0 WHERE cod = '00002'");
            // PIULITA with pret_van 0 falls back to its stock price of 0.50: 4 × 0.50 = 2.00.
            assertEquals(List.of("00001|2.5000|5.00|0.9500", "00002|0.5000|2.00|0.1800"), preluareDinIstoric(doc));
        }
    }

    @Test
    public void pretulCuTvaDinPreturiFaraTvaPeDocumentCuTvaInclus() throws Exception {
        try (BazaDeDate baza = baza()) {
            // The same sales, but FAC is now a VAT-inclusive document.
            baza.sql(VANZARE + ";\nUPDATE gest_tipdocu SET tvainclus = 1 WHERE tip_docum = 'FAC'");
            deschide(baza, CONFIG + "TIPURI DOCUMENTE CU PRELUARE DIN ISTORIC=FAC\nCOD GESTIUNE IMPLICITA PRELUARE DIN ISTORIC FAC=0001\n");
            InsertIesiri doc = documentNou();
            // tip_puv 3, en-gros: pe documentul cu TVA inclus pretul nomenclatorului cu TVA (2.50 + 19%, 1.00 + 9%)
            Biblio.oappunit.setTIP_PUV(BigDecimal.valueOf(3));
            try {
                // The VAT is added to the net catalogue price: 2.50 × 1.19 = 2.975, rounded to
                // 2.98, and 1.00 × 1.09 = 1.09; the VAT share stays 0.95 and 0.36.
                assertEquals(List.of("00001|2.9800|5.96|0.9500", "00002|1.0900|4.36|0.3600"), preluareDinIstoric(doc));
            } finally {
                // Reset in finally because oappunit is static and shared by later tests.
                Biblio.oappunit.setTIP_PUV(BigDecimal.ONE);
            }
        }
    }

    // pozitiile documentului nou (numarul 21, de la contorul tipului)
    private static final String DOC_NOU = " WHERE nr_intern IN (SELECT nr_intern FROM gest_docum WHERE numar = '21')";

    /** Optiunea "Preluare din istoric": toate produsele din vanzarile clientului; intoarce pozitiile noi. */
    private static List<String> preluareDinIstoric(InsertIesiri doc) throws Exception {
        // Counts the document's rows before the import, so the new ones can be split off
        // afterwards.
        int inainte = randuri("SELECT nr_intpoz FROM gest_docuacti" + DOC_NOU).size();
        doc.findViewById(R.id.cmdOthers).performClick();
        org.robolectric.shadows.ShadowAlertDialog d = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        // Menu entries are matched by their label string, not by position.
        for (int i = 0; i < d.getItems().length; i++)
            if (d.getItems()[i].toString().equals(doc.getString(R.string.preluare_din_istoric)))
                d.clickOnItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog istoric = null;
        // The history dialog is told apart from the others by its cmdSelectAll button; the last
        // showing match wins.
        for (android.app.Dialog x : ShadowDialog.getShownDialogs())
            if (x.isShowing() && x.findViewById(R.id.cmdSelectAll) != null)
                istoric = x;
        ListView l = istoric.findViewById(R.id.lstDate);
        // VANZARE sold two products to this client, so the list must load exactly two rows.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() == 2);
        istoric.findViewById(R.id.cmdSelectAll).performClick();
        istoric.findViewById(R.id.cmdOk).performClick();
        // The import writes rows asynchronously, so the test polls until both appear.
        Ecran.asteapta(() -> {
            try {
                return randuri("SELECT nr_intpoz FROM gest_docuacti" + DOC_NOU).size() == inainte + 2;
            } catch (Exception e) {
                // The lambda cannot throw the checked exception from randuri, so it is rethrown
                // unchecked.
                throw new AssertionError(e);
            }
        });
        Ecran.asteaptaIncarcarea();
        List<String> r = randuri("SELECT cod, pu_doc, suma_activ, tva_activ FROM gest_docuacti" + DOC_NOU + " ORDER BY nr_intpoz");
        // Relies on the imported rows having higher nr_intpoz than every earlier row of the
        // document.
        List<String> noi = new ArrayList<>(r.subList(inainte, r.size()));
        // Sorts by natural string order, that is by product code first, so the result does not
        // depend on insert order.
        noi.sort(null);
        return noi;
    }
}
