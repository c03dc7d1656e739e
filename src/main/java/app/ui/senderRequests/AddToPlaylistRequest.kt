/*
 * Watches requestAdd, and each time it takes a playlist and songs, tries to add them. A
 * SecurityException from the add launches the write request for that playlist through an
 * IntentSender launcher. An approved prompt runs the same add again, and a refusal reports false.
 * Each path clears requestAdd before calling onResult.
 */
package app.ui.senderRequests

import android.app.Activity.RESULT_OK
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import app.media2.PlaylistRepository
import app.music.data.Playlist
import app.music.data.Song2

/**
 * Appends the songs to the playlist. Where the playlist's file may not be written, write access is
 * asked for first, and a denied prompt reports failure.
 */
@Composable
fun AddToPlaylistRequest(
    requestAdd: MutableState<Pair<Playlist, List<Song2>>?>,
    onResult: (Boolean, Playlist, List<Song2>) -> Unit,
) {
    val context = LocalContext.current
    fun add(playlist: Playlist, songs: List<Song2>) {
        // Passes the playlist's current song count with the songs.
        val added = PlaylistRepository.addSongsToPlaylist(context, playlist.id, playlist.songs.size, songs)
        // Clearing the request restarts the effect with null, which returns at once, so the add
        // does not run a second time.
        requestAdd.value = null
        onResult(added, playlist, songs)
    }
    // If requestAdd was cleared while the prompt was open, the result is ignored and onResult is
    // not called.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        val (playlist, songs) = requestAdd.value ?: return@rememberLauncherForActivityResult
        if (result.resultCode == RESULT_OK) add(playlist, songs)
        else {
            requestAdd.value = null
            onResult(false, playlist, songs)
        }
    }
    LaunchedEffect(requestAdd.value) {
        val (playlist, songs) = requestAdd.value ?: return@LaunchedEffect
        // When add throws, requestAdd is still set, because the clearing line was never reached.
        // The launcher's callback needs that value to retry.
        try {
            add(playlist, songs)
        } catch (e: SecurityException) {
            launcher.launch(PlaylistRepository.createWriteRequest(context, playlist.id))
        }
    }
}
