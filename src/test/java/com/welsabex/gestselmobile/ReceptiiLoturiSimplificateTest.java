/*
 * Drives receipts end to end under Robolectric. Each test loads a SQL fixture into BazaDeDate and
 * logs in with a config string. It opens a menu option through meniu and presses + on the
 * act_intrari_new list, which builds InsertIntrari from the started intent. It then adds positions
 * through the position dialog and checks the screen text and the rows in gest_docuacti, gest_stoc
 * and gest_docum. The helpers need this order: meniu sets the meniu field that documentNou reads,
 * and the position helpers act on the latest dialog. Biblio.p_receptii_simplificate is static and
 * shared between tests, so it is reset after each one.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Receptiile (act_intrari_new → InsertIntrari) cu loturi/serii pe pozitii (editarea si generarea lotului,
 * ultimul lot al produsului, lotul obligatoriu), receptiile doar cantitative si receptiile simplificate din meniul
 * nav_rece_simp (tipul din config, adaugare fortata, doar documentele nefinalizate, finalizarea).
 */
@RunWith(RobolectricTestRunner.class)
public class ReceptiiLoturiSimplificateTest {

    // NIR: receptie de cumparare cu stoc si TVA, furnizorul in part_dator; gestiunea 0001 (tip_stoc 1 sau 5 pentru
    // loturi); PRNEC e produsul necunoscut al receptiei simplificate
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, iesir_mate, cu_stoc, doc_cu_tva, de_cumpara, gru_part_d, ultim_nr) VALUES "
            + "('NIR', 'NOTA RECEPTIE', 1, 0, 1, 1, 1, 1, 40);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('0001', 'DEPOZIT', 2, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', '111', 'SURUB M8', 'P', 'BUC', 19, 2.5, 0), ('00002', '222', 'PIULITA M8', 'P', 'BUC', 9, 1, 0), "
            + "('PRNEC', '', 'PRODUS NECUNOSCUT', 'P', 'BUC', 19, 0, 0);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, atribfisc, gru_binar) VALUES "
            + "('00020', 'FURNIZOR UNU SRL', 'RO111', '1', '1')";

    /**
     * Key=value lines; tests append their own keys to this string, except the simplified receipt
     * cases, which pass a string without these keys to show they are not needed there.
     */
    private static final String CONFIG = "ADAUGARE RECEPTII MOBIL=ON\nINTRARI FARA FILTRU MOBIL=ON\n"
            + "DOCUMENTE INSERT RECEPTII MOBIL=NIR\nMODIFICARE POZITII DOCUMENTE MOBIL=ON\n";

    /**
     * Replaced on every meniu(...) call; documentNou reads the started intent from this activity,
     * so it always follows the most recently built menu.
     */
    private meniu meniu;

    @After
    public void curata() {
        // indicatorul pus la logare (SelUser) e static: nu trece in testul urmator
        Biblio.p_receptii_simplificate = false;
    }

    /**
     * DATE goes first so the extra SQL can update or reference its rows, as the tip_stoc UPDATE
     * and the gest_docum inserts do; an empty string skips the second call. User 7 is the one
     * meniu logs in with.
     */
    private static BazaDeDate baza(String sql) throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        if (!sql.isEmpty())
            baza.sql(sql);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    /** Logare in spatele verificarii licentei, meniul si optiunea lui: ecranul pus in flContent. */
    private Fragment meniu(BazaDeDate baza, String config, int optiune) {
        baza.logheaza(7, "ION", "ADM", "1", config);
        // unitatea si receptiile simplificate, cum le pune SelUser dupa logare
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        // Only the exact value ON sets the flag; any other value, or no such key, leaves it false.
        Biblio.p_receptii_simplificate = Biblio.daconfig("RECEPTII SIMPLIFICATE MOBILE").contentEquals("ON");
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        NavigationView nav = meniu.findViewById(R.id.nav_view);
        // A hidden item means the config does not offer the option; returning null lets a test
        // assert that, as the last test does for nav_rece_simp.
        if (!nav.getMenu().findItem(optiune).isVisible())
            return null;
        meniu.onNavigationItemSelected(nav.getMenu().findItem(optiune));
        // Idling runs the pending fragment transaction; without it flContent would still hold no
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Butonul + al listei de intrari: InsertIntrari cu tipul cerut. */
    private InsertIntrari documentNou(act_intrari_new lista) {
        // + is pressed only after the list has loaded.
        Ecran.asteaptaIncarcarea();
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        // The intent is read from the host activity; both asserts pin that + opens InsertIntrari
        // for NIR, which in the simplified case comes from TIP DOCUMENT RECEPTII SIMPLIFICATE
        // MOBILE even though DOCUMENTE INSERT RECEPTII MOBIL is FAC.
        Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
        assertEquals(InsertIntrari.class.getName(), i.getComponent().getClassName());
        assertEquals("NIR", i.getStringExtra("tipDocument"));
        return Robolectric.buildActivity(InsertIntrari.class, i).setup().get();
    }

    private static int nrPozitii(InsertIntrari doc) {
        ListView l = doc.findViewById(R.id.lstDate);
        // -1 keeps "no adapter yet" apart from an empty list, so a wait such as nrPozitii(doc) ==
        // 1 keeps polling until the adapter exists and holds that many rows.
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    /** Alege primul rand din lista dialogului de furnizori (cautat dupa nume daca e dat). */
    private static void alegeFurnizor(Dialog d, String nume) {
        // An empty name skips the search and takes the first row of the list as it opens, as the
        // simplified receipt tests do.
        if (!nume.isEmpty()) {
            ((EditText) d.findViewById(R.id.txtSearch)).setText(nume);
            d.findViewById(R.id.cmdCautCriteriu).performClick();
        }
        ListView l = d.findViewById(R.id.lstRezCautare);
        // Rows load asynchronously, so the click waits for at least one; clicking the built row
        // view fires that row's own listener.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        l.getAdapter().getView(0, null, l).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog pozitieNoua(InsertIntrari doc) {
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is taken as the latest one shown, so this must run right after the click and
        // before any other dialog opens.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Cautarea produsului (fir de lucru): asteapta detaliile produsului ales sau un mesaj. */
    private static void cauta(AlertDialog poz, String text) {
        // Clearing the details and counting toasts first means neither leftover text nor an
        // earlier toast can end the wait; only new details or a new message, such as a not-found
        // toast, can.
        int mesaje = ShadowToast.shownToastCount();
        TextView detalii = poz.findViewById(R.id.lblDetaliiProdus);
        detalii.setText("");
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText(text);
        poz.findViewById(R.id.cmdCaut).performClick();
        Ecran.asteapta(() -> detalii.length() > 0 || ShadowToast.shownToastCount() > mesaje);
    }

    private static void scrie(AlertDialog poz, int id, String text) {
        ((EditText) poz.findViewById(id)).setText(text);
    }

    /** Accept (butonul negativ al dialogului pozitiei). */
    private static void accepta(AlertDialog poz) {
        // Accept sits on the negative button of this dialog, so BUTTON_NEGATIVE is the save action
        // here.
        poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean vizibil(AlertDialog poz, int id) {
        return poz.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * With tip_stoc 5 the dialog shows the lot field and its generate button; the test checks a
     * generated lot, a proposed lot replaced by hand, and the rows saved for both.
     */
    @Test
    public void loturiGenerateSauScriseLaPozitiileReceptiei() throws Exception {
        // gestiunea cu stoc pe loturi (tip_stoc 5); loturile de 6 cifre: 000057 (gest_loturi), 000041 (ultimul al PIULITA)
        try (BazaDeDate baza = baza("UPDATE gest_gestiuni SET tip_stoc = 5;\n"
                + "INSERT INTO gest_loturi (seriaprod) VALUES ('000057'), ('ABC');\n"
                + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, id_organiz) VALUES ('0000000001', 'NIR', '3', '2024-05-02', '1');\n"
                + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, cod, cod_gest, seriaprod) VALUES ('0000000001', '0000000001', '00002', '0001', '000041')")) {
            // The two extra keys are the ones under which the generate button and the last-lot
            // proposal are checked below.
            act_intrari_new lista = (act_intrari_new) meniu(baza, CONFIG + "GENERARE LOT-SERIE CU COD DE BARE=ON\n"
                    + "SERIAPROD EGAL ULTIMUL SERIAPROD=ON\n", R.id.nav_intrari);
            InsertIntrari doc = documentNou(lista);
            doc.findViewById(R.id.cmdSelectFurnizor).performClick();
            alegeFurnizor(ShadowDialog.getLatestDialog(), "FURNIZOR");

            // lot generat cu butonul: urmatorul numar de 6 cifre
            AlertDialog poz = pozitieNoua(doc);
            // Both lot controls are visible before any product is searched.
            assertTrue(vizibil(poz, R.id.containerEditSeriaprod) && vizibil(poz, R.id.cmdGenSeriaprod));
            cauta(poz, "SURUB");
            poz.findViewById(R.id.cmdGenSeriaprod).performClick();
            // 000058 is 000057, the numeric lot in gest_loturi, plus one, padded to six digits;
            // the non-numeric ABC does not affect it.
            assertEquals("000058", ((EditText) poz.findViewById(R.id.txtEditSeriaprod)).getText().toString());
            scrie(poz, R.id.numberDisplayerCant, "5");
            scrie(poz, R.id.txtPU, "2");
            accepta(poz);
            // The list refreshes after the save, so the count is polled rather than read at once.
            Ecran.asteapta(() -> nrPozitii(doc) == 1);

            // ultimul lot al produsului propus, apoi inlocuit de mana
            poz = pozitieNoua(doc);
            cauta(poz, "PIULITA");
            // 000041 is the seriaprod of the fixture PIULITA position in document 0000000001,
            // offered as that product's last lot.
            assertEquals("000041", ((EditText) poz.findViewById(R.id.txtEditSeriaprod)).getText().toString());
            scrie(poz, R.id.txtEditSeriaprod, "L-77");
            scrie(poz, R.id.numberDisplayerCant, "10");
            scrie(poz, R.id.txtPU, "0.5");
            accepta(poz);
            Ecran.asteapta(() -> nrPozitii(doc) == 2);
            String text = Ecran.text(doc);
            assertTrue(text, text.contains("Lot/Serie: 000058") && text.contains("Lot/Serie: L-77"));

            // suma_activ is quantity times unit price: 5 × 2 = 10.00 and 10 × 0.5 = 5.00; the
            // fixture document is filtered out.
            assertEquals(List.of("00001|000058|5.000|10.00", "00002|L-77|10.000|5.00"),
                    randuri("SELECT cod, seriaprod, cantitate, suma_activ FROM gest_docuacti WHERE nr_intern != '0000000001' ORDER BY cod"));
            // Each lot gets its stock row with the received quantity; the fixture row inserted
            // straight into gest_docuacti adds none.
            assertEquals(List.of("00001|000058|5.000", "00002|L-77|10.000"),
                    randuri("SELECT cod, seriaprod, stoc_fina FROM gest_stoc ORDER BY cod"));
        }
    }

    /**
     * Under INTRODUCERE RECEPTII DOAR CANTITATIV the price controls are hidden and positions are
     * saved with zero prices and a zero total.
     */
    @Test
    public void receptieDoarCantitativFaraPret() throws Exception {
        try (BazaDeDate baza = baza("")) {
            act_intrari_new lista = (act_intrari_new) meniu(baza, CONFIG + "INTRODUCERE RECEPTII DOAR CANTITATIV=ON\n", R.id.nav_intrari);
            InsertIntrari doc = documentNou(lista);
            doc.findViewById(R.id.cmdSelectFurnizor).performClick();
            alegeFurnizor(ShadowDialog.getLatestDialog(), "FURNIZOR");

            AlertDialog poz = pozitieNoua(doc);
            cauta(poz, "SURUB");
            // None of the three price controls is visible once a product is found.
            assertFalse(vizibil(poz, R.id.containerPU) || vizibil(poz, R.id.containerPUvanzare) || vizibil(poz, R.id.cmdUpdatePretNomencla));
            scrie(poz, R.id.numberDisplayerCant, "4");
            accepta(poz);
            Ecran.asteapta(() -> nrPozitii(doc) == 1);
            poz = pozitieNoua(doc);
            cauta(poz, "PIULITA");
            scrie(poz, R.id.numberDisplayerCant, "12");
            accepta(poz);
            Ecran.asteapta(() -> nrPozitii(doc) == 2);

            // pu_doc stays 0 although SURUB has pret_van 2.5, so no price is filled in this mode.
            assertEquals(List.of("00001|4.000|0.0000|0.00", "00002|12.000|0.0000|0.00"),
                    randuri("SELECT cod, cantitate, pu_doc, suma_activ FROM gest_docuacti ORDER BY cod"));
            assertEquals(List.of("00001|4.000", "00002|12.000"), randuri("SELECT cod, stoc_fina FROM gest_stoc ORDER BY cod"));
            // Accept closes the document at once, without the confirmation asked in the simplified
            // receipt.
            doc.findViewById(R.id.cmdAccept).performClick();
            assertTrue(doc.isFinishing());
            // The chosen supplier is stored in part_dator; 0.00 is the sum of the zero values.
            assertEquals(List.of("NIR|00020|0.00"), randuri("SELECT tip_docum, part_dator, suma_doc FROM gest_docum"));
        }
    }

    /**
     * Opens nav_rece_simp without the usual add keys and checks the list filter, supplier
     * handling, price proposal, unknown codes and finalization.
     */
    @Test
    public void receptieSimplificataDinMeniuSeFinalizeaza() throws Exception {
        // o receptie anterioara finalizata (ultimul pret de la furnizor al SURUB: 3.40) si una nefinalizata
        try (BazaDeDate baza = baza("INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_dator, nefinaliz, id_aplicat) VALUES "
                + "('0000000001', 'NIR', '3', CAST(GETDATE() AS DATE), '00020', 0, 'GS'), ('0000000002', 'NIR', '4', CAST(GETDATE() AS DATE), '00020', 1, 'GS');\n"
                + "INSERT INTO gest_docuacti (nr_intern, nr_intpoz, cod, cod_gest, cantitate, pu_doc, receptie) VALUES "
                + "('0000000001', '0000000001', '00001', '0001', 5, 3.4, 1)")) {
            // fara ADAUGARE RECEPTII MOBIL, INTRARI FARA FILTRU MOBIL si MODIFICARE POZITII DOCUMENTE MOBIL
            act_intrari_new lista = (act_intrari_new) meniu(baza, "RECEPTII SIMPLIFICATE MOBILE=ON\n"
                    + "TIP DOCUMENT RECEPTII SIMPLIFICATE MOBILE=NIR\nDOCUMENTE INSERT RECEPTII MOBIL=FAC\n", R.id.nav_rece_simp);
            // Only the unfinished document 4 is listed; the finalized document 3 is not.
            Ecran.asteaptaIncarcarea();
            ListView documente = lista.getView().findViewById(R.id.lstDate);
            assertEquals(1, documente.getAdapter().getCount());
            assertTrue(Ecran.text(documente), Ecran.text(documente).contains("NIR | 4"));

            InsertIntrari doc = documentNou(lista);
            assertTrue(doc.getIntent().getBooleanExtra("docReceptieSimplificata", false));
            // furnizorul e obligatoriu: lista lui se deschide singura
            alegeFurnizor(ShadowDialog.getLatestDialog(), "");
            // Once chosen, the supplier can no longer be changed.
            assertFalse(doc.findViewById(R.id.cmdSelectFurnizor).isEnabled());
            assertTrue(doc.findViewById(R.id.cmdSelectTipDocum).getVisibility() == View.GONE && doc.findViewById(R.id.cmdOthers).getVisibility() == View.GONE);
            // Opening the document already created it as unfinished; excluding 0000000002 leaves
            // only the new one, whose number the later queries filter on.
            String nrIntern = randuri("SELECT nr_intern FROM gest_docum WHERE nefinaliz = 1 AND nr_intern != '0000000002'").get(0);

            // cautare dupa cod: pretul de achizitie e ultimul pret de la furnizor, pretul de vanzare al nomenclatorului
            AlertDialog poz = pozitieNoua(doc);
            assertTrue(vizibil(poz, R.id.layoutButoaneReceSimp) && !vizibil(poz, R.id.cmdScan) && !vizibil(poz, R.id.containerSelectieGestiune));
            cauta(poz, "111");
            // 3.40 comes from the finalized fixture position of 00001 from supplier 00020, and
            // 2.50 is pret_van of 00001, both shown with two decimals.
            assertEquals("3.40|2.50", ((EditText) poz.findViewById(R.id.txtPU)).getText() + "|" + ((EditText) poz.findViewById(R.id.txtPUvanzare)).getText());
            // The purchase price is filled but kept hidden.
            assertFalse(vizibil(poz, R.id.containerPU));
            scrie(poz, R.id.numberDisplayerCant, "6");
            accepta(poz);
            Ecran.asteapta(() -> nrPozitii(doc) == 1);

            // un cod necunoscut devine produsul PRNEC, cu codul in obspoz
            poz = pozitieNoua(doc);
            // 5949 matches no product, so the position falls back to PRNEC.
            cauta(poz, "5949");
            assertTrue(((TextView) poz.findViewById(R.id.lblDetaliiProdus)).getText().toString().contains("PRODUS NECUNOSCUT"));
            scrie(poz, R.id.numberDisplayerCant, "2");
            accepta(poz);
            Ecran.asteapta(() -> nrPozitii(doc) == 2);
            // 6 × 3.40 = 20.40; PRNEC has no earlier price and pret_van 0, so 0. The last two
            // columns read the DENUMIRE: and COD_NECUN: entries of obspoz through dbo.prelmemo:
            // both hold the typed code for PRNEC and are empty for the known product.
            assertEquals(List.of("00001|6.000|3.4000|20.40||", "PRNEC|2.000|0.0000|0.00|5949|5949"),
                    randuri("SELECT cod, cantitate, pu_doc, suma_activ, dbo.prelmemo(obspoz, 'DENUMIRE:', 20), dbo.prelmemo(obspoz, 'COD_NECUN:', 20) "
                            + "FROM gest_docuacti WHERE nr_intern = '" + nrIntern + "' ORDER BY cod"));
            // The unknown product also goes into stock, under PRNEC.
            assertEquals(List.of("00001|6.000", "PRNEC|2.000"), randuri("SELECT cod, stoc_fina FROM gest_stoc ORDER BY cod"));

            // finalizarea: Da marcheaza documentul finalizat si il scoate din lista
            doc.findViewById(R.id.cmdAccept).performClick();
            // Accept here asks a question first; its positive button confirms.
            AlertDialog intrebare = (AlertDialog) ShadowDialog.getLatestDialog();
            intrebare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(doc.isFinishing());
            // 24.28 is 20.40 × 1.19 rounded to two decimals, 19 being k_tva of 00001; the
            // zero-value PRNEC position adds nothing. nefinaliz is cast to INT so it reads 0.
            assertEquals(List.of("NIR|00020|24.28|0"),
                    randuri("SELECT tip_docum, part_dator, suma_doc, CAST(nefinaliz AS INT) FROM gest_docum WHERE nr_intern = '" + nrIntern + "'"));
            // Hands the list the result the closed document returns, which makes it reload.
            lista.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            // Still 1: the finalized new document drops out and document 4 remains.
            assertEquals(1, documente.getAdapter().getCount());
        }
    }

    /**
     * Checks the menu gate, the mandatory lot, and that cancelling the supplier of a simplified
     * receipt deletes the document.
     */
    @Test
    public void verificarileLotuluiSiAleReceptieiSimplificate() throws Exception {
        try (BazaDeDate baza = baza("UPDATE gest_gestiuni SET tip_stoc = 5")) {
            // fara RECEPTII SIMPLIFICATE MOBILE optiunea lipseste din meniu
            assertEquals(null, meniu(baza, "TIP DOCUMENT RECEPTII SIMPLIFICATE MOBILE=NIR\n", R.id.nav_rece_simp));

            // lotul obligatoriu: fara lot pozitia nu se salveaza, cu lotul scris se salveaza
            act_intrari_new lista = (act_intrari_new) meniu(baza, CONFIG + "DOCUMENTE CU SERIAPROD OBLIGATORIU MOBIL=NIR\n", R.id.nav_intrari);
            InsertIntrari doc = documentNou(lista);
            doc.findViewById(R.id.cmdSelectFurnizor).performClick();
            alegeFurnizor(ShadowDialog.getLatestDialog(), "FURNIZOR");
            AlertDialog poz = pozitieNoua(doc);
            cauta(poz, "SURUB");
            scrie(poz, R.id.numberDisplayerCant, "3");
            scrie(poz, R.id.txtPU, "2");
            accepta(poz);
            // The toast appears and the dialog stays open with its values, so only the lot has to
            // be added before accepting again.
            assertEquals("Nu ati setat seria pentru produsul selectat!", ShadowToast.getTextOfLatestToast());
            assertTrue(poz.isShowing());
            scrie(poz, R.id.txtEditSeriaprod, "L-1");
            accepta(poz);
            Ecran.asteapta(() -> nrPozitii(doc) == 1);
            assertEquals(List.of("00001|L-1"), randuri("SELECT cod, seriaprod FROM gest_docuacti"));

            // receptia simplificata: renuntarea la furnizorul obligatoriu sterge documentul abia creat
            lista = (act_intrari_new) meniu(baza, "RECEPTII SIMPLIFICATE MOBILE=ON\nTIP DOCUMENT RECEPTII SIMPLIFICATE MOBILE=NIR\n", R.id.nav_rece_simp);
            InsertIntrari simpla = documentNou(lista);
            // Exactly one unfinished document exists before the supplier dialog is answered: the
            // one just created.
            assertEquals(1, randuri("SELECT nr_intern FROM gest_docum WHERE nefinaliz = 1").size());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(simpla.isFinishing());
            // Cancelling removed that document, so no unfinished document is left.
            assertEquals(List.of(), randuri("SELECT nr_intern FROM gest_docum WHERE nefinaliz = 1"));
        }
    }
}
