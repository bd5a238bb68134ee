/*
 * Robolectric tests for the SQL Server profile list (act_sqlservers) and its editor (ssqlservers).
 * Robolectric does not really launch activities. So editeaza takes the intent the list asked to
 * start for a result, builds the editor from it, fills and accepts it, and then hands RESULT_OK
 * back to the list. listaAfisata waits for the list to reload before reading its text. One test
 * adds, edits and deletes profiles. The other checks that the editor refuses a profile without a
 * name or without a server.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Profilurile de conexiune SQL Server: act_sqlservers si ssqlservers. */
@RunWith(RobolectricTestRunner.class)
public class ConexiuniSqlTest {

    /**
     * Sets all seven editor fields. Only the name, server, instance and database change between
     * calls. User, password and admin database are fixed.
     */
    private static void completeaza(Activity ecran, String nume, String server, String instanta, String baza) {
        ((EditText) ecran.findViewById(R.id.txtNume)).setText(nume);
        ((EditText) ecran.findViewById(R.id.txtSqlserver)).setText(server);
        ((EditText) ecran.findViewById(R.id.txtInstance)).setText(instanta);
        ((EditText) ecran.findViewById(R.id.txtDbname)).setText(baza);
        ((EditText) ecran.findViewById(R.id.txtUser)).setText("sa");
        ((EditText) ecran.findViewById(R.id.txtPass)).setText("parola");
        ((EditText) ecran.findViewById(R.id.txtAdminsl)).setText("adminsl");
    }

    /** Deschide editorul cerut de lista, il completeaza, accepta si intoarce rezultatul listei. */
    private static void editeaza(act_sqlservers lista, String nume, String server) {
        // The list must have started the editor with startActivityForResult. Building ssqlservers
        // from that same intent reproduces the add or edit request, including its extras.
        Intent cerut = shadowOf(lista).getNextStartedActivityForResult().intent;
        ssqlservers editor = Robolectric.buildActivity(ssqlservers.class, cerut).setup().get();
        // Waits for the editor to finish loading before its fields are overwritten.
        Ecran.asteaptaIncarcarea();
        completeaza(editor, nume, server, "SQLEXPRESS", "FIRMA1");
        editor.findViewById(R.id.cmdAccept).performClick();
        // Accept must close the editor with RESULT_OK. Any validation toast would keep it open
        // instead.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Robolectric does not pass results between activities built separately, so the result is
        // delivered to the list by hand. This is what makes the list reload.
        shadowOf(lista).receiveResult(cerut, Activity.RESULT_OK, new Intent());
    }

    private static String listaAfisata(act_sqlservers lista) {
        // The list is read only after the reload finishes.
        Ecran.asteaptaIncarcarea();
        return Ecran.text(lista.findViewById(R.id.lstDate));
    }

    @Test
    public void adaugaEditeazaSiStergeProfiluri() {
        act_sqlservers lista = Robolectric.buildActivity(act_sqlservers.class).setup().get();

        // Each click on cmdAdaug queues one start-for-result intent, which the following editeaza
        // call consumes.
        lista.findViewById(R.id.cmdAdaug).performClick();
        editeaza(lista, "Magazin", "192.0.2.10");
        lista.findViewById(R.id.cmdAdaug).performClick();
        editeaza(lista, "Depozit", "192.0.2.20");
        String afisat = listaAfisata(lista);
        assertTrue(afisat, afisat.contains("Magazin") && afisat.contains("Depozit"));

        ListView lst = lista.findViewById(R.id.lstDate);
        // Row 1 is the second profile added, "Depozit". Clicking it opens the editor for that row
        // instead of a new one.
        shadowOf(lst).performItemClick(1);
        editeaza(lista, "Depozit central", "192.0.2.21");
        afisat = listaAfisata(lista);
        assertTrue(afisat, afisat.contains("Depozit central") && afisat.contains("192.0.2.21"));

        // The ListView is looked up again after the reload before the long click is sent to it.
        lst = lista.findViewById(R.id.lstDate);
        // A long click on row 0 ("Magazin") opens a confirmation dialog. Its positive button
        // deletes the profile.
        lst.getOnItemLongClickListener().onItemLongClick(lst, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // lista se citeste abia dupa reincarcare: firul de lucru goleste si reumple listele adaptorului
        afisat = listaAfisata(lista);
        // After deletion only the edited profile remains. The first profile's name must be gone.
        assertTrue(afisat, !afisat.contains("Magazin") && afisat.contains("Depozit central"));
    }

    @Test
    public void profilFaraNumeSauServerEsteRefuzat() {
        // The extras are the strings "0" and "da", which mark a new profile with no existing id.
        Intent nou = new Intent().putExtra("id", "0").putExtra("estenou", "da");
        nou.setClassName("com.welsabex.gestselmobile", ssqlservers.class.getName());
        ssqlservers editor = Robolectric.buildActivity(ssqlservers.class, nou).setup().get();
        Ecran.asteaptaIncarcarea();

        // An empty name is checked first: the toast names the missing field, and the editor must
        // stay open.
        completeaza(editor, "", "127.0.0.1", "SQLEXPRESS", "FIRMA1");
        editor.findViewById(R.id.cmdAccept).performClick();
        assertEquals("Introduceti denumirea locatiei !", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        // With the name filled in, the empty server is reported next.
        completeaza(editor, "Magazin", "", "SQLEXPRESS", "FIRMA1");
        editor.findViewById(R.id.cmdAccept).performClick();
        assertEquals("Introduceti adresa Serverului SQL !", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }
}
