/*
 * Builds a dashboard card that shows two rounded amounts due by the end date: what clients have
 * not paid and what is still unpaid to suppliers. getGraphic inflates the card with its labels and
 * a refresh button and keeps the view and progress bar for the load hooks, so it has to run first.
 * loadGraphicData runs one stored procedure per amount, rounds each result and keeps it as a
 * string. afterGraphicLoaded then writes both values to the card.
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
import java.util.Date;

public class TSCSU extends ParentGraphic {
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Display pattern for the due date in the title.
     */
    private SimpleDateFormat formatAfisare = new SimpleDateFormat("dd.MM.yyyy");
    private View graficTSCSU;
    /**
     * Rounded amounts held as digit strings. Their length decides the font size, and they are
     * parsed back to int for display.
     */
    String restanteFurnizoriScadent = "0";
    String restanteClientiScadent = "0";
    ProgressBar pb;

    private Activity ctx;
    private Date myDateA;
    private Date myDateB;
    private Boolean cuTVA;
    private String id_organiz;

    public TSCSU(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz) {
        this.ctx = ctx;
        this.cuTVA = cuTVA;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
    }


    @Override
    public View getGraphic() {
        LayoutInflater inflater = ctx.getLayoutInflater();
        View convertView = inflater
                .inflate(R.layout.dashboard_row_textual, null);

        TextView titlu = (TextView) convertView.findViewById(R.id.graphTitle);
        // The title shows myDateB, the date that both queries use.
        titlu.setText("Scadente la " + formatAfisare.format(myDateB));

        ImageButton cmdRefresh = (ImageButton)
                convertView
                        .findViewById(R.id.cmdRefresh);

        pb = (ProgressBar) convertView.findViewById(R.id.progress_circular);

        TextView text1_1 = (TextView) convertView.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) convertView.findViewById(R.id.text1_2);


        // The left value is the client amount and the right value is the supplier amount.
        text1_1.setText("Neincasate de la clienti");
        text1_2.setText("Neplatite la furnizori");

        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                updateGraphic();
            }
        });
        this.graficTSCSU = convertView;
        return convertView;

    }

    /**
     * Writes both amounts and shrinks the text first when either one is long.
     */
    private void updateGraficTSCSU() {

        TextView text2_1 = (TextView) graficTSCSU.findViewById(R.id.text2_1);
        TextView text2_2 = (TextView) graficTSCSU.findViewById(R.id.text2_2);
        TextView ron1 = (TextView) graficTSCSU.findViewById(R.id.valutaStanga);
        TextView ron2 = (TextView) graficTSCSU.findViewById(R.id.valutaDreapta);

        // More than six characters means a million or more, or a negative amount with six digits
        // such as -100000. All four views then shrink to size 20, and nothing in this class
        // restores the size.
        if (restanteClientiScadent.length() > 6 || restanteFurnizoriScadent.length() > 6) {
            text2_1.setTextSize(20);
            text2_2.setTextSize(20);
            ron1.setTextSize(20);
            ron2.setTextSize(20);
        }
        text2_1.setText(DashboardBiblio.formatNumarCuSpatiu(Integer.parseInt(restanteClientiScadent)));
        text2_2.setText(DashboardBiblio.formatNumarCuSpatiu(Integer.parseInt(restanteFurnizoriScadent)));
    }

    /**
     * Returns the rest column of the last row, with a null value turned into 0.
     */
    private String getRestanteClientiScadent(Date data) {
        String result = "";
        // A config value of ON sends 1 as the last argument; any other value sends 0.
        Boolean doarPozitive = Biblio.daconfig("INDICATORI RESTANTE DOAR POZITIVE").contentEquals("ON");

        // The same date fills both date arguments, and an extra null comes before the organization
        // argument; the supplier query has no such slot.
        String query= " EXEC GetRestanteClientiScadent  " + Biblio.sqlval(formatDB.format(data)) + " , " + Biblio.sqlval(formatDB.format(data)) + " , null ";

        if (!id_organiz.isEmpty()) {
            query += " , " + Biblio.sqlval(id_organiz);
        } else {
            query += " , null";
        }
        if (doarPozitive)  query += " , 1";
        else query += " , 0";

        DataAccess dataAccess= new DataAccess(ctx);
        DbDataSet results= dataAccess.executeQuery(query);
        // Each row overwrites result, so only the value from the last row is kept.
        while(results.next())
        {
            result = results.getString("rest")==null?"0":results.getString("rest");
        }
        results.close();

        return result;
    }

    private String getRestanteFurnizoriScadent(Date data) {
        String result = "";
        Boolean doarPozitive = Biblio.daconfig("INDICATORI RESTANTE DOAR POZITIVE").contentEquals("ON");

        String query=" EXEC GetRestanteFurnizoriScadent  " + Biblio.sqlval(formatDB.format(data)) + " , " + Biblio.sqlval(formatDB.format(data));

        if (!id_organiz.isEmpty()) {
            query += " , " + Biblio.sqlval(id_organiz);
        } else {
            query += " , null";
        }
        if (doarPozitive) query += " , 1";
        else query += " , 0";

        DataAccess dataAccess= new DataAccess(ctx);
        DbDataSet results= dataAccess.executeQuery(query);

        while(results.next())
        {
            result = results.getString("rest")==null?"0":results.getString("rest");
        }
        results.close();

        return result;
    }

    /**
     * Nothing to prepare: both queries use the myDateB given to the constructor.
     */
    @Override
    protected void preLoadGraphic() {

    }

    @Override
    protected void loadGraphicData() {
        // The text is parsed as a double and rounded to a long, so 1234.56 gives 1235, which is
        // stored back as the string 1235.
        restanteClientiScadent = "" + Math.round(Double.parseDouble(getRestanteClientiScadent(myDateB)));
        restanteFurnizoriScadent = "" + Math.round(Double.parseDouble(getRestanteFurnizoriScadent(myDateB)));
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficTSCSU();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
// pb is only set by getGraphic, so that call must come first.
pb.setVisibility(View.GONE);
    }
}
