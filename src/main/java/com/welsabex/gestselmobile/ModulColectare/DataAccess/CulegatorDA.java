/*
 * Loads Culegator records from a remote service. Each method builds an API_Services request with
 * the stored Context and takes the response text from execute().get(). It passes that text to
 * RecoltareBiblio.getSqlResult, which gives a map from column name to a list of values. Rows are
 * rebuilt by reading the same index from each named column, with the row count taken from the
 * first column's list. A null response returns the empty default at once, while an exception is
 * logged and parsing goes on with an empty string.
 */
package com.welsabex.gestselmobile.ModulColectare.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.ModulColectare.Models.Culegator;
import com.welsabex.gestselmobile.ModulColectare.Utils.API_Services;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CulegatorDA {
    /**
     * Context handed to every API_Services request this class builds.
     */
    Context ctx;

    public CulegatorDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Posts cod_card and builds a Culegator from the reply, or returns null when the response is
     * null or yields no columns. When several rows come back, each replaces the previous one, so
     * the last row is returned.
     */
    public Culegator getCulegatorByCodCard(String codCardCautat) {
        Culegator c = null;
        Map<String, String> parameters = new HashMap<>();
        parameters.put("cod_card", codCardCautat);
        API_Services api_services = new API_Services(ctx, "POST", "/getCulegatorByCodCard", parameters);

        String myRetVal;
        try {
            myRetVal = api_services.execute().get();
            if (myRetVal == null)
                return c;
        } catch (Exception e) {
            // An exception does not end the method: the empty string is parsed instead, and the
            // result depends on what getSqlResult yields for it.
            myRetVal = "";
            e.printStackTrace();
        }

        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);
        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0) {
            String firstKey = (String) sqlResult.keySet().toArray()[0];
            // Every column is read at the same index, so each named column needs at least as many
            // entries as the first key's list. A missing column name makes get return null and the
            // call throws.
            int numarLinii = sqlResult.get(firstKey).size();
            for (int i = 0; i < numarLinii; i++) {
                String cod = sqlResult.get("cod_angaj").get(i);
                String nume = sqlResult.get("nume").get(i);
                String cnp = sqlResult.get("cnp").get(i);
                String codCard = sqlResult.get("cod_card").get(i);
                // Only the first 10 characters of data_nast are parsed as the date, which drops
                // any time part; text shorter than 10 characters throws
                // StringIndexOutOfBoundsException.
                Date dataNastere = RecoltareBiblio.getDateFromString(sqlResult.get("data_nast").get(i).substring(0, 10));
                String numarCard = sqlResult.get("nr_card").get(i);
                c = new Culegator(cod, nume, cnp, codCard, dataNastere, numarCard);
            }
        }

        return c;
    }

    /**
     * Sends a GET with no parameters and adds one Culegator per parsed row, in row order. The list
     * is empty on a null response or when no columns are parsed.
     */
    public ArrayList<Culegator> getAll() {
        ArrayList<Culegator> culegatori = new ArrayList<>();
        API_Services api_services = new API_Services(ctx, "GET", "/getAllCulegatori", null);

        String myRetVal;
        try {
            myRetVal = api_services.execute().get();
            if (myRetVal == null)
                return culegatori;
        } catch (Exception e) {
            myRetVal = "";
            e.printStackTrace();
        }

        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);

        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0) {
            String firstKey = (String) sqlResult.keySet().toArray()[0];
            int numarLinii = sqlResult.get(firstKey).size();
            for (int i = 0; i < numarLinii; i++) {
                String cod = sqlResult.get("cod_angaj").get(i);
                String nume = sqlResult.get("nume").get(i);
                String cnp = sqlResult.get("cnp").get(i);
                String codCard = sqlResult.get("cod_card").get(i);
                Date dataNastere = RecoltareBiblio.getDateFromString(sqlResult.get("data_nast").get(i).substring(0, 10));
                String numarCard = sqlResult.get("nr_card").get(i);
                Culegator culegator = new Culegator(cod, nume, cnp, codCard, dataNastere, numarCard);
                culegatori.add(culegator);
            }
        }

        return culegatori;

    }
}
