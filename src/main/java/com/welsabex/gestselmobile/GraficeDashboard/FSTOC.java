/*
 * Shows a dashboard card with one number: the stock value the database returns for a code taken
 * from obsDashboardDB under the key "FSTOC". getGraphic inflates the card and wires refresh to the
 * inherited updateGraphic. loadGraphicData fetches and formats the value into valoareStoc, and
 * afterGraphicLoaded writes it into the kept view while clearing the second column.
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

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class FSTOC extends ParentGraphic {
    private View graficFSTOC;
    private Activity ctx;
    /**
     * Formatted text shown in the card; it stays "0" until the first load.
     */
    String valoareStoc = "0";
    ProgressBar pb;
    /**
     * Only ctx and the map are kept; cuTVA and both dates are accepted but not stored.
     */
    public FSTOC(Activity ctx,boolean cuTVA, Date myDateA, Date myDateB, Map<String, ArrayList<String>> obsDashboardDB)
    {
        this.ctx = ctx;
        this.obsDashboardDB = obsDashboardDB;
    }
    @Override
    public View getGraphic() {
        LayoutInflater inflater = ctx.getLayoutInflater();
        final View convertView = inflater.inflate(R.layout.dashboard_row_textual, null);

        TextView titlu = convertView.findViewById(R.id.graphTitle);
        pb = convertView.findViewById(R.id.progress_circular);
        titlu.setText("Valoare stoc la data curenta");

        ImageButton cmdRefresh = convertView.findViewById(R.id.cmdRefresh);


        TextView text1_1 = convertView.findViewById(R.id.text1_1);
        TextView text1_2 = convertView.findViewById(R.id.text1_2);

        text1_1.setText("");
        text1_2.setText("");

        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                updateGraphic();
            }
        });
        graficFSTOC = convertView;
        return convertView;

    }
    /**
     * Runs GetValoareStocDashboard for the given code and returns column 1 of the last row, or an
     * empty string when no row comes back.
     */
    private String getValoareStoc(String myCodGest)
    {
        String result = "";
        String query = " EXEC GetValoareStocDashboard  " + Biblio.sqlval(myCodGest);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {
            result = results.getString(1);
        }
        results.close();
        return result;
    }
    /**
     * Reads graficFSTOC, so getGraphic must have run first. The value goes to the left column, and
     * the right column and its currency label are blanked.
     */
    private void updateGraficFSTOC()
    {
        TextView text2_1 = graficFSTOC.findViewById(R.id.text2_1);
        TextView text2_2 = graficFSTOC.findViewById(R.id.text2_2);
        TextView valutaDreapta = graficFSTOC.findViewById(R.id.valutaDreapta);
        valutaDreapta.setText("");
        text2_2.setText("");
        text2_1.setText(valoareStoc);
    }

    @Override
    protected void preLoadGraphic() {

    }

    @Override
    protected void loadGraphicData() {
        // Needs a non-empty list under "FSTOC" and a numeric query result. The text is parsed as a
        // double, rounded to a long, then parsed again as an int, so "1234.56" becomes 1235 before
        // spacing. A value beyond int range makes Integer.parseInt throw.
        valoareStoc = DashboardBiblio.formatNumarCuSpatiu( Integer.parseInt(Math.round(Double.parseDouble(getValoareStoc(obsDashboardDB.get("FSTOC").get(0)))) + ""));
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficFSTOC();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // pb comes from getGraphic, so that call must precede these animation hooks.
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        pb.setVisibility(View.GONE);
    }
}
