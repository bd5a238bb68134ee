/*
 * Enumerates the three partner kinds TOTI, FURNIZOR and CLIENT, in that declared order.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Utils.Enumeratii;

public enum TipuriParteneri {
    TOTI,
    FURNIZOR,
    CLIENT
}
