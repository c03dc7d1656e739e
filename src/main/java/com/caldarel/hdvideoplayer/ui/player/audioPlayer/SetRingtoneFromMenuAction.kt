/*
 * Makes the current song of an AudioPlayerFragment the ringtone once the app may write system
 * settings. If it may not, it only requests that permission. Otherwise the path at
 * currentSongIndex is resolved through SongsUtil, wrapped in a File and handed to
 * SongsUtil.setAsRingtone with the activity.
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

suspend fun setAsRingtone(activity: FragmentActivity, fragment: AudioPlayerFragment) {
    // This check comes first because setting a ringtone writes system settings; the permission
    // request ends the call.
    if (!Settings.System.canWrite(activity)) {
        activity?.let { PermissionsUtils.requestWriteSettingsPermission(it) }
    } else {
        val audioUri = activity?.let {
            // This line throws if currentSongIndex is out of range for songsCollection, and the
            // exception is not caught here.
            val originalUri = Uri.parse(fragment.songsCollection[fragment.currentSongIndex].path)
            SongsUtil.getFilePathFromUri(it, originalUri)
        }

        fragment.binding?.root?.context?.let {
            audioUri?.let { it1 -> AppUtils.getPathFromUri(it, it1) }
        }
        Log.i("fileUri", "uri is " + audioUri)
        // A null resolved value or a null path leaves file null, so the last step does nothing.
        val file = audioUri?.path?.let { File(it) }
        Log.i("fileUri", "file is " + file)
        activity?.let {
            file?.let { it1 ->
                SongsUtil.setAsRingtone(it1, it)
            }
        }
    }
}
