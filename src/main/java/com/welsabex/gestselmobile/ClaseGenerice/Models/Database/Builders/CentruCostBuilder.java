/*
 * Gathers the values of a cost centre record through chained setters and builds a CentruCost from
 * them in one constructor call. Setters may be called in any order; unset strings and dates arrive
 * as null, ints as 0 and inactiv as false.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.CentruCost;

import java.sql.Date;

public class CentruCostBuilder {
    private String cod_extern;
    private String cod_cc;
    private String den_cc;
    private String cod_caen;
    private Date slstamp;
    private Date slactstamp;
    private int slstatus;
    private int slid;
    private boolean inactiv;

    public CentruCostBuilder setSlstamp(Date slstamp) {
        this.slstamp = slstamp;
        return this;
    }

    public CentruCostBuilder setSlactstamp(Date slactstamp) {
        this.slactstamp = slactstamp;
        return this;
    }

    public CentruCostBuilder setSlstatus(int slstatus) {
        this.slstatus = slstatus;
        return this;
    }

    public CentruCostBuilder setSlid(int slid) {
        this.slid = slid;
        return this;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException here rather than in createCentruCost.
     */
    public CentruCostBuilder setInactiv(Boolean inactiv) {
        this.inactiv = inactiv;
        return this;
    }

    public CentruCostBuilder setCodExtern(String codExtern) {
        this.cod_extern = codExtern;
        return this;
    }

    public CentruCostBuilder setCodCC(String cod_cc) {
        this.cod_cc = cod_cc;
        return this;
    }

    public CentruCostBuilder setDenCC(String den_cc) {
        this.den_cc = den_cc;
        return this;
    }

    public CentruCostBuilder setCodCAEN(String cod_caen) {
        this.cod_caen = cod_caen;
        return this;
    }

    /**
     * inactiv goes first in the constructor call even though it is declared last among the fields;
     * keep this order in step with the CentruCost constructor.
     */
    public CentruCost createCentruCost() {
        return new CentruCost(this.inactiv, this.cod_extern, this.cod_cc, this.den_cc, this.cod_caen, this.slstamp, this.slactstamp, this.slstatus, this.slid);
    }
}
