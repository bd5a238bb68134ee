/*
 * Builds the app's main screen: a navigation drawer whose entries are shown according to
 * configuration values, and a content area (flContent) into which the fragment for the chosen
 * entry is swapped. onCreate first hides most drawer items, then reveals those named by the
 * numbered MENIU OPTIUNE settings through a label-to-item-id map, renames a few items, shows the
 * about fragment on a fresh start and may ask the user to pick a subunit. selectDrawerItem turns
 * each drawer click into a fragment class plus arguments, applying per-option access settings read
 * through Biblio.daconfig. Scanner text that arrives as multi-character key events is forwarded to
 * the visible fragment when it implements Scannable.
 */
package com.welsabex.gestselmobile;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieSubunitate;
import com.welsabex.gestselmobile.ClaseGenerice.Scannable;
import com.welsabex.gestselmobile.ModulColectare.meniu_evidenta_persoane;
import com.welsabex.gestselmobile.ModulColectare.viz_recoltari;
import com.welsabex.gestselmobile.ModulFiseAuto.act_fiseaut;
import com.welsabex.gestselmobile.ModulHotel.act_cazari_rezervari;
import com.welsabex.gestselmobile.ModulSarcini.act_sarcini;
import com.welsabex.gestselmobile.ModulServiceAuto.act_servauto;
import com.welsabex.gestselmobile.ModulTransport.viz_come;
import com.welsabex.gestselmobile.Rapoarte.IncasariPlati.act_rap_incaspl;
import com.welsabex.gestselmobile.Rapoarte.Vanzari.act_rap_vanzari;
import com.welsabex.gestselmobile.Tiparibile.act_procese_verbale;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

public class meniu_custom extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The last fragment instance and class chosen, shared by onCreate and selectDrawerItem; each
     * selection overwrites both.
     */
    Fragment fragment = null;
    Class fragmentClass = null;
    private TextView txtUnitatea;
    /**
     * Connection taken from Biblio in onCreate and handed back to Biblio.deconectareSQL when the
     * user picks the exit entry.
     */
    private Connection pConSQL =null;

    private Biblio myBiblio;
    /**
     * Maps the text of a MENIU OPTIUNE setting to the drawer item it reveals; filled once by
     * initializeDictionary before the menu is built.
     */
    private Map<String, Integer> dictionary = new HashMap<String, Integer>();

    /**
     * Keys must match the configured option text exactly, including case and spaces, because
     * lookups use containsKey on the raw value; putting a key again just replaces its entry.
     */
    private void initializeDictionary(){

        dictionary.put("PRODUSE" ,R.id.nav_nomencla);
        dictionary.put("PARTENERI" ,R.id.nav_parteneri);
        dictionary.put("INTRARI" ,R.id.nav_intrari);
        dictionary.put("LIVRARI CATERING" ,R.id.nav_livrari);
        dictionary.put("IESIRI" ,R.id.nav_iesiri);
        dictionary.put("BONURI DE COMANDA" ,R.id.nav_bpo);
        dictionary.put("BONURI DE COMANDA OLD" ,R.id.nav_bpo_old);
        dictionary.put("BONURI DE TRANSFER" ,R.id.nav_bt);
        dictionary.put("BONURI DE CONSUM" ,R.id.nav_bc);
        dictionary.put("DOCUMENTE" ,R.id.nav_documente);
        dictionary.put("PICKING" ,R.id.nav_picker);
        dictionary.put("COMENZI SERVICE AUTO" ,R.id.nav_servauto);
        dictionary.put("INVENTAR" ,R.id.nav_inventar);
        dictionary.put("COMENZI RESTAURANT" ,R.id.nav_comanda);
        dictionary.put("CONTRACTE" ,R.id.nav_contracte);
        dictionary.put("SARCINI" ,R.id.nav_sarcini);
        dictionary.put("COMENZI RESTAURANT" ,R.id.nav_comanda);
        dictionary.put("PROIECTE" ,R.id.nav_proiecte);
        dictionary.put("SMS" ,R.id.nav_sms);
        dictionary.put("RESTANTE CLIENTI" ,R.id.nav_restclienti);
        dictionary.put("RESTANTE FURNIZORI" ,R.id.nav_restfurniz);
        dictionary.put("STOC" ,R.id.nav_stoc);
        dictionary.put("REALIZARI RESTAURANT" ,R.id.nav_realiz_alip);
        dictionary.put("REALIZARI POS" ,R.id.nav_realiz_pos);
        dictionary.put("FISE AUTO" ,R.id.nav_fiseauto);


        dictionary.put("ADAUGARE PIESE RDZ" ,R.id.nav_addPieseRDZ);
        dictionary.put("RECOLTARE" ,R.id.nav_modul_colectare);
        dictionary.put("EVIDENTA PERSOANE PONTAJ" ,R.id.nav_evidenta_persoane);
        dictionary.put("RECEPTIE HOTEL" ,R.id.nav_cazari_rezervari);
        dictionary.put("TRANSPORT MARFA" ,R.id.nav_transport);
        dictionary.put("FACTURARE MOBIL" ,R.id.nav_facturare);
        dictionary.put("RAPOARTE INCASARI PLATI MOBIL" ,R.id.nav_rap_incpl);
        dictionary.put("RAPOARTE VANZARI MOBIL" ,R.id.nav_rap_vanzari);
        dictionary.put("PROCESE VERBALE MOBIL" ,R.id.nav_proc_verb);
        dictionary.put("RAFTURI PRODUSE MOBIL" ,R.id.nav_rafturi);
        dictionary.put("ACTUALIZATOR PRODUSE MOBIL" ,R.id.nav_act_prod);
        dictionary.put("LISTE ETICHETE MOBIL" ,R.id.nav_etichete);
        dictionary.put("RECEPTII SIMPLIFICATE MOBILE" ,R.id.nav_rece_simp);
    }

    /**
     * Hides every item of each top-level submenu except its last three, which stay as the layout
     * defines them; top-level items without a submenu are left alone.
     */
    private void clearMenu(Menu nav_Menu)
    {
        for(int i=0; i<nav_Menu.size(); i++)
        {
            MenuItem m=nav_Menu.getItem(i);

            if(m.hasSubMenu())
            {
                SubMenu sm= m.getSubMenu();

                // The bound is size minus three, so a submenu of 10 items hides indices 0 to 6 and
                // keeps 7, 8 and 9; with three or fewer items the bound is zero or negative and
                // nothing is hidden.
                for(int j=0; j<sm.size()-3; j++)
                {
                    MenuItem mm=sm.getItem(j);

                    mm.setVisible(false);
                }
            }
        }
    }

    /**
     * Reveals drawer items named by the settings MENIU OPTIUNE0 through MENIU OPTIUNE99; the
     * number only picks the setting, so the order of the settings does not change the order of the
     * menu.
     */
    private void getCreateMenuBasedOnConfig(Menu nav_Menu)
    {
        for(int i=0; i<100;i++){
            String option = Biblio.daconfig("MENIU OPTIUNE"+i);
            // Empty settings and texts not present in the dictionary are skipped, so an unknown
            // option leaves the menu unchanged instead of failing the lookup.
            if (!option.contentEquals("") && dictionary.containsKey(option)){
                // Menu.findItem also searches submenus, which lets options placed inside the
                // grouped sections be revealed by their id.
                nav_Menu.findItem(dictionary.get(option)).setVisible(true);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language is applied before setContentView so the inflated layout and menu titles use the
        // chosen locale.
        Biblio.setLanguage(this);
        setContentView(R.layout.meniu_custom);
        // permitAll lifts every StrictMode thread check, so blocking work run on the main thread
        // by this screen and its fragments is not reported as a policy violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();

        pConSQL = Biblio.getpSQLConn();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer button to the DrawerLayout; syncState sets the
        // button icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View headerView = navigationView.getHeaderView(0);
        txtUnitatea = (TextView) headerView.findViewById(R.id.txtUnitatea);
        // Shows the current unit name from Biblio in the drawer header.
        txtUnitatea.setText(Biblio.p_unitate);

        //Construiesc dictionar cu selectoare pt fiecare buton din menu
        initializeDictionary();

        //sterg toate buttoanele din meniu
        clearMenu(navigationView.getMenu());

        //adaug butoanele din meniu pe baza optiunilor existente in nc
        getCreateMenuBasedOnConfig(navigationView.getMenu());

        // Each of these four titles is replaced only when its NUME BUTON MENIU setting is
        // non-empty; otherwise the title from the menu resource stays.
        if (!Biblio.daconfig("NUME BUTON MENIU BPO").isEmpty())
            navigationView.getMenu().findItem(R.id.nav_bpo).setTitle(Biblio.daconfig("NUME BUTON MENIU BPO"));
        if (!Biblio.daconfig("NUME BUTON MENIU BPO OLD").isEmpty())
            navigationView.getMenu().findItem(R.id.nav_bpo_old).setTitle(Biblio.daconfig("NUME BUTON MENIU BPO OLD"));
        if (!Biblio.daconfig("NUME BUTON MENIU INTRARI").isEmpty())
            navigationView.getMenu().findItem(R.id.nav_intrari).setTitle(Biblio.daconfig("NUME BUTON MENIU INTRARI"));
        if (!Biblio.daconfig("NUME BUTON MENIU IESIRI").isEmpty())
            navigationView.getMenu().findItem(R.id.nav_iesiri).setTitle(Biblio.daconfig("NUME BUTON MENIU IESIRI"));

        // show the about screen as the default
        if(savedInstanceState==null) {
            // Runs only on a fresh start; after a recreation savedInstanceState is non-null and
            // the FragmentManager restores the fragment that was showing.
            fragmentClass = despre.class;
            try {
                // Class.newInstance needs a public no-argument constructor on the fragment class.
                fragment = (Fragment) fragmentClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }

            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }

        // The drawer opens on every onCreate, so the user starts by choosing a module.
        drawer.openDrawer(GravityCompat.START);
        // The subunit picker appears only when SUBUNITATI is exactly ON and no organization id has
        // been chosen yet (a blank or whitespace-only id counts as none).
        if (Biblio.daconfig("SUBUNITATI").contentEquals("ON") && Biblio.getOapplic_idOrganiz().trim().isEmpty()){
            new SelectSubunitatePopup().showPopup();
        }
    }

    /**
     * Returns the first fragment in the FragmentManager's list that is currently visible, or null
     * when none is.
     */
    public Fragment getActiveFragment(){
        for (Fragment item:getSupportFragmentManager().getFragments()){
            if (item.isVisible()) return item;
        }
        return null;
    }
    /**
     * True when any visible fragment implements Scannable.
     */
    private boolean isScannerFragment()
    {
        for (Fragment item:getSupportFragmentManager().getFragments()){
            if (item.isVisible()) {
                if (item instanceof Scannable) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        if (isScannerFragment()){
            Fragment fragment = getActiveFragment();
            if (fragment!=null){
                Scannable scannable = (Scannable) fragment;
                scannable.codeDetection(event.getCharacters());
            }
        }
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if(drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            drawer.openDrawer(GravityCompat.START);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    private void displaySelectedScreen(int itemId) {
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation view item clicks here.
        selectDrawerItem(item);
        return true;
    }

    /**
     * Maps a drawer item to a fragment class plus arguments, then swaps it into flContent. A null
     * fragmentClass, as when access was refused, keeps the current screen.
     */
    public void selectDrawerItem(MenuItem menuItem) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Attached to whichever fragment is created below; it stays empty for entries that add no
        // arguments.
        Bundle args = new Bundle();
        String tip_docum_bpo;
        // Every branch, the default included, assigns fragmentClass, so the class from an earlier
        // selection never carries over into this one.
        switch (menuItem.getItemId()) {
            case R.id.nav_nouclient:
                fragmentClass = client_nou.class;
                break;
            case R.id.nav_nomencla:
                // Access rule used by the gated entries: only a value equal to OFF, ignoring case,
                // refuses the screen; any other value, including empty, allows it.
                if (Biblio.daconfig("ACCES ACT_NOME").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_nomencla.class;
                }
                break;
            case R.id.nav_dashboard:
                fragmentClass = act_dashboard.class;
                break;
            case R.id.nav_parteneri:
                if (Biblio.daconfig("ACCES ACT_PARTEN").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_parten.class;
                }
                break;
            case R.id.nav_intrari:
                if (Biblio.daconfig("ACCES ACT_INTRARI").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_intrari_new.class;
                }
                break;
            case R.id.nav_iesiri:
                if (Biblio.daconfig("ACCES ACT_IESIRI").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    // Unlike the access checks, this comparison is case-sensitive: only exactly ON
                    // picks the older exits screen.
                    if (Biblio.daconfig("ECRAN IESIRI VECHI").contentEquals("ON"))
                    {
                        fragmentClass = act_iesiri.class;
                    }
                    else
                    {
                        fragmentClass = act_iesiri_new.class;
                    }
                }
                break;
            case R.id.nav_bc:
                fragmentClass = act_bc.class;
                break;
            case R.id.nav_bt:
                fragmentClass = act_transferuri.class;
                break;
            case R.id.nav_bpo:
                // The order screen reuses the exits fragment with a document type; a blank or
                // whitespace-only setting falls back to BPO, e.g. a value of two spaces trims to
                // empty and becomes BPO.
                tip_docum_bpo=Biblio.daconfig("TIP DOCUM BPO");
                if(tip_docum_bpo.trim().isEmpty())
                {
                        tip_docum_bpo="BPO";
                }
                args = new Bundle();
                args.putString("tip_docum",tip_docum_bpo);
                fragmentClass = act_iesiri_new.class;


                break;
            case R.id.nav_bpo_old:
                fragmentClass = act_bpo.class;
                break;
            case R.id.nav_drwexit:
                // Closes the database connection and finishes the activity; fragmentClass is null
                // so no transaction is started, and the highlighting block at the end is skipped
                // for this item.
                myBiblio.deconectareSQL(pConSQL);
                finish();
                fragmentClass = null;
                break;
            case R.id.nav_despre:
                fragmentClass = despre.class;
                break;
            case R.id.nav_documente:
                if (Biblio.daconfig("ACCES ACT_DOCUM").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_docum.class;
                }
                break;
            case R.id.nav_picker:
                fragmentClass = act_prel_depozit.class;
                break;
            case R.id.nav_servauto:
                if (Biblio.daconfig("ACCES ACT_SERVAUTO").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_servauto.class;
                }
                break;
            case R.id.nav_inventar:
                if (Biblio.daconfig("ACCES INV_AVANSAT").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_inventar.class;
                }
                break;
            case R.id.nav_comanda:
                if (Biblio.daconfig("BUTON NOTE PLATA").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_comanda.class;
                }
                break;
            case R.id.nav_contracte:
                if (Biblio.daconfig("ACCES ACT_CONTRACT").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_contract.class;
                }
                break;
            case R.id.nav_sarcini:
                if (Biblio.daconfig("ACCES ACT_SARCINI").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_sarcini.class;
                    // Tasks and projects share one fragment and one access setting; the e_proiect
                    // argument, nu here and da for projects, tells them apart.
                    args.putString("e_proiect","nu");
                }
                break;
            case R.id.nav_proiecte:
                if (Biblio.daconfig("ACCES ACT_SARCINI").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_sarcini.class;
                    args.putString("e_proiect","da");
                }
                break;
            case R.id.nav_sms:
                if (Biblio.daconfig("ACCES SMS").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_sms.class;
                }
                break;
            case R.id.nav_livrari:
                fragmentClass = act_comenzi_livrator.class;
                break;
            case R.id.nav_restclienti:
                if (Biblio.daconfig("RESTANTE CLIENTI").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = lrestante.class;
                    // Client and supplier arrears share lrestante; e_furnizor is nu for clients
                    // and da for suppliers, each gated by its own setting.
                    args.putString("e_furnizor","nu");
                }
                break;
            case R.id.nav_restfurniz:
                if (Biblio.daconfig("RESTANTE FURNIZORI").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = lrestante.class;
                    args.putString("e_furnizor","da");
                }
                break;
            case R.id.nav_stoc:
                if (Biblio.daconfig("ACCES VIZ_STOC").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = viz_stoc.class;
                }
                break;
            case R.id.nav_realiz_alip:
                // Both sales-results screens are gated by the same VIZUALIZARE REALIZARI setting.
                if (Biblio.daconfig("VIZUALIZARE REALIZARI").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = rlz_alip.class;
                }
                break;
            case R.id.nav_realiz_pos:
                if (Biblio.daconfig("VIZUALIZARE REALIZARI").equalsIgnoreCase("OFF")) {
                    Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG).show();
                    fragmentClass = null;
                } else {
                    fragmentClass = rlz_pos.class;
                }
                break;
            case R.id.nav_fiseauto:
                fragmentClass = act_fiseaut.class;
                break;
            case R.id.nav_actualizare:
                // Starts the application update through the helper and leaves the current screen
                // in place.
                ActualizareAplicatieHelper actHelper = new ActualizareAplicatieHelper(this);
                actHelper.actapp();
                fragmentClass = null;
                break;


            case R.id.nav_addPieseRDZ:
                fragmentClass = viz_rdz.class;
                break;
            case R.id.nav_modul_colectare:
                fragmentClass = viz_recoltari.class;
                break;
            case R.id.nav_evidenta_persoane:
                fragmentClass = meniu_evidenta_persoane.class;
                break;
            case R.id.nav_cazari_rezervari:
                fragmentClass = act_cazari_rezervari.class;
                break;
            case R.id.nav_transport:
                fragmentClass = viz_come.class;
                break;
            case R.id.nav_facturare:
                fragmentClass = act_facturare.class;
                break;
            case R.id.nav_rap_incpl:
                fragmentClass = act_rap_incaspl.class;
                break;
            case R.id.nav_rap_vanzari:
                fragmentClass = act_rap_vanzari.class;
                break;
            case R.id.nav_proc_verb:
                fragmentClass = act_procese_verbale.class;
                break;
            case R.id.nav_rafturi:
                fragmentClass = sRafturiProduse.class;
                break;
            case R.id.nav_act_prod:
                fragmentClass = actualizor_produse.class;
                break;
            case R.id.nav_etichete:
                fragmentClass = ListeEtichete.class;
                break;
            case R.id.nav_rece_simp:
                 // Unlike the order entry, the document type is passed exactly as configured, with
                 // no default when the setting is empty.
                 tip_docum_bpo=Biblio.daconfig("TIP DOCUMENT RECEPTII SIMPLIFICATE MOBILE");
                args = new Bundle();
                args.putString("tip_docum",tip_docum_bpo);
                // The two flags switch the entries fragment to simplified receptions with adding
                // allowed.
                args.putBoolean("acces_adaugare",true);
                args.putBoolean("receptii_simplificate",true);
                fragmentClass = act_intrari_new.class;
                break;
            default:
                // Any item id not listed above, such as an entry with no case of its own, opens
                // the home fragment.
                fragmentClass = home_fragment.class;
                break;
        }

        // A null class, set by a refused access check, the exit entry or the update entry, leaves
        // the current fragment untouched.
        if(fragmentClass!=null) {
            try {
                fragment = (Fragment) fragmentClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Arguments must be set before the transaction commits, since a fragment's arguments
            // cannot be set once it is added and its state saved.
            fragment.setArguments(args);
            // replace removes whatever is in flContent, so only one module fragment is shown at a
            // time and getActiveFragment finds it.
            fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
        }

        // Highlight the selected item has been done by NavigationView
        if(menuItem.getItemId()!=R.id.nav_drwexit)
        {
            // Refused entries are still checked and titled here even though the previous fragment
            // stays on screen.
            menuItem.setChecked(true);
            // Set action bar title
            setTitle(menuItem.getTitle());
            // Close the navigation drawer
            drawer.closeDrawers();
        }



    }

    /**
     * Subunit picker shown from onCreate; the choice is kept in Biblio for the rest of the app.
     */
    private class SelectSubunitatePopup extends PopupSelectieSubunitate{

        public SelectSubunitatePopup() {
            super(meniu_custom.this);
        }

        @Override
        public void selectSubunitate(String id_organiz,String den_subini) {
            // Stores both the organization id and its name, then closes the dialog; the id is what
            // onCreate checks when deciding whether to ask again.
            Biblio.setOapplic_idOrganiz(id_organiz);
            Biblio.setOapplic_denOrganiz(den_subini);
            closeDialog();
        }
    }
}
