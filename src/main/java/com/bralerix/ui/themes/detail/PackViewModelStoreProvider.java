/*
 * Kotlin Function0 wrapper around one activity; each invoke() fetches that activity's
 * ViewModelStore and returns it as Object.
 */
package com.bralerix.ui.themes.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the PackViewModel lazy the activity's own store. The view model therefore lives as long as
 * that store, across configuration changes.
 */
public final class PackViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PackViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore androidViewModelStore = this.activity.getViewModelStore();
        // Throws, with "viewModelStore" in the message, if the activity returns null, so the lazy
        // never receives a null store.
        Intrinsics.checkNotNullExpressionValue(androidViewModelStore, "viewModelStore");
        return androidViewModelStore;
    }
}
