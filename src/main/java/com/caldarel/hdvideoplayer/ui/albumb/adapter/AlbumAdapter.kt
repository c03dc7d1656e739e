/*
 * Shows a searchable list of albums mixed with native ad rows. It keeps the full list and a
 * filtered copy, and every count, view type and bind reads the filtered copy. filter and setData
 * both rebuild that copy and redraw every row. Cover art is loaded on each bind off the main
 * thread and is applied only if the row still shows the same position.
 */
package com.caldarel.hdvideoplayer.ui.albumb.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemNativeAdNewBinding
import com.caldarel.hdvideoplayer.ui.albumb.model.Albums
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioImageRetriever
import com.caldarel.hdvideoplayer.utils.fetchNativeAdForRecycler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Album rows (title, song count, cover of the first song) mixed with native ad rows; the view
 * type is the row's type ordinal, 0 album and 1 ad.
 */
class AlbumAdapter(
    var list: List<Albums>,
    val albumsClickListner: AlbumsClickListner,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as a copy of list, so dropping a search restores the original order. Every
     * position-based call reads this copy, not list.
     */
    private var filteredAlbums: MutableList<Albums> = list.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> AlbumViewHolder(inflater.inflate(R.layout.artist_recycler_item, parent, false))
            1 -> AdViewHolder(ItemNativeAdNewBinding.inflate(inflater, parent, false), context)
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    override fun getItemCount(): Int = filteredAlbums.size

    /**
     * The type enum must keep ordinal 0 for albums and 1 for ads to match onCreateViewHolder,
     * which throws on any other value.
     */
    override fun getItemViewType(position: Int): Int = filteredAlbums[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val album = filteredAlbums[position]
        // Ad rows request a fresh ad on each bind and skip all album setup.
        if (holder is AdViewHolder) {
            holder.bind()
            return
        }
        holder as AlbumViewHolder
        holder.title.text = album.title
        holder.count.text = album.numberOfSongs.toString()
        // The placeholder is set first so a recycled row never keeps the previous album's cover
        // while the new one loads. An album with no songs keeps the placeholder, because of the
        // return below.
        holder.cover.setImageResource(R.drawable.ic_audio)
        holder.layout.setOnClickListener { albumsClickListner.onAlbumClicked(album) }
        val first = album.list.firstOrNull() ?: return
        // A new scope is created on each bind and is not tied to the view's lifecycle. The
        // retrieval runs on IO and the bitmap is applied back on Main.
        CoroutineScope(Dispatchers.Main).launch {
            val bitmap = withContext(Dispatchers.IO) {
                AudioImageRetriever().getImageFromAudio(holder.itemView.context, Uri.parse(first.path))
            }
            // The holder may have been rebound to another album meanwhile.
            if (bitmap != null && holder.bindingAdapterPosition == position) holder.cover.setImageBitmap(bitmap)
        }
    }

    /**
     * An empty query restores every album; otherwise titles containing it, case-insensitively.
     */
    fun filter(query: String) {
        // For example, the query "Rock" becomes "rock" and matches a title "Classic ROCK", because
        // both sides are lowercased with the same locale.
        val q = query.lowercase(Locale.getDefault())
        filteredAlbums = list.filter { it.title.lowercase(Locale.getDefault()).contains(q) }.toMutableList()
        notifyDataSetChanged()
    }

    fun setData(albums: List<Albums>) {
        list = albums
        // Replacing the data drops any active search, so the caller must run filter again to keep
        // one.
        filteredAlbums = list.toMutableList()
        notifyDataSetChanged()
    }

    class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.songTitle)
        /**
         * The artist row layout is reused here, and its artist-name view shows the song count.
         */
        val count: TextView = itemView.findViewById(R.id.songArtistName)
        val cover: ImageView = itemView.findViewById(R.id.imageView)
        val layout: View = itemView.findViewById(R.id.layout)
    }

    class AdViewHolder(private val binding: ItemNativeAdNewBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Requests an ad on every bind.
         */
        fun bind() {
            fetchNativeAdForRecycler(context, binding)
        }
    }
}
