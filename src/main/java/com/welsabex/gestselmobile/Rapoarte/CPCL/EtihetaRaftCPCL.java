/*
 * Produces the CPCL commands for one product's shelf label. getCPCL looks the product up by code
 * and takes the price given to the constructor, or the stored sale price when none was given. It
 * splits that price into whole and decimal parts and places the unit name, price, unit of measure,
 * product name, a Code 128 barcode and an optional price per unit of measure. setNumarEtichete
 * must run before getCPCL to change the copy count in the header.
 */
package com.welsabex.gestselmobile.Rapoarte.CPCL;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.Rapoarte.CPCL.Interfaces.RaportCPCL;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class EtihetaRaftCPCL implements RaportCPCL {

    /**
     * Copies printed per call; defaults to one and is written into the CPCL header.
     */
    int numarEtichete = 1;
    /**
     * When non-null it overrides the nomenclature price; the two-argument constructor leaves it
     * null.
     */
    BigDecimal pretEticheta = null;
    Context ctx;
    String cod;

    public EtihetaRaftCPCL(Context ctx, String cod) {
        this.ctx = ctx;
        this.cod = cod;
    }

    public EtihetaRaftCPCL(Context ctx, String cod, BigDecimal pretEticheta) {
        this.ctx = ctx;
        this.cod = cod;
        this.pretEticheta = pretEticheta;
    }

    @Override
    public String getNumeRaport() {
        return null;
    }

    @Override
    public String getCPCL() {
        NomenclaDA nda = new NomenclaDA(ctx);
        Nomencla nomencla = nda.getNomencla(cod);
        // pretul din nomenclator, inlocuit de pretul etichetei daca a fost dat
        BigDecimal pretAfisat = nomencla.getPRET_VAN();
        if (pretEticheta != null) {
            pretAfisat = pretEticheta;
        }
        // Example for 1234.567: intSuma is 1234, and rounding to 1234.57, taking the remainder
        // 0.57 and moving the point by the scale 2 gives 57.
        int intSuma = pretAfisat.intValue();
        int zecimaleSuma = pretAfisat.setScale(2, RoundingMode.HALF_UP).remainder(BigDecimal.ONE)
                .movePointRight(pretAfisat.setScale(2, RoundingMode.HALF_UP).scale()).abs().intValue();

        // Shifts the price left by 25 dots for three whole digits and by 50 for four or more, e.g.
        // 1234 prints at x 340 instead of 390.
        int offsetZecimale = 0;
        if (intSuma > 99)
            offsetZecimale += 25;
        if (intSuma > 999)
            offsetZecimale += 25;

        // Header fields: offset, horizontal and vertical resolution, label height 320 and the
        // number of labels to print.
        String cpcl = "! 0 200 250 320 " + numarEtichete + "\r\n";
        cpcl += "ON-FEED IGNORE\r\n";
        cpcl += "T 0 2 1 5 " + Biblio.genunit.getUNITATEA().trim() + "\r\n";
        // pretul afisat e cel variabil din ETICHETA
        cpcl += "T 4 1 " + (390 - offsetZecimale) + " 0 " + intSuma + "\r\n";
        // The decimals always print as two digits: 5 bani as "05", a whole price as "00".
        cpcl += "T 0 4 435 15 " + (zecimaleSuma < 10 ? "0" + zecimaleSuma : zecimaleSuma) + "\r\n";
        cpcl += "T 0 3 450 60 lei/" + nomencla.getUM().trim().toLowerCase() + "\r\n";
        cpcl += "T 0 5 1 115 " + nomencla.getDENUMIRE().trim() + "\r\n";
        cpcl += "B 128 1 1 60 330 170 " + nomencla.getCOD_PRODUS().trim() + "\r\n";
        cpcl += "T 0 1 350 240 " + nomencla.getCOD_PRODUS().trim() + "\r\n";
        String info_pu = "";
        // The checks run volume, weight, surface, so a later non-zero measure replaces an earlier
        // one; e.g. price 10 with weight 0.5 gives "Pret 1Kg = 20.00 lei".
        if (nomencla.getVOLUM() != null && nomencla.getVOLUM().compareTo(BigDecimal.ZERO) != 0)
            info_pu = "Pret 1L = " + pretAfisat
                    .divide(nomencla.getVOLUM(), 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP) + " lei";
        if (nomencla.getGREUTATE() != null && nomencla.getGREUTATE().compareTo(BigDecimal.ZERO) != 0)
            info_pu = "Pret 1Kg = " + pretAfisat
                    .divide(nomencla.getGREUTATE(), 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP) + " lei";
        if (nomencla.getSUPRAFATA() != null && nomencla.getSUPRAFATA().compareTo(BigDecimal.ZERO) != 0)
            info_pu = "Pret 1M2 = " + pretAfisat
                    .divide(nomencla.getSUPRAFATA(), 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP) + " lei";
        if (!info_pu.isEmpty())
            cpcl += "T 0 2 " + (395 - offsetZecimale) + " 85 " + info_pu + "\r\n";
        // Returnable items add the AMBALAJ.PCX image and the 0.50 bani text.
        if (nomencla.eReturo()) {
            cpcl += "PCX 25 155 !<AMBALAJ.PCX\r\n";
            cpcl += "T 0 1 1 240 0.50 bani\r\n";
        }
        cpcl += "\r\n";
        cpcl += "PRINT\r\n";
        return cpcl;
    }

    public void setNumarEtichete(int nrEtichete) {
        this.numarEtichete = nrEtichete;
    }
}
