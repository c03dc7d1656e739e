/*
 * Lists the one-off actions the album details screen can emit as a sealed hierarchy, so a `when`
 * over them can be exhaustive. Each variant carries only the data its handler needs, such as an
 * album, songs or playlists.
 */
package cn.jzvd.demo.ui.albumDetails

import app.music.data.Album
import app.music.data.Playlist
import app.music.data.Song2

internal sealed class AlbumDetailsAction {
    /**
     * A data object has no payload, so one shared instance serves every emission.
     */
    data object Close : AlbumDetailsAction()
    data class OpenAddPlaylistMenu(
        val songs: List<Song2>,
        val playlists: List<Playlist>,
    ) : AlbumDetailsAction()
    data class AskRenameSongInPlaylist(
        val playlists: List<Playlist>,
        val song: Song2,
        val newName: String,
    ) : AlbumDetailsAction()
    data class AddToQueue(
        val album: Album,
    ) : AlbumDetailsAction()
    data class PlayNext(
        val album: Album,
    ) : AlbumDetailsAction()
    data object PausePlaying : AlbumDetailsAction()
    data class UpdateQueueIfCurrentPlaylist(
        val folderId: Long,
        val songs: List<Song2>,
    ) : AlbumDetailsAction()
    data class OpenContextMenu(
        val album: Album,
    ) : AlbumDetailsAction()
    data class PlayAll(
        val album: Album,
        val position: Int,
        val shuffle: Boolean,
    ) : AlbumDetailsAction()
}
