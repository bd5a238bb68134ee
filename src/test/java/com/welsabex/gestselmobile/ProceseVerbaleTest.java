/*
 * Robolectric tests that run the handover-report flow end to end against a database started by
 * BazaDeDate.porneste. A config flag shows the menu entry, the screen's Continuare starts
 * PdfDisplayer, the displayer loads a zipped PDF from gest_docufis, and signing writes the result
 * back to that row. The helpers build PDFs and zip archives in memory and insert them as hex
 * literals. They also simulate a finger stroke and read back the stored bytes and image positions
 * with iText's content parser. Each test opens its database in try-with-resources and has to
 * follow the screen order: menu, screen, Continuare, wait for loading, then sign.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.navigation.NavigationView;
import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.Matrix;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.PdfDisplayer;
import com.welsabex.gestselmobile.Tiparibile.act_procese_verbale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.pdf.ShadowPdfProcessor;

/**
 * Procesele verbale de predare-primire: optiunea din meniu, alegerea casa/apartament, Continuare deschide in
 * PdfDisplayer fisierul arhivat 0001208206 din gest_docufis (prototipul il deschide mereu pe acesta), semnatura se pune
 * pe pagina 2 si documentul semnat se scrie inapoi in randul lui.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfProcessor.class)
public class ProceseVerbaleTest {

    /** FileProvider tine radacinile folderelor intr-un camp static; Robolectric da fiecarui test alte foldere. */
    @Before
    public void radaciniFileProvider() throws Exception {
        // sCache is private and static, so reflection is the only way to reach it. Clearing it
        // makes FileProvider rebuild its roots from the current test's files directory instead of
        // reusing paths cached by an earlier test.
        Field radacini = FileProvider.class.getDeclaredField("sCache");
        radacini.setAccessible(true);
        ((Map<?, ?>) radacini.get(null)).clear();
    }

    /**
     * Every Continuare opens this code. The tests insert the neighbouring codes ending in 05 and
     * 07 so they can check that only this row changes.
     */
    private static final String COD = "0001208206";

    /** Un PDF A4 cu cate un paragraf pe pagina. */
    private static byte[] pdf(String... pagini) throws Exception {
        // Each argument becomes one page, because newPage is called before every paragraph except
        // the first. So pdf("a", "b") gives two pages and pdf("a") gives one.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Document d = new Document(PageSize.A4);
        PdfWriter.getInstance(d, bos);
        d.open();
        for (int i = 0; i < pagini.length; i++) {
            if (i > 0)
                d.newPage();
            d.add(new Paragraph(pagini[i]));
        }
        // The bytes are read only after close, because closing the document is what writes the end
        // of the PDF structure into the stream.
        d.close();
        return bos.toByteArray();
    }

    /** Arhiva zip cu un singur fisier, cum sunt documentele arhivate din gest_docufis. */
    private static byte[] zip(String nume, byte[] continut) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // try-with-resources closes the ZipOutputStream, which writes the archive's central
        // directory. That is why toByteArray is called after the block and not inside it.
        try (ZipOutputStream z = new ZipOutputStream(bos)) {
            z.putNextEntry(new ZipEntry(nume));
            z.write(continut);
            z.closeEntry();
        }
        return bos.toByteArray();
    }

    /**
     * Turns bytes into an uppercase hex literal with a 0x prefix, for example {1, -1} becomes
     * "0x01FF". A negative Byte formatted with %02X is shown unsigned as two digits.
     */
    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder("0x");
        for (byte x : b)
            sb.append(String.format("%02X", x));
        return sb.toString();
    }

    /**
     * Builds one INSERT ending in ";\n" so several rows can be joined into a single baza.sql call.
     * e_base64 and semnat always start at 0, and arhivat becomes 1 or 0. Values are pasted between
     * quotes as they are, so they must not contain a quote.
     */
    private static String docufis(String cod, String nrIntern, String nume, boolean arhivat, byte[] continut) {
        return "INSERT INTO gest_docufis (cod_fisier, nr_intern, nume, e_arhivat, e_base64, semnat, continut) VALUES ('"
                + cod + "', '" + nrIntern + "', '" + nume + "', " + (arhivat ? 1 : 0) + ", 0, 0, " + hex(continut) + ");\n";
    }

    /**
     * Each call starts a fresh database, adds the unit row and user 7 with role ADM, then logs in
     * with the given config. The config text is made of "KEY=VALUE\n" lines.
     */
    private static BazaDeDate baza(String config) throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql("INSERT INTO gene_genunit (unitatea) VALUES ('FIRMA TEST SRL')");
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        return baza;
    }

    /** Meniul cu sertar dupa logare si optiunea Procese verbale. */
    private static act_procese_verbale deschideEcranul(meniu m) {
        // The menu item is chosen by calling the listener directly. Idling the main looper
        // afterwards runs the pending fragment transaction, so flContent holds the screen before
        // it is cast.
        m.onNavigationItemSelected(((NavigationView) m.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_proc_verb));
        shadowOf(Looper.getMainLooper()).idle();
        return (act_procese_verbale) m.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Continuare: intentia trimisa de ecran porneste afisorul PDF. */
    private static ActivityController<PdfDisplayer> continuare(meniu m, act_procese_verbale ecran) {
        // The screen hands PdfDisplayer an intent. buildActivity(...).setup() runs create, start
        // and resume with that same intent, so its extras reach the displayer.
        ecran.getView().findViewById(R.id.cmdContinuare).performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(PdfDisplayer.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(PdfDisplayer.class, i).setup();
    }

    private static String pagini(PdfDisplayer a) {
        return ((TextView) a.findViewById(R.id.lblPagini)).getText().toString();
    }

    /**
     * Sends down, move and up events at t, t+10 and t+20 ms through (10,10), (60,30) and (90,20).
     * This gives the signature view a stroke that is not empty.
     */
    private static void traseaza(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 30, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 20, 0));
    }

    /**
     * Reads the stored bytes through the application's own connection. If no row matches, next
     * returns false and getBytes fails.
     */
    private static byte[] continut(String cod) throws Exception {
        try (Statement s = Biblio.getpSQLConn().createStatement();
             ResultSet r = s.executeQuery("SELECT continut FROM gest_docufis WHERE cod_fisier = '" + cod + "'")) {
            r.next();
            return r.getBytes(1);
        }
    }

    /** Pozitiile (x, y, latime) imaginilor de pe pagina data. */
    private static List<float[]> imagini(PdfReader r, int pagina) throws Exception {
        // For each image drawn on the page, the list gets its x and y translation and its
        // horizontal scale. The text callbacks stay empty because only images are counted.
        List<float[]> l = new ArrayList<>();
        new PdfReaderContentParser(r).processContent(pagina, new RenderListener() {
            public void beginTextBlock() {
            }

            public void renderText(TextRenderInfo info) {
            }

            public void endTextBlock() {
            }

            public void renderImage(ImageRenderInfo info) {
                Matrix m = info.getImageCTM();
                // The image CTM maps the unit square onto the drawn image. So I11 is the drawn
                // width in points and I31, I32 are its lower-left corner.
                l.add(new float[]{m.get(Matrix.I31), m.get(Matrix.I32), m.get(Matrix.I11)});
            }
        });
        return l;
    }

    @Test
    public void procesulVerbalArhivatSeSemneazaPePagina2() throws Exception {
        // Three rows are stored: a plain unarchived contract, the zipped two-page report under
        // COD, and a second zipped report. The final check can then show that only COD changed.
        try (BazaDeDate baza = baza("PROCESE VERBALE MOBIL=ON\n")) {
            byte[] proces = pdf("PROCES VERBAL DE PREDARE-PRIMIRE casa str. Lunga 5", "Am predat / Am primit  Semnatura beneficiar");
            byte[] altul = pdf("CONTRACT DE VANZARE 12");
            baza.sql(docufis("0001208205", "0000000041", "contract_12.pdf", false, altul)
                    + docufis(COD, "0000000042", "proces_verbal.zip", true, zip("proces_verbal.pdf", proces))
                    + docufis("0001208207", "0000000043", "proces_apartament.zip", true, zip("pv.pdf", pdf("ALT PROCES"))));

            meniu m = Robolectric.buildActivity(meniu.class).setup().get();
            assertTrue(((NavigationView) m.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_proc_verb).isVisible());
            act_procese_verbale ecran = deschideEcranul(m);

            // casa, apoi apartament: se marcheaza doar optiunea aleasa (dupa textul butonului)
            RadioButton casa = ecran.getView().findViewById(R.id.radio_prim_casa);
            RadioButton apartament = ecran.getView().findViewById(R.id.radio_prim_apartament);
            casa.performClick();
            // procesSelectat is private and keyed by the radio buttons' text. Each click sets its
            // own entry to true and the other entry to false.
            java.lang.reflect.Field f = act_procese_verbale.class.getDeclaredField("procesSelectat");
            f.setAccessible(true);
            @SuppressWarnings("unchecked") Map<String, Boolean> ales = (Map<String, Boolean>) f.get(ecran);
            assertEquals(Map.of("Predare primire casă", true, "Predare primire apartament", false), ales);
            apartament.performClick();
            assertEquals(Map.of("Predare primire casă", false, "Predare primire apartament", true), ales);

            // afisorul descarca, dezarhiveaza si arata cele doua pagini
            ActivityController<PdfDisplayer> afisor = continuare(m, ecran);
            PdfDisplayer a = afisor.get();
            Ecran.asteapta(() -> a.findViewById(R.id.cmdSemnez).isEnabled());
            assertEquals("Pagina 1 / 2", pagini(a));
            a.findViewById(R.id.next).performClick();
            assertEquals("Pagina 2 / 2", pagini(a));
            // While the document is shown, the displayer keeps a working copy named
            // semnare_<code>.pdf in filesDir. Signing must delete it.
            File local = new File(a.getFilesDir(), "semnare_" + COD + ".pdf");
            assertTrue(local.exists());

            // openFile (nu e apelat de program): fisierul local prin FileProvider-ul <pachet>.provider
            ecran.openFile(local.getName(), "application/pdf", m);
            Intent vizualizare = shadowOf(m).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, vizualizare.getAction());
            assertEquals(Uri.parse("content://com.welsabex.gestselmobile.provider/fisiere/" + local.getName()), vizualizare.getData());
            assertTrue((vizualizare.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

            // semnatura trasa in chenar, Semnez
            a.findViewById(R.id.cmdSemnez).performClick();
            // The signature dialog is the most recent one. The stroke goes to the first child of
            // its container, which is the view that records the drawing.
            Dialog d = ShadowDialog.getLatestDialog();
            traseaza(((ViewGroup) d.findViewById(R.id.containerSemnatura)).getChildAt(0));
            d.findViewById(R.id.cmdSemnez).performClick();
            // Saving finishes asynchronously, so the test waits for the displayer to start
            // finishing before it checks the toast and the database.
            Ecran.asteapta(a::isFinishing);
            assertEquals("Document semnat", ShadowToast.getTextOfLatestToast());

            // randul arhivat primeste PDF-ul semnat (nearhivat); celelalte raman cum erau
            assertEquals(List.of("0001208205|0|0", COD + "|0|1", "0001208207|1|0"),
                    randuri("SELECT cod_fisier, CAST(e_arhivat AS INT), CAST(semnat AS INT) FROM gest_docufis ORDER BY cod_fisier"));
            PdfReader semnat = new PdfReader(continut(COD));
            assertEquals(2, semnat.getNumberOfPages());
            assertTrue(PdfTextExtractor.getTextFromPage(semnat, 1).contains("PROCES VERBAL DE PREDARE-PRIMIRE"));
            assertEquals(0, imagini(semnat, 1).size());
            // pe pagina 2: la 90% din latime (tinuta in pagina: 595 - 100 puncte), jos de tot
            List<float[]> img = imagini(semnat, 2);
            assertEquals(1, img.size());
            // Expected x is 495 and not 0.9 × 595 = 535.5. An image up to 100 points wide placed
            // at 535.5 would run past the 595-point A4 edge.
            assertEquals(495f, img.get(0)[0], 0.5f);
            assertEquals(0f, img.get(0)[1], 0.5f);
            assertTrue(img.get(0)[2] > 0 && img.get(0)[2] <= 100f);
            semnat.close();
            // The unarchived contract's content still has its original length, so it was not
            // rewritten.
            assertEquals(altul.length, continut("0001208205").length);
            // copiile locale se sterg
            assertFalse(local.exists());
            assertFalse(new File(a.getFilesDir(), "semnare_" + COD + "_semnat.pdf").exists());
            // Takes the displayer through pause, stop and destroy so it does not outlive the
            // database closed by the try block.
            afisor.pause().stop().destroy();
        }
    }

    @Test
    public void optiuneaAscunsaDocumentLipsaNeformatSiSemnaturaGoala() throws Exception {
        // PROCESE VERBALE MOBIL se compara exact cu "ON"
        try (BazaDeDate baza = baza("PROCESE VERBALE MOBIL=on\n")) {
            meniu m = Robolectric.buildActivity(meniu.class).setup().get();
            assertFalse(((NavigationView) m.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_proc_verb).isVisible());
        }
        try (BazaDeDate baza = baza("PROCESE VERBALE MOBIL=ON\n")) {
            baza.sql(docufis("0001208205", "0000000041", "contract_12.pdf", false, pdf("CONTRACT")));
            meniu m = Robolectric.buildActivity(meniu.class).setup().get();
            act_procese_verbale ecran = deschideEcranul(m);

            // fisierul arhivat nu e in gest_docufis: mesajul si afisorul se inchide
            PdfDisplayer a = continuare(m, ecran).get();
            Ecran.asteapta(a::isFinishing);
            assertEquals("Eroare încărcare document: Documentul " + COD + " nu a fost găsit", ShadowToast.getTextOfLatestToast());

            // arhiva tine un fisier care nu e PDF: afisorul ramane fara pagini si fara semnare
            baza.sql(docufis(COD, "0000000042", "proces_verbal.zip", true, zip("proces_verbal.txt", "nu e pdf".getBytes())));
            ActivityController<PdfDisplayer> neformat = continuare(m, ecran);
            PdfDisplayer b = neformat.get();
            // Because the failure is reported asynchronously, the wait ends only when this exact
            // toast text shows up.
            Ecran.asteapta(() -> "Documentul PDF nu poate fi deschis".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(b.findViewById(R.id.cmdSemnez).isEnabled());
            assertFalse(b.isFinishing());
            neformat.pause().stop().destroy();

            // semnatura goala: se cere semnatura, dialogul ramane; Renunt nu scrie nimic in baza
            baza.sql("UPDATE gest_docufis SET continut = " + hex(zip("proces_verbal.pdf", pdf("PROCES VERBAL", "Semnatura")))
                    + " WHERE cod_fisier = '" + COD + "'");
            ActivityController<PdfDisplayer> afisor = continuare(m, ecran);
            PdfDisplayer c = afisor.get();
            Ecran.asteapta(() -> c.findViewById(R.id.cmdSemnez).isEnabled());
            c.findViewById(R.id.cmdSemnez).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            // Pressing Semnez with nothing drawn must refuse: it shows a prompt and leaves the
            // dialog open.
            d.findViewById(R.id.cmdSemnez).performClick();
            assertEquals("Semnați în chenar", ShadowToast.getTextOfLatestToast());
            assertTrue(d.isShowing());
            d.findViewById(R.id.cmdRenunt).performClick();
            c.findViewById(R.id.cmdRenunt).performClick();
            assertTrue(c.isFinishing());
            afisor.pause().stop().destroy();
            // Cancelling twice leaves the row archived and unsigned.
            assertEquals(List.of("1|0"), randuri("SELECT CAST(e_arhivat AS INT), CAST(semnat AS INT) FROM gest_docufis WHERE cod_fisier = '" + COD + "'"));
        }
    }
}
