/*
 * Sets the song currently playing in an AudioPlayerFragment as the ringtone. Without permission to
 * write system settings it only asks for that permission and returns. With permission it resolves
 * the song's stored path, turns it into a File and passes that to SongsUtil.setAsRingtone.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.PermissionsUtils
import com.caldarel.hdvideoplayer.utils.SongsUtil
import java.io.File

suspend fun setRingtone(activity: FragmentActivity, fragment: AudioPlayerFragment) {
    // Nothing retries after the request, so the user must start the action again once permission
    // is granted.
    if (!Settings.System.canWrite(activity)) {
        activity?.let { PermissionsUtils.requestWriteSettingsPermission(it) }
    } else {
        val audioUri = activity?.let {
            // An index outside songsCollection throws here, and nothing in this function catches
            // it.
            val originalUri = Uri.parse(fragment.songsCollection[fragment.currentSongIndex].path)
            SongsUtil.getFilePathFromUri(it, originalUri)
        }

        fragment.binding?.root?.context?.let {
            audioUri?.let { it1 -> AppUtils.getPathFromUri(it, it1) }
        }
        Log.i("fileUri", "uri is " + audioUri)
        // If there is no resolved value or it has no path, no File is built and no ringtone is
        // set.
        val file = audioUri?.path?.let { File(it) }
        Log.i("fileUri", "file is " + file)
        activity?.let {
            file?.let { it1 ->
                SongsUtil.setAsRingtone(it1, it)
            }
        }
    }
}
