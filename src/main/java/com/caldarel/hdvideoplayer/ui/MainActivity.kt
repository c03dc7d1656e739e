/*
 * MainActivity hosts the navigation graph behind a bottom navigation bar, a bottom container for a
 * mini audio player popup and a banner ad that reloads when the network returns. onCreate applies
 * the saved theme, binds the layout, links the bar to the NavController and observes GlobalValues
 * LiveData that show or hide the popup. It then routes a notification intent. Later intents arrive
 * through onNewIntent. handleNotification either turns AudioPlayerService's audio list into Video
 * items and starts PlayerVideoActivity, or navigates to the audio player fragment at the current
 * item. State is shared through the companion fields, GlobalValues, fromVault and videolistglobal.
 */
package com.caldarel.hdvideoplayer.ui

import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.fromVault
import com.caldarel.hdvideoplayer.constent.videolistglobal
import com.caldarel.hdvideoplayer.databinding.MainActDataBinding
import com.caldarel.hdvideoplayer.network.NetworkChangeReceiver
import com.caldarel.hdvideoplayer.network.NetworkStateListener
import com.caldarel.hdvideoplayer.ui.fragments.ThemeFragment
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerPopupFragment
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.ExitDialogListener
import com.caldarel.hdvideoplayer.utils.GlobalValues
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The annotation names BaseActivity as the base type, and Hilt_MainActivity sits between the two
 * and performs injection, so BaseActivity behaviour reaches this class through it.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), NetworkStateListener {

    companion object {
        /** The main screen while it exists, so a purchase can recreate it. */
        var instance: MainActivity? = null

        var shouldProcessIntent = true
    }

    /**
     * Scoped to this activity, so the same ViewModel is returned after recreate().
     */
    val viewModel: MainActivityViewModel by viewModels()

    /**
     * Lazy, so one receiver object serves every onStart/onStop pair; unregisterReceiver must get
     * the same instance that was registered.
     */
    private val networkChangeReceiver: NetworkChangeReceiver by lazy {
        NetworkChangeReceiver()
    }

    /**
     * Null until onCreate assigns it, which is why every use goes through a safe call.
     */
    var navController: NavController? = null

    var binding: MainActDataBinding? = null

    /**
     * Read from the "isManage" extra on each onCreate; false when the extra is absent.
     */
    var isManage = false
    private var navHostFragment: NavHostFragment? = null

    private var showThemesFragment = false

    var isPipMode = false

    /**
     * settingTheme runs before setContentView because setTheme only affects views inflated after
     * it. It runs again once binding exists, so its bottom navigation calls, which do nothing
     * while binding is null, reach the bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        settingTheme()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main) as MainActDataBinding
        binding?.lifecycleOwner = this
        AppUtils.firebaseUserAction("onCreate_MainActivity", "MainActivity")
        settingTheme()

        isManage = intent.getBooleanExtra("isManage", false)
        showThemesFragment = intent.getBooleanExtra("showThemesFragment", false)
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

        // Cleared here so later reads of AppPreference.fromSplash see that the main screen has
        // been reached.
        AppPreference.fromSplash = false
        Log.d("mTag", "isProVersion: ${GlobalValues.isProVersion.value}")

        navController = navHostFragment?.navController
        // setupWithNavController makes each bar item navigate to the destination with the same id
        // and keeps the checked item in step with the current destination.
        navController?.let { navController ->
            binding?.bottomNavigation?.setupWithNavController(navController)
        }

        // A click shows the popup unless isMiniPlayer was cleared (exit, theme restart), in which
        // case it only sets it again. A click from the vault hides the popup instead and clears
        // fromVault, so the following click is handled normally.
        GlobalValues.audioClicked.observe(this, Observer { model ->
            model?.let {
                if (!fromVault) {
                    if (GlobalValues.isMiniPlayer) {
                        binding?.bottomPopupContainer?.visibility =
                            View.VISIBLE
                        replaceFragment(AudioPlayerPopupFragment())
                    }
                    GlobalValues.isMiniPlayer = true
                } else {
                    hidePopUpAudioPlayer()
                    fromVault = false
                }

            }
        })

        // Hide mini player when GlobalValues.hidePopupPlayer.value == true
        GlobalValues.hidePopupPlayer.observe(this) { value ->
            if (value == true) {
                // releaseMediaSession only sets the popup container to GONE; false and null values
                // leave it as it is.
                releaseMediaSession()
            }
        }



        // shouldProcessIntent lives in the companion, so it outlasts this instance. This class
        // sets it to false when leaving ThemeFragment, so the restarted activity does not replay
        // the notification intent it was started with, and sets it back to true once read here.
        if (shouldProcessIntent) {
            intent?.let {
                handleNotification(it)
            }
        }
        // Restored here, so only the one onCreate that follows a ThemeFragment restart skips the
        // intent.
        shouldProcessIntent = true
        binding?.root
    }
    private fun releaseMediaSession() {
        try {
            binding?.bottomPopupContainer?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the fragment into bottomPopupContainer under the back stack name "popup". popBackStack
     * and commit are both queued and run in order, so the earlier entry is removed before the new
     * one is added. A later Back press pops that entry and restores the container's previous
     * content.
     */
    private fun replaceFragment(fragment: Fragment) {
        try {
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.bottomPopupContainer)
            if (currentFragment != fragment) {
                // The last popup's entry is taken off first, so one popup stands on the back stack.
                supportFragmentManager.popBackStack("popup", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.bottomPopupContainer, fragment)
                    addToBackStack("popup")
                    commit()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pops the top navigation destination, then rebuilds the activity. onCreate runs again, so the
     * theme preference is read afresh.
     */
    fun runRecreate() {
        navHostFragment?.findNavController()?.popBackStack()
        recreate()
    }

    /**
     * Sends later intents through handleNotification no matter what shouldProcessIntent holds.
     * getIntent() is not updated here, so the extras read in onCreate stay those of the first
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            handleNotification(it)
        }
    }

    /**
     * Runs on the IO dispatcher and keeps the input order. Each Audio becomes a Video with id 0,
     * contentUri parsed from its path and its title; two audios give two videos, and an empty list
     * gives an empty list.
     */
    suspend fun createVideoListFromAudioList(audioList: List<Audio>): List<Video> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                mutableListOf<Video>().apply {
                    audioList.forEach { audio ->
                        add(
                            Video(
                                0L
                            ).apply {
                                contentUri = Uri.parse(audio.path)
                                title = audio.title
                            })
                    }
                }
            }
        }

    /**
     * Runs in lifecycleScope, so the work is cancelled if the activity is destroyed. When
     * AudioPlayerService.list is null the bar is still hidden but no player is started.
     */
    private fun navigateToVideoPlayer() {
        try {
            var videoList: List<Video>? = null
            lifecycleScope.launch {
                videoList = AudioPlayerService.list?.let {
                    createVideoListFromAudioList(it)
                }
                hidebottombar()
                delay(200)
                videoList?.let { list ->
                    videolistglobal = list
                    val bundle = Bundle().also {
                        // Without a player the video starts at the first item.
                        it.putString("id", (AudioPlayerService.playernew?.get()?.currentMediaItemIndex ?: 0).toString())
                        it.putBoolean("isliveuri", false)
                        it.putString("uri", "")
                        it.putString("fragmentName", "miniplayer")
                        // The playback position is added only when a player exists; otherwise the
                        // key is missing.
                        AudioPlayerService.playernew?.get()?.let { player ->
                            it.putLong("playbackposition", player.currentPosition)
                        }
                    }
                    Intent(this@MainActivity, PlayerVideoActivity::class.java).apply {
                        putExtras(bundle)
                        startActivity(this)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleNotification(intent: Intent) {
        // A notification intent is recognised only by the presence of the "normelia" extra. Its value
        // is not otherwise read here. isVideo chooses between the video player and the audio
        // player screen.
        val adsAndOpenAdId = intent.getStringExtra("normelia")
        val isVideo = intent.getBooleanExtra("isVideo", false)
        val bundle = Bundle()
        if (adsAndOpenAdId != null) {
            if (isVideo) {
                navigateToVideoPlayer()
            } else {
                try {
                    hidePopUpAudioPlayer()
                    // The "index" key is set only when a player exists, and "new" is false. The
                    // audio player screen is reached through a global action, so this works from
                    // any destination.
                    AudioPlayerService.playernew?.get()?.let { player ->
                        bundle.putInt("index", player.currentMediaItemIndex)
                    }
                    bundle.putBoolean("new", false)
                    navHostFragment?.navController?.navigate(
                        R.id.action_global_audioPlayerFragment,
                        bundle
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun hidebottombar() {
        binding?.bottomNavigation?.visibility = View.GONE
    }

    fun hidePopUpAudioPlayer() {
        binding?.bottomPopupContainer?.visibility = View.GONE
    }

    fun showPopUpAudioPlayer() {
        binding?.bottomPopupContainer?.visibility = View.VISIBLE
    }

    /**
     * Setting selectedItemId fires the bar's selection listener, which through
     * setupWithNavController navigates to toolFragment. Nothing happens if that item is missing
     * from the menu.
     */
    fun tabSelect() {
        try {
            val homeMenu = binding?.bottomNavigation?.menu?.findItem(R.id.toolFragment)
            homeMenu?.let {
                binding?.bottomNavigation?.selectedItemId = it.itemId
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showbottombar() {
        binding?.bottomNavigation?.visibility = View.VISIBLE
    }

    /**
     * The first child of the NavHostFragment's fragment manager is the destination on screen.
     * Screens that implement ExitDialogListener show their dialog instead of closing.
     */
    override fun onBackPressed() {
        try {
            var fragmentNavHost = supportFragmentManager.findFragmentById(R.id.nav_host)
            fragmentNavHost =
                fragmentNavHost?.childFragmentManager?.fragments?.firstOrNull()

            if (fragmentNavHost is ExitDialogListener) {
                (fragmentNavHost as ExitDialogListener).showExitDialog()
            } else {
                when (fragmentNavHost) {
                    is ThemeFragment -> {
                        // startActivity is asynchronous, and the new activity's onCreate runs
                        // after this method returns, so setting shouldProcessIntent after it still
                        // takes effect.
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                        shouldProcessIntent = false
                    }

                    else -> {
                        super.onBackPressed()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads "prefTheme" with "Default" as fallback. "Default" and "Black" both map to
     * BlackThemeNew, and an unknown name leaves the current theme in place while the rest still
     * runs. Only "White" also turns the status bar white.
     */
    fun settingTheme() {
        try {
            val theme =
                PreferenceManager.getDefaultSharedPreferences(this).getString("prefTheme", "Default")
            theme?.let {
                when (theme) {
                    "WhitePurpleTheme" -> setTheme(R.style.WhiteTheme_purple)
                    "WhiteBlueTheme" -> setTheme(R.style.WhiteTheme_blue)
                    "CoffeeRedTheme" -> setTheme(R.style.CoffeeRedTheme)
                    "PurpleTheme" -> setTheme(R.style.PurpleTheme)
                    "Default" -> setTheme(R.style.BlackThemeNew)
                    "Red" -> setTheme(R.style.RedTheme)
                    "Blue" -> setTheme(R.style.BlueTheme)
                    "Black" -> setTheme(R.style.BlackThemeNew)
                    "Green" -> setTheme(R.style.GreenTheme)
                    "White" -> {
                        setTheme(R.style.WhiteTheme)
                        AppUtils.changeStatusBarColor(
                            R.color.white, this@MainActivity, true
                        )
                    }

                    "DarkRedTheme" -> setTheme(R.style.DarkRedTheme)
                    "LightBlueTheme" -> setTheme(R.style.LightBlueTheme)
                    "GreyTheme" -> setTheme(R.style.GreyTheme)
                }
                binding?.bottomNavigation?.setBackgroundResource(R.color.transparency)
                AppUtils.changeThemeStatusBarColor(R.drawable.gradient_theme, this@MainActivity)
                AppUtils.setActionBarColor(R.drawable.gradient_theme, this@MainActivity)
                // launch on Dispatchers.Main posts the block, so it runs after the current
                // main-thread work. The tint is therefore applied even on the call made before
                // binding exists, provided binding has been set by then.
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        val typedValue = TypedValue()
                        val theme = this@MainActivity.theme
                        // typedValue is reused, so each colour is copied out before the next
                        // resolveAttribute overwrites it.
                        theme.resolveAttribute(R.attr.selectedColor, typedValue, true)
                        val mSelectedColor = typedValue.data
                        theme.resolveAttribute(R.attr.nonSelectedColor, typedValue, true)
                        val mNonSelectedColor = typedValue.data
                        // ColorStateList takes the first state set that matches, and the empty
                        // array matches any state, so the checked entry must come first.
                        val colorStates = ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf()
                            ),
                            intArrayOf(mSelectedColor, mNonSelectedColor)
                        )
                        binding?.bottomNavigation?.itemIconTintList = colorStates
                        binding?.bottomNavigation?.itemTextColor = colorStates
                    } catch (e: java.lang.Exception) {
                        Log.e("checkExcept", "" + e)
                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A banner ad is loaded on every report of being online; an offline report does nothing.
     */
    override fun onNetworkStateChanged(isOnline: Boolean) {
        if (isOnline) {
            binding?.adView?.let {
                AdUtils.loadBannerAd(it, this)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is set before registering, so no broadcast reaches the receiver without a
        // listener. Registration lasts from onStart to onStop.
        networkChangeReceiver.setNetworkStateListener(this)
        registerReceiver(networkChangeReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(networkChangeReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A newer MainActivity, started by recreate() or the ThemeFragment restart, may already
        // have set instance in its onCreate. The field is cleared only while it still points here.
        if (instance === this) instance = null
    }
}
