/*
 * Shows client delivery points as markers on a Google Map, using data passed in through the
 * launching Intent. onCreate inflates the layout and requests the map asynchronously. When the map
 * is ready, onMapReady stores it and calls adaugareMarker, which builds one marker per client
 * entry, centres the camera and installs a custom info window. Client data arrives as parallel
 * string lists, so index i refers to the same client in every list.
 */
package com.welsabex.gestselmobile;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welsabex.gestselmobile.databinding.ActivityMapsBinding;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Objects;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs, so adaugareMarker must only be called after the map is ready.
     */
    private GoogleMap mMap;
    // Initializare param DB
    private final Biblio  myBiblio = new Biblio();
    private final Connection pConSQL = Biblio.getpSQLConn();

    /**
     * Each list must have at least as many entries as adresa. A missing extra comes back as null,
     * and a shorter list throws IndexOutOfBoundsException partway through the loop.
     */
    void adaugareMarker(){
        myBiblio.checkConnection(pConSQL,MapsActivity.this);

        MarkerOptions mo = new MarkerOptions();
        Intent intent = getIntent();

        // Adresa client s.a.m.d.
        ArrayList<String> adresa = intent.getStringArrayListExtra("adresa");
        ArrayList<String> localitate = intent.getStringArrayListExtra("localitate");
        ArrayList<String> denParten = intent.getStringArrayListExtra("denParten");
        ArrayList<String> telefon = intent.getStringArrayListExtra("telefon");
        ArrayList<String> telefon2 = intent.getStringArrayListExtra("telefon2");
        ArrayList<String> numar_comanda = intent.getStringArrayListExtra("numar_comanda");
        ArrayList<String> latitudine = intent.getStringArrayListExtra("latitude");
        ArrayList<String> longitudine = intent.getStringArrayListExtra("longitude");
        ArrayList<String> idtara = intent.getStringArrayListExtra("idtara");
        ArrayList<String> judet = intent.getStringArrayListExtra("judet");

        StringBuilder continut;

        for (int i = 0; i < adresa.size(); i++) {
            // HUE_RED is 0, so the hue is 0 + 360 - 150 = 210, inside the 0–360 range that
            // defaultMarker accepts. The same MarkerOptions object is reused on every pass, but
            // position, title and snippet are overwritten before each addMarker, so every marker
            // gets its own values.
            mo.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED + 360 - 150));
            // Coordinates arrive as text. An empty or non-numeric value throws
            // NumberFormatException and that entry gets no marker.
            LatLng adrClient;
            try {
                adrClient = new LatLng(Double.parseDouble(latitudine.get(i)), Double.parseDouble(longitudine.get(i)));   // adresa punct adaugat
            } catch (NumberFormatException e) {
                continue;
            }
            // For a client with only a first phone, the snippet reads "Nume: X\nAdresa: S,
            // L\nTelefon 1: P". An empty phone string leaves its line out entirely.
            continut = new StringBuilder();
            continut.append("Nume: ").append(denParten.get(i)).append("\nAdresa: ").append(adresa.get(i)).append(", ").append(localitate.get(i));
            if (!telefon.get(i).isEmpty())
                continut.append("\nTelefon 1: ").append(telefon.get(i));
            if (!telefon2.get(i).isEmpty())
                continut.append("\nTelefon 2: ").append(telefon2.get(i));
            mMap.addMarker(mo.position(adrClient).title("Numar comanda: " + numar_comanda.get(i)).snippet(String.valueOf(continut)));
            // The camera moves once per valid entry, so it ends on the last entry that parsed, at
            // zoom 10.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(adrClient, 10));

            // The adapter is set again on every pass and each call replaces the previous one. A
            // single adapter is enough for all markers because it reads the title and snippet from
            // the marker it receives.
            mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    // Returning null keeps the default window frame and makes the map call
                    // getInfoContents for the contents.
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    // A vertical layout of separate TextViews lets the multi-line snippet show
                    // every line under a bold, centred title.
                    LinearLayout info = new LinearLayout(getBaseContext());
                    info.setOrientation(LinearLayout.VERTICAL);

                    TextView title = new TextView(getBaseContext());
                    title.setTextColor(Color.BLACK);
                    title.setGravity(Gravity.CENTER);
                    title.setTypeface(null, Typeface.BOLD);
                    title.setText(marker.getTitle());

                    TextView snippet = new TextView(getBaseContext());
                    snippet.setTextColor(Color.GRAY);
                    snippet.setText(marker.getSnippet());

                    info.addView(title);
                    info.addView(snippet);
                    return info;
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMapsBinding binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // Fails immediately if no fragment with R.id.map is in the layout; otherwise onMapReady is
        // called once the map is available.
        Objects.requireNonNull(mapFragment).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        adaugareMarker();
    }
}
