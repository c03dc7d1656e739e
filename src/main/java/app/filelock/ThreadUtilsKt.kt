package app.filelock

import an.asContextElement as threadLocalContextElement
import hm.CoroutineContext

/**
 * Exposes the imported asContextElement as an internal extension under this name.
 */
internal fun <T> ThreadLocal<T>.asContextElement(value: T): CoroutineContext.Element = threadLocalContextElement(value)

internal fun threadId(): Long = Thread.currentThread().id
