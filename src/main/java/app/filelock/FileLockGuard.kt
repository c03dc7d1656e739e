/*
 * Serialises work on one filename in two layers: a ReentrantLock shared by every guard created in
 * this process for the same filename, and an optional OS file lock from FileLock. withLock() takes
 * the in-process lock, then the file lock, runs the callback, and releases them in reverse order.
 */
package app.filelock

import java.util.concurrent.locks.ReentrantLock

class FileLockGuard(filename: String, useFileLock: Boolean) {

    companion object {
        /**
         * Entries are only ever added, so each distinct filename keeps its lock for the life of
         * the process.
         */
        private val locks = mutableMapOf<String, ReentrantLock>()

        private fun createFileLock(filename: String): FileLock {
            return FileLock(filename)
        }

        /**
         * Synchronised on the companion so two guards created at once for the same name cannot
         * each make a separate lock.
         */
        private fun lookupLock(filename: String): ReentrantLock = synchronized(this) {
            locks.getOrPut(filename) { ReentrantLock() }
        }
    }

    private val lock: ReentrantLock

    private val fileLock: FileLock?

    init {
        lock = lookupLock(filename)
        fileLock = if (useFileLock) {
            createFileLock(filename)
        } else null
    }

    fun <T : Any?> withLock(onLocked: () -> T, onLockError: (Throwable) -> Nothing): T {
        lock.lock()
        // Errors thrown after the file lock was taken are rethrown as they are.
        var locked = false
        try {
            fileLock?.acquire()
            locked = true
            try {
                return onLocked()
            } finally {
                fileLock?.release()
            }
        } catch (ex: Throwable) {
            // onLockError returns Nothing, so it must throw. The outer finally still unlocks the
            // in-process lock in that case.
            if (locked) {
                throw ex
            }
            onLockError(ex)
        } finally {
            lock.unlock()
        }
    }
}
