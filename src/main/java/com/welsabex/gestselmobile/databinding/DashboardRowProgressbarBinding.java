/*
 * Binds the progress-bar dashboard row layout, the largest row, to thirteen required views. Among
 * them are two ProgressBars, progresObiectiv and progressCircular, told apart only by their IDs. A
 * row is made either by inflate, which inflates the layout and then calls bind, or by bind on an
 * existing root. bind looks each view up under the root, then builds one instance holding final
 * references. If any view is missing, no instance is created and a NullPointerException names the
 * first absent ID.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class DashboardRowProgressbarBinding implements ViewBinding {
  /**
   * The only field kept private; callers get it through getRoot, typed as LinearLayout.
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
   * Typed as RelativeLayout whatever its name says. The lookup in bind casts to this class, so the
   * view carrying this ID must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout constraintLayout2;

  @NonNull
  public final RelativeLayout constraintLayout3;

  @NonNull
  public final TextView graphTitle;

  @NonNull
  public final TextView lblIntervalDate;

  @NonNull
  public final ProgressBar progresObiectiv;

  @NonNull
  public final TextView progresObiectivProcent;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final LinearLayout secondHalf;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  /**
   * Private and fed only from bind, which has checked all thirteen arguments for null.
   */
  private DashboardRowProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonSection, @NonNull ImageButton cmdRefresh,
      @NonNull ImageButton cmdSetari, @NonNull RelativeLayout constraintLayout2,
      @NonNull RelativeLayout constraintLayout3, @NonNull TextView graphTitle,
      @NonNull TextView lblIntervalDate, @NonNull ProgressBar progresObiectiv,
      @NonNull TextView progresObiectivProcent, @NonNull ProgressBar progressCircular,
      @NonNull LinearLayout secondHalf, @NonNull TextView text11, @NonNull TextView text12) {
    this.rootView = rootView;
    this.buttonSection = buttonSection;
    this.cmdRefresh = cmdRefresh;
    this.cmdSetari = cmdSetari;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.graphTitle = graphTitle;
    this.lblIntervalDate = lblIntervalDate;
    this.progresObiectiv = progresObiectiv;
    this.progresObiectivProcent = progresObiectivProcent;
    this.progressCircular = progressCircular;
    this.secondHalf = secondHalf;
    this.text11 = text11;
    this.text12 = text12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached row with no parent layout parameters.
   */
  @NonNull
  public static DashboardRowProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRowProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a given parent only shapes the layout parameters until addView
    // runs. Setting attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dashboard_row_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRowProgressbarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Any failed lookup breaks to the end of this block, so the return inside is reached only
    // after all thirteen checks pass.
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

      // findChildViewById is generic, so a view with this ID that is not a RelativeLayout throws
      // ClassCastException on assignment rather than returning null.
      id = R.id.constraintLayout2;
      RelativeLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      RelativeLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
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

      id = R.id.progresObiectiv;
      ProgressBar progresObiectiv = ViewBindings.findChildViewById(rootView, id);
      if (progresObiectiv == null) {
        break missingId;
      }

      // The field drops the underscore from the layout ID, here and for text1_1 and text1_2, so an
      // error message shows the underscored form.
      id = R.id.progresObiectiv_procent;
      TextView progresObiectivProcent = ViewBindings.findChildViewById(rootView, id);
      if (progresObiectivProcent == null) {
        break missingId;
      }

      // Checked after progresObiectiv_procent. If both ProgressBars were missing, progresObiectiv
      // would be reported and this lookup would never run.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.secondHalf;
      LinearLayout secondHalf = ViewBindings.findChildViewById(rootView, id);
      if (secondHalf == null) {
        break missingId;
      }

      id = R.id.text1_1;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text1_2;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Arguments follow the constructor's order, where
      // several TextViews sit next to each other and would be swapped silently by a reordering.
      return new DashboardRowProgressbarBinding((LinearLayout) rootView, buttonSection, cmdRefresh,
          cmdSetari, constraintLayout2, constraintLayout3, graphTitle, lblIntervalDate,
          progresObiectiv, progresObiectivProcent, progressCircular, secondHalf, text11, text12);
    }
    // id still holds the failed lookup's value, which the resources turn into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
