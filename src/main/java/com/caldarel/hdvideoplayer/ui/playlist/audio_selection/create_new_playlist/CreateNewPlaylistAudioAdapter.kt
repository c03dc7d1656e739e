/*
 * Lists playlists with their audio counts as rows whose taps are reported through
 * PlaylistVideoClickListener. Each row is inflated from the bottom-sheet item binding.
 * onBindViewHolder then takes the item at that index, passes it and its position to bind, and sets
 * a click handler that captures both values.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemPlaylistBottomsheetBinding
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistwithAudioCount

class CreateNewPlaylistAudioAdapter(
    private val context: Context,
    private val list: List<PlaylistwithAudioCount>,
    private val listener: PlaylistVideoClickListener
) : RecyclerView.Adapter<CreateNewPlaylistAudioAdapter.PlaylistViewHolder>() {

    interface PlaylistVideoClickListener {
        fun onPlaylistVideoClick(item: PlaylistwithAudioCount, position: Int)
    }

    inner class PlaylistViewHolder(val binding: ItemPlaylistBottomsheetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlaylistwithAudioCount, position: Int) {
            binding.tvPlaylist.text = item.playlist.name
            // Number and word are separated by a space, and 0 or 1 audio yields the singular, so 1
            // reads "1 song" while 2 reads "2 songs".
            binding.tvVideos.text =
                "${item.audios.size} ${if (item.audios.isNotEmpty() && item.audios.size != 1) "songs" else "song"}"
            // The position here is the one handed in by onBindViewHolder, so index 0 shows the
            // heart icon and every other index shows the music icon.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder =
        PlaylistViewHolder(
            ItemPlaylistBottomsheetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = list.size

    /**
     * Binding and the click handler share the same position value, so the listener receives the
     * same index that the icon choice was based on.
     */
    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, position)

        holder.itemView.setOnClickListener {
            listener.onPlaylistVideoClick(item, position)
        }
    }
}
