/*
 * A function object that reads activity.defaultViewModelProviderFactory on every call and holds no
 * factory of its own.
 */
package com.caldarel.hdvideoplayer.ui.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider7(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
