/*
 * Robolectric tests drive the service-auto order screens end to end against a database seeded by
 * logare, which also logs in user 1 with a newline-separated KEY=VALUE config string. alege opens
 * the main menu activity and selects a navigation item. listaComenzi and filtreaza answer the
 * filter dialog that the order list raises. optiune, selecteaza and pornit walk through the row
 * option dialogs, the selection popups and the activities the screens start. rand reads saved rows
 * back for comparison. Each test opens the database in try-with-resources, so it is closed when
 * the test ends, even on failure.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.ComandaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Comanda;
import com.welsabex.gestselmobile.ModulServiceAuto.act_servauto;
import com.welsabex.gestselmobile.ModulServiceAuto.sservauto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;

/**
 * Service auto: lista comenzilor cu filtre si scanare (act_servauto), comanda noua sau modificata
 * (sservauto) si manoperele unei comenzi (act_manopera_servauto).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAutoTest {

    /**
     * zi(0) is today. LocalDate.toString gives the yyyy-MM-dd form that the seed SQL embeds in
     * quoted literals. That keeps every row relative to the day of the run, so the one-year
     * default filter always keeps the 10-day-old order and always drops the 400-day-old one.
     */
    private static String zi(int inUrma) {
        return LocalDate.now().minusDays(inUrma).toString();
    }

    /**
     * Parteneri, doua fise auto, patru comenzi (una inchisa si facturata, una mai veche de un an), tipuri si
     * stari de comanda, manoperele comenzii 0000000011; logare cu config-ul dat.
     */
    private static BazaDeDate logare(String config) throws Exception {
        // User 1 "ana" is created here so that logheaza below can log in as that same id and name.
        BazaDeDate baza = BazaDeDate.porneste();
        baza.adaugaUtilizator(1, "ana", "parola", "ADM");
        // Order 103 is closed and invoiced, and order 90 is 400 days old. Memos hold "KEY: value"
        // lines joined by CR LF, which Biblio.prelMemo reads back by key. gene_genunit starts its
        // counter at '0000000100', so new orders are found with nr_intern > '0000000100'; this
        // string comparison works only because the values are zero-padded to a fixed width. PGR's
        // ultim_nri of 40 is the base for a new registration number of 41. GAR is marked inactive.
        // Order 0000000011 has two esalon rows and order 0000000012 has one.
        baza.sql("INSERT INTO gene_genunit (unitatea, ultim_nri) VALUES ('SC Service Test SRL', '0000000100');\n"
                + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, localitate, gru_binar) VALUES "
                + "('00001', 'Alfa Transport SRL', 'RO111', 'Brasov', '01      '), ('00002', 'Asirom Asigurari SA', 'RO222', 'Bucuresti', '01      '),"
                + " ('00003', 'Popescu Ion', '1800101', 'Sibiu', '01      ');\n"
                + "INSERT INTO gest_marcaaut (cod_marca, den_marca) VALUES ('00001', 'Dacia'), ('00002', 'Volkswagen');\n"
                + "INSERT INTO gest_modelaut (cod_marca, cod_model, den_model) VALUES ('00001', '00001', 'Logan'), ('00002', '00003', 'Golf');\n"
                + "INSERT INTO gest_fiseaut (cod_fisa, nr_fisa, data_fisa, nr_inmatri, cod_parten, cod_model, serie_sasi, serie_moto, combustibi) VALUES "
                + "('00001', 1, '2024-03-05', 'BV01ABC', '00001', '00001', 'UU1LSDA1', 'K9K', 'Diesel'),"
                + "('00002', 2, '2024-04-10', 'SB22XYZ', '00003', '00003', 'WVWZZZ1K', 'CRB', 'Benzina');\n"
                + "INSERT INTO gest_comanda (tip_docum, numar, nr_intern, data, scadent, part_crean, part_dator, cod_fisa, comentarii, "
                + "suma_doc, suma_docv, nr_inreg, inchis, facturat, cod_stare, ora, cod_ospata) VALUES "
                + "('PGR', '101', '0000000011', '" + zi(10) + "', '" + zi(8) + "', '00001', '', '00001', "
                + "'KM: 120500' + CHAR(13) + CHAR(10) + 'DELEGAT: Ion Pop' + CHAR(13) + CHAR(10) + 'TELEFON: 0722111222', "
                + "150, 300.5, '', 0, 0, 'LUCRU', '09:30', 1),"
                + "('ASG', '102', '0000000012', '" + zi(5) + "', '" + zi(5) + "', '00003', '00002', '00002', 'KM: 88000', 200, 0, 'D-77', 0, 0, 'RECEP', '10:00', -1),"
                + "('PGR', '103', '0000000013', '" + zi(3) + "', '" + zi(3) + "', '00001', '', '00001', 'KM: 121000', 80, 20, '', 1, 1, 'RECEP', '11:00', -1),"
                + "('PGR', '90', '0000000009', '" + zi(400) + "', '" + zi(400) + "', '00001', '', '00001', '', 0, 0, '', 0, 0, 'RECEP', '', -1);\n"
                + "INSERT INTO gest_tipcom (tip_com, denumire, inactiv) VALUES ('PGR', 'Programare', 0), ('ASG', 'Asigurare', 0), ('GAR', 'Garantie', 1);\n"
                + "INSERT INTO gest_starecom (cod_stare, stare, tip_stare) VALUES ('RECEP', 'Receptionata', 'SER'), ('LUCRU', 'In lucru', 'SER'), "
                + "('LIVR', 'Livrata', 'TRA');\n"
                + "INSERT INTO gest_tipdocu (tip_docum, f_incr_nri, ultim_nri) VALUES ('PGR', 0, 40), ('ASG', 1, 0);\n"
                + "INSERT INTO gest_norme (idoper, cod_oper, operatia) VALUES (1, 'SCH-ULEI', 'Schimb ulei motor'), (2, 'PLACUTE', 'Inlocuire placute frana');\n"
                + "INSERT INTO gest_echipa (idechipa, nume) VALUES (3, 'Echipa mecanica');\n"
                + "INSERT INTO gest_esalon (nr_intern, nr_intpoz, cod, cod_parten, nt, cantitate, suma, data) VALUES "
                + "('0000000011', '0000000021', '00001', '00003', 1.25, 1, 125, '" + zi(9) + " 14:20:00'),"
                + "('0000000011', '0000000022', '00002', '00000', 0.5, 2, 100, '" + zi(9) + " 16:05:00'),"
                + "('0000000012', '0000000023', '00001', '00003', 1, 1, 90, '" + zi(4) + "')");
        // The config argument is passed through unchanged, so each test chooses its own feature
        // switches.
        baza.logheaza(1, "ana", "ADM", "1", config);
        return baza;
    }

    private static meniu alege(int idOptiune) {
        // setup() runs the full activity lifecycle, and loading is awaited before the navigation
        // item is picked by id from nav_view. The always-true condition passed to Ecran.asteapta
        // means no particular state is awaited afterwards.
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        Ecran.asteaptaIncarcarea();
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(idOptiune));
        Ecran.asteapta(() -> true);
        return ecran;
    }

    /** Lista comenzilor: Service auto din meniu, filtrul deschis de ecran acceptat cu valorile implicite. */
    private static ListView listaComenzi(meniu ecran) {
        // The list fragment opens its filter dialog on its own, so it is accepted with the default
        // values before lstDate is read.
        Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertEquals(act_servauto.class, f.getClass());
        filtreaza(DialogInterface.BUTTON_POSITIVE);
        return f.getView().findViewById(R.id.lstDate);
    }

    /** Filtrul deschis de act_servauto: campurile date (id, text), apoi butonul dat. */
    private static void filtreaza(int buton, Object... campuri) {
        // The title check makes sure the latest AlertDialog is the filter and not some other
        // dialog.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Filtrare rezultate", shadowOf(d).getTitle().toString());
        // campuri holds (view id, value) pairs. A Spinner takes an Integer position, and any other
        // view is cast to EditText and takes a String. An odd count throws
        // ArrayIndexOutOfBoundsException, and a mismatched type throws ClassCastException.
        for (int i = 0; i < campuri.length; i += 2) {
            View v = d.findViewById((Integer) campuri[i]);
            if (v instanceof Spinner)
                ((Spinner) v).setSelection((Integer) campuri[i + 1]);
            else
                ((EditText) v).setText((String) campuri[i + 1]);
        }
        // buton is a DialogInterface constant: POSITIVE applies the filter and NEUTRAL resets it,
        // as the tests use them. The wait lets the reloaded list fill.
        d.getButton(buton).performClick();
        Ecran.asteaptaIncarcarea();
    }

    /** Apasa randul comenzii cu numarul dat si alege optiunea din lista de optiuni. */
    private static void optiune(ListView lista, String numar, String optiune) {
        // Each row view is built fresh from the adapter with a null convertView. The "   " prefix
        // and " / " suffix keep "10" from matching "101" and keep "01" from matching "101".
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            View r = lista.getAdapter().getView(i, null, lista);
            if (((TextView) r.findViewById(R.id.mainText)).getText().toString().contains("   " + numar + " / ")) {
                // Clicking the row opens an androidx AlertDialog of options, fetched as the latest
                // dialog.
                lista.performItemClick(r, i, 0);
                androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
                ListView optiuni = d.getListView();
                for (int j = 0; j < optiuni.getAdapter().getCount(); j++)
                    if (optiuni.getAdapter().getItem(j).toString().equals(optiune)) {
                        // The option label must match exactly. The first match is clicked and the
                        // helper returns.
                        optiuni.performItemClick(optiuni.getAdapter().getView(j, null, optiuni), j, j);
                        Ecran.asteapta(() -> true);
                        return;
                    }
                // The row was found but it has no such option; a missing row instead falls through
                // to the error below.
                throw new AssertionError("optiune lipsa: " + optiune);
            }
        }
        throw new AssertionError("comanda lipsa: " + numar);
    }

    /** Ultimul dialog deschis care contine view-ul dat. */
    private static Dialog dialogCu(int id) {
        // Every dialog shown so far is scanned. Dismissed ones are skipped through isShowing, and
        // the last match wins. The result is null if no visible dialog holds the id.
        Dialog gasit = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null)
                gasit = d;
        return gasit;
    }

    /** In popup-ul de selectie deschis: cauta textul dat (daca e dat), apoi alege randul care contine textul ales. */
    private static void selecteaza(String cautare, String text) {
        // The popup may appear later, so the helper waits for it before looking it up.
        Ecran.asteapta(() -> dialogCu(R.id.lstRezCautare) != null);
        Dialog d = dialogCu(R.id.lstRezCautare);
        // A null cautare skips the search and picks from the list as it was first loaded.
        if (cautare != null) {
            ((EditText) d.findViewById(R.id.txtSearch)).setText(cautare);
            d.findViewById(R.id.cmdCautCriteriu).performClick();
        }
        ListView l = d.findViewById(R.id.lstRezCautare);
        // Waiting for at least one result covers the list filling asynchronously after the search
        // button is clicked.
        Ecran.asteapta(() -> l.getAdapter().getCount() > 0);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View r = l.getAdapter().getView(i, null, l);
            // This is a substring match and the first row that contains the text is chosen; for
            // example "BV01ABC" picks the vehicle row with that plate.
            if (((TextView) r.findViewById(R.id.mainText)).getText().toString().contains(text)) {
                // The click goes to the row view itself rather than through the ListView item
                // click, so the row's own click handling is what selects the entry.
                r.performClick();
                Ecran.asteapta(() -> true);
                return;
            }
        }
        throw new AssertionError("nu e in lista: " + text);
    }

    /**
     * The view must be a TextView (EditText and Button qualify); any other view throws
     * ClassCastException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only the first row is read, and null is returned when there is none. The connection comes
     * from Biblio and is not closed here; only the Statement and the ResultSet are.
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

    /** Meniul barei, cum il face fragmentul (cautare si cod de bare vizibile). */
    private static android.view.Menu optiuniBara(meniu ecran) {
        // The fragment inflates its real menu into a RoboMenu. The MenuItem taken from it is then
        // passed straight to the fragment's onOptionsItemSelected, without going through a
        // toolbar.
        org.robolectric.fakes.RoboMenu bara = new org.robolectric.fakes.RoboMenu(ecran);
        ecran.getSupportFragmentManager().findFragmentById(R.id.flContent).onCreateOptionsMenu(bara, ecran.getMenuInflater());
        assertTrue(bara.findItem(R.id.search_opt).isVisible() && bara.findItem(R.id.barcode_opt).isVisible());
        return bara;
    }

    /** Ecranul pornit de fragment (startActivityForResult), construit din intentia lui. */
    private static <T extends android.app.Activity> T pornit(meniu ecran, Class<T> clasa) {
        // getNextStartedActivity consumes the intent, so each call returns the next one, and a
        // null result fails with NullPointerException. Building the activity from that same intent
        // hands it the extras the fragment set.
        Intent i = shadowOf(ecran).getNextStartedActivity();
        assertEquals(clasa.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(clasa, i).setup().get();
    }

    @Test
    public void listaComenzilorSeFiltreazaSiSeScaneaza() throws Exception {
        // Only the module switch is on, so every other option keeps its default.
        try (BazaDeDate baza = logare("SERVICE AUTO=ON")) {
            meniu ecran = alege(R.id.nav_servauto);
            ListView lista = listaComenzi(ecran);

            // implicit: deschise, din ultimul an (comanda 90 e mai veche), cele mai noi intai
            assertEquals(2, lista.getAdapter().getCount());
            // Only orders 101 and 102 pass the default filter: 103 is closed and 90 is older than
            // a year. 102 (5 days old) comes before 101 (10 days old).
            String tot = Ecran.text(lista);
            assertTrue(tot, tot.indexOf("ASG   102 / ") < tot.indexOf("PGR   101 / "));
            // The total of 450.50 is suma_doc 150 plus suma_docv 300.5. The 120500 KM value comes
            // from the "KM:" line of the memo.
            assertTrue(tot, tot.contains("PGR   101 / " + Biblio.format_date(zi(10))) && tot.contains(" Alfa Transport SRL")
                    && tot.contains(" Dacia - Logan\n BV01ABC - 120500 KM") && tot.contains("Serie sasiu: UU1LSDA1")
                    && tot.contains("Total: 450.50") && tot.contains("Man.: 150.00") && tot.contains("Mat.: 300.50"));
            // The ASG order shows its client, Popescu Ion, followed by the insurer from part_dator
            // 00002.
            assertTrue(tot, tot.contains(" Popescu Ion Asirom Asigurari SA") && tot.contains(" Volkswagen - Golf\n SB22XYZ - 88000 KM"));

            // inchise si facturate; apoi toate cu marca si asiguratorul
            Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
            // A fresh menu is built for each call because only the item is needed to trigger the
            // filter dialog again.
            f.onOptionsItemSelected(optiuniBara(ecran).findItem(R.id.search_opt));
            // Spinner positions 2 and 1 select closed orders and invoiced orders, which leaves
            // only 103.
            filtreaza(DialogInterface.BUTTON_POSITIVE, R.id.stareComandaSpinner, 2, R.id.stareFacturaSpinner, 1);
            assertEquals(1, lista.getAdapter().getCount());
            assertTrue(Ecran.text(lista).contains("PGR   103 / "));
            f.onOptionsItemSelected(optiuniBara(ecran).findItem(R.id.search_opt));
            // Position 0 on both spinners widens the state filter. The lowercase "volks" still
            // matches Volkswagen, and together with Asirom this leaves 102.
            filtreaza(DialogInterface.BUTTON_POSITIVE, R.id.stareComandaSpinner, 0, R.id.stareFacturaSpinner, 0,
                    R.id.marcaAutoText, "volks", R.id.asiguratorAutoText, "Asirom");
            assertEquals(1, lista.getAdapter().getCount());
            assertTrue(Ecran.text(lista).contains("ASG   102 / "));
            // client, sasiu, tip si numar de inmatriculare: toate comenzile lui Alfa
            f.onOptionsItemSelected(optiuniBara(ecran).findItem(R.id.search_opt));
            // The make and insurer fields are blanked so that only the new criteria apply. The
            // result is 101 and 103; order 90 also belongs to Alfa but falls outside the one-year
            // window.
            filtreaza(DialogInterface.BUTTON_POSITIVE, R.id.marcaAutoText, "", R.id.asiguratorAutoText, "",
                    R.id.clientAutoText, "Alfa", R.id.sasiuAutoText, "LSDA", R.id.tipComandaAutoText, "PG", R.id.nrInmatricAutoText, "BV01");
            assertEquals(2, lista.getAdapter().getCount());
            // resetarea: din nou deschisele
            f.onOptionsItemSelected(optiuniBara(ecran).findItem(R.id.search_opt));
            // The neutral button restores the defaults, so the two open recent orders come back.
            filtreaza(DialogInterface.BUTTON_NEUTRAL);
            assertEquals(2, lista.getAdapter().getCount());

            // scanarea numarului de comanda
            f.onOptionsItemSelected(optiuniBara(ecran).findItem(R.id.barcode_opt));
            Intent scanare = shadowOf(ecran).getNextStartedActivity();
            assertEquals(barcode.class.getName(), scanare.getComponent().getClassName());
            // A Barcode carrying displayValue "101" is returned to the fragment under the
            // "barcode" extra, as the scanner would send it.
            Barcode cod = new Barcode();
            cod.displayValue = "101";
            shadowOf(ecran).receiveResult(scanare, 0, new Intent().putExtra("barcode", cod));
            Ecran.asteaptaIncarcarea();
            // The scanned value is echoed in a toast, and the list narrows to the order with that
            // number.
            assertEquals("Cod: 101", ShadowToast.getTextOfLatestToast());
            assertEquals(1, lista.getAdapter().getCount());
            assertTrue(Ecran.text(lista).contains("PGR   101 / "));
        }
    }

    @Test
    public void listaFaraComenziDeschiseNuAnuntaEroareDeConexiune() throws Exception {
        try (BazaDeDate baza = logare("SERVICE AUTO=ON")) {
            // With every order closed the query returns no rows. This check is that an empty
            // result is not reported with the connection-failure toast.
            baza.sql("UPDATE gest_comanda SET inchis = 1");
            ListView lista = listaComenzi(alege(R.id.nav_servauto));
            assertEquals(0, lista.getAdapter().getCount());
            assertFalse("Nu se poate efectua conexiunea la server!".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void comandaNouaSiModificata() throws Exception {
        // The responsible person defaults to the logged-in user, and the priority group stays
        // hidden.
        try (BazaDeDate baza = logare("SERVICE AUTO=ON\nRESPONSABIL COMANDA IMPLICIT UTILIZATOR CUREN=1\nPRIORITATE COMANDA SERVICE AUTO=OFF")) {
            meniu ecran = alege(R.id.nav_servauto);
            ListView lista = listaComenzi(ecran);

            // "+": comanda noua, tipul implicit PGR, starea RECEP, responsabilul din config
            ecran.findViewById(R.id.cmdAdaug).performClick();
            sservauto comanda = pornit(ecran, sservauto.class);
            assertEquals("PGR", text(comanda, R.id.cmdSelectTip));
            assertEquals("Receptionata", text(comanda, R.id.cmdStare));
            assertEquals("ana", text(comanda, R.id.cmdResponsabil));
            assertEquals(View.GONE, comanda.findViewById(R.id.grpPrioritate).getVisibility());
            // The insurer group is hidden for PGR; the comandaRefuzata test shows it visible for
            // ASG.
            assertEquals(View.GONE, comanda.findViewById(R.id.grpSocietate).getVisibility());

            // fisa auto cautata dupa numarul de inmatriculare; clientul comenzii vine din fisa
            comanda.findViewById(R.id.cmdFisaAuto).performClick();
            // "SB22" narrows the vehicle search, and the row holding the full plate is picked. The
            // button then shows nr_fisa 2.
            selecteaza("SB22", "SB22XYZ");
            assertEquals("2", text(comanda, R.id.cmdFisaAuto));
            String info = text(comanda, R.id.lblFisAutoData);
            assertTrue(info, info.contains("Nr.Înmatric: SB22XYZ") && info.contains("Marca: Volkswagen") && info.contains("Client: Popescu Ion"));
            comanda.findViewById(R.id.cmdStare).performClick();
            // A null search picks "In lucru" straight from the state list.
            selecteaza(null, "In lucru");
            ((EditText) comanda.findViewById(R.id.txtKM)).setText("91000");
            ((EditText) comanda.findViewById(R.id.txtDelegat)).setText("Maria");
            ((EditText) comanda.findViewById(R.id.txtLucrari)).setText("Zgomot la franare");
            ((EditText) comanda.findViewById(R.id.txtTarifManopera)).setText("120");
            comanda.findViewById(R.id.cmdAccept).performClick();
            // The expected row follows from the seed: numar 104 is the highest existing 103 plus
            // 1, and nr_inreg 41 is PGR's 40 plus 1. part_crean 00003 is the vehicle file's
            // partner, cod_ospata 1 is ana, and valuta_ref 120.00 is the labour rate.
            assertTrue(comanda.isFinishing());
            // numarul: maximul celor ne-EST + 1; nr_intern din contor; nr. de inregistrare din gest_tipdocu
            assertEquals("PGR|104|41|00003|00002|LUCRU|1|120.00|" + zi(0) + "|0|0",
                    rand("SELECT tip_docum, numar, nr_inreg, part_crean, cod_fisa, cod_stare, cod_ospata, valuta_ref, "
                            + "CAST(data AS date), inchis, facturat FROM gest_comanda WHERE nr_intern > '0000000100'"));
            // The KM, delegate and works fields are stored in the memo under the KM:, DELEGAT: and
            // OBSCLIENT: keys.
            String memo = rand("SELECT comentarii FROM gest_comanda WHERE numar = '104'");
            assertEquals("91000|Maria|Zgomot la franare", Biblio.prelMemo(memo, "KM:") + "|" + Biblio.prelMemo(memo, "DELEGAT:")
                    + "|" + Biblio.prelMemo(memo, "OBSCLIENT:"));
            // intoarcerea reincarca lista
            shadowOf(ecran).receiveResult(comanda.getIntent(), 0, null);
            Ecran.asteaptaIncarcarea();
            assertEquals(3, lista.getAdapter().getCount());
            assertTrue(Ecran.text(lista).contains("SB22XYZ - 91000 KM"));

            // "Vizualizare comanda": campurile din comanda si din memo, modificare salvata
            optiune(lista, "101", "Vizualizare comanda");
            comanda = pornit(ecran, sservauto.class);
            // KM, delegate and phone come from the memo lines. The hour comes from the ora column,
            // and the state code LUCRU is shown by its name.
            assertEquals("101|120500|Ion Pop|0722111222|09:30|In lucru|1",
                    text(comanda, R.id.txtNumar) + "|" + text(comanda, R.id.txtKM) + "|" + text(comanda, R.id.txtDelegat) + "|"
                            + text(comanda, R.id.txtTelDeleg) + "|" + text(comanda, R.id.txtOra) + "|" + text(comanda, R.id.cmdStare)
                            + "|" + text(comanda, R.id.cmdFisaAuto));
            assertEquals(Biblio.format_date(zi(10)), text(comanda, R.id.cmdData));
            ((EditText) comanda.findViewById(R.id.txtKM)).setText("120900");
            comanda.findViewById(R.id.cmdAccept).performClick();
            assertTrue(comanda.isFinishing());
            // Only the KM line changed; the delegate line survives the rewrite of the memo.
            memo = rand("SELECT comentarii FROM gest_comanda WHERE nr_intern = '0000000011'");
            assertEquals("120900|Ion Pop", Biblio.prelMemo(memo, "KM:") + "|" + Biblio.prelMemo(memo, "DELEGAT:"));
            // The number and type are unchanged and only one row has number 101, so the save
            // updated the row and did not insert a new one.
            assertEquals("101|PGR|1", rand("SELECT numar, tip_docum, (SELECT COUNT(*) FROM gest_comanda WHERE numar = '101') FROM gest_comanda WHERE nr_intern = '0000000011'"));
        }
    }

    @Test
    public void comandaModificataPastreazaResponsabilulSiDataDosarGoala() throws Exception {
        // The implicit-responsible switch is on here, yet the saved value must win over it.
        try (BazaDeDate baza = logare("SERVICE AUTO=ON\nRESPONSABIL COMANDA IMPLICIT UTILIZATOR CUREN=1")) {
            // A second user gives the order a responsible person other than ana. The update below
            // appends an empty date mask to the memo.
            baza.adaugaUtilizator(2, "ion", "parola", "ADM");
            // responsabilul salvat e altul decat cel implicit; data dosarului e masca goala din memo
            baza.sql("UPDATE gest_comanda SET cod_ospata = 2, comentarii = comentarii + CHAR(13) + CHAR(10) + 'DATA_DOSAR: .  .' "
                    + "WHERE nr_intern = '0000000012'");
            meniu ecran = alege(R.id.nav_servauto);
            optiune(listaComenzi(ecran), "102", "Vizualizare comanda");
            sservauto comanda = pornit(ecran, sservauto.class);
            // The saved cod_ospata 2 is shown as "ion" rather than the current user.
            assertEquals("ion", text(comanda, R.id.cmdResponsabil));
            // data dosarului goala: calendarul se deschide pe azi
            comanda.findViewById(R.id.cmdDataDosar).performClick();
            // Opening the date picker on the empty mask must succeed; its fragment tag is the
            // signal that it opened.
            Ecran.asteapta(() -> comanda.getSupportFragmentManager().findFragmentByTag("Date Picker") != null);
            comanda.findViewById(R.id.cmdAccept).performClick();
            assertTrue(comanda.isFinishing());
            // Saving without touching the responsible field keeps 2 and does not replace it with
            // the current user.
            assertEquals("2", rand("SELECT cod_ospata FROM gest_comanda WHERE nr_intern = '0000000012'"));

            // modificarea refuzata de server nu se intoarce ca salvata
            baza.sql("ALTER TABLE gest_comanda ADD CONSTRAINT fara_livrate CHECK (cod_stare <> 'LIVR')");
            ComandaDA cda = new ComandaDA(comanda);
            Comanda c = cda.getComandaByNrIntern("0000000012", false);
            c.setCOD_STARE("LIVR");
            // updateComanda returns null when the database rejects the change.
            assertNull(cda.updateComanda(c));
        }
    }

    @Test
    public void manopereleComenzii() throws Exception {
        try (BazaDeDate baza = logare("SERVICE AUTO=ON")) {
            meniu ecran = alege(R.id.nav_servauto);
            ListView lista = listaComenzi(ecran);
            optiune(lista, "101", "Manopere");
            // The options entry starts the labour screen with the order's nr_intern as an extra.
            Intent i = shadowOf(ecran).getNextStartedActivity();
            assertEquals(act_manopera_servauto.class.getName(), i.getComponent().getClassName());
            assertEquals("0000000011", i.getStringExtra("nr_intern"));
            // The controller is driven step by step so the header can be checked between create
            // and the later lifecycle steps.
            ActivityController<act_manopera_servauto> c = Robolectric.buildActivity(act_manopera_servauto.class, i);
            // antetul se citeste pe firul de lucru, nu in onCreate pe firul UI: dupa create e inca gol
            Ecran.doarFirulDeLucru(c::create);
            assertEquals("", text(c.get(), R.id.txtInfo1));
            // The remaining lifecycle steps run, and then loading is awaited before the header and
            // list are read.
            act_manopera_servauto m = c.start().postCreate(null).resume().visible().get();
            Ecran.asteaptaIncarcarea();

            // The header combines type, number and the order date, formatted as a date-time.
            assertEquals("PGR  101/" + Biblio.format_dateTime(zi(10)), text(m, R.id.txtInfo1));
            assertEquals("Alfa Transport SRL/BV01ABC", text(m, R.id.txtInfo2));
            ListView l = m.findViewById(R.id.lstDate);
            // Only the two esalon rows of order 0000000011 are listed.
            assertEquals(2, l.getAdapter().getCount());
            String tot = Ecran.text(l);
            // 1.25 uT is shown as 75 minutes and 0.5 uT as 30, so one uT counts as 60 minutes; the
            // quantity is shown with three decimals. The " - Echipa mecanica" suffix is expected
            // on the row whose cod_parten is 00003, and the seeded team's id is 3.
            assertTrue(tot, tot.contains("Schimb ulei motor\n") && tot.contains(Biblio.format_dateTime(zi(9) + " 14:20:00") + " - Echipa mecanica")
                    && tot.contains("1.25 uT - 75 minute X 1.000") && tot.contains("125.00 Lei"));
            assertTrue(tot, tot.contains("Inlocuire placute frana\n") && tot.contains("0.50 uT - 30 minute X 2.000") && tot.contains("100.00 Lei"));
            // The 90.00 labour row belongs to order 0000000012 and must not leak into this list.
            assertFalse(tot, tot.contains("90.00 Lei"));
        }
    }

    @Test
    public void comandaRefuzata() throws Exception {
        try (BazaDeDate baza = logare("SERVICE AUTO=ON\nACCES ACT_SERVAUTO=OFF")) {
            // fara acces: ramane ecranul de pornire
            meniu ecran = alege(R.id.nav_servauto);
            // With access off, a toast is shown and the fragment is not replaced.
            assertEquals("Nu aveti acces la aceasta optiune!", ShadowToast.getTextOfLatestToast());
            assertFalse(ecran.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof act_servauto);

            // The new config drops the access restriction and makes ASG the default type for new
            // orders.
            Biblio.setpConfig("SERVICE AUTO=ON\nTIP COMANDA SERVICE IMPLICITA=ASG");
            ecran = alege(R.id.nav_servauto);
            ListView lista = listaComenzi(ecran);
            // fara fisa auto
            ecran.findViewById(R.id.cmdAdaug).performClick();
            sservauto comanda = pornit(ecran, sservauto.class);
            assertEquals("ASG", text(comanda, R.id.cmdSelectTip));
            assertEquals(View.VISIBLE, comanda.findViewById(R.id.grpSocietate).getVisibility());
            // Saving without a vehicle file is refused with a toast.
            comanda.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Nu ati selectat fisa auto!", ShadowToast.getTextOfLatestToast());
            // ASG fara societate de asigurare: nu se salveaza
            comanda.findViewById(R.id.cmdFisaAuto).performClick();
            selecteaza("BV01", "BV01ABC");
            // ASG still needs an insurer, so this save leaves the activity open.
            comanda.findViewById(R.id.cmdAccept).performClick();
            assertFalse(comanda.isFinishing());
            // tipul schimbat in PGR (GAR e inactiv): se salveaza
            comanda.findViewById(R.id.cmdSelectTip).performClick();
            Ecran.asteapta(() -> dialogCu(R.id.lstRezCautare) != null
                    && ((ListView) dialogCu(R.id.lstRezCautare).findViewById(R.id.lstRezCautare)).getAdapter().getCount() > 0);
            // Only two types are offered because GAR is inactive.
            assertEquals(2, ((ListView) dialogCu(R.id.lstRezCautare).findViewById(R.id.lstRezCautare)).getAdapter().getCount());
            selecteaza(null, "PGR");
            // Switching to PGR hides the insurer group again, so the save can go through.
            assertEquals(View.GONE, comanda.findViewById(R.id.grpSocietate).getVisibility());
            comanda.findViewById(R.id.cmdAccept).performClick();
            assertTrue(comanda.isFinishing());
            // The refused ASG attempts wrote nothing, so there is exactly one new row.
            assertEquals("1", rand("SELECT COUNT(*) FROM gest_comanda WHERE nr_intern > '0000000100'"));

            // comanda inchisa si facturata nu se mai scrie
            Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
            f.onOptionsItemSelected(optiuniBara(ecran).findItem(R.id.search_opt));
            // The closed and invoiced order 103 is brought into the list so it can be opened.
            filtreaza(DialogInterface.BUTTON_POSITIVE, R.id.stareComandaSpinner, 2, R.id.stareFacturaSpinner, 1);
            optiune(lista, "103", "Vizualizare comanda");
            comanda = pornit(ecran, sservauto.class);
            ((EditText) comanda.findViewById(R.id.txtKM)).setText("1");
            comanda.findViewById(R.id.cmdAccept).performClick();
            // A closed and invoiced order still finishes on accept, but the change is discarded
            // with a warning.
            assertEquals("Comanda a fost inchisă / facturată. Modificările nu vor fi salvate!", ShadowToast.getTextOfLatestToast());
            assertTrue(comanda.isFinishing());
            // The memo still holds only its original KM line.
            assertEquals("KM: 121000", rand("SELECT comentarii FROM gest_comanda WHERE numar = '103'"));
        }
    }
}
