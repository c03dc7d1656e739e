/*
 * Binds each VideoEntityPlayList to a row showing its title, duration, date, size and thumbnail.
 * Row taps and options-icon taps both pass the position that was current when the row was bound. A
 * row tap also passes the adapter's whole current list, so the listener can work from that list.
 */
package com.caldarel.hdvideoplayer.ui.playlist.singleplaylist.adapter

import android.net.Uri
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.databinding.ItemVideoBinding
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists a playlist's videos. A row tap calls selection with the whole list; the options icon calls
 * onMenuClick.
 */
class SinglePlaylistAdapter(
    var list: List<VideoEntityPlayList>,
    private val listener: PlaylistSelection,
) : RecyclerView.Adapter<SinglePlaylistAdapter.SingleViewHolder>() {

    inner class SingleViewHolder(val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoEntityPlayList, position: Int) = with(binding) {
            name.text = item.title
            // The duration text comes from AppUtils.getDurationString applied to the item's
            // duration.
            time.text = AppUtils.getDurationString(item.duration)
            // MediaStore's DATE_ADDED is in seconds.
            date.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(item.date * 1000))
            size.text = Formatter.formatFileSize(root.context, item.size)
            // contentUri is stored as a string, so it is parsed before loading, and a null value
            // stays null.
            Glide.with(imageView).load(item.contentUri?.let { Uri.parse(it) }).into(imageView)
            // The position is the one passed to bind, captured when the row was bound.
            videoMenu.setOnClickListener { listener.onMenuClick(item, position) }
        }
    }

    interface PlaylistSelection {
        fun onMenuClick(item: VideoEntityPlayList, position: Int)
        fun selection(position: Int, list: List<VideoEntityPlayList>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleViewHolder =
        SingleViewHolder(ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: SingleViewHolder, position: Int) {
        holder.bind(list[position], position)
        // The listener receives the list object the adapter holds when the tap happens.
        holder.binding.root.setOnClickListener { listener.selection(position, list) }
    }
}
