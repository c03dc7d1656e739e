/*
 * Fills in the genre-specific hooks of MusicDetailsViewModel: finding the genre by id in
 * MusicData, taking its songs, copying it into GenreDetailsUIState and building a
 * GenreDetailsEvent for each request. The overrides keep no state of their own. The factory's id
 * and an empty GenreDetailsUIState() are the only inputs handed to the base.
 */
package cn.jzvd.demo.ui.genreDetails

import app.music.data.Genre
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

/** One genre of the library: its songs, and what its screen and menus ask to play or change. */
@HiltViewModel(assistedFactory = GenreDetailsViewModel.Factory::class)
class GenreDetailsViewModel @AssistedInject constructor(
    @Assisted id: Long,
    musicRepository: MusicRepository,
    playlistRepository: PlaylistRepository,
) : MusicDetailsViewModel<Genre, GenreDetailsUIState, GenreDetailsEvent>(
    id, musicRepository, playlistRepository, GenreDetailsUIState(),
) {
    /**
     * Matches on the genre's id field and returns null when no genre has that id, for example for
     * the activity's -1 default.
     */
    override fun findIn(music: MusicData) = music.genres.find { it.id == id }
    override fun songsOf(item: Genre) = item.songs
    /**
     * Copies only the name and the songs; isPlaying is kept from the previous state.
     */
    override fun withItem(state: GenreDetailsUIState, item: Genre) = state.copy(title = item.name, songs = item.songs)
    override fun withPlaying(state: GenreDetailsUIState, isPlaying: Boolean) = state.copy(isPlaying = isPlaying)
    override fun close() = GenreDetailsEvent.Close
    override fun pausePlaying() = GenreDetailsEvent.PausePlaying
    /**
     * Carries the whole genre, and GenreDetailsActivity reads its id and songs when starting the
     * player.
     */
    override fun playAll(item: Genre, position: Int, shuffle: Boolean) = GenreDetailsEvent.PlayAll(item, position, shuffle)
    override fun playNext(item: Genre) = GenreDetailsEvent.PlayNext(item)
    override fun addToQueue(item: Genre) = GenreDetailsEvent.AddToQueue(item)
    override fun openContextMenu(item: Genre) = GenreDetailsEvent.OpenContextMenu(item)
    override fun openAddPlaylistMenu(songs: List<Song2>, playlists: List<Playlist>) =
        GenreDetailsEvent.OpenAddPlaylistMenu(songs, playlists)
    override fun updateQueueIfCurrentPlaylist(id: Long, songs: List<Song2>) =
        GenreDetailsEvent.UpdateQueueIfCurrentPlaylist(id, songs)
    override fun askRenameSongInPlaylist(playlists: List<Playlist>, song: Song2, newName: String) =
        GenreDetailsEvent.AskRenameSongInPlaylist(playlists, song, newName)

    /**
     * Lets Hilt build this view model with an id that is known only at runtime.
     */
    @AssistedFactory
    interface Factory {
        fun create(id: Long): GenreDetailsViewModel
    }
}
