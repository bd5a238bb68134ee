/*
 * Acts as the app's start screen. It loads the private "config" text file into Biblio, applies the
 * language and option flags from it, and then offers three ways on: connecting to a SQL server, an
 * offline harvest list, and a configuration menu. A server id chosen in onCreateDialogConnection
 * is stored in myid_conexiune, and clickConnect2 connects with it on a worker thread. Back on the
 * UI thread, selUser opens SelUser only if Biblio holds a connection. Menu items go through
 * password and activation dialogs, and accepted activation codes are written back with
 * insertConfig, which rewrites the config file and reloads it into Biblio.
 */
package com.welsabex.gestselmobile;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.google.firebase.messaging.FirebaseMessaging;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.LocalDataBackup;
import com.welsabex.gestselmobile.ModulColectare.Offline.viz_recoltari_offline;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions in checkPermission and matched again in
     * onRequestPermissionsResult to resume the update flow.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;
    ProgressDialog PDiag;
    Button cmdSelUser;
    private TextView lblInfo;

    Connection mctest;

    private ProgressBar pr;

    private Context context;

    Vibrator vib;

    /**
     * Built with this activity at construction; opened and closed around each server-list read
     * rather than held open.
     */
    private final DBAdapter db = new DBAdapter(this);
    /**
     * Server ids in the same order as the names shown in the picker, so the picked row index maps
     * straight to an id.
     */
    private final ArrayList<Integer> myIdList = new ArrayList<>();


    /**
     * Id of the chosen server; 0 means none chosen. clickConnect2 copies it to Biblio from its
     * worker thread.
     */
    private Integer myid_conexiune = 0;
    private final String myPassGlobal = "";

    /**
     * Held in fields so the click listeners built before create() can dismiss the dialog; each is
     * replaced every time its dialog is rebuilt.
     */
    AlertDialog dialogCfg = null;
    AlertDialog dialogParola = null;
    AlertDialog dialogActivare = null;

    private Biblio myBiblio;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        myBiblio = new Biblio();
        // Fills Biblio's config text from the private file before the option lookups below run.
        getFileConfig();
        String limba_app = Biblio.daconfig("LIMBA APLICATIE");
        Biblio.setLimbaAplicatie(limba_app);
        Biblio.setLanguage(this);
        // Landscape mode is set only when the stored value is exactly "ON"; a missing or different
        // value turns it off.
        Biblio.setOapplic_p_app_landscape(Biblio.daconfig("APLICATIE LANDSCAPE").contentEquals("ON"));
        setContentView(R.layout.activity_main_new);

        context = this;
        mctest = null;
        vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        TextView lblVersiunea = findViewById(R.id.lblVersiunea);
        ImageButton cmdConfigurari = findViewById(R.id.cmdConfigurari);
        cmdSelUser = findViewById(R.id.cmdSelUser);
        Button cmdOfflineRecoltare = findViewById(R.id.cmdOfflineRecoltare);
        // The offline button is shown only for "ON"; otherwise it keeps the visibility set in the
        // layout.
        if(Biblio.daconfig("RECOLTARE OFFLINE").contentEquals("ON"))
            cmdOfflineRecoltare.setVisibility(View.VISIBLE);

        cmdSelUser.setOnClickListener(v -> onCreateDialogConnection());

        cmdOfflineRecoltare.setOnClickListener(v -> {
            vib.vibrate(150);
            Intent intent =  new Intent(this, viz_recoltari_offline.class);
            startActivity(intent);
        });

        ImageButton cmdExit = findViewById(R.id.cmdExit);
        cmdExit.setOnClickListener(view -> finish());

        lblInfo = findViewById(R.id.lblInfo);
        lblInfo.setText("");

        cmdConfigurari.setOnClickListener(vw -> onCreateDialogConfig());

        ImageView iv = findViewById(R.id.imgFundal);
        // Pulses the background image to 1.12 scale. A repeat count of 3 with REVERSE gives four
        // 310 ms runs (grow, shrink, grow, shrink), about 1240 ms in all, ending at the original
        // size.
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(iv,
                PropertyValuesHolder.ofFloat("scaleX", 1.12f),
                PropertyValuesHolder.ofFloat("scaleY", 1.12f));
        scaleDown.setDuration(310);

        scaleDown.setRepeatCount(3);
        scaleDown.setRepeatMode(ObjectAnimator.REVERSE);
        scaleDown.start();

        // If the package lookup fails, the error is only logged and the version label keeps its
        // layout text.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            lblVersiunea.setText(MessageFormat.format(getResources().getString(R.string.pattern_versiune_app), pInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // requireNonNull throws if the theme provides no support action bar.
        Objects.requireNonNull(getSupportActionBar()).hide(); // ascundere bara de actiuni

        // Subscribes this device to the "all" messaging topic on every start of the screen.
        FirebaseMessaging.getInstance().subscribeToTopic("all");

        Biblio.registerDevice(this);
    }

    /**
     * Runs on the UI thread after a connection attempt. It tests Biblio's shared connection rather
     * than mctest, shows an error on null, and otherwise clears the status text and opens SelUser.
     */
    private void selUser()
    {
        Connection pConSQL = Biblio.getpSQLConn();
        if (pConSQL == null)
        {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.err_conexiune_sql), Toast.LENGTH_SHORT).show();
            lblInfo.setText(getResources().getString(R.string.msg_eroare_conectare_main_activity));
        }
        else
        {
            lblInfo.setText("");
            Intent intent =  new Intent(this, SelUser.class);
            startActivity(intent);
        }
    }

    /**
     * Builds the settings menu. Settings, backup and restore first ask for the support password
     * (ids 1, 2, 3). The update item may first ask for storage permission. Each button closes the
     * menu after starting its action; dialogCfg is assigned before show(), so it is set by the
     * time any listener fires.
     */
    public void onCreateDialogConfig(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        Biblio.setLanguage(this);

        LayoutInflater inflater = getLayoutInflater();

        View v = inflater.inflate(R.layout.popup_meniu_opt_main_act, null);

        builder.setView(v);

        Button cmdConSQL = v.findViewById(R.id.cmdConSQL);
        Button cmdCfgGene = v.findViewById(R.id.cmdCfgGene);
        Button cmdUpdApp = v.findViewById(R.id.cmdUpdApp);
        Button cmdActApp = v.findViewById(R.id.cmdActApp); // activare
        Button cmdBackupDate = v.findViewById(R.id.cmdBackupDate);
        Button cmdRestaurareDateLocal = v.findViewById(R.id.cmdRestaurareDateLocal);
        Button cmdRenunt = v.findViewById(R.id.cmdRenunt);

        cmdConSQL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =  new Intent(MainActivity.this, act_sqlservers.class);
                startActivity(intent);
                dialogCfg.dismiss();
            }
        });

        cmdCfgGene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInsertParola(1);
                dialogCfg.dismiss();
            }
        });

        cmdUpdApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkPermission returns false after it has just asked; the update then continues
                // in onRequestPermissionsResult if granted. The menu is closed in both cases.
                if(checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE))
                {
                    // permisiunea a fost acordata
                    ActualizareAplicatieHelper aah = new ActualizareAplicatieHelper(context);
                    aah.actappParolaInputUser(MainActivity.this);
                }
                dialogCfg.dismiss();
            }
        });

        cmdActApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogActivare();
                dialogCfg.dismiss();
            }
        });

        cmdBackupDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInsertParola(2);
                dialogCfg.dismiss();
            }
        });

        cmdRestaurareDateLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInsertParola(3);
                dialogCfg.dismiss();
            }
        });

        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCfg.dismiss();
            }
        });

        dialogCfg = builder.create();
        dialogCfg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogCfg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogCfg.show();
    }
    /**
     * Opens the general settings screen; reached only after the password check for id 1.
     */
    public void afis_configurari()
    {
        Intent intent = new Intent(this, sconfig.class);
        startActivity(intent);
    }

    /**
     * Reads the saved servers and branches on their count. With 0 it shows a notice and connects
     * nowhere. With 1 it takes that row's id and connects at once. With more it lists the names;
     * e.g. with three rows, tapping index 2 sets the third row's id and connects.
     */
    public void onCreateDialogConnection(){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        // Reset first so an earlier choice is not reused when the list is empty.
        myid_conexiune = 0;

        Cursor cSqlservers;
        int nrConexiuni = 0;
        db.open();

        StringBuilder myLstConexiuni = new StringBuilder();
        List<String> lstNume = new ArrayList<>();
        cSqlservers = db.getServers();
        try {
            // Cleared so ids from a previous opening do not shift the index-to-id mapping.
            myIdList.clear();
            nrConexiuni = cSqlservers.getCount();
            if (nrConexiuni == 0) {
                Toast.makeText(context, getResources().getString(R.string.msg_nu_conexiuni_act_main), Toast.LENGTH_LONG).show();
            }
            if (nrConexiuni == 1) {
                cSqlservers.moveToFirst();
                myid_conexiune = cSqlservers.getInt(cSqlservers.getColumnIndex("id"));
            }
            if (nrConexiuni > 1) {
                // if moveToFirst is successful (Cursor not empty)
                if (cSqlservers.moveToFirst()) {
                    do {
                        myLstConexiuni.append(cSqlservers.getString(cSqlservers.getColumnIndex("nume")).trim());
                        lstNume.add(cSqlservers.getString(cSqlservers.getColumnIndex("nume")).trim());
                        if (!cSqlservers.isLast()) {
                            myLstConexiuni.append(",");
                        }
                        myIdList.add(cSqlservers.getInt(cSqlservers.getColumnIndex("id")));
                    } while (cSqlservers.moveToNext());
                }
            }
            cSqlservers.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closed after the try block, so it runs whether or not the read threw.
        db.close();

        if (nrConexiuni > 1) {
            List<String> lstDB = new ArrayList<>(lstNume);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lstDB);
            builder.setTitle(getResources().getString(R.string.alegeti_unitatea))
                    .setSingleChoiceItems(arrayAdapter, 1, (dialog, which) -> {
                myid_conexiune = myIdList.get(which);
                dialog.dismiss();
                clickConnect2();
            }).show();
        }
        else {
            // Only the single-server case has a positive id here; with no servers nothing happens.
            if(myid_conexiune>0) clickConnect2();
        }
    }

    /**
     * Replaces or adds one KEY=value setting. Every line containing "KEY=" is dropped, the rest
     * are kept with newlines, and "\nKEY=value" is appended. For example, "A=1\nB=2" with
     * ("B","3") becomes "A=1\n\nB=3". The text is then saved and read back, so Biblio's copy
     * matches the file.
     */
    public void insertConfig(String config, String val_config)
    {
        new sconfig();
        String myConfig = Biblio.getpConfig();
        StringBuilder sb = new StringBuilder();

        if (myConfig.contains(config+"="))
        {
            String[] lines = myConfig.split("\\n");
            for (String s : lines) {
                if (!s.contains(config+"=")) {
                    sb.append(s);
                    sb.append("\n");
                }
            }
        }
        else
        {
            sb.append(myConfig);
        }
        sb.append("\n"+config+"="+val_config);

        saveFileConfig(sb.toString());
        getFileConfig();
    }
    /**
     * Overwrites the private "config" file with the given text, encoded in the platform default
     * charset. If the file cannot be opened, fos stays null and requireNonNull throws a
     * NullPointerException, which the IOException handlers do not catch.
     */
    public void saveFileConfig(String myContent){
        String myFile = "config";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(myFile, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            Objects.requireNonNull(fos).write(myContent.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            Objects.requireNonNull(fos).close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Reads the private "config" file one character at a time. On any failure, such as the file
     * not existing yet, the error is logged and Biblio receives whatever was read, possibly an
     * empty string.
     */
    public void getFileConfig(){
        int c;
        String temp;
        StringBuilder myContent = new StringBuilder();
        FileInputStream fin;
        try {
            fin = openFileInput("config");
            InputStreamReader rd = new InputStreamReader(fin);
            while( (c = rd.read()) != -1){
                temp = Character.toString((char)c);
                myContent.append(temp);
            }
            rd.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Biblio.setpConfig(myContent.toString());
    }
    /**
     * Shows a status text, spins the background image (0 to 180 degrees every 3000 ms, repeating
     * until cleared) and disables the connect button so it cannot start a second attempt. The
     * blocking connect runs on a new thread, and all view changes go back through runOnUiThread.
     */
    public void clickConnect2()
    {
        lblInfo.setText(getResources().getString(R.string.conectare_la_db_sql) + "...");

        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(3000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        ImageView image = findViewById(R.id.imgFundal);
        image.startAnimation(rotate);
        cmdSelUser.setEnabled(false);

        new Thread(() -> {
            // Published to Biblio before the connect call on this thread.
            Biblio.id_conexiune_sql = myid_conexiune;
            mctest = myBiblio.conectareSQL(MainActivity.this);
            runOnUiThread(() -> {
                image.clearAnimation();
                lblInfo.setText("");
                cmdSelUser.setEnabled(true);
                selUser();
            });
        }).start();
    }

    /**
     * Completes the request made in checkPermission. grantResults is empty when the request was
     * cancelled, which counts as a denial here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // comparam rezultatul cu acceptul
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ActualizareAplicatieHelper aah = new ActualizareAplicatieHelper(this);
                aah.actappParolaInputUser(this);
            } else {
                Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Asks only below Android 11 and only when write-storage access is not granted; it then
     * returns false and the caller waits for the result callback. In every other case it returns
     * true without asking.
     */
    public boolean checkPermission(String permission, int requestCode)
    {
        boolean valid = true;
        // verificam permisiunea
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
            // cerem permisiune
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{permission}, requestCode);
            valid = false;
        }
        return valid;
    }
    /**
     * Shows the last six characters of the device id and offers three paths: typing a code,
     * fetching one online, or a temporary activation. A code that passes verificareCodActivare is
     * stored under "COD ACTIVARE" in the config file.
     */
    public void dialogActivare(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.popup_activare, null);

        builder.setView(v);
        EditText codDevice = v.findViewById(R.id.codDeviceText);
        EditText codActivare = v.findViewById(R.id.codActivareText);
        Button cmdActivareOnline = v.findViewById(R.id.cmdActivareOnline);
        Button cmdActivare = v.findViewById(R.id.cmdActivare);
        Button cmdRenunt = v.findViewById(R.id.cmdRenunt);
        Button cmdActivareTmp = v.findViewById(R.id.cmdActivareTmp);

        // afisare cod device
        codDevice.setText(GetDeviceID());

        // renunt
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogActivare.dismiss();
            }
        });
        // activare
        cmdActivare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked against the current device id, not the text shown in the dialog field.
                if(!verificareCodActivare(GetDeviceID(), codActivare.getText().toString())){
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.cod_activare_invalid), Toast.LENGTH_SHORT).show();
                }
                else {
                    insertConfig("COD ACTIVARE", codActivare.getText().toString());
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.aplicatie_activata)+"!", Toast.LENGTH_SHORT).show();
                    dialogActivare.cancel();
                }
            }
        });
        // activare online
        cmdActivareOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string from Biblio is treated as a failed fetch.
                String cod_activ = Biblio.getCodActivareApi(MainActivity.this);
                if(cod_activ.isEmpty()){
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.nu_reusit_preluare_cod_activ)+"!", Toast.LENGTH_SHORT).show();
                }
                else {
                    boolean result = verificareCodActivare(GetDeviceID(), cod_activ);
                    if(!result){
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.cod_activare_invalid), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        insertConfig("COD ACTIVARE", cod_activ);
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.aplicatie_activata)+"!", Toast.LENGTH_SHORT).show();
                        dialogActivare.cancel();
                    }
                }
            }
        });

        // activare temporara
        cmdActivareTmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty typed code goes to Biblio's temporary activation. An empty field
                // instead opens the password dialog with id 4.
                String cod_activ_tmp = codActivare.getText().toString().trim();
                if(!cod_activ_tmp.isEmpty()){
                    String result = Biblio.activareTemporar(MainActivity.this, false, cod_activ_tmp);
                    MessageDisplayer.displayMessage(MainActivity.this, "Activare temporar", result, "OK");
                }
                else
                {
                    showInsertParola(4);
                }
                // The activation dialog closes in both branches, including when the password
                // dialog replaces it.
                dialogActivare.dismiss();
            }
        });

        dialogActivare = builder.create();
        dialogActivare.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogActivare.show();
    }

    // functie verificare cod activare
    @SuppressLint("NewApi")
    private boolean verificareCodActivare(String codDevice, String codActivare)
    {
        sconfig sc = new sconfig();
        boolean activ = false;
        if (!codActivare.isEmpty())
        {
            String key = "PWUI4";
            String mytmpcodact = "", mytmpcod = "012345678XXXxX";
            try
            {
                mytmpcodact = sc.encrypt(key.getBytes(StandardCharsets.UTF_16LE), codDevice.getBytes(StandardCharsets.UTF_16LE));
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            if (mytmpcodact.substring(0, 10).compareTo(codActivare) == 0 || mytmpcod.substring(0, 10).compareTo(codActivare) == 0)
            {
                activ = true;
            }
            if(!activ){
                String mytmpcodact_new = Biblio.getCodActivareNew(MainActivity.this);
                if(mytmpcodact_new.contentEquals(codActivare))
                {
                    activ = true;
                }
            }
        }

        return activ;
    }
    /**
     * Uses the secure ANDROID_ID and falls back to Build.SERIAL only when that is null. It returns
     * the last six characters, so the id needs at least six characters.
     */
    private String GetDeviceID()
    {
        String mydeviceId = null;

        mydeviceId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

        if (mydeviceId == null)
        {
            mydeviceId = android.os.Build.SERIAL;
        }
        return mydeviceId.substring(mydeviceId.length()-6);
    }
    /**
     * Asks for a password, and id picks the action: 1 settings, 2 local backup, 3 local restore, 4
     * temporary activation. For ids 1 to 3 the fixed support password runs the action and returns
     * early. Id 4 only accepts "t." followed by Biblio.passActTmp divided by 5. Any other input
     * shows an error and leaves the dialog open.
     */
    private void showInsertParola(int id)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        LocalDataBackup ldb = new LocalDataBackup(this);
        View v = inflater.inflate(R.layout.popup_password, null);
        builder.setView(v);
        EditText parola = v.findViewById(R.id.parolaTxt);
        Button cmdAccept = v.findViewById(R.id.cmdAccept);
        Button cmdRenunt = v.findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogParola.dismiss();
            }
        });
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (parola.getText().toString().contentEquals("sup0rt007"))
                {
                    switch(id)
                    {
                        case 1: //configurari generale
                            afis_configurari();
                            dialogParola.dismiss();
                            return;
                        case 2: //backup local
                            ldb.backupSQL();
                            dialogParola.dismiss();
                            return;
                        case 3: //restaurare date local
                            ldb.restaurareBackupLocal();
                            dialogParola.dismiss();
                            return;
                    }
                }
                if(id==4 && parola.getText().toString().contentEquals("t."+Biblio.passActTmp/5)){
                    String result = Biblio.activareTemporar(MainActivity.this, false, "");
                    MessageDisplayer.displayMessage(MainActivity.this, "Activare temporar", result, "OK");
                    dialogParola.dismiss();
                }
                else {
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.parola_incorecta), Toast.LENGTH_SHORT).show();
                }

            }
        });
        dialogParola = builder.create();
        dialogParola.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogParola.show();
        // Focus goes to the password field after show(), so typing can start at once.
        parola.requestFocus();
    }
    /**
     * Called only for configuration changes this activity declares it handles; the app language is
     * reapplied from Biblio each time.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Biblio.setLanguage(this);
    }
}
