package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.PdfDisplayer;
import com.welsabex.gestselmobile.services.MyFirebaseInstanceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.pdf.ShadowPdfProcessor;

/**
 * Primirea mesajelor push: serviciul de mesaje FCM al aplicatiei (cel din manifest, cu actiunea MESSAGING_EVENT)
 * primeste mesaje de date cu "mytitle" = cf_rol_utilizator_titlu si "mybody". Pentru firma, rolul sau utilizatorul
 * logat afiseaza o notificare; "refreshTransportMobil" trimite broadcast-ul modulTransportListener (lista comenzilor
 * de transport se reincarca); "signPDF" deschide PdfDisplayer pe fisierul din gest_docufis, cu locurile semnaturii.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfProcessor.class})
public class NotificariPrimireTest {

    /** Logare ION (7, rol ADM) in spatele verificarii licentei; codul fiscal fara "RO", cum il pune SelUser. */
    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", "");
        Biblio.setOapplic_cf("123456");
        return baza;
    }

    /** Mesajul de date dat serviciului FCM al aplicatiei, gasit in manifest dupa actiunea MESSAGING_EVENT. */
    @SuppressWarnings("unchecked")
    private static void primeste(String titlu, String corp) throws Exception {
        Intent cerere = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> servicii = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(cerere, 0);
        assertEquals(1, servicii.size());
        Class<? extends FirebaseMessagingService> clasa =
                (Class<? extends FirebaseMessagingService>) Class.forName(servicii.get(0).serviceInfo.name);
        RemoteMessage.Builder m = new RemoteMessage.Builder("123456@fcm.googleapis.com");
        if (titlu != null)
            m.addData("mytitle", titlu);
        if (corp != null)
            m.addData("mybody", corp);
        Robolectric.buildService(clasa, cerere).create().get().onMessageReceived(m.build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Notificarile afisate, "titlu | text", in ordine alfabetica (id-urile lor sunt aleatoare). */
    private static List<String> notificari() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> r = new ArrayList<>();
        for (Notification n : shadowOf(nm).getAllNotifications())
            r.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        Collections.sort(r);
        return r;
    }

    /** Mesajele broadcast-urilor modulTransportListener trimise. */
    private static List<String> broadcastTransport() {
        List<String> r = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if ("modulTransportListener".equals(i.getAction()))
                r.add(i.getStringExtra("message"));
        return r;
    }

    private static String dispozitiv() {
        return Biblio.GetDeviceID(RuntimeEnvironment.getApplication());
    }

    /** Un PDF de doua pagini A4, arhivat (zip) si pus in gest_docufis ca text base64, al contractului 0000000005. */
    private static void contractInDocufis(BazaDeDate baza) throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        Document d = new Document();
        PdfWriter.getInstance(d, pdf);
        d.open();
        d.add(new Paragraph("CONTRACT DE VANZARE NR. 5"));
        d.newPage();
        d.add(new Paragraph("Semnaturi"));
        d.close();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("contract_5.pdf"));
            z.write(pdf.toByteArray());
            z.closeEntry();
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : Base64.getEncoder().encodeToString(zip.toByteArray()).getBytes("US-ASCII"))
            hex.append(String.format("%02X", b));
        baza.sql("INSERT INTO gene_contract (nri_contr, cod_parten, semnat) VALUES ('0000000005', '00010', 0), ('0000000006', '00011', 0);\n"
                + "INSERT INTO gest_docufis (nr_intern, cod_fisier, nume, e_arhivat, e_base64, continut) VALUES "
                + "('0000000005', 'F000000001', 'contract_5.zip', 1, 1, X'" + hex + "')");
    }

    @Test
    public void notificariBroadcastTransportSiSemnareaUnuiContract() throws Exception {
        try (BazaDeDate baza = baza()) {
            contractInDocufis(baza);

            // pentru utilizatorul 7, pentru rolul ADM, pentru orice firma ("welsabex"): cate o notificare
            primeste("123456__7_Factura restanta", "Clientul CONSTRUCT NORD are o factura scadenta.");
            primeste("123456_ADM__Sedinta", "Sedinta la ora 10.");
            primeste("welsabex___Actualizare", "O versiune noua este disponibila.");
            assertEquals(List.of("Actualizare | O versiune noua este disponibila.", "Factura restanta | Clientul CONSTRUCT NORD are o factura scadenta.",
                    "Sedinta | Sedinta la ora 10."), notificari());

            // refreshTransportMobil de pe alt dispozitiv, cu corpul gol cum il trimite aplicatia (firma, rol, utilizator):
            // broadcast-ul pentru lista comenzilor, fara notificare
            primeste("123456___refreshTransportMobil_ALTDISP", "");
            primeste("123456__7_refreshTransportMobil_ALTDISP", "");
            primeste("123456_ADM__refreshTransportMobil_ALTDISP", "");
            assertEquals(List.of("", "", ""), broadcastTransport());
            assertEquals(3, notificari().size());

            // signPDF: PdfDisplayer pe fisierul F000000001, semnatura pe paginile 1 si 2; listele scurte completate
            primeste("123456__7_signPDF", "F000000001_1,2_70,75_10_40_120,90_CONTRACT");
            assertEquals(3, notificari().size());
            Intent cerere = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PdfDisplayer.class.getName(), cerere.getComponent().getClassName());
            assertEquals("F000000001", cerere.getStringExtra("cod_fisier"));
            assertEquals("CONTRACT", cerere.getStringExtra("tip"));
            assertEquals(List.of(1, 2), cerere.getIntegerArrayListExtra("nrPaginaSign"));
            assertArrayEquals(new float[]{70f, 75f}, cerere.getFloatArrayExtra("signPercentRight"), 0f);
            assertArrayEquals(new float[]{10f, 0f}, cerere.getFloatArrayExtra("signPercentBottom"), 0f);
            assertEquals(List.of(40, 100), cerere.getIntegerArrayListExtra("h_sign"));
            assertEquals(List.of(120, 90), cerere.getIntegerArrayListExtra("w_sign"));

            // afisorul incarca fisierul din baza (dezarhivat) si arata cele doua pagini
            ActivityController<PdfDisplayer> afisor = Robolectric.buildActivity(PdfDisplayer.class, cerere).setup();
            TextView pagini = afisor.get().findViewById(R.id.lblPagini);
            Ecran.asteapta(() -> pagini.getText().toString().equals("Pagina 1 / 2"));
            assertTrue(afisor.get().findViewById(R.id.cmdSemnez).isEnabled());

            // semnatura trasa in chenar, Semnez: fisierul semnat inapoi in gest_docufis, contractul marcat semnat
            afisor.get().findViewById(R.id.cmdSemnez).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            View semnatura = ((ViewGroup) d.findViewById(R.id.containerSemnatura)).getChildAt(0);
            long t = SystemClock.uptimeMillis();
            semnatura.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            semnatura.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 30, 0));
            semnatura.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 20, 0));
            d.findViewById(R.id.cmdSemnez).performClick();
            Ecran.asteapta(() -> afisor.get().isFinishing());
            assertEquals("Document semnat", ShadowToast.getTextOfLatestToast());
            assertEquals(List.of("F000000001|1|0|0"), randuri("SELECT cod_fisier, CAST(semnat AS INT), CAST(e_arhivat AS INT), "
                    + "CAST(e_base64 AS INT) FROM gest_docufis"));
            assertEquals(List.of("0000000005|1", "0000000006|0"), randuri("SELECT nri_contr, CAST(semnat AS INT) FROM gene_contract ORDER BY nri_contr"));
        }
    }

    @Test
    public void mesajeleCareNuSuntPentruAcestUtilizatorNuFacNimic() throws Exception {
        try (BazaDeDate baza = baza()) {
            contractInDocufis(baza);

            // fara titlu, fara corp, titlu fara "_", firma lipsa sau alta, alt utilizator, alt rol
            primeste(null, "corp");
            primeste("123456__7_Titlu", "");
            primeste("Titlu", "corp");
            primeste("_ADM_7_Titlu", "corp");
            primeste("999999__7_Titlu", "corp");
            primeste("123456__8_Titlu", "corp");
            primeste("123456_SOF__Titlu", "corp");
            primeste("999999___refreshTransportMobil_ALTDISP", "");
            // mesajele trimise chiar de acest dispozitiv: fara reincarcare si fara semnare
            primeste("123456___refreshTransportMobil_" + dispozitiv(), "");
            primeste("123456__7_refreshTransportMobil_" + dispozitiv(), "");
            primeste("123456__7_signPDF_" + dispozitiv(), "F000000001_1_70_10_40_120_CONTRACT");
            assertEquals(List.of(), notificari());
            assertEquals(List.of(), broadcastTransport());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            // signPDF cu mai putin de sapte parti sau cu un numar gresit: mesajul erorii, PdfDisplayer nu porneste
            primeste("123456__7_signPDF", "F000000001_1_70");
            assertEquals("Index 3 out of bounds for length 3", ShadowToast.getTextOfLatestToast());
            primeste("123456__7_signPDF", "F000000001_unu_70_10_40_120_CONTRACT");
            assertEquals("For input string: \"unu\"", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            // un fisier care nu e in baza: PdfDisplayer spune ca lipseste si se inchide
            primeste("123456__7_signPDF", "F000000009_1_70_10_40_120_CONTRACT");
            Intent cerere = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PdfDisplayer afisor = Robolectric.buildActivity(PdfDisplayer.class, cerere).setup().get();
            Ecran.asteapta(afisor::isFinishing);
            assertEquals("Eroare încărcare document: Documentul F000000009 nu a fost găsit", ShadowToast.getTextOfLatestToast());
            assertEquals(List.of("0000000005|0", "0000000006|0"), randuri("SELECT nri_contr, CAST(semnat AS INT) FROM gene_contract ORDER BY nri_contr"));
        }
    }

    @Test
    public void semnareGresitaPeFirulFcmAnuntaFaraSaCadaAplicatia() throws Exception {
        try (BazaDeDate baza = baza()) {
            // FCM cheama onMessageReceived pe un fir al lui, fara Looper; mesajul erorii ajunge pe firul principal
            MyFirebaseInstanceService serviciu = Robolectric.buildService(MyFirebaseInstanceService.class).create().get();
            RemoteMessage m = new RemoteMessage.Builder("123456@fcm.googleapis.com")
                    .addData("mytitle", "123456__7_signPDF").addData("mybody", "F000000001_1_70").build();
            Throwable[] eroare = new Throwable[1];
            Thread fir = new Thread(() -> {
                try {
                    serviciu.onMessageReceived(m);
                } catch (Throwable t) {
                    eroare[0] = t;
                }
            });
            fir.start();
            fir.join();
            assertNull(eroare[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Index 3 out of bounds for length 3", ShadowToast.getTextOfLatestToast());
        }
    }
}
