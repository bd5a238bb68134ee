/*
 * Holds one stock line split by seriaprod, made of a stoc amount, a pu amount and the seriaprod
 * string. The constructor sets all three, the setters can replace any of them, and none is checked
 * for null.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models;

import java.math.BigDecimal;

public class StocDefalcat {
    private BigDecimal stoc, pu;
    private String seriaprod;

    public StocDefalcat(BigDecimal stoc, BigDecimal pu, String seriaprod) {
        this.stoc = stoc;
        this.pu = pu;
        this.seriaprod = seriaprod;
    }

    public BigDecimal getStoc() {
        return stoc;
    }

    public void setStoc(BigDecimal stoc) {
        this.stoc = stoc;
    }

    public BigDecimal getPu() {
        return pu;
    }

    public void setPu(BigDecimal pu) {
        this.pu = pu;
    }

    public String getSeriaprod() {
        return seriaprod;
    }

    public void setSeriaprod(String seriaprod) {
        this.seriaprod = seriaprod;
    }
}
