/*
 * Deletes one video that the caller picks through a shared nullable state. Setting requestDelete
 * to an item starts the flow, and each finished path sets it back to null. On Android 11 and later
 * the delete goes through MediaFiles with an intent-sender launcher, and the launcher's result is
 * handled in handleDeleteResult. On older versions a confirmation bottom sheet opens, and its
 * confirm action deletes by id. The pending item must stay in requestDelete until the launcher
 * returns, because handleDeleteResult reads it from there.
 */
package app.ui.senderRequests

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.album.ConfirmationDialogs
import app.media2.MediaFiles
import app.music.data.VideoItem
import com.bpva.video.player.free.R

@Composable
fun DeleteVideoRequest(
    requestDelete: MutableState<VideoItem?>,
    onResult: (VideoItem, Boolean) -> Unit
) {
    val context = LocalContext.current
    // Only the pre-Android 11 branch sets this flag, which opens the bottom sheet.
    val showConfirmDialog = remember { mutableStateOf(false) }

    val deleteRequest = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        handleDeleteResult(requestDelete, context, onResult, result)
    }

    // Dismissing the sheet clears the request without calling onResult, so the caller gets no
    // outcome for a cancel.
    ConfirmationDialogs.showConfirmBottomSheet(showConfirmDialog.value, {
        showConfirmDialog.value = false
        requestDelete.value = null
    }, stringResource(R.string.delete_video_title), stringResource(R.string.delete_video_text), stringResource(R.string.delete_video_confirm), stringResource(R.string.cancel), {
        requestDelete.value?.let { videoItem ->
            try {
                MediaFiles.deleteMediaById(context, videoItem.id, false)
                onResult(videoItem, true)
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(videoItem, false)
            }
        }
        requestDelete.value = null
    })
    // The effect is keyed on the request value, so it runs again when a new item is set and again
    // when the value is cleared. The null check turns the cleared run into a no-op.
    LaunchedEffect(requestDelete.value) {
        if (requestDelete.value != null) {
            val videoItem = requestDelete.value!!
            // Android 11+ asks the system for delete consent; older versions show our own dialog
            if (SDK_INT >= Build.VERSION_CODES.R) {
                // A true return reports success and ends the flow right here. On false the request
                // is left set, so handleDeleteResult can still find the item when the launcher's
                // result arrives.
                if (MediaFiles.deleteMediaWithRequest(
                        context,
                        deleteRequest,
                        videoItem.id,
                        false,
                        videoItem.path
                    )
                ) {
                    onResult(videoItem, true)
                    requestDelete.value = null
                }
            } else {
                updateConfirmState(showConfirmDialog, true)
            }
        }
    }
}

/**
 * Handles the result of the intent-sender launcher. Only RESULT_OK with a pending item deletes by
 * id and reports. Any other result clears the request without calling onResult.
 */
private fun handleDeleteResult(
    requestDelete: MutableState<VideoItem?>,
    context: Context,
    onResult: (VideoItem, Boolean) -> Unit,
    result: ActivityResult
) {
    val videoItem = requestDelete.value
    if (result.resultCode == Activity.RESULT_OK && videoItem != null) {
        try {
            MediaFiles.deleteMediaById(context, videoItem.id, false)
            onResult(videoItem, true)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(videoItem, false)
        }
    }
    requestDelete.value = null
}

private fun updateConfirmState(showConfirmDialog: MutableState<Boolean>, show: Boolean){
    showConfirmDialog.value = show
}
