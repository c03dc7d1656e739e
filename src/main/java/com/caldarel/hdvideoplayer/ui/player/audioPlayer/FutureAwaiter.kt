/*
 * Forwards a ListenableFuture's outcome into a suspended coroutine: a value resumes it, a
 * CancellationException cancels it, and any other failure resumes it with the underlying cause.
 * future.get() blocks until the future completes, so the thread that runs this waits for it.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class FutureAwaiter(
    private val cancellableContinuation: CancellableContinuation<Any?>,
    private val future: ListenableFuture<Any?>
) :Runnable {
    override fun run() {
        try {
            val result1 = future.get()
            cancellableContinuation.resume(result1)
        }catch (throwable: Throwable){
            // Report the wrapped cause rather than the execution wrapper
            val cause = throwable.cause ?: throwable

            // The cancellation test looks at the thrown exception itself, not at its unwrapped
            // cause.
            if(throwable !is CancellationException) {
                cancellableContinuation.resumeWithException(cause)
            }else{
                cancellableContinuation.cancel(cause)
            }
        }

    }
}
