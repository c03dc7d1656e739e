package com.caldarel.hdvideoplayer.ui.searchvideo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to [Observer], comparing instances by the wrapped function.
 */
private class SearchVideoFragmentObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Equality and hash code follow the wrapped function.
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            // Observers that do not wrap a function are never equal, even with identical
            // behaviour.
            if (other !is FunctionAdapter) return false
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Consistent with equals: two wrappers of the same function match each other.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        function(t)
    }

}
