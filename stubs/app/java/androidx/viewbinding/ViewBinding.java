// Stand-in for androidx.viewbinding.ViewBinding (the androidx viewbinding library, not served
// at Maven Central): the interface that the generated classes in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    // the root view of the bound layout
    View getRoot();
}
