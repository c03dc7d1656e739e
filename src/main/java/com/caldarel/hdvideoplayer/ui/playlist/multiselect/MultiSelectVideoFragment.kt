/*
 * Lets the user pick videos from the list the view model returns and adds them to the playlist
 * whose id arrives through navigation arguments. After permission is granted, setData collects the
 * video flow, keeps the latest list in selectAllList and builds a MultiSelectionAdapter. The
 * adapter's callbacks update count and selecteditemlist, and the selectedCount LiveData switches
 * between the done and undone icons. Tapping done may show an interstitial ad, then turns either
 * the whole list or the picked items into playlist entities and inserts them. The view model's
 * insertVideo event then posts a fragment result and pops back, so every binding access must fall
 * between onCreateView and onDestroyView.
 */
package com.caldarel.hdvideoplayer.ui.playlist.multiselect

import com.caldarel.hdvideoplayer.ui.basefragment.BaseVideoFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.caldarel.hdvideoplayer.databinding.FragmentMultiSelectVideoBinding
import com.caldarel.hdvideoplayer.ui.playlist.multiselect.adapter.MultiSelectionAdapter
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.EventObserver
import com.caldarel.hdvideoplayer.utils.GlobalValues
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog

/**
 * Hilt generates Hilt_MultiSelectVideoFragment as a subclass of BaseVideoFragment, which is where
 * the permission callbacks and getPermission come from.
 */
@AndroidEntryPoint(BaseVideoFragment::class)
class MultiSelectVideoFragment : Hilt_MultiSelectVideoFragment(),
    MultiSelectionAdapter.MultiClickListener{

    var _binding: FragmentMultiSelectVideoBinding? = null

    /**
     * This throws if it is read while _binding is null, for example when a flow emission arrives
     * after onDestroyView.
     */
    val binding get() = _binding!!
    private var mActivity: FragmentActivity? = null
    private val mViewModel: MultiSelectViewModel by viewModels()
    var adaptervideo : MultiSelectionAdapter?=null
    private val args: MultiSelectVideoFragmentArgs by navArgs()
    /**
     * Removal relies on Video equality, so deselecting an item removes the first element equal to
     * it.
     */
    var selecteditemlist = ArrayList<Video>()
    /**
     * This is replaced on every non-empty emission and holds the unchecked originals. It is used
     * both by select-all and by the insert.
     */
    var selectAllList = ArrayList<Video>()
    /**
     * Only the item callbacks change this, so select-all leaves it untouched and it comes back
     * when select-all is turned off.
     */
    var count = 0
    var isselectstate = false
    /**
     * Observers only check whether the value is above zero, not the exact number.
     */
    private val selectedCount = MutableLiveData<Int>()
    private val videoDataKey = "inserted"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The playlist id is set before any view work, so the view model has it before videos are
        // loaded or inserted.
        mViewModel.playlistID = args.playlistid
    }
    override fun onPermissionsGranted() {
        setData()
    }
    override fun onPermissionsDenied(deniedPermissions: List<String>) {
        // This hides the empty message and shows the permission prompt, whose allow button opens
        // the app settings screen.
        binding.noVideos.visibility = View.GONE
        binding.permission.visibility = View.VISIBLE
    }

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
        savedInstanceState: Bundle?
    ): View {

        _binding =
            FragmentMultiSelectVideoBinding.inflate(inflater, container, false).apply {
                // Setting the lifecycle owner lets data-binding expressions in the layout observe
                // LiveData.
                lifecycleOwner = this@MultiSelectVideoFragment

                icSelectionDone.setOnClickListener {
                    // The done tap goes through the ad logic, and that logic also performs the
                    // insert.
                    showInterstitialAdOn(requireActivity())
                }
            }
        // This only attaches a listener, so it has to run after _binding is assigned above.
        selectAll()


        binding.allow.setOnClickListener {
            AppSettingsDialog.Builder(this).build().show()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.getMain(activity).hidebottombar()
        // Asked once the view exists: the denied path writes to the binding.
        getPermission()

            binding.backNavigation.setOnClickListener { findNavController().popBackStack()}

        mActivity?.let {
            // The observer is registered only while mActivity is set, which onAttach ensures
            // before the view is created.
            selectedCount.observe(viewLifecycleOwner) {
                if (it > 0) {
                    binding.icSelectionDone.visibility = View.VISIBLE
                    binding.icSelectionUndone.visibility = View.INVISIBLE
                } else {
                    binding.icSelectionDone.visibility = View.INVISIBLE
                    binding.icSelectionUndone.visibility = View.VISIBLE
                }
            }
        }

        mViewModel.insertVideo.observe(viewLifecycleOwner, EventObserver{isInsert ->
            if(isInsert) {
                // The result goes to the activity's fragment manager under the "inserted" key with
                // an empty bundle, so a listener there learns that videos were added before this
                // screen pops.
                mActivity?.supportFragmentManager?.setFragmentResult(videoDataKey, Bundle())
                findNavController().popBackStack()
            }
        })
        mViewModel.insertedMsg.observe(viewLifecycleOwner){
            // The "inserted" message is not shown, because success is signalled by navigating back
            // instead.
            if(it.isNotEmpty() && it != "inserted")
                Toast.makeText(mActivity, it.toString(), Toast.LENGTH_SHORT).show()
        }
    }

   fun setData() {
      // Nothing loads while the fragment is detached.
      mActivity?.let { activity ->
          val videoList = mViewModel.getAllVideos(activity)
            lifecycleScope.launch{
                // collectLatest handles each new list. An empty list only reveals the no-videos
                // view and leaves any existing adapter in place.
                videoList.collectLatest {
                    if (it.isNotEmpty()){
                        selectAllList = ArrayList(it)
                        // Each non-empty emission builds a new adapter, so checks shown on screen
                        // start over while count and selecteditemlist keep their earlier values.
                        setAdapter(activity, it)
                    }else{
                        binding.noVideos.visibility = View.VISIBLE
                    }
                }
            }
      }
   }

        fun setAdapter(activity:FragmentActivity,videoslist: List<Video>) {
            lifecycleScope.launch {
                // The adapter gets its own copy, so later changes to selectAllList do not alter
                // the adapter's list.
                adaptervideo = MultiSelectionAdapter(activity, ArrayList(videoslist))
                binding.videoRv.setHasFixedSize(true)
                binding.videoRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding.videoRv.adapter = adaptervideo
                adaptervideo?.setOnClickListner(this@MultiSelectVideoFragment)

            }
    }
        override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onItemSelected(item: Video) {
        // An item counts only if the adapter has already marked it as checked. For example, three
        // checks give the label "3  Selected" and a selectedCount of 3, which shows the done icon.
        if (item.isChecked) {
            count++
            selecteditemlist.add(item)
            binding.tvNameVideoPicker.text = "$count  Selected"
            selectedCount.value = count
        }
    }
    override fun onItemDeselected(item: Video) {
        // This mirrors onItemSelected. Going from 1 to 0 hides the done icon and shows the undone
        // icon again.
        if (!item.isChecked) {
            count--
            selecteditemlist.remove(item)
            binding.tvNameVideoPicker.text = "$count  Selected"
            selectedCount.value = count
        }
    }

    /**
     * Each item is copied with isChecked set to true on the Default dispatcher, and awaitAll
     * returns the copies in the original order. The originals in selectAllList stay unchanged, so
     * turning select-all off can hand them back as they were.
     */
    suspend fun selectAllItemsAsync(itemList: List<Video>): List<Video> = coroutineScope {
        itemList.map { item ->
            async(Dispatchers.Default) {
                item.copy(isChecked = true)
            }
        }.awaitAll()
    }
    fun selectAll() {
        binding.selectAllCheck.setOnClickListener {
            // Each tap flips between the select-all state and the individual-selection state.
            isselectstate = !isselectstate

                if (isselectstate) {
                    binding.tvNameVideoPicker.text = "All Selected"
                    // any positive value shows the done icon
                    selectedCount.value = 10
                    // A coroutine is needed because selectAllItemsAsync suspends while the copies
                    // are built.
                    lifecycleScope.launch {
                        adaptervideo?.setData(selectAllItemsAsync(selectAllList), isselectstate)
                    }
                } else {
                    // Leaving select-all restores the label and icon to the count of individually
                    // picked items.
                    binding.tvNameVideoPicker.text = "$count  Selected"
                    selectedCount.value = count
                    adaptervideo?.setData(selectAllList, isselectstate)
                }


        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A PERMISSION_REQUEST_CODE result reloads the data only on RESULT_OK. Any
        // DEFAULT_SETTINGS_REQ_CODE result re-runs the permission check, whatever the result code.
        if (resultCode == Activity.RESULT_OK && requestCode == BaseVideoFragment.PERMISSION_REQUEST_CODE) {
            setData()
        } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            getPermission()
        }
    }

    /**
     * An ad is shown only when one is loaded, the user is not on the pro version and adShowCounter
     * is below 1. Showing an ad raises the counter to 1, so the next tap takes the else branch,
     * which resets it to 0 and skips the ad. With a loaded ad each time, taps therefore alternate
     * between ad and no ad.
     */
    fun showInterstitialAdOn(activity: FragmentActivity) {

        try {
            if (AdUtils.mInterstitialAd != null && GlobalValues.isProVersion().value == false && AdUtils.adShowCounter < 1) {

                AdUtils.mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {

                        // After dismissal the used ad is dropped and another one is requested for
                        // the next eligible tap.
                        AdUtils.mInterstitialAd = null
                        AdUtils.loadInterstitial(activity)
                        AppOpenManager.setShowingAd(false)

                    }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                        // A failed show clears the ad without requesting a new one.
                        AdUtils.mInterstitialAd = null
                    }

                    override fun onAdShowedFullScreenContent() {

                        Log.e("AdLoad", "Ad_shown")

                        AdUtils.onInterstitialImpressionSuccess()

                        AdUtils.adShowCounter++
                        AppOpenManager.setShowingAd(true)
                    }
                }
                // The insert below is launched right after show is called, without waiting for the
                // ad to be dismissed.
                AdUtils.mInterstitialAd?.show(activity)

                // In the select-all state the whole loaded list is inserted and any individual
                // picks are ignored. Otherwise only selecteditemlist is inserted.
                if (isselectstate) {
                    lifecycleScope.launch {
                        val listentity =
                            mViewModel.convertToVideoEntityPlayList(selectAllList, args.playlistid)
                        mViewModel.insertVideoToPlayList(listentity)
                    }
                } else {
                    lifecycleScope.launch {
                        val listentity =
                            mViewModel.convertToVideoEntityPlayList(selecteditemlist, args.playlistid)
                        mViewModel.insertVideoToPlayList(listentity)
                    }
                }
            } else {
                // Resetting the counter here makes the next eligible tap show an ad.
                AdUtils.adShowCounter = 0
                try {

                    if (isselectstate) {
                        lifecycleScope.launch {
                            val listentity =
                                mViewModel.convertToVideoEntityPlayList(
                                    selectAllList,
                                    args.playlistid
                                )
                            mViewModel.insertVideoToPlayList(listentity)
                        }
                    } else {
                        lifecycleScope.launch {
                            val listentity =
                                mViewModel.convertToVideoEntityPlayList(
                                    selecteditemlist, args.playlistid
                                )
                            mViewModel.insertVideoToPlayList(listentity)
                        }
                    }
                } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
       catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
