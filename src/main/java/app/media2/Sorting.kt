/*
 * Orders music and video lists by a chosen key. Each function maps a SortType (or, for videos, the
 * VideoSortOrder itself) to a key selector and passes the list and selector to the order's sort
 * method. Name keys are lowercased so ordering ignores case. A SortType that a list has no key for
 * throws IllegalArgumentException with no message.
 */
package app.media2

import app.music.data.Album
import app.music.data.Artist
import app.music.data.Genre
import app.music.data.MusicFolder
import app.music.data.Song2
import app.music.data.VideoItem
import app.music.sort.SortOrder
import app.music.sort.VideoSortOrder
import app.music.sort.SortType

/**
 * Without lowercase(), "Zoo" would sort before "apple" because uppercase letters have lower char
 * codes; lowercased, "apple" comes first. Folders accept only FOLDER_NAME and SONG_NUMBER, and the
 * count comes from trackCount.
 */
fun List<MusicFolder>.sortFolders(sortType: SortType, sortOrder: SortOrder) = when (sortType) {
    SortType.FOLDER_NAME -> sortOrder.sort(this) { it.name.lowercase() }
    SortType.SONG_NUMBER -> sortOrder.sort(this) { it.trackCount }
    else -> throw IllegalArgumentException()
}

fun List<Genre>.sortGenres(sortType: SortType, sortOrder: SortOrder) = when (sortType) {
    SortType.GENRE_NAME -> sortOrder.sort(this) { it.name.lowercase() }
    // The genre count is songs.size, read when the sort runs.
    SortType.SONG_NUMBER -> sortOrder.sort(this) { it.songs.size }
    else -> throw IllegalArgumentException()
}

/**
 * Songs have no SONG_NUMBER branch, so passing that type throws.
 */
fun List<Song2>.sortSongs(sortType: SortType, sortOrder: SortOrder) = when (sortType) {
    SortType.SONG_NAME -> sortOrder.sort(this) { it.title.lowercase() }
    SortType.ALBUM_NAME -> sortOrder.sort(this) { it.album.lowercase() }
    SortType.ARTIST_NAME -> sortOrder.sort(this) { it.artist.lowercase() }
    else -> throw IllegalArgumentException()
}

/**
 * No else branch: the when is exhaustive over VideoSortOrder, so adding a constant breaks
 * compilation until it is handled here.
 */
fun List<VideoItem>.sortFiles(sortOrder: VideoSortOrder) = when (sortOrder) {
    // Each ASC/DESC pair passes the same selector, so any difference in direction comes from
    // VideoSortOrder.sort itself.
    VideoSortOrder.NAME_ASC -> sortOrder.sort(this) { it.name.lowercase() }
    VideoSortOrder.NAME_DESC -> sortOrder.sort(this) { it.name.lowercase() }
    VideoSortOrder.DATE_ASC -> sortOrder.sort(this) { it.dateModified }
    VideoSortOrder.DATE_DESC -> sortOrder.sort(this) { it.dateModified }
    VideoSortOrder.SIZE_ASC -> sortOrder.sort(this) { it.size }
    VideoSortOrder.SIZE_DESC -> sortOrder.sort(this) { it.size }
}

fun List<Album>.sortAlbums(sortType: SortType, sortOrder: SortOrder) = when (sortType) {
    // Both albums and artists accept ARTIST_NAME, and both key it on artistName.
    SortType.ALBUM_NAME -> sortOrder.sort(this) { it.albumName.lowercase() }
    SortType.SONG_NUMBER -> sortOrder.sort(this) { it.songsCount }
    SortType.ARTIST_NAME -> sortOrder.sort(this) { it.artistName.lowercase() }
    else -> throw IllegalArgumentException()
}

fun List<Artist>.sortArtists(sortType: SortType, sortOrder: SortOrder) = when (sortType) {
    SortType.ARTIST_NAME -> sortOrder.sort(this) { it.artistName.lowercase() }
    SortType.SONG_NUMBER -> sortOrder.sort(this) { it.numberOfTracks }
    // ALBUM_NUMBER is handled only for artists; every other function here throws for it.
    SortType.ALBUM_NUMBER -> sortOrder.sort(this) { it.numberOfAlbums }
    else -> throw IllegalArgumentException()
}
