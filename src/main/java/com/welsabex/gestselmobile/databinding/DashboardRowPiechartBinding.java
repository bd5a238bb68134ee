/*
 * Wraps the pie-chart dashboard row in an immutable holder of ten required views. Alongside the
 * chart, this row has a legendaGrafic container and a totalTxt label. Inflation goes through
 * inflate, which always delegates to bind. bind resolves every view by ID under the given root and
 * either builds the holder or throws a NullPointerException naming the first ID it could not find.
 * Since the constructor is private, every instance comes from bind and holds only non-null views.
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

import com.github.mikephil.charting.charts.PieChart;
import com.welsabex.gestselmobile.R;

public final class DashboardRowPiechartBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, so getRoot can return it without a cast on the caller's side.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Same class as the root, but found by its own ID, so it is a separate view nested below the
   * root.
   */
  @NonNull
  public final LinearLayout legendaGrafic;

  @NonNull
  public final TextView noDataMSG;

  @NonNull
  public final PieChart piechart;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView totalTxt;

  private DashboardRowPiechartBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonSection, @NonNull ImageButton cmdRefresh,
      @NonNull ImageButton cmdSetari, @NonNull TextView graphTitle,
      @NonNull TextView lblIntervalDate, @NonNull LinearLayout legendaGrafic,
      @NonNull TextView noDataMSG, @NonNull PieChart piechart, @NonNull ProgressBar progressCircular,
      @NonNull TextView totalTxt) {
    this.rootView = rootView;
    this.buttonSection = buttonSection;
    this.cmdRefresh = cmdRefresh;
    this.cmdSetari = cmdSetari;
    this.graphTitle = graphTitle;
    this.lblIntervalDate = lblIntervalDate;
    this.legendaGrafic = legendaGrafic;
    this.noDataMSG = noDataMSG;
    this.piechart = piechart;
    this.progressCircular = progressCircular;
    this.totalTxt = totalTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static DashboardRowPiechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRowPiechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. When attachToParent is true, the explicit
    // addView adds it as the parent's last child, and that parent must not be null.
    View root = inflater.inflate(R.layout.dashboard_row_piechart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRowPiechartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled so any lookup can stop the sequence early. Views found before the failure are
    // dropped with the block's locals.
    missingId: {
      // The order follows the field names: buttonSection first, totalTxt last.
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

      id = R.id.legendaGrafic;
      LinearLayout legendaGrafic = ViewBindings.findChildViewById(rootView, id);
      if (legendaGrafic == null) {
        break missingId;
      }

      id = R.id.noDataMSG;
      TextView noDataMSG = ViewBindings.findChildViewById(rootView, id);
      if (noDataMSG == null) {
        break missingId;
      }

      // A view with this ID that is not a PieChart fails the assignment with ClassCastException
      // rather than yielding null.
      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // Last of the ten checks. Every earlier view must already be present for a missing totalTxt
      // to be the one reported.
      id = R.id.totalTxt;
      TextView totalTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalTxt == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; fields of the same type, such as
      // the several TextViews, would be swapped silently if this order slipped.
      return new DashboardRowPiechartBinding((LinearLayout) rootView, buttonSection, cmdRefresh,
          cmdSetari, graphTitle, lblIntervalDate, legendaGrafic, noDataMSG, piechart,
          progressCircular, totalTxt);
    }
    // Looked up from the root's resources only on failure, so the normal path pays nothing for
    // building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
