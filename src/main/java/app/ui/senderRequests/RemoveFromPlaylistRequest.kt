/*
 * Removes one song from a playlist by rebuilding the playlist without it, triggered by setting
 * requestRemove to a (playlist, song) pair. The keyed effect tries the rebuild directly. When the
 * repository instead hands off to recreateLauncher, the launcher callback rebuilds after the user
 * approves. onResult gets the id of the playlist the repository returned, or null with false when
 * the rebuild threw.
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

@Composable
fun RemoveFromPlaylistRequest(
    requestRemove: MutableState<Pair<Playlist, Song2>?>,
    onResult: (playlistId: Long?, toast: Boolean) -> Unit,
    ) {
    val context = LocalContext.current
    val recreateLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        requestRemove.value?.let {
            val newList = it.first.songs.toMutableList()
            // Drops only the first element equal to the song, so [A, B, A] minus A gives [B, A],
            // and an absent song leaves the list unchanged.
            newList.remove(it.second)
            if (result.resultCode == RESULT_OK) {
                try {
                    // The !! turns a null return into an exception, which the catch below reports
                    // as (null, false).
                    val newPlaylist = PlaylistRepository.recreatePlaylist(context, it.first, newList)!!
                    onResult(newPlaylist.id, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onResult(null, false)
                }
            }
        }
        // Reset for any result code, so a declined prompt ends the request without calling
        // onResult.
        requestRemove.value = null
    }

    LaunchedEffect(requestRemove.value) {
        requestRemove.value?.let {
            val newList = it.first.songs.toMutableList()
            newList.remove(it.second)
            // Returns null when the user has to confirm through the launcher first
            val result = PlaylistRepository.recreatePlaylistOrRequest(
                context,
                it.first, newList, recreateLauncher
            )
            // On the launcher route the request stays set until the launcher callback clears it.
            if (result != null) {
                onResult(result.id, true)
                requestRemove.value = null
            }
        }
    }
}
