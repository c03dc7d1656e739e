/*
 * Builds each row as a bare ImageView, has Glide load the video uri's frame into it, and passes
 * the uri to onClick when the row is tapped.
 */
package folders

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** A folder's videos as thumbnails; tapping one hands its uri on. */
class VideoThumbnailAdapter(
    private val context: Context,
    private val videos: List<Uri>,
    private val onClick: (Uri) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(context).apply {
        // 160 dp converted to pixels: at density 2.0 each row is 320 px tall.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (160 * resources.displayMetrics.density).toInt())
        scaleType = ImageView.ScaleType.CENTER_CROP
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val uri = videos[position]
        // Each bind starts a new load into the recycled view.
        Glide.with(context).load(uri).into(holder.itemView as ImageView)
        holder.itemView.setOnClickListener { onClick(uri) }
    }

    override fun getItemCount() = videos.size
}
