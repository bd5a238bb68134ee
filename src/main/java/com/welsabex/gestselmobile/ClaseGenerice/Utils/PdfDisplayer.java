package com.welsabex.gestselmobile.ClaseGenerice.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.welsabex.gestselmobile.ModulGestButelii.Events.EvenimentSemnareDocument;
import com.welsabex.gestselmobile.databinding.PdfDisplayerBinding;
import com.welsabex.gestselmobile.databinding.SignViewBinding;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Shows a PDF page by page and has it signed: the drawn signature is stamped on the given pages
 * and the signed PDF is saved.
 * <p>
 * Extras: the PDF comes from "pathPDF" (a local file) or from "cod_fisier" (a gest_docufis row).
 * "nrPaginaSign" (ArrayList&lt;Integer&gt; or int, 1-based pages), "signPercentRight" and
 * "signPercentBottom" (float[] or float: where the signature starts, in % of the page width from
 * the left and in % of the page height from the bottom; its top edge sits there), "w_sign" and
 * "h_sign" (ArrayList&lt;Integer&gt;, size in PDF points, 100 by default) give one placement per
 * index; shorter lists are padded as MyFirebaseInstanceService does. "tip" CONTRACT marks the
 * file's contract as signed. With "actiuneCustomSemnare" the caller (a DocumentInserter) gets the
 * outcome as a sticky EvenimentSemnareDocument, and the signed file is attached to document
 * "nr_intern" in gest_docufis.
 */
public class PdfDisplayer extends WelsabexActivity {

    private PdfDisplayerBinding binding;
    private File fisierPdf;
    private String cod_fisier = "";
    private String nr_intern = "";
    private String tip = "";
    private boolean actiuneCustomSemnare = false;
    private boolean rezultatTrimis = false;

    // o plasare a semnaturii pe index
    private ArrayList<Integer> pagini = new ArrayList<>();
    private ArrayList<Float> procDreapta = new ArrayList<>();
    private ArrayList<Float> procJos = new ArrayList<>();
    private ArrayList<Integer> latimi = new ArrayList<>();
    private ArrayList<Integer> inaltimi = new ArrayList<>();

    private ParcelFileDescriptor pfd;
    private PdfRenderer renderer;
    private int paginaCurenta = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PdfDisplayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle b = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String pathPDF = b.getString("pathPDF", "");
        cod_fisier = b.getString("cod_fisier", "");
        nr_intern = b.getString("nr_intern", "");
        tip = b.getString("tip", "");
        actiuneCustomSemnare = b.getBoolean("actiuneCustomSemnare", false);
        citescPlasari(b);

        binding.previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afisezPagina(paginaCurenta - 1);
            }
        });
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afisezPagina(paginaCurenta + 1);
            }
        });
        binding.cmdSemnez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                deschidSemnare();
            }
        });
        binding.cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                finish();
            }
        });
        binding.cmdSemnez.setEnabled(false);

        if (!pathPDF.isEmpty()) {
            fisierPdf = new File(pathPDF);
            deschidPdf();
        } else if (!cod_fisier.isEmpty()) {
            new IncarcarePdf().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Toast.makeText(this, "Nu a fost indicat documentul PDF", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // iesirea fara semnare (Renunt, Back) se raporteaza ca semnare esuata
        if (isFinishing()) {
            trimitRezultat(false, fisierPdf);
        }
        inchidPdf();
        super.onDestroy();
    }

    /**
     * Reads the placements and pads every list to the longest one: page 1, 0 %, 100 points. With
     * no page at all the signature goes on the last page.
     */
    private void citescPlasari(Bundle b) {
        Object p = b.get("nrPaginaSign");
        if (p instanceof Integer) {
            pagini.add((Integer) p);
        } else if (p instanceof ArrayList) {
            for (Object o : (ArrayList<?>) p) {
                pagini.add(((Number) o).intValue());
            }
        }
        citescProcente(b.get("signPercentRight"), procDreapta);
        citescProcente(b.get("signPercentBottom"), procJos);
        citescIntregi(b.get("w_sign"), latimi);
        citescIntregi(b.get("h_sign"), inaltimi);

        int max = Math.max(Math.max(pagini.size(), procDreapta.size()), Math.max(procJos.size(), Math.max(latimi.size(), inaltimi.size())));
        if (max == 0) {
            pagini.add(0);
            max = 1;
        }
        while (pagini.size() < max) pagini.add(1);
        while (procDreapta.size() < max) procDreapta.add(0f);
        while (procJos.size() < max) procJos.add(0f);
        while (latimi.size() < max) latimi.add(100);
        while (inaltimi.size() < max) inaltimi.add(100);
    }

    private static void citescProcente(Object o, ArrayList<Float> lista) {
        if (o instanceof float[]) {
            for (float f : (float[]) o) {
                lista.add(f);
            }
        } else if (o instanceof Number) {
            lista.add(((Number) o).floatValue());
        }
    }

    private static void citescIntregi(Object o, ArrayList<Integer> lista) {
        if (o instanceof ArrayList) {
            for (Object x : (ArrayList<?>) o) {
                lista.add(((Number) x).intValue());
            }
        } else if (o instanceof Number) {
            lista.add(((Number) o).intValue());
        }
    }

    private void deschidPdf() {
        inchidPdf();
        try {
            pfd = ParcelFileDescriptor.open(fisierPdf, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(pfd);
            binding.cmdSemnez.setEnabled(true);
            afisezPagina(0);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Documentul PDF nu poate fi deschis", Toast.LENGTH_LONG).show();
        }
    }

    private void inchidPdf() {
        try {
            if (renderer != null) renderer.close();
            if (pfd != null) pfd.close();
        } catch (Exception ignored) {
            // deja inchise
        }
        renderer = null;
        pfd = null;
    }

    /**
     * Renders page index (0-based) at the screen's width.
     */
    private void afisezPagina(int index) {
        if (renderer == null) {
            return;
        }
        int nrPagini = renderer.getPageCount();
        if (index < 0 || index >= nrPagini) {
            return;
        }
        paginaCurenta = index;
        binding.lblPagini.setText("Pagina " + (index + 1) + " / " + nrPagini);
        binding.previous.setEnabled(index > 0);
        binding.next.setEnabled(index < nrPagini - 1);
        try {
            PdfRenderer.Page pagina = renderer.openPage(index);
            int latime = getResources().getDisplayMetrics().widthPixels;
            int inaltime = Math.max(1, latime * pagina.getHeight() / Math.max(1, pagina.getWidth()));
            Bitmap bmp = Bitmap.createBitmap(latime, inaltime, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(Color.WHITE);
            pagina.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pagina.close();
            binding.image.setImageBitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deschidSemnare() {
        final SignViewBinding sv = SignViewBinding.inflate(getLayoutInflater());
        final SemnaturaView semnatura = new SemnaturaView(this);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        sv.containerSemnatura.addView(semnatura, lp);

        final AlertDialog dialog = new AlertDialog.Builder(this).setView(sv.getRoot()).setCancelable(false).create();
        sv.cmdReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                semnatura.sterg();
            }
        });
        sv.cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sv.cmdSemnez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (semnatura.eGoala()) {
                    Toast.makeText(PdfDisplayer.this, "Semnați în chenar", Toast.LENGTH_SHORT).show();
                    return;
                }
                vib.vibrate(150);
                byte[] png = semnatura.getPng();
                dialog.dismiss();
                new SalvareSemnatura(png).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        dialog.show();
    }

    /**
     * Stamps the signature image on each placement. A page outside the document (or 0) means the
     * last page. The image keeps its proportions inside width x height points.
     */
    private void aplicSemnatura(File sursa, File destinatie, byte[] png) throws Exception {
        PdfReader reader = new PdfReader(sursa.getPath());
        FileOutputStream out = null;
        PdfStamper stamper = null;
        try {
            out = new FileOutputStream(destinatie);
            stamper = new PdfStamper(reader, out);
            int nrPagini = reader.getNumberOfPages();
            for (int i = 0; i < pagini.size(); i++) {
                int pagina = pagini.get(i);
                if (pagina < 1 || pagina > nrPagini) {
                    pagina = nrPagini;
                }
                Rectangle r = reader.getPageSize(pagina);
                float latime = latimi.get(i);
                float inaltime = inaltimi.get(i);
                float x = r.getLeft() + r.getWidth() * procDreapta.get(i) / 100f;
                x = Math.max(r.getLeft(), Math.min(x, r.getRight() - latime));
                float ySus = r.getBottom() + r.getHeight() * procJos.get(i) / 100f;
                Image img = Image.getInstance(png);
                img.scaleToFit(latime, inaltime);
                float y = Math.max(r.getBottom(), Math.min(ySus, r.getTop()) - img.getScaledHeight());
                img.setAbsolutePosition(x, y);
                stamper.getOverContent(pagina).addImage(img);
            }
        } finally {
            if (stamper != null) stamper.close();
            reader.close();
            if (out != null) out.close();
        }
    }

    /**
     * Sends the outcome to the DocumentInserter that asked for the signature, once.
     */
    private void trimitRezultat(boolean succes, File fisier) {
        if (!actiuneCustomSemnare || rezultatTrimis) {
            return;
        }
        rezultatTrimis = true;
        EvenimentSemnareDocument eveniment = new EvenimentSemnareDocument();
        eveniment.setSuccess(succes);
        eveniment.setFisier(fisier);
        eveniment.setNr_intern(nr_intern);
        EventBus.getDefault().postSticky(eveniment);
    }

    private static byte[] citescFisier(File f) throws IOException {
        InputStream in = new FileInputStream(f);
        try {
            return citescTot(in);
        } finally {
            in.close();
        }
    }

    private static byte[] citescTot(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    // continutul arhivat (zip) este primul fisier din arhiva
    private static byte[] dezarhivez(byte[] continut) throws IOException {
        ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(continut));
        try {
            ZipEntry intrare;
            while ((intrare = zis.getNextEntry()) != null) {
                if (!intrare.isDirectory()) {
                    return citescTot(zis);
                }
            }
        } finally {
            zis.close();
        }
        throw new IOException("Arhiva nu contine niciun fisier");
    }

    /**
     * Fetches the gest_docufis row, unzips it when archived and writes it to the files directory.
     */
    private class IncarcarePdf extends AsyncTask<Void, Void, Boolean> {
        String eroare = "";

        @Override
        protected void onPreExecute() {
            sl.startLoader("Așteptați", "Încărcare document PDF");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                HashMap<String, String> docufis = gda.getDocufisBase64(cod_fisier);
                if (docufis.get("continut") == null) {
                    eroare = "Documentul " + cod_fisier + " nu a fost găsit";
                    return false;
                }
                byte[] continut = Base64.decode(docufis.get("continut"), Base64.DEFAULT);
                // zip recunoscut dupa semnatura "PK"
                if (continut.length > 1 && continut[0] == 'P' && continut[1] == 'K') {
                    continut = dezarhivez(continut);
                }
                if (nr_intern.isEmpty() && docufis.get("nr_intern") != null) {
                    nr_intern = docufis.get("nr_intern").trim();
                }
                File f = new File(getFilesDir(), "semnare_" + cod_fisier.trim() + ".pdf");
                FileOutputStream out = new FileOutputStream(f);
                out.write(continut);
                out.close();
                fisierPdf = f;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                eroare = e.getMessage();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            sl.endLoader();
            if (ok) {
                deschidPdf();
            } else {
                Toast.makeText(PdfDisplayer.this, "Eroare încărcare document: " + eroare, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Writes the signed copy next to the shown file and stores it: back into its gest_docufis row,
     * or as a new attachment of document nr_intern for a custom signing.
     */
    private class SalvareSemnatura extends AsyncTask<Void, Void, Boolean> {
        final byte[] png;
        File fisierSemnat;
        String eroare = "";

        SalvareSemnatura(byte[] png) {
            this.png = png;
        }

        @Override
        protected void onPreExecute() {
            sl.startLoader("Așteptați", "Salvare document semnat");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                String nume = fisierPdf.getName().replaceAll("(?i)\\.pdf$", "");
                fisierSemnat = new File(fisierPdf.getParentFile(), nume + "_semnat.pdf");
                aplicSemnatura(fisierPdf, fisierSemnat, png);
                byte[] continut = citescFisier(fisierSemnat);
                if (!cod_fisier.isEmpty()) {
                    gda.uploadFileDocufis(cod_fisier, continut, false, true);
                    if (tip.trim().equalsIgnoreCase("CONTRACT") && !nr_intern.isEmpty()) {
                        gda.setContractSemnat(nr_intern);
                    }
                } else if (actiuneCustomSemnare && !nr_intern.isEmpty()) {
                    String cod = gda.insertFileDocufis(nr_intern, fisierSemnat.getName(), "Document semnat");
                    gda.uploadFileDocufis(cod, continut, false, true);
                    gda.setDocumentCuAtasament(nr_intern);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                eroare = e.getMessage();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            sl.endLoader();
            if (!ok) {
                Toast.makeText(PdfDisplayer.this, "Semnarea documentului a eșuat: " + eroare, Toast.LENGTH_LONG).show();
                return;
            }
            // copia nesemnata nu mai este necesara; fara apelant nici copia semnata, cand e in baza (cod_fisier)
            fisierPdf.delete();
            if (actiuneCustomSemnare) {
                trimitRezultat(true, fisierSemnat);
            } else if (!cod_fisier.isEmpty()) {
                fisierSemnat.delete();
            }
            Toast.makeText(PdfDisplayer.this, "Document semnat", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The signing pad: strokes follow the finger; the signature is cropped to what was drawn.
     */
    private static class SemnaturaView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF limite = new RectF();
        private boolean gol = true;

        SemnaturaView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
            setBackgroundColor(Color.WHITE);
        }

        boolean eGoala() {
            return gol;
        }

        void sterg() {
            path.reset();
            gol = true;
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(x, y);
                    if (gol) {
                        limite.set(x, y, x, y);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                        limite.union(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    path.lineTo(x, y);
                    limite.union(x, y);
                    gol = false;
                    break;
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    limite.union(x, y);
                    gol = false;
                    break;
                default:
                    return false;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        /** PNG with a transparent background, cropped to the strokes plus the pen width. */
        byte[] getPng() {
            int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            new Canvas(bmp).drawPath(path, paint);
            int m = (int) paint.getStrokeWidth();
            int l = Math.max(0, (int) limite.left - m), t = Math.max(0, (int) limite.top - m);
            int r = Math.min(w, (int) limite.right + m), b = Math.min(h, (int) limite.bottom + m);
            if (r > l && b > t) {
                bmp = Bitmap.createBitmap(bmp, l, t, r - l, b - t);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
            return bos.toByteArray();
        }
    }
}
