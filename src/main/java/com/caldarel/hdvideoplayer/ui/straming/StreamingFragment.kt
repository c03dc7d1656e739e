/*
 * Lets the user type or paste a stream address and open it in PlayerVideoActivity. When the view
 * is created, the first clipboard item is copied into the text field and an ad view is refreshed,
 * and the play button's background follows whether the field is empty. Tapping play checks the
 * text against a URL pattern and then either starts the player with the address in its extras or
 * sets an error on the field. A separate ad routine, gated by the interstitial and counter shared
 * through AdUtils, shows an interstitial and then starts the player. The host activity is cached
 * between attach and detach, and the binding exists only between view creation and destruction.
 */
package com.caldarel.hdvideoplayer.ui.straming

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentStreamingBinding
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.utils.AdUtils.adShowCounter
import com.caldarel.hdvideoplayer.utils.AdUtils.loadInterstitial
import com.caldarel.hdvideoplayer.utils.AdUtils.mInterstitialAd
import com.caldarel.hdvideoplayer.utils.AdUtils.onInterstitialImpressionSuccess
import com.caldarel.hdvideoplayer.utils.AdUtils.refreshAd
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppUtils.firebaseUserAction
import com.caldarel.hdvideoplayer.utils.AppUtils.getMain
import com.caldarel.hdvideoplayer.utils.AppUtils.isYouTubeVideoLink
import com.caldarel.hdvideoplayer.utils.GlobalValues
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt generates the Hilt_StreamingFragment base class that this extends, and that base performs
 * the injection.
 */
@AndroidEntryPoint(Fragment::class)
class StreamingFragment : Hilt_StreamingFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so listeners and coroutines reach the
     * views through safe calls.
     */
    var binding: FragmentStreamingBinding? = null
    private var mActivity: FragmentActivity? = null
    /**
     * Assigned only when an activity is cached, which is why onViewCreated checks isInitialized
     * before reading it.
     */
    private lateinit var clipboardManager: ClipboardManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so mActivity is already set when the host is asked to
        // hide its bottom bar.
        getMain(mActivity).hidebottombar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStreamingBinding.inflate(inflater, container, false)
        // Makes this fragment the lifecycle owner, so observable data bound in the layout can
        // update the views.
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (mActivity != null) {
            clipboardManager = mActivity!!
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        if (::clipboardManager.isInitialized) {
            pasteTextFromClipBoard(clipboardManager)
        }

        // Runs in lifecycleScope, so the work is cancelled with the fragment. The ad is refreshed
        // only while the activity is not finishing.
        lifecycleScope.launch {
            firebaseUserAction("onViewCreated_StreamingFragment", "StreamingFragment")
            if (mActivity != null && !mActivity!!.isFinishing) {
                refreshAd(view, view.findViewById(R.id.ourgraphic), mActivity!!, isDetached, this@StreamingFragment)
            }
        }
        binding?.openlink?.setOnClickListener {
            firebaseUserAction("openLinkBtnClicked_StreamingFragment", "StreamingFragment")
            if (binding?.editText?.text != null) {
                // Only text that passes the URL pattern reaches the player. Everything else falls
                // through to the field errors below.
                if (isValidExoPlayerUrl(binding?.editText?.text.toString())) {
                    if (mActivity != null) {
                        val bundle = Bundle().apply {
                            // The player receives the raw field text as "uri", whether it is a
                            // YouTube link, and the fixed "id" "1" and "Streaming" values.
                            putString("id", "1")
                            putBoolean("isliveuri", true)
                            putString("uri", binding?.editText?.text.toString())
                            putBoolean("isYouTube", checkIfYouTubeLink(binding?.editText?.text.toString()))
                            putString("fragmentName", "Streaming")
                        }
                        val intent = Intent(mActivity, PlayerVideoActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                } else {
                    // An empty field and a malformed address get different error messages on the
                    // field.
                    if ((binding?.editText?.text).toString() == "") {
                        binding?.editText?.error = "Please enter your url"
                    } else {
                        binding?.editText?.error = "Please check your url formate"
                    }
                }
            }
        }
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The watcher is registered after the clipboard paste, so the background changes only
            // on later edits.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding?.openlink?.setBackgroundResource(R.drawable.bj_play)
                } else {
                    binding?.openlink?.setBackgroundResource(R.drawable.bj_play_selected)
                }
            }
        })

        binding?.back?.setOnClickListener { findNavController().popBackStack() }
    }

    /**
     * Reads only the first item of the primary clip. A clip whose first item has no text leaves
     * the field unchanged.
     */
    private fun pasteTextFromClipBoard(clipboardManager: ClipboardManager) {
        if (clipboardManager.hasPrimaryClip()) {
            if ((clipboardManager.primaryClip?.itemCount ?: 0) > 0) {
                val text = clipboardManager.primaryClip?.getItemAt(0)?.text
                if (text != null) {
                    binding?.editText?.setText(text)
                }
            }
        }
    }

    fun checkIfYouTubeLink(url: String): Boolean {
        return isYouTubeVideoLink(url)
    }

    fun isValidExoPlayerUrl(url: String): Boolean {
        // Regular expression pattern for validating URLs; a host given by its IPv4 address and a
        // port are valid too (a stream on the local network).
        val urlPattern =
            "^https?://(?:(?:[a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,}|\\d{1,3}(?:\\.\\d{1,3}){3})(?::\\d{1,5})?(?:/[^\\s]*)?$".toRegex()

        // Check if the URL matches the pattern
        return urlPattern.matches(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on.
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireActivity throws if the fragment has no activity. Here it runs right after
        // super.onAttach has attached it.
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    /*Ads Portion*/
    fun showInterstitialAdOnStram(activity: FragmentActivity) {
        // Starts PlayerVideoActivity, putting an interstitial in front of it when one is loaded.
        // Every path catches and prints its exceptions instead of throwing.
        try {
            // An interstitial is shown only if one is loaded, the pro flag is explicitly false and
            // adShowCounter is 0. Worked trace: on the first call the counter is 0, the ad shows
            // and the counter becomes 1. On the second call the else branch resets it to 0 without
            // an ad, and on the third call the ad shows again.
            if (mInterstitialAd != null &&
                GlobalValues.isProVersion.value == false && adShowCounter < 1
            ) {
                // The callbacks are attached before show, so every outcome of the show is reported
                // through them.
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // After dismissal the slot is cleared and a new interstitial is requested,
                        // so a later call can find one loaded.
                        mInterstitialAd = null
                        loadInterstitial(activity)
                        AppOpenManager.setShowingAd(false)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                        // A failed show clears the slot, so the next call takes the ad-free
                        // branch.
                        mInterstitialAd = null
                        // Open the player without the ad
                        try {
                            if (mActivity != null) {
                                val bundle = Bundle().apply {
                                    putString("id", "1")
                                    putBoolean("isliveuri", true)
                                    putString("fragmentName", "Streaming")
                                }
                                mActivity?.let {
                                    val intent = Intent(
                                        it,
                                        PlayerVideoActivity::class.java
                                    )
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.e("AdLoad", "Ad_shown")
                        onInterstitialImpressionSuccess()
                        // The increment here is what makes the next call take the else branch,
                        // which resets the counter.
                        adShowCounter++
                        AppOpenManager.setShowingAd(true)
                    }
                }

                // Waits 400 ms off the main thread and then switches to Main, where show and
                // startActivity are called.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(400)

                    withContext(Dispatchers.Main) {
                        // This runs on the Main thread
                        mInterstitialAd?.show(activity)
                        // The player is started 200 ms after show is requested, whether or not the
                        // ad has appeared by then.
                        delay(200)

                        try {
                            if (mActivity != null) {
                                val bundle = Bundle().apply {
                                    putString("id", "1")
                                    putBoolean("isliveuri", true)
                                    putString("fragmentName", "Streaming")
                                }
                                val intent = Intent(
                                    mActivity,
                                    PlayerVideoActivity::class.java
                                )
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                // Resetting the counter here re-arms the ad for the following call.
                adShowCounter = 0
                try {
                    if (mActivity != null) {
                        val bundle = Bundle().apply {
                            putString("id", "1")
                            putBoolean("isliveuri", true)
                            putString("fragmentName", "Streaming")
                        }
                        val intent = Intent(mActivity, PlayerVideoActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
