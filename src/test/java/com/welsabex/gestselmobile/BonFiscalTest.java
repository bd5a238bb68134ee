/*
 * Drives the output-document screen through Robolectric to emit a fiscal receipt. It checks both
 * the commands received by the server in fiscalNet and what is written to gest_docum. Each test
 * starts that server on a free port, seeds the database through baza, and opens a new BF document
 * with two lines through documentCuDouaPozitii. It then picks "Emitere bon fiscal" through
 * emiteBon and polls with Ecran.asteapta for the receipt and the bon_fiscal flag. The port reaches
 * the app only as the PORT FISCALNET MOBIL config line, so leaving it out tests the missing-port
 * error, and the server is stopped in finally.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.fiscalnet.FiscalNetStandIn;

/**
 * Bonul fiscal: din documentul de iesire (InsertIesiri, butonul cu alte optiuni) "Emitere bon fiscal":
 * CasaMarcat face comenzile FiscalNet si le trimite la puntea FiscalNet (stand-in pe 127.0.0.1, PORT FISCALNET MOBIL);
 * la tipul cu plata "M" ModuriPlataSelectorPopup imparte totalul pe moduri de plata si scrie cate o incasare.
 */
@RunWith(RobolectricTestRunner.class)
public class BonFiscalTest {

    // BF: bon fiscal din stoc, preturi fara TVA (pret_van din nomenclator, pretfact 3); NUM/CRD: incasari numerar/card;
    // gest_gestdep da grupa TVA 3, departamentul 2 pentru cota 9 in gestiunea 0001
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, de_vanzare, doc_cu_tva, gru_part_c, ultim_nr, bon_fiscal, tipbf) VALUES "
            + "('BF', 'BON FISCAL', 1, 1, 1, 1, 0, 20, 1, 'N'), ('NUM', 'INCASARE NUMERAR', 0, 0, 0, 0, 0, 30, 0, 'N'), "
            + "('CRD', 'INCASARE CARD', 0, 0, 0, 0, 0, 40, 0, 'C');\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc, pretfact) VALUES ('0001', 'MAGAZIN', 2, 1, 3);\n"
            + "INSERT INTO gest_gestdep (cod_gest, grtva, k_tva, nrdep) VALUES ('0001', 3, 9, 2);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2, 0), ('00002', 'P8', 'PIULITA M8', 'P', 'BUC', 9, 1, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00001', '0001', 1, '', 10, 10), ('00002', '0001', 0.5, '', 100, 50)";

    /**
     * Switches every test needs: adding outputs, BF as the only insertable and listed type,
     * receipt emission on, and no promotional text. Tests append more lines after it, each ending
     * in "\n".
     */
    private static final String CONFIG = "ADAUGARE IESIRI MOBIL=ON\nIESIRI FARA FILTRU MOBIL=ON\nDOCUMENTE INSERT IESIRI MOBIL=BF\n"
            + "TIPURI DOCUMENTE IESIRI MOBIL=BF\nEMITERE BONURI FISCALE MOBIL=ON\nTEXT PUBLICITAR=OFF\n";

    /** Logare in spatele verificarii licentei, meniul Iesiri, + : documentul BF nou, cu SURUB x4 si PIULITA x10. */
    private static InsertIesiri documentCuDouaPozitii(BazaDeDate baza, String config) {
        // Logs user 7 in as ADM with the given config text. The static unit and gene_genunit data
        // are filled right after, before the menu is built.
        baza.logheaza(7, "ION", "ADM", "1", config);
        // unitatea si gene_genunit, cum le pune SelUser dupa logare
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        Biblio.setGenunit(new GenunitDA(RuntimeEnvironment.getApplication()).getGenunit());
        // The item is selected and the looper is idled so the fragment is attached. The list load
        // is awaited before cmdAdaug is clicked, so the click lands on a loaded fragment.
        meniu meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_iesiri));
        shadowOf(Looper.getMainLooper()).idle();
        Ecran.asteaptaIncarcarea();
        meniu.getSupportFragmentManager().findFragmentById(R.id.flContent).getView().findViewById(R.id.cmdAdaug).performClick();
        // The + button starts InsertIesiri for result. The activity is built from that same intent
        // so it receives the extras the fragment put in it.
        Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
        InsertIesiri doc = Robolectric.buildActivity(InsertIesiri.class, i).setup().get();
        pozitie(doc, "SURUB", "4");
        pozitie(doc, "PIULITA", "10");
        return doc;
    }

    private static int nrPozitii(InsertIesiri doc) {
        ListView l = doc.findViewById(R.id.lstDate);
        // Returns -1 while the list has no adapter yet; pozitie clamps this to 0.
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    private static void pozitie(InsertIesiri doc, String produs, String cantitate) {
        // The count before adding; it is used below to wait for exactly one more line.
        int inainte = Math.max(nrPozitii(doc), 0);
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog poz = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText(produs);
        poz.findViewById(R.id.cmdCaut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText cant = poz.findViewById(R.id.numberDisplayerCant);
        cant.requestFocus();
        cant.setText(cantitate);
        // In this line dialog the negative button is the one that saves the line.
        poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new line shows up only after the click handler returns, so the test polls until the
        // count has grown by one.
        Ecran.asteapta(() -> nrPozitii(doc) == inainte + 1);
    }

    /** Butonul cu alte optiuni al documentului, optiunea "Emitere bon fiscal". */
    private static void emiteBon(InsertIesiri doc) {
        doc.findViewById(R.id.cmdOthers).performClick();
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Options are matched by text against the string resource, so their order in the list does
        // not matter; if the option is absent, an AssertionError ends the test.
        for (int i = 0; i < d.getItems().length; i++)
            if (d.getItems()[i].toString().equals(doc.getString(R.string.emitere_bon_fiscal))) {
                d.clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("Emitere bon fiscal nu e printre optiuni");
    }

    /** Accept al popup-ului de plata si "da" (butonul negativ) la intrebarea de listare. */
    private static void confirma(AlertDialog plata) {
        plata.findViewById(R.id.cmdAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Popup-ul de eroare deschis dupa trimitere: titlul si mesajul. */
    private static String mesajEroare() {
        // Waits for a showing dialog that contains mesajEroare, so the payment popup or another
        // plain dialog is not taken for the error.
        Ecran.asteapta(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.mesajEroare) != null;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        // Returned as "title / message", the form the tests compare against.
        return ((TextView) d.findViewById(R.id.titluEroare)).getText() + " / " + ((TextView) d.findViewById(R.id.mesajEroare)).getText();
    }

    private static List<String> texte(List<?> l) {
        List<String> t = new ArrayList<>();
        for (Object o : l)
            t.add(o.toString());
        return t;
    }

    /**
     * Each call starts a fresh database with the shared data and user 7; the caller closes it
     * through try-with-resources.
     */
    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    @Test
    public void bonFiscalPlatitNumerarSiNuSeEmiteDeDouaOri() throws Exception {
        // Port 0 lets the server take any free port, which is read back with getPort for the
        // config line.
        FiscalNetStandIn fiscalNet = FiscalNetStandIn.start(0);
        try (BazaDeDate baza = baza()) {
            InsertIesiri doc = documentCuDouaPozitii(baza, CONFIG + "PORT FISCALNET MOBIL=" + fiscalNet.getPort() + "\n");
            // discount de 10% pe cota 19 cum il scrie aplicatia (act_pozi.insertDiscount): articolul ei de discount,
            // cantitate -1, pretul 0.80, valoarea -0.80 si TVA -0.15 (0.95 cu TVA din 9.52)
            String disc = Biblio.getCodDiscountByK_tva(19, false);
            baza.sql("INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES ('" + disc + "', '', 'REDUCERE 19', 'S', 'BUC', 19, 0, 0);\n"
                    + "INSERT INTO gest_docuacti (nr_intern, cod, cantitate, poz, pu_doc, receptie, suma_activ, tva_activ, pr_minus, cod_gest, k_tva_poz) "
                    + "SELECT nr_intern, '" + disc + "', -1, 3, 0.80, 0, -0.80, -0.15, 10, '0001', 19 FROM gest_docum");
            emiteBon(doc);
            // Waits for both the receipt at the server and the bon_fiscal flag in the database.
            Ecran.asteapta(() -> fiscalNet.bonuri().size() == 1 && !randuri0("SELECT nr_intern FROM gest_docum WHERE bon_fiscal = 1").isEmpty());
            Ecran.asteaptaIncarcarea();

            // preturile cu TVA (2.00 + 19% = 2.38, 1.00 + 9% = 1.09), grupa TVA 1 din cota 19, grupa 3 / departamentul 2 din
            // gest_gestdep pentru cota 9; discountul nu e articol (nici VS^), ci ST^ si DV^ cu 0.95 dupa articole;
            // o singura plata in numerar (modul 1) cu totalul 9.52 + 10.90 - 0.95
            FiscalNetStandIn.Bon bon = fiscalNet.bonuri().get(0);
            // Prices and amounts are sent in hundredths and quantities in thousandths: 2.38 is 238
            // and 4 is 4000, followed by unit, VAT group and department. Subtotal 4 * 2.38 + 10 *
            // 1.09 = 20.42, sent as 2042. Paid 20.42 - 0.95 = 19.47, sent as 1947.
            assertEquals(List.of("S^SURUB M8^238^4000^BUC^1^1", "S^PIULITA M8^109^10000^BUC^3^2"), texte(bon.articole));
            assertEquals(List.of("SUBTOTAL 2042"), bon.texte);
            assertEquals(95, bon.discount);
            assertEquals(List.of("P^1^1947"), texte(bon.plati));
            // The document total is saved as 19.47, after the discount, and the receipt flag is
            // set to 1.
            assertEquals(List.of("BF|19.47|1"), randuri("SELECT tip_docum, suma_doc, CAST(bon_fiscal AS INT) FROM gest_docum"));

            // a doua emitere: mesajul ca bonul a fost deja emis, nimic trimis
            emiteBon(doc);
            assertEquals(doc.getString(R.string.atentie) + " / " + doc.getString(R.string.bonul_fiscal_a_fost_deja_emis), mesajEroare());
            assertEquals(1, fiscalNet.bonuri().size());
        } finally {
            fiscalNet.stop();
        }
    }

    @Test
    public void bonFiscalImpartitPeModuriDePlata() throws Exception {
        FiscalNetStandIn fiscalNet = FiscalNetStandIn.start(0);
        try (BazaDeDate baza = baza()) {
            // tipbf 'M' makes emission open the payment-mode popup instead of paying everything in
            // one mode.
            baza.sql("UPDATE gest_tipdocu SET tipbf = 'M' WHERE tip_docum = 'BF'");
            InsertIesiri doc = documentCuDouaPozitii(baza, CONFIG + "PORT FISCALNET MOBIL=" + fiscalNet.getPort() + "\n");
            // The BF document's number, kept to check that each payment row points back to it
            // through nri_comand.
            String nrIntern = randuri("SELECT nr_intern FROM gest_docum").get(0);
            emiteBon(doc);

            // popup-ul modurilor de plata: totalul documentului, 15 pe card
            AlertDialog plata = (AlertDialog) ShadowDialog.getLatestDialog();
            // Here there is no discount line, so the total is 9.52 + 10.90 = 20.42.
            assertEquals("20.42", ((TextView) plata.findViewById(R.id.txtTotalPlata)).getText().toString());
            EditText card = plata.findViewById(R.id.txtValCard);
            card.requestFocus();
            card.setText("15");
            // The difference is 20.42 - 15 = 5.42, still uncovered.
            assertEquals("5.42", ((TextView) plata.findViewById(R.id.txtDiferenta)).getText().toString());

            // suma neacoperita: mesajul, nimic scris
            confirma(plata);
            // While part of the total is uncovered, Accept only shows the toast. gest_docum still
            // holds just the BF row.
            assertEquals(doc.getString(R.string.nu_s_a_acopierit_suma_necesara_bf), ShadowToast.getTextOfLatestToast());
            assertEquals(1, randuri("SELECT nr_intern FROM gest_docum").size());

            // diferenta pe numerar, Accept: o incasare pe fiecare mod, apoi bonul cu cele doua plati
            plata.findViewById(R.id.cmdDiferentaNumerar).performClick();
            confirma(plata);
            Ecran.asteapta(() -> fiscalNet.bonuri().size() == 1 && !randuri0("SELECT nr_intern FROM gest_docum WHERE bon_fiscal = 1").isEmpty());
            Ecran.asteaptaIncarcarea();
            // One payment document per mode used, ordered by tip_docum so CRD comes before NUM.
            assertEquals(List.of("CRD|15.00|" + nrIntern, "NUM|5.42|" + nrIntern),
                    randuri("SELECT tip_docum, suma_doc, nri_comand FROM gest_docum WHERE tip_docum <> 'BF' ORDER BY tip_docum"));
            FiscalNetStandIn.Bon bon = fiscalNet.bonuri().get(0);
            assertEquals(2, bon.articole.size());
            // The payments go to the receipt card first, mode 2 with 15.00, then cash, mode 1 with
            // 5.42.
            assertEquals(List.of("P^2^1500", "P^1^542"), texte(bon.plati));
            assertEquals(List.of("1"), randuri("SELECT CAST(bon_fiscal AS INT) FROM gest_docum WHERE nr_intern = '" + nrIntern + "'"));
        } finally {
            fiscalNet.stop();
        }
    }

    @Test
    public void bonFiscalRefuzatSauFaraPort() throws Exception {
        FiscalNetStandIn fiscalNet = FiscalNetStandIn.start(0);
        try (BazaDeDate baza = baza()) {
            // fara PORT FISCALNET MOBIL: mesajul, nimic trimis
            InsertIesiri doc = documentCuDouaPozitii(baza, CONFIG);
            emiteBon(doc);
            // Without a port, emission stops with this message before any connection is made.
            assertEquals(doc.getString(R.string.eroare_emitere_bon_fiscal) + " / Bonul fiscal nu a putut fi tiparit: Nu s-a configurat portul pentru FiscalNet",
                    mesajEroare());

            // codul fiscal al clientului cu cifra de control gresita: FiscalNet refuza comanda CF^, bonul nu se emite
            doc = documentCuDouaPozitii(baza, CONFIG + "PORT FISCALNET MOBIL=" + fiscalNet.getPort() + "\n");
            // With no WHERE clause this sets the client tax code on both documents, including the
            // one just opened.
            baza.sql("UPDATE gest_docum SET cf_client = 'RO123'");
            emiteBon(doc);
            String mesaj = mesajEroare();
            // The server rejects the first command, CF^, so the receipt is never completed.
            assertTrue(mesaj, mesaj.contains("Eroare -2: Comanda 1 (CF^RO123): Cod fiscal invalid"));
            assertEquals(0, fiscalNet.bonuri().size());
            // Neither document is marked as emitted after the refusal.
            assertEquals(List.of("0", "0"), randuri("SELECT CAST(bon_fiscal AS INT) FROM gest_docum"));
        } finally {
            fiscalNet.stop();
        }
    }

    @Test
    public void bonFiscalCuCodProdusVirgulaInDenumireTotalizatSiPlataTipGol() throws Exception {
        FiscalNetStandIn fiscalNet = FiscalNetStandIn.start(0);
        try (BazaDeDate baza = baza()) {
            // denumirea cu virgula, codul produsului dupa denumire; tipul de plata ' ' e numerar (modul 1)
            baza.sql("UPDATE gest_nomencla SET denumire = 'SURUB, M8' WHERE cod = '00001';\n"
                    + "UPDATE gest_tipdocu SET tipbf = ' ' WHERE tip_docum = 'BF'");
            String port = "PORT FISCALNET MOBIL=" + fiscalNet.getPort() + "\n";
            emiteBon(documentCuDouaPozitii(baza, CONFIG + port + "BON FISCAL CU COD PRODUS=ON\n"));
            // An error dialog also ends the wait, so a failed emission fails the next assertion
            // instead of waiting for a flag that never comes.
            Ecran.asteapta(() -> randuri0("SELECT nr_intern FROM gest_docum WHERE bon_fiscal = 1").size() == 1 || eroareAfisata());
            // With BON FISCAL CU COD PRODUS the product code follows the name after a space, and
            // the comma stays in the name.
            assertEquals(List.of("S^SURUB, M8 S8^238^4000^BUC^1^1", "S^PIULITA M8 P8^109^10000^BUC^3^2"), texte(fiscalNet.bonuri().get(0).articole));
            // There is no discount here, so the whole 20.42 goes to mode 1.
            assertEquals(List.of("P^1^2042"), texte(fiscalNet.bonuri().get(0).plati));

            // BON CASA TOTALIZAT DOCUMENTE: o singura linie cu totalul documentului
            emiteBon(documentCuDouaPozitii(baza, CONFIG + port + "BON CASA TOTALIZAT DOCUMENTE=ON\n"));
            Ecran.asteapta(() -> randuri0("SELECT nr_intern FROM gest_docum WHERE bon_fiscal = 1").size() == 2 || eroareAfisata());
            // A third document, with totalling on and without the product-code switch. It sends
            // one line: name PRODUSE DIVERSE, price 20.42, quantity 1, group 1, department 1.
            assertEquals(List.of("S^PRODUSE DIVERSE^2042^1000^BUC^1^1"), texte(fiscalNet.bonuri().get(1).articole));
            assertEquals(List.of("P^1^2042"), texte(fiscalNet.bonuri().get(1).plati));
        } finally {
            fiscalNet.stop();
        }
    }

    /**
     * The same test as the one inside mesajEroare, but a single check with no waiting.
     */
    private static boolean eroareAfisata() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.mesajEroare) != null;
    }

    /**
     * Turns randuri's checked exception into an AssertionError so it can run inside the lambdas
     * given to Ecran.asteapta.
     */
    private static List<String> randuri0(String sql) {
        try {
            return randuri(sql);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
