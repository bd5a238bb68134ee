/*
 * Runs an app self-update that is unlocked by a password. actapp shows a progress dialog and
 * starts OkHttpHandler, which posts the company fiscal code to a password server and hands the
 * reply to onPostExecute. That reply either leads, after Biblio.decode, to actapp_pass or, on an
 * error, to a dialog where the user types the password. actapp_pass puts the password into the APK
 * name of the download URL and, once the user confirms, downloads through AppUpdater above SDK 28
 * or through downloadFileAsync below it. downloadFileAsync saves the APK and opens the system
 * installer. The fields carry state between these asynchronous steps.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welsabex.gestselmobile.ClaseGenerice.Utils.AppUpdater;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ActualizareAplicatieHelper {

    /**
     * Holds the password set by the confirm button in actapp_pass, so that the OkHttp callback in
     * downloadFileAsync can name the saved file after it. It must be set before the download
     * starts.
     */
    private String myPassGlobal="";
    /**
     * Created in actapp before OkHttpHandler starts. Both the background step and onPostExecute
     * dismiss it, so the task expects actapp to have run first.
     */
    private ProgressDialog PDiag;
    private Context context;
    /**
     * Holds the raw server reply once onPostExecute runs. da_pass_upg_sl resets it to an empty
     * string before each request.
     */
    private String parola;
    /**
     * Kept as a field because the cancel button's listener must dismiss a dialog that is only
     * created after the listener is attached.
     */
    AlertDialog dialogParola=null;

    public ActualizareAplicatieHelper(Context applicationContext) {
        this.context=applicationContext;
    }

    public void da_pass_upg_sl() {
        parola="";
        OkHttpHandler asl = new OkHttpHandler();
        asl.execute();
    }

    /**
     * Entry point for the automatic flow. The progress dialog has to exist before da_pass_upg_sl
     * starts the task that closes it.
     */
    public void actapp(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        PDiag = ProgressDialog.show(context, context.getResources().getString(R.string.asteptati) , context.getResources().getString(R.string.conectare_welsabex) + "...", true);
        da_pass_upg_sl();
    }

    /**
     * Fallback when no usable password came from the server. ctx is cast to Activity to inflate
     * the layout, so callers must pass an Activity.
     */
    public void actappParolaInputUser(Context ctx) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(context.getResources().getString(R.string.introduceti_parola_update)); //Your view's title
        Activity act = (Activity) ctx;
        final View v = act.getLayoutInflater().inflate(R.layout.popup_password, null);
        dialogBuilder.setView(v); //set the view to the dialog using the view variable from above

        EditText parola = (EditText) v.findViewById(R.id.parolaTxt);
        Button cmdAccept = (Button) v.findViewById(R.id.cmdAccept);
        Button cmdRenunt = (Button) v.findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogParola.dismiss();
            }
        });
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed password is trimmed and lowercased before use, so " AbC " becomes
                // "abc".
                String myPass=parola.getText().toString().trim();

                actapp_pass(myPass.toLowerCase());
            }
        });
        dialogParola=dialogBuilder.create();
        dialogParola.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogParola.show();
        parola.requestFocus();
    }

    public void actapp_pass(String mypass) {
        final String mypasstmp=mypass;
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
        if(Build.VERSION.SDK_INT >28) {
        }else{
        }
        // The password goes straight into the APK file name, so "abc" asks for
        // GestSelMobileabc.apk. A wrong password therefore shows up as a failed download, not as a
        // separate check.
        String s1="http://www.updates.example/download/GestSelMobile"+mypass+".apk";
        final String message = s1;
        String mymessage=context.getResources().getString(R.string.actualizati_la_ultima_versiune);
        alertDialog.setTitle("Actualizare aplicatie");
        alertDialog.setMessage(mymessage);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(context.getResources().getString(R.string.da), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                myPassGlobal=mypasstmp;
                try {
                    if (Build.VERSION.SDK_INT >28){
                        String pathDownload= Biblio.getPathFolderDownloadAndroid();
                        // The timestamp keeps each saved APK name distinct. For password "abc" the
                        // name is GestSelMobileabc_ followed by Biblio.getTimeStamp() and .apk.
                        String fileName="GestSelMobile"+mypasstmp+"_"+Biblio.getTimeStamp()+".apk";
                        AppUpdater appUpdater=new AppUpdater(context,fileName,pathDownload);
                        appUpdater.downloadUpdateAplicatie(message);
                    }else{
                        downloadFileAsync(message);

                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        alertDialog.setNegativeButton(context.getResources().getString(R.string.nu), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Runs asynchronously with enqueue, so it returns at once. The saving and the installer launch
     * happen later on an OkHttp thread.
     */
    public void downloadFileAsync(String downloadUrl) throws Exception {

            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(downloadUrl)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp callbacks run off the main thread; toasts must be shown on it
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(context,"Parola incorecta!", Toast.LENGTH_LONG);
                            toast.show();
                        }
                    });
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // A non-success status is treated as a wrong password. The same toast is
                    // posted and the exception stops the callback before any file is created.
                    if (!response.isSuccessful()) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast = Toast.makeText(context,"Parola incorecta!", Toast.LENGTH_LONG);
                                toast.show();
                            }
                        });
                        throw new IOException("Failed to download file: " + response);
                    }

                    String PATH = "/mnt/sdcard/Download/";
                    File file = new File(PATH);
                    file.mkdirs();
                    // Uses myPassGlobal, not the URL, to build the name, so "abc" gives
                    // GestSelMobileabc.apk in the Download folder.
                    File outputFile = new File(file, "GestSelMobile"+myPassGlobal+".apk");
                    // Removes an earlier download with the same name so that a fresh copy is
                    // written.
                    if (outputFile.exists()){
                        outputFile.delete();
                    }
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(outputFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    try {
                        // The whole response body is read into memory and written in one call. The
                        // finally block closes the stream even if the write throws.
                        fos.write(response.body().bytes());
                    } finally {
                        fos.close();
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // de la Android 7 un file:// dat instalatorului opreste aplicatia (FileUriExposedException)
                    intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", outputFile) : Uri.fromFile(outputFile), "application/vnd.android.package-archive");
                    // Lets the installer read the content URI from FileProvider. The authority
                    // packageName + ".provider" must match a FileProvider declared with that
                    // authority.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                }
            });

    }

    /**
     * Reads the fiscal code that Biblio.dacSQL returns from gene_genunit. A non-empty value that
     * is not all digits loses its first two characters, so "RO12345" becomes "12345", while
     * "12345" stays as it is.
     */
    private String getCodFiscal(){
        String codFiscal= Biblio.dacSQL("gene_genunit","cod_fiscal","1=1",context);
        codFiscal=codFiscal.trim();
        if (codFiscal.length()!=0 && !codFiscal.matches("[0-9]+")){
            codFiscal=codFiscal.substring(2);
        }
        return codFiscal;
    }

    class OkHttpHandler extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // An empty "SERVER PAROLA ACTUALIZARE" setting falls back to the fixed address. In
            // both cases /da_pass_upg is appended.
            String server=Biblio.daconfig("SERVER PAROLA ACTUALIZARE").trim(); // implicit serverul fix de mai jos
            String[] url={(server.isEmpty() ? "http://0.00.000.00:9003" : server) + "/da_pass_upg"};
            OkHttpClient client = new OkHttpClient();
            // The fiscal code is the only form field, so the server's reply depends on the company
            // identified by it.
            String codFiscal=getCodFiscal();
            RequestBody formBody = new FormBody.Builder().add("cod_fiscal",codFiscal).build();
            Request request = new Request.Builder()
                    .url(url[0])
                    .post(formBody)
                    .addHeader("content-type", "application/x-www-form-urlencoded")
                    .addHeader("token", "YOUR_API_TOKEN")
                    .build();

            try    {
                Response response = client.newCall(request).execute();
                // On success the whole body string becomes the task result and is handled in
                // onPostExecute.
                String res=response.body().string();
                return res;
            } catch (ConnectException e){
                PDiag.dismiss();
                return "conexiune esuata";
            } catch(Exception e)    {
                e.printStackTrace();
                PDiag.dismiss();
            }
            return "problema";
        }
        protected void onPostExecute(final String s) {
            super.onPostExecute(s);
            try {
                parola=s;
                PDiag.dismiss();
                Biblio bibl=new Biblio();
                // "Eroare" is matched anywhere in the reply, but the two sentinel strings must
                // match exactly. The first two cases open the manual password dialog, while a
                // connection failure only shows a toast. Any other reply is decoded and used as
                // the password.
                if (parola.contains("Eroare")) {
                    Toast toast=Toast.makeText(context,context.getResources().getString(R.string.nu_aveti_contract_pentru_actualizari),Toast.LENGTH_LONG);
                    toast.show();
                    actappParolaInputUser(context);
                }  else if (parola.contentEquals("problema")){
                    actappParolaInputUser(context);
                }  else if (parola.contentEquals("conexiune esuata")){
                    Toast toast=Toast.makeText(context,context.getResources().getString(R.string.conexiunea_nu_s_a_putut),Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    actapp_pass(bibl.decode(parola));
                }
            }catch (Exception e){
                // Exceptions from the dialog or decode steps are only logged. The progress dialog
                // is dismissed again so that it does not stay on screen.
                e.printStackTrace();
                PDiag.dismiss();
            }
        }
    }
}
