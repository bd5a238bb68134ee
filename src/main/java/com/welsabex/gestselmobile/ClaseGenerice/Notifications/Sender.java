/*
 * Sends a push notification to the FCM HTTP v1 send endpoint as an AsyncTask. doInBackground first
 * fetches an OAuth access token from an internal service, then posts a data-only JSON message to
 * the topic "all". If sendDesktop is set, it also records the same notification through GenericDA.
 * All fields are fixed by the constructor, usually called from SenderBuilder. The task's result is
 * the FCM response body, or null on any failure, and onPostExecute does nothing with it.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Notifications;

import android.content.Context;
import android.os.AsyncTask;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class Sender extends AsyncTask<String, Void, String> {
    //Context
    Context ctx;
    //Path catre background
    String cfClient = "";
    String grupUtilizatori = "";
    String idUser = "";

    //Path catre date
    String titlu = "";
    String mesaj = "";
    String ecran = "";
    String extra = "";
    //Notificare in desktop
    boolean sendDesktop = false;
    Map<String, String> parameters;

    public Sender(Context ctx, String cfClient, String grupUtilizatori, String idUser, String titlu, String mesaj, boolean sendDesktop, String ecran, String extra)
    {
        this.ctx = ctx;
        this.cfClient = cfClient;
        this.grupUtilizatori = grupUtilizatori;
        this.titlu = titlu;
        this.mesaj = mesaj;
        this.idUser = idUser;
        this.extra = extra;
        this.ecran = ecran;
        this.sendDesktop = sendDesktop;

    }

    public String getIdUser() {
        return idUser;
    }

    /**
     * Rebuilds the request and writes its body into an okio Buffer, then reads it back as UTF-8.
     * On IOException it returns the fixed text instead.
     */
    private static String bodyToString(final Request request){
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
    @Override
    protected String doInBackground(String...params) {
        // An empty token means the token request failed or had no accesToken key. In that case FCM
        // is never contacted and the task yields null.
        String tokenOauth = getTokenOauth();
        if (tokenOauth.isEmpty()){
            return null;
        }

        // A non-blank "SERVER API FCM" setting replaces the default host. The same
        // /v1/projects/.../messages:send path is appended in both cases.
        String serverFcm = Biblio.daconfig("SERVER API FCM").trim();
        String targetURL=(serverFcm.isEmpty() ? "https://fcm.googleapis.com" : serverFcm) + "/v1/projects/your-project-id/messages:send";
        final MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");
        String urls[] = {targetURL};
        JSONObject parameter = getBody();
        String result = null;
        List<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_1_1);

        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .pingInterval(1, TimeUnit.SECONDS)
                .build();

        RequestBody body = null;
        // getBody always returns an object, at worst an empty {}, so the POST body is set here.
        if (parameter != null)
            body = RequestBody.create(JSON, parameter.toString());
        Request request = new Request.Builder()
                .url(urls[0])
                .post(body)
                .addHeader("content-type", "application/json; charset=utf-8")
                .addHeader("Authorization", "Bearer " + tokenOauth)
                .build();
        bodyToString(request);
        try{
            // execute() blocks, which is allowed because this runs off the UI thread. The desktop
            // record is written once FCM answers, whatever the HTTP status. Only an exception
            // thrown by the call itself skips it.
            Response response = client.newCall(request).execute();
            if(sendDesktop){
                GenericDA gda = new GenericDA(ctx);
                // If the desktop insert throws, the response is closed before returning null so
                // the connection is released. The FCM reply is then discarded.
                try {
                    gda.insertNotificareDesktop(cfClient, grupUtilizatori, idUser, mesaj, titlu, ecran, extra);
                }
                catch (Exception ex){
                    ex.printStackTrace();
                    response.close();
                    return null;
                }
            }
            result = response.body().string();
            response.close();

        }
        catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * Wraps the message under the "message" key. If building it throws, the exception is printed
     * and an empty object is returned.
     */
    public JSONObject getBody()
    {
        //create data message json object that acts as the request body
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("message", getMessageObject());
        }catch (Exception ex){ex.printStackTrace();}
        return dataJson;

    }
    /**
     * Only a "data" block is sent, with no "notification" block, and it targets the topic "all"
     * rather than a device token.
     */
    private JSONObject getMessageObject() throws Exception
    {
        JSONObject message = new JSONObject();
        message.put("topic", "all");
        message.put("data", getDataObject());
        return message;
    }
    private JSONObject getNotificationData() throws Exception {
        JSONObject notificationData = new JSONObject();
        notificationData.put("title", "");
        return notificationData;
    }
    /**
     * mytitle joins four fields with underscores. For example, "C1", "G2", "U3" and "Alert" give
     * "C1_G2_U3_Alert". Empty fields leave adjacent separators, so "", "", "U3", "Alert" gives
     * "__U3_Alert".
     */
    private JSONObject getDataObject() throws JSONException {
        JSONObject datahelp = new JSONObject();
        datahelp.put("sound", "default");
        datahelp.put("mytitle", cfClient + "_" + grupUtilizatori + "_" + idUser + "_" + titlu);
        datahelp.put("mybody", mesaj);
        datahelp.put("title", "");
        return datahelp;
    }

    @Override
    protected void onPostExecute(String result) {

    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    /**
     * Sends a GET over plain http to the internal token endpoint, with the shared token header.
     * The JSON reply is parsed with Jackson into a map, and the accesToken value is returned
     * through Biblio.tryCastString. Any exception, empty body or missing key leaves the result as
     * "".
     */
    private String getTokenOauth() {
        String valReturn = "";
        String result = null;
        String targetURL = "http://" + Biblio.p_ip_api_welsabex_springboot_intern + "/da_token_acces_firebase";
        final MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");
        String urls[] = {targetURL};

        List<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_1_1);
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .pingInterval(1, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(urls[0])
                .get()
                .addHeader("content-type", "application/json; charset=utf-8")
                .addHeader("token", Biblio.p_token_api_welsabex_springboot_intern)
                .build();
        try {
            Response response = null;
            response = client.newCall(request).execute();
            result = response.body().string();
            response.close();
            // An empty body is skipped before Jackson parsing, so "" is returned without a parse
            // attempt.
            if (!result.isEmpty()) {
                ObjectMapper mapper = new ObjectMapper();
                Map<String, Object> map = mapper.readValue(result, HashMap.class);
                if(map.containsKey("accesToken")){
                    valReturn = Biblio.tryCastString(map.get("accesToken"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return valReturn;
    }
}
