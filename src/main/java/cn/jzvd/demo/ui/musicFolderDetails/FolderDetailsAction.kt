/*
 * Lists the actions that a folder details screen can send, each carrying the folder, songs or
 * playlists it needs. Because the class is sealed, a `when` over these actions can cover every
 * case without an `else` branch.
 */
package cn.jzvd.demo.ui.musicFolderDetails

import app.music.data.MusicFolder
import app.music.data.Playlist
import app.music.data.Song2

sealed class FolderDetailsAction {
    /**
     * Actions that carry no data are data objects, so one shared instance serves each of them.
     */
    data object Close: FolderDetailsAction()
    data class AddToQueue(val folder: MusicFolder): FolderDetailsAction()
    data class PlayNext(val folder: MusicFolder): FolderDetailsAction()
    data class PlayAll(val folder: MusicFolder, val position: Int, val shuffle: Boolean): FolderDetailsAction()
    data class UpdateQueueIfCurrentPlaylist(val folderId: Long, val songs: List<Song2>): FolderDetailsAction()
    data class OpenAddPlaylistMenu(val songs: List<Song2>, val playlists: List<Playlist>): FolderDetailsAction()
    data class OpenContextMenu(val folder: MusicFolder): FolderDetailsAction()
    data class AskRenameSongInPlaylist(val playlists: List<Playlist>, val song: Song2, val newName: String): FolderDetailsAction()
    data object PausePlaying: FolderDetailsAction()
}
