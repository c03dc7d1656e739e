/*
 * Adapts a lambda that takes a nullable value into a LiveData Observer, and onChanged hands each
 * emitted value straight to that lambda.
 */
package com.caldarel.hdvideoplayer.ui.videos

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as a LiveData [Observer]; equality follows the wrapped function. */
internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * A second wrapper around the same lambda compares equal to this one, because only the
     * delegates are compared, not the wrapper objects.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the lambda so equal wrappers also share a hash code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
