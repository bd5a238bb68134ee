// Stand-in for the maker's two update servers (which can't be had here): the update password service
// (POST http://<fixed IP>:9003/da_pass_upg, form field cod_fiscal, header "token") and the download server
// (GET http://www.updates.example/download/GestSelMobile<password>.apk). One HTTP server on 127.0.0.1 serves both:
// da_pass_upg answers the password it was given for that CUI, Base64-coded as the app decodes it (Biblio.decode), or
// a text with "Eroare" for a CUI without an update contract or a request without a token; the download answers the
// APK bytes it was given for the file named after a password, and 404 for any other name. The app reaches it through
// the config keys "SERVER PAROLA ACTUALIZARE" (password service) and "SERVER ACTUALIZARE APLICATIE" (download).
package standin.actualizare;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActualizareStandIn {
    private static final String CALE_PAROLA = "/da_pass_upg";
    private static final String CALE_APK = "/download/";
    private final HttpServer server;
    private final Map<String, String> parole = new ConcurrentHashMap<>();
    private final Map<String, byte[]> apkuri = new ConcurrentHashMap<>();
    private final List<String> cuiCerute = new CopyOnWriteArrayList<>();

    private ActualizareStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(CALE_PAROLA, this::parola);
        server.createContext(CALE_APK, this::descarcare);
        server.start();
    }

    /** Porneste serverul pe 127.0.0.1 (port 0: unul liber). */
    public static ActualizareStandIn start(int port) throws IOException {
        return new ActualizareStandIn(port);
    }

    /** Valoarea cheilor de config "SERVER PAROLA ACTUALIZARE" si "SERVER ACTUALIZARE APLICATIE". */
    public String getAdresa() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Firma cu acest CUI are contract de actualizare, cu aceasta parola. */
    public void adaugaParola(String cui, String parola) {
        parole.put(cui, parola);
    }

    /** APK-ul servit ca GestSelMobile<parola>.apk. */
    public void adaugaApk(String parola, byte[] continut) {
        apkuri.put("GestSelMobile" + parola + ".apk", continut.clone());
    }

    /** CUI-urile primite de da_pass_upg, in ordine. */
    public List<String> getCuiCerute() {
        return cuiCerute;
    }

    public void stop() {
        server.stop(0);
    }

    private void parola(HttpExchange ex) throws IOException {
        String corp = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String cui = null;
        for (String camp : corp.split("&"))
            if (camp.startsWith("cod_fiscal="))
                cui = URLDecoder.decode(camp.substring("cod_fiscal=".length()), StandardCharsets.UTF_8).trim();
        String token = ex.getRequestHeaders().getFirst("token");
        if (!"POST".equals(ex.getRequestMethod()))
            trimite(ex, 405, "Eroare: metoda nepermisa".getBytes(StandardCharsets.UTF_8), "text/plain");
        else if (token == null || token.trim().isEmpty())
            trimite(ex, 401, "Eroare: lipseste tokenul".getBytes(StandardCharsets.UTF_8), "text/plain");
        else {
            cuiCerute.add(cui == null ? "" : cui);
            String parola = cui == null ? null : parole.get(cui);
            if (parola == null)
                trimite(ex, 200, ("Eroare: CUI-ul " + cui + " nu are contract de actualizare")
                        .getBytes(StandardCharsets.UTF_8), "text/plain");
            else
                trimite(ex, 200, Base64.getEncoder().encode(parola.getBytes(StandardCharsets.UTF_8)), "text/plain");
        }
    }

    private void descarcare(HttpExchange ex) throws IOException {
        byte[] apk = apkuri.get(ex.getRequestURI().getPath().substring(CALE_APK.length()));
        if (!"GET".equals(ex.getRequestMethod()) || apk == null)
            trimite(ex, 404, "Not Found".getBytes(StandardCharsets.UTF_8), "text/plain");
        else
            trimite(ex, 200, apk, "application/vnd.android.package-archive");
    }

    private static void trimite(HttpExchange ex, int cod, byte[] corp, String tip) throws IOException {
        ex.getResponseHeaders().set("Content-Type", tip);
        ex.sendResponseHeaders(cod, corp.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(corp);
        }
    }
}
