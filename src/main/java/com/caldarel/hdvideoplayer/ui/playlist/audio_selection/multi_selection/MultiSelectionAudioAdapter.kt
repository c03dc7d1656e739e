/*
 * Shows Audio items in a RecyclerView for multi-selection, flipping an item's isChecked on tap and
 * reporting the change through a MultiClickListener. A listener must be registered with
 * setOnClickListner before the first tap, because onClickFolder is lateinit. setData swaps the
 * list and the isAll flag together and redraws every row. While isAll is true, taps change
 * nothing.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemMultiAudioBinding
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

class MultiSelectionAudioAdapter(
    var context: Context,
    var list: List<Audio>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only through setData; when true, row clicks are ignored.
     */
    private var isAll: Boolean = false



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // MultiViewHolder is an inner class, so it is created through a fresh MultiAudioViewHolder
        // instance.
        return MultiAudioViewHolder()
            .MultiViewHolder(
                ItemMultiAudioBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The click listener is reattached on every bind, capturing this row's audio and holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val audio = list[position]

        (holder as MultiAudioViewHolder.MultiViewHolder).bind(
            audio,
            position
        )
        (holder).binding.root.setOnClickListener {
            // Selection toggling is disabled while every item is selected
            if(!isAll) {
                // Mutates the shared Audio object, so the checked state survives rebinding and is
                // seen by anyone holding the same list.
                audio.isChecked = !audio.isChecked
                // indexOf returns the first element equal to audio, and that element is what the
                // listener receives.
                val pos = list.indexOf(audio)
                val typedValue = TypedValue()
                val theme = holder.itemView.context.theme
                if (audio.isChecked) {
                    onClickFolder.onItemSelected(this.list[pos])
                    // The tint colour is read from the theme attribute; typedValue.data holds the
                    // resolved colour.
                    theme.resolveAttribute(R.attr.selectedColor, typedValue, true)
                    (holder as MultiAudioViewHolder.MultiViewHolder).binding.busRouteListItemReminder.buttonTintList =
                        ColorStateList.valueOf(typedValue.data)
                } else {
                    onClickFolder.onItemDeselected(this.list[pos])
                    theme.resolveAttribute(R.attr.nonSelectedColor, typedValue, true)
                    (holder as MultiAudioViewHolder.MultiViewHolder).binding.busRouteListItemReminder.buttonTintList =
                        ColorStateList.valueOf(typedValue.data)
                }
                // Rebinds every row, not just the tapped one.
                notifyDataSetChanged()
            }

        }
    }
    /**
     * Must be assigned through setOnClickListner before any tap, or accessing it throws.
     */
    lateinit var onClickFolder: MultiClickListener
    public interface MultiClickListener {
        public fun onItemSelected(item: Audio)
        public fun onItemDeselected(item: Audio)

    }

    public fun setOnClickListner(onClickListner: MultiClickListener) {
        onClickFolder = onClickListner
    }

    fun setData(list: List<Audio>, isAll : Boolean) {
        this.list = list
        this.isAll = isAll
        notifyDataSetChanged()
    }
}
