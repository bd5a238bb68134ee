/*
 * Drives the transport module screens under Robolectric against a fresh database and an FcmStandIn
 * server, then checks which push messages reached FCM and which rows landed in gest_c_notif.
 * deschide seeds two CMS orders and four users, logs in user 7 with push settings that point at
 * the FcmStandIn addresses, and opens the viz_come list. rand, notaInJurnal and ecranPornit act on
 * that list and the screens it starts, while randuri, desktop and mesaje read the results back.
 * The meniu and lista fields are set only by deschide, so it must run before any other helper.
 * Each test closes the database through try-with-resources and stops FcmStandIn in finally.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;
import com.welsabex.gestselmobile.ModulTransport.InsertDocum;
import com.welsabex.gestselmobile.ModulTransport.prel_produse_come;
import com.welsabex.gestselmobile.ModulTransport.viz_come;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import standin.fcm.FcmStandIn;

/**
 * Trimiterea notificarilor push si desktop (NotificationsCenter, SenderBuilder, Sender) din ecranele modulului de
 * transport, prin stand-in-ul FCM: nota in jurnal catre fiecare utilizator implicat (tinta: utilizatorul, ecranul
 * sjurn_doc cu documentul), renuntarea la o comanda catre toti utilizatorii, pregatirea catre cel care a dat starea
 * precedenta, comanda noua catre grupul din GRUP NOTIFICARE COMENZI SANTIER MOBIL; REDIRECT NOTIFICARI TRANSPORT=IESIRI
 * trimite notificarile desktop spre act_iesiri; utilizatorul logat nu primeste nimic. Cand FCM refuza, randurile
 * desktop se scriu oricum; cand serviciul de tokenuri refuza, nu se trimite nimic.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificariTrimitereTest {

    /**
     * Today's date in yyyy-MM-dd, used as the document date and as the date part of the seeded
     * state timestamps, so the seeded rows always carry the current day.
     */
    private final String AZI = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    // comenzile CMS: 11 acceptata de ION (7, logat), 13 acceptata de SOFER1 (8) si validata de SOFER2 (9)
    private final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune, cod_fiscal) VALUES ('FIRMA TEST SRL', '0000000100', '', 'RO123456');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, trans_mate, cu_stoc, gru_part_c, ultim_nr) VALUES "
            + "('CMS', 'COMANDA SANTIER', 0, 0, 0, 1, 20);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0001', 'DEPOZIT', 2, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv, nefract, greutate) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2.5, 0, 1, 0.1), ('00002', 'C40', 'CIMENT 40KG', 'P', 'SAC', 19, 30, 0, 0, 40);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES ('00001', '0001', 2, '', 100, 200);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, gru_binar) VALUES ('00010', 'CONSTRUCT NORD SRL', '1');\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean, cod_gestb, user_valid, user_final) VALUES "
            + "('0000000001', 'CMS', '11', '" + AZI + "', '00010', '', '7', '7'), ('0000000003', 'CMS', '13', '" + AZI + "', '00010', '', '9', '7');\n"
            + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, pu_doc, pu_ref) VALUES "
            + "('0000000001', '0000000011', 1, '00001', '0001', 10, 2.5, 2), ('0000000003', '0000000031', 1, '00001', '0001', 6, 2.5, 2), "
            + "('0000000003', '0000000032', 2, '00002', '0001', 3, 30, 25);\n"
            + "INSERT INTO gest_stari_d (nr_stare, nr_intern, cod_stare, stare, id_user, slstamp) VALUES "
            + "('0000000001', '0000000001', 'ACCE', 'Acceptata', '7', '" + AZI + " 08:00:00'), "
            + "('0000000003', '0000000003', 'ACCE', 'Acceptata', '8', '" + AZI + " 08:02:00')";

    /**
     * The same key is passed to FcmStandIn.start and written as TOKEN SPRINGBOOT WELSABEX MOBILE,
     * so the token service accepts it. The refusal test replaces
     * Biblio.p_token_api_welsabex_springboot_intern with another value to make the token service
     * reject it.
     */
    private static final String CHEIE_API = "cheie-api-test";

    /**
     * The assertions depend on these settings: GRUP NOTIFICARE COMENZI SANTIER MOBIL=ADM gives the
     * group target seen in "123456_ADM__Comenzi", and REDIRECT NOTIFICARI TRANSPORT=IESIRI goes
     * with the act_iesiri screen that the expected desktop rows carry. The push server and key
     * lines are appended after these at login.
     */
    private static final String CONFIG = "TRANSPORT MARFA=ON\nDOCUMENTE COMANDA TRANSPORT=CMS\nDOCUMENTE COMANDA TRANSPORT INSERT=CMS\n"
            + "NOTIFICARE COMANDA SANTIER AUTOMAT=ON\nGRUP NOTIFICARE COMENZI SANTIER MOBIL=ADM\nGESTIONAR MODUL TRANSPORT=ON\n"
            + "REDIRECT NOTIFICARI TRANSPORT=IESIRI\n";

    /**
     * Set by deschide; ecranPornit reads the started activities from this activity, and rand uses
     * it as the context for the row's parent.
     */
    private meniu meniu;
    /**
     * The transport list fragment taken from flContent; rand and the "+" button are looked up in
     * its view.
     */
    private viz_come lista;

    /** Utilizatorii 7 (ION, logat) si 10 (ANA) in grupul ADM, 8 si 9 soferi; logare cu serverele push pe stand-in; M> Transport marfa. */
    private BazaDeDate deschide(FcmStandIn fcm) throws Exception {
        // The returned database is owned by the caller, which closes it with try-with-resources.
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.adaugaUtilizator(8, "SOFER1", "parola", "SOF");
        baza.adaugaUtilizator(9, "SOFER2", "parola", "SOF");
        baza.adaugaUtilizator(10, "ANA", "parola", "ADM");
        // getAdresaToken feeds the token service key and getAdresa the FCM key, so both the token
        // request and the message send go to the FcmStandIn instance of this test.
        baza.logheaza(7, "ION", "ADM", "1", CONFIG + "SERVER SPRINGBOOT WELSABEX MOBILE=" + fcm.getAdresaToken()
                + "\nTOKEN SPRINGBOOT WELSABEX MOBILE=" + CHEIE_API + "\nSERVER API FCM=" + fcm.getAdresa() + "\n");
        // codul fiscal fara "RO" si unitatea, cum le pune SelUser.verificari
        Biblio.setOapplic_cf("123456");
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_transport));
        shadowOf(Looper.getMainLooper()).idle();
        // The transport menu item has to leave a viz_come in flContent; any other fragment makes
        // this cast throw ClassCastException.
        lista = (viz_come) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        ListView l = lista.getView().findViewById(R.id.lstDate);
        // Returns only once both seeded orders, 11 and 13, are listed, so later lookups by rand do
        // not run against a half-loaded adapter.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() == 2);
        return baza;
    }

    /** Randul comenzii (ex. "CMS | 11"), pus intr-un parinte ca sa primeasca apasari. */
    private View rand(String comanda) {
        // Matching on comanda + "\n" keeps a prefix from picking the wrong row: "CMS | 1\n" is not
        // found inside "CMS | 13\n".
        ListView l = lista.getView().findViewById(R.id.lstDate);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Passes no view to reuse, so the adapter builds a separate row view instead of
            // handing back one of the list's own rows.
            View v = l.getAdapter().getView(i, null, l);
            if (Ecran.text(v).contains(comanda + "\n")) {
                new FrameLayout(meniu).addView(v);
                return v;
            }
        }
        // Puts the whole list text in the message, so a failed lookup shows what was listed
        // instead.
        throw new AssertionError(comanda + " lipseste din lista: " + Ecran.text(l));
    }

    /** Butonul jurnalului din randul comenzii: textul scris si Accept. */
    private void notaInJurnal(String comanda, String text) {
        rand(comanda).findViewById(R.id.cmdEdtJurnal).performClick();
        // The jurnal dialog may appear after a delay, so the test waits until the latest dialog
        // has the text field before casting and filling it.
        Ecran.asteapta(() -> ShadowDialog.getLatestDialog().findViewById(R.id.insertJurnalTxt) != null);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.insertJurnalTxt)).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Callers assert on FCM messages and gest_c_notif right after this returns, so the save
        // started by the positive button must finish inside this wait.
        Ecran.asteaptaIncarcarea();
    }

    /** Ecranul pornit de lista (cererea catre meniu), construit cu intentia lui. */
    private <T extends Activity> T ecranPornit(Class<T> clasa) {
        // Takes the next queued start-for-result from meniu, so each call consumes one start and
        // calls must follow the order in which screens were started.
        ShadowActivity.IntentForResult cerere = shadowOf(meniu).getNextStartedActivityForResult();
        assertEquals(clasa.getName(), cerere.intent.getComponent().getClassName());
        // Built with the captured intent so the started screen receives the extras the list put on
        // it.
        return Robolectric.buildActivity(clasa, cerere.intent).setup().get();
    }

    /**
     * Joins the columns of each row with "|", turns null into "" and trims each value; for example
     * a row (8, 'Comenzi', 'act_iesiri', text) becomes "8|Comenzi|act_iesiri|text".
     */
    private static List<String> randuri(String sql) {
        List<String> l = new ArrayList<>();
        try (Statement s = Biblio.getpSQLConn().createStatement(); ResultSet r = s.executeQuery(sql)) {
            while (r.next()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
                    sb.append(i > 1 ? "|" : "").append(r.getString(i) == null ? "" : r.getString(i).trim());
                l.add(sb.toString());
            }
        } catch (Exception e) {
            // SQL errors are rethrown unchecked because desktop() runs inside Ecran.asteapta
            // lambdas, which cannot throw checked exceptions.
            throw new AssertionError(e);
        }
        return l;
    }

    /** Notificarile desktop din gest_c_notif (id_user|titlu|ecran|mesaj), ordonate. */
    private static List<String> desktop() {
        // Ordering is by titlu and then id_user as stored text, which is why "10" comes before "8"
        // in the expected lists.
        return randuri("SELECT id_user, titlu, ecran, mesaj FROM gest_c_notif ORDER BY titlu, id_user");
    }

    /** Mesajele primite de FCM, fara reincarcarile listei (refreshTransportMobil), ordonate: "mytitle | mybody". */
    private static List<String> mesaje(FcmStandIn fcm) {
        // Each message becomes "tipTinta:tinta mytitle | mybody"; the sort at the end makes
        // comparisons independent of send order.
        List<String> r = new ArrayList<>();
        for (FcmStandIn.Mesaj m : fcm.getMesaje())
            if (!m.data.get("mytitle").contains("refreshTransportMobil"))
                r.add(m.tipTinta + ":" + m.tinta + " " + m.data.get("mytitle") + " | " + m.data.get("mybody"));
        Collections.sort(r);
        return r;
    }

    @Test
    public void jurnalRenuntarePregatireSiComandaNouaAnuntaUtilizatoriiSiGrupul() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = deschide(fcm)) {
            // nota in jurnalul lui 13: cei implicati sunt 7 (logat, sarit), 8 (starea) si 9 (validarea)
            notaInJurnal("CMS | 13", "descarcare la poarta 2");
            // The expected title has the form fiscal code, group, user and title joined by
            // underscores: "123456__8_" has no group and user 8, and user 7 is skipped as the
            // logged-in user.
            assertEquals(List.of("topic:all 123456__8_Modificare jurnal CMS | 13 | [ION] descarcare la poarta 2",
                    "topic:all 123456__9_Modificare jurnal CMS | 13 | [ION] descarcare la poarta 2"), mesaje(fcm));
            // The ecran value sjurn_doc_0000000003 carries the nr_intern of order 13, so the
            // desktop notification opens that document's jurnal.
            assertEquals(List.of("8|Modificare jurnal CMS | 13|sjurn_doc_0000000003|[ION] descarcare la poarta 2",
                    "9|Modificare jurnal CMS | 13|sjurn_doc_0000000003|[ION] descarcare la poarta 2"), desktop());
            // o nota mai lunga de 1024 de caractere pleaca taiata la 1020, cu "..."
            StringBuilder lunga = new StringBuilder();
            // "paleti " has 7 characters, so the loop stops at 1106; with the six-character "[ION]
            // " prefix the message is 1112 characters, above 1024.
            while (lunga.length() < 1100)
                lunga.append("paleti ");
            notaInJurnal("CMS | 13", lunga.toString());
            // Expected text: the first 1020 characters plus "..." gives 1023 characters.
            String taiat = ("[ION] " + lunga).substring(0, 1020) + "...";
            assertEquals(1, randuri("SELECT id_user FROM gest_c_notif WHERE id_user = '9' AND mesaj = '" + taiat + "'").size());
            // Two messages from the first note plus two from this one.
            assertEquals(4, mesaje(fcm).size());
            // After sorting, user 8's two messages come first and the "d" of "descarcare" sorts
            // before the "p" of "paleti", so index 3 is user 9's shortened note.
            assertTrue(mesaje(fcm).get(3).endsWith(" | " + taiat));
            // Clears the desktop rows so the next desktop() comparison sees only rows written by
            // the following step.
            baza.sql("DELETE FROM gest_c_notif");
            // Counts raw messages, refresh messages included, because the wait below compares
            // against fcm.getMesaje() and not against the filtered mesaje list.
            int inainte = fcm.getMesaje().size();

            // ION renunta la 11: starea NEPR, "noua comanda" catre toti (fara grup si utilizator), desktop spre act_iesiri
            rand("CMS | 11").findViewById(R.id.cmdPreluare).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteapta(() -> fcm.getMesaje().size() == inainte + 2);
            // The release is expected to add a NEPR row by user 7 to order 11.
            assertEquals(List.of("NEPR|Nepreluata|7"), randuri("SELECT cod_stare, stare, id_user FROM gest_stari_d WHERE nr_intern = '0000000001' AND slid > 2"));
            assertTrue(mesaje(fcm).toString(), mesaje(fcm).contains("topic:all 123456___Comenzi | A apărut o nouă comandă!"));
            // Users 8, 9 and 10 each get a desktop row and user 7 does not.
            assertEquals(List.of("10|Comenzi|act_iesiri|A apărut o nouă comandă!", "8|Comenzi|act_iesiri|A apărut o nouă comandă!",
                    "9|Comenzi|act_iesiri|A apărut o nouă comandă!"), desktop());
            baza.sql("DELETE FROM gest_c_notif");

            // pregatirea lui 13 (apasare lunga): starea de dinainte e a lui 8, deci doar el e anuntat
            rand("CMS | 13").performLongClick();
            ShadowAlertDialog optiuni = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            // The label is checked before clicking index 1, so a change in the option order fails
            // here and not in a later step.
            assertEquals("Pregătire comandă", optiuni.getItems()[1].toString());
            optiuni.clickOnItem(1);
            prel_produse_come pregatire = ecranPornit(prel_produse_come.class);
            ListView poz = pregatire.findViewById(R.id.lstDate);
            // Order 13 has two seeded positions, 00001 and 00002.
            Ecran.asteapta(() -> poz.getAdapter() != null && poz.getAdapter().getCount() == 2);
            for (int i = 0; i < 2; i++) {
                CheckBox c = poz.getAdapter().getView(i, null, poz).findViewById(R.id.checkPreluare);
                c.setPressed(true);
                c.performClick();
            }
            pregatire.findViewById(R.id.cmdAccept).performClick();
            Ecran.asteapta(() -> desktop().size() == 1);
            // Only user 8 is notified, as the author of the ACCE state that order 13 had before
            // preparation.
            assertEquals(List.of("8|Comanda CMS | 13|act_iesiri|Comanda a fost pregătită!"), desktop());
            assertTrue(mesaje(fcm).toString(), mesaje(fcm).contains("topic:all 123456__8_Comanda CMS | 13 | Comanda a fost pregătită!"));
            baza.sql("DELETE FROM gest_c_notif");

            // comanda noua din "+": grupul ADM (7 si 10); pentru desktop doar 10, utilizatorul logat e sarit
            lista.getView().findViewById(R.id.cmdAdaug).performClick();
            InsertDocum doc = ecranPornit(InsertDocum.class);
            // With a single seeded partner, the search dialog returns exactly one result, which is
            // then picked.
            doc.findViewById(R.id.cmdSelectParten).performClick();
            AlertDialog p = (AlertDialog) ShadowDialog.getLatestDialog();
            p.findViewById(R.id.cmdCautCriteriu).performClick();
            ListView parteneri = p.findViewById(R.id.lstRezCautare);
            Ecran.asteapta(() -> parteneri.getAdapter() != null && parteneri.getAdapter().getCount() == 1);
            parteneri.getAdapter().getView(0, null, parteneri).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            doc.findViewById(R.id.cmdAdaugPoz).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog pozitie = (AlertDialog) ShadowDialog.getLatestDialog();
            // The only seeded warehouse, 0001, is the single result to pick.
            pozitie.findViewById(R.id.cmdSelectGestiune).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView gestiuni = ShadowDialog.getLatestDialog().findViewById(R.id.lstRezCautare);
            Ecran.asteapta(() -> gestiuni.getAdapter() != null && gestiuni.getAdapter().getCount() == 1);
            gestiuni.getAdapter().getView(0, null, gestiuni).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) pozitie.findViewById(R.id.txtCautProdus)).setText("SURUB");
            pozitie.findViewById(R.id.cmdCaut).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) pozitie.findViewById(R.id.numberDisplayerCant)).setText("12");
            pozitie.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ListView pozDoc = doc.findViewById(R.id.lstDate);
            Ecran.asteapta(() -> pozDoc.getAdapter() != null && pozDoc.getAdapter().getCount() == 1);
            doc.findViewById(R.id.cmdAccept).performClick();
            // Accept with a partner and one position is expected to close the InsertDocum screen.
            assertTrue(doc.isFinishing());
            Ecran.asteapta(() -> desktop().size() == 1);
            // The new order gets number 21 because the CMS counter was seeded at ultim_nr 20; only
            // user 10 of group ADM gets a desktop row.
            assertEquals(List.of("10|Comenzi - CMS | 21|act_iesiri|ION a plasat o comandă!"), desktop());
            // The push goes to group ADM with an empty user part, "123456_ADM__".
            assertTrue(mesaje(fcm).toString(), mesaje(fcm).contains("topic:all 123456_ADM__Comenzi - CMS | 21 | ION a plasat o comandă!"));
            assertEquals(List.of(), fcm.getRefuzuri());
        } finally {
            fcm.stop();
        }
    }

    @Test
    public void fcmSauServiciulDeTokenuriRefuzaIarNotaSeScrieOricum() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = deschide(fcm)) {
            // tokenul expira pe loc: FCM refuza ambele mesaje, dar notificarile desktop si jurnalul se scriu
            fcm.setDurataToken(0);
            notaInJurnal("CMS | 13", "marfa partiala");
            assertEquals(List.of("UNAUTHENTICATED", "UNAUTHENTICATED"), fcm.getRefuzuri());
            // The desktop rows for users 8 and 9 are written even though FCM refused both
            // messages.
            assertEquals(List.of("8|sjurn_doc_0000000003", "9|sjurn_doc_0000000003"), randuri("SELECT id_user, ecran FROM gest_c_notif ORDER BY id_user"));
            // Each note in gest_docum.jurnal ends with "~~", which the LIKE pattern matches.
            assertEquals(1, randuri("SELECT nr_intern FROM gest_docum WHERE jurnal LIKE '%ION] marfa partiala~~'").size());

            // serviciul de tokenuri refuza cheia: nimic la FCM si nicio notificare desktop noua; jurnalul se scrie
            fcm.setDurataToken(3600);
            // A key the token service does not accept, so no token is issued and nothing is sent.
            Biblio.p_token_api_welsabex_springboot_intern = "cheie-gresita";
            notaInJurnal("CMS | 13", "client absent");
            // Refused messages are not counted here, so the count stays 0 after both steps.
            assertEquals(0, fcm.getMesaje().size());
            // Still only the two refusals from the first note, so the second note reached FCM not
            // at all.
            assertEquals(2, fcm.getRefuzuri().size());
            // Still only the two desktop rows from the first note.
            assertEquals(2, randuri("SELECT id_user FROM gest_c_notif").size());
            // The newest note is stored before the older one, so "client absent" comes first in
            // the pattern.
            assertEquals(1, randuri("SELECT nr_intern FROM gest_docum WHERE jurnal LIKE '%ION] client absent~~%ION] marfa partiala~~'").size());
        }
        finally {
            fcm.stop();
        }
    }
}
