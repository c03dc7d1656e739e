/*
 * Lists the device's albums once permissions are granted and opens an album's songs screen on tap,
 * sometimes behind an interstitial ad. The base class's permission callbacks start collecting the
 * view model's albums flow. Each emission stores the list in the injected audio holder and
 * rebuilds the adapter. A fragment result keyed "empty" triggers the same reload. Taps go through
 * showInterstitialAdOnAudiofolder, which either shows the ad and navigates shortly after, or
 * resets the ad counter and navigates at once; mActivity is set in onAttach and cleared in
 * onDetach, so work guarded by it is skipped while detached.
 */
package com.caldarel.hdvideoplayer.ui.albumb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentAlbumBinding
import com.caldarel.hdvideoplayer.ui.albumb.adapter.AlbumAdapter
import com.caldarel.hdvideoplayer.ui.albumb.adapter.AlbumsClickListner
import com.caldarel.hdvideoplayer.ui.albumb.model.Albums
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import pub.devrel.easypermissions.AppSettingsDialog

@AndroidEntryPoint(BaseFragment::class)
class AlbumFragment : Hilt_AlbumFragment(), AlbumsClickListner{

    /**
     * Set in onCreateView and cleared in onDestroy; every access uses safe calls, so view updates
     * arriving without a binding are dropped.
     */
    var binding: FragmentAlbumBinding? = null

    var flow : Flow<List<Albums>>? = null

    var mActivity: FragmentActivity? = null

    var albumsList: List<Albums> = emptyList()

    @Inject
    lateinit var audioWeakrefrence: WeakReferenceAudio

    private val mViewmodel by viewModels<AlbumbViewModel>()

    /**
     * The list handed to the adapter; it keeps its previous contents when an empty emission
     * arrives.
     */
    var albumarraylist = ArrayList<Albums>()
    var adCount = 0
    var adsAdded = false

    var albumAdapter : AlbumAdapter? = null


    /**
     * The flow is only rebuilt while attached; otherwise the previous flow, possibly null, is
     * collected, and a null flow collects nothing.
     */
    override fun onPermissionsGranted() {
        mActivity?.let {
            flow = mViewmodel.getAlbums(it)
        }

        // On an empty emission only the empty message changes, and the adapter is rebuilt from the
        // previous albumarraylist, so earlier albums stay on screen.
        lifecycleScope.launch {
            flow?.collect {
                if (it.isEmpty()) {
                    binding?.noVideos?.visibility = View.VISIBLE
                } else {
                    binding?.noVideos?.visibility = View.GONE
                    albumsList = it
                    audioWeakrefrence.setObjectalbum(it)
                    // The cast requires the emitted list to be an ArrayList at runtime; any other
                    // List type throws ClassCastException inside the coroutine.
                    albumarraylist = it as ArrayList<Albums>
                }
                albumAdapter = mActivity?.let { AlbumAdapter(albumarraylist, this@AlbumFragment,it) }
                binding?.albumsRecyclerView?.adapter = albumAdapter

            }
        }
        binding?.permission?.visibility = View.GONE

    }

    /**
     * Subtracts one for every full group of 7 positions using integer division, e.g. 6 gives 6, 7
     * gives 6, 15 gives 15 - 2 = 13.
     */
    fun divideAndSubtract(position: Int): Int {
        val quotient = position / 7
        return position - quotient
    }

    /**
     * Clears the app-open ad flag and swaps the empty-list message for the permission prompt.
     */
    override fun onPermissionsDenied(deniedPermissions: List<String>) {
        AppOpenManager.setShowingAd(isShowingAd = false)

        binding?.noVideos?.visibility = View.GONE
        binding?.permission?.visibility = View.VISIBLE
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
        val fragmentBinding = FragmentAlbumBinding.inflate(inflater, container, false)
        fragmentBinding.lifecycleOwner = this
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction("onViewCreated_AlbumFragment","AlbumFragment")

        getPermission()

        gettinglatestData()
        // Opens the system settings dialog; returning from it lands in onActivityResult below.
        binding?.allow?.setOnClickListener { AppSettingsDialog.Builder(this).build().show() }
        binding?.albumsRecyclerView?.setHasFixedSize(true)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rechecks permissions after settings, which routes back into onPermissionsGranted or
        // onPermissionsDenied.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            getPermission()

        }

    }

    // Reloads the albums whenever an "empty" fragment result is delivered.
    private fun gettinglatestData() {
        // Each "empty" result launches a new collector in lifecycleScope, and, unlike
        // onPermissionsGranted, empty lists are not special-cased, so they replace the shown
        // albums.
        setFragmentResultListener("empty") { requestKey, bundle ->
            mActivity?.let {
                val flow = mViewmodel.getAlbums(it)

                lifecycleScope.launch {
                    flow.collect {
                        albumsList = it
                        audioWeakrefrence.setObjectalbum(it)
                        albumarraylist = it as ArrayList<Albums>
                        mActivity?.let {
                            albumAdapter = AlbumAdapter(albumarraylist, this@AlbumFragment, mActivity!!)
                        }
                        binding?.albumsRecyclerView?.adapter = albumAdapter
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onAlbumClicked(albums: Albums) {
        AppUtils.firebaseUserAction("onAlbumClicked_AlbumFragment","AlbumFragment")
        val bundle = Bundle()
        // The album travels as a Serializable under "album" to the songs destination.
        bundle.putSerializable("album", albums)

        if (mActivity != null) {
            showInterstitialAdOnAudiofolder(mActivity!!, bundle)

        }


    }

    /**
     * An ad shows only if one is loaded, the user is not pro and adShowCounter is below 1. Showing
     * raises the counter to 1 and the next tap takes the else branch, which resets it to 0, so at
     * most every other tap shows an ad, e.g. tap 1 ad, tap 2 direct, tap 3 ad if loaded.
     */
    fun showInterstitialAdOnAudiofolder(activity: FragmentActivity, result: Bundle) {
        // Shared by the failure callback and the delayed coroutine so navigation happens at most
        // once.
        var opened = false
        try {

                if (AdUtils.mInterstitialAd != null
                    && GlobalValues.isProVersion().value == false && AdUtils.adShowCounter < 1
                ) {

                    if (AdUtils.mInterstitialAd != null) {
                        AdUtils.mInterstitialAd?.fullScreenContentCallback = object :
                            FullScreenContentCallback() {
                            // Discards the used ad and preloads the next one.
                            override fun onAdDismissedFullScreenContent() {
                                AdUtils.mInterstitialAd = null
                                AdUtils.loadInterstitial(activity)
                                AppOpenManager.setShowingAd(isShowingAd = false)


                            }

                            // If showing fails, navigation happens here unless the coroutine
                            // already did it.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                                AdUtils.mInterstitialAd = null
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
                                // This increment makes the next tap skip the ad.
                                AdUtils.adShowCounter++
                                AppOpenManager.setShowingAd(isShowingAd = true)


                            }
                        }
                    }
                    // Show the ad after a short pause, then open the album behind it.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Waits 400 ms off the main thread, then shows on Main; navigation follows
                        // 200 ms after show is requested, so the songs screen opens beneath the
                        // ad.
                        delay(400)
                        withContext(Dispatchers.Main) {

                            AdUtils.mInterstitialAd?.show(activity)
                            delay(200)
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
                    // Resetting here lets the following tap show an ad again.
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
        }catch (e : Exception){
        e.printStackTrace()
    }

    }

}
