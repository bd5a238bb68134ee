package com.welsabex.gestselmobile.PDF;

import android.content.Context;

import java.io.File;

/**
 * Where the app writes the PDF files it creates.
 */
public class FileUtils {

    /**
     * The app's own folder on the external storage (the internal files folder when there is
     * none), created if missing, with a trailing separator so a file name can be appended.
     */
    public static String getAppPath(Context ctx) {
        File dir = ctx.getExternalFilesDir(null);
        if (dir == null) {
            dir = ctx.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }
}
