/*
 * Shows the audio entries of the vault in a RecyclerView list and passes taps back to the owning
 * screen through OnAudioItemClickListener. A new list goes through submitList, and the
 * DiffUtilMusicVault callback decides which rows change. On each bind, a row gets its data-binding
 * property, a tap handler that reports the entity and position, and an options button that opens a
 * popup menu.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.data.local.AudioEntity
import com.caldarel.hdvideoplayer.databinding.ItemPrivateMusicBinding

class AppVaultMusicAdapter(private val onClickListener: OnAudioItemClickListener) :
    ListAdapter<AudioEntity, AppVaultMusicAdapter.AppVaultMusicViewHolder>(DiffUtilMusicVault) {

    /**
     * Marked inner so that its menu handler can reach the adapter's onClickListener.
     */
    inner class AppVaultMusicViewHolder(private val binding: ItemPrivateMusicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(audioEntity: AudioEntity) {
            binding.setProperty(audioEntity)
            binding.executePendingBindings()
        }

        /**
         * The click handler is replaced on every bind, so the menu always reports the entity bound
         * most recently. A new PopupMenu is inflated on each press.
         */
        fun bindPopupMenu(audioEntity: AudioEntity) {
            binding.btnSongOptions.setOnClickListener { view ->
                val popupMenu = PopupMenu(binding.btnSongOptions.context, binding.btnSongOptions)
                popupMenu.inflate(R.menu.menu_private_songs)

                // Handle menu item clicks
                popupMenu.setOnMenuItemClickListener { item ->
                    onClickListener.onMenuItemClick(audioEntity, item.itemId)
                    // Returning true marks the click as handled.
                    true
                }
                popupMenu.show()
            }
        }
    }

    /**
     * Items match only when they are the same object, so a new instance with an equal id counts as
     * a remove plus an insert. The contents check then compares only id.
     */
    companion object DiffUtilMusicVault : DiffUtil.ItemCallback<AudioEntity>() {
        override fun areItemsTheSame(oldItem: AudioEntity, newItem: AudioEntity): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: AudioEntity, newItem: AudioEntity): Boolean =
            oldItem.id == newItem.id

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AppVaultMusicViewHolder = AppVaultMusicViewHolder(
        ItemPrivateMusicBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    )

    /**
     * The position captured here is the one at bind time and is passed unchanged to onItemClick.
     */
    override fun onBindViewHolder(holder: AppVaultMusicViewHolder, position: Int) {
        val audio = getItem(position)
        holder.bind(audio)
        holder.itemView.setOnClickListener {
            onClickListener.onItemClick(audio, position)
        }
        holder.bindPopupMenu(audio)

    }
}
