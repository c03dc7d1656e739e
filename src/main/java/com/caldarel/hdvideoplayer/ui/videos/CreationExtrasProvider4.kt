/*
 * Produces the CreationExtras handed to the ViewModel factory when a ViewModel is created lazily
 * from a fragment.
 */
package com.caldarel.hdvideoplayer.ui.videos

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider4(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Explicit extras win; otherwise use the owner's defaults, or empty extras
        (extrasProducer?.invoke())?.let { return it }
        // Reached when the producer is absent or returns null; reading ownerDelegate.value
        // resolves the lazy owner at most once.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
