package scanner

import android.content.Context
import android.provider.MediaStore

/** The paths of the device's videos, or of its audio files, whose names hold the text, by name. */
object VideoScanner {
    fun search(context: Context, video: Boolean, text: String): List<String> {
        val uri = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val paths = ArrayList<String>()
        context.contentResolver.query(
            uri, arrayOf(MediaStore.MediaColumns.DATA), "${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ?",
            arrayOf("%${text.trim()}%"), "${MediaStore.MediaColumns.DISPLAY_NAME} ASC"
        )?.use { while (it.moveToNext()) paths.add(it.getString(0)) }
        return paths
    }
}
