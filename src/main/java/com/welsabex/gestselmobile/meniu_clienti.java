/*
 * Activity with a navigation drawer that swaps fragments into flContent: client_nou, despre, or
 * home_fragment for any other item. It fetches the shared SQL connection from Biblio once in
 * onCreate. It hands that connection to Biblio.deconectareSQL only when the exit item is chosen,
 * and the exit item also finishes the activity. The drawer is open at start and the back key only
 * toggles it, so the exit item is the way out of this screen.
 */
package com.welsabex.gestselmobile;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.sql.Connection;

/**
 * Meniul aplicatiei cand "ADAUGARE CLIENT NOU"=ON: client nou, despre si iesire (layout meniu_clienti).
 */
public class meniu_clienti extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the last fragment and its class chosen in selectDrawerItem; both are set and read only
     * inside that method.
     */
    Fragment fragment = null;
    Class fragmentClass = null;
    private Biblio myBiblio;
    private Connection pConSQL = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Biblio.setLanguage(this);
        setContentView(R.layout.meniu_clienti);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout_clienti);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view_clienti);
        navigationView.setNavigationItemSelectedListener(this);
        // The header is looked up only when one exists, and the unit is set only if that header
        // contains txtUnitatea.
        if (navigationView.getHeaderCount() > 0) {
            TextView txtUnitatea = navigationView.getHeaderView(0).findViewById(R.id.txtUnitatea);
            if (txtUnitatea != null) txtUnitatea.setText(Biblio.p_unitate);
        }

        // ecranul "despre" la pornire, ca in meniu
        if (savedInstanceState == null) {
            // This runs only on a fresh start. After recreation the fragment manager restores the
            // fragment that was showing, and this call would replace it with despre.
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, new despre()).commit();
        }
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout_clienti);
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        selectDrawerItem(menuItem);
        return true;
    }

    public void selectDrawerItem(MenuItem menuItem) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout_clienti);

        int id = menuItem.getItemId();
        // Exit returns before the fragment swap, so after finish() the item is not checked and the
        // title does not change.
        if (id == R.id.nav_drwexit) {
            myBiblio.deconectareSQL(pConSQL);
            finish();
            return;
        } else if (id == R.id.nav_nouclient) {
            fragmentClass = client_nou.class;
        } else if (id == R.id.nav_despre) {
            fragmentClass = despre.class;
        } else {
            fragmentClass = home_fragment.class;
        }

        // Creating the fragment this way needs a public no-argument constructor. On failure the
        // trace is printed and the current fragment stays, but the steps below still check the
        // item and set the title.
        try {
            fragment = (Fragment) fragmentClass.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Marks the chosen item, uses its title as the activity title and closes the drawer.
        menuItem.setChecked(true);
        setTitle(menuItem.getTitle());
        drawer.closeDrawers();
    }
}
