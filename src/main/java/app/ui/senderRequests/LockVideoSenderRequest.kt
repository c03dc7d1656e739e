/*
 * Moves a video out of the shared media collection by copying it into a no-media folder and then
 * deleting the original. The caller starts the flow by setting requestLock, and the flow clears it
 * once an outcome is reported. On Android 11 and later, write permission is requested through an
 * intent-sender launcher, and the copy and delete run in handleLockResult on the IO dispatcher.
 * Older versions copy and delete at once in a coroutine. onResult receives the success flag first,
 * then the item.
 */
package app.ui.senderRequests

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.media2.MediaFiles
import app.music.data.VideoItem
import app.vault.VaultUtils
import app.vault.VideoStorageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun LockVideoSenderRequest(
    requestLock: MutableState<VideoItem?>,
    onResult: (Boolean, VideoItem) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    
    val lockVideoRequest = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        handleLockResult(requestLock, coroutineScope, context, onResult, result)
    }
    // The effect runs again whenever requestLock changes. When requestLock is cleared afterwards,
    // the null check makes that run do nothing.
    LaunchedEffect(requestLock.value) {
        if (requestLock.value != null) {
            val videoItem = requestLock.value!!
            val videoId = videoItem.id
            val videoPath = videoItem.path
            val contentUri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoId
            )

            if (SDK_INT >= Build.VERSION_CODES.R) {
                // Nothing is copied at this point. The work continues only when the permission
                // result reaches handleLockResult, so requestLock must stay set until then.
                MediaFiles.requestWritePermission(context, videoId, false, lockVideoRequest)
            } else {
                coroutineScope.launch {
                    // The original is deleted only when the copy callback reports granted.
                    // Otherwise failure is reported and the media entry is left in place.
                    VideoStorageHelper.copyVideoToNoMediaFolder(context, contentUri) { granted ->
                        if (granted) {
                            val success = MediaFiles.deleteMedia(context, videoId, false, videoPath)
                            onResult(success, videoItem)
                        } else {
                            onResult(false, videoItem)
                        }
                        requestLock.value = null
                    }
                }
            }
        }
    }
}

private fun handleLockResult(
    requestLock: MutableState<VideoItem?>,
    coroutineScope: CoroutineScope,
    context: Context,
    onResult: (Boolean, VideoItem) -> Unit,
    result: ActivityResult
) {
    // If the request was cleared before the result arrived, the result is ignored and onResult is
    // not called.
    val videoItem = requestLock.value ?: return
    // A refused or cancelled permission request reports failure and ends the flow.
    if (result.resultCode != Activity.RESULT_OK) {
        onResult(false, videoItem)
        requestLock.value = null
        return
    }

    val videoId = videoItem.id
    val contentUri = ContentUris.withAppendedId(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        videoId
    )
    coroutineScope.launch(Dispatchers.IO) {
        VideoStorageHelper.copyVideoToNoMediaFolder(context, contentUri) { granted ->
            if (granted) {
                try {
                    // This path deletes through VaultUtils using the content URI. The pre-Android
                    // 11 path instead calls MediaFiles.deleteMedia with the id and path.
                    VaultUtils.deleteVideo(context, contentUri)
                    onResult(true, videoItem)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onResult(false, videoItem)
                }
                requestLock.value = null
            } else {
                onResult(false, videoItem)
            }
            requestLock.value = null
        }
    }
}
