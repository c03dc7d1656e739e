/*
 * Wraps Android's MediaStore and media scanner: it queries audio and video rows into Song2 and
 * VideoItem lists, renames and deletes items by row id or file path, reads modification dates,
 * loads embedded artwork and shares files through a chooser. Each operation uses the Context's
 * ContentResolver and addresses an item by appending its row id to the Audio, Video or Files
 * collection URI, so an id only makes sense with the collection it came from. The rename and
 * delete variants that take an ActivityResultLauncher launch a system consent request when access
 * is denied and then return false, so the caller learns the final outcome from the launcher's
 * result. Sharing scans the paths first so the scanner hands back content URIs, and the share
 * intent is built inside the scan callback.
 */
package app.media2

import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.music.data.Song2
import app.music.data.VideoItem
import app.music.sort.VideoSortOrder
import com.bpva.video.player.free.R
import java.io.File

/**
 * Stateless singleton; its only stored value is skippedMimeTypes, which getVideoFiles reads.
 */
object MediaFiles {
    
    // Get list of available audio files
    fun getAudioFiles(context: Context): List<Song2> {
        val contentResolver: ContentResolver = context.contentResolver
        val songs = mutableListOf<Song2>()
        var cursor: Cursor? = null

        // Allowed audio extensions
        val validAudioExtensions = setOf("mp3", "m4a", "aac", "flac", "wav", "amr", "oga", "opus")

        val uri =
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.DURATION
        )

        // Rows are ordered by TITLE_KEY, which is derived from the title and not from the
        // DISPLAY_NAME put into each Song2, so list order need not follow displayed names.
        val sortOrder = MediaStore.Audio.Media.TITLE_KEY

        cursor = contentResolver.query(uri, projection, null, null, sortOrder)

        // use closes the cursor even when a getColumnIndexOrThrow call throws; a null cursor
        // leaves the list empty.
        cursor?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val albumIDColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
            val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val artistIDColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)
            val dataColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)

            while (cursor.moveToNext()) {
                // Get file path and check its extension
                val filePath = cursor.getString(dataColumn) ?: continue
                // The default argument gives an empty extension to names without a dot; for
                // example "/music/Track.MP3" yields "mp3" and is kept, while "/music/readme"
                // yields nothing that is in the allowed set and is skipped.
                val extension = filePath.substringAfterLast('.', "").lowercase()

                // Skip files with unsupported extensions
                if (extension !in validAudioExtensions) continue

                val id = cursor.getLong(idColumn)
                // Null text columns get placeholder labels, so every Song2 receives non-null
                // strings.
                val displayName = cursor.getString(nameColumn) ?: "Unknown Title"
                val album = cursor.getString(albumColumn) ?: "Unknown Album"
                val albumId = cursor.getLong(albumIDColumn)
                val artist = cursor.getString(artistColumn) ?: "Unknown Artist"
                val artistId = cursor.getLong(artistIDColumn)

                val duration = cursor.getLong(durationColumn)

                songs.add(Song2(id, displayName, album, albumId, artist, artistId, filePath, duration))
            }
        }

        return songs
    }

    /**
     * Changes only the DISPLAY_NAME of the audio row, storing newName as given, extension included
     * or not; any SecurityException reaches the caller, and renameMedia is the variant that asks
     * the user for access.
     */
    fun renameAudio(context: Context, id: Long, newName: String) {
        val contentResolver: ContentResolver = context.contentResolver
        val uri = ContentUris.withAppendedId(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            id
        )

        val values = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, newName)
        }

        contentResolver.update(uri, values, null, null)
    }

    /**
     * Deletes through an _ID selection on the chosen collection instead of an item URI; because id
     * is a Long, the interpolated clause is always a plain number such as "_id=42". The row count
     * is discarded and exceptions propagate.
     */
    fun deleteMediaById(context: Context, id: Long, isAudio: Boolean) {
        val uri = if (isAudio) {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val selection = "${MediaStore.MediaColumns._ID}=$id"

        context.contentResolver.delete(uri, selection, null)
    }

    /**
     * Uses the generic Files collection, so the id may belong to any media type; returns true only
     * when at least one row was deleted, and any exception is printed and turned into false.
     */
    fun deleteFileById(context: Context, id: Long): Boolean {
        return try {
            // Create URI for the file
            val contentUri = MediaStore.Files.getContentUri("external")
            val fileUri = ContentUris.withAppendedId(contentUri, id)

            context.contentResolver.delete(fileUri, null, null) > 0
        } catch (e: SecurityException) {
            e.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun renameVideo(context: Context, id: Long, newName: String) {
        val contentResolver = context.contentResolver

        // Base URI for video files
        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        // Create URI for the specific video
        val fileUri = ContentUris.withAppendedId(videoUri, id)

        // Last path segment of the video URI (the video id)
        val oldFileName = fileUri.lastPathSegment

        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, newName)
        }

        // Update filename
        val videoUri2 = videoUri.buildUpon()
            .appendPath(oldFileName)
            .build()

        // videoUri2 appends the id segment taken from fileUri back onto the collection URI, so it
        // addresses the same row as fileUri; for id 42 both end in "/42".
        contentResolver.update(videoUri2, values, null, null)
    }

    // Get list of available video files
    fun getVideoFiles(context: Context, sortOrder: VideoSortOrder): List<VideoItem> {
        val contentResolver: ContentResolver = context.contentResolver
        
        // Name sorts wrap the column in LOWER so case does not affect order; date sorts use
        // DATE_ADDED, not the DATE_MODIFIED value stored in each item.
        val sortOrderString = when (sortOrder) {
            VideoSortOrder.DATE_ASC -> MediaStore.Video.Media.DATE_ADDED + " ASC"
            VideoSortOrder.DATE_DESC -> MediaStore.Video.Media.DATE_ADDED + " DESC"
            VideoSortOrder.NAME_ASC -> "LOWER(" + MediaStore.Video.Media.DISPLAY_NAME + ") ASC"
            VideoSortOrder.NAME_DESC -> "LOWER(" + MediaStore.Video.Media.DISPLAY_NAME + ") DESC"
            VideoSortOrder.SIZE_ASC -> MediaStore.Video.Media.SIZE + " ASC"
            VideoSortOrder.SIZE_DESC -> MediaStore.Video.Media.SIZE + " DESC"
        }
        
        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_MODIFIED
        )
        val videoList = mutableListOf<VideoItem>()

        // A null cursor skips the block and returns an empty list.
        val cursor = contentResolver.query(videoUri, projection, null, null, sortOrderString)

        cursor?.use {
            // An exception while reading stops the loop but keeps the items already added, so a
            // failure partway through returns a partial list instead of an error.
            try {
                val idColumn = it.getColumnIndex(MediaStore.Video.Media._ID)
                val dataColumn = it.getColumnIndex(MediaStore.Video.Media.DATA)
                val nameColumn = it.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                val sizeColumn = it.getColumnIndex(MediaStore.Video.Media.SIZE)
                val durationColumn = it.getColumnIndex(MediaStore.Video.Media.DURATION)
                val widthColumn = it.getColumnIndex(MediaStore.Video.Media.WIDTH)
                val heightColumn = it.getColumnIndex(MediaStore.Video.Media.HEIGHT)
                val mimeColumn = it.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)
                val dateModifiedColumn = it.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)

                while (it.moveToNext()) {
                    val id = it.getLong(idColumn)
                    val path = it.getString(dataColumn)
                    val name = it.getString(nameColumn)
                    val size = it.getLong(sizeColumn)
                    val duration = it.getLong(durationColumn)
                    val width = it.getInt(widthColumn)
                    val height = it.getInt(heightColumn)
                    val type = it.getString(mimeColumn)
                    val dateModified = it.getLong(dateModifiedColumn) // Already in seconds

                    // Skip unsupported MIME types
                    if (type in skippedMimeTypes) continue

                    // The eighth argument is false for every item; dateModified stays in seconds,
                    // unlike getDateModified, which returns milliseconds.
                    videoList.add(VideoItem(id, path, name, size, duration, width, height, false, dateModified))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return videoList
    }


    fun isVideoUri(context: Context, uri: Uri?): Boolean {
        if (uri == null) return false

        var mimeType: String? = context.contentResolver.getType(uri)

        // If ContentResolver fails, use file extension
        if (mimeType == null) {
            val filePath = uri.path.orEmpty()
            val fileExtension = File(filePath).extension.lowercase()
            val mimeTypeMap = MimeTypeMap.getSingleton()
            mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension)
        }

        return mimeType?.startsWith("video/") == true
    }

    /** Whether the uri names a file from outside the device's media library, such as one another app handed over. */
    fun isExternal(context: Context, uri: Uri?): Boolean = uri != null && uri.authority != MediaStore.AUTHORITY

    // Get suitable MIME type for subtitles
    fun getSubtitleMimeType(): String {
        // Use the SubRip MIME type on Android Q+ (API 29+)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "application/x-subrip"
        } else {
            "application/octet-stream"
        }
    }

    // Load embedded picture using MediaMetadataRetriever
    fun loadEmbeddedPicture(context: Context, path: String?): Bitmap? {
        // The path becomes a file URI opened read-only through the resolver; the retriever reads
        // the embedded image bytes and BitmapFactory decodes them. A null path, a null descriptor,
        // no embedded picture or any exception all give null.
        if (path == null) return null

        val file = File(path)
        val fileUri = Uri.fromFile(file)
        val mmr = MediaMetadataRetriever()

        return try {
            context.contentResolver?.openFileDescriptor(fileUri, "r")?.use { fd ->
                mmr.setDataSource(fd.fileDescriptor)
                val artBytes = mmr.embeddedPicture
                if (artBytes != null) {
                    BitmapFactory.decodeByteArray(artBytes, 0, artBytes.size)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // release sits in finally so the retriever is freed on every path, including after an
            // exception; the descriptor has already been closed by use.
            mmr.release()
        }
    }

    // Find video URI by file path	
    fun findVideoUriByPath(context: Context, filePath: String): Uri? {
        // Matches the DATA column exactly through a bound argument, so filePath must equal the
        // stored path. Only the first matching row is used, and null means no match or no cursor.
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Video.Media._ID)
        val selection = MediaStore.Video.Media.DATA + " = ?"
        val selectionArgs = arrayOf(filePath)

        context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val id = cursor.getLong(idColumn)
                return ContentUris.withAppendedId(uri, id)
            }
        }
        return null
    }

    // Request permission to write to MediaStore on Android 11+
    fun requestWritePermission(
        context: Context,
        id: Long,
        isAudio: Boolean,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        // MediaStore.createWriteRequest exists only from API 30, and this method does no version
        // check, so it must only run on Android 11 or later. The user's choice arrives through the
        // launcher's callback, not through this method.
        val collection = if (isAudio) {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val uri = ContentUris.withAppendedId(collection, id)
        val editPendingIntent = MediaStore.createWriteRequest(
            context.contentResolver,
            listOf(uri)
        )
        val editIntentSenderRequest = IntentSenderRequest.Builder(
            editPendingIntent.intentSender
        ).build()
        launcher.launch(editIntentSenderRequest)
    }

    // Delete media file with permission request for Android 11+
    fun deleteMediaWithRequest(
        context: Context,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        id: Long,
        isAudio: Boolean,
        path: String
    ): Boolean {
        // Tries a direct delete first; on success it rescans the path so the scanner records the
        // removal, and it returns whether any row was removed.
        val contentResolver = context.contentResolver
        val uri = if (isAudio) {
            ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
        } else {
            ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
        }

        try {
            val rowsDeleted = contentResolver.delete(uri, null, null)
            scanMediaFile(context, path)
            return rowsDeleted > 0
        } catch (e: SecurityException) {
            // On API 30 and later a delete request for this one URI is built; on API 29 only a
            // RecoverableSecurityException supplies its own action. Older versions, or a different
            // exception on 29, launch nothing. Every SecurityException path returns false, so
            // success after consent must be read from the launcher's result.
            var pendingIntent: PendingIntent? = null
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    pendingIntent = MediaStore.createDeleteRequest(contentResolver, listOf(uri))
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    if (e is RecoverableSecurityException) {
                        pendingIntent = e.userAction.actionIntent
                    }
                }
            }

            pendingIntent?.let {
                val intentSender = it.intentSender
                val senderRequest = IntentSenderRequest.Builder(intentSender).build()
                launcher.launch(senderRequest)
            }
        }
        return false
    }

    // Delete media file without requesting permission; access errors yield false
    fun deleteMedia(context: Context, id: Long, isAudio: Boolean, path: String): Boolean {
        // Same direct delete and rescan as deleteMediaWithRequest, but a SecurityException just
        // yields false and no request is launched; other exceptions propagate.
        val contentResolver = context.contentResolver
        val uri = if (isAudio) {
            ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
        } else {
            ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
        }

        return try {
            val rowsDeleted = contentResolver.delete(uri, null, null)
            scanMediaFile(context, path)
            rowsDeleted > 0
        } catch (e: SecurityException) {
            false
        }
    }

    /**
     * Keeps the old directory and extension; for example "/sdcard/Movies/clip.mp4" with "holiday"
     * gives "/sdcard/Movies/holiday.mp4".
     */
    fun buildRenamedPath(oldPath: String, newName: String): String {
        val oldFile = File(oldPath)
        val extension = oldFile.extension
        val parentPath = oldFile.parent ?: ""
        return File(parentPath, "$newName.$extension").absolutePath
    }

    // Rename media, asking the user for write access when it is denied
    fun renameMedia(
        context: Context,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        path: String,
        newName: String,
        isAudio: Boolean
    ): Boolean {
        // Audio uses the Audio collection, a path ending in .m3u in any case is looked up in the
        // Files collection, and every other path in the Video collection.
        val contentResolver = context.contentResolver

        // Select URI collection
        val collection = when {
            isAudio -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            path.endsWith(".m3u", ignoreCase = true) -> MediaStore.Files.getContentUri("external")
            else -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        // The row id comes from an exact DATA match; when nothing matches, uri is null, no update
        // is tried, and the method returns false without a toast.
        val uri: Uri? = contentResolver.query(
            collection,
            arrayOf(MediaStore.MediaColumns._ID),
            "${MediaStore.MediaColumns.DATA} = ?",
            arrayOf(path),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val id = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                )
                ContentUris.withAppendedId(collection, id)
            } else null
        }

        uri?.let { targetUri ->
            try {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, newName)
                }
                // Only DISPLAY_NAME is set, with newName stored as given; true is returned once
                // update returns, whatever row count it reports.
                contentResolver.update(targetUri, values, null, null)
                return true
            } catch (e: SecurityException) {
                // Same version branching as deleteMediaWithRequest, but with a write request on
                // API 30 and later; after any launch, control falls through to return false.
                var intentSender: IntentSender? = null

                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        intentSender = MediaStore.createWriteRequest(
                            contentResolver,
                            listOf(targetUri)
                        ).intentSender
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        if (e is RecoverableSecurityException) {
                            intentSender = e.userAction.actionIntent.intentSender
                        }
                    }
                }

                intentSender?.let {
                    launcher.launch(
                        IntentSenderRequest.Builder(it).build()
                    )
                }
            } catch (e: Exception) {
                // Other exceptions thrown by the update are printed, ToastHelper.showErrorToast is
                // called, and the method returns false.
                e.printStackTrace()
                ToastHelper.showErrorToast(context)
            }
        }
        return false
    }

    /**
     * Looks the id up in the Files collection and converts seconds to milliseconds, so a stored
     * 120 becomes 120000; null when the cursor is null or no row matches.
     */
    fun getDateModified(context: Context, id: Long): Long? {
        val projection = arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED)
        val selection = "${MediaStore.Files.FileColumns._ID} = ?"
        val selectionArgs = arrayOf(id.toString())

        return context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                cursor.getLong(columnIndex) * 1000L // seconds to milliseconds
            } else null
        }
    }

    /**
     * The early return avoids an empty "IN ()" clause. Ids are joined into one clause, so [3, 7]
     * gives "_id IN (3,7)". Pairs of id and milliseconds come back in cursor order, which need not
     * match the input order; ids with no row are absent, and a repeated id yields a single pair.
     */
    fun getDateModifiedPairs(context: Context, contentIds: List<Long>): List<Pair<Long, Long>> {
        if (contentIds.isEmpty()) return emptyList()

        val result = mutableListOf<Pair<Long, Long>>()

        val idsSql = contentIds.joinToString(separator = ",")
        val selection = "${MediaStore.Files.FileColumns._ID} IN ($idsSql)"

        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATE_MODIFIED
            ),
            selection,
            null,
            null
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)

            while (cursor.moveToNext()) {
                val contentId = cursor.getLong(idColumn)
                val dateModified = cursor.getLong(dateColumn) * 1000L // seconds to milliseconds
                result += contentId to dateModified
            }
        }

        return result
    }

    // Validate file name for renaming
    fun validateFileName(context: Context, name: String): String? {
        // Returns a localized message, or null when the name passes. Checks run in order, so a
        // blank or whitespace-only name reports the empty-name error even when a later check would
        // also fail. The rejected characters are backslash, slash, colon, asterisk, question mark,
        // double quote, angle brackets and pipe.
        return when {
            name.isBlank() -> context.getString(R.string.error_file_name_empty)
            name.startsWith(".") || name.endsWith(".") -> context.getString(R.string.error_file_name_dots_start)
            name.contains(Regex("[\\\\/:*?\"<>|]")) -> context.getString(R.string.error_file_name_invalid_characters)
            else -> null
        }
    }

    /**
     * getVideoFiles drops rows with these MIME types; the property is declared after that method
     * but is set when the object is initialized, before any method runs.
     */
    private val skippedMimeTypes = listOf("video/x-ms-wmv", "video/x-flv")

    // Scan media file to update MediaStore
    fun scanMediaFile(context: Context, path: String) {
        // Scans with no MIME hint and no callback, so the call returns before the scan ends; both
        // delete methods call it after deleting.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(path),
            null,
            null
        )
    }

    // Share audio files
    fun shareAudioPaths(context: Context, paths: List<String>) {
        // A single list is shared by every scan callback: each finished scan adds its URI, and the
        // callback that brings the count up to paths.size opens the chooser.
        val scannedUris = mutableListOf<Uri>()

        MediaScannerConnection.scanFile(
            context,
            paths.toTypedArray(),
            null
        ) { path, uri ->
            shareAudioAfterScan(scannedUris, paths, context, path, uri)
        }
    }

    // Callback after scanning audio files for sharing
    private fun shareAudioAfterScan(
        uriList: MutableList<Uri>,
        sourcePaths: List<String>,
        context: Context,
        scannedPath: String?,
        scannedUri: Uri?
    ) {
        // A scan that reports a null URI adds nothing, so the chooser opens only after every path
        // has produced a URI; with three paths it opens on the third such callback.
        scannedUri?.let { uriList.add(it) }

        val allScanned = uriList.size == sourcePaths.size
        if (!allScanned) return
        
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "audio/*"
            putParcelableArrayListExtra(
                Intent.EXTRA_STREAM,
                ArrayList(uriList)
            )
            // Adds a text extra under the key VSMP, built from this app's package name.
            putExtra("VSMP", "https://play.google.com/store/apps/details?id=${context.packageName}")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // PremiumSetup.refreshPremium is called before the chooser starts, on each completed
        // share.
        PremiumSetup.refreshPremium()

        context.startActivity(Intent.createChooser(
            shareIntent,
            context.getString(R.string.share_text)
        ))
    }

    /**
     * Single-file counterpart of shareAudioPaths: the chooser opens from the scan callback with
     * whatever URI the scanner reports.
     */
    fun shareVideoPath(context: Context, path: String) {
        MediaScannerConnection.scanFile(
            context,
            arrayOf(path),
            null
        ) { scannedPath, uri ->
            shareVideoAfterScan(context, scannedPath, uri)
        }
    }

    private fun shareVideoAfterScan(
        context: Context,
        path: String?,
        uri: Uri?
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "video/*"
            putExtra("VSMP", "https://play.google.com/store/apps/details?id=${context.packageName}")
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        PremiumSetup.refreshPremium()

        context.startActivity(Intent.createChooser(
            shareIntent,
            context.getString(R.string.share_text)
        ))
    }

}
