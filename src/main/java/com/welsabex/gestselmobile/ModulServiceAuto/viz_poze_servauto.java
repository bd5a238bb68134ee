/*
 * Shows, adds and deletes the pictures stored in gest_docufis for one record key (myNr_intern)
 * received in the launching intent. try_get_date runs LoadDate, whose background get_date reads
 * the rows and whose onPostExecute swaps in two index-aligned lists (file codes and base64 texts)
 * and hands the texts to the two-column grid. Tapping a cell shows that picture full size with a
 * delete bar; deletion uses curPos to find the matching code. New pictures come from the camera
 * (one at a time, or as a chain of shots saved in one batch when the config flag is ON) or from a
 * gallery pick of one or more images. Each is JPEG-compressed, base64-encoded and inserted by
 * inserarePoza, and a reload follows. Every read and insert first passes through checkConnection,
 * which may replace the shared pConSQL.
 */
package com.welsabex.gestselmobile.ModulServiceAuto;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;
import com.welsabex.gestselmobile.gridAdapter_poza_lot;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class viz_poze_servauto extends AppCompatActivity
{

    /**
     * Taken from Biblio in onCreate; checkConnection swaps it for a fresh Biblio connection when
     * the current one is closed or fails the probe query.
     */
    private Connection            pConSQL       = null;
    /**
     * Kept parallel with myImageList: index i holds the code of the row whose picture text is at
     * index i there. LoadDate replaces both lists together, so the pairing survives reloads.
     */
    private ArrayList<String>     myCodFisierList = new ArrayList<String>();
    private ArrayList<String>     myImageList   = new ArrayList<String>();
    private String                myNr_intern  = "";
    private Button                cmdFoto, cmdInchidPoza, cmdEliminPoza, cmdLoadimg, cmdDate;
    private GridView              grdPoze;
    private ImageView             imagebox;
    private LinearLayout          eliminLayout;
    /**
     * Grid position of the picture shown full size; elimin_poza_fin uses it to index
     * myCodFisierList, relying on the two lists being index-aligned.
     */
    private Integer               curPos;
    /**
     * Request code for the gallery pick; the camera uses 100, and onActivityResult tells the two
     * apart by these values.
     */
    private static final int      RESULT_LOAD_IMAGE = 1;
    private gridAdapter_poza_lot  gridAdapter;
    /**
     * Output Uri of the latest camera shot, set in do_poza before the camera starts and read back
     * in onActivityResult.
     */
    private Uri file;
    /**
     * Extensions turned into the NUME LIKE filter in get_date; only rows whose name contains one
     * of them are listed.
     */
    private String[] imageFormatsSuported = {"jpg", "png"};

    /**
     * Decides what onActivityResult does with a camera result: save it at once, or queue it and
     * take another shot.
     */
    private boolean inserareMultiplaPoze = false;
    private Biblio  myBiblio;
    /**
     * Queue of camera shots for the batch insert; each entry carries a loaded flag so a retry only
     * resubmits shots that failed.
     */
    private List<ImageLoader> imaginiLocal = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Biblio.setLanguage(this);
        setContentView(R.layout.viz_poze_lot);

        // This policy permits every thread-policy operation, so the JDBC calls made on the UI
        // thread (the delete and the single-shot insert) are not stopped by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Bundle b = getIntent().getExtras();
        if(b != null)
        {
            myNr_intern = b.getString("nr_intern");
        }

        myBiblio = new Biblio();

        pConSQL = Biblio.getpSQLConn();

        grdPoze = (GridView) findViewById(R.id.grdPoze);
        grdPoze.setNumColumns(2);
        grdPoze.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Recorded before showing the picture so that a later delete targets this row.
                curPos = position;
                viz_poza_mare(myImageList.get(position));
            }
        });

        // contentEquals is case-sensitive, so only the exact value "ON" enables multi-shot
        // capture; any other value keeps single-shot mode.
        inserareMultiplaPoze = Biblio.daconfig("INSERARE POZE MULTIPLA SERVICE AUTO").contentEquals("ON");

        imagebox = (ImageView) findViewById(R.id.imagebox);
        imagebox.setVisibility(View.INVISIBLE);
        imagebox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View vw)
            {
                inchid_poza();
            }
        });

        cmdLoadimg = (Button) findViewById(R.id.cmdLoadimg);
        cmdFoto    = (Button) findViewById(R.id.cmdFoto);
        cmdDate    = (Button) findViewById(R.id.cmdDate);
        cmdDate.setVisibility(View.GONE);

        cmdLoadimg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View vw)
            {
                sel_poza();
            }
        });

        cmdFoto.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View vw)
            {
                do_poza();
            }
        });

        cmdDate.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View vw)
            {
            }
        });

        eliminLayout = (LinearLayout) findViewById(R.id.eliminLayout);
        eliminLayout.setVisibility(View.INVISIBLE);

        cmdInchidPoza = (Button) findViewById(R.id.cmdInchidPoza);
        cmdInchidPoza.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View vw)
            {
                inchid_poza();
            }
        });

        cmdEliminPoza = (Button) findViewById(R.id.cmdEliminPoza);
        cmdEliminPoza.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View vw)
            {
                elimin_poza();
            }
        });

        // Starts in grid mode, with the full-size view collapsed and the delete bar hidden.
        inchid_poza();

        // The adapter starts with the empty field list. Because LoadDate replaces that list object
        // rather than filling it, afis_grid must pass each new list to the adapter.
        gridAdapter = new gridAdapter_poza_lot(this, myImageList);
        grdPoze.setAdapter(gridAdapter);

        // Must exist before try_get_date, because LoadDate.onPreExecute shows this loader.
        sl = new WelsabexLoader(this);

        try_get_date();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.meniu, menu);
        // Search is hidden and refresh is shown; refresh reruns try_get_date.
        MenuItem item = menu.findItem(R.id.search_opt);
        item.setVisible(false);
        item = menu.findItem(R.id.refresh_opt);
        item.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if(id == R.id.refresh_opt)
        {
            // No return here, so a refresh click still reaches super.onOptionsItemSelected after
            // the reload has started.
            try_get_date();
        }

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns to grid mode. Hiding imagebox alone would still reserve its space, so it also gets
     * 0×0 layout params, and the grid gets WRAP_CONTENT back.
     */
    private void inchid_poza()
    {
        ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams params2 = new LinearLayout.LayoutParams(0, 0);

        imagebox.setVisibility(View.INVISIBLE);
        imagebox.setLayoutParams(params2);

        grdPoze.setVisibility(View.VISIBLE);
        grdPoze.setLayoutParams(params1);

        eliminLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirror of inchid_poza for a base64 picture text. An empty string only shows a toast. A blank
     * but non-empty string sets the placeholder image but leaves the view in grid mode, because
     * imagebox stays invisible.
     */
    private void viz_poza_mare(String myContinut)
    {
        Bitmap decodedByte;
        byte[] decodedString;

        if(!myContinut.isEmpty())
        {
            if (!myContinut.trim().matches(""))
            {
                decodedString = Base64.decode(myContinut, Base64.DEFAULT);
                // BitmapFactory returns null when the bytes are not a decodable image, and the
                // view is then shown empty.
                decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imagebox.setImageBitmap(decodedByte);

                ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewGroup.LayoutParams params2 = new LinearLayout.LayoutParams(0, 0);

                grdPoze.setVisibility(View.INVISIBLE);
                grdPoze.setLayoutParams(params2);

                imagebox.setLayoutParams(params1);
                imagebox.setVisibility(View.VISIBLE);

                eliminLayout.setVisibility(View.VISIBLE);
            }
            else
                imagebox.setImageResource(R.drawable.noprofile);
        }
        else
        {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.pozitia_selectata_nu_are_poza), Toast.LENGTH_SHORT).show();
        }
    }

    private void elimin_poza()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed without a choice; only the positive button reaches the
        // delete.
        builder.setMessage(Biblio.intrebare(getResources().getString(R.string.stergeti_aceasta_pozitie))).setCancelable(false).setPositiveButton(getResources().getString(R.string.da),
            new DialogInterface.OnClickListener()
            {
                public void onClick(final DialogInterface dialog, final int id)
                {
                    elimin_poza_fin();
                }
            }
        ).setNegativeButton(getResources().getString(R.string.nu),
            new DialogInterface.OnClickListener()
            {
                public void onClick(final DialogInterface dialog, final int id)
                {
                    dialog.cancel();
                }
            }
        );
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void elimin_poza_fin()
    {
        String f_nr_intern = "";
        String f_cod_fisier = "";

        f_nr_intern = myNr_intern;
        // curPos comes from the last grid tap, which is what opened the delete bar.
        f_cod_fisier = myCodFisierList.get(curPos);

        try
        {
            // Both keys are matched, so only this record's copy of the file code is removed.
            String commands = "DELETE FROM gest_docufis " +
                " WHERE NR_INTERN = ? "+
                "     AND COD_FISIER = ?";

            PreparedStatement stmtx  = pConSQL.prepareStatement(commands);
            stmtx.setString(1, f_nr_intern);
            stmtx.setString(2, f_cod_fisier);
            stmtx.executeUpdate();
            stmtx.close();
        }
        catch(Exception e)
        {
            // A failed delete is only logged; the view still returns to the grid and reloads, so
            // the picture simply shows up again.
            e.printStackTrace();
        }

        ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams params2 = new LinearLayout.LayoutParams(0, 0);

        imagebox.setVisibility(View.INVISIBLE);
        imagebox.setLayoutParams(params2);

        grdPoze.setVisibility(View.VISIBLE);
        grdPoze.setLayoutParams(params1);

        eliminLayout.setVisibility(View.INVISIBLE);

        try_get_date();
    }

    private void sel_poza()
    {
        // EXTRA_ALLOW_MULTIPLE lets the picker return several images in ClipData or a single one
        // in getData; ProcesareSelectieMultiplaImagini handles both forms.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);
    }

    private void do_poza()
    {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try
        {
            // file is assigned inside the call so that onActivityResult reads the same Uri. If
            // getURI throws, the camera never starts and the failure is only logged.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, file = getURI());

            startActivityForResult(intent, 100);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Loader shown by all three background tasks between their onPreExecute and onPostExecute.
     */
    WelsabexLoader sl;
    private ProgressDialog PDiag;

    /**
     * Each call starts a new task; the fields keep their old contents until that task's
     * onPostExecute runs.
     */
    private void try_get_date()
    {
        LoadDate loader = new LoadDate();
        loader.execute();
    }

    private void afis_grid()
    {
        // Needed after every reload, because LoadDate assigns new list objects that the adapter
        // does not otherwise see.
        gridAdapter.setImageList(myImageList);
    }

    /**
     * Runs on LoadDate's background thread. It fills local lists (shadowing the fields) and
     * returns them in the map with a success flag. The lists are put in the map before any work,
     * so the caller always finds both. On a query error the map still holds the rows read before
     * the failure, with success false.
     */
    private HashMap<String, Object> get_date()
    {
        HashMap<String, Object> result = new HashMap<String, Object>();
        ArrayList<String>     myCodFisierList = new ArrayList<String>();
        ArrayList<String>     myImageList = new ArrayList<String>();

        result.put("myCodFisierList", myCodFisierList);
        result.put("myImageList", myImageList);

        result.put("success", false);

        // No usable connection gives success false and two empty lists.
        if(!checkConnection())
            return result;

        String     myWhere    = " nr_intern = ?";
        String     myQuery    = "";
        ResultSet  reSet;
        PreparedStatement stmt;

        String myFormatFilter = "";

        // Builds the extension filter. With {"jpg","png"} the stack pops "png" first, giving "AND
        // (NUME like '%png%'OR NUME like '%jpg%') ". An empty array leaves the filter "".
        if(imageFormatsSuported.length > 0)
            myFormatFilter = "AND (";

        Stack<String> myStack = new Stack<>();
        for (int i = 0; i < imageFormatsSuported.length; i++)
            myStack.add(imageFormatsSuported[i]);

        if (!myStack.empty())
        {
            myFormatFilter = myFormatFilter + "NUME like '%" + myStack.pop() + "%'";
            if (!myStack.empty())
            {
                while (!myStack.empty())
                {
                    myFormatFilter = myFormatFilter + "OR NUME like '%" + myStack.pop() + "%'";
                }
            }

            myFormatFilter = myFormatFilter + ") ";
        }

        try
        {
            // Rows flagged e_base64 = 1 have their content cast through varbinary to varchar to
            // get the stored base64 text; other rows return the raw column, which the loop below
            // treats as a hexadecimal string.
            myQuery = "SELECT cod_fisier, e_base64,  " +
                "case e_base64 when 1 then cast(cast(continut as varbinary(max)) as varchar(max))  " +
                "     else null end as continut_cast,  " +
                "case e_base64 when 0 then continut  " +
                "else null end as continut_original  " +
                "FROM gest_docufis  " +
                "WHERE  "+myWhere + myFormatFilter;

            stmt  = pConSQL.prepareStatement(myQuery);
            stmt.setString(1, myNr_intern);

            reSet = stmt.executeQuery();

            while(reSet.next())
            {
                // Codes are trimmed on read, and the delete binds the trimmed value.
                myCodFisierList.add(reSet.getString("cod_fisier").trim());

                // Chooses which of the two content columns the row's picture comes from.
                if(reSet.getBoolean("e_base64"))
                {
                    myImageList.add(reSet.getString("continut_cast"));
                }
                else
                {
                    // Convert to binary and base64
                    myImageList.add(Base64.encodeToString(hexStringToByteArray(reSet.getString("continut_original")), Base64.DEFAULT));
                }
            }

            reSet.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return result;
        }

        result.put("myCodFisierList", myCodFisierList);
        result.put("myImageList", myImageList);
        result.put("success", true);
        return result;
    }

    /**
     * Reads two characters per byte, the first as the high nibble. For "1Fa0" this gives 0x1F and
     * 0xA0, i.e. bytes 31 and -96. An odd length makes charAt throw on the last pair. A null input
     * throws too; inside get_date both cases end in its catch.
     */
    public static byte[] hexStringToByteArray(String hex)
    {
        int l = hex.length();
        byte[] data = new byte[l/2];
        for (int i = 0; i < l; i += 2)
        {
            data[i/2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                + Character.digit(hex.charAt(i+1), 16));
        }
        return data;
    }


    /**
     * onPreExecute shows the loader on the UI thread, doInBackground calls get_date off it, and
     * onPostExecute installs the results on the UI thread and redraws the grid.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void>
    {
        HashMap<String, Object> asyncResult = new HashMap<String, Object>();
        Boolean success = true;

        @Override
        protected void onPreExecute()
        {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_imagini) + "...");
        }

        @Override
        protected Void doInBackground(final Void... params)
        {
            asyncResult = get_date();
            return null;
        }

        @Override
        protected void onPostExecute(final Void result)
        {
            // The fields are reassigned here, on the UI thread, so grid taps never see a
            // half-built list.
            myCodFisierList = (ArrayList<String>) asyncResult.get("myCodFisierList");
            myImageList= (ArrayList<String>) asyncResult.get("myImageList");
            success = (Boolean) asyncResult.get("success");

            sl.endLoader();
            afis_grid();

            // Any failure, whether the connection or the query, produces the same no-connection
            // toast.
            if (!success)
                Toast.makeText(viz_poze_servauto.this, getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT).show();
        }
    }

    byte[] array;
    byte[] byteArray;
    String encodedImage;

    /**
     * Request code 100 is the camera; anything else is passed to super and then checked for the
     * gallery pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 100)
        {
            if(!inserareMultiplaPoze)
            {
                if (resultCode == RESULT_OK)
                {
                    // Needed because inserarePoza, given a null bitmap, reads the picture back
                    // from imagebox's drawable. A drawable that is not a BitmapDrawable fails the
                    // cast, and the insert returns false.
                    imagebox.setImageURI(file);

                    boolean inserat = inserarePoza(true, null);

                    if(!inserat)
                        Toast.makeText(this, getResources().getString(R.string.salvarea_imaginii_a_esuat), Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                if (resultCode == RESULT_OK)
                {
                    // Each successful shot is queued and the camera reopens at once. The chain
                    // ends only when the user backs out of the camera.
                    imaginiLocal.add(new ImageLoader(file));
                    do_poza();
                }
                else
                {
                    // A cancelled shot ends the chain. If nothing was queued, the task finds no
                    // work, reports no failures and just reloads.
                    InserareMultiplaImagini inserter = new InserareMultiplaImagini();
                    inserter.execute();
                }
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data)
            {
                procesareImaginiAsync(data);
            }
        }

        // Runs on every path. The single-shot insert has already read imagebox's bitmap
        // synchronously, and the other paths decode from Uris, so resetting to the placeholder
        // does not affect them.
        imagebox.setImageResource(R.drawable.noprofile);
    }

    /**
     * cuRefresh is false when called from the background tasks, which reload once when they finish
     * instead of after every image. Any exception makes it return false without inserting.
     */
    private boolean inserarePoza(boolean cuRefresh, Bitmap imagine_insert)
    {
        checkConnection();
        String f_nr_intern = "";
        String f_cod_fisier = "";
        String commands = "";

        // The new row's code comes from Biblio.urmcodstr and also names the file, e.g. code +
        // ".jpg".
        f_cod_fisier = Biblio.urmcodstr("cod_fisier","gest_docufis",10);
        try
        {
            Bitmap image;

            if (null != imagine_insert)
                image = imagine_insert;
            else
                image = ((BitmapDrawable) imagebox.getDrawable()).getBitmap();

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // 20971520 bytes is 20 × 1024 × 1024 of uncompressed pixel memory. A 4000×3000
            // ARGB_8888 bitmap uses 48,000,000 bytes and gets quality 30; a 1920×1080 one uses
            // 8,294,400 and gets 60.
            if (image.getByteCount() > 20971520)
            {
                image.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
            }
            else
            {
                image.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
            }

            byteArray = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT adds line breaks, and the same flag is used to decode the text in
            // viz_poza_mare.
            encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);

            f_nr_intern = myNr_intern;
            // e_base64 is written as 1, so get_date reads these rows through the cast branch.
            commands = "INSERT INTO gest_docufis (nr_intern, cod_fisier, nume, e_base64, continut) "+
                " VALUES (?, ?, ?, 1, '" + encodedImage + "')";

            PreparedStatement stmtx  = pConSQL.prepareStatement(commands);
            stmtx.setString(1, f_nr_intern);
            stmtx.setString(2, f_cod_fisier);
            stmtx.setString(3, f_cod_fisier + ".jpg");
            stmtx.executeUpdate();
            stmtx.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }

        if(cuRefresh)
            try_get_date();

        return true;
    }


    /**
     * Walks the queue off the UI thread and inserts every entry not yet marked loaded. Successes
     * are flagged, so a retry run skips them, and nrEsec counts this run's failures.
     */
    protected class InserareMultiplaImagini extends AsyncTask<Void, Void, Void>
    {
        int nrEsec = 0;
        @Override
        protected void onPreExecute()
        {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.salvare_imagini) + "...");
        }

        @Override
        protected Void doInBackground(final Void... params)
        {
            for(ImageLoader loader: imaginiLocal)
            {
                if (!loader.isLoaded())
                {
                    InputStream is = null;
                    try
                    {
                        is = getContentResolver().openInputStream(loader.getUri());
                    }
                    catch (FileNotFoundException e)
                    {
                        // A shot the camera never wrote counts as a failure below (is stays null).
                        e.printStackTrace();
                    }

                    // A Uri that could not be opened counts as a failure and stays unloaded for a
                    // retry.
                    if (is != null)
                    {
                        Bitmap imagine = BitmapFactory.decodeStream(is);

                        // No refresh per image; onPostExecute reloads once if everything
                        // succeeded.
                        boolean inserat = inserarePoza(false, imagine);

                        if (inserat)
                            loader.setLoaded(true);
                        else
                            nrEsec++;
                    }
                    else
                    {
                        nrEsec++;
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(final Void result)
        {
            sl.endLoader();

            // Any failure leaves the queue intact and asks whether to retry. A clean run empties
            // the queue and reloads the grid.
            if(nrEsec != 0)
            {
                showDaNuDialogRetryIncarcarePoze(nrEsec);
            }
            else
            {
                imaginiLocal.clear();
                try_get_date();
            }
        }
    }

    /**
     * Called from ProcesareSelectieMultiplaImagini's background thread. An image that cannot be
     * opened or decoded is skipped silently, with no toast and no insert.
     */
    private void procesareImagineSelectata(Uri uriImagine, boolean cuRefresh)
    {
        Bitmap originBitmap = null;
        try
        {
            final InputStream imageStream = getApplicationContext().getContentResolver().openInputStream(uriImagine);
            originBitmap = BitmapFactory.decodeStream(imageStream);
        }
        catch (FileNotFoundException e)
        {
            System.out.println(e.getMessage().toString());
        }

        if(null != originBitmap)
        {
            boolean inserat = inserarePoza(cuRefresh, originBitmap);

            // Runs on the selection task's background thread, so the toast goes to the UI thread.
            if (!inserat)
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Toast.makeText(viz_poze_servauto.this,
                            getResources().getString(R.string.salvarea_imaginii_a_esuat),
                            Toast.LENGTH_SHORT).show();
                    }
                });
        }
    }

    private void procesareImaginiAsync(Intent data)
    {
        // The task gets the picker's result Intent, which onActivityResult has already checked for
        // null.
        ProcesareSelectieMultiplaImagini procesareSelectieMultiplaImagini = new ProcesareSelectieMultiplaImagini(data);
        procesareSelectieMultiplaImagini.execute();
    }

    /**
     * Returns true only if the connection is usable afterwards. A closed connection gets one
     * reconnect through Biblio. An open one is probed with a query, and any exception, including a
     * null pConSQL at the first isClosed call, triggers one more reconnect. The connection
     * obtained by that last reconnect is not probed again.
     */
    private boolean checkConnection()
    {
        boolean facReconect = false;

        try
        {
            if(pConSQL.isClosed())
            {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();

                if((null == pConSQL) || pConSQL.isClosed())
                    return false;
            }

            // Catches connections that report open but can no longer run a query.
            Biblio.getpSQLConn().createStatement().executeQuery("SELECT slid FROM gene_genunit");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            facReconect = true;
        }

        if(facReconect)
        {
            try
            {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();

                if((null == pConSQL) || pConSQL.isClosed())
                    return false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * Shown after a batch with failures and cannot be cancelled, so the user must pick. The real
     * handlers are attached in onShow through getButton; the builder listeners are empty
     * placeholders.
     */
    private void showDaNuDialogRetryIncarcarePoze(int nrEsec)
    {
        String text = "Incarcarea imaginilor a esuat pentru " + nrEsec + " imagini. Reincercați încărcarea imaginilor eșuate?";

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Atenție!");
        builder.setMessage(text);

        // add the buttons
        builder.setNegativeButton("Da", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });

        // The "Nu" label sits on the positive button; its handler below empties the queue without
        // reloading the grid.
        builder.setPositiveButton("Nu", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });

        final AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialogInterface)
            {
                Button button = (dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        imaginiLocal.clear();
                        dialog.dismiss();
                    }
                });

                Button button2 = (dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Retries only the entries still marked not loaded, and may come back to
                        // this dialog.
                        InserareMultiplaImagini inserter = new InserareMultiplaImagini();
                        inserter.execute();
                        dialog.dismiss();
                    }
                });
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();
    }

    private Uri getURI() throws IOException
    {
        Uri _uri;

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + timeStamp + ".jpg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            _uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        else
        {
            String Fpath = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString();

            File myFile = new File (Fpath, "IMG_" + timeStamp + ".jpg");

            _uri = Uri.fromFile(myFile);
        }

        return _uri;
    }

    /**
     * Pairs a queued camera Uri with whether it has been saved, so repeated
     * InserareMultiplaImagini runs keep progress across retries.
     */
    private class ImageLoader
    {
        Uri     uri;
        boolean loaded = false;

        public ImageLoader(Uri uri)
        {
            this.uri = uri;
        }

        public void setLoaded(boolean loaded)
        {
            this.loaded = loaded;
        }

        public boolean isLoaded()
        {
            return loaded;
        }

        public Uri getUri()
        {
            return uri;
        }
    }

    /**
     * A multi-selection arrives in ClipData and a single pick in getData. Each image is inserted
     * without a per-image refresh, and onPostExecute reloads the grid once.
     */
    private class ProcesareSelectieMultiplaImagini extends AsyncTask<Void, Void, Void>
    {
        Intent data = null;
        public ProcesareSelectieMultiplaImagini(Intent data)
        {
            this.data = data;
        }

        @Override
        protected void onPreExecute()
        {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.procesare_imagini) + "...");
        }

        @Override
        protected Void doInBackground(final Void... params)
        {
            if (data.getClipData() != null)
            {
                int count = data.getClipData().getItemCount(); //evaluate the count before the for loop --- otherwise, the count is evaluated every loop.
                for (int i = 0; i < count; i++)
                {
                    // Each item goes through procesareImagineSelectata, which shows its own toast
                    // when an insert fails.
                    Uri imageUri = data.getClipData().getItemAt(i).getUri();

                    procesareImagineSelectata(imageUri, false);
                }
            }
            else if (data.getData() != null)
            {
                Uri imageUri = data.getData();

                procesareImagineSelectata(imageUri, false);
            }

            return null;
        }

        @Override
        protected void onPostExecute(final Void result)
        {
            // Reloads even if some images failed, so the grid shows whatever was saved.
            sl.endLoader();
            try_get_date();
        }
    }
}
