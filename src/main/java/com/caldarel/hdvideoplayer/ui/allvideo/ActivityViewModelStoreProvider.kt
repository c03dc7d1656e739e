/*
 * Returns the host activity's view model store, so view models resolved through it live at
 * activity scope.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
