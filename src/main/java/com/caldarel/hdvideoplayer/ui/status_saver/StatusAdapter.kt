/*
 * Binds StatusItem rows: Glide loads each thumbnail from the item's document uri, and the three
 * callbacks passed in handle play, save and share. The adapter keeps the list it was given and
 * never changes it, so the screens show new data by building a new adapter.
 */
package com.caldarel.hdvideoplayer.ui.status_saver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.databinding.ItemStatusBinding

/**
 * Status rows: a thumbnail that plays the status, and save and share buttons. Saved statuses
 * show no save button.
 */
class StatusAdapter(
    private val items: List<StatusItem>,
    private val showSave: Boolean,
    private val onPlay: (Int) -> Unit,
    private val onSave: (StatusItem) -> Unit,
    private val onShare: (StatusItem) -> Unit,
) : RecyclerView.Adapter<StatusAdapter.StatusViewHolder>() {

    class StatusViewHolder(val binding: ItemStatusBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder =
        StatusViewHolder(ItemStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val item = items[position]
        Glide.with(holder.binding.root).load(item.documentFile.uri).into(holder.binding.ivThumbnail)
        /**
         * The position is read at click time. An unbound holder gives NO_POSITION (-1), which
         * playStatus ignores.
         */
        holder.binding.ivThumbnail.setOnClickListener { onPlay(holder.bindingAdapterPosition) }
        holder.binding.save.visibility = if (showSave) View.VISIBLE else View.GONE
        /**
         * Save and share get the item captured at bind time; play gets a position.
         */
        holder.binding.save.setOnClickListener { onSave(item) }
        holder.binding.share.setOnClickListener { onShare(item) }
    }

    override fun getItemCount(): Int = items.size
}
