/*
 * Turns presses and drags on the player view into speed, seek, brightness and volume changes,
 * keeping all gesture state in fields of PlayerVideoActivity. ACTION_DOWN records the origin
 * point, counts taps and schedules the 2x check. The first ACTION_MOVE past THRESHOLD fixes one
 * drag mode and captures that mode's starting value, and each later move applies the distance from
 * the origin. ACTION_UP restores normal speed, commits a seek or hides the brightness or volume
 * overlay, and passes any press that set no drag mode to onTouchDelayed.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.media.AudioManager
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity.Companion.player
import com.caldarel.hdvideoplayer.utils.AppUtils
import kotlinx.coroutines.launch

/**
 * Touch handler for the player surface. Holding a press without moving switches to 2x speed. A
 * drag picks one of seek, brightness or volume. A plain tap goes to onTouchDelayed.
 */
class PlayerTouchListener(private val activity: PlayerVideoActivity) : View.OnTouchListener {


    var startY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        val mX = event.x
        val mY = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Both flags are reset on every new press, and the delayed 2x check below reads
                // them when it fires.
                activity.isLongPress = true
                activity.isMovementActived = false
                // The 2x callback acts only if the press is still held and no drag has started.
                // A move past THRESHOLD sets isMovementActived, which turns the delayed callback
                // into a no-op.
                activity.handler.postDelayed({
                    if (activity.isLongPress && !activity.isMovementActived) {
                        player?.setPlaybackSpeed(2f)
                        activity.binding?.sizeText?.text = "2x"
                        activity.binding?.sizeText?.visibility = View.VISIBLE
                        activity.isLongPressedActived = true
                    }
                }, activity.longClickDuration.toLong())

                // A press within doubleTapTimeout of the previous press increments tapCount,
                // otherwise the count restarts at 1; e.g. with a 300 ms timeout, presses at 0, 200
                // and 450 ms give counts 1, 2, 3, because each gap is measured from the last
                // press.
                val currentTime = System.currentTimeMillis()
                if (currentTime - activity.lastTapTime <= activity.doubleTapTimeout) {
                    activity.tapCount++
                } else {
                    activity.tapCount = 1
                }
                activity.lastTapTime = currentTime
                // The down point is the origin for every delta in ACTION_MOVE, and the three mode
                // flags are cleared so the next drag picks its mode again.
                activity.mDownX = mX
                activity.mDownY = mY
                activity.mChangeVolume = false
                activity.mChangePosition = false
                activity.mChangeBrightness = false
            }
            // While isLock is set, moves are ignored entirely, but DOWN and UP are still handled.
            MotionEvent.ACTION_MOVE -> if (!activity.isLock) {
                val mDeltaX = mX - activity.mDownX
                var mDeltaY = mY - activity.mDownY
                val mAbsDeltaX = Math.abs(mDeltaX)
                val mAbsDeltaY = Math.abs(mDeltaY)
                // A mode is picked only once per press: once any of the three flags is set, later
                // moves skip this block and only apply that mode. No mode is picked after the 2x
                // long press has fired, so holding and then dragging neither seeks nor adjusts.
                if (!activity.mChangePosition && !activity.mChangeVolume && !activity.mChangeBrightness) {
                    if (!activity.isLongPressedActived) {
                        Log.d("pressed", "Arrived")
                        // No mode is picked until the drag passes THRESHOLD on either axis, and
                        // setting isMovementActived also turns a pending 2x callback into a no-op.
                        // Horizontal movement of at least THRESHOLD wins over vertical; e.g. with
                        // THRESHOLD 80, a drag of dx 90 and dy 200 still seeks.
                        if (mAbsDeltaX > activity.THRESHOLD || mAbsDeltaY > activity.THRESHOLD) {
                            activity.isMovementActived = true
                            activity.isLongPressedActived = false
                            if (mAbsDeltaX >= activity.THRESHOLD) {
                                activity.mChangePosition = true
                                // The playback position when the drag begins is the baseline for
                                // the seek.
                                activity.mGestureDownPosition = activity.getCurrentPositionWhenPlaying()
                            } else {
                                activity.isMovementActived = true
                                activity.isLongPressedActived = false
                                // Vertical drags pick brightness on the left and volume on the
                                // right, split at 90% of mScreenWidth in full screen and at 50%
                                // otherwise; e.g. with width 1000, a press at x 700 adjusts
                                // brightness in full screen but volume otherwise.
                                if (activity.viewModel.isFullScreen()) {
                                    if (activity.mDownX < activity.mScreenWidth * 0.9f) {
                                        activity.mChangeBrightness = true
                                        activity.mChangeVolume = false
                                        val window = AppUtils.getWindow(activity)
                                        val attributes = window?.attributes
                                        if (attributes != null) {
                                            // A negative window screenBrightness means the window
                                            // follows the system setting, so the baseline is read
                                            // from Settings on its 0–255 scale. Otherwise the
                                            // window's 0–1 value is scaled to 0–255. If the
                                            // setting is missing, the baseline keeps its earlier
                                            // value.
                                            if (attributes.screenBrightness < 0) {
                                                try {
                                                    activity.mGestureDownBrightness = Settings.System.getInt(
                                                        activity.contentResolver,
                                                        Settings.System.SCREEN_BRIGHTNESS
                                                    ).toFloat()
                                                } catch (e: Settings.SettingNotFoundException) {
                                                    e.printStackTrace()
                                                }
                                            } else {
                                                activity.mGestureDownBrightness = attributes.screenBrightness * 255
                                            }
                                        }
                                    } else {
                                        activity.mChangeVolume = true
                                        activity.mChangeBrightness = false
                                        // A null AudioManager leaves mGestureDownVolume at its
                                        // earlier value.
                                        activity.mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)?.let {
                                            activity.mGestureDownVolume = it
                                        }
                                    }
                                } else {
                                    if (activity.mDownX < activity.mScreenWidth * 0.5f) {
                                        activity.mChangeBrightness = true
                                        activity.mChangeVolume = false
                                        val window = AppUtils.getWindow(activity)
                                        val attributes = window?.attributes
                                        if (attributes != null) {
                                            if (attributes.screenBrightness < 0) {
                                                try {
                                                    activity.mGestureDownBrightness = Settings.System.getInt(
                                                        activity.contentResolver,
                                                        Settings.System.SCREEN_BRIGHTNESS
                                                    ).toFloat()
                                                } catch (e: Settings.SettingNotFoundException) {
                                                    e.printStackTrace()
                                                }
                                            } else {
                                                activity.mGestureDownBrightness = attributes.screenBrightness * 255
                                            }
                                        }
                                    } else {
                                        activity.mChangeVolume = true
                                        activity.mChangeBrightness = false
                                        activity.mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)?.let {
                                            activity.mGestureDownVolume = it
                                        }
                                        // Outside full screen, starting a volume drag also shows
                                        // the sound icon and clears
                                        // PlayerDelegateImpl.isSoundMuted.
                                        activity.binding?.icSound?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_sound))
                                        PlayerDelegateImpl.isSoundMuted = false
                                    }
                                }
                            }
                        }
                    }
                }
                if (activity.mChangePosition) {
                    val duration = player?.duration
                    if (duration != null) {
                        // One screen width of drag moves the target by the whole duration, clamped
                        // to 0..duration, and a null baseline gives 0. E.g. duration 600000 ms,
                        // width 1000 px, start 100000 ms and a 250 px drag to the right give
                        // 100000 + 150000 = 250000 ms.
                        activity.mSeekTimePosition = activity.mGestureDownPosition?.let {
                            (it + duration * mDeltaX / activity.mScreenWidth).toLong().coerceAtLeast(0L)
                        } ?: 0L
                        if (activity.mSeekTimePosition > duration) {
                            activity.mSeekTimePosition = duration
                        }
                        val seekTime = AppUtils.stringForTime(activity.mSeekTimePosition)
                        val totalTime = AppUtils.stringForTime(duration)

                        // The progress dialog is skipped if either time string is null.
                        if (seekTime != null && totalTime != null) {
                            activity.showProgressDialog(
                                mDeltaX,
                                seekTime,
                                activity.mSeekTimePosition,
                                totalTime,
                                duration
                            )
                        }
                    }
                }
                if (activity.mChangeVolume) {
                    // Y is inverted so that dragging up gives a positive delta and raises the
                    // volume.
                    mDeltaY = -mDeltaY
                    try {
                        val max = activity.mAudioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        if (max != null) {
                            // A drag of one third of the screen height spans the whole volume
                            // range; e.g. max 15, height 1200 and 200 px up give
                            // (15*200*3/1200).toInt() = 7 steps added to the starting volume.
                            val deltaV = (max * mDeltaY * 3 / activity.mScreenHeight).toInt()
                            activity.mAudioManager?.setStreamVolume(
                                AudioManager.STREAM_MUSIC, activity.mGestureDownVolume + deltaV, 0
                            )
                            // The shown percent is computed from the drag, not from deltaV, and is
                            // not clamped here; with the numbers above and a start volume of 5,
                            // the integer part is 500/15 = 33, plus 50, giving 83.
                            val volumePercent = activity.mGestureDownVolume * 100 / max + mDeltaY * 3 * 100 / activity.mScreenHeight
                            activity.showVolumeDialog(-mDeltaY, volumePercent.toInt())
                        }
                    } catch (e: ArithmeticException) {
                        e.printStackTrace()
                    }
                }
                if (activity.mChangeBrightness) {
                    try {
                        // Brightness uses the same one-third-height scale on 0–255; e.g. height
                        // 1200 and 400 px up give deltaV 255, so any non-negative baseline reaches
                        // full brightness.
                        val deltaV = (-mDeltaY * 255 * 3 / activity.mScreenHeight).toInt()
                        val window = AppUtils.getWindow(activity)
                        val params: WindowManager.LayoutParams? = window?.attributes
                        if (params != null) {
                            // The new level is clamped to 0.01..1 before it is stored in the
                            // window attributes.
                            if ((activity.mGestureDownBrightness + deltaV) / 255 >= 1) {
                                params.screenBrightness = 1f
                            } else if ((activity.mGestureDownBrightness + deltaV) / 255 <= 0) {
                                params.screenBrightness = 0.01f
                            } else {
                                params.screenBrightness = (activity.mGestureDownBrightness + deltaV) / 255
                            }
                            // Assigning the attributes back to the window is what applies the new
                            // brightness.
                            val window = AppUtils.getWindow(activity)
                            window?.attributes = params
                            // Like the volume percent, this is derived from the drag distance
                            // rather than from the clamped level.
                            val brightnessPercent = (activity.mGestureDownBrightness * 100 / 255) + -mDeltaY * 3 * 100 / activity.mScreenHeight
                            activity.showBrightnessDialog(brightnessPercent.toInt())
                        }
                    } catch (e: ArithmeticException) {
                        e.printStackTrace()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // Normal speed is restored on every release, whether or not the 2x long press
                // fired.
                activity.backToNormalSpeed()
                try {
                    activity.binding?.progressduration?.visibility = View.GONE
                    // A seek is committed only here, on release, while brightness and volume were
                    // applied during the drag and now only hide their overlays.
                    if (activity.mChangePosition) {
                        player?.seekTo(activity.mSeekTimePosition)
                    } else if (activity.mChangeBrightness) {
                        activity.binding?.brightProgress?.visibility = View.GONE
                        activity.binding?.vlumeandbright?.visibility = View.GONE
                    } else if (activity.mChangeVolume) {
                        activity.binding?.volumeProgress?.visibility = View.GONE
                        activity.binding?.vlumeandbright?.visibility = View.GONE
                    } else {

                        // A press that picked no drag mode, including a 2x long press released
                        // without dragging, is handed to onTouchDelayed in a coroutine in the
                        // activity's lifecycleScope.
                        activity.lifecycleScope.launch {
                            onTouchDelayed(
                                activity, v, event,
                                this@PlayerTouchListener, mY, mX
                            )
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
        // Returning true for every action keeps this listener receiving the rest of each gesture
        // after ACTION_DOWN.
        return true
    }
}
