/*
 * Holds a start date (myDin_data) and end date (myLa_data) as a mutable pair. The constructor and
 * setters store the given references without copying, and either date may be null.
 */
package com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils;

import java.util.Date;

/**
 * Represents an interval of dates.
 * It has 2 properties: myDin_data and myLa_data
 * */

public class IntervalDate{
    private Date myDin_data, myLa_data;

    public IntervalDate(Date myDin_data, Date myLa_data) {
        this.myDin_data = myDin_data;
        this.myLa_data = myLa_data;
    }

    public Date getMyDin_data() {
        return myDin_data;
    }

    public void setMyDin_data(Date myDin_data) {
        this.myDin_data = myDin_data;
    }

    public Date getMyLa_data() {
        return myLa_data;
    }

    public void setMyLa_data(Date myLa_data) {
        this.myLa_data = myLa_data;
    }
}
