// Stand-in for Microsoft SQL Server (which can't run here): a TDS listener on 127.0.0.1 that the app's jTDS driver logs in
// to, with its databases kept as schemas of an in-memory H2 database (MODE=MSSQLServer), and a SQL Server Browser
// answer (UDP 127.0.0.1:1434) for its instance. Run: SqlServerStandIn --port 1433 --instance SQLEXPRESS --firma FIRMA1 --admin adminsl
package standin.sqlserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SqlServerStandIn {
    static final class Proc {
        final Procedura corp;
        final String[] parametri;
        Proc(Procedura corp, String[] parametri) { this.corp = corp; this.parametri = parametri; }
    }

    final Map<String, Proc> proceduri = new ConcurrentHashMap<>();
    final boolean jurnal;
    private final String url;
    private final Connection cheie;                                 // tine baza H2 deschisa
    private final ServerSocket ss;
    private final String instance;
    private final Map<String, String> baze = new ConcurrentHashMap<>();      // nume mic -> numele bazei
    private final Map<String, String> domenii = new ConcurrentHashMap<>();
    private final Map<Integer, Socket> clienti = new ConcurrentHashMap<>();
    private final AtomicInteger urmSpid = new AtomicInteger(51);
    private volatile String user, parola;

    private SqlServerStandIn(int port, String instance, boolean jurnal) throws IOException, SQLException {
        this.instance = instance;
        this.jurnal = jurnal;
        // OPTIMIZE_OR=FALSE: H2 face din "c = '' OR c = 'S'" o lista IN care nu mai gaseste char(n) completat cu spatii
        url = "jdbc:h2:mem:sqlserver_" + instance + "_" + System.nanoTime()
                + ";MODE=MSSQLServer;DATABASE_TO_LOWER=TRUE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1;LOCK_TIMEOUT=10000;OPTIMIZE_OR=FALSE";
        // in al doilea sandbox Robolectric din acelasi JVM, driverul inregistrat e al primului: il incarca si aici
        try {
            Class.forName("org.h2.Driver");
        } catch (ClassNotFoundException e) {
            throw new SQLException(e);
        }
        cheie = DriverManager.getConnection(url);
        try (Statement s = cheie.createStatement()) {
            s.execute("SET COLLATION ROMANIAN STRENGTH SECONDARY");      // ca Romanian_CI_AS: fara majuscule, cu accente
            for (String[] d : new String[][]{{"ss_bit", "TINYINT"}, {"ss_text", "CHARACTER VARYING"},
                    {"ss_ntext", "CHARACTER VARYING"}, {"ss_image", "BINARY VARYING"}})
                s.execute("CREATE DOMAIN public." + d[0] + " AS " + d[1]);
            for (String[] f : Functii.ALIASURI)
                s.execute("CREATE ALIAS public." + f[0] + (f[0].equals("ss_object_id") || f[0].equals("ss_val") ? "" : " DETERMINISTIC")
                        + " FOR \"" + Functii.class.getName() + "." + f[1] + "\"");
            s.execute("CREATE SCHEMA sys");
            s.execute("CREATE TABLE sys.dm_exec_sessions (session_id int PRIMARY KEY, host_name nvarchar(128), "
                    + "program_name nvarchar(128), login_name nvarchar(128), status nvarchar(30), login_time datetime)");
        }
        createDatabase("master");
        Proceduri.inregistreaza(this);
        ss = new ServerSocket();
        ss.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(this::asculta, "sqlserver-standin-" + getPort());
        t.setDaemon(true);
        t.start();
        Browser.adauga(this);
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port) for the named instance. */
    public static SqlServerStandIn start(int port, String instance) throws IOException, SQLException {
        return new SqlServerStandIn(port, instance, Boolean.getBoolean("standin.log"));
    }

    public int getPort() { return ss.getLocalPort(); }

    public String getInstance() { return instance; }

    public void stop() {
        Browser.scoate(this);
        try { ss.close(); } catch (IOException e) { }
        for (Socket c : clienti.values()) try { c.close(); } catch (IOException e) { }
        try (Statement s = cheie.createStatement()) { s.execute("SHUTDOWN"); } catch (SQLException e) { }
    }

    /** Only this login may connect (SQL Server authentication); without it every user/password is accepted. */
    public void setLogin(String user, String password) { this.user = user; this.parola = password; }

    /** An empty database (an H2 schema of the same name). */
    public void createDatabase(String name) throws SQLException {
        if (!name.matches("[A-Za-z_][A-Za-z0-9_]*")) throw new SQLException("Invalid database name " + name);
        try (Statement s = cheie.createStatement()) { s.execute("CREATE SCHEMA IF NOT EXISTS " + name); }
        baze.put(name.toLowerCase(Locale.ROOT), name);
    }

    /** A company database made from src/main/sql/baza_firma.sql (folder: property standin.sql.dir). */
    public void createCompanyDatabase(String name) throws SQLException, IOException {
        createDatabase(name);
        runScript(name, Files.readString(dirSql().resolve("baza_firma.sql"), StandardCharsets.UTF_8));
    }

    /** The admin database (the profile's "adminsl") made from src/main/sql/adminsl.sql. */
    public void createAdminDatabase(String name) throws SQLException, IOException {
        createDatabase(name);
        runScript(name, Files.readString(dirSql().resolve("adminsl.sql"), StandardCharsets.UTF_8));
    }

    private static Path dirSql() { return Path.of(System.getProperty("standin.sql.dir", "src/main/sql")); }

    /** Runs a T-SQL script (batches separated by GO lines) in database db, through the same translation as clients get. */
    public void runScript(String db, String tsql) throws SQLException {
        try (Connection c = conexiuneH2()) {
            Executor ex = new Executor(this, c, 0, db);
            for (String lot : tsql.split("(?im)^\\s*GO\\s*;?\\s*$")) {
                if (lot.isBlank()) continue;
                try {
                    ex.lot(lot, null, new Raspuns(), false);
                } catch (Executor.Eroare e) {
                    throw new SQLException("Msg " + e.numar + ": " + e.getMessage() + " in: " + lot.strip(), "S0001", e.numar);
                }
            }
        }
    }

    /** A direct H2 connection whose default schema is database db (for test data; the caller closes it). */
    public Connection connection(String db) throws SQLException {
        Connection c = conexiuneH2();
        try (Statement s = c.createStatement()) { s.execute("SET SCHEMA " + db); }
        return c;
    }

    /** Registers a stored procedure; parameter names without '@', in declaration order (none: arguments as sent). */
    public void addProcedure(String name, Procedura body, String... parameters) {
        proceduri.put(name.toLowerCase(Locale.ROOT), new Proc(body, parameters));
    }

    // ---------------------------------------------------------------- pentru sesiuni

    Connection conexiuneH2() throws SQLException { return DriverManager.getConnection(url); }

    boolean existaBaza(String nume) { return baze.containsKey(nume.toLowerCase(Locale.ROOT)); }

    String numeBaza(String nume) { return baze.getOrDefault(nume.toLowerCase(Locale.ROOT), nume); }

    boolean loginPermis(String u, String p) { return user == null || (user.equalsIgnoreCase(u) && parola.equals(p)); }

    void log(String s) { System.err.println("sqlserver-standin: " + s); }

    void inceputSesiune(int spid, String host, String app, String login) throws SQLException {
        try (PreparedStatement ps = cheie.prepareStatement("INSERT INTO sys.dm_exec_sessions VALUES (?, ?, ?, ?, 'running', GETDATE())")) {
            ps.setInt(1, spid); ps.setString(2, host); ps.setString(3, app); ps.setString(4, login);
            ps.executeUpdate();
        }
    }

    void sfarsitSesiune(int spid, Connection h2) {
        clienti.remove(spid);
        try (Statement s = cheie.createStatement()) {
            s.execute("DELETE FROM sys.dm_exec_sessions WHERE session_id = " + spid);
            if (h2 != null) h2.close();
        } catch (SQLException e) { }
    }

    // domeniul H2 (ss_bit, ss_text ...) al unei coloane de tabela: spune tipul SQL Server pe care H2 nu-l pastreaza
    String domeniu(String schema, String tabela, String coloana) {
        String cheieD = schema + "." + tabela + "." + coloana;
        String d = domenii.get(cheieD);
        if (d != null) return d;
        try (PreparedStatement ps = cheie.prepareStatement("SELECT domain_name FROM information_schema.columns "
                + "WHERE table_schema = ? AND table_name = ? AND column_name = ?")) {
            ps.setString(1, schema); ps.setString(2, tabela); ps.setString(3, coloana);
            try (ResultSet rs = ps.executeQuery()) { d = rs.next() && rs.getString(1) != null ? rs.getString(1).toLowerCase() : ""; }
        } catch (SQLException e) {
            d = "";
        }
        if (!tabela.startsWith("#")) domenii.put(cheieD, d);
        return d;
    }

    private void asculta() {
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                int spid = urmSpid.getAndIncrement();
                clienti.put(spid, s);
                Thread t = new Thread(new Sesiune(this, s, spid), "sqlserver-standin-spid-" + spid);
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!ss.isClosed()) log("accept: " + e);
            }
        }
    }

    // ---------------------------------------------------------------- SQL Server Browser (UDP 1434)

    // jTDS, cu instance=..., cere portul instantei: 0x02/0x03 (toate) sau 0x04 + nume. Instantele (si cele din alte
    // procese Java, caci UDP 1434 il poate lua unul singur) stau ca fisiere NUME -> port in tmpdir/sqlserver-standin.
    private static final class Browser {
        private static final Path REGISTRU = Path.of(System.getProperty("java.io.tmpdir"), "sqlserver-standin");
        private static final Map<String, SqlServerStandIn> PROPRII = new ConcurrentHashMap<>();
        private static DatagramSocket udp;

        static synchronized void adauga(SqlServerStandIn s) throws IOException {
            Files.createDirectories(REGISTRU);
            Files.writeString(REGISTRU.resolve(s.instance.toUpperCase(Locale.ROOT)), String.valueOf(s.getPort()));
            PROPRII.put(s.instance.toUpperCase(Locale.ROOT), s);
            if (udp != null || ocupa()) return;
            s.log("UDP 127.0.0.1:1434 is taken: the process that holds it answers for " + s.instance);
            // cand procesul care il tine se opreste, il preia acesta (cat timp are instante)
            Thread t = new Thread(() -> {
                while (true) {
                    try { Thread.sleep(500); } catch (InterruptedException e) { return; }
                    synchronized (Browser.class) { if (udp != null || PROPRII.isEmpty() || ocupa()) return; }
                }
            }, "sqlserver-standin-browser-asteapta");
            t.setDaemon(true);
            t.start();
        }

        // ia portul UDP 1434 si porneste raspunsul; false daca il tine alt proces
        private static boolean ocupa() {
            try {
                udp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 1434));
            } catch (IOException e) {
                return false;
            }
            DatagramSocket u = udp;
            Thread t = new Thread(() -> raspunde(u), "sqlserver-standin-browser");
            t.setDaemon(true);
            t.start();
            return true;
        }

        static synchronized void scoate(SqlServerStandIn s) {
            String nume = s.instance.toUpperCase(Locale.ROOT);
            if (!PROPRII.remove(nume, s)) return;
            try {
                Path f = REGISTRU.resolve(nume);
                if (Files.readString(f).equals(String.valueOf(s.getPort()))) Files.delete(f);
            } catch (IOException e) { }
            if (PROPRII.isEmpty() && udp != null) { udp.close(); udp = null; }
        }

        private static void raspunde(DatagramSocket u) {
            byte[] buf = new byte[1024];
            while (!u.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    u.receive(p);
                    String cerut = p.getLength() > 1 && buf[0] == 4 ? new String(buf, 1, p.getLength() - 1, StandardCharsets.US_ASCII).trim() : null;
                    StringBuilder r = new StringBuilder();
                    try (var fisiere = Files.list(REGISTRU)) {
                        for (Path f : (Iterable<Path>) fisiere::iterator) {
                            String inst = f.getFileName().toString();
                            if (cerut == null || inst.equalsIgnoreCase(cerut))
                                r.append("ServerName;LOCALHOST;InstanceName;").append(inst)
                                        .append(";IsClustered;No;Version;10.50.1600.1;tcp;").append(Files.readString(f).trim()).append(";;");
                        }
                    }
                    if (r.length() == 0) continue;
                    byte[] d = r.toString().getBytes(StandardCharsets.US_ASCII);
                    byte[] o = new byte[d.length + 3];
                    o[0] = 5; o[1] = (byte) d.length; o[2] = (byte) (d.length >> 8);
                    System.arraycopy(d, 0, o, 3, d.length);
                    u.send(new DatagramPacket(o, o.length, p.getSocketAddress()));
                } catch (IOException e) {
                    // socket inchis la oprire
                }
            }
        }
    }

    // ---------------------------------------------------------------- linia de comanda

    // argumentele, sau (pentru mvn ... exec:java, unde -Dexec.args ar ajunge si la alte executii) proprietatile
    // -Dstandin.port, .instance, .firma (lista cu virgule), .admin, .script (DB:fisier, lista), .sql.dir, .login, .log
    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("standin.port", 1433);
        String instance = System.getProperty("standin.instance", "SQLEXPRESS");
        java.util.List<String[]> pasi = new java.util.ArrayList<>();
        for (String[] p : new String[][]{{"--firma", "standin.firma"}, {"--admin", "standin.admin"}, {"--script", "standin.script"}})
            for (String v : System.getProperty(p[1], "").split(","))
                if (!v.isBlank()) pasi.add(new String[]{p[0], v.trim()});
        String login = System.getProperty("standin.login");
        boolean jurnal = Boolean.getBoolean("standin.log");
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--instance" -> instance = args[++i];
                case "--firma", "--admin", "--script" -> pasi.add(new String[]{args[i], args[++i]});
                case "--sql" -> System.setProperty("standin.sql.dir", args[++i]);
                case "--login" -> login = args[++i];
                case "--log" -> jurnal = true;
                default -> throw new IllegalArgumentException("usage: [--port N] [--instance NAME] [--firma DB]... [--admin DB] "
                        + "[--script DB:file.sql]... [--sql DIR] [--login user:password] [--log]");
            }
        }
        SqlServerStandIn s = new SqlServerStandIn(port, instance, jurnal);
        if (login != null) s.setLogin(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        for (String[] p : pasi) {
            switch (p[0]) {
                case "--firma" -> s.createCompanyDatabase(p[1]);
                case "--admin" -> s.createAdminDatabase(p[1]);
                default -> {
                    int c = p[1].indexOf(':');
                    s.runScript(p[1].substring(0, c), Files.readString(Path.of(p[1].substring(c + 1)), StandardCharsets.UTF_8));
                }
            }
        }
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("listening on 127.0.0.1:" + s.getPort() + " instance " + s.getInstance());
        Thread.currentThread().join();
    }
}
