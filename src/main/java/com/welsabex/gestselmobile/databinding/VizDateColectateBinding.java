/*
 * Binds the viz_date_colectate layout to a cancel-style button, a ListView and the root
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind looks up cmdRenunt and
 * then lstDate, throwing a NullPointerException with the resource name of the first ID missing,
 * and otherwise builds the instance.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class VizDateColectateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cmdRenunt;

  @NonNull
  public final ListView lstDate;

  @NonNull
  public final ConstraintLayout mainLayout;

  private VizDateColectateBinding(@NonNull ConstraintLayout rootView, @NonNull Button cmdRenunt,
      @NonNull ListView lstDate, @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.cmdRenunt = cmdRenunt;
    this.lstDate = lstDate;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VizDateColectateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VizDateColectateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView that follows attaches the view and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.viz_date_colectate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VizDateColectateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two views are searched for. The third field comes from the root itself.
    missingId: {
      id = R.id.cmdRenunt;
      Button cmdRenunt = ViewBindings.findChildViewById(rootView, id);
      if (cmdRenunt == null) {
        break missingId;
      }

      id = R.id.lstDate;
      ListView lstDate = ViewBindings.findChildViewById(rootView, id);
      if (lstDate == null) {
        break missingId;
      }

      // mainLayout is not looked up. The root element carries that ID, so the root view is reused,
      // and mainLayout and getRoot return the same object.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new VizDateColectateBinding((ConstraintLayout) rootView, cmdRenunt, lstDate,
          mainLayout);
    }
    // Reached only after a failed lookup. id still holds the ID of cmdRenunt or lstDate, whichever
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
