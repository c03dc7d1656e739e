package cn.jzvd.demo.ui.musicList

import app.music.data.Playlist
import app.music.data.SortMenuData
import app.music.data.Song2

/**
 * Sealed, so a when over these events can list every subclass without an else, and the compiler
 * flags any subclass it misses.
 */
sealed class MusicListEvent {
    /** Show the sort menu. */
    data class ShowSortMenu(val sortMenuData: SortMenuData) : MusicListEvent()

    /** Ask whether to rename the song in the playlists that contain it. */
    data class AskRenameSongInPlaylist(
        val playlists: List<Playlist>,
        val song: Song2,
        val newName: String,
    ) : MusicListEvent()

    /** Ask for modify access to the playlist's songs. */
    data class RequestModifyAccess(
        val playlist: Playlist,
        val songs: List<Song2>,
    ) : MusicListEvent()

    /** The current playlist's queue should be refreshed. */
    data class UpdateQueueIfCurrentPlaylist(
        val playlistId: Long,
        val songs: List<Song2>,
    ) : MusicListEvent()
}
