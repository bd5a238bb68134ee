package com.welsabex.gestselmobile.ClaseGenerice.Utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.welsabex.gestselmobile.Rapoarte.HTML.Interfaces.RaportHTML;
import com.welsabex.gestselmobile.Rapoarte.Raport;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Exports an HTML report to a PDF file in the app's files directory through the given
 * android.print.PdfExporter, whose afterPrint receives the file. The file is named
 * prefixCustom_yyyyMMdd_HHmmss.pdf (the report name when no prefix is set).
 */
public class PdfExporter {

    // prefixul numelui fisierului; se seteaza inainte de fiecare export
    public static String prefixCustom = "";

    public static void export(Context ctx, Raport raport, android.print.PdfExporter exporter) {
        if (!(raport instanceof RaportHTML)) {
            Toast.makeText(ctx, "Raportul nu poate fi exportat in PDF", Toast.LENGTH_LONG).show();
            return;
        }
        // loaderul pe care il folosesc beforePrint/afterPrint ale exportatorului
        if (ctx instanceof Activity) {
            exporter.sl = new WelsabexLoader((Activity) ctx);
        }

        String prefix = prefixCustom;
        if (prefix == null || prefix.trim().isEmpty()) {
            prefix = raport.getNumeRaport() == null ? "raport" : raport.getNumeRaport();
        }
        prefix = prefix.trim().replaceAll("[^A-Za-z0-9_\\-]", "_");
        String numeFisier = prefix + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".pdf";

        exporter.print(ctx, ((RaportHTML) raport).getHTML(), new File(ctx.getFilesDir(), numeFisier));
    }
}
