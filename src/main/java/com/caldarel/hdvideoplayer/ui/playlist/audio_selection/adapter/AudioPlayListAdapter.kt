/*
 * Shows playlists with their audio counts in a RecyclerView and forwards row taps to a
 * caller-supplied listener. onCreateViewHolder inflates an item binding, then onBindViewHolder
 * fills it through the holder's bind and attaches the click handler. The list passed in is only
 * read by index here and is never changed by this adapter.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemPlaylistAudioSelectionBinding
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistwithAudioCount

class AudioPlayListAdapter(
    private val list: List<PlaylistwithAudioCount>,
    private val listener: PlaylistClickListener
) : RecyclerView.Adapter<AudioPlayListAdapter.AudioPlaylistViewHolder>() {

    /**
     * Receives the tapped playlist together with the adapter position it had when its row was
     * bound.
     */
    interface PlaylistClickListener {
        fun onPlaylistClick(item: PlaylistwithAudioCount, position: Int)
    }

    inner class AudioPlaylistViewHolder(
        var binding: ItemPlaylistAudioSelectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlaylistwithAudioCount) {
            binding.tvName.text = item.playlist.name
            // Zero or one audio gives the singular, so 0 reads "0 Song", 1 reads "1 Song" and 3
            // reads "3 Songs".
            binding.tvVideos.text =
                "${item.audios.size}${if (item.audios.isNotEmpty() && item.audios.size != 1) " Songs" else " Song"}"

            // Uses the holder's own position property rather than a parameter, so the row at index
            // 0 gets the heart icon and every other row gets the music icon.
            if (position == 0) {
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.icon.context,
                        R.drawable.ic_heart
                    )
                )
            } else {
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.icon.context,
                        R.drawable.ic_musics
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioPlaylistViewHolder =
        AudioPlaylistViewHolder(
            ItemPlaylistAudioSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AudioPlaylistViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)

        // Set again on every bind, so a recycled row reports the item it currently shows rather
        // than an earlier one.
        holder.itemView.setOnClickListener {
            listener.onPlaylistClick(item, position)
        }
    }
}
