/*
 * Lists videos to be picked, showing each with a checkbox whose tint comes from the theme's
 * selectedColor or nonSelectedColor attribute. A tap flips isChecked on the Video object itself,
 * so the caller's items see the change. It then tells onClickFolder and redraws that row. While
 * isAll is set through setData, taps change nothing.
 */
package com.caldarel.hdvideoplayer.ui.playlist.multiselect.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.format.Formatter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemMultiVideoBinding
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Videos to pick for a playlist. Items are changed in place: a tap flips their isChecked flag,
 * unless every item is selected (isAll).
 */
class MultiSelectionAdapter(
    var context: Context,
    var list: List<Video>
) : RecyclerView.Adapter<MultiSelectionAdapter.MultiViewHolder>() {

    /**
     * While this is true, row taps neither toggle items nor call the listener.
     */
    private var isAll: Boolean = false

    /**
     * It must be set through setOnClickListner before any tap. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickFolder: MultiClickListener

    inner class MultiViewHolder(val binding: ItemMultiVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Video) = with(binding) {
            busRouteListItemReminder.isChecked = item.isChecked
            name.text = item.title
            time.text = AppUtils.getDurationString(item.duration)
            // The date is in seconds, and times 1000 gives the milliseconds Date expects.
            date.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(item.date * 1000))
            size.text = Formatter.formatFileSize(root.context, item.size)
            Glide.with(imageView).load(item.contentUri).into(imageView)
            // The attribute is resolved with references followed, and typedValue.data is used as
            // the colour int.
            val typedValue = TypedValue()
            root.context.theme.resolveAttribute(
                if (item.isChecked) R.attr.selectedColor else R.attr.nonSelectedColor, typedValue, true
            )
            busRouteListItemReminder.buttonTintList = ColorStateList.valueOf(typedValue.data)
        }
    }

    interface MultiClickListener {
        fun onItemSelected(item: Video)
        fun onItemDeselected(item: Video)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewHolder =
        MultiViewHolder(ItemMultiVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MultiViewHolder, position: Int) {
        val video = list[position]
        holder.bind(video)
        holder.binding.root.setOnClickListener {
            if (!isAll) {
                // The flip changes the shared Video, so the rebind that follows shows the new
                // checked state and tint.
                video.isChecked = !video.isChecked
                if (video.isChecked) onClickFolder.onItemSelected(video) else onClickFolder.onItemDeselected(video)
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    fun setOnClickListner(onClickListner: MultiClickListener) {
        onClickFolder = onClickListner
    }

    /** Replaces the items and the lock flag together, then redraws every row. */
    fun setData(list: List<Video>, isAll: Boolean) {
        this.list = list
        this.isAll = isAll
        notifyDataSetChanged()
    }
}
