/*
 * Checks that every layout under src/main/res/layout inflates and that each matching generated
 * binding class finds its views in it. It uses the inflater of a started MainActivity and inflates
 * each layout into a throwaway FrameLayout parent. It then maps the layout name to a class name in
 * the databinding source folder and calls that class's static bind(View) on the inflated root.
 * Errors are collected instead of stopping at the first one. A single assertion reports every
 * failure together with binding classes that had no layout.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Fiecare layout al aplicatiei se umfla, iar fiecare clasa din databinding isi gaseste view-urile in el. */
@RunWith(RobolectricTestRunner.class)
public class LayouturiTest {

    @Test
    public void fiecareLayoutSeUmflaSiLegaturileIsiGasescViewurile() throws Exception {
        // inflater-ul unui ecran pornit, ca tag-urile <fragment> sa treaca prin FragmentActivity
        MainActivity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();
        LayoutInflater inflater = ecran.getLayoutInflater();
        // Holds the file names of the databinding source folder with ".java" removed. The relative
        // path is resolved against the process working directory. A TreeSet keeps the final report
        // of leftovers sorted.
        Set<String> legaturi = new TreeSet<>();
        for (String fisier : new File("src/main/java/com/welsabex/gestselmobile/databinding").list())
            legaturi.add(fisier.replace(".java", ""));
        List<String> erori = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            String nume = f.getName();
            if (!new File("src/main/res/layout/" + nume + ".xml").exists()) continue; // layout-urile bibliotecilor
            View radacina;
            try {
                // The parent gives the root its layout params, and attachToRoot false keeps it
                // detached. An inflation failure is recorded, and that layout's binding is
                // skipped.
                radacina = inflater.inflate(f.getInt(null), new FrameLayout(ecran), false);
            } catch (RuntimeException e) {
                erori.add("layout " + nume + ": " + e);
                continue;
            }
            StringBuilder legatura = new StringBuilder();
            // Converts the layout name to PascalCase plus "Binding", for example activity_main
            // becomes ActivityMainBinding.
            for (String parte : nume.split("_"))
                legatura.append(Character.toUpperCase(parte.charAt(0))).append(parte.substring(1));
            // Removing the name marks the binding as matched, so only bindings with no layout stay
            // in the set. Layouts with no binding class are skipped.
            if (!legaturi.remove(legatura.append("Binding").toString())) continue;
            try {
                // An exception thrown inside bind arrives wrapped in InvocationTargetException,
                // and its cause is recorded. Other reflection failures propagate and fail the test
                // directly.
                Class.forName("com.welsabex.gestselmobile.databinding." + legatura)
                        .getMethod("bind", View.class).invoke(null, radacina);
            } catch (InvocationTargetException e) {
                erori.add(legatura + ": " + e.getCause());
            }
        }
        for (String ramasa : legaturi) erori.add(ramasa + ": layout lipsa");
        assertTrue(erori.size() + " erori:\n" + String.join("\n", erori), erori.isEmpty());
    }
}
