package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Preturile receptiei (act_intrari_new → InsertIntrari): pretul de achizitie, pretul de vanzare propus sau
 * calculat din adaos si TVA in gestiunea en-detail, pretul de referinta en-gros, intrebarea de actualizare a pretului
 * din nomenclator si PopupUpdatePretNomencla (gest_nomencla.pret_van) cu calculul si verificarile lui.
 */
@RunWith(RobolectricTestRunner.class)
public class PreturiIntrariTest {

    // NIR cu stoc si TVA, RCA la fel pe contorul CA (al tipului CA); MAGAZIN en-detail (tip_gest 1, prima in lista) care
    // actualizeaza preturile nomenclatorului (act_pretv), PLATFORMA en-gros (tip_gest 2) cu pret de receptie cu TVA la
    // unitatea neplatitoare (rec_putva)
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune, ftva) VALUES ('FIRMA TEST SRL', '0000000100', '', 0);\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES (1);\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, iesir_mate, cu_stoc, doc_cu_tva, gru_part_d, nrcontor, ultim_nr) VALUES "
            + "('NIR', 'NOTA RECEPTIE', 1, 0, 1, 1, 1, '', 40), ('RCA', 'RECEPTIE COMANDA', 1, 0, 1, 1, 1, 'CA', 0), "
            + "('CA', 'COMANDA APROVIZIONARE', 1, 0, 0, 1, 1, '', 7);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc, act_pretv, rec_putva) VALUES "
            + "('0001', 'MAGAZIN', 1, 1, 1, 0), ('0002', 'PLATFORMA', 2, 1, 0, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2.5, 0), ('00002', 'P8', 'PIULITA M8', 'P', 'BUC', 9, 1, 0);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, atribfisc, gru_binar) VALUES "
            + "('00020', 'FURNIZOR UNU SRL', 'RO111', '1', '1')";

    private static final String CONFIG = "ADAUGARE RECEPTII MOBIL=ON\nINTRARI FARA FILTRU MOBIL=ON\n"
            + "DOCUMENTE INSERT RECEPTII MOBIL=NIR\nMODIFICARE POZITII DOCUMENTE MOBIL=ON\n";

    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    private meniu meniu;
    private act_intrari_new lista;

    /** Logare in spatele verificarii licentei (unitatea cum o pune SelUser), meniul Intrari. */
    private void deschide(BazaDeDate baza) {
        baza.logheaza(7, "ION", "ADM", "1", CONFIG);
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_intrari));
        shadowOf(Looper.getMainLooper()).idle();
        lista = (act_intrari_new) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        Ecran.asteaptaIncarcarea();
    }

    /** Butonul + al listei de intrari (InsertIntrari), apoi furnizorul. */
    private InsertIntrari documentNou() {
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
        InsertIntrari doc = Robolectric.buildActivity(InsertIntrari.class, i).setup().get();
        doc.findViewById(R.id.cmdSelectFurnizor).performClick();
        alegeDinLista(ShadowDialog.getLatestDialog(), "FURNIZOR");
        return doc;
    }

    /** Cautarea unui dialog de selectie (txtSearch, lstRezCautare) si randul care contine textul. */
    private static void alegeDinLista(Dialog d, String text) {
        ((EditText) d.findViewById(R.id.txtSearch)).setText(text);
        d.findViewById(R.id.cmdCautCriteriu).performClick();
        ListView l = d.findViewById(R.id.lstRezCautare);
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (Ecran.text(l.getAdapter().getView(i, null, l)).contains(text)) {
                l.getAdapter().getView(i, null, l).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError(text + " nu e in lista");
    }

    /** Butonul + al documentului, gestiunea (daca e data) si produsul cautat in dialogul pozitiei. */
    private static AlertDialog pozitieNoua(InsertIntrari doc, String gestiune, String produs) {
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog poz = (AlertDialog) ShadowDialog.getLatestDialog();
        if (gestiune != null) {
            poz.findViewById(R.id.cmdSelectGestiune).performClick();
            alegeDinLista(ShadowDialog.getLatestDialog(), gestiune);
        }
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText(produs);
        TextView detalii = poz.findViewById(R.id.lblDetaliiProdus);
        detalii.setText("");
        poz.findViewById(R.id.cmdCaut).performClick();
        // cautarea e pe un fir de lucru: asteapta detaliile produsului
        Ecran.asteapta(() -> detalii.length() > 0);
        return poz;
    }

    /** Scrie in camp cu focusul pe el, cum tasteaza utilizatorul (observatorii lucreaza doar pe campul cu focus). */
    private static void scrie(Dialog d, int id, String text) {
        EditText e = d.findViewById(id);
        e.requestFocus();
        e.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Cantitatea si pretul de achizitie; focusul trece inapoi pe cantitate (iesirea din PU propune pretul de vanzare). */
    private static void cantitateSiPu(AlertDialog poz, String cantitate, String pu) {
        scrie(poz, R.id.numberDisplayerCant, cantitate);
        scrie(poz, R.id.txtPU, pu);
        poz.findViewById(R.id.numberDisplayerCant).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Accept (butonul negativ al dialogului pozitiei); intoarce intrebarea de actualizare a pretului, daca apare. */
    private static AlertDialog accepta(AlertDialog poz) {
        int inainte = ShadowDialog.getShownDialogs().size();
        poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog intrebare = null;
        List<Dialog> d = ShadowDialog.getShownDialogs();
        for (int i = inainte; i < d.size(); i++)
            if (d.get(i) instanceof AlertDialog && shadowOf((AlertDialog) d.get(i)).getMessage() != null
                    && shadowOf((AlertDialog) d.get(i)).getMessage().toString().contains("actualizarea"))
                intrebare = (AlertDialog) d.get(i);
        Ecran.asteaptaIncarcarea();
        return intrebare;
    }

    // dialogul pozitiei redeschise din lista
    private Dialog pozitie;

    /** Randul pozitiei din lista documentului, apoi butonul de actualizare a pretului: PopupUpdatePretNomencla. */
    private Dialog popupPret(InsertIntrari doc, int rand) {
        ListView l = doc.findViewById(R.id.lstDate);
        l.getAdapter().getView(rand, null, l).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pozitie = ShadowDialog.getLatestDialog();
        pozitie.findViewById(R.id.cmdUpdatePretNomencla).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog p = ShadowDialog.getLatestDialog();
        assertNotNull(p.findViewById(R.id.txtProcentAdaos));
        return p;
    }

    /** Inchide pretul fara a-l scrie si renunta la pozitia redeschisa (butonul pozitiv). */
    private void inchide(Dialog p) {
        p.dismiss();
        ((AlertDialog) pozitie).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** PopupUpdatePretNomencla pe randul dat: adaosul de pornire (din pretul nomenclatorului) si pretul din adaosul scris. */
    private String calculDinAdaos(InsertIntrari doc, int rand, String adaos) {
        Dialog p = popupPret(doc, rand);
        String inceput = text(p, R.id.txtProcentAdaos);
        scrie(p, R.id.txtProcentAdaos, adaos);
        String r = inceput + " -> " + text(p, R.id.txtValPretNou);
        inchide(p);
        return r;
    }

    @Test
    public void receptiaInMagazinCalculeazaPretulDeVanzareSiIlScrieInNomenclator() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza);
            InsertIntrari doc = documentNou();

            // SURUB: PU 10, la iesirea din PU pretul de vanzare propus e PU cu TVA (adaos 0), adaosul 25% il ridica
            AlertDialog poz = pozitieNoua(doc, null, "SURUB");
            cantitateSiPu(poz, "4", "10");
            assertEquals("11.90|0.00", text(poz, R.id.txtPUvanzare) + "|" + text(poz, R.id.txtAdaos));
            scrie(poz, R.id.txtAdaos, "25");
            assertEquals("14.88", text(poz, R.id.txtPUvanzare));
            AlertDialog intrebare = accepta(poz);
            assertEquals("Doriți actualizarea prețului de vânzare in nomenclator din 2.5000 în 14.88?",
                    shadowOf(intrebare).getMessage().toString());
            intrebare.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("14.8800"), randuri("SELECT pret_van FROM gest_nomencla WHERE cod = '00001'"));

            // PIULITA: pretul de vanzare scris da adaosul (fara TVA-ul de 9%); intrebarea refuzata lasa nomenclatorul
            poz = pozitieNoua(doc, null, "PIULITA");
            cantitateSiPu(poz, "10", "0.5");
            assertEquals("0.55", text(poz, R.id.txtPUvanzare));
            scrie(poz, R.id.txtPUvanzare, "0.65");
            assertEquals("20.00", text(poz, R.id.txtAdaos));
            intrebare = accepta(poz);
            intrebare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("1.0000"), randuri("SELECT pret_van FROM gest_nomencla WHERE cod = '00002'"));

            assertEquals(List.of("00001|10.0000|14.8800|25.0000|59.520000|9.5000|40.00|7.6000",
                            "00002|0.5000|0.6500|20.0000|6.500000|0.5400|5.00|0.4500"),
                    randuri("SELECT cod, pu_doc, pu_ref, pr_plus, suma_rece, tva_rece, suma_activ, tva_activ FROM gest_docuacti ORDER BY cod"));

            // pozitia SURUB redeschisa: PopupUpdatePretNomencla porneste de la pretul din nomenclator (adaosul lui fata de
            // PU, fara TVA), adaosul 30% da pretul nou cu TVA, Accept il scrie in gest_nomencla
            Dialog p = popupPret(doc, 0);
            assertEquals("14.8800|14.8800|10.00|25.0420", text(p, R.id.txtValPretNou) + "|" + text(p, R.id.txtValPretVechi)
                    + "|" + text(p, R.id.txtValPretFurnizor) + "|" + text(p, R.id.txtProcentAdaos));
            scrie(p, R.id.txtProcentAdaos, "30");
            assertEquals("15.47", text(p, R.id.txtValPretNou));
            p.findViewById(R.id.cmdAccept).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(p.isShowing());
            assertEquals(List.of("15.4700"), randuri("SELECT pret_van FROM gest_nomencla WHERE cod = '00001'"));
            assertEquals("15.47", text(pozitie, R.id.txtPretVanNomencla));
        }
    }

    @Test
    public void pretulDeVanzareSiDeReferintaDupaGestiuneSiUnitate() throws Exception {
        try (BazaDeDate baza = baza()) {
            baza.sql("UPDATE gest_gestiuni SET prel_pu_v = 1 WHERE cod_gest = '0001'");
            deschide(baza);
            InsertIntrari doc = documentNou();

            // prel_pu_v: la iesirea din PU pretul de vanzare e cel din nomenclator; PU rescris reface adaosul (fara TVA);
            // pretul egal cu cel din nomenclator nu aduce intrebarea
            AlertDialog poz = pozitieNoua(doc, "MAGAZIN", "SURUB");
            cantitateSiPu(poz, "2", "2");
            assertEquals("2.50|0", text(poz, R.id.txtPUvanzare) + "|" + text(poz, R.id.txtAdaos));
            scrie(poz, R.id.txtPU, "2.00");
            assertEquals("5.00", text(poz, R.id.txtAdaos));
            assertNull(accepta(poz));

            // pretul de vanzare zero: pretul de referinta e PU cu TVA
            poz = pozitieNoua(doc, null, "PIULITA");
            cantitateSiPu(poz, "10", "0.5");
            scrie(poz, R.id.txtPUvanzare, "0");
            AlertDialog intrebare = accepta(poz);
            assertTrue(shadowOf(intrebare).getMessage().toString().endsWith("din 1.0000 în 0.55?"));
            intrebare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // en-gros: niciun pret de vanzare propus, nicio intrebare, pretul de referinta e PU
            poz = pozitieNoua(doc, "PLATFORMA", "PIULITA");
            cantitateSiPu(poz, "5", "0.4");
            assertEquals("", text(poz, R.id.txtPUvanzare));
            assertNull(accepta(poz));

            // unitatea neplatitoare de TVA: en-gros cu rec_putva pretul de referinta are TVA; en-detail fara TVA la receptie
            baza.sql("UPDATE gene_genunit SET ftva = 1; UPDATE gest_gestiuni SET prel_pu_v = 0");
            doc = documentNou();
            poz = pozitieNoua(doc, "PLATFORMA", "SURUB");
            cantitateSiPu(poz, "1", "10");
            assertNull(accepta(poz));
            poz = pozitieNoua(doc, "MAGAZIN", "SURUB");
            cantitateSiPu(poz, "1", "10");
            assertEquals("11.90", text(poz, R.id.txtPUvanzare));
            assertNotNull(accepta(poz));
            // receptia pe contorul CA: pretul de vanzare diferit de cel din nomenclator nu aduce intrebarea
            Biblio.setpConfig(CONFIG.replace("RECEPTII MOBIL=NIR", "RECEPTII MOBIL=RCA"));
            poz = pozitieNoua(documentNou(), "MAGAZIN", "PIULITA");
            cantitateSiPu(poz, "1", "10");
            assertEquals("10.90", text(poz, R.id.txtPUvanzare));
            assertNull(accepta(poz));

            assertEquals(List.of("00001|0001|2.0000|2.5000|5.0000|0.8000", "00002|0001|0.5000|0.5500|-100.0000|0.4500",
                            "00002|0002|0.4000|0.4000|0.0000|0.0000",
                            "00001|0002|10.0000|11.9000|0.0000|0.0000", "00001|0001|10.0000|11.9000|0.0000|0.0000",
                            "00002|0001|10.0000|10.9000|0.0000|0.0000"),
                    randuri("SELECT cod, cod_gest, pu_doc, pu_ref, pr_plus, tva_rece FROM gest_docuacti ORDER BY nr_intpoz"));
        }
    }

    @Test
    public void pretulNouDinPopupDupaTipulPretuluiGestiuneSiTva() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza);
            InsertIntrari doc = documentNou();
            AlertDialog poz = pozitieNoua(doc, null, "SURUB");
            cantitateSiPu(poz, "1", "10");
            accepta(poz).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            poz = pozitieNoua(doc, "PLATFORMA", "PIULITA");
            cantitateSiPu(poz, "1", "10");
            accepta(poz);

            // tip_puv 1: en-gros pretul fara TVA (PU + adaos), en-detail cu TVA (in primul test)
            assertEquals("-90.0000 -> 13.00", calculDinAdaos(doc, 1, "30"));
            // tip_puv 2: pretul cu TVA si in en-gros; pretul scris reface adaosul din pretul fara TVA
            baza.sql("UPDATE gest_unitati SET tip_puv = 2");
            assertEquals("-90.8260 -> 14.17", calculDinAdaos(doc, 1, "30"));
            Dialog p = popupPret(doc, 1);
            scrie(p, R.id.txtValPretNou, "14.17");
            assertEquals("30.0000", text(p, R.id.txtProcentAdaos));
            // pretul sters, apoi adaosul scris: pretul se reface din adaos
            scrie(p, R.id.txtValPretNou, "");
            scrie(p, R.id.txtProcentAdaos, "30");
            assertEquals("14.17", text(p, R.id.txtValPretNou));
            inchide(p);
            // tip_puv 3: pretul fara TVA si in en-detail
            baza.sql("UPDATE gest_unitati SET tip_puv = 3");
            assertEquals("-75.0000 -> 13.00", calculDinAdaos(doc, 0, "30"));
            // unitatea neplatitoare de TVA (ftva): en-detail cu cota zero
            baza.sql("UPDATE gest_unitati SET tip_puv = 1; UPDATE gene_genunit SET ftva = 1");
            assertEquals("-75.0000 -> 13.00", calculDinAdaos(doc, 0, "30"));

            // PU sters inainte de buton: pretul furnizorului 0.00, adaosul ramane cel scris
            ListView l = doc.findViewById(R.id.lstDate);
            l.getAdapter().getView(0, null, l).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            pozitie = ShadowDialog.getLatestDialog();
            ((EditText) pozitie.findViewById(R.id.txtPU)).setText("");
            pozitie.findViewById(R.id.cmdUpdatePretNomencla).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            p = ShadowDialog.getLatestDialog();
            scrie(p, R.id.txtProcentAdaos, "12");
            scrie(p, R.id.txtValPretNou, "7");
            assertEquals("0.00|12", text(p, R.id.txtValPretFurnizor) + "|" + text(p, R.id.txtProcentAdaos));
        }
    }

    @Test
    public void popupulRefuzaPretulInvalidSiRenuntaDupaConfirmare() throws Exception {
        try (BazaDeDate baza = baza()) {
            deschide(baza);
            InsertIntrari doc = documentNou();
            AlertDialog poz = pozitieNoua(doc, null, "SURUB");
            cantitateSiPu(poz, "1", "10");
            accepta(poz).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // pretul gol, nenumeric sau zero: mesaj, popupul ramane deschis, nomenclatorul neschimbat
            Dialog p = popupPret(doc, 0);
            for (String pret : new String[]{"", "abc", "0"}) {
                ShadowToast.reset();
                scrie(p, R.id.txtValPretNou, pret);
                p.findViewById(R.id.cmdAccept).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(pret, doc.getString(R.string.introduceti_val_valida_suma), ShadowToast.getTextOfLatestToast());
                assertTrue(p.isShowing());
            }

            // Renunt cere confirmarea: "Renunt" intoarce la popup, "Accept" il inchide fara scriere
            for (int buton : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                p.findViewById(R.id.cmdRenunt).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                AlertDialog confirmare = (AlertDialog) ShadowDialog.getLatestDialog();
                assertEquals(doc.getString(R.string.renuntati_la_modificare_pret_nomencla), shadowOf(confirmare).getMessage().toString());
                confirmare.getButton(buton).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(confirmare.isShowing());
                assertEquals(buton == DialogInterface.BUTTON_POSITIVE, p.isShowing());
            }
            assertEquals(List.of("2.5000"), randuri("SELECT pret_van FROM gest_nomencla WHERE cod = '00001'"));
        }
    }
}
