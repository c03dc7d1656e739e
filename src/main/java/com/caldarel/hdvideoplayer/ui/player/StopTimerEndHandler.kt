/*
 * Switches the sleep timer to end-of-video mode. It passes "end" to the shared button-colour
 * handler, sets playSingleVideo, and marks the sleep button with the selected icon and green text.
 */
package com.caldarel.hdvideoplayer.ui.player

import androidx.core.content.ContextCompat
import com.caldarel.hdvideoplayer.R

internal suspend fun PlayerVideoActivity.selectSingleVideoTimer() {
    handleTimerSelectedButtonColor("end")
    playSingleVideo = true
    // Skipped when binding is null, but playSingleVideo is still set above.
    binding?.apply {
        //icon
        bottomViewLayout.icSleep.setImageResource(R.drawable.ic_stop_timer_selected)

        // textColor
        bottomViewLayout.tvSleep.setTextColor(
            ContextCompat.getColor(
                this@selectSingleVideoTimer,
                R.color.dark_mode_green
            )
        )
    }
}
