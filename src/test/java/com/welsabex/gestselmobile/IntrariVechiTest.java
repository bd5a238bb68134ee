/*
 * Robolectric tests that drive the old receipt screens end to end against a test database started
 * by BazaDeDate.porneste and seeded from DATE. Each test calls baza() and then deschideLista with
 * a configuration string, which logs in, builds meniu, picks the Intrari drawer item, accepts the
 * aleg_peri period and waits for the act_intrari list. deschideReceptia then opens one receipt in
 * act_pozi. pornit builds a screen that act_pozi started for a result, and intoarce hands its
 * result back, doing by hand what the framework would do between activities. Assertions read
 * screen text, toasts, dialogs and table rows through randuri.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.welsabex.gestselmobile.PDF.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * Ecranele vechi de intrari (ECRAN INTRARI VECHI=ON): meniul Intrari deschide act_intrari, receptia act_pozi,
 * o pozitie pozirece (produs, cantitate, pret unitar de achizitie, gestiunea); furnizorul (aleg_parten), stergerea
 * unei pozitii si listarea PDF a receptiei.
 */
@RunWith(RobolectricTestRunner.class)
public class IntrariVechiTest {

    /**
     * The seeded documents are dated today so the period accepted unchanged in deschideLista
     * covers them; the pattern matches the format of the SQL date literals in DATE.
     */
    private final String AZI = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    // NIR: receptie cu stoc si TVA, furnizorul in part_dator. Azi: 201 (FURNIZOR UNU, SURUB x 5 in MAGAZIN),
    // 202 (fara furnizor, fara pozitii) si o factura 301 (iesire, nu e in lista intrarilor).
    private final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, iesir_mate, cu_stoc, doc_cu_tva, gru_part_d) VALUES "
            + "('NIR', 'NOTA RECEPTIE', 1, 0, 1, 1, 1), ('FAC', 'FACTURA', 0, 1, 1, 1, 0);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0001', 'DEPOZIT', 2, 1), ('0002', 'MAGAZIN', 1, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2.5, 0), ('00002', 'P8', 'PIULITA M8', 'P', 'BUC', 9, 1, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES ('00001', '0002', 2, '', 5, 10);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, nr_reg) VALUES ('00020', 'FURNIZOR UNU SRL', 'RO111', 'J01/1/2001'), "
            + "('00021', 'FURNIZOR DOI SRL', 'RO222', 'J02/2/2002');\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_dator, suma_doc) VALUES "
            + "('0000000001', 'NIR', '201', '" + AZI + "', '00020', 11.9), ('0000000002', 'NIR', '202', '" + AZI + "', '', 0), "
            + "('0000000003', 'FAC', '301', '" + AZI + "', '', 0);\n"
            + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, pu_doc, pu_ref, suma_activ, tva_activ, suma_rece, receptie) VALUES "
            + "('0000000001', '0000000050', 1, '00001', '0002', 5, 2, 2, 10, 1.9, 10, 1)";

    /**
     * One option per line, each ending in a newline, so tests can add options by plain
     * concatenation, as the PDF and access tests do.
     */
    private static final String CONFIG = "ECRAN INTRARI VECHI=ON\nMODIFICARE POZITII DOCUMENTE MOBIL=ON\nPRET UNITAR RECEPTII MOBIL=ON\n";

    /**
     * Set by deschideLista and read by deschideReceptia, so every test must open the list before
     * it opens a receipt.
     */
    private meniu meniu;
    private act_intrari lista;

    /**
     * User 7 "ION" with role ADM must match the arguments that deschideLista passes to logheaza.
     * The caller owns the returned database and closes it with try-with-resources.
     */
    private BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    /** Logare in spatele verificarii licentei, meniul Intrari, perioada (aleg_peri: azi) si lista receptiilor. */
    private void deschideLista(BazaDeDate baza, String config) {
        // Logs in the user created in baza with the given configuration before meniu is built.
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        // Selecting nav_intrari puts act_intrari into flContent and starts aleg_peri for a result.
        // Idling the main looper runs the pending fragment work before the fragment is looked up.
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_intrari));
        shadowOf(Looper.getMainLooper()).idle();
        lista = (act_intrari) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // getNextStartedActivityForResult consumes the recorded request, and the same intent is
        // passed to receiveResult so the result matches its request.
        Intent cerere = shadowOf(meniu).getNextStartedActivityForResult().intent;
        aleg_peri perioada = Robolectric.buildActivity(aleg_peri.class, cerere).setup().get();
        // Accepting without edits keeps the period the screen proposes by default.
        perioada.findViewById(R.id.cmdAccept).performClick();
        shadowOf(meniu).receiveResult(cerere, shadowOf(perioada).getResultCode(), shadowOf(perioada).getResultIntent());
        ListView l = lista.getView().findViewById(R.id.lstDate);
        // The list fills asynchronously, so this waits until at least one seeded receipt row is
        // present.
        Ecran.asteapta(() -> l.getAdapter().getCount() > 0);
    }

    /** Atinge receptia cu numarul dat in lista: act_pozi cu pozitiile ei incarcate. */
    private act_pozi deschideReceptia(String numar) {
        // Each row is rendered with getView and matched on "NIR | " + number + "\n". The trailing
        // newline keeps "201" from matching a number such as "2010". The loop does not stop, so
        // every matching row is clicked.
        ListView l = lista.getView().findViewById(R.id.lstDate);
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (Ecran.text(l.getAdapter().getView(i, null, l)).contains("NIR | " + numar + "\n"))
                l.getAdapter().getView(i, null, l).performClick();
        // act_pozi is started with a plain startActivity, and the extra e_receptie = "da" is what
        // this test expects for a receipt.
        Intent i = shadowOf(meniu).getNextStartedActivity();
        assertEquals(act_pozi.class.getName(), i.getComponent().getClassName());
        assertEquals("da", i.getStringExtra("e_receptie"));
        act_pozi doc = Robolectric.buildActivity(act_pozi.class, i).setup().get();
        // A non-empty txtInfo2 is used as the signal that the document has finished loading.
        Ecran.asteapta(() -> ((TextView) doc.findViewById(R.id.txtInfo2)).getText().length() > 0);
        return doc;
    }

    /**
     * The whole visible text of the position list, used both for contains checks and as the
     * failure message.
     */
    private static String pozitii(act_pozi doc) {
        return Ecran.text(doc.findViewById(R.id.lstDate));
    }

    /** Ecranul pornit cu startActivityForResult, construit, cu datele lui incarcate. */
    private static <T extends Activity> T pornit(Activity apelant, Class<T> clasa) {
        // peek leaves the request queued, so intoarce can later take the same intent with
        // getNextStartedActivityForResult. Each pornit must therefore be paired with one intoarce,
        // in order.
        Intent i = shadowOf(apelant).peekNextStartedActivityForResult().intent;
        assertEquals(clasa.getName(), i.getComponent().getClassName());
        T ecran = Robolectric.buildActivity(clasa, i).setup().get();
        Ecran.asteaptaIncarcarea();
        return ecran;
    }

    /**
     * Waits until the child screen has finished itself, for example after Accept or Continuare,
     * then delivers its result code and intent to the caller.
     */
    private static void intoarce(Activity apelant, Activity ecran) {
        Ecran.asteapta(ecran::isFinishing);
        Intent i = shadowOf(apelant).getNextStartedActivityForResult().intent;
        shadowOf(apelant).receiveResult(i, shadowOf(ecran).getResultCode(), shadowOf(ecran).getResultIntent());
    }

    /** In pozirece: cautarea produsului, cantitatea si pretul unitar. */
    private static void pozitie(pozirece poz, String cautare, String cantitate, String pret) {
        ((EditText) poz.findViewById(R.id.txtCautare)).setText(cautare);
        // The search runs before quantity and price are typed. When it matches more than one
        // product, a choice dialog opens instead, as the last test shows with "M8".
        poz.findViewById(R.id.cmdCautare).performClick();
        ((EditText) poz.findViewById(R.id.txtCantitate_rece)).setText(cantitate);
        ((EditText) poz.findViewById(R.id.txtPretUnitar)).setText(pret);
    }

    /**
     * Receipt 201 starts with position 1 (SURUB 5 x 2 in MAGAZIN). The test adds two positions,
     * changes the supplier, deletes one position and checks stock and totals after each step.
     */
    @Test
    public void receptiaVecheCuPozitiiFurnizorSiStergere() throws Exception {
        // Closing the database at the end of the try keeps tests independent.
        try (BazaDeDate baza = baza()) {
            deschideLista(baza, CONFIG);
            String text = Ecran.text(lista.getView());
            // FAC has intra_mate 0 in gest_tipdocu while NIR has 1, and only the NIR rows are
            // expected in the list.
            assertTrue(text, text.contains("NIR | 201") && text.contains("FURNIZOR UNU SRL") && text.contains("NIR | 202"));
            assertFalse(text, text.contains("FAC | 301"));

            act_pozi doc = deschideReceptia("201");
            assertEquals("FURNIZOR UNU SRL", ((TextView) doc.findViewById(R.id.txtInfo1)).getText().toString());
            assertTrue(pozitii(doc), pozitii(doc).contains("SURUB M8"));

            // doua pozitii: PIULITA x 10 la 0,5 cu Continuare (pozirece se redeschide), apoi SURUB x 3 la 2
            doc.findViewById(R.id.cmdAdaug).performClick();
            pozirece poz = pornit(doc, pozirece.class);
            // The new position defaults to gestiune 0002, MAGAZIN, which is the gestiune of the
            // receipt's existing position.
            assertEquals("MAGAZIN", ((TextView) poz.findViewById(R.id.cmdDen_gest)).getText().toString());
            pozitie(poz, "PIULITA", "10", "0.5");
            // Continuare saves the position and finishes pozirece, and act_pozi then opens a fresh
            // pozirece, so it is built again with pornit.
            poz.findViewById(R.id.cmdContinuare).performClick();
            intoarce(doc, poz);
            poz = pornit(doc, pozirece.class);
            // Position 3 follows the existing position 1 and the PIULITA just saved as position 2.
            assertEquals("Poz.: 3", ((TextView) poz.findViewById(R.id.lblPoz)).getText().toString());
            // "S8" is found by cod_produs rather than by name.
            pozitie(poz, "S8", "3", "2");
            poz.findViewById(R.id.cmdAccept).performClick();
            intoarce(doc, poz);
            Ecran.asteapta(() -> ((ListView) doc.findViewById(R.id.lstDate)).getAdapter().getCount() == 3);
            // A unit price of 0.50 with no markup gives a sale price of 0.50.
            assertTrue(pozitii(doc), pozitii(doc).contains("Cant. 10.000 BUC  X  0.50 Lei\nAdaos: 0.00%  Vanzare: 0.50 Lei"));
            // Worked values: PIULITA 10 x 0.5 = 5.000000 with 9% VAT = 0.4500; SURUB 3 x 2 =
            // 6.000000 with 19% VAT = 1.1400. Row 1 is unchanged.
            assertEquals(List.of("1|00001|0002|5.000|2.0000|10.000000|1.9000", "2|00002|0002|10.000|0.5000|5.000000|0.4500",
                            "3|00001|0002|3.000|2.0000|6.000000|1.1400"),
                    randuri("SELECT poz, cod, cod_gest, cantitate, pu_doc, suma_rece, tva_activ FROM gest_docuacti WHERE receptie = 1 ORDER BY poz"));
            // SURUB stock at unit price 2 goes from 5 to 8 (5 + 3). PIULITA gets a new stock row
            // of 10 at 0.5.
            assertEquals(List.of("00001|2.0000|8.000", "00002|0.5000|10.000"),
                    randuri("SELECT cod, pu, stoc_fina FROM gest_stoc ORDER BY cod"));

            // furnizorul: aleg_parten, FURNIZOR DOI
            shadowOf(doc).clickMenuItem(R.id.optPartener);
            // The optPartener menu item starts aleg_parten for a result.
            aleg_parten parteneri = pornit(doc, aleg_parten.class);
            ((EditText) parteneri.findViewById(R.id.txtPartener)).setText("DOI");
            // Only FURNIZOR DOI SRL contains "DOI", so after loading the row at index 0 is that
            // supplier.
            parteneri.findViewById(R.id.cmdAfisare).performClick();
            Ecran.asteaptaIncarcarea();
            ((ListView) parteneri.findViewById(R.id.lstDate)).performItemClick(null, 0, 0);
            intoarce(doc, parteneri);
            Ecran.asteapta(() -> ((TextView) doc.findViewById(R.id.txtInfo1)).getText().toString().equals("FURNIZOR DOI SRL"));
            // The new supplier code is already written to part_dator before the receipt is closed.
            assertEquals(List.of("00021"), randuri("SELECT part_dator FROM gest_docum WHERE nr_intern = '0000000001'"));

            // stergerea pozitiei PIULITA: stocul ei iese
            ListView l = doc.findViewById(R.id.lstDate);
            // Index 1 is PIULITA, since rows follow poz. The long click opens an options dialog
            // whose first item leads to a confirmation AlertDialog.
            l.getOnItemLongClickListener().onItemLongClick(l, null, 1, 0);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteapta(() -> !pozitii(doc).contains("PIULITA M8"));
            // PIULITA stock drops back from 10 to 0 after its only position is deleted.
            assertEquals(List.of("0.000"), randuri("SELECT stoc_fina FROM gest_stoc WHERE cod = '00002'"));

            // la iesire calc_docum pune totalurile receptiei
            doc.onBackPressed();
            // The remaining positions give 10 + 6 = 16.00 and VAT 1.90 + 1.14 = 3.04.
            assertEquals(List.of("16.00|3.04"), randuri("SELECT suma_doc, suma_tva FROM gest_docum WHERE nr_intern = '0000000001'"));
        }
    }

    /**
     * Prints receipt 201 with a second position and checks the PDF page size, the supplier header,
     * the line order and the viewer intent.
     */
    @Test
    public void listareaPdfAreLiniileReceptiei() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschideLista(baza, CONFIG + "LISTARE DOCUMENTE MOBIL=ON\n");
            // Added after the list has loaded but before the receipt is opened, so act_pozi reads
            // it as position 2 (PIULITA 4 x 1).
            baza.sql("INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, pu_doc, suma_activ, receptie) VALUES "
                    + "('0000000001', '0000000051', 2, '00002', '0002', 4, 1, 4, 1)");
            act_pozi doc = deschideReceptia("201");
            // With LISTARE DOCUMENTE MOBIL added to the configuration, the print button is
            // expected to be visible.
            assertEquals(View.VISIBLE, doc.findViewById(R.id.cmdPrint).getVisibility());

            // fontul din assets e cautat pe class path, unde pe telefon sta APK-ul (aici pachetul de resurse facut de aapt)
            Properties p = new Properties();
            // The Android Gradle plugin writes this properties file for unit tests that include
            // Android resources; android_resource_apk gives the path of the resource package.
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
                p.load(in);
            }
            // The context class loader is swapped for one that also sees the resource package, and
            // the finally block restores it even if printing throws.
            ClassLoader inainte = Thread.currentThread().getContextClassLoader();
            Thread.currentThread().setContextClassLoader(new URLClassLoader(
                    new URL[]{new File(p.getProperty("android_resource_apk")).toURI().toURL()}, inainte));
            try {
                doc.findViewById(R.id.cmdPrint).performClick();
                ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
                // Choosing the first print option and idling the main looper runs the PDF
                // generation before the file is read.
                shadowOf(Looper.getMainLooper()).idle();
            } finally {
                Thread.currentThread().setContextClassLoader(inainte);
            }

            // The PDF is named after the document's nr_intern inside the application path.
            PdfReader cititor = new PdfReader(FileUtils.getAppPath(RuntimeEnvironment.getApplication()) + "0000000001.pdf");
            // The page must be A6 wide, within a tolerance of 0.1 points.
            assertEquals(com.itextpdf.text.PageSize.A6.getWidth(), cititor.getPageSize(1).getWidth(), 0.1f);
            StringBuilder text = new StringBuilder();
            for (int i = 1; i <= cititor.getNumberOfPages(); i++)
                text.append(PdfTextExtractor.getTextFromPage(cititor, i)).append('\n');
            cititor.close();
            String t = text.toString();
            // The supplier block includes the trade-register number from gene_partener, J01/1/2001
            // for 00020.
            assertTrue(t, t.contains("FURNIZOR UNU SRL\nNr.ord.reg.com/an\nJ01/1/2001"));
            // indexOf > 0 shows SURUB is present, and PIULITA after it follows the poz order 1
            // then 2.
            assertTrue(t, t.indexOf("SURUB M8") > 0 && t.indexOf("PIULITA M8") > t.indexOf("SURUB M8"));
            // After writing the file, a VIEW intent with type application/pdf is started.
            Intent vedere = shadowOf(doc).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, vedere.getAction());
            assertEquals("application/pdf", vedere.getType());
        }
    }

    /**
     * Receipt 203 has NULL obiect and jurnal. It must still be listed, with its journal marker
     * hidden.
     */
    @Test
    public void receptiaCuObiectSiJurnalNuleApareNemarcata() throws Exception {
        try (BazaDeDate baza = baza()) {
            // receptia 203 de azi cu obiect si jurnal NULL; e ultima citita (nr_intern cel mai mic)
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_dator, suma_doc, obiect, jurnal) VALUES "
                    + "('0000000000', 'NIR', '203', '" + AZI + "', '', 0, NULL, NULL)");
            deschideLista(baza, CONFIG);
            ListView l = lista.getView().findViewById(R.id.lstDate);
            // Three rows: 201, 202 and 203. FAC 301 is left out.
            assertEquals(3, l.getAdapter().getCount());
            View rand = l.getAdapter().getView(2, null, l);
            assertTrue(Ecran.text(rand), Ecran.text(rand).contains("NIR | 203\n"));
            // The areJurnal marker stays GONE when jurnal is NULL.
            assertEquals(View.GONE, rand.findViewById(R.id.areJurnal).getVisibility());
        }
    }

    /**
     * With ACCES LA GESTIUNI set, the gestiune choice in pozirece lists only those codes, matched
     * as whole codes.
     */
    @Test
    public void gestiunileDeAlesDoarCeleDinAccesLaGestiuni() throws Exception {
        try (BazaDeDate baza = baza()) {
            // atelierul cu codul 2 nu e in lista, desi "2" se afla in "0002"
            baza.sql("INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('2', 'ATELIER', 1, 1)");
            // Codes in the option are separated by a comma and a space.
            deschideLista(baza, CONFIG + "ACCES LA GESTIUNI=0001, 0002\n");
            act_pozi doc = deschideReceptia("201");
            doc.findViewById(R.id.cmdAdaug).performClick();
            pozirece poz = pornit(doc, pozirece.class);
            // Tapping the gestiune button opens a choice dialog whose items are gestiune names.
            poz.findViewById(R.id.cmdDen_gest).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView l = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            StringBuilder gestiuni = new StringBuilder();
            for (int i = 0; i < l.getAdapter().getCount(); i++)
                gestiuni.append(l.getAdapter().getItem(i)).append(';');
            // ATELIER (code "2") is absent, and DEPOZIT comes before MAGAZIN.
            assertEquals("DEPOZIT;MAGAZIN;", gestiuni.toString());
        }
    }

    /**
     * Receipt 202 has no positions. Each missing field must block the save with its own toast, and
     * nothing may be written.
     */
    @Test
    public void pozitiaDeReceptieFaraDateNuSeScrie() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschideLista(baza, CONFIG);
            act_pozi doc = deschideReceptia("202");
            doc.findViewById(R.id.cmdAdaug).performClick();
            pozirece poz = pornit(doc, pozirece.class);
            // receptie fara pozitii: prima gestiune activa dupa nume
            assertEquals("DEPOZIT", ((TextView) poz.findViewById(R.id.cmdDen_gest)).getText().toString());

            // Checks run in order: product first, then search text, then whether the product
            // exists.
            poz.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Introduceti produsul!", ShadowToast.getTextOfLatestToast());
            poz.findViewById(R.id.cmdCautare).performClick();
            assertEquals("Introduceti codul sau denumirea cautata!", ShadowToast.getTextOfLatestToast());
            pozitie(poz, "BOLT", "", "");
            assertEquals("Produsul / codul cautat nu exista in nomenclator de produse !", ShadowToast.getTextOfLatestToast());

            // doua produse gasite: se alege din lista
            pozitie(poz, "M8", "", "");
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("PIULITA M8", ((TextView) poz.findViewById(R.id.txtDenumire)).getText().toString());
            poz.findViewById(R.id.cmdAccept).performClick();
            // Quantity is checked before price.
            assertEquals("Introduceti cantitatea!", ShadowToast.getTextOfLatestToast());
            ((EditText) poz.findViewById(R.id.txtCantitate_rece)).setText("2");
            poz.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Introduceti pretul unitar!", ShadowToast.getTextOfLatestToast());
            assertFalse(poz.isFinishing());
            // Only the seeded position 1 of receipt 201 exists, so the rejected position was never
            // inserted.
            assertEquals(List.of("1"), randuri("SELECT COUNT(*) FROM gest_docuacti"));
        }
    }
}
