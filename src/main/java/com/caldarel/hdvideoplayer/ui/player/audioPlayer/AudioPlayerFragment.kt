/*
 * Runs the full-screen audio player screen: it shows a song list, plays it through a media3
 * MediaController connected to AudioPlayerService, and mirrors player events back into the title,
 * artist, cover and button tints. Lifecycle order matters. onCreate reads the navigation
 * arguments. onCreateView picks where songsCollection comes from. onViewCreated wires the views
 * and creates sharedPref. Each onResume builds a new controller, loads the whole list as
 * MediaItems and seeks to currentSongIndex and playbackPosition. onPause saves that index and
 * position, and onStop releases the controller. The sleep timer, equalizer, favourites, speed and
 * song menu are side paths that read the shared currentSongIndex and songsCollection.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.navigation.fragment.findNavController
import androidx.work.await
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.util.concurrent.ListenableFuture
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.albumandartistCollection
import com.caldarel.hdvideoplayer.constent.fromVault
import com.caldarel.hdvideoplayer.databinding.FragmentAudioPlayerBinding
import com.caldarel.hdvideoplayer.databinding.SongSpeedDialogBinding
import com.caldarel.hdvideoplayer.extension.backNavigateTo
import com.caldarel.hdvideoplayer.ui.albumb.model.Albums
import com.caldarel.hdvideoplayer.ui.artist.model.Artist
import com.caldarel.hdvideoplayer.ui.equalizer.Settings
import com.caldarel.hdvideoplayer.ui.equalizer.audio.EqualizerFragmentAudio
import com.caldarel.hdvideoplayer.ui.favorite.FavoriteViewModel
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.adapter.PlayerListSongAdapter
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.dialoge.DeleteDialoge
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.dialoge.DetailsDialoge
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.dialoge.ListBottonSheetDialoge
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.menuBottomSheet.FileInfoBottomSheet
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.menuBottomSheet.MenuBottomDialoge
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.menuBottomSheet.OnMenuItemClickListner
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioImageRetriever
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.AppVaultManager
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects this fragment through the generated Hilt_AudioPlayerFragment base class.
 * Implementing OnMenuItemClickListner lets MenuBottomDialoge call menuItemClicked with a numbered
 * item.
 */
@AndroidEntryPoint(Fragment::class)
class AudioPlayerFragment : Hilt_AudioPlayerFragment(), OnMenuItemClickListner {
    /**
     * Start position in milliseconds that play passes to seekTo. onResume sets it to 0 for a new
     * song or copies it from the service's player, and onPause saves the controller's position
     * into it.
     */
    private var playbackPosition: Long = 0L
    /**
     * Holds the default cover as a Bitmap once Glide decodes it in onViewCreated.
     */
    private var bitmap: Bitmap? = null
    /**
     * Created in onViewCreated; play dereferences it with !!, so play must not run before
     * onViewCreated has set it.
     */
    private var sharedPref: AppVaultManager? = null
    /**
     * Position in both songsCollection and the controller's playlist, because play builds one
     * MediaItem per song in the same order. Every read below checks it against
     * songsCollection.size before indexing.
     */
    var currentSongIndex = 0
    /**
     * True when the screen opens for a fresh song, so onResume starts at position 0; onResume
     * clears it so later resumes keep the saved position.
     */
    var isNew = false
    /**
     * Taken from the "nameOfFolder" argument; a missing argument becomes the text "null" through
     * toString, and the value is passed on to the song list sheet.
     */
    var folderName = ""
    /**
     * Set in onAttach and cleared in onDetach; most calls below go through it so they do nothing
     * once the fragment is detached.
     */
    var mActivity: FragmentActivity? = null
    var binding: FragmentAudioPlayerBinding? = null
    /**
     * Scoped to the activity, so the favourite state is shared with other fragments of the same
     * activity.
     */
    val viewModel: FavoriteViewModel by activityViewModels()
    /**
     * From the "isfromplayer" argument; together with fromVault it picks the song source in
     * onCreateView.
     */
    var isFromPlayer = false
    /**
     * Connected controller for AudioPlayerService, or null until the future in onResume completes.
     */
    var controller: MediaController? = null
    /**
     * Set back to false on each media item transition and on pause; it is internal so helpers in
     * the same module can read and set it.
     */
    internal var isImageLoaded = false
    internal var currentArtist: String? = null
    internal var currentTitle: String? = null
    /**
     * Pending or finished controller connection; kept so onResume and onStop can release it.
     */
    var controllerFuture: ListenableFuture<MediaController>? = null
    /**
     * Songs shown and played on this screen; onCreateView fills it, and the playlist sheet
     * callback replaces its contents.
     */
    internal var songsCollection = arrayListOf<Audio>()

    /**
     * Reads the launch arguments once; a missing Bundle gives false, 0 and the text "null" for the
     * folder name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNew = arguments?.getBoolean("new") ?: false
        currentSongIndex = arguments?.getInt("index") ?: 0
        folderName = arguments?.getString("nameOfFolder").toString()
        isFromPlayer = arguments?.getBoolean("isfromplayer") ?: false
    }

    /**
     * Sets the final click listeners for the equalizer, menu, cover, background area and timer
     * back button. A view keeps only its latest click listener, so these replace the ones set
     * earlier in onCreateView and sleepTimerClicks.
     */
    private fun initButtonClicks() {
        binding?.equalizerImage?.setOnClickListener {
            // A session id of 0 means the service has no audio session yet, so the equalizer opens
            // only after playback has created one.
            if (AudioPlayerService.sessionId != 0) {
                Settings.isEditing = false
                // The equalizer is built for the service's current session id and added above the
                // player with the tag "audioEqualizer", which the hide calls below look up.
                addFragment(EqualizerFragmentAudio.newBuilder().setAudioSessionId(AudioPlayerService.sessionId).build())

            }
        }

        binding?.menu?.setOnClickListener {
            showMenuBottomSheet()
        }
        // Tapping the cover or the area behind the player closes both overlays: it hides the
        // equalizer fragment by tag and collapses the sleep timer panel.
        binding?.songCover?.setOnClickListener {
            AppUtils.hideFragment(mActivity as AppCompatActivity, "audioEqualizer")
            binding?.timerView?.visibility = View.GONE
        }
        binding?.mediaa?.setOnClickListener {
            AppUtils.hideFragment(mActivity as AppCompatActivity, "audioEqualizer")
            binding?.timerView?.visibility = View.GONE
        }


        binding?.icTimerBack?.setOnClickListener {
            binding?.timerView?.visibility = View.GONE
        }
    }


    /**
     * Opens the overflow sheet. The listener is set on MenuBottomDialoge itself rather than on one
     * instance, so this fragment registers itself after each show and receives the chosen item in
     * menuItemClicked.
     */
    private fun showMenuBottomSheet() {
        if (mActivity != null) {
            val menuBottomdialoge = MenuBottomDialoge()
            menuBottomdialoge.show(parentFragmentManager, "")
        }

        MenuBottomDialoge.setlistner(this)
    }

    /**
     * Shows the container first and then adds the fragment to the activity's fragment manager on
     * the back stack, so Back removes the equalizer. Any exception, for example an
     * IllegalStateException from committing after the state is saved, is only printed.
     */
    private fun addFragment(fragment: Fragment) {
        try {
            binding?.audioEqualizerContainer?.visibility = View.VISIBLE
            val transaction: FragmentTransaction? = mActivity?.supportFragmentManager?.beginTransaction()
            transaction?.add(R.id.audioEqualizerContainer, fragment, "audioEqualizer")
            transaction?.addToBackStack(null)
            transaction?.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the connection to the playback service each time the screen comes to the front. It
     * returns early when the fragment is detached, because mActivity is needed to build the
     * controller.
     */
    override fun onResume() {
        super.onResume()
        val activity = mActivity ?: return

        // A new song starts from 0. Otherwise the position is read from the player the service
        // already has, so returning to this screen continues where playback is.
        if (isNew) {
            isNew = false
            playbackPosition = 0
        } else if (AudioPlayerService.mediaSession != null) {
            AudioPlayerService.mediaSession?.player?.let {
                playbackPosition = it.currentPosition
            }
        }

        // Shows the title, artist and cover from the local list right away, before the controller
        // connects. With several songs the saved index is used after a bounds check; with exactly
        // one song index 0 is used.
        if (songsCollection.size > 1) {
            if (currentSongIndex >= 0 && currentSongIndex < songsCollection.size) {
                binding?.songTitle?.text = songsCollection[currentSongIndex].title
                binding?.songArtist?.text = songsCollection[currentSongIndex].artist
                binding?.songCover?.let {
                    Glide.with(requireContext())
                        .load(songsCollection[currentSongIndex])
                        .placeholder(R.drawable.default_song_cover)
                        .into(it)
                }

            }
        } else if (songsCollection.isNotEmpty()) {
            binding?.songTitle?.text = songsCollection[0].title
            binding?.songArtist?.text = songsCollection[0].artist
            binding?.songCover?.let {
                Glide.with(requireContext())
                    .load(songsCollection[0])
                    .placeholder(R.drawable.default_song_cover)
                    .into(it)
            }

        }

        // Runs in lifecycleScope so the wait for the controller is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            try {
                val sessionToken = mActivity?.let { it1 ->
                    SessionToken(
                        requireContext(),
                        ComponentName(it1, AudioPlayerService::class.java)
                    )
                }
                // Releases the previous future before building a new one, so each resume leaves
                // only one controller connected to the service.
                controllerFuture?.let { MediaController.releaseFuture(it) }
                controllerFuture = sessionToken?.let {
                    MediaController.Builder(activity, it).buildAsync()
                }
                // Suspends until the session accepts the connection. A failed connection throws
                // here, and the catch below prints it, leaving controller unchanged.
                controller = controllerFuture?.await()
                // Giving the view the controller makes its built-in transport buttons drive the
                // service's player.
                binding?.playerView?.player = controller
                currentSongIndex
                // Reloads the whole list on every resume. For example, with a saved index of 2 and
                // a position of 45000, playback continues in the third song at 45 seconds.
                play(songsCollection, currentSongIndex)
                // A new listener is added to each controller built here. The previous controller
                // was released before this one was built.
                initController()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

    }

    /**
     * Releases the controller whenever the screen is no longer visible; onResume connects a new
     * one.
     */
    override fun onStop() {
        super.onStop()
        controllerFuture?.let { MediaController.releaseFuture(it) }
    }


    /**
     * Inflates the layout and decides where songsCollection comes from. The click listeners set
     * here stay only until onViewCreated sets new ones on the same views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAudioPlayerBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding!!.lifecycleOwner = this
        binding?.songCover?.setOnClickListener {
            Toast.makeText(requireContext(), "Clicked", Toast.LENGTH_SHORT).show()
        }
        binding?.icTimerBack?.setOnClickListener {
            binding?.timerView?.visibility = View.GONE
        }
        binding?.mediaa?.setOnClickListener {
            AppUtils.hideFragment(mActivity as AppCompatActivity, "audioEqualizer")
            binding?.timerView?.visibility = View.GONE
        }

        // Asks the app, through a shared LiveData, to hide the small popup player while this full
        // player is open.
        GlobalValues.hidePopupPlayer.postValue(true)


        // With neither flag set, the list comes from the last audioClicked event. LiveData
        // delivers it once the view lifecycle is started, which is before onResume reads it. That
        // branch keeps the event's own list object, while the other two branches copy
        // albumandartistCollection. A copy keeps the shared collection apart from the clear and
        // addAll done by the playlist sheet callback.
        if (!isFromPlayer && !fromVault)
            GlobalValues.audioClicked.observe(viewLifecycleOwner) {
                if (it != null) {
                    songsCollection = it.songsCollection
                }
            }
        else if (isFromPlayer) {
            songsCollection = ArrayList(albumandartistCollection)
        } else if (fromVault) {
            songsCollection = ArrayList(albumandartistCollection)
        }

        return binding?.root
    }

    /**
     * Sets up the controls that do not depend on the controller. sharedPref is created here,
     * before any onResume can call play.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction("onCreateView_AudioPlayerFragment", "AudioPlayerFragment")

        val appContext = requireContext()
        sharedPref = AppVaultManager(appContext)
        // Vault playback hides the sleep timer, list, menu and speed buttons. isInvisible keeps
        // their layout space, so the other controls do not shift.
        if (fromVault) {
            binding?.sleepTimeImage?.isInvisible = true
            binding?.showListImage?.isInvisible = true
            binding?.menu?.isInvisible = true
            binding?.exoPlaybackSpeed?.isInvisible = true
        } else {
            binding?.sleepTimeImage?.isVisible = true
            binding?.showListImage?.isVisible = true
            binding?.menu?.isVisible = true
            binding?.exoPlaybackSpeed?.isVisible = true
        }
        // Hides the host's bottom bar and popup player while this screen is shown; onDestroy
        // brings the popup back unless playback came from the vault.
        AppUtils.getMain(mActivity).hidebottombar()
        AppUtils.getMain(mActivity).hidePopUpAudioPlayer()

        binding?.showListImage?.setOnClickListener {
            showSongsBottomSheet()
        }

        viewModel.itemAddedOrRemoved.observe(
            viewLifecycleOwner
        ) { isAdded ->
            if (isAdded) {

            } else {

            }
        }

        // Opens the speed sheet with the controller's current speed; nothing happens until a
        // controller is connected.
        binding?.exoPlaybackSpeed?.setOnClickListener {
            controller?.playbackParameters?.let {
                showSpeedBottmSheetDialog(it.speed)
            }
        }

        binding?.fvtImage?.setOnClickListener {
            addOrRemoveFromFavourite()
        }

        // Leaves the player screen. The service keeps its own player, so this does not stop
        // playback by itself.
        binding?.vectorBack?.setOnClickListener {
            findNavController().popBackStack()
        }

        sleepTimerClicks()

        // Decodes the default cover resource into a Bitmap asynchronously and stores it in the
        // bitmap field when ready.
        Glide.with(requireContext()).asBitmap()
            .load(R.drawable.default_song_cover)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                }
            })

        // Runs last so its listeners for the cover, the background area and the timer back button
        // are the ones that remain.
        initButtonClicks()
    }

    /**
     * Wires the sleep timer panel. Each duration button starts AudioPlayerService with an integer
     * "duration" extra of 15, 30, 45 or 60 and tints the chosen option and the timer icon. The off
     * button sends the "resetSleepTimer" action instead. The colours are only a display of the
     * last choice and are not restored from the service.
     */
    private fun sleepTimerClicks() {
        binding?.mediaa?.setOnClickListener {
            binding?.timerView?.visibility = View.GONE

        }
        binding?.sleepTimeImage?.setOnClickListener {
            binding?.timerView?.visibility = View.VISIBLE

        }

        // Setting a listener makes the panel clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        binding?.timerView?.setOnClickListener {

        }

        // Stops the timer through a service action. The colour calls run twice, and the second set
        // wins: the icon is white, "off" is orangetabcolor and all durations are text_color_1.
        binding?.turnOff?.setOnClickListener {
            val typedValue = TypedValue()
            mActivity?.theme?.resolveAttribute(R.attr.selectedColor, typedValue, true)
            val colorId = typedValue.data
            val intent = Intent(requireContext(), AudioPlayerService::class.java)
            intent.action = "resetSleepTimer"
            requireContext().startService(intent)
            binding?.sleepTimeImage?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
            binding?.turnOff?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding?.fifteenMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
            binding?.thirtyMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.fortyFiveMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.sixtyMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.sleepTimeImage?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
            binding?.turnOff?.setTextColor(ContextCompat.getColor(requireContext(), R.color.orangetabcolor))
            binding?.fifteenMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.thirtyMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.fortyFiveMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.sixtyMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

        }

        // Starts the 15 timer; unlike the other durations, this choice is highlighted with
        // orangetabcolor.
        binding?.fifteenMint?.setOnClickListener {
            val intent = Intent(requireContext(), AudioPlayerService::class.java)
            intent.putExtra("duration", 15)
            requireContext().startService(intent)
            binding?.sleepTimeImage?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.orangetabcolor))
            binding?.turnOff?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.fifteenMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.orangetabcolor))
            binding?.thirtyMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.fortyFiveMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.sixtyMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
        }

        // Starts the 30 timer and highlights it and the timer icon in dark_mode_green while the
        // other options go back to text_color_1.
        binding?.thirtyMint?.setOnClickListener {
            val intent = Intent(requireContext(), AudioPlayerService::class.java)
            intent.putExtra("duration", 30)
            requireContext().startService(intent)
            binding?.sleepTimeImage?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_mode_green))
            binding?.turnOff?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.fifteenMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.thirtyMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_mode_green))
            binding?.fortyFiveMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.sixtyMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

        }

        // Starts the 45 timer with the same green highlight scheme as the 30 option.
        binding?.fortyFiveMint?.setOnClickListener {
            val intent = Intent(requireContext(), AudioPlayerService::class.java)
            intent.putExtra("duration", 45)
            requireContext().startService(intent)
            binding?.sleepTimeImage?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_mode_green))
            binding?.turnOff?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.fifteenMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.thirtyMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.fortyFiveMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_mode_green))
            binding?.sixtyMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
        }

        // Starts the 60 timer with the same green highlight scheme.
        binding?.sixtyMint?.setOnClickListener {
            val intent = Intent(requireContext(), AudioPlayerService::class.java)
            intent.putExtra("duration", 60)
            requireContext().startService(intent)
            binding?.sleepTimeImage?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_mode_green))
            binding?.turnOff?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.fifteenMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.thirtyMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.fortyFiveMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
            binding?.sixtyMint?.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_mode_green))
        }

    }

    /**
     * Opens the list sheet. The sheet reads the songs from a field set on ListBottonSheetDialoge
     * itself rather than from its arguments, and the arguments carry only the folder name and the
     * current index. A copy is handed over so the sheet's list is separate from songsCollection.
     */
    private fun showSongsBottomSheet() {
        val listBottomSheet = ListBottonSheetDialoge()
        val bundle = Bundle()
        val listAudio = arrayListOf<Audio>()
        listAudio.addAll(songsCollection)
        ListBottonSheetDialoge.listAudio = listAudio
        bundle.putString("folderName", folderName)
        bundle.putInt("position", currentSongIndex)
        listBottomSheet.arguments = bundle
        listBottomSheet.show(parentFragmentManager, "")

        listBottomSheet.setAudioPlayList(
            object : PlayerListSongAdapter.OnPlayListItemClicked {
                // The sheet returns the list it shows and the tapped position; that list replaces
                // songsCollection, and playback restarts on the tapped song with playWhenReady
                // true.
                override fun onPlayListItemClicked(position: Int, list: ArrayList<Audio>) {
                    songsCollection.clear()
                    songsCollection.addAll(list)
                    // Ignores positions outside the new list instead of letting seekTo move to an
                    // index that does not exist.
                    if (position < songsCollection.size) {
                        play(songsCollection, position, true)
                    }
                    listBottomSheet.dismiss()
                    AppUtils.firebaseUserAction("onPlayListItemClicked_AudioPlayerFragment", "AudioPlayerFragment")
                }
            })
    }

    private fun onMenuClick() {
        binding?.menu?.setOnClickListener {
            mActivity?.let { it1 ->
                PopupMenu(it1, binding?.menu).apply {
                    menuInflater?.inflate(R.menu.audio_player_menu, menu)
                    setOnMenuItemClickListener { item ->
                        if (currentSongIndex >= 0 && currentSongIndex < songsCollection.size) {
                            val currentSongObj = songsCollection[currentSongIndex]
                            when (item.itemId) {
                                R.id.album -> {
                                    val context = mActivity
                                    AppUtils.firebaseUserAction("albumBtnClicked_AudioPlayerFragment", "AudioPlayerFragment")
                                    lifecycleScope.launch {
                                        openAlbumOfSong(context, this@AudioPlayerFragment, currentSongObj)
                                    }
                                    true
                                }

                                R.id.artist -> {
                                    val context = mActivity
                                    AppUtils.firebaseUserAction("artistBtnClicked_AudioPlayerFragment", "AudioPlayerFragment")
                                    lifecycleScope.launch {
                                        openArtistOfSong(context, this@AudioPlayerFragment, currentSongObj)
                                    }
                                    true
                                }

                                R.id.setAsRingtone -> {
                                    val context = mActivity
                                    AppUtils.firebaseUserAction("setAsRingtone_AudioPlayerFragment", "AudioPlayerFragment")

                                    lifecycleScope.launch {
                                        try {
                                            context?.let { setAsRingtone(it, this@AudioPlayerFragment) }
                                        } catch (ex: Exception) {
                                            mActivity?.let {
                                                ToastUtils.showToast(
                                                    it,
                                                    "Private file does not set as ringtone"
                                                )
                                            }
                                        }
                                    }
                                    true
                                }

                                R.id.share -> {
                                    val context = mActivity
                                    AppUtils.firebaseUserAction("shareBtnClicked_AudioPlayerFragment", "AudioPlayerFragment")

                                    context?.let { shareAudio(it, currentSongObj) }
                                    true
                                }

                                R.id.showDetails -> {
                                    val context = mActivity
                                    AppUtils.firebaseUserAction("showDetailsBtnClicked_AudioPlayerFragment", "AudioPlayerFragment")

                                    context?.let { showDetailsDialoge(it, currentSongObj) }
                                    true
                                }

                                else -> false
                            }
                        } else {
                            false
                        }
                    }

                    show()
                }
            }
        }
    }


    private fun showDeleteDialoge(context: Context, item: Audio) {
        val deleteDialog = DeleteDialoge(context, item)
        deleteDialog.setCanceledOnTouchOutside(true)
        deleteDialog.deleteDialogBinding.btnDelete.setOnClickListener {
            deleteAudio(item)
            Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show()
            deleteDialog.dismiss()
        }
        deleteDialog.show()
    }

    /**
     * Builds the details dialog from the item plus the controller's duration. The duration is
     * converted from milliseconds to whole seconds, for example 215340 becomes 215. Resolution and
     * artist id are passed as empty strings. The dialog appears only when both the album name and
     * the duration are non-null, so without a connected controller it never opens.
     */
    private fun showDetailsDialoge(context: Context, item: Audio) {
        var albumName: String? = item.albumName
        val duration = controller?.duration?.div(1000)
        var artistID = ""
        var resolution = ""
        val absolutePath = item.path
        if (albumName == "") {
            // Album name is missing from the item, so look it up before showing the dialog
            lifecycleScope.launch {
                // getAlbumNameByUri switches to Dispatchers.IO for the query and resumes here on
                // the main thread, where creating the dialog is allowed.
                albumName = getAlbumNameByUri(context, item.path)
                val name = albumName
                if (name != null && duration != null) {
                    val detailsDialoge = DetailsDialoge(
                        context,
                        item,
                        name,
                        duration,
                        resolution,
                        artistID,
                        item.path
                    )
                    detailsDialoge.setCanceledOnTouchOutside(true)
                    detailsDialoge.show()
                }
            }
        } else {
            albumName?.let {
                duration?.let { duration ->
                    val detailsDialoge = DetailsDialoge(
                        context,
                        item,
                        it,
                        duration,
                        resolution,
                        artistID,
                        absolutePath
                    )
                    detailsDialoge.setCanceledOnTouchOutside(true)
                    detailsDialoge.show()
                }
            }
        }
    }

    /**
     * Shows the speed choices with the button equal to the current speed marked as activated.
     * Comparison is exact, so a speed such as 1.75 leaves every button unmarked. If the fragment
     * is detached the dialog is null and show does nothing, although the binding is still
     * inflated.
     */
    private fun showSpeedBottmSheetDialog(speed: Float) {
        Log.i("Speed", speed.toString())
        val dialog = mActivity?.let { BottomSheetDialog(it) }
        val dialogBinding = SongSpeedDialogBinding.inflate(layoutInflater)
        dialog?.setContentView(dialogBinding.root)

        if (speed == 0.25f) {
            dialogBinding.zeroPointTwentyFive.isActivated = true
        }
        if (speed == 0.5f) {
            dialogBinding.zeroPointFive.isActivated = true
        }
        if (speed == 1f) {
            dialogBinding.onePointZero.isActivated = true
        }
        if (speed == 1.25f) {
            dialogBinding.onePointTwentyFive.isActivated = true
        }
        if (speed == 1.5f) {
            dialogBinding.onePointFive.isActivated = true
        }
        if (speed == 2f) {
            dialogBinding.twoPintZero.isActivated = true
        }
        if (speed == 3f) {
            dialogBinding.threePointZero.isActivated = true
        }
        if (speed == 4f) {
            dialogBinding.fourPointZero.isActivated = true
        }

        // Each option activates only its own button, applies the speed to the connected controller
        // and stores it in the companion playbackSpeed. The stored value is kept even when no
        // controller is connected.
        dialogBinding.zeroPointTwentyFive.setOnClickListener {
            dialogBinding.zeroPointTwentyFive.isActivated = true
            dialogBinding.zeroPointFive.isActivated = false
            dialogBinding.onePointZero.isActivated = false
            dialogBinding.onePointTwentyFive.isActivated = false
            dialogBinding.onePointFive.isActivated = false
            dialogBinding.twoPintZero.isActivated = false
            dialogBinding.threePointZero.isActivated = false
            dialogBinding.fourPointZero.isActivated = false
            controller?.setPlaybackSpeed(0.25f)
            playbackSpeed = 0.25f

        }

        dialogBinding.zeroPointFive.setOnClickListener {
            dialogBinding.zeroPointTwentyFive.isActivated = false
            dialogBinding.zeroPointFive.isActivated = true
            dialogBinding.onePointZero.isActivated = false
            dialogBinding.onePointTwentyFive.isActivated = false
            dialogBinding.onePointFive.isActivated = false
            dialogBinding.twoPintZero.isActivated = false
            dialogBinding.threePointZero.isActivated = false
            dialogBinding.fourPointZero.isActivated = false
            controller?.setPlaybackSpeed(0.5f)
            playbackSpeed = 0.5f
        }
        dialogBinding.onePointZero.setOnClickListener {
            dialogBinding.zeroPointTwentyFive.isActivated = false
            dialogBinding.zeroPointFive.isActivated = false
            dialogBinding.onePointZero.isActivated = true
            dialogBinding.onePointTwentyFive.isActivated = false
            dialogBinding.onePointFive.isActivated = false
            dialogBinding.twoPintZero.isActivated = false
            dialogBinding.threePointZero.isActivated = false
            dialogBinding.fourPointZero.isActivated = false
            controller?.setPlaybackSpeed(1f)
            playbackSpeed = 1f
        }

        dialogBinding.onePointTwentyFive.setOnClickListener {
            dialogBinding.zeroPointTwentyFive.isActivated = false
            dialogBinding.zeroPointFive.isActivated = false
            dialogBinding.onePointZero.isActivated = false
            dialogBinding.onePointTwentyFive.isActivated = true
            dialogBinding.onePointFive.isActivated = false
            dialogBinding.twoPintZero.isActivated = false
            dialogBinding.threePointZero.isActivated = false
            dialogBinding.fourPointZero.isActivated = false
            controller?.setPlaybackSpeed(1.25f)
            playbackSpeed = 1.25f
        }
        dialogBinding.onePointFive.setOnClickListener {
            dialogBinding.zeroPointTwentyFive.isActivated = false
            dialogBinding.zeroPointFive.isActivated = false
            dialogBinding.onePointZero.isActivated = false
            dialogBinding.onePointTwentyFive.isActivated = false
            dialogBinding.onePointFive.isActivated = true
            dialogBinding.twoPintZero.isActivated = false
            dialogBinding.threePointZero.isActivated = false
            dialogBinding.fourPointZero.isActivated = false
            controller?.setPlaybackSpeed(1.5f)
            playbackSpeed = 1.5f
        }

        dialogBinding.twoPintZero.setOnClickListener {
            dialogBinding.zeroPointTwentyFive.isActivated = false
            dialogBinding.zeroPointFive.isActivated = false
            dialogBinding.onePointZero.isActivated = false
            dialogBinding.onePointTwentyFive.isActivated = false
            dialogBinding.onePointFive.isActivated = false
            dialogBinding.twoPintZero.isActivated = true
            dialogBinding.threePointZero.isActivated = false
            dialogBinding.fourPointZero.isActivated = false
            controller?.setPlaybackSpeed(2f)
            playbackSpeed = 2f
        }
        dialogBinding.threePointZero.setOnClickListener {
            dialogBinding.zeroPointTwentyFive.isActivated = false
            dialogBinding.zeroPointFive.isActivated = false
            dialogBinding.onePointZero.isActivated = false
            dialogBinding.onePointTwentyFive.isActivated = false
            dialogBinding.onePointFive.isActivated = false
            dialogBinding.twoPintZero.isActivated = false
            dialogBinding.threePointZero.isActivated = true
            dialogBinding.fourPointZero.isActivated = false
            controller?.setPlaybackSpeed(3f)
            playbackSpeed = 3f
        }
        dialogBinding.fourPointZero.setOnClickListener {
            dialogBinding.zeroPointTwentyFive.isActivated = false
            dialogBinding.zeroPointFive.isActivated = false
            dialogBinding.onePointZero.isActivated = false
            dialogBinding.onePointTwentyFive.isActivated = false
            dialogBinding.onePointFive.isActivated = false
            dialogBinding.twoPintZero.isActivated = false
            dialogBinding.threePointZero.isActivated = false
            dialogBinding.fourPointZero.isActivated = true
            controller?.setPlaybackSpeed(4f)
            playbackSpeed = 4f
        }

        dialog?.show()
    }


    /**
     * Toggles the current song in the favourites store through the shared view model; an
     * out-of-range index does nothing.
     */
    private fun addOrRemoveFromFavourite() {
        if (currentSongIndex >= 0 && currentSongIndex < songsCollection.size) {
            viewModel.addOrRemoveFromDb(songsCollection[currentSongIndex])
        }
    }

    /**
     * requireActivity is valid here because onAttach runs once the fragment has a host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    /**
     * Adds the listener that keeps currentSongIndex and the on-screen song info in step with the
     * service's player. Each event first copies currentMediaItemIndex, which is -1 for an empty
     * timeline and is then ignored.
     */
    private fun initController() {
        controller?.addListener(object : Player.Listener {
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                super.onMediaMetadataChanged(mediaMetadata)
                controller?.let {
                    val index = it.currentMediaItemIndex
                    if (index >= 0) {
                        currentSongIndex = index
                    }
                }
                try {
                    // Reloads the displayed song details through refreshSongInfo in a coroutine
                    // tied to the fragment's lifecycle.
                    lifecycleScope.launch {
                        refreshSongInfo(this@AudioPlayerFragment)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                // Marks the cover as not loaded for the item that is now playing.
                isImageLoaded = false
                // Without usable metadata, fall back to the local song list for title and artist
                if (mediaItem == null || mediaItem.mediaMetadata.title == null && currentSongIndex >= 0) {
                    controller?.let {
                        val index = it.currentMediaItemIndex
                        if (index >= 0) {
                            currentSongIndex = index
                        }
                    }
                    if (currentSongIndex >= 0 && currentSongIndex < songsCollection.size) {
                        binding?.songTitle?.text = songsCollection[currentSongIndex].title
                        binding?.songArtist?.text = songsCollection[currentSongIndex].artist
                    }
                }

            }


            // Stores whether playback is running in sharedPref; play later reads it to decide
            // whether to call play() after loading a playlist.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                sharedPref?.savePlayPauseState(isPlaying)
                controller?.let {
                    val index = it.currentMediaItemIndex
                    if (index >= 0) {
                        currentSongIndex = index
                    }
                }
                try {
                    currentSongIndex
                    // Only the upper bound is checked here; an exception from indexing is caught
                    // and printed.
                    if (currentSongIndex < songsCollection.size) {
                        binding?.songTitle?.text = songsCollection[currentSongIndex].title
                        binding?.songArtist?.text = songsCollection[currentSongIndex].artist
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            // Tints the repeat toggle, which is found by the media3 control id exo_repeat_toggle,
            // dark_mode_green with SRC_IN on every repeat mode change.
            override fun onRepeatModeChanged(repeatMode: Int) {
                super.onRepeatModeChanged(repeatMode)
                mActivity?.let {
                    val color = ContextCompat.getColor(it, R.color.dark_mode_green)
                    val repeatIconImageView =
                        binding?.root?.findViewById<ImageView>(R.id.exo_repeat_toggle)
                    repeatIconImageView?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }

            // Shuffle on tints the exo_shuffle icon dark_mode_green with SRC_IN. Shuffle off uses
            // ImageView's single-argument setColorFilter, which applies white with SRC_ATOP.
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                super.onShuffleModeEnabledChanged(shuffleModeEnabled)
                mActivity?.let {
                    if (shuffleModeEnabled) {
                        val color = ContextCompat.getColor(it, R.color.dark_mode_green)
                        val shuffleIconImageView =
                            binding?.root?.findViewById<ImageView>(R.id.exo_shuffle)
                        shuffleIconImageView?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    } else {
                        val color = ContextCompat.getColor(it, R.color.white)
                        val shuffleIconImageView =
                            binding?.root?.findViewById<ImageView>(R.id.exo_shuffle)
                        shuffleIconImageView?.setColorFilter(color)
                    }
                }
            }

            // Logs the new state by name; an unknown value comes from getStateName as null and is
            // logged as the text "null".
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                log("onPlaybackStateChanged=" + getStateName(playbackState))
                playbackPosition = playbackState.toLong()
            }

            // Playback errors are only logged; nothing on screen changes.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                log("onPlayerError=" + error.stackTraceToString())
            }

            override fun onPlayerErrorChanged(error: PlaybackException?) {
                super.onPlayerErrorChanged(error)
                log("onPlayerErrorChanged=" + error?.stackTraceToString())
            }
        })
    }


    /**
     * Reads embedded artwork from the audio file in a coroutine and shows it, falling back to the
     * default cover when none is found. It returns without changes if the fragment has already
     * been detached.
     */
    internal fun loadImageFromAudio(audioUri: Uri) {
        lifecycleScope.launch {
            val audioImageRetriever = AudioImageRetriever()
            val bitmap = audioImageRetriever.getImageFromAudio(mActivity ?: return@launch, audioUri)
            if (bitmap != null) {
                binding?.songCover?.setImageBitmap(bitmap)
            } else {
                binding?.songCover?.setImageResource(R.drawable.default_song_cover)
            }
        }
    }


    /**
     * Maps the four media3 player states to names for logging and returns null for any other
     * value.
     */
    private fun getStateName(i: Int): String? {
        return when (i) {
            Player.STATE_IDLE -> "STATE_IDLE"
            Player.STATE_BUFFERING -> "STATE_BUFFERING"
            Player.STATE_READY -> "STATE_READY"
            Player.STATE_ENDED -> "STATE_ENDED"
            else -> null
        }
    }

    /**
     * Tints the repeat toggle for a given mode: white for REPEAT_MODE_OFF, dark_mode_green for
     * REPEAT_MODE_ALL and REPEAT_MODE_ONE. Any other value leaves the icon unchanged.
     */
    internal fun checkRepeatMode(repeatMode: Int) {
        when (repeatMode) {
            Player.REPEAT_MODE_OFF -> {
                mActivity?.let {
                    val color = ContextCompat.getColor(it, R.color.white)
                    val repeatIconImageView =
                        binding?.root?.findViewById<ImageView>(R.id.exo_repeat_toggle)
                    repeatIconImageView?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }

            Player.REPEAT_MODE_ALL -> {
                mActivity?.let {
                    val color = ContextCompat.getColor(it, R.color.dark_mode_green)
                    val repeatIconImageView =
                        binding?.root?.findViewById<ImageView>(R.id.exo_repeat_toggle)
                    repeatIconImageView?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }

            Player.REPEAT_MODE_ONE -> {
                mActivity?.let {
                    val color = ContextCompat.getColor(it, R.color.dark_mode_green)
                    val repeatIconImageView =
                        binding?.root?.findViewById<ImageView>(R.id.exo_repeat_toggle)
                    repeatIconImageView?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }

        }
    }

    /**
     * Uses the same tint rule as the shuffle listener in initController, so callers can sync the
     * icon without waiting for a change event.
     */
    internal fun checkShuffleMode(shuffleModeEnabled: Boolean) {
        // Update the shuffle button based on the shuffle mode
        if (shuffleModeEnabled) {
            mActivity?.let {
                val color = ContextCompat.getColor(it, R.color.dark_mode_green)
                val shuffleIconImageView =
                    binding?.root?.findViewById<ImageView>(R.id.exo_shuffle)
                shuffleIconImageView?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }

        } else {
            mActivity?.let {
                val color = ContextCompat.getColor(it, R.color.white)
                val shuffleIconImageView =
                    binding?.root?.findViewById<ImageView>(R.id.exo_shuffle)
                shuffleIconImageView?.setColorFilter(color)
            }
        }
    }

    /**
     * Replaces the controller's whole playlist with one MediaItem per song, using the file path as
     * the media id and the album name as album title. setMediaItems with resetPosition true
     * discards the old position. seekTo then picks the item and millisecond offset. For example,
     * with 3 songs, index 1 and position 0, the second song starts from the beginning.
     */
    private fun play(
        songsCollection: ArrayList<Audio>,
        currentIndex: Int,
        playwhenrady: Boolean = false
    ) {
        val playListToPlay = arrayListOf<MediaItem>()
        for (song in songsCollection) {
            val mediaItem =
                MediaItem.Builder().setMediaMetadata(MediaMetadata.Builder().setAlbumTitle(song.albumName).build())
                    .setMediaId(song.path).build()
            playListToPlay.add(mediaItem)
        }
        controller?.setMediaItems(playListToPlay, true)
        controller?.seekTo(currentIndex, playbackPosition)
        controller?.prepare()
        // playWhenReady comes from the caller, but a saved playing state in sharedPref starts
        // playback anyway through play().
        controller?.playWhenReady = playwhenrady
        if(sharedPref?.playPauseState!!){
            controller?.play()
        }

    }

    /**
     * Saves the position and item index so the next onResume, which reloads the whole playlist,
     * continues at the same spot.
     */
    override fun onPause() {
        super.onPause()
        isImageLoaded = false
        controller?.let {
            playbackPosition = it.currentPosition
            currentSongIndex = it.currentMediaItemIndex
        }
    }

    /**
     * Logs at error level under a fixed tag so these messages stand out in logcat.
     */
    private fun log(message: String) {
        Log.e("=====[TestMedia]=====", message)
    }


    /**
     * mActivity is still set here because onDetach runs after onDestroy. Leaving a non-vault
     * session shows the popup player again; vault sessions keep it hidden.
     */
    override fun onDestroy() {
        if (!fromVault)
            AppUtils.getMain(mActivity).showPopUpAudioPlayer()
        else
            AppUtils.getMain(mActivity).hidePopUpAudioPlayer()

        super.onDestroy()
    }

    /**
     * Treats the stored path as a content Uri and resolves it to a file path before sharing; if no
     * file path can be found, nothing is shared.
     */
    fun shareAudio(context: Context, item: Audio) {
        val audioUri: Uri = Uri.parse(item.path)
        binding?.root?.context?.let {
            AppUtils.getFilePathFromContentUri(audioUri, it)?.let { it1 ->
                AppUtils.shareAudio(
                    context, File(it1)
                )
            }
        }
    }

    /**
     * Starts the removal in a coroutine and then navigates back at once, without waiting for the
     * removal to finish.
     */
    fun deleteAudio(item: Audio) {
        val audioUri: Uri = Uri.parse(item.path)
        lifecycleScope.launch {
            removeAudioFile(audioUri, this@AudioPlayerFragment, item)
        }
        if (mActivity != null) {
            mActivity!!.backNavigateTo()
        }

    }

    /**
     * Parses the stored path into a Uri and runs the content query on Dispatchers.IO, so the
     * caller's main thread is not blocked; the result is null when the query finds nothing.
     */
    internal suspend fun getAlbumNameByUri(context: Context, songUri: String): String? {
        val uri = songUri.toUri()
        return withContext(Dispatchers.IO) { queryAlbumName(uri, context) }
    }

    /**
     * Same pattern as getAlbumNameByUri: the stored path becomes a Uri and the album id lookup
     * runs on Dispatchers.IO.
     */
    suspend fun getAlbumIdOfSong(context: Context, songUri: String): Long? {
        val uri = songUri.toUri()
        return withContext(
            Dispatchers.IO
        ){queryAlbumId(uri,context)}
    }

    /**
     * Looks up the file size on Dispatchers.IO and returns it as text.
     */
    suspend fun getSongSize(context: Context, songUri: String): String? {
        val uri = songUri.toUri()
        return withContext(Dispatchers.IO) { querySongSize(uri, context) }
    }

    /**
     * Looks up the date the song was added on Dispatchers.IO and returns it as text.
     */
    suspend fun getDateAddedOfSong(context: Context, songUri: String): String? {
        val uri = songUri.toUri()
        return withContext(Dispatchers.IO) { queryDateAdded(uri, context) }
    }

    /**
     * Looks up the song's artist id on Dispatchers.IO; null when it cannot be found.
     */
    suspend fun getArtistIdOfSong(context: Context, songUri: String): Long? {
        val uri = songUri.toUri()
        return withContext(Dispatchers.IO) { queryArtistId(uri, context) }
    }

    /**
     * Builds the Albums object for an album id on Dispatchers.IO.
     */
    suspend fun getAlbumObject(context: Context, albumId: Long): Albums? {
        return withContext(Dispatchers.IO) { queryAlbum(context, albumId) }
    }

    /**
     * Builds the Artist object for an artist id on Dispatchers.IO.
     */
    suspend fun getArtistObject(context: Context, artistId: Long): Artist? {
        return withContext(Dispatchers.IO) { queryArtist(context, artistId) }
    }

    companion object {
        /**
         * Shared by every instance and kept after the fragment is gone, so it holds the last speed
         * picked in any speed sheet; it starts at normal speed, 1f.
         */
        var playbackSpeed: Float = 1f
    }

    /**
     * Handles the numbered items sent back by MenuBottomDialoge: 1 album, 2 artist, 3 ringtone, 4
     * share, 5 file info. Other numbers and an out-of-range current index do nothing.
     */
    override fun menuItemClicked(itemNumber: Int) {
        if (currentSongIndex >= 0 && currentSongIndex < songsCollection.size) {
            val currentSongObj = songsCollection[currentSongIndex]
            when (itemNumber) {
                1 -> {
                    val context = mActivity
                    AppUtils.firebaseUserAction("albumBtnClicked_AudioPlayerFragment", "AudioPlayerFragment")
                    // The album and artist screens are opened from coroutines in lifecycleScope,
                    // so the work is dropped if the fragment is destroyed first.
                    lifecycleScope.launch {
                        openAlbumOfSong(context, this@AudioPlayerFragment, currentSongObj)
                    }
                }

                2 -> {
                    val context = mActivity
                    AppUtils.firebaseUserAction("artistBtnClicked_AudioPlayerFragment", "AudioPlayerFragment")
                    lifecycleScope.launch {
                        openArtistOfSong(context, this@AudioPlayerFragment, currentSongObj)
                    }
                }

                3 -> {
                    val context = mActivity
                    AppUtils.firebaseUserAction("setAsRingtone_AudioPlayerFragment", "AudioPlayerFragment")

                    // Any exception while setting the ringtone is turned into a short toast
                    // instead of being rethrown.
                    lifecycleScope.launch {
                        try {
                            context?.let { setAsRingtone(it, this@AudioPlayerFragment) }
                        } catch (ex: Exception) {
                            mActivity?.let {
                                ToastUtils.showToast(
                                    it,
                                    "Private file does not set as ringtone"
                                )
                            }
                        }
                    }
                }

                4 -> {
                    val context = mActivity
                    AppUtils.firebaseUserAction("shareBtnClicked_AudioPlayerFragment", "AudioPlayerFragment")

                    context?.let { shareAudio(it, currentSongObj) }
                }

                5 -> {
                    if (mActivity != null) {
                        AppUtils.firebaseUserAction("showDetailsBtnClicked_AudioPlayerFragment", "AudioPlayerFragment")
                        val fileInfoBottomSheet = FileInfoBottomSheet()
                        val bundle = Bundle()
                        // putSerializable is used, so Audio must implement Serializable for this
                        // call to compile; the sheet receives it under the key "audio".
                        bundle.putSerializable("audio", currentSongObj)
                        fileInfoBottomSheet.arguments = bundle
                        fileInfoBottomSheet.show(parentFragmentManager, "")
                    }
                }

            }
        }
    }
}
