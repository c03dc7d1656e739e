/*
 * Defines the closed set of playlist actions, each variant carrying only the songs, playlists or
 * flags that action uses. Because the class is sealed, a `when` over PlaylistAction can cover
 * every variant without an else branch.
 */
package cn.jzvd.demo.ui.playlist

import app.music.data.Playlist
import app.music.data.Song

sealed class PlaylistAction {
    /**
     * Identifies the playlist by its Long id alone, not by a Playlist object.
     */
    data class UpdateQueueIfCurrentPlaylist(val playlistId: Long, val songs: List<Song>) :
        PlaylistAction()
    data class OpenPlaylistMenu(val playlist: Playlist) : PlaylistAction()
    data class OpenAddSongPlaylistMenu(
        val song: Song,
        val playlists: List<Playlist>
    ) : PlaylistAction()

    data class OpenSongList(val songs: List<Song>, val playlist: Playlist) : PlaylistAction()
    /**
     * Carries a start position and a shuffle flag alongside the playlist.
     */
    data class PlayPlaylist(val playlist: Playlist, val position: Int, val shuffle: Boolean) :
        PlaylistAction()

    data class PlayNext(val playlist: Playlist) : PlaylistAction()
    data class AddToQueue(val playlist: Playlist) : PlaylistAction()
    /**
     * Payload-free variants are singletons, so they compare equal everywhere.
     */
    data object PausePlaylist : PlaylistAction()
    data class AddToPlaylist(val playlist: Playlist, val songs: List<Song>) : PlaylistAction()
    data class RemoveFromPlaylist(val playlist: Playlist, val song: Song) : PlaylistAction()
    data class AskRenameSongInPlaylist(
        val playlists: List<Playlist>,
        val song: Song,
        val newName: String
    ) :
        PlaylistAction()
    data object CloseAfterDeletion : PlaylistAction()
}
