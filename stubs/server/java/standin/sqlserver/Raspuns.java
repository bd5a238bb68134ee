// Stand-in for Microsoft SQL Server (which can't run here): writes the TDS 7.1 response tokens (LOGINACK, ENVCHANGE,
// COLMETADATA/ROW with SQL Server's column types, DONE*, ERROR, RETURNSTATUS/RETURNVALUE) of one request.
package standin.sqlserver;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds one response in memory as a little-endian TDS token stream. The session writes tokens
 * through the small encoders, rezultat turns a whole ResultSet into COLMETADATA and ROW tokens,
 * and gata returns the bytes with MORE cleared on the last DONE token. A column's wire type comes
 * from its JDBC type, the domain name Domenii gives for table columns, and the longest value in
 * the rows, so every row is read before the metadata is written.
 */
final class Raspuns {
    // Romanian_CI_AS: LCID 0x418, ignora majusculele/kana/latimea; textul varchar merge in cp1250
    static final byte[] COLATIE = {0x18, 0x04, (byte) 0xD0, 0x00, 0x00};
    static final Charset CP = Charset.forName("windows-1250");

    static final int DONE = 0xFD, DONEPROC = 0xFE, DONEINPROC = 0xFF;
    static final int MORE = 0x01, ERROR = 0x02, COUNT = 0x10, ATTN = 0x20;

    // tipurile TDS folosite
    static final int BITN = 0x68, INTN = 0x26, DECIMALN = 0x6A, FLTN = 0x6D, DATETIMN = 0x6F, BIGCHAR = 0xAF,
            BIGVARCHAR = 0xA7, NVARCHAR = 0xE7, TEXT = 0x23, NTEXT = 0x63, IMAGE = 0x22, BIGVARBIN = 0xA5;

    interface Domenii { String domeniu(String schema, String tabela, String coloana); }

    private final ByteArrayOutputStream b = new ByteArrayOutputStream();
    private int ultimDone = -1;     // unde e starea ultimului DONE*: la sfarsit i se sterge MORE

    void u8(int x) { b.write(x); }
    void u16(int x) { b.write(x); b.write(x >> 8); }
    void i32(int x) { u16(x); u16(x >> 16); }
    void i64(long x) { i32((int) x); i32((int) (x >> 32)); }
    void bytes(byte[] x) { b.write(x, 0, x.length); }
    void ucs2(String s) { bytes(s.getBytes(StandardCharsets.UTF_16LE)); }
    void bvarchar(String s) { u8(s.length()); ucs2(s); }
    void usvarchar(String s) { u16(s.length()); ucs2(s); }

    void envChange(int tip, String nou, String vechi) {
        u8(0xE3); u16(3 + 2 * (nou.length() + vechi.length())); u8(tip); bvarchar(nou); bvarchar(vechi);
    }

    void envColatie() { u8(0xE3); u16(8); u8(7); u8(5); bytes(COLATIE); u8(0); }

    void loginAck() {
        String p = "Microsoft SQL Server";
        u8(0xAD); u16(10 + 2 * p.length()); u8(1);
        bytes(new byte[]{0x71, 0, 0, 1});                          // TDS 7.1
        bvarchar(p);
        // The product name and version sent here are fixed, whereas SQL Server reports its own
        // build in LOGINACK.
        bytes(new byte[]{10, 50, 0x06, 0x40});                     // 10.50.1600
    }

    // ERROR (0xAA) sau INFO (0xAB)
    void mesaj(boolean eroare, int numar, int stare, int clasa, String text, String server, String proc, int linie) {
        u8(eroare ? 0xAA : 0xAB);
        u16(4 + 1 + 1 + 2 + 2 * text.length() + 1 + 2 * server.length() + 1 + 2 * proc.length() + 2);
        i32(numar); u8(stare); u8(clasa); usvarchar(text); bvarchar(server); bvarchar(proc); u16(linie);
    }

    void done(int token, int stare, int comanda, long numar) {
        u8(token);
        ultimDone = b.size();
        u16(stare); u16(comanda); i32((int) numar);
    }

    void returnStatus(int v) { u8(0x79); i32(v); }

    // parametrul de iesire int al lui sp_prepare / sp_prepexec (handle)
    void returnValueInt(int ordinal, String nume, int v) {
        u8(0xAC); u16(ordinal); bvarchar(nume); u8(1); u16(0); u16(1); u8(INTN); u8(4); u8(4); i32(v);
    }

    // raspunsul gata de trimis: ultimul DONE* nu mai are MORE; fara niciun DONE se adauga unul
    byte[] gata() {
        if (ultimDone < 0) done(DONE, 0, 0, 0);
        byte[] r = b.toByteArray();
        r[ultimDone] &= ~MORE;
        return r;
    }

    // ---------------------------------------------------------------- rezultate

    private static final class Col {
        int tip, lung, prec, scala, flags;
        String nume;
    }

    // COLMETADATA + ROW pentru tot ResultSet-ul; intoarce numarul de randuri
    int rezultat(ResultSet rs, Domenii domenii) throws SQLException {
        ResultSetMetaData m = rs.getMetaData();
        int n = m.getColumnCount();
        List<Object[]> randuri = new ArrayList<>();
        while (rs.next()) {
            Object[] r = new Object[n];
            for (int i = 0; i < n; i++) {
                Object v = rs.getObject(i + 1);
                if (v instanceof Clob c) v = c.getSubString(1, (int) c.length());
                if (v instanceof Blob bl) v = bl.getBytes(1, (int) bl.length());
                r[i] = v;
            }
            randuri.add(r);
        }
        Col[] cols = new Col[n];
        for (int i = 0; i < n; i++) cols[i] = coloana(m, i + 1, randuri, domenii);
        rs.close();
        u8(0x81); u16(n);
        for (Col c : cols) {
            u16(0); u16(c.flags); u8(c.tip);
            switch (c.tip) {
                case BITN, INTN, FLTN, DATETIMN -> u8(c.lung);
                case DECIMALN -> { u8(c.lung); u8(c.prec); u8(c.scala); }
                case BIGCHAR, BIGVARCHAR, NVARCHAR -> { u16(c.lung); bytes(COLATIE); }
                case BIGVARBIN -> u16(c.lung);
                case TEXT, NTEXT, IMAGE -> {
                    i32(c.tip == NTEXT ? 0x7FFFFFFE : 0x7FFFFFFF);
                    if (c.tip != IMAGE) bytes(COLATIE);
                    // Every text, ntext and image column names the table "t" in its metadata,
                    // where SQL Server sends the real table name.
                    usvarchar("t");
                }
            }
            bvarchar(c.nume);
        }
        for (Object[] r : randuri) {
            u8(0xD1);
            for (int i = 0; i < n; i++) valoare(cols[i], r[i]);
        }
        return randuri.size();
    }

    private static Col coloana(ResultSetMetaData m, int i, List<Object[]> randuri, Domenii domenii) throws SQLException {
        Col c = new Col();
        c.nume = m.getColumnLabel(i);
        c.flags = (m.isNullable(i) == ResultSetMetaData.columnNoNulls ? 0 : 1) | (m.isAutoIncrement(i) ? 0x10 : 0);
        String tabela = m.getTableName(i);
        String dom = tabela == null || tabela.isEmpty() ? null : domenii.domeniu(m.getSchemaName(i), tabela, m.getColumnName(i));
        int prec = m.getPrecision(i);
        int maxLung = 0;
        for (Object[] r : randuri) {
            Object v = r[i - 1];
            if (v instanceof String s) maxLung = Math.max(maxLung, s.getBytes(CP).length);
            if (v instanceof byte[] bs) maxLung = Math.max(maxLung, bs.length);
        }
        switch (m.getColumnType(i)) {
            case Types.BOOLEAN, Types.BIT -> { c.tip = BITN; c.lung = 1; }
            case Types.TINYINT -> { c.tip = "ss_bit".equals(dom) ? BITN : INTN; c.lung = 1; }
            case Types.SMALLINT -> { c.tip = INTN; c.lung = 2; }
            case Types.INTEGER, Types.NULL -> { c.tip = INTN; c.lung = 4; }
            case Types.BIGINT -> { c.tip = INTN; c.lung = 8; }
            case Types.REAL -> { c.tip = FLTN; c.lung = 4; }
            case Types.DOUBLE, Types.FLOAT -> { c.tip = FLTN; c.lung = 8; }
            case Types.NUMERIC, Types.DECIMAL -> {
                if (m.getColumnTypeName(i).equalsIgnoreCase("DECFLOAT")) { c.tip = FLTN; c.lung = 8; break; }
                c.tip = DECIMALN;
                c.prec = Math.max(1, Math.min(prec, 38));
                c.scala = Math.max(0, Math.min(m.getScale(i), c.prec));
                c.lung = c.prec <= 9 ? 5 : c.prec <= 19 ? 9 : c.prec <= 28 ? 13 : 17;
            }
            case Types.TIMESTAMP -> { c.tip = DATETIMN; c.lung = 8; }
            case Types.CHAR, Types.NCHAR -> { c.tip = prec <= 8000 ? BIGCHAR : BIGVARCHAR; c.lung = Math.min(prec, 8000); }
            // A varchar column whose longest value in this result passes 8000 bytes is sent as
            // text, so its wire type can change from one query to the next, unlike SQL Server,
            // which types a column by its declaration alone.
            case Types.VARCHAR, Types.NVARCHAR, Types.LONGVARCHAR, Types.CLOB, Types.NCLOB -> {
                if ("ss_ntext".equals(dom)) c.tip = NTEXT;
                else if ("ss_text".equals(dom) || maxLung > 8000) c.tip = TEXT;
                else { c.tip = BIGVARCHAR; c.lung = Math.max(1, Math.min(prec, 8000)); }
            }
            case Types.BINARY, Types.VARBINARY, Types.LONGVARBINARY, Types.BLOB -> {
                if ("ss_image".equals(dom) || maxLung > 8000) c.tip = IMAGE;
                else { c.tip = BIGVARBIN; c.lung = Math.max(1, Math.min(prec, 8000)); }
            }
            case Types.DATE -> { c.tip = NVARCHAR; c.lung = 20; }     // date: nvarchar(10) 'yyyy-MM-dd' pentru TDS 7.1
            default -> { c.tip = NVARCHAR; c.lung = 8000; }
        }
        return c;
    }

    private void valoare(Col c, Object v) {
        switch (c.tip) {
            case BITN -> {
                if (v == null) { u8(0); return; }
                u8(1);
                u8(v instanceof Boolean x ? (x ? 1 : 0) : ((Number) v).intValue() != 0 ? 1 : 0);
            }
            case INTN -> {
                if (v == null) { u8(0); return; }
                long x = ((Number) v).longValue();
                u8(c.lung);
                switch (c.lung) { case 1 -> u8((int) x); case 2 -> u16((int) x); case 4 -> i32((int) x); default -> i64(x); }
            }
            case FLTN -> {
                if (v == null) { u8(0); return; }
                u8(c.lung);
                if (c.lung == 4) i32(Float.floatToIntBits(((Number) v).floatValue()));
                else i64(Double.doubleToLongBits(((Number) v).doubleValue()));
            }
            case DECIMALN -> {
                if (v == null) { u8(0); return; }
                BigDecimal d = (v instanceof BigDecimal x ? x : new BigDecimal(v.toString())).setScale(c.scala, RoundingMode.HALF_UP);
                byte[] mag = d.unscaledValue().abs().toByteArray();
                u8(c.lung);
                u8(d.signum() < 0 ? 0 : 1);
                for (int k = 0; k < c.lung - 1; k++) u8(k < mag.length ? mag[mag.length - 1 - k] : 0);
            }
            case DATETIMN -> {
                if (v == null) { u8(0); return; }
                LocalDateTime t = v instanceof Timestamp ts ? ts.toLocalDateTime() : (LocalDateTime) v;
                long zile = ChronoUnit.DAYS.between(LocalDate.of(1900, 1, 1), t.toLocalDate());
                long tic = Math.round(t.toLocalTime().toNanoOfDay() * 300.0 / 1e9);
                if (tic >= 300L * 86400) { zile++; tic -= 300L * 86400; }
                u8(8); i32((int) zile); i32((int) tic);
            }
            case BIGCHAR, BIGVARCHAR, BIGVARBIN -> {
                if (v == null) { u16(0xFFFF); return; }
                byte[] x = v instanceof byte[] bs ? bs : v.toString().getBytes(CP);
                u16(x.length); bytes(x);
            }
            case NVARCHAR -> {
                if (v == null) { u16(0xFFFF); return; }
                String s = v instanceof java.sql.Date d ? d.toLocalDate().toString() : v.toString();
                u16(2 * s.length()); ucs2(s);
            }
            default -> {                                          // TEXT, NTEXT, IMAGE: textptr + timestamp + date
                if (v == null) { u8(0); return; }
                byte[] x = v instanceof byte[] bs ? bs : c.tip == NTEXT ? v.toString().getBytes(StandardCharsets.UTF_16LE)
                        : v.toString().getBytes(CP);
                // The text pointer and timestamp are zero-filled here, whereas SQL Server sends a
                // pointer to the stored value.
                u8(16); bytes(new byte[16]); bytes(new byte[8]); i32(x.length); bytes(x);
            }
        }
    }
}
