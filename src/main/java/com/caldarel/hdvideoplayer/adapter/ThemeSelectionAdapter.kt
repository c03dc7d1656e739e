/*
 * Shows theme thumbnails and marks the chosen one with a tinted check icon. The selection lives in
 * the isClicked flag of each ThemeModel. A tap sets that flag on the tapped item only, asks every
 * row to redraw, and then reports the position and the item's name value to ThemeClickListener.
 * onBindViewHolder reads the flags to draw or clear the check. replaceData swaps in a new list and
 * refreshes everything.
 */
package com.caldarel.hdvideoplayer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.data.local.ThemeModel

class ThemeSelectionAdapter(
    var list: List<ThemeModel>,
    private val listener: ThemeClickListener
) : RecyclerView.Adapter<ThemeSelectionAdapter.ThemeSelectionAdapterViewHolder>() {

    interface ThemeClickListener {
        fun onThemeCardClick(position: Int,item: Int)
    }

    inner class ThemeSelectionAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val themeBackground: ImageView = itemView.findViewById(R.id.themeBackground)
        val checkTheme: ImageView = itemView.findViewById(R.id.checkTheme)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeSelectionAdapterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.theme_adapter_item, parent, false)
        return ThemeSelectionAdapterViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ThemeSelectionAdapterViewHolder, position: Int) {

        // name is an Int, so Glide loads it as a drawable resource id for the thumbnail.
        Glide.with(holder.itemView.context)
            .load(list[position].name)
                .into(holder.themeBackground)

        // The flags are written on the ThemeModel objects held in list, which are the same objects
        // the caller passed in. Notifying every index lets the previously checked row clear its
        // icon. With 12 themes and a tap on row 4, items 0 to 11 are all rebound and only item 4
        // keeps isClicked true.
        holder.themeBackground.setOnClickListener {
            list.forEachIndexed { index, item ->
                item.isClicked = index == position
                notifyItemChanged(index)
            }
            listener.onThemeCardClick(position,list[position].name)
        }

        // The check color depends on the row index, not on the theme, so reordering list changes
        // which tint a theme gets. Indexes above 11 show the check without a new color filter
        // being set.
        if(list[position].isClicked){
            holder.checkTheme.setImageResource(R.drawable.check_theme)
            when(position) {
                0 -> { holder.checkTheme.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.greenSelector)) }
                1 -> { holder.checkTheme.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.greenSelector)) }
                2 -> { holder.checkTheme.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.blue_selected)) }
                3 -> { holder.checkTheme.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.green_selector)) }
                4 -> { holder.checkTheme.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.greenSelector)) }
                5 -> { holder.checkTheme.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.greenselect)) }
                6 -> { holder.checkTheme.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.yellowSelector)) }
                7 -> { holder.checkTheme.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.gSelector)) }
                8 -> { holder.checkTheme.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.green_selector)) }
                9 -> { holder.checkTheme.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.blue)) }
                10 -> { holder.checkTheme.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.purple)) }
                11 -> { holder.checkTheme.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.greenSelector)) }
            }
        }else{
            // A transparent color resource hides the check while the view keeps its place in the
            // layout.
            holder.checkTheme.setImageResource(android.R.color.transparent)
        }

    }

    /**
     * Keeps the given list as is and redraws every row, since the adapter is not told which items
     * changed.
     */
    fun replaceData(list: List<ThemeModel>) {
        this.list = list
        notifyDataSetChanged()
    }
}
