/*
 * Defines a closed set of commands, two stateless singletons plus data carriers, so a handler
 * matching them with a when expression must cover every case.
 */
package cn.jzvd.demo.ui.artistDetails

import app.music.data.Artist
import app.music.data.Playlist
import app.music.data.Song2

sealed class ArtistDetailsAction {
    data object PausePlaying: ArtistDetailsAction()
    data object Close: ArtistDetailsAction()

    /**
     * Bundles the song list, a start position and a shuffle flag so playback can begin from a
     * single event.
     */
    data class PlayAll(val id: Long, val song: List<Song2>, val position: Int, val shuffle: Boolean): ArtistDetailsAction()

    data class UpdateQueueIfCurrentPlaylist(val folderId: Long, val songs: List<Song2>): ArtistDetailsAction()

    data class AskRenameSongInPlaylist(val playlists: List<Playlist>, val song: Song2, val newName: String): ArtistDetailsAction()
    data class OpenAddPlaylistMenu(val songs: List<Song2>, val playlists: List<Playlist>): ArtistDetailsAction()
    data class AddToQueue(val artist: Artist): ArtistDetailsAction()

    data class PlayNext(val artist: Artist): ArtistDetailsAction()

    data class OpenContextMenu(val artist: Artist): ArtistDetailsAction()
}
