package com.caldarel.hdvideoplayer.ui.folder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.constent.VIEW_TYPE
import com.caldarel.hdvideoplayer.databinding.ItemFolderBinding
import com.caldarel.hdvideoplayer.databinding.ItemFolderGridBinding
import com.caldarel.hdvideoplayer.ui.folder.model.Folder
import java.util.Locale

/**
 * Folder rows, in list or grid form by VIEW_TYPE; filter narrows them by name.
 */
class FolderAdapter(
    private var list: List<Folder>,
    private val onFolderClick: (Folder) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var filteredFolders: List<Folder> = list

    class FolderViewHolder(val binding: ItemFolderBinding) : RecyclerView.ViewHolder(binding.root)
    class FolderViewHolderGrid(val binding: ItemFolderGridBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = VIEW_TYPE.value ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) FolderViewHolderGrid(ItemFolderGridBinding.inflate(inflater, parent, false))
        else FolderViewHolder(ItemFolderBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = filteredFolders.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = filteredFolders[position]
        val count = if (folder.count == 1) "1 Video" else "${folder.count} Videos"
        val (name, countView, image) = when (holder) {
            is FolderViewHolderGrid -> Triple(holder.binding.name, holder.binding.count, holder.binding.imageView)
            else -> (holder as FolderViewHolder).binding.let { Triple(it.name, it.count, it.imageView) }
        }
        name.text = folder.name
        countView.text = count
        Glide.with(image).load(folder.thumbnailUri).into(image)
        holder.itemView.setOnClickListener { onFolderClick(folder) }
    }

    /** Case-insensitive match on the folder name; an empty query shows every folder. */
    fun filter(query: String) {
        val q = query.lowercase(Locale.getDefault())
        filteredFolders = if (q.isEmpty()) list else list.filter { it.name.lowercase(Locale.getDefault()).contains(q) }
        notifyDataSetChanged()
    }

    fun setData(list: List<Folder>) {
        this.list = list
        filteredFolders = list
        notifyDataSetChanged()
    }
}
