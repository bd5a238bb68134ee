/*
 * Shows a text card with two receipt totals: today's, and the total from the 1st of the current
 * month up to today. loadGraphicData runs the receipts stored procedure twice and stores both
 * amounts rounded, as strings. afterGraphicLoaded writes these strings into the views that
 * getGraphic inflated, which is why getGraphic must run first.
 */
package com.welsabex.gestselmobile.GraficeDashboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.DashboardBiblio;
import com.welsabex.gestselmobile.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class INCAS extends ParentGraphic {
    private Date myDateA;
    private Date myDateB;
    private String id_organiz;
    private Boolean cuTVA;
    /**
     * Date format used for the procedure arguments, for example 2024/03/15.
     */
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Written by loadGraphicData as whole numbers in text form and parsed back to int by
     * updateGraficIncasariAziSiLunaCurenta.
     */
    String incasariAzi="";
    String incasariLunaCurenta="";
    private Activity ctx;
    private View graficIncasariAziSiLunaCurenta;

    ProgressBar pb;

    /**
     * Both dates are fixed to the moment of construction, so "today" means the day this object was
     * created.
     */
    public INCAS(Activity ctx,  boolean cuTVA,  String id_organiz) {
        this.ctx = ctx;
        this.cuTVA = cuTVA;
        this.myDateA = new Date();
        this.myDateB = new Date();
        this.id_organiz = id_organiz;
    }

    @Override
    public View getGraphic() {
        LayoutInflater inflater = ctx.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dashboard_row_textual, null);

        TextView title = (TextView) convertView.findViewById(R.id.graphTitle);
        title.setText("Incasari");

        ImageButton cmdRefresh = (ImageButton) convertView.findViewById(R.id.cmdRefresh);
        pb = convertView.findViewById(R.id.progress_circular);

        TextView text1_1 = (TextView) convertView.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) convertView.findViewById(R.id.text1_2);

        text1_1.setText("Azi");
        text1_2.setText("Luna curent\u0103");

        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                updateGraphic();
            }
        });

        graficIncasariAziSiLunaCurenta = convertView;

        return convertView;
    }

    private void updateGraficIncasariAziSiLunaCurenta() {
        TextView text2_1 = (TextView) graficIncasariAziSiLunaCurenta.findViewById(R.id.text2_1);
        TextView text2_2 = (TextView) graficIncasariAziSiLunaCurenta.findViewById(R.id.text2_2);


        // Each amount is formatted with digit-group spacing by
        // DashboardBiblio.formatNumarCuSpatiu.
        text2_1.setText(DashboardBiblio.formatNumarCuSpatiu( Integer.parseInt(incasariAzi)));
        text2_2.setText(DashboardBiblio.formatNumarCuSpatiu( Integer.parseInt(incasariLunaCurenta)));
    }

    /**
     * Keeps the "incasari" value of the last returned row and returns an empty string when there
     * are no rows; an empty organisation id is sent as SQL null.
     */
    private String getIncasariPerioada(Date dataA, Date dataB) {
        String result="";
        String query = " EXEC " + "GetIncasariDashboard" + "_" + "perioada " + " "
                + Biblio.sqlval(formatDB.format(dataA)) + " , "
                + Biblio.sqlval(formatDB.format(dataB));

        if (!id_organiz.isEmpty()) {
            query += " , " + Biblio.sqlval(id_organiz);
        } else {
            query += " , " + "null";
        }


        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {
            result=results.getString("incasari");
        }
        results.close();

        return result;
    }


    /**
     * Left empty, because the period is derived from myDateB inside loadGraphicData.
     */
    @Override
    protected void preLoadGraphic() {
    }

    @Override
    protected void loadGraphicData() {
        // Both ends of the period are myDateB, so only that day counts; "1520.6" is rounded to
        // 1521. An empty query result makes Double.parseDouble throw.
        incasariAzi = "" + Math.round(Double.parseDouble(getIncasariPerioada(myDateB, myDateB)));
        Calendar cal= Calendar.getInstance();
        cal.setTime(myDateB);
        // Moves the start to the 1st of myDateB's month, so the second query covers the month up
        // to today.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        incasariLunaCurenta = "" + Math.round(Double.parseDouble(getIncasariPerioada(cal.getTime(), myDateB)));


    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficIncasariAziSiLunaCurenta();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        pb.setVisibility(View.GONE);
    }
}
