/*
 * Drives the harvest module's parcel screens through Robolectric, against a seeded company
 * database and a local API server, and checks both the UI and the resulting gest_parcele and
 * gene_genunit rows. porneste seeds the tables and logs in with a config that points the app at
 * that server. deschide then opens the module from the navigation drawer, after which the tests
 * pick a subunit, filter by date, add parcels through act_date_parcela and open an existing one
 * read-only. The helpers find dialogs by a view they contain and wait until no ProgressDialog is
 * showing, so each step sees finished loads. The last test calls ParcelaDA.insertParcela on a
 * worker thread to check the parcel-code lock and a server that does not answer.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.ParcelaDA;
import com.welsabex.gestselmobile.ModulColectare.Models.Parcela;
import com.welsabex.gestselmobile.ModulColectare.act_date_parcela;
import com.welsabex.gestselmobile.ModulColectare.meniu_recoltare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;

import standin.apiwelsabex.ApiWelsabexStandIn;

/** Parcelele modulului de recoltare, prin stand-in-ul API-ului Welsabex peste baza firmei. */
@RunWith(RobolectricTestRunner.class)
public class ParceleTest {

    /**
     * Newline-separated KEY=VALUE settings; the last one supplies the 12.5 weight that the add
     * form is asserted to prefill, and porneste appends the server-address line after them.
     */
    private static final String CONFIG = "RECOLTARE=ON\nSUBUNITATI=ON\nGREUTATE FIXA IMPLICITA PARCELE=12.5\n";

    /**
     * Starts the API server on the given database server, seeds products, two organizations and
     * two parcels, then logs in user ana. The counter row starts at ultim_nri 0000000007 with an
     * empty id_sesiune, so the next parcel code handed out is 0000000008 and no session holds the
     * lock.
     */
    private static ApiWelsabexStandIn porneste(BazaDeDate baza, String config) throws Exception {
        ApiWelsabexStandIn api = ApiWelsabexStandIn.start(0, baza.server, "FIRMA1");
        baza.sql("INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('SC Livada SRL', '0000000007', '');\n"
                + "INSERT INTO gest_nomencla (cod, denumire, um) VALUES ('00001', 'Capsuni', 'kg'), ('00002', 'Zmeura', 'kg'),"
                + " ('00003', 'Afine', 'cutie');\n"
                + "INSERT INTO gene_organiz (id_organiz, den_organi, inactiv) VALUES ('001', 'Ferma Nord', 0), ('002', 'Ferma Sud', 0);\n"
                + "INSERT INTO gest_parcele (cod_parcel, den_parcel, data, cantitate, scan_cod_r, cant_fixa, cod, id_organiz, tarif_um)"
                + " VALUES ('0000000001', 'Sola 1', '20240502', 10, 0, 1, '00001', '001', 1.5),"
                + " ('0000000002', 'Sola 2', '20240610', 0, 1, 0, '00002', '002', 2)");
        // The config must end with a newline so the appended server-address setting lands on its
        // own line; both configs passed in this class do.
        baza.logheaza(1, "ana", "ADM", "", config + "SERVER SPRINGBOOT WELSABEX MOBILE=" + api.getAdresa());
        return api;
    }

    /**
     * Fails at once if the module entry is hidden, then selects it like a drawer tap and returns
     * whatever fragment fills flContent once the loading dialogs have closed.
     */
    private static Fragment deschide(meniu ecran) {
        MenuItem optiune = ((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_modul_colectare);
        assertTrue(optiune.isVisible());
        ecran.onNavigationItemSelected(optiune);
        asteapta();
        return ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Asteapta inchiderea dialogurilor de asteptare (popup-urile de subunitate sau filtre raman deschise). */
    private static void asteapta() {
        // Dialogs other than ProgressDialog are ignored, so a subunit or filter popup left open
        // does not block the wait.
        Ecran.asteapta(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /**
     * Scans every dialog shown so far and keeps the last one still showing that has the view, so a
     * reopened dialog wins over an older one; returns null when none matches.
     */
    private static Dialog dialogCu(int idView) {
        Dialog gasit = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(idView) != null)
                gasit = d;
        return gasit;
    }

    /**
     * The date buttons sit in the filter dialog, located through its cmdDin_data view. The picker
     * is taken as the newest dialog, and luna is zero-based as in DatePicker, so 4 means May and 5
     * means June.
     */
    private static void alegeData(int idButon, int an, int luna, int zi) {
        dialogCu(R.id.cmdDin_data).findViewById(idButon).performClick();
        // Lets the click's pending work run so the DatePickerDialog exists before it is fetched as
        // the latest dialog.
        Ecran.asteapta(() -> true);
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dp.updateDate(an, luna, zi);
        dp.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Ecran.asteapta(() -> true);
    }

    /**
     * Runs a query on the app's own SQL connection and renders each row as trimmed columns joined
     * by '|' and ended by a newline, with NULL shown as empty; two rows (a, b) give "a|b\n" twice.
     */
    private static String rand(String sql) throws Exception {
        try (Statement st = Biblio.getpSQLConn().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            StringBuilder sb = new StringBuilder();
            while (rs.next()) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
                    sb.append(i > 1 ? "|" : "").append(rs.getString(i) == null ? "" : rs.getString(i).trim());
                sb.append('\n');
            }
            return sb.toString();
        }
    }

    /**
     * Covers an account without its own subunit: the subunit popup, the date filter, adding a
     * parcel and viewing an existing one.
     */
    @Test
    public void listaFiltrataSubunitateaSiAdaugareaUneiParcele() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            ApiWelsabexStandIn api = porneste(baza, CONFIG);
            try {
                meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
                asteapta();
                Fragment f = deschide(ecran);
                ListView lista = f.getView().findViewById(R.id.lstDate);

                // subunitatea: contul n-are una, se cere din gene_organiz; fara alegere popup-ul ramane
                Dialog subunitati = dialogCu(R.id.lstOrganiz);
                ListView organiz = subunitati.findViewById(R.id.lstOrganiz);
                // Two rows, one for each seeded gene_organiz entry, both with inactiv 0.
                assertEquals(2, organiz.getAdapter().getCount());
                ((AlertDialog) subunitati).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // Accepting with nothing selected only shows a toast; the popup must stay open for
                // the pick that follows.
                assertEquals("Nu ați selectat subunitatea!", ShadowToast.getTextOfLatestToast());
                assertTrue(subunitati.isShowing());
                // Position 1 selects the second organization; the parcel added later is stored
                // with id_organiz 002, which shows that this choice reaches the form.
                organiz.performItemClick(organiz.getAdapter().getView(1, null, organiz), 1, 0);
                ((AlertDialog) subunitati).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                assertFalse(subunitati.isShowing());

                // filtrul de date (deschis la intrare): mai-iunie 2024, apoi doar iunie
                alegeData(R.id.cmdDin_data, 2024, 4, 1);
                // Both seeded parcels fall inside this range, so the list shows two entries with
                // their fixed-quantity and scanning flags.
                alegeData(R.id.cmdLa_data, 2024, 5, 30);
                ((AlertDialog) dialogCu(R.id.cmdDin_data)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                asteapta();
                // The expected text follows the seeded rows: Sola 1 has cant_fixa 1, cantitate 10
                // and scan_cod_r 0, while Sola 2 has the reverse; dates appear as dd.MM.yyyy.
                assertEquals("AppCompatTextView: Parcela: Sola 1\nAppCompatTextView: Data: 02.05.2024\nCapsuni(kg)\n"
                        + "AppCompatTextView: Cantitate fixă: da - 10.0 kg\nScanare recipient: nu\n"
                        + "AppCompatTextView: Parcela: Sola 2\nAppCompatTextView: Data: 10.06.2024\nZmeura(kg)\n"
                        + "AppCompatTextView: Cantitate fixă: nu\nScanare recipient: da\n", Ecran.text(lista));
                // The search option reopens the filter. Only the start date moves, so the end date
                // kept from before still applies and Sola 1 drops out.
                f.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.search_opt));
                alegeData(R.id.cmdDin_data, 2024, 5, 1);
                ((AlertDialog) dialogCu(R.id.cmdDin_data)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                asteapta();
                assertEquals(1, lista.getAdapter().getCount());
                assertTrue(Ecran.text(lista).startsWith("AppCompatTextView: Parcela: Sola 2\n"));

                // adaugare: "+" deschide formularul cu subunitatea aleasa
                f.getView().findViewById(R.id.cmdAdaug).performClick();
                // cmdAdaug starts act_date_parcela for a result; Robolectric only records the
                // intent, so the test builds the activity from it.
                Intent intent = shadowOf(ecran).getNextStartedActivityForResult().intent;
                act_date_parcela form = Robolectric.buildActivity(act_date_parcela.class, intent).setup().get();
                form.findViewById(R.id.cmdAccept).performClick();
                // On an empty form, accept is refused before any insert.
                assertEquals("Nu ați introdus toate datele!", ShadowToast.getTextOfLatestToast());
                // Prefilled from the default-weight setting in CONFIG.
                assertEquals("12.5", ((EditText) form.findViewById(R.id.textGreutate)).getText().toString());

                form.findViewById(R.id.cmdSelectProdus).performClick();
                Dialog produse = dialogCu(R.id.lstProduse);
                ((EditText) produse.findViewById(R.id.txtDenumireProdus)).setText("afi");
                produse.findViewById(R.id.cmdCautProdus).performClick();
                asteapta();
                ListView lstProduse = produse.findViewById(R.id.lstProduse);
                assertEquals("AppCompatTextView: Afine\nAppCompatTextView: UM: cutie\n", Ecran.text(lstProduse));
                lstProduse.performItemClick(lstProduse.getAdapter().getView(0, null, lstProduse), 0, 0);
                ((AlertDialog) produse).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                ((EditText) form.findViewById(R.id.txtParcela)).setText("Sola 3");
                ((EditText) form.findViewById(R.id.txtPretUM)).setText("0.8");
                form.findViewById(R.id.cmdAccept).performClick();
                asteapta();
                // Finishing means the insert went through.
                assertTrue(form.isFinishing());
                String azi = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
                // Expected row: code 0000000008 is ultim_nri 0000000007 plus one, the date is
                // today, cantitate is 12.500 from the default weight, cant_fixa is 1, scan_cod_r
                // is 0, and the product and subunit are the ones chosen; numeric columns come back
                // at their database scale.
                assertEquals("0000000008|Sola 3|" + azi + "|12.500|0|1|00003|002|0.8000\n",
                        rand("SELECT cod_parcel, den_parcel, CAST(data AS date), cantitate, scan_cod_r, cant_fixa, cod,"
                                + " id_organiz, tarif_um FROM gest_parcele WHERE den_parcel = 'Sola 3'"));
                // The counter now holds the code just used and id_sesiune is empty again, so the
                // lock taken for the insert was released.
                assertEquals("0000000008|\n", rand("SELECT ultim_nri, id_sesiune FROM gene_genunit"));

                // vizualizarea unei parcele: randul din lista > meniul parcelei > Date parcela, needitabile
                lista.performItemClick(lista.getAdapter().getView(0, null, lista), 0, 0);
                meniu_recoltare mr = Robolectric.buildActivity(meniu_recoltare.class,
                        shadowOf(ecran).getNextStartedActivityForResult().intent).setup().get();
                asteapta();
                // Date parcela is started with startActivity rather than for a result, hence
                // getNextStartedActivity on the line below.
                mr.findViewById(R.id.cmdDateParcela).performClick();
                act_date_parcela vizual = Robolectric.buildActivity(act_date_parcela.class,
                        shadowOf(mr).getNextStartedActivity()).setup().get();
                asteapta();
                // The form shows the stored parcel: its name, its product, tarif_um 2 shown as
                // 2.0, scanning checked from scan_cod_r 1, and a disabled name field.
                assertEquals("Sola 2|Zmeura|2.0|true|false", ((EditText) vizual.findViewById(R.id.txtParcela)).getText() + "|"
                        + ((android.widget.Button) vizual.findViewById(R.id.cmdSelectProdus)).getText() + "|"
                        + ((EditText) vizual.findViewById(R.id.txtPretUM)).getText() + "|"
                        + ((android.widget.CheckBox) vizual.findViewById(R.id.cuScanareLadita)).isChecked() + "|"
                        + vizual.findViewById(R.id.txtParcela).isEnabled());
            } finally {
                // Stopped in finally so the server does not outlive a failed assertion.
                api.stop();
            }
        }
    }
    /** Formular pe care se aleg produsul (cautarea goala le arata pe toate) si numele, cu pretul dat. */
    private static act_date_parcela formular(Intent intent, String nume, String pret) {
        act_date_parcela form = Robolectric.buildActivity(act_date_parcela.class, intent).setup().get();
        form.findViewById(R.id.cmdSelectProdus).performClick();
        Dialog produse = dialogCu(R.id.lstProduse);
        // Searching with the name field left empty lists all three products.
        produse.findViewById(R.id.cmdCautProdus).performClick();
        asteapta();
        ListView lstProduse = produse.findViewById(R.id.lstProduse);
        assertEquals(3, lstProduse.getAdapter().getCount());
        // Picks position 2, the last of the three. Callers pass the same intent each time, so
        // every form starts from the subunit that intent carries.
        lstProduse.performItemClick(lstProduse.getAdapter().getView(2, null, lstProduse), 2, 0);
        ((AlertDialog) produse).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(R.id.txtParcela)).setText(nume);
        ((EditText) form.findViewById(R.id.txtPretUM)).setText(pret);
        // The form is returned after the wait so that callers can check isFinishing and the latest
        // toast.
        form.findViewById(R.id.cmdAccept).performClick();
        asteapta();
        return form;
    }

    @Test
    public void subunitateaContuluiSiDateleGreseiteAleParcelei() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // This config has no default-weight setting.
            ApiWelsabexStandIn api = porneste(baza, "RECOLTARE=ON\nSUBUNITATI=ON\n");
            try {
                // Gives ana id_organiz 1 in the admin database before the screen opens, so the
                // module takes the subunit from the account.
                baza.server.runScript("adminsl", "INSERT INTO gene_accuser (idacc, username, id_organiz) VALUES (1, 'ana', 1)");
                meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
                asteapta();
                Fragment f = deschide(ecran);
                // contul are subunitate: popup-ul nu se mai deschide, formularul o primeste
                assertNull(dialogCu(R.id.lstOrganiz));
                f.getView().findViewById(R.id.cmdAdaug).performClick();
                Intent intent = shadowOf(ecran).getNextStartedActivityForResult().intent;
                assertEquals("1", intent.getStringExtra("id_organiz"));

                // Accept in popup-ul de produse fara alegere
                act_date_parcela form = Robolectric.buildActivity(act_date_parcela.class, intent).setup().get();
                // In this config the fixed-quantity option starts unchecked.
                assertFalse(((android.widget.RadioButton) form.findViewById(R.id.radio_fixa)).isChecked());
                form.findViewById(R.id.cmdSelectProdus).performClick();
                ((AlertDialog) dialogCu(R.id.lstProduse)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                asteapta();
                assertEquals("Nu ați selectat un produs din listă!", ShadowToast.getTextOfLatestToast());

                // nume peste 20 de caractere: validare() refuza; pret gol: inserarea esueaza
                // formularul refuzat ramane deschis, cu datele introduse
                assertFalse(formular(intent, "Sola cu nume prea lung", "1").isFinishing());
                assertEquals("Denumirea parcelei trebuie sa aiba intre 0 si 20 caractere!", ShadowToast.getTextOfLatestToast());
                assertFalse(formular(intent, "Sola 4", "").isFinishing());
                assertEquals("Inserarea parcelei a esuat!", ShadowToast.getTextOfLatestToast());
                // Still only the two seeded parcels: neither refused form wrote a row.
                assertEquals("2\n", rand("SELECT COUNT(*) FROM gest_parcele"));
            } finally {
                api.stop();
            }
        }
    }

    /** insertParcela pe un fir de lucru (ca upload-ul din meniu_recoltare): trebuie sa se termine. */
    private static String insereaza(Parcela p) throws Exception {
        // A one-element array lets the lambda store its result; the initial text remains only if
        // the thread never assigns it.
        String[] rezultat = {"in asteptare"};
        Thread t = new Thread(() -> rezultat[0] = new ParcelaDA(RuntimeEnvironment.getApplication()).insertParcela(p));
        // Daemon, so a thread still stuck on the lock cannot keep the JVM running after the test
        // fails.
        t.setDaemon(true);
        t.start();
        // Waits at most 20 seconds, which covers the few seconds a 57-second-old lock needs to
        // reach one minute.
        t.join(20000);
        assertFalse("inserarea asteapta inca blocarea", t.isAlive());
        return rezultat[0];
    }

    @Test
    public void codulParceleiDupaOBlocareRamasaSiCuServerulInaccesibil() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            ApiWelsabexStandIn api = porneste(baza, CONFIG);
            Parcela p = new Parcela(null, "Sola 3", new Date(), 12.5f, false, true, "00003", "002", 0.8f);
            // blocarea lasata acum 57 de secunde de un telefon care a pierdut legatura: se preia cand implineste minutul
            baza.sql("UPDATE gene_genunit SET id_sesiune = 'ALT TELEFON', act_time = '" + new Timestamp(System.currentTimeMillis() - 57000) + "'");
            // The takeover still advances from ultim_nri 0000000007, giving 0000000008.
            assertEquals("0000000008", insereaza(p));
            assertEquals("0000000008|\n", rand("SELECT ultim_nri, id_sesiune FROM gene_genunit"));

            // serverul nu raspunde: codul (da_urmat) nu se poate lua, inserarea intoarce esecul (null) si mesajul de eroare
            api.stop();
            assertNull(insereaza(p));
            // The error toast is posted to the main looper from the worker thread, so the looper
            // must run before the toast can be read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The toast text doubles as the failure message, so a mismatch shows what was
            // displayed.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Eroare la generarea urmatorului nr_intern"));
        }
    }
}
