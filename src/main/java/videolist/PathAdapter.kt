/*
 * updateList swaps the contents of the one paths list and redraws every row. Each row is a padded
 * TextView that shows only the file name, and its listeners report the holder's position at the
 * moment of the touch.
 */
package videolist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/** Rows of file names for the listing's pages; a tap or a long press hands on the row's position. */
class PathAdapter(
    private val onClick: (Int) -> Unit,
    private val onLongClick: ((View, Int) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val paths = ArrayList<String>()

    fun updateList(list: List<String>?) {
        // The copy comes first because a caller may pass this adapter's own paths list, which
        // clearing would otherwise empty before it is read.
        val copy = ArrayList(list.orEmpty())
        paths.clear()
        paths.addAll(copy)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context).apply { setPadding(32, 32, 32, 32); textSize = 16f }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        row.text = File(paths[position]).name
        row.setOnClickListener { onClick(holder.bindingAdapterPosition) }
        // The long press counts as handled only when a callback was given, so without one the
        // event goes on to the view.
        row.setOnLongClickListener { view -> onLongClick?.invoke(view, holder.bindingAdapterPosition); onLongClick != null }
    }

    override fun getItemCount() = paths.size
}
