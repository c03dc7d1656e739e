/*
 * Binds a Video to a list row or a grid row. Both holder kinds pass their own binding's views to
 * the one shared fill, so the two layouts show the same title, duration, date, size and thumbnail.
 * The holders are inner classes and read the outer object's selection flag and menu listener.
 * These are fixed when that object is built, so every row it binds shows or hides its menu alike.
 */
package com.caldarel.hdvideoplayer.ui.videos.adapter

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.databinding.ItemVideoBinding
import com.caldarel.hdvideoplayer.databinding.ItemVideoGridBinding
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Row holders of VideoAdapter, list and grid. In selection mode (isselect), or without a listener,
 * the row has no options menu.
 */
class VideoAdapterViewHolders(
    private val isselect: Boolean,
    private val listener: VideoAdapter.MenuClickListener?
) {
    inner class VideoViewHolder(val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(video: Video, position: Int) = with(binding) {
            fill(video, position, name, time, date, size, imageView, videoMenu)
        }
    }

    inner class VideoViewHolderGrid(val binding: ItemVideoGridBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(video: Video, position: Int) = with(binding) {
            fill(video, position, name, time, date, size, imageView, videoMenu)
        }
    }

    private fun fill(
        video: Video, position: Int, name: TextView, time: TextView, date: TextView,
        size: TextView, imageView: ImageView, videoMenu: ImageView
    ) {
        name.text = video.title
        // getDurationString takes milliseconds and gives "m:ss", or "h:mm:ss" from an hour on;
        // 3725000 becomes 1:02:05.
        time.text = AppUtils.getDurationString(video.duration)
        // MediaStore's DATE_ADDED is in seconds.
        date.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(video.date * 1000))
        size.text = Formatter.formatFileSize(size.context, video.size)
        Glide.with(imageView).load(video.contentUri).into(imageView)
        if (isselect || listener == null) {
            videoMenu.visibility = View.GONE
        } else {
            // This is set again on every bind because a recycled holder may still have GONE from
            // an earlier selection-mode bind.
            videoMenu.visibility = View.VISIBLE
            // The click reports the position passed to bind, not the holder's current adapter
            // position.
            videoMenu.setOnClickListener { listener.onMenuClick(video, position) }
        }
    }
}
