/*
 * Gathers stateless helpers over Android's ContentResolver and MediaStore for audio: turning a
 * content Uri into a file path, a file name or a cached copy, reading one column of a song row,
 * building an album or artist with its songs, and registering a file as the default ringtone. The
 * single-row lookups each open their own cursor and read only the first row. getAlbum and
 * getArtist instead walk every music row, newest first, and group the rows in memory. The per-song
 * readers and getFilePathFromUri switch to Dispatchers.IO themselves, while getAlbum and getArtist
 * query on whatever dispatcher calls them.
 */
package com.caldarel.hdvideoplayer.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.caldarel.hdvideoplayer.ui.albumb.model.Albums
import com.caldarel.hdvideoplayer.ui.artist.model.Artist
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SongsUtil {

    /**
     * Asks the resolver for only the DATA column and returns the first row's value. A null cursor
     * or a query with no rows gives null, and use closes the cursor on both paths, including the
     * early return.
     */
    fun getAudioPathFromUri(contentResolver: ContentResolver, uri: Uri): String? {
        contentResolver.query(uri, arrayOf(MediaStore.Audio.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                return cursor.getString(columnIndex)
            }
        }
        return null
    }





    /**
     * Fills one ContentValues row that marks the file as a ringtone and not as a notification,
     * alarm or music, inserts it into MediaStore, and makes the inserted Uri the default ringtone.
     * Below Q, true means the row was inserted and set, while false covers a missing file or a
     * null insert result.
     */
    fun setAsRingtone(k: File, context: FragmentActivity): Boolean {

        val newSoundFile = k
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, newSoundFile.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, newSoundFile.name)
        values.put(MediaStore.MediaColumns.SIZE, newSoundFile.length())
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMIMEType(newSoundFile.absolutePath))
        values.put(MediaStore.Audio.Media.DURATION, getVideoDuration(context, Uri.fromFile(newSoundFile)))
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        values.put(MediaStore.Audio.Media.IS_ALARM, false)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentUri =
                MediaStore.Audio.Media.getContentUriForPath(newSoundFile.absolutePath)
            if (contentUri != null) {
                val newUri = context.contentResolver.insert(contentUri, values)
                // Failures while setting the ringtone, a failed insert among them, are caught and
                // shown as a toast. This branch never returns true.
                try {
                    RingtoneManager.setActualDefaultRingtoneUri(
                        context,
                        RingtoneManager.TYPE_RINGTONE, requireNotNull(newUri)
                    )
                    Toast.makeText(context, "Ringtone set", Toast.LENGTH_SHORT).show()
                } catch (t: Throwable) {
                    t.printStackTrace()
                    Toast.makeText(context, "Ringtone problem", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // A missing file leaves newUri null, which skips both the delete and the insert and
            // ends in false.
            val newUri = if (newSoundFile.exists()) {
                MediaStore.Audio.Media.getContentUriForPath(newSoundFile.absolutePath)
            } else {
                null
            }

            Toast.makeText(context, "new uri si $newUri", Toast.LENGTH_SHORT).show()
            Log.d("urii","new uri is $newUri")


            // Removes any earlier row with the same DATA path before inserting, so repeated calls
            // for one file do not pile up duplicate rows.
            if (newUri != null) {
                context.contentResolver.delete(
                    newUri,
                    MediaStore.MediaColumns.DATA + "=?",
                    arrayOf<String>(newSoundFile.getAbsolutePath())
                )
            }
            val ringtoneUri =
                newUri?.let { context.contentResolver.insert(it, values) }
            if (ringtoneUri != null) {
                RingtoneManager.setActualDefaultRingtoneUri(
                    context,
                    RingtoneManager.TYPE_RINGTONE, ringtoneUri
                )
                return true
            }
        }
        return false
    }




    /**
     * Looks up the MIME type by extension. For example ".../tone.mp3" gives "mp3" and then
     * "audio/mpeg", while a null or unknown extension gives null.
     */
    fun getMIMEType(url: String?): String? {
        var type: String? = null
        val extension: String? = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }

    /**
     * Looks up the external audio row whose DATA column equals filePath and builds its content Uri
     * from _ID. For example, id 42 gives the external media Uri ending in "/42", and no matching
     * row gives null.
     */
    private fun getExistingMediaUri(context: Context, filePath: String): Uri? {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        val cursor = context.contentResolver.query(
            uri,
            arrayOf(MediaStore.MediaColumns._ID),
            MediaStore.MediaColumns.DATA + "=?",
            arrayOf(filePath),
            null
        )

        if (cursor != null && cursor.moveToFirst()) {
            val id =
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.close()
            return Uri.withAppendedPath(uri, id.toString())
        }

        return null
    }


    /**
     * Does the same DATA lookup as getAudioPathFromUri but wraps the path in a File. Any
     * exception, such as a missing DATA column, is printed and gives null, and finally closes the
     * cursor either way.
     */
    fun getFileFromContentUri(context: Context, contentUri: Uri): File? {
        var file: File? = null
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(contentUri, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                val filePath = cursor.getString(columnIndex)
                file = File(filePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return file
    }






    /**
     * Copies the content behind uri into the external cache dir under its display name and returns
     * a file Uri to the copy. Any exception thrown while naming, creating or copying is printed
     * and becomes null, so callers see null rather than an IOException.
     */
    @Throws(IOException::class)
    suspend fun getFilePathFromUri(context: Context, uri: Uri): Uri? {
        return withContext(Dispatchers.IO) {
            try {
                val fileName = getFileName(context, uri)
                // cacheFileFor turns down names that would not land directly inside the cache dir,
                // which leaves file null.
                val file = fileName?.let { cacheFileFor(context.externalCacheDir, it) }
                // createNewFile does nothing when the name already exists. The FileOutputStream
                // below then truncates that file, so an earlier copy with the same name is
                // replaced.
                file?.createNewFile()

                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    FileOutputStream(file).use { outputStream ->
                        inputStream.copyTo(outputStream)
                        outputStream.flush()
                    }
                }

                Uri.fromFile(file)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * Keeps only the last name segment of fileName and accepts the result only if its canonical
     * parent is the canonical base. For example, "a/../song.mp3" becomes "song.mp3" and passes. A
     * name of ".." resolves to the base's parent, whose own parent differs from base, so null is
     * returned.
     */
    private fun cacheFileFor(baseDir: File?, fileName: String): File? {
        val file = File(baseDir, File(fileName).name)
        val base = (baseDir ?: File("")).canonicalFile
        return if (file.canonicalFile.parentFile == base) file else null
    }

    /**
     * Queries every column and takes DISPLAY_NAME from the first row, falling back to the Uri's
     * last path segment when that value is null. A null cursor or no rows gives null.
     */
    fun getFileName(context: Context, uri: Uri): String? {
        val contentResolver: ContentResolver = context.contentResolver
        val returnCursor: Cursor? = contentResolver.query(uri, null, null, null, null)

        returnCursor?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                return cursor.getString(nameIndex) ?: getFileNameFromUri(uri)
            }
        }

        return null
    }

    /**
     * For example ".../audio/media/42" yields "42", and a Uri with no path segments yields null.
     */
    private fun getFileNameFromUri(uri: Uri): String? {
        val path = uri.pathSegments
        return if (path.isNotEmpty()) {
            path.last()
        } else {
            null
        }
    }


    /**
     * Runs on Dispatchers.IO. The return@withContext inside the inline use still closes the cursor
     * before the value leaves withContext. A null cursor or no rows gives null.
     */
    suspend fun getAlbumId(context: Context, songUri: Uri): Long? = withContext(Dispatchers.IO) {
        val projection = arrayOf(MediaStore.Audio.Media.ALBUM_ID)
        val queryResult = context.contentResolver.query(songUri, projection, null, null, null)

        queryResult?.use { cursor ->
            if (cursor.moveToFirst()) {
                val albumIdIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
                return@withContext cursor.getLong(albumIdIndex)
            }
        }

        return@withContext null
    }




    /**
     * Uses the same single-row pattern as getAlbumId, reading the ALBUM text column.
     */
    suspend fun getAlbumName(context: Context, songUri: Uri): String? {
        return withContext(Dispatchers.IO) {
            val projection = arrayOf(MediaStore.Audio.Media.ALBUM)

            val queryResult = context.contentResolver.query(songUri, projection, null, null, null)

            queryResult?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val albumNameIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)
                    return@withContext cursor.getString(albumNameIndex)
                }
            }

            return@withContext null
        }
    }


    /**
     * Worked example: 5,242,880 bytes divided by 1,048,576 gives 5.0, which is formatted as
     * "5.00". String.format uses the default locale, so the separator may be a comma.
     */
    suspend fun getSongSize(context: Context, songUri: Uri): String? {
        return withContext(Dispatchers.IO) {
            val projection = arrayOf(MediaStore.Audio.Media.SIZE)

            val queryResult = context.contentResolver.query(songUri, projection, null, null, null)

            queryResult?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val sizeIndex = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
                    val sizeInBytes = cursor.getLong(sizeIndex)
                    // Convert size from bytes to megabytes
                    val sizeInMB = sizeInBytes.toDouble() / (1024 * 1024)

                    // Format to two decimal places
                    return@withContext String.format("%.2f", sizeInMB)
                }
            }

            return@withContext null
        }
    }


    /**
     * DATE_ADDED is read as seconds, and the formatter uses the device's default locale and time
     * zone.
     */
    suspend fun getSongDateAdded(context: Context, songUri: Uri): String? {
        return withContext(Dispatchers.IO) {
            val projection = arrayOf(MediaStore.Audio.Media.DATE_ADDED)
            val contentUri: Uri = songUri

            val queryResult =
                context.contentResolver.query(contentUri, projection, null, null, null)

            queryResult?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val dateAddedIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
                    val dateAddedTimestamp = cursor.getLong(dateAddedIndex)
                    // Convert the timestamp to a readable date format
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd, HH:mm", Locale.getDefault())
                    val date = Date(dateAddedTimestamp * 1000) // Convert seconds to milliseconds
                    return@withContext dateFormat.format(date)
                }
            }
            return@withContext null
        }
    }


    /**
     * Uses the same pattern for ARTIST_ID. Here albumIdIndex holds the ARTIST_ID column index.
     */
    suspend fun getArtistId(context: Context, songUri: Uri): Long? = withContext(Dispatchers.IO) {
        val projection = arrayOf(MediaStore.Audio.Media.ARTIST_ID)
        val queryResult = context.contentResolver.query(songUri, projection, null, null, null)

        queryResult?.use { cursor ->
            if (cursor.moveToFirst()) {
                val albumIdIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID)
                return@withContext cursor.getLong(albumIdIndex)
            }
        }

        return@withContext null
    }





    /**
     * Scans every music row, newest first, keeps the rows of albumId and groups them by album
     * name. It returns the first group, so an album that shares its name with another stays apart.
     */
    suspend fun getAlbum(context: Context,albumId: Long): Albums? {

        val artistSet = HashSet<String>()
        val audioList = mutableListOf<Audio>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID
        )

        // Rows come from the external audio table, limited to IS_MUSIC rows and sorted newest
        // first. This method does not switch dispatchers, so the query runs on the caller's
        // dispatcher.
        val uri = MediaStore.Audio.Media.getContentUri("external")
        val cursor: Cursor? = context.contentResolver.query(
            uri,
            projection,
            "${MediaStore.Audio.Media.IS_MUSIC} != 0",
            null,
            "${MediaStore.Audio.Media.DATE_ADDED} DESC",
            null
        )

        cursor?.use {
            while (it.moveToNext()) {
                // A null _ID becomes "Unknown", which fails toLongOrNull and toIntOrNull below and
                // so maps to id 0 in both the Uri and the Audio.
                val cursorID =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)) ?: "Unknown"
                val title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    ?: "Unknown"


                val albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM))
                val albumIdValue = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))

                val audioUri = ContentUris.withAppendedId(uri, cursorID.toLongOrNull() ?: 0)
                audioList.add(
                    Audio(
                        id = cursorID.toIntOrNull() ?: 0,
                        title = title,
                        artist = "",
                        duration = 0L,
                        path = audioUri.toString(),
                        albumName = albumName,
                        albumId = albumIdValue,
                        isChecked = false
                    )
                )
            }
            it.close()
        }



        // groupBy keeps first-seen order, so groups follow the newest song of each name. For
        // example, album 7 rows named "A", "A", "B" newest first give A(2) and B(1), and A is
        // returned with 2 songs.
        val groupedSongs = audioList.filter { it.albumId == albumId }.groupBy { it.albumName }

        groupedSongs.forEach { (album, songs) ->
            val albumSize = songs.size.toLong()
            val firstSong = songs.firstOrNull()

            // Every song has already passed the albumId filter, so this check holds for the first
            // group and the loop ends there.
            if ((firstSong?.albumId ?: 0L) == albumId) {

                return Albums(
                    id = albumId,
                    title = album,
                    numberOfSongs = albumSize,
                    list = songs
                )
            }
        }

        return null
    }




    /**
     * Walks every music row newest first, groups all rows by artist name, and returns the first
     * group whose newest song carries artistId, with album fields left blank. A group matches only
     * through its first row. If the newest row under a name has another artist id, rows of
     * artistId under that name are not returned, and the result can be null. A returned list can
     * also hold rows of that name with other ids.
     */
    suspend fun getArtist(context: Context,artistId: Long): Artist? {

        val audioList = mutableListOf<Audio>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ARTIST_ID
        )

        val uri = MediaStore.Audio.Media.getContentUri("external")
        val cursor: Cursor? = context.contentResolver.query(
            uri,
            projection,
            "${MediaStore.Audio.Media.IS_MUSIC} != 0",
            null,
            "${MediaStore.Audio.Media.DATE_ADDED} DESC",
            null
        )

        cursor?.use {
            while (it.moveToNext()) {
                val cursorID =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)) ?: "Unknown"
                val title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    ?: "Unknown"


                val artistName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))

                val artistIdValue = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID))


                    val audioUri = ContentUris.withAppendedId(uri, cursorID.toLongOrNull() ?: 0)
                    audioList.add(
                        Audio(
                            id = cursorID.toIntOrNull() ?: 0,
                            title = title,
                            artist = artistName,
                            artistId = artistIdValue,
                            duration = 0L,
                            path = audioUri.toString(),
                            albumName = "",
                            albumId = 0L,
                            isChecked = false
                        )

                    )


            }
            it.close()
        }


        // Unlike getAlbum, no id filter runs before grouping. For example, rows X(id 3), Y(id 5),
        // X(id 3) newest first give X(2) and Y(1). A request for artistId 5 skips X and returns Y
        // with 1 song.
        val groupedSongs = audioList.groupBy { it.artist }

        groupedSongs.forEach { (artist, songs) ->
            val artistSize = songs.size.toLong()
            val firstSong = songs.firstOrNull()

            if ((firstSong?.artistId ?: 0L) == artistId) {

                return Artist(
                    id = artistId,
                    title = artist,
                    numberOfSongs = artistSize,
                    list = songs
                )
            }
        }

        return null
    }






}
