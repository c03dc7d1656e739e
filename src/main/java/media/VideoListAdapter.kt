/*
 * Shows one text row with a more icon for each element of items, and every element must be a
 * VideoItem. A tap starts AlbumVideoPlayer with every path and the row's position. A long press
 * marks the row as selected and adds share and delete entries to the screen's context menu. The
 * icon opens a popup with the same entries, which calls the listener directly.
 */
package media

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.music.data.VideoItem
import cn.jzvd.demo.activities.old.AlbumVideoPlayer
import com.bpva.video.player.free.R
import listeners.VideoItemListener

/**
 * Rows of the favourite or recent videos: a tap plays the list from there, a long press opens the
 * screen's context menu for that row (getSelected*), the row's menu shares or removes it.
 */
class VideoListAdapter(
    private val context: Context,
    private val listener: VideoItemListener,
    private val items: ArrayList<Any>,
    private val videos: ArrayList<VideoItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays -1 until a context menu has opened, so the getSelected* lookups need a long press
     * first.
     */
    private var selected = -1

    fun getSelectedPosition() = selected

    fun getSelectedId() = (items[selected] as VideoItem).id

    fun getSelectedPath() = (items[selected] as VideoItem).path

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addView(TextView(context).apply { setPadding(32, 32, 32, 32) }, LinearLayout.LayoutParams(0, -2, 1f))
            addView(ImageView(context).apply { setImageResource(R.drawable.ic_more); contentDescription = "More" })
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        val video = items[position] as VideoItem
        (row.getChildAt(0) as TextView).text = video.name
        // The position is read when the row is tapped, not when it is bound, so it stays right
        // after rows move.
        row.setOnClickListener {
            context.startActivity(
                Intent(context, AlbumVideoPlayer::class.java)
                    .putStringArrayListExtra("mediapaths", ArrayList(items.map { (it as VideoItem).path }))
                    .putExtra("pos", holder.bindingAdapterPosition)
            )
        }
        row.setOnCreateContextMenuListener { menu, _, _ ->
            selected = holder.bindingAdapterPosition
            menu.add(0, R.id.long_press_menu_share, 0, R.string.share)
            menu.add(0, R.id.long_press_menu_delete, 1, R.string.delete)
        }
        row.getChildAt(1).setOnClickListener { view ->
            PopupMenu(context, view).apply {
                menu.add(0, R.id.long_press_menu_share, 0, R.string.share)
                menu.add(0, R.id.long_press_menu_delete, 1, R.string.delete)
                setOnMenuItemClickListener {
                    val at = holder.bindingAdapterPosition
                    // Any item other than share counts as removal. The path and id come from the
                    // bound video, while the position is read at click time.
                    if (it.itemId == R.id.long_press_menu_share) listener.onShareVideo(video.path)
                    else listener.onVideoRemoved(at, video.id, video.path)
                    true
                }
            }.show()
        }
    }

    override fun getItemCount() = items.size
}
