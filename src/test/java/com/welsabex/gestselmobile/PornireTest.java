/*
 * Robolectric tests of the start screen, each building MainActivity with setup() and driving it
 * through clicks. The first checks the version label and the hidden offline button, then opens the
 * configuration dialog and checks that its SQL button starts act_sqlservers. The second goes from
 * that dialog through the password dialog into sconfig, saves two configuration lines, and reads
 * them back through Biblio.daconfig. The saved configuration only shows on the screen in a
 * MainActivity built after the save.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Ecranul de pornire si configurarea generala. */
@RunWith(RobolectricTestRunner.class)
public class PornireTest {

    /**
     * Returns whichever dialog was shown last, so it must be called right after the click that
     * opens the wanted dialog.
     */
    private static AlertDialog dialogDeschis() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void ecranulDePornireArataVersiuneaSiDeschideConfigurarile() {
        MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Versiunea 1.0", ((TextView) ecran.findViewById(R.id.lblVersiunea)).getText().toString());
        // The offline harvest button starts hidden under the starting configuration; the second
        // test shows it turning visible once the key is ON.
        assertEquals(View.GONE, ecran.findViewById(R.id.cmdOfflineRecoltare).getVisibility());

        ecran.findViewById(R.id.cmdConfigurari).performClick();
        AlertDialog dialog = dialogDeschis();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cmdConSQL).performClick();
        assertEquals(act_sqlservers.class.getName(),
                shadowOf(ecran).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configurareaGeneralaSeDeschideCuParolaSiSalveazaCheile() {
        MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();
        ecran.findViewById(R.id.cmdConfigurari).performClick();
        // The general-configuration button replaces the menu dialog with the password dialog,
        // which becomes the latest dialog.
        dialogDeschis().findViewById(R.id.cmdCfgGene).performClick();

        AlertDialog parola = dialogDeschis();
        ((EditText) parola.findViewById(R.id.parolaTxt)).setText("gresita");
        parola.findViewById(R.id.cmdAccept).performClick();
        // A wrong password only raises a toast and starts no activity.
        assertEquals(ecran.getString(R.string.parola_incorecta), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(ecran).getNextStartedActivity());

        ((EditText) parola.findViewById(R.id.parolaTxt)).setText("sup0rt007");
        // The same password dialog stays usable after a wrong attempt; only its text is replaced.
        parola.findViewById(R.id.cmdAccept).performClick();
        Intent deschis = shadowOf(ecran).getNextStartedActivity();
        assertEquals(sconfig.class.getName(), deschis.getComponent().getClassName());

        sconfig config = Robolectric.buildActivity(sconfig.class, deschis).setup().get();
        ((EditText) config.findViewById(R.id.txtConfig)).setText("RECOLTARE OFFLINE=ON\nLIMBA APLICATIE=ro");
        config.findViewById(R.id.cmdAccept).performClick();
        // Accept saves the text and finishes sconfig.
        assertTrue(config.isFinishing());

        // Each saved line is a KEY=VALUE pair looked up by key.
        assertEquals("ON", Biblio.daconfig("RECOLTARE OFFLINE"));
        // A new MainActivity is needed because the button's visibility is set while the screen is
        // built.
        MainActivity dinNou = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, dinNou.findViewById(R.id.cmdOfflineRecoltare).getVisibility());
    }
}
