/*
 * Extends Raport with one method that hands back the report as an HTML string.
 */
package com.welsabex.gestselmobile.Rapoarte.HTML.Interfaces;

import com.welsabex.gestselmobile.Rapoarte.Raport;

public interface RaportHTML extends Raport {
    String getHTML();
}
