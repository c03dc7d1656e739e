/*
 * Binds one row of a multi-select audio list, showing the track's title and artist, its checked
 * state and a tint that follows that state. Artwork loads in a coroutine that extracts a bitmap
 * off the main thread and hands it to Glide. Each holder keeps only its latest artwork job and
 * cancels it on rebind, so a recycled row does not receive artwork from an item it showed earlier.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemMultiAudioBinding
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioImageRetriever
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultiAudioViewHolder {
    var cropOptions: RequestOptions = RequestOptions().centerCrop()

    inner class MultiViewHolder(val binding: ItemMultiAudioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Public so that code outside the holder can reach the same checkbox that bind updates.
        val check: CheckBox = binding.busRouteListItemReminder
        // Belongs to the current binding; null until the first bind.
        private var artJob: Job? = null

        // Writes views directly, so it must run on the main thread. The checkbox and text are set
        // at once, while the artwork arrives later from the launched coroutine.
        fun bind(item: Audio, position: Int) = with(binding) {
            check.isChecked = item.isChecked

            name.text = item.title
            album.text = item.artist

            // Artwork is read from the audio file on the IO dispatcher and handed to Glide back on
            // Main; a null bitmap clears the artwork.
            artJob?.cancel()
            artJob = CoroutineScope(Dispatchers.Main).launch {
                val bitmap = withContext(Dispatchers.IO) {
                    AudioImageRetriever().getImageFromAudio(
                        binding.imageView.context,
                        Uri.parse(item.path)
                    )
                }
                if (bitmap != null) {
                    // Both caches are off, so every bind decodes the freshly extracted bitmap, and
                    // the ic_audio placeholder shows until Glide delivers the drawable.
                    Glide.with(binding.root).load(bitmap)
                      .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.ic_audio).into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.imageView.setImageDrawable(resource)
                            }

                            // The drawable stays in the ImageView when Glide clears this target.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                // No action needed
                            }
                        })
                } else {
                    binding.imageView.setImageDrawable(null)
                }
            }

            // With resolveRefs true, references are followed, and typedValue.data holds the final
            // colour integer that becomes the single tint for every checkbox state.
            val typedValue = TypedValue()
            val theme = itemView.context.theme
            if (item.isChecked) {
                theme.resolveAttribute(R.attr.selectedColor, typedValue, true)
                val color = typedValue.data
                binding.busRouteListItemReminder.buttonTintList = ColorStateList.valueOf(color)
            } else {
                theme.resolveAttribute(R.attr.nonSelectedColor, typedValue, true)
                val color = typedValue.data
                binding.busRouteListItemReminder.buttonTintList = ColorStateList.valueOf(color)
            }
        }
    }
}
