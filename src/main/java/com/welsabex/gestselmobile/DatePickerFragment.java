package com.welsabex.gestselmobile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date selection dialog. The caller passes the start date in the arguments ("year", "month" with
 * January = 0 as in Calendar, "day"; today when missing) and receives the chosen date through the
 * listener given to setCallBack.
 */
public class DatePickerFragment extends DialogFragment {
    private DatePickerDialog.OnDateSetListener ondateSet;

    public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
        ondateSet = ondate;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        Bundle args = getArguments();
        int an = c.get(Calendar.YEAR), luna = c.get(Calendar.MONTH), zi = c.get(Calendar.DAY_OF_MONTH);
        if (args != null) {
            an = args.getInt("year", an);
            luna = args.getInt("month", luna);
            zi = args.getInt("day", zi);
        }
        return new DatePickerDialog(requireActivity(), ondateSet, an, luna, zi);
    }
}
