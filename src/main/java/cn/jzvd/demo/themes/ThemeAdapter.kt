/*
 * Feeds a list of themes to a RecyclerView, loading each thumbnail with Glide and showing a lock
 * overlay unless the adapter was built unlocked. It also acts as a DiscreteScrollView item-change
 * listener. Taps and centered-item changes both pass the theme at that position to the same
 * listener, as a selection and as a focus.
 */
package cn.jzvd.demo.themes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bpva.video.player.free.R
import com.bumptech.glide.Glide
import com.yarolegovich.discretescrollview.DiscreteScrollView

class ThemeAdapter(
    private val unlocked: Boolean,
    themesList: List<ThemeHelper.Theme>,
    private val listener: ThemeListener,
) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>(), DiscreteScrollView.OnItemChangedListener<ThemeAdapter.ThemeViewHolder> {
    private val themes = themesList

    class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val thumbnailView: ImageView = itemView.findViewById(R.id.themeImage)
        val lockLayout: View = itemView.findViewById(R.id.lockLayout)

        fun loadThumbnail(thumbnail: Int) {
            Glide.with(thumbnailView.context)
                .load(thumbnail).into(thumbnailView)
        }
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val theme = themes[position]
        holder.loadThumbnail(theme.thumbnail)
        // One unlocked flag applies to every row, so all locks show or hide together.
        holder.lockLayout.visibility = if (unlocked) View.GONE else View.VISIBLE
        // The click listener is reset on each bind, so a recycled holder reports the theme it now
        // shows.
        holder.itemView.setOnClickListener{
            listener.onThemeSelected(theme)
        }
    }

    override fun getItemCount() = themes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder =
        ThemeViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.item_theme, parent, false))

    // Called when the scroll view settles on a new centered item
    override fun onCurrentItemChanged(holder: ThemeViewHolder?, position: Int) {
        listener.onThemeFocused(themes[position])
    }
}
