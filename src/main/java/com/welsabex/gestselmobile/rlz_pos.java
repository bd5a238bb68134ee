/*
 * Shows point-of-sale takings for a date range, grouped by document type and by validating user,
 * or by subunit when a config value is set, with optional payment-type and subunit filters. On
 * creation it opens the filter dialog. Accepting that dialog runs try_get_date, which shows a
 * progress dialog and, on a worker thread, checks the shared JDBC connection, builds and runs the
 * takings query, fills four parallel lists plus a running total, and then counts the receipts
 * issued. Back on the UI thread, CustomAdapter renders those lists and refresh_info writes the
 * summary. The filtru object is the shared state: checkboxes, date pickers and the subunit popup
 * write to it, and both queries read it.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.ClaseGenerice.Models.FiltruRlzPos;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieSubunitate;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class rlz_pos extends Fragment
{
    private ListView lstDate;
    private LinearLayout containerSubunitate;
    /**
     * Connection taken from Biblio. checkConnection may replace it with a newly opened one before
     * each load.
     */
    private Connection pConSQL=null;
    Biblio myBiblio;
    private ProgressDialog PDiag;
    /**
     * These four lists are filled in step, one entry per result row, so the same index refers to
     * the same row in each. get_date clears and refills them together, and CustomAdapter reads
     * them by position.
     */
    private ArrayList<String> myUserList = new ArrayList<>();
    private ArrayList<String> myden_documList = new ArrayList<>();
    private ArrayList<String> mytip_documList = new ArrayList<>();
    private ArrayList<BigDecimal> myincasatList = new ArrayList<>();
    private TextView lblSubunitate;
    /**
     * Sum of only those rows that meet the conditieSuma test in get_date, not of every listed row.
     */
    private double myTotal;
    private double myNumerar;
    private TextView txtTotal;
    private Button cmdDin_data,cmdLa_data, txtSubunitate,cmdStergSelSubunitate;
    private CheckBox chkNumerar, chkTichete, chkCard;
    /**
     * Start and end dates as dd.MM.yyyy text, set by afis_data. refresh_info compares them to
     * choose between single-day and range wording.
     */
    private String din_data_af="";
    private String la_data_af="";
    private ArrayAdapter<String> listAdapter;
    private String myFilter = "";
    /**
     * Set to false when get_date starts and to true only after every result row has been read. The
     * UI thread uses it to decide between showing the list and showing the connection error toast.
     */
    private Boolean myAm_Date = false;
    /**
     * Receipt count as text from getNumarBonuriEmise. If that query fails, the value from the
     * previous load is kept.
     */
    private String numarBonuriEmise;

    /**
     * Current filter, held for the lifetime of the fragment. Reopening the filter dialog therefore
     * starts from the last choices.
     */
    FiltruRlzPos filtru = new FiltruRlzPos(getContext());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Needed so that onCreateOptionsMenu is called and the search item appears.
        setHasOptionsMenu(true);

        View layout = inflater.inflate(R.layout.rlz_pos, container, false);

        // Relaxes the thread policy for this thread so that network and disk calls made on it are
        // not rejected.
        android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
        android.os.StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        // Reuses the connection Biblio already holds. It is only verified later, by
        // checkConnection, before each load.
        pConSQL = Biblio.getpSQLConn();

        lstDate = layout.findViewById(R.id.lstDate);
        txtTotal = layout.findViewById(R.id.txtTotal);

        // Nothing is loaded yet. Data appears only after the user presses Accept or Resetare
        // filtre in this dialog.
        aplicaFiltre();

        return layout;
    }

    private void try_get_date()
    {
        // A visible progress dialog means a load is already running, so a second one is not
        // started alongside it.
        if (PDiag != null && PDiag.isShowing())
            return;
        // Detaches the adapter so the list does not read the four lists while the worker thread
        // clears and refills them.
        lstDate.setAdapter(null);
        PDiag=ProgressDialog.show(getActivity(),"Asteptati","Afisare date...",  true);
        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                // Order matters: get_date runs checkConnection, and getNumarBonuriEmise then uses
                // that connection without checking it again.
                get_date();
                getNumarBonuriEmise();

                // The fragment may have been detached while the queries ran. In that case
                // getActivity is null and the UI update is skipped.
                final android.app.Activity activity = getActivity();
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        PDiag.dismiss();
                        // Only the outcome of get_date decides this branch. A failed receipt count
                        // still shows the list, using the old count.
                        if (myAm_Date)
                        {
                            // A new adapter is built on each load, over the freshly filled lists.
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);
                            refresh_info();
                        }
                        else
                        {
                            Toast.makeText(activity,"Nu se poate efectua conexiunea la server!",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        thread.start();

    }

    private void get_date()
    {
        // Cleared first, so any exception below leaves the error path selected.
        myAm_Date = false;
        checkConnection();

        myFilter = myFilter.trim();



        //construire conditie filtrare subunitate
        String cdOrganiz = " AND 1=1 ";
        // An empty subunit code means no subunit restriction, and the " AND 1=1 " placeholder
        // keeps the concatenated WHERE clause valid. Otherwise the code is passed through
        // Biblio.sqlval before it is inserted into the SQL.
        if (!filtru.getCod_subunitate().trim().isEmpty())
            cdOrganiz = " AND d.id_organiz = " + Biblio.sqlval(filtru.getCod_subunitate().trim()) + " ";

        //construire conditie filtrare date
        String myCDData;
        // With no start date, " AND 1=0 " makes the query return no rows. The load still counts as
        // successful, so an empty list is shown rather than an error.
        if(filtru.getMyDin_data() == null)
        {
            myCDData = " AND 1=0 ";
        }
        else
        {
            myCDData = " AND d.data >= " + Biblio.sqlvalD(new java.sql.Date(filtru.getMyDin_data().getTime())) + " ";
        }

        // The upper bound is added whenever a start date exists. It reads getMyLa_data, so an end
        // date must be set whenever a start date is.
        if(filtru.getMyDin_data() != null)
        {
            myCDData += " AND d.data <= " + Biblio.sqlvalD(new java.sql.Date(filtru.getMyLa_data().getTime()));
        }

        // Any non-empty value of this setting switches the query to grouping by subunit instead of
        // by user.
        String rlz_pos_subuni = Biblio.daconfig("AFISARE REALIZARI POS PE SUBUNITATI");

        //construire conditie filtrare documente ce trebuie sa apara in realizari
        String tip_docs_pos = Biblio.daconfig("AFISARE DOAR DOCUMENTE REALIZARI POS");
        //daca este specificat intr-un parametru in ce documentele sa apara in realizari POS...
        if(tip_docs_pos.length() != 0)
        {
            // When this setting is present, the document types it lists are the only type
            // condition. None of the else branch applies, including the exclusion list.
            tip_docs_pos = Biblio.prepSQLinlist(tip_docs_pos);
            tip_docs_pos = " AND t.tip_docum IN (" + tip_docs_pos + ")";
        }
        else //in caz contrar apar documente de iesire, numerar si tichete sau documente cu operatii de casa/banca
        {
            tip_docs_pos = "";
            // Because tip_docs_pos was set to empty just above, the default condition in the else
            // branch is the one used. That condition keeps stock-output documents, plus non-stock
            // documents that are NUM, TIC or TIA or that have caserie or cubanca equal to 2 or 4.
            if (!tip_docs_pos.isEmpty())
                tip_docs_pos = " AND ( 1=0 " + tip_docs_pos + ") ";
            else
                tip_docs_pos = " AND ( 1=0 OR t.iesir_mate=1 OR (t.iesir_mate=0 AND t.intra_mate=0 AND (t.tip_docum IN ('NUM','TIC','TIA') OR t.caserie IN (2,4) OR t.cubanca IN (2,4)) )   )";



            // When set, this second setting replaces the default condition completely with its own
            // list, but the exclusion list below is still appended.
            String tip_docs_rlz = Biblio.daconfig("DOCUMENTE REALIZARI POS");
            //daca este specificat intr-un parametru in ce documentele sa apara in realizari POS...
            if(tip_docs_rlz.length() != 0)
            {
                tip_docs_rlz = Biblio.prepSQLinlist(tip_docs_rlz);
                tip_docs_pos = " AND t.tip_docum IN (" + tip_docs_rlz + ")";
            }


            //totusi, la toate aceste cazuri se exclud documentele de mai jos
            tip_docs_pos = tip_docs_pos + " AND t.tip_docum NOT IN ('MIN','PIN','INV','BC ','BT ','BTR','BTC','BTA','POS','POF') ";
        }

        //constiuie conditia conform parametrilor primiti (doar numerar sau doar card sau numerar + card etc etc)
        String filtru_incasari = "";
        // Each selected payment type adds one condition. The first opens " AND (" and later ones
        // are joined with " OR ". For example, Numerar plus Card gives " AND ( (NUM...) OR
        // (CRD...) )". With no box ticked there is no payment restriction at all.
        if(filtru.isNumerar())
        {
            if(filtru_incasari.isEmpty())
            {
                filtru_incasari += " AND (";
            }
            else
            {
                filtru_incasari += " OR ";
            }

            filtru_incasari += " (t.tip_docum IN ('NUM') OR t.caserie IN (2,4)) ";
        }

        if(filtru.isCard())
        {

            if(filtru_incasari.isEmpty())
            {
                filtru_incasari += " AND (";
            }
            else
            {
                filtru_incasari += " OR ";
            }

            filtru_incasari += " (t.tip_docum IN ('CRD') OR t.cubanca IN (2,4)) ";

        }

        if(filtru.isTichet())
        {
            if(filtru_incasari.isEmpty())
            {
                filtru_incasari += " AND (";
            }
            else
            {
                filtru_incasari += " OR ";
            }

            filtru_incasari += " (t.tip_docum IN ('TIC', 'TIA') OR t.cutichete IN (2)) ";
        }

        // The closing parenthesis is added only when the group was opened above.
        if(!filtru_incasari.isEmpty())
        {
            filtru_incasari += " )"; //inchidere conditie filtrare incasari
        }
        tip_docs_pos +=filtru_incasari;


        Statement stmt = null;
        try
        {
            stmt = pConSQL.createStatement();
            String myQuery;
            // Subunit grouping uses a LEFT JOIN, so documents without a matching subunit still
            // appear. COALESCE turns their missing name into 20 spaces, which trim later reduces
            // to an empty label.
            if(rlz_pos_subuni.length() != 0)
            {
                myQuery = " SELECT COALESCE(o.den_organi, SPACE(20)) as utilizator," +
                        "  d.tip_docum," +
                        "  t.den_docum, SUM(d.suma_doc) as suma, " +
                        "t.caserie, " +
                        "t.cubanca, " +
                        "t.bon_fiscal, " +
                        "t.inreg_cre, " +
                        "t.tipbf, " +
                        "d.id_organiz " +
                        " FROM " +
                        " gest_tipdocu t" +
                        "     , gest_docum d " +
                        "       LEFT JOIN " +
                        "         gene_organiz o ON d.id_organiz = o.id_organiz " +
                        " WHERE 1=1 " + myCDData +
                        cdOrganiz +
                        tip_docs_pos + " AND t.tip_docum = d.tip_docum " +
                        " GROUP BY o.den_organi, d.tip_docum, t.den_docum, t.caserie, t.cubanca, t.bon_fiscal, t.inreg_cre, t.tipbf, d.id_organiz " +
                        " ORDER BY o.den_organi, d.tip_docum, t.den_docum, t.caserie, t.cubanca, t.bon_fiscal, t.inreg_cre, t.tipbf, d.id_organiz ";
            }
            else
            {
                // User grouping joins users and accounts in the admin database through the
                // adminslDB.. prefix. These are inner joins, so documents whose user_valid has no
                // user or account row are left out.
                myQuery = " SELECT accuser.username as utilizator,  d.tip_docum,  t.den_docum, SUM(d.suma_doc) as suma, t.caserie, t.cubanca, u.iduser, t.bon_fiscal, t.inreg_cre, t.tipbf, d.id_organiz" +
                        " FROM gest_docum d, " + Biblio.adminslDB + "..gene_user u, " + Biblio.adminslDB + "..gene_accuser accuser,  gest_tipdocu t " +
                        " WHERE " +
                        "u.idacc = accuser.idacc AND d.user_valid = u.iduser" + myCDData +
                        cdOrganiz +
                        tip_docs_pos + " AND t.tip_docum = d.tip_docum " +
                        " GROUP BY u.iduser , accuser.username, d.tip_docum, t.den_docum, t.caserie, t.cubanca, t.bon_fiscal, t.inreg_cre, t.tipbf, d.id_organiz " +
                        " ORDER BY u.iduser , accuser.username, d.tip_docum, t.den_docum, t.caserie, t.cubanca, t.bon_fiscal, t.inreg_cre, t.tipbf, d.id_organiz";
            }

            ResultSet reSet = stmt.executeQuery(myQuery);
            // Row index used to read back the amount that was just added, for the total.
            int i = 0;
            // Lists are cleared only after executeQuery succeeds. A failing query therefore leaves
            // the previous rows in memory, and the error toast is shown.
            myUserList.clear();
            myden_documList.clear();
            mytip_documList.clear();
            myincasatList.clear();
            myTotal = 0;
            myNumerar = 0;

            while(reSet.next())
            {
                myUserList.add(reSet.getString("utilizator").trim());
                myden_documList.add(reSet.getString("den_docum").trim());
                mytip_documList.add(reSet.getString("tip_docum").trim());
                // Rounded half-up to 2 decimals, so 12.345 becomes 12.35. The total adds these
                // rounded values.
                myincasatList.add(reSet.getBigDecimal("suma").setScale(2, java.math.BigDecimal.ROUND_HALF_UP));
                //totalul afisat este suma sumelor documentelor ce au bon fiscal activat, tiket, incasari sau inregistrari in casa(se exclud bonuri casa)
                boolean conditieSuma = reSet.getBoolean("bon_fiscal") ||
                                                            reSet.getInt("caserie") == 2 ||
                                                            reSet.getInt("cubanca") == 2 ||
                                        reSet.getString("tip_docum").contentEquals("TIC") ||
                                        reSet.getInt("caserie") <= 1 && reSet.getInt("cubanca") <= 1 && reSet.getBoolean("inreg_cre");
                // In the condition above, && binds tighter than ||, so the last clause means
                // caserie<=1 and cubanca<=1 and inreg_cre together. Example: bon_fiscal false,
                // caserie 4, cubanca 0, type not TIC gives false, so the row is listed but not
                // counted, whatever inreg_cre is.
                if (conditieSuma == true)
                {
                    myTotal += myincasatList.get(i).doubleValue();
                }


                i++;
            }
            reSet.close();
            stmt.close();
            // Reached only after every row has been read without an exception.
            myAm_Date = true;

        }
        catch(Exception e)
        {
            // Connection and SQL errors are only printed. The caller learns of them through
            // myAm_Date staying false.
            e.printStackTrace();

        }
        finally
        {
            // Closes the statement on the failure path too. Calling close on an already closed
            // JDBC Statement has no effect, so the second close after success is harmless.
            if (stmt != null)
                try { stmt.close(); } catch (Exception e) { e.printStackTrace(); }
        }

    }



    /**
     * Asks for a text, stores it trimmed in myFilter and starts a new load.
     */
    public void cautare()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Cautare");

        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        builder.setPositiveButton("Accept",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        myFilter = input.getText().toString().trim();
                        try_get_date();
                    }
                });

        builder.setNegativeButton("Renunt",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });

        builder.show();
    }



    /**
     * Row views built straight from the parallel lists. The row count comes from myUserList, which
     * get_date keeps the same length as the other three.
     */
    class CustomAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return myUserList.size();
        }

        @Override
        public Object getItem(int position)
        {
            // Rows carry no item object or id; getView works from the position alone.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Each call inflates a new row_doc view.
            View view = getActivity().getLayoutInflater().inflate(R.layout.row_doc, null);
            TextView mainText = (TextView) view.findViewById(R.id.mainText);
            TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            TextView rightText1 = (TextView) view.findViewById(R.id.rightText1);
            mainText.setText(myUserList.get(position));
            subText1.setText(mytip_documList.get(position) + " - " + myden_documList.get(position));
            // The amount already has scale 2, so toString prints, for example, "12.30 Lei" rather
            // than "12.3".
            rightText1.setText(myincasatList.get(position).toString() + " Lei");

            return view;
        }

    }


    private void refresh_info()
    {
        String myTextPeri;
        // Both strings come from afis_data in the same format, so equal text means a single-day
        // range.
        if(la_data_af.equalsIgnoreCase(din_data_af))
            myTextPeri = "in data de " + din_data_af;
        else
            myTextPeri = "in perioada " + din_data_af + " - " + la_data_af;

        // %,.2f follows the default locale, so 1234.5 shows as "1,234.50" under an English locale.
        txtTotal.setText("Realizari " + myTextPeri + "\n  Total: " + String.format("%,.2f", myTotal) + " lei" + "\n  Numar bonuri emise: " + numarBonuriEmise);
    }


    /**
     * Obtine numarul de bonuri emise in perioada selectata
     */
    private void getNumarBonuriEmise()
    {
        // Extra document types that count as receipts, added to the base rule with OR.
        String tipuriDinConfigurari = Biblio.daconfig("TIPURI BONURI REALIZARI POS");

        String cdTipuriDoc = "";
        // For example, a config list of two types gives " OR d.tip_docum IN (...) ", so a document
        // counts if it is a fiscal stock-output type or one of the listed types.
        if(!tipuriDinConfigurari.trim().isEmpty())
            cdTipuriDoc = " OR d.tip_docum IN (" + Biblio.prepSQLinlist(tipuriDinConfigurari) + ") ";



        // Same subunit rule as get_date, so the receipt count covers the same subunit as the list.
        String cdOrganiz = " AND 1=1 ";
        if (!filtru.getCod_subunitate().trim().isEmpty())
            cdOrganiz = " AND d.id_organiz = " + Biblio.sqlval(filtru.getCod_subunitate().trim()) + " ";


        // Counts documents, not amounts, in the selected date range. The payment checkboxes do not
        // apply here. Both filter dates must be set, because they are read without a null check.
        String query = "SELECT COALESCE(COUNT(D.TIP_DOCUM), 0) AS bonuri_emise " +
                        "FROM " +
                        "   gest_docum d " +
                        "       LEFT JOIN " +
                        "gest_tipdocu td ON td.tip_docum = d.tip_docum " +
                        "WHERE (             " +
                        "   (                " +
                        "      td.bon_fiscal = 1                " +
                        "      AND td.iesir_mate = 1             " +
                        "   ) " +
                                cdTipuriDoc +
                        "   )   " +
                        " AND d.data >= " + Biblio.sqlvalD(new java.sql.Date(filtru.getMyDin_data().getTime())) + "   " +
                        " AND d.data <= " + Biblio.sqlvalD(new java.sql.Date(filtru.getMyLa_data().getTime())) + " " +
                        cdOrganiz;

        Statement stmt = null;
        try
        {
            stmt = pConSQL.createStatement();
            ResultSet reSet = stmt.executeQuery(query);

            // COUNT returns exactly one row. The number is kept as text because it is only
            // displayed.
            if(reSet.next())
                numarBonuriEmise = reSet.getString("bonuri_emise");

            reSet.close();
            stmt.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (stmt != null)
                try { stmt.close(); } catch (Exception e) { e.printStackTrace(); }
        }

    }

    /**
     * First reopens the connection if it is closed, then probes it with a small query. Any
     * exception in either step leads to one more reconnect attempt. If the connection is still
     * unusable, the method returns quietly, and get_date then fails and reports it through
     * myAm_Date.
     */
    private void checkConnection()
    {
        boolean fac_reconect = false;
        try
        {
            if(pConSQL.isClosed())
            {
                // conectareSQL refreshes Biblio's connection, which is then re-read into pConSQL.
                myBiblio.conectareSQL(getActivity());
                pConSQL = Biblio.getpSQLConn();
                if(pConSQL == null)
                {
                    return;
                }
                else
                {
                    if (pConSQL.isClosed())
                        return;
                }
            }

            Statement stmt = pConSQL.createStatement();
            // The result is not used. Only whether this query throws matters.
            ResultSet reSet = stmt.executeQuery("SELECT slid FROM gene_genunit");
            stmt.close();
            reSet.close();

        }
        catch(Exception e)
        {
            e.printStackTrace();
            fac_reconect = true;
        }



        // Reached after any exception above, including a null pConSQL, or a probe on a dropped
        // link.
        if(fac_reconect)
        {
            try
            {
                myBiblio.conectareSQL(getActivity());
                pConSQL = Biblio.getpSQLConn();
                if(pConSQL == null)
                {
                    return;
                }
                else
                {
                    if (pConSQL.isClosed())
                        return;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the filter dialog and fills it from filtru. Checkbox, date and subunit changes are
     * written into filtru as they happen, so Renunt closes without reloading but the edited values
     * stay for the next load.
     */
    public void aplicaFiltre()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        LayoutInflater inflater = requireActivity().getLayoutInflater();

        builder.setTitle("Filtrare rezultate");
        final View v = inflater.inflate(R.layout.popup_filtre_rlz_pos, null);
        builder.setView(v);

        // These fields are reassigned each time the dialog opens, so afis_data and the date
        // callbacks update the buttons of the newest dialog.
        cmdDin_data = v.findViewById(R.id.cmdDin_data);
        cmdLa_data = v.findViewById(R.id.cmdLa_data);
        chkNumerar = v.findViewById(R.id.chkNumerar);
        chkTichete = v.findViewById(R.id.chkTichete);
        chkCard = v.findViewById(R.id.chkCard);
        containerSubunitate = v.findViewById(R.id.containerSubunitate);
        lblSubunitate = v.findViewById(R.id.lblSubunitate);
        txtSubunitate = v.findViewById(R.id.txtSubunitate);
        cmdStergSelSubunitate = v.findViewById(R.id.cmdStergSelSubunitate);

        // The subunit row is shown only when the SUBUNITATI setting is exactly "ON".
        if(!Biblio.daconfig("SUBUNITATI").contentEquals("ON"))
            containerSubunitate.setVisibility(View.GONE);

        //completare cu filtrele curente in caz c-au mai fost specificate
        chkNumerar.setChecked(filtru.isNumerar());
        chkCard.setChecked(filtru.isCard());
        chkTichete.setChecked(filtru.isTichet());
        // Writes both dates onto the buttons and into din_data_af and la_data_af.
        afis_data();

        txtSubunitate.setText(filtru.getDen_subunitate());




        // Listeners are attached after the initial setChecked calls, so filling the boxes does not
        // go through them.
        chkNumerar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                filtru.setNumerar(b);
            }
        });

        chkTichete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                filtru.setTichet(b);
            }
        });

        chkCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                filtru.setCard(b);
            }
        });

        // The choice is saved by SelectSubunitate.selectSubunitate.
        txtSubunitate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectSubunitate selectSubunitate = new SelectSubunitate();
                selectSubunitate.showPopup();
            }
        });

        cmdStergSelSubunitate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code removes the subunit condition from both queries.
                filtru.setCod_subunitate("");
                filtru.setDen_subunitate("");
                txtSubunitate.setText("");
            }
        });

        cmdDin_data.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDin_data();
            }
        });

        cmdLa_data.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showLa_data();
            }
        });


        builder.setNegativeButton("Renunt",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });

        builder.setPositiveButton("Accept",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Loads with the filter as it stands now.
                        try_get_date();
                        dialog.cancel();
                    }
                });

        builder.setNeutralButton("Resetare filtre",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Resets the filter, then reloads with the reset values.
                        filtru.resetFiltre();
                        try_get_date();
                        dialog.cancel();
                    }
                });





        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens a date picker preset to the current start date, which must not be null for
     * Calendar.setTime. ondin_data receives the chosen date.
     */
    private void showDin_data()
    {
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar c = Calendar.getInstance();
        c.setTime(filtru.getMyDin_data());
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, as the date picker expects, so it is passed on unchanged.
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondin_data);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Same as showDin_data, but for the end date, with onla_data as the callback.
     */
    private void showLa_data()
    {
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar c = Calendar.getInstance();
        c.setTime(filtru.getMyLa_data());
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(onla_data);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Both dates must be non-null here, because SimpleDateFormat.format is called on them
     * directly.
     */
    private void afis_data()
    {
        //afisare date pe butoane
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(filtru.getMyDin_data());
        cmdDin_data.setText(thisDate);
        din_data_af = thisDate;

        thisDate = currentDate.format(filtru.getMyLa_data());
        cmdLa_data.setText(thisDate);
        la_data_af = thisDate;

    }


    /**
     * Builds a yyyyMMdd string from the picker values and parses it into the start date. The month
     * is zero-based, so index 2 and day 5 become "03" and "05". A parse failure keeps the previous
     * date.
     */
    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener()
    {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            String month, day, year2;
            month=Biblio.padLeft(String.valueOf(monthOfYear+1), 2, "0");
            day=Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            year2 = String.valueOf(year);
            String strCurrentDate = year2+month+day;
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try

            {
                filtru.setMyDin_data(curFormater.parse(strCurrentDate));
            }
            catch (Exception e) {

            }

            // Refreshes the button texts and the stored display strings.
            afis_data();
        }
    };

    /**
     * Same conversion as ondin_data, applied to the end date. Parse failures are printed, and the
     * old end date is kept.
     */
    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener()
    {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            String month, day, year2;
            month=Biblio.padLeft(String.valueOf(monthOfYear+1), 2, "0");
            day=Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            year2 = String.valueOf(year);
            String strCurrentDate = year2+month+day;
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try

            {
                filtru.setMyLa_data(curFormater.parse(strCurrentDate));
            }
            catch (Exception e) {
                e.printStackTrace();
            }


            afis_data();
        }
    };

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Makes the menu's search item visible on this screen.
        menu.findItem(R.id.search_opt).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.search_opt)
        {
            // The search item reopens the filter dialog.
            aplicaFiltre();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Subunit picker popup. On selection it stores the name and code in filtru, updates the label
     * in the open filter dialog and closes itself.
     */
    private class SelectSubunitate extends PopupSelectieSubunitate
    {

        public SelectSubunitate()
        {
            super(getContext());
        }

        @Override
        public void selectSubunitate(String id_organiz, String den_organiz)
        {
            filtru.setDen_subunitate(den_organiz);
            filtru.setCod_subunitate(id_organiz);

            txtSubunitate.setText(filtru.getDen_subunitate());
            closeDialog();
        }
    }

}
