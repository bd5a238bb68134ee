package com.welsabex.gestselmobile.ModulColectare.Utils;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;

import java.util.Map;

/**
 * Apelurile REST ale modulului de recoltare, catre serverul din config
 * "SERVER SPRINGBOOT WELSABEX MOBILE" (host[:port] sau URL), cu tokenul din "TOKEN SPRINGBOOT WELSABEX MOBILE".
 * Cererea propriu-zisa o face API_Services-ul generic.
 */
public class API_Services extends com.welsabex.gestselmobile.ClaseGenerice.Utils.API_Services {

    public API_Services(Context ctx, String metoda, String endpoint, Map<String, String> parametri) {
        super(ctx, metoda, endpoint, parametri, daServer());
        token = Biblio.daconfig("TOKEN SPRINGBOOT WELSABEX MOBILE").trim();
    }

    static String daServer() {
        String server = Biblio.daconfig("SERVER SPRINGBOOT WELSABEX MOBILE").trim();
        if (!server.isEmpty() && !server.contains("://")) server = "http://" + server;
        while (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        return server;
    }
}
