/*
 * Appends rows to a CSV file in the activity's app-specific Documents folder, or in the internal
 * files folder when external storage is unavailable. export opens the file in append mode and
 * writes each row through linieCSV, which turns one string array into one comma-separated line.
 */
package com.welsabex.gestselmobile.ModulColectare.Utils;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Jurnale CSV ale modulului de recoltare, in folderul Documents al aplicatiei.
 */
public class FileHelper {

    /**
     * Adauga liniile la sfarsitul fisierului; capul de tabel se scrie doar cand fisierul e nou.
     */
    public static void export(String numeFisier, String[] capTabel, ArrayList<String[]> linii, Activity act) throws IOException {
        File folder = act.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (folder == null) folder = act.getFilesDir();
        folder.mkdirs();
        File fisier = new File(folder, numeFisier);
        // An existing but empty file also counts as new, so it still gets its header. A file that
        // already has content never gets the header written a second time.
        boolean eNou = !fisier.exists() || fisier.length() == 0;

        try (Writer w = new OutputStreamWriter(new FileOutputStream(fisier, true), StandardCharsets.UTF_8)) {
            if (eNou) w.write(linieCSV(capTabel));
            for (String[] linie : linii) w.write(linieCSV(linie));
        }
    }

    private static String linieCSV(String[] valori) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < valori.length; i++) {
            // A null cell becomes an empty field. For example, a cell holding a"b,c is written as
            // "a""b,c": the inner quote is doubled and the whole field is wrapped in quotes.
            String v = valori[i] == null ? "" : valori[i];
            // ghilimele doar unde e nevoie
            if (v.contains(",") || v.contains("\"") || v.contains("\n"))
                v = "\"" + v.replace("\"", "\"\"") + "\"";
            if (i > 0) sb.append(',');
            sb.append(v);
        }
        // Every row ends with CRLF, including the last one, so the next export appends cleanly on
        // a fresh line.
        return sb.append("\r\n").toString();
    }
}
