/*
 * Sends harvest records to the remote service and reads them back as Recoltare objects.
 * insertRecoltare posts one record under a code from RecoltareBiblio.da_urmat and appends a row to
 * a per-parcel CSV log through FileHelper.export, with the status Succes or Esuat. The three query
 * methods post filter parameters, pass the response to RecoltareBiblio.getSqlResult and rebuild
 * each row from a map of column name to values. They parse the quantity as a float and the
 * timestamp through RecoltareBiblio.getDateTimeFromString. Every request uses the context given to
 * the constructor, which insertRecoltare also casts to Activity for the export.
 */
package com.welsabex.gestselmobile.ModulColectare.DataAccess;

import android.app.Activity;
import android.content.Context;

import com.welsabex.gestselmobile.ModulColectare.Models.Recoltare;
import com.welsabex.gestselmobile.ModulColectare.Utils.API_Services;
import com.welsabex.gestselmobile.ModulColectare.Utils.FileHelper;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Clasa de acces la date pentru Recoltare
 *
 */

public class RecoltareDA {

    Context ctx;
    /**
     * Column titles for the insert log. Their order must match the order in which insertRecoltare
     * appends values to liniiCSV, ten entries in all, with status and data source last.
     */
    private final String[] headerCSV_log_Insert = {"Cod produs", "Angajat", "Parcela", "Cod recoltare", "Cod recipient", "Cantitate", "Calitate", "Data-Ora", "Status", "Sursa date"};

    public RecoltareDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Returns the generated harvest code when the server gives a non-null answer, or null when the
     * answer is null or the call throws. numeAngajat and numeParcela must be non-null because
     * contentEquals is called on them, and an empty string makes the log fall back to the raw
     * code.
     */
    public String insertRecoltare(Recoltare r, String sursaDate, String numeAngajat, String numeParcela, String anNastere){
        //return codul recoltarii in caz de succes
        //return null in caz de eroare
        String cod = RecoltareBiblio.da_urmat(ctx);
        ArrayList<String[]> data = new ArrayList<>();
        ArrayList<String> liniiCSV=new ArrayList<>();

        Map<String, String> parameters = new HashMap<>();

        // Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff. The same
        // text goes into both the request and the log row.
        Timestamp timestamp = new Timestamp(r.getDataOra().getTime());
        parameters.put("cod", r.getCodProdus());
        parameters.put("cantitate", "" + r.getCantitate());
        parameters.put("cod_angaj", r.getCodCulegator());
        parameters.put("cod_parcel", r.getCodParcela());
        parameters.put("cod_recolt", cod);
        parameters.put("data_ora", timestamp.toString());
        // Quality and container code are cut to at most 20 characters for the request. For
        // example, a 25-character quality sends only its first 20 characters, while a 12-character
        // one is sent whole. The log row below keeps the full strings.
        parameters.put("calitate", r.getCalitate().substring(0, Math.min(r.getCalitate().length(), 20)));
        parameters.put("id_recip",r.getCodRecipient().substring(0, Math.min(r.getCodRecipient().length(),20)));

        liniiCSV.add(r.getCodProdus());

        // When a name is given, the log shows it followed by anNastere in parentheses. With an
        // empty name, the raw collector code is logged instead.
        if(!numeAngajat.contentEquals(""))
            liniiCSV.add(numeAngajat + " (" + anNastere + ")");
        else
            liniiCSV.add(r.getCodCulegator());

        if(!numeParcela.contentEquals(""))
            liniiCSV.add(numeParcela);
        else
            liniiCSV.add(r.getCodParcela());

        liniiCSV.add(cod);
        liniiCSV.add(r.getCodRecipient());
        liniiCSV.add("" + r.getCantitate());
        liniiCSV.add(r.getCalitate());
        liniiCSV.add(timestamp.toString());

        API_Services api_services = new API_Services(ctx, "POST", "/insertRecoltare", parameters);

        try {
            String s = api_services.execute().get();
            // A null answer counts as a failed insert: the row is logged with status Esuat and
            // null is returned. The export runs in its own try, so a logging failure, including a
            // context that is not an Activity, does not change that result.
            if(s == null) {
                liniiCSV.add("Esuat");
                liniiCSV.add(sursaDate);
                data.add(liniiCSV.toArray(new String[0]));
                try {
                    FileHelper.export("LogInsertRecoltari_" + r.getCodParcela() + ".CSV", this.headerCSV_log_Insert, data, (Activity) ctx);
                }
                catch (Exception e2)
                {
                    e2.printStackTrace();
                }
                return null;
            }
        } catch (Exception e) {
            // An exception from the request returns null without writing any log row, unlike the
            // null-answer case above.
            e.printStackTrace();
            return null;
        }

        // Reached only when the answer is non-null. The response content itself is not inspected.
        liniiCSV.add("Succes");
        liniiCSV.add(sursaDate);
        data.add(liniiCSV.toArray(new String[0]));
        try {
            // One log file exists per parcel code, named from getCodParcela, and the data list
            // holds just this one row. Export failures are printed, and the code is still
            // returned.
            FileHelper.export("LogInsertRecoltari_" + r.getCodParcela() + ".CSV", this.headerCSV_log_Insert, data, (Activity) ctx);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return cod;
    }

    /**
     * Posts the count as text under n together with cod_angaj, and maps each returned row into a
     * Recoltare. Which rows count as the last n is decided by the server.
     */
    public ArrayList<Recoltare> getLastNRecoltariByCodAngajat(String codAngajatCautare, int numarRecoltari){
        ArrayList<Recoltare> recoltari = new ArrayList<Recoltare>();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("n", "" + numarRecoltari);
        parameters.put("cod_angaj", codAngajatCautare);
        API_Services api_services = new API_Services(ctx, "POST", "/getLastNRecoltariByCodAngajat", parameters);
        String myRetVal = "";
        try {
            String s = api_services.execute().get();
            if(s == null)
                return recoltari;
            myRetVal = s;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);
        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0){
            // The row count comes from the first column in keySet order, so every column read
            // below must exist and hold at least that many values.
            String firstKey = (String)sqlResult.keySet().toArray()[0];
            int numarLinii = sqlResult.get(firstKey).size();
            for(int i=0;i<numarLinii;i++) {
                String cod_recolt = sqlResult.get("cod_recolt").get(i);
                String cod_angaj = sqlResult.get("cod_angaj").get(i);
                String cod_parcel = sqlResult.get("cod_parcel").get(i);
                String cod_prod = sqlResult.get("cod").get(i);
                String id_recip = sqlResult.get("id_recip").get(i);
                // The quantity must be numeric text. Float.parseFloat throws NumberFormatException
                // on anything else, and that exception is not caught here.
                Float cantitate = Float.parseFloat(sqlResult.get("cantitate").get(i));
                String calitate = sqlResult.get("calitate").get(i);
                String data_ora = sqlResult.get("data_ora").get(i);
                // Keeps the first 19 characters, which cover the date and the time to the second,
                // and turns an ISO 'T' separator into a space before parsing. Any fractional
                // seconds or zone suffix are dropped, and a value shorter than 19 characters
                // throws.
                data_ora = data_ora.substring(0, 19).replace("T", " ");
                Date dataOra = RecoltareBiblio.getDateTimeFromString(data_ora);

                recoltari.add(new Recoltare(cod_recolt, cod_angaj, cod_parcel, cod_prod, id_recip, cantitate, calitate, dataOra));
            }
        }
        return recoltari;
    }

    public ArrayList<Recoltare> getLastN_UtilizariRecipient(String codRecipientCautare, int numarUtilizari){
        ArrayList<Recoltare> recoltari = new ArrayList<Recoltare>();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("n", "" + numarUtilizari);
        parameters.put("id_recip", codRecipientCautare);
        // Same parsing as getLastNRecoltariByCodAngajat, filtered by the container code sent as
        // id_recip.
        API_Services api_services = new API_Services(ctx, "POST", "/getLastNutilizariCos", parameters);
        String myRetVal = "";
        try {
            String s = api_services.execute().get();
            if(s == null)
                return recoltari;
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
                String cod_recolt = sqlResult.get("cod_recolt").get(i);
                String cod_angaj = sqlResult.get("cod_angaj").get(i);
                String cod_parcel = sqlResult.get("cod_parcel").get(i);
                String cod_prod = sqlResult.get("cod").get(i);
                String id_recip = sqlResult.get("id_recip").get(i);
                Float cantitate = Float.parseFloat(sqlResult.get("cantitate").get(i));
                String calitate = sqlResult.get("calitate").get(i);
                String data_ora = sqlResult.get("data_ora").get(i);
                data_ora = data_ora.substring(0, 19).replace("T", " ");
                Date dataOra = RecoltareBiblio.getDateTimeFromString(data_ora);
                recoltari.add(new Recoltare(cod_recolt, cod_angaj, cod_parcel, cod_prod, id_recip, cantitate, calitate, dataOra));
            }
        }
        return recoltari;
    }

    public ArrayList<Recoltare> getAllRecoltariByCodParcela(String codParcelaCautat){
        ArrayList<Recoltare> recoltari = new ArrayList<Recoltare>();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("cod_parcel", codParcelaCautat);
        // There is no row limit here, so every harvest the server returns for the parcel is
        // converted.
        API_Services api_services = new API_Services(ctx, "POST", "/getAllRecoltariByCodParcela", parameters);
        String myRetVal = "";
        try {
            String s = api_services.execute().get();
            if(s == null)
                return recoltari;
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
                String cod_recolt = sqlResult.get("cod_recolt").get(i);
                String cod_angaj = sqlResult.get("cod_angaj").get(i);
                String cod_parcel = sqlResult.get("cod_parcel").get(i);
                String cod_prod = sqlResult.get("cod").get(i);
                String id_recip = sqlResult.get("id_recip").get(i);
                Float cantitate = Float.parseFloat(sqlResult.get("cantitate").get(i));
                String calitate = sqlResult.get("calitate").get(i);
                String data_ora = sqlResult.get("data_ora").get(i);
                data_ora = data_ora.substring(0, 19).replace("T", " ");
                Date dataOra = RecoltareBiblio.getDateTimeFromString(data_ora);
                recoltari.add(new Recoltare(cod_recolt, cod_angaj, cod_parcel, cod_prod, id_recip, cantitate, calitate, dataOra));
            }
        }
        return recoltari;
    }

}
