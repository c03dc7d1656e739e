/*
 * Rewrites MediaStore audio playlists so that entries naming one audio file name another, and asks
 * the user for write access when the system refuses. updatePlaylistPaths calls rewritePlaylistFile
 * for each playlist in turn. A SecurityException from any of them stops the loop and becomes a
 * prompt through the caller's launcher. Both methods reach each playlist by its id through
 * playlistUri, on the external volume.
 */
package app.media2

import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.music.data.Playlist
import java.io.File

object PlaylistPathUpdater {

    fun playlistUri(id: Long): Uri =
        ContentUris.withAppendedId(MediaStore.Audio.Playlists.getContentUri("external"), id)

    fun updatePlaylistPaths(
        context: Context,
        playlists: List<Playlist>,
        oldPath: String,
        newPath: String,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ): Boolean {
        val resolver = context.contentResolver
        val uris = playlists.mapNotNull { playlistUri(it.id) }

        var needRequest: PendingIntent? = null
        try {
            // When the catch runs, playlists before the one that threw are already rewritten. A
            // false from rewritePlaylistFile does not stop the loop.
            playlists.forEach { pl ->
                rewritePlaylistFile(context, pl, oldPath, newPath)
            }
            return true
        } catch (sec: SecurityException) {
            sec.printStackTrace()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (sec is RecoverableSecurityException) {
                    needRequest = sec.userAction.actionIntent
                }
            }
        }

        var requestIntent: PendingIntent? = needRequest
        // On Android 11+ a MediaStore write request replaces the recoverable action
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestIntent = MediaStore.createWriteRequest(resolver, uris)
        }
        // Returns false even after launching, so the caller repeats the update once the launcher
        // reports that access was granted.
        if (requestIntent != null) {
            launcher.launch(IntentSenderRequest.Builder(requestIntent.intentSender).build())
        }
        return false
    }

    fun rewritePlaylistFile(
        context: Context,
        playlist: Playlist,
        oldPath: String,
        newPath: String
    ): Boolean {
        val resolver = context.contentResolver
        val uri = playlistUri(playlist.id) ?: return false
        return try {
            val input = resolver.openInputStream(uri) ?: return false
            val lines = input.bufferedReader().readLines().filter { it.isNotBlank() }
            var replaced = false
            // Entries may be relative to the playlist's own folder, as the media provider writes them.
            val dir = resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0)?.let { data -> File(data).parentFile } else null }
            // Each non-comment line is resolved against the playlist's folder before normalized
            // paths are compared. With the folder /sdcard/Music, the line Rock/a.mp3 becomes
            // /sdcard/Music/Rock/a.mp3 and is swapped for newPath when oldPath normalizes to that
            // file. Without a folder, the line is compared as written.
            val updated = lines.map { line ->
                if (!line.startsWith("#") &&
                    (dir?.resolve(line.trim()) ?: File(line.trim())).normalize() == File(oldPath).normalize()) {
                    replaced = true
                    newPath
                } else line
            }
            if (!replaced) return false
            // The file is written back with one #EXTM3U header and only the non-comment lines, so
            // any existing # lines are not kept.
            val out = (listOf("#EXTM3U") + updated.filter { !it.startsWith("#") })
            resolver.openOutputStream(uri, "w")?.bufferedWriter()?.use { writer ->
                out.forEach { writer.write(it + "\n") }
            }
            true
        } catch (e: SecurityException) {
            // Rethrown so updatePlaylistPaths can turn it into a permission request; any other
            // failure yields false.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
