// Stand-in for androidx.viewbinding (not served): the generated bindings' common interface.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
