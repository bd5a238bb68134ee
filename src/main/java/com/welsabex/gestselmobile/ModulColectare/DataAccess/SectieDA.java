/*
 * Reads sections from the remote service and turns them into Sectie objects. Both methods send an
 * API_Services request with the stored context and parse the response with
 * RecoltareBiblio.getSqlResult into a map of column name to values. They then build one Sectie per
 * row from the cod_sectie and sectie columns. A null response returns early. An exception is
 * printed, and parsing then continues on an empty string.
 */
package com.welsabex.gestselmobile.ModulColectare.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.ModulColectare.Models.Sectie;
import com.welsabex.gestselmobile.ModulColectare.Utils.API_Services;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Clasa de acces la date pentru Sectie
 *
 */
public class SectieDA {

    /**
     * Context for the API_Services requests. It is set once in the constructor.
     */
    private Context ctx;

    public SectieDA(Context ctx) {
        this.ctx = ctx;
    }

    public ArrayList<Sectie> getAll(){
        ArrayList<Sectie> sectii = new ArrayList<>();
        API_Services api_services = new API_Services(ctx, "GET", "/getAllSectii", null);
        String myRetVal = "";
        try {
            String s = api_services.execute().get();
            if(s == null)
                return sectii;
            myRetVal = s;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);

        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0){
            String firstKey = (String)sqlResult.keySet().toArray()[0];
            // The row count comes from the first column in keySet order, so cod_sectie and sectie
            // must both be present with at least that many values.
            int numarLinii = sqlResult.get(firstKey).size();

            for(int i=0;i<numarLinii;i++) {
                String cod_sectie = sqlResult.get("cod_sectie").get(i);
                String den_sectie= sqlResult.get("sectie").get(i);
                sectii.add(new Sectie(cod_sectie, den_sectie));
            }
        }
        return sectii;
    }

    public Sectie getSectieByCodSectie(String codSectieCautata){
        // Returned as null when the response is null or holds no rows, so callers must check for
        // null.
        Sectie sectie = null;
        Map<String, String> parameters = new HashMap<>();
        parameters.put("cod_sectie", codSectieCautata);
        API_Services api_services = new API_Services(ctx, "POST", "/getSectieByCodSectie", parameters);
        String myRetVal = "";
        try {
            String s = api_services.execute().get();
            if(s == null)
                return sectie;
            myRetVal = s;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);

        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0){
            String firstKey = (String)sqlResult.keySet().toArray()[0];
            int numarLinii = sqlResult.get(firstKey).size();

            // Each row replaces the previous one, so the last row returned by the server is the
            // one kept.
            for(int i=0;i<numarLinii;i++) {
                String cod_sectie = sqlResult.get("cod_sectie").get(i);
                String den_sectie= sqlResult.get("sectie").get(i);
                sectie = new Sectie(cod_sectie, den_sectie);
            }
        }
        return sectie;
    }

}
