/*
 * Returns the host activity's default view model factory on each call; requireActivity throws when
 * the fragment is detached.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory{
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
