package videolist

import android.content.Context
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bpva.video.player.free.R
import listeners.VideoPathListener
import loader.VideoMenuListener
import model.VideoListInfo

/**
 * The listing's videos page: a tap plays the list from that video, a long press offers share,
 * rename and delete. Each list it gets also goes to [onInfo] (the playlists page).
 */
class VideoListView(
    context: Context,
    listener: VideoPathListener,
    menuListener: VideoMenuListener,
    private val onInfo: (VideoListInfo?) -> Unit,
) : RecyclerView(context) {
    val pathAdapter = PathAdapter({ position -> listener.launchAlbumPlayer(ArrayList(paths()), position) }) { view, position ->
        PopupMenu(context, view).apply {
            inflate(R.menu.long_press_menu)
            setOnMenuItemClickListener { menuListener.onItemMenuAction(paths()[position], it.itemId); true }
        }.show()
    }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = pathAdapter
    }

    private fun paths(): ArrayList<String> = pathAdapter.paths

    fun setVideoListInfo(info: VideoListInfo?) {
        pathAdapter.updateList(info?.filteredVideoPaths)
        onInfo(info)
    }
}
