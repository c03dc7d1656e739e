/*
 * Feeds a RecyclerView from a list of Audio items, showing either a track row or a native ad row
 * depending on the ordinal of each item's type. The adapter keeps two lists: songsList is the
 * unfiltered source, and filteredSongs is what positions, view types and click callbacks read.
 * setData replaces both lists, and filter rebuilds filteredSongs from songsList. Track rows
 * extract artwork on the IO dispatcher, then hand the bitmap to Glide with both caches off.
 */
package com.caldarel.hdvideoplayer.ui.songs.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemNativeAdNewBinding
import com.caldarel.hdvideoplayer.databinding.SongsRecyclerItemsBinding
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.fetchNativeAdForRecycler
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SongsAdapter(
    var songsList: List<Audio>,
    val itemClickListner: AudioSongClickListner,
    val showSongOptions: Boolean,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values must match the ordinals returned by getItemViewType: ordinal 0 gives a track
     * row and 1 gives an ad row. Any other ordinal makes onCreateViewHolder throw.
     */
    private val viewTypeAd = 1
    private var viewTypeVideo = 0

    /**
     * This is a separate mutable copy, so filter can clear and refill it while songsList stays
     * intact as the source of every refill.
     */
    private var filteredSongs: MutableList<Audio> = songsList.toMutableList()

    inner class TracksViewHolder(val binding: SongsRecyclerItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Holds the artwork load for the item currently bound, so a recycled holder can cancel the
        // previous item's load when it is rebound.
        private var artJob: Job? = null

        fun bind(item: Audio) {
            binding.songTitle.text = item.title
            binding.songArtistName.text = item.artist

            // Cancelling first and then resetting the icon keeps a slow extraction for an earlier
            // song from setting that song's art on this recycled row.
            artJob?.cancel()
            binding.imageView.setImageResource(R.drawable.ic_audio)
            // Use CoroutineScope with Main dispatcher
            artJob = CoroutineScope(Dispatchers.Main).launch {
                // Artwork is extracted off the main thread
                val image = withContext(Dispatchers.IO) {
                    // A new retriever is created on every bind, inside the IO context.
                    val retriever = AudioImageRetriever()
                    retriever.getImageFromAudio(
                        binding.imageView.context,
                        Uri.parse(item.path)
                    )
                }
                // When no artwork is extracted, no load is started and the image view keeps the
                // default icon set above.
                image?.let { bitmap ->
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

                            override fun onLoadCleared(placeholder: Drawable?) {
                                // No action needed here
                            }
                        })
                }
            }
        }
    }
    // ViewHolder for Ad
    class AdViewHolder(
        private val binding: ItemNativeAdNewBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // An ad is requested into this binding on every bind, so each time the row is rebound
            // it calls fetchNativeAdForRecycler again.
            fetchNativeAdForRecycler(context, binding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeVideo -> {
                val binding = SongsRecyclerItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false

                )
                TracksViewHolder(binding)
            }

            viewTypeAd -> {
                val binding = ItemNativeAdNewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                // The ad holder receives the adapter's constructor context rather than the parent
                // view's context.
                AdViewHolder(binding, context)
            }

            else -> throw IllegalArgumentException("")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The position indexes filteredSongs, so view types follow the filtered list rather than
        // songsList.
        return filteredSongs[position].type.ordinal
    }

    /**
     * Any active filter is dropped here, because the filtered copy becomes the whole new list
     * until filter is called again.
     */
    fun setData(list: List<Audio>) {
        songsList = list
        filteredSongs = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredSongs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = filteredSongs[position]
        when (holder.itemViewType) {
            viewTypeVideo -> {
                (holder as TracksViewHolder).apply {
                    bind(item)
                    binding.layout.setOnClickListener {
                        // The index is looked up when the click happens instead of using the bound
                        // position. indexOf compares with equals, so duplicate equal items resolve
                        // to the first match.
                        val modifiedPosition = filteredSongs.indexOf(item)
                        itemClickListner.onSongClicked(modifiedPosition, filteredSongs)
                    }
                    // Visibility is set in both branches because holders are reused between rows.
                    if (showSongOptions) {
                        binding.songOptions.visibility = View.VISIBLE
                        binding.songOptions.setOnClickListener {
                            val modifiedPosition = filteredSongs.indexOf(item)
                            itemClickListner.onOptionsClicked(
                                holder.binding.anchorView.context, holder.binding.anchorView,
                                modifiedPosition, filteredSongs
                            )
                        }
                    } else {
                        binding.songOptions.visibility = View.GONE
                    }
                }
            }
            viewTypeAd -> {
                (holder as AdViewHolder).bind()
            }
            else -> {
                throw IllegalArgumentException("Invalid viewType")
            }
        }
    }

    // Filter method to update the list of songs based on the query
    fun filter(query: String) {
        // An empty query restores the whole list. Otherwise both the title and the query are
        // lowercased with the default locale, so the query "Ab" matches the title "Lab Song".
        filteredSongs.clear()
        if (query.isEmpty()) {
            filteredSongs.addAll(songsList)
        } else {
            for (movie in songsList) {
                if (movie.title.lowercase(Locale.getDefault())
                        .contains(query.lowercase(Locale.getDefault()))) {
                    filteredSongs.add(movie)
                }
            }
        }
        // The full refresh rebinds every row, which also renumbers the indexes that the click
        // handlers look up.
        notifyDataSetChanged()
    }
}
