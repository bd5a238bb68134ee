// Stand-in for Microsoft SQL Server (which can't run here): a stored procedure of the stand-in, written in Java
// as a real computation over the tables (reached by EXEC, INSERT ... EXEC and {call ...} RPCs).
package standin.sqlserver;

import java.sql.Connection;
import java.sql.SQLException;

@FunctionalInterface
public interface Procedura {
    /**
     * con: the H2 connection of the caller's session, its schema = the caller's database (other databases: schema.table).
     * args: the arguments in the order of the declared parameter names (named @args mapped, missing ones null); values
     * come as sent: String, BigDecimal/Integer, Timestamp, byte[], null.
     * Returns what the caller sees: a ResultSet (one result), an Integer (an update count), a List of these, or null.
     */
    Object executa(Connection con, Object[] args) throws SQLException;
}
