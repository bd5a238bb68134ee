/*
 * Robolectric tests for two screens: the income/payment report opened from the navigation drawer,
 * and the partner sheet opened from the cylinder module's Intrari/Iesiri menu. Each test seeds a
 * database started by BazaDeDate.porneste, logs a user in with a config text, drives the UI by
 * clicks and date picks, and reads the grids back as "|"-joined strings. The helpers apasa and
 * dialogNou index into ShadowDialog's list of shown dialogs, so only dialogs opened after a click
 * are returned. Biblio keeps the document-access list in static state, so the @After method clears
 * it between tests.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuPrincipal;
import com.welsabex.gestselmobile.ModulGestButelii.Ecrane.MeniuSelectTipdoc;
import com.welsabex.gestselmobile.Rapoarte.IncasariPlati.act_rap_incaspl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Collectors;

/** Raportul de incasari-plati (act_rap_incaspl) si fisa partenerului cu pozitiile documentelor (PopupFisaPartener). */
@RunWith(RobolectricTestRunner.class)
public class IncasariPlatiTest {

    /**
     * Tipuri de casa/banca si de inregistrare, trei parteneri (Gama atasat lui Alfa), doua subunitati; documente in martie
     * 2024 (unul arhivat in gest_adocum), unul in aprilie si unul de tip ascuns.
     */
    private static final String DATE_RAPORT = ""
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, caserie, cubanca, inreg_dat, inreg_cre) VALUES "
            + "('CHI', 'Chitanta', 2, 0, 0, 0), ('DPL', 'Dispozitie plata', 3, 0, 0, 0), ('OPI', 'Extras incasare', 0, 2, 0, 0), "
            + "('OPP', 'Ordin plata', 0, 3, 0, 0), ('FAC', 'Factura', 0, 0, 0, 1), ('NIR', 'Receptie', 0, 0, 1, 0), "
            + "('AVZ', 'Aviz', 0, 0, 0, 0), ('ZZZ', 'Ascuns', 2, 0, 0, 0);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, par_parten) VALUES "
            + "('00001', 'Alfa SRL', ''), ('00002', 'Beta SRL', ''), ('00003', 'Gama SRL', '00001');\n"
            + "INSERT INTO gene_organiz (id_organiz, den_organi, inactiv) VALUES ('1', 'Sediu', 0), ('2', 'Punct Sud', 0);\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, data, numar, nr_inreg, part_crean, part_dator, suma_doc, suma_val, "
            + "tip_valuta, bon_fiscal, tva_incas, obiect, id_organiz, user_valid) VALUES "
            + "('D1', 'CHI', '20240305', 'C1', 'F10', '00001', '', 100, 0, '', 1, 0, 'Incasare F10', '1', '3'), "
            + "('D2', 'DPL', '20240306', 'P1', '', '', '00002', 40, 0, '', 0, 0, '', '1', '3'), "
            + "('D3', 'OPI', '20240307', 'E1', 'F11', '00003', '', 250, 50, 'EUR', 0, 1, '', '2', '7'), "
            + "('D4', 'OPP', '20240308', 'O1', '', '', '00002', 70, 0, '', 0, 0, '', '2', '3'), "
            + "('D5', 'FAC', '20240309', 'F12', '', '00001', '', 300, 0, '', 0, 0, '', '1', '3'), "
            + "('D6', 'NIR', '20240310', 'N1', '', '', '00002', 120, 0, '', 0, 0, '', '1', '3'), "
            + "('D7', 'AVZ', '20240311', 'V1', '', '00003', '', 15, 0, '', 0, 0, '', '1', '3'), "
            + "('D8', 'CHI', '20240402', 'C2', '', '00001', '', 999, 0, '', 0, 0, '', '1', '3'), "
            + "('D9', 'ZZZ', '20240312', 'Z1', '', '00001', '', 5, 0, '', 0, 0, '', '1', '3');\n"
            + "INSERT INTO gest_adocum (nr_intern, tip_docum, data, numar, nr_inreg, part_crean, part_dator, suma_doc, suma_val, "
            + "tip_valuta, bon_fiscal, tva_incas, obiect, id_organiz, user_valid) VALUES "
            + "('A1', 'CHI', '20240303', 'C0', 'F09', '00003', '', 60, 0, '', 1, 0, '', '1', '3')";

    /**
     * Adds user 7 "ION" with role ADM and logs in on subunit "1" with the given config text. It
     * then copies two config keys into Biblio's static flags, because the report and the sheet
     * read those flags rather than the config.
     */
    private static void logare(BazaDeDate baza, String config) throws Exception {
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.logheaza(7, "ION", "ADM", "1", config);
        // ce mai pune SelUser.verificari din config
        Biblio.setOapplic_p_app_imbuteliere(Biblio.daconfig("GESTIUNE BUTELII").contentEquals("ON"));
        Biblio.set_p_doc_acces(Biblio.daconfig("ACCES DOAR LA DOCUMENTELE").trim());
    }

    /** Din meniu, optiunea "Rapoarte incasari-plati", cu perioada 01.03.2024 - 31.03.2024 aleasa din calendar. */
    private static act_rap_incaspl deschideRaportul(BazaDeDate baza, String config) throws Exception {
        logare(baza, config);
        meniu ecran = Robolectric.buildActivity(meniu.class).setup().get();
        // The menu must finish loading before the drawer item is selected, or flContent may not
        // yet be ready to hold the report fragment.
        Ecran.asteaptaIncarcarea();
        // Calls the drawer listener directly with the nav_rap_incpl item instead of clicking
        // inside the drawer.
        ecran.onNavigationItemSelected(((NavigationView) ecran.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_rap_incpl));
        // The always-true condition only gives the fragment transaction a settle step before
        // flContent is read.
        Ecran.asteapta(() -> true);
        act_rap_incaspl raport = (act_rap_incaspl) ecran.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Days 1 and 31 of March give the period 01.03.2024 to 31.03.2024, so D8 (20240402) falls
        // outside it and the archived A1 (20240303) falls inside.
        data(raport, R.id.cmdDin_data, 1);
        data(raport, R.id.cmdLa_data, 31);
        assertEquals("01.03.2024|31.03.2024", text(raport.getView(), R.id.cmdDin_data) + "|" + text(raport.getView(), R.id.cmdLa_data));
        return raport;
    }

    /**
     * Opens the picker behind the given button, looks up its DialogFragment by the "Date Picker"
     * tag in the parent fragment manager, sets the date and confirms it with the positive button.
     */
    private static void data(act_rap_incaspl raport, int buton, int zi) {
        raport.getView().findViewById(buton).performClick();
        Ecran.asteapta(() -> true);
        DatePickerDialog dp = (DatePickerDialog) ((DialogFragment) raport.getParentFragmentManager().findFragmentByTag("Date Picker")).getDialog();
        // DatePicker months are zero-based, so 2 means March; the day is the only value the
        // callers change.
        dp.updateDate(2024, 2, zi);
        dp.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Ecran.asteapta(() -> true);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Primul dialog deschis dupa cel cu numarul dat, inca aratat, altul decat cel de asteptare. */
    private static Dialog dialogNou(int dupa) {
        List<Dialog> d = ShadowDialog.getShownDialogs();
        // Starts at index dupa, so dialogs shown before the click are skipped; returns null when
        // no open, non-loading dialog is found.
        for (int i = dupa; i < d.size(); i++)
            if (d.get(i).isShowing() && d.get(i).findViewById(R.id.bulinaLoading) == null)
                return d.get(i);
        return null;
    }

    /** Apasa butonul si intoarce dialogul care se deschide (grila sau mesajul). */
    private static Dialog apasa(View buton) {
        // The count is taken before the click, so only a dialog opened by this click can match.
        int n = ShadowDialog.getShownDialogs().size();
        buton.performClick();
        Ecran.asteapta(() -> dialogNou(n) != null);
        // Looked up again because the wait lambda does not keep the dialog it found.
        return dialogNou(n);
    }

    /** Randurile grilei Makegrid: valorile campurilor cerute (dupa eticheta aratata), cu "|" intre ele. */
    private static List<String> randuri(Dialog grila, String... campuri) {
        // Each adapter row is built with a null convertView, and its containerCampuri holds
        // label/value pairs. A field that is asked for but has no matching label gives "", which
        // is why rows show "||" where Tip valuta is empty.
        ListView l = grila.findViewById(R.id.lstDate);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            ViewGroup c = l.getAdapter().getView(i, null, l).findViewById(R.id.containerCampuri);
            Map<String, String> valori = new HashMap<>();
            for (int j = 0; j < c.getChildCount(); j++) {
                ViewGroup camp = (ViewGroup) c.getChildAt(j);
                // Labels are shown as "Tip: ", so removing ": " turns them into the plain names
                // that callers pass.
                valori.put(((TextView) camp.getChildAt(0)).getText().toString().replace(": ", ""),
                        ((TextView) camp.getChildAt(1)).getText().toString());
            }
            StringJoiner sj = new StringJoiner("|");
            for (String camp : campuri)
                sj.add(valori.getOrDefault(camp, ""));
            r.add(sj.toString());
        }
        return r;
    }

    /** Vizualizarea raportului: numerele documentelor din grila, in ordine, sau mesajul cand nu sunt date. */
    private static String numere(act_rap_incaspl raport) {
        Dialog d = apasa(raport.getView().findViewById(R.id.cmdVizualizare));
        // Dismissed at once so the next apasa counts from a clean state; the dismissed dialog's
        // views can still be read below.
        d.dismiss();
        // Without lstDate the dialog is the AlertDialog that says no data matched, and its message
        // is returned in place of numbers.
        if (d.findViewById(R.id.lstDate) == null)
            return shadowOf((AlertDialog) d).getMessage().toString();
        return String.join(",", randuri(d, "Nr.factura"));
    }

    /**
     * Only clicks the radio button; the next numere call reruns the report with the new choice.
     */
    private static void bifeaza(act_rap_incaspl raport, int id) {
        raport.getView().findViewById(id).performClick();
    }

    /** Alege din lista dialogului deschis (dupa cautare, daca are buton de cautare) randul care contine textul. */
    private static void alege(String textRand) {
        // Takes the first open dialog in the whole list, so every earlier dialog must already be
        // dismissed before a choice is made.
        Dialog d = dialogNou(0);
        View cauta = d.findViewById(R.id.cmdCautCriteriu);
        // Lists that have a visible search button stay empty until the search runs.
        if (cauta != null && cauta.getVisibility() == View.VISIBLE)
            cauta.performClick();
        ListView l = d.findViewById(R.id.lstRezCautare);
        // Waits for results and also checks that no other dialog has opened ahead of this one.
        Ecran.asteapta(() -> l.getAdapter().getCount() > 0 && dialogNou(0) == d);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View rand = l.getAdapter().getView(i, null, l);
            // The first row whose text contains the given text is clicked, so a text that matches
            // several rows picks the topmost.
            if (Ecran.text(rand).contains(textRand)) {
                rand.performClick();
                Ecran.asteapta(() -> true);
                return;
            }
        }
        throw new AssertionError("nu exista randul " + textRand);
    }

    @Test
    public void raportulArataIncasarilePlatileSiTotalurilePerioadei() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE_RAPORT);
            // ZZZ is set as an invisible type, so D9 must be missing even though it falls in
            // March.
            act_rap_incaspl raport = deschideRaportul(baza, "DOCUMENTE INVIZIBILE=ZZZ\n");

            // The expected rows put types with caserie or cubanca 2 under Incasari and those with
            // 3 under Plati. They put inreg_dat types under Datorii, inreg_cre types under Creante
            // and the rest under Alte sume.
            Dialog grila = apasa(raport.getView().findViewById(R.id.cmdVizualizare));
            assertEquals("Raport încasări-plăți", text(grila.getWindow().getDecorView(), R.id.titluHeader));
            // pe zile; aprilie si tipul ascuns lipsesc, documentul arhivat e inclus; partenerul e cel creditor
            assertEquals(List.of(
                    "CHI|03.03.2024|C0|60|0|0|0|0|0||Gama SRL",
                    "CHI|05.03.2024|C1|100|0|0|0|0|0||Alfa SRL",
                    "DPL|06.03.2024|P1|0|40|0|0|0|0||",
                    "OPI|07.03.2024|E1|250|0|0|0|0|50|EUR|Gama SRL",
                    "OPP|08.03.2024|O1|0|70|0|0|0|0||",
                    "FAC|09.03.2024|F12|0|0|0|300|0|0||Alfa SRL",
                    "NIR|10.03.2024|N1|0|0|120|0|0|0||",
                    "AVZ|11.03.2024|V1|0|0|0|0|15|0||Gama SRL"),
                    randuri(grila, "Tip", "Data", "Nr.factura", "Incasari", "Plati", "Datorii", "Creante", "Alte sume",
                            "Incasari valuta", "Tip valuta", "Partener"));

            // The neutral button of the grid opens the totals, which sum the rows above.
            Dialog sume = apasa(((AlertDialog) grila).getButton(AlertDialog.BUTTON_NEUTRAL));
            assertEquals("Sume raport", text(sume.getWindow().getDecorView(), R.id.titluHeader));
            // Totals worked from the rows: Incasari 60+100+250=410, Plati 40+70=110, Datorii 120,
            // Creante 300, Alte sume 15, Incasari valuta 50.
            assertEquals(List.of("410|110|120|300|15|50"),
                    randuri(sume, "Incasari", "Plati", "Datorii", "Creante", "Alte sume", "Incasari valuta"));
        }
    }

    @Test
    public void filtrelePeTipPartenerSubunitateUtilizatorNumarSiOrdinea() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql(DATE_RAPORT);
            act_rap_incaspl raport = deschideRaportul(baza, "DOCUMENTE INVIZIBILE=ZZZ\n");
            View v = raport.getView();

            // Incasari keeps C0, C1 and E1, the documents whose type has caserie or cubanca 2.
            bifeaza(raport, R.id.radio_dd_incasari);
            assertEquals("C0,C1,E1", numere(raport));
            bifeaza(raport, R.id.radio_dd_plati);
            assertEquals("P1,O1", numere(raport));
            bifeaza(raport, R.id.radio_dd_altele);
            assertEquals("F12,N1,V1", numere(raport));
            bifeaza(raport, R.id.radio_dd_toate);
            // Casa keeps the types with a nonzero caserie (CHI, DPL), and banca below keeps those
            // with a nonzero cubanca (OPI, OPP).
            bifeaza(raport, R.id.radio_dd2_casa);
            assertEquals("C0,C1,P1", numere(raport));
            bifeaza(raport, R.id.radio_dd2_banca);
            assertEquals("E1,O1", numere(raport));
            bifeaza(raport, R.id.radio_dd2_altele);
            assertEquals("F12,N1,V1", numere(raport));
            bifeaza(raport, R.id.radio_dd2_toate);

            // Only D1 and A1 have bon_fiscal 1, giving C1 and its archived counterpart C0.
            bifeaza(raport, R.id.radio_bf_cu_bon);
            assertEquals("C0,C1", numere(raport));
            bifeaza(raport, R.id.radio_bf_f_bon);
            // With fara bon still selected, E1 is the only document with tva_incas 1; the filters
            // combine.
            bifeaza(raport, R.id.radio_TvaIncas_da);
            assertEquals("E1", numere(raport));
            bifeaza(raport, R.id.radio_TvaIncas_nu);
            assertEquals("P1,O1,F12,N1,V1", numere(raport));
            bifeaza(raport, R.id.radio_bf_toate);
            bifeaza(raport, R.id.radio_TvaIncas_toate);

            ((EditText) v.findViewById(R.id.txtTipdocu)).setText("CHI, DPL,OPP");
            ((EditText) v.findViewById(R.id.txtFaraTipdocu)).setText("CHI");
            // The include list CHI, DPL, OPP minus the excluded CHI leaves P1 and O1; the space
            // before DPL does not stop it from matching.
            assertEquals("P1,O1", numere(raport));
            v.findViewById(R.id.cmdStergSelTipdocu).performClick();
            v.findViewById(R.id.cmdStergSelFaraTipdocu).performClick();
            ((EditText) v.findViewById(R.id.txtNumarDoc)).setText("P1");
            assertEquals("P1", numere(raport));
            v.findViewById(R.id.cmdStergNumarDoc).performClick();
            ((EditText) v.findViewById(R.id.txtAferentFact)).setText("F10");
            // Filters on nr_inreg: only D1 has F10, while A1 carries F09.
            assertEquals("C1", numere(raport));
            v.findViewById(R.id.cmdStergSelAferentFact).performClick();

            // partenerul: creditor sau debitor; partenerul atasat: documentele partenerilor lui
            v.findViewById(R.id.txtPartener).performClick();
            alege("Alfa SRL");
            assertEquals("Alfa SRL", text(v, R.id.txtPartener));
            // Alfa is the creditor on C1 and F12; C2 is outside the period and Z1 is an invisible
            // type.
            assertEquals("C1,F12", numere(raport));
            v.findViewById(R.id.cmdStergSelPartener).performClick();
            v.findViewById(R.id.txtPartAtasat).performClick();
            alege("Alfa SRL");
            // Attached partner Alfa selects partners whose par_parten is 00001, here only Gama,
            // giving its C0, E1 and V1.
            assertEquals("C0,E1,V1", numere(raport));
            v.findViewById(R.id.cmdStergSelPartAtasat).performClick();
            v.findViewById(R.id.txtPartener).performClick();
            alege("Beta SRL");
            // Beta appears only as debtor (part_dator), which shows that the partner filter also
            // matches the debtor side.
            assertEquals("P1,O1,N1", numere(raport));
            v.findViewById(R.id.cmdStergSelPartener).performClick();

            v.findViewById(R.id.txtSubunitate).performClick();
            alege("Punct Sud");
            assertEquals("Punct Sud", text(v, R.id.txtSubunitate));
            // Subunit "2" (Punct Sud) holds only D3 and D4.
            assertEquals("E1,O1", numere(raport));
            v.findViewById(R.id.cmdStergSelSubunitate).performClick();
            v.findViewById(R.id.txtUtilizator).performClick();
            alege("ION");
            // The logged-in user has id 7, and only D3 has user_valid '7'.
            assertEquals("E1", numere(raport));
            v.findViewById(R.id.cmdStergSelUtilizator).performClick();
            assertEquals("", text(v, R.id.txtUtilizator));

            bifeaza(raport, R.id.radio_grupat_tipdocu);
            // Grouped by type, the types come in alphabetical order (AVZ, CHI, DPL, FAC, NIR, OPI,
            // OPP), with dates ascending inside each.
            assertEquals("V1,C0,C1,P1,F12,N1,E1,O1", numere(raport));
            bifeaza(raport, R.id.radio_grupat_tipdocu_parten);
            // Adding the partner puts C1 (Alfa) before C0 (Gama) inside CHI, even though C0 is
            // dated earlier.
            assertEquals("V1,C1,C0,P1,F12,N1,E1,O1", numere(raport));

            ((EditText) v.findViewById(R.id.txtNumarDoc)).setText("C2");
            // C2 lies in April, so the period and the number filter together match nothing.
            assertEquals("Nu exista date conform criteriilor selectate!", numere(raport));
        }
    }

    /**
     * Types flagged for intrare, iesire and transfer show as I, E and T on the sheet. D4 belongs
     * to Beta and must not appear on Alfa's sheet. A1 is archived, with its positions kept in
     * gest_adocuact.
     */
    private static final String DATE_FISA = ""
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, intra_mate, iesir_mate, trans_mate) VALUES "
            + "('FAC', 'Factura', 0, 1, 0), ('NIR', 'Receptie', 1, 0, 0), ('CHI', 'Chitanta', 0, 0, 0), ('BT', 'Transfer', 0, 0, 1);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten) VALUES ('00001', 'Alfa SRL'), ('00002', 'Beta SRL'), ('00003', 'Gama SRL');\n"
            + "INSERT INTO gest_nomencla (cod, denumire, k_tva) VALUES ('00001', 'Faina', 9), ('00002', 'Zahar', 19);\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, data, data_emit, scadent, numar, nr_inreg, part_crean, part_dator, suma_doc, obiect) VALUES "
            + "('D1', 'FAC', '20240305', '20240305', '20240404', 'F12', 'F12', '', '00001', 218, 'Marfa martie'), "
            + "('D2', 'CHI', '20240306', '20240306', '', 'C1', '', '00001', '', 100, ''), "
            + "('D3', 'BT', '20240307', '20240307', '', 'T1', '', '', '00001', 0, ''), "
            + "('D4', 'FAC', '20240308', '20240308', '', 'F13', 'F13', '', '00002', 50, '');\n"
            + "INSERT INTO gest_adocum (nr_intern, tip_docum, data, data_emit, scadent, numar, nr_inreg, part_crean, part_dator, suma_doc, obiect) VALUES "
            + "('A1', 'NIR', '20240210', '20240209', '', 'N7', 'R5', '00001', '', 119, '');\n"
            + "INSERT INTO gest_docuacti (nr_intern, poz, cod, cantitate, pu_doc, suma_activ, tva_activ) VALUES "
            + "('D1', 1, '00001', 2, 50, 100, 9), ('D1', 2, '00002', 4, 25, 100, 19), ('D4', 1, '00002', 2, 21, 42, 8);\n"
            + "INSERT INTO gest_adocuact (nr_intern, poz, cod, cantitate, pu_doc, suma_activ, tva_activ) VALUES "
            + "('A1', 1, '00002', 5, 20, 100, 19)";

    /** Modulul de butelii: meniul principal, Intrari/Iesiri, alegerea clientului. */
    private static MeniuSelectTipdoc intrariIesiri(BazaDeDate baza, String config) throws Exception {
        // Seeds the sheet data before login, so the module opens on the final database contents.
        baza.sql(DATE_FISA);
        // Turns the cylinder module on with its required codes; the caller's config is appended
        // last.
        logare(baza, "GESTIUNE BUTELII=ON\nTIP DOCUMENT CUSTODIE CLIENT=CUS\nTIP DOCUMENT SCADERE CUSTODIE CLIENT=SCU\n"
                + "COD GESTIUNE DOCUMENTE IMBUTELIERE GAZE=10\nCOD GESTIUNE TUBURI PLINE=11\n"
                + "COD GESTIUNE TUBURI GOALE=12\nNIVEL SCADERE RETETE=1\n" + config);
        MeniuPrincipal meniu = Robolectric.buildActivity(MeniuPrincipal.class).setup().get();
        meniu.findViewById(R.id.cmdIntrariIesiri).performClick();
        // The Intent started by the menu click is passed on, so MeniuSelectTipdoc receives the
        // same extras as in the app.
        Intent i = shadowOf(meniu).getNextStartedActivity();
        return Robolectric.buildActivity(MeniuSelectTipdoc.class, i).setup().get();
    }

    @After
    public void faraRestrictii() {
        // logare and the last test set this static restriction, and without the reset it would
        // filter the documents in later tests.
        Biblio.set_p_doc_acces("");
    }

    /** Randurile fisei: tip | numar, data, partener, suma, detalii, apoi I/E/T pentru semnele de intrare/iesire/transfer. */
    private static List<String> documente(ListView l) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            // Newlines in the details are replaced with "; " so each row fits in a single
            // comparable string.
            r.add(text(v, R.id.tipDocum) + "|" + text(v, R.id.dataDocum) + "|" + text(v, R.id.partenerTxt) + "|"
                    + text(v, R.id.sumaDocTxt) + "|" + text(v, R.id.obiectTxt).replace("\n", "; ") + "|"
                    + (v.findViewById(R.id.tipDocumentIntrare).getVisibility() == View.VISIBLE ? "I" : "")
                    + (v.findViewById(R.id.tipDocumentIesire).getVisibility() == View.VISIBLE ? "E" : "")
                    + (v.findViewById(R.id.tipDocumentTransfer).getVisibility() == View.VISIBLE ? "T" : ""));
        }
        return r;
    }

    /** Fisa clientului ales: dialogul deschis de "Fisa client" si lista lui incarcata. */
    private static ListView fisa(MeniuSelectTipdoc ecran, String client) {
        ecran.findViewById(R.id.cmdSelectClient).performClick();
        alege(client);
        Dialog fisa = apasa(ecran.findViewById(R.id.cmdFisaClient));
        // The title shows the chosen client after ": ", which confirms that the sheet belongs to
        // that partner.
        assertEquals(": " + client, text(fisa.getWindow().getDecorView(), R.id.titleText));
        ListView docs = fisa.findViewById(R.id.lstDate);
        // The list loads after the dialog opens, so the rows are read only once some exist.
        Ecran.asteapta(() -> docs.getAdapter().getCount() > 0);
        return docs;
    }

    @Test
    public void fisaClientuluiArataDocumenteleSiPozitiileLor() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // Rows are ordered by data_emit: A1 (emitted 09.02) comes first although its data is
            // 10.02. Sums have two decimals, and BT shows T with a zero sum.
            ListView docs = fisa(intrariIesiri(baza, ""), "Alfa SRL");
            // documentele lui Alfa (creditor sau debitor), din gest_adocum si gest_docum, dupa data emiterii
            assertEquals(List.of(
                    "NIR | N7|10.02.2024|Alfa SRL|119.00|Data emiterii: 09.02.2024; Nr. inregistrare: R5|I",
                    "FAC | F12|05.03.2024|Alfa SRL|218.00|Data emiterii: 05.03.2024; Nr. inregistrare: F12; Scadent: 04.04.2024; "
                            + "Explicații: Marfa martie|E",
                    "CHI | C1|06.03.2024|Alfa SRL|100.00|Data emiterii: 06.03.2024|",
                    "BT | T1|07.03.2024|Alfa SRL|0.00|Data emiterii: 07.03.2024|T"), documente(docs));

            // Row 1 is F12, whose positions come from gest_docuacti; Denumire comes from
            // gest_nomencla by cod.
            Dialog poz = apasa(docs.getAdapter().getView(1, null, docs));
            assertEquals("Poziții document", text(poz.getWindow().getDecorView(), R.id.titluHeader));
            String[] coloane = {"Poz", "Denumire", "Cantitate", "Pu_doc", "Suma_activ", "K_tva", "Tva_activ"};
            assertEquals(List.of("1|Faina|2|50|100|9|9", "2|Zahar|4|25|100|19|19"), randuri(poz, coloane));
            poz.dismiss();
            // documentul arhivat: pozitiile din gest_adocuact
            assertEquals(List.of("1|Zahar|5|20|100|19|19"), randuri(apasa(docs.getAdapter().getView(0, null, docs)), coloane));
        }
    }

    @Test
    public void fisaFaraClientFaraAccesFaraDocumenteSiTipurileFiltrate() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // The key is written as it appears here; with it set to OFF, the sheet refuses access
            // once a client is chosen.
            MeniuSelectTipdoc ecran = intrariIesiri(baza, "ACCES DOCUMENTE PATRTENER=OFF\n");
            ecran.findViewById(R.id.cmdFisaClient).performClick();
            // With no client chosen, only a toast appears and no dialog opens.
            assertEquals("Alegeti partenerul!", ShadowToast.getTextOfLatestToast());
            assertNull(dialogNou(0));

            ecran.findViewById(R.id.cmdSelectClient).performClick();
            alege("Gama SRL");
            Dialog d = apasa(ecran.findViewById(R.id.cmdFisaClient));
            assertEquals("Nu aveți acces la aceasta opțiune!", shadowOf((AlertDialog) d).getMessage().toString());
            d.dismiss();

            // fara documente: mesajul, iar fisa goala se inchide
            Biblio.setpConfig("DOCUMENTE INVIZIBILE=BT\nACCES DOAR LA DOCUMENTELE=FAC,NIR,BT\n");
            // Counted before the click, so index n is the sheet dialog that this click opens
            // first.
            int n = ShadowDialog.getShownDialogs().size();
            ecran.findViewById(R.id.cmdFisaClient).performClick();
            // Waits for a later dialog without lstDate, which is the no-data message.
            Ecran.asteapta(() -> dialogNou(n) != null && dialogNou(n).findViewById(R.id.lstDate) == null);
            Dialog fisaGoala = ShadowDialog.getShownDialogs().get(n);
            // The empty sheet is shown at first and then closed, leaving only the message.
            assertFalse(fisaGoala.isShowing());
            assertEquals("Nu există date pentru partenerul curent", shadowOf((AlertDialog) dialogNou(n)).getMessage().toString());
            dialogNou(n).dismiss();

            // tipurile invizibile lipsesc si raman doar cele din ACCES DOAR LA DOCUMENTELE
            Biblio.set_p_doc_acces(Biblio.daconfig("ACCES DOAR LA DOCUMENTELE"));
            // CHI is dropped because it is not in the access list, and BT because it is invisible.
            // Only the type and number fields are compared.
            assertEquals(List.of("NIR | N7", "FAC | F12"),
                    documente(fisa(ecran, "Alfa SRL")).stream().map(x -> x.split("\\|")[0] + "|" + x.split("\\|")[1]).collect(Collectors.toList()));
        }
    }
}
