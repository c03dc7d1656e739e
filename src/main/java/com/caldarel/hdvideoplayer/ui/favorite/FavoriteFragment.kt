/*
 * Shows the user's favourite audio tracks in a list and lets each row start playback, share the
 * file or remove it from favourites. The activity-scoped FavoriteViewModel supplies the tracks
 * through its favourites LiveData, which is reloaded on every resume. Each emission rebuilds the
 * adapter and replaces the templistnew snapshot. A row tap, or the popup's play item, copies that
 * snapshot and passes it with the chosen index to showInterstitialAdOnAudio. That method may show
 * an interstitial first, then posts a ModelPopupAudio on GlobalValues.audioClicked, with ad gating
 * kept in static AdUtils fields rather than in the fragment.
 */
package com.caldarel.hdvideoplayer.ui.favorite

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentFavoriteBinding
import com.caldarel.hdvideoplayer.ui.favorite.adapter.FavouriteCLickListner
import com.caldarel.hdvideoplayer.ui.favorite.adapter.FavouriteSongAdapter
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.ModelPopupAudio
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

@AndroidEntryPoint(Fragment::class)
class FavoriteFragment : Hilt_FavoriteFragment(), FavouriteCLickListner {
    var binding: FragmentFavoriteBinding? = null
    var mActivity: FragmentActivity? = null

    /**
     * activityViewModels scopes the model to the host activity, so its data outlives this
     * fragment's view and is shared with any fragment of that activity that requests the same
     * type.
     */
    val viewModel: FavoriteViewModel by activityViewModels()

    var videoarraylist : ArrayList<Audio> = ArrayList()
    /**
     * Snapshot of the last favourites emission; playback is always handed a new ArrayList copied
     * from it, never this list itself.
     */
    var templistnew : ArrayList<Audio> = ArrayList()

    var adsAdded = false
    /**
     * When true, click positions are treated as adapter positions that include ad rows and are
     * converted through divideAndSubtract before use as list indexes.
     */
    var isAdAvailable = false
    var adCount = 0

    /**
     * Hilt fills this field during onAttach, so it is ready before the favourites observer first
     * runs.
     */
    @Inject
    lateinit var audioWeakrefrence: WeakReferenceAudio

    // Maps an adapter position to a list index when an ad item is inserted every 7 items
    fun divideAndSubtract(position: Int): Int {
        // Example: position 15 gives 15 / 7 = 2, so index 13; positions 0 to 6 map to themselves.
        val quotient = position / 7
        return position - quotient
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        // Lets binding expressions in the layout observe LiveData, using the fragment as lifecycle
        // owner.
        binding?.lifecycleOwner = this

        AppUtils.firebaseUserAction("onCreateView_FavoriteFragment", "FavoriteFragment")

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list plays and searches the favourites as last read from the database.
        viewModel.favourites.observe(viewLifecycleOwner) { list ->
            templistnew = ArrayList(list)
            audioWeakrefrence.objectfav = list.toMutableList()
            // A new adapter is built per emission with its own mutable copy, so changes inside the
            // adapter don't touch templistnew or the LiveData's list.
            binding?.favouriteRv?.adapter = FavouriteSongAdapter(list.toMutableList(), this, requireContext())
        }
    }


    override fun onResume() {
        super.onResume()
        // Songs made favourite elsewhere show when the tab comes back.
        viewModel.loadFavourites()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept until onDetach so the click handlers can reach the activity; they go through let
        // and do nothing while it is null.
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onSongClicked(position: Int, list: List<Audio>) {
        var positionUpdate = position
        // A player window in picture-in-picture is closed and its task removed before the new
        // track is queued.
        if (PlayerVideoActivity.Companion.instance != null && PlayerVideoActivity.Companion.isPipMode) {
            PlayerVideoActivity.Companion.instance?.finishAndRemoveTask()
        }
        if (isAdAvailable){
            positionUpdate = divideAndSubtract(position)
        }
          mActivity?.let { activity ->
                 AppUtils.firebaseUserAction("onSongClicked_FavoriteFragment", "FavoriteFragment")
                 // Playback uses the templistnew snapshot, not the list argument, copied so the
                 // posted collection is independent of later emissions.
                 val list1 =  ArrayList<Audio>().apply { addAll(templistnew) }
                 showInterstitialAdOnAudio(activity, true, positionUpdate, list1)

        }

    }

    override fun onOptionsinFavouriteClicked(context: Context, anchorView: View, position: Int, list: List<Audio>) {
        // The row is read by the raw position from the list the adapter passed in.
        val data= list[position]

        // Only the play item uses this converted index; unfavourite and share act on data picked
        // above.
        val newposition =if (isAdAvailable) divideAndSubtract(position) else position

        val popupMenu = PopupMenu(context, anchorView)

        popupMenu.inflate(R.menu.favourite_item_menu)

        popupMenu.setOnMenuItemClickListener { menuItem ->
            var isButtonClicked = false
            when (menuItem.itemId) {

                R.id.playAudio -> {
                    isButtonClicked = true
                    mActivity?.let { activity ->
                        AppUtils.firebaseUserAction("onSongClicked_FavoriteFragment", "FavoriteFragment")
                        val list1 = ArrayList<Audio>().apply { addAll(templistnew) }
                        showInterstitialAdOnAudio(activity, true, newposition, list1)
                    }
                }
                R.id.unFavoriteAudio -> {
                    isButtonClicked = true
                    // Removal is delegated to the ViewModel; this fragment edits no list itself.
                    viewModel.removeSong(data)
                }
                R.id.shareAudio -> {
                    isButtonClicked = true
                    // The stored path is parsed as a URI and resolved to a file path through
                    // AppUtils; if the binding's context or the resolved path is null, the let
                    // chain stops and nothing is shared.
                    val uri = Uri.parse(data.path)
                    binding?.root?.context?.let {
                        AppUtils.getFilePathFromContentUri(uri, it)
                    }?.let { filePath ->
                        shareAudio(mActivity!!, File(filePath))
                    }


                }

            }
            // Returning true marks the click as handled; any other item id returns false so the
            // menu can pass it on.
            isButtonClicked
        }

        popupMenu.show()
    }



    private fun shareAudio(context: Context, audioFile: File) {
        if (audioFile.exists()) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "audio/mp3"

            // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
            // outside the paths configured for this authority.
            val audioUri = FileProvider.getUriForFile(context, "com.bpva.video.player.free.provider", audioFile)

            shareIntent.putExtra(Intent.EXTRA_STREAM, audioUri)
            ContextCompat.startActivity(context, Intent.createChooser(shareIntent, "Share audio"), null)
        } else {
            Toast.makeText(context, "File does not exist", Toast.LENGTH_SHORT).show()
        }
        // Logged whether or not the file existed.
        AppUtils.firebaseUserAction("shareAudio_FavoriteFragment", "FavoriteFragment")
    }

    fun showInterstitialAdOnAudio(
        activity: FragmentActivity,
        isNew: Boolean,
        currentSongIndex: Int,
        songsCollection: ArrayList<Audio>
    ) {
        try{
            // A null isProVersion value also fails this check and takes the else branch. Example
            // cycle: counter 0 with a loaded ad shows it, and onAdShowedFullScreenContent raises
            // the counter to 1; the next click takes the else branch, resets it to 0 and plays at
            // once; the third click shows an ad again.
            if (AdUtils.mInterstitialAd != null && GlobalValues.isProVersion.value == false
                && AdUtils.adShowCounter < 1 ) {

                // The callback is set on the shared ad object before show, so dismissal, failure
                // and impression are all handled here.
                AdUtils.mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when the ad is dismissed.
                        AdUtils.mInterstitialAd = null
                        // A shown interstitial is used up, so a new one is requested; until it
                        // loads, mInterstitialAd stays null and clicks take the else branch.
                        AdUtils.loadInterstitial(activity)
                        AppOpenManager.setShowingAd(false)

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when the ad fails to show.
                        Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                        AdUtils.mInterstitialAd = null

                        try {
                            // When the ad can't be shown, the track is queued from this callback
                            // as well.
                            GlobalValues.allowedToPlay = true
                            GlobalValues.audioClicked.postValue(
                                ModelPopupAudio(
                                    isNew,
                                    currentSongIndex,
                                    songsCollection, 0L, folderName ="Favourites"
                                )
                            )
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when the ad is displayed.
                        Log.e("AdLoad", "Ad_shown")
                        AdUtils.onInterstitialImpressionSuccess()
                        // Incrementing only on a real impression means a failed show leaves the
                        // counter at 0, so the next click tries an ad again.
                        AdUtils.adShowCounter += 1
                        AppOpenManager.setShowingAd(true)
                    }
                }
                // The 400 ms wait runs on IO before switching to Main to show the ad; this scope
                // isn't tied to the fragment's lifecycle, so the block runs even after the view is
                // gone.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(400)
                    withContext(Dispatchers.Main){
                        AdUtils.mInterstitialAd?.show(activity)

                        // Playback is queued 200 ms after show() is called, without waiting for
                        // the ad to be dismissed.
                        delay(200)
                        try {
                            GlobalValues.allowedToPlay = true
                            GlobalValues.audioClicked.postValue(
                                ModelPopupAudio(
                                    isNew,
                                    currentSongIndex,
                                    songsCollection, 0L, folderName ="Favourites"
                                )
                            )
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }
            else{
                // Resetting here makes the next eligible click show an ad again.
                AdUtils.adShowCounter = 0
                try {
                    GlobalValues.allowedToPlay = true
                    GlobalValues.audioClicked.postValue(
                        ModelPopupAudio(
                            isNew,
                            currentSongIndex,
                            songsCollection, 0L, folderName ="Favourites"
                        )
                    )
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }




}
