/*
 * Plain holder for one IntrareIesire entry: its own cod, the codCulegator and codSectie it refers
 * to, a tip string and the dataOra timestamp. All of these are set in the constructor and changed
 * through setters, with no validation.
 */
package com.welsabex.gestselmobile.ModulColectare.Models;

import java.util.Date;

public class IntrareIesire {
    private String cod;
    private String codCulegator;
    private String codSectie;
    /**
     * Free-form string; nothing in this class restricts which values tip may hold.
     */
    private String tip;
    /**
     * Stored by reference, so the caller and this object share the same mutable Date.
     */
    private Date dataOra;

    public IntrareIesire(String cod, String codCulegator, String codSectie, String tip, Date dataOra) {
        this.cod = cod;
        this.codCulegator = codCulegator;
        this.codSectie = codSectie;
        this.tip = tip;
        this.dataOra = dataOra;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getCodCulegator() {
        return codCulegator;
    }

    public void setCodCulegator(String codCulegator) {
        this.codCulegator = codCulegator;
    }

    public String getCodSectie() {
        return codSectie;
    }

    public void setCodSectie(String codSectie) {
        this.codSectie = codSectie;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public Date getDataOra() {
        return dataOra;
    }

    public void setDataOra(Date dataOra) {
        this.dataOra = dataOra;
    }


}
