/*
 * Runs the deletion of one song, driven by the shared requestDelete state: setting a song starts
 * the flow and setting it back to null ends it. On API 30 and later the effect calls
 * MediaFiles.deleteMediaWithRequest with an intent-sender launcher; a true return reports success
 * at once, otherwise the launcher callback onDeleteSongResult finishes the job. Older versions
 * show a confirmation bottom sheet whose confirm action deletes directly. A dismissed sheet or a
 * cancelled system dialog clears the request without calling onResult.
 */
package app.ui.senderRequests

import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.album.ConfirmationDialogs
import app.media2.MediaFiles
import app.music.data.Song2
import com.bpva.video.player.free.R

@Composable
fun DeleteSongRequest(requestDelete: MutableState<Song2?>, onResult: (Song2, Boolean) -> Unit) {
    val context = LocalContext.current
    var showConfirmDialog by remember { mutableStateOf(false) }
    // The callback reads the song from requestDelete rather than capturing it, so the request must
    // stay set until the system dialog returns.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        onDeleteSongResult(requestDelete, context, onResult, result)
    }

    ConfirmationDialogs.showConfirmBottomSheet(
        show = showConfirmDialog,
        onDismiss = {
            showConfirmDialog = false
            requestDelete.value = null
        },
        title = stringResource(R.string.delete_song_title),
        text = stringResource(R.string.delete_song_text),
        confirmText = stringResource(R.string.delete_song_confirm),
        cancelText = stringResource(R.string.cancel),
        onConfirm = {
            requestDelete.value?.let { song ->
                try {
                    // The deletion runs only after the in-app confirmation. A failure is logged
                    // and reported as false, and the request is cleared either way.
                    MediaFiles.deleteMediaById(context, song.id, true)
                    onResult(song, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onResult(song, false)
                }
            }
            requestDelete.value = null
        }
    )

    // Keying on the request value restarts the effect for each newly set song. A null value makes
    // the effect exit without doing anything.
    LaunchedEffect(requestDelete.value) {
        val song = requestDelete.value ?: return@LaunchedEffect
        // VERSION_CODES.R is API 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val done = MediaFiles.deleteMediaWithRequest(
                context = context,
                launcher = launcher,
                id = song.id,
                isAudio = true,
                path = song.path,
            )
            // On a false return the request stays set, so onDeleteSongResult can still find the
            // song.
            if (done) {
                onResult(song, true)
                requestDelete.value = null
            }
        } else {
            // Older versions confirm the deletion through an in-app dialog
            showConfirmDialog = true
        }
    }
}

private fun onDeleteSongResult(
    requestDelete: MutableState<Song2?>,
    context: Context,
    onResult: (Song2, Boolean) -> Unit,
    result: ActivityResult
) {
    val song = requestDelete.value
    // If the user cancels, resultCode is not RESULT_OK, so nothing is deleted and onResult is not
    // called. The request is still cleared below.
    if (result.resultCode == RESULT_OK && song != null) {
        try {
            MediaFiles.deleteMediaById(context, song.id, true)
            onResult(song, true)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(song, false)
        }
    }
    requestDelete.value = null
}
