/*
 * Holds typed references to the views of the dashboard_row_textual layout so callers need no
 * lookups of their own. Both inflate overloads inflate that layout and pass its root to bind, and
 * bind can also be called on a tree that was already inflated. bind resolves fifteen child ids in
 * a fixed order and throws on the first one it cannot find, so a returned instance has every field
 * filled. The root itself must be a LinearLayout. All fields are final and are set once in the
 * private constructor.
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

public final class DashboardRowTextualBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot. It is typed LinearLayout
   * because bind casts the supplied root to that type.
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
  public final RelativeLayout constraintLayout2;

  @NonNull
  public final RelativeLayout constraintLayout3;

  @NonNull
  public final LinearLayout firstHalf;

  @NonNull
  public final TextView graphTitle;

  @NonNull
  public final TextView lblIntervalDate;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView valutaDreapta;

  @NonNull
  public final TextView valutaStanga;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private DashboardRowTextualBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonSection, @NonNull ImageButton cmdRefresh,
      @NonNull ImageButton cmdSetari, @NonNull RelativeLayout constraintLayout2,
      @NonNull RelativeLayout constraintLayout3, @NonNull LinearLayout firstHalf,
      @NonNull TextView graphTitle, @NonNull TextView lblIntervalDate,
      @NonNull ProgressBar progressCircular, @NonNull TextView text11, @NonNull TextView text12,
      @NonNull TextView text21, @NonNull TextView text22, @NonNull TextView valutaDreapta,
      @NonNull TextView valutaStanga) {
    this.rootView = rootView;
    this.buttonSection = buttonSection;
    this.cmdRefresh = cmdRefresh;
    this.cmdSetari = cmdSetari;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.firstHalf = firstHalf;
    this.graphTitle = graphTitle;
    this.lblIntervalDate = lblIntervalDate;
    this.progressCircular = progressCircular;
    this.text11 = text11;
    this.text12 = text12;
    this.text21 = text21;
    this.text22 = text22;
    this.valutaDreapta = valutaDreapta;
    this.valutaStanga = valutaStanga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRowTextualBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent. The caller
    // must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRowTextualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false even when attachToParent is true, so the parent only shapes the
    // root's layout params. Attaching happens in the next step through addView. If attachToParent
    // is true with a null parent, addView fails.
    View root = inflater.inflate(R.layout.dashboard_row_textual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so it resolves the same views whether or not the root was
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static DashboardRowTextualBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so after a break id holds the first id that
    // was not found. The lookups run in the order written: if both cmdRefresh and text2_2 were
    // absent, the error would name cmdRefresh.
    missingId: {
      id = R.id.buttonSection;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. It
      // returns null rather than throwing when nothing matches, and the break that follows turns
      // that into the error below.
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

      id = R.id.firstHalf;
      LinearLayout firstHalf = ViewBindings.findChildViewById(rootView, id);
      if (firstHalf == null) {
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

      // The resource id is progress_circular while the field is progressCircular, and text1_1
      // through text2_2 likewise become text11 through text22. Search layouts by the id and Java
      // code by the field name.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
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

      id = R.id.text2_1;
      TextView text21 = ViewBindings.findChildViewById(rootView, id);
      if (text21 == null) {
        break missingId;
      }

      id = R.id.text2_2;
      TextView text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.valutaDreapta;
      TextView valutaDreapta = ViewBindings.findChildViewById(rootView, id);
      if (valutaDreapta == null) {
        break missingId;
      }

      id = R.id.valutaStanga;
      TextView valutaStanga = ViewBindings.findChildViewById(rootView, id);
      if (valutaStanga == null) {
        break missingId;
      }

      // This cast is not checked beforehand. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new DashboardRowTextualBinding((LinearLayout) rootView, buttonSection, cmdRefresh,
          cmdSetari, constraintLayout2, constraintLayout3, firstHalf, graphTitle, lblIntervalDate,
          progressCircular, text11, text12, text21, text22, valutaDreapta, valutaStanga);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry text, for example one ending in id/cmdRefresh, for the message. The label
    // and this local share the name missingId without clashing, because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
