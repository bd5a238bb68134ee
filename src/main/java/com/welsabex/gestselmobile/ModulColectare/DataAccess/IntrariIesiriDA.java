/*
 * Reads and writes IntrareIesire records through a remote service. The three read methods differ
 * only in endpoint and parameters. Each sends its request through API_Services, parses the reply
 * with RecoltareBiblio.getSqlResult into column-name to value-list form, and rebuilds one
 * IntrareIesire per row index. Timestamps arrive as text and are cut and reshaped before
 * RecoltareBiblio.getDateTimeFromString parses them. insertIntrareIesire creates the record key on
 * the device with RecoltareBiblio.da_urmat and returns it only after the request gives a non-null
 * response.
 */
package com.welsabex.gestselmobile.ModulColectare.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.ModulColectare.Models.IntrareIesire;
import com.welsabex.gestselmobile.ModulColectare.Utils.API_Services;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class IntrariIesiriDA {
    /**
     * Context passed to every API_Services request and to the key generator.
     */
    Context ctx;

    public IntrariIesiriDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Sends a GET with no parameters and returns one IntrareIesire per parsed row. The list is
     * empty when the response is null or no columns are parsed.
     */
    public ArrayList<IntrareIesire> getAll() {
        ArrayList<IntrareIesire> intrariIesiri = new ArrayList<>();
        API_Services api_services = new API_Services(ctx, "GET", "/getAllIntrariIesiri", null);

        String myRetVal;
        try {
            myRetVal = api_services.execute().get();
            if (myRetVal == null)
                return intrariIesiri;
        } catch (Exception e) {
            // The exception is logged and an empty string is parsed, so the method still reaches
            // the parsing step instead of returning.
            myRetVal = "";
            e.printStackTrace();
        }

        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);

        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0) {
            String firstKey = (String) sqlResult.keySet().toArray()[0];
            // The row count comes from the first key's list, and every other column is indexed
            // with it. A column with fewer entries throws IndexOutOfBoundsException, and a missing
            // column name throws once get returns null.
            int numarLinii = sqlResult.get(firstKey).size();
            for (int i = 0; i < numarLinii; i++) {
                String cod = sqlResult.get("cod_aio").get(i);
                String codCulegator = sqlResult.get("cod_angaj").get(i);
                String codSectie = sqlResult.get("cod_sectie").get(i);
                String tip = sqlResult.get("tip").get(i);
                // Keeps the first 19 characters and turns T into a space. Text shaped
                // yyyy-MM-ddTHH:mm:ss followed by fractions or a zone becomes yyyy-MM-dd HH:mm:ss,
                // losing the fraction and zone suffix. Text under 19 characters throws.
                String data_ora = sqlResult.get("data_ora").get(i).substring(0, 19).replace("T", " ");
                Date dataOra = RecoltareBiblio.getDateTimeFromString(data_ora);
                IntrareIesire iesire = new IntrareIesire(cod, codCulegator, codSectie, tip, dataOra);
                intrariIesiri.add(iesire);
            }
        }
        return intrariIesiri;
    }

    public String insertIntrareIesire(IntrareIesire ie) {
        // The key is produced before the request. It is sent as cod_aio and is also the return
        // value, so the caller learns the stored key without reading the record back.
        String cod = RecoltareBiblio.da_urmat(ctx);
        Map<String, String> parameters = new HashMap<>();
        // Timestamp.toString renders the instant as yyyy-mm-dd hh:mm:ss.f, with one to nine
        // fraction digits, and that text is sent as data_ora.
        Timestamp timestamp = new Timestamp(ie.getDataOra().getTime());
        parameters.put("cod_aio", cod);
        parameters.put("cod_angaj", ie.getCodCulegator());
        parameters.put("cod_sectie", ie.getCodSectie());
        parameters.put("tip", ie.getTip());
        parameters.put("data_ora", timestamp.toString());
        API_Services api_services = new API_Services(ctx, "POST", "/insertIntrareIesire", parameters);

        // Returns null when the response is null or the request throws. An exception is logged
        // before returning.
        try {
            String myRetVal = api_services.execute().get();
            if (myRetVal == null)
                return null;
        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }
        // Success is judged only by a non-null response, and the response content is never
        // inspected.
        return cod;
    }

    /**
     * Posts the filter values as given, null values included, and parses the reply the same way as
     * getAll. The list is empty on a null response.
     */
    public ArrayList<IntrareIesire> getIntrariIesiriFiltrate(String numePersoanaCautat, String anNastereCautat, String numeSectieCautat, String dataOraCautata, String tipCautat, String din_data,
                                                             String la_data) {
        ArrayList<IntrareIesire> intrariIesiri = new ArrayList<>();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("nume_angaj", numePersoanaCautat);
        parameters.put("an_nastere", anNastereCautat);
        parameters.put("nume_sectie", numeSectieCautat);
        parameters.put("tip", tipCautat);
        parameters.put("din_data", din_data);
        parameters.put("la_data", la_data);
        API_Services api_services = new API_Services(ctx, "POST", "/getIntrariIesiriFiltrate", parameters);

        String myRetVal;
        try {
            myRetVal = api_services.execute().get();
            if (myRetVal == null)
                return intrariIesiri;
        } catch (Exception e) {
            // As in getAll, a failed request falls through to parsing an empty string.
            myRetVal = "";
            e.printStackTrace();
        }
        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);

        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0) {
            String firstKey = (String) sqlResult.keySet().toArray()[0];
            int numarLinii = sqlResult.get(firstKey).size();
            for (int i = 0; i < numarLinii; i++) {
                String cod = sqlResult.get("cod_aio").get(i);
                String codCulegator = sqlResult.get("cod_angaj").get(i);
                String codSectie = sqlResult.get("cod_sectie").get(i);
                String tip = sqlResult.get("tip").get(i);
                // Same reshaping as in getAll: 19 characters kept, T replaced by a space.
                String data_ora = sqlResult.get("data_ora").get(i).substring(0, 19).replace("T", " ");
                Date dataOra = RecoltareBiblio.getDateTimeFromString(data_ora);
                IntrareIesire iesire = new IntrareIesire(cod, codCulegator, codSectie, tip, dataOra);
                intrariIesiri.add(iesire);

            }
        }

        return intrariIesiri;
    }

    /**
     * Posts cod_angaj, the count n, tip_miscare and cod_sectie, and returns the reply's rows as
     * IntrareIesire objects.
     */
    public ArrayList<IntrareIesire> getLastNMiscariAngajat(String codAngajatCautare, int numarRecoltari, String tip_miscare, String cod_sectie) {

        ArrayList<IntrareIesire> intrariIesiri = new ArrayList<>();
        Map<String, String> parameters = new HashMap<>();
        // The count is sent as text, so 5 becomes "5". This method keeps every returned row and
        // never trims the list to n itself.
        parameters.put("n", numarRecoltari + "");
        parameters.put("cod_angaj", codAngajatCautare);
        parameters.put("tip_miscare", tip_miscare);
        parameters.put("cod_sectie", cod_sectie);
        API_Services api_services = new API_Services(ctx, "POST", "/getLastNMiscariAngajat", parameters);

        String myRetVal;
        try {
            myRetVal = api_services.execute().get();
            if (myRetVal == null)
                return intrariIesiri;
        } catch (Exception e) {
            myRetVal = "";
            e.printStackTrace();
        }
        // Parsing matches the other read methods, so the same column names and timestamp shape are
        // required here.
        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);

        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0) {
            String firstKey = (String) sqlResult.keySet().toArray()[0];
            int numarLinii = sqlResult.get(firstKey).size();
            for (int i = 0; i < numarLinii; i++) {
                String cod = sqlResult.get("cod_aio").get(i);
                String codCulegator = sqlResult.get("cod_angaj").get(i);
                String codSectie = sqlResult.get("cod_sectie").get(i);
                String tip = sqlResult.get("tip").get(i);
                String data_ora = sqlResult.get("data_ora").get(i).substring(0, 19).replace("T", " ");
                Date dataOra = RecoltareBiblio.getDateTimeFromString(data_ora);
                IntrareIesire iesire = new IntrareIesire(cod, codCulegator, codSectie, tip, dataOra);
                intrariIesiri.add(iesire);
            }
        }
        return intrariIesiri;


    }
}
