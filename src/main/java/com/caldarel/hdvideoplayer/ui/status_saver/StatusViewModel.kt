package com.caldarel.hdvideoplayer.ui.status_saver

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One status video. documentFile is how it is read; file is its path where the folder is reached
 * as plain files (before Android 11, and for saved statuses). isApi30 marks a status read through
 * the storage access framework.
 */
data class StatusItem(val documentFile: DocumentFile, val file: File?, val isApi30: Boolean)

/**
 * Lists WhatsApp's status videos and the ones saved from them, and saves a status into the saved
 * folder. From Android 11 the statuses folder is reached only through a folder the user granted
 * (its tree Uri is kept in the default preferences); before that it is read as files.
 */
@HiltViewModel
class StatusViewModel @Inject constructor() : ViewModel() {

    val statuses = MutableLiveData<List<StatusItem>?>()

    /** The status the player shows; process-wide, as the player has its own instance. */
    var status: StatusItem?
        get() = currentStatus
        set(value) {
            currentStatus = value
        }

    /** Posts null while the statuses folder can't be read, so a grant is needed first. */
    fun loadRecent(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            statuses.postValue(recentStatuses(context))
        }
    }

    fun loadSaved() {
        viewModelScope.launch(Dispatchers.IO) {
            statuses.postValue(videosOf(savedFolder()))
        }
    }

    private fun recentStatuses(context: Context): List<StatusItem>? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val tree = grantedTree(context) ?: return null
            return DocumentFile.fromTreeUri(context, tree)?.listFiles().orEmpty()
                .filter { it.isFile && it.name.orEmpty().endsWith(".mp4") }
                .sortedByDescending { it.lastModified() }
                .map { StatusItem(it, null, true) }
        }
        val folder = LEGACY_FOLDERS.map { File(Environment.getExternalStorageDirectory(), it) }
            .firstOrNull { it.canRead() } ?: return null
        return videosOf(folder)
    }

    private fun videosOf(folder: File): List<StatusItem> =
        folder.listFiles().orEmpty()
            .filter { it.isFile && it.name.endsWith(".mp4") }
            .sortedByDescending { it.lastModified() }
            .map { StatusItem(DocumentFile.fromFile(it), it, false) }

    /** Copies the status into the saved folder and has it scanned; returns the copy, or null. */
    fun save(context: Context, item: StatusItem): File? = try {
        val target = File(savedFolder().apply { mkdirs() }, item.documentFile.name ?: "status.mp4")
        context.contentResolver.openInputStream(item.documentFile.uri)?.use { input ->
            target.outputStream().use { input.copyTo(it) }
        }
        SingleMediaScanner(context, target)
        target
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun rememberTree(context: Context, tree: Uri) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(TREE_URI_KEY, tree.toString()).apply()
    }

    private fun grantedTree(context: Context): Uri? {
        val tree = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(TREE_URI_KEY, null)?.let { Uri.parse(it) } ?: return null
        return tree.takeIf { uri ->
            context.contentResolver.persistedUriPermissions.any { it.uri == uri && it.isReadPermission }
        }
    }

    companion object {
        private var currentStatus: StatusItem? = null
        private const val TREE_URI_KEY = "statusTreeUri"

        /** Where WhatsApp keeps statuses, relative to external storage, newest layout last. */
        private val LEGACY_FOLDERS = listOf(
            "Android/media/com.whatsapp/WhatsApp/Media/.Statuses",
            "WhatsApp/Media/.Statuses",
        )

        /** The primary storage document id of the statuses folder, for the folder picker. */
        const val STATUS_DOCUMENT = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses"

        fun savedFolder(): File = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "StatusSaver"
        )
    }
}
