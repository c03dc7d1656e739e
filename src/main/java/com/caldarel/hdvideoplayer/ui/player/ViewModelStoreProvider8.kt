/*
 * A function object that returns the activity's viewModelStore on each call and keeps no store
 * reference itself.
 */
package com.caldarel.hdvideoplayer.ui.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider8(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
