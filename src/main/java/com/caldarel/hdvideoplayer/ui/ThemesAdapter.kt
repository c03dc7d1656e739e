/*
 * Binds each theme's drawable resource id to a thumbnail and also acts as the carousel's
 * item-changed listener. The adapter both fills the carousel and reports the position it settled
 * on.
 */
package com.caldarel.hdvideoplayer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.hdvideoplayer.databinding.ThemeItemBinding
import com.caldarel.hdvideoplayer.ui.fragments.themeListener
import com.yarolegovich.discretescrollview.DiscreteScrollView

/**
 * The theme carousel: one thumbnail per theme, in ThemeFragment's index order. When the carousel
 * settles on a thumbnail, that theme is previewed through the listener.
 */
class ThemesAdapter(
    private val images: List<Int>,
    private val listener: themeListener,
) : RecyclerView.Adapter<ThemesAdapter.ThemeViewHolder>(),
    DiscreteScrollView.OnItemChangedListener<ThemesAdapter.ThemeViewHolder> {

    class ThemeViewHolder(val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder =
        ThemeViewHolder(ThemeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        /**
         * images holds drawable resource ids indexed directly by position, so their order must
         * match the theme indices the listener expects.
         */
        holder.binding.themeImage.setImageResource(images[position])
    }

    override fun getItemCount(): Int = images.size

    override fun onCurrentItemChanged(viewHolder: ThemeViewHolder?, adapterPosition: Int) {
        // Only the adapter position is passed on, so the listener maps the index back to a theme
        // itself.
        listener.onThemeClicked(adapterPosition)
    }
}
