/*
 * Supplies the activity's ViewModelStore to ViewModelLazy. invoke fetches the store on each call,
 * and the Kotlin null check throws with a message naming viewModelStore if the activity returns
 * null.
 */
package com.bralerix.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final ComponentActivity activity;

  public ViewModelStoreProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    ViewModelStore viewModelStore = activity.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(
            viewModelStore,
            "viewModelStore"
    );
    return viewModelStore;
  }
}
