/*
 * Binds the views of the important_warning layout to typed fields. inflate builds the view tree
 * from the layout and hands its root to bind. bind looks up ten child views by ID and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. Callers either inflate a new
 * tree or call bind on a view they already hold, and every field is final, so it is set once. A
 * layout that lacks any of the IDs makes bind throw instead of returning a partly filled binding.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class ImportantWarningBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are required like every other view here, so removing one from the layout makes
   * bind fail for the whole binding.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConstraintLayout imgCompusa;

  @NonNull
  public final ImageView imgExclamation;

  @NonNull
  public final ImageView imgWarn1;

  @NonNull
  public final ImageView imgWarn2;

  @NonNull
  public final TextView msgWarning;

  @NonNull
  public final TextView sugestiiWarning;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ImportantWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ConstraintLayout imgCompusa,
      @NonNull ImageView imgExclamation, @NonNull ImageView imgWarn1, @NonNull ImageView imgWarn2,
      @NonNull TextView msgWarning, @NonNull TextView sugestiiWarning) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imgCompusa = imgCompusa;
    this.imgExclamation = imgExclamation;
    this.imgWarn1 = imgWarn1;
    this.imgWarn2 = imgWarn2;
    this.msgWarning = msgWarning;
    this.sugestiiWarning = sugestiiWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportantWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportantWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout's own root rather than
    // the parent. The parent only supplies layout params here, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.important_warning, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportantWarningBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a failed lookup, it still holds the ID that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block, and only the return at its end yields a
    // binding. Lookups run in a fixed order, so if several IDs are missing the error names the
    // first one, e.g. guideline1 before msgWarning.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.img_compusa;
      ConstraintLayout imgCompusa = ViewBindings.findChildViewById(rootView, id);
      if (imgCompusa == null) {
        break missingId;
      }

      id = R.id.img_exclamation;
      ImageView imgExclamation = ViewBindings.findChildViewById(rootView, id);
      if (imgExclamation == null) {
        break missingId;
      }

      id = R.id.imgWarn1;
      ImageView imgWarn1 = ViewBindings.findChildViewById(rootView, id);
      if (imgWarn1 == null) {
        break missingId;
      }

      id = R.id.imgWarn2;
      ImageView imgWarn2 = ViewBindings.findChildViewById(rootView, id);
      if (imgWarn2 == null) {
        break missingId;
      }

      id = R.id.msgWarning;
      TextView msgWarning = ViewBindings.findChildViewById(rootView, id);
      if (msgWarning == null) {
        break missingId;
      }

      id = R.id.sugestiiWarning;
      TextView sugestiiWarning = ViewBindings.findChildViewById(rootView, id);
      if (sugestiiWarning == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root that is not a ConstraintLayout
      // fails with a ClassCastException, not with the missing-ID error.
      return new ImportantWarningBinding((ConstraintLayout) rootView, guideline1, guideline2,
          guideline3, guideline4, imgCompusa, imgExclamation, imgWarn1, imgWarn2, msgWarning,
          sugestiiWarning);
    }
    // Converts the numeric ID into its full resource name for the message, in the form
    // package:id/name, e.g. com.welsabex.gestselmobile:id/msgWarning.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that wants to handle a bad layout
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
