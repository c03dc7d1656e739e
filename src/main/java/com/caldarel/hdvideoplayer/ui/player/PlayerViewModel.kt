/*
 * Holds the video player screen's state outside the activity and does its side work. The play list
 * arrives as Uris posted to videosUrlList from background coroutines, and history rows go through
 * the repository's DAO on the IO dispatcher. The player itself lives in
 * PlayerVideoActivity.player: releasePlayer saves its position and clears it, playVideoOnIndex
 * seeks in it, and createAudioList pauses it and hands its list to the mini player through
 * GlobalValues. The rest sets volume, brightness, the sleep timer and its panel size, shares
 * files, and steps through the first-run balloons.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.net.Uri
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.ModelPopupAudio
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State and work of the video player screen that outlive a rotation: the list to play, the start
 * position, the screen mode, the sleep timer and the first-run balloons.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _videosUrlList = MutableLiveData<List<Uri>>()
    val videosUrlList: LiveData<List<Uri>> = _videosUrlList

    /** Millisecond offset the next built player starts at. */
    var playbackPosition: Long = 0L

    /** Set when background audio was chosen, so the next resume keeps the player once. */
    var icBgAudioClicked: Boolean = false

    /** YouTube itag of the video stream: 134 (360p) or 136. */
    private var iTag: Int = 136
    private var fullScreen = false
    private var sharedPreferences: SharedPreferences? = null
    private val balloonSequence = mutableListOf<Balloon>()
    /**
     * Starts at 1, so the first showNextBalloon call shows the balloon at index 1.
     */
    private var nextBalloon = 1

    fun getITag(): Int = iTag

    fun setITag(tag: Int) {
        iTag = tag
    }

    fun isFullScreen(): Boolean = fullScreen

    fun setFullScreen(isFullScreen: Boolean) {
        fullScreen = isFullScreen
    }

    fun setSharedPreferences(prefs: SharedPreferences) {
        sharedPreferences = prefs
    }

    fun geturiListinBackground(list: List<Video>) {
        viewModelScope.launch(Dispatchers.Default) {
            // Videos without a contentUri are dropped, so positions in the result can differ from
            // the input's when any Uri is missing.
            _videosUrlList.postValue(list.mapNotNull { it.contentUri })
        }
    }

    fun gethistoryuriListinBackground(list: List<Entities>) {
        viewModelScope.launch(Dispatchers.Default) {
            _videosUrlList.postValue(list.mapNotNull { it.url?.let(Uri::parse) })
        }
    }

    fun updateUserDataAnsSetUpdatedTime(url: String, time: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.localRepo.dao().updateByTimeStump(url, time)
        }
    }

    /** Refreshes the history row of list[id], or adds one when the video was never played. */
    suspend fun addToRecents(id: String, list: ArrayList<Video>, addedToRecents: (Boolean) -> Unit) {
        // id is a list position given as text. For example, "2" with a list of two gives index 2,
        // which is out of range, so the method returns without calling addedToRecents.
        val index = id.toIntOrNull() ?: return
        if (index !in list.indices) return
        val video = list[index]
        val url = video.contentUri.toString()
        withContext(Dispatchers.IO) {
            val dao = repository.localRepo.dao()
            val existing: Entities? = dao.getEntitiesWithUrl(url)
            // A row with this url only gets a new timestamp. Otherwise a row is inserted with both
            // timestamps set to now.
            if (existing?.url != null) {
                dao.updateByTimeStump(url, System.currentTimeMillis())
            } else {
                dao.insertEntities(
                    Entities(
                        name = video.title,
                        duration = video.duration,
                        url = url,
                        timeStump = System.currentTimeMillis(),
                        updatedTimeStump = System.currentTimeMillis()
                    )
                )
            }
        }
        addedToRecents(true)
    }

    /** Keeps the position for the next player, then frees the shared player. */
    fun releasePlayer(listener: Player.Listener) {
        PlayerVideoActivity.player?.let {
            // The listener is removed first so it hears nothing from the release. The position is
            // read while the player can still report it.
            it.removeListener(listener)
            playbackPosition = it.currentPosition
            it.release()
        }
        // Cleared even when no player existed, so the next build starts a fresh player at
        // playbackPosition.
        PlayerVideoActivity.player = null
    }

    fun playVideoOnIndex(
        videos: List<Video>,
        index: Int,
        activity: PlayerVideoActivity,
        listener: Player.Listener
    ) {
        val player = PlayerVideoActivity.player ?: return
        // Only indexes inside the player's playlist are used. Seeking to 0 ms starts that item
        // from its beginning.
        if (index !in 0 until player.mediaItemCount) return
        player.seekTo(index, 0L)
        player.playWhenReady = true
        // The title comes from videos at the same index. A missing item or a null title leaves the
        // label as it was.
        videos.getOrNull(index)?.title?.let { activity.binding?.title?.text = it }
    }

    /** Hands the playing list to the mini player, which goes on with the sound only. */
    fun createAudioList(
        uris: ArrayList<Uri>,
        videos: List<Video>,
        activity: PlayerVideoActivity,
        position: Int,
        listener: Player.Listener
    ) {
        // Videos are used when present. Otherwise each Uri becomes an Audio with id 0 and its last
        // path segment as the title.
        val audios = if (videos.isNotEmpty()) {
            videos.map {
                Audio(id = it.id.toInt(), title = it.title ?: "", duration = it.duration, path = it.contentUri.toString())
            }
        } else {
            uris.map { Audio(id = 0, title = it.lastPathSegment ?: "", path = it.toString()) }
        }
        // Also guards the clamp below: coerceIn throws when its minimum exceeds its maximum, which
        // an empty list would cause (0 to -1).
        if (audios.isEmpty()) return
        // The position is taken before pausing, so the mini player resumes where the video was.
        // With no player it starts at 0.
        val seek = PlayerVideoActivity.player?.currentPosition ?: 0L
        PlayerVideoActivity.player?.pause()
        GlobalValues.allowedToPlay = true
        // The index is clamped to the list, so position 5 with three items starts at item 2. The
        // last flag marks the queue as videos.
        GlobalValues.audioClicked.postValue(
            ModelPopupAudio(
                true,
                position.coerceIn(0, audios.size - 1),
                ArrayList(audios),
                seek,
                activity.prevousFragment,
                true
            )
        )
    }

    /** Binds the menu's volume bar to the music stream. */
    fun changeVolume(bar: SeekBar, activity: Activity) {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The bar's range is the stream's own steps, so each bar step is one volume step.
        bar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        bar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags change the volume, and flag 0 shows no system volume panel.
                if (fromUser) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /** Sets this window's brightness as a 0–1 fraction. */
    fun changeBrightness(fraction: Float, activity: Activity) {
        val params = activity.window.attributes
        params.screenBrightness = fraction
        activity.window.attributes = params
    }

    /** Replaces any running sleep timer with one that pauses playback after [minutes]. */
    suspend fun setSleepTimer(minutes: Int, activity: PlayerVideoActivity): CountDownTimer? =
        withContext(Dispatchers.Main) {
            // Runs on Main because CountDownTimer delivers through a Handler on the thread that
            // builds it. The old timer is cancelled, and the new one is returned, not stored here.
            activity.sleepTimer?.cancel()
            // 15 minutes gives 900000 ms. The ticks each second do nothing; only the finish
            // matters.
            object : CountDownTimer(minutes * 60_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {}

                // At the end it pauses, forgets the timer, and resets the button state, icon and
                // text colour to off.
                override fun onFinish() {
                    PlayerVideoActivity.player?.pause()
                    activity.sleepTimer = null
                    activity.handleTimerSelectedButtonColor("off")
                    activity.binding?.bottomViewLayout?.icSleep?.setImageResource(R.drawable.ic_stop_timer)
                    activity.binding?.bottomViewLayout?.tvSleep?.setTextColor(
                        ContextCompat.getColor(activity, R.color.white)
                    )
                }
            }.start()
        }

    /** Sizes the timer panel as the menu panel: 60 % high in portrait, the right half in full screen. */
    fun setSleepTimerViewWidthAndHeight(
        container: ConstraintLayout,
        timerLayout: ConstraintLayout,
        activity: PlayerVideoActivity
    ) {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val params = timerLayout.layoutParams as ConstraintLayout.LayoutParams
        // In full screen the panel takes the full height and half the width; for example, a 2400
        // px container gives 1200 px. The display width is used when the container has not been
        // laid out yet (width 0). Clearing the start link pins the panel to the right edge.
        if (fullScreen) {
            params.height = displayMetrics.heightPixels
            params.width = (if (container.width > 0) container.width else displayMetrics.widthPixels) / 2
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.UNSET
        } else {
            // Otherwise the panel takes 60 % of the screen height at full width; for example, 2000
            // px gives 1200 px.
            params.height = (displayMetrics.heightPixels * 0.6f).toInt()
            params.width = displayMetrics.widthPixels
        }
        timerLayout.layoutParams = params
        timerLayout.visibility = View.VISIBLE
    }

    fun shareVideo(file: File, activity: Activity) {
        try {
            // Throws IllegalArgumentException for a file outside the provider's configured paths.
            // The catch turns that, and any failure to start the chooser, into a toast.
            val uri = FileProvider.getUriForFile(activity, "com.bpva.video.player.free.provider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "video/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            activity.startActivity(Intent.createChooser(intent, "Share video"))
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "Unable to share this video", Toast.LENGTH_SHORT).show()
        }
    }

    /** The title shown for a stream: the last segment of its path, else the link itself. */
    fun getVideoNameFromUrl(url: String): String =
        Uri.parse(url).lastPathSegment?.takeIf { it.isNotBlank() } ?: url

    fun notifyUser(activity: PlayerVideoActivity) {
        Toast.makeText(activity, "This video can't be played", Toast.LENGTH_SHORT).show()
    }

    fun createfirstBaloon(context: Context, owner: LifecycleOwner): Balloon =
        createBalloon(context, owner, "Watch in a floating window")

    fun createsecondBaloon(context: Context, owner: LifecycleOwner): Balloon =
        createBalloon(context, owner, "More options: equalizer, sleep timer, speed")

    fun createthirdBaloon(context: Context, owner: LifecycleOwner): Balloon =
        createBalloon(context, owner, "Keep listening in the background")

    /**
     * Tied to the owner's lifecycle, so the balloon is dismissed with it. The bottom arrow suits
     * showAlignTop, which places the balloon above the anchor.
     */
    private fun createBalloon(context: Context, owner: LifecycleOwner, text: String): Balloon =
        Balloon.Builder(context)
            .setText(text)
            .setTextSize(14f)
            .setPadding(8)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setLifecycleOwner(owner)
            .build()

    /**
     * Returns the live list, so the balloons the caller adds are the ones showNextBalloon walks
     * through.
     */
    fun getBalloonSequence(): MutableList<Balloon> = balloonSequence

    /** Shows the balloon after the one just dismissed; the first run ends with the last one. */
    fun showNextBalloon(anchor: View, activity: PlayerVideoActivity) {
        // With three balloons, the first call shows index 1, and the second call shows index 2 and
        // marks the first launch done. Later calls find nothing and return.
        val balloon = balloonSequence.getOrNull(nextBalloon++) ?: return
        balloon.showAlignTop(anchor)
        if (nextBalloon >= balloonSequence.size) {
            AppPreference.setFirstPlayLaunch(activity, true)
        }
    }
}
