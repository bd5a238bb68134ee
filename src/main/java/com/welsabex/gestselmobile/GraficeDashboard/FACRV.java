/*
 * Builds a text dashboard card with two sales totals, both ending at myDateB: one for that single
 * day and one from the month's first day to that day. getGraphic inflates the card and keeps the
 * view. loadGraphicData runs the stored procedure twice and stores the rounded results as strings,
 * and afterGraphicLoaded parses them into text2_1 and text2_2. getGraphic must run before any hook
 * that uses pb or the saved view, and loading must come before display.
 */
package com.welsabex.gestselmobile.GraficeDashboard;

import android.app.Activity;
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

public class FACRV extends ParentGraphic {

    private View graficVanzariAziSiLunaCurenta;
    ProgressBar pb;
    /**
     * Dates are sent to the procedure as year/month/day separated by slashes.
     */
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Hold the whole-number totals as text between loading and display.
     */
    String vanzariAzi = "";
    String vanzariLunaCurenta = "";
    private Activity ctx;
    private  Boolean cuTVA;
    private Date myDateA;
    private Date myDateB;
    private String id_organiz;

    public  FACRV(Activity ctx , boolean cuTVA, String id_organiz){
        this.ctx=ctx;
        this.cuTVA=cuTVA;
        // Set only here, so the single-day total keeps using the day the object was created, even
        // on later refreshes.
        myDateA = new Date();
        myDateB = new Date();
        this.id_organiz = id_organiz;
    }

    @Override
    public View getGraphic() {
        View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_textual, null);
        TextView title = (TextView)convertView.findViewById(R.id.graphTitle);
        title.setText("Vanzari");
        ImageButton cmdRefresh = (ImageButton)convertView.findViewById(R.id.cmdRefresh);
        pb = (ProgressBar) convertView.findViewById(R.id.progress_circular);
        TextView text1_1 = (TextView)convertView.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView)convertView.findViewById(R.id.text1_2);
        text1_1.setText("Azi");
        text1_2.setText("Luna curenta");

        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                updateGraphic();
            }
        });

        graficVanzariAziSiLunaCurenta = convertView;

        return convertView;
    }

    @Override
    protected void preLoadGraphic() {

    }

    @Override
    protected void loadGraphicData() {
        // The same start and end date gives one day, and the result is rounded before storing; for
        // example "1499.5" becomes 1500.
        vanzariAzi = ""+Math.round(Double.parseDouble(getVanzariPerioada(myDateB,myDateB)));
        Calendar cal = Calendar.getInstance();
        cal.setTime(myDateB);
        // Keeps the year, month and time of day and sets the day to 1; for example, day 17 becomes
        // day 1 of that month.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        vanzariLunaCurenta = ""+Math.round(Double.parseDouble(getVanzariPerioada(cal.getTime(),myDateB)));
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraphicFACRV();
    }

    public void updateGraphicFACRV(){
        TextView text2_1 = (TextView)graficVanzariAziSiLunaCurenta.findViewById(R.id.text2_1);
        TextView text2_2 = (TextView)graficVanzariAziSiLunaCurenta.findViewById(R.id.text2_2);
        // The strings come from Math.round in loadGraphicData and are parsed back to int for
        // formatting.
        text2_1.setText(DashboardBiblio.formatNumarCuSpatiu(Integer.parseInt(vanzariAzi)));
        text2_2.setText(DashboardBiblio.formatNumarCuSpatiu(Integer.parseInt(vanzariLunaCurenta)));
    }

    private String getVanzariPerioada (Date data_inceput , Date data_sfarsit){
        String result = "";
        String query = " EXEC GetSumaVanzariDashboard_perioada  "+Biblio.sqlval(formatDB.format(data_inceput))+" , "+Biblio.sqlval(formatDB.format(data_sfarsit))
                +" , " + Biblio.sqlval("");
        if(!id_organiz.isEmpty()){
            query+= " , " + Biblio.sqlval( id_organiz);
        }
        else{
            query+= " , null";
        }
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        // If several rows come back, only the last value is kept.
        while(results.next()){
            if(cuTVA)
                result = results.getString("vanzari");
            else
                result = results.getString("vanz_ftva");
        }
        results.close();
        return result;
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
