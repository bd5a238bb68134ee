package com.welsabex.gestselmobile.ClaseGenerice.Models;

/**
 * A geographic point as the geocoding answer gives it: latitude and longitude as text, empty when
 * the address was not found.
 */
public class Coordonate {
    public final String latitudine;
    public final String longitudine;

    public Coordonate(String latitudine, String longitudine) {
        this.latitudine = latitudine;
        this.longitudine = longitudine;
    }
}
