// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written from this project's calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Ready-made palettes. CLTGR copies all three into an int[15], so together they hold 14 colours.
 */
public class ColorTemplate {
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 80, 110), Color.rgb(250, 160, 40), Color.rgb(250, 215, 80),
            Color.rgb(110, 200, 120), Color.rgb(60, 160, 220)
    };
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(38, 166, 154), Color.rgb(66, 133, 244), Color.rgb(171, 71, 188),
            Color.rgb(255, 112, 67)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 60), Color.rgb(250, 120, 20), Color.rgb(240, 200, 20),
            Color.rgb(80, 150, 40), Color.rgb(30, 100, 170)
    };
}
