/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each new value straight to it.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import androidx.lifecycle.Observer

public fun <T> observerOf(onChanged: ((value: T) -> Unit)): Observer<T> =
    Observer { value -> onChanged.invoke(value) }
