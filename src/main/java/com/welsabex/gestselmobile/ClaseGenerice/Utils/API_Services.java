package com.welsabex.gestselmobile.ClaseGenerice.Utils;

import android.content.Context;
import android.os.AsyncTask;

import com.welsabex.gestselmobile.Biblio;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Cerere HTTP rulata ca AsyncTask: new API_Services(ctx, metoda, endpoint, parametri, baseUrl).execute().get()
 * intoarce corpul raspunsului, sau null la eroare de conexiune ori cod HTTP de eroare.
 * GET: parametrii (Map) merg in query; altfel merg in corp ca JSON (un String merge ca atare).
 */
public class API_Services extends AsyncTask<Void, Void, String> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String HOST_GOOGLE = "https://maps.googleapis.com";

    protected Context ctx;
    protected String metoda;
    protected String endpoint;
    protected Object parametri;
    protected String baseUrl;
    /**
     * Trimis in antetul "token" cand nu e gol (ca la serverul Spring Boot).
     */
    protected String token = "";

    public API_Services(Context ctx, String metoda, String endpoint, Object parametri, String baseUrl) {
        this.ctx = ctx;
        this.metoda = metoda.toUpperCase();
        this.endpoint = endpoint;
        this.parametri = parametri;
        this.baseUrl = daBaseUrl(baseUrl);
    }

    /**
     * Adresa Google din cod poate fi inlocuita din config ("SERVER GOOGLE MAPS API", ex. http://127.0.0.1:8080).
     */
    private static String daBaseUrl(String baseUrl) {
        String server = Biblio.daconfig("SERVER GOOGLE MAPS API").trim();
        if (baseUrl != null && baseUrl.startsWith(HOST_GOOGLE) && !server.isEmpty()) {
            return server + baseUrl.substring(HOST_GOOGLE.length());
        }
        return baseUrl;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return trimite();
    }

    /**
     * Face cererea pe firul curent.
     */
    public String trimite() {
        try {
            Request.Builder rb = new Request.Builder();
            String url = baseUrl + endpoint;
            if (metoda.equals("GET")) {
                HttpUrl.Builder ub = HttpUrl.get(url).newBuilder();
                if (parametri instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) parametri).entrySet())
                        ub.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
                rb.url(ub.build()).get();
            } else {
                String corp;
                if (parametri == null) corp = "{}";
                else if (parametri instanceof Map) corp = new JSONObject((Map<?, ?>) parametri).toString();
                else corp = parametri.toString();
                rb.url(url).method(metoda, RequestBody.create(JSON, corp));
            }
            if (token != null && !token.isEmpty()) rb.addHeader("token", token);

            try (Response response = new OkHttpClient().newCall(rb.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) return null;
                return response.body().string();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
