package actions

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import cn.jzvd.demo.AppController
import com.bpva.video.player.free.R
import loader.SortedVideoLoader
import java.io.File

/** Share, rename and delete for the older listing screens; rename and delete reload the listing. */
object VideoActions {
    @JvmStatic
    fun shareVideo(context: Context, path: String?) {
        val file = File(path ?: return)
        val uri = FileProvider.getUriForFile(context, "com.bpva.video.player.free.provider", file)
        val send = Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share)))
    }

    /** Asks for the new name; the file keeps its extension. */
    fun renameVideo(activity: Activity, name: String, path: String, extension: String, position: Int, presenter: SortedVideoLoader?) {
        val input = EditText(activity).apply { setText(name) }
        AlertDialog.Builder(activity).setTitle(R.string.rename).setView(input)
            .setPositiveButton(R.string.rename) { _, _ ->
                val newName = input.text.toString().trim()
                val file = File(path)
                if (newName.isNotEmpty() && file.renameTo(File(file.parentFile, newName + extension))) {
                    presenter?.loadVideos(activity)
                }
            }
            .setNegativeButton(R.string.later, null).show()
    }

    /** After a confirmation, deletes the video and drops it from the legacy favourites and history. */
    fun deleteVideo(app: AppController?, activity: Activity, path: String, position: Int, presenter: SortedVideoLoader?) {
        AlertDialog.Builder(activity).setTitle(R.string.delete).setMessage(File(path).name)
            .setPositiveButton(R.string.delete) { _, _ ->
                val resolver = activity.contentResolver
                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val id = resolver.query(uri, arrayOf(MediaStore.Video.Media._ID), "${MediaStore.Video.Media.DATA} = ?", arrayOf(path), null)
                    ?.use { if (it.moveToFirst()) it.getLong(0) else null }
                if (id != null) {
                    resolver.delete(ContentUris.withAppendedId(uri, id), null, null)
                    app?.getDatabase()?.run { deleteFavorite(id); deleteHistory(id) }
                }
                File(path).delete()
                presenter?.loadVideos(activity)
            }
            .setNegativeButton(R.string.later, null).show()
    }
}
