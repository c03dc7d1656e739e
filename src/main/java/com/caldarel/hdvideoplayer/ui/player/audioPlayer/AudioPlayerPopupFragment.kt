/*
 * Shows a small floating player for the song picked elsewhere in the app and connects it to
 * AudioPlayerService through a Media3 MediaController. Each value emitted by
 * GlobalValues.audioClicked goes through onAudioClick, which stores the list, index and start
 * position and fills in the title, artist and cover. If playback is allowed, it waits for the
 * controller future, plays the list and adds listeners that keep the view in step with the track
 * that is playing. The controller is kept in the companion object so that later popups can reuse
 * it. Buttons either open the full audio or video player or close the popup and ask the service to
 * release its session.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.videolistglobal
import com.caldarel.hdvideoplayer.databinding.FragmentPopupAudioPlayerBinding
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioImageRetriever
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.GlobalValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioPlayerPopupFragment() : Fragment() {
    /**
     * Queue shown in the popup; it is replaced on every emission of audioClicked, and the
     * controller's item indexes point into it.
     */
    private var songsCollection: ArrayList<Audio> = arrayListOf()
     var mActivity: FragmentActivity? = null
    private var currentSongIndex: Int = 0
    /**
     * Position in milliseconds that play() seeks to. onAudioClick sets it, onPause refreshes it
     * from the controller, and onPlaybackStateChanged also writes to it.
     */
    private var playbackPosition: Long = 0
    private var isNew = false
    private var folderName: String = ""
    /**
     * Connection to AudioPlayerService, built in onCreate. onAudioClick only uses it when playback
     * is allowed, and onDestroy releases it unless its result is the shared controller.
     */
    var controllerFuture: ListenableFuture<MediaController>? = null
    lateinit var binding: FragmentPopupAudioPlayerBinding


    /**
     * onAttach runs before onCreate, so mActivity is normally set here and the token and
     * controller future get built; if mActivity is null, controllerFuture stays null and
     * onAudioClick later returns without playing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionToken =
            mActivity?.let {
                SessionToken(
                    requireContext(),
                    ComponentName(it, AudioPlayerService::class.java)
                )
            }
        mActivity?.let {
            controllerFuture = sessionToken?.let { token ->
                MediaController.Builder(
                    it,
                    token
                ).buildAsync()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPopupAudioPlayerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Does nothing when the fragment is not attached to an activity: no observer and no close
     * listener are registered then.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mActivity == null) {
            return
        }
        AppUtils.firebaseUserAction(
            "onCreateView_AudioPlayerPopupFragment",
            "AudioPlayerPopupFragment"
        )
        // Each emission replaces the whole popup state, so the button listener below is set again
        // every time and reads the fields as they are at click time.
        GlobalValues.audioClicked.observe(viewLifecycleOwner) { modelPopupAudioState ->
            modelPopupAudioState?.let {
                onAudioClick(
                    it.isNew,
                    it.currentSongIndex,
                    it.songsCollection,
                    it.seekposition,
                    it.folderName
                )
                // Runs after onAudioClick, so the service gets the list that was just stored, not
                // the previous one.
                AudioPlayerService.setList(songsCollection)
                AudioPlayerService.setVideo(it.isvideo)

                // Only the isvideo flag is fixed at the moment of the emission; index, list and
                // folder come from the fields when the button is pressed. Every branch of
                // onAudioClick leaves isNew false, so the audio player always gets new=false.
                binding.buttonAudioFragment.setOnClickListener {
                    if (modelPopupAudioState.isvideo) {
                        lifecycleScope.launch {
                            val list = createVideoListFromAudioList(songsCollection)
                            navigateToVideoPlayer((list))
                        }
                    } else {
                        navigateToAudioPlayer(
                            isNew,
                            currentSongIndex,
                            songsCollection,
                            folderName
                        )
                    }
                }
            }
        }
        // The session release is sent before the popup is hidden, and only reaches the service if
        // it is running.
        binding.close.setOnClickListener {
            releaseMediaSession()
            AppUtils.getMain(mActivity).hidePopUpAudioPlayer()
        }
    }

    /**
     * Asks AudioPlayerService to release its media session by starting it with the action
     * "releaseMediaSession". Nothing is sent if there is no context or the service is not running.
     * Exceptions are printed and then ignored.
     */
    private fun releaseMediaSession() {
        try {
            if (AudioPlayerService.isServiceRunning()) {
                context?.let { ctx ->
                    Intent(ctx, AudioPlayerService::class.java).apply {
                        action = "releaseMediaSession"
                        mActivity?.startService(this)
                    }
                }
            }
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the bottom bar, packs the index, the new flag and the folder name into a bundle, then
     * leaves the navigation to showInterstitial, which may show an ad first.
     */
    private fun navigateToAudioPlayer(
        isNew: Boolean,
        currentSongIndex: Int,
        songsCollection: ArrayList<Audio>,
        nameOfFolder: String
    ) {
        AppUtils.getMain(mActivity).hidebottombar()
        val bundle = Bundle()
        bundle.putInt("index", currentSongIndex)
        bundle.putBoolean("new", isNew)
        bundle.putString("nameOfFolder", nameOfFolder)

        mActivity?.let { activity ->
            showInterstitial(activity, bundle)
        }
    }

    /**
     * Turns the queue into the global video list and opens PlayerVideoActivity at the item and
     * position the service's player is on.
     */
    private fun navigateToVideoPlayer(videolist: List<Video>) {
        videolistglobal = videolist
        val bundle = Bundle()
        // If playernew or its player is null, the nullable Int becomes the string "null" rather
        // than an index.
        val position = AudioPlayerService.playernew?.get()?.currentMediaItemIndex.toString()
        bundle.putString("id", position)
        bundle.putBoolean("isliveuri", false)
        bundle.putString("uri", "")
        bundle.putString("fragmentName", "miniplayer")
        // The playback position is only added when the service player exists; otherwise the bundle
        // has no "playbackposition" key.
        AudioPlayerService.playernew?.get()?.let {
            bundle.putLong("playbackposition", it.currentPosition)
        }
        val intent =
            Intent(mActivity, PlayerVideoActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Opens the full audio player, with an interstitial ad at most every other time. With an ad
     * loaded, not pro, and adShowCounter 0, the ad is shown and its impression raises the counter
     * to 1. The next call then takes the else branch, resets the counter to 0 and navigates at
     * once. If isProVersion() holds null, the check fails and no ad is shown.
     */
    private fun showInterstitial(
        activity: FragmentActivity,
        bundle: Bundle
    ) {

        if (AdUtils.mInterstitialAd != null && GlobalValues.isProVersion().value == false && AdUtils.adShowCounter < 1) {
            // Sets the callback on the main thread. It is posted before the delayed navigation, so
            // it is in place before show() is called.
            Handler(Looper.getMainLooper()).post {
                AdUtils.mInterstitialAd?.setFullScreenContentCallback(object :
                    FullScreenContentCallback() {
                    // Drops the used ad, starts loading a new one and clears the showing flag that
                    // AppOpenManager reads.
                    override fun onAdDismissedFullScreenContent() {

                        AdUtils.mInterstitialAd = null
                        AdUtils.loadInterstitial(activity)
                        AppOpenManager.showingAd = false

                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        AdUtils.mInterstitialAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                    }

                    // The counter only goes up when an impression is recorded, so an ad that fails
                    // to show does not block the next one.
                    override fun onAdImpression() {
                        super.onAdImpression()
                        AdUtils.onInterstitialImpressionSuccess()
                        AdUtils.adShowCounter++
                        AppOpenManager.showingAd = true

                    }
                })
            }
            // After 2000 ms the fragment navigates first and then shows the ad over the new
            // screen; if the ad was nulled meanwhile, only the navigation happens.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    AppUtils.getMain(mActivity).navController?.navigate(
                        R.id.audioPlayerFragment,
                        bundle
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AdUtils.mInterstitialAd?.show(activity)

            }, 2000)
        } else {
            // The counter is reset here, so the call after a skipped ad can show one again.
            AdUtils.adShowCounter = 0
            try {
                AppUtils.getMain(mActivity).navController?.navigate(R.id.audioPlayerFragment, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Keeps the host activity for use after this point; onCreate and onViewCreated both depend on
     * it being set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null // Clear reference
    }

    /**
     * Releases this instance's connection unless it is the shared controller still in use.
     */
    override fun onDestroy() {
        controllerFuture?.let { future ->
            val shared = future.isDone && runCatching { future.get() }.getOrNull() === controller
            if (!shared) MediaController.releaseFuture(future)
        }
        super.onDestroy()
    }

    /**
     * Adds a listener to the shared controller that tracks which item is playing and refreshes the
     * title, artist and cover. It is called after every successful connection in onAudioClick, and
     * each call adds one more listener.
     */
    private fun initController() {
        controller?.let { mediaController ->
            mediaController.addListener(object : Player.Listener {


                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                    super.onMediaMetadataChanged(mediaMetadata)
                    currentSongIndex = mediaController.currentMediaItemIndex
                    // Clearing this flag means later audioClicked emissions only bind the existing
                    // controller to the view and do not rebuild the queue.
                    GlobalValues.isAllowedToPlay = false
                    try {
                        // The index is copied before the coroutine starts, because
                        // currentSongIndex may change before the background work runs.
                        val position = currentSongIndex
                        if (currentSongIndex < songsCollection.size) {
                            binding.songTitle.text = songsCollection[currentSongIndex].title
                            binding.songArtist.text = songsCollection[currentSongIndex].artist
                        }
                        if (isAdded) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // The bounds are checked again on the IO thread, because
                                // songsCollection may have been replaced by a shorter list in the
                                // meantime.
                                if (position >= songsCollection.size) return@launch
                                val cover = AudioImageRetriever().getImageFromAudio(
                                    mActivity ?: return@launch,
                                    Uri.parse(songsCollection[position].path)
                                )
                                // Glide and the view are used on the main thread. If no cover
                                // could be read from the file, the default song cover is shown.
                                withContext(Dispatchers.Main) {
                                    if (cover != null) {
                                        Glide.with(binding.songCover.context)
                                            .load(cover)
                                            .into(object : CustomTarget<Drawable>() {
                                                override fun onResourceReady(
                                                    resource: Drawable,
                                                    transition: Transition<in Drawable>?
                                                ) {
                                                    binding.songCover.setImageDrawable(resource)
                                                }

                                                override fun onLoadCleared(placeholder: Drawable?) {}
                                            })
                                    } else {
                                        Glide.with(binding.songCover.context)
                                            .load(R.drawable.default_song_cover)
                                            .into(object : CustomTarget<Drawable>() {
                                                override fun onResourceReady(
                                                    resource: Drawable,
                                                    transition: Transition<in Drawable>?
                                                ) {
                                                    binding.songCover.setImageDrawable(resource)
                                                }

                                                override fun onLoadCleared(placeholder: Drawable?) {}
                                            })
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onIsPlayingChanged(p0: Boolean) {
                    super.onIsPlayingChanged(p0)
                    val playingIndex = mediaController.currentMediaItemIndex
                    // A negative index, as an empty timeline may report, leaves the stored index
                    // unchanged.
                    if (
                        playingIndex >= 0
                    ) {
                        currentSongIndex = playingIndex
                    }
                    try {
                        val position = currentSongIndex
                        if (currentSongIndex < songsCollection.size) {
                            binding.songTitle.text = songsCollection[currentSongIndex].title
                            binding.songArtist.text = songsCollection[currentSongIndex].artist
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    log("onPlaybackStateChanged=${getStateName(playbackState)}")
                    playbackPosition = playbackState.toLong()
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    log("onPlayerError=${error.stackTraceToString()}")
                }

                override fun onPlayerErrorChanged(error: PlaybackException?) {
                    super.onPlayerErrorChanged(error)
                    log("onPlayerErrorChanged=${error?.stackTraceToString()}")
                }

            })
        }

    }

    /**
     * Replaces the controller's queue with one item per song. Each item uses the file path as its
     * media ID and carries the album name. Playback then starts at currentSongIndex and
     * playbackPosition. Nothing happens while the shared controller is null.
     */
    private fun play(songsCollection: ArrayList<Audio>, currentSongIndex: Int) {
        controller?.also { player ->
            val mediaItems = songsCollection.map { song ->
                MediaItem.Builder()
                    .setMediaMetadata(MediaMetadata.Builder().setAlbumTitle(song.albumName).build())
                    .setMediaId(song.path)
                    .build()
            }

            // With resetPosition true, earlier positions are dropped, so the seekTo that follows
            // decides where playback starts.
            player.setMediaItems(mediaItems, true)
            player.seekTo(currentSongIndex, playbackPosition)
            player.prepare()
            // play() sets playWhenReady back to true straight after this, so playback starts once
            // the player is prepared.
            player.setPlayWhenReady(
                false
            )
            player.play()
        }
    }

    /**
     * Saves the controller position so that a later play() can resume from it.
     */
    override fun onPause() {
        super.onPause()
        controller?.let {
            playbackPosition = it.currentPosition
        }
    }


    private fun log(message: String) {
        Log.e("=====[TestMedia]=====", message)
    }


    /**
     * Takes in one popup request. Start position rules: a non-zero seekposition wins, for example
     * 45000 gives playbackPosition 45000. Otherwise a new request starts at 0. Otherwise the
     * position is read from the service's session player, and if there is no session the previous
     * value stays. In every case isNew ends up false.
     */
    @SuppressLint("SetTextI18n")
    private fun onAudioClick(
        isNew: Boolean,
        currentSongIndex: Int,
        songsCollection: ArrayList<Audio>,
        seekposition: Long,
        folderName: String

    ) {
        AppUtils.firebaseUserAction(
            "onAudioClick_AudioPlayerPopupFragment",
            "AudioPlayerPopupFragment"
        )

        this.isNew = isNew
        this.folderName = folderName
        this.currentSongIndex = currentSongIndex
        this.songsCollection = songsCollection
        if (seekposition != 0L) {
            this.isNew = false
            playbackPosition = seekposition
        } else if (isNew) {
            this.isNew = false
            playbackPosition = 0
        } else {
            AudioPlayerService.mediaSession?.let {
                playbackPosition = it.player.currentPosition
            }
        }
        try {
            // With more than one song, the song at the index is shown, and nothing is shown if the
            // index is out of range. With exactly one song, element 0 is shown whatever the index
            // is. An empty list leaves the views as they were.
            if (songsCollection.size > 1) {
                if (currentSongIndex < songsCollection.size) {
                    binding.songTitle.text = songsCollection[currentSongIndex].title
                    binding.songArtist.text = songsCollection[currentSongIndex].artist

                    // The Audio object itself is passed to Glide as the model to load.
                    Glide.with(requireContext())
                        .load(songsCollection[currentSongIndex])
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.songCover.setImageDrawable(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })

                }
            } else if (songsCollection.isNotEmpty()) {
                binding.songTitle.text = songsCollection[0].title
                binding.songArtist.text = songsCollection[0].artist
                Glide.with(requireContext())
                    .load(songsCollection[0])
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            binding.songCover.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only the first request after playback is allowed connects, plays and adds listeners.
        // Once a track's metadata arrives, the listener clears the flag.
        if (GlobalValues.isAllowedToPlay) {
            if (mActivity == null) {
                return
            }
            // With directExecutor the callback runs on whichever thread completes the future. A
            // null future returns without playing.
            Futures.addCallback(
                controllerFuture ?: return,
                object : FutureCallback<MediaController> {
                    // Stores the connected controller in the companion object, so that onDestroy
                    // in this fragment and in later fragments treats it as shared.
                    override fun onSuccess(result: MediaController) {
                        Log.d("MEDIA DEBUG", "Init Success")
                        result?.let {
                            controller = it
                        }
                        binding.playerView.player = controller
                        play(songsCollection, currentSongIndex)
                        initController()
                    }

                    // A failed connection finishes the whole host activity, not just this popup.
                    override fun onFailure(t: Throwable) {
                        requireActivity().finish()
                        Log.d("MEDIA DEBUG", "Init FAIL: ${t.message}")
                    }
                }, MoreExecutors.directExecutor()
            )

        } else {

            // Playback is not restarted here; the same title, artist and cover update is done
            // again, and the view is bound to whatever shared controller already exists.
            try {
                if (songsCollection.size > 1) {

                    if (currentSongIndex < songsCollection.size) {
                        binding.songTitle.text = songsCollection[currentSongIndex].title
                        binding.songArtist.text = songsCollection[currentSongIndex].artist

                        Glide.with(requireContext())
                            .load(songsCollection[currentSongIndex])
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    binding.songCover.setImageDrawable(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                    }
                } else if (songsCollection.isNotEmpty()) {
                    binding.songTitle.text = songsCollection[0].title
                    binding.songArtist.text = songsCollection[0].artist
                    Glide.with(requireContext())
                        .load(songsCollection[0])
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.songCover.setImageDrawable(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.playerView.player = controller
        }
    }

    /**
     * Turns a Player state constant into a readable name for the log; any other value gives null,
     * which the log prints as "null".
     */
    private fun getStateName(state: Int): String? {
        return when (state) {
            Player.STATE_IDLE -> {
                "STATE_IDLE"
            }

            Player.STATE_BUFFERING -> {
                "STATE_BUFFERING"
            }

            Player.STATE_READY -> {
                "STATE_READY"
            }

            Player.STATE_ENDED -> {
                "STATE_ENDED"
            }

            else -> null
        }
    }

    /**
     * Builds a Video for each Audio with ID 0, a content URI parsed from the audio path and the
     * same title. The result keeps the order of the input, so indexes match the audio queue. The
     * work runs on the IO dispatcher.
     */
    suspend fun createVideoListFromAudioList(audioList: List<Audio>): List<Video> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                return@coroutineScope audioList.map { audio ->
                    Video(0L).apply {
                        contentUri = Uri.parse(audio.path)
                        title = audio.title
                    }
                }
            }
        }

    companion object {

        /**
         * Controller shared by all instances of the fragment. It is set on the first successful
         * connection and reused when later requests are not allowed to play.
         */
        var controller: MediaController? = null

    }

}
