/*
 * Gives typed access to the ten views of the act_pozi layout: two image buttons, two plain
 * buttons, a list, three linear layouts and two text views, all under a ConstraintLayout root. The
 * inflate overloads build the tree and hand its root to bind. bind resolves each id in field order
 * and either returns an instance whose final fields never change, or throws a NullPointerException
 * carrying the resource name of the first id not found. Callers keep the returned object and reach
 * views through its fields, with getRoot as the view to show.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ActPoziBinding implements ViewBinding {
  /**
   * Holds the root that bind received, after a cast to ConstraintLayout; a root of any other type
   * fails that cast only after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cmdAdaug;

  /**
   * cmdCatalog and cmdParten are declared as Button, while cmdAdaug and cmdPrint are ImageButton.
   * If the layout declares any of them as a different widget type, the typed lookup's result fails
   * its implicit cast with a ClassCastException.
   */
  @NonNull
  public final Button cmdCatalog;

  @NonNull
  public final Button cmdParten;

  @NonNull
  public final ImageButton cmdPrint;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtInfo1;

  @NonNull
  public final TextView txtInfo2;

  private ActPoziBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton cmdAdaug,
      @NonNull Button cmdCatalog, @NonNull Button cmdParten, @NonNull ImageButton cmdPrint,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull ListView lstDate, @NonNull LinearLayout mainLayout, @NonNull TextView txtInfo1,
      @NonNull TextView txtInfo2) {
    this.rootView = rootView;
    this.cmdAdaug = cmdAdaug;
    this.cmdCatalog = cmdCatalog;
    this.cmdParten = cmdParten;
    this.cmdPrint = cmdPrint;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.lstDate = lstDate;
    this.mainLayout = mainLayout;
    this.txtInfo1 = txtInfo1;
    this.txtInfo2 = txtInfo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPoziBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are built for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPoziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the root is added by hand
    // after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_pozi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPoziBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cmdAdaug;
      ImageButton cmdAdaug = ViewBindings.findChildViewById(rootView, id);
      if (cmdAdaug == null) {
        break missingId;
      }

      id = R.id.cmdCatalog;
      // findChildViewById is generic, so the assignment to Button decides the expected type.
      Button cmdCatalog = ViewBindings.findChildViewById(rootView, id);
      if (cmdCatalog == null) {
        break missingId;
      }

      id = R.id.cmdParten;
      Button cmdParten = ViewBindings.findChildViewById(rootView, id);
      if (cmdParten == null) {
        break missingId;
      }

      id = R.id.cmdPrint;
      ImageButton cmdPrint = ViewBindings.findChildViewById(rootView, id);
      if (cmdPrint == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txtInfo1;
      TextView txtInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo1 == null) {
        break missingId;
      }

      id = R.id.txtInfo2;
      TextView txtInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo2 == null) {
        break missingId;
      }

      // Only reached once all ten lookups have returned views, so every constructor argument is
      // non-null.
      return new ActPoziBinding((ConstraintLayout) rootView, cmdAdaug, cmdCatalog, cmdParten,
          cmdPrint, linearLayout, linearLayout2, lstDate, mainLayout, txtInfo1, txtInfo2);
    }
    // id still holds the id of the lookup that broke out; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
