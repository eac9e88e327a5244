/*
 * One shared LiveData observer that shows each non-empty message as a short toast on the
 * application context; null or empty values show nothing.
 */
package common;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.plugin.manager.App;

public final class ToastMessageObserver implements Observer<String> {
    public static final ToastMessageObserver INSTANCE = new ToastMessageObserver();

    private ToastMessageObserver() {
    }

    @Override
    public void onChanged(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
