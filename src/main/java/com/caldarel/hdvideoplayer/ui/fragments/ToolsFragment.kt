/*
 * Shows a tools menu whose rows open other screens, share the app, open store and policy links, or
 * lead to the purchase panel. onAttach stores the host activity in mActivity and onDetach clears
 * it. onCreateView inflates the binding and may show the mini audio player, and onViewCreated
 * wires the click listeners, returning early if no activity is stored. Most taps also log a named
 * user action through AppUtils.firebaseUserAction. The companion flag belongs to the class rather
 * than the instance, so it outlives any single fragment.
 */
package com.caldarel.hdvideoplayer.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentToolsBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.extension.openLink
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.NetworkUtils
import com.caldarel.hdvideoplayer.utils.ToastUtils

class ToolsFragment : Fragment() {
    /**
     * Inflated in onCreateView and read only through safe calls.
     */
    private var binding: FragmentToolsBinding? = null
    /**
     * Host activity, held from onAttach until onDetach; the click handlers skip navigation while
     * it is null.
     */
    private var mActivity: FragmentActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentToolsBinding.inflate(inflater, container, false)
        // Lets the layout's data bindings observe LiveData against this fragment's lifecycle.
        binding?.lifecycleOwner = this

        // Show the mini audio player while audio is playing
        AudioPlayerService.mediaSession?.let {
            // Only a ready player shows the popup; idle, buffering or ended sessions leave it
            // hidden. mActivity is already set here because onAttach runs before onCreateView.
            if(it.player?.playbackState == Player.STATE_READY){
                AppUtils.getMain(mActivity).showPopUpAudioPlayer()
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored activity no listener is wired, so tapping any row does nothing.
        if (mActivity == null)
            return
        AppUtils.firebaseUserAction("onCreateView_ToolsFragment", "ToolsFragment")
        // Read once and reused by the share and rate-us links below.
        val appPackageName = requireContext().packageName
        binding?.llTheme?.setOnClickListener {
            mActivity?.let {
                nextNavigateTo(it,ToolsFragmentDirections.actionToolsFragmentToThemeFragment())
            }
            AppUtils.firebaseUserAction("ThemesBtnClicked_ToolsFragment", "ToolsFragment")
        }

        binding?.llNetwork?.setOnClickListener {
            mActivity?.let {
                nextNavigateTo(it,ToolsFragmentDirections.actionToolFragmentToStreamingFragment())
            }
            AppUtils.firebaseUserAction("NetworkClicked_ToolsFragment", "ToolsFragment")
        }

        binding?.cnstPro?.setOnClickListener {
            mActivity?.let { activity ->
                if (!NetworkUtils.isOnline(activity)) {
                    ToastUtils.showToast(
                        requireContext(),
                        "Internet connection error"
                    )
                } else {
                    // Only an explicit false opens the purchase panel; a null value fails this
                    // test and falls through to the already-purchased toast.
                    if (GlobalValues.isProVersion.value == false) {
                        if (mActivity != null) {
                            try {
                                // Any exception from navigating is printed and swallowed, so the
                                // tap then does nothing.
                                AppUtils.getMain(mActivity).navController?.navigate(R.id.propanel2)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        Toast.makeText(
                            mActivity,
                            "Already Purchased",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        binding?.llWhatsappStatus?.setOnClickListener {
            // Cleared before navigating so the status screen opens with this flag off; false is
            // also passed as the fromToolsFragment argument.
            showToolbarInStatusVidFragment = false
            mActivity?.let {
                nextNavigateTo(it,ToolsFragmentDirections.actionToolFragmentToWhatsappStatusFragment(false))
            }
            AppUtils.firebaseUserAction("statusClicked_ToolsFragment", "ToolsFragment")
        }

        // The statuses saved so far (the status home), which nothing else opens.
        binding?.llSavedStatus?.setOnClickListener {
            mActivity?.let {
                nextNavigateTo(it, ToolsFragmentDirections.actionToolFragment1ToStatusHomeFragment())
            }
        }

        binding?.clShareApp?.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val shareMessage = "Download ${resources.getString(R.string.app_name)} using https://play.google.com/store/apps/details?id=$appPackageName"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Download link")
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // Wrapping the intent in a chooser shows the app picker on every tap instead of going
            // straight to a default sharing app.
            startActivity(Intent.createChooser(intent, "Share via"))
            AppUtils.firebaseUserAction("shareAppClicked_ToolsFragment", "ToolsFragment")
        }
        binding?.clPrivacyPolicy?.setOnClickListener {
            requireActivity().openLink("https://www.appmaker.example/privacy-policy.html")
        }
        binding?.clRateUs?.setOnClickListener {
            requireActivity().openLink("https://play.google.com/store/apps/details?id=$appPackageName")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireActivity cannot fail here because the fragment is already attached.
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onDestroy() {
        // Resets the companion flag so that no value set during this fragment's life is left
        // behind after it is destroyed.
        showToolbarInStatusVidFragment = false
        super.onDestroy()
    }

    companion object{
        var showToolbarInStatusVidFragment = false
    }
}
