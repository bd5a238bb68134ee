/*
 * Checked exception that offers a fixed default message or takes a message chosen by the caller.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Exceptions;

public class ExceptieLipsaTipDocument extends Exception {
    public ExceptieLipsaTipDocument(){ super("Lipsa tip document");}
    public ExceptieLipsaTipDocument(String mesaj){ super(mesaj);}
}
