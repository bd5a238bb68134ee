/*
 * Gives typed access to the nine required views of the popup_meniu_opt_main_act layout, a
 * ConstraintLayout holding a scroll view, an inner linear layout and seven buttons. A caller
 * obtains the binding through inflate, which creates the tree and forwards its root to bind, or
 * through bind alone on an existing tree. bind resolves each id in sequence and stops at the first
 * one that is absent, throwing NullPointerException with that id's resource name. When every
 * lookup succeeds, the private constructor stores the views in final fields, which then stay fixed
 * for the life of the binding.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupMeniuOptMainActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdActApp;

  @NonNull
  public final Button cmdBackupDate;

  @NonNull
  public final Button cmdCfgGene;

  @NonNull
  public final Button cmdConSQL;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final Button cmdRestaurareDateLocal;

  @NonNull
  public final Button cmdUpdApp;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ScrollView scrollview;

  private PopupMeniuOptMainActBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cmdActApp, @NonNull Button cmdBackupDate, @NonNull Button cmdCfgGene,
      @NonNull Button cmdConSQL, @NonNull Button cmdRenunt,
      @NonNull Button cmdRestaurareDateLocal, @NonNull Button cmdUpdApp,
      @NonNull LinearLayout mainLayout, @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.cmdActApp = cmdActApp;
    this.cmdBackupDate = cmdBackupDate;
    this.cmdCfgGene = cmdCfgGene;
    this.cmdConSQL = cmdConSQL;
    this.cmdRenunt = cmdRenunt;
    this.cmdRestaurareDateLocal = cmdRestaurareDateLocal;
    this.cmdUpdApp = cmdUpdApp;
    this.mainLayout = mainLayout;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMeniuOptMainActBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form returns an unattached root; the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMeniuOptMainActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root rather than the parent;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.popup_meniu_opt_main_act, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMeniuOptMainActBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cmdActApp;
      Button cmdActApp = ViewBindings.findChildViewById(rootView, id);
      if (cmdActApp == null) {
        break missingId;
      }

      id = R.id.cmdBackupDate;
      Button cmdBackupDate = ViewBindings.findChildViewById(rootView, id);
      if (cmdBackupDate == null) {
        break missingId;
      }

      id = R.id.cmdCfgGene;
      Button cmdCfgGene = ViewBindings.findChildViewById(rootView, id);
      if (cmdCfgGene == null) {
        break missingId;
      }

      id = R.id.cmdConSQL;
      Button cmdConSQL = ViewBindings.findChildViewById(rootView, id);
      if (cmdConSQL == null) {
        break missingId;
      }

      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.cmdRestaurareDateLocal;
      Button cmdRestaurareDateLocal = ViewBindings.findChildViewById(rootView, id);
      if (cmdRestaurareDateLocal == null) {
        break missingId;
      }

      id = R.id.cmdUpdApp;
      Button cmdUpdApp = ViewBindings.findChildViewById(rootView, id);
      if (cmdUpdApp == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new PopupMeniuOptMainActBinding((ConstraintLayout) rootView, cmdActApp, cmdBackupDate,
          cmdCfgGene, cmdConSQL, cmdRenunt, cmdRestaurareDateLocal, cmdUpdApp, mainLayout,
          scrollview);
    }
    // getResourceName converts the int id into its readable name. For example, if only cmdUpdApp
    // were absent, the seven checks before it pass, the break occurs there, and the message names
    // cmdUpdApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
