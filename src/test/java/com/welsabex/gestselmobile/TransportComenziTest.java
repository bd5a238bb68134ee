package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;
import com.welsabex.gestselmobile.ModulTransport.InsertDocum;
import com.welsabex.gestselmobile.ModulTransport.ValidareLivrare;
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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.fcm.FcmStandIn;

/**
 * Comenzile de transport si de santier, din meniul "Transport marfa" (nav_transport, lista viz_come): comanda noua
 * prin "+" (InsertDocum) cu notificarea grupului; preluarea, receptia (cu bon de transfer) si pregatirea marfii,
 * integral sau partial (prel_produse_come); livrarea confirmata cu codul clientului (ValidareLivrare).
 * Notificarile merg prin Sender la stand-in-ul FCM.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportComenziTest {

    /**
     * Instance initializers run in textual order, so AZI must stay above COMENZI. Otherwise the
     * seeded orders would carry the text "null" as their date.
     */
    private final String AZI = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    // CMS: comanda de santier (contor 20); BT: bonul de transfer facut la receptie (contor 40); BC: diferentele (contor 50);
    // depozitul 0001 cu stoc, santierul 0002; surubul nu se fractioneaza; NECUN, produsul necunoscut din nomenclator
    private final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune, cod_fiscal) VALUES ('FIRMA TEST SRL', '0000000100', '', 'RO123456');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, trans_mate, cu_stoc, gru_part_c, ultim_nr) VALUES "
            + "('CMS', 'COMANDA SANTIER', 0, 0, 0, 1, 20), ('AVZ', 'AVIZ', 1, 0, 0, 1, 30), ('BT', 'BON TRANSFER', 1, 1, 1, 0, 40), "
            + "('BC', 'BON CONSUM', 1, 0, 1, 0, 50);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0001', 'DEPOZIT', 2, 1), ('0002', 'SANTIER NORD', 2, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv, nefract, greutate) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2.5, 0, 1, 0.1), ('00002', 'C40', 'CIMENT 40KG', 'P', 'SAC', 19, 30, 0, 0, 40), ('NECUN', '', 'PRODUS NECUNOSCUT', 'P', 'BUC', 19, 0, 0, 0, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00001', '0001', 2, '', 100, 200), ('00002', '0001', 25, '', 50, 1250);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, gru_binar) VALUES ('00010', 'CONSTRUCT NORD SRL', '1'), "
            + "('00011', 'CONSTRUCT SUD SRL', '1')";

    // comenzile existente, fiecare cu surub si ciment: 11 acceptata de ION (7), 12 livrata (marfa pentru santierul 0002),
    // 13 nepreluata, 14 preluata de ION cu codul AB12 trimis clientului, 15 aviz preluat (tip fara confirmare),
    // 16 preluata fara cod trimis, 17 preluata cu codul CD34
    private final String COMENZI = "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean, cod_gestb, user_valid, user_final) VALUES "
            + "('0000000001', 'CMS', '11', '" + AZI + "', '00010', '', '7', '7'), ('0000000002', 'CMS', '12', '" + AZI + "', '00010', '0002', '7', '7'), "
            + "('0000000003', 'CMS', '13', '" + AZI + "', '00011', '', '8', '8'), ('0000000004', 'CMS', '14', '" + AZI + "', '00010', '', '7', '7'), "
            + "('0000000005', 'AVZ', '15', '" + AZI + "', '00011', '', '7', '7'), ('0000000006', 'CMS', '16', '" + AZI + "', '00011', '', '7', '7'), "
            + "('0000000007', 'CMS', '17', '" + AZI + "', '00011', '', '7', '7');\n"
            + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, pu_doc, pu_ref) VALUES "
            + "('0000000001', '0000000011', 1, '00001', '0001', 10, 2.5, 2), ('0000000001', '0000000012', 2, '00002', '0001', 4, 30, 25), "
            + "('0000000002', '0000000021', 1, '00001', '0001', 5, 2.5, 2), ('0000000002', '0000000022', 2, '00002', '0001', 2, 30, 25), "
            + "('0000000003', '0000000031', 1, '00001', '0001', 6, 2.5, 2), ('0000000003', '0000000032', 2, '00002', '0001', 3, 30, 25), "
            + "('0000000004', '0000000041', 1, '00001', '0001', 1, 2.5, 2), ('0000000005', '0000000051', 1, '00002', '0001', 1, 30, 25), "
            + "('0000000006', '0000000061', 1, '00001', '0001', 2, 2.5, 2), ('0000000007', '0000000071', 1, '00002', '0001', 2, 30, 25);\n"
            + "INSERT INTO gest_stari_d (nr_stare, nr_intern, cod_stare, stare, id_user, slstamp) VALUES "
            + "('0000000001', '0000000001', 'ACCE', 'Acceptata', '7', '" + AZI + " 08:00:00'), "
            + "('0000000002', '0000000002', 'LIVR', 'Livrata', '7', '" + AZI + " 08:01:00'), "
            + "('0000000003', '0000000003', 'NEPR', 'Nepreluata', '8', '" + AZI + " 08:02:00'), "
            + "('0000000004', '0000000004', 'PREL', 'Preluata', '7', '" + AZI + " 08:03:00'), "
            + "('0000000005', '0000000005', 'PREL', 'Preluata', '7', '" + AZI + " 08:04:00'), "
            + "('0000000006', '0000000006', 'PREL', 'Preluata', '7', '" + AZI + " 08:05:00'), "
            + "('0000000007', '0000000007', 'PREL', 'Preluata', '7', '" + AZI + " 08:06:00');\n"
            + "INSERT INTO gest_buff_sms (nr_intern, cod_valid, email, telefon) VALUES "
            + "('0000000001', '', '', '0722'), ('0000000004', 'XX00', 'vechi@nord.ro', ''), "
            + "('0000000004', 'AB12', 'sef@nord.ro,achizitii@nord.ro', '0722,0733'), ('0000000007', 'CD34', '', '0744')";

    private static final String CHEIE_API = "cheie-api-test";

    /**
     * Each entry ends with a newline, so deschide can append extra settings and the server lines
     * directly. Several tests depend on specific entries: the group SOF receives notifications, BT
     * is generated on reception, AVZ needs no confirmation, U999 is accepted for any order, and
     * CMS is the type that "+" creates.
     */
    private static final String CONFIG = "TRANSPORT MARFA=ON\nRECEPTIE TRANSPORTURI=ON\nDOCUMENTE COMANDA TRANSPORT=CMS,AVZ\n"
            + "DOCUMENTE COMANDA TRANSPORT INSERT=CMS\nNOTIFICARE COMANDA SANTIER AUTOMAT=ON\nGRUP NOTIFICARE COMENZI SANTIER MOBIL=SOF\n"
            + "GESTIONAR MODUL TRANSPORT=ON\nMODIFICARE PRELUARE PARTIALA TRANSPORT=ON\nSMS TRANSPORT=ON\n"
            + "GENERARE BON TRANSFER LA RECEPTIE MARFA TRANSPORT=BT\nTIPURI COMENZI FARA CONFIRMARE=AVZ\n"
            + "COD UNIVERSAL CONFIRMARE COMENZI=U999\nMODIFICARE POZITII DOCUMENTE MOBIL=ON\n";

    /**
     * Both fields are set by deschide. Every helper that reads them (rand, ecranPornit, revino,
     * comandaNoua) needs deschide to run first.
     */
    private meniu meniu;
    private viz_come lista;

    /** Baza cu datele, utilizatorii 7 (ION, logat), 8 si 9 (soferii, grupul SOF). */
    private BazaDeDate baza(boolean cuComenzi) throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        // With cuComenzi false, the list starts empty and the CMS counter is still at 20, so the
        // first new order gets number 21.
        if (cuComenzi)
            baza.sql(COMENZI);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        // Users 8 and 9 are the members of group SOF, so they are the ones who receive the desktop
        // notifications for a new order.
        baza.adaugaUtilizator(8, "SOFER1", "parola", "SOF");
        baza.adaugaUtilizator(9, "SOFER2", "parola", "SOF");
        return baza;
    }

    /** Logare in spatele verificarii licentei (serverele push pe stand-in), meniul, "Transport marfa": viz_come incarcata. */
    private ListView deschide(BazaDeDate baza, FcmStandIn fcm, int comenzi) {
        // Same as the four-argument version, with no extra settings.
        return deschide(baza, fcm, comenzi, "");
    }

    private ListView deschide(BazaDeDate baza, FcmStandIn fcm, int comenzi, String configExtra) {
        baza.logheaza(7, "ION", "ADM", "1", CONFIG + configExtra + "SERVER SPRINGBOOT WELSABEX MOBILE=" + fcm.getAdresaToken()
                + "\nTOKEN SPRINGBOOT WELSABEX MOBILE=" + CHEIE_API + "\nSERVER API FCM=" + fcm.getAdresa() + "\n");
        // codul fiscal fara "RO" si unitatea, cum le pune SelUser.verificari
        Biblio.setOapplic_cf("123456");
        // The unit is read from gene_genunit and stored in Biblio before the menu activity is
        // built.
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_transport));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Fails at once if the transport menu item opened any other fragment.
        assertEquals(viz_come.class, f.getClass());
        lista = (viz_come) f;
        ListView l = lista.getView().findViewById(R.id.lstDate);
        // Waits until the list holds exactly the expected number of orders: 0 for an empty
        // database, or 7 when all seeded orders are loaded.
        Ecran.asteapta(() -> l.getAdapter().getCount() == comenzi);
        return l;
    }

    /** Randul comenzii (ex. "CMS | 11"), pus intr-un parinte ca sa primeasca apasari. */
    private View rand(String comanda) {
        ListView l = lista.getView().findViewById(R.id.lstDate);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            // The trailing newline makes the match exact on the label. For example, "CMS | 1"
            // would not match the row "CMS | 11", because the character after it is "1", not a
            // newline.
            if (Ecran.text(v).contains(comanda + "\n")) {
                new FrameLayout(meniu).addView(v);
                // A new view is built on each call, so it reflects the adapter's current data, and
                // callers should call rand again after a reload.
                return v;
            }
        }
        throw new AssertionError(comanda + " lipseste din lista: " + Ecran.text(l));
    }

    /** Ecranul pornit de lista (cererea catre meniu), construit cu intentia lui. */
    private <T extends Activity> T ecranPornit(Class<T> clasa) {
        ShadowActivity.IntentForResult cerere = shadowOf(meniu).getNextStartedActivityForResult();
        // The next recorded request is consumed, so each started screen can be taken only once, in
        // the order it was started.
        assertEquals(clasa.getName(), cerere.intent.getComponent().getClassName());
        return Robolectric.buildActivity(clasa, cerere.intent).setup().get();
    }

    /** Intoarcerea in lista: rezultatul ecranului ajunge la viz_come, care reincarca lista. */
    private void revino(Activity ecran, ListView l, String comanda, String stare) {
        // The result code is RESULT_CANCELED. The test relies only on the list reloading when the
        // result arrives, not on the code.
        shadowOf(meniu).receiveResult(ecran.getIntent(), Activity.RESULT_CANCELED, null);
        // The reload is asynchronous, so the test polls until the order is listed again and its
        // row shows the expected state text.
        Ecran.asteapta(() -> Ecran.text(l).contains(comanda + "\n") && Ecran.text(rand(comanda)).contains(stare));
    }

    private static List<String> mesaje(FcmStandIn fcm) {
        List<String> r = new ArrayList<>();
        for (FcmStandIn.Mesaj m : fcm.getMesaje())
            r.add(m.data.get("mytitle") + " | " + m.data.get("mybody"));
        return r;
    }

    private static String toast() {
        // Idling first lets toasts posted to the main thread be shown before the latest one is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    // ---------- comanda noua ----------

    /** Butonul partenerului din antet: cautare dupa nume, primul rezultat. */
    private static void alegePartener(InsertDocum doc, String nume) {
        doc.findViewById(R.id.cmdSelectParten).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtSearch)).setText(nume);
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        ListView l = d.findViewById(R.id.lstRezCautare);
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        // The first search result is clicked, so the partner name given must be specific enough to
        // come first.
        l.getAdapter().getView(0, null, l).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Butonul + al comenzii: dialogul pozitiei (pozi_inserter). */
    private static AlertDialog pozitieNoua(InsertDocum doc) {
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Gestiunea pozitiei din lista ei. */
    private static void alegeGestiunea(AlertDialog poz, String nume) {
        poz.findViewById(R.id.cmdSelectGestiune).performClick();
        alegeGestiunea(nume);
    }

    /** Gestiunea data din lista de gestiuni deschisa. */
    private static void alegeGestiunea(String nume) {
        // Idles first, because the warehouse list dialog opens only after the looper runs. This
        // overload is also used for the beneficiary warehouse button on the header.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView l = d.findViewById(R.id.lstRezCautare);
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (Ecran.text(l.getAdapter().getView(i, null, l)).contains(nume)) {
                l.getAdapter().getView(i, null, l).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        // No matching row fails the test.
        throw new AssertionError(nume + " nu e in lista gestiunilor");
    }

    private static void cauta(AlertDialog poz, String text) {
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText(text);
        poz.findViewById(R.id.cmdCaut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Cantitatea si Accept (butonul pozitiv al dialogului pozitiei). */
    private static void accepta(AlertDialog poz, String cantitate) {
        ((EditText) poz.findViewById(R.id.numberDisplayerCant)).setText(cantitate);
        // In this order position dialog, Accept is the positive button. InsertIesiri's dialog in
        // the other test file uses the negative one.
        poz.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int nrPozitii(InsertDocum doc) {
        ListView l = doc.findViewById(R.id.lstDate);
        // Returns -1 until the position list has an adapter, so waits can tell "not loaded yet"
        // apart from an empty list.
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    /** O pozitie de 12 SURUB din DEPOZIT; asteapta lista. */
    private static void adaugaSurub(InsertDocum doc) {
        AlertDialog poz = pozitieNoua(doc);
        alegeGestiunea(poz, "DEPOZIT");
        cauta(poz, "SURUB");
        // 12 is a whole number, so the screw, whose nefract flag is 1, is accepted.
        accepta(poz, "12");
        Ecran.asteapta(() -> nrPozitii(doc) == 1);
    }

    /** "+" din lista: InsertDocum cu singurul tip din DOCUMENTE COMANDA TRANSPORT INSERT. */
    private InsertDocum comandaNoua() {
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        InsertDocum doc = ecranPornit(InsertDocum.class);
        // CMS is the only type listed in DOCUMENTE COMANDA TRANSPORT INSERT, so that is the type
        // the new document must carry.
        assertEquals("CMS", doc.getIntent().getStringExtra("tipDocument"));
        return doc;
    }

    @Test
    public void comandaNouaCuPozitiiSePlaseazaSiAnuntaGrupul() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = baza(false)) {
            ListView l = deschide(baza, fcm, 0);
            InsertDocum doc = comandaNoua();
            // The header row exists as soon as the screen opens: number 21 (counter 20 + 1) and
            // still no partner.
            assertEquals(List.of("CMS|21|"), randuri("SELECT tip_docum, numar, part_crean FROM gest_docum"));
            alegePartener(doc, "CONSTRUCT NORD");

            // un produs din nomenclator si unul necunoscut (NECUN, cu denumirea scrisa)
            adaugaSurub(doc);
            AlertDialog poz = pozitieNoua(doc);
            // This button switches the dialog to the catalogue's NECUN item, and the typed text
            // becomes the product name.
            poz.findViewById(R.id.cmdProdNecunModulTransport).performClick();
            ((EditText) poz.findViewById(R.id.txtDenProdusNou)).setText("PLASA SUDATA");
            accepta(poz, "3");
            Ecran.asteapta(() -> nrPozitii(doc) == 2);
            String text = Ecran.text(doc);
            assertTrue(text, text.contains("SURUB M8") && text.contains("PLASA SUDATA") && text.contains("12.000 BUC"));

            doc.findViewById(R.id.cmdAccept).performClick();
            assertTrue(doc.isFinishing());
            // The unknown product is stored under code NECUN and takes warehouse 0001, like the
            // screw.
            assertEquals(List.of("00001|12.000|0001", "NECUN|3.000|0001"), randuri("SELECT cod, cantitate, cod_gest FROM gest_docuacti ORDER BY cod"));
            assertEquals(List.of("CMS|21|00010|1"), randuri("SELECT tip_docum, numar, part_crean, CAST(tiparit AS INT) FROM gest_docum"));
            // Placing the order writes one state row NOUA "Plasata" for user 7, and the stored
            // header is marked with tiparit 1.
            assertEquals(List.of("NOUA|Plasata|7"), randuri("SELECT cod_stare, stare, id_user FROM gest_stari_d"));
            // grupul SOF: push si notificari desktop pentru 8 si 9
            Ecran.asteapta(() -> fcm.getMesaje().size() == 1);
            // One push goes to the SOF group. The text starts with the fiscal code without "RO"
            // (123456), which the test set in Biblio.
            assertEquals("[123456_SOF__Comenzi - CMS | 21 | ION a plasat o comandă!]", mesaje(fcm).toString());
            // randuri throws a checked exception, and the lambda cannot throw one, so the wait
            // wraps any failure in an AssertionError.
            Ecran.asteapta(() -> {
                try {
                    return randuri("SELECT id_user FROM gest_c_notif").size() == 2;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            // One notification row is written per member of group SOF, with users 8 and 9, both
            // pointing to the act_iesiri_come screen.
            assertEquals(List.of("8|act_iesiri_come", "9|act_iesiri_come"), randuri("SELECT id_user, ecran FROM gest_c_notif ORDER BY id_user"));

            // inapoi in lista: comanda noua, plasata
            revino(doc, l, "CMS | 21", "Plasata");
            assertTrue(Ecran.text(rand("CMS | 21")).contains("CONSTRUCT NORD SRL"));
        } finally {
            fcm.stop();
        }
    }

    @Test
    public void comandaNouaRefuzaAntetulSauPozitiaIncomplete() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = baza(false)) {
            // fara nicio gestiune activa comanda porneste fara gestiunea pozitiei
            baza.sql("DELETE FROM gest_gestiuni");
            deschide(baza, fcm, 0);
            InsertDocum doc = comandaNoua();
            // fara partener nu se adauga pozitii si nu se plaseaza
            doc.findViewById(R.id.cmdAdaugPoz).performClick();
            // The partner check comes before the position dialog opens and also before placing the
            // order, with the same message both times.
            assertEquals("Nu ati selectat partenerul documentului!", toast());
            doc.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Nu ati selectat partenerul documentului!", toast());
            alegePartener(doc, "CONSTRUCT SUD");
            // fara pozitii nu se plaseaza
            doc.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Documentul nu are poziții!", toast());
            assertFalse(doc.isFinishing());

            AlertDialog poz = pozitieNoua(doc);
            poz.findViewById(R.id.cmdCaut).performClick();
            // Searching for a product is refused while the dialog has no warehouse.
            assertEquals("Selectați mai întâi o gestiune!", toast());
            accepta(poz, "1");
            assertEquals("Nu ați selectat un produs!", toast());
            // produsul necunoscut are cod (NECUN), dar nu are gestiune
            poz.findViewById(R.id.cmdProdNecunModulTransport).performClick();
            ((EditText) poz.findViewById(R.id.txtDenProdusNou)).setText("PLASA SUDATA");
            accepta(poz, "1");
            assertEquals("Nu ați selectat o gestiune!", toast());
            ((EditText) poz.findViewById(R.id.txtDenProdusNou)).setText("");
            poz.findViewById(R.id.cmdProdNecunModulTransport).performClick();
            // Re-runs only the gest_gestiuni statement, cut out of DATE between its own INSERT and
            // the next one, so the warehouse list has entries again.
            baza.sql(DATE.substring(DATE.indexOf("INSERT INTO gest_gestiuni"), DATE.indexOf("INSERT INTO gest_nomencla")));
            alegeGestiunea(poz, "DEPOZIT");
            cauta(poz, "SURUB");
            // Both zero and an empty field give the same missing-quantity message.
            accepta(poz, "0");
            assertEquals("Nu ați selectat cantitatea!", toast());
            accepta(poz, "");
            assertEquals("Nu ați selectat cantitatea!", toast());
            // 2.5 is refused because the screw's nefract flag is 1. The cement (nefract 0) would
            // allow it.
            accepta(poz, "2.5");
            assertEquals("Nu pot fi introduse cantități fracționate pentru produsul selectat!", toast());
            // produs necunoscut fara denumire
            poz.findViewById(R.id.cmdProdNecunModulTransport).performClick();
            accepta(poz, "2");
            assertEquals("Nu ați introdus o denumire pentru produs!", toast());
            // After every refusal the dialog stays open, and nothing reaches gest_docuacti,
            // gest_stari_d or the push server.
            assertTrue(poz.isShowing());
            assertEquals(List.of(), randuri("SELECT nr_intpoz FROM gest_docuacti"));
            assertEquals(List.of(), randuri("SELECT cod_stare FROM gest_stari_d"));
            assertEquals(0, fcm.getMesaje().size());
        } finally {
            fcm.stop();
        }
    }

    @Test
    public void comandaCuPozitiaStearsaNuSePlaseaza() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = baza(false)) {
            deschide(baza, fcm, 0);
            InsertDocum doc = comandaNoua();
            alegePartener(doc, "CONSTRUCT NORD");
            adaugaSurub(doc);
            // apasare lunga pe pozitie si "Da" la stergere
            ListView l = doc.findViewById(R.id.lstDate);
            View r = l.getAdapter().getView(0, null, l);
            new FrameLayout(doc).addView(r);
            // The row must sit in a parent, which the FrameLayout gives it, before the long click
            // opens the delete question. Its negative button is the one that confirms deletion.
            r.performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Ecran.asteapta(() -> nrPozitii(doc) == 0);
            doc.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Documentul nu are poziții!", toast());
            // With its only position deleted, the order is refused like an empty one, and no state
            // row is written.
            assertFalse(doc.isFinishing());
            assertEquals(List.of(), randuri("SELECT cod_stare FROM gest_stari_d"));
        } finally {
            fcm.stop();
        }
    }

    @Test
    public void gestiuneaPozitieiNuPoateFiCeaBeneficiara() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = baza(false)) {
            // The extra setting makes CMS require a beneficiary warehouse, so placing the order
            // without one is refused first.
            deschide(baza, fcm, 0, "DOCUMENTE CU GESTIUNE BENEFICIARA=CMS\n");
            InsertDocum doc = comandaNoua();
            alegePartener(doc, "CONSTRUCT NORD");
            doc.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Nu ati selectat gestiunea beneficiara!", toast());
            doc.findViewById(R.id.cmdSelectGestBeneficiara).performClick();
            alegeGestiunea("SANTIER NORD");
            AlertDialog poz = pozitieNoua(doc);
            alegeGestiunea(poz, "SANTIER NORD");
            cauta(poz, "SURUB");
            // Position and beneficiary are both SANTIER NORD, so the position is refused, nothing
            // is stored, and the dialog stays open.
            accepta(poz, "2");
            assertEquals("Gestiunea produsului nu poate fi aceeași cu gestiunea beneficiară!", toast());
            assertEquals(List.of(), randuri("SELECT nr_intpoz FROM gest_docuacti"));
            assertTrue(poz.isShowing());
        } finally {
            fcm.stop();
        }
    }

    // ---------- preluare, receptie, pregatire ----------

    private static ListView pozitii(prel_produse_come ecran) {
        ListView l = ecran.findViewById(R.id.lstDate);
        // The position list loads in the background, so every helper that reads it waits for the
        // adapter first.
        Ecran.asteapta(() -> l.getAdapter() != null);
        return l;
    }

    /** Bifa pozitiei, apasata de utilizator: toata cantitatea comandata. */
    private static void bifeaza(prel_produse_come ecran, int pozitie) {
        ListView l = pozitii(ecran);
        CheckBox c = l.getAdapter().getView(pozitie, null, l).findViewById(R.id.checkPreluare);
        // The box is marked as pressed before the click, so the code handling it treats the click
        // as a user action.
        c.setPressed(true);
        c.performClick();
    }

    /** Apasare lunga pe pozitie: cantitatea scrisa si Accept. */
    private static void cantitate(prel_produse_come ecran, int pozitie, String cantitate) {
        ListView l = pozitii(ecran);
        View v = l.getAdapter().getView(pozitie, null, l);
        // The row is put into a parent first, or the long click would not open the quantity
        // dialog.
        new FrameLayout(ecran).addView(v);
        v.performLongClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtCantitate)).setText(cantitate);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Accept; la cantitati partiale, raspunsul la intrebare (Da/Nu). */
    private static void accepta(prel_produse_come ecran, Boolean partialDa) {
        ecran.findViewById(R.id.cmdAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Passing null means no partial-quantity question is expected, as when every position is
        // fully checked.
        if (partialDa != null) {
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            d.getButton(partialDa ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String dispozitiv() {
        // The device ID appears in the expected refresh message, which carries the sending
        // device's identifier.
        return Biblio.GetDeviceID(RuntimeEnvironment.getApplication());
    }

    @Test
    public void preluareaPartialaSiPregatireaIntegrala() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = baza(true)) {
            ListView l = deschide(baza, fcm, 7);
            // 11, acceptata de ION: "Preia" (preluare partiala permisa); toate surubul, 1.5 saci din 4
            View r = rand("CMS | 11");
            assertTrue(r.findViewById(R.id.cmdPreiauProduse).getVisibility() == View.VISIBLE);
            r.findViewById(R.id.cmdPreiauProduse).performClick();
            prel_produse_come preluare = ecranPornit(prel_produse_come.class);
            assertEquals(2, pozitii(preluare).getAdapter().getCount());
            bifeaza(preluare, 0);
            cantitate(preluare, 1, "1.5");
            String text = Ecran.text(pozitii(preluare));
            // Checking the first position takes its full 10 units. The long click sets 1.5 of the
            // 4 sacks, so the order is partial and Accept asks the question.
            assertTrue(text, text.contains("Preluat: 10/10") && text.contains("Preluat: 1.500/4.000"));
            accepta(preluare, true);
            assertTrue(preluare.isFinishing());
            assertEquals(List.of("0000000011|10.000", "0000000012|1.500"),
                    randuri("SELECT nr_intpoz, cant_pick FROM gest_docuacti WHERE nr_intern = '0000000001' ORDER BY nr_intpoz"));
            // The filter slid > 7 leaves out the seven seeded state rows, so only the new PART
            // row, by user 7, is checked.
            assertEquals(List.of("PART|Preluata partial|7"),
                    randuri("SELECT cod_stare, stare, id_user FROM gest_stari_d WHERE nr_intern = '0000000001' AND slid > 7"));
            assertEquals(List.of("PART"), randuri("SELECT cod_stare FROM gest_buff_sms WHERE nr_intern = '0000000001'"));
            Ecran.asteapta(() -> fcm.getMesaje().size() == 1);
            // Partial pick-up sends one refresh push with an empty body, whose title includes this
            // device's ID.
            assertEquals("[123456___refreshTransportMobil_" + dispozitiv() + " | ]", mesaje(fcm).toString());
            revino(preluare, l, "CMS | 11", "Preluata partial");

            // 13, nepreluata: apasare lunga > "Pregătire comandă", totul pregatit
            rand("CMS | 13").performLongClick();
            ShadowAlertDialog optiuni = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            // The long-click menu of order 13 offers "Pregătire comandă" at index 1. Choosing it
            // opens the same screen with the ePregatire extra set.
            assertEquals("Pregătire comandă", optiuni.getItems()[1].toString());
            optiuni.clickOnItem(1);
            prel_produse_come pregatire = ecranPornit(prel_produse_come.class);
            assertTrue(pregatire.getIntent().getBooleanExtra("ePregatire", false));
            bifeaza(pregatire, 0);
            bifeaza(pregatire, 1);
            assertTrue(Ecran.text(pozitii(pregatire)).contains("Pregătit: 3.000/3.000"));
            accepta(pregatire, null);
            assertTrue(pregatire.isFinishing());
            // Preparing everything sets cant_preg equal to cantitate for both positions, 6 screws
            // and 3 sacks, so Accept asks no question.
            assertEquals(List.of("6.000|6.000", "3.000|3.000"),
                    randuri("SELECT cantitate, cant_preg FROM gest_docuacti WHERE nr_intern = '0000000003' ORDER BY nr_intpoz"));
            assertEquals(List.of("NEPR", "PREG"), randuri("SELECT cod_stare FROM gest_stari_d WHERE nr_intern = '0000000003' ORDER BY slid"));
            // starea de dinainte era NEPR: "pregatita" catre toti, apoi refresh
            Ecran.asteapta(() -> fcm.getMesaje().size() == 3);
            List<String> m = mesaje(fcm);
            assertTrue(m.toString(), m.contains("123456___Comanda CMS | 13 | Comanda a fost pregătită!"));
            revino(pregatire, l, "CMS | 13", "Pregatita - ION");
        } finally {
            fcm.stop();
        }
    }

    @Test
    public void receptiaPartialaFaceBonDeTransferSiBonPentruDiferente() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = baza(true)) {
            deschide(baza, fcm, 7);
            // 12, livrata: "Receptie"; tot surubul (5), un sac din 2
            View r = rand("CMS | 12");
            assertTrue(r.findViewById(R.id.cmdReceptie).getVisibility() == View.VISIBLE);
            r.findViewById(R.id.cmdReceptie).performClick();
            prel_produse_come receptie = ecranPornit(prel_produse_come.class);
            bifeaza(receptie, 0);
            cantitate(receptie, 1, "1");
            assertTrue(Ecran.text(pozitii(receptie)).contains("Recepționat: 1.000/2.000"));
            accepta(receptie, true);
            assertTrue(receptie.isFinishing());

            // comanda devine BT 41, cu iesirea din 0001 si intrarea in 0002 la cantitatile receptionate
            assertEquals(List.of("BT|41|Generat din CMS: 12"),
                    randuri("SELECT tip_docum, numar, obiect FROM gest_docum WHERE nr_intern = '0000000002'"));
            // The order keeps its nr_intern but becomes BT 41 (counter 40 + 1). Each received
            // quantity gets an outgoing row from 0001 and an incoming row into 0002: 5 screws and
            // 1 sack.
            assertEquals(List.of("00001|0001|5.000|5.000|0", "00001|0002|5.000|0.000|1", "00002|0001|1.000|1.000|0", "00002|0002|1.000|0.000|1"),
                    randuri("SELECT cod, cod_gest, cantitate, cant_livr, CAST(receptie AS INT) FROM gest_docuacti "
                            + "WHERE nr_intern = '0000000002' ORDER BY cod, cod_gest"));
            assertEquals(List.of("RECP"), randuri("SELECT cod_stare FROM gest_stari_d WHERE nr_intern = '0000000002' AND slid > 7"));
            // diferenta (un sac) intr-un BC 51
            assertEquals(List.of("BC|51|Generat in urma diferentelor intre cantitati. BT: 41"),
                    randuri("SELECT tip_docum, numar, obiect FROM gest_docum WHERE tip_docum = 'BC'"));
            // The missing sack (ordered 2, received 1) goes into BC 51 (counter 50 + 1) as one
            // outgoing row from 0001 valued at 30.00.
            assertEquals(List.of("00002|0001|1.000|30.00"),
                    randuri("SELECT dc.cod, dc.cod_gest, dc.cantitate, dc.suma_activ FROM gest_docuacti dc JOIN gest_docum d ON d.nr_intern = dc.nr_intern WHERE d.tip_docum = 'BC'"));
            // Screws: 100 - 5 = 95 left in 0001 and 5 in 0002. Cement: 50 - 1 (BT) - 1 (BC) = 48
            // left in 0001 and 1 in 0002.
            assertEquals(List.of("00001|0001|95.000", "00001|0002|5.000", "00002|0001|48.000", "00002|0002|1.000"),
                    randuri("SELECT cod, cod_gest, stoc_fina FROM gest_stoc ORDER BY cod, cod_gest"));
        } finally {
            fcm.stop();
        }
    }

    @Test
    public void cantitateaPesteComandaSiRaspunsulNuLaPreluareaPartiala() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = baza(true)) {
            deschide(baza, fcm, 7);
            rand("CMS | 11").findViewById(R.id.cmdPreiauProduse).performClick();
            prel_produse_come preluare = ecranPornit(prel_produse_come.class);
            // mai mult decat s-a comandat: refuzat, cantitatea ramane 0
            cantitate(preluare, 1, "5");
            assertEquals("Cantitatea introdusă e mai mare decât limita impusă!", toast());
            assertTrue(Ecran.text(pozitii(preluare)).contains("Preluat: 0.000/4.000"));
            // cantitatea stearsa: Accept nu schimba nimic
            cantitate(preluare, 1, "");
            assertTrue(Ecran.text(pozitii(preluare)).contains("Preluat: 0.000/4.000"));
            // cantitati partiale, "Nu" la intrebare: nimic scris, ecranul ramane
            bifeaza(preluare, 0);
            // Answering "Nu" keeps the screen open, writes no quantities, and leaves the state at
            // ACCE.
            accepta(preluare, false);
            assertFalse(preluare.isFinishing());
            assertEquals(List.of("0.000", "0.000"), randuri("SELECT cant_pick FROM gest_docuacti WHERE nr_intern = '0000000001'"));
            assertEquals(List.of("ACCE"), randuri("SELECT cod_stare FROM gest_stari_d WHERE nr_intern = '0000000001'"));
        } finally {
            fcm.stop();
        }
    }

    // ---------- livrarea confirmata cu codul clientului ----------

    /** "Livrez" pe randul comenzii si "Da" la intrebare. */
    private void livrez(String comanda) {
        View r = rand(comanda);
        // The Livrez button must be visible on the row; the test fails before clicking if it is
        // hidden.
        assertTrue(r.findViewById(R.id.cmdLivrez).getVisibility() == View.VISIBLE);
        r.findViewById(R.id.cmdLivrez).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void cod(ValidareLivrare ecran, String cod) {
        int[] casute = {R.id.literaCod1, R.id.literaCod2, R.id.literaCod3, R.id.literaCod4};
        // Puts one character in each of the four boxes. A shorter code leaves the remaining boxes
        // empty, so "" clears all four, and characters past the fourth are ignored.
        for (int i = 0; i < 4; i++)
            ((EditText) ecran.findViewById(casute[i])).setText(i < cod.length() ? cod.substring(i, i + 1) : "");
        ecran.findViewById(R.id.validate_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> stare(String nrIntern) throws Exception {
        // Returns the order's state codes in slid order, so a delivery shows up as a new last
        // entry.
        return randuri("SELECT cod_stare FROM gest_stari_d WHERE nr_intern = '" + nrIntern + "' ORDER BY slid");
    }

    @Test
    public void livrareaCuCodulClientuluiCuCodulUniversalSauFaraConfirmare() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = baza(true)) {
            ListView l = deschide(baza, fcm, 7);
            // 14: ultimul cod trimis clientului (AB12) cu adresele si telefoanele lui; codul scris cu litere mici
            livrez("CMS | 14");
            ValidareLivrare validare = ecranPornit(ValidareLivrare.class);
            String text = Ecran.text(validare);
            // Order 14 has two sent codes. The screen shows the latest one (AB12), with its
            // addresses and phone numbers split one per line.
            assertTrue(text, text.contains("sef@nord.ro\nachizitii@nord.ro") && text.contains("0722\n0733"));
            cod(validare, "ab12");
            Ecran.asteapta(validare::isFinishing);
            assertEquals(List.of("PREL", "LIVR"), stare("0000000004"));
            // The lower-case code is accepted. It is stored as typed, only on the AB12 row, and
            // the older XX00 row is left empty.
            assertEquals(List.of("XX00|", "AB12|ab12"), randuri("SELECT cod_valid, cod_inse FROM gest_buff_sms WHERE nr_intern = '0000000004' ORDER BY slid"));
            revino(validare, l, "CMS | 14", "Livrata");

            // 17: codul universal din configurare
            livrez("CMS | 17");
            validare = ecranPornit(ValidareLivrare.class);
            // Order 17 was sent CD34, but the universal code U999 from CONFIG also delivers it,
            // and U999 is what gets stored.
            cod(validare, "U999");
            Ecran.asteapta(validare::isFinishing);
            assertEquals(List.of("PREL", "LIVR"), stare("0000000007"));
            assertEquals(List.of("U999"), randuri("SELECT cod_inse FROM gest_buff_sms WHERE nr_intern = '0000000007'"));

            // 15 (AVZ, tip fara confirmare) si 16 (fara cod trimis): livrate direct, fara ecranul de cod
            livrez("AVZ | 15");
            Ecran.asteapta(() -> Ecran.text(rand("AVZ | 15")).contains("Livrata"));
            livrez("CMS | 16");
            Ecran.asteapta(() -> Ecran.text(rand("CMS | 16")).contains("Livrata"));
            assertEquals(List.of("PREL", "LIVR"), stare("0000000005"));
            assertEquals(List.of("PREL", "LIVR"), stare("0000000006"));
            // Neither AVZ 15 (a type that needs no confirmation) nor CMS 16 (no code sent) started
            // a code screen.
            assertNull(shadowOf(meniu).getNextStartedActivityForResult());
        } finally {
            fcm.stop();
        }
    }

    @Test
    public void codulGresitSauLipsaNuLivreaza() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = baza(true)) {
            deschide(baza, fcm, 7);
            livrez("CMS | 14");
            ValidareLivrare validare = ecranPornit(ValidareLivrare.class);
            // All four boxes are empty here, and the test asserts "Cod incorect".
            cod(validare, "");
            assertEquals("Cod incorect", toast());
            // XX00 is an older code sent for this order, not the latest, and it is refused.
            cod(validare, "XX00");
            assertEquals("Cod incorect", toast());
            assertFalse(validare.isFinishing());
            assertEquals(List.of("PREL"), stare("0000000004"));
            // After both refusals the order is still PREL, and nothing is stored in cod_inse on
            // either code row.
            assertEquals(List.of("", ""), randuri("SELECT cod_inse FROM gest_buff_sms WHERE nr_intern = '0000000004'"));
        } finally {
            fcm.stop();
        }
    }
}
