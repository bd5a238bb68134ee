package com.welsabex.gestselmobile.ModulColectare.Utils;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Trimite o interogare T-SQL serverului de recoltare (POST /executeQuery, corp {"query": ...});
 * .execute(query).get() intoarce raspunsul ({"recordset": [...]}) sau null la eroare.
 */
public class API_ServicesGeneric extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... query) {
        Map<String, String> parametri = new HashMap<>();
        parametri.put("query", query[0]);
        return new API_Services(null, "POST", "/executeQuery", parametri).trimite();
    }
}
