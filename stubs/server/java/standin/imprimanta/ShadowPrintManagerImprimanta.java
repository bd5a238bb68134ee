// Stand-in for Android's print spooler and the printer behind it (Robolectric has no shadow of PrintManager, and under
// it the real PrintManager has no print service): PrintManager.print takes the job the way the spooler does, running
// the job's PrintDocumentAdapter (onStart, onLayout on A4, onWrite of all pages into a file, onFinish), and keeps each
// job with its name, attributes, document info and the bytes the adapter wrote (a test reads them through
// Shadow.extract(context.getSystemService(Context.PRINT_SERVICE))). Used by a test through
// @Config(shadows = {ShadowPrintManagerImprimanta.class, ShadowWebViewTiparire.class}).
package standin.imprimanta;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Implements(PrintManager.class)
public class ShadowPrintManagerImprimanta {

    /** O lucrare primita de imprimanta. */
    public static final class Lucrare {
        public final String nume;
        public final PrintAttributes atribute;
        public PrintDocumentInfo info;
        public PageRange[] pagini;
        public byte[] continut;
        public String eroare;

        Lucrare(String nume, PrintAttributes atribute) {
            this.nume = nume;
            this.atribute = atribute;
        }
    }

    // lucrarile primite de acest PrintManager (unul pentru fiecare context, ca serviciile sistemului)
    private final List<Lucrare> lucrari = new ArrayList<>();

    public List<Lucrare> getLucrari() {
        return Collections.unmodifiableList(lucrari);
    }

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        if (printJobName == null || printJobName.isEmpty()) {
            throw new IllegalArgumentException("printJobName cannot be empty");
        }
        if (documentAdapter == null) {
            throw new IllegalArgumentException("documentAdapter cannot be null");
        }
        final Lucrare lucrare = new Lucrare(printJobName, attributes);
        lucrari.add(lucrare);
        // atributele alese in dialogul de tiparire: A4, 300 dpi, fara margini, peste cele date de aplicatie
        PrintAttributes.Builder b = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("imprimanta", "imprimanta", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME);
        if (attributes != null && attributes.getMediaSize() != null) {
            b.setMediaSize(attributes.getMediaSize());
        }
        final PrintAttributes atribute = b.build();
        final PrintDocumentAdapter adaptor = documentAdapter;
        adaptor.onStart();
        adaptor.onLayout(null, atribute, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                lucrare.info = info;
                scrie(adaptor, lucrare);
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                lucrare.eroare = String.valueOf(error);
            }
        }, new Bundle());
        adaptor.onFinish();
        return null;
    }

    private static void scrie(PrintDocumentAdapter adaptor, final Lucrare lucrare) {
        try {
            final File fisier = File.createTempFile("tiparire", ".bin");
            fisier.deleteOnExit();
            final ParcelFileDescriptor pfd = ParcelFileDescriptor.open(fisier,
                    ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
            adaptor.onWrite(new PageRange[]{PageRange.ALL_PAGES}, pfd, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            lucrare.pagini = pages;
                            // descriptorul nu se inchide: ParcelFileDescriptor.close cere, sub Robolectric, java.io deschis
                            // reflexiei; scrierea a ajuns deja in fisier
                            try {
                                lucrare.continut = Files.readAllBytes(fisier.toPath());
                            } catch (Exception e) {
                                lucrare.eroare = e.toString();
                            }
                        }

                        @Override
                        public void onWriteFailed(CharSequence error) {
                            lucrare.eroare = String.valueOf(error);
                        }
                    });
        } catch (Exception e) {
            lucrare.eroare = e.toString();
        }
    }
}
