/*
 * Shows, in a two-column grid, the images stored in gest_docufis rows whose nr_intern is "SERIA"
 * plus the serial passed in the intent, and lets the user enlarge one, delete it, or add images
 * from the gallery or the camera. Every reload goes through try_get_date, which runs get_date on a
 * background thread and then replaces the two parallel lists myCodFisierList and myImageList,
 * where index i in both refers to the same row. Every insert goes through inserarePoza, which
 * JPEG-compresses a bitmap, Base64-encodes it and writes a row flagged e_base64 = 1. Gallery picks
 * are inserted by ProcesareSelectieMultiplaImagini. Camera shots are inserted one at a time, or
 * queued in imaginiLocal and saved together by InserareMultiplaImagini. curPos links the enlarged
 * image to its row for deletion.
 */
package com.welsabex.gestselmobile;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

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

public class viz_poze_lot extends AppCompatActivity {
    /**
     * Taken from Biblio in onCreate and replaced by checkConnection whenever it reconnects. It is
     * used from the UI thread for deletes and single camera shots, and from the background tasks
     * for loads and batch inserts.
     */
    private Connection pConSQL = null;
    /**
     * Parallel to myImageList, one code per loaded row in the same order. LoadDate swaps both
     * lists together, so a grid position indexes both lists the same way.
     */
    private ArrayList<String> myCodFisierList = new ArrayList<String>();
    private ArrayList<String> myImageList = new ArrayList<String>();
    private GridView grdPoze;
    private gridAdapter_poza_lot gridAdapter;
    /**
     * Set only by a grid click. elimin_poza_fin reads it, and the delete bar is only visible after
     * a click has enlarged an image.
     */
    private Integer curPos;
    private ImageView imagebox;
    private Button cmdLoadimg, cmdFoto, cmdDate;
    private Button cmdInchidPoza, cmdEliminPoza;
    /**
     * Stays empty when the activity starts without extras. It is prefixed with "SERIA" to build
     * nr_intern, e.g. "123" becomes "SERIA123".
     */
    private String mySeriaprod = "";
    /**
     * Request code for the gallery pick. The camera uses the literal 100, which onActivityResult
     * tests first.
     */
    private static final int RESULT_LOAD_IMAGE = 1;
    private LinearLayout eliminLayout;
    /**
     * URI of the camera shot in progress, set by do_poza before the camera starts and read in
     * onActivityResult. Each new shot overwrites it, so queued shots keep their own copy in
     * ImageLoader.
     */
    private Uri file;

    WelsabexLoader sl;
    private ProgressDialog PDiag;
    /**
     * Overwritten by every inserarePoza call, including calls from background tasks.
     */
    byte[] byteArray, array;
    String encodedImage;
    private Biblio myBiblio;
    private ArrayAdapter<String> listAdapter;
    /**
     * Each extension becomes a NUME LIKE condition in get_date; an empty array drops the format
     * filter entirely.
     */
    private String[] imageFormatsSuported = new String[]{"jpg", "png"};
    /**
     * True only when the config value is exactly "ON". It then makes the camera relaunch after
     * each accepted shot until the user backs out.
     */
    private boolean inserareMultiplaPoze = false;
    /**
     * Queue of camera shots waiting to be saved. Entries are marked loaded once inserted, so a
     * retry skips them. The queue is cleared after a fully successful run or when the user
     * declines a retry.
     */
    private List<ImageLoader> imaginiLocal = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Biblio.setLanguage(this);
        setContentView(R.layout.viz_poze_lot);

        // Lifts all thread checks on the UI thread, so the JDBC calls made there (delete,
        // single-shot insert, connection probe) are not rejected by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            mySeriaprod = b.getString("mySeriaprod");
        }
        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        grdPoze = (GridView) findViewById(R.id.grdPoze);
        grdPoze.setNumColumns(2);
        // The clicked position is stored before enlarging, because a later delete uses it to pick
        // the matching cod_fisier.
        grdPoze.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curPos = position;
                viz_poza_mare(myImageList.get(position));
            }
        });

        // The comparison is exact and case-sensitive, so a value such as "on" leaves batch camera
        // mode off.
        inserareMultiplaPoze = Biblio.daconfig("INSERARE POZE MULTIPLA LOTURI").contentEquals("ON");

        imagebox = (ImageView) findViewById(R.id.imagebox);
        imagebox.setVisibility(View.INVISIBLE);
        // Tapping the enlarged image returns to the grid, just like the close button.
        imagebox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                inchid_poza();
            }
        });

        cmdLoadimg = (Button) findViewById(R.id.cmdLoadimg);
        cmdFoto = (Button) findViewById(R.id.cmdFoto);
        cmdDate = (Button) findViewById(R.id.cmdDate);
        cmdLoadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                sel_poza();
            }
        });
        cmdFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                do_poza();
            }
        });
        // Opens slot_dezmembrari for the same serial.
        cmdDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                Intent intent = new Intent(getApplicationContext(), slot_dezmembrari.class);
                Bundle b = new Bundle();
                b.putString("mySeriaprod", mySeriaprod);
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        eliminLayout = (LinearLayout) findViewById(R.id.eliminLayout);
        eliminLayout.setVisibility(View.INVISIBLE);

        cmdInchidPoza = (Button) findViewById(R.id.cmdInchidPoza);
        cmdInchidPoza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                inchid_poza();
            }
        });
        cmdEliminPoza = (Button) findViewById(R.id.cmdEliminPoza);
        cmdEliminPoza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                elimin_poza();
            }
        });

        // Puts the screen in grid mode before any data arrives: the image view is collapsed and
        // the delete bar hidden.
        inchid_poza();
        // The adapter starts with the still-empty list; afis_grid later hands it each reloaded
        // list.
        gridAdapter = new gridAdapter_poza_lot(this, myImageList);
        grdPoze.setAdapter(gridAdapter);

        sl = new WelsabexLoader(this);
        try_get_date();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.meniu, menu);
        // Only refresh is shown; search is hidden for this screen.
        MenuItem item;
        item = menu.findItem(R.id.search_opt);
        item.setVisible(false);
        item = menu.findItem(R.id.refresh_opt);
        item.setVisible(true);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh does not return here, so it falls through to the home check and then to super.
        if (id == R.id.refresh_opt) {
            try_get_date();
        }

        if (id == android.R.id.home){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Gives the image view zero-size layout params so the grid takes the space, and hides the
     * delete bar so a delete can only start from an enlarged image.
     */
    private void inchid_poza() {
        ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams params2 = new LinearLayout.LayoutParams(0, 0);
        imagebox.setVisibility(View.INVISIBLE);
        imagebox.setLayoutParams(params2);
        grdPoze.setVisibility(View.VISIBLE);
        grdPoze.setLayoutParams(params1);
        eliminLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * An empty string only shows a toast. A whitespace-only string sets the placeholder on the
     * still-hidden image view, so the grid stays in front. Any other string is Base64-decoded and
     * shown full size. BitmapFactory.decodeByteArray returns null for bytes that are not an image,
     * which leaves the view blank.
     */
    private void viz_poza_mare(String myContinut) {
        if (! myContinut.isEmpty()) {
            // matches("") after trim is true only for strings made entirely of whitespace.
            if (! myContinut.trim().matches("")) {
                byte[] decodedString = Base64.decode(myContinut, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imagebox.setImageBitmap(decodedByte);
                // Mirrors inchid_poza: the grid is collapsed to 0x0 and the image view and delete
                // bar are shown.
                ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ViewGroup.LayoutParams params2 = new LinearLayout.LayoutParams(0, 0);
                grdPoze.setVisibility(View.INVISIBLE);
                grdPoze.setLayoutParams(params2);
                imagebox.setLayoutParams(params1);
                imagebox.setVisibility(View.VISIBLE);
                eliminLayout.setVisibility(View.VISIBLE);
            }
            else {
                imagebox.setImageResource(R.drawable.noprofile);
            }
        }
        else {
            Toast.makeText(getBaseContext(), this.getResources().getString(R.string.pozitia_selectata_nu_are_poza), Toast.LENGTH_SHORT).show();
        }
    }

    private void elimin_poza(){
        // The dialog cannot be dismissed by back or an outside tap; only Yes goes on to the
        // delete.
        AlertDialog.Builder builderx = new AlertDialog.Builder(this);
        builderx.setMessage(Biblio.intrebare(this.getResources().getString(R.string.stergeti_aceasta_pozitie)))
                .setCancelable(false)
                .setPositiveButton(this.getResources().getString(R.string.da), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        elimin_poza_fin();
                    }
                })
                .setNegativeButton(this.getResources().getString(R.string.nu), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertx = builderx.create();
        alertx.show();
    }

    private void elimin_poza_fin() {
        String f_nr_intern = "SERIA" + mySeriaprod;
        // curPos indexes the list from the last completed load, which matches the grid that was
        // clicked.
        String f_cod_fisier = myCodFisierList.get(curPos);
        PreparedStatement stmtx;
        try {
            String commands = "DELETE FROM gest_docufis  WHERE NR_INTERN = ?" +
                    "       AND COD_FISIER = ?";
            stmtx = pConSQL.prepareStatement(commands);
            stmtx.setString(1, f_nr_intern);
            stmtx.setString(2, f_cod_fisier);
            stmtx.executeUpdate();
            stmtx.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Same layout switch as inchid_poza, repeated before the reload.
        ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams params2 = new LinearLayout.LayoutParams(0, 0);
        imagebox.setVisibility(View.INVISIBLE);
        imagebox.setLayoutParams(params2);
        grdPoze.setVisibility(View.VISIBLE);
        grdPoze.setLayoutParams(params1);
        eliminLayout.setVisibility(View.INVISIBLE);
        try_get_date();
    }

    private void sel_poza() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // With multiple selection the result carries ClipData, while a single pick comes back in
        // getData. ProcesareSelectieMultiplaImagini handles both cases.
        galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);
    }

    private void do_poza() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            file = getURI();
            // The camera writes the full-size picture to this URI, and onActivityResult reads it
            // back through file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
            startActivityForResult(intent, 100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The name is IMG_ followed by a yyyyMMdd_HHmmss timestamp and .jpg, so two shots in the same
     * second share a name.
     */
    private Uri getURI() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        Uri image;

        // From Android Q onward, a MediaStore row is inserted in Pictures and its content URI is
        // returned. Earlier releases get a plain file URI in the public Pictures directory, and no
        // file is created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = this.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + timeStamp + ".jpg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            image = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            File image_file = new File(imagesDir, "IMG_" + timeStamp + ".jpg");
            image = Uri.fromFile(image_file);
        }

        return image;
    }

    /**
     * Each call starts a new LoadDate. If loads overlap, the last one to finish decides what the
     * grid shows.
     */
    private void try_get_date() {
        LoadDate loader = new LoadDate();
        loader.execute();
    }

    private void afis_grid() {
        gridAdapter.setImageList(myImageList);
    }

    private class LoadDate extends AsyncTask<Void, Void, Void> {

        /**
         * Replaced in doInBackground. get_date always fills all three keys, so the casts in
         * onPostExecute get non-null values.
         */
        HashMap<String, Object> asyncResult = new HashMap<>();
        Boolean success = true;

        @Override
        protected void onPreExecute() {
            sl.startLoader(viz_poze_lot.this.getResources().getString(R.string.asteptati), viz_poze_lot.this.getResources().getString(R.string.afisare_imagini) + "...");
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            asyncResult = get_date();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // The fields are replaced with new list objects rather than refilled, so the code and
            // image lists always come from the same query.
            myCodFisierList = (ArrayList<String>) asyncResult.get("myCodFisierList");
            myImageList = (ArrayList<String>) asyncResult.get("myImageList");
            success = (Boolean) asyncResult.get("success");

            sl.endLoader();
            afis_grid();

            // On failure the lists are still replaced, with whatever get_date collected, so the
            // grid may be emptied as well as showing the toast.
            if(! success) {
                Toast.makeText(viz_poze_lot.this, viz_poze_lot.this.getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private HashMap<String, Object> get_date() {
        // The result is filled with empty lists and success=false first, so every early return has
        // the same shape.
        HashMap<String, Object> result = new HashMap<>();

        ArrayList<String> myCodFisierList = new ArrayList<String>();
        ArrayList<String> myImageList = new ArrayList<String>();
        result.put("myCodFisierList", myCodFisierList);
        result.put("myImageList", myImageList);
        result.put("success", false);

        if (! checkConnection()) {
            return result;
        }

        String myWhere = " nr_intern = ?";
        String myFormatFilter;
        // With {"jpg","png"} the stack pops png first, giving "AND (NUME like '%png%'OR NUME like
        // '%jpg%') ". This is appended right after " nr_intern = ?". LIKE with both wildcards
        // matches the extension text anywhere in NUME.
        if(imageFormatsSuported.length > 0) {
            myFormatFilter = "AND (";
        } else {
            myFormatFilter = "";
        }

        //Stack pentru extensiile fisierelor
        Stack<String> myStack = new Stack<String>();
        for (int i = 0; i < imageFormatsSuported.length; i++) {
            myStack.add(imageFormatsSuported[i]);
        }
        if (! myStack.empty()) {
            myFormatFilter += "NUME like '%" + myStack.pop() + "%'";
            if (! myStack.empty()) {
                while (! myStack.empty()) {
                    myFormatFilter += "OR NUME like '%" + myStack.pop() + "%'";
                }
            }
            myFormatFilter += ") ";
        }

        try {
            //am pe server un select case pt. a verifica daca poza s-a incarcat ca BASE 64 din aplicatia MOBILE
            String myQuery = "SELECT cod_fisier, e_base64, " +
                    " case e_base64 when 1 then cast(cast(continut as varbinary(max)) as varchar(max)) else null end as continut_cast, " +
                    " case e_base64 when 0 then continut else null end as continut_original " +
                    " FROM gest_docufis " +
                    " WHERE  " + myWhere + myFormatFilter;
            // Rows written by inserarePoza have e_base64 = 1, and their content is cast to varchar
            // and read as ready Base64 text. Other rows return the raw column, which the code
            // reads with getString and treats as hex digits.
            PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
            stmt.setString(1, "SERIA" + mySeriaprod);
            ResultSet reSet = stmt.executeQuery();
            while (reSet.next()) {
                // Each row adds exactly one entry to each list, keeping index i paired across both
                // lists.
                myCodFisierList.add(reSet.getString("cod_fisier").trim());
                Boolean res = reSet.getBoolean("e_base64");
                if (res) {
                    myImageList.add(reSet.getString("continut_cast"));
                } else {
                    // Hex text is turned back into bytes and re-encoded as Base64, so every entry
                    // in myImageList has the same form for viz_poza_mare.
                    byte[] imagineBinara = hexStringToByteArray(reSet.getString("continut_original"));
                    myImageList.add(Base64.encodeToString(imagineBinara, Base64.DEFAULT));
                }
            }
            reSet.close();
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }

        // The maps already hold these lists; only the success flag changes here.
        result.put("myCodFisierList", myCodFisierList);
        result.put("myImageList", myImageList);
        result.put("success", true);
        return result;
    }

    /**
     * Reads two hex digits per byte. For "0AFF", l=4 gives 2 bytes: '0'<<4 + 'A' is 10, and 'F'<<4
     * + 'F' is 240+15=255, stored as (byte)-1. An odd length makes charAt(i+1) throw on the last
     * pair. A non-hex character makes Character.digit return -1, which shifts the byte value.
     */
    public static byte[] hexStringToByteArray(String hex) {
        int l = hex.length();
        byte[] data = new byte[l / 2];
        for (int i = 0; i < l; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i+1), 16));
        }
        return data;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) { //Poze cu camera
            // Single mode: on OK, the image view loads the shot from file, and inserarePoza then
            // reads it back from that view and reloads.
            if (!inserareMultiplaPoze) {
                if (resultCode == RESULT_OK) {
                    imagebox.setImageURI(file);
                    boolean inserat = inserarePoza(true, null);
                    if (!inserat) {
                        Toast.makeText(this, getResources().getString(R.string.salvarea_imaginii_a_esuat), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Batch mode: each accepted shot is queued and the camera relaunches at once. The
                // first non-OK result ends the loop and saves the queue. If the first shot is
                // cancelled, the run finds nothing to save, clears the queue and reloads.
                if (resultCode == RESULT_OK) {
                    imaginiLocal.add(new ImageLoader(file));
                    do_poza();
                } else {
                    InserareMultiplaImagini inserter = new InserareMultiplaImagini();
                    inserter.execute();
                }
            }
        } else { //Poze din galerie
            // Only a successful gallery pick with data is processed; other request codes only
            // reach super.
            super.onActivityResult(requestCode, resultCode, data);
            if(requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null) {
                procesareImaginiAsync(data);
            }
        }
        // Runs after the single-shot insert has already taken its bitmap from the view; doing this
        // earlier would insert the placeholder instead.
        imagebox.setImageResource(R.drawable.noprofile);
    }

    private boolean inserarePoza(boolean cuRefresh, Bitmap imagine_insert) {
        PreparedStatement stmtx;

        // The return value is not used here. If the connection is still unusable, the insert below
        // throws and the method returns false.
        checkConnection();
        String f_cod_fisier = Biblio.urmcodstr("cod_fisier", "gest_docufis", 10);
        try {
            Bitmap image;
            if (imagine_insert != null) {
                image = imagine_insert;
            } else {
                // Without a passed bitmap the image comes from the image view, so callers must
                // have set it first. A drawable that is not a BitmapDrawable throws and ends in
                // return false.
                image = ((BitmapDrawable) imagebox.getDrawable()).getBitmap();
            }

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // getByteCount is the decoded pixel memory, compared with 20971520 bytes (20 × 1024 ×
            // 1024). A 4000x3000 ARGB_8888 bitmap uses 48,000,000 bytes and gets quality 30. A
            // 1920x1080 one uses 8,294,400 bytes and gets 60.
            if(image.getByteCount() > 20971520) {
                image.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
            } else {
                image.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
            }
            byteArray = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks into the text; Base64.decode in viz_poza_mare
            // accepts them when the row is read back.
            encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);

            String f_nr_intern = "SERIA" + mySeriaprod;
            // The Base64 text goes into the statement as a quoted literal, while nr_intern,
            // cod_fisier and nume are bound. e_base64 is fixed at 1, so get_date reads this row
            // through continut_cast.
            String commands = "INSERT INTO gest_docufis (nr_intern, cod_fisier, nume, e_base64, continut) " +
                    " VALUES (?, " +
                    "?, " +
                    "?, " +
                    "1, " +
                    "'" + encodedImage + "')";
            stmtx = pConSQL.prepareStatement(commands);
            stmtx.setString(1, f_nr_intern);
            stmtx.setString(2, f_cod_fisier);
            // The generated code doubles as the stored file name, e.g. code X gives nume "X.jpg",
            // which passes the jpg filter in get_date.
            stmtx.setString(3, f_cod_fisier + ".jpg");
            stmtx.executeUpdate();
            stmtx.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Batch callers pass false and reload only once, after all their inserts.
        if (cuRefresh) {
            try_get_date();
        }
        return true;
    }

    /**
     * A closed connection is reopened through Biblio. The connection is then probed with a query
     * on gene_genunit. Any exception, including a null pConSQL or a failed probe on a stale link,
     * triggers one more reconnect. The method returns false only when that reconnect throws or
     * leaves the connection null or closed.
     */
    private boolean checkConnection() {
        boolean facReconect = false;
        try {
            if(pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if(pConSQL == null || pConSQL.isClosed()) {
                    return false;
                }
            }
            Biblio.getpSQLConn().createStatement().executeQuery("SELECT slid FROM gene_genunit");
        } catch (Exception e) {
            e.printStackTrace();
            facReconect = true;
        }

        if(facReconect) {
            try {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if(pConSQL == null || pConSQL.isClosed()) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    //incarcarea imaginilor specificate de utilizator
    private class ProcesareSelectieMultiplaImagini extends AsyncTask<Void, Void, Void> {

        /**
         * The intent from the gallery result, kept so doInBackground can read its URIs.
         */
        Intent data = null;

        public ProcesareSelectieMultiplaImagini(Intent data) {
            this.data = data;
        }

        @Override
        protected void onPreExecute() {
            sl.startLoader(viz_poze_lot.this.getResources().getString(R.string.asteptati), viz_poze_lot.this.getResources().getString(R.string.procesare_imagini) + "...");
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Several picks arrive as ClipData and a single pick as getData. Each image is
            // inserted without its own reload.
            if (data.getClipData() != null) {
                int count = data.getClipData().getItemCount();
                for (int i = 0; i < count; i++) {
                    Uri imageUri = data.getClipData().getItemAt(i).getUri();
                    procesareImagineSelectata(imageUri, false);
                }
            } else if (data.getData() != null) {
                Uri imageUri = data.getData();
                procesareImagineSelectata(imageUri, false);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            // One reload after all picks, whether or not each insert succeeded.
            try_get_date();
        }
    }

    /**
     * A URI that cannot be opened or decoded leaves originBitmap null, and that image is skipped
     * with no toast. Only a failed insert is reported.
     */
    private void procesareImagineSelectata(Uri uriImagine, boolean cuRefresh)
    {
        Bitmap originBitmap = null;
        try {
            InputStream imageStream = getApplicationContext().getContentResolver().openInputStream(uriImagine);
            originBitmap = BitmapFactory.decodeStream(imageStream);
        } catch (FileNotFoundException e) {
            System.out.println(e.getMessage().toString());
        }

        if (originBitmap != null) {
            boolean inserat = inserarePoza(cuRefresh, originBitmap);
            // Runs on the selection task's background thread, so the toast goes to the UI thread.
            if (!inserat) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(viz_poze_lot.this, getResources().getString(R.string.salvarea_imaginii_a_esuat), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    //incarcarea asincrona a imaginilor specificate de utilizator
    private void procesareImaginiAsync(Intent data){
        ProcesareSelectieMultiplaImagini procesareSelectieMultiplaImagini = new ProcesareSelectieMultiplaImagini(data);
        procesareSelectieMultiplaImagini.execute();
    }

    /**
     * Pairs a queued camera URI with a loaded flag, so a retry run inserts only the shots that
     * have not been saved yet.
     */
    private class ImageLoader {
        boolean loaded = false;
        Uri uri;

        public ImageLoader(Uri uri) {
            this.uri = uri;
        }

        public void setLoaded (boolean loaded) {
            this.loaded = loaded;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public Uri getUri() {
            return uri;
        }
    }

    /**
     * Saves the queued camera shots in imaginiLocal. nrEsec counts failures for this run only;
     * each retry creates a new task starting from zero.
     */
    protected class InserareMultiplaImagini extends AsyncTask<Void, Void, Void> {
        int nrEsec = 0;

        @Override
        protected void onPreExecute() {
            sl.startLoader(viz_poze_lot.this.getResources().getString(R.string.asteptati), viz_poze_lot.this.getResources().getString(R.string.salvare_imagini) + "...");
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The queue is not changed while this loop runs; it is only cleared in onPostExecute
            // or from the retry dialog.
            for (ImageLoader loader : imaginiLocal) {
                if (!loader.isLoaded()) {
                    InputStream is = null;
                    try {
                        is = getContentResolver().openInputStream(loader.getUri());
                    } catch (FileNotFoundException e) {
                        // A shot the camera never wrote counts as a failure below (is stays null).
                        e.printStackTrace();
                    }

                    if (is != null) {
                        Bitmap imagine = BitmapFactory.decodeStream(is);
                        // false defers the reload, so the grid refreshes once after a fully
                        // successful run.
                        boolean inserat = inserarePoza(false, imagine);
                        if (inserat) {
                            loader.setLoaded(true);
                        } else {
                            nrEsec += 1;
                        }
                    } else {
                        nrEsec += 1;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            // Any failure keeps the queue and asks about a retry. Full success clears the queue
            // and reloads the grid.
            if(nrEsec != 0) {
                showDaNuDialogRetryIncarcarePoze(nrEsec);
            }
            else {
                imaginiLocal.clear();
                try_get_date();
            }
        }
    }

    /**
     * The negative slot is labelled "Da" and the positive slot "Nu". Their real handlers are set
     * in onShow, because getButton only returns the buttons once the dialog is showing. Replacing
     * the handlers with View listeners stops the automatic dismiss, so each one calls dismiss
     * itself.
     */
    private void showDaNuDialogRetryIncarcarePoze(int nrEsec) {
        String text = "Incarcarea imaginilor a esuat pentru " + nrEsec + " imagini. Reincercați încărcarea "
                + "imaginilor eșuate?";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Atenție!");
        builder.setMessage(text);
        builder.setNegativeButton("Da", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });

        builder.setPositiveButton("Nu", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });

        final AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Declining drops the failed shots and does not reload.
                        imaginiLocal.clear();
                        dialog.dismiss();
                    }
                });

                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A retry reuses imaginiLocal, so entries already marked loaded are
                        // skipped.
                        InserareMultiplaImagini inserter = new InserareMultiplaImagini();
                        inserter.execute();
                        dialog.dismiss();
                    }
                });
            }
        });

        // The user must choose one of the two buttons; back and outside taps are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }
}
