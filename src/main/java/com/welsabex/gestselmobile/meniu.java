/*
 * Main screen of the app: it builds a navigation drawer, shows or hides its items from
 * configuration values read through Biblio.daconfig and swaps the screen shown in flContent when
 * an item is picked. onCreate sets up the toolbar, drawer and header, shows the despre fragment on
 * first creation and opens the drawer, then may show a sub-unit picker or a suspension warning.
 * selectDrawerItem maps the tapped item to a fragment class and an argument Bundle, using the
 * shared fields fragmentClass and fragment, then creates the fragment by reflection and replaces
 * the content. Multi-character key events go to the visible fragment when it implements Scannable.
 */
package com.welsabex.gestselmobile;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieSubunitate;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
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

/**
 * Acts as its own drawer listener, so every tap on a navigation item goes through
 * onNavigationItemSelected and then selectDrawerItem.
 */
public class meniu extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {
    private TextView txtUnitatea;
    /**
     * Holds the fragment last created by onCreate or selectDrawerItem; it is replaced on each
     * screen change and nothing else reads it.
     */
    Fragment fragment = null;
    /**
     * Set by each switch case in selectDrawerItem; null means the current screen stays as it is
     * (access refused, update, exit).
     */
    Class fragmentClass = null;
    /**
     * Instance only needed for deconectareSQL when the exit item is chosen; the other Biblio calls
     * here are static.
     */
    private Biblio myBiblio;
    /**
     * Connection taken from Biblio when the activity is created; it is the one closed by the exit
     * item.
     */
    private Connection pConSQL = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Biblio.setLanguage(this);
        setContentView(R.layout.meniu);

        // permitAll lifts the thread policy on the main thread, so blocking work such as network
        // or JDBC calls made there is neither flagged nor rejected by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
               .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation button; syncState then matches the
        // indicator to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Uses header index 0, so the layout must give the NavigationView a header that holds
        // txtUnitatea; it shows the static Biblio.p_unitate value.
        View headerView = navigationView.getHeaderView(0);
        txtUnitatea =  headerView.findViewById(R.id.txtUnitatea);
        txtUnitatea.setText(Biblio.p_unitate);


        Menu nav_Menu = navigationView.getMenu();

        // A non-empty config value replaces the item's title; an empty value keeps the title from
        // the menu layout. The rename happens even if a later check hides the item.
        if(!Biblio.daconfig("NUME BUTON MENIU BPO").isEmpty())
            nav_Menu.findItem(R.id.nav_bpo_old).setTitle(Biblio.daconfig("NUME BUTON MENIU BPO"));

      if(!Biblio.daconfig("NUME BUTON MENIU INTRARI").isEmpty())
            nav_Menu.findItem(R.id.nav_intrari).setTitle(Biblio.daconfig("NUME BUTON MENIU INTRARI"));

        if(!Biblio.daconfig("NUME BUTON MENIU IESIRI").isEmpty())
            nav_Menu.findItem(R.id.nav_iesiri).setTitle(Biblio.daconfig("NUME BUTON MENIU IESIRI"));


        // The summary item is hidden on every start, although selectDrawerItem still maps it to
        // home_fragment.
        nav_Menu.findItem(R.id.nav_sumar).setVisible(false);

        // Most checks below hide an item unless its key equals "ON" ignoring case, so "on" also
        // shows it, while a blank or any other value hides it.
        if (!Biblio.daconfig("RECOLTARE").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_modul_colectare).setVisible(false);
        }
        if (!Biblio.daconfig("RAFTURI PRODUSE MOBIL").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_rafturi).setVisible(false);
        }
        if (!Biblio.daconfig("LISTE ETICHETE MOBIL").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_etichete).setVisible(false);
        }
        if (!Biblio.daconfig("FACTURARE MOBIL").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_facturare).setVisible(false);
        }
        if (!Biblio.daconfig("EVIDENTA PERSOANE PONTAJ").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_evidenta_persoane).setVisible(false);
        }

        if (!Biblio.daconfig("ADAUGARE CLIENT NOU").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_nouclient).setVisible(false);
        }

        if (!Biblio.daconfig("INVENTAR AVANSAT MOBIL").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_act_prod).setVisible(false);
        }

        // Since && binds tighter than ||, the item is hidden when DASHBOARD is exactly "OFF", or
        // when the app abbreviation is neither ADM nor MAN and the role config is not "0".
        // Example: abbreviation "XYZ" with role "0" and DASHBOARD "ON" stays visible. With
        // abbreviation "XYZ" and role "2" it is hidden whatever the value. A blank DASHBOARD does
        // not hide it for ADM.
        if ((Biblio.daconfig("DASHBOARD").equals("OFF")) || !(Biblio.getOapplic_abreviere().equals("ADM") || Biblio.getOapplic_abreviere().equals("MAN")) && !(Biblio.getpRolConfig().equals("0"))) {
            nav_Menu.findItem(R.id.nav_dashboard).setVisible(false);
        }
        // Uses case-sensitive equals, so here "on" hides the item, unlike the equalsIgnoreCase
        // checks around it.
        if (!Biblio.daconfig("TRANSPORT MARFA").equals("ON"))
            nav_Menu.findItem(R.id.nav_transport).setVisible(false);

        if (!Biblio.daconfig("PROCESE VERBALE MOBIL").equals("ON"))
            nav_Menu.findItem(R.id.nav_proc_verb).setVisible(false);

        // Hidden only when POS is not ON and GESTIUNE POS is empty; either one alone keeps the
        // item visible.
        if (!Biblio.daconfig("POS").equalsIgnoreCase("ON") && Biblio.daconfig("GESTIUNE POS").length() <= 0)
            nav_Menu.findItem(R.id.nav_realiz_pos).setVisible(false);

        // Depends on a flag held by Biblio rather than on a config key.
        if (Biblio.p_receptii_simplificate == false)
            nav_Menu.findItem(R.id.nav_rece_simp).setVisible(false);

        // Same role rule as the dashboard, with one more condition: only "OFF" forces the item
        // hidden, and "ON" in any case keeps it visible for any role. Example: value "",
        // abbreviation "XYZ", role "2" hides it. Value "ON" with that same role shows it.
        if ((Biblio.daconfig("RAPOARTE VANZARI MOBIL").equals("OFF")) || !(Biblio.getOapplic_abreviere().equals("ADM") || Biblio.getOapplic_abreviere().equals("MAN")) && !(Biblio.getpRolConfig().equals("0")) && !Biblio.daconfig("RAPOARTE VANZARI MOBIL").equalsIgnoreCase("ON"))
            nav_Menu.findItem(R.id.nav_rap_vanzari).setVisible(false);

        if ((Biblio.daconfig("RAPOARTE INCASARI PLATI MOBIL").equals("OFF")) || !(Biblio.getOapplic_abreviere().equals("ADM") || Biblio.getOapplic_abreviere().equals("MAN")) && !(Biblio.getpRolConfig().equals("0")) && !Biblio.daconfig("RAPOARTE INCASARI PLATI MOBIL").equalsIgnoreCase("ON"))
            nav_Menu.findItem(R.id.nav_rap_incpl).setVisible(false);

        // Hides three items at once, and only when both keys fail. nav_livrari is checked again
        // under EVIDENTA CATERING, so it appears only if both of those checks pass.
        if (!Biblio.daconfig("ALIMENTATIE PUBLICA").equalsIgnoreCase("ON") && !Biblio.daconfig("ADAUGARE PRODUS POS").equalsIgnoreCase("AUTOMAT")) {
            nav_Menu.findItem(R.id.nav_realiz_alip).setVisible(false);
            nav_Menu.findItem(R.id.nav_comanda).setVisible(false);
            nav_Menu.findItem(R.id.nav_livrari).setVisible(false);
        }
        if (!Biblio.daconfig("BONURI DE TRANSFER MOBIL").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_bt).setVisible(false);
        }
        // nav_bpo_old may already have been renamed at the top, but this check decides whether it
        // is shown at all.
        if (!Biblio.daconfig("BONURI DE COMANDA MOBIL OLD").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_bpo_old).setVisible(false);
        }

        if (!Biblio.daconfig("BONURI DE COMANDA MOBIL").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_bpo).setVisible(false);
        }

        if (!Biblio.daconfig("BONURI DE CONSUM MOBIL").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_bc).setVisible(false);
        }

        if (!Biblio.daconfig("ADAUGARE PIESE RDZ").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_addPieseRDZ).setVisible(false);
        }

        // Same key as nav_act_prod above, so one setting controls both the product updater and the
        // advanced inventory item.
        if (!Biblio.daconfig("INVENTAR AVANSAT MOBIL").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_inventar).setVisible(false);
        }

        if (!Biblio.daconfig("PICKER COMENZI DEPOZIT").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_picker).setVisible(false);
        }
        if (!Biblio.daconfig("EVIDENTA CATERING").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_livrari).setVisible(false);
        }

        if (!Biblio.daconfig("CONTRACTE").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_contracte).setVisible(false);
        }

        // One key controls both the tasks and the projects item, which open the same screen.
        if (!Biblio.daconfig("SARCINI").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_sarcini).setVisible(false);
            nav_Menu.findItem(R.id.nav_proiecte).setVisible(false);
        }

        // Unlike the ON checks, SMS is hidden only on an explicit "OFF", so a blank or missing
        // value leaves it visible.
        if (Biblio.daconfig("TRIMITE SMS").equalsIgnoreCase("OFF")) {
            nav_Menu.findItem(R.id.nav_sms).setVisible(false);
        }

        if (!Biblio.daconfig("SERVICE AUTO").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_servauto).setVisible(false);
        }

        // The vehicle sheets item stays visible if either SERVICE AUTO or PARC AUTO is ON.
        if (!Biblio.daconfig("SERVICE AUTO").equalsIgnoreCase("ON") && !Biblio.daconfig("PARC AUTO").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_fiseauto).setVisible(false);
        }


        if (!Biblio.daconfig("RECEPTIE HOTEL").equalsIgnoreCase("ON")) {
            nav_Menu.findItem(R.id.nav_cazari_rezervari).setVisible(false);
        }


        // Only on first creation. After a recreation the FragmentManager restores the previous
        // fragment itself, so replacing it here would throw away the user's screen.
        if (savedInstanceState == null) {
            fragmentClass = despre.class;

            try {
                // Reflection needs a public no-argument constructor; any failure is only printed
                // and fragment keeps its previous value.
                fragment = (Fragment) fragmentClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Insert the fragment by replacing any existing fragment
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();

        }
        // The drawer is opened on every creation, recreations included, so the user starts from
        // the menu.
        drawer.openDrawer(Gravity.START);

        // Let the user pick a subunit when none is set yet
        if (Biblio.daconfig("SUBUNITATI").contentEquals("ON") && Biblio.getOapplic_idOrganiz().trim().isEmpty()) {
            SelectSubunitatePopup ssp = new SelectSubunitatePopup();
            ssp.showPopup();
        }

        // Shown on every creation while the flag is "ON"; the meaning of the three boolean flags
        // lies in MessageDisplayer.
        if (Biblio.daconfig("DEVICE SUSPENDAT").contentEquals("ON")) {
            MessageDisplayer.displayWarning(this, "Atentie!", "Dispozitivul dumneavoastră a fost suspendat.","Contactați Exemplu IT pentru mai multe informații!","Ok",  true,  true, true);
        }

    }

    /**
     * Sub-unit picker bound to this activity. Its callback stores the chosen id and name in
     * Biblio's shared state, where other screens can read them, then closes the dialog.
     */
    private class SelectSubunitatePopup extends PopupSelectieSubunitate {


        public SelectSubunitatePopup() {
            super(meniu.this);
        }

        @Override
        public void selectSubunitate(String id_organiz, String den_subuni) {

            Biblio.setOapplic_idOrganiz(id_organiz);
            Biblio.setOapplic_denOrganiz(den_subuni);

            closeDialog();

        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the activity: it only toggles the drawer. The exit drawer item is the
        // path that calls finish.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            drawer.openDrawer(Gravity.START);
        }
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible.
     */
    public Fragment getActiveFragment() {
        for (Fragment item : this.getSupportFragmentManager().getFragments()) {
            if (item.isVisible()) {
                return item;
            }
        }
        return null;
    }

    /**
     * True when any visible fragment implements Scannable. onKeyMultiple then casts the fragment
     * returned by getActiveFragment, so the two searches are expected to find the same fragment.
     */
    private boolean isScannerFragment() {
        for (Fragment item : this.getSupportFragmentManager().getFragments()) {
            if (item.isVisible() && item instanceof Scannable) {
                return true;
            }
        }
        return false;
    }

    /**
     * For an ACTION_MULTIPLE event with an unknown key code, getCharacters holds a whole string
     * delivered at once. It is trimmed and passed to the Scannable's codeDetection, and the event
     * still goes on to the superclass afterwards.
     */
    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {

        if (isScannerFragment()) {
            Fragment fragment = this.getActiveFragment();
            if (fragment != null) {
                Scannable scannable = (Scannable) fragment;
                scannable.codeDetection(event.getCharacters().trim());
            }
        }
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    /**
     * No menu resource is inflated, so the toolbar shows no option items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    private void displaySelectedScreen(int id) {
    }

    /**
     * Returning true makes the tapped item show as selected; all the work happens in
     * selectDrawerItem.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        selectDrawerItem(menuItem);
        return true;
    }


    /**
     * Each case sets fragmentClass and, when needed, a fresh args Bundle. Access-checked cases
     * show a toast and set fragmentClass to null, so the current screen stays. After the switch, a
     * non-null class is created by reflection, given args and placed in flContent. Every item
     * except exit is then checked, used as the title, and the drawer closes.
     */
    public void selectDrawerItem(MenuItem menuItem) {
        // Starts as an empty Bundle, so setArguments always receives a non-null Bundle even for
        // screens that need no arguments.
        Bundle args = new Bundle();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        switch(menuItem.getItemId()) {
            case R.id.nav_act_prod:
                fragmentClass = actualizor_produse.class;
                break;

            case R.id.nav_actualizare:
                // The update runs through the helper and no screen is swapped, but the item is
                // still checked, the title set and the drawer closed below.
                ActualizareAplicatieHelper actHelper = new ActualizareAplicatieHelper(this);
                actHelper.actapp();
                fragmentClass = null;
                break;

            case R.id.nav_addPieseRDZ:
                fragmentClass = viz_rdz.class;
                break;

            case R.id.nav_bc:
                fragmentClass = act_bc.class;
                break;

            case R.id.nav_bpo:
                // A blank config value falls back to "BPO"; the same act_iesiri_new screen as the
                // exits item opens, told which document type to use through tip_docum.
                String tip_docum_bpo = Biblio.daconfig("TIP DOCUM BPO");

                if (tip_docum_bpo.trim().isEmpty()) {
                    tip_docum_bpo = "BPO";
                }

                args = new Bundle();
                args.putString("tip_docum", tip_docum_bpo);

                fragmentClass = act_iesiri_new.class;
                break;


            case R.id.nav_bt:
                fragmentClass = act_transferuri.class;
                break;

            case R.id.nav_cazari_rezervari:
                fragmentClass = act_cazari_rezervari.class;
                break;
            case R.id.nav_bpo_old:
                fragmentClass = act_bpo.class;
                break;
            case R.id.nav_comanda:
                // Access checks in the switch deny only when the key equals "OFF" ignoring case; a
                // blank or missing key allows access, the reverse of the visibility checks in
                // onCreate.
                if (Biblio.daconfig("BUTON NOTE PLATA").equalsIgnoreCase("OFF")) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                    toast.show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_comanda.class;
                }
                break;

            case R.id.nav_contracte:
                if (Biblio.daconfig("ACCES ACT_CONTRACT").equalsIgnoreCase("OFF")) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                    toast.show();
                    fragmentClass = null;
                } else {
                    fragmentClass = act_contract.class;
                }
                break;


            case R.id.nav_dashboard:
                fragmentClass = act_dashboard.class;
                break;

            case R.id.nav_despre:
                fragmentClass = despre.class;
                break;

            case R.id.nav_documente:
                if (Biblio.daconfig("ACCES ACT_DOCUM").equalsIgnoreCase("OFF")) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                    toast.show();

                    fragmentClass = null;
                } else {
                    fragmentClass = act_docum.class;
                }
                break;

            // Closes the SQL connection before finishing the activity; the check after the switch
            // then skips checking the item and closing the drawer for this id.
            case R.id.nav_drwexit:
                myBiblio.deconectareSQL(pConSQL);
                finish();
                fragmentClass = null;
                break;


            // Placing default in the middle does not change Java's behaviour: it runs only when no
            // case matches, so any unmapped item opens home_fragment.
            default:
                fragmentClass = home_fragment.class;
                break;

            case R.id.nav_etichete  :
                fragmentClass = ListeEtichete.class;
                break;
            case R.id.nav_evidenta_persoane:
                fragmentClass = meniu_evidenta_persoane.class;
                break;
            case R.id.nav_facturare:
                fragmentClass = act_facturare.class;
                break;
            case R.id.nav_fiseauto:
                fragmentClass = act_fiseaut.class;
                break;


            case R.id.nav_iesiri:
                if (Biblio.daconfig("ACCES ACT_IESIRI").equalsIgnoreCase("OFF")) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                    toast.show();

                    fragmentClass = null;
                } else {

                    // Case-sensitive "ON" picks the older exits screen; any other value, blank
                    // included, picks act_iesiri_new.
                    if (Biblio.daconfig("ECRAN IESIRI VECHI").contentEquals("ON"))
                        fragmentClass = act_iesiri.class;
                    else
                        fragmentClass = act_iesiri_new.class;
                }

                    break;

                case R.id.nav_intrari:
                    if (Biblio.daconfig("ACCES ACT_INTRARI").equalsIgnoreCase("OFF")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                        toast.show();

                        fragmentClass = null;
                    } else {
                        // Same rule as exits: only an exact "ON" opens the older entries screen.
                        if (Biblio.daconfig("ECRAN INTRARI VECHI").contentEquals("ON"))
                            fragmentClass = act_intrari.class;
                        else
                            fragmentClass = act_intrari_new.class;
                    }
                    break;

                case R.id.nav_inventar:
                    if (Biblio.daconfig("ACCES INV_AVANSAT").equalsIgnoreCase("OFF")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                        toast.show();

                        fragmentClass = null;
                    } else {
                        fragmentClass = act_inventar.class;
                    }
                    break;


                case R.id.nav_livrari:
                    fragmentClass = act_comenzi_livrator.class;
                    break;

                case R.id.nav_modul_colectare:
                    fragmentClass = viz_recoltari.class;
                    break;

                case R.id.nav_nomencla:
                    if (Biblio.daconfig("ACCES ACT_NOME").equalsIgnoreCase("OFF")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                        toast.show();

                        fragmentClass = null;
                    } else {
                        fragmentClass = act_nomencla.class;
                    }
                    break;


                case R.id.nav_nouclient:
                    fragmentClass = client_nou.class;
                    break;


                case R.id.nav_parteneri:
                    if (Biblio.daconfig("ACCES ACT_PARTEN").equalsIgnoreCase("OFF")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                        toast.show();

                        fragmentClass = null;
                    } else {
                         fragmentClass = act_parten.class;
                    }
                    break;


                case R.id.nav_picker:
                    fragmentClass = act_prel_depozit.class;
                    break;


            case R.id.nav_proc_verb:
                fragmentClass = act_procese_verbale.class;
                break;

                // Projects and tasks open the same act_sarcini class, told apart only by e_proiect
                // "da" or "nu", and both obey ACCES ACT_SARCINI.
                case R.id.nav_proiecte:
                    if (Biblio.daconfig("ACCES ACT_SARCINI").equalsIgnoreCase("OFF")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                        toast.show();

                        fragmentClass = null;
                    } else {
                        fragmentClass = act_sarcini.class;

                        args = new Bundle();
                        args.putString("e_proiect", "da");
                    }
                    break;




                case R.id.nav_rafturi:
                    fragmentClass = sRafturiProduse.class;
                    break;

                case R.id.nav_rap_incpl:
                    fragmentClass = act_rap_incaspl.class;
                    break;


                case R.id.nav_rap_vanzari:
                    fragmentClass = act_rap_vanzari.class;
                    break;

                case R.id.nav_realiz_alip:
                    if (Biblio.daconfig("VIZUALIZARE REALIZARI").equalsIgnoreCase("OFF")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                        toast.show();

                        fragmentClass = null;
                    } else {
                        fragmentClass = rlz_alip.class;
                    }
                    break;

                case R.id.nav_realiz_pos:
                    if (Biblio.daconfig("VIZUALIZARE REALIZARI").equalsIgnoreCase("OFF")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                        toast.show();

                        fragmentClass = null;
                    } else {
                        fragmentClass = rlz_pos.class;
                    }
                    break;


                case R.id.nav_rece_simp:
                    // The configured type goes through as it is, even when blank; there is no
                    // fallback here, unlike the BPO case. The two flags ask act_intrari_new to
                    // allow adding and to run in simplified-receipt mode.
                    String tip_docum_rece_simp = Biblio.daconfig("TIP DOCUMENT RECEPTII SIMPLIFICATE MOBILE");

                    args = new Bundle();
                    args.putString("tip_docum", tip_docum_rece_simp);
                    args.putBoolean("acces_adaugare", true);
                    args.putBoolean("receptii_simplificate", true);

                    fragmentClass = act_intrari_new.class;
                    break;




                // Customer and supplier arrears share lrestante; e_furnizor "nu" selects customers
                // and "da" suppliers, each behind its own config key.
                case R.id.nav_restclienti:
                if (Biblio.daconfig("RESTANTE CLIENTI").equalsIgnoreCase("OFF")) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                    toast.show();
                    fragmentClass = null;
                } else {
                    fragmentClass = lrestante.class;
                    args = new Bundle();
                    args.putString("e_furnizor", "nu");
                }
                break;


                case R.id.nav_restfurniz:
                    if (Biblio.daconfig("RESTANTE FURNIZORI").equalsIgnoreCase("OFF")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                        toast.show();
                        fragmentClass = null;
                    } else {
                        fragmentClass = lrestante.class;
                        args = new Bundle();
                        args.putString("e_furnizor", "da");
                    }
                    break;



                case R.id.nav_sarcini:
                    if (Biblio.daconfig("ACCES ACT_SARCINI").equalsIgnoreCase("OFF")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                        toast.show();

                        fragmentClass = null;
                    } else {
                        fragmentClass = act_sarcini.class;
                        args = new Bundle();
                        args.putString("e_proiect", "nu");
                    }
                    break;

                case R.id.nav_servauto:
                    if (Biblio.daconfig("ACCES ACT_SERVAUTO").equalsIgnoreCase("OFF")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                        toast.show();

                        fragmentClass = null;
                    } else {
                        fragmentClass = act_servauto.class;
                    }
                    break;

                case R.id.nav_sms:
                    if (Biblio.daconfig("ACCES SMS").equalsIgnoreCase("OFF")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                        toast.show();

                        fragmentClass = null;
                    } else {
                        fragmentClass = act_sms.class;
                    }
                    break;



                case R.id.nav_stoc:
                    if (Biblio.daconfig("ACCES VIZ_STOC").equalsIgnoreCase("OFF")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Nu aveti acces la aceasta optiune!", Toast.LENGTH_LONG);
                        toast.show();

                        fragmentClass = null;
                    } else {
                        fragmentClass = viz_stoc.class;
                    }
                    break;

                // Reachable only if the item is shown again, since onCreate always hides it.
                case R.id.nav_sumar:
                    fragmentClass = home_fragment.class;
                    break;


                case R.id.nav_transport:
                    fragmentClass = viz_come.class;
                    break;
        }

        // fragmentClass keeps the previous screen's class only until the switch sets it again;
        // each path through the switch sets it, so a null here always means "stay on the current
        // screen".
        if (fragmentClass != null) {
            try {
                fragment = (Fragment) fragmentClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            // Arguments are set on the new instance before the transaction is committed, so the
            // fragment can read them when it is created.
            fragment.setArguments(args);
            fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
        }

        // Exit is excluded because the activity is already finishing; for every other item,
        // including those refused with a toast, the item is checked, its title shown and the
        // drawer closed.
        if (menuItem.getItemId() != R.id.nav_drwexit) {
            menuItem.setChecked(true);
            setTitle(menuItem.getTitle());

            drawer.closeDrawers();
        }
    }

}
