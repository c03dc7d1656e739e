/*
 * Binds a fixed list of AudioOptionData into rows that show each option's name and icon. Taps go
 * to the optional VideoOptionsClickListener with the tapped item and its adapter position.
 */
package com.caldarel.hdvideoplayer.ui.songs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.databinding.ItemAudioOptionBinding
import com.caldarel.hdvideoplayer.ui.songs.model.AudioOptionData

class AudioOptionAdapter(
    private val context: Context,
    private val list: List<AudioOptionData>,
    private val listener: VideoOptionsClickListener? = null
) : RecyclerView.Adapter<AudioOptionAdapter.VideoOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoOptionViewHolder {
        val binding =
            ItemAudioOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoOptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VideoOptionViewHolder, position: Int) {
        holder.bind(list[position], position)
        // The click handler is set again on each bind and uses the position captured at that bind;
        // with no listener, taps do nothing.
        holder.itemView.setOnClickListener {
            listener?.onVideoOptionClick(list[position], position)
        }
    }

    inner class VideoOptionViewHolder(val binding: ItemAudioOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AudioOptionData, position: Int) {
            binding.tvAudioOption.text = item.name
            // Glide loads the option's icon into the row's image view using the adapter's
            // constructor context, not the parent's.
            Glide.with(context).load(
                item.icon
            ).into(binding.ivAudioOption)
        }
    }

    interface VideoOptionsClickListener {
        fun onVideoOptionClick(item: AudioOptionData, position: Int)
    }
}
