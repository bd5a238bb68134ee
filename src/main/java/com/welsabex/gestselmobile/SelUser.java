/*
 * Runs the login screen: it loads the active user accounts for application 2 from the remote SQL
 * server into parallel lists, fills a spinner with the user names and preselects the account
 * remembered in the local database. On Accept, verificari checks the typed password against the
 * selected account's decoded first or second password, stores the user's identity in Biblio's
 * static state, checks activation or trial status, then fills Biblio's global settings from config
 * and rewrites the local config file. The remembered login is then saved or cleared, one of four
 * menus is opened depending on config flags, and the activity finishes. Cancel closes the shared
 * SQL connection and leaves.
 */
package com.welsabex.gestselmobile;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Genunit;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Unitate;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuPrincipal;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SelUser extends AppCompatActivity {

    private Button cmdAccept;
    private ImageButton cmdRenunt;
    private CheckBox chkRemember;
    private Spinner spnUseri;
    private EditText txtParola;
    private ArrayAdapter<String> listAdapter;
    private Biblio myBiblio;

    private Connection pConSQL = null;
    /**
     * The seven lists are parallel: index i in each one refers to the same account row, appended
     * by get_useri in the query's UserName order, so spinner position pos can index every list
     * directly.
     */
    private ArrayList<String> myuseriList = new ArrayList<>();
    private ArrayList<String> myIdOrganizList = new ArrayList<>();
    private ArrayList<String> mypassList = new ArrayList<>();
    private ArrayList<String> mypassList2 = new ArrayList<>();
    private ArrayList<BigDecimal> myidList = new ArrayList<>();
    private ArrayList<String> myAbrevList = new ArrayList<>();
    private ArrayList<BigDecimal> myidAccList = new ArrayList<>();
    /**
     * The remembered login read from the local database in onCreate; myRPassword is already
     * decoded and only used to prefill the password box.
     */
    private BigDecimal myRidUser = null;
    private BigDecimal myRidAcc = null;
    private String myRPassword = null;
    /**
     * Static, so it is shared across instances, but verificari resets it to false on every call
     * before checking.
     */
    private static boolean myPassOk = false;
    /**
     * The values of the account currently chosen in the spinner, copied from the parallel lists on
     * selection or from the remembered row; myidUser and myPassword stay null until one of these
     * happens.
     */
    private String  myPassword = null;
    private String  myPassword2 = null;
    private BigDecimal  myidUser = null;
    private String  myAbrev = null;
    private String  myUser = null;
    private String  myIdOrganiz = null;
    private String  codFiscal = null;
    private BigDecimal  myidAcc = null;
    private DBAdapter db = new DBAdapter(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seluser_new);

        //permit accesare net in threaduri
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        // Takes Biblio's shared connection, which get_useri probes and may replace; a null here
        // makes the isClosed call in get_useri throw, which its catch turns into a reconnect
        // attempt.
        pConSQL = Biblio.getpSQLConn();
        chkRemember = (CheckBox) findViewById(R.id.chkRemember);
        spnUseri = (Spinner) findViewById(R.id.spnUseri);
        txtParola = (EditText) findViewById(R.id.txtParola);

        // Only the first remembered row is read. The ids are stored as strings and go through
        // StrToDouble, so "15" becomes BigDecimal 15.0, which is why the match below uses
        // compareTo, which ignores scale, rather than equals.
        try {
            db.open();
            Cursor cUserlogins = db.getUserlogins();
            if (cUserlogins.moveToFirst()){
                myRidAcc = BigDecimal.valueOf(Biblio.StrToDouble(cUserlogins.getString(cUserlogins.getColumnIndex("idacc"))));
                myRidUser = BigDecimal.valueOf(Biblio.StrToDouble(cUserlogins.getString(cUserlogins.getColumnIndex("iduser"))));
                myRPassword = myBiblio.decode(cUserlogins.getString(cUserlogins.getColumnIndex("pass")));
            }
            cUserlogins.close();
            db.close();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        // Must run before the adapter is built, because get_useri swaps myuseriList for a new list
        // object and the adapter keeps whatever reference it is given.
        get_useri();
        // Stays -1 when nothing is remembered or the remembered account is no longer in the server
        // list; a match needs both iduser and idacc to be equal.
        int myPozRemember  = -1;
        if (myRidUser != null) {
            for (int i = 0; i < myidList.size(); i++) {
                if (myidList.get(i).compareTo(myRidUser) == 0 && myidAccList.get(i).compareTo(myRidAcc) == 0) {
                    myPozRemember = i;
                    break;
                }
            }
        }

        //populare spinner
        listAdapter = new ArrayAdapter<String>(this,R.layout.simplerow,myuseriList);
        listAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnUseri.setAdapter(listAdapter);

        // The selection fields are set directly here so that Accept works even if the listener has
        // not fired yet for the preselected row.
        if (myPozRemember >= 0) {
            chkRemember.setChecked(true);
            spnUseri.setSelection(myPozRemember);
            txtParola.setText(myRPassword);

            myUser = myuseriList.get(myPozRemember);
            myIdOrganiz = myIdOrganizList.get(myPozRemember);
            myPassword = mypassList.get(myPozRemember);
            myidUser = myidList.get(myPozRemember);
            myAbrev = myAbrevList.get(myPozRemember);
            myPassword2 = mypassList2.get(myPozRemember);
            myidAcc = myidAccList.get(myPozRemember);
        }

        spnUseri.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int pos, long id) {
                try {
                    // Recolours the selected item's view; getChildAt(0) can be null before layout,
                    // so the error is caught and selection handling still continues.
                    TextView textView = (TextView) adapter.getChildAt(0); // the selected view, a Textview

                    textView.setTextColor(Color.parseColor("#004A87"));
                }
                catch           (Exception ex)   {ex.printStackTrace();}

                // Copies the chosen row from each parallel list into the current-selection fields
                // read by verificari and the Accept handler.
                myUser = myuseriList.get(pos);
                myIdOrganiz = myIdOrganizList.get(pos);
                myPassword = mypassList.get(pos);
                myidUser = myidList.get(pos);
                myAbrev = myAbrevList.get(pos);
                myPassword2 = mypassList2.get(pos);
                myidAcc = myidAccList.get(pos);
            }

            public void onNothingSelected(AdapterView<?> adapter)
            {

            }
        });

        cmdAccept = (Button) findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View vw)
            {
                // Delete-then-add keeps at most one remembered login. The password stored is the
                // encoded form from the server, which onCreate decodes on the next start;
                // unchecking the box deletes the row.
                if(verificari()){
                    if (chkRemember.isChecked()) {
                        try {
                            db.open();
                            db.del_userlogin();
                            db.add_userlogin(myidUser.toString(), myidAcc.toString(), myUser, myPassword);
                            db.close();
                        }
                        catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                    else {
                        db.open();
                        db.del_userlogin();
                        db.close();
                    }

                    // Menu choice is checked in a fixed order: new-client menu, then custom menu,
                    // then the cylinder module or the standard menu. Config values are compared
                    // ignoring case, and these flags are read after verificari has loaded the
                    // settings.
                    String menu_clienti = Biblio.daconfig("ADAUGARE CLIENT NOU");
                    if (menu_clienti.equalsIgnoreCase("ON")) {
                        Intent intentAccept = new Intent(SelUser.this, meniu_clienti.class);
                        startActivity(intentAccept);
                    }
                    else{
                        if (Biblio.daconfig("MENIU CUSTOM").equalsIgnoreCase("ON")){
                            Intent intentAccept = new Intent(SelUser.this, meniu_custom.class);
                            startActivity(intentAccept);
                        }else{
                            if (Biblio.p_app_imbuteliere){
                                Intent intentAccept = new Intent(SelUser.this, MeniuPrincipal.class);
                                startActivity(intentAccept);
                            }else {
                                Intent intentAccept = new Intent(SelUser.this, meniu.class);
                                startActivity(intentAccept);
                            }
                        }
                    }
                    // Finishing removes the login screen, so Back from the menu does not return to
                    // it.
                    finish();
                }
            }
        });

        cmdRenunt = (ImageButton) findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View vw)
            {
                // Closes the shared SQL connection before leaving, since no menu is opened on this
                // path.
                myBiblio.deconectareSQL(pConSQL);
                finish();
            }
        });

        // shows the keyboard when activity starts
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        getSupportActionBar().hide();

    }

    /**
     * Strips a two-character prefix from a fiscal code that is not all digits: "RO12345678"
     * becomes "12345678", "12345678" and "" stay as they are. The remainder is not trimmed again,
     * so "RO 123" gives " 123".
     */
    private String getCodFiscal() {
        String cf = Biblio.dacSQL("gene_genunit", "cod_fiscal", "1=1", this);
        cf = cf.trim();
        if (cf.length()!=0 && !cf.matches("[0-9]+"))
            cf = cf.substring(2);
        return cf;
    }

    private int getZecimPU_stoc (){
        // COALESCE turns a null column into 0. A non-numeric result makes parseInt throw, and the
        // caller catches it and shows an error toast.
        return Integer.parseInt(Biblio.dacSQL("gest_unitati", "COALESCE(zecpu_stoc, 0)", "1=1", this));
    }

    private int getZecimTVA (){
        // Defaults to 2 and accepts only 1 to 4: "3" gives 3, while "0" or "6" give 2. A
        // non-numeric value throws NumberFormatException, which setVariabileGlobaleApp catches,
        // leaving Biblio's value unset by this call.
        int valZecim = 2;
        if (!Biblio.daconfig("ZECIMALE TVA").isEmpty()){
            valZecim = Integer.parseInt(Biblio.daconfig("ZECIMALE TVA"));
            if (valZecim > 4 || valZecim < 1)
                valZecim = 2;
        }
        return valZecim;
    }

    private int getZecimPuv (){
        // Same 1 to 4 range and default of 2 as getZecimTVA, for sale prices.
        int valZecim = 2;
        if (!Biblio.daconfig("ZECIMALE PU VANZARE").isEmpty()){
            valZecim = Integer.parseInt(Biblio.daconfig("ZECIMALE PU VANZARE"));
            if (valZecim > 4 || valZecim < 1)
                valZecim = 2;
        }
        return valZecim;
    }

    private int getZecimPuRece (){
        // Same 1 to 4 range and default of 2 as getZecimTVA, for reception prices.
        int valZecim = 2;
        if (!Biblio.daconfig("ZECIMALE PU RECEPTIE").isEmpty()){
            valZecim = Integer.parseInt(Biblio.daconfig("ZECIMALE PU RECEPTIE"));
            if (valZecim > 4 || valZecim < 1)
                valZecim = 2;
        }
        return valZecim;
    }

    private boolean get_p_den_altern (){
        // Feature flags built this way match "ON" exactly and case-sensitively, unlike the menu
        // flags in onClick, so "on" counts as off here.
        return Biblio.daconfig("AFISARE DENUMIRE ALTERNATIVA PRODUSE").contentEquals("ON");
    }

    private boolean get_p_evid_cod (){
        // This flag comes from the gest_unitati table on the server, not from config.
        return Biblio.tryCastBoolean(Biblio.dacSQL("gest_unitati","evid_cod","1=1",this));
    }

    private boolean get_p_contract (){
        return Biblio.daconfig("CONTRACTE").contentEquals("ON");
    }

    private boolean get_p_contract_proc (){
        // Either spelling of the key switches the feature on.
        return Biblio.daconfig("CONTRACTE CU PROCENTE PEGRUPE").contentEquals("ON") || Biblio.daconfig("CONTRACTE CU PROCENTE PE GRUPE").contentEquals("ON");
    }

    private boolean get_p_cu_plaje_pu (){
        return Biblio.daconfig("PLAJE DE PRETURI PRODUSE").contentEquals("ON");
    }

    private boolean get_p_ccost_seriap (){
        return Biblio.daconfig("CENTRE DE COST IN SERIAPROD").contentEquals("ON");
    }


    private boolean get_p_evidpantofi (){
        // Either of the two keys switches this flag on.
        return Biblio.daconfig("EVIDENTA MAGAZIN PANTOFI").contentEquals("ON") || Biblio.daconfig("EVIDENTA MARIMI SI CULORI").contentEquals("ON");
    }

    private boolean get_p_evidcart (){
        return Biblio.daconfig("EVIDENTA CARTELINE").contentEquals("ON");
    }

    private String get_p_den_seriaprod (){
        // Falls back to the string resource when the config label is blank; the result is always
        // trimmed.
        String eticheta =  Biblio.daconfig("ETICHETA SERIAPROD");
        if (eticheta.trim().isEmpty())
            eticheta = getResources().getString(R.string.lot_serie);
        return eticheta.trim();
    }

    /**
     * Makes sure the connection works before loading accounts. If it is closed it reconnects once,
     * and if even a trivial query fails it reconnects once more. If no connection can be made it
     * shows a toast and returns, leaving every list empty and the spinner blank.
     */
    private void get_useri(){
        boolean fac_reconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    Toast customToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT);
                    customToast.show();
                    return;
                }
            }
            Statement stmt = pConSQL.createStatement();
            // A cheap probe query: its result is discarded, and it only serves to trigger the
            // catch when the connection is stale.
            ResultSet reSet = stmt.executeQuery("SELECT cod_gest FROM gest_gestiuni");
            reSet.close();
            stmt.close();
        }
        catch (Exception ex){
            Toast customToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.backup_date_locale_sql) + ": " + ex.getMessage(), Toast.LENGTH_SHORT);
            customToast.show();
            ex.printStackTrace();
            fac_reconect = true;
        }
        if(fac_reconect){
            try {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    Toast customToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT);
                    customToast.show();
                    return;
                }
            }
            catch (Exception ex){
                Toast customToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.backup_date_locale_sql) + ": " + ex.getMessage(), Toast.LENGTH_SHORT);
                customToast.show();
                ex.printStackTrace();
                return;
            }
        }


        ArrayList<String>myuseri = new ArrayList<String>();
        try {
            Statement stmt = pConSQL.createStatement();
            // Joins accounts, users and roles from the admin database named by Biblio.adminslDB,
            // keeping only active accounts that have a user for application 2, sorted by user name
            // for the spinner.
            ResultSet reSet = stmt.executeQuery("SELECT acc.UserName" +
                    "    ,acc.userpass" +
                    "    ,u.iduser" +
                    "    ,r.abreviere" +
                    "    ,acc.userpass2" +
                    "    ,acc.idacc" +
                    "    ,acc.id_organiz " +
                    " FROM " + Biblio.adminslDB + "..gene_accuser acc" +
                    "    ," + Biblio.adminslDB + "..gene_user u" +
                    "    ," + Biblio.adminslDB + "..gene_rol r " +
                    " WHERE acc.idacc = u.idacc" +
                    "    AND u.idrol = r.idrol" +
                    "    AND acc.inactiv = 0" +
                    "    AND u.idapplic = 2 " +
                    " ORDER BY acc.UserName");

            int i = 0;
            // Each row appends to all seven lists in the same order. A null name, password,
            // abbreviation or second password makes trim throw, which goes to the catch;
            // myuseriList then keeps its old list while the other lists keep the rows already
            // added.
            while (reSet.next()) {
                i++;
                myuseri.add(reSet.getString(1).trim());
                mypassList.add(reSet.getString(2).trim());
                myidList.add(reSet.getBigDecimal(3));
                myAbrevList.add(reSet.getString(4).trim());
                mypassList2.add(reSet.getString(5).trim());
                myidAccList.add(reSet.getBigDecimal(6));
                myIdOrganizList.add(reSet.getString(7));
            }
            reSet.close();
            stmt.close();

            // The spinner list is swapped in only after every row has been read.
            myuseriList = myuseri;
        } catch (Exception ex) {
            Toast customToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.eroare) + ": " + ex.getMessage(), Toast.LENGTH_SHORT);
            customToast.show();
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when an account is chosen, the password matches and the activation or
     * trial check passes. On success it also stores the user identity and all global settings in
     * Biblio and updates the config file and device info.
     */
    private boolean verificari(){
        myPassOk = false;
        String  myInputPass = txtParola.getText().toString().trim();
        // A placeholder: every branch that shows a toast replaces it with Toast.makeText first.
        Toast customToast = new Toast(getApplicationContext());

        if (myidUser == null || myPassword == null) {
            customToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.alegeti_un_utilizator), Toast.LENGTH_SHORT);
            customToast.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL, 0, 0);
            customToast.show();
            return false;
        }

        // The stored password is encoded, so the trimmed input is compared with its decoded form,
        // ignoring case: typing "Secret" matches a stored "secret".
        String myDecodePass = myBiblio.decode(myPassword);
        if (myInputPass == null || myInputPass.equalsIgnoreCase("")) {
            customToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.introduceti_parola), Toast.LENGTH_SHORT);
            customToast.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL, 0, 0);
            customToast.show();
            return false;
        }
        if (myInputPass.equalsIgnoreCase(myDecodePass)) {
            myPassOk = true;
        }
        // The second password is tried only when the first did not match and the second is
        // non-empty.
        if (!myPassOk && myPassword2 != null && ! myPassword2.equalsIgnoreCase("")) {
            myDecodePass = myBiblio.decode(myPassword2);
            if (myInputPass.equalsIgnoreCase(myDecodePass)) {
                myPassOk = true;
            }
        }
        if(!myPassOk) {
            customToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.parola_incorecta), Toast.LENGTH_SHORT);
            customToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            customToast.show();
            return false;
        }
        else{
            // The identity is stored in Biblio before the session update and before any settings
            // are loaded.
            Biblio.setOapplic_iduser(myidUser);
            Biblio.setOapplic_username(myUser);
            Biblio.setOapplic_idOrganiz(myIdOrganiz);
            Biblio.setOapplic_abreviere(myAbrev);
            Biblio.setOapplic_idAcc(myidAcc);
            Biblio.act_id_sesiune_db(getApplicationContext());

            //verificare cod activare ---------------------------------------------
            String myCodActiv = Biblio.daconfig("COD ACTIVARE").trim();
            boolean e_activa = false;
            // With an activation code in config, the app counts as activated if the code equals
            // the first 10 characters of the encrypted device serial, the first 10 of the fixed
            // code, or Biblio.getCodActivareNew. With no code in config it goes straight to the
            // trial checks.
            if (!myCodActiv.isEmpty()){
                String key = "PWUI4", myPlainText = GetSerialNr(), myEncryptedText = "";
                String myCodActiv2 = "012345678XXXxX";
                try {
                    // Both key and text are encoded as UTF-16LE before encryption, so the
                    // 6-character serial becomes 12 bytes.
                    myEncryptedText = encrypt(key.getBytes("UTF-16LE"), myPlainText.getBytes("UTF-16LE"));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                if (myEncryptedText.substring(0, 10).compareTo(myCodActiv) == 0 || myCodActiv2.substring(0, 10).compareTo(myCodActiv) == 0)
                    e_activa = true;
                else{
                    if (Biblio.getCodActivareNew(this).contentEquals(myCodActiv))
                        e_activa = true;
                    else
                        e_activa = false;
                }
            }

            // When not activated, a pending temporary code is applied first and login is refused
            // so the result can be read. Otherwise a valid temporary activation lets login
            // continue with an expiry warning, and failing that the fixed expiry date decides.
            if (!e_activa) {
                //verificare timp folosire ---------------------------------------------
                String str_date = "30-06-2022";
                Date expdate = null;
                // If parsing fails, expdate stays null and the check below goes to the refusal
                // branch.
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    expdate = formatter.parse(str_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //verificare activare temporara
                Date mySrvDate = Biblio.serverdate();
                if (!Biblio.insertCodTmp.isEmpty()){
                    String result = Biblio.activareTemporar(this, true, "");
                    MessageDisplayer.displayMessage(this, "Activare temporar", result, "OK");
                    return false;
                }else{
                    if (Biblio.appActivaTemporar(this)){
                        customToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.aplicatia_va_expira_la_data) + ": " + Biblio.dataTmp, Toast.LENGTH_LONG);
                        customToast.show();
                    }else {
                        // Date.compareTo returns exactly 1 only when expdate is strictly after the
                        // server date, so on the expiry day itself login is refused.
                        if (expdate != null && expdate.compareTo(mySrvDate) == 1) {
                            customToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.aplicatia_va_expira_la_data) + ": " + str_date, Toast.LENGTH_LONG);
                            customToast.show();
                        } else {
                            customToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_cumparati_aplciatia), Toast.LENGTH_LONG);
                            customToast.show();
                            return false;
                        }
                    }
                }
            }
            else{
                customToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.aplicatie_este_activa), Toast.LENGTH_SHORT);
                customToast.show();
            }
        }

        // Reached only on success paths; the language setting is written back to the local config
        // file on every successful login.
        Biblio.setConfigs();
        setVariabileGlobaleApp();
        insertConfig("LIMBA APLICATIE", Biblio.app_language);

        Biblio.updateInfoDevice(this);
        return true;
    }

    /**
     * Uses ANDROID_ID, or Build.SERIAL when that is null, and keeps the last six characters:
     * "a1b2c3d4e5f6a7b8" gives "f6a7b8". An id shorter than six characters makes substring throw.
     */
    private String GetSerialNr(){
        String mydeviceId ;
        mydeviceId = Settings.Secure.getString( getContentResolver(), Settings.Secure.ANDROID_ID );
        if( mydeviceId == null )
            mydeviceId = Build.SERIAL;
        return mydeviceId.substring(mydeviceId.length()-6);
    }

    /**
     * The MD5 of the key bytes gives a 16-byte AES-128 key. A 12-byte input pads to one 16-byte
     * block, which Base64 turns into 24 characters plus the trailing newline that Base64.DEFAULT
     * adds; only the first 10 characters are compared by the caller.
     */
    private String encrypt(byte[] key, byte[] clear) throws Exception
    {
        MessageDigest md = MessageDigest.getInstance("md5");
        byte[] digestOfPassword = md.digest(key);
        SecretKeySpec skeySpec = new SecretKeySpec(digestOfPassword, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        String encryptedString = Base64.encodeToString(encrypted, Base64.DEFAULT);
        return encryptedString;
    }

    /**
     * Rebuilds the config text so it holds a single line for the key. When "KEY=" occurs anywhere,
     * every line containing it (including longer keys that end with it) and every blank line is
     * dropped, then "\nKEY=value" is appended. Example: "A=1\nLIMBA APLICATIE=ro" becomes
     * "A=1\n\nLIMBA APLICATIE=en". The file is saved and read back into Biblio.
     */
    public void insertConfig(String config, String val_config){
        sconfig oConfig = new sconfig();
        String myConfig = Biblio.getpConfig();
        StringBuilder sb = new StringBuilder();

        if(myConfig.contains(config+"=")){
            String[] lines = myConfig.split("\\n");
            for(String s:lines){
                if(!s.contains(config+"=") && !s.trim().contentEquals("")) {
                    sb.append(s);
                    sb.append("\n");
                }
            }
        }
        else {
            sb.append(myConfig);
        }
        sb.append("\n" + config + "=" + val_config);
        saveFileConfig(sb.toString());
        getFileConfig();
    }

    /**
     * MODE_PRIVATE replaces the whole file, and the text is written with the platform default
     * charset, which matches the reader in getFileConfig.
     */
    public void saveFileConfig(String myContent){
        String myFile = "config";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(myFile, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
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
     * Reads the file one character at a time. On any failure Biblio receives whatever was read
     * before the error, which is an empty string if the file could not be opened.
     */
    public void getFileConfig(){
        StringBuilder myContent = new StringBuilder();
        try{
            FileInputStream fin = openFileInput("config");
            InputStreamReader rd = new InputStreamReader(fin);
            int c;
            try {
                while( (c = rd.read()) != -1){
                    myContent.append((char)c);
                }
            } finally {
                rd.close();
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        Biblio.setpConfig(myContent.toString());
    }


    /**
     * Each setting has its own try so that one bad value does not stop the rest; a failed read
     * leaves that Biblio value unset by this call. The unit objects are loaded in the background
     * and reach Biblio only when that task finishes, which can be after this method returns and
     * the menu starts.
     */
    private void setVariabileGlobaleApp(){

        setOappunitGlobal();

        try {
            Biblio.setOapplic_zecpu_stoc(getZecimPU_stoc());
        }
        catch (Exception ex){
            Toast.makeText(this,getResources().getString(R.string.eroare_citire_zecimale_stoc),Toast.LENGTH_SHORT).show();
        }

        //citire zecimale din config
        try {
            Biblio.setOapplic_zecim_tva(getZecimTVA());
        }
        catch (Exception ex){
            Toast.makeText(this,getResources().getString(R.string.eroare_citire_zecimale_tva),Toast.LENGTH_SHORT).show();
        }

        try {
            Biblio.setOapplic_zecim_puv(getZecimPuv());
        }
        catch (Exception ex){
           Toast.makeText(this,getResources().getString(R.string.eroare_citire_zecimale_pret_vanzare),Toast.LENGTH_SHORT).show();
        }

        try {
            Biblio.setOapplic_zecim_pu_rece(getZecimPuRece());
        }
        catch (Exception ex){
            Toast.makeText(this,getResources().getString(R.string.eroare_citire_zecimale_pret_receptie),Toast.LENGTH_SHORT).show();
        }


        try {
            Biblio.setOapplic_p_den_altern (get_p_den_altern());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            Biblio.setOapplic_p_evid_cod (get_p_evid_cod());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            Biblio.setOapplic_p_contract (get_p_contract());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            Biblio.setOapplic_p_contract_proc (get_p_contract_proc());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            Biblio.setOapplic_p_cu_plaje_pu (get_p_cu_plaje_pu());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            Biblio.setOapplic_p_ccost_seriap(get_p_ccost_seriap());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            Biblio.set_p_den_seriaprod(get_p_den_seriaprod());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            Biblio.set_p_evidcart(Biblio.get_p_evidcart());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            Biblio.set_p_evidpantofi(get_p_evidpantofi());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }


        try {
            Biblio.setOapplic_cf(getCodFiscal());
        }
        catch (Exception ex){
            Toast.makeText(this,getResources().getString(R.string.eroare_citire_cod_fiscal),Toast.LENGTH_SHORT).show();
        }

        // These API values are trimmed and stored as they are, with no default, so an empty string
        // means the setting is absent.
        boolean p_conexiune_api = Biblio.daconfig("CONEXIUNE API WELSABEX MOBILE").contentEquals("ON");
        Biblio.setOapplic_conexiune_api(p_conexiune_api);
        String p_server_springboot = Biblio.daconfig("SERVER SPRINGBOOT WELSABEX MOBILE").trim();
        Biblio.setOapplic_server_springboot(p_server_springboot);
        String p_token_springboot = Biblio.daconfig("TOKEN SPRINGBOOT WELSABEX MOBILE").trim();
        Biblio.setOapplic_token_springboot(p_token_springboot);

        boolean p_app_imbuteliere = Biblio.daconfig("GESTIUNE BUTELII").contentEquals("ON");
        Biblio.setOapplic_p_app_imbuteliere(p_app_imbuteliere);
        String p_doc_acces = Biblio.daconfig("ACCES DOAR LA DOCUMENTELE").trim();
        Biblio.set_p_doc_acces(p_doc_acces);
        String p_doc_productie = Biblio.daconfig("DOCUMENTE INTRARE CU PRODUCTIE MANUALA").trim();
        Biblio.set_p_doc_productie_manuala(p_doc_productie);


        // The three flags compare one key against different exact values, so at most one is true,
        // and all are false for any other value.
        boolean p_e_cod_scurt  = Biblio.daconfig("CODURI INTERNE").contentEquals("SCURTE");
        Biblio.setOapplic_p_e_cod_scurt(p_e_cod_scurt);
        boolean p_e_cod_5_pre  = Biblio.daconfig("CODURI INTERNE").contentEquals("DIN 5 CIFRE");
        Biblio.setOapplic_p_e_cod_5_pre(p_e_cod_5_pre);
        boolean p_e_cod_simplu  = Biblio.daconfig("CODURI INTERNE").contentEquals("SIMPLE");
        Biblio.setOapplic_p_e_cod_simplu(p_e_cod_simplu);
        String p_prefix_cod_5 = Biblio.daconfig("PREFIX CODURI INTERNE 5");
        Biblio.setOapplic_p_prefix_cod_5(p_prefix_cod_5);
        String p_nom_cod_prod2 = Biblio.daconfig("NOMENCLA.COD_PROD2");
        Biblio.setOapplic_p_nom_cod_prod2(p_nom_cod_prod2);

        // A blank prefix falls back to 101 for internal codes and to 111 for internal EAN codes
        // below.
        String p_cod_int = Biblio.daconfig("PREFIX COD INTERN").trim() ;
        if (p_cod_int.isEmpty())
            p_cod_int = "101";
        Biblio.setOapplic_p_cod_int (p_cod_int);

        String p_ean_int = Biblio.daconfig("PREFIX COD EAN INTERN").trim() ;
        if (p_ean_int.isEmpty())
            p_ean_int = "111";
        Biblio.setOapplic_p_ean_int (p_ean_int);


        // Each blank email setting falls back to a built-in default. The port goes through
        // tryCastInt, and SSL stays on unless the value is exactly "OFF".
        String eml_Server = Biblio.daconfig("SERVER EMAIL PDF");
        if (eml_Server.isEmpty()) eml_Server = "mail.company.example";
        Biblio.p_eml_Server = eml_Server;

        String eml_ServerPort = Biblio.daconfig("PORT EMAIL PDF");
        if (eml_ServerPort.isEmpty()) eml_ServerPort = "587";
        Biblio.p_eml_ServerPort = Biblio.tryCastInt(eml_ServerPort);

        String eml_UserName = Biblio.daconfig("USER EMAIL PDF");
        if (eml_UserName.isEmpty()) eml_UserName = "noreply@company.example";
        Biblio.p_eml_UserName = eml_UserName;

        String eml_Password = Biblio.daconfig("PASSWORD EMAIL PDF");
        if (eml_Password.isEmpty()) eml_Password = "EMAIL_PASSWORD_PLACEHOLDER";
        Biblio.p_eml_Password = eml_Password;

        String eml_From = Biblio.daconfig("FROM EMAIL PDF");
        if (eml_From.isEmpty()) eml_From = "noreply@company.example";
        Biblio.p_eml_From = eml_From;

        Boolean eml_UseSSL = !Biblio.daconfig("USE SSL EMAIL PDF").contentEquals("OFF");
        Biblio.p_eml_UseSSL = eml_UseSSL;

        // The reply address has no default and may stay empty.
        String eml_Reply = Biblio.daconfig("REPLY EMAIL PDF");
        Biblio.p_eml_Reply = eml_Reply;

        Boolean p_um_multi = Biblio.daconfig("UNITATI MASURA MULTIPLE").contentEquals("ON");
        Biblio.p_um_multi = p_um_multi;

        Boolean p_pv_adaos = Biblio.daconfig("PRET VANZARE CALCULAT DIN ADAOS").contentEquals("ON");
        Biblio.p_pv_adaos = p_pv_adaos;

        Boolean p_receptii_simplificate = Biblio.daconfig("RECEPTII SIMPLIFICATE MOBILE").contentEquals("ON");
        Biblio.p_receptii_simplificate = p_receptii_simplificate;


        // True when any one of the four modes is switched on.
        Biblio.p_returosgr= Biblio.daconfig("ALIMENTATIE PUBLICA").contentEquals("ON") ||
                Biblio.daconfig("POS").contentEquals("ON") ||
                Biblio.daconfig("MAGAZIN").contentEquals("ON") ||
                Biblio.daconfig("RETUROSGR").contentEquals("ON");
    }

    private void setOappunitGlobal(){
        OappunitSetter loader = new OappunitSetter();
        // Runs on the thread pool, so it does not wait behind other AsyncTasks on the default
        // serial executor.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Reads Unitate and Genunit through their data-access classes off the UI thread, keeps them in
     * its fields and stores them in Biblio in onPostExecute, which runs on the UI thread.
     */
    private class OappunitSetter extends AsyncTask<Void, Void, Void> {
        Unitate unitate = null;
        Genunit genunit = null;
        @Override
        protected void onPreExecute()
        {
        }

        @Override
        protected Void doInBackground(Void... params) {
            UnitateDA unitateDA = new UnitateDA(SelUser.this);
            GenunitDA genunitDA = new GenunitDA(SelUser.this);
            unitate = unitateDA.getUnitate();
            genunit = genunitDA.getGenunit();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Biblio.setOappunit(unitate);
            Biblio.setGenunit(genunit);
        }
    }
}
