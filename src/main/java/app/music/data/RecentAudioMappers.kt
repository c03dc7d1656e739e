/*
 * Converts between stored recent-audio rows and Song values, copying each field across.
 */
package app.music.data

/**
 * Drops the row's generated key, and the song takes its id from songId.
 */
fun RecentAudioEntity.toSong()= Song(
        id = this.songId,
        title = this.title,
        album = this.album,
        albumId=this.albumId,
        artist = this.artist,
        artistId = this.artistId,
        path = this.path,
        duration = this.duration,
)

/**
 * Leaves id at its default of 0, so Room assigns a new key when the row is inserted.
 */
fun Song.toRecentAudioEntity()= RecentAudioEntity(
            songId = this.id,
            title = this.title,
            album = this.album,
            albumId=this.albumId,
            artist = this.artist,
            artistId = this.artistId,
            path = this.path,
            duration = this.duration,
)
