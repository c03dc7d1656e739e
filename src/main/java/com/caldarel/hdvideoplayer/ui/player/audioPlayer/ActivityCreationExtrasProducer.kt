/*
 * Supplies ViewModel creation extras: the given producer's result when it is non-null, otherwise
 * the host activity's default extras.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
