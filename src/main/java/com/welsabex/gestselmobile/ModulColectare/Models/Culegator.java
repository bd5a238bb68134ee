/*
 * Holds one Culegator record (code, nume, CNP, card code and number, birth date) with length
 * checks in validare and a birth-date formatter that can fall back to the CNP digits. Both
 * validare and getDataNastere read cnp, so changing its format affects both. getDataNastere
 * formats dataNastere before it looks at the CNP, so that field must be set first.
 */
package com.welsabex.gestselmobile.ModulColectare.Models;

import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Culegator {
    private String cod;
    private String nume;
    private String cnp;
    private String codCard;
    private Date dataNastere;
    private String numarCard;

    public Culegator(String cod, String nume, String cnp, String codCard, Date dataNastere, String numarCard) {
        this.cod = cod;
        this.nume = nume;
        this.cnp = cnp;
        this.codCard = codCard;
        this.dataNastere = dataNastere;
        this.numarCard = numarCard;
    }

    /**
     * Returns false if any rule fails: nume longer than 30 characters, cnp not exactly 13, or
     * codCard longer than 20. All three checks always run, and a null nume, cnp or codCard throws
     * NullPointerException. cod, numarCard and dataNastere are not checked.
     */
    public boolean validare() {
        boolean valid = true;
        if (this.nume.length() > 30) {
            valid = false;
        }
        if (this.cnp.length() != 13) {
            valid = false;
        }
        if (this.codCard.length() > 20) {
            valid = false;
        }
        return valid;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getNume() {
        return nume;
    }

    public void setNume(String nume) {
        this.nume = nume;
    }

    public String getCnp() {
        return cnp;
    }

    public void setCnp(String cnp) {
        this.cnp = cnp;
    }

    public String getCodCard() {
        return codCard;
    }

    public void setCodCard(String codCard) {
        this.codCard = codCard;
    }

    public String getNumarCard() {
        return numarCard;
    }

    public void setNumarCard(String numarCard) {
        this.numarCard = numarCard;
    }

    public void setDataNastere(Date dataNastere) {
        this.dataNastere = dataNastere;
    }

    public Date getDataNastereDate() {
        return dataNastere;
    }

    /**
     * Formats dataNastere as dd.MM.yyyy and returns it, unless the text contains ".1900". In that
     * case the date is rebuilt from the CNP digits instead, and a CNP that is not 13 characters
     * long yields an empty string.
     */
    public String getDataNastere() {
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        String dataNastereString = dateFormat.format(this.dataNastere);
        if (!dataNastereString.contains(".1900")) {
            return dataNastereString;
        } else {
            if (this.cnp.length() != 13) {
                return "";
            }
            // The first CNP digit gives the birth century
            String an;
            // First digits 1 and 2 give 19, 3 and 4 give 18, and 5 and 6 give 20. Any other first
            // character goes to the default branch.
            switch (this.cnp.substring(0, 1)) {
                case "1":
                    an = "19";
                    break;
                case "2":
                    an = "19";
                    break;
                case "3":
                    an = "18";
                    break;
                case "4":
                    an = "18";
                    break;
                case "5":
                    an = "20";
                    break;
                case "6":
                    an = "20";
                    break;
                default:
                    // The default branch builds a date "19YY-MM-DD" from CNP positions 1 to 7 and
                    // passes its year difference to today through RecoltareBiblio. A result above
                    // 80 picks 20, otherwise 19.
                    if (RecoltareBiblio.modul(RecoltareBiblio.getDiffYears(new Date(), RecoltareBiblio.getDateFromString("19" + this.cnp.substring(1, 3) + "-" + this.cnp.substring(3, 5) + "-" + this.cnp.substring(5, 7)))) > 80) {
                        an = "20";
                    } else {
                        an = "19";
                    }
            }
            // Positions 5 to 7 are the day, 3 to 5 the month, and 1 to 3 the last two year digits.
            // For example, cnp 1850315123456 gives 15.03.1985.
            dataNastereString = this.cnp.substring(5, 7) + "." + this.cnp.substring(3, 5) + "." + an + this.cnp.substring(1, 3);
        }
        return dataNastereString;
    }


}
