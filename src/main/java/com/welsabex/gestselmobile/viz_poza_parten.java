/*
 * Shows a partner's picture. onCreate reads the partner code from the "cod_parten" extra.
 * try_get_date then runs get_date on a worker thread, which checks or reconnects the shared
 * connection and loads the stored file into myImage as Base64 text. Back on the UI thread the text
 * is decoded into a bitmap, or a placeholder is shown when it is blank. Stored content flagged by
 * e_base64 is used as it stands, and other content is read as hex, converted to bytes and
 * re-encoded, so the UI side decodes only one format. Worker-thread errors reach the user through
 * showToast, which posts to the UI thread.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class viz_poza_parten extends AppCompatActivity {
    private Biblio myBiblio;

    private Connection pConSQL = null;

    private ImageView imagebox;

    private ArrayAdapter<String> listAdapter;
    private ProgressDialog PDiag;

    /**
     * When this code is empty, get_date returns before querying, so only the placeholder is shown.
     */
    private String myCod_parten = "";
    /**
     * Written on the worker thread and read in the UI callback that get_date's thread posts
     * afterward.
     */
    private String myImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.viz_poza_parten);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // get intent if any
        Bundle b = getIntent().getExtras();
        if (b != null) {
            this.myCod_parten = b.getString("cod_parten");
        }

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        imagebox = (ImageView) findViewById(R.id.imagebox);

        try_get_date();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        // Always returns true, so every menu item counts as handled here.
        return (true);
    }

    private void try_get_date(){
        PDiag = ProgressDialog.show(this, "Asteptati", "Afisare poza...", true);

        new Thread(new Runnable() {
            public void run() {
                get_date();
                runOnUiThread(new Runnable() {
                    public void run() {
                        PDiag.dismiss();
                        try {
                            // Only an empty trimmed string matches, so the single space left when
                            // no row is found, or after any early return, selects the placeholder.
                            if  (myImage.trim().matches("")){
                                imagebox.setImageResource(R.drawable.noprofile);
                            } else {
                                // Invalid Base64 makes decode throw, which the catch reports as a
                                // toast; bytes that are not an image make decodeByteArray return
                                // null, which leaves the view without a bitmap.
                                byte[] decodedString = Base64.decode(myImage, Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                imagebox.setImageBitmap(decodedByte);
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void get_date(){
        Statement stmt = null;

        // The space is set before any early return, so every failure path still ends on the
        // placeholder.
        myImage = " ";

        boolean fac_reconect = false;

        try {
            if (pConSQL.isClosed()) {

                myBiblio.conectareSQL(this.getApplicationContext());
                pConSQL = Biblio.getpSQLConn();

                if (pConSQL == null || pConSQL.isClosed()) {
                    showToast("Nu se poate efectua conexiune la server!");
                    return;
                }
            }

            // probe query to verify the connection is still alive
            Statement pStat = pConSQL.createStatement();
            ResultSet reSet;
            String myQuery = "SELECT slid FROM gene_genunit";
            reSet = pStat.executeQuery(myQuery);
            reSet.close();
            pStat.close();

        } catch (Exception e) {
            showToast("Eroare de conectare SQL: " + e.getMessage());
            e.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect) {
            try {

                myBiblio.conectareSQL(this.getApplicationContext());
                pConSQL = Biblio.getpSQLConn();

                if (pConSQL == null || pConSQL.isClosed()) {
                    showToast("Nu se poate efectua conexiune la server!");
                    return;
                }
            } catch (Exception e) {
                showToast("Eroare conectare SQL: " + e.getMessage());
                e.printStackTrace();
                return;
            }
        }

        if (this.myCod_parten.length() == 0) return;

        // The key is "PARTE" followed by the code, with single quotes doubled for the SQL literal;
        // for example, code 12 gives nr_intern = 'PARTE12'.
        String myWhere = " nr_intern = 'PARTE" + this.myCod_parten.replace("'", "''") + "' ";

        try {

            stmt = pConSQL.createStatement();

            // The CASE columns return the content cast through varbinary to varchar when e_base64
            // is 1, and the raw column when it is 0; only the first row is read.
            String myQuery = "SELECT cod_fisier, e_base64, " +
            " case e_base64 when 1 then cast(cast(continut as varbinary(max)) as varchar(max)) else null end as continut_cast, " +
            " case e_base64 when 0 then continut else null end as continut_original " +
            " FROM gest_docufis " +
            " WHERE " + myWhere;

            ResultSet reSet = stmt.executeQuery(myQuery);
            int k = 0;
            if (reSet.next()) {
                k++;
                Boolean res = reSet.getBoolean("e_base64");
                if (res){
                    myImage = reSet.getString("continut_cast");
                } else {
                    myImage = Base64.encodeToString(hexStringToByteArray(reSet.getString("continut_original")), Base64.DEFAULT);
                }
            }
            reSet.close();
            stmt.close();

        } catch (Exception e) {
            showToast("Eroare: " + e.getMessage());
            e.printStackTrace();
            try {
                if (stmt != null) stmt.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Each pair of hex characters becomes one byte: the high digit is shifted left four bits and
     * the low digit added, so "1F" gives (1 << 4) + 15 = 31. With odd-length input the last
     * charAt(i + 1) throws StringIndexOutOfBoundsException.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] b = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            b[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return b;
    }
}
