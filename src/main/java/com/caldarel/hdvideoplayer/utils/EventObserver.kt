package com.caldarel.hdvideoplayer.utils

import androidx.lifecycle.Observer

/** Calls [onEventUnhandledContent] once per [ClickEvent], not again when the event is redelivered. */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<ClickEvent<T>> {
    override fun onChanged(value: ClickEvent<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
