/*
 * Queries the media store for video paths in the chosen order and groups them by parent folder
 * name. It reports everything to the listener in one call. The last context is kept, so a new sort
 * type reloads at once.
 */
package loader

import android.content.Context
import android.provider.MediaStore
import listeners.VideoPathListener
import model.VideoListInfo
import java.io.File

/**
 * Reads the device's videos from the media store in one of six orders: 0 name ascending, 1 name
 * descending, 2 date ascending, 3 date descending, 4 size ascending, 5 size descending.
 */
class SortedVideoLoader(private val listener: VideoPathListener, private var sortType: Int) {
    private var context: Context? = null

    fun setSortType(sortType: Int) {
        this.sortType = sortType
        // Without an earlier loadVideos call, only the sort type is stored.
        context?.let { loadVideos(it) }
    }

    fun loadVideos(context: Context) {
        this.context = context
        // Sort type 3: 3 / 2 = 1 picks DATE_MODIFIED and 3 % 2 = 1 picks DESC.
        val column = when (sortType / 2) {
            0 -> MediaStore.Video.Media.DISPLAY_NAME
            1 -> MediaStore.Video.Media.DATE_MODIFIED
            else -> MediaStore.Video.Media.SIZE
        }
        val order = "$column " + if (sortType % 2 == 0) "ASC" else "DESC"
        val paths = ArrayList<String>()
        // Any sort type outside 0..5 falls back to newest first.
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media.DATA), null, null,
            if (sortType in 0..5) order else "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
        )?.use { while (it.moveToNext()) paths.add(it.getString(0)) }
        val folders = LinkedHashMap<String, ArrayList<String>>()
        val names = HashMap<String, String>()
        val positions = HashMap<String, Int>()
        paths.forEachIndexed { position, path ->
            folders.getOrPut(File(path).parentFile?.name.orEmpty()) { ArrayList() }.add(path)
            names[path] = File(path).name
            positions[path] = position
        }
        listener.onVideoListLoaded(VideoListInfo(paths, ArrayList(paths), folders, LinkedHashMap(folders), names, positions))
    }
}
