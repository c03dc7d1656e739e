/*
 * Selects sleep timer value 60 by highlighting its button, clearing playSingleVideo, saving the
 * timer from setSleepTimer, and then marking the sleep icon and label selected.
 */
package com.caldarel.hdvideoplayer.ui.player

import androidx.core.content.ContextCompat
import com.caldarel.hdvideoplayer.R

internal class StopTimerClick60Action(
    private val activity: PlayerVideoActivity
) {
    suspend operator fun invoke() {
        activity.handleTimerSelectedButtonColor("60")
        activity.playSingleVideo = false
        activity.sleepTimer = activity.viewModel.setSleepTimer(60, activity)
        // The icon and label change only after setSleepTimer has returned, and they are skipped if
        // binding is null.
        activity.binding?.bottomViewLayout?.icSleep?.setImageResource(R.drawable.ic_stop_timer_selected)
        activity.binding?.bottomViewLayout?.tvSleep?.setTextColor(
            ContextCompat.getColor(activity, R.color.dark_mode_green)
        )
    }
}
