/*
 * Small helpers: one binds a ThreadLocal value into a coroutine context through kotlinx's
 * asContextElement, and the other reads the current thread's id.
 */
package app.filelock

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asContextElement as threadLocalContextElement

internal fun <T> ThreadLocal<T>.asContextElement(value: T): CoroutineContext.Element = threadLocalContextElement(value)

internal fun threadId(): Long = Thread.currentThread().id
