/*
 * Deletes a playlist whenever the caller puts one into requestDelete, which serves as both trigger
 * and pending request. On Android 11 and later the keyed effect starts a MediaStore delete request
 * for the playlist's URI through an intent-sender launcher, and the launcher callback deletes by
 * id once the user approves. Older versions show a confirmation bottom sheet that deletes on
 * confirm. Each route resets requestDelete to null, and onResult gets the playlist with true after
 * deletion or false if it threw.
 */
package app.ui.senderRequests

import android.app.Activity.RESULT_OK
import android.app.PendingIntent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.album.ConfirmationDialogs
import app.media2.MediaFiles
import app.media2.PlaylistPathUpdater
import app.music.data.Playlist
import com.bpva.video.player.free.R

@Composable
fun DeletePlaylistRequest(
    requestDelete: MutableState<Playlist?>,
    onResult: (playlist: Playlist?, toast: Boolean) -> Unit,
    ) {
    val context = LocalContext.current
    var showConfirmDialog by remember { mutableStateOf(false) }

    val deleteLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        requestDelete.value?.let {
            // A declined or cancelled system prompt skips onResult entirely, so the caller only
            // sees requestDelete become null.
            if (result.resultCode == RESULT_OK) {
                try {
                    MediaFiles.deleteFileById(context, it.id)
                    onResult(it, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onResult(it, false)
                }
            }
        }
        // Cleared for every result code, which reruns the keyed effect with null (a no-op) and
        // lets a later request start fresh.
        requestDelete.value = null
    }

    // Composed on each pass but only visible while showConfirmDialog is true, and only the
    // pre-Android 11 branch sets it.
    ConfirmationDialogs.showConfirmBottomSheet(
        show = showConfirmDialog,
        onDismiss = {
            showConfirmDialog = false
            requestDelete.value = null
        },
        title = stringResource(R.string.delete_playlist_title),
        text = stringResource(R.string.delete_playlist_text),
        confirmText = stringResource(R.string.delete_playlist_confirm),
        cancelText = stringResource(R.string.cancel),
        onConfirm = {
            requestDelete.value?.let {
                try {
                    MediaFiles.deleteFileById(context, it.id)
                    onResult(it, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onResult(it, false)
                }
            }
            requestDelete.value = null
        },
    )

    // Keyed on the value, so the effect restarts when a different playlist arrives, but
    // reassigning an equal playlist while one is pending does not restart it.
    LaunchedEffect(requestDelete.value) {
        if (requestDelete.value != null) {
            // Android 11+ asks the system for delete consent; older versions use our own dialog
            if (SDK_INT >= VERSION_CODES.R) {
                val intent: PendingIntent? = if (SDK_INT >= VERSION_CODES.R) {
                    val uri = PlaylistPathUpdater.playlistUri(requestDelete.value!!.id)
                    MediaStore.createDeleteRequest(context.contentResolver, listOf(uri))
                } else null

                intent?.intentSender?.let {
                    deleteLauncher.launch(
                        IntentSenderRequest.Builder(it).build()
                    )
                } ?: run {
                    // With no intent sender to launch, the request is dropped so it does not stay
                    // pending, and onResult is not called.
                    requestDelete.value = null
                }
            } else {
                showConfirmDialog = true
            }
        }
    }
}
