/*
 * Holds the music player screen's state and turns user actions into MusicPlayerAction events for a
 * collector outside the view model to carry out. State lives in one MutableStateFlow of
 * MusicPlayerUIState that click handlers and player callbacks such as onTrackChanged and
 * setPlaybackActive update. Events go through a SharedFlow with one extra buffer slot and are sent
 * with tryEmit, which never suspends, so an event is not delivered while a slow collector still
 * holds that slot. While isPlaying is true, a ticker coroutine emits UpdateProgress, and init
 * mirrors the repository's playlists into the state.
 */
package cn.jzvd.demo.ui.musicPlayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import app.music.data.Playlist
import app.music.data.Song2
import playback.PlaybackSpeed
import app.video.repository.MusicRepository
import app.video.repository.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for managing music playback state and interactions
 */
@HiltViewModel
class MusicPlayerViewModel @Inject constructor(
    val musicRepository: MusicRepository,
    val playlistRepository: PlaylistRepository
) : ViewModel() {

    // UI State
    private val uiState = MutableStateFlow(MusicPlayerUIState())

    // Events
    private val events = MutableSharedFlow<MusicPlayerAction>(extraBufferCapacity = 1)

    /**
     * The running progress ticker, replaced each time startUpdatingProgress launches a new one.
     */
    private var progressJob: Job? = null

    // Public state and event flows
    internal val uiStateFlow: StateFlow<MusicPlayerUIState> = uiState.asStateFlow()
    val eventFlow: SharedFlow<MusicPlayerAction> = events.asSharedFlow()

    init {
        // Keep the playlists in the UI state in sync with the repository
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest drops an unfinished update when newer playlists arrive, and a null
            // list is stored as empty.
            playlistRepository.playlists.collectLatest { playlists ->
                uiState.update { it.copy(playlists = playlists ?: emptyList()) }
            }
        }
    }

    private fun startUpdatingProgress() {
        progressJob = viewModelScope.launch {
            // The condition is checked on every pass, so the loop also ends by itself once
            // isPlaying turns false.
            while (uiState.value.isPlaying) {
                // Update progress every 20 ms while playing
                delay(20L)
                events.tryEmit(MusicPlayerAction.UpdateProgress)
            }
        }
    }

    private fun stopUpdatingProgress() {
        // Cancels only a live ticker; a finished or missing job is left alone.
        progressJob?.takeIf { it.isActive }?.cancel()
    }

    fun onPlayPauseClicked() {
        events.tryEmit(MusicPlayerAction.TogglePlay)
    }

    fun onPreviousClicked() {
        events.tryEmit(MusicPlayerAction.Prev)
    }

    fun onNextClicked() {
        events.tryEmit(MusicPlayerAction.Next)
    }

    fun onResume() {

    }

    fun onEqualizerClicked() {
        events.tryEmit(MusicPlayerAction.ShowEqualizer)
    }

    fun onDialogDismissed() {
    }

    fun onRepeatModeClicked() {
        uiState.update { it.copy(repeatMode = it.repeatMode.getNextMode()) }
        // Reads the value after update so the event carries the new mode, not the old one.
        events.tryEmit(MusicPlayerAction.Repeat(uiState.value.repeatMode))
    }

    /**
     * Passing false lets a caller bring the flag in line with the player without sending a Shuffle
     * event back to it.
     */
    fun onShuffleToggled(emitEvent: Boolean) {
        uiState.update { it.copy(shuffleEnabled = !it.shuffleEnabled) }
        if (emitEvent) {
            events.tryEmit(MusicPlayerAction.Shuffle(uiState.value.shuffleEnabled))
        }
    }

    fun onSeekTo(progress: Long) {
        events.tryEmit(MusicPlayerAction.SeekTo(progress))
    }

    fun onSpeedClicked() {
        events.tryEmit(MusicPlayerAction.ShowSpeedDialog(uiState.value.speed.speed))
    }

    fun onSpeedChanged(speed: PlaybackSpeed) {
        uiState.update { it.copy(speed = speed) }
        events.tryEmit(MusicPlayerAction.ChangeSpeed(uiState.value.speed))
        // Pauses progress ticks for 500 ms after a speed change and then restarts them; if
        // playback is stopped by then, the restarted loop exits at once.
        viewModelScope.launch {
            stopUpdatingProgress()
            delay(500L)
            startUpdatingProgress()
        }
    }

    fun onPlaylistsRequested() {
        events.tryEmit(MusicPlayerAction.ShowQueue)
    }

    fun onAddToPlaylistClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            val songId = uiState.value.currentSongId
            // No event is sent when music data is null or no song matches the current id.
            val song = musicRepository.musicData.value?.songs?.firstOrNull {
                it.id == songId
            } ?: return@launch
            events.tryEmit(MusicPlayerAction.ShowPlaylistDialog(listOf(song)))
        }
    }

    fun onSongsAddedToPlaylist(playlist: Playlist, songs: List<Song2>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Refreshes playlists first, then sends the playlist id with the songs so the
            // collector can decide whether the playing queue must change.
            playlistRepository.refreshPlaylists()
            events.tryEmit(
                MusicPlayerAction.UpdateQueueIfCurrentPlaylist(
                    playlist.id, songs
                )
            )
        }
    }

    fun onCreateNewPlaylistClicked(playlistName: String, songs: List<Song2>) {
        viewModelScope.launch(Dispatchers.IO) {
            playlistRepository.createPlaylist(playlistName, songs)
        }
    }

    fun onTrackChanged(mediaItem: MediaItem?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null item clears the repository's current song and leaves the UI state as it is; a
            // mediaId that is not a number makes toLong throw.
            musicRepository.setCurrentSong(mediaItem?.mediaId?.toLong())
            if (mediaItem != null) uiState.update {
                // Missing metadata becomes empty text, and an unknown duration becomes 0.
                it.copy(
                    currentSongId = mediaItem.mediaId.toLong(),
                    path = mediaItem.localConfiguration?.uri,
                    title = mediaItem.mediaMetadata.title?.toString().orEmpty(),
                    album = mediaItem.mediaMetadata.albumTitle?.toString().orEmpty(),
                    artist = mediaItem.mediaMetadata.artist?.toString().orEmpty(),
                    duration = mediaItem.mediaMetadata.durationMs ?: 0L
                )
            }
        }
    }

    fun setPlaybackActive(active: Boolean) {
        // Stopping first keeps a single ticker, so calling this with true twice still leaves only
        // one loop emitting.
        stopUpdatingProgress()
        uiState.update { it.copy(isPlaying = active) }
        if (active) {
            startUpdatingProgress()
        }
    }

    fun setAutoPlay(autoPlay: Boolean) {
        uiState.update { it.copy(equalizerEnabled = autoPlay) }
    }

    override fun onCleared() {
        super.onCleared()
        stopUpdatingProgress()
    }

    fun getPlaybackSpeed() = uiState.value.speed
}
