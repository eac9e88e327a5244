/*
 * Wraps one activity in a Kotlin Function0, so the lazy can call invoke() with no arguments and
 * receive the factory typed as Object.
 */
package com.bralerix.ui.themes.detail;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default ViewModel factory to the PackViewModel lazy. It is called only
 * when that view model is first created.
 */
public final class PackViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PackViewModelFactoryProvider(ComponentActivity componentActivity) {
        // Arity 0, matching Function0.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
