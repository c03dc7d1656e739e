/*
 * Shows a playlist's audio tracks in a RecyclerView, with a title, an artist and embedded cover
 * art on each row. For the artwork, a coroutine pulls the image out of the file on the IO
 * dispatcher through AudioImageRetriever. Glide then turns that image into a drawable, and the
 * drawable is applied only if the holder is still bound to the same track. Tapping a row sends its
 * position and the whole current list to PlaylistSelection.selection, and the options button sends
 * the track and position to onMenuClick. The public list is read again by getItemCount and by each
 * bind.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemAudioSinglePlaylistBinding
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioImageRetriever
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SinglePlaylistAudioAdapter(
     var list :List<Audio>,
    private val listener: PlaylistSelection,
) :
    RecyclerView.Adapter<SinglePlaylistAudioAdapter.SingleViewHolder>() {
    inner class SingleViewHolder(val binding: ItemAudioSinglePlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var cropOptions = RequestOptions().centerCrop()
        /**
         * Holds the artwork load in progress for this holder. It is cancelled on rebind so that a
         * recycled row does not keep working for its previous track.
         */
        private var artworkJob: Job? = null
        /**
         * Records the track this holder currently shows. Glide's callback compares against it by
         * identity.
         */
        private var boundItem: Audio? = null
        fun bind(item: Audio, position: Int) {
            binding.songTitle.text = item.title
            binding.songArtistName.text = item.artist
            artworkJob?.cancel()
            boundItem = item
            // The default cover goes in first. It hides the previous track's art while loading and
            // stays in place when no artwork is found.
            binding.imageView.setImageResource(R.drawable.default_song_cover)
            artworkJob = CoroutineScope(Dispatchers.Main).launch {
                val bitmap = withContext(Dispatchers.IO) {
                    AudioImageRetriever().getImageFromAudio(binding.imageView.context, Uri.parse(item.path))
                }
                // A null bitmap means the file has no usable artwork, so the default cover set
                // above is left as it is.
                if (bitmap != null) {
                    Glide.with(binding.root)
                        .load(bitmap)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.ic_audio)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?,
                            ) {
                                // Cancelling artworkJob does not stop a Glide request that has
                                // already started. This identity check keeps a late result from
                                // landing on a row that has been rebound to another track.
                                if (boundItem === item) {
                                    binding.imageView.setImageDrawable(resource)
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }


            // The position is the one captured at bind time and is passed to onMenuClick as it
            // stands.
            binding.songOptions.setOnClickListener {
                listener?.onMenuClick(item, position)
            }
        }

    }

    /**
     * Callbacks from the adapter to its owner: one for a row's options button and one for tapping
     * a row.
     */
    interface PlaylistSelection {
        fun onMenuClick(item: Audio, position: Int)
        /**
         * Receives the tapped index together with the full list it indexes into.
         */
        fun selection(position: Int, list: List<Audio>)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleViewHolder {
        return SingleViewHolder(
            ItemAudioSinglePlaylistBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SingleViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, position)

        // The row's click listener captures this bind's position and calls selection with the list
        // the adapter holds when the tap happens.
        holder.binding.root.setOnClickListener {
            listener.selection(position, list)

        }
    }

}
