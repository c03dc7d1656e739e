/*
 * Shows the player's song queue as a list and highlights the row at a tracked position in an
 * accent colour. Each row binds its title and artist at once, then reads the song's cover art on
 * an IO coroutine and hands the bitmap to Glide. A tapped row becomes the tracked position and is
 * reported, with the whole list, to the click callback. Each view holder keeps the colours its
 * title had when it was created, so recycled rows can be set back to them.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caldarel.hdvideoplayer.MyApplication
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.SongsDialogRecyclerItemsBinding
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioImageRetriever
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerListSongAdapter(var songsList: List<Audio>,
                            val onsongClicked: OnPlayListItemClicked, currentPosition: Int) :
    RecyclerView.Adapter<PlayerListSongAdapter.PlayerListSongViewHolder>() {

    /**
     * Index of the row drawn in the accent colour; it starts from the constructor argument and
     * changes only when a row is tapped.
     */
    private var mCurrentPosition: Int = currentPosition

    interface OnPlayListItemClicked{
        fun  onPlayListItemClicked(position: Int,list : ArrayList<Audio>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerListSongViewHolder {
        val binding: SongsDialogRecyclerItemsBinding = SongsDialogRecyclerItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return PlayerListSongViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return songsList.size
    }

    override fun onBindViewHolder(holder: PlayerListSongViewHolder, position: Int) {

        val typedValue = TypedValue()
        val theme = MyApplication.context?.theme
        theme?.resolveAttribute(R.attr.selectedColor, typedValue, true)

        val selectedColor = typedValue.data

        holder.bind(songsList[position])
        // The listener captures the position at bind time, so a tap reports the index the row had
        // when it was last bound.
        holder.binding.songData.setOnClickListener {
            mCurrentPosition = position
            onsongClicked.onPlayListItemClicked(position, songsList as ArrayList<Audio>)
        }
        // With mCurrentPosition 3, only the row bound at position 3 gets the accent colour on both
        // title and artist.
        if(mCurrentPosition == position){
            holder.binding.songTitle.setTextColor(ContextCompat.getColor(holder.binding.songTitle.context, R.color.orangetabcolor))
            holder.binding.songArtistName.setTextColor(ContextCompat.getColor(holder.binding.songTitle.context, R.color.orangetabcolor))
        } else {
            // A reused row shows a fresh row's colours again.
            holder.binding.songTitle.setTextColor(holder.plainColors)
            holder.binding.songArtistName.setTextColor(holder.plainColors)
        }
    }

    inner class PlayerListSongViewHolder(val binding: SongsDialogRecyclerItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var artJob: Job? = null
        /**
         * Read when the holder is created, before any highlight is applied, so it holds the
         * layout's own title colours.
         */
        val plainColors: ColorStateList = binding.songTitle.textColors

        fun bind(item: Audio) {
            binding.songTitle.text = item.title
            binding.songArtistName.text = item.artist
            // Cancelling the job from the row's last bind keeps an earlier song's art from landing
            // in a recycled row.
            artJob?.cancel()
            binding.imageView.setImageDrawable(null)
            // Load the embedded cover art off the main thread, then show it via Glide
            artJob = CoroutineScope(Dispatchers.Main).launch {
                // The cover art is read on the IO dispatcher; the coroutine then resumes on Main
                // to touch the views.
                val bitmap = withContext(Dispatchers.IO) {
                    val retriever = AudioImageRetriever()
                    retriever.getImageFromAudio(binding.imageView.context, Uri.parse(item.path))
                }
                // A null bitmap starts no Glide load, so imageView stays empty, as cleared above.
                if (bitmap != null) {
                    // Both caches are turned off because the bitmap is already in memory and
                    // differs per song.
                    Glide.with(binding.root)
                        .load(bitmap)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.ic_audio)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.imageView.setImageDrawable(resource)
                            }

                            // Nothing is cleared here, so the last drawable set on imageView stays
                            // until the next bind clears it.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }
        }
    }

}
