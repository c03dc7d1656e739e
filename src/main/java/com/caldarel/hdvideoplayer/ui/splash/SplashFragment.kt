/*
 * Plays a logo entrance animation, then waits for the shared view model to report its data as
 * initialized before loading purchase information and leaving the splash screen. The activity
 * reference is captured in onAttach and cleared in onDetach, and each step that uses it checks for
 * null first. When the animation ends, an observer starts navigateToMain, which queries purchases
 * on the IO dispatcher and then returns to the main thread to call navigate.
 */
package com.caldarel.hdvideoplayer.ui.splash

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.caldarel.hdvideoplayer.databinding.FragmentSplashBinding
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppPreference
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment() {

    /**
     * Scoped to the host activity, so this fragment shares one instance, and its initialization
     * state, with the activity.
     */
    private val viewModel: SplashViewModel by activityViewModels()
    private var binding: FragmentSplashBinding? = null
    /**
     * Both values are in milliseconds.
     */
    private val logoAnimationDuration = 1000L
    private val splashDelay = 1000L
    private var mActivity: FragmentActivity? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this
        val animatorSet = AnimatorSet()
        // onAttach runs before onCreateView, so mActivity is normally set here. On first launch
        // the ad label keeps its layout space but is hidden.
        if (mActivity!=null) {
            if (AppPreference.isFirstLaunch(mActivity!!)) {
                binding?.adText?.visibility = View.INVISIBLE
            }
        }
        // The logo scales from 0 to 1 on both axes while sliding down from 200 pixels above its
        // resting place, with all three running together for one second.
        animatorSet.play(
            ObjectAnimator.ofFloat(
                binding?.logo,
                "scaleY", 0f, 1f
            )
        )
            .with(
                ObjectAnimator.ofFloat(
                    binding?.logo,
                    "scaleX", 0f, 1f
                )
            ).with(ObjectAnimator.ofFloat(binding?.logo, "translationY", -200f, 0f))
        animatorSet.duration = logoAnimationDuration
        animatorSet.startDelay = 0
        try {
            AnimatorSet().apply {
                play(animatorSet)
                addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) {
                        binding?.logo?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        try {
                            // Observing starts only after the animation, so navigation cannot
                            // begin before the logo has finished. The observer is tied to the view
                            // lifecycle.
                            viewModel.isDataInitialized.observe(viewLifecycleOwner) { s ->
                                if (s == true) {
                                    navigateToMain()
                                }
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    // On newer platforms the animator calls this two-argument form, and its
                    // default implementation forwards to the one-argument onAnimationEnd above, so
                    // both the observer and the text reveal run.
                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        super.onAnimationEnd(animation, isReverse)
                        binding?.text1?.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: android.animation.Animator) {}

                    override fun onAnimationRepeat(animation: android.animation.Animator) {}
                })
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return binding?.root
    }

    private fun navigateToMain() {
        // If the fragment has been detached by this point, mActivity is null and nothing runs.
        lifecycleScope.launch(Dispatchers.IO) {
            mActivity?.let { activity ->
                viewModel.inAppSubscription.getPrice(activity)
                delay(500)
                viewModel.inAppSubscription.getInAppPrefs(activity)
                viewModel.inAppSubscription.getSubscriptionPref(activity)

                // With the 500 ms pause above and the 2000 ms wait below, about 3.5 seconds pass
                // before navigate runs, plus the time taken by the purchase calls.
                delay(splashDelay)
                withContext(Dispatchers.Main) {
                    delay(2000)
                    navigate("showThemesFragment",true)
                }
            }
        }
    }

    /**
     * On first launch this goes to onboarding and ignores both parameters. Otherwise the
     * parameters become an extra on the MainActivity intent, which is handed to AdUtils.
     */
    fun navigate(putExtraKey: String, itsValue: Boolean){
        mActivity?.let { activity ->
            if (AppPreference.isFirstLaunch(activity)) {
                findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToOnBoardingFragment())
            }
            else{
                val intent = Intent(requireActivity(), MainActivity::class.java)
                intent.putExtra(putExtraKey, itsValue)
                mActivity?.let {
                    AdUtils.showInterstitialAdForSplash(it,intent)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

}
