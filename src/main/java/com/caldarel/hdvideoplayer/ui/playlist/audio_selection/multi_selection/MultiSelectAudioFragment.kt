/*
 * Lets the user pick audio items from the device and add them to the playlist whose id arrives as
 * a navigation argument. Once permission is granted, setData collects the audio list from the view
 * model and builds the adapter. The adapter's select and deselect callbacks keep count and
 * selecteditemlist current, and selectedCount switches between the done and undone icons. Tapping
 * done may show an interstitial ad, then inserts either the whole list or the picked items through
 * the view model. A successful insert event posts an empty "inserted" fragment result and pops
 * back.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection

import com.caldarel.hdvideoplayer.ui.basefragment.BaseFragment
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.caldarel.hdvideoplayer.databinding.FragmentMultiSelectAudioBinding
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog

@AndroidEntryPoint(BaseFragment::class)
class MultiSelectAudioFragment : Hilt_MultiSelectAudioFragment(), MultiSelectionAudioAdapter.MultiClickListener {

    var _binding: FragmentMultiSelectAudioBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding get() = _binding!!

    private val mViewModel by viewModels<MultiSelectAudioViewModel>()
    var adaptervideo: MultiSelectionAudioAdapter? = null
    private val args by navArgs<MultiSelectAudioFragmentArgs>()
    /**
     * Audio supports copy, so it is a data class and remove in onItemDeselected matches items by
     * value equality, not identity.
     */
    var selecteditemlist = ArrayList<Audio>()
    var isselectstate = false
    /**
     * Holds the latest non-empty list from the audio flow; it is the source for select-all display
     * and for the insert when isselectstate is true.
     */
    var selectAllList = ArrayList<Audio>()
    /**
     * Counts individual selections only; toggling select-all neither resets nor changes it.
     */
    var count = 0
    /**
     * Only whether the value is above zero matters to its observer.
     */
    private val selectedCount = MutableLiveData<Int>()
    private var mActivity: FragmentActivity? = null
    private val videoDataKey = "inserted"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the playlist id here, before any insert can run.
        mViewModel.playlistID = args.playlistid
    }

    override fun onPermissionsGranted() {
        setData()
    }

    override fun onPermissionsDenied(deniedPermissions: List<String>) {
        binding.noVideos.visibility = View.GONE
        binding.permission.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cached from onAttach until onDetach; the null checks below rely on this window.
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
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMultiSelectAudioBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this@MultiSelectAudioFragment
        binding.allow.setOnClickListener {
            // Opens the system app settings; returning lands in onActivityResult with
            // DEFAULT_SETTINGS_REQ_CODE.
            AppSettingsDialog.Builder(this@MultiSelectAudioFragment).build().show()
        }
        binding.icSelectionDone.setOnClickListener {
            val activity = requireActivity()
            showInterstitialAdOn(activity)
            }

        // Only registers the select-all click listener, which needs the binding inflated just
        // above.
        selectAll()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.getMain(activity).hidebottombar()
        // Asked once the view exists: the denied path writes to the binding.
        getPermission()

        binding.backNavigation.setOnClickListener {
            findNavController().popBackStack()
        }

        if (mActivity != null) {
            // With 0 or no selections the undone icon shows and the done icon is hidden but still
            // laid out.
            selectedCount.observe(viewLifecycleOwner) { showBtn ->
                if (showBtn > 0) {
                    binding.icSelectionDone.visibility = View.VISIBLE
                    binding.icSelectionUndone.visibility = View.INVISIBLE
                } else {
                    binding.icSelectionDone.visibility = View.INVISIBLE
                    binding.icSelectionUndone.visibility = View.VISIBLE
                }
            }
        }

        // A true insert result sets an empty bundle under the "inserted" key on the activity's
        // fragment manager, so a listener there can react, then leaves this screen.
        mViewModel.insertAudio.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it) {
                    mActivity?.run {
                        mActivity?.supportFragmentManager?.setFragmentResult(
                            videoDataKey,
                            Bundle()
                        )
                    }

                    findNavController().popBackStack()
                }
            }
        )

        // Empty messages and the literal "inserted" are not toasted; any other text is.
        mViewModel.insertedMsg.observe(viewLifecycleOwner) { msg ->
            if (msg.isNotEmpty() && msg != "inserted") {
                Toast.makeText(mActivity, "$msg", Toast.LENGTH_SHORT).show()
            }
        }
    }


    fun setData() {
        mActivity?.let { activity ->
            val audioList: Flow<List<Audio>>? = activity.contentResolver?.let {
                mViewModel.getAudios(it)
            }
            lifecycleScope.launch {
                // collectLatest cancels the previous block on each new emission; an empty list
                // leaves the current adapter and selectAllList as they were.
                audioList?.collectLatest { list ->
                    if (list.isNotEmpty()) {
                        selectAllList = ArrayList(list)
                        setAdapter(activity, list)
                    }
                }
            }
        }
    }

    fun setAdapter(fragmentActivity: FragmentActivity, videosList: List<Audio>) {
        lifecycleScope.launch {
            // A new adapter is built on every non-empty emission, while count and selecteditemlist
            // keep their old values.
            adaptervideo = MultiSelectionAudioAdapter(fragmentActivity, ArrayList(videosList))
            binding.videoRv.setHasFixedSize(true)
            binding.videoRv.layoutManager = LinearLayoutManager(fragmentActivity, RecyclerView.VERTICAL, false)
            binding.videoRv.adapter = adaptervideo
            adaptervideo?.setOnClickListner(this@MultiSelectAudioFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Copies each item with isChecked set to true on the Default dispatcher; awaitAll keeps input
     * order, so 3 items give 3 checked copies in the same order, and selectAllList itself is not
     * changed.
     */
    suspend fun selectAllItemsAsync(itemList: List<Audio>): List<Audio> {
        return coroutineScope {
            itemList.map { item ->
                async(Dispatchers.Default) {
                    item.copy(isChecked = true)
                }
            }.awaitAll()
        }
    }


    fun selectAll() {
        binding.selectAllCheck.setOnClickListener {
            isselectstate = !isselectstate
            if (isselectstate) {
                binding.tvNameVideoPicker.text = "All Selected"
                // Any value above zero makes the observer show the done icon; the label text is
                // set separately.
                selectedCount.value = 10
                lifecycleScope.launch {
                    adaptervideo?.setData(selectAllItemsAsync(selectAllList), isselectstate)
                }
            } else {
                // Turning select-all off restores the label and icon state from the individual
                // count, e.g. 2 picks before give "2  Selected".
                binding.tvNameVideoPicker.text = "$count  Selected"
                selectedCount.value = count
                // Passes back the list as loaded, so items show their original isChecked values.
                adaptervideo?.setData(selectAllList, isselectstate)
            }
        }
    }



    override fun onItemSelected(item: Audio) {
        // Counts only when the item arrives flagged checked, e.g. count 2 becomes 3 and the label
        // reads "3  Selected".
        if (item.isChecked) {
            count += 1
            selecteditemlist.add(item)
            binding.tvNameVideoPicker.text = "$count  Selected"
            selectedCount.value = count
        }
    }

    override fun onItemDeselected(item: Audio) {
        // Mirrors onItemSelected and acts only when the item arrives unchecked.
        if (!item.isChecked) {
            count -= 1
            selecteditemlist.remove(item)
            binding.tvNameVideoPicker.text = "$count  Selected"
            selectedCount.value = count
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Data is reloaded only for a successful result of request PERMISSION_REQUEST_CODE.
        if (resultCode == Activity.RESULT_OK && requestCode == BaseFragment.PERMISSION_REQUEST_CODE) {
            setData()
        } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // returned from the app settings screen
            getPermission()
        }
    }


    fun showInterstitialAdOn(activity: FragmentActivity) {

        try
        {

            // An ad shows only if one is loaded, the app is not pro and adShowCounter is below 1.
            // When an ad shows, the callback raises the counter to 1, so the next call here takes
            // the else branch and resets it to 0, making ads alternate between calls.
            if (AdUtils.mInterstitialAd != null && GlobalValues.isProVersion().value==false && AdUtils.adShowCounter < 1)
            {
                // The callback is attached before show so every event of this ad passes through
                // it.
                AdUtils.mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                        // A failed show drops the ad reference without loading a replacement here.
                        AdUtils.mInterstitialAd = null
                    }

                    override fun onAdDismissedFullScreenContent() {
                        AdUtils.mInterstitialAd = null
                        // After dismissal the next interstitial is loaded and the app-open manager
                        // is told no ad is on screen.
                        AdUtils.loadInterstitial(activity)
                        AppOpenManager.setShowingAd(false)
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.e("AdLoad", "Ad_shown")
                        AdUtils.onInterstitialImpressionSuccess()
                        AdUtils.adShowCounter = AdUtils.adShowCounter + 1
                        AppOpenManager.setShowingAd(true)
                    }

                }
                // show does not block, so the insert below starts at once and may finish and pop
                // back while the ad is still visible.
                AdUtils.mInterstitialAd?.show(activity)

                // With select-all on, the whole loaded list is inserted; otherwise only the
                // individually picked items are.
                if(isselectstate)
                {
                    lifecycleScope.launch {
                        val data=mViewModel.convertToAudioEntityPlayList(selectAllList,args.playlistid)
                        mViewModel.insertAudioToPlayList(data)
                    }
                }
                else{
                    lifecycleScope.launch {
                        val data=mViewModel.convertToAudioEntityPlayList(selecteditemlist,args.playlistid)
                        mViewModel.insertAudioToPlayList(data)
                    }
                }
            }
            else
            {
                // Resetting here lets the next call show an ad again if one is loaded.
                AdUtils.adShowCounter=0
                try
                {
                    if (isselectstate) {
                        lifecycleScope.launch {
                            val data=mViewModel.convertToAudioEntityPlayList(selectAllList,args.playlistid)
                            mViewModel.insertAudioToPlayList(data)
                        }
                    }
                    else {
                        lifecycleScope.launch {
                            val data=mViewModel.convertToAudioEntityPlayList(selecteditemlist,args.playlistid)
                            mViewModel.insertAudioToPlayList(data)
                        }
                    }
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                }

            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

    }

}
