/*
 * Shows a three-page theme picker on first launch, stores the chosen theme in default shared
 * preferences and then opens MainActivity. onViewCreated builds the adapter over the images array,
 * then setUpViewPager sets up a centred carousel whose page callback updates the heading texts and
 * themeIndex, then getDeviceTheme records the system night mode in autoThemeName, and finally the
 * button listeners are attached. On OK, themeIndex picks the "prefTheme" value to write; both OK
 * and Skip set the first-launch flag to false, start MainActivity and finish the host activity.
 * mActivity is held only between onAttach and onDetach, so code that runs outside that window sees
 * null.
 */
package com.caldarel.hdvideoplayer.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentOnBoardingBinding
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.utils.AppPreference

class OnBoardingFragment : Fragment() {

    private lateinit var onboardingAdapter: OnBoardingAdapter
    /**
     * Holds 0 for dark, 1 for auto and 2 for light. It starts at 1 to match the middle page the
     * carousel opens on, so pressing OK before any swipe selects auto.
     */
    var themeIndex = 1
    /**
     * Holds "Black", "White" or "system" once onViewCreated has run. It is read only by the OK
     * listener when themeIndex is 1.
     */
    lateinit var autoThemeName: String

    private var mActivity: FragmentActivity? = null

    private var binding: FragmentOnBoardingBinding? = null


    /**
     * Page order is dark, auto, light, so each index lines up with the themeIndex value set in
     * onPageSelected.
     */
    private val images = arrayOf(
        R.drawable.dark, R.drawable.auto, R.drawable.light
    )

    private fun setUpViewPager() {
        mActivity?.let { mActivity ->
            binding?.viewPager?.adapter = onboardingAdapter

            // Keeps one page on each side laid out, so the neighbours that the transformer shifts
            // into view are already drawn.
            binding?.viewPager?.offscreenPageLimit = 1
            // With three images, 3 / 2 = 1 selects the middle auto page; false jumps there without
            // a scroll animation.
            val start = images.size / 2
            binding?.viewPager?.setCurrentItem(start, false)

            val currentItemHorizontalMarginPx = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
            // Each page moves by this amount per unit of position, so a page at position 1 is
            // pulled left by the margin plus the visible width and peeks in beside the current
            // one.
            val pageTranslationX = currentItemHorizontalMarginPx + resources.getDimension(R.dimen.viewpager_next_item_visible)
            val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
                page.translationX = -pageTranslationX * position
                // Height scales as 1 - 0.25 × |position|, so the centred page (0) keeps full
                // height and a neighbour at ±1 shrinks to 0.75.
                page.scaleY = (1 - 0.25f * kotlin.math.abs(position))
            }
            binding?.viewPager?.setPageTransformer(pageTransformer)

            val itemDecoration = HorizontalMarginItemDecoration(
                mActivity,
                R.dimen.viewpager_current_item_horizontal_margin
            )
            binding?.viewPager?.addItemDecoration(itemDecoration)

            binding?.viewPager?.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Any position outside 0 to 2 leaves the texts and themeIndex unchanged.
                    when (position) {
                        0 -> {
                            binding?.tvHead?.text = resources.getText(R.string.dark_theme);
                            binding?.tvSubHead?.text =
                                resources.getText(R.string.experience_a_sleek_and_eye_friendly_interface_in_dark_mode)
                            themeIndex = 0
                        }

                        1 -> {
                            binding?.tvHead?.text = resources.getText(R.string.auto_theme)
                            binding?.tvSubHead?.text =
                                resources.getText(R.string.automatically_adjust_to_the_system_s_light_or_dark_mode_settings)
                            themeIndex = 1
                        }

                        2 -> {
                            binding?.tvHead?.text = resources.getText(R.string.light_theme);
                            binding?.tvSubHead?.text =
                                resources.getText(R.string.enjoy_a_brighter_and_vibrant_interface_with_our_light_theme)
                            themeIndex = 2
                        }
                    }
                }
            })
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentOnBoardingBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onboardingAdapter = OnBoardingAdapter(images)
        setUpViewPager()
        autoThemeName = getDeviceTheme()
        clickListners()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun clickListners() {
        binding?.btnOk?.setOnClickListener {
            val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity)
            val currentTheme = prefs.getString("prefTheme", "Default")
            val editor = prefs.edit()

            when (themeIndex) {
                0 -> {
                    editor.putString("prefTheme", "Black")
                    editor.apply()
                }

                1 -> {
                    // If getDeviceTheme returned "system" because there was no activity, neither
                    // branch matches, nothing is written, and the previous prefTheme stays.
                    when (autoThemeName) {
                        "Black" -> {
                            editor.putString("prefTheme", "Black")
                            editor.apply() // apply the changes
                        }

                        "White" -> {
                            editor.putString("prefTheme", "White")
                            editor.apply() // apply the changes
                        }
                    }
                }

                2 -> {
                    editor.putString("prefTheme", "White")
                    editor.apply()
                }
            }

            AppPreference.setFirstLaunch(this.requireContext(), false)
            val intent = Intent(mActivity, MainActivity::class.java)
            startActivity(intent)
            mActivity?.finish()
        }

        // Skip leaves prefTheme untouched, so whatever value is already stored, or the reader's
        // default, still applies.
        binding?.btnSkip?.setOnClickListener {
            AppPreference.setFirstLaunch(this.requireContext(), false)
            val intent = Intent(mActivity, MainActivity::class.java)
            startActivity(intent)
            mActivity?.finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured here so the listeners and getDeviceTheme can reach the host activity; it is
        // cleared in onDetach.
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    /**
     * Returns "Black" for night mode and "White" otherwise; it returns "system" only when
     * mActivity is null, because the safe call then yields null.
     */
    fun getDeviceTheme(): String {
        val isDarkMode = mActivity?.isDarkThemeOn()
        return when (isDarkMode) {
            true -> "Black"
            false -> "White"
            else -> "system"
        }
    }

    fun Context.isDarkThemeOn(): Boolean {
        // Masks the night bits of uiMode. Only UI_MODE_NIGHT_YES gives true, so both "no" and
        // "undefined" count as light.
        return resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.viewPager?.unregisterOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {})
    }
}
