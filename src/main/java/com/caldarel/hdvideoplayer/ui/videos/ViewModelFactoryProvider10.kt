/*
 * Produces the ViewModelProvider.Factory used to build a lazily created ViewModel; each invocation
 * reads the lazy store owner, which Lazy resolves only once.
 */
package com.caldarel.hdvideoplayer.ui.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider10(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, otherwise fall back to the fragment's
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?.let { return it }
        // Reached when the owner does not implement HasDefaultViewModelProviderFactory, so the
        // fragment's own default factory is used.
        return thisViewModels.defaultViewModelProviderFactory
    }
}
