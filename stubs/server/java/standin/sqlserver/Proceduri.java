// Stand-in for Microsoft SQL Server (which can't run here): the stored procedures of the company database that the
// app calls (../shared/notes/sql.md section 6), registered on every stand-in at start.
package standin.sqlserver;

final class Proceduri {
    private Proceduri() {}

    // the issues whose jobs call a procedure add it here:
    // s.addProcedure("nume", (con, a) -> ..., "param1", "param2", ...);
    static void inregistreaza(SqlServerStandIn s) {
        ProceduriDocumente.inregistreaza(s);
        ProceduriRestante.inregistreaza(s);
        ProceduriDashboardVanzari.inregistreaza(s);
        ProceduriDashboardProfit.inregistreaza(s);
        ProceduriDashboardIncasari.inregistreaza(s);
        ProceduriDashboardSolduri.inregistreaza(s);
    }
}
