/*
 * Selects sleep timer value 10 by highlighting its button, clearing playSingleVideo, marking the
 * sleep icon and label selected, and saving the returned timer.
 */
package com.caldarel.hdvideoplayer.ui.player

import androidx.core.content.ContextCompat
import com.caldarel.hdvideoplayer.R

internal class StopTimerClick10Action(
    private val activity: PlayerVideoActivity
) {
    suspend operator fun invoke() {
        activity.handleTimerSelectedButtonColor("10")
        activity.playSingleVideo = false
        activity.binding?.bottomViewLayout?.icSleep?.setImageResource(R.drawable.ic_stop_timer_selected)
        activity.binding?.bottomViewLayout?.tvSleep?.setTextColor(
            ContextCompat.getColor(activity, R.color.dark_mode_green)
        )
        // Runs even when binding is null, so the timer still starts without the view update.
        activity.sleepTimer = activity.viewModel.setSleepTimer(10, activity)
    }
}
