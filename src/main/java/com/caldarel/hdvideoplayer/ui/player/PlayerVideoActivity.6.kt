package com.caldarel.hdvideoplayer.ui.player

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.getVideosHistoryList
import com.caldarel.hdvideoplayer.databinding.PlayerActDataBinding
import com.caldarel.hdvideoplayer.ui.equalizer.Settings
import com.caldarel.hdvideoplayer.ui.equalizer.video.EqualizerFragmentVideo
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrack
import com.caldarel.hdvideoplayer.ui.player.callback.PauseVideoCallBack
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegate
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityChangeListner
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.isRendererAvailable
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.launch

// This file holds one section of the activity: the wiring that attaches click and
// seek-bar listeners to the bottom controls, night mode, sleep timer, share, and
// background audio. The members it relies on are declared in the other sections:
//   val viewModel: PlayerViewModel
//   private val statusViewModel: StatusViewModel
//   val playerListener: Player.Listener
//   companion object holding the shared player: ExoPlayer?
//   private fun addFragment(fragment: Fragment)
//   private fun stopTimerClickListeners()
//   fun shareStatus(activity: Activity, statusViewModel: StatusViewModel)
@AndroidEntryPoint
class PlayerVideoActivity : AppCompatActivity(), PlayerDelegate, AudioTrack,
    PauseVideoCallBack, SubtitleDelegate, BottomSheetPlaybackSpeed.PlaybackSpeedListener,
    YoutubeQualityChangeListner {

    var binding: PlayerActDataBinding? = null

    private var trackselector: DefaultTrackSelector? = null
    private var dark: Boolean = false
    private var trackname: String = ""
    /**
     * Index into listvideos, or into the saved history list when that is the source. Each handler
     * checks it against its own list.
     */
    private var position: Int = 0
    /**
     * Starts empty. An empty list is one of the signals that playback came from the saved history
     * list rather than a video list.
     */
    private var listvideos: List<Video> = ArrayList()
    private var isliveuri: Boolean = false
    private var favoriteLocalClick: Boolean = false
    private var prevousFragment: String? = null
    private val uriList = ArrayList<Uri>()

    /**
     * Attaches click and seek-bar listeners to the bottom controls, night-mode overlay, sleep
     * timer, share and background-audio buttons. Most handlers wrap their body in try/catch, so a
     * failure inside one leaves the screen as it is instead of crashing the activity.
     */
    private fun buttonClickListeners() {
        this.binding?.bottomViewLayout?.icEqualizer?.setOnClickListener {
            try {
                AppUtils.firebaseUserAction(
                    "equalizerBtnClicked_PlayerVideoFragment",
                    "PlayerVideoFragment"
                )
                binding?.bottomViewLayout?.bottomView?.visibility = View.GONE
                val audioSessionId = player?.audioSessionId

                // A missing player or an audio session id of 0 (unset in media3) opens no
                // equalizer. The bottom view is still hidden first.
                if (audioSessionId != null && audioSessionId != 0) {
                    Settings.isEditing = false
                    val equalizerFragment =
                        EqualizerFragmentVideo.newBuilder().setAudioSessionId(audioSessionId)
                            .build()
                    addFragment(equalizerFragment)
                }


            } catch (_: Exception) {
            }
        }
        this.binding?.bottomViewLayout?.icFavourite?.setOnClickListener {
            try {
                AppUtils.firebaseUserAction(
                    "favoriteBtnClicked_PlayerVideoFragment",
                    "PlayerVideoFragment"
                )

                // The button toggles a local flag. The stored favourites are not read back, so the
                // icon shows the last tap rather than what the store holds.
                this.favoriteLocalClick = !this.favoriteLocalClick

                if (favoriteLocalClick) {
                    val isHistory = intent.getBooleanExtra("ishistory", false)
                    if (isHistory) {
                        // Picks the source of the current item. A history launch with no video
                        // list and no live URI is indexed into the saved history list by position.
                        // Every other case uses listvideos.
                        if (listvideos.isEmpty() && !isliveuri) {
                            try {
                                val savedUris = getVideosHistoryList()

                                if (savedUris != null && position < savedUris.size) {
                                    val urlString = savedUris[position].url
                                    if (urlString != null) {
                                        val durationLong = savedUris[position].duration
                                        if (durationLong != null) {
                                            // The history entry's duration is converted to Long
                                            // before the store call.
                                            val duration = durationLong.toLong()
                                            // Launched in lifecycleScope, so the write is
                                            // cancelled if the activity is destroyed first.
                                            lifecycleScope.launch {
                                                addFavouriteHistoryByUrl(
                                                    activity = this@PlayerVideoActivity,
                                                    duration = duration,
                                                    url = urlString
                                                )
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {

                            try {
                                if (position < listvideos.size) {
                                    val contentUri = listvideos[position].contentUri
                                    if (contentUri != null) {
                                        val duration = listvideos[position].duration
                                        lifecycleScope.launch {
                                            addFavouriteListItem(
                                                activity = this@PlayerVideoActivity,
                                                duration = duration,
                                                contentUri = contentUri
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()

                            }
                        }
                    } else {
                        try {
                            if (position < listvideos.size) {
                                val contentUri = listvideos[position].contentUri
                                if (contentUri != null) {
                                    val duration = listvideos[position].duration
                                    lifecycleScope.launch {
                                        addFavouriteFallback(
                                            activity = this@PlayerVideoActivity,
                                            duration = duration,
                                            contentUri = contentUri
                                        )
                                    }
                                }

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The highlight colour and icon are applied even when no favourite call was
                    // made, for example when position is out of range.
                    this.binding?.bottomViewLayout?.tvFavourite?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_mode_green
                        )
                    )
                    this.binding?.bottomViewLayout?.icFavourite?.setImageResource(R.drawable.ic_favourite_selector)
                } else {
                    val isHistory = intent.getBooleanExtra("ishistory", false)
                    if (isHistory) {
                        if (listvideos.isEmpty() && !isliveuri) {
                            try {
                                val savedUris = getVideosHistoryList()

                                if (savedUris != null) {
                                    val urlString = savedUris[position].url
                                    if (urlString != null) {
                                        lifecycleScope.launch {
                                            removeFavouriteHistoryByUrl(
                                                activity = this@PlayerVideoActivity,
                                                url = urlString
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                if (position < listvideos.size) {
                                    val contentUri = listvideos[position].contentUri
                                    if (contentUri != null) {
                                        lifecycleScope.launch {
                                            removeFavouriteListItem(
                                                url = contentUri,
                                                activity = this@PlayerVideoActivity
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        try {
                            if (position < listvideos.size) {
                                val contentUri = listvideos[position].contentUri
                                if (contentUri != null) {
                                    lifecycleScope.launch {
                                        removeFavouriteFallback(
                                            url = contentUri,
                                            activity = this@PlayerVideoActivity
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    this.binding?.bottomViewLayout?.tvFavourite?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    this.binding?.bottomViewLayout?.icFavourite?.setImageResource(R.drawable.ic_favourite)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // When opened from "Status", delete and background audio are hidden. Those actions are not
        // offered for that source.
        if (!prevousFragment.isNullOrBlank()) {
            if (this.prevousFragment == "Status") {
                this.binding?.bottomViewLayout?.icDelete?.visibility = View.INVISIBLE
                this.binding?.bottomViewLayout?.tvDelete?.visibility = View.INVISIBLE
                binding?.icBgAudio?.visibility = View.GONE
            }
        }

        this.binding?.bottomViewLayout?.icNightMode?.setOnClickListener {
            try {
                // dark mirrors the overlay's visibility. Each tap flips both together with the
                // icon and label colour.
                if (!this.dark) {
                    this.binding?.nightMode?.visibility = View.VISIBLE
                    this.binding?.bottomViewLayout?.icNightMode?.setImageResource(R.drawable.ic_night_mode_selector)
                    this.binding?.bottomViewLayout?.tvNightMode?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_mode_green
                        )
                    )
                    this.dark = true
                } else {
                    this.binding?.nightMode?.visibility = View.GONE
                    this.binding?.bottomViewLayout?.icNightMode?.setImageResource(R.drawable.ic_night_mode)
                    this.binding?.bottomViewLayout?.tvNightMode?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    this.dark = false
                }
                AppUtils.firebaseUserAction(
                    "nightModeBtnClicked_PlayerVideoFragment",
                    "PlayerVideoFragment"
                )
            } catch (_: Exception) {
            }
        }


        this.binding?.bottomViewLayout?.icAudioTrack?.setOnClickListener {
            this.binding?.bottomViewLayout?.bottomView?.visibility = View.GONE
            this.trackselector?.currentMappedTrackInfo?.let { mappedTrackInfo ->
                if (!mappedTrackInfo.isRendererAvailable(C.TRACK_TYPE_AUDIO)) return@setOnClickListener
                // languageList and list are filled in the same loop, so the dialog's index `which`
                // picks the matching language code.
                val languageList = arrayListOf<String>()
                var list: Array<CharSequence> = arrayOf()
                for (group in player?.currentTracks?.groups!!) {
                    if (group.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO) {
                        val trackGroup = group.mediaTrackGroup
                        for (trackIndex in 0 until trackGroup.length) {
                            // A track with no language adds the string "null", because the
                            // nullable value is turned into text.
                            languageList.add(trackGroup.getFormat(trackIndex).language.toString())
                            // The label is numbered from list.size + 1, followed by the display
                            // language and the first 12 characters of trackname. With trackname
                            // "Soundtrack-Main-01", the first entry reads "1.
                            // <language>(Soundtrack-M)". min() keeps substring in range when
                            // trackname is shorter than 12 characters.
                            val item =
                                (list.size + 1).toString() + ". " + Locale(trackGroup.getFormat(trackIndex).language.toString()).displayLanguage + "(" + this.trackname.substring(
                                    0,
                                    min(12, this.trackname.length)
                                ) + ")"
                            list = list.plusElement(item)
                            Log.e(
                                "Formatesofvideos",
                                trackGroup.getFormat(trackIndex).sampleMimeType.toString()
                            )
                        }
                    }
                }

                MaterialAlertDialogBuilder(this, R.style.CustomMaterialDialog)
                    .setTitle("Select Language").setOnCancelListener {}
                    .setBackground(ColorDrawable(0x803700B3.toInt()))
                    .setItems(list) { dialog, which ->
                        this.trackselector?.let {
                            // Re-enables audio and sets the chosen language as preferred. Track
                            // selection then follows from the new parameters.
                            val parameters = it.buildUponParameters()
                                .setRendererDisabled(C.TRACK_TYPE_AUDIO, false)
                                .setPreferredAudioLanguages(languageList[which])
                            it.setParameters(parameters)
                        }
                    }.create().show()
            }
        }
        this.binding?.bottomViewLayout?.icSleep?.setOnClickListener {
            try {
                this.binding?.bottomViewLayout?.bottomView?.visibility = View.GONE
                this.binding?.timerLayout?.timerView?.visibility = View.VISIBLE

                // The timer layout is sized only when both the timer view and the player container
                // exist.
                this.binding?.timerLayout?.timerView?.let { view ->
                    binding?.playerViewContainer?.let { containerView ->
                        viewModel.setSleepTimerViewWidthAndHeight(
                            container = containerView,
                            timerLayout = view,
                            activity = this@PlayerVideoActivity
                        )
                    }
                }
                AppUtils.firebaseUserAction(
                    "sleepBtnClicked_PlayerVideoFragment",
                    "PlayerVideoFragment"
                )
            } catch (_: Exception) {
            }
        }
        this.binding?.bottomViewLayout?.icShare?.setOnClickListener {
            try {
                // Status items are shared through statusViewModel. All other sources share a File.
                if (!prevousFragment.isNullOrBlank() && this.prevousFragment == "Status") {
                    shareStatus(activity = this, statusViewModel)
                } else {
                    // For a live URI the path comes from the "uri" extra, and an empty path is
                    // used when it is absent.
                    val uriString = intent.getBooleanExtra("isliveuri", false)
                    if (uriString == true) {
                        this.viewModel.shareVideo(
                            File(intent.getStringExtra("uri") ?: ""),
                            this
                        )
                    } else {
                        val isHistory = intent.getBooleanExtra("ishistory", false)
                        if (isHistory) {
                            if (listvideos.isEmpty() && !isliveuri) {
                                val savedUris = getVideosHistoryList()
                                if (savedUris != null) {
                                    val urlString = savedUris[position].url
                                    if (urlString != null) {
                                        viewModel.shareVideo(
                                            File(urlString),
                                            this
                                        )
                                    }
                                }
                            } else {
                                if (position < listvideos.size) {
                                    val contentUri = listvideos[position].contentUri
                                    if (contentUri != null) {
                                        // A content URI is turned into a file path first. When no
                                        // path is found, nothing is shared.
                                        AppUtils.getFilePathFromContentUri(
                                            contentUri,
                                            this
                                        )?.let { path ->
                                            this.viewModel.shareVideo(
                                                File(path),
                                                this
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            if (position < listvideos.size) {
                                val contentUri = listvideos[position].contentUri
                                if (contentUri != null) {
                                    AppUtils.getFilePathFromContentUri(
                                        contentUri,
                                        this
                                    )?.let { path ->
                                        this.viewModel.shareVideo(
                                            File(path),
                                            this
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // This is logged whenever the share branch finishes without throwing, even if
                // nothing was shared.
                AppUtils.firebaseUserAction(
                    "shareBtnClicked_PlayerVideoFragment",
                    "PlayerVideoFragment"
                )
            } catch (_: Exception) {
            }
        }

        this.binding?.icBgAudio?.setOnClickListener {
            try {
                // Order matters here. The flag is set and the audio list is built from uriList,
                // listvideos and position while the current player is still alive. Only then is
                // that player released and the activity closed.
                viewModel.setIcBgAudioClicked(true)
                viewModel.createAudioList(
                    uriList,
                    listvideos,
                    this@PlayerVideoActivity,
                    position,
                    playerListener
                )

                viewModel.releasePlayer(playerListener)
                finish()
                // finish() only schedules the activity to close, so this analytics call still
                // runs.
                AppUtils.firebaseUserAction(
                    "bgAudioBtnClicked_PlayerVideoFragment",
                    "PlayerVideoFragment"
                )
            } catch (_: Exception) {
            }
        }
        this.binding?.bottomViewLayout?.brightnessBar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The bar position becomes a 0–1 fraction. For example, progress 40 with max 100
                // gives 0.4. A max of 0 would give NaN or Infinity, and a missing bar throws at
                // !!.
                val brightnessPercentage = progress.toFloat() / binding?.bottomViewLayout?.brightnessBar?.max!!.toFloat()
                viewModel.changeBrightness(brightnessPercentage, this@PlayerVideoActivity)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Wires the sleep-timer buttons once the bottom controls are set up.
        stopTimerClickListeners()
    }
}
