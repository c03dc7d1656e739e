/*
 * Shows the vault's videos in a RecyclerView list, with a thumbnail loaded from each file's
 * newPath. Taps on a row and picks from its popup menu go to OnVideoItemClickListener. New lists
 * come in through submitList and are compared by the DiffUtilVault callback. Each bind sets the
 * data-binding property, starts the Glide load and then flushes pending bindings.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.data.local.VideoEntity
import com.caldarel.hdvideoplayer.databinding.ItemPrivateFolderBinding

class AppVaultVideoAdapter(private val onClickListener: OnVideoItemClickListener) :
    ListAdapter<VideoEntity, AppVaultVideoAdapter.AppVaultVideoViewHolder>(DiffUtilVault) {

    inner class AppVaultVideoViewHolder(private val binding: ItemPrivateFolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Glide ties the image request to the lifecycle of binding.root. It loads video.newPath,
         * so the thumbnail comes from the moved file, not from any earlier location.
         */
        fun bind(video: VideoEntity) {
            binding.setProperty(video)
            Glide.with(binding.root)
                .load(video.newPath)
                .into(binding.imageView)
            // Flushing at once stops a recycled row from briefly showing the previous video's
            // text.
            binding.executePendingBindings()
        }

        /**
         * Uses the AppCompat PopupMenu. Like the audio adapter, it builds a new menu on each
         * press, and the handler reports the entity bound most recently.
         */
        fun bindPopupMenu(video: VideoEntity) {
            binding.videoMenu.setOnClickListener { view ->
                val popupMenu = PopupMenu(binding.videoMenu.context, binding.videoMenu)
                popupMenu.inflate(R.menu.menu_private_item)

                // Handle menu item clicks
                popupMenu.setOnMenuItemClickListener { item ->
                    onClickListener.onMenuItemClick(video, item.itemId)
                    // True tells the popup that the selection was handled.
                    true
                }
                popupMenu.show()
            }
        }
    }

    /**
     * Item identity is object identity, so a list rebuilt with new objects is diffed as a remove
     * plus an insert even for equal ids. Contents are compared by id alone.
     */
    companion object DiffUtilVault : DiffUtil.ItemCallback<VideoEntity>() {
        override fun areContentsTheSame(
            oldItem: VideoEntity, newItem: VideoEntity,
        ): Boolean = oldItem.id == newItem.id

        override fun areItemsTheSame(
            oldItem: VideoEntity, newItem: VideoEntity,
        ): Boolean = oldItem === newItem

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AppVaultVideoViewHolder = AppVaultVideoViewHolder(
        ItemPrivateFolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    )

    /**
     * Unlike the audio adapter, the tap reports only the entity, not its position.
     */
    override fun onBindViewHolder(holder: AppVaultVideoViewHolder, position: Int) {
        val video = getItem(position)
        holder.bind(video)
        holder.itemView.setOnClickListener {
            onClickListener.onItemClick(video)
        }
        holder.bindPopupMenu(video)
    }
}
