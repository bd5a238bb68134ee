package com.welsabex.gestselmobile;

import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import standin.sqlserver.SqlServerStandIn;

/**
 * Baza de date a testelor: stand-in-ul SQL Server pe 127.0.0.1 (port liber), cu baza firmei FIRMA1
 * si baza admin adminsl create din src/main/sql, si un profil de conexiune in SQLite care il arata.
 */
final class BazaDeDate implements AutoCloseable {
    // o instanta a fiecarui proces de test: Browser-ul (UDP 1434) poate raspunde pentru mai multe procese
    static final String INSTANTA = "SQLTEST" + ProcessHandle.current().pid();
    final SqlServerStandIn server;

    private BazaDeDate() throws Exception {
        server = SqlServerStandIn.start(0, INSTANTA);
        server.createCompanyDatabase("FIRMA1");
        server.createAdminDatabase("adminsl");
    }

    /** Porneste serverul si adauga profilul "Firma test" (127.0.0.1 si portul serverului). */
    static BazaDeDate porneste() throws Exception {
        BazaDeDate b = new BazaDeDate();
        b.adaugaProfil("Firma test", "127.0.0.1:" + b.server.getPort());
        return b;
    }

    void adaugaProfil(String nume, String server) {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        db.add_server(nume, server, "sa", "parola", "FIRMA1", INSTANTA, "adminsl");
        db.close();
    }

    /** Ruleaza T-SQL in baza firmei (datele pe care le face fiecare test). */
    void sql(String tsql) throws Exception {
        server.runScript("FIRMA1", tsql);
    }

    /** Un utilizator activ al aplicatiei (idapplic 2) cu parola codificata cum o citeste Biblio.decode. */
    void adaugaUtilizator(int id, String nume, String parola, String rol) throws Exception {
        String cod = Base64.getEncoder().encodeToString(parola.getBytes("UTF-8"));
        server.runScript("adminsl", "INSERT INTO gene_accuser (idacc, username, userpass, userpass2, inactiv, id_organiz) VALUES ("
                + id + ", '" + nume + "', '" + cod + "', '', 0, 1);\n"
                + "INSERT INTO gene_rol (idrol, abreviere, idapplic) VALUES (" + id + ", '" + rol + "', 2);\n"
                + "INSERT INTO gene_user (iduser, idacc, idrol, idapplic) VALUES (" + id + ", " + id + ", " + id + ", 2)");
    }

    /**
     * Starea de dupa o parola buna, cum o pune SelUser.verificari (testele ecranelor de dupa logare pornesc
     * in spatele verificarii licentei): config-ul, conexiunea profilului 1, utilizatorul, setConfigs.
     */
    void logheaza(int idUser, String nume, String rol, String idOrganiz, String config) {
        Biblio.setpConfig(config);
        Biblio.id_conexiune_sql = 1;
        Biblio.conectareSQL(RuntimeEnvironment.getApplication());
        Biblio.setOapplic_iduser(BigDecimal.valueOf(idUser));
        Biblio.setOapplic_username(nume);
        Biblio.setOapplic_idOrganiz(idOrganiz);
        Biblio.setOapplic_abreviere(rol);
        Biblio.setOapplic_idAcc(BigDecimal.valueOf(idUser));
        Biblio.setOapplic_cf(""); // SelUser il ia din gene_genunit; nu ramane de la clasa de test de dinainte
        Biblio.setConfigs();
    }

    /** Randurile unei interogari pe conexiunea aplicatiei, cate unul pe element: coloanele taiate, unite cu "|". */
    static List<String> randuri(String sql) throws Exception {
        List<String> l = new ArrayList<>();
        try (Statement s = Biblio.getpSQLConn().createStatement(); ResultSet r = s.executeQuery(sql)) {
            while (r.next()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
                    sb.append(i > 1 ? "|" : "").append(r.getString(i) == null ? "" : r.getString(i).trim());
                l.add(sb.toString());
            }
        }
        return l;
    }

    @Override
    public void close() {
        Biblio.deconectareSQL(Biblio.getpSQLConn());
        server.stop();
    }
}
