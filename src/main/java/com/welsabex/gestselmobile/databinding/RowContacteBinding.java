/*
 * Wraps a row_contacte view tree so callers reach its root LinearLayout and five child views
 * through final fields instead of repeated id lookups. Both inflate methods build the tree and
 * hand it to bind, which resolves every child id once and throws a NullPointerException naming the
 * first id it cannot find. bind can also be called on its own with a view that was inflated
 * elsewhere.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowContacteBinding implements ViewBinding {
  /**
   * The same view object that was given to bind, and the one getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactTxt;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final TextView functieTxt;

  /**
   * Unlike the root, this ConstraintLayout is found by id below the root, so it is a separate view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView nrTelefonTxt;

  private RowContacteBinding(@NonNull LinearLayout rootView, @NonNull TextView contactTxt,
      @NonNull TextView emailTxt, @NonNull TextView functieTxt,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView nrTelefonTxt) {
    this.rootView = rootView;
    this.contactTxt = contactTxt;
    this.emailTxt = emailTxt;
    this.functieTxt = functieTxt;
    this.mainLayout = mainLayout;
    this.nrTelefonTxt = nrTelefonTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContacteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so layout
    // attributes on the row's top element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContacteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, and
    // attaching happens in the next step. Passing attachToParent true with a null parent therefore
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.row_contacte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContacteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so after a break it names the first view not found,
    // e.g. "Missing required view with ID: com.welsabex.gestselmobile:id/emailTxt".
    missingId: {
      id = R.id.contactTxt;
      TextView contactTxt = ViewBindings.findChildViewById(rootView, id);
      if (contactTxt == null) {
        break missingId;
      }

      id = R.id.emailTxt;
      TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.functieTxt;
      TextView functieTxt = ViewBindings.findChildViewById(rootView, id);
      if (functieTxt == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nrTelefonTxt;
      TextView nrTelefonTxt = ViewBindings.findChildViewById(rootView, id);
      if (nrTelefonTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, and it runs
      // only after all five lookups have succeeded.
      return new RowContacteBinding((LinearLayout) rootView, contactTxt, emailTxt, functieTxt,
          mainLayout, nrTelefonTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
