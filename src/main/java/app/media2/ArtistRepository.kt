/*
 * Reads artists from MediaStore's artists table in name order and attaches the caller's albums by
 * matching the artist name text, not an id. Each artist keeps the track and album counts that
 * MediaStore reports, uses its first matching album as the representative one, and is dropped when
 * no album matched.
 */
package app.media2

import android.content.Context
import android.provider.MediaStore
import app.music.data.Album
import app.music.data.Artist

object ArtistRepository {

    fun loadArtists(context: Context, allAlbums: List<Album>): List<Artist> {
        val artists = mutableListOf<Artist>()
        val collection = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Audio.Artists._ID,
            MediaStore.Audio.Artists.ARTIST,
            MediaStore.Audio.Artists.NUMBER_OF_TRACKS,
            MediaStore.Audio.Artists.NUMBER_OF_ALBUMS
        )

        val sortOrder = "${MediaStore.Audio.Artists.ARTIST} ASC" // 이름순 정렬

        context.contentResolver.query(
            collection,
            projection,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists._ID)
            val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST)
            val songsCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_TRACKS)
            val albumsCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                // A null ARTIST value becomes the literal "<unknown>", so it matches only albums
                // whose artistName is exactly that text.
                val name = (if (cursor.isNull(nameCol)) null else cursor.getString(nameCol)) ?: "<unknown>"
                // These counts come straight from MediaStore, so they can differ from the number
                // of albums matched here.
                val songsCount = cursor.getInt(songsCol)
                val albumsCount = cursor.getInt(albumsCol)

                // 해당 아티스트의 앨범들 필터링
                val artistAlbums = allAlbums.filter { it.artistName == name }

                // 대표 앨범 설정 (첫 번째 앨범)
                val representativeAlbum = artistAlbums.firstOrNull()

                // The representative album is the first match in allAlbums' order. With a list
                // from loadAlbums, that is the first by album name.
                artists.add(
                    Artist(
                        artistId = id,
                        artistName = name,
                        numberOfTracks = songsCount,
                        numberOfAlbums = albumsCount,
                        representativeAlbum = representativeAlbum,
                        albums = artistAlbums
                    )
                )
            }
        }
        return artists
            .filter { it.albums.isNotEmpty() }
    }
}
