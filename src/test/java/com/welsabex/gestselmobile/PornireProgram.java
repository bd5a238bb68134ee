package com.welsabex.gestselmobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Pornirea programului (gazda Android de aici este Robolectric): porneste intai stand-in-ul SQL Server
 * (127.0.0.1, baza FIRMA1 si baza admin adminsl, un profil de conexiune spre el), apoi MainActivity, si
 * scrie ce arata ecranul; apoi apasa "Selectare utilizator" si scrie ecranul deschis.
 * Comanda: mvn -B test -Dtest=PornireProgram
 */
@RunWith(RobolectricTestRunner.class)
public class PornireProgram {
    @Test
    public void porneste() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            System.out.println("=== SQL Server (stand-in) pe 127.0.0.1:" + baza.server.getPort()
                    + ", instanta " + BazaDeDate.INSTANTA + ", baze FIRMA1 si adminsl ===");
            MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.out.println("=== GestSel Mobile: ecranul de pornire ===");
            System.out.print(Ecran.text(ecran));

            ecran.findViewById(R.id.cmdSelUser).performClick();
            Intent[] urmator = new Intent[1];
            Ecran.asteapta(() -> (urmator[0] = shadowOf(ecran).getNextStartedActivity()) != null
                    || ShadowToast.getLatestToast() != null);
            if (urmator[0] == null) {
                System.out.println("=== " + ShadowToast.getTextOfLatestToast() + " ===");
                return;
            }
            SelUser selUser = Robolectric.buildActivity(SelUser.class, urmator[0]).setup().get();
            System.out.println("=== Selectare utilizator ===");
            System.out.print(Ecran.text(selUser));
        }
    }
}
