/*
 * Adds subtitles to the playing video from either a picked document or an online search result.
 * Both paths end in applySubtitle. applySubtitle saves the player position in the view model and
 * posts the path to PlayerVideoActivity.subTitleUri. setSubTitle then rebuilds the current media
 * item with that subtitle and restarts the playlist at the given position. Network and file work
 * run on Dispatchers.IO inside the context's lifecycleScope, and dialogs and toasts come back on
 * the main thread. currentVideoTitle fills the search box, and PlayerVideoActivity's static
 * player, isShowFileChooser and subTitleUri are shared with the player screen.
 */
package com.caldarel.hdvideoplayer.ui.player.subtitle

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.ui.SubtitleView
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.PlayerViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quararia.opensubtitlesandroid.OpenSubtitlesUrlBuilder
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class SubtitleDelegateImpl : SubtitleDelegate {

    /**
     * This value is shared by every instance and read each time a search builds its request URL.
     */
    companion object {
        /** Where subtitle searches go; runs and tests here point it at a stand-in on this machine. */
        var searchUrl = "https://rest.opensubtitles.org/search"
    }

    /**
     * The three values come from the search response fields SubFileName, LanguageName and
     * SubDownloadLink.
     */
    private class SubtitleResult(val fileName: String, val language: String, val downloadLink: String)

    /**
     * The text before the last dot becomes the default search query.
     */
    private var currentVideoTitle = ""

    override fun getCurrentVideoTitle(): String = currentVideoTitle

    override fun setCurrentVideoTitle(s: String) {
        currentVideoTitle = s
    }

    /** Attaches the subtitle file to the playing item, selected, and goes on at [position]. */
    override fun setSubTitle(path: String, subtitleView: SubtitleView, position: Long) {
        // When there is no player or no current item, the method returns without any change.
        val player = PlayerVideoActivity.player ?: return
        val item = player.currentMediaItem ?: return
        // A path that starts with "/" is the absolute path of a downloaded file. Anything else is
        // parsed as a URI string, such as the content URI returned by the picker.
        val uri = if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
        val subtitle = MediaItem.SubtitleConfiguration.Builder(uri)
            .setMimeType(mimeTypeOf(subtitleView.context, uri))
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()
        val index = player.currentMediaItemIndex
        // The item is set anew: replacing it in place keeps its old source, which has no subtitle.
        val items = MutableList(player.mediaItemCount) { player.getMediaItemAt(it) }
        // Only the current index gets the subtitle; the other items are carried over unchanged.
        items[index] = item.buildUpon().setSubtitleConfigurations(listOf(subtitle)).build()
        // Text tracks are enabled again in case they were turned off, so that the default-flagged
        // subtitle can be selected.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
            .build()
        // The whole list is set again, starting at the same index and at position milliseconds
        // into it.
        player.setMediaItems(items, index, position)
        subtitleView.visibility = View.VISIBLE
    }

    override fun showSubtitleDialog(context: Context, subtitleView: SubtitleView, viewModel: PlayerViewModel) {
        MaterialAlertDialogBuilder(context)
            .setTitle("Subtitles")
            .setItems(arrayOf("Open subtitle file", "Search online")) { _, which ->
                if (which == 0) pickFile(context, viewModel) else askQuery(context, viewModel)
            }
            .show()
    }

    private fun pickFile(context: Context, viewModel: PlayerViewModel) {
        val activity = context as? ComponentActivity ?: return
        // The player screen leaves its player alone while the picker is open.
        PlayerVideoActivity.isShowFileChooser = true
        // The launcher starts as null so the callback can refer to it and unregister after its one
        // result.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "subtitleFile", ActivityResultContracts.OpenDocument()
        ) { uri ->
            PlayerVideoActivity.isShowFileChooser = false
            launcher?.unregister()
            if (uri != null) applySubtitle(uri.toString(), viewModel)
        }
        // Any type is accepted, because mimeTypeOf later chooses the format from the file's
        // extension.
        launcher.launch(arrayOf("*/*"))
    }

    private fun askQuery(context: Context, viewModel: PlayerViewModel) {
        // "Movie.mp4" becomes "Movie"; a title with no dot is used whole.
        val input = EditText(context).apply { setText(currentVideoTitle.substringBeforeLast('.')) }
        MaterialAlertDialogBuilder(context)
            .setTitle("Search subtitles")
            .setView(input)
            .setPositiveButton("Search") { _, _ -> search(context, input.text.toString(), viewModel) }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun search(context: Context, query: String, viewModel: PlayerViewModel) {
        // A context that is not a LifecycleOwner ends the method without a search. Otherwise the
        // work is cancelled when that lifecycle ends.
        val scope = (context as? LifecycleOwner)?.lifecycleScope ?: return
        scope.launch {
            // Any failure, whether network or JSON, turns into an empty list, so it produces the
            // same "No subtitles found" toast as having no matches.
            val results = try {
                withContext(Dispatchers.IO) { fetchResults(OpenSubtitlesUrlBuilder(searchUrl).query(query).build()) }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            if (results.isEmpty()) {
                Toast.makeText(context, "No subtitles found", Toast.LENGTH_SHORT).show()
                return@launch
            }
            // The position of a label matches results, so which indexes straight into it.
            MaterialAlertDialogBuilder(context)
                .setTitle("Subtitles to download")
                .setItems(results.map { "${it.language}: ${it.fileName}" }.toTypedArray()) { _, which ->
                    download(context, results[which], viewModel)
                }
                .show()
        }
    }

    private fun download(context: Context, result: SubtitleResult, viewModel: PlayerViewModel) {
        val scope = (context as? LifecycleOwner)?.lifecycleScope ?: return
        scope.launch {
            val file = try {
                withContext(Dispatchers.IO) {
                    // Only the last name component of fileName is kept, so the file lands directly
                    // in cacheDir/subtitles. A file with the same name there is overwritten.
                    val target = File(File(context.cacheDir, "subtitles").apply { mkdirs() }, File(result.fileName).name)
                    val connection = open(result.downloadLink)
                    try {
                        val input = connection.inputStream.let {
                            // Whether the stream is decompressed depends only on whether the link
                            // ends in ".gz".
                            if (result.downloadLink.endsWith(".gz")) GZIPInputStream(it) else it
                        }
                        input.use { stream -> target.outputStream().use { stream.copyTo(it) } }
                    } finally {
                        connection.disconnect()
                    }
                    target
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
                return@launch
            }
            applySubtitle(file.absolutePath, viewModel)
        }
    }

    /**
     * The response must be a JSON array, otherwise the JSONException reaches search's catch. A
     * missing name becomes "subtitle.srt", and entries without a download link are dropped.
     */
    private fun fetchResults(url: String): List<SubtitleResult> {
        val connection = open(url)
        try {
            val array = JSONArray(connection.inputStream.bufferedReader().use { it.readText() })
            return (0 until array.length()).map { array.getJSONObject(it) }.map {
                SubtitleResult(
                    it.optString("SubFileName", "subtitle.srt"),
                    it.optString("LanguageName"),
                    it.optString("SubDownloadLink")
                )
            }.filter { it.downloadLink.isNotEmpty() }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The connect and read timeouts are each 15 seconds, and every request made here carries the
     * same X-User-Agent header.
     */
    private fun open(url: String): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply {
            setRequestProperty("X-User-Agent", "TemporaryUserAgent")
            connectTimeout = 15_000
            readTimeout = 15_000
        }

    // The player screen applies a new subtitle once its player is ready, at the current position.
    private fun applySubtitle(path: String, viewModel: PlayerViewModel) {
        // When there is no player, the playbackPosition stored earlier is left as it was.
        PlayerVideoActivity.player?.let { viewModel.playbackPosition = it.currentPosition }
        PlayerVideoActivity.subTitleUri.value = path
    }

    /**
     * For content URIs the display name is queried, because the URI path may carry no extension.
     * Otherwise the last path segment is used, or "" when there is none. "a.VTT" maps to VTT, and
     * "x.SRT" or a name with no extension falls to SubRip.
     */
    private fun mimeTypeOf(context: Context, uri: Uri): String {
        val name = (if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        } else null) ?: uri.lastPathSegment ?: ""
        return when (name.substringAfterLast('.', "").lowercase()) {
            "vtt" -> MimeTypes.TEXT_VTT
            "ass", "ssa" -> MimeTypes.TEXT_SSA
            "ttml", "xml", "dfxp" -> MimeTypes.APPLICATION_TTML
            else -> MimeTypes.APPLICATION_SUBRIP
        }
    }
}
