/*
 * Wraps the popup_filtre_comenzi_serv_auto layout, exposing its LinearLayout root and seventeen
 * children as typed, non-null fields: eight text inputs, two buttons, two spinners and five
 * container layouts. Both inflate overloads create the view tree and delegate to bind, the single
 * path that builds an instance. bind resolves each child by id in a fixed order and stops at the
 * first one missing, throwing a NullPointerException whose message carries that id's resource
 * name. Callers can therefore rely on every field being present once they hold an instance.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class PopupFiltreComenziServAutoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract with the
   * narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WrapperLayout;

  /**
   * The EditText fields are plain view references; reading or changing their text goes through the
   * views themselves, not through this class.
   */
  @NonNull
  public final EditText asiguratorAutoText;

  @NonNull
  public final EditText clientAutoText;

  @NonNull
  public final Button cmdDinData;

  @NonNull
  public final Button cmdLaData;

  @NonNull
  public final LinearLayout datePickingLayout;

  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final EditText marcaAutoText;

  @NonNull
  public final EditText modelAutoText;

  @NonNull
  public final EditText nrComandaAutoText;

  @NonNull
  public final EditText nrInmatricAutoText;

  @NonNull
  public final EditText sasiuAutoText;

  @NonNull
  public final LinearLayout spinnerLayout;

  /**
   * The two Spinner fields come with no adapter or selection set here; whatever content they show
   * is set up elsewhere.
   */
  @NonNull
  public final Spinner stareComandaSpinner;

  @NonNull
  public final Spinner stareFacturaSpinner;

  @NonNull
  public final LinearLayout textBoxesLayout;

  @NonNull
  public final EditText tipComandaAutoText;

  /**
   * Private, so bind is the only way to obtain an instance; parameter order must match the
   * argument order in bind's return statement, as several arguments share a type and a swap would
   * still compile.
   */
  private PopupFiltreComenziServAutoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WrapperLayout, @NonNull EditText asiguratorAutoText,
      @NonNull EditText clientAutoText, @NonNull Button cmdDinData, @NonNull Button cmdLaData,
      @NonNull LinearLayout datePickingLayout, @NonNull LinearLayout labelsContainer,
      @NonNull EditText marcaAutoText, @NonNull EditText modelAutoText,
      @NonNull EditText nrComandaAutoText, @NonNull EditText nrInmatricAutoText,
      @NonNull EditText sasiuAutoText, @NonNull LinearLayout spinnerLayout,
      @NonNull Spinner stareComandaSpinner, @NonNull Spinner stareFacturaSpinner,
      @NonNull LinearLayout textBoxesLayout, @NonNull EditText tipComandaAutoText) {
    this.rootView = rootView;
    this.WrapperLayout = WrapperLayout;
    this.asiguratorAutoText = asiguratorAutoText;
    this.clientAutoText = clientAutoText;
    this.cmdDinData = cmdDinData;
    this.cmdLaData = cmdLaData;
    this.datePickingLayout = datePickingLayout;
    this.labelsContainer = labelsContainer;
    this.marcaAutoText = marcaAutoText;
    this.modelAutoText = modelAutoText;
    this.nrComandaAutoText = nrComandaAutoText;
    this.nrInmatricAutoText = nrInmatricAutoText;
    this.sasiuAutoText = sasiuAutoText;
    this.spinnerLayout = spinnerLayout;
    this.stareComandaSpinner = stareComandaSpinner;
    this.stareFacturaSpinner = stareFacturaSpinner;
    this.textBoxesLayout = textBoxesLayout;
    this.tipComandaAutoText = tipComandaAutoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltreComenziServAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltreComenziServAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root; if the parent were
    // attached by the inflater, the returned view would be the parent and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.popup_filtre_comenzi_serv_auto, parent, false);
    if (attachToParent) {
      // Attaching by hand happens before bind, so a missing child still throws after the root has
      // already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltreComenziServAutoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, then searches the descendants of rootView; a null result
    // breaks out so id names the failing view. For example, if only sasiuAutoText were absent, ten
    // lookups would succeed and the message would name sasiuAutoText.
    missingId: {
      id = R.id.WrapperLayout;
      LinearLayout WrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (WrapperLayout == null) {
        break missingId;
      }

      id = R.id.asiguratorAutoText;
      EditText asiguratorAutoText = ViewBindings.findChildViewById(rootView, id);
      if (asiguratorAutoText == null) {
        break missingId;
      }

      id = R.id.clientAutoText;
      EditText clientAutoText = ViewBindings.findChildViewById(rootView, id);
      if (clientAutoText == null) {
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

      id = R.id.marcaAutoText;
      EditText marcaAutoText = ViewBindings.findChildViewById(rootView, id);
      if (marcaAutoText == null) {
        break missingId;
      }

      id = R.id.modelAutoText;
      EditText modelAutoText = ViewBindings.findChildViewById(rootView, id);
      if (modelAutoText == null) {
        break missingId;
      }

      id = R.id.nrComandaAutoText;
      EditText nrComandaAutoText = ViewBindings.findChildViewById(rootView, id);
      if (nrComandaAutoText == null) {
        break missingId;
      }

      id = R.id.nrInmatricAutoText;
      EditText nrInmatricAutoText = ViewBindings.findChildViewById(rootView, id);
      if (nrInmatricAutoText == null) {
        break missingId;
      }

      id = R.id.sasiuAutoText;
      EditText sasiuAutoText = ViewBindings.findChildViewById(rootView, id);
      if (sasiuAutoText == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      // Spinners are resolved by the same mechanism as the text fields; a view with this id that
      // is not a Spinner would fail at the typed assignment with ClassCastException rather than
      // reach the missing-id path.
      id = R.id.stareComandaSpinner;
      Spinner stareComandaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stareComandaSpinner == null) {
        break missingId;
      }

      id = R.id.stareFacturaSpinner;
      Spinner stareFacturaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stareFacturaSpinner == null) {
        break missingId;
      }

      id = R.id.textBoxesLayout;
      LinearLayout textBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBoxesLayout == null) {
        break missingId;
      }

      id = R.id.tipComandaAutoText;
      EditText tipComandaAutoText = ViewBindings.findChildViewById(rootView, id);
      if (tipComandaAutoText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views, which is what makes the
      // @NonNull fields hold; the cast requires the inflated root to be a LinearLayout.
      return new PopupFiltreComenziServAutoBinding((LinearLayout) rootView, WrapperLayout,
          asiguratorAutoText, clientAutoText, cmdDinData, cmdLaData, datePickingLayout,
          labelsContainer, marcaAutoText, modelAutoText, nrComandaAutoText, nrInmatricAutoText,
          sasiuAutoText, spinnerLayout, stareComandaSpinner, stareFacturaSpinner, textBoxesLayout,
          tipComandaAutoText);
    }
    // Only one id is ever reported, even if several children are missing, since the search stops
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
