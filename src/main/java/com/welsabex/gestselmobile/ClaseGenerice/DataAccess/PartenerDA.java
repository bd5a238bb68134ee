/*
 * Reads and writes partner records in the gene_partener table and gathers the documents in which a
 * partner appears. Each public method builds its SQL as a string, runs it through a new DataAccess
 * bound to the stored Context, walks the returned DbDataSet with next() and closes it before
 * returning. Database rows are turned into Partener objects through a PartenerBuilder when
 * reading, and a Partener's getters feed the VALUES list when inserting. No call order between
 * methods is required, since each one opens and closes its own data set.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.PartenerBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Enumeratii.TipuriParteneri;

import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One instance serves one Context. Every query and update goes through a new DataAccess created
 * with that Context, and nothing read is kept between calls.
 */
public class PartenerDA {
    Connection pConSQL = Biblio.getpSQLConn();
    Statement myStmt;
    ResultSet results;
    /**
     * Formats dates for insertPartener as compact year-month-day digits with no separators and no
     * time part. The formatted text is then passed through Biblio.sqlval.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    DateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    /**
     * Used to create each DataAccess, to get the next partner code in insertPartener, and to show
     * the empty-code Toast in getDateFisaPartener.
     */
    Context ctx;

    public PartenerDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Loads the gene_partener row whose cod_parten equals the argument and maps every selected
     * column into a Partener. Returns null when no row matches. If several rows match, each one is
     * built in turn and the last one read is returned.
     */
    public Partener getPartenerByCodParten (String cod_parten) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        // Every column name read below has to appear in this list, because the data set holds only
        // the columns this SELECT returns.
        query.append("observatii,telefon,cod_parten,banca,nr_cont,cod_fiscal,localitate,caen,cod_judet,capitalsoc,fax,www,scadenta,tva_incas,selectat,cod_activi,den_parten,den_refer,par_parten,grupa,sucursala,cod_banca,obiect,adresa,cod_postal,contact,telefconta,titlu,gru_binar,gru_binar2,gru_parten,cod_in_gru,pr_colabor,email,nr_reg,idtara,atribfisc,dataevid,idorganiz,procent_a,procent_d,data_suma,suma_ini,cod_card,creditmax,data_nast,procent_n,contparten,nr_catalog,nrauto,e_pf,slstamp,slactstamp,slstatus,slid,tarif,contclient,split_tva,descriere,tip_parten,inactiv,i_balanta,industrie,domeniu,lat,long,tip_gdpr,cont_incas,cod_bnc_ex,efactura,jurnal,b2g,integrari,inact_anaf,d_ina_anaf,d_ver_anaf,statii_lim,nr_statii,comentarii ");
        query.append("FROM gene_partener ");
        query.append(" WHERE cod_parten = " + Biblio.sqlval(cod_parten));
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query.toString());

        // The builder is created once. Every setter runs for each row, so a row's values overwrite
        // the previous row's values before createPartener is called.
        PartenerBuilder pb = new PartenerBuilder ();
        Partener partener = null;
        while (results.next()){
             // Date columns are fetched as strings and converted by Biblio.dataDBtoJavaSqlDate.
             // Flags use getBoolean, slstatus and slid use getInt, and amounts, percentages and
             // counts use getBigDecimal.
             partener = pb.setOBSERVATII_(results.getString("observatii"))
                    .setTELEFON_(results.getString("telefon"))
                    .setCOD_PARTEN_(results.getString("cod_parten"))
                    .setBANCA_(results.getString("banca"))
                    .setNR_CONT_(results.getString("nr_cont"))
                    .setCOD_FISCAL_(results.getString("cod_fiscal"))
                    .setLOCALITATE_(results.getString("localitate"))
                    .setCAEN_(results.getString("caen"))
                    .setCOD_JUDET_(results.getString("cod_judet"))
                    .setCAPITALSOC_(results.getBigDecimal("capitalsoc"))
                    .setFAX_(results.getString("fax"))
                    .setWWW_(results.getString("www"))
                    .setSCADENTA_(results.getBigDecimal("scadenta"))
                    .setTVA_INCAS_(results.getBoolean("tva_incas"))
                    .setSELECTAT_(results.getBoolean("selectat"))
                    .setCOD_ACTIVI_(results.getString("cod_activi"))
                    .setDEN_PARTEN_(results.getString("den_parten"))
                    .setDEN_REFER_(results.getString("den_refer"))
                    .setPAR_PARTEN_(results.getString("par_parten"))
                    .setGRUPA_(results.getString("grupa"))
                    .setSUCURSALA_(results.getString("sucursala"))
                    .setCOD_BANCA_(results.getString("cod_banca"))
                    .setOBIECT_(results.getString("obiect"))
                    .setADRESA_(results.getString("adresa"))
                    .setCOD_POSTAL_(results.getString("cod_postal"))
                    .setCONTACT_(results.getString("contact"))
                    .setTELEFCONTA_(results.getString("telefconta"))
                    .setTITLU_(results.getString("titlu"))
                    .setGRU_BINAR_(results.getString("gru_binar"))
                    .setGRU_BINAR2_(results.getString("gru_binar2"))
                    .setGRU_PARTEN_(results.getBigDecimal("gru_parten"))
                    .setCOD_IN_GRU_(results.getString("cod_in_gru"))
                    .setPR_COLABOR_(results.getBigDecimal("pr_colabor"))
                    .setEMAIL_(results.getString("email"))
                    .setNR_REG_(results.getString("nr_reg"))
                    .setIDTARA_(results.getString("idtara"))
                    .setATRIBFISC_(results.getBoolean("atribfisc"))
                    .setDATAEVID_(Biblio.dataDBtoJavaSqlDate(results.getString("dataevid")))
                    .setIDORGANIZ_(results.getBigDecimal("idorganiz"))
                    .setPROCENT_A_(results.getBigDecimal("procent_a"))
                    .setPROCENT_D_(results.getBigDecimal("procent_d"))
                    .setDATA_SUMA_(Biblio.dataDBtoJavaSqlDate(results.getString("data_suma")))
                    .setSUMA_INI_(results.getBigDecimal("suma_ini"))
                    .setCOD_CARD_(results.getString("cod_card"))
                    .setCREDITMAX_(results.getBigDecimal("creditmax"))
                    .setDATA_NAST_(Biblio.dataDBtoJavaSqlDate(results.getString("data_nast")))
                    .setPROCENT_N_(results.getBigDecimal("procent_n"))
                    .setCONTPARTEN_(results.getString("contparten"))
                    .setNR_CATALOG_(results.getBigDecimal("nr_catalog"))
                    .setNRAUTO_(results.getString("nrauto"))
                    .setE_PF_(results.getBoolean("e_pf"))
                    .setSlstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setSlstatus_(results.getInt("slstatus"))
                    .setSlid_(results.getInt("slid"))
                    .setTARIF_(results.getBigDecimal("tarif"))
                    .setCONTCLIENT_(results.getString("contclient"))
                    .setSPLIT_TVA_(results.getBoolean("split_tva"))
                    .setDESCRIERE_(results.getString("descriere"))
                    .setTIP_PARTEN_(results.getBigDecimal("tip_parten"))
                    .setINACTIV_(results.getBoolean("inactiv"))
                    .setI_BALANTA_(results.getString("i_balanta"))
                    .setINDUSTRIE_(results.getString("industrie"))
                    .setDOMENIU_(results.getString("domeniu"))
                    .setLAT_(results.getString("lat"))
                    .setLONG_(results.getString("long"))
                    .setTIP_GDPR_(results.getBigDecimal("tip_gdpr"))
                    .setCONT_INCAS_(results.getString("cont_incas"))
                    .setCOD_BNC_EX_(results.getString("cod_bnc_ex"))
                    .setEFACTURA_(results.getBoolean("efactura"))
                    .setJURNAL_(results.getString("jurnal"))
                    .setB2G_(results.getBoolean("b2g"))
                    .setINTEGRARI_(results.getString("integrari"))
                    .setINACT_ANAF_(results.getBoolean("inact_anaf"))
                    .setD_INA_ANAF_(Biblio.dataDBtoJavaSqlDate(results.getString("d_ina_anaf")))
                    .setD_VER_ANAF_(Biblio.dataDBtoJavaSqlDate(results.getString("d_ver_anaf")))
                    .setSTATII_LIM_(results.getBoolean("statii_lim"))
                    .setNR_STATII_(results.getBigDecimal("nr_statii"))
                    .setCOMENTARII_(results.getString("comentarii"))
                    .createPartener();
        }
        // Closed once all rows are read. The partener variable is still null here when the code
        // matched nothing.
        results.close();
        return partener;
    }

    /**
     * Searches partners whose den_parten contains the given text, optionally limited to clients or
     * suppliers, and returns them sorted by name. denumire must not be null, because it is
     * trimmed. An empty list means nothing matched.
     */
    public ArrayList <Partener> getAllParteneriByCriterii(String denumire, TipuriParteneri tip) {
        ArrayList <Partener> result = new ArrayList<>();
        StringBuilder query = new StringBuilder();

        // Leading and trailing blanks are trimmed, and each single quote is doubled so it stays
        // inside the SQL literal. The text is then wrapped in % for a substring match. For
        // example, " ab'c " becomes LIKE '%ab''c%'. An empty string gives LIKE '%%', which matches
        // every non-null name.
        String cdDenParten = " AND den_parten LIKE '%" + denumire.trim().replace("'", "''") + "%' ";
        String cdTipPartener = "";
        // TOTI adds no type condition, so every partner whose name matches is returned.
        if (tip != TipuriParteneri.TOTI) {
            // gru_binar: position 1 flags a supplier, position 2 flags a client
            String indexGruBinar = "";
            if (tip == TipuriParteneri.CLIENT)
                indexGruBinar = "2";
            if (tip == TipuriParteneri.FURNIZOR)
                indexGruBinar = "1";
            // SQL SUBSTRING counts positions from 1. For example, gru_binar '11000000' passes for
            // both CLIENT and FURNIZOR. '01000000' passes only for CLIENT, because its first
            // character is 0.
            cdTipPartener = " AND SUBSTRING(gru_binar, " + indexGruBinar + ", 1)='1' ";
        }
        query.append("SELECT ");
        query.append("observatii,telefon,cod_parten,banca,nr_cont,cod_fiscal,localitate,caen,cod_judet,capitalsoc,fax,www,scadenta,tva_incas,selectat,cod_activi,den_parten,den_refer,par_parten,grupa,sucursala,cod_banca,obiect,adresa,cod_postal,contact,telefconta,titlu,gru_binar,gru_binar2,gru_parten,cod_in_gru,pr_colabor,email,nr_reg,idtara,atribfisc,dataevid,idorganiz,procent_a,procent_d,data_suma,suma_ini,cod_card,creditmax,data_nast,procent_n,contparten,nr_catalog,nrauto,e_pf,slstamp,slactstamp,slstatus,slid,tarif,contclient,split_tva,descriere,tip_parten,inactiv,i_balanta,industrie,domeniu,lat,long,tip_gdpr,cont_incas,cod_bnc_ex,efactura,jurnal,b2g,integrari,inact_anaf,d_ina_anaf,d_ver_anaf,statii_lim,nr_statii,comentarii ");
        query.append("FROM gene_partener ");
        // WHERE 1=1 lets both optional conditions begin with AND, whether or not they are empty
        // strings.
        query.append(" WHERE 1=1 " + cdDenParten + cdTipPartener + " ORDER BY den_parten ");
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query.toString());

        // One builder serves all rows. Each row sets every field again before createPartener, and
        // each resulting Partener is appended in the order the query sorted them.
        PartenerBuilder pb = new PartenerBuilder ();

        while (results.next()){
            // This mapping is the same as in getPartenerByCodParten. A column added to one method
            // must be added to both SELECT lists and both setter chains.
            Partener partener = pb.setOBSERVATII_(results.getString("observatii"))
                    .setTELEFON_(results.getString("telefon"))
                    .setCOD_PARTEN_(results.getString("cod_parten"))
                    .setBANCA_(results.getString("banca"))
                    .setNR_CONT_(results.getString("nr_cont"))
                    .setCOD_FISCAL_(results.getString("cod_fiscal"))
                    .setLOCALITATE_(results.getString("localitate"))
                    .setCAEN_(results.getString("caen"))
                    .setCOD_JUDET_(results.getString("cod_judet"))
                    .setCAPITALSOC_(results.getBigDecimal("capitalsoc"))
                    .setFAX_(results.getString("fax"))
                    .setWWW_(results.getString("www"))
                    .setSCADENTA_(results.getBigDecimal("scadenta"))
                    .setTVA_INCAS_(results.getBoolean("tva_incas"))
                    .setSELECTAT_(results.getBoolean("selectat"))
                    .setCOD_ACTIVI_(results.getString("cod_activi"))
                    .setDEN_PARTEN_(results.getString("den_parten"))
                    .setDEN_REFER_(results.getString("den_refer"))
                    .setPAR_PARTEN_(results.getString("par_parten"))
                    .setGRUPA_(results.getString("grupa"))
                    .setSUCURSALA_(results.getString("sucursala"))
                    .setCOD_BANCA_(results.getString("cod_banca"))
                    .setOBIECT_(results.getString("obiect"))
                    .setADRESA_(results.getString("adresa"))
                    .setCOD_POSTAL_(results.getString("cod_postal"))
                    .setCONTACT_(results.getString("contact"))
                    .setTELEFCONTA_(results.getString("telefconta"))
                    .setTITLU_(results.getString("titlu"))
                    .setGRU_BINAR_(results.getString("gru_binar"))
                    .setGRU_BINAR2_(results.getString("gru_binar2"))
                    .setGRU_PARTEN_(results.getBigDecimal("gru_parten"))
                    .setCOD_IN_GRU_(results.getString("cod_in_gru"))
                    .setPR_COLABOR_(results.getBigDecimal("pr_colabor"))
                    .setEMAIL_(results.getString("email"))
                    .setNR_REG_(results.getString("nr_reg"))
                    .setIDTARA_(results.getString("idtara"))
                    .setATRIBFISC_(results.getBoolean("atribfisc"))
                    .setDATAEVID_(Biblio.dataDBtoJavaSqlDate(results.getString("dataevid")))
                    .setIDORGANIZ_(results.getBigDecimal("idorganiz"))
                    .setPROCENT_A_(results.getBigDecimal("procent_a"))
                    .setPROCENT_D_(results.getBigDecimal("procent_d"))
                    .setDATA_SUMA_(Biblio.dataDBtoJavaSqlDate(results.getString("data_suma")))
                    .setSUMA_INI_(results.getBigDecimal("suma_ini"))
                    .setCOD_CARD_(results.getString("cod_card"))
                    .setCREDITMAX_(results.getBigDecimal("creditmax"))
                    .setDATA_NAST_(Biblio.dataDBtoJavaSqlDate(results.getString("data_nast")))
                    .setPROCENT_N_(results.getBigDecimal("procent_n"))
                    .setCONTPARTEN_(results.getString("contparten"))
                    .setNR_CATALOG_(results.getBigDecimal("nr_catalog"))
                    .setNRAUTO_(results.getString("nrauto"))
                    .setE_PF_(results.getBoolean("e_pf"))
                    .setSlstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setSlstatus_(results.getInt("slstatus"))
                    .setSlid_(results.getInt("slid"))
                    .setTARIF_(results.getBigDecimal("tarif"))
                    .setCONTCLIENT_(results.getString("contclient"))
                    .setSPLIT_TVA_(results.getBoolean("split_tva"))
                    .setDESCRIERE_(results.getString("descriere"))
                    .setTIP_PARTEN_(results.getBigDecimal("tip_parten"))
                    .setINACTIV_(results.getBoolean("inactiv"))
                    .setI_BALANTA_(results.getString("i_balanta"))
                    .setINDUSTRIE_(results.getString("industrie"))
                    .setDOMENIU_(results.getString("domeniu"))
                    .setLAT_(results.getString("lat"))
                    .setLONG_(results.getString("long"))
                    .setTIP_GDPR_(results.getBigDecimal("tip_gdpr"))
                    .setCONT_INCAS_(results.getString("cont_incas"))
                    .setCOD_BNC_EX_(results.getString("cod_bnc_ex"))
                    .setEFACTURA_(results.getBoolean("efactura"))
                    .setJURNAL_(results.getString("jurnal"))
                    .setB2G_(results.getBoolean("b2g"))
                    .setINTEGRARI_(results.getString("integrari"))
                    .setINACT_ANAF_(results.getBoolean("inact_anaf"))
                    .setD_INA_ANAF_(Biblio.dataDBtoJavaSqlDate(results.getString("d_ina_anaf")))
                    .setD_VER_ANAF_(Biblio.dataDBtoJavaSqlDate(results.getString("d_ver_anaf")))
                    .setSTATII_LIM_(results.getBoolean("statii_lim"))
                    .setNR_STATII_(results.getBigDecimal("nr_statii"))
                    .setCOMENTARII_(results.getString("comentarii"))
                    .createPartener();
            result.add(partener);
        }
        // An empty result returns an empty list, never null.
        results.close();
        return result;
    }

    /**
     * Inserts the partner under a newly generated code and returns that code, or returns null when
     * the update reports failure. The code is written into the passed Partener before the insert
     * runs, so the object keeps it even when null is returned. Every BigDecimal and date getter
     * used below must return non-null, because setScale and DateFormat.format are called on the
     * values directly.
     */
    public String insertPartener(Partener partener) {
        // The length argument 5 matches the LEFT(..., 5) applied to COD_PARTEN in the VALUES list.
        String _COD_PARTEN = Biblio.urmcodstr_new("cod_parten", "gene_partener", 5, ctx);
        partener.setCOD_PARTEN(_COD_PARTEN);
        StringBuilder query = new StringBuilder();
        query.append("INSERT INTO gene_partener");
        // Each VALUES fragment below follows this column order exactly. Reordering one side
        // without the other stores values in the wrong columns. The columns selectat, slstamp,
        // slactstamp, slstatus and slid are not written by this statement.
        query.append(" (IDTARA,CONTACT,NR_STATII,COD_ACTIVI,COD_POSTAL,TIP_PARTEN,D_VER_ANAF,TITLU,TIP_GDPR,COD_BANCA,EMAIL,INACT_ANAF,E_PF,PROCENT_N,EFACTURA,B2G,CAEN,STATII_LIM,NR_CONT,INTEGRARI,TELEFON,JURNAL,GRU_BINAR2,SUCURSALA,ADRESA,PR_COLABOR,COMENTARII,COD_FISCAL,NR_REG,CONTPARTEN,CAPITALSOC,IDORGANIZ,GRUPA,NR_CATALOG,INDUSTRIE,COD_JUDET,SCADENTA,TELEFCONTA,COD_CARD,DEN_REFER,BANCA,GRU_PARTEN,GRU_BINAR,DESCRIERE,NRAUTO,DEN_PARTEN,LOCALITATE,D_INA_ANAF,DATA_SUMA,OBSERVATII,TARIF,CONTCLIENT,LONG,CONT_INCAS,PROCENT_A,SUMA_INI,DOMENIU,COD_BNC_EX,TVA_INCAS,DATAEVID,DATA_NAST,CREDITMAX,COD_IN_GRU,INACTIV,PROCENT_D,OBIECT,WWW,I_BALANTA,COD_PARTEN,PAR_PARTEN,FAX,ATRIBFISC,LAT,SPLIT_TVA) ");
        query.append(" VALUES ( ");
        // Text values go through Biblio.sqlval and are wrapped in LEFT(value, n), so the server
        // cuts each string to n characters. 2147483647 is Integer.MAX_VALUE, which leaves those
        // values uncut.
        query.append(" LEFT( " + Biblio.sqlval(partener.getIDTARA()) + " , 2), LEFT( " + Biblio.sqlval(partener.getCONTACT()) + " , 40),");
        // Whole-number fields are rounded to scale 0 with HALF_UP before being printed into the
        // SQL, so 2.5 becomes 3 and 2.4 becomes 2.
        query.append(partener.getNR_STATII().setScale(0, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(partener.getCOD_ACTIVI()) + " , 4), LEFT( " + Biblio.sqlval(partener.getCOD_POSTAL()) + " , 10),");
        // Dates are written as yyyyMMdd strings produced by dateFormat.
        query.append(partener.getTIP_PARTEN().setScale(0, RoundingMode.HALF_UP) + "," + Biblio.sqlval(dateFormat.format(partener.getD_VER_ANAF())) + ", LEFT( " + Biblio.sqlval(partener.getTITLU()) + " , 50),");
        query.append(partener.getTIP_GDPR().setScale(0, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(partener.getCOD_BANCA()) + " , 18), LEFT( " + Biblio.sqlval(partener.getEMAIL()) + " , 60),");
        // Booleans are written as 1 or 0. Percentages and money values are rounded to two
        // decimals, so a PROCENT_N of 12.345 becomes 12.35.
        query.append((partener.isINACT_ANAF() ? 1 : 0) + "," + (partener.isE_PF() ? 1 : 0) + "," + partener.getPROCENT_N().setScale(2, RoundingMode.HALF_UP) + "," + (partener.isEFACTURA() ? 1 : 0) + "," + (partener.isB2G() ? 1 : 0) + ", LEFT( " + Biblio.sqlval(partener.getCAEN()) + " , 4),");
        query.append((partener.isSTATII_LIM() ? 1 : 0) + ", LEFT( " + Biblio.sqlval(partener.getNR_CONT()) + " , 30), LEFT( " + Biblio.sqlval(partener.getINTEGRARI()) + " , 2147483647), LEFT( " + Biblio.sqlval(partener.getTELEFON()) + " , 50), LEFT( " + Biblio.sqlval(partener.getJURNAL()) + " , 2147483647),");
        query.append(" LEFT( " + Biblio.sqlval(partener.getGRU_BINAR2()) + " , 8), LEFT( " + Biblio.sqlval(partener.getSUCURSALA()) + " , 50), LEFT( " + Biblio.sqlval(partener.getADRESA()) + " , 70),");
        // PR_COLABOR keeps one decimal, so 7.25 rounds HALF_UP to 7.3.
        query.append(partener.getPR_COLABOR().setScale(1, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(partener.getCOMENTARII()) + " , 2147483647), LEFT( " + Biblio.sqlval(partener.getCOD_FISCAL()) + " , 13), LEFT( " + Biblio.sqlval(partener.getNR_REG()) + " , 15), LEFT( " + Biblio.sqlval(partener.getCONTPARTEN()) + " , 15),");
        query.append(partener.getCAPITALSOC().setScale(0, RoundingMode.HALF_UP) + "," + partener.getIDORGANIZ().setScale(0, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(partener.getGRUPA()) + " , 15),");
        query.append(partener.getNR_CATALOG().setScale(0, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(partener.getINDUSTRIE()) + " , 50), LEFT( " + Biblio.sqlval(partener.getCOD_JUDET()) + " , 4),");
        query.append(partener.getSCADENTA().setScale(0, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(partener.getTELEFCONTA()) + " , 50), LEFT( " + Biblio.sqlval(partener.getCOD_CARD()) + " , 20), LEFT( " + Biblio.sqlval(partener.getDEN_REFER()) + " , 50), LEFT( " + Biblio.sqlval(partener.getBANCA()) + " , 50),");
        query.append(partener.getGRU_PARTEN().setScale(0, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(partener.getGRU_BINAR()) + " , 8), LEFT( " + Biblio.sqlval(partener.getDESCRIERE()) + " , 2147483647), LEFT( " + Biblio.sqlval(partener.getNRAUTO()) + " , 13), LEFT( " + Biblio.sqlval(partener.getDEN_PARTEN()) + " , 100), LEFT( " + Biblio.sqlval(partener.getLOCALITATE()) + " , 30),");
        query.append(Biblio.sqlval(dateFormat.format(partener.getD_INA_ANAF())) + "," + Biblio.sqlval(dateFormat.format(partener.getDATA_SUMA())) + ", LEFT( " + Biblio.sqlval(partener.getOBSERVATII()) + " , 2147483647),");
        query.append(partener.getTARIF().setScale(2, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(partener.getCONTCLIENT()) + " , 15), LEFT( " + Biblio.sqlval(partener.getLONG()) + " , 15), LEFT( " + Biblio.sqlval(partener.getCONT_INCAS()) + " , 15),");
        query.append(partener.getPROCENT_A().setScale(2, RoundingMode.HALF_UP) + "," + partener.getSUMA_INI().setScale(2, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(partener.getDOMENIU()) + " , 100), LEFT( " + Biblio.sqlval(partener.getCOD_BNC_EX()) + " , 5),");
        query.append((partener.isTVA_INCAS() ? 1 : 0) + "," + Biblio.sqlval(dateFormat.format(partener.getDATAEVID())) + "," + Biblio.sqlval(dateFormat.format(partener.getDATA_NAST())) + ",");
        query.append(partener.getCREDITMAX().setScale(2, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(partener.getCOD_IN_GRU()) + " , 5)," + (partener.isINACTIV() ? 1 : 0) + ",");
        query.append(partener.getPROCENT_D().setScale(2, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(partener.getOBIECT()) + " , 50), LEFT( " + Biblio.sqlval(partener.getWWW()) + " , 40), LEFT( " + Biblio.sqlval(partener.getI_BALANTA()) + " , 2147483647),");
        // COD_PARTEN here is the generated code set above. It is cut to 5 characters, the same
        // length passed to urmcodstr_new.
        query.append(" LEFT( " + Biblio.sqlval(partener.getCOD_PARTEN()) + " , 5), LEFT( " + Biblio.sqlval(partener.getPAR_PARTEN()) + " , 5)," + " LEFT( " + Biblio.sqlval(partener.getFAX()) + " , 10)," + (partener.isATRIBFISC() ? 1 : 0) + ", LEFT( " + Biblio.sqlval(partener.getLAT()) + " , 15),");
        query.append((partener.isSPLIT_TVA() ? 1 : 0) + ")");
        DataAccess dataAccess = new DataAccess(ctx);
        // The outcome is read from the DbDataSet before it is closed. The data set is closed on
        // both the success path and the failure path.
        DbDataSet result = dataAccess.executeUpdate(query.toString());
        boolean success = result.callSuccessful();
        result.close();
        if (!success)
            return null;
        return _COD_PARTEN;
    }

    /**
     * Returns true when at least one gene_partener row has this cod_fiscal. Only den_parten is
     * selected because the row's content is not used. The loop just drains the result, and
     * duplicate rows still give true.
     */
    public boolean existaPartenerByCodFiscal(String cod_fiscal) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("den_parten ");
        query.append("FROM gene_partener ");
        query.append(" WHERE cod_fiscal= " + Biblio.sqlval(cod_fiscal));
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query.toString());
        boolean exista = false;
        while (results.next()){
            exista=true;
        }
        results.close();
        return exista;
    }

    /**
     * Collects every document in which the partner is debtor or creditor, from both gest_adocum
     * and gest_docum, into a column-oriented map. Each key holds one list, and position i in every
     * list belongs to row i. All keys are created up front, so callers get empty lists rather than
     * missing keys when the code is blank or nothing matches.
     */
    public HashMap<String,ArrayList<String>> getDateFisaPartener(String codParten) {
        HashMap<String,ArrayList<String>> dateFisa = new HashMap<String,ArrayList<String>>();
        dateFisa.put("tip_docum", new ArrayList<String>());
        dateFisa.put("nr_intern", new ArrayList<String>());
        dateFisa.put("numar", new ArrayList<String>());
        dateFisa.put("data", new ArrayList<String>());
        dateFisa.put("den_part1", new ArrayList<String>());
        dateFisa.put("den_part2", new ArrayList<String>());
        dateFisa.put("suma_doc", new ArrayList<String>());
        dateFisa.put("data_emit", new ArrayList<String>());
        dateFisa.put("nr_inreg", new ArrayList<String>());
        dateFisa.put("obiect", new ArrayList<String>());
        dateFisa.put("scadent", new ArrayList<String>());
        dateFisa.put("observatii", new ArrayList<String>());
        dateFisa.put("slid", new ArrayList<String>());
        dateFisa.put("anulat", new ArrayList<String>());
        dateFisa.put("iesir_mate", new ArrayList<String>());
        dateFisa.put("intra_mate", new ArrayList<String>());
        dateFisa.put("trans_mate", new ArrayList<String>());

        // s starts as an always-true condition, so it can follow AND even when no document-type
        // filter applies.
        String s = " 1=1 ";
        // A null or blank code shows a short Toast and returns the map with its empty lists,
        // without running a query.
        if (codParten == null || codParten.trim().isEmpty()) {
            Toast.makeText(ctx, "Cod partener gol!", Toast.LENGTH_SHORT).show();
            return dateFisa;
        }
        // Document types listed in the DOCUMENTE INVIZIBILE setting are excluded.
        // Biblio.prepSQLinlist turns the setting into the contents of the IN list, and this
        // assignment replaces the 1=1 starting value.
        String docInviz = Biblio.daconfig("DOCUMENTE INVIZIBILE");
        if (!docInviz.trim().isEmpty()) {
            String myListDocInviz = Biblio.prepSQLinlist(docInviz);
            s = " docum.tip_docum NOT IN (" + myListDocInviz + ") ";
        }

        // When p_doc_acces is not empty, only its document types are allowed. Both filters can
        // apply together, giving NOT IN (hidden types) AND IN (allowed types).
        if (!Biblio.p_doc_acces.isEmpty()) {
            String myListDocAcces = Biblio.prepSQLinlist(Biblio.p_doc_acces);
            s = s + " AND docum.tip_docum IN (" + myListDocAcces + ")";
        }


        StringBuilder query = new StringBuilder();
        query.append(" SELECT ");
        // Both SELECTs of the UNION ALL must list the same columns in the same order, and UNION
        // ALL keeps duplicate rows. The LEFT JOINs keep documents whose type or partner has no
        // match. A missing partner name becomes 50 spaces instead of null.
        query.append(" docum.tip_docum , docum.numar , docum.data , COALESCE(pd.den_parten, SPACE(50)) as den_part1 , COALESCE(pc.den_parten, SPACE(50)) as den_part2 , docum.suma_doc , docum.data_emit , docum.nr_inreg , docum.obiect , docum.scadent , dbo.prelmemo(docum.comentarii, 'OBSERVATII:',300) as observatii , ");
        query.append(" docum.nr_intern , docum.slid , docum.anulat , td.trans_mate , td.intra_mate , td.iesir_mate ");
        query.append(" FROM gest_adocum docum ");
        query.append(" LEFT JOIN gest_tipdocu td ON td.tip_docum = docum.tip_docum ");
        query.append(" LEFT JOIN gene_partener pd ON docum.part_dator = pd.cod_parten ");
        query.append(" LEFT JOIN gene_partener pc ON docum.part_crean = pc.cod_parten ");
        // The partner is matched on either side of the document. A document where it is both
        // debtor and creditor satisfies the OR once, so it appears once per table.
        query.append(" WHERE ( docum.part_dator = " + Biblio.sqlval(codParten) + " OR docum.part_crean = " + Biblio.sqlval(codParten) + " ) AND " + s);
        query.append(" UNION ALL ");
        query.append(" SELECT ");
        query.append(" docum.tip_docum , docum.numar , docum.data , COALESCE(pd.den_parten, SPACE(50)) as den_part1 , COALESCE(pc.den_parten, SPACE(50)) as den_part2 , docum.suma_doc , docum.data_emit , docum.nr_inreg , docum.obiect , docum.scadent , dbo.prelmemo(docum.comentarii, 'OBSERVATII:',300) as observatii , ");
        query.append(" docum.nr_intern , docum.slid , docum.anulat , td.trans_mate , td.intra_mate , td.iesir_mate ");
        query.append(" FROM gest_docum docum ");
        query.append(" LEFT JOIN gest_tipdocu td ON td.tip_docum = docum.tip_docum ");
        query.append(" LEFT JOIN gene_partener pd ON docum.part_dator = pd.cod_parten ");
        query.append(" LEFT JOIN gene_partener pc ON docum.part_crean = pc.cod_parten ");
        query.append(" WHERE ( docum.part_dator = " + Biblio.sqlval(codParten) + " OR docum.part_crean = " + Biblio.sqlval(codParten) + " ) AND " + s);
        // The ORDER BY applies to the combined result of both SELECTs, sorting by data_emit and
        // then by nr_inreg.
        query.append(" ORDER BY   docum.data_emit , docum.nr_inreg");

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query.toString());

        // Every column is read as a string, whatever its database type. Each row appends one
        // element to every list, so all the lists stay the same length.
        while (results.next()){
            dateFisa.get("tip_docum").add(results.getString("tip_docum"));
            dateFisa.get("nr_intern").add(results.getString("nr_intern"));
            dateFisa.get("numar").add(results.getString("numar"));
            dateFisa.get("data").add(results.getString("data"));
            dateFisa.get("den_part1").add(results.getString("den_part1"));
            dateFisa.get("den_part2").add(results.getString("den_part2"));
            dateFisa.get("suma_doc").add(results.getString("suma_doc"));
            dateFisa.get("data_emit").add(results.getString("data_emit"));
            dateFisa.get("nr_inreg").add(results.getString("nr_inreg"));
            dateFisa.get("obiect").add(results.getString("obiect"));
            dateFisa.get("scadent").add(results.getString("scadent"));
            dateFisa.get("observatii").add(results.getString("observatii"));
            dateFisa.get("slid").add(results.getString("slid"));
            dateFisa.get("anulat").add(results.getString("anulat"));
            dateFisa.get("iesir_mate").add(results.getString("iesir_mate"));
            dateFisa.get("intra_mate").add(results.getString("intra_mate"));
            dateFisa.get("trans_mate").add(results.getString("trans_mate"));
        }
        // Closed before the filled map is returned. With no matching documents, every list is
        // still present and empty.
        results.close();

        return dateFisa;
    }
}
