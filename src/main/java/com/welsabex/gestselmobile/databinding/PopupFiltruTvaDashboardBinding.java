/*
 * Binds the views of the popup_filtru_tva_dashboard layout to typed final fields, so callers reach
 * the two radio buttons, their group and the two inner layouts without repeated lookups. Either
 * inflate builds the layout and passes its root to bind, or a caller runs bind on a view it
 * already has. bind looks up five required descendants and reaches the private constructor only
 * when all of them are present.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupFiltruTvaDashboardBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WrapperLayout;

  @NonNull
  public final RadioButton cuTVA;

  @NonNull
  public final RadioButton faraTVA;

  @NonNull
  public final RadioGroup radioGroupTVA;

  @NonNull
  public final LinearLayout textBoxesLayout;

  private PopupFiltruTvaDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull RadioButton cuTVA,
      @NonNull RadioButton faraTVA, @NonNull RadioGroup radioGroupTVA,
      @NonNull LinearLayout textBoxesLayout) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.cuTVA = cuTVA;
    this.faraTVA = faraTVA;
    this.radioGroupTVA = radioGroupTVA;
    this.textBoxesLayout = textBoxesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltruTvaDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltruTvaDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, while attachToRoot stays
    // false and the add happens below; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_filtru_tva_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltruTvaDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the first absent view;
    // if WrapperLayout is found but cuTVA is not, the exception names the cuTVA resource.
    missingId: {
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.cuTVA;
      RadioButton cuTVA = ViewBindings.findChildViewById(rootView, id);
      if (cuTVA == null) {
        break missingId;
      }

      id = R.id.faraTVA;
      RadioButton faraTVA = ViewBindings.findChildViewById(rootView, id);
      if (faraTVA == null) {
        break missingId;
      }

      id = R.id.radioGroupTVA;
      RadioGroup radioGroupTVA = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTVA == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // child was found.
      return new PopupFiltruTvaDashboardBinding((LinearLayout) rootView, WrapperLayout, cuTVA,
          faraTVA, radioGroupTVA, textBoxesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
