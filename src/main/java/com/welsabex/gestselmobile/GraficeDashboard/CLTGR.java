/*
 * Builds a dashboard card that shows expense totals split by group as a pie chart with a
 * hand-built legend, and offers a dialog for choosing the period. getGraphic inflates the card and
 * wires the refresh and settings buttons, and both of them end in the inherited updateGraphic.
 * loadGraphicData runs a stored procedure for the wrapper's current date range and fills
 * dateCheltuieli_grupate. afterGraphicLoaded then redraws the chart, legend, total and interval
 * label from that map, so loading must happen before drawing. The period dialog keeps its pending
 * choice in myDin_data and myLa_data and copies it into the wrapper only on Accept.
 */
package com.welsabex.gestselmobile.GraficeDashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.CustomMarkerView;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.DashboardBiblio;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.GraphicWrapper;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.IntervalDate;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CLTGR extends  ParentGraphic{

    /**
     * Two parallel lists: "cheltuieli" holds amount strings and "grupa" holds group names, and
     * index i in one matches index i in the other. It is null until loadGraphicData has run.
     */
    private Map<String,ArrayList<String>> dateCheltuieli_grupate;
    /**
     * Set once a period is accepted in the dialog; nothing in this class sets it back to false.
     */
    private Boolean perioadaCustom = false;
    /**
     * Holds the card view and the date range that both loading and drawing read.
     */
    private GraphicWrapper graficCheltuieliGrupate;
    /**
     * Assigned in getGraphic, so the animation hooks need getGraphic to have run first.
     */
    ProgressBar pb;
    /**
     * When true, amounts are read from column cheltuieli, otherwise from chelt_ftva.
     */
    private Boolean cuTVA;
    /**
     * An empty string sends SQL null in place of an id; it must not be null, since isEmpty is
     * called on it.
     */
    private String id_organiz;

    /**
     * myDateA and myDateB seed the wrapper's range in getGraphic, while the dialog's pending dates
     * both start at the current moment.
     */
    public CLTGR(Activity ctx , boolean cuTVA, Date myDateA  , Date myDateB , String id_organiz,
                                  Map<String,ArrayList<String>> obsDashboardDB ,  Fragment fragment){
        this.ctx=ctx;
        this.cuTVA=cuTVA;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.obsDashboardDB = obsDashboardDB;
        this.fragment = fragment;
        // The dialog builder uses this context; Fragment.getContext returns null while the
        // fragment is not attached.
        context = fragment.getContext();
        myDin_data = new Date();
        myLa_data = new Date();
    }


    @Override
    public View getGraphic() {

        // Inflated without a parent, and every later view lookup goes through this view via the
        // wrapper.
        View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_piechart, null);
        graficCheltuieliGrupate = new GraphicWrapper(convertView, myDateA,myDateB);
        ImageButton cmdRefresh = (ImageButton)convertView.findViewById(R.id.cmdRefresh);
        ImageButton cmdSetari = (ImageButton)convertView.findViewById(R.id.cmdSetari);
        pb = (ProgressBar) convertView.findViewById(R.id.progress_circular);

        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                updateGraphic();
            }
        });

        cmdSetari.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Option set 3 decides which of the twelve period choices the dialog shows.
                int[] options = DashboardBiblio.getOptions(3);
                aplicaFiltre(options);
            }
        });
        TextView title = (TextView)convertView.findViewById(R.id.graphTitle);
        title.setText("Repartizare cheltuieli");

        PieChart pieChart =  (PieChart)convertView.findViewById(R.id.piechart);
        // The chart's own placeholder is blank; the layout's noDataMSG view is shown instead when
        // there are no rows.
        pieChart.setNoDataText("");
        // Slice values are scaled to percentages of the total.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleRadius(61f);

        // Slice labels are not drawn on the pie; they appear in the custom legend instead.
        pieChart.setDrawSliceText(false);

        graficCheltuieliGrupate.setGraphic(convertView);

        return convertView;
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        pb.setVisibility(View.GONE);
    }

    @Override
    protected void preLoadGraphic() {

    }

    /**
     * Returns the map with both keys present even when the query yields no rows, so callers can
     * read list sizes without null checks.
     */
    private Map<String,ArrayList<String>> getDateCheltuieli_grupate (Date dataA , Date dataB){
        Map<String,ArrayList<String>> result = new HashMap<>();
        result.put("cheltuieli", new ArrayList<String>());
        result.put("grupa", new ArrayList<String>());
        // Arguments in order: the first entry stored under "CLTGR" in obsDashboardDB (so that key
        // and a non-empty list are required), the start and end dates formatted by formatDB, then
        // the id.
        String query = " EXEC GetCheltuieliDashboard_Grupate  "+Biblio.sqlval(obsDashboardDB.get("CLTGR").get(0))
                +" , " + Biblio.sqlval(formatDB.format(dataA))
                + " , " + Biblio.sqlval(formatDB.format(dataB));
        if(!id_organiz.isEmpty()){
            query+= " , " + Biblio.sqlval( id_organiz);
        }
        else{
            query+= " , null";
        }
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        // Each row appends to both lists in step, so they keep the same length.
        while(results.next()){
            if(cuTVA)
                result.get("cheltuieli").add( results.getString("cheltuieli"));
            else
                result.get("cheltuieli").add( results.getString("chelt_ftva"));
            result.get("grupa").add( results.getString("grupa"));
        }
        results.close();
        return result;
    }

    @Override
    protected void loadGraphicData() {
        // The range comes from the wrapper, which Accept in the dialog updates, not from myDateA
        // and myDateB.
        Date dataA = graficCheltuieliGrupate.getDataA();
        Date dataB = graficCheltuieliGrupate.getDataB();
        dateCheltuieli_grupate = getDateCheltuieli_grupate(dataA , dataB);
    }

    private void updateGraficCheltuieliGrupate(){
        Chart chart =  (Chart) graficCheltuieliGrupate.getGraphic().findViewById(R.id.piechart);
        TextView intervalDate = (TextView) graficCheltuieliGrupate.getGraphic().findViewById(R.id.lblIntervalDate);
        Date dataA = graficCheltuieliGrupate.getDataA();
        Date dataB  = graficCheltuieliGrupate.getDataB();
        TextView msgNoData = (TextView) graficCheltuieliGrupate.getGraphic().findViewById(R.id.noDataMSG);
        LinearLayout legendaGrafic = (LinearLayout) graficCheltuieliGrupate.getGraphic().findViewById(R.id.legendaGrafic);
        TextView total = (TextView) graficCheltuieliGrupate.getGraphic().findViewById(R.id.totalTxt);
        if (perioadaCustom){

        }

        // With no rows the message is shown and touches are blocked. The rest of the method still
        // runs and leaves an empty pie with a formatted total of 0.
        if (dateCheltuieli_grupate.get("grupa").size() == 0){
            msgNoData.setVisibility(View.VISIBLE);
            chart.setTouchEnabled(false);
        }
        else{
            msgNoData.setVisibility(View.GONE);
            chart.setTouchEnabled(true);
        }

        intervalDate.setText(formatAfisare.format(dataA) +  " - " +  formatAfisare.format(dataB));

        ArrayList<PieEntry> yValues = new ArrayList<>();
        int size =  dateCheltuieli_grupate.get("grupa").size();
        double suma = 0;
        // Each amount string is parsed twice: as a float for the slice and as a double for the
        // label and total, so every entry must be numeric. Example: group " A " with "1234.56"
        // gives label "A - ", then 1235 formatted by formatNumarCuSpatiu, then " Lei".
        for (int i = 0 ; i < size ; i++ ) {
            yValues.add(new PieEntry(Float.parseFloat(dateCheltuieli_grupate.get("cheltuieli").get(i)),
                    dateCheltuieli_grupate.get("grupa").get(i).trim() + " - "+DashboardBiblio.formatNumarCuSpatiu((int)Math.round(Double.parseDouble(dateCheltuieli_grupate.get("cheltuieli").get(i))))+ " Lei"));
            suma += Double.parseDouble(dateCheltuieli_grupate.get("cheltuieli").get(i));
        }
        // The total is summed from unrounded values and rounded once, so it can differ from the
        // rounded labels. For 1.4 and 1.4 the labels show 1 each but the total shows 3.
        total.setText("Total: "+DashboardBiblio.formatNumarCuSpatiu((int)Math.round(suma))+" Lei");
        PieDataSet dataSet = new PieDataSet(yValues, "");
        // Gap between slices and outward shift of a tapped slice, both in dp.
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);

        // Palette built from three color templates, one after another
        int[] colors = new int[ColorTemplate.JOYFUL_COLORS.length + ColorTemplate.MATERIAL_COLORS.length + ColorTemplate.COLORFUL_COLORS.length];
        int i = 0;
        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colors[i] = c;
            i++;
        }
        for (int c : ColorTemplate.MATERIAL_COLORS) {
            colors[i] = c;
            i++;
        }
        for (int c : ColorTemplate.COLORFUL_COLORS) {
            colors[i] = c;
            i++;
        }

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Numbers are hidden on the slices; amounts are read from the legend labels.
        data.setDrawValues(false);
        chart.setData(data);

        // Marker built from custom_marker, shown when a slice is tapped.
        CustomMarkerView mv = new CustomMarkerView (ctx, R.layout.custom_marker);
        chart.setMarkerView(mv);

        // The chart's own legend is switched off, but its entries are still read to supply the
        // color and label pairs for the rows added to legendaGrafic, so legend colors match the
        // slices.
        Legend legend =  chart.getLegend();
        legend.setEnabled(false);
        // Clears rows left from a previous refresh so they are not duplicated.
        legendaGrafic.removeAllViews();
        LegendEntry[] entries = legend.getEntries();
        for (LegendEntry l: entries){
            legendaGrafic.addView(getItemLegenda(l.formColor,l.label));
        }

        // Tells the chart its data changed and redraws it.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    @Override
    protected void afterGraphicLoaded() {
        // Reads dateCheltuieli_grupate, so loadGraphicData must have filled it first.
        updateGraficCheltuieliGrupate();
    }

    /**
     * One legend row: a 22 by 22 pixel swatch in the slice color, followed by the label at text
     * size 9 with two leading spaces as a gap.
     */
    private LinearLayout getItemLegenda(int color , String text){
        ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins in pixels: 5 on the left and 2 above and below.
        lparams1.setMargins(5, 2, 0, 2);
        LinearLayout ll = new LinearLayout (ctx);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(lparams1);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        TextView tv = new TextView(ctx);
        tv.setLayoutParams(lparams);
        tv.setText("  "+text);
        tv.setTextSize(9);
        TextView tv1 = new TextView(ctx);
        tv1.setLayoutParams(lparams);
        tv1.setText("");
        tv1.setHeight(22);
        tv1.setBackgroundColor(color);
        tv1.setTextSize(9);
        tv1.setWidth(22);
        ll.addView(tv1);
        ll.addView(tv);
        return ll;
    }

    /**
     * options must have at least twelve entries. Index i matches the radio buttons in the order
     * they are added to container, and a 0 hides that choice.
     */
    public void aplicaFiltre(int[] options     ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();
        builder.setTitle("Selectie perioada grafic");

        View v =  inflater.inflate(R.layout.popup_selectie_perioada_grafic, null);
        builder.setView(v);
        ArrayList<RadioButton> container= new ArrayList<RadioButton>();
        RadioGroup radioGroupPopup =(RadioGroup)v.findViewById(R.id.radioGroup);
        RadioButton lunaCurentaPopup = (RadioButton)v.findViewById(R.id.radio_lc);
        RadioButton lunaTrecutaPopup = (RadioButton)v.findViewById(R.id.radio_lt);
        RadioButton anulCurentPopup = (RadioButton)v.findViewById(R.id.radio_ac);
        RadioButton anulTrecutPopup = (RadioButton)v.findViewById(R.id.radio_at);
        RadioButton ultimele30zilePopup = (RadioButton)v.findViewById(R.id.radio_u30z);
        RadioButton ultimele12luniPopup = (RadioButton)v.findViewById(R.id.radio_u12l);
        RadioButton altaPerioadaPopup = (RadioButton)v.findViewById(R.id.radio_ap);
        RadioButton aziPopup = (RadioButton)v.findViewById(R.id.radio_a);
        RadioButton ieriPopup = (RadioButton)v.findViewById(R.id.radio_i);
        RadioButton saptamanaCurentaPopup = (RadioButton)v.findViewById(R.id.radio_sc);
        RadioButton saptamanaTrecutaPopup = (RadioButton)v.findViewById(R.id.radio_st);
        RadioButton ultimele7zilePopup = (RadioButton)v.findViewById(R.id.radio_u7z);

        // The order here defines which radio button each index of options controls.
        container.add(lunaCurentaPopup);
        container.add(lunaTrecutaPopup);
        container.add(anulCurentPopup);
        container.add(anulTrecutPopup);
        container.add(ultimele30zilePopup);
        container.add(ultimele12luniPopup);
        container.add(altaPerioadaPopup);
        container.add(aziPopup);
        container.add(ieriPopup);
        container.add(saptamanaCurentaPopup);
        container.add(saptamanaTrecutaPopup);
        container.add(ultimele7zilePopup);

        cmdDin_data=(Button)v.findViewById(R.id.cmdDin_data);
        cmdLa_data=(Button)v.findViewById(R.id.cmdLa_data);

        for(int i=0;i<container.size();i++){
            if(options[i]==0){
                // Collapses the hidden choice to a height of 1 as well as marking it gone.
                container.get(i).setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                container.get(i).setVisibility(View.GONE);

            }
        }
        // Shows the pending dates. These keep a selection made in an earlier dialog even if that
        // dialog was cancelled.
        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, myDin_data,myLa_data);
        // The date buttons stay disabled until the "Alta perioada" choice is picked.
        cmdLa_data.setEnabled(false);
        cmdDin_data.setEnabled(false);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The choice is identified by its visible text. Renaming a label in the layout
                // changes which branch runs and what getIntervalDateByOption receives.
                final RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if(rb!=null && checkedId > -1){
                    if (rb.getText().toString().contentEquals("Alta perioada") ){
                        cmdDin_data.setEnabled(true);
                        cmdLa_data.setEnabled(true);
                    }
                    else{
                        cmdLa_data.setEnabled(false);
                        cmdDin_data.setEnabled(false);
                        // Preset periods are computed by DashboardBiblio from the label and stored
                        // as the pending range at once, before Accept.
                        IntervalDate iDate = DashboardBiblio.getIntervalDateByOption(rb.getText().toString());
                        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, iDate.getMyDin_data(),iDate.getMyLa_data());
                        myDin_data = iDate.getMyDin_data();
                        myLa_data = iDate.getMyLa_data();
                    }
                }
            }
        });
        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                showDin_data();
            }
        });

        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                showLa_data();
            }
        });

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Only Accept moves the pending dates into the wrapper and reloads. If no choice
                // was made, the dates come from the constructor or from the previous dialog.
                graficCheltuieliGrupate.setDataA(myDin_data);
                graficCheltuieliGrupate.setDataB(myLa_data);
                perioadaCustom = true;
                updateGraphic();
                dialog.cancel();
            }

        });
        final AlertDialog dialog = builder.create();
        dialog.show();

    }
}
