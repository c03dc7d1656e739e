/*
 * Returns the fragment it was built with on every invocation.
 */
package com.caldarel.hdvideoplayer.ui.videos

import androidx.fragment.app.Fragment

class FragmentSupplier6(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
