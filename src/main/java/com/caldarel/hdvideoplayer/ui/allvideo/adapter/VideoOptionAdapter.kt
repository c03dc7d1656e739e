/*
 * Binds each option's name and icon to a row and reports taps through the callback.
 */
package com.caldarel.hdvideoplayer.ui.allvideo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.hdvideoplayer.databinding.ItemVideoOptionBottomsheetBinding

/**
 * Rows of the video options sheet; a tap reports the row's position.
 */
class VideoOptionAdapter(
    private val list: List<VideoOptions>,
    private val onOptionClick: (Int) -> Unit
) : RecyclerView.Adapter<VideoOptionAdapter.VideoOptionViewHolder>() {

    inner class VideoOptionViewHolder(val binding: ItemVideoOptionBottomsheetBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoOptionViewHolder =
        VideoOptionViewHolder(
            ItemVideoOptionBottomsheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VideoOptionViewHolder, position: Int) {
        val item = list[position]
        holder.binding.tvVideoOption.text = item.name
        holder.binding.ivVideoOption.setImageDrawable(item.icon)
        // The position is read when the tap happens rather than captured at bind, so it stays
        // correct if rows shift. It is RecyclerView.NO_POSITION (-1) if the row was already
        // removed.
        holder.itemView.setOnClickListener { onOptionClick(holder.bindingAdapterPosition) }
    }
}
