/*
 * Opens a database connection on a background thread, with a blocking progress dialog on screen
 * and a toast reporting the result. The caller must set myContext before execute(), because
 * onPreExecute and onPostExecute both use it.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.sql.Connection;

public class TrySQLConnect extends AsyncTask<String, String, String>
{
    public Context myContext;
    ProgressDialog PDiag;
    Connection con;
    Boolean isSuccess = false;
    String mesajEroare = "";
    private Biblio myBiblio = new Biblio();

    /** This method will trigger before background thread task initiated.
     * Shows the progress dialog.*/
    @Override
    protected void onPreExecute() {

        PDiag = new ProgressDialog(myContext);
        PDiag.setCancelable(false);
        PDiag.setMessage("Asteptati conectare la baza de date SQL...");
        PDiag.show();
    }

    /** Closes the progress dialog and reports the connection result.*/
    @Override
    protected void onPostExecute(String r) {
        PDiag.dismiss();
        // isSuccess is written in doInBackground and read here, after the background work has
        // finished.
        if(isSuccess)
        {
            Toast.makeText(myContext ,"Conectare reusita !" ,Toast.LENGTH_SHORT).show();
            super.onPostExecute(r);
        }
        else
        {
            Toast.makeText(myContext ,"Conectare SQL esuata, verificati conexiunea la retea sau Internet !", Toast.LENGTH_LONG).show();
        }
    }

    /** Background thread code.*/
    @Override
    protected String doInBackground(String... params) {
        try {
            // Stores the connection in con and tests it in the same step; a null result counts as
            // failure without throwing.
            if ((con = myBiblio.conectareSQL(myContext)) == null) {
                mesajEroare = "Verificati conexiunea la retea / Internet !";
            } else {
                isSuccess = true;
            }
        } catch (Exception ex) {
            isSuccess = false;
            mesajEroare = ex.getMessage();
        }
        return mesajEroare;
    }

}
