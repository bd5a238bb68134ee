/*
 * Runs a dialog that records a receipt or payment document for one partner and saves it through
 * DocumDA. The constructors find the document type, reserve the next registration number, and can
 * preset the amount, the client and the invoice reference. showPopup builds the form and wires its
 * buttons. The amount is either typed or built from the partner's outstanding invoices:
 * showListaRestante loads them in a background task into restante, and the pay-now value of each
 * row is then set by a full, partial or spread payment. On accept, verificariDoc must pass before
 * an InsertDocs task saves one document per paid row, or one document from the form fields, then
 * runs the optional callback and closes the dialog.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import static android.content.Context.VIBRATOR_SERVICE;
import static android.view.View.VISIBLE;
import static com.welsabex.gestselmobile.Biblio.getOapplic_iduser;
import static com.welsabex.gestselmobile.Biblio.myIsNumeric;
import static com.welsabex.gestselmobile.Biblio.setLanguage;
import static com.welsabex.gestselmobile.Biblio.tryCastBigDecimal;
import static com.welsabex.gestselmobile.Biblio.tryCastString;
import static com.welsabex.gestselmobile.Biblio.urmnrinreg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocumBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectiePartener;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Enumeratii.TipuriParteneri;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class InsertIncasarePlataPopup {
    // layouts
    protected LinearLayout containerTipDoc;
    protected LinearLayout containerNumerar;
    protected LinearLayout containerData;
    protected LinearLayout containerFurnizor;
    protected LinearLayout containerClient;
    protected LinearLayout containerPartener;
    protected LinearLayout containerSuma;
    protected LinearLayout containerTVA;
    protected LinearLayout containerRefFactura;
    protected LinearLayout containerExplicatie;
    protected LinearLayout containerSelectieFactRestante;

    // textview
    protected TextView lblTipDoc;
    protected TextView lblNumar;
    protected TextView lblData;
    protected TextView lblFurnizor;
    protected TextView lblClient;
    protected TextView lblPartener;
    protected TextView lblSuma;
    protected TextView lblTVA;
    protected TextView lblRefFactura;
    protected TextView lblExplicatii;

    // controale imput
    protected EditText txtValNumar;
    protected EditText txtSumaDoc;
    protected EditText txtTVA;
    protected EditText txtAferentFact;
    protected EditText txtExplicatii;

    // butoane
    protected Button cmdSelectTipDocum;
    protected Button cmdDataDoc;
    protected Button cmdSelectFurnizor;
    protected Button cmdSelectClient;
    protected Button cmdSelectParten;
    protected Button cmdSelectFactRest;
    protected Button cmdAccept;
    protected Button cmdRenunt;

    // date
    protected Tipdocu tipDocumIncasare;
    protected Partener client;
    protected Partener furnizor;
    protected Partener partener;
    protected String numar;
    private Date dataDocument;
    protected String nr_referinta;
    protected String explicatii;
    /**
     * Outstanding invoices, stored as parallel string lists that share one row index, under the
     * keys rest, ach_acum, numar, tip_docum, data, achitat, facturat and part_crean. It stays null
     * until LoadRestante finishes. After that, its ach_acum list decides which documents
     * InsertDocs writes.
     */
    HashMap<String, ArrayList<String>> restante;

    /**
     * Holds the chosen document date. It starts at the time this object is created and changes
     * only through the date picker. InsertDocs stores it as both the document date and the issue
     * date.
     */
    final Calendar myCalendar = Calendar.getInstance();
    // lista restante
    TextView lblTotalRestantDePlatit;
    TextView lblPlatitAcum;
    ListView listaRestante;
    /**
     * One adapter serves every list dialog opened from this popup. It reads restante directly, so
     * each change to that map must be followed by notifyDataSetChanged.
     */
    CustomAdapterRestanta adapterRestanta = new CustomAdapterRestanta();

    protected Docum docOriginal = null;

    protected Vibrator vib;
    /**
     * Static, so all instances share one context. Each constructor overwrites it, and the last
     * instance built sets the context every instance uses.
     */
    protected static Context ctx;
    // Baza de date
    protected PartenerDA pda;
    protected GenericDA gda;
    protected DocumDA dda;
    // ecran de loading
    WelsabexLoader sl;
    // suma initiala
    BigDecimal sumaInitPopup = BigDecimal.ZERO;
    // numarul aferent
    String nr_aferent_init = "";
    // numarul intern
    protected String nr_intern;
    // pop-uri
    protected AlertDialog dialogIncasariPlati;
    /**
     * Created again each time showListaRestante runs. The list's accept and cancel handlers
     * dismiss whichever dialog was assigned here last.
     */
    protected AlertDialog dialogListaRestante;
    // numarul de inregistarre
    protected String nr_inreg;
    // actiunea ce se executa dupa unload
    Runnable actiune_unload;
    /**
     * Set only when the context passed in is an Activity. showPopup, the list dialog and the row
     * views all inflate their layouts through it.
     */
    protected Activity ctxAct = null;

    /**
     * This form sets no document type, registration number or DAs for partners. So
     * tipDocumIncasare and nr_inreg stay null, and pda is never created.
     */
    public InsertIncasarePlataPopup(Context context) {
        ctx = context;
        vib = (Vibrator) ctx.getSystemService(VIBRATOR_SERVICE);
        if (context instanceof Activity) ctxAct = (Activity) context;
        gda = new GenericDA(ctx);
        dda = new DocumDA(ctx);
        sl = new WelsabexLoader(ctxAct);
    }

    /**
     * Gets the document type by its code from the map under key "tipdocu". It then asks urmnrinreg
     * for the next registration number for that type and the current user id, and stores it in
     * nr_inreg for the form and the saved documents.
     */
    public InsertIncasarePlataPopup(Context context, String tip_docum) {
        ctx = context;
        nr_intern = nr_intern;
        vib = (Vibrator) ctx.getSystemService(VIBRATOR_SERVICE);
        if (context instanceof Activity) ctxAct = (Activity) context;
        gda = new GenericDA(ctx);
        dda = new DocumDA(ctx);
        HashMap hmTipDoc = (HashMap) gda.getDateTipDocument("", tip_docum);
        tipDocumIncasare = (Tipdocu) hmTipDoc.get("tipdocu");
        nr_inreg = urmnrinreg(tipDocumIncasare.getTip_docum(), getOapplic_iduser().toBigInteger().toString(), "", ctx);
        sl = new WelsabexLoader(ctxAct);
    }

    /**
     * Same as the type-only constructor, but also keeps a Runnable that InsertDocs runs after
     * every document has been inserted.
     */
    public InsertIncasarePlataPopup(Context context, String tip_docum, Runnable actiune) {
        ctx = context;
        nr_intern = nr_intern;
        vib = (Vibrator) ctx.getSystemService(VIBRATOR_SERVICE);
        actiune_unload = actiune;
        if (context instanceof Activity) ctxAct = (Activity) context;
        gda = new GenericDA(ctx);
        dda = new DocumDA(ctx);
        HashMap hmTipDoc = (HashMap) gda.getDateTipDocument("", tip_docum);
        tipDocumIncasare = (Tipdocu) hmTipDoc.get("tipdocu");
        nr_inreg = urmnrinreg(tipDocumIncasare.getTip_docum(), getOapplic_iduser().toBigInteger().toString(), "", ctx);
        sl = new WelsabexLoader(ctxAct);
    }

    /**
     * Presets the amount, the reference text and a client looked up by partner code. With a
     * non-zero sumaInit, showPopup keeps the outstanding-invoice selection row hidden.
     */
    public InsertIncasarePlataPopup(Context context, String tip_docum, BigDecimal sumaInit, String part_crean, String nr_aferent_init) {
        ctx = context;
        nr_intern = nr_intern;
        vib = (Vibrator) ctx.getSystemService(VIBRATOR_SERVICE);
        if (context instanceof Activity) ctxAct = (Activity) context;
        gda = new GenericDA(ctx);
        dda = new DocumDA(ctx);
        pda = new PartenerDA(ctx);
        sumaInitPopup = sumaInit;
        this.nr_aferent_init = nr_aferent_init;
        HashMap hmDateTipDocum = (HashMap) gda.getDateTipDocument("", tip_docum);
        tipDocumIncasare = (Tipdocu) hmDateTipDocum.get("tipdocu");
        client = pda.getPartenerByCodParten(part_crean);
        nr_inreg = urmnrinreg(tipDocumIncasare.getTip_docum(), getOapplic_iduser().toBigInteger().toString(), "", ctx);
        sl = new WelsabexLoader(ctxAct);
    }


    public void showPopup() {
        // initializare
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // Without an Activity there is nothing to inflate a layout with, so no dialog is shown.
        if (ctxAct == null) return;
        View v = ctxAct.getLayoutInflater().inflate(R.layout.sincasari_plati, null);
        builder.setView(v);

        // initializare components
        containerTipDoc = (LinearLayout) v.findViewById(R.id.containerTipDoc);
        containerNumerar = (LinearLayout) v.findViewById(R.id.containerNumerar);
        containerData = (LinearLayout) v.findViewById(R.id.containerData);
        containerFurnizor = (LinearLayout) v.findViewById(R.id.containerFurnizor);
        containerClient = (LinearLayout) v.findViewById(R.id.containerClient);
        containerPartener = (LinearLayout) v.findViewById(R.id.containerPartener);
        containerSuma = (LinearLayout) v.findViewById(R.id.containerSuma);
        containerSelectieFactRestante = (LinearLayout) v.findViewById(R.id.containerSelectieFactRestante);
        containerTVA = (LinearLayout) v.findViewById(R.id.containerTVA);
        containerRefFactura = (LinearLayout) v.findViewById(R.id.containerRefFactura);

        lblTipDoc = (TextView) v.findViewById(R.id.lblTipDoc);
        lblNumar = (TextView) v.findViewById(R.id.lblNumar);
        lblData = (TextView) v.findViewById(R.id.lblData);
        lblFurnizor = (TextView) v.findViewById(R.id.lblFurnizor);
        lblClient = (TextView) v.findViewById(R.id.lblClient);
        lblPartener = (TextView) v.findViewById(R.id.lblPartener);
        lblSuma = (TextView) v.findViewById(R.id.lblSuma);
        lblTVA = (TextView) v.findViewById(R.id.lblTVA);
        lblRefFactura = (TextView) v.findViewById(R.id.lblRefFactura);
        lblExplicatii = (TextView) v.findViewById(R.id.lblExplicatii);

        txtValNumar = (EditText) v.findViewById(R.id.txtValNumar);
        txtSumaDoc = (EditText) v.findViewById(R.id.txtSumaDoc);
        txtTVA = (EditText) v.findViewById(R.id.txtTVA);
        txtAferentFact = (EditText) v.findViewById(R.id.txtAferentFact);
        txtExplicatii = (EditText) v.findViewById(R.id.txtExplicatii);

        cmdSelectTipDocum = (Button) v.findViewById(R.id.cmdSelectTipDocum);
        cmdDataDoc = (Button) v.findViewById(R.id.cmdDataDoc);
        cmdSelectFurnizor = (Button) v.findViewById(R.id.cmdSelectFurnizor);
        cmdSelectClient = (Button) v.findViewById(R.id.cmdSelectClient);
        cmdSelectParten = (Button) v.findViewById(R.id.cmdSelectParten);
        cmdSelectFactRest = (Button) v.findViewById(R.id.cmdSelectFactRest);
        cmdAccept = (Button) v.findViewById(R.id.cmdAccept);
        cmdRenunt = (Button) v.findViewById(R.id.cmdRenunt);

        // date
        txtValNumar.setText(nr_inreg.trim());
        txtValNumar.setEnabled(false);
        // Shown with two decimals using HALF_UP, so a preset of 12.345 appears as 12.35.
        txtSumaDoc.setText(sumaInitPopup.setScale(2, RoundingMode.HALF_UP).toString());
        txtAferentFact.setText(nr_aferent_init);
        // The row for picking outstanding invoices appears only when no starting amount was given.
        // A caller that presets an amount keeps the amount-from-field path.
        if (sumaInitPopup.compareTo(BigDecimal.ZERO) == 0) {
            containerSelectieFactRestante.setVisibility(VISIBLE);
        }
        // A preset client is locked, so the invoices and documents stay tied to that partner.
        if (client != null) {
            cmdSelectClient.setText(client.getDEN_PARTEN().trim());
            cmdSelectClient.setEnabled(false);
        }
        if (tipDocumIncasare != null) {
            cmdSelectTipDocum.setText(tipDocumIncasare.getTip_docum().trim());
            cmdSelectTipDocum.setEnabled(false);
        }

        // selectie calendar
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        cmdDataDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the date currently in myCalendar, so reopening it shows the
                // last date chosen.
                new DatePickerDialog(ctxAct, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Shows the starting date before the user touches the picker.
        updateLabel();

        containerClient.setVisibility(VISIBLE);
        // selectie client
        cmdSelectClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectClient scl = new SelectClient();
                scl.showPopup();
            }
        });

        // selectie furnizor
        cmdSelectFurnizor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectFurnizor sfurn = new SelectFurnizor();
                sfurn.showPopup();
            }
        });

        // renunt
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogRenunt(ctx.getResources().getString(R.string.renuntati_la_inserarea_documentului));
            }
        });

        // accept
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insetDocsAction();
            }
        });

        // selectie factura
        cmdSelectFactRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outstanding invoices are loaded by partner code, so a client with a missing or
                // blank code is refused here before any dialog opens.
                if (client == null || client.getCOD_PARTEN().trim().isEmpty()) {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_ati_selectat_partener), Toast.LENGTH_LONG).show();
                    return;
                }
                showListaRestante();
            }
        });

        // initializare alerta
        dialogIncasariPlati = builder.create();
        // setLanguage runs after create but before show, so the locale it sets is in effect when
        // the dialog's window is displayed.
        setLanguage(ctx);
        dialogIncasariPlati.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogIncasariPlati.show();
    }

    private void dialogRenunt(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(ctx.getResources().getString(R.string.atentie));
        builder.setMessage(text);
        // The empty listeners exist only so AlertDialog creates both buttons. Their real click
        // handlers are attached in onShow below.
        builder.setNegativeButton(ctx.getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Replacing the handlers after show removes AlertDialog's automatic dismiss. The
                // button labelled as giving up only closes this confirmation, and the button
                // labelled as accept closes the main form as well.
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Button buttonAccept = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                buttonAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeDialog();
                        dialog.dismiss();
                    }
                });
            }
        });
        // With both cancel paths turned off, the two buttons are the only way out of the
        // confirmation.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    /**
     * Dismisses only the main form. It saves nothing and leaves restante and the calendar as they
     * are.
     */
    public void closeDialog() {
        dialogIncasariPlati.dismiss();
    }

    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        // Locale.US keeps the day, month and year digits in plain ASCII whatever the device
        // language is.
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);


        cmdDataDoc.setText(dateFormat.format(myCalendar.getTime()));

    }

    /**
     * Totals are drawn first from whatever restante holds. The list is loaded, and the totals
     * redrawn, only when nothing is loaded yet for this client, so pay-now values stay.
     */
    public void showListaRestante() {
        // Each call inflates a new list view and reattaches the same adapter, so rows already in
        // restante appear again at once.
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View v = ctxAct.getLayoutInflater().inflate(R.layout.popup_select_restante_client_incpl, null);
        builder.setView(v);
        listaRestante = (ListView) v.findViewById(R.id.lstDate);
        listaRestante.setDividerHeight(0);
        listaRestante.setAdapter(adapterRestanta);
        Button cmdAcceptRest = (Button) v.findViewById(R.id.cmdAccept);
        Button cmdRenuntRest = (Button) v.findViewById(R.id.cmdRenunt);
        Button cmdAchitareMultipla = (Button) v.findViewById(R.id.cmdAchitareMultipla);
        lblTotalRestantDePlatit = (TextView) v.findViewById(R.id.lblTotalRestantDePlatit);
        lblPlatitAcum = (TextView) v.findViewById(R.id.lblPlatitAcum);

        updateSumeListaRestante();


        cmdAcceptRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accept requires at least one row with a non-zero pay-now value. Otherwise only a
                // message is shown and the dialog stays open.
                boolean exista_achitare = false;
                for (int i = 0; i < restante.get("rest").size(); i++) {
                    BigDecimal valAchitat = tryCastBigDecimal(restante.get("ach_acum").get(i));
                    if (valAchitat.compareTo(BigDecimal.ZERO) != 0) {
                        exista_achitare = true;
                        break;
                    }
                }
                if (!exista_achitare) {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_ati_achitat_nici_una_din_restante), Toast.LENGTH_SHORT).show();
                } else {
                    //numerele facturilor
                    ArrayList<String> nr_facturi = new ArrayList<>();
                    for (int i = 0; i < restante.get("rest").size(); i++) {
                        BigDecimal valAchitat = tryCastBigDecimal(restante.get("ach_acum").get(i));
                        if (valAchitat.compareTo(BigDecimal.ZERO) != 0) {
                            nr_facturi.add(restante.get("numar").get(i).trim());
                        }
                    }
                    // ArrayList.toString gives "[A1, B2]". Removing the brackets and turning ", "
                    // into "," gives "A1,B2" for the reference field.
                    String numere_Facturi = nr_facturi.toString()
                            .replace("[", "").replace("]", "").replace(", ", ",");
                    // restul
                    txtAferentFact.setText(numere_Facturi);
                    // Both fields are locked after they are filled from the list, so the reference
                    // and the total keep matching the pay-now values in restante.
                    txtAferentFact.setEnabled(false);
                    txtSumaDoc.setText(daSumaTotalaAchitataAcum().setScale(2, RoundingMode.HALF_UP).toString());
                    txtSumaDoc.setEnabled(false);
                    dialogListaRestante.dismiss();
                }
            }
        });

        cmdRenuntRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogListaRestante.dismiss();
            }
        });
        cmdAchitareMultipla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InsertNumarAchitareMultipla in = new InsertNumarAchitareMultipla();
                in.showPopup();
            }
        });
        dialogListaRestante = builder.create();
        dialogListaRestante.show();
        // The first row's part_crean is read, so this test depends on the earlier checks having
        // ruled out an empty list. Here client is already known to be non-null, because the select
        // button guards it.
        if (restante == null || restante.get("rest") == null || restante.get("rest").isEmpty()
                || !restante.get("part_crean").get(0).trim().equals(client.getCOD_PARTEN().trim())) {
            showRestante();
        }
    }

    //----------------------------------------------------------------------- ASYNCTASK
    private void showRestante() {
        // Runs on the shared thread pool. Its result arrives in onPostExecute on the UI thread,
        // after the list dialog is already showing.
        LoadRestante loader = new LoadRestante();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    class CustomAdapterRestanta extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads the "rest" list, so a loaded map must hold that key, even if the list is
            // empty.
            if (restante != null)
                return restante.get("rest").size();
            else
                return 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated every call, and convertView is not reused. The click
            // handlers below therefore always capture the current position.
            View rowView = ctxAct.getLayoutInflater().inflate(R.layout.row_achitare_restante, null);
            TextView titluLinie = (TextView) rowView.findViewById(R.id.titluLinie);
            TextView detaliiLinie = (TextView) rowView.findViewById(R.id.detaliiLinie);
            Button cmdAchitIntegral = (Button) rowView.findViewById(R.id.cmdAchitIntegral);
            Button cmdAchitPartial = (Button) rowView.findViewById(R.id.cmdAchitPartial);

            String tipDoc = restante.get("tip_docum").get(position);
            String data = restante.get("data").get(position);
            String numar = restante.get("numar").get(position);
            // The stored strings are parsed with tryCastBigDecimal and scaled to two decimals with
            // HALF_UP for display only. The strings in restante are not changed.
            BigDecimal rest = tryCastBigDecimal(restante.get("rest").get(position)).setScale(2, RoundingMode.HALF_UP);
            BigDecimal achitat = tryCastBigDecimal(restante.get("achitat").get(position)).setScale(2, RoundingMode.HALF_UP);
            BigDecimal facturat = tryCastBigDecimal(restante.get("facturat").get(position)).setScale(2, RoundingMode.HALF_UP);
            BigDecimal achitat_acum = tryCastBigDecimal(restante.get("ach_acum").get(position)).setScale(2, RoundingMode.HALF_UP);

            // The date string must have at least ten characters, because only its first ten are
            // shown.
            String textPrincipal = tipDoc + "/" + numar + "/" + data.substring(0, 10);
            String textSecundar = ctx.getResources().getString(R.string.facturat) + ": " + facturat + "\n";
            textSecundar += ctx.getResources().getString(R.string.achitat) + ": " + achitat + "\n";
            textSecundar += ctx.getResources().getString(R.string.achitat_acum) + ": " + achitat_acum + "\n";
            textSecundar += ctx.getResources().getString(R.string.restant) + ": " + rest;

            // executa achitarea partiala
            cmdAchitPartial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InsertNumarAchitarePartiala in = new InsertNumarAchitarePartiala(position);
                    in.showPopup();
                }
            });

            cmdAchitIntegral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // achtioneaza integral rand-ul
                    restante.get("ach_acum").set(position, restante.get("rest").get(position));
                    adapterRestanta.notifyDataSetChanged();
                    updateSumeListaRestante();
                }
            });

            titluLinie.setText(textPrincipal);
            detaliiLinie.setText(textSecundar);
            return rowView;
        }
    }

    private class LoadRestante extends AsyncTask<Void, Void, Void> {
        /**
         * Filled on the worker thread and published to restante only in onPostExecute on the UI
         * thread. The adapter therefore never sees a half-built map.
         */
        HashMap<String, ArrayList<String>> restante_local = new HashMap<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),
                    ctx.getResources().getString(R.string.afisare_restante) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            restante_local = gda.getRestanteByCodParten(client.getCOD_PARTEN());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The result is stored even when it is empty. Later opens of the list compare against
            // it to decide whether to load again.
            restante = restante_local;
            sl.endLoader();
            // An empty result only shows a message. The adapter and the totals are left
            // unrefreshed.
            if (restante.get("rest").isEmpty()) {
                 Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_exista_restante_partener), Toast.LENGTH_SHORT).show();
            } else {
                adapterRestanta.notifyDataSetChanged();
                updateSumeListaRestante();
            }

        }
    }

    private class InsertDocs extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),
                    ctx.getResources().getString(R.string.inserare_incasari) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // operatiunile principale
            if (restante != null && restante.get("rest") != null) {
                for (int i = 0; i < restante.get("rest").size(); i++) {
                    BigDecimal achitatAcum = tryCastBigDecimal(restante.get("ach_acum").get(i));
                    if (achitatAcum.compareTo(BigDecimal.ZERO) != 0) {
                        String numar = restante.get("numar").get(i);
                        String cod_parten = client.getCOD_PARTEN();
                        String id_aplicat = "PO";
                        // Every document written in one save shares the registration number
                        // reserved by the constructor.
                        String nr_inreg = InsertIncasarePlataPopup.this.nr_inreg;
                        DocumBuilder docuBuilder = new DocumBuilder();
                        Docum docum = docuBuilder
                                .setPART_CREAN_(cod_parten)
                                .setNUMAR_(numar)
                                .setNR_INREG_(nr_inreg)
                                .setDATA_(new java.sql.Date(myCalendar.getTimeInMillis()))
                                .setDATA_EMIT_(new java.sql.Date(myCalendar.getTimeInMillis()))
                                .setSUMA_DOC_(achitatAcum.setScale(2, RoundingMode.HALF_UP))
                                .setID_APLICAT_(id_aplicat)
                                .setTIP_DOCUM_(tipDocumIncasare.getTip_docum())
                                .setOBIECT_(txtExplicatii.getText().toString().trim())
                                .setIDAPPLIC_(new BigDecimal(2))
                                .setUSER_FINAL_(getOapplic_iduser().toBigInteger().toString())
                                .setUSER_VALID_(getOapplic_iduser().toBigInteger().toString())
                                .createDocum();

                        dda.insertDocum(docum);
                    }
                }
            } else {
                // With no outstanding list loaded, a single document is written. Its amount comes
                // from the amount field, rounded HALF_UP to two decimals, and its number comes
                // from the reference field.
                BigDecimal achitatAcum = tryCastBigDecimal(txtSumaDoc.getText().toString());
                String numar = txtAferentFact.getText().toString().trim();
                String cod_parten = client.getCOD_PARTEN();
                String id_aplicat = "PO";
                String nr_inreg = InsertIncasarePlataPopup.this.nr_inreg;
                DocumBuilder docuBuilder = new DocumBuilder();
                Docum docum = docuBuilder
                        .setPART_CREAN_(cod_parten)
                        .setNUMAR_(numar)
                        .setNR_INREG_(nr_inreg)
                        .setDATA_(new java.sql.Date(myCalendar.getTimeInMillis()))
                        .setDATA_EMIT_(new java.sql.Date(myCalendar.getTimeInMillis()))
                        .setSUMA_DOC_(achitatAcum.setScale(2, RoundingMode.HALF_UP))
                        .setID_APLICAT_(id_aplicat)
                        .setTIP_DOCUM_(tipDocumIncasare.getTip_docum())
                        .setOBIECT_(txtExplicatii.getText().toString().trim())
                        .setUSER_FINAL_(getOapplic_iduser().toBigInteger().toString())
                        .setUSER_VALID_(getOapplic_iduser().toBigInteger().toString())
                        .setIDAPPLIC_(new BigDecimal(2))
                        .createDocum();
                dda.insertDocum(docum);
            }
            // rulare activitate dupa ce se incarca documentele
            if (actiune_unload != null) {
                actiune_unload.run();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sl.endLoader();
            closeDialog();
        }
    }

    public void insetDocsAction() {
        // If validation fails it has already shown its own message, so nothing is saved and the
        // form stays open.
        if (!verificariDoc()) return;
        InsertDocs idocs = new InsertDocs();
        idocs.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //---------------------------------------------------------------------- VERIFICARI
    private boolean verificariDoc() {
        // Checks run in order and the first failure is the only one reported: document type, then
        // amount, then partner.
        if (tipDocumIncasare == null) {
            Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_ati_selectat_tip_document), Toast.LENGTH_SHORT).show();
            return false;
        } else if (txtSumaDoc.getText().toString().isEmpty() || !myIsNumeric(txtSumaDoc.getText().toString()) ||
                tryCastBigDecimal(txtSumaDoc.getText().toString()).compareTo(BigDecimal.ZERO) == 0) {
            Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_ati_setat_suma_doc), Toast.LENGTH_SHORT).show();
            return false;
        } else if (client == null) {
            Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_ati_selectat_partener), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    //----------------------------------------------------------------------- SUME
    private BigDecimal daSumaTotalaAchitataAcum() {
        // Adds up the pay-now values of all rows. Rows that were never paid add their stored zero.
        BigDecimal suma = BigDecimal.ZERO;
        for (int i = 0; i < restante.get("rest").size(); i++) {
            BigDecimal valAchitat = tryCastBigDecimal(restante.get("ach_acum").get(i));
            suma = suma.add(valAchitat);
        }
        return suma;
    }

    private void updateSumeListaRestante() {
        BigDecimal sumaAchAcum = BigDecimal.ZERO;
        BigDecimal sumaRestant = BigDecimal.ZERO;
        if (restante != null) {
            if (restante.get("ach_acum") != null && restante.get("ach_acum").size() != 0)
                for (int i = 0; i < restante.get("ach_acum").size(); i++) {
                    // Parses with new BigDecimal, which throws NumberFormatException on anything
                    // but a plain decimal string. The outstanding list is read at the same index
                    // as ach_acum.
                    sumaAchAcum = sumaAchAcum.add(new BigDecimal(restante.get("ach_acum").get(i)));
                    sumaRestant = sumaRestant.add(new BigDecimal(restante.get("rest").get(i)));
                }
        }
        // The amount still due is total outstanding minus total paid now. For outstanding 100 and
        // 50 with 30 paid now, this shows 120 still due and 30 paid.
        sumaRestant = sumaRestant.subtract(sumaAchAcum);
        String val_total_de_platit = String.format(ctx.getResources().getString(R.string.pattern_valoare_cu_tag),
                ctx.getResources().getString(R.string.restant), sumaRestant.setScale(2, RoundingMode.HALF_UP).toString());
        String val_total_restant = String.format(ctx.getResources().getString(R.string.pattern_valoare_cu_tag),
                ctx.getResources().getString(R.string.platit), sumaAchAcum.setScale(2, RoundingMode.HALF_UP).toString());
        lblTotalRestantDePlatit.setText(val_total_restant);
        lblPlatitAcum.setText(val_total_de_platit);
    }


    /**
     * Spreads one amount over the rows in list order. Each row is filled up to what it still owes
     * (outstanding minus its current pay-now value) until the money runs out. For example, with
     * rows owing 100 (0 paid now) and 50 (20 paid now) and 110 paid, row one becomes 100 with 10
     * left, and row two becomes 20 + 10 = 30.
     */
    private void achitareMultiplaRestante(BigDecimal sumaAchit) {
        for (int i = 0; i < restante.get("rest").size(); i++) {
            // The loop stops once the whole amount has been assigned, so later rows keep their
            // current pay-now values.
            if (sumaAchit.compareTo(BigDecimal.ZERO) == 0) break;
            BigDecimal restant = tryCastBigDecimal(restante.get("rest").get(i));
            BigDecimal achitat_acum_curr = tryCastBigDecimal(restante.get("ach_acum").get(i));
            BigDecimal deAchAcum = restant.subtract(achitat_acum_curr);
            BigDecimal sumaAchRestCurr = BigDecimal.ZERO;
            // If the remaining money covers this row's shortfall, the row is set to the full
            // outstanding value and the shortfall is taken from the remainder. Otherwise all the
            // remaining money goes to this row.
            if (sumaAchit.compareTo(deAchAcum) >= 0) {
                sumaAchRestCurr = sumaAchRestCurr.add(achitat_acum_curr).add(deAchAcum);
                sumaAchit = sumaAchit.subtract(deAchAcum);
            } else {
                sumaAchRestCurr = sumaAchRestCurr.add(achitat_acum_curr).add(sumaAchit);
                sumaAchit = BigDecimal.ZERO;
            }
            // ultimul caz
            if (i == restante.get("rest").size() - 1 && sumaAchit.compareTo(BigDecimal.ZERO) == 0) {
                sumaAchRestCurr = sumaAchRestCurr.add(sumaAchit);
            }

            // actualizeaza valoarea pentru fiecare caz
            restante.get("ach_acum").set(i, sumaAchRestCurr.setScale(2, RoundingMode.HALF_UP).toString());
            adapterRestanta.notifyDataSetChanged();
        }
    }
    //----------------------------------------------------------------------- POP-UPURI

    private class SelectFurnizor extends PopupSelectiePartener {

        public SelectFurnizor() {
            super(ctx, TipuriParteneri.FURNIZOR);
        }

        @Override
        public void selectPartener(Partener partener) {
            // The chosen supplier is kept in client and shown on the client button. From then on
            // it is the partner used for validation, the outstanding list and the saved documents.
            vib.vibrate(150);
            client = partener;
            if (cmdSelectClient != null) {
                cmdSelectClient.setText(client.getDEN_PARTEN().trim());
            }
            closeDialog();
        }
    }

    private class SelectClient extends PopupSelectiePartener {
        public SelectClient() {
            super(ctx, TipuriParteneri.CLIENT);
        }

        @Override
        public void selectPartener(Partener partener) {
            vib.vibrate(150);
            // Replaces any earlier client choice. If a loaded restante belongs to a different
            // partner code, showListaRestante reloads it the next time it opens.
            client = partener;
            if (cmdSelectClient != null)
                cmdSelectClient.setText(partener.getDEN_PARTEN().trim());
            closeDialog();
        }
    }

    private class InsertNumarAchitareMultipla extends InsertNumarPopup {
        public InsertNumarAchitareMultipla() {
            super(InsertIncasarePlataPopup.ctx, InsertIncasarePlataPopup.ctx.getResources().getString(R.string.introduceti_suma_incasata), "");
        }

        @Override
        public void setNumar(BigDecimal numar) {
            // The entered amount is spread across the rows, and then both totals are recalculated
            // so the list dialog shows the new split.
            vib.vibrate(150);
            achitareMultiplaRestante(numar);
            updateSumeListaRestante();
            closeDialog();
        }
    }

    private class InsertNumarAchitarePartiala extends InsertNumarPopup {
        int pozitie = 0;

        public InsertNumarAchitarePartiala(int pozitie) {
            super(InsertIncasarePlataPopup.ctx, InsertIncasarePlataPopup.ctx.getResources().getString(R.string.introduceti_suma_incasata), "");
            this.pozitie = pozitie;
        }

        @Override
        public void setNumar(BigDecimal numar) {
            vib.vibrate(150);
            // Overwrites only this row's pay-now value with the entered amount turned into text.
            // The value is not capped by what the row owes.
            restante.get("ach_acum").set(pozitie, tryCastString(numar).toString());
            adapterRestanta.notifyDataSetChanged();
            updateSumeListaRestante();
            closeDialog();
        }
    }
}
