/*
 * Shows a short applied-theme toast on a ThemeDetailActivity owner when index is 4 and the value
 * is true. False, null and other owners are ignored.
 */
package observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.cool.girl.style.R;

public final class ApplyDoneObserver implements Observer<Boolean> {
    public final Object owner;
    public final int index;

    public ApplyDoneObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Boolean done) {
        if (index == 4 && owner instanceof ThemeDetailActivity && Boolean.TRUE.equals(done)) {
            Toast.makeText((ThemeDetailActivity) owner, R.string.theme_detail_applied_tip, Toast.LENGTH_SHORT).show();
        }
    }
}
