/*
 * Launch activity that loads ads unless pro, applies the saved theme, and hosts the navigation
 * graph found in nav_host. onCreate runs in a set order: content view, ad loading,
 * setSplash(true), status bar styling, an analytics call, settingTheme, saving play/pause state as
 * true through AppVaultManager, and finally the NavController lookup. settingTheme reads the
 * "prefTheme" string that the onboarding screen writes and maps it to a style.
 */
package com.caldarel.hdvideoplayer.ui.splash

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.util.TypedValue

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.setSplash
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.AppVaultManager
import com.caldarel.hdvideoplayer.utils.GlobalValues

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    private val splashDelay = 1000L
    private val logoAnimationDuration = 1000L
    private var sharedPref: AppVaultManager? = null
    private var navHostFragment: NavHostFragment? = null
    var navController: NavController? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash2)
        // Only a value of exactly false loads the two interstitials; true, or null if the type
        // allows it, skips them.
        if (GlobalValues.isProVersion().value == false) {
            AdUtils.loadInterstitial(this)
            AdUtils.loadInterstitialForSplash(this)
        }
        setSplash(true)
        AppUtils.changeStatusBarColor(R.color.white, this,true)
        AppUtils.transparentStausBar(this)
        AppUtils.firebaseUserAction("onCreate_SplashActivity", "SplashActivity")
        settingTheme()
        sharedPref = AppVaultManager(this).apply {
            savePlayPauseState(true)
        }
        // The non-null cast throws if nav_host is missing or is not a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        navController = navHostFragment?.navController
    }

    fun settingTheme() {
        try {
            val sharedPreferences: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this)
            // A missing key yields "Default", for example before onboarding has saved anything,
            // and this maps to the same BlackThemeNew style as "Black".
            val currentTheme: String? = sharedPreferences.getString("prefTheme", "Default")
            if (currentTheme != null) {
                // A string that matches no branch calls no setTheme, so the activity keeps the
                // theme it already has.
                when (currentTheme) {
                    "Default" -> {
                        setTheme(R.style.BlackThemeNew)
                    }

                    "Black" -> {
                        setTheme(R.style.BlackThemeNew)
                    }

                    "WhiteBlueTheme" -> setTheme(R.style.WhiteTheme_blue)
                    "DarkRedTheme" -> setTheme(R.style.DarkRedTheme)
                    "LightBlueTheme" -> setTheme(R.style.LightBlueTheme)
                    "Red" -> setTheme(R.style.RedTheme)
                    "Green" -> setTheme(R.style.GreenTheme)
                    "White" -> setTheme(R.style.WhiteTheme)
                    "PurpleTheme" -> setTheme(R.style.PurpleTheme)
                    "Blue" -> {
                        setTheme(R.style.BlueTheme)
                    }

                    "GreyTheme" -> setTheme(R.style.GreyTheme)
                    "CoffeeRedTheme" -> setTheme(R.style.CoffeeRedTheme)
                    "WhitePurpleTheme" -> setTheme(R.style.WhiteTheme_purple)
                }
                // Runs after the setTheme choice, so both bar colours use the gradient drawable
                // under the newly chosen theme.
                AppUtils.changeThemeStatusBarColor(R.drawable.gradient_theme, this)
                AppUtils.setActionBarColor(R.drawable.gradient_theme, this)
                // Resolves the theme's selectedColor and nonSelectedColor attributes on the IO
                // dispatcher, off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // One TypedValue is reused for both lookups. Each colour is copied out of
                        // data right after its resolveAttribute call, before the next call
                        // overwrites it.
                        val typedValue = TypedValue()
                        theme.resolveAttribute(R.attr.selectedColor, typedValue, true)
                        val valueSelectedColor = typedValue.data
                        theme.resolveAttribute(R.attr.nonSelectedColor, typedValue, true)
                        val valueNonSelectedColor = typedValue.data
                        // State sets are matched in order, and an empty set matches any state. So
                        // checked views get the selected colour and all others fall through to the
                        // non-selected one; the empty set must stay last.
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf()
                            ),
                            intArrayOf(
                                valueSelectedColor,
                                valueNonSelectedColor
                            )
                        )
                    } catch (e: Exception) {
                        // Lookup failures are only logged, so a missing attribute does not crash
                        // the coroutine.
                        Log.e("checkExcept", "" + e)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in reading preferences or setting the theme is printed and swallowed, so
            // onCreate carries on with the rest of its setup.
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }
}
