/*
 * Shows a list of VideoOptions as rows, each with its name and an icon loaded by Glide, and
 * reports a tap on a row to an optional listener. The bottom sheet fragment passes its option list
 * and itself as the listener. With no listener, taps do nothing.
 */
package com.caldarel.hdvideoplayer.ui.playlist.singleplaylist.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.databinding.ItemVideoOptionPlaylistBottomsheetBinding
import com.caldarel.hdvideoplayer.ui.allvideo.adapter.VideoOptions

class VideoOptionPlaylistAdapter(
    private val context: Context,
    private val list: List<VideoOptions>,
    private val listener: VideoOptionsClickListener?=null) :
        RecyclerView.Adapter<VideoOptionPlaylistAdapter.VideoOptionViewHolder>() {

    inner class VideoOptionViewHolder(val binding: ItemVideoOptionPlaylistBottomsheetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VideoOptions, position: Int) {
            binding.tvVideoOption.text = item.name
            // Uses the Context given to the adapter, not the parent's, for the Glide request.
            Glide.with(context).load(item.icon).into(binding.ivVideoOption)


        }
    }

    /**
     * Receives the tapped option and the adapter position it was bound at.
     */
    interface VideoOptionsClickListener {
        fun onVideoOptionClick(item: VideoOptions, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            VideoOptionViewHolder {
        return VideoOptionViewHolder(
            ItemVideoOptionPlaylistBottomsheetBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VideoOptionViewHolder, position: Int) {
        val videoOption = list[position]
        holder.bind(videoOption, position)
        // Set on every bind, so the callback gets the option and position of the row's current
        // binding.
        holder.itemView.setOnClickListener {
            listener?.onVideoOptionClick(videoOption, position) // Call listener callback if provided.
        }

    }

}
