/*
 * Handles Parcela records and organisation lookups through a remote service. The read methods send
 * a request through API_Services and parse the text with RecoltareBiblio.getSqlResult into columns
 * of values. They rebuild objects row by row from shared column names, converting dates, numbers
 * and flags along the way. insertParcela builds its key on the device with
 * RecoltareBiblio.da_urmat, encodes each field as a string and returns the key once the service
 * replies. The two organisation lookups read id_organiz alone or pair it with den_organi.
 */
package com.welsabex.gestselmobile.ModulColectare.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.ModulColectare.Models.Parcela;
import com.welsabex.gestselmobile.ModulColectare.Utils.API_Services;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ParcelaDA {
    /**
     * Context passed to every API_Services request and to the key generator.
     */
    Context ctx;

    public ParcelaDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Sends a GET to /getParcele and returns one Parcela per parsed row. The list is empty on a
     * null response or when no columns are parsed.
     */
    public ArrayList<Parcela> getAll() {
        ArrayList<Parcela> parcele = new ArrayList<>();
        API_Services api_services = new API_Services(ctx, "GET", "/getParcele", null);
        String myRetVal;

        try {
            myRetVal = api_services.execute().get();
            if (myRetVal == null)
                return parcele;
        } catch (Exception e) {
            // A failed request is logged, and parsing continues on an empty string instead of
            // returning.
            myRetVal = "";
            e.printStackTrace();
        }

        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);
        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0) {
            String firstKey = (String) sqlResult.keySet().toArray()[0];
            // Row count taken from the first key's list. Every named column must hold at least
            // that many entries, or the indexed get throws.
            int numarLinii = sqlResult.get(firstKey).size();
            for (int i = 0; i < numarLinii; i++) {
                String cod = sqlResult.get("cod_parcel").get(i);
                String denumireParcela = sqlResult.get("den_parcel").get(i);
                // Only the first 10 characters of data are parsed, so any time part is dropped;
                // shorter text throws StringIndexOutOfBoundsException.
                Date data = RecoltareBiblio.getDateFromString(sqlResult.get("data").get(i).substring(0, 10));
                // Float.parseFloat throws NumberFormatException for non-numeric text and
                // NullPointerException for a null cell, and either one stops building the whole
                // list.
                Float cantitate = Float.parseFloat(sqlResult.get("cantitate").get(i));
                // A flag is true only when the cell text is exactly true. TRUE, 1 or t all read as
                // false.
                boolean cuScanareCodRecipient = sqlResult.get("scan_cod_r").get(i).contentEquals("true");
                boolean cantitateFixa = sqlResult.get("cant_fixa").get(i).contentEquals("true");
                String codNomencla = sqlResult.get("cod").get(i);
                String idOrganizatie = sqlResult.get("id_organiz").get(i);
                Float tarifUM = Float.parseFloat(sqlResult.get("tarif_um").get(i));
                Parcela parcela = new Parcela(cod, denumireParcela, data, cantitate, cuScanareCodRecipient, cantitateFixa, codNomencla, idOrganizatie, tarifUM);
                parcele.add(parcela);
            }
        }
        return parcele;
    }

    /**
     * Posts din_data and la_data as given and converts each row exactly as getAll does, so the
     * same column names and formats are required.
     */
    public ArrayList<Parcela> getAllFiltered(String din_data, String la_data) {
        ArrayList<Parcela> parcele = new ArrayList<>();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("din_data", din_data);
        parameters.put("la_data", la_data);
        API_Services api_services = new API_Services(ctx, "POST", "/getAllParceleFiltered", parameters);


        String myRetVal;

        try {
            myRetVal = api_services.execute().get();
            if (myRetVal == null)
                return parcele;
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
                String cod = sqlResult.get("cod_parcel").get(i);
                String denumireParcela = sqlResult.get("den_parcel").get(i);
                Date data = RecoltareBiblio.getDateFromString(sqlResult.get("data").get(i).substring(0, 10));
                Float cantitate = Float.parseFloat(sqlResult.get("cantitate").get(i));
                boolean cuScanareCodRecipient = sqlResult.get("scan_cod_r").get(i).contentEquals("true");
                boolean cantitateFixa = sqlResult.get("cant_fixa").get(i).contentEquals("true");
                String codNomencla = sqlResult.get("cod").get(i);
                String idOrganizatie = sqlResult.get("id_organiz").get(i);
                Float tarifUM = Float.parseFloat(sqlResult.get("tarif_um").get(i));
                Parcela parcela = new Parcela(cod, denumireParcela, data, cantitate, cuScanareCodRecipient, cantitateFixa, codNomencla, idOrganizatie, tarifUM);
                parcele.add(parcela);
            }
        }
        return parcele;
    }

    /**
     * Posts cod_parcel and returns a Parcela, or null when the response is null or nothing is
     * parsed. With several rows, each replaces the previous one and the last is returned.
     */
    public Parcela getParcelaByCod(String cod) {
        Parcela p = null;
        Map<String, String> parameters = new HashMap<>();
        parameters.put("cod_parcel", cod);
        API_Services api_services = new API_Services(ctx, "POST", "/getParcelaByCodParcel", parameters);

        String myRetVal;
        try {
            myRetVal = api_services.execute().get();
            if (myRetVal == null)
                return p;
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
                String codParcel = sqlResult.get("cod_parcel").get(i);
                String denumireParcela = sqlResult.get("den_parcel").get(i);
                Date data = RecoltareBiblio.getDateFromString(sqlResult.get("data").get(i).substring(0, 10));
                // The numeric parses throw here as well on non-numeric or null cells.
                Float cantitate = Float.parseFloat(sqlResult.get("cantitate").get(i));
                boolean cuScanareCodRecipient = sqlResult.get("scan_cod_r").get(i).contentEquals("true");
                boolean cantitateFixa = sqlResult.get("cant_fixa").get(i).contentEquals("true");
                String codNomencla = sqlResult.get("cod").get(i);
                String idOrganizatie = sqlResult.get("id_organiz").get(i);
                Float tarifUM = Float.parseFloat(sqlResult.get("tarif_um").get(i));
                p = new Parcela(cod, denumireParcela, data, cantitate, cuScanareCodRecipient, cantitateFixa, codNomencla, idOrganizatie, tarifUM);
            }
        }
        return p;

    }

    /**
     * The key is produced on the device before the request. It is sent as cod_parcel and returned
     * on success, so the caller gets the stored key without a second query.
     */
    public String insertParcela(Parcela p) {
        String cod = RecoltareBiblio.da_urmat(ctx);
        Map<String, String> parameters = new HashMap<>();
        parameters.put("cod_parcel", cod);
        // The name is cut to at most 20 characters. A 25-character name sends its first 20, and an
        // 8-character name is sent whole.
        parameters.put("den_parcel", p.getDenumire().substring(0, Math.min(p.getDenumire().length(), 20)));
        parameters.put("data", RecoltareBiblio.getStringFromDate(p.getData()));
        // toString is called on the quantity, so a null quantity throws before any request is
        // built.
        parameters.put("cantitate", p.getCantitate().toString());
        // Both flags are sent as 1 or 0. Reads compare the returned text with true instead.
        parameters.put("scan_cod_r", p.isCuScanareCodRecipient() ? "1" : "0");
        parameters.put("cant_fixa", !p.isCantitateFiexa() ? "0" : "1");
        parameters.put("cod", p.getCodNomencla());
        parameters.put("id_organiz", p.getIdOrganizatie());
        parameters.put("tarif_um", p.getTarifUM() + "");
        API_Services api_services = new API_Services(ctx, "POST", "/insertParcela", parameters);

        try {
            // A null response returns null. An exception is logged, and null is returned as well.
            String myRetVal = api_services.execute().get();
            if (myRetVal == null)
                return null;
        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }
        // Success means only that the response was non-null; its content is not checked.
        return cod;
    }

    public void updateParcela() {
    }

    public boolean deleteParcela(Parcela p) {
        return true;
    }

    /**
     * Posts idacc and returns id_organiz from the last returned row. The empty string comes back
     * when the response is null or no rows are parsed.
     */
    public String getIdOrganizAccuser(String idacc) {
        String idOrganiz = "";
        Map<String, String> parameters = new HashMap<>();
        parameters.put("idacc", idacc);
        API_Services api_services = new API_Services(ctx, "POST", "/getIdOrganizAccuser", parameters);

        String myRetVal;
        try {
            myRetVal = api_services.execute().get();
            if (myRetVal == null)
                return idOrganiz;
        } catch (Exception e) {
            // On failure the empty string is parsed, and idOrganiz keeps its empty initial value
            // unless rows appear.
            myRetVal = "";
            e.printStackTrace();
        }

        Map<String, ArrayList<String>> sqlResult = RecoltareBiblio.getSqlResult(myRetVal);
        int nrColoane = sqlResult.keySet().size();
        if (nrColoane != 0) {
            String firstKey = (String) sqlResult.keySet().toArray()[0];
            int numarLinii = sqlResult.get(firstKey).size();
            for (int i = 0; i < numarLinii; i++) {
                idOrganiz = sqlResult.get("id_organiz").get(i);
            }
        }
        return idOrganiz;
    }

    /**
     * Sends a GET and builds a map from each id_organiz to its den_organi. The map is empty when
     * the response is null or nothing is parsed.
     */
    public HashMap<String, String> getAllOrganiz() {
        HashMap<String, String> allOrganiz = new HashMap<>();
        API_Services api_services = new API_Services(ctx, "GET", "/getAllOrganiz", null);

        String myRetVal;
        try {
            myRetVal = api_services.execute().get();
            if (myRetVal == null)
                return allOrganiz;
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
                // A repeated id_organiz overwrites the earlier entry, so the name from its later
                // row is kept.
                allOrganiz.put(sqlResult.get("id_organiz").get(i), sqlResult.get("den_organi").get(i));
            }
        }
        return allOrganiz;
    }


}
