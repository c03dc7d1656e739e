/*
 * Supplies a fragment's arguments Bundle to whoever invokes it.
 */
package com.caldarel.hdvideoplayer.ui.videos

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val thisNavArgs: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        // Null arguments raise IllegalStateException instead of returning null.
        return thisNavArgs.arguments
            ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
    }
}
