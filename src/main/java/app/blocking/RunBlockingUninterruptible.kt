/*
 * Runs a suspending block to completion on the calling thread and treats thread interrupts as a
 * flag instead of a cancellation. The block runs detached, an interrupt only restarts the wait,
 * and the interrupt status is restored on exit.
 */
package app.blocking

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

fun <T> runBlockingUninterruptible(block: suspend CoroutineScope.() -> T): T {
    // Clears a pending interrupt so runBlocking does not fail at once; it is set again on exit.
    var interrupted = Thread.interrupted()
    try {
        return runBlocking {
            val dispatcher = coroutineContext[ContinuationInterceptor]!!
            val deferred: CompletableDeferred<T> = CompletableDeferred()
            // GlobalScope gives the block no parent Job, so cancelling a wait below never cancels
            // it. UNDISPATCHED starts it at once on this thread, and runCatching stores any
            // failure in the deferred.
            GlobalScope.launch(
                dispatcher,
                CoroutineStart.UNDISPATCHED
            ) { deferred.completeWith(runCatching { block() }) }
            while (!deferred.isCompleted) {
                try {
                    // A nested runBlocking throws InterruptedException when the thread is
                    // interrupted; only this await is cancelled.
                    return@runBlocking runBlocking(dispatcher) { deferred.await() }
                    // if interrupted, keep waiting on the same dispatcher
                } catch (_: InterruptedException) {
                    interrupted = true
                }
            }
            // Returns the block's value or rethrows its exception.
            return@runBlocking deferred.getCompleted()
        }
    } finally {
        if (interrupted) Thread.currentThread().interrupt()
    }
}
