/*
 * Hands out the host activity's ViewModelStore, so ViewModels kept in it are scoped to the
 * activity, not the fragment.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
