package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Globals;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuPrincipal;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuSelectTipdoc;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.SelectGaz;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.ValidareDocument;
import com.welsabex.gestselmobile.ModulGestButelii.Events.EvenimentSelectieProdus;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Builders.TipTubBuilder;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeMessage;

/**
 * Modulul de butelii, Intrari/Iesiri: validarea receptiei soferului (ValidareDocument, cantitatea soferului fata
 * de cea numarata, cant_pick salvat, tipul documentului schimbat, procesul verbal din gest_docufis - base64, arhivat -
 * trimis clientului prin SMTP, un server SMTP pe 127.0.0.1); fisa clientului si bunurile din custodia lui
 * (PopupFisaPartener, PopupVizualizareCustodie, stocul gestiunii de custodie a clientului).
 */
@RunWith(RulareCuEmail.class)
public class ButeliiValidareFisaTest {

    // receptii de la soferi (RCF) si validate (RCG), cu stoc; clientul UNU are e-mail si gestiune de custodie (0020)
    // cu doua tuburi si unul consumat; DOI are gestiunea 0021 fara stoc; TREI nu are gestiune
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune, antet1) VALUES ('GAZE TEST SRL', '0000001000', '', 'GAZE TEST SRL');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, cu_stoc, gru_part_d) VALUES "
            + "('RCF', 'RECEPTIE SOFER', 1, 1, 1), ('RCG', 'RECEPTIE GESTIONAR', 1, 1, 1);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, gru_binar, email) VALUES "
            + "('00010', 'CLIENT UNU SRL', 'RO123', '1', 'receptie@clientunu.ro'), ('00011', 'CLIENT DOI SRL', 'RO456', '1', ''), "
            + "('00012', 'CLIENT TREI SRL', 'RO789', '1', '');\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc, cod_parten) VALUES "
            + "('0012', 'TUBURI GOALE', 2, 1, ''), ('0020', 'CUSTODIE CLIENT UNU', 2, 1, '00010'), ('0021', 'CUSTODIE CLIENT DOI', 2, 1, '00011');\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv, cod_grupa) VALUES "
            + "('00300', '', 'OXIGEN 40L', 'P', 'buc', 19, 0, 0, ''), ('00301', '', 'OXIGEN 10L', 'P', 'buc', 19, 0, 0, ''), "
            + "('00302', '', 'ARGON 20L', 'P', 'buc', 19, 0, 0, ''), ('00900', '', 'TRANSPORT', 'S', '', 19, 0, 0, '');\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, data, data_emit, scadent, numar, part_dator, part_crean, suma_doc, obiect, user_valid) VALUES "
            + "('0000000001', 'RCF', '20240510', '20240510', '', 'R1', '00010', '', 0, '', '7'), "
            + "('0000000002', 'RCF', '20240511', '20240511', '', 'R2', '00011', '', 0, '', '7'), "
            + "('0000000003', 'RCG', '20240509', '20240509', '', 'G1', '00010', '', 0, '', '7');\n"
            + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cantitate, cant_pick, cod_gest, receptie, pu_ref, seriaprod) VALUES "
            + "('0000000001', '0000000101', 1, '00300', 5, 0, '0012', 1, 100, ''), "
            + "('0000000001', '0000000102', 2, '00301', 4, 0, '0012', 1, 50, ''), "
            + "('0000000001', '0000000103', 3, '00900', 1, 0, '0012', 1, 0, ''), "
            + "('0000000002', '0000000201', 1, '00300', 2, 2, '0012', 1, 100, ''), "
            + "('0000000002', '0000000202', 2, '00302', 1, 1, '0012', 1, 80, '');\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00300', '0012', 100, '', 7, 700), ('00301', '0012', 50, '', 4, 200), ('00302', '0012', 80, '', 1, 80), "
            + "('00300', '0020', 100, 'T1', 2, 200), ('00302', '0020', 80, 'T2', 1, 80), ('00301', '0020', 50, 'T3', 0, 0)";

    /**
     * The port is left out here; intrariIesiri appends a PORT line for the SMTP server chosen by
     * each test, and SSL is OFF so the plain local server can be used.
     */
    private static final String CONFIG = "GESTIUNE BUTELII=ON\nTIP DOCUMENT CUSTODIE CLIENT=CUS\nTIP DOCUMENT SCADERE CUSTODIE CLIENT=SCU\n"
            + "COD GESTIUNE DOCUMENTE IMBUTELIERE GAZE=0010\nCOD GESTIUNE TUBURI PLINE=0011\nCOD GESTIUNE TUBURI GOALE=0012\n"
            + "NIVEL SCADERE RETETE=1\nSERVER EMAIL PDF=127.0.0.1\nUSER EMAIL PDF=gaze@firma.ro\nPASSWORD EMAIL PDF=parola\n"
            + "FROM EMAIL PDF=gaze@firma.ro\nUSE SSL EMAIL PDF=OFF\n";

    private final List<ActivityController<? extends Activity>> ecrane = new ArrayList<>();

    /**
     * Destroying each screen ends its EventBus subscription; clearing sticky events keeps an
     * EvenimentSelectieProdus posted in one test from reaching a subscriber in the next.
     */
    @After
    public void inchide() {
        // ValidareDocument e abonat la EventBus pana la onStop
        for (ActivityController<? extends Activity> c : ecrane)
            if (!c.get().isDestroyed())
                c.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Logarea in spatele verificarii licentei si setarile e-mailului ca in SelUser; MeniuPrincipal > Intrari/Iesiri. */
    private MeniuSelectTipdoc intrariIesiri(BazaDeDate baza, int portSmtp) throws Exception {
        // The seed rows must be in place before login.
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", CONFIG + "PORT EMAIL PDF=" + portSmtp + "\n");
        Biblio.setOapplic_p_app_imbuteliere(Biblio.daconfig("GESTIUNE BUTELII").contentEquals("ON"));
        // The unit row seeded in gene_genunit is loaded here, and its name ends up in the mail
        // subject checked later.
        Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
        Biblio.p_eml_Server = Biblio.daconfig("SERVER EMAIL PDF");
        // tryCastInt turns the appended PORT value into the number the mail code uses.
        Biblio.p_eml_ServerPort = Biblio.tryCastInt(Biblio.daconfig("PORT EMAIL PDF"));
        Biblio.p_eml_UserName = Biblio.daconfig("USER EMAIL PDF");
        Biblio.p_eml_Password = Biblio.daconfig("PASSWORD EMAIL PDF");
        Biblio.p_eml_From = Biblio.daconfig("FROM EMAIL PDF");
        // SSL stays on unless the value is exactly OFF.
        Biblio.p_eml_UseSSL = !Biblio.daconfig("USE SSL EMAIL PDF").contentEquals("OFF");
        MeniuPrincipal meniu = porneste(MeniuPrincipal.class, null);
        meniu.findViewById(R.id.cmdIntrariIesiri).performClick();
        return urmator(meniu, MeniuSelectTipdoc.class);
    }

    private <T extends Activity> T porneste(Class<T> cls, Intent i) {
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        ecrane.add(c);
        return c.get();
    }

    /**
     * Looks the activity up by identity; it throws if the screen was not started through porneste,
     * since only those controllers are kept.
     */
    private ActivityController<?> controller(Activity a) {
        for (ActivityController<? extends Activity> c : ecrane)
            if (c.get() == a)
                return c;
        throw new AssertionError(a + " nu e pornit de test");
    }

    /** Asteapta ca ecranul sa se inchida singur, apoi il opreste ca Android (iese din EventBus la onStop). */
    private void inchis(Activity a) {
        // The screen finishes itself after its last dialog; the test then drives pause, stop and
        // destroy as Android would, which also takes it off EventBus.
        Ecran.asteapta(a::isFinishing);
        controller(a).pause().stop().destroy();
    }

    private <T extends Activity> T urmator(Activity din, Class<T> cls) {
        Intent i = shadowOf(din).getNextStartedActivity();
        assertNotNull("niciun ecran pornit din " + din.getClass().getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return porneste(cls, i);
    }

    /** Primul dialog aratat dupa cel cu numarul dat, altul decat cel de asteptare. */
    private static Dialog dialogNou(int dupa) {
        List<Dialog> d = ShadowDialog.getShownDialogs();
        for (int i = dupa; i < d.size(); i++)
            if (d.get(i).isShowing() && d.get(i).findViewById(R.id.bulinaLoading) == null)
                return d.get(i);
        return null;
    }

    /** Apasa butonul si intoarce dialogul care se deschide. */
    private static Dialog apasa(View buton) {
        // The count is taken before the click so that dialogNou only sees what the click opened.
        int n = ShadowDialog.getShownDialogs().size();
        buton.performClick();
        Ecran.asteapta(() -> dialogNou(n) != null);
        return dialogNou(n);
    }

    private static String mesaj(Dialog d) {
        // Only for AlertDialogs; any other dialog makes the cast fail.
        return shadowOf((AlertDialog) d).getMessage().toString();
    }

    /** Randul din lista dialogului (lstRezCautare) care contine textul. */
    private static void alegeDinLista(Dialog d, String text) {
        ListView l = d.findViewById(R.id.lstRezCautare);
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            if (Ecran.text(v).contains(text)) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " nu e in lista: " + Ecran.text(l));
    }

    /** Clientul din lista partenerilor (butonul clientului, Cauta, randul cu numele). */
    private static void alegeClient(MeniuSelectTipdoc ecran, String nume) {
        ecran.findViewById(R.id.cmdSelectClient).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        alegeDinLista(d, nume);
    }

    /** "Validare receptie sofer": lista receptiilor soferilor; documentul ales deschide ValidareDocument. */
    private ValidareDocument deschideValidarea(MeniuSelectTipdoc ecran, String numar, List<String> asteptate) {
        // Each list row has lines of the form "Label: value". Only the part after the first ": "
        // is kept, the icon line is dropped, and the parts are joined with "|", giving strings
        // such as "RCF | R1|…".
        Dialog lista = apasa(ecran.findViewById(R.id.cmdValidareReceptieSofer));
        ListView l = lista.findViewById(R.id.lstRezCautare);
        Ecran.asteapta(() -> l.getAdapter().getCount() > 0);
        List<String> docs = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            docs.add(Arrays.stream(Ecran.text(l.getAdapter().getView(i, null, l)).split("\n")).map(x -> x.substring(x.indexOf(": ") + 2))
                    .filter(x -> !x.equals("Icon message")).collect(Collectors.joining("|")));
        assertEquals(asteptate, docs);
        // Rows are picked by the "RCF | number" text, so the document number must match the seeded
        // numar.
        alegeDinLista(lista, "RCF | " + numar);
        assertFalse(lista.isShowing());
        ValidareDocument v = urmator(ecran, ValidareDocument.class);
        ListView poz = v.findViewById(R.id.listaProduse);
        // The positions load after the screen opens, so they are read only once at least one row
        // is there.
        Ecran.asteapta(() -> poz.getAdapter().getCount() > 0);
        return v;
    }

    /** Randurile validarii: denumire | cantitatea numarata | detalii | starea. */
    private static List<String> pozitii(ValidareDocument v) {
        ListView l = v.findViewById(R.id.listaProduse);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View rand = l.getAdapter().getView(i, null, l);
            r.add(text(rand, R.id.denumireProdusTxt) + "|" + text(rand, R.id.txtNumber) + "|"
                    + text(rand, R.id.descriereTxt).trim().replace("\n", "; ") + "|" + text(rand, R.id.txtStare));
        }
        return r;
    }

    /** Randul afisat in lista (cu ascultatorii lui). */
    private static View rand(ValidareDocument v, int i) {
        ListView l = v.findViewById(R.id.listaProduse);
        // Idling first lets pending adapter updates reach the list before it is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // fereastra de test nu da inaltime listei: o asezam cat un ecran, ca randurile sa fie create
        l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 1080, 1920);
        return l.getChildAt(i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void tasta(ValidareDocument v, int id) {
        // Each key press is followed by an idle, so the row update and any toast are visible to
        // the next assert.
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Procesul verbal al receptiei (un PDF mic) pus in gest_docufis cum il pune aplicatia: arhivat, ca text base64. */
    private static byte[] procesVerbal(BazaDeDate baza, String nrIntern, String codFisier) throws Exception {
        // Small test content kept as raw bytes, so the attachment received by mail can be compared
        // with it byte for byte.
        byte[] pdf = ("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n% proces verbal receptie sofer " + nrIntern + "\n%%EOF\n").getBytes("ISO-8859-1");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Zipped as one entry, then base64-encoded, then written as a hex blob literal X'…', which
        // matches the archived and base64 flags on the row.
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("receptie_sofer_" + nrIntern + ".pdf"));
            z.write(pdf);
            z.closeEntry();
        }
        String b64 = Base64.getEncoder().encodeToString(zip.toByteArray());
        // A second file for the same document, not archived and with one byte, gets code "9" plus
        // the rest of the first code; the mail check reads only the first attachment.
        baza.sql("INSERT INTO gest_docufis (nr_intern, cod_fisier, nume, e_arhivat, e_base64, continut) VALUES "
                + "('" + nrIntern + "', '" + codFisier + "', 'receptie_sofer_" + nrIntern + ".pdf', 1, 1, X'" + hex(b64.getBytes("US-ASCII")) + "'), "
                + "('" + nrIntern + "', '9" + codFisier.substring(1) + "', 'poza_tub.jpg', 0, 1, X'00')");
        return pdf;
    }

    /**
     * Two uppercase hex digits per byte; the base64 text is all ASCII, so every byte is positive,
     * for example 'A' (65) becomes "41".
     */
    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b)
            sb.append(String.format("%02X", x));
        return sb.toString();
    }

    /**
     * Returns the bytes of the first part whose disposition is ATTACHMENT, after checking its file
     * name; a message with no attachment fails the test.
     */
    private static byte[] atasament(MimeMessage m, String numeAsteptat) throws Exception {
        Multipart mp = (Multipart) m.getContent();
        for (int i = 0; i < mp.getCount(); i++) {
            Part p = mp.getBodyPart(i);
            if (Part.ATTACHMENT.equalsIgnoreCase(p.getDisposition())) {
                assertEquals(numeAsteptat, p.getFileName());
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try (InputStream in = p.getInputStream()) {
                    in.transferTo(bos);
                }
                return bos.toByteArray();
            }
        }
        throw new AssertionError("mesajul nu are atasament");
    }

    /**
     * The name is built from the client's name and today's date as dd_MM_yyyy, in the app's files
     * directory; the tests check it is deleted after a successful send and kept after a failed
     * one.
     */
    private static File fisierClient(String client) {
        return RuntimeEnvironment.getApplication().getFileStreamPath("proces_custodie_" + client + "_"
                + new SimpleDateFormat("dd_MM_yyyy").format(new Date()) + ".pdf");
    }

    private static int portInchis() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        }
    }

    /**
     * Driver receipts (RCF) in list order; the RCG document G1 must not appear.
     */
    private static final List<String> RECEPTII_SOFERI = List.of(
            "RCF | R1|10.05.2024|•Creat de: ION|0.00 Lei|CLIENT UNU SRL",
            "RCF | R2|11.05.2024|•Creat de: ION|0.00 Lei|CLIENT DOI SRL");

    @Test
    public void receptiaSoferuluiSeValideazaCuDiferenteSiProcesulSeTrimiteClientului() throws Exception {
        // dynamicPort lets GreenMail pick a free port; the user matches the config's user and
        // password, so the app's login succeeds.
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        smtp.setUser("gaze@firma.ro", "gaze@firma.ro", "parola");
        smtp.start();
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            MeniuSelectTipdoc ecran = intrariIesiri(baza, smtp.getSmtp().getPort());
            // The process file belongs to document 0000000001, the one validated below.
            byte[] pdf = procesVerbal(baza, "0000000001", "0000000051");
            ValidareDocument v = deschideValidarea(ecran, "R1", RECEPTII_SOFERI);
            assertEquals("Validare document RCF | R1 | 10.05.2024", text(v.getWindow().getDecorView(), R.id.txtTitluEcran));
            // serviciul (tip S) lipseste; nimic numarat inca
            assertEquals(List.of("OXIGEN 40L|0|• Cantitate șofer: 5|Nevalidat", "OXIGEN 10L|0|• Cantitate șofer: 4|Nevalidat"), pozitii(v));

            // primul tub: randul ales, 3 de la tastatura; al doilea: "Validare pozitie" > Da ia cantitatea soferului
            rand(v, 0).performClick();
            tasta(v, R.id.key3);
            View doi = rand(v, 1);
            // Answering yes copies the driver's quantity (4) into the counted quantity.
            AlertDialog intrebare = (AlertDialog) apasa(doi.findViewById(R.id.cmdValidarePozitie));
            assertEquals("Validați poziția selectată?", mesaj(intrebare));
            intrebare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // plus si minus pe al doilea: 5 apoi inapoi 4
            rand(v, 1).findViewById(R.id.cmdPlus).performClick();
            assertEquals("OXIGEN 10L|5|• Cantitate șofer: 4|Exces", pozitii(v).get(1));
            rand(v, 1).findViewById(R.id.cmdMinus).performClick();
            assertEquals(List.of("OXIGEN 40L|3|• Cantitate șofer: 5|Incomplet", "OXIGEN 10L|4|• Cantitate șofer: 4|Validat"), pozitii(v));

            // Validare: cantitatile difera, intrebarea de e-mail; Da trimite procesul verbal clientului
            intrebare = (AlertDialog) apasa(v.findViewById(R.id.cmdValidare));
            assertEquals("Doriți trimiterea email-ului către client?", shadowOf(intrebare).getTitle().toString());
            assertEquals("Cantitățile validate diferă de cele preluate de către șofer.", mesaj(intrebare));
            intrebare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            inchis(v);
            // Sending happens in the background, so the test waits up to ten seconds for one
            // message.
            assertTrue(smtp.waitForIncomingEmail(10000, 1));

            MimeMessage m = smtp.getReceivedMessages()[0];
            assertEquals("receptie@clientunu.ro", m.getRecipients(Message.RecipientType.TO)[0].toString());
            assertEquals("gaze@firma.ro", m.getFrom()[0].toString());
            assertEquals("Proces verbal de predare-primire ~ GAZE TEST SRL", m.getSubject());
            // The attachment must be the original bytes, unzipped and decoded from base64, sent
            // under the client file's name.
            assertArrayEquals(pdf, atasament(m, fisierClient("CLIENT UNU SRL").getName()));
            // After a successful send the temporary file is removed.
            assertFalse(fisierClient("CLIENT UNU SRL").exists());

            // documentul devine receptie validata; cantitatea e cea numarata, cant_pick pastreaza pe a soferului;
            // stocul tuburilor goale urmeaza cantitatea numarata (OXIGEN 40L: 7 - 5 + 3)
            assertEquals(List.of("RCG|Validare receptie sofer. (document cu diferente)"),
                    randuri("SELECT tip_docum, obiect FROM gest_docum WHERE nr_intern = '0000000001'"));
            // cantitate takes the counted value and cant_pick keeps the driver's; the service row
            // keeps its quantity 1 and a cant_pick of 0.
            assertEquals(List.of("00300|3.000|5.000", "00301|4.000|4.000", "00900|1.000|0.000"),
                    randuri("SELECT cod, cantitate, cant_pick FROM gest_docuacti WHERE nr_intern = '0000000001' ORDER BY poz"));
            // Stock follows the counted quantity: 40L gives 7 - 5 + 3 = 5, and 10L gives 4 - 4 + 4
            // = 4.
            assertEquals(List.of("00300|5.000", "00301|4.000"),
                    randuri("SELECT cod, stoc_fina FROM gest_stoc WHERE cod_gest = '0012' AND cod IN ('00300', '00301') ORDER BY cod"));
        } finally {
            smtp.stop();
        }
    }

    @Test
    public void validareFaraDiferenteSalvareProgresSiCazurileRefuzate() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // The closed port makes any send fail, so the failure path can be reached later in
            // this test.
            MeniuSelectTipdoc ecran = intrariIesiri(baza, portInchis());
            procesVerbal(baza, "0000000001", "0000000051");

            // R2: totul numarat; Validare trece direct la RCG; fara proces verbal nu se trimite nimic
            ValidareDocument v = deschideValidarea(ecran, "R2", RECEPTII_SOFERI);
            assertEquals(List.of("OXIGEN 40L|2|• Cantitate șofer: 2|Validat", "ARGON 20L|1|• Cantitate șofer: 1|Validat"), pozitii(v));
            // pozitie deja validata; tastatura fara rand ales; punctul; minus sub 0
            rand(v, 0).findViewById(R.id.cmdValidarePozitie).performClick();
            assertEquals("Poziția este deja validată!", ShadowToast.getTextOfLatestToast());
            tasta(v, R.id.key7);
            assertEquals("Selectați un produs", ShadowToast.getTextOfLatestToast());
            tasta(v, R.id.keyBackspace);
            assertEquals("Selectați un produs", ShadowToast.getTextOfLatestToast());
            tasta(v, R.id.keyDot);
            assertEquals("Nu sunt permise cantități fracționare", ShadowToast.getTextOfLatestToast());
            // No dialog may follow: without differences there is no mail question, and R2 has no
            // process file.
            int n = ShadowDialog.getShownDialogs().size();
            v.findViewById(R.id.cmdValidare).performClick();
            inchis(v);
            assertNull(dialogNou(n));
            assertEquals(List.of("RCG|Validare receptie sofer"), randuri("SELECT tip_docum, obiect FROM gest_docum WHERE nr_intern = '0000000002'"));
            // Counted quantities equal the driver's, so stock is unchanged.
            assertEquals(List.of("00300|7.000", "00302|1.000"),
                    randuri("SELECT cod, stoc_fina FROM gest_stoc WHERE cod_gest = '0012' AND cod IN ('00300', '00302') ORDER BY cod"));
            // documentul pe care serverul refuza sa-l scrie nu se intoarce ca salvat
            baza.sql("ALTER TABLE gest_docum ADD CONSTRAINT fara_r3 CHECK (numar <> 'R3')");
            DocumDA dda = new DocumDA(ecran);
            Docum doc = dda.getDocumByNrIntern("0000000002", false);
            doc.setNUMAR("R3");
            assertNull(dda.updateDocum(doc));

            // R1: 2 numarate pe primul, backspace; minus la 0; Salvare progres > Da scrie cant_pick si inchide
            v = deschideValidarea(ecran, "R1", List.of(RECEPTII_SOFERI.get(0)));
            // Row 1 starts at 0, so minus would go below zero and is refused.
            rand(v, 1).findViewById(R.id.cmdMinus).performClick();
            assertEquals("Nu sunt permise cantități negative", ShadowToast.getTextOfLatestToast());
            // Keys 2 then 1 give 21, and backspace drops the last digit, leaving 2.
            rand(v, 0).performClick();
            tasta(v, R.id.key2);
            tasta(v, R.id.key1);
            tasta(v, R.id.keyBackspace);
            assertEquals("OXIGEN 40L|2|• Cantitate șofer: 5|Incomplet", pozitii(v).get(0));

            // un tub al clientului gasit de gestionar: "Adaugare produs" porneste alegerea gazului pentru document;
            // la capatul ei SelectProdus publica produsul ales (tub fara serie), iar la revenire pozitia se adauga
            v.findViewById(R.id.cmdAdaugProdus).performClick();
            Intent alegere = shadowOf(v).getNextStartedActivity();
            assertEquals(SelectGaz.class.getName(), alegere.getComponent().getClassName());
            // The intent carries the open document's internal number and the input type, so the
            // chosen product is added to this document.
            assertEquals("0000000001|INTRARE", alegere.getStringExtra("nr_intern") + "|" + alegere.getSerializableExtra("tipdoc"));
            ActivityController<?> ecranOprit = controller(v);
            // The screen is stopped as if SelectGaz covered it; when restarted it registers with
            // EventBus again, and the sticky event posted meanwhile is delivered to it.
            ecranOprit.pause().stop();
            EvenimentSelectieProdus ales = new EvenimentSelectieProdus();
            ales.setProdus(new NomenclaDA(v).getNomencla("00302"));
            ales.setTipTub(new TipTubBuilder().setCod("00200").setDenumire("TUB 20L").setCuSeriaprod(false).setDeClient(true).createTipTub());
            EventBus.getDefault().postSticky(ales);
            ecranOprit.restart().resume();
            // v is reassigned later, so the lambda needs this effectively final copy.
            ValidareDocument ecranValidare = v;
            Ecran.asteapta(() -> pozitii(ecranValidare).size() == 3);
            // The added tube has no driver quantity and no series; it shows the client code 00010
            // and the state Gestionar.
            assertEquals(List.of("OXIGEN 40L|2|• Cantitate șofer: 5|Incomplet", "OXIGEN 10L|0|• Cantitate șofer: 4|Nevalidat",
                    "ARGON 20L|0|• Cantitate șofer: 0; • Serie: |00010|Gestionar"), pozitii(v));

            AlertDialog intrebare = (AlertDialog) apasa(v.findViewById(R.id.cmdSalvareProgres));
            assertEquals("Salvați validările realizate?", mesaj(intrebare));
            intrebare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            inchis(v);
            // Ordered by slid, so the added tube comes last; it was saved with quantity 0 and
            // cant_pick 0.
            assertEquals(List.of("00300|5.000|2.000||", "00301|4.000|0.000||", "00900|1.000|0.000||", "00302|0.000|0.000||00010|0012"),
                    randuri("SELECT cod, cantitate, cant_pick, seriaprod, CASE WHEN cantitate = 0 THEN cod_gest ELSE '' END FROM gest_docuacti "
                            + "WHERE nr_intern = '0000000001' ORDER BY slid"));
            // Saving progress keeps the document a driver receipt (RCF).
            assertEquals(List.of("RCF"), randuri("SELECT tip_docum FROM gest_docum WHERE nr_intern = '0000000001'"));

            // R1 redeschis: cantitatea salvata; Validare cu diferente, serverul SMTP refuza: eroarea; Da reincearca
            // (acelasi refuz), Nu inchide; fisierul ramane
            v = deschideValidarea(ecran, "R1", List.of(RECEPTII_SOFERI.get(0)));
            // The saved cant_pick of 2 reappears when the document is reopened.
            assertEquals("OXIGEN 40L|2|• Cantitate șofer: 5|Incomplet", pozitii(v).get(0));
            intrebare = (AlertDialog) apasa(v.findViewById(R.id.cmdValidare));
            intrebare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The first failure dialog appears only after the background send to the closed port
            // has ended.
            AlertDialog esuat = esuat(1);
            assertTrue(mesaj(esuat), mesaj(esuat).startsWith("Mesaj eroare:\n") && mesaj(esuat).endsWith("\nReincercați trimiterea email-ului?"));
            // After a failed send the client file stays on disk.
            assertTrue(fisierClient("CLIENT UNU SRL").exists());
            // Retrying fails the same way, so a second failure dialog appears; No ends the retries
            // and closes the screen.
            esuat.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            esuat(2).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            inchis(v);
            // The document still becomes RCG even though the mail was never sent.
            assertEquals(List.of("RCG"), randuri("SELECT tip_docum FROM gest_docum WHERE nr_intern = '0000000001'"));

            // nicio receptie de sofer ramasa: mesajul, lista se inchide
            int n2 = ShadowDialog.getShownDialogs().size();
            ecran.findViewById(R.id.cmdValidareReceptieSofer).performClick();
            // The list dialog is the first one with lstRezCautare shown after the click; it closes
            // by itself when the search finds nothing.
            Dialog lista = ShadowDialog.getShownDialogs().stream().skip(n2).filter(d -> d.findViewById(R.id.lstRezCautare) != null).findFirst().get();
            Ecran.asteapta(() -> !lista.isShowing() && dialogNou(n2) != null);
            assertEquals(ecran.getString(R.string.nu_exista_documente_conform_criterii), mesaj(dialogNou(n2)));
            assertNull(shadowOf(ecran).getNextStartedActivity());
        }
    }

    @Test
    public void tipulRefuzatDeServerLasaStoculReceptiei() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            MeniuSelectTipdoc ecran = intrariIesiri(baza, portInchis());
            // receptia validata e un tip fara stoc, iar serverul refuza schimbarea tipului: R2 ramane RCF, cu stocul lui
            baza.sql("INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, cu_stoc, gru_part_d) VALUES ('RCV', 'RECEPTIE VALIDATA', 1, 0, 1);\n"
                    + "ALTER TABLE gest_docum ADD CONSTRAINT fara_rcv CHECK (tip_docum <> 'RCV')");
            // Validation switches the document to this default input type, which the constraint
            // forbids.
            Globals.tipDocumInsertIntrariDefault = "RCV";
            ValidareDocument v = deschideValidarea(ecran, "R2", RECEPTII_SOFERI);
            v.findViewById(R.id.cmdValidare).performClick();
            inchis(v);
            // The refused type change leaves R2 as RCF, and its stock stays as it was.
            assertEquals(List.of("RCF"), randuri("SELECT tip_docum FROM gest_docum WHERE nr_intern = '0000000002'"));
            assertEquals(List.of("00300|7.000", "00302|1.000"),
                    randuri("SELECT cod, stoc_fina FROM gest_stoc WHERE cod_gest = '0012' AND cod IN ('00300', '00302') ORDER BY cod"));
        }
    }

    /** A n-a intrebare "Trimiterea email-ului a eșuat", dupa ce trimiterea din fundal s-a terminat. */
    private static AlertDialog esuat(int n) {
        List<AlertDialog> l = new ArrayList<>();
        Ecran.asteapta(() -> {
            l.clear();
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof AlertDialog && "Trimiterea email-ului a eșuat".contentEquals("" + shadowOf((AlertDialog) d).getTitle()))
                    l.add((AlertDialog) d);
            return l.size() == n && l.get(n - 1).isShowing();
        });
        return l.get(n - 1);
    }

    /** Randurile custodiei: denumire | cantitate si unitate. */
    private static List<String> custodie(Dialog d) {
        // Each row gives the product name and the quantity with its unit, for example "2.000 buc".
        ListView l = d.findViewById(R.id.lstDate);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            r.add(text(v, R.id.denProdusTxt) + "|" + text(v, R.id.cantitate1Txt));
        }
        return r;
    }

    @Test
    public void fisaSiCustodiaClientuluiCuCazurileFaraBunuri() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            MeniuSelectTipdoc ecran = intrariIesiri(baza, portInchis());
            // fara client: anuntul, butonul clientului colorat
            ecran.findViewById(R.id.cmdCustodie).performClick();
            assertEquals("Alegeti partenerul!", ShadowToast.getTextOfLatestToast());
            assertNull(dialogNou(0));

            // clientul UNU: bunurile cu stoc din gestiunea lui de custodie (0020); tubul T1 are receptii
            // si in documentele curente, si in arhiva
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, data) VALUES ('0000000009', 'RCG', '20240501');\n"
                    + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cantitate, cod_gest, receptie, seriaprod) VALUES "
                    + "('0000000009', '0000000901', 1, '00300', 2, '0020', 1, 'T1');\n"
                    + "INSERT INTO gest_adocum (nr_intern, tip_docum, data) VALUES ('0000000008', 'RCG', '20240401');\n"
                    + "INSERT INTO gest_adocuact (nr_intern, cod, cantitate, cod_gest, receptie, seriaprod) VALUES "
                    + "('0000000008', '00300', 2, '0020', 1, 'T1')");
            alegeClient(ecran, "CLIENT UNU SRL");
            Dialog d = apasa(ecran.findViewById(R.id.cmdCustodie));
            ListView l = d.findViewById(R.id.lstDate);
            Ecran.asteapta(() -> l.getAdapter().getCount() > 0);
            List<String> r = custodie(d);
            assertEquals(2, r.size());
            // T3 has zero stock and is left out, so there are exactly two rows; their order is not
            // checked.
            assertTrue(r.toString(), r.containsAll(List.of("OXIGEN 40L|2.000 buc", "ARGON 20L|1.000 buc")));
            d.findViewById(R.id.cmdOk).performClick();
            assertFalse(d.isShowing());

            // fisa aceluiasi client: documentele lui, dupa data emiterii (receptia validata G1, receptia soferului R1)
            Dialog fisa = apasa(ecran.findViewById(R.id.cmdFisaClient));
            assertEquals(": CLIENT UNU SRL", text(fisa.getWindow().getDecorView(), R.id.titleText));
            ListView docs = fisa.findViewById(R.id.lstDate);
            Ecran.asteapta(() -> docs.getAdapter().getCount() == 2);
            // The client's documents are sorted by emission date, so G1, which has the earlier
            // date, comes before R1.
            assertEquals("RCG | G1|09.05.2024|RCF | R1|10.05.2024", text(docs.getAdapter().getView(0, null, docs), R.id.tipDocum) + "|"
                    + text(docs.getAdapter().getView(0, null, docs), R.id.dataDocum) + "|"
                    + text(docs.getAdapter().getView(1, null, docs), R.id.tipDocum) + "|"
                    + text(docs.getAdapter().getView(1, null, docs), R.id.dataDocum));
            fisa.findViewById(R.id.cmdOk).performClick();

            // clientul DOI: gestiune fara stoc, mesajul si dialogul inchis
            alegeClient(ecran, "CLIENT DOI SRL");
            int n = ShadowDialog.getShownDialogs().size();
            ecran.findViewById(R.id.cmdCustodie).performClick();
            // For client 00011 the custody list opens and then closes because store 0021 has no
            // stock, and a message dialog follows.
            Ecran.asteapta(() -> dialogNou(n) != null && dialogNou(n).findViewById(R.id.lstDate) == null);
            assertFalse(ShadowDialog.getShownDialogs().get(n).isShowing());
            assertEquals("Nu există bunuri în custodia partenerului curent", mesaj(dialogNou(n)));
            dialogNou(n).dismiss();

            // clientul TREI: fara gestiune de custodie
            alegeClient(ecran, "CLIENT TREI SRL");
            // Client 00012 has no custody store in gest_gestiuni, so only the error message
            // appears.
            d = apasa(ecran.findViewById(R.id.cmdCustodie));
            assertEquals("Nu s-a creat o gestiune de custodie pentru clientul selectat!", mesaj(d));
        }
    }
}
