package com.welsabex.gestselmobile;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * Aplicatia sub Robolectric. Pe dispozitiv FirebaseApp porneste din FirebaseInitProvider (manifest),
 * dar Robolectric nu creeaza providerii din manifest, asa ca il pornim aici.
 */
public class AplicatieTest extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
