/*
 * Counts outstanding blocks under the object's monitor: block() adds one and returns true unless
 * the closed flag is set, in which case it returns false and counts nothing, and unblock() takes
 * one away.
 */
package app.filelock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class BlockCounter(private val closeAction: () -> Unit) {

    private val blockCount = AtomicInteger(0)

    private val closed = AtomicBoolean(false)

    private fun isClosed(): Boolean = closed.get()

    fun block(): Boolean {
        synchronized(this) {
            if (isClosed()) return false
            blockCount.incrementAndGet()
            return true
        }
    }

    fun unblock() {
        synchronized(this) {
            blockCount.decrementAndGet()
            // A negative count means unblock() ran more often than successful block() calls. The
            // decrement has already happened when the exception is thrown.
            if (blockCount.get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }
}
