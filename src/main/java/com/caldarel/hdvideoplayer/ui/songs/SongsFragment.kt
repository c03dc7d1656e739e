/*
 * Lists the device's songs in a RecyclerView and routes taps to the shared audio player through
 * GlobalValues.audioClicked. Loading starts from onPermissionsGranted, from a confirmed delete or
 * from the view model's isForDelete signal. Each of these fetches a Flow of songs from
 * SongsViewModel, and getAudioList collects it while the fragment is started. Non-empty results
 * reach setAdapter or SongsAdapter.setData on the main thread. tempList keeps the latest non-empty
 * emission, and song taps post a copy of it. Row options share a song, delete it through the view
 * model with a system confirmation handled in onActivityResult, or open the playlist sheet.
 */
package com.caldarel.hdvideoplayer.ui.songs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.caldarel.hdvideoplayer.databinding.FragmentSongsBinding
import com.caldarel.hdvideoplayer.ui.basefragment.BaseFragment
import com.caldarel.hdvideoplayer.ui.allvideo.VideoOptionBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.ModelPopupAudio
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist.CreateNewPlaylistAudioBottomsheet
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioSongClickListner
import com.caldarel.hdvideoplayer.ui.songs.adapter.SongsAdapter
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.WeakReferenceAudio
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AppSettingsDialog

const val DELETE_PERMISSION_REQUEST: Int = 4148

@AndroidEntryPoint(BaseFragment::class)
class SongsFragment : Hilt_SongsFragment(), AudioSongClickListner{
    /**
     * Cleared in onDestroyView, so every UI access goes through safe calls and does nothing once
     * the view is gone.
     */
    var binding: FragmentSongsBinding? =
        null
    /**
     * Set in onAttach and cleared in onDetach. Null checks on it gate loading, clicks, sharing and
     * deletes so they act only while attached.
     */
    var mActivity: FragmentActivity? = null
    var songsAdapter: SongsAdapter? = null
    private val mViewmodel: SongsViewModel by viewModels<SongsViewModel>()
    /**
     * Holds the latest non-empty song list from the flow. onSongClicked posts a copy of it, so the
     * index it sends refers to this list.
     */
    private val tempList = ArrayList<Audio>()
    /**
     * A copy of the list last given to setAdapter or reloaded after a delete.
     */
    var audiolistnew : List<Audio> = emptyList()
    var isAdAvailable : Boolean = false
    /**
     * Kept so getAudioList can cancel the previous collector before starting a new one, which
     * leaves at most one collection running.
     */
    private var audioListJob: Job? = null

    @Inject
    lateinit var audioWeakrefrence: WeakReferenceAudio




    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        val fragmentBinding = FragmentSongsBinding.inflate(inflater, container, false)
        fragmentBinding.lifecycleOwner = this
        binding = fragmentBinding
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = mActivity
        if (activity != null) {
            AppUtils.firebaseUserAction("onViewCreated_SongsFragment", "SongsFragment")
            // Starts the permission check. The list itself is loaded in onPermissionsGranted or by
            // the isForDelete observer, not here.
            getPermission()
            observers(activity)

            // The allow button opens the app's system settings. Coming back arrives in
            // onActivityResult with DEFAULT_SETTINGS_REQ_CODE, which checks permissions again.
            binding?.allow?.setOnClickListener {
                AppSettingsDialog.Builder(this).build().show()
            }


        }
    }

    private fun setAdapter(activity: FragmentActivity, audioArraylist: List<Audio>) {

        // Results can arrive on an IO thread from placeAdsInList, so the adapter swap is launched
        // in lifecycleScope, which runs on the main thread.
        lifecycleScope.launch{
            audiolistnew = audioArraylist.map { it } // creates a new List<Audio>

            audioWeakrefrence.setObjectaudio(audioArraylist)

            // If the fragment has detached meanwhile, this is null, so the RecyclerView gets a
            // null adapter and shows no rows.
            songsAdapter = mActivity?.let {
                SongsAdapter(
                    audioArraylist,
                    this@SongsFragment,
                    true,
                    it
                )
            }
            binding?.songsRecyclerView?.adapter = songsAdapter
            binding?.songsRecyclerView?.setHasFixedSize(true)
            binding?.songsRecyclerView?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding?.songsRecyclerView?.adapter = songsAdapter

        }



    }

    /**
     * Collects audioListFlow only while the lifecycle is at least STARTED, and starts collecting
     * again each time it returns to STARTED. collectLatest cancels work for an older emission when
     * a newer list arrives. An empty emission shows noVideos and passes an empty list on. A
     * non-empty one updates tempList, hides noVideos and passes the list through placeAdsInList. A
     * null flow collects nothing.
     */
    private fun getAudioList(activity: FragmentActivity, audioListFlow: Flow<List<Audio>>?, listPrepared:
        (audiosList: List<Audio>) -> Unit
    ) {
        // Cancelling first keeps two callers from collecting at once, which would otherwise race
        // on tempList and the adapter.
        audioListJob?.cancel()
        audioListJob = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Safely collect from locations when the lifecycle is STARTED
                // and stops collection when the lifecycle is STOPPED
                audioListFlow?.collectLatest { audios ->
                    if(audios.isEmpty()){
                        binding?.noVideos?.visibility =
                            View.VISIBLE
                        // Every caller ignores empty lists, so for an empty emission only the
                        // noVideos view changes.
                        listPrepared(emptyList())
                    }else{
                        // tempList is filled before the callback runs, so a tap on the new rows
                        // indexes the same songs.
                        tempList.clear()
                        tempList.addAll(audios)
                        binding?.noVideos?.visibility =
                            View.GONE
                        // From here listPrepared runs off the main thread, which is why its
                        // consumers relaunch on lifecycleScope before touching views.
                        withContext(Dispatchers.IO) {
                            placeAdsInList(activity, audios.toMutableList()) {
                                if (it.isNotEmpty()) {
                                    listPrepared(it)
                                }
                            }
                        }
                    }



                }
            }
        }
    }

    /**
     * Launches a coroutine on Dispatchers.IO and hands the list to listWithAds as given. The
     * callback is invoked from that IO coroutine, and this method returns without waiting for it.
     */
    private fun placeAdsInList(
        activity: FragmentActivity,
        audios: List<Audio>,
        listWithAds: (listWithAds: List<Audio>) -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            listWithAds(audios)}


    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
     * again on the next onViewCreated.
     */
    private fun observers(activity: FragmentActivity) {
        // A true isForDelete triggers a full reload from the content resolver; false or null does
        // nothing.
        mViewmodel.isForDelete.observe(viewLifecycleOwner) { isForDelete ->
            if (isForDelete == true) {
                // Null when the fragment is detached, in which case getAudioList collects nothing.
                val audios = mActivity?.contentResolver?.let {
                    mViewmodel.getAudios(
                        it
                    )
                }
                lifecycleScope.launch {
                    getAudioList(activity, audios) {
                        if(it.isNotEmpty()){
                            setAdapter(activity, it)
                        }

                    }
                }
            }

        }
        // Emits when a delete needs the user's consent; null values are ignored.
        mViewmodel.permissionNeededForDelete.observe(viewLifecycleOwner) { sender ->
            sender?.let {
                // DELETE_PERMISSION_REQUEST is the request code onActivityResult checks to finish
                // a delete after the user confirms.
                startIntentSenderForResult(
                    sender,
                    DELETE_PERMISSION_REQUEST,
                    null, 0, 0, 0, null
                )
            }
        }


    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected. Coroutine callbacks that arrive later
        // see null and skip their UI work.
        binding = null
    }

    override fun onSongClicked(position: Int, list: List<Audio>) {
        // An open player in picture-in-picture mode is finished and removed from recents before
        // the song is posted.
        if (PlayerVideoActivity.instance != null) {

            if (PlayerVideoActivity.isPipMode) {
                PlayerVideoActivity.instance?.finishAndRemoveTask()

            }
        }

        // audioPosition indexes tempList, a copy of which is posted below, not the list passed in
        // here. It is only remapped when isAdAvailable is true.
        val audioPosition = if (isAdAvailable) divideAndSubtract(position) else position

        // Posts only while attached. postValue can be called from any thread, and only the latest
        // pending value reaches observers.
        if (mActivity != null) {
            AppUtils.firebaseUserAction("onSongClicked_SongsFragment", "SongsFragment")

            GlobalValues.allowedToPlay = true
            // A new ArrayList is posted, so later clears of tempList by getAudioList do not change
            // the list the player received.
            GlobalValues.audioClicked.postValue(
                ModelPopupAudio(
                    true,
                    audioPosition,
                    ArrayList(tempList),
                    0L,
                    "Songs"
                )
            )
        }
    }






    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed delete request goes on; a cancelled dialog leaves both the file and the
        // list as they were.
        if(resultCode == Activity.RESULT_OK && requestCode == DELETE_PERMISSION_REQUEST){
            // isdeleted is true only when deleteAudioFile returns true. A null urinew, a detached
            // fragment or a thrown exception (caught and printed) leaves it not true, and then the
            // list is not reloaded.
            val isdeleted = mViewmodel.urinew?.let { uri ->
                mActivity?.let { context ->
                    try {
                        AppUtils.deleteAudioFile(context, uri)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                }
            }
            if(isdeleted == true){
                mActivity?.let { activity ->
                    val song = mViewmodel.getAudios(activity.contentResolver)
                    // Reloads from a fresh flow and updates the existing adapter in place rather
                    // than building a new one. setData is relaunched on lifecycleScope because the
                    // callback may arrive on an IO thread.
                    getAudioList(activity, song){
                            audios ->
                        audiolistnew = audios.map { it } // creates a new List<Audio>
                        if(audios.isNotEmpty()){
                            lifecycleScope.launch{
                                songsAdapter?.setData(audios)
                            }}}}}}
        else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            getPermission()
        }
    }
    /**
     * Handles option numbers 0 (share), 1 (delete) and 2 (open the playlist sheet). The sheet
     * receives the song under the key audio, so Audio must be Serializable.
     */
    override fun onOptionsClicked(context: Context, anchorView: View, position: Int, list: List<Audio>) {
        val bottomSheetDialogFragment = VideoOptionBottomSheetFragment()
        bottomSheetDialogFragment.show(parentFragmentManager, "")
        bottomSheetDialogFragment.setOptionSelected(object : VideoOptionBottomSheetFragment.OptionSelectedListener {

            override fun onOptionSelected(optionNumber: Int) {
                // The options sheet is dismissed before the chosen action runs.
                bottomSheetDialogFragment.dismiss()
                when (optionNumber) {
                    0 -> {
                        mActivity?.let {
                            // list[position] indexes the list passed with the click, not tempList.
                            shareAudio(requireContext(), list[position])
                        }
                    }

                    1 -> deleteAudio(
                        list[position]
                    )

                    2 -> {
                        val bottomSheetFragment = CreateNewPlaylistAudioBottomsheet()
                        val bundle = Bundle()
                        bundle.putSerializable("audio", list[position])

                        bottomSheetFragment.arguments = bundle
                        bottomSheetFragment.show(parentFragmentManager, "")
                    }
                }

            }

        })
    }

    // Maps a list position back to the song index when ad slots are in the list
    private fun divideAndSubtract(position: Int): Int {
        // Worked example: positions 0 to 3 are returned unchanged. Position 4 maps to 3, 14 to 13,
        // 15 also to 13 and 16 to 14, because (position - 4) / 11 grows by one every 11 positions
        // and removes one more slot.
        return if (position > 3) {
            position - (position - 4) / 11 - 1
        } else {
            position
        }
    }




    /**
     * Runs three view-model steps in order for one song: remove it from favourites, delete the
     * media item, then delete its database row. Nothing happens once the fragment is detached.
     */
    fun deleteAudio(item: Audio) {
        lifecycleScope.launch {
            // item.path is read as a URI string, the same form shareAudio resolves.
            val uri = Uri.parse(item.path)
            uri?.let { videoUri ->
                mActivity?.let {
                    mViewmodel.removeAudioFromFavourite(item.id)
                    mViewmodel.deleteSong(videoUri, it)
                    mViewmodel.deleteSongFromDb(item)
                }
            }

        }
    }

    /**
     * Resolves item.path to a file path through the view's context and shares that File. If the
     * view is gone or no path is found, nothing is shared and no error is shown.
     */
    fun shareAudio(context: Context, item: Audio) {
        val uri = Uri.parse(item.path)
        binding?.root?.context?.let {
            AppUtils.getFilePathFromContentUri(uri, it)?.let {
                File(
                    it
                )
            }
        }?.let { file ->
            AppUtils.shareAudio(context, file)

        }
    }






    /**
     * Plays the chosen song, first showing the loaded interstitial when the user is not on the pro
     * version and adShowCounter is below 1. The counter rises when an ad is shown, and the no-ad
     * branch resets it to 0. So with an ad loaded each time, taps alternate: the first shows an
     * ad, the second does not, the third does. A null isProVersion value also takes the no-ad
     * branch. Both branches post the song with the given index and list.
     */
    fun showInterstitialAdOnAudio(
        activity: FragmentActivity,
        adbreak: RelativeLayout?,
        isNew: Boolean,
        currentSongIndex: Int,
        songsCollection: ArrayList<Audio>,
    ){
        try {
            if (AdUtils.mInterstitialAd != null && GlobalValues.isProVersion.value == false && AdUtils.adShowCounter < 1) {


                // adbreak is shown during the 400 ms wait below and hidden 200 ms after show is
                // called.
                adbreak?.visibility =
                    View.VISIBLE

                // The callback is attached before show, so dismiss, failure and impression events
                // all reach it.
                AdUtils.mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            AdUtils.mInterstitialAd = null

                            // Starts loading the next interstitial once this one has been cleared.
                            AdUtils.loadInterstitial(activity)
                            AppOpenManager.showingAd = false
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.

                            Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                            AdUtils.mInterstitialAd = null

                            try {
                                GlobalValues.allowedToPlay = true
                                GlobalValues.audioClicked.postValue(
                                    ModelPopupAudio(
                                        isNew,
                                        currentSongIndex,
                                        songsCollection,
                                        0L,
                                        "Songs"
                                    )
                                )

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }


                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.e("AdLoad", "Ad_shown")

                            AdUtils.onInterstitialImpressionSuccess()
                            // Raising the counter to 1 makes the next call take the no-ad branch.
                            AdUtils.adShowCounter += 1

                            // Stays true while this interstitial is on screen; dismissal and both
                            // permission callbacks set it back to false.
                            AppOpenManager.showingAd = true
                        }
                    }
                // Waits 400 ms off the main thread, then shows the ad and posts the song on the
                // main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(400)


                    withContext(Dispatchers.Main) {
                        AdUtils.mInterstitialAd?.show(
                            activity
                        )
                        // The song is posted 200 ms after show is called, not when the ad is
                        // dismissed.
                        delay(200)
                        adbreak?.visibility = View.GONE

                        try {
                            GlobalValues.allowedToPlay = true
                            GlobalValues.audioClicked.postValue(
                                ModelPopupAudio(
                                    isNew,
                                    currentSongIndex,
                                    songsCollection,
                                    0L,
                                    "Songs"
                                )
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

            } else {
                // Resetting the counter here lets the following call show an ad again.
                AdUtils.adShowCounter = 0
                try {

                    GlobalValues.allowedToPlay = true
                    GlobalValues.audioClicked.postValue(
                        ModelPopupAudio(
                            isNew,
                            currentSongIndex,
                            songsCollection,
                            0L,
                            "Songs"
                        )
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }catch (e: Exception){
            e.printStackTrace()
        } }


    /**
     * Left empty, as are onAudioDelete and onRenameAudio, so these row actions do nothing on this
     * screen.
     */
    override fun sendToFavourite(item: Audio) {
    }

    /**
     * Clears AppOpenManager.showingAd, loads the songs through getAudioList and hides the
     * permission prompt. If the list arrives empty, the adapter is not set and noVideos stays
     * visible.
     */
    override fun onPermissionsGranted() {
        AppOpenManager.showingAd = false
        mActivity?.let { activity ->
            val song = mViewmodel.getAudios(activity.contentResolver)
                lifecycleScope.launch {
                    getAudioList(activity, song){
                            audios -> if(audios.isNotEmpty()){
                        setAdapter(activity, audios)
                    }
                    }
                }
        }
        binding?.permission?.visibility = View.GONE
    }

    /**
     * Shows the permission prompt and hides noVideos, so only one message is visible.
     */
    override fun onPermissionsDenied(deniedPermissions: List<String>) {
        AppOpenManager.showingAd = false
        binding?.noVideos?.visibility = View.GONE
        binding?.permission?.visibility = View.VISIBLE

    }


    override fun onAudioDelete(item: Audio) {

    }

    override fun onRenameAudio(item: Audio) {

    }

}
