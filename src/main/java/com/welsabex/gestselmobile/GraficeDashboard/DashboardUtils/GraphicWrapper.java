/*
 * Pairs a View with two dates, dataA and dataB, through plain getters and setters; the no-argument
 * constructor leaves all three fields null until the setters fill them.
 */
package com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils;

import android.view.View;

import java.util.Date;

public class GraphicWrapper {
    View graphic;
    /**
     * Package-private, so classes in this package can also read and write these fields directly.
     */
    Date dataA, dataB;

    public GraphicWrapper(View graphic, Date dataA, Date dataB) {
        this.graphic = graphic;
        this.dataA = dataA;
        this.dataB = dataB;
    }

    public GraphicWrapper() {
    }

    public Date getDataA() {
        return dataA;
    }

    public Date getDataB() {
        return dataB;
    }

    public void setDataA(Date data) {
        this.dataA = data;
    }

    public void setDataB(Date data){
        this.dataB = data;
    }

    public void setGraphic(View graphic){
        this.graphic = graphic;
    }

    public View getGraphic() {
        return graphic;
    }
}
