/*
 * Drives the SMS queue screen under Robolectric against a started test database. Each test seeds
 * gene_sms rows, logs in and opens the SMS entry of the navigation drawer through deschide and
 * alegeSms. It then confirms sending through trimite and checks the started SENDTO intents, the
 * toast, the shown list and the e_trimis and dto_trimis columns read back by stare. deschide must
 * run before the other helpers, because it sets the meniu field they read. Rows lacking a number
 * or a text are listed but not sent. The confirmation counts every listed row, while the toast
 * counts only the rows actually sent.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;

/**
 * Mesajele SMS din coada gene_sms (act_sms, M> SMS): lista celor netrimise, trimiterea prin aplicatia de mesaje
 * (ACTION_SENDTO smsto:) si marcarea e_trimis / dto_trimis.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsTest {

    /**
     * Set by deschide and read by alegeSms, trimite's callers and every assertion on started
     * activities; it stays the same activity when a test reopens the screen after changing the
     * configuration.
     */
    private AppCompatActivity meniu;

    /** Logare in spatele verificarii licentei, meniul si optiunea SMS din sertar; intoarce ecranul deschis. */
    private Fragment deschide(BazaDeDate baza, String config) throws Exception {
        // User 7 with role ADM must exist before logheaza; the config text passed to logheaza is
        // what turns options such as SMS access on or off for the whole test.
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        // setup() takes the activity through its start-up lifecycle, so the drawer and its menu
        // already exist when alegeSms looks them up.
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        return alegeSms();
    }

    private Fragment alegeSms() {
        Menu m = ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu();
        // The item is expected to be visible even when access is off; the refusal only shows up
        // after selecting it, which is why the no-access test still gets back whatever sits in
        // flContent and checks it is not act_sms.
        assertTrue(m.findItem(R.id.nav_sms).isVisible());
        m.performIdentifierAction(R.id.nav_sms, 0);
        // Idling runs the work the menu action queued on the main thread before the loading wait
        // starts, so the fragment is in flContent when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Ecran.asteaptaIncarcarea();
        return meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Butonul de trimitere, mesajul de confirmare, apoi butonul dat al confirmarii si reincarcarea listei. */
    private void trimite(Fragment f, int mesaje, int buton) {
        // The confirmation counts every listed unsent row, not only the sendable ones: with S1 and
        // S2 listed it reads 2 even though only S1 has a number and is sent.
        f.getView().findViewById(R.id.cmdTrimite).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sunteti sigur ca doriti trimiterea a " + mesaje + " mesaje SMS ?", shadowOf(d).getMessage().toString());
        d.getButton(buton).performClick();
        // The idle and the load wait run for either button, so callers can assert on intents, the
        // toast and the list as soon as this returns.
        shadowOf(Looper.getMainLooper()).idle();
        Ecran.asteaptaIncarcarea();
    }

    private static String lista(Fragment f) {
        return Ecran.text(f.getView().findViewById(R.id.lstDate));
    }

    private static String stare(BazaDeDate baza) throws Exception {
        // Each row becomes id=e_trimis, with +data only when dto_trimis is set, space-separated in
        // id_sms order; S1 sent, S2 unsent and S3 sent earlier give "S1=1+data S2=0 S3=1".
        StringBuilder sb = new StringBuilder();
        try (Connection c = baza.server.connection("FIRMA1");
             ResultSet r = c.createStatement().executeQuery("SELECT id_sms, e_trimis, dto_trimis FROM gene_sms ORDER BY id_sms")) {
            while (r.next())
                sb.append(r.getString(1)).append('=').append(r.getInt(2)).append(r.getObject(3) == null ? "" : "+data").append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void trimiteSmsulDinCoadaSiIlMarcheazaTrimis() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // S2 fara numar (sare la trimitere), S3 deja trimis (nu se arata)
            baza.sql("INSERT INTO gene_sms (id_sms, dto_in, nr_tel, mesaj_sms, e_trimis) VALUES "
                    + "('S1', '2024-03-01 10:00:00', '0722111222', 'Comanda 101 a fost livrata', 0), "
                    + "('S2', '2024-03-01 09:00:00', '', 'Comanda 102 pe drum', 0), "
                    + "('S3', '2024-02-28 08:00:00', '0733222333', 'Comanda 99 livrata', 1)");
            // S3 is already sent and is left out of the list. S2's earlier dto_in puts it before
            // S1 in the expected text, and its empty number adds no number line.
            Fragment f = deschide(baza, "");
            assertTrue(f instanceof act_sms);
            assertEquals("AppCompatTextView: Comanda 102 pe drum\nAppCompatTextView: Comanda 101 a fost livrata\nAppCompatTextView: 0722111222\n", lista(f));

            // Two rows are confirmed, but only S1, which has both a number and a text, yields an
            // intent: one SENDTO to smsto plus its number, with the text in sms_body and no second
            // activity after it.
            trimite(f, 2, DialogInterface.BUTTON_POSITIVE);
            Intent i = shadowOf(meniu).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, i.getAction());
            assertEquals("smsto:0722111222", i.getDataString());
            assertEquals("Comanda 101 a fost livrata", i.getStringExtra("sms_body"));
            assertNull(shadowOf(meniu).getNextStartedActivity());
            assertEquals("Au fost trimise 1 mesaje SMS !", ShadowToast.getTextOfLatestToast());
            // S1 is marked sent with a time, S2 keeps 0 and S3 is untouched; the reloaded list
            // then holds only S2.
            assertEquals("S1=1+data S2=0 S3=1", stare(baza));
            assertEquals("AppCompatTextView: Comanda 102 pe drum\n", lista(f));
        }
    }

    @Test
    public void accesulCoadaGoalaRenuntareaSiTextulLung() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // fara acces: anunt, ecranul nu se deschide
            Fragment f = deschide(baza, "ACCES SMS=off\n");
            // With ACCES SMS=off the content frame does not hold act_sms, and a toast gives the
            // reason.
            assertFalse(f instanceof act_sms);
            assertEquals("Nu aveti acces la aceasta optiune!", ShadowToast.getTextOfLatestToast());

            // nimic in coada: 0 mesaje, nicio trimitere
            Biblio.setpConfig("");
            f = alegeSms();
            assertEquals("", lista(f));
            // An empty queue still asks for confirmation with 0, and confirming starts nothing and
            // reports 0 sent.
            trimite(f, 0, DialogInterface.BUTTON_POSITIVE);
            assertNull(shadowOf(meniu).getNextStartedActivity());
            assertEquals("Au fost trimise 0 mesaje SMS !", ShadowToast.getTextOfLatestToast());

            // text de 200 de caractere (se taie la 160) si un rand fara text (sare)
            String lung = "0123456789".repeat(20);
            baza.sql("INSERT INTO gene_sms (id_sms, dto_in, nr_tel, mesaj_sms, e_trimis) VALUES "
                    + "('L1', '2024-03-01 10:00:00', '0744333444', '" + lung + "', 0), "
                    + "('L2', '2024-03-01 11:00:00', '0755444555', '', 0)");
            f = alegeSms();
            // "Nu": nimic trimis, nimic marcat
            trimite(f, 2, DialogInterface.BUTTON_NEGATIVE);
            assertNull(shadowOf(meniu).getNextStartedActivity());
            assertEquals("L1=0 L2=0", stare(baza));

            trimite(f, 2, DialogInterface.BUTTON_POSITIVE);
            Intent i = shadowOf(meniu).getNextStartedActivity();
            assertNotNull(i);
            assertEquals("smsto:0744333444", i.getDataString());
            // The 200-character text is cut to its first 160 characters in sms_body.
            assertEquals(lung.substring(0, 160), i.getStringExtra("sms_body"));
            assertNull(shadowOf(meniu).getNextStartedActivity());
            // L2 has an empty text, so it is not sent, stays at 0 and remains the only listed row,
            // shown by its number.
            assertEquals("L1=1+data L2=0", stare(baza));
            assertEquals("AppCompatTextView: 0755444555\n", lista(f));
        }
    }

    @Test
    public void listaAfisataNuSeSchimbaSubAdaptorPanaLaPasulUiAlReincarcarii() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql("INSERT INTO gene_sms (id_sms, dto_in, nr_tel, mesaj_sms, e_trimis) VALUES "
                    + "('S1', '2024-03-01 10:00:00', '0722111222', 'Comanda 101 a fost livrata', 0), "
                    + "('S2', '2024-03-01 09:00:00', '', 'Comanda 102 pe drum', 0)");
            Fragment f = deschide(baza, "");
            // Snapshot of the shown rows before sending, compared again while the reload is only
            // half done.
            String inainte = lista(f);
            ListView l = f.getView().findViewById(R.id.lstDate);
            f.getView().findViewById(R.id.cmdTrimite).performClick();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(Looper.getMainLooper()).idle();
            // Unlike trimite, no idle or wait follows this click; the queued work is released one
            // task at a time below.
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // trimiterea (primul mesaj din bucla) porneste reincarcarea; firul ei de lucru se termina, pasul UI nu a rulat
            Ecran.doarFirulDeLucru(() -> shadowOf(Looper.getMainLooper()).runOneTask());
            // adaptorul afisat citeste tot randurile de dinainte: ListView nu a fost anuntat de alta schimbare
            assertEquals(l.getCount(), l.getAdapter().getCount());
            // The ListView's count still equals its adapter's count, and the text is unchanged. So
            // the worker thread has not replaced the rows under the adapter; they change only in
            // the reload's UI step.
            assertEquals(inainte, lista(f));
            Ecran.asteaptaIncarcarea();
            // After the UI step has run, S1 is gone and only S2 remains.
            assertEquals("AppCompatTextView: Comanda 102 pe drum\n", lista(f));
        }
    }

    @Test
    public void randurileFaraNumarSauTextSeAfiseazaSiSeSar() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql("INSERT INTO gene_sms (id_sms, dto_in, nr_tel, mesaj_sms, e_trimis) VALUES "
                    + "('S1', '2024-03-01 10:00:00', '0722111222', 'Comanda 101 a fost livrata', 0), "
                    + "('S2', '2024-03-01 11:00:00', NULL, 'Comanda 102 pe drum', 0), "
                    + "('S3', '2024-03-01 12:00:00', '0733222333', NULL, 0)");
            Fragment f = deschide(baza, "");
            // Rows with a NULL number or a NULL text are still listed in dto_in order: S2 shows
            // only its text and S3 only its number.
            assertEquals("AppCompatTextView: Comanda 101 a fost livrata\nAppCompatTextView: 0722111222\n"
                    + "AppCompatTextView: Comanda 102 pe drum\nAppCompatTextView: 0733222333\n", lista(f));
            // All three rows are confirmed, but only S1 is sent; S2 and S3 stay at 0.
            trimite(f, 3, DialogInterface.BUTTON_POSITIVE);
            assertEquals("smsto:0722111222", shadowOf(meniu).getNextStartedActivity().getDataString());
            assertNull(shadowOf(meniu).getNextStartedActivity());
            assertEquals("S1=1+data S2=0 S3=0", stare(baza));
        }
    }

    @Test
    public void ecranulParasitInTimpulIncarcariiNuOpresteAplicatia() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // No rows are seeded: what this test covers is the reload started by confirming, not
            // the sending.
            Fragment f = deschide(baza, "");
            f.getView().findViewById(R.id.cmdTrimite).performClick();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(Looper.getMainLooper()).idle();
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // trimiterea porneste reincarcarea, ecranul e parasit inainte ca firul ei de lucru sa se termine
            assertEquals(List.of(), Ecran.eroriPeFirulDeLucru(() -> {
                // The first main-thread task starts the reload, and the fragment is removed at
                // once. Its worker thread therefore finishes with the screen gone, and
                // eroriPeFirulDeLucru must collect no exception from it.
                shadowOf(Looper.getMainLooper()).runOneTask();
                meniu.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            }));
        }
    }
}
