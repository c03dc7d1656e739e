/*
 * Wraps a Kotlin function as a lifecycle Observer and passes each onChanged value to it. Equality
 * and hash code follow the wrapped function, so two adapters around the same function compare
 * equal.
 */
package com.caldarel.hdvideoplayer.ui.albumb

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ACCIDENTAL_OVERRIDE")
private class AlbumsSongsObserverAdapter(val function: kotlin.jvm.functions.Function1<Any?, kotlin.Unit>) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(p0: Any?) { function(p0) }
    override fun equals(other: Any?): Boolean = other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && function == other.functionDelegate
    override fun getFunctionDelegate(): kotlin.Function<*> = function
    override fun hashCode(): Int { return getFunctionDelegate().hashCode() }
}
