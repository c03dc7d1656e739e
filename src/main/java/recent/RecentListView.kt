/*
 * Fills the list from the app database's history and plays the adapter's own rows from the tapped
 * one.
 */
package recent

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.demo.AppController
import listeners.VideoPathListener
import model.VideoListInfo
import videolist.PathAdapter

/** The listing's recent page: the videos played lately, as the legacy history holds them, that the listing still shows. */
class RecentListView(context: Context, listener: VideoPathListener) : RecyclerView(context) {
    /**
     * The player gets a copy of the shown rows, so a later refill of the adapter leaves that list
     * unchanged.
     */
    private val pathAdapter = PathAdapter({ position -> listener.launchAlbumPlayer(ArrayList(paths()), position) })

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = pathAdapter
    }

    private fun paths(): ArrayList<String> = pathAdapter.paths

    fun setVideoListInfo(info: VideoListInfo) {
        val shown = info.filteredVideoPaths.orEmpty().toSet()
        val history = (context.applicationContext as? AppController)?.getDatabase()?.getHistory().orEmpty()
        // Order follows the history, and a path played twice shows once, at its first place; if
        // the application is not an AppController, the page is empty.
        pathAdapter.updateList(history.map { it.path }.filter { it in shown }.distinct())
    }
}
