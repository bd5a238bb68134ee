/*
 * Edits the application configuration text held by Biblio and stores it in the app-private file
 * "config". Accept writes the edited text, reads the file back into Biblio, then closes the
 * screen. Other buttons only append to the text field: a device-code template, or an activation
 * line computed from a typed serial. Those additions take effect only after Accept. The activation
 * button appears only when the config flag "ACTIVARE LICENTE 2021" is ON.
 */
package com.welsabex.gestselmobile;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class sconfig extends AppCompatActivity {
    private Biblio myBiblio;
    private Button cmdAccept, cmdRenunt,  cmdImplicite, cmdActivare;

    /**
     * Holds the serial last accepted in the input dialog.
     */
    String nrserial="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sconfig);

        myBiblio = new Biblio();
        String myconf;
        myconf = myBiblio.getpConfig();
        EditText txtConfig;
        txtConfig = (EditText) findViewById(R.id.txtConfig);
        txtConfig.setText(myconf);

        //salvare
        cmdAccept = (Button) findViewById(R.id.cmdAccept);
        // Order matters: the file is written first and then read back, so Biblio holds exactly
        // what was stored. verificari returns true, so saving always goes ahead.
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //verificari
                if (!verificari())
                    return;

                //salvez in fisier
                EditText txtConfig;
                txtConfig = (EditText) findViewById(R.id.txtConfig);
                String myConfig = txtConfig.getText().toString();
                saveFileConfig(myConfig);
                //se reia fisierul sa actualizeze caracteristicile

                getFileConfig();
                finish();

                }
        });

        cmdImplicite = (Button) findViewById(R.id.cmdImplicite);
        // Appends an activation template after the current text with the short device code and an
        // empty activation code line; each press appends another block.
        cmdImplicite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //adaug la setari serialul
                EditText txtConfig;
                txtConfig = (EditText) findViewById(R.id.txtConfig);
                String myConfig = txtConfig.getText().toString();
                String mySerial = GetSerialNr();
                myConfig = myConfig + "\n\n-------Activare aplicatie-------------";
                myConfig = myConfig + "\nCOD DEVICE="+mySerial;
                myConfig = myConfig + "\nCOD ACTIVARE=";
                myConfig = myConfig + "\n*PRET FURNIZOR CU TVA=ON";

                myConfig = myConfig + "\n--------------------------------------------";
                txtConfig.setText(myConfig);

            }
        });
        //activare
        cmdActivare = (Button) findViewById(R.id.cmdActivare);
        // Comparison ignores case, so "on" also shows the button; any other value hides it.
        if (!myBiblio.daconfig("ACTIVARE LICENTE 2021").equalsIgnoreCase("ON"))
                cmdActivare.setVisibility(View.GONE);

        cmdActivare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialog();
            }
        });

        //renunt
        cmdRenunt = (Button) findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
    }

    public void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String[] myLstConfig = {"Vechi","Android 9 sau mai mare","Renunt"};
        builder.setTitle("Alegeti configurarea dorita");
        // Index 0 picks the older scheme and 1 the newer one. "Renunt" (index 2) reaches the empty
        // default, so the list just closes.
        builder.setItems(myLstConfig, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                 //type of serial
                switch (which) {
                    case 0:
                        insertSerial(0);
                        break;
                    case 1:
                        insertSerial(1);
                        break;
                    default:

                }


            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reads the file one char at a time with the default charset. On any exception, such as a
     * missing file, Biblio receives whatever was read so far, which is "" when nothing was read.
     */
    public void getFileConfig() {
        //Citesc din fisierul de configurari aplicatie noile setari
        String myContent="";

        try {
            InputStreamReader fin = new InputStreamReader(openFileInput("config"));
            int ch;
            while ((ch = fin.read()) != -1)
                myContent = myContent + Character.toString((char) ch);
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //  pun in memorie setarile
        myBiblio.setpConfig(myContent);
    }


    /**
     * MODE_PRIVATE replaces the whole file each time, so the stored config is always the full text
     * of the field.
     */
    public void saveFileConfig(String  myContent) {
        String myFile="config";
        FileOutputStream fos=null;
         try {
            fos = openFileOutput(myFile, MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        try {
            fos.write(myContent.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean verificari() {
      // de implementat
      return  true;
    }



    //generare serial
    private String GetSerialNr()
    {
        // ANDROID_ID is preferred and Build.SERIAL is used only when it is null. Only the last six
        // characters are kept, so a 16-character ID yields the characters at indexes 10 to 15.
        String mydeviceId=Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (mydeviceId== null ) {
            mydeviceId=Build.SERIAL;
        }
        mydeviceId= mydeviceId.substring(mydeviceId.length()-6);
        return mydeviceId;
    }

    private void   insertSerial(int tip){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Cod Serial");

        final EditText input = new EditText(this);
        // Specify the type of input expected: plain text
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);


        // Set up the buttons
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The tip value chosen in createDialog decides which scheme turns the serial into
                // a code.
                nrserial = input.getText().toString();
                if(tip==0)
                    activareSerial(nrserial);
                else
                 activareSerial_nou(nrserial);
            }
        });
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

//////activare dupa serial nr
    private void activareSerial(String codSerial) {

        EditText txtConfig;
        String myConfig;

        //adaug la setari serialul si codul de activare

        String key="YOUR_ACTIVATION_KEY";
        String encrypted="";
        try {
            encrypted = Encryption.encrypt(key,codSerial);
        } catch (Exception e) {
            e.printStackTrace();
        }
        encrypted=encrypted.substring(0,10);
        txtConfig = (EditText) findViewById(R.id.txtConfig);
        myConfig = txtConfig.getText().toString();
        myConfig = myConfig + "\n\n-----Activare Aplicatie-----";
        myConfig = myConfig + "\n\n"+codSerial +"="+encrypted;
        myConfig = myConfig + "\n\n----------------------------";

        txtConfig.setText(myConfig);

    }



    private void activareSerial_nou(String codSerial) {
        EditText txtConfig;
        String myConfig;

        //adaug la setari serialul si codul de activare

        String key="YOUR_ACTIVATION_KEY";
        String encrypted="";
        try {
            // Key and serial are both encoded as UTF-16LE. A 6-character serial gives 12 bytes,
            // which pad to one 16-byte AES block and encode to 24 Base64 characters, of which the
            // next line keeps 10.
            encrypted = encrypt(key.getBytes("UTF-16LE"),codSerial.getBytes("UTF-16LE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        encrypted=encrypted.substring(0,10);
        txtConfig = (EditText) findViewById(R.id.txtConfig);
        myConfig = txtConfig.getText().toString();
        myConfig = myConfig + "\n\n-----Activare Aplicatie-----";
        myConfig = myConfig + "\n\n"+codSerial +"="+encrypted;
        myConfig = myConfig + "\n\n----------------------------";

        txtConfig.setText(myConfig);
    }

    //activare noua

    public String encrypt(byte[] key, byte[] clear) throws Exception
    {
        MessageDigest md = MessageDigest.getInstance("md5");
        byte[] digestOfPassword = md.digest(key);
        SecretKeySpec skeySpec = new SecretKeySpec(digestOfPassword, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);

        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }


    /**
     * Reverses encrypt with the same key derivation, but takes raw cipher bytes, not Base64, and
     * decodes the result as UTF-16LE.
     */
    private static String decrypt(String key, byte[] encrypted) throws Exception
    {
        MessageDigest md = MessageDigest.getInstance("md5");
        byte[] digestOfPassword = md.digest(key.getBytes("UTF-16LE"));
        SecretKeySpec skeySpec = new SecretKeySpec(digestOfPassword, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return new String(decrypted,"UTF-16LE");
    }




}
