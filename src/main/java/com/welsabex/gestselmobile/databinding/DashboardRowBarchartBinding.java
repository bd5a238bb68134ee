/*
 * Gives typed access to the eight required views of the bar-chart dashboard row layout, so callers
 * do not have to look each one up. Either inflate overload builds the view tree and passes it to
 * bind. bind finds all eight views below the root and fails with a NullPointerException if any is
 * absent. Otherwise it hands them to the private constructor, which sets each final field once,
 * and getRoot returns the LinearLayout they sit under.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.welsabex.gestselmobile.R;

public final class DashboardRowBarchartBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barchart;

  @NonNull
  public final ConstraintLayout buttonSection;

  @NonNull
  public final ImageButton cmdRefresh;

  @NonNull
  public final ImageButton cmdSetari;

  @NonNull
  public final TextView graphTitle;

  @NonNull
  public final TextView lblIntervalDate;

  @NonNull
  public final TextView noDataMSG;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked are
   * non-null.
   */
  private DashboardRowBarchartBinding(@NonNull LinearLayout rootView, @NonNull BarChart barchart,
      @NonNull ConstraintLayout buttonSection, @NonNull ImageButton cmdRefresh,
      @NonNull ImageButton cmdSetari, @NonNull TextView graphTitle,
      @NonNull TextView lblIntervalDate, @NonNull TextView noDataMSG,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.barchart = barchart;
    this.buttonSection = buttonSection;
    this.cmdRefresh = cmdRefresh;
    this.cmdSetari = cmdSetari;
    this.graphTitle = graphTitle;
    this.lblIntervalDate = lblIntervalDate;
    this.noDataMSG = noDataMSG;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRowBarchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with false so the row is never attached during inflation, while
   * a non-null parent still supplies layout parameters. Attaching happens afterwards through
   * addView, so attachToParent true with a null parent fails at that call.
   */
  @NonNull
  public static DashboardRowBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_row_barchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRowBarchartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed check breaks out of this labeled block, skipping the return and landing on the
    // throw, with id still holding the ID being searched for.
    missingId: {
      // Lookups go in field-name order, so if both cmdRefresh and graphTitle are missing, only
      // cmdRefresh is reported.
      id = R.id.barchart;
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.buttonSection;
      ConstraintLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.cmdRefresh;
      ImageButton cmdRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cmdRefresh == null) {
        break missingId;
      }

      id = R.id.cmdSetari;
      ImageButton cmdSetari = ViewBindings.findChildViewById(rootView, id);
      if (cmdSetari == null) {
        break missingId;
      }

      id = R.id.graphTitle;
      TextView graphTitle = ViewBindings.findChildViewById(rootView, id);
      if (graphTitle == null) {
        break missingId;
      }

      id = R.id.lblIntervalDate;
      TextView lblIntervalDate = ViewBindings.findChildViewById(rootView, id);
      if (lblIntervalDate == null) {
        break missingId;
      }

      id = R.id.noDataMSG;
      TextView noDataMSG = ViewBindings.findChildViewById(rootView, id);
      if (noDataMSG == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new DashboardRowBarchartBinding((LinearLayout) rootView, barchart, buttonSection,
          cmdRefresh, cmdSetari, graphTitle, lblIntervalDate, noDataMSG, progressCircular);
    }
    // Resources give the name in package:type/entry form, so a failure names the layout ID, for
    // example progress_circular, rather than the field progressCircular.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
