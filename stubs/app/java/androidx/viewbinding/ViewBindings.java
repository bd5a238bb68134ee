// Stand-in for androidx.viewbinding.ViewBindings (the androidx viewbinding library, not served
// at Maven Central): the lookup that the bind() methods in databinding/ use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {

    private ViewBindings() {
    }

    // cauta view-ul cu id-ul dat printre copiii radacinii (si mai jos), nu in radacina insasi
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup grup = (ViewGroup) rootView;
        for (int i = 0; i < grup.getChildCount(); i++) {
            T view = grup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
