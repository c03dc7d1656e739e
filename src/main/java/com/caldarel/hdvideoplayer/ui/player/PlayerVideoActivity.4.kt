package com.caldarel.hdvideoplayer.ui.player

import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.videolistglobal
import com.caldarel.hdvideoplayer.constent.videosHistoryList
import com.caldarel.hdvideoplayer.databinding.PlayerActDataBinding
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed
import com.caldarel.hdvideoplayer.ui.player.audiotrack.AudioTrack
import com.caldarel.hdvideoplayer.ui.player.callback.PauseVideoCallBack
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegate
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityChangeListner
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AdUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayerVideoActivity : Hilt_PlayerVideoActivity(), PlayerDelegate, AudioTrack,
    PauseVideoCallBack,SubtitleDelegate,BottomSheetPlaybackSpeed.PlaybackSpeedListener,
    YoutubeQualityChangeListner {
    private var binding: PlayerActDataBinding? = null
    var isYoutubeLink = false
    private var isliveuri = false
    private var position = 0
    private val uriList = ArrayList<Uri>()

    private lateinit var listvideos : List<Video>
    private lateinit var isPlayerInitialized: MutableLiveData<Boolean>
    companion object {
        var isPipMode: Boolean = false
        var isShowFileChooser: Boolean = false
        // This is shared across instances through the companion, so every activity reads the same
        // player.
        var player: ExoPlayer?= null
        // An empty value means no subtitle is chosen; only a non-empty value attaches a subtitle.
        var subTitleUri = MutableLiveData<String>("")

    }
    private val playerListener=PlayerListener()
    fun showBrightnessDialog(brightnessProgress: Int) {
        try {
            binding?.brightProgress?.visibility = View.VISIBLE
            binding?.vlumeandbright?.visibility = View.VISIBLE
            binding?.volumeText?.text = "Brightness"
            val maxVolume = 100
            // Clamps the shown brightness to 0..100, so 130 shows as 100 and -5 as 0.
            val adjustedBrightnessProgress = if (brightnessProgress > maxVolume) {
                maxVolume
            } else if (brightnessProgress < 0) {
                0
            } else {
                brightnessProgress
            }
            binding?.progressBarBright?.progress = adjustedBrightnessProgress
            binding?.brightnessText?.text = "${adjustedBrightnessProgress} %"
        } catch (e: Exception) {

        }
    }

    fun getCurrentPositionWhenPlaying(): Long? {
        return player?.currentPosition
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration)
    {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (isInPictureInPictureMode()) {
                    // for enter to Pip mode
                    binding?.root?.findViewById<LinearLayout>(R.id.bottomIcons)?.visibility = View.GONE
                    binding?.videoPlayerFeaturesIconsLayout?.visibility = View.GONE
                } else {
                    //for exit to Pip mode
                    isPipMode = false
                    binding?.root?.findViewById<LinearLayout>(R.id.bottomIcons)?.visibility = View.VISIBLE
                    binding?.videoPlayerFeaturesIconsLayout?.visibility = View.VISIBLE
                    // The PiP button is shown again only on API 26 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        binding?.root?.findViewById<ImageView>(R.id.pip_button)?.visibility = View.VISIBLE
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showProgressDialog(
        motionJump: Float,
        timeforward: String,
        updatedPlaybackPosition: Long,
        totalTime: String,
        totalTimeDuration: Long
    ) {
        try {
            binding?.progressduration?.visibility = View.VISIBLE

            var division = totalTimeDuration
            // A zero duration (length not yet known) is replaced by 1 so the division cannot
            // throw. Example: position 30000 ms of 120000 ms gives 30000 * 100 / 120000 = 25 %.
            if (division == 0L) division = 1L
            val progressDiff = updatedPlaybackPosition * 100 / division
            binding?.progressBarDuration?.progress = progressDiff.toInt()
            binding?.progressText?.text = "$timeforward / $totalTime"
        } catch (e: Exception) {

        }

    }

    private fun lockScreen(islock: Boolean) {
        try {
            if (islock) {
                binding?.videoPlayerFeaturesIconsLayout?.visibility = View.GONE
                // Locking hides every control layout and the touch view, so gestures cannot change
                // playback.
                binding?.root?.findViewById<LinearLayout>(R.id.videoControllerIconsLayout)?.visibility = View.GONE
                binding?.root?.findViewById<LinearLayout>(R.id.videoProgressLayout)?.visibility = View.GONE
                binding?.customTouchView?.visibility = View.GONE
            } else {
                binding?.videoPlayerFeaturesIconsLayout?.visibility = View.VISIBLE
                binding?.root?.findViewById<LinearLayout>(R.id.videoControllerIconsLayout)?.visibility = View.VISIBLE
                binding?.root?.findViewById<LinearLayout>(R.id.videoProgressLayout)?.visibility = View.VISIBLE
                binding?.customTouchView?.visibility = View.VISIBLE
                binding?.videoView?.showController()

                showSystemUI(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // While the file chooser is open, resuming must not release or rebuild the player, so
        // everything below is skipped.
        if (isShowFileChooser) {
            return
        }
        try {
            if (AdUtils.adShowCounter == 1) player?.playWhenReady = true
            val isLiveUri = intent.getBooleanExtra("isliveuri", false)
            isYoutubeLink=intent.getBooleanExtra("isYouTube",false)
            val isHistoryVideo = intent.getBooleanExtra("ishistory", false)
            binding?.imgVideoQuality?.visibility=  if (isYoutubeLink) View.VISIBLE else View.INVISIBLE
            // The background-audio flag spares the player from release for one resume only; it is
            // cleared here so the next resume releases again.
            if (!viewModel.icBgAudioClicked){
                viewModel.releasePlayer(playerListener)
            }else{
                viewModel.icBgAudioClicked=false
            }
            // A new player is built only on SDK 23 or lower, or when none exists; otherwise the
            // existing player is resumed below.
            if (Util.SDK_INT <= 23 || player == null) {
                if (isLiveUri) {
                    // A live stream has no local list, so the list is emptied and later index
                    // checks see no items.
                    listvideos = emptyList()
                    binding?.bottomViewLayout?.icFavourite?.visibility = View.GONE
                    if (isYoutubeLink){
                        binding?.icBgAudio?.visibility = View.GONE
                        val itag=viewModel.iTag
                        initializePlayerwithYoutubeUri(itag,Uri.parse(intent.getStringExtra("uri") ?: ""),0)
                    }
                    else{
                        initializePlayerwithlive(Uri.parse(intent.getStringExtra("uri") ?: ""),0)
                    }
                } else if (isHistoryVideo){
                    // The global list is cleared so that history playback does not also use the
                    // regular video list.
                    videolistglobal = emptyList()
                    if (!isliveuri) {
                        videosHistoryList?.let {
                            viewModel.gethistoryuriListinBackground(it)
                        }
                        videosHistoryList?.get(position)?.apply {
                            val getUriString = url
                            getUriString?.let { mviewModel.checkCurrentFavourite(it) }
                            getUriString?.let {
                                viewModel.updateUserDataAnsSetUpdatedTime(it, System.currentTimeMillis())
                            }
                        }
                    }
                }
                 else {
                    // The position is checked against the list size before indexing, so an empty
                    // or shorter list skips the favourite lookup.
                    if (listvideos.isNotEmpty() && position < listvideos.size ) {
                        listvideos[position].contentUri?.toString()?.let {
                            mviewModel.checkCurrentFavourite(it)
                        }
                    }
                    viewModel.geturiListinBackground(listvideos)
                }
            }
            // Resumes an existing player that was paused while the activity was in the background.
            player?.let {
               if (!it.isPlaying){
                   it.play()
               }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun initializePlayerwithYoutubeUri(iTag: Int, uri: Uri, startPositionIndex: Int) {
        try {
            Log.d("liveUrii",uri.toString())
            // The URI list holds only the stream that is currently playing.
            uriList.clear()
            uriList.add(uri)

            val exoPlayer: ExoPlayer = ExoPlayer.Builder(this).build()
            // The view is bound to the player before extraction starts, so it can render once a
            // source is set.
            binding?.videoView?.player = exoPlayer
            val youtubeLink = uri.toString()

            val yt=YoutubeUriExtractor(this,iTag,exoPlayer,startPositionIndex)
            yt.extract(youtubeLink, false, true)
            // The shared player is set only after extraction has been started.
            player=exoPlayer
        }catch (e: Exception) {

        }
    }
    private fun startObserver() {
        viewModel.videosUrlList.observe(this) { videoUris ->
            if (videoUris.isNotEmpty()) {
                initializePlayer(videoUris, position)
            }
        }
        mviewModel.isFavourite().observe(this) { video ->
            setFavoriteLocalClick(video != null)
            updateFavouriteUI()
        }
        subTitleUri.observe(this) { data ->
            if (data.length>0){
                // The subtitle is applied through the player-initialized signal, so it is not
                // attached before the player is ready.
                isPlayerInitialized.observe(this, Observer(SubtitleObserverFunction(data, this@PlayerVideoActivity)))
            }
        }
    }

}
