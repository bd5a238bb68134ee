/*
 * Robolectric tests that drive the outgoing-documents list through the main menu, build a FAC
 * document with a chosen partner and a SURUB position, and check two features: picking e-mail
 * recipients in DestMail and storing project details in the document memo. deschide must run first
 * in each test, because it fills the meniu and lista fields that the other helpers use. Every
 * click that starts worker threads is followed either by an idle of the main looper or by
 * Ecran.asteapta. Results are then checked by reading gest_docum and gest_mail_doc back through
 * randuri.
 */
package com.welsabex.gestselmobile;

import static com.welsabex.gestselmobile.BazaDeDate.randuri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UnitateDA;
import com.welsabex.gestselmobile.ClaseGenerice.DestMail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Trimiterea unui document prin e-mail (DestMail, contactele partenerului din gene_partener si gene_contacte,
 * randul din gest_mail_doc; din optiunile documentului si din apasarea lunga in lista de iesiri) si detaliile de
 * proiect imobiliar ale documentului (DetProjImoPopup, memo-ul din gest_docum.comentarii prin dbo.ActMemo).
 */
@RunWith(RobolectricTestRunner.class)
public class EmailSiProiectTest {

    // FAC din stoc cu partener; clientul unu are contactul lui si doua contacte in gene_contacte, clientul doi niciunul
    private static final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune) VALUES ('FIRMA TEST SRL', '0000000100', '');\n"
            + "INSERT INTO gest_unitati (tip_puv) VALUES ('1');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, de_vanzare, doc_cu_tva, gru_part_c, ultim_nr) VALUES "
            + "('FAC', 'FACTURA', 1, 1, 1, 1, 1, 20);\n"
            + "INSERT INTO gest_gestiuni (cod_gest, den_gest, tip_gest, tip_stoc, pretfact) VALUES ('0001', 'DEPOZIT', 2, 1, 3);\n"
            + "INSERT INTO gest_nomencla (cod, cod_produs, denumire, tip, um, k_tva, pret_van, inactiv) VALUES "
            + "('00001', 'S8', 'SURUB M8', 'P', 'BUC', 19, 2.5, 0);\n"
            + "INSERT INTO gest_stoc (cod, cod_gest, pu, seriaprod, stoc_fina, sold_fina) VALUES ('00001', '0001', 2, '', 10, 20);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten, cod_fiscal, gru_binar, contact, titlu, email, telefconta) VALUES "
            + "('00010', 'CLIENT UNU SRL', 'RO123', '1', 'ION POP', 'DIRECTOR', 'director@client.ro', '0722'), "
            + "('00011', 'CLIENT DOI SRL', 'RO456', '1', '', '', '', '');\n"
            + "INSERT INTO gene_contacte (cod_contac, cod_parten, nume, titlu, email, telefon) VALUES "
            + "('00001', '00010', 'ANA', 'CONTABIL', 'contabil@client.ro', '0733'), ('00002', '00010', 'DAN', 'ACHIZITII', 'achizitii@client.ro', '')";

    /**
     * Settings that let the user add FAC documents from the unfiltered list and edit their
     * positions; the project test appends one more line to enable project details for FAC.
     */
    private static final String CONFIG = "ADAUGARE IESIRI MOBIL=ON\nIESIRI FARA FILTRU MOBIL=ON\nDOCUMENTE INSERT IESIRI MOBIL=FAC\n"
            + "TIPURI DOCUMENTE IESIRI MOBIL=FAC\nMODIFICARE POZITII DOCUMENTE MOBIL=ON\n";

    /**
     * Both fields are set by deschide and stay null until it runs; documentCuPozitie and the
     * long-press part of the first test depend on them.
     */
    private meniu meniu;
    private act_iesiri_new lista;

    /** Baza cu datele, logarea in spatele licentei, meniul Iesiri: lista fara filtru. */
    private BazaDeDate deschide(String config) throws Exception {
        // Each test gets a fresh database, closed by its try-with-resources block.
        BazaDeDate baza = BazaDeDate.porneste();
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        // The login uses user 7 with role ADM and the given configuration, so each test can change
        // the settings it needs.
        baza.logheaza(7, "ION", "ADM", "1", config);
        // Loads the unit row that DATE inserted into Biblio before any screen is built.
        Biblio.setOappunit(new UnitateDA(RuntimeEnvironment.getApplication()).getUnitate());
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_iesiri));
        // Lets the fragment transaction from the menu commit, so that findFragmentById can find
        // the list fragment.
        shadowOf(Looper.getMainLooper()).idle();
        lista = (act_iesiri_new) meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // The list fills itself on a worker thread; its rows can be read only after the loading
        // dialog closes.
        Ecran.asteaptaIncarcarea();
        return baza;
    }

    /** Butonul + al listei, partenerul cautat si o pozitie (SURUB, cantitatea data; fara ea, nicio pozitie). */
    private InsertIesiri documentCuPozitie(String partener, String cantitate) {
        lista.getView().findViewById(R.id.cmdAdaug).performClick();
        // The + button only records a start-for-result request, so the document screen is built by
        // hand from the recorded intent.
        InsertIesiri doc = Robolectric.buildActivity(InsertIesiri.class, shadowOf(meniu).getNextStartedActivityForResult().intent).setup().get();
        if (partener != null) {
            doc.findViewById(R.id.cmdSelectParten).performClick();
            // The partner search opens as the newest dialog, which is why it is taken from
            // ShadowDialog.
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.txtSearch)).setText(partener);
            d.findViewById(R.id.cmdCautCriteriu).performClick();
            ListView l = d.findViewById(R.id.lstRezCautare);
            // Search results arrive asynchronously; the first row is clicked only once at least
            // one exists, otherwise the wait fails after 60 s.
            Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
            l.getAdapter().getView(0, null, l).performClick();
            // Applies the partner selection on the main looper before any position is added.
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (cantitate != null)
            pozitie(doc, cantitate);
        return doc;
    }

    private static void pozitie(InsertIesiri doc, String cantitate) {
        doc.findViewById(R.id.cmdAdaugPoz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog poz = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) poz.findViewById(R.id.txtCautProdus)).setText("SURUB");
        poz.findViewById(R.id.cmdCaut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Focus is requested before the quantity is typed, as a user tapping the field would do.
        EditText cant = poz.findViewById(R.id.numberDisplayerCant);
        cant.requestFocus();
        cant.setText(cantitate);
        // In this dialog the negative button saves the position; the wait below confirms it by the
        // row count.
        poz.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ListView p = doc.findViewById(R.id.lstDate);
        // Waits for exactly one row, so pozitie can be used only once per document; a second call
        // would never see a count of 1 and would time out.
        Ecran.asteapta(() -> p.getAdapter() != null && p.getAdapter().getCount() == 1);
    }

    /** Butonul de optiuni al documentului si optiunea data. */
    private static void optiune(Activity doc, String text) {
        // cmdOthers opens the document's list of options as an alert dialog.
        doc.findViewById(R.id.cmdOthers).performClick();
        alegeOptiunea(text);
    }

    private static void alegeOptiunea(String text) {
        // Options are matched by exact text, so "Trimite prin e-mail" and "Trimite prin email" are
        // different entries.
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        for (int i = 0; i < d.getItems().length; i++)
            if (d.getItems()[i].toString().equals(text)) {
                d.clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        // If no item matches, the test fails with the missing text instead of hanging.
        throw new AssertionError(text + " nu e printre optiuni");
    }

    /** Butonul "contactele partenerului" din DestMail: lista din popup (null daca nu s-a deschis). */
    private static ListView contactePartener(DestMail dm) {
        // The dialog seen before the click tells apart "no new popup" from "popup opened".
        Dialog inainte = ShadowDialog.getLatestDialog();
        dm.findViewById(R.id.cmdParten).performClick();
        // The first dialog after the click is the waiting dialog of the contact load, and the wait
        // runs until it closes.
        Dialog asteptare = ShadowDialog.getLatestDialog();
        Ecran.asteapta(() -> !asteptare.isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // If the newest dialog is still the waiting one or the earlier one, no contacts popup
        // opened, so the result is null; this happens for partner 00011, which has no contacts.
        return d == asteptare || d == inainte ? null : d.findViewById(R.id.lstDate);
    }

    private static void alege(ListView l, int poz) {
        // The item click uses the adapter's view at that position with id 0; idling then applies
        // the choice.
        l.performItemClick(l.getAdapter().getView(poz, null, l), poz, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void documentTrimisPrinEmailDinOptiuniSiDinLista() throws Exception {
        try (BazaDeDate baza = deschide(CONFIG)) {
            // optiunea documentului: DestMail doar pentru selectie, contactele partenerului (al lui si din gene_contacte)
            InsertIesiri doc = documentCuPozitie("CLIENT UNU", "2");
            // Only one document exists in this test, so the first nr_intern is the new one.
            String nrIntern = randuri("SELECT nr_intern FROM gest_docum").get(0);
            optiune(doc, "Trimite prin e-mail");
            Intent cerere = shadowOf(doc).getNextStartedActivityForResult().intent;
            assertEquals(DestMail.class.getName(), cerere.getComponent().getClassName());
            DestMail dm = Robolectric.buildActivity(DestMail.class, cerere).setup().get();
            ListView contacte = contactePartener(dm);
            String text = Ecran.text(contacte);
            // The count of 3 is the partner's own contact plus its two gene_contacte rows.
            assertEquals(3, contacte.getAdapter().getCount());
            assertTrue(text, text.contains("ION POP") && text.contains("director@client.ro") && text.contains("CONTABIL") && text.contains("achizitii@client.ro"));
            // A chosen contact leaves the popup list. Index 1 first picks the accountant contact,
            // so the list becomes [own contact, purchasing contact]. Index 1 then picks the
            // purchasing contact.
            alege(contacte, 1);
            alege(contacte, 1);
            dm.findViewById(R.id.cmdAccept).performClick();
            assertTrue(dm.isFinishing());
            // Hands DestMail's result intent back to the document by hand, because the two
            // activities were built separately.
            shadowOf(doc).receiveResult(cerere, Activity.RESULT_OK, shadowOf(dm).getResultIntent());

            // finalizarea (fara MAIL AUTOMAT FACTURARE MOBIL) pune documentul in coada serverului de mail
            doc.findViewById(R.id.cmdAccept).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(doc.isFinishing());
            // The e-mail addresses are joined with commas in the order they were chosen, and
            // trimis starts at 0.
            assertEquals(List.of(nrIntern + "|contabil@client.ro,achizitii@client.ro|0"),
                    randuri("SELECT nr_intern, emails, CAST(trimis AS INT) FROM gest_mail_doc"));

            // apasarea lunga pe documentul din lista: DestMail cu documentul, un contact al partenerului si unul tastat
            lista.onActivityResult(2, 0, null);
            Ecran.asteaptaIncarcarea();
            ListView documente = lista.getView().findViewById(R.id.lstDate);
            View rand = documente.getAdapter().getView(0, null, documente);
            // The adapter row is detached, so it is given a parent before the long press.
            new FrameLayout(meniu).addView(rand);
            rand.performLongClick();
            alegeOptiunea("Trimite prin email");
            Intent i = shadowOf(meniu).getNextStartedActivityForResult().intent;
            assertEquals(nrIntern, i.getStringExtra("nrIntern"));
            DestMail dm2 = Robolectric.buildActivity(DestMail.class, i).setup().get();
            // The number 21 comes after ultim_nr 20, which DATE sets for FAC.
            assertTrue(Ecran.text(dm2), Ecran.text(dm2).contains("FAC|21"));
            // A new DestMail has the full list again, so index 0 is the partner's own contact.
            alege(contactePartener(dm2), 0);
            dm2.findViewById(R.id.cmdAdaugPoz).performClick();
            AlertDialog contact = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) contact.findViewById(R.id.txtEmail)).setText("sef@client.ro");
            ((EditText) contact.findViewById(R.id.txtNume)).setText("SEF");
            contact.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The list holds two entries: the chosen partner contact and the typed one.
            assertEquals(2, ((ListView) dm2.findViewById(R.id.lstDate)).getAdapter().getCount());
            dm2.findViewById(R.id.cmdAccept).performClick();
            assertTrue(dm2.isFinishing());
            // Each send adds its own row for the same document; ORDER BY emails makes the order of
            // the two rows fixed.
            assertEquals(List.of("contabil@client.ro,achizitii@client.ro|0", "director@client.ro,sef@client.ro|0"),
                    randuri("SELECT emails, CAST(trimis AS INT) FROM gest_mail_doc WHERE nr_intern = '" + nrIntern + "' ORDER BY emails"));
        }
    }

    @Test
    public void eroriTrimitereEmail() throws Exception {
        try (BazaDeDate baza = deschide(CONFIG)) {
            // optiunea fara partener
            InsertIesiri doc = documentCuPozitie(null, null);
            optiune(doc, "Trimite prin e-mail");
            // Without a partner, the option only shows a toast and starts nothing.
            assertEquals(doc.getString(R.string.nu_ati_selectat_partener), ShadowToast.getTextOfLatestToast());

            // partenerul fara date de contact; contactul tastat fara e-mail nu se adauga; Accept fara adrese
            String nrIntern = randuri("SELECT nr_intern FROM gest_docum").get(0);
            // DestMail is built directly from extras, so partner 00011, which has no contact data,
            // can be tested without a second document.
            DestMail dm = Robolectric.buildActivity(DestMail.class, new Intent(RuntimeEnvironment.getApplication(), DestMail.class)
                    .putExtra("nrIntern", nrIntern).putExtra("codParten", "00011")).setup().get();
            assertEquals(null, contactePartener(dm));
            assertEquals(dm.getString(R.string.partener_fara_adrese_mail), ShadowToast.getTextOfLatestToast());
            dm.findViewById(R.id.cmdAdaugPoz).performClick();
            AlertDialog contact = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) contact.findViewById(R.id.txtNume)).setText("FARA MAIL");
            contact.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A typed contact with a name but no e-mail is refused with a toast.
            assertEquals(dm.getString(R.string.adr_mail_obligatorie), ShadowToast.getTextOfLatestToast());
            dm.findViewById(R.id.cmdAccept).performClick();
            assertEquals(dm.getString(R.string.nu_ati_selectat_introdus_mailuri), ShadowToast.getTextOfLatestToast());
            // Accept with no addresses shows a toast and leaves the screen open.
            assertFalse(dm.isFinishing());

            // toate contactele partenerului alese: a doua oara nu mai sunt altele
            DestMail dm2 = Robolectric.buildActivity(DestMail.class, new Intent(RuntimeEnvironment.getApplication(), DestMail.class)
                    .putExtra("nrIntern", nrIntern).putExtra("codParten", "00010")).setup().get();
            ListView contacte = contactePartener(dm2);
            // Index 0 is taken three times because each choice removes that contact from the
            // popup; this uses up all three.
            for (int i = 0; i < 3; i++)
                alege(contacte, 0);
            assertEquals(null, contactePartener(dm2));
            assertEquals(dm2.getString(R.string.nu_alte_date_contact_partener), ShadowToast.getTextOfLatestToast());
            // Nothing was accepted in this test, so gest_mail_doc stays empty.
            assertEquals(List.of(), randuri("SELECT * FROM gest_mail_doc"));
        }
    }

    /** Optiunea "Detalii proiect": popup-ul incarcat din memo-ul documentului. */
    private static AlertDialog detaliiProiect(InsertIesiri doc) {
        // The popup appears only after its memo is loaded, so the wait also checks that txtBloc
        // can be found.
        optiune(doc, "Detalii proiect");
        Ecran.asteapta(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtBloc) != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Finalizarea si mesajul validarii detaliilor de proiect (null daca documentul s-a inchis). */
    private static String finalizare(InsertIesiri doc) {
        doc.findViewById(R.id.cmdAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null result means the document finished; otherwise the message of the latest alert
        // dialog is returned.
        return doc.isFinishing() ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void detaliiProiectImobiliarInComentariileDocumentului() throws Exception {
        try (BazaDeDate baza = deschide(CONFIG + "DETALII PROIECTE IMOBILIARE LA DOCUMENTE=FAC\n")) {
            InsertIesiri doc = documentCuPozitie("CLIENT UNU", null);
            String nrIntern = randuri("SELECT nr_intern FROM gest_docum").get(0);
            // Before any choice, the label shows the project-type prefix with no value.
            assertTrue(Ecran.text(doc), Ecran.text(doc).contains("Tip proiect: "));

            // fara tipul proiectului nu se adauga pozitii
            doc.findViewById(R.id.cmdAdaugPoz).performClick();
            assertEquals(doc.getString(R.string.nu_ales_tip_prj), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

            // Accepting the popup writes the memo right away, which is why the query right after
            // it finds the values.
            AlertDialog popup = detaliiProiect(doc);
            ((CheckBox) popup.findViewById(R.id.chkTipImoRezidential)).setChecked(true);
            ((EditText) popup.findViewById(R.id.txtBloc)).setText("B4");
            ((EditText) popup.findViewById(R.id.txtScara)).setText("A");
            ((EditText) popup.findViewById(R.id.txtEtaj)).setText("3");
            ((EditText) popup.findViewById(R.id.txtApartament)).setText("12");
            popup.findViewById(R.id.cmdAccept).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(popup.isShowing());
            String memo = randuri("SELECT comentarii FROM gest_docum WHERE nr_intern = '" + nrIntern + "'").get(0);
            // Each field is read back from the memo with prelMemo by its key, from TIP PROIECT: to
            // AP:.
            assertEquals("REZIDENTIAL|B4|A|3|12", String.join("|", Biblio.prelMemo(memo, "TIP PROIECT:"), Biblio.prelMemo(memo, "BLOC:"),
                    Biblio.prelMemo(memo, "SCARA:"), Biblio.prelMemo(memo, "ETAJ:"), Biblio.prelMemo(memo, "AP:")));
            pozitie(doc, "1");
            assertTrue(Ecran.text(doc), Ecran.text(doc).contains("Tip proiect: REZIDENTIAL"));

            // redeschis, popup-ul arata ce s-a scris; comercial fara locatie nu trece validarea, cu locatie se finalizeaza
            popup = detaliiProiect(doc);
            assertEquals("B4", ((EditText) popup.findViewById(R.id.txtBloc)).getText().toString());
            assertTrue(((CheckBox) popup.findViewById(R.id.chkTipImoRezidential)).isChecked());
            ((CheckBox) popup.findViewById(R.id.chkTipImoComercial)).setChecked(true);
            // The two type checkboxes exclude each other, so checking commercial clears
            // residential.
            assertFalse(((CheckBox) popup.findViewById(R.id.chkTipImoRezidential)).isChecked());
            popup.findViewById(R.id.cmdAccept).performClick();
            // Commercial without a location passes the popup and is refused only when the document
            // is finalized.
            assertEquals(doc.getString(R.string.nu_ales_locatia_tip_prj), finalizare(doc));
            popup = detaliiProiect(doc);
            ((EditText) popup.findViewById(R.id.txtLocatie)).setText("PARC INDUSTRIAL");
            popup.findViewById(R.id.cmdAccept).performClick();
            assertEquals(null, finalizare(doc));
            memo = randuri("SELECT comentarii FROM gest_docum WHERE nr_intern = '" + nrIntern + "'").get(0);
            // The block reads back empty once the type is commercial, and the location is stored
            // under LOCATIE:.
            assertEquals("COMERCIAL||PARC INDUSTRIAL", String.join("|", Biblio.prelMemo(memo, "TIP PROIECT:"), Biblio.prelMemo(memo, "BLOC:"),
                    Biblio.prelMemo(memo, "LOCATIE:")));
        }
    }
}
