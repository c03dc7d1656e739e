/*
 * Hosts a four-page ViewPager (videos, music, playlist, recent) and keeps it in step with a bottom
 * navigation bar, the toolbar title and the options menu. onCreate builds the layout, wires the
 * navigation, page and toolbar listeners, then creates the shared SortedVideoLoader with the saved
 * sort order and asks it to load videos. A loaded VideoListInfo arrives in onVideoListLoaded, is
 * filtered by any active search text, and is pushed into whichever list views have registered
 * through the setters. Item actions such as share, rename, delete and opening the album player are
 * routed from the list views back through the listener methods here, and intent-sender results are
 * handed to a one-shot callback.
 */
package cn.jzvd.demo.ui.video

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import cn.jzvd.demo.AppController
import cn.jzvd.demo.activities.old.AlbumVideoPlayer
import cn.jzvd.demo.services.SimpleWindow
import cn.jzvd.demo.ui.SelectionActivity
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.bpva.video.player.free.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import utils.PremiumUtils
import utils.SearchFilter
import actions.VideoActions
import state.BackPressCounter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scanner.VideoScanner
import shared.SharedVideoState
import ads.AdManager
import recent.RecentListView
import videolist.VideoListView
import musiclist.MusicListView
import loader.SortedVideoLoader
import loader.VideoMenuListener
import listeners.VideoPathListener
import model.VideoListInfo
import startup.StartupTasks
import layout.SearchQueryListener
import layout.VideoListingLayout

class VideoListingActivity : BaseListingActivity(), VideoMenuListener, VideoPathListener {
    /**
     * Built in onCreate and never replaced; it supplies the content view, the pager, the bottom
     * navigation, the toolbar and the search widget.
     */
    private var layout: VideoListingLayout? = null
    private var viewPager: ViewPager? = null
    /**
     * The three list views stay null until their setters are called, and the update methods skip
     * any view that is still null.
     */
    private var videoListView: VideoListView? = null
    private var musicListView: MusicListView? = null
    private var recentListView: RecentListView? = null
    /**
     * The last list handed to onVideoListLoaded; search rewrites its filtered collections, while
     * the unfiltered paths and folders are left as they are.
     */
    private var videoListInfo: VideoListInfo? = null
    /**
     * Sort code 0 to 5 (name, date, size, each ascending then descending, as mapped in
     * updateSortMenuCheck), read from the "sort_type" preference with 3 (date descending) as the
     * default.
     */
    private var sortType: Int = 0
    /**
     * Shared debounce timestamp for remove-ads and both album launches; a tap at 5000 ms followed
     * by one at 5600 ms differs by 600, which is under 1000, so the second tap is ignored.
     */
    private var lastClickTime: Long = 0
    private var playerIntent: Intent? = null
    private var adManager: AdManager? = null
    /**
     * One-shot startup hint from the launching intent; it is cleared once applied in
     * onCreateOptionsMenu.
     */
    private var startupSource: String? = null
    /**
     * Search state is kept so that a later reload through onVideoListLoaded reapplies the same
     * filter.
     */
    private var searchActive: Boolean = false
    private var searchText: String? = null
    /**
     * Null until onCreateOptionsMenu runs; until then the page listener only updates the
     * navigation check marks and leaves titles and menu items alone.
     */
    private var optionsMenu: Menu? = null
    private var bottomNav: BottomNavigationView? = null
    private var appController: AppController? = null

    /**
     * Assigned in the init block, so registration happens at construction, before the activity is
     * started, which the Activity Result API requires.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * One-shot handler for the next intent-sender result; the launcher clears it after each
     * delivery.
     */
    private var activityResultCallback: ((ActivityResult) -> Unit)? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dispatchers.Main posts this body to the main thread, so StartupTasks.run starts only
        // after the current onCreate call has returned, not before super.onCreate.
        CoroutineScope(Dispatchers.Main).launch {
            StartupTasks.run(this@VideoListingActivity)
        }

        super.onCreate(savedInstanceState)
        adManager = AdManager(this)

        // If applicationContext is not an AppController, the cast throws, the catch prints it and
        // appController stays null; delete actions then receive null.
        try {
            if (AppController.appContext == null) {
                AppController.appContext = applicationContext
            }
            appController = AppController.appContext as AppController?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        layout = VideoListingLayout(this, null)
        // Any exception thrown while wiring the UI or starting the load sends control to
        // recreate() at the end of this block.
        try {
            setContentView(layout!!.contentView)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayUseLogoEnabled(false)

            startupSource = intent.getStringExtra("FromSelectMusic")
            viewPager = layout?.viewPager
            bottomNav = layout?.bottomNavView
            // Unlike onBackPressed, this handler bumps BackPressCounter only when the back stack is popped,
            // not when the activity finishes.
            layout?.toolbar?.setNavigationOnClickListener { view: View? ->
                if (parent == null) {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        BackPressCounter.count++
                        supportFragmentManager.popBackStack()
                        // After the pop, the title comes from the selected bottom-nav item again.
                        val navId = bottomNav?.selectedItemId
                        val title = navId?.let { bottomNav?.menu?.findItem(it) }?.title
                        setTitle(title)
                    } else {
                        PremiumUtils.onLeaveScreen(this)
                        finish()
                    }
                }
            }

            // Tabs map to pages in menu order: videos 0, music 1, playlist 2, recent 3. Each tab
            // also pops one fragment back-stack entry if any exists. Returning false stops the
            // navigation view from marking the item itself; the check mark is set in
            // onPageSelected when the page changes.
            bottomNav?.setOnNavigationItemSelectedListener { item: MenuItem ->
                PremiumUtils.onTabSelected(this)
                val itemId = item.itemId
                if (itemId == R.id.action_videos) {
                    viewPager?.setCurrentItem(0)
                    setTitle(item.title)
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                } else if (itemId == R.id.action_music) {
                    viewPager?.setCurrentItem(1)
                    setTitle(item.title)
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                } else if (itemId == R.id.action_playlist) {
                    viewPager?.setCurrentItem(2)
                    setTitle(item.title)
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                } else if (itemId == R.id.action_recent) {
                    viewPager?.setCurrentItem(3)
                    setTitle(item.title)
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }
                false
            }

            // Keeps the navigation check marks in step with swipes as well as taps, and re-applies
            // the per-page menu rules.
            viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                private var prevNavMenuItem: MenuItem? = null
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // On the first page change there is no previous item yet, so item 0, which
                    // starts out checked, is unchecked instead.
                    if (prevNavMenuItem != null) {
                        prevNavMenuItem?.setChecked(false)
                    } else {
                        bottomNav?.menu?.getItem(0)?.setChecked(false)
                    }
                    val item = bottomNav?.menu?.getItem(position)
                    prevNavMenuItem = item
                    item?.isChecked = true

                    // Per-page menu rules, matching onCreateOptionsMenu: page 0 shows search and
                    // the sort group, page 1 shows search only, and pages 2 and 3 show neither.
                    // Remove-ads shows on every page unless the user is premium.
                    if (optionsMenu != null) {
                        if (position == 0) {
                            setTitle(bottomNav?.menu?.getItem(position)?.title)
                            optionsMenu?.findItem(R.id.action_search)?.isVisible = true
                            optionsMenu?.findItem(R.id.action_rem_ads)?.isVisible = !PremiumUtils.isPremium()
                            optionsMenu?.setGroupVisible(R.id.sortgroup, true)
                            if (supportFragmentManager.backStackEntryCount > 0) {
                                supportFragmentManager.popBackStack()
                            }
                        }
                        if (position == 1) {
                            setTitle(bottomNav?.menu?.getItem(position)?.title)
                            optionsMenu?.findItem(R.id.action_search)?.isVisible = true
                            optionsMenu?.findItem(R.id.action_rem_ads)?.isVisible = !PremiumUtils.isPremium()
                            optionsMenu?.setGroupVisible(R.id.sortgroup, false)
                            if (supportFragmentManager.backStackEntryCount > 0) {
                                try {
                                    supportFragmentManager.popBackStack()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        if (position == 2) {
                            setTitle(bottomNav?.menu?.getItem(position)?.title)
                            optionsMenu?.findItem(R.id.action_search)?.isVisible = false
                            optionsMenu?.findItem(R.id.action_rem_ads)?.isVisible = !PremiumUtils.isPremium()
                            optionsMenu?.setGroupVisible(R.id.sortgroup, false)
                            if (supportFragmentManager.backStackEntryCount > 0) {
                                supportFragmentManager.popBackStack()
                            }
                        }

                        if (position == 3) {
                            setTitle(bottomNav?.menu?.getItem(position)?.title)
                            optionsMenu?.findItem(R.id.action_search)?.isVisible = false
                            optionsMenu?.findItem(R.id.action_rem_ads)?.isVisible = !PremiumUtils.isPremium()
                            optionsMenu?.setGroupVisible(R.id.sortgroup, false)
                            if (supportFragmentManager.backStackEntryCount > 0) {
                                supportFragmentManager.popBackStack()
                            }
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // The whole adapter is refreshed only once a swipe has settled, not on every
                    // scroll frame.
                    if (state == ViewPager.SCROLL_STATE_IDLE) getViewPager()?.adapter?.notifyDataSetChanged()
                }
            })

            // The saved sort code feeds the new shared presenter, which then loads the list for
            // this activity.
            sortType = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("sort_type", 3)
            presenter = SortedVideoLoader(this, sortType)
            presenter!!.loadVideos(this)
        } catch (e: Exception) {
            recreate()
        }
    }

    /**
     * Runs after onCreate, so the pager already exists; the visibility table below is the same one
     * the page listener applies when the page changes later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_main, menu)
        optionsMenu = menu
        if (viewPager?.currentItem == 0) {
            optionsMenu?.findItem(R.id.action_search)?.isVisible = true
            optionsMenu?.findItem(R.id.action_rem_ads)?.isVisible = !PremiumUtils.isPremium()
            optionsMenu?.setGroupVisible(R.id.sortgroup, true)
        }
        if (viewPager?.currentItem == 1) {
            optionsMenu?.findItem(R.id.action_search)?.isVisible = true
            optionsMenu?.findItem(R.id.action_rem_ads)?.isVisible = !PremiumUtils.isPremium()
            optionsMenu?.setGroupVisible(R.id.sortgroup, false)
        }
        if (viewPager?.currentItem == 2) {
            optionsMenu?.findItem(R.id.action_search)?.isVisible = false
            optionsMenu?.findItem(R.id.action_rem_ads)?.isVisible = !PremiumUtils.isPremium()
            optionsMenu?.setGroupVisible(R.id.sortgroup, false)
        }

        if (viewPager?.currentItem == 3) {
            optionsMenu?.findItem(R.id.action_search)?.isVisible = false
            optionsMenu?.findItem(R.id.action_rem_ads)?.isVisible = !PremiumUtils.isPremium()
            optionsMenu?.setGroupVisible(R.id.sortgroup, false)
        }

        // When started with the "MusicList" extra, jumps to the music page without animation.
        // Clearing the hint stops later menu re-creations from jumping back.
        if (startupSource != null && startupSource == "MusicList") {
            setTitle(R.string.music)
            optionsMenu?.setGroupVisible(R.id.sortgroup, false)
            viewPager?.setCurrentItem(1, false)
            startupSource = null
        }

        // Search box stuff
        try {
            if (layout != null) {
                // Hooks the search menu item into the layout's search widget; each query change
                // goes through applySearchQuery.
                layout?.setSearchIcon(menu.findItem(R.id.action_search))
                layout?.setSearchAction(SearchQueryListener { searchText -> applySearchQuery(searchText) })
            }
        } catch (e: NullPointerException) {
            Log.e("NullPointerException", "(VideoListingActivity.java:166)  " + e.localizedMessage)
        }

        // Ticks the sort entry that matches the current sortType.
        updateSortMenuCheck(menu)

        return true
    }

    /**
     * Text that is empty after trimming (the trim drops every char up to the space char, so "   "
     * counts as empty) turns search off and refills the filtered copies from the full lists in
     * place. Any other text replaces them with SearchFilter results. On the music page the shared
     * music list is rescanned with the query and handed to its adapter. If no list has loaded yet
     * while the recent view exists, the videoListInfo!! call throws and the catch only logs it.
     */
    private fun applySearchQuery(searchText: String) {
        try {
            this.searchText = searchText
            if (searchText.trim { it <= ' ' } == "") {
                searchActive = false
                videoListInfo?.filteredVideoPaths?.clear()
                videoListInfo?.videoPaths?.let { videoListInfo?.filteredVideoPaths?.addAll(it) }
                videoListInfo?.filteredFolders?.clear()
                videoListInfo?.folders?.let { videoListInfo?.filteredFolders?.putAll(it) }
            } else {
                searchActive = true
                videoListInfo?.filteredVideoPaths = SearchFilter.filterPaths(searchText, videoListInfo?.videoPaths)
                videoListInfo?.filteredFolders = SearchFilter.filterFolders(searchText, videoListInfo?.folders)
            }
            if (viewPager?.currentItem == 1 && SharedVideoState.musicList != null && SharedVideoState.musicAdapter != null) {
                SharedVideoState.musicList!!.clear()
                SharedVideoState.musicList!!.addAll(VideoScanner.search(applicationContext, false, searchText))
                SharedVideoState.musicAdapter!!.updateList(SharedVideoState.musicList)
            }
            videoListView?.setVideoListInfo(videoListInfo)
            recentListView?.setVideoListInfo(videoListInfo!!)
            if (musicListView != null) {
                videoListView?.setVideoListInfo(videoListInfo)
            }
        } catch (e: NullPointerException) {
            Log.e("NullPointerException", "(VideoListingActivity.java: 186)  " + e.localizedMessage)
        }
    }

    /**
     * Codes 0 to 5 tick their own entry; any other code ticks date descending, the same entry as
     * the default 3.
     */
    private fun updateSortMenuCheck(menu: Menu) {
        when (sortType) {
            0 -> menu.findItem(R.id.sort_name_asc).isChecked = true
            1 -> menu.findItem(R.id.sort_name_dsc).isChecked = true
            2 -> menu.findItem(R.id.sort_date_asc).isChecked = true
            3 -> menu.findItem(R.id.sort_date_dsc).isChecked = true
            4 -> menu.findItem(R.id.sort_size_asc).isChecked = true
            5 -> menu.findItem(R.id.sort_size_dsc).isChecked = true
            else -> menu.findItem(R.id.sort_date_dsc).isChecked = true
        }
    }

    /**
     * Home opens SelectionActivity and finishes when the activity has no parent; with a parent it
     * only finishes. The sort entries save the same codes that updateSortMenuCheck reads back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.getItemId()
        if (itemId == android.R.id.home) {
            if (parent == null) {
                PremiumUtils.onLeaveScreen(this)
                startActivity(
                    Intent(
                        this,
                        SelectionActivity::class.java
                    )
                )
                finish()
            } else {
                PremiumUtils.onLeaveScreen(this)
                finish()
            }
        } else if (itemId == R.id.sort_date_asc) {
            saveSortType(2)
            item.setChecked(true)
        } else if (itemId == R.id.sort_date_dsc) {
            saveSortType(3)
            item.setChecked(true)
        } else if (itemId == R.id.sort_name_asc) {
            saveSortType(0)
            item.setChecked(true)
        } else if (itemId == R.id.sort_name_dsc) {
            saveSortType(1)
            item.setChecked(true)
        } else if (itemId == R.id.sort_size_asc) {
            saveSortType(4)
            item.setChecked(true)
        } else if (itemId == R.id.sort_size_dsc) {
            saveSortType(5)
            item.setChecked(true)
        } else {
            saveSortType(3)
            item.setChecked(true)
        }
        // Uses the same 1000 ms debounce as the album launches; a non-premium user starts the
        // purchase flow, and a premium user gets a toast.
        if (itemId == R.id.action_rem_ads) {
            if (
                SystemClock.elapsedRealtime()
                - lastClickTime < 1000
            ) return true
            lastClickTime = SystemClock.elapsedRealtime()
            if (!PremiumUtils.isPremium()) {
                PremiumUtils.startPurchase(this, "from_video_listing")
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.ads_already_rem),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Persists the code under "sort_type", which onCreate reads on the next start, and passes it
     * straight to the shared presenter.
     */
    private fun saveSortType(sortType: Int) {
        val prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        prefsEditor.putInt("sort_type", sortType)
        prefsEditor.apply()
        presenter?.setSortType(sortType)
    }

    /**
     * Debounced by lastClickTime. The player gets the full path list as "mediapaths" and the index
     * to start from as "pos". seekPosition is reset to 0 before launching, so playback starts from
     * the beginning of that item. While the SimpleWindow service is running, a toast asks the user
     * to close the floating window instead of building a new intent.
     */
    override fun launchAlbumPlayer(AllvideoPaths: ArrayList<String>, newPos: Int) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
        if (adManager != null && !PremiumUtils.isPremium()) {
            AlbumVideoPlayer.seekPosition = 0L
            if (!ServiceUtils.isServiceRunning(SimpleWindow::class.java)) {
                playerIntent = Intent(this, AlbumVideoPlayer::class.java).also { it.putExtra("mediapaths", AllvideoPaths) }
                playerIntent?.putExtra("pos", newPos)
                playerIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            } else {
                ToastUtils.showShort(resources.getString(R.string.close_floating_window))
            }
            // In this branch, whatever intent playerIntent holds at this point is started,
            // provided it is not null.
            val startIntent = playerIntent
            if (startIntent != null) {
                PremiumUtils.onLeaveScreen(this)
                startActivity(startIntent)
            }
        } else {
            AlbumVideoPlayer.seekPosition = 0L
            if (!ServiceUtils.isServiceRunning(SimpleWindow::class.java)) {
                playerIntent = Intent(this, AlbumVideoPlayer::class.java).also { it.putExtra("mediapaths", AllvideoPaths) }
                playerIntent?.putExtra("pos", newPos)
                playerIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                PremiumUtils.onLeaveScreen(this)
                startActivity(playerIntent)
            } else {
                ToastUtils.showShort(resources.getString(R.string.close_floating_window))
            }
        }
    }

    /**
     * Uses the same debounce, floating-window check and intent extras as launchAlbumPlayer. With
     * an AdManager present and no premium, the intent built above is started. Otherwise the intent
     * is built again and started in the else branch.
     */
    override fun launchAlbumPlayerDeferred(AllvideoPaths: ArrayList<String>, newPos: Int) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
        AlbumVideoPlayer.seekPosition = 0L
        if (!ServiceUtils.isServiceRunning(SimpleWindow::class.java)) {
            playerIntent = Intent(this, AlbumVideoPlayer::class.java).also { it.putExtra("mediapaths", AllvideoPaths) }
            playerIntent?.putExtra("pos", newPos)
            playerIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        } else {
            ToastUtils.showShort(resources.getString(R.string.close_floating_window))
        }

        if (adManager != null && !PremiumUtils.isPremium()) {
            val startIntent = playerIntent
            if (startIntent != null && adManager != null) {
                PremiumUtils.onLeaveScreen(this)
                startActivity(startIntent)
            }
        } else {
            AlbumVideoPlayer.seekPosition = 0L
            if (!ServiceUtils.isServiceRunning(SimpleWindow::class.java)) {
                playerIntent = Intent(this, AlbumVideoPlayer::class.java).also { it.putExtra("mediapaths", AllvideoPaths) }
                playerIntent?.putExtra("pos", newPos)
                playerIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                PremiumUtils.onLeaveScreen(this)
                startActivity(playerIntent)
            } else {
                ToastUtils.showShort(resources.getString(R.string.close_floating_window))
            }
        }
    }

    /**
     * Stores the new list, then either reapplies the remembered search or copies the full paths
     * and folders into the filtered collections in place. The in-place copy only fills collections
     * that already exist; a null filtered collection stays null. All three views are then
     * refreshed.
     */
    override fun onVideoListLoaded(videoListInfo: VideoListInfo) {
        this.videoListInfo = videoListInfo
        if (searchActive) {
            videoListInfo.filteredVideoPaths = SearchFilter.filterPaths(this.searchText, videoListInfo.videoPaths)
            this.videoListInfo?.filteredFolders = SearchFilter.filterFolders(this.searchText, this.videoListInfo?.folders)
        } else {
            if (videoListInfo.filteredVideoPaths != null)
                this.videoListInfo?.filteredVideoPaths?.clear()
            this.videoListInfo?.videoPaths?.let {
                this.videoListInfo?.filteredVideoPaths?.addAll(it)
            }
            if (this.videoListInfo?.filteredFolders != null)
                this.videoListInfo?.filteredFolders?.clear()
            this.videoListInfo?.folders?.let {
                this.videoListInfo?.filteredFolders?.putAll(it)
            }
        }
        updateRecentView()
        updateVideoListView()
        updateMusicListView()
    }

    /**
     * Counts every back press, including one that finishes the activity, unlike the toolbar
     * handler. It pops one fragment and restores the tab title, or finishes the activity when the
     * stack is empty.
     */
    override fun onBackPressed() {
        BackPressCounter.count++
        if (parent == null) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                val navId = bottomNav?.selectedItemId
                val title = navId?.let { bottomNav?.menu?.findItem(it) }?.title
                setTitle(title)
            } else {
                PremiumUtils.onLeaveScreen(this)
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1 && grantResults.size > 1) {
            val readExternalStorage = grantResults[0]
            val writeExternalStorage = grantResults[1]
        }
    }

    /**
     * Each update method is a no-op until both its view and a loaded list exist. The setters do
     * not push data, so a view registered after a load gets the list only on the next update call.
     */
    fun updateRecentView() {
        if (recentListView != null && videoListInfo != null) {
            recentListView!!.setVideoListInfo(videoListInfo!!)
        }
    }

    fun updateVideoListView() {
        if (videoListView != null && videoListInfo != null) {
            videoListView!!.setVideoListInfo(videoListInfo!!)
        }
    }

    fun updateMusicListView() {
        if (musicListView != null && videoListInfo != null) {
            musicListView!!.setVideoListInfo(videoListInfo!!)
        }
    }

    /**
     * Re-checks premium status each time the activity comes back to the foreground, so the
     * remove-ads entry reflects a purchase made while away.
     */
    override fun onResume() {
        super.onResume()
        optionsMenu?.findItem(R.id.action_rem_ads)?.isVisible = !PremiumUtils.isPremium()
    }

    /**
     * Long-press actions for one path: share, rename or delete. Rename splits the stored file name
     * at its last dot: "clip.final.mp4" becomes "clip.final" and ".mp4". A dot at index 0, as in
     * ".mp4", or no dot at all, leaves the whole name as the base and the extension empty. The
     * name and position lookups use !!, so a path missing from videoNames or videoPositions throws
     * here.
     */
    override fun onItemMenuAction(videoPath: String, itemId: Int) {
        if (itemId == R.id.long_press_menu_share) {
            VideoActions.shareVideo(this, videoPath)
        } else if (itemId == R.id.long_press_menu_rename) {
            val videoFileName = videoListInfo?.videoNames?.get(videoPath)!!
            val dotIndex = videoFileName.lastIndexOf('.')
            var beforeDot = ""
            var afterDot = ""
            if (dotIndex > 0) {
                beforeDot = videoFileName.substring(0, dotIndex)
                afterDot = videoFileName.substring(dotIndex, videoFileName.length)
            } else {
                beforeDot = videoFileName
            }
            val position = videoListInfo!!.videoPositions[videoPath]!!
            VideoActions.renameVideo(this, beforeDot, videoPath, afterDot, position, presenter)
        } else if (itemId == R.id.long_press_menu_delete) {
            // Delete runs only when the path has a known list position; otherwise nothing is
            // deleted.
            val position = videoListInfo?.videoPositions?.get(videoPath)
            if (position != null) VideoActions.deleteVideo(appController, this, videoPath, position, presenter)
            Log.d("tester123", "we are here")
        }
    }

    /**
     * Used together with setActivityResultCallback: set the callback first, then launch, because
     * the result is delivered to whatever callback is set at that moment.
     */
    fun getIntentSenderLauncher(): ActivityResultLauncher<IntentSenderRequest> {
        return intentSenderLauncher
    }

    fun getViewPager(): ViewPager? {
        return viewPager
    }

    fun getLayout(): VideoListingLayout? {
        return layout
    }

    /**
     * The setters only store the reference; call the matching update method afterwards to show
     * data that was loaded earlier.
     */
    fun setRecentListView(recentListView: RecentListView?) {
        this.recentListView = recentListView
    }

    fun setVideoListView(videoListView: VideoListView?) {
        this.videoListView = videoListView
    }

    fun setMusicListView(musicListView: MusicListView?) {
        this.musicListView = musicListView
    }

    fun setActivityResultCallback(callback: ((ActivityResult) -> Unit)?) {
        activityResultCallback = callback
    }

    /**
     * The loader is static so other classes can reach it without a reference to this activity.
     * Each onCreate replaces it, and it holds a reference to whichever activity created it.
     */
    companion object {
        @JvmField
        @SuppressLint("StaticFieldLeak")
        var presenter: SortedVideoLoader? = null
    }

    /**
     * Each result goes to the current callback, which is then cleared, so a callback serves
     * exactly one launch.
     */
    init {
        intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            activityResultCallback?.invoke(result)
            activityResultCallback = null
        }
    }
}
