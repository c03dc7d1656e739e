/*
 * Fills in the album-specific hooks of MusicDetailsViewModel: finding the album by its id in the
 * loaded MusicData, taking its song list, copying it into AlbumDetailsUiState and building the
 * AlbumDetailsAction for each request the shared base raises. The overrides are pure mappings that
 * keep no state of their own. The id passed to the factory and the empty AlbumDetailsUiState() are
 * the only inputs handed to the base.
 */
package cn.jzvd.demo.ui.albumDetails

import app.music.data.Album
import app.music.data.MusicData
import app.music.data.Playlist
import app.music.data.Song2
import app.video.repository.MusicRepository
import app.video.repository.PlaylistRepository
import cn.jzvd.demo.ui.MusicDetailsViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

/** One album of the library: its songs, and what its screen and menus ask to play or change. */
@HiltViewModel(assistedFactory = AlbumDetailsViewModel.Factory::class)
internal class AlbumDetailsViewModel @AssistedInject constructor(
    @Assisted id: Long,
    musicRepository: MusicRepository,
    playlistRepository: PlaylistRepository,
) : MusicDetailsViewModel<Album, AlbumDetailsUiState, AlbumDetailsAction>(
    id, musicRepository, playlistRepository, AlbumDetailsUiState(),
) {
    /**
     * Returns the first album whose albumId equals id, or null when none does, for example when
     * the activity passed -1 or the album is no longer in the library.
     */
    override fun findIn(music: MusicData) = music.albums.find { it.albumId == id }
    override fun songsOf(item: Album) = item.songs
    /**
     * Uses albumName as the title and keeps the album itself as the artwork source; copy leaves
     * isPlaying as it was.
     */
    override fun withItem(state: AlbumDetailsUiState, item: Album) =
        state.copy(title = item.albumName, artworkAlbum = item, songs = item.songs)
    override fun withPlaying(state: AlbumDetailsUiState, isPlaying: Boolean) = state.copy(isPlaying = isPlaying)
    override fun close() = AlbumDetailsAction.Close
    override fun pausePlaying() = AlbumDetailsAction.PausePlaying
    override fun playAll(item: Album, position: Int, shuffle: Boolean) = AlbumDetailsAction.PlayAll(item, position, shuffle)
    override fun playNext(item: Album) = AlbumDetailsAction.PlayNext(item)
    override fun addToQueue(item: Album) = AlbumDetailsAction.AddToQueue(item)
    override fun openContextMenu(item: Album) = AlbumDetailsAction.OpenContextMenu(item)
    override fun openAddPlaylistMenu(songs: List<Song2>, playlists: List<Playlist>) =
        AlbumDetailsAction.OpenAddPlaylistMenu(songs, playlists)
    override fun updateQueueIfCurrentPlaylist(id: Long, songs: List<Song2>) =
        AlbumDetailsAction.UpdateQueueIfCurrentPlaylist(id, songs)
    override fun askRenameSongInPlaylist(playlists: List<Playlist>, song: Song2, newName: String) =
        AlbumDetailsAction.AskRenameSongInPlaylist(playlists, song, newName)

    @AssistedFactory
    interface Factory {
        fun create(id: Long): AlbumDetailsViewModel
    }
}
