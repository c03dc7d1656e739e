/*
 * Builds the album list from MediaStore's albums table, attaches the songs the caller already
 * loaded, and checks whether artwork can be loaded. loadAlbums matches each album row to songs by
 * albumId, tests thumbnail availability with a tiny load, and drops albums with no matching songs.
 * loadAlbumArt later fetches the real bitmap: through ContentResolver.loadThumbnail on Android Q
 * and later, and otherwise by decoding the ALBUM_ART file path stored on the album.
 */
package app.media2

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import app.music.data.Album
import app.music.data.Song2
import java.io.File
import java.io.IOException

object AlbumRepository {

    fun loadAlbums(context: Context, allSongs: List<Song2>): List<Album> {
        val albums = mutableListOf<Album>()
        val collection = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Audio.Albums._ID,
            MediaStore.Audio.Albums.ALBUM,
            MediaStore.Audio.Albums.ARTIST,
            MediaStore.Audio.Albums.ALBUM_ART // Deprecated on Q+
        )

        // The SQL sort by album name carries through to the result, because the final filter keeps
        // the order.
        val sortOrder = "${MediaStore.Audio.Albums.ALBUM} ASC"

        context.contentResolver.query(
            collection,
            projection,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID)
            val albumCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM)
            val artistCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ARTIST)
            val artCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM_ART)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val name = cursor.getString(albumCol) ?: "Unknown Album"
                val artist = cursor.getString(artistCol) ?: "Unknown Artist"
                val art = cursor.getString(artCol)

                // 해당 앨범에 속한 곡 필터링
                val songsInAlbum = allSongs.filter { it.albumId == id }

                // Filtering the whole song list once per album costs albums × songs checks: 200
                // albums and 5,000 songs means a million comparisons.
                val songsCount = songsInAlbum.size

                // 썸네일 로드 가능 여부 체크
                val hasThumbnail = tryLoadThumbnail(context, id, art)

                // thumbnailPath holds the raw ALBUM_ART value, which may be null. loadAlbumArt
                // reads it only below Q.
                albums.add(
                    Album(
                        albumId = id,
                        albumName = name,
                        artistName = artist,
                        songsCount = songsCount,
                        isThumbnailAvailable = hasThumbnail,
                        thumbnailPath = art,
                        songs = songsInAlbum
                    )
                )
            }
        }
        return albums
            .filter { it.songs.isNotEmpty() } // 곡이 있는 앨범만 필터링
    }

    /**
     * Returns null when loading throws IOException. Below Q it also returns null when the path is
     * null, the file is missing on disk, or the file cannot be decoded.
     */
    fun loadAlbumArt(context: Context, album: Album, size: Size = Size(400, 400)): Bitmap? {
        val contentResolver: ContentResolver = context.contentResolver
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, album.albumId)
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentResolver.loadThumbnail(uri, size, null)
            } else {
                album.thumbnailPath?.takeIf { File(it).exists() }?.let { BitmapFactory.decodeFile(it) }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Loads a 10×10 thumbnail only to test whether artwork exists. On Q and later, any load that
     * does not throw counts as true. Below Q, the file must exist and decode to a non-null bitmap.
     */
    private fun tryLoadThumbnail(context: Context, albumId: Long, path: String?, size: Size = Size(10, 10)): Boolean {
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumId)
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.contentResolver.loadThumbnail(uri, size, null)
                true
            } else {
                path?.takeIf { File(it).exists() }?.let { BitmapFactory.decodeFile(it) } != null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
