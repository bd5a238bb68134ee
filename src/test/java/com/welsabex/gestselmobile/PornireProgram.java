package com.welsabex.gestselmobile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Pornirea programului (gazda Android de aici este Robolectric): porneste MainActivity si scrie ce
 * arata ecranul. Comanda: mvn -B test -Dtest=PornireProgram
 */
@RunWith(RobolectricTestRunner.class)
public class PornireProgram {
    @Test
    public void porneste() {
        MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("=== GestSel Mobile: ecranul de pornire ===");
        System.out.print(Ecran.text(ecran));
    }
}
