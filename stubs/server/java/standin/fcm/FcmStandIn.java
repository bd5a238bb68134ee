// Stand-in for the push path the app's Sender uses, whose two servers can't be had here: the maker's token service
// (GET http://<SERVER SPRINGBOOT WELSABEX MOBILE>/da_token_acces_firebase, header "token" = TOKEN SPRINGBOOT WELSABEX
// MOBILE, answering {"accesToken": ...}) and Firebase Cloud Messaging HTTP v1 (POST
// https://fcm.googleapis.com/v1/projects/<id>/messages:send). One HTTP server on 127.0.0.1 serves both: the token
// service hands out access tokens it makes (valid for a set time); the send endpoint checks the bearer token and the
// message's JSON shape as FCM does (401 UNAUTHENTICATED for a missing, unknown or expired token; 400 INVALID_ARGUMENT
// for a message without exactly one target of token/topic/condition or with non-string data values), records each
// accepted message (target, data, notification) and answers {"name": "projects/<id>/messages/<n>"}.
// The app reaches it through the config keys "SERVER SPRINGBOOT WELSABEX MOBILE" (getAdresaToken) and
// "SERVER API FCM" (getAdresa).
package standin.fcm;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class FcmStandIn {
    private static final String CALE_TOKEN = "/da_token_acces_firebase";
    private static final String CALE_FCM = "/v1/projects/";
    private static final String SFARSIT_FCM = "/messages:send";
    private static final ObjectMapper JSON = new ObjectMapper();

    /** Un mesaj primit de FCM: proiectul, tinta (token, topic sau condition), data si notification. */
    public static final class Mesaj {
        public final String proiect;
        public final String tipTinta;
        public final String tinta;
        public final Map<String, String> data;
        public final Map<String, String> notificare;

        Mesaj(String proiect, String tipTinta, String tinta, Map<String, String> data, Map<String, String> notificare) {
            this.proiect = proiect;
            this.tipTinta = tipTinta;
            this.tinta = tinta;
            this.data = data;
            this.notificare = notificare;
        }

        @Override
        public String toString() {
            return tipTinta + ":" + tinta + " data=" + data + " notification=" + notificare;
        }
    }

    private final HttpServer server;
    private final String tokenApi;
    // token de acces -> momentul expirarii (ms)
    private final Map<String, Long> tokenuri = new ConcurrentHashMap<>();
    private final List<Mesaj> mesaje = new CopyOnWriteArrayList<>();
    private final List<String> refuzuri = new CopyOnWriteArrayList<>();
    private final AtomicLong idMesaj = new AtomicLong(System.currentTimeMillis() * 1000);
    private volatile long durataTokenMs = 3600_000L;

    private FcmStandIn(int port, String tokenApi) throws IOException {
        this.tokenApi = tokenApi == null ? "" : tokenApi;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(CALE_TOKEN, this::token);
        server.createContext(CALE_FCM, this::trimite);
        server.start();
    }

    /**
     * Porneste serverul pe 127.0.0.1 (port 0: unul liber). tokenApi: valoarea ceruta in antetul "token" de serviciul
     * de tokenuri (cheia TOKEN SPRINGBOOT WELSABEX MOBILE).
     */
    public static FcmStandIn start(int port, String tokenApi) throws IOException {
        return new FcmStandIn(port, tokenApi);
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Valoarea cheii de config "SERVER SPRINGBOOT WELSABEX MOBILE" (host:port; Sender pune "http://"). */
    public String getAdresaToken() {
        return "127.0.0.1:" + getPort();
    }

    /** Valoarea cheii de config "SERVER API FCM". */
    public String getAdresa() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Cat timp e valabil un token de acces dat de acum inainte (0: expira imediat, FCM il refuza). */
    public void setDurataToken(long secunde) {
        durataTokenMs = secunde * 1000;
    }

    /** Mesajele primite si acceptate, in ordinea sosirii. */
    public List<Mesaj> getMesaje() {
        return Collections.unmodifiableList(new ArrayList<>(mesaje));
    }

    /** Statusurile refuzurilor date de FCM (UNAUTHENTICATED, INVALID_ARGUMENT...), in ordine. */
    public List<String> getRefuzuri() {
        return Collections.unmodifiableList(new ArrayList<>(refuzuri));
    }

    private void token(HttpExchange ex) throws IOException {
        String antet = ex.getRequestHeaders().getFirst("token");
        if (!"GET".equals(ex.getRequestMethod())) {
            raspunde(ex, 405, "{\"error\":\"Method Not Allowed\"}");
        } else if (antet == null || !antet.equals(tokenApi)) {
            raspunde(ex, 401, "{\"error\":\"Unauthorized\",\"message\":\"Token API invalid\"}");
        } else {
            String acces = "ya29.standin-" + UUID.randomUUID().toString().replace("-", "");
            long durata = durataTokenMs;
            tokenuri.put(acces, System.currentTimeMillis() + durata);
            raspunde(ex, 200, "{\"accesToken\":\"" + acces + "\",\"expiresIn\":" + durata / 1000 + "}");
        }
    }

    private void trimite(HttpExchange ex) throws IOException {
        String cale = ex.getRequestURI().getPath();
        if (!cale.endsWith(SFARSIT_FCM) || cale.length() <= CALE_FCM.length() + SFARSIT_FCM.length()) {
            refuza(ex, 404, "NOT_FOUND", "Requested entity was not found.");
            return;
        }
        String proiect = cale.substring(CALE_FCM.length(), cale.length() - SFARSIT_FCM.length());
        if (!"POST".equals(ex.getRequestMethod())) {
            refuza(ex, 405, "METHOD_NOT_ALLOWED", "Method not allowed.");
            return;
        }
        String autorizare = ex.getRequestHeaders().getFirst("Authorization");
        Long expira = null;
        if (autorizare != null && autorizare.startsWith("Bearer "))
            expira = tokenuri.get(autorizare.substring(7).trim());
        if (expira == null || expira <= System.currentTimeMillis()) {
            refuza(ex, 401, "UNAUTHENTICATED", "Request had invalid authentication credentials. Expected OAuth 2 access "
                    + "token, login cookie or other valid authentication credential.");
            return;
        }
        JsonNode corp;
        try (InputStream in = ex.getRequestBody()) {
            corp = JSON.readTree(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            refuza(ex, 400, "INVALID_ARGUMENT", "Invalid JSON payload received.");
            return;
        }
        JsonNode mesaj = corp == null ? null : corp.get("message");
        if (mesaj == null || !mesaj.isObject()) {
            refuza(ex, 400, "INVALID_ARGUMENT", "Request contains an invalid argument: message is required.");
            return;
        }
        String tipTinta = null;
        int tinte = 0;
        for (String t : new String[]{"token", "topic", "condition"}) {
            JsonNode v = mesaj.get(t);
            if (v != null && v.isTextual() && !v.asText().isEmpty()) {
                tipTinta = t;
                tinte++;
            }
        }
        if (tinte != 1) {
            refuza(ex, 400, "INVALID_ARGUMENT", "Request contains an invalid argument: exactly one of token, topic or "
                    + "condition must be set.");
            return;
        }
        Map<String, String> data = campuri(mesaj.get("data"));
        Map<String, String> notificare = campuri(mesaj.get("notification"));
        if (data == null || notificare == null) {
            refuza(ex, 400, "INVALID_ARGUMENT", "Invalid value at 'message.data' or 'message.notification': "
                    + "an object of string values is expected.");
            return;
        }
        mesaje.add(new Mesaj(proiect, tipTinta, mesaj.get(tipTinta).asText(), data, notificare));
        raspunde(ex, 200, "{\"name\":\"projects/" + proiect + "/messages/" + idMesaj.incrementAndGet() + "\"}");
    }

    /** Un obiect JSON cu valori text (cum cere FCM pentru data); lipsa: gol; altceva: null. */
    private static Map<String, String> campuri(JsonNode n) {
        Map<String, String> m = new LinkedHashMap<>();
        if (n == null || n.isNull())
            return m;
        if (!n.isObject())
            return null;
        for (Iterator<Map.Entry<String, JsonNode>> it = n.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            if (!e.getValue().isTextual())
                return null;
            m.put(e.getKey(), e.getValue().asText());
        }
        return m;
    }

    private void refuza(HttpExchange ex, int cod, String status, String text) throws IOException {
        refuzuri.add(status);
        Map<String, Object> eroare = new LinkedHashMap<>();
        eroare.put("code", cod);
        eroare.put("message", text);
        eroare.put("status", status);
        raspunde(ex, cod, JSON.writeValueAsString(Collections.singletonMap("error", eroare)));
    }

    private static void raspunde(HttpExchange ex, int cod, String corp) throws IOException {
        byte[] octeti = corp.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(cod, octeti.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(octeti);
        }
    }
}
