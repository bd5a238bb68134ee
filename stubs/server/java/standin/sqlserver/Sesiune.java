// Stand-in for Microsoft SQL Server (which can't run here): one client connection speaking TDS 7.1: PRELOGIN, LOGIN7,
// SQL_BATCH, RPC (sp_prepare/sp_execute/sp_prepexec/sp_unprepare/sp_executesql and procedures by name), ATTENTION.
package standin.sqlserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Runs one client connection on its own thread. After an optional PRELOGIN and a LOGIN7, it reads
 * whole messages in a loop and hands SQL batches and RPC calls to an Executor over a Connection
 * the server supplies. Each Raspuns is sent back split into packets of the negotiated size.
 * Statements prepared with sp_prepare or sp_prepexec stay in a per-session map keyed by a counter
 * that starts at 1. The session ends when the client closes the socket or a request fails, and the
 * finally block always reports the end through sfarsitSesiune.
 */
final class Sesiune implements Runnable {
    private static final String[] PROC_ID = {null, "sp_cursor", "sp_cursoropen", "sp_cursorprepare", "sp_cursorexecute",
            "sp_cursorprepexec", "sp_cursorunprepare", "sp_cursorfetch", "sp_cursoroption", "sp_cursorclose",
            "sp_executesql", "sp_prepare", "sp_execute", "sp_prepexec", "sp_prepexecrpc", "sp_unprepare"};

    private final SqlServerStandIn server;
    private final Socket socket;
    private final int spid;
    private DataInputStream in;
    private OutputStream out;
    private int marimePachet = 4096;
    private Executor ex;
    private Connection h2;
    // instructiunile pregatite cu sp_prepare: handle -> {sql, declaratia parametrilor}
    private final Map<Integer, String[]> pregatite = new HashMap<>();
    private int urmHandle = 1;

    Sesiune(SqlServerStandIn server, Socket socket, int spid) {
        this.server = server;
        this.socket = socket;
        this.spid = spid;
    }

    public void run() {
        try (socket) {
            in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            int[] tip = new int[1];
            byte[] m = citeste(tip);
            if (tip[0] == 0x12) {                                    // PRELOGIN: fara criptare
                trimite(new byte[]{0, 0, 16, 0, 6, 1, 0, 22, 0, 1, 2, 0, 23, 0, 1, (byte) 0xFF,
                        10, 50, 0x06, 0x40, 0, 0, 2, 0});
                // The client's PRELOGIN options are never read and the same fixed reply always
                // goes back, whereas SQL Server answers the options the client sent.
                m = citeste(tip);
            }
            if (tip[0] != 0x10 || !login(m)) return;
            while (true) {
                m = citeste(tip);
                Raspuns r = new Raspuns();
                switch (tip[0]) {
                    case 0x01 -> lot(new String(m, StandardCharsets.UTF_16LE), r);
                    case 0x03 -> rpc(new Citire(m), r);
                    // Attention only gets an acknowledging DONE, because each request runs to
                    // completion before the next message is read, unlike SQL Server, which stops
                    // the running request.
                    case 0x06 -> r.done(Raspuns.DONE, Raspuns.ATTN, 0, 0);
                    default -> eroare(r, new Executor.Eroare(50000, "Unsupported TDS request " + tip[0]), Raspuns.DONE);
                }
                trimite(r.gata());
            }
        } catch (EOFException | java.net.SocketException e) {
            // clientul a inchis conexiunea
        } catch (Exception e) {
            server.log("session " + spid + ": " + e);
        } finally {
            server.sfarsitSesiune(spid, h2);
        }
    }

    // ---------------------------------------------------------------- pachete TDS

    private byte[] citeste(int[] tip) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] h = new byte[8];
        do {
            in.readFully(h);
            tip[0] = h[0] & 0xFF;
            byte[] p = new byte[((h[2] & 0xFF) << 8 | (h[3] & 0xFF)) - 8];
            in.readFully(p);
            b.write(p);
        } while ((h[1] & 0x01) == 0);
        return b.toByteArray();
    }

    private void trimite(byte[] date) throws IOException {
        int poz = 0, id = 1;
        do {
            int n = Math.min(marimePachet - 8, date.length - poz);
            boolean ultim = poz + n >= date.length;
            int lung = n + 8;
            out.write(new byte[]{4, (byte) (ultim ? 1 : 0), (byte) (lung >> 8), (byte) lung, (byte) (spid >> 8), (byte) spid, (byte) id++, 0});
            out.write(date, poz, n);
            poz += n;
        } while (poz < date.length);
        out.flush();
    }

    // ---------------------------------------------------------------- LOGIN7

    private boolean login(byte[] m) throws IOException, SQLException {
        Citire c = new Citire(m);
        c.poz = 8;
        int pachet = c.i32();
        String host = c.sirLogin(36), user = c.sirLogin(40), app = c.sirLogin(48), db = c.sirLogin(68);
        String parola = parola(m, c.u16at(44), c.u16at(46));
        if (pachet >= 512 && pachet <= 32767) marimePachet = pachet;
        Raspuns r = new Raspuns();
        // An empty database name always means master here, whereas SQL Server opens the login's
        // default database.
        if (db.isEmpty()) db = "master";
        if (!server.loginPermis(user, parola)) {
            r.mesaj(true, 18456, 1, 14, "Login failed for user '" + user + "'.", server.getInstance(), "", 1);
        } else if (!server.existaBaza(db)) {
            r.mesaj(true, 4060, 1, 11, "Cannot open database \"" + db + "\" requested by the login. The login failed.", server.getInstance(), "", 1);
            r.mesaj(true, 18456, 1, 14, "Login failed for user '" + user + "'.", server.getInstance(), "", 1);
        } else {
            h2 = server.conexiuneH2();
            ex = new Executor(server, h2, spid, db);
            server.inceputSesiune(spid, host, app, user);
            r.envChange(1, ex.db, "master");
            r.mesaj(false, 5701, 2, 0, "Changed database context to '" + ex.db + "'.", server.getInstance(), "", 1);
            r.envColatie();
            // The language is always us_english, whatever the login asked for.
            r.envChange(2, "us_english", "");
            r.mesaj(false, 5703, 1, 0, "Changed language setting to us_english.", server.getInstance(), "", 1);
            r.loginAck();
            r.envChange(4, String.valueOf(marimePachet), "4096");
            r.done(Raspuns.DONE, 0, 0, 0);
            trimite(r.gata());
            return true;
        }
        r.done(Raspuns.DONE, Raspuns.ERROR, 0, 0);
        trimite(r.gata());
        return false;
    }

    // parola LOGIN7: fiecare octet are jumatatile schimbate si e XOR 0xA5
    private static String parola(byte[] m, int poz, int n) {
        byte[] p = new byte[2 * n];
        for (int i = 0; i < p.length; i++) {
            int b = (m[poz + i] & 0xFF) ^ 0xA5;
            p[i] = (byte) (((b & 0x0F) << 4) | (b >> 4));
        }
        return new String(p, StandardCharsets.UTF_16LE);
    }

    // ---------------------------------------------------------------- SQL_BATCH si RPC

    private void lot(String sql, Raspuns r) {
        if (server.jurnal) server.log("[" + spid + "] batch: " + sql);
        try {
            ex.lot(sql, null, r, false);
        } catch (Executor.Eroare e) {
            eroare(r, e, Raspuns.DONE);
        } catch (RuntimeException e) {
            eroare(r, new Executor.Eroare(50000, e.toString()), Raspuns.DONE);
        }
    }

    private void eroare(Raspuns r, Executor.Eroare e, int token) {
        if (server.jurnal) server.log("[" + spid + "] error " + e.numar + ": " + e.getMessage());
        r.mesaj(true, e.numar, 1, 16, e.getMessage(), server.getInstance(), "", 1);
        r.done(token, Raspuns.ERROR, 0, 0);
    }

    private void rpc(Citire c, Raspuns r) throws IOException {
        while (c.poz < c.m.length) {
            int lung = c.u16();
            String nume = lung == 0xFFFF ? PROC_ID[c.u16()] : c.ucs2(lung);
            c.u16();                                                    // optiuni
            List<String> numeP = new ArrayList<>();
            List<Object> valori = new ArrayList<>();
            while (c.poz < c.m.length && (c.m[c.poz] & 0xFF) != 0x80 && (c.m[c.poz] & 0xFF) != 0xFF) {
                numeP.add(c.ucs2(c.u8()));
                c.u8();                                                 // stare (OUTPUT)
                valori.add(c.valoare());
            }
            if (server.jurnal) server.log("[" + spid + "] rpc " + nume + " " + numeP + " " + valori);
            try {
                apel(nume, numeP, valori, r);
            } catch (Executor.Eroare e) {
                eroare(r, e, Raspuns.DONEPROC);
            } catch (SQLException e) {
                eroare(r, Executor.eroare(e), Raspuns.DONEPROC);
            } catch (RuntimeException e) {
                eroare(r, new Executor.Eroare(50000, e.toString()), Raspuns.DONEPROC);
            }
            if (c.poz < c.m.length) c.poz++;                            // separatorul dintre RPC-uri
        }
    }

    private void apel(String nume, List<String> numeP, List<Object> v, Raspuns r) throws Executor.Eroare, SQLException {
        String n = nume.toLowerCase(Locale.ROOT).replaceFirst("^(.*\\.)?", "");
        switch (n) {
            case "sp_executesql" -> executa((String) v.get(0), v.size() > 1 ? (String) v.get(1) : "", v.subList(Math.min(2, v.size()), v.size()), numeP.subList(Math.min(2, v.size()), v.size()), r);
            case "sp_prepare", "sp_prepexec" -> {
                int h = urmHandle++;
                pregatite.put(h, new String[]{(String) v.get(2), (String) v.get(1)});
                if (n.equals("sp_prepexec")) executa((String) v.get(2), (String) v.get(1), v.subList(3, v.size()), numeP.subList(3, v.size()), r);
                else r.returnStatus(0);
                r.returnValueInt(0, numeP.get(0), h);
            }
            case "sp_execute" -> {
                String[] p = pregatite.get(((Number) v.get(0)).intValue());
                if (p == null) throw new Executor.Eroare(8179, "Could not find prepared statement with handle " + v.get(0) + ".");
                executa(p[0], p[1], v.subList(1, v.size()), numeP.subList(1, v.size()), r);
            }
            case "sp_unprepare" -> { pregatite.remove(((Number) v.get(0)).intValue()); r.returnStatus(0); }
            default -> ex.procedura(nume, numeP, v, r);
        }
        r.done(Raspuns.DONEPROC, Raspuns.MORE, 0xE0, 0);
    }

    // textul cu parametri @P0... si declaratia lor ("@P0 nvarchar(4000),@P1 decimal(38,2)"): valorile dupa pozitie sau nume
    private void executa(String sql, String decl, List<Object> valori, List<String> numeP, Raspuns r) throws Executor.Eroare {
        Map<String, Object> params = new LinkedHashMap<>();
        List<String> declarati = new ArrayList<>();
        for (List<TSql.Tok> d : TSql.virgule(TSql.atomi(decl == null ? "" : decl)))
            if (!d.isEmpty()) declarati.add(d.get(0).lc());
        for (int i = 0; i < valori.size(); i++) {
            String nume = numeP.get(i) != null && !numeP.get(i).isEmpty() ? numeP.get(i).toLowerCase() : i < declarati.size() ? declarati.get(i) : "@p" + i;
            params.put(nume, valori.get(i));
        }
        for (String d : declarati) params.putIfAbsent(d, null);
        ex.lot(sql, params, r, true);
        r.returnStatus(0);
    }

    // ---------------------------------------------------------------- citirea unui mesaj

    private static final class Citire {
        final byte[] m;
        int poz;
        Citire(byte[] m) { this.m = m; }

        int u8() { return m[poz++] & 0xFF; }
        int u16() { int v = u8(); return v | u8() << 8; }
        int i32() { return u16() | u16() << 16; }
        int u16at(int p) { return (m[p] & 0xFF) | (m[p + 1] & 0xFF) << 8; }
        String ucs2(int caractere) { String s = new String(m, poz, 2 * caractere, StandardCharsets.UTF_16LE); poz += 2 * caractere; return s; }
        String sirLogin(int p) { return new String(m, u16at(p), 2 * u16at(p + 2), StandardCharsets.UTF_16LE); }
        byte[] octeti(int n) { byte[] b = java.util.Arrays.copyOfRange(m, poz, poz + n); poz += n; return b; }

        // TYPE_INFO + valoarea unui parametru RPC
        Object valoare() throws IOException {
            int tip = u8();
            switch (tip) {
                case 0x30: return u8();
                case 0x32: return u8();
                case 0x34: return (int) (short) u16();
                case 0x38: return i32();
                case 0x7F: return (long) i32() & 0xFFFFFFFFL | (long) i32() << 32;
                case 0x3E: return Double.longBitsToDouble((long) i32() & 0xFFFFFFFFL | (long) i32() << 32);
                case 0x3B: return (double) Float.intBitsToFloat(i32());
                case 0x3D: return dataOra(i32(), i32());
                case 0x26: case 0x68: case 0x6D: case 0x6E: case 0x6F: {
                    u8();
                    int n = u8();
                    if (n == 0) return null;
                    if (tip == 0x6F) return n == 8 ? dataOra(i32(), i32()) : dataOra(u16(), u16() * 60 * 300);
                    if (tip == 0x6D) return n == 4 ? (double) Float.intBitsToFloat(i32()) : Double.longBitsToDouble((long) i32() & 0xFFFFFFFFL | (long) i32() << 32);
                    if (tip == 0x6E) return BigDecimal.valueOf(n == 4 ? i32() : (long) i32() << 32 | (long) i32() & 0xFFFFFFFFL, 4);
                    long v = n == 1 ? u8() : n == 2 ? (short) u16() : n == 4 ? i32() : (long) i32() & 0xFFFFFFFFL | (long) i32() << 32;
                    return tip == 0x68 ? (Object) (v != 0 ? 1 : 0) : n == 8 ? (Object) v : (Object) (int) v;
                }
                case 0x6A: case 0x6C: {
                    u8();
                    u8();
                    int scala = u8(), n = u8();
                    if (n == 0) return null;
                    boolean pozitiv = u8() == 1;
                    byte[] mag = new byte[n - 1];
                    for (int i = n - 2; i >= 0; i--) mag[i] = (byte) u8();
                    BigDecimal d = new BigDecimal(new BigInteger(1, mag), scala);
                    return pozitiv ? d : d.negate();
                }
                case 0xE7: case 0xEF: case 0xA7: case 0xAF: case 0xA5: case 0xAD: {
                    u16();
                    if (tip != 0xA5 && tip != 0xAD) poz += 5;               // colatia
                    int n = u16();
                    if (n == 0xFFFF) return null;
                    byte[] b = octeti(n);
                    return tip == 0xA5 || tip == 0xAD ? b : new String(b, tip == 0xE7 || tip == 0xEF ? StandardCharsets.UTF_16LE : Raspuns.CP);
                }
                case 0x63: case 0x23: case 0x22: {
                    i32();
                    if (tip != 0x22) poz += 5;
                    int n = i32();
                    if (n == -1) return null;
                    byte[] b = octeti(n);
                    return tip == 0x22 ? b : new String(b, tip == 0x63 ? StandardCharsets.UTF_16LE : Raspuns.CP);
                }
                default: throw new IOException("RPC parameter type 0x" + Integer.toHexString(tip) + " not supported");
            }
        }

        private static Timestamp dataOra(int zile, int tic) {
            long nano = Math.round(tic / 300.0 * 1000) * 1_000_000L;
            return Timestamp.valueOf(LocalDate.of(1900, 1, 1).plusDays(zile).atStartOfDay().plusNanos(nano));
        }
    }
}
