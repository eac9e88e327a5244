/*
 * For index 2, shows a short toast on the DIY save screen, using each non-null value as a string
 * resource id. A value that is not an Integer throws ClassCastException.
 */
package pageobservers;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import android.widget.Toast;

public final class ErrorToastObserver implements Observer<Object> {
    public final DiyThemeSaveActivity owner;
    public final int index;

    public ErrorToastObserver(DiyThemeSaveActivity owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        if (index == 2 && value != null) {
            Toast.makeText(owner, (Integer) value, Toast.LENGTH_SHORT).show();
        }
    }
}
