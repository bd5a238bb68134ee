/*
 * Exercises the financial documents fragment act_docum and its collection dialog under
 * Robolectric. logare loads the fixtures, logs in and builds the meniu activity. documente then
 * opens the list and accepts the filter dialog that appears on opening, leaving the fragment in
 * lista. Dialog helpers find either the latest dialog or the newest shown one that contains a
 * given view, fill in fields and click accept, idling the main looper so posted work runs. Results
 * are checked on the rows the adapters render, on new CHI rows read by chitante and on what
 * GenericDA.getRestanteByCodParten returns. Fixture dates are relative to the day of the run,
 * through zi.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Documentele financiare (act_docum): lista cu filtrul ei si o incasare CHI (InsertIncasarePlataPopup) pe
 * restantele clientului, suma impartita pe facturi (InsertNumarPopup), salvata in gest_docum.
 */
@RunWith(RobolectricTestRunner.class)
public class IncasarePlataTest {

    /**
     * ISO date shifted by the given number of days from today; for example, zi(-40) is forty days
     * ago. This keeps "today's documents" and due dates independent of when the tests run.
     */
    private static String zi(int zile) {
        return LocalDate.now().plusDays(zile).toString();
    }

    /**
     * Client Unu: F1 de 100 (scadenta trecuta) si F2 de 50 (scadenta peste 10 zile); Client Doi: F3 de 80, incasata azi 30
     * (chitanta 0000000099); Client Trei fara restante. Chitantele CHI se numeroteaza de la contorul 100.
     */
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, inreg_cre, achit_cre, caserie, ultim_nri) VALUES "
            + "('FAC', 'Factura', 1, 0, 0, 0), ('CHI', 'Chitanta', 0, 1, 2, 100);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, gru_binar) VALUES "
            + "('00001', 'Client Unu SRL', '01'), ('00002', 'Client Doi SRL', '01'), ('00003', 'Client Trei SRL', '01');\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, nr_inreg, data, data_emit, scadent, part_crean, part_dator, suma_doc, obiect) VALUES "
            + "('0000000001', 'FAC', 'F1', 'F1', '" + zi(-40) + "', '" + zi(-40) + "', '" + zi(-10) + "', '00001', '', 100, 'Marfa'), "
            + "('0000000002', 'FAC', 'F2', 'F2', '" + zi(-5) + "', '" + zi(-5) + "', '" + zi(10) + "', '00001', '', 50, 'Marfa'), "
            + "('0000000003', 'FAC', 'F3', 'F3', '" + zi(-20) + "', '" + zi(-20) + "', '" + zi(10) + "', '00002', '', 80, 'Marfa'), "
            + "('0000000004', 'CHI', 'F3', '0000000099', '" + zi(0) + "', '" + zi(0) + "', '1900-01-01', '00002', '', 30, 'Avans')";

    /**
     * Set by logare, and lista by documente; the tests use them only after those calls.
     */
    private meniu meniu;
    private act_docum lista;

    /** Logare in spatele verificarii licentei, meniul. */
    private void logare(BazaDeDate baza, String config) throws Exception {
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        // The menu is built through setup and waits for its initial loading; unlike the bottling
        // tests, its controller is not kept for teardown.
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        Ecran.asteaptaIncarcarea();
    }

    /** Optiunea Documente din meniu; filtrul cerut la deschidere, acceptat. */
    private void documente() {
        // Calls the navigation handler directly with the Documente item, as if it were chosen in
        // the drawer.
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_documente));
        shadowOf(Looper.getMainLooper()).idle();
        lista = (act_docum) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // The list opens with its filter dialog; accepting an empty partner filter loads the
        // default rows.
        filtreaza("");
    }

    /** Dialogul de filtre (aplicaFiltre) cu partenerul dat; lista incarcata. */
    private void filtreaza(String partener) {
        // Idling first lets the dialog show; the latest dialog is expected to be the filter
        // dialog, with txtPartCrean.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtPartCrean)).setText(partener);
        d.findViewById(R.id.cmdAccept).performClick();
        Ecran.asteaptaIncarcarea();
    }

    private List<String> randuri() {
        ListView l = lista.getView().findViewById(R.id.lstDate);
        List<String> r = new ArrayList<>();
        // Rows are built through the adapter's getView, so rows off screen count too; with no
        // adapter the result is empty. Each entry joins four fields with " | " and turns line
        // breaks into " / ".
        for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            StringBuilder sb = new StringBuilder();
            for (int id : new int[]{R.id.mainText, R.id.subText1, R.id.subText2, R.id.rightText1})
                sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v.findViewById(id)).getText().toString().trim().replace("\n", " / "));
            r.add(sb.toString());
        }
        return r;
    }

    /** Butonul + al listei: dialogul incasarii. */
    private AlertDialog incasareNoua() {
        // The + button of the list opens the collection dialog, taken as the latest dialog after
        // idling.
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Butonul clientului: cautare dupa nume, primul rezultat. */
    private static void alegeClient(AlertDialog inc, String nume) {
        // The search opens another dialog; the wait covers results arriving later, and the first
        // result row is clicked.
        inc.findViewById(R.id.cmdSelectClient).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtSearch)).setText(nume);
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        ListView l = d.findViewById(R.id.lstRezCautare);
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        l.getAdapter().getView(0, null, l).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Butonul facturilor restante: dialogul listei, dupa incarcare (se inchide fereastra de asteptare). */
    private static AlertDialog restante(AlertDialog inc) {
        inc.findViewById(R.id.cmdSelectFactRest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Ecran.asteaptaIncarcarea();
        // The arrears list is picked by its cmdAchitareMultipla view and not as the latest dialog,
        // since a waiting dialog can be newer.
        return dialogCu(R.id.cmdAchitareMultipla);
    }

    /** Ultimul dialog deschis care are vederea data. */
    private static AlertDialog dialogCu(int id) {
        // Scans shown dialogs from the newest back and returns the first that contains the view.
        List<Dialog> d = ShadowDialog.getShownDialogs();
        for (int i = d.size() - 1; i >= 0; i--)
            if (d.get(i).findViewById(id) != null)
                return (AlertDialog) d.get(i);
        throw new AssertionError("niciun dialog");
    }

    private static List<String> randuriRestante(AlertDialog rest) {
        ListView l = rest.findViewById(R.id.lstDate);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            // The regex removes a trailing slash followed by a ten-character date of digits and
            // dashes, so the expected titles do not depend on the run date.
            r.add(((TextView) v.findViewById(R.id.titluLinie)).getText().toString().replaceAll("/[0-9-]{10}$", "") + " | "
                    + ((TextView) v.findViewById(R.id.detaliiLinie)).getText().toString().replace("\n", ", "));
        }
        return r;
    }

    /** Dialogul de suma (InsertNumarPopup) deschis de buton, cu valoarea data acceptata. */
    private static void suma(View buton, String valoare) {
        // Opens the number dialog from the given button, types the value and accepts it, leaving
        // any toast for the caller to check.
        buton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtValoare)).setText(valoare);
        d.findViewById(R.id.cmdAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Butonul Accept al incasarii: dialogul se inchide si lista se reincarca (adaptor nou). */
    private void salveaza(AlertDialog inc) {
        // The adapter is captured before the click. Waiting until it is a different object shows
        // the list was reloaded with a new adapter, not just that the dialog closed.
        ListView l = lista.getView().findViewById(R.id.lstDate);
        Object vechi = l.getAdapter();
        shadowOf(Looper.getMainLooper()).idle();
        inc.findViewById(R.id.cmdAccept).performClick();
        Ecran.asteapta(() -> !inc.isShowing() && l.getAdapter() != vechi);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Fixture receipt 0000000004 is excluded, so only receipts written by the test are listed.
     * Each entry joins partner, number, registration number, sum at two decimals, explanation,
     * id_aplicat, idapplic and user_valid with spaces. An empty obiect leaves two spaces in a row.
     */
    private static List<String> chitante(BazaDeDate baza) throws Exception {
        List<String> r = new ArrayList<>();
        try (Statement st = Biblio.getpSQLConn().createStatement();
             ResultSet rs = st.executeQuery("SELECT part_crean, numar, nr_inreg, suma_doc, obiect, id_aplicat, idapplic, user_valid "
                     + "FROM gest_docum WHERE tip_docum = 'CHI' AND nr_intern <> '0000000004' ORDER BY nr_intern")) {
            while (rs.next())
                r.add(rs.getString(1).trim() + " " + rs.getString(2).trim() + " " + rs.getString(3).trim() + " "
                        + rs.getBigDecimal(4).setScale(2) + " " + rs.getString(5).trim() + " " + rs.getString(6).trim() + " "
                        + rs.getInt(7) + " " + rs.getString(8).trim());
        }
        return r;
    }

    @Test
    public void incasareNouaPeRestanteleClientului() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            logare(baza, "ADAUGARE INCASARI PLATI MOBIL=ON\n");
            documente();
            // documentele de azi care nu misca stocul (chitanta); facturile sunt din zilele trecute
            assertEquals(List.of("Client Doi SRL | CHI   0000000099 / " + Biblio.format_date(zi(0)) + " / Nr. aferent: F3 | Avans | 30.00 Lei"), randuri());

            AlertDialog inc = incasareNoua();
            assertEquals("CHI", text(inc, R.id.cmdSelectTipDocum));
            // The number is the CHI counter 100 plus 1.
            assertEquals("101", text(inc, R.id.txtValNumar));
            alegeClient(inc, "Unu");
            assertEquals("Client Unu SRL", text(inc, R.id.cmdSelectClient));

            // facturile deschise ale clientului, dupa scadenta; 120 impartiti: F1 toata, F2 20
            AlertDialog rest = restante(inc);
            // F1 comes first: its due date was ten days ago, while F2 is due in ten days.
            assertEquals(List.of("FAC/F1 | Facturat: 100.00, Achitat: 0.00, Achitat acum: 0.00, Restant: 100.00",
                    "FAC/F2 | Facturat: 50.00, Achitat: 0.00, Achitat acum: 0.00, Restant: 50.00"), randuriRestante(rest));
            // Splitting 120: F1 takes its full 100 and the remaining 20 go to F2.
            suma(rest.findViewById(R.id.cmdAchitareMultipla), "120");
            assertEquals(List.of("FAC/F1 | Facturat: 100.00, Achitat: 0.00, Achitat acum: 100.00, Restant: 100.00",
                    "FAC/F2 | Facturat: 50.00, Achitat: 0.00, Achitat acum: 20.00, Restant: 50.00"), randuriRestante(rest));
            // 120 is paid now, and 150 − 120 = 30 remains owed across both invoices.
            assertEquals("Platit: 120.00 Lei", text(rest, R.id.lblTotalRestantDePlatit));
            assertEquals("Restant: 30.00 Lei", text(rest, R.id.lblPlatitAcum));
            rest.findViewById(R.id.cmdAccept).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("120.00", text(inc, R.id.txtSumaDoc));
            // The document takes the total and the list of invoice numbers that received money.
            assertEquals("F1,F2", text(inc, R.id.txtAferentFact));
            // lista redeschisa pastreaza sumele alese (nu le reincarca de la zero)
            inc.findViewById(R.id.cmdSelectFactRest).performClick();
            Ecran.asteapta(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mesajLoading) == null || !ShadowDialog.getLatestDialog().isShowing());
            rest = dialogCu(R.id.cmdAchitareMultipla);
            assertEquals("Platit: 120.00 Lei", text(rest, R.id.lblTotalRestantDePlatit));
            rest.findViewById(R.id.cmdRenunt).performClick();

            ((EditText) inc.findViewById(R.id.txtExplicatii)).setText("Incasare numerar");
            salveaza(inc);
            // Three rows: the fixture receipt plus one new receipt for each invoice paid.
            assertEquals(3, randuri().size());

            // cate o chitanta pe factura, cu acelasi numar de inregistrare
            assertEquals(List.of("00001 F1 101 100.00 Incasare numerar PO 2 7", "00001 F2 101 20.00 Incasare numerar PO 2 7"), chitante(baza));
            // restul clientului scade: F1 achitata, F2 mai are 30
            java.util.HashMap<String, ArrayList<String>> r = new GenericDA(RuntimeEnvironment.getApplication()).getRestanteByCodParten("00001");
            assertEquals(List.of("F2"), r.get("numar"));
            assertEquals(List.of("30.0000"), r.get("rest"));

            // filtrul dupa partener din meniul ecranului
            lista.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.search_opt));
            filtreaza("Unu");
            assertEquals(2, randuri().size());
            // Filtering by partner keeps the two new receipts; the first row is the one for F2.
            assertEquals("Client Unu SRL | CHI   101 / " + Biblio.format_date(zi(0)) + " / Nr. aferent: F2 | Incasare numerar | 20.00 Lei", randuri().get(0));
        }
    }

    @Test
    public void faraAccesSiVerificarileIncasarii() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // ACCES ACT_DOCUM=OFF: anunta si nu deschide lista
            logare(baza, "ACCES ACT_DOCUM=OFF\n");
            meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_documente));
            shadowOf(Looper.getMainLooper()).idle();
            // With access off, the fragment is not placed in flContent and a toast is shown
            // instead.
            assertFalse(meniu.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof act_docum);
            assertEquals("Nu aveti acces la aceasta optiune!", ShadowToast.getTextOfLatestToast());
            // The whole configuration text is replaced, so the OFF line is gone and adding
            // collections is switched on.
            Biblio.setpConfig("ADAUGARE INCASARI PLATI MOBIL=ON\n");
            documente();

            // fara client: nici restante, nici salvare; suma 0 refuzata inaintea clientului
            AlertDialog inc = incasareNoua();
            inc.findViewById(R.id.cmdSelectFactRest).performClick();
            assertEquals("Nu ati selectat partenerul!", ShadowToast.getTextOfLatestToast());
            inc.findViewById(R.id.cmdAccept).performClick();
            // Accept checks the sum before the partner; once a sum is set, the partner check is
            // the one that fails.
            assertEquals("Nu ati setat suma documentului!", ShadowToast.getTextOfLatestToast());
            ((EditText) inc.findViewById(R.id.txtSumaDoc)).setText("25");
            inc.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Nu ati selectat partenerul!", ShadowToast.getTextOfLatestToast());
            // clientul fara restante
            alegeClient(inc, "Trei");
            restante(inc).findViewById(R.id.cmdRenunt).performClick();
            // A client with no open invoices gets the no-arrears toast.
            assertEquals("Partenerul nu are restante!", ShadowToast.getTextOfLatestToast());

            // Client Doi: F3 mai are 50; nimic achitat, suma 0, suma peste datorie (se opreste la rest)
            inc = incasareNoua();
            // The assertions expect each new dialog to take the next CHI number even when the
            // earlier one was not saved; the receipt saved below gets 103.
            assertEquals("102", text(inc, R.id.txtValNumar));
            alegeClient(inc, "Doi");
            AlertDialog rest = restante(inc);
            rest.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Nu ati achitat nicio restanta!", ShadowToast.getTextOfLatestToast());
            suma(rest.findViewById(R.id.cmdAchitareMultipla), "0");
            assertEquals("Introduceti o valoare valida pentru suma!", ShadowToast.getTextOfLatestToast());
            // The zero amount leaves the number dialog open; it is found by its txtValoare view
            // and cancelled.
            dialogCu(R.id.txtValoare).findViewById(R.id.cmdRenunt).performClick();
            suma(rest.findViewById(R.id.cmdAchitareMultipla), "200");
            // F3 still owes 80 − 30 = 50, so 200 is capped at 50.
            assertEquals(List.of("FAC/F3 | Facturat: 80.00, Achitat: 30.00, Achitat acum: 50.00, Restant: 50.00"), randuriRestante(rest));
            rest.findViewById(R.id.cmdRenunt).performClick();

            // fara lista de restante: o singura chitanta din suma si factura scrise
            AlertDialog simpla = incasareNoua();
            alegeClient(simpla, "Doi");
            ((EditText) simpla.findViewById(R.id.txtSumaDoc)).setText("25");
            ((EditText) simpla.findViewById(R.id.txtAferentFact)).setText("F3");
            salveaza(simpla);
            // Without the arrears list, a single receipt is written for the typed sum and invoice;
            // the explanation was left empty.
            assertEquals(List.of("00002 F3 103 25.00  PO 2 7"), chitante(baza));
            // F3 now owes 50 − 25 = 25.
            assertEquals(List.of("25.0000"), new GenericDA(RuntimeEnvironment.getApplication()).getRestanteByCodParten("00002").get("rest"));
        }
    }

    @Test
    public void listaAfisataNuSeSchimbaSubAdaptorPanaLaPasulUiAlReincarcarii() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            logare(baza, "");
            documente();
            List<String> inainte = randuri();
            // o chitanta noua de azi, pe care o aduce reincarcarea din filtru
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, numar, nr_inreg, data, data_emit, scadent, part_crean, part_dator, suma_doc, obiect) VALUES "
                    + "('0000000005', 'CHI', 'F1', '0000000098', '" + zi(0) + "', '" + zi(0) + "', '1900-01-01', '00001', '', 10, 'Avans')");
            lista.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.search_opt));
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            ListView l = lista.getView().findViewById(R.id.lstDate);
            // firul de lucru al reincarcarii se termina, pasul lui de pe firul UI nu a rulat
            Ecran.doarFirulDeLucru(() -> d.findViewById(R.id.cmdAccept).performClick());
            // adaptorul afisat citeste tot randurile de dinainte: ListView nu a fost anuntat de alta schimbare
            assertEquals(l.getCount(), l.getAdapter().getCount());
            assertEquals(inainte, randuri());
            Ecran.asteaptaIncarcarea();
            // After loading: the fixture receipt and the one inserted above, both dated today.
            assertEquals(2, randuri().size());
        }
    }

    @Test
    public void cautareaFiltreazaDupaPartener() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            logare(baza, "");
            documente();
            // Only the fixture receipt is dated today.
            assertEquals(1, randuri().size());
            lista.cautare();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(d).getView()).setText("Unu");
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Ecran.asteaptaIncarcarea();
            // azi doar chitanta clientului Doi
            assertEquals(List.of(), randuri());
        }
    }

    @Test
    public void ecranulParasitInTimpulIncarcariiNuOpresteAplicatia() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            logare(baza, "");
            documente();
            lista.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.search_opt));
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            // reincarcarea porneste, ecranul e parasit inainte ca firul ei de lucru sa se termine
            assertEquals(List.of(), Ecran.eroriPeFirulDeLucru(() -> {
                d.findViewById(R.id.cmdAccept).performClick();
                meniu.getSupportFragmentManager().beginTransaction().remove(lista).commitNow();
            }));
        }
    }
}
