/*
 * Drives the screen for one music folder as a Hilt view model. An assisted factory supplies the
 * folder id at creation, while the repositories are injected. The shared loading, playing and
 * playlist logic lives in MusicDetailsViewModel; this class supplies the folder-specific parts it
 * calls back into. Those parts are finding the folder in loaded music data, copying it into
 * FolderDetailsUIState, and building each FolderDetailsAction the base emits. The public methods
 * only forward screen events to the base handlers. onMediaActionResult turns a failed queue action
 * into playback.
 */
package cn.jzvd.demo.ui.musicFolderDetails

import app.music.data.MusicData
import app.music.data.MusicFolder
import app.music.data.Playlist
import app.music.data.Song2
import app.video.repository.MusicRepository
import app.video.repository.PlaylistRepository
import cn.jzvd.demo.ui.MusicDetailsViewModel
import components.MediaControllerAction
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Defaults describe the loading state: isLoading is true and the title and songs are empty until
 * withItem fills them from a found folder.
 */
data class FolderDetailsUIState(
    val title: String = "",
    val isLoading: Boolean = true,
    val isPlaying: Boolean = false,
    val songs: List<Song2> = emptyList(),
)

/**
 * One music folder of the library: its songs, and what its screen and menus ask to play or change,
 * under the names its screen calls.
 */
@HiltViewModel(assistedFactory = FolderDetailsViewModel.Factory::class)
class FolderDetailsViewModel @AssistedInject constructor(
    @Assisted folderId: Long,
    musicRepository: MusicRepository,
    playlistRepository: PlaylistRepository,
) : MusicDetailsViewModel<MusicFolder, FolderDetailsUIState, FolderDetailsAction>(
    folderId, musicRepository, playlistRepository, FolderDetailsUIState(),
) {
    /**
     * Looks the folder up by id among the loaded folders; the result is null when no folder has
     * that id.
     */
    override fun findIn(music: MusicData) = music.folders.find { it.id == id }
    override fun songsOf(item: MusicFolder) = item.songs
    /**
     * A single copy sets the title and songs and clears isLoading, leaving isPlaying as it was.
     */
    override fun withItem(state: FolderDetailsUIState, item: MusicFolder) =
        state.copy(title = item.name, isLoading = false, songs = item.songs)
    override fun withPlaying(state: FolderDetailsUIState, isPlaying: Boolean) = state.copy(isPlaying = isPlaying)
    override fun close() = FolderDetailsAction.Close
    override fun pausePlaying() = FolderDetailsAction.PausePlaying
    override fun playAll(item: MusicFolder, position: Int, shuffle: Boolean) = FolderDetailsAction.PlayAll(item, position, shuffle)
    override fun playNext(item: MusicFolder) = FolderDetailsAction.PlayNext(item)
    override fun addToQueue(item: MusicFolder) = FolderDetailsAction.AddToQueue(item)
    override fun openContextMenu(item: MusicFolder) = FolderDetailsAction.OpenContextMenu(item)
    override fun openAddPlaylistMenu(songs: List<Song2>, playlists: List<Playlist>) =
        FolderDetailsAction.OpenAddPlaylistMenu(songs, playlists)
    override fun updateQueueIfCurrentPlaylist(id: Long, songs: List<Song2>) =
        FolderDetailsAction.UpdateQueueIfCurrentPlaylist(id, songs)
    override fun askRenameSongInPlaylist(playlists: List<Playlist>, song: Song2, newName: String) =
        FolderDetailsAction.AskRenameSongInPlaylist(playlists, song, newName)

    /**
     * These wrappers only rename the base handlers for the screen. addSongToPlaylist wraps one
     * song in a list so a single song uses the same add-to-playlist path as the whole folder.
     */
    fun playAll() = onPlayClicked()
    fun openFolderMenu() = onContextMenuClicked()
    fun playFolderShuffled() = onShuffleClicked()
    fun onSongClick(index: Int) = onSongClicked(index)
    fun playFolderNext() = onPlayNextClicked()
    fun addFolderToQueue() = onAddToQueueClicked()
    fun addFolderToPlaylist() = onAddToPlaylistClicked()
    fun addSongToPlaylist(song: Song2) = onAddToPlaylistClicked(listOf(song))
    fun createPlaylist(name: String, songs: List<Song2>) = onCreateNewPlaylistClicked(name, songs)
    fun addSongsToPlaylist(playlist: Playlist, songs: List<Song2>) = onSongsAddedToPlaylist(playlist, songs)
    fun renameSong(song: Song2, newName: String) = onSongRenamed(song, newName)
    fun onRenameInPlaylistsResult(renamed: Boolean) = onRenameSongInPlaylistsFinished(renamed)
    fun deleteSong(song: Song2) = onSongDeleted(song)

    /** Without a running service there is no queue to add to: the songs then start playing. */
    fun onMediaActionResult(success: Boolean, action: MediaControllerAction) {
        // Only PlayNext and AddToQueue carry songs; any other action ends here without emitting.
        val songs = when (action) {
            is MediaControllerAction.PlayNext -> action.songs
            is MediaControllerAction.AddToQueue -> action.songs
            else -> return
        }
        // On failure the songs are played instead, as a copy of the current folder holding just
        // those songs, from index 0, unshuffled. For example, a failed AddToQueue of 3 songs emits
        // PlayAll over those 3, starting with the first.
        if (!success) emit { FolderDetailsAction.PlayAll(it.copy(songs = songs), 0, false) }
    }

    /**
     * Hilt builds this view model through this factory so the folder id can be chosen at runtime;
     * the screen has to obtain it through the factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(folderId: Long): FolderDetailsViewModel
    }
}
