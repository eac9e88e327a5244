package com.bralerix.ui.tryout;

import androidx.activity.ComponentActivity;

import tk.a_2;

import uk.j_2;

/**
 * Returns the activity's default ViewModel factory when invoked, not at construction.
 */
public final class DefaultFactoryProvider extends j_2 implements a_2 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
