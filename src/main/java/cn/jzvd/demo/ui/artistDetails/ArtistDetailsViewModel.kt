/*
 * Fills in the artist-specific hooks of MusicDetailsViewModel: finding the artist by id in the
 * loaded MusicData, taking its songs, copying it into ArtistDetailsUIState and building an
 * ArtistDetailsAction for each request. The overrides keep no state of their own. The factory's id
 * and the empty ArtistDetailsUIState() are what the base starts from.
 */
package cn.jzvd.demo.ui.artistDetails

import app.music.data.Artist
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

/** One artist of the library: its songs, and what its screen and menus ask to play or change. */
@HiltViewModel(assistedFactory = ArtistDetailsViewModel.Factory::class)
class ArtistDetailsViewModel @AssistedInject constructor(
    @Assisted id: Long,
    musicRepository: MusicRepository,
    playlistRepository: PlaylistRepository,
) : MusicDetailsViewModel<Artist, ArtistDetailsUIState, ArtistDetailsAction>(
    id, musicRepository, playlistRepository, ArtistDetailsUIState(),
) {
    /**
     * Returns the first artist whose artistId equals id, or null if none does, such as for the -1
     * default the activity uses when the extra is missing.
     */
    override fun findIn(music: MusicData) = music.artists.find { it.artistId == id }
    override fun songsOf(item: Artist) = item.songs
    /**
     * Unlike the album and genre view models, this state also gets the artist's albums, which feed
     * the screen's album row.
     */
    override fun withItem(state: ArtistDetailsUIState, item: Artist) =
        state.copy(title = item.artistName, albums = item.albums, songs = item.songs)
    override fun withPlaying(state: ArtistDetailsUIState, isPlaying: Boolean) = state.copy(isPlaying = isPlaying)
    override fun close() = ArtistDetailsAction.Close
    override fun pausePlaying() = ArtistDetailsAction.PausePlaying
    /**
     * Carries only the id and the songs, which ArtistDetailsActivity passes straight to
     * MusicPlayerActivity.
     */
    override fun playAll(item: Artist, position: Int, shuffle: Boolean) =
        ArtistDetailsAction.PlayAll(item.artistId, item.songs, position, shuffle)
    override fun playNext(item: Artist) = ArtistDetailsAction.PlayNext(item)
    override fun addToQueue(item: Artist) = ArtistDetailsAction.AddToQueue(item)
    override fun openContextMenu(item: Artist) = ArtistDetailsAction.OpenContextMenu(item)
    override fun openAddPlaylistMenu(songs: List<Song2>, playlists: List<Playlist>) =
        ArtistDetailsAction.OpenAddPlaylistMenu(songs, playlists)
    override fun updateQueueIfCurrentPlaylist(id: Long, songs: List<Song2>) =
        ArtistDetailsAction.UpdateQueueIfCurrentPlaylist(id, songs)
    override fun askRenameSongInPlaylist(playlists: List<Playlist>, song: Song2, newName: String) =
        ArtistDetailsAction.AskRenameSongInPlaylist(playlists, song, newName)

    @AssistedFactory
    interface Factory {
        fun create(id: Long): ArtistDetailsViewModel
    }
}
