/*
 * Tests the client and supplier arrears screens (lrestante and lrestante_det) and the queries
 * behind them. The tests cover totals per partner, filtering by due date, the per-document detail,
 * contact by e-mail or phone, access control, and how loading behaves against the UI thread. Each
 * test seeds DATE, logs in through meniu, and drives the fragment through the drawer, the search
 * dialog and list clicks. The expected amounts follow from the seeded documents: invoices and
 * receipts pair up by the same numar, and F0 lies before gest_unitati.datairest. The last two
 * tests step the main looper by hand to check the list adapter and a screen closed mid-load.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.RapoarteDA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Restante clienti si furnizori cu detaliul pe documente, scadenta, contactarea partenerului. */
@RunWith(RobolectricTestRunner.class)
public class RestanteTest {

    /**
     * Every date is relative to AZI, so the expected values do not depend on the calendar. AZI
     * must stay declared above DATE, whose initializer calls zi() and would otherwise read a null
     * AZI.
     */
    private final LocalDate AZI = LocalDate.now();

    private String zi(int zile) {
        // ISO yyyy-MM-dd, the form used in the seeded SQL. For example, zi(-30) is thirty days
        // before today.
        return AZI.plusDays(zile).toString();
    }

    private String afis(int zile) {
        // dd.MM.yyyy is the form the detail screen shows, so expected strings are built with it.
        return AZI.plusDays(zile).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    /**
     * Client Unu: F1 de 100 scadenta de 30 de zile, incasata 40 (CHI cu acelasi numar); F2 de 50 inca nescadenta.
     * Client Doi: F3 de 80 incasata toata; F4 de 30, arhivata (gest_adocum), scadenta. Furnizorul: NIR de 200, platit 150.
     * F0 de 999 e dinaintea datei initiale a restantelor (gest_unitati.datairest): nu se numara.
     */
    private final String DATE = "INSERT INTO gene_partener (cod_parten, den_parten, den_refer, email, telefconta, cod_fiscal, nr_reg) VALUES "
            + "('00001', 'Client Unu SRL', 'Unu', 'unu@client.ro', '0722000111', 'RO111', 'J22/1/2020'), "
            + "('00002', 'Client Doi SRL', 'Doi', '', '', '', ''), "
            + "('00003', 'Furnizor Trei SA', 'Trei', 'trei@furnizor.ro', '0233000333', 'RO333', '');\n"
            + "INSERT INTO gest_unitati (datairest) VALUES ('" + zi(-100) + "');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, inreg_cre, achit_cre, inreg_dat, achit_dat) VALUES "
            + "('FAC', 1, 0, 0, 0), ('CHI', 0, 1, 0, 0), ('NIR', 0, 0, 1, 0), ('OP', 0, 0, 0, 1);\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, scadent, part_crean, part_dator, suma_doc, obiect, nr_comanda) VALUES "
            + "('0000000009', 'FAC', 'F0', '" + zi(-200) + "', '" + zi(-170) + "', '00001', '', 999, 'Vechi', ''), "
            + "('0000000001', 'FAC', 'F1', '" + zi(-60) + "', '" + zi(-30) + "', '00001', '', 100, 'Marfa martie', 'CMD1'), "
            + "('0000000002', 'CHI', 'F1', '" + zi(-20) + "', '1900-01-01', '00001', '', 40, 'Incasare F1', ''), "
            + "('0000000003', 'FAC', 'F2', '" + zi(-5) + "', '" + zi(25) + "', '00001', '', 50, 'Marfa', 'CMD2'), "
            + "('0000000004', 'FAC', 'F3', '" + zi(-50) + "', '" + zi(-20) + "', '00002', '', 80, '', ''), "
            + "('0000000005', 'CHI', 'F3', '" + zi(-10) + "', '1900-01-01', '00002', '', 80, '', ''), "
            + "('0000000006', 'NIR', 'N1', '" + zi(-40) + "', '" + zi(-10) + "', '', '00003', 200, 'Receptie', ''), "
            + "('0000000007', 'OP', 'N1', '" + zi(-15) + "', '1900-01-01', '', '00003', 150, 'Plata', '');\n"
            + "INSERT INTO gest_adocum (nr_intern, tip_docum, numar, data, scadent, part_crean, suma_doc, obiect) VALUES "
            + "('0000000008', 'FAC', 'F4', '" + zi(-90) + "', '" + zi(-60) + "', '00002', 30, 'Arhivata')";

    private meniu meniu(BazaDeDate baza, String config) throws Exception {
        // User 7 is created before logging in, and config carries the access flags, such as
        // RESTANTE FURNIZORI=OFF.
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        Ecran.asteaptaIncarcarea();
        return ecran;
    }

    /** Optiunea din sertar; ecranul deschis (lrestante cere intai textul cautat). */
    private static Fragment alege(meniu ecran, int optiune) {
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(optiune));
        // Idling the main looper lets the fragment transaction commit, so flContent holds the
        // newly chosen fragment, or the old one if access was refused.
        shadowOf(Looper.getMainLooper()).idle();
        return ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private static void cauta(String text) {
        // The search dialog's view is a TextView holding the searched text. An empty text lists
        // every partner.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) shadowOf(d).getView()).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ecran.asteaptaIncarcarea();
    }

    /** Randurile listei: textele nevide ale randului, despartite prin " | ". */
    private static List<String> randuri(ListView l) {
        List<String> r = new ArrayList<>();
        // A null adapter yields an empty list. Only non-empty texts among the five row views are
        // joined, and line breaks become " / ", as in the e-mail and phone pair.
        for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            StringBuilder sb = new StringBuilder();
            for (int id : new int[]{R.id.mainText, R.id.subText1, R.id.subText2, R.id.rightText1, R.id.rightText2}) {
                CharSequence t = ((TextView) v.findViewById(id)).getText();
                if (t.length() > 0)
                    sb.append(sb.length() > 0 ? " | " : "").append(t.toString().replace("\n", " / "));
            }
            r.add(sb.toString());
        }
        return r;
    }

    private static String total(meniu ecran) {
        return ((TextView) ecran.findViewById(R.id.txtTotal)).getText().toString();
    }

    /** Apasarea lunga pe rand si optiunea cu eticheta data. */
    private static void contact(meniu ecran, int rand, int eticheta) {
        ListView l = ecran.findViewById(R.id.lstDate);
        // The long-click listener is called directly with a null view, so it must rely only on the
        // position.
        l.getOnItemLongClickListener().onItemLongClick(l, null, rand, 0);
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView optiuni = d.getListView();
        for (int i = 0; i < optiuni.getAdapter().getCount(); i++)
            if (ecran.getString(eticheta).equals(optiuni.getAdapter().getItem(i))) {
                optiuni.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("lipseste optiunea");
    }

    /** Apasarea pe rand porneste lrestante_det cu partenerul; ecranul pornit, dupa incarcare. */
    private static lrestante_det detaliu(meniu ecran, int rand) {
        ListView l = ecran.findViewById(R.id.lstDate);
        // A click on a row must start lrestante_det, and the detail screen is built from that same
        // intent.
        l.performItemClick(null, rand, 0);
        Intent i = shadowOf(ecran).getNextStartedActivity();
        assertEquals(lrestante_det.class.getName(), i.getComponent().getClassName());
        lrestante_det det = Robolectric.buildActivity(lrestante_det.class, i).setup().get();
        Ecran.asteaptaIncarcarea();
        return det;
    }

    @Test
    public void restanteClientiSiFurnizoriCuScadentaDetaliuSiContact() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            meniu ecran = meniu(baza, "");
            // The clients screen asks for a search first. An empty text loads every client.
            lrestante f = (lrestante) alege(ecran, R.id.nav_restclienti);
            cauta("");
            ListView l = ecran.findViewById(R.id.lstDate);
            // Unu: 100 - 40 + 50 = 110; Doi: 80 - 80 + 30 (arhivata) = 30; cel mai mare rest primul
            assertEquals(List.of("Client Unu SRL | Unu | unu@client.ro / 0722000111 | 110.00", "Client Doi SRL | Doi | 30.00"), randuri(l));
            // 110 + 30 = 140, and Doi's 30 comes from the archived invoice in gest_adocum.
            assertEquals("Total restante:   140.00", total(ecran));

            // doar cele scadente pana azi: F2 (scadenta peste 25 de zile) nu se numara, incasarile da
            f.cautare_scadenta();
            shadowOf(Looper.getMainLooper()).idle();
            DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
            dp.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            Ecran.asteaptaIncarcarea();
            assertEquals(List.of("Client Unu SRL | Unu | unu@client.ro / 0722000111 | 60.00", "Client Doi SRL | Doi | 30.00"), randuri(l));
            assertEquals("Total restante:   90.00", total(ecran));
            // o cautare noua pastreaza scadenta aleasa
            f.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.search_opt));
            // The lowercase text still finds Client Doi SRL, and the due-date filter stays in
            // force.
            cauta("doi");
            assertEquals(List.of("Client Doi SRL | Doi | 30.00"), randuri(l));
            f.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.search_opt));
            // Searching Unu makes row 0 Client Unu SRL for the contact and detail steps.
            cauta("Unu");

            // contactarea partenerului: e-mail (ACTION_SEND prin alegere) si apel (ACTION_DIAL)
            contact(ecran, 0, R.string.trimite_mail);
            Intent mail = shadowOf(ecran).getNextStartedActivity();
            // E-mail goes through a chooser wrapping ACTION_SEND, with the partner's address as
            // the first recipient.
            assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
            Intent trimis = mail.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, trimis.getAction());
            assertEquals("unu@client.ro", trimis.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            contact(ecran, 0, R.string.apelare_telefonica);
            Intent apel = shadowOf(ecran).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, apel.getAction());
            // The phone option dials the stored number without placing the call.
            assertEquals("tel:0722000111", apel.getDataString());

            // detaliul pe documente: cele cu numar neachitat, cele mai noi primele
            lrestante_det det = detaliu(ecran, 0);
            assertEquals(List.of(
                    "FAC   F2 / " + afis(-5) + " scadent la " + afis(25) + " | Marfa | Facturat: 50.00 Lei | Achitat: 0.00 Lei",
                    "CHI   F1 / " + afis(-20) + " | Incasare F1 | Facturat: 0.00 Lei | Achitat: 40.00 Lei",
                    "FAC   F1 / " + afis(-60) + " scadent la " + afis(-30) + " | Marfa martie | Facturat: 100.00 Lei | Achitat: 0.00 Lei"),
                    randuri(det.findViewById(R.id.lstDate)));
            // Both CUI and Reg.Com are shown because Unu has both set.
            assertEquals("Restant: 110.00 lei - Client Unu SRL\nCUI: RO111   Reg.Com: J22/1/2020   ",
                    ((TextView) det.findViewById(R.id.txtInfo)).getText().toString());

            // documentele neachitate ale clientului (GetRestanteDocumente), dupa scadenta
            HashMap<String, ArrayList<String>> r = new GenericDA(RuntimeEnvironment.getApplication()).getRestanteByCodParten("00001");
            // Only the unpaid invoices are listed, by number. F1's remainder is 100 - 40 = 60, and
            // F2's is 50 with nothing paid.
            assertEquals(List.of("F1", "F2"), r.get("numar"));
            assertEquals(List.of("60.0000", "50.0000"), r.get("rest"));
            assertEquals(List.of("40.0000", "0.0000"), r.get("achitat"));
            // restul pe partener la o data (GetRestanteClienti/Furnizori) si doar cel scadent (...Scadent), ca lista
            RapoarteDA rap = new RapoarteDA(RuntimeEnvironment.getApplication());
            java.util.Date azi = new java.util.Date();
            // Expected values: Unu 110 and Doi 30 as of today, Unu's due part 60, and the
            // supplier's 200 - 150 = 50 both in total and due. With the due limit twenty days
            // back, the NIR, due ten days ago, drops out while the 150 payment still counts,
            // giving -150.
            assertEquals(List.of("110.00", "30.00", "60.00", "50.00", "50.00", "-150.00"), List.of(
                    rap.da_restante_client_sql("00001", azi, "", false), rap.da_restante_client_sql("00002", azi, "", false),
                    rap.da_scadente_client_sql("00001", azi, azi, false), rap.da_restante_furnizor_sql("00003", azi, false),
                    rap.da_scadente_furnizor_sql("00003", azi, azi, false),
                    rap.da_scadente_furnizor_sql("00003", azi, java.sql.Date.valueOf(AZI.minusDays(20)), false))
                    .stream().map(v -> v.setScale(2).toString()).collect(java.util.stream.Collectors.toList()));

            // furnizorii: NIR 200 - OP 150
            alege(ecran, R.id.nav_restfurniz);
            cauta("");
            // The supplier list uses the same row layout: 200 - 150 = 50.
            assertEquals(List.of("Furnizor Trei SA | Trei | trei@furnizor.ro / 0233000333 | 50.00"), randuri(ecran.findViewById(R.id.lstDate)));
            assertEquals("Total restante:   50.00", total(ecran));
            det = detaliu(ecran, 0);
            assertEquals(List.of(
                    "OP   N1 / " + afis(-15) + " | Plata | Facturat: 0.00 Lei | Achitat: 150.00 Lei",
                    "NIR   N1 / " + afis(-40) + " scadent la " + afis(-10) + " | Receptie | Facturat: 200.00 Lei | Achitat: 0.00 Lei"),
                    randuri(det.findViewById(R.id.lstDate)));
            // Reg.Com is missing because the supplier's nr_reg is empty.
            assertEquals("Restant: 50.00 lei - Furnizor Trei SA\nCUI: RO333   ", ((TextView) det.findViewById(R.id.txtInfo)).getText().toString());
        }
    }

    @Test
    public void faraAccesRenuntareSiPartenerFaraContact() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            // RESTANTE FURNIZORI=OFF: anunta si nu deschide nimic
            meniu ecran = meniu(baza, "RESTANTE FURNIZORI=OFF\n");
            Fragment inainte = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
            assertEquals(inainte, alege(ecran, R.id.nav_restfurniz));
            assertEquals("Nu aveti acces la aceasta optiune!", ShadowToast.getTextOfLatestToast());

            // renuntarea la cautare nu incarca nimic
            alege(ecran, R.id.nav_restclienti);
            // Cancelling the search leaves the list with no adapter and the total empty.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView l = ecran.findViewById(R.id.lstDate);
            assertNull(l.getAdapter());
            assertEquals("", total(ecran));

            // partenerul fara e-mail si telefon: nici e-mail, nici apel; nimic gasit: lista goala, total 0
            ((lrestante) ecran.getSupportFragmentManager().findFragmentById(R.id.flContent))
                    .onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.search_opt));
            // Doi has no e-mail or phone. Both options are present, but neither starts an
            // activity.
            cauta("Doi");
            contact(ecran, 0, R.string.trimite_mail);
            contact(ecran, 0, R.string.apelare_telefonica);
            assertNull(shadowOf(ecran).getNextStartedActivity());
            ((lrestante) ecran.getSupportFragmentManager().findFragmentById(R.id.flContent))
                    .onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.search_opt));
            // A search with no match sets an empty adapter, and the total shows 0.00.
            cauta("nimeni");
            assertEquals(0, l.getAdapter().getCount());
            assertEquals("Total restante:   0.00", total(ecran));
        }
    }

    @Test
    public void listaAfisataNuSeSchimbaSubAdaptorPanaLaPasulUiAlCautarii() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            meniu ecran = meniu(baza, "");
            lrestante f = (lrestante) alege(ecran, R.id.nav_restclienti);
            cauta("");
            ListView l = ecran.findViewById(R.id.lstDate);
            // The rows of the first search are kept to compare while the second search is still
            // running.
            List<String> inainte = randuri(l);
            // a doua cautare, cu rezultatele primei pe ecran
            f.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.search_opt));
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ((TextView) shadowOf(d).getView()).setText("Unu");
            // Accepting posts the search to the main looper, which is stepped by hand from here
            // on.
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Accept (primul mesaj din bucla) porneste cautarea; firul ei de lucru se termina, pasul UI nu a rulat
            Ecran.doarFirulDeLucru(() -> shadowOf(Looper.getMainLooper()).runOneTask());
            // adaptorul afisat citeste tot randurile de dinainte: ListView nu a fost anuntat de alta schimbare
            assertEquals(l.getCount(), l.getAdapter().getCount());
            assertEquals(inainte, randuri(l));
            Ecran.asteaptaIncarcarea();
            // Once the UI step runs, only Unu's row remains.
            assertEquals(List.of("Client Unu SRL | Unu | unu@client.ro / 0722000111 | 110.00"), randuri(l));
        }
    }

    @Test
    public void ecranulParasitInTimpulIncarcariiNuOpresteAplicatia() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            meniu ecran = meniu(baza, "");
            lrestante f = (lrestante) alege(ecran, R.id.nav_restclienti);
            // The search starts with the dialog's preset text, which is not set here.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Accept porneste cautarea, ecranul e parasit inainte ca firul ei de lucru sa se termine
            assertEquals(List.of(), Ecran.eroriPeFirulDeLucru(() -> {
                shadowOf(Looper.getMainLooper()).runOneTask();
                ecran.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            }));
        }
    }
}
