/*
 * Base report contract: a report exposes its name through getNumeRaport.
 */
package com.welsabex.gestselmobile.Rapoarte;

public interface Raport {
    String getNumeRaport();
}
