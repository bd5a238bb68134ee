// Stand-in for Microsoft SQL Server (which can't run here): the stored procedures of the company database that the
// app calls, registered on every stand-in at start: a document's totals (ProceduriDocumente), the partners' arrears
// (ProceduriRestante) and the dashboard's figures (ProceduriDashboard*).
package standin.sqlserver;

final class Proceduri {
    private Proceduri() {}

    // each procedure the app calls is added here:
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
