/*
 * Displays a filterable list of Video items in either a row layout or a two-column grid layout,
 * choosing the layout from the shared VIEW_TYPE value. The full list stays in list, while
 * filteredVideos holds what is shown; filter and setData rebuild it and refresh the whole view.
 * Item clicks go to onClickFolder, which setOnClickListner must set before any click, and they
 * carry the clicked item's current index in the shown list.
 */
package com.caldarel.hdvideoplayer.ui.videos.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.hdvideoplayer.constent.VIEW_TYPE
import com.caldarel.hdvideoplayer.databinding.ItemVideoBinding
import com.caldarel.hdvideoplayer.databinding.ItemVideoGridBinding
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import java.util.Locale

class VideoAdapter(
    var context: Context,
    var list: List<Video>,
    var isselect: Boolean = false,
    var listener: MenuClickListener? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs getItemCount and binding; it starts as a copy so that filtering never alters list.
     */
    private var filteredVideos: MutableList<Video> = list.toMutableList()

    /**
     * Stays uninitialized until setOnClickListner runs, and a click before that throws.
     */
    lateinit var onClickFolder: VideoListner

    companion object {
        private const val VIEW_TYPE_LIST = 0
        private const val VIEW_TYPE_GRID = 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val videoAdapterViewHolders =
            VideoAdapterViewHolders(isselect, listener)
        return when (viewType) {
            VIEW_TYPE_LIST -> {
                val binding = ItemVideoBinding.inflate(inflater, parent, false)
                videoAdapterViewHolders.VideoViewHolder(binding)
            }

            VIEW_TYPE_GRID -> {
                val binding = ItemVideoGridBinding.inflate(inflater, parent, false)
                videoAdapterViewHolders.VideoViewHolderGrid(binding)
            }

            else -> throw IllegalArgumentException("")
        }
    }

    override fun getItemCount(): Int {
        return filteredVideos.size
    }

    /**
     * Every position gets the same type, so one layout applies to the whole list; a stored value
     * other than 0 or 1 makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE.value ?: VIEW_TYPE_LIST
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val video = filteredVideos[position]
        // The holder's own view type decides the cast, so a VIEW_TYPE change between creating and
        // binding a holder cannot mismatch.
        when (holder.itemViewType) {
            VIEW_TYPE_LIST -> {
                val holder = (holder as VideoAdapterViewHolders.VideoViewHolder)
                holder.bind(video, position)

                holder.binding.root.setOnClickListener {
                    // The index is looked up at click time rather than taken from the bound
                    // position, and it relies on data-class equality, so two equal videos both
                    // report the first one's index.
                    val indexOf = filteredVideos.indexOf(video)
                    onClickFolder.onVideoClick(indexOf.toString(), filteredVideos as ArrayList<Video>)
                }

            }

            VIEW_TYPE_GRID -> {
                val holder = (holder as VideoAdapterViewHolders.VideoViewHolderGrid)
                holder.bind(video, position)

                holder.binding.root.setOnClickListener {
                    val indexOf = filteredVideos.indexOf(video)
                    onClickFolder.onVideoClick(indexOf.toString(), filteredVideos as ArrayList<Video>)
                }


                // Assumes two columns, with even positions on the left and odd ones on the right;
                // for example, position 3 gets 24 on its left. Both branches set every side, which
                // clears margins left over from a recycled holder.
                if (position % 2 == 0) {

                    holder.binding.cl.setCustomMargins(0, 0, 24, 0)  // Add space to the right for the first column
                } else {
                    holder.binding.cl.setCustomMargins(24, 0, 0, 0)  // Add space to the left for the second column
                }

            }
        }

    }

    fun setOnClickListner(onClickListner: VideoListner) {
        this.onClickFolder = onClickListner
    }

    /**
     * Matches a case-insensitive substring of each title in the default locale; for example, the
     * query "Cat" keeps "my cat clip". Null titles never match, and an empty query shows
     * everything.
     */
    fun filter(query: String) {
        filteredVideos.clear()
        if (query.isEmpty()) {
            filteredVideos.addAll(list)
        } else {
            for (video in list) {
                if (video.title?.lowercase(Locale.getDefault())
                        ?.contains(query.lowercase(Locale.getDefault())) == true
                ) {
                    filteredVideos.add(video)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Replacing the shown list drops any active filter.
     */
    fun setData(list: List<Video>) {
        this.list = list
        this.filteredVideos = list.toMutableList()
        notifyDataSetChanged()
    }

    interface MenuClickListener {
        fun onMenuClick(item: Video, position: Int)
    }

    private fun View.setCustomMargins(left: Int, top: Int, right: Int, bottom: Int) {
        // Does nothing when the parent gives no margin params.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(left, top, right, bottom)
            requestLayout() // Request layout update
        }
    }
}
