/*
 * Hands ViewModelLazy the activity's ViewModelStore, read afresh on each invoke call.
 */
package com.bralerix.themecreator

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
