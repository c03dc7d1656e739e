/*
 * Builds the genre list for music browsing by querying MediaStore's genre table and then querying
 * each genre's member tracks to turn them into Song2 objects. loadGenres drives the flow and calls
 * loadSongs once per genre row, so the number of queries grows with the number of genres. Only
 * tracks whose file path ends in an allowed audio or video extension are kept, and genres left
 * with no such tracks are dropped from the result.
 */
package app.media2

import android.content.Context
import android.provider.MediaStore
import app.music.data.Genre
import app.music.data.Song2

/**
 * Music library loading utilities for genre browsing.
 * Queries MediaStore for genres and filters songs by extension.
 */
object MediaLibrary {

    /**
     * Reads one genre's members sorted by title key. Rows with a null path, or whose extension is
     * missing or not in the allow-list, are skipped, so a genre can yield an empty list.
     */
    private fun loadSongs(context: Context, genreId: Long): List<Song2> {
        val allowedExtensions = setOf("mp3", "m4a", "mp4", "aac", "flac", "wav", "ogg", "webm", "3gp", "amr")
        val songs = mutableListOf<Song2>()
        val uri = MediaStore.Audio.Genres.Members.getContentUri("external", genreId)
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.DURATION,
        )
        val sort = MediaStore.Audio.Media.TITLE_KEY

        context.contentResolver.query(uri, projection, null, null, sort)?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val albumCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val albumIdCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
            val artistCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val artistIdCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)
            // Unlike the other columns, DATA is looked up with getColumnIndex, which returns -1
            // instead of throwing when the column is absent.
            val pathCol = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
            val durCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)

            while (cursor.moveToNext()) {
                val path = cursor.getString(pathCol) ?: continue
                // The extension is the text after the last dot, lowercased: "/x/Song.MP3" gives
                // "mp3", and a path with no dot gives "", which is then skipped.
                val ext = path.substringAfterLast('.', "").lowercase()
                if (ext !in allowedExtensions) continue
                // A null album, artist or display name falls back to a fixed placeholder. The
                // title is taken from DISPLAY_NAME rather than the TITLE column.
                val albumName = if (cursor.getString(albumCol) == null) "Unknown Album" else cursor.getString(albumCol)
                val artistName = if (cursor.getString(artistCol) == null) "Unknown Artist" else cursor.getString(artistCol)
                val titleName = if (cursor.getString(nameCol) == null) "Unknown Title" else cursor.getString(nameCol)
                songs.add(
                    Song2(
                        id = cursor.getLong(idCol),
                        title = titleName,
                        album = albumName,
                        albumId = cursor.getLong(albumIdCol),
                        artist = artistName,
                        artistId = cursor.getLong(artistIdCol),
                        path = path,
                        duration = cursor.getLong(durCol),
                    ),
                )
            }
        }
        return songs
    }

    /**
     * Loads all genres from MediaStore, filtering to genres with songs.
     */
    fun loadGenres(context: Context): List<Genre> {
        val genres = mutableListOf<Genre>()
        val uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Genres._ID,
            MediaStore.Audio.Genres.NAME,
        )
        val sort = "${MediaStore.Audio.Genres.NAME} ASC"

        context.contentResolver.query(uri, projection, null, null, sort)?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID)
            val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val name = cursor.getString(nameCol) ?: "Unknown"
                genres.add(Genre(id, name, loadSongs(context, id)))
            }
        }
        // Filtering happens only after all genres have been queried, so a genre with no kept songs
        // still costs one query.
        return genres.filter { it.songs.isNotEmpty() }
    }
}
