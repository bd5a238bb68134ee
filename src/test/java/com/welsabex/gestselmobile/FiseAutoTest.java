/*
 * Tests the vehicle-sheet module through its screens and data-access classes. Each test seeds a
 * fresh database through logare, where the config string switches on the module under test. The
 * list test drives act_fiseaut's filter dialog. The form tests open sfiseaut from a new service
 * order, keeping that order activity and its starting intent in fields so the form's result can be
 * handed back. Several dialogs can be open at once, so helpers find a dialog by a view id it
 * contains rather than taking the latest one. The last two tests call FiseautDA, MarcaautDA and
 * ModelautDA directly.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ModulFiseAuto.DataAccess.FiseautDA;
import com.welsabex.gestselmobile.ModulFiseAuto.Models.Database.Fiseaut;
import com.welsabex.gestselmobile.ModulFiseAuto.act_fiseaut;
import com.welsabex.gestselmobile.ModulFiseAuto.sfiseaut;
import com.welsabex.gestselmobile.ModulServiceAuto.DataAccess.MarcaautDA;
import com.welsabex.gestselmobile.ModulServiceAuto.DataAccess.ModelautDA;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Marcaaut;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Modelaut;
import com.welsabex.gestselmobile.ModulServiceAuto.sservauto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Statement;

/** Fise auto: lista cu filtre (act_fiseaut) si adaugarea unei fise din comanda de service (sfiseaut). */
@RunWith(RobolectricTestRunner.class)
public class FiseAutoTest {

    /** Trei parteneri (doi clienti), doua marci, trei modele, doua tipuri si trei fise; logare cu config-ul dat. */
    private static BazaDeDate logare(String config) throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        // In the seed data, gru_binar has a 1 in the second position for partners 00001 and 00003,
        // the ones the client picker lists, but not for 00002. The first sheet has month 3, while
        // the second has month 0 and an empty colour; these drive the expected list text.
        baza.sql("INSERT INTO gene_genunit (unitatea) VALUES ('SC Service Test SRL');\n"
                + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, localitate, gru_binar) VALUES "
                + "('00001', 'Alfa Transport SRL', 'RO111', 'Brasov', '01      '), ('00002', 'Beta Furnizor SRL', '222', 'Cluj', '10      '),"
                + " ('00003', 'Popescu Ion', '1800101', 'Sibiu', '01      ');\n"
                + "INSERT INTO gest_marcaaut (cod_marca, den_marca) VALUES ('00001', 'Dacia'), ('00002', 'Volkswagen');\n"
                + "INSERT INTO gest_modelaut (cod_marca, cod_model, den_model) VALUES ('00001', '00001', 'Logan'), "
                + "('00001', '00002', 'Duster'), ('00002', '00003', 'Golf');\n"
                + "INSERT INTO gest_tip_auto (cod_tip_au, den_tip_au) VALUES ('AUTOT', 'Autoturism'), ('UTILI', 'Utilitara');\n"
                + "INSERT INTO gest_fiseaut (cod_fisa, nr_fisa, data_fisa, nr_inmatri, cod_parten, cod_model, cod_tip_au, serie_sasi, "
                + "an_fabr, luna_fabr, serie_moto, serie_mot2, combustibi, capacit_ci, putere_kw, culoare) VALUES "
                + "('00001', 1, '2024-03-05', 'BV01ABC', '00001', '00001', 'AUTOT', 'UU1LSDA1', 2015, 3, 'K9K', '', 'Diesel', 1461, 66, 'Alb'),"
                + "('00002', 2, '2024-04-10', 'SB22XYZ', '00003', '00002', 'AUTOT', 'UU1HSDA2', 2020, 0, 'H4M', 'B2', 'Benzina', 1598, 84, ''),"
                + "('00003', 3, '2024-05-20', 'CJ33VWG', '00002', '00003', 'UTILI', 'WVWZZZ3', 2018, 11, 'CRB', '', 'Diesel', 1968, 110, 'Gri')");
        // User 1 logs in with role ADM and an empty fourth argument. The config string is what
        // enables PARC AUTO or SERVICE AUTO.
        baza.logheaza(1, "ana", "ADM", "", config);
        return baza;
    }

    private static meniu alege(int idOptiune) {
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        // The menu activity's own loading finishes before the entry is selected.
        Ecran.asteaptaIncarcarea();
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(idOptiune));
        Ecran.asteapta(() -> true);
        return ecran;
    }

    /** Filtrul act_fiseaut (deschis la pornire, apoi din optiunea de cautare): campurile date (id, text), apoi butonul dat. */
    private static void filtreaza(meniu ecran, int buton, Object... campuri) {
        // The filter dialog opens when the list starts. On later calls it is reopened from the
        // search option, which keeps the values typed before.
        if (dialogCu(R.id.marcaAutoText) == null)
            ecran.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.search_opt));
        AlertDialog d = (AlertDialog) dialogCu(R.id.marcaAutoText);
        // campuri holds pairs of view id and text; an odd count throws on the missing text.
        for (int i = 0; i < campuri.length; i += 2)
            ((EditText) d.findViewById((Integer) campuri[i])).setText((String) campuri[i + 1]);
        // POSITIVE applies the filter and NEUTRAL resets it. The list reload is awaited
        // afterwards.
        d.getButton(buton).performClick();
        Ecran.asteaptaIncarcarea();
    }

    /** Ultimul dialog deschis care contine view-ul dat. */
    private static Dialog dialogCu(int id) {
        // Dialogs are scanned in the order they were shown, and the last one still showing that
        // holds the view wins. Returns null when none does.
        Dialog gasit = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null)
                gasit = d;
        return gasit;
    }

    /** Tasteaza textul in popup-ul PopupGetText deschis si apasa Accept. */
    private static void introdu(String text) {
        // Assumes the popup is open; a null dialog throws here.
        Dialog d = dialogCu(R.id.infoTxt);
        ((EditText) d.findViewById(R.id.infoTxt)).setText(text);
        d.findViewById(R.id.cmdAccept).performClick();
        Ecran.asteapta(() -> true);
    }

    /** Cauta textul in popup-ul de selectie deschis (lista clientilor nu se incarca singura). */
    private static void cauta(String text) {
        // The client list stays empty until a search is run. An empty text is also searched, which
        // one test uses to list all clients.
        Dialog d = dialogCu(R.id.txtSearch);
        ((EditText) d.findViewById(R.id.txtSearch)).setText(text);
        d.findViewById(R.id.cmdCautCriteriu).performClick();
    }

    /** Alege randul care contine textul in popup-ul de selectie (PopupCautareGeneric) deschis. */
    private static void selecteaza(String text) {
        // Waits until the popup is open and has rows, since results load asynchronously.
        Ecran.asteapta(() -> dialogCu(R.id.lstRezCautare) != null
                && ((ListView) dialogCu(R.id.lstRezCautare).findViewById(R.id.lstRezCautare)).getAdapter().getCount() > 0);
        ListView l = dialogCu(R.id.lstRezCautare).findViewById(R.id.lstRezCautare);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Each row is rendered and matched on its mainText, and the first match is clicked.
            View r = l.getAdapter().getView(i, null, l);
            if (((TextView) r.findViewById(R.id.mainText)).getText().toString().contains(text)) {
                r.performClick();
                Ecran.asteapta(() -> true);
                return;
            }
        }
        throw new AssertionError("nu e in lista: " + text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String rand(String sql) throws Exception {
        // Only the first result row is read; returns null when there is none.
        try (Statement st = Biblio.getpSQLConn().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            if (!rs.next())
                return null;
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
                sb.append(i > 1 ? "|" : "").append(String.valueOf(rs.getString(i)).trim());
            return sb.toString();
        }
    }

    /** Comanda de service din care s-a deschis fisa. */
    private sservauto comanda;
    private Intent f;

    /** Deschide sfiseaut ca utilizatorul: Service auto > "+" (comanda noua) > "+" de langa fisa auto. */
    private sfiseaut deschideFisaNoua(meniu ecran) {
        // The new-order button belongs to the service list now shown in the menu activity. Its
        // intent is launched by hand because Robolectric only records it.
        ecran.findViewById(R.id.cmdAdaug).performClick();
        Intent i = shadowOf(ecran).getNextStartedActivity();
        assertEquals(sservauto.class.getName(), i.getComponent().getClassName());
        comanda = Robolectric.buildActivity(sservauto.class, i).setup().get();
        Ecran.asteapta(() -> true);
        // The plus next to the vehicle-sheet field starts sfiseaut.
        comanda.findViewById(R.id.cmdFisaAutoPlus).performClick();
        f = shadowOf(comanda).getNextStartedActivity();
        assertEquals(sfiseaut.class.getName(), f.getComponent().getClassName());
        return Robolectric.buildActivity(sfiseaut.class, f).setup().get();
    }

    @Test
    public void listaFiselorAutoSeFiltreaza() throws Exception {
        try (BazaDeDate baza = logare("PARC AUTO=on")) {
            meniu ecran = alege(R.id.nav_fiseauto);
            // The entry is expected to be visible with the PARC AUTO flag set.
            assertTrue(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_fiseauto).isVisible());
            Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
            assertEquals(act_fiseaut.class, f.getClass());
            ListView lista = f.getView().findViewById(R.id.lstDate);

            // Accept fara filtre: toate fisele, cu CP din kW si culoarea lipsa taiata
            filtreaza(ecran, DialogInterface.BUTTON_POSITIVE);
            assertEquals(3, lista.getAdapter().getCount());
            String tot = Ecran.text(lista);
            assertTrue(tot, tot.contains("BV01ABC") && tot.contains("Alfa Transport SRL") && tot.contains("Dacia  Logan  3/2015"));
            assertTrue(tot, tot.contains("Diesel, 1461cmc, 66KW, 88.5CP, Alb"));
            // The second sheet has month 0, so only its year appears, and its two engine series
            // are joined by " / ". Its colour is empty, so the line ends after the CP value with
            // no trailing separator.
            assertTrue(tot, tot.contains("Dacia  Duster  2020") && tot.contains("Serie motor: H4M /  B2")
                    && tot.contains("Benzina, 1598cmc, 84KW, 112.6CP\n"));

            // marca si client
            filtreaza(ecran, DialogInterface.BUTTON_POSITIVE, R.id.marcaAutoText, "daci", R.id.clientAutoText, "Popescu");
            assertEquals(1, lista.getAdapter().getCount());
            assertTrue(Ecran.text(lista).contains("SB22XYZ"));

            // cautarea redeschide filtrul cu valorile puse; numarul de inmatriculare
            assertTrue(ecran.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.search_opt)));
            AlertDialog d = (AlertDialog) dialogCu(R.id.marcaAutoText);
            assertEquals("daci", ((EditText) d.findViewById(R.id.marcaAutoText)).getText().toString());
            // Clearing brand and client and filtering on the registration prefix leaves only the
            // third sheet.
            filtreaza(ecran, DialogInterface.BUTTON_POSITIVE, R.id.marcaAutoText, "", R.id.clientAutoText, "", R.id.nrInmatricAutoText, "CJ");
            assertEquals(1, lista.getAdapter().getCount());
            assertTrue(Ecran.text(lista).contains("Volkswagen  Golf  11/2018"));

            // model, sasiu, numar fisa; resetarea aduce toate fisele
            filtreaza(ecran, DialogInterface.BUTTON_POSITIVE, R.id.nrInmatricAutoText, "", R.id.modelAutoText, "o",
                    R.id.sasiuAutoText, "UU1", R.id.nrFisaAutoText, "1");
            assertEquals(1, lista.getAdapter().getCount());
            assertTrue(Ecran.text(lista).contains("BV01ABC"));
            // The reset brings back all three sheets.
            filtreaza(ecran, DialogInterface.BUTTON_NEUTRAL);
            assertEquals(3, lista.getAdapter().getCount());
        }
    }

    @Test
    public void fisaNouaDinComandaServiceCuMarcaModelSiPartener() throws Exception {
        try (BazaDeDate baza = logare("SERVICE AUTO=ON")) {
            sfiseaut fisa = deschideFisaNoua(alege(R.id.nav_servauto));
            // tipul implicit AUTOT, data de azi
            assertEquals("Autoturism", text(fisa, R.id.cmdTip));
            assertFalse(text(fisa, R.id.cmdData).isEmpty());

            // adaugarea rapida de partener deschide PopupAdaugPartener
            fisa.findViewById(R.id.cmdClientPlus).performClick();
            Dialog popup = dialogCu(R.id.checkTVA);
            assertTrue(popup.findViewById(R.id.txtDenumire).isShown());
            popup.dismiss();

            // clientul din lista clientilor (gru_binar cu 1 pe pozitia 2)
            fisa.findViewById(R.id.cmdClient).performClick();
            // The search text is part of the third partner's fiscal code; the row is then picked
            // by name.
            cauta("180");
            selecteaza("Popescu Ion");
            assertEquals("Popescu Ion", text(fisa, R.id.cmdClient));
            // tipul din lista
            fisa.findViewById(R.id.cmdTip).performClick();
            selecteaza("Utilitara");
            // marca noua, apoi modelul nou sub ea
            fisa.findViewById(R.id.cmdMarcaPlus).performClick();
            introdu("Skoda ");
            assertEquals("Skoda", text(fisa, R.id.cmdMarca));
            fisa.findViewById(R.id.cmdModelPlus).performClick();
            introdu("Octavia");
            assertEquals("Octavia", text(fisa, R.id.cmdModel));
            fisa.findViewById(R.id.cmdCombustibil).performClick();
            selecteaza("Diesel");

            ((EditText) fisa.findViewById(R.id.txtNrInmatric)).setText("bv99new");
            ((EditText) fisa.findViewById(R.id.txtSerieSasiu)).setText("tmbjj7ne");
            ((EditText) fisa.findViewById(R.id.txtAnFabricatie)).setText("2019");
            ((EditText) fisa.findViewById(R.id.txtCapCil)).setText("1968");
            EditText kw = fisa.findViewById(R.id.txtPutereKW);
            // Focus is set before typing, as a user's tap would do. The CP field updates from kW:
            // 110 × 1.341 ≈ 147.5.
            kw.requestFocus();
            kw.setText("110");
            assertEquals("147.5", text(fisa, R.id.txtPutereCP));
            ((EditText) fisa.findViewById(R.id.txtCuloare)).setText("Negru");
            // un numar tastat pe o fisa noua nu o trimite pe calea de modificare: fisa se insereaza
            ((EditText) fisa.findViewById(R.id.txtNumar)).setText("7");

            fisa.findViewById(R.id.cmdAccept).performClick();
            // Accept finishes the form and returns the new cod_fisa in the result intent.
            assertTrue(fisa.isFinishing());
            Intent rezultat = shadowOf(fisa).getResultIntent();
            assertEquals("00004", rezultat.getStringExtra("cod_fisa"));
            // Registration and chassis are saved upper-cased, and the sheet's model row joins to
            // the newly added brand.
            assertEquals("4|BV99NEW|00003|UTILI|Diesel|TMBJJ7NE|2019|1968|110|Negru|Skoda|Octavia",
                    rand("SELECT f.nr_fisa, f.nr_inmatri, f.cod_parten, f.cod_tip_au, f.combustibi, f.serie_sasi, f.an_fabr, "
                            + "f.capacit_ci, f.putere_kw, f.culoare, ma.den_marca, mo.den_model FROM gest_fiseaut f "
                            + "JOIN gest_modelaut mo ON mo.cod_model = f.cod_model JOIN gest_marcaaut ma ON ma.cod_marca = mo.cod_marca "
                            + "WHERE f.cod_fisa = '00004'"));
            // comanda primeste fisa noua
            shadowOf(comanda).receiveResult(f, shadowOf(fisa).getResultCode(), rezultat);
            assertEquals("4", text(comanda, R.id.cmdFisaAuto));
        }
    }

    @Test
    public void fisaFaraDateleCeruteNuSeSalveaza() throws Exception {
        try (BazaDeDate baza = logare("SERVICE AUTO=ON")) {
            sfiseaut fisa = deschideFisaNoua(alege(R.id.nav_servauto));
            // Each refused Accept or add step leaves a toast. The six toasts are compared in order
            // at the end.
            String[] mesaje = new String[6];
            // An empty form fails first on the partner.
            fisa.findViewById(R.id.cmdAccept).performClick();
            mesaje[0] = ShadowToast.getTextOfLatestToast();
            fisa.findViewById(R.id.cmdClient).performClick();
            // An empty search lists all clients.
            cauta("");
            selecteaza("Alfa Transport");
            fisa.findViewById(R.id.cmdAccept).performClick();
            mesaje[1] = ShadowToast.getTextOfLatestToast();
            // modelul cere intai marca; marca goala nu se adauga
            fisa.findViewById(R.id.cmdModelPlus).performClick();
            mesaje[2] = ShadowToast.getTextOfLatestToast();
            fisa.findViewById(R.id.cmdMarcaPlus).performClick();
            introdu("");
            mesaje[3] = ShadowToast.getTextOfLatestToast();
            fisa.findViewById(R.id.cmdMarca).performClick();
            selecteaza("Dacia");
            // With partner and brand set, the next missing field is the model.
            fisa.findViewById(R.id.cmdAccept).performClick();
            mesaje[4] = ShadowToast.getTextOfLatestToast();
            // modelele doar ale marcii alese
            fisa.findViewById(R.id.cmdModel).performClick();
            Ecran.asteapta(() -> dialogCu(R.id.lstRezCautare) != null
                    && ((ListView) dialogCu(R.id.lstRezCautare).findViewById(R.id.lstRezCautare)).getAdapter().getCount() > 0);
            // Only the two models of the chosen brand are listed.
            assertEquals(2, ((ListView) dialogCu(R.id.lstRezCautare).findViewById(R.id.lstRezCautare)).getAdapter().getCount());
            selecteaza("Logan");
            fisa.findViewById(R.id.cmdAccept).performClick();
            mesaje[5] = ShadowToast.getTextOfLatestToast();
            ((EditText) fisa.findViewById(R.id.txtNrInmatric)).setText("B100XX");
            fisa.findViewById(R.id.cmdAccept).performClick();
            // With the registration filled in, the chassis series is next.
            assertEquals("Nu ati introdus seria de sasiu!", ShadowToast.getTextOfLatestToast());

            assertEquals("Nu ati selectat partenerul!|Nu ati selectat marca auto!|Nu a\u021bi selectat o marca!|"
                    + "Nu a\u021bi setat o valoare!|Nu ati selectat modelul auto!|Nu ati introdus numarul de inmatriculare!",
                    String.join("|", mesaje));
            // The form stays open, and no brand or sheet row is added: two brands and three sheets
            // remain as seeded.
            assertFalse(fisa.isFinishing());
            assertEquals("2|3", rand("SELECT (SELECT COUNT(*) FROM gest_marcaaut), (SELECT COUNT(*) FROM gest_fiseaut)"));
        }
    }

    @Test
    public void modificareaRespinsaDeServerNuSeDaDreptSalvata() throws Exception {
        try (BazaDeDate baza = logare("SERVICE AUTO=ON")) {
            // Objects are loaded while the server runs; the server is stopped just before the
            // updates.
            FiseautDA fda = new FiseautDA(RuntimeEnvironment.getApplication());
            Fiseaut fisa = fda.getFiseaut("00001");
            fisa.setKMBORD(new BigDecimal(120000));
            MarcaautDA mda = new MarcaautDA(RuntimeEnvironment.getApplication());
            Marcaaut marca = mda.getMarcaaut("00001");
            marca.setDEN_MARCA("Dacia Renault");
            ModelautDA moda = new ModelautDA(RuntimeEnvironment.getApplication());
            Modelaut model = moda.getModelaut("00001");
            model.setDEN_MODEL("Logan MCV");
            baza.server.stop();
            // Each update is expected to return null when the server is down.
            assertNull(fda.updateFiseaut(fisa));
            assertNull(mda.updateMarcaaut(marca));
            assertNull(moda.updateModelaut(model));
        }
    }

    @Test
    public void codulSchimbatSeSalveazaPeRandulLui() throws Exception {
        try (BazaDeDate baza = logare("SERVICE AUTO=ON")) {
            FiseautDA fda = new FiseautDA(RuntimeEnvironment.getApplication());
            Fiseaut fisa = fda.getFiseaut("00001");
            // The code itself is changed and saved first. The check below reads by nr_fisa, which
            // stays the same.
            fisa.setCOD_FISA("00009");
            fda.updateFiseaut(fisa);
            // a doua salvare a aceluiasi obiect gaseste randul dupa codul nou
            fisa.setKMBORD(new BigDecimal(120000));
            fda.updateFiseaut(fisa);
            assertEquals("00009|120000|BV01ABC", rand("SELECT cod_fisa, kmbord, nr_inmatri FROM gest_fiseaut WHERE nr_fisa = 1"));
            MarcaautDA mda = new MarcaautDA(RuntimeEnvironment.getApplication());
            Marcaaut marca = mda.getMarcaaut("00002");
            marca.setCOD_MARCA("00007");
            mda.updateMarcaaut(marca);
            marca.setDEN_MARCA("VW");
            mda.updateMarcaaut(marca);
            // Ordered by slid, the renamed brand keeps its place after the first one and holds
            // both its new code and its new name.
            assertEquals("00001|Dacia|00007|VW", String.join("|", BazaDeDate.randuri("SELECT cod_marca, den_marca FROM gest_marcaaut ORDER BY slid")));
            ModelautDA moda = new ModelautDA(RuntimeEnvironment.getApplication());
            Modelaut model = moda.getModelaut("00003");
            // The same check runs for models; slid 3 is the third seeded model row.
            model.setCOD_MODEL("00008");
            moda.updateModelaut(model);
            model.setDEN_MODEL("Golf 7");
            moda.updateModelaut(model);
            assertEquals("00008|Golf 7", rand("SELECT cod_model, den_model FROM gest_modelaut WHERE slid = 3"));
        }
    }
}
