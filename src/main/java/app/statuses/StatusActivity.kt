package app.statuses

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media2.PermissionPrefs
import app.statuses.video.VideoAdapter
import app.statuses.video.VideoItem
import com.bpva.video.player.free.R
import java.io.File

/**
 * The messenger's status videos: thumbnails to preview full screen, share or save. From Android 11
 * the status folder is read through the folder the user grants once; before, as files.
 */
class StatusActivity : AppCompatActivity() {
    private lateinit var list: RecyclerView
    private lateinit var allow: Button

    private val openStatusFolder = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { tree ->
        tree?.let {
            contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            PermissionPrefs.setPermissionGranted(this, true)
            load()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allow = Button(this).apply {
            setText(R.string.allow)
            setOnClickListener {
                openStatusFolder.launch(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", STATUS_DOCUMENT))
            }
        }
        list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@StatusActivity) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(allow)
            addView(list)
        })
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        val videos = statuses()
        allow.visibility = if (videos == null) View.VISIBLE else View.GONE
        list.adapter = VideoAdapter(videos.orEmpty())
    }

    /** The status videos, or null while the folder can't be read. */
    private fun statuses(): List<VideoItem>? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val folder = File(Environment.getExternalStorageDirectory(), STATUS_DOCUMENT.substringAfter(':'))
            return folder.listFiles { file -> file.name.endsWith(".mp4") }?.map { VideoItem(it, it.name, it.path) }
        }
        if (!PermissionPrefs.isPermissionGranted(this)) return null
        val tree = contentResolver.persistedUriPermissions.firstOrNull { it.isReadPermission }?.uri ?: return null
        return DocumentFile.fromTreeUri(this, tree)?.listFiles().orEmpty()
            .filter { it.name.orEmpty().endsWith(".mp4") }
            .map { VideoItem(StatusEntry(it.uri, it.name.orEmpty())) }
    }

    companion object {
        const val STATUS_DOCUMENT = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
    }
}
