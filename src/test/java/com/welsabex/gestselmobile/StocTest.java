/*
 * Exercises the stock view screen viz_stoc under Robolectric against a database seeded with DATE:
 * two stores, two groups and five products, chosen so that each filter narrows the list to a known
 * set. deschide logs in with a given configuration, opens the stock entry of the drawer and
 * returns the fragment, or null when access is refused. The filter popup shown on opening is then
 * confirmed through apasa, which also waits for the load it starts. randuri and denumiri rebuild
 * each adapter row to read its texts, optiuni drives a row's option dialog and rezultatScanare
 * answers the barcode activity the screen starts. Configuration keys switch hidden or visible
 * stores, direct scanning, the automatic search field and the car-dismantling filters read from
 * lot memos.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Vizualizarea stocului: filtrele, stoc si nomenclator, sub stocul minim, scanarea, filtrele auto. */
@RunWith(RobolectricTestRunner.class)
public class StocTest {

    // doua gestiuni, doua grupe; Apa plata e sub stocul minim, Ulei nu are stoc, Vin vechi e inactiv
    private static final String DATE = "INSERT INTO gest_unitati (cu_stand, nom_furniz, nom_grup2) VALUES (0, 1, 0);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten) VALUES ('00001', 'Furnizor Apa SRL');\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, inactiv) VALUES ('G001', 'Magazin', 0), ('G002', 'Depozit', 0);\n"
            + "INSERT INTO gest_nomencla (cod, denumire, tip, cod_grupa, cod_produs, um, pret_van, stoc_min, pu_furniz, k_tva, cod_furniz, inactiv) VALUES "
            + "('GR001', 'Alimente', 'G', '', '', '', 0, 0, 0, 0, '', 0), ('GR002', 'Bauturi', 'G', '', '', '', 0, 0, 0, 0, '', 0), "
            + "('P0001', 'Apa plata', 'P', 'GR002', 'APA1', 'BUC', 3, 10, 2, 19, '00001', 0), "
            + "('P0002', 'Paine', 'P', 'GR001', 'PAI1', 'BUC', 5, 0, 4, 9, '', 0), "
            + "('P0003', 'Suc portocale', 'P', 'GR002', 'SUC1', 'L', 6, 5, 4, 19, '', 0), "
            + "('P0004', 'Vin vechi', 'P', 'GR002', 'VIN1', 'BUC', 20, 0, 10, 19, '', 1), "
            + "('P0005', 'Ulei', 'P', 'GR001', 'ULE1', 'L', 9, 3, 7, 9, '', 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
            + "('P0001', 'G001', 2.5, '', 4, 10), ('P0002', 'G001', 4, 'L100', 7, 28), ('P0003', 'G002', 4, '', 20, 80);\n"
            + "INSERT INTO gest_codechi (cod_produs, cod_echi) VALUES ('APA1', 'PAI1')";

    /** Dupa logare (ca SelUser.verificari), meniul si optiunea Stoc din sertar. */
    private static viz_stoc deschide(BazaDeDate baza, String config) {
        // The config string carries the options each test turns on; role ADM keeps the menu
        // entries available unless a config key refuses access.
        baza.logheaza(1, "ana", "ADM", "", config);
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        Ecran.asteaptaIncarcarea();
        // The handler is called directly with the drawer's stock item instead of going through the
        // menu's action.
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_stoc));
        Ecran.asteapta(() -> true);
        Fragment f = ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // A refused access leaves some other fragment, or none, in the content frame; instanceof
        // is false for both, so callers get null.
        return f instanceof viz_stoc ? (viz_stoc) f : null;
    }

    private static AlertDialog dialog() {
        // Every dialog the screen opens, whether filters, scan prompt or hidden-store list, is
        // reached as the latest one shown, so helpers must read it right after the action that
        // opens it.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Apasa butonul dialogului si asteapta incarcarea pornita de el. */
    private static void apasa(AlertDialog d, int buton) {
        d.getButton(buton).performClick();
        // The filter buttons start a load; asserting on the list before it ends would still see
        // the previous rows.
        Ecran.asteaptaIncarcarea();
    }

    private static void scrie(AlertDialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /** Alege pozitia in spinner-ul popup-ului (ascultatorul lui o retine). */
    private static void alege(AlertDialog d, int id, int pozitie) {
        Spinner s = d.findViewById(id);
        s.setSelection(pozitie);
        // setSelection alone is not relied on: calling the spinner's listener directly makes the
        // popup record the position at once.
        s.getOnItemSelectedListener().onItemSelected(s, null, pozitie, 0);
    }

    private static ListView lista(viz_stoc f) {
        return f.getView().findViewById(R.id.lstDate);
    }

    /** Randurile listei: textele randului, liniile unite cu ';'. */
    private static List<String> randuri(viz_stoc f) {
        ListView l = lista(f);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // A fresh row view is built for each adapter position instead of reading ListView
            // children, so the result does not depend on which rows are laid out.
            View v = l.getAdapter().getView(i, null, l);
            StringBuilder sb = new StringBuilder();
            for (int id : new int[]{R.id.mainText, R.id.subText1, R.id.subText2, R.id.rightText1, R.id.rightText2})
                sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v.findViewById(id)).getText());
            // The five texts are joined with " | " and inner line breaks become ';', giving for
            // example "Apa plata | APA1 | Magazin;Bauturi;...".
            r.add(sb.toString().replace('\n', ';'));
        }
        return r;
    }

    private static List<String> denumiri(viz_stoc f) {
        ListView l = lista(f);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            r.add(((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.mainText)).getText().toString());
        return r;
    }

    /** Optiunile pozitiei (clic pe rand) si alegerea uneia dupa text. */
    private static List<String> optiuni(viz_stoc f, int rand, String alegere) {
        ListView l = lista(f);
        // The click goes to the row view itself, whose listener opens an androidx AlertDialog
        // listing the options, so the dialog is cast to that type.
        l.getAdapter().getView(rand, null, l).performClick();
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView o = d.getListView();
        List<String> r = new ArrayList<>();
        for (int i = 0; i < o.getAdapter().getCount(); i++)
            r.add(o.getAdapter().getItem(i).toString());
        // A null choice only lists the options. Otherwise the option is clicked by its index in
        // that list, and the dialog is dismissed in both cases.
        if (alegere != null)
            o.performItemClick(null, r.indexOf(alegere), 0);
        d.dismiss();
        return r;
    }

    private static void rezultatScanare(viz_stoc f, String cod) {
        ShadowActivity a = shadowOf(f.getActivity());
        ShadowActivity.IntentForResult i = a.getNextStartedActivityForResult();
        // The scan must already have been started for a result; the check makes sure it targets
        // the barcode activity before the answer is sent.
        assertEquals(barcode.class.getName(), i.intent.getComponent().getClassName());
        Barcode b = new Barcode();
        b.displayValue = cod;
        // The answer carries a Barcode whose displayValue is the scanned code, under the "barcode"
        // extra.
        a.receiveResult(i.intent, 0, new Intent().putExtra("barcode", b));
        // Receiving the code starts a reload, which is awaited before callers read the list.
        Ecran.asteaptaIncarcarea();
    }

    @Test
    public void stoculSeDeschideDinMeniuSiSeFiltreazaDinPopup() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            viz_stoc f = deschide(baza, "");
            // la deschidere se arata popup-ul de filtrare; fara filtre: pozitiile cu stoc, dupa denumire
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            assertEquals(Arrays.asList(
                    "Apa plata | APA1 | Magazin;Bauturi;Furnizor: Furnizor Apa SRL | Stoc: 4.000 BUC | PU stoc: 2.50;PU nomencl.: 3.00;PU furnizor: 2.00",
                    "Paine | PAI1  (L100) | Magazin;Alimente;Furnizor:  | Stoc: 7.000 BUC | PU stoc: 4.00;PU nomencl.: 5.00;PU furnizor: 4.00",
                    "Suc portocale | SUC1 | Depozit;Bauturi;Furnizor:  | Stoc: 20.000 L | PU stoc: 4.00;PU nomencl.: 6.00;PU furnizor: 4.00"),
                    randuri(f));

            // cod produs: potrivire exacta si produsele echivalente din gest_codechi
            shadowOf(f.getActivity()).clickMenuItem(R.id.search_opt);
            scrie(dialog(), R.id.codProdusText, "APA1");
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            // APA1 matches Apa plata exactly and brings in Paine through the gest_codechi row
            // pairing APA1 with PAI1.
            assertEquals(Arrays.asList("Apa plata", "Paine"), denumiri(f));

            // popup-ul se redeschide cu filtrul ales; sub stocul minim arata si stocul minim
            shadowOf(f.getActivity()).clickMenuItem(R.id.search_opt);
            // The popup reopens with the last code filter; it is cleared so that only the
            // below-minimum choice applies.
            assertEquals("APA1", ((EditText) dialog().findViewById(R.id.codProdusText)).getText().toString());
            scrie(dialog(), R.id.codProdusText, "");
            ((RadioButton) dialog().findViewById(R.id.radio_sub_stoc_minim)).performClick();
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            // Below minimum compares stock to stoc_min. Apa plata (4 < 10) and Ulei (0 < 3)
            // qualify, while Suc portocale (20 >= 5) and Paine (minimum 0) do not. Ulei has no
            // stock row, so its store is empty and its stock price 0.00.
            assertEquals(Arrays.asList(
                    "Apa plata | APA1 | Magazin;Bauturi;Furnizor: Furnizor Apa SRL | Stoc: 4.000 BUC;Stoc minim: 10.000 | PU stoc: 2.50;PU nomencl.: 3.00;PU furnizor: 2.00",
                    "Ulei | ULE1 | ;Alimente;Furnizor:  | Stoc: 0.000 L;Stoc minim: 3.000 | PU stoc: 0.00;PU nomencl.: 9.00;PU furnizor: 7.00"),
                    randuri(f));

            // pozitia: fisa produsului cu codul, gestiunea si pretul din stoc
            assertEquals(Arrays.asList("Fisa produsului", "Renunt"), optiuni(f, 0, "Fisa produsului"));
            Intent fisa = shadowOf(f.getActivity()).getNextStartedActivity();
            assertEquals(viz_fisa.class.getName(), fisa.getComponent().getClassName());
            // The product sheet gets cod, cod_gest and the stock price of the chosen position,
            // formatted to two decimals.
            assertEquals("P0001|G001|2.50", fisa.getStringExtra("cod") + "|" + fisa.getStringExtra("cod_gest") + "|" + fisa.getStringExtra("pu"));
        }
    }

    @Test
    public void filtreleGestiuneGrupaNomenclatorSiGestiunileAscunseSauPermise() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            viz_stoc f = deschide(baza, "ASCUNDERE GESTIUNI VIZ_STOC=G002\n");
            // Depozit (G002) ascuns din configurare
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            // G002 in ASCUNDERE GESTIUNI VIZ_STOC hides Depozit, so Suc portocale is dropped from
            // the first list.
            assertEquals(Arrays.asList("Apa plata", "Paine"), denumiri(f));

            // gestiunile (Depozit, Magazin, Toate) si grupele (Alimente, Bauturi, Toate) dupa denumire
            shadowOf(f.getActivity()).clickMenuItem(R.id.search_opt);
            // Both spinners list entries by name with Toate last, so position 1 is Magazin and
            // position 0 is Alimente; only Paine is in both.
            alege(dialog(), R.id.spinnerGestiuni, 1);
            alege(dialog(), R.id.spinnerGrupa1, 0);
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            assertEquals(Arrays.asList("Paine"), denumiri(f));

            // resetarea filtrelor; gestiunea ascunsa se arata din nou din lista "Vizualizare"
            shadowOf(f.getActivity()).clickMenuItem(R.id.search_opt);
            AlertDialog filtre = dialog();
            filtre.findViewById(R.id.btnAscundeGestiuni).performClick();
            ListView ascunse = dialog().findViewById(R.id.lstGestiuniAscunse);
            StringBuilder bifate = new StringBuilder();
            for (int i = 0; i < 2; i++) {
                View r = ascunse.getAdapter().getView(i, null, ascunse);
                CheckBox c = r.findViewById(R.id.checkbox);
                bifate.append(((TextView) r.findViewById(R.id.mainText)).getText()).append('=').append(c.isChecked()).append(' ');
                c.setChecked(false);
            }
            // The hidden-store list opens with Depozit ticked from the configuration and Magazin
            // unticked; both boxes are unticked before the list is closed.
            assertEquals("Depozit=true Magazin=false ", bifate.toString());
            dialog().dismiss();
            // After the unticking and the popup's neutral reset, all three stocked products show
            // again, Depozit included.
            apasa(filtre, DialogInterface.BUTTON_NEUTRAL);
            assertEquals(Arrays.asList("Apa plata", "Paine", "Suc portocale"), denumiri(f));

            // stoc si nomenclator: si produsele active fara stoc (Vin vechi e inactiv)
            shadowOf(f.getActivity()).clickMenuItem(R.id.search_opt);
            ((RadioButton) dialog().findViewById(R.id.radio_stoc_si_nome)).performClick();
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            // Stock and nomenclature adds Ulei, which is active but has no stock, and still leaves
            // out the inactive Vin vechi.
            assertEquals(Arrays.asList("Apa plata", "Paine", "Suc portocale", "Ulei"), denumiri(f));
        }
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // cu_stand = 1 enables the standard field; the SQL '+' concatenation gives S-APA1 and
            // S-SUC1 to the two products.
            baza.sql(DATE + ";\nUPDATE gest_unitati SET cu_stand = 1;\n"
                    + "UPDATE gest_nomencla SET standard = 'S-' + cod_produs WHERE cod IN ('P0001', 'P0003')");
            // doar gestiunile din VIZUALIZARE GESTIUNI, in lista si in popup; campul standard cu numele din configurare
            viz_stoc f = deschide(baza, "VIZUALIZARE GESTIUNI=G001\nNOMENCLA.STANDARD=Cod OEM\n");
            // VIZUALIZARE GESTIUNI=G001 leaves the store spinner with 2 entries. The standard
            // field's label comes from NOMENCLA.STANDARD.
            assertEquals(2, ((Spinner) dialog().findViewById(R.id.spinnerGestiuni)).getAdapter().getCount());
            assertEquals("AppCompatTextView: Cod OEM\n", Ecran.text(dialog().findViewById(R.id.standardProdusLayout)));
            scrie(dialog(), R.id.standardText, "S-APA1");
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            // Filtering on standard S-APA1 yields one row, and its sub text shows the standard on
            // the line after the product code.
            assertTrue(randuri(f).get(0).startsWith("Apa plata | APA1;S-APA1 | Magazin"));
            assertEquals(1, denumiri(f).size());
        }
    }

    @Test
    public void scanareaPuneCodulInCampulDinConfigurare() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            // cu FILTRARE PRODUSE DUPA COD MOBIL se deschide direct scanarea; implicit pe codul produsului
            viz_stoc f = deschide(baza, "FILTRARE PRODUSE DUPA COD MOBIL=ON\n");
            AlertDialog scan = dialog();
            assertEquals("Scanati eticheta", shadowOf(scan).getTitle().toString());
            ((EditText) ShadowDialog.getLatestDialog().getCurrentFocus()).setText("SUC1");
            apasa(scan, DialogInterface.BUTTON_POSITIVE);
            assertEquals(Arrays.asList("Suc portocale"), denumiri(f));

            // cod de bare: filtrul de cod se inlocuieste cu cel scanat
            shadowOf(f.getActivity()).clickMenuItem(R.id.barcode_opt);
            // A scanned barcode replaces the earlier SUC1 code filter instead of adding to it, and
            // a toast repeats the code.
            rezultatScanare(f, "PAI1");
            assertEquals(Arrays.asList("Paine"), denumiri(f));
            assertEquals("Cod: PAI1", ShadowToast.getTextOfLatestToast());

            // apasarea lunga copiaza denumirea
            lista(f).getOnItemLongClickListener().onItemLongClick(lista(f), null, 0, 0);
            assertEquals("Paine", ((ClipboardManager) f.getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                    .getPrimaryClip().getItemAt(0).getText().toString());
        }
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            // campul ales in CAMP CAUTARE AUTOMATA STOC MOBIL (denumire, partial); Enter-ul scanerului cauta
            viz_stoc f = deschide(baza, "CAMP CAUTARE AUTOMATA STOC MOBIL=Denumire\n");
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            shadowOf(f.getActivity()).clickMenuItem(R.id.scanBarcode_opt);
            EditText camp = (EditText) ShadowDialog.getLatestDialog().getCurrentFocus();
            camp.setText("pla");
            // An Enter key-down in the field starts the search without any dialog button, as a
            // scanner that ends its code with Enter would.
            camp.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            Ecran.asteaptaIncarcarea();
            assertEquals(Arrays.asList("Apa plata"), denumiri(f));
        }
    }

    @Test
    public void dezmembrariAutoFiltreDupaMasinaSiLotulScanat() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // The extra products sit in lots whose obslot memo holds CRLF-separated "KEY: value"
            // lines. L001 and L002 share make VW and chassis WVW111, while L003 is a BMW with its
            // own chassis.
            baza.sql(DATE + ";\nINSERT INTO gest_nomencla (cod, denumire, tip, cod_grupa, cod_produs, um, locatie) VALUES "
                    + "('P0006', 'Far stanga', 'P', 'GR002', 'FAR1', 'BUC', 'R9'), ('P0007', 'Oglinda', 'P', 'GR002', 'OGL1', 'BUC', ''), "
                    + "('P0008', 'Far dreapta', 'P', 'GR002', 'FAR2', 'BUC', '');\n"
                    + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES "
                    + "('P0006', 'G001', 100, 'L001', 1, 100), ('P0007', 'G001', 50, 'L002', 1, 50), ('P0008', 'G001', 90, 'L003', 1, 90);\n"
                    + "INSERT INTO gest_loturi (seriaprod, obslot) VALUES "
                    + "('L001', 'MARCA: VW' + CHAR(13) + CHAR(10) + 'MODEL: GOLF' + CHAR(13) + CHAR(10) + 'SERIE SASIU: WVW111' + CHAR(13) + CHAR(10) + 'SERIE MOTOR: M1' + CHAR(13) + CHAR(10) + 'AN: 2010' + CHAR(13) + CHAR(10) + 'KM: 150000' + CHAR(13) + CHAR(10) + 'LOCATIE: R1' + CHAR(13) + CHAR(10) + 'COD-OEM: OEM1'), "
                    + "('L002', 'MARCA: VW' + CHAR(13) + CHAR(10) + 'MODEL: GOLF' + CHAR(13) + CHAR(10) + 'SERIE SASIU: WVW111'), "
                    + "('L003', 'MARCA: BMW' + CHAR(13) + CHAR(10) + 'SERIE SASIU: WBA222')");
            viz_stoc f = deschide(baza, "DEZMEMBRARI AUTO=ON\n");
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            // Row 2 is Far stanga in name order (Apa plata, Far dreapta, Far stanga, ...). Its car
            // lines come from the lot memo, and it shows Locatie R1 from the memo although its
            // nomenclature column holds R9.
            assertEquals("Far stanga | FAR1  (L001) | Magazin;Bauturi;VW - GOLF;Sasiu: WVW111;Motor: M1;An: 2010, KM: 150000;"
                    + "Locatie: R1;Cod-OEM: OEM1;Furnizor:  | Stoc: 1.000 BUC | PU stoc: 100.00;PU nomencl.: 0.00;PU furnizor: 0.00",
                    randuri(f).get(2));

            // filtrele auto: marca din memo-ul lotului
            shadowOf(f.getActivity()).clickMenuItem(R.id.searchAuto_opt);
            scrie(dialog(), R.id.marcaAutoText, "VW");
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            // The make filter matches the memo's MARCA line, keeping the two VW lots.
            assertEquals(Arrays.asList("Far stanga", "Oglinda"), denumiri(f));

            // scanarea unui lot de masina: toate piesele cu seria de sasiu a lotului
            shadowOf(f.getActivity()).clickMenuItem(R.id.searchAuto_opt);
            // The neutral button clears the car filters before the scans below.
            apasa(dialog(), DialogInterface.BUTTON_NEUTRAL);
            shadowOf(f.getActivity()).clickMenuItem(R.id.barcode_opt);
            // The positive button of the scan-choice dialog scans a car lot: every piece whose lot
            // has the scanned lot's chassis number is shown.
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteapta(() -> true);
            rezultatScanare(f, "L003");
            assertEquals(Arrays.asList("Far dreapta"), denumiri(f));
            // un lot necunoscut nu arata nimic
            shadowOf(f.getActivity()).clickMenuItem(R.id.barcode_opt);
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteapta(() -> true);
            rezultatScanare(f, "L999");
            // An unknown lot yields an empty list, not the unfiltered stock.
            assertTrue(denumiri(f).isEmpty());

            // piesa scanata: lotul ei; pozitia ofera pozele lotului
            shadowOf(f.getActivity()).clickMenuItem(R.id.barcode_opt);
            dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Ecran.asteapta(() -> true);
            rezultatScanare(f, "L002");
            // The negative button scans a single piece, so only L002's own position is shown
            // although L001 shares its chassis.
            assertEquals(Arrays.asList("Oglinda"), denumiri(f));
            // With DEZMEMBRARI AUTO on, the options add Poze produs, which opens the lot photos
            // with the lot passed in mySeriaprod.
            assertEquals(Arrays.asList("Fisa produsului", "Poze produs", "Renunt"), optiuni(f, 0, "Poze produs"));
            Intent poze = shadowOf(f.getActivity()).getNextStartedActivity();
            assertEquals(viz_poze_lot.class.getName(), poze.getComponent().getClassName());
            assertEquals("L002", poze.getStringExtra("mySeriaprod"));
        }
    }

    @Test
    public void resetareaFiltrelorAutoDupaOGestiuneAleasaArataTotStocul() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            viz_stoc f = deschide(baza, "DEZMEMBRARI AUTO=ON\n");
            // gestiunea Depozit din filtrele principale, apoi resetarea din filtrele auto
            alege(dialog(), R.id.spinnerGestiuni, 0);
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            // Position 0 of the store spinner is Depozit, which leaves only Suc portocale.
            assertEquals(Arrays.asList("Suc portocale"), denumiri(f));
            shadowOf(f.getActivity()).clickMenuItem(R.id.searchAuto_opt);
            apasa(dialog(), DialogInterface.BUTTON_NEUTRAL);
            // The neutral button of the car filters also drops the store chosen in the main
            // filters, so all three stocked products return.
            assertEquals(Arrays.asList("Apa plata", "Paine", "Suc portocale"), denumiri(f));
        }
    }

    @Test
    public void faraAccesSauFaraLotSeAnuntaSiNuSeDeschideNimic() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE);
            // ACCES VIZ_STOC=off leaves no viz_stoc in the content frame, so deschide returns
            // null, and a toast gives the reason.
            assertEquals(null, deschide(baza, "ACCES VIZ_STOC=off\n"));
            assertEquals("Nu aveti acces la aceasta optiune!", ShadowToast.getTextOfLatestToast());

            // pozele cer lot: Apa plata nu are
            viz_stoc f = deschide(baza, "DEZMEMBRARI AUTO=ON\n");
            apasa(dialog(), DialogInterface.BUTTON_POSITIVE);
            optiuni(f, 0, "Poze produs");
            // Apa plata, the first row, has an empty seriaprod, so asking for photos only shows a
            // toast, starts no activity and leaves the list as it was.
            assertEquals("Pozitia nu are lot!", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(f.getActivity()).getNextStartedActivity());
            assertFalse(denumiri(f).isEmpty());
        }
    }
}
