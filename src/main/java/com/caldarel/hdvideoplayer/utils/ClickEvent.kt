package com.caldarel.hdvideoplayer.utils

/** A value sent through LiveData that is to be handled once. */
open class ClickEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content, the first time it is asked for; null afterwards. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /** The content, whether handled or not. */
    fun peekContent(): T = content
}
