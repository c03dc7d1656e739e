/*
 * Supplies the ViewModelStore of the lazily resolved owner, so created ViewModels live in that
 * owner's store.
 */
package com.caldarel.hdvideoplayer.ui.videos

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
