/*
 * Drives the installation-sheet flow end to end under Robolectric. A test database is seeded and
 * logged into with CONFIG plus the SMTP port. The transfer list is opened from the menu, a new BT
 * gets a beneficiary store and two positions, and the signing option starts PdfDisplayer with the
 * exported sheet. The test then draws a signature, finishes the viewer and restarts the document
 * activity, so the signing result reaches it and the mail goes to a GreenMail server on loopback.
 * The fields meniu and documentul and the static mail settings in Biblio are shared by the
 * helpers, so documentNou must run before any helper that pauses, stops or restarts documentul.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.PdfDisplayer;
import com.welsabex.gestselmobile.Rapoarte.HTML.FisaDeInstalareHTML;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jakarta.mail.Address;
import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeMessage;
import standin.pdf.ShadowPdfProcessor;
import standin.pdf.ShadowWebViewPdf;

/**
 * Semnarea fisei de instalare si trimiterea ei prin e-mail: optiunea documentului (DocumentInserter, tipurile din
 * DOCUMENTE CU SEMNARE FISA INSTALARE) face fisa (FisaDeInstalareHTML), o exporta in PDF (PdfExporter, prin WebView),
 * PdfDisplayer o arata si ia semnatura, rezultatul vine inapoi prin EventBus (EvenimentSemnareDocument), iar
 * MailService o trimite prin SMTP partenerului gestiunii beneficiare (un server SMTP pe 127.0.0.1).
 */
@RunWith(RulareCuEmail.class)
@Config(shadows = {ShadowWebViewPdf.class, ShadowPdfProcessor.class})
public class FisaInstalareTest {

    // BT: transfer cu stoc (trans_mate) intr-o gestiune a clientului; produsele in grupa 00009; gestiunea 0002 a
    // clientului unu (cu e-mail), 0003 a clientului doi (fara e-mail); stocul in 0001
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune, antet1) VALUES ('FIRMA TEST SRL', '0000000100', '', 'FIRMA TEST SRL');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, trans_mate, cu_stoc, ultim_nr, nr_exempl1) VALUES "
            + "('BT', 'BON DE TRANSFER', 0, 1, 1, 30, 1);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc, cod_parten) VALUES "
            + "('0001', 'DEPOZIT CENTRAL', 2, 1, ''), ('0002', 'CENTRALA CLIENT UNU', 2, 1, '00010'), ('0003', 'SANTIER CLIENT DOI', 2, 1, '00011');\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv, cod_grupa) VALUES "
            + "('00009', 'G1', 'ECHIPAMENTE', 'G', '', 0, 0, 0, ''), "
            + "('00001', 'CT', 'CENTRALA TERMICA', 'P', 'BUC', 19, 2500, 0, '00009'), ('00002', 'KV', 'KIT EVACUARE', 'P', 'SET', 19, 300, 0, '00009');\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00001', '0001', 2000, '', 5, 10000), ('00002', '0001', 250, '', 10, 2500);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, gru_binar, email) VALUES "
            + "('00010', 'CLIENT UNU SRL', 'RO123', '1', 'instalare@client.ro'), ('00011', 'CLIENT DOI SRL', 'RO456', '1', '')";

    // Only BT documents offer the signing option, and a BT may target stores 0002 and 0003. The
    // SMTP port is left out here because each test appends the port of its own GreenMail server.
    // USE SSL is OFF, so the plain SMTP listener is reached.
    private static final String CONFIG = "BONURI DE TRANSFER MOBIL=ON\nBONURI TRANSFER FARA FILTRU MOBIL=ON\n"
            + "LISTA GESTIUNI BENEFICIARE LA TRANSFER BT=0002,0003\nDOCUMENTE CU SEMNARE FISA INSTALARE=BT\n"
            + "SERVER EMAIL PDF=127.0.0.1\nUSER EMAIL PDF=fise@firma.ro\nPASSWORD EMAIL PDF=parola\n"
            + "FROM EMAIL PDF=fise@firma.ro\nUSE SSL EMAIL PDF=OFF\n";

    private meniu meniu;
    // Controller of the InsertIesiri activity under test, set by documentNou. Helpers use it to
    // stop the activity while PdfDisplayer is in front and to restart it afterwards.
    private ActivityController<InsertIesiri> documentul;

    @After
    public void inchide() {
        // DocumentInserter se scoate din EventBus la onStop: niciun ecran ramas nu mai primeste evenimente
        if (documentul != null && !documentul.get().isDestroyed()) {
            // Skipped when a test has already destroyed the activity, so lifecycle calls are not
            // repeated on it.
            documentul.pause().stop().destroy();
        }
        // A sticky event left over from one test would otherwise be delivered at onStart to the
        // next test's document.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static BazaDeDate baza() throws Exception {
        // The seeded BT type has ultim_nr 30, so the first new transfer is numbered 31. User 7 is
        // the administrator the helpers log in as.
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    /** Logare in spatele verificarii licentei, setarile e-mailului ca in SelUser, lista bonurilor de transfer, un BT nou. */
    private InsertIesiri documentNou(BazaDeDate baza, int portSmtp) {
        // The port is appended as its own config line; for example, a GreenMail port of 3025
        // becomes "PORT EMAIL PDF=3025".
        baza.logheaza(7, "ION", "ADM", "1", CONFIG + "PORT EMAIL PDF=" + portSmtp + "\n");
        // Unit and general-settings rows are read through the data-access classes into Biblio's
        // static state, as after a real login.
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
        // Mail settings are copied once into Biblio's static fields. A later port change must
        // therefore be made on Biblio directly, as the refused-SMTP test does.
        Biblio.p_eml_Server = Biblio.daconfig("SERVER EMAIL PDF");
        Biblio.p_eml_ServerPort = Biblio.tryCastInt(Biblio.daconfig("PORT EMAIL PDF"));
        Biblio.p_eml_UserName = Biblio.daconfig("USER EMAIL PDF");
        Biblio.p_eml_Password = Biblio.daconfig("PASSWORD EMAIL PDF");
        Biblio.p_eml_From = Biblio.daconfig("FROM EMAIL PDF");
        // Any value except exactly "OFF" turns SSL on. Here it is OFF, which matches GreenMail's
        // plain SMTP setup.
        Biblio.p_eml_UseSSL = !Biblio.daconfig("USE SSL EMAIL PDF").contentEquals("OFF");
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        // Selecting the BT entry replaces the content fragment. The looper is idled and loading
        // awaited before the fragment is looked up.
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_bt));
        shadowOf(Looper.getMainLooper()).idle();
        Ecran.asteaptaIncarcarea();
        act_transferuri lista = (act_transferuri) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        // Robolectric records activities started for result but does not launch them. The test
        // therefore builds InsertIesiri itself from the recorded intent and keeps its controller.
        Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
        documentul = Robolectric.buildActivity(InsertIesiri.class, i).setup();
        return documentul.get();
    }

    /** Dialogul de selectie deschis de buton: randul cu numele dat. */
    private static void alegeDinLista(String nume) {
        // The latest dialog is the selection popup that the caller's button click just opened.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView l = d.findViewById(R.id.lstRezCautare);
        // Rows arrive asynchronously, so the list is polled until the adapter exists and has at
        // least one row.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (Ecran.text(l.getAdapter().getView(i, null, l)).contains(nume)) {
                l.getAdapter().getView(i, null, l).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        // The message lists the rows actually shown, which makes a wrong name easy to spot.
        throw new AssertionError(nume + " nu e in lista: " + Ecran.text(l));
    }

    private static int nrPozitii(InsertIesiri doc) {
        ListView l = doc.findViewById(R.id.lstDate);
        // No adapter yet means no positions.
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
    }

    /** Butonul + al documentului, gestiunea pozitiei (prima data), cautarea produsului, cantitatea (cu focus) si Accept. */
    private static void pozitie(InsertIesiri doc, String gestiune, String produs, String cantitate) {
        // The count taken before the click lets the end of the method wait for exactly one new
        // row.
        int inainte = nrPozitii(doc);
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog poz = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the first position picks its store. The second call passes null and keeps the store
        // picked then.
        if (gestiune != null) {
            poz.findViewById(R.id.cmdSelectGestiune).performClick();
            alegeDinLista(gestiune);
        }
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText(produs);
        poz.findViewById(R.id.cmdCaut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText cant = poz.findViewById(R.id.numberDisplayerCant);
        // The field is focused before it is filled, as a user's tap would do.
        cant.requestFocus();
        cant.setText(cantitate);
        // In this dialog the Accept action sits on the negative button.
        poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new row appears asynchronously. The wait ends when the list holds one more row than
        // before.
        Ecran.asteapta(() -> nrPozitii(doc) == inainte + 1);
    }

    /** Un BT nou catre gestiunea data, cu doua pozitii din depozitul central. */
    private InsertIesiri transferCatre(BazaDeDate baza, int portSmtp, String gestiuneBeneficiara) {
        InsertIesiri doc = documentNou(baza, portSmtp);
        doc.findViewById(R.id.cmdSelectGestBeneficiara).performClick();
        alegeDinLista(gestiuneBeneficiara);
        // Worked totals for the sheet: 1 × 2000.00 = 2000.00 and 2 × 250.00 = 500.00, giving
        // 2500.00, as the first test expects. These unit prices are the pu values of the stock
        // rows in DATE, not pret_van.
        pozitie(doc, "DEPOZIT CENTRAL", "CENTRALA", "1");
        pozitie(doc, null, "KIT", "2");
        return doc;
    }

    /** Optiunea "Semnare fisa de instalare" a butonului de optiuni; intoarce PdfDisplayer-ul pornit, iar documentul se opreste. */
    private ActivityController<PdfDisplayer> semneazaFisa(InsertIesiri doc) {
        while (shadowOf(doc).getNextStartedActivity() != null) ;
        // The started-activity queue was emptied just above. The activity this option launches is
        // therefore the first one seen afterwards.
        doc.findViewById(R.id.cmdOthers).performClick();
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        int opt = -1;
        // The option is found by its label, so the test does not depend on the order of the
        // options list. A missing label fails the assertion below with a clear message.
        for (int i = 0; i < d.getItems().length; i++)
            if (d.getItems()[i].toString().equals(doc.getString(R.string.semnare_fisa_instalare)))
                opt = i;
        assertTrue("optiunea de semnare lipseste", opt >= 0);
        d.clickOnItem(opt);
        return afisorPornit(doc);
    }

    private ActivityController<PdfDisplayer> afisorPornit(InsertIesiri doc) {
        // The sheet is exported to PDF before PdfDisplayer starts. The intent is awaited with
        // peek, which leaves it queued for the get below.
        Ecran.asteapta(() -> shadowOf(doc).peekNextStartedActivity() != null);
        Intent i = shadowOf(doc).getNextStartedActivity();
        assertEquals(PdfDisplayer.class.getName(), i.getComponent().getClassName());
        // The document is paused and stopped, as it would be behind the viewer. Per the note in
        // inchide, it leaves EventBus at onStop, so the signing result waits as a sticky event.
        documentul.pause().stop();
        return Robolectric.buildActivity(PdfDisplayer.class, i).setup();
    }

    /** Semnatura trasa in chenar, Semnez; documentul revine in fata (evenimentul sticky ajunge la onStart). */
    private void semneaza(ActivityController<PdfDisplayer> afisor) {
        // The first Semnez opens the signature dialog, whose container's first child is the
        // drawing surface.
        afisor.get().findViewById(R.id.cmdSemnez).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View semnatura = ((ViewGroup) d.findViewById(R.id.containerSemnatura)).getChildAt(0);
        // A down, move and up stroke over three points, 10 ms apart, gives the surface a non-empty
        // signature before it is confirmed.
        long t = SystemClock.uptimeMillis();
        semnatura.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        semnatura.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 30, 0));
        semnatura.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 20, 0));
        // This Semnez is the dialog's own confirm button, a different view from the one in the
        // viewer.
        d.findViewById(R.id.cmdSemnez).performClick();
        // The viewer is torn down only after it starts finishing.
        Ecran.asteapta(() -> afisor.get().isFinishing());
        afisor.pause().stop().destroy();
        // Restarting the document re-registers it at onStart. The sticky signing event is
        // delivered there and sending begins.
        documentul.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GreenMail serverSmtp() {
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        // The account matches the user and password in CONFIG, so the SMTP login with those
        // credentials is accepted.
        smtp.setUser("fise@firma.ro", "fise@firma.ro", "parola");
        smtp.start();
        return smtp;
    }

    private static File fisierTrimis() {
        // The name uses today's date in dd_MM_yyyy form and sits in the app's files directory.
        // This lets the test check both the attachment name and whether the local copy still
        // exists.
        return RuntimeEnvironment.getApplication().getFileStreamPath("fisa_instalare_FIRMA TEST SRL_"
                + new SimpleDateFormat("dd_MM_yyyy").format(new Date()) + ".pdf");
    }

    /** Textul PDF-ului atasat mesajului (partea cu nume de fisier). */
    private static String textAtasament(MimeMessage m, String numeAsteptat) throws Exception {
        // The message is expected to be multipart. Only the first part whose disposition is
        // attachment is examined.
        Multipart mp = (Multipart) m.getContent();
        for (int i = 0; i < mp.getCount(); i++) {
            Part p = mp.getBodyPart(i);
            if (Part.ATTACHMENT.equalsIgnoreCase(p.getDisposition())) {
                // The attachment name must equal the local file's name.
                assertEquals(numeAsteptat, p.getFileName());
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try (InputStream in = p.getInputStream()) {
                    in.transferTo(bos);
                }
                // The bytes are parsed in memory and text is pulled from each page, numbered from
                // 1, with a line break between pages.
                PdfReader r = new PdfReader(bos.toByteArray());
                StringBuilder sb = new StringBuilder();
                for (int pag = 1; pag <= r.getNumberOfPages(); pag++)
                    sb.append(PdfTextExtractor.getTextFromPage(r, pag)).append('\n');
                r.close();
                return sb.toString();
            }
        }
        // Reached when no part is marked as an attachment.
        throw new AssertionError("mesajul nu are atasament");
    }

    @Test
    public void fisaSemnataSeTrimiteClientuluiGestiuniiBeneficiare() throws Exception {
        // The server starts first because its port goes into the login config.
        GreenMail smtp = serverSmtp();
        try (BazaDeDate baza = baza()) {
            InsertIesiri doc = transferCatre(baza, smtp.getSmtp().getPort(), "CENTRALA CLIENT UNU");
            // DATE seeds no documents, so the only BT row is the one the transfer screen created.
            String nrIntern = randuri("SELECT nr_intern FROM gest_docum WHERE tip_docum = 'BT'").get(0);

            ActivityController<PdfDisplayer> afisor = semneazaFisa(doc);
            Intent cerere = afisor.get().getIntent();
            // The viewer request carries the document key, a one-entry page list and the signature
            // placement in percent.
            assertEquals(nrIntern, cerere.getStringExtra("nr_intern"));
            // semnatura pe ultima pagina, la 90% din latime, sub ultimul rand de text (A4 = 841.68 puncte)
            assertEquals(List.of(1), cerere.getIntegerArrayListExtra("nrPaginaSign"));
            assertArrayEquals(new float[]{90f}, cerere.getFloatArrayExtra("signPercentRight"), 0f);
            float jos = cerere.getFloatArrayExtra("signPercentBottom")[0];
            // The bottom offset depends on where the last text line ends, so only a range is
            // checked.
            assertTrue("" + jos, jos > 5f && jos < 95f);
            // afisorul arata fisa (o pagina) si poate semna
            assertEquals("Pagina 1 / 1", ((android.widget.TextView) afisor.get().findViewById(R.id.lblPagini)).getText().toString());
            assertTrue(afisor.get().findViewById(R.id.cmdSemnez).isEnabled());
            semneaza(afisor);

            // Up to 30 seconds are allowed for the single message to arrive.
            assertTrue(smtp.waitForIncomingEmail(30000, 1));
            MimeMessage m = smtp.getReceivedMessages()[0];
            // The recipient is the e-mail of partner 00010, the cod_parten of store 0002, which
            // was chosen as beneficiary.
            assertArrayEquals(new Address[]{new jakarta.mail.internet.InternetAddress("instalare@client.ro")}, m.getRecipients(Message.RecipientType.TO));
            assertEquals("fise@firma.ro", m.getFrom()[0].toString());
            assertEquals("Fișă de instalare ~ FIRMA TEST SRL", m.getSubject());
            String fisa = textAtasament(m, fisierTrimis().getName());
            String data = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
            // Numărul 31 follows the type's ultim_nr of 30. Each position line carries the source
            // store, unit, VAT rate, quantity, unit price, value and VAT.
            for (String s : new String[]{"FIȘĂ DE INSTALARE", "UNITATEA: FIRMA TEST SRL", "Numărul:31 / " + data,
                    "1 CENTRALA TERMICA DEPOZIT CENTRAL buc 19 1 2000.00 2000.00 0.00", "2 KIT EVACUARE DEPOZIT CENTRAL set 19 2 250.00 500.00 0.00",
                    "Total cota TVA 19% 2500.00 0.00", "ION(DEPOZIT CENTRAL) CENTRALA CLIENT UNU SEMNATURĂ BENEFICIAR"})
                assertTrue(s + " lipseste din:\n" + fisa, fisa.contains(s));
            // copia semnata e atasata documentului; cea locala se sterge dupa trimitere
            assertEquals(List.of("1"), randuri("SELECT CAST(atasament AS INT) FROM gest_docum WHERE nr_intern = '" + nrIntern + "'"));
            assertEquals(1, randuri("SELECT cod_fisier FROM gest_docufis WHERE nr_intern = '" + nrIntern + "' AND semnat = 1 AND DATALENGTH(continut) > 0").size());
            assertFalse(fisierTrimis().exists());
        } finally {
            smtp.stop();
        }
    }

    @Test
    public void fisaUnuiDocumentDinArhivaArePozitiileSiTotalurile() throws Exception {
        // The archive document is built from SQL only, and its sheet is rendered straight from
        // FisaDeInstalareHTML with no screens involved.
        try (BazaDeDate baza = baza()) {
            // un BT care exista doar in arhiva (gest_adocum si pozitiile lui)
            baza.sql("INSERT INTO gest_adocum (nr_intern, tip_docum, numar, data, cod_gesta, cod_gestb) VALUES "
                    + "('0000000050', 'BT', '12', '20240115', '0001', '0002');\n"
                    + "INSERT INTO gest_adocuact (nr_intern, cod, cod_gest, cantitate, pu_doc, suma_activ, tva_activ, k_tva_poz, receptie) VALUES "
                    + "('0000000050', '00001', '0001', 1, 2000, 2000, 380, 19, 0), ('0000000050', '00002', '0001', 2, 250, 500, 95, 19, 0)");
            // No port is appended, since nothing is sent here.
            baza.logheaza(7, "ION", "ADM", "1", CONFIG);
            Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
            // Tags are replaced by spaces and whitespace runs are collapsed, so the checks below
            // read as plain text.
            String fisa = new FisaDeInstalareHTML(RuntimeEnvironment.getApplication(), "0000000050").getHTML()
                    .replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
            // VAT comes from tva_activ in the archive rows: 380.00 + 95.00 = 475.00. Values add up
            // to 2000.00 + 500.00 = 2500.00, and the total with VAT is 2975.00. The stored
            // yyyyMMdd date is expected in dd.MM.yyyy form.
            for (String s : new String[]{"Numărul:12 / 15.01.2024", "1 CENTRALA TERMICA DEPOZIT CENTRAL buc 19 1 2000.00 2000.00 380.00",
                    "2 KIT EVACUARE DEPOZIT CENTRAL set 19 2 250.00 500.00 95.00", "Total cota TVA 19% 2500.00 475.00",
                    "TOTAL 2500.00 475.00 TOTAL cu TVA 2975.00"})
                assertTrue(s + " lipseste din:\n" + fisa, fisa.contains(s));
        }
    }

    @Test
    public void semnareAbandonataPartenerFaraEmailSiSmtpRefuzat() throws Exception {
        GreenMail smtp = serverSmtp();
        try (BazaDeDate baza = baza()) {
            // Store 0003 belongs to partner 00011, whose e-mail is empty.
            InsertIesiri doc = transferCatre(baza, smtp.getSmtp().getPort(), "SANTIER CLIENT DOI");

            // Renunt in afisor: semnarea esuata, intrebarea de reluare; Da exporta din nou fisa si redeschide afisorul
            ActivityController<PdfDisplayer> afisor = semneazaFisa(doc);
            // Cancelling in the viewer counts as a failed signing. The document, restarted as
            // after a real return, asks whether to retry.
            afisor.get().findViewById(R.id.cmdRenunt).performClick();
            afisor.pause().stop().destroy();
            documentul.restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog intrebare = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Reîncercați semnarea documentului curent?", shadowOf(intrebare).getMessage().toString());
            // Yes starts a new viewer, which afisorPornit picks up.
            intrebare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            afisor = afisorPornit(doc);

            // partenerul gestiunii beneficiare fara e-mail: adresa se cere, mesajul pleaca la ea
            semneaza(afisor);
            // With no partner e-mail, signing ends with a text popup asking for the address.
            // Accept sends the mail to the typed address.
            Dialog adresa = ShadowDialog.getLatestDialog();
            ((EditText) adresa.findViewById(R.id.infoTxt)).setText("santier@doi.ro");
            adresa.findViewById(R.id.cmdAccept).performClick();
            assertTrue(smtp.waitForIncomingEmail(30000, 1));
            assertEquals("santier@doi.ro", smtp.getReceivedMessages()[0].getRecipients(Message.RecipientType.TO)[0].toString());
            // The attached sheet names the beneficiary store chosen for this transfer.
            assertTrue(textAtasament(smtp.getReceivedMessages()[0], fisierTrimis().getName()).contains("SANTIER CLIENT DOI"));

            // serverul SMTP refuza conexiunea: intrebarea cu eroarea, fisierul ramane pentru reincercare
            int portInchis;
            // Binding a free port and then closing the socket leaves a port number with nothing
            // listening, so the connection is refused.
            try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
                portInchis = s.getLocalPort();
            }
            // Mail settings were copied into Biblio at login, so the new port must be set there
            // directly.
            Biblio.p_eml_ServerPort = portInchis;
            // The whole signing is repeated from the options menu, so the send uses the new port.
            semneaza(semneazaFisa(doc));
            adresa = ShadowDialog.getLatestDialog();
            ((EditText) adresa.findViewById(R.id.infoTxt)).setText("santier@doi.ro");
            adresa.findViewById(R.id.cmdAccept).performClick();
            // A failed send shows a dialog with this title. The local PDF stays for a retry, and
            // the server still holds only the first message.
            intrebare = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Trimiterea email-ului a eșuat", shadowOf(intrebare).getTitle().toString());
            assertTrue(fisierTrimis().exists());
            assertEquals(1, smtp.getReceivedMessages().length);
        } finally {
            smtp.stop();
        }
    }
}
