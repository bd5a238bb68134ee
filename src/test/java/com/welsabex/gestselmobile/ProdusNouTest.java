/*
 * Robolectric tests that drive the product edit screen snomen through the app's own menu, list and
 * dialogs against a database seeded by baza, then check both the text on screen and the rows left
 * in gest_nomencla and gest_amb_asoc. Each test calls baza first with a config text of KEY=VALUE
 * lines, because the screens read that config and the connection from Biblio once they are built.
 * listaProduse and optiuniProdus reach a product through the list, while deschide builds snomen
 * straight from an intent and waits for its background load. SGR packaging is edited in stacked
 * dialogs, which dialogCu and listaIncarcata locate and poll until they settle. interogare
 * flattens a query into pipe-joined lines so one assertEquals can check the stored rows.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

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
import java.util.Arrays;

/** Produs nou sau modificat din lista de produse: snomen, cu ambalajele SGR asociate (ModulSGR). */
@RunWith(RobolectricTestRunner.class)
public class ProdusNouTest {

    /** Grupele (tip G), doua produse, trei ambalaje SGR (unul inactiv) si un ambalaj asociat apei. */
    private static BazaDeDate baza(String config) throws Exception {
        // The highest seeded product code is 00022, and the first test expects the next product
        // saved to be 00023.
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql("INSERT INTO gene_genunit (unitatea) VALUES ('FIRMA TEST SRL');\n"
                + "INSERT INTO gest_unitati (cu_stand, cu_locatie) VALUES (1, 0);\n"
                + "INSERT INTO gest_nomencla (cod, denumire, tip, cod_grupa, cod_grupa2, um, k_tva, pret_van, cod_produs, standard, inactiv, tip_returo) VALUES "
                + "('NEGRU', 'NEGRU', 'G', '', '', '', 0, 0, '', '', 0, 0), ('00001', 'BAUTURI', 'G', '', '', '', 0, 0, '', '', 0, 0), "
                + "('ROSGR', 'AMBALAJE SGR', 'G', '', '', '', 0, 0, '', '', 0, 0), "
                + "('00010', 'Apa plata 0.5L', ' ', '00001', 'NEGRU', 'BUC', 9, 3.5, '5940000000011', 'STAS-A', 0, 0), "
                + "('00011', 'Suc portocale 2L', ' ', '00001', 'NEGRU', 'BUC', 9, 8, '5940000000035', '', 0, 0), "
                + "('00020', 'Ambalaj SGR PET', ' ', 'ROSGR', 'NEGRU', 'BUC', 0, 0.5, 'SGR1', '', 0, 0), "
                + "('00021', 'Ambalaj SGR Doza', ' ', 'ROSGR', 'NEGRU', 'BUC', 0, 0.5, 'SGR2', '', 0, 0), "
                + "('00022', 'Ambalaj SGR Sticla', ' ', 'ROSGR', 'NEGRU', 'BUC', 0, 0.5, 'SGR3', '', 1, 0);\n"
                + "INSERT INTO gest_amb_asoc (cod, cantitate, cod_ambal) VALUES ('00010', 1, '00020')");
        // Adds user 7 as ADM and logs in with the given config text, so the settings each test
        // passes take effect before any screen is built.
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        // cum il pune SelUser.setVariabileGlobaleApp
        Biblio.p_returosgr = Biblio.daconfig("ALIMENTATIE PUBLICA").contentEquals("ON") || Biblio.daconfig("POS").contentEquals("ON")
                || Biblio.daconfig("MAGAZIN").contentEquals("ON") || Biblio.daconfig("RETUROSGR").contentEquals("ON");
        // p_returosgr is true when any of the four keys is ON; "RETUROSGR=ON\n" turns it on and an
        // empty config leaves it false. Each test closes the returned database with
        // try-with-resources.
        return baza;
    }

    /** Meniul > Produse: lista de produse incarcata (toate). */
    private static act_nomencla listaProduse(meniu ecran) {
        // Idling the main looper lets the fragment transaction into flContent run, so
        // findFragmentById finds the product list.
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_nomencla));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // The ListView is taken before the filter dialog is accepted so the wait below can poll
        // its adapter, which stays null until the list has loaded.
        ListView l = f.getView().findViewById(R.id.lstDate);
        // lista porneste cu dialogul de filtre: Accept fara filtre
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Ecran.asteapta polls the condition because the rows are loaded off the main thread.
        Ecran.asteapta(() -> l.getAdapter() != null);
        return (act_nomencla) f;
    }

    /** Apasa pe produsul cu denumirea data din lista si intoarce optiunile oferite. */
    private static ShadowAlertDialog optiuniProdus(act_nomencla lista, String denumire) {
        // Each row is built with getView and no recycled view only to read its mainText; the first
        // exact match is clicked, with its position also passed as the id.
        ListView l = lista.getView().findViewById(R.id.lstDate);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View rand = l.getAdapter().getView(i, null, l);
            if (((TextView) rand.findViewById(R.id.mainText)).getText().toString().equals(denumire)) {
                l.performItemClick(rand, i, i);
                // The click on a product opens an options dialog, which is returned as a shadow so
                // callers can read and click its items.
                return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            }
        }
        // Throwing here makes a missing product fail the test with its name instead of returning
        // null.
        throw new AssertionError(denumire + " lipseste din lista");
    }

    private static snomen deschide(Intent i) {
        // setup runs the activity through create, start and resume, so its views exist before the
        // wait.
        snomen s = Robolectric.buildActivity(snomen.class, i).setup().get();
        // produsul existent se incarca pe un fir de lucru
        if (i.getBooleanExtra("isUpdate", false))
            Ecran.asteaptaIncarcarea();
        return s;
    }

    /** Ultimul dialog deschis care contine view-ul cu id-ul dat. */
    private static Dialog dialogCu(int id) {
        // Every dialog shown so far is scanned and the last one still showing that holds the id is
        // kept, because the packaging list, the add dialog and the choice list stay open on top of
        // each other; null when none matches.
        Dialog gasit = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null)
                gasit = d;
        return gasit;
    }

    private static ListView listaIncarcata(Dialog d, int id, int randuri) {
        // Waits for an exact row count, for example 1 before an add and 2 after, because the list
        // reloads asynchronously and an immediate read would see the old rows.
        ListView l = d.findViewById(id);
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() == randuri);
        return l;
    }

    private static View rand(ListView l, int i) {
        // A fresh row view; performClick on it runs only the listeners set on that view, not the
        // ListView item click.
        return l.getAdapter().getView(i, null, l);
    }

    private static void scrie(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String interogare(String sql) throws Exception {
        // A row becomes its trimmed columns joined by '|' plus a newline, e.g.
        // "00010|1.000|00020\n"; a SQL null turns into the text "null".
        StringBuilder sb = new StringBuilder();
        try (Statement st = Biblio.getpSQLConn().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++)
                    sb.append(c > 1 ? "|" : "").append(String.valueOf(rs.getString(c)).trim());
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void produsNouSiModificareCuAmbalajeSgr() throws Exception {
        // With RETUROSGR=ON the packaging button is expected to be visible on snomen.
        try (BazaDeDate b = baza("RETUROSGR=ON\n")) {
            meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
            act_nomencla lista = listaProduse(ecran);

            // "+" deschide snomen pentru un produs nou
            lista.getView().findViewById(R.id.cmdAdaug).performClick();
            // The list starts snomen for a result; the test builds the activity from the captured
            // intent and reuses that intent later to hand the result back.
            Intent cerere = shadowOf(ecran).getNextStartedActivityForResult().intent;
            snomen nou = deschide(cerere);
            assertTrue(nou.findViewById(R.id.cmdAmbalaje).isShown());
            assertTrue(nou.findViewById(R.id.txtStandard).isShown());
            // The seed has cu_stand 1 and cu_locatie 0 in gest_unitati, matching a visible
            // standard field and a hidden location field.
            assertFalse(nou.findViewById(R.id.txtLocatie).isShown());
            scrie(nou, R.id.txtDenumire, "Bere blonda 0.5L");
            scrie(nou, R.id.txtCod, "5940000000028");
            scrie(nou, R.id.txtUm, "BUC");
            scrie(nou, R.id.txtTva, "19");
            scrie(nou, R.id.txtPret, "6.5");
            scrie(nou, R.id.txtStandard, "STAS-B");
            // checkData is the field saved as cuexpirare, which appears as 1 in the row checked
            // below.
            nou.findViewById(R.id.checkData).performClick();
            nou.findViewById(R.id.rbtnProdus).performClick();
            // grupa: alegerea din gest_nomencla (tip G), ordonate dupa denumire
            nou.findViewById(R.id.myDen_grupa).performClick();
            // The group chooser is an AppCompat dialog listing the tip G rows by name, so index 1
            // is BAUTURI, code 00001.
            ListView grupe = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals("AppCompatTextView: AMBALAJE SGR\nAppCompatTextView: BAUTURI\nAppCompatTextView: NEGRU\n",
                    Ecran.text(grupe));
            grupe.performItemClick(rand(grupe, 1), 1, 1);
            assertEquals("BAUTURI", ((TextView) nou.findViewById(R.id.myDen_grupa)).getText().toString());

            // Saving shows the success toast, returns RESULT_OK with the new code and finishes the
            // screen.
            nou.findViewById(R.id.cmdAccept).performClick();
            assertEquals(nou.getString(R.string.update_produs_success), ShadowToast.getTextOfLatestToast());
            assertEquals(Activity.RESULT_OK, shadowOf(nou).getResultCode());
            assertEquals("00023", shadowOf(nou).getResultIntent().getStringExtra("cod"));
            assertTrue(nou.isFinishing());
            // ASCII(tip) is 32, a space, for a product chosen with rbtnProdus; the price 6.5 is
            // stored as 6.5000, and cod_grupa2 is NEGRU although it was never picked on screen.
            assertEquals("00023|Bere blonda 0.5L|5940000000028|BUC|19|6.5000|32|00001|NEGRU|STAS-B|1|0|0|0\n",
                    interogare("SELECT cod, denumire, cod_produs, um, k_tva, pret_van, ASCII(tip), cod_grupa, cod_grupa2, standard, "
                            + "cuexpirare, cantaribil, nefract, tip_returo FROM gest_nomencla WHERE cod = '00023'"));

            // intoarcerea reincarca lista, care arata produsul nou
            shadowOf(ecran).receiveResult(cerere, Activity.RESULT_OK, shadowOf(nou).getResultIntent());
            // Handing the result back to meniu makes the list reload, and asteaptaIncarcarea waits
            // for it before the list is clicked again.
            Ecran.asteaptaIncarcarea();

            // apasare pe produs > "Modificare produs"
            ShadowAlertDialog optiuni = optiuniProdus(lista, "Apa plata 0.5L");
            // The option is found by its text, not its position, so a different order of options
            // does not break the test.
            assertTrue(Arrays.asList(optiuni.getItems()).contains(ecran.getString(R.string.modificare_produs)));
            optiuni.clickOnItem(Arrays.asList(optiuni.getItems()).indexOf(ecran.getString(R.string.modificare_produs)));
            snomen mod = deschide(shadowOf(ecran).getNextStartedActivityForResult().intent);
            // The stored price 3.5 is shown as 3.50, and the group is shown by its name, BAUTURI,
            // rather than its code 00001.
            assertEquals("Apa plata 0.5L|5940000000011|BUC|9|3.50|STAS-A|BAUTURI",
                    String.join("|", Arrays.asList(text(mod, R.id.txtDenumire), text(mod, R.id.txtCod), text(mod, R.id.txtUm),
                            text(mod, R.id.txtTva), text(mod, R.id.txtPret), text(mod, R.id.txtStandard), text(mod, R.id.myDen_grupa))));
            // tip_returo 0 in the seed shows as rbNuEsteReturo checked.
            assertTrue(((RadioButton) mod.findViewById(R.id.rbNuEsteReturo)).isChecked());
            assertTrue(((RadioButton) mod.findViewById(R.id.rbtnProdus)).isChecked());

            // ambalajele asociate: unul existent
            mod.findViewById(R.id.cmdAmbalaje).performClick();
            // The packaging dialog is the one holding cmdOk; its list should show the one seeded
            // link from 00010 to 00020.
            Dialog ambalaje = dialogCu(R.id.cmdOk);
            ListView asociate = listaIncarcata(ambalaje, R.id.lstDate, 1);
            // A link row shows name, the package's cod_produs SGR1, quantity with unit and the
            // unit price in RON.
            assertEquals("AppCompatTextView: Ambalaj SGR PET\nAppCompatTextView: SGR1\nAppCompatTextView: 1.000 BUC\n"
                    + "AppCompatTextView: 0.5000 RON\n", Ecran.text(asociate));

            // adaug: aleg ambalajul (doar cele active din grupa ROSGR) si cantitatea 2
            ambalaje.findViewById(R.id.cmdAdaug).performClick();
            // The add dialog is the one with btnPlusCant, and its own loading is awaited before
            // the packaging choice is opened.
            Dialog adaug = dialogCu(R.id.btnPlusCant);
            Ecran.asteaptaIncarcarea();
            adaug.findViewById(R.id.cmdAmbalaje).performClick();
            // Only 2 choices appear because 00022 is inactive; the list comes from group ROSGR.
            ListView alegere = listaIncarcata(dialogCu(R.id.lstRezCautare), R.id.lstRezCautare, 2);
            assertEquals("AppCompatTextView: Ambalaj SGR PET\nAppCompatTextView: Ambalaj SGR Doza\n", Ecran.text(alegere));
            // Row 1 is Ambalaj SGR Doza, code 00021.
            rand(alegere, 1).performClick();
            // The quantity starts at 0, so two presses give 2, stored as 2.000.
            adaug.findViewById(R.id.btnPlusCant).performClick();
            adaug.findViewById(R.id.btnPlusCant).performClick();
            adaug.findViewById(R.id.cmdAccept).performClick();
            Ecran.asteapta(() -> !adaug.isShowing());
            asociate = listaIncarcata(ambalaje, R.id.lstDate, 2);
            // ORDER BY slid keeps insertion order: the seeded PET link first, the new Doza link
            // second.
            assertEquals("00010|1.000|00020\n00010|2.000|00021\n", interogare("SELECT cod, cantitate, cod_ambal FROM gest_amb_asoc ORDER BY slid"));

            // modific primul rand (PET): cantitatea 1 -> 3
            rand(asociate, 0).performClick();
            Dialog modific = dialogCu(R.id.btnPlusCant);
            // The quantity is set only after the dialog shows the row's package name, so it is
            // written after the dialog has finished loading the existing row.
            Ecran.asteapta(() -> "Ambalaj SGR PET".contentEquals(((TextView) modific.findViewById(R.id.cmdAmbalaje)).getText()));
            ((TextView) modific.findViewById(R.id.numberDisplayerCant)).setText("3");
            modific.findViewById(R.id.cmdAccept).performClick();
            Ecran.asteapta(() -> !modific.isShowing());
            asociate = listaIncarcata(ambalaje, R.id.lstDate, 2);

            // apasare lunga pe al doilea rand > "Da" il sterge
            rand(asociate, 1).performLongClick();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            listaIncarcata(ambalaje, R.id.lstDate, 1);
            assertEquals("00010|3.000|00020\n", interogare("SELECT cod, cantitate, cod_ambal FROM gest_amb_asoc ORDER BY slid"));
            // The PET link now holds 3.000; cmdOk closes the packaging dialog.
            ambalaje.findViewById(R.id.cmdOk).performClick();

            // salvare: pret nou si "returo si altele" (tip_returo 2)
            scrie(mod, R.id.txtPret, "3.75");
            // rbReturoSiAltele is stored as tip_returo 2.
            mod.findViewById(R.id.rbReturoSiAltele).performClick();
            mod.findViewById(R.id.cmdAccept).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(mod).getResultCode());
            assertEquals("00010", shadowOf(mod).getResultIntent().getStringExtra("cod"));
            // The price 3.75 becomes 3.7500 for 00010 while 00011 keeps 8.0000, so the save
            // touched only the edited product.
            assertEquals("Apa plata 0.5L|3.7500|9|00001|2\nSuc portocale 2L|8.0000|9|00001|0\n",
                    interogare("SELECT denumire, pret_van, k_tva, cod_grupa, tip_returo FROM gest_nomencla WHERE cod IN ('00010', '00011') ORDER BY cod"));
        }
    }

    @Test
    public void modificareaEsuataLasaEcranulDeschis() throws Exception {
        // An empty config leaves p_returosgr false.
        try (BazaDeDate b = baza("")) {
            // pretul sters la modificare: salvarea da eroare, ecranul ramane deschis, produsul neschimbat
            snomen mod = deschide(new Intent(RuntimeEnvironment.getApplication(), snomen.class).putExtra("isUpdate", true).putExtra("cod", "00011"));
            scrie(mod, R.id.txtPret, "");
            mod.findViewById(R.id.cmdAccept).performClick();
            // An empty price makes saving fail with a toast starting with the error text; the row
            // keeps 8.0000.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(mod.getString(R.string.eroare)));
            assertFalse(mod.isFinishing());
            assertEquals("Suc portocale 2L|8.0000\n", interogare("SELECT denumire, pret_van FROM gest_nomencla WHERE cod = '00011'"));
        }
    }

    @Test
    public void inapoiParasesteEcranulCaRenunt() throws Exception {
        try (BazaDeDate b = baza("")) {
            snomen mod = deschide(new Intent(RuntimeEnvironment.getApplication(), snomen.class).putExtra("isUpdate", true).putExtra("cod", "00011"));
            scrie(mod, R.id.txtPret, "9");
            // Back finishes the screen with result -999 and saves nothing, so the typed price 9 is
            // lost and 8.0000 stays.
            mod.onBackPressed();
            assertTrue(mod.isFinishing());
            assertEquals(-999, shadowOf(mod).getResultCode());
            assertEquals("Suc portocale 2L|8.0000\n", interogare("SELECT denumire, pret_van FROM gest_nomencla WHERE cod = '00011'"));
        }
    }

    @Test
    public void ambalajulAdaugatUnuiProdusCuCodDeSapteCaractere() throws Exception {
        try (BazaDeDate b = baza("RETUROSGR=ON\n")) {
            // The code 0001000 has seven characters, and its first five are the water's code
            // 00010.
            b.sql("INSERT INTO gest_nomencla (cod, denumire, tip, cod_grupa, cod_grupa2, um, k_tva, pret_van, cod_produs, standard, inactiv, tip_returo)"
                    + " VALUES ('0001000', 'Bere 0.5L', ' ', '00001', 'NEGRU', 'BUC', 9, 5, '', '', 0, 0)");
            snomen mod = deschide(new Intent(RuntimeEnvironment.getApplication(), snomen.class).putExtra("isUpdate", true).putExtra("cod", "0001000"));
            mod.findViewById(R.id.cmdAmbalaje).performClick();
            Dialog ambalaje = dialogCu(R.id.cmdOk);
            // The beer starts with no links, so the water's link is not shown in its list.
            listaIncarcata(ambalaje, R.id.lstDate, 0);
            ambalaje.findViewById(R.id.cmdAdaug).performClick();
            Ecran.asteaptaIncarcarea();
            Dialog adaug = dialogCu(R.id.btnPlusCant);
            adaug.findViewById(R.id.cmdAmbalaje).performClick();
            // Row 0 of the choice list is Ambalaj SGR PET, code 00020; one plus press below gives
            // 1.000.
            rand(listaIncarcata(dialogCu(R.id.lstRezCautare), R.id.lstRezCautare, 2), 0).performClick();
            adaug.findViewById(R.id.btnPlusCant).performClick();
            adaug.findViewById(R.id.cmdAccept).performClick();
            Ecran.asteapta(() -> !adaug.isShowing());
            // randul nou e al berii, cu codul intreg, nu al apei (00010, primele cinci caractere), si apare in lista ei
            assertEquals("00010|1.000|00020\n0001000|1.000|00020\n", interogare("SELECT cod, cantitate, cod_ambal FROM gest_amb_asoc ORDER BY slid"));
            // The new link is the only row in the beer's list.
            listaIncarcata(ambalaje, R.id.lstDate, 1);
        }
    }

    private static String text(Activity a, int id) {
        // Reads a view's text as a plain String.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void verificarileProdusuluiSiAleAmbalajului() throws Exception {
        // Product edits and price edits are off and Grupa is among the hidden fields; no SGR key
        // is set, so p_returosgr is false.
        try (BazaDeDate b = baza("MODIFICARE PRODUSE NOMENCLATOR MOBIL=OFF\nMODIFICARE PRETURI PRODUSE MOBIL=OFF\n"
                + "CAMPURI ASCUNSE NOMENCLATOR MOBIL=Grupa\n")) {
            meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
            act_nomencla lista = listaProduse(ecran);
            // fara "Modificare produs" in optiuni
            assertFalse(Arrays.asList(optiuniProdus(lista, "Apa plata 0.5L").getItems()).contains(ecran.getString(R.string.modificare_produs)));

            lista.getView().findViewById(R.id.cmdAdaug).performClick();
            Intent cerere = shadowOf(ecran).getNextStartedActivityForResult().intent;
            snomen nou = deschide(cerere);
            // fara SGR ambalajele nu apar; pretul nu se poate modifica; grupa e ascunsa
            assertFalse(nou.findViewById(R.id.cmdAmbalaje).isShown());
            assertFalse(nou.findViewById(R.id.rbExclusivReturo).isShown());
            assertFalse(nou.findViewById(R.id.myDen_grupa).isShown());
            assertFalse(nou.findViewById(R.id.txtPret).isEnabled());

            // Saving with no name stops at the name prompt.
            nou.findViewById(R.id.cmdAccept).performClick();
            assertEquals(nou.getString(R.string.introduceti_denumirea_produsului), ShadowToast.getTextOfLatestToast());
            scrie(nou, R.id.txtDenumire, "Bere");
            scrie(nou, R.id.txtTva, "24");
            // With a name filled in, a VAT of 24 is refused with msg_cote_actuale and the screen
            // stays open.
            nou.findViewById(R.id.cmdAccept).performClick();
            assertEquals(nou.getString(R.string.msg_cote_actuale), ShadowToast.getTextOfLatestToast());
            assertFalse(nou.isFinishing());
            // Still 8 rows: three groups, two products and three packaging items from the seed.
            assertEquals("8\n", interogare("SELECT COUNT(*) FROM gest_nomencla"));

            // cu SGR: un produs nou inca nesalvat nu are cod, ambalajul nu se poate adauga
            Biblio.p_returosgr = true;
            snomen sgr = deschide(cerere);
            sgr.findViewById(R.id.cmdAmbalaje).performClick();
            listaIncarcata(dialogCu(R.id.cmdOk), R.id.lstDate, 0);
            dialogCu(R.id.cmdOk).findViewById(R.id.cmdAdaug).performClick();
            Ecran.asteaptaIncarcarea();
            // Accepting the add dialog for the unsaved product shows "Selectați un produs!".
            dialogCu(R.id.btnPlusCant).findViewById(R.id.cmdAccept).performClick();
            assertEquals("Selectați un produs!", ShadowToast.getTextOfLatestToast());

            // produs existent: fara ambalaj ales, apoi cu cantitatea 0
            Intent i = new Intent(RuntimeEnvironment.getApplication(), snomen.class).putExtra("isUpdate", true).putExtra("cod", "00011");
            snomen mod = deschide(i);
            mod.findViewById(R.id.cmdAmbalaje).performClick();
            Dialog ambalaje = dialogCu(R.id.cmdOk);
            listaIncarcata(ambalaje, R.id.lstDate, 0);
            ambalaje.findViewById(R.id.cmdAdaug).performClick();
            Ecran.asteaptaIncarcarea();
            Dialog adaug = dialogCu(R.id.btnPlusCant);
            // With no package chosen the add is refused.
            adaug.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Selectați un ambalaj!", ShadowToast.getTextOfLatestToast());
            adaug.findViewById(R.id.cmdAmbalaje).performClick();
            rand(listaIncarcata(dialogCu(R.id.lstRezCautare), R.id.lstRezCautare, 2), 0).performClick();
            // A package chosen but the quantity left at 0 is refused; the dialog stays open and
            // only the seeded link exists.
            adaug.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Setați o cantitate", ShadowToast.getTextOfLatestToast());
            assertTrue(adaug.isShowing());
            assertEquals("1\n", interogare("SELECT COUNT(*) FROM gest_amb_asoc"));
        }
    }
}
