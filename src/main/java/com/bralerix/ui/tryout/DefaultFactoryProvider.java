/*
 * Returns the activity's default ViewModel factory each time it is invoked, as a Kotlin
 * no-argument function, so ViewModelLazy can fetch it lazily on first use.
 */
package com.bralerix.ui.tryout;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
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
