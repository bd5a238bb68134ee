/*
 * Wraps the popup_filtre_cazari_rezervari layout so callers reach its root and five child views as
 * typed, non-null fields instead of repeated id lookups. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up every required child by id and either returns a fully
 * populated instance or throws, naming the first id it could not find. An instance holds only view
 * references, which are fixed once it is constructed.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupFiltreCazariRezervariBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final LinearLayout datePickingLayout;

  @NonNull
  public final LinearLayout labelsContainer;

  private PopupFiltreCazariRezervariBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull Button cmdDinData, @NonNull Button cmdLaData,
      @NonNull LinearLayout datePickingLayout, @NonNull LinearLayout labelsContainer) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.datePickingLayout = datePickingLayout;
    this.labelsContainer = labelsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltreCazariRezervariBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root is inflated without any parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltreCazariRezervariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it, with attachment forced
    // off here; adding the root by hand below keeps the returned view equal to the layout's own
    // root, which bind then searches.
    View root = inflater.inflate(R.layout.popup_filtre_cazari_rezervari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltreCazariRezervariBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id on the failing view. For
    // example, if cmdLa_data is absent, the first two checks pass and id holds R.id.cmdLa_data
    // when control reaches the throw.
    missingId: {
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.cmdDin_data;
      Button cmdDinData = ViewBindings.findChildViewById(rootView, id);
      if (cmdDinData == null) {
        break missingId;
      }

      id = R.id.cmdLa_data;
      Button cmdLaData = ViewBindings.findChildViewById(rootView, id);
      if (cmdLaData == null) {
        break missingId;
      }

      id = R.id.datePickingLayout;
      LinearLayout datePickingLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickingLayout == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new PopupFiltreCazariRezervariBinding((LinearLayout) rootView, WrapperLayout,
          cmdDinData, cmdLaData, datePickingLayout, labelsContainer);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // layout id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
