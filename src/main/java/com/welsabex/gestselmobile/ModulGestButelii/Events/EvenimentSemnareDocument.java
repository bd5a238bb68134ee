/*
 * Holds the outcome of a document signing step: the file, its internal number and a flag telling
 * whether the step succeeded.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Events;

import java.io.File;

public class EvenimentSemnareDocument {
    File fisier;
    String nr_intern;
    /**
     * Defaults to false, so an event whose flag is never set reads as unsuccessful.
     */
    boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public File getFisier() {
        return fisier;
    }

    public void setFisier(File fisier) {
        this.fisier = fisier;
    }

    public String getNr_intern() {
        return nr_intern;
    }

    public void setNr_intern(String nr_intern) {
        this.nr_intern = nr_intern;
    }
}
