/*
 * Binds the line-chart dashboard row layout to nine typed, final view fields. A caller either
 * inflates the layout through one of the inflate overloads or passes an existing root to bind.
 * bind searches below that root for each view. If every view is found, one instance wraps them
 * all. If any is missing, no instance is created and a NullPointerException names the absent ID.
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

import com.github.mikephil.charting.charts.LineChart;
import com.welsabex.gestselmobile.R;

public final class DashboardRowLinechartBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a view somewhere beneath this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonSection;

  @NonNull
  public final ImageButton cmdRefresh;

  @NonNull
  public final ImageButton cmdSetari;

  /**
   * The one button this row has beyond the refresh and cmdSetari buttons it shares with the other
   * dashboard rows.
   */
  @NonNull
  public final ImageButton cmdTip;

  @NonNull
  public final TextView graphTitle;

  @NonNull
  public final TextView lblIntervalDate;

  @NonNull
  public final LineChart linechart;

  @NonNull
  public final TextView noDataMSG;

  @NonNull
  public final ProgressBar progressCircular;

  private DashboardRowLinechartBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonSection, @NonNull ImageButton cmdRefresh,
      @NonNull ImageButton cmdSetari, @NonNull ImageButton cmdTip, @NonNull TextView graphTitle,
      @NonNull TextView lblIntervalDate, @NonNull LineChart linechart, @NonNull TextView noDataMSG,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.buttonSection = buttonSection;
    this.cmdRefresh = cmdRefresh;
    this.cmdSetari = cmdSetari;
    this.cmdTip = cmdTip;
    this.graphTitle = graphTitle;
    this.lblIntervalDate = lblIntervalDate;
    this.linechart = linechart;
    this.noDataMSG = noDataMSG;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, giving a detached row
   * with no parent layout parameters.
   */
  @NonNull
  public static DashboardRowLinechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRowLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation identical whether or not the
    // row is attached. The parent only lends its layout parameters.
    View root = inflater.inflate(R.layout.dashboard_row_linechart, parent, false);
    // A caller that sets this flag must also supply a parent, or addView throws on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRowLinechartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each null result jumps here to the end of the block, past the return, so the exception below
    // is reached only when some lookup failed.
    missingId: {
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

      id = R.id.cmdTip;
      ImageButton cmdTip = ViewBindings.findChildViewById(rootView, id);
      if (cmdTip == null) {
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

      // Checked seventh. If linechart and noDataMSG were both absent, the message would name
      // linechart, and noDataMSG would never be looked up.
      id = R.id.linechart;
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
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

      // Reaching here means all nine views were found; the cast fails with ClassCastException
      // unless the root is a LinearLayout.
      return new DashboardRowLinechartBinding((LinearLayout) rootView, buttonSection, cmdRefresh,
          cmdSetari, cmdTip, graphTitle, lblIntervalDate, linechart, noDataMSG, progressCircular);
    }
    // id is the last value assigned before the break, so it identifies exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
