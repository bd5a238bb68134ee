/*
 * Checked exception that uses a fixed default message or takes a message from the caller.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Exceptions;

public class ExceptieLipsaGestiune extends Exception {
    public ExceptieLipsaGestiune() {
        super("Lipsa gestiune");
    }
    public ExceptieLipsaGestiune(String mesaj){
        super(mesaj);
    }
}
