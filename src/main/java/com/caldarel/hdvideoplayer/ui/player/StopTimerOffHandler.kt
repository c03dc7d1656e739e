/*
 * Turns the sleep timer off. It passes "off" to the button-colour handler and clears
 * playSingleVideo; only when a timer exists does it cancel it and restore the plain icon and white
 * text.
 */
package com.caldarel.hdvideoplayer.ui.player

import androidx.core.content.ContextCompat
import com.caldarel.hdvideoplayer.R

internal suspend fun PlayerVideoActivity.turnOffSleepTimer() {
    handleTimerSelectedButtonColor("off")
    playSingleVideo = false

    // cancel & remove the existing timer
    if (sleepTimer != null) {
        sleepTimer?.cancel()
        // Clearing the reference after cancel makes the null check treat the timer as gone on
        // later calls.
        sleepTimer = null

        // Runs only when a timer existed. With no timer, the sleep button keeps whatever icon and
        // colour it had, such as the green set by selectSingleVideoTimer.
        binding?.apply {
            //icon
            bottomViewLayout.icSleep.setImageResource(R.drawable.ic_stop_timer)
            bottomViewLayout.tvSleep.setTextColor(
                ContextCompat.getColor(
                    this@turnOffSleepTimer,
                    R.color.white
                )
            )
        }

    }
}
