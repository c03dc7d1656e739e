/*
 * Holds the video player screen's UI state and turns player callbacks and user actions into
 * one-shot PlayerAction events that the UI collects. Callbacks such as onTrackChanged,
 * onVideoSizeChanged and setPlaying write into the state flow or the private size fields. The emit
 * and toggle methods then read that state to build events. One sleep timer job lives here: init
 * restores it from AudioEffects, setSleepTimer replaces it, and either way it ends by emitting
 * SleepDevice.
 */
package cn.jzvd.demo.ui.videoPlayer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import app.media2.isPictureInPictureSupported
import app.video.repository.VideoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import playback.Orientation
import playback.PlaybackSpeed
import playback.SleepTimer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoPlayerViewModel @Inject constructor(
    private val videoRepository: VideoRepository,
    private val application: Application,
) : AndroidViewModel(application) {

    private var currentMedia: MediaItem? = null
    /**
     * Last non-zero video size reported by the player; both stay 0 until the first valid report
     * and feed the picture-in-picture events.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * Up to 100 pending actions are buffered and the oldest is dropped on overflow, so tryEmit
     * never suspends or fails; with no replay, actions emitted while nothing collects are lost.
     */
    private val _events = MutableSharedFlow<PlayerAction>(
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events = _events.asSharedFlow()

    private val _state = MutableStateFlow(VideoPlayerUIState(supportPipMode = application.isPictureInPictureSupported()))
    val stateFlow = _state.asStateFlow()

    var sleepTimer: SleepTimer? = null
        private set

    private var sleepTimerJob: Job? = null

    init {
        // lastPosition is treated as an epoch-millisecond deadline: a deadline 90 000 ms ahead
        // waits 90 s before SleepDevice, while one already passed emits nothing.
        sleepTimer = AudioEffects.playerType
        if (sleepTimer != null) {
            sleepTimerJob = viewModelScope.launch {
                val remainingTimeMs = AudioEffects.lastPosition - System.currentTimeMillis()
                if (remainingTimeMs > 0) {
                    delay(remainingTimeMs)
                    _events.tryEmit(PlayerAction.SleepDevice)
                }
            }
        }
        _state.update { it.copy(sleepTimerEnabled = sleepTimerJob != null) }
    }

    fun emitSleepTimer() {
        _events.tryEmit(PlayerAction.ShowSleepDialog(sleepTimer))
    }

    fun setSleepTimer(timer: SleepTimer?) {
        sleepTimer = timer
        // Any running countdown is cancelled first so only one job can emit SleepDevice; passing
        // null just switches the timer off.
        if (sleepTimerJob?.isActive == true) {
            sleepTimerJob?.cancel()
            sleepTimerJob = null
        }

        timer?.let {
            // Minutes become milliseconds, e.g. 15 × 60 × 1000 = 900 000 ms; the 1000L makes the
            // product a Long.
            val delayMs = timer.minutes * 60 * 1000L
            sleepTimerJob = viewModelScope.launch {
                delay(delayMs)
                _events.tryEmit(PlayerAction.SleepDevice)
                sleepTimerJob = null
            }
        }

        _state.update { it.copy(sleepTimerEnabled = timer != null) }
    }

    fun setPlaybackSpeed(speed: PlaybackSpeed) {
        _state.update { it.copy(speed = speed) }
    }

    val playbackSpeed: PlaybackSpeed
        get() = stateFlow.value.speed

    fun emitMediaUri() {
        val uri = currentMedia?.localConfiguration?.uri
        if (uri != null) {
            _events.tryEmit(PlayerAction.ShowEditor(uri))
        }
    }

    fun emitSelectSubtitles() {
        _events.tryEmit(PlayerAction.SelectSubtitles)
    }

    fun emitShowEqualizer() {
        _events.tryEmit(PlayerAction.ShowEqualizer)
    }

    fun emitPlaybackSpeed() {
        _events.tryEmit(PlayerAction.ShowSpeedDialog(stateFlow.value.speed.speed))
    }

    /**
     * currentMedia is replaced even with null, which makes emitMediaUri stop emitting, while the
     * state keeps the previous title and size.
     */
    fun onTrackChanged(mediaItem: MediaItem?) {
        currentMedia = mediaItem

        if (mediaItem == null) return

        val configuration = mediaItem.localConfiguration
        val extras = mediaItem.mediaMetadata.extras

        // Width and height fall back to 16 by 9 only when there is no extras bundle; subtitles is
        // true only for a non-empty subtitle list.
        _state.update {
            it.copy(
                title = mediaItem.mediaMetadata.title.toString(),
                width = extras?.getInt("width") ?: 16,
                height = extras?.getInt("height") ?: 9,
                subtitles = configuration?.subtitles != null && configuration.subtitles.isNotEmpty(),
            )
        }

        // mediaId must parse as a Long; the recent-list write runs on the IO dispatcher, off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            videoRepository.addToRecent(mediaItem.mediaId.toLong())
        }
    }

    fun onVideoSizeChanged(width: Int, height: Int) {
        // Zero sizes are ignored, so once set the stored size never returns to zero; a new size is
        // sent on only while in picture-in-picture mode.
        if (width == 0 || height == 0) return

        videoWidth = width
        videoHeight = height

        if (stateFlow.value.pipMode) {
            _events.tryEmit(PlayerAction.UpdatePipModeSize(videoWidth, videoHeight))
        }
    }

    fun setEqualizerEnabled(boolean: Boolean) {
        _state.update { it.copy(equalizerEnabled = boolean) }
    }

    fun setPlaying(boolean: Boolean) {
        _state.update { it.copy(isPlaying = boolean) }

        // The play state is forwarded only in picture-in-picture mode, so the PiP controls can
        // match it.
        if (stateFlow.value.pipMode) {
            _events.tryEmit(PlayerAction.UpdatePipModePlay(boolean))
        }
    }

    fun onVisibilityChanged(visibility: Boolean) {

    }

    fun onFullscreenChanged(isFullscreen: Boolean) {
        _state.update { it.copy(isLandscape = isFullscreen) }
    }

    fun toggleOrientation() {
        val isLandscape = stateFlow.value.isLandscape
        // The request is the opposite of isLandscape, which only onFullscreenChanged writes.
        _events.tryEmit(PlayerAction.Rotate(if (isLandscape) Orientation.PORTRAIT else Orientation.LANDSCAPE))
    }

    fun emitVideoSize() {
        _events.tryEmit(PlayerAction.SwitchPipMode(stateFlow.value.isPlaying, videoWidth, videoHeight))
    }

    fun setPipMode(layout: Boolean) {
        _state.update { it.copy(pipMode = layout) }
    }

    fun toggleRepeat() {
        _state.update { it.copy(repeat = !it.repeat) }

        // stateFlow is read after the update, so the event reports the new repeat value.
        _events.tryEmit(PlayerAction.ShowRepeatModeChanged(stateFlow.value.repeat))
    }

    fun cycleScaleMode() {
        _state.update { it.copy(resizeMode = it.resizeMode.nextMode) }

        _events.tryEmit(PlayerAction.ShowResizeModeChanged(stateFlow.value.resizeMode))
    }

    fun toggleControlsLock() {
        _state.update { it.copy( locked = !it.locked) }
    }

    fun setLoading(boolean: Boolean) {
        _state.update { it.copy(isLoading = boolean) }
    }
}
