package com.welsabex.gestselmobile.PDF;

import android.util.Log;

/**
 * Error log lines of the PDF creation.
 */
public class LogUtils {
    private static final String TAG = "WelsabexError";

    public static void LOGE(String mesaj) {
        Log.e(TAG, mesaj);
    }
}
