/*
 * Shows favorite videos in rows whose layout is picked from the shared VIEW_TYPE value: 0 gives
 * the list layout and 1 gives the grid layout. getItemViewType reads that value,
 * onCreateViewHolder inflates the matching layout into the one holder type, and onBindViewHolder
 * fills each row from the FavoriteEntities at that position. Taps on the delete icon or on the
 * card go out through OnFavoriteVideoCardClickListener. The adapter never edits list itself.
 */
package com.caldarel.hdvideoplayer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.VIEW_TYPE
import com.caldarel.hdvideoplayer.data.local.favorite.FavoriteEntities
import com.caldarel.hdvideoplayer.utils.AppUtils

class FavoriteVideoRecyclerView(
    var list: List<FavoriteEntities>,
    private val listener: OnFavoriteVideoCardClickListener,
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnFavoriteVideoCardClickListener {
        fun onDeleteClick(entities: FavoriteEntities)
        fun onCardClick(position: Int, entities: FavoriteEntities)
    }

    /**
     * Both inflated layouts are bound through this holder, so each of them must define all five
     * ids looked up here.
     */
    inner class HomeNewWatchHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<ImageView>(R.id.imageView)
        val name = itemView.findViewById<TextView>(R.id.name)
        val time = itemView.findViewById<TextView>(R.id.time)
        val delete = itemView.findViewById<ImageView>(R.id.video_menu)
        val historyLayout = itemView.findViewById<ConstraintLayout>(R.id.historyLayout)
    }

    /**
     * viewType comes from getItemViewType, so VIEW_TYPE may only hold 0, 1 or null. Any other
     * value reaches the else branch and throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 = list layout, 1 = grid layout
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.watch_history_fragment_item, parent, false)
                HomeNewWatchHistoryViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.watch_history_fragment_item_grid, parent, false)
                HomeNewWatchHistoryViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException("")
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = list[position]
        // The cast holds because onCreateViewHolder builds this holder type for both view types it
        // accepts.
        holder as HomeNewWatchHistoryViewHolder
        list[position].name?.let { holder.name.text = it }
        list[position].url?.let {
            Glide.with(holder.itemView.context)
                .load(it)
                .into(holder.image)
        }
        list[position].duration?.let {
            holder.time.text = AppUtils.getDurationString(it)
        }
        // The delete icon reports only the entity, while a tap on the card also passes the bound
        // position.
        holder.delete.setOnClickListener {
            listener.onDeleteClick(list[position])
        }
        holder.historyLayout.setOnClickListener {
            listener.onCardClick(position, list[position])
        }
    }

    /**
     * Every row gets the same type: VIEW_TYPE.value, or 0 when that value is null.
     */
    override fun getItemViewType(position: Int): Int = VIEW_TYPE.value ?: 0
}
