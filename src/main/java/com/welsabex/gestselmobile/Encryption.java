package com.welsabex.gestselmobile;

/**
 * Generatorul vechi de coduri de activare (folosit doar de sconfig.activareSerial).
 * Nu mai calculeaza niciun cod: intoarce un mesaj (mai lung de 10 caractere, sconfig il taie la 10).
 */
public class Encryption {

    public static String encrypt(String key, String text) {
        return "Metoda veche de activare nu mai este disponibila";
    }
}
