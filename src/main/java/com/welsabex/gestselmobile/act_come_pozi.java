/*
 * Shows the line items of one order. A background thread checks or re-opens the SQL connection,
 * then loads the item rows into parallel lists and a header summary into two strings. The UI
 * thread then binds those lists through CustomAdapter and puts the header into two text views. The
 * order is chosen by the "nr_intern" intent extra, and an empty value lists items from every
 * order. onCreate must find the views before try_get_date runs, because the completion callback
 * writes to them, and any failure leaves myAm_Date false so a toast appears instead.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class act_come_pozi extends AppCompatActivity {


    private ArrayAdapter<String> listAdapter;
    private Biblio 	myBiblio;
    private Connection pConSQL=null;


    private ListView lstDate;
    private ProgressDialog 		PDiag;

    private TextView txtInfo1;
    private TextView txtInfo2;

    private String myInfo1 = "";
    private String myInfo2 = "";


    private Button cmdAdaug;

    /**
     * Parallel lists: index k in each list belongs to the k-th row of the item query, so get_date
     * clears and appends to them together and CustomAdapter reads them by the same position.
     */
    private ArrayList<String> myDenumireList = new ArrayList<String>();
    private ArrayList<String> myCodList = new ArrayList<String>();
    private ArrayList<String> myUMList = new ArrayList<String>();
    private ArrayList<BigDecimal> myPuList = new ArrayList<BigDecimal>();
    private ArrayList<BigDecimal> myCantitateList = new ArrayList<BigDecimal>();
    private ArrayList<BigDecimal> mySumaList = new ArrayList<BigDecimal>();
    private ArrayList<String> myNr_intpozList = new ArrayList<String>();
    private ArrayList<String> myDen_gestList = new ArrayList<String>();

    /**
     * Set true by get_date only after both queries finish; the UI callback reads it to choose
     * between showing the data and a toast.
     */
    private 	Boolean myAm_Date = false;


    /**
     * Order key from the "nr_intern" extra; it stays empty when the activity is started without
     * extras.
     */
    private String myNr_intern="";



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_come_pozi);



        // Lifts the thread policy so network and disk work is not rejected on this thread; the
        // queries themselves run on the worker started by try_get_date.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
            myNr_intern = bundle.getString("nr_intern", "");
        }

        myBiblio = new Biblio();
        pConSQL= Biblio.getpSQLConn();



        lstDate     = (ListView) findViewById(R.id.lstDate);
        txtInfo1 	= (TextView) findViewById(R.id.txtInfo1);
        txtInfo2 	= (TextView) findViewById(R.id.txtInfo2);

        try_get_date();



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            // The action bar's up button closes this screen and returns to the caller.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }





    /**
     * Shows a blocking progress dialog and runs get_date on a new thread so the database calls
     * stay off the UI thread. It then posts back to the UI thread to dismiss the dialog and either
     * bind the lists or report the error. The adapter is created only after get_date returns, so
     * it is never built over a half-filled result.
     */
    private void try_get_date() {

        PDiag = ProgressDialog.show(this, "Asteptati",          "Afisare date...", true);

        new Thread(new Runnable() {
            public void run() {



                get_date();
                runOnUiThread(new Runnable() {
                    public void run()
                    {
                        PDiag.dismiss();

                        if(myAm_Date)
                        {
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);


                            txtInfo1.setText(myInfo1);
                            txtInfo2.setText(myInfo2);
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(),"Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();

                        }



                    }
                });
            }
        }).start();
    }

    /**
     * Makes sure a usable connection exists, then runs the item and header queries. The probe
     * query on gene_genunit only tests that the connection still answers. Any exception there,
     * including a null pConSQL at start, triggers one reconnect through Biblio. If that reconnect
     * throws or yields a null or closed connection, the method returns with myAm_Date still false.
     */
    private void get_date() {

        myAm_Date = false;
        boolean fac_reconect = false;

        try
        {
            if( pConSQL.isClosed())
            {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL= Biblio.getpSQLConn();
                if( pConSQL==null) return;
                if( pConSQL.isClosed()) return;
            }

            Statement stmt = pConSQL.createStatement();
            ResultSet oRs = stmt.executeQuery("SELECT slid FROM gene_genunit");
            oRs.close();
            stmt.close();
        }
        catch (Exception e){
            e.printStackTrace();
            fac_reconect = true;
        }


        if(fac_reconect){
            try
            {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL= Biblio.getpSQLConn();
                if( pConSQL==null) return;
                if( pConSQL.isClosed()) return;
            }
            catch (Exception e){
                e.printStackTrace();
                return;
            }
        }


        String myWhere = " AND ( e.nr_intern = ?) ";
        // With no order key every item row is listed and the placeholder disappears, which is why
        // setString below is called only for a non-empty key.
        if(myNr_intern.length()==0) myWhere = " AND 1=1 ";

        PreparedStatement stmt = null;
        PreparedStatement stmtd = null;


        try
        {

            // pu is suma divided by cantitate rounded to two decimals, e.g. suma 25.00 over
            // cantitate 3 gives 8.33. A zero quantity takes the CASE branch that yields 0.00
            // instead of dividing by zero. COALESCE turns a missing warehouse name into spaces so
            // trim() below gets a string.
            String myQuery = "SELECT e.poz" +
                    "    ,e.cod" +
                    "    ,left(n.denumire, 50) as denumire" +
                    "    ,n.um" +
                    "    ,e.cantitate" +
                    "    ,CASE WHEN e.cantitate=0 THEN CAST(e.suma - e.suma AS NUMERIC(14,2))" +
                    "          ELSE CAST(ROUND(e.suma/e.cantitate, 2) AS NUMERIC(14,2)) END AS pu" +
                    "    ,e.suma" +
                    "    ,e.nr_intpoz" +
                    "    ,COALESCE(g.den_gest, space(20)) as den_gest" +
                    "  FROM gest_nomencla n" +
                    "    , gest_esalon e" +
                    "    LEFT JOIN gest_gestiuni g ON e.cod_gest = g.cod_gest" +
                    "  WHERE n.cod = e.cod " + myWhere +
                    " ORDER BY e.poz ";
            stmt = pConSQL.prepareStatement(myQuery);
            if(myNr_intern.length()>0) stmt.setString(1, myNr_intern);
            ResultSet reSet = stmt.executeQuery();

            int i = 0;
            myCodList.clear();
            myDenumireList.clear();
            myUMList.clear();
            myPuList.clear();
            myCantitateList.clear();
            mySumaList.clear();
            myNr_intpozList.clear();
            myDen_gestList.clear();

            while(reSet.next())
            {

                i++;

                myCodList.add(reSet.getString("cod").trim());
                myDenumireList.add(reSet.getString("denumire").trim());
                myUMList.add(reSet.getString("um").trim());

                // Quantities keep three decimals and money two, so a quantity of 2 shows as 2.000
                // and a price of 8.3 as 8.30.
                myCantitateList.add(reSet.getBigDecimal("cantitate").setScale(3,BigDecimal.ROUND_HALF_UP));
                myPuList.add(reSet.getBigDecimal("pu").setScale(2,BigDecimal.ROUND_HALF_UP));
                mySumaList.add(reSet.getBigDecimal("suma").setScale(2,BigDecimal.ROUND_HALF_UP));

                myNr_intpozList.add(reSet.getString("nr_intpoz"));
                myDen_gestList.add(reSet.getString("den_gest").trim());

            }

            reSet.close();




            //---------------DATE ANTET
            myQuery = "SELECT " +
                    "  c.numar, c.data, c.ora, c.oraf, c.nr_masa" +
                    ", accuser.username as ospatar, COALESCE(cl.den_parten, SPACE(50)) as den_parten" +
                    ", c.inchis" +
                    ", c.suma_docv as suma" +
                    " FROM " + Biblio.adminslDB + "..gene_user u, " + Biblio.adminslDB + "..gene_accuser accuser" +
                    ",  gest_comanda c" +
                    "  left join gest_modplata pl on c.idplata = pl.idplata" +
                    "  left join gene_partener cl on c.part_crean = cl.cod_parten" +
                    "  WHERE  u.idacc = accuser.idacc" +
                    "  AND c.cod_ospata = u.iduser" +
                    "  AND c.nr_intern = ? ";


            stmtd = pConSQL.prepareStatement(myQuery);
            // The header query always binds the order key. If it matches no row, myInfo1 and
            // myInfo2 keep their earlier values, and if it matches several, the last one wins.
            stmtd.setString(1, myNr_intern);
            ResultSet reSetd = stmtd.executeQuery();

            i = 0;
            while(reSetd.next())
            {

                i++;

                // Only the first five characters of the start and end times are kept, so 14:30:00
                // shows as 14:30. A shorter value throws, and the catch below then leaves
                // myAm_Date false.
                myInfo1 = "Data: " + Biblio.format_date(reSetd.getDate("data").toString()) +
                        "   Ora: " + reSetd.getString("ora").substring(0, 5) + " -> " + reSetd.getString("oraf").substring(0, 5) +
                        "   Total: " + reSetd.getBigDecimal("suma").setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " Lei";

                myInfo2 = "Masa: " + reSetd.getString("nr_masa").trim() +
                        ", " + reSetd.getString("ospatar").trim() +
                        ", " + reSetd.getString("den_parten").trim();

            }

            reSetd.close();
            stmtd.close();
            stmt.close();



            // Reached only when both queries completed without an exception.
            myAm_Date = true;


        }
        catch(Exception e)
        {
            e.printStackTrace();
            return;
        }
        finally
        {
            // Closing here also covers the exception path, where the closes above were skipped.
            try { if(stmtd!=null) stmtd.close(); } catch (Exception e) { e.printStackTrace(); }
            try { if(stmt!=null) stmt.close(); } catch (Exception e) { e.printStackTrace(); }
        }

    }




    /**
     * Draws one row per entry in the parallel lists; rows are addressed only by position, so
     * getItem and getItemId carry no data.
     */
    class CustomAdapter extends BaseAdapter
    {
        @Override
        public int getCount() {
            return myDenumireList.size();
        }
        @Override
        public Object getItem(int i) {
            return null;
        }
        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            // A new row view is inflated on every call; the recycled view argument is not reused.
            View rowView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.row, null);

            TextView mainText    = (TextView) rowView.findViewById(R.id.mainText);
            TextView subText1    = (TextView) rowView.findViewById(R.id.subText1);
            TextView subText2    = (TextView) rowView.findViewById(R.id.subText2);
            TextView rightText1  = (TextView) rowView.findViewById(R.id.rightText1);
            TextView rightText2  = (TextView) rowView.findViewById(R.id.rightText2);


            mainText.setText(myDenumireList.get(i));

            // The second line shows quantity and unit times unit price, e.g. "Cant. 3.000 kg  X
            // 8.33 Lei", then the warehouse name on the next line.
            subText1.setText("Cant. " + myCantitateList.get(i).toString() + " " + myUMList.get(i).toString()
                    + "  X  " + myPuList.get(i).toString() + " Lei" + "\n"
                    + "Gestiunea: " + myDen_gestList.get(i).trim());


            rightText1.setText("Val: " + mySumaList.get(i).toString());


            return rowView;
        }
    }






}
