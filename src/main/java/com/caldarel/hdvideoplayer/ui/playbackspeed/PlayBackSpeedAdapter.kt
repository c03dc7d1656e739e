/*
 * Binds each ModelPlayBackSpeed to a row and reports taps to the listener.
 * BottomSheetPlaybackSpeed sets selectedSpeed after every change, which repaints the highlight.
 */
package com.caldarel.hdvideoplayer.ui.playbackspeed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemPlaybackspeedBinding

/**
 * The speed options of the speed panel; the chosen one has the selected background.
 */
class PlayBackSpeedAdapter(
    private val speeds: List<ModelPlayBackSpeed>,
    private val listener: PlayBackSpeedButtonListener
) : RecyclerView.Adapter<PlayBackSpeedAdapter.ViewHolder>() {

    var selectedSpeed: Float = 1f
        set(value) {
            field = value
            // Any new value rebinds every row, because the previously highlighted row is not
            // tracked.
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: ItemPlaybackspeedBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPlaybackspeedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = speeds.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = speeds[position]
        holder.binding.setModelPlayBackSpeed(model)
        // The position is read at tap time, not bind time, so the reported index follows the row
        // if items moved.
        holder.binding.setClickListener { listener.onPlayBackButtonClick(holder.bindingAdapterPosition, model) }
        // Uses an exact float match. Quarter steps are exact in binary, so 1.75 reached with the
        // plus button still matches the 1.75 item.
        holder.binding.buttonSpeed.setBackgroundResource(
            if (model.speed == selectedSpeed) R.drawable.bg_rounded_textview_selected else R.drawable.bg_rounded_textview
        )
        holder.binding.executePendingBindings()
    }
}
