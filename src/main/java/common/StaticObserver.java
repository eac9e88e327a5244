package common;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.plugin.manager.App;

public final class StaticObserver implements Observer<String> {
    public static final StaticObserver INSTANCE = new StaticObserver();

    private StaticObserver() {
    }

    @Override
    public void onChanged(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
