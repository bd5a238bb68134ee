/*
 * Exercises the warehouse picking flow under Robolectric, each test against its own database. DATE
 * seeds a company, two partners, warehouses, document types, products and five documents. lista
 * logs in with CONFIG plus the test's own keys and opens the picking list fragment, and deschide
 * opens one document's positions screen. Other helpers scan codes, answer the quantity picker,
 * choose row options and drive the split popup. Results are checked on screen, with rows flattened
 * by randuri, and in the database through tabel. Most helpers call asteapta after an action so the
 * loading dialog has closed before views are read.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pickingul comenzilor de depozit: lista documentelor, scanarea pozitiilor, cantitati, etichete, impartirea pe gestiuni. */
@RunWith(RobolectricTestRunner.class)
public class PickingTest {

    // o receptie (NIR, 2 pozitii) si un aviz (AVZ) de preluat; comanda CMD nu misca stoc, BPO nu e in lista din config;
    // furnizorul are NIR-ul scadent (59.50) si o plata (9.50), clientul avizul scadent (20.00)
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri) VALUES ('FIRMA TEST', '0000000100');\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten) VALUES ('00001', 'Lactate SRL'), ('00002', 'Magazin Ana SRL');\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, inactiv) VALUES ('G001', 'Depozit', 2, 0), ('G002', 'Rampa', 2, 0), "
            + "('G003', 'Inchisa', 2, 1);\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, iesir_mate, cu_stoc, doc_cu_tva, inreg_cre, inreg_dat, achit_cre, achit_dat) VALUES "
            + "('NIR', 'Receptie', 1, 0, 1, 1, 0, 1, 0, 0), ('AVZ', 'Aviz', 0, 1, 1, 1, 1, 0, 0, 0), ('BPO', 'Bon comanda', 0, 1, 0, 1, 0, 0, 0, 0), "
            + "('CMD', 'Comanda', 0, 0, 0, 0, 0, 0, 0, 0), ('OP', 'Plata', 0, 0, 0, 0, 0, 0, 0, 1);\n"
            + "INSERT INTO gest_nomencla (cod, denumire, tip, cod_produs, standard, um, k_tva) VALUES ('P0001', 'Lapte', 'P', 'LAP1', '', 'L', 9), "
            + "('P0002', 'Unt', 'P', 'UNT1', 'M-UNT', 'BUC', 9), ('P0003', 'Iaurt', 'P', 'IAU1', '', 'BUC', 9);\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_dator, part_crean, cod_gestb, suma_doc, scadent) VALUES "
            + "('0000000001', 'NIR', 'N100', '2024-05-02', '00001', '', 'G001', 59.50, '2024-05-12'), "
            + "('0000000002', 'AVZ', 'A200', '2024-05-03', '', '00002', 'G001', 20.00, '2024-05-13'), "
            + "('0000000003', 'CMD', 'C300', '2024-05-04', '', '00002', 'G001', 0, NULL), "
            + "('0000000004', 'BPO', 'B400', '2024-05-05', '', '00002', 'G001', 0, NULL), "
            + "('0000000005', 'OP', 'P1', '2024-05-20', '00001', '', '', 9.50, NULL);\n"
            + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, cant_pick, status_doc, receptie, pu_doc, pu_ref, "
            + "suma_activ, tva_activ, suma_rece) VALUES "
            + "('0000000001', '0000000011', 1, 'P0001', 'G001', 5, 0, 'T', 1, 10, 10, 50, 4.5, 50), "
            + "('0000000001', '0000000012', 2, 'P0002', 'G001', 1, 0, 'T', 1, 9.5, 9.5, 9.5, 0.855, 9.5), "
            + "('0000000002', '0000000021', 1, 'P0003', 'G001', 4, 0, 'T', 0, 5, 5, 20, 1.8, 20), "
            + "('0000000003', '0000000031', 1, 'P0003', 'G001', 1, 0, 'T', 0, 5, 5, 5, 0.45, 5), "
            + "('0000000004', '0000000041', 1, 'P0003', 'G001', 1, 0, 'T', 0, 5, 5, 5, 0.45, 5)";

    /**
     * Turns picking on and limits the list to NIR and AVZ. lista puts it in front of each test's
     * keys, and tests that later call Biblio.setpConfig repeat it so these keys stay set.
     */
    private static final String CONFIG = "PICKER COMENZI DEPOZIT=ON\nDOCUMENTE AFISARE PICKING MOBIL=NIR,AVZ\n";

    /** Dupa logare (ca SelUser.verificari, cu gene_genunit citit ca in SelUser), meniul si optiunea Picking. */
    private static act_prel_depozit lista(BazaDeDate baza, String config) throws Exception {
        baza.logheaza(1, "ana", "ADM", "", CONFIG + config);
        // Loads the gene_genunit row into Biblio right after login, so DATE must already be
        // inserted.
        Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        asteapta();
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_picker));
        Ecran.asteapta(() -> true);
        // The fragment is looked up after the navigation and cast only after loading ends; a
        // ClassCastException means the picker option opened another screen.
        Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
        asteapta();
        return (act_prel_depozit) f;
    }

    /** Asteapta inchiderea dialogului de asteptare (WelsabexLoader); mesajele si popup-urile raman deschise. */
    private static void asteapta() {
        // Polls until no showing dialog holds the bulinaLoading view; message dialogs and popups
        // may stay open, so tests can still read them.
        Ecran.asteapta(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.bulinaLoading) != null));
    }

    /** Randurile unei liste: textele vazute ale fiecarui rand, unite cu " | ". */
    private static List<String> randuri(ListView l) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            r.add(Ecran.text(l.getAdapter().getView(i, null, l)).replaceAll("(?m)^\\w+(View|Button): |\\s+$", "").trim().replaceAll("\\s*\n", " | "));
        return r;
    }

    private static List<String> randuri(act_prel_depozit f) {
        return randuri((ListView) f.getView().findViewById(R.id.lstDate));
    }

    private static List<String> randuri(viz_pozi_picker p) {
        return randuri((ListView) p.findViewById(R.id.lstDate));
    }

    /** Documentul de pe rand: ecranul pozitiilor pornit de lista, cu extras-urile lui. */
    private static viz_pozi_picker deschide(act_prel_depozit f, int rand) {
        ListView l = f.getView().findViewById(R.id.lstDate);
        // A click on the row starts the positions screen for a result.
        l.performItemClick(l.getAdapter().getView(rand, null, l), rand, 0);
        // The intent is taken from the fragment's activity and used to build viz_pozi_picker
        // directly, so a result from it has to be fed back by hand, as the first test does after a
        // back press.
        Intent i = shadowOf(f.getActivity()).getNextStartedActivityForResult().intent;
        viz_pozi_picker p = Robolectric.buildActivity(viz_pozi_picker.class, i).setup().get();
        asteapta();
        return p;
    }

    /** Codul scris in campul de cautare si butonul de cautare. */
    private static void cauta(viz_pozi_picker p, String cod) {
        ((TextView) p.findViewById(R.id.txtCautare)).setText(cod);
        p.findViewById(R.id.cmdSearch).performClick();
        asteapta();
    }

    /** Alegerea cantitatii in welsabex_number_picker (pornit de picker): textul scris, + de n ori, Accept, rezultatul inapoi. */
    private static welsabex_number_picker numar(viz_pozi_picker p, int plus, String scris) {
        // Must follow a scan that started the quantity picker; building the picker from that
        // intent gives it the quantityLimit extra.
        ShadowActivity.IntentForResult i = shadowOf(p).getNextStartedActivityForResult();
        welsabex_number_picker np = Robolectric.buildActivity(welsabex_number_picker.class, i.intent).setup().get();
        // Any typed text is set before the + presses, so + counts up from it: in a later test,
        // typing 2 and pressing + once gives 3.
        if (scris != null)
            ((TextView) np.findViewById(R.id.txtCantitateDorita)).setText(scris);
        for (int k = 0; k < plus; k++)
            np.findViewById(R.id.cmdCantPlus).performClick();
        np.findViewById(R.id.cmdAccept).performClick();
        // Only an accepted value finishes the picker, and only then is its result passed back. A
        // refused value leaves the picker open and np is returned for inspection.
        if (np.isFinishing()) {
            shadowOf(p).receiveResult(i.intent, shadowOf(np).getResultCode(), shadowOf(np).getResultIntent());
            asteapta();
        }
        return np;
    }

    /** Optiunile randului (butonul lui) si alegerea uneia dupa text. */
    private static List<String> optiuni(viz_pozi_picker p, int rand, String alegere) {
        ListView l = p.findViewById(R.id.lstDate);
        // Each row has its own option button, which opens a platform AlertDialog.
        l.getAdapter().getView(rand, null, l).findViewById(R.id.cmdOptLinie).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        List<String> r = new ArrayList<>();
        // All labels are returned, so a test can check the whole menu; with alegere null the
        // helper only lists them.
        for (CharSequence c : shadowOf(d).getItems())
            r.add(c.toString());
        if (alegere != null) {
            // The option is chosen by the index of its label.
            shadowOf(d).clickOnItem(r.indexOf(alegere));
            asteapta();
        }
        return r;
    }

    /** Dialogul afisat care are vederea data (popup-ul, nu dialogul de asteptare). */
    private static Dialog dialogCu(int id) {
        List<Dialog> d = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from newest to oldest and returns the first one still showing
        // that holds the view; it fails instead of returning null.
        for (int i = d.size() - 1; i >= 0; i--)
            if (d.get(i).isShowing() && d.get(i).findViewById(id) != null)
                return d.get(i);
        throw new AssertionError("niciun dialog cu vederea ceruta");
    }

    /** Butonul + / - al gestiunii de pe randul popup-ului de impartire. */
    private static void apasa(Dialog popup, int rand, int buton, int ori) {
        ListView l = popup.findViewById(R.id.lstDate);
        // The button is pressed ori times on one row view taken from the popup's adapter.
        View v = l.getAdapter().getView(rand, null, l);
        for (int k = 0; k < ori; k++)
            v.findViewById(buton).performClick();
    }

    private static String mesaj() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Message of the latest platform AlertDialog; a dialog with no message makes toString
        // throw.
        return shadowOf(d).getMessage().toString();
    }

    /** Randurile interogarii, coloanele unite cu '|'. */
    private static List<String> tabel(String sql) throws Exception {
        List<String> r = new ArrayList<>();
        // Runs the query on Biblio's connection, so it sees what the app wrote.
        try (Statement st = Biblio.getpSQLConn().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
                    sb.append(i > 1 ? "|" : "").append(rs.getString(i).trim());
                r.add(sb.toString());
            }
        }
        return r;
    }

    @Test
    public void documentulSePreiaScanatCuEticheteSiSeImpartePeGestiuni() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            // 5 of P0001 in stock in G001 at price 10, value 50, which the split must move.
            baza.sql("INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES ('P0001', 'G001', 10, '', 5, 50)");
            act_prel_depozit f = lista(baza, "MARCARE POZITIE PICKUITA=ON\nLISTARE ETICHETE PICKING=ON\n"
                    + "SPARG POZITII PE GESTIUNI PICKING=ON\nAFISARE POZITII PRELUATE PICKING=ON\nAFISARE TOTAL PRELUAT PICKING=ON\n");
            // Each document row shows partner, type, number and date, then positions picked out of
            // positions; the AVZ is listed first.
            assertEquals(Arrays.asList("Client: Magazin Ana SRL | AVZ   A200 / 03.05.2024 | 0/1",
                    "Furnizor: Lactate SRL | NIR   N100 / 02.05.2024 | 0/2"), randuri(f));

            // Row 1 is the NIR with its two positions.
            viz_pozi_picker p = deschide(f, 1);
            assertEquals("Lactate SRL", ((TextView) p.findViewById(R.id.txtInfo1)).getText().toString());
            assertEquals("NIR   N100 / 02.05.2024", ((TextView) p.findViewById(R.id.txtInfo2)).getText().toString());
            // Each position row shows name, product code, warehouse, the model when it is set,
            // location and progress as picked/quantity with the unit.
            assertEquals(Arrays.asList("Lapte | Cod: LAP1 | Gestiune: Depozit | Locatie: | Progres: | 0/5 L | Opt linie",
                    "Unt | Cod: UNT1 | Gestiune: Depozit | Model: M-UNT | Locatie: | Progres: | 0/1 BUC | Opt linie"), randuri(p));

            // o bucata ramasa: scanarea o adauga; cinci: se alege cantitatea (cel mult 5)
            cauta(p, "UNT1");
            cauta(p, "LAP1");
            numar(p, 3, null);
            assertEquals(Arrays.asList("0000000011|3.000|T", "0000000012|1.000|P"),
                    tabel("SELECT nr_intpoz, cant_pick, status_doc FROM gest_docuacti WHERE nr_intern = '0000000001' ORDER BY poz"));
            // (3 + 1) picked out of (5 + 1) ordered gives 4.000/6.000.
            assertEquals("4.000/6.000 pozitii preluate", ((TextView) p.findViewById(R.id.txtInfo3)).getText().toString());

            // etichete: fara imprimanta ZEBRA, cererea de tiparire ajunge in gest_lstetich
            assertEquals(Arrays.asList("Actualizare date", "Modifica gestiunea", "Marcare pozitie ca fiind preluata",
                    "Listare etichete", "Renun\u021b"), optiuni(p, 0, "Listare etichete"));
            Intent i = shadowOf(p).getNextStartedActivity();
            assertEquals("Lapte|LAP1|P0001", i.getStringExtra("nume") + "|" + i.getStringExtra("cod_produs") + "|" + i.getStringExtra("cod"));
            listare_etichete le = Robolectric.buildActivity(listare_etichete.class, i).setup().get();
            ((TextView) le.findViewById(R.id.inputCantitateText)).setText("2");
            le.findViewById(R.id.cmdListez).performClick();
            // The table is read only once the label screen has finished, after its write.
            Ecran.asteapta(le::isFinishing);
            assertEquals(Arrays.asList("P0001|DE TIPARIT|2"), tabel("SELECT cod, stare, cantitate FROM gest_lstetich"));

            // marcata preluata, pozitia se imparte: 3 raman in Depozit, 2 merg pe Rampa
            optiuni(p, 0, "Marcare pozitie ca fiind preluata");
            assertTrue(optiuni(p, 0, "Impart pozitie pe gestiuni").contains("Impart pozitie pe gestiuni"));
            Dialog popup = dialogCu(R.id.cmdRenunt);
            // The popup lists the position's warehouse with the full 5 and the other active
            // warehouse with 0; the inactive G003 is absent.
            assertEquals(Arrays.asList("Depozit | 5.000 | Minus | Plus", "Rampa | 0.000 | Minus | Plus"), randuri((ListView) popup.findViewById(R.id.lstDate)));
            // Two minus on the first row and two plus on the second: 5 → 3 and 0 → 2, still 5 in
            // total.
            apasa(popup, 0, R.id.cmdMinus, 2);
            apasa(popup, 1, R.id.cmdPlus, 2);
            popup.findViewById(R.id.cmdAccept).performClick();
            asteapta();
            // The split rows keep price 10: 3 × 10 = 30.00 and 2 × 10 = 20.00. Both are fully
            // picked with status P, and the other position is unchanged.
            assertEquals(Arrays.asList("P0001|G001|3.000|3.000|P|30.00|30.000000", "P0001|G002|2.000|2.000|P|20.00|20.000000",
                            "P0002|G001|1.000|1.000|P|9.50|9.500000"),
                    tabel("SELECT cod, cod_gest, cantitate, cant_pick, status_doc, suma_activ, suma_rece FROM gest_docuacti "
                            + " WHERE nr_intern = '0000000001' ORDER BY cod, cod_gest"));
            // stocul receptiei se muta odata cu pozitia
            assertEquals(Arrays.asList("G001|3.000", "G002|2.000"), tabel("SELECT cod_gest, stoc_fina FROM gest_stoc ORDER BY cod_gest"));
            // Still 6 of 6, because the split keeps the totals.
            assertEquals("6.000/6.000 pozitii preluate", ((TextView) p.findViewById(R.id.txtInfo3)).getText().toString());

            // inapoi in lista: documentul preluat iese din lista (implicit: de preluat si incomplete)
            p.onBackPressed();
            shadowOf(f.getActivity()).receiveResult(p.getIntent(), Activity.RESULT_CANCELED, new Intent());
            asteapta();
            assertEquals(Arrays.asList("Client: Magazin Ana SRL | AVZ   A200 / 03.05.2024 | 0/1"), randuri(f));
        }
    }

    @Test
    public void cantitatileRespectaLimiteleIarCodurileGresiteSeAnunta() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            // Keys for changing the quantity and for splitting, with splitting allowed only while
            // a position's status is T.
            act_prel_depozit f = lista(baza, "MODIFICARE CANTITATE PICKING MOBILE=ON\nSPARG POZITII PE GESTIUNI PICKING=ON\n"
                    + "LISTA STARI SPARGERE POZITII PE GESTIUNI PICKING=T\nAFISARE POZITII PRELUATE PICKING=ON\n");
            viz_pozi_picker p = deschide(f, 1);
            String stare = "SELECT cant_pick, status_doc FROM gest_docuacti WHERE nr_intern = '0000000001' ORDER BY poz";

            // cautare fara cod; cod care nu e pe document
            cauta(p, "");
            assertEquals("Introduceti un cod pentru cautare!", ShadowToast.getTextOfLatestToast());
            // IAU1 is a known product but is not on this NIR, so a message dialog is shown.
            cauta(p, "IAU1");
            assertEquals("Acest produs nu se afla pe list\u0103!", mesaj());

            // alegerea peste ce a ramas de preluat e refuzata si readusa la limita
            cauta(p, "LAP1");
            // Typing 7 when 5 remain: the picker shows a toast, puts the limit 5.000 back in the
            // field and stays open, so no result is delivered.
            welsabex_number_picker np = numar(p, 0, "7");
            assertEquals("Numarul introdus este prea mare!", ShadowToast.getTextOfLatestToast());
            assertEquals("5.000", ((TextView) np.findViewById(R.id.txtCantitateDorita)).getText().toString());
            assertFalse(np.isFinishing());

            // dupa model (standard) se ia o bucata; preluata toata, a doua scanare nu o mai gaseste
            cauta(p, "M-UNT");
            cauta(p, "UNT1");
            // mesaj reads the latest dialog, so this checks the message from the second UNT1 scan,
            // not the earlier one for IAU1.
            assertEquals("Acest produs nu se afla pe list\u0103!", mesaj());

            // impartirea (permisa pentru starea T din config): nu trece peste cantitate si trebuie sa o acopere toata
            optiuni(p, 0, "Impart pozitie pe gestiuni");
            Dialog popup = dialogCu(R.id.cmdRenunt);
            // One more on the second warehouse would make 6 against a quantity of 5, so it is
            // refused with a toast.
            apasa(popup, 1, R.id.cmdPlus, 1);
            assertEquals("Cantitatea introdusa nu este valida!", ShadowToast.getTextOfLatestToast());
            // One less on the first warehouse leaves 4 in total, so Accept is refused because the
            // split must cover all 5.
            apasa(popup, 0, R.id.cmdMinus, 1);
            popup.findViewById(R.id.cmdAccept).performClick();
            assertEquals("Cantitatea impar\u021bit\u0103 nu poate fi mai mic\u0103 dec\u00e2t 5.000!", mesaj());
            // Cancelling leaves both positions as they were: 0 picked with T, and 1 picked with P.
            popup.findViewById(R.id.cmdRenunt).performClick();
            assertEquals(Arrays.asList("0.000|T", "1.000|P"), tabel(stare));

            // cantitatea scrisa inlocuieste ce era preluat, cel mult cantitatea pozitiei
            optiuni(p, 0, "Modificare cantitate");
            Dialog text = dialogCu(R.id.infoTxt);
            ((TextView) text.findViewById(R.id.infoTxt)).setText("12");
            text.findViewById(R.id.cmdAccept).performClick();
            asteapta();
            assertEquals(Arrays.asList("5.000|P", "1.000|P"), tabel(stare));
        }
    }

    @Test
    public void cuSurplusSePreiaPesteCantitate() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            // The AVZ is made fully picked: 4 of 4 with status P.
            baza.sql("UPDATE gest_docuacti SET cant_pick = 4, status_doc = 'P', cantitate = 4 WHERE nr_intern = '0000000002'");
            // With surplus on, the fully picked AVZ stays in the list as 1/1, and the NIR comes
            // first.
            act_prel_depozit f = lista(baza, "SURPLUS PICKING=ON\n");
            // cu surplus se vad si documentele preluate
            assertEquals(Arrays.asList("Furnizor: Lactate SRL | NIR   N100 / 02.05.2024 | 0/2",
                    "Client: Magazin Ana SRL | AVZ   A200 / 03.05.2024 | 1/1"), randuri(f));
            viz_pozi_picker p = deschide(f, 0);
            cauta(p, "LAP1");
            ShadowActivity.IntentForResult i = shadowOf(p).peekNextStartedActivityForResult();
            // With surplus the picker's limit is 999999 instead of what remains of the position.
            assertEquals("999999", i.intent.getStringExtra("quantityLimit"));
            // Seven + presses from 0 give 7 against an ordered 5, saved with status S; the UNT1
            // scan picks its single unit exactly, giving P.
            numar(p, 7, null);
            cauta(p, "UNT1");
            assertEquals(Arrays.asList("7.000|S", "1.000|P"),
                    tabel("SELECT cant_pick, status_doc FROM gest_docuacti WHERE nr_intern = '0000000001' ORDER BY poz"));
            // pozitia cu surplus ramane in lista (cea preluata exact nu se mai arata)
            assertEquals(Arrays.asList("Lapte | Cod: LAP1 | Gestiune: Depozit | Locatie: | Progres: | 7/5 L | Opt linie"), randuri(p));
        }
    }

    @Test
    public void limitaEsteAPozitieiPreluateIarCodulDeCantarSeGasesteDupaModel() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            // al doilea rand de lapte, cu mai mult de preluat; modelul untului e un cod de cantar (2 si 6 cifre)
            baza.sql("INSERT INTO gest_docuacti (nr_intern, nr_intpoz, poz, cod, cod_gest, cantitate, cant_pick, status_doc, receptie) "
                    + "VALUES ('0000000001', '0000000013', 3, 'P0001', 'G001', 8, 0, 'T', 1);\n"
                    + "UPDATE gest_nomencla SET standard = '2000123' WHERE cod = 'P0002'");
            // Row 1 of the list is the NIR.
            viz_pozi_picker p = deschide(lista(baza, "CU PREFIXE CODURI PRODUSE PRECANTARITE=ON\n"), 1);

            // limita e a primului rand, cel care se preia; + porneste de la cantitatea scrisa
            cauta(p, "LAP1");
            // The limit is the 5 of position 0000000011, the first row, not the 8 of the new row
            // nor their sum.
            assertEquals("5.000", shadowOf(p).peekNextStartedActivityForResult().intent.getStringExtra("quantityLimit"));
            // Typing 2 and pressing + once picks 3 on the first row, which stays T.
            numar(p, 1, "2");
            // codul de cantar: modelul 2000123 si 1.000 kg
            cauta(p, "2000123010005");
            // The scale code finds P0002 through its model, so the second row becomes 1.000 with
            // P, while the third row stays at 0.
            assertEquals(Arrays.asList("0000000011|3.000|T", "0000000012|1.000|P", "0000000013|0.000|T"),
                    tabel("SELECT nr_intpoz, cant_pick, status_doc FROM gest_docuacti WHERE nr_intern = '0000000001' ORDER BY poz"));
        }
    }

    @Test
    public void impartireaFaraTvaPeGestiuneDeAmanuntPastreazaPozitia() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            // receptia fara TVA, iar Rampa e gestiune de amanunt
            baza.sql("UPDATE gest_tipdocu SET doc_cu_tva = 0 WHERE tip_docum = 'NIR';\n"
                    + "UPDATE gest_gestiuni SET tip_gest = 1 WHERE cod_gest = 'G002'");
            // Splitting allowed for status T, with no VAT on the NIR and a retail target
            // warehouse.
            viz_pozi_picker p = deschide(lista(baza, "SPARG POZITII PE GESTIUNI PICKING=ON\nLISTA STARI SPARGERE POZITII PE GESTIUNI PICKING=T\n"), 1);
            optiuni(p, 0, "Impart pozitie pe gestiuni");
            Dialog popup = dialogCu(R.id.cmdRenunt);
            // The same 3 and 2 split as in the first test; the check confirms both new rows are
            // kept with these quantities.
            apasa(popup, 0, R.id.cmdMinus, 2);
            apasa(popup, 1, R.id.cmdPlus, 2);
            popup.findViewById(R.id.cmdAccept).performClick();
            asteapta();
            assertEquals(Arrays.asList("P0001|G001|3.000", "P0001|G002|2.000", "P0002|G001|1.000"),
                    tabel("SELECT cod, cod_gest, cantitate FROM gest_docuacti WHERE nr_intern = '0000000001' ORDER BY cod, cod_gest"));
        }
    }

    @Test
    public void impartireaEsuataPastreazaPozitia() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            // Splitting allowed for status T; row 1 is the NIR.
            viz_pozi_picker p = deschide(lista(baza, "SPARG POZITII PE GESTIUNI PICKING=ON\nLISTA STARI SPARGERE POZITII PE GESTIUNI PICKING=T\n"), 1);
            optiuni(p, 0, "Impart pozitie pe gestiuni");
            Dialog popup = dialogCu(R.id.cmdRenunt);
            apasa(popup, 0, R.id.cmdMinus, 2);
            apasa(popup, 1, R.id.cmdPlus, 2);
            // intre timp Rampa e stearsa: partea ei nu se poate salva, iar pozitia ramane intreaga, cu stocul ei
            baza.sql("DELETE FROM gest_gestiuni WHERE cod_gest = 'G002';\n"
                    + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES ('P0001', 'G001', 10, '', 5, 50)");
            popup.findViewById(R.id.cmdAccept).performClick();
            asteapta();
            // The failure is shown in a dialog's standard message view, found through dialogCu.
            assertEquals("Pozi\u021bia nu a putut fi \u00eemp\u0103r\u021bit\u0103!",
                    ((TextView) dialogCu(android.R.id.message).findViewById(android.R.id.message)).getText().toString());
            // Both positions keep their original warehouse and quantity, and the stock stays 5 in
            // G001.
            assertEquals(Arrays.asList("0000000011|G001|5.000", "0000000012|G001|1.000"),
                    tabel("SELECT nr_intpoz, cod_gest, cantitate FROM gest_docuacti WHERE nr_intern = '0000000001' ORDER BY poz, cod_gest"));
            assertEquals(Arrays.asList("G001|5.000"), tabel("SELECT cod_gest, stoc_fina FROM gest_stoc"));
        }
    }

    @Test
    public void antetulArataRestantelePartenerului() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            // furnizorul mai are o factura arhivata, cu scadenta peste 30 de zile; clientul a platit 25 pe avizul de 20
            baza.sql("INSERT INTO gest_tipdocu (tip_docum, inreg_dat, achit_cre) VALUES ('FAC', 1, 0), ('CHI', 0, 1);\n"
                    + "INSERT INTO gest_adocum (nr_intern, tip_docum, numar, data, part_dator, suma_doc, scadent) VALUES "
                    + "('0000000090', 'FAC', 'F9', '2024-04-01', '00001', 100, DATEADD(day, 30, GETDATE()));\n"
                    + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean, suma_doc) VALUES "
                    + "('0000000091', 'CHI', 'C9', '2024-05-04', '00002', 25)");
            // With this key, the header of the positions screen adds the partner's balance under
            // the document line.
            act_prel_depozit f = lista(baza, "CU RESTANTE LA INFORMATII CLIENT=ON\n");
            // Supplier: 59.50 due minus 9.50 paid = 50.00 unpaid; the archived 100 is not due, so
            // it is left out.
            assertEquals("NIR   N100 / 02.05.2024\nNeachitat: 50.00 Lei",
                    ((TextView) deschide(f, 1).findViewById(R.id.txtInfo2)).getText().toString());
            // Client: 20.00 due minus 25 paid leaves 5.00 shown as an advance.
            assertEquals("AVZ   A200 / 03.05.2024\nAvans: 5.00 Lei",
                    ((TextView) deschide(f, 0).findViewById(R.id.txtInfo2)).getText().toString());
            // fara scadenta se numara si factura nescadenta
            Biblio.setpConfig(CONFIG + "CU RESTANTE LA INFORMATII CLIENT=ON\nVERIFICARE RESTANTE FARA SCADENTA CLIENTI IESIRI=ON\n");
            // Counting the invoice that is not yet due gives 50.00 + 100 = 150.00.
            assertEquals("NIR   N100 / 02.05.2024\nNeachitat: 150.00 Lei",
                    ((TextView) deschide(f, 1).findViewById(R.id.txtInfo2)).getText().toString());
        }
    }

    @Test
    public void documentulSeCautaDupaNumarSiDupaFiltre() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            act_prel_depozit f = lista(baza, "");
            // A scanned number with spaces around it still finds the NIR by its exact number.
            f.codeDetection(" N100 ");
            asteapta();
            assertEquals(Arrays.asList("Furnizor: Lactate SRL | NIR   N100 / 02.05.2024 | 0/2"), randuri(f));
            // numarul scanat trebuie sa fie intreg, afara de SCANARE DOCUMENTE PICKING DUPA NUMAR INCLUS
            f.codeDetection("20");
            asteapta();
            assertEquals(0, randuri(f).size());
            Biblio.setpConfig(CONFIG + "SCANARE DOCUMENTE PICKING DUPA NUMAR INCLUS=ON\n");
            // With the inclusion key, 20 matches A200 because A200 contains it.
            f.codeDetection("20");
            asteapta();
            assertEquals(Arrays.asList("Client: Magazin Ana SRL | AVZ   A200 / 03.05.2024 | 0/1"), randuri(f));

            // filtrul: partenerul (client sau furnizor) si tipul documentului; resetarea le arata pe toate
            f.onOptionsItemSelected(new RoboMenuItem(R.id.search_opt));
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ((TextView) d.findViewById(R.id.numarDocumentText)).setText("");
            ((TextView) d.findViewById(R.id.clientText)).setText("Lactate");
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            asteapta();
            assertEquals(Arrays.asList("Furnizor: Lactate SRL | NIR   N100 / 02.05.2024 | 0/2"), randuri(f));
            f.onOptionsItemSelected(new RoboMenuItem(R.id.search_opt));
            d = ShadowAlertDialog.getLatestAlertDialog();
            // Reopening the dialog shows the filter values kept from the last search.
            assertEquals("Lactate", ((TextView) d.findViewById(R.id.clientText)).getText().toString());
            ((TextView) d.findViewById(R.id.clientText)).setText("");
            ((TextView) d.findViewById(R.id.tipDocumentText)).setText("AVZ");
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            asteapta();
            assertEquals(Arrays.asList("Client: Magazin Ana SRL | AVZ   A200 / 03.05.2024 | 0/1"), randuri(f));
            f.onOptionsItemSelected(new RoboMenuItem(R.id.search_opt));
            // The neutral button resets the filters, and both documents return.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            asteapta();
            assertEquals(2, randuri(f).size());
        }
    }
}
