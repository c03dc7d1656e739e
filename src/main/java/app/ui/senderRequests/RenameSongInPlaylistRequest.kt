/*
 * Rewrites the entries for one song's path in a list of playlists after that song is renamed. The
 * request triple holds the song, its new name and the playlists to update.
 * PlaylistPathUpdater.updatePlaylistPaths either finishes at once and returns true, or leaves the
 * triple in state for onRenameSongInPlaylistResult. That callback rewrites each playlist file
 * itself once write access is granted.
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
import app.media2.PlaylistPathUpdater
import app.music.data.Playlist
import app.music.data.Song2

@Composable
fun RenameSongInPlaylistsRequest(
    requestRename: MutableState<Triple<Song2, String, List<Playlist>>?>,
    onResult: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        onRenameSongInPlaylistResult(requestRename, onResult, context, result)
    }
    LaunchedEffect(requestRename.value) {
        val (song, newName, playlists) = requestRename.value ?: return@LaunchedEffect
        // The new path is derived from the song's current path plus the new name. The old path is
        // used to find the entries to replace.
        val newPath = MediaFiles.buildRenamedPath(song.path, newName)
        val done = PlaylistPathUpdater.updatePlaylistPaths(
            context = context,
            playlists = playlists,
            oldPath = song.path,
            newPath = newPath,
            launcher = launcher,
        )
        if (done) {
            onResult(true)
            requestRename.value = null
        }
    }
}

private fun onRenameSongInPlaylistResult(
    requestRename: MutableState<Triple<Song2, String, List<Playlist>>?>,
    onResult: (Boolean) -> Unit,
    context: Context,
    result: ActivityResult
) {
    // The callback gets only the ActivityResult, so it reads the triple back from state and
    // rebuilds the same new path.
    val (song, newName, playlists) = requestRename.value ?: return
    val newPath = MediaFiles.buildRenamedPath(song.path, newName)
    if (result.resultCode == RESULT_OK) {
        try {
            // An exception stops the loop. Playlists already rewritten keep the new path, and the
            // whole request is reported as false. With an empty playlist list, success is reported
            // and nothing is written.
            playlists.forEach { playlist ->
                PlaylistPathUpdater.rewritePlaylistFile(
                    context = context,
                    playlist = playlist,
                    oldPath = song.path,
                    newPath = newPath,
                )
            }
            onResult(true)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(false)
        }
    }
    requestRename.value = null
}
