package com.welsabex.gestselmobile.ClaseGenerice.Utils;

import android.os.Bundle;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;

/**
 * Base of the module screens: gives each one the vibrator for button feedback, the loading dialog
 * and the generic data access, all ready after super.onCreate.
 */
public class WelsabexActivity extends AppCompatActivity {
    protected Vibrator vib;
    protected WelsabexLoader sl;
    protected GenericDA gda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        sl = new WelsabexLoader(this);
        gda = new GenericDA(this);
    }
}
