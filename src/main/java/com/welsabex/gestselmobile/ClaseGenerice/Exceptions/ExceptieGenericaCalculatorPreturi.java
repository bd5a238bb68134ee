/*
 * Checked exception that carries a message supplied by the caller and has no default text.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Exceptions;

public class ExceptieGenericaCalculatorPreturi extends Exception {
    public ExceptieGenericaCalculatorPreturi(String mesaj){
        super(mesaj);
    }
}
