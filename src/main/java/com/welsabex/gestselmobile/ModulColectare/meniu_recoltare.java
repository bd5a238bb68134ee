/*
 * Activity that serves as the menu for one harvest parcel. It loads the parcel named by the
 * intent's code on a background thread, then lets the user add harvest records, view them, edit
 * the parcel, store the parcel locally and upload locally stored records. The `parcela` field is
 * shared by the button handlers, and every handler except cancel shows an error toast while it is
 * null. Uploading first asks for confirmation; then sincronizarePrinAPI runs uploadRecoltari on a
 * worker thread. That step fills `sb` with unknown card codes, which the UI thread later shows in
 * a scrollable popup.
 */
package com.welsabex.gestselmobile.ModulColectare;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.CulegatorDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.ParcelaDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.RecoltareDA;
import com.welsabex.gestselmobile.ModulColectare.Models.Culegator;
import com.welsabex.gestselmobile.ModulColectare.Models.Parcela;
import com.welsabex.gestselmobile.ModulColectare.Models.Recoltare;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;
import com.welsabex.gestselmobile.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class meniu_recoltare extends AppCompatActivity {
    Button cmdAddDate, cmdVizDate, cmdDateParcela, cmdUploadDate, cmdRenunt, cmdSaveOffline;
    Vibrator vib;
    Parcela parcela;
    ConstraintLayout parentLayout;
    TextView denumireParcela, produsParcela;
    ProgressDialog PDiag;
    /**
     * Created anew by each uploadRecoltari run on the worker thread and read on the UI thread
     * afterwards; holds one "Cod card: ..." line per record whose card code matched no picker.
     */
    StringBuilder sb;
    private boolean darkMode = false;
    String nume_produs_parcela = "";
    /**
     * Replaced by uploadRecoltari with the current list of local records still to send.
     */
    ArrayList<Recoltare> recoltari = new ArrayList<Recoltare>();
    String cod_parcela = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viz_meniu_recoltare);

        final Bundle b = getIntent().getExtras();
        if (b != null) {
            // getParcela runs before the views are looked up below. This works because its result
            // callback is posted to the UI thread, which is busy with onCreate, so the callback
            // runs after onCreate returns. By then the TextViews, the buttons and
            // nume_produs_parcela are all assigned.
            getParcela(b.getString("cod_parcel"));
            cod_parcela = b.getString("cod_parcel");
            nume_produs_parcela = b.getString("nume_produs");
        }

        parentLayout = findViewById(R.id.parentLayout);
        vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        denumireParcela = findViewById(R.id.denumireParcela);
        produsParcela = findViewById(R.id.produsParcela);

        cmdAddDate = (Button) findViewById(R.id.cmdAddDate);
        cmdAddDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                if (parcela != null) {
                    // With the "RECOLTARI PARCELA DATA CURENTA" option ON, records can only be
                    // added on the parcel's creation day. For example, a parcel dated yesterday
                    // gets a vibration and a refusal toast, and colect_date is not opened. With
                    // the option OFF, any parcel date is accepted.
                    if (Biblio.daconfig("RECOLTARI PARCELA DATA CURENTA").equals("ON") && !RecoltareBiblio.isSameDay(parcela.getData(), new Date())) {
                        vib.vibrate(150);
                        Toast.makeText(meniu_recoltare.this, "Parcela nu a fost creata azi - recoltare interzisa!", Toast.LENGTH_SHORT).show();
                    } else {
                        vib.vibrate(150);
                        Intent intent = new Intent(meniu_recoltare.this, colect_date.class);
                        Bundle b = new Bundle();
                        b.putString("cod_parcel", parcela.getCod());
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                } else
                    Toast.makeText(meniu_recoltare.this, "Eroare conectre la server", Toast.LENGTH_SHORT).show();
            }
        });

        cmdVizDate = (Button) findViewById(R.id.cmdVizDate);
        cmdVizDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                vib.vibrate(150);
                if (parcela != null) {
                    Intent intent = new Intent(meniu_recoltare.this, viz_date_colectate.class);
                    Bundle b = new Bundle();
                    b.putString("cod_parcel", parcela.getCod());
                    intent.putExtras(b);
                    startActivity(intent);
                } else
                    Toast.makeText(meniu_recoltare.this, "Eroare conectre la server", Toast.LENGTH_SHORT).show();
            }
        });

        cmdDateParcela = (Button) findViewById(R.id.cmdDateParcela);
        cmdDateParcela.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                vib.vibrate(150);
                if (parcela != null) {
                    Intent intent = new Intent(meniu_recoltare.this, act_date_parcela.class);
                    Bundle b = new Bundle();
                    b.putString("cod_parcel", parcela.getCod());
                    // The parcel screen receives the parcel code plus e_modificare set to true.
                    b.putBoolean("e_modificare", true);
                    intent.putExtras(b);
                    startActivity(intent);
                } else
                    Toast.makeText(meniu_recoltare.this, "Eroare conectre la server", Toast.LENGTH_SHORT).show();
            }
        });

        cmdUploadDate = (Button) findViewById(R.id.cmdUploadDate);
        cmdUploadDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (parcela != null) {
                    // Upload does not start here; only the dialog's Accept button calls
                    // sincronizarePrinAPI.
                    meniu_recoltare.this.showDaNuDialog("Aceast\u0103 opera\u021biune are nevoie de o conexiune stabil\u0103 la internet. " +
                            "Se recomand\u0103 folosirea unei re\u021bele WiFi. Dori\u021bi s\u0103 continua\u021bi?");
                } else {
                    Toast.makeText(meniu_recoltare.this, "Eroare conectre la server", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cmdRenunt = (Button) findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                vib.vibrate(150);
                finish();
            }
        });

        cmdSaveOffline = findViewById(R.id.cmdSaveOffline);
        cmdSaveOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (parcela != null) {
                    // Writes every field of the loaded parcel into the local database. The button
                    // is then hidden so the parcel is not inserted twice from this screen.
                    // getParcela shows the button only when offline harvesting is ON and the
                    // parcel is not already stored locally.
                    DBAdapter db = new DBAdapter(meniu_recoltare.this);
                    db.open();
                    db.insertParcela(parcela.getCod(), parcela.getDenumire(), parcela.getData(), parcela.getCantitate(),
                            parcela.isCuScanareCodRecipient(), parcela.isCantitateFiexa(), parcela.getCodNomencla(),
                            parcela.getIdOrganizatie(), parcela.getTarifUM());
                    db.close();
                    cmdSaveOffline.setVisibility(View.GONE);
                    Toast.makeText(meniu_recoltare.this, "Salvat", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(meniu_recoltare.this, "Eroare conectre la server", Toast.LENGTH_SHORT).show();
            }
        });

        //dark mode
        if (Biblio.daconfig("DARK MODE").equals("ON")) {
            darkMode = true;
        }
        // Must run after all buttons have been looked up, since setDarkMode recolors them.
        if (darkMode) {
            setDarkMode();
        }
    }

    /**
     * The worker thread creates ParcelaDA and looks up the parcel. All view updates run on the UI
     * thread, so the progress dialog stays up until they are done.
     */
    private void getParcela(String cod_parcela) {
        final String cod_p = cod_parcela;
        PDiag = ProgressDialog.show(meniu_recoltare.this, "Asteptati", "afisare date...", true);

        new Thread(new Runnable() {
            public void run() {
                ParcelaDA pda;
                pda = new ParcelaDA(meniu_recoltare.this);
                // The server lookup happens off the UI thread. Its result is held in a final local
                // so the UI runnable can publish it.
                final Parcela p = pda.getParcelaByCod(cod_p);

                meniu_recoltare.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // parcela is written only on the UI thread, so click handlers, which also
                        // run there, see either null or the fully loaded parcel.
                        parcela = p;
                        if (parcela != null) {
                            denumireParcela.setText("Parcela: " + parcela.getDenumire());
                            produsParcela.setText("Produs recoltat: " + nume_produs_parcela);

                            // Both local-database checks below run on the UI thread and need
                            // parcela to be non-null. The upload button appears only when at least
                            // one unsent local record exists for this parcel.
                            if (getRecoltariOffline().size() > 0) {
                                cmdUploadDate.setVisibility(View.VISIBLE);
                            }

                            if (Biblio.daconfig("RECOLTARE OFFLINE").equals("ON") && !parcelaExistaOffline()) {
                                cmdSaveOffline.setVisibility(View.VISIBLE);
                            }
                        }
                        // Dismissed on both paths. A null parcel leaves the screen up, with
                        // handlers that answer with the error toast.
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Blocks the screen with a progress dialog while uploadRecoltari runs on a worker thread.
     * Afterwards, on the UI thread, it updates the upload button and reports unknown cards.
     */
    private void sincronizarePrinAPI() {
        PDiag = ProgressDialog.show(meniu_recoltare.this, "A\u0219tepta\u021bi", "Sincronizare cu server-ul. Poate dura c\u00e2teva minute.", true);

        new Thread(new Runnable() {
            public void run() {
                uploadRecoltari();
                meniu_recoltare.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // Rereads the local records, so after a partial failure the button stays
                        // visible and a second upload retries only the rows that are still unsent.
                        hideButtonUpload();
                        PDiag.dismiss();
                        // A non-empty sb means at least one record was sent with the "NECUN"
                        // picker code; the popup lists those card codes.
                        String necun = sb.toString();
                        if (!necun.contentEquals(""))
                            showScrollablePopup(necun, "Au fost folosite \u0219i carduri care nu exist\u0103 \u00een sistem!");
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the local harvest rows for the current parcel and keeps only those whose column 9 is
     * "0". These are the rows uploadRecoltari sends and hideButtonUpload counts. Requires parcela
     * to be non-null.
     */
    private ArrayList<Recoltare> getRecoltariOffline() {
        ArrayList<Recoltare> recoltari = new ArrayList<>();
        DBAdapter db = new DBAdapter(this);
        db.open();
        Cursor c = db.getRecoltari(parcela.getCod());
        if (c != null) {
            while (c.moveToNext()) {
                // Column 7 is parsed with the layout that Date.toString() produces, in the US
                // locale. If parsing fails, the stack trace is printed and the record is still
                // built with a null date.
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
                Date d = null;
                try {
                    d = sdf.parse(c.getString(7));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (c.getString(9).contentEquals("0")) {
                    // Columns are passed to the Recoltare constructor in the order 0, 3, 2, 4, 8,
                    // 5 (read as float), 6, followed by the parsed date.
                    recoltari.add(new Recoltare(c.getString(0), c.getString(3), c.getString(2), c.getString(4)
                            , c.getString(8), c.getFloat(5), c.getString(6), d));
                }
            }
            c.close();
        }
        db.close();
        return recoltari;
    }

    /**
     * Returns true when the local lookup by parcel code yields at least one row. The loop sets the
     * same flag for each row, so one row is enough.
     */
    private boolean parcelaExistaOffline() {
        boolean result = false;
        DBAdapter db = new DBAdapter(this);
        db.open();
        Cursor c = db.getParcelaByCod(parcela.getCod());
        if (c != null) {
            while (c.moveToNext()) {
                result = true;
            }
            c.close();
        }
        db.close();
        return result;
    }

    /**
     * Runs on a worker thread, so the Toast below is posted to the UI thread. Each row is marked as synchronized
     * only when insertRecoltare returns a non-empty string. Failed rows stay in the offline list,
     * so another upload retries exactly those.
     */
    private void uploadRecoltari() {
        sb = new StringBuilder();
        recoltari = getRecoltariOffline();
        RecoltareDA rda = new RecoltareDA(this);
        CulegatorDA cda = new CulegatorDA(this);
        DBAdapter db = new DBAdapter(this);
        db.open();

        // Turns false as soon as any record's insert returns an empty string. Records that did
        // succeed are still marked as synchronized.
        boolean potStergePargela = true;

        for (Recoltare r : recoltari) {
            // Each record's card code is resolved through CulegatorDA. When no picker matches, the
            // card code is appended to sb and the record is sent with "NECUN" as its picker code.
            Culegator c = cda.getCulegatorByCodCard(r.getCodCulegator());
            if (c == null) {
                sb.append("Cod card: " + r.getCodCulegator() + "\n");
                r.setCodCulegator("NECUN");
                String s = rda.insertRecoltare(r, "Offline", "", "", "");
                if (!s.contentEquals(""))
                    db.setRecoltareSincronizata(r.getCod());
                else
                    potStergePargela = false;
            } else {
                // For a known card, the card code is replaced by the picker's own code before
                // sending.
                r.setCodCulegator(c.getCod());
                String s = rda.insertRecoltare(r, "Offline", "", "", "");
                if (!s.contentEquals(""))
                    db.setRecoltareSincronizata(r.getCod());
                else
                    potStergePargela = false;
            }
        }

        // The warning toast is posted to the UI thread because this method runs on the upload
        // worker thread.
        if (!potStergePargela)
            meniu_recoltare.this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(meniu_recoltare.this, "Exist\u0103 \u00eenregistr\u0103ri care nu au fost \u00eenc\u0103rcate pe server. Re\u00eencerca\u021bi upload-ul!", Toast.LENGTH_LONG).show();
                }
            });

        db.close();
    }

    /**
     * Recolors only the layout and four buttons; the upload and save-offline buttons keep their
     * default look.
     */
    private void setDarkMode() {
        parentLayout.setBackgroundColor(Color.BLACK);
        cmdRenunt.setBackgroundColor(Color.RED);
        cmdRenunt.setTextColor(Color.WHITE);
        cmdDateParcela.setBackgroundColor(Color.DKGRAY);
        cmdDateParcela.setTextColor(Color.WHITE);
        cmdVizDate.setBackgroundColor(Color.DKGRAY);
        cmdVizDate.setTextColor(Color.WHITE);
        cmdAddDate.setBackgroundColor(Color.DKGRAY);
        cmdAddDate.setTextColor(Color.WHITE);
    }

    /**
     * Queries the local database again on the UI thread. The button is hidden only when the count
     * of unsent records is exactly zero.
     */
    private void hideButtonUpload() {
        if (getRecoltariOffline().size() == 0) {
            cmdUploadDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // back navigation disabled
    }

    private void showScrollablePopup(String text, String title) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The popup's body comes from popup_info_scrollable, so long lists of card codes can
        // scroll. OK only closes the dialog.
        View view = layoutInflater.inflate(R.layout.popup_info_scrollable, null);
        TextView textview = view.findViewById(R.id.textmsg);
        textview.setText(text);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(title);
        alertDialog.setView(view);
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //nothing
                    }
                });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Yes/No dialog whose Accept button starts the sync.
     */
    private void showDaNuDialog(String text) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Aten\u021bie!");
        builder.setMessage(text);

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        final android.app.AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Button listeners are attached in onShow because getButton returns the buttons
                // only once the dialog is shown. Replacing the listener this way keeps control
                // over when the dialog is dismissed.
                Button button = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);
                        sincronizarePrinAPI();
                        dialog.dismiss();
                    }
                });

                Button button2 = dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);
                        dialog.dismiss();
                    }
                });
            }
        });

        // Touching outside and pressing back cannot close the dialog, so the user has to choose
        // Accept or Renunt.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }
}
