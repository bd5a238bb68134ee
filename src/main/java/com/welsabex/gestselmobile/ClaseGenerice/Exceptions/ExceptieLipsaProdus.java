/*
 * Checked exception whose no-argument form uses a fixed message and whose other form takes the
 * caller's text.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Exceptions;

public class ExceptieLipsaProdus extends Exception{
    public ExceptieLipsaProdus(){
        super("Lipsă produs");
    }
    public ExceptieLipsaProdus(String mesaj){
        super(mesaj);
    }
}
