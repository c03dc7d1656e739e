package utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The file path of a video that another app hands on: a file uri, or a media store row's data. */
object UriPathResolver {
    fun resolve(uri: Uri, context: Context): String? {
        if (uri.scheme == "file") return uri.path
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
