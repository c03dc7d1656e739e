/*
 * Keeps the device's playlists in a StateFlow and reads them from the media store playlist helper
 * on an IO thread. getPlaylists returns the held list if there is one and reads only otherwise.
 * Each write, whether creating a playlist or removing a song, runs on IO and is followed by a
 * refresh, so collectors see the new state.
 */
package app.video.repository

import android.content.Context
import app.music.data.Playlist
import app.music.data.Song2
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton
import app.media2.PlaylistRepository as MediaStorePlaylists

/** The device's music playlists as a flow, over the media library's playlist store. */
@Singleton
class PlaylistRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val _playlists = MutableStateFlow<List<Playlist>?>(null)

    /** Null until the playlists have been read once. */
    val playlists: StateFlow<List<Playlist>?> = _playlists.asStateFlow()

    /**
     * An empty list is non-null, so it is kept and not read again. Only refreshPlaylists replaces
     * it.
     */
    suspend fun getPlaylists(): List<Playlist> = _playlists.value ?: refreshPlaylists()

    suspend fun refreshPlaylists(): List<Playlist> = withContext(Dispatchers.IO) {
        // The fresh list is both returned and published.
        MediaStorePlaylists.getAllPlaylists(context).also { _playlists.value = it }
    }

    suspend fun createPlaylist(name: String, songs: List<Song2>) {
        withContext(Dispatchers.IO) { MediaStorePlaylists.createPlaylist(context, name, songs) }
        // The refresh runs after the write has finished, so the new playlist is in the published
        // list.
        refreshPlaylists()
    }

    /**
     * Matches songs by id against the held list, not a fresh read.
     */
    suspend fun getPlaylistsWithSong(song: Song2): List<Playlist> =
        getPlaylists().filter { playlist -> playlist.songs.any { it.id == song.id } }

    /** Takes the song out of every playlist that holds it. */
    suspend fun removeSongFromPlaylists(song: Song2) {
        withContext(Dispatchers.IO) {
            // Each playlist holding the song is rebuilt with every copy of that id removed. For
            // example, songs a, b, a with a removed become just b.
            getPlaylistsWithSong(song).forEach { playlist ->
                MediaStorePlaylists.recreatePlaylist(context, playlist, playlist.songs.filter { it.id != song.id })
            }
        }
        // One refresh after all the rebuilds, rather than one per playlist.
        refreshPlaylists()
    }
}
