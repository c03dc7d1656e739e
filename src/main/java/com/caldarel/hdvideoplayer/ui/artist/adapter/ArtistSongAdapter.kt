/*
 * Lists an artist's songs in a RecyclerView, showing the title, artist and embedded artwork for
 * each row. The full list is kept in songsList and the rows on screen in filteredSongs. setData
 * and filter rebuild filteredSongs and then redraw every row, while getItemCount and
 * onBindViewHolder read only filteredSongs. Each view holder reads its artwork on an IO thread,
 * hands the bitmap to Glide, and cancels any earlier load when it is rebound. Row taps and options
 * taps go to an ArtistSongsClickListner.
 */
package com.caldarel.hdvideoplayer.ui.artist.adapter

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.SongsRecyclerItemsBinding
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioImageRetriever
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArtistSongAdapter(
    var songsList: List<Audio>,
    val itemClickListner: ArtistSongsClickListner
):RecyclerView.Adapter<ArtistSongAdapter.TracksViewHolder>(){

    /**
     * Starts as a copy of songsList, so clearing it in filter leaves the full list untouched for
     * later queries.
     */
    private var filteredSongs = songsList.toMutableList() // Filtered list of songs

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TracksViewHolder {
        val binding = SongsRecyclerItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TracksViewHolder(binding)
    }

    /**
     * Replaces both lists, which drops any active filter, and then redraws every row.
     */
    fun setData(list:List<Audio>) {
        songsList=list
        filteredSongs = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return  filteredSongs.size
    }

    /**
     * Both click callbacks receive the bound position together with filteredSongs, the list on screen.
     */
    override fun onBindViewHolder(holder: TracksViewHolder, position: Int) {
        holder.bind(filteredSongs[position])
        holder.binding.layout.setOnClickListener{
            itemClickListner.onArtistSongClicked(position, filteredSongs)
        }
        holder.binding.songOptions.setOnClickListener {
            itemClickListner.onArtistOptionMenuClicker(holder.binding.anchorView.context, position, holder.binding.anchorView, filteredSongs)
        }
    }

    inner class TracksViewHolder(val binding: SongsRecyclerItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Handles of this row's current artwork load, kept so that the next bind can stop it
         * before the row is reused.
         */
        private var artJob: Job? = null
        private var artTarget: CustomTarget<Drawable>? = null

        fun bind(item: Audio) {
            binding.songTitle.text = item.title
            binding.songArtistName.text = item.artist
            // Stopping the old job and Glide target first keeps a slow load for a previous song
            // from painting over this row, and the placeholder shows until the new art arrives.
            artJob?.cancel()
            artTarget?.let { Glide.with(binding.root).clear(it) }
            artTarget = null
            binding.imageView.setImageResource(R.drawable.ic_audio)
            artJob = CoroutineScope(Dispatchers.Main).launch {

                // The file is read on IO and the coroutine resumes on Main, where Glide is called
                // with disk and memory caching off, so each bind decodes the bitmap afresh.
                val bitmap = withContext(Dispatchers.IO) {
                    // Reads the embedded artwork of the audio file
                    AudioImageRetriever()
                        .getImageFromAudio(binding.imageView.context, Uri.parse(item.path))
                }

                artTarget = Glide.with(binding.root)
                    .load(bitmap)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)  // Disable disk caching
                    .skipMemoryCache(true)  // Disable memory caching
                    .placeholder(R.drawable.ic_audio)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // Set the drawable to the ImageView
                            binding.imageView.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }

        }
    }

    /**
     * Rebuilds filteredSongs from songsList by a case-insensitive substring match on the title in
     * the default locale. For example, the query "love" keeps "Lovely Day", and an empty query
     * restores every song.
     */
    fun filter(query: String) {
        filteredSongs.clear()
        if (query.isEmpty()) {
            // If query is empty, show all songs
            filteredSongs.addAll(songsList)
        } else {
            // Filter songs based on query
            for (audio in songsList) {
                if (audio.title.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                    filteredSongs.add(audio)
                }
            }
        }
        notifyDataSetChanged()
    }

}
