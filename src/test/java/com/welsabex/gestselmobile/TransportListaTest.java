package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welsabex.gestselmobile.ModulTransport.viz_come;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import standin.fcm.FcmStandIn;

/**
 * Comenzile de transport (viz_come, M> Transport marfa): lista cu starea curenta a fiecarei comenzi, filtrele
 * (stari, perioada, partener, doar AVA), "doar ale mele", reincarcarea la mesajul push "refreshTransportMobil"
 * (broadcast-ul modulTransportListener), ajutorul; istoricul starilor unei comenzi (apasare lunga > "Istoric stări").
 */
@RunWith(RobolectricTestRunner.class)
public class TransportListaTest {

    // partenerii: clientii au '1' pe pozitia 3 din gru_binar (TIP PARTENER FILTRU COMENZI TRANSPORT=3), furnizorul nu
    private static final String DATE = "INSERT INTO gene_partener (cod_parten, den_parten, gru_binar) VALUES "
            + "('C01', 'CLIENT ALFA', '10100000'), ('C02', 'CLIENT BETA', '10100000'), ('F01', 'FURNIZOR GAMA', '01000000');\n"
            + "INSERT INTO gest_nomencla (cod, denumire, um, greutate) VALUES ('P01', 'CIMENT', 'KG', 0), ('P02', 'CARAMIDA', 'BUC', 2.5);\n"
            // comenzile CMT; FAC 601 (alt tip, a altui utilizator) nu se vede, FAC 602 (preluata de utilizatorul logat) da;
            // AVA 801 fara stari se vede doar cu AFISARE AVA MODUL TRANSPORT; CMT 109 fara stari nu se vede niciodata
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean) VALUES "
            + "('0000000001', 'CMT', '101', '20240304', 'C01'), ('0000000002', 'CMT', '102', '20240305', 'C02'), "
            + "('0000000003', 'CMT', '103', '20240306', 'C01'), ('0000000004', 'CMT', '104', '20240307', 'C02'), "
            + "('0000000005', 'CMT', '105', '20240308', 'C01'), ('0000000006', 'FAC', '601', '20240305', 'C01'), "
            + "('0000000007', 'FAC', '602', '20240306', 'C02'), ('0000000008', 'AVA', '801', '20240305', 'C01'), "
            + "('0000000009', 'CMT', '109', '20240309', 'C02'), ('0000000010', 'CMT', '110', '20240310', 'C01');\n"
            + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, cod, cantitate) VALUES ('0000000001', '0000000001', 'P01', 12.5), "
            + "('0000000001', '0000000002', 'P02', 3), ('0000000002', '0000000003', 'P02', 2);\n"
            // starile: 7 = ION (logat), 8 = SOFER1; pregatirea (PREG) nu e stare curenta
            + "INSERT INTO gest_stari_d (nr_stare, nr_intern, cod_stare, stare, id_user, slstamp) VALUES "
            + "('0000000001', '0000000001', 'NOUA', 'Plasata', '8', '2024-03-04 08:00:00'), "
            + "('0000000002', '0000000001', 'NEPR', 'Nepreluata', '8', '2024-03-04 09:00:00'), "
            + "('0000000003', '0000000002', 'NEPR', 'Nepreluata', '8', '2024-03-05 08:00:00'), "
            + "('0000000004', '0000000002', 'ACCE', 'Acceptata', '7', '2024-03-05 10:15:00'), "
            + "('0000000005', '0000000002', 'PREG', 'Pregatita', '8', '2024-03-05 11:00:00'), "
            + "('0000000006', '0000000003', 'ACCE', 'Acceptata', '8', '2024-03-06 08:00:00'), "
            + "('0000000007', '0000000003', 'PREL', 'Preluata', '8', '2024-03-06 09:30:00'), "
            + "('0000000008', '0000000004', 'PREL', 'Preluata', '7', '2024-03-07 08:00:00'), "
            + "('0000000009', '0000000004', 'LIVR', 'Livrata', '7', '2024-03-07 12:45:00'), "
            + "('0000000010', '0000000005', 'RECE', 'Receptionata', '8', '2024-03-08 08:00:00'), "
            + "('0000000011', '0000000006', 'NEPR', 'Nepreluata', '8', '2024-03-05 12:00:00'), "
            + "('0000000012', '0000000007', 'PREL', 'Preluata', '7', '2024-03-06 12:00:00'), "
            + "('0000000013', '0000000010', 'NOUA', 'Plasata', '8', '2024-03-10 08:00:00')";

    private static final String CONFIG = "TRANSPORT MARFA=ON\nDOCUMENTE COMANDA TRANSPORT=CMT,AVZ\n";

    private meniu meniu;

    /** Logare in spatele verificarii licentei (7 ION logat, 8 SOFER1), meniul si "Transport marfa" din sertar. */
    private viz_come deschide(BazaDeDate baza, String config) throws Exception {
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.adaugaUtilizator(8, "SOFER1", "parola", "SOF");
        baza.logheaza(7, "ION", "ADM", "1", config);
        // codul fiscal fara "RO", cum il pune SelUser.verificari
        Biblio.setOapplic_cf("123456");
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        Menu m = ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu();
        assertTrue(m.findItem(R.id.nav_transport).isVisible());
        assertEquals("TRANSPORT MARFA", m.findItem(R.id.nav_transport).getTitle().toString());
        return transport(meniu);
    }

    /** "Transport marfa" din sertarul meniului dat: ecranul viz_come. */
    private static viz_come transport(meniu ecran) {
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_transport));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertTrue(f instanceof viz_come);
        Ecran.asteaptaIncarcarea();
        return (viz_come) f;
    }

    /** Randurile listei: "tip | numar stare [responsabil] [pregatire] greutate", separate prin "; ". */
    private static String randuri(Fragment f) {
        ListView l = f.getView().findViewById(R.id.lstDate);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            StringBuilder r = new StringBuilder(((TextView) v.findViewById(R.id.tipDocum)).getText());
            for (int id : new int[]{R.id.stareTxt, R.id.responsabilTxt, R.id.txtPregatita, R.id.txtGreutate}) {
                TextView t = v.findViewById(id);
                if (t.getVisibility() == View.VISIBLE && t.getText().length() > 0)
                    r.append(' ').append(t.getText());
            }
            sb.append(sb.length() > 0 ? "; " : "").append(r);
        }
        return sb.toString();
    }

    /** Numerele comenzilor din lista, in ordinea aratata. */
    private static String numere(Fragment f) {
        ListView l = f.getView().findViewById(R.id.lstDate);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
            String t = ((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.tipDocum)).getText().toString();
            sb.append(sb.length() > 0 ? " " : "").append(t.substring(t.indexOf("| ") + 2));
        }
        return sb.toString();
    }

    /**
     * Asteapta pana cand lista arata comenzile date si nicio incarcare nu mai ruleaza (ecranul incarca pe firele
     * AsyncTask: la deschidere si la onResume, la fiecare filtru, la mesajul push).
     */
    private static void asteaptaLista(Fragment f, String asteptat) {
        ThreadPoolExecutor fire = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        try {
            Ecran.asteapta(() -> {
                if (fire.getActiveCount() > 0 || !fire.getQueue().isEmpty())
                    return false;
                shadowOf(Looper.getMainLooper()).idle();
                return asteptat.equals(numere(f));
            });
        } catch (AssertionError e) {
            assertEquals(asteptat, numere(f));
        }
        Ecran.asteaptaIncarcarea();
    }

    private void optiuneMeniu(int id) {
        assertTrue(meniu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(id)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void alegeData(View buton, int an, int luna, int zi) {
        buton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(an, luna - 1, zi);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Dialogul de filtre (cautarea din bara ecranului) cu starile bifate date (etichetele casutelor). */
    private AlertDialog filtre(String... bifate) {
        optiuneMeniu(R.id.search_opt);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Filtrare rezultate", shadowOf(d).getTitle().toString());
        List<String> lista = Arrays.asList(bifate);
        for (int id : new int[]{R.id.chkNepreluate, R.id.chkAcceptate, R.id.chkPreluate, R.id.chkPreluatePartial,
                R.id.chkLivrate, R.id.chkReceptionatePartial, R.id.chkReceptionate, R.id.chkNoi}) {
            CheckBox c = d.findViewById(id);
            c.setChecked(lista.contains(c.getText().toString()));
        }
        return d;
    }

    /** Dispozitivul pe care ruleaza aplicatia de acum: ANDROID_ID, din care Biblio.GetDeviceID ia ultimele 6 caractere. */
    private static void dispozitiv(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /**
     * Mesajul push cu data trimisa la FCM, dat serviciului de mesaje FCM al aplicatiei, cel gasit in manifest dupa
     * actiunea MESSAGING_EVENT.
     */
    @SuppressWarnings("unchecked")
    private static void push(Map<String, String> data) throws Exception {
        Intent cerere = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> servicii = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(cerere, 0);
        assertEquals(1, servicii.size());
        Class<? extends FirebaseMessagingService> clasa =
                (Class<? extends FirebaseMessagingService>) Class.forName(servicii.get(0).serviceInfo.name);
        Robolectric.buildService(clasa, cerere).create().get().onMessageReceived(
                new RemoteMessage.Builder("123456@fcm.googleapis.com").setData(data).build());
    }

    /** Broadcast-urile modulTransportListener trimise pana acum. */
    private static long broadcastTransport() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "modulTransportListener".equals(i.getAction())).count();
    }

    @Test
    public void listaFiltreDoarAleMeleReincarcareSiAjutor() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, "cheie-api-test");
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // cu "on" (nu exact ON) optiunea lipseste din sertar
            baza.logheaza(7, "ION", "ADM", "1", "TRANSPORT MARFA=on\n");
            meniu m0 = Robolectric.buildActivity(meniu.class).setup().get();
            assertFalse(((NavigationView) m0.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_transport).isVisible());

            // serverele push pe stand-in-ul FCM
            viz_come f = deschide(baza, CONFIG + "TIP PARTENER FILTRU COMENZI TRANSPORT=3\nSERVER SPRINGBOOT WELSABEX MOBILE="
                    + fcm.getAdresaToken() + "\nTOKEN SPRINGBOOT WELSABEX MOBILE=cheie-api-test\nSERVER API FCM=" + fcm.getAdresa() + "\n");
            // implicit toate starile fara receptii, cea mai noua stare intai; tipurile din DOCUMENTE COMANDA TRANSPORT
            // si ce a preluat utilizatorul; responsabilul doar dupa NEPR; greutatea: KG + bucati x greutate
            asteaptaLista(f, "110 104 602 103 102 101");
            assertEquals("CMT | 110 Plasata SOFER1 0.00 (KG); CMT | 104 Livrata ION 0.00 (KG); FAC | 602 Preluata ION 0.00 (KG); "
                    + "CMT | 103 Preluata SOFER1 0.00 (KG); CMT | 102 Acceptata ION Pregatita - SOFER1 5.00 (KG); "
                    + "CMT | 101 Nepreluata 20.00 (KG)", randuri(f));
            assertEquals(View.GONE, f.getView().findViewById(R.id.cmdAdaug).getVisibility());

            // doar ale mele: starea mea curenta, plus cele nepreluate; din nou -> toate
            optiuneMeniu(R.id.selectLoggedUser_opt);
            asteaptaLista(f, "104 602 102 101");
            optiuneMeniu(R.id.selectLoggedUser_opt);
            asteaptaLista(f, "110 104 602 103 102 101");

            // filtrul pe stari: doar livrate; doar receptionate si noi
            AlertDialog d = filtre("Livrate");
            assertEquals(View.GONE, d.findViewById(R.id.chkAVA).getVisibility());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            asteaptaLista(f, "104");
            filtre("Receptionate", "Noi").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            asteaptaLista(f, "110 105");
            // nicio stare bifata -> toate starile, si receptiile
            filtre().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            asteaptaLista(f, "110 105 104 602 103 102 101");
            // Renunt nu schimba nimic
            filtre("Livrate").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Ecran.asteaptaIncarcarea();
            assertEquals("110 105 104 602 103 102 101", numere(f));

            // perioada documentului 05.03-06.03; o data de inceput dupa cea de sfarsit se muta pe cea de sfarsit
            d = filtre();
            CheckBox chkDate = d.findViewById(R.id.chkDate);
            Button din = d.findViewById(R.id.cmdDin_data), la = d.findViewById(R.id.cmdLa_data);
            assertFalse(din.isEnabled());
            chkDate.setChecked(true);
            assertTrue(din.isEnabled());
            alegeData(din, 2024, 3, 5);
            alegeData(la, 2024, 3, 6);
            alegeData(din, 2024, 3, 9);
            assertEquals("06.03.2024", din.getText().toString());
            // si o data de sfarsit inaintea celei de inceput se muta pe cea de inceput
            alegeData(din, 2024, 3, 5);
            alegeData(la, 2024, 3, 1);
            assertEquals("05.03.2024", la.getText().toString());
            alegeData(la, 2024, 3, 6);
            assertEquals("05.03.2024", din.getText().toString());
            assertEquals("06.03.2024", la.getText().toString());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            asteaptaLista(f, "602 103 102");

            // partenerul: lista e a tipului 3 (clientii), cautarea dupa nume
            d = filtre();
            ((CheckBox) d.findViewById(R.id.chkDate)).setChecked(false);
            ((Button) d.findViewById(R.id.btnPartCrean)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog p = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Selectare partener", shadowOf(p).getTitle().toString());
            ListView lp = p.findViewById(R.id.lstRezCautare);
            p.findViewById(R.id.cmdCautCriteriu).performClick();
            Ecran.asteapta(() -> lp.getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(2, lp.getAdapter().getCount());
            ((EditText) p.findViewById(R.id.txtSearch)).setText("BETA");
            p.findViewById(R.id.cmdCautCriteriu).performClick();
            Ecran.asteapta(() -> lp.getAdapter().getCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("CLIENT BETA", ((TextView) lp.getAdapter().getView(0, null, lp).findViewById(R.id.mainText)).getText().toString());
            lp.performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("CLIENT BETA", ((Button) d.findViewById(R.id.btnPartCrean)).getText().toString());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            asteaptaLista(f, "104 602 102");

            // Resetare filtre: fara partener, starile implicite (cu livrate)
            filtre().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            asteaptaLista(f, "110 104 602 103 102 101");

            // pe alt dispozitiv, comanda 101 e preluata din ecranul lui: "Preia" > "Da"; InsertStare trimite prin FCM
            // "refreshTransportMobil_<dispozitivul lui>", fara mesaj
            dispozitiv("a1b2c3d4e5f60718");
            viz_come alt = transport(Robolectric.buildActivity(meniu.class).setup().get());
            asteaptaLista(alt, "110 104 602 103 102 101");
            rand(alt, "101").findViewById(R.id.cmdPreluare).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog da = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Preluați această comandă?", shadowOf(da).getMessage().toString());
            da.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteapta(() -> fcm.getMesaje().size() == 1);
            asteaptaLista(alt, "101 110 104 602 103 102");
            Map<String, String> trimis = fcm.getMesaje().get(0).data;
            assertEquals("123456___refreshTransportMobil_f60718", trimis.get("mytitle"));
            assertEquals("110 104 602 103 102 101", numere(f));
            // mesajul primit chiar de dispozitivul care l-a trimis nu reincarca
            push(trimis);
            assertEquals(0, broadcastTransport());
            // primit pe acest dispozitiv: lista deschisa se reincarca cu noua stare
            dispozitiv("b2c3d4e5f6a1b2c3");
            push(trimis);
            assertEquals(1, broadcastTransport());
            asteaptaLista(f, "101 110 104 602 103 102");
            assertTrue(randuri(f).startsWith("CMT | 101 Acceptata ION"));
            // si refresh-ul din optiunile ecranului
            baza.sql("INSERT INTO gest_stari_d (nr_stare, nr_intern, cod_stare, stare, id_user, slstamp) VALUES "
                    + "('0000000015', '0000000004', 'NEPR', 'Nepreluata', '8', '2024-03-11 09:00:00')");
            optiuneMeniu(R.id.settings_opt);
            ShadowAlertDialog o = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("[Refresh listă comenzi, Ajutor, Renunț]", Arrays.toString(o.getItems()));
            o.clickOnItem(0);
            asteaptaLista(f, "101 104 110 602 103 102");
            assertTrue(randuri(f).contains("CMT | 104 Nepreluata 0.00 (KG)"));

            // Ajutor: legenda culorilor starilor
            optiuneMeniu(R.id.settings_opt);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog ajutor = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Ajutor", shadowOf(ajutor).getTitle().toString());
            String text = Ecran.text(ajutor.getWindow().getDecorView());
            assertTrue(text, text.contains("Nepreluata") && text.contains("Livrata") && text.contains("Receptionata partial"));
        } finally {
            fcm.stop();
        }
    }

    /** Randul comenzii cu numarul dat, pus intr-un parinte ca sa primeasca apasari. */
    private static View rand(Fragment f, String numar) {
        ListView l = f.getView().findViewById(R.id.lstDate);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            if (((TextView) v.findViewById(R.id.tipDocum)).getText().toString().endsWith("| " + numar)) {
                new FrameLayout(l.getContext()).addView(v);
                return v;
            }
        }
        throw new AssertionError(numar + " lipseste din lista");
    }

    /** Apasarea lunga pe comanda cu numarul dat; null daca randul nu are optiuni (AVA). */
    private static ShadowAlertDialog apasareLunga(Fragment f, String numar) {
        View v = rand(f, numar);
        Dialog inainte = ShadowDialog.getLatestDialog();
        v.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog() == inainte ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Istoricul aratat: titlul si randurile "data ora stare utilizator". */
    private static String istoric(Fragment f, String numar) {
        ShadowAlertDialog o = apasareLunga(f, numar);
        assertEquals("Istoric stări", o.getItems()[0].toString());
        o.clickOnItem(0);
        Ecran.asteapta(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && d.findViewById(R.id.titluHeader) != null;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        ListView l = d.findViewById(R.id.lstDate);
        StringBuilder sb = new StringBuilder(((TextView) d.findViewById(R.id.titluHeader)).getText());
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            sb.append('\n');
            for (int id : new int[]{R.id.dataStare, R.id.oraStare, R.id.stareTxt, R.id.userTxt})
                sb.append(((TextView) v.findViewById(id)).getText()).append(id == R.id.userTxt ? "" : " ");
        }
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sb.toString();
    }

    @Test
    public void istoricStari() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            viz_come f = deschide(baza, CONFIG + "AFISARE AVA MODUL TRANSPORT=ON\n");
            asteaptaLista(f, "110 104 602 103 102 101 801");
            // in ordinea starilor, cu pregatirea; utilizatorul fiecarei stari
            assertEquals("Istoric stări - documentul CMT | 102\n"
                    + "05.03.2024 08:00 Nepreluata SOFER1\n"
                    + "05.03.2024 10:15 Acceptata ION\n"
                    + "05.03.2024 11:00 Pregatita SOFER1", istoric(f, "102"));
            assertEquals("Istoric stări - documentul CMT | 104\n"
                    + "07.03.2024 08:00 Preluata ION\n"
                    + "07.03.2024 12:45 Livrata ION", istoric(f, "104"));
            // fara GESTIONAR MODUL TRANSPORT doar istoricul; Renunț inchide lista
            ShadowAlertDialog o = apasareLunga(f, "101");
            assertEquals("[Istoric stări, Renunț]", Arrays.toString(o.getItems()));
            o.clickOnItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // comenzile AVA n-au istoric: apasarea lunga nu deschide nimic
            assertNull(apasareLunga(f, "801"));
        }
    }

    @Test
    public void livrateAscunseImplicitSiDoarAva() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // FILTRU IMPLICIT COMENZI LIVRATE=OFF: livratele lipsesc la inceput; AVA se vede oricum, fara stare
            viz_come f = deschide(baza, CONFIG + "FILTRU IMPLICIT COMENZI LIVRATE=OFF\nAFISARE AVA MODUL TRANSPORT=ON\n");
            asteaptaLista(f, "110 602 103 102 101 801");
            // doar AVA
            AlertDialog d = filtre();
            CheckBox ava = d.findViewById(R.id.chkAVA);
            assertEquals(View.VISIBLE, ava.getVisibility());
            ava.setChecked(true);
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            asteaptaLista(f, "801");
            assertEquals("AVA | 801 0.00 (KG)", randuri(f));
        }
    }
}
