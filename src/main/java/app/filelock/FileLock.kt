/*
 * Guards a file with an OS-level exclusive lock on a sibling ".lck" file. acquire() opens a
 * channel and waits in lock() until the lock is granted, and release() closes the channel, which
 * frees the lock.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

class FileLock(filename: String) {

    private val path: String = filename + ".lck"

    private var channel: FileChannel? = null

    fun acquire() {
        // A non-null channel counts as already locked, so a repeated acquire on the same instance
        // returns without locking again.
        if (channel != null) {
            return
        }
        try {
            val file = File(path).apply { parentFile?.mkdirs() }
            val c = FileOutputStream(file).channel
            channel = c
            c.lock()
        } catch (ex: Throwable) {
            // Closing and clearing the channel on failure keeps the file from staying open and
            // lets a later acquire() try again from scratch.
            channel?.close()
            channel = null
            throw IllegalStateException("Unable to lock file: '$path'.", ex)
        }
    }

    fun release() {
        val c = channel ?: return
        try {
            c.close()
        } finally {
            channel = null
        }
    }
}
