/*
 * Shows a searchable list of one kind of music item (songs, albums, artists or favourites), chosen
 * by the navigation arguments and filled from lists held by the injected WeakReferenceAudio
 * holder. setRecycler builds the one adapter for that kind, then setupSearch wires the search box
 * to it. From then on, whichever adapter lateinit is initialized decides which branch every
 * search, refresh and menu action takes. Song clicks post a play request through
 * GlobalValues.audioClicked, while album and artist clicks navigate to their song screens; each
 * path may first show an interstitial ad. Deletes go through the view model and reload the song
 * list afterwards, keeping the current query applied.
 */
package com.caldarel.hdvideoplayer.ui.searchaudio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentSearchAudioBinding
import com.caldarel.hdvideoplayer.ui.albumb.adapter.AlbumAdapter
import com.caldarel.hdvideoplayer.ui.albumb.adapter.AlbumsClickListner
import com.caldarel.hdvideoplayer.ui.albumb.model.Albums
import com.caldarel.hdvideoplayer.ui.artist.adapter.ArtistAdapter
import com.caldarel.hdvideoplayer.ui.artist.adapter.ArtistClickListner
import com.caldarel.hdvideoplayer.ui.artist.model.Artist
import com.caldarel.hdvideoplayer.ui.favorite.adapter.FavouriteCLickListner
import com.caldarel.hdvideoplayer.ui.favorite.adapter.FavouriteSongAdapter
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.ModelPopupAudio
import com.caldarel.hdvideoplayer.ui.songs.DELETE_PERMISSION_REQUEST
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioSongClickListner
import com.caldarel.hdvideoplayer.ui.songs.adapter.SongsAdapter
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.WeakReferenceAudio
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * One instance serves as the click listener for all four adapter kinds, so the adapter built in
 * setRecycler calls back into the matching override below.
 */
@AndroidEntryPoint(Fragment::class)
class SearchAudioFragment : Hilt_SearchAudioFragment(), AudioSongClickListner,
    AlbumsClickListner, ArtistClickListner, FavouriteCLickListner {

    /**
     * Kept across view recreations: onCreateView inflates only when this is still unset, so coming
     * back to this screen reuses the same view tree, including its search text.
     */
    lateinit var binding: FragmentSearchAudioBinding

    @Inject
    lateinit var audioWeakrefrence: WeakReferenceAudio

    internal val mViewmodel: SearchAudioViewModel by viewModels()

    lateinit var songsAdapter: SongsAdapter
    lateinit var albumAdapter: AlbumAdapter
    lateinit var artistAdapter: ArtistAdapter
    lateinit var favouriteAdapter: FavouriteSongAdapter
    /**
     * Song list from the last reload after a consented delete, as passed to songsAdapter.setData.
     */
    var audioList: List<Audio> = emptyList()
    private val args: SearchAudioFragmentArgs by navArgs()
    var flow: Flow<List<Audio>>? = null

    /**
     * Set in onAttach and cleared in onDetach. Callbacks that can run later (menus, ad callbacks,
     * results) read it through ?.let, so they do nothing once the fragment is detached.
     */
    var mActivity: FragmentActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only the first time; later calls return the kept root so list and query state
        // survive.
        if (!::binding.isInitialized) {
            binding = FragmentSearchAudioBinding.inflate(inflater, container, false)
            // Layout observers follow the fragment's lifecycle rather than a single view's,
            // matching a binding that outlives each onCreateView call.
            binding.lifecycleOwner = this
        }
        // Makes the header's back arrow visible; onViewCreated gives it the pop-back-stack action.
        binding.appHeader.back.visibility = View.VISIBLE

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction(
            "onViewCreated_SearchAudioFragment",
            "SearchAudioFragment"
        )
        // Runs before the observers below, so the mode's adapter exists by the time a delete
        // result arrives.
        setRecycler()
        binding.appHeader.back.setOnClickListener {
            findNavController().popBackStack()
        }
        // A delete that needs the user's consent asks for it here; onActivityResult finishes it.
        mViewmodel.permissionNeededForDelete.observe(viewLifecycleOwner) { sender ->
            sender?.let { startIntentSenderForResult(it, DELETE_PERMISSION_REQUEST, null, 0, 0, 0, null) }
        }
        // A song deleted without a consent prompt leaves the list, and the list searched, at once.
        mViewmodel.isForDelete.observe(viewLifecycleOwner) { deleted ->
            val act = mActivity
            // Only song mode initializes songsAdapter, so in album, artist or favourite mode a
            // delete result is ignored here.
            if (deleted == true && act != null && ::songsAdapter.isInitialized) lifecycleScope.launch {
                // first() takes one snapshot of the device's audio, rather than a collection that
                // keeps running.
                val audios = mViewmodel.getAudios(act.contentResolver).first()
                // Writing the fresh list back to the holder means that clearing the search later
                // restores the list without the deleted song.
                audioWeakrefrence.setObjectaudio(audios)
                songsAdapter.setData(audios)
                // setData installs the full list, so the current query is applied again. With the
                // query "rock", the list stays narrowed to matches instead of showing every song.
                songsAdapter.filter(binding.appHeader.searchView.query.toString())
            }
        }
    }

    /**
     * The flags are checked in the order isSong, isAlbum, isArtist, isFavourite, and only the
     * first true one builds an adapter. If none is set, the list has no adapter and no search
     * listener is attached. Each !! throws if mActivity is null, which onAttach rules out while
     * the fragment is attached.
     */
    fun setRecycler() {
        binding.searchRv.hasFixedSize()
        binding.searchRv.layoutManager = LinearLayoutManager(
            mActivity, LinearLayoutManager.VERTICAL, false
        )

        if (args.isSong) {
            songsAdapter = mActivity?.let {
                SongsAdapter(
                    audioWeakrefrence.objectaudio,
                    this, true, it
                )
            }!!
            binding.searchRv.adapter = songsAdapter
            // Attached only after the adapter is assigned, because the listener picks its branch
            // from which adapter lateinit is initialized.
            setupSearch()
        } else if (args.isAlbum) {
            albumAdapter = mActivity?.let {
                AlbumAdapter(
                    audioWeakrefrence.objectalbum,
                    this, it
                )
            }!!
            binding.searchRv.adapter = albumAdapter
            setupSearch()
        } else if (args.isArtist) {
            artistAdapter = mActivity?.let {
                ArtistAdapter(
                    audioWeakrefrence.objectartist,
                    this, it
                )
            }!!
            binding.searchRv.adapter = artistAdapter
            setupSearch()
        } else if (args.isFavourite) {
            favouriteAdapter = mActivity?.let {
                FavouriteSongAdapter(
                    audioWeakrefrence.objectfav,
                    this, it
                )
            }!!
            binding.searchRv.adapter = favouriteAdapter
            setupSearch()
        }
    }

    /**
     * Submit and text change both filter the mode's adapter, checking the lateinits in the same
     * order as setRecycler. Only one of them is ever set, so every call reaches the same adapter.
     */
    fun setupSearch() {
        val searchView = binding.appHeader.searchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                if (::songsAdapter.isInitialized) {
                    songsAdapter.filter(query)
                } else if (::albumAdapter.isInitialized) {
                    albumAdapter.filter(query)
                } else if (::artistAdapter.isInitialized) {
                    artistAdapter.filter(query)
                } else if (::favouriteAdapter.isInitialized) {
                    favouriteAdapter.filter(query)
                }
                // The not-found state is read from the adapter's item count right after filtering.
                showNotFound()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (::songsAdapter.isInitialized) {
                    songsAdapter.filter(newText)
                    // An emptied query reloads the whole song list from the holder after
                    // filter(""), so any song removed since the screen opened stays out.
                    if (newText.isEmpty()) {
                        val currentSortType = audioWeakrefrence.objectaudio
                        songsAdapter.setData(currentSortType)
                    }
                } else if (::albumAdapter.isInitialized) {
                    albumAdapter.filter(newText)
                    if (newText.isEmpty()) {
                        albumAdapter.setData(audioWeakrefrence.objectalbum)
                    }

                } else if (::artistAdapter.isInitialized) {
                    artistAdapter.filter(newText)
                    if (newText.isEmpty()) {
                        artistAdapter.setData(audioWeakrefrence.objectartist)
                    }

                } else if (::favouriteAdapter.isInitialized) {
                    favouriteAdapter.filter(newText)
                    if (newText.isEmpty()) {
                        favouriteAdapter.setData(audioWeakrefrence.objectfav)
                    }
                }
                // Runs on every keystroke, so the sign appears and disappears as the query narrows
                // or widens.
                showNotFound()
                return true
            }

        })
    }

    /** The not-found sign shows while the search matches nothing. */
    private fun showNotFound() {
        // With no adapter, the count is null rather than 0, so the sign stays hidden.
        binding.icNotFound.visibility = if (binding.searchRv.adapter?.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * A video player left in picture-in-picture mode is closed and removed from recents before the
     * song starts.
     */
    override fun onSongClicked(position: Int, list: List<Audio>) {
        if (PlayerVideoActivity.instance != null && PlayerVideoActivity.isPipMode) PlayerVideoActivity.instance?.finishAndRemoveTask()
        mActivity?.let {
            AppUtils.firebaseUserAction(
                "onSongClicked_SearchAudioFragment",
                "SearchAudioFragment"
            )
            val result = Bundle()
            result.putInt("index", position)
            result.putBoolean("new", true)
            // Copies the clicked list into a new ArrayList, which becomes the play queue handed to
            // the player.
            val items = ArrayList<Audio>()
            items.addAll(list)
            showInterstitialAdOnAudio(it, result, true, position, items)
        }
    }

    override fun onOptionsinFavouriteClicked(
        context: Context,
        anchorView: View,
        position: Int,
        list: List<Audio>
    ) {
        // position indexes the list the adapter passes in, which is the list as currently shown.
        val item = list[position]
        val popupMenu = PopupMenu(context, anchorView)
        popupMenu.inflate(R.menu.favourite_item_menu)

        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // Plays like a normal song click, with isNew true and the shown favourites as the
                // queue.
                R.id.playAudio -> {
                    mActivity?.let {
                        val result = Bundle()
                        result.putInt("index", position)
                        val items = ArrayList<Audio>()
                        items.addAll(list)
                        showInterstitialAdOnAudio(it, result, true, position, items)
                    }
                    true
                }

                R.id.unFavoriteAudio -> {
                    // The view model removes the favourite from storage, then the lines below
                    // update what is on screen.
                    mViewmodel.removeSong(item)
                    // The song leaves the listed favourites too, the search kept.
                    audioWeakrefrence.objectfav.remove(item)
                    favouriteAdapter.setData(audioWeakrefrence.objectfav)
                    favouriteAdapter.filter(binding.appHeader.searchView.query.toString())
                    // Reapplying the query can leave no matches, so the not-found sign is
                    // refreshed as well.
                    showNotFound()
                    true
                }

                R.id.shareAudio -> {
                    // The stored path is parsed as a URI and turned back into a file path. !!
                    // throws if the song has no path; a null file path skips sharing without a
                    // message.
                    val Uri = item.path?.toUri()
                    val filePath =
                        AppUtils.getFilePathFromContentUri(Uri!!, binding.root.context)
                    if (filePath != null) {
                        shareAudio(mActivity!!, File(filePath))
                    }
                    true
                }

                else -> false
            }
        }
        popupMenu.show()
    }

    override fun onOptionsClicked(
        context: Context,
        anchorView: View,
        position: Int,
        list: List<Audio>
    ) {
        val item = list[position]
        val popupMenu = PopupMenu(context, anchorView)
        popupMenu.inflate(R.menu.recyclerview_audio_item_menu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.playAudio -> {
                    mActivity?.let {
                        val result = Bundle()
                        result.putInt("index", position)
                        result.putBoolean("new", true)
                        val items = ArrayList<Audio>()
                        items.addAll(list)
                        showInterstitialAdOnAudio(it, result, true, position, items)
                    }
                    true
                }

                R.id.deleteAudio -> {
                    // Starts the delete. Any consent prompt and the refresh arrive later through
                    // the observers set in onViewCreated.
                    deleteAudio(item)
                    true
                }

                R.id.favoriteAudio -> {
                    // The toast appears as soon as the insert is requested, without waiting for
                    // its result.
                    mViewmodel.insertSong(item)
                    Toast.makeText(mActivity, "added to favourite list", Toast.LENGTH_SHORT).show()
                    true
                }

                R.id.shareAudio -> {
                    val Uri = item.path?.toUri()
                    val filePath =
                        AppUtils.getFilePathFromContentUri(Uri!!, binding.root.context)
                    if (filePath != null) {
                        shareAudio(mActivity!!, File(filePath))

                    }
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    /**
     * Needed by the listener interface; this screen takes no action here.
     */
    override fun onAudioDelete(item: Audio) {
    }

    /**
     * Needed by the listener interface; this screen takes no action here.
     */
    override fun onRenameAudio(item: Audio) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // DELETE_PERMISSION_REQUEST: the user's answer to the delete request
        if (requestCode == DELETE_PERMISSION_REQUEST && resultCode == Activity.RESULT_OK) {
            // urinew is the URI the view model kept when it asked for consent. isDelete is true
            // only when deleteAudioFile returns true. A missing URI or activity, or an exception,
            // leaves isDelete as something other than true.
            val isDelete = mViewmodel.urinew?.let { uri ->
                mActivity?.let { activity ->
                    try {
                        AppUtils.deleteAudioFile(activity, uri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Only a true result reloads the list; every other outcome falls into the empty branch
            // and leaves the list as it is.
            when (isDelete) {
                true -> {
                    // The flow is obtained now, while mActivity is known to be non-null.
                    val temFlow = mActivity?.let { mViewmodel.getAudios(it.contentResolver) }
                    // Collection runs in the fragment's lifecycle scope, so each emitted list
                    // updates the holder and adapter until that scope ends.
                    lifecycleScope.launch {
                        temFlow?.collect { audios ->
                            audioList = audios
                            audioWeakrefrence.setObjectaudio(audios)
                            songsAdapter.setData(audioList)
                            // Keeps the user's search applied to the refreshed list.
                            songsAdapter.filter(binding.appHeader.searchView.query.toString())
                        }
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Needs both a path and an attached activity; otherwise nothing happens. deleteSong runs
     * before deleteSongFromDb inside the same coroutine, so the removal from the view model's
     * store follows the file delete request.
     */
    fun deleteAudio(item: Audio) {
        val Uri = item.path?.toUri()
        lifecycleScope.launch {
            if (Uri != null) {
                if (mActivity != null) {
                    mViewmodel.deleteSong(Uri, mActivity!!)
                    mViewmodel.deleteSongFromDb(item)
                }
            }
        }
    }

    /**
     * Needed by the listener interface; this screen takes no action here.
     */
    override fun sendToFavourite(item: Audio) {
    }

    override fun onAlbumClicked(albums: Albums) {
       mActivity?.let {
           val result = Bundle()
           // The album travels as a Serializable under the "album" key to the albums-songs
           // destination.
           result.putSerializable("album", albums)
           showInterstitialAdOnFolder(it, result)

       }

    }

    override fun onArtistClicked(artist: Artist) {
        mActivity?.let {
            val result = Bundle()
            // The artist travels as a Serializable under the "artist" key to the artist-songs
            // destination.
            result.putSerializable("artist", artist)
            showInterstitialAdOnartist(it, result)

        }
    }

    /**
     * Shares only files that exist on disk. getUriForFile needs a provider declared with this
     * authority that covers the file's directory, or it throws. The chooser lets the user pick the
     * receiving app.
     */
    private fun shareAudio(context: Context, file: File) {
        if (file.exists()) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // Every shared file is labelled audio/mp3, whatever its real format.
            shareIntent.type = "audio/mp3"
            val audioUri = FileProvider.getUriForFile(
                context,
                "com.bpva.video.player.free.provider",
                file
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, audioUri)
            ContextCompat.startActivity(context, Intent.createChooser(shareIntent, "Share audio"), null)
        } else {
            Toast.makeText(context, "File does not exist", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * An ad is tried only when one is loaded, the pro flag is exactly false (a null value also
     * skips it), and adShowCounter is below 1. The counter rises when an ad shows and is reset to
     * 0 on the no-ad path, so ads alternate. Counter 0 shows an ad and becomes 1; the next click
     * plays at once and resets it to 0; the click after that can show an ad again. The result
     * bundle is passed in but not read.
     */
    fun showInterstitialAdOnAudio(
        activity: FragmentActivity,
        result:Bundle,
        isNew: Boolean,
        currentSongIndex: Int,
        songsCollection: ArrayList<Audio>,
    ) {
        try {
            if (AdUtils.mInterstitialAd != null && GlobalValues.isProVersion().value == false && AdUtils.adShowCounter < 1) {

                // The callback must be in place before show() below, so that dismissal, failure
                // and impression are all reported.
                AdUtils.mInterstitialAd?.let { ad ->
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {

                            // Clearing the shown ad and loading a new one lets the next eligible
                            // click show a fresh interstitial.
                            AdUtils.mInterstitialAd = null
                            AdUtils.loadInterstitial(activity)
                            AppOpenManager.setShowingAd(false)

                        }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                            AdUtils.mInterstitialAd = null
                            try {
                                // If the ad cannot be shown, playback is requested from here.
                                GlobalValues.setAllowedToPlay(true)
                                GlobalValues.audioClicked.postValue(
                                    ModelPopupAudio(
                                        isNew,
                                        currentSongIndex,
                                        songsCollection
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onAdShowedFullScreenContent() {

                            Log.e("AdLoad", "Ad_shown")
                            AdUtils.onInterstitialImpressionSuccess()
                            // Raising the counter to 1 makes the next click take the no-ad path.
                            AdUtils.adShowCounter++
                            AppOpenManager.setShowingAd(true)
                        }
                    }
                }

                // Waits 400 ms on a background dispatcher, then switches to the main thread, where
                // the ad is shown.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(400)
                    withContext(Dispatchers.Main) {
                        AdUtils.mInterstitialAd?.show(activity)
                        // 200 ms after show() is called, the play request is posted whether or not
                        // the ad appeared. postValue delivers it to audioClicked's observers on
                        // the main thread.
                        delay(200)

                        try {
                            GlobalValues.setAllowedToPlay(true)
                            GlobalValues.audioClicked.postValue(
                                ModelPopupAudio(
                                    isNew,
                                    currentSongIndex,
                                    songsCollection
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            } else {
                // Resetting here lets the following click show an ad again.
                AdUtils.adShowCounter = 0
                try {
                    GlobalValues.setAllowedToPlay(true)
                    GlobalValues.audioClicked.postValue(
                        ModelPopupAudio(
                            isNew,
                            currentSongIndex,
                            songsCollection
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showInterstitialAdOnFolder(
        activity: FragmentActivity,
        result:Bundle
        ) {
        // Set by whichever runs first, the failure callback or the delayed step below, so
        // navigation to the album's songs happens at most once.
        var opened = false
        try {
            if (AdUtils.mInterstitialAd != null && GlobalValues.isProVersion().value == false && AdUtils.adShowCounter < 1) {

                AdUtils.mInterstitialAd?.let { ad ->
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {

                            AdUtils.mInterstitialAd = null
                            AdUtils.loadInterstitial(activity)
                            AppOpenManager.setShowingAd(false)

                        }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                            AdUtils.mInterstitialAd = null
                            // A failed ad opens the album's songs straight away and marks the
                            // navigation as done.
                            if (!opened) try {
                                opened = true
                                findNavController().navigate(
                                    R.id.action_global_albumsSongsFragment,
                                    result
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onAdShowedFullScreenContent() {

                            Log.e("AdLoad", "Ad_shown")
                            AdUtils.onInterstitialImpressionSuccess()
                            AdUtils.adShowCounter++
                            AppOpenManager.setShowingAd(true)
                        }
                    }
                }

                CoroutineScope(Dispatchers.IO).launch {
                    delay(400)
                    withContext(Dispatchers.Main) {
                        AdUtils.mInterstitialAd?.show(activity)
                        delay(200)

                        // 200 ms after show() is called, this navigates unless the failure
                        // callback already has. The album screen then opens under the ad.
                        if (!opened) try {
                            opened = true
                            findNavController().navigate(
                                R.id.action_global_albumsSongsFragment,
                                result
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            } else {
                // No ad is due, so navigation happens at once and the counter starts over.
                AdUtils.adShowCounter = 0
                try {
                    findNavController().navigate(
                        R.id.action_global_albumsSongsFragment,
                        result
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Follows the same ad gating, timing and once-only navigation as the album version, but the
     * destination is the artist-songs screen.
     */
    fun showInterstitialAdOnartist(
        activity: FragmentActivity,
        result:Bundle
    ) {
        // Guards against navigating twice, as in the album version.
        var opened = false

        try {
            if (AdUtils.mInterstitialAd != null  && GlobalValues.isProVersion().value == false  && AdUtils.adShowCounter < 1) {

                AdUtils.mInterstitialAd?.let { ad ->
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {

                            // On dismissal a new interstitial is loaded and the app-open manager
                            // is told that no ad is showing.
                            AdUtils.loadInterstitial(activity)
                            AppOpenManager.setShowingAd(false)

                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                            AdUtils.mInterstitialAd = null

                            if (!opened) try {
                                opened = true
                                findNavController().navigate(
                                    R.id.action_global_artistSongsFragment,
                                    result
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onAdShowedFullScreenContent() {

                            Log.e("AdLoad", "Ad_shown")
                            AdUtils.onInterstitialImpressionSuccess()
                            AdUtils.adShowCounter++
                            AppOpenManager.setShowingAd(true)
                        }
                    }
                }

                CoroutineScope(Dispatchers.IO).launch {
                    delay(400)
                    withContext(Dispatchers.Main) {
                        AdUtils.mInterstitialAd?.show(activity)
                        delay(200)

                        // Navigates 200 ms after the show attempt unless the failure callback
                        // already did.
                        if (!opened) try {
                            opened = true

                            findNavController().navigate(
                                R.id.action_global_artistSongsFragment,
                                result
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            } else {
                // No ad is due, so the artist screen opens directly and the alternation counter
                // goes back to 0.
                AdUtils.adShowCounter = 0
                try {
                    findNavController().navigate(
                        R.id.action_global_artistSongsFragment,
                        result
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
