package android.print;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.itextpdf.text.pdf.PdfReader;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.io.File;

/**
 * Writes what a PrintDocumentAdapter prints (for the project, a WebView holding an HTML report)
 * to a PDF file, without the system print dialog. It lives in android.print to drive the
 * adapter's layout/write callbacks directly. Subclasses hook beforePrint (e.g. start the loader)
 * and afterPrint (get the written file and an iText reader over it); afterPrint is not called
 * when the export fails.
 */
public class PdfExporter {
    private static final String TAG = "PdfExporter";

    // loaderul ecranului care exporta; il seteaza ClaseGenerice.Utils.PdfExporter.export
    public WelsabexLoader sl;

    private final PrintAttributes printAttributes;
    // tinut pana la sfarsitul exportului
    private WebView webView;
    private Context context;

    public PdfExporter(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    protected void beforePrint() {
    }

    protected void afterPrint(File fisierExportat, PdfReader pdfReader) {
    }

    /**
     * Called when the adapter fails to lay out or write; ends the loader beforePrint may have
     * started.
     */
    protected void printFailed(CharSequence mesaj) {
        Log.e(TAG, "Export PDF esuat: " + mesaj);
        if (sl != null) {
            try {
                sl.endLoader();
            } catch (Exception ignored) {
                // loaderul nu a fost pornit
            }
        }
        if (context != null) {
            Toast.makeText(context, "Generarea documentului PDF a esuat", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads html in an off-screen WebView and, once the page is ready, prints it to fisier.
     * Must be called on the main thread.
     */
    public void print(Context ctx, String html, final File fisier) {
        context = ctx;
        beforePrint();
        webView = new WebView(ctx);
        webView.setWebViewClient(new WebViewClient() {
            boolean tiparit = false;

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished poate veni de mai multe ori pentru aceeasi pagina
                if (tiparit) {
                    return;
                }
                tiparit = true;
                PrintDocumentAdapter adapter = view.createPrintDocumentAdapter(fisier.getName());
                if (adapter == null) {
                    printFailed("fara adaptor de tiparire");
                    return;
                }
                print(adapter, fisier);
            }
        });
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Lays the document out for the attributes given in the constructor, writes all pages to
     * fisier, then opens it with iText and calls afterPrint. Must run on the main thread (the
     * WebView adapter calls back there).
     */
    public void print(final PrintDocumentAdapter adapter, final File fisier) {
        adapter.onStart();
        adapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final ParcelFileDescriptor pfd;
                try {
                    fisier.getParentFile().mkdirs();
                    pfd = ParcelFileDescriptor.open(fisier, ParcelFileDescriptor.MODE_CREATE
                            | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                } catch (Exception e) {
                    adapter.onFinish();
                    printFailed(e.getMessage());
                    return;
                }
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, pfd, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                inchide(pfd);
                                adapter.onFinish();
                                PdfReader reader;
                                try {
                                    reader = new PdfReader(fisier.getPath());
                                } catch (Exception e) {
                                    printFailed(e.getMessage());
                                    return;
                                }
                                afterPrint(fisier, reader);
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                inchide(pfd);
                                adapter.onFinish();
                                printFailed(error);
                            }

                            @Override
                            public void onWriteCancelled() {
                                inchide(pfd);
                                adapter.onFinish();
                                printFailed("anulat");
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                adapter.onFinish();
                printFailed(error);
            }

            @Override
            public void onLayoutCancelled() {
                adapter.onFinish();
                printFailed("anulat");
            }
        }, null);
    }

    private static void inchide(ParcelFileDescriptor pfd) {
        try {
            pfd.close();
        } catch (Exception ignored) {
            // deja inchis
        }
    }
}
