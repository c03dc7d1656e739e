/*
 * Cancellation handler that cancels the future without interrupting a running task, ignoring the
 * cause it is given.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import com.google.common.util.concurrent.ListenableFuture

class FutureCanceller(private val future: ListenableFuture<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }

}
