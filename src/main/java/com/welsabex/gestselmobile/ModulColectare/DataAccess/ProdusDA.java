/*
 * Fetches product records from the remote service and turns them into Produs objects. Each public
 * method builds an API_Services request from the stored context, an HTTP verb, an endpoint path
 * and optional parameters, reads the response text through execute().get(), and passes it to
 * RecoltareBiblio.getSqlResult, which yields a map from column name to values. Each row is then
 * rebuilt by index from the cod, um and denumire columns. A null response ends the method early
 * with an empty list or null. An exception is only printed, and parsing then continues on an empty
 * string.
 */
package com.welsabex.gestselmobile.ModulColectare.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.ModulColectare.Models.Produs;
import com.welsabex.gestselmobile.ModulColectare.Utils.API_Services;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Clasa de acces la date pentru Produs
 *
 */

public class ProdusDA {

    /**
     * Context handed to every API_Services request. It is set once in the constructor.
     */
    Context ctx;

    public ProdusDA(Context ctx) {
        this.ctx = ctx;
    }

    public ArrayList<Produs> searchProductsByName(String denumireCautata){
        ArrayList<Produs> produse = new ArrayList<Produs>();
        Map<String, String> parameters = new HashMap<>();
        // The search text is sent to the server under the key denumire, and the client does no
        // filtering of its own on the rows that come back.
        parameters.put("denumire", denumireCautata);
        API_Services api_services = new API_Services(ctx, "POST", "/searchProductsByName", parameters);
        String myRetVal = "";
        try {
            String s = api_services.execute().get();
            if(s == null)
                return produse;
            myRetVal = s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is column-oriented: each key is a column name and its list holds that
        // column's value for every row, so row i is read by taking index i from each column.
        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);

        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0){
            // The row count comes from whichever column keySet yields first. Every column is
            // therefore expected to have the same length, and cod, um and denumire must all be
            // present, because a missing key makes the get calls below return null.
            String firstKey = (String)sqlResult.keySet().toArray()[0];
            int numarLinii = sqlResult.get(firstKey).size();

            for(int i=0;i<numarLinii;i++) {
                String cod = sqlResult.get("cod").get(i);
                String um = sqlResult.get("um").get(i);
                String denumire = sqlResult.get("denumire").get(i);

                produse.add(new Produs(cod, denumire, um));
            }
        }
        return produse;
    }

    public ArrayList<Produs> getAllProduseParcele(){
        ArrayList<Produs> produse = new ArrayList<Produs>();
        // The GET request passes null parameters because this endpoint takes no input. Parsing
        // then follows the same steps as searchProductsByName.
        API_Services api_services = new API_Services(ctx, "GET", "/getProduseParcele", null);
        String myRetVal = "";
        try {
            String s = api_services.execute().get();
            if(s == null)
                return produse;
            myRetVal = s;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);

        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0){
            String firstKey = (String)sqlResult.keySet().toArray()[0];
            int numarLinii = sqlResult.get(firstKey).size();

            for(int i=0;i<numarLinii;i++) {
                String cod = sqlResult.get("cod").get(i);
                String um = sqlResult.get("um").get(i);
                String denumire = sqlResult.get("denumire").get(i);

                produse.add(new Produs(cod, denumire, um));
            }
        }
        return produse;
    }

    public Produs getProdusByCod(String cod){
        // Stays null when the response is null or has no rows, so callers must check for null.
        Produs p = null;
        Map<String, String> parameters = new HashMap<>();
        parameters.put("cod", cod);
        API_Services api_services = new API_Services(ctx, "POST", "/getProdusByCod", parameters);
        String myRetVal = "";
        try {
            String s = api_services.execute().get();
            if(s == null)
                return p;
            myRetVal = s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);

        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0){
            String firstKey = (String)sqlResult.keySet().toArray()[0];
            int numarLinii = sqlResult.get(firstKey).size();

            // Each row overwrites p, so the last row wins. For example, three rows return the
            // product built from index 2.
            for(int i=0;i<numarLinii;i++) {
                String codP = sqlResult.get("cod").get(i);
                String um = sqlResult.get("um").get(i);
                String denumire = sqlResult.get("denumire").get(i);
                p = new Produs(codP, denumire, um);
            }
        }
        return p;
    }

    public ArrayList<Produs> getAllProduse(){
        ArrayList<Produs> produse = new ArrayList<Produs>();
        // Same flow as getAllProduseParcele, but it calls the endpoint for the full product list.
        API_Services api_services = new API_Services(ctx, "GET", "/getAllProduse", null);
        String myRetVal = "";
        try {
            String s = api_services.execute().get();
            if(s == null)
                return produse;
            myRetVal = s;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);

        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0){
            String firstKey = (String)sqlResult.keySet().toArray()[0];
            int numarLinii = sqlResult.get(firstKey).size();

            for(int i=0;i<numarLinii;i++) {
                String cod = sqlResult.get("cod").get(i);
                String um = sqlResult.get("um").get(i);
                String denumire = sqlResult.get("denumire").get(i);
                produse.add(new Produs(cod, denumire, um));
            }
        }
        return produse;
    }

}
