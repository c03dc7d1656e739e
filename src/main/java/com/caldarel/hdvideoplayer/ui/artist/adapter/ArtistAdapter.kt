/*
 * Shows artists, mixed with native ad rows, in a RecyclerView, and filters them by title. The
 * constructor list is the source. filteredArtists is a working copy that getItemCount,
 * getItemViewType and onBindViewHolder all index, so filter and setData rebuild it and then rebind
 * everything. Each artist's type ordinal picks the row kind. Artist rows read cover art from the
 * first song's audio file on an IO thread and pass it to Glide, while the holder's job and tag
 * keep a recycled row from showing a stale cover.
 */
package com.caldarel.hdvideoplayer.ui.artist.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemNativeAdNewBinding
import com.caldarel.hdvideoplayer.ui.albumb.adapter.AlbumAdapter
import com.caldarel.hdvideoplayer.ui.artist.model.Artist
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioImageRetriever
import com.caldarel.hdvideoplayer.utils.fetchNativeAdForRecycler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Shows artist rows mixed with native ad rows; positions index filteredArtists, not list.
 */
class ArtistAdapter(var list: List<Artist>,
                    val artistClickListner: ArtistClickListner,
                    val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val viewTypeAd = 1
    private var viewTypeVideo = 0
    /**
     * Working copy that is cleared and refilled from list by filter, and replaced by setData.
     */
    private var filteredArtists: MutableList<Artist> = list.toMutableList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType comes from getItemViewType, so the type enum's ordinals must be 0 for
        // artists and 1 for ads.
        if (viewType == viewTypeVideo) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.artist_recycler_item, parent,false)
            return ArtistViewHolder(view)
        } else if (viewType == viewTypeAd) {
            val adBinding = ItemNativeAdNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AlbumAdapter.AdViewHolder(adBinding, context) // Use a specific view for ad items
        } else {
            throw IllegalArgumentException("")
        }

    }

    override fun getItemCount(): Int {
        return filteredArtists.size
    }

    override fun getItemViewType(position: Int): Int {
        // An Artist whose type has ordinal 1 is shown as an ad row.
        return filteredArtists[position].type.ordinal
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val artistData = filteredArtists[position]

        val viewType = holder.itemViewType

        // Check the view type and bind data accordingly
        if (viewType == viewTypeVideo) {
            val artistViewHolder = holder as ArtistViewHolder



            val title = artistData.title
            val numberOfSongs = artistData.numberOfSongs

            artistViewHolder.albumtitle.text = title
            artistViewHolder.albumArtist.text = numberOfSongs.toString()

            val anchorView = artistViewHolder.anchorView

            artistViewHolder.songOptionsMenu.setOnClickListener {
            }

            artistViewHolder.layout.setOnClickListener {
                artistClickListner.onArtistClicked(artist = artistData)
            }

            // A recycled holder may still be loading an older artist's cover, so that load is
            // cancelled and the placeholder is restored first.
            artistViewHolder.coverJob?.cancel()
            artistViewHolder.songCover.setImageResource(R.drawable.ic_audio)
            // The tag records which artist this row now shows, so a late Glide result can be
            // checked against it.
            artistViewHolder.songCover.tag = artistData
            // Load the cover of the artist's first song off the main thread
            artistViewHolder.coverJob = CoroutineScope(Dispatchers.Main).launch {
                val bitmap = withContext(Dispatchers.IO) {
                    // Reads the first song's path, so the artist needs at least one song; an empty
                    // list throws inside the coroutine.
                    AudioImageRetriever().getImageFromAudio(holder.itemView.context, Uri.parse(artistData.list[0].path))
                }

                // With no embedded image, the ic_audio placeholder set above stays.
                bitmap?.let {
                    // Disk and memory caching are off, so every bind decodes the bitmap again.
                    Glide.with(holder.itemView.context).load(bitmap).diskCacheStrategy(
                        DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .placeholder(R.drawable.ic_audio)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // Identity check: if the row has been rebound to another artist
                                // since the load began, the result is dropped.
                                if (artistViewHolder.songCover.tag === artistData) artistViewHolder.songCover.setImageDrawable(resource)
                            }
                        })
                }
            }
        } else if (viewType == viewTypeAd) {
            val adViewHolder = holder as AlbumAdapter.AdViewHolder
            adViewHolder.bind()
        } else {
            throw IllegalArgumentException("Invalid viewType")
        }

    }

    /**
     * Case-insensitive substring match in the default locale, so "ab" keeps "ABBA" and an empty
     * query restores every entry of list.
     */
    fun filter(query: String) {
        filteredArtists.clear()
        if (query.isEmpty()) {
            filteredArtists.addAll(list)
        } else {
            for (artist in list) {
                if (artist.title.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                    filteredArtists.add(artist)
                }
            }
        }
        // The list size and order may both change, so the whole adapter is rebound.
        notifyDataSetChanged()
    }

    /**
     * Replaces the source and drops any active filter, since filteredArtists is rebuilt from the
     * new list.
     */
    fun setData(album: List<Artist>){
        this.list = album
        filteredArtists = list.toMutableList()
        notifyDataSetChanged()
    }


    inner class ArtistViewHolder(itemview : View) : RecyclerView.ViewHolder(itemview)
    {
        val albumtitle: TextView = itemView.findViewById(R.id.songTitle)
        val albumArtist: TextView = itemView.findViewById(R.id.songArtistName)
        val songOptionsMenu: ImageView = itemView.findViewById(R.id.songOptions)
        val songCover: ImageView = itemView.findViewById(R.id.imageView)
        val layout: ConstraintLayout = itemView.findViewById(R.id.layout)
        val anchorView : View = itemView.findViewById(R.id.anchorView)
        /**
         * Cover-loading coroutine for the current bind; the next bind cancels it.
         */
        var coverJob: Job? = null
    }

    class AdViewHolder(private val binding: ItemNativeAdNewBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fetches a native ad into this binding on every bind.
         */
        fun bind() {
            fetchNativeAdForRecycler(context, binding)
        }
    }
}
