/*
 * Renames a playlist, triggered by setting requestRename to a playlist and new-name pair. The
 * effect first tries PlaylistRepository.renamePlaylistOrRequest; a true return reports success and
 * clears the request. Otherwise the pair stays in state until onRenamePlaylistResult reads it
 * back, renames after the user grants access, and clears it.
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
import app.media2.PlaylistRepository
import app.music.data.Playlist

@Composable
fun RenamePlaylistRequest(
    requestRename: MutableState<Pair<Playlist, String>?>,
    onResult: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onRenamePlaylistResult(requestRename, context, onResult, result)
        }
    LaunchedEffect(requestRename.value) {
        val (playlist, newName) = requestRename.value ?: return@LaunchedEffect
        // Renames directly when possible, otherwise asks for write access through the launcher
        val done = PlaylistRepository.renamePlaylistOrRequest(
            context = context,
            playlist = playlist,
            newName = newName,
            launcher = launcher,
        )
        // A false return leaves the pair in place on purpose, because the launcher callback
        // depends on it.
        if (done) {
            onResult(true)
            requestRename.value = null
        }
    }
}

private fun onRenamePlaylistResult(
    requestRename: MutableState<Pair<Playlist, String>?>,
    context: Context,
    onResult: (Boolean) -> Unit,
    result: ActivityResult
) {
    // With no pending request, the callback returns before calling onResult.
    val (playlist, newName) = requestRename.value ?: return
    // A denied or cancelled request skips onResult and only clears the state.
    if (result.resultCode == RESULT_OK) {
        try {
            PlaylistRepository.renamePlaylist(context, playlist.id, newName)
            onResult(true)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(false)
        }
    }
    requestRename.value = null
}
