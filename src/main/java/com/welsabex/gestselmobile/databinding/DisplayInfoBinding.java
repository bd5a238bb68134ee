/*
 * Binds the display_info layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up eight required children by ID and passes
 * them, with the root, to the private constructor, so callers read views directly instead of
 * searching by ID. bind either returns an instance with every field set or throws, so no partly
 * filled binding leaves this class.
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

public final class DisplayInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView imgWarn1;

  @NonNull
  public final TextView msgWarning;

  @NonNull
  public final TextView sugestiiWarning;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private DisplayInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout imgCompusa, @NonNull ImageView imgWarn1,
      @NonNull TextView msgWarning, @NonNull TextView sugestiiWarning) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imgCompusa = imgCompusa;
    this.imgWarn1 = imgWarn1;
    this.msgWarning = msgWarning;
    this.sugestiiWarning = sugestiiWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static DisplayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, LayoutInflater returns the parent rather than the
    // layout's root, and bind needs the root. The parent is still passed so the root's layout
    // parameters are built for it.
    View root = inflater.inflate(R.layout.display_info, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the first
    // absent view. For example, if guideline3 is absent, id holds R.id.guideline3 and the
    // remaining lookups never run.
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

      id = R.id.imgWarn1;
      ImageView imgWarn1 = ViewBindings.findChildViewById(rootView, id);
      if (imgWarn1 == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eight lookups succeeded.
      return new DisplayInfoBinding((ConstraintLayout) rootView, guideline1, guideline2, guideline3,
          guideline4, imgCompusa, imgWarn1, msgWarning, sugestiiWarning);
    }
    // Reached only through a break. getResourceName turns the integer ID into a readable name of
    // the form package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
