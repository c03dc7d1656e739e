/*
 * Closed set of screen events: two argument-free singletons plus data classes carrying the songs,
 * playlists, folder id or genre each action needs. Because the class is sealed, a when over it can
 * be exhaustive, so adding a subtype forces each such when to handle it.
 */
package cn.jzvd.demo.ui.genreDetails

import app.music.data.Genre
import app.music.data.Playlist
import app.music.data.Song2

sealed class GenreDetailsEvent {
    /**
     * Data objects give singleton events readable toString output and equality.
     */
    data object Close : GenreDetailsEvent()
    data object PausePlaying : GenreDetailsEvent()
    data class OpenAddPlaylistMenu(
        val songs: List<Song2>,
        val playlists: List<Playlist>
    ) : GenreDetailsEvent()

    data class UpdateQueueIfCurrentPlaylist(
        val folderId: Long,
        val songs: List<Song2>
    ) : GenreDetailsEvent()

    data class AskRenameSongInPlaylist(
        val playlists: List<Playlist>,
        val song: Song2,
        val newName: String
    ) : GenreDetailsEvent()

    data class OpenContextMenu(val genre: Genre) : GenreDetailsEvent()
    data class AddToQueue(val genre: Genre) : GenreDetailsEvent()
    data class PlayNext(val genre: Genre) : GenreDetailsEvent()
    /**
     * Data class equality compares genre, position and shuffle by value.
     */
    data class PlayAll(val genre: Genre, val position: Int, val shuffle: Boolean) : GenreDetailsEvent()
}
