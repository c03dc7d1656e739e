/*
 * Shows each PlaylistWithVideos as a row with its name, video count and icon, and sends row taps
 * back to the listener with the item and its position. The list comes in once through the
 * constructor and is read by position in both getItemCount and onBindViewHolder.
 */
package com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemPlaylistBottomsheetBinding
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistWithVideos

class CreateNewPlaylistAdapter(
    private val context: Context,
    private val list: List<PlaylistWithVideos>,
    private val listener: PlaylistVideoClickListener
) : RecyclerView.Adapter<CreateNewPlaylistAdapter.PlaylistViewHolder>() {

    interface PlaylistVideoClickListener {
        fun onPlaylistVideoClick(item: PlaylistWithVideos, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val view = ItemPlaylistBottomsheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaylistViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val playlist = list[position]
        holder.bind(playlist,position)

        // The listener is set again on every bind, so a recycled row reports the playlist and
        // position it was bound to most recently.
        holder.itemView.setOnClickListener {
            listener.onPlaylistVideoClick(playlist, position)

        }
    }

    inner class PlaylistViewHolder(val binding: ItemPlaylistBottomsheetBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlaylistWithVideos, position: Int) {
            binding.tvPlaylist.text = item.playlist.name
            // For example, 0 videos shows "0 video", 1 shows "1 video", and 3 shows "3 videos".
            val voiceOver = if (item.videos.isEmpty()||item.videos.size==1) "video" else "videos"
            binding.tvVideos.text = "${item.videos.size} $voiceOver"
            // The first playlist is the favourites list
            if (position == 0) {
                // The icon depends only on position, so whichever playlist is at index 0 gets the
                // heart.
                binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.icon.context, R.drawable.ic_heart))
            } else {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.icon.context, R.drawable.ic_videos))
            }        }
    }
}
