/*
 * Debounces touch handling. It saves the activity's tap count and last tap time, suspends for 500
 * ms, and returns if either value has changed, so only the last tap in a burst acts. A count above
 * one runs the activity's double-tap action. Otherwise it records the touch start point and the
 * player position, hides the bottom view and the equalizer, clears the three gesture flags and
 * toggles the controller.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.util.Log
import android.view.MotionEvent
import android.view.View

import kotlinx.coroutines.delay

suspend fun onTouchDelayed(
    activity: PlayerVideoActivity,
    v: View,
    event: MotionEvent,
    listener: PlayerTouchListener,
    y: Float,
    x: Float
) {
    val taps = activity.tapCount
    val tapTime = activity.lastTapTime
    delay(500)
    // A later tap waits for itself, so a double tap acts once, not once per tap.
    if (activity.tapCount != taps || activity.lastTapTime != tapTime) return
    if (activity.tapCount > 1) {
        activity.performDoubleTapAction(v, event)
        Log.d("MyActivity", "Showing PlayerControlView")
    }
    else {
        // Single tap
        listener.startY = y
        activity.startX = x
        activity.currentPosition = PlayerVideoActivity.player?.currentPosition
        activity.binding?.bottomViewLayout?.bottomView?.visibility = View.GONE
        activity.binding?.videoEqualizerContainer?.apply {
            if (isShown) {
                visibility = View.GONE
            }
        }
        activity.mChangeVolume = false
        activity.mChangePosition = false
        activity.mChangeBrightness = false
        // A fully visible controller is hidden only while playback is not paused, so a paused
        // video keeps its controls; a controller that is not fully visible is shown.
        activity.binding?.videoView?.isControllerFullyVisible?.apply {
            if (this) {
                if (!activity.ispause) {
                    activity.binding?.videoView?.hideController()
                }
            } else  activity.binding?.videoView?.showController()
        }
    }
}
