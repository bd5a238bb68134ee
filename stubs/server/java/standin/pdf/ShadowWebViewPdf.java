// Stand-in for the WebView engine (Chromium) printing a page to PDF, which Robolectric's WebView has not: a page given
// with loadDataWithBaseURL finishes loading (the WebViewClient gets onPageStarted/onPageFinished on the main looper, as
// Robolectric's successful page load does), and createPrintDocumentAdapter gives an adapter that lays the loaded page
// out on the media size and margins it is given and writes a real PDF of it: the page's text (head, styles and tags
// dropped; paragraphs, headings, table rows and <br> as lines, table cells side by side) in the system font Roboto
// (from Robolectric's native runtime), flowing onto as many pages as it needs. Used by a test through
// @Config(shadows = ShadowWebViewPdf.class) to run the app's HTML-to-PDF export (android.print.PdfExporter).
package standin.pdf;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@Implements(WebView.class)
public class ShadowWebViewPdf extends ShadowWebView {

    // marginea paginii pusa de motor peste marginile minime (body { margin: 20px })
    private static final float MARGINE_PAGINA = 15f;

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // incarcarea reusita se alege inainte de incarcare
        performSuccessfulPageLoadClientCallbacks();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(final String documentName) {
        final String pagina = getLastLoadDataWithBaseURL() == null ? "" : getLastLoadDataWithBaseURL().data;
        return new PrintDocumentAdapter() {
            PrintAttributes atribute;

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback, Bundle extras) {
                if (newAttributes == null || newAttributes.getMediaSize() == null) {
                    callback.onLayoutFailed("fara dimensiunea paginii");
                    return;
                }
                atribute = newAttributes;
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                WriteResultCallback callback) {
                try {
                    // destinatia o inchide cel care a cerut scrierea
                    FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
                    scriePdf(pagina, atribute, out);
                    out.flush();
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (Exception e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }
        };
    }

    /** Pagina (textul ei, rand cu rand) ca PDF, pe dimensiunea si cu marginile din atribute (mii de inch -> puncte). */
    private static void scriePdf(String html, PrintAttributes atribute, FileOutputStream out) throws Exception {
        PrintAttributes.MediaSize m = atribute.getMediaSize();
        PrintAttributes.Margins mg = atribute.getMinMargins() == null ? PrintAttributes.Margins.NO_MARGINS : atribute.getMinMargins();
        Document document = new Document(new Rectangle(m.getWidthMils() * 0.072f, m.getHeightMils() * 0.072f),
                mg.getLeftMils() * 0.072f + MARGINE_PAGINA, mg.getRightMils() * 0.072f + MARGINE_PAGINA,
                mg.getTopMils() * 0.072f + MARGINE_PAGINA, mg.getBottomMils() * 0.072f + MARGINE_PAGINA);
        PdfWriter.getInstance(document, out).setCloseStream(false);
        document.open();
        Font font = new Font(fontSistem(), 9);
        List<String> randuri = randuri(html);
        if (randuri.isEmpty()) {
            randuri.add(" ");
        }
        for (String rand : randuri) {
            document.add(new Paragraph(rand, font));
        }
        document.close();
    }

    private static BaseFont fontSistem() throws Exception {
        try (InputStream in = ShadowWebViewPdf.class.getClassLoader().getResourceAsStream("fonts/Roboto-Regular.ttf")) {
            if (in == null) {
                return BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1250, BaseFont.NOT_EMBEDDED);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return BaseFont.createFont("Roboto-Regular.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED, true, bos.toByteArray(), null);
        }
    }

    /** Textul paginii: fara head/style/script si etichete; blocurile si randurile de tabel pe randuri separate. */
    static List<String> randuri(String html) {
        String s = html.replaceAll("(?is)<(head|style|script)[^>]*>.*?</\\1\\s*>", " ");
        // ca in HTML, spatiile si sfarsiturile de rand din sursa sunt un singur spatiu
        s = s.replaceAll("\\s+", " ");
        s = s.replaceAll("(?i)<br\\s*/?>|</(p|div|tr|h[1-6]|table|li|thead|tbody)\\s*>", "\n");
        s = s.replaceAll("(?i)</t[dh]\\s*>", "  ");
        s = s.replaceAll("<[^>]*>", " ");
        s = s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
        List<String> randuri = new ArrayList<>();
        for (String r : s.split("\n")) {
            r = r.replaceAll("[ \\t\\r]+", " ").trim();
            if (!r.isEmpty()) {
                randuri.add(r);
            }
        }
        return randuri;
    }
}
