/*
 * Loads the device's music artists once permission is granted, and opens a song list for an artist
 * when it is tapped, sometimes after a full-screen ad. When permission is granted, a Flow of
 * artists is fetched from the view model through the activity's content resolver. That Flow is
 * collected into a new RecyclerView adapter, and the list is also shared through the injected
 * WeakReferenceAudio. A tap packs the artist into a Bundle, and showInterstitialAdOnAudioartist
 * uses the shared AdUtils state to choose between showing an ad first and navigating at once.
 */
package com.caldarel.hdvideoplayer.ui.artist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentArtistBinding
import com.caldarel.hdvideoplayer.ui.artist.adapter.ArtistAdapter
import com.caldarel.hdvideoplayer.ui.artist.adapter.ArtistClickListner
import com.caldarel.hdvideoplayer.ui.artist.model.Artist
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.WeakReferenceAudio
import com.caldarel.hdvideoplayer.ui.basefragment.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AppSettingsDialog

@AndroidEntryPoint(BaseFragment::class)
class ArtistFragment : Hilt_ArtistFragment(), ArtistClickListner{
    private val mViewModel: ArtistViewModel by viewModels()

     /**
      * Set in onAttach and cleared in onDetach, and every use goes through a safe call, so nothing
      * that needs the activity runs while it is null.
      */
     var  mActivity: FragmentActivity?=null
     /**
      * Null from onDestroyView until the next onCreateView, which is why every view access,
      * including those inside the collector, uses safe calls.
      */
     var binding: FragmentArtistBinding? = null
     private var artistAdapter: ArtistAdapter? =null
     var  flow: Flow<List<Artist>>? = null

     var artisList: List<Artist> = emptyList()

     @Inject
     lateinit var audioWeakrefrence: WeakReferenceAudio
     var artistarraylist= arrayListOf<Artist>()
    var adsAdded: Boolean = false

    var adCount: Int = 0

    override fun onPermissionsGranted() {
        mActivity?.let{
            flow = mViewModel.getArtists(it.contentResolver)
        }
        // The collector lives in the fragment's lifecycleScope, not the view's, so emissions can
        // arrive while binding is null and the view writes are then skipped.
        lifecycleScope.launch {
            flow?.collect { data ->
                 if (data.isEmpty()) {
                    binding?.noVideos?.visibility = View.VISIBLE
                } else {
                    binding?.noVideos?.visibility = View.GONE
                    artisList = data
                    audioWeakrefrence.objectartist = data
                    artistarraylist = data as ArrayList<Artist>
                }
                // A new adapter is created for every emission; it stays null if the fragment is
                // detached.
                artistAdapter = mActivity?.let { ArtistAdapter(artistarraylist,this@ArtistFragment, it) }
                binding?.artistRecyclerView?.adapter = artistAdapter
            }
        }
        // Hides the permission panel at once, before the first emission arrives.
        binding?.permission?.visibility=View.GONE
    }
    override fun onPermissionsDenied(deniedPermissions: List<String>) {
        AppOpenManager.isShowingAd = false
        binding?.noVideos?.visibility=View.GONE
        binding?.permission?.visibility=View.VISIBLE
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
    ): View? {
        binding = FragmentArtistBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction("onViewCreated_ArtistFragment","ArtistFragment")
        getPermission()
        binding?.artistRecyclerView?.setHasFixedSize(true)
        // Opens the app settings screen; the return is handled in onActivityResult.
        binding?.allow?.setOnClickListener {
            AppSettingsDialog.Builder(this).build().show()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings dialog's request code triggers a new check, whatever the result code,
        // so returning from settings after granting access loads the list.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            getPermission()
        }
    }
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    override fun onArtistClicked(artist: Artist) {
        AppUtils.firebaseUserAction("onArtistClicked_ArtistFragment","ArtistFragment")
        val result= Bundle()
        // The artist travels as a Serializable under the "artist" key in the navigation arguments.
        result.putSerializable("artist", artist)
        mActivity?.let { showInterstitialAdOnAudioartist(it, result) }
    }





    /**
     * An ad is shown only when one is loaded, the user is not pro and adShowCounter is below 1.
     * Example: with the counter at 0 the ad shows and onAdShowedFullScreenContent raises it to 1;
     * on the next tap the counter is 1, so the else branch resets it to 0 and navigates directly.
     * With an ad always loaded, ads appear on every other tap.
     */
    fun showInterstitialAdOnAudioartist(activity: FragmentActivity, result: Bundle) {
        // Both the failure callback and the delayed coroutine can navigate, so this flag makes
        // sure only the first of them does.
        var opened = false
        try {
            if (AdUtils.mInterstitialAd != null && GlobalValues.isProVersion
                    .value == false && AdUtils.adShowCounter < 1
            ) {
                AdUtils.mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // The shown ad cannot be reused, so it is dropped and a new one is
                        // requested once it is dismissed.
                        AdUtils.mInterstitialAd = null
                        AdUtils.loadInterstitial(activity)
                        AppOpenManager.isShowingAd = false

                    }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                        AdUtils.mInterstitialAd = null
                        // Navigates on failure so the tap still opens the artist even when no ad
                        // appears.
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


                        AdUtils.adShowCounter+=1
                        AppOpenManager.isShowingAd = true

                    }
                }
                // Show the ad on the main thread, then navigate to the artist's songs shortly after
                CoroutineScope(Dispatchers.IO).launch {
                    // Waits 400 ms before showing the ad, then 200 ms after show, and navigates
                    // underneath the ad whether or not it has appeared.
                    delay(400)
                    withContext(Dispatchers.Main) {
                        AdUtils.mInterstitialAd?.show(activity)
                        delay(200)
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
                // Resetting here is what lets the next tap show an ad again.
                AdUtils.adShowCounter = 0
                try {
                    findNavController().navigate(R.id.action_global_artistSongsFragment, result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }






}
