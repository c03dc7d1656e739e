/*
 * Renames one song file, triggered by setting requestRename to a song and new-name pair. The
 * effect calls MediaFiles.renameMedia with the song's path; a true return reports success and
 * clears the request. Otherwise onRenameSongResult completes the rename after the system result
 * arrives. onResult receives the song, the new name and a success flag.
 */
package app.ui.senderRequests

import android.app.Activity.RESULT_OK
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import app.media2.MediaFiles
import app.music.data.Song2

@Composable
fun RenameSongRequest(
    requestRename: MutableState<Pair<Song2, String>?>,
    onResult: (Song2, String, Boolean) -> Unit,
) {
    val context = LocalContext.current
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onRenameSongResult(
                requestRename,
                context,
                onResult,
                result
            )
        }
    LaunchedEffect(requestRename.value) {
        val (song, newName) = requestRename.value ?: return@LaunchedEffect
        val done = MediaFiles.renameMedia(
            context = context,
            launcher = launcher,
            path = song.path,
            newName = newName,
            isAudio = true)
        // A false return keeps the pair in state so the launcher callback can complete the rename.
        if (done) {
            onResult(song, newName, true)
            requestRename.value = null
        }
    }
}

private fun onRenameSongResult(
    requestRename: MutableState<Pair<Song2, String>?>,
    context: Context,
    onResult: (Song2, String, Boolean) -> Unit,
    result: ActivityResult
) {
    val (song, newName) = requestRename.value ?: return
    if (result.resultCode == RESULT_OK) {
        try {
            // After access is granted, the retry goes through renameAudio using the song id rather
            // than the path passed to renameMedia. A failure is logged and reported as false with
            // the same song and name.
            MediaFiles.renameAudio(context, song.id, newName)
            onResult(song, newName, true)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(song, newName, false)
        }
    }
    requestRename.value = null
}
