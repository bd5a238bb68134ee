/*
 * Robolectric tests of sending an outgoing document to drivers from the Iesiri list, and of the
 * smsg_comenzi contact screen that can follow. A long press, the third option and a yes answer
 * write a NEPR row in gest_stari_d and send push messages to the FCM addresses from the
 * configuration. They also add desktop notification rows for the other users and, unless the type
 * is in TIPURI COMENZI FARA CONFIRMARE, start smsg_comenzi for a result. On Accept that screen
 * writes a gest_buff_sms row with the chosen e-mails and phones and a four-character hex code.
 * Each test builds its own database, users and menu through deschide, and Biblio holds the logged
 * user and configuration the screens share.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;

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
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import standin.fcm.FcmStandIn;

/**
 * Transferul unui document de iesire catre soferi: apasarea lunga in lista de iesiri (act_iesiri_new) >
 * "Transfer către șoferi" scrie starea NEPR in gest_stari_d, trimite notificarile (push si, pentru ceilalti
 * utilizatori, randuri in gest_c_notif) si, cu SMS TRANSPORT, deschide smsg_comenzi, care scrie in gest_buff_sms
 * contactele alese cu codul de livrare.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferSoferiTest {

    /**
     * Every document is dated today in yyyy-MM-dd form.
     */
    private final String AZI = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    // FAC 101 pentru clientul unu (contactul lui si doua contacte), FAC 102 pentru clientul doi (fara contacte),
    // AVZ 201 (tip fara confirmare); validate de utilizatorul logat (7)
    private final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, de_vanzare) VALUES ('FAC', 'FACTURA', 1, 1, 1), "
            + "('AVZ', 'AVIZ', 1, 1, 1);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, contact, titlu, email, telefconta) VALUES "
            + "('00010', 'CLIENT UNU SRL', 'ION POP', 'DIRECTOR', 'director@client.ro', '0722'), ('00011', 'CLIENT DOI SRL', '', '', '', '');\n"
            + "INSERT INTO gene_contacte (cod_contac, cod_parten, nume, titlu, email, telefon) VALUES "
            + "('00001', '00010', 'ANA', 'CONTABIL', 'contabil@client.ro', '0733'), ('00002', '00010', 'DAN', 'ACHIZITII', 'achizitii@client.ro', '')";
    private final String DOCUMENTE = "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean, suma_doc, user_valid, user_final) VALUES "
            + "('0000000001', 'FAC', '101', '" + AZI + "', '00010', 10, '7', '7'), "
            + "('0000000002', 'FAC', '102', '" + AZI + "', '00011', 20, '7', '7'), "
            + "('0000000003', 'AVZ', '201', '" + AZI + "', '00010', 30, '7', '7')";

    /**
     * Later code edits this text: the error test turns TRANSPORT MARFA off at its end, and each
     * test appends either FARA_FCM or the local server addresses.
     */
    private static final String CONFIG = "IESIRI FARA FILTRU MOBIL=ON\nTIPURI DOCUMENTE IESIRI MOBIL=FAC,AVZ\nTRANSPORT MARFA=ON\n"
            + "SMS TRANSPORT=ON\nTIPURI COMENZI FARA CONFIRMARE=AVZ\nREDIRECT NOTIFICARI TRANSPORT=IESIRI\n";
    // serviciul de tokenuri si FCM pe un port inchis al masinii: push-ul esueaza cum il trateaza codul
    private static final String FARA_FCM = "SERVER SPRINGBOOT WELSABEX MOBILE=127.0.0.1:9\nSERVER API FCM=http://127.0.0.1:9\n";

    private meniu meniu;
    private act_iesiri_new lista;

    /** Baza cu documentele, trei utilizatori (7 logat, 8 si 9 soferi), logarea si lista de iesiri. */
    private BazaDeDate deschide(String config) throws Exception {
        // The two extra users exist so the notifications meant for users other than the logged one
        // can be counted.
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.sql(DOCUMENTE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.adaugaUtilizator(8, "SOFER1", "parola", "SOF");
        baza.adaugaUtilizator(9, "SOFER2", "parola", "SOF2");
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_iesiri));
        shadowOf(Looper.getMainLooper()).idle();
        lista = (act_iesiri_new) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        ListView l = lista.getView().findViewById(R.id.lstDate);
        // The list loads in the background, so this waits until all three documents are in the
        // adapter.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() == 3);
        return baza;
    }

    /** Optiunile apasarii lungi pe documentul dat (ex. "FAC | 101"). */
    private ShadowAlertDialog optiuni(String document) {
        ListView l = lista.getView().findViewById(R.id.lstDate);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Each row is built straight from the adapter and matched on its text. The newline
            // after the label keeps a longer label with the same start from matching.
            View v = l.getAdapter().getView(i, null, l);
            if (Ecran.text(v).contains(document + "\n")) {
                // The row is added to a FrameLayout so it has a parent when long-pressed.
                new FrameLayout(meniu).addView(v);
                v.performLongClick();
                return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            }
        }
        throw new AssertionError(document + " lipseste din lista");
    }

    /** "Transfer către șoferi" si raspunsul la intrebarea de confirmare (Da/Nu). */
    private void transfer(String document, boolean da) {
        ShadowAlertDialog o = optiuni(document);
        // The transfer entry must be the third item, and the click uses index 2.
        assertEquals("Transfer către șoferi", o.getItems()[2].toString());
        o.clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The yes/no question is the latest dialog, and after either answer it must be closed.
        AlertDialog confirmare = (AlertDialog) ShadowDialog.getLatestDialog();
        confirmare.getButton(da ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirmare.isShowing());
    }

    /** Ecranul SMS pornit de transfer (null daca nu s-a pornit). */
    private smsg_comenzi ecranSms() {
        // getNextStartedActivityForResult consumes the recorded start, so each start is seen once.
        // Null means the transfer did not open the SMS screen.
        ShadowActivity.IntentForResult cerere = shadowOf(meniu).getNextStartedActivityForResult();
        return cerere == null ? null : Robolectric.buildActivity(smsg_comenzi.class, cerere.intent).setup().get();
    }

    /** Butonul cu contactele partenerului: lista din popup (null daca nu s-a deschis). */
    private static ListView contactePartener(smsg_comenzi s) {
        // The dialogs before and right after the click (a waiting dialog) let the helper tell
        // whether a new contact list opened. If the newest dialog after the wait is either of
        // them, nothing new was shown and null is returned.
        Dialog inainte = ShadowDialog.getLatestDialog();
        s.findViewById(R.id.cmdParten).performClick();
        Dialog asteptare = ShadowDialog.getLatestDialog();
        Ecran.asteapta(() -> !asteptare.isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        return d == asteptare || d == inainte ? null : d.findViewById(R.id.lstDate);
    }

    private static void alege(ListView l, int poz) {
        // performItemClick runs the list's item listener as a tap at that position would.
        l.performItemClick(l.getAdapter().getView(poz, null, l), poz, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Contactul tastat in popup-ul "Detalii contact". */
    private static void contactTastat(smsg_comenzi s, String nume, String telefon, String email) {
        s.findViewById(R.id.cmdAdaugPoz).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtNume)).setText(nume);
        ((EditText) d.findViewById(R.id.txtTelefon)).setText(telefon);
        ((EditText) d.findViewById(R.id.txtEmail)).setText(email);
        // The positive button saves the typed contact. With no phone and no e-mail it shows a
        // toast instead of adding the contact.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void documentTransferatCatreSoferiCuContacteSms() throws Exception {
        // Starts a local FCM server on port 0 that accepts token tok-api. Its addresses go into
        // the configuration so the push calls reach it.
        FcmStandIn fcm = FcmStandIn.start(0, "tok-api");
        try (BazaDeDate baza = deschide(CONFIG + "SERVER SPRINGBOOT WELSABEX MOBILE=" + fcm.getAdresaToken()
                + "\nTOKEN SPRINGBOOT WELSABEX MOBILE=tok-api\nSERVER API FCM=" + fcm.getAdresa() + "\n")) {
            transfer("FAC | 101", true);
            // Both numbers are 0000000001: the first state row, for the first document, written by
            // the logged user 7.
            assertEquals(List.of("0000000001|0000000001|NEPR|Nepreluata|7"),
                    randuri("SELECT nr_stare, nr_intern, cod_stare, stare, id_user FROM gest_stari_d"));

            // push-ul de reimprospatare si cel de comanda noua; notificarea desktop pentru ceilalti utilizatori (8, 9),
            // cu ecranul din REDIRECT NOTIFICARI TRANSPORT
            List<FcmStandIn.Mesaj> push = fcm.getMesaje();
            assertEquals(push.toString(), 2, push.size());
            // The refresh message title ends with the device id Biblio reports for this activity.
            assertEquals("___refreshTransportMobil_" + Biblio.GetDeviceID(meniu), push.get(0).data.get("mytitle"));
            assertEquals("___Comenzi", push.get(1).data.get("mytitle"));
            assertEquals("A apărut o nouă comandă!", push.get(1).data.get("mybody"));
            assertEquals(List.of("0|8|A apărut o nouă comandă!|Comenzi|act_iesiri", "0|9|A apărut o nouă comandă!|Comenzi|act_iesiri"),
                    randuri("SELECT CAST(afisat AS INT), id_user, mesaj, titlu, ecran FROM gest_c_notif ORDER BY id_user"));

            // ecranul SMS: partenerul documentului, contactele lui (trei), doua alese si un numar tastat
            smsg_comenzi sms = ecranSms();
            assertTrue(Ecran.text(sms), Ecran.text(sms).contains("Contacte pentru FAC | 101"));
            ListView contacte = contactePartener(sms);
            assertEquals(3, contacte.getAdapter().getCount());
            // Each chosen contact leaves the popup list, so two clicks on position 0 pick the
            // partner's own contact and then the first gene_contacte row.
            alege(contacte, 0);
            alege(contacte, 0);
            contactTastat(sms, "SOFER", "0744", "");
            // Two chosen contacts plus the typed one give three lines.
            assertEquals(3, ((ListView) sms.findViewById(R.id.lstDate)).getAdapter().getCount());
            sms.findViewById(R.id.cmdAccept).performClick();
            assertTrue(sms.isFinishing());
            List<String> buffer = randuri("SELECT nr_intern, email, telefon, CAST(de_trimis AS INT), cod_valid FROM gest_buff_sms");
            assertEquals(1, buffer.size());
            // E-mails and phones are joined with commas in the order chosen, with the typed phone
            // last. The typed contact has no e-mail, so it adds none, and the code is four
            // uppercase hex digits.
            assertTrue(buffer.get(0), buffer.get(0).matches("0000000001\\|director@client\\.ro,contabil@client\\.ro\\|0722,0733,0744\\|1\\|[0-9A-F]{4}"));
        } finally {
            // Stops the server even when an assertion fails.
            fcm.stop();
        }
    }

    @Test
    public void eroriTransferSiEcranSms() throws Exception {
        // FARA_FCM points both services at port 9 on the local machine, so the push calls fail.
        try (BazaDeDate baza = deschide(CONFIG + FARA_FCM)) {
            // Nu la confirmare: nimic scris
            transfer("FAC | 101", false);
            assertEquals(List.of(), randuri("SELECT * FROM gest_stari_d"));

            // tip fara confirmare (AVZ): starea se scrie, ecranul SMS nu se deschide
            transfer("AVZ | 201", true);
            assertNull(ecranSms());
            // 0000000003 is the AVZ document.
            assertEquals(List.of("0000000003|NEPR"), randuri("SELECT nr_intern, cod_stare FROM gest_stari_d"));
            // push-ul esuat (fara token): nici notificarea desktop
            assertEquals(List.of(), randuri("SELECT * FROM gest_c_notif"));

            // documentul trimis deja: mesajul, nicio stare noua
            transfer("AVZ | 201", true);
            // A second transfer of the same document only shows the message and adds no state row.
            assertEquals("Documentul a mai fost trimis catre soferi!", ShadowToast.getTextOfLatestToast());
            assertEquals(1, randuri("SELECT * FROM gest_stari_d").size());

            // partener fara contacte; contact tastat fara telefon si e-mail; Accept fara destinatari; Renunt > Da
            transfer("FAC | 102", true);
            smsg_comenzi sms = ecranSms();
            // Partner 00011 has no contact data at all, so no list opens and a toast explains why.
            assertNull(contactePartener(sms));
            assertEquals("Nu există adrese de e-mail atașate partenerului", ShadowToast.getTextOfLatestToast());
            contactTastat(sms, "FARA DATE", "", "");
            assertEquals("Completați obligatoriu adresa de email sau numărul de telefon!", ShadowToast.getTextOfLatestToast());
            // Accept with no recipients keeps the screen open.
            sms.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Nu ați selectat/introdus datele către care să se trimită SMS/Mail cu codul pentru livrare!", ShadowToast.getTextOfLatestToast());
            assertFalse(sms.isFinishing());
            sms.findViewById(R.id.cmdRenunt).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(sms.isFinishing());

            // toate contactele partenerului alese: a doua oara nu mai sunt altele
            smsg_comenzi sms2 = Robolectric.buildActivity(smsg_comenzi.class, new Intent(RuntimeEnvironment.getApplication(), smsg_comenzi.class)
                    .putExtra("nrIntern", "0000000001")).setup().get();
            ListView contacte = contactePartener(sms2);
            // Three picks at position 0 take all of partner 00010's contacts: its own plus the two
            // rows in gene_contacte.
            for (int i = 0; i < 3; i++)
                alege(contacte, 0);
            assertNull(contactePartener(sms2));
            assertEquals("Nu există alte date de contact atașate partenerului, pe lângă cele selectate deja", ShadowToast.getTextOfLatestToast());
            // Accept was never pressed with recipients, so nothing reached gest_buff_sms.
            assertEquals(List.of(), randuri("SELECT * FROM gest_buff_sms"));

            // TRANSPORT MARFA oprit: optiunea lipseste
            Biblio.setpConfig(CONFIG.replace("TRANSPORT MARFA=ON", "TRANSPORT MARFA=OFF") + FARA_FCM);
            assertEquals(Arrays.asList("Jurnal document", "Trimite prin email", "Renunț"), itemi(optiuni("FAC | 101")));
        }
    }

    private static List<String> itemi(ShadowAlertDialog d) {
        List<String> l = new ArrayList<>();
        for (CharSequence c : d.getItems())
            l.add(c.toString());
        return l;
    }

    @Test
    public void contactulDoarCuTelefonSeOferaPanaEAles() throws Exception {
        try (BazaDeDate baza = deschide(CONFIG + FARA_FCM)) {
            // A fourth contact with only a phone number.
            baza.sql("INSERT INTO gene_contacte (cod_contac, cod_parten, nume, titlu, email, telefon) VALUES "
                    + "('00003', '00010', 'VIO', 'SOFER', '', '0755')");
            smsg_comenzi sms = Robolectric.buildActivity(smsg_comenzi.class, new Intent(RuntimeEnvironment.getApplication(), smsg_comenzi.class)
                    .putExtra("nrIntern", "0000000001")).setup().get();
            // contactul fara e-mail e oferit pentru SMS; odata ales, nu mai apare
            ListView contacte = contactePartener(sms);
            // Four entries: the partner's own contact, the two earlier rows and the phone-only
            // one.
            assertEquals(4, contacte.getAdapter().getCount());
            for (int i = 0; i < 4; i++)
                alege(contacte, 0);
            // Once all four are chosen, the button opens no list.
            assertNull(contactePartener(sms));
        }
    }
}
