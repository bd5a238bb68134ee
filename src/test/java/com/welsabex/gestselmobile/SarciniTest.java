/*
 * Tests the task and project screens end to end under RulareCuEmail, so the jakarta.mail classes
 * load outside the Robolectric sandbox. Each test seeds an in-process database through logare.
 * That call also logs in and copies the mail settings into Biblio's static fields before any
 * screen is built. The helpers then drive the drawer menu, the filter dialog, the ssarcini
 * activity and its choice dialogs, and wait through Ecran after every action that loads data in
 * the background. Results are checked three ways: in the views, as rows read back through Biblio's
 * SQL connection, and as messages caught by a GreenMail SMTP server on a dynamic port. Tests that
 * send no mail pass a port from portInchis instead.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;
import com.welsabex.gestselmobile.ModulSarcini.act_sarcini;
import com.welsabex.gestselmobile.ModulSarcini.ssarcini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import jakarta.mail.Multipart;
import jakarta.mail.internet.MimeMessage;

/**
 * Sarcini si proiecte: lista cu filtrele ei (act_sarcini, din meniu Sarcini / Proiecte) si sarcina noua sau
 * modificata, cu e-mailul catre cel asignat si detalierea orelor lucrate (ssarcini, aleg_parten,
 * ActSarciniDPopup); e-mailul pleaca prin SMTP (clasa Email a radacinii) la un server greenmail pe 127.0.0.1.
 */
@RunWith(RulareCuEmail.class)
public class SarciniTest {

    /**
     * ISO date (year-month-day) offset from today, placed in SQL literals so that deadlines stay
     * relative to the run day; for example zi(-2) as the deadline of task 12 is always already
     * past, which makes it overdue.
     */
    private static String zi(int peste) {
        return LocalDate.now().plusDays(peste).toString();
    }

    /**
     * The same offset date in the day.month.year form the screens show, with two-digit day and
     * month, so assertions can compare it with label text.
     */
    private static String afisat(int peste) {
        return LocalDate.now().plusDays(peste).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    /**
     * Utilizatorii ana (1, cel logat), dan (3, fara e-mail) si mihai (2); trei parteneri (Alfa cu contract activ, contacte
     * si puncte de lucru; Beta cu contract inactiv); sarcinile 11, 12, 17 deschise, 13 inchisa, 14 parcata; proiectele 15
     * si 16; orele lucrate ale sarcinii 11.
     */
    private static BazaDeDate logare(String config, int portSmtp) throws Exception {
        // Starts a fresh database per test; users get ids 1 to 3, and id 1 is the one logged in
        // later.
        BazaDeDate baza = BazaDeDate.porneste();
        baza.adaugaUtilizator(1, "ana", "parola", "ADM");
        baza.adaugaUtilizator(2, "mihai", "parola", "OP");
        baza.adaugaUtilizator(3, "dan", "parola", "OP");
        // Only users 1 and 2 get an e-mail address; user 3 is left without one, which the
        // no-valid-address toast in the last test depends on.
        baza.server.runScript("adminsl", "UPDATE gene_accuser SET email = 'ana@firma.ro' WHERE idacc = 1;\n"
                + "UPDATE gene_accuser SET email = 'mihai@firma.ro' WHERE idacc = 2");
        // ultim_nri '0000000100' is the counter a new task's nr_intern is taken from, so the first
        // saved task gets 0000000101. Partner 00001 has an active contract, 00002 an inactive one,
        // 00003 none. Task 11 starts with a work_log that later checks expect as a kept prefix.
        // The detail rows for task 11 give two users, and the '~' in detalii is shown as a line
        // break.
        baza.sql("INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune, antet1, cod_fiscal, adresa, localitate, email) VALUES "
                + "('FIRMA TEST SRL', '0000000100', '', 'FIRMA TEST SRL', 'RO999', 'Str. Lunga 1', 'Brasov', 'office@firma.ro');\n"
                + "INSERT INTO gene_partener (cod_parten, den_parten, den_refer, telefconta, contact, adresa) VALUES "
                + "('00001', 'Alfa Construct SRL', 'ALFA', '0722000111', 'Ion Pop', 'Str. Mare 2'), ('00002', 'Beta Impex SRL', '', '', '', ''),"
                + " ('00003', 'Gama Service SRL', 'GAMA', '', '', '');\n"
                + "INSERT INTO gene_contract (cod_parten, tip_docum, nri_contr, inactiv, cntr_agent) VALUES "
                + "('00001', 'CNM', '0000000050', 0, 0), ('00002', 'CNM', '0000000051', 1, 0);\n"
                + "INSERT INTO gene_contacte (cod_parten, cod_contac, nume) VALUES ('00001', '00001', 'Ion Pop'), ('00001', '00002', 'Maria Ene');\n"
                + "INSERT INTO gene_adrese (cod_parten, cod_adresa, den_punct) VALUES ('00001', '00001', 'Santier Centru'), ('00001', '00002', 'Depozit Nord');\n"
                + "INSERT INTO gene_sarcini (nr_intern, numar, tip, data, la_data, din_data, stare, prioritate, user_asig, user_valid, "
                + "cod_parten, cod_contac, descriere, inchis, work_log) VALUES "
                + "('0000000011', '11', 'SAR', '" + zi(-20) + "', '" + zi(5) + "', '" + zi(-20) + "', 'Deschisa', 'Normala', 2, '1', '00001', '00001', "
                + "'Instalare imprimanta fiscala', 0, '[jurnal vechi]'),"
                + "('0000000012', '12', 'SAR', '" + zi(-10) + "', '" + zi(-2) + "', '" + zi(-10) + "', 'In lucru', 'Urgenta', 3, '1', '00002', '', "
                + "'Configurare retea', 0, ''),"
                + "('0000000013', '13', 'SAR', '" + zi(-30) + "', '" + zi(-25) + "', '" + zi(-30) + "', 'Solutionata', 'Ridicata', 2, '1', '00003', '', "
                + "'Schimbare toner', 1, ''),"
                + "('0000000014', '14', 'SAR', '" + zi(-8) + "', '" + zi(1) + "', '" + zi(-8) + "', 'Parcata', 'Normala', 1, '1', '00003', '', 'Amanata', 0, ''),"
                + "('0000000015', '15', 'PRO', '" + zi(-40) + "', '" + zi(60) + "', '" + zi(-40) + "', 'Deschisa', 'Normala', 1, '1', '00001', '', "
                + "'Implementare ERP', 0, ''),"
                + "('0000000016', '16', 'PRO', '" + zi(-5) + "', '" + zi(30) + "', '" + zi(-5) + "', 'Planificat', 'Ridicata', 2, '1', '00003', '', "
                + "'Magazin online', 0, ''),"
                + "('0000000017', '17', 'SAR', '" + zi(-1) + "', '" + zi(3) + "', '" + zi(-1) + "', 'Planificat', 'Scazuta', 1, '2', '', '', "
                + "'Inventar laptopuri', 0, '');\n"
                + "INSERT INTO gene_elements (cod_elem, den_elem) VALUES ('E01', 'Hardware'), ('E02', 'Software');\n"
                + "INSERT INTO gene_sarcinid (nr_intern, nr_intpoz, iduser, data, ore, tip_eroare, descriere, detalii) VALUES "
                + "('0000000011', '0000000031', 2, '2024-03-04', 2.5, 'E01', 'Montaj', 'DETALII:cablu~driver'),"
                + "('0000000011', '0000000032', 3, '2024-03-05', 1, 'E02', 'Configurare', '')");
        // The config string from the test is followed by the SMTP keys; the port is the parameter,
        // so mail goes either to GreenMail or to a port where nothing listens.
        baza.logheaza(1, "ana", "ADM", "1", config + "\nSERVER EMAIL PDF=127.0.0.1\nPORT EMAIL PDF=" + portSmtp
                + "\nUSER EMAIL PDF=sarcini@firma.ro\nPASSWORD EMAIL PDF=parola\nFROM EMAIL PDF=sarcini@firma.ro\nUSE SSL EMAIL PDF=OFF\n");
        // datele unitatii si setarile e-mailului, ca SelUser dupa logare
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        // Unit data loaded here supplies the company name that the e-mail body is expected to
        // contain.
        Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
        Biblio.p_eml_Server = Biblio.daconfig("SERVER EMAIL PDF");
        // The port is read from config as text and turned into an int here.
        Biblio.p_eml_ServerPort = Biblio.tryCastInt(Biblio.daconfig("PORT EMAIL PDF"));
        Biblio.p_eml_UserName = Biblio.daconfig("USER EMAIL PDF");
        Biblio.p_eml_Password = Biblio.daconfig("PASSWORD EMAIL PDF");
        Biblio.p_eml_From = Biblio.daconfig("FROM EMAIL PDF");
        // SSL is on unless the value is exactly OFF; the config sets OFF so the client speaks
        // plain SMTP to GreenMail.
        Biblio.p_eml_UseSSL = !Biblio.daconfig("USE SSL EMAIL PDF").contentEquals("OFF");
        return baza;
    }

    private static GreenMail serverSmtp() {
        // Port 0 with dynamicPort lets GreenMail choose a free port, which the test reads back
        // through getSmtp().getPort() and passes to logare.
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        // The account matches the USER and PASSWORD keys written by logare, so the client's login
        // is accepted.
        smtp.setUser("sarcini@firma.ro", "sarcini@firma.ro", "parola");
        smtp.start();
        return smtp;
    }

    /** Meniul de dupa logare si optiunea din sertar. */
    private static meniu alege(int idOptiune) {
        // A new meniu is built on every call; the first wait lets its startup loading finish
        // before the drawer item is fired, and the second lets the chosen screen load its list.
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        Ecran.asteaptaIncarcarea();
        // Calls the navigation listener directly with the item taken from the drawer's menu
        // instead of tapping the drawer.
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(idOptiune));
        Ecran.asteaptaIncarcarea();
        return ecran;
    }

    private static ListView lista(meniu ecran) {
        // Fails at once if the content frame does not hold act_sarcini, for example when access is
        // refused.
        Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertEquals(act_sarcini.class, f.getClass());
        return f.getView().findViewById(R.id.lstDate);
    }

    /** Numerele sarcinilor din lista, in ordinea afisata. */
    private static String numere(ListView l) {
        // Joins the task numbers of all adapter rows with commas, such as "17,12,11".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            String t = ((TextView) rand(l, i).findViewById(R.id.mainText)).getText().toString();
            // mainText looks like "Nr. 11 / " followed by the date; substring from index 4 up to "
            // / " removes the four-character "Nr. " prefix and leaves "11".
            sb.append(i > 0 ? "," : "").append(t.substring(4, t.indexOf(" / ")));
        }
        return sb.toString();
    }

    private static View rand(ListView l, int i) {
        // A null convertView makes the adapter inflate a new row, so any position can be read
        // without the list being laid out.
        return l.getAdapter().getView(i, null, l);
    }

    /** Filtrul din bara (Cautare): campurile date (id, valoare), apoi butonul dat. */
    private static void filtreaza(meniu ecran, int buton, Object... campuri) {
        // Opens the filter through the search item of the options menu; the newest AlertDialog is
        // taken to be that filter, and its title is checked to be sure.
        ecran.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.search_opt));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Filtrare rezultate", shadowOf(d).getTitle().toString());
        // campuri holds pairs of view id and value; the view's type decides the value's type: a
        // Spinner takes an index, a CheckBox a Boolean, and anything else is cast to EditText and
        // given a String. A mismatched pair throws ClassCastException.
        for (int i = 0; i < campuri.length; i += 2) {
            View v = d.findViewById((Integer) campuri[i]);
            if (v instanceof Spinner)
                ((Spinner) v).setSelection((Integer) campuri[i + 1]);
            else if (v instanceof CheckBox)
                ((CheckBox) v).setChecked((Boolean) campuri[i + 1]);
            else
                ((EditText) v).setText((String) campuri[i + 1]);
        }
        // The button is passed by the caller; in the tests, positive applies the fields, and
        // neutral with no fields brings back the default list.
        d.getButton(buton).performClick();
        Ecran.asteaptaIncarcarea();
    }

    /** ssarcini pornit din lista (randul sau "+"), cu datele incarcate. */
    private static ssarcini pornit(meniu ecran) {
        // Takes the intent that act_sarcini started for a result; Robolectric does not launch it
        // by itself, so the activity is built here with that same intent and its extras.
        Intent i = shadowOf(ecran).getNextStartedActivityForResult().intent;
        assertEquals(ssarcini.class.getName(), i.getComponent().getClassName());
        ssarcini s = Robolectric.buildActivity(ssarcini.class, i).setup().get();
        Ecran.asteaptaIncarcarea();
        return s;
    }

    /** Butonul deschide o lista de alegere (AlertDialog appcompat); se alege randul cu textul dat. */
    private static void alege(Activity a, int buton, String text) {
        // Opens the choice list behind the button; the newest dialog must be an appcompat
        // AlertDialog, or the cast fails.
        a.findViewById(buton).performClick();
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView l = d.getListView();
        // Matches each item's toString exactly; after the click it waits until the dialog has
        // closed, so the choice has been applied before the caller goes on. A missing text fails
        // with an AssertionError.
        for (int j = 0; j < l.getAdapter().getCount(); j++)
            if (l.getAdapter().getItem(j).toString().equals(text)) {
                l.performItemClick(l.getAdapter().getView(j, null, l), j, j);
                Ecran.asteapta(() -> !d.isShowing());
                return;
            }
        throw new AssertionError("nu e in lista: " + text);
    }

    /** Solicitantul: aleg_parten pornit de ssarcini, cautarea dupa text, primul rand, rezultatul intors. */
    private static void solicitant(ssarcini s, String cautare) {
        // The partner picker started by ssarcini is built by hand from the recorded intent, filled
        // with the search text and run.
        s.findViewById(R.id.cmdSolicitant).performClick();
        Intent i = shadowOf(s).getNextStartedActivityForResult().intent;
        aleg_parten p = Robolectric.buildActivity(aleg_parten.class, i).setup().get();
        ((EditText) p.findViewById(R.id.txtPartener)).setText(cautare);
        p.findViewById(R.id.cmdAfisare).performClick();
        ListView l = p.findViewById(R.id.lstDate);
        // The search fills the list in the background, so the wait lasts until at least one row
        // exists; then the first row is clicked.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
        // Hands aleg_parten's result back to ssarcini with the original intent, so the request
        // code matches and the chosen partner is applied.
        shadowOf(s).receiveResult(i, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns only the first row, with every column trimmed and joined by "|", for example
     * "Deschisa|-1". A SQL NULL becomes the text "null" through String.valueOf, and a query with
     * no rows returns null.
     */
    private static String rand(String sql) throws Exception {
        try (Statement st = Biblio.getpSQLConn().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            if (!rs.next())
                return null;
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
                sb.append(i > 1 ? "|" : "").append(String.valueOf(rs.getString(i)).trim());
            return sb.toString();
        }
    }

    /** Dialogul aratat care contine view-ul dat (peste el poate fi cel de asteptare). */
    private static Dialog dialogCu(int id) {
        // Goes through all shown dialogs and keeps the last one still showing that contains the
        // view. That skips a waiting dialog drawn on top of it. The result is null when none
        // matches.
        Dialog gasit = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null)
                gasit = d;
        return gasit;
    }

    /** Textul mesajului (partea HTML, randurile despartite prin <BR>). */
    private static String corp(MimeMessage m) throws Exception {
        // Assumes a multipart message and returns the first part, which holds the HTML text.
        return ((Multipart) m.getContent()).getBodyPart(0).getContent().toString();
    }

    private static int portInchis() throws Exception {
        // Binds a free ephemeral port and closes it at once, so only its number is kept; normally
        // nothing listens on it afterwards.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /**
     * Checks the default list, row contents and colors, the long-press dialog, each filter field,
     * the own-tasks option, the project list and the config key that hides one user's tasks.
     */
    @Test
    public void listaSarcinilorSiProiectelorCuFiltre() throws Exception {
        try (BazaDeDate baza = logare("SARCINI=ON\nCONTRACTE=ON", portInchis())) {
            meniu ecran = alege(R.id.nav_sarcini);
            ListView l = lista(ecran);

            // implicit: sarcinile deschise (nu 13 inchisa, nu 14 parcata, nu proiectele), nr_intern descrescator
            assertEquals("17,12,11", numere(l));
            // Position 2 is task 11, since the list is ordered 17, 12, 11.
            View r = rand(l, 2);
            assertEquals("Nr. 11 / " + afisat(-20), ((TextView) r.findViewById(R.id.mainText)).getText().toString());
            assertEquals("Alfa Construct SRL (ALFA)", ((TextView) r.findViewById(R.id.solicitantTxt)).getText().toString());
            assertEquals("mihai", ((TextView) r.findViewById(R.id.responsabilTxt)).getText().toString());
            assertEquals("Normala | Deschisa", ((TextView) r.findViewById(R.id.dataDocum)).getText().toString());
            assertEquals(afisat(5), ((TextView) r.findViewById(R.id.tipDocum)).getText().toString());
            // contractul activ al lui Alfa: verde; Beta (contract inactiv): culoarea de accent
            assertEquals(Color.parseColor("#007D3F"), ((android.widget.ImageView) r.findViewById(R.id.stareContract)).getImageTintList().getDefaultColor());
            // Position 1 is task 12, whose partner 00002 has only an inactive contract.
            View r12 = rand(l, 1);
            assertEquals(ecran.getResources().getColor(R.color.colorAccent),
                    ((android.widget.ImageView) r12.findViewById(R.id.stareContract)).getImageTintList().getDefaultColor());
            // 12 in lucru cu termenul depasit: rosu; 11 deschisa in termen: albastru deschis
            assertEquals(Color.parseColor("#ff6464"), r12.findViewById(R.id.culoareStare).getBackgroundTintList().getDefaultColor());
            assertEquals(Color.parseColor("#c3d9ff"), r.findViewById(R.id.culoareStare).getBackgroundTintList().getDefaultColor());

            // apasare lunga pe randul afisat: cine a introdus sarcina si descrierea
            l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            l.layout(0, 0, 480, 2000);
            l.getChildAt(2).performLongClick();
            assertEquals("Sarcină introdusă de: ana\n\nInstalare imprimanta fiscala",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

            // starea (cu diacritice in lista) si si cele inchise; apoi prioritatea; solicitantul; asignatul; numarul
            filtreaza(ecran, DialogInterface.BUTTON_POSITIVE, R.id.stareSpinner, 5, R.id.vizibileCheck, false);
            assertEquals("13", numere(l));
            // Priority index 4 leaves only task 12, the sole urgent one.
            filtreaza(ecran, DialogInterface.BUTTON_POSITIVE, R.id.stareSpinner, 0, R.id.vizibileCheck, true, R.id.prioritateSpinner, 4);
            assertEquals("12", numere(l));
            filtreaza(ecran, DialogInterface.BUTTON_POSITIVE, R.id.prioritateSpinner, 0, R.id.solicitantText, "Alfa");
            assertEquals("11", numere(l));
            // Filtering by assignee user 3 keeps task 12.
            filtreaza(ecran, DialogInterface.BUTTON_POSITIVE, R.id.solicitantText, "", R.id.asignateLaText, "dan");
            assertEquals("12", numere(l));
            filtreaza(ecran, DialogInterface.BUTTON_POSITIVE, R.id.asignateLaText, "", R.id.nrSarcinaText, "17");
            assertEquals("17", numere(l));
            filtreaza(ecran, DialogInterface.BUTTON_NEUTRAL);
            assertEquals("17,12,11", numere(l));
            // "doar ale mele": asignate utilizatorului logat
            ecran.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.selectLoggedUser_opt));
            Ecran.asteaptaIncarcarea();
            assertEquals("17", numere(l));

            // proiectele; apoi sarcinile fara cele ale utilizatorului din AFISARE SARCINI FARA USER
            assertEquals("16,15", numere(lista(alege(R.id.nav_proiecte))));
            // setpConfig replaces the whole config; excluding user 3 drops task 12 from the task
            // list.
            Biblio.setpConfig("SARCINI=ON\nAFISARE SARCINI FARA USER=3\n");
            assertEquals("17,11", numere(lista(alege(R.id.nav_sarcini))));
        }
    }

    /**
     * With access to act_sarcini turned off, neither menu entry may load the list, and with an
     * empty config both entries are hidden.
     */
    @Test
    public void sarciniFaraAcces() throws Exception {
        try (BazaDeDate baza = logare("SARCINI=ON\nACCES ACT_SARCINI=OFF", portInchis())) {
            meniu ecran = alege(R.id.nav_sarcini);
            assertEquals("Nu aveti acces la aceasta optiune!", ShadowToast.getTextOfLatestToast());
            assertFalse(ecran.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof act_sarcini);
            ecran = alege(R.id.nav_proiecte);
            assertFalse(ecran.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof act_sarcini);
            // modulul oprit: optiunile nu se arata
            Biblio.setpConfig("");
            // A new meniu is built because the drawer items' visibility is decided when the menu
            // activity is set up.
            ecran = Robolectric.buildActivity(meniu.class).setup().get();
            assertFalse(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_sarcini).isVisible());
            assertFalse(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_proiecte).isVisible());
        }
    }

    /**
     * Runs the full path: create a task, check the stored row and the e-mail, reload the list,
     * open an existing task, view the worked hours, then modify it and check the second e-mail.
     */
    @Test
    public void sarcinaNouaSiModificataCuEmailSiOreLucrate() throws Exception {
        GreenMail smtp = serverSmtp();
        // MODIFICARE SARCINI.LA_DATA=OFF disables the deadline button for existing tasks; a new
        // task still has it enabled, as asserted below.
        try (BazaDeDate baza = logare("SARCINI=ON\nMODIFICARE SARCINI.LA_DATA=OFF", smtp.getSmtp().getPort())) {
            meniu ecran = alege(R.id.nav_sarcini);
            ListView l = lista(ecran);

            // sarcina noua: "+" din lista
            l.getRootView().findViewById(R.id.cmdAdaug).performClick();
            ssarcini s = pornit(ecran);
            assertEquals("Deschisa", text(s, R.id.cmdStare));
            assertEquals("Normala", text(s, R.id.cmdPrioritate));
            assertEquals("Introdus de: ana", text(s, R.id.introdusDeTxt));
            assertTrue(s.findViewById(R.id.cmdLa_data).isEnabled());
            // The contact row stays hidden until a partner has been chosen.
            assertEquals(View.GONE, s.findViewById(R.id.layContact).getVisibility());
            ((EditText) s.findViewById(R.id.txtDescriere)).setText("Montaj casa de marcat");
            alege(s, R.id.cmdPrioritate, "Ridicata");
            solicitant(s, "Alfa");
            assertEquals("Alfa Construct SRL", text(s, R.id.cmdSolicitant));
            assertEquals(View.VISIBLE, s.findViewById(R.id.layContact).getVisibility());
            alege(s, R.id.cmdContact, "Maria Ene");
            alege(s, R.id.cmdPunctLucru, "Santier Centru");
            alege(s, R.id.cmdUser_asig, "mihai");
            s.findViewById(R.id.cmdLa_data).performClick();
            Ecran.asteapta(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
            DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
            LocalDate termen = LocalDate.now().plusDays(7);
            // DatePickerDialog months count from zero, hence the minus one; the wait lasts until
            // the label shows the new deadline.
            dp.updateDate(termen.getYear(), termen.getMonthValue() - 1, termen.getDayOfMonth());
            dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteapta(() -> text(s, R.id.cmdLa_data).equals(afisat(7)));
            ((EditText) s.findViewById(R.id.txtOraIncepere)).setText("9");
            ((EditText) s.findViewById(R.id.txtMinutIncepere)).setText("30");
            ((EditText) s.findViewById(R.id.timpEstimat)).setText("2.5");
            ((EditText) s.findViewById(R.id.txtJurnal)).setText("Sunat clientul");
            // Saving finishes the activity with RESULT_OK; the mail is sent in the background, and
            // the waits below rely on that.
            s.findViewById(R.id.cmdAccept).performClick();
            assertTrue(s.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());

            // numarul urmator (17 + 1) si nr_intern din contor; cu ora de incepere starea devine Planificat
            assertEquals("18|0000000101|SAR|Planificat|Ridicata|2|1|00001|00002|00001|9:30|2.50|1 zi|" + zi(7) + " 00:00:00.0",
                    rand("SELECT numar, nr_intern, tip, stare, prioritate, user_asig, user_valid, cod_parten, cod_contac, cod_adresa, "
                            + "din_ora, timp_estim, timp_sol, la_data FROM gene_sarcini WHERE numar = '18'"));
            String jurnal = rand("SELECT work_log FROM gene_sarcini WHERE numar = '18'");
            // Each new log line is stored with a bracketed prefix that ends with the user's name.
            assertTrue(jurnal, jurnal.endsWith(" ana] Sunat clientul"));
            // Waits up to 10000 ms for the first message, since sending does not block the save.
            assertTrue(smtp.waitForIncomingEmail(10000, 1));
            MimeMessage m = smtp.getReceivedMessages()[0];
            assertEquals("mihai@firma.ro", m.getAllRecipients()[0].toString());
            assertEquals("Sarcina nr.18 - Alfa Construct SRL", m.getSubject());
            String corp = corp(m);
            for (String t : new String[]{"Bună mihai", "Mesaj: Asignare sarcina noua la [mihai]", "Descriere: Montaj casa de marcat",
                    "Prioritate: Ridicata", "Pana la data: \t" + afisat(7), "Info Solicitant: Alias: ALFA", "Tel: 0722000111", "FIRMA TEST SRL"})
                assertTrue(t + " lipseste din:\n" + corp, corp.contains(t));

            // inapoi in lista: se reincarca, cu sarcina noua in fata
            shadowOf(ecran).receiveResult(s.getIntent(), shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
            Ecran.asteaptaIncarcarea();
            assertEquals("18,17,12,11", numere(l));

            // sarcina 11 din lista: datele ei; termenul nu se poate schimba (MODIFICARE SARCINI.LA_DATA=OFF)
            rand(l, 3).performClick();
            ssarcini m11 = pornit(ecran);
            assertEquals("Numar: 11", text(m11, R.id.lblNumar));
            assertEquals("Data: " + afisat(-20), text(m11, R.id.lblData));
            assertEquals("Instalare imprimanta fiscala", text(m11, R.id.txtDescriere));
            assertEquals("Alfa Construct SRL", text(m11, R.id.cmdSolicitant));
            assertEquals("mihai", text(m11, R.id.cmdUser_asig));
            assertEquals("Ion Pop", text(m11, R.id.cmdContact));
            assertFalse(m11.findViewById(R.id.cmdLa_data).isEnabled());

            // orele lucrate (gene_sarcinid), si un rand fara ore al unui utilizator fara cont
            baza.sql("INSERT INTO gene_sarcinid (nr_intern, nr_intpoz, iduser, data, ore, descriere) VALUES "
                    + "('0000000011', '0000000033', 9, '2024-03-06', NULL, 'Verificare')");
            m11.findViewById(R.id.cmdVizOreLucrate).performClick();
            Dialog ore = dialogCu(R.id.lstRezCautare);
            ListView lo = ore.findViewById(R.id.lstRezCautare);
            Ecran.asteapta(() -> lo.getAdapter().getCount() == 3);
            String o = Ecran.text(lo);
            assertTrue(o, o.contains("Observatii: Verificare"));
            // Each entry shows the user's name, the date with its weekday, the hours with two
            // decimals, the element name looked up from tip_eroare, and the details split at '~'.
            assertTrue(o, o.contains("mihai\n") && o.contains("Data: 2024-03-04 (Monday)") && o.contains("Ore lucrate: 2.50")
                    && o.contains("Caracter: Hardware") && o.contains("Observatii: Montaj") && o.contains("Detalii: cablu\ndriver"));
            assertTrue(o, o.contains("dan\n") && o.contains("Caracter: Software"));
            ((AlertDialog) ore).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // prioritatea urcata si alt asignat: mesaj la noul asignat; jurnalul se adauga la cel vechi
            alege(m11, R.id.cmdPrioritate, "Urgenta");
            alege(m11, R.id.cmdUser_asig, "ana");
            ((EditText) m11.findViewById(R.id.txtJurnal)).setText("Predat Anei");
            m11.findViewById(R.id.cmdAccept).performClick();
            assertTrue(m11.isFinishing());
            // The deadline keeps its seeded value because changing it is turned off.
            assertEquals("Urgenta|1|" + zi(5) + " 00:00:00.0", rand("SELECT prioritate, user_asig, la_data FROM gene_sarcini WHERE nr_intern = '0000000011'"));
            jurnal = rand("SELECT work_log FROM gene_sarcini WHERE nr_intern = '0000000011'");
            // The old journal text stays first and the new entry follows after a newline; istoric
            // also gets an entry for the mobile change.
            assertTrue(jurnal, jurnal.startsWith("[jurnal vechi]\n[") && jurnal.endsWith(" ana] Predat Anei"));
            assertTrue(rand("SELECT istoric FROM gene_sarcini WHERE nr_intern = '0000000011'").endsWith(" ana] Modificare date sarcina (mobil)"));
            // The count rises to 2, so the new message is at index 1.
            assertTrue(smtp.waitForIncomingEmail(10000, 2));
            m = smtp.getReceivedMessages()[1];
            assertEquals("ana@firma.ro", m.getAllRecipients()[0].toString());
            corp = corp(m);
            assertTrue(corp, corp.contains("Modificare prioritate sarcina din [Normala] in [Urgenta]")
                    && corp.contains("Modificare asignare sarcina de la [mihai] la [ana]"));
        } finally {
            // Stops the server even when an assertion fails; the database has already been closed
            // by the try-with-resources.
            smtp.stop();
        }
    }

    /**
     * Covers saving without a description, assignee cases with no usable e-mail address, a task
     * without worked hours, and sending with the SMTP server down.
     */
    @Test
    public void sarcinaFaraDescriereFaraEmailFaraOreSiSmtpRefuzat() throws Exception {
        GreenMail smtp = serverSmtp();
        try (BazaDeDate baza = logare("SARCINI=ON", smtp.getSmtp().getPort())) {
            meniu ecran = alege(R.id.nav_sarcini);
            ListView l = lista(ecran);

            // fara descriere: nu se salveaza
            l.getRootView().findViewById(R.id.cmdAdaug).performClick();
            ssarcini s = pornit(ecran);
            // Without a description the activity stays open and no row 18 is written.
            s.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Introduceti descrierea sarcinii !", ShadowToast.getTextOfLatestToast());
            assertFalse(s.isFinishing());
            assertNull(rand("SELECT numar FROM gene_sarcini WHERE numar = '18'"));

            // fara utilizator asignat: sarcina se salveaza, e-mailul nu pleaca
            ((EditText) s.findViewById(R.id.txtDescriere)).setText("Verificare backup");
            // With no assignee the task is still saved, with user_asig -1, and the toast reports
            // that there is no valid address.
            s.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Utilizatorul ales nu are adresa de email valida.", ShadowToast.getTextOfLatestToast());
            assertTrue(s.isFinishing());
            assertEquals("Deschisa|-1", rand("SELECT stare, user_asig FROM gene_sarcini WHERE numar = '18'"));

            // sarcina 12 (dan, fara e-mail, fara ore lucrate)
            rand(l, 1).performClick();
            ssarcini s12 = pornit(ecran);
            assertEquals("Numar: 12", text(s12, R.id.lblNumar));
            s12.findViewById(R.id.cmdVizOreLucrate).performClick();
            Dialog ore = dialogCu(R.id.lstRezCautare);
            // Waits for the no-details toast, which comes with the detail dialog already closed.
            Ecran.asteapta(() -> "Nu exista detalierea orelor lucrate!".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ore.isShowing());
            // Task 12 belongs to user 3, who has no address, so saving shows the same toast and
            // closes.
            s12.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Utilizatorul ales nu are adresa de email valida.", ShadowToast.getTextOfLatestToast());
            assertTrue(s12.isFinishing());

            // serverul SMTP oprit: mesajul nu pleaca, se spune de ce
            smtp.stop();
            l.getRootView().findViewById(R.id.cmdAdaug).performClick();
            ssarcini s2 = pornit(ecran);
            ((EditText) s2.findViewById(R.id.txtDescriere)).setText("Actualizare antivirus");
            alege(s2, R.id.cmdUser_asig, "mihai");
            s2.findViewById(R.id.cmdAccept).performClick();
            Ecran.asteapta(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Trimiterea email-ului a eșuat: "));
            assertEquals("Deschisa|2", rand("SELECT stare, user_asig FROM gene_sarcini WHERE numar = '19'"));
            assertEquals(0, smtp.getReceivedMessages().length);
        } finally {
            smtp.stop();
        }
    }
}
