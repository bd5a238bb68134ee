/*
 * Robolectric tests for the product list fragment act_nomencla and the screens it opens: filter,
 * search and scan dialogs, the barcode change screen snomen_cod_produs and the product sheet
 * viz_fisa. deschideProduse seeds the database, logs in with a config text and opens the list,
 * which starts with a filter dialog that each test must answer before rows exist. apasa clicks a
 * dialog button and waits for the background load, lista reads the rows as text without the
 * padding of char columns, and optiune clicks a row and picks an option by its label, returning
 * the activity that option starts. Two tests check the reload: the shown rows change only at its
 * main-thread step, and a load finishing after the fragment is removed raises no error on the
 * worker thread.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

/** Produse: lista, cautare si filtre, schimbarea codului de bare, fisa produsului. */
@RunWith(RobolectricTestRunner.class)
public class ProduseTest {

    /** Grupe, produse (unul inactiv), un furnizor si un cod echivalent; logare si meniul -> Produse. */
    private static act_nomencla deschideProduse(BazaDeDate baza, String config) throws Exception {
        // Products 00001 to 00003 are active and 00004 inactive; gest_codechi links Iaurt's
        // barcode 5941000000024 to the extra code ECHIV-IAURT.
        baza.sql("INSERT INTO gest_unitati (nom_furniz, nom_grup2, cu_stand) VALUES (1, 0, 1);\n"
                + "INSERT INTO gene_partener (cod_parten, den_parten) VALUES ('00001', 'Furnizor Lactate SRL');\n"
                + "INSERT INTO gest_nomencla (cod, denumire, tip, inactiv) VALUES ('G0001', 'Lactate', 'G', 0), ('G0002', 'Panificatie', 'G', 0);\n"
                + "INSERT INTO gest_nomencla (cod, denumire, tip, cod_produs, standard, um, pret_van, pu_furniz, cod_grupa, cod_grupa2, cod_furniz, inactiv) VALUES "
                + "('00001', 'Lapte 1L', 'P', '5941000000017', 'STD-L1', 'BUC', 6.995, 4.5, 'G0001', 'G0001', '00001', 0), "
                + "('00002', 'Iaurt 200g', 'P', '5941000000024', '', 'BUC', 2.5, 1.75, 'G0001', 'G0001', '00001', 0), "
                + "('00003', 'Paine alba', 'P', '5941000000031', '', 'BUC', 3, 2, 'G0002', 'G0002', '', 0), "
                + "('00004', 'Lapte vechi', 'P', '5941000000048', '', 'BUC', 5, 4, 'G0001', 'G0001', '', 1);\n"
                + "INSERT INTO gest_codechi (cod_echi, cod_produs) VALUES ('5941000000024', 'ECHIV-IAURT')");
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        // The same menu path as a user: select Produse, idle the looper so the fragment is added,
        // then read it from flContent.
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_nomencla));
        shadowOf(Looper.getMainLooper()).idle();
        return (act_nomencla) ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private static AlertDialog dialog() {
        // The most recent dialog, cast to the platform AlertDialog the list uses.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Apasa butonul dialogului si asteapta lista incarcata pe firul de lucru. */
    private static void apasa(AlertDialog d, int buton) {
        // The click starts a load on a worker thread, so the call returns only after
        // asteaptaIncarcarea.
        d.getButton(buton).performClick();
        Ecran.asteaptaIncarcarea();
    }

    private static String lista(Activity a) {
        // campurile char(n) ale bazei vin cu spatii la dreapta
        return Ecran.text((ListView) a.findViewById(R.id.lstDate)).replaceAll(" +\n", "\n");
    }

    /** Apasarea pe produsul de pe pozitia data si alegerea optiunii cu textul dat. */
    private static Intent optiune(act_nomencla f, int pozitie, String text) {
        ListView l = f.getView().findViewById(R.id.lstDate);
        // The row view is built fresh and clicked with id 0; the click opens the options dialog.
        l.performItemClick(l.getAdapter().getView(pozitie, null, l), pozitie, 0);
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        CharSequence[] optiuni = d.getItems();
        // Every item with that exact text is clicked; idling lets the click start its activity,
        // and the intent returned is null if nothing was started.
        for (int i = 0; i < optiuni.length; i++)
            if (optiuni[i].toString().equals(text))
                d.clickOnItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    private static String sql(String interogare) throws Exception {
        StringBuilder sb = new StringBuilder();
        try (Statement st = Biblio.getpSQLConn().createStatement(); ResultSet rs = st.executeQuery(interogare)) {
            while (rs.next())
                sb.append(rs.getString(1).trim()).append('|').append(rs.getString(2).trim()).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void listaProduselorSeFiltreazaDupaDenumireGrupaSiCod() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_nomencla f = deschideProduse(baza, "VIZUALIZARE STOC FARA PRETURI=OFF\n");
            Activity a = f.getActivity();
            // la pornire: dialogul de filtre; Accept fara nimic completat arata produsele active
            AlertDialog filtre = dialog();
            // The group spinner starts on "Toate".
            assertEquals("Toate", ((Spinner) filtre.findViewById(R.id.spinnerGrupa1)).getSelectedItem());
            apasa(filtre, DialogInterface.BUTTON_POSITIVE);
            // The rows follow name order, Lapte vechi is left out as inactive, and 6.995 shows as
            // 7.00; Paine alba has no supplier, hence the empty line, and only Lapte 1L has a
            // standard.
            assertEquals("AppCompatTextView: Iaurt 200g\nAppCompatTextView: 5941000000024\nAppCompatTextView: Lactate\nFurnizor Lactate SRL\n"
                    + "AppCompatTextView: Pret vanzare: 2.50\nAppCompatTextView: Ultimul PU furnizor: 1.75\n"
                    + "AppCompatTextView: Lapte 1L\nAppCompatTextView: 5941000000017\nAppCompatTextView: STD-L1\nLactate\nFurnizor Lactate SRL\n"
                    + "AppCompatTextView: Pret vanzare: 7.00\nAppCompatTextView: Ultimul PU furnizor: 4.50\n"
                    + "AppCompatTextView: Paine alba\nAppCompatTextView: 5941000000031\nAppCompatTextView: Panificatie\n\n"
                    + "AppCompatTextView: Pret vanzare: 3.00\nAppCompatTextView: Ultimul PU furnizor: 2.00\n", lista(a));

            // cautare: denumire "Lapte" si grupa Lactate
            f.onOptionsItemSelected(new RoboMenuItem(R.id.search_opt));
            filtre = dialog();
            ((EditText) filtre.findViewById(R.id.denumireProdusText)).setText("Lapte");
            ((Spinner) filtre.findViewById(R.id.spinnerGrupa1)).setSelection(0);
            shadowOf(Looper.getMainLooper()).idle();
            apasa(filtre, DialogInterface.BUTTON_POSITIVE);
            assertTrue(lista(a).startsWith("AppCompatTextView: Lapte 1L\n"));
            assertEquals(1, ((ListView) a.findViewById(R.id.lstDate)).getAdapter().getCount());

            // grupa Panificatie cu denumirea "Lapte" nu gaseste nimic; resetarea readuce toate produsele
            f.onOptionsItemSelected(new RoboMenuItem(R.id.search_opt));
            filtre = dialog();
            // The name typed last time is still in the dialog when it is reopened.
            assertEquals("Lapte", ((EditText) filtre.findViewById(R.id.denumireProdusText)).getText().toString());
            ((Spinner) filtre.findViewById(R.id.spinnerGrupa1)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            apasa(filtre, DialogInterface.BUTTON_POSITIVE);
            assertEquals("", lista(a));
            f.onOptionsItemSelected(new RoboMenuItem(R.id.search_opt));
            // The neutral button clears the filters, bringing back all three active products.
            apasa(dialog(), DialogInterface.BUTTON_NEUTRAL);
            assertEquals(3, ((ListView) a.findViewById(R.id.lstDate)).getAdapter().getCount());

            // codul tastat in dialogul de scanare gaseste si produsul cu cod echivalent (gest_codechi)
            f.onOptionsItemSelected(new RoboMenuItem(R.id.scanBarcode_opt));
            AlertDialog scan = dialog();
            // ECHIV-IAURT exists only in gest_codechi, so finding Iaurt shows the equivalent codes
            // are searched.
            apasa(scanare(scan, "ECHIV-IAURT"), DialogInterface.BUTTON_POSITIVE);
            assertTrue(lista(a).startsWith("AppCompatTextView: Iaurt 200g\n"));
            assertEquals(1, ((ListView) a.findViewById(R.id.lstDate)).getAdapter().getCount());

            // codul scanat cu camera (barcode) filtreaza dupa cod_produs
            f.onOptionsItemSelected(new RoboMenuItem(R.id.barcode_opt));
            // The camera option starts the barcode activity for a result; the test answers with
            // SUCCESS and a Barcode whose displayValue is the code.
            Intent cerere = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(barcode.class.getName(), cerere.getComponent().getClassName());
            Barcode b = new Barcode();
            b.displayValue = "5941000000031";
            shadowOf(a).receiveResult(cerere, CommonStatusCodes.SUCCESS, new Intent().putExtra("barcode", b));
            Ecran.asteaptaIncarcarea();
            assertEquals("Cod: 5941000000031", ShadowToast.getTextOfLatestToast());
            assertTrue(lista(a).startsWith("AppCompatTextView: Paine alba\n"));
            assertEquals(1, ((ListView) a.findViewById(R.id.lstDate)).getAdapter().getCount());
        }
    }

    /** Dialogul de scanare are ca vedere doar campul de text. */
    private static AlertDialog scanare(AlertDialog d, String text) {
        ((EditText) shadowOf(d).getView()).setText(text);
        // Returns the same dialog so the call can be passed straight to apasa.
        return d;
    }

    @Test
    public void modificareaCoduluiDeBareScrieCodulNou() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // This setting adds "Modificare coduri de bare" to the product options.
            act_nomencla f = deschideProduse(baza, "ACTUALIZARE CODURI DE BARE PRODUSE MOBIL=ON\n");
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            // Position 1 in name order is Lapte 1L, code 00001, which is passed as cod.
            Intent intent = optiune(f, 1, "Modificare coduri de bare");
            assertEquals(snomen_cod_produs.class.getName(), intent.getComponent().getClassName());
            assertEquals("00001", intent.getStringExtra("cod"));

            // The test builds the screen from the captured intent and waits for the product to
            // load.
            snomen_cod_produs ecran = Robolectric.buildActivity(snomen_cod_produs.class, intent).setup().get();
            Ecran.asteaptaIncarcarea();
            assertEquals("Lapte 1L|5941000000017|BUC|STD-L1", ((TextView) ecran.findViewById(R.id.txtDenumire)).getText() + "|"
                    + ((TextView) ecran.findViewById(R.id.txtCod_produs)).getText() + "|" + ((TextView) ecran.findViewById(R.id.txtUm)).getText()
                    + "|" + ((TextView) ecran.findViewById(R.id.txtStandard)).getText());

            // codul nou vine de la scanare
            ecran.findViewById(R.id.cmdScan).performClick();
            Intent cerere = shadowOf(ecran).getNextStartedActivityForResult().intent;
            assertEquals(barcode.class.getName(), cerere.getComponent().getClassName());
            Barcode b = new Barcode();
            b.displayValue = "5941999999990";
            shadowOf(ecran).receiveResult(cerere, CommonStatusCodes.SUCCESS, new Intent().putExtra("barcode", b));
            // The scan result is echoed in a toast and written into the new-code field.
            assertEquals("Cod: 5941999999990", ShadowToast.getTextOfLatestToast());
            assertEquals("5941999999990", ((TextView) ecran.findViewById(R.id.txtCod_produs_nou)).getText().toString());

            ecran.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Succes", ShadowToast.getTextOfLatestToast());
            assertEquals(Activity.RESULT_OK, shadowOf(ecran).getResultCode());
            assertTrue(ecran.isFinishing());
            // Only 00001 gets the new code; 00002 keeps its own.
            assertEquals("00001|5941999999990\n00002|5941000000024\n",
                    sql("SELECT cod, cod_produs FROM gest_nomencla WHERE cod IN ('00001', '00002') ORDER BY cod"));
        }
    }

    @Test
    public void codulNouGolSauFolositEsteRefuzat() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_nomencla f = deschideProduse(baza, "ACTUALIZARE CODURI DE BARE PRODUSE MOBIL=ON\n");
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            snomen_cod_produs ecran = Robolectric.buildActivity(snomen_cod_produs.class,
                    optiune(f, 0, "Modificare coduri de bare")).setup().get();
            Ecran.asteaptaIncarcarea();
            EditText nou = ecran.findViewById(R.id.txtCod_produs_nou);

            ecran.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Introduceti codul nou al produsului!", ShadowToast.getTextOfLatestToast());
            // doar spatii: la fel ca un cod gol
            nou.setText("   ");
            ecran.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Introduceti codul nou al produsului!", ShadowToast.getTextOfLatestToast());

            // A code already held by Lapte 1L is refused with that product's name; the screen
            // stays open and 00002 is unchanged.
            nou.setText("5941000000017");
            ecran.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Codul exista deja la produsul: Lapte 1L", ShadowToast.getTextOfLatestToast());
            assertFalse(ecran.isFinishing());
            assertEquals("00002|5941000000024\n", sql("SELECT cod, cod_produs FROM gest_nomencla WHERE cod = '00002'"));

            // fara ACTUALIZARE CODURI DE BARE optiunea lipseste din lista
            Biblio.setpConfig("");
            ListView l = f.getView().findViewById(R.id.lstDate);
            l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
            assertEquals("[Fisa produsului, Modificare produs, Tiparire coduri, Renunt]",
                    Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        }
    }

    @Test
    public void fisaProdusuluiArataIntrarileSiIesirileDinPerioada() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_nomencla f = deschideProduse(baza, "AFISARE PU FURNIZOR=OFF\n");
            // Dates are written as yyyyMMdd for SQL and dd.MM.yyyy for display.
            SimpleDateFormat sqlf = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat afis = new SimpleDateFormat("dd.MM.yyyy");
            Calendar c = Calendar.getInstance();
            // d1 is 10 days ago, d2 is 5 days ago and d3 is d2 minus two years.
            c.add(Calendar.DATE, -10);
            String d1 = sqlf.format(c.getTime()), a1 = afis.format(c.getTime());
            c.add(Calendar.DATE, 5);
            String d2 = sqlf.format(c.getTime()), a2 = afis.format(c.getTime());
            c.add(Calendar.YEAR, -2);
            String d3 = sqlf.format(c.getTime());
            // NIR brings stock in, FAC takes it out and PRO has cu_stoc 0; NIR 404 is dated d3.
            baza.sql("INSERT INTO gene_partener (cod_parten, den_parten) VALUES ('00002', 'Client Popescu');\n"
                    + "INSERT INTO gest_tipdocu (tip_docum, cu_stoc, intra_mate) VALUES ('NIR', 1, 1), ('FAC', 1, 0), ('PRO', 0, 0);\n"
                    + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest) VALUES ('0001', 'Magazin', 1);\n"
                    + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean, part_dator) VALUES "
                    + "('0000000001', 'NIR', '101', '" + d1 + "', '00001', ''), ('0000000002', 'FAC', '202', '" + d2 + "', '', '00002'), "
                    + "('0000000003', 'PRO', '303', '" + d2 + "', '', '00002'), ('0000000004', 'NIR', '404', '" + d3 + "', '00001', '');\n"
                    + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, cod, cod_gest, cantitate, pu_ref, pu_doc, receptie, seriaprod) VALUES "
                    + "('0000000001', '0000000011', '00001', '0001', 10, 4.5, 4.5, 1, 'LOT1'), "
                    + "('0000000001', '0000000012', '00002', '0001', 5, 1.75, 1.75, 1, ''), "
                    + "('0000000002', '0000000021', '00001', '0001', 2.5, 4.5, 6.995, 0, 'LOT1'), "
                    + "('0000000003', '0000000031', '00001', '0001', 1, 4.5, 7, 0, ''), "
                    + "('0000000004', '0000000041', '00001', '0001', 3, 4, 4, 1, '')");
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            // Position 1 is Lapte 1L, the product of all four movements.
            Intent intent = optiune(f, 1, "Fisa produsului");
            assertEquals(viz_fisa.class.getName(), intent.getComponent().getClassName());

            viz_fisa ecran = Robolectric.buildActivity(viz_fisa.class, intent).setup().get();
            AlertDialog filtre = dialog();
            // The sheet opens its filter dialog with today as the end date.
            assertEquals(afis.format(new java.util.Date()), ((TextView) filtre.findViewById(R.id.cmdLa_data)).getText().toString());
            apasa(filtre, DialogInterface.BUTTON_POSITIVE);
            // ultimul an, doar documente cu stoc, cele mai noi intai; in gestiunea de tip 1 pretul de stoc e ascuns,
            // iar la receptie si pretul documentului (AFISARE PU FURNIZOR=OFF)
            assertEquals("TextView: FAC   202 / " + a2 + "\nTextView: Client Popescu\nTextView: Magazin\n"
                    + "TextView: Iesit: 2.50\nTextView: Pret document: 7.00 Lei\nTextView: LOT1\n"
                    + "TextView: NIR   101 / " + a1 + "\nTextView:  Furnizor Lactate SRL\nTextView: Magazin\n"
                    + "TextView: Intrat: 10.00\nTextView: LOT1\n", lista(ecran));

            // doar intrarile
            ecran.onOptionsItemSelected(new RoboMenuItem(R.id.search_opt));
            filtre = dialog();
            ((CheckBox) filtre.findViewById(R.id.iesiri)).setChecked(false);
            apasa(filtre, DialogInterface.BUTTON_POSITIVE);
            assertTrue(lista(ecran).startsWith("TextView: NIR   101 / " + a1 + "\n"));
            ListView l = ecran.findViewById(R.id.lstDate);
            assertEquals(1, l.getAdapter().getCount());

            // pozitia deschide documentul (act_pozi), ca receptie dupa gest_tipdocu.intra_mate
            l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
            Intent pozi = shadowOf(ecran).getNextStartedActivity();
            assertEquals(act_pozi.class.getName(), pozi.getComponent().getClassName());
            // e_receptie is "da" because NIR has intra_mate 1, and e_bpo is "nu".
            assertEquals("0000000001|da|nu", pozi.getStringExtra("nr_intern") + "|" + pozi.getStringExtra("e_receptie")
                    + "|" + pozi.getStringExtra("e_bpo"));

            // nici intrari, nici iesiri bifate: se arata amandoua
            ecran.onOptionsItemSelected(new RoboMenuItem(R.id.search_opt));
            filtre = dialog();
            ((CheckBox) filtre.findViewById(R.id.intrari)).setChecked(false);
            apasa(filtre, DialogInterface.BUTTON_POSITIVE);
            assertEquals(2, ((ListView) ecran.findViewById(R.id.lstDate)).getAdapter().getCount());
        }
    }

    @Test
    public void listaAfisataNuSeSchimbaSubAdaptorPanaLaPasulUiAlReincarcarii() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_nomencla f = deschideProduse(baza, "");
            Activity a = f.getActivity();
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            // The rows shown before the new product is inserted.
            String inainte = lista(a);
            // un produs nou salvat in fisa produsului; la intoarcerea din ea lista se reincarca
            baza.sql("INSERT INTO gest_nomencla (cod, denumire, tip, cod_produs, standard, um, pret_van, pu_furniz, cod_grupa, cod_grupa2, cod_furniz, inactiv) VALUES "
                    + "('00005', 'Unt 200g', 'P', '5941000000055', '', 'BUC', 9, 7, 'G0001', 'G0001', '', 0)");
            ListView l = a.findViewById(R.id.lstDate);
            // firul de lucru al reincarcarii se termina, pasul lui de pe firul UI nu a rulat
            Ecran.doarFirulDeLucru(() -> f.onActivityResult(1, Activity.RESULT_CANCELED, null));
            // adaptorul afisat citeste tot randurile de dinainte: ListView nu a fost anuntat de alta schimbare
            assertEquals(l.getCount(), l.getAdapter().getCount());
            // The text is unchanged until the main-thread step runs.
            assertEquals(inainte, lista(a));
            Ecran.asteaptaIncarcarea();
            // After that step, four rows: the three active products plus Unt 200g.
            assertEquals(4, l.getAdapter().getCount());
        }
    }

    @Test
    public void scanareaDupaRenuntInFiltrePastreazaGrupaAleasa() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_nomencla f = deschideProduse(baza, "");
            Activity a = f.getActivity();
            AlertDialog filtre = dialog();
            ((Spinner) filtre.findViewById(R.id.spinnerGrupa1)).setSelection(0);
            shadowOf(Looper.getMainLooper()).idle();
            apasa(filtre, DialogInterface.BUTTON_POSITIVE);
            // grupa Panificatie aleasa, apoi Renunt: ramane grupa Lactate
            f.onOptionsItemSelected(new RoboMenuItem(R.id.search_opt));
            filtre = dialog();
            ((Spinner) filtre.findViewById(R.id.spinnerGrupa1)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            // Panificatie was picked but the dialog is closed with the negative button, Renunt.
            filtre.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            f.onOptionsItemSelected(new RoboMenuItem(R.id.scanBarcode_opt));
            apasa(scanare(dialog(), "5941000000017"), DialogInterface.BUTTON_POSITIVE);
            // The scan still finds Lapte 1L, which is in Lactate; with Panificatie kept it would
            // not be listed.
            assertEquals("AppCompatTextView: Lapte 1L", lista(a).split("\n")[0]);
        }
    }

    @Test
    public void listaTerminataDupaParasireaEcranuluiNuOpresteAplicatia() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            act_nomencla f = deschideProduse(baza, "");
            AlertDialog filtre = dialog();
            // firul de lucru asteapta conexiunea (tinuta aici) pana cand ecranul a fost parasit
            assertEquals("[]", Ecran.eroriPeFirulDeLucru(() -> {
                // Holding the connection's monitor keeps the started load from using it until the
                // block ends.
                synchronized (Biblio.getpSQLConn()) {
                    filtre.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    // commitNow removes the fragment before the lock is let go, so the load
                    // finishes for a screen that is already gone.
                    f.getParentFragmentManager().beginTransaction().remove(f).commitNow();
                }
            }).toString());
        }
    }
}
