/*
 * Abstract base fragment that lets a list of documents be filtered through a dialog and then
 * reloaded by the subclass. The options menu opens either the filter dialog or a help dialog. The
 * filter dialog shows the current FiltruDocumente values, writes the trimmed text back on Accept,
 * clears everything on Reset, and in both cases calls try_get_date so the subclass can reload. The
 * two date buttons open a DatePickerFragment whose listener stores the chosen date straight into
 * the filter and refreshes the button labels, so the filter object is the state shared by the
 * dialog, the pickers and the subclass.
 */
package com.welsabex.gestselmobile.ClaseGenerice;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.FiltruDocumente;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public abstract class FragmentActDocumenteGeneric extends Fragment {

    //controale UI tabel gest_docum
    protected EditText txtNumarDocumentFiltru, txtPartCreanFiltru, txtTipDocument;
    protected Button cmdLa_dataFiltru, cmdDin_dataFiltru;
    protected Button cmdAcceptFilre, cmdRenuntFiltre, cmdResetFiltre;

    // variabile pentru datepick
    private String din_data = "",la_data = "";

    /**
     * Holds the filter values between dialog openings; the dialog fills its fields from here and
     * writes back into it.
     */
    public FiltruDocumente filtruDocumente = new FiltruDocumente();

    /**
     * Called after Accept and after Reset, once filtruDocumente holds the new values, so the
     * implementation can reload its documents with them.
     */
    public abstract void try_get_date();

    //Dialog pentru modificare filtre documente
    private AlertDialog dialogFiltru;
    /**
     * Builds a new dialog each time it is called and looks up its widgets again, so the protected
     * widget fields always refer to the dialog last opened.
     */
    @SuppressLint("SetTextI18n")
    public void aplicaFiltre() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        builder.setTitle(getResources().getString(R.string.filtrare_documente));

        View v = inflater.inflate(R.layout.popup_filtre_documente, null);
        builder.setView(v);

        //adaug listener pe controalele UI
        txtNumarDocumentFiltru = (EditText) v.findViewById(R.id.txtNumarDocument);
        cmdLa_dataFiltru = (Button) v.findViewById(R.id.cmdLa_data);
        cmdDin_dataFiltru = (Button) v.findViewById(R.id.cmdDin_data);
        txtPartCreanFiltru = (EditText)v.findViewById(R.id.txtPartCrean);
        txtTipDocument = (EditText)v.findViewById(R.id.txtTipDocument);
        cmdRenuntFiltre = (Button)v.findViewById(R.id.cmdRenunt);
        cmdAcceptFilre = (Button)v.findViewById(R.id.cmdAccept);
        cmdResetFiltre = (Button)v.findViewById(R.id.cmdReset);

        // The fields start from the stored filter, so reopening the dialog shows the values
        // accepted before.
        txtNumarDocumentFiltru.setText(filtruDocumente.getNumarDocument());
        txtPartCreanFiltru.setText(filtruDocumente.getDenParten());
        txtTipDocument.setText(filtruDocumente.getTipuriDoc());

        // Runs after the buttons are looked up, because it writes the two dates onto
        // cmdDin_dataFiltru and cmdLa_dataFiltru.
        afis_data();

        cmdDin_dataFiltru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDin_data();
            }
        });
        cmdLa_dataFiltru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLa_data();
            }
        });
        // Text fields are saved only here, while the dates are already stored by the picker
        // listeners, so Cancel keeps any date picked but drops edited text.
        cmdAcceptFilre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //salvez filtrele in structura pentru filtre
                filtruDocumente.setNumarDocument(txtNumarDocumentFiltru.getText().toString().trim());
                filtruDocumente.setDenParten(txtPartCreanFiltru.getText().toString().trim());
                filtruDocumente.setTipuriDoc(txtTipDocument.getText().toString().trim());
                // Reload runs before the dialog closes, with the filter already updated.
                try_get_date();

                dialogFiltru.dismiss();
            }
        });
        cmdRenuntFiltre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFiltru.dismiss();
            }
        });
        // Reset clears the stored filter and reloads at once, without waiting for Accept.
        cmdResetFiltre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtruDocumente.resetFiltre();
                try_get_date(); //reimprospatez documentele pentru ca s-au resetat filtrele
                dialogFiltru.dismiss();
            }
        });
        // dialogFiltru is assigned before show, so it is set by the time any button listener above
        // calls dismiss.
        dialogFiltru = builder.create();
        dialogFiltru.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu;
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The help item is made visible after the menu is inflated, since it is looked up in the
        // inflated menu.
        menu.findItem(R.id.ajutor).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The search item opens the filter dialog and the help item the help popup; other items go
        // to the default handling.
        if (id == R.id.search_opt) {
            aplicaFiltre();
            return true;
        }
        else if(id == R.id.ajutor){
            showHelp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // DATA INCEPUT
    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {

        // Rebuilds the picked date as yyyyMMdd text and parses it; DatePicker months start at 0,
        // so month 0 becomes "01" after the +1 and padding, and day 5 becomes "05".
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String selectedDate = String.valueOf(year) +
                    Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0") +
                    Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");

            // If parsing fails the start date stays as it was, but the labels are still refreshed.
            try {
                Date dateForm = curFormater.parse(selectedDate);
                filtruDocumente.setMyDin_data(dateForm);
            }
            catch (Exception ignored) {
            }
            afis_data();
        }
    };

    /**
     * Opens the picker on the stored start date, so getMyDin_data must not return null here;
     * Calendar.MONTH is zero-based like the picker, so it is passed unchanged.
     */
    private void showDin_data() {
        DatePickerFragment date = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        c.setTime(filtruDocumente.getMyDin_data());

        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(ondin_data);
        date.show(getFragmentManager(), "Date Picker");
    }


    // DATA SFARSIT
    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {

        // Same conversion as the start-date listener, storing the result as the end date and
        // printing the stack trace when parsing fails.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String selectedDate = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0") +
                    Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                Date dateForm = curFormater.parse(selectedDate);
                filtruDocumente.setMyLa_data(dateForm);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            afis_data();
        }
    };

    /**
     * Opens the picker on the stored end date and hands it the end-date listener.
     */
    private void showLa_data() {
        DatePickerFragment date = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        c.setTime(filtruDocumente.getMyLa_data());

        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(onla_data);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Shows both filter dates on their buttons in dd.MM.yyyy form; it needs the dialog's buttons
     * to be looked up first.
     */
    private void afis_data(){
        // afisez datele din filtru pe butoane
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(filtruDocumente.getMyDin_data());
        cmdDin_dataFiltru.setText(thisDate);

        thisDate = currentDate.format(filtruDocumente.getMyLa_data());
        cmdLa_dataFiltru.setText(thisDate);
    }

    //popup help
    @SuppressLint("SetTextI18n")
    public void showHelp(){
        // The help popup is only a fixed layout with an Ok button that cancels the dialog.
        @SuppressLint("InflateParams") View v = getLayoutInflater().inflate(R.layout.popup_ajutor_documente, null); // inflating popup layout
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setView(v);
        dialog.setTitle("Ajutor");
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialogAjutor = dialog.create();
        // requireNonNull throws if the dialog has no window; the resize mode lets the popup shrink
        // when the soft keyboard appears.
        Objects.requireNonNull(dialogAjutor.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogAjutor.show();
    }

}
