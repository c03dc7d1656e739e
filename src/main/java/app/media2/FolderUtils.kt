package app.media2

import android.content.Context
import app.music.data.MusicFolder
import app.music.data.Song2
import app.music.data.VideoFolder
import app.music.data.VideoItem
import com.bpva.video.player.free.R
import java.io.File
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap

/**
 * Stateless folder grouping and naming utilities for video browser.
 */
object FolderUtils {

    /**
     * Groups songs by their parent directory path.
     * Returns a list of MusicFolder objects with at least one song.
     */
    fun groupSongsByFolder(
        songs: List<Song2>,
    ): List<MusicFolder> {
        // Keys are parent directory paths; each list keeps songs in input order.
        val grouped = HashMap<String, MutableList<Song2>>()

        // A NullPointerException stops grouping early; folders collected up to that song are still
        // returned.
        @Suppress("KotlinConstantConditions")
        try {
            for (i in songs.indices) {
                val song = songs[i]
                val s = song.path
                // Parent directory of the file, or "" when there is none
                val charAt = s.lastIndexOf('/')
                // The check requires a slash after index 0, so "/a.mp3" and "a.mp3" both group
                // under "", while "/storage/Music/a.mp3" groups under "/storage/Music".
                val str = if (charAt > 0) {
                    s.substring(0, s.lastIndexOf('/'))
                } else {
                    ""
                }
                if (grouped[str] == null) {
                    val arrayList = ArrayList<Song2>()
                    arrayList.add(song)
                    grouped[str] = arrayList
                } else {
                    val list = grouped[str]!!
                    val mutableList = list.toMutableList()
                    mutableList.add(song)
                    grouped[str] = mutableList
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // The folder id is the path's hash, so equal paths always get equal ids. For the "" key
        // the name is empty.
        return grouped.keys.map { fl ->
            MusicFolder(
                fl.hashCode().toLong(),
                File(fl).name,
                fl,
                grouped[fl]?.size ?: 0,
                grouped[fl] ?: emptyList(),
            )
        }.filter { it.songs.isNotEmpty() }
    }

    /**
     * Groups videos by their parent directory path.
     * Returns a list of VideoFolder objects sorted alphabetically by folder name.
     */
    fun groupVideosByFolder(videoList: List<VideoItem>): List<VideoFolder> {
        // The "all" entry is seeded with the full list before the loop, so the result always has
        // one folder covering every video, even when the input is empty.
        val videoMap = HashMap<String, List<VideoItem>>()
        videoMap["all"] = videoList

        try {
            for (i in videoList.indices) {
                val video = videoList[i]
                val s = video.path
                // Parent directory of the file, or "" when there is none
                val charAt = s.lastIndexOf('/')
                val str = if (charAt > 0) {
                    s.substring(0, s.lastIndexOf('/'))
                } else {
                    ""
                }
                if (videoMap[str] == null) {
                    val arrayList = ArrayList<VideoItem>()
                    arrayList.add(video)
                    videoMap[str] = arrayList
                } else {
                    val list = videoMap[str]!!
                    val mutableList = list.toMutableList()
                    mutableList.add(video)
                    videoMap[str] = mutableList
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // Folders are ordered by name only, so the "" group (empty name) sorts ahead of named
        // folders.
        return videoMap.keys.map { path ->
            VideoFolder(
                path,
                videoMap[path] ?: emptyList(),
            )
        }.sortedWith(FolderNameComparator())
    }

    /**
     * Returns the icon resource for a video folder based on its path.
     * Supports Camera, Download, Telegram, WhatsApp, Screen Recording, and special folders.
     */
    fun folderIcon(path: String): Int {
        // The first matching rule wins. "all" and "recent" must match exactly before the substring
        // checks, and "/Download/Telegram" gets the download icon.
        return when {
            path == "all" -> R.drawable.ic_tab_all_videos
            path == "recent" -> R.drawable.ic_tab_recent
            path.contains("camera", ignoreCase = true) -> R.drawable.ic_tab_camera
            path.contains("download", ignoreCase = true) -> R.drawable.ic_tab_download
            path.contains("telegram", ignoreCase = true) -> R.drawable.ic_tab_telegram
            path.contains("whatsapp", ignoreCase = true) -> R.drawable.ic_tab_whats_app
            path.contains("screenrecord", ignoreCase = true)
                || path.contains("screen_record", ignoreCase = true) -> R.drawable.ic_tab_recordings
            else -> R.drawable.ic_folder
        }
    }

    /**
     * Returns a human-readable title for a folder path.
     * Special paths ("all", "recent") get localized names from resources.
     */
    fun folderTitle(context: Context, path: String): String {
        // For other paths the title is the last path segment, e.g. "/storage/DCIM/Camera" becomes
        // "Camera".
        return when (path) {
            "all" -> context.getString(R.string.video_tab_all_videos)
            "recent" -> context.getString(R.string.video_tab_recent)
            else -> File(path).name
        }
    }

    /**
     * Compares only the lowercased last segment, so same-named folders under different parents are
     * equal. A stable sort then keeps their existing order.
     */
    class FolderNameComparator : Comparator<VideoFolder> {
        override fun compare(o1: VideoFolder, o2: VideoFolder): Int {
            return compareValues(
                File(o1.path).name.lowercase(),
                File(o2.path).name.lowercase(),
            )
        }
    }
}
