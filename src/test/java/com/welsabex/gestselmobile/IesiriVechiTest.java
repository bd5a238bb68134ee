/*
 * Drives the old exit-document screens end to end under Robolectric, against a test database
 * seeded from DATE. Each test builds its database with baza(), logs in with a configuration
 * string, and usually opens today's document list through deschideLista before it opens a document
 * with deschideDocument. Screens started for a result are built with pornit, filled in, and have
 * their result handed back with intoarce, in that order. The tests then check the visible text,
 * toasts and dialogs, and the rows written to gest_docuacti, gest_stoc and gest_docum. The fiscal
 * receipt test also checks what a local FiscalNet bridge received.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;
import com.welsabex.gestselmobile.PDF.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import standin.fiscalnet.FiscalNetStandIn;

/**
 * Ecranele vechi de iesiri (ECRAN IESIRI VECHI=ON): meniul Iesiri deschide act_iesiri, documentul act_pozi, o
 * pozitie noua poziiesi; partenerul, discountul, stergerea unei pozitii, verificarea restantelor scadente
 * (GetRestanteScadentPeClient), listarea PDF a documentului si bonul fiscal al documentului cu discount (meniul Facturare,
 * InsertIesiri, puntea FiscalNet).
 */
@RunWith(RobolectricTestRunner.class)
public class IesiriVechiTest {

    /**
     * Returns today's date moved by the given number of days as yyyy-MM-dd, so dates in DATE stay
     * relative to the run day: zi(-30) is 30 days ago, and zi(0) falls inside the period accepted
     * by default in aleg_peri.
     */
    private static String zi(int zile) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, zile);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    // FAC: factura din stoc cu client (gru_part_c) si TVA; CHI: incasare (achit_cre). Azi: 101 (CLIENT UNU, o pozitie),
    // 102 (CLIENT DOI), 103 (fara client). CLIENT DOI mai are: factura 90 scadenta acum 30 de zile (100, incasata 40)
    // si factura 95 scadenta peste 20 de zile (50). BFC: bon fiscal cu client, platit numerar.
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, de_vanzare, doc_cu_tva, gru_part_c, inreg_cre, achit_cre) VALUES "
            + "('FAC', 'FACTURA', 1, 1, 1, 1, 1, 1, 0), ('CHI', 'CHITANTA', 0, 0, 0, 0, 1, 0, 1);\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, de_vanzare, doc_cu_tva, gru_part_c, bon_fiscal, tipbf) VALUES "
            + "('BFC', 'BON FISCAL CLIENT', 1, 1, 1, 1, 1, 1, 'N');\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0001', 'DEPOZIT', 2, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2.5, 0), ('00002', 'P8', 'PIULITA M8', 'P', 'BUC', 9, 1, 0), "
            + "('" + Biblio.getCodDiscountByK_tva(19, false) + "', '', 'DISCOUNT 19', 'S', 'BUC', 19, 0, 0), "
            + "('" + Biblio.getCodDiscountByK_tva(9, false) + "', '', 'DISCOUNT 9', 'S', 'BUC', 9, 0, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00001', '0001', 2, '', 10, 20), ('00002', '0001', 0.5, '', 100, 50);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal) VALUES ('00010', 'CLIENT UNU SRL', 'RO123'), "
            + "('00011', 'CLIENT DOI SRL', 'RO456');\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, scadent, part_crean, suma_doc) VALUES "
            + "('0000000001', 'FAC', '101', '" + zi(0) + "', '" + zi(30) + "', '00010', 29.75), "
            + "('0000000002', 'FAC', '102', '" + zi(0) + "', '" + zi(30) + "', '00011', 0), "
            + "('0000000003', 'FAC', '103', '" + zi(0) + "', '" + zi(30) + "', '', 0), "
            + "('0000000004', 'FAC', '90', '" + zi(-40) + "', '" + zi(-30) + "', '00011', 100), "
            + "('0000000005', 'CHI', '1', '" + zi(-10) + "', NULL, '00011', 40), "
            + "('0000000006', 'FAC', '95', '" + zi(-10) + "', '" + zi(20) + "', '00011', 50);\n"
            + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, pu_doc, pu_docini, suma_activ, tva_activ, pu_ref, receptie) VALUES "
            + "('0000000001', '0000000050', 1, '00001', '0001', 10, 2.5, 2.5, 25, 4.75, 2, 0)";

    /**
     * Lines of KEY=VALUE switches; the tests append extra lines to widen or narrow what the
     * screens offer.
     */
    private static final String CONFIG = "ECRAN IESIRI VECHI=ON\nMODIFICARE POZITII DOCUMENTE MOBIL=ON\n";

    /**
     * Set by deschideLista; deschideDocument and the Facturare step read them, so deschideLista
     * must run before either.
     */
    private meniu meniu;
    private act_iesiri lista;

    /**
     * The caller owns the returned database and closes it through try-with-resources. User 7 is
     * the one that deschideLista and the transfer test log in as.
     */
    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    /** Logare in spatele verificarii licentei, meniul Iesiri, perioada (aleg_peri: azi) si lista documentelor. */
    private void deschideLista(BazaDeDate baza, String config) {
        // Logs in before the menu activity is built, so the screens read this configuration.
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_iesiri));
        // The fragment transaction from the menu selection runs on the main looper, so it is
        // drained before flContent is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        lista = (act_iesiri) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // act_iesiri asks for a period first. The test consumes that request, builds aleg_peri
        // from it, accepts the default period and delivers the result back to the menu, which
        // loads the list.
        Intent cerere = shadowOf(meniu).getNextStartedActivityForResult().intent;
        aleg_peri perioada = Robolectric.buildActivity(aleg_peri.class, cerere).setup().get();
        perioada.findViewById(R.id.cmdAccept).performClick();
        shadowOf(meniu).receiveResult(cerere, shadowOf(perioada).getResultCode(), shadowOf(perioada).getResultIntent());
        ListView l = lista.getView().findViewById(R.id.lstDate);
        // Waits until at least one row is present, so callers can read rows at once.
        Ecran.asteapta(() -> l.getAdapter().getCount() > 0);
    }

    /** Atinge documentul cu numarul dat in lista: act_pozi cu pozitiile lui incarcate. */
    private act_pozi deschideDocument(String numar) {
        // The match on " | numar\n" keeps 101 from matching a longer number such as 1010. If no
        // row matches, nothing starts and the next lines fail.
        ListView l = lista.getView().findViewById(R.id.lstDate);
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (Ecran.text(l.getAdapter().getView(i, null, l)).contains(" | " + numar + "\n"))
                l.getAdapter().getView(i, null, l).performClick();
        // Consumes the plain start of act_pozi and checks that it is the one started.
        Intent i = shadowOf(meniu).getNextStartedActivity();
        assertEquals(act_pozi.class.getName(), i.getComponent().getClassName());
        while (shadowOf(meniu).getNextStartedActivityForResult() != null) ;
        act_pozi doc = Robolectric.buildActivity(act_pozi.class, i).setup().get();
        // txtInfo2 being filled is taken as the sign that the document and its positions have
        // loaded.
        Ecran.asteapta(() -> ((android.widget.TextView) doc.findViewById(R.id.txtInfo2)).getText().length() > 0);
        return doc;
    }

    /**
     * Flattened text of the positions list, used by the tests to look for product names and
     * discount lines.
     */
    private static String pozitii(act_pozi doc) {
        return Ecran.text(doc.findViewById(R.id.lstDate));
    }

    /** Ecranul pornit cu startActivityForResult, construit; rezultatul lui e dat inapoi apelantului cu intoarce. */
    private static <T extends Activity> T pornit(Activity apelant, Class<T> clasa) {
        // Uses peek, not get, so the request stays queued for intoarce, which consumes it when it
        // delivers the result.
        Intent i = shadowOf(apelant).peekNextStartedActivityForResult().intent;
        assertEquals(clasa.getName(), i.getComponent().getClassName());
        T ecran = Robolectric.buildActivity(clasa, i).setup().get();
        Ecran.asteaptaIncarcarea();
        return ecran;
    }

    private static void intoarce(Activity apelant, Activity ecran) {
        // The result code and intent are only final once the screen is finishing, so the result is
        // read after that.
        Ecran.asteapta(ecran::isFinishing);
        Intent i = shadowOf(apelant).getNextStartedActivityForResult().intent;
        // receiveResult runs the caller's onActivityResult, which is what writes the change into
        // the document screen.
        shadowOf(apelant).receiveResult(i, shadowOf(ecran).getResultCode(), shadowOf(ecran).getResultIntent());
    }

    /** Apasarea lunga pe pozitie si optiunea aleasa din lista. */
    private static void optiunePozitie(act_pozi doc, int pozitie, String optiune) {
        ListView l = doc.findViewById(R.id.lstDate);
        // Calls the long-click listener directly with a null view; only the position index matters
        // here.
        l.getOnItemLongClickListener().onItemLongClick(l, null, pozitie, 0);
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView optiuni = d.getListView();
        for (int i = 0; i < optiuni.getAdapter().getCount(); i++)
            if (optiuni.getAdapter().getItem(i).equals(optiune)) {
                optiuni.performItemClick(null, i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError(optiune + " lipseste");
    }

    /** Popup-ul de discount deschis: procentul tastat si Accept. */
    private static void discount(String procent) {
        // The discount popup is a platform AlertDialog with a custom layout, unlike the appcompat
        // option lists above.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText p = d.findViewById(R.id.txtProcentDiscount);
        p.requestFocus();
        p.setText(procent);
        d.findViewById(R.id.cmdAccept).performClick();
        // Drains the main looper so the work posted by Accept finishes before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void documentulVechiPozitiePartenerDiscountStergereBonFiscal() throws Exception {
        // The port the bridge listens on is read back with getPort and passed to the app through
        // PORT FISCALNET MOBIL. It is stopped in finally even if an assertion fails.
        FiscalNetStandIn fiscalNet = FiscalNetStandIn.start(0);
        try (BazaDeDate baza = baza()) {
            // Turning 101 into a BFC document makes it a fiscal receipt type with a client, which
            // DOCUMENTE FACTURARE MOBIL=BFC later lists under Facturare.
            baza.sql("UPDATE gest_docum SET tip_docum = 'BFC' WHERE numar = '101'");
            deschideLista(baza, CONFIG + "DISCOUNT IN POZITII IESIRE=ON\nFACTURARE MOBIL=ON\nFACTURARE FARA FILTRU MOBIL=ON\nDOCUMENTE FACTURARE MOBIL=BFC\n"
                    + "EMITERE BONURI FISCALE MOBIL=ON\nTEXT PUBLICITAR=OFF\nPORT FISCALNET MOBIL=" + fiscalNet.getPort() + "\n");
            String text = Ecran.text(lista.getView());
            // Only documents dated today are listed. Invoice 90, dated 40 days ago, falls outside
            // the accepted period.
            assertTrue(text, text.contains("BFC | 101") && text.contains("CLIENT UNU SRL") && text.contains("FAC | 102"));
            assertFalse(text, text.contains("FAC | 90"));

            act_pozi doc = deschideDocument("101");
            assertEquals("CLIENT UNU SRL", ((android.widget.TextView) doc.findViewById(R.id.txtInfo1)).getText().toString());
            assertTrue(pozitii(doc).contains("SURUB M8"));

            // pozitie noua: PIULITA x 10 din stoc
            doc.findViewById(R.id.cmdAdaug).performClick();
            // Searching "PIULITA" and then typing 10 in txtCod_produs_nou gives a quantity of 10
            // for the found product before Accept.
            poziiesi poz = pornit(doc, poziiesi.class);
            ((EditText) poz.findViewById(R.id.txtCautare)).setText("PIULITA");
            poz.findViewById(R.id.cmdCautare).performClick();
            ((EditText) poz.findViewById(R.id.txtCod_produs_nou)).setText("10");
            poz.findViewById(R.id.cmdAccept).performClick();
            intoarce(doc, poz);
            Ecran.asteapta(() -> pozitii(doc).contains("PIULITA M8"));
            // PIULITA: 10 × pret_van 1 = 10.00 with 9% VAT = 0.90, added as position 2 after the
            // existing SURUB. Its stock drops from 100 to 90.
            assertEquals(List.of("00001|10.000|25.00|4.7500", "00002|10.000|10.00|0.9000"),
                    randuri("SELECT cod, cantitate, suma_activ, tva_activ FROM gest_docuacti ORDER BY poz"));
            assertEquals(List.of("90.000"), randuri("SELECT stoc_fina FROM gest_stoc WHERE cod = '00002'"));

            // partenerul: aleg_parten, CLIENT DOI
            shadowOf(doc).clickMenuItem(R.id.optPartener);
            // aleg_parten filtered by "DOI" shows CLIENT DOI SRL first, and row 0 is picked.
            aleg_parten parteneri = pornit(doc, aleg_parten.class);
            ((EditText) parteneri.findViewById(R.id.txtPartener)).setText("DOI");
            parteneri.findViewById(R.id.cmdAfisare).performClick();
            Ecran.asteaptaIncarcarea();
            ListView lp = parteneri.findViewById(R.id.lstDate);
            lp.performItemClick(null, 0, 0);
            intoarce(doc, parteneri);
            Ecran.asteapta(() -> ((android.widget.TextView) doc.findViewById(R.id.txtInfo1)).getText().toString().equals("CLIENT DOI SRL"));
            // The partner change is written to part_crean of document 101, not only shown.
            assertEquals(List.of("00011"), randuri("SELECT part_crean FROM gest_docum WHERE nr_intern = '0000000001'"));

            // discount in pozitie (DISCOUNT IN POZITII IESIRE): 10% din SURUB, pe acelasi rand
            optiunePozitie(doc, 0, "Acordare discount");
            discount("10");
            Ecran.asteapta(() -> pozitii(doc).contains("Procent discount: 10.00 %"));
            assertEquals(List.of("00001|10.00|2.2500|22.50|4.2750"),
                    randuri("SELECT cod, pr_minus, pu_doc, suma_activ, tva_activ FROM gest_docuacti WHERE poz = 1"));

            // discount pe document: 10% din valoarea cu TVA, cate un rand pe cota de TVA
            shadowOf(doc).clickMenuItem(R.id.optDiscount);
            discount("10");
            // Four rows: SURUB, PIULITA and one discount row per VAT rate.
            Ecran.asteapta(() -> ((ListView) doc.findViewById(R.id.lstDate)).getAdapter().getCount() == 4);
            assertEquals(List.of("DISCOUNT 19|-1.000|-2.25|-0.4300", "DISCOUNT 9|-1.000|-1.00|-0.0900"),
                    randuri("SELECT n.denumire, dc.cantitate, dc.suma_activ, dc.tva_activ FROM gest_docuacti dc JOIN gest_nomencla n ON n.cod = dc.cod "
                            + "WHERE dc.cantitate < 0 ORDER BY n.denumire"));

            // stergerea pozitiei PIULITA: stocul revine
            optiunePozitie(doc, 1, "Șterge poziție");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteapta(() -> !pozitii(doc).contains("PIULITA M8"));
            // Deleting the position returns its 10 pieces, so stock is back at 100.
            assertEquals(List.of("100.000"), randuri("SELECT stoc_fina FROM gest_stoc WHERE cod = '00002'"));

            // la iesire calc_docum pune totalul cu TVA: 22.50 + 4.275 - 2.68 - 1.09
            doc.onBackPressed();
            // 22.50 + 4.275 - 2.68 - 1.09 = 23.005, stored as 23.01.
            assertEquals(List.of("23.01"), randuri("SELECT suma_doc FROM gest_docum WHERE nr_intern = '0000000001'"));

            // bonul fiscal: ecranul vechi nu-l emite; meniul Facturare, documentul (InsertIesiri), butonul cu alte optiuni,
            // "Emitere bon fiscal" (unitatea si gene_genunit cum le pune SelUser dupa logare)
            Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
            Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
            meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_facturare));
            shadowOf(Looper.getMainLooper()).idle();
            Ecran.asteaptaIncarcarea();
            ListView facturare = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent).getView().findViewById(R.id.lstDate);
            // The test relies on row 0 being document 101, the only BFC document.
            facturare.getAdapter().getView(0, null, facturare).performClick();
            InsertIesiri bf = Robolectric.buildActivity(InsertIesiri.class, shadowOf(meniu).getNextStartedActivityForResult().intent).setup().get();
            Ecran.asteaptaIncarcarea();
            bf.findViewById(R.id.cmdOthers).performClick();
            ShadowAlertDialog optiuni = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            // Finds the fiscal receipt option by its string resource rather than by a fixed index.
            optiuni.clickOnItem(List.of(optiuni.getItems()).indexOf(bf.getString(R.string.emitere_bon_fiscal)));
            // Waits for the bridge to receive exactly one receipt before reading it.
            Ecran.asteapta(() -> fiscalNet.bonuri().size() == 1);
            Ecran.asteaptaIncarcarea();

            // FiscalNet primeste SURUB cu TVA ((22.50 + 4.275) / 10 = 2.68), subtotalul si un singur discount cu cele doua
            // randuri de discount (2.68 + 1.09), nu anulari (VS^) ale lor
            FiscalNetStandIn.Bon bon = fiscalNet.bonuri().get(0);
            // 2.68 per piece is SURUB's price with VAT, (22.50 + 4.275) / 10 = 2.6775 rounded,
            // sent in hundredths as 268.
            assertEquals("[S^SURUB M8^268^10000^BUC^1^1]", bon.articole.toString());
            // The subtotal 2680 is 10 × 2.68 in hundredths. The two discount rows are sent as one
            // discount, 2.68 + 1.09 = 3.77, that is 377.
            assertEquals(List.of("SUBTOTAL 2680"), bon.texte);
            assertEquals(377, bon.discount);
            // The payment 2303 is 2680 - 377, which is 3.77 below 26.80. It is not the 23.01
            // stored as suma_doc.
            assertEquals("[P^1^2303]", bon.plati.toString());
        } finally {
            fiscalNet.stop();
        }
    }

    @Test
    public void listareaPdfAreLiniileDocumentului() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschideLista(baza, CONFIG + "LISTARE DOCUMENTE MOBIL=ON\n");
            // The second position is inserted after the list loads but before the document opens,
            // so act_pozi loads both positions and the PDF has two lines.
            baza.sql("INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, pu_doc, suma_activ, receptie) VALUES "
                    + "('0000000001', '0000000051', 2, '00002', '0001', 4, 1, 4, 0)");
            act_pozi doc = deschideDocument("101");
            // LISTARE DOCUMENTE MOBIL=ON is what makes the print button visible;
            // eroriSiOptiuniOprite checks the opposite.
            assertEquals(View.VISIBLE, doc.findViewById(R.id.cmdPrint).getVisibility());

            // fontul din assets e cautat pe class path, unde pe telefon sta APK-ul (aici pachetul de resurse facut de aapt)
            Properties p = new Properties();
            // The Android Gradle plugin writes this properties file for unit tests with resources.
            // android_resource_apk holds the path of the packaged resources, which include the
            // assets.
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
                p.load(in);
            }
            // The context class loader is swapped so that a class-path lookup of the font finds it
            // inside that resource package. It is restored in finally so later code does not keep
            // the extra loader.
            ClassLoader inainte = Thread.currentThread().getContextClassLoader();
            Thread.currentThread().setContextClassLoader(new URLClassLoader(
                    new URL[]{new File(p.getProperty("android_resource_apk")).toURI().toURL()}, inainte));
            try {
                doc.findViewById(R.id.cmdPrint).performClick();
                androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
                // Picks the second entry of the print dialog; the looper is then drained so the
                // PDF is written before it is read.
                d.getListView().performItemClick(null, 1, 0);
                shadowOf(Looper.getMainLooper()).idle();
            } finally {
                Thread.currentThread().setContextClassLoader(inainte);
            }

            // The PDF is named after the document's nr_intern in the app's file path.
            File pdf = new File(FileUtils.getAppPath(RuntimeEnvironment.getApplication()) + "0000000001.pdf");
            PdfReader cititor = new PdfReader(pdf.getPath());
            StringBuilder text = new StringBuilder();
            // iText numbers pages from 1, so the loop runs up to getNumberOfPages inclusive.
            for (int i = 1; i <= cititor.getNumberOfPages(); i++)
                text.append(PdfTextExtractor.getTextFromPage(cititor, i)).append('\n');
            cititor.close();
            String t = text.toString();
            assertTrue(t, t.contains("FACTURA FISCALA") && t.contains("CLIENT UNU SRL") && t.contains("Cod Fiscal RO123"));
            // The indexOf comparison also checks the order: SURUB (position 1) comes before
            // PIULITA (position 2).
            assertTrue(t, t.indexOf("SURUB M8") > 0 && t.indexOf("PIULITA M8") > t.indexOf("SURUB M8"));
            // After writing the file, the screen starts a view intent typed application/pdf.
            Intent vedere = shadowOf(doc).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, vedere.getAction());
            assertEquals("application/pdf", vedere.getType());
        }
    }

    @Test
    public void restantaScadentaBlocheazaPozitiileNoi() throws Exception {
        try (BazaDeDate baza = baza()) {
            // peste 5 zile de la scadenta: factura 90 (100 - 40 incasat); factura 95 nu e inca scadenta
            deschideLista(baza, CONFIG + "ZILE DEPASIRE SCADENTA=5\nPOZITII MULTIPLE BPO=ON\n");
            act_pozi doc = deschideDocument("102");
            doc.findViewById(R.id.cmdAdaug).performClick();
            assertEquals("Exista restante pentru acest partener. Operatie interzisa!", ShadowToast.getTextOfLatestToast());
            // No request was queued, so the block stops before any position screen opens.
            assertNull(shadowOf(doc).peekNextStartedActivityForResult());

            // restul de 60 incasat: pozitiile se pot adauga, mai multe deodata (POZITII MULTIPLE BPO): 2 SURUB, 1 PIULITA
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean, suma_doc) VALUES "
                    + "('0000000007', 'CHI', '2', '" + zi(0) + "', '00011', 60)");
            doc.findViewById(R.id.cmdAdaug).performClick();
            poziiesi_multi multi = pornit(doc, poziiesi_multi.class);
            multi.findViewById(R.id.cmdAfisare).performClick();
            ListView l = multi.findViewById(R.id.lstDate);
            // Two rows are listed; the asserts below show that row 1 is SURUB and row 0 is
            // PIULITA.
            Ecran.asteapta(() -> l.getAdapter().getCount() == 2);
            // Pressing plus twice on row 1 and once on row 0 gives 2 SURUB and 1 PIULITA.
            for (int rand : new int[]{1, 1, 0})
                l.getAdapter().getView(rand, null, l).findViewById(R.id.cmdPlus).performClick();
            multi.findViewById(R.id.cmdAccept).performClick();
            intoarce(doc, multi);
            Ecran.asteapta(() -> pozitii(doc).contains("PIULITA M8") && pozitii(doc).contains("SURUB M8"));
            // SURUB: 2 × 2.5 = 5.00, VAT 0.95. PIULITA: 1 × 1 = 1.00, VAT 0.09. Stock becomes 10 -
            // 2 = 8 and 100 - 1 = 99.
            assertEquals(List.of("00001|2.000|5.00|0.9500", "00002|1.000|1.00|0.0900"), randuri("SELECT cod, cantitate, suma_activ, tva_activ "
                    + "FROM gest_docuacti WHERE nr_intern = '0000000002' ORDER BY cod"));
            assertEquals(List.of("8.000", "99.000"), randuri("SELECT stoc_fina FROM gest_stoc ORDER BY cod"));
        }
    }

    @Test
    public void documentulCuObiectSiJurnalNuleApareNemarcat() throws Exception {
        try (BazaDeDate baza = baza()) {
            // factura 104 de azi cu obiect si jurnal NULL; e ultima citita (nr_intern cel mai mic)
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean, suma_doc, obiect, jurnal) VALUES "
                    + "('0000000000', 'FAC', '104', '" + zi(0) + "', '00010', 5, NULL, NULL)");
            deschideLista(baza, CONFIG);
            ListView l = lista.getView().findViewById(R.id.lstDate);
            // Four documents are dated today: 101, 102, 103 and 104. Invoices 90 and 95 and the
            // receipt are older.
            assertEquals(4, l.getAdapter().getCount());
            // Index 3 is the last row, where 104 lands because its nr_intern is the smallest.
            View rand = l.getAdapter().getView(3, null, l);
            assertTrue(Ecran.text(rand), Ecran.text(rand).contains("FAC | 104\n"));
            // A NULL jurnal leaves the journal marker hidden, so the row is still drawn.
            assertEquals(View.GONE, rand.findViewById(R.id.areJurnal).getVisibility());
        }
    }

    @Test
    public void eroriSiOptiuniOprite() throws Exception {
        try (BazaDeDate baza = baza()) {
            // Document 102 is locked for the check at the end of this test.
            baza.sql("UPDATE gest_docum SET doc_blocat = 1 WHERE numar = '102'");
            deschideLista(baza, CONFIG + "DISCOUNT IESIRI=OFF\n");

            // document fara client, tipul cere client
            act_pozi doc = deschideDocument("103");
            doc.findViewById(R.id.cmdAdaug).performClick();
            // Type FAC requires a client through gru_part_c, and 103 has none, so adding is
            // refused with a toast and nothing is started.
            assertEquals("Nu ați selectat un partener pentru acest document!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(doc).peekNextStartedActivityForResult());

            // fara LISTARE DOCUMENTE MOBIL nu se listeaza; cu DISCOUNT IESIRI=OFF nu se ofera discount
            doc = deschideDocument("101");
            assertEquals(View.GONE, doc.findViewById(R.id.cmdPrint).getVisibility());
            // A fake menu is passed to onCreateOptionsMenu so the discount item's visibility can
            // be read directly.
            org.robolectric.fakes.RoboMenu meniuDoc = new org.robolectric.fakes.RoboMenu(doc);
            doc.onCreateOptionsMenu(meniuDoc);
            assertFalse(meniuDoc.findItem(R.id.optDiscount).isVisible());
            ListView l = doc.findViewById(R.id.lstDate);
            l.getOnItemLongClickListener().onItemLongClick(l, null, 0, 0);
            ListView optiuni = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Only two options remain on a long press; with discount enabled, "Acordare discount"
            // is also offered.
            assertEquals(2, optiuni.getAdapter().getCount());

            // popup-ul de discount fara procent nu scrie nimic
            shadowOf(doc).clickMenuItem(R.id.optDiscount);
            discount("");
            assertEquals("Nu ați introdus un procent sau o valoare pentru discount!", ShadowToast.getTextOfLatestToast());

            // pozitie noua fara produs, apoi fara cantitate
            doc.findViewById(R.id.cmdAdaug).performClick();
            poziiesi poz = pornit(doc, poziiesi.class);
            poz.findViewById(R.id.cmdAccept).performClick();
            // Accept without a product is refused first; after searching S8, it is refused for the
            // missing quantity.
            assertEquals("Introduceti produsul !", ShadowToast.getTextOfLatestToast());
            ((EditText) poz.findViewById(R.id.txtCautare)).setText("S8");
            poz.findViewById(R.id.cmdCautare).performClick();
            poz.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Introduceti cantitatea !", ShadowToast.getTextOfLatestToast());
            // The count stays at the one position seeded in DATE: neither refused Accept wrote a
            // row.
            assertEquals(List.of("1"), randuri("SELECT COUNT(*) FROM gest_docuacti"));

            // documentul blocat se deschide doar in vizualizare
            doc = deschideDocument("102");
            // Opening a locked document shows a dialog whose message says so, and the add button
            // is hidden.
            String mesaj = ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
            assertTrue(mesaj, mesaj.contains("documentul este blocat"));
            assertEquals(View.INVISIBLE, doc.findViewById(R.id.cmdAdaug).getVisibility());
        }
    }

    @Test
    public void pozitiaDeTransferModificataFaraGestiuneDeReceptieRamane() throws Exception {
        try (BazaDeDate baza = baza()) {
            // transferul 8: iesirea 60 din DEPOZIT (2 SURUB) si receptia ei 61 in MAGAZIN
            baza.sql("INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc) VALUES ('BT', 'BON TRANSFER', 1, 1);\n"
                    + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0002', 'MAGAZIN', 2, 1);\n"
                    + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data) VALUES ('0000000008', 'BT', '5', '" + zi(0) + "');\n"
                    + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, pu_doc, pu_docini, suma_activ, tva_activ, pu_ref, receptie, nri_recep) VALUES "
                    + "('0000000008', '0000000060', 1, '00001', '0001', 2, 2, 2, 4, 0, 2, 0, NULL), ('0000000008', '0000000061', 1, '00001', '0002', 2, 2, 2, 4, 0, 2, 1, '0000000060')");
            // No list is opened here; logging in is enough because poziiesi is started directly.
            baza.logheaza(7, "ION", "ADM", "1", CONFIG);
            // pozitia deschisa ca din act_pozi (poz_modific), fara gestiune de receptie; cantitatea 3 e refuzata
            Intent i = new Intent(RuntimeEnvironment.getApplication(), poziiesi.class);
            i.putExtra("nr_intern", "0000000008");
            i.putExtra("nr_intpoz", "0000000060");
            i.putExtra("estenou", "nu");
            i.putExtra("e_bt", "da");
            i.putExtra("cod_gest_selec", "");
            poziiesi poz = Robolectric.buildActivity(poziiesi.class, i).setup().get();
            Ecran.asteaptaIncarcarea();
            ((EditText) poz.findViewById(R.id.txtCod_produs_nou)).setText("3");
            poz.findViewById(R.id.cmdAccept).performClick();
            // The refusal comes as a dialog naming the missing reception store, in Romanian with
            // diacritics written as Unicode escapes.
            Ecran.asteapta(() -> Ecran.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Nu exist\u0103 gestiune de recep\u021bie"));
            // The screen stays open, and both rows keep quantity 2: neither the exit nor its
            // reception was changed or removed.
            assertFalse(poz.isFinishing());
            assertEquals(List.of("0000000060|0|2.000", "0000000061|1|2.000"),
                    randuri("SELECT nr_intpoz, receptie, cantitate FROM gest_docuacti WHERE nr_intern = '0000000008' ORDER BY nr_intpoz"));
        }
    }

    @Test
    public void gestiuneaPrimeiPozitiiDoarDinAccesLaGestiuni() throws Exception {
        try (BazaDeDate baza = baza()) {
            // atelierul cu codul 1, primul dupa nume, nu e in lista, desi "1" se afla in "0001"
            baza.sql("INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('1', 'ATELIER', 2, 1)");
            deschideLista(baza, CONFIG + "ACCES LA GESTIUNI=0001\n");
            act_pozi doc = deschideDocument("102");
            doc.findViewById(R.id.cmdAdaug).performClick();
            poziiesi poz = pornit(doc, poziiesi.class);
            // The first position's store is DEPOZIT, so ACCES LA GESTIUNI=0001 is matched against
            // whole codes, not substrings.
            assertEquals("DEPOZIT", ((android.widget.TextView) poz.findViewById(R.id.cmdDen_gest)).getText().toString().trim());
        }
    }
}
