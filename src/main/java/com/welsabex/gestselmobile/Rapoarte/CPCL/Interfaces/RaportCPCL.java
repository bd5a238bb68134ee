/*
 * Report contract that adds getCPCL, returning printer commands as CPCL text.
 */
package com.welsabex.gestselmobile.Rapoarte.CPCL.Interfaces;

import com.welsabex.gestselmobile.Rapoarte.Raport;

public interface RaportCPCL extends Raport {
    String getCPCL();
}
