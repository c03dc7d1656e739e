/*
 * Binds each Video in the given list to a playlist row showing its title, duration, size, date and
 * thumbnail. The title is coloured green only on the row whose position equals playingIndex, and
 * white on every other row. playingIndex is fixed when the adapter is built, so moving the
 * highlight needs a new adapter. A tap reports the row's current index to the listener, first
 * through onPlayItemClicked and then through onItemClick together with the same list.
 */
package com.caldarel.hdvideoplayer.ui.player.playlist

import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemPlaylistBinding
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import java.util.concurrent.TimeUnit

/**
 * Rows of the player's playlist; the playing item's title is highlighted.
 */
class PlaylistAdapter(
    private val list: MutableList<Video>,
    private val playingIndex: Int,
    private val listener: PlayListItemClickListener?
) : RecyclerView.Adapter<PlaylistAdapter.ViewHolder>() {

    /** A row was picked ([onPlayItemClicked], [onItemClick]) or the sheet's back icon tapped. */
    interface PlayListItemClickListener {
        /**
         * The empty default bodies let an implementer override only the callbacks it needs.
         */
        fun onPlayItemClicked(index: Int) {}
        fun onItemClick(position: Int, list: MutableList<Video>) {}
        fun onbackpresscalled() {}
    }

    class ViewHolder(val binding: ItemPlaylistBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = list[position]
        val context = holder.itemView.context
        with(holder.binding) {
            tvSongTitle.text = video.title
            tvVideoDuration.text = formatDuration(video.duration)
            tvSongSize.text = Formatter.formatShortFileSize(context, video.size)
            // The stored date is multiplied by 1000 because DateFormat expects milliseconds.
            tvDate.text = DateFormat.getDateFormat(context).format(video.date * 1000)
            tvSongTitle.setTextColor(
                ContextCompat.getColor(context, if (position == playingIndex) R.color.dark_mode_green else R.color.white)
            )
            Glide.with(ivPlaylistThumbnail).load(video.contentUri).into(ivPlaylistThumbnail)
            rootLayout.setOnClickListener {
                // The index is read when the tap happens, not taken from the bound position, so a
                // row that has moved since binding reports where it is now; NO_POSITION means the
                // row is being removed, and such a tap is ignored.
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    listener?.onPlayItemClicked(index)
                    listener?.onItemClick(index, list)
                }
            }
        }
    }

    /**
     * Worked examples: 3_725_000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds,
     * so "1:02:05". 65_000 ms has no hours, so it takes the short form "01:05".
     */
    private fun formatDuration(ms: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(ms)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(ms) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(ms) % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)
    }
}
