package com.welsabex.gestselmobile.ClaseGenerice.Utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks files stored zipped in the database (docufis rows with e_arhivat).
 */
public class Zipper {

    /**
     * Extracts the file held in the archive numeZip from the app's files directory (where
     * Biblio.writeByteArrayToFile wrote it) to numeFisier in the same directory. The archive holds
     * one document; its first file entry is the one written. Returns false when nothing could be
     * extracted.
     */
    public static boolean unzipFile(String numeZip, String numeFisier, Context ctx) {
        File dir = ctx.getFilesDir();
        try (InputStream in = new FileInputStream(new File(dir, numeZip));
             ZipInputStream zis = new ZipInputStream(in)) {
            ZipEntry intrare;
            while ((intrare = zis.getNextEntry()) != null) {
                if (intrare.isDirectory()) {
                    continue;
                }
                try (OutputStream out = new FileOutputStream(new File(dir, numeFisier))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = zis.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
