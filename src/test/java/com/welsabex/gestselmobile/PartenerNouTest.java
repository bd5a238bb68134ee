/*
 * Exercises partner creation and editing in sparten, partner picking in aleg_parten, and quick add
 * by fiscal code from the partner selection popup, against a seeded database and a local
 * public-registry server. logare registers two companies by CUI in that registry, seeds two
 * partners and logs in with a config that points the app at the registry. Each test starts the
 * registry first and stops it in finally. Screens are opened by selecting drawer items or by
 * building the recorded activity, and results are checked on screen and by reading gene_partener
 * back. The validation test also checks the toasts and that refused forms save nothing.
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
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.openapi.OpenApiStandIn;

/** Adaugare/modificare partener (sparten) si adaugarea rapida dupa CUI din registrul public (PopupAdaugPartener). */
@RunWith(RobolectricTestRunner.class)
public class PartenerNouTest {

    /** Registrul public (stand-in) cu doua firme; baza firmei cu doi parteneri; logare cu config-ul dat. */
    private static BazaDeDate logare(OpenApiStandIn registru, String config) throws Exception {
        // Registry entries keyed by CUI. LinkedHashMap keeps the fields in insertion order, and a
        // null value marks a field the registry returns empty.
        Map<String, Object> f1 = new LinkedHashMap<>();
        f1.put("denumire", "EXEMPLU COMERT SRL");
        f1.put("numar_reg_com", "J08/123/2001");
        f1.put("adresa", "Str. Lunga nr. 5, Brasov");
        f1.put("judet", "Brașov");
        f1.put("telefon", "0268111222");
        f1.put("fax", null);
        f1.put("cod_postal", "500035");
        f1.put("tva", "RO14399840");
        // A non-empty tva_la_incasare list; the partner saved from this CUI is asserted with
        // atribfisc and tva_incas 1, while the second company, with an empty list and no tva, is
        // saved with 0.
        f1.put("tva_la_incasare", Arrays.asList("2013-01-01"));
        registru.adaugaFirma("14399840", f1);
        Map<String, Object> f2 = new LinkedHashMap<>();
        f2.put("denumire", "AGRO VEST SRL");
        f2.put("numar_reg_com", "J35/9/2010");
        f2.put("adresa", "Calea Aradului 10, Timisoara");
        f2.put("judet", "Timiș");
        f2.put("telefon", null);
        f2.put("fax", "0256000111");
        f2.put("cod_postal", null);
        f2.put("tva", null);
        f2.put("tva_la_incasare", Collections.emptyList());
        registru.adaugaFirma("26629410", f2);

        // The database is returned still open; callers close it through try-with-resources.
        BazaDeDate baza = BazaDeDate.porneste();
        // Partners 00001 and 00002 exist, so the next new partner gets 00003; 00001 carries fiscal
        // code RO111, which the duplicate check uses later.
        baza.sql("INSERT INTO gene_genunit (unitatea) VALUES ('SC Test Magazin SRL');\n"
                + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, gru_binar) VALUES "
                + "('00001', 'Alfa Distributie SRL', 'RO111', '01      '), ('00002', 'Beta Service SRL', '222', '1       ')");
        // The registry address follows the config on a new line; with an empty config the first
        // line is blank.
        baza.logheaza(1, "ana", "ADM", "", config + "\nSERVER API OPENAPI=" + registru.getAdresa());
        Biblio.setOapplic_denOrganiz("");
        return baza;
    }

    /**
     * Waits for the initial loading to finish before the menu is used.
     */
    private static meniu porneste() {
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        Ecran.asteaptaIncarcarea();
        return ecran;
    }

    private static meniu alege(meniu ecran, int idOptiune) {
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(idOptiune));
        Ecran.asteapta(() -> true);
        return ecran;
    }

    /**
     * Checks that the last recorded start targets the expected class before building that activity
     * from the same intent.
     */
    private static <T extends Activity> T deschide(Class<T> clasa, Activity din) {
        Intent intent = shadowOf(din).getNextStartedActivity();
        assertEquals(clasa.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clasa, intent).setup().get();
    }

    /** Ultimul dialog deschis care contine view-ul dat. */
    private static Dialog dialogCu(int id) {
        // Each match overwrites the previous one, so the last matching dialog still showing wins;
        // the result is null if none matches.
        Dialog gasit = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null)
                gasit = d;
        return gasit;
    }

    /**
     * Works for any TextView subclass, including the EditText fields read here.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Textele campurilor date, despartite prin "|". */
    private static String campuri(View v, int... iduri) {
        StringBuilder sb = new StringBuilder();
        for (int id : iduri)
            sb.append(sb.length() > 0 ? "|" : "").append(text(v, id));
        return sb.toString();
    }

    /**
     * Reads twelve columns of one partner, strips trailing whitespace but keeps leading spaces,
     * and joins them with '|'; returns null when the code is absent. The loop bound must match the
     * SELECT list.
     */
    private static String partener(String cod) throws Exception {
        try (Statement st = Biblio.getpSQLConn().createStatement();
             ResultSet rs = st.executeQuery("SELECT den_parten, cod_fiscal, nr_reg, adresa, localitate, cod_judet, idtara, "
                     + "telefon, gru_binar, atribfisc, tva_incas, e_pf FROM gene_partener WHERE cod_parten = '" + cod + "'")) {
            if (!rs.next())
                return null;
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= 12; i++)
                sb.append(i > 1 ? "|" : "").append(rs.getString(i).replaceAll("\\s+$", ""));
            return sb.toString();
        }
    }

    private static int numarParteneri() throws Exception {
        try (Statement st = Biblio.getpSQLConn().createStatement();
             ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM gene_partener")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    public void spartenAdaugaDinActPartenCuDateleDinRegistruSiModificaDinAlegParten() throws Exception {
        OpenApiStandIn registru = OpenApiStandIn.start(0);
        try (BazaDeDate baza = logare(registru, "ADAUGARE PARTENERI=ON")) {
            meniu ecran = alege(porneste(), R.id.nav_parteneri);
            ecran.findViewById(R.id.cmdAdaug).performClick();
            sparten form = deschide(sparten.class, ecran);
            assertEquals("Adaugare partener", form.getTitle().toString());

            ((EditText) form.findViewById(R.id.txtCod)).setText("14399840");
            // Looks up the typed CUI in the registry; the wait ends once the name field is filled.
            form.findViewById(R.id.cmdScan).performClick();
            Ecran.asteapta(() -> text(form.getWindow().getDecorView(), R.id.txtDenumire).length() > 0);
            Ecran.asteaptaIncarcarea();
            // The registry address is split at the comma into street and locality.
            assertEquals("EXEMPLU COMERT SRL|J08/123/2001|Str. Lunga nr. 5|Brasov|500035|Brașov",
                    campuri(form.getWindow().getDecorView(), R.id.txtDenumire, R.id.txtRegComert, R.id.txtAdresa, R.id.txtLocalitate,
                            R.id.txtCod_post, R.id.myJudet));

            ((CheckBox) form.findViewById(R.id.rbtnClient)).setChecked(true);
            form.findViewById(R.id.cmdAccept).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
            // The new partner code 00003 follows the two seeded ones.
            assertEquals("00003", shadowOf(form).getResultIntent().getStringExtra("cod_parten"));
            // Stored values: the county mapped to a two-letter code with country RO, the phone
            // copied, and gru_binar " 1" for client only. Compared with partner 00002 below, the
            // first gru_binar character follows the supplier box and the second the client box.
            assertEquals("EXEMPLU COMERT SRL|14399840|J08/123/2001|Str. Lunga nr. 5|Brasov|BV|RO|0268111222| 1|1|1|0",
                    partener("00003"));

            // modificare: apasare lunga pe partener in aleg_parten
            aleg_parten alegere = Robolectric.buildActivity(aleg_parten.class).setup().get();
            ((EditText) alegere.findViewById(R.id.txtPartener)).setText("SRL");
            alegere.findViewById(R.id.cmdAfisare).performClick();
            Ecran.asteaptaIncarcarea();
            ListView lista = alegere.findViewById(R.id.lstDate);
            assertEquals(3, lista.getAdapter().getCount());
            // Position 1 is partner 00002, as the form's title confirms.
            lista.getOnItemLongClickListener().onItemLongClick(lista, null, 1, 0);
            sparten modif = deschide(sparten.class, alegere);
            assertEquals("Partener 00002", modif.getTitle().toString());
            assertEquals("Beta Service SRL", text(modif.getWindow().getDecorView(), R.id.txtDenumire));
            // The seeded gru_binar "1" shows as supplier only.
            assertTrue(((CheckBox) modif.findViewById(R.id.rbtnFurnizor)).isChecked());
            assertFalse(((CheckBox) modif.findViewById(R.id.rbtnClient)).isChecked());
            ((EditText) modif.findViewById(R.id.txtAdresa)).setText("Bd. Unirii 1");
            ((CheckBox) modif.findViewById(R.id.rbtnClient)).setChecked(true);
            modif.findViewById(R.id.cmdAccept).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(modif).getResultCode());
            // Registry columns stay empty because this partner was never looked up; gru_binar
            // becomes "11" for supplier and client.
            assertEquals("Beta Service SRL|222||Bd. Unirii 1|||||11|0|0|0", partener("00002"));
            // Still three partners: the edit updated 00002 in place.
            assertEquals(3, numarParteneri());
        } finally {
            registru.stop();
        }
    }

    @Test
    public void alegPartenCuCampuriNule() throws Exception {
        OpenApiStandIn registru = OpenApiStandIn.start(0);
        try (BazaDeDate baza = logare(registru, "")) {
            // un partener fara alias, e-mail, cod fiscal, card, contact si telefon (NULL) se alege ca oricare
            baza.sql("INSERT INTO gene_partener (cod_parten, den_parten, den_refer, email, telefconta, contact, cod_fiscal, cod_card, "
                    + "adresa, telefon) VALUES ('00003', 'Delta SRL', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL)");
            aleg_parten alegere = Robolectric.buildActivity(aleg_parten.class).setup().get();
            alegere.findViewById(R.id.cmdAfisare).performClick();
            Ecran.asteaptaIncarcarea();
            ListView lista = alegere.findViewById(R.id.lstDate);
            assertEquals(3, lista.getAdapter().getCount());
            // Position 2 is the NULL-field partner 00003; a null view still reaches the list's
            // click listener.
            lista.performItemClick(null, 2, 0);
            Intent ales = shadowOf(alegere).getResultIntent();
            // String concatenation would print a null extra as "null", so the empty parts show
            // that the NULL columns come back as empty strings.
            assertEquals("00003|Delta SRL||", ales.getStringExtra("myCod_parten") + "|" + ales.getStringExtra("myDen_parten")
                    + "|" + ales.getStringExtra("myAlias") + "|" + ales.getStringExtra("myTelefon"));
        } finally {
            registru.stop();
        }
    }

    @Test
    public void adaugareRapidaDupaCuiDinSelectiaPartenerului() throws Exception {
        OpenApiStandIn registru = OpenApiStandIn.start(0);
        try (BazaDeDate baza = logare(registru, "")) {
            // On this screen the partner button opens the selection dialog, whose add button leads
            // to the quick-add popup.
            meniu ecran = alege(porneste(), R.id.nav_rap_incpl);
            Button txtPartener = ecran.findViewById(R.id.txtPartener);
            txtPartener.performClick();
            Dialog selectie = dialogCu(R.id.cmdAdaugPartener);
            selectie.findViewById(R.id.cmdAdaugPartener).performClick();
            Dialog popup = dialogCu(R.id.cmdScan);

            ((EditText) popup.findViewById(R.id.txtCod)).setText("26629410");
            popup.findViewById(R.id.cmdScan).performClick();
            Ecran.asteapta(() -> text(popup.getWindow().getDecorView(), R.id.txtDenumire).length() > 0);
            Ecran.asteaptaIncarcarea();
            // Here the locality keeps the space after the comma, and the registry fax fills
            // txtFax.
            assertEquals("AGRO VEST SRL|J35/9/2010|Calea Aradului 10| Timisoara|0256000111|Timiș",
                    campuri(popup.getWindow().getDecorView(), R.id.txtDenumire, R.id.txtRegComert, R.id.txtAdresa, R.id.txtLocalitate,
                            R.id.txtFax, R.id.myJudet));

            // clientul bifat si debifat nu ramane in gru_binar
            ((CheckBox) popup.findViewById(R.id.rbtnClient)).setChecked(true);
            ((CheckBox) popup.findViewById(R.id.rbtnClient)).setChecked(false);
            ((CheckBox) popup.findViewById(R.id.rbtnFurnizor)).setChecked(true);
            popup.findViewById(R.id.cmdAccept).performClick();
            Ecran.asteapta(() -> true);
            assertFalse(popup.isShowing());
            // Accepting closes both the popup and the selection dialog and puts the new name on
            // the button.
            assertFalse(selectie.isShowing());
            assertEquals("AGRO VEST SRL", txtPartener.getText().toString());
            // Saved as 00003 with county code TM, no country and gru_binar "10" for supplier only.
            assertEquals("AGRO VEST SRL|26629410|J35/9/2010|Calea Aradului 10| Timisoara|TM|||10|0|0|0", partener("00003"));
        } finally {
            registru.stop();
        }
    }

    @Test
    public void eroriCuiNecunoscutFaraNumeFaraTipCodFiscalDublatSauLipsa() throws Exception {
        OpenApiStandIn registru = OpenApiStandIn.start(0);
        try (BazaDeDate baza = logare(registru, "")) {
            // fara ADAUGARE PARTENERI=ON nu exista "+"
            meniu ecran = alege(porneste(), R.id.nav_parteneri);
            // The empty config hides add; setting the config and selecting the item again rebuilds
            // the screen with add visible.
            assertEquals(View.GONE, ecran.findViewById(R.id.cmdAdaug).getVisibility());
            Biblio.setpConfig("ADAUGARE PARTENERI=ON\nSERVER API OPENAPI=" + registru.getAdresa());
            alege(ecran, R.id.nav_parteneri);
            ecran.findViewById(R.id.cmdAdaug).performClick();
            sparten form = deschide(sparten.class, ecran);
            EditText cod = form.findViewById(R.id.txtCod);

            // A CUI that the registry does not know.
            cod.setText("99999999");
            form.findViewById(R.id.cmdScan).performClick();
            Ecran.asteapta(() -> form.getString(R.string.cod_fiscal_invalid).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("", text(form.getWindow().getDecorView(), R.id.txtDenumire));

            // Accept checks run in order: the name, then the client or supplier type, then a
            // duplicate fiscal code.
            form.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Introduceti numele partenerului!", ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(R.id.txtDenumire)).setText("Gama Trans SRL");
            form.findViewById(R.id.cmdAccept).performClick();
            assertEquals(form.getString(R.string.alegeti_tipul_clientului_client_furniz), ShadowToast.getTextOfLatestToast());
            ((CheckBox) form.findViewById(R.id.rbtnClient)).setChecked(true);
            // RO111 belongs to the seeded partner 00001.
            cod.setText("RO111");
            form.findViewById(R.id.cmdAccept).performClick();
            assertEquals(form.getString(R.string.msg_cf_duplicat_parteneri), ShadowToast.getTextOfLatestToast());

            // fara cod fiscal se cere confirmarea; "Nu" lasa formularul deschis, nesalvat
            cod.setText("");
            form.findViewById(R.id.cmdAccept).performClick();
            Dialog intrebare = ShadowDialog.getLatestDialog();
            assertTrue(intrebare.isShowing());
            ((androidx.appcompat.app.AlertDialog) intrebare).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Ecran.asteapta(() -> true);
            assertFalse(form.isFinishing());
            // Nothing was saved across all the refused attempts.
            assertEquals(2, numarParteneri());

            // in adaugarea rapida, un CUI necunoscut registrului nu schimba campurile
            alege(ecran, R.id.nav_rap_incpl);
            ecran.findViewById(R.id.txtPartener).performClick();
            dialogCu(R.id.cmdAdaugPartener).findViewById(R.id.cmdAdaugPartener).performClick();
            Dialog popup = dialogCu(R.id.cmdScan);
            ((EditText) popup.findViewById(R.id.txtCod)).setText("12345678");
            // Cleared so that an equal toast shown earlier cannot end the wait below.
            ShadowToast.reset();
            popup.findViewById(R.id.cmdScan).performClick();
            Ecran.asteapta(() -> "Codul fiscal este invalid!".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("", text(popup.getWindow().getDecorView(), R.id.txtDenumire));
            // The popup stays open after the failed lookup.
            assertTrue(popup.isShowing());
        } finally {
            registru.stop();
        }
    }
}
