/*
 * Adapts a Kotlin function to a LiveData Observer and calls it with each changed value. equals and
 * hashCode depend only on the wrapped function, so two wrappers around the same function are equal
 * and hash alike.
 */
package com.caldarel.hdvideoplayer.ui.songs

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SongsFragmentKtSamObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
