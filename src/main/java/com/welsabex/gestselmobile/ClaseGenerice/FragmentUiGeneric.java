/*
 * Base fragment whose subclasses must set up their widgets from a given view.
 */
package com.welsabex.gestselmobile.ClaseGenerice;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentUiGeneric extends Fragment {

    public abstract void initUI(View view);
}
