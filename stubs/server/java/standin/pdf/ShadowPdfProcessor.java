// Stand-in for Android's native PDF engine (pdfium, behind android.graphics.pdf.PdfProcessor), which Robolectric has
// not: PdfRenderer and its pages stay the framework's own; the document they open is read with iText from the file
// descriptor given, so the page count and each page's size (in points, as pdfium gives them) are the document's.
// Rendering paints the page's paper (white) into the bitmap, inside the clip; the page's content is not rasterised
// (Robolectric's legacy graphics keeps no drawn pixels anyway). Used by a test through
// @Config(shadows = ShadowPdfProcessor.class).
package standin.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class ShadowPdfProcessor {

    private PdfReader document;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // descriptorul ramane al apelantului (PdfRenderer il inchide)
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        try {
            document = new PdfReader(bos.toByteArray());
        } catch (Exception e) {
            throw new IOException("file not in PDF format or corrupted", e);
        }
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    private Rectangle pagina(int index) {
        if (index < 0 || index >= document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return document.getPageSizeWithRotation(index + 1);
    }

    @Implementation
    protected int getPageWidth(int index) {
        return (int) pagina(index).getWidth();
    }

    @Implementation
    protected int getPageHeight(int index) {
        return (int) pagina(index).getHeight();
    }

    @Implementation
    protected void retainPage(int index) {
        pagina(index);
    }

    @Implementation
    protected void releasePage(int index) {
    }

    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean renderFormFields) {
        pagina(index);
        Canvas c = new Canvas(bitmap);
        if (clip != null) {
            c.clipRect(clip);
        }
        c.drawColor(Color.WHITE);
    }

    @Implementation
    protected boolean scaleForPrinting() {
        return false;
    }

    @Implementation
    protected void ensurePdfDestroyed() {
        if (document != null) {
            document.close();
            document = null;
        }
    }
}
