/*
 * Shows a watch-history strip in which only the first three positions show real entries. Every
 * later position shows a fixed watch_history picture with an overlay text. A tap on a real entry's
 * image reports its position and url through OnHomeHistoryCardClickListener.onImageClick. A tap on
 * the overlay text calls imageTopText, which carries no arguments.
 */
package com.caldarel.hdvideoplayer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.data.local.Entities

class HomeNewWatchHistoryRecyclerView(
    var list: List<Entities>,
    private val listener: OnHomeHistoryCardClickListener
) : RecyclerView.Adapter<HomeNewWatchHistoryRecyclerView.HomeNewWatchHistoryViewHolder>() {

    interface OnHomeHistoryCardClickListener {
        fun onImageClick(position: Int, url: String)
        fun imageTopText()

    }

    inner class HomeNewWatchHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<ImageView>(R.id.watchHistoryImage)
        val imageTopText = itemView.findViewById<TextView>(R.id.watchHistoryImageTopText)
        val text = itemView.findViewById<TextView>(R.id.watchHistoryText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNewWatchHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.watch_history_item, parent, false)
        return HomeNewWatchHistoryViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: HomeNewWatchHistoryViewHolder, position: Int) {
        // Indexes 0 to 2 show entries. With a list of five, rows 3 and 4 both show the same
        // placeholder and do not read their entities.
        if (position > 2) {
            holder.image.setImageResource(R.drawable.watch_history)
            holder.imageTopText.visibility = View.VISIBLE
            holder.imageTopText?.setOnClickListener {
                listener.imageTopText()
            }
        } else {
            holder.imageTopText.visibility = View.GONE
            // The listener is cleared along with hiding the text, so a holder recycled from a
            // placeholder row keeps no imageTopText callback.
            holder.imageTopText?.setOnClickListener(null)
            list[position].url?.let {
                Glide.with(holder.itemView.context).load(it).into(holder.image)
            }

            list[position].name?.let {
                holder.text.text = it
            }

            // An entity whose url is null fires no callback.
            holder.image.setOnClickListener {
                list[position].url?.let { it1 -> listener.onImageClick(position, it1) }
            }
        }
    }
}
