package com.welsabex.gestselmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Ajutoare pentru teste si pentru pornire: ce arata ecranul, asteptarea firelor de lucru. */
final class Ecran {
    private Ecran() {
    }

    /** Textele vizibile ale ecranului, in ordinea din layout, cate unul pe linie. */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        adauga(v, sb);
        return sb.toString();
    }

    static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    private static void adauga(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        CharSequence t = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        if (t != null && t.length() > 0)
            sb.append(v.getClass().getSimpleName()).append(": ").append(t).append('\n');
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                adauga(g.getChildAt(i), sb);
        } else if (v instanceof AdapterView) {
            AdapterView<?> l = (AdapterView<?>) v;
            for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++)
                adauga(l.getAdapter().getView(i, null, l), sb);
        }
    }

    /** Asteapta inchiderea dialogului de asteptare ("Afisare date...") deschis de ecran. */
    static void asteaptaIncarcarea() {
        asteapta(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        });
    }

    /** Ruleaza bucla principala pana cand conditia e adevarata (firele de lucru ale ecranelor posteaza pe ea). */
    static void asteapta(BooleanSupplier conditie) {
        long limita = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (conditie.getAsBoolean())
                return;
            if (System.currentTimeMillis() > limita)
                throw new AssertionError("conditia nu s-a indeplinit in 60 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Ruleaza actiunea si asteapta sa se termine firul de lucru pornit de ea, fara sa ruleze bucla principala. */
    static void doarFirulDeLucru(Runnable actiune) throws InterruptedException {
        Set<Thread> inainte = Thread.getAllStackTraces().keySet();
        actiune.run();
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (!inainte.contains(t) && !t.isDaemon())
                t.join(30000);
    }

    /** Ca doarFirulDeLucru; intoarce exceptiile scapate intre timp pe alte fire (ale unui fir de lucru oprit). */
    static List<Throwable> eroriPeFirulDeLucru(Runnable actiune) throws InterruptedException {
        List<Throwable> erori = new ArrayList<>();
        Thread.UncaughtExceptionHandler vechi = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> erori.add(e));
        try {
            doarFirulDeLucru(actiune);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(vechi);
        }
        return erori;
    }
}
