/*
 * Reads and changes MediaStore audio playlists and their members through the content resolver.
 * Creating and recreating both insert a playlist row, then hand its new id to addSongsToPlaylist,
 * which writes the members with consecutive play orders. Reading lists playlist rows newest first
 * and loads each one's members with getPlaylistSongs. When the system refuses a write, the
 * OrRequest variants launch a recoverable action or a MediaStore write request through the
 * caller's launcher. They then return null or false so the caller can retry after the prompt.
 */
package app.media2

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.music.data.Playlist
import app.music.data.Song2

object PlaylistRepository {

    /**
     * Picks a name no existing playlist uses by querying NAME for each candidate. If Mix and Mix
     * (1) exist, the loop tries Mix, then Mix (1), then settles on Mix (2). The suffix is always
     * added to baseName, never stacked.
     */
    fun createPlaylist(context: Context, baseName: String, songs: List<Song2>): Uri? {
        val resolver = context.contentResolver
        var candidateName = baseName
        var counter = 1

        while (true) {
            val cursor = resolver.query(
                MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Playlists._ID),
                "${MediaStore.Audio.Playlists.NAME} = ?",
                arrayOf(candidateName),
                null
            )
            // A null cursor counts as no match, so that candidate is taken.
            val exists = cursor?.use { it.moveToFirst() } ?: false
            if (!exists) break
            candidateName = "$baseName ($counter)"
            counter++
        }

        val values = ContentValues().apply {
            put(MediaStore.Audio.Playlists.NAME, candidateName)
            // MediaStore dates are in seconds, hence the division of the millisecond clock.
            put(MediaStore.Audio.Playlists.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Audio.Playlists.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        }

        val uri = resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values)
        if (uri != null) {
            // Songs are added only when the last segment of the returned URI parses as a number;
            // otherwise the URI is returned with no members.
            val id = uri.lastPathSegment?.toLongOrNull()
            if (id != null) addSongsToPlaylist(context, id, 0, songs)
        }
        return uri
    }

    /**
     * Adds songs as members in list order, numbering PLAY_ORDER from startPos + 1. With startPos
     * 0, three songs get 1, 2 and 3; with startPos 5, they get 6, 7 and 8. The result is true once
     * bulkInsert returns, whatever count it reports.
     */
    fun addSongsToPlaylist(context: Context, playlistId: Long, startPos: Int, songs: List<Song2>): Boolean {
        val resolver = context.contentResolver
        val membersUri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId)
        val valuesArray = songs.mapIndexed { index, song ->
            ContentValues().apply {
                put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, startPos + index + 1)
                put(MediaStore.Audio.Playlists.Members.AUDIO_ID, song.id)
            }
        }.toTypedArray()
        resolver.bulkInsert(membersUri, valuesArray)
        return true
    }

    /**
     * Wraps a MediaStore write request for one playlist so a launcher can ask the user for access.
     * createWriteRequest is an Android 11 API, so call this only on Android 11 or later.
     */
    fun createWriteRequest(context: Context, playlistId: Long): IntentSenderRequest {
        val resolver = context.contentResolver
        val playlistUri = android.content.ContentUris.withAppendedId(
            android.provider.MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
            playlistId
        )
        return IntentSenderRequest.Builder(
            android.provider.MediaStore.createWriteRequest(resolver, listOf(playlistUri))
                .intentSender
        ).build()
    }



    /**
     * Deletes a playlist; returns true if a row was removed.
     */
    fun deletePlaylist(context: Context, playlistId: Long): Boolean {
        val resolver = context.contentResolver
        val uri = android.content.ContentUris.withAppendedId(
            android.provider.MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
            playlistId
        )
        // True only if at least one row was removed; an unknown id gives false.
        return resolver.delete(uri, null, null) > 0
    }

    /**
     * Returns all playlists currently stored in MediaStore.
     */
    fun getAllPlaylists(context: Context): List<Playlist> {
        val resolver = context.contentResolver
        val playlists = mutableListOf<Playlist>()

        // Choose correct content URI
        val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later the first external volume is used. With no external volume,
            // the method returns an empty list without querying.
            val volume = MediaStore.getExternalVolumeNames(context).firstOrNull() ?: return emptyList()
            MediaStore.Audio.Playlists.getContentUri(volume)
        } else {
            MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI
        }

        // Query for playlists
        val projection = arrayOf(
            MediaStore.Audio.Playlists._ID,
            MediaStore.Audio.Playlists.NAME,
            MediaStore.Audio.Playlists.DATE_ADDED
        )

        // Newest playlists come first.
        val sortOrder = "${MediaStore.Audio.Playlists.DATE_ADDED} DESC"

        resolver.query(
            contentUri,
            projection,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.NAME)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.DATE_ADDED)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // A null name becomes Unnamed, so every Playlist has a name.
                val name = cursor.getString(nameColumn) ?: "Unnamed"
                val dateAdded = cursor.getLong(dateColumn)

                // Use full playlist URI as path
                val playlistUri = android.content.ContentUris.withAppendedId(contentUri, id)
                // The path field holds the playlist's content URI as a string, not a file system
                // path.
                val path = playlistUri.toString()

                // Members are loaded with one more query per playlist, so the cost grows with the
                // number of playlists.
                val songs = getPlaylistSongs(context, id)
                playlists += Playlist(
                    id = id,
                    path = path,
                    name = name,
                    songs = songs,
                    dateAdded = dateAdded
                )
            }
        }

        return playlists
    }

    /**
     * Reads the songs inside a playlist.
     */
    fun getPlaylistSongs(context: Context, playlistId: Long): List<Song2> {
        val resolver = context.contentResolver
        val songs = mutableListOf<Song2>()
        // Members come from the external volume sorted by PLAY_ORDER, so the list follows the
        // order addSongsToPlaylist assigned.
        val membersUri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId)
        val projection = arrayOf(
            MediaStore.Audio.Playlists.Members.AUDIO_ID,
            MediaStore.Audio.Playlists.Members.DISPLAY_NAME,
            MediaStore.Audio.Playlists.Members.TITLE,
            MediaStore.Audio.Playlists.Members.ALBUM,
            MediaStore.Audio.Playlists.Members.ALBUM_ID,
            MediaStore.Audio.Playlists.Members.ARTIST,
            MediaStore.Audio.Playlists.Members.ARTIST_ID,
            MediaStore.Audio.Playlists.Members.DATA,
            MediaStore.Audio.Playlists.Members.DURATION
        )
        val sortOrder = "${MediaStore.Audio.Playlists.Members.PLAY_ORDER} ASC"
        resolver.query(membersUri, projection, null, null, sortOrder)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID)
            val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.DISPLAY_NAME)
            val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.ALBUM)
            val albumIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.ALBUM_ID)
            val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.ARTIST)
            val artistIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.ARTIST_ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.DATA)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.DURATION)

            // Each row becomes a Song2 whose title comes from DISPLAY_NAME. Null text columns
            // become empty strings.
            while (cursor.moveToNext()) {
                songs += Song2(
                    id = cursor.getLong(idColumn),
                    title = cursor.getString(displayNameColumn) ?: "",
                    album = cursor.getString(albumColumn) ?: "",
                    albumId = cursor.getLong(albumIdColumn),
                    artist = cursor.getString(artistColumn) ?: "",
                    artistId = cursor.getLong(artistIdColumn),
                    path = cursor.getString(dataColumn) ?: "",
                    duration = cursor.getLong(durationColumn)
                )
            }
        }
        return songs
    }

    /**
     * Deletes and recreates a playlist with new songs while keeping its name.
     */
    fun recreatePlaylist(context: Context, original: Playlist, newSongs: List<Song2>): Playlist? {
        val resolver = context.contentResolver
        val oldUri = android.content.ContentUris.withAppendedId(
            android.provider.MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
            original.id
        )
        // The old row is deleted first; if nothing was deleted, the method returns null and
        // creates nothing. A SecurityException from the delete or the insert reaches the caller.
        val deleted = resolver.delete(oldUri, null, null)
        if (deleted == 0) {
            Log.w("PlaylistDebug", "Failed to delete old playlist: ${original.name}")
            return null
        }

        val newValues = ContentValues().apply {
            put(MediaStore.Audio.Playlists.NAME, original.name)
            put(MediaStore.Audio.Playlists.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Audio.Playlists.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        }

        // If this insert fails, the old playlist is already gone and null is returned.
        val uri = resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, newValues)
            ?: return null

        val newId = android.content.ContentUris.parseId(uri)
        addSongsToPlaylist(context, newId, 0, newSongs)

        // The copy keeps the other fields of original, such as name and dateAdded. It swaps in the
        // new id, the inserted URI as path, and the new songs.
        return original.copy(
            id = newId,
            path = uri.toString(),
            songs = newSongs
        )
    }

    /**
     * Tries to recreate a playlist; if user lacks permission, shows a write request.
     */
    fun recreatePlaylistOrRequest(
        context: Context,
        original: Playlist,
        newSongs: List<Song2>,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ): Playlist? {
        val resolver = context.contentResolver
        val playlistUri = android.content.ContentUris.withAppendedId(
            android.provider.MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
            original.id
        )
        // Only SecurityException is caught. A null from recreatePlaylist, for example when nothing
        // was deleted, passes through unchanged, so null alone does not say whether a prompt was
        // shown.
        return try {
            recreatePlaylist(context, original, newSongs)
        } catch (e: SecurityException) {
            e.printStackTrace()
            // Android 10+: ask the user through the recoverable exception's action
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                if (e is android.app.RecoverableSecurityException) {
                    val sender = e.userAction.actionIntent.intentSender
                    launcher.launch(IntentSenderRequest.Builder(sender).build())
                    return null
                }
            }
            // Android 11+: fall back to a MediaStore write request
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // Reached on Android 11 and later only when the exception was not recoverable.
                // Below Android 10, or on Android 10 with a plain SecurityException, no prompt is
                // shown.
                val writeReq = android.provider.MediaStore.createWriteRequest(resolver, listOf(playlistUri))
                launcher.launch(IntentSenderRequest.Builder(writeReq.intentSender).build())
            }
            // Null on every permission path; the caller repeats the recreate once the launcher
            // reports the result.
            null
        }
    }

    /**
     * Renames a playlist; returns false if the update fails or is denied.
     */
    fun renamePlaylist(context: Context, playlistId: Long, newName: String): Boolean {
        val resolver = context.contentResolver
        val playlistUri = android.content.ContentUris.withAppendedId(
            android.provider.MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
            playlistId
        )

        val values = ContentValues().apply {
            put(android.provider.MediaStore.Audio.Playlists.NAME, newName)
            put(android.provider.MediaStore.Audio.Playlists.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        }

        return try {
            // True when at least one row changed; an unknown id updates 0 rows and gives false.
            // Only SecurityException becomes false; other exceptions reach the caller.
            val updated = resolver.update(playlistUri, values, null, null)
            updated > 0
        } catch (e: SecurityException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Tries to rename a playlist; if denied by system, shows MediaStore write request.
     */
    fun renamePlaylistOrRequest(
        context: Context,
        playlist: Playlist,
        newName: String,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ): Boolean {
        // Any false from renamePlaylist, including an update that matched no row, leads to the
        // prompt below on Android 11 and later. Below Android 11 nothing is shown.
        val success = renamePlaylist(context, playlist.id, newName)
        if (success) return true

        // Trigger write request for Android 11+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val playlistUri = android.content.ContentUris.withAppendedId(
                android.provider.MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                playlist.id
            )
            val writeReq = android.provider.MediaStore.createWriteRequest(context.contentResolver, listOf(playlistUri))
            launcher.launch(IntentSenderRequest.Builder(writeReq.intentSender).build())
        }

        // False even after launching the request; the caller renames again once access is granted.
        return false
    }



}
