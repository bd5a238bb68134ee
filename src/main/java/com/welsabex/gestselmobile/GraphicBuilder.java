/*
 * Creates dashboard chart objects, each a ParentGraphic subclass, from one shared set of inputs
 * captured by the constructor: a date range, the VAT flag, the organisation id, the dashboard
 * settings map and the hosting fragment with its activity. Every getter builds a fresh chart on
 * each call, so nothing is cached between calls. getGraficByCod is the dispatch point that turns a
 * five-letter chart code into the matching getter, and yields null for any code it does not list.
 * Not every chart receives every input; each getter forwards only what its chart's constructor
 * accepts.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.GraficeDashboard.CLTGR;
import com.welsabex.gestselmobile.GraficeDashboard.FACRV;
import com.welsabex.gestselmobile.GraficeDashboard.FSOLD;
import com.welsabex.gestselmobile.GraficeDashboard.FSTOC;
import com.welsabex.gestselmobile.GraficeDashboard.GRCLT;
import com.welsabex.gestselmobile.GraficeDashboard.GRFVA;
import com.welsabex.gestselmobile.GraficeDashboard.GRFVL;
import com.welsabex.gestselmobile.GraficeDashboard.GVLBR;
import com.welsabex.gestselmobile.GraficeDashboard.GVZBR;
import com.welsabex.gestselmobile.GraficeDashboard.INBEP;
import com.welsabex.gestselmobile.GraficeDashboard.INCAS;
import com.welsabex.gestselmobile.GraficeDashboard.INCBR;
import com.welsabex.gestselmobile.GraficeDashboard.OBACH;
import com.welsabex.gestselmobile.GraficeDashboard.OBLCH;
import com.welsabex.gestselmobile.GraficeDashboard.OBTAP;
import com.welsabex.gestselmobile.GraficeDashboard.OBTCH;
import com.welsabex.gestselmobile.GraficeDashboard.OBTLP;
import com.welsabex.gestselmobile.GraficeDashboard.OBTTP;
import com.welsabex.gestselmobile.GraficeDashboard.PROFG;
import com.welsabex.gestselmobile.GraficeDashboard.PROFI;
import com.welsabex.gestselmobile.GraficeDashboard.ParentGraphic;
import com.welsabex.gestselmobile.GraficeDashboard.TOTCH;
import com.welsabex.gestselmobile.GraficeDashboard.TSCSU;
import com.welsabex.gestselmobile.GraficeDashboard.VALCL;
import com.welsabex.gestselmobile.GraficeDashboard.VATRA;
import com.welsabex.gestselmobile.GraficeDashboard.VATRL;
import com.welsabex.gestselmobile.GraficeDashboard.VATRT;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * The private fields are set only in the constructor and read by the getters, so a different
 * range, VAT mode or organisation needs a new builder.
 */
public class GraphicBuilder {

    /**
     * Start and end of the reporting range, forwarded unchanged; the charts built by
     * getVanzariAziSiLunaCurenta_Graphic and getIncasariAziLunaCurenta_Graphic do not receive
     * them.
     */
    private Date myDateA;
    private Date myDateB;
    /**
     * Forwarded to every chart as its second argument; true means figures are computed with VAT,
     * per the constructor docs.
     */
    private boolean cuTVA;
    private String id_organiz;
    /**
     * Activity taken from the fragment once at construction; it is the first argument of every
     * chart, so charts built later still use this same instance.
     */
    private Activity ctx;
    Context context;
    /**
     * Stored as the caller's map itself, not a copy, and handed to most charts.
     */
    private Map<String, ArrayList<String>> obsDashboardDB;
    Fragment fragment;

    /**
     * @param myDateA      prima data din interval
     * @param myDateB      a doua data din interval
     * @param cuTVA        true daca se vor face calculele cu TVA
     * @param id_organiz   id organiz
     * @param obsDashboard setarile dashboardului, transmise graficelor
     */
    public GraphicBuilder(Fragment fragment, Date myDateA, Date myDateB, boolean cuTVA, String id_organiz, Map<String, ArrayList<String>> obsDashboard) {

        // getActivity and getContext return null if the fragment is not attached at this moment,
        // and that null would then reach every chart, so create the builder only while the
        // fragment is attached.
        this.ctx = fragment.getActivity();
        this.context = fragment.getContext();
        this.fragment = fragment;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.cuTVA = cuTVA;
        this.id_organiz = id_organiz;
        this.obsDashboardDB = obsDashboard;

    }


    /**
     * Passes the settings map before the fragment, as do most getters; VALCL, INBEP, OBTAP, OBLCH,
     * PROFI, TOTCH and OBACH take the fragment before the map, so keep each constructor's own
     * order when editing.
     */
    public ParentGraphic getVanzariLuniGraphic() {
        return new GRFVL(ctx, cuTVA, myDateA, myDateB, id_organiz, obsDashboardDB, fragment);
    }

    public ParentGraphic getProfitLuniGraphic() {
        return new PROFG(ctx, cuTVA, myDateA, myDateB, id_organiz, obsDashboardDB, fragment);
    }

    public ParentGraphic getVanzariZileGraphic() {
        // Receives no settings map, unlike the monthly sales chart above.
        return new GRFVA(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment);
    }

    public ParentGraphic getCheltuieliLuniGraphic() {
        return new GRCLT(ctx, cuTVA, myDateA, myDateB, id_organiz, obsDashboardDB, fragment);
    }

    public ParentGraphic getTSCSU_Graphic() {
        // Gets the range and organisation but neither the fragment nor the settings map.
        return new TSCSU(ctx, cuTVA, myDateA, myDateB, id_organiz);
    }

    public ParentGraphic getVanzariAziSiLunaCurenta_Graphic() {
        // Only the activity, VAT flag and organisation are passed; this chart gets no date range.
        return new FACRV(ctx, cuTVA, id_organiz);
    }

    public ParentGraphic getCheltuieliGrupate_Graphic() {
        return new CLTGR(ctx, cuTVA, myDateA, myDateB, id_organiz, obsDashboardDB, fragment);
    }

    public ParentGraphic getValoareMedieVanzariClient_Graphic() {
        return new VALCL(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment, obsDashboardDB);
    }

    public ParentGraphic getProgresPeObiectivLunar_Graphic() {
        return new VATRL(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment);
    }

    public ParentGraphic getProgresPeObiectivAnual_Graphic() {
        return new VATRA(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment);
    }

    public ParentGraphic getProgresPeObiectivTrimestrial_Graphic() {
        return new VATRT(ctx, cuTVA, myDateA, myDateB, id_organiz, obsDashboardDB, fragment);
    }

    public ParentGraphic getValoareStoc_Graphic() {
        // Gets no organisation id and no fragment, only the range and the settings.
        return new FSTOC(ctx, cuTVA, myDateA, myDateB, obsDashboardDB);
    }

    public ParentGraphic getBEP_Graphic() {
        return new INBEP(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment, obsDashboardDB);
    }

    public ParentGraphic getProfitPeObiectivAnual_Graphic() {
        return new OBTAP(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment, obsDashboardDB);
    }

    public ParentGraphic getProfitPeObiectivLunar_Graphic() {
        return new OBTLP(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment, obsDashboardDB);
    }

    public ParentGraphic getProfitPeObiectivTrimestrial_Graphic() {
        return new OBTTP(ctx, cuTVA, myDateA, myDateB, id_organiz, obsDashboardDB, fragment);

    }

    public ParentGraphic getMarjaDeProfit_Graphic() {
        return new PROFI(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment, obsDashboardDB);

    }

    public ParentGraphic getCheltuieliTotale_Graphic() {
        return new TOTCH(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment, obsDashboardDB);
    }

    public ParentGraphic getIncasariAziLunaCurenta_Graphic() {
        // Same reduced argument set as getVanzariAziSiLunaCurenta_Graphic, with no dates, fragment
        // or settings.
        return new INCAS(ctx, cuTVA, id_organiz);
    }

    public ParentGraphic getSoldCasaBanca_Graphic() {
        return new FSOLD(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment);
    }

    public ParentGraphic getVanzariRestaurantZileGraphic() {
        return new GVZBR(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment);
    }

    public ParentGraphic getVanzariRestaurantLuniGraphic() {
        return new GVLBR(ctx, cuTVA, myDateA, myDateB, id_organiz, obsDashboardDB, fragment);
    }

    public ParentGraphic getIncasariRestauratnGraphic() {
        return new INCBR(ctx, cuTVA, myDateA, myDateB, id_organiz, obsDashboardDB, fragment);
    }

    public ParentGraphic getCheltuieliPeObiectivAnualGraphic() {
        return new OBACH(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment, obsDashboardDB);
    }

    public ParentGraphic getCheltuieliPeObiectivLunarGraphic() {
        return new OBLCH(ctx, cuTVA, myDateA, myDateB, id_organiz, fragment, obsDashboardDB);
    }

    public ParentGraphic getCheltuieliPeObiectivTrimestrialGraphic() {
        return new OBTCH(ctx, cuTVA, myDateA, myDateB, id_organiz, obsDashboardDB, fragment);
    }


    /**
     * Each case string equals the simple name of the class its getter returns, and all 26 getters
     * are reachable here; for example "PROFG" calls getProfitLuniGraphic and returns a new PROFG.
     * A new chart type needs both a getter and a case here.
     */
    public ParentGraphic getGraficByCod(String cod) {
        // A String switch matches with equals, so codes are exact and case-sensitive; a null cod
        // throws NullPointerException here instead of reaching default.
        switch (cod) {
            case "GRFVL":
                return getVanzariLuniGraphic();
            case "GRFVA":
                return getVanzariZileGraphic();
            case "GRCLT":
                return getCheltuieliLuniGraphic();
            case "PROFG":
                return getProfitLuniGraphic();
            case "TSCSU":
                return getTSCSU_Graphic();
            case "CLTGR":
                return getCheltuieliGrupate_Graphic();
            case "VALCL":
                return getValoareMedieVanzariClient_Graphic();
            case "VATRL":
                return getProgresPeObiectivLunar_Graphic();
            case "VATRA":
                return getProgresPeObiectivAnual_Graphic();
            case "VATRT":
                return getProgresPeObiectivTrimestrial_Graphic();
            case "FACRV":
                return getVanzariAziSiLunaCurenta_Graphic();
            case "FSTOC":
                return getValoareStoc_Graphic();
            case "INBEP":
                return getBEP_Graphic();
            case "OBTAP":
                return getProfitPeObiectivAnual_Graphic();
            case "OBTLP":
                return getProfitPeObiectivLunar_Graphic();
            case "OBTTP":
                return getProfitPeObiectivTrimestrial_Graphic();
            case "PROFI":
                return getMarjaDeProfit_Graphic();
            case "TOTCH":
                return getCheltuieliTotale_Graphic();
            case "INCAS":
                return getIncasariAziLunaCurenta_Graphic();
            case "FSOLD":
                return getSoldCasaBanca_Graphic();
            case "GVZBR":
                return getVanzariRestaurantZileGraphic();
            case "GVLBR":
                return getVanzariRestaurantLuniGraphic();
            case "INCBR":
                return getIncasariRestauratnGraphic();
            case "OBTCH":
                return getCheltuieliPeObiectivTrimestrialGraphic();
            case "OBLCH":
                return getCheltuieliPeObiectivLunarGraphic();
            case "OBACH":
                return getCheltuieliPeObiectivAnualGraphic();
            // Unknown codes give null rather than an exception, so callers must check the result
            // before using it.
            default:
                return null;
        }
    }
}
