package com.welsabex.gestselmobile.GraficeDashboard;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.DashboardBiblio;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Base class for a dashboard tile. updateGraphic drives the abstract steps in this order: preLoad,
 * start animation, load in background, end animation, after-load. A load replaced by a newer one
 * skips the last two.
 */
public abstract class ParentGraphic {
    public Map<String, ArrayList<String>> obsDashboardDB;

    public SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
    public SimpleDateFormat formatAfisare = new SimpleDateFormat("dd.MM.yyyy");
    public Date myDin_data;
    public Date myLa_data;
    public Button cmdDin_data;
    public Button cmdLa_data;
    public Date myDateA;
    public Date myDateB;
    public Fragment fragment;
    public Context context;
    public Activity ctx;
    private LoadGraphic lg;

    public abstract View getGraphic();

    protected abstract void preLoadGraphic();

    protected abstract void loadGraphicData();

    protected abstract void afterGraphicLoaded();

    protected abstract void startGraphicLoadingAnimation();

    protected abstract void endGraphicLoadAnimation();

    public void updateGraphic() {
        // A new load cancels this tile's previous one, so only the latest load shows its result.
        if (lg != null) {
            lg.cancel(false);
        }
        lg = new LoadGraphic();
        // The thread-pool executor lets several tiles load at once instead of queuing on
        // AsyncTask's default serial executor.
        lg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class LoadGraphic extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the animation and before the background load. Dates set
            // here are the ones loadGraphicData sees.
            preLoadGraphic();
            startGraphicLoadingAnimation();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a worker thread, so implementations must not touch views. Loads of one tile
            // run one at a time, and a load cancelled by a newer one writes nothing.
            synchronized (ParentGraphic.this) {
                if (!isCancelled()) {
                    loadGraphicData();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread once loading returns.
            endGraphicLoadAnimation();
            afterGraphicLoaded();

        }
    }

    public void showDin_data() {
        DatePickerFragment date = new DatePickerFragment();
      /**
       * Set Up Current Date Into dialog
       */
        Calendar c = Calendar.getInstance();
        c.setTime(myDin_data);
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        // Calendar months are 0-based, the same as the picker expects.
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
      /**
       * Set Call back to capture selected date
       */
        date.setCallBack(ondin_data);
        date.show(fragment.getActivity().getSupportFragmentManager(), "Date Picker");
    }

    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String sDate = "";
            sDate += String.valueOf(year);
            // The picker's month is 0-based, so 1 is added. For example, monthOfYear 2 and
            // dayOfMonth 5 give "0305" after the year.
            sDate += Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0");
            sDate += Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                myDin_data = curFormater.parse(sDate);
                // A start after the end is clamped to the end, so the range never inverts.
                if (myDin_data.compareTo(myLa_data) > 0) {
                    myDin_data = myLa_data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, myDin_data, myLa_data);
        }

    };

    public void showLa_data() {
        DatePickerFragment date = new DatePickerFragment();
      /**
       * Set Up Current Date Into dialog
       */
        Calendar c = Calendar.getInstance();
        c.setTime(myLa_data);
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
      /**
       * Set Call back to capture selected date
       */
        date.setCallBack(onla_data);
        date.show(fragment.getActivity().getSupportFragmentManager(), "Date Picker");
    }

    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String sDate = "";
            sDate += String.valueOf(year);
            sDate += Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0");
            sDate += Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                myLa_data = curFormater.parse(sDate);
                // An end before the start is clamped to the start.
                if (myLa_data.compareTo(myDin_data) < 0) {
                    myLa_data = myDin_data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, myDin_data, myLa_data);
        }

    };
}
