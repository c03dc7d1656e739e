/*
 * Shows each playlist as a RecyclerView row with its name, its video count and an image, and
 * passes row taps to a listener. onCreateViewHolder inflates the row binding. onBindViewHolder
 * takes the item at the given position, has the holder fill the views, and attaches a click
 * handler that forwards the item and its position. The row at position 0 shows a heart icon. Every
 * other row shows a Glide-loaded thumbnail from its first video's content URI when that URI is
 * non-empty, and otherwise shows a default video icon.
 */
package com.caldarel.hdvideoplayer.ui.playlist.video_selection.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemVideoPlaylistSelectionBinding
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistWithVideos
import com.caldarel.hdvideoplayer.utils.AppUtils
import kotlin.random.Random

class PlaylistSelectionAdapter(
    private val list: List<PlaylistWithVideos>,
    private val listener: PlaylistClickListener
) : RecyclerView.Adapter<PlaylistSelectionAdapter.PlaylistViewHolder>() {

    /**
     * Implemented by the screen that hosts the list; it receives the tapped playlist and the
     * position captured when the row was bound.
     */
    interface PlaylistClickListener {
        fun onPlaylistClick(item: PlaylistWithVideos, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemVideoPlaylistSelectionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PlaylistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)

        // Set an OnClickListener on the root view of the item
        holder.itemView.setOnClickListener {
            // position is the value at bind time; if rows move without a rebind, it can differ
            // from the row's current adapter position.
            listener.onPlaylistClick(item, position)
        }
    }

    override fun getItemCount(): Int = list.size

    inner class PlaylistViewHolder(val binding: ItemVideoPlaylistSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each branch sets the thumbnail, icon and add-view visibility, so a recycled row keeps
         * none from its previous item. Any exception is printed, and the row stays as far as it
         * was filled.
         */
        @SuppressLint("SetTextI18n")
        fun bind(item: PlaylistWithVideos) {
            try {
                binding.tvName.text = item.playlist.name
                // Singular for zero or one: 0 gives "0 video", 1 gives "1 video", 3 gives "3
                // videos".
                binding.tvVideos.text = "${item.videos.size}" + (if (item.videos.isEmpty() || item.videos.size == 1) " video" else " videos")

                // If position is 0, set fallback icon for Favourites
                if (position == 0) {
                    // position here is the holder's own position property, not the adapter
                    // argument, so this branch depends on where this holder currently sits.
                    binding.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.icon.context, R.drawable.ic_heart
                        )
                    )
                    binding.thumbnail.visibility = View.GONE
                    binding.icon.visibility = View.VISIBLE
                    binding.viewAdd.visibility = View.VISIBLE
                } else {
                    // Check if there is a video for a content URI
                    if (item.videos.isNotEmpty()) {
                        val thumbnailPath =
                            (item.videos[0]).contentUri
                        // Null when contentUri is null, false when it is empty, true otherwise;
                        // only true takes the Glide branch below.
                        val isThumbnailAvailable =
                            thumbnailPath?.let { if (it.isNotEmpty()) true else false }

                        if (isThumbnailAvailable == true) {
                            // Glide loads the path that AppUtils.getOriginalImagePath returns for
                            // the URI through the content resolver. The load is asynchronous, so
                            // the visibility changes below apply before the image arrives.
                            Glide.with(binding.icon.context)
                                .load(
                                    AppUtils.getOriginalImagePath(
                                        binding.icon.context.contentResolver,
                                        Uri.parse(thumbnailPath)
                                    )
                                )
                                .into(binding.thumbnail)

                            // Update visibility based on the resolved thumbnail
                            binding.thumbnail.visibility = View.VISIBLE
                            // INVISIBLE keeps the icon and add view in the layout, unlike the GONE
                            // that the other branches use for the thumbnail.
                            binding.icon.visibility = View.INVISIBLE
                            binding.viewAdd.visibility =
                                View.INVISIBLE // Hide the add button when thumbnail is available

                        } else {
                            binding.icon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.icon.context, R.drawable.ic_videos
                                )
                            )
                            // Set default video icon and adjust visibility
                            binding.thumbnail.visibility = View.GONE
                            binding.icon.visibility = View.VISIBLE
                            binding.viewAdd.visibility = View.VISIBLE
                        }
                    } else {
                        // An empty playlist gets the default icon, with the same visibilities
                        // as a playlist without a thumbnail.
                        binding.icon.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.icon.context, R.drawable.ic_videos
                            )
                        )
                        binding.thumbnail.visibility = View.GONE
                        binding.icon.visibility = View.VISIBLE
                        binding.viewAdd.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Picks one map uniformly at random and returns its "content_uri" value. It returns null for
     * an empty list or when the picked map has no such key. With three maps, randomIndex is 0, 1
     * or 2.
     */
    fun getRandomContentUri(inputList: List<Map<String, String>>): String? {
        if (inputList.isEmpty()) {
            return null
        }
        val randomIndex = Random.nextInt(inputList.size)
        return inputList[randomIndex]["content_uri"]
    }

}
