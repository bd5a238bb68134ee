/*
 * The document kinds; Utils.showDocumentCurentTmp maps each one to a temporary table and PRODUCTIE
 * to none.
 */
package com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice;

public enum Tipdocs {
        INTRARE,
        IESIRE,
        PRODUCTIE;
}
