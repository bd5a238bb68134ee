/*
 * Shows a searchable list of partners read over JDBC from the gene_partener table, with a tap menu
 * for each row and a popup of the partner's contacts. Each search runs through the LoadDate task:
 * get_date runs the query off the UI thread and returns eleven new parallel lists, and
 * onPostExecute swaps them into the fields before it refreshes CustomAdapter. A row tap opens
 * copy_clip, which can open activities, copy text, send mail, dial, or load contacts through
 * showContacte into the shared contacte map. The contact popup and actiuniClickContact read that
 * map. Each list index, in partner lists and contact lists alike, must refer to the same record
 * across every list. checkConnection runs before each partner or contact query and reconnects when
 * needed.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Every partner-related view and dialog here indexes the field lists by the adapter position, so
 * all eleven lists must keep the same length and the same order.
 */
public class act_parten extends Fragment {

    /**
     * Taken from Biblio when the view is created. checkConnection replaces it when it is closed or
     * fails the probe query.
     */
    private Connection pConSQL = null;
    private ListView lstDate;
    private Button cmdLoadimg;
    private ImageView imagebox;
    /**
     * Request code for the gallery picker. onActivityResult acts only on this code.
     */
    private static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Filled by onActivityResult from the picked image just before the insert.
     */
    String encodedImage;
    byte[] byteArray;
    AlertDialog dialogJurnal;
    private ArrayAdapter<String> listAdapter;
    private Biblio myBiblio;
    private ProgressDialog PDiag;
    /**
     * Parallel partner lists in query order (by den_parten). LoadDate.onPostExecute replaces them
     * as a group rather than changing them in place.
     */
    private ArrayList<String> myDen_partenList = new ArrayList<>();
    private ArrayList<String> myCod_partenList = new ArrayList<>();
    private ArrayList<String> myDen_referList = new ArrayList<>();
    private ArrayList<String> myEmailList = new ArrayList<>();
    private ArrayList<String> myTelefcontaList = new ArrayList<>();
    private ArrayList<String> myCod_fiscalList = new ArrayList<>();
    private ArrayList<String> myContactList = new ArrayList<>();
    private ArrayList<String> myCod_cardList = new ArrayList<>();
    private ArrayList<String> myObiectList = new ArrayList<>();
    private ArrayList<String> myDescriereList = new ArrayList<>();
    private ArrayList<String> myNri_contrList = new ArrayList<>();
    /**
     * Contacts of the partner last opened through showContacte. The keys are nume, titlu, email
     * and telefon, each mapped to a parallel list.
     */
    private HashMap<String, ArrayList<String>> contacte = new HashMap<>();
    /**
     * Holds the outcome text of the last image insert, which is shown in a toast.
     */
    private String myErr = "";
    /**
     * Search text accepted in cautare, already trimmed. An empty value means no filter.
     */
    private String myFilter = "";
    /**
     * Set to true only when a partner query finishes without an exception.
     */
    private Boolean myAm_Date = false;
    private ImageButton cmdAdaug;
    /**
     * Read from configuration once per view creation. It switches the contract subquery in
     * get_date and the contract badge in each row.
     */
    private boolean afisContract = false;
    /**
     * Created at field initialisation so that LoadDate can notify the same instance that
     * initListaDate attaches.
     */
    private CustomAdapter customAdapter = new CustomAdapter();
    private TextView headerTabelContacte;
    private ListView lstContacte;
    WelsabexLoader sl;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call the fragment's onCreateOptionsMenu would not be called, and the search
        // menu item would not appear.
        setHasOptionsMenu(true);
        Biblio.setLanguage(getContext());



        View layout = inflater.inflate(R.layout.act_parten, container, false);
        // Permits every operation on this thread, so JDBC work done on the main thread
        // (getContacte from showContacte, the image insert, checkConnection there) is not flagged
        // by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        // The connection may already be closed or null at this point. checkConnection deals with
        // both cases before each query.
        pConSQL = myBiblio.getpSQLConn();

        lstDate = (ListView) layout.findViewById(R.id.lstDate);
        cmdLoadimg = (Button) layout.findViewById(R.id.cmdLoadimg);
        imagebox = (ImageView) layout.findViewById(R.id.imagebox);
        // The image picker button and preview start hidden, although the click handler below is
        // still attached.
        cmdLoadimg.setVisibility(View.INVISIBLE);
        imagebox.setVisibility(View.INVISIBLE);
        cmdLoadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);
            }
        });
        // Shows the search dialog right away, so the list stays empty until the user accepts. The
        // dialog does not block, so its accept callback, which uses sl and customAdapter, runs
        // only after this method has set them up below.
        cautare();

        cmdAdaug = layout.findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_sparten(false, "");
            }
        });

        // The add button stays visible only when the configuration value is exactly "ON".
        if (!Biblio.daconfig("ADAUGARE PARTENERI").contentEquals("ON")){
            cmdAdaug.setVisibility(View.GONE);
        }

        afisContract = Biblio.daconfig("AFISARE CONTRACTE PARTENERI MOBIL").contentEquals("ON");
        sl = new WelsabexLoader(getActivity());

        initListaDate();

        return layout;

    }



    /**
     * The adapter reads the fields directly on each call, so the one instance attached here shows
     * new data once LoadDate swaps the lists and notifies it.
     */
    private void initListaDate(){

        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);

        lstDate.setAdapter(customAdapter);
    }


    /**
     * Opens sparten with the given nr_intern and the estenou flag under request code 0. The add
     * button passes false and an empty nr_intern.
     */
    private void open_sparten(Boolean myE_nou, String myNr_intern) {
        Intent intent = new Intent(getContext(), sparten.class);
        Bundle b = new Bundle();
        b.putString("nr_intern", myNr_intern);
        b.putBoolean("estenou", myE_nou);
        intent.putExtras(b);
        startActivityForResult(intent,0);
    }

    /**
     * Passes the partner code at the given list index. An index outside the current list throws.
     */
    private void vizPozaParten(int i){
        Intent intent = new Intent(getActivity(), viz_poza_parten.class);
        Bundle b = new Bundle();
        b.putString("cod_parten", myCod_partenList.get(i));
        intent.putExtras(b);
        startActivity(intent);
    }

    private void actiuneVizDoc_AddParten(int i){

        Intent intent = new Intent(getActivity(), viz_docum_parten.class);
        Bundle b = new Bundle();
        b.putString("cod_parten", myCod_partenList.get(i));
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Hides the view when the text is empty and otherwise sets the text. It never makes a view
     * visible again, so it relies on freshly inflated rows, which both adapters provide. A null
     * text throws.
     */
    private void showDataTextView(TextView t, String text){
        if(text.isEmpty()){
            t.setVisibility(View.GONE);
        }
        else {
            t.setText(text);
        }
    }

    /**
     * Removes entries from the end of each list until its size is at most n. Shorter lists are
     * left as they are. Example: sizes 3, 3 and 2 with n = 2 become 2, 2 and 2.
     */
    @SafeVarargs
    private static void taieListe(int n, ArrayList<String>... liste) {
        for (ArrayList<String> l : liste) {
            while (l.size() > n) {
                l.remove(l.size() - 1);
            }
        }
    }

    /**
     * Builds a new task for each search, because an AsyncTask instance can be executed only once.
     */
    private void try_get_date(){
        LoadDate loader = new LoadDate();
        loader.execute();
    }

    /**
     * Runs on the background thread of LoadDate. The local lists shadow the fields, so the UI
     * keeps showing the previous data until onPostExecute swaps these in.
     */
    private HashMap<String, Object> get_date(){
        checkConnection();
        ArrayList<String> myDen_partenList = new ArrayList<>();
        ArrayList<String> myCod_partenList = new ArrayList<>();
        ArrayList<String> myDen_referList = new ArrayList<>();
        ArrayList<String> myEmailList = new ArrayList<>();
        ArrayList<String> myTelefcontaList = new ArrayList<>();
        ArrayList<String> myCod_fiscalList = new ArrayList<>();
        ArrayList<String> myContactList = new ArrayList<>();
        ArrayList<String> myCod_cardList = new ArrayList<>();
        ArrayList<String> myObiectList = new ArrayList<>();
        ArrayList<String> myDescriereList = new ArrayList<>();
        ArrayList<String> myNri_contrList = new ArrayList<>();
        myFilter = myFilter.trim();
        String filterStr = "";
        final String filterVal = myFilter;
        // An empty or whitespace-only filter selects every partner.
        final boolean areFiltru = filterVal.length() > 0;

        if (!areFiltru) { // fara filtru
            // A condition that is always true keeps the SQL shape the same when there is no filter
            // and adds no parameters.
            filterStr = " AND 1=1 ";
        } else { // se cauta dupa denumire, alias, cod card, telefon, cod fiscal
            // valoarea cautata se transmite ca parametru al interogarii
            filterStr = " AND ( p.den_parten LIKE ? OR p.den_refer LIKE ?"
                    + " OR p.cod_card = ? OR p.telefconta = ? OR ?"
                    + " IN (SELECT c.telefon FROM gene_contacte c WHERE c.cod_parten = p.cod_parten)  OR p.cod_fiscal = ?"
                    + " )";

        }
        // When contracts are off, nri_contr is ten spaces, and trim() turns that into "", so no
        // badge is shown. When contracts are on, coalesce falls back to the same value if no
        // active matching contract exists.
        String sel_contract = ", SPACE(10) as nri_contr ";
        if (afisContract == true) {
            sel_contract = ", coalesce( (SELECT TOP 1 c.nri_contr " +
                                            " FROM gene_contract c " +
                                            " WHERE c.cod_parten != '' " +
                                            "       AND c.cod_parten = p.cod_parten " +
                                            "       AND c.inactiv = 0 " +
                                            "       AND c.tip_docum IN ('CNM', 'CNI', 'CNC', 'CIM') " +
                                            "       AND c.cntr_agent=0 " +
                                        ") , SPACE(10) ) as nri_contr ";

        }

        try {
            // den_parten is cut to 50 characters. ORDER BY den_parten sets the list order that
            // every index in the fragment follows.
            String sqlCmd =
                    "SELECT p.cod_parten    " +
                    ",left(p.den_parten,50) as den_parten    " +
                    ",p.den_refer    " +
                    ",p.email    " +
                    ",p.telefconta    " +
                    ",p.contact    " +
                    ",p.cod_fiscal    " +
                    ",p.cod_card    " +
                    ",p.obiect    " +
                    ",p.descriere as descriere " +
                    sel_contract +
                    " FROM gene_partener p " +
                    " WHERE 1=1  " +
                        filterStr +
                    " ORDER BY p.den_parten ";

            try (PreparedStatement myStmt = pConSQL.prepareStatement(sqlCmd)) {
            if (areFiltru) {
                // Wrapping the filter in % makes these two placeholders match the text anywhere in
                // the name or alias. Example: "ana" matches "Banana SRL".
                myStmt.setString(1, "%" + filterVal + "%");
                myStmt.setString(2, "%" + filterVal + "%");
                myStmt.setString(3, filterVal);
                myStmt.setString(4, filterVal);
                myStmt.setString(5, filterVal);
                myStmt.setString(6, filterVal);
            }

            ResultSet results = myStmt.executeQuery();

            // Columns are added one at a time in this order, and nri_contr is added last. If
            // trim() meets a NULL column it throws in the middle of a row, leaving the earlier
            // lists one entry longer. descriere is not trimmed and may stay null, which
            // popupDescriere handles.
            while (results.next()) {
                myCod_partenList.add(results.getString(1).trim());
                myDen_partenList.add(results.getString(2).trim());
                myDen_referList.add(results.getString(3).trim());
                myEmailList.add(results.getString(4).trim());
                myTelefcontaList.add(results.getString(5).trim());
                myContactList.add(results.getString(6).trim());
                myCod_fiscalList.add(results.getString(7).trim());
                myCod_cardList.add(results.getString(8).trim());
                myObiectList.add(results.getString(9).trim());
                myDescriereList.add(results.getString("descriere"));
                myNri_contrList.add(results.getString("nri_contr").trim());
            }
            results.close();
            myStmt.close();
            }
            myAm_Date = true;
        } catch (Exception e) {
            e.printStackTrace();
            // nri_contr is filled last, so its size equals the number of complete rows. Example: a
            // failure on column 5 of the third row leaves four lists at 3 and the rest at 2, and
            // all are cut back to 2. The rows read so far are still returned.
            taieListe(myNri_contrList.size(), myCod_partenList, myDen_partenList, myDen_referList,
                    myEmailList, myTelefcontaList, myContactList, myCod_fiscalList, myCod_cardList,
                    myObiectList, myDescriereList);
        }
        // These keys must match the ones read in LoadDate.onPostExecute.
        HashMap<String, Object> result = new HashMap<>();
        result.put("cod_parten", myCod_partenList);
        result.put("den_parten", myDen_partenList);
        result.put("den_refer", myDen_referList);
        result.put("email", myEmailList);
        result.put("telefconta", myTelefcontaList);
        result.put("contact", myContactList);
        result.put("cod_fiscal", myCod_fiscalList);
        result.put("cod_card", myCod_cardList);
        result.put("obiect", myObiectList);
        result.put("descriere", myDescriereList);
        result.put("nri_contr", myNri_contrList);
        return result;
    }

    @Override
    public void  onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item opens the same dialog used at start-up.
        if(item.getItemId() == R.id.search_opt){
            cautare();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Accept stores the trimmed text and starts a new load, and empty text loads all partners.
     * Cancel keeps the current filter and list.
     */
    public void cautare(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.cautare_criterii_act_parten));
// Set up the input
        final EditText input = new EditText(getActivity());
// Specify the type of input expected
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);
        builder.setPositiveButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                myFilter = input.getText().toString().trim();
                try_get_date();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * myId is an index into the partner lists. A null or empty description is replaced by a
     * localised "no description" message.
     */
    public void popupDescriere(int myId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        builder.setTitle(getResources().getString(R.string.descriere_partener));
        String desc = myDescriereList.get(myId);

        if(desc == null || desc.isEmpty() ){
            desc = getResources().getString(R.string.nu_exista_descriere_partener);
        }
        builder.setMessage(desc);

        builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * myPos is the row position in the partner lists. The chosen item is matched by its label
     * text, not by its index, so the order of options can change freely. If two labels resolve to
     * the same string, the first matching branch wins.
     */
    public void copy_clip(Integer myPos) {

        final String[] myLstConfig;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        ArrayList<String> optiuniPress = new ArrayList<String>();
        final String optVizDoc, optVizContacte, optCopiazaMail, optCopiazaTelefon, optCopiazaToateInfo, optTrimiteMail, optApel, optRenunt, optVizImg, optDescriereParten;
        optVizDoc = getResources().getString(R.string.vizualizare_documente);
        optVizContacte = getResources().getString(R.string.vizualizare_contacte);
        optDescriereParten = getResources().getString(R.string.descriere_partener);
        optCopiazaMail = getResources().getString(R.string.copiaza_email);
        optCopiazaTelefon = getResources().getString(R.string.copiaza_nr_telefon);
        optCopiazaToateInfo = getResources().getString(R.string.copiaza_toate_info);
        optTrimiteMail = getResources().getString(R.string.trimite_mail);
        optApel = getResources().getString(R.string.apelare_telefonica);
        optVizImg = getResources().getString(R.string.vizualizare_imagine);
        optRenunt = getResources().getString(R.string.renunt);

        optiuniPress.add(optVizDoc);
        optiuniPress.add(optVizContacte);
        optiuniPress.add(optDescriereParten);
        optiuniPress.add(optCopiazaMail);
        optiuniPress.add(optCopiazaTelefon);
        optiuniPress.add(optCopiazaToateInfo);
        optiuniPress.add(optTrimiteMail);
        optiuniPress.add(optApel);
        optiuniPress.add(optVizImg);
        optiuniPress.add(optRenunt);

        myLstConfig = optiuniPress.toArray(new String[optiuniPress.size()]);
        builder.setTitle(getResources().getString(R.string.selectati_optiunea_dorita));

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (myLstConfig[which].contentEquals(optVizDoc)) {
                   actiuneVizDoc_AddParten(myPos);
                }

                else if(myLstConfig[which].contentEquals(optVizContacte)){
                    showContacte(myPos);
                }

                else if(myLstConfig[which].contentEquals(optDescriereParten)){
                    popupDescriere(myPos);
                }

                else if (myLstConfig[which].contentEquals(optCopiazaMail)) {
                    // Copies the value as stored, even when it is empty.
                    Biblio.setClipboard(getActivity(), myEmailList.get(myPos));
                }
                else if (myLstConfig[which].contentEquals(optCopiazaTelefon)) {
                    Biblio.setClipboard(getActivity(), myTelefcontaList.get(myPos));

                }

                else if (myLstConfig[which].contentEquals(optCopiazaToateInfo)) {
                    // Builds a multi-line block: the name, then alias, fiscal code, contact
                    // person, phone and email, each with a localised label.
                    String myInfoPart = myDen_partenList.get(myPos);
                    myInfoPart += "\n" + getResources().getString(R.string.alias) + ": " + myDen_referList.get(myPos);
                    myInfoPart += "\n" + getResources().getString(R.string.cod_fiscal)+ ": " + myCod_fiscalList.get(myPos);
                    myInfoPart += "\n" + getResources().getString(R.string.persoana_contact) + ": " + myContactList.get(myPos);
                    myInfoPart += "\n" + getResources().getString(R.string.telefon) + ": " + myTelefcontaList.get(myPos);
                    myInfoPart += "\n" + getResources().getString(R.string.email) + ": " + myEmailList.get(myPos);
                    Biblio.setClipboard(getActivity(), myInfoPart);
                }

                else if (myLstConfig[which].contentEquals(optTrimiteMail)) {
                    // Does nothing when the partner has no email. Otherwise it offers a chooser
                    // for an email with only the recipient filled in.
                    if(!myEmailList.get(myPos).isEmpty()) {
                        try {
                            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                            emailIntent.setType("text/plain");
                            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{myEmailList.get(myPos)});
                            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                            startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.trimite_mail)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                else if (myLstConfig[which].contentEquals(optApel)) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call. It is skipped when the phone is empty.
                    if(!myTelefcontaList.get(myPos).isEmpty()) {
                        Intent i = new Intent(Intent.ACTION_DIAL);
                        i.setData(Uri.parse("tel:" + myTelefcontaList.get(myPos)));
                        startActivity(i);
                    }
                }
                else if (myLstConfig[which].contentEquals(optVizImg)) {
                    vizPozaParten(myPos);
                }
                else if (myLstConfig[which].contentEquals(optRenunt)) {
                    //do nothing
                }
            }
        };
        // With setItems, a tap on an option closes the dialog and passes the option index to the
        // listener as which.
        builder.setItems(myLstConfig,dialogClickListener);
        builder.create().show();
    }

    /**
     * Runs on the calling thread; showContacte calls it from the UI thread. All four lists are
     * created up front, so the requireNonNull calls below cannot fail on a missing key. The
     * partner is chosen by the code at the given index.
     */
    private HashMap<String, ArrayList<String>> getContacte(int position){
        checkConnection();
        HashMap<String, ArrayList<String>> contacte = new HashMap<>();
        contacte.put("nume",new ArrayList<>());
        contacte.put("titlu", new ArrayList<>());
        contacte.put("email", new ArrayList<>());
        contacte.put("telefon", new ArrayList<>());
        try{
            String selectQuery = "" +
                    "  SELECT c.nume, " +
                    " c.titlu, " +
                    " c.email, " +
                    " c.telefon " +
                    " FROM gene_contacte c" +
                    " WHERE c.cod_parten = ?";

            try (PreparedStatement myStmt = myBiblio.getpSQLConn().prepareStatement(selectQuery)) {
            myStmt.setString(1, myCod_partenList.get(position));

            ResultSet results =  myStmt.executeQuery();

            while (results.next()){
                // A NULL column makes trim() throw in the middle of a row. The catch then cuts the
                // lists back to the telefon list, which is filled last.
                Objects.requireNonNull(contacte.get("nume")).add(results.getString("nume").trim());
                Objects.requireNonNull(contacte.get("titlu")).add(results.getString("titlu").trim());
                Objects.requireNonNull(contacte.get("email")).add(results.getString("email").trim());
                Objects.requireNonNull(contacte.get("telefon")).add(results.getString("telefon").trim());
            }
            results.close();
            myStmt.close();
            }
        }
        catch (Exception e){
            e.printStackTrace();
            taieListe(Objects.requireNonNull(contacte.get("telefon")).size(), contacte.get("nume"),
                    contacte.get("titlu"), contacte.get("email"));
        }
        return contacte;
    }

    /**
     * Contacts are loaded synchronously before the thread starts, so the posted runnable sees the
     * filled map. The thread only posts back to the UI thread. There, createPopupContacte must run
     * before setAdapter because it assigns lstContacte.
     */
    private void showContacte(int position){

        PDiag = ProgressDialog.show(getActivity(), getResources().getString(R.string.asteptati),
                getResources().getString(R.string.afisare_contacte) + "...", true);

        // Replaces the shared map that CustomAdapterContacte and actiuniClickContact read.
        contacte = getContacte(position);



        new Thread(new Runnable() {
            public void run() {
                // Throws if the fragment is no longer attached to an activity when the runnable is
                // posted.
                Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                    public void run() {

                        CustomAdapterContacte customAdapter = new CustomAdapterContacte();
                        createPopupContacte(position);
                        lstContacte.setAdapter(customAdapter);

                        PDiag.dismiss();

                    }
                });
            }
        }).start();

    }

    /**
     * The position parameter is used only for the header, which reads as the localised "contacts"
     * label, a dash, then the partner name.
     */
    public void createPopupContacte(int position){

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.generic_popup_list_table, null);
        builder.setView(v);

        lstContacte = v.findViewById(R.id.lstDate);
        lstContacte.setDividerHeight(0);

        headerTabelContacte = v.findViewById(R.id.titluHeader);
        headerTabelContacte.setText(getResources().getString(R.string.contacte) + " - " + myDen_partenList.get(position));

        lstContacte.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // This position is the contact row, which shadows the partner position of the
                // outer method, and it indexes the contacte lists.
                actiuniClickContact(position);
            }
        });

        builder.setPositiveButton("Ok",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        final AlertDialog dialog=builder.create();
        // Makes the dialog window resize when the soft keyboard is shown.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

    }
    /**
     * myPos indexes the lists in contacte, which showContacte filled just before. Options are
     * matched by label text as in copy_clip. Only copying the phone shows a confirmation toast.
     */
    public void actiuniClickContact(Integer myPos) {

        final String[] myLstConfig;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        ArrayList<String> optiuniPress = new ArrayList<String>();
        final String optCopiazaMail, optCopiazaTelefon, optCopiazaToateInfo, optTrimiteMail, optApel, optRenunt;
        optCopiazaMail = getResources().getString(R.string.copiaza_email);
        optCopiazaTelefon = getResources().getString(R.string.copiaza_nr_telefon);
        optCopiazaToateInfo = getResources().getString(R.string.copiaza_toate_info);

        optTrimiteMail = getResources().getString(R.string.trimite_mail);
        optApel = getResources().getString(R.string.apelare_telefonica);

        optRenunt = getResources().getString(R.string.renunt);

        optiuniPress.add(optApel);
        optiuniPress.add(optTrimiteMail);
        optiuniPress.add(optCopiazaMail);
        optiuniPress.add(optCopiazaTelefon);
        optiuniPress.add(optCopiazaToateInfo);
        optiuniPress.add(optRenunt);

        myLstConfig = optiuniPress.toArray(new String[optiuniPress.size()]);
        builder.setTitle(getResources().getString(R.string.selectati_optiunea_dorita));

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (myLstConfig[which].contentEquals(optApel)) {
                    // Dialing and mailing are skipped when the contact's phone or email is empty.
                    if(!Objects.requireNonNull(contacte.get("telefon")).get(myPos).isEmpty()) {
                        Intent i = new Intent(Intent.ACTION_DIAL);
                        i.setData(Uri.parse("tel:" + Objects.requireNonNull(contacte.get("telefon")).get(myPos)));
                        startActivity(i);
                    }
                }

                else if (myLstConfig[which].contentEquals(optTrimiteMail)) {
                    if(!Objects.requireNonNull(contacte.get("email")).get(myPos).isEmpty()) {
                        try {
                            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                            emailIntent.setType("text/plain");
                            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{Objects.requireNonNull(contacte.get("email")).get(myPos)});
                            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                            startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.trimite_mail)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                else if (myLstConfig[which].contentEquals(optCopiazaMail)) {
                    Biblio.setClipboard(getActivity(), Objects.requireNonNull(contacte.get("email")).get(myPos));
                }

                else if (myLstConfig[which].contentEquals(optCopiazaTelefon)) {
                    Biblio.setClipboard(getActivity(), Objects.requireNonNull(contacte.get("telefon")).get(myPos));
                    Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.salvat_in_clipboard), Toast.LENGTH_SHORT);
                    toast.show();
                }

                else if (myLstConfig[which].contentEquals(optCopiazaToateInfo)) {
                    // Builds a multi-line block: the contact name, then phone, email and job title
                    // with localised labels.
                    String myInfoPart = Objects.requireNonNull(contacte.get("nume")).get(myPos);
                    myInfoPart += "\n" + getResources().getString(R.string.telefon) + ": " + Objects.requireNonNull(contacte.get("telefon")).get(myPos);
                    myInfoPart += "\n" + getResources().getString(R.string.email) + ": " + Objects.requireNonNull(contacte.get("email")).get(myPos);
                    myInfoPart += "\n" + getResources().getString(R.string.functie) + ": " + Objects.requireNonNull(contacte.get("titlu")).get(myPos);
                    Biblio.setClipboard(getActivity(), myInfoPart);
                }

                else if (myLstConfig[which].contentEquals(optRenunt)) {
                    //do nothing
                }
            }
        };
        builder.setItems(myLstConfig,dialogClickListener);
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sparten result uses request code 0, so it always falls through to the else branch.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // Shows the picked URI, decodes it to a bitmap, shows it, and stores it as JPEG Base64
            // text in gest_docufis under fixed key values.
            Uri selectedImage = data.getData();
            Toast.makeText(getActivity(), selectedImage.toString(), Toast.LENGTH_LONG).show();
            Bitmap originBitmap = null;
            try {
                InputStream imageStream = getActivity().getContentResolver().openInputStream(
                        selectedImage);
                originBitmap = BitmapFactory.decodeStream(imageStream);
            } catch (FileNotFoundException e) {
                System.out.println(e.getMessage().toString());

            }
            if (originBitmap != null) {
                imagebox.setImageBitmap(originBitmap);
                try {
                    // Reads the bitmap back from the drawable it was just set to. setImageBitmap
                    // wraps it in a BitmapDrawable, so the cast holds.
                    Bitmap image = ((BitmapDrawable) imagebox.getDrawable()).getBitmap();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // JPEG at quality 90. Base64.DEFAULT adds line breaks, so the stored text
                    // spans several lines.
                    image.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                    byteArray = byteArrayOutputStream .toByteArray();
                    encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    String commands = "INSERT INTO gest_docufis (nr_intern, cod_fisier, nume, e_base64, continut)  VALUES ('PARTE00039', '0000100099', 'poza.jpg', 1, '" + encodedImage + "')";
                    PreparedStatement pst = pConSQL.prepareStatement(commands);
                    pst.executeUpdate();
                    myErr = getResources().getString(R.string.success);
                    pst.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    myErr = e.getMessage().toString();
                }
                // Shown whether the insert succeeded or failed. myErr carries either the success
                // text or the exception message.
                Toast.makeText(getActivity(), getResources().getString(R.string.imagine_introdusa) + "; Msg: " + myErr, Toast.LENGTH_SHORT).show();
            }

        } else {
            System.out.println("Error Occured");
        }

    }

    /**
     * Returns nothing and does not throw. Callers go on with whatever pConSQL holds, and their own
     * catch blocks deal with a dead connection.
     */
    private void checkConnection() {
        // We will use the last query method to check if we are still connected and make a new connection if not.
        boolean fac_reconect = false;

        try {
            // A null pConSQL throws here, and that takes the reconnect path through the catch
            // below.
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getContext());
                pConSQL = myBiblio.getpSQLConn();
                if ((pConSQL == null) || (pConSQL.isClosed())) {
                    return;
                }
            }
            // The body is empty on purpose: only whether the probe query executes matters, and its
            // rows are never read.
            try (Statement stmt = pConSQL.createStatement();
                 ResultSet rs = stmt.executeQuery("SELECT slid FROM gene_genunit")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }

        // Only one reconnect attempt is made. Every return in this block simply ends the method
        // with whatever connection Biblio supplied.
        if (fac_reconect == true) {
            try {
                myBiblio.conectareSQL(getContext());
                pConSQL = myBiblio.getpSQLConn();
                if ((pConSQL != null)) {
                    if (pConSQL.isClosed()) {
                        return;
                    }
                } else {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * getItem and getItemId return placeholders, because the click handlers use the position
     * directly against the field lists.
     */
    class CustomAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return myCod_partenList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is ignored. The visibility logic
            // below only ever hides views, so a recycled row could keep fields hidden for a later
            // partner that has data.
            convertView = getActivity().getLayoutInflater().inflate(R.layout.row_parten,null);


            TextView partenerTxt = (TextView) convertView.findViewById(R.id.partenerTxt);
            TextView aliasTxt = (TextView) convertView.findViewById(R.id.aliasTxt);
            TextView emailTxt = (TextView) convertView.findViewById(R.id.emailTxt);
            TextView codFiscalTxt = (TextView) convertView.findViewById(R.id.codFiscalTxt);
            TextView contactTxt = (TextView) convertView.findViewById(R.id.contactTxt);
            TextView nrTelefonTxt = (TextView) convertView.findViewById(R.id.nrTelefonTxt);
            TextView codCardTxt = (TextView) convertView.findViewById(R.id.codCardTxt);
            TextView stareTxt = (TextView) convertView.findViewById(R.id.stareTxt);
            ConstraintLayout bottomDetailsWrapper = convertView.findViewById(R.id.bottomDetailsWrapper);
            ConstraintLayout contactDetailsWrapper = convertView.findViewById(R.id.contactDetailsWrapper);
            TextView stareContract = convertView.findViewById(R.id.stareContract);

            partenerTxt.setText(myDen_partenList.get(position));
            showDataTextView(aliasTxt, myDen_referList.get(position));
            showDataTextView(emailTxt, myEmailList.get(position));

            // The badge is changed only when contracts are enabled and the contract number is not
            // blank. Otherwise it keeps its visibility from the layout.
            if (afisContract == true) {
                if(myNri_contrList.get(position).trim().length() > 0){
                    stareContract.setVisibility(View.VISIBLE);
                    stareContract.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#007D3F")));
                    stareContract.setTextColor(Color.parseColor("#007D3F"));
                }
            }


            // The fiscal code is shown with a "CF: " prefix and is hidden when empty.
            if(myCod_fiscalList.get(position).isEmpty()){
                codFiscalTxt.setVisibility(View.GONE);
            }
            else {
                codFiscalTxt.setText("CF: " + myCod_fiscalList.get(position));
            }
            showDataTextView(codCardTxt, myCod_cardList.get(position));
            // The whole contact block is hidden only when both the contact and the phone are
            // empty. Otherwise each field is hidden on its own.
            if(myContactList.get(position).isEmpty() && myTelefcontaList.get(position).isEmpty()){
                contactDetailsWrapper.setVisibility(View.GONE);
            }
            else{
                showDataTextView(contactTxt, myContactList.get(position));
                showDataTextView(nrTelefonTxt, myTelefcontaList.get(position));
            }

            // The obiect value goes in stareTxt, and its wrapper is hidden when the value is
            // empty.
            if(myObiectList.get(position).isEmpty()){
            bottomDetailsWrapper.setVisibility(View.GONE);
            }
            else{
                stareTxt.setText(myObiectList.get(position));
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the action menu for this partner's position.
                    copy_clip(position);
                }
            });
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press shows the partner description for the same position.
                    popupDescriere(position);
                    return false;
                }
            });
            return convertView;
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs on a worker
     * thread. All eleven field lists are swapped on the UI thread before notifyDataSetChanged, so
     * the adapter never mixes old and new lists.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {
        /**
         * Written by doInBackground and read in onPostExecute. AsyncTask makes the worker thread's
         * writes visible to onPostExecute.
         */
        HashMap<String, Object> asyncResult = new HashMap<>();

            @Override
            protected void onPreExecute() {
                sl.startLoader(getResources().getString(R.string.asteptati),
                        getResources().getString(R.string.afisare_parteneri) + "...");
            }

        @Override
        protected Void doInBackground(Void... voids) {
            asyncResult = get_date();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
          // The unchecked casts rely on get_date storing an ArrayList<String> under each of these
          // keys.
          myDen_partenList = (ArrayList<String>) asyncResult.get("den_parten");
          myCod_partenList = (ArrayList<String>) asyncResult.get("cod_parten");
          myDen_referList = (ArrayList<String>) asyncResult.get("den_refer");
          myEmailList = (ArrayList<String>) asyncResult.get("email");
          myTelefcontaList = (ArrayList<String>) asyncResult.get("telefconta");
          myCod_fiscalList = (ArrayList<String>) asyncResult.get("cod_fiscal");
          myContactList = (ArrayList<String>) asyncResult.get("contact");
          myCod_cardList = (ArrayList<String>) asyncResult.get("cod_card");
          myObiectList = (ArrayList<String>) asyncResult.get("obiect");
          myDescriereList = (ArrayList<String>)asyncResult.get("descriere");
           myNri_contrList = (ArrayList<String>)asyncResult.get("nri_contr");
            sl.endLoader();
            customAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Reads the shared contacte map on each call, so it shows whatever showContacte stored last.
     * As in CustomAdapter, a new row is inflated each time because showDataTextView only hides
     * views.
     */
    class CustomAdapterContacte extends BaseAdapter{

        @Override
        public int getCount() {
            return Objects.requireNonNull(contacte.get("nume")).size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.row_contacte, null);

            TextView emailTxt = view.findViewById(R.id.emailTxt);
            TextView nrTelefonTxt = view.findViewById(R.id.nrTelefonTxt);
            TextView functieTxt = view.findViewById(R.id.functieTxt);
            TextView contactTxt = view.findViewById(R.id.contactTxt);


            // The name is always shown. Title, phone and email are hidden when empty.
            contactTxt.setText(Objects.requireNonNull(contacte.get("nume")).get(position));
            showDataTextView(functieTxt, Objects.requireNonNull(contacte.get("titlu")).get(position));
            showDataTextView(nrTelefonTxt, Objects.requireNonNull(contacte.get("telefon")).get(position));
            showDataTextView(emailTxt, Objects.requireNonNull(contacte.get("email")).get(position));

            return view;
        }
    }

};
