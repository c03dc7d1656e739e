/*
 * Renames a video's display name when the caller sets requestRename to a pair of the item and the
 * new name. If MediaFiles.renameMedia returns true, success is reported at once. Otherwise the
 * request stays set, and handleRenameResult finishes the rename by id when the launcher's result
 * comes back.
 */
package app.ui.senderRequests

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import app.media2.MediaFiles
import app.music.data.VideoItem

@Composable
fun RenameVideoRequest(
    requestRename: MutableState<Pair<VideoItem, String>?>,
    onResult: (VideoItem, String, Boolean) -> Unit
) {
    val context = LocalContext.current
    val renameRequest = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        handleRenameResult(requestRename, context, onResult, result)
    }
    LaunchedEffect(requestRename.value) {
        if (requestRename.value != null) {
            val (videoItem, newDisplayName) = requestRename.value!!
            // This call works from the file path, while the rename in handleRenameResult works
            // from the item id.
            if(MediaFiles.renameMedia(
                context,
                renameRequest,
                videoItem.path,
                newDisplayName,
                false
            )) {
                onResult(videoItem, newDisplayName, true)
                requestRename.value = null
            }
        }
    }
}

private fun handleRenameResult(
    requestRename: MutableState<Pair<VideoItem, String>?>,
    context: Context,
    onResult: (VideoItem, String, Boolean) -> Unit,
    result: ActivityResult
) {
    // Only RESULT_OK renames and reports. Any other result calls no callback. In every case the
    // request is cleared afterwards, so the keyed effect goes idle.
    requestRename.value?.let { (videoItem, newDisplayName) ->
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                MediaFiles.renameVideo(
                    context,
                    videoItem.id,
                    newDisplayName
                )
                onResult(videoItem, newDisplayName, true)
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(videoItem, newDisplayName, false)
            }
        }
    }
    requestRename.value = null
}
