package layout

import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.jzvd.demo.ui.video.VideoListingActivity
import com.bpva.video.player.free.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import model.VideoListInfo
import musiclist.MusicListView
import recent.RecentListView
import videolist.PathAdapter
import videolist.VideoListView

/**
 * The listing screen: four pages (videos, music, playlists by folder, recent) over a bottom
 * navigation bar, and the search box of the action bar. The screen sits under the window's action
 * bar, whose home button the activity handles, so it has no toolbar of its own.
 */
class VideoListingLayout(private val activity: VideoListingActivity, attrs: AttributeSet?) : LinearLayout(activity, attrs) {
    val contentView: View get() = this
    val toolbar: Toolbar? = null
    val viewPager = ViewPager(activity).apply { id = View.generateViewId() }
    val bottomNavView = BottomNavigationView(activity).apply { inflateMenu(R.menu.video_listing_nav) }
    private var searchView: SearchView? = null

    /** The playlists page: one row per folder; a tap plays the folder's videos. */
    private val folderAdapter = PathAdapter({ position ->
        activity.launchAlbumPlayerDeferred(ArrayList(folders.values.elementAt(position)), 0)
    })
    private var folders = LinkedHashMap<String, ArrayList<String>>()

    init {
        orientation = VERTICAL
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(bottomNavView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val pages = listOf(
            VideoListView(activity, activity, activity, ::setFolders).also { activity.setVideoListView(it) },
            MusicListView(activity).also { activity.setMusicListView(it) },
            RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = folderAdapter },
            RecentListView(activity, activity).also { activity.setRecentListView(it) },
        )
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int) = pages[position].also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        viewPager.offscreenPageLimit = pages.size
    }

    /** The folders that the search leaves, for the playlists page. */
    fun setFolders(info: VideoListInfo?) {
        folders = LinkedHashMap(info?.filteredFolders.orEmpty())
        folderAdapter.updateList(folders.keys.toList())
    }

    fun setSearchIcon(item: MenuItem) {
        searchView = SearchView(activity).also { item.actionView = it }
    }

    fun setSearchAction(listener: SearchQueryListener) {
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false.also { listener.onQuery(query) }
            override fun onQueryTextChange(newText: String) = false.also { listener.onQuery(newText) }
        })
    }
}
