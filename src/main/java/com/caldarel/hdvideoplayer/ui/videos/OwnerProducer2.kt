/*
 * Forwards each invocation to the wrapped owner producer, returning its ViewModelStoreOwner
 * without caching it.
 */
package com.caldarel.hdvideoplayer.ui.videos

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer2(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
