/*
 * Backs a RecyclerView with a fixed list, showing each item's label in the platform's single-line
 * row and passing the tapped item to onClick.
 */
package cn.jzvd.demo.vault

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list of one-line rows, each naming its item and handing it on when tapped. */
class RowAdapter<T>(private val items: List<T>, private val label: (T) -> String, private val onClick: (T) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * No holder subclass with fields is needed, because the inflated view itself is the TextView
     * that binding writes to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = label(items[position])
        // A new listener is set on every bind, replacing the one left by the item this row showed
        // before.
        holder.itemView.setOnClickListener { onClick(items[position]) }
    }

    override fun getItemCount() = items.size
}
