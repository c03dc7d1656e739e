/*
 * Shows a searchable list of favourite audio items mixed with native ad rows in a RecyclerView.
 * The adapter keeps the full list and a filtered copy. Item count, view types and binding all read
 * the filtered copy, which setData and filter rebuild before notifying that the whole list
 * changed. Song rows load their artwork off the main thread, and taps report the item's current
 * index to the click listener.
 */
package com.caldarel.hdvideoplayer.ui.favorite.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caldarel.hdvideoplayer.databinding.FavouriteRecyclerItemsBinding
import com.caldarel.hdvideoplayer.databinding.ItemNativeAdNewBinding
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioImageRetriever
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.fetchNativeAdForRecycler
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavouriteSongAdapter(
    songsList: MutableList<Audio>,
    val itemClickListner: FavouriteCLickListner,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for song rows. It must equal the ordinal of the song value of Audio.type, because
     * getItemViewType returns that ordinal directly.
     */
    private var viewTypeVideo = 0
    /**
     * Full unfiltered list. setData assigns the caller's list itself rather than a copy, so filter
     * reads whatever that list holds.
     */
    var songsList = songsList
    /**
     * Rows actually shown. This is always a separate list from songsList, so clearing it in filter
     * never empties the source.
     */
    private var filteredSongs: MutableList<Audio>
    private val viewTypeAd = 1

    init {
        filteredSongs = songsList.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeVideo -> {
                val binding = FavouriteRecyclerItemsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FavouriteViewHolder(binding)
            }

            viewTypeAd -> {
                val binding = ItemNativeAdNewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Ad holders get the adapter's context rather than the parent view's context.
                AdViewHolder(binding, context)
            }
            else -> throw IllegalArgumentException("")
        }
    }

    fun setData(list: MutableList<Audio>) {
        songsList = list
        filteredSongs = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Example: an item whose type has ordinal 1 becomes an ad row. Any ordinal other than 0 or
        // 1 reaches the else branch in onCreateViewHolder and throws.
        return filteredSongs.get(position).type.ordinal
    }

    override fun getItemCount(): Int {
        return filteredSongs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = filteredSongs.get(position)
        when (holder.itemViewType) {
            viewTypeVideo -> {
                (holder as FavouriteViewHolder).bind(item)
                holder.binding.songData.setOnClickListener {
                    // The index is looked up at tap time instead of using the bound position, so
                    // it matches the item's place after later filtering. indexOf returns the first
                    // equal item, or -1 if none is found.
                    val index=filteredSongs.indexOf(item)
                    itemClickListner.onSongClicked(index, filteredSongs)

                }
                holder.binding.songOptions.setOnClickListener {
                    val index=filteredSongs.indexOf(item)
                  itemClickListner.onOptionsinFavouriteClicked(
                      holder.binding.anchorView.context,
                      holder.binding.anchorView,
                      index, filteredSongs
                  )
                }
            }
            viewTypeAd -> {
                (holder as AdViewHolder).bind()
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    inner class FavouriteViewHolder(val binding: FavouriteRecyclerItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var artJob: Job? = null
        private var artTarget: CustomTarget<Drawable>? = null

        fun bind(item: Audio) {
            binding.songTitle.text = item.title
            binding.songArtistName.text = item.artist
            // Cancel the pending artwork load and clear the Glide target left from this holder's
            // previous item, so a recycled row cannot receive stale art.
            artJob?.cancel()
            artTarget?.let { Glide.with(binding.root).clear(it) }
            artTarget = null
            // Reset to the default icon first so old artwork is not visible while the new one
            // loads.
            binding.imageView.setImageResource(com.caldarel.hdvideoplayer.R.drawable.ic_audio)
            // Artwork is read on the IO dispatcher, then handed to Glide on Main. If no image is
            // found, the image view keeps the default icon.
            artJob = CoroutineScope(Dispatchers.Main).launch {
                val bitmap = withContext(Dispatchers.IO) {
                    AudioImageRetriever().getImageFromAudio(
                        binding.imageView.context,
                        Uri.parse(item.path)
                    )
                }

                bitmap?.let {
                    // Disk and memory caching are both off, so every bind loads the bitmap anew.
                    artTarget = Glide.with(binding.root)
                        .load(it)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(com.caldarel.hdvideoplayer.R.drawable.ic_audio)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.imageView.setImageDrawable(resource)
                            }

                            // Left empty, so when the target is cleared the image view keeps
                            // whatever drawable it already shows.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }
        }
    }

    fun filter(query: String) {
        // The filtered list is emptied and rebuilt from songsList on every call, so successive
        // queries never stack. Example: the query "LO" matches the title "Hello" because both
        // sides are lowercased with the default locale.
        filteredSongs.clear()
        // An empty query restores every item in original order, including ad entries. For any
        // other query, ad entries stay only if their title matches.
        if (query.isEmpty()) {
            filteredSongs.addAll(songsList)
        } else {
            for (video in songsList) {
                if (video.title.lowercase(Locale.getDefault())
                        .contains(query.lowercase(Locale.getDefault()))
                ) {
                    filteredSongs.add(video)
                }
            }
        }
        notifyDataSetChanged()
    }

    class AdViewHolder(
        private val binding: ItemNativeAdNewBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Delegates filling the ad layout to fetchNativeAdForRecycler, which runs again on
            // every bind of this holder.
            fetchNativeAdForRecycler(context, binding)
        }
    }
}
