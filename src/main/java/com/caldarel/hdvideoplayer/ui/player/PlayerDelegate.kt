/*
 * Declares the calls the player screen makes to share a status through StatusViewModel, to enter
 * and check picture-in-picture, to build its PictureInPictureParams (null is allowed), and to
 * mute, unmute or toggle sound while updating an icon. Each call is given the Activity or Context
 * it acts on.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.widget.ImageView
import com.caldarel.hdvideoplayer.ui.status_saver.StatusViewModel

/**
 * Sharing, picture-in-picture and sound work of the video player; PlayerDelegateImpl does it.
 */
interface PlayerDelegate {
    fun shareStatus(activity: Activity, statusViewModel: StatusViewModel)
    fun startPictureInPictureWithRatio(activity: Activity)
    fun createPIPMode(activity: Activity)
    fun isPipModeEnable(activity: Activity)
    fun isPipModeCheck(activity: Activity): Boolean
    fun buildPIPParams(context: Context, nowPlaying: Boolean): PictureInPictureParams?
    fun toggleSound(sound: Float, activity: Activity, icSound: ImageView)
    fun unmuteSound(context: Context)
    fun muteSound(context: Context)
}
