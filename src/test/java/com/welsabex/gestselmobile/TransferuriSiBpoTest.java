/*
 * Robolectric tests for two document flows, transfer notes and order notes on the newer outputs
 * screen, driven through the real screens. Each test seeds a database from BazaDeDate with
 * document types, three warehouses, two products and stock held only in 0001, then logs in user 7
 * with a configuration text. It then opens a navigation option, so the menu activity shows the
 * list fragment. Next it presses "+", which starts InsertIesiri, and adds positions through the
 * position dialog. Finally it checks the rows that randuri reads back from gest_docum,
 * gest_docuacti and gest_stoc. The helpers must run in order: deschide sets the meniu field, which
 * documentNou needs to read the started activity.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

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
 * Bonurile de transfer intre gestiuni (meniul Bonuri de transfer, act_transferuri, InsertIesiri cu gestiunea
 * beneficiara) si bonurile de comanda pe ecranul nou (meniul nav_bpo, act_iesiri_new cu tipul BPO).
 */
@RunWith(RobolectricTestRunner.class)
public class TransferuriSiBpoTest {

    // BT: transfer cu stoc (trans_mate), contorul 30; BPO: bon de comanda (iesire fara stoc), contorul 40; trei depozite, stocul in 0001
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, trans_mate, cu_stoc, ultim_nr) VALUES "
            + "('BT', 'BON DE TRANSFER', 0, 1, 1, 30), ('BPO', 'BON DE COMANDA', 1, 0, 0, 40);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES "
            + "('0001', 'DEPOZIT CENTRAL', 2, 1), ('0002', 'DEPOZIT NORD', 2, 1), ('0003', 'DEPOZIT SUD', 3, 1);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2.5, 0), ('00002', 'P8', 'PIULITA M8', 'P', 'BUC', 9, 1, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('00001', '0001', 2, '', 10, 20), ('00002', '0001', 0.5, '', 100, 50);\n"
            // o factura mai veche, care nu e nici transfer, nici bon de comanda
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, ultim_nr) VALUES ('FAC', 'FACTURA', 1, 1, 20);\n"
            + "INSERT INTO gest_docum (tip_docum, nr_intern, numar, data, id_aplicat) VALUES ('FAC', '0000000050', '7', '2026-01-05', 'GS')";

    /**
     * Each setting is one KEY=VALUE line ending in a newline, so a test can append more lines to
     * this text directly.
     */
    private static final String TRANSFER = "BONURI DE TRANSFER MOBIL=ON\nBONURI TRANSFER FARA FILTRU MOBIL=ON\n";

    /**
     * Set by deschide and read by meniu(int) and documentNou, so neither helper works before
     * deschide has run.
     */
    private meniu meniu;

    /**
     * The caller owns the returned database and closes it through try-with-resources. User 7 (ION,
     * group ADM) is the one that deschide logs in.
     */
    private static BazaDeDate baza() throws Exception {
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        return baza;
    }

    /** Logare in spatele verificarii licentei, meniul, optiunea aleasa, lista incarcata. */
    private Fragment deschide(BazaDeDate baza, String config, int optiune) {
        // The configuration text goes in with the login, so the menu items and the list fragment
        // are built from it.
        baza.logheaza(7, "ION", "ADM", "1", config);
        // The unit is read from the seeded gene_genunit row and stored in Biblio before the menu
        // activity is built.
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(meniu(optiune));
        // Idling the main looper lets the fragment transaction from the menu choice run. After
        // that, asteaptaIncarcarea waits for the list to finish loading, so the fragment found in
        // flContent is already filled.
        shadowOf(Looper.getMainLooper()).idle();
        Ecran.asteaptaIncarcarea();
        return meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private MenuItem meniu(int optiune) {
        return ((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(optiune);
    }

    /** Butonul + al listei: InsertIesiri cu tipul dat. */
    private InsertIesiri documentNou(Fragment lista, String tip) {
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        // The fragment starts the document screen through its host activity, so the request is
        // recorded on the meniu shadow, not the fragment.
        Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
        assertEquals(InsertIesiri.class.getName(), i.getComponent().getClassName());
        assertEquals(tip, i.getStringExtra("tipDocument"));
        // The activity is built from the same intent that was captured. setup() runs its creation,
        // which already writes the header row, as the first test shows: BT number 31 exists right
        // after this call.
        return Robolectric.buildActivity(InsertIesiri.class, i).setup().get();
    }

    private static int nrPozitii(InsertIesiri doc) {
        ListView l = doc.findViewById(R.id.lstDate);
        // Returns -1 while the adapter is still unset, so a polling wait can tell "not loaded yet"
        // apart from an empty list.
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    /** Dialogul de selectie (gestiune) deschis de buton: randul cu numele dat; intoarce ce lista. */
    private static String alegeDinLista(String nume) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView l = d.findViewById(R.id.lstRezCautare);
        // The selection list loads asynchronously, so the test polls until the adapter exists and
        // has at least one row.
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        // The list text is captured before any click, so callers can assert exactly which entries
        // were offered.
        String text = Ecran.text(l);
        // Each row is rebuilt with getView and clicked directly rather than through the ListView
        // item click. A new view is built for the check and another for the click.
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (Ecran.text(l.getAdapter().getView(i, null, l)).contains(nume)) {
                l.getAdapter().getView(i, null, l).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return text;
            }
        // If no row contains the name, the test fails and the message shows the full offered list.
        throw new AssertionError(nume + " nu e in lista: " + text);
    }

    /** Butonul + al documentului, gestiunea pozitiei, cautarea produsului, cantitatea si Accept. */
    private static void pozitie(InsertIesiri doc, String gestiune, String produs, String cantitate) {
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog poz = (AlertDialog) ShadowDialog.getLatestDialog();
        // Passing null keeps whatever warehouse the dialog already has; only a non-null name opens
        // the warehouse list.
        if (gestiune != null) {
            poz.findViewById(R.id.cmdSelectGestiune).performClick();
            alegeDinLista(gestiune);
        }
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText(produs);
        poz.findViewById(R.id.cmdCaut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) poz.findViewById(R.id.numberDisplayerCant)).setText(cantitate);
        // In this position dialog, Accept is the negative button. The transport test's dialog uses
        // the positive one instead.
        poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void transferNouMutaStoculInGestiuneaBeneficiara() throws Exception {
        try (BazaDeDate baza = baza()) {
            // With the beneficiary list set to 0002,0003, the beneficiary dialog offers only
            // DEPOZIT NORD and DEPOZIT SUD, as the assertion on its text shows.
            act_transferuri lista = (act_transferuri) deschide(baza, TRANSFER + "LISTA GESTIUNI BENEFICIARE LA TRANSFER BT=0002,0003\n", R.id.nav_bt);
            assertTrue(meniu(R.id.nav_bt).isVisible());
            ListView documente = lista.getView().findViewById(R.id.lstDate);
            assertEquals(0, documente.getAdapter().getCount());

            InsertIesiri doc = documentNou(lista, "BT");
            // The header exists as soon as the screen opens. Its number 31 comes from the BT
            // counter ultim_nr 30 plus one.
            assertEquals(List.of("BT|31"), randuri("SELECT tip_docum, numar FROM gest_docum WHERE tip_docum = 'BT'"));
            doc.findViewById(R.id.cmdSelectGestBeneficiara).performClick();
            assertEquals("AppCompatTextView: DEPOZIT NORD\nAppCompatTextView: DEPOZIT SUD\n", alegeDinLista("DEPOZIT NORD"));
            assertEquals(List.of("0002"), randuri("SELECT cod_gestb FROM gest_docum WHERE tip_docum = 'BT'"));

            pozitie(doc, "DEPOZIT CENTRAL", "SURUB", "4");
            // The test waits for the first position to appear before opening the dialog for the
            // second, so the two dialogs do not overlap.
            Ecran.asteapta(() -> nrPozitii(doc) == 1);
            pozitie(doc, null, "PIULITA", "30");
            // totalul vine cu inchiderea ferestrei de asteptare (fir de lucru)
            Ecran.asteapta(() -> nrPozitii(doc) == 2 && !ShadowDialog.getLatestDialog().isShowing());
            String text = Ecran.text(doc);
            // The total is 4 × 2.00 + 30 × 0.50 = 8.00 + 15.00 = 23.00, priced at the stock unit
            // price pu rather than the catalogue price pret_van.
            assertTrue(text, text.contains("SURUB M8") && text.contains("PIULITA M8") && text.contains("Total: 23.00 Lei"));
            // fiecare pozitie: iesirea din 0001 si receptia in 0002, la pretul de stoc
            assertEquals(List.of("00001|0001|0|4.000|2.0000|8.00", "00001|0002|1|4.000|2.0000|8.00",
                            "00002|0001|0|30.000|0.5000|15.00", "00002|0002|1|30.000|0.5000|15.00"),
                    randuri("SELECT cod, cod_gest, CAST(receptie AS INT), cantitate, pu_ref, suma_activ FROM gest_docuacti ORDER BY cod, receptie"));
            // Stock moves as each position is added, before Accept. For 0001 screws: 10 - 4 = 6
            // units, with value 20 - 8 = 12.00. For 0001 nuts: 100 - 30 = 70, with value 50 - 15 =
            // 35.00. Warehouse 0002 gains the same quantities and values.
            assertEquals(List.of("0001|00001|6.000|12.00", "0001|00002|70.000|35.00", "0002|00001|4.000|8.00", "0002|00002|30.000|15.00"),
                    randuri("SELECT cod_gest, cod, stoc_fina, sold_fina FROM gest_stoc ORDER BY cod_gest, cod"));

            doc.findViewById(R.id.cmdAccept).performClick();
            assertTrue(doc.isFinishing());
            assertEquals(List.of("BT|31|0002|23.00"), randuri("SELECT tip_docum, numar, cod_gestb, suma_doc FROM gest_docum WHERE tip_docum = 'BT'"));

            // The result is delivered by hand with request code 2 and result 0. The list reloads
            // and then shows the single new document.
            lista.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            assertEquals(1, documente.getAdapter().getCount());
            assertTrue(Ecran.text(documente), Ecran.text(documente).contains("BT | 31"));
        }
    }

    @Test
    public void transferulCereGestiuneBeneficiaraDiferitaDeCeaAProdusului() throws Exception {
        try (BazaDeDate baza = baza()) {
            // The exclusion setting for 0003 leaves CENTRAL and NORD in the beneficiary list. The
            // second setting makes a beneficiary warehouse required for BT.
            act_transferuri lista = (act_transferuri) deschide(baza, TRANSFER + "FARA LISTA GESTIUNI BENEFICIARE LA TRANSFER BT=0003\n"
                    + "DOCUMENTE CU GESTIUNE BENEFICIARA=BT\n", R.id.nav_bt);

            // fara gestiune beneficiara nu se pot adauga pozitii
            InsertIesiri doc = documentNou(lista, "BT");
            // The latest dialog is saved before the click, so assertSame proves that the refused
            // click opened no new dialog.
            Dialog inainte = ShadowDialog.getLatestDialog();
            doc.findViewById(R.id.cmdAdaugPoz).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(doc.getString(R.string.nu_ati_selectat_gest_beneficiara), ShadowToast.getTextOfLatestToast());
            assertSame(inainte, ShadowDialog.getLatestDialog());

            // beneficiara = gestiunea produsului: pozitia e refuzata
            doc.findViewById(R.id.cmdSelectGestBeneficiara).performClick();
            assertEquals("AppCompatTextView: DEPOZIT CENTRAL\nAppCompatTextView: DEPOZIT NORD\n", alegeDinLista("DEPOZIT CENTRAL"));
            // The position keeps the dialog's warehouse, which holds the screws in 0001, the same
            // as the chosen beneficiary. So nothing is written and stock stays at 10.
            pozitie(doc, null, "SURUB", "1");
            assertEquals(doc.getString(R.string.gest_prod_dif_gest_beneficiara), ShadowToast.getTextOfLatestToast());
            assertEquals(List.of(), randuri("SELECT cod FROM gest_docuacti"));
            assertEquals(List.of("0001|00001|10.000"), randuri("SELECT cod_gest, cod, stoc_fina FROM gest_stoc WHERE cod = '00001'"));
        }
    }

    @Test
    public void gestiunilePozitieiDoarCeleDinAccesLaGestiuni() throws Exception {
        try (BazaDeDate baza = baza()) {
            // magazinul cu codul 1 nu e in lista, desi "1" se afla in "0001"
            baza.sql("INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc) VALUES ('1', 'MAGAZIN', 2, 1)");
            // The access list is written with a space after the comma, and it still yields exactly
            // 0001 and 0002. MAGAZIN and DEPOZIT SUD are both left out.
            act_iesiri_new lista = (act_iesiri_new) deschide(baza, "BONURI DE COMANDA MOBIL=ON\nADAUGARE IESIRI MOBIL=ON\n"
                    + "IESIRI FARA FILTRU MOBIL=ON\nDOCUMENTE INSERT IESIRI MOBIL=FAC\nACCES LA GESTIUNI=0001, 0002\n", R.id.nav_bpo);
            InsertIesiri doc = documentNou(lista, "BPO");
            doc.findViewById(R.id.cmdAdaugPoz).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.cmdSelectGestiune).performClick();
            assertEquals("AppCompatTextView: DEPOZIT CENTRAL\nAppCompatTextView: DEPOZIT NORD\n", alegeDinLista("DEPOZIT NORD"));
        }
    }

    @Test
    public void bonDeComandaNouPeEcranulIesirilor() throws Exception {
        try (BazaDeDate baza = baza()) {
            // No beneficiary-warehouse settings are given here. "+" on the nav_bpo list still
            // opens InsertIesiri with type BPO, as documentNou asserts.
            act_iesiri_new lista = (act_iesiri_new) deschide(baza, "BONURI DE COMANDA MOBIL=ON\n"
                    + "ADAUGARE IESIRI MOBIL=ON\nIESIRI FARA FILTRU MOBIL=ON\nDOCUMENTE INSERT IESIRI MOBIL=FAC\n", R.id.nav_bpo);
            assertTrue(meniu(R.id.nav_bpo).isVisible());
            ListView documente = lista.getView().findViewById(R.id.lstDate);
            assertEquals(0, documente.getAdapter().getCount());

            InsertIesiri doc = documentNou(lista, "BPO");
            pozitie(doc, null, "SURUB", "3");
            Ecran.asteapta(() -> nrPozitii(doc) == 1);
            pozitie(doc, null, "PIULITA", "5");
            Ecran.asteapta(() -> nrPozitii(doc) == 2);
            // bonul de comanda nu e cu stoc: pozitiile la pretul de stoc, stocul ramane
            assertEquals(List.of("00001|0001|3.000|2.0000|6.00", "00002|0001|5.000|0.5000|2.50"),
                    randuri("SELECT cod, cod_gest, cantitate, pu_doc, suma_activ FROM gest_docuacti ORDER BY cod"));
            assertEquals(List.of("10.000", "100.000"), randuri("SELECT stoc_fina FROM gest_stoc ORDER BY cod"));

            doc.findViewById(R.id.cmdAccept).performClick();
            assertTrue(doc.isFinishing());
            // The number is 41, from counter 40 plus one. The sum is 6.00 + 2.50 = 8.50.
            assertEquals(List.of("BPO|41|8.50"), randuri("SELECT tip_docum, numar, suma_doc FROM gest_docum WHERE tip_docum = 'BPO'"));

            lista.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            assertEquals(1, documente.getAdapter().getCount());
            assertTrue(Ecran.text(documente), Ecran.text(documente).contains("BPO | 41"));
        }
    }
}
