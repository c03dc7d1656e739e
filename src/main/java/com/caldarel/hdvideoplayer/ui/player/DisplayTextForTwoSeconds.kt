/*
 * Shows the text in the view, suspends two seconds, then clears it to empty.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.widget.TextView
import kotlinx.coroutines.delay

class DisplayTextForTwoSeconds(
    private val textView: TextView,
    private val text: String
) {
    suspend fun run() {
        textView.text = text
        delay(2000)
        textView.text = ""
    }
}
