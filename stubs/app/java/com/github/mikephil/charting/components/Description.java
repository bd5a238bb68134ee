// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written from this project's calls.
package com.github.mikephil.charting.components;

/**
 * The chart's description text; the project only switches it off.
 */
public class Description extends ComponentBase {
}
