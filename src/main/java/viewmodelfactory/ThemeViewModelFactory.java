/*
 * ViewModel factory that picks the model to build from an index and passes the stored Intent to
 * it.
 */
package viewmodelfactory;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import diysave.DiyThemeSaveViewModel;

public final class ThemeViewModelFactory implements ViewModelProvider.Factory {
    public final Intent intent;
    public final int index;

    public ThemeViewModelFactory(Intent intent, int index) {
        this.intent = intent;
        this.index = index;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Only index 1 is supported; any other value throws IllegalArgumentException naming that
        // index.
        switch (index) {
            case 1:
                // cast throws ClassCastException if the requested class cannot hold a
                // DiyThemeSaveViewModel.
                return modelClass.cast(new DiyThemeSaveViewModel(intent));
            default:
                throw new IllegalArgumentException("no view model " + index);
        }
    }
}
