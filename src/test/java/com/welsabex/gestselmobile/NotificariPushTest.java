package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import standin.fcm.FcmStandIn;

/**
 * Notificarile push: Sender ia un token de acces de la serviciul de tokenuri si trimite mesajul la FCM
 * (stand-in-ul FcmStandIn pe 127.0.0.1, prin cheile SERVER SPRINGBOOT WELSABEX MOBILE si SERVER API FCM). Din lista
 * noua de iesiri: o nota in jurnal anunta fiecare utilizator implicat in document (mai putin cel logat), "Transfer
 * catre soferi" trimite refreshTransportMobil si "noua comanda"; cand FCM sau serviciul de tokenuri refuza, aplicatia
 * merge mai departe.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificariPushTest {

    private final String AZI = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    // doua facturi de azi: 101 validata de 8, finalizata de 7 (logat), cu o stare pusa de 9; 102 doar a lui 7
    private final String DATE = "INSERT INTO gene_genunit (unitatea, ultim_nri, id_sesiune, cod_fiscal) VALUES ('FIRMA TEST SRL', '0000000100', '', 'RO123456');\n"
            + "INSERT INTO gest_tipdocu (tip_docum, den_docum, iesir_mate, cu_stoc, de_vanzare) VALUES ('FAC', 'FACTURA', 1, 1, 1);\n"
            + "INSERT INTO gene_partener (cod_parten, den_parten) VALUES ('00010', 'CLIENT UNU SRL');\n"
            + "INSERT INTO gest_docum (nr_intern, tip_docum, numar, data, part_crean, suma_doc, user_valid, user_final, jurnal) VALUES "
            + "('0000000001', 'FAC', '101', '" + AZI + "', '00010', 10, '8', '7', ''), "
            + "('0000000002', 'FAC', '102', '" + AZI + "', '00010', 20, '7', '7', '');\n"
            + "INSERT INTO gest_stari_d (nr_stare, nr_intern, cod_stare, stare, id_user) VALUES ('0000000001', '0000000001', 'CONF', 'Confirmata', '9')";

    private static final String CHEIE_API = "cheie-api-test";

    private meniu meniu;

    /** Utilizatorii 7 (logat), 8, 9; logare in spatele verificarii licentei cu serverele push pe stand-in; Iesiri. */
    private Fragment deschideIesiri(BazaDeDate baza, FcmStandIn fcm) throws Exception {
        baza.sql(DATE);
        baza.adaugaUtilizator(7, "ION", "parola", "ADM");
        baza.adaugaUtilizator(8, "ANA", "parola", "VNZ");
        baza.adaugaUtilizator(9, "DAN", "parola", "SOF");
        baza.logheaza(7, "ION", "ADM", "1", "IESIRI FARA FILTRU MOBIL=ON\nTIPURI DOCUMENTE IESIRI MOBIL=FAC\nTRANSPORT MARFA=ON\n"
                + "SERVER SPRINGBOOT WELSABEX MOBILE=" + fcm.getAdresaToken() + "\nTOKEN SPRINGBOOT WELSABEX MOBILE=" + CHEIE_API
                + "\nSERVER API FCM=" + fcm.getAdresa() + "\n");
        // codul fiscal fara "RO", cum il pune SelUser.verificari
        Biblio.setOapplic_cf("123456");
        meniu = Robolectric.buildActivity(meniu.class).setup().get();
        meniu.onNavigationItemSelected(((NavigationView) meniu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_iesiri));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment lista = meniu.getSupportFragmentManager().findFragmentById(R.id.flContent);
        ListView l = lista.getView().findViewById(R.id.lstDate);
        Ecran.asteapta(() -> l.getAdapter() != null && l.getAdapter().getCount() == 2);
        return lista;
    }

    /** Apasarea lunga pe documentul cu numarul dat si optiunea cu eticheta data. */
    private static void optiune(Fragment lista, String numar, String eticheta) {
        ListView l = lista.getView().findViewById(R.id.lstDate);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            if (Ecran.text(v).contains("FAC | " + numar + "\n")) {
                new FrameLayout(l.getContext()).addView(v);
                v.performLongClick();
                ShadowAlertDialog optiuni = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
                for (int k = 0; k < optiuni.getItems().length; k++)
                    if (optiuni.getItems()[k].toString().equals(eticheta))
                        optiuni.clickOnItem(k);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("FAC " + numar + " lipseste din lista");
    }

    /** "Transfer catre soferi" > Da. */
    private static void transfera(Fragment lista, String numar) {
        optiune(lista, numar, "Transfer către șoferi");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!d.isShowing());
    }

    private static List<String> date(FcmStandIn fcm) {
        List<String> r = new ArrayList<>();
        for (FcmStandIn.Mesaj m : fcm.getMesaje())
            r.add(m.tipTinta + ":" + m.tinta + " " + m.data.get("mytitle") + " | " + m.data.get("mybody") + " | " + m.data.get("sound"));
        return r;
    }

    private static String sql(String interogare) throws Exception {
        StringBuilder sb = new StringBuilder();
        try (Statement s = Biblio.getpSQLConn().createStatement(); ResultSet r = s.executeQuery(interogare)) {
            while (r.next())
                sb.append(sb.length() > 0 ? ";" : "").append(r.getString(1).trim());
        }
        return sb.toString();
    }

    @Test
    public void jurnalulSiTransferulTrimitMesajeLaFcm() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            Fragment lista = deschideIesiri(baza, fcm);

            // nota in jurnalul lui 101: cate un mesaj pentru 8 si 9, niciunul pentru 7 (logat)
            optiune(lista, "101", "Jurnal document");
            Ecran.asteapta(() -> ShadowDialog.getLatestDialog().findViewById(R.id.insertJurnalTxt) != null);
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.insertJurnalTxt)).setText("marfa pregatita");
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ecran.asteapta(() -> fcm.getMesaje().size() == 2);
            List<String> jurnal = date(fcm);
            Collections.sort(jurnal);
            assertEquals("[topic:all 123456__8_Modificare jurnal FAC | 101 | [ION] marfa pregatita | default, "
                    + "topic:all 123456__9_Modificare jurnal FAC | 101 | [ION] marfa pregatita | default]", jurnal.toString());

            // transferul lui 102 catre soferi: refreshTransportMobil cu acest dispozitiv, apoi "noua comanda"
            transfera(lista, "102");
            String dispozitiv = Biblio.GetDeviceID(RuntimeEnvironment.getApplication());
            assertEquals("[topic:all 123456___refreshTransportMobil_" + dispozitiv + " |  | default, "
                    + "topic:all 123456___Comenzi | A apărut o nouă comandă! | default]", date(fcm).subList(2, 4).toString());
            assertEquals("[]", fcm.getRefuzuri().toString());
        } finally {
            fcm.stop();
        }
    }

    @Test
    public void fcmSauServiciulDeTokenuriRefuzaIarTransferulMergeMaiDeparte() throws Exception {
        FcmStandIn fcm = FcmStandIn.start(0, CHEIE_API);
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            Fragment lista = deschideIesiri(baza, fcm);

            // token expirat: FCM refuza ambele mesaje; starea NEPR si notificarile desktop (8, 9) se scriu oricum
            fcm.setDurataToken(0);
            transfera(lista, "101");
            assertEquals("[UNAUTHENTICATED, UNAUTHENTICATED]", fcm.getRefuzuri().toString());
            assertEquals("NEPR", sql("SELECT cod_stare FROM gest_stari_d WHERE nr_intern = '0000000001' AND cod_stare = 'NEPR'"));
            assertEquals("8;9", sql("SELECT id_user FROM gest_c_notif WHERE titlu = 'Comenzi' ORDER BY id_user"));

            // serviciul de tokenuri refuza cheia: nimic nu ajunge la FCM si Sender iese inainte de notificarea desktop
            fcm.setDurataToken(3600);
            Biblio.p_token_api_welsabex_springboot_intern = "cheie-gresita";
            transfera(lista, "102");
            assertEquals("NEPR", sql("SELECT cod_stare FROM gest_stari_d WHERE nr_intern = '0000000002' AND cod_stare = 'NEPR'"));
            assertEquals(2, fcm.getRefuzuri().size());
            assertEquals("8;9", sql("SELECT id_user FROM gest_c_notif ORDER BY id_user"));
            assertEquals(0, fcm.getMesaje().size());
        } finally {
            fcm.stop();
        }
    }
}
