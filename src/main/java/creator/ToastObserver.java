/*
 * Observer for DiyThemeSaveActivity. With index 1, each non-null value is unboxed to an int and
 * shown as a string-resource toast; other indexes do nothing.
 */
package creator;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import android.widget.Toast;

public final class ToastObserver implements Observer<Object> {
    public final DiyThemeSaveActivity owner;
    public final int index;

    public ToastObserver(DiyThemeSaveActivity owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        if (index == 1 && value != null) {
            Toast.makeText(owner, (Integer) value, Toast.LENGTH_SHORT).show();
        }
    }
}
