/*
 * Drives the partner screens end to end under Robolectric, each test against its own database. A
 * test seeds tables with SQL, logs a user in with a configuration text and opens a navigation
 * option in meniu. It then clicks through search dialogs, list rows, option dialogs and started
 * activities, and checks the rendered text, the clipboard, intents and which rows are listed. The
 * helpers keep no state of their own: they act on whichever dialog or activity Robolectric
 * recorded last. Calls must therefore follow the on-screen order: deschide, then cauta on the
 * dialog that is showing, then optiune on a row.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Parteneri, documentele si poza unui partener, contracte. */
@RunWith(RobolectricTestRunner.class)
public class ParteneriTest {

    /**
     * Three partners shared by every test. 00001 has every column filled. 00002 has only a name,
     * with every other text column empty. 00003 has alias, email, phone and fiscal code. The tests
     * with no data for mail, call or description rely on 00002.
     */
    private static final String PARTENERI = "INSERT INTO gene_partener (cod_parten, den_parten, den_refer, email, telefconta, "
            + "contact, cod_fiscal, cod_card, obiect, descriere) VALUES "
            + "('00001', 'Alfa Construct SRL', 'Alfa', 'office@alfa.ro', '0722111222', 'Ion Pop', 'RO123', 'C1', 'Constructii', 'Client vechi, plata la 30 zile'), "
            + "('00002', 'Beta Trans SA', '', '', '', '', '', '', '', ''), "
            + "('00003', 'Gama Impex', 'Gama', 'gama@gama.ro', '0233444555', '', 'RO999', '', '', '')";

    /** Dupa logare (in spatele verificarii licentei), meniul si optiunea aleasa. */
    private static meniu deschide(BazaDeDate baza, String config, int optiune) throws Exception {
        // The user row must exist before logheaza, which also receives the configuration text;
        // each test switches a feature on only by passing its key line here.
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        // setup() takes the activity through create, start and resume; the wait after it lets the
        // loading it starts finish before the drawer menu is read.
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        Ecran.asteaptaIncarcarea();
        // The navigation listener is called directly with the drawer's menu item, with no tap on
        // the drawer; idling the main looper afterwards runs the posted work, such as the fragment
        // swap.
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(optiune));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ecran;
    }

    /** Dialogul de cautare al ecranului: textul, Accept, apoi asteptarea listei. */
    private static void cauta(String text) {
        // Takes the latest platform AlertDialog, so this must run while the search dialog is the
        // last one shown; its custom view is the text field itself, hence the cast of the whole
        // view.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) shadowOf(d).getView()).setText(text);
        // Accept starts the search; the wait keeps assertions from reading the adapter before the
        // list is refilled.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ecran.asteaptaIncarcarea();
    }

    private static ListView lista(meniu ecran) {
        return ecran.findViewById(R.id.lstDate);
    }

    /** Apasa randul si alege optiunea cu eticheta data din lista de optiuni. */
    private static void optiune(meniu ecran, int rand, int eticheta) {
        // getView(rand, null, l) inflates a new row view from the adapter; clicking it opens the
        // row's option dialog, which is an androidx AlertDialog, unlike the platform dialog used
        // for search.
        ListView l = lista(ecran);
        l.getAdapter().getView(rand, null, l).performClick();
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView optiuni = d.getListView();
        // Options are matched by their label text, so the helper does not depend on the order of
        // the entries.
        String text = ecran.getString(eticheta);
        for (int i = 0; i < optiuni.getAdapter().getCount(); i++)
            if (text.equals(optiuni.getAdapter().getItem(i))) {
                // performItemClick at index i acts as a tap on that entry; idling then runs what
                // the option posts, such as a clipboard write or a startActivity.
                optiuni.performItemClick(null, i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        // Reached only when no entry has the label, so the failure names the missing option.
        throw new AssertionError("lipseste optiunea " + text);
    }

    private static String clipboard() {
        // Reads the first item of the primary clip as text; if nothing was copied the clip is null
        // and this throws, so call it only after a copy option.
        ClipboardManager c = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return c.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void parteneriCuContacteDescriereSiActiuni() throws Exception {
        // try-with-resources closes the database when the test ends, so rows from one test never
        // reach another.
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(PARTENERI);
            // Two contacts for 00003 and one for 00001; only the two for 00003 must show up in its
            // contact dialog.
            baza.sql("INSERT INTO gene_contacte (cod_parten, nume, titlu, email, telefon) VALUES "
                    + "('00003', 'Maria Ionescu', 'Director', 'maria@gama.ro', '0744000111'), "
                    + "('00003', 'Dan Pavel', 'Contabil', '', '0744000222'), ('00001', 'Altcineva', '', '', '0700')");
            // Contract 1 is active for 00001 and contract 2 is inactive for 00003, so only row 0
            // should get a contract marker.
            baza.sql("INSERT INTO gene_contract (nri_contr, cod_parten, tip_docum, numar, inactiv, cntr_agent) VALUES "
                    + "('0000000001', '00001', 'CNM', '12', 0, 0), ('0000000002', '00003', 'CNM', '13', 1, 0)");
            // This config key turns on the contract column in the partner rows.
            meniu ecran = deschide(baza, "AFISARE CONTRACTE PARTENERI MOBIL=ON\n", R.id.nav_parteneri);
            assertEquals(act_parten.class, ecran.getSupportFragmentManager().findFragmentById(R.id.flContent).getClass());

            // An empty search returns all three partners.
            cauta("");
            ListView l = lista(ecran);
            assertEquals(3, l.getAdapter().getCount());
            View alfa = l.getAdapter().getView(0, null, l);
            // Each line is one child view with its class and text in layout order, so any change
            // to the row layout changes this string. The Contract entry is present because 00001
            // has an active contract.
            assertEquals("AppCompatTextView: Alfa Construct SRL\nAppCompatTextView: CF: RO123\nAppCompatTextView: C1\n"
                    + "AppCompatTextView: office@alfa.ro\nAppCompatTextView: Alfa\nAppCompatButton: Pct lucru\n"
                    + "AppCompatTextView: Ion Pop\nAppCompatTextView: 0722111222\nAppCompatTextView: Constructii\n"
                    + "AppCompatTextView: Contract\nAppCompatImageView: Icon message\n", Ecran.text(alfa));
            // contractul lui Gama e inactiv: fara marcaj
            assertEquals(View.GONE, l.getAdapter().getView(2, null, l).findViewById(R.id.stareContract).getVisibility());

            // Each option is picked again on row 0 and the clipboard is read right after, so each
            // assertion sees only the value just copied.
            optiune(ecran, 0, R.string.copiaza_email);
            assertEquals("office@alfa.ro", clipboard());
            optiune(ecran, 0, R.string.copiaza_nr_telefon);
            assertEquals("0722111222", clipboard());
            optiune(ecran, 0, R.string.copiaza_toate_info);
            // Copy all writes name, then alias, fiscal code, contact, phone and email, each after
            // its localized label and on its own line; card code and object are left out.
            assertEquals("Alfa Construct SRL\n" + ecran.getString(R.string.alias) + ": Alfa\n" + ecran.getString(R.string.cod_fiscal)
                    + ": RO123\n" + ecran.getString(R.string.persoana_contact) + ": Ion Pop\n" + ecran.getString(R.string.telefon)
                    + ": 0722111222\n" + ecran.getString(R.string.email) + ": office@alfa.ro", clipboard());
            optiune(ecran, 0, R.string.trimite_mail);
            // Mail goes through a chooser: the outer intent is ACTION_CHOOSER and the real
            // ACTION_SEND is nested in EXTRA_INTENT, with the address as the first element of the
            // EXTRA_EMAIL array.
            Intent mail = shadowOf(ecran).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
            Intent trimis = mail.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, trimis.getAction());
            assertEquals("office@alfa.ro", trimis.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            optiune(ecran, 0, R.string.apelare_telefonica);
            // The call option starts a tel: URI built from the phone column.
            assertEquals("tel:0722111222", shadowOf(ecran).getNextStartedActivity().getDataString());
            optiune(ecran, 0, R.string.descriere_partener);
            assertEquals("Client vechi, plata la 30 zile", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

            // contactele lui Gama: lista lor, apoi apelul unuia
            optiune(ecran, 2, R.string.vizualizare_contacte);
            // The contact dialog fills its list after the dialog is shown, so the wait polls until
            // a showing dialog with the header exists and its list has an adapter.
            Ecran.asteapta(() -> dialogCu(R.id.titluHeader) != null && ((ListView) dialogCu(R.id.titluHeader).findViewById(R.id.lstDate)).getAdapter() != null);
            Dialog contacte = dialogCu(R.id.titluHeader);
            // Removing "AppCompat" makes the check hold whether the title was inflated as a plain
            // or an AppCompat TextView.
            assertEquals("TextView: Contacte - Gama Impex\n", Ecran.text(contacte.findViewById(R.id.titluHeader)).replace("AppCompat", ""));
            ListView lc = contacte.findViewById(R.id.lstDate);
            // Only the two contacts of 00003 appear, in insertion order; the second has an empty
            // email, so only its phone, title and name lines are listed.
            assertEquals("AppCompatTextView: maria@gama.ro\nAppCompatTextView: 0744000111\nAppCompatTextView: Director\n"
                    + "AppCompatTextView: Maria Ionescu\nAppCompatTextView: 0744000222\nAppCompatTextView: Contabil\n"
                    + "AppCompatTextView: Dan Pavel\n", Ecran.text(lc));
            // Tapping the second contact opens its option dialog, whose first entry calls that
            // contact's number.
            lc.performItemClick(null, 1, 1);
            androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            d.getListView().performItemClick(null, 0, 0);
            assertEquals("tel:0744000222", shadowOf(ecran).getNextStartedActivity().getDataString());

            // cautarea din meniu: telefonul unui contact (exact), apoi o parte din denumire
            shadowOf(ecran).clickMenuItem(R.id.search_opt);
            cauta("0744000111");
            assertEquals("Gama Impex", ((TextView) l.getAdapter().getView(0, null, l).findViewById(R.id.partenerTxt)).getText().toString());
            assertEquals(1, l.getAdapter().getCount());
            shadowOf(ecran).clickMenuItem(R.id.search_opt);
            // A part of the name matches too; only 00002 contains it.
            cauta("Trans");
            assertEquals("Beta Trans SA", ((TextView) l.getAdapter().getView(0, null, l).findViewById(R.id.partenerTxt)).getText().toString());
            assertEquals(1, l.getAdapter().getCount());
        }
    }

    /**
     * Keeps the last dialog in the shown list that is still showing and holds the view. It returns
     * null when there is none, which the polling wait in the first test relies on.
     */
    private static Dialog dialogCu(int id) {
        Dialog gasit = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null)
                gasit = d;
        return gasit;
    }

    @Test
    public void parteneriFaraDateNuPornescNimicSiSpunCaNuAuDescriere() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(PARTENERI);
            // An empty config leaves the contract column off.
            meniu ecran = deschide(baza, "", R.id.nav_parteneri);
            // Renunt la cautare: lista ramane goala
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            assertEquals(0, lista(ecran).getAdapter().getCount());
            shadowOf(ecran).clickMenuItem(R.id.search_opt);
            cauta("Nimeni");
            assertEquals(0, lista(ecran).getAdapter().getCount());

            shadowOf(ecran).clickMenuItem(R.id.search_opt);
            cauta("Beta");
            // Row 0 is 00002, whose email and phone are empty. A single null check after both
            // options covers both, because getNextStartedActivity would return any activity either
            // of them started.
            optiune(ecran, 0, R.string.trimite_mail);
            optiune(ecran, 0, R.string.apelare_telefonica);
            assertNull(shadowOf(ecran).getNextStartedActivity());
            optiune(ecran, 0, R.string.descriere_partener);
            // An empty description shows the default text as the dialog message.
            assertEquals(ecran.getString(R.string.nu_exista_descriere_partener),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    @Test
    public void parteneriCuCampuriNule() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(PARTENERI);
            // Delta fara descriere (NULL); Zeta, ultimul, cu alias NULL: citirea se opreste la el, fara rand pe jumatate
            baza.sql("INSERT INTO gene_partener (cod_parten, den_parten, den_refer, email, telefconta, contact, cod_fiscal, "
                    + "cod_card, obiect, descriere) VALUES ('00004', 'Delta SRL', '', '', '', '', '', '', '', NULL), "
                    + "('00005', 'Zeta SRL', NULL, '', '', '', '', '', '', '')");
            // An empty config again, so no contract column.
            meniu ecran = deschide(baza, "", R.id.nav_parteneri);
            cauta("");
            // Four rows: the three seeded partners plus the one with a NULL description; the row
            // with a NULL alias is not listed.
            assertEquals(4, lista(ecran).getAdapter().getCount());
            optiune(ecran, 2, R.string.descriere_partener);
            // The null-description case must show the same default message as an empty
            // description.
            assertEquals(ecran.getString(R.string.nu_exista_descriere_partener),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    /** Porneste ecranul cerut de ultimul startActivity al activitatii. */
    private static <T extends android.app.Activity> T urmatorul(android.app.Activity din, Class<T> clasa) {
        // Each call consumes the next started intent, checks that it targets the expected class,
        // and builds that activity from the same intent so its extras reach onCreate.
        Intent i = shadowOf(din).getNextStartedActivity();
        assertEquals(clasa.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(clasa, i).setup().get();
    }

    @Test
    public void documenteleSiPozaPartenerului() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            java.time.LocalDate azi = java.time.LocalDate.now();
            // Dates are relative to today, so a one-year period holds the documents 10 and 40 days
            // old and leaves out the one from two years ago.
            String acum10 = azi.minusDays(10).toString(), acum40 = azi.minusDays(40).toString();
            baza.sql(PARTENERI);
            // FCL is marked as not receiving goods and NIR as receiving goods.
            baza.sql("INSERT INTO gest_tipdocu (tip_docum, intra_mate) VALUES ('FCL', 0), ('NIR', 1)");
            // 00001 is on documents 11 and 13 as creditor and on 12 as debtor; 14 belongs to
            // 00003. Only 11 and 12 should appear for 00001, since 13 falls outside the period.
            baza.sql("INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, suma_doc, obiect, part_crean, part_dator) VALUES "
                    + "('0000000011', 'FCL', '101', '" + acum10 + "', 120.505, 'Livrare beton', '00001', ''), "
                    + "('0000000012', 'NIR', '7', '" + acum40 + "', 50, '', '', '00001'), "
                    + "('0000000013', 'FCL', '90', '" + azi.minusYears(2) + "', 10, '', '00001', ''), "
                    + "('0000000014', 'FCL', '102', '" + acum10 + "', 99, '', '00003', '')");
            baza.sql("INSERT INTO gest_nomencla (cod, denumire, um) VALUES ('00100', 'Ciment 40kg', 'sac')");
            // The single position of the NIR: 5 × 10 = 50.
            baza.sql("INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cantitate, pu_doc, suma_activ, tva_activ, receptie) VALUES "
                    + "('0000000012', '0000000101', 1, '00100', 5, 10, 50, 9.5, 1)");
            // poza lui Alfa: text base64 (e_base64 = 1); Gama: octetii imaginii (e_base64 = 0); Beta fara poza
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            // A 3 × 2 pixel PNG; the image checks compare the drawable size to 3x2 to show that
            // each storage form was decoded.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(3, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
            String b64 = java.util.Base64.getEncoder().encodeToString(png.toByteArray());
            // The base64 row stores the ASCII text of the encoding and the other row stores the
            // raw PNG bytes; both go in as SQL hex literals built by hex, keyed by PARTE plus the
            // partner code.
            baza.sql("INSERT INTO gest_docufis (nr_intern, cod_fisier, nume, e_base64, continut) VALUES "
                    + "('PARTE00001', '0000000001', 'poza.png', 1, X'" + hex(b64.getBytes("US-ASCII")) + "'), "
                    + "('PARTE00003', '0000000002', 'poza.png', 0, X'" + hex(png.toByteArray()) + "')");
            meniu ecran = deschide(baza, "", R.id.nav_parteneri);
            cauta("");

            // documentele lui Alfa, in perioada aleasa (aleg_peri propune ultimul an)
            optiune(ecran, 0, R.string.vizualizare_documente);
            // Opening the documents screen at once starts aleg_peri to choose the period.
            viz_docum_parten docum = urmatorul(ecran, viz_docum_parten.class);
            aleg_peri peri = urmatorul(docum, aleg_peri.class);
            peri.findViewById(R.id.cmdAccept).performClick();
            // The period screen was built on its own, so its result is handed back to the
            // documents screen by hand with receiveResult.
            shadowOf(docum).receiveResult(peri.getIntent(), shadowOf(peri).getResultCode(), shadowOf(peri).getResultIntent());
            Ecran.asteaptaIncarcarea();
            ListView l = docum.findViewById(R.id.lstDate);
            // 120.505 shows with two decimals as 120.51 and the amounts carry Lei; icon lines are
            // removed before comparing.
            assertEquals("TextView: FCL | 101\nTextView: " + Biblio.format_date(acum10) + "\nTextView: Livrare beton\n"
                    + "TextView: 120.51 Lei\nTextView: NIR | 7\nTextView: " + Biblio.format_date(acum40) + "\nTextView: 50.00 Lei\n",
                    Ecran.text(l).replace("ImageView: Icon message\n", ""));

            // receptia se deschide cu pozitiile ei
            l.performItemClick(null, 1, 1);
            // Row 1 is the NIR. peekNextStartedActivity reads the intent without consuming it, so
            // urmatorul can still take it next.
            Intent poz = shadowOf(docum).peekNextStartedActivity();
            assertEquals("0000000012|da|nu", poz.getStringExtra("nr_intern") + "|" + poz.getStringExtra("e_receptie") + "|" + poz.getStringExtra("e_bpo"));
            act_pozi pozi = urmatorul(docum, act_pozi.class);
            Ecran.asteaptaIncarcarea();
            assertEquals("Alfa Construct SRL", ((TextView) pozi.findViewById(R.id.txtInfo1)).getText().toString());
            // The position shows quantity to three decimals with the unit, times the price to two
            // decimals.
            assertTrue(Ecran.text(pozi.findViewById(R.id.lstDate)).startsWith("TextView: Ciment 40kg\nTextView: Cant. 5.000 sac  X  10.00 Lei\n"));

            // poza lui Alfa (base64), a lui Gama (octeti), iar Beta, fara poza, primeste imaginea implicita
            for (int rand : new int[]{0, 2}) {
                optiune(ecran, rand, R.string.vizualizare_imagine);
                viz_poza_parten poza = urmatorul(ecran, viz_poza_parten.class);
                Ecran.asteaptaIncarcarea();
                android.graphics.drawable.Drawable d = ((android.widget.ImageView) poza.findViewById(R.id.imagebox)).getDrawable();
                assertEquals(rand + "", "3x2", d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight());
            }
            optiune(ecran, 1, R.string.vizualizare_imagine);
            viz_poza_parten poza = urmatorul(ecran, viz_poza_parten.class);
            Ecran.asteaptaIncarcarea();
            // Row 1, 00002, has no stored file, so the view holds the noprofile drawable,
            // identified by the resource it was created from.
            assertEquals(R.drawable.noprofile, shadowOf(((android.widget.ImageView) poza.findViewById(R.id.imagebox)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void contracteleActiveSiCautarea() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(PARTENERI);
            // Five contracts: two with partners, one with an empty partner code, one inactive and
            // one with cntr_agent = 1. Only the first three are expected on screen.
            baza.sql("INSERT INTO gene_contract (nri_contr, cod_parten, tip_docum, numar, data, suma, tip_valuta, comentarii, inactiv, cntr_agent) VALUES "
                    + "('0000000003', '00003', 'CNM', 'C-3', '2024-03-01', 1500.555, 'RON', 'OBIECT: Transport marfa' || CHAR(13) || CHAR(10) || 'OBSERVATII: Plata lunara', 0, 0), "
                    + "('0000000001', '00001', 'CNI', 'C-1', '2024-01-15', 200, 'EUR', 'OBIECT: Mentenanta', 0, 0), "
                    + "('0000000002', '', 'CNC', 'C-2', '2024-02-01', 0, 'RON', '', 0, 0), "
                    + "('0000000004', '00002', 'CNM', 'C-4', '2024-02-01', 10, 'RON', '', 1, 0), "
                    + "('0000000005', '00002', 'CNM', 'C-5', '2024-02-01', 10, 'RON', '', 0, 1)");
            // The contracts option needs CONTRACTE=ON; this screen loads at once with no search
            // dialog, hence the direct wait.
            meniu ecran = deschide(baza, "CONTRACTE=ON\n", R.id.nav_contracte);
            assertEquals(act_contract.class, ecran.getSupportFragmentManager().findFragmentById(R.id.flContent).getClass());
            Ecran.asteaptaIncarcarea();
            ListView l = lista(ecran);
            // Rows are grouped under "name (alias)" headers, and C-2, which has no partner, has no
            // header of its own. The OBIECT: and OBSERVATII: labels are dropped and CR LF becomes
            // one line break. 1500.555 shows as 1500.56, and 0 shows as 0.00.
            assertEquals("AppCompatTextView: Alfa Construct SRL (Alfa)\nAppCompatTextView: CNI   C-1 / 15.01.2024\n"
                    + "AppCompatTextView: Mentenanta\nAppCompatTextView: 200.00 EUR\n"
                    + "AppCompatTextView: CNC   C-2 / 01.02.2024\nAppCompatTextView: 0.00 RON\n"
                    + "AppCompatTextView: Gama Impex (Gama)\nAppCompatTextView: CNM   C-3 / 01.03.2024\n"
                    + "AppCompatTextView: Transport marfa\nPlata lunara\nAppCompatTextView: 1500.56 RON\n", Ecran.text(l));

            // cautarea: o parte din alias, numarul exact, apoi nimic gasit
            String[][] cautari = {{"Gam", "Gama Impex (Gama)"}, {"C-1", "Alfa Construct SRL (Alfa)"}, {"C-", null}};
            for (String[] c : cautari) {
                shadowOf(ecran).clickMenuItem(R.id.search_opt);
                cauta(c[0]);
                // The search text doubles as the assertion message, so a failure names the search.
                assertEquals(c[0], c[1] == null ? 0 : 1, l.getAdapter().getCount());
                if (c[1] != null)
                    assertEquals(c[1], ((TextView) l.getAdapter().getView(0, null, l).findViewById(R.id.mainText)).getText().toString());
            }
        }
    }

    /**
     * Turns each byte into two uppercase hex digits for an SQL X'..' literal. %02X formats a
     * negative byte as its unsigned value, so -1 becomes FF.
     */
    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b)
            sb.append(String.format("%02X", x));
        return sb.toString();
    }
}
