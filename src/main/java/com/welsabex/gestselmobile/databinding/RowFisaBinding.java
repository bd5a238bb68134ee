/*
 * Binds a row_fisa view tree whose root LinearLayout doubles as mainLayout, plus seven TextViews
 * looked up by id beneath it. Callers either inflate the layout or bind an existing view. bind
 * checks the ids in a fixed order and throws a NullPointerException naming the first one absent,
 * so a returned binding has every field set.
 */
package com.welsabex.gestselmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsabex.gestselmobile.R;

public final class RowFisaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind casts the root into it instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView rightText1;

  @NonNull
  public final TextView rightText2;

  @NonNull
  public final TextView rightText3;

  @NonNull
  public final TextView subText1;

  @NonNull
  public final TextView subText2;

  @NonNull
  public final TextView subTextSeria;

  private RowFisaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView mainText, @NonNull TextView rightText1, @NonNull TextView rightText2,
      @NonNull TextView rightText3, @NonNull TextView subText1, @NonNull TextView subText2,
      @NonNull TextView subTextSeria) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mainText = mainText;
    this.rightText1 = rightText1;
    this.rightText2 = rightText2;
    this.rightText3 = rightText3;
    this.subText1 = subText1;
    this.subText2 = subText2;
    this.subTextSeria = subTextSeria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFisaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is left to the check below. A null parent
    // with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.row_fisa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFisaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails this cast with ClassCastException before any id is
      // checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.rightText1;
      TextView rightText1 = ViewBindings.findChildViewById(rootView, id);
      if (rightText1 == null) {
        break missingId;
      }

      id = R.id.rightText2;
      TextView rightText2 = ViewBindings.findChildViewById(rootView, id);
      if (rightText2 == null) {
        break missingId;
      }

      id = R.id.rightText3;
      TextView rightText3 = ViewBindings.findChildViewById(rootView, id);
      if (rightText3 == null) {
        break missingId;
      }

      id = R.id.subText1;
      TextView subText1 = ViewBindings.findChildViewById(rootView, id);
      if (subText1 == null) {
        break missingId;
      }

      id = R.id.subText2;
      TextView subText2 = ViewBindings.findChildViewById(rootView, id);
      if (subText2 == null) {
        break missingId;
      }

      id = R.id.subTextSeria;
      // subTextSeria is checked last, so it is named in the error only when every earlier TextView
      // was found.
      TextView subTextSeria = ViewBindings.findChildViewById(rootView, id);
      if (subTextSeria == null) {
        break missingId;
      }

      return new RowFisaBinding((LinearLayout) rootView, mainLayout, mainText, rightText1,
          rightText2, rightText3, subText1, subText2, subTextSeria);
    }
    // id holds the failed lookup from the break. For example, it is the id of rightText2 when
    // mainText and rightText1 were found but rightText2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
