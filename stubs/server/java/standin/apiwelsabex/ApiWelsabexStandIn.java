// Stand-in for the maker's REST API (the "Welsabex mobile" Spring Boot/Node server over the company's SQL Server),
// which can't be had here. The harvest and time & attendance module (ModulColectare) calls it through
// ModulColectare.Utils.API_Services at the address in the config key "SERVER SPRINGBOOT WELSABEX MOBILE" (host:port or
// URL), with the header "token" = TOKEN SPRINGBOOT WELSABEX MOBILE when that is set.
// An HTTP server on 127.0.0.1: each endpoint (registered by name, e.g. "/getParcele") runs its query on the SQL Server
// stand-in's company database over the app's own driver (jTDS, so the same T-SQL translation applies) and answers as
// the real server does: {"recordset":[{column: value, ...}, ...]} (bit as true/false, numbers as JSON numbers,
// datetime as "yyyy-MM-ddTHH:mm:ss.SSSZ", NULL as null); writes answer {"recordset":[],"rowsAffected":[n]}.
// POST /executeQuery {"query": T-SQL} is the SQL-over-HTTP of RecoltareBiblio.daHTTP_SQL.
// GET parameters come from the query string, POST ones from the JSON body. A wrong token: 401; an unknown
// endpoint: 404; a missing parameter: 400; a failing query: 500 ({"error": ...}); the app reads every error as null.
// Each module's endpoints are in their own class with a static inregistreaza(ApiWelsabexStandIn api)
// (EndpointuriParcele, ...), called from the constructor.
package standin.apiwelsabex;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.sqlserver.SqlServerStandIn;

public final class ApiWelsabexStandIn {
    static final ObjectMapper JSON = new ObjectMapper();

    /** Un endpoint: din cerere face raspunsul (de obicei cu c.select / c.executa). */
    public interface Endpoint {
        JsonNode raspunde(Cerere c) throws Exception;
    }

    /** Eroare cu cod HTTP (400 parametru lipsa, 404 ...). */
    public static final class EroareApi extends Exception {
        final int cod;

        public EroareApi(int cod, String mesaj) {
            super(mesaj);
            this.cod = cod;
        }
    }

    /** O cerere primita: metoda, parametrii (text) si conexiunea la baza firmei. */
    public static final class Cerere {
        public final String metoda;
        public final String cale;
        public final Map<String, String> parametri;
        final Connection con;

        Cerere(String metoda, String cale, Map<String, String> parametri, Connection con) {
            this.metoda = metoda;
            this.cale = cale;
            this.parametri = parametri;
            this.con = con;
        }

        /** Parametrul cerut (400 daca lipseste). */
        public String param(String nume) throws EroareApi {
            String v = parametri.get(nume);
            if (v == null)
                throw new EroareApi(400, "Parametrul " + nume + " lipseste");
            return v;
        }

        /** Parametrul sau valoarea data cand lipseste. */
        public String param(String nume, String implicit) {
            String v = parametri.get(nume);
            return v == null ? implicit : v;
        }

        /** SELECT cu parametri (?), raspunsul {"recordset":[...]}. */
        public ObjectNode select(String sql, Object... valori) throws SQLException {
            try (PreparedStatement ps = pregateste(sql, valori); ResultSet rs = ps.executeQuery()) {
                return recordset(rs);
            }
        }

        /** INSERT/UPDATE/DELETE cu parametri (?), raspunsul {"recordset":[],"rowsAffected":[n]}. */
        public ObjectNode executa(String sql, Object... valori) throws SQLException {
            try (PreparedStatement ps = pregateste(sql, valori)) {
                return randuriAfectate(ps.executeUpdate());
            }
        }

        /** Conexiunea la baza firmei (prin stand-in-ul SQL Server), pentru ce nu incape in select/executa. */
        public Connection conexiune() {
            return con;
        }

        private PreparedStatement pregateste(String sql, Object... valori) throws SQLException {
            PreparedStatement ps = con.prepareStatement(sql);
            for (int i = 0; i < valori.length; i++)
                ps.setObject(i + 1, valori[i]);
            return ps;
        }
    }

    private final HttpServer server;
    private final Connection con;
    private final Map<String, Endpoint> endpointuri = new ConcurrentHashMap<>();
    private final List<String> cereri = new CopyOnWriteArrayList<>();
    private volatile String token = "";
    private volatile String admin = "adminsl";

    private ApiWelsabexStandIn(int port, SqlServerStandIn sql, String firma, String user, String parola) throws IOException, SQLException {
        try {
            Class.forName("net.sourceforge.jtds.jdbc.Driver");
        } catch (ClassNotFoundException e) {
            throw new SQLException(e);
        }
        con = DriverManager.getConnection("jdbc:jtds:sqlserver://127.0.0.1:" + sql.getPort() + "/" + firma, user, parola);
        adauga("/executeQuery", ApiWelsabexStandIn::executeQuery);
        EndpointuriParcele.inregistreaza(this);
        EndpointuriRecoltare.inregistreaza(this);
        EndpointuriPontaj.inregistreaza(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::trateaza);
        server.start();
    }

    /** Porneste serverul pe 127.0.0.1 (port 0: unul liber), peste baza firma a stand-in-ului SQL Server. */
    public static ApiWelsabexStandIn start(int port, SqlServerStandIn sql, String firma) throws IOException, SQLException {
        return start(port, sql, firma, "sa", "parola");
    }

    /** La fel, cu login-ul cerut de stand-in (setLogin). */
    public static ApiWelsabexStandIn start(int port, SqlServerStandIn sql, String firma, String user, String parola) throws IOException, SQLException {
        return new ApiWelsabexStandIn(port, sql, firma, user, parola);
    }

    public void stop() {
        server.stop(0);
        try {
            con.close();
        } catch (SQLException ignored) {
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Valoarea cheii de config "SERVER SPRINGBOOT WELSABEX MOBILE" (host:port). */
    public String getAdresa() {
        return "127.0.0.1:" + getPort();
    }

    /** Tokenul cerut in antetul "token" (TOKEN SPRINGBOOT WELSABEX MOBILE); gol: nu se cere. */
    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    /** Baza admin (utilizatorii, gene_accuser) pe care o citesc unele endpoint-uri; implicit "adminsl". */
    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getAdmin() {
        return admin;
    }

    /** Inregistreaza un endpoint (cale cu "/", ex. "/getParcele"). */
    public void adauga(String cale, Endpoint e) {
        endpointuri.put(cale, e);
    }

    /** Cererile primite ("METODA /cale"), in ordine. */
    public List<String> getCereri() {
        return List.copyOf(cereri);
    }

    private void trateaza(HttpExchange ex) throws IOException {
        String cale = ex.getRequestURI().getPath();
        String metoda = ex.getRequestMethod();
        cereri.add(metoda + " " + cale);
        try {
            String antet = ex.getRequestHeaders().getFirst("token");
            if (!token.isEmpty() && !token.equals(antet)) {
                raspunde(ex, 401, eroare("Token invalid"));
                return;
            }
            Endpoint e = endpointuri.get(cale);
            if (e == null) {
                raspunde(ex, 404, eroare("Cannot " + metoda + " " + cale));
                return;
            }
            Map<String, String> parametri = new LinkedHashMap<>();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String p : q.split("&")) {
                    if (p.isEmpty()) continue;
                    int i = p.indexOf('=');
                    String k = i < 0 ? p : p.substring(0, i);
                    String v = i < 0 ? "" : p.substring(i + 1);
                    parametri.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
            String corp;
            try (InputStream in = ex.getRequestBody()) {
                corp = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (!corp.isBlank()) {
                JsonNode n;
                try {
                    n = JSON.readTree(corp);
                } catch (Exception ej) {
                    raspunde(ex, 400, eroare("JSON invalid"));
                    return;
                }
                if (n != null && n.isObject()) {
                    for (Iterator<Map.Entry<String, JsonNode>> it = n.fields(); it.hasNext(); ) {
                        Map.Entry<String, JsonNode> c = it.next();
                        parametri.put(c.getKey(), c.getValue().isNull() ? null : c.getValue().asText());
                    }
                }
            }
            JsonNode r;
            synchronized (con) {
                r = e.raspunde(new Cerere(metoda, cale, parametri, con));
            }
            raspunde(ex, 200, JSON.writeValueAsString(r));
        } catch (EroareApi ea) {
            raspunde(ex, ea.cod, eroare(ea.getMessage()));
        } catch (Exception ee) {
            raspunde(ex, 500, eroare(String.valueOf(ee.getMessage())));
        }
    }

    /** POST /executeQuery {"query": ...}: T-SQL ca atare (RecoltareBiblio.daHTTP_SQL); ultimul rezultat cu randuri. */
    private static JsonNode executeQuery(Cerere c) throws Exception {
        String sql = c.param("query");
        try (Statement st = c.con.createStatement()) {
            boolean areRezultat = st.execute(sql);
            ObjectNode raspuns = null;
            int afectate = 0;
            while (true) {
                if (areRezultat) {
                    try (ResultSet rs = st.getResultSet()) {
                        raspuns = recordset(rs);
                    }
                } else {
                    int n = st.getUpdateCount();
                    if (n == -1) break;
                    afectate += n;
                }
                areRezultat = st.getMoreResults();
            }
            return raspuns != null ? raspuns : randuriAfectate(afectate);
        }
    }

    static ObjectNode randuriAfectate(int n) {
        ObjectNode o = JSON.createObjectNode();
        o.putArray("recordset");
        o.putArray("rowsAffected").add(n);
        return o;
    }

    /** Randurile ca {"recordset":[...]}, valorile cum le da driverul mssql al serverului real. */
    static ObjectNode recordset(ResultSet rs) throws SQLException {
        ObjectNode o = JSON.createObjectNode();
        ArrayNode a = o.putArray("recordset");
        ResultSetMetaData md = rs.getMetaData();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        while (rs.next()) {
            ObjectNode r = a.addObject();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                String nume = md.getColumnLabel(i);
                switch (md.getColumnType(i)) {
                    case Types.BIT:
                    case Types.BOOLEAN: {
                        boolean b = rs.getBoolean(i);
                        if (rs.wasNull()) r.putNull(nume); else r.put(nume, b);
                        break;
                    }
                    case Types.TINYINT:
                    case Types.SMALLINT:
                    case Types.INTEGER:
                    case Types.BIGINT:
                    case Types.DECIMAL:
                    case Types.NUMERIC:
                    case Types.REAL:
                    case Types.FLOAT:
                    case Types.DOUBLE: {
                        BigDecimal d = rs.getBigDecimal(i);
                        if (d == null) r.putNull(nume);
                        else if (d.stripTrailingZeros().scale() <= 0) r.put(nume, d.longValue());
                        else r.put(nume, d.doubleValue());
                        break;
                    }
                    case Types.DATE:
                    case Types.TIMESTAMP: {
                        Timestamp t = rs.getTimestamp(i);
                        if (t == null) r.putNull(nume); else r.put(nume, iso.format(t));
                        break;
                    }
                    default: {
                        String s = rs.getString(i);
                        if (s == null) r.putNull(nume); else r.put(nume, s);
                    }
                }
            }
        }
        return o;
    }

    private static String eroare(String mesaj) {
        ObjectNode o = JSON.createObjectNode();
        o.put("error", mesaj);
        return o.toString();
    }

    private static void raspunde(HttpExchange ex, int cod, String corp) throws IOException {
        byte[] b = corp.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(cod, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
